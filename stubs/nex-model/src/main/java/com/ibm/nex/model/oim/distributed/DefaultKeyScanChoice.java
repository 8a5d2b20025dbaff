// Stand-in for com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DefaultKeyScanChoice</b></em>'.
 * @generated
 */
public enum DefaultKeyScanChoice implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	KEY(1, "KEY", "KEY"),
	SCAN(2, "SCAN", "SCAN");

	public static final int DEFAULT_VALUE = 0;

	public static final int KEY_VALUE = 1;

	public static final int SCAN_VALUE = 2;

	private static final DefaultKeyScanChoice[] VALUES_ARRAY =
		new DefaultKeyScanChoice[] {
			DEFAULT,
			KEY,
			SCAN,
		};

	public static final List<DefaultKeyScanChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DefaultKeyScanChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DefaultKeyScanChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DefaultKeyScanChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DefaultKeyScanChoice get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case KEY_VALUE: return KEY;
			case SCAN_VALUE: return SCAN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DefaultKeyScanChoice(int value, String name, String literal) {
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

} //DefaultKeyScanChoice
