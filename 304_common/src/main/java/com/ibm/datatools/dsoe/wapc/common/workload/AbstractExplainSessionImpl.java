/*
 * Explain-based comparison session that keeps a source and a target explain version. It converts
 * them, with the description and the empty-result flag, to and from one properties string.
 * getVersionDef writes each version's fields under keys prefixed SOURCE_ or TARGET_, and
 * setVersionDef reads the same keys back into the existing version objects, so both methods must
 * keep matching key names. Status, IDs, times, user and the empty-result flag come from inherited
 * fields. The two versions' profile and workload names decide whether they share a workload or
 * connection.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainCompSession;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public abstract class AbstractExplainSessionImpl extends AbstractSession implements
		ExplainCompSession
{
	/**
	 * Prefixes that keep the two versions' keys apart in the stored properties.
	 */
	public static final String SOURCE = "SOURCE_";
	public static final String TARGET = "TARGET_";

	/**
	 * START_TIME already carries the SOURCE_ prefix, so begin times are stored under
	 * SOURCE_SOURCE_START_TIME and TARGET_SOURCE_START_TIME. Both methods build the keys the same
	 * way, so stored strings still read back.
	 */
	public static final String START_TIME = SOURCE + "START_TIME";
	public static final String END_TIME = "END_TIME";
	public static final String EXPLAIN_SQL_NO = "EXPLAIN_SQL_NO";
	public static final String WL_SQL_NO = "WL_SQL_NO";
	public static final String TYPE = "TYPE";
	public static final String WLID = "WLID";
	public static final String TASKID = "TASKID";
	public static final String WL_NAME = "WL_NAME";
	public static final String CONN_NAME = "CONN_NAME";
	public static final String CONN_URL = "CONN_URL";
	public static final String DESC = "DESC";
	public static final String EMPTY_RESULT = "EMPTY_RESULT";

	/**
	 * Start as empty objects so setVersionDef can fill them in place. The setters below replace
	 * them.
	 */
	private ExplainVersionImpl sourceVersion = new ExplainVersionImpl();
	private ExplainVersionImpl targetVersion = new ExplainVersionImpl();
	

	private double doneRatio;
	

	/**
	 * getDoneRatio
	 * 
	 * @return double
	 */
	public double getDoneRatio()
	{
		// A finished session always reports 1, whatever ratio was last set.
		if (this.status == SessionStatus.FINISHED)
			return 1;
		else
			return this.doneRatio;
	} // END getDoneRatio

	/**
	 * setDoneRatio
	 * 
	 * @param doneRatio
	 */
	public void setDoneRatio(double doneRatio)
	{
		this.doneRatio = doneRatio;
	} // END setDoneRatio

	/**
	 * overridden from Object class; return comparison status represents as a string
	 * 
	 * @return String
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Calls status.name(), so status must be set before this runs.
		sb.append("id=")//$NON-NLS-1$
				.append(sessionID)
				.append(";wlid=").append(this.workloadID)
				.append(";start_time=")//$NON-NLS-1$
				.append(this.startTime)
				.append(";endTime=")
				.append(this.endTime)
				.append(";userid=")
				.append(this.userID)
				.append(";clientID=")
				.append(getClientID())//$NON-NLS-1$
				.append(";status=")
				.append(this.status.name())
				.append(";owner_list=")
				.append("old version info:").append(String.valueOf(this.sourceVersion))
				.append("new version info:").append(String.valueOf(this.targetVersion));

		return sb.toString();
	} // END toString

	/**
	 * Returns the same object as getSourceVersion, and getNewVersion matches getTargetVersion.
	 * Callers see and change the live versions.
	 */
	public ExplainVersion getOldVersion()
	{
		return this.sourceVersion;
	}

	public ExplainVersion getNewVersion()
	{
		return this.targetVersion;
	}

	public void setSourceVersion(ExplainVersion oldVersion)
	{
		// The cast throws ClassCastException for any implementation other than ExplainVersionImpl.
		// A null is kept, and getVersionDef then returns null.
		this.sourceVersion = (ExplainVersionImpl) oldVersion;
	}

	public void setTargetVersion(ExplainVersion newVersion)
	{
		this.targetVersion = (ExplainVersionImpl) newVersion;
	}
	
	/**
	 * getVersionDef
	 * 
	 * @return String
	 */
	public String getVersionDef()
	{
		String result;
		// Both versions are needed. If either is null the result is null, not an empty string.
		if (this.sourceVersion != null && this.targetVersion != null)
		{
			Properties prop = new Properties();
			prop.setProperty(SOURCE + START_TIME,
					String.valueOf(this.sourceVersion.getBeginTime()));
			prop.setProperty(SOURCE + END_TIME,
					String.valueOf(this.sourceVersion.getEndTime()));
			prop.setProperty(SOURCE + EXPLAIN_SQL_NO,
					String.valueOf(this.sourceVersion.getExplainedSQLNo()));
			prop.setProperty(SOURCE + WL_SQL_NO,
					String.valueOf(this.sourceVersion.getWorkloadStatementCount()));
			// getType() is dereferenced, so each version needs a type before this is called.
			prop.setProperty(SOURCE + TYPE, String.valueOf(this.sourceVersion.getType().name()));
			prop.setProperty(SOURCE + WLID,
					String.valueOf(this.sourceVersion.getWorkloadID()));
			prop.setProperty(SOURCE + TASKID,
					String.valueOf(this.sourceVersion.getTaskID()));
			prop.setProperty(SOURCE + WL_NAME,
					String.valueOf(this.sourceVersion.getWorkloadName()));
			prop.setProperty(SOURCE + CONN_NAME,
					String.valueOf(this.sourceVersion.getConnectionProfileName()));
			prop.setProperty(SOURCE + CONN_URL,
					String.valueOf(this.sourceVersion.getConnectionURL()));
			
			prop.setProperty(TARGET + START_TIME,
					String.valueOf(this.targetVersion.getBeginTime()));
			prop.setProperty(TARGET + END_TIME,
					String.valueOf(this.targetVersion.getEndTime()));
			prop.setProperty(TARGET + EXPLAIN_SQL_NO,
					String.valueOf(this.targetVersion.getExplainedSQLNo()));
			prop.setProperty(TARGET + WL_SQL_NO,
					String.valueOf(this.targetVersion.getWorkloadStatementCount()));
			prop.setProperty(TARGET + TYPE, String.valueOf(this.targetVersion.getType().name()));
			prop.setProperty(TARGET + WLID,
					String.valueOf(this.targetVersion.getWorkloadID()));
			prop.setProperty(TARGET + TASKID,
					String.valueOf(this.targetVersion.getTaskID()));
			prop.setProperty(TARGET + WL_NAME,
					String.valueOf(this.targetVersion.getWorkloadName()));
			prop.setProperty(TARGET + CONN_NAME,
					String.valueOf(this.targetVersion.getConnectionProfileName()));
			prop.setProperty(TARGET + CONN_URL,
					String.valueOf(this.targetVersion.getConnectionURL()));
			
			// The description passes through CompUtil.getXMLStringNotNull before storing.
			// setVersionDef turns a missing one into "".
			prop.setProperty(DESC, CompUtil.getXMLStringNotNull(this.description));
			prop.setProperty(EMPTY_RESULT, String.valueOf(emptyResult));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Because the result starts as "" and both exceptions are swallowed, a write failure
			// returns an empty string.
			result = "";
			try
			{
				prop.store(baos, "");
				result = baos.toString("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
			}
			catch (IOException e)
			{
			}
		}
		else
			result = null;
		
		return result;
	} // END getVersionDef

	public void setVersionDef(String vf)
	{
		// A null or blank string leaves both versions and the description untouched.
		if (vf == null || vf.trim().equals(""))
			return;

		Properties prop = new Properties();
		try
		{
			ByteArrayInputStream stream = new ByteArrayInputStream(vf.getBytes("UTF-8"));
			prop.load(stream);
		}
		catch (IOException e)
		{
		}

		// Absent keys yield null, which goes straight to the CompUtil converters. Values are
		// written into the existing version objects, so both must be non-null here.
		this.sourceVersion.setBeginTime(CompUtil.getXMLTimestamp(prop.getProperty(SOURCE + START_TIME)));
		this.sourceVersion.setEndTime(CompUtil.getXMLTimestamp(prop.getProperty(SOURCE + END_TIME)));
		this.sourceVersion.setConnProfileName(CompUtil.getXMLStringNull(prop.getProperty(SOURCE + CONN_NAME)));		
		this.sourceVersion.setConnURL(CompUtil.getXMLStringNull(prop.getProperty(SOURCE + CONN_URL)));
		this.sourceVersion.setExplainedSQLNo(CompUtil.getXMLInteger(prop.getProperty(SOURCE + EXPLAIN_SQL_NO)));
		this.sourceVersion.setType(CompUtil.getXMLExplainVersionType(prop.getProperty(SOURCE + TYPE)));
		this.sourceVersion.setTaskID(CompUtil.getXMLInteger(prop.getProperty(SOURCE + TASKID)));
		this.sourceVersion.setWorkloadID(CompUtil.getXMLInteger(prop.getProperty(SOURCE + WLID)));
		this.sourceVersion.setWorkloadName(CompUtil.getXMLStringNull(prop.getProperty(SOURCE + WL_NAME)));
		this.sourceVersion.setWorkloadStatementCount(CompUtil.getXMLInteger(prop.getProperty(SOURCE + WL_SQL_NO)));
		
		this.targetVersion.setBeginTime(CompUtil.getXMLTimestamp(prop.getProperty(TARGET + START_TIME)));
		this.targetVersion.setEndTime(CompUtil.getXMLTimestamp(prop.getProperty(TARGET + END_TIME)));
		this.targetVersion.setConnProfileName(CompUtil.getXMLStringNull(prop.getProperty(TARGET + CONN_NAME)));		
		this.targetVersion.setConnURL(CompUtil.getXMLStringNull(prop.getProperty(TARGET + CONN_URL)));		
		this.targetVersion.setExplainedSQLNo(CompUtil.getXMLInteger(prop.getProperty(TARGET + EXPLAIN_SQL_NO)));
		this.targetVersion.setType(CompUtil.getXMLExplainVersionType(prop.getProperty(TARGET + TYPE)));
		this.targetVersion.setTaskID(CompUtil.getXMLInteger(prop.getProperty(TARGET + TASKID)));
		this.targetVersion.setWorkloadID(CompUtil.getXMLInteger(prop.getProperty(TARGET + WLID)));
		this.targetVersion.setWorkloadName(CompUtil.getXMLStringNull(prop.getProperty(TARGET + WL_NAME)));
		this.targetVersion.setWorkloadStatementCount(CompUtil.getXMLInteger(prop.getProperty(TARGET + WL_SQL_NO)));
		
		// Unlike the string fields of the versions, a missing description becomes "" rather than
		// null.
		this.description = prop.getProperty(DESC, "");
		emptyResult = CompUtil.getXMLBoolean(prop.getProperty(EMPTY_RESULT));
	} // END setVersionDef

	public void setWorkload(Workload wl)
	{
		// A null workload leaves workloadID unchanged.
		if (wl != null)
		{
			this.workloadID = wl.getId();
		}
	}

	@Override
	public ExplainVersion getSourceVersion()
	{
		return this.sourceVersion;
	}

	@Override
	public ExplainVersion getTargetVersion()
	{
		return this.targetVersion;
	}

	@Override
	public boolean isFromSameWorkload()
	{
		// Needs a non-null source profile name and workload name that equal the target's, plus
		// equal workload IDs. A null source name gives false even when the target's name is also
		// null.
		if (this.sourceVersion.getConnectionProfileName() != null && 
				this.sourceVersion.getConnectionProfileName().equals(
				this.targetVersion.getConnectionProfileName())
			&& this.sourceVersion.getWorkloadName() != null && 
				this.sourceVersion.getWorkloadName().equals(
				this.targetVersion.getWorkloadName())
			&& this.sourceVersion.getWorkloadID() == this.targetVersion.getWorkloadID())
		{
			return true;
		}
		return false;
	}
	
	@Override
	public boolean isFromSameConnection()
	{
		// Only the connection profile names are compared, and a null source name gives false.
		if (this.sourceVersion.getConnectionProfileName() != null && 
				this.sourceVersion.getConnectionProfileName().equals(
						this.targetVersion.getConnectionProfileName())) {
			return true;
		}
		return false;
	}

	/**
	 * Stored under the DESC key by getVersionDef and read back by setVersionDef.
	 */
	private String description;

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return this.description;
	}



}
