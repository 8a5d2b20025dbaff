package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OccurrenceOptions</b></em>'.
 * @generated
 */
public enum OccurrenceOptions implements Enumerator {
	DURING(0, "DURING", "DURING"),
	OUTSIDE(1, "OUTSIDE", "OUTSIDE");

	public static final int DURING_VALUE = 0;

	public static final int OUTSIDE_VALUE = 1;

	private static final OccurrenceOptions[] VALUES_ARRAY =
		new OccurrenceOptions[] {
			DURING,
			OUTSIDE,
		};

	public static final List<OccurrenceOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OccurrenceOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OccurrenceOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OccurrenceOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OccurrenceOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OccurrenceOptions get(int value) {
		switch (value) {
			case DURING_VALUE: return DURING;
			case OUTSIDE_VALUE: return OUTSIDE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OccurrenceOptions(int value, String name, String literal) {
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

} //OccurrenceOptions
