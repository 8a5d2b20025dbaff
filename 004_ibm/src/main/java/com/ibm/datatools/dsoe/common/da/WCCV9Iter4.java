/*
 * Wraps a result set and returns STMT_TEXT_ID from the current row as an int, using a column
 * position that is looked up by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;

class WCCV9Iter4 extends sqlj.runtime.ref.ResultSetIterImpl implements
NamedIterator
{

public static final boolean holdability = true;
private int STMT_TEXT_IDNdx;

public WCCV9Iter4(sqlj.runtime.profile.RTResultSet resultSet)
 throws java.sql.SQLException
{
 super(resultSet);
STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
 }

public WCCV9Iter4(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
 throws java.sql.SQLException
{
 super(resultSet, fetchSize, maxRows);
STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
 }

public int STMT_TEXT_ID()
 throws java.sql.SQLException
{
 // The NoNull getter throws an SQLException when STMT_TEXT_ID is SQL NULL, rather than returning
 // 0.
 return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
 }

 }
