package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWExportGenericModifierConstant</b></em>'.
 * @generated
 */
public enum LUWExportGenericModifierConstant implements Enumerator {
	LOBSINSEPFILES(0, "LOBSINSEPFILES", "LOBSINSEPFILES"),
	XMLINSEPFILES(1, "XMLINSEPFILES", "XMLINSEPFILES"),
	XMLNODECLARATION(2, "XMLNODECLARATION", "XMLNODECLARATION");

	public static final int LOBSINSEPFILES_VALUE = 0;

	public static final int XMLINSEPFILES_VALUE = 1;

	public static final int XMLNODECLARATION_VALUE = 2;

	private static final LUWExportGenericModifierConstant[] VALUES_ARRAY =
		new LUWExportGenericModifierConstant[] {
			LOBSINSEPFILES,
			XMLINSEPFILES,
			XMLNODECLARATION,
		};

	public static final List<LUWExportGenericModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWExportGenericModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportGenericModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWExportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWExportGenericModifierConstant get(int value) {
		switch (value) {
			case LOBSINSEPFILES_VALUE: return LOBSINSEPFILES;
			case XMLINSEPFILES_VALUE: return XMLINSEPFILES;
			case XMLNODECLARATION_VALUE: return XMLNODECLARATION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWExportGenericModifierConstant(int value, String name, String literal) {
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

} //LUWExportGenericModifierConstant
