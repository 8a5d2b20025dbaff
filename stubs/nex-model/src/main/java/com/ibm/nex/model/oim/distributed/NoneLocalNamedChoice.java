// Stand-in for com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>NoneLocalNamedChoice</b></em>'.
 * @generated
 */
public enum NoneLocalNamedChoice implements Enumerator {
	NONE(0, "NONE", "NONE"),
	LOCAL(1, "LOCAL", "LOCAL"),
	NAMED(2, "NAMED", "NAMED");

	public static final int NONE_VALUE = 0;

	public static final int LOCAL_VALUE = 1;

	public static final int NAMED_VALUE = 2;

	private static final NoneLocalNamedChoice[] VALUES_ARRAY =
		new NoneLocalNamedChoice[] {
			NONE,
			LOCAL,
			NAMED,
		};

	public static final List<NoneLocalNamedChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static NoneLocalNamedChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static NoneLocalNamedChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NoneLocalNamedChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static NoneLocalNamedChoice get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case LOCAL_VALUE: return LOCAL;
			case NAMED_VALUE: return NAMED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private NoneLocalNamedChoice(int value, String name, String literal) {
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

} //NoneLocalNamedChoice
