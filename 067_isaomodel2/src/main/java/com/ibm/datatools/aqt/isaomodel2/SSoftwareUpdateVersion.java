/*
 * Single-constant EMF Enumerator giving the version of an update command, with lookups by literal,
 * by name and by int. Each lookup returns null when nothing matches.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SSoftwareUpdateVersion implements Enumerator{
	/**
	 * The name "_10" and the literal "1.0" differ, and each string lookup accepts only its own
	 * form.
	 */
	_10(0, "_10", "1.0");

	public static final int _10_VALUE = 0;

	/**
	 * Holds the one constant that both string lookups scan.
	 */
	private static final SSoftwareUpdateVersion[] VALUES_ARRAY=new SSoftwareUpdateVersion[]{_10};

	/**
	 * Read-only view of VALUES_ARRAY for callers.
	 */
	public static final List<SSoftwareUpdateVersion> VALUES=Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


	/**
	 * Compares with toString, that is the literal: "1.0" finds _10, and anything else, including
	 * null, gives null.
	 */
	public static SSoftwareUpdateVersion get(String literal){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			SSoftwareUpdateVersion result=VALUES_ARRAY[i];
			if(result.toString().equals(literal)){
				return result;
			}
		}
		return null;
	}


	/**
	 * Compares with the name: "_10" finds _10, while "1.0" gives null.
	 */
	public static SSoftwareUpdateVersion getByName(String name){
		for (int i=0; i<VALUES_ARRAY.length; ++i){
			SSoftwareUpdateVersion result=VALUES_ARRAY[i];
			if(result.getName().equals(name)){
				return result;
			}
		}
		return null;
	}


	/**
	 * Only 0 maps to _10; any other int gives null.
	 */
	public static SSoftwareUpdateVersion get(int value){
		switch(value){
		case _10_VALUE:
			return _10;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SSoftwareUpdateVersion(int value, String name, String literal){
		this.value=value;
		this.name=name;
		this.literal=literal;
	}


	public int getValue(){
		return value;
	}


	@Override
	public String getName(){
		return name;
	}

	public String getLiteral(){
		return literal;
	}

	/**
	 * Returns the literal "1.0", which get(String) matches against.
	 */
	@Override
	public String toString(){
		return literal;
	}
}
