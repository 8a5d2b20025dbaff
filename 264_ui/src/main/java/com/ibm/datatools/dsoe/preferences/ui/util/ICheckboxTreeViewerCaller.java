/*
 * Receives check-state change events forwarded from a checkbox tree viewer.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.jface.viewers.CheckStateChangedEvent;

public abstract interface ICheckboxTreeViewerCaller {
	public abstract void callback(CheckStateChangedEvent upEvent);
}
