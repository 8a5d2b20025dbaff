/*
 * Holds the outcome of one statistics analysis: its timestamps, status, explanation, consolidated
 * recommendation, run info and the analyzed statement. Health status and priority are not fixed;
 * they are recomputed on every read from whether any analyzed table is flagged problematic. save
 * serializes the object to a fixed-name XML file, but only once the run has reached COMPLETED,
 * CANCELLED or FAILED. load parses such a file into a separate instance and then copies that
 * instance's fields into this one. Three methods send each consolidated command's save, run or
 * run-and-save text to a stored-procedure helper while holding the connection's monitor.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.Explanation;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.RunInfo;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.exception.InvalidSAXMLContentException;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.sa.luw.util.SAConst;
import com.ibm.datatools.dsoe.sa.luw.util.SALogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;

/**
 * beginTime, endTime, status, healthStatus, priority and isCanceling are used here but not
 * declared here, so they are fields inherited from SQLInfoImpl.
 */
public class StatisticsAnalysisInfoImpl extends SQLInfoImpl implements StatisticsAnalysisInfo
{
	/**
	 * Null until setRunInfo or load supplies a value, so getRunInfo can return null.
	 */
	private RunInfo runinfo;

	/**
	 * Starts as an empty ExplanationImpl; load replaces the reference with the loaded instance's,
	 * and dispose sets it to null.
	 */
	private Explanation explanation = new ExplanationImpl();
	/**
	 * The only input to anyProblematicStats; while it is null, health reads GOOD and priority
	 * reads LOW.
	 */
	private CSExplainStatement csexpStmt;

	/**
	 * The three execute methods iterate this object's consolidated commands, so call them only
	 * before dispose, which sets it to null.
	 */
	private Recommendation consolidateRecommendation = new RecommendationImpl();

	private boolean isObsoleteRuleUsingIUD = false;

	/**
     * the class name for tracing
     */
	private static String className = StatisticsAnalysisInfoImpl.class.getName();


	/**
	 * CANCELLED is one of the statuses save accepts, so a freshly built instance can be saved; NA
	 * and HIGH are only stored until the getters recompute them.
	 */
	public StatisticsAnalysisInfoImpl()
	{
		status = SQLInfoStatus.CANCELLED;
		healthStatus = HealthStatus.NA;
		priority = RecommendationPriority.HIGH;
	}

	/*
	 * Method getConsolidateRecommendation.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getConsolidateRecommendation()
	 */
	@Override
	public Recommendation getConsolidateRecommendation()
	{
		return this.consolidateRecommendation;
	}

	/*
	 * Method getExplanation.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getExplanation()
	 */
	@Override
	public Explanation getExplanation()
	{
		return this.explanation;
	}

	/*
	 * Method getBeginTime.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getBeginTime()
	 */
	@Override
	public Timestamp getBeginTime()
	{
		return beginTime;
	}

	/*
	 * Method getEndTime.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getEndTime()
	 */
	@Override
	public Timestamp getEndTime()
	{
		return endTime;
	}

	/*
	 * Method getStatus.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getStatus()
	 */
	@Override
	public SQLInfoStatus getStatus()
	{
		return status;
	}

	/*
	 * Method getHealthStatus.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getHealthStatus()
	 */
	@Override
	public HealthStatus getHealthStatus()
	{
		// Recomputed on every call and written back to the field, so a value set by load is
		// replaced the next time this getter runs.
		if (anyProblematicStats())
		{
			healthStatus = HealthStatus.BAD;
		}
		else
		{
			healthStatus = HealthStatus.GOOD;
		}

		return healthStatus;
	}

	/*
	 * Method getPriority.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#getPriority()
	 */
	@Override
	public RecommendationPriority getPriority()
	{
		// Uses the same test as getHealthStatus, so a BAD health always pairs with HIGH priority
		// and GOOD with LOW.
		if (anyProblematicStats())
		{
			priority = RecommendationPriority.HIGH;
		}
		else
		{
			priority = RecommendationPriority.LOW;
		}
		return priority;
	}

	/*
	 * Method forceCancel.
	 */
	public void forceCancel()
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "forceCancel", "Starting to force the Statistics Analysis process to cancel.");

		// Only raises the flag; nothing here stops work, so the running analysis must poll
		// isCanceling itself.
		this.isCanceling = true;

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "forceCancel", "Ending to force the Statistics Analysis process to cancel.");
	}

	public boolean isCanceling()
	{
		return this.isCanceling;
	}
	
	/*
	 * Method save.
	 */
	public String save(String path) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "save", "Begin to save statistics analysis info.");

		// Any status other than the three final ones, for example one still running, is rejected
		// with INVALID_SA_INFO_STATUS before anything is written.
		if (status != SQLInfoStatus.COMPLETED && status != SQLInfoStatus.CANCELLED && status != SQLInfoStatus.FAILED)
		{
			DSOEException ex = new DSOEException(null, new OSCMessage(SAConst.INVALID_SA_INFO_STATUS, status.toString()));
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "save", ex);
			throw ex;
		}

		// Serialization happens before the file is opened, so a failure inside the saver leaves no
		// new file behind.
		StringBuffer xmlContent = StatisticsAnalysisInfoSaver.save(this);
		// The name is fixed, so each save into the same directory overwrites the last; for
		// example, path "/tmp/sa" gives "/tmp/sa/StatisticsAnalysisInfo.xml" on a system whose
		// separator is "/".
		String fileName = "StatisticsAnalysisInfo.xml";
		File file = new File(path + File.separator + fileName);

		if (file != null)
		{
			try
			{
				// Written as UTF-8 explicitly, so the result does not depend on the platform
				// default encoding. The stream is closed even if write or flush throws.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
				try
				{
					writer.write(xmlContent.toString());
					writer.flush();
				}
				finally
				{
					writer.close();
				}
			}
			catch (FileNotFoundException e)
			{
				// FileNotFoundException, for example when the directory does not exist, is a
				// subclass of IOException, so it is caught here first; both cases map to the same
				// message code with the file path.
				OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", file.toString()));
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "save", ex);
				throw ex;
			}
			catch (IOException e)
			{
				OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", file.toString()));
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "save", ex);
				throw ex;
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "save", "Exit after saving statistics analysis info.");

		// The returned path is built exactly as the file was, so callers can reopen it with load.
		return path + File.separator + fileName;
	}

	/*
	 * Method load.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "load", "Begin to load statistics analysis info from the input XML file");

		Document document;
		StatisticsAnalysisInfoImpl saInfo;
		try
		{
			File file = new File(fileName);
			DocumentBuilderFactoryImpl builderFactory = new DocumentBuilderFactoryImpl();
			// keep external entities and DTDs out of the parsed file
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			// Parser errors that are not IOExceptions reach the generic catch below and are
			// wrapped in a DSOEException with no message.
			document = builder.parse(file);
			// The loader builds a separate instance, so any failure up to here leaves this object
			// unchanged.
			saInfo = StatisticsAnalysisInfoLoader.load(document);
		}
		catch (IOException e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "load", e);
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw new OSCIOException(e, new OSCMessage("07010502", fileName));
		}
		catch (InvalidSAXMLContentException e)
		{
			// append the file name to the previous message
			e.appendMessage(new OSCMessage("07010401", fileName));
			// Rethrown as the same exception with the file name appended, so callers keep its
			// original type; unlike the other catches, it is logged but not traced.
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw e;
		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "load", e);
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw new DSOEException(e, null);
		}

		// When the loader returns null, this object keeps its previous contents and the caller
		// gets false instead of an exception.
		if (saInfo == null)
		{
			if (Tracer.isEnabled())
				Tracer.exit(7, className, "load", "Empty statistics analysis info loaded.");

			SALogger.writeLog(4, 7, "Empty statistics analysis info loaded", null);
			return false;
		}

		copy(saInfo);

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "load", "Exit after loading statistics analysis info from the input XML file");

		return true;
	}

	/**
	 * A shallow copy: this object and the loaded one now share the same explanation,
	 * recommendation, statement and run-info objects; isCanceling is not copied.
	 */
	private void copy(StatisticsAnalysisInfoImpl saInfo)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "copy", "Begin to copy statistics analyasis info");

		this.beginTime = saInfo.beginTime;
		this.endTime = saInfo.endTime;
		this.status = saInfo.status;
		this.healthStatus = saInfo.healthStatus;
		this.priority = saInfo.priority;
		this.explanation = saInfo.explanation;

		this.consolidateRecommendation = saInfo.consolidateRecommendation;
		this.csexpStmt = saInfo.csexpStmt;
		this.runinfo = saInfo.runinfo;
		this.isObsoleteRuleUsingIUD = saInfo.isObsoleteRuleUsingIUD;

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "copy", "Exit after copying statistics analyasis info");
	}

	/*
	 * Method dispose.
	 */
	public boolean dispose() throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "dispose", "Begin to dispose related objects of statistics analysis info");

		// After this, status and the timestamps read as null, but the health and priority getters
		// still return GOOD and LOW, because csexpStmt is null; isCanceling is left as it was.
		this.explanation = null;
		this.consolidateRecommendation = null;
		this.runinfo = null;
		this.csexpStmt = null;

		this.beginTime = null;
		this.endTime = null;
		this.status = null;
		this.healthStatus = null;
		this.priority = null;
		this.isObsoleteRuleUsingIUD = false;

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "dispose", "Exit after disposing related objects of statistics analysis info");

		return true;
	}

	/**
	 * Set the SA begin time.
	 */
	public void setBeginTime(Timestamp beginTime)
	{
		this.beginTime = beginTime;
	}

	/**
	 * Set the SA end time.
	 */
	void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}

	/**
	 * Set the SQL info status.
	 * 
	 * @param status
	 *            the SQL info status
	 */
	public void setStatus(SQLInfoStatus status)
	{
		this.status = status;
	}

	/* Method saveConsolidateRecommendation.
    *
    * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#saveConsolidateRecommendation(java.sql.Connection)
    */
	@Override
	public boolean saveConsolidateRecommendation(Connection monDBConn) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "saveConsolidateRecommendation", "Begin to save the recommendation in server side statistics profile");

		// loop counts commands only when the SA_LUW_ERROR_RUNSTATS1 switch is on; then the second
		// command alone gets INTENTIONAL_FAILURE appended, so for commands A, B, C only B is
		// altered.
		int loop = 0;
		boolean status = false;

		// Commands run in the iteration order of the values collection returned by
		// getConsolidatedCommands.
		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
				
		// Locks the connection object, so these three methods cannot interleave commands on the
		// same connection.
		synchronized (monDBConn)
		{
			try
			{
				while (iter.hasNext())
				{ 
					ConsolidatedRecommendation it = iter.next();
					String runStats = it.getSaveRecommendation();
					
					if(DSOEConstants.SA_LUW_ERROR_RUNSTATS1)
					{
						if (loop == 1)
							runStats += " \n INTENTIONAL_FAILURE";
						loop++;
					}
							
											   
					// Each command runs separately; the first DSOEException ends the loop, and
					// nothing here undoes the commands already run.
					ExecuteRunstatsSP.execute(monDBConn, runStats);
				}
			}
			catch (DSOEException dsoeEx)
			{
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "saveConsolidateRecommendation", dsoeEx);
				status = false;
				throw dsoeEx;
			}
			// Reached only after every command has run, including when there are none; failure is
			// reported only by the exception, so a normal return is always true.
			status = true;
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "saveConsolidateRecommendation",
					"Exit after saving the recommendation in server side statistics profile");

		return status;
	}
	
	/*
	 * Method runConsolidateRecommendation.
	 * 
	 * @see com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#runConsolidateRecommendation(java.sql.Connection)
	 */
	@Override
	public boolean runConsolidateRecommendation(Connection monDBConn) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "runConsolidateRecommendation", "Begin to run the consolidated RUNSTATS commands");

		int loop = 0;
		boolean status = false;

		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
				
		synchronized (monDBConn)
		{
			try
			{
				while (iter.hasNext())
				{
					ConsolidatedRecommendation it = iter.next();
					// Same flow as saveConsolidateRecommendation, but each command contributes its
					// run text instead of its save text.
					String runStats = it.getRunRecommendation();
					
					if(DSOEConstants.SA_LUW_ERROR_RUNSTATS1)
					{
						if (loop == 1)
							runStats += " \n INTENTIONAL_FAILURE";
						loop++;
					}
								
					ExecuteRunstatsSP.execute(monDBConn, runStats);
				}
			}
			catch (DSOEException dsoeEx)
			{
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "runConsolidateRecommendation", dsoeEx);
				status = false;
				throw dsoeEx;
			}
			status = true;
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "runConsolidateRecommendation",
					"Exit after running the consolidated RUNSTATS commands");

		return status;
	}

	/*
	 * Method runAndSaveConsolidateRecommendation.
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo#runAndSaveConsolidateRecommendation
	 * (java.sql.Connection)
	 */
	@Override
	public boolean runAndSaveConsolidateRecommendation(Connection monDBConn) throws DSOEException
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "runAndSaveConsolidateRecommendation", "Begin to run & save the recommendation");
		
		int loop = 0;
		boolean status = false;

		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
				
		synchronized (monDBConn)
		{
			try
			{
				while (iter.hasNext())
				{
					ConsolidatedRecommendation it = iter.next();
					// Same flow again, using the text that both runs and saves the statistics.
					String runStats= it.getRunSaveRecommendation();
					
					if(DSOEConstants.SA_LUW_ERROR_RUNSTATS1)
					{
						if (loop == 1)
							runStats += " \n INTENTIONAL_FAILURE";
						loop++;
					}
					
					ExecuteRunstatsSP.execute(monDBConn, runStats);
				}
			}
			catch (DSOEException dsoeEx)
			{
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "runAndSaveConsolidateRecommendation", dsoeEx);
				status = false;
				throw dsoeEx;
			}
			status = true;
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "runAndSaveConsolidateRecommendation", "Exit after running & saving the recommendation");

		return status;
	}

		/*
	 * Method setCsexpStmt.
	 */
	public void setCsexpStmt(CSExplainStatement csexpStmt)
	{
		this.csexpStmt = csexpStmt;
	}
	
	public CSExplainStatement getCsexpStmt(){
		return csexpStmt;
		
	}
	/*
	 * Method getRunInfo.
	 * 
	 * 
	 */
	@Override
	public RunInfo getRunInfo()
	{
		return this.runinfo;
	}
		/*
	 * Method setRunInfo
	 */
	
	public void setRunInfo(RunInfo runinfo)
	{
		this.runinfo=runinfo;
	}
	
	/**
	 * Returns true at the first table flagged problematic; a null statement or an empty table list
	 * gives false.
	 */
	private boolean anyProblematicStats()
	{
		boolean problematic = false;
		if (csexpStmt != null){
			for (CSTable cstable : csexpStmt.getCSTableList())
			{
				if (cstable.isProblematic())
				{
					problematic = true;
					break;
				}
			}
		}
		return problematic;
	}

	@Override
	public boolean isObsoleteRuleUsingIUD() {
		return isObsoleteRuleUsingIUD;
	}

	/**
	 * Set during analysis and carried across save and load by copy.
	 */
	public void setObsoleteRuleUsingIUD(boolean isObsoleteRuleUsingIUD) {
		this.isObsoleteRuleUsingIUD = isObsoleteRuleUsingIUD;
	}

}
