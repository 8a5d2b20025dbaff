/*
 * Represents one key column of an index or partitioning key, read from a catalog row. loadData
 * chooses which pair of columns to read from whether the result set has a NAME column. It then
 * maps the ordering code through OrderType.getType and adds a warning to the ExplainInfoImpl when
 * no OrderType is returned. The Column link is not in the row and comes from setColumn, while
 * setColseq and setOrder fill the same fields without a row. clone copies only the sequence and
 * the ordering.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

public class KeyImpl extends CatalogTableElement implements Key
{

    private final static String className = KeyImpl.class.getName();

    private int colseq; //KCOLSEQ
    private OrderType ordering; //KORDERING
    private ColumnImpl column;

    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

        // The column names are gathered once so that the shape of the query that produced this row
        // can be tested.
        HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);

        // When NAME is present, the row is read through PARTKEY_COLSEQ and PARTKEY_ORDERING.
        // Otherwise it is read through KCOLSEQ and KORDERING.
        boolean isSQL3 = true;
        if (!colNamesMap.contains("NAME"))
        {
            isSQL3 = false;
        }

        if (isSQL3)
        {
            colseq = data.getInt("PARTKEY_COLSEQ");
            ordering = OrderType.getType(data.getString("PARTKEY_ORDERING"));
            // A null OrderType does not stop loading: ordering stays null, and message 03010303
            // with two name tokens is added as a warning and traced.
            if (ordering == null)
            {
                String[] tokens = {"ORDERING", "SYSIBM.SYSKEYS"};
                OSCMessage msg = new OSCMessage("03010303", tokens);
                epInfo.addWarnings(msg);
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.traceOnly(className, methodName, msg.toString());
            }
        } else
        {
            colseq = data.getInt("KCOLSEQ");
            ordering = OrderType.getType(data.getString("KORDERING"));
            if (ordering == null)
            {
                String[] tokens = {"PARTKEY_ORDERING", "SYSIBM.SYSCOLUMNS"};
                OSCMessage msg = new OSCMessage("03010303", tokens);
                epInfo.addWarnings(msg);
                if (EPLogTracer.isTraceEnabled())
                    EPLogTracer.traceOnly(className, methodName, msg.toString());
            }

        }

        return true;
    }

    public Column getColumn()
    {
        return this.column;
    }

    public int getSequence()
    {
        return colseq;
    }

    public OrderType getOrdering()
    {
        return this.ordering;
    }

    void setColseq(int colSeq)
    {
        this.colseq = colSeq;
    }

    /**
     * The string is mapped exactly as loadData maps it, so an unrecognised code leaves ordering
     * null, but here no warning is recorded.
     */
    void setOrder(String order)
    {
        this.ordering = OrderType.getType(order);
    }

    void setColumn(ColumnImpl column)
    {
        this.column = column;
    }

    /**
     * The sequence number survives dispose; only the column link and the ordering are cleared.
     */
    void dispose()
    {
        if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
        column = null;
        ordering = null;
    }

    /**
     * The copy has a null column until setColumn is called on it.
     */
    public Object clone() throws CloneNotSupportedException
    {
        KeyImpl newobj = null;
        newobj = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
        newobj.colseq = this.colseq;
        newobj.ordering = this.ordering;

        return newobj;
    }

}
