package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DictionaryOptions</b></em>'.
 * @generated
 */
public enum DictionaryOptions implements Enumerator {
	KEEP(0, "KEEP", "KEEP"),
	REBUILD(1, "REBUILD", "REBUILD");

	public static final int KEEP_VALUE = 0;

	public static final int REBUILD_VALUE = 1;

	private static final DictionaryOptions[] VALUES_ARRAY =
		new DictionaryOptions[] {
			KEEP,
			REBUILD,
		};

	public static final List<DictionaryOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DictionaryOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DictionaryOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DictionaryOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DictionaryOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DictionaryOptions get(int value) {
		switch (value) {
			case KEEP_VALUE: return KEEP;
			case REBUILD_VALUE: return REBUILD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DictionaryOptions(int value, String name, String literal) {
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

} //DictionaryOptions
