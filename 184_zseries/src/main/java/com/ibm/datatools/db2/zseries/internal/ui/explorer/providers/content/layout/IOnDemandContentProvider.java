/*
 * Contract for returning the child elements of a parent object on request.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout;

public interface IOnDemandContentProvider {

	public Object[] getChildren(Object parent);
	
}
