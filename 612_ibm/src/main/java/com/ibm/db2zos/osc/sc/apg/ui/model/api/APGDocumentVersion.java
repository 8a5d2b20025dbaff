/*
 * Fixed set of document version values, each wrapping one lowercase string that toString returns;
 * toAPGDocumentVersion maps text back to the matching constant.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class APGDocumentVersion {

	private String type = "";
	
	private APGDocumentVersion (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Matching ignores case, so "Common_Schema" yields COMMON_SCHEMA; null or any unknown text
	 * yields null rather than an exception.
	 */
	public static APGDocumentVersion toAPGDocumentVersion(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(DTDVERSION.toString().equalsIgnoreCase(type))
		{
			return DTDVERSION;
		}
		else if(COMMON_SCHEMA.toString().equalsIgnoreCase(type))
		{
			return COMMON_SCHEMA;
		}
		else
		{
			return null;
		}
	}
	
	public static APGDocumentVersion DTDVERSION = new APGDocumentVersion("dtdversion");
	public static APGDocumentVersion COMMON_SCHEMA = new APGDocumentVersion("common_schema");
}
