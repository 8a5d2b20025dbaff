package com.ibm.datatools.uom.internal.content.loadmgr;

import com.ibm.datatools.internal.core.util.ICatalogLoadListener;

/**
 * An enhancement of the ILoadChildren interface, used by LoadManager to
 * retrieve a set of child objects. It allows a catalog listener object
 * to be specified, allowing the loader implementation to provide status
 * information (progress, errors) back to the caller.
 * <p>
 * An implementation of this interface should be provided for each type
 * of child objects to be found by the LoadManager. The LoadManager does
 * not know how child objects obtained from the catalog relate to each
 * other,so each implementation should indicate this (by implementing
 * includeChild()), to ensure only appropriate child
 * objects are returned by the child loader.
 * <p>
 * For example, an implementation which collects Table children from
 * schemas should return true when asked whether it can handle Table
 * children. An implementation that collects types from schemas should
 * return false when asked whether it can handle Table types.
 */
public interface ILoadChildren2 extends ILoadChildren {
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Retrieve the children of a parent object. Returns a list of
	 * child objects.
	 * <p>
	 * If loading children is time-consuming, an implementation may
	 * also provide status information through the ICatalogLoadListener
	 * callback object.
	 * 
	 * @param parent the parent object
	 * @param listener a ICatalogLoadListener object
	 * @return child objects of the parent, as an Object array
	 */
	public Object[] load(Object parent, ICatalogLoadListener listener);
	
	/**
	 * Return a name for the loader implementation. Used for
	 * diagnostic purposes.
	 * 
	 * @return loader name
	 */
	public String getName ();
}
