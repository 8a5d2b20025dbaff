package com.ibm.datatools.dsoe.common.input;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * LiteralValues contains a set of literal values.
 * Return flat string representation of LiterlValues.
 */
public class LiteralValues {
	
	public static final String LITERAL_ROW_SEPARATOR = "@:@";
	public static final String LITERAL_LINE_SEPARATOR = "!:!";
	
	private int key;
	/**
	 * This list is public and mutable, but key is computed once in the constructor and does not
	 * follow later changes to it.
	 */
	public List literValues = Collections.EMPTY_LIST;
	/**
	 * Starts at 1 for the occurrence that created the object.
	 */
	private int referenceCount = 1;
	
	/**
	 * Constructor 
	 */
	public LiteralValues(List literValues){
		this.literValues = literValues;
		key = getHashCode();
	}
	
	private int getHashCode(){
		// An empty list gets key 0, which LiteralValueSet ignores.
		if(literValues.isEmpty()){
			return 0;
		}
		StringBuffer sb = new StringBuffer();
		for(Iterator iterator = literValues.iterator(); iterator.hasNext();){
			Object object = iterator.next();
			sb.append(object);
		}
		return sb.toString().hashCode();
	}
	/**
	 * Get hashcode of LiterlValues
	 */
	public int getKey(){
		return key;
	}
	
	public void addCount(){
		referenceCount++;
	}

	/**
	 * Get referenceCount of LiterlValues. Basically this represents the total occurrence of this LiterlValues. 
	 */
	public int getReferenceCount(){
		return referenceCount;
	}
	
	/**
	 * Get total number of literals   
	 */
	public int getColumnCount(){
		return literValues.size();
	}
	
	/**
	 * Return flat representation of LiterlValues   
	 */
	public String getLiteralsInOneLine(){
		StringBuilder sbuff = new StringBuilder();
		sbuff.append(referenceCount).append(LITERAL_ROW_SEPARATOR);
		for(Iterator iterator = literValues.iterator(); iterator.hasNext();){
			Object literal = iterator.next();
			// A null element makes toString throw a NullPointerException.
			sbuff.append(literal.toString()).append(LITERAL_ROW_SEPARATOR);
		}
		sbuff.append(LITERAL_LINE_SEPARATOR);
		return sbuff.toString();
	}
	
	
	public void setReferenceCount(int referenceCount){
		this.referenceCount = referenceCount;
	}
}
