package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataDiagramKind</b></em>'.
 * @generated
 */
public final class DataDiagramKind extends AbstractEnumerator {
	public static final int PHYSICAL = 1;

	public static final int LOGICAL = 0;

	public static final int DIMENSIONAL_PHYSICAL = 6;

	public static final int DIMENSIONAL_LOGICAL = 5;

	public static final int DEPENDENCY = 2;

	public static final DataDiagramKind PHYSICAL_LITERAL = new DataDiagramKind(PHYSICAL, "PHYSICAL", "PHYSICAL");

	public static final DataDiagramKind LOGICAL_LITERAL = new DataDiagramKind(LOGICAL, "LOGICAL", "LOGICAL");

	public static final DataDiagramKind DIMENSIONAL_PHYSICAL_LITERAL = new DataDiagramKind(DIMENSIONAL_PHYSICAL, "DIMENSIONAL_PHYSICAL", "DIMENSIONAL_PHYSICAL");

	public static final DataDiagramKind DIMENSIONAL_LOGICAL_LITERAL = new DataDiagramKind(DIMENSIONAL_LOGICAL, "DIMENSIONAL_LOGICAL", "DIMENSIONAL_LOGICAL");

	public static final DataDiagramKind DEPENDENCY_LITERAL = new DataDiagramKind(DEPENDENCY, "DEPENDENCY", "DEPENDENCY");

	private static final DataDiagramKind[] VALUES_ARRAY =
		new DataDiagramKind[] {
			PHYSICAL_LITERAL,
			LOGICAL_LITERAL,
			DIMENSIONAL_PHYSICAL_LITERAL,
			DIMENSIONAL_LOGICAL_LITERAL,
			DEPENDENCY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataDiagramKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramKind get(int value) {
		switch (value) {
			case PHYSICAL: return PHYSICAL_LITERAL;
			case LOGICAL: return LOGICAL_LITERAL;
			case DIMENSIONAL_PHYSICAL: return DIMENSIONAL_PHYSICAL_LITERAL;
			case DIMENSIONAL_LOGICAL: return DIMENSIONAL_LOGICAL_LITERAL;
			case DEPENDENCY: return DEPENDENCY_LITERAL;
		}
		return null;
	}

	private DataDiagramKind(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataDiagramKind
