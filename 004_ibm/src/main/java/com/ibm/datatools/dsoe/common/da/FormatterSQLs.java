/*
 * Holds the single catalog query that reads a view's text rows for a given creator, name and type,
 * ordered by sequence number.
 */
package com.ibm.datatools.dsoe.common.da;

class FormatterSQLs {
    private static final String[] sqls = {" SELECT TEXT "
            + " FROM SYSIBM.SYSVIEWS "
            + " WHERE CREATOR = ? "
            + "       AND NAME= ? "
            + "       AND TYPE = ? "
            + " ORDER BY SEQNO"};

    public static String getSQL(int sqlNo) {
        return sqls[sqlNo];
    }

    public static String[] getSqls() {
        return sqls;
    }
}
