// Stand-in for com.ibm.nex.model.oim.AndOrChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AndOrChoice</b></em>'.
 * @generated
 */
public enum AndOrChoice implements Enumerator {
	AND(0, "AND", "AND"),
	OR(1, "OR", "OR");

	public static final int AND_VALUE = 0;

	public static final int OR_VALUE = 1;

	private static final AndOrChoice[] VALUES_ARRAY =
		new AndOrChoice[] {
			AND,
			OR,
		};

	public static final List<AndOrChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AndOrChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AndOrChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AndOrChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AndOrChoice get(int value) {
		switch (value) {
			case AND_VALUE: return AND;
			case OR_VALUE: return OR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AndOrChoice(int value, String name, String literal) {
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

} //AndOrChoice
