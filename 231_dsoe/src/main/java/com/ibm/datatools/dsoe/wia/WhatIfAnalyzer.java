package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.impl.WhatIfAnalyzerThread;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.sql.Connection;
import java.util.Properties;

/**
 * 
 * <p>
 * The What-If Analyzer is used to answer the question "What would my cost be if a specific index configuration becomes true?".
 * </p>
 * 
 * 
 * @see Processor
 */
public class WhatIfAnalyzer implements Processor {
    /**
     * The class's name, it will be used in logging or tracing.
     */
    private static final String className = WhatIfAnalyzer.class.getName();

    // the virtual indexes
    private VirtualIndex[] virtualIndexes;
    // the disabled existing indexes
    private VirtualIndex[] disabledExistIndexes;

    /**
     * An initialize method which only traces entry and exit.
     * 
     * @param parameters -the parameters of the analysis.
     */
    public boolean initialize(Properties parameters) throws DSOEException {
        final String METHOD_NAME = "initialize(parameters)";

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
            WIATraceLogger.logEntry(className, METHOD_NAME, null);
        }

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
            WIATraceLogger.logExit(className, METHOD_NAME, null);
        }

        // Always returns true; the parameters are not used.
        return true;
    }


    /**
     * Process the SQL object using the current virtual and disabled existing indexes.
     * 
     * @param connection the connection used to connect to the DB2 system.
     * @param sql the SQL object to be processed.
     * @param parameters the parameters of the analysis.
     * @throws DSOEException occur exception when process the SQL object.
     * 
     * @see Processor#process(java.sql.Connection, SQL, Properties)
     */
    public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException {
        final String methodName = "process(Connection connection, SQL sql, Properties parameters)";

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logEntry(className, methodName, "Starts to process the SQL object.");

        try {
            // set vIdxs and dIdxs
            final WhatIfAnalyzerThread wifaThread = new WhatIfAnalyzerThread();
            final WhatIfAnalysisInfoImpl wifaInfo = new WhatIfAnalysisInfoImpl();
            // A new context is built on every call, and it reads the index arrays at that moment.
            // The setters must therefore be called before processing. If they were never called,
            // both arrays are passed as null.
            RuntimeContext context = new RuntimeContext(connection, new WIAConfiguration(parameters), null, wifaInfo);
            context.setVirtualIndexes(virtualIndexes, disabledExistIndexes);
            wifaThread.process(connection, sql, context);
        } catch (final DSOEException e) {
            throw e;
        } catch (final Throwable e) {
            throw new DSOEException(e);
        }

        // Exit is traced only when processing did not throw.
        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logExit(className, methodName, "Finishes to process the SQL object.");
    }


    /**
     * Same setup as process, but the callback goes to WhatIfAnalyzerThread.asyncProcess and the
     * exit trace reports that another thread is processing.
     */
    public void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller) throws DSOEException {
        final String methodName = "Connection connection, SQL sql, Properties parameters, Notifiable caller";

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logEntry(className, methodName,
                    "Starts to process the SQL object by asynchronous method.");
        try {
            // set vIdxs and dIdxs
            final WhatIfAnalyzerThread wifaThread = new WhatIfAnalyzerThread();
            final WhatIfAnalysisInfoImpl wifaInfo = new WhatIfAnalysisInfoImpl();
            RuntimeContext context = new RuntimeContext(connection, new WIAConfiguration(parameters), null, wifaInfo);
            context.setVirtualIndexes(virtualIndexes, disabledExistIndexes);
            wifaThread.asyncProcess(connection, sql, context, caller);
        } catch (final DSOEException e) {
            throw e;
        } catch (final Throwable e) {
            throw new DSOEException(e);
        }

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logExit(className, methodName,
                    "Returned, another thread is processing the SQL object.");

    }

    /**
     * Set the virtual indexes.
     * 
     * @param vIdxs - the virtual indexes.
     */
    public void setVirtualIndexes(VirtualIndex[] vIdxs) {
        // The array is copied, so later changes to the caller's array are not seen here. The
        // VirtualIndex elements themselves are shared, not copied. A null argument throws
        // NullPointerException.
        this.virtualIndexes = vIdxs.clone();
    }

    /**
     * Set the disabled index set.
     * 
     * @param vIdxs - the disabled index set.
     */
    public void setDisabledExistIndexes(VirtualIndex[] vIdxs) {
        this.disabledExistIndexes = vIdxs.clone();
    }

}
