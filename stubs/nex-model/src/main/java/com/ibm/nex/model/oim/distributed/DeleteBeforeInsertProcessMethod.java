// Stand-in for com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DeleteBeforeInsertProcessMethod</b></em>'.
 * @generated
 */
public enum DeleteBeforeInsertProcessMethod implements Enumerator {
	NONE(0, "NONE", "NONE"),
	ALL(1, "ALL", "ALL");

	public static final int NONE_VALUE = 0;

	public static final int ALL_VALUE = 1;

	private static final DeleteBeforeInsertProcessMethod[] VALUES_ARRAY =
		new DeleteBeforeInsertProcessMethod[] {
			NONE,
			ALL,
		};

	public static final List<DeleteBeforeInsertProcessMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DeleteBeforeInsertProcessMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DeleteBeforeInsertProcessMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeleteBeforeInsertProcessMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DeleteBeforeInsertProcessMethod get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case ALL_VALUE: return ALL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DeleteBeforeInsertProcessMethod(int value, String name, String literal) {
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

} //DeleteBeforeInsertProcessMethod
