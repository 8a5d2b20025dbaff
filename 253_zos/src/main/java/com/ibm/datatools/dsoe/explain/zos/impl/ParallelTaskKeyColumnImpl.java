package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.ParallelTaskKeyColumn;
import com.ibm.datatools.dsoe.explain.zos.constants.ParallelKeyType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Partitioning key column bounds for one parallel task, read from one explain row.
 */
public class ParallelTaskKeyColumnImpl extends ExplainTableElement implements ParallelTaskKeyColumn
{

    /**
     * The block, group and task numbers are kept as text, as they are read from the row. They are
     * used only within this package.
     */
    private String qblockNo;

    private String parallelNo;

    private String parallelTaskNo;

    /**
     * The row's task number is read as text from TLPTNO. ParallelTaskImpl reads the same column as
     * an int.
     */
    private int keycolid; // The i-th key column of the table space partitioning key.

    private int keycoldt;

    private ParallelKeyType parallelKeyType;

    private int keycolscal; // Scale when key column is applied to decimal data

    private String lptlokey;

    private int keycolprec; // Precision when key column is applied to decimal data

    private String lpthikey;

    /**
     * @return the qblockNo
     */
    String getQblockNo()
    {
        return qblockNo;
    }

    /**
     * @param qblockNo
     *        the qblockNo to set
     */
    void setQblockNo(String qblockNo)
    {
        this.qblockNo = qblockNo;
    }

    /**
     * @return the parallelNo
     */
    String getParallelNo()
    {
        return parallelNo;
    }

    /**
     * @param parallelNo
     *        the parallelNo to set
     */
    void setParallelNo(String parallelNo)
    {
        this.parallelNo = parallelNo;
    }

    /**
     * @return the parallelTaskNo
     */
    String getParallelTaskNo()
    {
        return parallelTaskNo;
    }

    /**
     * @param parallelTaskNo
     *        the parallelTaskNo to set
     */
    void setParallelTaskNo(String parallelTaskNo)
    {
        this.parallelTaskNo = parallelTaskNo;
    }

    void dispose()
    {
        qblockNo = null;
        parallelNo = null;
        parallelTaskNo = null;
        parallelKeyType = null;
        lptlokey = null;
        lpthikey = null;
    }

    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        qblockNo = data.getString("QBLOCKNO");
        parallelNo = data.getString("GROUPID");
        parallelTaskNo = data.getString("TLPTNO");
        keycolid = data.getInt("TKEYCOLID");
        lpthikey = data.getString("TLPTHIKEY");
        lptlokey = data.getString("TLPTLOKEY");
        keycoldt = data.getInt("TKEYCOLDT");
        keycolprec = data.getInt("TKEYCOLPREC");
        keycolscal = data.getInt("TKEYCOLSCAL");
        // The key type comes from the numeric data type code turned into a decimal string, so code
        // 4 becomes "4".
        parallelKeyType = ParallelKeyType.getType(String.valueOf(keycoldt));

        // Returns false even after a full read, unlike the other elements here, which return true.
        // Callers checking the result will see this difference.
        return false;
    }

    public int getKeyColID()
    {

        return keycolid;
    }

    /**
     * The low and high keys are returned as raw text, with no parsing by data type.
     */
    public String getLowKey()
    {
        return lptlokey;
    }

    public String getHighKey()
    {
        return lpthikey;
    }

    public int getKeyColDt()
    {
        return keycoldt;
    }

    public ParallelKeyType getKeyType()
    {
        return parallelKeyType;
    }

    public int getKeyPrecision()
    {
        return keycolprec;
    }

    public int getKeyScale()
    {
        return keycolscal;
    }
}
