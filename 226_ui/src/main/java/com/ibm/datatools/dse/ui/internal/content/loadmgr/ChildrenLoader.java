package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.CatalogLoadStatus;
import com.ibm.datatools.internal.core.util.ICatalogLoadListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Children loader that only wants to accept certain types of Objects.
 * 
 */
public abstract class ChildrenLoader {

	private final String name;
	private final String[] groupids;

	public ChildrenLoader(final String name, final String... groupids) {
		this.name = name;
		this.groupids = groupids;
	}

	public ChildrenLoader(final String name) {
		// An empty group list is passed; what it matches is decided by
		// LoadUtility.childBelongsToGroupIDs.
		this(name, new String[0]);
	}

	public abstract boolean includeChild(Object child);

	/**
	 * includeChild is consulted only for children that pass the group check.
	 */
	private boolean internalIncludeChild(final Object child) {
		boolean result = false;
		if (LoadUtility.childBelongsToGroupIDs(child, groupids)) {
			result = includeChild(child);
		}

		return result;
	}

	/**
	 * The listener is wrapped before registration, so it only sees included children. The finally
	 * block removes it on both normal return and exception.
	 */
	public Object[] load(final Object parent, ICatalogLoadListener listener, final Object data) {
		listener = getCheckedListener(listener);

		try {
			if (listener != null) {
				CatalogLoadNotifier.addLoadListener(parent, listener);
			}
			List<Object> childrenList = basicLoad(parent, data);
			return filterChildren(childrenList);
		}

		finally {
			if (listener != null) {
				CatalogLoadNotifier.removeLoadListener(parent, listener);
			}
		}
	}

	/**
	 * By default this loads nothing and returns an empty list, so filterChildren yields an empty
	 * array.
	 */
	protected List<Object> basicLoad(Object parent, Object data) {
		return new ArrayList<Object>();
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike AbstractLoadChildren, a null listener yields null here, which tells load to skip
	 * registration.
	 */
	private ICatalogLoadListener getCheckedListener(final ICatalogLoadListener listener) {
		if (listener == null) {
			return null;
		}

		return new ICatalogLoadListener() {
			public void loadStatusChanged(final CatalogLoadStatus status) {
				if (includeChildRef(status.newitem)) {
					ICatalogLoadListener listener2 = listener;
					listener2.loadStatusChanged(status);
				}
			}
		};
	}

	/**
	 * A null reference is excluded; a cleared one passes null to the group check.
	 */
	private boolean includeChildRef(final WeakReference<Object> childref) {
		return childref != null ? internalIncludeChild(childref.get()) : false;
	}

	/**
	 * A child may be checked twice, once in the scan and once in filtering. Order is kept: for [a,
	 * b, c] with b excluded, the scan stops at b and the result is [a, c].
	 */
	public Object[] filterChildren(final List<Object> children) {
		// For performance, if there is nothing to exclude, return the list
		// unchanged.

		if (!areAnyChildrenExcluded(children)) {
			return children.toArray();
		}

		final List<Object> filteredChildren = new ArrayList<Object>();
		for (final Object child : children) {
			if (internalIncludeChild(child)) {
				filteredChildren.add(child);
			}
		}

		return filteredChildren.toArray();
	}

	/**
	 * Check if any of the children in the list will be excluded. This is done
	 * so we can return the passed in list unchanged for better performance if
	 * nothing will be changed.
	 * 
	 * @param children the children to check
	 * @return true if at least one child is excluded
	 */
	private boolean areAnyChildrenExcluded(final List<Object> children) {
		for (final Object child : children) {
			if (!internalIncludeChild(child)) {
				return true;
			}
		}

		return false;
	}

	public static String copyright() {
		return "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
	}

}
