package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.NullPlacementType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
import com.ibm.datamodels.multidimensional.cognos.SortType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SortItemType</b></em>'.
 * @generated
 */
public class SortItemTypeImpl extends EObjectImpl implements SortItemType {
	protected static final NullPlacementType NULL_PLACEMENT_EDEFAULT = NullPlacementType.UNSPECIFIED;

	protected NullPlacementType nullPlacement = NULL_PLACEMENT_EDEFAULT;

	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected static final SortType SORT_EDEFAULT = SortType.NONE;

	protected SortType sort = SORT_EDEFAULT;

	/**
	 * @generated
	 */
	public SortItemTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SORT_ITEM_TYPE;
	}

	public NullPlacementType getNullPlacement() {
		return nullPlacement;
	}

	public void setNullPlacement(NullPlacementType newNullPlacement) {
		NullPlacementType oldNullPlacement = nullPlacement;
		nullPlacement = newNullPlacement == null ? NULL_PLACEMENT_EDEFAULT : newNullPlacement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SORT_ITEM_TYPE__NULL_PLACEMENT, oldNullPlacement, nullPlacement));
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SORT_ITEM_TYPE__REFOBJ, oldRefobj, refobj));
	}

	public SortType getSort() {
		return sort;
	}

	public void setSort(SortType newSort) {
		SortType oldSort = sort;
		sort = newSort == null ? SORT_EDEFAULT : newSort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SORT_ITEM_TYPE__SORT, oldSort, sort));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SORT_ITEM_TYPE__NULL_PLACEMENT:
				return getNullPlacement();
			case CognosModelPackage.SORT_ITEM_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.SORT_ITEM_TYPE__SORT:
				return getSort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SORT_ITEM_TYPE__NULL_PLACEMENT:
				setNullPlacement((NullPlacementType)newValue);
				return;
			case CognosModelPackage.SORT_ITEM_TYPE__REFOBJ:
				setRefobj((String)newValue);
				return;
			case CognosModelPackage.SORT_ITEM_TYPE__SORT:
				setSort((SortType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SORT_ITEM_TYPE__NULL_PLACEMENT:
				setNullPlacement(NULL_PLACEMENT_EDEFAULT);
				return;
			case CognosModelPackage.SORT_ITEM_TYPE__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case CognosModelPackage.SORT_ITEM_TYPE__SORT:
				setSort(SORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SORT_ITEM_TYPE__NULL_PLACEMENT:
				return nullPlacement != NULL_PLACEMENT_EDEFAULT;
			case CognosModelPackage.SORT_ITEM_TYPE__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case CognosModelPackage.SORT_ITEM_TYPE__SORT:
				return sort != SORT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nullPlacement: ");
		result.append(nullPlacement);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(", sort: ");
		result.append(sort);
		result.append(')');
		return result.toString();
	}

} //SortItemTypeImpl
