/*
 * Defines seven automatic-maintenance parameter kinds for the EMF Enumerator contract, each with
 * an integer value, an upper-case name and a lower-case literal. Three static lookups turn a
 * literal, a name or an integer back into a constant, and each returns null when nothing matches.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ConfigureAutomaticMaintenanceParameterTypes implements Enumerator {
	/**
	 * Each constant's integer equals its declaration position and its matching *_VALUE constant.
	 * For example, AUTO_RUNSTATS is 3 in both places, so get(int) and the ordinal agree.
	 */
	AUTO_MAINT(0, "AUTO_MAINT", "auto_maint"), AUTO_DB_BACKUP(1, "AUTO_DB_BACKUP", "auto_db_backup"), AUTO_TBL_MAINT(
			2, "AUTO_TBL_MAINT", "auto_tbl_maint"), AUTO_RUNSTATS(3,
			"AUTO_RUNSTATS", "auto_runstats"), AUTO_STATS_PROF(4,
			"AUTO_STATS_PROF", "auto_stats_prof"), AUTO_PROF_UPD(5,
			"AUTO_PROF_UPD", "auto_prof_upd"), AUTO_REORG(6, "AUTO_REORG",
			"auto_reorg");

	public static final int AUTO_MAINT_VALUE = 0;

	public static final int AUTO_DB_BACKUP_VALUE = 1;

	public static final int AUTO_TBL_MAINT_VALUE = 2;

	public static final int AUTO_RUNSTATS_VALUE = 3;

	public static final int AUTO_STATS_PROF_VALUE = 4;

	public static final int AUTO_PROF_UPD_VALUE = 5;

	public static final int AUTO_REORG_VALUE = 6;

	/**
	 * The string lookups scan entries in this array's order. VALUES wraps the array read-only, so
	 * callers cannot reorder or replace entries.
	 */
	private static final ConfigureAutomaticMaintenanceParameterTypes[] VALUES_ARRAY = new ConfigureAutomaticMaintenanceParameterTypes[] {
			AUTO_MAINT, AUTO_DB_BACKUP, AUTO_TBL_MAINT, AUTO_RUNSTATS,
			AUTO_STATS_PROF, AUTO_PROF_UPD, AUTO_REORG, };

	public static final List<ConfigureAutomaticMaintenanceParameterTypes> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares through toString, which returns the literal. So "auto_reorg" finds AUTO_REORG,
	 * while "AUTO_REORG" returns null. A null argument also gives null, because equals(null) is
	 * false.
	 */
	public static ConfigureAutomaticMaintenanceParameterTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConfigureAutomaticMaintenanceParameterTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the upper-case name exactly and is case-sensitive. For example, "AUTO_REORG"
	 * succeeds here but "auto_reorg" does not.
	 */
	public static ConfigureAutomaticMaintenanceParameterTypes getByName(
			String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConfigureAutomaticMaintenanceParameterTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 6 falls through the switch to null.
	 */
	public static ConfigureAutomaticMaintenanceParameterTypes get(int value) {
		switch (value) {
		case AUTO_MAINT_VALUE:
			return AUTO_MAINT;
		case AUTO_DB_BACKUP_VALUE:
			return AUTO_DB_BACKUP;
		case AUTO_TBL_MAINT_VALUE:
			return AUTO_TBL_MAINT;
		case AUTO_RUNSTATS_VALUE:
			return AUTO_RUNSTATS;
		case AUTO_STATS_PROF_VALUE:
			return AUTO_STATS_PROF;
		case AUTO_PROF_UPD_VALUE:
			return AUTO_PROF_UPD;
		case AUTO_REORG_VALUE:
			return AUTO_REORG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConfigureAutomaticMaintenanceParameterTypes(int value, String name,
			String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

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
	 * get(String) depends on this method returning the literal rather than the name.
	 */
	public String toString() {
		return literal;
	}
}
