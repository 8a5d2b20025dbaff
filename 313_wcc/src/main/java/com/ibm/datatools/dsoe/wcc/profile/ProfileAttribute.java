/*
 * Builds one attribute row of a monitoring profile and writes it to the database. Either
 * constructor picks a keyword string from ProfileConst by monitor type and fills a scope, a
 * granularity or limit, and a threshold. addProfileAttribute then inserts those values with the
 * profile id through static statement 3015, but only when the linked MonitorSource has monitoring
 * enabled. The first constructor serves monitor rows. The second serves pushed-out limit rows and
 * sets isPushedOutLimit, which changes how the threshold is written.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.impl.MonitorSource;

public class ProfileAttribute {
	/**
	 * Constructor for monitor rows. NORMAL keeps only the granularity. Every other type first
	 * parses threshold with new Float, so null text throws NullPointerException and non-numeric
	 * text throws NumberFormatException before keywords is set. For a type other than NORMAL,
	 * CPUTIME or SPIKE, keywords stays null.
	 */
	public ProfileAttribute(int monitorType, int granularity, String threshold, MonitorSource source)
	{
		String methodName = "ProfileAttribute(int monitorType, int granularity, String threshold)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to create profile attribute: " + monitorType + "/" + granularity + "/" + threshold);
		
		if (monitorType == MonitorType.NORMAL.toInt().intValue())
		{
			keywords = ProfileConst.KEYWORDS_NORMAL_MONITOR;
			this.monitorGranularity = granularity;
		}
		else
		{
			this.threshold = new Float(threshold);
			if (monitorType == MonitorType.CPUTIME.toInt().intValue())
				keywords = ProfileConst.KEYWORDS_EXCEPTION_MONITOR_CPUTIME;
			else if (monitorType == MonitorType.SPIKE.toInt().intValue())
			{
				keywords = ProfileConst.KEYWORDS_EXCEPTION_MONITOR_SPIKE;
				// SPIKE is the only monitor type given a scope; CPUTIME and NORMAL rows insert a
				// null scope.
				pushedOutScope = "PERCENT";
			}
				
			this.monitorGranularity = granularity;
		}
		this.source = source;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to create profile attribute: " + keywords + "/" + this.monitorGranularity + "/" + this.threshold);
	}
	
	/**
	 * Constructor for pushed-out limit rows. The limit text is parsed as an integer into
	 * monitorGranularity, so "500" stores 500, and non-numeric text throws NumberFormatException.
	 * NORMAL maps to the normal pushout keyword and any other type maps to the exception one;
	 * threshold stays 0.
	 */
	public ProfileAttribute(int monitorType, String pushedOutScope, String pushedOutLimit, MonitorSource source)
	{
		
		String methodName = "ProfileAttribute(int monitorType, String pushedOutScope, String pushedOutLimit)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to create profile attribute: " + monitorType + "/" + pushedOutScope + "/" + pushedOutLimit);
		this.pushedOutScope = pushedOutScope;
		this.monitorGranularity = new Integer(pushedOutLimit).intValue();
		if (monitorType == MonitorType.NORMAL.toInt().intValue())
			keywords = ProfileConst.KEYWORDS_NORMAL_PUSHOUT;
		else
			keywords = ProfileConst.KEYWORDS_EXCEPTION_PUSHOUT;
		isPushedOutLimit = true;
		this.source = source;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "starts to create profile attribute: " + this.keywords + "/" + this.pushedOutScope + "/" + this.monitorGranularity);
	}
	
	String getKeywords() {return keywords;}
	
	String getPushedOutScope() {return pushedOutScope;}
	
	public int getGranularity() {return monitorGranularity;}
	
	public MonitorSource getSource() {return source;}
	
	public boolean isPushedOutLimit() {return isPushedOutLimit;}
	
	
	boolean addProfileAttribute(int profileId, StaticSQLExecutor executor) throws DataAccessException
	{
		String methodName = "addProfileAttribute(int profileId, StaticSQLExecutor executor)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to add profile attributes for profile " + profileId);
		
		boolean succeed = false;
		// With monitoring disabled on the source, nothing is written and false is returned; a null
		// source throws NullPointerException here.
		if (source.isMonitorEnabled())
		{
			succeed = true;
			Float thresholdValue = null;
			// Threshold column rule: a positive threshold is written as is. A non-positive one
			// becomes 0 for exception monitor rows and null for NORMAL monitor rows and pushout
			// rows. For example, CPUTIME with "0" inserts 0, and a MAX NORMAL PUSHOUT row inserts
			// null.
			if (threshold > 0)
				thresholdValue = new Float(threshold);
			else if (!isPushedOutLimit && keywords != null && !keywords.equalsIgnoreCase(ProfileConst.KEYWORDS_NORMAL_MONITOR))
				thresholdValue = new Float(0);
			// Parameter order for statement 3015 is profile id, keywords, scope, granularity or
			// limit, then threshold; the type and value arrays must stay aligned position by
			// position.
			ParaType hvType[] = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.FLOAT};
			Object hvData[] = {new Integer(profileId), keywords, pushedOutScope, new Integer(monitorGranularity), thresholdValue};
			try
			{
				executor.executeUpdate(3015, hvType, hvData);
				// Records on the shared MonitorSource which profile it was written under; this
				// runs only after the insert succeeded.
				if (profileId != source.getProfileId())
					source.setProfileId(profileId);
				
			}
			catch(ConnectionFailException cfe)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				// Both failure kinds are rethrown as DataAccessException with distinct message
				// ids, and the source's profile id is left unchanged.
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			}
			catch (OSCSQLException ose)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add profile attributes for " + profileId + "because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to add profile attributes for profile " + profileId);
		return succeed;
		
	}
	
	private String keywords = null;
	private String pushedOutScope = null;
	private int monitorGranularity = 0;
	/**
	 * Zero means no threshold was supplied, and addProfileAttribute treats any value at or below
	 * zero that way.
	 */
	private float threshold = 0F;
	private MonitorSource source = null;
	private boolean isPushedOutLimit = false;
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.ProfileAttribute";
	

}
