/*
 * Defines four statistics-collection quality levels, each shown as a code from "1" to "4" by
 * toString, and turns such a code back into a level with parse. getProperties builds a fresh
 * default Properties set for LOW, MEDIUM and HIGH and returns null for CUSTOM. parse compares its
 * input with toString, so configuration must hold the numeric code, not the constant name. A
 * single static list of boundary literals is built once at class load and returned by
 * getDefaultLiterals for every constant.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.ArrayList;
import java.util.Properties;

/**
 * RUNSTATs quality levels for statistics collection advisor.
 *
 */
public enum QualityLevel
{
	/**
	 * Low quality level.
	 */
	LOW, 
	
	/**
	 * Medium quality level.
	 */
	MEDIUM, 
	
	/**
	 * High quality level.
	 */
	HIGH, 
	
	/**
	 * Custom quality level.
	 */
	CUSTOM;

	
	/**
	 * Flag values written into the YES/NO properties.
	 */
	private static final String PARA_NO = "NO";
	private static final String PARA_YES = "YES";
	
	/*
	 * Literals regarded as default or boundary values:
	 * min/max dates and timestamps, integers and characters.
	 */
	private static final ArrayList<String> defaultLiterals = initDefaultLiterals();
	/**
	 * A null input gives MEDIUM. Otherwise the input must equal a level's code exactly: "3" gives
	 * HIGH, while "HIGH" or " 3" matches nothing and throws.
	 */
	public static QualityLevel parse(String s)
		throws InvalidConfigurationException
	{
		if (s == null)
			return QualityLevel.MEDIUM;

		for (QualityLevel ql : values())
		{
			if (ql.toString().equals(s.toString()))
				return ql;
		}
		
		// Any unmatched input, including an empty string, ends here. The message carries the key
		// name QUALITY_LEVEL.
		throw new InvalidConfigurationException(null, new OSCMessage("07010101", "QUALITY_LEVEL"));
	}

	

	
	/**
	 * Runs once during class initialization, through the static field initializer.
	 */
	private static ArrayList<String> initDefaultLiterals()
	{
		String[]  dl = 
		{
		"9999-12-31",
		"0001-01-01",
		"0",
		"-1",
		"0001-01-01.01.01.01.000001",
		"9999-12-31.01.01.01.000001",
		"0001-01-01.00.00.00.000000",
		"9999-12-31.00.00.00.000000",
		"9999-12-31.24.00.00.000000",
		"0001-01-01-01.01.01.000001",
		"9999-12-31-01.01.01.000001",
		"0001-01-01-00.00.00.000000",
		"9999-12-31-24.00.00.000000",
		"9999-12-31-00.00.00.000000",
		"-32768",
		"32767",
		"N",
		"Y"
		};
	
		// Sized to the array length, so filling it needs no resizing.
		ArrayList<String> ret = new ArrayList<String>(dl.length);
		for(String val : dl)
			ret.add(val);
		
		return ret;
	}
	
	
	/**
	 * Get the default properties for the quality level.
	 * @return the default properties
	 */
	public Properties getProperties()
	{
		// Each call builds a new Properties object, so callers can change it without affecting
		// other callers. Callers must handle the null returned for CUSTOM.
		switch (this)
		{
			case LOW:
				return getLowProperties();
			case MEDIUM:
				return getMediumProperties();
			case HIGH:
				return getHighProperties();
			case CUSTOM:
				return null;
		}
		
		return null;
	}
	
	/**
	 * Returns the one shared list itself, so any change a caller makes is seen through every
	 * constant.
	 */
	public ArrayList<String> getDefaultLiterals()
	{
		return defaultLiterals;
	}
	
	/**
	 * QUALITY_LEVEL is stored as the code, "1" here, so parse can read it back. LOW turns DRF,
	 * XML, volatile, correlation, obsolete-statistics checks and aggressive collection off, and
	 * uses 10 frequency values, 20 quantiles and a sampling rate of 20.
	 */
	private Properties getLowProperties()
	{
		Properties p = new Properties();
		p.setProperty("QUALITY_LEVEL", this.toString());
		p.setProperty("ENABLE_CONFLICT", PARA_YES);
		p.setProperty("CHECK_POINT_SKEW", PARA_YES);
		p.setProperty("CHECK_RANGE_SKEW", PARA_YES);
		p.setProperty("ENABLE_PERIOD_TOLERANCE", PARA_YES);
		p.setProperty("ENABLE_DRF", PARA_NO);
		p.setProperty("ENABLE_XML", PARA_NO);
		p.setProperty("ENABLE_VOLATILE", PARA_NO);
		p.setProperty("CHECK_CORRELATION", PARA_NO);
		p.setProperty("STATISTICS.OBSOLETE", PARA_NO);
		p.setProperty("FREQUENCY.VALUE.COUNT", "10");
		p.setProperty("QUANTILE.COUNT", "20");
		p.setProperty("RUNSTATS.SHRLEVEL", "CHANGE");
		p.setProperty("REPORT.TYPE", "YES");
		p.setProperty("ENABLE_SAMPLING", "YES");
		p.setProperty("SAMPLING.THRESHOLD", "1000000");
		p.setProperty("SAMPLING.RATE", "20");
		p.setProperty("SORT.DEVT", "");
		p.setProperty("SORT.NUMBER", "4");
		p.setProperty("AGGRESSIVE_COLLECT", PARA_NO);
		return p;
	}
	
	/**
	 * Differs from LOW only in turning DRF, XML and volatile on and in raising the counts to 15
	 * and 25 and the sampling rate to 40.
	 */
	private Properties getMediumProperties()
	{
		Properties p = new Properties();
		p.setProperty("QUALITY_LEVEL", this.toString());
		p.setProperty("ENABLE_CONFLICT", PARA_YES);
		p.setProperty("CHECK_POINT_SKEW", PARA_YES);
		p.setProperty("CHECK_RANGE_SKEW", PARA_YES);
		p.setProperty("ENABLE_PERIOD_TOLERANCE", PARA_YES);
		p.setProperty("ENABLE_DRF", PARA_YES);
		p.setProperty("ENABLE_XML", PARA_YES);
		p.setProperty("ENABLE_VOLATILE", PARA_YES);
		p.setProperty("CHECK_CORRELATION", PARA_NO);
		p.setProperty("STATISTICS.OBSOLETE", PARA_NO);
		p.setProperty("FREQUENCY.VALUE.COUNT", "15");
		p.setProperty("QUANTILE.COUNT", "25");
		p.setProperty("RUNSTATS.SHRLEVEL", "CHANGE");
		p.setProperty("REPORT.TYPE", "YES");
		p.setProperty("ENABLE_SAMPLING", "YES");
		p.setProperty("SAMPLING.THRESHOLD", "1000000");
		p.setProperty("SAMPLING.RATE", "40");
		p.setProperty("SORT.DEVT", "");
		p.setProperty("SORT.NUMBER", "4");
		p.setProperty("AGGRESSIVE_COLLECT", PARA_NO);
		return p;
	}
	
	/**
	 * Adds correlation, obsolete-statistics checks and aggressive collection on top of MEDIUM, but
	 * turns period tolerance off. It raises the counts to 20 and 30 and the sampling rate to 60.
	 */
	private Properties getHighProperties()
	{
		Properties p = new Properties();
		p.setProperty("QUALITY_LEVEL", this.toString());
		p.setProperty("ENABLE_CONFLICT", PARA_YES);
		p.setProperty("CHECK_POINT_SKEW", PARA_YES);
		p.setProperty("CHECK_RANGE_SKEW", PARA_YES);
		p.setProperty("ENABLE_PERIOD_TOLERANCE", PARA_NO);
		p.setProperty("ENABLE_DRF", PARA_YES);
		p.setProperty("ENABLE_XML", PARA_YES);
		p.setProperty("ENABLE_VOLATILE", PARA_YES);
		p.setProperty("CHECK_CORRELATION", PARA_YES);
		p.setProperty("STATISTICS.OBSOLETE", PARA_YES);
		p.setProperty("FREQUENCY.VALUE.COUNT", "20");
		p.setProperty("QUANTILE.COUNT", "30");
		p.setProperty("RUNSTATS.SHRLEVEL", "CHANGE");
		p.setProperty("REPORT.TYPE", "YES");
		p.setProperty("ENABLE_SAMPLING", "YES");
		p.setProperty("SAMPLING.THRESHOLD", "1000000");
		p.setProperty("SAMPLING.RATE", "60");
		p.setProperty("SORT.DEVT", "");
		p.setProperty("SORT.NUMBER", "4");
		p.setProperty("AGGRESSIVE_COLLECT", PARA_YES);
		
		return p;
	}
	
	/**
	 * parse and the QUALITY_LEVEL property depend on these codes. Changing one would stop stored
	 * values from parsing back to the same level.
	 */
	public String toString() 
	{
		switch(this)
		{
		case LOW:
			return "1";
		case MEDIUM: 
			return "2";
		case HIGH: 
			return "3";
		case CUSTOM: 
			return "4";
		}
		return "";
	}
}
