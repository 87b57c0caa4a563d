// Stand-in for Banner's Transformer: the page animations; the stand-in switches pages without animation.
package com.youth.banner;

public enum Transformer {
    Default
}
