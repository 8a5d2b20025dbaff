package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWDatabaseManagedContainerTypeEnum</b></em>'.
 * @generated
 */
public enum LUWDatabaseManagedContainerTypeEnum implements Enumerator {
	FILE(0, "FILE", "FILE"),
	DEVICE(1, "DEVICE", "DEVICE");

	public static final int FILE_VALUE = 0;

	public static final int DEVICE_VALUE = 1;

	private static final LUWDatabaseManagedContainerTypeEnum[] VALUES_ARRAY =
		new LUWDatabaseManagedContainerTypeEnum[] {
			FILE,
			DEVICE,
		};

	public static final List<LUWDatabaseManagedContainerTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWDatabaseManagedContainerTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWDatabaseManagedContainerTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWDatabaseManagedContainerTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWDatabaseManagedContainerTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWDatabaseManagedContainerTypeEnum get(int value) {
		switch (value) {
			case FILE_VALUE: return FILE;
			case DEVICE_VALUE: return DEVICE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWDatabaseManagedContainerTypeEnum(int value, String name, String literal) {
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

} //LUWDatabaseManagedContainerTypeEnum
