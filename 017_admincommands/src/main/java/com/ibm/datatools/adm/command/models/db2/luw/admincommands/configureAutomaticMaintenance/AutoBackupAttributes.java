package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Auto Backup Attributes</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AutoBackupAttributes implements Enumerator {

	DB2AUTOBACKUPPOLICY(0, "DB2AUTOBACKUPPOLICY", "DB2AutoBackupPolicy"),
	BACKUPOPTIONS(1, "BACKUPOPTIONS", "BackupOptions"),
	MODE(2, "MODE", "mode"),
	BACKUPTARGET( 3, "BACKUPTARGET", "BackupTarget"),
	DISKBACKUPTARGET( 4, "DISKBACKUPTARGET", "DiskBackupTarget"),
	TAPEBACKUPTARGET( 5, "TAPEBACKUPTARGET", "TapeBackupTarget"),
	TSMBACKUPTARGET( 6, "TSMBACKUPTARGET", "TSMBackupTarget"),
	XBSABACKUPTARGET( 7, "XBSABACKUPTARGET", "XBSABackupTarget"),
	VENDORLIBBACKUPTARGET( 8, "VENDORLIBBACKUPTARGET", "VendorLibBackupTarget"),
	PATHNAME(9, "PATHNAME", "PathName"),
	NUMBEROFSESSIONS(10, "NUMBEROFSESSIONS", "numberOfSessions"),
	LIBFILENAME(11, "LIBFILENAME", "LibFilename"),
	LIBOPTIONS(12, "LIBOPTIONS", "LibOptions"),
	BACKUPCRITERIA(13, "BACKUPCRITERIA", "BackupCriteria"),
	NUMBEROFFULLBACKUPS( 14, "NUMBEROFFULLBACKUPS", "numberOfFullBackups"),
	TIMESINCELASTBACKUP(15, "TIMESINCELASTBACKUP", "timeSinceLastBackup"),
	LOGSPACECONSUMEDSINCELASTBACKUP(16, "LOGSPACECONSUMEDSINCELASTBACKUP", "logSpaceConsumedSinceLastBackup");

	public static final int DB2AUTOBACKUPPOLICY_VALUE = 0;

	public static final int BACKUPOPTIONS_VALUE = 1;

	public static final int MODE_VALUE = 2;

	public static final int BACKUPTARGET_VALUE = 3;

	public static final int DISKBACKUPTARGET_VALUE = 4;

	public static final int TAPEBACKUPTARGET_VALUE = 5;

	public static final int TSMBACKUPTARGET_VALUE = 6;

	public static final int XBSABACKUPTARGET_VALUE = 7;

	public static final int VENDORLIBBACKUPTARGET_VALUE = 8;
	
	public static final int PATHNAME_VALUE = 9;
	
	public static final int NUMBEROFSESSIONS_VALUE = 10;
	
	public static final int LIBFILENAME_VALUE = 11;
	
	public static final int LIBOPTIONS_VALUE = 12;
	
	public static final int BACKUPCRITERIA_VALUE = 13;
	
	public static final int NUMBEROFFULLBACKUPS_VALUE = 14;
	
	public static final int TIMESINCELASTBACKUP_VALUE = 15;
		
	public static final int LOGSPACECONSUMEDSINCELASTBACKUP_VALUE = 16;
	
	/**
	 * All the enumerators, in the order they were defined.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static final AutoBackupAttributes[] VALUES_ARRAY = new AutoBackupAttributes[] {
		AutoBackupAttributes.DB2AUTOBACKUPPOLICY,
		AutoBackupAttributes.BACKUPOPTIONS,
		AutoBackupAttributes.MODE,
		AutoBackupAttributes.BACKUPTARGET,
		AutoBackupAttributes.DISKBACKUPTARGET,
		AutoBackupAttributes.TAPEBACKUPTARGET,
		AutoBackupAttributes.TSMBACKUPTARGET,
		AutoBackupAttributes.XBSABACKUPTARGET,
		AutoBackupAttributes.VENDORLIBBACKUPTARGET,
		AutoBackupAttributes.PATHNAME,
		AutoBackupAttributes.NUMBEROFSESSIONS,
		AutoBackupAttributes.LIBFILENAME,
		AutoBackupAttributes.LIBOPTIONS,
		AutoBackupAttributes.BACKUPCRITERIA,
		AutoBackupAttributes.NUMBEROFFULLBACKUPS,
		AutoBackupAttributes.TIMESINCELASTBACKUP,
		AutoBackupAttributes.LOGSPACECONSUMEDSINCELASTBACKUP
	};

	/**
	 * A public read-only list of all the '<em><b>Auto Backup Attributes</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final List<AutoBackupAttributes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Auto Backup Attributes</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoBackupAttributes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoBackupAttributes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Auto Backup Attributes</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoBackupAttributes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoBackupAttributes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Auto Backup Attributes</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static AutoBackupAttributes get(int value) {
		switch (value) {
		case DB2AUTOBACKUPPOLICY_VALUE:
			return DB2AUTOBACKUPPOLICY;
		case BACKUPOPTIONS_VALUE:
			return BACKUPOPTIONS;
		case MODE_VALUE:
			return MODE;
		case BACKUPTARGET_VALUE:
			return BACKUPTARGET;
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
		case PATHNAME_VALUE:
			return PATHNAME;
		case NUMBEROFSESSIONS_VALUE:
			return NUMBEROFSESSIONS;
		case LIBFILENAME_VALUE:
			return LIBFILENAME;
		case LIBOPTIONS_VALUE:
			return LIBOPTIONS;
		case BACKUPCRITERIA_VALUE:
			return BACKUPCRITERIA;
		case NUMBEROFFULLBACKUPS_VALUE:
			return NUMBEROFFULLBACKUPS;
		case TIMESINCELASTBACKUP_VALUE:
			return TIMESINCELASTBACKUP;
		case LOGSPACECONSUMEDSINCELASTBACKUP_VALUE:
			return LOGSPACECONSUMEDSINCELASTBACKUP;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private AutoBackupAttributes(int value, String name, String literal) {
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
