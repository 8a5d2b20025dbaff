package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AutoRunstatsAttributes</b></em>'.
 * @generated
 */
public enum AutoRunstatsAttributes implements Enumerator {
	DB2AUTORUNSTATSPOLICY(0, "DB2AUTORUNSTATSPOLICY", "DB2AUTORUNSTATSPOLICY"),
	RUNSTATSTABLESCOPE(1, "RUNSTATSTABLESCOPE", "RUNSTATSTABLESCOPE"),
	FILTERCONDITION(2, "FILTERCONDITION", "FILTERCONDITION");

	public static final int DB2AUTORUNSTATSPOLICY_VALUE = 0;

	public static final int RUNSTATSTABLESCOPE_VALUE = 1;

	public static final int FILTERCONDITION_VALUE = 2;

	private static final AutoRunstatsAttributes[] VALUES_ARRAY =
		new AutoRunstatsAttributes[] {
			DB2AUTORUNSTATSPOLICY,
			RUNSTATSTABLESCOPE,
			FILTERCONDITION,
		};

	public static final List<AutoRunstatsAttributes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AutoRunstatsAttributes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoRunstatsAttributes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AutoRunstatsAttributes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AutoRunstatsAttributes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AutoRunstatsAttributes get(int value) {
		switch (value) {
			case DB2AUTORUNSTATSPOLICY_VALUE: return DB2AUTORUNSTATSPOLICY;
			case RUNSTATSTABLESCOPE_VALUE: return RUNSTATSTABLESCOPE;
			case FILTERCONDITION_VALUE: return FILTERCONDITION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AutoRunstatsAttributes(int value, String name, String literal) {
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

} //AutoRunstatsAttributes
