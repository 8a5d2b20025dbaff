/*
 * Models one type mapping entry that owns two child objects: a RemoteDataTypeConditions for the
 * remote side and a DataType for the federated side. Both are containment references. Setting
 * either one runs a fixed sequence: detach the old child, attach the new one, store the field,
 * then dispatch all of the collected notifications at once. The basicSet methods only store the
 * value and queue a notification. eInverseRemove calls them when a child is taken from this object
 * elsewhere. The reflective methods switch on the TypemappingPackage feature IDs and route to the
 * typed accessors.
 */
package com.ibm.datatools.metadata.ec.typemapping.impl;

import com.ibm.datatools.metadata.ec.typemapping.DataType;
import com.ibm.datatools.metadata.ec.typemapping.MappingDefinition;
import com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MappingDefinitionImpl extends EObjectImpl implements MappingDefinition {
	/**
	 * The cached value of the '{@link #getRemoteDataTypeConditions() <em>Remote Data Type Conditions</em>}' containment reference.
	 * @see #getRemoteDataTypeConditions()
	 */
	protected RemoteDataTypeConditions remoteDataTypeConditions;
	/**
	 * The cached value of the '{@link #getFederatedDataType() <em>Federated Data Type</em>}' containment reference.
	 * @see #getFederatedDataType()
	 */
	protected DataType federatedDataType;

	protected MappingDefinitionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return TypemappingPackage.Literals.MAPPING_DEFINITION;
	}

	public RemoteDataTypeConditions getRemoteDataTypeConditions() {
		return remoteDataTypeConditions;
	}

	/**
	 * Stores the new child and adds a SET notification to the chain, starting the chain when msgs
	 * is null. It does not dispatch and does not touch the child's container, so the caller must
	 * handle both containment ends and then dispatch.
	 */
	public NotificationChain basicSetRemoteDataTypeConditions(RemoteDataTypeConditions newRemoteDataTypeConditions, NotificationChain msgs) {
		RemoteDataTypeConditions oldRemoteDataTypeConditions = remoteDataTypeConditions;
		remoteDataTypeConditions = newRemoteDataTypeConditions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS, oldRemoteDataTypeConditions, newRemoteDataTypeConditions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRemoteDataTypeConditions(RemoteDataTypeConditions newRemoteDataTypeConditions) {
		// Identity check: only a different object triggers the containment bookkeeping. Setting
		// the same object again just sends a notification whose old and new values are both that
		// object.
		if (newRemoteDataTypeConditions != remoteDataTypeConditions) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that the link is this
			// object's containment feature, which has no declared opposite. eInverseRemove on the
			// old child detaches it from this container.
			if (remoteDataTypeConditions != null)
				msgs = ((InternalEObject)remoteDataTypeConditions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS, null, msgs);
			// Attaching the new child makes this object its container and takes it out of any
			// container it had before; notifications from that move join the same chain.
			if (newRemoteDataTypeConditions != null)
				msgs = ((InternalEObject)newRemoteDataTypeConditions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS, null, msgs);
			// The field is written only after both ends are handled, and the chain is dispatched
			// once, so listeners see the finished state rather than partial steps.
			msgs = basicSetRemoteDataTypeConditions(newRemoteDataTypeConditions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS, newRemoteDataTypeConditions, newRemoteDataTypeConditions));
	}

	public DataType getFederatedDataType() {
		return federatedDataType;
	}

	public NotificationChain basicSetFederatedDataType(DataType newFederatedDataType, NotificationChain msgs) {
		DataType oldFederatedDataType = federatedDataType;
		federatedDataType = newFederatedDataType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE, oldFederatedDataType, newFederatedDataType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFederatedDataType(DataType newFederatedDataType) {
		// Same sequence as setRemoteDataTypeConditions, applied to the federated data type
		// reference and its own feature ID.
		if (newFederatedDataType != federatedDataType) {
			NotificationChain msgs = null;
			if (federatedDataType != null)
				msgs = ((InternalEObject)federatedDataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE, null, msgs);
			if (newFederatedDataType != null)
				msgs = ((InternalEObject)newFederatedDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE, null, msgs);
			msgs = basicSetFederatedDataType(newFederatedDataType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE, newFederatedDataType, newFederatedDataType));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS:
				// A child that was moved to another container arrives here. The field is cleared
				// through basicSet, so no further inverse call is made back on that child.
				return basicSetRemoteDataTypeConditions(null, msgs);
			case TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE:
				return basicSetFederatedDataType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS:
				return getRemoteDataTypeConditions();
			case TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE:
				return getFederatedDataType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS:
				setRemoteDataTypeConditions((RemoteDataTypeConditions)newValue);
				return;
			case TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE:
				setFederatedDataType((DataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS:
				// Unset goes through the public setter with null, so the current child is detached
				// and a notification is sent; the field is not simply cleared.
				setRemoteDataTypeConditions((RemoteDataTypeConditions)null);
				return;
			case TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE:
				setFederatedDataType((DataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypemappingPackage.MAPPING_DEFINITION__REMOTE_DATA_TYPE_CONDITIONS:
				// These references have no default value, so "set" simply means non-null.
				return remoteDataTypeConditions != null;
			case TypemappingPackage.MAPPING_DEFINITION__FEDERATED_DATA_TYPE:
				return federatedDataType != null;
		}
		return super.eIsSet(featureID);
	}

} //MappingDefinitionImpl
