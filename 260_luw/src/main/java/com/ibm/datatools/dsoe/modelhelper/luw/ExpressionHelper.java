package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperTraceLogger;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;

import java.math.BigInteger;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionDefaultValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDuration;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNullValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionScalarSelect;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionUnaryOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;

public class ExpressionHelper {
    private final static String CLASS_NAME = ExpressionHelper.class.getName();

    /**
     * decide if two expressions are the same, currently we can compare the expressions consisting
     * of literal, columns, function(are the same name and parameters) and unary operator
     * 
     * @param expr1
     * @param expr2
     * @return
     */
    public static boolean isSameExpression(QueryValueExpression expr1, QueryValueExpression expr2) {
        final String METHOD_NAME = "boolean sameExpression(QueryValueExpression, QueryValueExpression)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        boolean isSame = false;

        // If either is/are nested, get the one in the deepest level (recursive)
        expr1 = unnestedExpression(expr1);
        expr2 = unnestedExpression(expr2);

        // Only a MINUS on exactly one side rules out a match here. Two different non-MINUS
        // operators fall through, and so does MINUS on both sides, which leaves the signs to
        // cancel.
        if (((expr1.getUnaryOperator().getValue() != expr2.getUnaryOperator().getValue())
                && (expr1.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL) || expr2
                .getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)))) {

            return isSame;
        }
        // type not same
        if (!expr1.getClass().equals(expr2.getClass())) {
            // unnestedExpression stops at a nested node that carries MINUS, so one side may still
            // be nested while the other is not. Peeling that wrapper lets "-(a)" be compared with
            // "a" by content. The sign was already weighed above.
            if ((expr1 instanceof ValueExpressionNested)
                    || (expr2 instanceof ValueExpressionNested)) {
                if (expr1 instanceof ValueExpressionNested) {
                    expr1 = ((ValueExpressionNested) expr1).getNestedValueExpr();

                    // process the nest expression
                    expr1 = unnestedExpression(expr1);
                }

                if (expr2 instanceof ValueExpressionNested) {
                    expr2 = ((ValueExpressionNested) expr2).getNestedValueExpr();

                    // process the nest expression
                    expr2 = unnestedExpression(expr2);
                }
            }
            else {
                // Differing classes with neither side nested can never match. Every branch below
                // casts expr2 to expr1's class, so going on would throw ClassCastException.
                return isSame;// do not need to compare further
            }
        }

        // If only one side was nested, the classes may still differ after peeling. The casts in
        // the branches below assume expr2 has the same runtime class as expr1.
        if (!expr1.getClass().equals(expr2.getClass())) {
            return isSame;
        }
        if (expr1 instanceof ValueExpressionNested) {
            // compare their contents respectively
            QueryValueExpression valueExpr1 = ((ValueExpressionNested) expr1)
                    .getNestedValueExpr();
            QueryValueExpression valueExpr2 = ((ValueExpressionNested) expr2)
                    .getNestedValueExpr();

            if (isSameExpression(valueExpr1, valueExpr2)) {
                isSame = true;
            }

        }
        else if (expr1 instanceof ValueExpressionSimple) {
            ValueExpressionSimple constantExpr1 = (ValueExpressionSimple) expr1;
            ValueExpressionSimple constantExpr2 = (ValueExpressionSimple) expr2;

            // The literal text must match exactly. "1" and "1.0" are different, even though they
            // are numerically equal.
            if (constantExpr1.getValue().equals(constantExpr2.getValue())) {
                DataType type1 = constantExpr1.getDataType();
                DataType type2 = constantExpr2.getDataType();

                // Only the class of the DataType is compared, not length, precision or scale. So
                // two literals with the same text and the same kind of type count as the same.
                if (type1.getClass().getName().equals(type2.getClass().getName())) {
                    isSame = true;
                }
            }
        }
        else if (expr1 instanceof ValueExpressionColumn) {
            ValueExpressionColumn colExpr1 = (ValueExpressionColumn) expr1;
            ValueExpressionColumn colExpr2 = (ValueExpressionColumn) expr2;

            // Both table name and schema name may be null when a column has neither a
            // TableInDatabase nor a TableExpression. Two null names count as equal.
            if (colExpr1.getName().equals(colExpr2.getName()) == true
                    && isSameName(getReferenceTableName(colExpr1), getReferenceTableName(colExpr2))
                    && isSameName(getReferenceTableSchemaName(colExpr1),
                            getReferenceTableSchemaName(colExpr2))) {

                // check table qualifier
                if (getReferenceName(colExpr1) != null) {
                    if (getReferenceName(colExpr1).equals(getReferenceName(colExpr2)) == true) {
                        isSame = true;
                    }
                }
                else {
                    isSame = true;
                }
            }
        }
        else if (expr1 instanceof ValueExpressionCombined) {

            ValueExpressionCombined calExpr1 = (ValueExpressionCombined) expr1;
            ValueExpressionCombined calExpr2 = (ValueExpressionCombined) expr2;

            // The operators are compared by value, so ADD and SUBTRACT do not match.
            if (calExpr1.getCombinedOperator()
                    .equals(calExpr2.getCombinedOperator())) {

                QueryValueExpression op1 = calExpr1.getLeftValueExpr();
                QueryValueExpression op2 = calExpr2.getLeftValueExpr();

                // The right operands are compared only when the left ones already match. The
                // operands are not swapped, so "a+b" and "b+a" are not the same.
                if (isSameExpression(op1, op2) == true) {
                    op1 = calExpr1.getRightValueExpr();
                    op2 = calExpr2.getRightValueExpr();

                    if (isSameExpression(op1, op2) == true) {
                        isSame = true;
                    }
                }
            }
        }
        else if (expr1 instanceof ValueExpressionFunction) {
            ValueExpressionFunction funcExpr1 = (ValueExpressionFunction) expr1;
            ValueExpressionFunction funcExpr2 = (ValueExpressionFunction) expr2;

            // for user defined function, the schema maybe not the same, so we need to check
            // the schema
            String schema1 = funcExpr1.getFunction().getSchema() != null ? funcExpr1
                    .getFunction().getSchema().getName() : null;
            String schema2 = funcExpr2.getFunction().getSchema() != null ? funcExpr2
                    .getFunction().getSchema().getName() : null;

            String funcName1 = funcExpr1.getName();
            String funcName2 = funcExpr2.getName();

            // The schemas match when both are null or when their names are equal. A name alone is
            // not enough, because user-defined functions with the same name can live in different
            // schemas.
            if ((funcName1.equals(funcName2) == true)
                    && ((schema1 == schema2) || (schema1 != null && schema1.equals(schema2)))) {
                List argList1 = funcExpr1.getParameterList();
                List argList2 = funcExpr2.getParameterList();

                // The sizes of arguments are different, so the functions shall
                // not be same
                if (argList1.size() == argList2.size()) {
                    boolean argSame = true;

                    for (int i = 0; i < argList1.size(); i++) {

                        QueryValueExpression op1 = (QueryValueExpression) argList1.get(i);
                        QueryValueExpression op2 = (QueryValueExpression) argList2.get(i);

                        if (isSameExpression(op1, op2) == false) {
                            argSame = false;
                            break;
                        }

                    }
                    if (argSame == true) {
                        isSame = true;
                    }
                }
            }

        }
        else if (expr1 instanceof ValueExpressionCast) {

            ValueExpressionCast castExpr1 = (ValueExpressionCast) expr1;
            ValueExpressionCast castExpr2 = (ValueExpressionCast) expr2;

            QueryValueExpression valueExpr1 = castExpr1.getValueExpr();
            QueryValueExpression valueExpr2 = castExpr2.getValueExpr();

            // Both the cast operand and the target type class must agree. Precision and length of
            // the target type are not compared.
            if (isSameExpression(valueExpr1, valueExpr2)) {

                DataType type1 = castExpr1.getDataType();
                DataType type2 = castExpr2.getDataType();

                if (type1.getClass().getName().equals(type2.getClass().getName())) {
                    isSame = true;
                }
            }

        }
        else if ((expr1 instanceof ValueExpressionVariable)) {

        }
        else if (expr1 instanceof ValueExpressionDefaultValue) {
        }
        else if (expr1 instanceof ValueExpressionNullValue) {
            isSame = true;
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return isSame;
    }

    private static boolean isSameName(String name1, String name2) {
        return name1 == null ? name2 == null : name1.equals(name2);
    }

    /**
     * Check if a query value expression is a literal.
     * 
     * @param inValueExpr
     * @return
     */
    public static boolean isLiteral(QueryValueExpression inValueExpr) {
        // All nesting is peeled here, including a MINUS-wrapped nest, so "-(5)" counts as a
        // literal. A NULL literal counts too.
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);

        return (valueExpr instanceof ValueExpressionSimple)
                || (valueExpr instanceof ValueExpressionNullValue);

    }

    /**
     * Get the constant value of a query value expression, if it is a literal.
     * 
     * @param inValueExpr
     * @return
     */
    public static String getLiteral(QueryValueExpression inValueExpr) {
        // Returns the literal text without its sign, so "-(5)" gives "5". It returns null for NULL
        // literals and for anything that is not a literal.
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
        String literal = null;
        if (valueExpr instanceof ValueExpressionSimple) {
            literal = ((ValueExpressionSimple) valueExpr).getValue();
        }

        return literal;
    }

    /**
     * Check if a query value expression is a host variable or marker.
     * 
     * @param inValueExpr
     * @return
     */
    public static boolean isHostVariableOrMarker(QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
        return valueExpr instanceof ValueExpressionVariable;
    }

    /**
     * Removes every nesting level, even those carrying a unary MINUS, so the sign is dropped. It
     * returns the input unchanged when it is not nested, and null for null.
     */
    public static QueryValueExpression unnestedExpressionOmitNegate(
            QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = inValueExpr;
        while (valueExpr instanceof ValueExpressionNested) {
            valueExpr = ((ValueExpressionNested) valueExpr).getNestedValueExpr();
        }
        return valueExpr;
    }

    /**
     * Removes nesting levels but stops at the first nested node whose unary operator is MINUS, so
     * that node is returned still nested. This keeps the sign that isSameExpression relies on.
     */
    public static QueryValueExpression unnestedExpression(QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = inValueExpr;
        while (valueExpr instanceof ValueExpressionNested) {
            ValueExpressionNested nestedExpr = (ValueExpressionNested) valueExpr;
            if (nestedExpr.getUnaryOperator() != null
                    && valueExpr.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)) {
                break;
            }
            valueExpr = nestedExpr.getNestedValueExpr();
        }
        return valueExpr;
    }

    public static boolean isColumnReference(QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
        return (valueExpr instanceof ValueExpressionColumn);
    }

    public static ValueExpressionColumn getColumnReference(QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
        return (isColumnReference(valueExpr) ? (ValueExpressionColumn) valueExpr : null);
    }

    /**
     * Only one nesting level is removed, unlike getColumnReference. So "((c))" yields null here.
     */
    public static String getColumnName(QueryValueExpression inValueExpr) {
        QueryValueExpression valueExpr = inValueExpr;
        String columnName = null;
        if (inValueExpr instanceof ValueExpressionNested) {
            valueExpr = ((ValueExpressionNested) inValueExpr).getNestedValueExpr();
        }
        else {
            valueExpr = inValueExpr;
        }

        if (valueExpr instanceof ValueExpressionColumn) {
            columnName = ((ValueExpressionColumn) valueExpr).getName();
        }

        return columnName;
    }

    /**
     * Get the default value of the column, if it is a column reference.
     * 
     * @param inValueExpr
     * @return
     * @throws DSOEException
     */
    public static String getColumnDefaultValue(QueryValueExpression inValueExpr)
            throws DSOEException {
        // try to get default value from catalog
        String defaultVal = null;
        LUWColumn column = ExpressionHelper.getColumnLUW(inValueExpr);
        if (column != null) {
            defaultVal = column.getDefaultValue();
        }

        return defaultVal;
    }

    /**
     * Get the nullability of the column.
     * 
     * @param valueExpr
     * @return
     * @throws DSOEException
     */
    public static boolean getColumnIsNullable(QueryValueExpression valueExpr) throws DSOEException {
        // try to get nullability from catalog
        boolean isNullable = false;

        LUWColumn column = ExpressionHelper.getColumnLUW(valueExpr);
        if (column != null) {
            isNullable = column.isNullable();
        }

        return isNullable;
    }

    /**
     * Get the nullability of the column.
     * 
     * @param valueExpr
     * @return
     */
    public static boolean isColumnNullable(QueryValueExpression valueExpr) {
        // try to get nullability from catalog
        boolean isNullable = false;

        LUWColumn column = ExpressionHelper.getColumnLUW(valueExpr);
        if (column != null) {
            isNullable = column.isNullable();
        }

        return isNullable;
    }

    /**
     * Get the column catalog object of the column, if it is a column reference.
     * 
     * @param inValueExpr
     * @return LUWColumn
     */
    public static LUWColumn getColumnLUW(QueryValueExpression inValueExpr) {
        LUWColumn luwColumn = null;
        QueryValueExpression valueExpr = unnestedExpressionOmitNegate(inValueExpr);
        if (isColumnReference(valueExpr)) {
            luwColumn = ModelHelper.resolveValueExpressionColumnforLUW((ValueExpressionColumn) valueExpr);
        }
        return luwColumn;
    }

    /**
     * this method first call getColumnsInExpression, this method returns a list of
     * ValueExpressionColumn if valuExpr includes any column reference.
     * 
     * @param valueExpr
     * @return
     */
    public static List<ValueExpressionColumn> getAllColumnExpressions(QueryValueExpression valueExpr) {
        final String METHOD_NAME = "List<ValueExpressionColumn> getAllColumnExpressions(QueryValueExpression valueExpr)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List<ValueExpressionColumn> columnExprList = new ArrayList<ValueExpressionColumn>();
        // Columns are collected in a left-to-right walk of the tree. Duplicates are kept, so "c+c"
        // yields two entries.
        getColumnsInExpression(valueExpr, columnExprList);

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return columnExprList;
    }

    /**
     * this method recursively get all column expression in the valueExpr, the column reference
     * should be in can be in a nested expression, a combined expression, a cast expression. The
     * column expression is added into the columnList
     * 
     * @param valueExpr
     * @param columnList
     */
    @SuppressWarnings("unchecked")
    public static void getColumnsInExpression(QueryValueExpression valueExpr,
            List<ValueExpressionColumn> columnList) {
        final String METHOD_NAME = "getColumnsInExpression(QueryValueExpression,List<QueryValueExpression>)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        // This appends to the caller's list and never clears it. Scalar selects, literals and
        // variables add nothing. A null expression matches no branch and is ignored.
        if (valueExpr instanceof ValueExpressionColumn) {
            columnList.add((ValueExpressionColumn) valueExpr);
        }
        else if (valueExpr instanceof ValueExpressionCombined) {
            getColumnsInExpression(((ValueExpressionCombined) valueExpr).getLeftValueExpr(),
                    columnList);

            getColumnsInExpression(((ValueExpressionCombined) valueExpr).getRightValueExpr(),
                    columnList);
        }
        else if (valueExpr instanceof ValueExpressionNested) {
            getColumnsInExpression(((ValueExpressionNested) valueExpr).getNestedValueExpr(),
                    columnList);

        }
        else if (valueExpr instanceof ValueExpressionCast) {
            getColumnsInExpression(((ValueExpressionCast) valueExpr).getValueExpr(), columnList);
        }
        else if (valueExpr instanceof ValueExpressionFunction) {
            ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;

            List<QueryValueExpression> valueExprList = function.getParameterList();
            for (int index = 0; index < valueExprList.size(); index++) {
                getColumnsInExpression(valueExprList.get(index), columnList);
            }
        }
        else if (valueExpr instanceof ValueExpressionLabeledDuration) {
            ValueExpressionLabeledDuration duration = (ValueExpressionLabeledDuration) valueExpr;
            getColumnsInExpression(duration.getValueExpr(), columnList);
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    }

    /**
     * get the basic column statistics for this valueExpr if it is a column reference
     * 
     * @param valueExpr
     * @return
     * @throws LoadStatsFailureException
     */
    public static List getColumnStatsForQueryValueExpression(QueryValueExpression valueExpr,
        boolean refreshDB,
        Connection conn) throws LoadStatsFailureException {
        final String METHOD_NAME = "getColumnStatsForQueryValueExpression(QueryValueExpression valueExpr, boolean refreshDB, Connection conn";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        // Returns null, not an empty list, when the expression is not a resolvable column.
        List columnStatsList = null;

        LUWColumn luwColumn = getColumnLUW(valueExpr);

        if (luwColumn != null) {
            columnStatsList = (List) ModelHelper.loadColumnStats(luwColumn, refreshDB, conn);
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return columnStatsList;

    }

    /**
     * get the column distribution statistics for this valueExpr if it is a column reference
     * 
     * @param valueExpr
     * @return columnDistributionStats
     */
    public static List getColumnDistStatsForQueryValueExpression(QueryValueExpression valueExpr,
            List columnStatsList) {
        final String METHOD_NAME = "getColumnDistStatsForQueryValueExpression(QueryValueExpression valueExpr";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List columnDistStatsList = null;

        // valueExpr is only used as a gate. The distribution stats come from columnStatsList,
        // which should be the list loaded for this same column.
        LUWColumn luwColumn = getColumnLUW(valueExpr);

        if (luwColumn != null) {
            columnDistStatsList = ModelHelper.findColDistStatsInCatalogStatisticsList(columnStatsList);

        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return columnDistStatsList;

    }

    /**
     * get all VALUECOUNT of Frequency statistics in a column distribution statistics list,
     * colDistStatList must not be null
     * 
     * @param colDistStatList
     * @return valueCountList
     */
    public static List<BigInteger> getVALUECOUNTInColumnDistStatList(List colDistStatList) {
        final String METHOD_NAME = "getVALUECOUNTInColumnDistStatList(List colDistStatList)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        List<BigInteger> valCountList = new ArrayList<BigInteger>();

        Iterator it = colDistStatList.iterator();
        while (it.hasNext()) // loop for all column stats 
        {
            CatalogStatistics colDistStat = (CatalogStatistics) it.next();
            List<CatalogStatistics> colDistList = (List<CatalogStatistics>) colDistStat.getCollection();
            // Assumes the TYPE attribute comes before VALCOUNT in each statistics entry. A
            // VALCOUNT seen before TYPE='F' is skipped.
            boolean isFreq = false;
            for (CatalogStatistics dist : colDistList) // loop for all attributes of a column stats until get the VALUECOUNT
            {
                if (dist.getId().equalsIgnoreCase("TYPE")) {
                    if (dist.getString().equalsIgnoreCase("F")) // if yes it is a Frequency 
                    {
                        isFreq = true;
                    }
                }
                else if (dist.getId().equalsIgnoreCase("VALCOUNT") && isFreq) {
                    BigInteger valCount = dist.getBiginteger();
                    valCountList.add(valCount);
                    // Only the first VALCOUNT of each frequency entry is taken. Non-frequency
                    // entries, such as quantiles, add nothing, so the result may be shorter than
                    // the input.
                    break;
                }

            }

        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return valCountList;
    }

    /**
     * get the basic table statistics for this tableRef.
     * 
     * @param tableRef
     * @return
     * @throws LoadStatsFailureException
     * @throws UnknownObjectException
     */
    public static List getTableStatsForTableReference(TableReference tableRef, boolean refreshDB)
            throws LoadStatsFailureException,
            UnknownObjectException {
        final String METHOD_NAME = "getTableStatsForTableReference(TableReference tableRef, boolean refreshDB)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List tableStatsList = null;

        // Only base-table references have catalog statistics. Any other table reference returns
        // null.
        if (isTableInDatabase(tableRef) == true) {
            tableStatsList = (List) ModelHelper
                    .loadTableStats(((TableInDatabase) tableRef).getDatabaseTable(),
                            refreshDB);

        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return tableStatsList;

    }

    /**
     * This method checks whether the input tableRef is TableInDatabase or not.
     * 
     * @param tableRef
     * @return boolean
     */
    public static boolean isTableInDatabase(TableReference tableRef) {
        return (tableRef instanceof TableInDatabase);
    }

    /**
     * get the table catalog object for this tableReference
     * 
     * @param tableRef
     * @return
     */
    public static LUWTable getTableLUW(TableReference tableRef) {
        LUWTable luwTable = null;
        Table table = null;

        if (isTableInDatabase(tableRef) == true) {
            table = ((TableInDatabase) tableRef).getDatabaseTable();
        }

        if ((table != null) && (table instanceof LUWTable)) {
            luwTable = (LUWTable) table;
        }
        return luwTable;
    }

    /**
     * This method returns the fully qualified name of a column in the form SchemaName.TableName.ColumnName.
     * 
     * @return fully qualified column name or <code>null</code> if this column belongs to none of the tables in the query.
     */
    public static String getFullyQualifiedColumnName(ValueExpressionColumn column) {

        String columnName = null;
        if (column != null) {
            final TableInDatabase baseTable = column.getTableInDatabase();
            if (baseTable != null) {
                final String schema = baseTable.getDatabaseTable().getSchema().getName();
                final String table = baseTable.getDatabaseTable().getName();
                columnName = schema + '.' + table + '.' + column.getName();
            }
        }
        return columnName;
    }

    /**
     * This method returns the fully qualified name of a table in the form SchemaName.TableName.
     * 
     * @return fully qualified table name or <code>null</code> if table is <code>null</code>.
     */
    public static String getFullyQualifiedTableName(TableInDatabase table) {

        String tableName = null;
        if (table != null) {
            final String schema = table.getDatabaseTable().getSchema().getName();
            tableName = schema + '.' + table.getDatabaseTable().getName();
        }
        return tableName;
    }

    /**
     * This method checks whether the table is a view table
     */
    public static boolean isView(TableInDatabase table) {
        boolean isView = false;
        if (table != null) {
            final Table luwTable = table.getDatabaseTable();
            if (luwTable != null && luwTable instanceof LUWView)
                isView = true;
        }
        return isView;
    }

    /**
     * This method checks whether the table is a MaterializedQueryTable
     */
    public static boolean isMQT(TableInDatabase table) {
        boolean isMQT = false;
        if (table != null) {
            final Table luwTable = table.getDatabaseTable();
            if (luwTable != null && luwTable instanceof LUWMaterializedQueryTable)
                isMQT = true;
        }
        return isMQT;
    }

    /**
     * Follows alias chains until a non-alias is reached, so an alias of an alias resolves to the
     * final table. A cycle of aliases would recurse without end. A null input, or an alias with no
     * target, returns null.
     */
    public static Table findBaseTable(Table dbTable) {
        Table baseTable = null;

        if (dbTable != null) {
            if (dbTable instanceof DB2Alias) {
                baseTable = ((DB2Alias) dbTable).getAliasedTable();

                baseTable = findBaseTable(baseTable);

            }
            else {
                baseTable = dbTable;
            }
        }

        return baseTable;
    }

    /**
     * The TableInDatabase name comes first. A derived table expression is used only when it is
     * absent. Returns null when neither is set.
     */
    public static String getReferenceTableName(ValueExpressionColumn columnExpr) {
        String tableName = null;
        if (columnExpr.getTableInDatabase() != null) {
            tableName = columnExpr.getTableInDatabase().getName();
        }
        else {
            TableExpression tableExpr = columnExpr.getTableExpr();
            if (tableExpr != null) {
                tableName = tableExpr.getName();
            }
        }
        return tableName;
    }

    /**
     * Follows only a single alias level, unlike findBaseTable. Views and other table kinds return
     * null.
     */
    public static String getBaseTableName(ValueExpressionColumn columnExpr) {
        String tableName = null;
        TableExpression tabExpr = columnExpr.getTableExpr();
        if (tabExpr != null && tabExpr instanceof TableInDatabase) {
            TableInDatabase dbTable = (TableInDatabase) tabExpr;
            Table table = dbTable.getDatabaseTable();
            if (table instanceof DB2Alias) {
                table = ((DB2Alias) table).getAliasedTable();
            }
            if (table instanceof LUWTable || table instanceof LUWMaterializedQueryTable) {
                tableName = table.getName();
            }
        }
        return tableName;
    }

    /**
     * A correlation name, such as "t" in "FROM T1 t", takes priority. Otherwise the reference
     * table name is used.
     */
    public static String getReferenceName(ValueExpressionColumn columnExpr) {

        String tableName = null;
        if (columnExpr.getTableExpr() != null
                && columnExpr.getTableExpr().getTableCorrelation() != null) {
            tableName = columnExpr.getTableExpr().getTableCorrelation().getName();
        }
        else {
            tableName = getReferenceTableName(columnExpr);
        }
        return tableName;
    }

    /**
     * Only TableInDatabase references carry a schema. For other table expressions this returns
     * null, so callers must allow for null.
     */
    public static String getReferenceTableSchemaName(ValueExpressionColumn columnExpr) {
        String schemaName = null;
        if (columnExpr.getTableInDatabase() != null) {
            schemaName = columnExpr.getTableInDatabase().getDatabaseTable().getSchema().getName();
        }
        else {
            columnExpr.getTableExpr();
        }
        return schemaName;
    }

    /**
     * Maps a column named through a correlation column list, as in "AS x(a,b)", to the column of
     * the table expression at the same position. tableExpr must not be null.
     */
    public static ValueExpressionColumn getBaseColumn(ValueExpressionColumn columnRef) {
        String columnName = columnRef.getName();
        ValueExpressionColumn baseValueExprColumn = columnRef;

        TableExpression tableExpr = columnRef.getTableExpr();
        TableCorrelation tableCorr = tableExpr.getTableCorrelation();
        if (tableCorr == null || columnName == null) {
            return baseValueExprColumn;
        }

        List tableCorrColumnList = tableCorr.getColumnNameList();
        if (tableCorrColumnList == null || tableCorrColumnList.size() <= 0) {
            return baseValueExprColumn;
        }

        @SuppressWarnings("unchecked")
        List<ValueExpressionColumn> tableColumnList = tableExpr.getColumnList();

        int colIndex = 0;
        for (colIndex = 0; colIndex < tableCorrColumnList.size(); colIndex++) {
            ColumnName corrColumnName = (ColumnName) tableCorrColumnList.get(colIndex);
            if (columnName.equals(corrColumnName.getName())) {
                break;
            }
        }

        // If no correlation name matches, colIndex equals the list size. This get then throws
        // IndexOutOfBoundsException unless the table's column list is longer.
        baseValueExprColumn = (ValueExpressionColumn) tableColumnList.get(colIndex);

        return baseValueExprColumn;
    }

    /**
     * <p>
     * Check whether a ValueExpression is simple or not. A simple value expression means that this
     * expression does not include any complex calculation, function, cast etc. Only simple expression can
     * be suitable for selectivity estimation.
     * <p>
     * allowFunction - Used to decide if this simple expression should or should not include any function,
     * typically cast function
     * <p>
     * allowColumn - Used to descide This simple expression should or should not include atomic column
     * expression. In some situation, like ExistsPredicate, In predicate, we prefer a pure constant expression
     * rather than any include column, these int predicate selectivity estimation will have different policy
     * for column and pure constant part.
     * 
     * @param expr the ValueExpression to check
     * @param allowFunction whether the ValueExpression can contain functions
     * @return whether the ValueExpression is simple
     */
    public static boolean isSimpleExpression(QueryValueExpression expr, boolean allowFunction,
            boolean allowColumn) {
        final String METHOD_NAME = "isSimpleExpression(QueryValueExpression expr,\tboolean allowFunction, boolean allowColumn)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        boolean simpleUse = false;

        if (expr instanceof ValueExpressionNested) {
            QueryValueExpression nestedExpr = ((ValueExpressionNested) expr).getNestedValueExpr();
            simpleUse = isSimpleExpression(nestedExpr, allowFunction, allowColumn);
        }
        else if (expr instanceof ValueExpressionColumn) {
            if (allowColumn) {
                simpleUse = true;
            }
        }
        else if (expr instanceof ValueExpressionSimple || expr instanceof ValueExpressionDefaultValue
                || expr instanceof ValueExpressionNullValue
                || expr instanceof ValueExpressionVariable) {
            simpleUse = true;
        }
        else if (expr instanceof ValueExpressionCombined) {

            ValueExpressionCombined calExpr = (ValueExpressionCombined) expr;
            // Concatenation is never simple, whatever its operands are.
            if (calExpr.getCombinedOperator().equals(ValueExpressionCombinedOperator.CONCATENATE_LITERAL)) {
                simpleUse = false;
            }
            else {
                QueryValueExpression op1 = calExpr.getLeftValueExpr();
                QueryValueExpression op2 = calExpr.getRightValueExpr();

                simpleUse = isSimpleExpression(op1, allowFunction, allowColumn);
                if (simpleUse) {
                    simpleUse = isSimpleExpression(op2, allowFunction, allowColumn);
                }

            }
        }
        else if (expr instanceof ValueExpressionFunction) {
            if (allowFunction) {
                ValueExpressionFunction funcExpr = (ValueExpressionFunction) expr;
                List argList = funcExpr.getParameterList();
                // Function arguments are checked with both function and column disallowed, so
                // "F(col)" and "F(G(1))" are not simple. A function with no arguments stays not
                // simple, because simpleUse is still false.
                for (int i = 0; i < argList.size(); i++) {
                    QueryValueExpression argument = (QueryValueExpression) argList.get(i);
                    simpleUse = isSimpleExpression(argument, false, false);
                    if (!simpleUse) {
                        break;
                    }
                }

            }
        }
        else if (expr instanceof ValueExpressionCast) {
            if (allowFunction) {
                ValueExpressionCast castExpr = (ValueExpressionCast) expr;
                QueryValueExpression argument = castExpr.getValueExpr();
                // A cast operand must be a pure constant, nested or combined. A cast over a column
                // is not simple.
                simpleUse = isSimpleExpression(argument, false, false);
            }
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return simpleUse;

    }

    /**
     * Get index list defining on the input columnExpr. The indexes are record
     * in returned list.
     * 
     * @param columnExpr
     * @param onlyLeadingKey if true, only return indexes in which the input column as leading
     *            key
     * @return List<DB2Index>
     */
    public static List<DB2Index> getIndexOnColumn(ValueExpressionColumn columnExpr,
    		boolean onlyLeadingKey) {
        final String METHOD_NAME = "getIndexOnColumn(ValueExpressionColumn columnExpr, boolean onlyLeadingKey)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List<DB2Index> outIdxList = new ArrayList<DB2Index>();
        final Column column = ExpressionHelper.getColumnLUW(columnExpr);
        if (column == null) {
            return outIdxList;
        }
        Table baseTable = (Table) column.getTable();
        @SuppressWarnings("unchecked")
        EList<Index> indexList = (EList<Index>) baseTable.getIndex();
        if (indexList.isEmpty()) {
            return outIdxList;
        }

        Iterator<Index> indexListIt = indexList.iterator();
        while (indexListIt.hasNext()) {
            DB2Index indexDefn = (DB2Index) indexListIt.next();

            @SuppressWarnings("unchecked")
            EList<IndexMember> indexKeys = (EList<IndexMember>) indexDefn.getMembers();

            for (int j = 0; j < indexKeys.size(); j++) {
                IndexMember key = (IndexMember) indexKeys.get(j);
                // Members are matched by object identity with the resolved catalog column. That
                // column must come from the same model instance as the table's index members.
                if (key.getColumn() == column) {
                    if (onlyLeadingKey) {
                        // With onlyLeadingKey set, only an index whose first key column is this
                        // column is kept. The break stops further scanning, which also avoids
                        // adding the same index twice.
                        if (j == 0) {
                            outIdxList.add(indexDefn);
                            break;
                        }
                    }
                    else {
                        // With no break here, an index naming the column in more than one key
                        // position is added once for each occurrence.
                        outIdxList.add(indexDefn);
                    }
                }
            }
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return outIdxList;
    }

    /**
     * Get inverse combined operator for input combined operator, e.g
     * Inverse operator of PLUS is MINUS, and vice versa
     * 
     * @return ValueExpressionCombinedOperator
     */
    public static ValueExpressionCombinedOperator inverseOperator(
            ValueExpressionCombinedOperator combined) {
        final String METHOD_NAME = "inverseOperator(ValueExpressionCombinedOperator combined)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        ValueExpressionCombinedOperator outOp = null;

        if (combined.equals(ValueExpressionCombinedOperator.ADD_LITERAL)) {
            outOp = ValueExpressionCombinedOperator.SUBTRACT_LITERAL;
        }
        else if (combined.equals(ValueExpressionCombinedOperator.SUBTRACT_LITERAL)) {
            outOp = ValueExpressionCombinedOperator.ADD_LITERAL;
        }
        else if (combined.equals(ValueExpressionCombinedOperator.MULTIPLY_LITERAL)) {
            outOp = ValueExpressionCombinedOperator.DIVIDE_LITERAL;
        }
        else if (combined.equals(ValueExpressionCombinedOperator.DIVIDE_LITERAL)) {
            outOp = ValueExpressionCombinedOperator.MULTIPLY_LITERAL;
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return outOp;
    }

    /**
     * Get combined operator symbol from given combined operator enum value, e.g
     * ValueExpressionCombinedOperator.ADD_LITERAL will return "+". If operator is non standard,
     * it will return null
     * 
     * @param combinedOp
     * @return
     */
    public static String getOperatorString(ValueExpressionCombinedOperator combinedOp) {
        final String METHOD_NAME = "getOperatorString(ValueExpressionCombinedOperator combinedOp)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        String compOpStr = null;

        // The cases rely on the enum ordinals: ADD=0, SUBTRACT=1, MULTIPLY=2, DIVIDE=3,
        // CONCATENATE=4. Any other value gives null.
        switch (combinedOp.getValue()) {
            case 0:
                compOpStr = "+";
                break;
            case 1:
                compOpStr = "-";
                break;
            case 2:
                compOpStr = "*";
                break;
            case 3:
                compOpStr = "/";
                break;
            case 4:
                compOpStr = "||";
                break;
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return compOpStr;
    }

    /**
     * Compare VEUnaryOperator. If either of VE contains a negative Unary Operator, we treat them as not the
     * same and return false. This method is used for exchangeable equal
     * 
     * @param op1
     * @param op2
     * @return Whether the operators are the same
     */
    public static boolean compareVEUnaryOperator(ValueExpressionUnaryOperator op1,
            ValueExpressionUnaryOperator op2) {
        final String METHOD_NAME = "compareVEUnaryOperator";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        boolean isSameOperator = false;
        // Any two operators count as the same unless exactly one of them is MINUS. So NONE and
        // PLUS match, and MINUS and MINUS match.
        if (op1.equals(op2)) {
            isSameOperator = true;
        }
        else if (ValueExpressionUnaryOperator.MINUS_LITERAL.equals(op1)
                || ValueExpressionUnaryOperator.MINUS_LITERAL.equals(op2)) {
            isSameOperator = false;
        }
        else {
            isSameOperator = true;
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return isSameOperator;
    }

    /**
     * Get functions list from a expression, Like: G(a), H(b) from ((G(a)+H(b)), or
     * F(G(a), H(b)) from F(G(a), H(b))
     * 
     * @param expr
     * @return The result function list.
     */
    public static List<ValueExpressionFunction> getAllVEFunctionsInQueryValueExpression(QueryValueExpression expr) {
        final String METHOD_NAME = "getAllVEFunctionsInQueryValueExpression";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List<ValueExpressionFunction> functions = new ArrayList<ValueExpressionFunction>();

        if (expr instanceof ValueExpressionFunction) {
            functions.add(((ValueExpressionFunction) expr));
            // if the ValueExpressionFunction is like outter(inner(a)), the
            // result list will have 2 functions
            List<?> parms = ((ValueExpressionFunction) expr).getParameterList();
            Iterator<?> paramsIter = parms.iterator();
            while (paramsIter.hasNext()) {
                QueryValueExpression param = (QueryValueExpression) paramsIter.next();
                functions.addAll(getAllVEFunctionsInQueryValueExpression(param));
            }
        }
        else if (expr instanceof ValueExpressionCombined) {
            QueryValueExpression leftVE = ((ValueExpressionCombined) expr).getLeftValueExpr();
            if (leftVE != null) {
                functions.addAll(getAllVEFunctionsInQueryValueExpression(leftVE));
            }
            QueryValueExpression rightVE = ((ValueExpressionCombined) expr).getRightValueExpr();
            if (rightVE != null) {
                functions.addAll(getAllVEFunctionsInQueryValueExpression(rightVE));
            }
        }
        else if (expr instanceof ValueExpressionNested) {
            // A nest that ends at a MINUS-wrapped node is not searched, so functions inside
            // "-(F(a))" are not collected.
            QueryValueExpression unnestedExpr = unnestedExpression(expr);
            if (!(unnestedExpr instanceof ValueExpressionNested)) {
                functions.addAll(getAllVEFunctionsInQueryValueExpression(unnestedExpr));
            }
        }
        else if (expr instanceof ValueExpressionCast) {
            QueryValueExpression valueExpr = ((ValueExpressionCast) expr).getValueExpr();
            if (valueExpr != null) {
                functions.addAll(getAllVEFunctionsInQueryValueExpression(valueExpr));
            }
        }
        else if (expr instanceof ValueExpressionLabeledDuration) {
            QueryValueExpression valueExpr = ((ValueExpressionLabeledDuration) expr).getValueExpr();
            if (valueExpr != null) {
                functions.addAll(getAllVEFunctionsInQueryValueExpression(valueExpr));
            }
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return functions;
    }

    /**
     * Collects every node in the tree whose class is exactly VEType; the check is not done with
     * instanceof. Order is pre-order: the node itself, then its children from left to right.
     */
    @SuppressWarnings({ "rawtypes" })
    public static List getAllVEsInQueryValueExpression(QueryValueExpression expr, Class VEType) {
        final String METHOD_NAME = "getAllVEsInQueryValueExpression";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List resultList = new ArrayList();

        if (expr instanceof ValueExpressionFunction) {
            if (VEType == ValueExpressionFunction.class) {
                resultList.add(expr);
            }
            // if the ValueExpressionFunction is like outer(inner(a)), the
            // result list will have 2 functions
            List<?> params = ((ValueExpressionFunction) expr).getParameterList();
            Iterator<?> paramsIter = params.iterator();
            while (paramsIter.hasNext()) {
                QueryValueExpression param = (QueryValueExpression) paramsIter.next();
                resultList.addAll(getAllVEsInQueryValueExpression(param, VEType));
            }
        }
        else if (expr instanceof ValueExpressionCombined) {
            if (VEType == ValueExpressionCombined.class) {
                resultList.add(expr);
            }

            QueryValueExpression leftVE = ((ValueExpressionCombined) expr).getLeftValueExpr();
            if (leftVE != null) {
                resultList.addAll(getAllVEsInQueryValueExpression(leftVE, VEType));
            }
            QueryValueExpression rightVE = ((ValueExpressionCombined) expr).getRightValueExpr();
            if (rightVE != null) {
                resultList.addAll(getAllVEsInQueryValueExpression(rightVE, VEType));
            }
        }
        else if (expr instanceof ValueExpressionNested) {
            QueryValueExpression unnestedExpr = unnestedExpression(expr);
            // A MINUS-wrapped nest is added only when nested nodes are requested. Its contents are
            // never searched.
            if (unnestedExpr instanceof ValueExpressionNested) {
                if (VEType == ValueExpressionNested.class) {
                    resultList.add(expr);
                }
            }
            else {
                resultList.addAll(getAllVEsInQueryValueExpression(unnestedExpr, VEType));
            }
        }
        else if (expr instanceof ValueExpressionCast) {
            if (VEType == ValueExpressionCast.class) {
                resultList.add(expr);
            }
            QueryValueExpression valueExpr = ((ValueExpressionCast) expr).getValueExpr();
            if (valueExpr != null) {
                resultList.addAll(getAllVEsInQueryValueExpression(valueExpr, VEType));
            }
        }
        else if (expr instanceof ValueExpressionLabeledDuration) {
            if (VEType == ValueExpressionLabeledDuration.class) {
                resultList.add(expr);
            }

            QueryValueExpression valueExpr = ((ValueExpressionLabeledDuration) expr).getValueExpr();
            if (valueExpr != null) {
                resultList.addAll(getAllVEsInQueryValueExpression(valueExpr, VEType));
            }
        }
        else if (expr instanceof ValueExpressionSimple) {
            if (VEType == ValueExpressionSimple.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof ValueExpressionVariable) {
            if (VEType == ValueExpressionVariable.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof ValueExpressionColumn) {
            if (VEType == ValueExpressionColumn.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof ValueExpressionScalarSelect) {
            if (VEType == ValueExpressionScalarSelect.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof ValueExpressionNullValue) {
            if (VEType == ValueExpressionNullValue.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof ValueExpressionDefaultValue) {
            if (VEType == ValueExpressionDefaultValue.class) {
                resultList.add(expr);
            }
        }
        else if (expr instanceof QueryValueExpression) {
            if (VEType == QueryValueExpression.class) {
                resultList.add(expr);
            }
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return resultList;
    }

    /**
     * find if the ValueExpressionFunction has targetFunctionName or not
     * 
     * @param function
     * @param targetFunctionName
     * @return true if ValueExpressionFunction is a function with the name of targetFunctionName.
     */
    public static boolean isFunctionWithName(ValueExpressionFunction function, String targetFunctionName) {
        final String METHOD_NAME = "isFunctionWithName";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        boolean found = false;
        String funcName = function.getName();
        // The comparison is case-sensitive. A null function name throws NullPointerException.
        if (funcName.equals(targetFunctionName)) {
            found = true;
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return found;
    }

    /**
     * find functions with name of targetFunctionName in the functionsList, the result list contains all
     * functions with same name of targetFunctionName.
     * 
     * @param functionsList
     * @param targetFunctionName
     * @return functions list with name of targetFunctionName, or null if none matches.
     */
    public static List<ValueExpressionFunction> findVEFunctionsWithName(
            List<ValueExpressionFunction> functionsList, String targetFunctionName) {
        final String METHOD_NAME = "findVEFunctionsWithName";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
        // Returns null rather than an empty list when nothing matches, so callers must check for
        // null.
        List<ValueExpressionFunction> matchingFuncList = null;
        for (ValueExpressionFunction function : functionsList) {
            if (isFunctionWithName(function, targetFunctionName)) {
                if (matchingFuncList == null) {
                    matchingFuncList = new ArrayList<ValueExpressionFunction>();
                }
                matchingFuncList.add(function);
            }
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return matchingFuncList;
    }

    /** the kind of the argument of an internal function (BIT_STRING, ORA_VARCHAR) */
    public enum InternalFunctionArgumentType {
        NOT_INTERNAL_FUNC, // not an internal function
        LITERAL,
        HOST_VARIABLE, // host variable or marker
        NULL,
        UNKNOWN_ARGUMENT_TYPE
    }

    /**
     * Tells whether the expression is a single-argument internal function (BIT_STRING or
     * ORA_VARCHAR) and what its argument is: a literal, a host variable or marker, or NULL.
     */
    public static InternalFunctionArgumentType isInternalFunction(QueryValueExpression valueExpr) {
        if (valueExpr instanceof ValueExpressionFunction) {
            ValueExpressionFunction function = (ValueExpressionFunction) valueExpr;
            String funcName = function.getName();
            if ("BIT_STRING".equals(funcName) || "ORA_VARCHAR".equals(funcName)) {
                List valueExprList = function.getParameterList();
                if (valueExprList.size() == 1) {
                    QueryValueExpression arg = (QueryValueExpression) valueExprList.get(0);
                    if (unnestedExpression(arg) instanceof ValueExpressionNullValue)
                        return InternalFunctionArgumentType.NULL;
                    else if (isLiteral(arg))
                        return InternalFunctionArgumentType.LITERAL;
                    else if (isHostVariableOrMarker(arg))
                        return InternalFunctionArgumentType.HOST_VARIABLE;
                    else
                        return InternalFunctionArgumentType.UNKNOWN_ARGUMENT_TYPE;
                }
            }
        }
        return InternalFunctionArgumentType.NOT_INTERNAL_FUNC;
    }

  /**
   * This method is to check whether two query value expression instances are the same. Basic expressions: Simple value; column;
   * nested; variable
   *
   * @param expr1
   * @param expr2
   * @return
   */
  public static boolean isSameExpression(QueryValueExpression expr1, QueryValueExpression expr2, boolean sameTableCorrelation)
  {
    String METHOD_NAME = "boolean sameExpression(QueryValueExpression, QueryValueExpression)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

    boolean isSame = false;
    // unnestedExpression stops at a parenthesised expression negated by MINUS. This keeps the sign
    // visible, so "-(a)" and "(a)" cannot be reduced to the same inner expression.
    expr1 = unnestedExpression(expr1); // should get rid of unary operator, otherwise can not find exactly same expression if unary operator is involved in certain expression.
    expr2 = unnestedExpression(expr2); // should get rid of unary operator.

    // need compare unary operator when comparing expressions.
    if (expr1.getUnaryOperator().getValue() != expr2.getUnaryOperator().getValue())
    {
      // if both expressions have different unary operators and one of them has unary operator "MINUS",
      // they can not be the same expression, such as MINUS 3.4 <-> 3.4, MINUS 4 <-> 4.
      if (expr1.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL)
          || expr2.getUnaryOperator().equals(ValueExpressionUnaryOperator.MINUS_LITERAL))
      {
        return isSame; // return false directly
      }
    }

    // Different classes can still match when one side is only parentheses around an expression.
    // Both sides are stripped of their parentheses and compared again. Any other class mismatch
    // means the expressions are not the same.
    if (!expr1.getClass().equals(expr2.getClass()))
    { // different type of expressions
      if ((expr1 instanceof ValueExpressionNested) || (expr2 instanceof ValueExpressionNested))
      {
        // expr1 and/or expr2 is/are "(value-expr)"
        if (expr1 instanceof ValueExpressionNested)
        {
          expr1 = ((ValueExpressionNested) expr1).getNestedValueExpr();
          expr1 = unnestedExpression(expr1);
        }
        if (expr2 instanceof ValueExpressionNested)
        {
          expr2 = ((ValueExpressionNested) expr2).getNestedValueExpr();
          expr2 = unnestedExpression(expr2);
        }
        // go ahead to compare again
      }
      else
        return isSame; // return false directly
    }
    // the classes may still differ after the parentheses are stripped
    if (!expr1.getClass().equals(expr2.getClass()))
      return isSame;
    if (expr1 instanceof ValueExpressionNested)
    {
      // unary operator, such +, - has been checked above.
      QueryValueExpression valueExpr1 = ((ValueExpressionNested) expr1).getNestedValueExpr();
      QueryValueExpression valueExpr2 = ((ValueExpressionNested) expr2).getNestedValueExpr();
      if (isSameExpression(valueExpr1, valueExpr2, sameTableCorrelation))
      {
        isSame = true;
      }
    }
    else if (expr1 instanceof ValueExpressionSimple)
    { // for those simple value expressions include: ValueExpressrionConstant, ValueExpressionDate, ValueExpressionDuration(Date, Month, Seconds),
      // ValueExpressionLabeledDuration, ValueExpressionOneDate, ValueExpressionSequenceReference, ValueExpressionTime, ValueExpressionTimestamp
      ValueExpressionSimple constantExpr1 = (ValueExpressionSimple) expr1;
      ValueExpressionSimple constantExpr2 = (ValueExpressionSimple) expr2;
      // A literal matches only when both its text and its data type class agree. For example, the
      // same text "1" typed as an integer and as a decimal does not match.
      if (constantExpr1.getValue().equals(constantExpr2.getValue()))
      {
        // compare dataType also
        DataType type1 = constantExpr1.getDataType();
        DataType type2 = constantExpr2.getDataType();
        if (type1.getClass().getName().equals(type2.getClass().getName()))
        {
          isSame = true;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionColumn)
    {
      ValueExpressionColumn colExpr1 = (ValueExpressionColumn) expr1;
      ValueExpressionColumn colExpr2 = (ValueExpressionColumn) expr2;
      if (colExpr1.getName().equals(colExpr2.getName()))
      {
        // one column may have multi column references, therefore checking column names equality here is not rigorous.
        // follows actions must be taken further when comparing if 2 columns are the same.
        // first make sure 2 column is from the same table.
        // second make sure 2 columns appeared in the query with the same table alias if any.
        if (sameTableCorrelation)
        {
          // check table correlation, for column matching in equi join predicate
          if (isSameName(getReferenceTableName(colExpr1), getReferenceTableName(colExpr2))
              && isSameName(getReferenceTableSchemaName(colExpr1), getReferenceTableSchemaName(colExpr2)))
          {
            // A null reference name on the first column is treated as a match without looking at
            // the second column.
            if (getReferenceName(colExpr1) != null)
            {
              if (getReferenceName(colExpr1).equals(getReferenceName(colExpr2)))
              {
                isSame = true;
              }
            }
            else
              isSame = true;
          }
        }
        else
        {
          // do not check table correlation, for column matching in index
          if (isSameName(getReferenceTableName(colExpr1), getReferenceTableName(colExpr2))
              && isSameName(getReferenceTableSchemaName(colExpr1), getReferenceTableSchemaName(colExpr2)))
            isSame = true;
          else
            isSame = false;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionCombined)
    {
      ValueExpressionCombined calExpr1 = (ValueExpressionCombined) expr1;
      ValueExpressionCombined calExpr2 = (ValueExpressionCombined) expr2;
      if (calExpr1.getCombinedOperator().equals(calExpr2.getCombinedOperator()))
      {
        QueryValueExpression op1 = calExpr1.getLeftValueExpr();
        QueryValueExpression op2 = calExpr2.getLeftValueExpr();
        if (isSameExpression(op1, op2, sameTableCorrelation))
        {
          op1 = calExpr1.getRightValueExpr();
          op2 = calExpr2.getRightValueExpr();
          if (isSameExpression(op1, op2, sameTableCorrelation))
          {
            isSame = true;
          }
        }
      }
    }
    else if (expr1 instanceof ValueExpressionFunction)
    {
      ValueExpressionFunction funcExpr1 = (ValueExpressionFunction) expr1;
      ValueExpressionFunction funcExpr2 = (ValueExpressionFunction) expr2;
      // compare schema
      String schema1 = funcExpr1.getFunction().getSchema() != null ? funcExpr1.getFunction().getSchema().getName() : null;
      String schema2 = funcExpr2.getFunction().getSchema() != null ? funcExpr2.getFunction().getSchema().getName() : null;
      // compare function names
      String funcName1 = funcExpr1.getName();
      String funcName2 = funcExpr2.getName();
      // The schemas match when both are null or when they are equal strings. The function name
      // comparison is case-sensitive. The arguments must then match pairwise, in order and in
      // number.
      if (funcName1.equals(funcName2) && (schema1 == schema2 || (schema1 != null && schema1.equals(schema2))))
      {
        List argList1 = funcExpr1.getParameterList();
        List argList2 = funcExpr2.getParameterList();
        if (argList1.size() == argList2.size())
        {
          boolean argSame = true;
          for (int i = 0; i < argList1.size(); i++)
          {
            QueryValueExpression op1 = (QueryValueExpression) argList1.get(i);
            QueryValueExpression op2 = (QueryValueExpression) argList2.get(i);
            if (!isSameExpression(op1, op2, sameTableCorrelation))
            {
              argSame = false;
              break;
            }
          }
          if (argSame)
          {
            isSame = true;
          }
        }
      }
    }
    else if (expr1 instanceof ValueExpressionCast)
    { // the expression is a CAST value expression.
      ValueExpressionCast castExpr1 = (ValueExpressionCast) expr1;
      ValueExpressionCast castExpr2 = (ValueExpressionCast) expr2;
      QueryValueExpression valueExpr1 = castExpr1.getValueExpr();
      QueryValueExpression valueExpr2 = castExpr2.getValueExpr();
      if (isSameExpression(valueExpr1, valueExpr2, sameTableCorrelation))
      {
        // compare dataType also
        DataType type1 = castExpr1.getDataType();
        DataType type2 = castExpr2.getDataType();
        if (type1.getClass().getName().equals(type2.getClass().getName()))
        {
          isSame = true;
        }
      }
    }
    else if (expr1 instanceof ValueExpressionVariable)
    { // for parameter marker
      // two parameter markers are never considered to be the same expression.
    }
    else if (expr1 instanceof ValueExpressionDefaultValue)
    { // for those expressions "DEFAULT, USER"
      // no implementation is done here.
    }
    else if (expr1 instanceof ValueExpressionNullValue)
    { // for "values-expr" = "NULL"
      // Two NULL values always compare as the same expression.
      isSame = true;
    }
    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
    return isSame;
  }

  /**
   * build the Query Value Expression through ParseManager
   *
   * @param selectWithExpr,
   *          valid sql statement with basic data types such as integer, char, date and well known functions , such as SELECT sale_date +
   *          current date*3 month FROM T1. that can be handled by Data Studio ParseManager.
   * @return QueryValueExpression instance that can be used to make statistical queries upon DataStudio model
   */
  public static QueryValueExpression buildExpression(String selectWithExpr)
  throws DSOEException
  {
    String METHOD_NAME = "buildExpression";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, selectWithExpr);

    QueryValueExpression valueExpr = null;
    QueryStatement queryStmt = null;
    try
    {
      // parse the sql query into a query model
      queryStmt = ModelHelper.generateQueryModel(selectWithExpr, true);
    }
    catch (ParseFailureException e)
    {
      ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, selectWithExpr + "can not be parsed by Data Studio ParseManager.");
      queryStmt = null;
    }

    if (queryStmt != null)
    {
      // the statement can be built upon QuerySelectStatement model native.
      QuerySelectStatement resultObject = (QuerySelectStatement) queryStmt;
      QuerySelect select = (QuerySelect) resultObject.getQueryExpr().getQuery();
      EList selectClause = select.getSelectClause();
      if (selectClause != null && !selectClause.isEmpty())
      {
        // Only the first select item is used. For example, "SELECT a + 1, b FROM T1" yields the
        // expression "a + 1". A parse failure returns null.
        Object expr = selectClause.get(0);
        if (expr instanceof ResultColumn)
        {
          valueExpr = ((ResultColumn) expr).getValueExpr();
        }
      }
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
    return valueExpr;
  }

  /**
   * This method is to get the table in database referenced by a column expression
   *
   * @param columnExpr
   * @return
   */
  public static TableInDatabase getTableInDatabase(ValueExpressionColumn columnExpr)
  {
    TableInDatabase table = null;
    if (columnExpr.getTableInDatabase() != null)
    {
      table = columnExpr.getTableInDatabase();
    }
    else
    {
      // table expression ( table() derived table, TableFunctionDerivedTable) does not have tableinDatabase
      TableExpression tableExpr = columnExpr.getTableExpr();
      if (tableExpr != null && tableExpr instanceof TableInDatabase)
      {
        table = (TableInDatabase) tableExpr;
      }
    }
    return table;
  }

  public static boolean isSimpleFunctionExpression(QueryValueExpression expr, boolean allowFunction, boolean allowColumn)
  {
    String METHOD_NAME = "isSimpleFunctionExpression(QueryValueExpression expr,\tboolean allowFunction, boolean allowColumn)";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
    boolean simpleUse = false;
    // only a function whose arguments are all simple is thought of as simple
        if (expr instanceof ValueExpressionFunction)
        {
            if (allowFunction)
            {
                ValueExpressionFunction funcExpr = (ValueExpressionFunction) expr;
                List argList = funcExpr.getParameterList();
                for (int i = 0; i < argList.size(); i++)
                {
                    QueryValueExpression argument = (QueryValueExpression) argList.get(i);
                    // a function, with simple argument can be thought as simple, the argument is not able to become a function
                    simpleUse = isSimpleExpression(argument, false, allowColumn);
                    if (simpleUse == false) break;
                }
            }
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return simpleUse;
    }

  /**
   * Modify the existing TableCorrelation information for a TableInDatabase object. If the table has no table correlation yet, a new one
   * is built; if useTableCorrName is false, the existing table correlation is erased.
   *
   * @param tabInDB
   * @param newTabCorrName
   * @param useTableCorrName
   * @return true if modification is successful and fallse otherwise
   */
  public static boolean modifyTableCorrNameOnQueryModel(TableInDatabase tabInDB, String newTabCorrName, boolean useTableCorrName)
  {
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "want to modify table corr name to: " + newTabCorrName);
    boolean result = false;
    if (tabInDB == null)
    {
      ModelHelperTraceLogger.traceError(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "tabInDB is null");
      return false;
    }

    // Renaming requires a non-blank name. Erasing ignores the name entirely.
    if (useTableCorrName && (newTabCorrName == null || newTabCorrName.trim().equals("")))
    {
      ModelHelperTraceLogger.traceError(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "invalid input");
      return false;
    }

    TableCorrelation tabCorrName4QueryModel = tabInDB.getTableCorrelation();

    if (useTableCorrName)
    {
      if (tabCorrName4QueryModel != null)
      {
        String originalName = tabCorrName4QueryModel.getName();
        // The existing correlation is renamed in place only when the trimmed names differ. The
        // method returns true even when nothing changed.
        if (!originalName.trim().equals(newTabCorrName.trim()))
        {
          tabCorrName4QueryModel.setName(newTabCorrName);
        }

        result = true;

        ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "set newTabCorrName: " + newTabCorrName);
      }
      else
      {
        // try to make a dummy table correlation
        String baseTableName = ExpressionHelper.getFullyQualifiedTableName(tabInDB);
        TableCorrelation dummyTableCorrName = null;
        try
        {
          dummyTableCorrName = buildTableCorrelation(baseTableName, newTabCorrName);
        }
        catch (DSOEException e)
        {
          ModelHelperTraceLogger.traceException(e, CLASS_NAME, "modifyTableCorrNameOnQueryModel", "fail to make a dummy table corr name.");
          result = false;
        }
        if (dummyTableCorrName != null)
        {
          ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "successfully created a new table corr name: " + dummyTableCorrName.getName());
        }
        // The newly built correlation is attached only when its name equals the requested name
        // exactly. Otherwise the method returns false and the table is left unchanged.
        if (dummyTableCorrName != null && dummyTableCorrName.getName() != null && dummyTableCorrName.getName().equals(newTabCorrName))
        {
          tabInDB.setTableCorrelation(dummyTableCorrName);
          result = true;
        }
      }
    }
    else
    {
      // will erase the table correlation
      if (tabCorrName4QueryModel != null)
      {
        // When there is no correlation to erase, the method returns false, even though the trace
        // still records an erase.
        tabInDB.setTableCorrelation(null);
        result = true;
      }

      ModelHelperTraceLogger.traceInfo(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "Erase existing table corr name");
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, "modifyTableCorrNameOnQueryModel", "exit");
    return result;
  }

  /**
   * Build a Dummy Table correlation by building a SQL on the ModelHelper, then build a QueryModel and pick the Table Correlation
   *
   * @param baseTableName
   * @param tableCorrName
   * @return
   * @throws DSOEException
   */
  public static TableCorrelation buildTableCorrelation(String baseTableName, String tableCorrName)
  throws DSOEException
  {
    String METHOD_NAME = "buildTableCorrelation";
    ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, baseTableName + " AS " + tableCorrName);

    // The statement built here is "SELECT 1 FROM <table> AS <corr>". For example, schema S, table
    // T and correlation X give "SELECT 1 FROM S.T AS X". Only the correlation of the first FROM
    // entry is returned.
    String fakeStatement = "SELECT 1 FROM " + baseTableName + " AS " + tableCorrName;
    QueryStatement queryStmt = null;
    try
    {
      // parse the sql query into a query model
      queryStmt = ModelHelper.generateQueryModel(fakeStatement, true);
    }
    catch (ParseFailureException e)
    {
      ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, fakeStatement + "can not be parsed by Data Studio ParseManager.");
      // A parse failure is recorded in the trace and results in null rather than an exception.
      queryStmt = null;
    }

    TableCorrelation tabCorrName4QueryModel = null;
    if (queryStmt != null)
    {
      // the statement can be built upon QuerySelectStatement model native.
      QuerySelectStatement resultObject = (QuerySelectStatement) queryStmt;
      QuerySelect select = (QuerySelect) resultObject.getQueryExpr().getQuery();
      EList fromClause = select.getFromClause();
      if (fromClause != null && !fromClause.isEmpty())
      {
        Object table = fromClause.get(0);
        if (table instanceof TableInDatabase)
        {
          tabCorrName4QueryModel = ((TableInDatabase) table).getTableCorrelation();
        }
      }
    }

    ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
    // The result is null when the statement cannot be parsed or when the first FROM entry is not a
    // table in the database.
    return tabCorrName4QueryModel;
  }
}
