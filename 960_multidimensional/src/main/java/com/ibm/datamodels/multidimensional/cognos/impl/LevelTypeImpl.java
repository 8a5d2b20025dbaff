package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.OrderByType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LevelType</b></em>'.
 * @generated
 */
public class LevelTypeImpl extends QueryItemFolderTypeImpl implements LevelType {
	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final java.math.BigInteger EXTERNAL_ORDINAL_EDEFAULT = null;

	protected java.math.BigInteger externalOrdinal = EXTERNAL_ORDINAL_EDEFAULT;

	protected static final boolean IS_MANUAL_EDEFAULT = false;

	protected boolean isManual = IS_MANUAL_EDEFAULT;

	protected static final boolean IS_UNIQUE_EDEFAULT = false;

	protected boolean isUnique = IS_UNIQUE_EDEFAULT;

	protected OrderByType memberSort;

	/**
	 * @generated
	 */
	public LevelTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.LEVEL_TYPE;
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public java.math.BigInteger getExternalOrdinal() {
		return externalOrdinal;
	}

	public void setExternalOrdinal(java.math.BigInteger newExternalOrdinal) {
		java.math.BigInteger oldExternalOrdinal = externalOrdinal;
		externalOrdinal = newExternalOrdinal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__EXTERNAL_ORDINAL, oldExternalOrdinal, externalOrdinal));
	}

	public boolean isIsManual() {
		return isManual;
	}

	public void setIsManual(boolean newIsManual) {
		boolean oldIsManual = isManual;
		isManual = newIsManual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__IS_MANUAL, oldIsManual, isManual));
	}

	public boolean isIsUnique() {
		return isUnique;
	}

	public void setIsUnique(boolean newIsUnique) {
		boolean oldIsUnique = isUnique;
		isUnique = newIsUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__IS_UNIQUE, oldIsUnique, isUnique));
	}

	public OrderByType getMemberSort() {
		return memberSort;
	}

	public NotificationChain basicSetMemberSort(OrderByType newMemberSort, NotificationChain msgs) {
		OrderByType oldMemberSort = memberSort;
		memberSort = newMemberSort;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__MEMBER_SORT, oldMemberSort, newMemberSort);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMemberSort(OrderByType newMemberSort) {
		if (newMemberSort != memberSort) {
			NotificationChain msgs = null;
			if (memberSort != null)
				msgs = ((InternalEObject)memberSort).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.LEVEL_TYPE__MEMBER_SORT, null, msgs);
			if (newMemberSort != null)
				msgs = ((InternalEObject)newMemberSort).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.LEVEL_TYPE__MEMBER_SORT, null, msgs);
			msgs = basicSetMemberSort(newMemberSort, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.LEVEL_TYPE__MEMBER_SORT, newMemberSort, newMemberSort));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.LEVEL_TYPE__MEMBER_SORT:
				return basicSetMemberSort(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_NAME:
				return getExternalName();
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_ORDINAL:
				return getExternalOrdinal();
			case CognosModelPackage.LEVEL_TYPE__IS_MANUAL:
				return isIsManual();
			case CognosModelPackage.LEVEL_TYPE__IS_UNIQUE:
				return isIsUnique();
			case CognosModelPackage.LEVEL_TYPE__MEMBER_SORT:
				return getMemberSort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_ORDINAL:
				setExternalOrdinal((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.LEVEL_TYPE__IS_MANUAL:
				setIsManual((Boolean)newValue);
				return;
			case CognosModelPackage.LEVEL_TYPE__IS_UNIQUE:
				setIsUnique((Boolean)newValue);
				return;
			case CognosModelPackage.LEVEL_TYPE__MEMBER_SORT:
				setMemberSort((OrderByType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_ORDINAL:
				setExternalOrdinal(EXTERNAL_ORDINAL_EDEFAULT);
				return;
			case CognosModelPackage.LEVEL_TYPE__IS_MANUAL:
				setIsManual(IS_MANUAL_EDEFAULT);
				return;
			case CognosModelPackage.LEVEL_TYPE__IS_UNIQUE:
				setIsUnique(IS_UNIQUE_EDEFAULT);
				return;
			case CognosModelPackage.LEVEL_TYPE__MEMBER_SORT:
				setMemberSort((OrderByType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case CognosModelPackage.LEVEL_TYPE__EXTERNAL_ORDINAL:
				return EXTERNAL_ORDINAL_EDEFAULT == null ? externalOrdinal != null : !EXTERNAL_ORDINAL_EDEFAULT.equals(externalOrdinal);
			case CognosModelPackage.LEVEL_TYPE__IS_MANUAL:
				return isManual != IS_MANUAL_EDEFAULT;
			case CognosModelPackage.LEVEL_TYPE__IS_UNIQUE:
				return isUnique != IS_UNIQUE_EDEFAULT;
			case CognosModelPackage.LEVEL_TYPE__MEMBER_SORT:
				return memberSort != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (externalName: ");
		result.append(externalName);
		result.append(", externalOrdinal: ");
		result.append(externalOrdinal);
		result.append(", isManual: ");
		result.append(isManual);
		result.append(", isUnique: ");
		result.append(isUnique);
		result.append(')');
		return result.toString();
	}

} //LevelTypeImpl
