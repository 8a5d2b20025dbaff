package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * LUW Import/Load Generic Constants
 *
 */
public enum LUWImportLoadGenericModifierConstant implements Enumerator {
	/**
	 * The '<em><b>Generated Ignore</b></em>' literal 
	 */
	GENERATED_IGNORE(0, "GENERATED_IGNORE", "generatedignore"),
    
	/**
	 * The '<em><b>Generated Missing</b></em>' literal 
	 */
    GENERATED_MISSING(1, "GENERATED_MISSING", "generatedmissing"),
    
    /**
	 * The '<em><b>Identity Ignore</b></em>' literal 
	 */
    IDENTITY_IGNORE(2, "IDENTITY_IGNORE", "identityignore"),
    
    /**
	 * The '<em><b>Identity Missing</b></em>' literal 
	 */
    IDENTITY_MISSING(3, "IDENTITY_MISSING", "identitymissing"),
    
    /**
	 * The '<em><b>Lobs in File</b></em>' literal 
	 */
    LOBS_IN_FILE(4, "LOBS_IN_FILE", "lobsinfile"),
    
    /**
	 * The '<em><b>No Row Warnings</b></em>' literal 
	 */
    NO_ROW_WARNINGS(5, "NO_ROW_WARNINGS", "norowwarnings"),
    
    /**
	 * The '<em><b>Use Defaults</b></em>' literal 
	 */
    USE_DEFAULTS(6, "USE_DEFAULTS", "usedefaults"),
    
    /**
	 * The '<em><b>Security Label - Char Format</b></em>' literal 
	 */
    SEC_LABEL_CHAR(7, "SEC_LABEL_CHAR", "seclabelchar"),
    
    /**
	 * The '<em><b>Security Label - Name</b></em>' literal 
	 */
    SEC_LABEL_NAME(8, "SEC_LABEL_NAME", "seclabelname");

	
    /**
	 * The '<em><b>Generated Ignore</b></em>' literal value 
	 */
    public static final int GENERATED_IGNORE_VALUE = 0;
    
    /**
   	 * The '<em><b>Generated Missing</b></em>' literal value
   	 */
    public static final int GENERATED_MISSING_VALUE = 1;
        
    /**
   	 * The '<em><b>Identity Ignore</b></em>' literal value 
   	 */
    public static final int IDENTITY_IGNORE_VALUE = 2;
    
    /**
   	 * The '<em><b>Identity Missing</b></em>' literal value
   	 */
    public static final int IDENTITY_MISSING_VALUE = 3;
        
    /**
   	 * The '<em><b>Lobs in File</b></em>' literal value 
   	 */
    public static final int LOBS_IN_FILE_VALUE = 4;
    
    /**
   	 * The '<em><b>No Row Warnings</b></em>' literal value
   	 */
    public static final int NO_ROW_WARNINGS_VALUE = 5;
        
    /**
   	 * The '<em><b>Use Defaults</b></em>' literal value 
   	 */
    public static final int USE_DEFAULTS_VALUE = 6;
    
    /**
   	 * The '<em><b>Security Label - Char Format</b></em>' literal value
   	 */
    public static final int SEC_LABEL_CHAR_VALUE = 7;
        
    /**
   	 * The '<em><b>Security Label - Name</b></em>' literal value 
   	 */
    public static final int SEC_LABEL_NAME_VALUE = 8;
	
	
	
	
	
	
	/** 
	 * An array of all the '<em><b>Enums</b></em>'
	 * */
	private static final LUWImportLoadGenericModifierConstant[] VALUES_ARRAY = new LUWImportLoadGenericModifierConstant[] {
		GENERATED_IGNORE,
		GENERATED_MISSING,
		IDENTITY_IGNORE,
		IDENTITY_MISSING,
		LOBS_IN_FILE,
		NO_ROW_WARNINGS,
		USE_DEFAULTS,
		SEC_LABEL_CHAR,
		SEC_LABEL_NAME

	};

	/**
	 * A public read-only list of all the '<em><b>Enumerators</b></em>'
	 */
	public static final List<LUWImportLoadGenericModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the literal
	 */
	public static LUWImportLoadGenericModifierConstant get(String literal) {
		// Scans VALUES_ARRAY in declaration order and returns the first hit, so two constants
		// sharing a literal would make the later one unreachable here.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadGenericModifierConstant result = VALUES_ARRAY[i];
			// Matches the lower-case literal through toString(), case-sensitively:
			// "generatedignore" returns GENERATED_IGNORE, but "GENERATED_IGNORE" does not match
			// here and needs getByName.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown or null input yields null instead of an exception, so callers must check the
		// result.
		return null;
	}
    
    /**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the name
	 */
	public static LUWImportLoadGenericModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadGenericModifierConstant result = VALUES_ARRAY[i];
			// Compares against the upper-case name field; a null name matches nothing, since
			// equals(null) is false.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the '<em><b>Enumerator</b></em>' that matches the value
	 */
	public static LUWImportLoadGenericModifierConstant get(int value) {
		// Each case label must equal the int passed to the matching constructor; the two are kept
		// in step by hand, so renumbering one without the other maps a value to the wrong
		// constant.
		switch (value) {
			case GENERATED_IGNORE_VALUE:
				return GENERATED_IGNORE;
			case GENERATED_MISSING_VALUE:
				return GENERATED_MISSING;
			case IDENTITY_IGNORE_VALUE:
				return IDENTITY_IGNORE;
			case IDENTITY_MISSING_VALUE:
				return IDENTITY_MISSING;
			case LOBS_IN_FILE_VALUE:
				return LOBS_IN_FILE;
			case NO_ROW_WARNINGS_VALUE:
				return NO_ROW_WARNINGS;
			case USE_DEFAULTS_VALUE:
				return USE_DEFAULTS;
			case SEC_LABEL_CHAR_VALUE:
				return SEC_LABEL_CHAR;
			case SEC_LABEL_NAME_VALUE:
				return SEC_LABEL_NAME;
		}
		// Values outside 0 to 8 fall through to null.
		return null;
	}

	  private final int value;

	  private final String name;

	  private final String literal;

/**
    * Only this class can construct instances.
    */
	private LUWImportLoadGenericModifierConstant(int value, String name, String literal) {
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
		// Overrides the enum's default toString so that it yields the literal, which get(String)
		// relies on; for SEC_LABEL_CHAR this is "seclabelchar".
		return literal;
	}
}
