package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.DSWSSharedMessages;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.ServiceConfigurationResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is not threadsafe.
 */
public class FileConfigurationResolver implements ServiceConfigurationResolver {

  // Stylesheet directory
  protected String _pathToXSLTDir = null;

  // Path to Configuration XML
  protected String _pathToConfigXML = null;
  
  // Path to WSDL directory
  protected String _pathToWSDLDir = null;
  
  // Path to resource directory
  protected String _pathToResourceDir = null;
  
  private Logger _logger = null;
  String _serviceName = null;
  private Element _configXML = null;
  private Element _wsdlFile = null;
  
  /**
   * Constructor
   * @param configXMLPath
   *    Path to configuration XML
   * @param xsltDirPath
   *    Path to the XSLT directory
   * @param logger
   */
  public FileConfigurationResolver(
      String configXMLPath,
      String xsltDirPath,
      Logger logger)
  {
    _pathToXSLTDir = xsltDirPath;
    _pathToConfigXML = configXMLPath;
    _logger = logger;
  }
  
  /**
   * Returns the parsed document element for the deployment descriptor
   * @return
   *    The parsed document element for the deployment descriptor
   * @throws DSWSException
   */
  public Element getConfiguration() throws DSWSException {
    // Parsed once and cached; setPathToConfigXML clears the cache so the next call parses again.
    if (_configXML == null)
      _configXML = readConfiguration();
    return _configXML;
  }

  /**
   * Turns off loading of external entities and DTDs where the parser supports it.
   */
  private static void disableExternalEntities(DocumentBuilderFactory factory) {
    // Each feature is tried separately so a parser that rejects one still gets the rest.
    String[][] features = {
        {"http://xml.org/sax/features/external-general-entities", "false"},
        {"http://xml.org/sax/features/external-parameter-entities", "false"},
        {"http://apache.org/xml/features/nonvalidating/load-external-dtd", "false"}};
    for (int i = 0; i < features.length; i++) {
      try {
        factory.setFeature(features[i][0], Boolean.valueOf(features[i][1]).booleanValue());
      } catch (ParserConfigurationException e) {
        // feature not supported by this parser
      }
    }
    // Applied outside the loop because it is a plain factory setting that does not throw.
    factory.setExpandEntityReferences(false);
  }
  
  /**
   * Performs the actual reading of the configuration 
   * @return parsed deployment descriptor document element;
   */
  private Element readConfiguration() throws DSWSException {
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "readConfiguration()"));

    Element docElem = null;
    File document = null;

    document = new File(_pathToConfigXML);
    if (document.exists()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      disableExternalEntities(factory);
      try {
        Document doc = factory.newDocumentBuilder().parse(document);
        
        // Side effect the WSDL lookup and getServiceName rely on; an absent attribute yields "",
        // not null.
        _serviceName = doc.getDocumentElement().getAttribute("serviceName");
        docElem = doc.getDocumentElement();
      } catch (Exception E) {
        throw new DSWSException(E);
      }
    } else {
      String msg = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG006, document);
      _logger.log(Level.SEVERE, msg);
      // The message names the missing file; 54 is the error code passed with it.
      throw new DSWSException(msg, 54);
    }
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "readConfiguration()"));

    return docElem;

  }
  
  /**
   * Returns the parsed WSDL document element.
   * @return
   *    Parsed WSDL document element
   */
  public Element getWSDLDocument() throws DSWSException {
    if (_wsdlFile == null)
      _wsdlFile = readWSDLDocument();
    return _wsdlFile;
  }
  
  /**
   * Performs the actual reading of the WSDL document
   * @return parsed WSDL document element;
   */
  private Element readWSDLDocument() throws DSWSException {
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "readWSDLDocument()"));

    Element docElem = null;
    File inputFile = null;
    
    // Parses the configuration only to set _serviceName; the returned element is discarded and not
    // cached in _configXML.
    if (_serviceName == null) // may not have been loaded before
      readConfiguration();
    
    // With an unset WSDL directory the string becomes "null/<service>.wsdl"; e.g. dir "/w" and
    // service "Svc" give "/w/Svc.wsdl".
    inputFile = new File(_pathToWSDLDir + File.separatorChar + _serviceName + ".wsdl");
    
    Document dom = null;
    // The null test always passes; isFile is the real check and also rejects directories.
    if (inputFile != null && inputFile.isFile()) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      disableExternalEntities(factory);

      try {
        DocumentBuilder builder = factory.newDocumentBuilder();
        dom = builder.parse(inputFile);
        
      } catch (Exception E) {
        throw new DSWSException(E);
      }
      
      docElem = dom.getDocumentElement(); 
    } else {
      String msg = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG006, inputFile);
      _logger.log(Level.SEVERE, msg);
      // The same missing-file message as the configuration, but with code 31.
      throw new DSWSException(msg, 31);
    }
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "readWSDLDocument()"));
    return docElem;
  }
  
  /**
   * Returns the parsed XSLT document element for given document name.
   * @param filename
   *    Filename of XSLT document to be parsed
   * @return
   *    Parsed XSLT document element
   * @throws DSWSException
   */
  public Source getXSLTDocument(String filename) throws DSWSException{
    
    Source src = null;
    
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getXSLTDocument()", filename));
    try {
      src = resolve(filename, null);
    } catch (Exception E) {
      throw new DSWSException(E);
    }
    
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getXSLTDocument()"));
    return src;
  }
  
  /**
   * Returns the resource for a specified file name
   * @param resourceName
   *    Name of resource
   * @return
   *    InputStream of specified resource
   * @throw DSWSException
   */
  public InputStream getResource(String resourceName) throws DSWSException{
    
    FileInputStream inputStream = null;
    
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getResource()", resourceName));
    
    try {
      // The caller owns the returned stream and must close it.
      inputStream = new FileInputStream(_pathToResourceDir + File.separatorChar + resourceName); 
      } catch (Exception E){
        throw new DSWSException(E);
      }
      
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getResource()"));
    return inputStream;
  }
  
  public void setPathToXSLTDir(String xsltDir){
    _pathToXSLTDir = xsltDir;
  }
  
  public void setPathToResourceDir(String resourceDir){
    _pathToResourceDir = resourceDir;
  }
  
  public void setPathToConfigXML(String xmlPath){
    _configXML = null; // force reload if needed
    _serviceName = null;
    _wsdlFile = null;
    _pathToConfigXML = xmlPath;
  }
  
  public void setPathToWSDLDir(String wsdlPath){
    _wsdlFile = null;  // force reload if needed
    _pathToWSDLDir = wsdlPath;
  }

  public Source resolve(String href, String base) throws TransformerException {

    Source src = null;
    String fullpath = "";
    FileInputStream inputStream = null;

    // Relative XSL includes are resolved against the directory of the including stylesheet, so
    // only the part of base up to the last '/' is kept.
    String prefix = base == null ? "" : base;
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "resolve()", new Object[]{href, base}));
    try {

      if (prefix.lastIndexOf('/') > -1)
        prefix = prefix.substring(0, prefix.lastIndexOf('/') + 1);

      // The URI.resolve() method handles trailing (dir) segments in a relative
      // URI, so we don't need to check for that.
      URI hreftest = new URI(href);

      // Absolute URIs such as "file:/x.xsl" are refused, keeping lookups under the XSLT directory.
      if (hreftest.isAbsolute()) {
        // href is absolute, which this resolver does not accept
        String msg = LogMsgFormatter.log(2, DSWSSharedMessages.DSWS_SHARED_MSG031, href);
        _logger.log(Level.SEVERE, msg);
        throw new TransformerException(msg);
      }

      URI basetest = new URI(prefix);
      // e.g. base "sub/main.xsl" and href "common.xsl" give "sub/common.xsl".
      prefix = basetest.resolve(hreftest).toString();

    } catch (URISyntaxException urlse) {
      throw new TransformerException(urlse);
    }

    fullpath = _pathToXSLTDir + File.separatorChar + prefix;

    File inputFile = new File(fullpath);
    // A missing file returns null rather than throwing, letting the transformer apply its own
    // default resolution.
    if (inputFile.exists() && inputFile.isFile()) {
      try {
        inputStream = new FileInputStream(inputFile); 
        } catch (Exception E){
          throw new TransformerException(E);
        }
      if (inputStream != null) {
        src = new StreamSource(inputStream);

        // If the returned href contained a path, add it to the returned Source object.
        if (prefix.lastIndexOf('/') > -1) {
          // Setting the system id to the relative path lets includes inside this file resolve
          // relative to its directory.
          src.setSystemId(prefix);
        }
      } 
    }
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "resolve()", src));

    return src;
  }

  /** 
   * {@inheritDoc}
   */

  public String getServiceName() throws DSWSException {

    if (_serviceName == null) // may not have been loaded before
      readConfiguration();
    
    return _serviceName;
  }

/* (non-Javadoc)
 * @see com.ibm.datatools.dsws.shared.ServiceConfigurationResolver#getPDQXMLFile()
 */
public InputStream getPDQXMLFile() throws DSWSException {
  // The file-based resolver supplies no PDQ XML; callers must handle null.
  return null;
}
}
