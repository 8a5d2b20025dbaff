package com.ibm.db.models.sql.query.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2XMLBinaryEncodingType</b></em>'.
 * @generated
 */
public final class DB2XMLBinaryEncodingType extends AbstractEnumerator {
	public static final int HEX = 0;

	public static final int BASE64 = 1;

	public static final int NONE = 2;

	public static final DB2XMLBinaryEncodingType HEX_LITERAL = new DB2XMLBinaryEncodingType(HEX, "HEX", "HEX");

	public static final DB2XMLBinaryEncodingType BASE64_LITERAL = new DB2XMLBinaryEncodingType(BASE64, "BASE64", "BASE64");

	public static final DB2XMLBinaryEncodingType NONE_LITERAL = new DB2XMLBinaryEncodingType(NONE, "NONE", "NONE");

	private static final DB2XMLBinaryEncodingType[] VALUES_ARRAY =
		new DB2XMLBinaryEncodingType[] {
			HEX_LITERAL,
			BASE64_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2XMLBinaryEncodingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2XMLBinaryEncodingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2XMLBinaryEncodingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2XMLBinaryEncodingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2XMLBinaryEncodingType get(int value) {
		switch (value) {
			case HEX: return HEX_LITERAL;
			case BASE64: return BASE64_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private DB2XMLBinaryEncodingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2XMLBinaryEncodingType
