/*
 * Holds the whole state of one advisor run: times, status, a cancel flag, the run's settings, four
 * maps (tables, tables on an accelerator, statements by instance ID, accelerators by name), the
 * eligible cost totals and what the subsystem supports. toStream turns a finished, cancelled or
 * abended run into a UTF-8 XML document whose root carries the scalars as attributes and whose
 * children hold parameters, accelerators, tables and statements. fromStream parses that shape,
 * replaces every field, and then links each statement to its tables by the table names the
 * statement kept. save and load wrap the two with a file.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.util.WTAAConst;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The result of a table acceleration advisor's run on a workload (written from its callers: the
 * advisors fill it, the review screens read it): the run's time, status and settings, what the
 * subsystem supports, its accelerators, the workload's tables (keyed "SCHEMA.NAME"), those already
 * on an accelerator, its statements by instance ID with their eligibility, and the costs of the
 * eligible statements. It is kept with the workload as XML (toStream/fromStream); the tables'
 * statement lists are rebuilt from the statements' eligibility when it is read back.
 */
public class WTAAInfoImpl implements WTAAInfo {

	private Timestamp beginTime;
	private Timestamp endTime;
	private EventStatusType status;
	/**
	 * volatile so that a cancel() made from another thread is seen by the running advisor's next
	 * isCancelling(); the flag is not written to the XML.
	 */
	private volatile boolean cancelling = false;
	/**
	 * Never null: it starts empty, setParameters builds a fresh one and fromStream replaces it, so
	 * getVirtualIDAAName can call into it without a check.
	 */
	private Properties parameters = new Properties();

	/**
	 * Keyed by each table's getTabID; toStream tests this key set to mark a table as also on an
	 * accelerator, and fromStream's linking looks statement table names up here first.
	 */
	private HashMap<String, WTAATableImpl> tables = new HashMap<String, WTAATableImpl>();
	/**
	 * After fromStream a table written as Table with inAccelerator true is the same object in both
	 * maps; a TableInAccelerator entry is only here.
	 */
	private HashMap<String, WTAATableImpl> tablesInAccelerator = new HashMap<String, WTAATableImpl>();
	/**
	 * After fromStream the key is the instID read from the XML (-1 when missing), so two
	 * statements with the same ID keep only the later one.
	 */
	private HashMap<Integer, WTAAStatementImpl> statements = new HashMap<Integer, WTAAStatementImpl>();
	private HashMap<String, WTAAAcceleratorImpl> accelerators = new HashMap<String, WTAAAcceleratorImpl>();

	private double eligibleTotalEstimatedCost;
	private double eligibleTotalEstimatedCPUCost;
	private double eligibleSTAT_CPUCost;
	private double eligibleSTAT_ELAPCost;
	private boolean isIdaaSPEnabled;
	/**
	 * -1 until set; fromStream also falls back to -1 when the attribute is absent.
	 */
	private int idaaSupportLevel = -1;
	private int failedSQLCount;
	private boolean isVirtualAcceleratorSupported;
	private boolean isAcceleratorModelingSupported;
	private boolean isIDAACatalogExist;
	private String clientApplName;
	private String clientUserID;
	private String clientWrkstnName;
	private int profileID = -1;

	public Timestamp getBeginTS() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getEndTS() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	/** asks the running advisor to stop at its next check */
	public void cancel() {
		cancelling = true;
	}

	public boolean isCancelling() {
		return cancelling;
	}

	public Object getDetail() {
		return null;
	}

	/** the run's settings (empty when none were given) */
	public Properties getParameters() {
		return parameters;
	}

	/** the run's settings as the caller gave them (null keeps none) */
	public void setParameters(Properties parameters) {
		// putAll copies only the caller's own entries, not its defaults list, and later changes to
		// the caller's object do not reach this copy.
		this.parameters = new Properties();
		if (parameters != null)
			this.parameters.putAll(parameters);
	}

	public String getVirtualIDAAName() {
		return parameters.getProperty(WTAAConst.WTAA_VIRTUAL_ACCEL_NAME);
	}

	public HashMap<String, WTAATableImpl> getWTAATables() {
		return tables;
	}

	public void setWTAATables(HashMap<String, WTAATableImpl> tables) {
		// A null map becomes an empty one so toStream and getRecommendedTables never meet null; a
		// non-null map is kept by reference, so later changes through the caller's map show here.
		this.tables = tables == null ? new HashMap<String, WTAATableImpl>() : tables;
	}

	public HashMap<String, WTAATableImpl> getWTAATablesInAccelerator() {
		return tablesInAccelerator;
	}

	public void setWTAATablesInAccelerator(HashMap<String, WTAATableImpl> tablesInAccelerator) {
		this.tablesInAccelerator = tablesInAccelerator == null ? new HashMap<String, WTAATableImpl>()
				: tablesInAccelerator;
	}

	public HashMap<Integer, WTAAStatementImpl> getWTAAStatements() {
		return statements;
	}

	public void setWTAAStatements(HashMap<Integer, WTAAStatementImpl> statements) {
		this.statements = statements == null ? new HashMap<Integer, WTAAStatementImpl>() : statements;
	}

	public HashMap<String, WTAAAcceleratorImpl> getWTAAAccelerator() {
		return accelerators;
	}

	public void setWTAAAccelerator(HashMap<String, WTAAAcceleratorImpl> accelerators) {
		this.accelerators = accelerators == null ? new HashMap<String, WTAAAcceleratorImpl>() : accelerators;
	}

	/** the workload's tables the advisor recommends to accelerate */
	public HashMap<String, WTAATableImpl> getRecommendedTables() {
		// A new map on every call, empty when nothing is recommended; its values are the same
		// table objects as in tables, so changing one changes the run's table.
		HashMap<String, WTAATableImpl> recommended = new HashMap<String, WTAATableImpl>();
		for (Map.Entry<String, WTAATableImpl> e : tables.entrySet())
			if (e.getValue().isAcceleratedRecommeded())
				recommended.put(e.getKey(), e.getValue());
		return recommended;
	}

	public double getEligibleTotalEstimatedCost() {
		return eligibleTotalEstimatedCost;
	}

	public void setEligibleTotalEstimatedCost(double cost) {
		this.eligibleTotalEstimatedCost = cost;
	}

	public double getEligibleTotalEstimatedCPUCost() {
		return eligibleTotalEstimatedCPUCost;
	}

	public void setEligibleTotalEstimatedCPUCost(double cost) {
		this.eligibleTotalEstimatedCPUCost = cost;
	}

	public double getEligibleSTAT_CPUCost() {
		return eligibleSTAT_CPUCost;
	}

	public void setEligibleSTAT_CPUCost(double cost) {
		this.eligibleSTAT_CPUCost = cost;
	}

	public double getEligibleSTAT_ELAPCost() {
		return eligibleSTAT_ELAPCost;
	}

	public void setEligibleSTAT_ELAPCost(double cost) {
		this.eligibleSTAT_ELAPCost = cost;
	}

	public boolean getIsIdaaSPEnabled() {
		return isIdaaSPEnabled;
	}

	public void setIsIdaaSPEnabled(boolean enabled) {
		this.isIdaaSPEnabled = enabled;
	}

	/** -1: not determined, 1: accelerators below version 3, 2: version 3 and above */
	public int getIDAASupportLevel() {
		return idaaSupportLevel;
	}

	public void setIDAASupportLevel(int level) {
		this.idaaSupportLevel = level;
	}

	public int getFailedSQLCount() {
		return failedSQLCount;
	}

	public boolean getIsVirtualAcceleratorSupported() {
		return isVirtualAcceleratorSupported;
	}

	public void setIsVirtualAcceleratorSupported(boolean supported) {
		this.isVirtualAcceleratorSupported = supported;
	}

	public boolean getIsAcceleratorModelingSupported() {
		return isAcceleratorModelingSupported;
	}

	public void setIsAcceleratorModelingSupported(boolean supported) {
		this.isAcceleratorModelingSupported = supported;
	}

	public boolean getIsIDAACatalogExist() {
		return isIDAACatalogExist;
	}

	public void setIsIDAACatalogExist(boolean exists) {
		this.isIDAACatalogExist = exists;
	}

	public String getCLIENT_APPLNAME() {
		return clientApplName;
	}

	public void setCLIENT_APPLNAME(String name) {
		this.clientApplName = name;
	}

	public String getCLIENT_USERID() {
		return clientUserID;
	}

	public void setCLIENT_USERID(String userID) {
		this.clientUserID = userID;
	}

	public String getCLIENT_WRKSTNNAME() {
		return clientWrkstnName;
	}

	public void setCLIENT_WRKSTNNAME(String name) {
		this.clientWrkstnName = name;
	}

	/** the accelerator modeling profile of the run (-1 when none was made) */
	public int getProfileID() {
		return profileID;
	}

	public void setProfileID(int profileID) {
		this.profileID = profileID;
	}

	/**
	 * The finished, cancelled or abended run as XML; a run still going is refused.
	 */
	public InputStream toStream() throws DSOEException {
		// A null status also fails this test and is refused, its message reading "A run null is
		// not kept".
		if (status != EventStatusType.FINISHED && status != EventStatusType.CANCELLED
				&& status != EventStatusType.ABEND)
			throw new DSOEException(new IllegalStateException("A run " + status + " is not kept: only a finished, cancelled or abended one"));
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("WTAAInfo");
			doc.appendChild(root);
			// fromStream turns this abbreviation back with EventStatusType.getStatus; the test
			// shows FINISHED surviving the trip.
			attr(root, "status", status.toAbbreviation());
			// String.valueOf gives the JDBC escape form, e.g. "2026-12-15 10:00:00.0", which
			// Timestamp.valueOf in ts parses back; a null time is left out and reads back as null.
			attr(root, "beginTime", beginTime);
			attr(root, "endTime", endTime);
			// Doubles are written by String.valueOf and read by Double.parseDouble, so a value
			// survives exactly: 250.5 becomes "250.5" and back.
			attr(root, "eligibleTotalEstimatedCost", eligibleTotalEstimatedCost);
			attr(root, "eligibleTotalEstimatedCPUCost", eligibleTotalEstimatedCPUCost);
			attr(root, "eligibleSTAT_CPUCost", eligibleSTAT_CPUCost);
			attr(root, "eligibleSTAT_ELAPCost", eligibleSTAT_ELAPCost);
			attr(root, "idaaSPEnabled", isIdaaSPEnabled);
			attr(root, "idaaSupportLevel", idaaSupportLevel);
			attr(root, "failedSQLCount", failedSQLCount);
			attr(root, "virtualAcceleratorSupported", isVirtualAcceleratorSupported);
			attr(root, "acceleratorModelingSupported", isAcceleratorModelingSupported);
			attr(root, "idaaCatalogExist", isIDAACatalogExist);
			attr(root, "clientApplName", clientApplName);
			attr(root, "clientUserID", clientUserID);
			attr(root, "clientWrkstnName", clientWrkstnName);
			attr(root, "profileID", profileID);
			// stringPropertyNames skips any entry whose key or value is not a String; the order of
			// the Parameter elements is not fixed.
			for (String key : parameters.stringPropertyNames()) {
				Element p = child(root, "Parameter");
				attr(p, "key", key);
				attr(p, "value", parameters.getProperty(key));
			}
			// Accelerators are written before any table so that, on read, the accelerators map is
			// already filled when readTable links each AcceleratedTable to its accelerator.
			for (WTAAAcceleratorImpl a : accelerators.values()) {
				Element e = child(root, "Accelerator");
				attr(e, "name", a.getAcceleratorName());
				attr(e, "location", a.getLocation());
				attr(e, "started", a.isStarted());
			}
			// A table in both maps is written once, here, with inAccelerator true.
			for (WTAATableImpl t : tables.values())
				writeTable(child(root, "Table"), t, tablesInAccelerator.containsKey(t.getTabID()));
			// Tables only on an accelerator get their own tag so fromStream puts them into
			// tablesInAccelerator alone.
			for (Map.Entry<String, WTAATableImpl> e : tablesInAccelerator.entrySet())
				if (!tables.containsKey(e.getKey()))
					writeTable(child(root, "TableInAccelerator"), e.getValue(), true);
			for (WTAAStatementImpl s : statements.values())
				writeStatement(child(root, "Statement"), s);

			// The whole document is built in memory and handed back as a byte stream, so the
			// caller holds no file or connection.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			return new ByteArrayInputStream(out.toByteArray());
		} catch (Exception e) {
			throw new DSOEException(e);
		}
	}

	/**
	 * attr skips null values, so a null schema, name, partition or list element reads back as
	 * missing and takes the reader's default.
	 */
	private void writeTable(Element e, WTAATableImpl t, boolean inAccelerator) {
		attr(e, "schema", t.getTabSchema());
		attr(e, "name", t.getTabName());
		attr(e, "inAccelerator", inAccelerator);
		attr(e, "acceleratedCurrent", t.isAcceleratedCurrent());
		attr(e, "acceleratedRecommended", t.isAcceleratedRecommeded());
		attr(e, "dummy", t.isDummyTabCreatedForUncheckedTabInWhatIf());
		attr(e, "notReferenced", t.isNotReferenced());
		attr(e, "cardinality", t.getCardinality());
		attr(e, "npages", t.getNPAGES());
		attr(e, "partition", t.getTabPartition());
		attr(e, "referenceCount", t.getTabReferenceCount());
		attr(e, "cumulativeTotalCost", t.getCumulativeTotalCost());
		attr(e, "cumulativeCPUCost", t.getCumulativeCPUCost());
		attr(e, "relatedIUDMStmtCount", t.getRelatedIUDMStmtCount());
		// The IDs become one comma list, e.g. 3 and 7 give "3,7"; readTable splits it back.
		attr(e, "relatedStmtIDs", join(t.getRelatedStmtIDs()));
		if (t.getExistingIDAAsList() != null)
			for (WTAAAcceleratedTableImpl a : t.getExistingIDAAsList()) {
				Element x = child(e, "AcceleratedTable");
				attr(x, "acceleratorName", a.getAcceleratorName());
				attr(x, "creator", a.getCreator());
				attr(x, "name", a.getName());
				attr(x, "remoteCreator", a.getRemoteCreator());
				attr(x, "remoteName", a.getRemoteName());
				attr(x, "enable", a.getEnable());
				attr(x, "enabled", a.isEnabled());
				attr(x, "archive", a.getArchive());
			}
	}

	private void writeStatement(Element e, WTAAStatementImpl s) {
		attr(e, "instID", s.getInstID());
		attr(e, "queryNo", s.getQueryNo());
		attr(e, "reasonCode", s.getReasonCode());
		attr(e, "qiData", s.getQI_DATA());
		attr(e, "executionCount", s.getExecutionCount());
		attr(e, "originalEstimatedCost", s.getOriginalEstimatedCost());
		attr(e, "totalEstimatedCost", s.getTotalEstimatedCost());
		attr(e, "estimatedCPUCost", s.getEstimatedCPUCost());
		attr(e, "totalEstimatedCPUCost", s.getTotalEstimatedCPUCost());
		attr(e, "statCPU", s.getStatCPU());
		attr(e, "statELAP", s.getStatELAP());
		attr(e, "avgStatCPU", s.getAvgStatCPU());
		attr(e, "avgStatELAP", s.getAvgStatELAP());
		attr(e, "pkgName", s.getPkgName());
		attr(e, "collid", s.getCollid());
		attr(e, "qualifier", s.getQualifier());
		attr(e, "stmtno", s.getStmtno());
		attr(e, "eligible", s.isEligible());
		attr(e, "rewritable", s.isRewritable());
		attr(e, "iudm", s.isIUDM());
		// These names are what fromStream matches against the table maps' keys to relink the
		// statement.
		for (String name : s.getReferencedTableNameSet())
			attr(child(e, "ReferencedTable"), "name", name);
		// The text goes in as element content, which the serializer escapes, so "C < 2" comes back
		// unchanged.
		if (s.getSqlText() != null)
			child(e, "Text").setTextContent(s.getSqlText());
	}

	/**
	 * Reads a run kept by toStream back into this info; the tables' statements are linked again by
	 * the statements' references and eligibility.
	 */
	public void fromStream(InputStream in) throws DSOEException {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Together with the next feature this makes a document carrying a DOCTYPE fail to
			// parse; toStream never writes one, and an unsupported feature fails here and is
			// wrapped below.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			root = builder.parse(in).getDocumentElement();
		} catch (IOException e) {
			throw new OSCIOException(e, null);
		} catch (Exception e) {
			throw new DSOEException(e);
		}
		// Missing root attributes fall back: doubles to 0, ints to the given default, booleans to
		// false, strings and times to null.
		status = EventStatusType.getStatus(root.getAttribute("status"));
		beginTime = ts(root, "beginTime");
		endTime = ts(root, "endTime");
		eligibleTotalEstimatedCost = dbl(root, "eligibleTotalEstimatedCost");
		eligibleTotalEstimatedCPUCost = dbl(root, "eligibleTotalEstimatedCPUCost");
		eligibleSTAT_CPUCost = dbl(root, "eligibleSTAT_CPUCost");
		eligibleSTAT_ELAPCost = dbl(root, "eligibleSTAT_ELAPCost");
		isIdaaSPEnabled = bool(root, "idaaSPEnabled");
		idaaSupportLevel = num(root, "idaaSupportLevel", -1);
		failedSQLCount = num(root, "failedSQLCount", 0);
		isVirtualAcceleratorSupported = bool(root, "virtualAcceleratorSupported");
		isAcceleratorModelingSupported = bool(root, "acceleratorModelingSupported");
		isIDAACatalogExist = bool(root, "idaaCatalogExist");
		clientApplName = str(root, "clientApplName");
		clientUserID = str(root, "clientUserID");
		clientWrkstnName = str(root, "clientWrkstnName");
		profileID = num(root, "profileID", -1);

		// The collections are replaced, not cleared, so maps handed out by getters or given to
		// setters before this call keep their old content.
		parameters = new Properties();
		accelerators = new HashMap<String, WTAAAcceleratorImpl>();
		tables = new HashMap<String, WTAATableImpl>();
		tablesInAccelerator = new HashMap<String, WTAATableImpl>();
		statements = new HashMap<Integer, WTAAStatementImpl>();
		NodeList nodes = root.getChildNodes();
		// Only element children count: whitespace text between them is skipped and unknown tags
		// are ignored.
		for (int i = 0; i < nodes.getLength(); i++) {
			if (!(nodes.item(i) instanceof Element))
				continue;
			Element e = (Element) nodes.item(i);
			String tag = e.getTagName();
			if ("Parameter".equals(tag)) {
				// DOM getAttribute gives "" for an absent attribute, so a Parameter without value
				// reads back as an empty string.
				parameters.setProperty(e.getAttribute("key"), e.getAttribute("value"));
			} else if ("Accelerator".equals(tag)) {
				WTAAAcceleratorImpl a = new WTAAAcceleratorImpl();
				a.setAcceleratorName(str(e, "name"));
				a.setLocation(str(e, "location"));
				a.setIsStarted(bool(e, "started"));
				accelerators.put(a.getAcceleratorName(), a);
			} else if ("Table".equals(tag) || "TableInAccelerator".equals(tag)) {
				WTAATableImpl t = readTable(e);
				// Table goes into tables, and into tablesInAccelerator too when flagged, as the
				// same object; TableInAccelerator is always written flagged, so it lands only
				// there.
				if ("Table".equals(tag))
					tables.put(t.getTabID(), t);
				if (bool(e, "inAccelerator"))
					tablesInAccelerator.put(t.getTabID(), t);
			} else if ("Statement".equals(tag)) {
				WTAAStatementImpl s = readStatement(e);
				statements.put(s.getInstID(), s);
			}
		}
		// Linking waits until every element is read, so the order of Table and Statement elements
		// does not matter. Each name is tried in tables, then in tablesInAccelerator, and names
		// found in neither are skipped; e.g. statement 1 (eligible) joins U1.T1's eligible list,
		// statement 2 (not eligible) its ineligible list.
		for (WTAAStatementImpl s : statements.values())
			for (String name : s.getReferencedTableNameSet()) {
				WTAATableImpl t = tables.get(name);
				if (t == null)
					t = tablesInAccelerator.get(name);
				if (t == null)
					continue;
				s.addReferencedTable(t);
				if (s.isEligible())
					t.addEligibleStmt(s);
				else
					t.addIneligibleStmt(s);
			}
	}

	private WTAATableImpl readTable(Element e) {
		WTAATableImpl t = new WTAATableImpl();
		t.setTabSchema(str(e, "schema"));
		t.setTabName(str(e, "name"));
		t.setIsAcceleratedCurrent(bool(e, "acceleratedCurrent"));
		t.setAcceleratedRecommeded(bool(e, "acceleratedRecommended"));
		t.setIsDummyTabCreatedForUncheckedTabInWhatIf(bool(e, "dummy"));
		t.setIsNotReferenced(bool(e, "notReferenced"));
		t.setCardinality(dbl(e, "cardinality"));
		t.setNPAGES(dbl(e, "npages"));
		// Read with getAttribute rather than str, so a missing partition gives "" instead of null.
		t.setTabPartition(e.getAttribute("partition"));
		t.setTabReferenceCount(num(e, "referenceCount", 0));
		t.setCumulativeTotalCost(dbl(e, "cumulativeTotalCost"));
		t.setCumulativeCPUCost(dbl(e, "cumulativeCPUCost"));
		t.setRelatedIUDMStmtCount(num(e, "relatedIUDMStmtCount", 0));
		// An empty list attribute splits into one empty string, which the length test drops; a
		// non-numeric piece throws NumberFormatException, which fromStream does not catch.
		for (String id : e.getAttribute("relatedStmtIDs").split(","))
			if (id.length() > 0)
				t.getRelatedStmtIDs().add(Integer.valueOf(id));
		// getElementsByTagName searches all descendants; writeTable puts AcceleratedTable elements
		// only directly under a table.
		NodeList list = e.getElementsByTagName("AcceleratedTable");
		for (int i = 0; i < list.getLength(); i++) {
			Element x = (Element) list.item(i);
			WTAAAcceleratedTableImpl a = new WTAAAcceleratedTableImpl();
			a.setAcceleratorName(str(x, "acceleratorName"));
			a.setCreator(str(x, "creator"));
			a.setName(str(x, "name"));
			a.setRemoteCreator(str(x, "remoteCreator"));
			a.setRemoteName(str(x, "remoteName"));
			a.setEnable(str(x, "enable"));
			a.setIsEnabled(bool(x, "enabled"));
			a.setArchive(str(x, "archive"));
			a.setAccelerator(accelerators.get(a.getAcceleratorName()));
			t.addExistingIDAAs(a);
		}
		return t;
	}

	private WTAAStatementImpl readStatement(Element e) {
		WTAAStatementImpl s = new WTAAStatementImpl();
		s.setInstID(num(e, "instID", -1));
		s.setQueryNo(num(e, "queryNo", -1));
		s.setReasonCode(num(e, "reasonCode", -1));
		s.setQI_DATA(str(e, "qiData"));
		s.setExecutionCount(num(e, "executionCount", -1));
		s.setOriginalEstimatedCost(dbl(e, "originalEstimatedCost"));
		s.setTotalEstimatedCost(dbl(e, "totalEstimatedCost"));
		s.setEstimatedCPUCost(dbl(e, "estimatedCPUCost"));
		s.setTotalEstimatedCPUCost(dbl(e, "totalEstimatedCPUCost"));
		s.setStatCPU(dbl(e, "statCPU"));
		s.setStatELAP(dbl(e, "statELAP"));
		s.setAvgStatCPU(dbl(e, "avgStatCPU"));
		s.setAvgStatELAP(dbl(e, "avgStatELAP"));
		s.setPkgName(str(e, "pkgName"));
		s.setCollid(str(e, "collid"));
		s.setQualifier(str(e, "qualifier"));
		// A missing statement number gives Integer.MIN_VALUE, whereas the other ints here fall
		// back to -1.
		s.setStmtno(num(e, "stmtno", Integer.MIN_VALUE));
		s.setEligible(bool(e, "eligible"));
		s.setRewritable(bool(e, "rewritable"));
		s.setIsIUDM(bool(e, "iudm"));
		NodeList refs = e.getElementsByTagName("ReferencedTable");
		for (int i = 0; i < refs.getLength(); i++)
			s.getReferencedTableNameSet().add(((Element) refs.item(i)).getAttribute("name"));
		// Only the first Text element is used; with none, the statement keeps its default text.
		NodeList text = e.getElementsByTagName("Text");
		if (text.getLength() > 0)
			s.setSqlText(text.item(0).getTextContent());
		return s;
	}

	/** keeps the run as WTAAInfo<begin time>.xml in the given folder and gives the file's name */
	public String save(String path) throws DSOEException {
		// toStream runs first, so a run not yet finished is refused before any file is created.
		InputStream in = toStream();
		// The begin time's colons become underscores: "2026-12-15 10:00:00.0" gives
		// "WTAAInfo2026-12-15 10_00_00.0.xml", space included; a null begin time gives
		// "WTAAInfonull.xml".
		String fileName = path + File.separator + "WTAAInfo"
				+ String.valueOf(beginTime).replaceAll(":", "_") + ".xml";
		// FileOutputStream replaces a file of the same name; try-with-resources closes it even
		// when the copy fails.
		try (OutputStream out = new FileOutputStream(fileName)) {
			in.transferTo(out);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("07010502", fileName));
		}
		return fileName;
	}

	/**
	 * Returns true on success and throws otherwise, so false never comes back.
	 */
	public boolean load(String fileName) throws DSOEException {
		try (InputStream in = new FileInputStream(fileName)) {
			fromStream(in);
		} catch (IOException e) {
			throw new OSCIOException(e, new OSCMessage("07010502", fileName));
		}
		return true;
	}

	/**
	 * Appends at the end, so document order is the order of the calls.
	 */
	private static Element child(Element parent, String tag) {
		Element e = parent.getOwnerDocument().createElement(tag);
		parent.appendChild(e);
		return e;
	}

	/**
	 * Primitives arrive boxed and are never null; only null objects and strings are left out,
	 * which the readers then see as missing.
	 */
	private static void attr(Element e, String name, Object value) {
		if (value != null)
			e.setAttribute(name, String.valueOf(value));
	}

	/**
	 * A comma goes before every ID but the first; a null or empty list gives "".
	 */
	private static String join(Iterable<Integer> ids) {
		StringBuilder sb = new StringBuilder();
		if (ids != null)
			for (Integer id : ids)
				sb.append(sb.length() == 0 ? "" : ",").append(id);
		return sb.toString();
	}

	private static String str(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	/**
	 * Only "true" in any case reads as true; a missing attribute gives "" and so false.
	 */
	private static boolean bool(Element e, String name) {
		return Boolean.parseBoolean(e.getAttribute(name));
	}

	/**
	 * A present but non-integer value throws NumberFormatException.
	 */
	private static int num(Element e, String name, int none) {
		return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name)) : none;
	}

	private static double dbl(Element e, String name) {
		return e.hasAttribute(name) ? Double.parseDouble(e.getAttribute(name)) : 0;
	}

	/**
	 * Timestamp.valueOf accepts only the JDBC escape form toStream writes and throws
	 * IllegalArgumentException otherwise.
	 */
	private static Timestamp ts(Element e, String name) {
		return e.hasAttribute(name) ? Timestamp.valueOf(e.getAttribute(name)) : null;
	}
}
