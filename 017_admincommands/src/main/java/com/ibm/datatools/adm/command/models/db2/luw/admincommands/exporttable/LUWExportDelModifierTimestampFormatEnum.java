package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportDelModifierTimestampFormatEnum</b></em>'.
 * @generated
 */
public enum LUWExportDelModifierTimestampFormatEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	TIMESTAMP_FORMAT_1(1, "TIMESTAMP_FORMAT_1", "TIMESTAMP_FORMAT_1"),
	TIMESTAMP_FORMAT_2(2, "TIMESTAMP_FORMAT_2", "TIMESTAMP_FORMAT_2"),
	TIMESTAMP_FORMAT_3(3, "TIMESTAMP_FORMAT_3", "TIMESTAMP_FORMAT_3"),
	TIMESTAMP_FORMAT_4(4, "TIMESTAMP_FORMAT_4", "TIMESTAMP_FORMAT_4"),
	TIMESTAMP_FORMAT_5(5, "TIMESTAMP_FORMAT_5", "TIMESTAMP_FORMAT_5");

	public static final int DEFAULT_VALUE = 0;

	public static final int TIMESTAMP_FORMAT_1_VALUE = 1;

	public static final int TIMESTAMP_FORMAT_2_VALUE = 2;

	public static final int TIMESTAMP_FORMAT_3_VALUE = 3;

	public static final int TIMESTAMP_FORMAT_4_VALUE = 4;

	public static final int TIMESTAMP_FORMAT_5_VALUE = 5;

	private static final LUWExportDelModifierTimestampFormatEnum[] VALUES_ARRAY =
		new LUWExportDelModifierTimestampFormatEnum[] {
			DEFAULT,
			TIMESTAMP_FORMAT_1,
			TIMESTAMP_FORMAT_2,
			TIMESTAMP_FORMAT_3,
			TIMESTAMP_FORMAT_4,
			TIMESTAMP_FORMAT_5,
		};

	public static final List<LUWExportDelModifierTimestampFormatEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportDelModifierTimestampFormatEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDelModifierTimestampFormatEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDelModifierTimestampFormatEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDelModifierTimestampFormatEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDelModifierTimestampFormatEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case TIMESTAMP_FORMAT_1_VALUE: return TIMESTAMP_FORMAT_1;
			case TIMESTAMP_FORMAT_2_VALUE: return TIMESTAMP_FORMAT_2;
			case TIMESTAMP_FORMAT_3_VALUE: return TIMESTAMP_FORMAT_3;
			case TIMESTAMP_FORMAT_4_VALUE: return TIMESTAMP_FORMAT_4;
			case TIMESTAMP_FORMAT_5_VALUE: return TIMESTAMP_FORMAT_5;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportDelModifierTimestampFormatEnum(int value, String name, String literal) {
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

} //LUWExportDelModifierTimestampFormatEnum
