package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLSearchCondition</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLSearchCondition extends EObject {
	/**
	 * Returns the value of the '<em><b>Paren</b></em>' attribute.
	 * @generated
	 */
	boolean isParen();

	/**
	 * Sets the value of the '{@link #isParen() <em>Paren</em>}' attribute.
	 * @generated
	 */
	void setParen(boolean value);

	/**
	 * Returns the value of the '<em><b>NotParen</b></em>' attribute.
	 * @generated
	 */
	boolean isNotParen();

	/**
	 * Sets the value of the '{@link #isNotParen() <em>NotParen</em>}' attribute.
	 * @generated
	 */
	void setNotParen(boolean value);

	/**
	 * Returns the value of the '<em><b>UpdateStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLUpdateStatement#getWhereClause() <em>WhereClause</em>}'.
	 * @generated
	 */
	SQLUpdateStatement getUpdateStatement();

	/**
	 * Sets the value of the '{@link #getUpdateStatement() <em>UpdateStatement</em>}' reference.
	 * @generated
	 */
	void setUpdateStatement(SQLUpdateStatement value);

	/**
	 * Returns the value of the '<em><b>DeleteStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLDeleteStatement#getWhereClause() <em>WhereClause</em>}'.
	 * @generated
	 */
	SQLDeleteStatement getDeleteStatement();

	/**
	 * Sets the value of the '{@link #getDeleteStatement() <em>DeleteStatement</em>}' reference.
	 * @generated
	 */
	void setDeleteStatement(SQLDeleteStatement value);

	/**
	 * Returns the value of the '<em><b>JoinTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTableJoined#getJoinCondition() <em>JoinCondition</em>}'.
	 * @generated
	 */
	SQLTableJoined getJoinTable();

	/**
	 * Sets the value of the '{@link #getJoinTable() <em>JoinTable</em>}' reference.
	 * @generated
	 */
	void setJoinTable(SQLTableJoined value);

	/**
	 * Returns the value of the '<em><b>CombinedLeft</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchConditionCombined#getLeftCondition() <em>LeftCondition</em>}'.
	 * @generated
	 */
	SQLSearchConditionCombined getCombinedLeft();

	/**
	 * Sets the value of the '{@link #getCombinedLeft() <em>CombinedLeft</em>}' reference.
	 * @generated
	 */
	void setCombinedLeft(SQLSearchConditionCombined value);

	/**
	 * Returns the value of the '<em><b>CombinedRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchConditionCombined#getRightCondition() <em>RightCondition</em>}'.
	 * @generated
	 */
	SQLSearchConditionCombined getCombinedRight();

	/**
	 * Sets the value of the '{@link #getCombinedRight() <em>CombinedRight</em>}' reference.
	 * @generated
	 */
	void setCombinedRight(SQLSearchConditionCombined value);

	/**
	 * Returns the value of the '<em><b>QuerySelectHaving</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuerySelect#getHavingClause() <em>HavingClause</em>}'.
	 * @generated
	 */
	SQLQuerySelect getQuerySelectHaving();

	/**
	 * Sets the value of the '{@link #getQuerySelectHaving() <em>QuerySelectHaving</em>}' reference.
	 * @generated
	 */
	void setQuerySelectHaving(SQLQuerySelect value);

	/**
	 * Returns the value of the '<em><b>QuerySelectWhere</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuerySelect#getWhereClause() <em>WhereClause</em>}'.
	 * @generated
	 */
	SQLQuerySelect getQuerySelectWhere();

	/**
	 * Sets the value of the '{@link #getQuerySelectWhere() <em>QuerySelectWhere</em>}' reference.
	 * @generated
	 */
	void setQuerySelectWhere(SQLQuerySelect value);

	/**
	 * Returns the value of the '<em><b>SearchContent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseSearchContent#getCondition() <em>Condition</em>}'.
	 * @generated
	 */
	SQLValueExpressionCaseSearchContent getSearchContent();

	/**
	 * Sets the value of the '{@link #getSearchContent() <em>SearchContent</em>}' reference.
	 * @generated
	 */
	void setSearchContent(SQLValueExpressionCaseSearchContent value);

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
} // SQLSearchCondition
