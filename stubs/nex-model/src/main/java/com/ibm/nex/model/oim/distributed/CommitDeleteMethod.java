// Stand-in for com.ibm.nex.model.oim.distributed.CommitDeleteMethod of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CommitDeleteMethod</b></em>'.
 * @generated
 */
public enum CommitDeleteMethod implements Enumerator {
	AFTEREACHTABLE(0, "AFTEREACHTABLE", "AFTEREACHTABLE"),
	ATEND(1, "ATEND", "ATEND");

	public static final int AFTEREACHTABLE_VALUE = 0;

	public static final int ATEND_VALUE = 1;

	private static final CommitDeleteMethod[] VALUES_ARRAY =
		new CommitDeleteMethod[] {
			AFTEREACHTABLE,
			ATEND,
		};

	public static final List<CommitDeleteMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CommitDeleteMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CommitDeleteMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommitDeleteMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CommitDeleteMethod get(int value) {
		switch (value) {
			case AFTEREACHTABLE_VALUE: return AFTEREACHTABLE;
			case ATEND_VALUE: return ATEND;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CommitDeleteMethod(int value, String name, String literal) {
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

} //CommitDeleteMethod
