package com.ibm.db.models.informix;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>InformixSynonymType</b></em>'.
 * @generated
 */
public final class InformixSynonymType extends AbstractEnumerator {
	public static final int PUBLIC = 0;

	public static final int PRIVATE = 1;

	public static final InformixSynonymType PUBLIC_LITERAL = new InformixSynonymType(PUBLIC, "PUBLIC", "PUBLIC");

	public static final InformixSynonymType PRIVATE_LITERAL = new InformixSynonymType(PRIVATE, "PRIVATE", "PRIVATE");

	private static final InformixSynonymType[] VALUES_ARRAY =
		new InformixSynonymType[] {
			PUBLIC_LITERAL,
			PRIVATE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static InformixSynonymType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InformixSynonymType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static InformixSynonymType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InformixSynonymType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static InformixSynonymType get(int value) {
		switch (value) {
			case PUBLIC: return PUBLIC_LITERAL;
			case PRIVATE: return PRIVATE_LITERAL;
		}
		return null;
	}

	private InformixSynonymType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //InformixSynonymType
