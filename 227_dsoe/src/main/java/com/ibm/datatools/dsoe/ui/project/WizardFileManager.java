/*
 * Moves analysis projects between zip archives and the workspace, and converts older project
 * archives into the current project model. On import, archive entries are unpacked into an Eclipse
 * project or a folder, and every target path is checked so that it stays under the destination. On
 * export, folders or file lists are packed into a new archive. For an older archive,
 * importCompatibleProject reads the settings entry and then takes one of two paths: a workload
 * archive has its options and tabs merged into the new workload's .config, while a single-query
 * archive has SQL.xml and the version files copied, the SQLINFOLIST entries rewritten, and the APG
 * and plan hint files converted. Shared XML helpers parse with external entities turned off,
 * evaluate XPath, and write indented output; most failures are logged and shown in an error dialog
 * instead of being thrown.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.category.wizard.WizardUtils;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.project.wizard.ImportProjectInfo;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.vph.zos.SQLInfoImportUtility;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WizardFileManager {

	/**
	 * The message prefix with the digit 1 appended. importCompatibleProject uses these default
	 * names both to create model objects and to build folder paths, so the created objects and the
	 * paths must stay in step.
	 */
	private static final String WORKLOAD_GROUP_DEFAULT_NAME = OSCUIMessages.WORKLOAD_GROUP_PREFIX + 1;

	private static final String STATEMENT_GROUP_DEFAULT_NAME = OSCUIMessages.STATEMENT_GROUP_PREFIX + 1;

	private static final String WORKLOAD_DEFAULT_NAME = OSCUIMessages.WORKLOAD_PREFIX + 1;

	private static final String STATEMENT_DEFAULT_NAME = OSCUIMessages.STATEMENT_PREFIX + 1;

	private static final String VERSION_DEFAULT_NAME = OSCUIMessages.VERSION_PREFIX + 1;

	/**
	 * Class name passed to every log and trace call.
	 */
	private static final String CLASS_NAME = "com.ibm.datatools.dsoe.ui.project.WizardFileManager";

	/**
	 * Relative XPath, evaluated from the document node, so it selects the same nodes as the
	 * absolute form below.
	 */
	private static final String SQLOBJ_SQLINFOLIST = "SQLOBJ/SQLINFOLIST";

	public static final String EXTEND_PROJECT_FILE_NAME = ".zip";
	public static final String EXTEND_EXPORT_FILE_NAME = OSCUIMessages.WIZARD_EXPORT_IMPORT_EXTENSION;
	/**
	 * Absolute form of the SQL info list path, used by the import conversion helpers.
	 */
	private final static String[] sqlInfoList = { "/" + SQLOBJ_SQLINFOLIST };

	/**
	 * Private constructor; every other member except getSqlInfoNode is static.
	 */
	private WizardFileManager() {

	}

	/**
	 * @param fileName
	 * @return
	 */
	public static boolean isFileExist(String fileName) {
		// True only for an existing regular file; an existing directory gives false.
		File file = new File(fileName);
		if (file.exists() && file.isFile()) {
			return true;
		}
		return false;
	}

	/**
	 * check the folder if exists
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isDirExist(String fileName) {
		// True only for an existing directory; an existing regular file gives false.
		File file = new File(fileName);
		if (file.exists() && file.isDirectory()) {
			return true;
		}
		return false;
	}

	/**
	 * check if the zip file is compatible Project file
	 * 
	 * @param zipName
	 * @return
	 */
	public static boolean checkProjectFile(String zipName) {
		// Scans the archive for a file entry named exactly ".project" at its root; an entry such
		// as "sub/.project" does not count. On a read error the failure is logged and shown, and
		// false is returned unless a match was already found.
		boolean isProjectFile = false;
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipName));
			ZipEntry entry = null;
			while ((entry = zin.getNextEntry()) != null) {
				if (entry.isDirectory()) {
					// ignore this entry
				} else {
					String name = entry.getName();
					if (".project".equals(name)) {
						isProjectFile = true;
						break;
					} else {
						// ignore this entry
					}
				}
			}
			zin.close();

			return isProjectFile;
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkProjectFile",
						"error when check project file - zipName: " + zipName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
		return isProjectFile;
	}

	/**
	 * import zip project file to the project destination path
	 * 
	 * @param zipName
	 * @param prj
	 */
	public static void importZipProjectFile(String zipName, IProject prj) {
		// A null project or an empty archive name makes the call a no-op.
		if (prj == null || zipName == null || zipName.length() <= 0) {
			return;
		}
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipName));
			ZipEntry entry = null;

			while ((entry = zin.getNextEntry()) != null) {
				if (entry.isDirectory()) {
					// if directory, create an folder in project path
					File subDir = new File(checkZipEntryPath(String.valueOf(prj.getLocation()), prj.getLocation() + File.separator + entry.getName()));
					subDir.mkdir();
				} else {
					// this is a file
					// entry.getName() contains "\" or "/" means a file in
					// sub-folder
					if (entry.getName().indexOf("\\") > 0 || entry.getName().indexOf("/") > 0) {
						// copy the file into the path
						String fileName = checkZipEntryPath(String.valueOf(prj.getLocation()), prj.getLocation() + File.separator + entry.getName());
						// Reached only when the name has a separator after its first character, so
						// files at the archive root (for example ".project") are not copied here.
						copyOneZipEntry(zin, fileName);
					}
				}
			}
			zin.close();
			// Brings the workspace in line with the files written straight to disk, then closes
			// and reopens the project.
			prj.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			prj.close(null);
			prj.open(null);
		} catch (CoreException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importZipProjectFile", "error when import zip project file - zipName: " + zipName);
			}

			OSCMessageDialog.showErrorDialog(e);
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importZipProjectFile", "error when import zip project file - zipName: " + zipName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * delete a directory
	 * 
	 * @param f
	 */
	private static void deleteDir(File f) {
		// Deletes depth-first: children go before their folder, because File.delete does not
		// remove a non-empty directory.
		if (!f.isFile()) {
			File[] children = f.listFiles();
			for (int i = 0; i < children.length; i++) {
				deleteDir(children[i]);
			}
			f.delete();
		} else {
			f.delete();
		}
	}

	/**
	 * import compatible project file
	 * 
	 * @param zipName
	 * @param projectModel
	 * @param projInfo
	 */

	@SuppressWarnings("unused")
	public static void importCompatibleProject(String zipName, IProjectModel projectModel, ImportProjectInfo projInfo) {
		// A null model or an empty archive name makes the call a no-op.
		if (projectModel == null || zipName == null || zipName.length() <= 0) {
			return;
		}
		String version = projInfo.getProjectVersion();
		ProjectType projType = projInfo.getProjectType();
		IProject prj = (IProject) projectModel.getResource();
		String identifyFile = null;
		// Version 1.2 archives keep their settings in the ".project" entry, and any other version
		// in ".config". Both branches compare this name against entry names.
		if ("1.2".equals(version)) {
			identifyFile = ".project";
		} else {
			identifyFile = ".config";
		}
		String sqlDir = null;
		// Three outcomes: workload archives merge settings into a new workload, single-query
		// archives rebuild a statement version, and any other type deletes the new project and
		// informs the user.
		if (projType.equals(ProjectType.workload)) {

			// find the workload group and add a new group.
			WorkloadGroup group = (WorkloadGroup) projectModel.addGroup(WORKLOAD_GROUP_DEFAULT_NAME, 1);

			// Always add a workload and change the workload name if needed

			// get the workload name
			String workloadName = projInfo.getWorkloadName();
			// A blank workload name falls back to the default workload name.
			if (workloadName.trim().length() <= 0) {
				workloadName = WORKLOAD_DEFAULT_NAME;
			}
			// The name is read back from the created workload instead of reusing the requested
			// one, so the config path below matches the folder the model actually uses.
			IWorkload workload = group.addWorkload(workloadName);
			workloadName = workload.getName();

			// save the workload information to .config file
			workload.save();

			// For example, location "/ws/P", group "G1" and workload "W" give "/ws/P/G1/W/", to
			// which ".config" is appended.
			String configPath = prj.getLocation() + File.separator + WORKLOAD_GROUP_DEFAULT_NAME + File.separator + workloadName + File.separator;

			// readLine drops line breaks, so the old settings are joined into one string before
			// parsing.
			StringBuffer configFile = new StringBuffer();

			try {
				// unzip the file and concat the workload info to .config
				ZipInputStream zin = new ZipInputStream(new FileInputStream(zipName));
				ZipEntry entry = null;

				try {
					while ((entry = zin.getNextEntry()) != null) {

						String entryName = entry.getName();
						// Matched case-insensitively. If several entries match, their contents are
						// concatenated. The reader stops at the end of the current entry, because
						// the zip stream reports end of data there.
						if (identifyFile.equalsIgnoreCase(entryName)) {
							BufferedReader in = new BufferedReader(new InputStreamReader(zin, "UTF-8"));
							String line;
							while ((line = in.readLine()) != null) {
								configFile.append(line);
							}
						}
					}
				} finally {
					zin.close();
				}

				// parse the xml file
				DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
				// Turning off external general and parameter entities keeps the parser from
				// loading content the archive points to.
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder factory = builder.newDocumentBuilder();
				Document srcDoc = factory.parse(new InputSource(new StringReader(configFile.toString())));
				// Reads the .config that workload.save() wrote, which becomes the merge target.
				Document desDoc = factory.parse(new FileInputStream(configPath + ".config"));

				// Copies the old option blocks, tabs, subsystem and workload name into the new
				// document before it is written back over the same file.
				processWorkloadConfig(srcDoc, desDoc);

				writeXmlFile(configPath + ".config", desDoc);

				prj.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
				prj.close(null);
				prj.open(null);
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importCompatibleProject", "error when import project file - zipName: " + zipName);
				}

				OSCMessageDialog.showErrorDialog(e);
			}
		} else if (projType.equals(ProjectType.singlequery)) {
			// find the statement group and add a new group.
			IStatementGroup statementGroup = (IStatementGroup) projectModel.addGroup(STATEMENT_GROUP_DEFAULT_NAME, 0);

			// The statement name equals STATEMENT_DEFAULT_NAME, so the statement folder and the
			// paths built below agree.
			IStatement statement = statementGroup.addStatement(OSCUIMessages.STATEMENT_PREFIX + 1);

			// Version folder inside the statement folder, for example
			// "/ws/P/<group>/<statement>/<version>/".
			String versionPath = prj.getLocation() + File.separator + STATEMENT_GROUP_DEFAULT_NAME + File.separator + STATEMENT_DEFAULT_NAME + File.separator + VERSION_DEFAULT_NAME
					+ File.separator;
			ZipInputStream zin = null;
			try {
				zin = new ZipInputStream(new FileInputStream(zipName));
				ZipEntry entry = null;

				// Stays null until the settings entry is read, and sqlDir depends on it. The
				// settings entry must therefore come before the SQL entries in the archive, or
				// those entries are skipped.
				Map<String, String> configInfo = null;

				// SQL.xml is first written at statement level and copied into the version folder
				// only once it has proved to contain an SQL info list.
				String stSqlFilePath = prj.getLocation() + File.separator + STATEMENT_GROUP_DEFAULT_NAME + File.separator + STATEMENT_DEFAULT_NAME + File.separator + "SQL.xml";
				Document versionSqlDoc = null;
				StringBuffer sqlFileStr = new StringBuffer();
				while ((entry = zin.getNextEntry()) != null) {
					String entryName = entry.getName();
					if (!entry.isDirectory()) {
						// Compared case-sensitively here, unlike in the workload branch.
						if (identifyFile.equals(entryName)) {
							StringBuffer fileStr = new StringBuffer();
							BufferedReader in = new BufferedReader(new InputStreamReader(zin, "UTF-8"));
							String s;
							while ((s = in.readLine()) != null) {
								fileStr.append(s);
							}
							configInfo = getConfigInfo(fileStr.toString());
							// The folder inside the archive that holds SQL.xml and the version
							// files.
							sqlDir = configInfo.get("sqlDir");
						} else if (sqlDir != null && (sqlDir + File.separator + "SQL.xml").equalsIgnoreCase(entryName)) {
							// copy the file into the path
							BufferedReader in = new BufferedReader(new InputStreamReader(zin, "UTF-8"));
							// The expected name is built with the platform separator, e.g. sqlDir
							// "q1" gives "q1\SQL.xml" where the separator is a backslash. The
							// content is written to disk and also kept in memory with line breaks
							// for the parse below.
							FileOutputStream fileOutput = new FileOutputStream(stSqlFilePath);
							try {
								String s;
								while ((s = in.readLine()) != null) {
									sqlFileStr.append(s).append("\n");
									fileOutput.write((s + "\n").getBytes("UTF-8"));
								}
								fileOutput.flush();
							} finally {
								fileOutput.close();
							}
							// Releases the current entry before the loop moves on.
							zin.closeEntry();
						} else if (sqlDir != null && entryName.startsWith(sqlDir) && !entryName.equals(sqlDir)) {
							// find the version and add a new version.
							IVersion statementVersion = statement.getVersion(VERSION_DEFAULT_NAME);
							// The version is created only once, on the first file under sqlDir,
							// marked inactive and saved before the files are copied.
							if (statementVersion == null) {
								statementVersion = statement.addVersion(VERSION_DEFAULT_NAME);
								statementVersion.setActive(false);
								statementVersion.save();
							}
							// use AbsolutePath
							String fileName = checkZipEntryPath(versionPath, versionPath + entryName.substring(sqlDir.length() + 1, entryName.length()));
							// The relative part is whatever follows sqlDir and one separator
							// character, e.g. "q1\apg1.properties" becomes "apg1.properties" under
							// versionPath. The path check keeps it inside that folder.
							copyOneZipEntry(zin, fileName);
						}
					}
				}
				zin.close();
				DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder factory = builder.newDocumentBuilder();
				// If no SQL.xml entry was found the buffer is empty, parsing fails, and the error
				// dialog is shown.
				Document srcDoc = factory.parse(new InputSource(new StringReader(sqlFileStr.toString())));
				// The version is only completed when SQLOBJ/SQLINFOLIST is present in the imported
				// SQL.
				if (WizardFileManager.isVersionExist(srcDoc)) {
					IVersion statementVersion = statement.getVersion(VERSION_DEFAULT_NAME);
					if (statementVersion == null) {
						statementVersion = statement.addVersion(VERSION_DEFAULT_NAME);
						statementVersion.save();
					}

					// Carries the query number, schema and SQL ID over from the old settings into
					// the version .config.
					setConfigInfo(configInfo, versionPath + ".config");
					// Order matters: copy SQL.xml into the version folder, parse it there, rewrite
					// its info list and convert the files it names, then write it back.
					copyFile(stSqlFilePath, versionPath + "SQL.xml");
					versionSqlDoc = factory.parse(new File(versionPath + "SQL.xml"));
					processSqlInfoList(versionSqlDoc, version, versionPath);
					writeXmlFile(versionPath + "SQL.xml", versionSqlDoc);
				}

				// Only a refresh here; unlike the workload branch, the project is not closed and
				// reopened.
				prj.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importCompatibleProject", "error when import  project file - zipName: " + zipName);
				}

				OSCMessageDialog.showErrorDialog(e);
			} finally {
				// Closing a second time after the normal close at the end of the loop has no
				// effect.
				if (zin != null) {
					try {
						zin.close();
					} catch (IOException e) {
						// nothing more to release
					}
				}
			}

		} else {
			try {
				// For an unknown type, the model is released and the half-created project is
				// deleted (forced) before the user is informed.
				projectModel.release();
				prj.delete(true, null);

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.errorLogTrace(CLASS_NAME, "importCompatibleProject", "cannot identify the project type - zipName: " + zipName);
				}

				OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION, GUIUtil.getOSCMessage("99010422", new String[] { zipName }));
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importCompatibleProject", "error when import project file - zipName: " + zipName);
				}

				OSCMessageDialog.showErrorDialog(e);
			}
		}

	}

	/**
	 * Writes the three query options into the version .config, and does nothing when there is no
	 * map or no file.
	 */
	private static void setConfigInfo(Map<String, String> configInfo, String configFilePath) {
		if (configInfo == null)
			return;
		// The paths pair with the values by index. The key "qureyNo" must match the spelling used
		// by getConfigInfo.
		String[] path = { "/config/version/context_options/QUERYNO", "/config/version/context_options/SCHEMA", "/config/version/context_options/SQLID" };
		String[] value = { configInfo.get("qureyNo"), configInfo.get("schema"), configInfo.get("sqlID") };
		OutputStream regOutput = null;
		File configFile = new File(configFilePath);
		if (!configFile.exists())
			return;
		Document doc;
		try {
			DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
			DocumentBuilder factory = builder.newDocumentBuilder();
			doc = factory.parse(new FileInputStream(configFile));
			if (doc == null)
				return;
			for (int i = 0; i < path.length; i++) {
				Node node = (Node) ConfigFileUtility.getXmlContent(doc, path[i], XPathConstants.NODE);
				// An element that already exists is overwritten, even with null, which empties it.
				// A missing element is created only for a non-empty value, and only when its
				// parent exists.
				if (node != null) {
					node.setTextContent(value[i]);
				} else {
					if (value[i] != null && value[i].length() > 0) {
						String tempPath = path[i];
						// For "/config/version/context_options/SCHEMA", nodeName is "SCHEMA" and
						// the parent path is "/config/version/context_options".
						String nodeName = tempPath.substring(tempPath.lastIndexOf("/") + 1, tempPath.length());
						String parentNodePath = tempPath.substring(0, tempPath.lastIndexOf("/"));
						node = doc.createElement(nodeName);
						node.setTextContent(value[i]);
						Node parent = (Node) ConfigFileUtility.getXmlContent(doc, parentNodePath, XPathConstants.NODE);
						if (parent != null) {
							parent.appendChild(node);
						}
					}
				}
			}
			// The file is reopened for output only after all edits; the finally block flushes and
			// closes it.
			regOutput = new FileOutputStream(configFilePath);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();

			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "setConfigInfo", "error when import project file - can not parse analysis result .config file");
			}

			OSCMessageDialog.showErrorDialog(e);
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
			} catch (IOException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "setConfigInfo", "Failed to process xml file.");
			}
		}
	}

	/**
	 * Maps the old root /oscproject onto /config/workload in the new document: the three option
	 * blocks are replaced or appended whole.
	 */
	private static void processWorkloadConfig(Document srcDoc, Document desDoc) {
		String[] xpathList_src = new String[] { "/oscproject/wsa_options", "/oscproject/wqa_options", "/oscproject/wia_options" };
		String[] xpathList_dest = new String[] { "/config/workload/wsa_options", "/config/workload/wqa_options", "/config/workload/wia_options" };
		copyNode(srcDoc, desDoc, xpathList_src, xpathList_dest);

		// process tabs
		Node srcTabsNode = (Node) ConfigFileUtility.getXmlContent(srcDoc, "/oscproject/tablist", XPathConstants.NODE);
		// Every child node of the old tablist, text nodes included, becomes one new "tab" element
		// holding that child's text.
		Node destTabsNode = (Node) ConfigFileUtility.getXmlContent(desDoc, "/config/workload/tabs", XPathConstants.NODE);
		if (srcTabsNode != null) {
			NodeList tabs = srcTabsNode.getChildNodes();
			for (int i = 0; i < tabs.getLength(); i++) {
				String text = tabs.item(i).getTextContent();
				Node tabNode = desDoc.createElement("tab");
				tabNode.setTextContent(text);
				destTabsNode.appendChild(tabNode);
			}
		}

		// add subsystem and workload in workload options
		String subsystem = ((Node) ConfigFileUtility.getXmlContent(srcDoc, "/oscproject/subsystem", XPathConstants.NODE)).getTextContent();
		// The workload element is optional in the old file; without it, wlName stays null.
		Node workloadNode = (Node) ConfigFileUtility.getXmlContent(srcDoc, "/oscproject/workload", XPathConstants.NODE);
		String wlName = null;
		if (workloadNode != null)
			wlName = workloadNode.getTextContent();
		Node workload_option_node = (Node) ConfigFileUtility.getXmlContent(desDoc, "/config/workload/workload_options", XPathConstants.NODE);
		// Without a workload_options element in the target, neither the subsystem nor the workload
		// name is written.
		if (workload_option_node != null) {
			NodeList children = workload_option_node.getChildNodes();
			boolean subsystemFound = false;
			boolean workloadNameFound = false;
			// have subsystem / workload name node
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				// Only element children are examined; matching subsystem and workload_name
				// elements get their text replaced in place.
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					if (child.getNodeName().equals("subsystem")) {
						subsystemFound = true;
						child.setTextContent(subsystem);
					} else if (wlName != null && child.getNodeName().equals("workload_name")) {
						child.setTextContent(wlName);
						workloadNameFound = true;
					}
				}
			}
			// Elements not found above are appended. A null wlName still yields an empty
			// workload_name element.
			if (!subsystemFound) {
				Node subsytemNode = desDoc.createElement("subsystem");
				subsytemNode.setTextContent(subsystem);
				workload_option_node.appendChild(subsytemNode);
			}
			if (!workloadNameFound) {
				Node wlNameNode = desDoc.createElement("workload_name");
				workload_option_node.appendChild(wlNameNode);
				wlNameNode.setTextContent(wlName);
			}
		}
	}

	/**
	 * Each SQLINFO node names an APG properties file in the version folder. Names whose file is
	 * missing are skipped, and a failure on one file is shown without stopping the loop.
	 */
	private static void processApgInfo(NodeList apgNodeList, String versionPath) {
		// the transformed apg file gets the .xml extension
		for (int i = 0; i < apgNodeList.getLength(); i++) {
			Node apgNode = apgNodeList.item(i);
			String apgPropFileName = apgNode.getTextContent();
			File apgPropFile = new File(versionPath + apgPropFileName);
			if (!apgPropFile.exists())
				continue;
			// For example, "apg1.properties" becomes "apg1.xml". The reference in the CDATA is
			// changed before the properties are read, so it points to the .xml name even if
			// wrapping then fails.
			String newApgFileName = apgPropFileName.substring(0, apgPropFileName.lastIndexOf(".")) + ".xml";
			((CDATASection) apgNode.getFirstChild()).setData(newApgFileName);
			// read prop file
			try {
				FileInputStream propertiesStream = new FileInputStream(versionPath + apgPropFileName);
				Properties properties = new Properties();
				try {
					properties.load(propertiesStream);
				} finally {
					propertiesStream.close();
				}
				// The property holds a path, and only its last segment after the platform
				// separator is kept. That segment is then looked up in the version folder.
				String apgFileName = properties.getProperty("AccessPathGraphFileName");
				apgFileName = apgFileName.substring(apgFileName.lastIndexOf(File.separator) + 1, apgFileName.length());
				wrapApgFile(versionPath + apgFileName, versionPath + newApgFileName, properties);
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "processApgInfo", "error when import project file - apg processing-processApgInfo");
				}

				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Reads the old graph file whole, decodes it as UTF-8, and stores it as the APGContent
	 * attribute of a new APGInfo root. APGSuccess is set to "true", and the four timing and status
	 * values come from the properties.
	 */
	private static void wrapApgFile(String oldApgFileName, String newApgFileName, Properties property) {
		String oldApgStr = "";
		try {
			FileInputStream fis = new FileInputStream(oldApgFileName);
			ByteArrayOutputStream fos = new ByteArrayOutputStream();
			// Copies the file in 1 KB chunks into memory.
			byte[] buf = new byte[1024];
			int i = 0;
			while ((i = fis.read(buf)) != -1) {
				fos.write(buf, 0, i);
			}
			fis.close();
			fos.flush();
			fos.close();
			// Reading the bytes back after close works, because closing a ByteArrayOutputStream
			// keeps its contents.
			oldApgStr = fos.toString("UTF-8");
			DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
			DocumentBuilder factory = builder.newDocumentBuilder();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			Document newDoc = factory.newDocument();
			Element root = newDoc.createElement("APGInfo");
			root.setAttribute("APGContent", oldApgStr);
			root.setAttribute("APGSuccess", "true");
			root.setAttribute("BeginTime", property.getProperty("BeginTime"));
			root.setAttribute("EndTime", property.getProperty("EndTime"));
			root.setAttribute("HealthStatus", property.getProperty("HealthStatus"));
			root.setAttribute("Status", property.getProperty("Status"));
			newDoc.appendChild(root);
			// The output stream is closed in finally even if the transform fails.
			OutputStream output = new FileOutputStream(newApgFileName);
			try {
				transformer.transform(new DOMSource(newDoc), new StreamResult(output));
			} finally {
				output.close();
			}
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "wrapApgFile", "error when import project file - apg processing-wrapApgFile");
			}
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * Asks for a single node at /SQLOBJ/SQLINFOLIST, reads it as a NodeList, and treats a positive
	 * length as an existing version.
	 */
	private static boolean isVersionExist(Document srcDoc) {
		NodeList destNode = (NodeList) ConfigFileUtility.getXmlContent(srcDoc, sqlInfoList[0], XPathConstants.NODE);
		if (destNode != null && destNode.getLength() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Rewrites every SQLINFOLIST of the version SQL.xml for the current format, then converts the
	 * APG and plan hint files it refers to.
	 */
	private static void processSqlInfoList(Document versionSqlDoc, String version, String versionPath) {
		NodeList sqlInfoNodeList = (NodeList) ConfigFileUtility.getXmlContent(versionSqlDoc, sqlInfoList[0], XPathConstants.NODESET);
		NodeList apgNodeList = null;
		NodeList vphNodeList = null;
		String apgInfo = "";
		String vphInfo = "";
		// The old class names identifying APG and plan hint lists depend on the archive version,
		// 1.2 or 2.1.
		if ("1.2".equals(version)) {
			apgInfo = "com.ibm.db2zos.osc.sc.apg.AccessPlanGraphInfo";
			vphInfo = "com.ibm.db2zos.osc.sc.vph.PlanHintInfo";
		} else if ("2.1".equals(version)) {
			apgInfo = "com.ibm.datatools.dsoe.sc.apg.AccessPlanGraphInfo";
			vphInfo = "com.ibm.datatools.dsoe.sc.vph.PlanHintInfo";
		}
		// For each list, any element whose text equals the APG or hint class name marks that list.
		// Its SQLINFO elements are kept, and a later match replaces an earlier one.
		for (int i = 0; i < sqlInfoNodeList.getLength(); i++) {
			Node sqlNode = sqlInfoNodeList.item(i);
			NodeList children = sqlNode.getChildNodes();
			for (int j = 0; j < children.getLength(); j++) {
				Node child = children.item(j);
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					String data = child.getTextContent();
					// find apg types on node type
					if (apgInfo.equals(data)) {
						apgNodeList = ((Element) sqlNode).getElementsByTagName("SQLINFO");
					} else if (vphInfo.equals(data)) {
						vphNodeList = ((Element) sqlNode).getElementsByTagName("SQLINFO");
					}
					String cdata = "";
					if ("TYPE".equals(child.getNodeName())) {
						// TYPE and IMPL texts are translated through version-specific maps.
						// SQLINFO text keeps only the part after the last backslash, e.g.
						// "C:\a\apg1.properties" becomes "apg1.properties".
						SqlInfoListMap sqlList = new SqlInfoListMap(version);
						cdata = sqlList.sqlInfoListMap.get(data);
					} else if ("IMPL".equals(child.getNodeName())) {
						SqlInfoListMap sqlList = new SqlInfoListMap(version);
						cdata = sqlList.sqlInfoImplListMap.get(data);
					} else if ("SQLINFO".equals(child.getNodeName())) {
						cdata = data.substring(data.lastIndexOf("\\") + 1, data.length());
					}
					// Each element's first child must be a CDATA section. When a map has no entry,
					// the node is left unchanged and only a trace is written.
					if (cdata != null) {
						((CDATASection) child.getFirstChild()).setData(cdata);
					} else {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(CLASS_NAME, "processSqlInfoList", "Unexpected error, cannot transform sqlinfoList for " + child.toString());
					}

				}
			}
		}
		// getElementsByTagName lists are live, so by this point the SQLINFO texts they hold are
		// already the shortened file names that the file conversions look up in versionPath.
		if (apgNodeList != null && apgNodeList.getLength() > 0) {
			processApgInfo(apgNodeList, versionPath);
		}
		if (vphNodeList != null && vphNodeList.getLength() > 0) {
			processVphInfo(vphNodeList, versionPath);
		}
	}

	/**
	 * Each SQLINFO text names a plan hint file in the version folder. The file is converted by
	 * SQLInfoImportUtility and overwritten in place with the UTF-8 result; missing files are
	 * skipped.
	 */
	private static void processVphInfo(NodeList vphNodeList, String versionPath) {
		for (int i = 0; i < vphNodeList.getLength(); i++) {
			Node vphNode = vphNodeList.item(i);
			String vphFileName = vphNode.getTextContent();
			File vphFile = new File(versionPath + vphFileName);
			if (!vphFile.exists())
				continue;
			try {
				FileInputStream vphFileStream = new FileInputStream(versionPath + vphFileName);
				String sqlInfoXml = SQLInfoImportUtility.convertSQLInfo(vphFileStream);
				FileOutputStream output = new FileOutputStream(vphFile);
				output.write(sqlInfoXml.getBytes("UTF-8"));
				output.flush();
				output.close();
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "processVphInfo", "error when import project file - vph processing-processVphInfo");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Always returns a map with the four keys. If any expected element is missing, the exception
	 * is shown, values read before it are kept, and the rest stay null.
	 */
	private static Map<String, String> getConfigInfo(String xmlFileStr) {
		Map<String, String> map = new HashMap<String, String>();
		String sqlDir = null;
		String queryNo = null;
		String schema = null;
		String sqlID = null;
		try {
			DocumentBuilderFactory builder = DocumentBuilderFactory.newInstance();
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder factory = builder.newDocumentBuilder();

			Document doc = factory.parse(new InputSource(new StringReader(xmlFileStr)));

			if (doc != null) {
				Node sqlNode = (Node) ConfigFileUtility.getXmlContent(doc, "/oscproject/sql", XPathConstants.NODE);
				sqlDir = sqlNode.getTextContent();
				Node queryNoNode = (Node) ConfigFileUtility.getXmlContent(doc, "/oscproject/options/query_number", XPathConstants.NODE);
				queryNo = queryNoNode.getTextContent();
				Node schemaNode = (Node) ConfigFileUtility.getXmlContent(doc, "/oscproject/options/schema", XPathConstants.NODE);
				schema = schemaNode.getTextContent();
				Node sqlIDNode = (Node) ConfigFileUtility.getXmlContent(doc, "/oscproject/options/sqlID", XPathConstants.NODE);
				sqlID = sqlIDNode.getTextContent();
			}
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getSqlDir", "error when import project file - can not parse .config file");
			}
			OSCMessageDialog.showErrorDialog(e);
		}
		// The key spelling "qureyNo" is the one setConfigInfo reads.
		map.put("sqlDir", sqlDir);
		map.put("qureyNo", queryNo);
		map.put("schema", schema);
		map.put("sqlID", sqlID);
		return map;
	}

	/**
	 * copy xml node
	 * 
	 * @param srcDoc
	 * @param destDoc
	 * @param xpathList_src
	 * @param xpathList_dest
	 * @return
	 */
	private static Document copyNode(Document srcDoc, Document destDoc, String[] xpathList_src, String[] xpathList_dest) {
		// For each index pair, the source node is deep-cloned, adopted into the target, and either
		// replaces the existing target node or is appended to the target's parent. For
		// "/config/workload/wsa_options" the parent path is "/config/workload". The two arrays
		// must be the same length, and a missing source node leaves the target as it is.
		if (srcDoc == null || destDoc == null)
			return destDoc;
		for (int i = 0; i < xpathList_src.length; i++) {
			String xpath_src = xpathList_src[i];
			String xpath_dest = xpathList_dest[i];
			Node srcNode = (Node) ConfigFileUtility.getXmlContent(srcDoc, xpath_src, XPathConstants.NODE);
			if (srcNode != null) {
				Node destNode = (Node) ConfigFileUtility.getXmlContent(destDoc, xpath_dest, XPathConstants.NODE);
				Node clonedSrcNode = (Node) srcNode.cloneNode(true);
				destDoc.adoptNode(clonedSrcNode);
				if (destNode == null) {
					((Node) ConfigFileUtility.getXmlContent(destDoc, xpath_dest.substring(0, xpath_dest.lastIndexOf("/")), XPathConstants.NODE)).appendChild(clonedSrcNode);
				} else if (destNode != null && srcNode != null) {
					((Node) ConfigFileUtility.getXmlContent(destDoc, xpath_dest.substring(0, xpath_dest.lastIndexOf("/")), XPathConstants.NODE)).replaceChild(clonedSrcNode, destNode);
				}
			}

		}
		return destDoc;
	}

	/**
	 * @param fileName
	 * @param fileContent
	 * @throws IOException
	 */
	public static void writeFile(String fileName, String fileContent) throws IOException {
		// Overwrites the file using the platform default character set.
		FileWriter fw = new FileWriter(fileName);
		fw.write(fileContent);
		fw.close();
	}

	/**
	 * make sure the target of a zip entry lies inside the base folder
	 * 
	 * @param baseDir
	 * @param fileName
	 * @return fileName
	 * @throws IOException
	 */
	private static String checkZipEntryPath(String baseDir, String fileName) throws IOException {
		// Canonical paths resolve ".." and links. With base "/ws/P", an entry "../x" becomes
		// "/ws/x", fails the prefix test, and throws. The trailing separator in the prefix stops
		// "/ws/P2/a" from passing as inside "/ws/P". The original, non-canonical name is returned.
		String basePath = new File(baseDir).getCanonicalPath();
		String targetPath = new File(fileName).getCanonicalPath();
		String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
			throw new IOException("Zip entry is outside of the target folder: " + fileName);
		}
		return fileName;
	}

	/**
	 * copy a file in the zip into file
	 * 
	 * @param zin
	 * @param fileName
	 * @throws IOException
	 */
	private static void copyOneZipEntry(ZipInputStream zin, String fileName) throws IOException {
		// The buffered reader stops at the end of the current entry and is not closed, since that
		// would close the whole zip stream. The target's parent folder must already exist, and an
		// existing file is overwritten.
		BufferedInputStream input = new BufferedInputStream(zin);
		FileOutputStream output = new FileOutputStream(fileName);
		byte[] b = new byte[5 * 1024];
		int len;
		while ((len = input.read(b)) != -1) {
			output.write(b, 0, len);
		}
		output.flush();
		output.close();
		zin.closeEntry();
	}

	/**
	 * read the entry information in zip
	 * 
	 * @param zin
	 * @return
	 * @throws IOException
	 */
	public static StringBuffer readOneZipEntry(ZipInputStream zin) {
		// Appends each line with "\n", so CRLF line ends come back as LF. On a read error the text
		// read so far is returned. The reader is left open so the zip stream stays usable.
		StringBuffer content = new StringBuffer();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(zin, "UTF-8"));
			String line = "";
			while ((line = in.readLine()) != null) {
				content.append(line).append("\n");
			}
			zin.closeEntry();
		} catch (IOException e) {
			// what was read before the failure is returned
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "readOneZipEntry", "error when read a zip entry");
			}
		}
		return content;
	}

	/**
	 * create a zip file: of the given files (and folders), their entries named relative to the base path; with no
	 * files, of the base path's folder contents, or of the base path's file
	 * 
	 * @param basePath
	 * @param sourceFileList
	 * @param zipFileName
	 */
	public static void createZipFile(String basePath, List sourceFileList, String zipFileName) {
		// Three modes: with a null list and a folder, the folder's contents are zipped; with a
		// null list and a file, that one file is zipped; otherwise the given list is zipped.
		File base = new File(basePath);
		if (sourceFileList == null) {
			if (base.isDirectory()) {
				createZipPorjectFile(basePath, zipFileName);
				return;
			}
			// For "/tmp/a.xml", the base becomes "/tmp", and cutting its length plus one leaves
			// the entry name "a.xml".
			sourceFileList = Arrays.asList(base);
			basePath = base.getParent();
		}
		try {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName));
			// Entry names are made by cutting basePath's length plus one character from each path,
			// so every listed file must lie under basePath written the same way.
			writeZipFiles(basePath.length(), sourceFileList, zos);
			zos.close();
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createZipFile", "error when create zip file - basePath: " + basePath + " zipFileName: " + zipFileName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * create zip file using whole path
	 * 
	 * @param projectPath
	 * @param zipFileName
	 */
	public static void createZipPorjectFile(String projectPath, String zipFileName) {

		try {
			// Quietly does nothing when the folder is missing. projectPath must not end with a
			// separator, or one character too many is cut; e.g. "/ws/P" with "/ws/P/.project"
			// gives ".project".
			File dir = new File(projectPath);
			if (!dir.exists() || !dir.isDirectory()) {
				return;
			}

			List fileList = Arrays.asList(dir.listFiles());

			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName));
			writeZipFiles(projectPath.length(), fileList, zos);
			zos.close();
		} catch (FileNotFoundException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createZipPorjectFile", "error when create zip porject file - projectPath: " + projectPath + " zipFileName: " + zipFileName);
			}

			OSCMessageDialog.showErrorDialog(e);
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createZipPorjectFile", "error when create zip porject file - projectPath: " + projectPath + " zipFileName: " + zipFileName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * create zip using file list and zip file name
	 * 
	 * @param sourceFileList
	 * @param zipFileName
	 */
	public static void createZipPorjectFile(List sourceFileList, String zipFileName) {
		// Makes a flat archive: only regular files are stored, each under its bare name, and
		// folders are skipped. Two files with the same name make the second entry fail, and the
		// error is shown.
		try {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFileName));
			writeZipFiles(sourceFileList, zos);
			zos.close();
		} catch (FileNotFoundException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createZipPorjectFile", "error when create zip porject file -  zipFileName: " + zipFileName);
			}

			OSCMessageDialog.showErrorDialog(e);
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createZipPorjectFile", "error when create zip porject file -  zipFileName: " + zipFileName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * write zip entity ,including folders and files, using whole path
	 * 
	 * @param dirStringLength
	 * @param fileList
	 * @param zos
	 * @throws IOException
	 */
	private static void writeZipFiles(int dirStringLength, List fileList, ZipOutputStream zos) throws IOException {
		// A directory gets an entry ending in "/" and is then walked recursively, so empty folders
		// are kept. Directory names are cut from getPath and file names from getAbsolutePath, so
		// the two agree only when the listed files carry absolute paths.
		for (int i = 0; i < fileList.size(); i++) {
			File f = (File) fileList.get(i);

			if (f.isFile()) {
				writeZipFile(dirStringLength, f, zos);
			} else {
				String relDir = f.getPath().substring(dirStringLength + 1);
				ZipEntry ze = new ZipEntry(relDir + "/");
				zos.putNextEntry(ze);

				writeZipFiles(dirStringLength, Arrays.asList(f.listFiles()), zos);
			}
		}
	}

	/**
	 * write file entity ,including create zip entry in zip
	 * 
	 * @param dirStringLength
	 * @param f
	 * @param zos
	 * @throws IOException
	 */
	private static void writeZipFile(int dirStringLength, File f, ZipOutputStream zos) throws IOException {

		// A file whose absolute path is shorter than the cut length is skipped.
		if (f.getAbsolutePath().length() < dirStringLength)
			return;

		// For a cut length of 5 ("/ws/P"), "/ws/P/sub/a.xml" becomes "sub/a.xml".
		String entryName = f.getAbsolutePath().substring(dirStringLength + 1, f.getAbsolutePath().length());

		writeZipFile(f, zos, entryName);
	}

	/**
	 * write zip entry using folder list
	 * 
	 * @param fileList
	 * @param zos
	 * @throws IOException
	 */
	private static void writeZipFiles(List fileList, ZipOutputStream zos) throws IOException {
		for (int i = 0; i < fileList.size(); i++) {
			File f = (File) fileList.get(i);

			if (f.isFile()) {
				writeZipFile(f, zos, f.getName());
			}
		}
	}

	/**
	 * read a file and write entry in a zip
	 * 
	 * @param f
	 * @param zos
	 * @param entryName
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	private static void writeZipFile(File f, ZipOutputStream zos, String entryName) throws IOException, FileNotFoundException {
		// The size and time come from the file. The entry stays open until the next putNextEntry
		// or the close of the zip stream, either of which ends it.
		byte[] buf = new byte[1024];

		ZipEntry ze = new ZipEntry(entryName);
		ze.setSize(f.length());
		ze.setTime(f.lastModified());

		zos.putNextEntry(ze);

		InputStream is = new BufferedInputStream(new FileInputStream(f));

		int readLen = 0;
		while ((readLen = is.read(buf, 0, 1024)) != -1) {
			zos.write(buf, 0, readLen);
		}
		is.close();
	}

	/**
	 * get plug-in path
	 * 
	 * @return
	 */
	public static String getPlugInPath() {
		// Removes the leading slashes from the install location path and turns "/" into
		// backslashes, e.g. "/C:/ide/" becomes "C:\ide\".
		String plugRootPath = Platform.getInstallLocation().getURL().getPath();

		int i = 0;
		while (i < plugRootPath.length()) {
			if (plugRootPath.charAt(i) != '/') {
				break;
			} else {
				i++;
			}
		}

		plugRootPath = plugRootPath.substring(i);

		// Both the pattern and the replacement are regular-expression strings; the replacement
		// "\\\\" in source yields one backslash.
		plugRootPath = plugRootPath.replaceAll("/", "\\\\");

		return plugRootPath;
	}

	/**
	 * copy file from one to another
	 * 
	 * @param sourceFileName
	 * @param targetFileName
	 * @throws IOException
	 */
	public static void copyFile(String sourceFileName, String targetFileName) throws IOException {
		// Does nothing for null names, identical name strings, or a missing source; an existing
		// target is overwritten.
		if (sourceFileName == null || targetFileName == null || sourceFileName.equals(targetFileName)) {
			return;
		} else {
			File targetFile = new File(targetFileName);
			File sourceFile = new File(sourceFileName);
			if (!sourceFile.exists())
				return;
			// Creates the missing parent folders so the output stream can open; the empty file
			// made here is then overwritten.
			if (!targetFile.getParentFile().exists()) {
				targetFile.getParentFile().mkdirs();
				targetFile.createNewFile();
			}
			FileInputStream input = new FileInputStream(sourceFile);
			FileOutputStream output = new FileOutputStream(targetFile);
			byte[] b = new byte[5 * 1024];
			int len;
			while ((len = input.read(b)) != -1) {
				output.write(b, 0, len);
			}

			output.flush();
			output.close();
			input.close();
		}
	}

	/**
	 * get a document obj from xml text (null when there is none)
	 */
	public static Document getDocumentFromString(String xmlContent) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Null or blank text returns null instead of a parse error.
		if (xmlContent == null || xmlContent.trim().length() == 0)
			return null;
		return builder.parse(new InputSource(new StringReader(xmlContent)));
	}

	/**
	 * get an document obj by xml file
	 * 
	 * @param xmlFileName
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static Document getDocument(String xmlFileName) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		File f = new File(xmlFileName);
		// A missing file gives null rather than an exception.
		if (!f.exists())
			return null;
		Document doc = builder.parse(f);
		return doc;
	}

	/**
	 * get sql information node list
	 * 
	 * @param sqlXmlFileName
	 * @param implName
	 * @return
	 */
	public static NodeList getSqlInfoNodeList(String sqlXmlFileName, String implName) {
		// Returns the SQLINFO nodes of the first SQL info list whose IMPL text equals implName, or
		// null when there is no match or the XPath fails.
		if (implName == null)
			return null;
		NodeList sqlInfoList = (NodeList) getXmlContent(sqlXmlFileName, SQLOBJ_SQLINFOLIST, XPathConstants.NODESET);
		XPathFactory xpfactory = XPathFactory.newInstance();
		XPath path = xpfactory.newXPath();

		try {
			for (int i = 0; i < sqlInfoList.getLength(); i++) {
				Node sqlInfoNode = sqlInfoList.item(i);
				String impl = (String) path.evaluate("IMPL", sqlInfoNode);
				if (implName.equals(impl)) {

					return (NodeList) path.evaluate("SQLINFO", sqlInfoNode, XPathConstants.NODESET);
				}
			}
		} catch (XPathExpressionException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getSqlInfoNode", "error when get sql info node - sqlXmlFileName:" + sqlXmlFileName + " implName:" + implName);
			}

			OSCMessageDialog.showErrorDialog(e);
		}
		return null;
	}

	/**
	 * get sql information node
	 * 
	 * @param doc
	 * @param implName
	 * @param qName
	 * @return
	 */
	public Object getSqlInfoNode(Document doc, String implName, QName qName) {
		// Same lookup as the file-based version, but qName picks the result type; for example,
		// STRING gives the text of the first SQLINFO.
		if (implName == null)
			return null;
		NodeList sqlInfoList = WizardFileManager.getSqlInfoNodeList(doc);
		XPathFactory xpfactory = XPathFactory.newInstance();
		XPath path = xpfactory.newXPath();

		try {
			for (int i = 0; i < sqlInfoList.getLength(); i++) {
				Node sqlInfoNode = sqlInfoList.item(i);
				String impl = (String) path.evaluate("IMPL", sqlInfoNode);
				if (implName.equals(impl)) {

					return path.evaluate("SQLINFO", sqlInfoNode, qName);
				}
			}
		} catch (XPathExpressionException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getSqlInfoNode", "error when get sql info node - doc implName:" + implName + " qName:" + qName.toString());
			}

			OSCMessageDialog.showErrorDialog(e);
		}
		return null;
	}

	/**
	 * get sql information node list
	 * 
	 * @param doc
	 * @return
	 */
	public static NodeList getSqlInfoNodeList(Document doc) {
		// The relative path is evaluated from the document node, so it matches top-level SQLOBJ
		// elements.
		NodeList sqlInfoList = (NodeList) getXmlContent(doc, SQLOBJ_SQLINFOLIST, XPathConstants.NODESET);
		return sqlInfoList;
	}

	/**
	 * rewrite sql information node
	 * 
	 * @param doc
	 * @param newPath
	 * @return
	 * @throws XPathExpressionException
	 */
	public static boolean rewriteSqlInfoNodeList(Document doc, String newPath) throws XPathExpressionException {
		// Each SQLINFO text is cut to the name after its last backslash, placed under newPath, and
		// stored as one CDATA section. For example, "C:\old\apg1.xml" with "D:\new" becomes
		// "D:\new" plus separator plus "apg1.xml". The return value is always false.
		NodeList sqlInfoListNodeList = getSqlInfoNodeList(doc);
		XPathFactory xpfactory = XPathFactory.newInstance();
		XPath path = xpfactory.newXPath();
		for (int i = 0; i < sqlInfoListNodeList.getLength(); i++) {
			Node sqlInfoListNode = sqlInfoListNodeList.item(i);
			NodeList sqlInfoNodeList = (NodeList) path.evaluate("SQLINFO", sqlInfoListNode, XPathConstants.NODESET);
			if (sqlInfoNodeList == null || sqlInfoNodeList.getLength() <= 0)
				continue;
			for (int j = 0; j < sqlInfoNodeList.getLength(); j++) {
				Node sqlInfoNode = sqlInfoNodeList.item(j);
				String sqlInfo = sqlInfoNode.getTextContent();
				sqlInfo = WizardFileManager.getShortFileName(sqlInfo);
				sqlInfo = WizardFileManager.getNewAbsoluteFileName(newPath, sqlInfo);
				// Removes the old text children before the CDATA section is appended, so the node
				// holds only the new path.
				sqlInfoNode.setTextContent(null);
				sqlInfoNode.appendChild(doc.createCDATASection(sqlInfo));
			}
		}
		return false;
	}

	/**
	 * get the xml content by xpath and qname
	 * 
	 * @param xmlFileName
	 * @param expression
	 * @param qName
	 * @return
	 */
	public static Object getXmlContent(String xmlFileName, String expression, QName qName) {
		// Null when the file is missing or is a folder, or when evaluation failed. Otherwise this
		// is the single value from the one-entry map, which is itself null when a NODE query finds
		// nothing.
		Map resultMap = WizardFileManager.getXmlContents(xmlFileName, new String[] { expression }, new QName[] { qName });
		if (resultMap != null && !resultMap.isEmpty()) {
			return resultMap.values().toArray()[0];
		}
		return null;
	}

	/**
	 * @param newXmlFileName
	 * @param doc
	 * @throws TransformerConfigurationException
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerException
	 */
	public static void writeXmlFile(String newXmlFileName, Document doc) throws TransformerConfigurationException, TransformerFactoryConfigurationError, TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();

		// Writes indented output; a String result target is treated as a system ID and overwrites
		// that file.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(newXmlFileName));
	}

	/**
	 * get the xml content by xpath and qname
	 * 
	 * @param doc
	 * @param expression
	 * @param qName
	 * @return
	 */
	public static Object getXmlContent(Document doc, String expression, QName qName) {
		// Only emptiness is checked because the document-based lookup never returns null.
		Map resultMap = WizardFileManager.getXmlContents(doc, new String[] { expression }, new QName[] { qName });
		if (!resultMap.isEmpty()) {
			return resultMap.values().toArray()[0];
		}
		return null;
	}

	/**
	 * get the xml contents by xpaths and qnames
	 * 
	 * @param xmlFileName
	 * @param expressions
	 * @param qNames
	 * @return
	 */
	public static Map getXmlContents(String xmlFileName, String[] expressions, QName[] qNames) {
		// Null for a missing file or a folder. After a read or parse failure the error is shown
		// and an empty map is returned.
		File f = new File(xmlFileName);
		if (!f.exists() || f.isDirectory()) {
			return null;
		}
		Map resultMap = null;
		try {
			Document doc = null;
			doc = WizardFileManager.getDocument(xmlFileName);

			XPathFactory xpfactory = XPathFactory.newInstance();

			resultMap = getXmlContents(doc, expressions, qNames);

			return resultMap;
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getXmlContents", "error when get xml contents - xmlFileName expressions qNames");
			}

			OSCMessageDialog.showErrorDialog(e);
		} catch (SAXException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getXmlContents", "error when get xml contents - xmlFileName expressions qNames");
			}

			OSCMessageDialog.showErrorDialog(e);
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "getXmlContents", "error when get xml contents - xmlFileName expressions qNames");
			}

			OSCMessageDialog.showErrorDialog(e);
		}

		return Collections.EMPTY_MAP;
	}

	/**
	 * Results are keyed by expression, so a repeated expression keeps only its last result. qNames
	 * must be at least as long as expressions. A failing expression discards every earlier result,
	 * and the empty map is returned.
	 */
	public static Map getXmlContents(Document doc, String[] expressions, QName[] qNames) {

		Map resultMap = new HashMap();
		try {
			XPathFactory xpfactory = XPathFactory.newInstance();
			XPath path = xpfactory.newXPath();
			for (int i = 0; i < expressions.length; i++) {
				resultMap.put(expressions[i], path.evaluate(expressions[i], doc, qNames[i]));
			}
			return resultMap;
		} catch (XPathExpressionException e1) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e1, CLASS_NAME, "getXmlContents", "error when get xml contents doc expressions qNames");
			}

			OSCMessageDialog.showErrorDialog(e1);
		}
		return Collections.EMPTY_MAP;
	}

	/**
	 * get the location of the file in the new folders
	 * 
	 * @param newPath
	 *            -- new folder path
	 * @param oldFileName
	 *            -- old file name
	 * @return String -- new file location
	 */
	public static String getNewAbsoluteFileName(String newPath, String oldFileName) {
		// For example, "D:\new" and "a.xml" give "D:\new" plus the platform separator plus
		// "a.xml".
		return newPath + File.separator + oldFileName;
	}

	/**
	 * get the name of the file without the folder path information
	 * 
	 * @param fileName
	 * @return String
	 */
	public static String getShortFileName(String fileName) {
		// Only a backslash after the first character counts: "C:\a\b.xml" gives "b.xml", while
		// "dir/b.xml", "\b.xml" and null all give null.
		if (fileName != null && fileName.length() > 0 && fileName.lastIndexOf("\\") > 0) {
			fileName = fileName.substring(fileName.lastIndexOf("\\") + 1, fileName.length());
		} else {
			return null;
		}
		return fileName;
	}

	/**
	 * get eclipse workspace path
	 * 
	 * @return String -- workspace path
	 */
	public static String getWorkspacePath() {
		URL url = Platform.getInstanceLocation().getURL();
		// Returns the path part of the workspace location URL as it stands, without any
		// conversion.
		return url.getPath();
	}

	/**
	 * delete a file
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean deleteFile(String fileName) {
		// False when the file is missing or when the delete fails.
		File file = new File(fileName);
		if (file.exists()) {
			return file.delete();
		} else {
			return false;
		}
	}

	/**
	 * import a zip file
	 * 
	 * @param zipName
	 * @param path
	 * @param isCategory
	 */
	public static void importZipFile(String zipName, String path, Boolean isCategory) {
		// Creates the target folder (only its last level) and then unpacks every entry, including
		// files at the archive root, with each path checked to stay under it.
		if (path == null || path.length() <= 0 || zipName == null || zipName.length() <= 0) {
			return;
		}
		ZipInputStream zin = null;
		try {
			zin = new ZipInputStream(new FileInputStream(zipName));
			ZipEntry entry = null;

			File f = new File(path);
			if (!f.exists()) {
				boolean tag = f.mkdir();
			}
			while ((entry = zin.getNextEntry()) != null) {
				if (entry.isDirectory()) {
					// if directory, create an folder in project path
					File subDir = new File(checkZipEntryPath(path, path + File.separator + entry.getName()));
					subDir.mkdir();
				} else {
					// this is a file
					// entry.getName() contains "\" or "/" means a file in
					// sub-folder
					if (entry.getName().indexOf("\\") > 0 || entry.getName().indexOf("/") > 0) {
						// copy the file into the path
						String fileName = checkZipEntryPath(path, path + File.separator + entry.getName());
						copyOneZipEntry(zin, fileName);
					} else {
						// An entry with an empty name is skipped.
						if (entry.getName().length() > 0) {
							// copy the file into the path
							String fileName = checkZipEntryPath(path, path + File.separator + entry.getName());
							copyOneZipEntry(zin, fileName);
						}
					}
				}
			}
			zin.close();
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "importZipFile", "error when import zip file - zipName: " + zipName);
			}

			OSCMessageDialog.showErrorDialog(e);
		} finally {
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
					// nothing more to release
				}
			}
		}
	}

	/**
	 * the views of a view type's archive (its XML entries, by name without the extension), each with the filter
	 * names its XML names, keyed by filter type
	 * 
	 * @param zipName
	 * @return
	 */
	public static HashMap<String, HashMap<String, List<String>>> listViewFilesInZip(String zipName) {
		// Each .xml entry, matched case-insensitively, is keyed by its base name without folder or
		// extension; e.g. "views\Top.XML" gives "Top". A later entry with the same base name
		// replaces an earlier one.
		HashMap<String, HashMap<String, List<String>>> views = new HashMap<String, HashMap<String, List<String>>>();
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(zipName));
			ZipEntry entry = null;
			while ((entry = zin.getNextEntry()) != null) {
				String name = entry.getName();
				if (entry.isDirectory() || !name.toLowerCase().endsWith(".xml"))
					continue;
				String viewName = name.replace('\\', '/');
				viewName = viewName.substring(viewName.lastIndexOf('/') + 1);
				viewName = viewName.substring(0, viewName.length() - ".xml".length());
				// The filter reader is handed the stream while it is positioned at this entry's
				// data.
				views.put(viewName, WizardUtils.fetchFiltersFromZip(zin, viewName));
			}
			zin.close();
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "listViewFilesInZip", "error when listing the views of zipName: " + zipName);
			}
			OSCMessageDialog.showErrorDialog(e);
		}
		return views;
	}

	/**
	 * check the zip file
	 * 
	 * @return 0 - no xml file found, 1 - xml file without cvs folder, 2 - xml file and cvs folder
	 */
	public static int checkFile(String zipName) {
		// Entry names are tested by substring against the two message constants. The result is
		// recomputed after each entry and only rises: 1 once an XML name is seen, 2 once a
		// matching folder has also been seen anywhere; it stays 0 on a read error.
		int isFile = 0;
		try {
			@SuppressWarnings("resource")
			ZipFile file = new ZipFile(zipName);
			@SuppressWarnings("rawtypes")
			Enumeration zin = file.entries();
			ZipEntry entry = null;
			int countFiles = 0;
			Boolean cvsFolderfound = false;
			Boolean hasXMLfile = false;
			while (zin.hasMoreElements()) {
				entry = (ZipEntry) zin.nextElement();
				countFiles++;
				if (entry.isDirectory() && entry.getName().contains(OSCUIMessages.WIZARD_IMPORT_CVS_DIR)) {
					cvsFolderfound = true;
				}
				if (entry.getName().contains(OSCUIMessages.WIZARD_IMPORT_XML_FILE)) {
					hasXMLfile = true;
				}
				if (hasXMLfile && cvsFolderfound) {
					isFile = 2;
				} else if (hasXMLfile && !cvsFolderfound) {
					isFile = 1;
				}
			}
			file.close();
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkFile", "error when checking file with zipName: " + zipName);
			}
			OSCMessageDialog.showErrorDialog(e);
		}

		return isFile;
	}
}
