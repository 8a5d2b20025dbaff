/*
 * Describes one key target of an index: its position, its table column number, its data-type
 * attributes and its statistics, loaded from one catalog row. loadData fills the descriptive
 * fields, while the column, table, frequencies and histograms are attached afterwards through the
 * setters. The high and low second keys are stored as read and passed through
 * DBEncoding.convertHexValue on every getter call, using the target's type, CCSID, length, scale
 * and nullability. dispose hands the frequency and histogram elements back to EPElementFactory,
 * and clone copies only scalar attributes.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.StatsFormat;
import com.ibm.datatools.dsoe.explain.zos.constants.Subtype;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.impl.FrequenciesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.HistogramsImpl;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class KeyTargetImpl extends CatalogTableElement implements KeyTarget
{

    private final static String className = KeyTargetImpl.class.getName();

    private int keySeq;
    private int colNo;
    private ColumnImpl column = null;
    private OrderType ordering;
    private ColumnType type;
    private int length;
    private int maxLength;
    private int scale;
    private boolean nullable;
    private int ccsid;
    private Subtype subType;
    private String derivedFrom;
    private java.sql.Timestamp statstime;
    /**
     * Read with getDouble, so a SQL NULL cardinality becomes 0.0.
     */
    private double cardinality;
    /**
     * Both keys are kept as fetched, and every read through the getters converts them again.
     */
    private String high2key;
    private String low2key;
    private StatsFormat statsFormat;
    private FrequencyImpl[] frequencies;
    private HistogramImpl[] histograms;
    private TableImpl table;

    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        this.keySeq = data.getInt("KEYSEQ");
        this.colNo = data.getInt("COLNO");
        // ORDERING, TYPENAME, NULLS and SUBTYPE must be non-null, because each is trimmed before
        // it is looked up. Trimming removes padding so that the lookup sees only the code.
        this.ordering = OrderType.getType(data.getString("ORDERING").trim());
        this.type = ColumnType.getType(data.getString("TYPENAME").trim());
        this.length = data.getInt("LENGTH");//length1
        this.maxLength = data.getInt("LENGTH2");//length2
        this.scale = data.getInt("SCALE");
        // Nullability is true only when NULLS is "Y" in either case; any other value, such as "N",
        // gives false.
        String nulls = data.getString("NULLS").trim();
        if (nulls.equalsIgnoreCase("Y"))
            this.nullable = true;
        else
            this.nullable = false;
        this.ccsid = data.getInt("CCSID");
        this.subType = Subtype.getType(data.getString("SUBTYPE").trim());

        // DERIVED_FROM, HIGH2KEY, LOW2KEY and STATS_FORMAT are read without trimming, and a SQL
        // NULL in them is stored as null.
        this.derivedFrom = data.getString("DERIVED_FROM");

        this.statstime = ExplainUtil.getValidTimestampFromResultset(data, "STATSTIME");
        this.cardinality = data.getDouble("CARDF");
        this.high2key = data.getString("HIGH2KEY");
        this.low2key = data.getString("LOW2KEY");

        this.statsFormat = StatsFormat.getType(data.getString("STATS_FORMAT"));

        return true;
    }

    public int getKeySeq()
    {
        return this.keySeq;
    }

    /**
     * A COLNO of 0 marks the target as not a table column, and any other value, including a
     * negative one, counts as a column.
     */
    public boolean isColumn()
    {
        if (colNo != 0)
            return true;
        else
            return false;
    }

    public Column getColumn()
    {
        return column;
    }

    public int getColno()
    {
        return this.colNo;
    }

    public OrderType getOrdering()
    {
        return this.ordering;
    }

    public ColumnType getType()
    {
        return type;
    }

    public int getLength()
    {
        return length;
    }

    public int getMaxLength()
    {
        return maxLength;
    }

    public int getScale()
    {
        return scale;
    }

    public boolean getNullable()
    {
        return nullable;
    }

    public int getCCSID()
    {
        return ccsid;
    }

    public Subtype getSubtype()
    {
        return subType;
    }

    public String getDerivedFrom()
    {
        return derivedFrom;
    }

    public java.sql.Timestamp getStatsTime()
    {
        return statstime;
    }

    public double getCardinality()
    {
        return cardinality;
    }

    /**
     * The declared length, not maxLength, is passed. The sixth argument is true exactly when ccsid
     * equals 65535. String.valueOf turns a null type into the text "null".
     */
    public String getHigh2Key()
    {

        return DBEncoding.convertHexValue(high2key, String.valueOf(type), ccsid, length, scale,
                ccsid == 65535, getNullable());
    }

    /**
     * Same conversion as getHigh2Key, applied to the stored low key.
     */
    public String getLow2Key()
    {
        return DBEncoding.convertHexValue(low2key, String.valueOf(type), ccsid, length, scale,
                ccsid == 65535, getNullable());
    }

    public StatsFormat getStatsFormat()
    {
        return statsFormat;
    }

    /**
     * A fresh wrapper is created on each call, with an empty array when setFrequencies has not
     * run.
     */
    public Frequencies getFrequencies()
    {
        if (this.frequencies != null)
            return new FrequenciesImpl(frequencies);
        else
            return new FrequenciesImpl(new FrequencyImpl[0]);
    }

    public Histograms getHistograms()
    {
        if (histograms != null)
            return new HistogramsImpl(histograms);
        else
            return new HistogramsImpl(new HistogramImpl[0]);
    }

    /**
     * Returns null until setTable has been called.
     */
    public Table getTable()
    {
        return table;
    }

    HistogramImpl[] getHistogramsArray()
    {
        return histograms;
    }

    FrequencyImpl[] getFrequenciesArray()
    {
        return frequencies;
    }

    void setFrequencies(FrequencyImpl[] frequencies)
    {
        this.frequencies = frequencies;
    }

    void setHistograms(HistogramImpl[] histograms)
    {
        this.histograms = histograms;
    }

    /**
     * setTable casts to TableImpl and setColumn casts to ColumnImpl, so other implementations
     * throw ClassCastException.
     */
    void setTable(Table table)
    {
        this.table = (TableImpl) table;
    }

    void setColumn(Column col)
    {
        this.column = (ColumnImpl) col;
    }

    /**
     * Each frequency and histogram element is disposed and dropped to EPElementFactory before its
     * slot is cleared. The column and table are only unlinked. Numeric fields such as colNo and
     * ccsid keep their values.
     */
    void dispose()
    {
        if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
        if (this.column != null)
        {
            this.column = null;
        }
        if (this.frequencies != null)
        {
            for (int i = 0; i < frequencies.length; i++)
            {
                frequencies[i].dispose();
                EPElementFactory.drop(frequencies[i]);
                frequencies[i] = null;
            }
            frequencies = null;
        }
        if (this.histograms != null)
        {
            for (int i = 0; i < histograms.length; i++)
            {
                histograms[i].dispose();
                EPElementFactory.drop(histograms[i]);
                histograms[i] = null;
            }
            histograms = null;
        }
        this.table = null;
        this.type = null;
        this.subType = null;
        this.ordering = null;
        this.statstime = null;
        this.derivedFrom = null;
        this.high2key = null;
        this.low2key = null;
        this.statsFormat = null;
    }

    /**
     * The copy has no column, table, frequencies or histograms. isColumn can therefore still
     * return true for it while getColumn returns null.
     */
    public Object clone() throws CloneNotSupportedException
    {
        KeyTargetImpl newobj = null;
        newobj = (KeyTargetImpl) EPElementFactory.generate(KeyTargetImpl.class.getName());
        newobj.keySeq = this.keySeq;
        newobj.colNo = this.colNo;
        newobj.ordering = this.ordering;
        newobj.type = this.type;
        newobj.length = this.length;
        newobj.maxLength = this.maxLength;
        newobj.scale = this.scale;
        newobj.nullable = this.nullable;
        newobj.ccsid = this.ccsid;
        newobj.subType = this.subType;
        newobj.derivedFrom = this.derivedFrom;
        if (this.statstime != null)
        {
            newobj.statstime = (Timestamp) this.statstime.clone();
        }
        newobj.cardinality = this.cardinality;
        newobj.high2key = this.high2key;
        newobj.low2key = this.low2key;
        newobj.statsFormat = this.statsFormat;

        return newobj;
    }

}
