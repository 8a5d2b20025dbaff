package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LockSizeType</b></em>'.
 * @generated
 */
public final class LockSizeType extends AbstractEnumerator {
	public static final int ANY = 0;

	public static final int TABLESPACE = 1;

	public static final int TABLE = 2;

	public static final int PAGE = 3;

	public static final int ROW = 4;

	public static final int LOB = 5;

	public static final LockSizeType ANY_LITERAL = new LockSizeType(ANY, "ANY", "ANY");

	public static final LockSizeType TABLESPACE_LITERAL = new LockSizeType(TABLESPACE, "TABLESPACE", "TABLESPACE");

	public static final LockSizeType TABLE_LITERAL = new LockSizeType(TABLE, "TABLE", "TABLE");

	public static final LockSizeType PAGE_LITERAL = new LockSizeType(PAGE, "PAGE", "PAGE");

	public static final LockSizeType ROW_LITERAL = new LockSizeType(ROW, "ROW", "ROW");

	public static final LockSizeType LOB_LITERAL = new LockSizeType(LOB, "LOB", "LOB");

	private static final LockSizeType[] VALUES_ARRAY =
		new LockSizeType[] {
			ANY_LITERAL,
			TABLESPACE_LITERAL,
			TABLE_LITERAL,
			PAGE_LITERAL,
			ROW_LITERAL,
			LOB_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LockSizeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LockSizeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LockSizeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LockSizeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LockSizeType get(int value) {
		switch (value) {
			case ANY: return ANY_LITERAL;
			case TABLESPACE: return TABLESPACE_LITERAL;
			case TABLE: return TABLE_LITERAL;
			case PAGE: return PAGE_LITERAL;
			case ROW: return ROW_LITERAL;
			case LOB: return LOB_LITERAL;
		}
		return null;
	}

	private LockSizeType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LockSizeType
