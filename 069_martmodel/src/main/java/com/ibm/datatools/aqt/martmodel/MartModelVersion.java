/*
 * Enumerates the mart model format versions as EMF enumerators; the only constant is _10, with
 * value 0, name "_10" and literal "1.0". Three static lookups map a literal, a name or an integer
 * back to the constant and return null on no match.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum MartModelVersion implements Enumerator{

	_10(0, "_10", "1.0");

	public static final int _10_VALUE=0;

	private static final MartModelVersion[] VALUES_ARRAY= new MartModelVersion[] {_10,};

	public static final List<MartModelVersion> VALUES =Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	      
	/**
	 * Compares against toString, which returns the literal, so get("1.0") gives _10 but get("_10")
	 * gives null; a null argument also gives null.
	 */
	public static MartModelVersion get(String literal){
		for (int i=0; i<VALUES_ARRAY.length; i++){
			MartModelVersion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}
	      
	/**
	 * Compares against the name, so getByName("_10") gives _10 while getByName("1.0") gives null.
	 */
	public static MartModelVersion getByName(String name){
		for (int i=0; i<VALUES_ARRAY.length; i++){
			MartModelVersion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)){
				return result;
			}
		}
		return(null);
	}
	      
	/**
	 * Any value other than 0 falls out of the switch and returns null.
	 */
	public static MartModelVersion get(int value){
		switch(value){
			case _10_VALUE: return _10;
		}
		return null;
	}
	      
	private final int value;
	private final String name;
	private final String literal;
	      
	private MartModelVersion(int value, String name, String literal){
		this.value=value;
		this.name=name;
		this.literal=literal;
	}

	      
	public int getValue(){
		return value;
	}
	      
	public String getName(){
		return name;
	}

	      
	public String getLiteral(){
		return literal;
	}

	      
	public String toString(){
		return literal;
	}

}
