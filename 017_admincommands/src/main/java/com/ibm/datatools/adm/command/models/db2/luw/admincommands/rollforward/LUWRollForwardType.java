package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRollForwardType</b></em>'.
 * @generated
 */
public enum LUWRollForwardType implements Enumerator {
	END_OF_LOGS(0, "END_OF_LOGS", "END_OF_LOGS"),
	POINT_IN_TIME_LOCAL(1, "POINT_IN_TIME_LOCAL", "POINT_IN_TIME_LOCAL"),
	POINT_IN_TIME_UTC(2, "POINT_IN_TIME_UTC", "POINT_IN_TIME_UTC"),
	END_OF_BACKUP(3, "END_OF_BACKUP", "END_OF_BACKUP"),
	COMPLETE(4, "COMPLETE", "COMPLETE"),
	CANCEL(5, "CANCEL", "CANCEL"),
	STOP(6, "STOP", "STOP");

	public static final int END_OF_LOGS_VALUE = 0;

	public static final int POINT_IN_TIME_LOCAL_VALUE = 1;

	public static final int POINT_IN_TIME_UTC_VALUE = 2;

	public static final int END_OF_BACKUP_VALUE = 3;

	public static final int COMPLETE_VALUE = 4;

	public static final int CANCEL_VALUE = 5;

	public static final int STOP_VALUE = 6;

	private static final LUWRollForwardType[] VALUES_ARRAY =
		new LUWRollForwardType[] {
			END_OF_LOGS,
			POINT_IN_TIME_LOCAL,
			POINT_IN_TIME_UTC,
			END_OF_BACKUP,
			COMPLETE,
			CANCEL,
			STOP,
		};

	public static final List<LUWRollForwardType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRollForwardType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardType get(int value) {
		switch (value) {
			case END_OF_LOGS_VALUE: return END_OF_LOGS;
			case POINT_IN_TIME_LOCAL_VALUE: return POINT_IN_TIME_LOCAL;
			case POINT_IN_TIME_UTC_VALUE: return POINT_IN_TIME_UTC;
			case END_OF_BACKUP_VALUE: return END_OF_BACKUP;
			case COMPLETE_VALUE: return COMPLETE;
			case CANCEL_VALUE: return CANCEL;
			case STOP_VALUE: return STOP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRollForwardType(int value, String name, String literal) {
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

} //LUWRollForwardType
