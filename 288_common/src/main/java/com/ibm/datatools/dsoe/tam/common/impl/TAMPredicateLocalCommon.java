/*
 * Describes a local predicate bound to one table access and one column access, plus an expression
 * type, on top of the common predicate fields. The setters keep the Lhs names used by the join
 * class but fill the single table and column slots. toTAMString appends six fields after the base
 * seven in the static header's order, and needs expressionType, tableAccess and columnAccess to be
 * set. loadData restores the base fields and the expression type, then looks up the table access
 * in the given query block.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.Properties;

/**
 * The concrete predicate local implementation for TAM
 * 
 *
 */
public abstract class TAMPredicateLocalCommon extends TAMPredicateCommon implements TAMPredicateLocal
{

    protected TAMExpressionType expressionType;
    protected TAMColumnAccess columnAccess;

    protected TAMTableAccess tableAccess;

    /**
     * Fills the single columnAccess slot; a local predicate has no right-hand side.
     */
    public void setLhsColumnAccess(TAMColumnAccess lhsColumnAccess)
    {
        this.columnAccess = lhsColumnAccess;
    }

    public void setLhsTableAccess(TAMTableAccess lhsTabeAccess)
    {
        this.tableAccess = lhsTabeAccess;
    }

    public void setExpressionType(TAMExpressionType expressionType)
    {
        this.expressionType = expressionType;
    }

    public TAMTableAccess getTableAccess()
    {
        return tableAccess;
    }

    public TAMColumnAccess getColumnAccess()
    {
        return this.columnAccess;
    }

    public TAMExpressionType getExpressionType()
    {
        return this.expressionType;
    }

    /**
     * The inherited alreadyDisposed flag makes a second call return at once; the first call
     * disposes the column and table accesses, then clears both references.
     */
    public void dispose()
    {
        if (alreadyDisposed)
            return;
        alreadyDisposed = true;
        expressionType = null;
        if (columnAccess != null) {
            columnAccess.dispose();
            columnAccess = null;
        }
        if (tableAccess != null) {
            tableAccess.dispose();
            tableAccess = null;
        }
    }

    public static StringBuffer getMetaData4TAMString()
    {
        // Header order is the base seven, then expressionType, tableSchema, tableName,
        // tableRefCorrName, columnName and columnAccessType, thirteen in all.
        StringBuffer sb = TAMPredicateCommon.getMetaData4TAMString();
        sb.append(",\"expressionType\"");
        sb.append(",\"tableSchema\"");
        sb.append(",\"tableName\"");
        sb.append(",\"tableRefCorrName\"");
        sb.append(",\"columnName\"");
        sb.append(",\"columnAccessType\"");
        return sb;
    }

    public StringBuffer toTAMString()
    {
        StringBuffer sb = super.toTAMString();
        sb.append(",\"");
        sb.append(this.expressionType.getExpressionType());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.tableAccess.getTAMTable().getSchema());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.tableAccess.getTAMTable().getName());
        sb.append("\"");
        sb.append(",\"");

        // A null or empty correlation name is written as an empty quoted field, so the row keeps
        // thirteen fields.
        if (this.tableAccess
                .getCorrelateName() != null && this.tableAccess.getCorrelateName().length() > 0) {
            sb.append(this.tableAccess.getCorrelateName());
        }
        sb.append("\"");

        sb.append(",\"");
        sb.append(this.columnAccess.getTAMColumn().getName());
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.columnAccess.getColumnAccessType().getColumnAccessType());
        sb.append("\"");

        return sb;
    }

    public void loadData(Properties data, TAMQueryBlock tamQueryBlock)
    {
        super.loadData(data, tamQueryBlock);

        // Integer.valueOf throws NumberFormatException if the expressionType property is missing
        // or not a number.
        this.expressionType = TAMExpressionType.getType(Integer.valueOf(data.getProperty(
                "expressionType")).intValue());
        String tableRefCorrName = data.getProperty("tableRefCorrName");
        String tableSchema = data.getProperty("tableSchema");
        String tableName = data.getProperty("tableName");
        // The table access is resolved in tamQueryBlock by correlation name, schema and table name
        // rather than rebuilt from the row.
        TAMTableAccess lhsTableAccess = TAMCommonUtil.getTAMTableAccess(tamQueryBlock,
                tableRefCorrName, tableSchema, tableName);
        this.setLhsTableAccess(lhsTableAccess);

    }

}
