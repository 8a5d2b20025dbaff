package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWNewDatabaseFileSystemCachingEnum</b></em>'.
 * @generated
 */
public enum LUWNewDatabaseFileSystemCachingEnum implements Enumerator {
	NO(0, "NO", "NO"),
	YES(1, "YES", "YES"),
	DEFAULT(2, "DEFAULT", "DEFAULT");

	public static final int NO_VALUE = 0;

	public static final int YES_VALUE = 1;

	public static final int DEFAULT_VALUE = 2;

	private static final LUWNewDatabaseFileSystemCachingEnum[] VALUES_ARRAY =
		new LUWNewDatabaseFileSystemCachingEnum[] {
			NO,
			YES,
			DEFAULT,
		};

	public static final List<LUWNewDatabaseFileSystemCachingEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWNewDatabaseFileSystemCachingEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseFileSystemCachingEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseFileSystemCachingEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseFileSystemCachingEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseFileSystemCachingEnum get(int value) {
		switch (value) {
			case NO_VALUE: return NO;
			case YES_VALUE: return YES;
			case DEFAULT_VALUE: return DEFAULT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWNewDatabaseFileSystemCachingEnum(int value, String name, String literal) {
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

} //LUWNewDatabaseFileSystemCachingEnum
