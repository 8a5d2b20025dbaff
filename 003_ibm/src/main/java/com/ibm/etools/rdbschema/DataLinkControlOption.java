package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataLinkControlOption</b></em>'.
 * @generated
 */
public final class DataLinkControlOption extends AbstractEnumerator {
	public static final int NOFILELINKCONTROL = 0;

	public static final int FILELINKCONTROL = 1;

	public static final int FILELINKCONTROLDEFAULT = 2;

	public static final DataLinkControlOption NOFILELINKCONTROL_LITERAL = new DataLinkControlOption(NOFILELINKCONTROL, "NOFILELINKCONTROL", "NOFILELINKCONTROL");

	public static final DataLinkControlOption FILELINKCONTROL_LITERAL = new DataLinkControlOption(FILELINKCONTROL, "FILELINKCONTROL", "FILELINKCONTROL");

	public static final DataLinkControlOption FILELINKCONTROLDEFAULT_LITERAL = new DataLinkControlOption(FILELINKCONTROLDEFAULT, "FILELINKCONTROLDEFAULT", "FILELINKCONTROLDEFAULT");

	private static final DataLinkControlOption[] VALUES_ARRAY =
		new DataLinkControlOption[] {
			NOFILELINKCONTROL_LITERAL,
			FILELINKCONTROL_LITERAL,
			FILELINKCONTROLDEFAULT_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataLinkControlOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataLinkControlOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataLinkControlOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataLinkControlOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataLinkControlOption get(int value) {
		switch (value) {
			case NOFILELINKCONTROL: return NOFILELINKCONTROL_LITERAL;
			case FILELINKCONTROL: return FILELINKCONTROL_LITERAL;
			case FILELINKCONTROLDEFAULT: return FILELINKCONTROLDEFAULT_LITERAL;
		}
		return null;
	}

	private DataLinkControlOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataLinkControlOption
