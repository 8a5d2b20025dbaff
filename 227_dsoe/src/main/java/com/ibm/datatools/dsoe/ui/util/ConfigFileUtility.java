/*
 * Reads and rewrites XML ".config" files of a workspace project and its statement-group, statement
 * and version folders, and loads a ".conInfo" properties file. Every reader first turns its input
 * into a DOM through one of the initConfigDocument overloads, then evaluates an XPath through
 * getXmlContent. A missing or unparsable input gives a null document, which callers turn into a
 * default such as "", null, UNKNOWN, -1, false or an empty map. Every writer parses the whole
 * file, edits the DOM in memory, serializes it with indentation over the same file, and then
 * refreshes the owning project so the workspace sees the new contents.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.ProjectType;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.xerces.parsers.DOMParser;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A Utility for .config file.
 */
public class ConfigFileUtility {
	private final static String CLASS_NAME = ConfigFileUtility.class.getName();
	/**
	 * Built once in the static block and reused by initConfigDocument(File), so every File-based
	 * parse in the class goes through this one instance. It stays null if the builder cannot be
	 * created.
	 */
	private static DocumentBuilder parser;
	/**
	 * Used only by the static block; the String overload of initConfigDocument builds its own
	 * factory per call.
	 */
	private static DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	static {
		// external entities are never resolved when reading config files
		try {
			// A feature the factory rejects is ignored here, and the builder below is still
			// created.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		try {
			// Runs after the feature calls, so the builder carries whichever features were
			// accepted.
			parser = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
		}
	}

	private static Document initConfigDocument(IFile file) {
		// Parses the file at its local filesystem location, so changes made through the workspace
		// must be on disk before this is called.
		return initConfigDocument(file.getLocation().toFile());
	}

	/**
	 * Parses its argument as XML text, not as a path. A new factory and builder are made on each
	 * call, so nothing is shared with the static parser. Any parse failure is traced when tracing
	 * is on and gives null.
	 */
	private static Document initConfigDocument(String xmlStr) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc = null;
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder parser = factory.newDocumentBuilder();
			doc = parser.parse(new InputSource(new StringReader(xmlStr)));
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						"Failed to parse xml file." + xmlStr);
			}
		} catch (SAXException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						"Failed to parse xml file." + xmlStr);
			}
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						"Failed to parse xml file." + xmlStr);
			}
		}
		return doc;
	}

	private static Document initConfigDocument(File file) {
		// A missing file gives null without a trace entry, which lets callers tell "not there"
		// from "broken" only by checking existence themselves.
		if (!file.exists()) {
			return null;
		}
		Document parseredDoc = null;
		try {
			// Any parse or read failure is traced when tracing is on and leaves the result null;
			// callers must check for null before using the document.
			parseredDoc = parser.parse(file);
		} catch (SAXException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						"Failed to parse xml file." + file.getAbsolutePath());
			}
		} catch (FileNotFoundException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						file.getAbsolutePath() + " not found!");
			}
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument",
						"Failed to process xml file." + file.getAbsolutePath());
			}
		}
		return parseredDoc;
	}

	/**
	 * Gives three distinct results: null when .config cannot be read, "" when proj_options has no
	 * element named attr, and otherwise that element's untrimmed text.
	 */
	private static String getProjectAttr(IProject project, String attr) {
		IFile config = project.getFile(".config");
		Document configDoc = initConfigDocument(config);
		if (configDoc == null) {
			return null;
		}

		// attr is joined into the XPath as it is, so it must be a plain element name.
		Node node = (Node) getXmlContent(configDoc, "/config/project/proj_options/" + attr,
				XPathConstants.NODE);
		if (node != null) {
			return node.getTextContent();
		} else {
			return "";
		}
	}

	/**
	 * Returns true only after the whole document has been written back; a missing or unreadable
	 * file, or a missing project element, returns false and leaves the file unchanged.
	 */
	private static boolean setProjectAttr(IProject project, String attr, String type) {
		boolean result = false;
		IFile config = project.getFile(".config");
		Document doc = initConfigDocument(config);
		if (doc == null) {
			return result;
		}
		Node nAttr = (Node) getXmlContent(doc, "/config/project/proj_options/" + attr,
				XPathConstants.NODE);
		// The option element is created under proj_options the first time it is set, and
		// proj_options under /config/project when it is missing. Later calls overwrite its text in
		// place.
		if (nAttr == null) {
			Node nParent = (Node) getXmlContent(doc, "/config/project/proj_options",
					XPathConstants.NODE);
			if (nParent == null) {
				Node nProject = (Node) getXmlContent(doc, "/config/project", XPathConstants.NODE);
				if (nProject == null) {
					return result;
				}
				nParent = nProject.appendChild(doc.createElement("proj_options"));
			}
			Element newNode = doc.createElement(attr);
			newNode.setTextContent(type);
			nParent.appendChild(newNode);
		} else {
			nAttr.setTextContent(type);
		}
		// Opening the stream truncates the file, so a failure during the transform can leave it
		// partly written.
		OutputStream regOutput = null;
		try {
			regOutput = new FileOutputStream(config.getLocation().toFile());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			result = true;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				// Runs even when writing failed, so the workspace view always matches whatever is
				// now on disk.
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			}
		}
		return result;
	}

	/**
	 * The argument is XML text rather than a file name, because it goes to the String overload of
	 * initConfigDocument. The version text is trimmed, and "" covers both unparsable input and a
	 * missing OEVersion element.
	 */
	public static String getOEVersion(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (doc == null) {
			return ""; //$NON-NLS-1$
		}
		Node versionNode = (Node) getXmlContent(doc, "/config/project/proj_options/OEVersion",
				XPathConstants.NODE);
		if (versionNode == null) {
			return "";
		}
		return versionNode.getTextContent().trim();
	}

	/**
	 * Reads a document whose root is oscproject, not config. The trimmed project_type text is
	 * handed to ProjectType.toProjectType, and unparsable input or a missing element gives
	 * ProjectType.unknown.
	 */
	public static ProjectType getProjectType(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (doc == null) {
			return ProjectType.unknown;
		}
		Node projTypeNode = (Node) getXmlContent(doc, "/oscproject/project_type",
				XPathConstants.NODE);
		if (projTypeNode == null) {
			return ProjectType.unknown;
		}
		return ProjectType.toProjectType(projTypeNode.getTextContent().trim());
	}

	/**
	 * Same shape as getOEVersion but reads /oscproject/workload; the argument is XML text and the
	 * result is trimmed.
	 */
	public static String getWorkloadName(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (doc == null) {
			return ""; //$NON-NLS-1$
		}
		Node versionNode = (Node) getXmlContent(doc, "/oscproject/workload", XPathConstants.NODE);
		if (versionNode == null) {
			return "";
		}
		return versionNode.getTextContent().trim();
	}

	/**
	 * Unlike the other readers, the dbtype text is passed to DatabaseType.valueOf without
	 * trimming, so surrounding whitespace reaches that call.
	 */
	public static DatabaseType getDBType(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (doc == null) {
			return DatabaseType.UNKNOWN;
		}
		Node dbTypeNode = (Node) getXmlContent(doc, "/config/project/proj_options/dbtype",
				XPathConstants.NODE);
		if (dbTypeNode == null) {
			return DatabaseType.UNKNOWN;
		}
		return DatabaseType.valueOf(dbTypeNode.getTextContent());
	}

	public static int getProjectType(IProject project) {
		int type = -1;
		try {
			// The type attribute written by setProjectType is read first; without it the
			// proj_options child is used. Any failure, including a null or non-numeric value,
			// leaves the result at -1.
			Document configDoc = initConfigDocument(project.getFile(".config"));
			// A STRING XPath on a missing attribute yields "", which is what sends control to the
			// fallback below.
			String sType = (String) getXmlContent(configDoc, "/config/project/@type",
					XPathConstants.STRING);
			if (sType == null || sType.trim().length() == 0) {
				sType = getProjectAttr(project, "type");
			}
			// Example: type="3" on the project element gives 3; with no attribute and
			// <type>5</type> under proj_options the result is 5.
			type = Integer.parseInt(sType);
		} catch (Exception ex) {
		}
		return type;
	}

	/**
	 * Both an unreadable file (null) and a missing or blank dbtype element ("") fall back to the
	 * symbolic name of DatabaseType.UNKNOWN.
	 */
	public static String getProjectDatabaseType(IProject project) {
		String type = getProjectAttr(project, "dbtype");
		if (type == null || type.trim().equals("")) {
			type = DatabaseType.UNKNOWN.getSymbolic();
		}
		return type;
	}

	public static void setProjectDatabaseType(IProject project, DatabaseType type) {
		// Stores the symbolic form, which is what getProjectDatabaseType returns as a string.
		setProjectAttr(project, "dbtype", type.getSymbolic());
	}

	/**
	 * Writes the type attribute that getProjectType(IProject) reads first. setNamedItem replaces
	 * any existing type attribute, so repeated calls overwrite it rather than add to it.
	 */
	public static boolean setProjectType(IProject project, int type) {
		boolean result = false;
		IFile config = project.getFile(".config");
		Document doc = initConfigDocument(config);
		if (doc == null) {
			return result;
		}
		Node nProject = (Node) getXmlContent(doc, "/config/project", XPathConstants.NODE);
		Attr attr = doc.createAttribute("type");
		attr.setValue(String.valueOf(type));
		nProject.getAttributes().setNamedItem(attr);
		OutputStream regOutput = null;
		try {
			// Truncates and rewrites the whole file; result becomes true only once the transform
			// completes.
			regOutput = new FileOutputStream(config.getLocation().toFile());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			result = true;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				// Refreshes the whole project tree even when writing failed.
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			}
		}
		return result;
	}

	/**
	 * Maps the node kind to a .config file: version to group/statement/version, statement to
	 * group/statement, statement group to group, project model to the project root. The tag passed
	 * on is the name of the section element read from that file, and this mapping must match
	 * setConfigProperties so settings written there can be read back here.
	 */
	public static Map<String, Properties> loadConfigProperties(INode node, IProject project) {
		IFile config = null;
		String tag = "";
		if (node instanceof IVersion) {
			IVersion version = (IVersion) node;
			IStatement stmt = version.getParent();
			IStatementGroup group = stmt.getParent();
			config = project.getFolder(group.getName()).getFolder(stmt.getName())
					.getFolder(version.getName()).getFile(".config");
			tag = "version";
		} else if (node instanceof IStatement) {
			IStatement stmt = (IStatement) node;
			IStatementGroup group = stmt.getParent();
			config = project.getFolder(group.getName()).getFolder(stmt.getName())
					.getFile(".config");
			tag = "statement";
		} else if (node instanceof IStatementGroup) {
			IStatementGroup group = (IStatementGroup) node;
			config = project.getFolder(group.getName()).getFile(".config");
			tag = "statementgroup";
		} else if (node instanceof IProjectModel) {
			config = project.getFile(".config");
			tag = "project";
		}
		return loadProcessor(config, tag);
	}

	/**
	 * Builds a map from option name to its settings. Each child element of a tag section becomes
	 * one map entry, and each grandchild element becomes one property of it.
	 */
	public static Map<String, Properties> loadProcessor(IFile config, String tag) {
		Map<String, Properties> result = new HashMap<String, Properties>();
		Document configDoc = initConfigDocument(config);
		if (configDoc == null) {
			return result;
		}
		Element root = configDoc.getDocumentElement();
		if (root == null) {
			return result;
		}
		// getElementsByTagName searches all descendants of the root, not just its direct children.
		NodeList list = root.getElementsByTagName(tag);
		int length = list.getLength();
		if (list != null && length >= 1) {
			for (int m = 0; m < list.getLength(); m++) {
				Node tempNode = list.item(m);
				if (tempNode instanceof Element) {
					Element element = (Element) tempNode;
					NodeList tempList = element.getChildNodes();
					int size = tempList.getLength();
					if (tempList != null && size > 0) {
						for (int j = 0; j < size; j++) {
							Node propNode = tempList.item(j);
							if (propNode instanceof Element) {
								// Example: <project><opt><a> x </a><b/></opt></project> with tag
								// "project" gives {"opt": {a="x", b=""}}.
								Properties props = new Properties();
								Element propElement = (Element) propNode;
								String propName = propElement.getNodeName();

								NodeList innerTempNodeList = propElement
										.getChildNodes();
								int amount = 0;
								if (innerTempNodeList != null
										&& (amount = innerTempNodeList.getLength()) > 0) {
									for (int i = 0; i < amount; i++) {
										Node innerTempNode = innerTempNodeList.item(i);
										if (innerTempNode instanceof Element) {
											Element p = (Element) innerTempNode;
											String pname = p.getNodeName();
											// Only the first child of each setting element is read
											// as its value; the value is trimmed, and an empty
											// element gives "".
											Text text = (Text) p
													.getFirstChild();
											if (text != null) {
												String pvalue = text.getNodeValue();

												props.setProperty(pname,
														pvalue.trim());
											} else {
												props.setProperty(pname,
														"");
											}
										}
									}
								}
								// When the same option name appears twice, across sections or
								// within one, the later element replaces the earlier entry.
								result.put(propName, props);
							}
						}
					}
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * get one property, according to the xpath
	 * 
	 * @param config
	 * @param expression
	 * @return null if the config file can't be read
	 */
	public static String loadProperty(IFile config, String expression) {
		String result = null;
		Document doc = initConfigDocument(config);
		if (doc != null) {
			// A STRING XPath yields "" when nothing matches, so null means only that the file was
			// unreadable or the expression could not be evaluated.
			result = (String) getXmlContent(doc, expression, XPathConstants.STRING);
		}
		return result;
	}

	/**
	 * Returns an empty Properties object when .conInfo does not exist. On a read failure the error
	 * is traced and whatever entries were loaded before it are returned.
	 */
	public static Properties loadPureQueryConinfo(IProject project) {

		IFile f = project.getFile(".conInfo");
		Properties p = new Properties();
		InputStream input = null;
		try {
			if (f.exists()) {
				// getContents opens a stream that must be closed; the finally block below does
				// that on every path.
				input = f.getContents();
				p.load(input);
			}
		} catch (FileNotFoundException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "loadPureQueryConinfo",
						"Failed to find the .conInfo file.");
			}
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "loadPureQueryConinfo",
						"Failed with IOException when finding the .conInfo file.");
			}
		} catch (CoreException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "loadPureQueryConinfo",
						"Failed with CoreException when finding the .conInfo file.");
			}
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "loadPureQueryConinfo",
								"Failed to close the .conInfo file.");
					}
				}
			}
		}
		return p;
	}

	/**
	 * The argument is handed to the Xerces parser as a system identifier, so it names a file or
	 * URI rather than holding XML text. A new parser is made per call, so the shared static parser
	 * is not involved.
	 */
	public static String getProjectPropertyConnID(String file) {
		String connID = "";
		DOMParser parser = new DOMParser();
		parser.reset();
		try {
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.parse(file);
			Document doc = parser.getDocument();
			doc.getDocumentElement().normalize();
			if (doc == null) {
				return null;
			}
			// Result cases: "" when parsing throws, null when the connection element is missing,
			// otherwise the raw value of its first child without trimming.
			Node connNode = (Node) getXmlContent(doc, "/config/project/proj_options/connection",
					XPathConstants.NODE);
			if (connNode == null) {
				connID = null;
			} else {
				connID = connNode.getFirstChild().getNodeValue();
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getProjectPropertyConnID", e.getMessage());
			}
		}
		return connID;
	}
	
	/**
	 * Reads the dbtype element the same way getProjectPropertyConnID reads connection, then maps
	 * its text to a DatabaseType.
	 */
	public static DatabaseType getProjectPropertyDBType(String file) {
		String connID = null;
		DOMParser parser = new DOMParser();
		parser.reset();
		try {
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.parse(file);
			Document doc = parser.getDocument();
			doc.getDocumentElement().normalize();
			if (doc == null) {
				return null;
			}
			Node connNode = (Node) getXmlContent(doc, "/config/project/proj_options/dbtype",
					XPathConstants.NODE);
			if (connNode == null) {
				connID = null;
			} else {
				connID = connNode.getFirstChild().getNodeValue();
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getProjectPropertyDBType", e.getMessage());
			}
		}

		// Parse failures and a missing element both leave the text null and give UNKNOWN.
		if (connID == null) {
			return DatabaseType.UNKNOWN;
		}
		// Matching ignores case but not whitespace: "db2zos" gives DB2ZOS, while " DB2LUW" or any
		// other text gives UNKNOWN.
		if(connID.equalsIgnoreCase("DB2LUW")){
			return DatabaseType.DB2LUW;
		}else if(connID.equalsIgnoreCase("DB2ZOS")){
			return DatabaseType.DB2ZOS;
		}
		
		return DatabaseType.UNKNOWN;
	}

	/**
	 * Stores connType as a connection attribute on the project element; getProjectPropertyConnID
	 * reads proj_options/connection, not this attribute.
	 */
	public static boolean setConnInstanceID(IProject project, int type, String connType) {
		boolean result = false;
		IFile config = project.getFile(".config");
		Document doc = initConfigDocument(config);
		if (doc == null) {
			return result;
		}
		Node nProject = (Node) getXmlContent(doc, "/config/project", XPathConstants.NODE);
		Attr attr = doc.createAttribute("connection");
		attr.setValue(String.valueOf(connType));
		// setNamedItem replaces an existing connection attribute, so only the latest value is
		// kept.
		nProject.getAttributes().setNamedItem(attr);
		OutputStream regOutput = null;
		try {
			// Rewrites the whole file; the project is refreshed in the finally block whether or
			// not this succeeds.
			regOutput = new FileOutputStream(config.getLocation().toFile());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			result = true;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
				}
			}
		}
		return result;
	}

	/**
	 * @return true if set successfully, false if not set
	 */
	public static boolean setProperty(IFile config, String expression, String value) {
		boolean result = false;
		Document doc = initConfigDocument(config);
		// A null doc leaves the file untouched and is reported as false.
		if (doc == null) {
			return result;
		}
		// The expression must select a node that already exists; nothing is created, and no match
		// returns false without touching the file.
		Object oNode = getXmlContent(doc, expression, XPathConstants.NODE);
		Node node = null;
		if (oNode != null) {
			node = (Node) oNode;
			// setTextContent replaces all children of an element with one text node; on an
			// attribute node it sets the value.
			node.setTextContent(value);
		} else {
			return result;
		}
		OutputStream regOutput = null;
		try {
			regOutput = new FileOutputStream(config.getLocation().toFile());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			result = true;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
							"Failed to process xml file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
							"Failed to process xml file.");
				}
			}
		}
		return result;
	}

	/**
	 * Uses the same node-to-file and tag mapping as loadConfigProperties, so a map loaded there
	 * can be written back here unchanged.
	 */
	public static void setConfigProperties(INode node, IProject project,
			Map<String, Properties> map) {
		IFile config = null;
		String tag = "";
		if (node instanceof IVersion) {
			IVersion version = (IVersion) node;
			IStatement stmt = version.getParent();
			IStatementGroup group = stmt.getParent();
			config = project.getFolder(group.getName()).getFolder(stmt.getName())
					.getFolder(version.getName()).getFile(".config");
			tag = "version";
		} else if (node instanceof IStatement) {
			IStatement stmt = (IStatement) node;
			IStatementGroup group = stmt.getParent();
			config = project.getFolder(group.getName()).getFolder(stmt.getName())
					.getFile(".config");
			tag = "statement";
		} else if (node instanceof IStatementGroup) {
			IStatementGroup group = (IStatementGroup) node;
			config = project.getFolder(group.getName()).getFile(".config");
			tag = "statementgroup";
		} else if (node instanceof IProjectModel) {
			config = project.getFile(".config");
			tag = "project";
		}
		// The section named tag is replaced as a whole by the contents of map.
		setProcessor(config, tag, map);
	}

	/**
	 * Rewrites one section of the file from map. Unlike loadProcessor, only direct children of the
	 * root are matched. Other sections are left as they are, and every failure is traced rather
	 * than thrown.
	 */
	public static void setProcessor(IFile config, String tag, Map<String, Properties> map) {
		OutputStream regOutput = null;
		try {
			Document configDoc = initConfigDocument(config);
			if (configDoc == null) {
				return;
			}
			Element root = configDoc.getDocumentElement();
			if (root == null) {
				return;
			}
			NodeList list = root.getChildNodes();
			int length = list.getLength();
			// Counting down because the NodeList is live: each removal shifts later items. The
			// first root child named tag is reused and later duplicates are dropped; other sections
			// of the file are kept.
			Element tagElement = null;
			while (length-- > 0) {
				Node child = list.item(length);
				// Example: project children at positions 1, 3 and 5 are met as 5, 3, 1; position 5
				// is removed when 3 is found, position 3 when 1 is found, and position 1 is kept.
				if (child instanceof Element && tag.equals(child.getNodeName())) {
					if (tagElement != null) {
						root.removeChild(tagElement);
					}
					tagElement = (Element) child;
				}
			}

			if (tagElement == null) {
				tagElement = configDoc.createElement(tag);
				root.appendChild(tagElement);
			} else {
				// The kept section is emptied first, so options missing from map disappear from
				// the file.
				while (tagElement.getFirstChild() != null) {
					tagElement.removeChild(tagElement.getFirstChild());
				}
			}
			Set<String> ketSet = map.keySet();
			String key = null;
			Properties props = null;
			Element option = null;
			Set<Object> pkeySet = null;
			String skey = null;
			String value = null;
			Element optionItem = null;
			// Options are written in the map's iteration order, so for a HashMap their order in
			// the file can differ from the order on disk.
			for (Iterator<String> iterator = ketSet.iterator(); iterator.hasNext();) {
				key = iterator.next();
				option = configDoc.createElement(key);
				tagElement.appendChild(option);
				props = map.get(key);
				pkeySet = props.keySet();
				for (Object pkey : pkeySet) {
					// A non-String property key makes this cast fail; the outer catch then stops
					// the method before anything is written.
					skey = (String) pkey;
					// Values are written through String.valueOf, so a non-string value is stored
					// as its string form and a null value as "null".
					value = String.valueOf(props.get(pkey));
					try {
						// A key that is not a legal element name is skipped for that one property;
						// the same failure on an option key falls to the outer catch and stops the
						// write.
						optionItem = configDoc.createElement(skey);
					} catch (DOMException e) {
						continue;
					}
					option.appendChild(optionItem);
					optionItem.appendChild(configDoc.createTextNode(value));
				}

			}
			Element root2 = configDoc.getDocumentElement();
			if (root2 == null) {
				return;
			}
			list = root.getChildNodes();
			length = list.getLength();
			// The tag section has just been appended or kept, so the root has children here and
			// the file is written.
			if (length >= 1) {
				IPath path = config.getLocation();
				File toWriteRegister = null;
				if (path != null) {
					toWriteRegister = path.toFile();
					regOutput = new FileOutputStream(toWriteRegister);
					Transformer transformer = TransformerFactory.newInstance().newTransformer();
					transformer.setOutputProperty(OutputKeys.INDENT, "yes");
					transformer.transform(new DOMSource(configDoc), new StreamResult(regOutput));

				} else {
					// A workspace file with no local location cannot be written; this exception
					// goes to the catch below and only a trace is left.
					throw new FileNotFoundException();
				}
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProcessor",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				// Refreshes the project even on early return or failure; a null config would make
				// this call fail.
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProcessor",
							"Failed to process xml file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProcessor",
							"Failed to process xml file.");
				}
			}
		}

	}

	/**
	 * not thread safe!
	 */
	public static Object getXmlContent(String xmlFileName, String expressions, QName qNames) {
		// A missing path or a directory gives null without parsing.
		File f = new File(xmlFileName);
		if (f.exists() && !f.isDirectory()) {
			try {
				// Goes through the shared static parser, which is why callers are warned this
				// overload is not thread safe.
				Document doc = initConfigDocument(f);
				XPathFactory xpfactory = XPathFactory.newInstance();
				XPath path = xpfactory.newXPath();
				// The result type follows qNames: NODE gives a Node or null when nothing matches,
				// STRING gives "" when nothing matches.
				Object obj = path.evaluate(expressions, doc, qNames);
				return obj;
			} catch (XPathExpressionException ce) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(ce, CLASS_NAME, "getXmlContent",
							"Failed to process xml file.");
				}
			}
		}
		return null;
	}

	/**
	 * A new XPath object is built per call; an expression that cannot be evaluated is traced and
	 * gives null.
	 */
	public static Object getXmlContent(Document doc, String expressions, QName qNames) {
		try {
			XPathFactory xpfactory = XPathFactory.newInstance();
			XPath path = xpfactory.newXPath();
			Object obj = path.evaluate(expressions, doc, qNames);
			return obj;
		} catch (XPathExpressionException ce) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(ce, CLASS_NAME, "getXmlContent",
						"Failed to process xml file.");
			}
		}
		return null;
	}

	/**
	 * Same as the Document overload, but can evaluate relative to any context node, such as an
	 * element found by an earlier query.
	 */
	public static Object getXmlContent(Object node, String expressions, QName qNames) {
		try {
			XPathFactory xpfactory = XPathFactory.newInstance();
			XPath path = xpfactory.newXPath();
			Object obj = path.evaluate(expressions, node, qNames);
			return obj;
		} catch (XPathExpressionException ce) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(ce, CLASS_NAME, "getXmlContent",
						"Failed to process xml file.");
			}
		}
		return null;
	}

	/**
	 * True only when the root element is config and it has a direct child element named type; an
	 * unreadable file, a null file or a null type gives false.
	 */
	public static boolean containChild(IFile file, String type) {
		if (file != null && type != null) {

			String path = file.getLocation().toFile().toString();
			Object iobj = getXmlContent(path, "/config/" + type, XPathConstants.NODE);
			if (iobj == null) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends a new tutorial_options section holding one path element to the root. Each call adds
	 * another section rather than replacing an earlier one.
	 */
	public static boolean createTutorialWLPath(IFile config, String path) {
		boolean result = false;
		Document doc = initConfigDocument(config);
		// An unreadable file returns false before anything is written.
		if (doc == null) {
			return result;
		}
		if (doc != null) {
			Element root = doc.getDocumentElement();
			if (root != null) {
				Element tutorial_options = doc.createElement("tutorial_options");
				root.appendChild(tutorial_options);
				Element tutorialpath = doc.createElement("path");
				tutorialpath.appendChild(doc.createTextNode(path));
				tutorial_options.appendChild(tutorialpath);
				result = true;
			}
		}

		OutputStream regOutput = null;
		try {
			// result is set true again only once the transform completes.
			result = false;
			// Truncates and rewrites the whole file, then the project is refreshed in the finally
			// block.
			regOutput = new FileOutputStream(config.getLocation().toFile());
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			result = true;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
						"Failed to process xml file.");
			}
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
				config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
						new NullProgressMonitor());
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
							"Failed to set tutorial patj to config file.");
				}
			} catch (CoreException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
							"Failed to set tutorial patj to config file.");
				}
			}
		}
		return result;
	}
}
