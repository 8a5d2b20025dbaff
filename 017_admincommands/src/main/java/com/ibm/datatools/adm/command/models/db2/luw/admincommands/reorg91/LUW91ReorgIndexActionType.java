package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUW91ReorgIndexActionType</b></em>'.
 * @generated
 */
public enum LUW91ReorgIndexActionType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	CLEANUP_ONLY(1, "CLEANUP_ONLY", "CLEANUP_ONLY"),
	CLEANUP_ONLY_PAGES(2, "CLEANUP_ONLY_PAGES", "CLEANUP_ONLY_PAGES"),
	CLEANUP_ONLY_ALL(3, "CLEANUP_ONLY_ALL", "CLEANUP_ONLY_ALL"),
	CONVERT(4, "CONVERT", "CONVERT");

	public static final int NONE_VALUE = 0;

	public static final int CLEANUP_ONLY_VALUE = 1;

	public static final int CLEANUP_ONLY_PAGES_VALUE = 2;

	public static final int CLEANUP_ONLY_ALL_VALUE = 3;

	public static final int CONVERT_VALUE = 4;

	private static final LUW91ReorgIndexActionType[] VALUES_ARRAY =
		new LUW91ReorgIndexActionType[] {
			NONE,
			CLEANUP_ONLY,
			CLEANUP_ONLY_PAGES,
			CLEANUP_ONLY_ALL,
			CONVERT,
		};

	public static final List<LUW91ReorgIndexActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUW91ReorgIndexActionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUW91ReorgIndexActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUW91ReorgIndexActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUW91ReorgIndexActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUW91ReorgIndexActionType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case CLEANUP_ONLY_VALUE: return CLEANUP_ONLY;
			case CLEANUP_ONLY_PAGES_VALUE: return CLEANUP_ONLY_PAGES;
			case CLEANUP_ONLY_ALL_VALUE: return CLEANUP_ONLY_ALL;
			case CONVERT_VALUE: return CONVERT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUW91ReorgIndexActionType(int value, String name, String literal) {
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

} //LUW91ReorgIndexActionType
