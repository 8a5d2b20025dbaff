package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EModelElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACidmsMemberAttribute</b></em>'.
 * @generated
 */
public class CACidmsMemberAttributeImpl extends EModelElementImpl implements CACidmsMemberAttribute {
	protected static final boolean AUTOMATIC_EDEFAULT = false;

	protected boolean automatic = AUTOMATIC_EDEFAULT;

	protected CACidmsRecord idmsRecord;

	/**
	 * @generated
	 */
	public CACidmsMemberAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicIDMSPackage.Literals.CA_CIDMS_MEMBER_ATTRIBUTE;
	}

	public boolean isAutomatic() {
		return automatic;
	}

	public void setAutomatic(boolean newAutomatic) {
		boolean oldAutomatic = automatic;
		automatic = newAutomatic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC, oldAutomatic, automatic));
	}

	public CACidmsRecord getIdmsRecord() {
		if (idmsRecord != null && idmsRecord.eIsProxy()) {
			InternalEObject oldIdmsRecord = (InternalEObject)idmsRecord;
			idmsRecord = (CACidmsRecord)eResolveProxy(oldIdmsRecord);
			if (idmsRecord != oldIdmsRecord) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD, oldIdmsRecord, idmsRecord));
			}
		}
		return idmsRecord;
	}

	public CACidmsRecord basicGetIdmsRecord() {
		return idmsRecord;
	}

	public NotificationChain basicSetIdmsRecord(CACidmsRecord newIdmsRecord, NotificationChain msgs) {
		CACidmsRecord oldIdmsRecord = idmsRecord;
		idmsRecord = newIdmsRecord;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD, oldIdmsRecord, newIdmsRecord);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIdmsRecord(CACidmsRecord newIdmsRecord) {
		if (newIdmsRecord != idmsRecord) {
			NotificationChain msgs = null;
			if (idmsRecord != null)
				msgs = ((InternalEObject)idmsRecord).eInverseRemove(this, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES, CACidmsRecord.class, msgs);
			if (newIdmsRecord != null)
				msgs = ((InternalEObject)newIdmsRecord).eInverseAdd(this, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES, CACidmsRecord.class, msgs);
			msgs = basicSetIdmsRecord(newIdmsRecord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD, newIdmsRecord, newIdmsRecord));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				if (idmsRecord != null)
					msgs = ((InternalEObject)idmsRecord).eInverseRemove(this, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES, CACidmsRecord.class, msgs);
				return basicSetIdmsRecord((CACidmsRecord)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				return basicSetIdmsRecord(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC:
				return isAutomatic();
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				if (resolve) return getIdmsRecord();
				return basicGetIdmsRecord();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC:
				setAutomatic((Boolean)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				setIdmsRecord((CACidmsRecord)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC:
				setAutomatic(AUTOMATIC_EDEFAULT);
				return;
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				setIdmsRecord((CACidmsRecord)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC:
				return automatic != AUTOMATIC_EDEFAULT;
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD:
				return idmsRecord != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (automatic: ");
		result.append(automatic);
		result.append(')');
		return result.toString();
	}

} //CACidmsMemberAttributeImpl
