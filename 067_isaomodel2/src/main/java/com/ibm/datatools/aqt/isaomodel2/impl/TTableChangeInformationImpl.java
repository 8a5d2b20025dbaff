package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeCategoryEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformationTypeEnum;
import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TTableChangeInformation</b></em>'.
 * @generated
 */
public class TTableChangeInformationImpl extends EObjectImpl implements TTableChangeInformation {

	protected static final TTableChangeCategoryEnum CATEGORY_EDEFAULT = TTableChangeCategoryEnum.VALUES.get(0);

	protected TTableChangeCategoryEnum category = CATEGORY_EDEFAULT;

	protected boolean categoryESet;

	protected static final BigInteger DATA_SIZE_IN_MB_EDEFAULT = null;

	protected BigInteger dataSizeInMB = DATA_SIZE_IN_MB_EDEFAULT;

	protected static final XMLGregorianCalendar LAST_LOAD_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar lastLoadTimestamp = LAST_LOAD_TIMESTAMP_EDEFAULT;

	protected static final boolean SHARED_TABLESPACE_EDEFAULT = false;

	protected boolean sharedTablespace = SHARED_TABLESPACE_EDEFAULT;

	protected boolean sharedTablespaceESet;

	protected static final TTableChangeInformationTypeEnum TYPE_EDEFAULT = TTableChangeInformationTypeEnum.VALUES.get(0);

	protected TTableChangeInformationTypeEnum type = TYPE_EDEFAULT;

	protected boolean typeESet;

	protected TTableChangeInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_CHANGE_INFORMATION;
	}

	public TTableChangeCategoryEnum getCategory() {
		return category;
	}

	public void setCategory(TTableChangeCategoryEnum newCategory) {
		TTableChangeCategoryEnum oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		boolean oldCategoryESet = categoryESet;
		categoryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCategory, category, !oldCategoryESet));
	}

	public void unsetCategory() {
		TTableChangeCategoryEnum oldCategory = category;
		boolean oldCategoryESet = categoryESet;
		category = CATEGORY_EDEFAULT;
		categoryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldCategory, CATEGORY_EDEFAULT, oldCategoryESet));
	}

	public boolean isSetCategory() {
		return categoryESet;
	}

	public BigInteger getDataSizeInMB() {
		return dataSizeInMB;
	}

	public void setDataSizeInMB(BigInteger newDataSizeInMB) {
		BigInteger oldDataSizeInMB = dataSizeInMB;
		dataSizeInMB = newDataSizeInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataSizeInMB, dataSizeInMB));
	}

	public XMLGregorianCalendar getLastLoadTimestamp() {
		return lastLoadTimestamp;
	}

	public void setLastLoadTimestamp(XMLGregorianCalendar newLastLoadTimestamp) {
		XMLGregorianCalendar oldLastLoadTimestamp = lastLoadTimestamp;
		lastLoadTimestamp = newLastLoadTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLastLoadTimestamp, lastLoadTimestamp));
	}

	public boolean isSharedTablespace() {
		return sharedTablespace;
	}

	public void setSharedTablespace(boolean newSharedTablespace) {
		boolean oldSharedTablespace = sharedTablespace;
		sharedTablespace = newSharedTablespace;
		boolean oldSharedTablespaceESet = sharedTablespaceESet;
		sharedTablespaceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSharedTablespace, sharedTablespace, !oldSharedTablespaceESet));
	}

	public void unsetSharedTablespace() {
		boolean oldSharedTablespace = sharedTablespace;
		boolean oldSharedTablespaceESet = sharedTablespaceESet;
		sharedTablespace = SHARED_TABLESPACE_EDEFAULT;
		sharedTablespaceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldSharedTablespace, SHARED_TABLESPACE_EDEFAULT, oldSharedTablespaceESet));
	}

	public boolean isSetSharedTablespace() {
		return sharedTablespaceESet;
	}

	public TTableChangeInformationTypeEnum getType() {
		return type;
	}

	public void setType(TTableChangeInformationTypeEnum newType) {
		TTableChangeInformationTypeEnum oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldType, type, !oldTypeESet));
	}

	public void unsetType() {
		TTableChangeInformationTypeEnum oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCategory();
			case 1:
				return getDataSizeInMB();
			case 2:
				return getLastLoadTimestamp();
			case 3:
				return isSharedTablespace();
			case 4:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCategory((TTableChangeCategoryEnum)newValue);
				return;
			case 1:
				setDataSizeInMB((BigInteger)newValue);
				return;
			case 2:
				setLastLoadTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 3:
				setSharedTablespace((Boolean)newValue);
				return;
			case 4:
				setType((TTableChangeInformationTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetCategory();
				return;
			case 1:
				setDataSizeInMB(DATA_SIZE_IN_MB_EDEFAULT);
				return;
			case 2:
				setLastLoadTimestamp(LAST_LOAD_TIMESTAMP_EDEFAULT);
				return;
			case 3:
				unsetSharedTablespace();
				return;
			case 4:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetCategory();
			case 1:
				return DATA_SIZE_IN_MB_EDEFAULT == null ? dataSizeInMB != null : !DATA_SIZE_IN_MB_EDEFAULT.equals(dataSizeInMB);
			case 2:
				return LAST_LOAD_TIMESTAMP_EDEFAULT == null ? lastLoadTimestamp != null : !LAST_LOAD_TIMESTAMP_EDEFAULT.equals(lastLoadTimestamp);
			case 3:
				return isSetSharedTablespace();
			case 4:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

} //TTableChangeInformationImpl
