package com.ibm.datatools.cac.models.idms.classicIDMS;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LocationModeType</b></em>'.
 * @generated
 */
public final class LocationModeType extends AbstractEnumerator {
	public static final int VSAM = 0;

	public static final int VSAM_CALC = 1;

	public static final int OTHER = 2;

	public static final LocationModeType VSAM_LITERAL = new LocationModeType(VSAM, "VSAM", "VSAM");

	public static final LocationModeType VSAM_CALC_LITERAL = new LocationModeType(VSAM_CALC, "VSAM_CALC", "VSAM_CALC");

	public static final LocationModeType OTHER_LITERAL = new LocationModeType(OTHER, "OTHER", "OTHER");

	private static final LocationModeType[] VALUES_ARRAY =
		new LocationModeType[] {
			VSAM_LITERAL,
			VSAM_CALC_LITERAL,
			OTHER_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LocationModeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocationModeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LocationModeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocationModeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LocationModeType get(int value) {
		switch (value) {
			case VSAM: return VSAM_LITERAL;
			case VSAM_CALC: return VSAM_CALC_LITERAL;
			case OTHER: return OTHER_LITERAL;
		}
		return null;
	}

	private LocationModeType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LocationModeType
