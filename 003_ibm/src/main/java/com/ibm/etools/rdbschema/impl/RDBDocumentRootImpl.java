package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBDocumentRoot;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>RDBDocumentRoot</b></em>'.
 * @generated
 */
public class RDBDocumentRootImpl extends EObjectImpl implements RDBDocumentRoot {
	protected static final Boolean DIRTY_EDEFAULT = null;

	protected Boolean dirty = DIRTY_EDEFAULT;

	protected static final String RELATIVE_PATH_EDEFAULT = null;

	protected String relativePath = RELATIVE_PATH_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBDocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_DOCUMENT_ROOT;
	}

	public Boolean getDirty() {
		return dirty;
	}

	public void setDirty(Boolean newDirty) {
		Boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY, oldDirty, dirty));
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String newRelativePath) {
		String oldRelativePath = relativePath;
		relativePath = newRelativePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH, oldRelativePath, relativePath));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY:
				return getDirty();
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH:
				return getRelativePath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY:
				setDirty((Boolean)newValue);
				return;
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH:
				setRelativePath((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH:
				setRelativePath(RELATIVE_PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__DIRTY:
				return DIRTY_EDEFAULT == null ? dirty != null : !DIRTY_EDEFAULT.equals(dirty);
			case RDBSchemaPackage.RDB_DOCUMENT_ROOT__RELATIVE_PATH:
				return RELATIVE_PATH_EDEFAULT == null ? relativePath != null : !RELATIVE_PATH_EDEFAULT.equals(relativePath);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dirty: ");
		result.append(dirty);
		result.append(", relativePath: ");
		result.append(relativePath);
		result.append(')');
		return result.toString();
	}

} //RDBDocumentRootImpl
