/*
 * Generates the J2EE web module for a data web service, and optionally its EAR, from service
 * metadata held by the ServiceMetadataGenerator `_smg`. generate() runs the steps in a fixed
 * order: it refreshes and validates properties, creates the WEB-INF tree and copies XSLT files,
 * then writes config.xml and web.xml, SOAP-engine artifacts, pureQuery resources, the WSDL,
 * application.xml and the test client. Properties may hold the "$defaultValue$" marker, which the
 * overridden getters turn into concrete values such as the service name or the server's default
 * SOAP engine. init() deletes earlier output first, and getConfiguration/setConfiguration
 * round-trip the EAR and pureQuery settings as XML. The compiled web.xml and application.xml
 * stylesheets are static and shared by every instance.
 */
package com.ibm.datatools.dsws.generator.j2ee;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.generator.JARXSLUriResolver;
import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.geronimo.GeronimoArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.axis14.Axis14ArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.axis2.Axis2ArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.jaxws.JAXWSArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.jsr109.JSR109ArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.tomcat.TomcatArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.was.WASArtifactGenerator;
import com.ibm.datatools.dsws.generator.pdq.PDQStatementSet;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class implements an artifact generator for JAVA EE provider.
 * The JAVA EE provider contains all J2EE application servers.
 */
public class J2EEArtifactGenerator extends ArtifactGenerator 
{
	/**
	 * Property key for the web context root; a stored "$defaultValue$" is returned by getProperty
	 * as the service name.
	 */
	public static final String WEB_APPLICATION_CONTEXT_ROOT = "artifact.contextRoot";
	/**
	 * EAR property key; getEARProperty turns the "$defaultValue$" marker into the service name
	 * plus ".war", for example "Orders" becomes "Orders.war".
	 */
	public static final String EAR_WEB_MODULE_URI = "artifact.earWebModuleUri";
	public static final String APPLICATION_NAME = "artifact.applicationName";
	/**
	 * Server name and port keys are read only when building default endpoint URLs, where null
	 * falls back to "localhost" and "8080".
	 */
	public static final String PROP_HTTP_SERVER="artifact.httpServerName";
	public static final String PROP_HTTP_PORT="artifact.httpServerPort";
	/**
	 * EAR properties are kept apart from the base properties and may hold the "$defaultValue$"
	 * marker; getConfiguration writes them out only while EAR generation is on.
	 */
	private HashMap _earArtifactProperties = new HashMap();
	
	//module sub-directory for web artifacts
    public static final String PATH_TO_WEB_INF_DIR = new StringBuffer().append(File.separatorChar).append("WEB-INF").toString();
    public static final String PATH_TO_META_INF_DIR = new StringBuffer().append(File.separatorChar).append("META-INF").toString();
    public static final String LIB_DIR = "lib";
    public static final String CLASSES_DIR = "classes"; //classes back end data access
    public static final String CONFIG_XML_FILE = "config.xml";
    public static final String WEB_XML_FILE = "web.xml";
    public static final String XSLT_DIR = "xslt";
    public static final String WSDL_DIR = "wsdl";
    public static final String TESTCLIENT_DIR = "TestClient";

	public static final String PATH_TO_EAR_META_INF_DIR = new StringBuffer().append(File.separatorChar).append("META-INF").toString();
	/**
	 * Appended to the EAR content path during cleanup to locate the application.xml written by
	 * generateApplicationXML.
	 */
	public static final String PATH_TO_APPLICATION_XML_FILE = new StringBuffer().append(J2EEArtifactGenerator.PATH_TO_EAR_META_INF_DIR).append(File.separatorChar).append("application.xml").toString();
	/**
	 * These defaults are appended to getArtifactDir() whenever no explicit content path has been
	 * set.
	 */
	public static final String DEFAULT_PATH_TO_WEB_CONTENT = new StringBuffer().append(File.separatorChar).append("WebContent").toString();
	public static final String DEFAULT_PATH_TO_EAR_CONTENT = new StringBuffer().append(File.separatorChar).append("EarContent").toString(); 
	/**
	 * Null means the default under the artifact directory; the setters store the path as given.
	 */
	private String _pathToWebContent = null;
	private String _pathToEarContent = null;
	
    /**
     * Appended to the metadata directory of `_smg`, not to the artifact directory.
     */
    public static final String PATH_TO_TEMPLATES_DIR = new StringBuffer().append(File.separatorChar).append("templates").toString();

    // properties for generating the SOAP-based service
	public static final String PROP_SOAP_ENGINE="artifact.soapEngine";
	
	//flags
	private boolean _generateEarArtifacts = false;

    public static final String ELEM_EAR_PROPERTIES = "earProperties";

	//ear artifact properties
	public static final String PROP_ADD_TEST_CLIENT = "artifact.addTestClient";
	
	/**
	 * Resource names are loaded with getResourceAsStream relative to this class's package.
	 */
	private static final String _webXmlGeneratorXSLT = "generateWebXML.xsl";
	private static final String _applicationXmlGeneratorXSLT = "generateApplicationXML.xsl";
	/**
	 * Passed to the stylesheet when no template file exists on disk; lookups then go through
	 * JARXSLUriResolver.
	 */
	private static final String _dummyXMLTemplateFile = "dummy.xml";
	private static final String _testClientArchive = "testClient.zip";
	/**
	 * Single lock shared by both lazy template compilations.
	 */
	private static final Object syncObj = new Object();
	
	/**
	 * Compiled stylesheets shared by all instances; volatile so the double-checked initialization
	 * publishes fully built Templates.
	 */
	private static volatile Templates _webXmlGeneratorTemplate = null;
	private static volatile Templates _applicationXmlGeneratorTemplate = null;
	
	// properties for generating data source definition
	public static final String PROP_DS_DRIVER_CLASS_NAME = "driverClassName";
	/**
	 * These keys become name attributes of property elements under the dataSourceProperties
	 * element that addDataSourceDefinition builds.
	 */
	public static final String PROP_DS_URL = "url";
	public static final String PROP_DS_USER = "username";
	public static final String PROP_DS_PASSWORD = "password";
  public static final String PROP_DS_DRIVER_TYPE = "dbDriverType"; 
	public static final String PROP_DS_DRIVER_VERSION = "dbDriverVersion"; 
	public static final String PROP_DS_CURRENT_SCHEMA = "dbCurrentSchema"; 
	public static final String PROP_DS_CURRENT_PATH = "dbCurrentPath"; 

  /* DriverType values */
  public static final String DB_DRIVER_TYPE_DB2_LUW_JCC = "DB2_LUW_JCC";
  public static final String DB_DRIVER_TYPE_DB2_ZOS_JCC = "DB2_ZOS_JCC";
  public static final String DB_DRIVER_TYPE_DB2_ISERIES_JCC = "DB2_ISERIES_JCC";
  public static final String DB_DRIVER_TYPE_AS_400_TOOLBOX = "AS_400_TOOLBOX";
  public static final String DB_DRIVER_TYPE_IDS_IFX = "IDS_IFX";
  public static final String DB_DRIVER_TYPE_IDS_JCC = "IDS_JCC";

  private static final String ELEM_DATA_SOURCE_PROPERTIES="dataSourceProperties";

	/**
	 * HashMap iteration order is unspecified, so the order of generated data source property
	 * elements can vary between runs.
	 */
	private HashMap _dataSourceProperties = new HashMap();

	/**
	 * When true, generate skips adding a data source definition to the configuration.
	 */
	private boolean _referenceGlobalDataSource = false;

	/**
	 * Created lazily by getPDQStatementSet, or replaced by setConfiguration when pdqProperties are
	 * present.
	 */
	private PDQStatementSet _pdqStmtSet = null;

	/**
	 * Constant indicating the JDBC data access method.
	 */
	public static final int DATA_HANDLER_JDBC = 0;
	
	/**
	 * Constant indicating the pureQuery data access method (not static). 
	 */
	public static final int DATA_HANDLER_PURE_QUERY = 1;

	/**
	 * Constant indicating the pureQuery data access method (static).
	 */
	public static final int DATA_HANDLER_PURE_QUERY_STATIC = 2;

  /**
   * Creates an WS-J2EE artifact generator.
   * @param smg  the service metadata generator
   * @param type the type of application server
   * @throws DSWSException in case of error
   */
  public J2EEArtifactGenerator(ServiceMetadataGenerator smg, String type) throws DSWSException {
    // The base constructor runs first so its properties exist before the defaults below test them;
    // initializeXSLTProcessor can throw if the stylesheet resources cannot be compiled, which
    // makes construction fail.
    super(smg, type);
		initializeXSLTProcessor();

		// Set default values.
	    if (getProperty(WEB_APPLICATION_CONTEXT_ROOT) == null)
	      setProperty(WEB_APPLICATION_CONTEXT_ROOT, "$defaultValue$");

		// Default markers are set only when the key is missing, so values already present are
		// kept.
		if (getProperty(PROP_ADD_TEST_CLIENT) == null)
			setProperty(PROP_ADD_TEST_CLIENT, "$defaultValue$");
			
		if (getEARProperty(EAR_WEB_MODULE_URI) == null)
			setEARProperty(EAR_WEB_MODULE_URI,"$defaultValue$");
			
		// The application name gets the literal service name, not the marker.
		if (getEARProperty(APPLICATION_NAME) == null)
			setEARProperty(APPLICATION_NAME, smg.getServiceName());
		
		// Without SOAP binding the engine key is removed; with it, a missing engine becomes the
		// marker, which resolves per server type.
		if (_smg.isServiceBindingSOAP() == false)
			removeProperty(PROP_SOAP_ENGINE);
		else if (getProperty(PROP_SOAP_ENGINE) == null)
			setProperty(PROP_SOAP_ENGINE,"$defaultValue$");
  }

  /**
   * Returns the SOAP engine type.
   * @return the SOAP engine type
   */
  public String getSOAPEngine() {  
    // Goes through the overridden getProperty, so a stored marker comes back as the default engine
    // for this generator's type.
    return getProperty(PROP_SOAP_ENGINE);  
  }

  /**
   * Sets the SOAP engine type.
   * @param engineType the SOAP engine type
   */
  public void setSOAPEngine(String engineType) {  
    setProperty(PROP_SOAP_ENGINE, engineType);  
  }

	/**
	 * Returns the SOAP engine to use by default for a given application server.
	 * @param type the type of application server
	 * @return the SOAP engine to use
	 */
	public static String getDefaultSOAPEngineForAppServer(String type)
	{
		// Used for any type not matched below, including unknown ones; type must be non-null
		// because equals is called on it. For example, "APP_SERVER_TOMCAT_6" yields
		// "APACHE_AXIS_1_4".
		String defaultSOAPEngine = "APACHE_AXIS_2"; // default engine

		if (type.equals("APP_SERVER_WAS_V5")) {
			defaultSOAPEngine = "APACHE_SOAP_2_3";
		} else if (type.equals("APP_SERVER_WAS_V6")) {
			defaultSOAPEngine = "JSR_109"; 
		} else if (type.equals("APP_SERVER_TOMCAT_5") || type.equals("APP_SERVER_TOMCAT_6")) {
			defaultSOAPEngine = "APACHE_AXIS_1_4"; 
    	} else if (type.equals("APP_SERVER_WASCE_V1_1")) {
			defaultSOAPEngine = "APACHE_AXIS_1_4"; 
    	} else if (type.equals("APP_SERVER_WASCE_V2")) {
			defaultSOAPEngine = "APACHE_AXIS_1_4";
    	} else if (type.equals("APP_SERVER_GENERIC_J2EE")) {
			defaultSOAPEngine = "APACHE_AXIS_2";
		} else if (type.equals("APP_SERVER_WAS_V6_EJB")) {
			defaultSOAPEngine = "JSR_109";
		} else if (type.equals("APP_SERVER_WAS_V7_EJB")) {
			defaultSOAPEngine = "JAX_WS";
		} else if (type.equals("APP_SERVER_WAS_V7")) {
			defaultSOAPEngine = "JAX_WS";
		}

		return defaultSOAPEngine;
	}

	/**
	 * Returns the Web service endpoint URL for HTTP with SOAP binding.
	 * @return the Web service endpoint URL for HTTP with SOAP binding
	 */
	public String getHTTPSOAPEndpointUrl() 
	{
		// A URL returned by the base class takes precedence over the derived default.
		String retValue = super.getHTTPSOAPEndpointUrl();
		
		if (retValue != null) {
			return retValue;
		}
		
		// Only generate a default value if the getHTTPSOAPEndpointUrl didn't return one above.
		String webContextRoot = getProperty(WEB_APPLICATION_CONTEXT_ROOT);
		String httpServerName = getProperty(PROP_HTTP_SERVER);
		String httpServerPort = getProperty(PROP_HTTP_PORT);
		
		// Make sure we use something for values that might not be set yet.
		if (webContextRoot == null)
			webContextRoot = _smg.getServiceName();
		if (httpServerName == null)
			httpServerName = "localhost";
		if (httpServerPort == null)
			httpServerPort = "8080";
		StringBuffer sb = new StringBuffer();
		sb.append("http://");
		sb.append(httpServerName);
		if (httpServerPort.equals("80") == false) {
			sb.append(':');
			sb.append(httpServerPort);
		}
		sb.append('/');
		sb.append(webContextRoot);
		sb.append("/services/");
		sb.append(_smg.getServiceName());
		return sb.toString();
	}

	/**
	 * Returns the Web service endpoint URL for HTTP GET/POST binding (REST).
	 * @return the Web service endpoint URL for HTTP GET/POST binding (REST)
	 */
	public String getHTTPGETPOSTEndpointUrl() 
	{
		String retValue = super.getHTTPGETPOSTEndpointUrl();
		
		if (retValue != null) {
			return retValue;
		}

		// Only generate a default value if the getHTTPGETPOSTEndpointUrl didn't return one above.
		String webContextRoot = getProperty(WEB_APPLICATION_CONTEXT_ROOT);
		String httpServerName = getProperty(PROP_HTTP_SERVER);
		String httpServerPort = getProperty(PROP_HTTP_PORT);
		
		// Make sure we use something for values that might not be set yet.
		if (webContextRoot == null)
			webContextRoot = _smg.getServiceName();
		if (httpServerName == null)
			httpServerName = "localhost";
		if (httpServerPort == null)
			httpServerPort = "8080";
		StringBuffer sb = new StringBuffer();
		sb.append("http://");
		sb.append(httpServerName);
		if (httpServerPort.equals("80") == false)
		{
			sb.append(':');
			sb.append(httpServerPort);
		}
		sb.append('/');
		sb.append(webContextRoot);
		sb.append("/rest/");
		sb.append(_smg.getServiceName());
		sb.append('/');
		return sb.toString();
	}

  /**
   * Returns the Web service endpoint URL for JMS with SOAP binding.
   * @return the Web service endpoint URL for JMS with SOAP binding
   */
  public String getJMSSOAPEndpointUrl()
  {
    // No JMS endpoint is produced by this generator; callers always get null.
    return null;
  }

	public void setGenerateEARArtifacts(boolean generateEARArtifacts)
	{
		_generateEarArtifacts = generateEARArtifacts;
	}
	
	public boolean generateEARArtifacts()
	{
		return _generateEarArtifacts;
	}

	public String getPathToWebContent()
	{
		// Computed on each call, so a later change to the artifact directory is reflected unless
		// an explicit path was set.
		if (_pathToWebContent == null)
			return new StringBuffer().append(getArtifactDir()).append(DEFAULT_PATH_TO_WEB_CONTENT).toString();
		return _pathToWebContent;
	}

	public String getPathToEarContent() 
	{
		if (_pathToEarContent == null)
			return new StringBuffer().append(getArtifactDir()).append(DEFAULT_PATH_TO_EAR_CONTENT).toString();
		return _pathToEarContent;
	}
	
	public void setPathToWebContentDir(String path)
	{
		_pathToWebContent = path;
	}
	
	public void setPathToEarContentDir(String path)
	{
		_pathToEarContent = path;
	}

	/**
	 * Public getters resolve from the current content path; the protected overloads take an
	 * explicit base. For example, "/a/WebContent" gives "/a/WebContent/WEB-INF" and lib
	 * "/a/WebContent/WEB-INF/lib".
	 */
	public String getPathToWebWebInfDir()
	{
		return getPathToWebWebInfDir(getPathToWebContent());
	}
	
	protected String getPathToWebWebInfDir(String pathToWebContent)
	{
		return new StringBuffer().append(pathToWebContent).append(PATH_TO_WEB_INF_DIR).toString();
	}
	
	public String getPathToWebMetaInfDir()
	{
		return getPathToWebMetaInfDir(getPathToWebContent());
	}
	
	protected String getPathToWebMetaInfDir(String pathToWebContent)
	{
		return new StringBuffer().append(pathToWebContent).append(PATH_TO_META_INF_DIR).toString();
	}
	
	public String getPathToWebLibDir()
	{
		return getPathToWebLibDir(getPathToWebWebInfDir());
	}
	
	public String getPathToConfigXml()
	{
		// config.xml sits in the resource directory, which is WEB-INF.
		return getPathToConfigXml(getPathToResourceDir());
	}
	
	protected String getPathToConfigXml(String pathToResource)
	{
	    return new StringBuffer().append(pathToResource).append(File.separatorChar).append(CONFIG_XML_FILE).toString();
	}
	
	protected String getPathToWebLibDir(String pathToWebWebInf)
	{
		return new StringBuffer().append(pathToWebWebInf).append(File.separatorChar).append(LIB_DIR).toString();
	}
	
	protected String getPathToEarMetaInfDir(String pathToEarContent)
	{
		return new StringBuffer().append(pathToEarContent).append(PATH_TO_EAR_META_INF_DIR).toString();
	}
	
	public String getPathToEarMetaInfDir()
	{
		return getPathToEarMetaInfDir(getPathToEarContent());
	}
	
	public String getPathToXsltDir() 
	{ 
	    return getPathToXsltDir(getPathToResourceDir());
	}
	
	protected String getPathToXsltDir(String pathToResourceDir) 
	{ 
	    return new StringBuffer().append(pathToResourceDir).append(File.separatorChar).append(XSLT_DIR).toString();
	}

    protected String getPathToTemplatesDir(String pathToMetadata)
    {
        return new StringBuffer().append(pathToMetadata).append(PATH_TO_TEMPLATES_DIR).toString();
    }

    public String getPathToTemplatesDir() 
    { 
        return getPathToTemplatesDir(_smg.getPathToMetadataDir());
    }

	public String getPathToWsdlDir() 
	{ 
	    return getPathToWsdlDir(getPathToResourceDir());
	}
	
    protected String getPathToWsdlDir(String pathToResource) 
    { 
        return new StringBuffer().append(pathToResource).append(File.separatorChar).append(WSDL_DIR).toString();
    }
    
    public String getPathToResourceDir(String webContentPath)
    {
        // The resource directory is always the WEB-INF directory of the given content path.
        return getPathToWebWebInfDir(webContentPath);
    }
    
    /**
     * @return the resource directory path
     */
    public String getPathToResourceDir()
    {
        return getPathToWebWebInfDir();
    }

    public String getPathToTestClientDir()
    {
    	return getPathToTestClientDir(getPathToWebContent());
    }

	public String getPathToClassesDir()
	{
		return getPathToClassesDir(getPathToWebWebInfDir());
	}

	public String getPathToClassesDir(String pathToWebWebInf)
	{
		return new StringBuffer().append(pathToWebWebInf).append(File.separatorChar).append(CLASSES_DIR).toString();
	}
	
    /**
     * Called with the web content path, so TestClient sits directly under the content root, for
     * example "/a/WebContent/TestClient".
     */
    protected String getPathToTestClientDir(String pathToResource)
    {
    	return new StringBuffer().append(pathToResource).append(File.separatorChar).append(TESTCLIENT_DIR).toString();
    }

	protected void createEarModuleStructure()
	{
		// The existence check lets repeated generate calls run without error.
		File earMetaInfDir = new File(getPathToEarMetaInfDir());
		if (!earMetaInfDir.exists())
			earMetaInfDir.mkdirs();
	}

	/**
	 * Returns true or throws, never false. Checks run in order and the first failure throws, with
	 * code 10 for invalid metadata and 44 for a missing required property. The context root and
	 * module URI are required only when EAR generation is on.
	 */
	public boolean isValid() throws DSWSException {	
		if (_smg.isValid() == false) {
			throw new DSWSException(LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG019),10);
		}
		
		// Check the required properties.
		if (generateEARArtifacts() && getProperty(WEB_APPLICATION_CONTEXT_ROOT) == null) {
			String message = LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,WEB_APPLICATION_CONTEXT_ROOT);
			throw new DSWSException(message, 44);
		}
		if (_smg.isServiceBindingSOAP() && getProperty(PROP_SOAP_ENGINE) == null) {
			String message = LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,PROP_SOAP_ENGINE);
			throw new DSWSException(message, 44);
		}
		if (generateEARArtifacts() && getEARProperty(EAR_WEB_MODULE_URI) == null) {
			String message = LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,EAR_WEB_MODULE_URI);
			throw new DSWSException(message, 44);
		}
	
		return true;
	}
	
  /**
   * WSDL, XSLT and lib directories all sit under WEB-INF; each one is created only if missing, so
   * the method can be called repeatedly.
   */
  protected void createModuleStructure() throws DSWSException {
    //create WEB-INF directory
    File webInfDir = new File(getPathToWebWebInfDir());    
    if (!webInfDir.exists())
        webInfDir.mkdirs();
    
    //create META-INF directory
    File metaInfDir = new File(getPathToWebMetaInfDir());
    if (!metaInfDir.exists())
        metaInfDir.mkdirs();
		
    //create /wsdl directory
    File wsdlDir = new File(getPathToWsdlDir());
    if (!wsdlDir.exists())
      wsdlDir.mkdirs();

    //create /xslt directory
    File xsltDir = new File(getPathToXsltDir());
    if (!xsltDir.exists())
        xsltDir.mkdirs();
    
        //create /lib directory
    File webLibDir = new File(getPathToWebLibDir());
    if (!webLibDir.exists())
        webLibDir.mkdirs();
}

	/**
	 * Get data source name for this data service.
	 *
	 * @return data source name
	 */
	public String getDataSourceName() {
		String dsName = _smg.getProperty("service.dataSource");
		// A missing or empty property gives "jdbc/" plus the service name, for example
		// "jdbc/Orders".
		if (dsName == null || dsName.length() == 0) {
			dsName = "jdbc/" + _smg.getServiceName(); // default 
		}
		return dsName;
	}

	public void update() {
		// keep the SOAP engine property only for SOAP or JMS bindings
		int bindings = _smg.getServiceBindings();
		// Bit test on the bindings mask: for example, 6 has bit 4 set, so the engine key is kept
		// or set to the marker; 1 has neither bit set, so it is removed. generate and
		// getConfiguration call this first so the key matches the current bindings.
		if ((((bindings & 4) == 4) || ((bindings & 8) == 8)))
		{
			if(getProperty(PROP_SOAP_ENGINE) == null)
				setProperty(PROP_SOAP_ENGINE,"$defaultValue$");
		}
		else
			removeProperty(PROP_SOAP_ENGINE);
	}

	/**
	 * add statement meta data if PDQ is enabled
	 */
	public void addStatementMetaData(OperationMetadataGenerator operation, 
		PreparedStatement stmt, ParameterMetaData pmd)
		throws DSWSException
	{
		
		PDQStatementSet pdqSet;

		// Statements are recorded only when a pureQuery data handler is selected; with JDBC the
		// call does nothing.
		pdqSet = getPDQStatementSet();
		if (pdqSet != null) {
			pdqSet.addStatement(operation, stmt, pmd);	
		}

	}

	public boolean init() throws DSWSException {

		// remove old artifacts prior to generation
		j2eeArtifactsCleanUp(getPathToEarContent(), getPathToWebContent());

		// reset pdq statement set
		try {
			PDQStatementSet pdqSet = getPDQStatementSet();
			if (pdqSet != null) {
				pdqSet.reset();
			}
		} catch (Exception e) {
			// ignore and continue
		}
	 
		return true;
	}
		
	/*
	 * cleanup previously generated artifacts
	 * in the JAVA EE artifact directory.
	 *
	 * @param earContentPath - the EAR content path
	 */
	protected void j2eeArtifactsCleanUp(String earContentPath, String webContentPath) throws DSWSException {
		// web.xml, WSDL, XSLT and config.xml paths come from the current getters, while the
		// TestClient and application.xml paths come from the parameters; Utils.deleteDir is given
		// both directories and single files.
		try {
			// web deployment descriptor web.xml
			String webDDPath = new StringBuffer().append(getPathToWebWebInfDir()).append(File.separatorChar).append(WEB_XML_FILE).toString();

			// wsdl
			String wsdlPath = new StringBuffer().append(getPathToWsdlDir()).append(File.separatorChar).append(_smg.getServiceName()).append(".wsdl").toString();
			
			// TestClient dynamic pages
			String testClientPath = new StringBuffer().append(webContentPath).append(File.separatorChar).append("TestClient").toString();
			
			Utils.deleteDir(getPathToXsltDir());
			Utils.deleteDir(getPathToConfigXml());
			Utils.deleteDir(webDDPath);
			Utils.deleteDir(wsdlPath);
			Utils.deleteDir(testClientPath);
			Utils.deleteDir(new StringBuffer().append(earContentPath).append(PATH_TO_APPLICATION_XML_FILE).toString());
			
		} catch (Exception e) {
			throw new DSWSException(e);
		}

		// Cleanup for every server type and SOAP engine runs regardless of the configured ones, so
		// leftovers from a different earlier setup are removed too; these calls sit outside the
		// try block above.
		GeronimoArtifactGenerator.cleanup(webContentPath, earContentPath);

		TomcatArtifactGenerator.cleanup(webContentPath);

		WASArtifactGenerator.cleanup(webContentPath);

		PDQStatementSet.cleanup(webContentPath, _smg.getServiceName());
						
		Axis14ArtifactGenerator.cleanup(new StringBuffer().append(webContentPath).append(File.separatorChar).append(PATH_TO_WEB_INF_DIR).toString());
		
		JSR109ArtifactGenerator.cleanup(new StringBuffer().append(webContentPath).append(File.separatorChar).append(PATH_TO_WEB_INF_DIR).toString(), _smg.getServiceName());
		
		Axis2ArtifactGenerator.cleanup(new StringBuffer().append(webContentPath).append(File.separatorChar).append(PATH_TO_WEB_INF_DIR).toString(), _smg.getServiceName());
		
		JAXWSArtifactGenerator.cleanup(new StringBuffer().append(webContentPath).append(File.separatorChar).append(PATH_TO_WEB_INF_DIR).toString());
	}
	
	public void setAddTestClient(boolean addTestClient)
	{
		// Stored as the string "true" or "false" so addTestClient can parse it back.
		setProperty(PROP_ADD_TEST_CLIENT,String.valueOf(addTestClient));
	}
	
	public boolean addTestClient()
	{
		boolean retValue = false;
		String b = getProperty(PROP_ADD_TEST_CLIENT);
		// The constructor default "$defaultValue$" is not resolved by getProperty and parses as
		// false, so the test client is off unless set explicitly.
		if (b != null)
			retValue = Boolean.valueOf(b).booleanValue();
		return retValue;
	}
	
	private void generateTestClientArtifacts()
	{
        // One 1 KB buffer is reused for every entry copied from the bundled archive.
        byte[] buffer = new byte[1024];

    	//create /TestClient directory
		File testClientDir = new File(getPathToTestClientDir());
		if (!testClientDir.exists())
      		testClientDir.mkdirs();

		try {

			// Read the jar file as stream.
			InputStream stream = J2EEArtifactGenerator.class.getResourceAsStream(_testClientArchive);
			ZipInputStream jarfile = new ZipInputStream(stream);
			try {

			ZipEntry jentries;

			while((jentries=jarfile.getNextEntry())!=null) 
			{
				// Each entry name is appended unchanged to the TestClient directory path.
				File ofile = new File(new StringBuffer().append(getPathToTestClientDir()).append(File.separatorChar).append(jentries.getName()).toString());
				ofile.createNewFile();

        		FileOutputStream fos = new FileOutputStream(ofile);
        		try {

        		int n;
        		// ZipInputStream.read returns -1 at the end of the current entry, so each output
        		// file receives only its own entry's bytes.
        		while ((n = jarfile.read(buffer, 0, buffer.length)) > -1) 
        		{
        				fos.write(buffer, 0, n);
        		}

        		} finally {
        			fos.close();
        		}

			}
			} finally {
				jarfile.close();
			}

		} catch (IOException e) {
			new DSWSException(e);
		}	
	}
			
	public boolean generate(Element earz, Element wsdlz, Connection con) throws DSWSException {
	
		// update must come before isValid so the SOAP engine check sees a key that matches the
		// current bindings.
		update(); // update configuration
		
		isValid();
		// Directories must exist before the XSLT copy, config.xml, web.xml and WSDL writes below.
		createModuleStructure(); // creates WEB-INF and META-INF subdirectories
		
		// copy XSLT files to the XSLT subdirectory
		try {
			// Copies the metadata XSLT directory into WEB-INF/xslt; any failure is wrapped in
			// DSWSException.
			File srcFile = new File(_smg.getPathToXsltDir());
			File dstFile = new File(getPathToXsltDir());
			Utils.copyDirectory(srcFile, dstFile);
		} catch (Exception e) {
			throw new DSWSException(e);
		}
		
		// add data source definition to the config XML.
		if (!isGlobalDataSource())
			addDataSourceDefinition(earz);

		// write config and generate WEB deployment descriptor
		String myconfig = LogMsgFormatter.getDomElementAsString(earz);
		ServiceMetadataGenerator.writeSimpleConfigXML(myconfig, getPathToConfigXml());
		generateWebXML(getPathToWebWebInfDir(),myconfig);

		// generate SOAP artifacts
		if (_smg.isServiceBindingSOAP()) {
			String soapEngine = getSOAPEngine();
			// The factory may return null for an engine it does not handle, in which case no SOAP
			// artifacts are written.
			SOAPEngineArtifactGenerator soapEngineArtifactGenerator = SOAPEngineArtifactGenerator.createSOAPEngineArtifactGenerator(this,soapEngine);
			if (soapEngineArtifactGenerator != null)
			 soapEngineArtifactGenerator.generate(earz, wsdlz);
		}	 
		
		// generate PDQ resources
		PDQStatementSet pdqSet;
		pdqSet = getPDQStatementSet();
		if (pdqSet != null) {
			// The connection is used only here, and only when a pureQuery handler is active.
			pdqSet.generate(con);	
		}
		
		// write the wsdl to the wsdl directory
		String wsdlFileName = new StringBuffer().append(getPathToWsdlDir()).append(File.separatorChar).append(_smg.getServiceName()).append(".wsdl").toString();		
		try {
			Utils.writeXMLFileFromElement(wsdlz,wsdlFileName);
		} catch (Exception e) {
			_logger.log(Level.SEVERE,LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG003,wsdlFileName),e);
			throw new DSWSException(e);
		}
		
		if (generateEARArtifacts()) {
			createEarModuleStructure(); // creates META-INF subdirectory
			generateApplicationXML(getPathToEarMetaInfDir(),myconfig);	
		}
		
		if (addTestClient()) {
			generateTestClientArtifacts();
		}
		
		return true;
	}

	public Element getConfiguration(Document doc) throws DSWSException
	{
		// update runs first so the base configuration reflects the current SOAP engine setting.
		update();
		
		Element artifactGenerator = super.getConfiguration(doc); // returns the most up to date config
		
		if (generateEARArtifacts()) {
			Element earProperties = doc.createElementNS("http://ibm.com/datatools/dsws/config",ELEM_EAR_PROPERTIES);
			earProperties.setPrefix("dsc");
		
			artifactGenerator.appendChild(earProperties);
		
			Iterator iter = _earArtifactProperties.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String)iter.next();
				// defaultValue is the raw stored value, while explicitValue is resolved, so a
				// module URI marker is written as value "Orders.war" with isDefaultValue="true";
				// setConfiguration then restores the marker and ignores the value.
				String defaultValue = (String)_earArtifactProperties.get(key);
				String explicitValue = getEARProperty(key);
		
				Element property = doc.createElementNS("http://ibm.com/datatools/dsws/config","property");
				property.setPrefix("dsc");
				property.setAttribute("name",key);
				// A property with no value gets only a name attribute.
				if (explicitValue != null) {
				 if (defaultValue.equals("$defaultValue$"))
				  property.setAttribute("isDefaultValue","true");
				 property.setAttribute("value",explicitValue);
				}
				earProperties.appendChild(property);
			}
		}
	
		PDQStatementSet pdqSet;

		pdqSet = getPDQStatementSet();
		if (pdqSet != null) {
			// pureQuery configuration is appended only when getPDQStatementSet returns a set, that
			// is, for a pureQuery handler.
			artifactGenerator.appendChild(pdqSet.getConfiguration(doc));
		}
		
		return artifactGenerator;
	}

	public void setConfiguration(Element config) throws DSWSException {
		
		// Base properties are read first so the SOAP engine adjustment below works on the loaded
		// values.
		super.setConfiguration(config); // Set the static properties first.

		NodeList nodeList = config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",ELEM_EAR_PROPERTIES);
		 
		// look for ear properties
		if (nodeList.getLength() > 0) {
			// Any earProperties element turns EAR generation on; its absence turns it off. Only
			// the first such element is read.
			setGenerateEARArtifacts(true);
			
			Element earProperties = (Element)nodeList.item(0);
			
			NodeList propertyNode = earProperties.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config","property");
			for (int i=0; i < propertyNode.getLength(); i++)
			{
				Element property = (Element)propertyNode.item(i);
				String name = property.getAttribute("name");
				String value = property.getAttribute("value");
				// A missing attribute comes back as an empty string, and Boolean.valueOf("") is
				// false, so the value attribute is stored as is, or an empty string if it is
				// missing.
				String isDefaultValue = property.getAttribute("isDefaultValue");
				boolean bDefault = false;
				if (isDefaultValue != null)
					bDefault = Boolean.valueOf(isDefaultValue).booleanValue();
				if (bDefault)
					setEARProperty(name,"$defaultValue$");
				else
					setEARProperty(name,value);
				
			}
		} else
			setGenerateEARArtifacts(false);
		
			
		if (_smg.isServiceBindingSOAP() == false)
			removeProperty(PROP_SOAP_ENGINE);
		else if (getProperty(PROP_SOAP_ENGINE) == null)
			setProperty(PROP_SOAP_ENGINE,"$defaultValue$");
		
  
    // When pdqProperties are present, a new statement set is created from them and replaces any
    // existing one; otherwise the current one is kept.
    NodeList pdqProps = config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config","pdqProperties");
		if (pdqProps.getLength() > 0) {
			_pdqStmtSet = new PDQStatementSet(this);
			_pdqStmtSet.setConfiguration(config);
		}
	}

	public HashMap getEARProperties()
	{
		// Returns the internal map itself, so changes made by callers affect this generator
		// directly.
		return _earArtifactProperties;
	}

	public String getEARProperty(String propertyName)
	{
		String propertyValue = (String)_earArtifactProperties.get(propertyName);
		// Only the module URI marker is resolved here; other EAR keys return the raw
		// "$defaultValue$" string.
		if ((propertyValue != null) && propertyValue.equals("$defaultValue$") && propertyName.equals(EAR_WEB_MODULE_URI)) {
			propertyValue = new StringBuffer().append(_smg.getServiceName()).append(".war").toString();
		}
		return (propertyValue);
	}
	
	public void setEARProperty(String propertyName, String propertyValue)
	{
		_earArtifactProperties.put(propertyName,propertyValue);
	}
	
	public String getProperty(String propertyName)
	{
		String propertyValue = super.getProperty(propertyName);
		// The marker is resolved only for the context root (service name) and the SOAP engine
		// (per-type default); any other key, such as the test client flag, returns the marker
		// unchanged.
		if ((propertyValue != null) && propertyValue.equals("$defaultValue$")) {
			if (propertyName.equals(WEB_APPLICATION_CONTEXT_ROOT)) {
				propertyValue = _smg.getServiceName();
			}
			if (propertyName.equals(PROP_SOAP_ENGINE)) {
				propertyValue = getDefaultSOAPEngineForAppServer(getType());
			}
		}
		
		return propertyValue;
	}
	
	/**
	 * Initialize XSLT processor to create web deployment descriptor.
	 */
	private static void initializeXSLTProcessor() throws DSWSException {
		
        TransformerFactory factory = null;

		// Each template is compiled at most once per JVM using double-checked locking; the factory
		// is created only if at least one template is still missing.
		if (_webXmlGeneratorTemplate == null) {
			try {
				
				if (factory == null) {
					factory = TransformerFactory.newInstance();
				}

				if (_webXmlGeneratorTemplate == null) {
					synchronized(syncObj)
					{
						// The re-check under the lock keeps a second thread that waited on the
						// lock from compiling the template again.
						if (_webXmlGeneratorTemplate == null)
						{
							XMLReader reader = XMLReaderFactory.createXMLReader();
							// Both features make the SAX reader namespace-aware and report prefix
							// attributes to the stylesheet compiler.
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							_webXmlGeneratorTemplate = factory.newTemplates(new SAXSource(reader, 
								new InputSource(J2EEArtifactGenerator.class.getResourceAsStream(_webXmlGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				DSWSException e2 = new DSWSException(e);
				throw e2;
			}
		}
		
		if (_applicationXmlGeneratorTemplate == null) {
			try {
				
				if (factory == null) {
					factory = TransformerFactory.newInstance();
				}

				if (_applicationXmlGeneratorTemplate == null) {
					synchronized(syncObj)
					{
						if (_applicationXmlGeneratorTemplate == null)
						{
							XMLReader reader = XMLReaderFactory.createXMLReader();
							reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
							reader.setFeature("http://xml.org/sax/features/namespaces", true);
							_applicationXmlGeneratorTemplate = factory.newTemplates(new SAXSource(reader, 
								new InputSource(J2EEArtifactGenerator.class.getResourceAsStream(_applicationXmlGeneratorXSLT))));
						}
					}
				}
			} catch (Exception e) {
				DSWSException e2 = new DSWSException(e);
				throw e2;
			}
		}
	}
	
	/**
	 * Writes web.xml as UTF-8 into outputDir. The writer is closed before the stream, a
	 * DSWSException is rethrown as is, and any other failure is wrapped.
	 */
	public void generateWebXML(String outputDir, String configXML) throws DSWSException {
		try {
				FileOutputStream fos = null;
				OutputStreamWriter writer = null;
			
				fos = new FileOutputStream(new StringBuffer().append(outputDir).append(File.separatorChar).append(WEB_XML_FILE).toString());
				try {
				writer = new OutputStreamWriter(fos,"UTF-8");
			
				generateWebXML(configXML, new StreamResult(writer), _webXmlGeneratorTemplate);
			
				} finally {
				if (writer != null)
					writer.close();
				fos.close();
				}
		} catch (DSWSException e2) {
			throw e2;
		} catch (Exception e) {
			DSWSException e2 = new DSWSException(e);
			throw e2;	
		}
	}
	
	/**
	 * The compiled template is passed in, so callers and subclasses can supply their own
	 * stylesheet for the same configuration string.
	 */
	protected void generateWebXML(String configXML, Result rootResult, Templates template) throws DSWSException {
			
		try {
		  XMLReader reader = null;
			SAXSource source = null;
			Transformer transformer = null;
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature("http://xml.org/sax/features/namespaces", true);
			// The configuration string is parsed with the same namespace settings that were used
			// to compile the stylesheets.
			source = new SAXSource(reader, new InputSource(new StringReader(configXML)));
			
			// create transformer
			transformer = template.newTransformer();
			
			// set URI resolver.  
			String str = new StringBuffer().append(getPathToTemplatesDir()).append(File.separatorChar).append("j2ee").append(File.separatorChar).append("web_template.xml").toString();
			File pathToWebXMLTemplate = new File(str);
			// A web_template.xml file under templates/j2ee in the metadata directory is passed by
			// path. Otherwise the dummy name is passed and URI lookups made by the stylesheet go
			// through JARXSLUriResolver on this class.
			if (pathToWebXMLTemplate.exists() == true && pathToWebXMLTemplate.isFile()) {
				transformer.setParameter("pathToWebXMLTemplate",str);
			} else {
				transformer.setURIResolver(new JARXSLUriResolver(J2EEArtifactGenerator.class));
				transformer.setParameter("pathToWebXMLTemplate",_dummyXMLTemplateFile);
			}

			transformer.setOutputProperty("encoding","UTF-8");
			transformer.setOutputProperty("indent","yes");
			// Processors that do not recognize the indent-amount key throw
			// IllegalArgumentException; it is ignored and only the standard indent setting
			// applies.
			try {
				// indent-amount is processor specific
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch (IllegalArgumentException e) {
				// NOP
			}
			transformer.transform(source, rootResult);
			
		} catch (Exception e) {
			DSWSException e2 = new DSWSException(e);
			throw e2;	
		}
	}

	/**
	 * Mirrors the web.xml writer, but writes application.xml into the EAR META-INF directory given
	 * as outputDir.
	 */
	public void generateApplicationXML(String outputDir, String configXML) throws DSWSException {
		try {
				FileOutputStream fos = null;
				OutputStreamWriter writer = null;
			
				fos = new FileOutputStream(new StringBuffer().append(outputDir).append(File.separatorChar).append("application.xml").toString());
				try {
				writer = new OutputStreamWriter(fos,"UTF-8");
			
				generateApplicationXML(configXML, new StreamResult(writer), _applicationXmlGeneratorTemplate);
			
				} finally {
				if (writer != null)
					writer.close();
				fos.close();
				}
		} catch (DSWSException e2) {
			throw e2;
		} catch (Exception e) {
			DSWSException e2 = new DSWSException(e);
			throw e2;	
		}
	}
	
	protected void generateApplicationXML(String configXML, Result rootResult, Templates template) throws DSWSException {
			
		try {
		  XMLReader reader = null;
			SAXSource source = null;
			Transformer transformer = null;
			reader = XMLReaderFactory.createXMLReader();
			reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			reader.setFeature("http://xml.org/sax/features/namespaces", true);
			source = new SAXSource(reader, new InputSource(new StringReader(configXML)));
			
			// create transformer
			transformer = template.newTransformer();
			
			// The lookup order is the same as for web.xml, using application_template.xml and the
			// pathToApplnXMLTemplate parameter.
			String str = new StringBuffer().append(getPathToTemplatesDir()).append(File.separatorChar).append("j2ee").append(File.separatorChar).append("application_template.xml").toString();
			File pathToApplnXMLTemplate = new File(str);
			if (pathToApplnXMLTemplate.exists() == true && pathToApplnXMLTemplate.isFile()) {
				transformer.setParameter("pathToApplnXMLTemplate",str);
			} else {
				transformer.setURIResolver(new JARXSLUriResolver(J2EEArtifactGenerator.class));
				transformer.setParameter("pathToApplnXMLTemplate",_dummyXMLTemplateFile);
			}

			transformer.setOutputProperty("encoding","UTF-8");
			transformer.setOutputProperty("indent","yes");
			try {
				// indent-amount is processor specific
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			} catch (IllegalArgumentException e) {
				// NOP
			}
			transformer.transform(source, rootResult);
			
		} catch (Exception e) {
			DSWSException e2 = new DSWSException(e);
			throw e2;	
		}
	}

	public void setDataSourceProperty(String name,String value) {
		// Values are held until generate, which turns them into the data source definition unless
		// a global data source is referenced.
		_dataSourceProperties.put(name,value);
	}

	public String getDataSourceProperty(String name) {
		return (String)_dataSourceProperties.get(name);
	}
	
	public void removeDataSourceProperty(String name) {
		_dataSourceProperties.remove(name);
	}
	
	public boolean isGlobalDataSource() {
		return _referenceGlobalDataSource;
	}
	
	public void setReferenceGlobalDataSource(boolean reference) {
		_referenceGlobalDataSource = reference;
	}

	/**
	 * Each stored entry becomes one property element with name and value attributes. The group is
	 * attached to the first artifactGenerator element in the configuration and is dropped if none
	 * exists.
	 */
	private void addDataSourceDefinition(Element config) {
		if (isGlobalDataSource() == true)
			return; // should not add data source definition

		Document doc = config.getOwnerDocument();

		Element dataSourceProperties = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_DATA_SOURCE_PROPERTIES);
	
		Iterator keys = _dataSourceProperties.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String)keys.next();
			String value = (String)_dataSourceProperties.get(key);
			Element property = doc.createElementNS("http://ibm.com/datatools/dsws/config", "property");
			property.setAttribute("name", key);
			property.setAttribute("value", value);
			dataSourceProperties.appendChild(property);
		}

		NodeList list = config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "artifactGenerator");
		if (list.getLength() > 0) {
			Element root = (Element)list.item(0);
			root.appendChild(dataSourceProperties);	
		}

	}
	

	/**
	 * Gets the PDQStatementSet
	 */
	public PDQStatementSet getPDQStatementSet() throws DSWSException {
		PDQStatementSet pdqSet = null;
		boolean enable = false;
		int dataHandler = getDataHandler();
		// Returns a set only for the two pureQuery handlers, creating and caching it on first use,
		// and wraps creation failures. With JDBC it returns null but keeps the cached set, so
		// switching back reuses it.
		if ((dataHandler == DATA_HANDLER_PURE_QUERY) ||
			(dataHandler == DATA_HANDLER_PURE_QUERY_STATIC)) {
			enable = true;
			if (_pdqStmtSet == null) {
				try {
					_pdqStmtSet = PDQStatementSet.newInstance(this);
				} catch (Exception e) {
					throw new DSWSException(e);
				}
			}
			pdqSet = _pdqStmtSet;
		}
	
		if (enable == false)
			if (_pdqStmtSet != null) {
				pdqSet = null;
			}
	
		return pdqSet;
	}
	

	/**
	 * Sets data handler that access data source.
	 * @param dataHandler data handler type
	 */
	public void setDataHandler(int dataHandler) {
		// JDBC and any unrecognized value remove the property, so setDataHandler(7) leaves
		// getDataHandler returning DATA_HANDLER_JDBC.
		switch (dataHandler) {
			case DATA_HANDLER_PURE_QUERY:
				_smg.setProperty("service.dataHandler","pureQuery");
				break;
			case DATA_HANDLER_PURE_QUERY_STATIC:
				_smg.setProperty("service.dataHandler","pureQuery.static");
				break;
			case DATA_HANDLER_JDBC:
			default:
				_smg.removeProperty("service.dataHandler");
				break;
		}
	}
	
	/**
	 * Returns data handler.
	 * @return type of data handler
	 */
	public int getDataHandler() {
		int dataHandler = DATA_HANDLER_JDBC;
		String handler = _smg.getProperty("service.dataHandler");
		if (handler != null) {
			// Matching is exact and case-sensitive; any other string, or no property at all, means
			// JDBC.
			if ("pureQuery".compareTo(handler)==0)
				dataHandler = DATA_HANDLER_PURE_QUERY;
			else if ("pureQuery.static".compareTo(handler)==0)
				dataHandler = DATA_HANDLER_PURE_QUERY_STATIC;

		}
		return dataHandler;
	}
}
