package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class ProjectHandler {
	public static final String COM_IBM_DATATOOLS_DSOE_NATURE = "com.ibm.datatools.dsoe.ui.QueryTunerProjectNature";
	// enum string
	static final String COMMENT = "comments";
	static final String SOURCE = "source";
	static final String WORKLOAD = "workload";
	static final String NAME = "pname";
	static final String PROJECTTYPE = "project_type";
	static final String PROJECTTYPE_WORKLOAD = "workload";
	static final String PROJECTTYPE_SINGLEQUERY = "singlequery";
	static final String OPTIONS = "options";
	static final String REPORTOPTIONS = "report_options";
	/**
	 * APG option node name
	 */
	static final String APGOPTIONS = "apg_options";

	/**
	 * SA option node name
	 */
	static final String SAOPTIONS = "sa_options";
	/**
	 * QIA option node name
	 */
	static final String QIAOPTIONS = "qia_options";
	/**
	 * APA option node name
	 */
	static final String APAOPTIONS = "apa_options";
	/**
	 * WSA option node name
	 */
	static final String WSAOPTIONS = "wsa_options";
	/**
	 * WQA option node name
	 */
	static final String WQAOPTIONS = "wqa_options";
	/**
	 * WIA option node name
	 */
	static final String WIAOPTIONS = "wia_options";
	/**
	 * QA option node name
	 */
	static final String QAOPTIONS = "qa_options";
	/**
	 * QA trans option node name
	 */
	static final String QATRANSOPTIONS = "qa_trans_options";

	static final String QUERYADVISOROPTIONS = "qr_options";

	/**
	 * index advisor option node name
	 */
	static final String INDEXADVISOROPTIONS = "ia_options";
	
	/**
	 * SQL option node name
	 */
	static final String SQLOPTIONS = "sql_options";
	
	/**
	 * to recollect object statistics
	 */
	static final String RECOLLECT = "recollect";
	
	/**
	 * to indicate whether subsystem explain is enabled
	 */
	static final String ENABLESUBSYSTEMEXPLAIN = "subsystemExplainEnabled";

	/**
	 * to indicate whether needs to explain the whole project
	 */
	static final String PARTIALPROJECT = "partialProject";
	/**
	 * to save the sql information
	 */
	static final String SQL = "sql";
	
	static final String SUBSYSTEM = "subsystem";

	static final String TAB = "tab";
	static final String TABLIST = "tablist";
	/**
	 * name prefix of the folders the SQL is stored in
	 */
	private static final String SQLFOLDER = "SQL";

	/**
	 * Root Folder.
	 */
	private static IWorkspaceRoot rootFile = ResourcesPlugin.getWorkspace().getRoot();
	/**
	 * workspace.
	 */
	private static IWorkspace workspace = ResourcesPlugin.getWorkspace();

	/**
	 * Project File Filter.
	 */
	private static ProjectFileFilter pfilter = new ProjectFileFilter();

	/**
	 * ConstantS
	 */
	private static final String XMLFILEPROTOCOL = "file:\\";

	private final int BUFFERSIZE = 1500;
	private IProject projectFolder;
	private IFile register;
	private FileOutputStream regOutput;
	// DOM document
	private Document registerDoc;
	private String pname;
	private String[] optionValue;
	private final static int OPTIONNUMBER = 13;
	DocumentBuilder parser;
	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	private static final String CLASSNAME = "com.ibm.datatools.dsoe.ui.project.ProjectHandler";

	/**
	 * constructor, This is essential. This is used to build DOM Tree to read from the XML file.
	 */
	public ProjectHandler(String projectName)
	{
		try {
			// keep external entities out of the parsed register file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "ProjectHandler", e);
		}
		try {
			parser = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "ProjectHandler", e);
		}
		//create a project folder by name
		projectFolder = rootFile.getProject(projectName);
		if (!projectFolder.exists()) {
			IProjectDescription description = workspace.newProjectDescription(projectName);
			try {
				projectFolder.create(description, null);
				projectFolder.open(null);
				addNature(projectFolder);
			} catch (CoreException e) {
				e.printStackTrace();
				Tracer.exception(0, CLASSNAME, "ProjectHandler", e);
			}
		}
		pname = projectName;
		// .config is the register file. When it is missing it is created from the template and
		// seeded with the project name and status "open".
		register = projectFolder.getFile(".config");
		if (!register.exists()) {
			createRegfile();
			configRegfile(NAME, pname);
			//set project status open
			configRegfile("status", "open");
		}
		// The buffer holds the OPTIONNUMBER values that getContext fills for the options node and
		// returns. The same array is reused on every call.
		optionValue = new String[OPTIONNUMBER];
	}

	public static void addNature(IProject projectHandle) throws CoreException {
		IProjectDescription description = projectHandle.getDescription();
		String[] prevNatures = description.getNatureIds();
		// The nature is appended without a duplicate check, so calling this on a project that
		// already has the nature lists it twice.
		String[] newNatures = new String[prevNatures.length + 1];
		System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
		newNatures[prevNatures.length] = COM_IBM_DATATOOLS_DSOE_NATURE;
		description.setNatureIds(newNatures);
		projectHandle.setDescription(description, null);
	}

	/**
	 * check project and project folder in a consistent status, updating project in NAV.
	 * @return boolean though project still exists in NAV, but its folder was already deleted outside.
	 */
	private boolean checkPojectOpen() {
		// both them should valid, return true
		if ((projectFolder == null) || (!projectFolder.exists()) || (!projectFolder.isOpen()))
			return false;
		else
			return true;
	}

	/**
	 * rename a project
	 * @param	String name. new project name
	 * @return	boolean rename success
	 */
	public boolean rename(String name) {
		if (!checkPojectOpen())
			return false;

		//check special name
		if (name == null || name.equals("") | checkProject(name) | name.equalsIgnoreCase(OSCUIMessages.PROJNAV_WELCOME)
				| name.equalsIgnoreCase(OSCUIMessages.PROJNAV_CONFIG) | name.equalsIgnoreCase(OSCUIMessages.PROJNAV_VIEWQUERY)
				| name.equalsIgnoreCase("configure"))
			return false;

		//rename project token issued by workspace
		boolean result;
		try {
			IProjectDescription description = projectFolder.getDescription();
			description.setName(name);
			//destination and parameter force=true
			projectFolder.move(description, true, null);
			//update projectFolder object
			projectFolder = rootFile.getProject(name);
			result = projectFolder.exists();
		} catch (CoreException e) {
			e.printStackTrace();
			Tracer.exception(0, CLASSNAME, "ProjectHandler", e);
			result = false;
		}
		if (result) {
			//because projectFolder was changed, so register file handle needs to be updated
			pname = name;
			// registerDoc is still cached at this point, so initRegistDoc does not re-parse the
			// moved file. The new name is written using the cached document.
			updateProjectpath();
			configRegfile(NAME, pname);
		}
		return result;
	}

	
	/**
	 * get status of project.
	 * @return	true: open project;
	 * 			false: close project;
	 */
	public boolean getStatus() {
		if ((projectFolder != null) && (projectFolder.exists()) && (projectFolder.isOpen()))
			return true;
		// projectFolder == null, means it already was deleted.
		// projectFolder.exists() == false, means project was deleted outside NAV
		else
			return false;
	}

	/**
	 * get project options
	 * 
	 * @return String[] options value
	 */
	public String[] getContext(String optionType) {
		if (optionType.equals(OPTIONS)) {
			//init variant
			for (int i = 0; i < OPTIONNUMBER; i++) {
				optionValue[i] = "";
			}
			try {
				//phrase register
				initRegistDoc();
				Element root = registerDoc.getDocumentElement();
				NodeList rootlist = root.getChildNodes();

				Node tempnode;
				NodeList nodelist;
				Text text;
				for (int i = 0; i < rootlist.getLength(); i++) {
					tempnode = rootlist.item(i);
					if (tempnode instanceof Element) {
						Element element = (Element) tempnode;
						String name = element.getNodeName();

						if (name.equals(optionType)) {
							nodelist = element.getChildNodes();
							int length = nodelist.getLength();
							int size = length;
							int point = 0;

							if (optionType.equals(OPTIONS)) {
								while (length-- > 0) {
									// size - length - 1 walks the children forward: with size 3,
									// the post-decrement makes length 2, 1, 0, so the indices are
									// 0, 1, 2. Only Element children advance point, so whitespace
									// text nodes between option tags are skipped.
									if (nodelist.item(size - length - 1) instanceof Element) {
										text = (Text) nodelist.item(size - length - 1).getFirstChild();

										if (text == null) {
											optionValue[point] = "";
										} else {
											// point counts element children with no bound check,
											// so an options node with more than OPTIONNUMBER (13)
											// element children throws
											// ArrayIndexOutOfBoundsException here. The outer catch
											// traces it and the values read so far are returned.
											optionValue[point] = text.getData();
										}
										point++;
									}
								}
							}
							break;
						}
					}
				}
			} catch (Exception e) {
				if (GUIUtil.isTraceEnabled())
					Tracer.exception(0, CLASSNAME, "getContext", e);
			}
			if (optionType.equals(OPTIONS)) {
				
				return optionValue;
			}
			else {
				return new String[0]; 
			}
		} else {
			return new String[0];
		}

	}

	/**
	 * get tabList option
	 * 
	 * @return tabList[]
	 */
	public String[] getTabList() {
		String[] tabLists = new String[0];
		String[] resultList = new String[0];
		try {
			//phrase register
			initRegistDoc();
			Element root = registerDoc.getDocumentElement();
			NodeList rootlist = root.getChildNodes();

			Node tempnode;
			NodeList nodelist;
			Element element;
			Text text;
			for (int i = 0; i < rootlist.getLength(); i++) {
				tempnode = rootlist.item(i);
				if (tempnode instanceof Element) {
					element = (Element) tempnode;
					String name = element.getNodeName();
					if (name.equals(TABLIST)) {
						nodelist = element.getChildNodes();
						int length = nodelist.getLength();
						int size = length;
						int point = 0;
						int useless = 0;
						tabLists = new String[length];

						while (length-- > 0) {
							if (nodelist.item(size - length - 1) instanceof Element) {
								text = (Text) nodelist.item(size - length - 1).getFirstChild();

								if (text == null) {
									tabLists[point] = "";
								} else {
									tabLists[point] = text.getData();
								}
								point++;
							}
						}

						//get the length of resultList
						size = tabLists.length;
						while (size-- > 0) {
							if (tabLists[size] == null || tabLists[size].equals("")) {
								useless++;
							}
						}

						//set the resultList and return it
						resultList = new String[tabLists.length - useless];
						size = tabLists.length;
						int size2 = resultList.length - 1;
						// This pass runs backwards and fills resultList from its end, so the
						// element order is kept. Example: tabLists {"a", null, "b"} gives useless
						// 1 and resultList {"a", "b"}.
						while (size-- > 0) {
							if (!(tabLists[size] == null || tabLists[size].equals(""))) {
								resultList[size2--] = tabLists[size];
							}
						}
						return resultList;
					}
				}
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "getTabList", e);
		}
		return resultList;
	}

	/**
	 * set options
	 * 
	 * update tablist to xml.
	 * If the tabNamelist is null or empty, the existing tab items are removed and the register file is not written.
	 * 
	 * @param String[] tabNamelist
	 */
	public void setTabList(String[] tabNamelist) {
		Node tempnode;
		NodeList nodelist;
		Element element, tab;
		Text tabname;
		try {
			initRegistDoc();
			Element root = registerDoc.getDocumentElement();
			NodeList rootlist = root.getChildNodes();
			for (int i = 0; i < rootlist.getLength(); i++) {
				tempnode = rootlist.item(i);
				if (tempnode instanceof Element) {
					element = (Element) tempnode;
					String name = element.getNodeName();
					if (name.equals(TABLIST)) {
						nodelist = element.getChildNodes();
						int length = nodelist.getLength();
						//delete original tab item
						while (length-- > 0) {
							// Children are removed from the last index down because the NodeList
							// is live; removing from the front would shift the later items.
							element.removeChild(nodelist.item(length));
						}
						//create TABLIST node with tab item nodes
						if ((tabNamelist == null) || (tabNamelist.length < 1)) {
							return;
						}
						length = tabNamelist.length;
						// Names are appended from the last to the first, so the stored order is
						// the reverse of tabNamelist. getTabList reads back in document order and
						// therefore returns the reversed list.
						while (length-- > 0) {
							tab = registerDoc.createElement(TAB);
							tabname = registerDoc.createTextNode(tabNamelist[length]);
							tab.appendChild(tabname);
							element.appendChild(tab);
						}
						break;
					}
				}
			}
			IPath path = register.getLocation();
			File toWriteRegister = null;
			if (path != null) {
				toWriteRegister = path.toFile();
				regOutput = new FileOutputStream(toWriteRegister);
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(registerDoc), new StreamResult(regOutput));
				regOutput.flush();
				regOutput.close();
			} else {
				throw new FileNotFoundException();
			}
			projectFolder.refreshLocal(IResource.DEPTH_ONE, null);
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "setTabList", e);
		}
	}
	
	
	/**
	 * save Options to project's xml file 
	 * @param type		String, the returned Properties' element type
	 * @param props		Properties, Properties to be saved 
	 */
	public void saveOptions(String type, Properties props){
	
	    Element element ;
		NodeList list; 
		try
		{
		    initRegistDoc();
		    Element root = registerDoc.getDocumentElement();
		    //if already exists, remove it
		    list = root.getElementsByTagName(type);
		    // getElementsByTagName returns a live list that shrinks as each match is removed, so
		    // stepping i forward skips every other match. removeChild on root also requires each
		    // match to be a direct child of the root.
		    for(int i=0; i<list.getLength(); i++)
		    	root.removeChild(list.item(i));
		    
		    //create Properties' element first
		    element = registerDoc.createElement(type);
		    root.appendChild(element);
			
		    // Each property key becomes an element name, so a key that is not a legal XML name
		    // makes createElement throw. The catch below only traces it and nothing is written.
		    Iterator iter = props.keySet().iterator(); 
		    while(iter.hasNext()){
		    	String key = (String)iter.next(); 
		    	String  value = props.getProperty(key); 
		    	Element child = registerDoc.createElement(key);
		    	element.appendChild(child);
		    	child.appendChild(registerDoc.createTextNode(value));
		    }
			IPath path = register.getLocation();
			File toWriteRegister = null;
			if (path != null) {
				toWriteRegister = path.toFile();
				regOutput = new FileOutputStream(toWriteRegister);
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(registerDoc), new StreamResult(regOutput));
				regOutput.flush();
				regOutput.close();
			} else {
				throw new FileNotFoundException();
			}
			projectFolder.refreshLocal(IResource.DEPTH_ONE, null);
		}catch(Exception e)
		{
		   if(GUIUtil.isTraceEnabled())
			   Tracer.exception(0,CLASSNAME, "saveOptions",e);
		}
	}
	
	/**
	 * load Options from project's xml file 
	 * @param type		String, the returned Properties' element type
	 * @return     		type related Properties,   key=node attribute tag name, value=node attribute text name
	 */
	public Properties loadOptions(String type){
	
		NodeList list; 
		try
		{
		    initRegistDoc();
		    Element root = registerDoc.getDocumentElement();
		    list = root.getElementsByTagName(type);
			
		    if(list == null || list.getLength() == 0)
		    	return null; 
		    
		    Properties props = new Properties();
		    // Only the first element with this tag is read, at any depth. Text values are trimmed
		    // and an empty element maps to "".
		    Element element = (Element)list.item(0);
		    NodeList children = element.getChildNodes();
		    for(int i=0; i<children.getLength(); i++){
		    	Node node = children.item(i);
		    	if(node instanceof Element){
		    		Element child = (Element)node;
		    		Text t = (Text)child.getFirstChild();
		    		if(t != null)
		    			props.put(child.getNodeName(), t.getNodeValue().trim());
		    		else
		    			props.put(child.getNodeName(), "");
		    		    		 
		    	}
		    }
		    
		    return props;
		}
		catch (SAXException se)
		{
		   if(GUIUtil.isTraceEnabled())
		   {
		      Tracer.exception(0,CLASSNAME, "loadOptions",se);
		   }
		}
		catch (IOException ie)
		{
		   if(GUIUtil.isTraceEnabled())
		   {
		      Tracer.exception(0,CLASSNAME, "loadOptions",ie);
		   }
		}
		catch(Exception e)
		{
		   if(GUIUtil.isTraceEnabled())
			   Tracer.exception(0,CLASSNAME, "loadOptions",e);
		}
		return null;
	}
	
	
	/**
	 * set options
	 * 
	 * @param optionType
	 * @param values
	 */
	public void setOptions(String optionType, String[] values) {
		Node tempnode;
		NodeList nodelist;
		Element element;
		Text text;
		try {
			//phrase register
			initRegistDoc();
			Element root = registerDoc.getDocumentElement();
			NodeList rootlist = root.getChildNodes();

			for (int i = 0; i < rootlist.getLength(); i++) {
				tempnode = rootlist.item(i);
				if (tempnode instanceof Element) {
					element = (Element) tempnode;
					String name = element.getNodeName();
					if (name.equals(optionType)) {
						nodelist = element.getChildNodes();
						int length = nodelist.getLength();
						int size = length;
						int point = 0;
						while (length-- > 0) {
							// values is indexed by element position with no length check, so it
							// needs at least as many entries as the node has element children.
							// Otherwise the exception is traced and no part of the file is
							// written.
							if (nodelist.item(size - length - 1) instanceof Element) {
								text = (Text) nodelist.item(size - length - 1).getFirstChild();

								if (text == null) {
									nodelist.item(size - length - 1).appendChild(
											registerDoc.createTextNode(values[point]));
								} else {
									text.setData(values[point]);
								}
								point++;
							}
						}
						break;
					}
				}
			}

			IPath path = register.getLocation();
			File toWriteRegister = null;
			if (path != null) {
				toWriteRegister = path.toFile();
				regOutput = new FileOutputStream(toWriteRegister);
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(registerDoc), new StreamResult(regOutput));
				regOutput.flush();
				regOutput.close();
			} else {
				throw new FileNotFoundException();
			}
			projectFolder.refreshLocal(IResource.DEPTH_ONE, null);
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "setOptions", e);
		}
	}

	/**
	 * phrase registerDoc
	 * 
	 * @throws Exception
	 */
	private void initRegistDoc() throws Exception {
		// When the project is closed or missing this returns quietly, and registerDoc may still be
		// null. Callers then hit a NullPointerException, which their catch blocks trace.
		if (!checkPojectOpen())
			return;

		try {
			// The parsed document is cached on first use and never re-read, so changes made to
			// .config outside this handler are not seen by this instance.
			if (registerDoc == null) {
				registerDoc = parser.parse(register.getLocation().toFile());
			}
		} catch (Exception e) {
			//if phrase error, project maybe broken. Regenerate a xml file.
			createRegfile();
			configRegfile(NAME, pname);
			configRegfile("status", "close");
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(CLASSNAME, "initRegistDoc()", "exception occured, try to re-generate .project file");
			}
			throw e;
		}

	}

	/**
	 * close the project in the workspace.
	 */
	public void setStatusClose() {
		if ((projectFolder != null) && (projectFolder.exists()) && (projectFolder.isOpen())) {
			try {
				projectFolder.close(null);
			} catch (CoreException e) {
				e.printStackTrace();
				GUIUtil.traceOnly(CLASSNAME, "setStatusClose()", "exception occured, try to close project");
			}
		}
	}

	/**
	 * open the project in the workspace.
	 * @see setStatusClose
	 */
	public void setStatusOpen() {
		if ((projectFolder != null) && (projectFolder.exists()) && (!projectFolder.isOpen())) {
			try {
				projectFolder.open(null);
			} catch (CoreException e) {
				e.printStackTrace();
				GUIUtil.traceOnly(CLASSNAME, "setStatusClose()", "exception occured, try to close project");
			}
		}
	}

	public void setPropertyValue(String propertyName, String value) {
		if ((propertyName == null) || (value == null) || (propertyName.equals(""))) {
			return;
		} else {
			configRegfile(propertyName, value);
		}
	}

	public String getPropertyValue(String propertyName) {
		try {
			initRegistDoc();
			Element root = registerDoc.getDocumentElement();
			NodeList rootlist = root.getChildNodes();
			Node tempnode;
			Element element;
			Text text;
			for (int i = 0; i < rootlist.getLength(); i++) {
				tempnode = rootlist.item(i);
				if (tempnode instanceof Element) {
					element = (Element) tempnode;
					String name = element.getNodeName();
					if (name.equals(propertyName)) {
						text = (Text) element.getFirstChild();

						if (text == null) {
							return "";
						} else {
							return text.getData();
						}
					}
				}

			}

		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "getPropertyValue", e);
		}
		return "";
	}

	
	/**
	 * config and update register.
	 * @param	nodeName
	 * @param	value
	 */
	private void configRegfile(String nodeName, String value) {
		try {
			initRegistDoc();
			Element root = registerDoc.getDocumentElement();
			NodeList rootlist = root.getChildNodes();

			Node tempnode;
			Element element;
			Text text;
			boolean tag = false;
			for (int i = 0; i < rootlist.getLength(); i++) {
				tempnode = rootlist.item(i);
				if (tempnode instanceof Element) {
					element = (Element) tempnode;
					String name = element.getNodeName();
					if (name.equals(nodeName)) {
						text = (Text) element.getFirstChild();

						if (text == null) {
							element.appendChild(registerDoc.createTextNode(value));
						} else {
							text.setData(value);
						}
						tag = true;
						break;
					}
				}
			}
			// A node not found among the root's direct children is appended, so any name passed
			// here becomes a new top-level entry.
			if (!tag) {
				Element child = registerDoc.createElement(nodeName);
				root.appendChild(child);
				child.appendChild(registerDoc.createTextNode(value));
			}
			// Every write rewrites the whole file from the in-memory DOM. refreshLocal then makes
			// the workspace see the external change to .config.
			IPath path = register.getLocation();
			File toWriteRegister = null;
			if (path != null) {
				toWriteRegister = path.toFile();
				regOutput = new FileOutputStream(toWriteRegister);
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(registerDoc), new StreamResult(regOutput));
				regOutput.flush();
				regOutput.close();
			} else {
				throw new FileNotFoundException();
			}
			projectFolder.refreshLocal(IResource.DEPTH_ONE, null);
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "configRegfile", e);
		}

	}

	/**
	 * create register file, load template
	 */
	private void createRegfile() {
		if (!checkPojectOpen())
			return;
		try {
			// The template is copied from the read-only configuration directory, then parsed into
			// registerDoc. If .config already exists, create fails with a CoreException and
			// registerDoc is left as it was.
			register.create(new FileInputStream(DSOEConstants.CONFIG_PATH_READONLY + "configure" + File.separator
					+ "regtemplate.xml"), false, null);
			registerDoc = parser.parse(register.getLocation().toFile());
		} catch (SAXException e) {
			//if phrase error, project maybe broken.
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "createRegfile", e);
		} catch (CoreException e) {
			e.printStackTrace();
			Tracer.exception(0, CLASSNAME, "createRegfile", e);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Tracer.exception(0, CLASSNAME, "createRegfile", e);
		} catch (IOException e) {
			e.printStackTrace();
			Tracer.exception(0, CLASSNAME, "createRegfile", e);
		}
	}

	/**
	 * To check the project is existing or not; a name with an invalid character yields false
	 * 
	 * @param name
	 *            projectName
	 * @return boolean
	 */
	public static boolean checkProject(String name) {
		// The name is first looked up in the workspace. A forbidden character then overrides that
		// result: such a name returns false even though it can never be used as a project name.
		boolean check = rootFile.getProject(name).exists();
		char[] b = name.toCharArray();
		int size = b.length;
		while (size-- > 0) {
			// check ( / \ : * ? " < > | )
			if (b[size] == 47 | b[size] == 92 | b[size] == 58 | b[size] == 42 | b[size] == 63 | b[size] == 34
					| b[size] == 62 | b[size] == 60 | b[size] == 124)
				return false;
		}
		return check;
	}

	/**
	 * To get the name of cite project
	 * 
	 * @return String
	 */
	public String getName() {
		return pname;
	}

	/**
	 * return the location folders of all workspace projects.
	 * @return File[]
	 */
	public static File[] getProjectFolderList() {
		IProject[] projects = null;
		projects = rootFile.getProjects();
		if (projects == null | projects.length < 1)
			return new File[0];
		File[] projectList = new File[projects.length];
		for (int i = 0; i < projects.length; i++) {
			projectList[i] = projects[i].getLocation().toFile();
		}
		return projectList;
	}

	/**
	 * check project folder file valid or not. parameter
	 * 
	 * @param pFolder
	 * @return boolean
	 */
	public static boolean checkValidate(File pFolder) {
		if (pFolder.isFile())
			return false;
		File[] subfile = pFolder.listFiles();
		if (subfile == null || subfile.length <= 0)
			return false;
		int length = subfile.length;
		while (length-- > 0) {
			if (subfile[length].isFile() && subfile[length].getName().equalsIgnoreCase(".config"))
				return true;
		}
		return false;
	}

	/**
	 * because registerHandle object is a cache, wrapping given project register file. to set this object sync with project object
	 * this function is used when project renamed.
	 */
	private void updateProjectpath() {
		register = null;
		register = projectFolder.getFile(".config");
		try {
			initRegistDoc();
		} catch (SAXException e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "updateProjectpath", e);
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "updateProjectpath", e);
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "updateProjectpath", e);
		}

	}

	/**
	 * delete a project from workspace.
	 * 
	 * @return boolean
	 */
	public boolean delete() {
		boolean result = false;
		try {
			// The value 4 is passed as the update flags of IResource.delete. The method returns
			// true even when delete throws.
			projectFolder.delete(4, null);
		} catch (CoreException e) {
			e.printStackTrace();
			Tracer.exception(0, CLASSNAME, "delete", e);
		}
		result = true;

		//update hot project list
		ProjectRegister.updateHotProjectNames();
		return result;
	}

	/**
	 * Load the SQL stored in the project
	 * 
	 * @return SQL
	 */
	public SQL getSQL() {
		if ((projectFolder == null) || (!projectFolder.exists()) || (projectFolder.getLocation() == null)) {
			return null;
		} else {
			// The stored value is a folder name relative to the project location, such as "SQL1".
			// An empty value means no SQL has been stored.
			if (getPropertyValue(SQL).equals("")) {
				return null;
			}
			SQL sql = null;
			String sqlpath = projectFolder.getLocation().toFile().getAbsolutePath() + File.separator + getPropertyValue(SQL);

			if (sqlpath.equals("")) {
				return null;
			}
			try {
				sql = SQLManager.loadSQL(sqlpath);
			} catch (OSCIOException e) {
				if (GUIUtil.isTraceEnabled())
					Tracer.exception(0, CLASSNAME, "getSQL", e);
			} catch (XMLParserFailException e) {
				if (GUIUtil.isTraceEnabled())
					Tracer.exception(0, CLASSNAME, "getSQL", e);
			}
			return sql;
		}
	}

	/**
	 * get the absolute path and relative path for next store SQL fold. the configFile should be open,otherwise it will return With
	 * null.
	 * 
	 * @return String[2] ,String[0] is the absolute path ,String[1] is the relative path
	 */
	private String[] getNextSQLFodlderPath() {
		if ((projectFolder == null) || (!projectFolder.exists()) || (projectFolder.getLocation() == null)) {
			return null;
		}
		String path = projectFolder.getLocation().toFile().getAbsolutePath();
		int i = 1;
		String sqlpath = path + File.separator + SQLFOLDER + i;
		File testSQLFolder = new File(sqlpath);
		//take the first folder name (SQL1,SQL2.....) that does not exist or can be deleted
		while (testSQLFolder.exists() && testSQLFolder.isDirectory()) {
			if (!deleteFolder(testSQLFolder))
				i++;
			sqlpath = path + File.separator + SQLFOLDER + i;
			testSQLFolder = new File(sqlpath);
		}
		testSQLFolder = null;
		String sqlFolderName = SQLFOLDER + i;
		return new String[] { sqlpath, sqlFolderName };

	}

	/**
	 * store SQLinfo.
	 */
	public void storeSQL(SQL sql) {
		if (sql == null) {
			// A null SQL only clears the reference; the old SQL folders are left on disk.
			configRegfile(SQL, "");
			return;
		}
		// This is null when the project location is unknown, and indexing it then throws
		// NullPointerException. The reference is updated even when saving fails and the failure is
		// only traced.
		String[] spathInfo = getNextSQLFodlderPath();
		try {
			SQLManager.saveSQL(sql, spathInfo[0], 2);
		} catch (OSCIOException e1) {
			if (GUIUtil.isTraceEnabled())
				Tracer.exception(0, CLASSNAME, "storeSQL", e1);
		} catch(RuntimeException re){
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(re, CLASSNAME, "storeSQL", "Failed to save the SQL");
		}
		configRegfile(SQL, spathInfo[1]);
	}

	/**
	 * recursive delete all the file under the given File,and the given File.
	 * 
	 * @param File
	 * @return boolean
	 */
	private boolean deleteFolder(File file) {
		boolean result = true;
		if (file.isDirectory()) {
			File[] flist = file.listFiles();
			if (flist != null && flist.length > 0) {
				int length = flist.length;
				while (length-- > 0)
					result = result && deleteFolder(flist[length]);
			}
		}
		// A directory is deleted only if all its children were. The && chain stops at the first
		// failure, so the remaining files are kept.
		result = result && file.delete();
		return result;
	}

	/**
	 * rename a project by view
	 * @param	newName
	 * @param	projectModel
	 * @return	boolean status.
	 */
	public static boolean rename(String newName, ProjectModelWCC projectModel) {
		boolean success = false;
		// success is never set to true, so this method always returns false right after the first
		// save.
		projectModel.saveProject();
		if (!success)
			return false;
		projectModel.saveProject();
		//update editor title
		WCCEditor view = ProjectRegister.getViewbyModel(projectModel);
		if (view != null && view instanceof WCCEditor) {
			view.update();

			//update view(editor) title
			if (projectModel.isDirty()) {
				view.setViewTitle("* " + newName);
			} else
				view.setViewTitle(newName);

			if (view.getBusyStatus()) {
				view.setViewTitle(view.getPartName() + " " + OSCUIMessages.PROJVIEW_BUSY);
			}

		}
		//refresh NAV
		ViewUtil.refreshProjectNav();
		return true;
	}

}
