/*
 * Holds the result of one workload statistics analysis: run metadata, the parameters used, and the
 * tables split into a problematic and a non-problematic list that the addTo methods fill. toStream
 * writes the root element and Parameters itself and delegates each table to
 * WLStatisticsAnalysisInfoSaver. fromStream parses the XML into a DOM and passes it, with this
 * object, to WLStatisticsAnalysisInfoLoader. save and load only connect those two methods to a
 * named file, and I/O or parse failures are rethrown as DSOEException with an OSCMessage code.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wsa.luw.WLStatisticsAnalysisInfoLoader;
import com.ibm.datatools.dsoe.wsa.luw.WLStatisticsAnalysisInfoSaver;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAConst;

/**
 * The result of one workload statistics analysis: the tables with problematic statistics and the
 * others, with the analysis' options and times. It is kept as XML (WorkloadStatisticsAnalysisInfo
 * root, its Parameters and one Table element per table), written here and by
 * WLStatisticsAnalysisInfoSaver and read back by WLStatisticsAnalysisInfoLoader.
 */
public class WLStatisticsAnalysisInfoImpl implements WorkloadInfo {

	/**
	 * Written as the Version attribute of the root element; starts at 1.
	 */
	private Long version = 1L;

	private String workloadName;

	private Timestamp beginTS;

	private Timestamp endTS;

	private int explainVersion;

	private boolean recommendWSVA;

	private EventStatusType status;

	private boolean obsoleteRuleUsingIUD;

	/**
	 * Set by cancel and never cleared in this class; it is only reported through isCancelling.
	 */
	private boolean cancelling;

	private Properties parameters;

	private List<WSATable> problematicTables = new ArrayList<WSATable>();

	private List<WSATable> nonProblematicTables = new ArrayList<WSATable>();

	public void addToProblematicTableList(WSATable table) {
		problematicTables.add(table);
	}

	public void addToNonProblematicTableList(WSATable table) {
		nonProblematicTables.add(table);
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this analysis.
	 */
	public List<WSATable> getProblematicTablesAndViews() {
		return problematicTables;
	}

	public List<WSATable> getNonProblematicTablesAndViews() {
		return nonProblematicTables;
	}

	public int getProblematicTablesAndViewsCount() {
		return problematicTables.size();
	}

	public int getNonProblematicTablesAndViewsCount() {
		return nonProblematicTables.size();
	}

	/**
	 * Builds a new list on each call, problematic tables first and then the others, so changing it
	 * does not touch either stored list.
	 */
	public List<WSATable> getAllTablesAndViews() {
		List<WSATable> all = new ArrayList<WSATable>(problematicTables);
		all.addAll(nonProblematicTables);
		return all;
	}

	public void cancel() {
		cancelling = true;
	}

	public boolean isCancelling() {
		return cancelling;
	}

	public Object getDetail() {
		return getAllTablesAndViews();
	}

	/**
	 * Root attributes come first, then the Parameters element when parameters is set, then every
	 * table in getAllTablesAndViews order, and the whole text is encoded as UTF-8.
	 */
	public InputStream toStream() throws DSOEException {
		StringBuffer xml = new StringBuffer(WSAConst.XML_HEADER);
		xml.append("<WorkloadStatisticsAnalysisInfo");
		attr(xml, "Version", String.valueOf(version));
		attr(xml, "WorkloadName", workloadName);
		attr(xml, "BeginTime", beginTS == null ? null : beginTS.toString());
		attr(xml, "EndTime", endTS == null ? null : endTS.toString());
		attr(xml, "ExplainVersion", String.valueOf(explainVersion));
		attr(xml, "RecommendWSVA", String.valueOf(recommendWSVA));
		attr(xml, "EventStatus", status == null ? null : status.toAbbreviation());
		attr(xml, "isObsoleteRuleUsingIUD", String.valueOf(obsoleteRuleUsingIUD));
		xml.append(">\n");
		try {
			if (parameters != null) {
				XMLUtil.saveParametersToXML(parameters, xml, null);
			}
		} catch (java.io.IOException e) {
			throw new DSOEException(e, new OSCMessage(WSAConst.CANNOT_SAVE_XML));
		}
		for (WSATable table : getAllTablesAndViews()) {
			WLStatisticsAnalysisInfoSaver.toXML(table, xml);
		}
		xml.append("</WorkloadStatisticsAnalysisInfo>\n");
		return new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A null value is written as the text null instead of leaving the attribute out; other values
	 * are escaped by XMLUtil.replaceStringToXMLString before quoting.
	 */
	private static void attr(StringBuffer xml, String name, String value) {
		xml.append(' ').append(name).append("=\"")
				.append(value == null ? "null" : XMLUtil.replaceStringToXMLString(value)).append('"');
	}

	/**
	 * The document is parsed before the table lists are cleared, so unreadable XML leaves the
	 * current tables in place. A DSOEException from the loader passes through unchanged, and any
	 * other failure becomes INVALID_XML.
	 */
	public void fromStream(InputStream in) throws DSOEException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document document = factory.newDocumentBuilder().parse(in);
			// Cleared so that tables already held here are dropped before the loader runs.
			problematicTables.clear();
			nonProblematicTables.clear();
			WLStatisticsAnalysisInfoLoader.load(this, document);
		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw new DSOEException(e, new OSCMessage(WSAConst.INVALID_XML));
		}
	}

	/** Writes the analysis as XML to the file of that name and returns the name. */
	public String save(String fileName) throws DSOEException {
		// Both streams are closed by try-with-resources even when copying fails, and an existing
		// file of that name is overwritten.
		try (InputStream in = toStream(); OutputStream out = new FileOutputStream(fileName)) {
			in.transferTo(out);
		} catch (java.io.IOException e) {
			throw new DSOEException(e, new OSCMessage(WSAConst.FILE_CANNOT_SAVE));
		}
		return fileName;
	}

	/**
	 * Either returns true or throws; it never returns false. A file that cannot be opened gives
	 * INVALID_XML, the same code as a malformed document.
	 */
	public boolean load(String fileName) throws DSOEException {
		try (InputStream in = new FileInputStream(fileName)) {
			fromStream(in);
			return true;
		} catch (java.io.IOException e) {
			throw new DSOEException(e, new OSCMessage(WSAConst.INVALID_XML));
		}
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}

	public Timestamp getBeginTS() {
		return beginTS;
	}

	public void setBeginTS(Timestamp beginTS) {
		this.beginTS = beginTS;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public void setEndTS(Timestamp endTS) {
		this.endTS = endTS;
	}

	public int getExplainVersion() {
		return explainVersion;
	}

	public void setExplainVersion(int explainVersion) {
		this.explainVersion = explainVersion;
	}

	public boolean getRecommendWSVA() {
		return recommendWSVA;
	}

	public void setRecommendWSVA(boolean recommendWSVA) {
		this.recommendWSVA = recommendWSVA;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	public boolean isObsoleteRuleUsingIUD() {
		return obsoleteRuleUsingIUD;
	}

	public void setObsoleteRuleUsingIUD(boolean obsoleteRuleUsingIUD) {
		this.obsoleteRuleUsingIUD = obsoleteRuleUsingIUD;
	}

	public Properties getParameters() {
		return parameters;
	}

	public void setParameters(Properties parameters) {
		this.parameters = parameters;
	}
}
