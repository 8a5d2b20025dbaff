/*
 * Each part of the analysis lives in its own field, created empty at construction so the getters
 * return empty objects until StatisticsAnalysisInfoGenerator fills them. Begin and end times,
 * status, the cancel flag, health status and priority are fields inherited from SQLInfoImpl.
 * Health status and priority are recomputed from the explanation's tables on each call. The two
 * save-recommendation methods push per-table profiles to the server. save and load round-trip the
 * object through an XML file, and load replaces fields only after both parsing and conversion
 * succeed.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.SATableIterator;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The statistics analysis of a statement on DB2 for z/OS: the explanation (its tables with their
 * statistics objects), the conflicts found, the repair and consolidate RUNSTATS recommendations
 * with the statistics profile changes they imply, and the recommendation from the saved profiles.
 */
public class StatisticsAnalysisInfoImpl extends SQLInfoImpl implements StatisticsAnalysisInfo {

	private static String className = StatisticsAnalysisInfoImpl.class.getName();

	private ExplanationImpl explanation = new ExplanationImpl();
	private ConflictsImpl conflicts = new ConflictsImpl();
	private RecommendationImpl repairRecommendation = new RecommendationImpl();
	private RecommendationImpl consolidateRecommendation = new RecommendationImpl();
	private RunstatsProfileRecommendationImpl repairProfileRecommendation = new RunstatsProfileRecommendationImpl();
	private RunstatsProfileRecommendationImpl consolidateProfileRecommendation = new RunstatsProfileRecommendationImpl();
	/**
	 * Starts empty and is replaced by each call of getSavedRecommendation(Connection); the
	 * no-argument overload returns the latest one.
	 */
	private RecommendationImpl savedRecommendation = new RecommendationImpl();
	/**
	 * setWarnings swaps null for an empty list, so the getter returns a list.
	 */
	private List<OSCMessage> warnings = new ArrayList<OSCMessage>();

	public RecommendationImpl getRepairRecommendation() {
		return repairRecommendation;
	}

	public RecommendationImpl getConsolidateRecommendation() {
		return consolidateRecommendation;
	}

	public RunstatsProfileRecommendationImpl getRepairRunstatsProfileRecommendation() {
		return repairProfileRecommendation;
	}

	public RunstatsProfileRecommendationImpl getConsolidateRunstatsProfileRecommendation() {
		return consolidateProfileRecommendation;
	}

	public ExplanationImpl getExplanation() {
		return explanation;
	}

	public ConflictsImpl getConflicts() {
		return conflicts;
	}

	/** the warnings of the parameters the analysis ran with (values not taken) */
	public List<OSCMessage> getWarnings() {
		return warnings;
	}

	public void setWarnings(List<OSCMessage> warnings) {
		this.warnings = warnings == null ? new ArrayList<OSCMessage>() : warnings;
	}

	/** writes the repair statistics profile of each table to the server's profile table */
	public void saveRepairRecommendation(Connection conn) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException {
		// Tables are visited in the explanation's order with one server call each. An exception
		// stops the loop: earlier tables are written and later ones are not. The cast relies on
		// the explanation holding SATableImpl objects, as statisticsObjects creates them.
		SATableIterator it = explanation.getTables().iterator();
		while (it.hasNext()) {
			SATableImpl table = (SATableImpl) it.next();
			SARoutines.setStatsProfileToServer(conn, table.getCreator(), table.getName(), table.getRepairStatsProfile());
		}
	}

	/** writes the consolidate statistics profile of each table to the server's profile table */
	public void saveConsolidateRecommendation(Connection conn) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException {
		// Same loop as saveRepairRecommendation, writing the consolidate profile instead.
		SATableIterator it = explanation.getTables().iterator();
		while (it.hasNext()) {
			SATableImpl table = (SATableImpl) it.next();
			SARoutines.setStatsProfileToServer(conn, table.getCreator(), table.getName(),
					table.getConsolidateStatsProfile());
		}
	}

	/** the RUNSTATS commands of the profiles the server holds for the statement's tables */
	public Recommendation getSavedRecommendation(Connection conn) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException {
		RecommendationImpl recommendation = new RecommendationImpl();
		// Uses default SAParameters rather than those of the analysis run. The field is replaced
		// only after generateSaved returns, so a failure keeps the previous saved recommendation.
		RecommendationGenerator.generateSaved(explanation, new SAParameters(), recommendation, conn);
		this.savedRecommendation = recommendation;
		return recommendation;
	}

	public Recommendation getSavedRecommendation() {
		return savedRecommendation;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	/** BAD when a table has problematic statistics, else GOOD */
	public HealthStatus getHealthStatus() {
		// Recomputed on every call and cached in the inherited field, so that field is current
		// only after a call.
		healthStatus = explanation.getTables().isProblematic() ? HealthStatus.BAD : HealthStatus.GOOD;
		return healthStatus;
	}

	/** HIGH when a table has problematic statistics, else LOW */
	public RecommendationPriority getPriority() {
		// Same check as getHealthStatus, so BAD health and HIGH priority go together.
		priority = explanation.getTables().isProblematic() ? RecommendationPriority.HIGH : RecommendationPriority.LOW;
		return priority;
	}

	public void forceCancel() {
		// Only sets the flag. The generator notices it at its next check between stages and then
		// records the end time and CANCELLED status.
		this.isCanceling = true;
	}

	public boolean isCanceling() {
		return this.isCanceling;
	}

	/** writes the analysis as StatisticsAnalysisInfo.xml in the directory and returns the file's path */
	public String save(String path) throws DSOEException {
		// path is a directory and the file name is fixed, so a second save to the same directory
		// overwrites the first.
		String fileName = new File(path, "StatisticsAnalysisInfo.xml").getPath();
		// try-with-resources closes the writer even when writing fails, and UTF-8 is named rather
		// than using the platform default.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8")) {
			writer.write(StatisticsAnalysisInfoSaver.save(this).toString());
		} catch (IOException e) {
			// The I/O failure is traced when tracing is on, then rethrown as OSCIOException
			// carrying the file name.
			OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", fileName));
			if (SAConst.isTraceEnabled())
				Tracer.exception(7, className, "save", ex);
			throw ex;
		}
		return fileName;
	}

	/** reads back an analysis that save wrote */
	public boolean load(String fileName) throws DSOEException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references are left unexpanded while parsing.
			factory.setExpandEntityReferences(false);
			document = factory.newDocumentBuilder().parse(new File(fileName));
		} catch (Exception e) {
			// Any failure to parse, including a missing file, becomes OSCIOException with the same
			// message id as save.
			throw new OSCIOException(e, new OSCMessage("07010502", fileName));
		}
		StatisticsAnalysisInfoImpl loaded = StatisticsAnalysisInfoLoader.load(document);
		// When the loader returns null, false is returned and this object is left unchanged.
		if (loaded == null)
			return false;
		// Fields are copied one by one from the loaded object; warnings, the cancel flag, health
		// status and priority are not copied.
		this.beginTime = loaded.beginTime;
		this.endTime = loaded.endTime;
		this.status = loaded.status;
		this.explanation = loaded.explanation;
		this.conflicts = loaded.conflicts;
		this.repairRecommendation = loaded.repairRecommendation;
		this.consolidateRecommendation = loaded.consolidateRecommendation;
		this.repairProfileRecommendation = loaded.repairProfileRecommendation;
		this.consolidateProfileRecommendation = loaded.consolidateProfileRecommendation;
		this.savedRecommendation = loaded.savedRecommendation;
		return true;
	}

	public boolean dispose() throws DSOEException {
		// Each analysis part is replaced by a new empty object; times, status and warnings keep
		// their values.
		explanation = new ExplanationImpl();
		conflicts = new ConflictsImpl();
		repairRecommendation = new RecommendationImpl();
		consolidateRecommendation = new RecommendationImpl();
		repairProfileRecommendation = new RunstatsProfileRecommendationImpl();
		consolidateProfileRecommendation = new RunstatsProfileRecommendationImpl();
		savedRecommendation = new RecommendationImpl();
		return true;
	}
}
