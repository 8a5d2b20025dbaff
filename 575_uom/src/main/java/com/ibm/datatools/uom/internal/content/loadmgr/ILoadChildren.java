package com.ibm.datatools.uom.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.ILoadChildren2;

/**
 * A loader of one level of a flat folder's tree: the children of a parent catalog object, or
 * null when the parent is not one it loads from.
 *
 * @see ILoadChildren2
 */
public interface ILoadChildren {
	Object[] load(Object parent);
}
