package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWHighPerformanceUnloadColumnSelection</b></em>'.
 * @generated
 */
public class LUWHighPerformanceUnloadColumnSelectionImpl extends EObjectImpl implements LUWHighPerformanceUnloadColumnSelection {
	protected static final String COLUMN_NAME_EDEFAULT = null;

	protected String columnName = COLUMN_NAME_EDEFAULT;

	protected static final boolean SELECTED_EDEFAULT = true;

	protected boolean selected = SELECTED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHighPerformanceUnloadColumnSelectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWHighPerformanceUnloadCommandPackage.Literals.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String newColumnName) {
		String oldColumnName = columnName;
		columnName = newColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME, oldColumnName, columnName));
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED, oldSelected, selected));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME:
				return getColumnName();
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED:
				return isSelected();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME:
				setColumnName((String)newValue);
				return;
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED:
				setSelected((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME:
				setColumnName(COLUMN_NAME_EDEFAULT);
				return;
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED:
				setSelected(SELECTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__COLUMN_NAME:
				return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION__SELECTED:
				return selected != SELECTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnName: ");
		result.append(columnName);
		result.append(", selected: ");
		result.append(selected);
		result.append(')');
		return result.toString();
	}

} //LUWHighPerformanceUnloadColumnSelectionImpl
