/*
 * Two diagram structures, "tree" and "table", each wrapping a lowercase string returned by
 * toString.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public class DiagramStructure {

	private String type = "";
	
	private DiagramStructure (String type)
	{
		this.type = type;
	}
	
	public String toString()
	{
			return this.type;
	}
	
	/**
	 * Case-insensitive match, so "Table" yields TABLE; null or any other text yields null.
	 */
	public static DiagramStructure toDiagramStructure(String type)
	{
		if(type == null)
		{
			return null;
		}
		else if(TREE.toString().equalsIgnoreCase(type))
		{
			return TREE;
		}
		else if(TABLE.toString().equalsIgnoreCase(type))
		{
			return TABLE;
		}
		else{
			return null;
		}
	}
	
	public static DiagramStructure TREE = new DiagramStructure("tree");
	public static DiagramStructure TABLE = new DiagramStructure("table");
}
