/*
 * ColumnImpl holds one column's catalog description and statistics, filled by loadData from a
 * result-set row whose columns are read by name and reported as SYSIBM.SYSCOLUMNS in warnings.
 * Codes that do not map to their enum leave the field null and add a CATALOG_INFO_WRONG warning to
 * the explain info, without stopping the load. The owning code then links the table and XML table
 * and appends frequency and histogram arrays through the package setters. dispose releases the
 * frequencies, histograms and XML table to EPElementFactory, while clone copies only the scalar
 * fields.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnDefault;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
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

/**
 * 
 * This class implements {@link Column}
 * 
 * @see Column
 * @see CatalogTableElement
 * 
 */
public class ColumnImpl extends CatalogTableElement implements Column
{
	/**
	 * Passed as the class argument to every EPLogTracer call here.
	 */
	private static final String className = ColumnImpl.class.getName();

	private String name;

	private int colno;

	private ColumnType coltype;

	private int length;

	private int scale;

	private boolean nulls;

	private int ccsid;

	private ColumnDefault defaultType;

	private String typeSchema;
	private String typeName;

	private String defaultValue;

	private String high2key;

	private String low2key;

	private double cardinality;

	private Timestamp statstime;

	private StatsFormat stats_format;

	private boolean updates;

	private Subtype foreignkey;

	private boolean fldproc;

	private ColumnStatus colstatus;

	private int length2;

	private int keyseq;

	/**
	 * Unlike table, this reference is treated as owned: dispose disposes it and drops it to the
	 * factory.
	 */
	private Table xmlTable;

	/**
	 * Back-reference to the owning table, only unlinked by dispose.
	 */
	private TableImpl table;

	/**
	 * Starts as an empty array so getFrequencies works before any set, and so the first
	 * setFrequencies call replaces it instead of appending.
	 */
	private FrequencyImpl[] frequencies = new FrequencyImpl[0];

	private HistogramImpl[] histograms = new HistogramImpl[0];

	/**
	 * this interface load the column stats information from catalog view row data
	 * 
	 * @see ColumnImpl#loadData(ResultSet, ExplainInfoImpl)
	 * @return boolean true or false
	 * 
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		// COLCARDF is read as text and parsed; a null value becomes 0.0, and a non-numeric one
		// throws NumberFormatException out of the load.
		cardinality = Double.parseDouble(data.getString("COLCARDF") == null ? "0.0" : data
				.getString("COLCARDF"));
		ccsid = data.getInt("CCSID");
		colno = data.getInt("COLNO");
		// An unmapped COLTYPE code leaves coltype null, so getType and the key decoders can see
		// null after a successful load.
		coltype = ColumnType.getType(data.getString("COLTYPE"));
		if (coltype == null)
		{
			String[] subs =
			{ "COLTYPE", "SYSIBM.SYSCOLUMNS" };
			OSCMessage msg = new OSCMessage(EPMsgs.CATALOG_INFO_WRONG, subs);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		// Each of these two reads is wrapped so that a row lacking TYPESCHEMA or TYPENAME leaves
		// the field null instead of failing the whole load.
		try
		{
			this.typeSchema = data.getString("TYPESCHEMA");
		}
		catch (Exception e)
		{
			this.typeSchema = null;
		}

		try
		{
			this.typeName = data.getString("TYPENAME");
		}
		catch (Exception e)
		{
			this.typeName = null;
		}

		defaultType = ColumnDefault.getType(data.getString("DEFAULT"));
		if (defaultType == null)
		{
			String[] subs =
			{ "DEFAULT", "SYSIBM.SYSCOLUMNS" };
			OSCMessage msg = new OSCMessage(EPMsgs.CATALOG_INFO_WRONG, subs);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		defaultValue = data.getString("DEFAULTVALUE");
		high2key = data.getString("HIGH2KEY");
		length = data.getInt("LENGTH");
		low2key = data.getString("LOW2KEY");
		name = data.getString("NAME");
		// Only a value that trims to exactly "Y" counts as true; the same rule applies to UPDATES
		// and FLDPROC.
		nulls = data.getString("NULLS").trim().equals("Y");
		scale = data.getInt("SCALE");
		stats_format = StatsFormat.getType(data.getString("STATS_FORMAT"));
		if (stats_format == null)
		{
			String[] subs =
			{ "STATS_FORMAT", "SYSIBM.SYSCOLUMNS" };
			OSCMessage msg = new OSCMessage(EPMsgs.CATALOG_INFO_WRONG, subs);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		// Timestamp.valueOf needs the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...], and any
		// other text throws IllegalArgumentException.
		statstime = Timestamp.valueOf(data.getString("STATSTIME"));
		updates = data.getString("UPDATES").trim().equals("Y");
		foreignkey = Subtype.getType(data.getString("FOREIGNKEY"));
		if (foreignkey == null)
		{
			String[] subs =
			{ "FOREIGNKEY", "SYSIBM.SYSCOLUMNS" };
			OSCMessage msg = new OSCMessage(EPMsgs.CATALOG_INFO_WRONG, subs);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		fldproc = data.getString("FLDPROC").trim().equals("Y");
		colstatus = ColumnStatus.getType(data.getString("COLSTATUS"));
		if (colstatus == null)
		{
			String[] subs =
			{ "COLSTATUS", "SYSIBM.SYSCOLUMNS" };
			OSCMessage msg = new OSCMessage(EPMsgs.CATALOG_INFO_WRONG, subs);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		length2 = data.getInt("LENGTH2");
		keyseq = data.getInt("KEYSEQ");
		// Always true; a bad row shows up as an exception or as warnings on epInfo, never as
		// false.
		return true;
	}

	@Override
	/**
	 * @see Column#getNo()
	 * 
	 */
	public int getNo()
	{
		return colno;
	}

	@Override
	/**
	 * @see Column#getName()
	 * 
	 */
	public String getName()
	{
		return name;
	}

	@Override
	/**
	 * @see Column#getTable()
	 * 
	 */
	public Table getTable()
	{
		return table;
	}

	@Override
	/**
	 * @see Column#getType()
	 * 
	 */
	public ColumnType getType()
	{
		return coltype;
	}

	@Override
	/**
	 * @see Column#getLength()
	 * 
	 */
	public int getLength()
	{
		return length;
	}

	@Override
	/**
	 * @see Column#getScale()
	 * 
	 */
	public int getScale()
	{
		return scale;
	}

	@Override
	/**
	 * @see Column#getNullable()
	 * 
	 */
	public boolean getNullable()
	{
		return nulls;
	}

	@Override
	/**
	 * @see Column#getCCSID()
	 * 
	 */
	public int getCCSID()
	{
		return ccsid;
	}

	@Override
	/**
	 * @see Column#getDefault()
	 * 
	 */
	public ColumnDefault getDefault()
	{
		return defaultType;
	}

	@Override
	/**
	 * @see Column#getDefaultValue()
	 * 
	 */
	public String getDefaultValue()
	{
		return defaultValue;
	}

	@Override
	/**
	 * @see Column#getHigh2Key()
	 * 
	 */
	public String getHigh2Key()
	{
		// The raw HIGH2KEY string is decoded on every call from type, CCSID, length, scale and
		// nullability, with a flag set when the CCSID equals 65535; nothing is cached.
		return DBEncoding.convertHexValue(high2key, String.valueOf(coltype), ccsid, length, scale,
				(65535 == ccsid), getNullable());
	}

	@Override
	/**
	 * @see Column#getLow2Key()
	 * 
	 */
	public String getLow2Key()
	{
		return DBEncoding.convertHexValue(low2key, String.valueOf(coltype), ccsid, length, scale,
				(65535 == ccsid), getNullable());
	}

	@Override
	/**
	 * @see Column#getCardinality()
	 * 
	 */
	public double getCardinality()
	{
		return cardinality;
	}

	@Override
	/**
	 * @see Column#getStatsTime()
	 * 
	 */
	public Timestamp getStatsTime()
	{
		return statstime;
	}

	@Override
	/**
	 * @see Column#getStatsFormat()
	 * 
	 */
	public StatsFormat getStatsFormat()
	{
		return stats_format;
	}

	/**
	 * @see Column#getFrequencies()
	 * 
	 */
	public Frequencies getFrequencies()
	{
		return new FrequenciesImpl(frequencies);
	}

	/**
	 * @see Column#getHistograms()
	 * @see ColumnImpl#getHistograms()
	 * 
	 */
	public Histograms getHistograms()
	{
		return new HistogramsImpl(histograms);
	}

	/**
	 * @see Column#hasDefault()
	 * 
	 */
	public boolean hasDefault()
	{
		// Only COLUMN_DEFAULT_N yields false, so a null defaultType from an unmapped DEFAULT code
		// reports that the column has a default.
		if (ColumnDefault.COLUMN_DEFAULT_N.equals(defaultType))
			return false;
		else
			return true;
	}

	/**
	 * 
	 * Method related setters not supported in {@link Column} interface
	 * 
	 * @see Column
	 * @see ColumnImpl
	 */

	void setName(String name)
	{
		this.name = name;
	}

	public boolean getUpdates()
	{
		return updates;
	}

	public Subtype getSubtype()
	{
		return foreignkey;
	}

	public boolean getFieldProc()
	{
		return fldproc;
	}

	public ColumnStatus getStatus()
	{
		return colstatus;
	}

	/**
	 * Returns the value loaded from LENGTH2.
	 */
	public int getMaxLenth()
	{
		return length2;
	}

	public Table getXMLTable()
	{
		return xmlTable;
	}

	/**
	 * Appends rather than replaces once data exists; for example, 3 stored plus 2 incoming gives a
	 * new array of 5 with the old ones at 0–2 and the new ones at 3–4. When nothing is stored yet,
	 * the incoming array itself is kept, not a copy.
	 */
	void setFrequencies(FrequencyImpl[] frequencies)
	{
		if (this.frequencies == null || this.frequencies.length == 0)
		{
			this.frequencies = frequencies;
			return;
		}
		int size = this.frequencies.length + frequencies.length;
		FrequencyImpl[] newFrequence = new FrequencyImpl[size];
		for (int i = 0; i < size; i++)
		{
			if (i < this.frequencies.length)
			{
				newFrequence[i] = this.frequencies[i];
			}
			else
			{
				newFrequence[i] = frequencies[i - this.frequencies.length];
			}
		}
		this.frequencies = newFrequence;
	}

	/**
	 * Same append rule as setFrequencies: when nothing is stored the incoming array is kept as-is,
	 * otherwise old entries come first and the new ones follow.
	 */
	void setHistograms(HistogramImpl[] histograms)
	{
		if (this.histograms == null || this.histograms.length == 0)
		{
			this.histograms = histograms;
			return;
		}
		int size = this.histograms.length + histograms.length;
		HistogramImpl[] newHistograms = new HistogramImpl[size];
		for (int i = 0; i < size; i++)
		{
			if (i < this.histograms.length)
			{
				newHistograms[i] = this.histograms[i];
			}
			else
			{
				newHistograms[i] = histograms[i - this.histograms.length];
			}
		}
		this.histograms = newHistograms;
	}

	void setTable(TableImpl table)
	{
		this.table = table;
	}

	void setXMLTable(Table xmlTable)
	{
		this.xmlTable = xmlTable;
	}

	int getColno()
	{
		return colno;
	}

	/**
	 * These two setters let callers overwrite the cardinality and stats time that loadData read.
	 */
	void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	void setStatstime(Timestamp statstime)
	{
		this.statstime = statstime;
	}

	@Override
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		}
		// Each frequency is disposed, returned to the factory and its slot cleared, so the array
		// keeps no reference to a recycled element.
		if (frequencies != null)
		{
			for (int i = 0; i < frequencies.length; i++)
			{
				frequencies[i].dispose();
				EPElementFactory.drop(frequencies[i]);
				frequencies[i] = null;
			}
			frequencies = null;
		}
		if (histograms != null)
		{
			for (int i = 0; i < histograms.length; i++)
			{
				histograms[i].dispose();
				EPElementFactory.drop(histograms[i]);
				histograms[i] = null;
			}
			histograms = null;
		}
		// The table is only unlinked here, since it is not owned by the column, whereas the XML
		// table below is disposed.
		table = null;
		cardinality = 0;
		name = null;
		statstime = null;
		coltype = null;
		defaultType = null;
		defaultValue = null;
		high2key = null;
		low2key = null;
		stats_format = null;
		foreignkey = null;
		colstatus = null;
		// The cast requires the XML table to be a TableImpl, the type setXMLTable callers must
		// supply.
		if (xmlTable != null)
		{
			((TableImpl) xmlTable).dispose();
			EPElementFactory.drop(xmlTable);
			xmlTable = null;
		}
		typeSchema = null;
		typeName = null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		ColumnImpl obj = null;
		// The copy comes from EPElementFactory, the same pool dispose returns elements to, rather
		// than from a constructor.
		obj = (ColumnImpl) EPElementFactory.generate(ColumnImpl.class.getName());

		// The Timestamp is cloned because it is mutable, so changing the copy's stats time does
		// not alter this column.
		if (statstime != null)
			obj.statstime = (Timestamp) statstime.clone();
		obj.name = this.name;

		obj.colno = this.colno;
		obj.coltype = this.coltype;
		obj.length = this.length;
		obj.scale = this.scale;
		obj.nulls = this.nulls;
		obj.ccsid = this.ccsid;
		obj.defaultType = this.defaultType;
		obj.defaultValue = this.defaultValue;
		obj.high2key = this.high2key;
		obj.low2key = this.low2key;
		obj.cardinality = this.cardinality;
		obj.stats_format = this.stats_format;
		obj.updates = this.updates;
		obj.foreignkey = this.foreignkey;
		obj.fldproc = this.fldproc;
		obj.colstatus = this.colstatus;
		obj.length2 = this.length2;
		obj.keyseq = this.keyseq;

		obj.typeSchema = this.typeSchema;
		obj.typeName = this.typeName;

		// table, xmlTable, frequencies and histograms are not copied; callers of clone must set
		// them on the copy through the package setters.
		return obj;
	}

	/**
	 * Exposes the stored array itself rather than a list wrapper, so changes by the caller change
	 * this column's data.
	 */
	FrequencyImpl[] getFrequenciesArray()
	{
		return frequencies;
	}

	HistogramImpl[] getHistogramsArray()
	{
		return histograms;
	}

	@Override
	public int getKeyseq()
	{
		return keyseq;
	}

	public String getTypeSchema()
	{
		return typeSchema;
	}

	public String getTypeName()
	{
		return typeName;
	}
}
