package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWLoadStatisticsCollectionTypeEnum</b></em>'.
 * @generated
 */
public enum LUWLoadStatisticsCollectionTypeEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	NO(1, "NO", "NO"),
	USE_PROFILE(2, "USE_PROFILE", "USE_PROFILE");

	public static final int DEFAULT_VALUE = 0;

	public static final int NO_VALUE = 1;

	public static final int USE_PROFILE_VALUE = 2;

	private static final LUWLoadStatisticsCollectionTypeEnum[] VALUES_ARRAY =
		new LUWLoadStatisticsCollectionTypeEnum[] {
			DEFAULT,
			NO,
			USE_PROFILE,
		};

	public static final List<LUWLoadStatisticsCollectionTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWLoadStatisticsCollectionTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadStatisticsCollectionTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadStatisticsCollectionTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWLoadStatisticsCollectionTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWLoadStatisticsCollectionTypeEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NO_VALUE: return NO;
			case USE_PROFILE_VALUE: return USE_PROFILE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWLoadStatisticsCollectionTypeEnum(int value, String name, String literal) {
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

} //LUWLoadStatisticsCollectionTypeEnum
