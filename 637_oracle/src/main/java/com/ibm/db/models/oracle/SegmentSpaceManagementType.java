package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SegmentSpaceManagementType</b></em>'.
 * @generated
 */
public final class SegmentSpaceManagementType extends AbstractEnumerator {
	public static final int AUTO = 0;

	public static final int MANUAL = 1;

	public static final SegmentSpaceManagementType AUTO_LITERAL = new SegmentSpaceManagementType(AUTO, "AUTO", "AUTO");

	public static final SegmentSpaceManagementType MANUAL_LITERAL = new SegmentSpaceManagementType(MANUAL, "MANUAL", "MANUAL");

	private static final SegmentSpaceManagementType[] VALUES_ARRAY =
		new SegmentSpaceManagementType[] {
			AUTO_LITERAL,
			MANUAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SegmentSpaceManagementType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SegmentSpaceManagementType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SegmentSpaceManagementType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SegmentSpaceManagementType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SegmentSpaceManagementType get(int value) {
		switch (value) {
			case AUTO: return AUTO_LITERAL;
			case MANUAL: return MANUAL_LITERAL;
		}
		return null;
	}

	private SegmentSpaceManagementType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SegmentSpaceManagementType
