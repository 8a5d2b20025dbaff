// Stand-in for com.ibm.nex.model.oim.YesNoChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>YesNoChoice</b></em>'.
 * @generated
 */
public enum YesNoChoice implements Enumerator {
	NO(0, "NO", "NO"),
	YES(1, "YES", "YES");

	public static final int NO_VALUE = 0;

	public static final int YES_VALUE = 1;

	private static final YesNoChoice[] VALUES_ARRAY =
		new YesNoChoice[] {
			NO,
			YES,
		};

	public static final List<YesNoChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static YesNoChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static YesNoChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			YesNoChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static YesNoChoice get(int value) {
		switch (value) {
			case NO_VALUE: return NO;
			case YES_VALUE: return YES;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private YesNoChoice(int value, String name, String literal) {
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

} //YesNoChoice
