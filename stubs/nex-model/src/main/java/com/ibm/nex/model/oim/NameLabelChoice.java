// Stand-in for com.ibm.nex.model.oim.NameLabelChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>NameLabelChoice</b></em>'.
 * @generated
 */
public enum NameLabelChoice implements Enumerator {
	NAME(0, "NAME", "NAME"),
	LABEL(1, "LABEL", "LABEL");

	public static final int NAME_VALUE = 0;

	public static final int LABEL_VALUE = 1;

	private static final NameLabelChoice[] VALUES_ARRAY =
		new NameLabelChoice[] {
			NAME,
			LABEL,
		};

	public static final List<NameLabelChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static NameLabelChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static NameLabelChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameLabelChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static NameLabelChoice get(int value) {
		switch (value) {
			case NAME_VALUE: return NAME;
			case LABEL_VALUE: return LABEL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private NameLabelChoice(int value, String name, String literal) {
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

} //NameLabelChoice
