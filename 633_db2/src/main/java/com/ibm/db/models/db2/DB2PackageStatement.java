package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2PackageStatement</b></em>'.
 * @model
 * @generated
 */
public interface DB2PackageStatement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>SqlStatement</b></em>' attribute.
	 * @generated
	 */
	String getSqlStatement();

	/**
	 * Sets the value of the '{@link #getSqlStatement() <em>SqlStatement</em>}' attribute.
	 * @generated
	 */
	void setSqlStatement(String value);

	/**
	 * Returns the value of the '<em><b>StatementNumber</b></em>' attribute.
	 * @generated
	 */
	int getStatementNumber();

	/**
	 * Sets the value of the '{@link #getStatementNumber() <em>StatementNumber</em>}' attribute.
	 * @generated
	 */
	void setStatementNumber(int value);

	/**
	 * Returns the value of the '<em><b>SectionNumber</b></em>' attribute.
	 * @generated
	 */
	int getSectionNumber();

	/**
	 * Sets the value of the '{@link #getSectionNumber() <em>SectionNumber</em>}' attribute.
	 * @generated
	 */
	void setSectionNumber(int value);
} // DB2PackageStatement
