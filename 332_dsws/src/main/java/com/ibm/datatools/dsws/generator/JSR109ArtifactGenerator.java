/*
 * Writes the JSR 109 deployment files into WEB-INF from the generated WSDL. generate() serializes
 * the WSDL element once and passes it first to generateWebservicesXML, which writes
 * webservices.xml, and then to generateMappingFile, which writes a file named after the service.
 * Both methods run the WSDL through XSLT stylesheets that are compiled lazily into static volatile
 * Templates under one lock and shared by all instances. The target directory and the service name
 * come from the J2EE generator given to the constructor.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * Provides general JSR 109 platform generation functions.
 */
public class JSR109ArtifactGenerator extends SOAPEngineArtifactGenerator {

    /**
     * Classpath resource paths, loaded through the class loader of cachedClass.
     */
    private static final String _webservicesGeneratorXSLT = 
    	"com/ibm/datatools/dsws/generator/generateWebservices.xsl";
    private static final String _jaxRPCMappingFileGeneratorXSLT =
    	"com/ibm/datatools/dsws/generator/generateJAXRPCMappingFile.xsl";

    /**
     * Guards the lazy compilation of both templates; the null check repeated under it prevents a
     * second compilation.
     */
    private static final Object syncObj = new Object();
    /**
     * Volatile, so a template published inside the lock is seen fully built by readers that take
     * no lock.
     */
    private static volatile Templates _webservicesGeneratorTemplate   = null;
    private static volatile Templates _jaxRPCMappingFileGeneratorTemplate   = null;

    // Class whose class loader is used to load the XSLT resources
    static Class cachedClass;
    
    public JSR109ArtifactGenerator(J2EEArtifactGenerator j2eeGen) {
    	super(j2eeGen);
    }

    /**
     * webservices.xml is written before the mapping file, so if the first write throws, this call
     * does not write the mapping file; true is returned whenever no exception is thrown.
     */
    public boolean generate(Element serviceConfig, Element wsdl) throws DSWSException {
        String wsdlString = LogMsgFormatter.getDomElementAsString(wsdl);    
        String serviceName = getJ2EEArtifactGenerator().getServiceMetadataGenerator().getServiceName();

        generateWebservicesXML(getJ2EEArtifactGenerator().getPathToWebInfDir(), wsdlString);
        // The service name becomes the file prefix; for a service named Orders the output is
        // Orders_mapping.xml in WEB-INF.
        generateMappingFile(getJ2EEArtifactGenerator().getPathToWebInfDir(), wsdlString, serviceName);
        
    	return true;
    }
    
    /**
     * Creates the JSR109 webservices.xml file
     * 
     * @param pathToDir Directory to which the webservices.xml file will be written
     * @param wsdlString The XML for the WSDL document that was generated represented as a String
     * @throws DSWSException 
     */
    public static void generateWebservicesXML(String pathToDir, String wsdlString) throws DSWSException
    {
        FileOutputStream fileOutput = null;
        OutputStreamWriter outputWriter = null;
        XMLReader reader = null;
        SAXSource saxSource = null;
        Transformer transformer = null;
        
        // Templates are built before the file is opened, so a stylesheet failure throws before
        // webservices.xml is created.
        initializeXSLTProcessors();
        
        try
        {
        	fileOutput = new FileOutputStream(pathToDir + File.separatorChar + "webservices.xml");
        	// UTF-8 here matches the ENCODING output property set on the transformer.
        	outputWriter = new OutputStreamWriter(fileOutput, "UTF-8");
        	
        	/* Parse the input string */
            reader = XMLReaderFactory.createXMLReader();
            // Namespace and prefix reporting let the stylesheet match WSDL elements by namespace.
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            saxSource = 
                new SAXSource(reader, new InputSource(new StringReader(wsdlString)));
            
            /* Create a transformer templates */
            transformer = _webservicesGeneratorTemplate.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(saxSource, new StreamResult(outputWriter));

            // The streams are closed here on success and in the catch block on failure.
            outputWriter.close();
            fileOutput.close();
        }
        catch (Exception e)
        {
            // Reached only on failure, including a failing close above; closing again is harmless,
            // and the cause is then wrapped in a DSWSException.
            closeStreams(outputWriter, fileOutput);
            throw new DSWSException(e);
        }
    }

    /**
     * Creates the JAXRPC mapping file for the JSR109 artifacts
     * 
     * @param pathToDir
     *            Directory to which the mapping file will be written
     * @param wsdlString
     *            The XML for the WSDL document that was generated represented as
     *            a String
     * @param serviceName
     *            The name of the service for which the mapping file is being
     *            generated. Used for naming the mapping file.
     * @throws DSWSException
     */
    public static void generateMappingFile(String pathToDir, String wsdlString, String serviceName) throws DSWSException
    {
        FileOutputStream fileOutput = null;
        OutputStreamWriter outputWriter = null;
        XMLReader reader = null;
        SAXSource saxSource = null;
        Transformer transformer = null;
        
        initializeXSLTProcessors();
        
        try
        {
        	fileOutput = new FileOutputStream(pathToDir + File.separatorChar + 
        			serviceName + "_mapping.xml");
        	outputWriter = new OutputStreamWriter(fileOutput, "UTF-8");
        	
        	/* Parse the input string */
            reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            saxSource = 
                new SAXSource(reader, new InputSource(new StringReader(wsdlString)));
            
            /* Create a transformer templates */
            transformer = _jaxRPCMappingFileGeneratorTemplate.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(saxSource, new StreamResult(outputWriter));

            outputWriter.close();
            fileOutput.close();
        }
        catch (Exception e)
        {
            closeStreams(outputWriter, fileOutput);
            throw new DSWSException(e);
        }
    }

    /**
     * The writer is closed before the stream it wraps; a null argument from a step that never ran
     * is skipped, and each IOException is swallowed so the original failure is the one reported.
     */
    private static void closeStreams(OutputStreamWriter writer, FileOutputStream stream)
    {
        try { if (writer != null) writer.close(); } catch (IOException e) { }
        try { if (stream != null) stream.close(); } catch (IOException e) { }
    }

    /**
     * Initializes all of the XSL TransformerFactorys to generate the JSR109 
     * artifacts
     * 
     * @see    javax.xml.transform.Transformer
     * @see    javax.xml.transform.sax.SAXTransformerFactory
     * @see    javax.xml.transform.TransformerFactory
     * 
     * @throws DSWSException 
     */
    private static void initializeXSLTProcessors() throws DSWSException
    {
    	// One unlocked check covers both templates, and a single factory is created for this pass
    	// and used for whichever template is still missing. A failure leaves that template null,
    	// so the next call retries it.
    	if (_webservicesGeneratorTemplate == null
        	|| _jaxRPCMappingFileGeneratorTemplate == null)
    	{
	        try
	        {
	            Class clazz;
	            /* Create a transformer factory */
	            TransformerFactory factory = TransformerFactory.newInstance();
	            if (_webservicesGeneratorTemplate == null)
		        {
		            synchronized(syncObj)
		            {
		                if (_webservicesGeneratorTemplate == null)
		                {
		                  XMLReader reader = XMLReaderFactory.createXMLReader();
		                    reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                    reader.setFeature("http://xml.org/sax/features/namespaces", true);
		                    //Use specialized source to transform the XSLT.
		                    clazz = cachedClass;
		                    // The class is looked up once and cached; its class loader finds the
		                    // stylesheets. A missing class surfaces as NoClassDefFoundError, which
		                    // the catch for Exception does not wrap.
		                    if (clazz == null) {
		                        try {
		                            clazz = Class.forName("com.ibm.datatools.dsws.generator.JSR109ArtifactGenerator");
		                          } catch (ClassNotFoundException e) {
		                            throw new NoClassDefFoundError(e.getMessage());
		                          }
		                          cachedClass = clazz;
		                    }
		                    SAXSource saxSource =
		                        new SAXSource(reader,
		                                      new InputSource(clazz.getClassLoader().getResourceAsStream(_webservicesGeneratorXSLT)));
		                    _webservicesGeneratorTemplate = factory.newTemplates(saxSource);
		                }
		            }
		        }
	            
	            // Checked on its own, so a mapping template that failed earlier is retried even
	            // when the webservices template already exists.
	            if (_jaxRPCMappingFileGeneratorTemplate == null)
	            {
	                synchronized(syncObj)
	                {
	                    if (_jaxRPCMappingFileGeneratorTemplate == null)
	                    {
	                        XMLReader reader = XMLReaderFactory.createXMLReader();
	                        reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
	                        reader.setFeature("http://xml.org/sax/features/namespaces", true);
	                        //Use specialized source to transform the XSLT.
	                        clazz = cachedClass;
	                        if (clazz == null) {
	                            try {
	                                clazz = Class.forName("com.ibm.datatools.dsws.generator.JSR109ArtifactGenerator");
	                              } catch (ClassNotFoundException e) {
	                                throw new NoClassDefFoundError(e.getMessage());
	                              }
	                              cachedClass = clazz;
	                        }
	                        SAXSource saxSource =
	                            new SAXSource(reader,
	                                          new InputSource(clazz.getClassLoader().getResourceAsStream(_jaxRPCMappingFileGeneratorXSLT)));
	                        _jaxRPCMappingFileGeneratorTemplate = factory.newTemplates(saxSource);
	                    }
	                }
	            }
	        }
	        catch (Exception e) 
	        {
	            // Reader, factory and compilation errors are all wrapped in a DSWSException for
	            // the caller.
	            throw new DSWSException(e);
	        }
    	}
    }
}
