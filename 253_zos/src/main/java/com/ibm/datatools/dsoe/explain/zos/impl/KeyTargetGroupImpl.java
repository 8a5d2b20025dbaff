/*
 * Holds the statistics for one group of key targets of an index. loadData reads only the
 * statistics time, the group key number, the key count and the first key sequence from the row.
 * The cardinality, key targets, frequencies, histograms and owning index are supplied later
 * through the package-private setters. The public getters wrap the arrays in list objects and
 * replace missing frequencies or histograms with empty lists. dispose returns the frequency and
 * histogram elements to EPElementFactory, whereas disposeWithoutStats only drops the references to
 * them.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.impl.FrequenciesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.HistogramsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeyTargetsImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * 
 * @see com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup
 *
 */
public class KeyTargetGroupImpl extends CatalogTableElement implements KeyTargetGroup
{
    private static final String className = KeyTargetGroupImpl.class.getName();

    /**
     * The value is -1 after loadData until setCardf supplies one, and 0.0 after either dispose
     * method.
     */
    private double cardf;
    private java.sql.Timestamp statsTime;
    private String keyTargetGroupKeyNo;
    private int numKeys;
    private int firstKeySeq;

    private KeyTargetImpl[] keyTargets;
    private IndexImpl index;
    private FrequencyImpl[] frequencies;
    private HistogramImpl[] histograms;

    public boolean loadData(ResultSet data, ExplainInfoImpl epinfo) throws SQLException
    {
        // The row carries no cardinality, so -1 is set as the placeholder until setCardf is
        // called.
        this.cardf = -1;
        this.statsTime = ExplainUtil.getValidTimestampFromResultset(data, "STATSTIME");
        keyTargetGroupKeyNo = data.getString("KEYGROUPKEYNO");
        numKeys = data.getInt("NUMKEYS");
        firstKeySeq = data.getInt("KEYSEQ");
        return true;
    }

    public double getCardinality()
    {
        return cardf;
    }

    public java.sql.Timestamp getStatsTime()
    {
        return statsTime;
    }

    /**
     * A new wrapper is built on each call, so callers never receive null, even before
     * setFrequencies has been called.
     */
    public Frequencies getFrequencies()
    {
        if (this.frequencies != null)
            return new FrequenciesImpl(frequencies);
        else
        {
            return new FrequenciesImpl(new FrequencyImpl[0]);
        }
    }

    public Histograms getHistograms()
    {
        if (this.histograms != null)
        {
            return new HistogramsImpl(histograms);
        } else
        {
            return new HistogramsImpl(new HistogramImpl[0]);
        }
    }

    /**
     * Unlike frequencies and histograms, the key target array is wrapped as is, so it is passed as
     * null if setKeyTargets was never called.
     */
    public KeyTargets getKeyTargets()
    {
        return new KeyTargetsImpl(this.keyTargets);
    }

    /**
     * Returns the stored array itself, so any change made through it also changes this group's
     * frequencies.
     */
    FrequencyImpl[] getFrequenciesArray()
    {
        return this.frequencies;
    }

    HistogramImpl[] getHistogramsArray()
    {
        return this.histograms;
    }

    String getKeyTargetGroupKeyNo()
    {
        return keyTargetGroupKeyNo;
    }

    void setKeyTargets(KeyTargetImpl[] keyTargets)
    {
        this.keyTargets = keyTargets;
    }

    void setFrequencies(FrequencyImpl[] frequencies)
    {
        this.frequencies = frequencies;
    }

    void setHistograms(HistogramImpl[] histograms)
    {
        this.histograms = histograms;
    }

    void setCardf(double cardf)
    {
        this.cardf = cardf;
    }

    void setStatsTime(Timestamp statsTime)
    {
        this.statsTime = statsTime;
    }

    int getNumKeys()
    {
        return numKeys;
    }

    /**
     * The argument is cast to IndexImpl, so an Index of any other class throws ClassCastException.
     */
    void setIndex(Index index)
    {
        this.index = (IndexImpl) index;
    }

    Index getIndex()
    {
        return this.index;
    }

    int getFirstKeySeq()
    {
        return firstKeySeq;
    }

    /**
     * Each frequency and histogram element is disposed, handed back to EPElementFactory and
     * removed from its array slot. The key targets and the index are only unlinked, not disposed.
     * numKeys and firstKeySeq keep their values.
     */
    void dispose()
    {
        if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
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
        index = null;
        keyTargets = null;

        this.cardf = 0.0;
        this.statsTime = null;
        this.keyTargetGroupKeyNo = null;
    }

    /**
     * This clears the same fields as dispose except keyTargetGroupKeyNo, which is kept. The
     * frequency and histogram elements are neither disposed nor dropped, so any other holder of
     * those arrays can still use them.
     */
    void disposeWithoutStats()
    {
        if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");

        this.frequencies = null;
        this.histograms = null;

        index = null;
        keyTargets = null;

        this.cardf = 0.0;
        this.statsTime = null;
    }

    /**
     * Only the scalars and a copy of the timestamp are carried over. The copy has no index, key
     * targets, frequencies or histograms, and getKeyTargets on it wraps null until setKeyTargets
     * is called.
     */
    public Object clone() throws CloneNotSupportedException
    {

        KeyTargetGroupImpl newObj = null;
        newObj = (KeyTargetGroupImpl) EPElementFactory.generate(KeyTargetGroupImpl.class.getName());

        if (this.statsTime != null)
        {
            newObj.statsTime = (Timestamp) this.statsTime.clone();
        }

        newObj.cardf = this.cardf;
        newObj.keyTargetGroupKeyNo = this.keyTargetGroupKeyNo;
        newObj.numKeys = this.numKeys;
        newObj.firstKeySeq = this.firstKeySeq;

        return newObj;
    }
}
