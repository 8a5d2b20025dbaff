package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SortItem;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Level</b></em>'.
 * @generated
 */
public class LevelImpl extends AttributeGroupImpl implements Level {
	protected static final boolean IS_MANUAL_EDEFAULT = false;

	protected boolean isManual = IS_MANUAL_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final int EXTERNAL_ORDINAL_EDEFAULT = 0;

	protected int externalOrdinal = EXTERNAL_ORDINAL_EDEFAULT;

	protected static final boolean IS_UNIQUE_EDEFAULT = false;

	protected boolean isUnique = IS_UNIQUE_EDEFAULT;

	protected EList<SortItem> memberSort;

	/**
	 * @generated
	 */
	public LevelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.LEVEL;
	}

	public boolean isManual() {
		return isManual;
	}

	public void setIsManual(boolean newIsManual) {
		boolean oldIsManual = isManual;
		isManual = newIsManual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.LEVEL__IS_MANUAL, oldIsManual, isManual));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.LEVEL__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public int getExternalOrdinal() {
		return externalOrdinal;
	}

	public void setExternalOrdinal(int newExternalOrdinal) {
		int oldExternalOrdinal = externalOrdinal;
		externalOrdinal = newExternalOrdinal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.LEVEL__EXTERNAL_ORDINAL, oldExternalOrdinal, externalOrdinal));
	}

	public boolean isUnique() {
		return isUnique;
	}

	public void setIsUnique(boolean newIsUnique) {
		boolean oldIsUnique = isUnique;
		isUnique = newIsUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.LEVEL__IS_UNIQUE, oldIsUnique, isUnique));
	}

	public EList<SortItem> getMemberSort() {
		if (memberSort == null) {
			memberSort = new EObjectContainmentEList<SortItem>(SortItem.class, this, MultidimensionalModelPackage.LEVEL__MEMBER_SORT);
		}
		return memberSort;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__MEMBER_SORT:
				return ((InternalEList<?>)getMemberSort()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				return isManual();
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_NAME:
				return getExternalName();
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_ORDINAL:
				return getExternalOrdinal();
			case MultidimensionalModelPackage.LEVEL__IS_UNIQUE:
				return isUnique();
			case MultidimensionalModelPackage.LEVEL__MEMBER_SORT:
				return getMemberSort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_ORDINAL:
				setExternalOrdinal((Integer)newValue);
				return;
			case MultidimensionalModelPackage.LEVEL__IS_UNIQUE:
				setIsUnique((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.LEVEL__MEMBER_SORT:
				getMemberSort().clear();
				getMemberSort().addAll((Collection<? extends SortItem>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				setIsManual(IS_MANUAL_EDEFAULT);
				return;
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_ORDINAL:
				setExternalOrdinal(EXTERNAL_ORDINAL_EDEFAULT);
				return;
			case MultidimensionalModelPackage.LEVEL__IS_UNIQUE:
				setIsUnique(IS_UNIQUE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.LEVEL__MEMBER_SORT:
				getMemberSort().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.LEVEL__IS_MANUAL:
				return isManual != IS_MANUAL_EDEFAULT;
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case MultidimensionalModelPackage.LEVEL__EXTERNAL_ORDINAL:
				return externalOrdinal != EXTERNAL_ORDINAL_EDEFAULT;
			case MultidimensionalModelPackage.LEVEL__IS_UNIQUE:
				return isUnique != IS_UNIQUE_EDEFAULT;
			case MultidimensionalModelPackage.LEVEL__MEMBER_SORT:
				return memberSort != null && !memberSort.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isManual: ");
		result.append(isManual);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", externalOrdinal: ");
		result.append(externalOrdinal);
		result.append(", isUnique: ");
		result.append(isUnique);
		result.append(')');
		return result.toString();
	}

} //LevelImpl
