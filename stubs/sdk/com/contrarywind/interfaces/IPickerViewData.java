// Stand-in for Android-PickerView's IPickerViewData: an item a picker shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
