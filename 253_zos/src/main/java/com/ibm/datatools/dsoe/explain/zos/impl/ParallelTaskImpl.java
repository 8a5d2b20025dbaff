/*
 * Holds one parallel task of a parallel group, read from an explain result row. loadData copies
 * the task number, partition bounds and page bounds, where the page bounds arrive as hexadecimal
 * text. Only when RANGEKIND is the page kind is that text parsed into the int page numbers that
 * the getters return. Key columns are added one at a time through addKeyColumn and handed out as a
 * fresh array. dispose disposes every key column and then drops the list and the page text.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.ParallelTask;
import com.ibm.datatools.dsoe.explain.zos.constants.RangeKind;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ParallelTaskImpl extends ExplainTableElement implements ParallelTask
{

    private final static String className = ParallelTaskImpl.class.getName();

    private int lptno; // Parallel Task Number

    private String lptlopg; // Lowest page of the scan for the parallel task, as hex text

    /**
     * Stays 0 unless the range kind is PAGE and TLPTLOPG is non-null. It is set to -1 when that
     * text is not valid hexadecimal.
     */
    private int lptlopgInt;

    private String lpthipg; // Highest page of the scan for the parallel task, as hex text

    private int lpthipgInt;

    private int lptlopt; // Lowest partition to scan for the parallel task

    private int lpthipt; // Highest partition to scan for the parallel task

    private int pgdNo; // The i-th parallel group.

    /**
     * Created lazily on the first addKeyColumn, so it is null for a task that has no key columns.
     */
    private ArrayList<ParallelTaskKeyColumnImpl> pTaskKeyColumnList;

    public ParallelTaskKeyColumnImpl[] getKeyColumns()
    {
        // Callers get an empty array instead of null when no key column was ever added.
        if (pTaskKeyColumnList == null)
            return new ParallelTaskKeyColumnImpl[0];
        // Copies into a new array on each call, so a caller that changes the result leaves the
        // list untouched.
        return pTaskKeyColumnList.toArray(new ParallelTaskKeyColumnImpl[pTaskKeyColumnList.size()]);

    }

    void addKeyColumn(ParallelTaskKeyColumnImpl keycolumn)
    {
        if (pTaskKeyColumnList == null)
        {
            pTaskKeyColumnList = new ArrayList<ParallelTaskKeyColumnImpl>();
        }
        pTaskKeyColumnList.add(keycolumn);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.dsoe.explain.zos.ParallelTask#getNo()
     */
    public int getNo()
    {
        return lptno;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.dsoe.explain.zos.ParallelTask#getLowPageNo()
     */
    public int getLowPageNo()
    {
        // Returns 0 for partition ranges or null text. Returns -1 when the hex text could not be
        // parsed.
        return lptlopgInt;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.dsoe.explain.zos.ParallelTask#getHighPageNo()
     */
    public int getHighPageNo()
    {
        return lpthipgInt;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.dsoe.explain.zos.ParallelTask#getLowPartNo()
     */
    public int getLowPartNo()
    {
        return lptlopt;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.dsoe.explain.zos.ParallelTask#getHighPartNo()
     */
    public int getHighPartNo()
    {
        return lpthipt;
    }

    public int getPgdNo()
    {
        return pgdNo;
    }

    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

        pgdNo = data.getInt("TPGDNO");
        lpthipg = data.getString("TLPTHIPG");
        lpthipt = data.getInt("TLPTHIPT");
        lptlopg = data.getString("TLPTLOPG");
        lptlopt = data.getInt("TLPTLOPT");
        lptno = data.getInt("TLPTNO");

        RangeKind rangekind = RangeKind.getType(data.getString("RANGEKIND"));
        // Page numbers are parsed only for page ranges. For any other range kind the int page
        // fields keep their earlier values, which are 0 on a new object.
        if (rangekind == RangeKind.PAGE)
        {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName,
                        "The range kind is Page and get the page numbers.");

            try
            {
                if (lpthipg != null)
                    lpthipgInt = Integer.parseInt(lpthipg, 16);
            }
            catch (NumberFormatException nfe)
            {
                // -1 marks text that is present but unparseable, which keeps it apart from the 0
                // left by null text.
                lpthipgInt = -1;
            }
            try
            {
                if (lptlopg != null)
                    lptlopgInt = Integer.parseInt(lptlopg, 16);
            }
            catch (NumberFormatException nfe)
            {
                lptlopgInt = -1;
            }

        }
        // Returns true on every path, including when a page value failed to parse.
        return true;
    }

    void dispose()
    {
        lptlopg = null;
        lpthipg = null;
        if (pTaskKeyColumnList != null)
        {
            for (int i = 0; i < pTaskKeyColumnList.size(); i++)
            {
                // Each key column is disposed before the list is cleared, so no column keeps its
                // own references after this task is disposed.
                pTaskKeyColumnList.get(i).dispose();
            }
            pTaskKeyColumnList.clear();
        }
        pTaskKeyColumnList = null;
    }

}
