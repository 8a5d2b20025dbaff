/*
 * Builds new SQL query model objects and parses and prints enumeration values for an EMF factory
 * that extends EFactoryImpl. The reflective entry point create reads an EClass's classifier id and
 * routes it to one of the typed create methods. Each of those constructs a matching Impl class and
 * returns it through its model interface. createFromString and convertToString cover a separate id
 * range for data types: the first turns text into an enumeration value and the second turns a
 * value back into text. The class holds no fields, so the switches depend only on the ids that the
 * package assigns to its classifiers.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateComparisonOperator;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedType;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryCombinedOperator;
import com.ibm.etools.sqlquery2.SQLQueryContext;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLQueryValues;
import com.ibm.etools.sqlquery2.SQLRLStoredProcedure;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLResultTableAllColumns;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;
import com.ibm.etools.sqlquery2.SQLSuperGroupType;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableJoinedOperator;
import com.ibm.etools.sqlquery2.SQLTableRDBTable;
import com.ibm.etools.sqlquery2.SQLTableRLFunction;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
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
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model Factory.
 */
public class SQLQuery2FactoryImpl extends EFactoryImpl implements
        SQLQuery2Factory {

    /**
     * Creates an instance of the factory.
     */
    public SQLQuery2FactoryImpl() {
        // Nothing is initialised here. The factory has no state of its own, so every result comes
        // from the switch statements and from whatever EFactoryImpl already provides.
        super();
    }

    // Dispatches on the classifier ids of the SQLQuery2 package.
    public EObject create(EClass eClass) {
        // Only the numeric id is tested, not the EClass's owning package, so callers must pass
        // classifiers from the SQLQuery2 package for the mapping to be meaningful. The ids handled
        // are not contiguous. For example, 0, 8 to 10, 14, 15, 18, 23, 24, 29, 32, 45, 52, 53, 58
        // and 70 have no case and fall through to the exception below. As a trace, an EClass whose
        // getClassifierID returns 22 reaches createSQLQuerySelect and yields a new
        // SQLQuerySelectImpl.
        switch (eClass.getClassifierID()) {
            case 1:
                // Every branch returns a brand-new object with no caching, so two calls with the
                // same EClass give two distinct instances that share no state.
                return createSQLCallStatement();
            case 2:
                return createSQLDeleteStatement();
            case 3:
                return createSQLInsertStatement();
            case 4:
                return createSQLQueryStatement();
            case 5:
                return createSQLUpdateStatement();
            case 6:
                return createSQLAssignmentExpression();
            case 7:
                return createSQLCursorReference();
            case 11:
                // Ids jump from 7 to 11 here. Ids 8 to 10 are not instantiable through this
                // factory and would hit the default branch.
                return createSQLQueryExtended();
            case 12:
                return createSQLValuesRow();
            case 13:
                return createSQLQueryValues();
            case 16:
                return createSQLTableJoined();
            case 17:
                return createSQLTableWithTable();
            case 19:
                return createSQLSearchConditionCombined();
            case 20:
                return createSQLOrderByExpression();
            case 21:
                return createSQLQueryCombined();
            case 22:
                // Id 22 is the one used in the trace above. Reordering or renumbering cases must
                // keep each id paired with the same typed create method, or reflective creation
                // silently returns the wrong kind of node.
                return createSQLQuerySelect();
            case 25:
                return createSQLResultTableAllColumns();
            case 26:
                return createSQLResultColumn();
            case 27:
                return createSQLHostVariable();
            case 28:
                return createSQLPredicateBasic();
            case 30:
                return createSQLPredicateBetween();
            case 31:
                return createSQLPredicateExists();
            case 33:
                return createSQLPredicateLike();
            case 34:
                return createSQLPredicateNull();
            case 35:
                return createSQLPredicateQuantifiedValueSelect();
            case 36:
                return createSQLPredicateQuantifiedRowSelect();
            case 37:
                return createSQLPredicateInValueSelect();
            case 38:
                return createSQLPredicateInValueList();
            case 39:
                return createSQLPredicateInValueRowSelect();
            case 40:
                // Ids 40 to 44 and 46 to 50 form a run of value-expression kinds. Id 45 sits in
                // the gap and is rejected by the default branch.
                return createSQLValueExpressionSimple();
            case 41:
                return createSQLValueExpressionColumn();
            case 42:
                return createSQLValueExpressionVariable();
            case 43:
                return createSQLValueExpressionScalarSelect();
            case 44:
                return createSQLValueExpressionLabeledDuration();
            case 46:
                return createSQLValueExpressionCast();
            case 47:
                return createSQLValueExpressionNull();
            case 48:
                return createSQLValueExpressionDefault();
            case 49:
                return createSQLValueExpressionFunction();
            case 50:
                return createSQLValueExpressionCombined();
            case 51:
                return createSQLGroupingSets();
            case 54:
                return createSQLGroupingSetsElementSublist();
            case 55:
                return createSQLGroupingSetsElementExpression();
            case 56:
                return createSQLSuperGroup();
            case 57:
                return createSQLGroupingExpression();
            case 59:
                return createSQLSuperGroupElementSublist();
            case 60:
                return createSQLSuperGroupElementExpression();
            case 61:
                return createSQLValueExpressionCaseSearch();
            case 62:
                return createSQLValueExpressionCaseSimple();
            case 63:
                return createSQLValueExpressionCaseElse();
            case 64:
                return createSQLValueExpressionCaseSearchContent();
            case 65:
                return createSQLValueExpressionCaseSimpleContent();
            case 66:
                return createSQLRoot();
            case 67:
                return createSQLRLStoredProcedure();
            case 68:
                return createSQLTableRDBTable();
            case 69:
                return createSQLTableRLFunction();
            case 71:
                // Id 71 is the highest id this method accepts. Ids from 72 upward belong to the
                // data-type switches in createFromString and convertToString, so the two ranges
                // never overlap in this class.
                return createSQLQueryContext();
            default:
                // The message names the rejected class via eClass.getName(), so an unsupported id
                // surfaces immediately as an unchecked exception rather than as a null result.
                throw new IllegalArgumentException("The class '"
                        + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String initialValue) {
        // Dispatches on data-type ids 72 to 81 and hands the text unchanged to the static get of
        // the matching enumeration type. For example, a data type with id 78 sends initialValue to
        // SQLQueryCombinedOperator.get. What comes back for text that names no literal is decided
        // by that get method, not here.
        switch (eDataType.getClassifierID()) {
            case 72:
                // Each case returns the lookup result directly, with no trimming or case change
                // applied to initialValue first.
                return SQLSuperGroupType.get(initialValue);
            case 73:
                return SQLPredicateQuantifiedType.get(initialValue);
            case 74:
                return SQLPredicateComparisonOperator.get(initialValue);
            case 75:
                return SQLSearchConditionCombinedOperator.get(initialValue);
            case 76:
                return SQLTableJoinedOperator.get(initialValue);
            case 77:
                return SQLValueExpressionVariableType.get(initialValue);
            case 78:
                return SQLQueryCombinedOperator.get(initialValue);
            case 79:
                return SQLValueExpressionUnaryOperator.get(initialValue);
            case 80:
                return SQLValueExpressionCombinedOperator.get(initialValue);
            case 81:
                return SQLValueExpressionLabeledDurationType.get(initialValue);
            default:
                // Any data-type id outside 72 to 81 is rejected in the same way as unknown class
                // ids in create. An id in 1 to 71 passed as an EDataType also lands here.
                throw new IllegalArgumentException("The datatype '"
                        + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Mirrors createFromString over exactly the same ten ids, so a data type accepted by one
        // is accepted by the other. If a new enumeration id is added, both switches need a case.
        switch (eDataType.getClassifierID()) {
            case 72:
                // A null value yields a null string instead of a NullPointerException. Any other
                // value is printed through its own toString, so the text produced is whatever that
                // enumeration type's toString returns.
                return instanceValue == null ? null : instanceValue.toString();
            case 73:
                return instanceValue == null ? null : instanceValue.toString();
            case 74:
                return instanceValue == null ? null : instanceValue.toString();
            case 75:
                return instanceValue == null ? null : instanceValue.toString();
            case 76:
                return instanceValue == null ? null : instanceValue.toString();
            case 77:
                return instanceValue == null ? null : instanceValue.toString();
            case 78:
                return instanceValue == null ? null : instanceValue.toString();
            case 79:
                return instanceValue == null ? null : instanceValue.toString();
            case 80:
                return instanceValue == null ? null : instanceValue.toString();
            case 81:
                return instanceValue == null ? null : instanceValue.toString();
            // The default is reached only by id, never by value. A valid id with a null value
            // returns null, but an unknown id throws even when the value is null.
            default:
                throw new IllegalArgumentException("The datatype '"
                        + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Like every typed create method below, this one allocates the concrete Impl and returns it as
     * the model interface, so callers never depend on the Impl type. No feature is set here, so
     * the new object starts with the defaults of the Impl constructor. This method is reached from
     * create for id 1 or can be called directly.
     */
    public SQLCallStatement createSQLCallStatement() {
        SQLCallStatementImpl sqlCallStatement = new SQLCallStatementImpl();
        return sqlCallStatement;
    }

    public SQLDeleteStatement createSQLDeleteStatement() {
        SQLDeleteStatementImpl sqlDeleteStatement = new SQLDeleteStatementImpl();
        return sqlDeleteStatement;
    }

    public SQLInsertStatement createSQLInsertStatement() {
        SQLInsertStatementImpl sqlInsertStatement = new SQLInsertStatementImpl();
        return sqlInsertStatement;
    }

    /**
     * Reached from create for id 4. A direct call and a reflective call through create produce
     * equivalent fresh objects.
     */
    public SQLQueryStatement createSQLQueryStatement() {
        SQLQueryStatementImpl sqlQueryStatement = new SQLQueryStatementImpl();
        return sqlQueryStatement;
    }

    public SQLUpdateStatement createSQLUpdateStatement() {
        SQLUpdateStatementImpl sqlUpdateStatement = new SQLUpdateStatementImpl();
        return sqlUpdateStatement;
    }

    public SQLAssignmentExpression createSQLAssignmentExpression() {
        SQLAssignmentExpressionImpl sqlAssignmentExpression = new SQLAssignmentExpressionImpl();
        return sqlAssignmentExpression;
    }

    public SQLCursorReference createSQLCursorReference() {
        SQLCursorReferenceImpl sqlCursorReference = new SQLCursorReferenceImpl();
        return sqlCursorReference;
    }

    /**
     * Reached from create for id 11, the first id after the gap at 8 to 10.
     */
    public SQLQueryExtended createSQLQueryExtended() {
        SQLQueryExtendedImpl sqlQueryExtended = new SQLQueryExtendedImpl();
        return sqlQueryExtended;
    }

    public SQLValuesRow createSQLValuesRow() {
        SQLValuesRowImpl sqlValuesRow = new SQLValuesRowImpl();
        return sqlValuesRow;
    }

    public SQLQueryValues createSQLQueryValues() {
        SQLQueryValuesImpl sqlQueryValues = new SQLQueryValuesImpl();
        return sqlQueryValues;
    }

    /**
     * Reached from create for id 16.
     */
    public SQLTableJoined createSQLTableJoined() {
        SQLTableJoinedImpl sqlTableJoined = new SQLTableJoinedImpl();
        return sqlTableJoined;
    }

    public SQLTableWithTable createSQLTableWithTable() {
        SQLTableWithTableImpl sqlTableWithTable = new SQLTableWithTableImpl();
        return sqlTableWithTable;
    }

    /**
     * Reached from create for id 19.
     */
    public SQLSearchConditionCombined createSQLSearchConditionCombined() {
        SQLSearchConditionCombinedImpl sqlSearchConditionCombined = new SQLSearchConditionCombinedImpl();
        return sqlSearchConditionCombined;
    }

    public SQLOrderByExpression createSQLOrderByExpression() {
        SQLOrderByExpressionImpl sqlOrderByExpression = new SQLOrderByExpressionImpl();
        return sqlOrderByExpression;
    }

    public SQLQueryCombined createSQLQueryCombined() {
        SQLQueryCombinedImpl sqlQueryCombined = new SQLQueryCombinedImpl();
        return sqlQueryCombined;
    }

    public SQLQuerySelect createSQLQuerySelect() {
        SQLQuerySelectImpl sqlQuerySelect = new SQLQuerySelectImpl();
        return sqlQuerySelect;
    }

    /**
     * Reached from create for id 25, the first id after the gap at 23 and 24.
     */
    public SQLResultTableAllColumns createSQLResultTableAllColumns() {
        SQLResultTableAllColumnsImpl sqlResultTableAllColumns = new SQLResultTableAllColumnsImpl();
        return sqlResultTableAllColumns;
    }

    public SQLResultColumn createSQLResultColumn() {
        SQLResultColumnImpl sqlResultColumn = new SQLResultColumnImpl();
        return sqlResultColumn;
    }

    public SQLHostVariable createSQLHostVariable() {
        SQLHostVariableImpl sqlHostVariable = new SQLHostVariableImpl();
        return sqlHostVariable;
    }

    /**
     * Reached from create for id 28. The neighbouring id 29 has no case in create.
     */
    public SQLPredicateBasic createSQLPredicateBasic() {
        SQLPredicateBasicImpl sqlPredicateBasic = new SQLPredicateBasicImpl();
        return sqlPredicateBasic;
    }

    public SQLPredicateBetween createSQLPredicateBetween() {
        SQLPredicateBetweenImpl sqlPredicateBetween = new SQLPredicateBetweenImpl();
        return sqlPredicateBetween;
    }

    public SQLPredicateExists createSQLPredicateExists() {
        SQLPredicateExistsImpl sqlPredicateExists = new SQLPredicateExistsImpl();
        return sqlPredicateExists;
    }

    public SQLPredicateLike createSQLPredicateLike() {
        SQLPredicateLikeImpl sqlPredicateLike = new SQLPredicateLikeImpl();
        return sqlPredicateLike;
    }

    public SQLPredicateNull createSQLPredicateNull() {
        SQLPredicateNullImpl sqlPredicateNull = new SQLPredicateNullImpl();
        return sqlPredicateNull;
    }

    /**
     * Reached from create for id 35. The quantified row variant below uses id 36.
     */
    public SQLPredicateQuantifiedValueSelect createSQLPredicateQuantifiedValueSelect() {
        SQLPredicateQuantifiedValueSelectImpl sqlPredicateQuantifiedValueSelect = new SQLPredicateQuantifiedValueSelectImpl();
        return sqlPredicateQuantifiedValueSelect;
    }

    public SQLPredicateQuantifiedRowSelect createSQLPredicateQuantifiedRowSelect() {
        SQLPredicateQuantifiedRowSelectImpl sqlPredicateQuantifiedRowSelect = new SQLPredicateQuantifiedRowSelectImpl();
        return sqlPredicateQuantifiedRowSelect;
    }

    public SQLPredicateInValueSelect createSQLPredicateInValueSelect() {
        SQLPredicateInValueSelectImpl sqlPredicateInValueSelect = new SQLPredicateInValueSelectImpl();
        return sqlPredicateInValueSelect;
    }

    /**
     * Reached from create for id 38, between the in-value select (37) and in-value row select (39)
     * cases.
     */
    public SQLPredicateInValueList createSQLPredicateInValueList() {
        SQLPredicateInValueListImpl sqlPredicateInValueList = new SQLPredicateInValueListImpl();
        return sqlPredicateInValueList;
    }

    public SQLPredicateInValueRowSelect createSQLPredicateInValueRowSelect() {
        SQLPredicateInValueRowSelectImpl sqlPredicateInValueRowSelect = new SQLPredicateInValueRowSelectImpl();
        return sqlPredicateInValueRowSelect;
    }

    public SQLValueExpressionSimple createSQLValueExpressionSimple() {
        SQLValueExpressionSimpleImpl sqlValueExpressionSimple = new SQLValueExpressionSimpleImpl();
        return sqlValueExpressionSimple;
    }

    public SQLValueExpressionColumn createSQLValueExpressionColumn() {
        SQLValueExpressionColumnImpl sqlValueExpressionColumn = new SQLValueExpressionColumnImpl();
        return sqlValueExpressionColumn;
    }

    public SQLValueExpressionVariable createSQLValueExpressionVariable() {
        SQLValueExpressionVariableImpl sqlValueExpressionVariable = new SQLValueExpressionVariableImpl();
        return sqlValueExpressionVariable;
    }

    public SQLValueExpressionScalarSelect createSQLValueExpressionScalarSelect() {
        SQLValueExpressionScalarSelectImpl sqlValueExpressionScalarSelect = new SQLValueExpressionScalarSelectImpl();
        return sqlValueExpressionScalarSelect;
    }

    /**
     * Reached from create for id 44, the last id before the gap at 45.
     */
    public SQLValueExpressionLabeledDuration createSQLValueExpressionLabeledDuration() {
        SQLValueExpressionLabeledDurationImpl sqlValueExpressionLabeledDuration = new SQLValueExpressionLabeledDurationImpl();
        return sqlValueExpressionLabeledDuration;
    }

    /**
     * Reached from create for id 46, the first id after the gap at 45.
     */
    public SQLValueExpressionCast createSQLValueExpressionCast() {
        SQLValueExpressionCastImpl sqlValueExpressionCast = new SQLValueExpressionCastImpl();
        return sqlValueExpressionCast;
    }

    public SQLValueExpressionNull createSQLValueExpressionNull() {
        SQLValueExpressionNullImpl sqlValueExpressionNull = new SQLValueExpressionNullImpl();
        return sqlValueExpressionNull;
    }

    public SQLValueExpressionDefault createSQLValueExpressionDefault() {
        SQLValueExpressionDefaultImpl sqlValueExpressionDefault = new SQLValueExpressionDefaultImpl();
        return sqlValueExpressionDefault;
    }

    public SQLValueExpressionFunction createSQLValueExpressionFunction() {
        SQLValueExpressionFunctionImpl sqlValueExpressionFunction = new SQLValueExpressionFunctionImpl();
        return sqlValueExpressionFunction;
    }

    public SQLValueExpressionCombined createSQLValueExpressionCombined() {
        SQLValueExpressionCombinedImpl sqlValueExpressionCombined = new SQLValueExpressionCombinedImpl();
        return sqlValueExpressionCombined;
    }

    /**
     * Reached from create for id 51. Ids 52 and 53 that follow have no case, so the sublist
     * factory below is reached from id 54.
     */
    public SQLGroupingSets createSQLGroupingSets() {
        SQLGroupingSetsImpl sqlGroupingSets = new SQLGroupingSetsImpl();
        return sqlGroupingSets;
    }

    public SQLGroupingSetsElementSublist createSQLGroupingSetsElementSublist() {
        SQLGroupingSetsElementSublistImpl sqlGroupingSetsElementSublist = new SQLGroupingSetsElementSublistImpl();
        return sqlGroupingSetsElementSublist;
    }

    public SQLGroupingSetsElementExpression createSQLGroupingSetsElementExpression() {
        SQLGroupingSetsElementExpressionImpl sqlGroupingSetsElementExpression = new SQLGroupingSetsElementExpressionImpl();
        return sqlGroupingSetsElementExpression;
    }

    /**
     * Reached from create for id 56. The grouping-expression method below takes id 57, and then id
     * 58 is skipped.
     */
    public SQLSuperGroup createSQLSuperGroup() {
        SQLSuperGroupImpl sqlSuperGroup = new SQLSuperGroupImpl();
        return sqlSuperGroup;
    }

    public SQLGroupingExpression createSQLGroupingExpression() {
        SQLGroupingExpressionImpl sqlGroupingExpression = new SQLGroupingExpressionImpl();
        return sqlGroupingExpression;
    }

    public SQLSuperGroupElementSublist createSQLSuperGroupElementSublist() {
        SQLSuperGroupElementSublistImpl sqlSuperGroupElementSublist = new SQLSuperGroupElementSublistImpl();
        return sqlSuperGroupElementSublist;
    }

    public SQLSuperGroupElementExpression createSQLSuperGroupElementExpression() {
        SQLSuperGroupElementExpressionImpl sqlSuperGroupElementExpression = new SQLSuperGroupElementExpressionImpl();
        return sqlSuperGroupElementExpression;
    }

    /**
     * Reached from create for id 61. The case expression family continues through ids 62 to 65 in
     * the methods that follow.
     */
    public SQLValueExpressionCaseSearch createSQLValueExpressionCaseSearch() {
        SQLValueExpressionCaseSearchImpl sqlValueExpressionCaseSearch = new SQLValueExpressionCaseSearchImpl();
        return sqlValueExpressionCaseSearch;
    }

    public SQLValueExpressionCaseSimple createSQLValueExpressionCaseSimple() {
        SQLValueExpressionCaseSimpleImpl sqlValueExpressionCaseSimple = new SQLValueExpressionCaseSimpleImpl();
        return sqlValueExpressionCaseSimple;
    }

    public SQLValueExpressionCaseElse createSQLValueExpressionCaseElse() {
        SQLValueExpressionCaseElseImpl sqlValueExpressionCaseElse = new SQLValueExpressionCaseElseImpl();
        return sqlValueExpressionCaseElse;
    }

    public SQLValueExpressionCaseSearchContent createSQLValueExpressionCaseSearchContent() {
        SQLValueExpressionCaseSearchContentImpl sqlValueExpressionCaseSearchContent = new SQLValueExpressionCaseSearchContentImpl();
        return sqlValueExpressionCaseSearchContent;
    }

    public SQLValueExpressionCaseSimpleContent createSQLValueExpressionCaseSimpleContent() {
        SQLValueExpressionCaseSimpleContentImpl sqlValueExpressionCaseSimpleContent = new SQLValueExpressionCaseSimpleContentImpl();
        return sqlValueExpressionCaseSimpleContent;
    }

    /**
     * Reached from create for id 66. Like the other methods, it builds only the single object and
     * attaches no children.
     */
    public SQLRoot createSQLRoot() {
        SQLRootImpl sqlRoot = new SQLRootImpl();
        return sqlRoot;
    }

    public SQLRLStoredProcedure createSQLRLStoredProcedure() {
        SQLRLStoredProcedureImpl sqlrlStoredProcedure = new SQLRLStoredProcedureImpl();
        return sqlrlStoredProcedure;
    }

    /**
     * Reached from create for id 68. The table function variant below uses id 69, and id 70 is
     * then skipped.
     */
    public SQLTableRDBTable createSQLTableRDBTable() {
        SQLTableRDBTableImpl sqlTableRDBTable = new SQLTableRDBTableImpl();
        return sqlTableRDBTable;
    }

    public SQLTableRLFunction createSQLTableRLFunction() {
        SQLTableRLFunctionImpl sqlTableRLFunction = new SQLTableRLFunctionImpl();
        return sqlTableRLFunction;
    }

    /**
     * Reached from create for id 71, the final case of create.
     */
    public SQLQueryContext createSQLQueryContext() {
        SQLQueryContextImpl sqlQueryContext = new SQLQueryContextImpl();
        return sqlQueryContext;
    }

    public SQLQuery2Package getSQLQuery2Package() {
        // Returns the package this factory instance is attached to, as held by EFactoryImpl,
        // narrowed to SQLQuery2Package. If that package is of another type, the cast fails with a
        // ClassCastException.
        return (SQLQuery2Package)getEPackage();
    }

    public static SQLQuery2Package getPackage() {
        // Static and independent of any factory instance. It reads the package singleton constant
        // declared on SQLQuery2Package rather than the package attached to this object.
        return SQLQuery2Package.eINSTANCE;
    }

} //SQLQuery2FactoryImpl
