package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWBackupDatabaseAvailabilityType</b></em>'.
 * @generated
 */
public enum LUWBackupDatabaseAvailabilityType implements Enumerator {
	ONLINE(0, "ONLINE", "ONLINE"),
	OFFLINE(1, "OFFLINE", "OFFLINE");

	public static final int ONLINE_VALUE = 0;

	public static final int OFFLINE_VALUE = 1;

	private static final LUWBackupDatabaseAvailabilityType[] VALUES_ARRAY =
		new LUWBackupDatabaseAvailabilityType[] {
			ONLINE,
			OFFLINE,
		};

	public static final List<LUWBackupDatabaseAvailabilityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWBackupDatabaseAvailabilityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupDatabaseAvailabilityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupDatabaseAvailabilityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupDatabaseAvailabilityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupDatabaseAvailabilityType get(int value) {
		switch (value) {
			case ONLINE_VALUE: return ONLINE;
			case OFFLINE_VALUE: return OFFLINE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWBackupDatabaseAvailabilityType(int value, String name, String literal) {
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

} //LUWBackupDatabaseAvailabilityType
