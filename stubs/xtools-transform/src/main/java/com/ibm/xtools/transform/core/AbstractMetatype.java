// Stand-in for com.ibm.xtools.transform.core.AbstractMetatype of the transformation framework (another product, not
// served): how a transformation's configuration shows, stores and finds again the objects of one kind that it takes
// as source or target container.
package com.ibm.xtools.transform.core;

public abstract class AbstractMetatype {

	/** The data object for a selected object, or null when it is not of this kind. */
	public abstract Object adaptSelection(Object selection);

	/** The object a viewer shows for a data object. */
	public Object getViewerObject(Object dataObject) {
		return dataObject;
	}

	public abstract String getDisplayName(Object dataObject);

	/** A text that finds the data object again (resolveReference). */
	public abstract String getReference(Object dataObject);

	public abstract Object resolveReference(String reference);
}
