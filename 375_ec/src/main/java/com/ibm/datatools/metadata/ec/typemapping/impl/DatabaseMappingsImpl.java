/*
 * Holds one set of database type mappings: a database name and a version string, plus an owned,
 * ordered list of MappingDefinition objects. Typed getters and setters keep this state in three
 * fields. Each setter sends a SET notification with the old and new value when listeners are
 * attached. The reflective eGet, eSet, eUnset and eIsSet methods switch on the TypemappingPackage
 * feature IDs and route to those same accessors, so typed and reflective writes notify the same
 * way. The list is built on first access and owns its elements, so each definition in it has this
 * object as its container.
 */
package com.ibm.datatools.metadata.ec.typemapping.impl;

import com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings;
import com.ibm.datatools.metadata.ec.typemapping.MappingDefinition;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DatabaseMappingsImpl extends EObjectImpl implements DatabaseMappings {
	/** 
	 * The default value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 */
	protected static final String DATABASE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * @see #getDatabaseName()
	 */
	protected String databaseName = DATABASE_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 */
	protected static final String DATABASE_VERSION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 * @see #getDatabaseVersion()
	 */
	protected String databaseVersion = DATABASE_VERSION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getMappingDefinitions() <em>Mapping Definitions</em>}' containment reference list.
	 * @see #getMappingDefinitions()
	 */
	protected EList mappingDefinitions;

	protected DatabaseMappingsImpl() {
		super();
	}

	/**
	 * Ties the instance to its metadata class, which defines the features that the reflective
	 * switches below handle.
	 */
	protected EClass eStaticClass() {
		return TypemappingPackage.Literals.DATABASE_MAPPINGS;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String newDatabaseName) {
		// The old value is captured before the write so the notification can report both sides; no
		// comparison is made, so a notification goes out even when the name is unchanged.
		String oldDatabaseName = databaseName;
		databaseName = newDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.DATABASE_MAPPINGS__DATABASE_NAME, oldDatabaseName, databaseName));
	}

	public String getDatabaseVersion() {
		return databaseVersion;
	}

	public void setDatabaseVersion(String newDatabaseVersion) {
		String oldDatabaseVersion = databaseVersion;
		databaseVersion = newDatabaseVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.DATABASE_MAPPINGS__DATABASE_VERSION, oldDatabaseVersion, databaseVersion));
	}

	public EList getMappingDefinitions() {
		// Created lazily, so an object that never touches the list allocates none. Because it is a
		// containment list, an element added here takes this object as its container and leaves
		// any container it had before.
		if (mappingDefinitions == null) {
			mappingDefinitions = new EObjectContainmentEList(MappingDefinition.class, this, TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS);
		}
		return mappingDefinitions;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS:
				// Reached when a contained definition is detached from its own side; basicRemove
				// drops it from the list without calling back into that object again.
				return ((InternalEList)getMappingDefinitions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_NAME:
				return getDatabaseName();
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_VERSION:
				return getDatabaseVersion();
			case TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS:
				return getMappingDefinitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_NAME:
				setDatabaseName((String)newValue);
				return;
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_VERSION:
				setDatabaseVersion((String)newValue);
				return;
			case TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS:
				// Replaces the whole list: the current definitions are cleared, and so detached
				// from this container, before the new collection's elements are added in order.
				getMappingDefinitions().clear();
				getMappingDefinitions().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_NAME:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_VERSION:
				setDatabaseVersion(DATABASE_VERSION_EDEFAULT);
				return;
			case TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS:
				getMappingDefinitions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_NAME:
				// With a null default this reduces to databaseName != null, so setting null
				// through setDatabaseName or eUnset reads as unset.
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case TypemappingPackage.DATABASE_MAPPINGS__DATABASE_VERSION:
				return DATABASE_VERSION_EDEFAULT == null ? databaseVersion != null : !DATABASE_VERSION_EDEFAULT.equals(databaseVersion);
			case TypemappingPackage.DATABASE_MAPPINGS__MAPPING_DEFINITIONS:
				// Reads the field instead of calling getMappingDefinitions, so asking does not
				// create the list; a list that exists but is empty also counts as unset.
				return mappingDefinitions != null && !mappingDefinitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy has no loaded state, so only the base description is returned.
		if (eIsProxy()) return super.toString();

		// With name SRC and version v1 the suffix is " (databaseName: SRC, databaseVersion: v1)";
		// a null field prints as null, and the definitions list is not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseName: ");
		result.append(databaseName);
		result.append(", databaseVersion: ");
		result.append(databaseVersion);
		result.append(')');
		return result.toString();
	}

}
