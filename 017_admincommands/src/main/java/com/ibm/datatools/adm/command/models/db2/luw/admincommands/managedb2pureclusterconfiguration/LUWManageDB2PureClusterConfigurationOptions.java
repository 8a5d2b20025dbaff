package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWManageDB2PureClusterConfigurationOptions</b></em>'.
 * @generated
 */
public enum LUWManageDB2PureClusterConfigurationOptions implements Enumerator {
	NONE(0, "NONE", "NONE"),
	PREFERRED_PRIMARY(1, "PREFERRED_PRIMARY", "PREFERRED_PRIMARY");

	public static final int NONE_VALUE = 0;

	public static final int PREFERRED_PRIMARY_VALUE = 1;

	private static final LUWManageDB2PureClusterConfigurationOptions[] VALUES_ARRAY =
		new LUWManageDB2PureClusterConfigurationOptions[] {
			NONE,
			PREFERRED_PRIMARY,
		};

	public static final List<LUWManageDB2PureClusterConfigurationOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWManageDB2PureClusterConfigurationOptions get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWManageDB2PureClusterConfigurationOptions result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWManageDB2PureClusterConfigurationOptions getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWManageDB2PureClusterConfigurationOptions result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWManageDB2PureClusterConfigurationOptions get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case PREFERRED_PRIMARY_VALUE: return PREFERRED_PRIMARY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWManageDB2PureClusterConfigurationOptions(int value, String name, String literal) {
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

} //LUWManageDB2PureClusterConfigurationOptions
