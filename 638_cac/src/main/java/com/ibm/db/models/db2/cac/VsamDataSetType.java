package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>VsamDataSetType</b></em>'.
 * @generated
 */
public final class VsamDataSetType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int KSDS = 1;

	public static final int ESDS = 2;

	public static final int RRDS = 3;

	public static final VsamDataSetType NONE_LITERAL = new VsamDataSetType(NONE, "NONE", "NONE");

	public static final VsamDataSetType KSDS_LITERAL = new VsamDataSetType(KSDS, "KSDS", "KSDS");

	public static final VsamDataSetType ESDS_LITERAL = new VsamDataSetType(ESDS, "ESDS", "ESDS");

	public static final VsamDataSetType RRDS_LITERAL = new VsamDataSetType(RRDS, "RRDS", "RRDS");

	private static final VsamDataSetType[] VALUES_ARRAY =
		new VsamDataSetType[] {
			NONE_LITERAL,
			KSDS_LITERAL,
			ESDS_LITERAL,
			RRDS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static VsamDataSetType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			VsamDataSetType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static VsamDataSetType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			VsamDataSetType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static VsamDataSetType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case KSDS: return KSDS_LITERAL;
			case ESDS: return ESDS_LITERAL;
			case RRDS: return RRDS_LITERAL;
		}
		return null;
	}

	private VsamDataSetType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //VsamDataSetType
