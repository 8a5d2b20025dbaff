package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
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
 * An implementation of the model object '<em><b>CACidmsSchema</b></em>'.
 * @generated
 */
public class CACidmsSchemaImpl extends CACidmsObjectImpl implements CACidmsSchema {
	protected static final String SUBSCHEMA_NAME_EDEFAULT = null;

	protected String subschemaName = SUBSCHEMA_NAME_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected EList CACidmsRecord;

	protected EList CACidmsSet;

	/**
	 * @generated
	 */
	public CACidmsSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicIDMSPackage.Literals.CA_CIDMS_SCHEMA;
	}

	public String getSubschemaName() {
		return subschemaName;
	}

	public void setSubschemaName(String newSubschemaName) {
		String oldSubschemaName = subschemaName;
		subschemaName = newSubschemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_SCHEMA__SUBSCHEMA_NAME, oldSubschemaName, subschemaName));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_SCHEMA__VERSION, oldVersion, version));
	}

	public EList getCACidmsRecord() {
		if (CACidmsRecord == null) {
			CACidmsRecord = new EObjectContainmentEList<CACidmsRecord>(CACidmsRecord.class, this, ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD);
		}
		return CACidmsRecord;
	}

	public EList getCACidmsSet() {
		if (CACidmsSet == null) {
			CACidmsSet = new EObjectContainmentEList<CACidmsSet>(CACidmsSet.class, this, ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET);
		}
		return CACidmsSet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD:
				return ((InternalEList<?>)getCACidmsRecord()).basicRemove(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET:
				return ((InternalEList<?>)getCACidmsSet()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__SUBSCHEMA_NAME:
				return getSubschemaName();
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__VERSION:
				return getVersion();
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD:
				return getCACidmsRecord();
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET:
				return getCACidmsSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__SUBSCHEMA_NAME:
				setSubschemaName((String)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__VERSION:
				setVersion((String)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD:
				getCACidmsRecord().clear();
				getCACidmsRecord().addAll((Collection<? extends CACidmsRecord>)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET:
				getCACidmsSet().clear();
				getCACidmsSet().addAll((Collection<? extends CACidmsSet>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__SUBSCHEMA_NAME:
				setSubschemaName(SUBSCHEMA_NAME_EDEFAULT);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD:
				getCACidmsRecord().clear();
				return;
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET:
				getCACidmsSet().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__SUBSCHEMA_NAME:
				return SUBSCHEMA_NAME_EDEFAULT == null ? subschemaName != null : !SUBSCHEMA_NAME_EDEFAULT.equals(subschemaName);
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_RECORD:
				return CACidmsRecord != null && !CACidmsRecord.isEmpty();
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA__CA_CIDMS_SET:
				return CACidmsSet != null && !CACidmsSet.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (subschemaName: ");
		result.append(subschemaName);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //CACidmsSchemaImpl
