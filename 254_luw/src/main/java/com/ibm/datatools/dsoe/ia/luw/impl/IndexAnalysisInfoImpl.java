/*
 * Holds the outcome of one index analysis and writes it to, or reads it from, an XML file.
 * IndexAdvisor fills it through the setters while it runs, using the begin time, end time and
 * status kept in SQLInfoImpl. save writes the root attributes, then every recommendation in full,
 * then every table, and returns the file's name. load reads such a file, builds the tables first
 * and then links each full recommendation to its table, making a table from the recommendation's
 * attributes when the Tables section lacks it. dispose only drops the references.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.luw.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.luw.IATable;
import com.ibm.datatools.dsoe.ia.luw.IATableIterator;
import com.ibm.datatools.dsoe.ia.luw.IATables;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.luw.util.IAConst;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;
import com.ibm.datatools.dsoe.ia.luw.util.XMLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The result of the LUW index advisor for one statement: the recommended and existing indexes, the
 * tables they are on, their disk usage and the estimated improvement. It is saved to and loaded
 * from an XML file.
 */
public class IndexAnalysisInfoImpl extends SQLInfoImpl implements IndexAnalysisInfo {

	private static final String className = IndexAnalysisInfoImpl.class.getName();

	/**
	 * Every index of the analysis, new and existing; after load each one is also in the
	 * recommendation collection of its table.
	 */
	private IAIndexRecommendations indexRecommendations;
	private IATables tables;
	private double estimatedDASDUsage;
	private double performanceImprovement;
	/**
	 * Warnings gathered while processing; getProcessWarningMessages returns them as a new array,
	 * and dispose clears them.
	 */
	private List<OSCMessage> warnings = new ArrayList<OSCMessage>();

	public IndexAnalysisInfoImpl() {
		// The status stays STARTED until IndexAdvisor or load sets another.
		status = SQLInfoStatus.STARTED;
	}

	public OSCMessage[] getProcessWarningMessages() {
		return warnings.toArray(new OSCMessage[warnings.size()]);
	}

	public void addWarning(OSCMessage msg) {
		warnings.add(msg);
	}

	public IAIndexRecommendations getIndexRecommendations() {
		return indexRecommendations;
	}

	public void setIndexRecommendations(IAIndexRecommendations indexRecommendations) {
		this.indexRecommendations = indexRecommendations;
	}

	public IATables getTables() {
		return tables;
	}

	public void setTables(IATables tables) {
		this.tables = tables;
	}

	public double getEstimatedDASDUsage() {
		return estimatedDASDUsage;
	}

	public void setEstimatedDASDUsage(double estimatedDASDUsage) {
		this.estimatedDASDUsage = estimatedDASDUsage;
	}

	public double getPerformanceImprovement() {
		return performanceImprovement;
	}

	public void setPerformanceImprovement(double performanceImprovement) {
		this.performanceImprovement = performanceImprovement;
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

	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	public RecommendationPriority getPriority() {
		return priority;
	}

	/**
	 * Only marks the info: it sets the canceling flag, read back by isCanceling, and the CANCELING
	 * status.
	 */
	public synchronized void forceCancel() {
		isCanceling = true;
		status = SQLInfoStatus.CANCELING;
	}

	public boolean isCanceling() {
		return isCanceling;
	}

	/**
	 * Writes this info to iaInfo_<begin time>.xml in the given folder and returns the file's name.
	 */
	public String save(String filePath) throws DSOEException {
		final String methodName = "save(String)";
		// One trailing separator is dropped so the name below does not hold two in a row; out/
		// becomes out before /iaInfo_ is added.
		if (filePath.endsWith(File.separator))
			filePath = filePath.substring(0, filePath.length() - 1);
		// Without a begin time the current time names the file, so a name is always formed.
		Timestamp ts = beginTime != null ? beginTime : new Timestamp(System.currentTimeMillis());
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f, and spaces, dashes, colons and dots
		// become underscores, so the name reads iaInfo_yyyy_mm_dd_hh_mm_ss_f.xml. Two saves of one
		// analysis into one folder write the same file, and the second overwrites the first.
		String fileName = filePath + File.separator + "iaInfo_"
				+ ts.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Starts to save the index analysis info to " + fileName);

		StringBuffer xml = new StringBuffer(IAConst.XML_HEADER);
		xml.append("<IndexAnalysisInfo ");
		// attr skips null values, so a missing begin time, end time or status leaves its attribute
		// out; the two doubles are always written.
		attr(xml, IAConst.VERSION_TAG, IAConst.CURRENT_VERSION);
		attr(xml, IAConst.BEGIN_TIME_TAG, beginTime);
		attr(xml, IAConst.END_TIME_TAG, endTime);
		attr(xml, IAConst.STATUS_TAG, status);
		attr(xml, IAConst.ESTIMATED_DASD_TAG, estimatedDASDUsage);
		attr(xml, IAConst.PERFORMANCE_IMPROVEMENT_TAG, performanceImprovement);
		xml.append(">");
		// All recommendations are written in full here, then the tables; each table's XML comes
		// from IATableImpl.toXML, which is passed the file name.
		xml.append("<IndexRecommendations>");
		if (indexRecommendations != null) {
			IAIndexRecommendationIterator it = indexRecommendations.iterator();
			while (it.hasNext())
				recommendationToXML(xml, it.next());
		}
		xml.append("</IndexRecommendations><Tables>");
		if (tables != null) {
			IATableIterator it = tables.iterator();
			while (it.hasNext())
				xml.append(((IATableImpl) it.next()).toXML(fileName));
		}
		xml.append("</Tables></IndexAnalysisInfo>");

		try {
			// The file is written as UTF-8 and closed in finally. Any failure while opening or
			// writing becomes an OSCIOException 08010902 naming the file.
			Writer w = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
			try {
				w.write(xml.toString());
			} finally {
				w.close();
			}
		} catch (Exception e) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(e, className, methodName, "Fails to write " + fileName);
			throw new OSCIOException(e, new OSCMessage("08010902", new String[] { fileName }));
		}
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Saved the index analysis info to " + fileName);
		return fileName;
	}

	/**
	 * Writes name = "value" followed by a space, with the value's toString passed through
	 * XMLUtil.replaceSpecialCharacters. A double 2.5 is written as 2.5, and a boolean as true or
	 * false.
	 */
	private static void attr(StringBuffer xml, String name, Object value) {
		if (value == null)
			return;
		xml.append(name).append(" = \"").append(XMLUtil.replaceSpecialCharacters(value.toString())).append("\" ");
	}

	/**
	 * Writes one full entry. Existing and Unique are booleans and so are always written, which is
	 * how load tells this entry from a table's own reference. The table creator and name appear
	 * only when the index has a table.
	 */
	private static void recommendationToXML(StringBuffer xml, IAIndexRecommendation idx) throws OSCIOException {
		xml.append("<IndexRecommendation ");
		attr(xml, "Creator", idx.getCreator());
		attr(xml, "Name", idx.getName());
		if (idx.getTable() != null) {
			attr(xml, "TableCreator", idx.getTable().getCreator());
			attr(xml, "TableName", idx.getTable().getName());
		}
		attr(xml, "DDL", idx.getDDL());
		attr(xml, "Benefit", idx.getBenefit());
		attr(xml, "Size", idx.getSize());
		attr(xml, "PageSize", idx.getPageSize());
		attr(xml, "LeafPages", idx.getLeafPages());
		attr(xml, "Levels", idx.getLevels());
		attr(xml, "FirstKeyCard", idx.getFirstKeyCard());
		attr(xml, "FullKeyCard", idx.getFullKeyCard());
		attr(xml, "Existing", idx.isExistingIndex());
		attr(xml, "Unique", idx.isUnique());
		xml.append(">");
		// Each reason is written by its toString, unescaped, as a Reason element.
		if (idx.getReasons() != null) {
			IAIndexRecommendReasonIterator it = idx.getReasons().iterator();
			while (it.hasNext())
				xml.append("<Reason Name = \"").append(it.next()).append("\" />");
		}
		if (idx.getKeys() != null) {
			IAKeyIterator it = idx.getKeys().iterator();
			// Each key must be an IAKeyImpl, as the cast requires, and writes its own XML given
			// the index name.
			while (it.hasNext())
				xml.append(((IAKeyImpl) it.next()).toXML(idx.getName()));
		}
		xml.append("</IndexRecommendation>");
	}

	/**
	 * Reads the info back from a file written by save; false when there is no such file.
	 */
	public boolean load(String fileName) throws DSOEException {
		final String methodName = "load(String)";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Starts to load the index analysis info from " + fileName);
		// A missing path or a directory gives false without reading anything.
		File file = new File(fileName);
		if (!file.isFile())
			return false;
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With this feature the parser rejects any document that has a DOCTYPE, and that error
			// ends up as the OSCIOException below.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream in = new FileInputStream(file);
			try {
				// The stream is closed in finally whether parsing succeeds or not.
				root = builder.parse(in).getDocumentElement();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(e, className, methodName, "Fails to read " + fileName);
			// Any failure to build the parser, open the file or parse it becomes an OSCIOException
			// 08010802 naming IndexAnalysisInfo and the file.
			throw new OSCIOException(e, new OSCMessage("08010802", new String[] { "IndexAnalysisInfo", fileName }));
		}

		// A missing attribute reads as an empty string, which timestamp turns into null. A present
		// value must be in the form save wrote, since Timestamp.valueOf throws
		// IllegalArgumentException otherwise.
		beginTime = timestamp(root.getAttribute(IAConst.BEGIN_TIME_TAG));
		endTime = timestamp(root.getAttribute(IAConst.END_TIME_TAG));
		String st = root.getAttribute(IAConst.STATUS_TAG);
		// The saved text must equal the toString of one of these six statuses; with no match the
		// status stays as it was, STARTED for a fresh object.
		for (SQLInfoStatus s : new SQLInfoStatus[] { SQLInfoStatus.STARTED, SQLInfoStatus.CANCELING, SQLInfoStatus.CANCELLED,
				SQLInfoStatus.RUNNING, SQLInfoStatus.COMPLETED, SQLInfoStatus.FAILED })
			if (s.toString().equals(st))
				status = s;
		// A missing number reads as 0.
		estimatedDASDUsage = number(root.getAttribute(IAConst.ESTIMATED_DASD_TAG));
		performanceImprovement = number(root.getAttribute(IAConst.PERFORMANCE_IMPROVEMENT_TAG));

		// the tables first, so each recommendation is put on its table again
		HashMap<String, IATableImpl> tableMap = new HashMap<String, IATableImpl>();
		IATablesImpl iaTables = new IATablesImpl();
		// getElementsByTagName finds Table elements at any depth in document order. Each is keyed
		// creator.name, such as U1.T1, and given an empty recommendation collection for the
		// linking below. A second table with the same key replaces the first in the map, though
		// both stay in the list.
		NodeList tableNodes = root.getElementsByTagName("Table");
		for (int i = 0; i < tableNodes.getLength(); i++) {
			IATableImpl table = new IATableImpl();
			table.fromXML((Element) tableNodes.item(i));
			table.setIndexRecommendations(new IAIndexRecommendationsImpl());
			tableMap.put(table.getCreator() + "." + table.getName(), table);
			iaTables.add(table);
		}
		tables = iaTables;

		IAIndexRecommendationsImpl recommendations = new IAIndexRecommendationsImpl();
		// This finds IndexRecommendation elements anywhere, including those inside Table elements.
		NodeList idxNodes = root.getElementsByTagName("IndexRecommendation");
		for (int i = 0; i < idxNodes.getLength(); i++) {
			Element e = (Element) idxNodes.item(i);
			// the table's own references carry no DDL: only the full entries are recommendations
			if (!e.hasAttribute("DDL") && !e.hasAttribute("Existing"))
				continue;
			IAIndexRecommendationImpl idx = new IAIndexRecommendationImpl();
			idx.setCreator(e.getAttribute("Creator"));
			idx.setName(e.getAttribute("Name"));
			// Without DDL the field stays null, as for an existing index.
			if (e.hasAttribute("DDL"))
				idx.setDDL(e.getAttribute("DDL"));
			idx.setBenefit(number(e.getAttribute("Benefit")));
			idx.setSize(number(e.getAttribute("Size")));
			idx.setPageSize((int) number(e.getAttribute("PageSize")));
			idx.setLeafPages((long) number(e.getAttribute("LeafPages")));
			idx.setLevels((int) number(e.getAttribute("Levels")));
			idx.setFirstKeyCard(number(e.getAttribute("FirstKeyCard")));
			idx.setFullKeyCard(number(e.getAttribute("FullKeyCard")));
			// parseBoolean is true only for true in any case; a missing attribute gives false.
			idx.setExistingIndex(Boolean.parseBoolean(e.getAttribute("Existing")));
			idx.setUnique(Boolean.parseBoolean(e.getAttribute("Unique")));

			IAIndexRecommendReasonsImpl reasons = new IAIndexRecommendReasonsImpl();
			// Only a Reason named DB2ADVIS is kept; any other name adds nothing.
			NodeList reasonNodes = e.getElementsByTagName("Reason");
			for (int j = 0; j < reasonNodes.getLength(); j++)
				if (IAIndexRecommendReason.DB2ADVIS.toString().equals(((Element) reasonNodes.item(j)).getAttribute("Name")))
					reasons.add(IAIndexRecommendReason.DB2ADVIS);
			idx.setReasons(reasons);

			IAKeysImpl keys = new IAKeysImpl();
			// Reads the Key elements under this entry only, each through IAKeyImpl.fromXML in
			// document order.
			NodeList keyNodes = e.getElementsByTagName("Key");
			for (int j = 0; j < keyNodes.getLength(); j++) {
				IAKeyImpl key = new IAKeyImpl();
				key.fromXML((Element) keyNodes.item(j));
				keys.add(key);
			}
			idx.setKeys(keys);

			// Missing attributes read as empty, so an entry with no table gives the key "." and
			// finds no match.
			String tableKey = e.getAttribute("TableCreator") + "." + e.getAttribute("TableName");
			IATableImpl table = tableMap.get(tableKey);
			// A table named only by the entry is made from its creator and name and added to the
			// tables, so later entries on that table share the same object.
			if (table == null && e.hasAttribute("TableName")) {
				table = new IATableImpl();
				table.setCreator(e.getAttribute("TableCreator"));
				table.setName(e.getAttribute("TableName"));
				table.setIndexRecommendations(new IAIndexRecommendationsImpl());
				tableMap.put(tableKey, table);
				iaTables.add(table);
			}
			// Linked both ways: the index points to its table, and the table's collection holds
			// the index.
			if (table != null) {
				idx.setTable(table);
				((IAIndexRecommendationsImpl) table.getIndexRecommendations()).add(idx);
			}
			recommendations.add(idx);
		}
		indexRecommendations = recommendations;

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Loaded " + recommendations.size() + " index recommendations.");
		return true;
	}

	private static Timestamp timestamp(String value) {
		// An empty or null value gives null, so a missing attribute is not an error.
		return value == null || value.length() == 0 ? null : Timestamp.valueOf(value);
	}

	private static double number(String value) {
		// An empty or null value gives 0; any other text must parse as a double, or a
		// NumberFormatException leaves load.
		return value == null || value.length() == 0 ? 0 : Double.parseDouble(value);
	}

	/**
	 * Drops the references without disposing the collections, and always returns true.
	 */
	public boolean dispose() {
		beginTime = null;
		endTime = null;
		status = null;
		indexRecommendations = null;
		tables = null;
		warnings.clear();
		return true;
	}
}
