package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIDMSColumnIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIDMSColumnIndex</b></em>'.
 * @generated
 */
public class CACIDMSColumnIndexImpl extends SQLObjectImpl implements CACIDMSColumnIndex {
	protected static final int KEY_LENGTH_EDEFAULT = 0;

	protected int keyLength = KEY_LENGTH_EDEFAULT;

	protected static final int OFFSET_IN_KEY_EDEFAULT = 0;

	protected int offsetInKey = OFFSET_IN_KEY_EDEFAULT;

	protected static final String SORT_ORDER_EDEFAULT = null;

	protected String sortOrder = SORT_ORDER_EDEFAULT;

	protected static final String ACCESS_METHOD_EDEFAULT = null;

	protected String accessMethod = ACCESS_METHOD_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIDMSColumnIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIDMS_COLUMN_INDEX;
	}

	public int getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(int newKeyLength) {
		int oldKeyLength = keyLength;
		keyLength = newKeyLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN_INDEX__KEY_LENGTH, oldKeyLength, keyLength));
	}

	public int getOffsetInKey() {
		return offsetInKey;
	}

	public void setOffsetInKey(int newOffsetInKey) {
		int oldOffsetInKey = offsetInKey;
		offsetInKey = newOffsetInKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY, oldOffsetInKey, offsetInKey));
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String newSortOrder) {
		String oldSortOrder = sortOrder;
		sortOrder = newSortOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN_INDEX__SORT_ORDER, oldSortOrder, sortOrder));
	}

	public String getAccessMethod() {
		return accessMethod;
	}

	public void setAccessMethod(String newAccessMethod) {
		String oldAccessMethod = accessMethod;
		accessMethod = newAccessMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN_INDEX__ACCESS_METHOD, oldAccessMethod, accessMethod));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN_INDEX__KEY_LENGTH:
				return getKeyLength();
			case CACModelPackage.CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY:
				return getOffsetInKey();
			case CACModelPackage.CACIDMS_COLUMN_INDEX__SORT_ORDER:
				return getSortOrder();
			case CACModelPackage.CACIDMS_COLUMN_INDEX__ACCESS_METHOD:
				return getAccessMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN_INDEX__KEY_LENGTH:
				setKeyLength((Integer)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY:
				setOffsetInKey((Integer)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__SORT_ORDER:
				setSortOrder((String)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__ACCESS_METHOD:
				setAccessMethod((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN_INDEX__KEY_LENGTH:
				setKeyLength(KEY_LENGTH_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY:
				setOffsetInKey(OFFSET_IN_KEY_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__SORT_ORDER:
				setSortOrder(SORT_ORDER_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__ACCESS_METHOD:
				setAccessMethod(ACCESS_METHOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN_INDEX__KEY_LENGTH:
				return keyLength != KEY_LENGTH_EDEFAULT;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__OFFSET_IN_KEY:
				return offsetInKey != OFFSET_IN_KEY_EDEFAULT;
			case CACModelPackage.CACIDMS_COLUMN_INDEX__SORT_ORDER:
				return SORT_ORDER_EDEFAULT == null ? sortOrder != null : !SORT_ORDER_EDEFAULT.equals(sortOrder);
			case CACModelPackage.CACIDMS_COLUMN_INDEX__ACCESS_METHOD:
				return ACCESS_METHOD_EDEFAULT == null ? accessMethod != null : !ACCESS_METHOD_EDEFAULT.equals(accessMethod);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keyLength: ");
		result.append(keyLength);
		result.append(", offsetInKey: ");
		result.append(offsetInKey);
		result.append(", sortOrder: ");
		result.append(sortOrder);
		result.append(", accessMethod: ");
		result.append(accessMethod);
		result.append(')');
		return result.toString();
	}

} //CACIDMSColumnIndexImpl
