package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadNoEntryOnExceptionTypeEnum</b></em>'.
 * @generated
 */
public enum LUWLoadNoEntryOnExceptionTypeEnum implements Enumerator {
	NONE(0, "NONE", "NONE"),
	NORANGEEXC(1, "NORANGEEXC", "NORANGEEXC"),
	NOUNIQUEEXC(2, "NOUNIQUEEXC", "NOUNIQUEEXC");

	public static final int NONE_VALUE = 0;

	public static final int NORANGEEXC_VALUE = 1;

	public static final int NOUNIQUEEXC_VALUE = 2;

	private static final LUWLoadNoEntryOnExceptionTypeEnum[] VALUES_ARRAY =
		new LUWLoadNoEntryOnExceptionTypeEnum[] {
			NONE,
			NORANGEEXC,
			NOUNIQUEEXC,
		};

	public static final List<LUWLoadNoEntryOnExceptionTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadNoEntryOnExceptionTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadNoEntryOnExceptionTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadNoEntryOnExceptionTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadNoEntryOnExceptionTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadNoEntryOnExceptionTypeEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case NORANGEEXC_VALUE: return NORANGEEXC;
			case NOUNIQUEEXC_VALUE: return NOUNIQUEEXC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadNoEntryOnExceptionTypeEnum(int value, String name, String literal) {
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

} //LUWLoadNoEntryOnExceptionTypeEnum
