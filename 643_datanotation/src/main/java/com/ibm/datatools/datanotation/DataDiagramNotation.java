package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataDiagramNotation</b></em>'.
 * @generated
 */
public final class DataDiagramNotation extends AbstractEnumerator {
	public static final int IE_CROW_FOOT = 2;

	public static final int IDEF1X = 1;

	public static final int DEPENDENCY = 3;

	public static final DataDiagramNotation IE_CROW_FOOT_LITERAL = new DataDiagramNotation(IE_CROW_FOOT, "IE_CROW_FOOT", "IE_CROW_FOOT");

	public static final DataDiagramNotation IDEF1X_LITERAL = new DataDiagramNotation(IDEF1X, "IDEF1X", "IDEF1X");

	public static final DataDiagramNotation DEPENDENCY_LITERAL = new DataDiagramNotation(DEPENDENCY, "DEPENDENCY", "DEPENDENCY");

	private static final DataDiagramNotation[] VALUES_ARRAY =
		new DataDiagramNotation[] {
			IE_CROW_FOOT_LITERAL,
			IDEF1X_LITERAL,
			DEPENDENCY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataDiagramNotation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramNotation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramNotation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramNotation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramNotation get(int value) {
		switch (value) {
			case IE_CROW_FOOT: return IE_CROW_FOOT_LITERAL;
			case IDEF1X: return IDEF1X_LITERAL;
			case DEPENDENCY: return DEPENDENCY_LITERAL;
		}
		return null;
	}

	private DataDiagramNotation(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataDiagramNotation
