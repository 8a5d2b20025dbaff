package com.ibm.datatools.dsws.shared;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * This service configuration resolver obtains configuration documents from a file
 * system directory.  The configuration of the resolver consists of a path to
 * a configuration file (in XML), a directory that contains XSLT documents, and
 * an optional path to a WSDL file that describes the service.  The assumption is
 * that if a WSDL is located via the path then it describes the corresponding
 * service endpoint. 
 */
public class FileConfigurationResolver implements ServiceConfigurationResolver {

	protected String _pathToConfigXML = null;
	protected String _pathToXSLTDir = null;	
	protected String _pathToWSDL = null;
	private Log _logger = null;

    String _serviceName = null;
    private Element _configXML = null;
    private Element _wsdlFile = null;

	public FileConfigurationResolver(String pathToConfigXML, String pathToXSLTDir, Log logger) {
		
		_pathToXSLTDir = pathToXSLTDir;
		_pathToConfigXML = pathToConfigXML;
		_logger = logger;
	}
	
	public FileConfigurationResolver(String pathToConfigXML, String pathToXSLTDir, String pathToWSDL, Log logger) throws DSWSException {
	
		_pathToConfigXML = pathToConfigXML;
		_pathToXSLTDir = pathToXSLTDir;
		_pathToWSDL = pathToWSDL;
		_logger = logger;
		
		// This constructor parses eagerly, so a bad configuration path fails here instead of on
		// first use.
		if (_pathToConfigXML != null)
			_configXML = readConfiguration();
		
		if (_pathToWSDL != null)
			_wsdlFile = readWSDLDocument();		
	}
	
	
	public Element getConfiguration() throws DSWSException{
		
		// Parsed once and cached; the cache is cleared by setPathToConfigXML and setPathToXSLTDir.
		if (_configXML == null)
			_configXML = readConfiguration();
		
		return _configXML;
	}
	
	
	private Element readConfiguration() throws DSWSException {
	
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("readConfiguration()"));
		
		Document doc = null;
		try
		{
			File file = new File(_pathToConfigXML);
			// A missing file is not reported here; doc stays null and is reported below as
			// DSWSException.
			if (file.exists()) {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Namespace awareness is needed so that qualified element and attribute names
				// resolve correctly.
				dbf.setNamespaceAware(true);
				// do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
				dbf.setExpandEntityReferences(false);
				DocumentBuilder builder = dbf.newDocumentBuilder();	
				doc = builder.parse(file);
				// A missing attribute leaves the service name as an empty string, not null.
				_serviceName = doc.getDocumentElement().getAttribute("serviceName"); //$NON-NLS-1$
			}
		} catch (Exception e) {
			
			// Every parser or IO failure is wrapped, so callers see the NESTED_EXCEPTION type.
			throw new DSWSException(e);
		}
		
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("readConfiguration()"));
		
		if (doc == null)
			throw new DSWSException(new FileNotFoundException(_pathToConfigXML));
		return doc.getDocumentElement();
	}
	
	
	public Element getWSDLDocument() throws DSWSException {
		
		if (_wsdlFile == null)
			_wsdlFile = (_pathToWSDL != null) ? readWSDLDocument() : readConfiguration();
		
		return _wsdlFile;
	}
	
	private Element readWSDLDocument() throws DSWSException {
		
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("readWSDLDocument()"));		
		
		// _pathToWSDL variable represents a directory that may contain the WSDL
		// we seek, or a path to a WSDL document (it may not exist)
		File wsdlFile = null;
		File pathFile = new File(_pathToWSDL);
		// first check to see if it is a directory, if so, loop through the directory looking
		// for a file that ends with .wsdl, we'll take the first one found
		if (pathFile.isDirectory()) {
			
			// List all the files in the directory looking for the first
			// file that ends with .wsdl.   This gives us an approximate
			// wsdl document, not perfect.
			
			File[] files = pathFile.listFiles();
			// Directory order from listFiles is unspecified, so with several .wsdl files the one
			// chosen can vary.
			for (int i=0; i<files.length; i++) {
				File candidate = files[i];
				if (candidate.isFile() && candidate.getName().endsWith(".wsdl")) { //$NON-NLS-1$
					
					wsdlFile = candidate;
					break;
				}
			}
		}
		else if (pathFile.isFile()) {
			
			wsdlFile = pathFile;
		}
			
		Document doc = null;
		// When no file qualifies, doc stays null and is reported below as DSWSException.
		if (wsdlFile != null && wsdlFile.isFile()) {
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			try {
				// do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
				dbf.setExpandEntityReferences(false);
				DocumentBuilder docBuilder = dbf.newDocumentBuilder();
				doc = docBuilder.parse(wsdlFile);	
			}
			catch (Exception e) {
				
				throw new DSWSException(e);
			}
		}
		
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("readWSDLDocument()"));
		
		if (doc == null)
			throw new DSWSException(new FileNotFoundException(_pathToWSDL));
		return doc.getDocumentElement();
	}
	
	public InputSource getXSLTDocument(String docName) throws DSWSException {
		
        if (_logger.isDebugEnabled())
            _logger.debug(LogMsgFormatter.traceEntry("getXSLTDocument()", docName)); //$NON-NLS-1$

		InputSource inputSource = null;
		try {
			// String.valueOf turns a null directory into the literal text "null", so the result is
			// an open failure, wrapped as DSWSException, not a NullPointerException.
			inputSource = new InputSource(new FileInputStream(new StringBuffer(String.valueOf(_pathToXSLTDir)).append(File.separatorChar).append(docName).toString()));
		} catch (Exception e) {
			throw new DSWSException(e);
		}
        
        if (_logger.isDebugEnabled())
            _logger.debug(LogMsgFormatter.traceExit("getXSLTDocument()")); //$NON-NLS-1$        
		
		return inputSource;
	}
	
	public void setPathToXSLTDir(String pathToXSLTDir) 
	{
		// Changing the XSLT directory also clears the cached configuration, so the next
		// getConfiguration call reparses it.
		_configXML = null;
		_pathToXSLTDir = pathToXSLTDir;
	}
	
	public void setPathToConfigXML(String pathToConfigXML) 
	{
		// Clearing the cache makes the next getConfiguration call reread from the new path.
		_configXML = null;
		_pathToConfigXML = pathToConfigXML;
	}
	
	public void setPathToWSDL(String pathToWSDL) 
	{
		// Clearing the cache makes the next getWSDLDocument call reread from the new path.
		_wsdlFile = null;
		_pathToWSDL = pathToWSDL;
	}



}
