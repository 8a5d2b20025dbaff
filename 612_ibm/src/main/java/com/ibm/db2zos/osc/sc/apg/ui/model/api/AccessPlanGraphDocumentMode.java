/*
 * Fixed set of document mode values, "standard" and "compatible", each wrapping its lowercase
 * string, which toString returns.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class AccessPlanGraphDocumentMode {

	private String type = "";
	
	private AccessPlanGraphDocumentMode (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Compares the text against each constant's string, ignoring case, so "STANDARD" yields
	 * STANDARD; null or unmatched text yields null instead of throwing.
	 */
	public static AccessPlanGraphDocumentMode toAccessPlanGraphDocumentMode(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(STANDARD.toString().equalsIgnoreCase(type))
		{
			return STANDARD;
		}
		else if(COMPATIBLE.toString().equalsIgnoreCase(type))
		{
			return COMPATIBLE;
		}
		else
		{
			return null;
		}
	}
	
	public static AccessPlanGraphDocumentMode STANDARD = new AccessPlanGraphDocumentMode("standard");
	public static AccessPlanGraphDocumentMode COMPATIBLE = new AccessPlanGraphDocumentMode("compatible");
}
