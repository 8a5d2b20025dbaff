package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2PackageStatement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2PackageStatement</b></em>'.
 * @generated
 */
public class DB2PackageStatementImpl extends SQLObjectImpl implements DB2PackageStatement {
	protected static final String SQL_STATEMENT_EDEFAULT = null;

	protected String sqlStatement = SQL_STATEMENT_EDEFAULT;

	protected static final int STATEMENT_NUMBER_EDEFAULT = 0;

	protected int statementNumber = STATEMENT_NUMBER_EDEFAULT;

	protected static final int SECTION_NUMBER_EDEFAULT = 0;

	protected int sectionNumber = SECTION_NUMBER_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2PackageStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_PACKAGE_STATEMENT;
	}

	public String getSqlStatement() {
		return sqlStatement;
	}

	public void setSqlStatement(String newSqlStatement) {
		String oldSqlStatement = sqlStatement;
		sqlStatement = newSqlStatement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE_STATEMENT__SQL_STATEMENT, oldSqlStatement, sqlStatement));
	}

	public int getStatementNumber() {
		return statementNumber;
	}

	public void setStatementNumber(int newStatementNumber) {
		int oldStatementNumber = statementNumber;
		statementNumber = newStatementNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER, oldStatementNumber, statementNumber));
	}

	public int getSectionNumber() {
		return sectionNumber;
	}

	public void setSectionNumber(int newSectionNumber) {
		int oldSectionNumber = sectionNumber;
		sectionNumber = newSectionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PACKAGE_STATEMENT__SECTION_NUMBER, oldSectionNumber, sectionNumber));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SQL_STATEMENT:
				return getSqlStatement();
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER:
				return getStatementNumber();
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SECTION_NUMBER:
				return getSectionNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SQL_STATEMENT:
				setSqlStatement((String)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER:
				setStatementNumber((Integer)newValue);
				return;
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SECTION_NUMBER:
				setSectionNumber((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SQL_STATEMENT:
				setSqlStatement(SQL_STATEMENT_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER:
				setStatementNumber(STATEMENT_NUMBER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SECTION_NUMBER:
				setSectionNumber(SECTION_NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SQL_STATEMENT:
				return SQL_STATEMENT_EDEFAULT == null ? sqlStatement != null : !SQL_STATEMENT_EDEFAULT.equals(sqlStatement);
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__STATEMENT_NUMBER:
				return statementNumber != STATEMENT_NUMBER_EDEFAULT;
			case DB2ModelPackage.DB2_PACKAGE_STATEMENT__SECTION_NUMBER:
				return sectionNumber != SECTION_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sqlStatement: ");
		result.append(sqlStatement);
		result.append(", statementNumber: ");
		result.append(statementNumber);
		result.append(", sectionNumber: ");
		result.append(sectionNumber);
		result.append(')');
		return result.toString();
	}

} //DB2PackageStatementImpl
