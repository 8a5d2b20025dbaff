package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

@SuppressWarnings("synthetic-access")
public enum LUW95ConfigureAutomaticMaintenanceParameterTypes implements Enumerator {
	
	/**
	 * The '<em><b>AUTO MAINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_MAINT_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_MAINT(0, "AUTO_MAINT", "auto_maint"),

	/**
	 * The '<em><b>AUTO DB BACKUP</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_DB_BACKUP_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_DB_BACKUP(1, "AUTO_DB_BACKUP", "auto_db_backup"),

	/**
	 * The '<em><b>AUTO TBL MAINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_TBL_MAINT_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_TBL_MAINT(2, "AUTO_TBL_MAINT", "auto_tbl_maint"),

	/**
	 * The '<em><b>AUTO RUNSTATS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_RUNSTATS_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_RUNSTATS(3, "AUTO_RUNSTATS", "auto_runstats"),

	/**
	 * The '<em><b>AUTO STATS PROF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_STATS_PROF_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_STATS_PROF(4, "AUTO_STATS_PROF", "auto_stats_prof"),

	/**
	 * The '<em><b>AUTO PROF UPD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_PROF_UPD_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_PROF_UPD(5, "AUTO_PROF_UPD", "auto_prof_upd"),

	/**
	 * The '<em><b>AUTO REORG</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_REORG_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_REORG(6, "AUTO_REORG", "auto_reorg"),

	/**
	 * The '<em><b>AUTO STMT STATS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_STMT_STATS_VALUE
	 * @generated
	 * @ordered
	 */
	AUTO_STMT_STATS(7, "AUTO_STMT_STATS", "auto_stmt_stats");

	/**
	 * The '<em><b>AUTO MAINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_MAINT
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_MAINT_VALUE = 0;

	/**
	 * The '<em><b>AUTO DB BACKUP</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_DB_BACKUP
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_DB_BACKUP_VALUE = 1;

	/**
	 * The '<em><b>AUTO TBL MAINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_TBL_MAINT
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_TBL_MAINT_VALUE = 2;

	/**
	 * The '<em><b>AUTO RUNSTATS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_RUNSTATS
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_RUNSTATS_VALUE = 3;

	/**
	 * The '<em><b>AUTO STATS PROF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_STATS_PROF
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_STATS_PROF_VALUE = 4;

	/**
	 * The '<em><b>AUTO PROF UPD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_PROF_UPD
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_PROF_UPD_VALUE = 5;

	/**
	 * The '<em><b>AUTO REORG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_REORG
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_REORG_VALUE = 6;

	/**
	 * The '<em><b>AUTO STMT STATS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #AUTO_STMT_STATS
	 * @generated
	 * @ordered
	 */
	public static final int AUTO_STMT_STATS_VALUE = 7;

	/**
	 * An array of all the '<em><b>Parameter Types</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final LUW95ConfigureAutomaticMaintenanceParameterTypes[] VALUES_ARRAY =
		new LUW95ConfigureAutomaticMaintenanceParameterTypes[] {
			AUTO_MAINT,
			AUTO_DB_BACKUP,
			AUTO_TBL_MAINT,
			AUTO_RUNSTATS,
			AUTO_STATS_PROF,
			AUTO_PROF_UPD,
			AUTO_REORG,
			AUTO_STMT_STATS,
		};

	/**
	 * A public read-only list of all the '<em><b>Parameter Types</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<LUW95ConfigureAutomaticMaintenanceParameterTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Parameter Types</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUW95ConfigureAutomaticMaintenanceParameterTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUW95ConfigureAutomaticMaintenanceParameterTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Parameter Types</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUW95ConfigureAutomaticMaintenanceParameterTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUW95ConfigureAutomaticMaintenanceParameterTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Parameter Types</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static LUW95ConfigureAutomaticMaintenanceParameterTypes get(int value) {
		switch (value) {
			case AUTO_MAINT_VALUE: return AUTO_MAINT;
			case AUTO_DB_BACKUP_VALUE: return AUTO_DB_BACKUP;
			case AUTO_TBL_MAINT_VALUE: return AUTO_TBL_MAINT;
			case AUTO_RUNSTATS_VALUE: return AUTO_RUNSTATS;
			case AUTO_STATS_PROF_VALUE: return AUTO_STATS_PROF;
			case AUTO_PROF_UPD_VALUE: return AUTO_PROF_UPD;
			case AUTO_REORG_VALUE: return AUTO_REORG;
			case AUTO_STMT_STATS_VALUE: return AUTO_STMT_STATS;
		}
		return null;
	}

	/**
	 * The literal value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates an instance of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private LUW95ConfigureAutomaticMaintenanceParameterTypes(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value of the enumerator, which is its int.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name of the enumerator.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //LUW95ConfigureAutomaticMaintenanceParameterTypes
