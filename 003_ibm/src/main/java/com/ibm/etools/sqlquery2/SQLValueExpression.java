package com.ibm.etools.sqlquery2;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.sqlmodel.SQLGenParms;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SQL Value Expression</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getUnaryOperator <em>Unary Operator</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#isParen <em>Paren</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getAssignment <em>Assignment</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCallStatement <em>Call Statement</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getValueRow <em>Value Row</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getOrderBy <em>Order By</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getResultColumn <em>Result Column</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBasicRight <em>Basic Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBasicLeft <em>Basic Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikePattern <em>Like Pattern</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikeMatching <em>Like Matching</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getPredicateNull <em>Predicate Null</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInListRight <em>In List Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInListLeft <em>In List Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInRowLeft <em>In Row Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInValueLeft <em>In Value Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getQuantifiedRowLeft <em>Quantified Row Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getQuantifiedValueLeft <em>Quantified Value Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenLeft <em>Between Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenRight1 <em>Between Right1</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenRight2 <em>Between Right2</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCast <em>Cast</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getFunction <em>Function</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCombinedLeft <em>Combined Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCombinedRight <em>Combined Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getGrouping <em>Grouping</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCaseElse <em>Case Else</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getSimple <em>Simple</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getWhenSimpleContent <em>When Simple Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getResultSimpleContent <em>Result Simple Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getSearchContent <em>Search Content</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikeEscape <em>Like Escape</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLabeledDuration <em>Labeled Duration</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression()
 * @model abstract="true"
 * @generated
 */
public interface SQLValueExpression extends EObject{
	/**
	 * Returns the value of the '<em><b>RDB Member Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>RDB Member Type</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>RDB Member Type</em>' reference.
	 * @see #setRDBMemberType(RDBMemberType)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_RDBMemberType()
	 * @model
	 * @generated
	 */
	RDBMemberType getRDBMemberType();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getRDBMemberType <em>RDB Member Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>RDB Member Type</em>' reference.
	 * @see #getRDBMemberType()
	 * @generated
	 */
	void setRDBMemberType(RDBMemberType value);

	/**
	 * Renders this Value Expression as an SQL String.
	 * If the parameter genParms is non-null, it will be used to define the string generation options.
	 * If the parameter genParms is null, a default options object is used.
	 * @param genParms, the genParms for the generation of the SQL String. 
	 *                  If null, a default options object is used.
	 * @return the SQL String representation of the Value Expression.
	 * @model dataType="com.ibm.etools.sqlquery2.SQLString" transient="true"
	 * @generated
	 */
	String getSQL(SQLGenParms genParms);

	/**
	 * Returns the value of the '<em><b>Unary Operator</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * The literals are from the enumeration {@link com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Unary Operator</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unary Operator</em>' attribute.
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator
	 * @see #setUnaryOperator(SQLValueExpressionUnaryOperator)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_UnaryOperator()
	 * @model default=""
	 * @generated
	 */
	SQLValueExpressionUnaryOperator getUnaryOperator();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getUnaryOperator <em>Unary Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Unary Operator</em>' attribute.
	 * @see com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator
	 * @see #getUnaryOperator()
	 * @generated
	 */
	void setUnaryOperator(SQLValueExpressionUnaryOperator value);

	/**
	 * Returns the value of the '<em><b>Paren</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Paren</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Paren</em>' attribute.
	 * @see #setParen(boolean)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Paren()
	 * @model default="false" dataType="org.eclipse.emf.ecore.xml.type.Boolean"
	 * @generated
	 */
	boolean isParen();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#isParen <em>Paren</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Paren</em>' attribute.
	 * @see #isParen()
	 * @generated
	 */
	void setParen(boolean value);

	/**
	 * Returns the value of the '<em><b>Assignment</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Assignment</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Assignment</em>' reference.
	 * @see #setAssignment(SQLAssignmentExpression)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Assignment()
	 * @model transient="true"
	 * @generated
	 */
	SQLAssignmentExpression getAssignment();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getAssignment <em>Assignment</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Assignment</em>' reference.
	 * @see #getAssignment()
	 * @generated
	 */
	void setAssignment(SQLAssignmentExpression value);

	/**
	 * Returns the value of the '<em><b>Call Statement</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Call Statement</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Call Statement</em>' reference.
	 * @see #setCallStatement(SQLCallStatement)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_CallStatement()
	 * @model transient="true"
	 * @generated
	 */
	SQLCallStatement getCallStatement();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCallStatement <em>Call Statement</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Call Statement</em>' reference.
	 * @see #getCallStatement()
	 * @generated
	 */
	void setCallStatement(SQLCallStatement value);

	/**
	 * Returns the value of the '<em><b>Value Row</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value Row</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value Row</em>' reference.
	 * @see #setValueRow(SQLValuesRow)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_ValueRow()
	 * @model transient="true"
	 * @generated
	 */
	SQLValuesRow getValueRow();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getValueRow <em>Value Row</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value Row</em>' reference.
	 * @see #getValueRow()
	 * @generated
	 */
	void setValueRow(SQLValuesRow value);

	/**
	 * Returns the value of the '<em><b>Order By</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Order By</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Order By</em>' reference.
	 * @see #setOrderBy(SQLOrderByExpression)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_OrderBy()
	 * @model transient="true"
	 * @generated
	 */
	SQLOrderByExpression getOrderBy();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getOrderBy <em>Order By</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Order By</em>' reference.
	 * @see #getOrderBy()
	 * @generated
	 */
	void setOrderBy(SQLOrderByExpression value);

	/**
	 * Returns the value of the '<em><b>Result Column</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Result Column</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Result Column</em>' reference.
	 * @see #setResultColumn(SQLResultColumn)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_ResultColumn()
	 * @model transient="true"
	 * @generated
	 */
	SQLResultColumn getResultColumn();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getResultColumn <em>Result Column</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Result Column</em>' reference.
	 * @see #getResultColumn()
	 * @generated
	 */
	void setResultColumn(SQLResultColumn value);

	/**
	 * Returns the value of the '<em><b>Basic Right</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Basic Right</em>' reference.
	 * @see #setBasicRight(SQLPredicateBasic)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_BasicRight()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateBasic getBasicRight();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBasicRight <em>Basic Right</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Basic Right</em>' reference.
	 * @see #getBasicRight()
	 * @generated
	 */
	void setBasicRight(SQLPredicateBasic value);

	/**
	 * Returns the value of the '<em><b>Basic Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Basic Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Basic Left</em>' reference.
	 * @see #setBasicLeft(SQLPredicateBasic)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_BasicLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateBasic getBasicLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBasicLeft <em>Basic Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Basic Left</em>' reference.
	 * @see #getBasicLeft()
	 * @generated
	 */
	void setBasicLeft(SQLPredicateBasic value);

	/**
	 * Returns the value of the '<em><b>Like Pattern</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Like Pattern</em>' reference.
	 * @see #setLikePattern(SQLPredicateLike)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_LikePattern()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateLike getLikePattern();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikePattern <em>Like Pattern</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Like Pattern</em>' reference.
	 * @see #getLikePattern()
	 * @generated
	 */
	void setLikePattern(SQLPredicateLike value);

	/**
	 * Returns the value of the '<em><b>Like Matching</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Like Matching</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Like Matching</em>' reference.
	 * @see #setLikeMatching(SQLPredicateLike)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_LikeMatching()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateLike getLikeMatching();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikeMatching <em>Like Matching</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Like Matching</em>' reference.
	 * @see #getLikeMatching()
	 * @generated
	 */
	void setLikeMatching(SQLPredicateLike value);

	/**
	 * Returns the value of the '<em><b>Predicate Null</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Predicate Null</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Predicate Null</em>' reference.
	 * @see #setPredicateNull(SQLPredicateNull)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_PredicateNull()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateNull getPredicateNull();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getPredicateNull <em>Predicate Null</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Predicate Null</em>' reference.
	 * @see #getPredicateNull()
	 * @generated
	 */
	void setPredicateNull(SQLPredicateNull value);

	/**
	 * Returns the value of the '<em><b>In List Right</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>In List Right</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In List Right</em>' reference.
	 * @see #setInListRight(SQLPredicateInValueList)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_InListRight()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateInValueList getInListRight();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInListRight <em>In List Right</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In List Right</em>' reference.
	 * @see #getInListRight()
	 * @generated
	 */
	void setInListRight(SQLPredicateInValueList value);

	/**
	 * Returns the value of the '<em><b>In List Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>In List Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In List Left</em>' reference.
	 * @see #setInListLeft(SQLPredicateInValueList)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_InListLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateInValueList getInListLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInListLeft <em>In List Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In List Left</em>' reference.
	 * @see #getInListLeft()
	 * @generated
	 */
	void setInListLeft(SQLPredicateInValueList value);

	/**
	 * Returns the value of the '<em><b>In Row Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>In Row Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In Row Left</em>' reference.
	 * @see #setInRowLeft(SQLPredicateInValueRowSelect)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_InRowLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateInValueRowSelect getInRowLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInRowLeft <em>In Row Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In Row Left</em>' reference.
	 * @see #getInRowLeft()
	 * @generated
	 */
	void setInRowLeft(SQLPredicateInValueRowSelect value);

	/**
	 * Returns the value of the '<em><b>In Value Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>In Value Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>In Value Left</em>' reference.
	 * @see #setInValueLeft(SQLPredicateInValueSelect)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_InValueLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateInValueSelect getInValueLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getInValueLeft <em>In Value Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>In Value Left</em>' reference.
	 * @see #getInValueLeft()
	 * @generated
	 */
	void setInValueLeft(SQLPredicateInValueSelect value);

	/**
	 * Returns the value of the '<em><b>Quantified Row Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Quantified Row Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Quantified Row Left</em>' reference.
	 * @see #setQuantifiedRowLeft(SQLPredicateQuantifiedRowSelect)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_QuantifiedRowLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateQuantifiedRowSelect getQuantifiedRowLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getQuantifiedRowLeft <em>Quantified Row Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Quantified Row Left</em>' reference.
	 * @see #getQuantifiedRowLeft()
	 * @generated
	 */
	void setQuantifiedRowLeft(SQLPredicateQuantifiedRowSelect value);

	/**
	 * Returns the value of the '<em><b>Quantified Value Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Quantified Value Left</em>' reference.
	 * @see #setQuantifiedValueLeft(SQLPredicateQuantifiedValueSelect)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_QuantifiedValueLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateQuantifiedValueSelect getQuantifiedValueLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getQuantifiedValueLeft <em>Quantified Value Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Quantified Value Left</em>' reference.
	 * @see #getQuantifiedValueLeft()
	 * @generated
	 */
	void setQuantifiedValueLeft(SQLPredicateQuantifiedValueSelect value);

	/**
	 * Returns the value of the '<em><b>Between Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Between Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Between Left</em>' reference.
	 * @see #setBetweenLeft(SQLPredicateBetween)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_BetweenLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateBetween getBetweenLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenLeft <em>Between Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Between Left</em>' reference.
	 * @see #getBetweenLeft()
	 * @generated
	 */
	void setBetweenLeft(SQLPredicateBetween value);

	/**
	 * Returns the value of the '<em><b>Between Right1</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Between Right1</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Between Right1</em>' reference.
	 * @see #setBetweenRight1(SQLPredicateBetween)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_BetweenRight1()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateBetween getBetweenRight1();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenRight1 <em>Between Right1</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Between Right1</em>' reference.
	 * @see #getBetweenRight1()
	 * @generated
	 */
	void setBetweenRight1(SQLPredicateBetween value);

	/**
	 * Returns the value of the '<em><b>Between Right2</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Between Right2</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Between Right2</em>' reference.
	 * @see #setBetweenRight2(SQLPredicateBetween)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_BetweenRight2()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateBetween getBetweenRight2();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getBetweenRight2 <em>Between Right2</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Between Right2</em>' reference.
	 * @see #getBetweenRight2()
	 * @generated
	 */
	void setBetweenRight2(SQLPredicateBetween value);

	/**
	 * Returns the value of the '<em><b>Cast</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cast</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cast</em>' reference.
	 * @see #setCast(SQLValueExpressionCast)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Cast()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCast getCast();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCast <em>Cast</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cast</em>' reference.
	 * @see #getCast()
	 * @generated
	 */
	void setCast(SQLValueExpressionCast value);

	/**
	 * Returns the value of the '<em><b>Function</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function</em>' reference.
	 * @see #setFunction(SQLValueExpressionFunction)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Function()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionFunction getFunction();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getFunction <em>Function</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function</em>' reference.
	 * @see #getFunction()
	 * @generated
	 */
	void setFunction(SQLValueExpressionFunction value);

	/**
	 * Returns the value of the '<em><b>Combined Left</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Combined Left</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Combined Left</em>' reference.
	 * @see #setCombinedLeft(SQLValueExpressionCombined)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_CombinedLeft()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCombined getCombinedLeft();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCombinedLeft <em>Combined Left</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Combined Left</em>' reference.
	 * @see #getCombinedLeft()
	 * @generated
	 */
	void setCombinedLeft(SQLValueExpressionCombined value);

	/**
	 * Returns the value of the '<em><b>Combined Right</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Combined Right</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Combined Right</em>' reference.
	 * @see #setCombinedRight(SQLValueExpressionCombined)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_CombinedRight()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCombined getCombinedRight();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCombinedRight <em>Combined Right</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Combined Right</em>' reference.
	 * @see #getCombinedRight()
	 * @generated
	 */
	void setCombinedRight(SQLValueExpressionCombined value);

	/**
	 * Returns the value of the '<em><b>Grouping</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Grouping</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Grouping</em>' reference.
	 * @see #setGrouping(SQLGroupingExpression)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Grouping()
	 * @model transient="true"
	 * @generated
	 */
	SQLGroupingExpression getGrouping();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getGrouping <em>Grouping</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Grouping</em>' reference.
	 * @see #getGrouping()
	 * @generated
	 */
	void setGrouping(SQLGroupingExpression value);

	/**
	 * Returns the value of the '<em><b>Case Else</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Case Else</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Case Else</em>' reference.
	 * @see #setCaseElse(SQLValueExpressionCaseElse)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_CaseElse()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCaseElse getCaseElse();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getCaseElse <em>Case Else</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Case Else</em>' reference.
	 * @see #getCaseElse()
	 * @generated
	 */
	void setCaseElse(SQLValueExpressionCaseElse value);

	/**
	 * Returns the value of the '<em><b>Simple</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Simple</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Simple</em>' reference.
	 * @see #setSimple(SQLValueExpressionCaseSimple)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_Simple()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCaseSimple getSimple();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getSimple <em>Simple</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Simple</em>' reference.
	 * @see #getSimple()
	 * @generated
	 */
	void setSimple(SQLValueExpressionCaseSimple value);

	/**
	 * Returns the value of the '<em><b>When Simple Content</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>When Simple Content</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>When Simple Content</em>' reference.
	 * @see #setWhenSimpleContent(SQLValueExpressionCaseSimpleContent)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_WhenSimpleContent()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCaseSimpleContent getWhenSimpleContent();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getWhenSimpleContent <em>When Simple Content</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>When Simple Content</em>' reference.
	 * @see #getWhenSimpleContent()
	 * @generated
	 */
	void setWhenSimpleContent(SQLValueExpressionCaseSimpleContent value);

	/**
	 * Returns the value of the '<em><b>Result Simple Content</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Result Simple Content</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Result Simple Content</em>' reference.
	 * @see #setResultSimpleContent(SQLValueExpressionCaseSimpleContent)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_ResultSimpleContent()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCaseSimpleContent getResultSimpleContent();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getResultSimpleContent <em>Result Simple Content</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Result Simple Content</em>' reference.
	 * @see #getResultSimpleContent()
	 * @generated
	 */
	void setResultSimpleContent(SQLValueExpressionCaseSimpleContent value);

	/**
	 * Returns the value of the '<em><b>Search Content</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Search Content</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Search Content</em>' reference.
	 * @see #setSearchContent(SQLValueExpressionCaseSearchContent)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_SearchContent()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionCaseSearchContent getSearchContent();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getSearchContent <em>Search Content</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Search Content</em>' reference.
	 * @see #getSearchContent()
	 * @generated
	 */
	void setSearchContent(SQLValueExpressionCaseSearchContent value);

	/**
	 * Returns the value of the '<em><b>Like Escape</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Like Escape</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Like Escape</em>' reference.
	 * @see #setLikeEscape(SQLPredicateLike)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_LikeEscape()
	 * @model transient="true"
	 * @generated
	 */
	SQLPredicateLike getLikeEscape();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLikeEscape <em>Like Escape</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Like Escape</em>' reference.
	 * @see #getLikeEscape()
	 * @generated
	 */
	void setLikeEscape(SQLPredicateLike value);

	/**
	 * Returns the value of the '<em><b>Labeled Duration</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Labeled Duration</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Labeled Duration</em>' reference.
	 * @see #setLabeledDuration(SQLValueExpressionLabeledDuration)
	 * @see com.ibm.etools.sqlquery2.SQLQuery2Package#getSQLValueExpression_LabeledDuration()
	 * @model transient="true"
	 * @generated
	 */
	SQLValueExpressionLabeledDuration getLabeledDuration();

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLValueExpression#getLabeledDuration <em>Labeled Duration</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Labeled Duration</em>' reference.
	 * @see #getLabeledDuration()
	 * @generated
	 */
	void setLabeledDuration(SQLValueExpressionLabeledDuration value);

	/**
	 * Renders this Value Expression as an SQL String.
	 * A default SQLGenParms object is used to define the string generation options.
	 * @return the SQL String representation of the Value Expression.
	 * @model dataType="com.ibm.etools.sqlquery2.SQLString" transient="true"
	 * @generated
	 **/
	String getSQL();

} // SQLValueExpression
