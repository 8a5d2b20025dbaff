package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.generator.datapower.DatapowerArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.geronimo.GeronimoArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.tomcat.TomcatArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.was.WASArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.wasejb.WASEJBArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.File;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is the parent class for all J2EE deployment descriptors.  It contains the logic for creating extended
 * deployment descriptors for a specific application server.  Each new application server support should add a class
 * that extends the ArtifactGenerator.
 */
public abstract class ArtifactGenerator {

  /**
   * Element and attribute names written by getConfiguration and read back by setConfiguration;
   * renaming one breaks round-tripping of configurations saved before the change.
   */
  public static final String ELEM_ARTIFACT_GENERATOR = "artifactGenerator";
  public static final String ELEM_PROPERTIES = "properties";
  public static final String ELEM_PROPERTY = "property";
  public static final String ATTR_NAME = "name";
  public static final String ATTR_VALUE = "value";
  public static final String ATTR_TYPE = "type";
  public static final String ATTR_IS_DEFAULT_VALUE = "isDefaultValue";

  public static final String DEFAULT_ARTIFACT_DIRECTORY_NAME = "artifacts";
  /**
   * Begins with the platform separator, so appending it to a module path yields
   * "<module>/artifacts" on Unix or "<module>\artifacts" on Windows.
   */
  public static final String DEFAULT_ARTIFACT_DIRECTORY = new StringBuffer().append(File.separatorChar).append(DEFAULT_ARTIFACT_DIRECTORY_NAME).toString();
  /**
   * Marker stored as a property value to flag that the user kept the default; getConfiguration
   * turns it into isDefaultValue="true" instead of a real value.
   */
  public static final String DEFAULT_PROPERTY_VALUE = "$defaultValue$";

  public static final String APP_SERVER_UNDEFINED = "APP_SERVER_UNDEFINED";
  public static final String APP_SERVER_WAS_V5 = "APP_SERVER_WAS_V5";
  public static final String APP_SERVER_WAS_V6 = "APP_SERVER_WAS_V6";
  public static final String APP_SERVER_WAS_V7 = "APP_SERVER_WAS_V7";
  public static final String APP_SERVER_WASCE_V1_1 = "APP_SERVER_WASCE_V1_1";
  public static final String APP_SERVER_WASCE_V2 = "APP_SERVER_WASCE_V2";
  public static final String APP_SERVER_TOMCAT_5 = "APP_SERVER_TOMCAT_5";
  public static final String APP_SERVER_TOMCAT_6 = "APP_SERVER_TOMCAT_6";
  public static final String APP_SERVER_GENERIC_J2EE = "APP_SERVER_GENERIC_J2EE";
  public static final String APP_SERVER_WAS_V6_EJB = "APP_SERVER_WAS_V6_EJB";
  public static final String APP_SERVER_WAS_V7_EJB = "APP_SERVER_WAS_V7_EJB";
  public static final String APP_SERVER_DATAPOWER = "APP_SERVER_DATAPOWER";
  
  /**
   * Must be non-null: the constructor reads the logger from it and getArtifactDir falls back to
   * its module path.
   */
  protected ServiceMetadataGenerator _smg = null;
  protected Logger _logger = null;

  private HashMap _artifactProperties = new HashMap();
  private String _artifactDir = null; // directory where artifacts will be written
  private String _type = APP_SERVER_UNDEFINED;



  /**
   * Every endpoint property key carries this prefix, e.g. "artifact.httpEndpointURL".
   */
  public static final String ARTIFACT_PREFIX = "artifact.";

  public static final String PROP_HTTP_ENDPOINT = ARTIFACT_PREFIX+"httpEndpointURL";
  public static final String PROP_SOAP_HTTP_ENDPOINT = ARTIFACT_PREFIX+"soapHttpEndpointURL";
  public static final String PROP_SOAP_JMS_ENDPOINT = ARTIFACT_PREFIX+"soapJmsEndpointURL";



  /**
   * ArtifactGenerator constructor
   * @param smg
   *     ServiceMetadataGenerator
   * @param type
   *     Type of J2EE application server supported by this generator
   */
  public ArtifactGenerator(ServiceMetadataGenerator smg, String type) {
    super();
    _smg = smg;
    // Throws NullPointerException if smg is null, so a generator cannot be built without a
    // metadata generator.
    _logger = _smg.getLogger();
    _type = type;
  }

  /**
   * This is a factory method that creates the appropriate ArtifactGenerator based on the parameter.
   * @param smg
   *    ServiceMetadataGenerator
   * @param generator
   *     J2EE application server type constant.
   * @return
   */
  public static ArtifactGenerator createArtifactGenerator(
      ServiceMetadataGenerator smg,
      String generator)
  throws DSWSException {

    // Order matters only for readability; each branch tests distinct constants. Any unknown or
    // undefined type, including APP_SERVER_UNDEFINED and the WAS v5 and generic constants, falls
    // through to the J2EE generator.
    ArtifactGenerator artifactGen = null;

      // A null generator string throws NullPointerException here rather than reaching the default
      // branch.
      if (generator.equals(APP_SERVER_WASCE_V1_1)) {
        // Both WAS CE versions share one Geronimo generator; the type string passed on lets it
        // tell them apart.
        artifactGen = new GeronimoArtifactGenerator(smg, generator);
      } else if (generator.equals(APP_SERVER_WASCE_V2)) {
        artifactGen = new GeronimoArtifactGenerator(smg, generator);
      } else if (generator.equals(APP_SERVER_TOMCAT_5) || generator.equals(APP_SERVER_TOMCAT_6)) {
        artifactGen = new TomcatArtifactGenerator(smg, generator);
      } else if (generator.equals(APP_SERVER_WAS_V6_EJB) || generator.equals(APP_SERVER_WAS_V7_EJB)) {
        artifactGen = new WASEJBArtifactGenerator(smg, generator);
      } else if (generator.equals(APP_SERVER_WAS_V6) || generator.equals(APP_SERVER_WAS_V7)) {
        artifactGen = new WASArtifactGenerator(smg, generator);
      } else if (generator.equals(APP_SERVER_DATAPOWER)) {
        artifactGen = new DatapowerArtifactGenerator(smg, generator);
      } else {
        artifactGen = new J2EEArtifactGenerator(smg, generator);
      }

      return artifactGen;
  }

  /**
   * This method validates any properties that are set.
   * @return
   *    true if property values are ok, false otherwise
   */
  public abstract boolean isValid() throws DSWSException;

  /**
   * This method generates the artifacts for a specific application server
   * @param deploymentDescriptors
   *   DOMElement containing deployment descriptors
   * @param wsdlDocumentElement
   *   DOMElement containing wsdl <definitions> element
   * @param pdqQuerySet
   *   A connection to the PDQ query sets
   * @return
   *   true if successful, otherwise false
   */
  public abstract boolean generate(Element deploymentDescriptors, Element wsdlDocumentElement, Connection pdqQuerySet) throws DSWSException;
  
  /**
   * This method initializes the object models (document) and tasks to the creation of the artifact generator.
   * @return true if initiation is successful, false otherwise
   *    
   */
  public abstract boolean init() throws DSWSException;

  /**
   * Returns the path to the JMS Soap Endpoint URL from the service configuration document
   * @return The path to the JMS Soap Endpoint URL from the service configuration document or null
   */
  public String getJMSSOAPEndpointUrl(){
    // Returns null when the property was never set or was removed.
    return getProperty(PROP_SOAP_JMS_ENDPOINT);
  }
  
  /**
   * Returns the path to the HTTP Soap Endpoint URL from the service configuration document
   * @return The path to the HTTP Soap Endpoint URL from the service configuration document or null
   */
  public String getHTTPSOAPEndpointUrl(){
    return getProperty(PROP_SOAP_HTTP_ENDPOINT);
  }

  
  /**
   * Returns the path to the HTTP GET/POST Endpoint URL from the service configuration document
   * @return The path to the HTTP GET/POST Endpoint URL from the service configuration document or null
   */
  public String getHTTPGETPOSTEndpointUrl(){
    return getProperty(PROP_HTTP_ENDPOINT);
  }
  
  /**
   * Perform any necessary updates on the deployment descriptors as a result of configuration changes
   * from the user interface.  For example, if the users sets a property, we need to modify the
   * deployment descriptors.
   */
  public abstract void update();

  /**
   * Each application server may have unique steps that must be done to create a prepared statement based on
   * the platform, driver and server configuration.  So, this method allows each app server to add connection
   * properties to the service application at deployment time.
   */
  public abstract void addStatementMetaData(
      OperationMetadataGenerator operationGenerator,
      PreparedStatement pstmt, 
      ParameterMetaData pmd)
  throws DSWSException;


  /**
   * @return one of the APP_SERVER_ static fields
   */
  public String getType() {
    return _type;
  }

  public void setArtifactDir(String artifactDir) {
    _artifactDir = artifactDir;
  }
  public String getArtifactDir() {
    // With no explicit directory set, the path is derived on every call, so it follows later
    // changes to the module path; e.g. module "/work/svc" gives "/work/svc/artifacts".
    if (_artifactDir == null) {
      return new StringBuffer()
      .append(_smg.getModulePath())
      .append(DEFAULT_ARTIFACT_DIRECTORY)
      .toString();
    }
    return _artifactDir;
  }


  /**
   * This method returns the appropriate configuration elements for each ArtifactGenerator 
   * implementor
   * @param doc
   *     Document object to use for generating elements
   * @return
   *     Element
   * @throws DSWSException
   * 
   */
  public Element getConfiguration(Document doc) throws DSWSException {

    // All config elements share this namespace and the "dsc" prefix; setConfiguration looks them
    // up by the same namespace URI, so the two must change together.
    Element artifactGeneratorElem = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_ARTIFACT_GENERATOR);
    artifactGeneratorElem.setPrefix("dsc");
    artifactGeneratorElem.setAttribute(ATTR_TYPE, getType());

    Element propertiesElem = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTIES);
    propertiesElem.setPrefix("dsc");
    artifactGeneratorElem.appendChild(propertiesElem);

    // HashMap iteration order is unspecified, so the order of property elements in the output can
    // vary between runs.
    Set keySet = _artifactProperties.keySet();
    String key = null;
    Element propertyElem = null;
    String value = null;
    String value2 = null;
    for (Iterator iter = keySet.iterator(); iter.hasNext();) {
      key = (String) iter.next();
      value = (String) _artifactProperties.get(key);
      // Reads the same map as the line above, so value2 equals value; a property whose value is
      // null is written with a name only and no value attribute.
      value2 = getProperty(key);
      propertyElem = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTY);
      propertyElem.setPrefix("dsc");
      propertyElem.setAttribute(ATTR_NAME, key);
      if (value2 != null){
        // The value attribute still holds the marker text even when flagged as default, so readers
        // should check isDefaultValue first.
        if (value.equals(DEFAULT_PROPERTY_VALUE))
          propertyElem.setAttribute(ATTR_IS_DEFAULT_VALUE, "true");
        propertyElem.setAttribute(ATTR_VALUE, value2);
      }
      propertiesElem.appendChild(propertyElem);
    }

    return artifactGeneratorElem;

  }

  /**
   * This method configures the the ArtifactGenerator with the settings specified the external tools
   * @param artifactGeneratorNode
   *     Element containing deployment generator specific settings
   * @throws DSWSException
   */
  public void setConfiguration(Element artifactGeneratorNode) throws DSWSException {

    // Only the direct properties child is used; with none, existing properties are left untouched.
    Element propertiesNode = SharedDefaults.findChildElement(artifactGeneratorNode, "http://ibm.com/datatools/dsws/config", ELEM_PROPERTIES);
    if (propertiesNode!=null){

      // getElementsByTagNameNS searches all descendants, not just direct children, so nested
      // property elements are picked up too.
      NodeList nl = propertiesNode.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_PROPERTY);

      String propName = null;
      String propValue = null;
      String propIsDefaultValue = null;
      boolean isDefaultValue = false;
      Element currPropElem = null;

      for (int i = 0; i < nl.getLength(); i++) {
        currPropElem  = (Element) nl.item(i);

        // DOM getAttribute returns an empty string, not null, for an absent attribute, so a
        // missing value is stored as "".
        propName = currPropElem.getAttribute(ATTR_NAME);
        propValue = currPropElem.getAttribute(ATTR_VALUE);
        propIsDefaultValue = currPropElem.getAttribute(ATTR_IS_DEFAULT_VALUE);
        // Reset for each element so a default flag on one property does not carry over to the
        // next.
        isDefaultValue = false;
        if (propIsDefaultValue != null)
          isDefaultValue = Boolean.valueOf(propIsDefaultValue).booleanValue();

        // A default property stores the marker instead of its written value, which round-trips
        // with getConfiguration.
        if (isDefaultValue)
          setProperty(propName, DEFAULT_PROPERTY_VALUE );
        else
          setProperty(propName, propValue);

      }

    }

  }

  /**
   * @return the properties map
   */
  public HashMap getProperties() {
    // The live map is returned, not a copy; changes by callers alter this generator's properties.
    return _artifactProperties;
  }
  /**
   * This method returns the property specified by the key or null.
   * @param key
   * @return
   *     property value specified by the key or null
   */
  public String getProperty(String key) {
    return (String) _artifactProperties.get(key);
  }




  /**
   * This method sets the property in this class.
   * @param key
   * @param value
   */
  public void setProperty(String key, String value) {
    // A later put with the same key replaces the earlier value; duplicate property elements in a
    // configuration keep the last one.
    _artifactProperties.put(key, value);
    
  }

  /**
   * This method removes the property specified by the key.
   * @param key
   */
  public void removeProperty(String key) {
    _artifactProperties.remove(key);
  }

  /**
   * @return the ServiceMetadataGenerator
   */
  public ServiceMetadataGenerator getServiceMetadataGenerator() {
    return _smg;
  }




}
