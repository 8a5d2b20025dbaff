/*
 * Builds the runtime, license, update-many, generation and SQL exceptions, passing a fixed product
 * version string where the constructor takes one. Most builders then cut this factory's own frames
 * from the stack trace and log the exception at FINE, through the Data object's logger when given,
 * else the global Log logger. The variants differ only in which of those two steps they run: the
 * NoLog tools builder runs neither, the NoLogging builders and
 * createDataSQLExceptionForRuntimeOnly only trim. Trimming must come before logging, because the
 * log record's source class and method are read from the first remaining frame.
 */
package com.ibm.pdq.runtime.exception;

import com.ibm.pdq.runtime.Data;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.tools.internal.generator.metadata.MethodInfo;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jdt.core.dom.ASTNode;

public class ExceptionFactory {
    /**
     * Compared with each frame's class name to find the factory's own frames.
     */
    private static final String thisClassName = ExceptionFactory.class.getName();

    public static DataRuntimeException createDataRuntimeExceptionForRuntimeOnly(Data data, String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataRuntimeException dataRuntimeException = new DataRuntimeException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75");

        // Trim first so the log record below names the caller, not this factory, as the source.
        correctStackTrace(dataRuntimeException);

        logException(data, dataRuntimeException);

        return dataRuntimeException;
    }

    public static LicenseException createLicenseExceptionForRuntimeOrTools(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        LicenseException licenseException = new LicenseException(exceptionMessage, exceptionCause, exceptionLocation,
                "2.25.75");

        correctStackTrace(licenseException);

        // The cast picks the Data overload; a null Data makes it use the global Log logger.
        logException((Data) null, licenseException);

        return licenseException;
    }

    public static DataRuntimeException createDataRuntimeExceptionForToolsOnly(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataRuntimeException dataRuntimeException = new DataRuntimeException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75");

        correctStackTrace(dataRuntimeException);

        logException((Data) null, dataRuntimeException);

        return dataRuntimeException;
    }

    /**
     * Neither trims nor logs, so the stack trace still begins inside this factory.
     */
    public static DataRuntimeException createDataRuntimeExceptionForToolsNoLog(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataRuntimeException dataRuntimeException = new DataRuntimeException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75");

        return dataRuntimeException;
    }

    public static DataRuntimeException createDataRuntimeExceptionForRuntimeOnlyNoLogging(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataRuntimeException dataRuntimeException = new DataRuntimeException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75");

        correctStackTrace(dataRuntimeException);

        return dataRuntimeException;
    }

    public static DataRuntimeException createDataRuntimeExceptionForToolsOnlyNoLogging(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataRuntimeException dataRuntimeException = new DataRuntimeException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75");

        correctStackTrace(dataRuntimeException);

        return dataRuntimeException;
    }

    /**
     * The single and heterogeneous update count arrays are handed to the exception unchanged.
     */
    public static UpdateManyException createUpdateManyExceptionForRuntimeOnly(Data data, String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation, int[] updateCounts, int[][] heteroUpdateCounts) {

        UpdateManyException updateManyException = new UpdateManyException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75", updateCounts, heteroUpdateCounts);

        correctStackTrace(updateManyException);

        logException(data, updateManyException);

        return updateManyException;
    }

    public static GenerationException createGenerationExceptionForToolsOnly(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation, ASTNode node, MethodInfo methodInfo) {

        GenerationException generationException = new GenerationException(exceptionMessage, exceptionCause,
                exceptionLocation, "2.25.75", node, methodInfo);

        correctStackTrace(generationException);

        logException((Data) null, generationException);

        return generationException;
    }

    public static DataSQLException createDataSQLExceptionForRuntimeOnly(String exceptionMessage,
            Throwable exceptionCause, int exceptionLocation) {

        DataSQLException dataSQLException = new DataSQLException(exceptionMessage, exceptionCause, exceptionLocation);

        correctStackTrace(dataSQLException);

        return dataSQLException;
    }

    /**
     * Drops the leading frames that belong to this class. Example: [ExceptionFactory.createX,
     * Caller.run, Main.main] stops at index 1 and yields [Caller.run, Main.main].
     */
    private static void correctStackTrace(Throwable exception) {
        StackTraceElement[] oldStackTrace = exception.getStackTrace();

        // Skip the leading stack trace elements that belong to ExceptionFactory, stopping at the first element from
        // another class.
        int location = 0;
        // Stops at the first foreign frame; later factory frames deeper in the stack are kept.
        for (; location < oldStackTrace.length; location++) {
            if (!thisClassName.equals(oldStackTrace[location].getClassName())) {
                break;
            }
        }

        // Copy what is needed.
        StackTraceElement[] newStackTrace = new StackTraceElement[oldStackTrace.length - location];
        // If every frame is a factory frame, location equals the length and the new trace is
        // empty.
        System.arraycopy(oldStackTrace, location, newStackTrace, 0, newStackTrace.length);

        // Set it.
        exception.setStackTrace(newStackTrace);
    }

    /**
     * Falls back to the global logger when data is null or has no logger, and logs nothing if that
     * is null too.
     */
    public static void logException(Data data, Throwable exception) {

        Logger logger = null;

        if (null != data) {
            logger = data.getLogger();
        }

        if (null == logger) {
            logger = Log.getLogger();
        }

        if (null != logger) {
            logException(logger, exception);
        }
    }

    public static void logException(Logger logger, Throwable exception) {
        // Records are written only if the logger is enabled for FINE.
        final Level exceptionLogLevel = Level.FINE;

        if (null != logger && logger.isLoggable(exceptionLogLevel)) {

            String sourceClassName = "";
            String sourceMethodName = "";

            // The information about the "source of the log message" is the site where the exception was thrown.
            StackTraceElement[] stackTrace = exception.getStackTrace();
            // An empty trace, for example one fully trimmed, leaves the source class and method as
            // empty strings.
            StackTraceElement firstStackTraceElement = (null != stackTrace && stackTrace.length > 0) ? stackTrace[0]
                    : null;

            if (null != stackTrace && null != firstStackTraceElement) {
                sourceClassName = firstStackTraceElement.getClassName();
                sourceMethodName = firstStackTraceElement.getMethodName();
            }

            // Logs the fixed text THROW with the exception attached as the record's thrown value.
            logger.logp(exceptionLogLevel, sourceClassName, sourceMethodName, "THROW", exception);
        }

    }

    /**
     * Returns an SQLException for the optimizer. A cause that already is an SQLException is
     * returned as is: not wrapped, not trimmed, and exceptionMessage goes unused. Any other cause,
     * null included, is wrapped in a DataSQLException with error code -99999 and the given SQL
     * state.
     */
    public static SQLException createDataSQLExceptionForOptimizer(Object origin, String exceptionMessage,
            String inputSqlState, Throwable exceptionCause, int exceptionLocation) {
        SQLException internalException = null;
        if (exceptionCause != null && exceptionCause instanceof SQLException) {
            internalException = (SQLException) exceptionCause;
        } else {
            // Wrap into SQLException if the cause is not an SQLException.
            int errorCode = -99999;
            String sqlState = inputSqlState;
            internalException = new DataSQLException(exceptionMessage, sqlState, errorCode, exceptionCause,
                    exceptionLocation);
            correctStackTrace(internalException);
        }

        // Both paths log whatever is returned, so the reused SQLException is logged here too.
        logException((Data) null, internalException);

        return internalException;
    }

}
