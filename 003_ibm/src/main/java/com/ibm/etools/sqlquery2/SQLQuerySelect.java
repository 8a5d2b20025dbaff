package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLQuerySelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLQuerySelect extends SQLQuery {
	/**
	 * Returns the value of the '<em><b>Distinct</b></em>' attribute.
	 * @generated
	 */
	boolean isDistinct();

	/**
	 * Sets the value of the '{@link #isDistinct() <em>Distinct</em>}' attribute.
	 * @generated
	 */
	void setDistinct(boolean value);

	/**
	 * Returns the value of the '<em><b>HavingClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getQuerySelectHaving() <em>QuerySelectHaving</em>}'.
	 * @generated
	 */
	SQLSearchCondition getHavingClause();

	/**
	 * Sets the value of the '{@link #getHavingClause() <em>HavingClause</em>}' reference.
	 * @generated
	 */
	void setHavingClause(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>WhereClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getQuerySelectWhere() <em>QuerySelectWhere</em>}'.
	 * @generated
	 */
	SQLSearchCondition getWhereClause();

	/**
	 * Sets the value of the '{@link #getWhereClause() <em>WhereClause</em>}' reference.
	 * @generated
	 */
	void setWhereClause(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>GroupByClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLGroupBySpecification#getQuerySelect() <em>QuerySelect</em>}'.
	 * @generated
	 */
	EList getGroupByClause();

	/**
	 * Returns the value of the '<em><b>SelectClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLResult#getQuerySelect() <em>QuerySelect</em>}'.
	 * @generated
	 */
	EList getSelectClause();

	/**
	 * Returns the value of the '<em><b>FromClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLTableReference#getQuerySelect() <em>QuerySelect</em>}'.
	 * @generated
	 */
	EList getFromClause();

	/**
	 * Returns the value of the '<em><b>IntoClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLHostVariable#getQuerySelect() <em>QuerySelect</em>}'.
	 * @generated
	 */
	EList getIntoClause();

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
} // SQLQuerySelect
