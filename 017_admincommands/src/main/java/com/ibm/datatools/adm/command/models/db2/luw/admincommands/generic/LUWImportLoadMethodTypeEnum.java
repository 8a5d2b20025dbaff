package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * LUW Import/Load Method Type Enum
 *
 */
public enum LUWImportLoadMethodTypeEnum implements Enumerator {
	/**
	 * The '<em><b>Default</b></em>' literal 
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),
    
	/**
	 * The '<em><b>P</b></em>' literal 
	 */
    P(1, "P", "P"),
    
    /**
	 * The '<em><b>N</b></em>' literal 
	 */
    N(2, "N", "N"),
    
    /**
	 * The '<em><b>L</b></em>' literal 
	 */
    L(3, "L", "L");


	
    /**
	 * The '<em><b>Default</b></em>' literal value 
	 */
    public static final int DEFAULT_VALUE = 0;
    
    /**
   	 * The '<em><b>P</b></em>' literal value
   	 */
    public static final int P_VALUE = 1;
    
    /**
   	 * The '<em><b>N</b></em>' literal value
   	 */
    public static final int N_VALUE = 2;
        
    /**
   	 * The '<em><b>L</b></em>' literal value 
   	 */
    public static final int L_VALUE = 3;
	
	
	
	
	
	
	/** 
	 * An array of all the '<em><b>Enums</b></em>'
	 * */
	private static final LUWImportLoadMethodTypeEnum[] VALUES_ARRAY = new LUWImportLoadMethodTypeEnum[] {
		DEFAULT,
		P,
		N,
		L

	};

	/**
	 * A public read-only list of all the '<em><b>Enumerators</b></em>'
	 */
	public static final List<LUWImportLoadMethodTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the literal
	 */
	public static LUWImportLoadMethodTypeEnum get(String literal) {
		// The first match in declaration order wins.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadMethodTypeEnum result = VALUES_ARRAY[i];
			// Name and literal are identical for every constant here, so get(String) and getByName
			// accept the same strings, both case-sensitively; "p" returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// No match, including null input, returns null rather than throwing.
		return null;
	}
    
    /**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the name
	 */
	public static LUWImportLoadMethodTypeEnum getByName(String name) {
		// Compares the name field, which here equals each constant's Java identifier.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadMethodTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the value
	 */
	public static LUWImportLoadMethodTypeEnum get(int value) {
		// The case labels must stay equal to the constructor values; anything outside 0 to 3
		// returns null.
		switch (value) {
			case DEFAULT_VALUE:
				return DEFAULT;
			case P_VALUE:
				return P;
			case N_VALUE:
				return N;
			case L_VALUE:
				return L;
		}
		return null;
	}

	  private final int value;

	  private final String name;

	  private final String literal;

/**
    * Only this class can construct instances.
    */
	private LUWImportLoadMethodTypeEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>Value</b></em>' literal ID associated with the
	 * enum.
	 */
	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	public String toString() {
		// get(String) matches on this, so changing toString changes which strings that lookup
		// accepts.
		return literal;
	}
}
