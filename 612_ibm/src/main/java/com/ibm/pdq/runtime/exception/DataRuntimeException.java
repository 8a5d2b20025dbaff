package com.ibm.pdq.runtime.exception;

import com.ibm.pdq.runtime.internal.StaticProfileConstants;

import java.sql.SQLException;

/**
 * <p>
 * Generic run-time exception thrown by the pureQuery Runtime. Each thrown exception includes an exception identifier.
 * The class exception message includes structured information, including the pureQuery Runtime exception identifier,
 * version numbers, and message. The structure of exception message is:
 * </p>
 * <p>
 * {0}: <code>"[pdq]["</code> <br>
 * {1}: <code>exceptionLocation_</code> <br>
 * {2}: <code>"]["</code> <br>
 * {3}: <code>productVersion_</code> <br>
 * {4}: <code>"] "</code> <br>
 * {5}: <code>rawMessage_</code> <br>
 * {6}: <code>";  "</code> <br>
 * {7}: <code>getLocationInformation()</code> <br>
 * {8}: <code>";  Caused by: "</code> <br>
 * {9}: <code>getNameAndMessageOfCauseException(cause)</code> <br>
 * </p>
 * <p>
 * Fields {6} and {7} are included only if location information is provided, and fields {8} and {9} are included only
 * if there is a cause exception. <br>
 * </p>
 */
public class DataRuntimeException extends RuntimeException {

    /** Serial identifier */
    private static final long serialVersionUID = -4874351091795075279L;

    /**
     * Pointer to the next exception in the exception chain
     */
    private DataRuntimeException nextException_;

    /** Exception message without Caused by information. */
    private final String rawMessage_;

    /** Exception location message catalog parameter. */
    private final int exceptionLocation_;

    /** Full message of this exception. */
    private String dataRuntimeExceptionMessage_;

    /** Full message of this exception, without the causing exception's message. */
    private String dataRuntimeExceptionMessageWithoutCausedBy_;

    /**
     * Version text placed in the third bracket of the formatted message.
     */
    protected final String productVersion_;

    /** Message delimiter to place between each parameter in the formatted message. */
    protected static final String messageDelimiter_ = ";  ";

    /** Product abbreviation. */
    private static final String productNameAbbreviation_ = "pdq";

    /**
     * Constructor. The formatted message will include the exceptionLocation, product version and message. The output
     * of this method can be further customized in a subclass.
     * 
     * @param message message containing exception details
     * @param cause cause exception
     * @param exceptionLocation exception location
     * @param productVersion product version
     */
    protected DataRuntimeException(String message, Throwable cause, int exceptionLocation, String productVersion) {
        // The cause goes to the superclass, so getCause() drives both the Caused-by text and the
        // SQLException-based error queries.
        super(cause);

        // Mask any JDBC URL passwords contained in the exception provided message.
        this.rawMessage_ = StaticProfileConstants.maskJdbcURLPasswords(message);
        this.exceptionLocation_ = exceptionLocation;
        this.productVersion_ = productVersion;
    }

    /**
     * Constructor. The formatted message will include the exceptionLocation, product version, message, and
     * SQLException message, if provided. The output of this method can be further customized in a subclass.
     * 
     * @param message message containing exception details
     * @param cause cause exception
     * @param exceptionLocation exception location
     * @param productVersion product version
     */
    protected DataRuntimeException(String message, SQLException cause, int exceptionLocation, String productVersion) {
        // The cast picks the Throwable overload. Without it this call would resolve to this same
        // constructor.
        this(message, (Throwable) cause, exceptionLocation, productVersion);
        // Touch the message of the SQL cause, if present.
        if (null != cause) {
            cause.getMessage();
        }
    }

    /**
     * Returns the formatted message. The output of this method can be further customized in a subclass.
     * 
     * @return exception message
     */
    @Override
    public String getMessage() {

        // Both cached strings are built together on the first call and reused afterwards. Later
        // results of getLocationInformation() are not picked up.
        if (null == dataRuntimeExceptionMessage_ || null == dataRuntimeExceptionMessageWithoutCausedBy_) {
            Throwable cause = this.getCause();

            // 1st big part. The main exception message.
            StringBuilder returnMessage = new StringBuilder();
            // Example: location 1234, version "2.25.75" and message "bad" give
            // "[pdq][1234][2.25.75] bad".
            returnMessage.append("[" + productNameAbbreviation_ + "]"); // {0}
            returnMessage.append("[" + exceptionLocation_ + "]");// {1}, {2}
            returnMessage.append("[" + productVersion_ + "]");// {3}, {4}
            returnMessage.append(" ");// {4}
            // A null or empty raw message leaves the text ending with the space after the version
            // bracket.
            if (null != rawMessage_ && 0 < rawMessage_.length()) {
                returnMessage.append(rawMessage_);// {5}
            }

            // Location information. Add only if it is specified explicitly.
            String locationInformation = getLocationInformation();
            // The delimiter is added only together with non-empty location text, so no dangling ";
            // " appears.
            if (null != locationInformation && 0 < locationInformation.length()) {
                returnMessage.append(messageDelimiter_).append(locationInformation);// {6}, {7}
            }

            // Keep the main part without the Caused-by branch, so that it can be used when this exception is itself
            // reported as the cause of another exception.
            dataRuntimeExceptionMessageWithoutCausedBy_ = returnMessage.toString();

            // 2nd big part, The caused-by part.
            if (null != cause) {// if any
                // Example result: "[pdq][1234][2.25.75] bad;  Caused by: java.sql.SQLException:
                // reason".
                returnMessage.append(messageDelimiter_).append("Caused by: ");// {8}
                returnMessage.append(getNameAndMessageOfCauseException(cause));// {9}
            }

            dataRuntimeExceptionMessage_ = returnMessage.toString();
        }

        return dataRuntimeExceptionMessage_;
    }

    /**
     * Returns the SQLException cause's vendor code, otherwise -99999. The result is never null
     * despite the Integer type.
     */
    public Integer getErrorCode() {
        Throwable cause = this.getCause();

        if (null != cause && cause instanceof SQLException) {
            return ((SQLException) cause).getErrorCode();
        } else {
            return -99999;
        }
    }

    /**
     * Returns the SQLException cause's SQLSTATE, which may itself be null. Any other cause gives
     * "FFFFF".
     */
    public String getSQLState() {
        Throwable cause = this.getCause();

        if (null != cause && cause instanceof SQLException) {
            return ((SQLException) cause).getSQLState();
        }
        return "FFFFF";
    }

    /**
     * True only for the three SQLSTATE class 57 categories produced by getErrorType(). A non-SQL
     * cause is never transient.
     */
    public boolean isTransient() {
        Throwable cause = this.getCause();

        if (null != cause && cause instanceof SQLException) {
            ErrorType sqlErrorType = getErrorType();
            if (sqlErrorType == ErrorType.TIMEOUT_OR_DEADLOCK_WITH_ROLLBACK
                    || sqlErrorType == ErrorType.TIMEOUT_OR_DEADLOCK_NO_ROLLBACK
                    || sqlErrorType == ErrorType.RESOURCE_UNAVAILABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return The type of error represented by the SQLException cause
     */
    public ErrorType getErrorType() {
        ErrorType errorType = null;
        Throwable cause = this.getCause();

        // Classification uses the two-character SQLSTATE class, refined by the vendor code in
        // classes 23, 51 and 57. Unlisted classes and non-SQL causes yield UNCATEGORIZED_ERROR, so
        // the result is never null.
        if (null != cause && cause instanceof SQLException) {
            Integer sqlError = this.getErrorCode();
            String sqlState = this.getSQLState();
            String sqlStateClassCode;
            if (null != sqlState) {
                // A null SQLSTATE becomes "FF", which falls through to UNCATEGORIZED_ERROR.
                sqlStateClassCode = sqlState.substring(0, 2);
            } else {
                sqlStateClassCode = "FF";
            }
            if ("08".equals(sqlStateClassCode)) {
                errorType = ErrorType.CONNECTION_ERROR;
            } else if ("0A".equals(sqlStateClassCode)) {
                errorType = ErrorType.FEATURE_NOT_SUPPORTED;
            } else if ("21".equals(sqlStateClassCode)) {
                errorType = ErrorType.CARDINALITY_VIOLATION;
            } else if ("23".equals(sqlStateClassCode)) {
                if (sqlError.intValue() == -803) {
                    errorType = ErrorType.DUPLICATE_ROW_VIOLATION;
                } else {
                    errorType = ErrorType.CONSTRAINT_VIOLATION;
                }
            } else if ("24".equals(sqlStateClassCode)) {
                errorType = ErrorType.INVALID_CURSOR_STATE;
            } else if ("38".equals(sqlStateClassCode)) {
                errorType = ErrorType.FUNCTION_ERROR;
            } else if ("42".equals(sqlStateClassCode)) {
                // Example: "42501" leaves "501", which starts with 5, so it is
                // AUTHORIZATION_ERROR. "42601" is SYNTAX_ERROR.
                if (sqlState.substring(2).startsWith("5")) { // 425xx
                    errorType = ErrorType.AUTHORIZATION_ERROR;
                } else {
                    errorType = ErrorType.SYNTAX_ERROR;
                }
            } else if ("51".equals(sqlStateClassCode)) {
                if (sqlError.intValue() == -805
                        || sqlError.intValue() == -818) {
                    errorType = ErrorType.STATIC_PACKAGE_NOT_FOUND;
                } else {
                    errorType = ErrorType.UNCATEGORIZED_ERROR;
                }
            } else if ("54".equals(sqlStateClassCode)) {
                errorType = ErrorType.LIMIT_EXCEEDED;
            } else if ("57".equals(sqlStateClassCode)) {
                // In class 57 only these two codes count as timeout or deadlock. Every other code
                // is RESOURCE_UNAVAILABLE, which isTransient() also treats as transient.
                if (sqlError.intValue() == -911) {
                    errorType = ErrorType.TIMEOUT_OR_DEADLOCK_WITH_ROLLBACK;
                } else if (sqlError.intValue() == -913) {
                    errorType = ErrorType.TIMEOUT_OR_DEADLOCK_NO_ROLLBACK;
                } else {
                    errorType = ErrorType.RESOURCE_UNAVAILABLE;
                }
            } else {
                errorType = ErrorType.UNCATEGORIZED_ERROR;
            }
        } else {
            errorType = ErrorType.UNCATEGORIZED_ERROR;
        }
        return errorType;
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
     * Returns the product version.
     * 
     * @return product version
     */
    public String getProductVersion() {
        return this.productVersion_;
    }

    /**
     * Returns the full exception message but without the branch information about the immediate exception cause.
     * 
     * @return exception message
     */
    protected String getDataRuntimeExceptionMessageWithoutCausedBy() {
        if (null == dataRuntimeExceptionMessageWithoutCausedBy_
                || 0 < dataRuntimeExceptionMessageWithoutCausedBy_.length()) {
            getMessage(); // To get the message in which every component is calculated.
        }

        return dataRuntimeExceptionMessageWithoutCausedBy_;
    }

    /**
     * Hook method for customizing the location information component of the message. It has to produce a {@link String}
     * object containing text located without any leading of closing delimiters. The message components delimiters are
     * taken care of by the formatting framework.
     * 
     * @return null by default.
     */
    protected String getLocationInformation() {
        // Subclasses override this to add the {6}{7} part. They should return the bare text, and
        // null or empty omits the part.
        return null;
    }

    /**
     * Returns a {@link String} containing the message of 'cause' and the name of the exception class. The method is
     * aware of the customized form of the exception message ({@link DataRuntimeException#getMessage()}).
     * 
     * @param cause the cause exception
     * @return a {@link String} containing the message of the exception along with the exception class name
     */
    private String getNameAndMessageOfCauseException(Throwable cause) {
        if (cause instanceof DataRuntimeException) {
            DataRuntimeException dre = (DataRuntimeException) cause;
            // A pureQuery cause contributes only its main text without its own Caused-by tail, so
            // one level of cause appears in the message.
            return dre.getClass().getName() + ": " + dre.getDataRuntimeExceptionMessageWithoutCausedBy();
        } else {
            // Not something we recognize. Just print out what we have.
            return cause.toString();
        }
    }

    /**
     * Retrieves the exception chained to this <code>DataRuntimeException</code>.
     *
     * @return the next <code>DataRuntimeException</code> in the chain; <code>null</code> if none
     * @see #setNextException
     */
    public DataRuntimeException getNextException() {
        return nextException_;
    }

    /**
     * Sets the exception chained to this <code>DataRuntimeException</code>.
     * 
     * @param newException the new runtime exception to be chained to this <code>DataRuntimeException</code>
     * 
     * @see #getNextException
     */
    private void setNextException(DataRuntimeException newException) {
        // Private setter. Within this class only addLastException() calls it, so the chain grows
        // only at its tail.
        nextException_ = newException;
    }

    /**
     * add an <code>DataRuntimeException</code> that has occurred to the end of the chain.
     * 
     * @param newException the <code>DataRuntimeException</code> object to be added to the end of the <code>
     * DataRuntimeException</code> object chain
     * 
     * @see #getNextException
     */
    public void addLastException(DataRuntimeException newException) {
        // The do loop runs at least once, so lastException is never null and the new exception
        // goes after the current tail.
        DataRuntimeException currentException = this;
        DataRuntimeException lastException = null;
        // find last exception in chain
        do {
            lastException = currentException;
            currentException = currentException.getNextException();
        } while (currentException != null);

        // add exception to end of chain
        lastException.setNextException(newException);
    }

}
