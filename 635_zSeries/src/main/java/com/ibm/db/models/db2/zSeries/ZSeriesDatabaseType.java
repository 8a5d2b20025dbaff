package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ZSeriesDatabaseType</b></em>'.
 * @generated
 */
public final class ZSeriesDatabaseType extends AbstractEnumerator {
	public static final int REGULAR = 0;

	public static final int WORKFILE = 1;

	public static final int TEMP = 2;

	public static final ZSeriesDatabaseType REGULAR_LITERAL = new ZSeriesDatabaseType(REGULAR, "REGULAR", "REGULAR");

	public static final ZSeriesDatabaseType WORKFILE_LITERAL = new ZSeriesDatabaseType(WORKFILE, "WORKFILE", "WORKFILE");

	public static final ZSeriesDatabaseType TEMP_LITERAL = new ZSeriesDatabaseType(TEMP, "TEMP", "TEMP");

	private static final ZSeriesDatabaseType[] VALUES_ARRAY =
		new ZSeriesDatabaseType[] {
			REGULAR_LITERAL,
			WORKFILE_LITERAL,
			TEMP_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ZSeriesDatabaseType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesDatabaseType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesDatabaseType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesDatabaseType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesDatabaseType get(int value) {
		switch (value) {
			case REGULAR: return REGULAR_LITERAL;
			case WORKFILE: return WORKFILE_LITERAL;
			case TEMP: return TEMP_LITERAL;
		}
		return null;
	}

	private ZSeriesDatabaseType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ZSeriesDatabaseType
