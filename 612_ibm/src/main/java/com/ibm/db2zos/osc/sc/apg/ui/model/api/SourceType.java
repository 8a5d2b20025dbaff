/*
 * Two source kinds, "singlequery" and "scriptfile", each wrapping the lowercase string that
 * toString returns.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class SourceType {

	private String type = "";
	
	private SourceType (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Ignores case, so "ScriptFile" yields SCRIPTFILE; null or unknown text yields null rather
	 * than an exception.
	 */
	public static SourceType toSourceType(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(SINGLEQUERY.toString().equalsIgnoreCase(type))
		{
			return SINGLEQUERY;
		}
		else if(SCRIPTFILE.toString().equalsIgnoreCase(type))
		{
			return SCRIPTFILE;
		}
		else{
			return null;
		}
	}
	
	public static SourceType SINGLEQUERY = new SourceType("singlequery");
	public static SourceType SCRIPTFILE = new SourceType("scriptfile");
}
