package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Auto Reorg Attributes</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AutoReorgAttributes implements Enumerator {

	DB2AUTOREORGPOLICY( 0, "DB2AUTOREORGPOLICY", "DB2AutoReorgPolicy"),
	REORGOPTIONS( 1, "REORGOPTIONS", "ReorgOptions"),
	DICTIONARYOPTION( 2, "DICTIONARYOPTION", "dictionaryOption"),
	INDEXREORGMODE( 3, "INDEXREORGMODE", "indexReorgMode"),
	USESYSTEMTEMPTABLESPACE( 4, "USESYSTEMTEMPTABLESPACE", "useSystemTempTableSpace"),
	REORGTABLESCOPE( 5, "REORGTABLESCOPE", "ReorgTableScope"),
	MAXOFFLINEREORGTABLESIZE( 6, "MAXOFFLINEREORGTABLESIZE", "maxOfflineReorgTableSize"),
	FILTERCLAUSE( 7, "FILTERCLAUSE", "FilterClause");

	public static final int DB2AUTOREORGPOLICY_VALUE = 0;

	public static final int REORGOPTIONS_VALUE = 1;

	public static final int DICTIONARYOPTION_VALUE = 2;

	public static final int INDEXREORGMODE_VALUE = 3;

	public static final int USESYSTEMTEMPTABLESPACE_VALUE = 4;
	
	public static final int REORGTABLESCOPE_VALUE = 5;
	
	public static final int MAXOFFLINEREORGTABLESIZE_VALUE = 6;
	
	public static final int FILTERCLAUSE_VALUE = 7;

	/**
	 * All the enumerators, in the order they were defined.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static final AutoReorgAttributes[] VALUES_ARRAY = new AutoReorgAttributes[] {
		AutoReorgAttributes.DB2AUTOREORGPOLICY,
		AutoReorgAttributes.REORGOPTIONS,
		AutoReorgAttributes.DICTIONARYOPTION,
		AutoReorgAttributes.INDEXREORGMODE,
		AutoReorgAttributes.USESYSTEMTEMPTABLESPACE,
		AutoReorgAttributes.REORGTABLESCOPE,
		AutoReorgAttributes.MAXOFFLINEREORGTABLESIZE,
		AutoReorgAttributes.FILTERCLAUSE
	};

	/**
	 * A public read-only list of all the '<em><b>Auto Reorg Attributes</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final List<AutoReorgAttributes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Auto Reorg Attributes</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoReorgAttributes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoReorgAttributes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Auto Reorg Attributes</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoReorgAttributes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoReorgAttributes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Auto Reorg Attributes</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoReorgAttributes get(int value) {
		switch (value) {
		case DB2AUTOREORGPOLICY_VALUE:
			return DB2AUTOREORGPOLICY;
		case REORGOPTIONS_VALUE:
			return REORGOPTIONS;
		case DICTIONARYOPTION_VALUE:
			return DICTIONARYOPTION;
		case INDEXREORGMODE_VALUE:
			return INDEXREORGMODE;
		case USESYSTEMTEMPTABLESPACE_VALUE:
			return USESYSTEMTEMPTABLESPACE;
		case REORGTABLESCOPE_VALUE:
			return REORGTABLESCOPE;
		case MAXOFFLINEREORGTABLESIZE_VALUE:
			return MAXOFFLINEREORGTABLESIZE;
		case FILTERCLAUSE_VALUE:
			return FILTERCLAUSE;
		
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private AutoReorgAttributes(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The integer value, name and literal of this enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private final int value;
	private final String name;
	private final String literal;
    
	/**
	 * Returns the integer value of this enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public int getValue() {
	  return value;
	}
    
	/**
	 * Returns name of this enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getName() {
		return name;
	}
    
	/**
	 * Returns the literal used to initialize this enumerator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getLiteral() {
		return literal;
	}
    
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return literal;
	}
	
}
