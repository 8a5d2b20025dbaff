/*
 * Turns a SQL statement's completed parse and explain results into annotation data and attaches
 * that data to the statement. process first picks the SQL that carries the parse and explain info.
 * It checks four configuration parameters, using the Annotator defaults when one is absent, and
 * copies the effective values into a cloned property set. It then requires a completed ParseInfo
 * and its matching completed ExplainInfo, and matches the two through TableColumnMapperImpl. The
 * mappings are stored on the parsed Statement, which formats its model into hashes that are saved
 * in an AnnotateInfoImpl and added to the SQL; each failed step throws its own DSOEException.
 */
package com.ibm.datatools.dsoe.annotation.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.AddAnnotateInfoFailureException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ExplainInfoNotCompleteException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ParseInfoNotCompleteException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ParseInfoNotFoundException;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.TableColumnMapperImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

/**
 * The configuration values live in fields inherited from Annotator, and every call to process
 * overwrites them, either from its own parameters or from the defaults.
 */
public class AnnotatorImpl extends Annotator implements Processor {

	private static String CLASS_NAME = AnnotatorImpl.class.getName();

	public AnnotatorImpl() {
	}

	/**
	 * timestamp selects which ParseInfo is read, while viewDegree and viewName are passed on to
	 * matching and formatting. The result is not returned; it is the AnnotateInfoImpl added to the
	 * SQL.
	 */
	public void process(Connection connection, SQL sql, Properties parameters, Timestamp timestamp,
			int viewDegree, HashMap viewName) throws DSOEException {
		// retrieve the SQL carrying the explain and parse info
		SQL s = (SQL) sql.getAttr("FMExplainInfoAndParseInfo");
		// With viewDegree 2 or more, the attribute lookup is discarded even if it found an SQL, so
		// the caller's SQL must itself hold the parse and explain info.
		if (viewDegree > 1) {// for higher view degrees the passed SQL is used directly
			s = sql;
		}
		String METHOD_NAME = "public void process(Connection, sql, parameters) throws OSCException";

		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
			QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to synchronously analyze SQL: ")
							.append(s == null ? "" : s.getText()).toString());

		// A null SQL here means the attribute was missing at view degree 0 or 1; it is reported as
		// a configuration error that names SQL as the invalid input.
		if (s == null) {

			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Illegal input for Annotator.process()");

			String invalidInputPara = "";
			if (s == null) {
				invalidInputPara = " SQL";
			}

			String[] token = new String[] { "Annotator", invalidInputPara };
			OSCMessage mess = new OSCMessage("17010801", token);
			throw new InvalidConfigurationException(null, mess);

		}

		// The clone receives the checked values below and is the property set that formatModel
		// sees; the caller's Properties object is not modified, and setAnnotation still receives
		// the original parameters.
		Properties newParm = (Properties) parameters.clone();

		String sortFactorsParam = (String) parameters.get("SORTFACTORS");
		if (sortFactorsParam == null) {
			sortFactors = Annotator.defaultSortFactors;
		} else {

			// A non-null value must pass checkValid, otherwise the call fails before any analysis
			// starts.
			if (!checkValid(sortFactorsParam)) {
				String[] token = new String[] { "Annotator", "SORTFACTORS" };

				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			}

			sortFactors = sortFactorsParam;
		}

		String alwaysOutputParam = (String) parameters.get("ALWAYS_OUTPUT_H2KEY_L2KEY");
		if (alwaysOutputParam == null) {
			aLWAYS_OUTPUT_H2KEY_L2KEY = Annotator.defaultALWAYS_OUTPUT_H2KEY_L2KEY;
		} else {

			// Only YES or NO in any letter case is accepted: "yes" passes and is stored as
			// written, while "Y" throws.
			if (!alwaysOutputParam.equalsIgnoreCase("YES")
					&& !alwaysOutputParam.equalsIgnoreCase("NO")) {
				String[] token = new String[] { "Annotator", "ALWAYS_OUTPUT_H2KEY_L2KEY" };
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			}

			aLWAYS_OUTPUT_H2KEY_L2KEY = alwaysOutputParam;

		}

		String declLengthParam = (String) parameters.get("DECLENGTH");
		if (declLengthParam == null) {
			dECLENGTH = Annotator.defaultDECLENGTH;
		} else {
			try {
				// Any integer of -1 or more is accepted. A non-numeric string throws
				// NumberFormatException and a value such as -2 throws the plain Exception; both
				// reach the same catch and become a configuration error.
				dECLENGTH = Integer.parseInt(declLengthParam);
				if (dECLENGTH < -1) {
					throw new Exception();
				}

			} catch (Exception e) {
				String[] token = new String[] { "Annotator", "DECLENGTH" };
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			}

		}

		String generateAnnotationParam = (String) parameters.get("GENERATE_ANNOTATION");
		if (generateAnnotationParam == null) {
			gENERATE_ANNOTATION = Annotator.defaultGENERATE_ANNOTATION;
		} else {
			if (!generateAnnotationParam.equalsIgnoreCase("YES")
					&& !generateAnnotationParam.equalsIgnoreCase("NO")) {
				String[] token = new String[] { "Annotator", "GENERATE_ANNOTATION" };

				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			}

			gENERATE_ANNOTATION = generateAnnotationParam;

		}

		// Writes the effective values back so that absent parameters appear in newParm as their
		// defaults, with DECLENGTH turned into its decimal string, for example 10 becomes "10".
		newParm.setProperty("SORTFACTORS", sortFactors);
		newParm.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", aLWAYS_OUTPUT_H2KEY_L2KEY);
		newParm.setProperty("DECLENGTH", new StringBuilder().append(dECLENGTH).toString());
		newParm.setProperty("GENERATE_ANNOTATION", gENERATE_ANNOTATION);

		AnnotateInfoImpl annotateInfo = new AnnotateInfoImpl();
		annotateInfo.setStatus(SQLInfoStatus.STARTED);

		// set annotateInfo's beginTime
		annotateInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		// parseInfo
		String sqlInfoType = ParseInfo.class.getName();
		SQLInfo sqlInfo = null;
		ParseInfo pInfo = null;
		if (s != null) {
			// The info is looked up by the ParseInfo class name and the timestamp. If it is absent
			// or is not a ParseInfo, pInfo stays null and the not-found exception below is thrown.
			if (s.getInfo(sqlInfoType, timestamp) != null) {
				if (s.getInfo(sqlInfoType, timestamp) instanceof ParseInfo) {
					sqlInfo = s.getInfo(sqlInfoType, timestamp);
					pInfo = (ParseInfo) sqlInfo; // parseInfo must be completed before annotation
													// information is analyzed
					if (pInfo.getStatus() != SQLInfoStatus.COMPLETED) {

						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete");
						throw new ParseInfoNotCompleteException(null, new OSCMessage(
								"17010401"));
					}

				}

			}
		}

		if (pInfo == null) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Null ParseInfo");
			throw new ParseInfoNotFoundException(null,
					new OSCMessage("17010501"));
		}

		// The ExplainInfo is reached through the ParseInfo for this SQL, so a missing or
		// incomplete explain result is detected only after the parse info has passed its checks.
		ExplainInfo eInfo = pInfo.getCorrespondingExplainInfo(s);

		if (eInfo == null) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");
			throw new ExplainInfoNotFoundException(null,
					new OSCMessage("17010301"));
		}

		if (eInfo.getStatus() != SQLInfoStatus.COMPLETED) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");
			throw new ExplainInfoNotCompleteException(null,
					new OSCMessage("17010201"));

		}

		// The mapper matches parse and explain structures for the BEFORE stage, and its four
		// mappings are read only after match has run.
		TableColumnMapperImpl mapper1_before = new TableColumnMapperImpl();

		mapper1_before.match(s, connection, pInfo, eInfo, "BEFORE", viewDegree);

		TableRefMapping tmap_before = mapper1_before.getTableRefMapping();
		ColumnMapping cmap_before = mapper1_before.getColumnMapping();
		QueryBlockMapping qbmap_before = mapper1_before.getQueryBlockMapping();
		PredicateMapping predmap_before = mapper1_before.getPredicateMapping();

		Statement stmt = pInfo.getStatement();

		// The boolean passed to setAnnotation follows GENERATE_ANNOTATION; the value was already
		// checked to be YES or NO, so the else branch means NO.
		if (gENERATE_ANNOTATION.equalsIgnoreCase("YES")) {

			((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
					predmap_before, true, "BEFORE", parameters);

		} else {
			((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
					predmap_before, false, "BEFORE", parameters);

		}

		// These maps start empty and are filled as outputs by formatModel.
		HashMap textHash_before = new HashMap();
		HashMap AnnotationHash_before = new HashMap();
		HashMap subqueryEndLineHash_before = new HashMap();
		HashMap clauseEndLineHash_before = new HashMap();
		HashMap typeHash_before = new HashMap();
		HashMap colStatsHash_before = new HashMap();
		HashMap nameHash_before = new HashMap();
		HashMap dataSkewedColumnsHash_before = new HashMap();
		HashMap defaultValueColumnsHash_before = new HashMap();
		HashMap relevantRowHash_before = new HashMap();

		((StatementImpl) stmt).formatModel(0, 0, textHash_before, AnnotationHash_before,
				subqueryEndLineHash_before, typeHash_before, nameHash_before, viewName, false, false,
				newParm, false, s, connection, false, false, null, QueryStage.PRETRANS, false, false, false,
				relevantRowHash_before, viewDegree, clauseEndLineHash_before, true, colStatsHash_before,
				dataSkewedColumnsHash_before, defaultValueColumnsHash_before);

		annotateInfo.setTextHash_before(textHash_before);
		annotateInfo.setRelevantRowHash_before(relevantRowHash_before);
		annotateInfo.setTypeHash_before(typeHash_before);
		annotateInfo.setColStatsHash_before(colStatsHash_before);
		annotateInfo.setNameHash_before(nameHash_before);

		// When annotation is turned off, the annotation and column-statistics maps are emptied but
		// still stored, so readers get empty maps rather than null; the text, type and name maps
		// stay filled.
		if (gENERATE_ANNOTATION.equalsIgnoreCase("NO")) {
			// discard annotation data
			AnnotationHash_before.clear();
			colStatsHash_before.clear();
		}

		annotateInfo.setAnnotationHash_before(AnnotationHash_before);
		annotateInfo.setSubqueryEndLineHash_before(subqueryEndLineHash_before);
		annotateInfo.setClauseEndLineHash_before(clauseEndLineHash_before);

		annotateInfo.setDataSkewedColumnsHash_before(dataSkewedColumnsHash_before);
		annotateInfo.setDefaultValueColumnsHash_before(defaultValueColumnsHash_before);

		// The parse info's begin time is recorded with the annotation. COMPLETED status and GOOD
		// health are set only when every check above has passed.
		annotateInfo.setBeginTimeOfParseInfo(pInfo.getBeginTime());
		annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
		annotateInfo.setHealthStatus(HealthStatus.GOOD);

		annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The annotateInfo has been evaluated");
		// A false result from addInfo is turned into an exception, so when process returns
		// normally the annotation info is attached to the SQL.
		if (!s.addInfo(annotateInfo)) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
				QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Failed to add annotateInfo to sql");
			throw new AddAnnotateInfoFailureException(null,
					new OSCMessage("17010101"));

		}

		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
			QATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("SQL: ").append(s.getText()).append("has been analyzed").toString());

	}
}
