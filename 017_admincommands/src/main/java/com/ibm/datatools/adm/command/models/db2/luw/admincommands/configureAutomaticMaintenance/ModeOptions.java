package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModeOptions</b></em>'.
 * @generated
 */
public enum ModeOptions implements Enumerator {
	OFFLINE(0, "OFFLINE", "OFFLINE"),
	ONLINE(1, "ONLINE", "ONLINE");

	public static final int OFFLINE_VALUE = 0;

	public static final int ONLINE_VALUE = 1;

	private static final ModeOptions[] VALUES_ARRAY =
		new ModeOptions[] {
			OFFLINE,
			ONLINE,
		};

	public static final List<ModeOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ModeOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModeOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ModeOptions get(int value) {
		switch (value) {
			case OFFLINE_VALUE: return OFFLINE;
			case ONLINE_VALUE: return ONLINE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModeOptions(int value, String name, String literal) {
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

} //ModeOptions
