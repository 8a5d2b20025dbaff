package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWReorgTableActionType</b></em>'.
 * @generated
 */
public enum LUWReorgTableActionType implements Enumerator {
	START(0, "START", "START"),
	RESUME(1, "RESUME", "RESUME"),
	STOP(2, "STOP", "STOP"),
	PAUSE(3, "PAUSE", "PAUSE"),
	NONE(4, "NONE", "NONE");

	public static final int START_VALUE = 0;

	public static final int RESUME_VALUE = 1;

	public static final int STOP_VALUE = 2;

	public static final int PAUSE_VALUE = 3;

	public static final int NONE_VALUE = 4;

	private static final LUWReorgTableActionType[] VALUES_ARRAY =
		new LUWReorgTableActionType[] {
			START,
			RESUME,
			STOP,
			PAUSE,
			NONE,
		};

	public static final List<LUWReorgTableActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWReorgTableActionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgTableActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgTableActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgTableActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgTableActionType get(int value) {
		switch (value) {
			case START_VALUE: return START;
			case RESUME_VALUE: return RESUME;
			case STOP_VALUE: return STOP;
			case PAUSE_VALUE: return PAUSE;
			case NONE_VALUE: return NONE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWReorgTableActionType(int value, String name, String literal) {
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

} //LUWReorgTableActionType
