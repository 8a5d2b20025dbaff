// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLDeclarationType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLDeclarationType</b></em>'.
 * @generated
 */
public final class XMLDeclarationType extends AbstractEnumerator {
	public static final int EXCLUDING_XMLDECLARATION = 0;

	public static final int INCLUDING_XMLDECLARATION = 1;

	public static final int NONE = 2;

	public static final XMLDeclarationType EXCLUDING_XMLDECLARATION_LITERAL = new XMLDeclarationType(EXCLUDING_XMLDECLARATION, "EXCLUDING_XMLDECLARATION", "EXCLUDING_XMLDECLARATION");

	public static final XMLDeclarationType INCLUDING_XMLDECLARATION_LITERAL = new XMLDeclarationType(INCLUDING_XMLDECLARATION, "INCLUDING_XMLDECLARATION", "INCLUDING_XMLDECLARATION");

	public static final XMLDeclarationType NONE_LITERAL = new XMLDeclarationType(NONE, "NONE", "NONE");

	private static final XMLDeclarationType[] VALUES_ARRAY =
		new XMLDeclarationType[] {
			EXCLUDING_XMLDECLARATION_LITERAL,
			INCLUDING_XMLDECLARATION_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLDeclarationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLDeclarationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLDeclarationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLDeclarationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLDeclarationType get(int value) {
		switch (value) {
			case EXCLUDING_XMLDECLARATION: return EXCLUDING_XMLDECLARATION_LITERAL;
			case INCLUDING_XMLDECLARATION: return INCLUDING_XMLDECLARATION_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLDeclarationType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLDeclarationType
