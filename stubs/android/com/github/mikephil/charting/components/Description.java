// Stand-in for MPAndroidChart's Description (no registry here serves it): the callers only switch it off, and this
// stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
