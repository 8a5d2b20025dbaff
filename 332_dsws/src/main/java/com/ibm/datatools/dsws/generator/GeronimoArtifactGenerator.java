/*
 * Extends the J2EE artifact generator with the Geronimo deployment plans. generate() first runs
 * the inherited generation, then serializes the service configuration element to a string. It runs
 * that string through XSLT stylesheets to write geronimo-web.xml into WEB-INF and, when EAR
 * artifacts are requested, geronimo-application.xml into the EAR META-INF directory. The compiled
 * stylesheets live in static volatile fields, are built once under a shared lock, and are reused
 * by every instance. Module and data source identifiers may be stored as the marker
 * "$defaultValue$", which the overridden getters turn into concrete values on read, so isValid
 * treats a marker as a value that is present.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.Closeable;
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
 * Provides general Geronimo generator logic.
 */
public class GeronimoArtifactGenerator extends J2EEArtifactGenerator {

    // Keys set by the Geronimo generator
    /**
     * NOTE: If global data source is specified the following properties must be specified:
     * 		DATASOURCE_GROUP_ID, DATASOURCE_ARTIFACT_ID, DATASOURCE_VERSION
     */
	public static final String DATASOURCE_GROUP_ID = ARTIFACT_PREFIX + "dataSourceGroupId";
	/**
	 * These data source keys, together with the group id, are read through getProperty, which
	 * turns a stored marker into a concrete value instead of returning the marker itself.
	 */
	public static final String DATASOURCE_ARTIFACT_ID = ARTIFACT_PREFIX + "dataSourceArtifactId";
	public static final String DATASOURCE_VERSION = ARTIFACT_PREFIX + "dataSourceVersion";
    
    // Keys set by the EAR generator
    /**
     * NOTE: If an EAR file is to be generated, the following properties must be specified:
     * 		MODULE_GROUP_ID, MODULE_ARTIFACT_ID, MODULE_VERSION, APPLICATION_NAME
     */
    public static final String MODULE_GROUP_ID = ARTIFACT_PREFIX + "moduleGroupId";
    /**
     * The module keys are read through getEARProperty; for example, MODULE_VERSION stored as the
     * marker reads back as "1.0".
     */
    public static final String MODULE_ARTIFACT_ID = ARTIFACT_PREFIX + "moduleArtifactId";
    public static final String MODULE_VERSION = ARTIFACT_PREFIX + "moduleVersion";
    /**
     * The constructor gives this key no marker, so unless it is set elsewhere isValid rejects EAR
     * generation with a missing APPLICATION_NAME.
     */
    public static final String APPLICATION_NAME = ARTIFACT_PREFIX + "applicationName";		// no default
    
    // Geronimo artifacts
    private static final String _geronimoWebXmlName = "geronimo-web.xml";
    private static final String _geronimoApplicationXmlName = "geronimo-application.xml";
    
    /**
     * One lock serves both lazy template builds; the null check repeated inside it keeps two first
     * callers from compiling the same stylesheet twice.
     */
    private static final Object syncObj = new Object();
    /**
     * These are classpath resource paths, resolved through the class loader of cachedClass rather
     * than through the file system.
     */
    private static final String _geronimoWebXMLGeneratorXSLT = 
    	"com/ibm/datatools/dsws/generator/generateGeronimoWebXML.xsl";
    private static final String _geronimoApplicationXMLGeneratorXSLT =
    	"com/ibm/datatools/dsws/generator/generateGeronimoApplicationXML.xsl";

    /**
     * Volatile, so a Templates assigned inside the synchronized block is seen fully built by
     * threads that read it without the lock; each write call then asks it for its own Transformer.
     */
    private static volatile Templates _geronimoWebXMLGeneratorTemplate    = null;
    private static volatile Templates _geronimoApplicationXMLGeneratorTemplate    = null;

    // Class whose class loader is used to load the XSLT resources
    static Class cachedClass;

    /**
     * Constructs a Geronimo artifact generator using the generic one.
     * 
     * @param smg The metadata generator.
     * @param platform The platform type.
     */
    public GeronimoArtifactGenerator(ServiceMetadataGenerator smg, String platform)
    {
        // The superclass constructor runs first so the EAR properties it holds can be checked;
        // only keys that are still null receive a value here.
        super(smg, platform);
        
        // Group id and version get the marker rather than a literal, so getEARProperty resolves
        // them to "default" and "1.0" on read while a value supplied by a caller is left
        // untouched.
        if (getEARProperty(MODULE_GROUP_ID) == null) {
        	setEARProperty(MODULE_GROUP_ID, "$defaultValue$");
        }

        if (getEARProperty(MODULE_ARTIFACT_ID) == null) {
        	setEARProperty(MODULE_ARTIFACT_ID, null);
        }
        
        if (getEARProperty(MODULE_VERSION) == null) {
        	setEARProperty(MODULE_VERSION, "$defaultValue$");
        }
        
        if (getEARProperty(APPLICATION_NAME) == null) {
        	setEARProperty(APPLICATION_NAME, null);
        }
    }

    /**
     * Generates the Geronimo artifacts
     */
    public boolean generate(Element serviceConfig, Element wsdl) throws DSWSException
    {
    	// The inherited artifacts are written first; this method returns true whenever no
    	// exception is thrown, whatever the superclass call returns.
    	super.generate(serviceConfig, wsdl);
    	
        // Both stylesheets consume the same serialized configuration, so the element is converted
        // to a string only once.
        String serviceConfigDocument = LogMsgFormatter.getDomElementAsString(serviceConfig);    
    	generateGeronimoWebXML(getPathToWebInfDir(), serviceConfigDocument);
    	// geronimo-application.xml is produced only for EAR output, and its directory comes from
    	// getPathToEarMetaInfDir rather than WEB-INF.
    	if (this.generateEARArtifacts()) {
        	generateGeronimoApplicationXML(getPathToEarMetaInfDir(), serviceConfigDocument);
    	}
    	
    	return true;
    }
    
    /**
     * Validation stops at the first missing property and throws a DSWSException with code 44 and a
     * formatted MSG001 message that names the key, so later keys go unchecked. Properties are read
     * through this class's getters, so marker values count as set.
     */
    public boolean isValid() throws DSWSException {
    	super.isValid();
    	
    	// With a global data source the three Geronimo data source coordinates are required;
    	// otherwise the local connection settings are.
    	if (isGlobalDataSource()) {
            // getProperty resolves the marker; for example, after
            // setReferenceGlobalDataSource(true) with no artifact id, the stored marker reads back
            // as the service name and passes this check.
            String targetName = (String) getProperty(DATASOURCE_ARTIFACT_ID);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            DATASOURCE_ARTIFACT_ID);
                throw new DSWSException (errorMsg, 44);
            }
            targetName = getProperty(DATASOURCE_GROUP_ID);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            DATASOURCE_GROUP_ID);
                throw new DSWSException (errorMsg, 44);
            }
            targetName = getProperty(DATASOURCE_VERSION);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            DATASOURCE_VERSION);
                throw new DSWSException (errorMsg, 44);
            }
    	}
    	else { // !globalDataSource
        	// In this branch each missing setting is also written to the metadata generator's
        	// logger at error level before the exception is thrown.
        	String driverClassName = getDataSourceProperty("driverClassName");
    		if (driverClassName == null) {
		        String errorMsgString =
                    LogMsgFormatter.log(3,
                                        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
                                        "driverClassName");

                getServiceMetadataGenerator().getLogger().error(errorMsgString);
                throw new DSWSException(errorMsgString, 44);
    		}
    		
        	String userName = getDataSourceProperty("username");
    		if (userName == null)
    		{
		        String errorMsgString =
                    LogMsgFormatter.log(3,
                                        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
                                        "username");

                getServiceMetadataGenerator().getLogger().error(errorMsgString);
                throw new DSWSException(errorMsgString, 44);
    		}

        	String password = getDataSourceProperty("password");
    		if (password == null)
    		{
		        String errorMsgString =
                    LogMsgFormatter.log(3,
                                        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
                                        "password");

                getServiceMetadataGenerator().getLogger().error(errorMsgString);
                throw new DSWSException(errorMsgString, 44);
    		}

        	String url = getDataSourceProperty("url");
    		if (url == null)
    		{
		        String errorMsgString =
                    LogMsgFormatter.log(3,
                                        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
                                        "url");

                getServiceMetadataGenerator().getLogger().error(errorMsgString);
                throw new DSWSException(errorMsgString, 44);
    		}

        	String dbDriverType = getDataSourceProperty("dbDriverType");
    		if (dbDriverType == null)
    		{
		        String errorMsgString =
                    LogMsgFormatter.log(3,
                                        DSWSGeneratorMessages.DSWS_GENERATOR_MSG001,
                                        "dbDriverType");

                getServiceMetadataGenerator().getLogger().error(errorMsgString);
                throw new DSWSException(errorMsgString, 44);
    		}
    	}
    	
    	// EAR coordinates are checked only when EAR output is requested; group id and version
    	// normally pass because the constructor seeds them with the marker.
    	if (generateEARArtifacts()) {
            String targetName = (String) getEARProperty(MODULE_GROUP_ID);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            MODULE_GROUP_ID);
                throw new DSWSException (errorMsg, 44);
            }
            targetName = (String) getEARProperty(MODULE_ARTIFACT_ID);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            MODULE_ARTIFACT_ID);
                throw new DSWSException (errorMsg, 44);
            }
            targetName = getEARProperty(MODULE_VERSION);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            MODULE_VERSION);
                throw new DSWSException (errorMsg, 44);
            }
            targetName = getEARProperty(APPLICATION_NAME);
            if(null == targetName){
                String errorMsg = 
                        LogMsgFormatter.log(3, 
                            DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, 
                            APPLICATION_NAME);
                throw new DSWSException (errorMsg, 44);
            }
    	}
    	
    	return true;
    }
    
    /**
     * The marker resolves only for the module group id ("default") and the module version ("1.0");
     * under any other key it is returned unchanged, as is a real value, and null stays null.
     */
    public String getEARProperty(String name) {
    	String value = super.getEARProperty(name);
    	
    	if (value != null && value.equals("$defaultValue$")) {
    		if (name.equals(MODULE_GROUP_ID)) {
    			value = "default";
    		}
    		else if (name.equals(MODULE_VERSION)) {
    			value = "1.0";
    		}
    	}
    	
    	return value;
    }
    
    /**
     * For the data source keys the marker resolves to the service name from _smg, "console.dbpool"
     * and "1.0"; the service name is read at call time, so the artifact id follows the current
     * service name.
     */
    public String getProperty(String name) {
    	String value = super.getProperty(name);
    	
    	if (value != null && value.equals("$defaultValue$")) {
    		if (name.equals(DATASOURCE_ARTIFACT_ID)) {
    			value = _smg.getServiceName();
    		}
    		else if (name.equals(DATASOURCE_GROUP_ID)) {
    			value = "console.dbpool";
    		}
    		else if (name.equals(DATASOURCE_VERSION)) {
    			value = "1.0";
    		}
    	}
    	
    	return value;
    }
    
    /**
     * Initializes all XSLT templates used for generating the Geronimo artifacts
     * @throws DSWSException 
     */
    private static void initializeXSLTProcessor() throws DSWSException
    {
        // Each template is compiled at most once: an unlocked null check skips all work once a
        // template exists, and the repeated check under syncObj stops concurrent first callers
        // from both compiling. A factory is created only when a template is missing.
        Class clazz;
        TransformerFactory factory = null;
        
        if (_geronimoWebXMLGeneratorTemplate == null)
        {
	        try
	        {
	            /* Create a transformer factory */
	            if (factory == null)
	            {
	                factory = TransformerFactory.newInstance();
	            }
	            
	            if (_geronimoWebXMLGeneratorTemplate == null)
		        {
		            synchronized(syncObj)
		            {
		                if (_geronimoWebXMLGeneratorTemplate == null)
		                {
		                  // Namespace and namespace-prefix reporting are both switched on, so
		                  // prefixed elements and xmlns attributes in the stylesheet reach the
		                  // XSLT compiler intact.
		                  XMLReader reader = XMLReaderFactory.createXMLReader();
		                    reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                    reader.setFeature("http://xml.org/sax/features/namespaces", true);
		                    //Use specialized source to transform the XSLT.
		                    clazz = cachedClass;
		                    // The class is looked up once and cached, and its class loader locates
		                    // the stylesheet on the classpath. A missing class is rethrown as
		                    // NoClassDefFoundError, an Error, so it is not wrapped by the catch
		                    // below.
		                    if (clazz == null) {
		                        try {
		                            clazz = Class.forName("com.ibm.datatools.dsws.generator."+"J2EEArtifactGenerator");
		                          } catch (ClassNotFoundException e) {
		                            throw new NoClassDefFoundError(e.getMessage());
		                          }
		                          cachedClass = clazz;
		                    }
		                    SAXSource saxSource =
		                        new SAXSource(reader,
		                                      new InputSource(clazz.getClassLoader().getResourceAsStream(_geronimoWebXMLGeneratorXSLT)));
		                    _geronimoWebXMLGeneratorTemplate = factory.newTemplates(saxSource);
		                }
		            }
		        }
	        }
	        catch (Exception e) 
	        {
	            // A parse or compile failure leaves the template null, so the next call tries to
	            // build it again.
	            throw new DSWSException(e);
	        }
        }

        if (_geronimoApplicationXMLGeneratorTemplate == null)
        {
	        try
	        {
	            /* Create a transformer factory */
	            if (factory == null)
	            {
	                factory = TransformerFactory.newInstance();
	            }
	            // The resolver is set before the application stylesheet is compiled, so any URI
	            // that stylesheet references during compilation goes through JARXSLUriResolver.
	            factory.setURIResolver(new JARXSLUriResolver());
	            
	            if (_geronimoApplicationXMLGeneratorTemplate == null)
		        {
		            synchronized(syncObj)
		            {
		                if (_geronimoApplicationXMLGeneratorTemplate == null)
		                {
		                  XMLReader reader = XMLReaderFactory.createXMLReader();
		                    reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
		                    reader.setFeature("http://xml.org/sax/features/namespaces", true);
		                    //Use specialized source to provide a resolver and transform the XSLT.
		                    clazz = cachedClass;
		                    if (clazz == null) {
		                        try {
		                            clazz = Class.forName("com.ibm.datatools.dsws.generator."+"J2EEArtifactGenerator");
		                          } catch (ClassNotFoundException e) {
		                            throw new NoClassDefFoundError(e.getMessage());
		                          }
		                          cachedClass = clazz;
		                    }
		                    SAXSource saxSource =
		                        new SAXSource(reader,
		                                      new InputSource(clazz.getClassLoader().getResourceAsStream(_geronimoApplicationXMLGeneratorXSLT)));
		                    _geronimoApplicationXMLGeneratorTemplate = factory.newTemplates(saxSource);
		                }
		            }
		        }
	        }
	        catch (Exception e) 
	        {
	            throw new DSWSException(e);
	        }
        }
    }

    /**
     * Creates the geronimo-application.xml file
     * 
     * @param pathToDir Directory to which the geronimo-application.xml file will be written
     * @param configDocument The service.config file represented as a String
     * @throws DSWSException 
     */
    public static void generateGeronimoApplicationXML(String pathToDir, String configDocument) throws DSWSException
    {
        FileOutputStream fileOutput = null;
        OutputStreamWriter outputWriter = null;
        XMLReader reader = null;
        SAXSource saxSource = null;
        Transformer transformer = null;
        
        // Templates are built before the output file is opened, so a stylesheet failure throws
        // before geronimo-application.xml is created; this call builds both templates, not only
        // the one used here.
        initializeXSLTProcessor();
        
        try
        {
            /* Create the FileOutputStream for writing the geronimo-application.xml file */
            fileOutput = new FileOutputStream(pathToDir + File.separatorChar + _geronimoApplicationXmlName);
            // The writer encodes as UTF-8 to match the ENCODING output property, so the XML
            // declaration and the bytes written agree.
            outputWriter = new OutputStreamWriter(fileOutput, "UTF-8");
            
            /* Parse the input string */
            reader = XMLReaderFactory.createXMLReader();
            // The same namespace settings as for the stylesheet apply when parsing the
            // configuration string from memory.
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            saxSource = 
                new SAXSource(reader, new InputSource(new StringReader(configDocument)));

            /* Create a transformer templates */
            transformer = _geronimoApplicationXMLGeneratorTemplate.newTransformer();
            // A fresh Transformer is taken from the shared Templates on each call, so concurrent
            // generations do not share transformation state.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(saxSource, new StreamResult(outputWriter));

        	// The streams are closed here on success, and again in the finally block on any path.
        	outputWriter.close();
        	fileOutput.close();
        }
        catch (Exception e)
        {
            // Every failure from opening, parsing, transforming or closing is wrapped in a
            // DSWSException.
            throw new DSWSException(e);
        }
        finally
        {
            // After success this second close is harmless; after a failure it releases whatever
            // was opened. The writer is closed before the stream it wraps.
            closeQuietly(outputWriter);
            closeQuietly(fileOutput);
        }
    }

    /**
     * Creates the geronimo-web.xml file
     * 
     * @param pathToDir Directory to which the geronimo-web.xml file will be written
     * @param configDocument The service.config file represented as a String
     * @throws DSWSException 
     */
    public static void generateGeronimoWebXML(String pathToDir, String configDocument) throws DSWSException
    {
        FileOutputStream fileOutput = null;
        OutputStreamWriter outputWriter = null;
        XMLReader reader = null;
        SAXSource saxSource = null;
        Transformer transformer = null;
        
        // Follows the same steps as the application file but uses the web template and writes
        // geronimo-web.xml into the given directory.
        initializeXSLTProcessor();
        
        try
        {
            /* Create the FileOutputStream for writing the geronimo-web.xml file */
            fileOutput = new FileOutputStream(pathToDir + File.separatorChar + _geronimoWebXmlName);
            outputWriter = new OutputStreamWriter(fileOutput, "UTF-8");
            
            /* Parse the input string */
            reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            saxSource = 
                new SAXSource(reader, new InputSource(new StringReader(configDocument)));

            /* Create a transformer templates */
            transformer = _geronimoWebXMLGeneratorTemplate.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(saxSource, new StreamResult(outputWriter));

        	// Closing here, inside the try, lets a flush or close failure reach the catch and be
        	// reported instead of being discarded by closeQuietly.
        	outputWriter.close();
        	fileOutput.close();
        }
        catch (Exception e)
        {
            throw new DSWSException(e);
        }
        finally
        {
            closeQuietly(outputWriter);
            closeQuietly(fileOutput);
        }
    }

    /**
     * A null argument, left when opening failed, is skipped, and any IOException is discarded so
     * cleanup cannot replace an exception already being thrown.
     */
    private static void closeQuietly(Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * With true, each data source key that is still null gets the marker, while values already set
     * are kept. With false, all three keys are removed from the properties, so no coordinates
     * remain.
     */
    public void setReferenceGlobalDataSource(boolean refGlobalDS) {
    	if (refGlobalDS) {
            if (getProperty(DATASOURCE_GROUP_ID) == null) {
            	setProperty(DATASOURCE_GROUP_ID, "$defaultValue$");
            }
            if (getProperty(DATASOURCE_ARTIFACT_ID) == null) {
            	setProperty(DATASOURCE_ARTIFACT_ID, "$defaultValue$");
            }
            if (getProperty(DATASOURCE_VERSION) == null) {
            	setProperty(DATASOURCE_VERSION, "$defaultValue$");
            }
    	}
    	else {
    		getProperties().remove(DATASOURCE_GROUP_ID);
    		getProperties().remove(DATASOURCE_ARTIFACT_ID);
    		getProperties().remove(DATASOURCE_VERSION);
    	}
    	
    	// The superclass is informed only after the data source keys have been seeded or removed.
    	super.setReferenceGlobalDataSource(refGlobalDS);
    }
}
