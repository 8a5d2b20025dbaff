package com.ibm.etools.sqlquery2.impl;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLGroup;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElement;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicate;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateComparisonOperator;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLPredicateIn;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantified;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedType;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryCombinedOperator;
import com.ibm.etools.sqlquery2.SQLQueryContext;
import com.ibm.etools.sqlquery2.SQLQueryElement;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLQueryValues;
import com.ibm.etools.sqlquery2.SQLRLStoredProcedure;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLResultTableAllColumns;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLStatement;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElement;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;
import com.ibm.etools.sqlquery2.SQLSuperGroupType;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableJoinedOperator;
import com.ibm.etools.sqlquery2.SQLTableRDBTable;
import com.ibm.etools.sqlquery2.SQLTableRLFunction;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCase;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionDefault;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDurationType;
import com.ibm.etools.sqlquery2.SQLValueExpressionNull;
import com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect;
import com.ibm.etools.sqlquery2.SQLValueExpressionSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariable;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariableType;
import com.ibm.etools.sqlquery2.SQLValuesRow;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>and each enum</li>
 * </ul>
 * 
 */
public class SQLQuery2PackageImpl extends EPackageImpl implements SQLQuery2Package {

	private EClass sqlStatementEClass = null;
	private EClass sqlCallStatementEClass = null;
	private EClass sqlDeleteStatementEClass = null;
	private EClass sqlInsertStatementEClass = null;
	private EClass sqlQueryStatementEClass = null;
	private EClass sqlUpdateStatementEClass = null;
	private EClass sqlAssignmentExpressionEClass = null;
	private EClass sqlCursorReferenceEClass = null;
	private EClass sqlSearchConditionEClass = null;
	private EClass sqlQueryEClass = null;
	private EClass sqlValueExpressionEClass = null;
	private EClass sqlQueryExtendedEClass = null;
	private EClass sqlValuesRowEClass = null;
	private EClass sqlQueryValuesEClass = null;
	private EClass sqlTableReferenceEClass = null;
	private EClass sqlTableEClass = null;
	private EClass sqlTableJoinedEClass = null;
	private EClass sqlTableWithTableEClass = null;
	private EClass sqlPredicateEClass = null;
	private EClass sqlSearchConditionCombinedEClass = null;
	private EClass sqlOrderByExpressionEClass = null;
	private EClass sqlQueryCombinedEClass = null;
	private EClass sqlQuerySelectEClass = null;
	private EClass sqlGroupBySpecificationEClass = null;
	private EClass sqlResultEClass = null;
	private EClass sqlResultTableAllColumnsEClass = null;
	private EClass sqlResultColumnEClass = null;
	private EClass sqlHostVariableEClass = null;
	private EClass sqlPredicateBasicEClass = null;
	private EClass sqlPredicateQuantifiedEClass = null;
	private EClass sqlPredicateBetweenEClass = null;
	private EClass sqlPredicateExistsEClass = null;
	private EClass sqlPredicateInEClass = null;
	private EClass sqlPredicateLikeEClass = null;
	private EClass sqlPredicateNullEClass = null;
	private EClass sqlPredicateQuantifiedValueSelectEClass = null;
	private EClass sqlPredicateQuantifiedRowSelectEClass = null;
	private EClass sqlPredicateInValueSelectEClass = null;
	private EClass sqlPredicateInValueListEClass = null;
	private EClass sqlPredicateInValueRowSelectEClass = null;
	private EClass sqlValueExpressionSimpleEClass = null;
	private EClass sqlValueExpressionColumnEClass = null;
	private EClass sqlValueExpressionVariableEClass = null;
	private EClass sqlValueExpressionScalarSelectEClass = null;
	private EClass sqlValueExpressionLabeledDurationEClass = null;
	private EClass sqlValueExpressionCaseEClass = null;
	private EClass sqlValueExpressionCastEClass = null;
	private EClass sqlValueExpressionNullEClass = null;
	private EClass sqlValueExpressionDefaultEClass = null;
	private EClass sqlValueExpressionFunctionEClass = null;
	private EClass sqlValueExpressionCombinedEClass = null;
	private EClass sqlGroupingSetsEClass = null;
	private EClass sqlGroupEClass = null;
	private EClass sqlGroupingSetsElementEClass = null;
	private EClass sqlGroupingSetsElementSublistEClass = null;
	private EClass sqlGroupingSetsElementExpressionEClass = null;
	private EClass sqlSuperGroupEClass = null;
	private EClass sqlGroupingExpressionEClass = null;
	private EClass sqlSuperGroupElementEClass = null;
	private EClass sqlSuperGroupElementSublistEClass = null;
	private EClass sqlSuperGroupElementExpressionEClass = null;
	private EClass sqlValueExpressionCaseSearchEClass = null;
	private EClass sqlValueExpressionCaseSimpleEClass = null;
	private EClass sqlValueExpressionCaseElseEClass = null;
	private EClass sqlValueExpressionCaseSearchContentEClass = null;
	private EClass sqlValueExpressionCaseSimpleContentEClass = null;
	private EClass sqlRootEClass = null;
	private EClass sqlrlStoredProcedureEClass = null;
	private EClass sqlTableRDBTableEClass = null;
	private EClass sqlTableRLFunctionEClass = null;
	private EClass sqlQueryElementEClass = null;
	private EClass sqlQueryContextEClass = null;
	private EEnum sqlSuperGroupTypeEEnum = null;
	private EEnum sqlPredicateQuantifiedTypeEEnum = null;
	private EEnum sqlPredicateComparisonOperatorEEnum = null;
	private EEnum sqlSearchConditionCombinedOperatorEEnum = null;
	private EEnum sqlTableJoinedOperatorEEnum = null;
	private EEnum sqlValueExpressionVariableTypeEEnum = null;
	private EEnum sqlQueryCombinedOperatorEEnum = null;
	private EEnum sqlValueExpressionUnaryOperatorEEnum = null;
	private EEnum sqlValueExpressionCombinedOperatorEEnum = null;
	private EEnum sqlValueExpressionLabeledDurationTypeEEnum = null;

	private boolean isInitialized = false;

/**
 * Initializes the package contents.
 */
public void initializePackageContents() {
	if (isInitialized) return;
	isInitialized = true;

	// Initialize package
	setName("sqlquery2"); 
	setNsPrefix("com.ibm.etools.sqlquery2"); 
	setNsURI("http:///com/ibm/etools/sqlquery2.ecore"); 

	// Obtain other dependent packages
	RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/etools/rdbschema.ecore"); 

	// Add supertypes to classes
	sqlCallStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlDeleteStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlInsertStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlQueryStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlUpdateStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlQueryEClass.getESuperTypes().add(this.getSQLTable());
	sqlQueryValuesEClass.getESuperTypes().add(this.getSQLQuery());
	sqlTableEClass.getESuperTypes().add(this.getSQLTableReference());
	sqlTableJoinedEClass.getESuperTypes().add(this.getSQLTable());
	sqlTableJoinedEClass.getESuperTypes().add(this.getSQLTableReference());
	sqlTableWithTableEClass.getESuperTypes().add(this.getSQLTable());
	sqlPredicateEClass.getESuperTypes().add(this.getSQLSearchCondition());
	sqlSearchConditionCombinedEClass.getESuperTypes().add(this.getSQLSearchCondition());
	sqlQueryCombinedEClass.getESuperTypes().add(this.getSQLQuery());
	sqlQuerySelectEClass.getESuperTypes().add(this.getSQLQuery());
	sqlResultTableAllColumnsEClass.getESuperTypes().add(this.getSQLResult());
	sqlResultColumnEClass.getESuperTypes().add(this.getSQLResult());
	sqlPredicateBasicEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateQuantifiedEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateBetweenEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateExistsEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateInEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateLikeEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateNullEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateQuantifiedValueSelectEClass.getESuperTypes().add(this.getSQLPredicateQuantified());
	sqlPredicateQuantifiedRowSelectEClass.getESuperTypes().add(this.getSQLPredicateQuantified());
	sqlPredicateInValueSelectEClass.getESuperTypes().add(this.getSQLPredicateIn());
	sqlPredicateInValueListEClass.getESuperTypes().add(this.getSQLPredicateIn());
	sqlPredicateInValueRowSelectEClass.getESuperTypes().add(this.getSQLPredicateIn());
	sqlValueExpressionSimpleEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionColumnEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionVariableEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionScalarSelectEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionLabeledDurationEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCaseEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCastEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionNullEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionDefaultEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionFunctionEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCombinedEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlGroupingSetsEClass.getESuperTypes().add(this.getSQLGroupBySpecification());
	sqlGroupEClass.getESuperTypes().add(this.getSQLGroupBySpecification());
	sqlGroupingSetsElementSublistEClass.getESuperTypes().add(this.getSQLGroupingSetsElement());
	sqlGroupingSetsElementExpressionEClass.getESuperTypes().add(this.getSQLGroupingSetsElement());
	sqlSuperGroupEClass.getESuperTypes().add(this.getSQLGroup());
	sqlGroupingExpressionEClass.getESuperTypes().add(this.getSQLGroup());
	sqlSuperGroupElementSublistEClass.getESuperTypes().add(this.getSQLSuperGroupElement());
	sqlSuperGroupElementExpressionEClass.getESuperTypes().add(this.getSQLSuperGroupElement());
	sqlValueExpressionCaseSearchEClass.getESuperTypes().add(this.getSQLValueExpressionCase());
	sqlValueExpressionCaseSimpleEClass.getESuperTypes().add(this.getSQLValueExpressionCase());
	sqlValueExpressionCaseSearchContentEClass.getESuperTypes().add(this.getSQLValueExpressionCaseSearch());
	sqlTableRDBTableEClass.getESuperTypes().add(this.getSQLTable());
	sqlTableRLFunctionEClass.getESuperTypes().add(this.getSQLTable());

	// Initialize classes, features, and operations; add parameters
	initEClass(sqlStatementEClass, SQLStatement.class, "SQLStatement", true, false); 
	initEAttribute(getSQLStatement_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLStatement_Root(), this.getSQLRoot(), this.getSQLRoot_Statement(), "root", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlCallStatementEClass, SQLCallStatement.class, "SQLCallStatement", false, false); 
	initEReference(getSQLCallStatement_Parameters(), this.getSQLValueExpression(), this.getSQLValueExpression_CallStatement(), "parameters", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLCallStatement_Procedure(), this.getSQLRLStoredProcedure(), this.getSQLRLStoredProcedure_CallStatement(), "procedure", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlDeleteStatementEClass, SQLDeleteStatement.class, "SQLDeleteStatement", false, false); 
	initEReference(getSQLDeleteStatement_WhereCurrentOfClause(), this.getSQLCursorReference(), this.getSQLCursorReference_DeleteStatement(), "whereCurrentOfClause", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLDeleteStatement_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_DeleteStatement(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLDeleteStatement_FromTable(), this.getSQLTable(), this.getSQLTable_DeleteStatement(), "fromTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlInsertStatementEClass, SQLInsertStatement.class, "SQLInsertStatement", false, false); 
	initEReference(getSQLInsertStatement_InsertQuery(), this.getSQLQueryExtended(), this.getSQLQueryExtended_InsertStatement(), "insertQuery", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLInsertStatement_InsertRows(), this.getSQLValuesRow(), this.getSQLValuesRow_InsertStatement(), "insertRows", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLInsertStatement_IntoColumns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_InsertStatement(), "intoColumns", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLInsertStatement_IntoTable(), this.getSQLTable(), this.getSQLTable_InsertStatement(), "intoTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlQueryStatementEClass, SQLQueryStatement.class, "SQLQueryStatement", false, false); 
	initEReference(getSQLQueryStatement_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_QueryStatement(), "queryExtended", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLQueryStatement_OrderByClause(), this.getSQLOrderByExpression(), this.getSQLOrderByExpression_QueryStatement(), "orderByClause", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlUpdateStatementEClass, SQLUpdateStatement.class, "SQLUpdateStatement", false, false); 
	initEReference(getSQLUpdateStatement_AssignmentClause(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_UpdateStatement(), "assignmentClause", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLUpdateStatement_WhereCurrentOfClause(), this.getSQLCursorReference(), this.getSQLCursorReference_UpdateStatement(), "whereCurrentOfClause", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLUpdateStatement_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_UpdateStatement(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLUpdateStatement_UpdateTable(), this.getSQLTable(), this.getSQLTable_UpdateStatement(), "updateTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlAssignmentExpressionEClass, SQLAssignmentExpression.class, "SQLAssignmentExpression", false, false); 
	initEReference(getSQLAssignmentExpression_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_AssignmentClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLAssignmentExpression_Columns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_ColumnsAssignment(), "columns", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLAssignmentExpression_Query(), this.getSQLQuery(), this.getSQLQuery_Assignment(), "query", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLAssignmentExpression_Expressions(), this.getSQLValueExpression(), this.getSQLValueExpression_Assignment(), "expressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlCursorReferenceEClass, SQLCursorReference.class, "SQLCursorReference", false, false); 
	initEReference(getSQLCursorReference_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_WhereCurrentOfClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLCursorReference_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_WhereCurrentOfClause(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlSearchConditionEClass, SQLSearchCondition.class, "SQLSearchCondition", true, false); 
	initEAttribute(getSQLSearchCondition_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLSearchCondition_NotParen(), ecorePackage.getEBoolean(), "notParen", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLSearchCondition_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_WhereClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_WhereClause(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_JoinTable(), this.getSQLTableJoined(), this.getSQLTableJoined_JoinCondition(), "joinTable", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_CombinedLeft(), this.getSQLSearchConditionCombined(), this.getSQLSearchConditionCombined_LeftCondition(), "CombinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_CombinedRight(), this.getSQLSearchConditionCombined(), this.getSQLSearchConditionCombined_RightCondition(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_QuerySelectHaving(), this.getSQLQuerySelect(), this.getSQLQuerySelect_HavingClause(), "querySelectHaving", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_QuerySelectWhere(), this.getSQLQuerySelect(), this.getSQLQuerySelect_WhereClause(), "querySelectWhere", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_SearchContent(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Condition(), "searchContent", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlQueryEClass, SQLQuery.class, "SQLQuery", true, false); 
	initEReference(getSQLQuery_Assignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Query(), "assignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_WithTable(), this.getSQLTableWithTable(), this.getSQLTableWithTable_WithSource(), "withTable", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_Query(), "queryExtended", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_CombinedLeft(), this.getSQLQueryCombined(), this.getSQLQueryCombined_LeftQuery(), "combinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_CombinedRight(), this.getSQLQueryCombined(), this.getSQLQueryCombined_RightQuery(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_PredicateExists(), this.getSQLPredicateExists(), this.getSQLPredicateExists_Query(), "predicateExists", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_ScalarSelect(), this.getSQLValueExpressionScalarSelect(), this.getSQLValueExpressionScalarSelect_Query(), "scalarSelect", null, 0, -1, false, false, true, false, true, false, true);

	initEClass(sqlValueExpressionEClass, SQLValueExpression.class, "SQLValueExpression", true, false); 
	initEAttribute(getSQLValueExpression_UnaryOperator(), this.getSQLValueExpressionUnaryOperator(), "unaryOperator", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpression_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpression_Assignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Expressions(), "assignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CallStatement(), this.getSQLCallStatement(), this.getSQLCallStatement_Parameters(), "callStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ValueRow(), this.getSQLValuesRow(), this.getSQLValuesRow_Expressions(), "valueRow", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_OrderBy(), this.getSQLOrderByExpression(), this.getSQLOrderByExpression_Expression(), "orderBy", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ResultColumn(), this.getSQLResultColumn(), this.getSQLResultColumn_Expression(), "resultColumn", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BasicRight(), this.getSQLPredicateBasic(), this.getSQLPredicateBasic_RightExpression(), "basicRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BasicLeft(), this.getSQLPredicateBasic(), this.getSQLPredicateBasic_LeftExpression(), "basicLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LikePattern(), this.getSQLPredicateLike(), this.getSQLPredicateLike_PatternExpression(), "likePattern", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LikeMatching(), this.getSQLPredicateLike(), this.getSQLPredicateLike_MatchingExpression(), "likeMatching", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_PredicateNull(), this.getSQLPredicateNull(), this.getSQLPredicateNull_Expression(), "predicateNull", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InListRight(), this.getSQLPredicateInValueList(), this.getSQLPredicateInValueList_RightExpressions(), "inListRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InListLeft(), this.getSQLPredicateInValueList(), this.getSQLPredicateInValueList_LeftExpression(), "inListLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InRowLeft(), this.getSQLPredicateInValueRowSelect(), this.getSQLPredicateInValueRowSelect_LeftExpressions(), "inRowLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InValueLeft(), this.getSQLPredicateInValueSelect(), this.getSQLPredicateInValueSelect_LeftExpression(), "inValueLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_QuantifiedRowLeft(), this.getSQLPredicateQuantifiedRowSelect(), this.getSQLPredicateQuantifiedRowSelect_LeftExpressions(), "quantifiedRowLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_QuantifiedValueLeft(), this.getSQLPredicateQuantifiedValueSelect(), this.getSQLPredicateQuantifiedValueSelect_LeftExpression(), "quantifiedValueLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenLeft(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_LeftExpression(), "betweenLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenRight1(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_RightExpression1(), "betweenRight1", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenRight2(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_RightExpression2(), "betweenRight2", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Cast(), this.getSQLValueExpressionCast(), this.getSQLValueExpressionCast_Expression(), "cast", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Function(), this.getSQLValueExpressionFunction(), this.getSQLValueExpressionFunction_Parameters(), "function", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CombinedLeft(), this.getSQLValueExpressionCombined(), this.getSQLValueExpressionCombined_LeftExpression(), "combinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CombinedRight(), this.getSQLValueExpressionCombined(), this.getSQLValueExpressionCombined_RightExpression(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Grouping(), this.getSQLGroupingExpression(), this.getSQLGroupingExpression_Expression(), "grouping", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CaseElse(), this.getSQLValueExpressionCaseElse(), this.getSQLValueExpressionCaseElse_Expression(), "caseElse", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Simple(), this.getSQLValueExpressionCaseSimple(), this.getSQLValueExpressionCaseSimple_Expression(), "simple", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_WhenSimpleContent(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_WhenExpression(), "whenSimpleContent", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ResultSimpleContent(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_ResultExpression(), "resultSimpleContent", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_SearchContent(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Expression(), "searchContent", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LikeEscape(), this.getSQLPredicateLike(), this.getSQLPredicateLike_EscapeExpression(), "likeEscape", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LabeledDuration(), this.getSQLValueExpressionLabeledDuration(), this.getSQLValueExpressionLabeledDuration_Expression(), "labeledDuration", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlQueryExtendedEClass, SQLQueryExtended.class, "SQLQueryExtended", false, false); 
	initEReference(getSQLQueryExtended_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_InsertQuery(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryExtended_QueryStatement(), this.getSQLQueryStatement(), this.getSQLQueryStatement_QueryExtended(), "queryStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryExtended_WithClause(), this.getSQLTableWithTable(), this.getSQLTableWithTable_QueryExtended(), "withClause", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQueryExtended_Query(), this.getSQLQuery(), this.getSQLQuery_QueryExtended(), "query", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValuesRowEClass, SQLValuesRow.class, "SQLValuesRow", false, false); 
	initEReference(getSQLValuesRow_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_InsertRows(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValuesRow_Expressions(), this.getSQLValueExpression(), this.getSQLValueExpression_ValueRow(), "expressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLValuesRow_QueryValues(), this.getSQLQueryValues(), this.getSQLQueryValues_ValueRows(), "queryValues", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlQueryValuesEClass, SQLQueryValues.class, "SQLQueryValues", false, false); 
	initEReference(getSQLQueryValues_ValueRows(), this.getSQLValuesRow(), this.getSQLValuesRow_QueryValues(), "valueRows", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlTableReferenceEClass, SQLTableReference.class, "SQLTableReference", true, false); 
	initEAttribute(getSQLTableReference_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLTableReference_JoinedRight(), this.getSQLTableJoined(), this.getSQLTableJoined_RightTable(), "joinedRight", null, 1, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableReference_JoinedLeft(), this.getSQLTableJoined(), this.getSQLTableJoined_LeftTable(), "joinedLeft", null, 1, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableReference_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_FromClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableReference_ResultAllColumns(), this.getSQLResultTableAllColumns(), this.getSQLResultTableAllColumns_TableReference(), "resultAllColumns", null, 0, -1, false, false, true, false, true, false, true);

	initEClass(sqlTableEClass, SQLTable.class, "SQLTable", true, false); 
	initEAttribute(getSQLTable_CorrelationName(), ecorePackage.getEString(), "correlationName", null, 0, 1, false, false, true, true, false, true);
	initEReference(getSQLTable_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_UpdateTable(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTable_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_FromTable(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTable_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_IntoTable(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTable_Columns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_SqlTable(), "columns", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLTable_ColumnExpressions(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_Table(), "columnExpressions", null, 0, -1, false, false, true, false, true, false, true);

	initEClass(sqlTableJoinedEClass, SQLTableJoined.class, "SQLTableJoined", false, false); 
	initEAttribute(getSQLTableJoined_JoinOperator(), this.getSQLTableJoinedOperator(), "joinOperator", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLTableJoined_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLTableJoined_JoinCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_JoinTable(), "joinCondition", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLTableJoined_RightTable(), this.getSQLTableReference(), this.getSQLTableReference_JoinedRight(), "rightTable", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLTableJoined_LeftTable(), this.getSQLTableReference(), this.getSQLTableReference_JoinedLeft(), "leftTable", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlTableWithTableEClass, SQLTableWithTable.class, "SQLTableWithTable", false, false); 
	initEReference(getSQLTableWithTable_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_WithClause(), "queryExtended", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableWithTable_WithSource(), this.getSQLQuery(), this.getSQLQuery_WithTable(), "withSource", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateEClass, SQLPredicate.class, "SQLPredicate", true, false); 
	initEAttribute(getSQLPredicate_NotPred(), ecorePackage.getEBoolean(), "notPred", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLPredicate_HasSelectivity(), ecorePackage.getEBoolean(), "hasSelectivity", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLPredicate_SelectivityValue(), ecorePackage.getEIntegerObject(), "selectivityValue", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlSearchConditionCombinedEClass, SQLSearchConditionCombined.class, "SQLSearchConditionCombined", false, false); 
	initEAttribute(getSQLSearchConditionCombined_CombinedOperator(), this.getSQLSearchConditionCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLSearchConditionCombined_LeftCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_CombinedLeft(), "leftCondition", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLSearchConditionCombined_RightCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_CombinedRight(), "rightCondition", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlOrderByExpressionEClass, SQLOrderByExpression.class, "SQLOrderByExpression", false, false); 
	initEAttribute(getSQLOrderByExpression_Descending(), ecorePackage.getEBoolean(), "descending", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLOrderByExpression_QueryStatement(), this.getSQLQueryStatement(), this.getSQLQueryStatement_OrderByClause(), "queryStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLOrderByExpression_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_OrderBy(), "expression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlQueryCombinedEClass, SQLQueryCombined.class, "SQLQueryCombined", false, false); 
	initEAttribute(getSQLQueryCombined_CombinedOperator(), this.getSQLQueryCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLQueryCombined_InRowRight(), this.getSQLPredicateInValueRowSelect(), this.getSQLPredicateInValueRowSelect_RightQuery(), "inRowRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_InValueRight(), this.getSQLPredicateInValueSelect(), this.getSQLPredicateInValueSelect_RightQuery(), "inValueRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_QuantifiedRowRight(), this.getSQLPredicateQuantifiedRowSelect(), this.getSQLPredicateQuantifiedRowSelect_RightQuery(), "quantifiedRowRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_QuantifiedValueRight(), this.getSQLPredicateQuantifiedValueSelect(), this.getSQLPredicateQuantifiedValueSelect_RightQuery(), "quantifiedValueRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_LeftQuery(), this.getSQLQuery(), this.getSQLQuery_CombinedLeft(), "leftQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLQueryCombined_RightQuery(), this.getSQLQuery(), this.getSQLQuery_CombinedRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlQuerySelectEClass, SQLQuerySelect.class, "SQLQuerySelect", false, false); 
	initEAttribute(getSQLQuerySelect_Distinct(), ecorePackage.getEBoolean(), "distinct", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLQuerySelect_HavingClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_QuerySelectHaving(), "havingClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLQuerySelect_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_QuerySelectWhere(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLQuerySelect_GroupByClause(), this.getSQLGroupBySpecification(), this.getSQLGroupBySpecification_QuerySelect(), "groupByClause", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQuerySelect_SelectClause(), this.getSQLResult(), this.getSQLResult_QuerySelect(), "selectClause", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQuerySelect_FromClause(), this.getSQLTableReference(), this.getSQLTableReference_QuerySelect(), "fromClause", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQuerySelect_IntoClause(), this.getSQLHostVariable(), this.getSQLHostVariable_QuerySelect(), "intoClause", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupBySpecificationEClass, SQLGroupBySpecification.class, "SQLGroupBySpecification", true, false); 
	initEReference(getSQLGroupBySpecification_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_GroupByClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlResultEClass, SQLResult.class, "SQLResult", true, false); 
	initEReference(getSQLResult_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_SelectClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlResultTableAllColumnsEClass, SQLResultTableAllColumns.class, "SQLResultTableAllColumns", false, false); 
	initEReference(getSQLResultTableAllColumns_TableReference(), this.getSQLTableReference(), this.getSQLTableReference_ResultAllColumns(), "tableReference", null, 0, 1, false, false, true, false, true, false, true);

	initEClass(sqlResultColumnEClass, SQLResultColumn.class, "SQLResultColumn", false, false); 
	initEAttribute(getSQLResultColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLResultColumn_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_ResultColumn(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlHostVariableEClass, SQLHostVariable.class, "SQLHostVariable", false, false); 
	initEAttribute(getSQLHostVariable_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLHostVariable_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_IntoClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlPredicateBasicEClass, SQLPredicateBasic.class, "SQLPredicateBasic", false, false); 
	initEAttribute(getSQLPredicateBasic_ComparisonOperator(), this.getSQLPredicateComparisonOperator(), "comparisonOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateBasic_RightExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BasicRight(), "rightExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBasic_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BasicLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateQuantifiedEClass, SQLPredicateQuantified.class, "SQLPredicateQuantified", true, false); 

	initEClass(sqlPredicateBetweenEClass, SQLPredicateBetween.class, "SQLPredicateBetween", false, false); 
	initEAttribute(getSQLPredicateBetween_NotBetween(), ecorePackage.getEBoolean(), "notBetween", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateBetween_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBetween_RightExpression1(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenRight1(), "rightExpression1", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBetween_RightExpression2(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenRight2(), "rightExpression2", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateExistsEClass, SQLPredicateExists.class, "SQLPredicateExists", false, false); 
	initEReference(getSQLPredicateExists_Query(), this.getSQLQuery(), this.getSQLQuery_PredicateExists(), "query", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInEClass, SQLPredicateIn.class, "SQLPredicateIn", true, false); 
	initEAttribute(getSQLPredicateIn_NotIn(), ecorePackage.getEBoolean(), "notIn", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlPredicateLikeEClass, SQLPredicateLike.class, "SQLPredicateLike", false, false); 
	initEAttribute(getSQLPredicateLike_NotLike(), ecorePackage.getEBoolean(), "notLike", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateLike_PatternExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikePattern(), "patternExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateLike_MatchingExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikeMatching(), "matchingExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateLike_EscapeExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikeEscape(), "escapeExpression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateNullEClass, SQLPredicateNull.class, "SQLPredicateNull", false, false); 
	initEAttribute(getSQLPredicateNull_NotNull(), ecorePackage.getEBoolean(), "notNull", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateNull_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_PredicateNull(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateQuantifiedValueSelectEClass, SQLPredicateQuantifiedValueSelect.class, "SQLPredicateQuantifiedValueSelect", false, false); 
	initEAttribute(getSQLPredicateQuantifiedValueSelect_QuantifiedType(), this.getSQLPredicateQuantifiedType(), "quantifiedType", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLPredicateQuantifiedValueSelect_ComparisonOperator(), this.getSQLPredicateComparisonOperator(), "comparisonOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateQuantifiedValueSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_QuantifiedValueRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateQuantifiedValueSelect_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_QuantifiedValueLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateQuantifiedRowSelectEClass, SQLPredicateQuantifiedRowSelect.class, "SQLPredicateQuantifiedRowSelect", false, false); 
	initEAttribute(getSQLPredicateQuantifiedRowSelect_QuantifiedType(), this.getSQLPredicateQuantifiedType(), "quantifiedType", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateQuantifiedRowSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_QuantifiedRowRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateQuantifiedRowSelect_LeftExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_QuantifiedRowLeft(), "leftExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueSelectEClass, SQLPredicateInValueSelect.class, "SQLPredicateInValueSelect", false, false); 
	initEReference(getSQLPredicateInValueSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_InValueRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueSelect_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_InValueLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueListEClass, SQLPredicateInValueList.class, "SQLPredicateInValueList", false, false); 
	initEReference(getSQLPredicateInValueList_RightExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_InListRight(), "rightExpressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueList_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_InListLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueRowSelectEClass, SQLPredicateInValueRowSelect.class, "SQLPredicateInValueRowSelect", false, false); 
	initEReference(getSQLPredicateInValueRowSelect_LeftExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_InRowLeft(), "leftExpressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueRowSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_InRowRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionSimpleEClass, SQLValueExpressionSimple.class, "SQLValueExpressionSimple", false, false); 
	initEAttribute(getSQLValueExpressionSimple_Value(), ecorePackage.getEString(), "value", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlValueExpressionColumnEClass, SQLValueExpressionColumn.class, "SQLValueExpressionColumn", false, false); 
	initEAttribute(getSQLValueExpressionColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionColumn_ColumnsAssignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Columns(), "columnsAssignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionColumn_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_IntoColumns(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionColumn_SqlTable(), this.getSQLTable(), this.getSQLTable_Columns(), "sqlTable", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionColumn_Table(), this.getSQLTable(), this.getSQLTable_ColumnExpressions(), "table", null, 1, 1, false, false, true, false, true, true, true);

	initEClass(sqlValueExpressionVariableEClass, SQLValueExpressionVariable.class, "SQLValueExpressionVariable", false, false); 
	initEAttribute(getSQLValueExpressionVariable_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionVariable_Type(), this.getSQLValueExpressionVariableType(), "type", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlValueExpressionScalarSelectEClass, SQLValueExpressionScalarSelect.class, "SQLValueExpressionScalarSelect", false, false); 
	initEReference(getSQLValueExpressionScalarSelect_Query(), this.getSQLQuery(), this.getSQLQuery_ScalarSelect(), "query", null, 1, 1, false, false, true, false, true, false, true);

	initEClass(sqlValueExpressionLabeledDurationEClass, SQLValueExpressionLabeledDuration.class, "SQLValueExpressionLabeledDuration", false, false); 
	initEAttribute(getSQLValueExpressionLabeledDuration_Type(), this.getSQLValueExpressionLabeledDurationType(), "type", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionLabeledDuration_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_LabeledDuration(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseEClass, SQLValueExpressionCase.class, "SQLValueExpressionCase", true, false); 
	initEReference(getSQLValueExpressionCase_ExpressionCaseElse(), this.getSQLValueExpressionCaseElse(), this.getSQLValueExpressionCaseElse_Case(), "expressionCaseElse", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCastEClass, SQLValueExpressionCast.class, "SQLValueExpressionCast", false, false); 
	initEAttribute(getSQLValueExpressionCast_CastType(), theRDBSchemaPackage.getSQLDefinedType(), "castType", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionCast_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionCast_Scale(), ecorePackage.getEString(), "scale", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionCast_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Cast(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionNullEClass, SQLValueExpressionNull.class, "SQLValueExpressionNull", false, false); 

	initEClass(sqlValueExpressionDefaultEClass, SQLValueExpressionDefault.class, "SQLValueExpressionDefault", false, false); 

	initEClass(sqlValueExpressionFunctionEClass, SQLValueExpressionFunction.class, "SQLValueExpressionFunction", false, false); 
	initEAttribute(getSQLValueExpressionFunction_SpecialRegister(), ecorePackage.getEBoolean(), "specialRegister", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_Distinct(), ecorePackage.getEBoolean(), "distinct", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_ColumnFunction(), ecorePackage.getEBoolean(), "columnFunction", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionFunction_Parameters(), this.getSQLValueExpression(), this.getSQLValueExpression_Function(), "parameters", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCombinedEClass, SQLValueExpressionCombined.class, "SQLValueExpressionCombined", false, false); 
	initEAttribute(getSQLValueExpressionCombined_CombinedOperator(), this.getSQLValueExpressionCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionCombined_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_CombinedLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCombined_RightExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_CombinedRight(), "rightExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingSetsEClass, SQLGroupingSets.class, "SQLGroupingSets", false, false); 
	initEReference(getSQLGroupingSets_SetsElements(), this.getSQLGroupingSetsElement(), this.getSQLGroupingSetsElement_Sets(), "setsElements", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupEClass, SQLGroup.class, "SQLGroup", true, false); 
	initEReference(getSQLGroup_SetsElementExpression(), this.getSQLGroupingSetsElementExpression(), this.getSQLGroupingSetsElementExpression_Group(), "setsElementExpression", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlGroupingSetsElementEClass, SQLGroupingSetsElement.class, "SQLGroupingSetsElement", true, false); 
	initEReference(getSQLGroupingSetsElement_Sets(), this.getSQLGroupingSets(), this.getSQLGroupingSets_SetsElements(), "sets", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlGroupingSetsElementSublistEClass, SQLGroupingSetsElementSublist.class, "SQLGroupingSetsElementSublist", false, false); 
	initEReference(getSQLGroupingSetsElementSublist_SetsElementExpressions(), this.getSQLGroupingSetsElementExpression(), this.getSQLGroupingSetsElementExpression_Sublist(), "setsElementExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingSetsElementExpressionEClass, SQLGroupingSetsElementExpression.class, "SQLGroupingSetsElementExpression", false, false); 
	initEReference(getSQLGroupingSetsElementExpression_Sublist(), this.getSQLGroupingSetsElementSublist(), this.getSQLGroupingSetsElementSublist_SetsElementExpressions(), "sublist", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLGroupingSetsElementExpression_Group(), this.getSQLGroup(), this.getSQLGroup_SetsElementExpression(), "group", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlSuperGroupEClass, SQLSuperGroup.class, "SQLSuperGroup", false, false); 
	initEAttribute(getSQLSuperGroup_Type(), this.getSQLSuperGroupType(), "type", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLSuperGroup_Elements(), this.getSQLSuperGroupElement(), this.getSQLSuperGroupElement_Group(), "elements", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingExpressionEClass, SQLGroupingExpression.class, "SQLGroupingExpression", false, false); 
	initEReference(getSQLGroupingExpression_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Grouping(), "expression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLGroupingExpression_ElementExpression(), this.getSQLSuperGroupElementExpression(), this.getSQLSuperGroupElementExpression_GroupingExpression(), "elementExpression", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlSuperGroupElementEClass, SQLSuperGroupElement.class, "SQLSuperGroupElement", true, false); 
	initEReference(getSQLSuperGroupElement_Group(), this.getSQLSuperGroup(), this.getSQLSuperGroup_Elements(), "group", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlSuperGroupElementSublistEClass, SQLSuperGroupElementSublist.class, "SQLSuperGroupElementSublist", false, false); 
	initEReference(getSQLSuperGroupElementSublist_ElementExpressions(), this.getSQLSuperGroupElementExpression(), this.getSQLSuperGroupElementExpression_Sublist(), "elementExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlSuperGroupElementExpressionEClass, SQLSuperGroupElementExpression.class, "SQLSuperGroupElementExpression", false, false); 
	initEReference(getSQLSuperGroupElementExpression_Sublist(), this.getSQLSuperGroupElementSublist(), this.getSQLSuperGroupElementSublist_ElementExpressions(), "sublist", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSuperGroupElementExpression_GroupingExpression(), this.getSQLGroupingExpression(), this.getSQLGroupingExpression_ElementExpression(), "groupingExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSearchEClass, SQLValueExpressionCaseSearch.class, "SQLValueExpressionCaseSearch", false, false); 
	initEReference(getSQLValueExpressionCaseSearch_Contents(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Search(), "contents", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSimpleEClass, SQLValueExpressionCaseSimple.class, "SQLValueExpressionCaseSimple", false, false); 
	initEReference(getSQLValueExpressionCaseSimple_Contents(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_Simple(), "contents", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSimple_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Simple(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseElseEClass, SQLValueExpressionCaseElse.class, "SQLValueExpressionCaseElse", false, false); 
	initEReference(getSQLValueExpressionCaseElse_Case(), this.getSQLValueExpressionCase(), this.getSQLValueExpressionCase_ExpressionCaseElse(), "case", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionCaseElse_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_CaseElse(), "expression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSearchContentEClass, SQLValueExpressionCaseSearchContent.class, "SQLValueExpressionCaseSearchContent", false, false); 
	initEReference(getSQLValueExpressionCaseSearchContent_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_SearchContent(), "expression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSearchContent_Condition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_SearchContent(), "condition", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSearchContent_Search(), this.getSQLValueExpressionCaseSearch(), this.getSQLValueExpressionCaseSearch_Contents(), "search", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlValueExpressionCaseSimpleContentEClass, SQLValueExpressionCaseSimpleContent.class, "SQLValueExpressionCaseSimpleContent", false, false); 
	initEReference(getSQLValueExpressionCaseSimpleContent_Simple(), this.getSQLValueExpressionCaseSimple(), this.getSQLValueExpressionCaseSimple_Contents(), "simple", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionCaseSimpleContent_WhenExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_WhenSimpleContent(), "whenExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSimpleContent_ResultExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_ResultSimpleContent(), "resultExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlRootEClass, SQLRoot.class, "SQLRoot", false, false); 
	initEReference(getSQLRoot_Statement(), this.getSQLStatement(), this.getSQLStatement_Root(), "statement", null, 0, 1, false, false, true, true, false, true, true);

	initEClass(sqlrlStoredProcedureEClass, SQLRLStoredProcedure.class, "SQLRLStoredProcedure", false, false); 
	initEReference(getSQLRLStoredProcedure_CallStatement(), this.getSQLCallStatement(), this.getSQLCallStatement_Procedure(), "callStatement", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlTableRDBTableEClass, SQLTableRDBTable.class, "SQLTableRDBTable", false, false); 

	initEClass(sqlTableRLFunctionEClass, SQLTableRLFunction.class, "SQLTableRLFunction", false, false); 

	initEClass(sqlQueryElementEClass, SQLQueryElement.class, "SQLQueryElement", true, true); 

	addEOperation(sqlQueryElementEClass, ecorePackage.getEString(), "getSQL"); 

	EOperation op_SQLQueryElement_getSQL_EString = addEOperation(sqlQueryElementEClass, ecorePackage.getEString(), "getSQL"); 
	addEParameter(op_SQLQueryElement_getSQL_EString, this.getSQLQueryContext(), "context");

	initEClass(sqlQueryContextEClass, SQLQueryContext.class, "SQLQueryContext", false, false); 

	// Initialize enums and add enum literals
	initEEnum(sqlSuperGroupTypeEEnum, SQLSuperGroupType.class, "SQLSuperGroupType"); 
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.ROLLUP_LITERAL);
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.CUBE_LITERAL);
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.GRANDTOTAL_LITERAL);

	initEEnum(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.class, "SQLPredicateQuantifiedType"); 
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.SOME_LITERAL);
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.ANY_LITERAL);
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.ALL_LITERAL);

	initEEnum(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.class, "SQLPredicateComparisonOperator"); 
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.NOT_EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.LESS_THAN_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.GREATER_THAN_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL);

	initEEnum(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.class, "SQLSearchConditionCombinedOperator"); 
	addEEnumLiteral(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.AND_LITERAL);
	addEEnumLiteral(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.OR_LITERAL);

	initEEnum(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.class, "SQLTableJoinedOperator"); 
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.DEFAULT_INNER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.EXPLICIT_INNER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.LEFT_OUTER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.RIGHT_OUTER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.FULL_OUTER_LITERAL);

	initEEnum(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.class, "SQLValueExpressionVariableType"); 
	addEEnumLiteral(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.HOST_VARIABLE_LITERAL);
	addEEnumLiteral(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.USER_DEFINED_LITERAL);

	initEEnum(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.class, "SQLQueryCombinedOperator"); 
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.UNION_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.UNION_ALL_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.INTERSECT_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.INTERSECT_ALL_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.EXCEPT_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.EXCEPT_ALL_LITERAL);

	initEEnum(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.class, "SQLValueExpressionUnaryOperator"); 
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.PLUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.MINUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.NONE_LITERAL);

	initEEnum(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.class, "SQLValueExpressionCombinedOperator"); 
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.PLUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.MINUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.MULTIPLY_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.DIVIDE_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.CONCATENATION_LITERAL);

	initEEnum(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.class, "SQLValueExpressionLabeledDurationType"); 
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.DAYS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.HOURS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MICROSECONDS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MINUTES_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MONTHS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.SECONDS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.YEARS_LITERAL);

	// Create resource
	createResource("http:///com/ibm/etools/sqlquery2.ecore");
}

} //SQLQuery2PackageImpl
