package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadMethodColumnDetailsImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUWLoadCursorMethodColumnDetails</b></em>'.
 * @generated
 */
public class LUWLoadCursorMethodColumnDetailsImpl extends LUWImportLoadMethodColumnDetailsImpl implements LUWLoadCursorMethodColumnDetails {
	protected static final LUWImportLoadMethodTypeEnum CURSOR_TYPE_EDEFAULT = LUWImportLoadMethodTypeEnum.DEFAULT;

	protected LUWImportLoadMethodTypeEnum cursorType = CURSOR_TYPE_EDEFAULT;

	protected EList<Integer> methodPColumnPositions;

	protected EList<String> methodNColumnNames;

	/**
	 * @generated
	 */
	public LUWLoadCursorMethodColumnDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWLoadCommandPackage.Literals.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS;
	}

	public LUWImportLoadMethodTypeEnum getCursorType() {
		return cursorType;
	}

	public void setCursorType(LUWImportLoadMethodTypeEnum newCursorType) {
		LUWImportLoadMethodTypeEnum oldCursorType = cursorType;
		cursorType = newCursorType == null ? CURSOR_TYPE_EDEFAULT : newCursorType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE, oldCursorType, cursorType));
	}

	public EList<Integer> getMethodPColumnPositions() {
		if (methodPColumnPositions == null) {
			methodPColumnPositions = new EDataTypeUniqueEList<Integer>(Integer.class, this, LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS);
		}
		return methodPColumnPositions;
	}

	public EList<String> getMethodNColumnNames() {
		if (methodNColumnNames == null) {
			methodNColumnNames = new EDataTypeUniqueEList<String>(String.class, this, LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES);
		}
		return methodNColumnNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE:
				return getCursorType();
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS:
				return getMethodPColumnPositions();
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES:
				return getMethodNColumnNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE:
				setCursorType((LUWImportLoadMethodTypeEnum)newValue);
				return;
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS:
				getMethodPColumnPositions().clear();
				getMethodPColumnPositions().addAll((Collection<? extends Integer>)newValue);
				return;
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES:
				getMethodNColumnNames().clear();
				getMethodNColumnNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE:
				setCursorType(CURSOR_TYPE_EDEFAULT);
				return;
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS:
				getMethodPColumnPositions().clear();
				return;
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES:
				getMethodNColumnNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE:
				return cursorType != CURSOR_TYPE_EDEFAULT;
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS:
				return methodPColumnPositions != null && !methodPColumnPositions.isEmpty();
			case LUWLoadCommandPackage.LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES:
				return methodNColumnNames != null && !methodNColumnNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cursorType: ");
		result.append(cursorType);
		result.append(", methodPColumnPositions: ");
		result.append(methodPColumnPositions);
		result.append(", methodNColumnNames: ");
		result.append(methodNColumnNames);
		result.append(')');
		return result.toString();
	}

} //LUWLoadCursorMethodColumnDetailsImpl
