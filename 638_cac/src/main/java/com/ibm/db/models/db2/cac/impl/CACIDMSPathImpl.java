package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIDMSPath</b></em>'.
 * @generated
 */
public class CACIDMSPathImpl extends SQLObjectImpl implements CACIDMSPath {
	protected static final String RECORD_NAME_EDEFAULT = null;

	protected String recordName = RECORD_NAME_EDEFAULT;

	protected static final String ALIAS_EDEFAULT = null;

	protected String alias = ALIAS_EDEFAULT;

	protected CACIDMSPath nextPath;

	protected static final String SET_NAME_EDEFAULT = null;

	protected String setName = SET_NAME_EDEFAULT;

	protected static final int RECORD_LENGTH_EDEFAULT = 0;

	protected int recordLength = RECORD_LENGTH_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIDMSPathImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIDMS_PATH;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String newRecordName) {
		String oldRecordName = recordName;
		recordName = newRecordName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__RECORD_NAME, oldRecordName, recordName));
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String newAlias) {
		String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__ALIAS, oldAlias, alias));
	}

	public CACIDMSPath getNextPath() {
		return nextPath;
	}

	public NotificationChain basicSetNextPath(CACIDMSPath newNextPath, NotificationChain msgs) {
		CACIDMSPath oldNextPath = nextPath;
		nextPath = newNextPath;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__NEXT_PATH, oldNextPath, newNextPath);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNextPath(CACIDMSPath newNextPath) {
		if (newNextPath != nextPath) {
			NotificationChain msgs = null;
			if (nextPath != null)
				msgs = ((InternalEObject)nextPath).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIDMS_PATH__NEXT_PATH, null, msgs);
			if (newNextPath != null)
				msgs = ((InternalEObject)newNextPath).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIDMS_PATH__NEXT_PATH, null, msgs);
			msgs = basicSetNextPath(newNextPath, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__NEXT_PATH, newNextPath, newNextPath));
	}

	public String getSetName() {
		return setName;
	}

	public void setSetName(String newSetName) {
		String oldSetName = setName;
		setName = newSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__SET_NAME, oldSetName, setName));
	}

	public int getRecordLength() {
		return recordLength;
	}

	public void setRecordLength(int newRecordLength) {
		int oldRecordLength = recordLength;
		recordLength = newRecordLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_PATH__RECORD_LENGTH, oldRecordLength, recordLength));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_PATH__NEXT_PATH:
				return basicSetNextPath(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_PATH__RECORD_NAME:
				return getRecordName();
			case CACModelPackage.CACIDMS_PATH__ALIAS:
				return getAlias();
			case CACModelPackage.CACIDMS_PATH__NEXT_PATH:
				return getNextPath();
			case CACModelPackage.CACIDMS_PATH__SET_NAME:
				return getSetName();
			case CACModelPackage.CACIDMS_PATH__RECORD_LENGTH:
				return getRecordLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_PATH__RECORD_NAME:
				setRecordName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_PATH__ALIAS:
				setAlias((String)newValue);
				return;
			case CACModelPackage.CACIDMS_PATH__NEXT_PATH:
				setNextPath((CACIDMSPath)newValue);
				return;
			case CACModelPackage.CACIDMS_PATH__SET_NAME:
				setSetName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_PATH__RECORD_LENGTH:
				setRecordLength((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_PATH__RECORD_NAME:
				setRecordName(RECORD_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_PATH__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_PATH__NEXT_PATH:
				setNextPath((CACIDMSPath)null);
				return;
			case CACModelPackage.CACIDMS_PATH__SET_NAME:
				setSetName(SET_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_PATH__RECORD_LENGTH:
				setRecordLength(RECORD_LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_PATH__RECORD_NAME:
				return RECORD_NAME_EDEFAULT == null ? recordName != null : !RECORD_NAME_EDEFAULT.equals(recordName);
			case CACModelPackage.CACIDMS_PATH__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case CACModelPackage.CACIDMS_PATH__NEXT_PATH:
				return nextPath != null;
			case CACModelPackage.CACIDMS_PATH__SET_NAME:
				return SET_NAME_EDEFAULT == null ? setName != null : !SET_NAME_EDEFAULT.equals(setName);
			case CACModelPackage.CACIDMS_PATH__RECORD_LENGTH:
				return recordLength != RECORD_LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (recordName: ");
		result.append(recordName);
		result.append(", alias: ");
		result.append(alias);
		result.append(", setName: ");
		result.append(setName);
		result.append(", recordLength: ");
		result.append(recordLength);
		result.append(')');
		return result.toString();
	}

} //CACIDMSPathImpl
