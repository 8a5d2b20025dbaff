package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>GBPCacheType</b></em>'.
 * @generated
 */
public final class GBPCacheType extends AbstractEnumerator {
	public static final int CHANGED = 0;

	public static final int ALL = 1;

	public static final int NONE = 2;

	public static final int SYSTEM = 3;

	public static final GBPCacheType CHANGED_LITERAL = new GBPCacheType(CHANGED, "CHANGED", "CHANGED");

	public static final GBPCacheType ALL_LITERAL = new GBPCacheType(ALL, "ALL", "ALL");

	public static final GBPCacheType NONE_LITERAL = new GBPCacheType(NONE, "NONE", "NONE");

	public static final GBPCacheType SYSTEM_LITERAL = new GBPCacheType(SYSTEM, "SYSTEM", "SYSTEM");

	private static final GBPCacheType[] VALUES_ARRAY =
		new GBPCacheType[] {
			CHANGED_LITERAL,
			ALL_LITERAL,
			NONE_LITERAL,
			SYSTEM_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static GBPCacheType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GBPCacheType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static GBPCacheType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GBPCacheType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static GBPCacheType get(int value) {
		switch (value) {
			case CHANGED: return CHANGED_LITERAL;
			case ALL: return ALL_LITERAL;
			case NONE: return NONE_LITERAL;
			case SYSTEM: return SYSTEM_LITERAL;
		}
		return null;
	}

	private GBPCacheType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //GBPCacheType
