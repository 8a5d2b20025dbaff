/*
 * Named iterator over a single String column, text, whose position is looked up once at
 * construction and read row by row through text().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "rawtypes", "unused" })
class FormatterIterV101 extends ResultSetIterImpl implements NamedIterator
{
	// Holdability flag fixed for the class: the cursor is declared to stay open after a commit.
	public static final boolean holdability = true;

	// Default constructor
	public FormatterIterV101(RTResultSet rs) throws SQLException 
	{
		super(rs);
		// The lookup runs after super so the base class already holds the result set; a missing
		// text column makes construction throw.
		textIndex = findColumn("text");
	}

	// Constructor permitting iterator options
	public FormatterIterV101(RTResultSet rs, int fetchSize, int maxRows) throws SQLException
	{
		super(rs, fetchSize, maxRows);
		textIndex = findColumn("text");
	}

	// Column Accessor methods
	public String text() throws SQLException
	{
		// Returns the value unchanged from getString, so SQL NULL arrives as null.
		return		resultSet.getString(textIndex)	;
	}

	// Private data members
	private int textIndex;
}
