package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * LUW Import/Load XML Validate Enum
 *
 */
public enum LUWImportLoadXMLValidateEnum implements Enumerator {
	/**
	 * The '<em><b>Default</b></em>' literal 
	 */
	DEFAULT(0, "DEFAULT", "DEFAULT"),
    
	/**
	 * The '<em><b>XDS</b></em>' literal 
	 */
    XDS(1, "XDS", "XDS"),
    
    /**
	 * The '<em><b>SCHEMA</b></em>' literal 
	 */
    SCHEMA(2, "SCHEMA", "SCHEMA"),
    
    /**
	 * The '<em><b>SCHEMALOCATION_HINTS</b></em>' literal 
	 */
    SCHEMALOCATION_HINTS(3, "SCHEMALOCATION_HINTS", "SCHEMALOCATION_HINTS");


	
    /**
	 * The '<em><b>Default</b></em>' literal value 
	 */
    public static final int DEFAULT_VALUE = 0;
    
    /**
   	 * The '<em><b>XDS</b></em>' literal value
   	 */
    public static final int XDS_VALUE = 1;
    
    /**
   	 * The '<em><b>SCHEMA</b></em>' literal value
   	 */
    public static final int SCHEMA_VALUE = 2;
        
    /**
   	 * The '<em><b>SCHEMALOCATION_HINTS</b></em>' literal value 
   	 */
    public static final int SCHEMALOCATION_HINTS_VALUE = 3;
	
	
	
	
	
	
	/** 
	 * An array of all the '<em><b>Enums</b></em>'
	 * */
	private static final LUWImportLoadXMLValidateEnum[] VALUES_ARRAY = new LUWImportLoadXMLValidateEnum[] {
		DEFAULT,
		XDS,
		SCHEMA,
		SCHEMALOCATION_HINTS

	};

	/**
	 * A public read-only list of all the '<em><b>Enumerators</b></em>'
	 */
	public static final List<LUWImportLoadXMLValidateEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the literal
	 */
	public static LUWImportLoadXMLValidateEnum get(String literal) {
		// Scans in declaration order and stops at the first match, so a duplicated literal would
		// hide the later constant.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadXMLValidateEnum result = VALUES_ARRAY[i];
			// Matching is exact and case-sensitive against toString(): "schema" does not find
			// SCHEMA. Name and literal coincide, so getByName accepts the same strings.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null input returns null, not an exception.
		return null;
	}
    
    /**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the name
	 */
	public static LUWImportLoadXMLValidateEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadXMLValidateEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the value
	 */
	public static LUWImportLoadXMLValidateEnum get(int value) {
		// The case labels must track the constructor values by hand; a value outside 0 to 3
		// returns null.
		switch (value) {
			case DEFAULT_VALUE:
				return DEFAULT;
			case XDS_VALUE:
				return XDS;
			case SCHEMA_VALUE:
				return SCHEMA;
			case SCHEMALOCATION_HINTS_VALUE:
				return SCHEMALOCATION_HINTS;
		}
		return null;
	}

	  private final int value;

	  private final String name;

	  private final String literal;

/**
    * Only this class can construct instances.
    */
	private LUWImportLoadXMLValidateEnum(int value, String name, String literal) {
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
		// Returns the literal rather than the constant identifier; for SCHEMALOCATION_HINTS both
		// read "SCHEMALOCATION_HINTS", so the difference shows only if a literal is changed.
		return literal;
	}
}
