/*
 * Holds a column's catalog attributes and statistics, filled through setters, and converts them to
 * and from three forms. toXMLString gives an XML fragment. toTAMString gives a quoted
 * comma-separated row, whose header comes from getMetaData4TAMString. loadData reads the fields
 * back from a Properties map keyed by those header names. Statistics that may be unknown start at
 * -1, and dispose resets fields to -1, null or false. Two columns count as equal when they share
 * schema, table name and column number, not column name.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnValueGenerateType;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.Properties;

public abstract class TAMColumnCommon implements TAMColumn{
	
	protected String name = null;//column name

	/**
	 * -1 marks cardinality as not yet known; numNulls uses the same convention.
	 */
	protected double cardinality = -1;

	protected String defaultValue;

	protected String high2Key;

	protected int colLength;

	protected String low2Key;

	protected boolean isNullable;

	protected int colNo;//column number

	protected TAMColumnType colType;

	protected String typeSchema;

	protected int scale;

	protected long numNulls = -1;
	
	protected TAMColumnValueGenerateType valueGeneratedType = null;

	protected TAMTable tamTable;
	
	protected boolean alreadyDisposed = false; 
	
	public void setNumNulls(long numNulls)
	{
		this.numNulls = numNulls;
	}
	
	public void setTAMTable(TAMTable tamTable)
	{
		this.tamTable = tamTable;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setHigh2Key(String high2Key) {
		this.high2Key = high2Key;
	}
	
	public void setColLength(int colLength) {
		this.colLength = colLength;
	}

	public void setLow2Key(String low2Key) {
		this.low2Key = low2Key;
	}
	
	public void setNullable(boolean isNullable) {
		this.isNullable = isNullable;
	}

	public void setNum(int colNo) {
		this.colNo = colNo;
	}
    
	public void setColType(TAMColumnType colType){
		this.colType = colType;
	}
	
	public void setTypeSchema(String typeSchema) {
		this.typeSchema = typeSchema;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	/**
	 * Takes a TAMColumn, so it overloads rather than overrides Object.equals, and it is chosen
	 * only when the argument's static type is TAMColumn. Two columns match when both have a table
	 * and share column number, schema and table name. The column name is not compared, and a
	 * column with no table matches nothing, not even itself.
	 */
	public boolean equals(TAMColumn col2)
	{
		boolean isSame= false;
		TAMTable thisTable = this.getTAMTable();
		TAMTable comparedTable = col2.getTAMTable();
		if(thisTable != null && comparedTable != null)
		{   
			
			if (this.getNum() != col2.getNum())
				return false;
			isSame = thisTable.getSchema().equals(comparedTable.getSchema())
			&& thisTable.getName().equals(comparedTable.getName()); 
			return isSame;
			
		}
		else
			return false;
	}
	
	/**
	 * Returns at once after the first call. The table reference is only dropped, not disposed, so
	 * the table stays usable by others.
	 */
	public void dispose()
	{
		if(alreadyDisposed)
			return;
		
		alreadyDisposed = true;
		
		cardinality = -1;
		colLength = -1;
		colNo = -1;
		colType = null;
		defaultValue = null;
		high2Key = null;
		isNullable = false;
		low2Key = null;
		name = null;
		scale = -1;
		typeSchema = null;
		numNulls = -1;
		tamTable = null;
		valueGeneratedType = null;
	}
	
	public String getName() {
		return name;
	}
	
	public int getNum()
	{
		return this.colNo;
	}

	public String getTypeSchema()
	{
		return this.typeSchema;
	}

	public TAMColumnType getType() 
	{
		return this.colType;
	}
	
	public int getLength()
	{
		return this.colLength;
	}
	
	public int getScale() {
		return this.scale;
	}

	public boolean isNullable() 
	{
		return this.isNullable;
	}
    
	public double getCardinality() 
	{
		return this.cardinality;
	}
    
	public String getHigh2Key() 
	{
		return this.high2Key;
	}
    
	public String getLow2Key() 
	{
		return this.low2Key;
	}
    
	public String getDefaultValue() 
	{
		return this.defaultValue;
	}
	
	public long getNumNulls()
	{
		return this.numNulls;
	}
	
	public TAMTable getTAMTable()
	{
		return this.tamTable;
	}
	
	/**
	 * colType must be set, because toString() is called on it. Null text fields and a null
	 * valueGeneratedType are written as the text null. Text fields are wrapped in CDATA so that
	 * markup characters in keys or defaults do not break the XML.
	 */
	public String toXMLString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("<column>");
		sb.append("<name><![CDATA[");
		sb.append(this.name);
		sb.append("]]></name>");
		sb.append("<cardf>");
		sb.append(this.cardinality);
		sb.append("</cardf>");
		sb.append("<defaultValue><![CDATA[");
		sb.append(this.defaultValue);
		sb.append("]]></defaultValue>");
		sb.append("<high2Key><![CDATA[");
		sb.append(this.high2Key);
		sb.append("]]></high2Key>");
		sb.append("<colLength>");
		sb.append(this.colLength);
		sb.append("</colLength>");
		sb.append("<low2Key><![CDATA[");
		sb.append(this.low2Key);
		sb.append("]]></low2Key>");
		sb.append("<isNullable>");
		sb.append(this.isNullable);
		sb.append("</isNullable>");
		sb.append("<colNo>");
		sb.append(this.colNo);
		sb.append("</colNo>");
		sb.append("<colType><![CDATA[");
		sb.append(this.colType.toString());
		sb.append("]]></colType>");
		sb.append("<typeSchema><![CDATA[");
		sb.append(this.typeSchema);
		sb.append("]]></typeSchema>");
		sb.append("<scale>");
		sb.append(this.scale);
		sb.append("</scale>");
		sb.append("<numNulls>");
		sb.append(this.numNulls);
		sb.append("</numNulls>");
		sb.append("<valueGeneratedType>");
		sb.append(this.valueGeneratedType);
		sb.append("</valueGeneratedType>");		
		sb.append("</column>");
		return sb.toString();
	}
	
	public TAMColumnValueGenerateType getValueGenerateType()
	{
		return this.valueGeneratedType;
	}
	
	public void setValueGeneratedType(TAMColumnValueGenerateType valueGeneratedType)
	{
		this.valueGeneratedType = valueGeneratedType;
	}

	/**
	 * Gives the header row; its names and their order match the values toTAMString writes and the
	 * keys loadData reads.
	 */
	public static StringBuffer getMetaData4TAMString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("\"name\"");
		sb.append(",\"cardinality\"");
		sb.append(",\"defaultValue\"");
		sb.append(",\"high2Key\"");
		sb.append(",\"colLength\"");
		sb.append(",\"low2Key\"");
		sb.append(",\"isNullable\"");
		sb.append(",\"colNo\"");
		sb.append(",\"colType\"");
		sb.append(",\"typeSchema\"");
		sb.append(",\"scale\"");
		sb.append(",\"numNulls\"");
		sb.append(",\"valueGeneratedType\"");
		return sb;
	}
	
	/**
	 * Wraps every value in quotes and joins them with commas, with none after the last. For
	 * example, a column named ID with cardinality 100 starts "ID","100.0",. Null strings print as
	 * null, while a null valueGeneratedType is written as TAMCommonUtil.TAMINFO_SIGN_NULL, which
	 * loadData maps back to null.
	 */
	public StringBuffer toTAMString()
	{
		StringBuffer sb=new StringBuffer();
		sb.append("\"");
		sb.append(this.name);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.cardinality);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.defaultValue);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.high2Key);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.colLength);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.low2Key);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.isNullable);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.colNo);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.colType.toString());
		sb.append("\",");
		sb.append("\"");
		sb.append(this.typeSchema);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.scale);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.numNulls);
		sb.append("\",");
		sb.append("\"");
		if(this.valueGeneratedType != null)
			sb.append(this.valueGeneratedType.toString());
		else
			sb.append(TAMCommonUtil.TAMINFO_SIGN_NULL);
		sb.append("\"");
		return sb;
	}
	
	/**
	 * Expects every key that toTAMString writes to be present: a missing numeric or
	 * valueGeneratedType key makes parsing throw, and a malformed number raises
	 * NumberFormatException. isNullable becomes true only for the text true, in any letter case.
	 */
	public void loadData(Properties data)
	{
		this.name=data.getProperty("name");
		this.cardinality = Double.valueOf((String)data.getProperty("cardinality"));
		this.defaultValue=data.getProperty("defaultValue");
		// toTAMString writes a null default as the text null.
		if("null".equals(this.defaultValue))
			this.defaultValue = null;
		this.high2Key=data.getProperty("high2Key");
		this.colLength = Integer.valueOf((String)data.getProperty("colLength"));
		this.low2Key=data.getProperty("low2Key");
		this.isNullable= Boolean.valueOf((String)data.getProperty("isNullable"));
		this.colNo = Integer.valueOf((String)data.getProperty("colNo"));
		this.colType = TAMColumnType.getType(data.getProperty("colType"));
		this.typeSchema=data.getProperty("typeSchema");
		this.scale = Integer.valueOf((String)data.getProperty("scale"));
		this.numNulls = Long.valueOf((String)data.getProperty("numNulls"));
		// Turns the null marker written by toTAMString back into null; any other text is looked up
		// with TAMColumnValueGenerateType.getType.
		if(data.getProperty("valueGeneratedType").equals(TAMCommonUtil.TAMINFO_SIGN_NULL))
			this.valueGeneratedType = null;
		else
			this.valueGeneratedType = TAMColumnValueGenerateType.getType(data.getProperty("valueGeneratedType"));
	}
}
