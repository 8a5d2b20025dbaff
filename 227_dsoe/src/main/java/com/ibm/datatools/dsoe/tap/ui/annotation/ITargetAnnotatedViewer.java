package com.ibm.datatools.dsoe.tap.ui.annotation;

import org.eclipse.swt.graphics.Rectangle;

/**
 * Viewer a ruler is attached to. CompositeRuler calls relayout when its columns or its model
 * change.
 */
public interface ITargetAnnotatedViewer {

    /**
     * re-layout the ruler
     */
    public void relayout();

    /**
     * add viewpoint change listener
     */
    public void addViewpointChangeListener(IViewpointChangeListener viewpointListener);

    /**
     * get the bounds of the item at the given index
     *
     * @param itemIndex
     */
    public Rectangle getItemBounds(int itemIndex);

}
