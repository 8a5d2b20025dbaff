package com.ibm.datatools.core.ui.services;

import org.eclipse.ui.navigator.CommonViewer;

/**
 * Turns the explorer's node updates off and on, e.g. around a delete of many objects.
 */
public interface INodeUpdateAdapter {
	public void setEnableNodeUpdate(boolean enable, CommonViewer viewer);
}
