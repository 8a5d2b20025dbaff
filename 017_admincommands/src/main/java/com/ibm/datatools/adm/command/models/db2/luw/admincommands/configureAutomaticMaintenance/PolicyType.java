package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PolicyType</b></em>'.
 * @generated
 */
public enum PolicyType implements Enumerator {
	MAINTENANCE_WINDOW(0, "MAINTENANCE_WINDOW", "MAINTENANCE_WINDOW"),
	AUTO_RUNSTATS(1, "AUTO_RUNSTATS", "AUTO_RUNSTATS"),
	AUTO_BACKUP(2, "AUTO_BACKUP", "AUTO_BACKUP"),
	AUTO_REORG(3, "AUTO_REORG", "AUTO_REORG");

	public static final int MAINTENANCE_WINDOW_VALUE = 0;

	public static final int AUTO_RUNSTATS_VALUE = 1;

	public static final int AUTO_BACKUP_VALUE = 2;

	public static final int AUTO_REORG_VALUE = 3;

	private static final PolicyType[] VALUES_ARRAY =
		new PolicyType[] {
			MAINTENANCE_WINDOW,
			AUTO_RUNSTATS,
			AUTO_BACKUP,
			AUTO_REORG,
		};

	public static final List<PolicyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PolicyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PolicyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PolicyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PolicyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PolicyType get(int value) {
		switch (value) {
			case MAINTENANCE_WINDOW_VALUE: return MAINTENANCE_WINDOW;
			case AUTO_RUNSTATS_VALUE: return AUTO_RUNSTATS;
			case AUTO_BACKUP_VALUE: return AUTO_BACKUP;
			case AUTO_REORG_VALUE: return AUTO_REORG;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PolicyType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}

} //PolicyType
