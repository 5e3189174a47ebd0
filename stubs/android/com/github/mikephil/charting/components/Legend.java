// Stand-in for MPAndroidChart's Legend (no registry here serves it): the callers only switch it off, and this
// stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
