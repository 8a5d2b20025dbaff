// Stand-in for com.ibm.nex.model.oim.TrueFalseChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TrueFalseChoice</b></em>'.
 * @generated
 */
public enum TrueFalseChoice implements Enumerator {
	FALSE(0, "FALSE", "FALSE"),
	TRUE(1, "TRUE", "TRUE");

	public static final int FALSE_VALUE = 0;

	public static final int TRUE_VALUE = 1;

	private static final TrueFalseChoice[] VALUES_ARRAY =
		new TrueFalseChoice[] {
			FALSE,
			TRUE,
		};

	public static final List<TrueFalseChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TrueFalseChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TrueFalseChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TrueFalseChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TrueFalseChoice get(int value) {
		switch (value) {
			case FALSE_VALUE: return FALSE;
			case TRUE_VALUE: return TRUE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TrueFalseChoice(int value, String name, String literal) {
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

} //TrueFalseChoice
