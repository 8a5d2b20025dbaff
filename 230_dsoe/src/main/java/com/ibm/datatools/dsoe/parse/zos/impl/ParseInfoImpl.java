/*
 * Holds the outcome of parsing one SQL statement: timing stamps, health, priority, query number,
 * group member, a status, and two statement trees, the original one and the rewritten one.
 * Instances round-trip through an XML text whose root element carries the scalar fields as
 * attributes and whose STAGE_BEFORE and STAGE_AFTER children wrap each statement's own stored XML
 * string. load(String) reads a file and hands the text to load(StringBuffer), which fills the
 * attributes through buildAttribute, gathers subquery attributes through getQblockHash and builds
 * a statement object chosen by element name. Both save methods write only when status is
 * COMPLETED, and dispose resets every field and hands the object back to FormatObjectFactory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.exception.XMLFileGenerateException;
import com.ibm.datatools.dsoe.parse.zos.exception.XMLParserException;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class represents whole parsed information from XML file.
 * 
 */
public class ParseInfoImpl implements ParseInfo {

	/**
	 * Class identifier passed to every trace and log call below.
	 */
	private static String CLASS_NAME = ParseInfoImpl.class.getName();

	// begin time of EXPLAIN info, time format is yyyy-mm-dd hh:mm:ss.fff
	private Timestamp beginTimeOfExplainInfo;

	// begin time of SQL Statement, time format is yyyy-mm-dd hh:mm:ss.fff
	private Timestamp beginTime;

	// end time of SQL Statement, time format is yyyy-mm-dd hh:mm:ss.fff
	private Timestamp endTime;

	// explain time of EXPLAIN info, time format is yyyy-mm-dd hh:mm:ss.fff
	private Timestamp explainTime;

	// the healthStatus of the statement
	private HealthStatus healthStatus = HealthStatus.NA;

	// The priority of the statement
	private RecommendationPriority priority = RecommendationPriority.HIGH;

	// QUERYNO of the statement
	private int queryNo;

	// The member that originated this statement.
	private String groupMember;

	// statement object, which stores all info about SQL statement
	private Statement statement;

	// rewritten statement
	private Statement statementAfter;

	// The status of the parsing with default value "CANCELLED"
	private SQLInfoStatus status = SQLInfoStatus.CANCELLED;

	/**
	 * Passed unchanged into every buildComponent call in load for both stages; it is set only
	 * through setetnoTabRefHash, so it is null on a fresh object unless that setter ran first.
	 */
	private HashMap etnoTabRefHash;

	/**
	 * Only set through setqblockHash and cleared by dispose; load builds its own local before and
	 * after maps and never stores them here.
	 */
	private HashMap qblockHash;

	private String explainTableSchema;

	/**
	 * Restores the same defaults the field initializers give (NA, HIGH, CANCELLED, zero) so the
	 * object can be handed out again by the factory. The maps are emptied with clear() instead of
	 * being dropped, so any caller that passed the same map in through a setter sees it emptied as
	 * well.
	 */
	public boolean dispose() throws DSOEException {

		beginTime = null;
		beginTimeOfExplainInfo = null;
		endTime = null;
		if (etnoTabRefHash != null) {
			etnoTabRefHash.clear();
		}
		explainTime = null;
		healthStatus = HealthStatus.NA;
		priority = RecommendationPriority.HIGH;
		if (qblockHash != null) {
			qblockHash.clear();
		}
		queryNo = 0;
		groupMember = null;
		explainTableSchema = null;
		// Each statement is disposed before its reference is dropped; the cast means any Statement
		// given to setStatement must be a StatementImpl.
		if (statement != null) {
			((StatementImpl) statement).dispose();
			statement = null;
		}
		if (statementAfter != null) {
			((StatementImpl) statementAfter).dispose();
			statementAfter = null;
		}
		status = SQLInfoStatus.CANCELLED;

		// maintain the object memory in the hash
		FormatObjectFactory.drop(this);
		return true;
	}

	/**
	 * Force cancel the parse info.
	 */
	public void forceCancel() {
		// Only moves STARTED to CANCELING; a COMPLETED, FAILED or CANCELLED info keeps its status.
		// The method only records the request, and isCanceling is what reports it.
		if (SQLInfoStatus.STARTED == status) {
			status = SQLInfoStatus.CANCELING;
		}
	}

	/**
	 * Get the beginTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @return beginTime
	 */
	@Override
	public Timestamp getBeginTime() {
		return beginTime;
	}

	/**
	 * Get the corresponding ExplainInfo
	 * 
	 * @return ExplainInfo
	 */
	@Override
	public ExplainInfo getCorrespondingExplainInfo(SQL sql) {
		// The ExplainInfo is looked up on the SQL object by class name and by
		// beginTimeOfExplainInfo, which comes from setBeginTimeOfExplainInfo or from the
		// BEGINTIMEOFEXPLAININFO attribute read in load.
		return (ExplainInfo) sql.getInfo(ExplainInfo.class.getName(), beginTimeOfExplainInfo);
	}

	/**
	 * Get the EndTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @return endTime
	 */
	public Timestamp getEndTime() {
		return endTime;
	}

	/**
	 * Get the ExplainTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @return explainTime
	 */
	public Timestamp getExplainTime() {
		return explainTime;
	}

	/**
	 * Get the HealthStatus attribute
	 * 
	 * @return healthStatus
	 */
	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	/**
	 * Get the priority attribute
	 * 
	 * @return priority
	 */
	public RecommendationPriority getPriority() {
		return priority;
	}

	/**
	 * Get the QueryNo attribute
	 * 
	 * @return queryNo
	 */
	public int getQueryNo() {
		return queryNo;
	}

	/**
	 * Get the Group member of the statement
	 * 
	 * @return groupMember
	 */
	public String getGroupMember() {
		return groupMember;
	}

	/**
	 * Get the Statement object
	 * 
	 * @return statement
	 */
	@Override
	public Statement getStatement() {
		return statement;
	}

	/**
	 * Get the rewritten Statement object
	 * 
	 * @return statementAfter
	 */
	@Override
	public Statement getStatementAfter() {
		return statementAfter;
	}

	/**
	 * Get the Status attribute, may be "CANCELING", "CANCELLED", "STARTED", "COMPLETED", "FAILED"
	 * 
	 * @return status
	 */
	@Override
	public SQLInfoStatus getStatus() {
		return status;
	}

	/**
	 * Judge this parsing task whether is canceling or not
	 * 
	 * @return whether canceling
	 */
	public boolean isCanceling() {
		// True only in the CANCELING state that forceCancel sets; STARTED alone does not count.
		if (SQLInfoStatus.CANCELING == status) {
			return true;
		}
		return false;
	}

	/**
	 * Walks every attribute of the root element and matches names exactly (case-sensitively);
	 * unknown names are skipped. Timestamps go through Timestamp.valueOf after trimming, which
	 * throws IllegalArgumentException on text that is not in the yyyy-mm-dd hh:mm:ss[.f] form, and
	 * load turns that into a DSOEException.
	 */
	private void buildAttribute(NamedNodeMap attrs) {
		int i = 0;
		while (i < attrs.getLength()) {
			Node current = attrs.item(i);
			if ("BEGINTIME".equals(current.getNodeName())) {
				beginTime = Timestamp.valueOf(current.getNodeValue().trim());
			}
			if ("BEGINTIMEOFEXPLAININFO".equals(current.getNodeName())) {
				beginTimeOfExplainInfo = Timestamp.valueOf(current.getNodeValue().trim());
			}
			if ("ENDTIME".equals(current.getNodeName())) {
				endTime = Timestamp.valueOf(current.getNodeValue().trim());
			}
			if ("EXPLAINTIME".equals(current.getNodeName())) {
				explainTime = Timestamp.valueOf(current.getNodeValue().trim());
			}
			// Any value other than the four listed leaves healthStatus as it was, which is NA on a
			// fresh object.
			if ("HEALTHSTATUS".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if ("GOOD".equals(temp)) {
					healthStatus = HealthStatus.GOOD;
				} else if ("BAD".equals(temp)) {
					healthStatus = HealthStatus.BAD;
				} else if ("FAIR".equals(temp)) {
					healthStatus = HealthStatus.FAIR;
				} else if ("NA".equals(temp)) {
					healthStatus = HealthStatus.NA;
				}
			}
			// An unrecognised priority keeps the current value, which is HIGH by default.
			if ("PRIORITY".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if ("HIGH".equals(temp)) {
					priority = RecommendationPriority.HIGH;
				} else if ("MEDIUM".equals(temp)) {
					priority = RecommendationPriority.MEDIUM;
				} else if ("LOW".equals(temp)) {
					priority = RecommendationPriority.LOW;
				}
			}
			if ("QUERYNO".equals(current.getNodeName())) {
				// A value that is not an integer throws NumberFormatException; for example " 12 "
				// is trimmed and gives 12.
				queryNo = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("STATUS".equals(current.getNodeName())) {
				// Unlike the other attributes, STATUS is compared ignoring case, so "completed"
				// gives COMPLETED. Any other text keeps the current status, which is CANCELLED on
				// a fresh object.
				String temp = current.getNodeValue().trim();
				if ("STARTED".equalsIgnoreCase(temp)) {
					status = SQLInfoStatus.STARTED;
				}
				if ("CANCELING".equalsIgnoreCase(temp)) {
					status = SQLInfoStatus.CANCELING;
				}
				if ("CANCELLED".equalsIgnoreCase(temp)) {
					status = SQLInfoStatus.CANCELLED;
				}
				if ("COMPLETED".equalsIgnoreCase(temp)) {
					status = SQLInfoStatus.COMPLETED;
				}
				if ("FAILED".equalsIgnoreCase(temp)) {
					status = SQLInfoStatus.FAILED;
				}
			}

			i++;
		}
	}

	/**
	 * Collects the attributes of each SUBQUERYn sibling of the statement element into a map keyed
	 * by n. The scan starts at the third child of root, so root must have at least two children in
	 * front of the subquery nodes, otherwise getNextSibling is called on null.
	 */
	private HashMap getQblockHash(Node root) {

		HashMap result = new HashMap();
		Node qblockNode = root.getFirstChild().getNextSibling().getNextSibling();
		while (qblockNode != null) {
			if (qblockNode.getNodeName().startsWith("SUBQUERY")) {
				// The digits after the prefix become the key; for example SUBQUERY12 gives key 12,
				// while a suffix that is not numeric throws NumberFormatException.
				int qbno = (new Integer(qblockNode.getNodeName().substring("SUBQUERY".length()))).intValue();
				NamedNodeMap attrs = qblockNode.getAttributes();
				if (attrs != null) {
					// The object is made by the factory as a SubqueryBasicImpl and filled through
					// the SubqueryImpl cast. Only nodes that have an attribute map are added to
					// the result.
					Subquery qb = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
					((SubqueryImpl) qb).buildAttribute(attrs);
					result.put(new Integer(qbno), qb);
				}
			}
			qblockNode = qblockNode.getNextSibling();
		}

		return result;
	}

	/**
	 * Load the ParseInfo from the given XML file
	 * 
	 * @param fileName
	 * @throws DSOEException
	 */
	public boolean load(String fileName) throws DSOEException {
		// Label used only in trace entries and exits.
		final String METHOD_NAME = "public boolean load(String fileName) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load ParseInfo");
		try {
			String tempString = "";
			// Reads the file as UTF-8. The lines are joined with no separator, so line breaks
			// disappear before parsing, and the child navigation in load(StringBuffer) then does
			// not meet newline text nodes between tags.
			BufferedReader rr = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
			String line = "";
			try {
				while ((line = rr.readLine()) != null) {
					tempString += line;
				}
			} finally {
				rr.close();
			}
			// Delegates all parsing. Any failure, including a DSOEException from the inner load,
			// is wrapped below into an XMLParserException that carries the file name as its
			// message token.
			load(new StringBuffer(tempString));

			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to load ParseInfo");
			return true;
		} catch (Exception e) {
			String[] token = { fileName };
			DSOEException osce = new XMLParserException(e, new OSCMessage("16010701", token));
			throw osce;
		} finally {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to load ParseInfo");
		}
	}

	/**
	 * Save the ParseInfo to XML format
	 * 
	 * @return the XML content, or null if the parsing is not completed
	 */
	public StringBuffer save() {
		// Returns null unless status is COMPLETED; otherwise it builds the same markup that
		// save(String) writes, without the trailing newline. Both statement and statementAfter are
		// dereferenced as StatementImpl, so both stages must be set before saving.
		final String METHOD_NAME = "public String save()";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save ParseInfo");
		if (getStatus() == null) {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The status of parseInfo is null");
			return null;
		} else if (getStatus() != SQLInfoStatus.COMPLETED) {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete, and its status is "
						+ getStatus().toString());
			return null;
		}

		StringBuffer sb = new StringBuffer();
		// Each value is placed in the markup through its toString, so a null timestamp appears as
		// the text null.
		sb.append("<XML VER='4.1.2' ");
		sb.append("BEGINTIME='" + beginTime + "' ");
		sb.append("BEGINTIMEOFEXPLAININFO='" + beginTimeOfExplainInfo + "' ");
		sb.append("ENDTIME='" + endTime + "' ");
		sb.append("EXPLAINTIME='" + explainTime + "' ");
		sb.append("HEALTHSTATUS='" + healthStatus + "' ");
		sb.append("PRIORITY='" + priority + "' ");
		sb.append("QUERYNO='" + queryNo + "' ");
		sb.append("STATUS='" + status + "'>");

		// Each stage body is the statement's stored XML string, written verbatim; load cuts the
		// text between these tags back out and stores it on the rebuilt statement.
		sb.append("<STAGE_BEFORE>");
		sb.append(((StatementImpl) statement).getXmlString().toString());
		sb.append("</STAGE_BEFORE>");
		sb.append("<STAGE_AFTER>");
		sb.append(((StatementImpl) statementAfter).getXmlString().toString());
		sb.append("</STAGE_AFTER>");
		sb.append("</XML>");
		return sb;
	}

	/**
	 * Save the ParseInfo to an XML file
	 * 
	 * @param path
	 * @return string, the path of the generated XML file
	 * @throws DSOEException
	 */
	public String save(String path) throws DSOEException {
		// Same status gate as save(); on success it returns the path of the file that was written.
		final String METHOD_NAME = "public String save(String path) throws DSOEException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save ParseInfo");
		if (getStatus() == null) {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The status of parseInfo is null");
			return null;
		} else if (getStatus() != SQLInfoStatus.COMPLETED) {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete, and its status is "
						+ getStatus().toString());
			return null;
		}
		String filePath = null;
		try {
			// Builds the name from beginTime with spaces, hyphens, colons and dots all turned into
			// underscores, plus an .XML suffix. A null beginTime throws here and ends up as a
			// DSOEException.
			String fileName = "parseInfo_" + beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_')
					+ ".XML";
			// Only a lowercase ".xml" ending marks path as the full target file; any other path,
			// including one ending in ".XML", is treated as a directory, and a separator is added
			// when it is missing.
			if (path.endsWith(".xml"))
				filePath = path;
			else {
				if (!path.endsWith(File.separator))
					path += File.separator;
				filePath = path + fileName;
			}

			File f = new File(filePath);
			if (f == null) {

				String[] token = { path + File.separator + fileName };
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Failed to generate XML file");
				throw new XMLFileGenerateException(null, new OSCMessage("16010601", token));
			}

			// Opening the stream creates or truncates the target file, and the text is written as
			// UTF-8.
			BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF8"));
			// Set only after close succeeds, so the finally block can tell a complete file from a
			// partial one.
			boolean written = false;
			try {
				wr.write("<XML VER='4.1.2' ");
				wr.write("BEGINTIME='" + beginTime + "' ");
				wr.write("BEGINTIMEOFEXPLAININFO='" + beginTimeOfExplainInfo + "' ");
				wr.write("ENDTIME='" + endTime + "' ");
				wr.write("EXPLAINTIME='" + explainTime + "' ");
				wr.write("HEALTHSTATUS='" + healthStatus + "' ");
				wr.write("PRIORITY='" + priority + "' ");
				wr.write("QUERYNO='" + queryNo + "' ");
				wr.write("STATUS='" + status + "'>");

				wr.write("<STAGE_BEFORE>");
				wr.write(((StatementImpl) statement).getXmlString().toString());
				wr.write("</STAGE_BEFORE>");
				wr.write("<STAGE_AFTER>");
				wr.write(((StatementImpl) statementAfter).getXmlString().toString());
				wr.write("</STAGE_AFTER>");
				wr.write("</XML>");
				// The trailing newline is the only difference from the text returned by save().
				wr.newLine();
				wr.close();
				written = true;
			} finally {
				// After a failure the writer is closed first, and a close error is ignored, so the
				// partial file can then be deleted before the exception reaches the outer catch.
				if (!written) {
					try {
						wr.close();
					} catch (Exception ce) {
						// the original failure is reported by the catch below
					}
					f.delete();
				}
			}
		} catch (Exception e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			// Any failure, from path handling to writing, is logged and rethrown wrapped in a
			// DSOEException.
			throw new DSOEException(e);
		} finally {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to save ParseInfo");
		}
		return filePath;
	}

	/**
	 * Set the BeginTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @param beginTime
	 */
	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * Set the EndTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @param endTime
	 */
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	/**
	 * Set the ExplainTime attribute, time format is yyyy-mm-dd hh:mm:ss.fff
	 * 
	 * @param explainTime
	 */
	public void setExplainTime(Timestamp explainTime) {
		this.explainTime = explainTime;
	}

	/**
	 * Set the HealthStatus attribute
	 * 
	 * @param healthStatus
	 */
	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	/**
	 * Set the priority attribute
	 * 
	 * @param priority
	 */
	public void setPriority(RecommendationPriority priority) {
		this.priority = priority;
	}

	/**
	 * Set the QueryNo attribute
	 * 
	 * @param queryNo
	 */
	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}

	/**
	 * Set the statement object, the value of the boolean parameter should be true if this set the
	 * statement, otherwise set the statementAfter
	 * 
	 * @param isBefore
	 * @param stmt
	 */
	public void setStatement(boolean isBefore, Statement stmt) {
		// true stores the original statement and false stores the rewritten one that
		// getStatementAfter returns.
		if (isBefore)
			statement = stmt;
		else
			statementAfter = stmt;
	}

	/**
	 * Set the Status attribute, should be one of "CANCELING", "CANCELLED", "STARTED", "COMPLETED",
	 * "FAILED"
	 * 
	 * @param status
	 */
	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	/**
	 * Sets the key that getCorrespondingExplainInfo uses to find the matching ExplainInfo.
	 */
	public void setBeginTimeOfExplainInfo(Timestamp beginTimeOfExplainInfo) {
		this.beginTimeOfExplainInfo = beginTimeOfExplainInfo;
	}

	/**
	 * @return EtnoTabRefHash
	 */
	public HashMap getetnoTabRefHash() {
		return etnoTabRefHash;
	}

	/**
	 * Stores the caller's map as is; load passes it to every statement build, and dispose clears
	 * it.
	 */
	public void setetnoTabRefHash(HashMap etnoTabRefHash) {
		this.etnoTabRefHash = etnoTabRefHash;
	}

	/**
	 * @return qblockHash
	 */
	public HashMap getqblockHash() {
		return qblockHash;
	}

	/**
	 * Stores the caller's map as is; dispose clears this same map.
	 */
	public void setqblockHash(HashMap qblockHash) {
		this.qblockHash = qblockHash;
	}

	/**
	 * Set the Group member of the statement
	 * 
	 * @param groupMember
	 */
	public void setGroupMember(String groupMember) {
		this.groupMember = groupMember;
	}

	public String getExplainTableSchema() {
		return explainTableSchema;
	}

	/**
	 * Plain field; dispose resets it to null.
	 */
	public void setExplainTableSchema(String explainTableSchema) {
		this.explainTableSchema = explainTableSchema;
	}

	/**
	 * Load the ParseInfo from XML content
	 * 
	 * @param sb
	 * @throws DSOEException
	 */
	public boolean load(StringBuffer sb) throws DSOEException {
		// Label used only in trace entries and exits.
		final String METHOD_NAME = "public boolean load(String fileName) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load ParseInfo");
		try {
			// index1 points just past the opening STAGE_BEFORE tag and index2 at its closing tag,
			// so substring(index1, index2) is exactly the inner before-stage text; index3 and
			// index4 do the same for STAGE_AFTER. If a tag is missing, indexOf returns -1 and the
			// cut is either wrong or throws.
			String tempString = sb.toString();
			StringBuffer stringBuffer = new StringBuffer("");
			// One buffer is shared by both the before and the after builds.
			StringBuffer disableAutoCommit = new StringBuffer("");
			int index1 = tempString.indexOf("<STAGE_BEFORE>") + "<STAGE_BEFORE>".length();
			int index2 = tempString.indexOf("</STAGE_BEFORE>");
			int index3 = tempString.indexOf("<STAGE_AFTER>") + "<STAGE_AFTER>".length();
			int index4 = tempString.indexOf("</STAGE_AFTER>");

			stringBuffer.append(tempString.substring(index1, index2));

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			InputStream is;
			is = new ByteArrayInputStream(tempString.getBytes("UTF-8"));

			// The whole text, with both stages, is parsed into a single DOM.
			Document document = factory.newDocumentBuilder().parse(is);
			// Walks document element, then STAGE_BEFORE, then the statement element such as
			// XMLSELECT. The root attributes are read from that element's grandparent, which is
			// the document element.
			Node root = document.getFirstChild().getFirstChild().getFirstChild();
			NamedNodeMap attrs = root.getParentNode().getParentNode().getAttributes();
			if (attrs != null) {
				buildAttribute(attrs);
			}
			// Subquery attributes for the original statement, keyed by block number, are handed to
			// its build below.
			HashMap qblockHashBefore = getQblockHash(root);

			// The element name chooses one of five statement kinds, and each is built with the
			// BEFORE tag and its kind name. Any other name leaves statement unchanged, and the
			// setXmlString cast after the chain needs it to be set.
			if (root.getNodeName().equals("XMLSELECT")) {
				// For SELECT the own-statement argument is null, while the other four kinds pass
				// the new object itself as a Subquery.
				statement = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
				((FMQueryImpl) statement).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null, null,
						null, null, etnoTabRefHash, "BEFORE", null, null, null, null, "SELECT", null, null, qblockHashBefore, null, 0,
						disableAutoCommit);
			} else if (root.getNodeName().equals("XMLINSERT")) {
				statement = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
				((InsertImpl) statement).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null, null,
						null, null, etnoTabRefHash, "BEFORE", null, (Subquery) statement, null, null, "INSERT", null, null, qblockHashBefore,
						null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLUPDATE")) {
				statement = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
				((UpdateImpl) statement).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null, null,
						null, null, etnoTabRefHash, "BEFORE", null, (Subquery) statement, null, null, "UPDATE", null, null, qblockHashBefore,
						null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLDELETE")) {
				statement = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
				((DeleteImpl) statement).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null, null,
						null, null, etnoTabRefHash, "BEFORE", null, (Subquery) statement, null, null, "DELETE", null, null, qblockHashBefore,
						null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLMERGE")) {
				statement = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
				((MergeImpl) statement).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null, null,
						null, null, etnoTabRefHash, "BEFORE", null, (Subquery) statement, null, null, "MERGE", null, null, qblockHashBefore,
						null, 0, disableAutoCommit);
			}
			((StatementImpl) statement).setXmlString(stringBuffer);
			// Second child of the document element is STAGE_AFTER, and its first child is the
			// rewritten statement element.
			root = document.getFirstChild().getFirstChild().getNextSibling().getFirstChild();
			HashMap qblockHashAfter = getQblockHash(root);
			stringBuffer = new StringBuffer("");
			stringBuffer.append(tempString.substring(index3, index4));
			if (root.getNodeName().equals("XMLSELECT")) {
				// Each rewritten object is flagged as transformed before it is built, and it is
				// built with the AFTER tag and the after-stage subquery map.
				statementAfter = (Statement) FormatObjectFactory.generate(FMQueryImpl.class.getName());
				((StatementImpl) statementAfter).setTransformed(true);
				((FMQueryImpl) statementAfter).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null,
						null, null, null, etnoTabRefHash, "AFTER", null, null, null, null, "SELECT", null, null, qblockHashAfter, null, 0,
						disableAutoCommit);
			} else if (root.getNodeName().equals("XMLINSERT")) {
				statementAfter = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
				((StatementImpl) statementAfter).setTransformed(true);
				((InsertImpl) statementAfter).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null,
						null, null, null, etnoTabRefHash, "AFTER", null, (Subquery) statementAfter, null, null, "INSERT", null, null,
						qblockHashAfter, null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLUPDATE")) {
				statementAfter = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
				((StatementImpl) statementAfter).setTransformed(true);
				((UpdateImpl) statementAfter).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null,
						null, null, null, etnoTabRefHash, "AFTER", null, (Subquery) statementAfter, null, null, "UPDATE", null, null,
						qblockHashAfter, null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLDELETE")) {
				statementAfter = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
				((StatementImpl) statementAfter).setTransformed(true);
				((DeleteImpl) statementAfter).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null,
						null, null, null, etnoTabRefHash, "AFTER", null, (Subquery) statementAfter, null, null, "DELETE", null, null,
						qblockHashAfter, null, 0, disableAutoCommit);
			} else if (root.getNodeName().equals("XMLMERGE")) {
				statementAfter = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
				((StatementImpl) statementAfter).setTransformed(true);
				((MergeImpl) statementAfter).buildComponent(null, root, root.getFirstChild(), null, -1, null, null, null, null, null,
						null, null, null, etnoTabRefHash, "AFTER", null, (Subquery) statementAfter, null, null, "MERGE", null, null,
						qblockHashAfter, null, 0, disableAutoCommit);
			}
			((StatementImpl) statementAfter).setXmlString(stringBuffer);

			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to load ParseInfo");

			return true;
		} catch (Throwable e) {
			// Every Throwable, including Errors, reaches the caller as a DSOEException.
			throw new DSOEException(e);
		} finally {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to load ParseInfo");
		}
	}

}
