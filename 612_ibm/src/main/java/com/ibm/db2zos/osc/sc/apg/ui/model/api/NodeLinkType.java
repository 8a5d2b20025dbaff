/*
 * Three link type constants, each holding a type string used for parsing and a name string that
 * toString and getName return; for every constant shown, the two strings are equal.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class NodeLinkType {

	private String type = "";
	private String name = "";
	
	private NodeLinkType (String type, String name)
	{
		this.type = type;
		this.name = name;
	}
	
	public String toString()
	{
			return this.name;
	}
	
	public String getType()
	{
			return this.type;
	}
	
	public String getName()
	{
			return this.name;
	}
	
	/**
	 * Matches on the type string ignoring case, so "dotted_line" yields DOTTED_LINE; null or
	 * unmatched text yields null.
	 */
	public static NodeLinkType toNodeLinkType(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(CSE.getType().equalsIgnoreCase(type))
		{
			return CSE;
		}
		else if(DOTTED_LINE.getType().equalsIgnoreCase(type))
		{
			return DOTTED_LINE;
		}
		else if(DASHES.getType().equalsIgnoreCase(type))
		{
			return DASHES;
		}
		else{
			return null;
		}
	}
	
	public static NodeLinkType CSE = new NodeLinkType("cse", "cse");
	public static NodeLinkType DOTTED_LINE = new NodeLinkType("Dotted_line", "Dotted_line");
	public static NodeLinkType DASHES = new NodeLinkType("dashes", "dashes");
}
