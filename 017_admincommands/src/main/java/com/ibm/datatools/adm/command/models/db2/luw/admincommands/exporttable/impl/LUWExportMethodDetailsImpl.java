package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUWExportMethodDetails</b></em>'.
 * @generated
 */
public class LUWExportMethodDetailsImpl extends EObjectImpl implements LUWExportMethodDetails {
	protected static final LUWImportLoadMethodTypeEnum DEL_TYPE_EDEFAULT = LUWImportLoadMethodTypeEnum.DEFAULT;

	protected LUWImportLoadMethodTypeEnum delType = DEL_TYPE_EDEFAULT;

	protected static final LUWImportLoadMethodTypeEnum IXF_TYPE_EDEFAULT = LUWImportLoadMethodTypeEnum.DEFAULT;

	protected LUWImportLoadMethodTypeEnum ixfType = IXF_TYPE_EDEFAULT;

	protected EList<String> methodNColumnNames;

	/**
	 * @generated
	 */
	public LUWExportMethodDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWExportCommandPackage.Literals.LUW_EXPORT_METHOD_DETAILS;
	}

	public LUWImportLoadMethodTypeEnum getDelType() {
		return delType;
	}

	public void setDelType(LUWImportLoadMethodTypeEnum newDelType) {
		LUWImportLoadMethodTypeEnum oldDelType = delType;
		delType = newDelType == null ? DEL_TYPE_EDEFAULT : newDelType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__DEL_TYPE, oldDelType, delType));
	}

	public LUWImportLoadMethodTypeEnum getIxfType() {
		return ixfType;
	}

	public void setIxfType(LUWImportLoadMethodTypeEnum newIxfType) {
		LUWImportLoadMethodTypeEnum oldIxfType = ixfType;
		ixfType = newIxfType == null ? IXF_TYPE_EDEFAULT : newIxfType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__IXF_TYPE, oldIxfType, ixfType));
	}

	public EList<String> getMethodNColumnNames() {
		if (methodNColumnNames == null) {
			methodNColumnNames = new EDataTypeUniqueEList<String>(String.class, this, LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES);
		}
		return methodNColumnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__DEL_TYPE:
				return getDelType();
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__IXF_TYPE:
				return getIxfType();
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES:
				return getMethodNColumnNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__DEL_TYPE:
				setDelType((LUWImportLoadMethodTypeEnum)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__IXF_TYPE:
				setIxfType((LUWImportLoadMethodTypeEnum)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES:
				getMethodNColumnNames().clear();
				getMethodNColumnNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__DEL_TYPE:
				setDelType(DEL_TYPE_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__IXF_TYPE:
				setIxfType(IXF_TYPE_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES:
				getMethodNColumnNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__DEL_TYPE:
				return delType != DEL_TYPE_EDEFAULT;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__IXF_TYPE:
				return ixfType != IXF_TYPE_EDEFAULT;
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES:
				return methodNColumnNames != null && !methodNColumnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (delType: ");
		result.append(delType);
		result.append(", ixfType: ");
		result.append(ixfType);
		result.append(", methodNColumnNames: ");
		result.append(methodNColumnNames);
		result.append(')');
		return result.toString();
	}

} //LUWExportMethodDetailsImpl
