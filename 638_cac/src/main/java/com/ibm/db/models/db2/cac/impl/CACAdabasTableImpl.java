package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACAdabasTable</b></em>'.
 * @generated
 */
public class CACAdabasTableImpl extends CACTableImpl implements CACAdabasTable {
	protected static final int ADABAS_FILE_EDEFAULT = 0;

	protected int adabasFile = ADABAS_FILE_EDEFAULT;

	protected static final String VIEW_NAME_EDEFAULT = null;

	protected String viewName = VIEW_NAME_EDEFAULT;

	protected static final String READ_PASSWORD_EDEFAULT = null;

	protected String readPassword = READ_PASSWORD_EDEFAULT;

	protected static final String MODIFY_PASSWORD_EDEFAULT = null;

	protected String modifyPassword = MODIFY_PASSWORD_EDEFAULT;

	protected static final int ADABAS_DBID_EDEFAULT = 0;

	protected int adabasDBID = ADABAS_DBID_EDEFAULT;

	protected static final boolean READ_ENCRYPTED_EDEFAULT = false;

	protected boolean readEncrypted = READ_ENCRYPTED_EDEFAULT;

	protected static final boolean MODIFY_ENCRYPTED_EDEFAULT = false;

	protected boolean modifyEncrypted = MODIFY_ENCRYPTED_EDEFAULT;

	/**
	 * @generated
	 */
	public CACAdabasTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_ADABAS_TABLE;
	}

	public int getAdabasFile() {
		return adabasFile;
	}

	public void setAdabasFile(int newAdabasFile) {
		int oldAdabasFile = adabasFile;
		adabasFile = newAdabasFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__ADABAS_FILE, oldAdabasFile, adabasFile));
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String newViewName) {
		String oldViewName = viewName;
		viewName = newViewName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__VIEW_NAME, oldViewName, viewName));
	}

	public String getReadPassword() {
		return readPassword;
	}

	public void setReadPassword(String newReadPassword) {
		String oldReadPassword = readPassword;
		readPassword = newReadPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__READ_PASSWORD, oldReadPassword, readPassword));
	}

	public String getModifyPassword() {
		return modifyPassword;
	}

	public void setModifyPassword(String newModifyPassword) {
		String oldModifyPassword = modifyPassword;
		modifyPassword = newModifyPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__MODIFY_PASSWORD, oldModifyPassword, modifyPassword));
	}

	public int getAdabasDBID() {
		return adabasDBID;
	}

	public void setAdabasDBID(int newAdabasDBID) {
		int oldAdabasDBID = adabasDBID;
		adabasDBID = newAdabasDBID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__ADABAS_DBID, oldAdabasDBID, adabasDBID));
	}

	public boolean isReadEncrypted() {
		return readEncrypted;
	}

	public void setReadEncrypted(boolean newReadEncrypted) {
		boolean oldReadEncrypted = readEncrypted;
		readEncrypted = newReadEncrypted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__READ_ENCRYPTED, oldReadEncrypted, readEncrypted));
	}

	public boolean isModifyEncrypted() {
		return modifyEncrypted;
	}

	public void setModifyEncrypted(boolean newModifyEncrypted) {
		boolean oldModifyEncrypted = modifyEncrypted;
		modifyEncrypted = newModifyEncrypted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_TABLE__MODIFY_ENCRYPTED, oldModifyEncrypted, modifyEncrypted));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_FILE:
				return getAdabasFile();
			case CACModelPackage.CAC_ADABAS_TABLE__VIEW_NAME:
				return getViewName();
			case CACModelPackage.CAC_ADABAS_TABLE__READ_PASSWORD:
				return getReadPassword();
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_PASSWORD:
				return getModifyPassword();
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_DBID:
				return getAdabasDBID();
			case CACModelPackage.CAC_ADABAS_TABLE__READ_ENCRYPTED:
				return isReadEncrypted();
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_ENCRYPTED:
				return isModifyEncrypted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_FILE:
				setAdabasFile((Integer)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__VIEW_NAME:
				setViewName((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__READ_PASSWORD:
				setReadPassword((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_PASSWORD:
				setModifyPassword((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_DBID:
				setAdabasDBID((Integer)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__READ_ENCRYPTED:
				setReadEncrypted((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_ENCRYPTED:
				setModifyEncrypted((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_FILE:
				setAdabasFile(ADABAS_FILE_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__VIEW_NAME:
				setViewName(VIEW_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__READ_PASSWORD:
				setReadPassword(READ_PASSWORD_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_PASSWORD:
				setModifyPassword(MODIFY_PASSWORD_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_DBID:
				setAdabasDBID(ADABAS_DBID_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__READ_ENCRYPTED:
				setReadEncrypted(READ_ENCRYPTED_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_ENCRYPTED:
				setModifyEncrypted(MODIFY_ENCRYPTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_FILE:
				return adabasFile != ADABAS_FILE_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_TABLE__VIEW_NAME:
				return VIEW_NAME_EDEFAULT == null ? viewName != null : !VIEW_NAME_EDEFAULT.equals(viewName);
			case CACModelPackage.CAC_ADABAS_TABLE__READ_PASSWORD:
				return READ_PASSWORD_EDEFAULT == null ? readPassword != null : !READ_PASSWORD_EDEFAULT.equals(readPassword);
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_PASSWORD:
				return MODIFY_PASSWORD_EDEFAULT == null ? modifyPassword != null : !MODIFY_PASSWORD_EDEFAULT.equals(modifyPassword);
			case CACModelPackage.CAC_ADABAS_TABLE__ADABAS_DBID:
				return adabasDBID != ADABAS_DBID_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_TABLE__READ_ENCRYPTED:
				return readEncrypted != READ_ENCRYPTED_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_TABLE__MODIFY_ENCRYPTED:
				return modifyEncrypted != MODIFY_ENCRYPTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (adabasFile: ");
		result.append(adabasFile);
		result.append(", viewName: ");
		result.append(viewName);
		result.append(", readPassword: ");
		result.append(readPassword);
		result.append(", modifyPassword: ");
		result.append(modifyPassword);
		result.append(", adabasDBID: ");
		result.append(adabasDBID);
		result.append(", readEncrypted: ");
		result.append(readEncrypted);
		result.append(", modifyEncrypted: ");
		result.append(modifyEncrypted);
		result.append(')');
		return result.toString();
	}

} //CACAdabasTableImpl
