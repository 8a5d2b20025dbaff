// Stand-in for com.ibm.nex.model.oim.DataObjectsBothChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataObjectsBothChoice</b></em>'.
 * @generated
 */
public enum DataObjectsBothChoice implements Enumerator {
	DATA(0, "DATA", "DATA"),
	OBJECTS(1, "OBJECTS", "OBJECTS"),
	BOTH(2, "BOTH", "BOTH");

	public static final int DATA_VALUE = 0;

	public static final int OBJECTS_VALUE = 1;

	public static final int BOTH_VALUE = 2;

	private static final DataObjectsBothChoice[] VALUES_ARRAY =
		new DataObjectsBothChoice[] {
			DATA,
			OBJECTS,
			BOTH,
		};

	public static final List<DataObjectsBothChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataObjectsBothChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataObjectsBothChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataObjectsBothChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataObjectsBothChoice get(int value) {
		switch (value) {
			case DATA_VALUE: return DATA;
			case OBJECTS_VALUE: return OBJECTS;
			case BOTH_VALUE: return BOTH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DataObjectsBothChoice(int value, String name, String literal) {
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

} //DataObjectsBothChoice
