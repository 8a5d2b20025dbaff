package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWImportLoadMethodDetails</b></em>'.
 * @generated
 */
public class LUWImportLoadMethodDetailsImpl extends EObjectImpl implements LUWImportLoadMethodDetails {
	protected LUWImportLoadDelMethodColumnDetails delColumnDetails;

	protected LUWImportLoadAscMethodColumnDetails ascColumnDetails;

	protected LUWImportLoadIxfMethodColumnDetails ixfColumnDetails;

	/**
	 * @generated
	 */
	public LUWImportLoadMethodDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_METHOD_DETAILS;
	}

	public LUWImportLoadDelMethodColumnDetails getDelColumnDetails() {
		return delColumnDetails;
	}

	public NotificationChain basicSetDelColumnDetails(LUWImportLoadDelMethodColumnDetails newDelColumnDetails, NotificationChain msgs) {
		LUWImportLoadDelMethodColumnDetails oldDelColumnDetails = delColumnDetails;
		delColumnDetails = newDelColumnDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS, oldDelColumnDetails, newDelColumnDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDelColumnDetails(LUWImportLoadDelMethodColumnDetails newDelColumnDetails) {
		if (newDelColumnDetails != delColumnDetails) {
			NotificationChain msgs = null;
			if (delColumnDetails != null)
				msgs = ((InternalEObject)delColumnDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS, null, msgs);
			if (newDelColumnDetails != null)
				msgs = ((InternalEObject)newDelColumnDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS, null, msgs);
			msgs = basicSetDelColumnDetails(newDelColumnDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS, newDelColumnDetails, newDelColumnDetails));
	}

	public LUWImportLoadAscMethodColumnDetails getAscColumnDetails() {
		return ascColumnDetails;
	}

	public NotificationChain basicSetAscColumnDetails(LUWImportLoadAscMethodColumnDetails newAscColumnDetails, NotificationChain msgs) {
		LUWImportLoadAscMethodColumnDetails oldAscColumnDetails = ascColumnDetails;
		ascColumnDetails = newAscColumnDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS, oldAscColumnDetails, newAscColumnDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAscColumnDetails(LUWImportLoadAscMethodColumnDetails newAscColumnDetails) {
		if (newAscColumnDetails != ascColumnDetails) {
			NotificationChain msgs = null;
			if (ascColumnDetails != null)
				msgs = ((InternalEObject)ascColumnDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS, null, msgs);
			if (newAscColumnDetails != null)
				msgs = ((InternalEObject)newAscColumnDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS, null, msgs);
			msgs = basicSetAscColumnDetails(newAscColumnDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS, newAscColumnDetails, newAscColumnDetails));
	}

	public LUWImportLoadIxfMethodColumnDetails getIxfColumnDetails() {
		return ixfColumnDetails;
	}

	public NotificationChain basicSetIxfColumnDetails(LUWImportLoadIxfMethodColumnDetails newIxfColumnDetails, NotificationChain msgs) {
		LUWImportLoadIxfMethodColumnDetails oldIxfColumnDetails = ixfColumnDetails;
		ixfColumnDetails = newIxfColumnDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS, oldIxfColumnDetails, newIxfColumnDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIxfColumnDetails(LUWImportLoadIxfMethodColumnDetails newIxfColumnDetails) {
		if (newIxfColumnDetails != ixfColumnDetails) {
			NotificationChain msgs = null;
			if (ixfColumnDetails != null)
				msgs = ((InternalEObject)ixfColumnDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS, null, msgs);
			if (newIxfColumnDetails != null)
				msgs = ((InternalEObject)newIxfColumnDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS, null, msgs);
			msgs = basicSetIxfColumnDetails(newIxfColumnDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS, newIxfColumnDetails, newIxfColumnDetails));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS:
				return basicSetDelColumnDetails(null, msgs);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS:
				return basicSetAscColumnDetails(null, msgs);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS:
				return basicSetIxfColumnDetails(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS:
				return getDelColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS:
				return getAscColumnDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS:
				return getIxfColumnDetails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS:
				setDelColumnDetails((LUWImportLoadDelMethodColumnDetails)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS:
				setAscColumnDetails((LUWImportLoadAscMethodColumnDetails)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS:
				setIxfColumnDetails((LUWImportLoadIxfMethodColumnDetails)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS:
				setDelColumnDetails((LUWImportLoadDelMethodColumnDetails)null);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS:
				setAscColumnDetails((LUWImportLoadAscMethodColumnDetails)null);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS:
				setIxfColumnDetails((LUWImportLoadIxfMethodColumnDetails)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS:
				return delColumnDetails != null;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS:
				return ascColumnDetails != null;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS:
				return ixfColumnDetails != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWImportLoadMethodDetailsImpl
