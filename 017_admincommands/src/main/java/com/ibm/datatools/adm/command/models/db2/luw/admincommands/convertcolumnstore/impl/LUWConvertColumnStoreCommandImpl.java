package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandStatue;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertNotEnforcedOption;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWConvertColumnStoreCommand</b></em>'.
 * @generated
 */
public class LUWConvertColumnStoreCommandImpl extends LUWGenericCommandImpl implements LUWConvertColumnStoreCommand {
	protected static final LUWConvertType CONVERT_TYPE_EDEFAULT = LUWConvertType.RECOVERABLE;

	protected LUWConvertType convertType = CONVERT_TYPE_EDEFAULT;

	protected static final LUWConvertCommandStatue CONVERT_COMMAND_STATUE_EDEFAULT = LUWConvertCommandStatue.PRINCIPAL;

	protected LUWConvertCommandStatue convertCommandStatue = CONVERT_COMMAND_STATUE_EDEFAULT;

	protected static final LUWConvertNotEnforcedOption CONVERT_NOT_ENFORCED_OPTION_EDEFAULT = LUWConvertNotEnforcedOption.ENFORCED;

	protected LUWConvertNotEnforcedOption convertNotEnforcedOption = CONVERT_NOT_ENFORCED_OPTION_EDEFAULT;

	protected static final LUWConvertCommandType CONVERT_COMMAND_TYPE_EDEFAULT = LUWConvertCommandType.FOR_DS_ADMIN;

	protected LUWConvertCommandType convertCommandType = CONVERT_COMMAND_TYPE_EDEFAULT;

	protected static final String PRE_SQL_EDEFAULT = null;

	protected String preSql = PRE_SQL_EDEFAULT;

	protected static final String AFTER_SQL_EDEFAULT = null;

	protected String afterSql = AFTER_SQL_EDEFAULT;

	protected static final Object TABLE_INFO_LIST_EDEFAULT = null;

	protected Object tableInfoList = TABLE_INFO_LIST_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWConvertColumnStoreCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConvertColumnStoreCommandPackage.Literals.LUW_CONVERT_COLUMN_STORE_COMMAND;
	}

	public LUWConvertType getConvertType() {
		return convertType;
	}

	public void setConvertType(LUWConvertType newConvertType) {
		LUWConvertType oldConvertType = convertType;
		convertType = newConvertType == null ? CONVERT_TYPE_EDEFAULT : newConvertType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE, oldConvertType, convertType));
	}

	public LUWConvertCommandStatue getConvertCommandStatue() {
		return convertCommandStatue;
	}

	public void setConvertCommandStatue(LUWConvertCommandStatue newConvertCommandStatue) {
		LUWConvertCommandStatue oldConvertCommandStatue = convertCommandStatue;
		convertCommandStatue = newConvertCommandStatue == null ? CONVERT_COMMAND_STATUE_EDEFAULT : newConvertCommandStatue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE, oldConvertCommandStatue, convertCommandStatue));
	}

	public LUWConvertNotEnforcedOption getConvertNotEnforcedOption() {
		return convertNotEnforcedOption;
	}

	public void setConvertNotEnforcedOption(LUWConvertNotEnforcedOption newConvertNotEnforcedOption) {
		LUWConvertNotEnforcedOption oldConvertNotEnforcedOption = convertNotEnforcedOption;
		convertNotEnforcedOption = newConvertNotEnforcedOption == null ? CONVERT_NOT_ENFORCED_OPTION_EDEFAULT : newConvertNotEnforcedOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION, oldConvertNotEnforcedOption, convertNotEnforcedOption));
	}

	public LUWConvertCommandType getConvertCommandType() {
		return convertCommandType;
	}

	public void setConvertCommandType(LUWConvertCommandType newConvertCommandType) {
		LUWConvertCommandType oldConvertCommandType = convertCommandType;
		convertCommandType = newConvertCommandType == null ? CONVERT_COMMAND_TYPE_EDEFAULT : newConvertCommandType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE, oldConvertCommandType, convertCommandType));
	}

	public String getPreSql() {
		return preSql;
	}

	public void setPreSql(String newPreSql) {
		String oldPreSql = preSql;
		preSql = newPreSql;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL, oldPreSql, preSql));
	}

	public String getAfterSql() {
		return afterSql;
	}

	public void setAfterSql(String newAfterSql) {
		String oldAfterSql = afterSql;
		afterSql = newAfterSql;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL, oldAfterSql, afterSql));
	}

	public Object getTableInfoList() {
		return tableInfoList;
	}

	public void setTableInfoList(Object newTableInfoList) {
		Object oldTableInfoList = tableInfoList;
		tableInfoList = newTableInfoList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST, oldTableInfoList, tableInfoList));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE:
				return getConvertType();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE:
				return getConvertCommandStatue();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION:
				return getConvertNotEnforcedOption();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE:
				return getConvertCommandType();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL:
				return getPreSql();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL:
				return getAfterSql();
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST:
				return getTableInfoList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE:
				setConvertType((LUWConvertType)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE:
				setConvertCommandStatue((LUWConvertCommandStatue)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION:
				setConvertNotEnforcedOption((LUWConvertNotEnforcedOption)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE:
				setConvertCommandType((LUWConvertCommandType)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL:
				setPreSql((String)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL:
				setAfterSql((String)newValue);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST:
				setTableInfoList((Object)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE:
				setConvertType(CONVERT_TYPE_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE:
				setConvertCommandStatue(CONVERT_COMMAND_STATUE_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION:
				setConvertNotEnforcedOption(CONVERT_NOT_ENFORCED_OPTION_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE:
				setConvertCommandType(CONVERT_COMMAND_TYPE_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL:
				setPreSql(PRE_SQL_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL:
				setAfterSql(AFTER_SQL_EDEFAULT);
				return;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST:
				setTableInfoList(TABLE_INFO_LIST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_TYPE:
				return convertType != CONVERT_TYPE_EDEFAULT;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_STATUE:
				return convertCommandStatue != CONVERT_COMMAND_STATUE_EDEFAULT;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_NOT_ENFORCED_OPTION:
				return convertNotEnforcedOption != CONVERT_NOT_ENFORCED_OPTION_EDEFAULT;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__CONVERT_COMMAND_TYPE:
				return convertCommandType != CONVERT_COMMAND_TYPE_EDEFAULT;
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__PRE_SQL:
				return PRE_SQL_EDEFAULT == null ? preSql != null : !PRE_SQL_EDEFAULT.equals(preSql);
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__AFTER_SQL:
				return AFTER_SQL_EDEFAULT == null ? afterSql != null : !AFTER_SQL_EDEFAULT.equals(afterSql);
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND__TABLE_INFO_LIST:
				return TABLE_INFO_LIST_EDEFAULT == null ? tableInfoList != null : !TABLE_INFO_LIST_EDEFAULT.equals(tableInfoList);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (convertType: ");
		result.append(convertType);
		result.append(", convertCommandStatue: ");
		result.append(convertCommandStatue);
		result.append(", convertNotEnforcedOption: ");
		result.append(convertNotEnforcedOption);
		result.append(", convertCommandType: ");
		result.append(convertCommandType);
		result.append(", preSql: ");
		result.append(preSql);
		result.append(", afterSql: ");
		result.append(afterSql);
		result.append(", tableInfoList: ");
		result.append(tableInfoList);
		result.append(')');
		return result.toString();
	}

} //LUWConvertColumnStoreCommandImpl
