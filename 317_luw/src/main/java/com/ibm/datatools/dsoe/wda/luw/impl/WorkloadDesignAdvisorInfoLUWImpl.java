/*
 * Holds the outcome of one design advisor run: status and times, settings, run figures, four
 * recommendation lists and the per-statement costs. The advisor fills it while it runs, through
 * setters and the live list getters. toXML writes it all as one WorkloadDesignAdvisorInfo element:
 * header attributes, then the parameters block, then one Statement element per statement, then
 * each recommendation's own XML. fromStream parses that back: it resets the parameters and all
 * lists, then sends each child element to a reader chosen by its tag. toStream and fromStream
 * exchange it as UTF-8 bytes; save and load do the same through a file.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.common.WDARecommendation;
import com.ibm.datatools.dsoe.wda.common.WDAStatement;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedIndex;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMDC;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedTP;
import com.ibm.datatools.dsoe.wda.luw.WorkloadDesignAdvisorInfoLUW;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The result of the LUW workload design advisor, kept with its workload (WorkloadInfoType.WDA):
 * the recommended indexes, MQTs, MDC tables and table partitionings of one advisor run, the
 * workload's statements with their costs before and after, and the run's figures. Saved with the
 * workload as XML (toStream) and made again from it by its class name (fromStream).
 */
public class WorkloadDesignAdvisorInfoLUWImpl implements WorkloadDesignAdvisorInfoLUW {

	private static final String CLASS_NAME = WorkloadDesignAdvisorInfoLUWImpl.class.getName();

	private static final String ROOT = "WorkloadDesignAdvisorInfo";

	/**
	 * Never null: setParameters turns null into an empty Properties, and readRecommendations calls
	 * getProperty on it directly.
	 */
	private Properties parameters = new Properties();

	private Timestamp beginTS;

	private Timestamp endTS;

	/**
	 * cancel moves RUNNING to CANCELLING, and the advisor's stop check looks for CANCELLING.
	 */
	private EventStatusType status;

	private Long version;

	/**
	 * There is no setter, so only fromStream changes it; an info made by a run writes
	 * ExplainVersion as -1.
	 */
	private int explainVersion = -1;

	private String workloadName;

	private boolean dpf;

	private double performanceImprovement;

	private double estimatedDASDUsage;

	private final List<WDARecommendedIndex> indexRecommendations = new ArrayList<WDARecommendedIndex>();

	private final List<WDARecommendedMQT> mqtRecommendations = new ArrayList<WDARecommendedMQT>();

	private final List<WDARecommendedMDC> mdcRecommendations = new ArrayList<WDARecommendedMDC>();

	private final List<WDARecommendedTP> tpRecommendations = new ArrayList<WDARecommendedTP>();

	private final List<WDAStatement> statements = new ArrayList<WDAStatement>();

	public Timestamp getBeginTS() {
		return beginTS;
	}

	public void setBeginTS(Timestamp ts) {
		beginTS = ts;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public void setEndTS(Timestamp ts) {
		endTS = ts;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	/** Asks the running advisor to stop; it stops at its next step (CANCELLED). */
	public void cancel() {
		// Any other status is left unchanged, so cancelling a FINISHED, ABEND or already
		// CANCELLING info does nothing.
		if (status == EventStatusType.RUNNING)
			status = EventStatusType.CANCELLING;
	}

	/** None: failures reach the caller through the notification and the status. */
	public Object getDetail() {
		return null;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public int getExplainVersion() {
		return explainVersion;
	}

	public Properties getParameters() {
		return parameters;
	}

	public void setParameters(Properties props) {
		// A null argument gives an empty Properties, so getParameters never returns null.
		parameters = props == null ? new Properties() : props;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String name) {
		workloadName = name;
	}

	/** whether the database has more than one partition (the partitionings are shown only then) */
	public boolean isDPF() {
		return dpf;
	}

	public void setDPF(boolean dpf) {
		this.dpf = dpf;
	}

	/** the share of the workload's cost the recommendations save (0.3: 30 percent) */
	public double getPerformanceImprovement() {
		return performanceImprovement;
	}

	public void setPerformanceImprovement(double p) {
		performanceImprovement = p;
	}

	/** the disk space the recommended objects take, in MB */
	public double getEstimatedDASDUsage() {
		return estimatedDASDUsage;
	}

	public void setEstimatedDASDUsage(double d) {
		estimatedDASDUsage = d;
	}

	public List<WDARecommendedIndex> getIndexRecommendations() {
		return indexRecommendations;
	}

	public List<WDARecommendedMQT> getMQTRecommendations() {
		return mqtRecommendations;
	}

	public List<WDARecommendedMDC> getMDCRecommendations() {
		return mdcRecommendations;
	}

	public List<WDARecommendedTP> getTPRecommendations() {
		return tpRecommendations;
	}

	public Collection<WDAStatement> getStatements() {
		// The order in which statements are added is the order toXML writes them.
		return statements;
	}

	public InputStream toStream() throws DSOEException {
		try {
			// Encoded as UTF-8 to match the encoding stated in the XML declaration toXML writes.
			return new ByteArrayInputStream(toXML().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new OSCIOException(e, null);
		}
	}

	private String toXML() throws IOException {
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<").append(ROOT);
		attr(xml, "Workload", workloadName);
		// toAbbreviation on write and EventStatusType.getStatus on read must stay matched for the
		// status to survive a round trip.
		attr(xml, "Status", status == null ? null : status.toAbbreviation());
		// Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form that Timestamp.valueOf
		// in fromStream parses back.
		attr(xml, "BeginTime", beginTS == null ? null : beginTS.toString());
		attr(xml, "EndTime", endTS == null ? null : endTS.toString());
		attr(xml, "Version", version == null ? null : version.toString());
		attr(xml, "ExplainVersion", String.valueOf(explainVersion));
		attr(xml, "DPF", String.valueOf(dpf));
		attr(xml, "PerformanceImprovement", String.valueOf(performanceImprovement));
		attr(xml, "EstimatedDASDUsage", String.valueOf(estimatedDASDUsage));
		xml.append(">\n");
		// fromStream recognizes this block by the tag XMLUtil.TAG_PARAMETERS and rebuilds the
		// Properties from it.
		XMLUtil.saveParametersToXML(parameters, xml, "WDA Parameters");
		for (WDAStatement stmt : statements) {
			xml.append("<Statement");
			attr(xml, "text", stmt.getText());
			attr(xml, "frequency", String.valueOf(stmt.getFrequency()));
			attr(xml, "costBefore", String.valueOf(stmt.getOriginalEstimatedCost()));
			attr(xml, "costAfter", String.valueOf(stmt.getFinalEstimatedCost()));
			attr(xml, "compileMsg", stmt.getCompileMsg());
			xml.append("/>\n");
		}
		// Written in the order index, MQT, MDC, partitioning; fromStream picks the list by each
		// element's tag, so the order does not matter on read, but each tag must be one of the
		// four names it checks.
		List<WDARecommendation> recs = new ArrayList<WDARecommendation>(indexRecommendations);
		recs.addAll(mqtRecommendations);
		recs.addAll(mdcRecommendations);
		recs.addAll(tpRecommendations);
		for (WDARecommendation rec : recs)
			xml.append(rec.toXML()).append('\n');
		return xml.append("</").append(ROOT).append(">\n").toString();
	}

	private static void attr(StringBuffer xml, String name, String value) {
		// The value is escaped and put in double quotes after a space; for example, name Workload
		// and value W gives  Workload="W".
		xml.append(' ').append(name).append("=\"").append(WDAXMLUtil.replaceSpecialCharacters(value)).append('"');
	}

	/** Replaces this info's content by the one the stream holds (as toStream wrote it). */
	public void fromStream(InputStream in) throws DSOEException {
		final String methodName = "fromStream";
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With external entities off and entity references left unexpanded, the parser does
			// not fetch outside resources that the document names.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			if (WDATraceLogger.isTraceEnabled())
				WDATraceLogger.traceException(e, CLASS_NAME, methodName, "the design advisor info is no XML it wrote");
			throw new OSCIOException(e, null);
		}
		// The error message carries the expected root name and the one found.
		if (!ROOT.equals(root.getNodeName()))
			throw new OSCIOException(null, new OSCMessage("38010802", new String[] { ROOT, root.getNodeName() }));

		workloadName = WDAXMLUtil.readStringAttribute(root, "Workload");
		String value = WDAXMLUtil.readStringAttribute(root, "Status");
		// A missing Status, BeginTime, EndTime or Version is kept as null through these null
		// checks, as toXML's null handling expects.
		status = value == null ? null : EventStatusType.getStatus(value);
		value = WDAXMLUtil.readStringAttribute(root, "BeginTime");
		beginTS = value == null ? null : Timestamp.valueOf(value);
		value = WDAXMLUtil.readStringAttribute(root, "EndTime");
		endTS = value == null ? null : Timestamp.valueOf(value);
		value = WDAXMLUtil.readStringAttribute(root, "Version");
		version = value == null ? null : Long.valueOf(value);
		explainVersion = WDAXMLUtil.readIntAttribute(root, "ExplainVersion");
		dpf = WDAXMLUtil.readBooleanAttribute(root, "DPF");
		performanceImprovement = WDAXMLUtil.readDoubleAttribute(root, "PerformanceImprovement");
		estimatedDASDUsage = WDAXMLUtil.readDoubleAttribute(root, "EstimatedDASDUsage");

		// Reset before the children are read, so loading into a used info replaces its content;
		// with no parameters block, the parameters stay empty.
		parameters = new Properties();
		statements.clear();
		indexRecommendations.clear();
		mqtRecommendations.clear();
		mdcRecommendations.clear();
		tpRecommendations.clear();
		NodeList children = root.getChildNodes();
		// Only direct children are examined; text nodes such as the newlines toXML writes are
		// skipped by the Element check, and unknown tags are ignored.
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (!(node instanceof Element))
				continue;
			Element e = (Element) node;
			String tag = e.getNodeName();
			if (XMLUtil.TAG_PARAMETERS.equals(tag)) {
				try {
					parameters = XMLUtil.loadParametersFromXML(e);
				} catch (IOException ex) {
					throw new OSCIOException(ex, null);
				}
			} else if ("Statement".equals(tag)) {
				// The arguments come in the same order as in readRecommendations: text, frequency,
				// cost before, cost after, compile message.
				statements.add(new WDAStatement(WDAXMLUtil.readStringAttribute(e, "text"), WDAXMLUtil.readIntAttribute(e,
						"frequency"), WDAXMLUtil.readDoubleAttribute(e, "costBefore"), WDAXMLUtil.readDoubleAttribute(e,
						"costAfter"), WDAXMLUtil.readStringAttribute(e, "compileMsg")));
			} else if ("IndexRecommendation".equals(tag)) {
				indexRecommendations.add(read(new WDARecommendedIndexImpl(), e));
			} else if ("MQTRecommendation".equals(tag)) {
				mqtRecommendations.add(read(new WDARecommendedMQTImpl(), e));
			} else if ("MDCRecommendation".equals(tag)) {
				mdcRecommendations.add(read(new WDARecommendedMDCImpl(), e));
			} else if ("TPRecommendation".equals(tag)) {
				tpRecommendations.add(read(new WDARecommendedTPImpl(), e));
			}
		}
	}

	/**
	 * The generic return lets each list take its own type without a cast; each recommendation
	 * reads its own attributes in fromXML.
	 */
	private static <T extends AbstractWDARcommendatation> T read(T rec, Element e) throws OSCIOException {
		rec.fromXML(e);
		return rec;
	}

	/**
	 * Saves the info as an XML file in the given folder (wdaInfo_ and its begin time) and returns
	 * the file's name.
	 */
	public String save(String path) throws DSOEException {
		// One trailing separator is dropped so that the name below has exactly one between folder
		// and file.
		if (path.endsWith(File.separator))
			path = path.substring(0, path.length() - 1);
		// Spaces, dashes, colons and dots become underscores, so a begin time of form yyyy-mm-dd
		// hh:mm:ss.f gives wdaInfo_yyyy_mm_dd_hh_mm_ss_f.xml; a null beginTS gives
		// wdaInfo_null.xml, and a second save with the same begin time overwrites the file.
		String fileName = path + File.separator + "wdaInfo_"
				+ String.valueOf(beginTS).replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";
		// try-with-resources closes the file even when the write fails; the IOException is then
		// wrapped.
		try (OutputStream out = new FileOutputStream(fileName)) {
			out.write(toXML().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new OSCIOException(e, null);
		}
		return fileName;
	}

	/** Loads the info from an XML file save wrote; false when there is no such file. */
	public boolean load(String fileName) throws DSOEException {
		File file = new File(fileName);
		// A missing file gives false instead of an error; a file that cannot be read or parsed
		// throws.
		if (!file.exists())
			return false;
		try (InputStream in = new FileInputStream(file)) {
			fromStream(in);
		} catch (IOException e) {
			throw new OSCIOException(e, null);
		}
		return true;
	}
}
