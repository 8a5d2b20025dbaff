package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportASCDELModifierConstant</b></em>'.
 * @generated
 */
public enum LUWImportASCDELModifierConstant implements Enumerator {
	XML_CHAR(0, "XML_CHAR", "XML_CHAR"),
	XML_GRAPHIC(1, "XML_GRAPHIC", "XML_GRAPHIC");

	public static final int XML_CHAR_VALUE = 0;

	public static final int XML_GRAPHIC_VALUE = 1;

	private static final LUWImportASCDELModifierConstant[] VALUES_ARRAY =
		new LUWImportASCDELModifierConstant[] {
			XML_CHAR,
			XML_GRAPHIC,
		};

	public static final List<LUWImportASCDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportASCDELModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportASCDELModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportASCDELModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportASCDELModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportASCDELModifierConstant get(int value) {
		switch (value) {
			case XML_CHAR_VALUE: return XML_CHAR;
			case XML_GRAPHIC_VALUE: return XML_GRAPHIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportASCDELModifierConstant(int value, String name, String literal) {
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

} //LUWImportASCDELModifierConstant
