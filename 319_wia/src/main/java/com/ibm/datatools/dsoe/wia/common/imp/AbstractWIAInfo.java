package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAInfoType;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.util.WIAXMLUtil;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * The result of an index analysis: the statements, tables and indexes, the run's status and
 * times, and the figures computed from them. Saved to and loaded from an XML file by its name;
 * the subclasses add their own attributes.
 */
public abstract class AbstractWIAInfo implements CommonWIAInfo {

	private String infoVersion = com.ibm.datatools.dsoe.common.DSOEConstants.PRODUCT_VERSION;
	private Collection<WIAStatement> statements = new LinkedHashSet<WIAStatement>();

	private Collection<WIATable> tables = new LinkedHashSet<WIATable>();

	private Collection<WIAExistingIndex> existingIndexes = new LinkedHashSet<WIAExistingIndex>();

	private Collection<WIARecommendedIndex> recommendedIndexes = new LinkedHashSet<WIARecommendedIndex>();

	private Collection<WIAModifiedIndex> modifiedIndexes = new LinkedHashSet<WIAModifiedIndex>();

	private Collection<WIADropExistingIndex> dropExistingIndexes = new LinkedHashSet<WIADropExistingIndex>();

	private Collection<WIADiscardedIndex> discardedIndexes = new LinkedHashSet<WIADiscardedIndex>();

	private Collection<OSCMessage> warningMessages = new LinkedList<OSCMessage>();

	private Properties parameters = new Properties();

	private Timestamp beginTS;

	private Timestamp endTS;

	private WIAStatus status;

	private int processInfo;

	private volatile boolean canceling;

	private RecommendationPriority priority = RecommendationPriority.LOW;

	private HealthStatus healthStatus = HealthStatus.NA;

	private String workloadName;

	private QueryWeightPolicy queryWeightPolicy;

	private boolean indexDDL = true;

	private WIAPhase phase;

	/** Copies the results of the other analysis into this one. */
	public void set(AbstractWIAInfo info) {
		statements.addAll(info.statements);
		tables.addAll(info.tables);
		existingIndexes.addAll(info.existingIndexes);
		recommendedIndexes.addAll(info.recommendedIndexes);
		modifiedIndexes.addAll(info.modifiedIndexes);
		dropExistingIndexes.addAll(info.dropExistingIndexes);
		discardedIndexes.addAll(info.discardedIndexes);
		warningMessages.addAll(info.warningMessages);
		parameters.putAll(info.parameters);
		beginTS = info.beginTS;
		endTS = info.endTS;
		status = info.status;
		processInfo = info.processInfo;
	}

	public Collection<WIAStatement> getStatements() {
		return statements;
	}

	public Collection<WIATable> getTables() {
		return tables;
	}

	public Collection<WIAExistingIndex> getExistingIndexes() {
		return existingIndexes;
	}

	public Collection<WIARecommendedIndex> getRecommendedIndexes() {
		return recommendedIndexes;
	}

	public Collection<WIAModifiedIndex> getModifiedIndexes() {
		return modifiedIndexes;
	}

	public Collection<WIADropExistingIndex> getDropExistingIndexes() {
		return dropExistingIndexes;
	}

	public Collection<WIADiscardedIndex> getDiscardedIndexes() {
		return discardedIndexes;
	}

	/** The recommended, modified and dropped indexes, changes and drops sorted by index name. */
	public List<CommonRecommendation> getAllRecommendations() {
		return WIAInfoHelper.generateSorttedIndexList(recommendedIndexes, modifiedIndexes, dropExistingIndexes);
	}

	public Collection<OSCMessage> getProcessWarningMessages() {
		return warningMessages;
	}

	public Properties getParameters() {
		return parameters;
	}

	public void setParameters(Properties parameters) {
		this.parameters = parameters == null ? new Properties() : parameters;
	}

	public Properties getConfigurations() {
		return parameters;
	}

	/** The disk space the changes take (MB): created and altered indexes less dropped ones. */
	public double getEstimatedDASDUsage() {
		double size = 0;
		for (WIARecommendedIndex ix : recommendedIndexes) {
			size += ix.getSizeInMB();
		}
		for (WIAModifiedIndex ix : modifiedIndexes) {
			WIAExistingIndex eix = ix.getRelatedExistingIndex();
			size += ix.getSizeInMB() - (eix == null ? 0 : eix.getSizeInMB());
		}
		for (WIADropExistingIndex ix : dropExistingIndexes) {
			size -= ix.getSizeInMB();
		}
		return size;
	}

	/** The maintenance cost the created and altered indexes add to inserts, updates and deletes. */
	public double getTotalIUDCost() {
		double cost = 0;
		for (WIARecommendedIndex ix : recommendedIndexes) {
			cost += ix.getIUDCost();
		}
		for (WIAModifiedIndex ix : modifiedIndexes) {
			cost += ix.getIUDCost();
		}
		return cost;
	}

	/** The workload's estimated cost saving, in percent of its cost before the changes. */
	public double getPerformanceImprovement() {
		double[] costs = WIAInfoHelper.calcStatementsCost(this);
		double orig = costs[WIAInfoHelper.ORIG_COST];
		if (orig <= 0) {
			return 0;
		}
		return (orig - costs[WIAInfoHelper.FINAL_COST]) * 100.0 / orig;
	}

	public double getOriginalCPUCost() {
		return WIAInfoHelper.calcStatementsCost(this)[WIAInfoHelper.ORIG_CPU_COST];
	}

	public double getFinalEstimateCPUCost() {
		return WIAInfoHelper.calcStatementsCost(this)[WIAInfoHelper.FINAL_CPU_COST];
	}

	public int getRecommendationIndexCount() {
		return recommendedIndexes.size() + modifiedIndexes.size();
	}

	public int getDisableIndexCount() {
		int count = 0;
		for (WIAExistingIndex ix : existingIndexes) {
			if (ix.isDisabled()) {
				count++;
			}
		}
		return count;
	}

	public boolean isContainRecommendation() {
		return !recommendedIndexes.isEmpty() || !modifiedIndexes.isEmpty() || !dropExistingIndexes.isEmpty()
				|| getDisableIndexCount() > 0;
	}

	public Timestamp getBeginTime() {
		return beginTS;
	}

	/** the begin time, under the name workload infos give it */
	public Timestamp getBeginTS() {
		return beginTS;
	}

	/** none: the z/OS infos tell their kind */
	public WIAInfoType getInfoType() {
		return null;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public void setBeginTS(Timestamp beginTS) {
		this.beginTS = beginTS;
	}

	public Timestamp getEndTime() {
		return endTS;
	}

	public void setEndTS(Timestamp endTS) {
		this.endTS = endTS;
	}

	public WIAStatus getWIAStatus() {
		return status;
	}

	public void setStatus(WIAStatus status) {
		this.status = status;
	}

	/** The progress of the run, in percent. */
	public int getProcessInfo() {
		return processInfo;
	}

	public void setProcessInfo(int processInfo) {
		this.processInfo = processInfo;
	}

	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	public RecommendationPriority getPriority() {
		return priority;
	}

	public void setPriority(RecommendationPriority priority) {
		this.priority = priority;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}

	/** How the statements of the workload were weighted. */
	public QueryWeightPolicy getQueryWeightPolicy() {
		return queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy queryWeightPolicy) {
		this.queryWeightPolicy = queryWeightPolicy;
	}

	/** Whether the DDL of the recommended indexes is to be generated. */
	public boolean isIndexDDL() {
		return indexDDL;
	}

	public void setIndexDDL(boolean indexDDL) {
		this.indexDDL = indexDDL;
	}

	/** The step of the analysis reached. */
	public WIAPhase getPhase() {
		return phase;
	}

	public void setPhase(WIAPhase phase) {
		this.phase = phase;
	}

	public synchronized void forceCancel() {
		canceling = true;
		status = WIAStatus.CANCELING;
	}

	public boolean isCanceling() {
		return canceling;
	}

	/** The parameter keys saved with the result and their XML tags. */
	protected List<String[]> getPropertiesKeyTag() {
		List<String[]> ret = new ArrayList<String[]>();
		for (Map.Entry<Object, Object> en : parameters.entrySet()) {
			ret.add(new String[] { en.getKey().toString(), en.getKey().toString() });
		}
		return ret;
	}

	/** The attributes of the result's XML element. */
	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();
		xml.append(WIAXMLUtil.getAttributeXML(status, "Status"));
		xml.append(WIAXMLUtil.getAttributeXML(beginTS, "BeginTime"));
		xml.append(WIAXMLUtil.getAttributeXML(endTS, "EndTime"));
		xml.append(WIAXMLUtil.getAttributeXML(workloadName, "WorkloadName"));
		if (infoVersion != null)
			xml.append(WIAXMLUtil.getAttributeXML(infoVersion, "InfoVersion"));
		for (String[] keyTag : getPropertiesKeyTag()) {
			String value = parameters.getProperty(keyTag[0]);
			if (value != null) {
				xml.append(WIAXMLUtil.getAttributeXML(value, keyTag[1]));
			}
		}
		return xml.toString();
	}

	/** Reads what attributeXML wrote. */
	protected void readOtherElements(Element elem) throws OSCIOException {
		String strStatus = elem.getAttribute("Status");
		status = strStatus.length() == 0 || WIAXMLUtil.NULL_IN_XML.equals(strStatus) ? null : WIAStatus.parse(strStatus);
		beginTS = WIAXMLUtil.readTimestampAttribute(elem, "BeginTime");
		endTS = WIAXMLUtil.readTimestampAttribute(elem, "EndTime");
		workloadName = elem.hasAttribute("WorkloadName") ? elem.getAttribute("WorkloadName") : null;
		infoVersion = elem.hasAttribute("InfoVersion") ? elem.getAttribute("InfoVersion") : null;
		for (String[] keyTag : getPropertiesKeyTag()) {
			if (elem.hasAttribute(keyTag[1])) {
				parameters.setProperty(keyTag[0], elem.getAttribute(keyTag[1]));
			}
		}
	}

	/** The product version that made the result (kept in the XML as InfoVersion); null for one of an older version. */
	public String getInfoVersion() {
		return infoVersion;
	}

	public void setInfoVersion(String infoVersion) {
		this.infoVersion = infoVersion;
	}

	/** The result's attributes as XML, as save writes them. */
	public java.io.InputStream toStream() throws DSOEException {
		return new ByteArrayInputStream(("<WIAInfo " + attributeXML() + "/>").getBytes(StandardCharsets.UTF_8));
	}

	/** Reads what toStream gave. */
	public void fromStream(java.io.InputStream in) throws DSOEException {
		try {
			readOtherElements(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (OSCIOException e) {
			throw e;
		} catch (Exception e) {
			throw new OSCIOException(e, null);
		}
	}

	/** Saves the result's attributes to the XML file named by id; returns id. */
	public String save(String id) throws DSOEException {
		String xml = "<WIAInfo " + attributeXML() + "/>";
		try {
			Files.write(new File(id).toPath(), xml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new OSCIOException(e, null);
		}
		return id;
	}

	/** Loads the result's attributes from the XML file named by id. */
	public boolean load(String id) throws DSOEException {
		try {
			byte[] bytes = Files.readAllBytes(new File(id).toPath());
			Element elem = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
			readOtherElements(elem);
			return true;
		} catch (OSCIOException e) {
			throw e;
		} catch (Exception e) {
			throw new OSCIOException(e, null);
		}
	}

	public boolean dispose() throws DSOEException {
		statements.clear();
		tables.clear();
		existingIndexes.clear();
		recommendedIndexes.clear();
		modifiedIndexes.clear();
		dropExistingIndexes.clear();
		discardedIndexes.clear();
		return true;
	}
}
