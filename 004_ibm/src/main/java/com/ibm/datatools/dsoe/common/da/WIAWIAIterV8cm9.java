/*
 * Reads table and index identifying columns, TCREATOR, TNAME, IID, ICREATOR, INAME and IKEYCOUNT,
 * from a result set. Each column's position is resolved by name once at construction. Each getter
 * reads the current row at the cached position: the names as Strings and IID and IKEYCOUNT as
 * primitive ints. The first lookup runs as a field initializer and the remaining five run in each
 * constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the table and index columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm9 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Set in the declaration so that both constructors share it. It can use the result set because
     * field initializers run after super returns.
     */
    private int TCREATORIndex = findColumn("TCREATOR");

    private int TNAMEIndex;

    private int IIDIndex;

    private int ICREATORIndex;

    private int INAMEIndex;

    private int IKEYCOUNTIndex;

    /**
     * Both constructors must resolve the same five names. A column added to the query needs a
     * field, a lookup in each constructor and a getter.
     */
    public WIAWIAIterV8cm9(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.TNAMEIndex = findColumn("TNAME");
        this.IIDIndex = findColumn("IID");
        this.ICREATORIndex = findColumn("ICREATOR");
        this.INAMEIndex = findColumn("INAME");
        this.IKEYCOUNTIndex = findColumn("IKEYCOUNT");
    }

    public WIAWIAIterV8cm9(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.TNAMEIndex = findColumn("TNAME");
        this.IIDIndex = findColumn("IID");
        this.ICREATORIndex = findColumn("ICREATOR");
        this.INAMEIndex = findColumn("INAME");
        this.IKEYCOUNTIndex = findColumn("IKEYCOUNT");
    }

    public String TCREATOR() throws SQLException {
        return resultSet.getString(TCREATORIndex);
    }

    public String TNAME() throws SQLException {
        return resultSet.getString(TNAMEIndex);
    }

    /**
     * Returns a primitive int, so SQL NULL cannot come back as null, unlike the String getters.
     */
    public int IID() throws SQLException {
        return resultSet.getIntNoNull(IIDIndex);
    }

    public String ICREATOR() throws SQLException {
        return resultSet.getString(ICREATORIndex);
    }

    public String INAME() throws SQLException {
        return resultSet.getString(INAMEIndex);
    }

    public int IKEYCOUNT() throws SQLException {
        return resultSet.getIntNoNull(IKEYCOUNTIndex);
    }
}
