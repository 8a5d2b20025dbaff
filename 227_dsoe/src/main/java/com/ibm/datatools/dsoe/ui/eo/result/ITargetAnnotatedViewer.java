/*
 * Viewer side of a ruler pairing: it can relayout, report scrolling to listeners and give a tree
 * row's bounds for alignment.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.IViewpointChangeListener;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TreeItem;

public interface ITargetAnnotatedViewer
{
	public void relayout();

	public void addViewpointChangeListener(IViewpointChangeListener listener);

	public Rectangle getItemBounds(TreeItem item);
}
