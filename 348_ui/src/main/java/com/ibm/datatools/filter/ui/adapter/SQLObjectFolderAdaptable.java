/*
 * Wraps any element so the Eclipse adapter manager can supply its IFilterNode view, which is
 * looked up whatever adapter type is requested.
 */
package com.ibm.datatools.filter.ui.adapter;

import com.ibm.datatools.filter.ui.IFilterNode;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;

public class SQLObjectFolderAdaptable implements IAdaptable {
	private Object element;
	
	public SQLObjectFolderAdaptable(Object element) {
		this.element = element;
	}
	
	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(element, IFilterNode.class);
	}
}
