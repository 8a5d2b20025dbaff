package com.ibm.db.models.db2.luw.commands;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LuwDB2LoadCommandParmNameEnum</b></em>'.
 * @generated
 */
public final class LuwDB2LoadCommandParmNameEnum extends AbstractEnumerator {
	public static final int NON_RECOVERABLE = 0;

	public static final LuwDB2LoadCommandParmNameEnum NON_RECOVERABLE_LITERAL = new LuwDB2LoadCommandParmNameEnum(NON_RECOVERABLE, "NON_RECOVERABLE", "NON_RECOVERABLE");

	private static final LuwDB2LoadCommandParmNameEnum[] VALUES_ARRAY =
		new LuwDB2LoadCommandParmNameEnum[] {
			NON_RECOVERABLE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LuwDB2LoadCommandParmNameEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwDB2LoadCommandParmNameEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LuwDB2LoadCommandParmNameEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwDB2LoadCommandParmNameEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LuwDB2LoadCommandParmNameEnum get(int value) {
		switch (value) {
			case NON_RECOVERABLE: return NON_RECOVERABLE_LITERAL;
		}
		return null;
	}

	private LuwDB2LoadCommandParmNameEnum(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LuwDB2LoadCommandParmNameEnum
