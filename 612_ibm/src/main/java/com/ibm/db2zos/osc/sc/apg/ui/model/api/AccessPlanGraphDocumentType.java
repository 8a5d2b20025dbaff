/*
 * Fixed set of document type values, "service" and "management", each wrapping its lowercase
 * string, which toString returns.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class AccessPlanGraphDocumentType {

	private String type = "";
	
	private AccessPlanGraphDocumentType (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Compares the text against each constant's string, ignoring case, so "Management" yields
	 * MANAGEMENT; null or unmatched text yields null instead of throwing.
	 */
	public static AccessPlanGraphDocumentType toAccessPlanGraphDocumentType(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(SERVICE.toString().equalsIgnoreCase(type))
		{
			return SERVICE;
		}
		else if(MANAGEMENT.toString().equalsIgnoreCase(type))
		{
			return MANAGEMENT;
		}
		else
		{
			return null;
		}
	}
	
	public static AccessPlanGraphDocumentType SERVICE = new AccessPlanGraphDocumentType("service");
	public static AccessPlanGraphDocumentType MANAGEMENT = new AccessPlanGraphDocumentType("management");
}
