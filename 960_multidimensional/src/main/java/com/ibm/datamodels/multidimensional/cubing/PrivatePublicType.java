package com.ibm.datamodels.multidimensional.cubing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PrivatePublicType</b></em>'.
 * @generated
 */
public enum PrivatePublicType implements Enumerator {
	PRIVATE(0, "PRIVATE", "PRIVATE"),
	PUBLIC(1, "PUBLIC", "PUBLIC");

	public static final int PRIVATE_VALUE = 0;

	public static final int PUBLIC_VALUE = 1;

	private static final PrivatePublicType[] VALUES_ARRAY =
		new PrivatePublicType[] {
			PRIVATE,
			PUBLIC,
		};

	public static final List<PrivatePublicType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PrivatePublicType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrivatePublicType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PrivatePublicType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PrivatePublicType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PrivatePublicType get(int value) {
		switch (value) {
			case PRIVATE_VALUE: return PRIVATE;
			case PUBLIC_VALUE: return PUBLIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PrivatePublicType(int value, String name, String literal) {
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

} //PrivatePublicType
