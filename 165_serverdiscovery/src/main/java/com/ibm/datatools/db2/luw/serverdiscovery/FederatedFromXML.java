/*
 * Turns an XML document of federated objects into a Vector of Server models. The Reader and
 * InputStream entry points wrap their input in a SAX InputSource and pass no DTD, so the
 * three-argument method builds a path to FederatedFromXML.dtd and opens it through DTDAccess.
 * ParseXMLFile takes the DTD, the document and the expected root element name, and returns the
 * root node. buildObjects walks that root's direct children and builds a Server for each "server"
 * element through buildServer, which reads its child elements' text and gathers its "option"
 * elements into a Hashtable.
 */
package com.ibm.datatools.db2.luw.serverdiscovery;

import com.ibm.datatools.db2.luw.serverdiscovery.models.FederatedObject;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;
import com.ibm.datatools.externalservices.ClientUtil;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The FederatedFromXML class parses XML data and creates federated objects.
 */
public class FederatedFromXML {

  /**
   * Expected root element name, handed to ParseXMLFile along with the document and DTD.
   */
  private static final String rootNodeName = "federatedObjects";
  private static final String SERVER = "server";
  private static final String OPTION = "option";
  /**
   * Matches the server's name child element in buildServer and also the option's name attribute in
   * buildOption.
   */
  private static final String NAME = "name";
  private static final String OPTION_NAME = "name";
	private static final String TYPE = "type";
	private static final String VERSION = "version";
	private static final String USERID = "userid";
	private static final String PASSWORD = "password";


	public FederatedFromXML(String aCurrentSchema) {
	}
	
	/**
	 * Passing a null DTD makes the three-argument overload locate the DTD file on disk.
	 */
	public Vector createFederatedObjects (Reader xmlDocument) throws Exception {
		InputSource binXMLFile = new InputSource(xmlDocument);
		return createFederatedObjects(binXMLFile, null);
	}
	
	public Vector createFederatedObjects (InputStream xmlDocument) throws Exception {
		InputSource binXMLFile = new InputSource(xmlDocument);
		return createFederatedObjects(binXMLFile, null);
	}
	
	/**
	 * A caller-supplied DTD skips the file lookup; otherwise the DTD path is built from the DB2
	 * install path when one is known.
	 */
	public Vector createFederatedObjects (InputSource xmlDocument, InputSource dtdDocument) throws Exception {
		Vector federatedObjects = null;
		if(dtdDocument == null){
			//Get DTD from file
			StringBuffer fedDirBuf = new StringBuffer();
			String db2dir = null;
			if(ClientUtil.hasDB2PathImpl()){
				db2dir = ClientUtil.getDB2Path();				
			}
			
			ServerdiscoveryPlugin.getDefault().trace("DB2 install path ="+db2dir);
			
			// Use the DB2 install path, or the parent directory if none is known
			if(db2dir != null && db2dir.length() > 0){
				fedDirBuf.append(db2dir);
				// The separator is added only when missing. For example, an install path of
				// "C:\SQLLIB" or "C:\SQLLIB\" both become "C:\SQLLIB\cfg\FederatedFromXML.dtd".
				if(!db2dir.endsWith(File.separator)){
					fedDirBuf.append(File.separator);	
				}
			} else {
				// With no known install path, the lookup falls back to
				// "../cfg/FederatedFromXML.dtd", relative to the process's working directory.
				fedDirBuf.append("..").append(File.separator);
			}
		    fedDirBuf.append("cfg").append(File.separator).append("FederatedFromXML.dtd");
			Reader reader = DTDAccess.access("FederatedFromXML.dtd", fedDirBuf.toString());
			dtdDocument = new InputSource(reader);
		}
		ParseXMLFile parser = new ParseXMLFile(dtdDocument, xmlDocument, rootNodeName);
		Node rootNode = parser.getRootNode();
		federatedObjects = buildObjects (rootNode);
		return federatedObjects;
		
	}
  
  /**
   * Only direct children of the node are examined. Whitespace text nodes and any non-server
   * elements are skipped, so a root with no server elements yields an empty Vector rather than
   * null.
   */
  protected Vector buildObjects(Node n) throws Exception {
		
		Vector federatedObjects = new Vector();
		FederatedObject obj=null;
		for (Node child = n.getFirstChild(); child != null; child = child.getNextSibling()) 
		{
			String nodeName = child.getNodeName();
			obj = null;
			if (SERVER.equals(nodeName))
			{
				obj = buildServer(child);
			}

			if (obj != null)
			{
				federatedObjects.addElement(obj);
			}
		}
		return federatedObjects;
  }

  /**
   * The option is keyed by its trimmed name attribute and holds the element's untrimmed text. If
   * either is missing, it is only traced and not stored. Hashtable.put lets a later option with
   * the same name replace an earlier one.
   */
  private void buildOption(Hashtable options, Node n) 
  {
    String optionName = findAttribute(n, NAME, null);
    String optionValue = getElementValue(n);
    if (optionName != null && optionValue != null)
    {
      options.put(optionName, optionValue);
    }
    else
    {
      ServerdiscoveryPlugin.getDefault().trace("Could not find option name or value");
    }
  }

  
  /**
   * If a child element repeats, the last occurrence wins. Missing children leave their values
   * null, and those nulls go to Server as is, so a server element with no children still yields a
   * Server.
   */
  protected Server buildServer(Node n) throws Exception
  {
    Server server = null;
    String localObjectName = null;
    String serverType = null;
    String serverVersion = null;
    String serverUserid = null;
    String serverPassword = null;
    Hashtable options = new Hashtable();
    
    for (Node child = n.getFirstChild(); child != null; child = child.getNextSibling()) 
		{
			String nodeName = child.getNodeName();
			if (NAME.equals(nodeName))
			{
				localObjectName = getElementValue (child);
			} 
			else if (TYPE.equals(nodeName))
			{
				serverType = getElementValue (child);
			} 
			else if (VERSION.equals(nodeName))
			{
				serverVersion = getElementValue (child);
			} 
			else if (USERID.equals(nodeName))
			{
				serverUserid = getElementValue (child);
			} 
			else if (PASSWORD.equals(nodeName))
			{
				serverPassword = getElementValue (child);
			} 
			else if (OPTION.equals(nodeName))
			{
			  buildOption(options, child);
			}
		}
    server = new Server(localObjectName, options, serverType, serverVersion);
    server.setUserid(serverUserid);
    server.setPassword(serverPassword);
    
    return server;
  }
  
  /**
   * Only the first child's value is returned. An empty element gives null. A first child that is
   * itself an element also gives null, since DOM elements have no node value.
   */
  private String getElementValue (Node n) {
		String text = null;
		Node child = n.getFirstChild();
		if (child != null) {
			text = child.getNodeValue();
		}
		return text;
  }

	/**
	 * Attribute values are trimmed, unlike element text. defV is returned when no attribute
	 * matches, or when getAttributes gives null, as it does for non-element nodes.
	 */
	private String findAttribute(Node node, String key, String defV) {
		NamedNodeMap nnm = node.getAttributes();
		if (nnm == null)
			return defV;
    for (int i = 0; i < nnm.getLength(); i++) {
      Node attr = nnm.item(i);
      if (key.equals(attr.getNodeName()))
				return attr.getNodeValue().trim();
	}
	return defV;
  }

	class ColInfo{
		public boolean useLength = false;
		public boolean usePrecision =false;
		public boolean useScale = false;
		public int jdbcType = 0; // a java.sql.Types value

		public ColInfo(boolean useLength,boolean usePrecision,boolean useScale,int jdbcType){
			this.useLength = useLength;
			this.useScale = useScale;
			this.usePrecision = usePrecision;
			this.jdbcType = jdbcType;
		}
	}
}
