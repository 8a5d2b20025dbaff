/*
 * Generates the files of a J2EE web module, and optionally an enterprise archive module, for a
 * data web service described by a ServiceMetadataGenerator. The generate method checks the
 * properties and creates the WebContent directory tree. It then copies each operation's XSLT files
 * and adds data source properties to the service configuration DOM. Next it writes config.xml,
 * web.xml from a cached XSLT template, any SOAP-engine artifacts and the WSDL, and finally
 * application.xml when EAR output is on. Properties may hold the marker "$defaultValue$";
 * getProperty and getEARProperty resolve it on each read, and getConfiguration and
 * setConfiguration carry it through the configuration XML as an isDefaultValue flag.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class J2EEArtifactGenerator extends ArtifactGenerator {
    /**
     * Both keys start with the superclass's ARTIFACT_PREFIX, like every other artifact property
     * key. The context root lives in the inherited property map, while the module web URI lives in
     * the separate EAR map below.
     */
    public static final String WEB_APPLICATION_CONTEXT_ROOT = new StringBuffer(String.valueOf(ARTIFACT_PREFIX)).append("contextRoot").toString();
    public static final String EAR_MODULE_WEB_URI = new StringBuffer(String.valueOf(ARTIFACT_PREFIX)).append("earModuleWebUri").toString();

    /**
     * Raw EAR property values, possibly still the "$defaultValue$" marker. getEARProperty resolves
     * the marker and getConfiguration reads the raw value to decide whether to emit
     * isDefaultValue.
     */
    private HashMap _earArtifactProperties = new HashMap();

    public static final String PATH_TO_WEB_INF_DIR = new StringBuffer(String.valueOf(File.separatorChar)).append("WEB-INF").toString();
    public static final String PATH_TO_META_INF_DIR = new StringBuffer(String.valueOf(File.separatorChar)).append("META-INF").toString();
    /**
     * Derived paths nest under the WEB-INF segment. With '/' as separator these are
     * "/WEB-INF/lib", "/WEB-INF/config.xml", "/WEB-INF/xslt" and "/WEB-INF/wsdl", always appended
     * to a web content root.
     */
    public static final String PATH_TO_WEB_LIB_DIR = new StringBuffer(J2EEArtifactGenerator.PATH_TO_WEB_INF_DIR).append(File.separatorChar).append("lib").toString();
    public static final String PATH_TO_CONFIG_XML_FILE = new StringBuffer(J2EEArtifactGenerator.PATH_TO_WEB_INF_DIR).append(File.separatorChar).append("config.xml").toString();
    public static final String PATH_TO_XSLT_DIR = new StringBuffer(J2EEArtifactGenerator.PATH_TO_WEB_INF_DIR).append(File.separatorChar).append("xslt").toString();
    public static final String PATH_TO_WSDL_DIR = new StringBuffer(J2EEArtifactGenerator.PATH_TO_WEB_INF_DIR).append(File.separatorChar).append("wsdl").toString();

    /**
     * Same value as PATH_TO_META_INF_DIR, but it is appended to the EAR content root instead of
     * the web content root.
     */
    public static final String PATH_TO_EAR_META_INF_DIR = new StringBuffer(String.valueOf(File.separatorChar)).append("META-INF").toString();
    public static final String PATH_TO_APPLICATION_XML_FILE = new StringBuffer(J2EEArtifactGenerator.PATH_TO_EAR_META_INF_DIR).append(File.separatorChar).append("application.xml").toString();

    /**
     * Used only when no explicit content path was set; appended to getArtifactDir(), so artifact
     * dir "/out" gives "/out/WebContent" and "/out/EarContent".
     */
    public static final String DEFAULT_PATH_TO_WEB_CONTENT = new StringBuffer(String.valueOf(File.separatorChar)).append("WebContent").toString();
    public static final String DEFAULT_PATH_TO_EAR_CONTENT = new StringBuffer(String.valueOf(File.separatorChar)).append("EarContent").toString();

    public static final String PROP_SOAP_ENGINE = new StringBuffer(String.valueOf(ARTIFACT_PREFIX)).append("soapEngine").toString();

    public static final String ELEM_EAR_PROPERTIES = "earProperties";

    /**
     * Null means "use the default under the artifact directory"; the getters below recompute that
     * default on every call, so a later change of the artifact directory is picked up.
     */
    private String _pathToWebContent = null;
    private String _pathToEarContent = null;
    
    /**
     * Turned on by setConfiguration when the config has an earProperties element, or by the
     * setter. It gates EAR validation, EAR output in generate and the earProperties element in
     * getConfiguration.
     */
    private boolean _generateEarArtifacts = false;

    // The 2 template objects below are thread-safe and can be used simultaneously by multiple transformation threads.
    private static final String _webXmlJ2ee14GeneratorXSLT = "com/ibm/datatools/dsws/generator/generateWebXML.j2ee14.xsl";
    private static final String _applicationXmlJ2ee14GeneratorXSLT = "com/ibm/datatools/dsws/generator/generateApplicationXML.j2ee14.xsl";
    private final static Object syncObj = new Object();
    /**
     * Lazily compiled by initializeXSLTProcessor; volatile so the unsynchronized null checks there
     * see a fully built object.
     */
    private static volatile Templates _webXmlJ2ee14GeneratorTemplate = null;
    private static volatile Templates _applicationXmlJ2ee14GeneratorTemplate = null;

    /**
     * Keys for the data source property map that addDataSourceDefinition writes into the service
     * configuration.
     */
    public static final String PROP_DS_DRIVER_CLASS_NAME =  "driverClassName";
    public static final String PROP_DS_URL =  "url";
    public static final String PROP_DS_USER =  "username";
    public static final String PROP_DS_PASSWORD =  "password";
    public static final String PROP_DS_DRIVER_TYPE = "dbDriverType";
    public static final String PROP_DS_DRIVER_VERSION = "dbDriverVersion";
    public static final String PROP_DS_CURRENT_SCHEMA = "dbCurrentSchema";

    public static final String DB_DRIVER_TYPE_DB2_LUW_JCC 			= "DB2_LUW_JCC";
    public static final String DB_DRIVER_TYPE_DB2_ZOS_JCC 			= "DB2_ZOS_JCC";
    public static final String DB_DRIVER_TYPE_DB2_ISERIES_JCC 		= "DB2_ISERIES_JCC";
    public static final String DB_DRIVER_TYPE_AS_400_TOOLBOX 		= "AS_400_TOOLBOX";
    public static final String DB_DRIVER_TYPE_IDS_IFX 			= "IDS_IFX";
    public static final String DB_DRIVER_TYPE_IDS_JCC 			= "IDS_JCC";


    private static final String ELEM_DATA_SOURCE_PROPERTIES = "dataSourceProperties";
    /**
     * Filled by setDataSourceProperty. addDataSourceDefinition also sets or clears the current
     * schema entry, so that entry always mirrors the metadata generator at generate time.
     */
    private HashMap _dataSourceProperties = new HashMap();
    /**
     * When true, generate leaves the service configuration without a dataSourceProperties element.
     */
    private boolean _referenceGlobalDataSource = false;

    /**
     *
     * @param smg com.ibm.datatools.dsws.generator.ServiceMetadataGenerator
     * @param appServerType java.lang.String
     */
    public J2EEArtifactGenerator(ServiceMetadataGenerator smg, String appServerType) {
        // The superclass sets _smg. This class's field initializers run after super returns, so
        // the EAR map already exists when it is used below.
        super(smg, appServerType);
        
        // Set default property values (before we call super.setConfiguration(config)
        if (getProperty(WEB_APPLICATION_CONTEXT_ROOT) == null) {
            setProperty(WEB_APPLICATION_CONTEXT_ROOT, "$defaultValue$");
        }
        if (getEARProperty(EAR_MODULE_WEB_URI) == null) {
            setEARProperty(EAR_MODULE_WEB_URI, "$defaultValue$");
        }
        
        // Keeps the SOAP engine property in step with the binding: it is removed for non-SOAP
        // services and defaulted to the marker for SOAP ones. getConfiguration and
        // setConfiguration repeat the same step, because the binding or the stored properties may
        // change after construction.
        if(!_smg.isServiceBindingSOAP()){
        	// there is no SOAP Engine configuration for not soap binding
        	_artifactProperties.remove(PROP_SOAP_ENGINE);
        }else{
            if(getProperty(PROP_SOAP_ENGINE) == null && _smg.isServiceBindingSOAP())
            {
            	setProperty(PROP_SOAP_ENGINE, "$defaultValue$");
            }
        }
        

    }
    
    public String getSOAPEngine(){
    	return getProperty(PROP_SOAP_ENGINE);
    }
    
    public void setSOAPEngine(String soapEngine){
    	setProperty(PROP_SOAP_ENGINE, soapEngine);
    }

    /**
     * appServerType must be non-null because equals is called on it. Any type not matched below,
     * like the generic J2EE type, keeps the initial default. getProperty uses this to resolve the
     * marker stored under PROP_SOAP_ENGINE.
     */
    public static String getDefaultSOAPEngineForAppServer(String appServerType){
    	String soapEngineDefault = "APACHE_AXIS_2";
    	if(appServerType.equals("APP_SERVER_WAS_V5")){
    		soapEngineDefault = "APACHE_SOAP_2_3";
    	}else if(appServerType.equals("APP_SERVER_WAS_V6")){
    		soapEngineDefault = "JSR_109";
    	}else if(appServerType.equals("APP_SERVER_TOMCAT_5")){
    		soapEngineDefault = "APACHE_AXIS_1_4";
    	}else if(appServerType.equals("APP_SERVER_WASCE_V1_1")){
    		soapEngineDefault = "APACHE_AXIS_1_4";
    	}else if(appServerType.equals("APP_SERVER_GENERIC_J2EE")){
    		soapEngineDefault = "APACHE_AXIS_2";
    	}
    	return soapEngineDefault;
    }
    
    public String getHTTPSOAPEndpointUrl(){
    	return "http://myServer:9999/soapEndpoint";
    } 

    public String getHTTPGETPOSTEndpointUrl(){
    	return "http://myServer:9999/restEndpoint";
    } 

    public void setGenerateEARArtifacts(boolean value) {
        _generateEarArtifacts = value;
    }

    public boolean generateEARArtifacts() {
        return _generateEarArtifacts;
    }
    /**
     * Example: with no explicit path and artifact dir "/out", this returns "/out/WebContent". All
     * the web path getters below build on this value.
     */
    public String getPathToWebContent() {
        if (_pathToWebContent == null) {
            return new StringBuffer(String.valueOf(getArtifactDir())).append(J2EEArtifactGenerator.DEFAULT_PATH_TO_WEB_CONTENT).toString();
        }
        else {
            return _pathToWebContent;
        }
    }
    public String getPathToEarContent() {
        if (_pathToEarContent == null) {
            return new StringBuffer(String.valueOf(getArtifactDir())).append(J2EEArtifactGenerator.DEFAULT_PATH_TO_EAR_CONTENT).toString();
        }
        else {
            return _pathToEarContent;
        }
    }
    public void setPathToWebContentDir(String path) {
        _pathToWebContent = path;
    }
    public void setPathToEarContentDir(String path) {
        _pathToEarContent = path;
    }

    /**
     * Each public path getter delegates to a protected overload taking the content root, so
     * subclasses can reuse the suffix logic with another root. Example: "/out/WebContent" becomes
     * "/out/WebContent/WEB-INF".
     */
    public String getPathToWebInfDir() {
        return getPathToWebInfDir(getPathToWebContent());
    }
    protected String getPathToWebInfDir(String pathToWebContent) {
        return new StringBuffer(String.valueOf(pathToWebContent)).append(J2EEArtifactGenerator.PATH_TO_WEB_INF_DIR).toString();
    }

    public String getPathToMetaInfDir() {
        return getPathToMetaInfDir(getPathToWebContent());
    }
    protected String getPathToMetaInfDir(String pathToWebContent) {
        return new StringBuffer(String.valueOf(pathToWebContent)).append(J2EEArtifactGenerator.PATH_TO_META_INF_DIR).toString();
    }

    public String getPathToWebLibDir() {
        return getPathToWebLibDir(getPathToWebContent());
    }

    /**
     * Example: "/out/WebContent" yields "/out/WebContent/WEB-INF/config.xml"; generate writes the
     * serialized service configuration there.
     */
    public String getPathToConfigXml() {
        return getPathToConfigXml(getPathToWebContent());
    }
    protected String getPathToConfigXml(String pathToWebContent) {
        return new StringBuffer(String.valueOf(pathToWebContent)).append(J2EEArtifactGenerator.PATH_TO_CONFIG_XML_FILE).toString();
    }
    protected String getPathToWebLibDir(String pathToWebContent) {
        return new StringBuffer(String.valueOf(pathToWebContent)).append(J2EEArtifactGenerator.PATH_TO_WEB_LIB_DIR).toString();
    }

    protected String getPathToEarMetaInfDir(String pathToEarContent) {
        return new StringBuffer(String.valueOf(pathToEarContent)).append(J2EEArtifactGenerator.PATH_TO_EAR_META_INF_DIR).toString();
    }

    public String getPathToEarMetaInfDir() {
        return getPathToEarMetaInfDir(getPathToEarContent());
    }

    public String getPathToXsltDir() {
        return getPathToXsltDir(getPathToWebContent());
    }
    protected String getPathToXsltDir(String pathToWebContent) {
        return new StringBuffer(String.valueOf(pathToWebContent)).append(J2EEArtifactGenerator.PATH_TO_XSLT_DIR).toString();
    }

    public String getPathToWsdlDir() {
        return getPathToWsdlDir(getPathToWebContent());
    }
    protected String getPathToWsdlDir(String sWebPath) {
        return new StringBuffer(String.valueOf(sWebPath)).append(J2EEArtifactGenerator.PATH_TO_WSDL_DIR).toString();
    }

    /**
     * Creates only EAR content/META-INF, the one directory application.xml needs; mkdirs creates
     * missing parents as well.
     */
    private void createEarModuleStructure() {

        File path = new File(getPathToEarMetaInfDir());
        if (!path.exists()) {
            path.mkdirs();
        }

    }

    /**
     * Never returns false: it returns true or throws. It checks the metadata generator first, then
     * the context root, the SOAP engine (only for SOAP bindings) and the EAR module URI (only when
     * EAR output is on). Because getProperty resolves the marker, a property still at
     * "$defaultValue$" passes.
     */
    public boolean isValid() throws DSWSException {
        if (!_smg.isValid()) {
            throw new DSWSException(LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG019), 10);
        }
        if (getProperty(WEB_APPLICATION_CONTEXT_ROOT) == null) {
            String errorMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT); 
            throw new DSWSException(errorMsg, 44);
        }
        if(_smg.isServiceBindingSOAP() && getProperty(PROP_SOAP_ENGINE) == null){
            String errorMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, J2EEArtifactGenerator.PROP_SOAP_ENGINE); 
        	throw new DSWSException(errorMsg, 44);
        }
        if (generateEARArtifacts() && getEARProperty(J2EEArtifactGenerator.EAR_MODULE_WEB_URI) == null) {
            String errorMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG001, J2EEArtifactGenerator.EAR_MODULE_WEB_URI); 
            throw new DSWSException(errorMsg, 44);
        }

        return true;
    }
    /**
     * Creates every directory that later steps write into: WEB-INF for web.xml and config.xml,
     * wsdl for the WSDL, xslt for copied stylesheets, plus META-INF and WEB-INF/lib. Existing
     * directories are left as they are.
     */
    private void createWebModuleStructure() {

        File path = new File(getPathToWebInfDir());
        if (!path.exists()) {
            path.mkdirs();
        }

        path = new File(getPathToMetaInfDir());
        if (!path.exists()) {
            path.mkdirs();
        }

        path = new File(getPathToWsdlDir());
        if (!path.exists()) {
            path.mkdirs();
        }

        path = new File(getPathToXsltDir());
        if (!path.exists()) {
            path.mkdirs();
        }

        path = new File(getPathToWebLibDir());
        if (!path.exists()) {
            path.mkdirs();
        }


    }
    /**
     * Falls back when the "service.dataSource" property is missing or empty. Example: service name
     * "Orders" gives "jdbc/Orders".
     */
    public String getDataSourceName() {
        String dataSource = _smg.getProperty("service.dataSource");
        if(dataSource == null || dataSource.length() == 0)
        {
	        dataSource = new StringBuffer("jdbc/").append(_smg.getServiceName()).toString();
        }
        return dataSource;
    }

    /**
     * For each operation, an input or output XSLT already present in the target xslt directory is
     * kept as it is. Otherwise it is copied from the metadata generator's XSLT directory. If
     * neither place has it, error 54 is thrown, naming the expected source path.
     */
    private void copyXSLTFiles() throws DSWSException {
        try {
            Enumeration e = _smg.getOperationMetadata().elements();
            while (e.hasMoreElements()) {
                OperationMetadata om = (OperationMetadata) e.nextElement();

                // Initializes the operation before its XSLT file names are read below.
                om.init(true);

                File f = null;
                if (om.getInputXsltFileName() != null) {
                	boolean fileNotFound = true;
                	f = new File(new StringBuffer(String.valueOf(getPathToXsltDir())).append(File.separatorChar).append(om.getInputXsltFileName()).toString());
                	if(!f.exists())
                	{
                		if(_smg.getPathToXsltDir() != null) 
                		{
                			File fOld = new File(new StringBuffer(String.valueOf(_smg.getPathToXsltDir())).append(File.separatorChar).append(om.getInputXsltFileName()).toString());
                			if(fOld.exists()){
                				SharedDefaults.copyFile(fOld, f);
                				fileNotFound = false;
                			}
                		} 
                        if(fileNotFound){
	                    	String errorMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG017, new StringBuffer(String.valueOf(_smg.getPathToXsltDir())).append(File.separatorChar).append(om.getInputXsltFileName()).toString());
	                    	throw new DSWSException(errorMsg, 54);                        	
                        } 
                	}
                }
                if (om.getOutputXsltFileName() != null) {
                	boolean fileNotFound = true;
                	f = new File(new StringBuffer(String.valueOf(getPathToXsltDir())).append(File.separatorChar).append(om.getOutputXsltFileName()).toString());
                	if(!f.exists())
                	{
                		if(_smg.getPathToXsltDir() != null) 
                		{
                			File fOld = new File(new StringBuffer(String.valueOf(_smg.getPathToXsltDir())).append(File.separatorChar).append(om.getOutputXsltFileName()).toString());
                			if(fOld.exists()){
                				SharedDefaults.copyFile(fOld, f);
                				fileNotFound = false;
                			}
                		} 
                        if(fileNotFound){
	                    	String errorMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG017, new StringBuffer(String.valueOf(_smg.getPathToXsltDir())).append(File.separatorChar).append(om.getOutputXsltFileName()).toString());
	                    	throw new DSWSException(errorMsg, 54);                        	
                        } 
                	}
                }
            }
        } catch (DSWSException ae) {
            throw ae;
        } catch (Exception ex) {
            throw new DSWSException(ex);
        }
    }
    
    /**
     * The order matters. Validation comes first, and directories must exist before files are
     * copied or written. The data source definition is added to the DOM before it is serialized,
     * so config.xml and web.xml both see it. EAR files come last and only when enabled. It returns
     * true or throws.
     */
    public boolean generate(Element serviceConfig, Element wsdl) throws DSWSException {
        isValid(); // may throw DSWSException if the properties are misconfigured

        createWebModuleStructure();

        copyXSLTFiles();
        
        if(!isGlobalDataSource()){
        	addDataSourceDefinition(serviceConfig);
        }
        // This one string feeds both config.xml and the web.xml and application.xml transforms, so
        // all three reflect the same configuration.
        String serviceConfigDocument = LogMsgFormatter.getDomElementAsString(serviceConfig);

        ServiceMetadataGenerator.writeSimpleConfigXML(serviceConfigDocument, getPathToConfigXml());
        generateWebXML(getPathToWebInfDir(), serviceConfigDocument);
        if(_smg.isServiceBindingSOAP()){
	        // The factory may return null for the chosen engine, in which case no SOAP-engine
	        // artifacts are written.
	        SOAPEngineArtifactGenerator soapGen = SOAPEngineArtifactGenerator.createSOAPEngineArtifactGenerator(this, getSOAPEngine());
	        if(soapGen != null){
	        	soapGen.generate(serviceConfig, wsdl);
	        }
        }
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            // The WSDL is named after the service, e.g. "Orders" becomes WEB-INF/wsdl/Orders.wsdl,
            // and is written by an identity transformer as indented UTF-8.
            fos = new FileOutputStream(new StringBuffer(String.valueOf(getPathToWsdlDir())).append(File.separatorChar).append(_smg.getServiceName()).append(".wsdl").toString());
            osw = new OutputStreamWriter(fos, "UTF-8");

            TransformerFactory tff = TransformerFactory.newInstance();
            Transformer tf = tff.newTransformer();

            tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            tf.setOutputProperty(OutputKeys.INDENT, "yes");

            tf.transform(new DOMSource(wsdl), new StreamResult(osw));
            osw.close();
            fos.close();

        } catch (Exception e) {
            closeStreams(osw, fos);
            throw new DSWSException(e);
        }        

  
         if (generateEARArtifacts()) {       	   
            createEarModuleStructure();
            generateApplicationXML(getPathToEarMetaInfDir(), serviceConfigDocument);
        }
         
         return true;

    }

    /**
     * The SOAP engine step matches the constructor so the emitted configuration holds the marker
     * rather than nothing. EAR properties are appended as dsc:property children of a
     * dsc:earProperties element, but only when EAR output is on.
     */
    public Element getConfiguration(Document doc) throws DSWSException {
        //Set default property values (before we call super.getConfiguration(doc))
        if(!_smg.isServiceBindingSOAP()){
        	// there is no SOAP Engine configuration for not soap binding
        	_artifactProperties.remove(PROP_SOAP_ENGINE);
        }else{
            if(getProperty(PROP_SOAP_ENGINE) == null && _smg.isServiceBindingSOAP())
            {
            	setProperty(PROP_SOAP_ENGINE, "$defaultValue$");
            }
        }
                

        Element rootElement = super.getConfiguration(doc);
        if (generateEARArtifacts()) {
            Element properties = doc.createElementNS("http://ibm.com/datatools/dsws/config", J2EEArtifactGenerator.ELEM_EAR_PROPERTIES);
            properties.setPrefix("dsc");
            rootElement.appendChild(properties);
            Iterator it = _earArtifactProperties.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // internalValue is the stored raw value and value is the resolved one. For the
                // module URI stored as the marker and service "Orders", the element gets
                // isDefaultValue="true" and value="OrdersWAR".
                String internalValue = (String) _earArtifactProperties.get(key);
                String value = getEARProperty(key);
                Element property = doc.createElementNS("http://ibm.com/datatools/dsws/config", "property");
                property.setPrefix("dsc");
                property.setAttribute("name", key);
                // A null value means the key maps to null, so the property element carries only
                // its name.
                if (value != null) {
                    if(internalValue.equals("$defaultValue$"))
                    {
                    	property.setAttribute("isDefaultValue", "true");
                    }
                   	property.setAttribute("value", value);
                }
                properties.appendChild(property);
            }
            return rootElement;
        }
        else {
            return rootElement;
        }
    }
    
    
    /**
     * Inherited properties are loaded first. The presence of any earProperties element then turns
     * EAR output on, and only the first one found is read. Its absence turns EAR output off, so a
     * reloaded configuration decides the flag either way.
     */
    public void setConfiguration(Element config) throws DSWSException
    {
    	super.setConfiguration(config);
        if ((config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", J2EEArtifactGenerator.ELEM_EAR_PROPERTIES).getLength() > 0)) {
            setGenerateEARArtifacts(true);

            Element properties = (Element) config.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", J2EEArtifactGenerator.ELEM_EAR_PROPERTIES).item(0);
            NodeList propertiesList = properties.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "property");
            for (int i = 0; i < propertiesList.getLength(); i++) {
                Element property = (Element) propertiesList.item(i);
                String name = property.getAttribute("name");
                String value = property.getAttribute("value");
                // A missing attribute reads as an empty string under DOM, which Boolean.valueOf
                // turns into false. So only isDefaultValue="true" (any case) restores the marker;
                // otherwise the value attribute, possibly empty, is stored.
                String defaultValue = property.getAttribute("isDefaultValue");
                boolean isDefaultValue = false;
                if(defaultValue != null)
                {
                    isDefaultValue = Boolean.valueOf(defaultValue).booleanValue();
                }
                if (isDefaultValue) {
                        setEARProperty(name, "$defaultValue$");
                }
                else {
                    setEARProperty(name, value);
                }    
            }
        }
        else {
            setGenerateEARArtifacts(false);
        }
        // Set the default SOAP engine property value
        if(!_smg.isServiceBindingSOAP()){
        	// there is no SOAP Engine configuration for not soap binding
        	_artifactProperties.remove(PROP_SOAP_ENGINE);
        }else{
            if(getProperty(PROP_SOAP_ENGINE) == null && _smg.isServiceBindingSOAP())
            {
            	setProperty(PROP_SOAP_ENGINE, "$defaultValue$");
            }
        }

    }

    /**
     * Returns the live map, so changes by the caller go straight into this generator's EAR
     * properties and hold raw, unresolved values.
     */
    public HashMap getEARProperties() {
        return _earArtifactProperties;
    }
    
    /**
     * Only the module web URI marker is resolved, to the service name plus "WAR" (e.g. "Orders"
     * becomes "OrdersWAR"); other keys come back as stored, marker included.
     */
    public String getEARProperty(String name) {
        String value = (String) _earArtifactProperties.get(name); 
        if (value != null && value.equals("$defaultValue$") && name.equals(J2EEArtifactGenerator.EAR_MODULE_WEB_URI)) {
            value = new StringBuffer(String.valueOf(_smg.getServiceName())).append("WAR").toString();
         }
        return value;
    }
    public void setEARProperty(String name, String value) {
        _earArtifactProperties.put(name, value);
    }

    // Resolves "$defaultValue$" for the context root and the SOAP engine.
    public String getProperty(String name) {
        String value = super.getProperty(name);
        // The context root marker resolves to the service name, e.g. "Orders". The SOAP engine
        // marker resolves from this generator's server type. Other properties come back as the
        // superclass returns them.
        if (value != null && value.equals("$defaultValue$") && name.equals(J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT)) {
            value = _smg.getServiceName(); 
         }
        if (value != null && value.equals("$defaultValue$") && name.equals(J2EEArtifactGenerator.PROP_SOAP_ENGINE)) {
            value = J2EEArtifactGenerator.getDefaultSOAPEngineForAppServer(getType());
         }
        return value;
    }

    /**
     * Compiles the web.xml and application.xml stylesheets from classpath resources once per class
     * loader. Both templates share one lock, and the factory is created only when a template is
     * still missing.
     */
    private static void initializeXSLTProcessor() throws DSWSException {
        TransformerFactory tff = null;
        // Double-checked lazy init: the outer null test skips the lock once the template exists,
        // and the inner test under syncObj keeps two threads from both compiling it. The static
        // fields are volatile, so the Templates object is fully built before its assignment is
        // seen.
        if (J2EEArtifactGenerator._webXmlJ2ee14GeneratorTemplate == null) {
            try {
                if (tff == null) {
                    tff = TransformerFactory.newInstance();
                }
                if (J2EEArtifactGenerator._webXmlJ2ee14GeneratorTemplate == null) {
                    synchronized (syncObj) {
                        if (J2EEArtifactGenerator._webXmlJ2ee14GeneratorTemplate == null) {
                            XMLReader reader = XMLReaderFactory.createXMLReader();
                            // The reader reports namespace prefixes as well as namespaces, so
                            // prefixed names in the stylesheets keep their prefixes.
                            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                            reader.setFeature("http://xml.org/sax/features/namespaces",true);
                            SAXSource saxSource = new SAXSource(reader, new InputSource(J2EEArtifactGenerator.class.getClassLoader().getResourceAsStream(J2EEArtifactGenerator._webXmlJ2ee14GeneratorXSLT)));
                            J2EEArtifactGenerator._webXmlJ2ee14GeneratorTemplate = tff.newTemplates(saxSource);
                        }
                    }
                }
            } catch (Exception e) {
                throw new DSWSException(e);
            }
        }

        if (J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorTemplate == null) {
            try {
                if (tff == null) {
                    tff = TransformerFactory.newInstance();
                }
                if (J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorTemplate == null) {
                    synchronized (syncObj) {
                        if (J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorTemplate == null) {
                            XMLReader reader = XMLReaderFactory.createXMLReader();
                            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
                            reader.setFeature("http://xml.org/sax/features/namespaces",true);
                            SAXSource saxSource = new SAXSource(reader, new InputSource(J2EEArtifactGenerator.class.getClassLoader().getResourceAsStream(J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorXSLT)));
                            J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorTemplate = tff.newTemplates(saxSource);
                        }
                    }
                }
            } catch (Exception e) {
                throw new DSWSException(e);
            }
        }

    }

    /**
     * Static, so any caller can produce web.xml in any directory from a serialized configuration.
     * A new Transformer is taken from the shared Templates on each call because a JAXP Transformer
     * must not be shared between threads while Templates may be.
     */
    public static void generateWebXML(String pathToDir, String configDocument) throws DSWSException {
        initializeXSLTProcessor();
        FileOutputStream fos = null;
        OutputStreamWriter osw = null; 
        try {
            XMLReader reader = null;
            SAXSource saxSource  = null;
            Transformer tf = null;

            // Creates or truncates pathToDir/web.xml; the directory must already exist, which
            // createWebModuleStructure ensures on the generate path.
            fos = new FileOutputStream(new StringBuffer(String.valueOf(pathToDir)).append(File.separatorChar).append("web.xml").toString());
            osw = new OutputStreamWriter(fos, "UTF-8");
            reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces",true);
            // The configuration is parsed from the string with the same namespace settings used
            // for the stylesheets.
            saxSource = new SAXSource(reader, new InputSource(new StringReader(configDocument)));

            tf = J2EEArtifactGenerator._webXmlJ2ee14GeneratorTemplate.newTransformer();
            tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            tf.setOutputProperty(OutputKeys.INDENT, "yes");

            tf.transform(saxSource, new StreamResult(osw));
            // The writer is closed before the stream so buffered UTF-8 bytes are flushed. On an
            // exception both are closed and a partial file may remain.
            osw.close();
            fos.close();
        } catch (Exception e) {
            closeStreams(osw, fos);
            throw new DSWSException(e);
        }        
    }

    /**
     * Same flow as generateWebXML but uses the application.xml template and writes
     * pathToDir/application.xml; generate passes the EAR META-INF directory created just before.
     */
    public static void generateApplicationXML(String pathToDir, String configDocument) throws DSWSException {
        initializeXSLTProcessor();
        FileOutputStream fos = null;
        OutputStreamWriter osw = null; 
        try {
            XMLReader reader = null;
            SAXSource saxSource  = null;
            Transformer tf = null;
	    
            fos = new FileOutputStream(new StringBuffer(String.valueOf(pathToDir)).append(File.separatorChar).append("application.xml").toString());
            osw = new OutputStreamWriter(fos, "UTF-8");
            reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            reader.setFeature("http://xml.org/sax/features/namespaces",true);
            saxSource = new SAXSource(reader, new InputSource(new StringReader(configDocument)));

            tf = J2EEArtifactGenerator._applicationXmlJ2ee14GeneratorTemplate.newTransformer();
            tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            tf.setOutputProperty(OutputKeys.INDENT, "yes");

            tf.transform(saxSource, new StreamResult(osw));
            // The writer is closed first so its buffered bytes reach the file stream before that
            // stream is closed.
            osw.close();
            fos.close();
        } catch (Exception e) {
            closeStreams(osw, fos);
            throw new DSWSException(e);
        }        
    }


    /**
     * Failures while closing are ignored so the exception that triggered cleanup is the one the
     * caller sees. Either argument may be null when the failure happened before that stream was
     * opened.
     */
    private static void closeStreams(OutputStreamWriter osw, FileOutputStream fos) {
        try {
            if (osw != null) {
                osw.close();
            }
        } catch (Exception e) {
        }
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (Exception e) {
        }
    }

    public void setDataSourceProperty(String propName, String propValue) {
        _dataSourceProperties.put(propName, propValue);
    }

    public String getDataSourceProperty(String propName) {
        return (String) _dataSourceProperties.get(propName);
    }
    
    public boolean isGlobalDataSource(){
    	return _referenceGlobalDataSource;
    }
    public void setReferenceGlobalDataSource(boolean refGlobalDS){
    	this._referenceGlobalDataSource = refGlobalDS;
    }

    /**
     * Rebuilds the property list from the map on each call, setting or clearing the current schema
     * first. The new element is appended to the first artifactGenerator descendant. If the
     * configuration has none, the element is built but never attached.
     */
    private void addDataSourceDefinition(Element configDocument){
    	if(!isGlobalDataSource()){
    		Document doc = configDocument.getOwnerDocument();
    		
    		if(_smg.getCurrentSchema() != null){
    			_dataSourceProperties.put(PROP_DS_CURRENT_SCHEMA, _smg.getCurrentSchema());
    		}else{
    			_dataSourceProperties.remove(PROP_DS_CURRENT_SCHEMA);
    		}   		
    		
    		Element dsPropertiesElement = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_DATA_SOURCE_PROPERTIES); 

        	Iterator it = _dataSourceProperties.keySet().iterator();
        	while(it.hasNext()){
        		String propName = (String) it.next();
        		String propValue = (String) _dataSourceProperties.get(propName);
        		// Unlike the EAR property elements, these are created without setting the "dsc"
        		// prefix.
        		Element dsProperty = doc.createElementNS("http://ibm.com/datatools/dsws/config", "property");
                dsProperty.setAttribute("name", propName);
                dsProperty.setAttribute("value", propValue);
                dsPropertiesElement.appendChild(dsProperty);
        	}
        	if (configDocument.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "artifactGenerator").getLength() > 0) {
    	       	Element elArtifactGenerator = (Element) configDocument.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "artifactGenerator").item(0); 
            	elArtifactGenerator.appendChild(dsPropertiesElement);
        	}
    	}

    }
 
}
