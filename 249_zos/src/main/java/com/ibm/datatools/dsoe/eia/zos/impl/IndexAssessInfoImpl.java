/*
 * Holds the index assessment result for one SQL statement: the EXPLAIN and parse inputs, the
 * assessed table references, the run parameters, a join sequence and any warnings. Setting the
 * explain info derives a join sequence string and a lookup map from the access plan. setEiaParas
 * then checks any join sequence map in the parameters against that derived map, so setEpInfo has
 * to come first whenever the parameters carry a non-empty map. save writes the state as an
 * "eiainfo" XML document and load reads one back through parseXMLString. Status moves from STARTED
 * to CANCELING only through forceCancel, which shares its lock with setStatus.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.TableRefs;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.eia.zos.util.TableRefUtil;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class IndexAssessInfoImpl extends SQLInfoImpl implements IndexAssessInfo
{
	/**
	 * Passed as the class name to every trace call in this class.
	 */
	private static final String className = IndexAssessInfoImpl.class.getName();

	// indicate whether the object is in (got from) EIA factory
	protected boolean isInFactory = false;

	/**
	 * When set, its join sequence and join sequence map take precedence over the ones derived from
	 * the access plan.
	 */
	private EIAParameters eiaParas;

	/**
	 * Kept in step with tableRefsMap by setTableRefs; dispose releases each element back to
	 * EIAFactory.
	 */
	private TableRefImpl[] tableRefs;

	/**
	 * Key is the explain-side query block number, a dot and the table number, for example "2.3"
	 * for table 3 of query block 2.
	 */
	private HashMap<String, TableRefImpl> tableRefsMap;

	private ExplainInfo epInfo;

	private ParseInfo parseInfo;

	private HashMap<String, Subquery> qBnoQBMap;

	/**
	 * Three-level lookup from a string key, through a table reference and a column name string, to
	 * a list of predicates; this class only stores and returns it.
	 */
	private HashMap<String, HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>> qbNoTabRefColNameERBTPredsMap;

	/**
	 * Format is "QBNO:TABNO,TABNO;QBNO:TABNO...", built by buildJoinSeqByAPS or read from the XML
	 * attribute in parseXMLString.
	 */
	private String joinSequence;

	// Join sequence map built from the EXPLAIN result;
	// used when the parameters carry no join sequence map.
	private HashMap<String, String> tabRefLocInJoinSeq;

	/**
	 * Package-private, read and written only through getTabRefMap and setTabRefMap here.
	 */
	TableRefMapping tabRefMap;

	/**
	 * Written to XML only when the status is COMPLETED; each entry is stored as its resource ID
	 * and first token.
	 */
	private List<OSCMessage> warnings = new ArrayList<OSCMessage>();

	/**
	 * Returns the parameters' join sequence when parameters are set and it is not null; otherwise
	 * returns the one derived from the access plan or loaded from XML.
	 */
	public String getJoinSequence()
	{
		String retValue = null;
		if (eiaParas != null)
			retValue = eiaParas.getJoinSequence();
		if (retValue == null)
			retValue = joinSequence;

		return retValue;

	}

	public TableRefs getTableRefs()
	{
		// A new wrapper is made on each call around the current array, which may be null before
		// setTableRefs.
		return new TableRefsImpl(tableRefs);
	}

	public List<OSCMessage> getWarnings()
	{
		return warnings;
	}

	public Timestamp getBeginTime()
	{
		return beginTime;
	}

	public Timestamp getEndTime()
	{
		return endTime;
	}

	public SQLInfoStatus getStatus()
	{
		return status;
	}

	/**
	 * Fixed value, independent of any state held here.
	 */
	public HealthStatus getHealthStatus()
	{
		return HealthStatus.NA;
	}

	/**
	 * Fixed value, independent of any state held here.
	 */
	public RecommendationPriority getPriority()
	{
		return RecommendationPriority.LOW;
	}

	/**
	 * Only a STARTED run can be moved to CANCELING; any other status is left as it is.
	 * Synchronized on the same lock as setStatus.
	 */
	public synchronized void forceCancel()
	{
		if (SQLInfoStatus.STARTED == status)
			status = SQLInfoStatus.CANCELING;
	}

	public boolean isCanceling()
	{

		if (SQLInfoStatus.CANCELING == status)
			return true;
		return false;
	}

	/**
	 * Strips one trailing separator, then names the file "eiaInfo_" plus beginTime with spaces,
	 * dashes, colons and dots turned into underscores, plus ".xml". beginTime must be set. Returns
	 * the full path written.
	 */
	public String save(String filePath) throws OSCIOException
	{
		String methodName = "save(String fileName)";
		if (filePath.endsWith(File.separator))
			filePath = filePath.substring(0, filePath.length() - 1);

		String fileName = new StringBuilder(String.valueOf(filePath))
				.append(File.separator)
				.append("eiaInfo_")
				.append(beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_')
						.replace('.', '_')).append(".xml").toString();

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder(
					"Starts to save the Index Assessment info to a file: ").append(fileName)
					.toString());

		saveWithFileName(fileName);

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeds to save the Index Assessment info to a file: ").append(fileName)
					.toString());

		return fileName;
	}

	/**
	 * Writes the XML declaration, the static DTD text and the root element from toXMLString with
	 * no indent. Both I/O exception types become an OSCIOException with message 01010603 naming
	 * the file; runtime exceptions are traced and rethrown unchanged.
	 */
	void saveWithFileName(String fileName) throws OSCIOException
	{
		String methodName = "saveWithFileName(String fileName)";

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder(
					"Starts to save the Index Assessment info to a file: ").append(fileName)
					.toString());

		try
		{
			BufferedWriter xmlFile = null;
			try
			{

				// The writer is closed on success and again, quietly, in finally if writing fails.
				xmlFile = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(fileName), "UTF8"));

				xmlFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".toString());

				xmlFile.write(EIACommon.staticlDTD.toString());

				xmlFile.write(toXMLString(""));

				xmlFile.flush();
				xmlFile.close();

			}
			catch (FileNotFoundException e)
			{
				String[] tokens = new String[]
				{ fileName };
				OSCMessage msg = new OSCMessage("01010603", tokens);

				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
				throw new OSCIOException(e, msg);
			}
			catch (IOException e)
			{
				String[] tokens = new String[]
				{ fileName };
				OSCMessage msg = new OSCMessage("01010603", tokens);

				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
				throw new OSCIOException(e, msg);
			}
			finally
			{
				if (xmlFile != null)
				{
					try
					{
						xmlFile.close();
					}
					catch (IOException e)
					{
						// already reported or closed
					}
				}
			}
		}
		catch (RuntimeException e)
		{
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.exceptionTraceOnly(e, className, methodName, new StringBuilder(
						"Fails to save the Index Assessment info to a file: ").append(fileName)
						.toString());
			throw e;
		}

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeds to save the Index Assessment info to a file: ").append(fileName)
					.toString());
	}

	/**
	 * A missing file raises OSCIOException with 01010601. Any exception after the parser is built,
	 * including the null document and wrong root checks below, is caught by the last catch and
	 * rethrown as XMLParserFailException with 01010503. Returns true even when parseXMLString
	 * stops early for a status other than COMPLETED.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		String methodName = "load(String fileName)";

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(className, methodName, new StringBuilder(
					"Starts to load Index Assessment Info from file :").append(fileName).toString());

		File xmlFile = new File(fileName);
		if (!xmlFile.exists())
		{
			String[] tokens = new String[]
			{ fileName };
			OSCMessage msg = new OSCMessage("01010601", tokens);

			EPLogTracer.exitTraceOnly(className, methodName, new StringBuilder(String.valueOf(msg
					.getEnglishString())).append(". File not exist.").toString());
			throw new OSCIOException(null, msg);
		}

		XMLParser xmlParser;
		try
		{
			xmlParser = new XMLParser();
		}
		catch (Exception e)
		{
			String[] tokens = new String[]
			{ fileName };
			OSCMessage msg = new OSCMessage("01010503", tokens);

			EPLogTracer.exceptionLogTrace(e, className, methodName, new StringBuilder(String.valueOf(msg
					.getEnglishString())).append(". Failed to build a XMLParser.").toString());
			throw new XMLParserFailException(e, msg);
		}

		try
		{
			Document doc = xmlParser.parse(xmlFile.toString());

			if (doc == null)
			{
				String[] tokens = new String[]
				{ fileName };
				OSCMessage msg = new OSCMessage("01010501", tokens);

				EPLogTracer.exitTraceOnly(className, methodName, msg.getEnglishString());
				throw new XMLParserFailException(null, msg);
			}

			Element rootElement = doc.getDocumentElement();

			// The root name is compared case-insensitively, so "EIAINFO" is also accepted.
			if (rootElement == null || !rootElement.getNodeName().equalsIgnoreCase("eiainfo"))
			{
				String[] tokens = new String[]
				{ fileName };
				OSCMessage msg = new OSCMessage("01010502", tokens);

				EPLogTracer.exitTraceOnly(className, methodName, msg.getEnglishString());
				throw new XMLParserFailException(null, msg);
			}

			parseXMLString(rootElement);

		}
		catch (Exception e)
		{
			String[] tokens = new String[]
			{ fileName };
			OSCMessage msg = new OSCMessage("01010503", tokens);

			EPLogTracer.exceptionLogTrace(e, className, methodName, new StringBuilder(String.valueOf(msg
					.getEnglishString())).append(" File name: ").append(fileName).toString());
			throw new XMLParserFailException(e, msg);
		}

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeds to load Index Assessment Info from file :").append(fileName)
					.toString());

		return true;
	}

	/**
	 * Each table reference is disposed and handed back to EIAFactory before the array is dropped.
	 * The warnings list object is kept but emptied. Always returns true.
	 */
	public boolean dispose()
	{
		String methodName = "dispose()";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to dispose the IndexAssessInfo.");

		beginTime = null;
		endTime = null;
		status = null;
		eiaParas = null;
		status = null;
		healthStatus = null;
		if (tableRefs != null)
		{
			for (int i = 0; i < tableRefs.length; i++)
			{
				tableRefs[i].dispose();
				EIAFactory.drop(tableRefs[i]);
			}
			tableRefs = null;
		}
		epInfo = null;
		parseInfo = null;
		tableRefsMap = null;
		qBnoQBMap = null;
		qbNoTabRefColNameERBTPredsMap = null;
		joinSequence = null;
		tabRefLocInJoinSeq = null;

		warnings.clear();

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(className, methodName,
					"Finished to dispose the IndexAssessInfo.");

		return true;
	}

	/**
	 * Synchronized so it cannot interleave with the STARTED-to-CANCELING check in forceCancel.
	 */
	synchronized void setStatus(SQLInfoStatus status)
	{
		this.status = status;
	}

	void setBeginTime(Timestamp beginTime)
	{
		this.beginTime = beginTime;
	}

	void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}

	protected synchronized boolean isInFactory()
	{
		return isInFactory;
	}

	protected synchronized void setInFactory(boolean isInFactory)
	{
		this.isInFactory = isInFactory;
	}

	/**
	 * checkParameter accepts the parameters when their map is null, empty, or matches the derived
	 * map's key set; otherwise InvalidConfigurationException is thrown with 23019901 and token
	 * JOIN_SEQ, and the field is left unchanged.
	 */
	void setEiaParas(EIAParameters eiaParas) throws InvalidConfigurationException
	{
		String methodName = "setEiaParas";
		// A null or empty map in the parameters passes the check without comparison.
		if (checkParameter(eiaParas))
		{
			this.eiaParas = eiaParas;
			// Parameters without their own map receive the map derived from the access plan.
			if (eiaParas.getJoinSeqMap() == null || eiaParas.getJoinSeqMap().size() == 0)
				eiaParas.setTabRefLocInJoinSeq(tabRefLocInJoinSeq);
		}
		else
		{
			String[] tokens = new String[]
			{ "JOIN_SEQ" };
			OSCMessage msg = new OSCMessage("23019901", tokens);
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(className, methodName, new StringBuilder(String.valueOf(msg
						.getEnglishString())).append(" \nThe parameter is: ").append(joinSequence)
						.toString());
			throw new InvalidConfigurationException(null, new OSCMessage("23019901", tokens));
		}

	}

	void setHealthStatus(HealthStatus healthStatus)
	{
		this.healthStatus = healthStatus;
	}

	/**
	 * Each entry is keyed by its explain-side query block number and table number; a later entry
	 * with the same key replaces an earlier one. A null array leaves tableRefsMap as it was.
	 */
	void setTableRefs(TableRefImpl[] tableRefs)
	{
		this.tableRefs = tableRefs;
		if (this.tableRefs != null)
		{
			tableRefsMap = new HashMap<String, TableRefImpl>(this.tableRefs.length);
			for (int i = 0; i < this.tableRefs.length; i++)
				tableRefsMap.put(this.tableRefs[i].getTabRefEp().getPlan().getQueryBlock()
						.getNo()
						+ "." + this.tableRefs[i].getTabRefEp().getTabNo(), this.tableRefs[i]);
		}
	}

	ExplainInfo getEpInfo()
	{
		return epInfo;
	}

	/**
	 * Rebuilds joinSequence and its map on every call, but only when the explain info is
	 * COMPLETED; otherwise the earlier values stay.
	 */
	void setEpInfo(ExplainInfo epInfo)
	{
		this.epInfo = epInfo;
		buildJoinSeqByAPS();
	}

	ParseInfo getParseInfo()
	{
		return parseInfo;
	}

	void setParseInfo(ParseInfo parseInfo)
	{
		this.parseInfo = parseInfo;
	}

	HashMap<String, Subquery> getQBnoQBMap()
	{
		return qBnoQBMap;
	}

	void setQBnoQBMap(HashMap<String, Subquery> bnoQBMap)
	{
		qBnoQBMap = bnoQBMap;
	}

	HashMap<String, TableRefImpl> getTableRefsMap()
	{
		return tableRefsMap;
	}

	HashMap<String, HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>> getQbNoTabRefColNameERBTPredsMap()
	{
		return qbNoTabRefColNameERBTPredsMap;
	}

	void setQbNoTabRefColNameERBTPredsMap(
			HashMap<String, HashMap<TableRef, HashMap<String, ArrayList<Predicate>>>> qbNoTabRefColNameERBTPredsMap)
	{
		this.qbNoTabRefColNameERBTPredsMap = qbNoTabRefColNameERBTPredsMap;
	}

	/**
	 * True only when the parameters are flagged as manually set and their sequence differs from
	 * the derived one. Both eiaParas and joinSequence must be set before calling.
	 */
	boolean isManuallySetJoinSeq()
	{
		if (eiaParas.isManuallySetJoinSeq() && !joinSequence.equals(eiaParas.getJoinSequence()))
			return true;
		return false;
	}

	/**
	 * The parameters' map wins; the derived map is used only when the parameters return null.
	 */
	HashMap<String, String> getJoinSeqMap()
	{
		HashMap<String, String> retValue = eiaParas.getJoinSeqMap();
		if (retValue == null)
			retValue = tabRefLocInJoinSeq;
		return retValue;
	}

	// Builds the join sequence from the access plan of a completed EXPLAIN.
	private boolean buildJoinSeqByAPS()
	{
		String methodName = "buildJoinSeqByAPS()";
		if (!(epInfo == null || (!SQLInfoStatus.COMPLETED.equals(epInfo.getStatus()))))
		{
			StringBuffer tempStr = new StringBuffer(""); // QBNO:TABNO,TABNO;QBNO:TABNO...
			StringBuffer tempStr2 = new StringBuffer("");
			QueryBlockIterator qbIter = epInfo.getQuery().getQueryBlocks().iterator();
			while (qbIter.hasNext())
			{
				QueryBlock qBlock = qbIter.next();
				PlanIterator planIter = qBlock.getPlans().iterator();
				// Cleared per query block so table numbers do not carry over from the previous
				// block.
				tempStr2.delete(0, tempStr2.length());
				while (planIter.hasNext())
				{
					Plan plan = planIter.next();
					TableRef tabRefEp = plan.getTableRef();
					if (tabRefEp != null)
					{
						if (TableRefUtil.isInInJoinSeq(tabRefEp))
							tempStr2.append(tabRefEp.getTabNo()).append(",");
					}
				}
				if (tempStr2.length() > 0)
				{
					// Turns the trailing comma into the semicolon that ends this block's entry.
					tempStr2.replace(tempStr2.length() - 1, tempStr2.length(), ";");
					tempStr.append(qBlock.getNo()).append(":").append(tempStr2);
				}
			}
			// Removes the semicolon after the last block; an empty string stays empty.
			if (tempStr.length() > 0)
				tempStr.delete(tempStr.length() - 1, tempStr.length());

			joinSequence = tempStr.toString();

			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(className, methodName, new StringBuilder(
						"Generated JOIN_SEQ from APS: ").append(joinSequence).toString());

			// The same map object is reused when present, so an EIAParameters that was given it
			// earlier sees the rebuilt contents.
			if (tabRefLocInJoinSeq == null)
				tabRefLocInJoinSeq = new HashMap<String, String>(10);
			else
				tabRefLocInJoinSeq.clear();
			try
			{
				EIAParameters.buildJoinSeqMap(joinSequence, tabRefLocInJoinSeq);
			}
			catch (InvalidConfigurationException e)
			{
				if (EIALogTracer.isTraceEnabled())
					EIALogTracer.traceOnly(className, methodName, "Impossible thing happened!");
			}
			return true;
		}
		return false;
	}

	/**
	 * Root attributes are joinSequence, beginTime, endTime (written as NULL when absent) and
	 * status, so status must be set. When the status is not COMPLETED the element is closed at
	 * once with no children. Otherwise warnings, parameters and table references follow, each two
	 * spaces deeper; eiaParas must then be set.
	 */
	String toXMLString(String indent)
	{
		String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");

		StringBuffer xmlStr = new StringBuffer(5000);

		xmlStr.append(new StringBuilder(String.valueOf(indent)).append("<").append("eiainfo").toString());
		xmlStr.append(new StringBuilder(" joinSequence = \"")
				.append(XMLUtil.replaceIllegalChar(joinSequence)).append("\"").toString());
		xmlStr
				.append(new StringBuilder(" beginTime = \"")
						.append((beginTime != null)
								? beginTime.toString() : "NULL")
						.append("\"").toString());
		xmlStr
				.append(new StringBuilder(" endTime = \"")
						.append((endTime != null)
								? endTime.toString() : "NULL")
						.append("\"").toString());
		xmlStr.append(new StringBuilder(" status = \"")
				.append(XMLUtil.replaceIllegalChar(status.toString())).append("\"").toString());

		xmlStr.append(">\n");

		if (!status.equals(SQLInfoStatus.COMPLETED))
		{
			xmlStr.append(new StringBuilder(String.valueOf(indent)).append("</").append("eiainfo")
					.append(">\n").toString());
			return xmlStr.toString();
		}

		Iterator<OSCMessage> warningIter = warnings.iterator();
		while (warningIter.hasNext())
		{
			OSCMessage warningMsg = warningIter.next();
			// Only the first message token is kept; parseXMLString splits this text on ":" to
			// rebuild the message.
			xmlStr.append(new StringBuilder(String.valueOf(indent)).append("  ").append("<").append("warningMsg")
					.append(">").append(warningMsg.getResourceID()).append(":")
					.append((Object) warningMsg.getToken()[0]).append("</").append("warningMsg")
					.append(">\n").toString());
		}

		// write the EIAParameters
		xmlStr.append(eiaParas.toXMLString(new StringBuilder(String.valueOf(indent)).append("  ").toString()));

		// write the TableRef[]s
		int len = (tableRefs != null) ? tableRefs.length : 0;
		for (int i = 0; i < len; i++)
			xmlStr.append(tableRefs[i].toXMLString(new StringBuilder(String.valueOf(indent)).append("  ")
					.toString()));

		xmlStr.append(new StringBuilder(String.valueOf(indent)).append("</").append("eiainfo")
				.append(">\n").toString());

		return xmlStr.toString();
	}

	// parse the XML document corresponding to an EIAInfo
	boolean parseXMLString(Element node)
	{
		String methodName = "parseXMLString(Element node)";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");

		boolean retValue = true;
		NamedNodeMap attributes = node.getAttributes();

		joinSequence = EIACommon.getString(attributes.getNamedItem("joinSequence")
				.getNodeValue());
		beginTime = EIACommon.getTimestamp(attributes.getNamedItem("beginTime")
				.getNodeValue());
		endTime = EIACommon.getTimestamp(attributes.getNamedItem("endTime").getNodeValue());

		String statusStr = EIACommon.getString(attributes.getNamedItem("status")
				.getNodeValue());

		if (SQLInfoStatus.CANCELING.toString().equals(statusStr))
			status = SQLInfoStatus.CANCELING;
		else
		{
			if (SQLInfoStatus.CANCELLED.toString().equals(statusStr))
				status = SQLInfoStatus.CANCELLED;
			else
			{
				if (SQLInfoStatus.COMPLETED.toString().equals(statusStr))
					status = SQLInfoStatus.COMPLETED;
				else
				{
					if (SQLInfoStatus.FAILED.toString().equals(statusStr))
						status = SQLInfoStatus.FAILED;
					else
					{
						if (SQLInfoStatus.STARTED.toString().equals(statusStr))
							status = SQLInfoStatus.STARTED;
					}
				}
			}
		}

		if (!status.equals(SQLInfoStatus.COMPLETED))
			return false;

		warnings.clear();
		NodeList childNodes = node.getElementsByTagName("warningMsg");
		if (childNodes.getLength() > 0)
		{
			for (int i = 0; i < childNodes.getLength(); i++)
			{
				// The first part becomes the resource ID and the text between the first and second
				// colon becomes the single token.
				String[] tStrs = childNodes.item(i).getChildNodes().item(0).getNodeValue()
						.split(":");
				OSCMessage msg = new OSCMessage(tStrs[0], tStrs[1]);
				warnings.add(msg);
			}
		}

		// parse the EIAParamters
		eiaParas = new EIAParameters();
		// Only the first "eiapara" element is read.
		eiaParas.parseXMLString((Element) node.getElementsByTagName("eiapara").item(0));

		// parse the TableRef[]s
		childNodes = node.getElementsByTagName("tabref");
		if (childNodes.getLength() > 0)
		{
			// A new array and factory-made objects replace any earlier table references; with no
			// "tabref" elements the old array stays.
			tableRefs = new TableRefImpl[childNodes.getLength()];
			for (int i = 0; i < childNodes.getLength(); i++)
			{
				tableRefs[i] = (TableRefImpl) EIAFactory.generate(TableRefImpl.class.getName());
				tableRefs[i].parseXMLString((Element) childNodes.item(i));
			}
		}

		// Rebuilds the lookup map from the joinSequence read from the attribute, reusing the map
		// object as in buildJoinSeqByAPS.
		if (tabRefLocInJoinSeq == null)
			tabRefLocInJoinSeq = new HashMap<String, String>(10);
		else
			tabRefLocInJoinSeq.clear();
		try
		{
			EIAParameters.buildJoinSeqMap(joinSequence, tabRefLocInJoinSeq);
		}
		catch (InvalidConfigurationException e)
		{
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(className, methodName, "Impossible thing happened!");
		}

		return retValue;
	}

	EIAParameters getEiaParas()
	{
		return eiaParas;
	}

	TableRefMapping getTabRefMap()
	{
		return tabRefMap;
	}

	void setTabRefMap(TableRefMapping tabRefMap)
	{
		this.tabRefMap = tabRefMap;
	}

	/**
	 * Appends in call order; duplicates are kept.
	 */
	void addWarnings(OSCMessage msg)
	{
		warnings.add(msg);
	}

	// check if the join_sequence can be applied to SubProcess
	// The rule is: the join_sequence supplied must be equivalent to the one from APS 
	private boolean checkParameter(EIAParameters inPara)
	{
		String methodName = "checkParameter(Element node)";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.traceOnly(className, methodName, "Start...");

		HashMap<String, String> inJoinSeqMap = inPara.getJoinSeqMap();
		if (inJoinSeqMap == null || inJoinSeqMap.isEmpty())
			return true;
		if (inJoinSeqMap.size() == tabRefLocInJoinSeq.size()
				&& tabRefLocInJoinSeq.keySet().containsAll(inJoinSeqMap.keySet()))
			return true;
		return false;
	}

}
