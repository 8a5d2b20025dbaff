package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWBackupRestoreCommandConstants</b></em>'.
 * @generated
 */
public enum LUWBackupRestoreCommandConstants implements Enumerator {
	BACKUP_IMAGE_TIMESTAMP_FORMAT(0, "BACKUP_IMAGE_TIMESTAMP_FORMAT", "yyyyMMddHHmmss"),
	ROLL_FORWARD_POINT_IN_TIME_FORMAT(1, "ROLL_FORWARD_POINT_IN_TIME_FORMAT", "ROLL_FORWARD_POINT_IN_TIME_FORMAT");

	public static final int BACKUP_IMAGE_TIMESTAMP_FORMAT_VALUE = 0;

	public static final int ROLL_FORWARD_POINT_IN_TIME_FORMAT_VALUE = 1;

	private static final LUWBackupRestoreCommandConstants[] VALUES_ARRAY =
		new LUWBackupRestoreCommandConstants[] {
			BACKUP_IMAGE_TIMESTAMP_FORMAT,
			ROLL_FORWARD_POINT_IN_TIME_FORMAT,
		};

	public static final List<LUWBackupRestoreCommandConstants> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWBackupRestoreCommandConstants get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupRestoreCommandConstants result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupRestoreCommandConstants getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupRestoreCommandConstants result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupRestoreCommandConstants get(int value) {
		switch (value) {
			case BACKUP_IMAGE_TIMESTAMP_FORMAT_VALUE: return BACKUP_IMAGE_TIMESTAMP_FORMAT;
			case ROLL_FORWARD_POINT_IN_TIME_FORMAT_VALUE: return ROLL_FORWARD_POINT_IN_TIME_FORMAT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWBackupRestoreCommandConstants(int value, String name, String literal) {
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

} //LUWBackupRestoreCommandConstants
