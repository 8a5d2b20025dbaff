package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWReorgDictionaryActionType</b></em>'.
 * @generated
 */
public enum LUWReorgDictionaryActionType implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	RESET_DICTIONARY(1, "RESET_DICTIONARY", "RESET_DICTIONARY"),
	KEEP_DICTIONARY(2, "KEEP_DICTIONARY", "KEEP_DICTIONARY");

	public static final int DEFAULT_VALUE = 0;

	public static final int RESET_DICTIONARY_VALUE = 1;

	public static final int KEEP_DICTIONARY_VALUE = 2;

	private static final LUWReorgDictionaryActionType[] VALUES_ARRAY =
		new LUWReorgDictionaryActionType[] {
			DEFAULT,
			RESET_DICTIONARY,
			KEEP_DICTIONARY,
		};

	public static final List<LUWReorgDictionaryActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWReorgDictionaryActionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgDictionaryActionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgDictionaryActionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgDictionaryActionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgDictionaryActionType get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case RESET_DICTIONARY_VALUE: return RESET_DICTIONARY;
			case KEEP_DICTIONARY_VALUE: return KEEP_DICTIONARY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWReorgDictionaryActionType(int value, String name, String literal) {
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

} //LUWReorgDictionaryActionType
