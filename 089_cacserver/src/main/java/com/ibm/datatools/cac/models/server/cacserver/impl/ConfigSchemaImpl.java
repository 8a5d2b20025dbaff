package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getClassType <em>Class Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getTaskName <em>Task Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getMinInstances <em>Min Instances</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getMaxInstances <em>Max Instances</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getFields <em>Fields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getCACServer <em>CAC Server</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.ConfigSchemaImpl#getConfigRecord <em>Config Record</em>}</li>
 * </ul>
 * </p>
 */
public class ConfigSchemaImpl extends CACObjectImpl implements ConfigSchema {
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
	 * The default value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * @see #getTaskName()
	 */
	protected static final String TASK_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTaskName() <em>Task Name</em>}' attribute.
	 * @see #getTaskName()
	 */
	protected String taskName = TASK_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinInstances() <em>Min Instances</em>}' attribute.
	 * @see #getMinInstances()
	 */
	protected static final int MIN_INSTANCES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinInstances() <em>Min Instances</em>}' attribute.
	 * @see #getMinInstances()
	 */
	protected int minInstances = MIN_INSTANCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxInstances() <em>Max Instances</em>}' attribute.
	 * @see #getMaxInstances()
	 */
	protected static final int MAX_INSTANCES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxInstances() <em>Max Instances</em>}' attribute.
	 * @see #getMaxInstances()
	 */
	protected int maxInstances = MAX_INSTANCES_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFields() <em>Fields</em>}' containment reference list.
	 * @see #getFields()
	 */
	protected EList fields;

	/**
	 * The cached value of the '{@link #getConfigRecord() <em>Config Record</em>}' reference list.
	 * @see #getConfigRecord()
	 */
	protected EList configRecord;

	/**
	 * Instances are meant to come from the package factory; the constructor is protected so other
	 * classes in the package can create them.
	 */
	protected ConfigSchemaImpl() {
		super();
	}

	/**
	 * Binds this object to its CONFIG_SCHEMA meta-class; the feature IDs 3 to 10 used below must
	 * match it.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.CONFIG_SCHEMA;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String newClassType) {
		String oldClassType = classType;
		classType = newClassType;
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

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String newTaskName) {
		String oldTaskName = taskName;
		taskName = newTaskName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTaskName, taskName));
	}

	public int getMinInstances() {
		return minInstances;
	}

	/**
	 * No check ties minInstances to maxInstances; any int is stored, including one above the
	 * maximum or below zero.
	 */
	public void setMinInstances(int newMinInstances) {
		int oldMinInstances = minInstances;
		minInstances = newMinInstances;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldMinInstances, minInstances));
	}

	public int getMaxInstances() {
		return maxInstances;
	}

	/**
	 * No check ties maxInstances to minInstances. Zero is the default, so eIsSet reports an
	 * explicit 0 as unset.
	 */
	public void setMaxInstances(int newMaxInstances) {
		int oldMaxInstances = maxInstances;
		maxInstances = newMaxInstances;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMaxInstances, maxInstances));
	}

	/**
	 * Created lazily. Feature 8 is this side and 12 the inverse on SchemaField, so added fields
	 * get this schema as their container.
	 */
	public EList getFields() {
		if (fields == null) {
			fields = new EObjectContainmentWithInverseEList(SchemaField.class, this, 8, 12);
		}
		return fields;
	}

	/**
	 * The container is only a CACServer when this schema is held through feature 9; otherwise this
	 * returns null.
	 */
	public CACServer getCACServer() {
		if (eContainerFeatureID() != 9) return null;
		return (CACServer)eContainer();
	}

	public NotificationChain basicSetCACServer(CACServer newCACServer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCACServer, 9, msgs);
		return msgs;
	}

	/**
	 * Works the same way as on a record, except that the server's inverse feature here is 23.
	 * Rejects containment cycles, then detaches from the old container and attaches to the new
	 * one, sending the batched notifications once.
	 */
	public void setCACServer(CACServer newCACServer) {
		if (newCACServer != eInternalContainer() || (eContainerFeatureID() != 9 && newCACServer != null)) {
			if (EcoreUtil.isAncestor(this, newCACServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCACServer != null)
				msgs = ((InternalEObject)newCACServer).eInverseAdd(this, 23, CACServer.class, msgs);
			msgs = basicSetCACServer(newCACServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newCACServer, newCACServer));
	}

	/**
	 * Non-containment, bidirectional list of the records using this schema. Its inverse is feature
	 * 7 on ConfigRecord, so adding a record here also sets that record's schema. Proxies in the
	 * list are resolved when read.
	 */
	public EList getConfigRecord() {
		if (configRecord == null) {
			configRecord = new EObjectWithInverseResolvingEList(ConfigRecord.class, this, 10, 7);
		}
		return configRecord;
	}

	/**
	 * Lets the other end update this side only. A record setting its schema lands in case 10 and
	 * joins the list without calling back.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8: // fields
				return ((InternalEList)getFields()).basicAdd(otherEnd, msgs);
			case 9: // CAC server
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCACServer((CACServer)otherEnd, msgs);
			// Inverse adds coming from ConfigRecord.setConfigSchema arrive here, so the list and
			// each record's schema stay in step.
			case 10: // config records
				return ((InternalEList)getConfigRecord()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8: // fields
				return ((InternalEList)getFields()).basicRemove(otherEnd, msgs);
			case 9: // CAC server
				return basicSetCACServer(null, msgs);
			case 10: // config records
				return ((InternalEList)getConfigRecord()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9: // CAC server
				return eInternalContainer().eInverseRemove(this, 23, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3: // class type
				return getClassType();
			case 4: // version
				return getVersion();
			case 5: // task name
				return getTaskName();
			case 6: // min instances
				// Primitive ints are boxed because the reflective API returns Object; eSet below
				// unboxes them again.
				return new Integer(getMinInstances());
			case 7: // max instances
				return new Integer(getMaxInstances());
			case 8: // fields
				return getFields();
			case 9: // CAC server
				return getCACServer();
			case 10: // config records
				return getConfigRecord();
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
			case 5: // task name
				setTaskName((String)newValue);
				return;
			case 6: // min instances
				// The value must be a non-null Integer; null throws NullPointerException and other
				// types throw ClassCastException.
				setMinInstances(((Integer)newValue).intValue());
				return;
			case 7: // max instances
				setMaxInstances(((Integer)newValue).intValue());
				return;
			case 8: // fields
				getFields().clear();
				getFields().addAll((Collection)newValue);
				return;
			case 9: // CAC server
				setCACServer((CACServer)newValue);
				return;
			// Clearing first lets each removed record drop its schema through the inverse, before
			// the new records take this schema.
			case 10: // config records
				getConfigRecord().clear();
				getConfigRecord().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 3: // class type
				setClassType(CLASS_TYPE_EDEFAULT);
				return;
			case 4: // version
				setVersion(VERSION_EDEFAULT);
				return;
			case 5: // task name
				setTaskName(TASK_NAME_EDEFAULT);
				return;
			case 6: // min instances
				setMinInstances(MIN_INSTANCES_EDEFAULT);
				return;
			case 7: // max instances
				setMaxInstances(MAX_INSTANCES_EDEFAULT);
				return;
			case 8: // fields
				getFields().clear();
				return;
			case 9: // CAC server
				setCACServer((CACServer)null);
				return;
			case 10: // config records
				getConfigRecord().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Min and max instances count as set only when they differ from 0, so explicitly storing 0
	 * looks like unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3: // class type
				return CLASS_TYPE_EDEFAULT == null ? classType != null : !CLASS_TYPE_EDEFAULT.equals(classType);
			case 4: // version
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 5: // task name
				return TASK_NAME_EDEFAULT == null ? taskName != null : !TASK_NAME_EDEFAULT.equals(taskName);
			case 6: // min instances
				return minInstances != MIN_INSTANCES_EDEFAULT;
			case 7: // max instances
				return maxInstances != MAX_INSTANCES_EDEFAULT;
			case 8: // fields
				return fields != null && !fields.isEmpty();
			case 9: // CAC server
				return getCACServer() != null;
			case 10: // config records
				return configRecord != null && !configRecord.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only its URI form, because its attributes are not loaded.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (classType: ");
		result.append(classType);
		result.append(", version: ");
		result.append(version);
		result.append(", taskName: ");
		result.append(taskName);
		result.append(", minInstances: ");
		result.append(minInstances);
		result.append(", maxInstances: ");
		result.append(maxInstances);
		result.append(')');
		return result.toString();
	}

} //ConfigSchemaImpl
