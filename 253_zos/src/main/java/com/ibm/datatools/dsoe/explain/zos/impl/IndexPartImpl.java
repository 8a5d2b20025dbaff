/*
 * Holds the statistics for one partition of an index, read from a single catalog result-set row.
 * loadData copies the partition number, level count, leaf pages, the two key cardinalities, the
 * cluster ratio, the data repeat factor and the statistics time into fields, and the getters
 * return them unchanged. The owning IndexImpl is not in the row, so it is linked afterwards
 * through setIndex. dispose clears only the object references, and clone builds a new element
 * through EPElementFactory without the index link.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexPart;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class IndexPartImpl extends CatalogTableElement implements IndexPart
{
    private static final String className = IndexPartImpl.class.getName();

    private int partNo;
    private int leafPages;
    private int levels;
    private double firstKeycardf; //FIRSTKEYCARDF column
    private double fullKeycardf; //FULLKEYCARDF
    private double clusterRatio;
    private double drf;
    private java.sql.Timestamp statsTime;
    private IndexImpl index;

    /**
     * The four floating-point statistics are fetched as strings and parsed. A SQL NULL is replaced
     * by "0.0", so it reads as 0.0 rather than failing. A non-numeric string makes
     * Double.parseDouble throw NumberFormatException. The method always returns true.
     */
    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        partNo = data.getInt("PARTITION");
        levels = data.getInt("NLEVELS");
        leafPages = data.getInt("NLEAF");
        firstKeycardf = Double
                .parseDouble(data.getString("FIRSTKEYCARDF") != null ? data
                        .getString("FIRSTKEYCARDF") : "0.0");
        fullKeycardf = Double
                .parseDouble(data.getString("FULLKEYCARDF") != null ? data
                        .getString("FULLKEYCARDF") : "0.0");
        clusterRatio = Double
                .parseDouble(data.getString("CLUSTERRATIOF") != null ? data
                        .getString("CLUSTERRATIOF") : "0.0");
        drf = Double
                .parseDouble(data.getString("DATAREPEATFACTORF") != null ? data
                        .getString("DATAREPEATFACTORF") : "0.0");
        statsTime = ExplainUtil.getValidTimestampFromResultset(data, "STATSTIME");
        return true;
    }

    public int getNo()
    {
        return partNo;
    }

    public int getLeafPages()
    {
        return leafPages;
    }

    public int getLevels()
    {
        return levels;
    }

    public double getFirstKeyCard()
    {
        return firstKeycardf;
    }

    public double getFullKeyCard()
    {
        return fullKeycardf;
    }

    public double getClusterRatio()
    {
        return clusterRatio;
    }

    public double getDRF()
    {
        return drf;
    }

    public java.sql.Timestamp getStatsTime()
    {
        return statsTime;
    }

    Index getIndex()
    {
        return index;
    }

    void setIndex(IndexImpl idx)
    {
        index = idx;
    }

    /**
     * Only the index link and the timestamp are cleared, so the numeric statistics still return
     * their loaded values after dispose.
     */
    void dispose()
    {
        if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
        index = null;
        statsTime = null;
    }

    /**
     * The copy has no index until setIndex is called on it. The timestamp is cloned because
     * java.sql.Timestamp is mutable, so changing one object's time cannot alter the other's.
     */
    public Object clone() throws CloneNotSupportedException
    {
        IndexPartImpl newObj = null;
        newObj = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());
        newObj.clusterRatio = this.clusterRatio;
        newObj.drf = this.drf;
        newObj.firstKeycardf = this.firstKeycardf;
        newObj.fullKeycardf = this.fullKeycardf;
        newObj.leafPages = this.leafPages;
        newObj.levels = this.levels;
        newObj.partNo = this.partNo;
        if (this.statsTime != null)
        {
            newObj.statsTime = (Timestamp) this.statsTime.clone();
        }
        return newObj;
    }
}
