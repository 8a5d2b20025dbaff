package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CGetDeployedPackagesScope</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCGetDeployedPackagesScope()
 * @model
 * @generated
 */
public enum CGetDeployedPackagesScope implements Enumerator {
	ACTIVATE(0, "ACTIVATE", "Activate"), REMOVE(1, "REMOVE", "Remove");

	public static final int ACTIVATE_VALUE = 0;

	public static final int REMOVE_VALUE = 1;

	private static final CGetDeployedPackagesScope[] VALUES_ARRAY = new CGetDeployedPackagesScope[] { ACTIVATE, REMOVE };

	public static final List<CGetDeployedPackagesScope> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CGetDeployedPackagesScope get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CGetDeployedPackagesScope result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CGetDeployedPackagesScope getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CGetDeployedPackagesScope result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CGetDeployedPackagesScope get(int value) {
		switch (value) {
		case ACTIVATE_VALUE:
			return ACTIVATE;
		case REMOVE_VALUE:
			return REMOVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CGetDeployedPackagesScope(int value, String name, String literal) {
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
}
