// Stand-in for com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DormantInitialSelectedChoice</b></em>'.
 * @generated
 */
public enum DormantInitialSelectedChoice implements Enumerator {
	DORMANT(0, "DORMANT", "DORMANT"),
	INITIAL(1, "INITIAL", "INITIAL"),
	SELECTED(2, "SELECTED", "SELECTED");

	public static final int DORMANT_VALUE = 0;

	public static final int INITIAL_VALUE = 1;

	public static final int SELECTED_VALUE = 2;

	private static final DormantInitialSelectedChoice[] VALUES_ARRAY =
		new DormantInitialSelectedChoice[] {
			DORMANT,
			INITIAL,
			SELECTED,
		};

	public static final List<DormantInitialSelectedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DormantInitialSelectedChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DormantInitialSelectedChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DormantInitialSelectedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DormantInitialSelectedChoice get(int value) {
		switch (value) {
			case DORMANT_VALUE: return DORMANT;
			case INITIAL_VALUE: return INITIAL;
			case SELECTED_VALUE: return SELECTED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DormantInitialSelectedChoice(int value, String name, String literal) {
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

} //DormantInitialSelectedChoice
