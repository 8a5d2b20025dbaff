package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CCSIDType</b></em>'.
 * @generated
 */
public final class CCSIDType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int ASCII = 1;

	public static final int EBCDIC = 2;

	public static final int UNICODE = 3;

	public static final CCSIDType NONE_LITERAL = new CCSIDType(NONE, "NONE", "NONE");

	public static final CCSIDType ASCII_LITERAL = new CCSIDType(ASCII, "ASCII", "ASCII");

	public static final CCSIDType EBCDIC_LITERAL = new CCSIDType(EBCDIC, "EBCDIC", "EBCDIC");

	public static final CCSIDType UNICODE_LITERAL = new CCSIDType(UNICODE, "UNICODE", "UNICODE");

	private static final CCSIDType[] VALUES_ARRAY =
		new CCSIDType[] {
			NONE_LITERAL,
			ASCII_LITERAL,
			EBCDIC_LITERAL,
			UNICODE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CCSIDType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CCSIDType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CCSIDType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CCSIDType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CCSIDType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case ASCII: return ASCII_LITERAL;
			case EBCDIC: return EBCDIC_LITERAL;
			case UNICODE: return UNICODE_LITERAL;
		}
		return null;
	}

	private CCSIDType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //CCSIDType
