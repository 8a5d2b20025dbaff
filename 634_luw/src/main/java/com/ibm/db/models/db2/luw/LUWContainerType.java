package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWContainerType</b></em>'.
 * @generated
 */
public final class LUWContainerType extends AbstractEnumerator {
	public static final int FILE = 0;

	public static final int DEVICE = 1;

	public static final int DIRECTORY = 2;

	public static final LUWContainerType FILE_LITERAL = new LUWContainerType(FILE, "FILE", "FILE");

	public static final LUWContainerType DEVICE_LITERAL = new LUWContainerType(DEVICE, "DEVICE", "DEVICE");

	public static final LUWContainerType DIRECTORY_LITERAL = new LUWContainerType(DIRECTORY, "DIRECTORY", "DIRECTORY");

	private static final LUWContainerType[] VALUES_ARRAY =
		new LUWContainerType[] {
			FILE_LITERAL,
			DEVICE_LITERAL,
			DIRECTORY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWContainerType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWContainerType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWContainerType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWContainerType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWContainerType get(int value) {
		switch (value) {
			case FILE: return FILE_LITERAL;
			case DEVICE: return DEVICE_LITERAL;
			case DIRECTORY: return DIRECTORY_LITERAL;
		}
		return null;
	}

	private LUWContainerType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWContainerType
