/*
 * EMF model object for one configuration record, holding two string attributes (classType,
 * version), two containment lists of fields, a container link to a CACServer and a two-way link to
 * a ConfigSchema. Typed setters store the value and then, if anyone listens, emit an
 * ENotificationImpl tagged with the feature ID (3 to 8). The reflective eGet/eSet/eUnset/eIsSet
 * methods map those same IDs to the typed accessors. The eInverseAdd/eInverseRemove pair lets the
 * opposite object update this side without recursing, so both ends of each bidirectional link stay
 * consistent.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.ListField;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getClassType <em>Class Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getFields <em>Fields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getCACServer <em>CAC Server</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getConfigSchema <em>Config Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigRecordImpl#getListFields <em>List Fields</em>}</li>
 * </ul>
 * </p>
 */
public class ConfigRecordImpl extends CACObjectImpl implements ConfigRecord {
	/**
	 * The default value of the '{@link #getClassType() <em>Class Type</em>}' attribute.
	 * @see #getClassType()
	 */
	protected static final String CLASS_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassType() <em>Class Type</em>}' attribute.
	 * @see #getClassType()
	 */
	protected String classType = CLASS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFields() <em>Fields</em>}' containment reference list.
	 * @see #getFields()
	 */
	protected EList fields;

	/**
	 * The cached value of the '{@link #getConfigSchema() <em>Config Schema</em>}' reference.
	 * @see #getConfigSchema()
	 */
	protected ConfigSchema configSchema;

	/**
	 * The cached value of the '{@link #getListFields() <em>List Fields</em>}' containment reference list.
	 * @see #getListFields()
	 */
	protected EList listFields;

	/**
	 * Protected, so instances are expected to come from the package's factory rather than direct
	 * construction.
	 */
	protected ConfigRecordImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CACServerPackage.Literals.CONFIG_RECORD;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String newClassType) {
		String oldClassType = classType;
		classType = newClassType;
		// The old value is captured before assignment so listeners receive both old and new; when
		// no adapters are attached, no notification object is built at all.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldClassType, classType));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVersion, version));
	}

	public EList getFields() {
		if (fields == null) {
			// Created lazily on first access; 5 is this list's feature ID and 6 is the ConfigField
			// feature that the list sets to point back here when an element is added.
			fields = new EObjectContainmentWithInverseEList(ConfigField.class, this, 5, 6);
		}
		return fields;
	}

	public CACServer getCACServer() {
		// Returns null not only when uncontained but also when the container holds this record
		// through some feature other than 6.
		if (eContainerFeatureID() != 6) return null;
		return (CACServer)eContainer();
	}

	/**
	 * Only updates the container pointer and queues a notification; it does not touch the server's
	 * side, so callers outside the inverse protocol should use setCACServer.
	 */
	public NotificationChain basicSetCACServer(CACServer newCACServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCACServer, 6, msgs);
		return msgs;
	}

	public void setCACServer(CACServer newCACServer) {
		// Skips the full move only when the new server is already the container through feature 6;
		// for example, calling setCACServer(s) while s already holds this record in feature 6
		// falls to the touch notification below.
		if (newCACServer != eInternalContainer() || (eContainerFeatureID() != 6 && newCACServer != null)) {
			// Rejects making a server that sits inside this record its parent, which would create
			// a containment cycle.
			if (EcoreUtil.isAncestor(this, newCACServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCACServer != null)
				msgs = ((InternalEObject)newCACServer).eInverseAdd(this, 22, CACServer.class, msgs);
			msgs = basicSetCACServer(newCACServer, msgs);
			// All queued notifications are sent together only after both ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newCACServer, newCACServer));
	}

	public ConfigSchema getConfigSchema() {
		// A proxy is resolved on read and the field is overwritten with the resolved object, so
		// later reads skip resolution; a RESOLVE notification fires only if resolution produced a
		// different object.
		if (configSchema != null && configSchema.eIsProxy()) {
			InternalEObject oldConfigSchema = (InternalEObject)configSchema;
			configSchema = (ConfigSchema)eResolveProxy(oldConfigSchema);
			if (configSchema != oldConfigSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldConfigSchema, configSchema));
			}
		}
		return configSchema;
	}

	/**
	 * Returns the raw field without proxy resolution; eGet uses it when resolve is false.
	 */
	public ConfigSchema basicGetConfigSchema() {
		return configSchema;
	}

	public NotificationChain basicSetConfigSchema(ConfigSchema newConfigSchema, NotificationChain msgs) {
		ConfigSchema oldConfigSchema = configSchema;
		configSchema = newConfigSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldConfigSchema, newConfigSchema);
			// Notifications are appended to the caller's chain rather than dispatched, so a
			// multi-step update sends them in one batch.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConfigSchema(ConfigSchema newConfigSchema) {
		// Changing the schema first removes this record from the old schema's feature 10 list,
		// then adds it to the new one's; ConfigSchemaImpl declares that list with inverse feature
		// 7, matching this field.
		if (newConfigSchema != configSchema) {
			NotificationChain msgs = null;
			if (configSchema != null)
				msgs = ((InternalEObject)configSchema).eInverseRemove(this, 10, ConfigSchema.class, msgs);
			if (newConfigSchema != null)
				msgs = ((InternalEObject)newConfigSchema).eInverseAdd(this, 10, ConfigSchema.class, msgs);
			msgs = basicSetConfigSchema(newConfigSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newConfigSchema, newConfigSchema));
	}

	public EList getListFields() {
		if (listFields == null) {
			// Same lazy pattern as fields: feature 8 here, with ListField feature 2 pointing back.
			listFields = new EObjectContainmentWithInverseEList(ListField.class, this, 8, 2);
		}
		return listFields;
	}

	/**
	 * Called by the opposite end during its own update; it sets only this side, so it must not
	 * call the public setters, which would call back and loop.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5: // fields
				return ((InternalEList)getFields()).basicAdd(otherEnd, msgs);
			case 6: // CAC server
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCACServer((CACServer)otherEnd, msgs);
			case 7: // config schema
				// A record references one schema, so adopting a new one first detaches it from the
				// previous schema's list.
				if (configSchema != null)
					msgs = ((InternalEObject)configSchema).eInverseRemove(this, 10, ConfigSchema.class, msgs);
				return basicSetConfigSchema((ConfigSchema)otherEnd, msgs);
			case 8: // list fields
				return ((InternalEList)getListFields()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5: // fields
				return ((InternalEList)getFields()).basicRemove(otherEnd, msgs);
			case 6: // CAC server
				// Clearing via the basic setter leaves the container's side to the caller that
				// initiated the removal.
				return basicSetCACServer(null, msgs);
			case 7: // config schema
				return basicSetConfigSchema(null, msgs);
			case 8: // list fields
				return ((InternalEList)getListFields()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Invoked when leaving a container so the server can drop this record from its feature 22
	 * list.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 6: // CAC server
				return eInternalContainer().eInverseRemove(this, 22, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3: // class type
				return getClassType();
			case 4: // version
				return getVersion();
			case 5: // fields
				return getFields();
			case 6: // CAC server
				return getCACServer();
			case 7: // config schema
				// With resolve false, a proxy schema is returned unresolved.
				if (resolve) return getConfigSchema();
				return basicGetConfigSchema();
			case 8: // list fields
				return getListFields();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3: // class type
				setClassType((String)newValue);
				return;
			case 4: // version
				setVersion((String)newValue);
				return;
			case 5: // fields
				// Setting a list feature replaces the whole contents: clear, then add each element
				// of the given collection, which moves contained elements under this record.
				getFields().clear();
				getFields().addAll((Collection)newValue);
				return;
			case 6: // CAC server
				setCACServer((CACServer)newValue);
				return;
			case 7: // config schema
				setConfigSchema((ConfigSchema)newValue);
				return;
			case 8: // list fields
				getListFields().clear();
				getListFields().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset restores the declared defaults (null strings, empty lists, no container or schema)
	 * through the normal setters, so notifications and inverse updates still occur.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3: // class type
				setClassType(CLASS_TYPE_EDEFAULT);
				return;
			case 4: // version
				setVersion(VERSION_EDEFAULT);
				return;
			case 5: // fields
				getFields().clear();
				return;
			case 6: // CAC server
				setCACServer((CACServer)null);
				return;
			case 7: // config schema
				setConfigSchema((ConfigSchema)null);
				return;
			case 8: // list fields
				getListFields().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3: // class type
				// With a null default, the attribute counts as set whenever it is non-null,
				// including an empty string.
				return CLASS_TYPE_EDEFAULT == null ? classType != null : !CLASS_TYPE_EDEFAULT.equals(classType);
			case 4: // version
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 5: // fields
				// A list that was never created or is empty reports unset, so lazy creation by a
				// getter alone does not change this result.
				return fields != null && !fields.isEmpty();
			case 6: // CAC server
				return getCACServer() != null;
			case 7: // config schema
				return configSchema != null;
			case 8: // list fields
				return listFields != null && !listFields.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited form, since its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (classType: ");
		result.append(classType);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ConfigRecordImpl
