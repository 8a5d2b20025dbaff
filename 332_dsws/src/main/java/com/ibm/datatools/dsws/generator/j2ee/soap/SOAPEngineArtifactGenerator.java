package com.ibm.datatools.dsws.generator.j2ee.soap;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.axis14.Axis14ArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.axis2.Axis2ArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.jaxws.JAXWSArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.jsr109.JSR109ArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Base class for the per-engine generators. Each subclass writes its own engine's artifacts, using
 * the parent J2EE generator for output paths and service metadata.
 */
public abstract class SOAPEngineArtifactGenerator {

	// all generators need reference to parent J2EE generator
    private J2EEArtifactGenerator _j2eeGen = null;
    
    // define valid SOAPEngine strings
    public static final String SOAP_ENGINE_APACHE_SOAP_2_3 = "APACHE_SOAP_2_3";
    /**
     * Each constant is matched exactly and case-sensitively by createSOAPEngineArtifactGenerator
     * and isSupported. A renamed value must be changed in both places and in every server list
     * below.
     */
    public static final String SOAP_ENGINE_APACHE_AXIS_1_4 = "APACHE_AXIS_1_4";
    public static final String SOAP_ENGINE_APACHE_AXIS_2 = "APACHE_AXIS_2";
    public static final String SOAP_ENGINE_JSR_109 = "JSR_109";
    public static final String SOAP_ENGINE_JAX_WS = "JAX_WS";

    // define ALL possible SOAP engines (used when no server selected)
    public static final String[] ALL_SOAP_ENGINES = {
    		SOAP_ENGINE_APACHE_AXIS_1_4,
    		SOAP_ENGINE_APACHE_AXIS_2,
    		SOAP_ENGINE_APACHE_SOAP_2_3,
    		SOAP_ENGINE_JSR_109,
    		SOAP_ENGINE_JAX_WS
    };
    
    // define valid SOAPEngines for each user selectable Server Engine
    // WAS v5.x
    public static final String[] SOAP_ENGINES_APP_SERVER_WAS_V5 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_SOAP_2_3};
    // WAS v6.x
    public static final String[] SOAP_ENGINES_APP_SERVER_WAS_V6 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3,
    	SOAP_ENGINE_JSR_109};
    // WAS v7.x
    public static final String[] SOAP_ENGINES_APP_SERVER_WAS_V7 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3,
    	SOAP_ENGINE_JAX_WS};
    // Tomcat 5.x
    public static final String[] SOAP_ENGINES_APP_SERVER_TOMCAT_5 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3
    	};
    // Tomcat 6.x
    public static final String[] SOAP_ENGINES_APP_SERVER_TOMCAT_6 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3
    	};
    // WAS CE 1.1
    public static final String[] SOAP_ENGINES_APP_SERVER_WASCE_V1_1 = {
        SOAP_ENGINE_APACHE_AXIS_1_4,
        SOAP_ENGINE_APACHE_AXIS_2,      
        SOAP_ENGINE_APACHE_SOAP_2_3
        };
    // WAS CE 2.x
    public static final String[] SOAP_ENGINES_APP_SERVER_WASCE_V2 = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3,
    	SOAP_ENGINE_JAX_WS
    	};
    // generic J2EE server -- all engines
    public static final String[] SOAP_ENGINES_APP_SERVER_GENERIC_J2EE = {
    	SOAP_ENGINE_APACHE_AXIS_1_4,
    	SOAP_ENGINE_APACHE_AXIS_2,    	
    	SOAP_ENGINE_APACHE_SOAP_2_3,
    	SOAP_ENGINE_JSR_109,
    	SOAP_ENGINE_JAX_WS
    	};

    // constructor (called by subclasses)
	public SOAPEngineArtifactGenerator(J2EEArtifactGenerator j2eeGen) {
		// A null parent is accepted here. The failure only shows up later, when a subclass calls
		// getJ2EEArtifactGenerator() during generate.
		_j2eeGen = j2eeGen;
	}

	// get reference to parent J2EE generator
	public J2EEArtifactGenerator getJ2EEArtifactGenerator() {
		return _j2eeGen;
	}
	
	/**
	 * Method used to generate all SOAPEngine-specific artifacts during
	 * the generation of the artifacts for a particular WebServiceMetadata.
	 * 
	 * Called by the parent J2EEArtifactGenerator
	 * 
	 * @param wsMDelement the WebServiceMetadata element to generate against
	 * @param wsMDExpandedElement the WebServiceMetadata (expanded) element to generate against
	 * 
	 * @throws DSWSException
	 */
	public abstract boolean generate(Element wsMDelement, Element wsMDExpandedElement) throws DSWSException;

	/**
	 * Static method used to create a new SOAPEngineArtifactGenerator of given type
	 * Used by J2EEArtifactGenerator to create an SOAPEngineArtifactGenerator
	 * 
	 * @param j2eeGen
	 * @param soapEngine
	 * @return the generator, or null for Apache SOAP 2.3 or an unknown engine
	 */	
	public static SOAPEngineArtifactGenerator createSOAPEngineArtifactGenerator(J2EEArtifactGenerator j2eeGen, String soapEngine)
	{
		// Apache SOAP 2.3 deliberately yields null, and so does any unrecognised string. Callers
		// must null-check the result before calling generate.
		SOAPEngineArtifactGenerator generator = null;
		// A null soapEngine throws NullPointerException here. Unlike appServerType in
		// getSupportedSOAPEngines, it has no default.
		if (soapEngine.equals(SOAP_ENGINE_APACHE_SOAP_2_3)) {
			generator = null;
		} else if (soapEngine.equals(SOAP_ENGINE_APACHE_AXIS_1_4)) {
			generator = new Axis14ArtifactGenerator(j2eeGen);
		} else if (soapEngine.equals(SOAP_ENGINE_APACHE_AXIS_2)) {
			generator = new Axis2ArtifactGenerator(j2eeGen);
		} else if (soapEngine.equals(SOAP_ENGINE_JSR_109)) {
			generator = new JSR109ArtifactGenerator(j2eeGen);
		} else if(soapEngine.equals(SOAP_ENGINE_JAX_WS)) {
		    generator = new JAXWSArtifactGenerator(j2eeGen);
		}
		
		return generator;
	}
	
	
	/**
	 * Checks if a particular soap engine is valid for a given 
	 * application server selection
	 * @param appServerType
	 * @param engineType
	 */
	public static final boolean isSupported(String appServerType, String engineType) {
		// An unknown or null server type falls back to ALL_SOAP_ENGINES, so every known engine is
		// reported as supported for it.
		String[] engines = SOAPEngineArtifactGenerator.getSupportedSOAPEngines(appServerType);
		// The array is copied into an ArrayList only so contains() can be used. The shared static
		// array is never modified.
		List list = new ArrayList(Arrays.asList(engines));
		
		// Matching uses equals(). A null engineType gives false, because none of the arrays
		// contains null.
		return list.contains(engineType);
	}
	
	/**
	 * Returns the possible SOAPEngine string's for a given App Server 
	 * @param appServerType
	 * @return the supported SOAP engine names
	 */
	public static final String[] getSupportedSOAPEngines(String appServerType) {
		// if no server provide all values
		if (appServerType == null) {
			// The returned arrays are the shared public static constants, not copies. A caller
			// that writes into one changes the answer for every later call.
			return ALL_SOAP_ENGINES;
		} else if(appServerType.equals("APP_SERVER_WAS_V5")) {
			return SOAP_ENGINES_APP_SERVER_WAS_V5;
		} else if(appServerType.equals("APP_SERVER_WAS_V6")) {
			return SOAP_ENGINES_APP_SERVER_WAS_V6;
		} else if(appServerType.equals("APP_SERVER_WAS_V6_EJB")) {
			// The EJB variant of WAS v6 shares the plain WAS v6 engine list.
			return SOAP_ENGINES_APP_SERVER_WAS_V6;
		} else if(appServerType.equals("APP_SERVER_WAS_V7_EJB")) {
			// Only the EJB variant of WAS v7 is mapped. A plain "APP_SERVER_WAS_V7" string falls
			// through to the final else.
			return SOAP_ENGINES_APP_SERVER_WAS_V7;
		}
		 else if(appServerType.equals("APP_SERVER_TOMCAT_5")) {
			return SOAP_ENGINES_APP_SERVER_TOMCAT_5;
		} else if(appServerType.equals("APP_SERVER_TOMCAT_6")) {
			return SOAP_ENGINES_APP_SERVER_TOMCAT_6;
		} else if(appServerType.equals("APP_SERVER_WASCE_V1_1")) {
	            return SOAP_ENGINES_APP_SERVER_WASCE_V1_1;
	    } else if(appServerType.equals("APP_SERVER_WASCE_V2")) {
				return SOAP_ENGINES_APP_SERVER_WASCE_V2;
		} else if(appServerType.equals("APP_SERVER_GENERIC_J2EE")) {
			return SOAP_ENGINES_APP_SERVER_GENERIC_J2EE;
		}
		else {
			// An unrecognised server type is treated like no selection at all.
			return ALL_SOAP_ENGINES;
		}
	}
	
}
