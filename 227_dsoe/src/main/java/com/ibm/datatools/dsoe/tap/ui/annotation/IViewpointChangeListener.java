/*
 * Callback with no arguments for a viewer's viewpoint changes.
 */
package com.ibm.datatools.dsoe.tap.ui.annotation;

public interface IViewpointChangeListener {
    public void viewpointChanged();
}
