/*
 * Holds the result of one workload table-store analysis (status, timestamps, parameters, cost
 * figures, an IUD adjustment factor, conversion scripts, statements and tables) and moves it to
 * and from XML. Writing goes through toXML, which takes the root attributes from attributeXML;
 * toStream returns that text as a UTF-8 stream and save writes it to a file. Reading goes the
 * other way: fromStream and load parse a DOM and pass the root element to fromXML. fromXML always
 * reads the root attributes, but it reads the costs and the child elements through readAllNodes
 * only when the status is FINISHED. determineIUDAdjustment reads the pre-adjustment costs, so
 * those setters must be called before it.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAAdvisor;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAInfoHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAXMLUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Implementation of the workload table store advisor instance.
 *
 */
public class WorkloadWTSAAnalysisInfoImpl implements WorkloadWTSAAnalysisInfo {

  /**
   * Identifies this class in every trace and log call below.
   */
  private final String CLASS_NAME = WorkloadWTSAAnalysisInfoImpl.class.getName();

  private Properties parameters = null;
  private WorkloadWTSAAdvisor wtsaAdvisor = null;
  private int reason;
  private Timestamp beginTS;
  private Timestamp endTS;
  private EventStatusType status;
  private String workloadName;
  /**
   * Version ID of storing this instance;
   */
  private Long version = null;
  /**
   * Stays -1 until setExplainVersionID is called; toXML does not write it and fromXML does not
   * read it, so a save and load cycle does not keep it.
   */
  private int explainVersion = -1;

  /**
   * The cost fields stay 0 until they are set, or until fromXML reads a FINISHED result.
   */
  private double performanceImprovement = 0;
  private double preAdjIUDCost = 0;
  private double preAdjNonIUDCost = 0;
  private double postAdjIUDCost = 0;
  private double postAdjNonIUDCost = 0;
  /**
   * A multiplier of 1 leaves IUD cost unchanged; determineIUDAdjustment only raises it above 1.
   */
  private double adjustment = 1;
  private List<String> preConversionScript = new ArrayList<String>();
  private List<String> postConversionScript = new ArrayList<String>();
  /**
   * Hash sets, so statements or tables that are equal under their own equals method are stored
   * once; readAllNodes replaces both sets when it loads details.
   */
  private Collection<WTSAStatement> statements = new HashSet<WTSAStatement>();
  private Collection<WTSATable> tables = new HashSet<WTSATable>();

  public WorkloadWTSAAnalysisInfoImpl() {}

  public WTSAAdvisor getWTSAAdvisor() {
    return this.wtsaAdvisor;
  }

  public void setWTSAAdvisor(WorkloadWTSAAdvisor wIndexAdvisor) {
    this.wtsaAdvisor = wIndexAdvisor;
  }

  public EventStatusType getStatus() {
    return this.status;
  }

  public void setStatus(EventStatusType newstatus) {
    this.status = newstatus;
  }

  /**
   * Always returns null.
   */
  public Object getDetail() {
    return null;
  }

  public Timestamp getBeginTS() {
    return this.beginTS;
  }

  public Properties getParameters() {
    return this.parameters;
  }

  public void setParameters(Properties props) {
    this.parameters = props;
  }

  public void setBeginTS(Timestamp timestamp) {
    this.beginTS = timestamp;
  }

  public Timestamp getEndTS() {
    return this.endTS;
  }

  public void setEndTS(Timestamp timestamp) {
    this.endTS = timestamp;
  }

  public Long getVersion() {
    return version;
  }

  public void setVersion(Long versionID) {
    this.version = versionID;
  }

  public int getExplainVersion() {
    return this.explainVersion;
  }

  public void setExplainVersionID(int versionID) {
    this.explainVersion = versionID;
  }

  public String getWorkloadName() {
    return this.workloadName;
  }

  public void setWorkloadName(String workloadName) {
    this.workloadName = workloadName;
  }

  /**
   * Returns the live set, not a copy, so a caller that adds to or removes from it changes what
   * toXML writes.
   */
  public Collection<WTSAStatement> getStatements() {
    return this.statements;
  }

  public Collection<WTSATable> getTables() {
    return this.tables;
  }

  public double getPerformanceImprovement() {
    return performanceImprovement;
  }

  public void setPerformanceImprovement(double perfImprovement) {
    this.performanceImprovement = perfImprovement;
  }

  public double getPreAdjustmentNonIUDCost() {
    return preAdjNonIUDCost;
  }

  public double getPreAdjustmentIUDCost() {
    return preAdjIUDCost;
  }

  public void setPreAdjustmentIUDCost(double iudCost) {
    this.preAdjIUDCost = iudCost;
  }

  public void setPreAdjustmentNonIUDCost(double nonIUDCost) {
    this.preAdjNonIUDCost = nonIUDCost;
  }

  public double getPostAdjustmentNonIUDCost() {
    return postAdjNonIUDCost;
  }

  public double getPostAdjustmentIUDCost() {
    return postAdjIUDCost;
  }

  public void setPostAdjustmentIUDCost(double iudCost) {
    this.postAdjIUDCost = iudCost;
  }

  public void setPostAdjustmentNonIUDCost(double nonIUDCost) {
    this.postAdjNonIUDCost = nonIUDCost;
  }

  public double getIUDAdjustment() {
    return adjustment;
  }

  /**
   * Leaves adjustment at its current value (1 by default, or whatever was loaded or computed
   * before) unless percent is strictly between 0 and 100 and the pre-adjustment IUD cost is
   * positive. Example: IUD cost 10, non-IUD cost 90, percent 25 gives a local share of 10, which
   * is below 25, so adjustment = 90 / ((100/25 - 1) * 10) = 90 / 30 = 3; then 10*3 / (30+90) is
   * 25%.
   */
  public void determineIUDAdjustment(double percent) {
    if (!(percent > 0 && percent < 100 && preAdjIUDCost > 0)) {
      return;
    }

    // calculate local ratio
    double localAdj = (this.preAdjIUDCost / (this.preAdjIUDCost + this.preAdjNonIUDCost)) * 100;
    // Only scales up. If IUD work already takes at least the target share, nothing changes. That
    // includes a non-IUD cost of 0, where the share is 100.
    if (!(localAdj < percent)) {
      return;
    }
    // IUDCost * adj / (IUDCost * adj + NonIUDCost) = percent / 100;
    // ==> IUDCost * adj * (100 - percent) = NonIUDCost * percent;
    // ==> adj = (NonIUDCost * percent) / ((100 - percent) * IUDCost);
    adjustment = this.preAdjNonIUDCost / ((100.0 / percent - 1) * preAdjIUDCost);
    // Keeps the factor at 1 or more, so the adjustment never lowers IUD cost.
    if (adjustment < 1) {
      adjustment = 1;
    }
    return;
  }

  /**
   * Writes the root element with its attributes, then the pre-conversion and post-conversion
   * script blocks (each only if non-empty), then the parameters, the statements and the tables.
   * The element names used here must match the tags that fromXML and readAllNodes look for.
   */
  private String toXML()
      throws com.ibm.datatools.dsoe.common.input.exception.OSCIOException, IOException {
    final String METHOD_NAME = "toXML()";
    if (WTSATraceLogger.isTraceEnabled())
      WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to store workload table organization advisor analysis result as XML");
    StringBuffer xml = new StringBuffer();
    xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    xml.append("<WorkloadTableStoreAnalysisInfo ");
    xml.append(attributeXML());
    xml.append(">");
    xml.append("\r\n");

    if (this.preConversionScript != null && this.preConversionScript.size() > 0) {
      xml.append("<PreInfoConversionScripts>");
      for (String ddl : this.preConversionScript) {
        xml.append("<ConversionScript>");
        // Each script is escaped with WTSAXMLUtil.replaceSpecialCharacters so DDL text holding
        // markup characters does not break the document.
        xml.append(WTSAXMLUtil.replaceSpecialCharacters(ddl));
        xml.append("</ConversionScript>");
      }
      xml.append("</PreInfoConversionScripts>");
      xml.append("\r\n");
    }

    if (this.postConversionScript != null && this.postConversionScript.size() > 0) {
      xml.append("<PostInfoConversionScripts>");
      for (String ddl : this.postConversionScript) {
        xml.append("<ConversionScript>");
        xml.append(WTSAXMLUtil.replaceSpecialCharacters(ddl));
        xml.append("</ConversionScript>");
      }
      xml.append("</PostInfoConversionScripts>");
      xml.append("\r\n");
    }

    XMLUtil.saveParametersToXML(this.parameters, xml, "WTSA Parameters");

    xml.append(WTSAXMLUtil.getCollectionXML(this.statements, "Statements"));

    xml.append(WTSAXMLUtil.getCollectionXML(this.tables, "Tables"));

    // closing WorkloadTableStoreAnalysisInfo XML
    xml.append("</WorkloadTableStoreAnalysisInfo>");

    // When tracing is on, beginTS must be set, since its toString is called here.
    if (WTSATraceLogger.isTraceEnabled())
      WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          "Returns XML for workload analysis info begin at " + this.beginTS.toString());
    return xml.toString();
  }

  /**
   * Builds the attribute list of the root element; status must be set first because toAbbreviation
   * is called on it. The Version attribute is a fixed string and fromXML does not read it back.
   */
  protected String attributeXML() {

    StringBuffer xml = new StringBuffer();

    xml.append(WTSAXMLUtil.getAttributeXML("4.1.2", "Version"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.workloadName, "Workload"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.beginTS, "BeginTime"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.endTS, "EndTime"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.status.toAbbreviation(), "Status"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.performanceImprovement,
        "PerformanceImprovement"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.preAdjIUDCost, "PreAdjIUDCost"));
    xml.append(
        WTSAXMLUtil.getAttributeXML(this.preAdjNonIUDCost, "PreAdjNonIUDCost"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.postAdjIUDCost, "PostAdjIUDCost"));
    xml.append(
        WTSAXMLUtil.getAttributeXML(this.postAdjNonIUDCost, "PostAdjNonIUDCost"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.adjustment, "IUDAdjustment"));
    xml.append(WTSAXMLUtil.getAttributeXML(this.version, "InstanceVersion"));
    return xml.toString();
  }

  /**
   * The whole document is built in memory and encoded as UTF-8 bytes before the stream is
   * returned. Any failure, including one raised inside toXML, is logged and rethrown as an
   * OSCIOException with a null message.
   */
  public InputStream toStream() throws DSOEException {
    final String METHOD_NAME = "toStream()";
    if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
      WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to output workload-based Table store analysis result into XML");
    try {
      ByteArrayInputStream is = new ByteArrayInputStream(this.toXML().getBytes("UTF-8"));
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
            "Returns XML of workload-based Table store analysis result");
      return is;
    } catch (Exception uee) {
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(uee, CLASS_NAME, METHOD_NAME,
            "Exception caught when saving XML for workload " + this.getWorkloadName() + ": "
                + uee.getMessage());
      final OSCMessage msg = null;
      throw new OSCIOException(uee, msg);
    }
  }

  /**
   * The parser is set to drop ignorable whitespace and comments. Parse, configuration and I/O
   * failures, as well as a missing document or root, are all rethrown as OSCIOException with a
   * null message. On success, this object's fields are overwritten by fromXML.
   */
  public void fromStream(InputStream stream) throws DSOEException {
    final String METHOD_NAME = "fromStream(InputStream)";
    if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled()) {
      WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to load workload-based table store advisor analysis result from XML");
    }
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setIgnoringElementContentWhitespace(true);
    factory.setIgnoringComments(true);
    DocumentBuilder builder;
    try {
      // block external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      builder = factory.newDocumentBuilder();
      final Document document = builder.parse(stream);
      if (document == null) {
        final OSCMessage msg = null;
        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
          WTSATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get document in invalid XML");
        throw new OSCIOException(null, msg);
      }

      final Element root = document.getDocumentElement();
      if (root == null) {
        final OSCMessage msg = null;
        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
          WTSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
              "Cannot get root element in invalid XML");
        throw new OSCIOException(null, msg);
      }
      // Fields are replaced in place, so a failure partway through fromXML can leave this object
      // partly loaded.
      this.fromXML(root);

      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled()) {
        WTSATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
            "Finish loading workload-based index analysis result from XML");
      }
    } catch (ParserConfigurationException pce) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(pce, CLASS_NAME, METHOD_NAME,
            "Invalid XML, exception caught: " + pce.getMessage());
      throw new OSCIOException(pce, msg);
    } catch (SAXException saxe) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME,
            "Invalid XML, exception caught: " + saxe.getMessage());
      throw new OSCIOException(saxe, msg);
    } catch (IOException ioe) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
            "IO exception caught: " + ioe.getMessage());
      throw new OSCIOException(ioe, msg);
    }

  }

  /**
   * Builds its stream from an empty buffer, so the stream it returns holds no bytes.
   */
  public InputStream toStreamSimple() throws DSOEException {
    StringBuffer buffer = new StringBuffer();
    try {
      ByteArrayInputStream is = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
      return is;
    } catch (UnsupportedEncodingException uee) {
      final OSCMessage msg = null;
      throw new OSCIOException(uee, msg);
    }
  }

  /**
   * An empty or missing Status attribute, or one that matches none of the five abbreviations,
   * leaves the current status unchanged. The comparison ignores case.
   */
  private void fromXML(Element xmlRoot)
      throws OSCIOException, InvalidPropertiesFormatException, IOException {

    xmlRoot.getNodeName()
        .equalsIgnoreCase("WorkloadTableStoreAnalysisInfo");

    // Attributes

    this.workloadName = WTSAXMLUtil.readStringAttribute(xmlRoot, "Workload");
    this.beginTS = WTSAXMLUtil.readTimestampAttribute(xmlRoot, "BeginTime");
    this.endTS = WTSAXMLUtil.readTimestampAttribute(xmlRoot, "EndTime");
    this.version = WTSAXMLUtil.readLongAttribute(xmlRoot, "InstanceVersion");
    String value = xmlRoot.getAttribute("Status");
    if (value != null && value.length() > 0) {
      if (value.equalsIgnoreCase(EventStatusType.CANCELLING.toAbbreviation()))
        this.status = EventStatusType.CANCELLING;
      else if (value.equalsIgnoreCase(EventStatusType.CANCELLED.toAbbreviation()))
        this.status = EventStatusType.CANCELLED;
      else if (value.equalsIgnoreCase(EventStatusType.FINISHED.toAbbreviation()))
        this.status = EventStatusType.FINISHED;
      else if (value.equalsIgnoreCase(EventStatusType.ERROR.toAbbreviation()))
        this.status = EventStatusType.ERROR;
      else if (value.equalsIgnoreCase(EventStatusType.RUNNING.toAbbreviation()))
        this.status = EventStatusType.RUNNING;
    }

    // only load details when analysis status is FINISHED
    if (this.status == EventStatusType.FINISHED) {
      this.performanceImprovement = WTSAXMLUtil.readDoubleAttribute(xmlRoot,
          "PerformanceImprovement");
      this.preAdjIUDCost = WTSAXMLUtil.readDoubleAttribute(xmlRoot, "PreAdjIUDCost");
      this.preAdjNonIUDCost = WTSAXMLUtil.readDoubleAttribute(xmlRoot,
          "PreAdjNonIUDCost");
      this.postAdjIUDCost = WTSAXMLUtil.readDoubleAttribute(xmlRoot, "PostAdjIUDCost");
      this.postAdjNonIUDCost = WTSAXMLUtil.readDoubleAttribute(xmlRoot,
          "PostAdjNonIUDCost");
      this.adjustment = WTSAXMLUtil.readDoubleAttribute(xmlRoot, "IUDAdjustment");

      // Load statements, tables, parameters and conversion scripts
      final WTSAInfoHelper infoHelper = new WTSAInfoHelper(this);
      this.readAllNodes(xmlRoot, infoHelper);
    }
  }

  /**
   * Starts from empty statement and table sets, so a load replaces earlier contents instead of
   * adding to them. Statements must be read before tables, because readTables keeps a related
   * statement ID only when the helper already knows that statement.
   */
  private void readAllNodes(Element xmlRoot, final WTSAInfoHelper infoHelper)
      throws OSCIOException, InvalidPropertiesFormatException, IOException {
    statements = new HashSet<WTSAStatement>();
    tables = new HashSet<WTSATable>();
    xmlRoot.getChildNodes();

    // read statements
    NodeList stmtNodeList = xmlRoot.getElementsByTagName("Statements");
    if (stmtNodeList.getLength() > 0) {
      readStatements(infoHelper, stmtNodeList.item(0));
    }

    // read tables
    NodeList tbNodeList = xmlRoot.getElementsByTagName("Tables");
    if (tbNodeList.getLength() > 0) {
      readTables(infoHelper, tbNodeList.item(0));
    }

    NodeList parametersNodeList = xmlRoot.getElementsByTagName("Parameters");

    if (parametersNodeList != null && parametersNodeList.getLength() > 0) {
      // only load the first Parameters element
      for (int i = 0; i < parametersNodeList.getLength(); i++) {
        if (parametersNodeList.item(i) != null) {
          this.parameters = XMLUtil.loadParametersFromXML(parametersNodeList.item(i));
          break;
        }
      }
    }
    // Missing script blocks give empty lists rather than null.
    this.preConversionScript =
        readConversionScript(xmlRoot, "PreInfoConversionScripts");
    this.postConversionScript =
        readConversionScript(xmlRoot, "PostInfoConversionScripts");
  }

  /**
   * Handles only direct child elements of the Tables node; text and whitespace nodes are skipped
   * by the instanceof check.
   */
  private void readTables(final WTSAInfoHelper infoHelper, Node ele) throws OSCIOException {
    if (ele == null) {
      return;
    }
    NodeList nodeList = ele.getChildNodes();
    if (nodeList == null || nodeList.getLength() <= 0) {
      return;
    }
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node tbElem = nodeList.item(i);

      if (tbElem instanceof Element) {
        WTSATableImpl table = new WTSATableImpl();
        table.fromXML((Element) tbElem);
        infoHelper.addTable(table);
        // Drops related statement IDs that have no loaded statement. For example, IDs 1 and 7 with
        // only statement 1 loaded leave just 1 on the table.
        Collection<Integer> ids = table.readRelatedStmtID((Element) tbElem);
        for (Integer id : ids) {
          if (infoHelper.getStatement(id) != null) {
            table.getRelatedStmtIDs().add(id);
          }
        }

        // Unlike the plain related IDs, the IUD statement IDs are passed to the helper without
        // checking them against loaded statements.
        Collection<Integer> iudids = table.readRelatedIUDStmtID((Element) tbElem);
        for (Integer id : iudids) {
          infoHelper.addTableRelatedIUDStmt(table, id);
        }
      }
    }

  }

  /**
   * Looks only at the first element carrying scriptsTag. It returns an empty, non-null list when
   * the tag or its ConversionScript children are absent, and otherwise one string per script in
   * document order.
   */
  public static List<String> readConversionScript(Element tableRoot, final String scriptsTag) {
    NodeList nodeList = tableRoot.getElementsByTagName(scriptsTag);
    List<String> conversions = new ArrayList<String>();
    if (nodeList != null && nodeList.getLength() > 0) {
      Element colElem = (Element) nodeList.item(0);
      // Searches descendants, so ConversionScript elements nested at any depth under the block are
      // collected.
      NodeList conversionList = colElem.getElementsByTagName("ConversionScript");
      if (conversionList == null || conversionList.getLength() <= 0) {
        return conversions;
      }
      for (int i = 0; i < conversionList.getLength(); i++) {
        Element conversionElem = (Element) conversionList.item(i);
        // The text content is read, so an empty element such as <ConversionScript/> yields an
        // empty string.
        String value = conversionElem.getTextContent();
        conversions.add(value);
      }
    }
    return conversions;
  }


  /**
   * Collects every Statement element under the given node, at any depth. Each one is parsed into a
   * new WTSAStatementImpl and registered with the helper, which is what makes its ID visible to
   * readTables.
   */
  private void readStatements(final WTSAInfoHelper infoHelper, Node childNode)
      throws OSCIOException {
    Element tmpElem = (Element) childNode;
    NodeList stmtList = tmpElem.getElementsByTagName("Statement");
    if (stmtList == null || stmtList.getLength() <= 0) {
      return;
    }
    for (int i = 0; i < stmtList.getLength(); i++) {
      Element stmtElem = (Element) stmtList.item(i);
      stmtElem.getNodeName().equalsIgnoreCase("Statement");
      WTSAStatementImpl stmt = new WTSAStatementImpl();
      stmt.fromXML(stmtElem);
      infoHelper.addStatement(stmt);
    }
  }

  /**
   * Only changes the status field; this code does nothing else to the advisor.
   */
  public void cancel() {
    this.status = EventStatusType.CANCELLED;
  }

  /**
   * Drops the references to the parameters and the advisor but keeps the results, statements and
   * tables.
   */
  public void dispose() {
    this.parameters = null;
    this.wtsaAdvisor = null;

  }

  /**
   * The file must already exist, or an OSCIOException is thrown before any parsing. Unlike
   * fromStream, this parser is not set to ignore whitespace or comments. The method returns true
   * on success and reports every failure by throwing, never by returning false.
   */
  public boolean load(String fileName) throws DSOEException {
    final String METHOD_NAME = "load(String)";
    if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled()) {
      WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to load WorkloadWTSAAnalysisInfo from XML file " + fileName);
    }
    File xmlFile = new File(fileName);
    if (!xmlFile.exists()) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot find XML file " + fileName);
      throw new OSCIOException(null, msg);
    }
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    try {
      // block external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);

      builder = factory.newDocumentBuilder();
      final Document document = builder.parse(xmlFile);
      if (document == null) {
        final OSCMessage msg = null;
        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
          WTSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
              "Cannot get document in invalid XML file " + fileName);
        throw new OSCIOException(null, msg);
      }

      final Element root = document.getDocumentElement();
      if (root == null) {
        final OSCMessage msg = null;
        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
          WTSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
              "Cannot get root element in invalid XML file " + fileName);
        throw new OSCIOException(null, msg);
      }

      this.fromXML(root);

      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
            "Finish loading WorkloadWTSAAnalysisInfo successfully from XML file " + fileName);

    } catch (ParserConfigurationException pce) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(pce, CLASS_NAME, METHOD_NAME,
            fileName + " is an invalid XML file, exception caught: " + pce.getMessage());
      throw new OSCIOException(pce, msg);
    } catch (SAXException saxe) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(saxe, CLASS_NAME, METHOD_NAME,
            fileName + " is an invalid XML file, exception caught: " + saxe.getMessage());
      throw new OSCIOException(saxe, msg);
    } catch (IOException ioe) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
            "Cannot read XML file " + fileName + ", exception caught: " + ioe.getMessage());
      throw new OSCIOException(ioe, msg);
    }
    return true;
  }

  public String save(String path) throws DSOEException {
    final String METHOD_NAME = "save(String)";
    if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
      WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to save WorkloadWTSAAnalysisInfo under path " + path);
    // Removes one trailing separator so the name built below has a single separator between the
    // path and the file name.
    if (path.endsWith(File.separator))
      path = path.substring(0, path.length() - 1);
    // The name comes from beginTS, with spaces, hyphens, colons and dots replaced by underscores,
    // so beginTS must be set. Two saves with the same begin time write to the same file, and the
    // second one replaces the first.
    String xmlFileName =
        path + File.separator + "wtsaInfo_" + this.getBeginTS().toString()
            .replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";

    BufferedWriter xmlFile = null;
    try {
      // Writes UTF-8, which matches the encoding declared in the header that toXML emits.
      xmlFile = new BufferedWriter(
          new OutputStreamWriter(new FileOutputStream(xmlFileName), "UTF8"));
      xmlFile.write(this.toXML());
      xmlFile.flush();
      xmlFile.close();
    } catch (IOException ioe) {
      final OSCMessage msg = null;
      if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        WTSATraceLogger.logException(ioe, CLASS_NAME, METHOD_NAME,
            "Cannot save XML file " + xmlFileName);
      throw new OSCIOException(ioe, msg);
    } finally {
      // Closes the writer again if write or flush threw. Closing a BufferedWriter that is already
      // closed has no effect, so the normal path does not fail here.
      if (xmlFile != null) {
        try {
          xmlFile.close();
        } catch (IOException e) {
          // ignore close failure
        }
      }
    }
    if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
      WTSATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
          "Finish saving WorkloadIndexAnalysisInfo successfully into XML file " + xmlFileName);
    return xmlFileName;
  }

  /**
   * Returns the live list, so edits by the caller change what toXML writes.
   */
  @Override
  public List<String> getPreConversionScript() {
    return this.preConversionScript;
  }

  @Override
  public List<String> getPostConversionScript() {
    return this.postConversionScript;
  }

  /**
   * Stores the caller's list as given. toXML skips a null list, so null is allowed.
   */
  @Override
  public void setPreConversionScript(List<String> preScript) {
    this.preConversionScript = preScript;
  }

  @Override
  public void setPostConversionScript(List<String> postScript) {
    this.postConversionScript = postScript;
  }
}
