/*
 * Holds the shared state of a table constraint and moves it between objects, XML and a quoted
 * comma-separated row. The setters and addRefTAMColumns fill the fields, and the getters of the
 * TAMConstraint interface read them back. getMetaData4TAMString gives the header, and toTAMString
 * gives a row with the same six fields in the same order. loadData reads that row back from a
 * Properties object keyed by the header names, resolving column names through the table, so
 * setTamTable must come first. dispose cascades into the held table and columns.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;

import java.util.ArrayList;
import java.util.Properties;

public abstract class TAMConstraintCommon implements TAMConstraint
{
	protected String constName;
	protected String constOwner;
	protected String refTabName; //the parent table
	protected String refTabSchema;
	protected TAMConstraintType constType;
	/**
	 * Created lazily on the first addRefTAMColumns call, so it stays null while no column has been
	 * added.
	 */
	protected ArrayList<TAMColumn> refTAMColumns;
	protected TAMTable tamTable; //the reference table
	/**
	 * Makes dispose idempotent: a second call returns before touching the table or columns again.
	 */
	protected boolean alreadyDisposed = false;
	
	public void setConstName(String constName)
	{
		this.constName = constName;
	}
	
	public void setConstOwner(String constOwner)
	{
		this.constOwner = constOwner;
	}

	public void setRefTabName(String refTabName)
	{
		this.refTabName = refTabName;
	}
	
	public void setRefTabSchema(String refTabSchema)
	{
		this.refTabSchema = refTabSchema;
	}
	
	public void addRefTAMColumns(TAMColumn refTAMColumn)
	{
		if (refTAMColumns == null)
			refTAMColumns = new ArrayList<TAMColumn>();
		refTAMColumns.add(refTAMColumn);
	}
	
	public void setTamTable(TAMTable tamTable)
	{
		this.tamTable = tamTable;
	}

	public void setConstType(TAMConstraintType constType)
	{
		this.constType = constType;
	}
	
	/**
	 * Disposes the held table and every held column as well as clearing its own fields, so callers
	 * must not use those objects elsewhere afterwards; the getters then return null.
	 */
	@Override
	public void dispose() 
	{
		if (alreadyDisposed)
			return;
		alreadyDisposed = true;
		constName = null;
		constOwner = null;
		constType = null;
		refTabName = null;
		refTabSchema = null;
		if (tamTable != null)
		{
			tamTable.dispose();
			tamTable = null;
		}
		if (refTAMColumns != null)	
		{
			for (int i = 0; i < refTAMColumns.size(); i++) 
			{
				TAMColumn col = refTAMColumns.get(i);
				col.dispose();
				col = null;
			}
			refTAMColumns.clear();
			refTAMColumns = null;
		}
		
	}

	@Override
	public TAMConstraintType getType() 
	{
		return constType;
	}

	@Override
	public String getName()
	{
		return constName;
	}
	
	@Override
	public String getOwner()
	{
		return constOwner;
	}
	
	@Override
	public String getParentTabSchema()
	{
		return refTabSchema;
	}
	
	@Override
	public String getParentTabName()
	{
		return refTabName;
	}
	
	@Override
	public TAMTable getTAMTable()
	{
		return tamTable;
	}
	
	/**
	 * Returns a new array each call, and an empty array rather than null when no column was ever
	 * added.
	 */
	@Override
	public TAMColumn[] getTAMColumns()
	{
		if (refTAMColumns == null)
			return new TAMColumn[0];
		return refTAMColumns.toArray(new TAMColumn[refTAMColumns.size()]);
	}
	
	/**
	 * Each value sits in a CDATA section, and a null field is appended as the text "null";
	 * constType is not written, and the column block is left out entirely when there are no
	 * columns.
	 */
	public String toXMLString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<constraint>");
			sb.append("<constName><![CDATA[");
			sb.append(this.constName);
			sb.append("]]></constName>");
			
			sb.append("<constOwner><![CDATA[");
			sb.append(this.constOwner);
			sb.append("]]></constOwner>");
			
			sb.append("<refTabName><![CDATA[");
			sb.append(this.refTabName);
			sb.append("]]></refTabName>");
			
			sb.append("<refTabSchema><![CDATA[");
			sb.append(this.refTabSchema);
			sb.append("]]></refTabSchema>");
			
			if (refTAMColumns != null && refTAMColumns.size() > 0)
			{
				sb.append("<refTAMColumns>");
				for (int i = 0; i < refTAMColumns.size(); i++)
				{
					sb.append("<refTAMColumn><![CDATA[");
					sb.append(refTAMColumns.get(i).getName());
					sb.append("]]></refTAMColumn>");
				}
				sb.append("</refTAMColumns>");
			}
		
		sb.append("</constraint>");
		
		return sb.toString();
	}
	
	public static StringBuffer getMetaData4TAMString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\"constName\"");
		sb.append(",\"constOwner\"");
		sb.append(",\"refTabName\"");
		sb.append(",\"refTabSchema\"");
		sb.append(",\"constType\"");
		sb.append(",\"refTAMColumns\"");
		return sb;
	}
	
	/**
	 * Quotes every field and ends each one with a comma except the last; for example, columns C1
	 * and C2 produce the last field as C1, the separator, then C2.
	 */
	public StringBuffer toTAMString()
	{
		StringBuffer sb = new StringBuffer();
		{
			sb.append("\"");
			sb.append(this.constName);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.constOwner);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.refTabName);
			sb.append("\",");
			sb.append("\"");
			sb.append(this.refTabSchema);
			sb.append("\",");
			sb.append("\"");
			// constType must be set before this call, since toString is invoked on it directly.
			sb.append(this.constType.toString());
			sb.append("\",");
			
			StringBuffer temp = new StringBuffer();
			if (refTAMColumns != null)
			{
				for (TAMColumn tamColumn : refTAMColumns)
				{
					temp.append(tamColumn.getName());
					temp.append(TAMCommonUtil.TAMINFO_SIGN_SEPERATOR);
				}
			}
			// drop the trailing separator, if any
			if (temp.length() > 0)
				temp.deleteCharAt(temp.length()-1);
			sb.append("\"");
			sb.append(temp.toString());
			sb.append("\"");
		}
		return sb;
	}
	
	/**
	 * The table must be set and the refTAMColumns property present before this call; names the
	 * table cannot resolve are skipped, and found columns are appended to any already held.
	 */
	public void loadData(Properties data)
	{
		this.constName = data.getProperty("constName");
		this.constOwner = data.getProperty("constOwner");
		this.refTabName = data.getProperty("refTabName");
		this.refTabSchema = data.getProperty("refTabSchema");
		this.constType = TAMConstraintType.getType(data.getProperty("constType"));
		String dataString = data.getProperty("refTAMColumns");
		// String.split treats the separator as a regular expression.
		String[] colNames = dataString.split(TAMCommonUtil.TAMINFO_SIGN_SEPERATOR);
		for (int i = 0; i < colNames.length; i++)
		{
			TAMColumn tamColumn = getTAMTable().getTAMColumn(colNames[i]);
			if (tamColumn != null)
			{
				addRefTAMColumns(tamColumn);
			}
		}
	}
	
}
