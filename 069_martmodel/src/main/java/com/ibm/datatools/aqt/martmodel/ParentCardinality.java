package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Parent side of a reference: exactly one parent or many.
 */
public enum ParentCardinality implements Enumerator{
	
	_1(0, "_1", "1"),
	N(1, "n", "n");

	public static final int _1_VALUE=0;
    
	public static final int N_VALUE=1;

	private static final ParentCardinality[] VALUES_ARRAY= new ParentCardinality[] {_1,N,};

	public static final List<ParentCardinality> VALUES=Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	* Returns the '<em><b>Parent Cardinality</b></em>' literal with the specified literal value.
	*/
	public static ParentCardinality get(String literal){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			ParentCardinality result=VALUES_ARRAY[i];
			if (result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}

	/**
	* Returns the '<em><b>Parent Cardinality</b></em>' literal with the specified name.
	*/
	public static ParentCardinality getByName(String name){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			ParentCardinality result=VALUES_ARRAY[i];
			if (result.getName().equals(name)){
				return result;
			}
		}
		return(null);
	}

	/**
	* Returns the '<em><b>Parent Cardinality</b></em>' literal with the specified integer value.
	*/
	public static ParentCardinality get(int value){
		switch (value){
			case _1_VALUE: return _1;
			case N_VALUE: return N;
		}
		return null;
	}

	private final int value;

	private final String name;
	    
	private final String literal;

	/**
	* Only this class can construct instances.
	*/
	private ParentCardinality(int value, String name, String literal){
		this.value=value;
		this.name=name;
		this.literal=literal;
	}

	/**
	* Returns the integer value of the enumerator.
	*/
	public int getValue(){
		return value;
	}

	/**
	* Returns the name of the enumerator.
	*/
	public String getName(){
		return name;
	}

	/**
	* Returns the literal value of the enumerator.
	*/
	public String getLiteral(){
		return literal;
	}

	/**
	* Returns the literal value of the enumerator, which is its string representation.
	*/
	public String toString(){
		return literal;
	}

}
