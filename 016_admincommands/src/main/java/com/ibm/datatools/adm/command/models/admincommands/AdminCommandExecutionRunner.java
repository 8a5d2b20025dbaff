package com.ibm.datatools.adm.command.models.admincommands;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a command's script is run: by the database command line (CLP), over JDBC, or by the command
 * line of the database client.
 */
public enum AdminCommandExecutionRunner implements Enumerator
{
	CLP(0, "CLP", "CLP"), //$NON-NLS-1$ //$NON-NLS-2$
	JDBC(1, "JDBC", "JDBC"), //$NON-NLS-1$ //$NON-NLS-2$
	DB2_CLIENT_CLP(2, "DB2_CLIENT_CLP", "DB2_CLIENT_CLP"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final int CLP_VALUE = 0;
	public static final int JDBC_VALUE = 1;
	public static final int DB2_CLIENT_CLP_VALUE = 2;

	private static final AdminCommandExecutionRunner[] VALUES_ARRAY = new AdminCommandExecutionRunner[] { CLP, JDBC, DB2_CLIENT_CLP };

	public static final List<AdminCommandExecutionRunner> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The literal with the given literal text, or null.
	 */
	public static AdminCommandExecutionRunner get(String literal)
	{
		for (AdminCommandExecutionRunner result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The literal with the given value, or null.
	 */
	public static AdminCommandExecutionRunner get(int value)
	{
		switch (value) {
		case CLP_VALUE: return CLP;
		case JDBC_VALUE: return JDBC;
		case DB2_CLIENT_CLP_VALUE: return DB2_CLIENT_CLP;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private AdminCommandExecutionRunner(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}

	public String getLiteral()
	{
		return literal;
	}

	@Override
	public String toString()
	{
		return literal;
	}
}
