/*
 * Fills a CatalogColumn from either a z/OS or an LUW explain column through the overloaded
 * generateColumnInfo, turning each attribute into report text and storing it through the setters.
 * The getters then serve that text to the report, and the fields are also public and writable
 * directly. printColumn and traceColumn render the same two-line description, to standard output
 * or as a string. When tracing is enabled, each generator is wrapped in entry and exit calls
 * tagged "zOS" or "LUW".
 */
package com.ibm.datatools.dsoe.tuningreport.table.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

/**
 * this class represents column in the report environment
 * 
 */
public class CatalogColumnImpl implements CatalogColumn
{
	/**
	 * 
	 * Generate column information
	 * 
	 */
	public void generateColumnInfo(com.ibm.datatools.dsoe.explain.zos.Column catColumn)
	{
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "generateColumnInfo", "zOS");
		}
		// The z/OS cardinality goes through ReportUtils.decValueOf with argument 0, while the LUW
		// path stores the raw Double.toString text, e.g. "1500.0".
		this.setCardinality(ReportUtils.decValueOf(Double.toString(catColumn.getCardinality()), 0));
		this.setColumnNum(catColumn.getNo());
		// A DISTINCT column is labelled with its user type as schema.typeName; any other column
		// uses the text of its type.
		if (!catColumn.getType().equals("DISTINCT"))
			this.setDataType(catColumn.getType().toString());
		else {
			String typeName = catColumn.getTypeSchema() + "." + catColumn.getTypeName();
			this.setDataType(typeName);
		}
		// A positive scale gives "(length,scale)", e.g. length 9 and scale 2 give "(9,2)"; scale 0
		// gives just "9".
		if (catColumn.getScale() > 0) {
			String lengthFormat = "(" + Integer.toString(catColumn.getLength()) + ",";
			lengthFormat = lengthFormat + Integer.toString(catColumn.getScale()) + ")";
			this.setDataTypeLength(lengthFormat);
		}
		else
			this.setDataTypeLength(Integer.toString(catColumn.getLength()));

		this.setName(catColumn.getName());
		// The boolean nullable flag is stored as "Y" or "N".
		this.setNullability(catColumn.getNullable() ? "Y" : "N");

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "generateColumnInfo", "zOS");
		}
	}

	/**
	 * Passed as the class name in every Tracer entry and exit call.
	 */
	private static final String className = CatalogColumnImpl.class.getName();

	/**
	 * 
	 * generate column information
	 * 
	 */
	public void generateColumnInfo(com.ibm.datatools.dsoe.explain.luw.Column catColumn)
	{
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "generateColumnInfo", "LUW");
		}
		this.setCardinality(Double.toString(catColumn.getCardinality()));
		this.setColumnNum(catColumn.getNo());
		// The schema is trimmed before the SYSIBM test, so a blank-padded "SYSIBM  " still counts
		// as built-in and shows only the type; any other schema prefixes the type with the
		// untrimmed schema text.
		String typeSchema = catColumn.getTypeSchema().trim();
		if (typeSchema.equals("SYSIBM"))
			this.setDataType(catColumn.getType().toString());
		else {
			String typeName = catColumn.getTypeSchema() + "." + catColumn.getType().toString();
			this.setDataType(typeName);
		}
		if (catColumn.getScale() > 0) {
			String lengthFormat = "(" + Integer.toString(catColumn.getLength()) + ",";
			lengthFormat = lengthFormat + Integer.toString(catColumn.getScale()) + ")";
			this.setDataTypeLength(lengthFormat);
		}
		else
			this.setDataTypeLength(Integer.toString(catColumn.getLength()));

		this.setName(catColumn.getName());
		this.setNullability(catColumn.getNullable() ? "Y" : "N");

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "generateColumnInfo", "LUW");
		}
	}

	// setters
	/**
	 * 
	 * set name
	 * 
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 
	 * set column number
	 * 
	 */
	public void setColumnNum(int columnNum)
	{
		this.columnNum = columnNum;
	}

	/**
	 * 
	 * set data type
	 * 
	 */
	public void setDataType(String dataType)
	{
		this.dataType = dataType;
	}

	/**
	 * 
	 * set datatype length
	 * 
	 */
	public void setDataTypeLength(String dataTypeLength)
	{
		this.dataTypeLength = dataTypeLength;
	}

	/**
	 * 
	 * set cardinality
	 * 
	 */
	public void setCardinality(String cardinality)
	{
		this.cardinality = cardinality;
	}

	/**
	 * 
	 * set Nullability
	 * 
	 */
	public void setNullability(String nullability)
	{
		this.nullability = nullability;
	}

	// getters

	/**
	 * 
	 * get card
	 * 
	 */
	public String getCardinality()
	{
		return cardinality;
	}

	/**
	 * 
	 * get column number
	 * 
	 */
	public int getColumnNum()
	{
		return columnNum;
	}

	/**
	 * 
	 * get data type
	 * 
	 */
	public String getDataType()
	{
		return dataType;
	}

	/**
	 * 
	 * get data type length
	 * 
	 */
	public String getDataTypeLength()
	{
		return dataTypeLength;
	}

	/**
	 * 
	 * get name
	 * 
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 
	 * geet nullability
	 * 
	 */
	public String getNullability()
	{
		return nullability;
	}

	/**
	 * 
	 * print column
	 * 
	 */
	public void printColumn(String inden2)
	{
		// The second line repeats the indent twice, e.g. inden2 of two spaces indents it four.
		CatalogColumn reportCol = this;
		System.out.println(inden2 + "Column " + reportCol.getColumnNum() + " : "
				+ reportCol.getName());
		System.out.println(inden2 + inden2 + "Data type : " + reportCol.getDataType()
				+ " length : " + reportCol.getDataTypeLength() + " nullable "
				+ reportCol.getNullability());
	}

	/**
	 * 
	 * trace information
	 * 
	 */
	public String traceColumn(String inden2)
	{
		// Same text as printColumn, but each line starts with "\r\n" instead of ending with a
		// newline.
		StringBuffer buf = new StringBuffer();
		CatalogColumn reportCol = this;
		buf.append("\r\n" + inden2 + "Column " + reportCol.getColumnNum() + " : "
				+ reportCol.getName());
		buf.append("\r\n" + inden2 + inden2 + "Data type : " + reportCol.getDataType()
				+ " length : " + reportCol.getDataTypeLength() + " nullable "
				+ reportCol.getNullability());
		return buf.toString();
	}

	// member variables
	public int columnNum;
	public String name;
	public String dataType;
	public String dataTypeLength;
	public String cardinality;
	public String nullability;

}
