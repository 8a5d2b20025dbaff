/*
 * Named iterator exposing one String column, found by the lowercase name text when the iterator is
 * built and read for the current row through text().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "rawtypes", "unused" })
class FormatterIter1 extends ResultSetIterImpl implements NamedIterator
{
	// Class constant marking the iterator's cursor as holdable across commits.
	public static final boolean holdability = true;

	// Default constructor
	public FormatterIter1(RTResultSet rs) throws SQLException 
	{
		super(rs);
		// Resolves the position once, so text() does no name lookup per row; a result set without
		// this column makes construction fail.
		textIndex = findColumn("text");
	}

	// Constructor permitting iterator options
	public FormatterIter1(RTResultSet rs, int fetchSize, int maxRows) throws SQLException
	{
		super(rs, fetchSize, maxRows);
		textIndex = findColumn("text");
	}

	// Column Accessor methods
	public String text() throws SQLException
	{
		// Passes the getString result straight through, so a NULL column yields null.
		return		resultSet.getString(textIndex)	;
	}

	// Private data members
	private int textIndex;
}
