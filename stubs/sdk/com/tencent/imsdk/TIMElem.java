// Stand-in for the Tencent IM SDK's TIMElem: one element (part) of a message.
package com.tencent.imsdk;

public class TIMElem {
}
