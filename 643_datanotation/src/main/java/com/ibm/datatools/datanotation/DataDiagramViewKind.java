package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataDiagramViewKind</b></em>'.
 * @generated
 */
public final class DataDiagramViewKind extends AbstractEnumerator {
	public static final int PROJECT_EXPLORER = 0;

	public static final int SERVER_EXPLORER = 1;

	public static final DataDiagramViewKind PROJECT_EXPLORER_LITERAL = new DataDiagramViewKind(PROJECT_EXPLORER, "PROJECT_EXPLORER", "PROJECT_EXPLORER");

	public static final DataDiagramViewKind SERVER_EXPLORER_LITERAL = new DataDiagramViewKind(SERVER_EXPLORER, "SERVER_EXPLORER", "SERVER_EXPLORER");

	private static final DataDiagramViewKind[] VALUES_ARRAY =
		new DataDiagramViewKind[] {
			PROJECT_EXPLORER_LITERAL,
			SERVER_EXPLORER_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataDiagramViewKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramViewKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramViewKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataDiagramViewKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataDiagramViewKind get(int value) {
		switch (value) {
			case PROJECT_EXPLORER: return PROJECT_EXPLORER_LITERAL;
			case SERVER_EXPLORER: return SERVER_EXPLORER_LITERAL;
		}
		return null;
	}

	private DataDiagramViewKind(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataDiagramViewKind
