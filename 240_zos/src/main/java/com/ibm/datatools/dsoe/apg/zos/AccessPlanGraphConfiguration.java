/*
 * Holds the access plan graph settings in one static Properties shared across the process. load
 * reads a properties file, and save takes an in-memory Properties. Both first run
 * checkInvidParameters, and if any key or value fails they throw InvalidConfigurationException
 * naming every bad key, leaving the stored settings as they were. Otherwise load copies the file's
 * entries into a new store with switch values normalized to YES or NO, while save writes the given
 * object to disk and keeps that object as the store. listConfig hands out the store, which stays
 * null until a load succeeds or a save gets as far as opening its file; file errors become
 * InvalidConfigurationFileException carrying the path.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public class AccessPlanGraphConfiguration extends ProcessorConfiguration
{
    /**
     * Passed as the class name to every log and trace call.
     */
    private static String className = AccessPlanGraphConfiguration.class.getName();

    /**
     * The shared store read by listConfig; it is replaced as a whole and assigned only inside the
     * synchronized load and save.
     */
    private static Properties apgConfigureProperties;

    public static final String GetAPGXMLFile = "GetAPGXMLFile";
    
    public static final String GETACCESSPATHHTMLREPORT = "GETACCESSPATHHTMLREPORT"; //$NON-NLS-1$
    public static final String GETACCESSPATHTEXTREPORT = "GETACCESSPATHTEXTREPORT"; //$NON-NLS-1$
    public static final String SHOWATTREXPLAIN = "SHOWATTREXPLAIN"; //$NON-NLS-1$

    // get metadata
    public static final String COLUMNS = "Columns"; //$NON-NLS-1$
    public static final String INDEXES = "Indexes"; //$NON-NLS-1$
    public static final String TABLESPACE = "Tablespace"; //$NON-NLS-1$
    public static final String TABLE_PARTITIONS = "Table_Partitions"; //$NON-NLS-1$
    public static final String MULTICOLUMN_STATS = "Multicolumn_Stats"; //$NON-NLS-1$
    public static final String MULTICOLUMN_DIST = "Multicolumn_Dist"; //$NON-NLS-1$
    public static final String COL_GROUP = "ColGroup"; //$NON-NLS-1$

    // index keys
    public static final String INDEX_KEYS = "Indexkeys"; //$NON-NLS-1$

    // get predicate
    public static final String TABLE = "Table"; //$NON-NLS-1$
    public static final String COLUMN_DISTRIBUTION = "Coldist"; //$NON-NLS-1$
    public static final String STAGE1_PREDICATES = "Stage1_Predicates"; //$NON-NLS-1$
    public static final String STAGE2_PREDICATES = "Stage2_Predicates"; //$NON-NLS-1$
    public static final String MATCHING_PREDICATES = "Matching_Predicates"; //$NON-NLS-1$
    public static final String SCREENING_PREDICATES = "Screening_Predicates"; //$NON-NLS-1$
    public static final String JOIN_PREDICATES = "Join_Predicates"; //$NON-NLS-1$
    public static final String AFTERJOIN_PREDICATES = "Afterjoin_Predicates"; //$NON-NLS-1$

    // others
    public static final String SORTKEYS = "Sortkeys"; //$NON-NLS-1$
    public static final String PARALLEL_TASKS = "Parallel_Tasks"; //$NON-NLS-1$
    public static final String PARALLEL_TASK_MULTIKEYS = "Parallel_Task_Multikeys"; //$NON-NLS-1$

    /**
     * QUERYBLOCKS, REPORTFILEPATH and REPORTVIEWTYPE are left out of allParameterKeys and follow
     * their own validation rules, because their values are not YES or NO.
     */
    public static final String QUERYBLOCKS = "QUERYBLOCKS";
    public static final String REPORTFILEPATH = "REPORTFILEPATH"; //$NON-NLS-1$
    public static final String REPORTVIEWTYPE = "REPORTVIEWTYPE"; //$NON-NLS-1$

    /**
     * The 23 switch keys. A key matches only if it equals one of these exactly after trimming, and
     * a matching key must hold YES or NO in any letter case, with surrounding spaces ignored.
     */
    private static final String[] allParameterKeys = {GetAPGXMLFile, GETACCESSPATHHTMLREPORT,
            GETACCESSPATHTEXTREPORT, SHOWATTREXPLAIN, COLUMNS, INDEXES, TABLESPACE,
            TABLE_PARTITIONS, MULTICOLUMN_STATS, MULTICOLUMN_DIST, COL_GROUP, INDEX_KEYS, TABLE,
            COLUMN_DISTRIBUTION, STAGE1_PREDICATES, STAGE2_PREDICATES, MATCHING_PREDICATES,
            SCREENING_PREDICATES, JOIN_PREDICATES, AFTERJOIN_PREDICATES, SORTKEYS, PARALLEL_TASKS,
            PARALLEL_TASK_MULTIKEYS};

    /**
     * List parameters configuration.
     * 
     * @return a mapping between parameter and its value.
     */
    public static Properties listConfig()
    {
        // Returns the stored object itself, so changes a caller makes to it show up directly in
        // the shared configuration; null before any load or save has set it.
        return apgConfigureProperties;
    }

    /**
     * Check if a string can be converted into an integer.
     * 
     * @param str
     *            - String.
     * @return boolean - True if the string can be converted into an integer, otherwise false.
     */
    private static boolean isInteger(String str)
    {
        try
        {
            // parseInt accepts an optional leading sign, so "-3" and "+3" count as integers, while
            // "", " 3" and values outside the int range do not.
            Integer.parseInt(str);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        return true;
    }

    private static boolean isQueryBlockSelectionPropertyFormatRight(String propertyValue)
    {
        if (propertyValue == null)
            return false;

        // Colon-separated block numbers such as "1:3:5" pass. StringTokenizer drops empty pieces,
        // so "1::3" also passes and an empty string yields no tokens and passes, while "1:a" or
        // "1, 2" fails.
        StringTokenizer token = new StringTokenizer(propertyValue, ":");
        while (token.hasMoreElements())
        {
            String queryBlockNo = token.nextToken();
            if (!isInteger(queryBlockNo))
                return false;
        }
        return true;
    }

    /**
     * Check if the property string is in the key list
     * 
     * @param key
     *            - String.
     * @return boolean.
     */
    private static boolean isKeyInConfigurationKeyList(String key)
    {
        if (key == null)
            return false;
        int allParameterCount = allParameterKeys.length;
        for (int i = 0; i < allParameterCount; i++)
        {
            String standardKey = allParameterKeys[i];
            // Only the argument is trimmed, and the match is case-sensitive, so "columns" is
            // rejected even though "Columns" is listed.
            if (standardKey.equals(key.trim()))
                return true;
        }
        return false;
    }

    /**
     * Check if parameter key and value is valid.
     * 
     * @param properties
     *            - properties.
     * @return ArrayList - the invalid parameter keys.
     */
    private static ArrayList checkInvidParameters(Properties properties)
    {
        final String methodName = "private static ArrayList checkInvidParameters(Properties properties)"; //$NON-NLS-1$
        
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Begin to check which parameter is invalidate."); //$NON-NLS-1$
        
        ArrayList invalidParameters = new ArrayList();

        // A null map reports all 23 switch keys plus QUERYBLOCKS, 24 entries in all, so save(null,
        // path) fails validation rather than writing. Returning here also keeps the report-path
        // check below from reading a null map.
        if (properties == null)
        {
            int count = allParameterKeys.length;
            for (int i = 0; i < count; i++)
            {
                invalidParameters.add(allParameterKeys[i]);
            }
            invalidParameters.add(QUERYBLOCKS);
            return invalidParameters;
        }

        // Each key gets at most one entry. QUERYBLOCKS is checked for format, the two report keys
        // are accepted with any value including null, an unknown key is flagged, and a listed key
        // is flagged if its value is null or is anything but YES or NO. For example Columns=yes
        // passes, while Columns=Y and Foo=YES are both flagged.
        Enumeration keys = properties.keys();
        while (keys != null && keys.hasMoreElements())
        {
            String key = (String) keys.nextElement();
            String value = (String) properties.get(key);
            
            // The special keys are tested before the list lookup, which would otherwise reject
            // them as unknown; QUERYBLOCKS is recognized only in that exact spelling after
            // trimming, so "queryblocks" is flagged as unknown.
            if (key != null && QUERYBLOCKS.equals(key.trim()))
            {
                // check query block output format
                boolean flag = isQueryBlockSelectionPropertyFormatRight(value);
                if (!flag)
                    invalidParameters.add(key);
            }
            else if ((key != null && REPORTFILEPATH.equals(key.trim()))
                    || (key != null && REPORTVIEWTYPE.equals(key.trim())))
            {
                // report path and view type values are not validated
            }
            else if (!isKeyInConfigurationKeyList(key))
            {
                if (InputConst.isTraceEnabled())
                    InputConst.infoTraceOnly(className, methodName, "Invalid key :" + key + "("+ value+")"); //$NON-NLS-1$
                invalidParameters.add(key);
            }
            else if (value == null)
            {
                if (InputConst.isTraceEnabled())
                    InputConst.infoTraceOnly(className, methodName, "Invalid key value:" + key + "("+ value+")"); //$NON-NLS-1$
                invalidParameters.add(key);
            }
            else if (!value.trim().equalsIgnoreCase("YES") && !value.trim().equalsIgnoreCase("NO"))
            {
                if (InputConst.isTraceEnabled())
                    InputConst.infoTraceOnly(className, methodName, "Invalid key value:" + key + "("+ value+")"); //$NON-NLS-1$
                invalidParameters.add(key);
            }
        }

        // An HTML or text report needs a place to write to, so either switch set to YES without a
        // REPORTFILEPATH entry adds REPORTFILEPATH. These lookups use the exact key names, so a
        // key stored with surrounding spaces is not seen here.
        String getAccessPathHtmlReportPropValue = (String) properties.get(GETACCESSPATHHTMLREPORT);
        String getAccessPathTextReportPropValue = (String) properties.get(GETACCESSPATHTEXTREPORT);
        if (((getAccessPathHtmlReportPropValue != null && getAccessPathHtmlReportPropValue.trim()
                .equalsIgnoreCase("YES"))
                || (getAccessPathTextReportPropValue != null && getAccessPathTextReportPropValue
                        .trim().equalsIgnoreCase("YES")))
                && (properties.get(REPORTFILEPATH) == null))
        {
            if (InputConst.isTraceEnabled())
                InputConst.infoTraceOnly(className, methodName, REPORTFILEPATH + " is not set."); //$NON-NLS-1$
            invalidParameters.add(REPORTFILEPATH);
        }

        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(className, methodName, "Check which parameter is invalidate successfully."); //$NON-NLS-1$
            
        // Empty when every entry passed; both callers treat any entry as failure.
        return invalidParameters;
    }

    /**
     * Loads configurations from the configuration file.
     * 
     * @param configurePath
     *            - configuration file location.
     * @return boolean - True if all configuration parameters have been loaded successfully,
     *         otherwise false.
     * @exception InvalidConfigurationFileException
     *                - Configuration file don't exist.
     * @exception InvalidConfigurationException
     *                - Configuration file have invalid parameter or value.
     * 
     */
    synchronized public static boolean load(String configurePath)
            throws InvalidConfigurationException, InvalidConfigurationFileException
    {
        final String methodName = "public boolean load(String configurePath)"; //$NON-NLS-1$
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Begin to load configurations from the configuration file."); //$NON-NLS-1$

        try
        {
            // A missing or unopenable path throws FileNotFoundException here, which is mapped
            // below to InvalidConfigurationFileException with the path as its token.
            FileInputStream propertiesStream = new FileInputStream(configurePath);
            Properties properties = new Properties();
            try
            {
                properties.load(propertiesStream);
            }
            finally
            {
                // Closing in finally releases the file even when load fails partway through.
                propertiesStream.close();
            }
            
            // check
            ArrayList invalidParameters = checkInvidParameters(properties);
            if (invalidParameters.size() > 0)
            {
                // The invalid keys are joined with commas, in the order the check returned them,
                // into the single message token; for example Foo and QUERYBLOCKS give
                // "Foo,QUERYBLOCKS".
                StringBuffer invalidPropString = new StringBuffer();
                for (int i = 0; i < invalidParameters.size(); i++)
                {
                    String item = (String) invalidParameters.get(i);
                    if (i == 0)
                        invalidPropString.append(item);
                    else
                        invalidPropString.append("," + item);
                }

                String[] token = new String[1];
                token[0] = invalidPropString.toString();
                APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,
                        token);
                if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    InputConst.exitLogTrace(className, methodName, "Invalid parameters:"
                            + invalidPropString.toString());
                throw new InvalidConfigurationException(null, message);
            }

            Enumeration keys = properties.keys();
            // A new object replaces the old store rather than being merged into it, so keys absent
            // from this file no longer appear.
            apgConfigureProperties = new Properties();
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                String value = (String) properties.get(key);
                // Validation let these three keys through only in their exact spelling, so these
                // case-insensitive tests match just that spelling; their values are kept unchanged
                // under the canonical name.
                if (key.trim().equalsIgnoreCase(QUERYBLOCKS))
                {
                    apgConfigureProperties.put(QUERYBLOCKS, value);
                }
                else if (key.trim().equalsIgnoreCase(REPORTFILEPATH))
                {
                    apgConfigureProperties.put(REPORTFILEPATH, value);
                }
                else if (key.trim().equalsIgnoreCase(REPORTVIEWTYPE))
                {
                    apgConfigureProperties.put(REPORTVIEWTYPE, value);
                }
                else 
                {
                    // Every other key passed validation with YES or NO, so its value is not null
                    // and is normalized: " yes " is stored as "YES" and "No" as "NO", under the
                    // key exactly as read.
                    if (value.trim().equalsIgnoreCase("YES"))
                    {
                        apgConfigureProperties.put(key, "YES");
                    }
                    else
                    {
                        apgConfigureProperties.put(key, "NO");
                    }
                }
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Loads configurations from the configuration file successfully."); //$NON-NLS-1$
            // Every normal exit returns true; failures surface only as exceptions.
            return true;
        }
        catch (FileNotFoundException er)
        {
            // FileNotFoundException is a subclass of IOException, so its handler has to come
            // before the general one; both build the same exception type with the path as token.
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Failed to load configurations from the configuration file."); //$NON-NLS-1$
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            String[] token = new String[1];
            token[0] = configurePath;
            APGMessage oscMessage = new APGMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
            throw new InvalidConfigurationFileException(er, oscMessage);
        }
        catch (IOException er)
        {
            // Covers read and close failures that occur after the file was opened.
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Failed to load configurations from the configuration file."); //$NON-NLS-1$
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            String[] token = new String[1];
            token[0] = configurePath;
            APGMessage oscMessage = new APGMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
            throw new InvalidConfigurationFileException(er, oscMessage);
        }
    }

    /**
     * Support reinitialize function. Users can use "load" method to load configurations to
     * configurations memory after modifying them in memory, which depends on application.
     * 
     * @param configuration
     *            - configuration properties.
     * @param configurePath
     *            - configuration file path.
     * @return boolean - True if save successfully, otherwise false.
     * @exception InvalidConfigurationFileException
     *                - Configuration file don't exist.
     * @exception InvalidConfigurationException
     *                - Configuration file have invalid parameter or value.
     * 
     */
    synchronized public static boolean save(Properties configuration, String configurePath)
            throws InvalidConfigurationException, InvalidConfigurationFileException
    {
        final String methodName = "public boolean save(Properties configuration, String configurePath)"; //$NON-NLS-1$
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Begin to save the configurations to the configuration file."); //$NON-NLS-1$
            
        // check
        ArrayList invalidParameters = checkInvidParameters(configuration);
        if (invalidParameters.size() > 0)
        {
            StringBuffer invalidPropString = new StringBuffer();
            int invalidParameterCount = invalidParameters.size();
            for (int i = 0; i < invalidParameterCount; i++)
            {
                String item = (String) invalidParameters.get(i);
                if (i == 0)
                    invalidPropString.append(item);
                else
                    invalidPropString.append("," + item);
            }

            String[] token = new String[1];
            token[0] = invalidPropString.toString();
            APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,
                    token);
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Invalid parameters:"
                        + invalidPropString.toString());
            throw new InvalidConfigurationException(null, message);
        }

        try
        {
            // Opening the stream creates or truncates the file; if opening fails, the store has
            // not yet been replaced.
            FileOutputStream propertiesOutStream = new FileOutputStream(configurePath);
            // The caller's object itself becomes the store, with no copying or normalizing, so a
            // value of " yes " stays as written. It is assigned before store runs, so a later
            // write failure still leaves it in place.
            apgConfigureProperties = configuration;
            try
            {
                // Properties.store writes the entries in properties format after an empty comment
                // header.
                apgConfigureProperties.store(propertiesOutStream, "");
            }
            finally
            {
                propertiesOutStream.close();
            }
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Saves configurations to the configuration file successfully."); //$NON-NLS-1$
            // As in load, success is the only path that returns a value.
            return true;
        }
        catch (FileNotFoundException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Failed to save configurations to the configuration file."); //$NON-NLS-1$
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
                        
            String[] token = new String[1];
            token[0] = configurePath;
            APGMessage oscMessage = new APGMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
            throw new InvalidConfigurationFileException(er, oscMessage);
        }
        catch (IOException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Failed to save configurations to the configuration file."); //$NON-NLS-1$
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());
            
            String[] token = new String[1];
            token[0] = configurePath;
            APGMessage oscMessage = new APGMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
            throw new InvalidConfigurationFileException(er, oscMessage);
        }

    }

}
