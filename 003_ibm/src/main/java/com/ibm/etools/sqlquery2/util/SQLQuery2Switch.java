package com.ibm.etools.sqlquery2.util;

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
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLPredicateIn;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantified;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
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
import com.ibm.etools.sqlquery2.SQLStatement;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElement;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableJoined;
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
import com.ibm.etools.sqlquery2.SQLValueExpressionDefault;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionNull;
import com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect;
import com.ibm.etools.sqlquery2.SQLValueExpressionSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariable;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.etools.sqlquery2.SQLQuery2Package
 * @generated
 */
public class SQLQuery2Switch {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SQLQuery2Package modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLQuery2Switch() {
		if (modelPackage == null) {
			modelPackage = SQLQuery2Package.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated NOT
	 */
	public Object doSwitch(EObject theEObject) {
		EClass theEClass = theEObject.eClass();
		if (theEClass.eContainer() == modelPackage) {
			switch (theEClass.getClassifierID()) {
				case 1: {
					SQLCallStatement sqlCallStatement = (SQLCallStatement) theEObject;
					Object result = caseSQLCallStatement(sqlCallStatement);
					if (result == null)
						result = caseSQLStatement(sqlCallStatement);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 2: {
					SQLDeleteStatement sqlDeleteStatement = (SQLDeleteStatement) theEObject;
					Object result = caseSQLDeleteStatement(sqlDeleteStatement);
					if (result == null)
						result = caseSQLStatement(sqlDeleteStatement);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 3: {
					SQLInsertStatement sqlInsertStatement = (SQLInsertStatement) theEObject;
					Object result = caseSQLInsertStatement(sqlInsertStatement);
					if (result == null)
						result = caseSQLStatement(sqlInsertStatement);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 4: {
					SQLQueryStatement sqlQueryStatement = (SQLQueryStatement) theEObject;
					Object result = caseSQLQueryStatement(sqlQueryStatement);
					if (result == null)
						result = caseSQLStatement(sqlQueryStatement);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 5: {
					SQLUpdateStatement sqlUpdateStatement = (SQLUpdateStatement) theEObject;
					Object result = caseSQLUpdateStatement(sqlUpdateStatement);
					if (result == null)
						result = caseSQLStatement(sqlUpdateStatement);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 6: {
					SQLAssignmentExpression sqlAssignmentExpression = (SQLAssignmentExpression) theEObject;
					Object result = caseSQLAssignmentExpression(sqlAssignmentExpression);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 7: {
					SQLCursorReference sqlCursorReference = (SQLCursorReference) theEObject;
					Object result = caseSQLCursorReference(sqlCursorReference);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 11: {
					SQLQueryExtended sqlQueryExtended = (SQLQueryExtended) theEObject;
					Object result = caseSQLQueryExtended(sqlQueryExtended);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 12: {
					SQLValuesRow sqlValuesRow = (SQLValuesRow) theEObject;
					Object result = caseSQLValuesRow(sqlValuesRow);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 13: {
					SQLQueryValues sqlQueryValues = (SQLQueryValues) theEObject;
					Object result = caseSQLQueryValues(sqlQueryValues);
					if (result == null)
						result = caseSQLQuery(sqlQueryValues);
					if (result == null)
						result = caseSQLTable(sqlQueryValues);
					if (result == null)
						result = caseSQLTableReference(sqlQueryValues);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 16: {
					SQLTableJoined sqlTableJoined = (SQLTableJoined) theEObject;
					Object result = caseSQLTableJoined(sqlTableJoined);
					if (result == null)
						result = caseSQLTable(sqlTableJoined);
					if (result == null)
						result = caseSQLTableReference(sqlTableJoined);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 17: {
					SQLTableWithTable sqlTableWithTable = (SQLTableWithTable) theEObject;
					Object result = caseSQLTableWithTable(sqlTableWithTable);
					if (result == null)
						result = caseSQLTable(sqlTableWithTable);
					if (result == null)
						result = caseSQLTableReference(sqlTableWithTable);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 19: {
					SQLSearchConditionCombined sqlSearchConditionCombined = (SQLSearchConditionCombined) theEObject;
					Object result = caseSQLSearchConditionCombined(sqlSearchConditionCombined);
					if (result == null)
						result = caseSQLSearchCondition(sqlSearchConditionCombined);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 20: {
					SQLOrderByExpression sqlOrderByExpression = (SQLOrderByExpression) theEObject;
					Object result = caseSQLOrderByExpression(sqlOrderByExpression);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 21: {
					SQLQueryCombined sqlQueryCombined = (SQLQueryCombined) theEObject;
					Object result = caseSQLQueryCombined(sqlQueryCombined);
					if (result == null)
						result = caseSQLQuery(sqlQueryCombined);
					if (result == null)
						result = caseSQLTable(sqlQueryCombined);
					if (result == null)
						result = caseSQLTableReference(sqlQueryCombined);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 22: {
					SQLQuerySelect sqlQuerySelect = (SQLQuerySelect) theEObject;
					Object result = caseSQLQuerySelect(sqlQuerySelect);
					if (result == null)
						result = caseSQLQuery(sqlQuerySelect);
					if (result == null)
						result = caseSQLTable(sqlQuerySelect);
					if (result == null)
						result = caseSQLTableReference(sqlQuerySelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 25: {
					SQLResultTableAllColumns sqlResultTableAllColumns = (SQLResultTableAllColumns) theEObject;
					Object result = caseSQLResultTableAllColumns(sqlResultTableAllColumns);
					if (result == null)
						result = caseSQLResult(sqlResultTableAllColumns);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 26: {
					SQLResultColumn sqlResultColumn = (SQLResultColumn) theEObject;
					Object result = caseSQLResultColumn(sqlResultColumn);
					if (result == null)
						result = caseSQLResult(sqlResultColumn);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 27: {
					SQLHostVariable sqlHostVariable = (SQLHostVariable) theEObject;
					Object result = caseSQLHostVariable(sqlHostVariable);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 28: {
					SQLPredicateBasic sqlPredicateBasic = (SQLPredicateBasic) theEObject;
					Object result = caseSQLPredicateBasic(sqlPredicateBasic);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateBasic);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateBasic);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 30: {
					SQLPredicateBetween sqlPredicateBetween = (SQLPredicateBetween) theEObject;
					Object result = caseSQLPredicateBetween(sqlPredicateBetween);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateBetween);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateBetween);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 31: {
					SQLPredicateExists sqlPredicateExists = (SQLPredicateExists) theEObject;
					Object result = caseSQLPredicateExists(sqlPredicateExists);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateExists);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateExists);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 33: {
					SQLPredicateLike sqlPredicateLike = (SQLPredicateLike) theEObject;
					Object result = caseSQLPredicateLike(sqlPredicateLike);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateLike);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateLike);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 34: {
					SQLPredicateNull sqlPredicateNull = (SQLPredicateNull) theEObject;
					Object result = caseSQLPredicateNull(sqlPredicateNull);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateNull);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateNull);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 35: {
					SQLPredicateQuantifiedValueSelect sqlPredicateQuantifiedValueSelect = (SQLPredicateQuantifiedValueSelect) theEObject;
					Object result = caseSQLPredicateQuantifiedValueSelect(sqlPredicateQuantifiedValueSelect);
					if (result == null)
						result = caseSQLPredicateQuantified(sqlPredicateQuantifiedValueSelect);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateQuantifiedValueSelect);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateQuantifiedValueSelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 36: {
					SQLPredicateQuantifiedRowSelect sqlPredicateQuantifiedRowSelect = (SQLPredicateQuantifiedRowSelect) theEObject;
					Object result = caseSQLPredicateQuantifiedRowSelect(sqlPredicateQuantifiedRowSelect);
					if (result == null)
						result = caseSQLPredicateQuantified(sqlPredicateQuantifiedRowSelect);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateQuantifiedRowSelect);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateQuantifiedRowSelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 37: {
					SQLPredicateInValueSelect sqlPredicateInValueSelect = (SQLPredicateInValueSelect) theEObject;
					Object result = caseSQLPredicateInValueSelect(sqlPredicateInValueSelect);
					if (result == null)
						result = caseSQLPredicateIn(sqlPredicateInValueSelect);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateInValueSelect);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateInValueSelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 38: {
					SQLPredicateInValueList sqlPredicateInValueList = (SQLPredicateInValueList) theEObject;
					Object result = caseSQLPredicateInValueList(sqlPredicateInValueList);
					if (result == null)
						result = caseSQLPredicateIn(sqlPredicateInValueList);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateInValueList);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateInValueList);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 39: {
					SQLPredicateInValueRowSelect sqlPredicateInValueRowSelect = (SQLPredicateInValueRowSelect) theEObject;
					Object result = caseSQLPredicateInValueRowSelect(sqlPredicateInValueRowSelect);
					if (result == null)
						result = caseSQLPredicateIn(sqlPredicateInValueRowSelect);
					if (result == null)
						result = caseSQLPredicate(sqlPredicateInValueRowSelect);
					if (result == null)
						result = caseSQLSearchCondition(sqlPredicateInValueRowSelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 40: {
					SQLValueExpressionSimple sqlValueExpressionSimple = (SQLValueExpressionSimple) theEObject;
					Object result = caseSQLValueExpressionSimple(sqlValueExpressionSimple);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionSimple);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 41: {
					SQLValueExpressionColumn sqlValueExpressionColumn = (SQLValueExpressionColumn) theEObject;
					Object result = caseSQLValueExpressionColumn(sqlValueExpressionColumn);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionColumn);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 42: {
					SQLValueExpressionVariable sqlValueExpressionVariable = (SQLValueExpressionVariable) theEObject;
					Object result = caseSQLValueExpressionVariable(sqlValueExpressionVariable);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionVariable);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 43: {
					SQLValueExpressionScalarSelect sqlValueExpressionScalarSelect = (SQLValueExpressionScalarSelect) theEObject;
					Object result = caseSQLValueExpressionScalarSelect(sqlValueExpressionScalarSelect);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionScalarSelect);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 44: {
					SQLValueExpressionLabeledDuration sqlValueExpressionLabeledDuration = (SQLValueExpressionLabeledDuration) theEObject;
					Object result = caseSQLValueExpressionLabeledDuration(sqlValueExpressionLabeledDuration);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionLabeledDuration);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 46: {
					SQLValueExpressionCast sqlValueExpressionCast = (SQLValueExpressionCast) theEObject;
					Object result = caseSQLValueExpressionCast(sqlValueExpressionCast);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionCast);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 47: {
					SQLValueExpressionNull sqlValueExpressionNull = (SQLValueExpressionNull) theEObject;
					Object result = caseSQLValueExpressionNull(sqlValueExpressionNull);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionNull);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 48: {
					SQLValueExpressionDefault sqlValueExpressionDefault = (SQLValueExpressionDefault) theEObject;
					Object result = caseSQLValueExpressionDefault(sqlValueExpressionDefault);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionDefault);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 49: {
					SQLValueExpressionFunction sqlValueExpressionFunction = (SQLValueExpressionFunction) theEObject;
					Object result = caseSQLValueExpressionFunction(sqlValueExpressionFunction);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionFunction);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 50: {
					SQLValueExpressionCombined sqlValueExpressionCombined = (SQLValueExpressionCombined) theEObject;
					Object result = caseSQLValueExpressionCombined(sqlValueExpressionCombined);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionCombined);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 51: {
					SQLGroupingSets sqlGroupingSets = (SQLGroupingSets) theEObject;
					Object result = caseSQLGroupingSets(sqlGroupingSets);
					if (result == null)
						result = caseSQLGroupBySpecification(sqlGroupingSets);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 54: {
					SQLGroupingSetsElementSublist sqlGroupingSetsElementSublist = (SQLGroupingSetsElementSublist) theEObject;
					Object result = caseSQLGroupingSetsElementSublist(sqlGroupingSetsElementSublist);
					if (result == null)
						result = caseSQLGroupingSetsElement(sqlGroupingSetsElementSublist);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 55: {
					SQLGroupingSetsElementExpression sqlGroupingSetsElementExpression = (SQLGroupingSetsElementExpression) theEObject;
					Object result = caseSQLGroupingSetsElementExpression(sqlGroupingSetsElementExpression);
					if (result == null)
						result = caseSQLGroupingSetsElement(sqlGroupingSetsElementExpression);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 56: {
					SQLSuperGroup sqlSuperGroup = (SQLSuperGroup) theEObject;
					Object result = caseSQLSuperGroup(sqlSuperGroup);
					if (result == null)
						result = caseSQLGroup(sqlSuperGroup);
					if (result == null)
						result = caseSQLGroupBySpecification(sqlSuperGroup);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 57: {
					SQLGroupingExpression sqlGroupingExpression = (SQLGroupingExpression) theEObject;
					Object result = caseSQLGroupingExpression(sqlGroupingExpression);
					if (result == null)
						result = caseSQLGroup(sqlGroupingExpression);
					if (result == null)
						result = caseSQLGroupBySpecification(sqlGroupingExpression);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 59: {
					SQLSuperGroupElementSublist sqlSuperGroupElementSublist = (SQLSuperGroupElementSublist) theEObject;
					Object result = caseSQLSuperGroupElementSublist(sqlSuperGroupElementSublist);
					if (result == null)
						result = caseSQLSuperGroupElement(sqlSuperGroupElementSublist);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 60: {
					SQLSuperGroupElementExpression sqlSuperGroupElementExpression = (SQLSuperGroupElementExpression) theEObject;
					Object result = caseSQLSuperGroupElementExpression(sqlSuperGroupElementExpression);
					if (result == null)
						result = caseSQLSuperGroupElement(sqlSuperGroupElementExpression);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 61: {
					SQLValueExpressionCaseSearch sqlValueExpressionCaseSearch = (SQLValueExpressionCaseSearch) theEObject;
					Object result = caseSQLValueExpressionCaseSearch(sqlValueExpressionCaseSearch);
					if (result == null)
						result = caseSQLValueExpressionCase(sqlValueExpressionCaseSearch);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionCaseSearch);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 62: {
					SQLValueExpressionCaseSimple sqlValueExpressionCaseSimple = (SQLValueExpressionCaseSimple) theEObject;
					Object result = caseSQLValueExpressionCaseSimple(sqlValueExpressionCaseSimple);
					if (result == null)
						result = caseSQLValueExpressionCase(sqlValueExpressionCaseSimple);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionCaseSimple);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 63: {
					SQLValueExpressionCaseElse sqlValueExpressionCaseElse = (SQLValueExpressionCaseElse) theEObject;
					Object result = caseSQLValueExpressionCaseElse(sqlValueExpressionCaseElse);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 64: {
					SQLValueExpressionCaseSearchContent sqlValueExpressionCaseSearchContent = (SQLValueExpressionCaseSearchContent) theEObject;
					Object result = caseSQLValueExpressionCaseSearchContent(sqlValueExpressionCaseSearchContent);
					if (result == null)
						result = caseSQLValueExpressionCaseSearch(sqlValueExpressionCaseSearchContent);
					if (result == null)
						result = caseSQLValueExpressionCase(sqlValueExpressionCaseSearchContent);
					if (result == null)
						result = caseSQLValueExpression(sqlValueExpressionCaseSearchContent);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 65: {
					SQLValueExpressionCaseSimpleContent sqlValueExpressionCaseSimpleContent = (SQLValueExpressionCaseSimpleContent) theEObject;
					Object result = caseSQLValueExpressionCaseSimpleContent(sqlValueExpressionCaseSimpleContent);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 66: {
					SQLRoot sqlRoot = (SQLRoot) theEObject;
					Object result = caseSQLRoot(sqlRoot);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 67: {
					SQLRLStoredProcedure sqlRlStoredProcedure = (SQLRLStoredProcedure) theEObject;
					Object result = caseSQLRLStoredProcedure(sqlRlStoredProcedure);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 68: {
					SQLTableRDBTable sqlTableRDBTable = (SQLTableRDBTable) theEObject;
					Object result = caseSQLTableRDBTable(sqlTableRDBTable);
					if (result == null)
						result = caseSQLTable(sqlTableRDBTable);
					if (result == null)
						result = caseSQLTableReference(sqlTableRDBTable);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 69: {
					SQLTableRLFunction sqlTableRLFunction = (SQLTableRLFunction) theEObject;
					Object result = caseSQLTableRLFunction(sqlTableRLFunction);
					if (result == null)
						result = caseSQLTable(sqlTableRLFunction);
					if (result == null)
						result = caseSQLTableReference(sqlTableRLFunction);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				case 71: {
					SQLQueryContext sqlQueryContext = (SQLQueryContext) theEObject;
					Object result = caseSQLQueryContext(sqlQueryContext);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
				default:
					return defaultCase(theEObject);
			}
		}
		return defaultCase(theEObject);
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLStatement(SQLStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Call Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Call Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLCallStatement(SQLCallStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Delete Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Delete Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLDeleteStatement(SQLDeleteStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Insert Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Insert Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLInsertStatement(SQLInsertStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryStatement(SQLQueryStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Update Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Update Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLUpdateStatement(SQLUpdateStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assignment Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assignment Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLAssignmentExpression(SQLAssignmentExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Cursor Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Cursor Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLCursorReference(SQLCursorReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Search Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Search Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSearchCondition(SQLSearchCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQuery(SQLQuery object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpression(SQLValueExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Extended</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Extended</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryExtended(SQLQueryExtended object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Values Row</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Values Row</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValuesRow(SQLValuesRow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Values</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Values</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryValues(SQLQueryValues object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTableReference(SQLTableReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTable(SQLTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Joined</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Joined</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTableJoined(SQLTableJoined object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table With Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table With Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTableWithTable(SQLTableWithTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicate(SQLPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Search Condition Combined</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Search Condition Combined</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSearchConditionCombined(SQLSearchConditionCombined object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Order By Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Order By Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLOrderByExpression(SQLOrderByExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Combined</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Combined</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryCombined(SQLQueryCombined object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQuerySelect(SQLQuerySelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group By Specification</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group By Specification</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupBySpecification(SQLGroupBySpecification object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLResult(SQLResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Result Table All Columns</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Result Table All Columns</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLResultTableAllColumns(SQLResultTableAllColumns object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Result Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Result Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLResultColumn(SQLResultColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Host Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Host Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLHostVariable(SQLHostVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Basic</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Basic</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateBasic(SQLPredicateBasic object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Quantified</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Quantified</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateQuantified(SQLPredicateQuantified object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Between</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Between</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateBetween(SQLPredicateBetween object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Exists</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Exists</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateExists(SQLPredicateExists object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate In</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate In</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateIn(SQLPredicateIn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Like</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Like</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateLike(SQLPredicateLike object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Null</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Null</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateNull(SQLPredicateNull object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Quantified Value Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Quantified Value Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateQuantifiedValueSelect(SQLPredicateQuantifiedValueSelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Quantified Row Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Quantified Row Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateQuantifiedRowSelect(SQLPredicateQuantifiedRowSelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate In Value Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate In Value Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateInValueSelect(SQLPredicateInValueSelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate In Value List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate In Value List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateInValueList(SQLPredicateInValueList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate In Value Row Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate In Value Row Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPredicateInValueRowSelect(SQLPredicateInValueRowSelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Simple</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Simple</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionSimple(SQLValueExpressionSimple object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionColumn(SQLValueExpressionColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionVariable(SQLValueExpressionVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Scalar Select</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Scalar Select</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionScalarSelect(SQLValueExpressionScalarSelect object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Labeled Duration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Labeled Duration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionLabeledDuration(SQLValueExpressionLabeledDuration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCase(SQLValueExpressionCase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Cast</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Cast</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCast(SQLValueExpressionCast object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Null</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Null</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionNull(SQLValueExpressionNull object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Default</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Default</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionDefault(SQLValueExpressionDefault object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Function</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Function</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionFunction(SQLValueExpressionFunction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Combined</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Combined</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCombined(SQLValueExpressionCombined object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grouping Sets</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grouping Sets</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupingSets(SQLGroupingSets object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroup(SQLGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grouping Sets Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grouping Sets Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupingSetsElement(SQLGroupingSetsElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grouping Sets Element Sublist</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grouping Sets Element Sublist</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupingSetsElementSublist(SQLGroupingSetsElementSublist object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grouping Sets Element Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grouping Sets Element Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupingSetsElementExpression(SQLGroupingSetsElementExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Super Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Super Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSuperGroup(SQLSuperGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grouping Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grouping Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLGroupingExpression(SQLGroupingExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Super Group Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Super Group Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSuperGroupElement(SQLSuperGroupElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Super Group Element Sublist</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Super Group Element Sublist</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSuperGroupElementSublist(SQLSuperGroupElementSublist object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Super Group Element Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Super Group Element Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLSuperGroupElementExpression(SQLSuperGroupElementExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case Search</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case Search</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCaseSearch(SQLValueExpressionCaseSearch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case Simple</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case Simple</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCaseSimple(SQLValueExpressionCaseSimple object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case Else</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case Else</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCaseElse(SQLValueExpressionCaseElse object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case Search Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case Search Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCaseSearchContent(SQLValueExpressionCaseSearchContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Expression Case Simple Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Expression Case Simple Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLValueExpressionCaseSimpleContent(SQLValueExpressionCaseSimpleContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Root</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLRoot(SQLRoot object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RL Stored Procedure</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>RL Stored Procedure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLRLStoredProcedure(SQLRLStoredProcedure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table RDB Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table RDB Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTableRDBTable(SQLTableRDBTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table RL Function</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table RL Function</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLTableRLFunction(SQLTableRLFunction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryElement(SQLQueryElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Context</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Context</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLQueryContext(SQLQueryContext object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //SQLQuery2Switch
