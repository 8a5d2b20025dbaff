package com.ibm.db;

import java.sql.SQLException;

/**
 * A failure of a data access bean; where the database reported it, the SQLException it gave.
 */
public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    private final SQLException sqlException;

    public DataException(String message) {
        this(message, null);
    }

    public DataException(String message, SQLException sqlException) {
        super(message, sqlException);
        this.sqlException = sqlException;
    }

    /** The vendor error code of the database error behind this one; 0 for none. */
    public int getErrorCode() {
        return sqlException == null ? 0 : sqlException.getErrorCode();
    }

    public SQLException getSQLException() {
        return sqlException;
    }
}
