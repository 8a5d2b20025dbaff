/*
 * Viewer side of a ruler: relayout on request, viewpoint listeners, and tree item bounds.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TreeItem;

public interface ITargetAnnotatedViewer 
{
  void relayout();

  void addViewpointChangeListener(IViewpointChangeListener listener);
  
  Rectangle getItemBounds(TreeItem item);
}
