package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>UnitType</b></em>'.
 * @generated
 */
public final class UnitType extends AbstractEnumerator {
	public static final int K = 0;

	public static final int M = 1;

	public static final int G = 2;

	public static final UnitType K_LITERAL = new UnitType(K, "K", "K");

	public static final UnitType M_LITERAL = new UnitType(M, "M", "M");

	public static final UnitType G_LITERAL = new UnitType(G, "G", "G");

	private static final UnitType[] VALUES_ARRAY =
		new UnitType[] {
			K_LITERAL,
			M_LITERAL,
			G_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static UnitType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UnitType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static UnitType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			UnitType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static UnitType get(int value) {
		switch (value) {
			case K: return K_LITERAL;
			case M: return M_LITERAL;
			case G: return G_LITERAL;
		}
		return null;
	}

	private UnitType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //UnitType
