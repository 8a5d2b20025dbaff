/*
 * Collects prepared SQL operations as pureQuery XML statement descriptors and writes them into the
 * generated application as a .pdqxml descriptor plus a .bindprops file. Each addStatement call
 * builds one descriptor with the next section number. generate then writes the descriptor, with an
 * origin section built from the connection's metadata, and afterwards the bind-properties file.
 * Binder settings live in a map where a placeholder value is resolved on read from the service
 * name, and getConfiguration/setConfiguration carry that map and the call-binder flag to and from
 * a DOM element. Placeholder resolution and every path method use the artifact generator, so init
 * must have run first.
 */
package com.ibm.datatools.dsws.generator.pdq;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.pdq.runtime.internal.xml.PDQXml;
import com.ibm.pdq.runtime.internal.xml.PDQXmlConnection;
import com.ibm.pdq.runtime.internal.xml.PDQXmlDatabase;
import com.ibm.pdq.runtime.internal.xml.PDQXmlDriver;
import com.ibm.pdq.runtime.internal.xml.PDQXmlOrigin;
import com.ibm.pdq.runtime.internal.xml.PDQXmlOriginEnvironment;
import com.ibm.pdq.runtime.internal.xml.PDQXmlPackage;
import com.ibm.pdq.runtime.internal.xml.PDQXmlParameterMetaData;
import com.ibm.pdq.runtime.internal.xml.PDQXmlResultSetMetaData;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatement;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementAttributes;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementDescriptor;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementSet;
import com.ibm.pdq.runtime.internal.xml.PDQXmlWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PDQStatementSet
{
	/**
	 * Statements keyed by operation name, so adding a second statement under the same name
	 * replaces the first. Hashtable enumeration order is unspecified, so the written file need not
	 * follow the order of the add calls.
	 */
	private Hashtable										_statements									= new Hashtable();
	private J2EEArtifactGenerator	_ag												= null;
	/**
	 * Next section number handed out by addStatement. It starts at 1 and goes back to 1 on
	 * reset().
	 */
	private int													_sectionNumber								= 1;
	private boolean											_callBinder										= false;
	
	// binder properties are named <binder prefix><binder property name>
	public final static String									PROP_BINDER_PREFIX= "artifact.pureQuery.binder.";

	/**
	 * Stored in the property map to mean "use the derived default". getProperty swaps it for a
	 * real value on read, while the stored entry stays marked so getConfiguration can flag it as a
	 * default.
	 */
	private final static String									PROP_DEFAULT_VALUE = "$defaultValue$";
	public final static String									PROP_COLLECTION_NAME =PROP_BINDER_PREFIX+ "collectionName";
	public final static String									PROP_PACKAGE_NAME = PROP_BINDER_PREFIX+"packageName";
	public final static String									PROP_BIND_OPTIONS = PROP_BINDER_PREFIX+"options";

	public final static String									ATTR_CALL_BINDER								= "callBinder";

	private final static String									STMT_TYPE_QUERY = "QUERY";
	private final static String									STMT_TYPE_XQUERY = "XQUERY";
	private final static String									STMT_TYPE_UPDATE = "UPDATE";
	private final static String									STMT_TYPE_CALL = "CALL";
	public final static String ELEM_PDQ_PROPERTIES = "pdqProperties";

	/**
	 * Binder properties keyed by their full prefixed name; any value may be the placeholder.
	 */
	private HashMap _pdqArtifactProperties = new HashMap();
	
	private final static String									PDQ_PARAMETER_HANDLER_NAME = "com.ibm.datatools.dsws.rt.common.pdq.PDQParameterHandler";
	private final static String									PDQ_CALL_HANDLER_NAME = "com.ibm.datatools.dsws.rt.common.pdq.PDQCallHandler";

	/**
	 * Static, so it is shared by every instance. When set, newInstance loads this class through
	 * it.
	 */
	private static ClassLoader _pdqClassLoader = null;

	//If not null, then the PDQ descriptor file is output under this dir. 
	//Otherwise, under _ag.getPathToClassesDir() or _ag.getPathToResourceDir()
	private String _pathToPDQDescriptorFileDir = null;
 
	//If not null, then the pdq bindprops file is output under this dir. 
	//Otherwise, under _ag.getPathToWebMetaInfDir() or _ag.getPathToResourceDir()
	private String _pathToPDQBindpropsFileDir = null;
	
	
	public PDQStatementSet()
	{
	}
	
	public PDQStatementSet(J2EEArtifactGenerator ag)
	{
		init(ag);
	}

	/**
	 * The generator is assigned first because getProperty may need it to resolve a placeholder
	 * that is already stored. Each of the three binder properties gets the placeholder only when
	 * absent, so values loaded earlier, for example by setConfiguration on a no-arg instance, are
	 * kept.
	 */
	public void init(J2EEArtifactGenerator ag)
	{
		_ag = ag;
		if (getProperty(PROP_PACKAGE_NAME) == null)
		{
			setProperty(PROP_PACKAGE_NAME, 
					PROP_DEFAULT_VALUE);
		}
		if (getProperty(PROP_COLLECTION_NAME) == null)
		{
			setProperty(PROP_COLLECTION_NAME, 
					PROP_DEFAULT_VALUE);
		}
		if (getProperty(PROP_BIND_OPTIONS) == null)
		{
			setProperty(PROP_BIND_OPTIONS, 
					PROP_DEFAULT_VALUE);
		}
	}
	
	public boolean isCallStaticBinder()
	{
		return _callBinder;
	}
	
	public HashMap getProperties()
	{
		return _pdqArtifactProperties;
	}

	public void setCallStaticBinder(boolean callBinder)
	{
		_callBinder = callBinder;
	}
	
	public void setProperty(String name, String value)
	{
		_pdqArtifactProperties.put(name, value);
	}
	
	/**
	 * Returns null for an absent name. A placeholder is resolved only for the three known names:
	 * with service "Orders", the package is "OrdersPackage", the collection is "OrdersCollection"
	 * and the bind options are "". Under any other name the placeholder comes back unchanged.
	 */
	public String getProperty(String name)
	{
		String value = (String)_pdqArtifactProperties.get(name);
		if (value != null && value.equals(PROP_DEFAULT_VALUE))
		{
			if (name.equals(PROP_PACKAGE_NAME))
				value =_ag.getServiceMetadataGenerator().getServiceName()+"Package";
			if (name.equals(PROP_COLLECTION_NAME))
				value =_ag.getServiceMetadataGenerator().getServiceName()+"Collection";
			if (name.equals(PROP_BIND_OPTIONS))
				value = "";
		}
		return value;
	}
	

	/**
	 * Each map entry becomes a property element carrying its name. The value attribute holds the
	 * resolved value and is present only when that value is non-null.
	 */
	public Element getConfiguration(Document document) throws DSWSException
	{
		String pdqConfigPrefix = "dsc";
		Element pdqConfigPropsElem = document.createElementNS("http://ibm.com/datatools/dsws/config",
				ELEM_PDQ_PROPERTIES);
		pdqConfigPropsElem.setPrefix(pdqConfigPrefix);
		pdqConfigPropsElem.setAttribute(ATTR_CALL_BINDER, Boolean.toString(isCallStaticBinder()));
		Iterator iter = _pdqArtifactProperties.keySet().iterator();
		while (iter.hasNext())
		{
			String propName = (String)iter.next();
			String origValue = (String)_pdqArtifactProperties.get(propName);
		    String value = getProperty(propName);
			Element propElement	= document.createElementNS("http://ibm.com/datatools/dsws/config",
							"property");
			propElement.setPrefix(pdqConfigPrefix);
			propElement.setAttribute("name", propName);
			if (value != null)
			{
				// Marking the entry lets setConfiguration store the placeholder again rather than
				// the resolved name, so the default keeps following the current service name.
				if (origValue.equals(PROP_DEFAULT_VALUE))
				{
					propElement.setAttribute("isDefaultValue", "true");
				}
				propElement.setAttribute("value", value);
			}
				pdqConfigPropsElem.appendChild(propElement);		
		} 
		return pdqConfigPropsElem;
	}
	
	/**
	 * Uses the first pdqProperties element found among the descendants of the element passed in;
	 * the passed element itself is not matched. When none is found, nothing changes.
	 */
	public void setConfiguration(Element pdqConfigPropsElem) throws DSWSException
	{
		
		if (pdqConfigPropsElem.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",  
				ELEM_PDQ_PROPERTIES).getLength() > 0)
		{
			pdqConfigPropsElem = (Element)(pdqConfigPropsElem.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",  
			ELEM_PDQ_PROPERTIES).item(0));			
			String callBinderStr = pdqConfigPropsElem.getAttribute(ATTR_CALL_BINDER);
			// DOM getAttribute returns "" for a missing attribute, so an absent callBinder leaves
			// the flag as it was. Any text other than "true" (ignoring case) sets the flag to
			// false.
			if (callBinderStr != null && callBinderStr.length() > 0)
			{
				boolean bCallBinder = (new Boolean(callBinderStr)).booleanValue();
				setCallStaticBinder(bCallBinder);
			}				
			NodeList propertiesList =  pdqConfigPropsElem.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",
					"property");
			for (int i = 0; i < propertiesList.getLength(); i++)
			{
				Element propElem = (Element)(propertiesList.item(i));
				String propName = propElem.getAttribute("name");	
				String value = propElem.getAttribute("value");
				String isDefaultValue = propElem.getAttribute("isDefaultValue");
				boolean bIsDefaultValue = false;
				// A missing isDefaultValue attribute reads as "", which parses as false, so the
				// value attribute is stored; a missing value attribute stores "".
				if (isDefaultValue != null)
					bIsDefaultValue = (new Boolean(isDefaultValue)).booleanValue();
				if (bIsDefaultValue)
				{
					setProperty(propName, PROP_DEFAULT_VALUE);
				}
				else
				{
					setProperty(propName, value);
				}
			}
		}
				
	}


	/**
	 * Deletes the generated bindprops and pdqxml files of a service.
	 *  
	 * @param dirname root directory of the generated application
	 * @param serviceName name of the service
	 * @throws DSWSException
	 */

	public static void cleanup(String dirname, String serviceName) throws DSWSException
	{
		
		// These paths are fixed relative to dirname. They ignore the override directories and the
		// EJB layout used by the path getters.
		String bindpropsFileName = dirname 
			+ File.separatorChar + "META-INF"  + File.separatorChar + serviceName + ".bindprops";
		
		String pdqFileName = dirname 
			+ File.separatorChar + "WEB-INF" + File.separatorChar + "classes"
			 + File.separatorChar + serviceName + ".pdqxml";
		
		try {
			Utils.deleteDir(bindpropsFileName);
			Utils.deleteDir(pdqFileName);
		} catch (Exception ex) {
			throw new DSWSException(ex);			
		}
		return;
	}
	
	/**
	 * The descriptor is written before the bind properties. The method returns true whenever it
	 * does not throw.
	 */
	public boolean generate(Connection connection) throws DSWSException
	{
		boolean hasStaticBinding = true;
		writeToFile(connection);
		writeBindprops();


		return hasStaticBinding;
	}
	
	/**
	 * Writes a single property keyed by the descriptor's file name, prefixed with "META-INF/" for
	 * EJB targets. Trimmed options such as " A B " become "-bindOptions A B"; empty or null
	 * options give an empty value.
	 */
	private void writeBindprops() throws DSWSException
	{
		Properties props = new Properties();
		String bindOptions = getProperty(PROP_BIND_OPTIONS);
		if (bindOptions == null)
		{
			bindOptions = "";
		}
		bindOptions = bindOptions.trim();
		// Only the file name is used here, but this call also creates the descriptor directory if
		// it is missing.
		File pdqBindpropsFile = new File(getPathToPDQDescriptorFile());
		String pdqFileName = null;
		if (isEJB())
		{
			pdqFileName = "META-INF/"+pdqBindpropsFile.getName();
		}
		else
		{
			pdqFileName = pdqBindpropsFile.getName();
		}
		
		if (bindOptions.length() > 0)
		{			
			StringBuffer buf = new StringBuffer();
			buf.append("-bindOptions ");
			buf.append(bindOptions);
			props.put(pdqFileName, buf.toString());
		}
		else
		{
			props.put(pdqFileName, "");
		}
		try (FileOutputStream out = new FileOutputStream(getPathToPDQBindpropsFile()))
		{
			props.store(out, null);
			
		}
		catch (IOException ex)
		{
			throw new DSWSException(ex);
			
		}
	}
	
	/**
	 * An explicit directory set through setPathToPDQDescriptorFileDir wins. Otherwise EJB targets
	 * use the resource directory and other targets use the classes directory.
	 */
	public String getPathToPDQDescriptorFile()
	{
		String sPDQFileName = null;
		if (_pathToPDQDescriptorFileDir == null)
		{
			if (isEJB())
			{
				sPDQFileName = getPathToPDQDescriptorFile(_ag.getPathToResourceDir());
			}
			else
			{
				sPDQFileName = getPathToPDQDescriptorFile(_ag.getPathToClassesDir());
			}
		}
		else
		{
			sPDQFileName = getPathToPDQDescriptorFile(_pathToPDQDescriptorFileDir);
		}		
		return sPDQFileName;
	}
	
	/**
	 * Creates the directory when missing (the mkdirs result is not checked) and then appends the
	 * service name. Example: dir "/app/WEB-INF/classes" and service "Orders" give
	 * "/app/WEB-INF/classes/Orders.pdqxml" with '/' as the separator.
	 */
	protected String getPathToPDQDescriptorFile(String dir)
	{
		File file = new File(dir);
		if (!file.exists())
		{
			file.mkdirs();
		}

		StringBuffer buf = new StringBuffer();
		buf.append(dir).append(File.separatorChar);
		buf.append(_ag.getServiceMetadataGenerator().getServiceName()).append(
				".pdqxml");
		return buf.toString();
		
	}

	/**
	 * Uses the override directory if set. Otherwise it uses the resource directory for EJB targets
	 * or the web META-INF directory.
	 */
	public String getPathToPDQBindpropsFile()
	{
		String sBindpropsFileName = null;
		if (_pathToPDQBindpropsFileDir == null)
		{
			if (isEJB())
			{
				sBindpropsFileName = getPathToPDQBindpropsFile(_ag.getPathToResourceDir());
			}
			else
			{
				sBindpropsFileName = getPathToPDQBindpropsFile(_ag.getPathToWebMetaInfDir());
			}
		}
		else
		{
			sBindpropsFileName = getPathToPDQBindpropsFile(_pathToPDQBindpropsFileDir);
		}		
		return sBindpropsFileName;
	}
	
	/**
	 * Same steps as the descriptor path, with the ".bindprops" suffix.
	 */
	protected String getPathToPDQBindpropsFile(String dir)
	{
		File file = new File(dir);
		if (!file.exists())
		{
			file.mkdirs();
		}

		StringBuffer buf = new StringBuffer();
		buf.append(dir).append(File.separatorChar);
		buf.append(_ag.getServiceMetadataGenerator().getServiceName()).append(
				".bindprops");
		return buf.toString();		
	}

	/**
	 * Parameter metadata comes from pmd for every type. The operation type then selects the rest:
	 * 0 is a bindable query with result-set metadata, 1 a bindable update, 2 a bindable call with
	 * the call handler, and 3 a non-bindable XQuery with result-set metadata. Any other type gets
	 * no statement type.
	 */
	public void addStatement(OperationMetadataGenerator omg, PreparedStatement pstmt, 
			ParameterMetaData pmd) throws DSWSException
	{
		PDQXmlStatementDescriptor pdqStmtDesc = new PDQXmlStatementDescriptor();
		PDQXmlStatementAttributes pdqStmtAttrs = null;
		PDQXmlResultSetMetaData rsmd = null;

		pdqStmtAttrs = new PDQXmlStatementAttributes();
		// Parameter type 1 is set for every statement, whatever its operation type.
		pdqStmtAttrs.setParameterType(new Integer(1));


		try
		{
			PDQXmlParameterMetaData md = new PDQXmlParameterMetaData();
			md.init(pmd);
			pdqStmtDesc.setParameterMetadata(md);		

			switch(omg.getOperationType())
		    {
		        case 0 :
		        	rsmd = new PDQXmlResultSetMetaData();
					rsmd.init(pstmt);
					pdqStmtDesc.setResultSetMetaData(rsmd); 
		        	pdqStmtDesc.setStatementType(STMT_TYPE_QUERY);
		        	pdqStmtAttrs.setBindable(true);
		        	// Queries and XQueries limited to the first row are given row type 4, marked
		        	// single row.
		        	if (omg.fetchFirstRowOnly())
		        	{
		        		pdqStmtAttrs.setRowType(new Integer(4)); //single row
		        	}
		        	break;
		            
		        case 2 :
		        	pdqStmtDesc.setStatementType(STMT_TYPE_CALL);
		        	pdqStmtDesc.setCallHandlerName(PDQ_CALL_HANDLER_NAME);
		        	pdqStmtAttrs.setBindable(true);
		            break;
		            
		        case 3 :
					rsmd = new PDQXmlResultSetMetaData();
					rsmd.init(pstmt);
					pdqStmtDesc.setResultSetMetaData(rsmd); 
		        	pdqStmtDesc.setStatementType(STMT_TYPE_XQUERY);
		        	pdqStmtAttrs.setBindable(false);
		        	if (omg.fetchFirstRowOnly())
		        	{
		        		pdqStmtAttrs.setRowType(new Integer(4)); //single row
		        	}
		        	break;
		            
		        case 1 :
		        	pdqStmtDesc.setStatementType(STMT_TYPE_UPDATE);
		        	pdqStmtAttrs.setBindable(true);
		            break;

		        default :
		        	break;
		    }
		}
		catch (SQLException ex)
		{ 
			throw new DSWSException(ex);
		}
		pdqStmtDesc.setStatementAttributes(pdqStmtAttrs);
		
		pdqStmtDesc.setParameterHandlerName(PDQ_PARAMETER_HANDLER_NAME);
		pdqStmtDesc.setSql(omg.getStatementTemplate());
		pdqStmtDesc.setSectionNumber(_sectionNumber);
		// The counter advances on every call, including when the statement later replaces one with
		// the same name, so section numbers can have gaps.
		_sectionNumber++;
		
		PDQXmlStatement pdqStmt = new PDQXmlStatement();
		pdqStmt.setId(omg.getName());
		pdqStmt.setPDQXmlStatementDescriptor(pdqStmtDesc);
		_statements.put(omg.getName(), pdqStmt);
	}

	
	/**
	 * Builds the package header and the origin from the connection metadata, then streams the
	 * document start, the statement set, every collected statement and the matching end tags to
	 * the descriptor path.
	 */
	private void writeToFile(Connection connection) throws DSWSException
	{
		PDQXmlPackage pdqPackage = new PDQXmlPackage();
		FileOutputStream fos = null;
		
		String fileName = getPathToPDQDescriptorFile();
		// Only data handler 2 requires collection and package names; other handlers write a
		// package with neither set.
		if (_ag.getDataHandler() == 2)
		{
			String collectionName = getProperty(PROP_COLLECTION_NAME);
			String packageName = getProperty(PROP_PACKAGE_NAME);
			// After init these are normally resolved names; null appears only when the property
			// was removed or set to null.
			if (collectionName == null|| packageName == null)
			{
				String msg = LogMsgFormatter.log(3, 
						DSWSGeneratorMessages.DSWS_GENERATOR_MSG024); 
				_ag.getServiceMetadataGenerator().getLogger().log(Level.SEVERE, msg); 
				throw new DSWSException(msg, 11);				
			}
			else
			{
				pdqPackage.setCollectionName(collectionName);
				pdqPackage.setPackageName(packageName);
				// Taken from the current time, so each generation writes a new consistency token.
				pdqPackage.setConsistencyToken(System.currentTimeMillis());
			}
		}
		
		PDQXmlStatementSet pdqStmtSet = new PDQXmlStatementSet();
		pdqStmtSet.setPackage(pdqPackage);
		
		PDQXmlDriver driver = new PDQXmlDriver();
		try {
			driver.init(connection.getMetaData());		
			PDQXmlDatabase db = new PDQXmlDatabase();
			db.init(connection.getMetaData());		
			PDQXmlConnection conn = new PDQXmlConnection();
			conn.init(connection.getMetaData());
			PDQXmlOriginEnvironment originEnv = new PDQXmlOriginEnvironment();
			originEnv.setPDQXmlConnection(conn);
			originEnv.setPDQXmlDatabase(db);
			originEnv.setPDQXmlDriver(driver);
			PDQXmlOrigin origin = new PDQXmlOrigin();
			origin.setOriginType("DWS");
			origin.setPDQXmlOriginEnvironment(originEnv);
			PDQXml pdqXML = new PDQXml();
			pdqXML.setOrigin(origin);
			
			 
			fos = new FileOutputStream(fileName);
			PDQXmlWriter pdqWriter = new PDQXmlWriter(fos);
			pdqWriter.startDocument(pdqXML);
			pdqWriter.startStatementSet(pdqStmtSet);
			// Statements come out in Hashtable order, so section numbers are not necessarily
			// ascending in the file.
			Enumeration statements = _statements.elements();
			while (statements.hasMoreElements())
			{
				pdqWriter.addStatement( 
					(PDQXmlStatement)statements.nextElement());
			}
			pdqWriter.endStatementSet(pdqStmtSet);
			pdqWriter.endDocument(pdqXML);
			
		}
		catch (SQLException ex)
		{ 
			throw new DSWSException(ex);
		}
		catch (IOException ex)
		{ 
			throw new DSWSException(ex);
		} finally {
			// An IOException from close here is thrown from the finally block and replaces any
			// exception already on its way out.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					throw new DSWSException(ex);		
				}
			}
		}
		
	}

	/**
	 * Returns the directory to put on the classpath for the descriptor. EJB targets use the parent
	 * of the resource directory; other targets use the classes directory. The descriptor-directory
	 * override is not consulted.
	 */
	public String getClassPathToPDQDescriptorFile()
	{
		String sPDQFileName = null;
		if (isEJB())
		{
			sPDQFileName = new File(_ag.getPathToResourceDir()).getParent();
		}
		else
		{
			sPDQFileName = _ag.getPathToClassesDir();
		}
		
		return sPDQFileName;
	}

	/**
	 * Clears only the collected statements and the section counter. Properties, the call-binder
	 * flag and path overrides remain for the next service.
	 */
	public void reset()
	{
		_statements.clear();
		_sectionNumber = 1;
	}

	public static void setClassLoader(ClassLoader loader)
	{
		_pdqClassLoader = loader;
	}
	
	/**
	 * With a loader set, the class is resolved through it and built with the no-arg constructor;
	 * otherwise it is constructed directly. Both paths then run init.
	 */
	public static PDQStatementSet newInstance(J2EEArtifactGenerator ag)
	throws ClassNotFoundException, IllegalAccessException, InstantiationException
	{
		PDQStatementSet pdqStmtSet = null;
		if (_pdqClassLoader != null)
		{
			Class pdqStmtSetClz = Class.forName(PDQStatementSet.class.getName(), 
					true, _pdqClassLoader);	
			pdqStmtSet = (PDQStatementSet)pdqStmtSetClz.newInstance();
		}
		else
		{
			pdqStmtSet = new PDQStatementSet(); 
		}
		pdqStmtSet.init(ag);
		return pdqStmtSet;
	}

	/**
	 * Only these two application-server type strings count as EJB targets.
	 */
	private boolean isEJB()
	{
		return ("APP_SERVER_WAS_V6_EJB".equals(_ag.getType()) || 
				"APP_SERVER_WAS_V7_EJB".equals(_ag.getType())); 
	}

	public void setPathToPDQBindpropsFileDir(String pdqBindpropsFileDir)
	{
		_pathToPDQBindpropsFileDir = pdqBindpropsFileDir;		
	}
	
	public void setPathToPDQDescriptorFileDir(
			String pathToPDQDescriptorFileDir )
	{
		this._pathToPDQDescriptorFileDir = pathToPDQDescriptorFileDir;
	}
	
}
