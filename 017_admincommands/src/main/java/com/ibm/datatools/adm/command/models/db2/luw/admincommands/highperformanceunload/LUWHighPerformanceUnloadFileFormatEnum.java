package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWHighPerformanceUnloadFileFormatEnum</b></em>'.
 * @generated
 */
public enum LUWHighPerformanceUnloadFileFormatEnum implements Enumerator {
	DEL(0, "DEL", "DEL"),
	IXF(1, "IXF", "IXF");

	public static final int DEL_VALUE = 0;

	public static final int IXF_VALUE = 1;

	private static final LUWHighPerformanceUnloadFileFormatEnum[] VALUES_ARRAY =
		new LUWHighPerformanceUnloadFileFormatEnum[] {
			DEL,
			IXF,
		};

	public static final List<LUWHighPerformanceUnloadFileFormatEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWHighPerformanceUnloadFileFormatEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHighPerformanceUnloadFileFormatEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHighPerformanceUnloadFileFormatEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWHighPerformanceUnloadFileFormatEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWHighPerformanceUnloadFileFormatEnum get(int value) {
		switch (value) {
			case DEL_VALUE: return DEL;
			case IXF_VALUE: return IXF;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWHighPerformanceUnloadFileFormatEnum(int value, String name, String literal) {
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

} //LUWHighPerformanceUnloadFileFormatEnum
