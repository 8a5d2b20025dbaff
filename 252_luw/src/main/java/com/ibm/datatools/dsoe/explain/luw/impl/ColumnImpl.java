/*
 * Holds one column's definition and statistics. loadData copies the scalar values from the current
 * row of a result set. The owning table and the frequency and histogram arrays arrive only through
 * package setters. Getters return the stored values and wrap the two arrays in new list objects on
 * each call. Instances come from EPElementFactory, and dispose hands each frequency and histogram
 * back to that factory before clearing the references.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.luw.list.Frequencies;
import com.ibm.datatools.dsoe.explain.luw.list.Histograms;
import com.ibm.datatools.dsoe.explain.luw.list.impl.FrequenciesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.HistogramsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ColumnImpl extends CatalogTableElement implements Column
{
	static final String className = "ColumnImpl";

	// properties
	private double cardinality = -1;

	private int codePage;

	private String defaultValue;

	/**
	 * Starts as an empty array so the getters and the append in setFrequencies have a value before
	 * any are set; dispose leaves it null.
	 */
	private FrequencyImpl[] frequencies = new FrequencyImpl[0];

	private String high2Key;

	private HistogramImpl[] histograms = new HistogramImpl[0];

	private int colLength;

	private String low2Key;

	private String colName;

	private int colNo;

	private boolean isNullable;

	private int scale;

	// associations
	private TableImpl table;

	private String colText;

	/**
	 * -1 means the count is unknown, because it was never loaded or the row had no readable
	 * NUMNULLS.
	 */
	private long numNulls = -1;

	private ColumnType colType;

	private String typeSchema;

	/**
	 * Set by setHasDefault; hasDefault() also forces it to true once defaultValue is non-null.
	 */
	private boolean hasDefault = false;

	/**
	 * Each child is disposed before it goes back to the factory pool. The arrays end as null, not
	 * empty.
	 */
	void dispose()
	{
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

		table = null;

		// cardinality becomes 0 here, not its initial -1; codePage, colLength, colNo, scale and
		// numNulls keep their values.
		cardinality = 0;
		colName = null;
		colText = null;
		defaultValue = null;
		high2Key = null;
		low2Key = null;
		colType = null;
		typeSchema = null;
	}

	/**
	 * Takes a new or recycled instance from the factory and copies only the scalar fields. The
	 * table link and the frequency and histogram arrays are not copied, so the copy keeps whatever
	 * arrays that instance already holds.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		ColumnImpl newObj = null;
		newObj = (ColumnImpl) EPElementFactory.generate(ColumnImpl.class.getName());
		newObj.cardinality = cardinality;
		newObj.codePage = codePage;
		newObj.defaultValue = defaultValue;
		newObj.high2Key = high2Key;
		newObj.colLength = colLength;
		newObj.low2Key = low2Key;
		newObj.colName = colName;
		newObj.colNo = colNo;
		newObj.isNullable = isNullable;
		newObj.scale = scale;
		newObj.colText = colText;
		newObj.numNulls = numNulls;
		newObj.colType = colType;
		newObj.typeSchema = typeSchema;
		newObj.hasDefault = hasDefault;
		return newObj;
	}

	/**
	 * Reads the current row without moving the cursor, and always returns true; an unrecognised
	 * type name only adds a warning to epInfo.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		cardinality = data.getDouble("COLCARD");
		codePage = data.getInt("CODEPAGE");
		defaultValue = data.getString("DEFAULT");
		// If reading HIGH2KEY by name throws, the hex-named column is read instead, and a failure
		// there propagates; LOW2KEY below follows the same rule.
		try
		{
			high2Key = data.getString("HIGH2KEY");
		}
		catch (SQLException e)
		{
			high2Key = data.getString("HIGH2KEY_HEX");
		}
		try
		{
			low2Key = data.getString("LOW2KEY");
		}
		catch (SQLException e)
		{
			low2Key = data.getString("LOW2KEY_HEX");
		}

		colLength = data.getInt("LENGTH");
		colName = data.getString("COLNAME");
		colNo = data.getInt("COLNO");
		// Only the exact string Y marks the column nullable; null or any other value gives false.
		isNullable = "Y".equals(data.getString("NULLS"));
		scale = data.getInt("SCALE");
		colText = data.getString("TEXT");
		try {
			// NUMNULLS where the row holds it; -1 (not known) otherwise
			numNulls = data.getLong("NUMNULLS");
		} catch (SQLException e) {
			numNulls = -1;
		}

		// When the type name is not recognised, the column still loads with a null type, plus a
		// warning naming TYPENAME and SYSCAT.COLUMNS.
		colType = ColumnType.getType(data.getString("TYPENAME"));
		if (colType == null)
		{
			String[] tokens = new String[]{"TYPENAME", "SYSCAT.COLUMNS"};
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		typeSchema = data.getString("TYPESCHEMA");

		return true;
	}

	public double getCardinality()
	{
		return cardinality;
	}

	public int getCodePage()
	{
		return codePage;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public Frequencies getFrequencies()
	{
		return new FrequenciesImpl(frequencies);
	}

	public String getHigh2Key()
	{
		return high2Key;
	}

	public Histograms getHistograms()
	{
		return new HistogramsImpl(histograms);
	}

	public int getLength()
	{
		return colLength;
	}

	public String getLow2Key()
	{
		return low2Key;
	}

	public String getName()
	{
		return colName;
	}

	public int getNo()
	{
		return colNo;
	}

	public boolean getNullable()
	{
		return isNullable;
	}

	public int getScale()
	{
		return scale;
	}

	public Table getTable()
	{
		return table;
	}

	public String getText()
	{
		return colText;
	}

	public ColumnType getType()
	{
		return colType;
	}

	public String getTypeSchema()
	{
		return typeSchema;
	}

	/**
	 * Once defaultValue is non-null, the flag latches to true and stays true even if
	 * setDefaultValue(null) is called later.
	 */
	public boolean hasDefault()
	{
		if (defaultValue != null)
			hasDefault = true;
		return hasDefault;
	}

	void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	void setCodePage(int codePage)
	{
		this.codePage = codePage;
	}

	void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	/**
	 * When nothing is stored yet, the passed array itself is kept, not copied. Once entries exist,
	 * the argument must be non-null because its length is read.
	 */
	void setFrequencies(FrequencyImpl[] frequencies)
	{
	    //when frequencies are already set, the new ones are appended to them
		if(this.frequencies == null || this.frequencies.length == 0)
		    this.frequencies = frequencies;
		else
		{
		    // Example: with 2 stored and 3 passed, length is 5. Indexes 0 and 1 take the stored
		    // entries, and indexes 2 to 4 take frequencies[0] to frequencies[2].
		    int length = this.frequencies.length + frequencies.length;
		    FrequencyImpl[] newFrequence = new FrequencyImpl[length];
		    for(int i = 0 ;i< length; i++)
		    {
		        if(i< this.frequencies.length)
		            newFrequence[i] = this.frequencies[i];
		        else
		            newFrequence[i] = frequencies[i - this.frequencies.length];
		    }
		    this.frequencies = newFrequence;
		}
	}

	void setHigh2Key(String high2Key)
	{
		this.high2Key = high2Key;
	}

	/**
	 * Same append rule as setFrequencies: the argument replaces a null or empty array, and
	 * otherwise the old entries are followed by the new ones.
	 */
	void setHistograms(HistogramImpl[] histograms)
	{
	    if(this.histograms == null || this.histograms.length == 0)
	        this.histograms = histograms;
	    else
	    {
	        int length = this.histograms.length + histograms.length;
	        HistogramImpl[] newHistograms = new HistogramImpl[length];
	        for(int i = 0 ; i < length; i++)
	        {
	            if(i<this.histograms.length)
	                newHistograms[i] = this.histograms[i];
	            else
	                newHistograms[i] = histograms[i - this.histograms.length];
	        }
	        this.histograms = newHistograms;
	    }
	}

	void setColLength(int colLength)
	{
		this.colLength = colLength;
	}

	void setLow2Key(String low2Key)
	{
		this.low2Key = low2Key;
	}

	void setColName(String colName)
	{
		this.colName = colName;
	}

	void setColNo(int colNo)
	{
		this.colNo = colNo;
	}

	void setNullable(boolean isNullable)
	{
		this.isNullable = isNullable;
	}

	void setScale(int scale)
	{
		this.scale = scale;
	}

	void setTable(TableImpl table)
	{
		this.table = table;
	}

	void setColText(String colText)
	{
		this.colText = colText;
	}

	void setColType(ColumnType colType)
	{
		this.colType = colType;
	}

	void setTypeSchema(String typeSchema)
	{
		this.typeSchema = typeSchema;
	}

	void setHasDefault(boolean hasDefault)
	{
		this.hasDefault = hasDefault;
	}

	// internal get method
	FrequencyImpl[] getFrequenciesArray()
	{
		// Returns the internal array itself rather than a wrapper, so callers can change the
		// stored entries.
		return frequencies;
	}

	HistogramImpl[] getHistogramsArray()
	{
		return histograms;
	}

	public long getNumNulls()
	{
		return numNulls;
	}
}
