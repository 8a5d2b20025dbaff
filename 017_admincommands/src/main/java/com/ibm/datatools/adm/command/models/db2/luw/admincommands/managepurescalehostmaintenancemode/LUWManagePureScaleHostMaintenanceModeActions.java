package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWManagePureScaleHostMaintenanceModeActions</b></em>'.
 * @generated
 */
public enum LUWManagePureScaleHostMaintenanceModeActions implements Enumerator {
	ENTER(0, "ENTER", "ENTER"),
	EXIT(1, "EXIT", "EXIT");

	public static final int ENTER_VALUE = 0;

	public static final int EXIT_VALUE = 1;

	private static final LUWManagePureScaleHostMaintenanceModeActions[] VALUES_ARRAY =
		new LUWManagePureScaleHostMaintenanceModeActions[] {
			ENTER,
			EXIT,
		};

	public static final List<LUWManagePureScaleHostMaintenanceModeActions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWManagePureScaleHostMaintenanceModeActions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWManagePureScaleHostMaintenanceModeActions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWManagePureScaleHostMaintenanceModeActions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWManagePureScaleHostMaintenanceModeActions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWManagePureScaleHostMaintenanceModeActions get(int value) {
		switch (value) {
			case ENTER_VALUE: return ENTER;
			case EXIT_VALUE: return EXIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWManagePureScaleHostMaintenanceModeActions(int value, String name, String literal) {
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

} //LUWManagePureScaleHostMaintenanceModeActions
