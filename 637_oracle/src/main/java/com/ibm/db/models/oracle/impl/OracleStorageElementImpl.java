package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OracleStorageElement</b></em>'.
 * @generated
 */
public abstract class OracleStorageElementImpl extends SQLObjectImpl implements OracleStorageElement {
	protected static final int PCT_FREE_EDEFAULT = 0;

	protected int PCTFree = PCT_FREE_EDEFAULT;

	protected static final int PCT_USED_EDEFAULT = 0;

	protected int PCTUsed = PCT_USED_EDEFAULT;

	protected static final int INIT_TRANS_EDEFAULT = 0;

	protected int initTrans = INIT_TRANS_EDEFAULT;

	protected static final int MAX_TRANS_EDEFAULT = 0;

	protected int maxTrans = MAX_TRANS_EDEFAULT;

	protected static final int PCT_THRESHOLD_EDEFAULT = 0;

	protected int PCTThreshold = PCT_THRESHOLD_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleStorageElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_STORAGE_ELEMENT;
	}

	public int getPCTFree() {
		return PCTFree;
	}

	public void setPCTFree(int newPCTFree) {
		int oldPCTFree = PCTFree;
		PCTFree = newPCTFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE, oldPCTFree, PCTFree));
	}

	public int getPCTUsed() {
		return PCTUsed;
	}

	public void setPCTUsed(int newPCTUsed) {
		int oldPCTUsed = PCTUsed;
		PCTUsed = newPCTUsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED, oldPCTUsed, PCTUsed));
	}

	public int getInitTrans() {
		return initTrans;
	}

	public void setInitTrans(int newInitTrans) {
		int oldInitTrans = initTrans;
		initTrans = newInitTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS, oldInitTrans, initTrans));
	}

	public int getMaxTrans() {
		return maxTrans;
	}

	public void setMaxTrans(int newMaxTrans) {
		int oldMaxTrans = maxTrans;
		maxTrans = newMaxTrans;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS, oldMaxTrans, maxTrans));
	}

	public int getPCTThreshold() {
		return PCTThreshold;
	}

	public void setPCTThreshold(int newPCTThreshold) {
		int oldPCTThreshold = PCTThreshold;
		PCTThreshold = newPCTThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD, oldPCTThreshold, PCTThreshold));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE:
				return getPCTFree();
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED:
				return getPCTUsed();
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS:
				return getInitTrans();
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS:
				return getMaxTrans();
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD:
				return getPCTThreshold();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE:
				setPCTFree((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED:
				setPCTUsed((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS:
				setInitTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS:
				setMaxTrans((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD:
				setPCTThreshold((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE:
				setPCTFree(PCT_FREE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED:
				setPCTUsed(PCT_USED_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS:
				setInitTrans(INIT_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS:
				setMaxTrans(MAX_TRANS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD:
				setPCTThreshold(PCT_THRESHOLD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_FREE:
				return PCTFree != PCT_FREE_EDEFAULT;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_USED:
				return PCTUsed != PCT_USED_EDEFAULT;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__INIT_TRANS:
				return initTrans != INIT_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__MAX_TRANS:
				return maxTrans != MAX_TRANS_EDEFAULT;
			case OracleModelPackage.ORACLE_STORAGE_ELEMENT__PCT_THRESHOLD:
				return PCTThreshold != PCT_THRESHOLD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (PCTFree: ");
		result.append(PCTFree);
		result.append(", PCTUsed: ");
		result.append(PCTUsed);
		result.append(", initTrans: ");
		result.append(initTrans);
		result.append(", maxTrans: ");
		result.append(maxTrans);
		result.append(", PCTThreshold: ");
		result.append(PCTThreshold);
		result.append(')');
		return result.toString();
	}

} //OracleStorageElementImpl
