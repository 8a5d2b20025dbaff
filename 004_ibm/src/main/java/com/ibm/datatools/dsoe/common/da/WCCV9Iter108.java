/*
 * Wraps a result set as a named iterator that exposes one CONFIG column, returned as a
 * java.sql.Blob from the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter108 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of CONFIG, found by name once in each constructor and reused for every row read.
 */
private int CONFIGNdx;
public WCCV9Iter108(RTResultSet resultSet) throws SQLException
{
super(resultSet);
CONFIGNdx = findColumn("CONFIG");
}

public WCCV9Iter108(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
CONFIGNdx = findColumn("CONFIG");
}

public java.sql.Blob CONFIG() throws SQLException
{
return resultSet.getBlob(CONFIGNdx);
}

public static final boolean holdability = true;

}
