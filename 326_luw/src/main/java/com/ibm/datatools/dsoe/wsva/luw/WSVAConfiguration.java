/*
 * Reads the statistical views advisor's settings from a Properties object, after the statistics
 * advisor's own settings, and exposes them through getters. Each bad value becomes a DSOEException
 * that names the setting. The view creator falls back to the connection's current schema. The
 * sampling rate can be set by the caller after validation and then overrides the inherited one.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAConfigurationKey;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAMessageID;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The settings of the statistical views advisor: whether referential integrity is recommended for joins, the
 * creator of the views (the connection's current schema unless one is given), the limits on the RUNSTATS time (in
 * minutes), on the number of views and of views per table (none unless enabled); with the statistics advisor's
 * settings, by which the RUNSTATS of each view is made (its sampling rate set by the view).
 */
public class WSVAConfiguration extends WSAConfiguration
{
	/**
	 * Used only to look up the current schema when no creator is given; it may be null.
	 */
	private final Connection con;

	private boolean statsRefInt = true;
	private String statsViewCreator;
	/**
	 * Double.MAX_VALUE stands for no limit; each of the three limits keeps it unless its enable
	 * flag is true.
	 */
	private double runstatsTimeLimit = Double.MAX_VALUE;
	private double statsViewsLimit = Double.MAX_VALUE;
	private double statsViewsPerTableLimit = Double.MAX_VALUE;
	/**
	 * Stays null until setSamplingRate is called, so until then getSamplingRate returns the
	 * inherited value.
	 */
	private Double samplingRate;

	public WSVAConfiguration(Connection con)
	{
		this.con = con;
	}

	public void validateConfig(Properties parameters) throws DSOEException
	{
		super.validateConfig(parameters);
		Properties p = parameters == null ? new Properties() : parameters;
		// Holds the setting being parsed so that the catch can name it; an invalid enable flag is
		// reported under the key assigned just before it.
		String key = null;
		try
		{
			key = WSVAConfigurationKey.STATS_REF_INT;
			statsRefInt = bool(p, key, statsRefInt);
			key = WSVAConfigurationKey.STATS_VIEW_CREATOR;
			String creator = p.getProperty(key);
			// Example: an enable flag of "TRUE" with creator " ADM " gives ADM, while a blank
			// creator or an unset flag gives the current schema.
			if (bool(p, WSVAConfigurationKey.STATS_VIEW_CREATOR_SCHEMA_ENABLE, false) && creator != null
					&& creator.trim().length() > 0)
				statsViewCreator = creator.trim();
			else
				statsViewCreator = currentSchema();
			key = WSVAConfigurationKey.RUN_STATS_TIME_LIMIT;
			if (bool(p, WSVAConfigurationKey.RUN_STATS_TIME_LIMIT_ENABLE, false))
				runstatsTimeLimit = Double.parseDouble(p.getProperty(key, "").trim());
			key = WSVAConfigurationKey.STATS_VIEWS_LIMIT;
			if (bool(p, WSVAConfigurationKey.STATS_VIEWS_LIMIT_ENABLE, false))
				statsViewsLimit = Double.parseDouble(p.getProperty(key, "").trim());
			key = WSVAConfigurationKey.STATS_VIEWS_PER_TABLE_LIMIT;
			if (bool(p, WSVAConfigurationKey.STATS_VIEWS_PER_TABLE_LIMIT_ENABLE, false))
				statsViewsPerTableLimit = Double.parseDouble(p.getProperty(key, "").trim());
		}
		catch (NumberFormatException e)
		{
			throw new DSOEException(e, new OSCMessage(WSVAMessageID.INVALID_CONFIG_PARA, new String[] { key }));
		}
	}

	/**
	 * A blank or missing value gives the default, and "true" or "false" match ignoring case and
	 * surrounding spaces. Anything else, such as "yes", throws NumberFormatException, so
	 * validateConfig reports it like a bad number.
	 */
	private static boolean bool(Properties p, String key, boolean dflt)
	{
		String v = p.getProperty(key);
		if (v == null || v.trim().length() == 0)
			return dflt;
		if (v.trim().equalsIgnoreCase("true"))
			return true;
		if (v.trim().equalsIgnoreCase("false"))
			return false;
		throw new NumberFormatException(v);
	}

	private String currentSchema() throws DSOEException
	{
		try
		{
			// With no connection the creator stays null. An SQL error becomes a DSOEException,
			// which validateConfig passes on without catching.
			return con == null ? null : con.getSchema();
		}
		catch (SQLException e)
		{
			throw new DSOEException(e, new OSCMessage(WSVAMessageID.RETRIEVE_CONFIG_VALUE_FAIL_FOR_CREATOR_SQL_ERROR));
		}
	}

	public boolean isStatsRefInt()
	{
		return statsRefInt;
	}

	public String getStatsViewCreator()
	{
		return statsViewCreator;
	}

	public double getRunstatsTimeLimit()
	{
		return runstatsTimeLimit;
	}

	public double getStatsViewsLimit()
	{
		return statsViewsLimit;
	}

	public double getStatsViewsPerTableLimit()
	{
		return statsViewsPerTableLimit;
	}

	@Override
	public double getSamplingRate()
	{
		return samplingRate != null ? samplingRate.doubleValue() : super.getSamplingRate();
	}

	public void setSamplingRate(double samplingRate)
	{
		this.samplingRate = samplingRate;
	}
}
