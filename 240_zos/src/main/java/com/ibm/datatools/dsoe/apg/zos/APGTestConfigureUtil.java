/*
 * Reads connection and report settings from a configure.properties resource next to this class.
 * The file is loaded lazily into one shared static Properties on the first getter call and reused
 * on every later call.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.io.InputStream;
import java.util.Properties;

/**
 * 
 * This utility provides methods to load the property values in the properties configuration file
 *
 */
public class APGTestConfigureUtil
{
    static Properties properties = null;

    private static void loadProperties()
    {
        try
        {
            // Once properties is non-null it is never reloaded; it is assigned before load runs,
            // so a load that then fails leaves it non-null and possibly empty, and the load is not
            // retried.
            if (properties == null)
            {
                try (InputStream in = APGTestConfigureUtil.class
                        .getResourceAsStream("configure.properties"))
                {
                    properties = new Properties();
                    properties.load(in);
                }
            }
        }

        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static String getDb2ServerName()
    {
        loadProperties();

        // Each getter returns null when its key is absent from the file.
        return (String) properties.get("DB2ServerName");
    }

    public static String getDBName()
    {
        loadProperties();

        return (String) properties.get("DBName");
    }

    public static String getPassword()
    {
        loadProperties();

        return (String) properties.get("Password");
    }

    public static String getReportOutput()
    {
        loadProperties();

        return (String) properties.get("ReportOutput");
    }

    public static int getServerPort()
    {
        loadProperties();

        String port = (String) properties.get("ServerPort");

        // A missing ServerPort entry leaves port null, and parseInt then throws
        // NumberFormatException.
        return Integer.parseInt(port);
    }

    public static String getUserName()
    {
        loadProperties();

        return (String) properties.get("UserName");
    }

    public static String getKeyValue(String key)
    {
        loadProperties();

        return (String) properties.get(key);
    }
}
