package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLValuesRow</b></em>'.
 * @model
 * @generated
 */
public interface SQLValuesRow extends EObject {
	/**
	 * Returns the value of the '<em><b>InsertStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLInsertStatement#getInsertRows() <em>InsertRows</em>}'.
	 * @generated
	 */
	SQLInsertStatement getInsertStatement();

	/**
	 * Sets the value of the '{@link #getInsertStatement() <em>InsertStatement</em>}' reference.
	 * @generated
	 */
	void setInsertStatement(SQLInsertStatement value);

	/**
	 * Returns the value of the '<em><b>Expressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getValueRow() <em>ValueRow</em>}'.
	 * @generated
	 */
	EList getExpressions();

	/**
	 * Returns the value of the '<em><b>QueryValues</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryValues#getValueRows() <em>ValueRows</em>}'.
	 * @generated
	 */
	SQLQueryValues getQueryValues();

	/**
	 * Sets the value of the '{@link #getQueryValues() <em>QueryValues</em>}' reference.
	 * @generated
	 */
	void setQueryValues(SQLQueryValues value);

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL();

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL(SQLGenParms parms);
} // SQLValuesRow
