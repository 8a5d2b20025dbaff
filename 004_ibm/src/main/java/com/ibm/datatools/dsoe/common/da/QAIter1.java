/*
 * Typed cursor over the foreign-key lookup rows. Each accessor reads one named column from the
 * wrapped result set at a position that was looked up once. The query's aliases show the meaning
 * of the columns: DCREATOR and DTBNAME name the referencing table, PCREATOR and PTBNAME name the
 * referenced table, and DCOLNO pairs a foreign-key column with the parent key column PCOLNO at the
 * same key sequence.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class QAIter1 extends ResultSetIterImpl implements NamedIterator
{

	// Getter for column DCREATOR
	private int DCREATORNdx = findColumn("DCREATOR");

	public String DCREATOR() throws SQLException
	{
		return resultSet.getString(DCREATORNdx);
	}

	// Getter for column DTBNAME
	private int DTBNAMENdx = findColumn("DTBNAME");

	public String DTBNAME() throws SQLException
	{
		return resultSet.getString(DTBNAMENdx);
	}

	// Getter for column PCREATOR
	private int PCREATORNdx = findColumn("PCREATOR");

	public String PCREATOR() throws SQLException
	{
		return resultSet.getString(PCREATORNdx);
	}

	// Getter for column PTBNAME
	private int PTBNAMENdx = findColumn("PTBNAME");

	public String PTBNAME() throws SQLException
	{
		return resultSet.getString(PTBNAMENdx);
	}

	// Getter for column DCOLNO
	private int DCOLNONdx = findColumn("DCOLNO");

	public int DCOLNO() throws SQLException
	{
		// The value is read into a primitive int, which has no way to hold SQL NULL.
		return resultSet.getIntNoNull(DCOLNONdx);
	}

	// Getter for column PCOLNO
	private int PCOLNONdx = findColumn("PCOLNO");

	public int PCOLNO() throws SQLException
	{
		return resultSet.getIntNoNull(PCOLNONdx);
	}

	static public final boolean holdability = true;

	public QAIter1(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}

	public QAIter1(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
}
