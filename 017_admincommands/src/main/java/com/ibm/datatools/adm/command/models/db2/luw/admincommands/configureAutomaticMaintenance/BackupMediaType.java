package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Backup Media Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum BackupMediaType implements Enumerator {
	
	DISKBACKUPTARGET( 0, "DISKBACKUPTARGET", "DiskBackupTarget"),
	TAPEBACKUPTARGET( 1, "TAPEBACKUPTARGET", "TapeBackupTarget"),
	TSMBACKUPTARGET( 2, "TSMBACKUPTARGET", "TSMBackupTarget"),	
	XBSABACKUPTARGET( 3, "XBSABACKUPTARGET", "XBSABackupTarget"),
	VENDORLIBBACKUPTARGET( 4, "VENDORLIBBACKUPTARGET", "VendorLibBackupTarget");	

	public static final int DISKBACKUPTARGET_VALUE = 0;

	public static final int TAPEBACKUPTARGET_VALUE = 1;

	public static final int TSMBACKUPTARGET_VALUE = 2;

	public static final int XBSABACKUPTARGET_VALUE = 3;

	public static final int VENDORLIBBACKUPTARGET_VALUE = 4;


	/**
	 * All the enumerators, in the order they were defined.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static final BackupMediaType[] VALUES_ARRAY = new BackupMediaType[] {
		BackupMediaType.DISKBACKUPTARGET,
		BackupMediaType.TAPEBACKUPTARGET,
		BackupMediaType.TSMBACKUPTARGET,
		BackupMediaType.XBSABACKUPTARGET,
		BackupMediaType.VENDORLIBBACKUPTARGET
	};

	/**
	 * A public read-only list of all the '<em><b>Backup Media Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final List<BackupMediaType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Backup Media Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static BackupMediaType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BackupMediaType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Backup Media Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static BackupMediaType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			BackupMediaType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Backup Media Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static BackupMediaType get(int value) {
		switch (value) {
		case DISKBACKUPTARGET_VALUE:
			return DISKBACKUPTARGET;
		case TAPEBACKUPTARGET_VALUE:
			return TAPEBACKUPTARGET;
		case TSMBACKUPTARGET_VALUE:
			return TSMBACKUPTARGET;
		case XBSABACKUPTARGET_VALUE:
			return XBSABACKUPTARGET;
		case VENDORLIBBACKUPTARGET_VALUE:
			return VENDORLIBBACKUPTARGET;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private BackupMediaType(int value, String name, String literal) {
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
