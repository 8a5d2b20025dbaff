/*
 * Loads, checks and saves the Service SQL settings kept in ServiceSQL.properties under a directory
 * chosen by the caller. load reads the file into a new Properties object and rejects it if the
 * file is empty, if it holds a key outside a fixed set of 20 names, or if any of five enumerated
 * keys has a value outside its allowed list. Only after all checks pass does load store the result
 * in the static field that listConfig returns. save runs the same key and value checks on a
 * Properties object from the caller, creates the directory if needed and writes the file, but it
 * does not change the field that listConfig reads. load and save are synchronized on the class;
 * listConfig is not, and it returns null until a load succeeds.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

/**
 * The object keeps the configuration of Service SQL. The config's information is stored in
 * ServiceSQL.properties under the configuration directory.
 * 
 * @see com.ibm.datatools.dsoe.common.input.ProcessorConfiguration
 */
public class ServiceSQLConfiguration extends ProcessorConfiguration {
    /**
     * Fixed class name passed to every trace and log call in this class; it is a literal rather
     * than taken from the class object.
     */
    private static String className = "com.ibm.datatools.dsoe.sc.ss.ServiceSQLConfiguration"; // $NON-NLS-1$

    /**
     * Configurable parameters
     */
    private static Properties configProperties;

    /**
     * <pre>
     * Creates configurable parameters of Service SQL and loads them.
     * 
     * @param configurePath
     * @return true when the configuration is loaded and valid
     * @exception InvalidConfigurationException InvalidConfigurationFileException
     * @see com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException
     * @see com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException
     */
    public static synchronized boolean load(String configurePath)
            throws InvalidConfigurationException, InvalidConfigurationFileException {
        // Method name used only to label the trace and log records of this call.
        String methodName = "load"; //$NON-NLS-1$

        // Entry and exit traces are written only when tracing is on; a thrown exception skips the
        // exit trace.
        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace(className, methodName);

        // A null path is rejected at once, while an empty path is accepted and makes the file
        // resolve against the working directory.
        if (configurePath == null) {

            String[] token = { "configurePath" }; //$NON-NLS-1$
            // Message id 06000006 serves every bad argument or bad setting in this class; the
            // token tells the cases apart, here the parameter name.
            OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
            InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

            throw e;
        }

        // Appends the separator unless the path is blank or already ends with one, so "/opt/cfg"
        // becomes "/opt/cfg/" and the file is "/opt/cfg/ServiceSQL.properties", while "" gives
        // "ServiceSQL.properties".
        if (!configurePath.trim().equals("") && !configurePath.endsWith(File.separator)) //$NON-NLS-1$
            configurePath += File.separator;
        // The file is read into a local set, and the shared field is replaced only after every
        // check passes, so a failed load keeps the earlier values for listConfig.
        Properties configProperties = new Properties();
        try {
            // try-with-resources closes the stream even when load throws partway through.
            try (FileInputStream in = new FileInputStream(configurePath + "ServiceSQL.properties")) { //$NON-NLS-1$
                configProperties.load(in);
            }
        } catch (Exception e) {
            // The failure is logged when either logging or tracing is on, before it is wrapped.
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.exceptionLogTrace(e, className, methodName,
                        "Failed to load configuration for ServiceSQL because:" + e.getMessage()); //$NON-NLS-1$

            String[] token = { configurePath + "ServiceSQL.properties" }; //$NON-NLS-1$
            // Message id 06000010 marks a read failure, and the token carries the full file path
            // that was tried.
            OSCMessage mess = new OSCMessage("06000010", token); //$NON-NLS-1$
            InvalidConfigurationFileException ex = new InvalidConfigurationFileException(e, mess);
            throw ex;
        }

        // A file with no keys, for example one holding only comments, is rejected; the token here
        // is an explanatory text rather than a key name.
        if (configProperties.keySet().size() == 0) {
            String[] token = { "(The configuration file is blank.)" }; //$NON-NLS-1$
            OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
            InvalidConfigurationException e = new InvalidConfigurationException(null, mess);
            throw e;
        }

        // Each key is trimmed and matched case-sensitively against the 20 allowed names, so
        // "scope" fails. Properties iterates in hash order, so when several keys are unknown,
        // which one is reported is not fixed.
        Iterator testIter = configProperties.keySet().iterator();
        while (testIter.hasNext()) {
            String content = testIter.next().toString().trim();
            if (content.equals("VERSION_FORMAT") || content.equals("IMPORT_MQT") //$NON-NLS-1$ //$NON-NLS-2$
                    || content.equals("SCOPE") || content.equals("PARALLELISM") //$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("EDITED") || content.equals("OUTPUT_DIR") || content //$NON-NLS-1$//$NON-NLS-2$
                            .equals("SIMPLE_TABLES") || content.equals("SQLID") || content //$NON-NLS-1$//$NON-NLS-2$
                                    .equals("PMR_NUMBER") //$NON-NLS-1$
                    || content.equals("ADDITIONAL_FILES") || content.equals("FTP_SERVER") //$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_SERVER_PORT") || content.equals("FTP_UPLOAD_DIR") //$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_LOGIN_ID") || content.equals("FTP_LOGIN_PWD") //$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_PROXY_ENABLE") || content.equals("FTP_PROXY_ADDRESS")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_PROXY_PORT") || content.equals("FTP_PROXY_USER")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_PROXY_PWD"))//$NON-NLS-1$
                continue;
            else {
                // The token is the offending key, and the first unknown key stops the load.
                String[] token = { content };
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }

        }

        // check version format
        if (configProperties.getProperty("VERSION_FORMAT") != null) { //$NON-NLS-1$
            // The value is trimmed before the case-sensitive comparison, so " V9_NFM " passes but
            // "v9_nfm" fails. Keys outside these five checks accept any text, including an empty
            // value.
            String value = configProperties.getProperty("VERSION_FORMAT").trim(); //$NON-NLS-1$
            if (!value.equals("no_conversion") //$NON-NLS-1$
                    && !value.equals("V9_NFM") //$NON-NLS-1$
                    && !value.equals("V9_CM") //$NON-NLS-1$
                    && !value.equals("v8_new_function_mode") //$NON-NLS-1$
                    && !value.equals("v8_compatibility_mode") //$NON-NLS-1$
                    && !value.equals("v7")) { //$NON-NLS-1$
                // The token names the key, not the rejected value.
                String[] token = { "VERSION_FORMAT" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }
        // check scope
        if (configProperties.getProperty("SCOPE") != null) { //$NON-NLS-1$
            String value = configProperties.getProperty("SCOPE").trim(); //$NON-NLS-1$
            // SCOPE must be exactly ALL, DDL_ONLY or STAT_ONLY after trimming.
            if (!value.equals("ALL") && !value.equals("DDL_ONLY") //$NON-NLS-1$ //$NON-NLS-2$
                    && !value.equals("STAT_ONLY")) { //$NON-NLS-1$
                String[] token = { "SCOPE" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }
        // check parallel
        if (configProperties.getProperty("PARALLELISM") != null) { //$NON-NLS-1$
            String value = configProperties.getProperty("PARALLELISM").trim(); //$NON-NLS-1$
            // Only uppercase YES or NO is accepted; "yes" or "Y" fails.
            if (!value.equals("YES") && !value.equals("NO")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "PARALLELISM" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // check import MQT
        if (configProperties.getProperty("IMPORT_MQT") != null) { //$NON-NLS-1$
            String value = configProperties.getProperty("IMPORT_MQT").trim(); //$NON-NLS-1$
            // Same YES/NO rule as PARALLELISM.
            if (!value.equals("NO") && !value.equals("YES")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "IMPORT_MQT" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // check edited
        if (configProperties.getProperty("EDITED") != null) { //$NON-NLS-1$
            String value = configProperties.getProperty("EDITED").trim(); //$NON-NLS-1$
            // Same YES/NO rule; EDITED is the last value checked before the set is published.
            if (!value.equals("NO") && !value.equals("YES")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "EDITED" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // The whole reference is swapped at once, so a caller of listConfig sees either the
        // earlier set or this fully checked one.
        ServiceSQLConfiguration.configProperties = configProperties;

        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace(className, methodName);

        // Always true when reached; every failure is reported by an exception instead.
        return true;
    }

    /**
     * <pre>
     * Gets the configurable parameters of Service SQL and saves them to
     * ServiceSQL.properties under the given path.
     * 
     * @param configuration
     * @param configurePath
     * @return true when the configuration is saved
     * @exception InvalidConfigurationException InvalidConfigurationFileException
     * @see com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException
     * @see com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException
     */
    public static synchronized boolean save(Properties configuration, String configurePath)
            throws InvalidConfigurationException, InvalidConfigurationFileException {
        String methodName = "save"; //$NON-NLS-1$

        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace(className, methodName);

        // An empty or null configuration is checked before the path, so a call with both arguments
        // null reports the configuration.
        if (configuration == null || configuration.keySet().size() == 0) {

            String[] token = { "configuration Properties" }; //$NON-NLS-1$
            OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
            InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

            throw e;
        }

        if (configurePath == null) {

            String[] token = { "configurePath" }; //$NON-NLS-1$
            OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
            InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

            throw e;
        }

        // Checks the caller's object in place against the same 20 key names as load, without
        // copying it; a key added to one list must also be added to the other, or files written by
        // save will fail to load.
        Iterator testIter = configuration.keySet().iterator();
        while (testIter.hasNext()) {
            String content = testIter.next().toString().trim();
            if (content.equals("VERSION_FORMAT") || content.equals("IMPORT_MQT") //$NON-NLS-1$ //$NON-NLS-2$
                    || content.equals("SCOPE") || content.equals("PARALLELISM") //$NON-NLS-1$ //$NON-NLS-2$
                    || content.equals("EDITED") || content.equals("OUTPUT_DIR")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("SIMPLE_TABLES") || content.equals("SQLID")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("PMR_NUMBER") || content.equals("ADDITIONAL_FILES")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_SERVER") || content.equals("FTP_SERVER_PORT")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_UPLOAD_DIR") || content.equals("FTP_LOGIN_ID")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_LOGIN_PWD") || content.equals("FTP_PROXY_ENABLE")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_PROXY_ADDRESS") || content.equals("FTP_PROXY_PORT")//$NON-NLS-1$//$NON-NLS-2$
                    || content.equals("FTP_PROXY_USER") || content.equals("FTP_PROXY_PWD"))//$NON-NLS-1$//$NON-NLS-2$
                continue;
            else {
                String[] token = { content };
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }

        }

        // check version format
        if (configuration.getProperty("VERSION_FORMAT") != null) { //$NON-NLS-1$
            String value = configuration.getProperty("VERSION_FORMAT").trim(); //$NON-NLS-1$
            // The allowed values mirror load's checks, so a set accepted here passes load's value
            // checks when read back.
            if (!value.equals("no_conversion") //$NON-NLS-1$
                    && !value.equals("V9_NFM") //$NON-NLS-1$
                    && !value.equals("V9_CM") //$NON-NLS-1$
                    && !value.equals("v8_new_function_mode") //$NON-NLS-1$
                    && !value.equals("v8_compatibility_mode") //$NON-NLS-1$
                    && !value.equals("v7")) { //$NON-NLS-1$
                String[] token = { "VERSION_FORMAT" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // check scope
        if (configuration.getProperty("SCOPE") != null) { //$NON-NLS-1$
            String value = configuration.getProperty("SCOPE").trim(); //$NON-NLS-1$
            if (!value.equals("ALL") && !value.equals("DDL_ONLY") //$NON-NLS-1$ //$NON-NLS-2$
                    && !value.equals("STAT_ONLY")) { //$NON-NLS-1$
                String[] token = { "SCOPE" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }
        // check parallel
        if (configuration.getProperty("PARALLELISM") != null) { //$NON-NLS-1$
            String value = configuration.getProperty("PARALLELISM").trim(); //$NON-NLS-1$
            if (!value.equals("YES") && !value.equals("NO")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "PARALLELISM" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // check import MQT
        if (configuration.getProperty("IMPORT_MQT") != null) { //$NON-NLS-1$
            String value = configuration.getProperty("IMPORT_MQT").trim(); //$NON-NLS-1$
            if (!value.equals("NO") && !value.equals("YES")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "IMPORT_MQT" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // check edited
        if (configuration.getProperty("EDITED") != null) { //$NON-NLS-1$
            String value = configuration.getProperty("EDITED").trim(); //$NON-NLS-1$
            if (!value.equals("NO") && !value.equals("YES")) { //$NON-NLS-1$ //$NON-NLS-2$
                String[] token = { "EDITED" }; //$NON-NLS-1$
                OSCMessage mess = new OSCMessage("06000006", token); //$NON-NLS-1$
                InvalidConfigurationException e = new InvalidConfigurationException(null, mess);

                throw e;
            }
        }

        // Check for the configurePath
        if (!configurePath.trim().equals("") && !configurePath.endsWith(File.separator)) //$NON-NLS-1$
            configurePath += File.separator;

        // An empty path means the working directory, which is taken as existing, so mkdirs is not
        // run on an empty path.
        boolean exists = configurePath.length() == 0 || (new File(configurePath)).exists();
        // exists() is also true for a plain file with this name; in that case the later write
        // fails and is reported through the IOException branch.
        if (exists) {
            if (SSRoutine.isTraceEnabled())
                SSRoutine.infoTrace(className, methodName, "Directory exists\n"); //$NON-NLS-1$
        } else {
            // Create the multiple directory
            boolean success = (new File(configurePath)).mkdirs();
            // mkdirs returns false when any level cannot be created, and this raises a file
            // exception with no cause.
            if (!success) {
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                    SSRoutine.errorLogTrace(className, methodName, "Directory of " + configurePath //$NON-NLS-1$
                            + "creation failed.\n"); //$NON-NLS-1$
                String[] token = { configurePath + "ServiceSQL.properties" }; //$NON-NLS-1$
                // Message id 06000011 marks a write-side failure; the directory failure and the
                // store failure below both use it.
                OSCMessage mess = new OSCMessage("06000011", token); //$NON-NLS-1$
                InvalidConfigurationFileException ex = new InvalidConfigurationFileException(null,
                        mess);
                throw ex;
            } else {
                if (SSRoutine.isTraceEnabled())
                    SSRoutine.infoTrace(className, methodName, "Directory of " + configurePath //$NON-NLS-1$
                            + "creation OK\n"); //$NON-NLS-1$
            }
        }

        // Store the property
        try {
            // FileOutputStream truncates any existing file. store with a null comment writes only
            // its timestamp line, then the entries with escaping, and the values are written
            // untrimmed.
            try (FileOutputStream out = new FileOutputStream(configurePath + "ServiceSQL.properties")) { //$NON-NLS-1$
                configuration.store(out, null);
            }
            // The finish message is logged only after the stream has closed without error.
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.infoLogTrace(className, methodName,
                        "Save the " + configurePath + "ServiceSQL.properties finished."); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (IOException e) {
            // An IOException from opening, writing or closing the file is logged, then wrapped
            // with its cause.
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.exceptionLogTrace(e, className, methodName,
                        "Failed to save configuration for ServiceSQL because:" + e.getMessage()); //$NON-NLS-1$

            String[] token = { configurePath + "ServiceSQL.properties" }; //$NON-NLS-1$
            OSCMessage mess = new OSCMessage("06000011", token); //$NON-NLS-1$
            InvalidConfigurationFileException ex = new InvalidConfigurationFileException(e, mess);
            throw ex;
        }

        // Saving leaves the field that listConfig returns untouched; a later load is needed for
        // the saved values to be seen there.
        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace(className, methodName);

        return true;
    }

    /**
     * <pre>
     * Gets configuration
     * 
     * @return the loaded configuration, null if nothing has been loaded
     */
    public static Properties listConfig() {
        // Both traces are written back to back because the method only reads the field.
        String methodName = "listConfig"; //$NON-NLS-1$

        if (SSRoutine.isTraceEnabled())
            SSRoutine.entryTrace(className, methodName);

        if (SSRoutine.isTraceEnabled())
            SSRoutine.exitTrace(className, methodName);

        // Returns the shared object itself, not a copy, so changes made through it alter the
        // settings every later caller sees.
        return configProperties;
    }
}
