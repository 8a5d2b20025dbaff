package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SSub_CDC;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>SSub CDC</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getPendingSysID
 *          <em>Pending Sys ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getPendingSysDesc
 *          <em>Pending Sys Desc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getTgtSysType
 *          <em>Tgt Sys Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getTgtDBType
 *          <em>Tgt DB Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getTgtDBID
 *          <em>Tgt DBID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSub_CDCImpl#getTgtDBOwn
 *          <em>Tgt DB Own</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SSub_CDCImpl extends SSubImpl implements SSub_CDC {
	/**
	 * The default value of the '{@link #getPendingSysID()
	 * <em>Pending Sys ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPendingSysID()
	 * @generated
	 * @ordered
	 */
	protected static final String PENDING_SYS_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPendingSysID()
	 * <em>Pending Sys ID</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPendingSysID()
	 * @generated
	 * @ordered
	 */
	protected String pendingSysID = PENDING_SYS_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getPendingSysDesc()
	 * <em>Pending Sys Desc</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getPendingSysDesc()
	 * @generated
	 * @ordered
	 */
	protected static final String PENDING_SYS_DESC_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPendingSysDesc()
	 * <em>Pending Sys Desc</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPendingSysDesc()
	 * @generated
	 * @ordered
	 */
	protected String pendingSysDesc = PENDING_SYS_DESC_EDEFAULT;
	/**
	 * The default value of the '{@link #getTgtSysType() <em>Tgt Sys Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtSysType()
	 * @generated
	 * @ordered
	 */
	protected static final int TGT_SYS_TYPE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getTgtSysType() <em>Tgt Sys Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtSysType()
	 * @generated
	 * @ordered
	 */
	protected int tgtSysType = TGT_SYS_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getTgtDBType() <em>Tgt DB Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBType()
	 * @generated
	 * @ordered
	 */
	protected static final int TGT_DB_TYPE_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getTgtDBType() <em>Tgt DB Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBType()
	 * @generated
	 * @ordered
	 */
	protected int tgtDBType = TGT_DB_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getTgtDBID() <em>Tgt DBID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBID()
	 * @generated
	 * @ordered
	 */
	protected static final String TGT_DBID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getTgtDBID() <em>Tgt DBID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBID()
	 * @generated
	 * @ordered
	 */
	protected String tgtDBID = TGT_DBID_EDEFAULT;
	/**
	 * The default value of the '{@link #getTgtDBOwn() <em>Tgt DB Own</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBOwn()
	 * @generated
	 * @ordered
	 */
	protected static final String TGT_DB_OWN_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getTgtDBOwn() <em>Tgt DB Own</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTgtDBOwn()
	 * @generated
	 * @ordered
	 */
	protected String tgtDBOwn = TGT_DB_OWN_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SSub_CDCImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SSUB_CDC;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getPendingSysID() {
		return pendingSysID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setPendingSysID(String newPendingSysID) {
		String oldPendingSysID = pendingSysID;
		pendingSysID = newPendingSysID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldPendingSysID, pendingSysID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getPendingSysDesc() {
		return pendingSysDesc;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setPendingSysDesc(String newPendingSysDesc) {
		String oldPendingSysDesc = pendingSysDesc;
		pendingSysDesc = newPendingSysDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPendingSysDesc, pendingSysDesc));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getTgtSysType() {
		return tgtSysType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTgtSysType(int newTgtSysType) {
		int oldTgtSysType = tgtSysType;
		tgtSysType = newTgtSysType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldTgtSysType, tgtSysType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getTgtDBType() {
		return tgtDBType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTgtDBType(int newTgtDBType) {
		int oldTgtDBType = tgtDBType;
		tgtDBType = newTgtDBType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldTgtDBType, tgtDBType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getTgtDBID() {
		return tgtDBID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTgtDBID(String newTgtDBID) {
		String oldTgtDBID = tgtDBID;
		tgtDBID = newTgtDBID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldTgtDBID, tgtDBID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getTgtDBOwn() {
		return tgtDBOwn;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setTgtDBOwn(String newTgtDBOwn) {
		String oldTgtDBOwn = tgtDBOwn;
		tgtDBOwn = newTgtDBOwn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldTgtDBOwn, tgtDBOwn));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 28-33 are this class's own attributes; all others belong to the superclass
		switch (featureID) {
			case 28:
				return getPendingSysID();
			case 29:
				return getPendingSysDesc();
			case 30:
				return new Integer(getTgtSysType());
			case 31:
				return new Integer(getTgtDBType());
			case 32:
				return getTgtDBID();
			case 33:
				return getTgtDBOwn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 28:
				setPendingSysID((String)newValue);
				return;
			case 29:
				setPendingSysDesc((String)newValue);
				return;
			case 30:
				setTgtSysType(((Integer)newValue).intValue());
				return;
			case 31:
				setTgtDBType(((Integer)newValue).intValue());
				return;
			case 32:
				setTgtDBID((String)newValue);
				return;
			case 33:
				setTgtDBOwn((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 28:
				setPendingSysID(PENDING_SYS_ID_EDEFAULT);
				return;
			case 29:
				setPendingSysDesc(PENDING_SYS_DESC_EDEFAULT);
				return;
			case 30:
				setTgtSysType(TGT_SYS_TYPE_EDEFAULT);
				return;
			case 31:
				setTgtDBType(TGT_DB_TYPE_EDEFAULT);
				return;
			case 32:
				setTgtDBID(TGT_DBID_EDEFAULT);
				return;
			case 33:
				setTgtDBOwn(TGT_DB_OWN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 28:
				return PENDING_SYS_ID_EDEFAULT == null ? pendingSysID != null : !PENDING_SYS_ID_EDEFAULT.equals(pendingSysID);
			case 29:
				return PENDING_SYS_DESC_EDEFAULT == null ? pendingSysDesc != null : !PENDING_SYS_DESC_EDEFAULT.equals(pendingSysDesc);
			case 30:
				return tgtSysType != TGT_SYS_TYPE_EDEFAULT;
			case 31:
				return tgtDBType != TGT_DB_TYPE_EDEFAULT;
			case 32:
				return TGT_DBID_EDEFAULT == null ? tgtDBID != null : !TGT_DBID_EDEFAULT.equals(tgtDBID);
			case 33:
				return TGT_DB_OWN_EDEFAULT == null ? tgtDBOwn != null : !TGT_DB_OWN_EDEFAULT.equals(tgtDBOwn);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pendingSysID: ");
		result.append(pendingSysID);
		result.append(", pendingSysDesc: ");
		result.append(pendingSysDesc);
		result.append(", tgtSysType: ");
		result.append(tgtSysType);
		result.append(", tgtDBType: ");
		result.append(tgtDBType);
		result.append(", tgtDBID: ");
		result.append(tgtDBID);
		result.append(", tgtDBOwn: ");
		result.append(tgtDBOwn);
		result.append(')');
		return result.toString();
	}

} // SSub_CDCImpl
