package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.layout;

/**
 * Supplies the children that a content provider returns from getChildren.
 */
public interface IISeriesLayoutProvider {

	/**
	 * This method is intended to return the children to be used as part of the content
	 * providers getChildren() method.
	 * @param obj Object for which children are desired
	 * @return Array of Objects representing the children of the given Object
	 */
	public Object[] getChildren(Object obj);
}
