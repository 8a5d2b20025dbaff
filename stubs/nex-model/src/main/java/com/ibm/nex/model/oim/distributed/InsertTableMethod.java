// Stand-in for com.ibm.nex.model.oim.distributed.InsertTableMethod of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>InsertTableMethod</b></em>'.
 * @generated
 */
public enum InsertTableMethod implements Enumerator {
	INSERT(0, "INSERT", "INSERT"),
	UPDATE(1, "UPDATE", "UPDATE"),
	BOTH(2, "BOTH", "BOTH");

	public static final int INSERT_VALUE = 0;

	public static final int UPDATE_VALUE = 1;

	public static final int BOTH_VALUE = 2;

	private static final InsertTableMethod[] VALUES_ARRAY =
		new InsertTableMethod[] {
			INSERT,
			UPDATE,
			BOTH,
		};

	public static final List<InsertTableMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static InsertTableMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertTableMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static InsertTableMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InsertTableMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static InsertTableMethod get(int value) {
		switch (value) {
			case INSERT_VALUE: return INSERT;
			case UPDATE_VALUE: return UPDATE;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private InsertTableMethod(int value, String name, String literal) {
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

} //InsertTableMethod
