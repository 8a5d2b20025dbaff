// Stand-in for com.ibm.nex.model.oim.MoveCompareChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MoveCompareChoice</b></em>'.
 * @generated
 */
public enum MoveCompareChoice implements Enumerator {
	MOVE(0, "MOVE", "MOVE"),
	COMPARE(1, "COMPARE", "COMPARE");

	public static final int MOVE_VALUE = 0;

	public static final int COMPARE_VALUE = 1;

	private static final MoveCompareChoice[] VALUES_ARRAY =
		new MoveCompareChoice[] {
			MOVE,
			COMPARE,
		};

	public static final List<MoveCompareChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MoveCompareChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MoveCompareChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MoveCompareChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MoveCompareChoice get(int value) {
		switch (value) {
			case MOVE_VALUE: return MOVE;
			case COMPARE_VALUE: return COMPARE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MoveCompareChoice(int value, String name, String literal) {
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

} //MoveCompareChoice
