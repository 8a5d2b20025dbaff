package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLStatement</b></em>'.
 * @generated
 */
public class SQLStatementImpl extends EObjectImpl implements SQLStatement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SQL_TEXT_EDEFAULT = null;

	protected String SQLText = SQL_TEXT_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQueryPackage.Literals.SQL_STATEMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQueryPackage.SQL_STATEMENT__NAME, oldName, name));
	}

	public String getSQLText() {
		return SQLText;
	}

	public void setSQLText(String newSQLText) {
		String oldSQLText = SQLText;
		SQLText = newSQLText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQueryPackage.SQL_STATEMENT__SQL_TEXT, oldSQLText, SQLText));
	}

	/**
	 * @generated NOT
	 */
	public String generateStatementString() {
		// The statement's SQL text.
		return getSQLText();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQueryPackage.SQL_STATEMENT__NAME:
				return getName();
			case SQLQueryPackage.SQL_STATEMENT__SQL_TEXT:
				return getSQLText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQueryPackage.SQL_STATEMENT__NAME:
				setName((String)newValue);
				return;
			case SQLQueryPackage.SQL_STATEMENT__SQL_TEXT:
				setSQLText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQueryPackage.SQL_STATEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SQLQueryPackage.SQL_STATEMENT__SQL_TEXT:
				setSQLText(SQL_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQueryPackage.SQL_STATEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SQLQueryPackage.SQL_STATEMENT__SQL_TEXT:
				return SQL_TEXT_EDEFAULT == null ? SQLText != null : !SQL_TEXT_EDEFAULT.equals(SQLText);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", SQLText: ");
		result.append(SQLText);
		result.append(')');
		return result.toString();
	}

} //SQLStatementImpl
