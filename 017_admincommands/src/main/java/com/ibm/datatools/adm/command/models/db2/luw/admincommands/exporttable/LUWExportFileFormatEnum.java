package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportFileFormatEnum</b></em>'.
 * @generated
 */
public enum LUWExportFileFormatEnum implements Enumerator {
	DEL(0, "DEL", "DEL"),
	IXF(1, "IXF", "IXF"),
	WSF(2, "WSF", "WSF");

	public static final int DEL_VALUE = 0;

	public static final int IXF_VALUE = 1;

	public static final int WSF_VALUE = 2;

	private static final LUWExportFileFormatEnum[] VALUES_ARRAY =
		new LUWExportFileFormatEnum[] {
			DEL,
			IXF,
			WSF,
		};

	public static final List<LUWExportFileFormatEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportFileFormatEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportFileFormatEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportFileFormatEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportFileFormatEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportFileFormatEnum get(int value) {
		switch (value) {
			case DEL_VALUE: return DEL;
			case IXF_VALUE: return IXF;
			case WSF_VALUE: return WSF;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportFileFormatEnum(int value, String name, String literal) {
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

} //LUWExportFileFormatEnum
