package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumnIndex;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACModelPackage;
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
 * An implementation of the model object '<em><b>CACIDMSColumn</b></em>'.
 * @generated
 */
public class CACIDMSColumnImpl extends CACColumnImpl implements CACIDMSColumn {
	protected CACIDMSPath record;

	protected static final String ELEMENT_NAME_EDEFAULT = null;

	protected String elementName = ELEMENT_NAME_EDEFAULT;

	protected static final boolean CALC_KEY_EDEFAULT = false;

	protected boolean calcKey = CALC_KEY_EDEFAULT;

	protected EList CACIDMSColumnIndex;

	/**
	 * @generated
	 */
	public CACIDMSColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIDMS_COLUMN;
	}

	public CACIDMSPath getRecord() {
		if (record != null && record.eIsProxy()) {
			InternalEObject oldRecord = (InternalEObject)record;
			record = (CACIDMSPath)eResolveProxy(oldRecord);
			if (record != oldRecord) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CACIDMS_COLUMN__RECORD, oldRecord, record));
			}
		}
		return record;
	}

	public CACIDMSPath basicGetRecord() {
		return record;
	}

	public void setRecord(CACIDMSPath newRecord) {
		CACIDMSPath oldRecord = record;
		record = newRecord;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN__RECORD, oldRecord, record));
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String newElementName) {
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN__ELEMENT_NAME, oldElementName, elementName));
	}

	public boolean isCalcKey() {
		return calcKey;
	}

	public void setCalcKey(boolean newCalcKey) {
		boolean oldCalcKey = calcKey;
		calcKey = newCalcKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_COLUMN__CALC_KEY, oldCalcKey, calcKey));
	}

	public EList getCACIDMSColumnIndex() {
		if (CACIDMSColumnIndex == null) {
			CACIDMSColumnIndex = new EObjectContainmentEList<CACIDMSColumnIndex>(CACIDMSColumnIndex.class, this, CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX);
		}
		return CACIDMSColumnIndex;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX:
				return ((InternalEList<?>)getCACIDMSColumnIndex()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN__RECORD:
				if (resolve) return getRecord();
				return basicGetRecord();
			case CACModelPackage.CACIDMS_COLUMN__ELEMENT_NAME:
				return getElementName();
			case CACModelPackage.CACIDMS_COLUMN__CALC_KEY:
				return isCalcKey();
			case CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX:
				return getCACIDMSColumnIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN__RECORD:
				setRecord((CACIDMSPath)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN__ELEMENT_NAME:
				setElementName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN__CALC_KEY:
				setCalcKey((Boolean)newValue);
				return;
			case CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX:
				getCACIDMSColumnIndex().clear();
				getCACIDMSColumnIndex().addAll((Collection<? extends CACIDMSColumnIndex>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN__RECORD:
				setRecord((CACIDMSPath)null);
				return;
			case CACModelPackage.CACIDMS_COLUMN__ELEMENT_NAME:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_COLUMN__CALC_KEY:
				setCalcKey(CALC_KEY_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX:
				getCACIDMSColumnIndex().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_COLUMN__RECORD:
				return record != null;
			case CACModelPackage.CACIDMS_COLUMN__ELEMENT_NAME:
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case CACModelPackage.CACIDMS_COLUMN__CALC_KEY:
				return calcKey != CALC_KEY_EDEFAULT;
			case CACModelPackage.CACIDMS_COLUMN__CACIDMS_COLUMN_INDEX:
				return CACIDMSColumnIndex != null && !CACIDMSColumnIndex.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementName: ");
		result.append(elementName);
		result.append(", calcKey: ");
		result.append(calcKey);
		result.append(')');
		return result.toString();
	}

} //CACIDMSColumnImpl
