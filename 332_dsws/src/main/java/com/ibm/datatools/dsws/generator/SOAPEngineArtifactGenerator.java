package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

/**
 * 
 * This class is an abstract class which provides interface for SOAP engine 
 * artifact generator. A new SOAP engine artifact generator for a specific 
 * SOAP engine could be implemented as a sub class of this class. 
 * This class also provides the factory method to get the specific SOAP 
 * engine artifact generator by SOAP engine name. 
 *
 */
public abstract class SOAPEngineArtifactGenerator {
  
  private J2EEArtifactGenerator _j2eeGen = null;
  
  /**
   * Vendor identity for Apache SOAP 2.3
   */
  public static final String SOAP_ENGINE_APACHE_SOAP_2_3 = "APACHE_SOAP_2_3";
  /**
   * Vendor identity for Apache Axis 1.4
   */
  public static final String SOAP_ENGINE_APACHE_AXIS_1_4 = "APACHE_AXIS_1_4";
  /**
   * Vendor identity for Apache Axis2
   */
  public static final String SOAP_ENGINE_APACHE_AXIS_2 = "APACHE_AXIS_2";
  /**
   * Vendor identity for SOAP Engine based on JSR-109
   */
  public static final String SOAP_ENGINE_JSR_109 = "JSR_109";
  
  /**
   * All the supported SOAP engines
   */
  public static final String[] ALL_SOAP_ENGINES = 
    new String[] {                         
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_AXIS_2,
      SOAP_ENGINE_APACHE_SOAP_2_3,
      SOAP_ENGINE_JSR_109,
  
  };
  
  /**
   * Supported SOAP engines in WebSphere v5
   */
  public static final String[] SOAP_ENGINES_APP_SERVER_WAS_V5 = 
    new String[] {
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_SOAP_2_3
    };
  
  /**
   * Supported SOAP engines in WebSphere v6
   */
  public static final String[] SOAP_ENGINES_APP_SERVER_WAS_V6 = 
    new String[] {
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_AXIS_2,
      SOAP_ENGINE_APACHE_SOAP_2_3,
      SOAP_ENGINE_JSR_109
    };

  /**
   * Supported SOAP engines in Tomcat 5
   */
  public static final String[] SOAP_ENGINES_APP_SERVER_TOMCAT_5 = 
    new String[] {
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_AXIS_2,
      SOAP_ENGINE_APACHE_SOAP_2_3
    };
  
  
  /**
   * Supported SOAP engines in WebSphere CE v1_1
   */
  public static final String[] SOAP_ENGINES_APP_SERVER_WASCE_V1_1 = 
    new String[] {
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_AXIS_2,
      SOAP_ENGINE_APACHE_SOAP_2_3
    
  };

  /**
   * Supported SOAP engines in other J2EE application servers
   */
  public static final String[] SOAP_ENGINES_APP_SERVER_GENERIC_J2EE = 
    new String[] {
      SOAP_ENGINE_APACHE_AXIS_1_4,
      SOAP_ENGINE_APACHE_AXIS_2,
      SOAP_ENGINE_APACHE_SOAP_2_3,
      SOAP_ENGINE_JSR_109
  };
  
  /**
   * Constructor
   * @param j2eeGen Parent J2EE artifact generator
   */
  SOAPEngineArtifactGenerator(J2EEArtifactGenerator j2eeGen){
    _j2eeGen = j2eeGen;
  }
  
  /**
   * Get parent J2EE artifact generator
   * @return Parent J2EE artifact generator
   */
  public J2EEArtifactGenerator getJ2EEArtifactGenerator() {
    return _j2eeGen;
  }

  /**
   * Generate SOAP artifacts
   * @param serviceConfig Configuration
   * @param wsdl Service WSDL
   * @return true if SOAP artifacts was generated successfully, false otherwise 
   * @throws DSWSException if there is error occurred while generating SOAP artifacts
   */
  public abstract boolean generate (Element serviceConfig, Element wsdl) throws DSWSException;
  
  /**
   * Factory method to create the corresponding specific SOAP engine artifact generator
   * @param j2eeGen Parent J2EE artifact generator
   * @param soapEngnType Vendor id for the SOAP engine type
   * @return The specific SOAP engine artifact generator
   */
  public static SOAPEngineArtifactGenerator createSOAPEngineArtifactGenerator(J2EEArtifactGenerator j2eeGen, String soapEngnType) {
    // Throws NullPointerException when soapEngnType is null. Apache SOAP 2.3 is listed in every
    // support array, yet this factory returns null for it, so callers must handle a null generator
    // even for a type that isSupported accepts.
    if (soapEngnType.equals(SOAP_ENGINE_APACHE_SOAP_2_3)){
      // not supported
      return null;
    }
    if (soapEngnType.equals(SOAP_ENGINE_APACHE_AXIS_1_4)){
      return new Axis14ArtifactGenerator(j2eeGen);
    }
    if (soapEngnType.equals(SOAP_ENGINE_APACHE_AXIS_2)){
      return new Axis2ArtifactGenerator(j2eeGen);
    }
    if (soapEngnType.equals(SOAP_ENGINE_JSR_109)){
      return new JSR109ArtifactGenerator(j2eeGen);
    }
    // Any other name also yields null. Matching is exact and case-sensitive against the vendor ids
    // above.
    return null;
  }
  
  /**
   * Check if a SOAP engine is supported in an application server
   * @param appServer Application server vendor id
   * @param soapEngine SOAP engine vendor id
   * @return true if the soapEngine is supported in the application server appServer, 
   * false otherwise
   */
  public static final boolean isSupported(String appServer, String soapEngine) {
    // Delegates to getSupportedSOAPEngines, so a null or unrecognised appServer counts every
    // engine in ALL_SOAP_ENGINES as supported.
    List supportedSOAPEngineList = new ArrayList(Arrays.asList(getSupportedSOAPEngines(appServer)));
    return supportedSOAPEngineList.contains(soapEngine);
  }

  /**
   * Get a list of supported SOAP engines in an application server
   * @param appServer Application server vendor id
   * @return a list of supported SOAP engines in an application server appServer
   */
  public static final String[] getSupportedSOAPEngines(String appServer) {
    // Returns the shared public arrays themselves. A caller that writes into the result changes
    // the answer for every later lookup of that server.
    if (appServer == null) {
      return ALL_SOAP_ENGINES;
    }
    if (appServer.equals("APP_SERVER_WAS_V5")){
      return SOAP_ENGINES_APP_SERVER_WAS_V5;
    }
    if (appServer.equals("APP_SERVER_WAS_V6")){
      return SOAP_ENGINES_APP_SERVER_WAS_V6;
    }
    if (appServer.equals("APP_SERVER_TOMCAT_5")){
      return SOAP_ENGINES_APP_SERVER_TOMCAT_5;
    }
    if (appServer.equals("APP_SERVER_WASCE_V1_1")){
      return SOAP_ENGINES_APP_SERVER_WASCE_V1_1;
    }
    if (appServer.equals("APP_SERVER_GENERIC_J2EE")){
      return SOAP_ENGINES_APP_SERVER_GENERIC_J2EE;
    }
    // An unrecognised application server id gets the full engine list rather than an empty one.
    return ALL_SOAP_ENGINES;
  }
}
