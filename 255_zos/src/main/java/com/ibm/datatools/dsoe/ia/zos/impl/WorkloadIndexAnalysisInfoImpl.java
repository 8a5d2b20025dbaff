/*
 * Holds one run's result, filled field by field through the setters while the advisor runs. The
 * run is steered through the same object: cancel sets the status that the phases read, and pause
 * sets two flags. toXML writes the scalar fields as attributes of one element and the statements,
 * tables and recommendations as child sections, and save writes that text to a file. load and
 * loadFromXML parse such text and pass its root element to fromXML, which rebuilds the fields and
 * links the statements and tables to the loaded recommendations. dispose clears everything and
 * returns the object to the WIAObjectFactory pool, so the object must not be used after that call.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.zos.IATableIterator;
import com.ibm.datatools.dsoe.ia.zos.IATables;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommands;
import com.ibm.datatools.dsoe.ia.zos.WIAStatementIterator;
import com.ibm.datatools.dsoe.ia.zos.WIAStatements;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The result of the workload index advisor's run on a workload, filled by its phases: when it
 * began and ended, its status and phase, its session, the recommended indexes with their policy,
 * the statements and tables with the indexes recommended for them, the run stats commands, the
 * estimated disk space and the cost improvements, and the warnings of the run. A run is paused
 * (or forced to pause) and cancelled through it. It is saved as XML (a WorkloadIndexAnalysisInfo
 * element with its Statements, Tables and IndexRecommendations) to a file named by its begin time,
 * and loaded from such a file or text.
 */
public class WorkloadIndexAnalysisInfoImpl implements WorkloadIndexAnalysisInfo
{
	/**
	 * Class name passed to the trace logger in cancel and save.
	 */
	private static final String CLASS_NAME = WorkloadIndexAnalysisInfoImpl.class.getName();

	private Timestamp beginTS;
	private Timestamp endTS;
	/**
	 * Read back by the phases; cancel sets it to CANCELLING, and toXML and fromXML carry it as its
	 * abbreviation.
	 */
	private EventStatusType status;
	private OSCMessage[] warningMsgs;
	private WIARunStatsCommands runStatsCmds;
	private WIAPhase currentPhase;
	private int sessionID;
	private IAIndexRecommendations indexRecommendations;
	private WIAIndexRecommendPolicy indexRecommendPolicy;
	private QueryWeightPolicy queryWeightPolicy;
	private double estimateDASDUsage;
	private double performanceImprovement;
	private double cpuCostImprovement;
	private WIAStatements statements;
	private IATables tables;
	/**
	 * Both flags are set only by pause and cleared only by dispose, so a pause request stays in
	 * force for the rest of the run.
	 */
	private boolean pause = false;
	private boolean forcePause = false;
	private String workloadName;
	private WIAConfiguration config;
	/**
	 * Cache of the limits built from config by getConfigurations; null until that method first
	 * runs.
	 */
	private Properties configProp;
	private Object detail;

	public Timestamp getBeginTS()
	{
		return beginTS;
	}

	public void setBeginTS(Timestamp begin)
	{
		this.beginTS = begin;
	}

	public Timestamp getEndTS()
	{
		return endTS;
	}

	public void setEndTS(Timestamp end)
	{
		this.endTS = end;
	}

	public EventStatusType getStatus()
	{
		return status;
	}

	public void setStatus(EventStatusType status)
	{
		this.status = status;
	}

	/** asks the run to stop: its phases stop when they next look at the status */
	public void cancel()
	{
		status = EventStatusType.CANCELLING;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "cancel()", "status is set to " + status.toAbbreviation());
	}

	/** what the what-if analysis leaves for its caller (the virtual indexes it could not take), or null */
	public Object getDetail()
	{
		return detail;
	}

	public void setDetail(Object detail)
	{
		this.detail = detail;
	}

	public OSCMessage[] getProcessWarningMessages()
	{
		return warningMsgs;
	}

	public void setProcessWarningMessages(OSCMessage[] msgs)
	{
		this.warningMsgs = msgs;
	}

	public WIARunStatsCommands getRunStatsCommands()
	{
		return runStatsCmds;
	}

	public void setRunStatsCommands(WIARunStatsCommands cmds)
	{
		this.runStatsCmds = cmds;
	}

	public WIAPhase getPhase()
	{
		return currentPhase;
	}

	public void setPhase(WIAPhase phase)
	{
		this.currentPhase = phase;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int id)
	{
		this.sessionID = id;
	}

	public IAIndexRecommendations getIndexRecommendations()
	{
		return indexRecommendations;
	}

	public void setIndexRecommendations(IAIndexRecommendations recommends)
	{
		this.indexRecommendations = recommends;
	}

	public WIAIndexRecommendPolicy getIndexRecommendPolicy()
	{
		return indexRecommendPolicy;
	}

	public void setIndexRecommendPolicy(WIAIndexRecommendPolicy policy)
	{
		this.indexRecommendPolicy = policy;
	}

	public QueryWeightPolicy getQueryWeightPolicy()
	{
		return queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy qwPolicy)
	{
		this.queryWeightPolicy = qwPolicy;
	}

	public double getEstimatedDASDUsage()
	{
		return estimateDASDUsage;
	}

	public void setEstimatedDASDUsage(double usage)
	{
		this.estimateDASDUsage = usage;
	}

	public double getPerformanceImprovement()
	{
		return performanceImprovement;
	}

	public void setPerformanceImprovement(double perfImprove)
	{
		this.performanceImprovement = perfImprove;
	}

	public double getCPUCostImprovement()
	{
		return cpuCostImprovement;
	}

	public void setCPUCostImprovement(double cpuCostImprove)
	{
		this.cpuCostImprovement = cpuCostImprove;
	}

	public WIAStatements getStatements()
	{
		return statements;
	}

	public void setStatements(WIAStatements stmts)
	{
		this.statements = stmts;
	}

	public IATables getTables()
	{
		return tables;
	}

	public void setTables(IATables tabs)
	{
		this.tables = tabs;
	}

	public void setWorkloadName(String workloadName)
	{
		this.workloadName = workloadName;
	}

	public String getWorkloadName()
	{
		return workloadName;
	}

	public void setConfiguration(WIAConfiguration config)
	{
		this.config = config;
		// Drops the cache so that the next getConfigurations call rebuilds it from the new
		// configuration.
		this.configProp = null;
	}

	/** the run's limits: index space, indexes a table and the indexes asked for */
	public Properties getConfigurations()
	{
		if (configProp == null)
			configProp = new Properties();
		// Filled only while empty, so later calls return the same object without reading config
		// again. For example, index space 500, at most 3 per table and no index list give two
		// properties, IXSPACE=500 and MAX_IX_PER_TABLE=3.
		if (configProp.size() == 0 && config != null)
		{
			configProp.setProperty("IXSPACE", String.valueOf(config.getIndexSpace()));
			configProp.setProperty("MAX_IX_PER_TABLE", String.valueOf(config.getMaxIndexPerTable()));
			if (config.getMaxIndexList() != null)
				configProp.setProperty("MAX_IX_LIST", config.getMaxIndexList());
		}
		return configProp;
	}

	/** asks the run to pause after its phase, or at once when forced */
	public void pause(boolean force)
	{
		pause = true;
		forcePause = force;
	}

	public boolean isPausing()
	{
		return pause;
	}

	public boolean isForcePause()
	{
		return forcePause;
	}

	/** forgets the result (its collections with their elements) and goes back to the pool */
	public void dispose()
	{
		beginTS = null;
		endTS = null;
		status = null;
		currentPhase = null;
		indexRecommendPolicy = null;
		queryWeightPolicy = null;
		warningMsgs = null;
		workloadName = null;
		config = null;
		configProp = null;
		detail = null;
		// Clears the pause flags so a pooled instance that is handed out again starts unpaused.
		pause = forcePause = false;
		estimateDASDUsage = performanceImprovement = cpuCostImprovement = 0;
		// Only collections that extend AbstractCollectionImpl dispose their elements; any other
		// kind is simply released.
		if (runStatsCmds instanceof AbstractCollectionImpl)
			((AbstractCollectionImpl) runStatsCmds).dispose();
		runStatsCmds = null;
		if (tables instanceof AbstractCollectionImpl)
			((AbstractCollectionImpl) tables).dispose();
		tables = null;
		if (statements instanceof AbstractCollectionImpl)
			((AbstractCollectionImpl) statements).dispose();
		statements = null;
		if (indexRecommendations instanceof AbstractCollectionImpl)
			((AbstractCollectionImpl) indexRecommendations).dispose();
		indexRecommendations = null;
		// Returns this instance to the pool, where generate can hand it out again; callers must
		// drop their references to it first.
		WIAObjectFactory.drop(this);
	}

	/** the result as a WorkloadIndexAnalysisInfo element (without the XML declaration) */
	public String toXML() throws OSCIOException
	{
		// The workload name fills the message token, and it may be null.
		String[] token = { workloadName };
		// These four fields are the ones fromXML reads as required, so text that could not be
		// loaded back is never produced.
		if (beginTS == null || endTS == null || status == null || currentPhase == null)
			throw new OSCIOException(null, new OSCMessage("08010902", token));
		StringBuffer xml = new StringBuffer("<WorkloadIndexAnalysisInfo ");
		if (workloadName != null)
			xml.append("Workload = \"").append(XMLUtil.ReplaceSpecialCharacters(workloadName)).append("\" ");
		// Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.f form that Timestamp.valueOf parses in
		// fromXML.
		xml.append("BeginTime = \"").append(beginTS).append("\" ");
		xml.append("EndTime = \"").append(endTS).append("\" ");
		xml.append("Status = \"").append(status.toAbbreviation()).append("\" ");
		xml.append("SessionID = \"").append(sessionID).append("\" ");
		// Written by its string form and read back by WIAPhase.valueOf.
		xml.append("Phase = \"").append(currentPhase).append("\" ");
		// Both policies are optional and written as integers; fromXML sets them only when the
		// attribute is present.
		if (queryWeightPolicy != null)
			xml.append("QueryWeightPolicy = \"").append(queryWeightPolicy.toInteger()).append("\" ");
		if (indexRecommendPolicy != null)
			xml.append("RecommendPolicy = \"").append(indexRecommendPolicy.toInteger()).append("\" ");
		xml.append("EstimatedDASDUsage = \"").append(estimateDASDUsage).append("\" ");
		xml.append("PerformanceImprovement = \"").append(performanceImprovement).append("\" ");
		xml.append("CPUCostImprovement = \"").append(cpuCostImprovement).append("\" ");
		if (config != null)
		{
			xml.append("MaxIndexSpace = \"").append(config.getIndexSpace()).append("\" ");
			xml.append("MaxIndexPerTable = \"").append(config.getMaxIndexPerTable()).append("\" ");
			// An absent index list is written as an empty value, so the attribute is always there
			// when config is set.
			xml.append("MaxIndexList = \"").append(config.getMaxIndexList() == null ? "" : config.getMaxIndexList())
					.append("\" ");
		}
		xml.append(">");
		// Empty or null sections are left out; fromXML then builds empty collections for them.
		if (statements != null && statements.size() > 0)
		{
			xml.append("<Statements>");
			WIAStatementIterator itr = statements.iterator();
			// Each element is cast to its implementation class, which writes its own XML tagged
			// with the workload name.
			while (itr.hasNext())
				xml.append(((WIAStatementImpl) itr.next()).toXML(workloadName));
			xml.append("</Statements>");
		}
		if (tables != null && tables.size() > 0)
		{
			xml.append("<Tables>");
			IATableIterator itr = tables.iterator();
			while (itr.hasNext())
				xml.append(((WIATableImpl) itr.next()).toXML(workloadName));
			xml.append("</Tables>");
		}
		if (indexRecommendations != null && indexRecommendations.size() > 0)
		{
			xml.append("<IndexRecommendations>");
			IAIndexRecommendationIterator itr = indexRecommendations.iterator();
			while (itr.hasNext())
				xml.append(((WIAIndexRecommendationImpl) itr.next()).toXML(workloadName));
			xml.append("</IndexRecommendations>");
		}
		xml.append("</WorkloadIndexAnalysisInfo>");
		return xml.toString();
	}

	/**
	 * Saves the result in the folder as wiaInfo_<begin time>.xml (its separators as _); the file's
	 * name.
	 */
	public String save(String path) throws DSOEException
	{
		// Strips one trailing separator so the join below puts exactly one between the folder and
		// the file name.
		if (path.endsWith(File.separator))
			path = path.substring(0, path.length() - 1);
		// the XML first, so that a result that cannot be written leaves no file
		String xml = toXML();
		// Every space, dash, colon and dot of the begin time becomes an underscore, so two runs
		// with different begin times get different files.
		String xmlFileName = path + File.separator + "wiaInfo_"
				+ beginTS.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";
		// The writer is closed on every path; its UTF-8 encoding matches the declaration written
		// first.
		try (BufferedWriter xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlFileName),
				StandardCharsets.UTF_8)))
		{
			xmlFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			xmlFile.write(xml);
		}
		catch (IOException ioe)
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(ioe, CLASS_NAME, "save(String)", "Cannot save XML file " + xmlFileName);
			// The IOException is kept as the cause, and the message names the file that could not
			// be written.
			throw new OSCIOException(ioe, new OSCMessage("24010901", new String[] { xmlFileName }));
		}
		return xmlFileName;
	}

	/** loads the result saved in the file */
	public boolean load(String fileName) throws DSOEException
	{
		File xmlFile = new File(fileName);
		// A missing file is reported with the same message as a read failure, before any stream is
		// opened.
		if (!xmlFile.exists())
			throw new OSCIOException(null, new OSCMessage("24010801", new String[] { fileName }));
		try (InputStream in = new java.io.FileInputStream(xmlFile))
		{
			fromXML(parse(in, fileName));
		}
		catch (IOException ioe)
		{
			throw new OSCIOException(ioe, new OSCMessage("24010801", new String[] { fileName }));
		}
		return true;
	}

	/** loads the result from its XML text */
	public boolean loadFromXML(String xml) throws DSOEException
	{
		// The text is encoded as UTF-8 bytes for the parser, and the name "XML" stands in for a
		// file name in any error message.
		fromXML(parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "XML"));
		return true;
	}

	private static Element parse(InputStream in, String name) throws OSCIOException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// no DOCTYPE: no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			Document document = factory.newDocumentBuilder().parse(in);
			// A parse that yields no root element is reported as unreadable input.
			if (document.getDocumentElement() == null)
				throw new OSCIOException(null, new OSCMessage("24010803", new String[] { name }));
			return document.getDocumentElement();
		}
		catch (OSCIOException e)
		{
			// Rethrown as it is, so that the next clause does not wrap this exception a second
			// time.
			throw e;
		}
		catch (Exception e)
		{
			// Any other failure (parser set-up, malformed text, reading) becomes the same
			// unreadable-input message, with the cause kept.
			throw new OSCIOException(e, new OSCMessage("24010803", new String[] { name }));
		}
	}

	/**
	 * getAttribute returns an empty string for an absent attribute, so a missing attribute and an
	 * empty one both fail here, with a message naming the attribute.
	 */
	private static String required(Element root, String attribute) throws OSCIOException
	{
		String value = root.getAttribute(attribute);
		if (value == null || value.length() == 0)
			throw new OSCIOException(null, new OSCMessage("24010802", new String[] { attribute, value }));
		return value;
	}

	private void fromXML(Element root) throws OSCIOException
	{
		// The root name is matched ignoring case; any other element fails before any field is
		// changed.
		if (!"WorkloadIndexAnalysisInfo".equalsIgnoreCase(root.getNodeName()))
			throw new OSCIOException(null, new OSCMessage("24010802", new String[] { "WorkloadIndexAnalysisInfo",
					root.getNodeName() }));
		try
		{
			// The fields are assigned one by one, so a failure partway through leaves the
			// attributes read before it already stored.
			workloadName = root.getAttribute("Workload").length() == 0 ? null : root.getAttribute("Workload");
			beginTS = Timestamp.valueOf(required(root, "BeginTime"));
			endTS = Timestamp.valueOf(required(root, "EndTime"));
			status = EventStatusType.getStatus(required(root, "Status"));
			sessionID = Integer.parseInt(required(root, "SessionID"));
			currentPhase = WIAPhase.valueOf(required(root, "Phase"));
			// The policies are set only when present, so a result that was loaded earlier keeps
			// its old policy when the attribute is missing.
			if (root.getAttribute("QueryWeightPolicy").length() > 0)
				queryWeightPolicy = QueryWeightPolicy.valueOf(Integer.parseInt(root.getAttribute("QueryWeightPolicy")));
			if (root.getAttribute("RecommendPolicy").length() > 0)
				indexRecommendPolicy = WIAIndexRecommendPolicy.valueOf(Integer.parseInt(root.getAttribute("RecommendPolicy")));
			estimateDASDUsage = Double.parseDouble(required(root, "EstimatedDASDUsage"));
			performanceImprovement = Double.parseDouble(required(root, "PerformanceImprovement"));
			// Optional: a missing CPUCostImprovement loads as 0.
			cpuCostImprovement = root.getAttribute("CPUCostImprovement").length() == 0 ? 0
					: Double.parseDouble(root.getAttribute("CPUCostImprovement"));
		}
		catch (IllegalArgumentException e)
		{
			// A malformed time, status or number raises IllegalArgumentException
			// (NumberFormatException is one), which is reported with the root name and the
			// parser's message.
			throw new OSCIOException(e, new OSCMessage("24010802", new String[] { root.getNodeName(), e.getMessage() }));
		}
		// First pass: the recommendations are read before the statements and tables, whatever
		// their order in the text, so that the second pass can link to them.
		WIAIndexRecommendationsImpl recommendations = (WIAIndexRecommendationsImpl) WIAObjectFactory
				.generate(WIAIndexRecommendationsImpl.class.getName());
		// Maps "creator.name" to the loaded recommendation, for the lookups in linked.
		HashMap byName = new HashMap();
		WIAStatementsImpl stmts = (WIAStatementsImpl) WIAObjectFactory.generate(WIAStatementsImpl.class.getName());
		WIATablesImpl tabs = (WIATablesImpl) WIAObjectFactory.generate(WIATablesImpl.class.getName());
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child instanceof Element && "IndexRecommendations".equalsIgnoreCase(child.getNodeName()))
			{
				for (Node idx = child.getFirstChild(); idx != null; idx = idx.getNextSibling())
					if (idx instanceof Element && "IndexRecommendation".equalsIgnoreCase(idx.getNodeName()))
					{
						WIAIndexRecommendationImpl rec = (WIAIndexRecommendationImpl) WIAObjectFactory
								.generate(WIAIndexRecommendationImpl.class.getName());
						rec.fromXML((Element) idx);
						recommendations.add(rec);
						// A duplicate creator and name keeps both entries in the list, but the map
						// points only at the later one.
						byName.put(rec.getCreator() + "." + rec.getName(), rec);
					}
			}
		}
		// Second pass: builds the statements and tables, each with its own subset of the
		// recommendations.
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (!(child instanceof Element))
				continue;
			if ("Statements".equalsIgnoreCase(child.getNodeName()))
			{
				// getElementsByTagName searches every depth below the section and matches the tag
				// exactly, unlike the case-blind section names.
				NodeList list = ((Element) child).getElementsByTagName("Statement");
				for (int i = 0; i < list.getLength(); i++)
				{
					Element stmtElem = (Element) list.item(i);
					WIAStatementImpl stmt = (WIAStatementImpl) WIAObjectFactory.generate(WIAStatementImpl.class.getName());
					stmt.fromXML(stmtElem);
					stmt.setIndexRecommendations(linked(stmtElem, byName));
					stmts.add(stmt);
				}
			}
			else if ("Tables".equalsIgnoreCase(child.getNodeName()))
			{
				NodeList list = ((Element) child).getElementsByTagName("Table");
				for (int i = 0; i < list.getLength(); i++)
				{
					Element tableElem = (Element) list.item(i);
					WIATableImpl table = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class.getName());
					table.fromXML(tableElem);
					table.setIndexRecommendations(linked(tableElem, byName));
					tabs.add(table);
				}
			}
		}
		// The new collections replace the old ones only after both passes succeed; the old ones
		// are not disposed here.
		indexRecommendations = recommendations;
		statements = stmts;
		tables = tabs;
	}

	/** the loaded recommendations that an element names (its IndexRecommendation children, by creator and name) */
	private static IAIndexRecommendations linked(Element elem, HashMap byName)
	{
		// Always returns a new pooled collection, empty when nothing matches.
		WIAIndexRecommendationsImpl linked = (WIAIndexRecommendationsImpl) WIAObjectFactory
				.generate(WIAIndexRecommendationsImpl.class.getName());
		// Searches all descendants of the element, so references nested at any depth are
		// collected.
		NodeList refs = elem.getElementsByTagName("IndexRecommendation");
		for (int i = 0; i < refs.getLength(); i++)
		{
			Element ref = (Element) refs.item(i);
			Object rec = byName.get(ref.getAttribute("Creator") + "." + ref.getAttribute("Name"));
			// A reference to a recommendation that was not loaded is skipped without error.
			if (rec != null)
				linked.add((IAIndexRecommendation) rec);
		}
		return linked;
	}
}
