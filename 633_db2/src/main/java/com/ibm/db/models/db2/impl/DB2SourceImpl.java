package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Source;
import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Source</b></em>'.
 * @generated
 */
public class DB2SourceImpl extends SourceImpl implements DB2Source {
	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String DB2_PACKAGE_NAME_EDEFAULT = null;

	protected String db2PackageName = DB2_PACKAGE_NAME_EDEFAULT;

	protected static final String PACKAGE_NAME_EDEFAULT = null;

	protected String packageName = PACKAGE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2SourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_SOURCE;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SOURCE__FILE_NAME, oldFileName, fileName));
	}

	public String getDb2PackageName() {
		return db2PackageName;
	}

	public void setDb2PackageName(String newDb2PackageName) {
		String oldDb2PackageName = db2PackageName;
		db2PackageName = newDb2PackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SOURCE__DB2_PACKAGE_NAME, oldDb2PackageName, db2PackageName));
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String newPackageName) {
		String oldPackageName = packageName;
		packageName = newPackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SOURCE__PACKAGE_NAME, oldPackageName, packageName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SOURCE__FILE_NAME:
				return getFileName();
			case DB2ModelPackage.DB2_SOURCE__DB2_PACKAGE_NAME:
				return getDb2PackageName();
			case DB2ModelPackage.DB2_SOURCE__PACKAGE_NAME:
				return getPackageName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SOURCE__FILE_NAME:
				setFileName((String)newValue);
				return;
			case DB2ModelPackage.DB2_SOURCE__DB2_PACKAGE_NAME:
				setDb2PackageName((String)newValue);
				return;
			case DB2ModelPackage.DB2_SOURCE__PACKAGE_NAME:
				setPackageName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SOURCE__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_SOURCE__DB2_PACKAGE_NAME:
				setDb2PackageName(DB2_PACKAGE_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_SOURCE__PACKAGE_NAME:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SOURCE__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case DB2ModelPackage.DB2_SOURCE__DB2_PACKAGE_NAME:
				return DB2_PACKAGE_NAME_EDEFAULT == null ? db2PackageName != null : !DB2_PACKAGE_NAME_EDEFAULT.equals(db2PackageName);
			case DB2ModelPackage.DB2_SOURCE__PACKAGE_NAME:
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", db2PackageName: ");
		result.append(db2PackageName);
		result.append(", packageName: ");
		result.append(packageName);
		result.append(')');
		return result.toString();
	}

} //DB2SourceImpl
