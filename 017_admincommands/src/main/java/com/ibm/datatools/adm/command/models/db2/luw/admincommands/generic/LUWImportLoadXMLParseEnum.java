package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportLoadXMLParseEnum</b></em>'.
 * @generated
 */
public enum LUWImportLoadXMLParseEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	STRIP_WHITESPACE(1, "STRIP_WHITESPACE", "STRIP_WHITESPACE"),
	PRESERVE_WHITESPACE(2, "PRESERVE_WHITESPACE", "PRESERVE_WHITESPACE");

	public static final int DEFAULT_VALUE = 0;

	public static final int STRIP_WHITESPACE_VALUE = 1;

	public static final int PRESERVE_WHITESPACE_VALUE = 2;

	private static final LUWImportLoadXMLParseEnum[] VALUES_ARRAY =
		new LUWImportLoadXMLParseEnum[] {
			DEFAULT,
			STRIP_WHITESPACE,
			PRESERVE_WHITESPACE,
		};

	public static final List<LUWImportLoadXMLParseEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportLoadXMLParseEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadXMLParseEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportLoadXMLParseEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadXMLParseEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportLoadXMLParseEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case STRIP_WHITESPACE_VALUE: return STRIP_WHITESPACE;
			case PRESERVE_WHITESPACE_VALUE: return PRESERVE_WHITESPACE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportLoadXMLParseEnum(int value, String name, String literal) {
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

} //LUWImportLoadXMLParseEnum
