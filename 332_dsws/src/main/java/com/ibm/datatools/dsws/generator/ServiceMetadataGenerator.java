package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * ServiceMetadataGenerator describes end-to-end metadata for a data 
 * service, including metadata for the operations within that service.
 * A ServiceMetadataGenerator can be used to generate a WSDL file and
 * other artifacts needed to deploy the data service.
 * 
 */

public class ServiceMetadataGenerator extends ServiceMetadata
{
    
  private SchemaManager _schemaManager = null;
  private ArtifactGenerator _artifactGenerator = null;
  private boolean _isValid = false;
  
  /**
   * XML configuration elements in config.xml input by users
   */
  // extra attributes in dsws namespace
  public static final String ATTR_DB_TYPE_STYLE = "dbTypeStyle";
  // elements for service end points
  public static final String ELEM_ENDPOINTS = "endpoints";
  public static final String ELEM_SOAP_HTTP_ENDPOINT_URL = "soapHttpEndpointURL";
  public static final String ELEM_SOAP_JMS_ENDPOINT_URL = "soapJmsEndpointURL";
  public static final String ELEM_REST_ENDPOINT_URL = "restEndpointURL";
  
  /**
   * Enumeration of values for the dbTypeStyle attribute
   */
  public static final String DB_TYPE_STYLE_DB2 = "DB2";
  public static final String DB_TYPE_STYLE_IDS = "IDS";
  public static final String DB_TYPE_STYLE_JDBC = "JDBC";
  
  
  /**
   * Path to metadata folder in module folder
   */
  public static final String PATH_TO_METADATA_DIR = File.separatorChar + ".metadata";

  /**
   * Path to the generatorConfig.xml within metadata folder
   */
  public static final String DEFAULT_PATH_TO_GENERATOR_CONFIG = PATH_TO_METADATA_DIR
      + File.separatorChar + "generatorConfig.xml";

  /**
   * path to the simplified config.xml within metadata folder
   */
  public static final String DEFAULT_PATH_TO_CONFIG = PATH_TO_METADATA_DIR
      + File.separatorChar + "config.xml";

  /**
   * path to the xslt folder within metadata folder
   */
  public static final String DEFAULT_PATH_TO_XSLT_DIR = PATH_TO_METADATA_DIR
	  + File.separatorChar + "xslt";
  
  /**
   * path to module where metadata folder is stored
   */
  private String _modulePath = null;

  /**
   * logger of generation message
   */
  private Logger _logger = null;
  
  private static final Object syncObj = new Object();

  /**
   * XSLT used to generate WSDL for input document
   */
  private static final String _wsdlGeneratorXSLT = "generateWSDL.xsl";

  /**
   * XSLT used to generate simplified config.xml
   */
  private static final String _simpleConfigGeneratorXSLT = "generateSimpleConfigXML.xsl";
  
  /**
   * Template for _wsdlGeneratorXSLT
   */
  private static volatile Templates _wsdlGeneratorTemplate = null;
  
  /**
   * Template for _simpleConfigGeneratorXSLT
   */
  private static volatile Templates _simpleConfigGeneratorTemplate = null;
  
  /**
   * W3C DOM document instance for generatorConfig.xml content
   */
  private Document _configDocument = null;

  /**
   * Creates a new ServiceMetadataGenerator with the given logger.
   * 
   * @param path
   *          path to the data service module
   * @param logger
   *          Used to log generation messages
   * @throws DSWSException
   */
  public ServiceMetadataGenerator(String path, Logger logger)
      throws DSWSException
  {
    // The order of steps matters. The DOM document and the SchemaManager must exist before
    // setModulePath(), and _logger is assigned just before setModulePath() because that call may
    // pass the logger into a new FileConfigurationResolver.
    super(logger);
    DocumentBuilderFactory _configDocumentFactory = DocumentBuilderFactory.newInstance();
    _configDocumentFactory.setNamespaceAware(true);
    try
    {
      _configDocument = _configDocumentFactory.newDocumentBuilder()
          .newDocument();
    }
    catch (Exception e)
    {
      throw new DSWSException(e);
    }
    _schemaManager = new SchemaManager(this);
    initializeXSLTProcessor();
    _logger = logger;
    // setModulePath() also creates or updates the configuration resolver, so the module path has
    // to be set through this method and not by assigning the field.
    setModulePath(path);
  }

  /**
   * Creates a new ServiceMetadataGenerator with input namespace, service name,
   * bindings, and logger. The data service represented by this
   * ServiceMetadataGenerator instance will be rooted in the specified
   * path.
   * 
   * @param namespaceUri
   *          namespace for service
   * @param serviceName
   *          main name of service, used in generated WSDL and artifacts
   * @param bindings
   *          for service
   * @param modulePathParms
   *          path to the data service module
   * @param logger
   *          Used to log generation messages
   * @throws DSWSException
   */
  public ServiceMetadataGenerator(String namespaceUri, String serviceName,
      int bindings, String modulePathParms, Logger logger) throws DSWSException
  {
    this(namespaceUri, serviceName, bindings, modulePathParms, logger, true);
  }

  /**
   * Creates a new ServiceMetadataGenerator with input namespace, service name,
   * bindings, and logger. The data service represented by this
   * ServiceMetadataGenerator instance will be rooted in the specified
   * path.
   * 
   * @param namespaceUri
   *          namespace for service
   * @param serviceName
   *          main name of service, used in generated WSDL and artifacts
   * @param serviceBindings
   *          for service
   * @param modulePathParms
   *          path to the data service module
   * @param logger
   *          Used to log generation messages
   * @param createStructure
   *          whether to create the module directory structure
   * @throws DSWSException
   */
  public ServiceMetadataGenerator(String namespaceUri, String serviceName,
      int serviceBindings, String modulePathParms, Logger logger,
      boolean createStructure) throws DSWSException
  {
    // The namespace, name and bindings are set after the delegated constructor, so the resolver
    // and the schema manager already exist when setServiceBindings() runs. At this point no
    // artifact generator exists yet, so no update() is triggered.
    this(modulePathParms, logger);
    _logger = logger;
    super.setNamespaceUri(namespaceUri);
    super.setServiceName(serviceName);
    this.setServiceBindings(serviceBindings);
    if (createStructure)
      createModuleStructure();
  }

  /**
   * Create the metadata directory and xslt directory within the module folder.
   */
  public void createModuleStructure()
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE,
          LogMsgFormatter.traceEntry(getClass(), "createModuleStructure()"));
    }
    File moduleDir = new File(getModulePath());
    if (moduleDir.exists() == false)
      moduleDir.mkdirs();
    File metadataDir = new File(getPathToMetadataDir());
    if (metadataDir.exists() == false)
      metadataDir.mkdirs();
    File xsltDir = new File(getPathToXsltDir());
    if (xsltDir.exists() == false)
      xsltDir.mkdirs();
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE,
          LogMsgFormatter.traceExit(getClass(), "createModuleStructure()"));
    }
  }

  /**
   * Returns relative path to the metadata directory
   * 
   * @return path to metadata directory
   */
  public String getPathToMetadataDir()
  {
    return getPathToMetadataDir(getModulePath());
  }

  /**
   * Returns relative path to the metadata directory
   * 
   * @return path to metadata directory
   */
  private String getPathToMetadataDir(String path)
  {
    return (path + PATH_TO_METADATA_DIR);
  }
  
  /**
   * Returns relative path to the xslt directory
   * 
   * @return path to xslt directory
   */
  public String getPathToXsltDir()
  {
    return getPathToXsltDir(getModulePath());
  }
  
  /**
   * Returns relative path to the xslt directory
   * 
   * @return path to xslt directory
   */
  private String getPathToXsltDir(String path)
  {
    return (path + DEFAULT_PATH_TO_XSLT_DIR);
  }
  
  /**
   * Returns path to config.xml
   * 
   * @return path to config.xml
   */
  public String getPathToConfigXml()
  {
    return getPathToConfigXml(getModulePath());
  }

  /**
   * Returns path to config.xml
   * 
   * @param path
   *          path to get the config.xml
   * @return path to config.xml
   */
  public static String getPathToConfigXml(String path)
  {
    return (path + DEFAULT_PATH_TO_CONFIG);
  }

  /**
   * Returns path to generatorConfig.xml
   * 
   * @return path to generatorConfig.xml
   */
  public String getPathToGeneratorConfig()
  {
    return getPathToGeneratorConfig(getModulePath());
  }

  /**
   * Returns path to generatorConfig.xml
   * 
   * @param path 
   *          to generatorConfig.xml
   * @return path to generatorConfig.xml
   */
  public static String getPathToGeneratorConfig(String path)
  {
    return (path + DEFAULT_PATH_TO_GENERATOR_CONFIG);
  }

  /**
   * Set the path to the data service module. Configuration files stored in this
   * module will be used to input or output configuration information for the
   * data service.
   * 
   * @param modulePath 
   *          path to the module
   *          within the project
   */
  public void setModulePath(String modulePath)
  {
    _modulePath = modulePath;
    // The cast assumes that any resolver already installed is a FileConfigurationResolver. Any
    // other resolver type causes a ClassCastException here.
    FileConfigurationResolver cr = (FileConfigurationResolver) this.getConfigurationResolver();
    if(cr == null)
		this.setConfigurationResolver(new FileConfigurationResolver(getPathToConfigXml(), 
																	getPathToXsltDir(), 
																	_logger));
    else
    {
    	cr.setPathToConfigXML(getPathToConfigXml());
    	cr.setPathToXSLTDir(getPathToXsltDir());
    }
  }

  /**
   * Returns the relative path to the data service module.
   * @return 
   *    path to the module within the project
   */
  public String getModulePath()
  {
    return _modulePath;
  }
  
  /**
   * Returns the ArtifactGenerator for this service
   * @return 
   *     the ArtifactGenerator instance
   */
  public ArtifactGenerator getArtifactGenerator()
  {
    return _artifactGenerator;
  }

  /**
   * Create an artifact generator instance 
   * @param _artifactGeneratorType 
   *          the type to be created
   * @return 
   *          the ArtifactGenerator instance
   * @throws DSWSException
   */
  public ArtifactGenerator createArtifactGenerator(String _artifactGeneratorType)
          throws DSWSException
  {
    // Replacing the generator invalidates the cached validation state, so the next init()
    // re-initialises the SchemaManager.
    _isValid = false;    
    _artifactGenerator = ArtifactGenerator.createArtifactGenerator(this, _artifactGeneratorType);
    return _artifactGenerator;
  }
  
   /**
    * Get type of artifact generator
    * @return 
    *     the type of the generator
    */
  public String getAppServerType()
  {
    // The string "APP_SERVER_UNDEFINED" is returned instead of null when no artifact generator has
    // been created yet.
    if (_artifactGenerator == null)
      return "APP_SERVER_UNDEFINED";
    else
      return _artifactGenerator.getType();
  }

  
  /**
   * Generates the WSDL and artifacts that exposes the custom operations as a
   * new data service. Input connection is for loading database metadata (e.g.
   * for custom schemas without metadata specified in the configuration).
   * 
   * @param conn
   *          database connection for getting DB metadata
   * @throws DSWSException
   */
  public void generate(Connection conn) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "generate"));
    }
    
    // Initialize database type from connection
    try
    {
      // The database type must be known before init() and getConfiguration(), because it decides
      // the dbTypeStyle attribute and the schema handling.
      this.setDatabaseType(SharedDefaults.getDatabaseType(conn));
    }
    catch (SQLException e)
    {
      throw new DSWSException(e);
    }

    if (this.getArtifactGenerator() != null)
    {
      this.getArtifactGenerator().init();
    }
    // Namespace prefixes are assigned before init(true), so the schema manager and the generated
    // configuration use a consistent set of prefixes.
    _schemaManager.prepareOperationNamspacePrefixes();
    // Make sure entire service is valid
    if (this.init(true) == false)
    {
      // Only the first recorded problem is rethrown, keeping its original type where possible. If
      // the list is empty or its first entry is null, a generic message is logged and thrown
      // instead.
      ArrayList problems = this.getConfigProblems();
      if (problems != null && problems.size() > 0)
      {
        Object problem = problems.get(0);
        if (problem != null)
        {
          if (problem instanceof DSWSException)
            throw (DSWSException) problem;
          else if (problem instanceof Exception)
            throw new DSWSException((Exception) problem);
          else if (problem instanceof String)
            throw new DSWSException((String) problem, 11);
          else
            throw new DSWSException(problem.toString(), 11);
        }
      }
      String message = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG002);
      _logger.log(Level.SEVERE, message);
      throw new DSWSException(message, 11);
    }

    // Prepare operations for generation (retrieve custom schema information)
    Enumeration operationMetadatas = this.getOperationMetadata().elements();
    while (operationMetadatas.hasMoreElements())
    {
      OperationMetadataGenerator operation = (OperationMetadataGenerator) operationMetadatas.nextElement();
      // Every operation is assumed to be an OperationMetadataGenerator. The factory methods below
      // guarantee this for operations that this class creates.
      operation.prepare(conn, true);
    }

    // Get configuration element for entire service using generator.
    // For generation, configuration should include custom schema information
    // and all operation details. This configuration is then transformed to WSDL using XSLT.
    Element configuration = getConfiguration(_configDocument);

    Element wsdlElement = generateWSDLDocument(LogMsgFormatter.getDomElementAsString(configuration))
        .getDocumentElement();

    // Let the artifact generator generate its artifacts
    if (this.getArtifactGenerator() != null)
      this.getArtifactGenerator().generate(configuration, wsdlElement, conn);

    // Write generatorConfig.xml based on generated configuration element
    writeGeneratorConfig();

    // Write the generated WSDL
    if (wsdlElement != null)
    {
      // The file name is taken from the service name as it stands. For example, a service named
      // "Orders" writes <module>/.metadata/Orders.wsdl.
      String wsdlFile = getPathToMetadataDir() + File.separatorChar
          + getServiceName() + ".wsdl";
      try
      {
        Utils.writeXMLFileFromElement(wsdlElement, wsdlFile);
      }
      catch (Exception e)
      {
        _logger.log(Level.SEVERE, LogMsgFormatter.log(
            3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG003, wsdlFile), e);
        throw new DSWSException(e);
      }
    }

    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "generate"));
    }
  }

  /**
   * @see com.ibm.datatools.dsws.shared.ServiceMetadata#getNewOperationMetadataInstance()
   */
  public OperationMetadata getNewOperationMetadataInstance()
      throws DSWSException
  {
    return new OperationMetadataGenerator(this);
  }

  /**
   * @see com.ibm.datatools.dsws.shared.ServiceMetadata#getNewOperationMetadataInstance(java.lang.String,
   *      int)
   */
  public OperationMetadata getNewOperationMetadataInstance(String type,
      int version) throws DSWSException
  {
    return new OperationMetadataGenerator(type, version, this);
  }

  public Element getConfiguration(Document document) throws DSWSException
  {
    return getConfiguration(document, 0);
  }

  public Element getConfiguration(Document document, int options)
      throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getConfiguration"));
    }
    Element configuration = super.getConfiguration(document, options);
    // The prefix declarations are written as ordinary attributes so that they appear in the
    // serialized string handed to the XSLT.
    configuration.setAttribute("xmlns:tns", this.getNamespaceUri());

    // Set the database type style
    String dbTypeStyle = DB_TYPE_STYLE_JDBC;
    if (SharedDefaults.isDB2Database(this.getDatabaseType()))
    {
      dbTypeStyle = DB_TYPE_STYLE_DB2;
    }
    else if (SharedDefaults.isIDSDatabase(this.getDatabaseType()))
    {
      dbTypeStyle = DB_TYPE_STYLE_IDS;
    }
    configuration.setAttribute(ATTR_DB_TYPE_STYLE, dbTypeStyle);

    // Add all namespace prefix mappings to the configuration element
    Hashtable namespaces = this._schemaManager.getNamespacePrefixList();
    Enumeration namespaceURIs = namespaces.keys();
    while (namespaceURIs.hasMoreElements())
    {
      String namespace = (String) namespaceURIs.nextElement();
      String prefix = (String) namespaces.get(namespace);
      // One xmlns declaration is added for each entry, keyed by namespace URI. If two URIs share a
      // prefix, the later one in enumeration order overwrites the earlier.
      configuration.setAttribute("xmlns:" + prefix, namespace);
    }

    // Add the service endpoints configuration
    Element endpoints = document.createElementNS("http://ibm.com/datatools/dsws/config",
        ELEM_ENDPOINTS);
    endpoints.setPrefix("dsc");
    configuration.appendChild(endpoints);
    // Endpoint URL elements are emitted only when an artifact generator exists. Without one, the
    // dsc:endpoints element stays empty.
    if (this.getArtifactGenerator() != null)
    {
      if (this.isServiceBindingSOAP_HTTP())
      {
        // SOAP over HTTP endpoint

        String endpointURL = this.getArtifactGenerator().getHTTPSOAPEndpointUrl();
        // A null URL becomes an empty text node, so the element is still present for the
        // stylesheet.
        if (endpointURL == null)
          endpointURL = "";
        Element urlElement = document.createElementNS(
            "http://ibm.com/datatools/dsws/config", ELEM_SOAP_HTTP_ENDPOINT_URL);
        urlElement.setPrefix("dsc");
        urlElement.appendChild(document.createTextNode(endpointURL));
        endpoints.appendChild(urlElement);
      }

      if (this.isServiceBindingSOAP_JMS())
      {
        // SOAP over JMS endpoint
        String endpointURL = this.getArtifactGenerator().getJMSSOAPEndpointUrl();
        if (endpointURL == null)
          endpointURL = "";
        Element urlElement = document.createElementNS(
            "http://ibm.com/datatools/dsws/config", ELEM_SOAP_JMS_ENDPOINT_URL);
        urlElement.setPrefix("dsc");
        urlElement.appendChild(document.createTextNode(endpointURL));
        endpoints.appendChild(urlElement);
      }

      if (this.isServiceBindingREST())
      {
        // REST over HTTP endpoint
        String endpointURL = this.getArtifactGenerator().getHTTPGETPOSTEndpointUrl();
        if (endpointURL == null)
          endpointURL = "";
        Element urlElement = document.createElementNS(
            "http://ibm.com/datatools/dsws/config", ELEM_REST_ENDPOINT_URL);
        urlElement.setPrefix("dsc");
        urlElement.appendChild(document.createTextNode(endpointURL));
        endpoints.appendChild(urlElement);
      }
    }
    
    // Add the custom schema information
    if (this._schemaManager != null)
    {
      Element schemaManagerConfig = this._schemaManager.getConfiguration(document);
      configuration.appendChild(schemaManagerConfig);    
    }
    
    // Add the artifact generator configuration
    if (this._artifactGenerator != null)
    {
      Element generatorConfig = this._artifactGenerator.getConfiguration(document);
      if(generatorConfig != null)
        configuration.appendChild(generatorConfig);
    }
    
    if (_logger.isLoggable(Level.FINE))
    {
      if (_logger.isLoggable(Level.FINEST))
      {
        _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(configuration));
      }
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getConfiguration"));
    }
    return configuration;
  }

  public void setConfiguration(Element configuration) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "setConfiguration"));
      if (_logger.isLoggable(Level.FINEST))
      {
        _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(configuration));
      }
    }

    super.setConfiguration(configuration);

    // Set the custom schema information
    if (configuration.getElementsByTagNameNS(
        "http://ibm.com/datatools/dsws/config", "customSchemaInfo").getLength() > 0)
    { 
      Element schemaManagerConfig = (Element) configuration.getElementsByTagNameNS(
          "http://ibm.com/datatools/dsws/config", 
          "customSchemaInfo").item(0);
      this.getSchemaManager().setConfiguration(schemaManagerConfig);    
    }

    // Set the artifact generator configuration
    if (configuration.getElementsByTagNameNS(
        "http://ibm.com/datatools/dsws/config", "artifactGenerator").getLength() > 0)
    { 
      Element generatorConfig = (Element) configuration.getElementsByTagNameNS(
          "http://ibm.com/datatools/dsws/config", 
          "artifactGenerator").item(0);
      String generatorType = generatorConfig.getAttribute("type");
      // getAttribute returns an empty string, never null, when the attribute is absent. In that
      // case createArtifactGenerator is called with an empty type.
      if(generatorType != null)
      {
      	ArtifactGenerator artifactGenerator = this.createArtifactGenerator(generatorType);
      	if(artifactGenerator != null)
      		artifactGenerator.setConfiguration(generatorConfig);
      }
    }

    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "setConfiguration"));
    }
  }

  /**
   * Read the config.xml and xslt directory from the input paths.
   * 
   * @param pathToConfig
   *          the input path of config.xml
   * @param pathToXSLTDir
   *          the input path of xslt directory
   * @return true if successful, and false otherwise
   * @throws DSWSException
   */
  public boolean readConfig(String pathToConfig, String pathToXSLTDir) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "readConfig"));
      if (_logger.isLoggable(Level.FINEST))
      {
        _logger.log(Level.FINEST, LogMsgFormatter.traceData("path to " +
        		"config.xml: {0}\n" +
        		"path to XSLT dir: {1}",
        		new Object[] { pathToConfig, pathToXSLTDir }));
      }
    }
    // create the metadata and xslt directory
    createModuleStructure();
    // copy the input config.xml into the metadata folder
    try
    {
      File inputConfig = new File(pathToConfig);
      File targetConfig = new File(getPathToConfigXml());
	  // The copy is skipped when source and target are the same path, because copying a file onto
	  // itself could truncate it.
	  if (inputConfig.equals(targetConfig) == false)
		  Utils.copyFile(inputConfig, targetConfig);
	  
	  // copy the input xslt to xslt directory within metadata folder
	  File inputXsltDir = new File(pathToXSLTDir);
	  File targetXsltDir = new File(getPathToXsltDir());
      // XSLT files are copied only when both paths are existing directories. Subdirectories are
      // skipped, and files with the same name in the target are overwritten.
      if(!(inputXsltDir.equals(targetXsltDir)) &&
    	 inputXsltDir.isDirectory() &&
    	 targetXsltDir.isDirectory())
	  {
	  	//copy the xsl files
		File[] xsltDir = inputXsltDir.listFiles();
		for(int i = 0; i < xsltDir.length; i ++)
			if(xsltDir[i].isFile())
				Utils.copyFile(xsltDir[i], new File(getPathToXsltDir()+File.separatorChar+xsltDir[i].getName()));
		}  
    }
    catch (Exception e)
    {
      throw new DSWSException(e);
    }
    
    // start parsing the config.xml
    boolean readConfig = super.readConfig();
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "readConfig"));
    }
    return readConfig;
  }

  /**
   * Write the generatorConfig.xml to the module
   * 
   * @throws DSWSException
   */
  public void writeGeneratorConfig() throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "writeGeneratorConfig"));
    }
    // Any existing generatorConfig.xml is removed and the structure is recreated, so the file is
    // written fresh each time.
    Utils.deleteDir(getPathToGeneratorConfig());
    createModuleStructure();
    Element configuration = getConfiguration(_configDocument);
    try
    {
      if (configuration != null)
        Utils.writeXMLFileFromElement(configuration, getPathToGeneratorConfig());
    }
    catch (Exception e)
    {
      String message = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG004, getPathToGeneratorConfig());
      _logger.log(Level.SEVERE, message, e);
      throw new DSWSException(e);
    }
    // The simple config.xml is derived from the same configuration that was just written. It is
    // written even when the configuration is null; in that case the string conversion of null
    // decides the outcome.
    writeSimpleConfigXML(LogMsgFormatter.getDomElementAsString(configuration), getPathToConfigXml());
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "writeGeneratorConfig"));
    }
  }

  public boolean isValid()
  {
    return _isValid && super.isValid() && this.getSchemaManager().isValid();
  }

  public boolean init(boolean updateDB) throws DSWSException
  {
    boolean result = super.init(updateDB);
    // The SchemaManager is re-initialised only when the state was invalidated or when database
    // metadata is requested. Otherwise the cached valid state is reused.
    if (!_isValid || updateDB)
    {
      this.getSchemaManager().init(updateDB);
      _isValid = true;
    }
    return result && _isValid;
  }

  public void importOperation(OperationMetadataGenerator operation) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "importOperation"));
    }
    // The operation is copied into this service, so the caller's instance is not shared. Adding an
    // operation invalidates the validation state.
    _isValid = false;
    OperationMetadata copyOperation = operation.copy(this);
    this.addOperationMetadata(copyOperation);
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "importOperation"));
    }
  }

  public SchemaManager getSchemaManager()
  {
    return _schemaManager;
  }

  public Document getConfigDocument()
  {
    return _configDocument;
  }
  
  /**
   * Compiles both stylesheets once per class loader and caches the Templates in static fields, so
   * every instance shares them. The outer null check skips locking after the first load. The inner
   * check under syncObj stops two threads that both saw null from compiling the same stylesheet
   * twice. Any failure, including a stylesheet missing from the classpath, becomes a DSWSException
   * and aborts construction.
   */
  private static void initializeXSLTProcessor() throws DSWSException
  {
	try
	{
	  TransformerFactory	transformerFactory = 	TransformerFactory.newInstance();
	      
	  if (_wsdlGeneratorTemplate == null)
	  {
	  	synchronized (syncObj)
	  	{
	  	  if (_wsdlGeneratorTemplate == null)
	  	  {
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			// Namespace prefixes are reported as well as namespace URIs, so the stylesheet sees
			// the xmlns declarations. getConfiguration() writes these declarations as plain
			// attributes, and the stylesheet needs them to resolve QName values such as tns:
			// prefixes.
			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
			
			_wsdlGeneratorTemplate =
			transformerFactory.newTemplates(
				new SAXSource(xmlReader, new InputSource(ServiceMetadataGenerator.class.getResourceAsStream(_wsdlGeneratorXSLT))));
	  	  }
	  	}
	  }
	  
	  if (_simpleConfigGeneratorTemplate == null)
	  {
	  	synchronized (syncObj)
	  	{
	  	  if (_simpleConfigGeneratorTemplate == null)
	  	  {
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
			
			_simpleConfigGeneratorTemplate =
			transformerFactory.newTemplates(
				new SAXSource(xmlReader, new InputSource(ServiceMetadataGenerator.class.getResourceAsStream(_simpleConfigGeneratorXSLT))));
	  	  }
	  	}
	  }
	}
	catch (Exception e)
	{
	  throw new DSWSException(e);
	}
  }

  public static Document generateWSDLDocument(String config) throws DSWSException
  {
	// Use a Transformer for output
	  DOMResult result = null;

      result = new DOMResult();

      try
      {
        	
        	// Relies on initializeXSLTProcessor() having run, which every constructor does. If
        	// this static method is called before any instance has been built, the template is
        	// still null and the call fails. A new Transformer is created per call because a
        	// Transformer is not thread-safe, while the shared Templates is.
        	Transformer transformer = _wsdlGeneratorTemplate.newTransformer();
        	
        	XMLReader xmlReader = XMLReaderFactory.createXMLReader();
        	xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
        	xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);

        	SAXSource source = new SAXSource(xmlReader, new InputSource(
        			new StringReader(config)));       	

	        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
	        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        	transformer.transform(source, result);

      }
      catch (Exception e)
      {
      	throw new DSWSException(e);
      }

      // The DOMResult was given no node, so the transformer creates a new Document, and the cast
      // to Document holds.
      Node node = result.getNode();
      
      return (Document)node;
  }
  
  /**
   * Write the simplified config.xml file
   * 
   * @param config
   *          document element of generatorConfig.xml
   * @param pathToXMLFile
   *          path to the output config.xml
   * @throws DSWSException
   */
  public static void writeSimpleConfigXML(String config, String pathToXMLFile) throws DSWSException
  {
	try
	{
	  Transformer transformer = _simpleConfigGeneratorTemplate.newTransformer();
	
	  XMLReader xmlReader = XMLReaderFactory.createXMLReader();
	  xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
	  xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
	
	  SAXSource source = new SAXSource(xmlReader, new InputSource(new StringReader(config)));
	
	  transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
	  transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	  // Setting an output property the processor does not recognise throws
	  // IllegalArgumentException, so the indent amount is applied only where it is supported and
	  // is ignored elsewhere.
	  try
	  {
			//Indentation amount in xslt can only be set this way for Apache XALAN
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
	  }
	  catch(IllegalArgumentException e)
	  {
		  //Indent amount conf. is not set in other than Apache XALAN
	  }
	  
	  // Opening the stream truncates or creates the file at pathToXMLFile before the transform
	  // runs. The parent directory must already exist, which writeGeneratorConfig ensures through
	  // createModuleStructure().
	  FileOutputStream fileOutputStream = new FileOutputStream(pathToXMLFile);
	  OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");  
	  // The streams are closed whether or not transform succeeds. If transform throws, the
	  // target file may be left partly written.
	  try
	  {
	    transformer.transform(source, new StreamResult(outputStreamWriter));
	  }
	  finally
	  {
	    outputStreamWriter.close();
	    fileOutputStream.close();
	  }
	}
	catch (Exception e)
	{
	  throw new DSWSException(e);
	}
  }

  public boolean isGenericJDBCType() {
	  // 1 is the generic JDBC database type
	  return this.getDatabaseType() == 1;
  }
  
  public void setServiceBindings(int serviceBindings)
  {
	ArtifactGenerator generator = this.getArtifactGenerator();  
	// The generator is fetched before the bindings change. Calling update() afterwards lets it
	// refresh anything derived from the new bindings.
	super.setServiceBindings(serviceBindings);
	if (generator != null)
	{
		generator.update();
	}
  }
}
