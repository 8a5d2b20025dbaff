package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportDELModifierConstant</b></em>'.
 * @generated
 */
public enum LUWExportDELModifierConstant implements Enumerator {
	CODEPAGE(0, "CODEPAGE", "CODEPAGE"),
	DECPLUSBLANK(1, "DECPLUSBLANK", "DECPLUSBLANK"),
	DATESISO(2, "DATESISO", "DATESISO"),
	NODOUBLEDEL(3, "NODOUBLEDEL", "NODOUBLEDEL"),
	STRIPLZEROS(4, "STRIPLZEROS", "STRIPLZEROS"),
	TIMESTAMPFORMAT(5, "TIMESTAMPFORMAT", "TIMESTAMPFORMAT"),
	COLDEL(6, "COLDEL", "COLDEL"),
	CHARDEL(7, "CHARDEL", "CHARDEL"),
	DECPT(8, "DECPT", "DECPT"),
	XMLCHAR(9, "XMLCHAR", "XMLCHAR"),
	XMLGRAPHIC(10, "XMLGRAPHIC", "XMLGRAPHIC");

	public static final int CODEPAGE_VALUE = 0;

	public static final int DECPLUSBLANK_VALUE = 1;

	public static final int DATESISO_VALUE = 2;

	public static final int NODOUBLEDEL_VALUE = 3;

	public static final int STRIPLZEROS_VALUE = 4;

	public static final int TIMESTAMPFORMAT_VALUE = 5;

	public static final int COLDEL_VALUE = 6;

	public static final int CHARDEL_VALUE = 7;

	public static final int DECPT_VALUE = 8;

	public static final int XMLCHAR_VALUE = 9;

	public static final int XMLGRAPHIC_VALUE = 10;

	private static final LUWExportDELModifierConstant[] VALUES_ARRAY =
		new LUWExportDELModifierConstant[] {
			CODEPAGE,
			DECPLUSBLANK,
			DATESISO,
			NODOUBLEDEL,
			STRIPLZEROS,
			TIMESTAMPFORMAT,
			COLDEL,
			CHARDEL,
			DECPT,
			XMLCHAR,
			XMLGRAPHIC,
		};

	public static final List<LUWExportDELModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportDELModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDELModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDELModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportDELModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportDELModifierConstant get(int value) {
		switch (value) {
			case CODEPAGE_VALUE: return CODEPAGE;
			case DECPLUSBLANK_VALUE: return DECPLUSBLANK;
			case DATESISO_VALUE: return DATESISO;
			case NODOUBLEDEL_VALUE: return NODOUBLEDEL;
			case STRIPLZEROS_VALUE: return STRIPLZEROS;
			case TIMESTAMPFORMAT_VALUE: return TIMESTAMPFORMAT;
			case COLDEL_VALUE: return COLDEL;
			case CHARDEL_VALUE: return CHARDEL;
			case DECPT_VALUE: return DECPT;
			case XMLCHAR_VALUE: return XMLCHAR;
			case XMLGRAPHIC_VALUE: return XMLGRAPHIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportDELModifierConstant(int value, String name, String literal) {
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

} //LUWExportDELModifierConstant
