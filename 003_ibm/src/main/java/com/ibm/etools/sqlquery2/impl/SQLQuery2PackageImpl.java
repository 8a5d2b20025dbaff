package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.rlogic.impl.RLogicPackageImpl;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.impl.SQLQueryPackageImpl;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of the SQLQuery2 model package: holds the EClasses and EEnums
 * of the model and gives access to their attributes and references.
 */
public class SQLQuery2PackageImpl extends EPackageImpl implements SQLQuery2Package {
	private EClass sqlStatementEClass = null; // SQLStatement
	private EClass sqlCallStatementEClass = null; // SQLCallStatement
	private EClass sqlDeleteStatementEClass = null; // SQLDeleteStatement
	private EClass sqlInsertStatementEClass = null; // SQLInsertStatement
	private EClass sqlQueryStatementEClass = null; // SQLQueryStatement
	private EClass sqlUpdateStatementEClass = null; // SQLUpdateStatement
	private EClass sqlAssignmentExpressionEClass = null; // SQLAssignmentExpression
	private EClass sqlCursorReferenceEClass = null; // SQLCursorReference
	private EClass sqlSearchConditionEClass = null; // SQLSearchCondition
	private EClass sqlQueryEClass = null; // SQLQuery
	private EClass sqlValueExpressionEClass = null; // SQLValueExpression
	private EClass sqlQueryExtendedEClass = null; // SQLQueryExtended
	private EClass sqlValuesRowEClass = null; // SQLValuesRow
	private EClass sqlQueryValuesEClass = null; // SQLQueryValues
	private EClass sqlTableReferenceEClass = null; // SQLTableReference
	private EClass sqlTableEClass = null; // SQLTable
	private EClass sqlTableJoinedEClass = null; // SQLTableJoined
	private EClass sqlTableWithTableEClass = null; // SQLTableWithTable
	private EClass sqlPredicateEClass = null; // SQLPredicate
	private EClass sqlSearchConditionCombinedEClass = null; // SQLSearchConditionCombined
	private EClass sqlOrderByExpressionEClass = null; // SQLOrderByExpression
	private EClass sqlQueryCombinedEClass = null; // SQLQueryCombined
	private EClass sqlQuerySelectEClass = null; // SQLQuerySelect
	private EClass sqlGroupBySpecificationEClass = null; // SQLGroupBySpecification
	private EClass sqlResultEClass = null; // SQLResult
	private EClass sqlResultTableAllColumnsEClass = null; // SQLResultTableAllColumns
	private EClass sqlResultColumnEClass = null; // SQLResultColumn
	private EClass sqlHostVariableEClass = null; // SQLHostVariable
	private EClass sqlPredicateBasicEClass = null; // SQLPredicateBasic
	private EClass sqlPredicateQuantifiedEClass = null; // SQLPredicateQuantified
	private EClass sqlPredicateBetweenEClass = null; // SQLPredicateBetween
	private EClass sqlPredicateExistsEClass = null; // SQLPredicateExists
	private EClass sqlPredicateInEClass = null; // SQLPredicateIn
	private EClass sqlPredicateLikeEClass = null; // SQLPredicateLike
	private EClass sqlPredicateNullEClass = null; // SQLPredicateNull
	private EClass sqlPredicateQuantifiedValueSelectEClass = null; // SQLPredicateQuantifiedValueSelect
	private EClass sqlPredicateQuantifiedRowSelectEClass = null; // SQLPredicateQuantifiedRowSelect
	private EClass sqlPredicateInValueSelectEClass = null; // SQLPredicateInValueSelect
	private EClass sqlPredicateInValueListEClass = null; // SQLPredicateInValueList
	private EClass sqlPredicateInValueRowSelectEClass = null; // SQLPredicateInValueRowSelect
	private EClass sqlValueExpressionSimpleEClass = null; // SQLValueExpressionSimple
	private EClass sqlValueExpressionColumnEClass = null; // SQLValueExpressionColumn
	private EClass sqlValueExpressionVariableEClass = null; // SQLValueExpressionVariable
	private EClass sqlValueExpressionScalarSelectEClass = null; // SQLValueExpressionScalarSelect
	private EClass sqlValueExpressionLabeledDurationEClass = null; // SQLValueExpressionLabeledDuration
	private EClass sqlValueExpressionCaseEClass = null; // SQLValueExpressionCase
	private EClass sqlValueExpressionCastEClass = null; // SQLValueExpressionCast
	private EClass sqlValueExpressionNullEClass = null; // SQLValueExpressionNull
	private EClass sqlValueExpressionDefaultEClass = null; // SQLValueExpressionDefault
	private EClass sqlValueExpressionFunctionEClass = null; // SQLValueExpressionFunction
	private EClass sqlValueExpressionCombinedEClass = null; // SQLValueExpressionCombined
	private EClass sqlGroupingSetsEClass = null; // SQLGroupingSets
	private EClass sqlGroupEClass = null; // SQLGroup
	private EClass sqlGroupingSetsElementEClass = null; // SQLGroupingSetsElement
	private EClass sqlGroupingSetsElementSublistEClass = null; // SQLGroupingSetsElementSublist
	private EClass sqlGroupingSetsElementExpressionEClass = null; // SQLGroupingSetsElementExpression
	private EClass sqlSuperGroupEClass = null; // SQLSuperGroup
	private EClass sqlGroupingExpressionEClass = null; // SQLGroupingExpression
	private EClass sqlSuperGroupElementEClass = null; // SQLSuperGroupElement
	private EClass sqlSuperGroupElementSublistEClass = null; // SQLSuperGroupElementSublist
	private EClass sqlSuperGroupElementExpressionEClass = null; // SQLSuperGroupElementExpression
	private EClass sqlValueExpressionCaseSearchEClass = null; // SQLValueExpressionCaseSearch
	private EClass sqlValueExpressionCaseSimpleEClass = null; // SQLValueExpressionCaseSimple
	private EClass sqlValueExpressionCaseElseEClass = null; // SQLValueExpressionCaseElse
	private EClass sqlValueExpressionCaseSearchContentEClass = null; // SQLValueExpressionCaseSearchContent
	private EClass sqlValueExpressionCaseSimpleContentEClass = null; // SQLValueExpressionCaseSimpleContent

	private EClass sqlRootEClass = null; // SQLRoot

	private EClass sqlrlStoredProcedureEClass = null; // SQLRLStoredProcedure
	private EClass sqlTableRDBTableEClass = null; // SQLTableRDBTable
	private EClass sqlTableRLFunctionEClass = null; // SQLTableRLFunction
	private EClass sqlQueryElementEClass = null; // SQLQueryElement
	private EClass sqlQueryContextEClass = null; // SQLQueryContext
	private EEnum sqlSuperGroupTypeEEnum = null; // SQLSuperGroupType
	private EEnum sqlPredicateQuantifiedTypeEEnum = null; // SQLPredicateQuantifiedType
	private EEnum sqlPredicateComparisonOperatorEEnum = null; // SQLPredicateComparisonOperator
	private EEnum sqlSearchConditionCombinedOperatorEEnum = null; // SQLSearchConditionCombinedOperator
	private EEnum sqlTableJoinedOperatorEEnum = null; // SQLTableJoinedOperator
	private EEnum sqlValueExpressionVariableTypeEEnum = null; // SQLValueExpressionVariableType
	private EEnum sqlQueryCombinedOperatorEEnum = null; // SQLQueryCombinedOperator
	private EEnum sqlValueExpressionUnaryOperatorEEnum = null; // SQLValueExpressionUnaryOperator
	private EEnum sqlValueExpressionCombinedOperatorEEnum = null; // SQLValueExpressionCombinedOperator
	private EEnum sqlValueExpressionLabeledDurationTypeEEnum = null; // SQLValueExpressionLabeledDurationType

	/**
	 * Creates the package for its namespace URI with the SQLQuery2 factory.
	 * Use {@link #init init()} to obtain the initialized package.
	 */
	private SQLQuery2PackageImpl() {
		super("http:///com/ibm/etools/sqlquery2.ecore", SQLQuery2Factory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Returns the registered package, or creates, registers and initializes it
	 * together with the packages it depends on.
	 */
	public static SQLQuery2Package init() {
		if (isInited)
			return (SQLQuery2Package) EPackage.Registry.INSTANCE.get("http:///com/ibm/etools/sqlquery2.ecore");

		// Obtain or create and register package
		SQLQuery2PackageImpl theSQLQuery2Package = (SQLQuery2PackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery2.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery2.ecore") : new SQLQuery2PackageImpl());

		isInited = true;

		// Initialize simple dependencies
		RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rdbschema.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rdbschema.ecore") : RDBSchemaPackage.eINSTANCE);
		RLogicPackageImpl theRLogicPackage = (RLogicPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rlogic.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rlogic.ecore") : RLogicPackage.eINSTANCE);
		SQLQueryPackageImpl theSQLQueryPackage = (SQLQueryPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery.ecore") : SQLQueryPackage.eINSTANCE);

		// Create package meta-data objects
		theSQLQuery2Package.createPackageContents();
		theRDBSchemaPackage.createPackageContents();
		theRLogicPackage.createPackageContents();
		theSQLQueryPackage.createPackageContents();

		// Initialize created meta-data
		theSQLQuery2Package.initializePackageContents();
		theRDBSchemaPackage.initializePackageContents();
		theRLogicPackage.initializePackageContents();
		theSQLQueryPackage.initializePackageContents();

		return theSQLQuery2Package;
	}

	public EClass getSQLStatement() {
		return sqlStatementEClass;
	}

	public EAttribute getSQLStatement_Name() {
		return (EAttribute) sqlStatementEClass.getEAttributes().get(0);
	}

	public EReference getSQLStatement_Root() {
		return (EReference) sqlStatementEClass.getEReferences().get(0);
	}

	public EClass getSQLCallStatement() {
		return sqlCallStatementEClass;
	}

	public EReference getSQLCallStatement_Parameters() {
		return (EReference) sqlCallStatementEClass.getEReferences().get(0);
	}

	public EReference getSQLCallStatement_Procedure() {
		return (EReference) sqlCallStatementEClass.getEReferences().get(1);
	}

	public EClass getSQLDeleteStatement() {
		return sqlDeleteStatementEClass;
	}

	public EReference getSQLDeleteStatement_WhereCurrentOfClause() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(0);
	}

	public EReference getSQLDeleteStatement_WhereClause() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(1);
	}

	public EReference getSQLDeleteStatement_FromTable() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(2);
	}

	public EClass getSQLInsertStatement() {
		return sqlInsertStatementEClass;
	}

	public EReference getSQLInsertStatement_InsertQuery() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(0);
	}

	public EReference getSQLInsertStatement_InsertRows() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(1);
	}

	public EReference getSQLInsertStatement_IntoColumns() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(2);
	}

	public EReference getSQLInsertStatement_IntoTable() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(3);
	}

	public EClass getSQLQueryStatement() {
		return sqlQueryStatementEClass;
	}

	public EReference getSQLQueryStatement_QueryExtended() {
		return (EReference) sqlQueryStatementEClass.getEReferences().get(0);
	}

	public EReference getSQLQueryStatement_OrderByClause() {
		return (EReference) sqlQueryStatementEClass.getEReferences().get(1);
	}

	public EClass getSQLUpdateStatement() {
		return sqlUpdateStatementEClass;
	}

	public EReference getSQLUpdateStatement_AssignmentClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(0);
	}

	public EReference getSQLUpdateStatement_WhereCurrentOfClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(1);
	}

	public EReference getSQLUpdateStatement_WhereClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(2);
	}

	public EReference getSQLUpdateStatement_UpdateTable() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(3);
	}

	public EClass getSQLAssignmentExpression() {
		return sqlAssignmentExpressionEClass;
	}

	public EReference getSQLAssignmentExpression_UpdateStatement() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(0);
	}

	public EReference getSQLAssignmentExpression_Columns() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(1);
	}

	public EReference getSQLAssignmentExpression_Query() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(2);
	}

	public EReference getSQLAssignmentExpression_Expressions() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(3);
	}

	public EClass getSQLCursorReference() {
		return sqlCursorReferenceEClass;
	}

	public EReference getSQLCursorReference_UpdateStatement() {
		return (EReference) sqlCursorReferenceEClass.getEReferences().get(0);
	}

	public EReference getSQLCursorReference_DeleteStatement() {
		return (EReference) sqlCursorReferenceEClass.getEReferences().get(1);
	}

	public EClass getSQLSearchCondition() {
		return sqlSearchConditionEClass;
	}

	public EAttribute getSQLSearchCondition_Paren() {
		return (EAttribute) sqlSearchConditionEClass.getEAttributes().get(0);
	}

	public EAttribute getSQLSearchCondition_NotParen() {
		return (EAttribute) sqlSearchConditionEClass.getEAttributes().get(1);
	}

	public EReference getSQLSearchCondition_UpdateStatement() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(0);
	}

	public EReference getSQLSearchCondition_DeleteStatement() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(1);
	}

	public EReference getSQLSearchCondition_JoinTable() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(2);
	}

	public EReference getSQLSearchCondition_CombinedLeft() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(3);
	}

	public EReference getSQLSearchCondition_CombinedRight() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(4);
	}

	public EReference getSQLSearchCondition_QuerySelectHaving() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(5);
	}

	public EReference getSQLSearchCondition_QuerySelectWhere() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(6);
	}

	public EReference getSQLSearchCondition_SearchContent() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(7);
	}

	public EClass getSQLQuery() {
		return sqlQueryEClass;
	}

	public EReference getSQLQuery_Assignment() {
		return (EReference) sqlQueryEClass.getEReferences().get(0);
	}

	public EReference getSQLQuery_WithTable() {
		return (EReference) sqlQueryEClass.getEReferences().get(1);
	}

	public EReference getSQLQuery_QueryExtended() {
		return (EReference) sqlQueryEClass.getEReferences().get(2);
	}

	public EReference getSQLQuery_CombinedLeft() {
		return (EReference) sqlQueryEClass.getEReferences().get(3);
	}

	public EReference getSQLQuery_CombinedRight() {
		return (EReference) sqlQueryEClass.getEReferences().get(4);
	}

	public EReference getSQLQuery_PredicateExists() {
		return (EReference) sqlQueryEClass.getEReferences().get(5);
	}

	public EReference getSQLQuery_ScalarSelect() {
		return (EReference) sqlQueryEClass.getEReferences().get(6);
	}

	public EClass getSQLValueExpression() {
		return sqlValueExpressionEClass;
	}

	public EAttribute getSQLValueExpression_UnaryOperator() {
		return (EAttribute) sqlValueExpressionEClass.getEAttributes().get(0);
	}

	public EAttribute getSQLValueExpression_Paren() {
		return (EAttribute) sqlValueExpressionEClass.getEAttributes().get(1);
	}

	public EReference getSQLValueExpression_Assignment() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(0);
	}

	public EReference getSQLValueExpression_CallStatement() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(1);
	}

	public EReference getSQLValueExpression_ValueRow() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(2);
	}

	public EReference getSQLValueExpression_OrderBy() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(3);
	}

	public EReference getSQLValueExpression_ResultColumn() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(4);
	}

	public EReference getSQLValueExpression_BasicRight() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(5);
	}

	public EReference getSQLValueExpression_BasicLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(6);
	}

	public EReference getSQLValueExpression_LikePattern() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(7);
	}

	public EReference getSQLValueExpression_LikeMatching() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(8);
	}

	public EReference getSQLValueExpression_PredicateNull() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(9);
	}

	public EReference getSQLValueExpression_InListRight() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(10);
	}

	public EReference getSQLValueExpression_InListLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(11);
	}

	public EReference getSQLValueExpression_InRowLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(12);
	}

	public EReference getSQLValueExpression_InValueLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(13);
	}

	public EReference getSQLValueExpression_QuantifiedRowLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(14);
	}

	public EReference getSQLValueExpression_QuantifiedValueLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(15);
	}

	public EReference getSQLValueExpression_BetweenLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(16);
	}

	public EReference getSQLValueExpression_BetweenRight1() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(17);
	}

	public EReference getSQLValueExpression_BetweenRight2() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(18);
	}

}
