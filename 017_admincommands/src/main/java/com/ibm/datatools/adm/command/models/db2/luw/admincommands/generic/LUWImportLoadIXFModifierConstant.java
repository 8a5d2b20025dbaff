package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportLoadIXFModifierConstant</b></em>'.
 * @generated
 */
public enum LUWImportLoadIXFModifierConstant implements Enumerator {
	FORCEIN(0, "FORCEIN", "FORCEIN"),
	NO_CHECK_LENGTHS(1, "NO_CHECK_LENGTHS", "NO_CHECK_LENGTHS");

	public static final int FORCEIN_VALUE = 0;

	public static final int NO_CHECK_LENGTHS_VALUE = 1;

	private static final LUWImportLoadIXFModifierConstant[] VALUES_ARRAY =
		new LUWImportLoadIXFModifierConstant[] {
			FORCEIN,
			NO_CHECK_LENGTHS,
		};

	public static final List<LUWImportLoadIXFModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportLoadIXFModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadIXFModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportLoadIXFModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportLoadIXFModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportLoadIXFModifierConstant get(int value) {
		switch (value) {
			case FORCEIN_VALUE: return FORCEIN;
			case NO_CHECK_LENGTHS_VALUE: return NO_CHECK_LENGTHS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportLoadIXFModifierConstant(int value, String name, String literal) {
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

} //LUWImportLoadIXFModifierConstant
