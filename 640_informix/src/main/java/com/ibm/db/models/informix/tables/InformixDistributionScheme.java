package com.ibm.db.models.informix.tables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>InformixDistributionScheme</b></em>'.
 * @generated
 */
public final class InformixDistributionScheme extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int ROUND_ROBIN = 1;

	public static final int EXPRESSION = 2;

	public static final InformixDistributionScheme NONE_LITERAL = new InformixDistributionScheme(NONE, "NONE", "NONE");

	public static final InformixDistributionScheme ROUND_ROBIN_LITERAL = new InformixDistributionScheme(ROUND_ROBIN, "ROUND_ROBIN", "ROUND_ROBIN");

	public static final InformixDistributionScheme EXPRESSION_LITERAL = new InformixDistributionScheme(EXPRESSION, "EXPRESSION", "EXPRESSION");

	private static final InformixDistributionScheme[] VALUES_ARRAY =
		new InformixDistributionScheme[] {
			NONE_LITERAL,
			ROUND_ROBIN_LITERAL,
			EXPRESSION_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static InformixDistributionScheme get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InformixDistributionScheme result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static InformixDistributionScheme getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InformixDistributionScheme result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static InformixDistributionScheme get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case ROUND_ROBIN: return ROUND_ROBIN_LITERAL;
			case EXPRESSION: return EXPRESSION_LITERAL;
		}
		return null;
	}

	private InformixDistributionScheme(int value, String name, String literal) {
		super(value, name, literal);
	}

} //InformixDistributionScheme
