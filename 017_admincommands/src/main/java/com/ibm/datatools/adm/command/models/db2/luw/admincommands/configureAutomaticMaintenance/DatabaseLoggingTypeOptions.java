package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DatabaseLoggingTypeOptions</b></em>'.
 * @generated
 */
public enum DatabaseLoggingTypeOptions implements Enumerator {
	CIRCULAR(0, "CIRCULAR", "CIRCULAR"),
	ARCHIVE(1, "ARCHIVE", "ARCHIVE");

	public static final int CIRCULAR_VALUE = 0;

	public static final int ARCHIVE_VALUE = 1;

	private static final DatabaseLoggingTypeOptions[] VALUES_ARRAY =
		new DatabaseLoggingTypeOptions[] {
			CIRCULAR,
			ARCHIVE,
		};

	public static final List<DatabaseLoggingTypeOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DatabaseLoggingTypeOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseLoggingTypeOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DatabaseLoggingTypeOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatabaseLoggingTypeOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DatabaseLoggingTypeOptions get(int value) {
		switch (value) {
			case CIRCULAR_VALUE: return CIRCULAR;
			case ARCHIVE_VALUE: return ARCHIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DatabaseLoggingTypeOptions(int value, String name, String literal) {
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

} //DatabaseLoggingTypeOptions
