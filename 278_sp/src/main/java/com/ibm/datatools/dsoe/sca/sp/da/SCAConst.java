package com.ibm.datatools.dsoe.sca.sp.da;

/**
 * Constants of the statistics advisor stored procedure.
 */
public class SCAConst
{
	/** the connection a Java stored procedure runs in */
	public static final String existing_conn = "jdbc:default:connection";

	public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

	/** the class name ends of the JDBC driver's client reroute exceptions (SQLCODE -4498) */
	private static final String[] CLIENT_REROUTE_EXCEPTIONS = { "ClientRerouteException", "SqlClientRerouteException" };

	/**
	 * Whether the named exception class (a class name, or Class.toString(): "class a.b.C") is a
	 * JDBC client reroute exception: the connection was moved to another member and the statement
	 * can be run again.
	 */
	public static boolean isClientRerouteException(String className)
	{
		if (className == null)
			return false;
		String name = className.trim();
		if (name.startsWith("class "))
			name = name.substring(6).trim();
		int dot = name.lastIndexOf('.');
		String simple = dot < 0 ? name : name.substring(dot + 1);
		for (String s : CLIENT_REROUTE_EXCEPTIONS)
			if (simple.equals(s))
				return true;
		return false;
	}
}
