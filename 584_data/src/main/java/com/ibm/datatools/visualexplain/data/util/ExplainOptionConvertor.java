package com.ibm.datatools.visualexplain.data.util;

import java.util.Properties;

/**
 * This class converts explain preference properties into special register properties.
 * 
 */
public class ExplainOptionConvertor 
{
    /**
     * This method converts explain preference properties into special
     * register properties
     * @param in Properties to be converted
     * @param out Properties out
     * @param isDB2zOS flag for platform
     */
	public static void convert(Properties in, Properties out, boolean isDB2zOS)
	{
	    // A null input leaves out untouched; out itself must not be null once in is non-null and
	    // any value passes the filter.
	    if(in != null)
	    {
	        // for zOS
		    if (isDB2zOS)
		    {
				// The zOS and LUW branches use different output keys for the same idea, for
				// example MQT and MQT_AGE on zOS against MAINTD_TAB_TYPES and REFRESH_AGE on LUW,
				// so consumers must read keys by platform.
				setRegProps("DEGREE", in.getProperty("zosCurrentDegreePreference"), out);
				setRegProps("MQT", in.getProperty("zosCurrentMTTFOPreference"), out);
				setRegProps("MQT_AGE", in.getProperty("zosCurrentRefreshAgePreference"), out);
				setRegProps("SCHEMA", in.getProperty("zosCurrentSchemaPreference"), out);
				setRegProps("SQLID", in.getProperty("zosCurrentSQLIDPreference"), out);
				// These null checks repeat what setRegProps already does, so removing them would
				// not change the result.
				if (in.getProperty("zosCurrentQueryAccelerationPreference") != null)
				{
					setRegProps("QUERY_ACCELERATION", in.getProperty("zosCurrentQueryAccelerationPreference"), out);
				}
				if (in.getProperty("zosCurrentGetAccelArchivePreference") != null)
				{
					setRegProps("GET_ACCEL_ARCHIVE",
							in.getProperty("zosCurrentGetAccelArchivePreference"),
							out);
				}
				if (in.getProperty("zosCurrentSystemTimePreference") != null)
				{
					setRegProps("TEMPORAL_SYSTIME_TIME",
							in.getProperty("zosCurrentSystemTimePreference"),
							out);
				}
				if (in.getProperty("zosCurrentBusinessTimePreference") != null)
				{
					setRegProps("TEMPORAL_BUSINESS_TIME",
							in.getProperty("zosCurrentBusinessTimePreference"),
							out);
				}
				if (in.getProperty("zosCurrentGetArchivePreference") != null)
				{
					setRegProps("GET_ARCHIVE",
							in.getProperty("zosCurrentGetArchivePreference"),
							out);
				}
		    } else {
		    	// for LUW
			    String degree = in.getProperty("luwCurrentDegreePreference");
					// SCHEMA and DEGREE are the only keys shared by both branches.
					setRegProps("DEGREE", degree, out);
				setRegProps("MAINTD_TAB_TYPES", in.getProperty("luwCurrentMTTFOPreference"), out);
				setRegProps("REFRESH_AGE", in.getProperty("luwCurrentRefreshAgePreference"), out);
				setRegProps("SCHEMA", in.getProperty("luwCurrentSchemaPreference"), out);
				setRegProps("ISOLATION", in.getProperty("luwCurrentIsolationPreference"), out);
				setRegProps("OPT_PROFILE", in.getProperty("luwCurrentOptProfPreference"), out);
				setRegProps("PATH", in.getProperty("luwCurrentPathPreference"), out);
				setRegProps("QUERY_OPT", in.getProperty("luwCurrentQueryOptPreference"), out);
			}
		}
	}
    
	/**
	 * Puts the value under the key unless either is empty or the value is the database default
	 * @param key
	 * @param value
	 * @param out
	 */
	private static void setRegProps(String key, String value, Properties out) 
	{
		// Skips null or empty keys and values, and the literal "<database default>", so an unset
		// preference leaves any existing out entry in place instead of overwriting it.
		if(!(key == null || key.equals("")) && !(value == null || value.equals("")) &&
			!value.equals("<database default>"))
		{
			out.put(key, value);
		}
	}
}
