package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlquery2.impl.SQLQuery2FactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.etools.sqlquery2.SQLQuery2Package
 * @generated
 */
public interface SQLQuery2Factory extends EFactory{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SQLQuery2Factory eINSTANCE = new SQLQuery2FactoryImpl();

	/**
	 * Returns a new object of class '<em>SQL Call Statement</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Call Statement</em>'.
	 * @generated
	 */
	SQLCallStatement createSQLCallStatement();

	/**
	 * Returns a new object of class '<em>SQL Delete Statement</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Delete Statement</em>'.
	 * @generated
	 */
	SQLDeleteStatement createSQLDeleteStatement();

	/**
	 * Returns a new object of class '<em>SQL Insert Statement</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Insert Statement</em>'.
	 * @generated
	 */
	SQLInsertStatement createSQLInsertStatement();

	/**
	 * Returns a new object of class '<em>SQL Query Statement</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Statement</em>'.
	 * @generated
	 */
	SQLQueryStatement createSQLQueryStatement();

	/**
	 * Returns a new object of class '<em>SQL Update Statement</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Update Statement</em>'.
	 * @generated
	 */
	SQLUpdateStatement createSQLUpdateStatement();

	/**
	 * Returns a new object of class '<em>SQL Assignment Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Assignment Expression</em>'.
	 * @generated
	 */
	SQLAssignmentExpression createSQLAssignmentExpression();

	/**
	 * Returns a new object of class '<em>SQL Cursor Reference</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Cursor Reference</em>'.
	 * @generated
	 */
	SQLCursorReference createSQLCursorReference();

	/**
	 * Returns a new object of class '<em>SQL Query Extended</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Extended</em>'.
	 * @generated
	 */
	SQLQueryExtended createSQLQueryExtended();

	/**
	 * Returns a new object of class '<em>SQL Values Row</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Values Row</em>'.
	 * @generated
	 */
	SQLValuesRow createSQLValuesRow();

	/**
	 * Returns a new object of class '<em>SQL Query Values</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Values</em>'.
	 * @generated
	 */
	SQLQueryValues createSQLQueryValues();

	/**
	 * Returns a new object of class '<em>SQL Table Joined</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Table Joined</em>'.
	 * @generated
	 */
	SQLTableJoined createSQLTableJoined();

	/**
	 * Returns a new object of class '<em>SQL Table With Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Table With Table</em>'.
	 * @generated
	 */
	SQLTableWithTable createSQLTableWithTable();

	/**
	 * Returns a new object of class '<em>SQL Search Condition Combined</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Search Condition Combined</em>'.
	 * @generated
	 */
	SQLSearchConditionCombined createSQLSearchConditionCombined();

	/**
	 * Returns a new object of class '<em>SQL Order By Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Order By Expression</em>'.
	 * @generated
	 */
	SQLOrderByExpression createSQLOrderByExpression();

	/**
	 * Returns a new object of class '<em>SQL Query Combined</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Combined</em>'.
	 * @generated
	 */
	SQLQueryCombined createSQLQueryCombined();

	/**
	 * Returns a new object of class '<em>SQL Query Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Select</em>'.
	 * @generated
	 */
	SQLQuerySelect createSQLQuerySelect();

	/**
	 * Returns a new object of class '<em>SQL Result Table All Columns</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Result Table All Columns</em>'.
	 * @generated
	 */
	SQLResultTableAllColumns createSQLResultTableAllColumns();

	/**
	 * Returns a new object of class '<em>SQL Result Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Result Column</em>'.
	 * @generated
	 */
	SQLResultColumn createSQLResultColumn();

	/**
	 * Returns a new object of class '<em>SQL Host Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Host Variable</em>'.
	 * @generated
	 */
	SQLHostVariable createSQLHostVariable();

	/**
	 * Returns a new object of class '<em>SQL Predicate Basic</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Basic</em>'.
	 * @generated
	 */
	SQLPredicateBasic createSQLPredicateBasic();

	/**
	 * Returns a new object of class '<em>SQL Predicate Between</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Between</em>'.
	 * @generated
	 */
	SQLPredicateBetween createSQLPredicateBetween();

	/**
	 * Returns a new object of class '<em>SQL Predicate Exists</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Exists</em>'.
	 * @generated
	 */
	SQLPredicateExists createSQLPredicateExists();

	/**
	 * Returns a new object of class '<em>SQL Predicate Like</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Like</em>'.
	 * @generated
	 */
	SQLPredicateLike createSQLPredicateLike();

	/**
	 * Returns a new object of class '<em>SQL Predicate Null</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Null</em>'.
	 * @generated
	 */
	SQLPredicateNull createSQLPredicateNull();

	/**
	 * Returns a new object of class '<em>SQL Predicate Quantified Value Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Quantified Value Select</em>'.
	 * @generated
	 */
	SQLPredicateQuantifiedValueSelect createSQLPredicateQuantifiedValueSelect();

	/**
	 * Returns a new object of class '<em>SQL Predicate Quantified Row Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate Quantified Row Select</em>'.
	 * @generated
	 */
	SQLPredicateQuantifiedRowSelect createSQLPredicateQuantifiedRowSelect();

	/**
	 * Returns a new object of class '<em>SQL Predicate In Value Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate In Value Select</em>'.
	 * @generated
	 */
	SQLPredicateInValueSelect createSQLPredicateInValueSelect();

	/**
	 * Returns a new object of class '<em>SQL Predicate In Value List</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate In Value List</em>'.
	 * @generated
	 */
	SQLPredicateInValueList createSQLPredicateInValueList();

	/**
	 * Returns a new object of class '<em>SQL Predicate In Value Row Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Predicate In Value Row Select</em>'.
	 * @generated
	 */
	SQLPredicateInValueRowSelect createSQLPredicateInValueRowSelect();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Simple</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Simple</em>'.
	 * @generated
	 */
	SQLValueExpressionSimple createSQLValueExpressionSimple();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Column</em>'.
	 * @generated
	 */
	SQLValueExpressionColumn createSQLValueExpressionColumn();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Variable</em>'.
	 * @generated
	 */
	SQLValueExpressionVariable createSQLValueExpressionVariable();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Scalar Select</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Scalar Select</em>'.
	 * @generated
	 */
	SQLValueExpressionScalarSelect createSQLValueExpressionScalarSelect();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Labeled Duration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Labeled Duration</em>'.
	 * @generated
	 */
	SQLValueExpressionLabeledDuration createSQLValueExpressionLabeledDuration();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Cast</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Cast</em>'.
	 * @generated
	 */
	SQLValueExpressionCast createSQLValueExpressionCast();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Null</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Null</em>'.
	 * @generated
	 */
	SQLValueExpressionNull createSQLValueExpressionNull();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Default</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Default</em>'.
	 * @generated
	 */
	SQLValueExpressionDefault createSQLValueExpressionDefault();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Function</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Function</em>'.
	 * @generated
	 */
	SQLValueExpressionFunction createSQLValueExpressionFunction();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Combined</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Combined</em>'.
	 * @generated
	 */
	SQLValueExpressionCombined createSQLValueExpressionCombined();

	/**
	 * Returns a new object of class '<em>SQL Grouping Sets</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Grouping Sets</em>'.
	 * @generated
	 */
	SQLGroupingSets createSQLGroupingSets();

	/**
	 * Returns a new object of class '<em>SQL Grouping Sets Element Sublist</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Grouping Sets Element Sublist</em>'.
	 * @generated
	 */
	SQLGroupingSetsElementSublist createSQLGroupingSetsElementSublist();

	/**
	 * Returns a new object of class '<em>SQL Grouping Sets Element Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Grouping Sets Element Expression</em>'.
	 * @generated
	 */
	SQLGroupingSetsElementExpression createSQLGroupingSetsElementExpression();

	/**
	 * Returns a new object of class '<em>SQL Super Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Super Group</em>'.
	 * @generated
	 */
	SQLSuperGroup createSQLSuperGroup();

	/**
	 * Returns a new object of class '<em>SQL Grouping Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Grouping Expression</em>'.
	 * @generated
	 */
	SQLGroupingExpression createSQLGroupingExpression();

	/**
	 * Returns a new object of class '<em>SQL Super Group Element Sublist</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Super Group Element Sublist</em>'.
	 * @generated
	 */
	SQLSuperGroupElementSublist createSQLSuperGroupElementSublist();

	/**
	 * Returns a new object of class '<em>SQL Super Group Element Expression</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Super Group Element Expression</em>'.
	 * @generated
	 */
	SQLSuperGroupElementExpression createSQLSuperGroupElementExpression();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Case Search</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Case Search</em>'.
	 * @generated
	 */
	SQLValueExpressionCaseSearch createSQLValueExpressionCaseSearch();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Case Simple</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Case Simple</em>'.
	 * @generated
	 */
	SQLValueExpressionCaseSimple createSQLValueExpressionCaseSimple();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Case Else</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Case Else</em>'.
	 * @generated
	 */
	SQLValueExpressionCaseElse createSQLValueExpressionCaseElse();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Case Search Content</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Case Search Content</em>'.
	 * @generated
	 */
	SQLValueExpressionCaseSearchContent createSQLValueExpressionCaseSearchContent();

	/**
	 * Returns a new object of class '<em>SQL Value Expression Case Simple Content</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Value Expression Case Simple Content</em>'.
	 * @generated
	 */
	SQLValueExpressionCaseSimpleContent createSQLValueExpressionCaseSimpleContent();

	/**
	 * Returns a new object of class '<em>SQL Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Root</em>'.
	 * @generated
	 */
	SQLRoot createSQLRoot();

	/**
	 * Returns a new object of class '<em>SQL RL Stored Procedure</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL RL Stored Procedure</em>'.
	 * @generated
	 */
	SQLRLStoredProcedure createSQLRLStoredProcedure();

	/**
	 * Returns a new object of class '<em>SQL Table RDB Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Table RDB Table</em>'.
	 * @generated
	 */
	SQLTableRDBTable createSQLTableRDBTable();

	/**
	 * Returns a new object of class '<em>SQL Table RL Function</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Table RL Function</em>'.
	 * @generated
	 */
	SQLTableRLFunction createSQLTableRLFunction();

	/**
	 * Returns a new object of class '<em>SQL Query Context</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SQL Query Context</em>'.
	 * @generated
	 */
	SQLQueryContext createSQLQueryContext();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	SQLQuery2Package getSQLQuery2Package();

} //SQLQuery2Factory
