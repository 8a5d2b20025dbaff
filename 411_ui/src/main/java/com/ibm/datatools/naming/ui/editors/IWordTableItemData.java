/*
 * Accessors for a word table row: name, both abbreviations, four boolean type flags, status and
 * description.
 */
package com.ibm.datatools.naming.ui.editors;

public interface IWordTableItemData 
{
	/**
	 * Seven column property keys in column order; TYPE tags rows as "WORD", as
	 * IGlossaryTableItemData uses "GLOSSARY".
	 */
	final String[] PROPERTIES = { "Name", "Abbreviation", "AlternativeAbbreviation", "Type", "Modifier", "Status","Abstract" };
	
	final String TYPE = "WORD";
	
	public String getName();
	
	public String getAbbreviation();
	
	public String getAlternativeAbbreviation();
	
	public boolean isPrime();
	
	public boolean isClass();
	
	public boolean isBusinessTerm();
	
	public boolean isModifier();
	
	public String getStatus();
	
	public String getDescription();
	
	public void setName(String value);
	
	public void setAbbreviation(String value);
	
	public void setAlternativeAbbreviaion(String value);
	
	public void setIsPrime(boolean value);
	
	public void setIsClass(boolean value);
	
	public void setIsBusinessTerm(boolean isBusinessTerm);
	
	public void setIsModifier(boolean isModifier);
	
	public void setStatus(String value);
	
	public void setDescription(String value);
}
