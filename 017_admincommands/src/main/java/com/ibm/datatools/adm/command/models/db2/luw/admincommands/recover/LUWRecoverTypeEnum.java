package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRecoverTypeEnum</b></em>'.
 * @generated
 */
public enum LUWRecoverTypeEnum implements Enumerator {
	END_OF_LOGS(0, "END_OF_LOGS", "END_OF_LOGS"),
	POINT_IN_TIME_LOCAL(1, "POINT_IN_TIME_LOCAL", "POINT_IN_TIME_LOCAL"),
	POINT_IN_TIME_UTC(2, "POINT_IN_TIME_UTC", "POINT_IN_TIME_UTC");

	public static final int END_OF_LOGS_VALUE = 0;

	public static final int POINT_IN_TIME_LOCAL_VALUE = 1;

	public static final int POINT_IN_TIME_UTC_VALUE = 2;

	private static final LUWRecoverTypeEnum[] VALUES_ARRAY =
		new LUWRecoverTypeEnum[] {
			END_OF_LOGS,
			POINT_IN_TIME_LOCAL,
			POINT_IN_TIME_UTC,
		};

	public static final List<LUWRecoverTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRecoverTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRecoverTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRecoverTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRecoverTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRecoverTypeEnum get(int value) {
		switch (value) {
			case END_OF_LOGS_VALUE: return END_OF_LOGS;
			case POINT_IN_TIME_LOCAL_VALUE: return POINT_IN_TIME_LOCAL;
			case POINT_IN_TIME_UTC_VALUE: return POINT_IN_TIME_UTC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRecoverTypeEnum(int value, String name, String literal) {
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

} //LUWRecoverTypeEnum
