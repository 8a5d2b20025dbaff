// Stand-in for com.ibm.nex.model.oim.LeftCenterRightChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LeftCenterRightChoice</b></em>'.
 * @generated
 */
public enum LeftCenterRightChoice implements Enumerator {
	LEFT(0, "LEFT", "LEFT"),
	CENTER(1, "CENTER", "CENTER"),
	RIGHT(2, "RIGHT", "RIGHT");

	public static final int LEFT_VALUE = 0;

	public static final int CENTER_VALUE = 1;

	public static final int RIGHT_VALUE = 2;

	private static final LeftCenterRightChoice[] VALUES_ARRAY =
		new LeftCenterRightChoice[] {
			LEFT,
			CENTER,
			RIGHT,
		};

	public static final List<LeftCenterRightChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LeftCenterRightChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LeftCenterRightChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LeftCenterRightChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LeftCenterRightChoice get(int value) {
		switch (value) {
			case LEFT_VALUE: return LEFT;
			case CENTER_VALUE: return CENTER;
			case RIGHT_VALUE: return RIGHT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LeftCenterRightChoice(int value, String name, String literal) {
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

} //LeftCenterRightChoice
