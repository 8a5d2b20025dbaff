package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The context for identifying context-specific properties in the Object List
 * viewer. This identifies the type of underlying object(s) that are being
 * viewed.
 */
public class ObjectListContext {

	/** Internal empty reusable array for empty object selections. */
	private static final Object[] EMPTY_OBJ_SELECTION = new Object[0];

	/** Internal empty reusable array for PKey indentifying an empty selection. */
	private static final PKey[] EMPTY_PKEY_SELECTION = new PKey[] {};

	/**
	 * Returns a new context for the given container object by introspecting the
	 * container and nearest database object (for the database identification
	 * parameters).
	 * 
	 * @param container
	 * @return
	 */
	public static ObjectListContext contextForContainer(Object container) {
		return new ObjectListContext(container);
	}

	/**
	 * Returns a new context for the given container object and database
	 * identification.
	 * 
	 * @param container
	 * @param dbid
	 * @return
	 */
	public static ObjectListContext contextForContainer(Object container, DatabaseIdentification dbid) {
		return new ObjectListContext(container, dbid);
	}

	/**
	 * Returns a new context for the given container object type.
	 * 
	 * @param containerTypeName
	 * @return
	 */
	public static ObjectListContext contextForContainerType(String containerTypeName) {
		return new ObjectListContext(containerTypeName);
	}

	/**
	 * Constructor: creata a context from a container type
	 * 
	 * @param containerTypeName
	 */
	private ObjectListContext(String containerTypeName) {
		// A type-only context has no container, so equals falls through to comparing containerType
		// and databaseId.
		databaseId = DatabaseIdentification.NO_DATABASE_ID;
		container = null;
		containerType = containerTypeName;
		// Must run after containerType is assigned, because getSimpleContainerTypeName reads that
		// field.
		simpleContainerType = getSimpleContainerTypeName();
	}

	/**
	 * The database identifier. Used to narrow the context down to the direct
	 * eobject database vendor and version (based on ancestor database)
	 */
	public final DatabaseIdentification databaseId;

	/**
	 * The container object that is the parent for all displayed objects.
	 */
	public final Object container;

	/**
	 * The full class name of the container object.
	 */
	public final String containerType;

	/**
	 * The simple class name, i.e. the class name without the package name. For
	 * example, the fully qualified name com.ibm.datatools.modelbase.sql.schema.Table
	 * will be truncated to Table.
	 */
	public final String simpleContainerType;

	/** The current objects selected in the viewer. */
	private Object[] selectedObjects = EMPTY_OBJ_SELECTION;

	/** Identification of the current objects selected in the viewer */
	private PKey[] selectedPKeys = EMPTY_PKEY_SELECTION;

	/**
	 * Constructor: create a context for the given container.
	 * 
	 * @param container
	 */
	private ObjectListContext(Object container) {
		this(container, null);
	}

	/**
	 * Constructor: create a context for the given container.
	 * 
	 * @param container
	 */
	private ObjectListContext(Object container, DatabaseIdentification dbid) {

		// A null container yields empty strings rather than null type names, and no database
		// lookup is done.
		if (container == null) {
			this.databaseId = DatabaseIdentification.NO_DATABASE_ID;
			this.container = null;
			this.simpleContainerType = "";
			this.containerType = "";
			return;
		}

		this.container = container;
		this.containerType = container.getClass().getName();
		// Order matters: this reads containerType, which the previous line sets.
		this.simpleContainerType = getSimpleContainerTypeName();

		// An explicit dbid always wins. The ancestor database is only searched when none is given,
		// and NO_DATABASE_ID is used when no ancestor is found.
		if (dbid == null) {

			// Try and find the ancestor database
			// and get its version
			Database db = ObjectListUtility.getAncestorByType(container, Database.class);
			if (db != null) {
				dbid = new DatabaseIdentification(db.getVendor(), db.getVersion());
			} else {
				dbid = DatabaseIdentification.NO_DATABASE_ID;
			}
		}

		this.databaseId = dbid;
	}

	/**
	 * Returns the simple class name, i.e. the class name without the package
	 * name. For example, the fully qualified name
	 * com.ibm.datatools.modelbase.sql.schema.Table will be truncated to
	 * Table.
	 * 
	 * @return
	 */
	private String getSimpleContainerTypeName() {

		// For example, "a.b.Table" gives "Table". A name without a dot comes back unchanged, and
		// null stays null.
		int lastdot = containerType != null ? containerType.lastIndexOf('.') : -1;
		return lastdot != -1 ? containerType.substring(lastdot + 1) : containerType;
	}

	/**
	 * Equivilence comparision. Contexts with a container are equal only if they
	 * share the same container object; otherwise they are compared by container
	 * type and database id.
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {

		if (other == this) {
			return true;
		}

		if (!(other instanceof ObjectListContext)) {
			return false;
		}

		ObjectListContext otherContext = (ObjectListContext) other;
		// With a container, equality is by object identity (==), not by the container's equals.
		// containerType and databaseId are then not compared.
		if (container != null) {
			if (otherContext.container == container) {
				return true;
			} else
				return false;
		} else if (otherContext.container != null) {
			return false;
		} else if (containerType == null) {
			if (otherContext.containerType == null) {
				return true;
			}
			return false;
		} else if (!containerType.equals(otherContext.containerType))
			return false;

		else if (databaseId == null) {
			if (otherContext.databaseId == null) {
				return true;
			} else
				return false;
		}
		return databaseId.equals(otherContext.databaseId);
	}

	/**
	 * Utility method that extracts the ConnectionInfo object from this Context
	 * by introspecting the container.
	 * 
	 * @return
	 */
	public ConnectionInfo getConnectionInfo() {

		EObject eobj = ObjectListUtility.getAncestorByType(container, EObject.class);
		return ConnectionUtil.getConnectionForEObject(eobj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {

		// Null fields contribute the hash of "". Each shift moves earlier fields left before the
		// next is XORed in. For example, hashes 1, 2 and 3 give ((1<<3)^2)<<3 ^ 3 = 83.
		final int nullcode = "".hashCode();
		int code = 0;
		code = container != null ? container.hashCode() : nullcode;
		// equals compares only the container when one is set, so the hash must use only the container too.
		if (container != null) {
			return code;
		}
		code = code << 3;
		code ^= containerType != null ? containerType.hashCode() : nullcode;
		code = code << 3;
		code ^= databaseId != null ? databaseId.hashCode() : nullcode;
		return code;
	}

	public String toString() {
		return databaseId.toString() + "." + containerType;
	}

	/**
	 * Returns the property set for this context from the property registry.
	 * 
	 * @return
	 */
	public PropertySet getPropertySet() {
		return PropertyRegistry.getPropertiesForContext(this);
	}

	/**
	 * Updates the selection cache with the given array of selected objects. The
	 * list of identifying PKeys is stored as an array. If no objects are
	 * currently selected, then this method should be called with a reference to
	 * a static zero-element array.
	 * 
	 * @param selectedObjects
	 */
	public void setCurrentSelection(Object[] selectedObjects) {
		// The array is kept as given. PKeys are derived right away so the selection can be rebuilt
		// later by getCurrentSelection.
		this.selectedObjects = selectedObjects;
		selectedPKeys = pkeysForObjects(selectedObjects);
	}

	/**
	 * Returns the cached current selection. This may cause the actual objects
	 * to beresolved from the list of PKeys.
	 * 
	 * @return an array of selected objects. The return value will never be
	 *         null.
	 */
	public Object[] getCurrentSelection() {
		// Null means forgetSelectedObjects was called, so the objects are resolved again from the
		// cached PKeys.
		if (selectedObjects == null) {
			identifySelectedObjects();
		}
		return selectedObjects;
	}

	/***
	 * Forces the reacvalculation of the cached objects during the next call to
	 * {@link #getCurrentSelection()}.
	 */
	public void forgetSelectedObjects() {
		// Only the object cache is dropped. selectedPKeys is kept for the next resolution.
		this.selectedObjects = null;
	}

	/**
	 * Returns the pkeys that identify the given array of objects
	 * 
	 * @param objects
	 * @return
	 */
	private PKey[] pkeysForObjects(Object[] objects) {
		// Null and empty input both return the shared empty array.
		if (objects == null || objects.length == 0)
			return EMPTY_PKEY_SELECTION;

		// The provider is looked up with the version prefixed by "V", e.g. version "9.7" becomes
		// "V9.7".
		String dbVersion = "V" + databaseId.getVersion();
		PKeyProvider provider = Activator.getDefault().getPKeyProvider(databaseId.vendor, dbVersion);
		List<PKey> pkeys = new ArrayList();

		// Without a provider the result is empty. Objects the provider cannot identify are
		// skipped, so there may be fewer keys than objects.
		if (provider != null) {
			for (int ii = 0; ii < objects.length; ii++) {
				// An object that is no EObject (an accelerator of the Accelerators folder) has no key.
				PKey pkey = objects[ii] instanceof EObject ? provider.identify((EObject) objects[ii]) : null;
				if (pkey != null) {
					pkeys.add(pkey);
				}
			}
		}
		return (PKey[]) pkeys.toArray(new PKey[pkeys.size()]);
	}

	/**
	 * Resolves the selected PKeys into resolved objects
	 */
	private void identifySelectedObjects() {
		if (selectedPKeys == null) {
			// With no keys the cache becomes the shared empty array, so the result is never null.
			setCurrentSelection(EMPTY_OBJ_SELECTION);
			return;
		}

		// Get the ancestor database from the container object; the selected
		// pkeys are resolved against it.

		Database db = ObjectListUtility.getAncestorByType(container, Database.class);
		List selection = new ArrayList();
		PKey pkey;
		for (PKey selectedPKey : selectedPKeys) {
			pkey = selectedPKey;
			// Keys that no longer resolve against the ancestor database are dropped from the
			// selection.
			Object obj = pkey.find(db);
			if (obj != null) {
				selection.add(obj);
			}
		}
		// This also recomputes selectedPKeys from the resolved objects, so keys dropped here are
		// gone for good.
		setCurrentSelection(selection.toArray());
	}

	public static String copyright() {
		
		return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
