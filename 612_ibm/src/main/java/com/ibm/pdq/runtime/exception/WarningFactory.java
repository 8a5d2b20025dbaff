package com.ibm.pdq.runtime.exception;

import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.tools.internal.generator.GeneratorImpl;
import com.ibm.pdq.tools.internal.generator.metadata.MethodInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jdt.core.dom.ASTNode;

/**
 * Warnings are logged at WARNING through the global logger. The generator path also stores them in
 * a collector.
 */
public class WarningFactory {

    public static final Level warningsLogLevel = Level.WARNING;

    public static void createPureQueryWarningForGeneratorOnly(String exceptionMessage, int exceptionLocation,
            GeneratorImpl generatorImpl, ASTNode node, MethodInfo methodInfo, java.lang.Class<?> sourceClass,
            String sourceMethod) {

        // GeneratorImpl serves as the WarningsCollector, so the warning is both stored on the
        // generator and logged. The created warning is not returned.
        createPureQueryWarning(exceptionMessage, exceptionLocation, generatorImpl, node, methodInfo, sourceClass,
                sourceMethod, "2.25.75");
    }

    public static void createPureQueryWarningForRuntimeLogOnly(String exceptionMessage, int exceptionLocation,
            Class<?> sourceClass, String sourceMethod) {
        // Log-only: no warning object is created and the message is formatted in logWarning().
        // sourceClass must be non-null, and an anonymous or local class gives a null source name.
        logWarning((PureQueryWarning) null, exceptionMessage, exceptionLocation, sourceClass.getCanonicalName(),
                sourceMethod);
    }

    public static void createPureQueryWarningForToolsLogOnly(String exceptionMessage, int exceptionLocation,
            Class<?> sourceClass, String sourceMethod) {
        logWarning((PureQueryWarning) null, exceptionMessage, exceptionLocation, sourceClass.getCanonicalName(),
                sourceMethod);
    }

    /**
     * Creates a {@link PureQueryWarning} without an exception cause and with mandatory parameters exception message,
     * exception location, warningsCollector, node, methodInfo and product version.
     * 
     * @param exceptionMessage exception message
     * @param exceptionLocation location in the library code where the exception was thrown
     * @param pdqWarningsInternal collector of warnings
     * @param sourceClass class that generated the warning
     * @param sourceMethod method that generated the warning
     * @param productVersion current product version
     * @return a new instance of {@link PureQueryWarning}
     */
    private static PureQueryWarning createPureQueryWarning(String exceptionMessage, int exceptionLocation,
            WarningsCollector pdqWarningsInternal, ASTNode node, MethodInfo methodInfo, java.lang.Class<?> sourceClass,
            String sourceMethod, String productVersion) {

        // Create a new PureQueryWarning.
        return createPureQueryWarningWithCause(exceptionMessage, null, exceptionLocation, pdqWarningsInternal, node,
                methodInfo, sourceClass, sourceMethod, productVersion);
    }

    /**
     * Creates a {@link PureQueryWarning} with the cause parameter. Other mandatory parameters are exception message,
     * exception location, warningsCollector, node, methodInfo and product version.
     * 
     * @param exceptionMessage exception message
     * @param exceptionCause cause of exception
     * @param exceptionLocation location in the library code where the exception was thrown
     * @param pdqWarningsInternal collector of warnings
     * @param sourceClass class that generated the warning
     * @param sourceMethod method that generated the warning
     * @param productVersion current product version
     * @return A new instance of {@link PureQueryWarning}
     */
    private static PureQueryWarning createPureQueryWarningWithCause(String exceptionMessage, Throwable exceptionCause,
            int exceptionLocation, WarningsCollector pdqWarningsInternal, ASTNode node, MethodInfo methodInfo,
            java.lang.Class<?> sourceClass, String sourceMethod, String productVersion) {

        PureQueryWarning pureQueryWarning = null;
        // Add the new warning to the collector of warnings.
        pureQueryWarning = new PureQueryWarning(exceptionMessage, exceptionCause, exceptionLocation, productVersion,
                node, methodInfo);

        // The collector must be non-null. The warning is stored before logging, so it is kept even
        // when WARNING logging is off.
        pdqWarningsInternal.addWarning(pureQueryWarning);

        // The location 99999 is ignored here, because a non-null warning makes logWarning() use
        // the warning's own message.
        logWarning(pureQueryWarning, null, 99999, sourceClass.getCanonicalName(),
                sourceMethod);

        return pureQueryWarning;
    }

    /**
     * Logs the warning using the global logger.
     *
     * @param pureQueryWarning the warning to log, or null to log the formatted exception message
     * @param exceptionMessage exception message
     * @param exceptionLocation location in the library code where the exception was thrown
     * @param sourceClass logger source class name
     * @param sourceMethod logger source method name
     */
    private static void logWarning(PureQueryWarning pureQueryWarning, String exceptionMessage, int exceptionLocation,
            String sourceClass, String sourceMethod) {

        Logger logger = Log.getLogger();

        // Formatting happens only when WARNING is loggable, so disabled logging skips the message
        // work.
        if (null != logger && logger.isLoggable(warningsLogLevel)) {
            String warningMessage;
            if (null != pureQueryWarning) {
                warningMessage = pureQueryWarning.getMessage();
            } else {
                warningMessage = PureQueryWarning.formatMessage(exceptionLocation, "2.25.75",
                        exceptionMessage);
            }
            logger.logp(warningsLogLevel, sourceClass, sourceMethod, warningMessage);
        }
    }
}
