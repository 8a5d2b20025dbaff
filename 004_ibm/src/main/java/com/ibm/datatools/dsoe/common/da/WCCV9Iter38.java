/*
 * Wraps a result set and returns the GROUP_MEMBER column of the current row as a String, using a
 * position that either constructor looks up by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;

class WCCV9Iter38 extends sqlj.runtime.ref.ResultSetIterImpl implements
NamedIterator
{

public static final boolean holdability = true;
private int GROUP_MEMBERNdx;

public WCCV9Iter38(sqlj.runtime.profile.RTResultSet resultSet)
 throws java.sql.SQLException
{
 super(resultSet);
// A query without a GROUP_MEMBER column makes this lookup throw, so no iterator is created.
GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
 }

public WCCV9Iter38(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
 throws java.sql.SQLException
{
 super(resultSet, fetchSize, maxRows);
GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
 }

public String GROUP_MEMBER()
 throws java.sql.SQLException
{
 // getString returns null when GROUP_MEMBER is SQL NULL.
 return resultSet.getString(GROUP_MEMBERNdx);
 }

 }
