/*
 * Holds the state and results of one workload index analysis run and converts them to and from a
 * single XML document. The state covers timing, status, phase, policies, cost figures, statements,
 * tables and several index collections. toXML builds the document as a string; toStream and save
 * add an XML declaration and return a stream or write a file named after the begin time.
 * fromStream and load parse XML with DOCTYPE declarations rejected and pass the root to fromXML,
 * which always reads the header attributes but rebuilds the collections only when the status is
 * FINISHED. It first fills maps of indexes keyed by creator.name, then links statements and tables
 * to those same shared index objects. dispose releases the nested collections and then hands the
 * object to WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexes;
import com.ibm.datatools.dsoe.wia.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndexes;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIARunStatsCommands;
import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.WIAStatementIterator;
import com.ibm.datatools.dsoe.wia.WIAStatements;
import com.ibm.datatools.dsoe.wia.WIATableIterator;
import com.ibm.datatools.dsoe.wia.WIATables;
import com.ibm.datatools.dsoe.wia.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.hc.HCResult;
import com.ibm.datatools.dsoe.wia.hc.HCResultImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WorkloadIndexAnalysisInfoImpl implements
		WorkloadIndexAnalysisInfo {

	/**
	 * Class identifier passed as the first argument to every trace and log call in this class.
	 */
	private static final String CLASS_NAME = WorkloadIndexAnalysisInfoImpl.class
			.getName();

	private Timestamp beginTS;

	private Timestamp endTS;

	private EventStatusType status;

	private OSCMessage[] warningMsgs;

	private WIARunStatsCommands runStatsCmds;

	private WIAPhase currentPhase;

	/**
	 * Always written by toXML, even for an unfinished run, but fromXML reads it back only when the
	 * loaded status is FINISHED.
	 */
	private int sessionID;

	/**
	 * Typed as the implementation class rather than the interface, so dispose and fromXML can call
	 * dispose and add on it without a cast; the public getter widens it to
	 * WIAIndexRecommendations.
	 */
	private WIAIndexRecommendationsImpl indexRecommendations;

	private WIAModifiedIndexesImpl modifiedIndexes;
	
	/**
	 * Filled by fromXML from a LoserIndexes element, or by the setter; toXML writes a LoserIndexes
	 * element only when this is non-null.
	 */
	private WIALoserIndexRecommendationsImpl loserIndexesRecommendations;

	private WIAIndexRecommendPolicy indexRecommendPolicy;

	private QueryWeightPolicy queryWeightPolicy;

	/**
	 * Serialized and parsed as a double; fromXML treats its attribute as mandatory for a FINISHED
	 * result, so a missing value fails the whole load.
	 */
	private double estimateDASDUsage;

	private double performaceImprovement;

	/**
	 * Optional on load: when the CPUCostImprovement attribute is absent, the value already held
	 * here is kept rather than reset.
	 */
	private double cpuCostImprovement;

	private WIAStatements statements;

	private WIATables tables;

	private WIAExistingIndexesImpl existingIndexes;

	/**
	 * Set only by pause and read through isPausing; nothing in this class sets it back to false.
	 */
	private boolean pause = false;

	/**
	 * Records the force argument of the most recent pause call; it is overwritten on every call,
	 * so pause(false) after pause(true) clears it.
	 */
	private boolean forcePause = false;

	private String workloadName;

	/**
	 * When null, getConfigType falls back to "WIA" and toXML omits every configuration attribute;
	 * fromXML replaces it with a new WIAConfiguration for a FINISHED result.
	 */
	private WIAConfiguration config = null;
	

	/**
	 * Lazily created cache built by getConfigurations. Once it holds any property it is no longer
	 * refilled from config, so a later setConfiguration call does not change what it returns.
	 */
	private Properties configProp = null;

	/**
	 * Written as the IndexHCPolicy attribute through toInteger and read back with
	 * WIAIndexHCPolicy.valueOf(int), which must map that integer back to the same policy.
	 */
	private WIAIndexHCPolicy hcPolicy;
	/**
	 * Its presence makes toXML write an IndexHCResult element and possibly add the HC warning to
	 * warningMsgs. It also decides whether getEstimatedDASDSaved and getPerformanceCostIncreased
	 * return real figures or -1.
	 */
	private HCResult hcResult;
	/**
	 * Only fromXML assigns this, from the UserScenario attribute; an unknown scenario number
	 * leaves the previous value in place.
	 */
	private WIAUserScenario userScenario;
	
	public Timestamp getBeginTS() {
		return beginTS;
	}

	public void setBeginTS(Timestamp begin) {
		this.beginTS = begin;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public void setEndTS(Timestamp end) {
		this.endTS = end;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	/**
	 * Only marks the status as CANCELLING for other code that polls getStatus; it stops nothing
	 * itself. fromXML accepts CANCELLING as a valid stored status, so a result saved in this state
	 * can be reloaded.
	 */
	public void cancel() {
		final String METHOD_NAME = "cancel()";

		status = EventStatusType.CANCELLING;
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"status is set to " + status.toString());
		}
	}

	/**
	 * Always returns null; callers get the detailed content through the typed getters or through
	 * toXML.
	 */
	public Object getDetail() {
		return null;
	}

	/*
	 * obtains an XML document that characterizes the model
	 *
	 * @return an input stream from which to read the XML physical model
	 * representation
	 *
	 * @throws DSOEException Thrown in the event of a processing error
	 */
	public InputStream toStream() throws DSOEException {

		// The whole document is built in memory by toXML before any stream exists. A missing begin
		// time, end time, status or phase therefore surfaces here as an OSCIOException and no
		// partial stream is returned.
		final String METHOD_NAME = "toStream()";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger
					.logEntry(CLASS_NAME, METHOD_NAME,
							"Starts to output workload-based index analysis result into XML");
		}

		StringBuffer xml = new StringBuffer();
		// The declaration names UTF-8, and the bytes below are encoded with the same charset, so a
		// parser reading the stream decodes non-ASCII workload names correctly.
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append(toXML());

		try {
			// A ByteArrayInputStream needs no closing and holds the full copy of the encoded
			// document, so later changes to this object do not affect a stream already returned.
			ByteArrayInputStream is = new ByteArrayInputStream(xml.toString()
					.getBytes("UTF-8"));

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logExit(CLASS_NAME, METHOD_NAME,
								"Returns XML of workload-based index analysis result");
			}

			return is;
		} catch (UnsupportedEncodingException uee) {
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(uee, CLASS_NAME, METHOD_NAME,
						"Exception caught when saving XML for workload "
								+ workloadName + ": " + uee.getMessage());
			}

			// The workload name is the only token of the message and may be null when no name was
			// set.
			String[] tokens = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", tokens);
			throw new OSCIOException(uee, msg);
		}
	}

	/*
	 * Creates a new model from an XML document
	 *
	 * @param stream The stream containing the XML model specification
	 *
	 * @throws DSOEException Thrown in the event of a processing error
	 */
	public void fromStream(InputStream stream) throws DSOEException {

		// Parses the stream into a DOM tree and then delegates to fromXML. The stream is not
		// closed here, so the caller remains its owner. Parser, SAX and I/O failures are all
		// wrapped in OSCIOException with the same message ID, and no file name token is available.
		final String METHOD_NAME = "fromStream(InputStream)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger
					.logEntry(CLASS_NAME, METHOD_NAME,
							"Starts to load workload-based index analysis result from XML");
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(stream);
			// DocumentBuilder.parse reports malformed input by throwing, so this null check and
			// the root check below are extra guards that raise the same message as a parse error.
			if (document == null) {
				OSCMessage msg = new OSCMessage("24010803");

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get document in invalid XML");
				}

				throw new OSCIOException(null, msg);
			}

			Element root = document.getDocumentElement();
			if (root == null) {
				OSCMessage msg = new OSCMessage("24010803");

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get root element in invalid XML");
				}

				throw new OSCIOException(null, msg);
			}

			// fromXML assigns fields as it reads them. If it throws partway, the fields read
			// before the failing attribute are already overwritten with the new values.
			fromXML(root);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logExit(CLASS_NAME, METHOD_NAME,
								"Finish loading workload-based index analysis result from XML");
			}

		} catch (ParserConfigurationException pce) {
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(pce, CLASS_NAME, METHOD_NAME,
						"Invalid XML, exception caught: " + pce.getMessage());
			}

			throw new OSCIOException(pce, msg);
		} catch (SAXException saxe) {
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME,
						"Invalid XML, exception caught: " + saxe.getMessage());
			}

			throw new OSCIOException(saxe, msg);
		} catch (IOException ioe) {
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
						"IO exception caught: " + ioe.getMessage());
			}

			throw new OSCIOException(ioe, msg);
		}
	}

	/*
	 * save the workload-based index analysis information into an XML file
	 *
	 * @param path, the path (directory) for the XML file
	 *
	 * @return the file name
	 *
	 * @throws DSOEException
	 */
	public String save(String path) throws DSOEException {
		final String METHOD_NAME = "save(String)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save WorkloadIndexAnalysisInfo under path "
							+ path);
		}

		// Removes one trailing separator so the join below yields exactly one separator. For
		// example, "out/" and "out" both give "out/wiaInfo_....xml"; a path ending in two
		// separators keeps one extra.
		if (path.endsWith(File.separator))
			path = path.substring(0, path.length() - 1);

		// the XML first, so that a result that cannot be written leaves no file
		String xml = this.toXML();

		// The begin timestamp text has every space, hyphen, colon and dot turned into an
		// underscore, so the name is made only of digits, underscores and the fixed prefix and
		// suffix. Two results with the same begin time map to the same file, and the later save
		// overwrites the earlier one.
		String xmlFileName = path + File.separator + "wiaInfo_" + beginTS.toString()
		.replace(' ', '_').replace('-', '_')
		.replace(':', '_').replace('.', '_') + ".xml";
		
		BufferedWriter xmlFile = null;
		try {
			// Opening the FileOutputStream creates or truncates the target file. The
			// OutputStreamWriter uses the "UTF8" charset alias to match the encoding named in the
			// declaration written next.
			xmlFile = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(xmlFileName), "UTF8"));

			xmlFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			xmlFile.write(xml);
			xmlFile.flush();
			// Closing on the success path flushes the buffered writer and releases the file handle
			// before the name is returned.
			xmlFile.close();
		} catch (IOException ioe) {
			// a failed write leaves no handle open and no partial file
			if (xmlFile != null) {
				try {
					xmlFile.close();
				} catch (IOException ce) {
				}
				// The delete runs only when the writer was opened. If the FileOutputStream itself
				// failed to open, xmlFile is still null and no file handling is attempted.
				new File(xmlFileName).delete();
			}
			// The message token is the full target file name, so the reported error names the
			// exact file that could not be written.
			String[] tokens = { xmlFileName };
			OSCMessage msg = new OSCMessage("24010901", tokens);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
						"Cannot save XML file " + xmlFileName);
			}

			throw new OSCIOException(ioe, msg);
		}

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Finish saving WorkloadIndexAnalysisInfo successfully into XML file "
							+ xmlFileName);
		}

		// Returns the full path of the written file, which can be passed unchanged to load.
		return xmlFileName;
	}

	/*
	 * load the workload-based index analysis information from an XML file
	 *
	 * @param fileName, the absolute path and file name for the XML file
	 *
	 * @return true for successful loading
	 *
	 * @throws DSOEException
	 */
	public boolean load(String fileName) throws DSOEException {
		final String METHOD_NAME = "load(String)";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load WorkloadIndexAnalysisInfo from XML file "
							+ fileName);
		}

		// Checking existence first lets a missing file be reported with its own message ID, the
		// same ID later used when reading fails with an IOException.
		File xmlFile = new File(fileName);
		if (!xmlFile.exists()) {
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010801", tokens);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Cannot find XML file " + fileName);
			}

			throw new OSCIOException(null, msg);
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Parses directly from the File, so the parser opens and closes the file itself. The
			// rest of the flow matches fromStream except that every message carries the file name
			// as its token.
			Document document = builder.parse(xmlFile);
			if (document == null) {
				String[] tokens = { fileName };
				OSCMessage msg = new OSCMessage("24010803", tokens);

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get document in invalid XML file "
									+ fileName);
				}

				throw new OSCIOException(null, msg);
			}

			Element root = document.getDocumentElement();
			if (root == null) {
				String[] tokens = { fileName };
				OSCMessage msg = new OSCMessage("24010803", tokens);

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get root element in invalid XML file "
									+ fileName);
				}

				throw new OSCIOException(null, msg);
			}

			fromXML(root);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logExit(CLASS_NAME, METHOD_NAME,
								"Finish loading WorkloadIndexAnalysisInfo successfully from XML file "
										+ fileName);
			}

			// The method either returns true or throws; every failure path raises OSCIOException,
			// so false is never returned.
			return true;
		} catch (ParserConfigurationException pce) {
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010803", tokens);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(pce, CLASS_NAME, METHOD_NAME,
						fileName + " is an invalid XML file, exception caught: "
								+ pce.getMessage());
			}

			throw new OSCIOException(pce, msg);
		} catch (SAXException saxe) {
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010803", tokens);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME,
						fileName + " is an invalid XML file, exception caught: "
								+ saxe.getMessage());
			}

			throw new OSCIOException(saxe, msg);
		} catch (IOException ioe) {
			String[] tokens = { fileName };
			OSCMessage msg = new OSCMessage("24010801", tokens);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
						"Cannot read XML file " + fileName
								+ ", exception caught: " + ioe.getMessage());
			}

			throw new OSCIOException(ioe, msg);
		}
	}

	public OSCMessage[] getProcessWarningMessages() {
		return warningMsgs;
	}

	public void setProcessWarningMessages(OSCMessage[] msgs) {
		this.warningMsgs = msgs;
	}

	/**
	 * Grows the array by one copy per call. For example, with two messages held, a new array of
	 * length three is built, the two are copied in and the new message goes last. A null or empty
	 * array is replaced by a one-element array.
	 */
	public void addProcessWarningMessages(OSCMessage msg) {
		if (warningMsgs != null && warningMsgs.length > 0) {
			OSCMessage[] tMsgs = new OSCMessage[warningMsgs.length + 1];
			System.arraycopy(warningMsgs, 0, tMsgs, 0, warningMsgs.length);
			tMsgs[warningMsgs.length] = msg;
			warningMsgs = tMsgs;
		} else {
			warningMsgs = new OSCMessage[] { msg };
		}
	}

	public WIARunStatsCommands getRunStatsCommands() {
		return runStatsCmds;
	}

	public void setRunStatsCommands(WIARunStatsCommands cmds) {
		this.runStatsCmds = cmds;
	}

	public WIAPhase getPhase() {
		return currentPhase;
	}

	public void setPhase(WIAPhase phase) {
		this.currentPhase = phase;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int id) {
		this.sessionID = id;
	}

	public WIAIndexRecommendations getIndexRecommendations() {
		return indexRecommendations;
	}

	public void setIndexRecommendations(WIAIndexRecommendationsImpl recommends) {
		this.indexRecommendations = recommends;
	}

	public WIAModifiedIndexes getModifiedIndexes() {
		return this.modifiedIndexes;
	}

	public void setModifiedIndexes(WIAModifiedIndexesImpl indexes) {
		this.modifiedIndexes = indexes;
	}

	public WIAIndexRecommendPolicy getIndexRecommendPolicy() {
		return indexRecommendPolicy;
	}

	public void setIndexRecommendPolicy(
			WIAIndexRecommendPolicy indexRecommendPolicy) {
		this.indexRecommendPolicy = indexRecommendPolicy;
	}

	public QueryWeightPolicy getQueryWeightPolicy() {
		return queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy qwPolicy) {
		this.queryWeightPolicy = qwPolicy;
	}

	public double getEstimatedDASDUsage() {
		return estimateDASDUsage;
	}

	public void setEstimatedDASDUsage(double usage) {
		this.estimateDASDUsage = usage;
	}

	public double getPerformanceImprovement() {
		return performaceImprovement;
	}

	public void setPerformanceImprovement(double perfImprove) {
		this.performaceImprovement = perfImprove;
	}

	public double getCPUCostImprovement()	{
		return cpuCostImprovement;
	}

	public void setCPUCostImprovement(double cpuCostImprove){
		this.cpuCostImprovement = cpuCostImprove;
	}

	public WIAStatements getStatements() {
		return statements;
	}

	public void setStatements(WIAStatements stmts) {
		this.statements = stmts;
	}

	public WIATables getTables() {
		return tables;
	}

	public void setTables(WIATables tabs) {
		this.tables = tabs;
	}

	public WIAExistingIndexes getExistingIndexes() {
		return existingIndexes;
	}

	public void setExistingIndexes(WIAExistingIndexesImpl existingIndexes) {
		this.existingIndexes = existingIndexes;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	/**
	 * Without a configuration the type defaults to "WIA"; otherwise it is whatever the
	 * configuration reports.
	 */
	public String getConfigType() {
		if (this.config == null)
			return "WIA";

		return config.getConfigType();
	}

	/**
	 * Builds the property view on the first call and returns the same Properties object on later
	 * calls, so changes a caller makes to it are seen by later callers and by fromXML.
	 */
	public Properties getConfigurations() {
		final String METHOD_NAME = "getConfiguration()";
		if (configProp == null)
			configProp = new Properties();

		// Filled from config only while the cache is empty and a configuration is set. For
		// example, index space 500 and 3 indexes per table give IXSPACE="500" and
		// MAX_IX_PER_TABLE="3". MAX_IX_LIST is left unset when the configuration has no list.
		if (configProp.size() == 0 && config != null) {
			configProp.setProperty("IXSPACE", String.valueOf(config
					.getIndexSpace()));
			configProp.setProperty("MAX_IX_PER_TABLE", String
					.valueOf(config.getMaxIndexPerTable()));
			if (config.getMaxIndexList() != null)
				configProp.setProperty("MAX_IX_LIST", config
						.getMaxIndexList());
			configProp.setProperty(
					"PERFORMANCE_GAIN_THRESHOLD", String
							.valueOf(config.getPerformanceGainThreshold()));

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Returns IXSPACE: "
									+ configProp.getProperty("IXSPACE")
									+ ", MAX_IX_PER_TABLE: "
									+ configProp
											.getProperty("MAX_IX_PER_TABLE")
									+ ", MAX_IX_LIST: "
									+ configProp
											.getProperty("MAX_IX_LIST"));
		}

		return configProp;
	}

	public void setConfiguration(WIAConfiguration config) {
		this.config = config;
	}

	/**
	 * Only records the request in two flags and traces it; the flags are read back through
	 * isPausing and isForcePause.
	 */
	public void pause(boolean force) {
		final String METHOD_NAME = "pause(boolean)";

		pause = true;
		forcePause = force;
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"pause is set to " + pause + " with force is set to "
							+ forcePause);
		}
	}

	public boolean isPausing() {
		return pause;
	}

	public boolean isForcePause() {
		return forcePause;
	}

	/**
	 * Releases the nested collections before dropping references, then returns this object to the
	 * factory last, after its state has been cleared.
	 */
	public void dispose() {
		this.beginTS = null;
		this.endTS = null;
		this.status = null;
		this.currentPhase = null;
		this.indexRecommendPolicy = null;
		this.warningMsgs = null;
		this.workloadName = null;
		this.config = null;
		if (this.runStatsCmds != null) {
			((WIARunStatsCommandsImpl) runStatsCmds).dispose();
			this.runStatsCmds = null;
		}
		if (this.tables != null) {
			((WIATablesImpl)tables).dispose();
			tables = null;
		}
		if (this.statements != null) {
			((WIAStatementsImpl)statements).dispose();
			statements = null;
		}
		if (this.indexRecommendations != null) {
			this.indexRecommendations.dispose();
			this.indexRecommendations = null;
		}

    if (this.modifiedIndexes != null) {
      this.modifiedIndexes.dispose();
      this.modifiedIndexes = null;
    }

		// Called after every field is cleared, so the object handed back to the factory carries
		// none of this run's state.
		WIAObjectFactory.drop(this);
	}

	/**
	 * Builds the document as one string in a fixed order. Header attributes come first, some
	 * optional and some required, then the configuration attributes, and then the child elements
	 * Statements, Tables, IndexRecommendations, ModifiedIndexes, ExistingIndexes, LoserIndexes,
	 * IndexHCResult and WarningMessages. Each child is written only when its field is non-null.
	 */
	public String toXML() throws OSCIOException {
		final String METHOD_NAME = "toXML()";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to store workload index analysis result as XML");
		}

		StringBuffer xml = new StringBuffer();
		xml.append("<WorkloadIndexAnalysisInfo ");
		xml.append("Version = \"");
		// fromXML checks only that some Version value is present; it does not compare this value.
		xml.append("2011-1Q");
		xml.append("\" ");

		if (this.workloadName != null) {
			xml.append("Workload = \"");
			// The workload name is the only free-text header attribute and is escaped through
			// XMLUtil so it fits inside the double-quoted attribute.
			xml.append(XMLUtil.ReplaceSpecialCharacters(workloadName));
			xml.append("\" ");
		}

		// Begin time, end time, status and phase are required. A missing one aborts the whole
		// serialization with the same message ID, whose token is the workload name.
		if (beginTS == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null begin time, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("BeginTime = \"");
		xml.append(beginTS.toString());
		xml.append("\" ");

		if (endTS == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null end time, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("EndTime = \"");
		xml.append(endTS.toString());
		xml.append("\" ");

		if (status == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null status, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("Status = \"");
		// The status is stored in its abbreviated form, and fromXML maps it back with
		// EventStatusType.getStatus; the two must stay paired.
		xml.append(status.toAbbreviation());
		xml.append("\" ");

		xml.append("SessionID = \"");
		xml.append(sessionID);
		xml.append("\" ");

		if (currentPhase == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null phase, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("Phase = \"");
		// The phase is written as its toString text and read back with WIAPhase.valueOf, so a
		// round trip depends on valueOf accepting exactly that text.
		xml.append(currentPhase.toString());
		xml.append("\" ");

		if (queryWeightPolicy != null) {
			xml.append("QueryWeightPolicy = \"");
			// Policies are stored as integers through toInteger and restored with the matching
			// valueOf(int) in fromXML. The policy attributes are omitted entirely when the field
			// is null.
			xml.append(queryWeightPolicy.toInteger());
			xml.append("\" ");
		}

		if (indexRecommendPolicy != null) {
			xml.append("RecommendPolicy = \"");
			xml.append(indexRecommendPolicy.toInteger());
			xml.append("\" ");
		}

		if (hcPolicy != null) {
			xml.append("IndexHCPolicy = \"");
			xml.append(hcPolicy.toInteger());
			xml.append("\" ");
		}

		xml.append("EstimatedDASDUsage = \"");
		// Doubles are appended in Java's default text form, for example 12.5 as "12.5" and 1.0E7
		// for ten million, which Double.parseDouble reads back unchanged.
		xml.append(estimateDASDUsage);
		xml.append("\" ");
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"save estimated DASD usage: " + estimateDASDUsage);
		}

		xml.append("PerformanceImprovement = \"");
		xml.append(performaceImprovement);
		xml.append("\" ");
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"save performance improvement: " + performaceImprovement);
		}

		xml.append("CPUCostImprovement = \"");
		xml.append(cpuCostImprovement);
		xml.append("\" ");
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"save CPU cost improvement: " + cpuCostImprovement);
		}

		// configuration
		if (config != null) {
			xml.append("MaxIndexSpace = \"");
			xml.append(config.getIndexSpace());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration MaxIndexSpace: " + config.getIndexSpace());
			}

			xml.append("MaxIndexPerTable = \"");
			xml.append(config.getMaxIndexPerTable());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration MaxIndexPerTable: " + config.getMaxIndexPerTable());
			}

			xml.append("MaxIndexList = \"");
			// An absent index list still writes MaxIndexList as an empty attribute, which fromXML
			// treats the same as a missing one.
			if (config.getMaxIndexList() != null){
				xml.append(config.getMaxIndexList());
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"save configuration MaxIndexList: " + config.getMaxIndexList());
				}
			}
			xml.append("\" ");

			xml.append("IndexGenerationPolicy = \"");
			// Requires the configuration to hold a non-null index generation policy and user
			// scenario, because both are dereferenced without a check.
			xml.append(config.getIndexGenerationPolicy().toInteger());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration IndexGenerationPolicy: " + config.getIndexGenerationPolicy());
			}

			xml.append("HighSignificanceThreshold = \"");
			xml.append(config.getHighSignificanceThreshold());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration HighSignificanceThreshold: " + config.getHighSignificanceThreshold());
			}

			xml.append("MediumSignificanceThreshold = \"");
			xml.append(config.getMediumSignificanceThreshold());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration MediumSignificanceThreshold: " + config.getMediumSignificanceThreshold());
			}

			xml.append("UserScenario = \"");
			xml.append(config.getUserScenario().toInteger());
			xml.append("\" ");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"save configuration UserScenario: " + config.getUserScenario().toString());
			}
		}

		xml.append(">");
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add basic info");
		}

		// statements
		if (statements != null) {
			xml.append("<Statements>");

			WIAStatementIterator stmtItr = statements.iterator();
			while (stmtItr.hasNext()) {
				WIAStatementImpl stmt = (WIAStatementImpl) stmtItr.next();
				xml.append(stmt.toXML(workloadName));
			}

			xml.append("</Statements>");

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ statements.size() + " statements");
			}
		}

		// tables
		if (tables != null) {
			xml.append("<Tables>");
			WIATableIterator tabItr = tables.iterator();
			while (tabItr.hasNext()) {
				WIATableImpl table = (WIATableImpl) tabItr.next();
				xml.append(table.toXML(workloadName));
			}

			xml.append("</Tables>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ tables.size() + " tables");
			}
		}

		// index recommendations
		if (indexRecommendations != null) {
			xml.append("<IndexRecommendations>");

			WIAIndexRecommendationIterator idxItr = indexRecommendations
					.iterator();
			while (idxItr.hasNext()) {
				WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) idxItr
						.next();
				xml.append(idx.toXML(workloadName));
			}

			xml.append("</IndexRecommendations>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ indexRecommendations.size() + " index recommendations");
			}
		}

		// modify index
		if (this.modifiedIndexes != null) {
			xml.append("<ModifiedIndexes>");

			// The iterator is cast to the implementation type because the loop relies on that
			// class for hasNext and next over modified indexes.
			WIAModifiedIndexIteratorImpl idxItr = (WIAModifiedIndexIteratorImpl)modifiedIndexes
					.iterator();
			while (idxItr.hasNext()) {
				WIAModifiedIndexImpl idx = (WIAModifiedIndexImpl) idxItr
						.next();
				xml.append(idx.toXML(workloadName));
			}

			xml.append("</ModifiedIndexes>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ modifiedIndexes.size() + " modified indexes");
			}
		}

		// existing indexes
		if (existingIndexes != null) {
			xml.append("<ExistingIndexes>");

			WIAExistingIndexIterator eixItr = existingIndexes.iterator();
			while (eixItr.hasNext()) {
				WIAExistingIndexImpl eix = (WIAExistingIndexImpl) eixItr.next();
				xml.append(eix.toXML(workloadName));
			}

			xml.append("</ExistingIndexes>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ existingIndexes.size() + " existing indexes");
			}
		}

		//loser indexes
		if (loserIndexesRecommendations != null) {
			xml.append("<LoserIndexes>");

			WIALoserIndexRecommendationIteratorImpl lixItr = loserIndexesRecommendations.iterator();
			while (lixItr.hasNext()) {
				WIALoserIndexRecommendationImpl lix = (WIALoserIndexRecommendationImpl) lixItr.next();
				xml.append(lix.toXML(workloadName));
			}

			xml.append("</LoserIndexes>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ loserIndexesRecommendations.size() + " loser indexes");
			}
		}



		// HC result
		if (hcResult != null) {
			// The attribute names here must match the ones fromXML reads back. CleanSpace holds
			// getTotalIndexSpace and is parsed back as an int, while the four cost figures are
			// parsed back as doubles.
			xml.append("<IndexHCResult ");

			xml.append("CleanSpace = \"");
			xml.append(hcResult.getTotalIndexSpace());
			xml.append("\" ");

			xml.append("PerformanceImpact = \"");
			xml.append(hcResult.getPerformanceImpact());
			xml.append("\" ");

			xml.append("Original_CPUCost = \"");
			xml.append(hcResult.getOriginalCPUCost());
			xml.append("\" ");

			xml.append("Original_TotalCost = \"");
			xml.append(hcResult.getOriginalTotalCost());
			xml.append("\" ");

			xml.append("Actual_CPUCost = \"");
			xml.append(hcResult.getActualCPUCost());
			xml.append("\" ");

			xml.append("Actual_TotalCost = \"");
			xml.append(hcResult.getActualTotalCost());
			xml.append("\" ");

			xml.append("/>");

			// Serializing with an HC warning adds that message once to the warnings held so far,
			// so calling toXML can change getProcessWarningMessages().
			OSCMessage hcWarning = this.hcResult.getWarningMessage();
			// The containment check relies on OSCMessage equality as the list defines it, so the
			// same warning object is not appended again when toXML runs more than once.
			if (hcWarning != null && (warningMsgs == null
					|| !Arrays.asList(warningMsgs).contains(hcWarning))) {
				addProcessWarningMessages(hcWarning);
			}

		}
		// warning messages
		if (warningMsgs != null) {
			xml.append("<WarningMessages>");

			for (int i = 0; i < warningMsgs.length; i++) {
				xml.append("<WarningMessage ");
				xml.append("ID = \"");
				xml.append(warningMsgs[i].getResourceID());
				xml.append("\" ");

				// Tokens are joined with "#", for example {"A","B"} becomes Tokens="A#B", and
				// fromXML splits on "#". A token that itself contains "#" therefore comes back as
				// separate tokens.
				String[] tokens = (String[]) warningMsgs[i].getToken();
				if (tokens != null && tokens.length > 0) {
					xml.append("Tokens = \"");
					for (int j = 0; j < tokens.length; j++) {
						xml.append(XMLUtil.ReplaceSpecialCharacters(String.valueOf(tokens[j])));
						if (j < tokens.length - 1)
							xml.append("#");
					}

					xml.append("\" ");
				}

				// Each message is a self-closing element whose ID is written without escaping;
				// only the tokens go through XMLUtil.
				xml.append("/>");
			}

			xml.append("</WarningMessages>");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ warningMsgs.length + " warning messages");
			}
		}

		xml.append("</WorkloadIndexAnalysisInfo>");

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns XML for workload analysis info begin at "
							+ beginTS.toString() + " with session ID "
							+ sessionID);
		}

		return xml.toString();
	}

	/**
	 * Attaches already-loaded index objects to one table. Every element with the given tag
	 * anywhere under the table element is looked up in ixMap by "creator.name". A match gets the
	 * table set as its owner, where the type allows it, and is added to ixes. References with no
	 * match in the map are skipped silently.
	 */
	private void readIndexesInTable(Element tableElem, String indexTag,
			HashMap ixMap, WIATableImpl table, AbstractCollectionImpl ixes)
			throws OSCIOException {
		final String METHOD_NAME = "readIndexesInTable";
		// getElementsByTagName searches all descendants, not only direct children, so index
		// references nested at any depth under the table element are collected.
		NodeList mixesList = tableElem.getElementsByTagName(indexTag);
		if (mixesList != null && mixesList.getLength() > 0) {

			for (int j = 0; j < mixesList.getLength(); j++) {
				Element ixInTabElem = (Element) mixesList.item(j);
				if (!ixInTabElem.getNodeName().equalsIgnoreCase(indexTag)) {
					String[] tokens = { indexTag, ixInTabElem.getNodeName() };
					OSCMessage msg = new OSCMessage("24010802", tokens);

					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Erro: Cannot load XML because of wrong index recommendation node: "
												+ ixInTabElem.getNodeName());
					}

					throw new OSCIOException(null, msg);
				}

				// DOM getAttribute returns an empty string for an absent attribute, so the length
				// test is what actually rejects a missing Creator or Name.
				String idxCreator = ixInTabElem.getAttribute("Creator");
				if (idxCreator == null || idxCreator.length() == 0) {
					String[] tokens = { "Creator", idxCreator };
					OSCMessage msg = new OSCMessage("24010802", tokens);

					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Erro: Cannot load XML because of null index creator");
					}

					throw new OSCIOException(null, msg);
				}

				String idxName = ixInTabElem.getAttribute("Name");
				if (idxName == null || idxName.length() == 0) {
					String[] tokens = { "Name", idxName };
					OSCMessage msg = new OSCMessage("24010802", tokens);

					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Erro: Cannot load XML because of null index name");
					}

					throw new OSCIOException(null, msg);

				}

				// The key format must match the one readIndexes used to fill the map. For example,
				// Creator="ADMIN" and Name="IX1" look up "ADMIN.IX1".
				Object ix = ixMap.get(idxCreator + "." + idxName);
				if (ix != null) {
					// The table back-link is set on the same object held in the top-level
					// collection, so the table and the analysis-wide list share one index
					// instance.
					if (ix instanceof WIAExistingIndexImpl) {
						WIAExistingIndexImpl eix = (WIAExistingIndexImpl) ix;
						eix.setTable(table);
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add existing index "
											+ eix.getCreator() + "."
											+ eix.getName() + " in table "
											+ table.getCreator() + "."
											+ table.getName());
						}
					} else if (ix instanceof WIAIndexRecommendationImpl) {
						WIAIndexRecommendationImpl rix = (WIAIndexRecommendationImpl) ix;
						rix.setTable(table);
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add existing index "
											+ rix.getCreator() + "."
											+ rix.getName() + " in table "
											+ table.getCreator() + "."
											+ table.getName());
						}
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"unkown index type");
						}
					}

					// Any matched object is added, including one of an unknown type that received
					// no table link.
					ixes.add(ix);
				}
			}
		}
	}


	/**
	 * Rebuilds this object from the root element in several stages. The header and configuration
	 * attributes are read first. The status then decides whether anything more is loaded. For a
	 * FINISHED result it reads the remaining numbers, rebuilds the configuration and collections,
	 * reads all index sections into key maps, and only then links statements and tables, followed
	 * by warnings and the HC result.
	 */
	private void fromXML(Element xmlRoot) throws OSCIOException {
		final String METHOD_NAME = "fromXML(Element)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load WorkloadIndexAnalysisInfo from XML root");
		}

		// The root name comparison is case-insensitive, so "workloadindexanalysisinfo" is accepted
		// as well.
		if (!xmlRoot.getNodeName().equalsIgnoreCase(
				"WorkloadIndexAnalysisInfo")) {
			String[] tokens = { "Root", xmlRoot.getNodeName() };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of wrong root node: "
										+ xmlRoot.getNodeName());
			}

			throw new OSCIOException(null, msg);
		}

		String value = xmlRoot.getAttribute("Version");
		if (value == null || value.length() == 0) {
			String[] tokens = { "Version", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of null version");
			}

			throw new OSCIOException(null, msg);
		}

		// Workload is optional; when it is absent or empty, the name already held by this object
		// is kept.
		value = xmlRoot.getAttribute("Workload");
		if (value != null && value.length() > 0) {
			this.workloadName = value;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Workload loaded: " + workloadName);
			}
		}

		String beginTime = xmlRoot.getAttribute("BeginTime");
		try {
			// Timestamp.valueOf requires the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...]. An
			// absent attribute reads as an empty string, which also throws, so BeginTime and
			// EndTime are both mandatory.
			this.beginTS = Timestamp.valueOf(beginTime);
		} catch (IllegalArgumentException iae) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
						"Invalid begin time in XML, exception caught: "
								+ iae.getMessage());
			}

			String[] tokens = { "BeginTime", beginTime };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong begin time: "
										+ beginTime);
			}

			throw new OSCIOException(null, msg);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"BeginTime loaded: " + beginTS.toString());
		}

		String endTime = xmlRoot.getAttribute("EndTime");
		try {
			this.endTS = Timestamp.valueOf(endTime);
		} catch (IllegalArgumentException iae) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
						"Invalid end time in XML, exception caught: "
								+ iae.getMessage());
			}

			String[] tokens = { "EndTime", endTime };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong end time: "
										+ endTime);
			}

			throw new OSCIOException(null, msg);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"EndTime loaded: " + endTS.toString());
		}

		// configuration
		if (configProp == null)
			configProp = getConfigurations();

		value = xmlRoot.getAttribute("MaxIndexSpace");
		if (value != null && value.length() > 0) {
			try {
				int maxIdxSpace = Integer.parseInt(value);
				// Only positive numbers or -1 are stored. For example, "0" or "-5" is logged and
				// ignored, leaving the earlier IXSPACE value, while "abc" aborts the whole load
				// with an OSCIOException.
				if (maxIdxSpace > 0 || maxIdxSpace == -1) {
					configProp.setProperty("IXSPACE", value);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"configuration IXSPACE loaded: "
										+ configProp.getProperty("IXSPACE"));
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load configuration IXSPACE for invalid value "
												+ maxIdxSpace);
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid MaxIndexSpace in XML, exception caught: "
									+ nfe.getMessage());
				}

				String[] tokens = { "MaxIndexSpace", value };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong MaxIndexSpace: "
											+ value);
				}

				throw new OSCIOException(null, msg);
			}
		}

		value = xmlRoot.getAttribute("MaxIndexPerTable");
		if (value != null && value.length() > 0) {
			try {
				int maxIdxPerTable = Integer.parseInt(value);
				// Same rule as the index space: positive or -1 is stored, other integers are only
				// logged, and non-numeric text aborts the load.
				if (maxIdxPerTable > 0 || maxIdxPerTable == -1) {
					configProp.setProperty("MAX_IX_PER_TABLE", value);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"configuration MAX_IX_PER_TABLE loaded: "
										+ configProp.getProperty("MAX_IX_PER_TABLE"));
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load configuration MAX_IX_PER_TABLE for invalid value "
												+ maxIdxPerTable);
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid MaxIndexPerTable in XML, exception caught: "
									+ nfe.getMessage());
				}

				String[] tokens = { "MaxIndexPerTable", value };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong MaxIndexPerTable: "
											+ value);
				}

				throw new OSCIOException(null, msg);
			}
		}

		value = xmlRoot.getAttribute("MaxIndexList");
		if (value != null && value.length() > 0) {
			// The index list is stored as free text with no validation beyond being non-empty.
			configProp.setProperty("MAX_IX_LIST", value);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"configuration MAX_IX_LIST loaded: "
								+ configProp.getProperty("MAX_IX_LIST"));
			}
		}

		value = xmlRoot.getAttribute("UserScenario");
		if (value != null && value.length() > 0) {
			try {
				int userScenario = Integer.parseInt(value);
				// An integer with no matching scenario is only logged and leaves userScenario
				// unchanged, unlike the policy attributes further down, where an unknown number
				// aborts the load.
				if (WIAUserScenario.valueOf(userScenario) != null) {
					this.userScenario = WIAUserScenario.valueOf(userScenario);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"configuration USER_SCENARIO loaded: "
										+ WIAUserScenario.valueOf(userScenario).toString());
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load configuration USER_SCENARIO for invalid value "
										+ userScenario);
					}
				}
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid UserScenario in XML, exception caught: "
									+ nfe.getMessage());
				}

				String[] tokens = { "UserScenario", value };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong UserScenario: "
											+ value);
				}

				throw new OSCIOException(null, msg);
			}
		}

		// status
		String strStatus = xmlRoot.getAttribute("Status");

		// Exactly five statuses are accepted. Any other text, including a missing Status
		// attribute, aborts the load, but only after the time and configuration fields above have
		// already been assigned.
		this.status = EventStatusType.getStatus(strStatus);
		if (status == EventStatusType.FINISHED
				|| status == EventStatusType.ABEND
				|| status == EventStatusType.CANCELLED
				|| status == EventStatusType.CANCELLING
				|| status == EventStatusType.RUNNING) {
			// ok
		} else {
			String[] tokens = { "Status", strStatus };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of wrong status: "
										+ strStatus);
			}

			throw new OSCIOException(null, msg);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Status loaded: " + status.toString());
		}

		// the remaining details are only loaded for a finished analysis
		if (status == EventStatusType.FINISHED) {
			String strSessionID = xmlRoot.getAttribute("SessionID");
			try {
				// A FINISHED result must carry a numeric SessionID; an empty attribute fails
				// parseInt and aborts the load.
				this.sessionID = Integer.parseInt(strSessionID);
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid session ID in XML, exception caught: "
									+ nfe.getMessage());
				}
				String[] tokens = { "SessionID", strSessionID };
				OSCMessage msg = new OSCMessage("24010802", tokens);

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong session ID: "
											+ strSessionID);
				}

				throw new OSCIOException(null, msg);
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"SessionID loaded: " + this.sessionID);
			}

			String strPhase = xmlRoot.getAttribute("Phase");
			// The phase is mandatory for a finished result, and a text that WIAPhase.valueOf
			// cannot map yields null and aborts the load.
			currentPhase = WIAPhase.valueOf(strPhase);
			if (currentPhase == null) {
				String[] tokens = { "Phase", strPhase };
				OSCMessage msg = new OSCMessage("24010802", tokens);

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(CLASS_NAME, METHOD_NAME,
									"Error: Cannot load XML because of wrong phase: "
											+ strPhase);
				}

				throw new OSCIOException(null, msg);
			} else {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Phase loaded: " + currentPhase.toString());
				}
			}

			// QueryWeightPolicy is optional. When present it must be an integer that
			// QueryWeightPolicy.valueOf recognizes, otherwise the load aborts; when absent the
			// previous policy is kept.
			value = xmlRoot.getAttribute("QueryWeightPolicy");
			if (value != null && value.length() > 0) {
				try {
					int policy = Integer.parseInt(value);
					this.queryWeightPolicy = QueryWeightPolicy.valueOf(policy);
					if (this.queryWeightPolicy == null) {
						String[] tokens = { "QueryWeightPolicy", value };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong query weight policy: "
													+ value);
						}

						throw new OSCIOException(null, msg);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Invalid query weight policy in XML, exception caught: "
												+ nfe.getMessage());
					}

					String[] tokens = { "QueryWeightPolicy", value };
					OSCMessage msg = new OSCMessage("24010802", tokens);
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load XML because of wrong query weight policy: "
												+ value);
					}
					throw new OSCIOException(null, msg);
				}

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"QueryWeightPolicy loaded: "
									+ this.queryWeightPolicy.toString());
				}
			}

			String strRecommendPolicy = xmlRoot.getAttribute("RecommendPolicy");
			// Same handling as the query weight policy: optional, but any value present must be a
			// known integer policy.
			if (strRecommendPolicy != null && strRecommendPolicy.length() > 0) {
				try {
					int policy = Integer.parseInt(strRecommendPolicy);
					indexRecommendPolicy = WIAIndexRecommendPolicy
							.valueOf(policy);
					if (indexRecommendPolicy == null) {
						String[] tokens = { "RecommendPolicy",
								strRecommendPolicy };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong recommend policy: "
													+ strRecommendPolicy);
						}

						throw new OSCIOException(null, msg);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Invalid recommend policy in XML, exception caught: "
												+ nfe.getMessage());
					}

					String[] tokens = { "RecommendPolicy", strRecommendPolicy };
					OSCMessage msg = new OSCMessage("24010802", tokens);
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load XML because of wrong recommend policy: "
												+ strRecommendPolicy);
					}
					throw new OSCIOException(null, msg);
				}

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"RecommendPolicy loaded: "
									+ indexRecommendPolicy.toString());
				}
			}

			// This local string shadows the hcPolicy field, which is why the field is written
			// through this.hcPolicy in the block below.
			String hcPolicy = xmlRoot.getAttribute("IndexHCPolicy");
			if (hcPolicy != null && hcPolicy.length() > 0) {
				try {
					int policy = Integer.parseInt(hcPolicy);
					this.hcPolicy = WIAIndexHCPolicy.valueOf(policy);

					if (this.hcPolicy == null) {
						String[] tokens = { "IndexHCPolicy", hcPolicy };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong HC policy: "
													+ hcPolicy);
						}

						throw new OSCIOException(null, msg);
					}
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Invalid HC policy in XML, exception caught: "
												+ nfe.getMessage());
					}

					String[] tokens = { "IndexHCPolicy", hcPolicy };
					OSCMessage msg = new OSCMessage("24010802", tokens);
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load XML because of wrong HC policy: "
												+ hcPolicy);
					}

					throw new OSCIOException(null, msg);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"RecommendPolicy loaded: " + this.hcPolicy.toString());
				}

			}

			// Required for a finished result: an empty or non-numeric value aborts the load,
			// unlike CPUCostImprovement below, which may be absent.
			String strDASDUsage = xmlRoot.getAttribute("EstimatedDASDUsage");
			try {
				this.estimateDASDUsage = Double.parseDouble(strDASDUsage);
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid estimated DASD in XML, exception caught: "
									+ nfe.getMessage());
				}

				String[] tokens = { "EstimatedDASDUsage", strDASDUsage };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong estimated DASD: "
											+ strDASDUsage);
				}
				throw new OSCIOException(null, msg);
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"EstimatedDASDUsage loaded: " + this.estimateDASDUsage);
			}

			String strPerfImprove = xmlRoot
					.getAttribute("PerformanceImprovement");
			try {
				this.performaceImprovement = Double
						.parseDouble(strPerfImprove);
			} catch (NumberFormatException nfe) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(nfe, CLASS_NAME,
							METHOD_NAME,
							"Invalid performance improvement in XML, exception caught: "
									+ nfe.getMessage());
				}

				String[] tokens = { "PerformanceImprovement", strPerfImprove };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled()) {
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong performance improvement: "
											+ strPerfImprove);
				}

				throw new OSCIOException(null, msg);
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"PerformanceImprovement loaded: "
								+ this.performaceImprovement);
			}

			value = xmlRoot
					.getAttribute("CPUCostImprovement");
			if (value != null && value.length() > 0) {
				try {
					this.cpuCostImprovement = Double.parseDouble(value);
				} catch (NumberFormatException nfe) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceException(
										nfe,
										CLASS_NAME,
										METHOD_NAME,
										"Invalid CPU cost improvement in XML, exception caught: "
												+ nfe.getMessage());
					}

					String[] tokens = { "CPUCostImprovement", value };
					OSCMessage msg = new OSCMessage("24010802", tokens);
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled()) {
						WIATraceLogger
								.logError(
										CLASS_NAME,
										METHOD_NAME,
										"Error: Cannot load XML because of wrong CPU cost improvement: "
												+ value);
					}

					throw new OSCIOException(null, msg);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"CPUCostImprovement loaded: "
									+ this.cpuCostImprovement);
				}
			}

			// The configuration is rebuilt from the raw attribute text, separately from
			// configProp; absent attributes are passed as empty strings.
			Properties prop = new Properties();
			value = xmlRoot.getAttribute("MaxIndexSpace");
			prop.setProperty("IXSPACE", value);

			value = xmlRoot.getAttribute("MaxIndexPerTable");
			prop.setProperty("MAX_IX_PER_TABLE", value);

			value = xmlRoot.getAttribute("MaxIndexList");
			prop.setProperty("MAX_IX_LIST", value);

			value = xmlRoot.getAttribute("IndexGenerationPolicy");
			prop.setProperty("INDEX_GENERATION_POLICY", value);

			value = xmlRoot.getAttribute("HighSignificanceThreshold");
			prop.setProperty("HIGH_SIGNIFICANCE_THRESHOLD", value);

			value = xmlRoot.getAttribute("MediumSignificanceThreshold");
			prop.setProperty("MEDIUM_SIGNIFICANCE_THRESHOLD", value);


			config = new WIAConfiguration();
			try {
				// A validation failure is only traced, and config keeps the new WIAConfiguration
				// object either way, so the load continues.
				config.validateConfig(prop);

			} catch (InvalidConfigurationException e) {

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Internal Error: Some config values cannnot be loaded from XML");
				}
			}

			// create collection
			indexRecommendations = (WIAIndexRecommendationsImpl) WIAObjectFactory
					.generate(WIAIndexRecommendationsImpl.class.getName());
			existingIndexes = (WIAExistingIndexesImpl) WIAObjectFactory
					.generate(WIAExistingIndexesImpl.class.getName());
			modifiedIndexes = (WIAModifiedIndexesImpl) WIAObjectFactory
			        .generate(WIAModifiedIndexesImpl.class.getName());
			loserIndexesRecommendations = (WIALoserIndexRecommendationsImpl) WIAObjectFactory
			        .generate(WIALoserIndexRecommendationsImpl.class.getName());
			statements = (WIAStatements) WIAObjectFactory
					.generate(WIAStatementsImpl.class.getName());
			tables = (WIATables) WIAObjectFactory
					.generate(WIATablesImpl.class.getName());
			runStatsCmds = (WIARunStatsCommands) WIAObjectFactory
					.generate(WIARunStatsCommandsImpl.class.getName());

			// Each map stays null when its section is missing from the file, and the linking
			// helpers later receive that null for the matching kind of index.
			HashMap<String, Object> rixMap = null;
			HashMap<String, Object> eixMap = null;
			HashMap<String, Object> mixMap = null;
			HashMap<String, Object> lixMap =null;

			HashMap<String, WIATableImpl> tblMap = new HashMap<String, WIATableImpl>();

			NodeList childNodes = xmlRoot
					.getChildNodes();
			Element stmtsElem = null;
			Element tablesElem = null;
			// The first pass over the direct children loads only the index sections and remembers
			// the Statements and Tables elements. Linking is deferred so statements and tables can
			// find every index by key, whatever order the sections appear in within the document.
			for (int i = 0; i < childNodes.getLength(); i++) {
				Element childNode = (Element) childNodes.item(i);

				if (childNode.getNodeName().equalsIgnoreCase(
						"IndexRecommendations")) {
					rixMap = readIndexes(childNode, "IndexRecommendation",
							WIAIndexRecommendationImpl.class.getName());
					// Indexes are copied in HashMap order rather than document order. Two elements
					// with the same creator and name collapse into one object, the one read last.
					for (Object idx : rixMap.values())
						this.indexRecommendations.add(idx);
				} else if (childNode.getNodeName().equalsIgnoreCase("Tables")) {
					tablesElem = childNode;
				} else if (childNode.getNodeName().equalsIgnoreCase(
						"Statements")) {
					stmtsElem = childNode;
				} else if (childNode.getNodeName().equalsIgnoreCase(
						"ExistingIndexes")) {
					eixMap = readIndexes(childNode, "ExistingIndex",
							WIAExistingIndexImpl.class.getName());
					for (Object idx : eixMap.values())
						this.existingIndexes.add(idx);
				} else if (childNode.getNodeName().equalsIgnoreCase(
						"ModifiedIndexes")) {
					mixMap = readIndexes(childNode, "ModifiedIndex",
							WIAModifiedIndexImpl.class.getName());
					for (Object idx : mixMap.values())
						this.modifiedIndexes.add(idx);
				} else if (childNode.getNodeName().equalsIgnoreCase(
						"LoserIndexes")) {
					lixMap = readIndexes(childNode, "LoserIndex",
							WIALoserIndexRecommendationImpl.class.getName());
					for (Object idx : lixMap.values())
						this.loserIndexesRecommendations.add(idx);
				}

			}

			// load statements
			if (stmtsElem != null) {
				NodeList stmtList = stmtsElem
						.getElementsByTagName("Statement");
				if (stmtList != null && stmtList.getLength() > 0) {

					// getElementsByTagName also matches Statement elements nested deeper than
					// direct children of Statements.
					for (int i = 0; i < stmtList.getLength(); i++) {
						Element stmtElem = (Element) stmtList.item(i);
						if (!stmtElem.getNodeName().equalsIgnoreCase(
								"Statement")) {
							String[] tokens = { "Statement",
									stmtElem.getNodeName() };
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WIATraceLogger.isTraceEnabled()
									|| WIATraceLogger.isLogEnabled()) {
								WIATraceLogger
										.logError(
												CLASS_NAME,
												METHOD_NAME,
												"Erro: Cannot load XML because of wrong statement node: "
														+ stmtElem
																.getNodeName());
							}

							throw new OSCIOException(null, msg);
						}

						WIAStatementImpl stmt = (WIAStatementImpl) WIAObjectFactory
								.generate(WIAStatementImpl.class.getName());
						// The statement parses its own element first. The index collections below
						// are then filled with the shared objects from the maps, not with copies
						// made from the statement's own XML.
						stmt.fromXML(stmtElem);

						// add recommend indexes on statement level
						WIAIndexRecommendationsImpl idxes = (WIAIndexRecommendationsImpl) WIAObjectFactory
								.generate(WIAIndexRecommendationsImpl.class
										.getName());

						// Links the statement to its recommended indexes and, through the default
						// addStmt=true, appends the statement to each index's relevant statements,
						// so both sides point at each other.
						this.generateIndexInTable(stmtElem, rixMap, idxes,
								stmt, "IndexRecommendation",
								"IndexRecommendations");
						stmt.setIndexRecommendations(idxes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"add " + idxes.size()
											+ " index recommendations");
						}

						// add existing recommended indexes on statement level
						WIAExistingIndexesImpl eixes = (WIAExistingIndexesImpl) WIAObjectFactory
								.generate(WIAExistingIndexesImpl.class
										.getName());

						this.generateIndexInTable(stmtElem, eixMap, eixes,
								stmt, "ExistingIndex",
								"RecommendedExistingIndexes");
						stmt.setRecommendedExistingIndexes(eixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"add " + eixes.size()
											+ " recommended existing indexes");
						}

						// add original used existing indexes on statement level
						WIAExistingIndexesImpl oeixes = (WIAExistingIndexesImpl) WIAObjectFactory
								.generate(WIAExistingIndexesImpl.class
										.getName());

						// addStmt is false here, so the original existing indexes are attached to
						// the statement without the statement being added to their relevant
						// statements.
						this.generateIndexInTable(stmtElem, eixMap, oeixes,
								stmt, "ExistingIndex",
								"OriginalUsedExistingIndexes", false);
						stmt.setOriginalUsedExistingIndexes(oeixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"add " + oeixes.size()
											+ " original used existing indexes");
						}

						// add modified indexes on statement level
						WIAModifiedIndexesImpl mixes = (WIAModifiedIndexesImpl) WIAObjectFactory
								.generate(WIAModifiedIndexesImpl.class
										.getName());

						this.generateIndexInTable(stmtElem, mixMap, mixes, stmt,
								"ModifiedIndex", "ModifiedIndexes");
						stmt.setModifiedIndexes(mixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "add " + mixes.size()
											+ " modified indexes");
						}

						// add loser indexes on statement level
						WIALoserIndexRecommendationsImpl lixes = (WIALoserIndexRecommendationsImpl)WIAObjectFactory
						.generate(WIALoserIndexRecommendationsImpl.class.getName());
						this.generateIndexInTable(stmtElem, lixMap, lixes, stmt,
								"LoserIndex", "LoserIndexes");
						stmt.setLoserIndexRecommendations(lixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "add " + lixes.size()
											+ " loser indexes");
						}

						((WIAStatementsImpl) statements).add(stmt);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"add statement: " + stmt.getText());
						}
					}
				}
			}

			// load tables
			if (tablesElem != null) {
				NodeList tableList = tablesElem.getElementsByTagName("Table");
				if (tableList != null && tableList.getLength() > 0) {

					for (int i = 0; i < tableList.getLength(); i++) {
						Element tableElem = (Element) tableList.item(i);
						if (!tableElem.getNodeName()
								.equalsIgnoreCase("Table")) {
							String[] tokens = { "Table",
									tableElem.getNodeName() };
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WIATraceLogger.isTraceEnabled()
									|| WIATraceLogger.isLogEnabled()) {
								WIATraceLogger
										.logError(
												CLASS_NAME,
												METHOD_NAME,
												"Erro: Cannot load XML because of wrong table node: "
														+ tableElem
																.getNodeName());
							}

							throw new OSCIOException(null, msg);
						}

						WIATableImpl table = (WIATableImpl) WIAObjectFactory
								.generate(WIATableImpl.class.getName());
						// The table parses its own attributes first; its four index collections
						// are then filled from the shared maps by readIndexesInTable, which also
						// sets each index's table.
						table.fromXML(tableElem);

						// add indexes recommended on table
						WIAIndexRecommendationsImpl idxes = (WIAIndexRecommendationsImpl) WIAObjectFactory
								.generate(WIAIndexRecommendationsImpl.class.getName());
						this.readIndexesInTable(tableElem,
								"IndexRecommendation", rixMap, table, idxes);
						table.setIndexRecommendations(idxes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add " + idxes.size() + " index recommendations into table "
											+ table.getCreator() + "." + table.getName());
						}

						// add existing indexes recommended on table
						WIAExistingIndexesImpl eixes = (WIAExistingIndexesImpl) WIAObjectFactory
								.generate(WIAExistingIndexesImpl.class.getName());
						this.readIndexesInTable(tableElem, "ExistingIndex", eixMap, table, eixes);
						table.setExistingIndexes(eixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add " + eixes.size() + " existing indexes into table "
											+ table.getCreator() + "." + table.getName());
						}

						// add modified indexes on table
						WIAModifiedIndexesImpl mixes = (WIAModifiedIndexesImpl) WIAObjectFactory
								.generate(WIAModifiedIndexesImpl.class.getName());
						this.readIndexesInTable(tableElem, "ModifiedIndex", mixMap, table, mixes);
						table.setModifiedIndexes(mixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + mixes.size()
									+ " modified indexes into table " + table.getCreator() + "."
									+ table.getName());
						}

						//	loser indexes on table
						WIALoserIndexRecommendationsImpl lixes = (WIALoserIndexRecommendationsImpl) WIAObjectFactory
								.generate(WIALoserIndexRecommendationsImpl.class.getName());
						this.readIndexesInTable(tableElem, "LoserIndex", lixMap, table, lixes);
						table.setLoserIndexRecommendations(lixes);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + lixes.size()
									+ " loser indexes into table " + table.getCreator() + "."
									+ table.getName());
						}

						((WIATablesImpl) tables).add(table);
						tblMap.put(table.getCreator() + "." + table.getName(),
								table);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add table " + table.getCreator() + "."
											+ table.getName());
						}
					}
				}
			}

			// load warning messages
			NodeList msgsList = xmlRoot
					.getElementsByTagName("WarningMessages");
			if (msgsList != null && msgsList.getLength() > 0) {
				Element msgsElem = (Element) msgsList.item(0);
				NodeList warningMsgList = msgsElem
						.getElementsByTagName("WarningMessage");
				if (warningMsgList != null && warningMsgList.getLength() > 0) {
					LinkedList msgList = new LinkedList();

					for (int i = 0; i < warningMsgList.getLength(); i++) {
						Element warningElem = (Element) warningMsgList.item(i);

						String msgID = warningElem.getAttribute("ID");
						if (msgID != null && msgID.length() > 0) {
							String strToken = warningElem
									.getAttribute("Tokens");
							if (strToken != null && strToken.length() > 0) {
								String[] tokens = strToken.split("#");
								msgList.add(new OSCMessage(msgID, tokens));
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"add warning message with ID "
													+ msgID
													+ " and tokens "
													+ strToken);
								}
							} else {
								msgList.add(new OSCMessage(msgID));
								if (WIATraceLogger.isTraceEnabled()) {
									WIATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											"add warning message with ID "
													+ msgID);
								}
							}
						}
					}

					// When the section exists but holds only messages with no ID, this ends up as
					// an empty array rather than null.
					this.warningMsgs = new OSCMessage[msgList.size()];
					this.warningMsgs = (OSCMessage[]) msgList
							.toArray(warningMsgs);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"load " + this.warningMsgs.length
										+ " warning messages");

					}

				}
			}

			// load HC result
			NodeList hcNodes = xmlRoot
					.getElementsByTagName("IndexHCResult");
			if (hcNodes != null && hcNodes.getLength() > 0) {

				Element hcElem = (Element) hcNodes
						.item(0);
	
				HCResultImpl hcResult = new HCResultImpl();
	
				if (hcElem.getAttribute("CleanSpace") != null) {
					int clean_space = new Integer(hcElem.getAttribute("CleanSpace")).intValue();
					hcResult.setTotalIndexSpace(clean_space);
				}
	
				if (hcElem.getAttribute("PerformanceImpact") != null) {
					double perf_impact = new Double(hcElem.getAttribute("PerformanceImpact"))
							.doubleValue();
					hcResult.setPerformanceImpact(perf_impact);
				}
	
				if (hcElem.getAttribute("Actual_CPUCost") != null) {
					double act_CPUCost = new Double(hcElem
							.getAttribute("Actual_CPUCost")).doubleValue();
					hcResult.setActualCPUCost(act_CPUCost);
				}
	
				if (hcElem.getAttribute("Actual_TotalCost") != null) {
					double act_TotalCost = new Double(hcElem
							.getAttribute("Actual_TotalCost")).doubleValue();
					hcResult.setActualTotalCost(act_TotalCost);
				}
	
				if (hcElem.getAttribute("Original_CPUCost") != null) {
					double org_CPUCost = new Double(hcElem
							.getAttribute("Original_CPUCost")).doubleValue();
					hcResult.setOriginalCPUCost(org_CPUCost);
				}
	
				if (hcElem.getAttribute("Original_TotalCost") != null) {
					double org_TotalCost = new Double(hcElem.getAttribute("Original_TotalCost"))
							.doubleValue();
					hcResult.setOriginalTotalCost(org_TotalCost);
				}
	
				// The local object of the same name is assigned to the field only after all six
				// figures are set.
				this.hcResult = hcResult;
	
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set HC result ");
				}
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Finish loading WorkloadIndexAnalysisInfo from XML root");
			}

		}
	}

	/**
	 * Convenience form with addStmt set to true, used wherever the statement should also be
	 * recorded on each linked index.
	 */
	private void generateIndexInTable(Element elem, HashMap indexMap,
			AbstractCollectionImpl indexCollection, WIAStatementImpl stmt,
			String indexTag, String indexesTag) throws OSCIOException {
		generateIndexInTable(elem, indexMap, indexCollection, stmt, indexTag,
				indexesTag, true);
	}

	/**
	 * Finds the first element named indexesTag under the statement element, then every indexTag
	 * element below it. Each one must carry Creator and Name, and its "creator.name" key is looked
	 * up in indexMap. For example, a reference with Creator="A" and Name="X" looks up "A.X".
	 * Matches go into indexCollection, and unknown keys are skipped.
	 */
	private void generateIndexInTable(Element elem, HashMap indexMap,
			AbstractCollectionImpl indexCollection, WIAStatementImpl stmt,
			String indexTag, String indexesTag, boolean addStmt)
			throws OSCIOException {
		final String METHOD_NAME = "generateIndexInTable";
		NodeList ixesList = elem.getElementsByTagName(indexesTag);
		if (ixesList != null && ixesList.getLength() > 0) {
			Element eixesElem = (Element) ixesList.item(0);
			NodeList relateEixList = eixesElem
					.getElementsByTagName(indexTag);
			if (relateEixList != null && relateEixList.getLength() > 0) {
				for (int j = 0; j < relateEixList.getLength(); j++) {
					Element eixInStmtElem = (Element) relateEixList.item(j);
					if (!eixInStmtElem.getNodeName().equalsIgnoreCase(indexTag)) {
						String[] tokens = { indexTag,
								eixInStmtElem.getNodeName() };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Erro: Cannot load XML because of wrong existing index node: "
													+ eixInStmtElem
															.getNodeName());
						}

						throw new OSCIOException(null, msg);
					}

					String idxCreator = eixInStmtElem.getAttribute("Creator");
					if (idxCreator == null || idxCreator.length() == 0) {
						String[] tokens = { "Creator", idxCreator };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Erro: Cannot load XML because of null index creator");
						}

						throw new OSCIOException(null, msg);
					}

					String idxName = eixInStmtElem.getAttribute("Name");
					if (idxName == null || idxName.length() == 0) {
						String[] tokens = { "Name", idxName };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(CLASS_NAME, METHOD_NAME,
											"Erro: Cannot load XML because of null index name");
						}

						throw new OSCIOException(null, msg);

					}

					Object ix = indexMap.get(idxCreator + "." + idxName);
					if (ix != null) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "add index " + idxCreator
											+ "." + idxName + " in statement "
										);
						}

						indexCollection.add(ix);
						// The back-link is added only for recommended and existing indexes; other
						// index types are collected without recording the statement.
						if (addStmt) {
							if (ix instanceof WIAIndexRecommendationImpl) {
								WIAIndexRecommendationImpl rix = (WIAIndexRecommendationImpl) ix;
								rix.getRelevantSQLStatements().add(stmt);
							} else if (ix instanceof WIAExistingIndexImpl) {
								WIAExistingIndexImpl eix = (WIAExistingIndexImpl) ix;
								eix.getRelevantSQLStatements().add(stmt);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Creates one factory object per indexTag element, lets it parse itself, and keys it by
	 * "creator.name"; a later element with the same key replaces the earlier one. An object that
	 * is neither an existing index nor an index recommendation is traced and left out of the map.
	 * The returned map is never null, and is empty when ele is null or has no matching elements.
	 */
	private HashMap<String, Object> readIndexes(Element ele, String indexTag,
			String className) throws OSCIOException {
		final String METHOD_NAME = "readIndexes(Element, String, String)";

		HashMap<String, Object> idxMap = new HashMap<String, Object>();
		if (ele != null) {
			NodeList idxList = ele.getElementsByTagName(indexTag);
			if (idxList != null && idxList.getLength() > 0) {
				for (int i = 0; i < idxList.getLength(); i++) {
					Element idxElem = (Element) idxList.item(i);
					if (!idxElem.getNodeName().equalsIgnoreCase(indexTag)) {
						String[] tokens = { indexTag, idxElem.getNodeName() };
						OSCMessage msg = new OSCMessage("24010802", tokens);

						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled()) {
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Erro: Cannot load XML because of wrong index recommendation node: "
													+ idxElem.getNodeName());
						}

						throw new OSCIOException(null, msg);
					}

					Object idx = WIAObjectFactory.generate(className);
					if (idx instanceof WIAExistingIndexImpl) {

						WIAExistingIndexImpl eix = (WIAExistingIndexImpl) idx;
						eix.fromXML(idxElem);
						idxMap.put(eix.getCreator() + "." + eix.getName(), eix);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "add modified index "
											+ eix.getCreator() + "."
											+ eix.getName());
						}
					} else if (idx instanceof WIAIndexRecommendationImpl) {
						WIAIndexRecommendationImpl rix = (WIAIndexRecommendationImpl) idx;
						rix.fromXML(idxElem);
						idxMap.put(rix.getCreator() + "." + rix.getName(), rix);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "add modified index "
											+ rix.getCreator() + "."
											+ rix.getName());
						}

					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME, "unkown index type");
						}
					}
				}
			}
		}
		return idxMap;
	}

	public void setIndexHCPolicy(WIAIndexHCPolicy hcPolicy) {
		this.hcPolicy = hcPolicy;
	}

	public WIAIndexHCPolicy getIndexHCPolicy() {
		return hcPolicy;
	}

	public void setHCResult(HCResult hcResult) {
		this.hcResult = hcResult;
	}

	public HCResult getHCResult() {
		return this.hcResult;
	}

	public WIAUserScenario getUserScenario() {
		return userScenario;
	}

	/**
	 * Returns -1 when no HC result is held, so callers can tell "not computed" apart from a real
	 * figure of zero.
	 */
	public double getEstimatedDASDSaved() {

		return hcResult == null ? -1 : hcResult.getTotalIndexSpace();
	}

	public double getPerformanceCostIncreased() {
		return hcResult == null ? -1 : hcResult.getPerformanceImpact();
	}

	public void setLoserIndexRecommendations(WIALoserIndexRecommendationsImpl loserIndexesRecommendations) {
		this.loserIndexesRecommendations = loserIndexesRecommendations;
	}

	public WIALoserIndexRecommendationsImpl getLoserIndexRecommendations () {
		return this.loserIndexesRecommendations;
	}

	/**
	 * With no statements the result is 0.0. When both index collections exist and together hold no
	 * index, the original cost is returned, which may be -1. Otherwise each statement's final CPU
	 * cost is weighted by its frequency. For example, 2.0 at frequency 10 plus 0.5 at frequency 4
	 * gives 22.0.
	 */
	public double getFinalEstimateCPUCost() {
		if(this.statements == null) {
			return 0.0;
		}
		if(this.indexRecommendations != null && this.modifiedIndexes != null) {
			int totalIndexNumber = this.indexRecommendations.size() + this.modifiedIndexes.size();
			if(totalIndexNumber == 0) {
				return this.getOriginalCPUCost();
			}

		}
		double estCPUCost = 0.0;
		WIAStatementIterator stmtIt = this.statements.iterator();
		while(stmtIt.hasNext()) {
			WIAStatement stmt = stmtIt.next();
			estCPUCost += stmt.getFinalCPUCost() * stmt.getFrequency();
		}

		return estCPUCost;

	}

	/**
	 * Sums only positive accumulated CPU times. For example, 3.0, 0, -1 and 2.0 give 5.0. When no
	 * statement has a positive time the result is -1, while a null statement collection gives 0.0.
	 */
	public double getOriginalCPUCost() {
		if(this.statements == null) {
			return 0.0;
		}
		double origCPUCost = 0.0;
		WIAStatementIterator stmtIt = this.statements.iterator();
		while(stmtIt.hasNext()) {
			WIAStatement stmt = stmtIt.next();
			if(stmt.getAccumulatedCPUTime() > 0) {
				origCPUCost += stmt.getAccumulatedCPUTime();
			}
		}
		return (origCPUCost > 0) ? origCPUCost : -1;
	}

}
