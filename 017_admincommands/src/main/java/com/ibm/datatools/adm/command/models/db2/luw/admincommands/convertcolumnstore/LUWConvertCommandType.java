package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWConvertCommandType</b></em>'.
 * @generated
 */
public enum LUWConvertCommandType implements Enumerator {
	FOR_DS_ADMIN(0, "FOR_DS_ADMIN", "FOR_DS_ADMIN"),
	FOR_OQWT(1, "FOR_OQWT", "FOR_OQWT");

	public static final int FOR_DS_ADMIN_VALUE = 0;

	public static final int FOR_OQWT_VALUE = 1;

	private static final LUWConvertCommandType[] VALUES_ARRAY =
		new LUWConvertCommandType[] {
			FOR_DS_ADMIN,
			FOR_OQWT,
		};

	public static final List<LUWConvertCommandType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWConvertCommandType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertCommandType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertCommandType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWConvertCommandType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWConvertCommandType get(int value) {
		switch (value) {
			case FOR_DS_ADMIN_VALUE: return FOR_DS_ADMIN;
			case FOR_OQWT_VALUE: return FOR_OQWT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWConvertCommandType(int value, String name, String literal) {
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

} //LUWConvertCommandType
