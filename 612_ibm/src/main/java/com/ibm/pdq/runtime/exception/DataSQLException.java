package com.ibm.pdq.runtime.exception;

import com.ibm.pdq.runtime.internal.StaticProfileConstants;

import java.sql.SQLException;

/**
 * <p>
 * SQLException used to throw pureQuery-related SQLExceptions.
 * </p>
 * <p>
 * The following is the pureQuery format for SQLException messages:
 * </p>
 * <p>
 * [pdq][&lt;exceptionLocation&gt;][&lt;productVersion&gt;] &lt;exceptionMessage&gt;
 * </p>
 */
public class DataSQLException extends SQLException {

    /** Serial identifier */
    private static final long serialVersionUID = 1L;

    /** Exception location message catalog parameter. */
    private int exceptionLocation_;

    /** Message delimiter to place between each parameter in the formatted message. */
    protected static final String messageDelimiter_ = ";  ";

    /**
     * Creates an <code>DataSQLException</code> object. The formatted message will include the exceptionLocation,
     * product version and exceptionMessage.
     * 
     * @param exceptionMessage The exception message
     * @param exceptionCause The cause
     * @param exceptionLocation The exception location
     */
    protected DataSQLException(String exceptionMessage, Throwable exceptionCause, int exceptionLocation) {
        // The message is built in a static helper because super(...) must come first. The cause is
        // attached afterwards with initCause().
        super(getDataSQLExceptionMessage(exceptionMessage, exceptionCause, exceptionLocation));
        initCause(exceptionCause);
        this.exceptionLocation_ = exceptionLocation;
    }

    /**
     * Creates an <code>DataSQLException</code> object. The formatted message will include the exceptionLocation,
     * product version and exceptionMessage.
     * 
     * @param exceptionMessage The exception message
     * @param SQLState The SQL state
     * @param exceptionCode The exception code
     * @param exceptionCause The cause
     * @param exceptionLocation The exception location
     */
    protected DataSQLException(String exceptionMessage, String SQLState, int exceptionCode, Throwable exceptionCause,
            int exceptionLocation) {
        // initCause() may succeed only once per throwable. A null cause is simply not attached
        // here.
        super(getDataSQLExceptionMessage(exceptionMessage, exceptionCause, exceptionLocation), SQLState, exceptionCode);
        this.exceptionLocation_ = exceptionLocation;
        if (exceptionCause != null) {
            initCause(exceptionCause);
        }
    }

    /**
     * Returns the exception location.
     * 
     * @return exception location
     */
    public int getExceptionLocation() {
        return this.exceptionLocation_;
    }

    /**
     * The message is fixed at construction. The cause is rendered with its toString(), and the
     * whole text, including the cause, passes through password masking. Example:
     * "[pdq][12][2.25.75] msg;  Caused by: java.sql.SQLException: x".
     */
    private static String getDataSQLExceptionMessage(String exceptionMessage, Throwable exceptionCause,
            int exceptionLocation) {
        // The message format is
        // [pdq][<exceptionLocation>][<productVersion>] <exceptionMessage>
        StringBuffer returnMessage = new StringBuffer();
        returnMessage.append("[" + "pdq" + "]");
        returnMessage.append("[" + exceptionLocation + "]");
        returnMessage.append("[" + "2.25.75" + "]");
        returnMessage.append(" ");
        // A null message is appended as the text "null".
        returnMessage.append(exceptionMessage);

        if (null != exceptionCause) {
            returnMessage.append(messageDelimiter_).append("Caused by: ");
            returnMessage.append(exceptionCause);
        }
        return StaticProfileConstants.maskJdbcURLPasswords(returnMessage.toString());
    }
}
