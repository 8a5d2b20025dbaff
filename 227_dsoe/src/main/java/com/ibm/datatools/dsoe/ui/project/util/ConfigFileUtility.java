/*
 * Reads and edits XML ".config" files stored at project, statement group, statement and version
 * level in a workspace project, and reads a ".conInfo" properties file. Each call parses the file
 * into a DOM document through initConfigDocument, queries or changes it with XPath through
 * getXmlContent, and for writes re-serializes the whole document with an indenting Transformer
 * over the same file. The IProject and IFile variants resolve the local file, delegate to the File
 * or Document variant, and then refresh the project so the workspace sees the new content. Read
 * helpers return a default such as "", null, -1 or UNKNOWN instead of throwing when the file or
 * node is absent.
 */
package com.ibm.datatools.dsoe.ui.project.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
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
 * This class is for reading project information.
 * <p>
 * For project information configuration, please look at the project level
 * configuration file ".config"
 *
 */
public class ConfigFileUtility {

	/**
	 * Source name passed to every Tracer and TraceUtil call in this class.
	 */
	private static final String CLASS_NAME = ConfigFileUtility.class.getName();

	/**
	 * Builder shared by every initConfigDocument(File) call, and through it by
	 * getXmlContent(String, ...), so those parses reuse one instance.
	 */
	private static DocumentBuilder parser;
	private static DocumentBuilderFactory factory = DocumentBuilderFactory
			.newInstance();
	static {
		try {
			disableExternalEntities(factory);
			parser = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			//Nothing to do here
		}
	}
	
	// Keeps external entities in parsed config files from being resolved
	private static void disableExternalEntities(DocumentBuilderFactory builderFactory) {
		try {
			// setFeature throws ParserConfigurationException when the underlying parser does not
			// know a feature; it is caught below, so the builder is still created.
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
	}
	
    /**
     * Converts the workspace file to its local path and parses it; a null file or a null location
     * is traced and printed to stdout, and null is returned.
     */
    public static Document initConfigDocument(IFile file) {
    	if (null != file && null != file.getLocation()) {
    		return initConfigDocument( file.getLocation().toFile() );
    	} else {
    		if( Tracer.isEnabled() ) Tracer.trace(0, CLASS_NAME, "initConfigDocument( IFile )", 
    				"Failed to initialize config document for project where file = " + 
    				(null == file ? "null" : file.getName() ));
    		System.out.println("project config file = " + 
    				(null == file ? "null" : file.getName()));
    	}
    	return null;
    }
    
    /**
     * Parses the argument as XML text, not as a path, using a fresh factory with the same entity
     * features disabled; every parse failure is traced and gives null.
     */
    private static Document initConfigDocument(String xmlStr) {
       	DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
	   	Document doc = null;

	    try {
	    	disableExternalEntities(factory);
	      	DocumentBuilder parser = factory.newDocumentBuilder();
	      	// The StringReader makes the string itself the document content.
	      	doc = parser.parse( new InputSource(new StringReader(xmlStr)) );
	    } catch (ParserConfigurationException e) {
	       	if (Tracer.isEnabled())
	        	TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	            		"initConfigDocument", "Failed to parse xml file."+xmlStr);	       
	    } catch (SAXException e) {
	        if (Tracer.isEnabled())
	         	TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	             		"initConfigDocument", "Failed to parse xml file."+xmlStr);	     
	    } catch (IOException e) {
	        if (Tracer.isEnabled())
	          	TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	               	"initConfigDocument", "Failed to parse xml file."+xmlStr);
	    }
	    return doc;
    }
    
    /**
     * A null or nonexistent file returns null without tracing; parse and I/O failures are traced
     * and also give null.
     */
    public static Document initConfigDocument(File file) {
    	if( null != file && file.exists() ) {
		    Document parseredDoc = null;
	       try {
	            
	            // Uses the shared static builder rather than creating one per call.
	            parseredDoc = parser.parse(file);
	        } catch (SAXException e) {
	           if (Tracer.isEnabled())
	           		TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	            			"initConfigDocument", "Failed to parse xml file."+file.getAbsolutePath());
	        } catch (FileNotFoundException e) {
	           
	            if (Tracer.isEnabled())
	            	TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	            			"initConfigDocument", file.getAbsolutePath()+" not found!");
	        } catch (IOException e) {
	           
	            if (Tracer.isEnabled())
	            	TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
	            			"initConfigDocument", "Failed to process xml file."+file.getAbsolutePath());
	        }
	       return parseredDoc;
    	} else {
    		return null;
    	}
    }
    
    /**
     * Reads /config/project/proj_options/<attr>, so attr "dbtype" selects proj_options/dbtype. It
     * returns null for a null document, "" when the element is missing, and otherwise the
     * untrimmed concatenated text of the node.
     */
    private static String getProjectAttr(Document configDoc, String attr){
    	if( null == configDoc) {
    		return null;
    	}
    	
        Node node = (Node) getXmlContent(configDoc,
				"/config/project/proj_options/" + attr,
				XPathConstants.NODE);

        if (node != null) {
        	return node.getTextContent();
        }else{
        	return "";
        }
    }
    
    /**
     * Creates the proj_options child named attr when it is absent, otherwise replaces its text.
     * The whole document is then rewritten to config. This returns true only when the transform
     * completed. If proj_options itself is missing, it is created under /config/project.
     */
    private static boolean setProjectAttr(Document doc, String attr, String type, File config){
    	boolean result = false;
    	
   		if( null == doc) {
    		return result;
    	}
        
   		Node nAttr = (Node) getXmlContent(doc,
				"/config/project/proj_options/" + attr,
				XPathConstants.NODE);
   	
   		if( nAttr == null ) {
	   		Node nParent = (Node) getXmlContent(doc, "/config/project/proj_options",
					XPathConstants.NODE);
			if (nParent == null) {
				Node nProject = (Node) getXmlContent(doc, "/config/project",
						XPathConstants.NODE);
				if (nProject == null) {
					return result;
				}
				// appendChild returns the appended node, so nParent becomes the newly created
				// proj_options element.
				nParent = nProject.appendChild(doc.createElement("proj_options"));
			}
	
			Element newNode = doc.createElement(attr);
			newNode.setTextContent(type);
			nParent.appendChild(newNode);
		} else {
			nAttr.setTextContent(type);
		}

	
		OutputStream regOutput = null;
		try {
			// Opening the stream truncates the file; the transform then writes the complete
			// in-memory document, not only the changed node.
			regOutput = new FileOutputStream(config);

			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();			   
		    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(
					regOutput));
			result = true;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"setProjectAttr", "Failed to process xml file.");
		} finally {
			// Close failures are traced only; they do not change the result already set by the
			// transform.
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProjectAttr",
							"Failed to process xml file.");
			}
		}
   
		return result;
    }
    
    /**
     * Builds <project dir>/.config; if that file does not exist the document is null and the
     * overload below returns false without writing.
     */
    private static boolean setProjectAttr(File project, String attr, String type){
    	
    	boolean result = false;
	
	    File config = new File(project.getAbsolutePath()+ File.separator + ".config");
	    		
	    Document doc = initConfigDocument( config );
		
	    result = setProjectAttr(doc, attr, type, config);
	   	
	    return result;
    }	
    
    /**
     * Same as the File variant but resolved through the workspace; the project is refreshed
     * afterwards whatever the write result was, so the workspace matches the disk.
     */
    private static boolean setProjectAttr(IProject project, String attr, String type) {
    
    	boolean result = false;
	
     	IFile config = project.getFile(".config");
	    		
	     Document doc = initConfigDocument(config);
		
	     result = setProjectAttr(doc, attr, type, config.getLocation().toFile());
	   
	     try {
			config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
					new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
		}
		return result;
    }
    
    /**
     * This API can be invoked to return project version.
     * 
     * @param configFile
     *            is the project configuration file.
     * @return String representing OE's version who created the project.
     */
    public static String getOEVersion(String configFile) {
    	// The argument is parsed as XML text through the string overload of initConfigDocument,
    	// and the trimmed OEVersion text is returned, or "" when parsing fails or the element is
    	// missing.
    	Document doc = initConfigDocument(configFile);
    	if(null == doc) {
    		return "";
    	}
		Node versionNode = (Node) getXmlContent(doc,
				"/config/project/proj_options/OEVersion", XPathConstants.NODE);
		if (versionNode == null) {
			return "";
		}
		return versionNode.getTextContent().trim();

    }
    
	/**
	 * Parses the argument as XML text and reads /oscproject/project_type, a different root element
	 * from the /config documents used elsewhere; a parse failure or missing node gives unknown.
	 */
	public static ProjectType getProjectType(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (null == doc) {
			return ProjectType.unknown;
		}
		Node projTypeNode = (Node) getXmlContent(doc,
				"/oscproject/project_type", XPathConstants.NODE);
		if (projTypeNode == null) {
			return ProjectType.unknown;
		}
		// Surrounding whitespace is trimmed before the text is converted.
		return ProjectType.toProjectType(projTypeNode.getTextContent().trim());
	}
	
	/**
	 * Parses the argument as XML text and returns the trimmed /oscproject/workload text, or ""
	 * when it cannot be read.
	 */
	public static String getWorkloadName(String configFile) {
		Document doc = initConfigDocument(configFile);
		if (null == doc) {
			return "";
		}
		Node versionNode = (Node) getXmlContent(doc,
				"/oscproject/workload", XPathConstants.NODE);
		if (versionNode == null) {
			return "";
		}
		
		return versionNode.getTextContent().trim();
	}
	
	/**
	 * Parses the argument as XML text; a parse failure or missing dbtype node gives UNKNOWN.
	 */
	public static DatabaseType getDBType(String configFile) {
		Document doc = initConfigDocument(configFile);
		if(null == doc) {
			return DatabaseType.UNKNOWN;
		}
		Node dbTypeNode = (Node) getXmlContent(doc, "/config/project/proj_options/dbtype", XPathConstants.NODE);
		if(dbTypeNode == null) {
			return DatabaseType.UNKNOWN;
		}
		// The node text is passed to DatabaseType.valueOf without trimming, so surrounding
		// whitespace in the file stays part of the name.
		return DatabaseType.valueOf(dbTypeNode.getTextContent());
	}
	
	/**
     * This API can be invoked to return project type for the given project.
     * 
     * @param project
     *            the project.
     * @return Integer value representing the project type, or -1 if it
     *         cannot be read.
     */
    public static int getProjectType(IProject project) {
    	// Stays -1 unless a value is found and parses as an integer; for example type="3" on
    	// /config/project yields 3.
    	int type = -1;
		try {
	    	// getFile only builds a handle; a missing file shows up as a null document from
	    	// initConfigDocument.
	    	IFile config  = project.getFile(".config");
	    	Document configDoc = initConfigDocument(config);
		
	        // The type attribute written by setProjectType is read first; without it the
	        // proj_options child is used. getProjectAttr returns null for a missing document and
	        // "" for a missing element. Both make parseInt throw, which is caught, so the method
	        // falls back to -1.
	        String sType = (String) getXmlContent(configDoc, "/config/project/@type", XPathConstants.STRING);
	        if (null == sType || sType.trim().length() == 0) {
	        	sType = getProjectAttr(configDoc, "type");
	        }
	        type = Integer.parseInt(sType);
		} catch (Exception e) {
		    // return default value
		}

        return type;

    }
 
    
    /**
     * This API can be invoked to return database type for the given project. 
     * 
     * @param project
     *            the project.
     * @return the symbolic database type of the project.
     */
    public static String getProjectDatabaseType(IProject project) {
        // Returns the dbtype text from proj_options, or the UNKNOWN symbolic name when the file,
        // the element or its text is missing or blank; non-blank text is returned untrimmed.
        IFile config  = project.getFile(".config");
        
        Document configDoc = initConfigDocument(config);

		String type = getProjectAttr(configDoc, "dbtype");
		
		if (type==null || type.trim().equals("")) type = DatabaseType.UNKNOWN.getSymbolic();

        return type;

    }
    
 
    /**
     * This API can be invoked to return database type for the given project. 
     * 
     * @param project
     *            the project directory.
     * @return the symbolic database type of the project.
     */
    public static String getProjectDatabaseType(File project) {
    	
    	// The project argument is a directory, and its .config file is read directly from the file
    	// system without a workspace refresh.
    	File config = new File(project.getAbsolutePath() + File.separator + ".config" );
    	
    	Document configDoc = initConfigDocument( config );
    	
    	String type = getProjectAttr(configDoc, "dbtype");
    	
    	if (type==null || type.trim().equals("")) type = DatabaseType.UNKNOWN.getSymbolic();
    	
    	return type;
    	
    }
    
    /**
     * This API can be invoked to set database type for the given project. 
     * 
     * @param project
     *            the project.
     * @param type
     *            the database type.
     */
    public static void setProjectDatabaseType(IProject project, DatabaseType type) {
    	// Stores the symbolic name as the text of proj_options/dbtype, creating the element if
    	// needed; the boolean write result is discarded.
    	setProjectAttr(project, "dbtype", type.getSymbolic());
    	
    }
    
    /**
     * This API can be invoked to set database type for the given project. 
     * 
     * @param project
     *            the project directory.
     * @param type
     *            the database type.
     */
     
     public static void setProjectDatabaseType(File project, DatabaseType type){
    	 
    	 // File-system counterpart of the call above; the write result is discarded here too.
    	 setProjectAttr(project, "dbtype", type.getSymbolic());
    
     }
    /**
     * This API can be invoked to set project type for the given project.
     * 
     * @param project
     *            the project.
     * @param type
     *            Integer value representing the project type.
     */
    public static boolean setProjectType(IProject project, int type) {
		// Writes the type attribute on /config/project and then refreshes the project even if the
		// write failed.
		boolean result = false;

		IFile config = project.getFile(".config");

		Document doc = initConfigDocument(config);

		result = setTypeIntoDoc(doc, type, config.getLocation().toFile());

		try {
			config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
					new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
		}
		return result;
	}

    public static boolean setProjectType(File project, int type) {
		boolean result = false;

		// Builds <project dir>/.config; a missing file gives a null document, so false is
		// returned.
		File config = new File( project.getAbsoluteFile() + File.separator + ".config");

		Document doc = initConfigDocument(config);

		result = setTypeIntoDoc(doc, type, config);

		return result;
	}
  
    /**
     * Writes the type as an attribute on /config/project, not as a proj_options child. This is a
     * different place from the proj_options child; getProjectType(IProject) reads this attribute first.
     */
    private static boolean setTypeIntoDoc(Document doc, int type, File configFile ) {
    	boolean result = false;
	
	    if (null == doc) {
	    	return result;
	    }
	   
	    Node nProject = (Node) getXmlContent(doc, "/config/project",
					XPathConstants.NODE);
	
	    // setNamedItem replaces an existing attribute of the same name, so repeated calls leave a
	    // single type attribute; type 2 is stored as type="2".
	    Attr attr = doc.createAttribute("type");
		attr.setValue(String.valueOf(type));
		nProject.getAttributes().setNamedItem(attr);
	
		OutputStream regOutput = null;
		try {
			// Opening the stream truncates the file before the whole document is written back.
			regOutput = new FileOutputStream(configFile);
	
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(
					regOutput));
			result = true;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"setProjectType", "Failed to process xml file.");
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
			}
		}
	
		return result;
    }

    /**
     * This API can be invoked to return config properties for given
     * project/statementGroup/statement/version node
     * 
     * @param node
     *            IProjectModel/IStatementGroup/IStatement/IVersion
     * @return Map<String, Properties>
     */
    public static Map<String, Properties> loadConfigProperties(INode node,
    		IProject project) {

    	// Each node kind maps to a folder path and a tag: a version reads
    	// <group>/<statement>/<version>/.config with tag "version", down to the project root
    	// .config with tag "project". A node of any other kind leaves config null, so
    	// initConfigDocument returns null and an empty map results.
    	IFile config = null;
    	String tag = "";

    	// The instanceof checks run in this order and the first match decides the path and tag.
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

		// Parsing and extraction are split so callers that already hold a Document can call
		// loadProcessor directly.
		return loadProcessor(initConfigDocument(config), tag);

    }
  
    /**
     * Builds a map from every element named tag anywhere under the root. Each element child
     * becomes a key, and its own element children become Properties entries holding trimmed text.
     * For example, tag "project" over <project><opts><a> 1 </a><b/></opts></project> gives {"opts"
     * -> {a=1, b=""}}.
     */
    public static Map<String, Properties> loadProcessor(Document configDoc, String tag) {
		Map<String, Properties> result = new HashMap<String, Properties>();
	
		if (null == configDoc) {
			return result;
		}
	
		Element root = configDoc.getDocumentElement();
		if (null == root) {
			return result;
		}
	
		// getElementsByTagName matches descendants at any depth, not only direct children of the
		// root.
		NodeList list = root.getElementsByTagName(tag);
		int length = list.getLength();
		if (null != list && length >= 1) {
			for (int i = 0; i < length; ++i) {
	
				Node tempNode = list.item(i);
				if (!(tempNode instanceof Element)) {
					continue;
				}
	
				Element element = (Element) tempNode;
				NodeList tempList = element.getChildNodes();
				int size = tempList.getLength();
				if (null == tempList || size <= 0) {
					continue;
				}
	
				for (int j = 0; j < size; ++j) {
					Properties props;
					// Non-element children such as whitespace text between tags are skipped.
					Node propNode = tempList.item(j);
					if (!(propNode instanceof Element)) {
						continue;
					}
	
					props = new Properties();
	
					Element propElement = (Element) propNode;
					String propName = propElement.getNodeName();
					NodeList innerTempNodeList = propElement.getChildNodes();
					int amount = 0;
					if (null == innerTempNodeList
							|| (amount = innerTempNodeList.getLength()) <= 0) {
						// A group element with no children is still recorded, with empty
						// Properties.
						result.put(propName, props);
						continue;
					}
	
					for (int k = 0; k < amount; ++k) {
						Node innerTempNode = innerTempNodeList.item(k);
						if (!(innerTempNode instanceof Element)) {
							continue;
						}
	
						Element p = (Element) innerTempNode;
						String pname = p.getNodeName();
	
						// Only the first child node supplies the value; an element with no child
						// gets "".
						Text text = (Text) p.getFirstChild();
						if (null != text) {
							String pvalue = text.getNodeValue();
							props.setProperty(pname, pvalue.trim());
						} else {
							props.setProperty(pname, "");
						}
					}
	
					// When the same group name appears more than once, the later occurrence
					// replaces the earlier entry in the map.
					result.put(propName, props);
				}
	
			}
	
			return result;
		}
	
		return result;
	}
    
    /**
     * Evaluates the expression as a string; per XPath a non-matching expression yields "", so null
     * means the document could not be parsed or the expression was invalid.
     */
    public static String loadProperty(IFile config, String expression) {
    	String result = null;
    	
    	Document doc = initConfigDocument( config );
    	
    	if( null != doc ) {
	 	   result = (String) getXmlContent(doc, expression, XPathConstants.STRING);
	    }
	   
	   return result;
    }
    
    /**
     * File-system variant of the method above with the same null and "" rules.
     */
    public static String loadProperty( File config, String expression ) {
    	String result = null;
    	
    	Document doc = initConfigDocument( config );
    	
    	if( null != doc ) {
    		result = (String) getXmlContent(doc, expression, XPathConstants.STRING);
	    }
	   
	    return result;
    }

    /**
     * Loads the project's .conInfo file in java.util.Properties key=value format. A missing file
     * or a read failure leaves the returned Properties empty or partly filled, and the stream is
     * closed in the finally block.
     */
    public static Properties loadPureQueryConinfo(IProject project){
    	IFile f=project.getFile(".conInfo");
    	Properties p = new Properties();
    	InputStream input=null;
    	try {
    		if (f.exists()){
    		input=f.getContents();
    		
    		p.load(input);
    		
    		}
		} catch (FileNotFoundException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"loadPureQueryConinfo", "Failed to find the .conInfo file.");
		}catch (IOException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"loadPureQueryConinfo", "Failed with IOException when finding the .conInfo file.");
		}catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"loadPureQueryConinfo", "Failed with CoreException when finding the .conInfo file.");
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					if (Tracer.isEnabled())
						TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
								"loadPureQueryConinfo", "Failed to close the .conInfo file.");
				}
			}
		}
		return p;
    }

	public static String getProjectPropertyConnID(String file) {
		String connID = "";
		
		// A Xerces DOMParser reads the argument as a system identifier, with external entities
		// turned off on this parser itself.
		DOMParser parser = new DOMParser();
		parser.reset();
		Document doc;
		try {
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.parse(file);
			doc = parser.getDocument();

			// normalize merges adjacent text nodes, so the first child read below carries the full
			// connection text.
			doc.getDocumentElement().normalize();
			if (doc == null)
				return null;
			Node connNode = (Node) getXmlContent(doc,
					"/config/project/proj_options/connection",
					XPathConstants.NODE);
			// Returns null when the connection element is absent and the first child's raw value
			// otherwise; any exception, including a parse failure, is traced and leaves "".
			if (connNode == null)
				connID =  null;
			else
				connID = connNode.getFirstChild().getNodeValue();
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"getProjectPropertyConnID", e.getMessage());
		}
			
		return connID;
	}
	
	/**
	 * Reads proj_options/dbtype with a Xerces parser and maps the text case-insensitively:
	 * "db2zos" gives DB2ZOS, and any other value, a missing node or a parse failure gives UNKNOWN.
	 */
	public static DatabaseType getProjectPropertyDBType(String file) {
		String connID = null;
		
		DOMParser parser = new DOMParser();
		parser.reset();
		Document doc;
		try {
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.parse(file);
			doc = parser.getDocument();

			doc.getDocumentElement().normalize();
			if (doc == null)
				return null;
			Node connNode = (Node) getXmlContent(doc, "/config/project/proj_options/dbtype", XPathConstants.NODE);

			if (connNode == null)
				connID =  null;
			else//get it from existing project
				connID = connNode.getFirstChild().getNodeValue();
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "getProjectPropertyDBType", e.getMessage());
		}
			
		if("DB2LUW".equalsIgnoreCase(connID))
			return DatabaseType.DB2LUW;
		else if("DB2ZOS".equalsIgnoreCase(connID))
			return DatabaseType.DB2ZOS;
		else
			return DatabaseType.UNKNOWN;
	}
	
    /**
     * Stores connType as a connection attribute on /config/project, replacing any earlier one; the
     * type argument does not take part in the write.
     */
    public static boolean setConnInstanceID(IProject project, int type, String connType) {
		boolean result = false;
	
		IFile config = project.getFile(".config");
	
		Document doc = initConfigDocument(config);
	
		if (null == doc) {
			return result;
		}
	
		Node nProject = (Node) getXmlContent(doc, "/config/project",
				XPathConstants.NODE);
	
		Attr attr = doc.createAttribute("connection");
		// String.valueOf of a null connType stores the text "null".
		attr.setValue(String.valueOf(connType));
		nProject.getAttributes().setNamedItem(attr);
	
		OutputStream regOutput = null;
		try {
			regOutput = new FileOutputStream(config.getLocation().toFile());
	
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(
					regOutput));
			result = true;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
						"Failed to process xml file.");
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
					// The refresh runs only when the output stream was opened, so a failure to
					// open the file skips it.
					config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
							new NullProgressMonitor());
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
			} catch (CoreException e) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType",
							"Failed to process xml file.");
			}
		}
	
		return result;
	}
    
    /**
     * Only changes an existing node: on an element, setTextContent replaces all of its children
     * with a single text node, and on an attribute it sets the value. The document is then written
     * to config in full.
     */
    public static boolean setProperty( Document doc, String expression, String value, File config ) {
    	boolean result = false;

    	Node node = null;
	    
	    // A null doc, or an expression that matches nothing, leaves the file untouched and is
	    // reported as false.
	    if (null == doc) {
	    	return result;
	    }
	    Object oNode = 	getXmlContent( doc, expression, XPathConstants.NODE);

   		if( null != oNode ) {
 	    	node = (Node) oNode;
 	    	
 	    	node.setTextContent(value);
	    } else {
	    	return result;
	    }
	   
		OutputStream regOutput = null;
		try {
			// Opening the stream truncates the file before the whole document is written back.
			regOutput = new FileOutputStream(config);
	
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(
					regOutput));
			result = true;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"setProperty", "Failed to process xml file.");
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProperty",
							"Failed to process xml file.");
			}
		}
	
		return result;
    }
    
    /**
     * Parses config and writes the change back to the same file; a missing file gives a null
     * document and false.
     */
    public static boolean setProperty(File config, String expression,
			String value) {
		boolean result = false;

		Document doc = initConfigDocument(config);

		result = setProperty(doc, expression, value, config);
		
		return result;
	}

	/**
	 * Writes through the local file and then refreshes the project, whatever the write result was.
	 */
	public static boolean setProperty(IFile config, String expression,
			String value) {
		boolean result = false;

		Document doc = initConfigDocument(config);

		result = setProperty(doc, expression, value, config.getLocation()
				.toFile());

		try {
			config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
					new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
						"Failed to process xml file.");
		}
		return result;
	}
  
    /**
     * Uses the same node-to-path and node-to-tag mapping as loadConfigProperties, so the two
     * methods read and write the same file and tag for a node.
     */
    public static void setConfigProperties(INode node, IProject project,
			Map<String, Properties> map) {

    	IFile config = null;
        String tag = "";
    
        if (node instanceof IVersion) {
    	     IVersion version = (IVersion) node;
    	     IStatement stmt = version.getParent();
    	     IStatementGroup group = stmt.getParent();
    	     config = project.getFolder(group.getName()).getFolder(stmt.getName()).getFolder(version.getName()).getFile(".config");
    	     tag = "version";
         } else if (node instanceof IStatement) {
    	     IStatement stmt = (IStatement) node;
    	     IStatementGroup group = stmt.getParent();
    	     config = project.getFolder(group.getName()).getFolder(stmt.getName()).getFile(".config");
    	     tag = "statement";
    	    
         } else if (node instanceof IStatementGroup) {
    	     IStatementGroup group = (IStatementGroup) node;
    	     config = project.getFolder(group.getName()).getFile(".config");
    	     tag = "statementgroup";
    	   
         } else if (node instanceof IProjectModel) {
    	     config = project.getFile(".config");
    	     tag = "project";
    	  
         }
    
        setProcessor(config, tag, map);
	}
	
	/**
	 * Rebuilds the tag block under the root as tag > one element per map key > one element per
	 * property, keeping other root children and the tag's attributes, then overwrites the config
	 * file. For example, the map {"opts" -> {a=1}} under the
	 * tag "project" becomes <project><opts><a>1</a></opts></project>. A null configDoc or a null
	 * root returns without writing anything.
	 */
	public static void setProcessor(Document configDoc, String tag, Map<String, Properties> map, File config){
		OutputStream regOutput = null;
		try {
			if (null == configDoc) {
				return;
			}

			Element root = configDoc.getDocumentElement();
			if (null == root) {
				return;
			}
			
			NodeList list = root.getChildNodes();
			int length = list.getLength();
			
			// Children are scanned from the last index down, because the live NodeList shifts
			// after each removal. The first root child named tag is reused and later duplicates
			// are dropped; other sections of the file are kept.
			Element tagElement = null;
			while( length-- > 0 ) {
				Node child = list.item(length);
				if( child instanceof Element && tag.equals(child.getNodeName()) ) {
					if( null != tagElement ) {
						root.removeChild( tagElement );
					}
					tagElement = (Element) child;
				}
			}

			if( null == tagElement ) {
				tagElement = configDoc.createElement(tag);
				root.appendChild(tagElement);
			} else {
				// All children of the reused tag element are removed, including whitespace text,
				// while its attributes stay in place.
				while( null != tagElement.getFirstChild() ) {
					tagElement.removeChild( tagElement.getFirstChild() );
				}
			}

			Set<String> ketSet = map.keySet();
			Properties props = null;
			Element option = null;
			Element optionItem = null;
			String key = null;
			String value = null;
			
			// Output order follows the iteration order of the map and of each Properties object,
			// not the order in which entries were added.
			for( Iterator<String> iterator = ketSet.iterator(); iterator.hasNext(); ) {
				key = iterator.next();
				option = configDoc.createElement(key);
				tagElement.appendChild(option);

				props = map.get(key);

				// keySet covers only the direct entries of the Properties object, not its
				// defaults.
				Set<Object> pkeySet = props.keySet();
				for (Object pkey : pkeySet) {
					String skey = (String) pkey;
					// String.valueOf turns a non-string value into its text form before it is
					// stored.
					value = String.valueOf(props.get(pkey));

					try {
						// createElement throws DOMException for a key that is not a legal XML
						// name, such as "a b" or "1x"; that property is skipped and the rest are
						// still written.
						optionItem = configDoc.createElement(skey);
					} catch (DOMException e) {
						continue;
					}
					option.appendChild(optionItem);
					optionItem.appendChild(configDoc.createTextNode(value));
				}
				
			}

			// The root is fetched again and the file is opened only if the root has at least one
			// child.
			root = configDoc.getDocumentElement();
			if (null == root) {
				return;
			}
			
			list = root.getChildNodes();
			length = list.getLength();
			if( length < 1 ) {
				return;
			}
			
			// Opening the stream truncates the file before the whole document is written back.
			regOutput = new FileOutputStream(config);

			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(configDoc), new StreamResult(
					regOutput));
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProcessor",
						"Failed to process xml file.");
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProcessor",
							"Failed to process xml file.");
			}
		}
	}
	
    /**
     * This API can be used to write the configuration Map under the given tag
     * of a config file
     * 
     * @param config
     *            the config file
     * @param tag
     *            the tag the configuration is written under
     * @param map
     *            Configuration file content for the specified tag
     */
	public static void setProcessor(IFile config, String tag, Map<String, Properties> map) {

		// initConfigDocument is called before the null check and itself returns null for a null
		// file.
		Document configDoc = initConfigDocument(config);

		if( null != config && null != config.getLocation() ) { 
			setProcessor(configDoc, tag, map, config.getLocation().toFile());
		} else {
			if( Tracer.isEnabled() ) Tracer.trace(0, CLASS_NAME, "setProcessor( IFile, String, Map<String, Properties> )", 
					"Project config file is null; file=" + (null == config ? "null" : config.getName() ) );
			System.out.println( "Project config file problem.  File=" 
					+ (null == config ? "null" : config.getName()) );
		}
	
		// The project is refreshed after the write attempt so the workspace reflects the file on
		// disk.
		try {
			config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
					new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProcessor",
						"Failed to process xml file.");
		}
	}

	/**
	 * Parses config and rewrites the same file; a missing file gives a null document and nothing
	 * is written.
	 */
	public static void setProcessor(File config, String tag, Map<String, Properties> map) {

		Document configDoc = initConfigDocument(config);

		setProcessor(configDoc, tag, map, config);
	}
	
    /**
     * @param xmlFileName the xml file that need to evaluate
     * @param expressions the xml expressions
     * @param qNames the return Object type
     * @return the Object depend to qNames type
     */
	public static Object getXmlContent(String xmlFileName, String expressions, QName qNames) {
		// Returns null unless the path names an existing regular file; the file is parsed through
		// the shared builder on every call.
		File f = new File(xmlFileName);
		if(f.exists() && !f.isDirectory()) {
		
			try {
				Document doc = initConfigDocument(f);
				XPathFactory xpfactory = XPathFactory.newInstance();
				XPath path = xpfactory.newXPath();
				// The qNames constant chooses the result type, for example a Node for NODE or a
				// String for STRING.
				Object obj = path.evaluate(expressions, doc, qNames);
				return obj;
			} catch (XPathExpressionException e) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "getXmlContent",
							"Failed to process xml file.");
				return null;
			} 
		}
		return null;
		
	}
	
	/**
     * @param doc the xml document that need to evaluate
     * @param expressions the xml expressions
     * @param qNames the return Object type
     * @return the Object depend to qNames type
     */
	public static Object getXmlContent(Document doc, String expressions, QName qNames) {	
		// A new XPathFactory and XPath object are created for each call, and absolute expressions
		// are resolved from the document root.
		try {
			XPathFactory xpfactory = XPathFactory.newInstance();
			XPath path = xpfactory.newXPath();
			Object obj = path.evaluate(expressions, doc, qNames);
			return obj;
		} catch (XPathExpressionException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "getXmlContent",
						"Failed to process xml file.");
			return null;
		} 
		
	}
	
	/**
     * @param node the xml context item that need to evaluate
     * @param expressions the xml expressions
     * @param qNames the return Object type
     * @return the Object depend to qNames type
     */
	public static Object getXmlContent(Object node, String expressions, QName qNames) {	
		// The context can be any node, so relative expressions are resolved from that node rather
		// than from the root.
		try {
			XPathFactory xpfactory = XPathFactory.newInstance();
			XPath path = xpfactory.newXPath();
			Object obj = path.evaluate(expressions, node, qNames);
			return obj;
		} catch (XPathExpressionException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "getXmlContent",
						"Failed to process xml file.");
			return null;
		} 	
	}

	/**
	 * True when /config/<type> matches a node; for example type "tutorial_options" tests
	 * /config/tutorial_options. Null arguments give false, and the file is parsed again by path.
	 */
	public static boolean containChild(IFile file, String type) {
		if(file == null || type == null) return false;
		String path = file.getLocation().toFile().toString();
		Object iobj = getXmlContent(path, "/config/"+type, XPathConstants.NODE);	
		if(iobj == null) return false;
		else return true;
	}
	
	/**
	 * File-system variant using the absolute path, with the same rules as the IFile variant.
	 */
	public static boolean containChild(File file, String type) {
		if(file == null || type == null) return false;
		String path = file.getAbsolutePath();
		Object iobj = getXmlContent(path, "/config/"+type, XPathConstants.NODE);	
		if(iobj == null) return false;
		else return true;
	}
	
	
	/**
	 * Appends a new tutorial_options element holding a path child under the root and writes the
	 * file; each call adds another block instead of replacing an existing one.
	 */
	public static boolean createTutorialWLPath(IFile config, String path) {
		boolean result = false;
		Document doc = initConfigDocument(config);
		if(null == doc) {
			return result;
		}
		if(null != doc) {
			Element root = doc.getDocumentElement();
			if(null != root) {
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
			// doc is non-null here. result is reset and set true again only once the transform
			// completes.
			result = false;
			regOutput = new FileOutputStream(config.getLocation().toFile());
	
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(
					regOutput));
			result = true;
		} catch (Exception e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME,
						"setProperty", "Failed to process xml file.");
		} finally {
			try {
				if (regOutput != null) {
					regOutput.flush();
					regOutput.close();
					// The refresh runs only when the output stream was opened, so the workspace is
					// updated only after an actual write attempt.
					config.getProject().refreshLocal(IResource.DEPTH_INFINITE,
							new NullProgressMonitor());
				}
			} catch (IOException ex) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(ex, CLASS_NAME, "setProperty",
							"Failed to set tutorial patj to config file.");
			} catch (CoreException e) {
				if (Tracer.isEnabled())
					TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProperty",
							"Failed to set tutorial patj to config file.");
			}
		}
		return result;
	}
}
