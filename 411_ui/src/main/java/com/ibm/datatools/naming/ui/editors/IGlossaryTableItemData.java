/*
 * Accessors for a glossary table row's name and abstract; PROPERTIES gives the two column keys.
 */
package com.ibm.datatools.naming.ui.editors;

public interface IGlossaryTableItemData 
{
	final String[] PROPERTIES = { "Name", "Abstract" };
	
	final String TYPE = "GLOSSARY";
	
	public String getName();
	
	public String getAnnotationAbstract();
	
	public void setName(String value);
	
	public void setAnnotationAbstract(String value);

}
