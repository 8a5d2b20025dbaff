// Stand-in for com.ibm.nex.model.oim.distributed.Status of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Status</b></em>'.
 * @generated
 */
public enum Status implements Enumerator {
	KNOWN(0, "KNOWN", "KNOWN"),
	UNKNOWN(1, "UNKNOWN", "UNKNOWN");

	public static final int KNOWN_VALUE = 0;

	public static final int UNKNOWN_VALUE = 1;

	private static final Status[] VALUES_ARRAY =
		new Status[] {
			KNOWN,
			UNKNOWN,
		};

	public static final List<Status> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static Status get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Status getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Status result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static Status get(int value) {
		switch (value) {
			case KNOWN_VALUE: return KNOWN;
			case UNKNOWN_VALUE: return UNKNOWN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Status(int value, String name, String literal) {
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

} //Status
