/*
 * Keeps a per-subsystem, per-workload list of task ids, each with an optional last-capture
 * timestamp, in an XML file under the configuration directory. Each public method first calls
 * initialize, which re-parses the file into the shared static document, or creates the file with
 * an empty tasks root when it is missing, so the file on disk carries state between calls. Lookups
 * walk subsystem, then workload, then task elements, matching name attributes as strings and id
 * attributes as numbers. Methods that change the tree then call saveDocument to rewrite the whole
 * file. clear deletes the file, so the next call starts from an empty tree.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TaskNotifyManager {

	private static final String CLASS_NAME = TaskNotifyManager.class.getName();
	
	/**
	 * Task file path
	 */
	static final String TASK_PATH = DSOEConstants.CONFIG_PATH + File.separator + "tasks.xml";
	
	/**
	 * Shared DOM tree used by every method and replaced by each successful initialize; it is null
	 * until something has loaded, which is why each public method checks it before walking the
	 * tree.
	 */
	private static Document document;
	
	/**
	 * load the task file, or create it if it does not exist
	 */
	private static void initialize() {
		
		try {

			File file = new File(TASK_PATH);
			// A missing file is first created empty and then filled by createDocument with a bare
			// tasks root, so later parses find a well-formed document with a root element.
			if (!file.exists()) {
				file.createNewFile();
				
				// create document
				createDocument();
			} else {
				DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				// reject DTDs so the file cannot pull in external entities
				domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				DocumentBuilder builder;
				builder = domFactory.newDocumentBuilder();
				// Parses straight from the path; parse, I/O and configuration failures are only
				// logged in the catches below, and the method returns normally to its caller.
				document = builder.parse(TASK_PATH);
			} 
		} catch (SAXException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize", "Failed to initialize the tasks list.");
		} catch (IOException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize", "Failed to initialize the tasks list.");
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize", "Failed to initialize the tasks list.");
		} catch (FactoryConfigurationError e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "initialize", "Failed to initialize the tasks list.");
		}
	}
	
	/**
	 * Builds a new document holding only an empty tasks root element and writes it to the task
	 * file at once through saveDocument, replacing the shared document field.
	 */
	private static void createDocument() {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			document = db.newDocument();
			
			Element root = document.createElement("tasks");
			document.appendChild(root);
			
			saveDocument();
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createDocument", "");
		} catch (FactoryConfigurationError e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "createDocument", "");
		}
	}
	
	/**
	 * Serializes the whole current document over the task file with indentation; transform errors
	 * are logged, not thrown, so callers get no signal about whether the write succeeded.
	 */
	private static void saveDocument() {
		try {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
	    	Transformer transformer = transformerFactory.newTransformer();
	    	transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	    	
	    	DOMSource source = new DOMSource(document);
	        StreamResult result = new StreamResult(TASK_PATH);
	        transformer.transform(source, result);
		} catch (TransformerConfigurationException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument", "");
		} catch (TransformerFactoryConfigurationError e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument", "");
		} catch (TransformerException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveDocument", "");
		}
	}
	
	/**
	 * Clear all tasks
	 */
	public static void clear() {
		// Only the file is removed; the in-memory document is not reset, but every public method
		// re-reads the file through initialize, so the next call recreates an empty tasks root.
		File file = new File(TASK_PATH);
		if (file.exists())
			file.delete();
	}
	
	/**
	 * Add a new task
	 * 
	 * @param subsystemName subsystem name
	 * @param workloadName workload name
	 * @param taskId task id
	 */
	public static void addTask(String subsystemName, String workloadName, int taskId) {
		
		// Null names return without reading or writing the file; taskId itself has no range check,
		// so negative or zero ids are stored like any other.
		if (subsystemName == null || workloadName == null)
			return;

		// initialize the task list
		initialize();
		
		if (document == null)
			return;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"addTask",
					"Add the task to the notification list: subsystem name is "  + subsystemName + ", workload name is " + workloadName +", task id is " + taskId);
		}
		
		Element root = document.getDocumentElement();
		
		// getElementsByTagName matches descendants at any depth, not only direct children, and
		// only the first subsystem whose name attribute equals subsystemName is used.
		NodeList nl = root.getElementsByTagName("subsystem");
		boolean subsystemExist = false;
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				subsystemExist = true;
				
				NodeList wls = e.getElementsByTagName("workload");
				
				boolean workloadExist = false;
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (workloadName.equals(name)) {
						workloadExist = true;
						
						NodeList tasks = wl.getElementsByTagName("task");
						
						boolean taskExist = false;
						
						for (int k = 0; k < tasks.getLength(); k++) {
							Element task = (Element)tasks.item(k);
							String taskIdString = task.getAttribute("id");
							if (taskIdString != null) {
								try {
									// Ids are compared as numbers, so a stored id of "007" matches
									// taskId 7; a non-numeric id such as "abc" throws
									// NumberFormatException and that element is skipped.
									int value = Integer.parseInt(taskIdString);
									if (value == taskId) {
										taskExist = true;
										break;
									}
									
								} catch (NumberFormatException exp) {
									// ignore
								}
							}
						}
						
						// Duplicates are not added: with subsystem A, workload W and task 5
						// stored, addTask(A, W, 5) leaves the tree unchanged, while addTask(A, W,
						// 7) appends a second task element under W.
						if (!taskExist) {
							Element task = document.createElement("task");
							
							task.setAttribute("id", String.valueOf(taskId));
							
							wl.appendChild(task);
						}
						
						// Stop after the first workload with this name, so a later workload
						// sharing the name is never also changed.
						break;
					}
				}
				
				// The subsystem exists but the workload does not, so a new workload holding just
				// this task is appended under it; for example addTask(A, X, 7) adds workload X
				// containing task 7 under A.
				if (!workloadExist) {
					Element wl = document.createElement("workload");
					
					wl.setAttribute("name", workloadName);
					Element task = document.createElement("task");
					
					task.setAttribute("id", String.valueOf(taskId));
					
					wl.appendChild(task);
					e.appendChild(wl);
				}
				break;
			}
		}
		
		// Neither the subsystem nor anything under it exists, so the full subsystem, workload and
		// task chain is built and attached to the root.
		if (!subsystemExist) {
			Element sub = document.createElement("subsystem");
			sub.setAttribute("name", subsystemName);
			
			Element wl = document.createElement("workload");
			wl.setAttribute("name", workloadName);
			
			Element task = document.createElement("task");
			task.setAttribute("id", String.valueOf(taskId));
			
			wl.appendChild(task);
			sub.appendChild(wl);
			
			root.appendChild(sub);
		}
		
		// Reached on every path after a successful load, so the file is rewritten even when the
		// task was already present.
		saveDocument();
	}
	
	/**
	 * Remove a task
	 * 
	 * @param subsystemName subsystem name
	 * @param workloadName workload name
	 * @param taskId task id
	 */
	public static void removeTask(String subsystemName, String workloadName, int taskId) {

		if (subsystemName == null || workloadName == null)
			return;

		// initialize the task list
		initialize();
		
		if (document == null)
			return;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"removeTask",
					"Remove the task from the notification list: subsystem name is "  + subsystemName + ", workload name is " + workloadName +", task id is " + taskId);
		}
		
		Element root = document.getDocumentElement();
		
		NodeList nl = root.getElementsByTagName("subsystem");
		
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				NodeList wls = e.getElementsByTagName("workload");
				
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (workloadName.equals(name)) {
						NodeList tasks = wl.getElementsByTagName("task");
						
						for (int k = 0; k < tasks.getLength(); k++) {
							Element task = (Element)tasks.item(k);
							String taskIdString = task.getAttribute("id");
							if (taskIdString != null) {
								try {
									int value = Integer.parseInt(taskIdString);
									if (value == taskId) {
										// Only the first matching task element is removed, and the
										// file is written only in that case; an unknown subsystem,
										// workload or id leaves the file untouched.
										wl.removeChild(task);
										
										saveDocument();
										return;
									}
									
								} catch (NumberFormatException exp) {
									// ignore
								}
							}
						}
						// Only the first workload with the matching name is searched; later ones
						// with the same name are not examined.
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * List workloads which have task list
	 * 
	 * @param subsystemName subsystem name
	 * 
	 * @return workload name list
	 */
	public static List listWorkloads(String subsystemName) {
		// Raw list of workload name strings; it is empty, never null, for a null subsystem name, a
		// failed load or an unknown subsystem.
		ArrayList result = new ArrayList();
		
		if (subsystemName == null)
			return result;

		// initialize the task list
		initialize();
		
		if (document == null)
			return result;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"listWorkloads",
					"Load the workload name list: subsystem name is "  + subsystemName);
		}
		
		Element root = document.getDocumentElement();
		
		NodeList nl = root.getElementsByTagName("subsystem");
		
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				
				NodeList wls = e.getElementsByTagName("workload");
				
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (name != null)
						result.add(name);
				}
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * list tasks related to specified subsystem and workload
	 * 
	 * @param subsystemName subsystem name
	 * @param workloadName workload name
	 */
	public static List listTasks(String subsystemName, String workloadName) {

		// Raw list of Integer ids in document order for the first matching subsystem and workload;
		// non-numeric ids are skipped, and repeated ids in the file are all kept.
		ArrayList result = new ArrayList();
		
		if (subsystemName == null || workloadName == null)
			return result;

		// initialize the task list
		initialize();
		
		if (document == null)
			return result;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"listTasks",
					"Load the notification tasks list: subsystem name is "  + subsystemName + ", workload name is " + workloadName);
		}
		
		Element root = document.getDocumentElement();
		
		NodeList nl = root.getElementsByTagName("subsystem");
		
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				NodeList wls = e.getElementsByTagName("workload");
				
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (workloadName.equals(name)) {
						NodeList tasks = wl.getElementsByTagName("task");
						
						for (int k = 0; k < tasks.getLength(); k++) {
							Element task = (Element)tasks.item(k);
							String taskIdString = task.getAttribute("id");
							if (taskIdString != null) {
								try {
									int value = Integer.parseInt(taskIdString);
									
									result.add(new Integer(value));
									
								} catch (NumberFormatException exp) {
									// ignore
								}
							}
						}
						break;
					}
				}
				break;
			}
		}
		
		return result;
	}

	/**
	 * Get last captured timestamp of a task
	 * 
	 * @param subsystemName subsystem name
	 * @param workloadName workload name
	 * @param taskId task ID
	 * 
	 * @return Last captured timestamp if tasks has been captured, other wise, null is returned
	 */
	public static Timestamp getLastCaptureTimestamp(String subsystemName, String workloadName, int taskId) {
		
		if (subsystemName == null || workloadName == null)
			return null;

		// initialize the task list
		initialize();
		
		if (document == null)
			return null;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"getLastCaptureTimestamp",
					"Get the last capture timestamp of the task: subsystem name is "  + subsystemName +
					", workload name is " + workloadName +", task id is " + taskId);
		}
		
		Element root = document.getDocumentElement();
		
		NodeList nl = root.getElementsByTagName("subsystem");
		
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				NodeList wls = e.getElementsByTagName("workload");
				
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (workloadName.equals(name)) {
						NodeList tasks = wl.getElementsByTagName("task");
						
						for (int k = 0; k < tasks.getLength(); k++) {
							Element task = (Element)tasks.item(k);
							String taskIdString = task.getAttribute("id");
							if (taskIdString != null) {
								try {
									int value = Integer.parseInt(taskIdString);
									
									if (value == taskId) {
										String str = task.getAttribute("timestamp");
										
										try {
											// setLastCaptureTimestamp writes this attribute with
											// Timestamp.toString, the form valueOf parses; a task
											// with no timestamp yet, or an unparsable one, makes
											// valueOf throw and yields null.
											return Timestamp.valueOf(str);
											
										} catch (IllegalArgumentException exp) {
											return null;
										}
									}
									
								} catch (NumberFormatException exp) {
									// ignore
								}
							}
						}
						break;
					}
				}
				break;
			}
		}
		
		// Also null when no matching subsystem, workload or task id is found.
		return null;
	}
	
	/**
	 * Set last captured timestamp of a task
	 * 
	 * @param subsystemName subsystem name
	 * @param workloadName workload name
	 * @param taskId task id
	 * @param timestamp last captured timestamp
	 */
	public static void setLastCaptureTimestamp(String subsystemName, String workloadName, int taskId, Timestamp timestamp) {

		// A null timestamp is ignored, so an existing timestamp cannot be cleared through this
		// method.
		if (subsystemName == null || workloadName == null || timestamp == null)
			return ;

		// initialize the task list
		initialize();
		
		if (document == null)
			return;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME,
					"setLastCaptureTimestamp",
					"Set the last capture timestamp of the task: subsystem name is "  + subsystemName +
					", workload name is " + workloadName +", task id is " + taskId +
					", timestamp is " + timestamp.toString());
		}
		
		Element root = document.getDocumentElement();
		
		NodeList nl = root.getElementsByTagName("subsystem");
		
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element)nl.item(i);
			
			String attr = e.getAttribute("name");
			if (subsystemName.equals(attr)) {
				NodeList wls = e.getElementsByTagName("workload");
				
				for (int j = 0; j < wls.getLength(); j++) {
					Element wl = (Element)wls.item(j);
					String name = wl.getAttribute("name");
					if (workloadName.equals(name)) {
						NodeList tasks = wl.getElementsByTagName("task");
						
						for (int k = 0; k < tasks.getLength(); k++) {
							Element task = (Element)tasks.item(k);
							String taskIdString = task.getAttribute("id");
							if (taskIdString != null) {
								try {
									int value = Integer.parseInt(taskIdString);
									
									if (value == taskId) {
										// Overwrites any earlier value; only a task already added
										// by addTask can get a timestamp, otherwise nothing
										// changes and nothing is saved.
										task.setAttribute("timestamp", timestamp.toString());
										
										saveDocument();
										return;
									}
								} catch (NumberFormatException exp) {
									// ignore
								}
							}
						}
						break;
					}
				}
				break;
			}
		}
	}
	
}
