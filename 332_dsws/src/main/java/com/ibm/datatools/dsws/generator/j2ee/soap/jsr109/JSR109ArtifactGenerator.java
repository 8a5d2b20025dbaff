/*
 * Produces the JSR-109 deployment descriptors for a service. Two classpath XSLT stylesheets turn
 * the serialized analyzer metadata into webservices.xml and <serviceName>_mapping.xml in the
 * resource directory. generate takes the service name from the owning generator's metadata
 * generator and writes webservices.xml before the mapping file. Both compiled stylesheets are held
 * in static volatile fields shared by every instance and are built lazily under one lock by
 * initializeXSLTProcessors, which each generator method calls first. cleanup deletes the same two
 * paths.
 */
package com.ibm.datatools.dsws.generator.j2ee.soap.jsr109;

import com.ibm.datatools.dsws.generator.Utils;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The Class JSR109ArtifactGenerator.
 */
public class JSR109ArtifactGenerator extends SOAPEngineArtifactGenerator {
	
	/** The Constant _webservicesGeneratorXSLT. */
	private static final String _webservicesGeneratorXSLT = "generateWebservices.xsl"; //$NON-NLS-1$
	
	/** The Constant _jaxRPCMappingFileGeneratorXSLT. */
	private static final String _jaxRPCMappingFileGeneratorXSLT = "generateJAXRPCMappingFile.xsl"; //$NON-NLS-1$
	
	
	/** The _webservices generator template. */
	private static volatile Templates _webservicesGeneratorTemplate = null;
	
	/** The _jax rpc mapping file generator template. */
	private static volatile Templates _jaxRPCMappingFileGeneratorTemplate = null;
			
	/** The Constant syncObj. */
	private static final Object syncObj = new Object();
	
	/** The Constant _webservicesXML. */
	private static final String _webservicesXML = "webservices.xml"; //$NON-NLS-1$

	/**
	 * Instantiates a new jSR109 artifact generator.
	 *
	 * @param jeeGenerator the j2ee artifact generator
	 */
	public JSR109ArtifactGenerator(J2EEArtifactGenerator jeeGenerator) {
		super(jeeGenerator);
	}

	/**
	 * Cleanup.
	 *
	 * @param pathToResourcesDir the path to resources dir
	 * @param serviceName the service name
	 * @throws DSWSException the dSWS exception
	 */
	public static void cleanup(String pathToResourcesDir, String serviceName) throws DSWSException {
		
		// The name must match the one built in generateMappingFile. For example, service "Orders"
		// gives Orders_mapping.xml.
		String mappingFile = 
			pathToResourcesDir + 
			File.separatorChar + 
			serviceName+ "_mapping.xml"; //$NON-NLS-1$
		String webservicesXML = pathToResourcesDir + 
								File.separatorChar + 
								_webservicesXML;
		
		// If the first delete throws, the second is not attempted.
		try {
			Utils.deleteDir(mappingFile);
			Utils.deleteDir(webservicesXML);
		} catch (Exception e) {
				throw new DSWSException(e);
		}
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator#generate(org.w3c.dom.Element, org.w3c.dom.Element)
	 */
	public boolean generate(Element metadataDoc, Element docDoc) throws DSWSException {
		String analyzerMetadata = LogMsgFormatter.getDomElementAsString(docDoc);
		// The service name is used only to name the mapping file.
		String serviceName =  getJ2EEArtifactGenerator().getServiceMetadataGenerator().getServiceName(); 
		// If webservices.xml fails, the mapping file is not written, because the exception leaves
		// generate.
		JSR109ArtifactGenerator.generateWebservicesXML(getJ2EEArtifactGenerator().getPathToResourceDir(), analyzerMetadata);
    	JSR109ArtifactGenerator.generateMappingFile(getJ2EEArtifactGenerator().getPathToResourceDir(), analyzerMetadata, serviceName);
	
		// Failures are reported only by DSWSException, so the result is true whenever the method
		// returns.
		return true;
	}


	/**
	 * Generate webservices xml.
	 *
	 * @param pathToResourceDir the path to resource dir
	 * @param domDocument the dom document
	 * @throws DSWSException the dSWS exception
	 */
	public static void generateWebservicesXML(String  pathToResourceDir, String domDocument)throws DSWSException
	{
		FileOutputStream fos = null;
    	OutputStreamWriter osw = null;
    	Transformer transformer = null;
    	XMLReader xr = null;
    	SAXSource source = null;
    	// This loads both templates, not just the one used here, and it sits outside the try, so
    	// its DSWSException propagates unwrapped.
    	initializeXSLTProcessors();

    	StreamResult result =  null;
    	
    	try {
    		// An existing file is overwritten. A missing directory makes the open fail, and the
    		// failure is wrapped below.
    		String webservicesXML = pathToResourceDir + File.separatorChar + _webservicesXML;
    		fos = new FileOutputStream(webservicesXML);
    		osw = new OutputStreamWriter(fos, "UTF-8"); //$NON-NLS-1$

    		xr = XMLReaderFactory.createXMLReader();
    		xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);  //$NON-NLS-1$
    		xr.setFeature("http://xml.org/sax/features/namespaces", true);  //$NON-NLS-1$
    		source =  new SAXSource(xr,new InputSource(
    				new StringReader(domDocument)));

    		// A new Transformer per call, because only the shared Templates object can be used
    		// across threads.
    		transformer = _webservicesGeneratorTemplate.newTransformer();
    		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
    		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
    		try {
    			// This key applies only to processors that support it. The
    			// IllegalArgumentException from any other processor is ignored.
    			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
    		} catch (IllegalArgumentException e) {
    		}
    		result = new StreamResult(osw);
    		transformer.transform(source, result);
        	// The explicit close flushes the UTF-8 writer inside the try, so write failures are
        	// reported rather than swallowed by closeQuietly.
        	osw.close();
        	fos.close();

    	}catch(Exception e)
    	{
    		throw new DSWSException(e);
    	} finally {
    		// Closing again after a successful close is harmless. On the error path this releases
    		// the file handle.
    		closeQuietly(osw);
    		closeQuietly(fos);
    	}
	}
	
	/**
	 * Generate mapping file.
	 *
	 * @param pathToResourceDir the path to resource dir
	 * @param domDocument the dom document
	 * @param serviceName the service name
	 * @throws DSWSException the dSWS exception
	 */
	public static void generateMappingFile(String pathToResourceDir, String domDocument, String serviceName)throws DSWSException
	{
		FileOutputStream fos = null;
    	OutputStreamWriter osw = null;
    	Transformer transformer = null;
    	XMLReader xr = null;
    	SAXSource source = null;
    	initializeXSLTProcessors();

    	StreamResult result =  null;
    	
    	try {
    		// The file name depends on serviceName; a null name gives "null_mapping.xml".
    		String mappingFile = pathToResourceDir + File.separatorChar + serviceName+ "_mapping.xml"; //$NON-NLS-1$
    		fos = new FileOutputStream(mappingFile);
    		osw = new OutputStreamWriter(fos, "UTF-8"); //$NON-NLS-1$

    		xr = XMLReaderFactory.createXMLReader();
    		xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);  //$NON-NLS-1$
    		xr.setFeature("http://xml.org/sax/features/namespaces", true);  //$NON-NLS-1$
    		source =  new SAXSource(xr,new InputSource(
    				new StringReader(domDocument)));

    		// Uses the second cached template, built in the same initializeXSLTProcessors call as
    		// the first.
    		transformer = _jaxRPCMappingFileGeneratorTemplate.newTransformer();
    		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
    		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
    		try {
    			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2"); //$NON-NLS-1$ //$NON-NLS-2$
    		} catch (IllegalArgumentException e) {
    		}
    		result = new StreamResult(osw);
    		transformer.transform(source, result);
        	osw.close();
        	fos.close();

    	}catch(Exception e)
    	{
    		throw new DSWSException(e);
    	} finally {
    		closeQuietly(osw);
    		closeQuietly(fos);
    	}
	}

    
    /**
     * Swallows any close failure, so that an exception thrown in a finally block cannot replace
     * the DSWSException already being thrown.
     */
    private static void closeQuietly(Closeable c)
    {
    	if (c != null) {
    		try {
    			c.close();
    		} catch (Exception e) {
    		}
    	}
    }

    private static void initializeXSLTProcessors() throws DSWSException
    {
    	// After both templates exist, this single check skips creating a factory on every later
    	// call.
    	if(_webservicesGeneratorTemplate == null || _jaxRPCMappingFileGeneratorTemplate == null)
    	{
	    	try {
				TransformerFactory factory = TransformerFactory.newInstance();
	
	    		// Each template is checked and built on its own. If the first compiles and the
	    		// second fails, a later call rebuilds only the second.
	    		if(_webservicesGeneratorTemplate == null)
	    		{
	    			synchronized(syncObj)
	    			{
	    	    		if(_webservicesGeneratorTemplate == null)
	    	    		{
	    	    			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true); //$NON-NLS-1$
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true); //$NON-NLS-1$
	    	    			_webservicesGeneratorTemplate = factory.newTemplates(new SAXSource(xmlReader,new InputSource(JSR109ArtifactGenerator.class.
	    	    					getResourceAsStream(_webservicesGeneratorXSLT))));
	    		
			    		}
	    			}
	    		}
	    		
		    	// This is guarded by the same lock object as the first template, so the two
		    	// stylesheets are never compiled at the same time.
		    	if(_jaxRPCMappingFileGeneratorTemplate == null)
	    		{
	    			synchronized(syncObj)
	    			{
	    	    		if(_jaxRPCMappingFileGeneratorTemplate == null)
	    				{
	    	    			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true); //$NON-NLS-1$
	    	    			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true); //$NON-NLS-1$
	    	    		    _jaxRPCMappingFileGeneratorTemplate = factory.newTemplates(new SAXSource(xmlReader,new InputSource(JSR109ArtifactGenerator.class.
        	    				getResourceAsStream(_jaxRPCMappingFileGeneratorXSLT))));
	    				}
	    			}
	    		}
			} catch( Exception e) {		
				// A failure while parsing or compiling either stylesheet leaves its field null and
				// is reported as DSWSException.
				throw new DSWSException(e);
			}
		}
    }
}
