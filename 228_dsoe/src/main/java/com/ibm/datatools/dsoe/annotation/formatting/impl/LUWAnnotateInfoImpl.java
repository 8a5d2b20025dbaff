/*
 * Holds SQL text as a list of annotated lines, together with warnings, a run status, a health
 * status and begin and end timestamps, and saves this state to an XML file and reads it back. save
 * checks that the status allows writing, picks an unused file name in the given directory, builds
 * a DOM tree through toXML and serializes it. load reads such a file, restores the root attributes
 * through the validate helpers, and rebuilds warnings and lines from the child elements. toXML
 * writes lists as bracketed comma text and the two transform helpers split them back, so both
 * sides must keep the same format. dispose drops the lines and nulls the status, after which save
 * refuses to run.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.util.AnnotateConst;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.annotation.util.AnnotationXMLParser;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;
import com.ibm.datatools.dsoe.parse.luw.util.ParseObjectFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LUWAnnotateInfoImpl extends SQLInfoImpl implements LUWAnnotateInfo {

	/**
	 * Class name passed to every trace call as the source of the entry.
	 */
	private static final String CLASS_NAME = LUWAnnotateInfoImpl.class.getName();
	/**
	 * Formatted lines, null until set or loaded; load appends to an existing list rather than
	 * replacing it, so loading twice into one object holds each line twice.
	 */
	private List<AnnotateLineValue> lines = null;
	/**
	 * Created lazily by load or addWarning; getWarnings returns null before either has run.
	 */
	private List<OSCMessage> warnings = null;
	/**
	 * Starts as CANCELLED, so a new object with no status set can still be saved; load keeps this
	 * value when the file has no usable status attribute.
	 */
	private SQLInfoStatus status = SQLInfoStatus.CANCELLED;
	/**
	 * Starts as NA; load keeps it when the healthStatus attribute is missing or matches no
	 * constant.
	 */
	private HealthStatus healthStatus = HealthStatus.NA;
	/**
	 * Both are null until set or loaded; toXML leaves a null time out, and load then leaves the
	 * field as it was.
	 */
	private Timestamp beginTime, endTime;
	/** The sort factors the query was formatted with (the annotator's SORTFACTORS parameter). */
	private String sortKeys = AnnotateConst.INTERNAL_DEFAULT_SORTKEYS;

	/**
	 *{@inheritDoc}
	 * 
	 * @see com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo#getSQLWithAnnotation()
	 */
	public List<AnnotateLineValue> getSQLWithAnnotation() {
		// Returns the live list, not a copy, so callers that change it change what save writes.
		return this.lines;
	}

	public void setSQLWithAnnotation(List<AnnotateLineValue> lines) {
		// Keeps the caller's list itself; load then appends to it and dispose drops its entries.
		this.lines = lines;
	}

	/** The sort factors the query was formatted with: versions formatted alike share them. */
	public String getSortKeys() {
		// sortKeys is neither written by toXML nor read by load, so a loaded object keeps the
		// internal default until setSortKeys is called.
		return this.sortKeys;
	}

	public void setSortKeys(String sortKeys) {
		this.sortKeys = sortKeys;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo#
	 *      getWarnings()
	 */
	public List<OSCMessage> getWarnings() {
		return this.warnings;
	}

	/**
	 * Sets the canceling flag so that running work can check it through
	 * {@link #isCanceling()} and stop.
	 */
	public void forceCancel() {
		// isCanceling is inherited; only the flag is raised and status is left unchanged, so save
		// still accepts the object if its status already allows writing.
		this.isCanceling = true;
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceInfo(CLASS_NAME, "forceCancel()", "Canceling is set to true");
		}
	}

	/**
	 * This function releases all the memory used by this LUWAnnotateInfo
	 * instance.
	 */
	public boolean dispose() throws DSOEException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "dispose()");
		}
		// Nulling the status makes any later save throw, so dispose must come after the last save.
		this.beginTime = null;
		this.endTime = null;
		this.status = null;
		this.healthStatus = null;
		// Each line is handed to ParseObjectFactory.drop; the list itself is kept, with the
		// dropped entries still in it.
		if (this.lines != null) {
			Iterator<AnnotateLineValue> itr = this.lines.iterator();
			while (itr.hasNext()) {
				AnnotateLineValue obj = itr.next();
				ParseObjectFactory.drop(obj);
			}

		}
		// Warnings are cleared, not nulled, so getWarnings returns an empty list after dispose.
		if (this.warnings != null) {
			this.warnings.clear();
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "dispose()");
		}

		// Always returns true; no failure is reported through the result.
		return true;
	}

	/**
	 * Loads the LUWAnnotateInfo object from the specified xml filename.
	 * 
	 * @param fileName
	 */
	public boolean load(String fileName) throws DSOEException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "load(String)", fileName + ".");
		}
		try {

			// Reading stops at the first failure: any exception below, including a
			// NumberFormatException from a bad number or an IllegalArgumentException from a bad
			// timestamp, is traced, logged and rethrown as DSOEException, and fields already set
			// keep their new values.
			FileInputStream xmlStream = new FileInputStream(fileName);
			Document doc = AnnotationXMLParser.parse(xmlStream);
			Element root = doc.getDocumentElement();

			String attributeValue = root.getAttribute("dsoeVersion");
			validateStatus(attributeValue);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "load(String)", "The dsoe version :" + currentVersion == null ? ""
						: currentVersion.toString());
			}

			// A missing attribute comes back from getAttribute as an empty string, which
			// validateStatus ignores, so the CANCELLED default or a value set earlier stays.
			attributeValue = root.getAttribute("status");
			validateStatus(attributeValue);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "load(String)", "The status :" + this.status == null ? "" : this.status
						.toString());
			}

			// As with status, a blank or unmatched value leaves the health status as it was.
			attributeValue = root.getAttribute("healthStatus");
			validateHealthStatus(attributeValue);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "load(String)", "The health status :" + this.status == null ? ""
						: this.status.toString());
			}

			// Timestamp.valueOf takes the JDBC escape form yyyy-mm-dd hh:mm:ss with optional
			// fractional seconds, the same form Timestamp.toString produced in toXML.
			attributeValue = root.getAttribute("beginTime");
			validateBeginTime(attributeValue);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "load(String)", "The begin time :" + this.status == null ? ""
						: this.status.toString());
			}

			attributeValue = root.getAttribute("endTime");
			validateEndTime(attributeValue);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "load(String)", "The end time :" + this.status == null ? ""
						: this.status.toString());
			}

			// Both passes below walk the same direct children of the root and skip text nodes and
			// other element names, so Warning and Line elements may be interleaved in any order.
			NodeList children = root.getChildNodes();
			int count = children.getLength();
			if (this.warnings == null) {
				this.warnings = new ArrayList<OSCMessage>();
			}
			// Parse the warnings
			for (int i = 0; i < count; i++) {
				Node child = children.item(i);
				Element currentLine;
				// A Warning element without a resourceID attribute still yields a warning, with an
				// empty resource ID.
				String resourceID = "";
				if (child != null && child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals("Warning")) {
					currentLine = (Element) child;

					// get the attributes of the element
					NamedNodeMap attrs = currentLine.getAttributes();

					if (attrs != null) {
						int attrsCount = attrs.getLength();

						for (int y = 0; y < attrsCount; y++) {
							Node attribute = attrs.item(y);
							if ("resourceID".equals(attribute.getNodeName())) {
								resourceID = attribute.getNodeValue().trim();
							}
						}
					}
					// toXML saves only the resource ID, so a restored warning is built from that
					// ID alone.
					OSCMessage warning = new OSCMessage(resourceID);
					this.warnings.add(warning);
				}
			}

			if (this.lines == null) {
				this.lines = new ArrayList<AnnotateLineValue>();
			}

			// Parse the lines
			for (int i = 0; i < count; i++) {
				Node child = children.item(i);
				Element currentLine;

				if (child != null && child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals("Line")) {
					currentLine = (Element) child;

					// get the attributes of the element
					NamedNodeMap attrs = currentLine.getAttributes();

					// Defaults apply when an attribute is absent: numbers become 0, strings empty
					// and lists empty. Attributes are matched by name, so their order in the
					// element does not matter.
					int lineNo = 0;
					String text = "";
					String annotations = "";
					int endLine = 0;
					int clauseEndLine = 0;
					String type = "";
					String name = "";
					List<Integer> relevantRows = new ArrayList<Integer>();
					List<String> dataSkewedColumns = new ArrayList<String>();
					List<String> defaultValueColumns = new ArrayList<String>();

					if (attrs != null) {
						int attrsCount = attrs.getLength();

						for (int y = 0; y < attrsCount; y++) {
							Node attribute = attrs.item(y);
							if ("annotations".equals(attribute.getNodeName())) {
								annotations = attribute.getNodeValue().trim();
							} else if ("clauseEndLine".equals(attribute.getNodeName())) {
								clauseEndLine = Integer.parseInt(attribute.getNodeValue().trim());
							} else if ("endLine".equals(attribute.getNodeName())) {
								endLine = Integer.parseInt(attribute.getNodeValue().trim());
							} else if ("no".equals(attribute.getNodeName())) {
								lineNo = Integer.parseInt(attribute.getNodeValue().trim());
							} else if ("text".equals(attribute.getNodeName())) {
								// text is the one string attribute that is not trimmed, so leading
								// indentation of a SQL line survives the round trip.
								text = attribute.getNodeValue();
							} else if ("type".equals(attribute.getNodeName())) {
								type = attribute.getNodeValue().trim();
							} else if ("relevantRows".equals(attribute.getNodeName())) {
								// A saved value such as "[3, 7]" becomes the list 3, 7; an empty
								// attribute gives null instead of the empty default.
								relevantRows = transformStringToIntegerList(attribute.getNodeValue());
							} else if ("dataSkew".equals(attribute.getNodeName())) {
								dataSkewedColumns = transformStringToList(attribute.getNodeValue());
							} else if ("defaultValue".equals(attribute.getNodeName())) {
								defaultValueColumns = transformStringToList(attribute.getNodeValue());
							} else if ("name".equals(attribute.getNodeName())) {
								name = attribute.getNodeValue().trim();
							}
						}
					}

					// initialize AnnotateLineValue object saved the values
					AnnotateLineValueImpl line = new AnnotateLineValueImpl();
					line.setAnnotations(annotations);
					line.setClauseEndLine(clauseEndLine);
					line.setEndLine(endLine);
					line.setLineNo(lineNo);
					line.setText(text);
					line.setType(type);
					line.setRelevantRows(relevantRows);
					line.setDataSkewedColumns(dataSkewedColumns);
					line.setDefaultValueColumns(defaultValueColumns);
					line.setName(name);

					// Lines are appended in document order, and toXML writes them in list order,
					// so line order survives save and load.
					this.lines.add(line);
				}
			}
		} catch (FileNotFoundException er) {
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(er, CLASS_NAME, "load(String)", er.getMessage());
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Failed to load the LUWAnnotateInfoImpl from the file:" + fileName, er);
			throw new DSOEException(er);
		} catch (IOException er) {
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(er, CLASS_NAME, "load(String)", er.getMessage());
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Failed to load the LUWAnnotateInfoImpl from the file:" + fileName, er);
			throw new DSOEException(er);
		} catch (Exception er) {
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(er, CLASS_NAME, "load(String)", er.getMessage());
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Failed to load the LUWAnnotateInfoImpl from the file:" + fileName, er);
			throw new DSOEException(er);
		}

		// Returns true only when the whole file was read; every failure throws instead.
		return true;
	}

	/**
	 * Validates the status.
	 * 
	 * @param status
	 */
	private void validateStatus(String status) {
		// A null or blank value leaves the status unchanged. Otherwise the exact, untrimmed text
		// is compared with each constant's toString, and text that matches none also leaves it
		// unchanged.
		if ((status == null) || (status.trim().equals(""))) {
			return;
		}

		String statusStr = status;

		if ((statusStr != null) && (statusStr.equals(SQLInfoStatus.STARTED.toString()))) {
			this.status = SQLInfoStatus.STARTED;
		}

		if ((statusStr != null) && (statusStr.equals(SQLInfoStatus.FAILED.toString()))) {
			this.status = SQLInfoStatus.FAILED;
		}

		if ((statusStr != null) && (statusStr.equals(SQLInfoStatus.CANCELING.toString()))) {
			this.status = SQLInfoStatus.CANCELING;
		}

		if ((statusStr != null) && (statusStr.equals(SQLInfoStatus.CANCELLED.toString()))) {
			this.status = SQLInfoStatus.CANCELLED;
		}

		if ((statusStr != null) && (statusStr.equals(SQLInfoStatus.COMPLETED.toString()))) {
			this.status = SQLInfoStatus.COMPLETED;
		}
	}

	/**
	 * Validates the health status.
	 * 
	 * @param status
	 */
	private void validateHealthStatus(String status) {
		// Same rules as validateStatus: blank or unmatched text keeps the current health status.
		if ((status == null) || (status.trim().equals(""))) {
			return;
		}

		String healthStatusStr = status;

		if ((healthStatusStr != null) && (healthStatusStr.equals(HealthStatus.BAD.toString()))) {
			this.healthStatus = HealthStatus.BAD;
		}

		if ((healthStatusStr != null) && (healthStatusStr.equals(HealthStatus.FAIR.toString()))) {
			this.healthStatus = HealthStatus.FAIR;
		}

		if ((healthStatusStr != null) && (healthStatusStr.equals(HealthStatus.GOOD.toString()))) {
			this.healthStatus = HealthStatus.GOOD;
		}

		if ((healthStatusStr != null) && (healthStatusStr.equals(HealthStatus.NA.toString()))) {
			this.healthStatus = HealthStatus.NA;
		}
	}

	/**
	 * Validates the begin time attribute.
	 * 
	 * @param time
	 */
	private void validateBeginTime(String time) {
		// Blank text leaves beginTime as it was; any other text must be a valid timestamp or
		// valueOf throws.
		if ((time == null) || (time.trim().equals(""))) {
			return;
		}

		String timeStr = time;
		if (timeStr != null) {
			this.beginTime = Timestamp.valueOf(timeStr);
		}
	}

	/**
	 * Validates the end time attribute.
	 * 
	 * @param time
	 */
	private void validateEndTime(String time) {
		// Same rules as validateBeginTime, applied to endTime.
		if ((time == null) || (time.trim().equals(""))) {
			return;
		}

		String timeStr = time;
		if (timeStr != null) {
			this.endTime = Timestamp.valueOf(timeStr);
		}
	}

	/**
	 * Saves this object as an XML file in the given directory and returns the
	 * path of the written file.
	 */
	public String save(String path) throws DSOEException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "save(String)");
		}
		// A null status, as after dispose, is refused with the same message resource as the other
		// refusals below.
		if (this.getStatus() == null) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceError(CLASS_NAME, "save(String)", "LUWAnnotateInfo can't be saved because its status is "
						+ this.getStatus() + ".");
			}
			ParseLUWUtilPlugin.writeLog(4, 0,
					"LUWAnnotateInfo can't be saved because its status is " + this.getStatus() + ".", null);
			OSCMessage mess = new OSCMessage("01010602", "LUWAnnotateInfo");
			throw new DSOEException(null, mess);
		} else {
			// Statuses other than STARTED and CANCELING, such as COMPLETED, FAILED or CANCELLED,
			// go on to the write.
			if (this.getStatus() == SQLInfoStatus.CANCELING || this.getStatus() == SQLInfoStatus.STARTED) {
				AnnoTracer.traceError(CLASS_NAME, "save(String)",
						"LUWAnnotateInfo can't be saved because its status is null.");
				ParseLUWUtilPlugin.writeLog(4, 0,
						"LUWAnnotateInfo can't be saved because its status is " + this.getStatus() + ".", null);
				OSCMessage mess = new OSCMessage("01010602", "LUWAnnotateInfo");
				throw new DSOEException(null, mess);
			} else {
				try {
					// The name is built from the current time in milliseconds: LUWAnnotateInfo,
					// then the millisecond count, then .xml.
					String fileName = "LUWAnnotateInfo" + System.currentTimeMillis() + ".xml";
					// get a unique file name
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceInfo(CLASS_NAME, "save(String)",
								"The file name to save the LUWAnnotateInfoImpl object is: " + path + "\\" + fileName);
					}

					String filePath = null;
					// A missing directory is created with all its parents, and a failure there
					// throws before any file is written.
					File directory = new File(path);
					if (!directory.exists()) {
						if (AnnoTracer.isTraceEnabled()) {
							AnnoTracer.traceInfo(CLASS_NAME, "save(String)", "The file path " + path
									+ " didn't exist and created it.");
						}
						boolean success = directory.mkdirs();
						if (!success) {
							if (AnnoTracer.isTraceEnabled()) {
								AnnoTracer.traceError(CLASS_NAME, "save(String)",
										"Failed to create file directory " + path + " to save LUWAnnotateInfo.");
							}
							ParseLUWUtilPlugin.writeLog(4, 0,
									"Failed to create file directory " + path + " to save LUWAnnotateInfo." + fileName,
									null);
							OSCMessage mess = new OSCMessage("01010602", "LUWAnnotateInfo");
							throw new DSOEException(null, mess);
						}
					}

					// A taken name is rebuilt from the clock; within the same millisecond it comes
					// out the same, so the loop keeps checking until the clock moves on.
					while (true) {
						filePath = path + File.separator + fileName;
						File saveFile = new File(filePath);
						if (saveFile.exists()) {
							if (AnnoTracer.isTraceEnabled()) {
								AnnoTracer.traceInfo(CLASS_NAME, "save(String)", "File " + fileName + " has existed.");
							}
							fileName = "LUWAnnotateInfo" + System.currentTimeMillis() + ".xml";
						} else {
							break;
						}
					}

					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceInfo(CLASS_NAME, "save(String)", "The saved file name is:" + fileName);
					}
					Document xmldoc = new DocumentImpl();
					// toXML returns a detached root built from the current fields; it must be
					// appended to the document before the document element is serialized.
					Element root = toXML(xmldoc);
					xmldoc.appendChild(root);
					FileOutputStream fos = new FileOutputStream(filePath);
					try {
					// UTF-8 output, indented by one space per nesting level.
					OutputFormat of = new OutputFormat("XML", "UTF-8", true);
					of.setIndent(1);
					of.setIndenting(true);

					XMLSerializer serializer = new XMLSerializer(fos, of);
					serializer.asDOMSerializer();

					serializer.serialize(xmldoc.getDocumentElement());

					} finally {
						// Closing in finally releases the file even when serialization throws.
						fos.close();
					}
					// The returned path is what load takes to read the object back.
					return path + File.separator + fileName;
				} catch (FileNotFoundException er) {
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceExit(CLASS_NAME, "save(String)",
								"Failed to save the LUWAnnotateInfo into the file.");
					}
					if (AnnoTracer.isTraceEnabled())
						AnnoTracer.traceException(er, CLASS_NAME, "save(String)", er.getMessage());
					ParseLUWUtilPlugin.writeLog(4, 0,
							"Failed to save the LUWAnnotateInfo into the file.", null);
					throw new DSOEException(er);
				} catch (IOException er) {
					if (AnnoTracer.isTraceEnabled())
						AnnoTracer.traceException(er, CLASS_NAME, "save(String)", er.getMessage());
					ParseLUWUtilPlugin.writeLog(4, 0,
							"Failed to save the LUWAnnotateInfo into the file.", null);
					throw new DSOEException(er);
				}
			}
		}
	}

	/**
	 * Transform this LUWAnnotateInfoImpl to a XML element.
	 * 
	 * @param xmldoc
	 */
	private Element toXML(Document xmldoc) throws DSOEException {

		// The root's attributes carry the scalar fields; null fields are left out so load keeps
		// its values for them.
		Element root = xmldoc.createElement("LUWAnnotateInfo");
		root.setAttribute("dsoeVersion", currentVersion);
		root.setAttribute("schemaversion", "1.0");

		if (this.status != null) {
			// "" + status writes the enum's toString, the same text validateStatus compares
			// against on load.
			root.setAttribute("status", "" + this.status);
		}

		if (this.getHealthStatus() != null) {
			root.setAttribute("healthStatus", "" + this.healthStatus);
		}

		if (this.beginTime != null) {
			root.setAttribute("beginTime", "" + this.beginTime);
		}

		if (this.endTime != null) {
			root.setAttribute("endTime", "" + this.endTime);
		}

		// Only the resource ID of each warning is written.
		if (this.warnings != null) {
			// Set the warnings
			for (OSCMessage warning : this.warnings) {

				Element element = xmldoc.createElement("Warning");
				element.setAttribute("resourceID", warning.getResourceID());
				root.appendChild(element);
			}
		}

		if (this.lines != null) {
			for (AnnotateLineValue line : this.lines) {
				Element element = xmldoc.createElement("Line");
				// Every Line attribute passes through validateXMLString, so null or blank values
				// are written as empty strings rather than left out.
				element.setAttribute("no", validateXMLString(String.valueOf(line.getLineNo())));
				element.setAttribute("text", validateXMLString(line.getText()));
				element.setAttribute("annotations", validateXMLString(line.getAnnotations()));
				element.setAttribute("type", validateXMLString(line.getType()));
				element.setAttribute("endLine", validateXMLString(String.valueOf(line.getEndLine())));
				element.setAttribute("clauseEndLine", validateXMLString(String.valueOf(line.getClauseEndLine())));
				// Lists are written with String.valueOf; for an ArrayList holding 3 and 7 this
				// gives "[3, 7]". An empty list gives "[]", which load strips to an empty string
				// and turns into an empty list, while a null list is written as "" and loads back
				// as null.
				element.setAttribute("relevantRows", validateXMLString(line.getRelevantRows() != null ? String.valueOf(line
						.getRelevantRows()) : ""));
				element
						.setAttribute(
								"dataSkew",
								validateXMLString(line.getDataSkewedColumns() != null ? String.valueOf(line
										.getDataSkewedColumns()) : ""));
				element.setAttribute(
						"defaultValue",
						validateXMLString(line.getDefaultValueColumns() != null ? String.valueOf(line
								.getDefaultValueColumns()) : ""));
				element.setAttribute("name", validateXMLString(line.getName()));
				root.appendChild(element);
			}
		}

		// The root is not yet attached; save appends it to the document.
		return root;
	}

	public Timestamp getBeginTime() {
		return this.beginTime;
	}

	public Timestamp getEndTime() {
		return this.endTime;
	}

	public HealthStatus getHealthStatus() {
		return this.healthStatus;
	}

	public SQLInfoStatus getStatus() {
		return this.status;
	}

	public RecommendationPriority getPriority() {
		// This class does not support priority, so every call throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public boolean isCanceling() {
		return this.isCanceling;
	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void addWarning(OSCMessage warning) {
		// Creating the list here means the first added warning also makes getWarnings non-null.
		if (this.warnings == null) {
			this.warnings = new ArrayList<OSCMessage>();
		}
		this.warnings.add(warning);
	}

	/**
	 * Get a string list from a string array that is split with comma.
	 * 
	 * @param temp
	 */
	private List<String> transformStringToList(String temp) {
		// Return null if the string is empty
		if (temp.equals("")) {
			// Empty input gives null, not an empty list, while input that is only a bracket pair
			// gives an empty list.
			return null;
		}

		// Delete the brackets at the start and end of the string if any
		if (temp.startsWith("[") && temp.endsWith("]")) {
			// Brackets are removed only when both are present: "[a, b]" becomes "a, b" and then
			// the values a and b. A lone bracket stays part of the first or last value.
			temp = temp.substring(1, temp.length() - 1);
		}

		List<String> result = new ArrayList<String>();

		// Split the comma separated values
		StringTokenizer sToken = new StringTokenizer(temp, ",", false);
		String token;
		while (sToken.hasMoreTokens()) {
			token = sToken.nextToken();
			result.add(token.trim());

		}
		return result;
	}

	/**
	 * Get an integer list from a string array that is split with comma.
	 * 
	 * @param temp
	 */
	private List<Integer> transformStringToIntegerList(String temp) {
		// Return null if the string is empty
		if (temp.equals("")) {
			return null;
		}

		// Delete the brackets at the start and end of the string if any
		if (temp.startsWith("[") && temp.endsWith("]")) {

			temp = temp.substring(1, temp.length() - 1);
		}

		List<Integer> result = new ArrayList<Integer>();

		// Parse the comma separated integers
		StringTokenizer sToken = new StringTokenizer(temp, ",", false);
		int token;
		while (sToken.hasMoreTokens()) {
			String t = sToken.nextToken();
			// Each value must parse as an int after trimming; otherwise the NumberFormatException
			// reaches load's catch and becomes a DSOEException.
			token = Integer.parseInt(t.trim());
			result.add(token);
		}
		return result;
	}

	/**
	 * Removes invalid XML characters from a string used as an XML attribute
	 * value.
	 * 
	 * @param xmlString the string to be validated.
	 * @return the validated string.
	 */
	private String validateXMLString(String xmlString) {
		String validatedXML = "";

		// Null or whitespace-only input returns an empty string, so a line whose text is only
		// spaces is saved with empty text.
		if (xmlString != null && xmlString.trim().length() != 0) {

			validatedXML = XMLUtil.trimInvalidXMLCharacters(xmlString);
		}
		return validatedXML;
	}

	/**
	 * Written as the dsoeVersion attribute of every root element toXML builds.
	 */
	private static final String currentVersion = "2011-1Q";
}
