/*
 * Holds the outcome of a statistics analysis for one SQL statement: timing, status, an
 * explanation, a consolidated recommendation, the explained statement with its tables, and run
 * info. Health and priority are not stored as given but recomputed on every read from whether any
 * table of the explained statement is flagged problematic. save serializes the object through
 * StatisticsAnalysisInfoSaver into a fixed-name XML file, and load parses such a file through
 * StatisticsAnalysisInfoLoader and copies the result into this object. Three methods send the
 * consolidated commands to the database through ExecuteRunstatsSP, committing once after every
 * command has run and rolling back on failure when they had switched auto-commit off.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.Explanation;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.RunInfo;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.exception.ExecuteRunstatsFailureException;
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
import java.sql.Timestamp;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;

@SuppressWarnings("deprecation")
public class StatisticsAnalysisInfoImpl extends SQLInfoImpl implements StatisticsAnalysisInfo {
	/**
	 * Set by setRunInfo or replaced by load, and returned unchanged by getRunInfo.
	 */
	private RunInfo runinfo;
	private Explanation explanation = new ExplanationImpl();	
	/**
	 * The only input to anyProblematicStats, so while it is null getHealthStatus reports GOOD and
	 * getPriority reports LOW.
	 */
	private CSExplainStatement csexpStmt; 

	/**
	 * The values of its consolidated-commands map are what the three run/save methods iterate;
	 * load replaces it and dispose sets it to null.
	 */
	private Recommendation consolidateRecommendation = new RecommendationImpl();
	
	/**
	 * Used as the source name in every trace entry, exit and exception of this class.
	 */
	private static String className = StatisticsAnalysisInfoImpl.class.getName();

	/**
	 * Starting as CANCELLED lets save accept an object that never ran; the NA health and HIGH
	 * priority last only until the first call to getHealthStatus or getPriority, which overwrite
	 * them.
	 */
	public StatisticsAnalysisInfoImpl() {
		this.status = SQLInfoStatus.CANCELLED;
		this.healthStatus = HealthStatus.NA;
		this.priority = RecommendationPriority.HIGH;
	}

	@Override
	public Recommendation getConsolidateRecommendation() {
		return this.consolidateRecommendation;
	}

	@Override
	public Explanation getExplanation() {
		return this.explanation;
	}

	@Override
	public Timestamp getBeginTime() {
		return this.beginTime;
	}

	@Override
	public Timestamp getEndTime() {
		return this.endTime;
	}

	@Override
	public SQLInfoStatus getStatus() {
		return this.status;
	}

	@Override
	public HealthStatus getHealthStatus() {
		// Overwrites the field on every call, so a health value restored by load is replaced on
		// first read; for example one problematic table gives BAD, none gives GOOD.
		if(anyProblematicStats())
			this.healthStatus = HealthStatus.BAD;
		else 
			this.healthStatus = HealthStatus.GOOD;		
		
		return this.healthStatus;
	}

	@Override
	public RecommendationPriority getPriority() {
		// Same derivation as getHealthStatus: any problematic table gives HIGH, otherwise LOW,
		// replacing whatever was loaded or set in the constructor.
		if(anyProblematicStats())
			this.priority = RecommendationPriority.HIGH;
		else 
			this.priority = RecommendationPriority.LOW;	
		
		return this.priority;
	}

	/**
	 * Only raises the shared isCanceling flag; status is left as it is, and stopping depends on
	 * the running analysis polling isCanceling.
	 */
	public void forceCancel() {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "forceCancel",
					"Starting to force the Statistics Analysis process to cancel.");

		this.isCanceling = true;

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "forceCancel",
					"Ending to force the Statistics Analysis process to cancel.");
	}

	public boolean isCanceling() {
		return this.isCanceling;
	}
	
	public String save(String path) throws DSOEException
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "save", "Begin to save statistics analysis info.");
		}
		
		// Only the three finished states may be written; any other status is rejected with
		// INVALID_SA_INFO_STATUS before any XML is built or any file is touched.
		if (this.status != SQLInfoStatus.COMPLETED && this.status != SQLInfoStatus.CANCELLED && this.status != SQLInfoStatus.FAILED)
		{
			DSOEException ex = new DSOEException(null, new com.ibm.datatools.dsoe.common.resource.OSCMessage(SAConst.INVALID_SA_INFO_STATUS, this.status.toString()));
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "save", ex);
			}
			throw ex;
		}
		
		StringBuffer xmlContent = null;
		// The XML is built from the object's current fields, so it reflects whatever load, the
		// setters or the analysis last stored.
		xmlContent = StatisticsAnalysisInfoSaver.save(this);
		String fileName = "StatisticsAnalysisInfo.xml";
		// The name is fixed, so saving twice to one directory overwrites the earlier file; path
		// "/tmp/sa" on a Unix-like system gives "/tmp/sa/StatisticsAnalysisInfo.xml".
		File file = new File(path + File.separator + fileName);
		if (file != null)
		{
			try {
				// The encoding is set to UTF-8 rather than the platform default, and the inner
				// finally closes the writer even when write or flush throws.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
				try {
		    		writer.write(xmlContent.toString());
		    		writer.flush();
				} finally {
		    		writer.close();
				}
			} catch (FileNotFoundException e) {
				OSCIOException ex = new OSCIOException(e, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010502", file.toString()));
				if (Tracer.isEnabled()) 
				{
					Tracer.exception(7, className, "save", ex);
				}
				throw ex;
			} catch (IOException e) {
				OSCIOException ex = new OSCIOException(e, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010502", file.toString()));
				if (Tracer.isEnabled()) 
				{
					Tracer.exception(7, className, "save", ex);
				}
				throw ex;
			}
			
			if (Tracer.isEnabled()) 
			{
				Tracer.exit(7, className, "save", "Exit after saving statistics analysis info.");
			}
			// Returns the same full path the file was written to, for the caller to reuse.
			return path + File.separator + fileName;
		}
		
		OSCIOException e = new OSCIOException(null, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010501", path));
		if (Tracer.isEnabled()) 
		{
			Tracer.exception(7, className, "save", e);
		}
		throw e;
	}
	
	/**
	 * Returns false and leaves this object untouched when the loader yields null; returns true
	 * only after every field has been copied from the loaded object.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		if (Tracer.isEnabled()) 
		{
			Tracer.entry(7, className, "load", "Begin to load statistics analysis info from the input XML file");
		}
		
		StatisticsAnalysisInfoImpl saInfo = null;
		try 
		{
			File file = new File(fileName);
			DocumentBuilderFactoryImpl builderFactory = new DocumentBuilderFactoryImpl();
			// do not resolve external entities or DTDs from the input file
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder;
			
			builder = builderFactory.newDocumentBuilder();
			Document document = builder.parse(file);
			saInfo = StatisticsAnalysisInfoLoader.load(document);	
		} 
		catch (IOException e) 
		{
			if (Tracer.isEnabled()) 
			{
				Tracer.exception(7, className, "load", e);
			}
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw new OSCIOException(e, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010502", fileName));
		} catch (InvalidSAXMLContentException e) {
			e.appendMessage(new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010401", fileName));
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw e;
		} 
		catch (Exception e) 
		{
			if (Tracer.isEnabled()) 
			{
				Tracer.exception(7, className, "load", e);
			}
			SALogger.writeLog(4, 7, "Failed to load statistics analysis info", e);
			throw new DSOEException(e, null);
		}
		
		if (saInfo == null)
		{
			if (Tracer.isEnabled()) 
			{
				Tracer.exit(7, className, "load", "Empty statistics analysis info loaded.");
			}
			SALogger.writeLog(4, 7, "Empty statistics analysis info loaded", null);
			return false;
		}
		
		// Copying into this instance rather than returning the loaded one lets callers keep their
		// existing reference.
		this.copy(saInfo);
		if (Tracer.isEnabled()) 
		{
			Tracer.exit(7, className, "load", "Exit after loading statistics analysis info from the input XML file");
		}
		return true;
	}
	
	/**
	 * Assigns references, so after load this object shares the explanation, recommendation,
	 * explained statement and run info with the loaded instance rather than holding separate
	 * copies.
	 */
	private void copy(StatisticsAnalysisInfoImpl saInfo)
	{
		if (Tracer.isEnabled()) 
		{
			Tracer.entry(7, className, "copy", "Begin to copy statistics analyasis info");
		}
		this.beginTime = saInfo.beginTime;
		this.endTime = saInfo.endTime;
		this.status = saInfo.status;
		this.healthStatus = saInfo.healthStatus;
		this.priority = saInfo.priority;
		this.explanation = saInfo.explanation;
		this.consolidateRecommendation = saInfo.consolidateRecommendation;
		this.csexpStmt = saInfo.csexpStmt;
		this.runinfo = saInfo.runinfo;

		if (Tracer.isEnabled()) 
		{
			Tracer.exit(7, className, "copy", "Exit after copying statistics analyasis info");
		}
	}
	
	/**
	 * Clears every field and always returns true; afterwards the getters return null, while
	 * getHealthStatus and getPriority still recompute and, with the explained statement now null,
	 * report GOOD and LOW.
	 */
	public boolean dispose() throws DSOEException
	{
		if (Tracer.isEnabled()) 
		{
			Tracer.entry(7, className, "dispose", "Begin to dispose related objects of statistics analysis info");
		}
		
		this.explanation = null;
		this.consolidateRecommendation = null;
		this.runinfo = null;
		this.csexpStmt = null;
		this.beginTime = null;
		this.endTime = null;
		this.status = null;
		this.healthStatus = null;
		this.priority = null;

		if (Tracer.isEnabled()) 
		{
			Tracer.exit(7, className, "dispose", "Exit after disposing related objects of statistics analysis info");
		}
		return true;
	}

	public void setBeginTime(java.sql.Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	void setEndTime(java.sql.Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	@Override
	public boolean saveConsolidateRecommendation(java.sql.Connection connection) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "saveConsolidateRecommendation", "Begin to save the recommendation in server side statistics profile");
		boolean status = false;
		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
		// Locking the connection keeps other code that synchronizes on the same connection from
		// interleaving statements or changing auto-commit mid-batch.
		synchronized (connection) {
			boolean autoCommitstatus = false;
			try {
				autoCommitstatus = connection.getAutoCommit();
				if (autoCommitstatus)// avoid commit the current changes within DB2's automaticity;
					connection.setAutoCommit(false);
				while (iter.hasNext()) {
					ConsolidatedRecommendation it = iter.next();
					String runStats = it.getSaveRecommendation();
					// A failure here stops the loop, so commands after the failing one never run.
					ExecuteRunstatsSP.execute(connection, runStats);
				}
				connection.commit();
				status = true;
				// The caller's auto-commit setting is put back after the commit succeeds, or after a
				// rollback when the batch fails.
				connection.setAutoCommit(autoCommitstatus);
			} catch (java.sql.SQLException sqle) {

				DSOEException e = new ExecuteRunstatsFailureException(sqle, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010601"));
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "saveConsolidateRecommendation", e);
				status = false;
				throw e;
			} finally {
				// Also reached when execute throws a non-SQL DSOEException, since status is still
				// false; the rollback and restore happen only when auto-commit was originally on,
				// so a caller with auto-commit off keeps its uncommitted work to handle itself,
				// and errors during rollback are swallowed so the original exception propagates.
				if (!status && autoCommitstatus) {
					try {
						connection.rollback();
						connection.setAutoCommit(true);
					} catch (java.sql.SQLException ignore) {
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "saveConsolidateRecommendation", "Exit after saving the recommendation in server side statistics profile");

		return status;
	}

	@Override
	public boolean runConsolidateRecommendation(java.sql.Connection connection) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "runConsolidateRecommendation", "Begin to run the consolidated RUNSTATS commands");
		boolean status = false;
		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
		synchronized (connection) {
			boolean autoCommitstatus = false;
			try {

				autoCommitstatus = connection.getAutoCommit();
				if (autoCommitstatus)// avoid commit the current changes within DB2's automaticity;
					connection.setAutoCommit(false);

				while (iter.hasNext()) {
					ConsolidatedRecommendation it = iter.next();
					// The run text of each consolidated command is what reaches the stored
					// procedure here.
					String runStats = it.getRunRecommendation();
					ExecuteRunstatsSP.execute(connection, runStats);
				}
				connection.commit();
				status = true;
				connection.setAutoCommit(autoCommitstatus);
			} catch (java.sql.SQLException sqle) {
				DSOEException e = new ExecuteRunstatsFailureException(sqle, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010601"));
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "runConsolidateRecommendation", e);
				status = false;
				throw e;
			} finally {
				if (!status && autoCommitstatus) {
					try {
						connection.rollback();
						connection.setAutoCommit(true);
					} catch (java.sql.SQLException ignore) {
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "runConsolidateRecommendation", "Exit after running the consolidated RUNSTATS commands");

		return status;
	}

	@Override
	public boolean runAndSaveConsolidateRecommendation(java.sql.Connection connection) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "runAndSaveConsolidateRecommendation", "Begin to run & save the recommendation");
		boolean status = false;
		Iterator<ConsolidatedRecommendation> iter = consolidateRecommendation.getConsolidatedCommands().values().iterator();
		synchronized (connection) {
			boolean autoCommitstatus = false;
			try {

				autoCommitstatus = connection.getAutoCommit();
				if (autoCommitstatus)// avoid commit the current changes within DB2's automaticity;
					connection.setAutoCommit(false);
				while (iter.hasNext()) {
					ConsolidatedRecommendation it = iter.next();
					String runStats = it.getRunSaveRecommendation();
					ExecuteRunstatsSP.execute(connection, runStats);
				}
				connection.commit();
				status = true;
				connection.setAutoCommit(autoCommitstatus);
			} catch (java.sql.SQLException sqle) {
				DSOEException e = new ExecuteRunstatsFailureException(sqle, new com.ibm.datatools.dsoe.common.resource.OSCMessage("07010601"));
				if (Tracer.isEnabled())
					Tracer.exception(7, className, "runAndSaveConsolidateRecommendation", e);
				status = false;
				throw e;
			} finally {
				if (!status && autoCommitstatus) {
					try {
						connection.rollback();
						connection.setAutoCommit(true);
					} catch (java.sql.SQLException ignore) {
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(7, className, "runAndSaveConsolidateRecommendation", "Exit after running & saving the recommendation");

		return status;
	}

	/**
	 * Changing this statement changes what getHealthStatus and getPriority return on their next
	 * call.
	 */
	public void setCsexpStmt(CSExplainStatement csexpStmt) {
		this.csexpStmt = csexpStmt;
	}

	public CSExplainStatement getCsexpStmt() {
		return csexpStmt;
	}

	@Override
	public RunInfo getRunInfo() {
		
		return runinfo;
	}

	public void setRunInfo(RunInfo runInfo) {
		runinfo = runInfo;
		
	}

	/**
	 * Stops at the first table flagged problematic; a null statement or an empty table list yields
	 * false.
	 */
	private boolean anyProblematicStats() {
		boolean problematic = false;
		
		if (csexpStmt != null) {
			Iterator iterator = csexpStmt.getCSTableList().iterator();
			while (iterator.hasNext()) {
				CSTable cstable = (CSTable) iterator.next();
				if (cstable.isProblematic()) {
					problematic = true;
					break;
				}
			}
		}

		return problematic;
	}

}
