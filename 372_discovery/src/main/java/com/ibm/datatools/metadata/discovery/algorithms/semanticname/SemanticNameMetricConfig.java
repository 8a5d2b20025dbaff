package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.algorithms.SingleMetricConfig;
import com.ibm.datatools.metadata.discovery.thesaurus.GetEnvVariable;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;
import com.ibm.datatools.metadata.discovery.thesaurus.sureword.SureWordThesaurus;
import com.ibm.datatools.metadata.discovery.thesaurus.wordnet.WordNetThesaurus;

import java.io.File;

public class SemanticNameMetricConfig extends SingleMetricConfig{

	/**
	 * The WordNet directory comes from this variable; "bin" is added to it when the thesaurus is
	 * loaded.
	 */
	public static final String WORDNET_HOME_ENV_VAR_NAME = "WNHOME";
	public static final String SUREWORD_JAR_ENV_VAR_NAME = "SUREWORD_JAR";
	public static final String SUREWORD_ROOT_CLASS_NAME = "SUREWORD_ROOT";

	public boolean _DEBUG = false;

	public ThesaurusInterface[] fThesaurusArray = null;

	private DiscoverySessionConfig fDiscoverySessionConfig = null;
	
	/**
	 * default cstr
	 */
	public SemanticNameMetricConfig() {
		// The 1.0 threshold passed here is replaced by 0.8 in defaultConfig.
		super("semanticName", 1.0, 0, 0.0);
		defaultConfig();
	}

	/**
	 * cstr
	 * @param thesaurusArray the thesauri to use, or null for none
	 * @param dRejectionThreshold the rejection threshold
	 * @param discoverySessionConfig the discovery session configuration
	 */
	public SemanticNameMetricConfig(ThesaurusInterface[] thesaurusArray, double dRejectionThreshold,
	                                DiscoverySessionConfig discoverySessionConfig) {
		
		super("semanticName", dRejectionThreshold, 0, 0.0);
		// defaultConfig runs first and resets the thesauri, the session config and the threshold,
		// so the arguments must be applied after it.
		defaultConfig();
		// A null array keeps the null set by defaultConfig, which makes the metric use lexical
		// matching only.
		if(thesaurusArray != null){
		   fThesaurusArray = thesaurusArray;
		}
		this.fDiscoverySessionConfig = discoverySessionConfig;
		// Applied again because defaultConfig set it to 0.8 over the value passed to super.
		fRejectionThreshold = dRejectionThreshold;
	}
	
	/**
	 * default
	 */
	public void defaultConfig() {
		// Overrides the threshold given to super, so the default config rejects distances above
		// 0.8.
		fRejectionThreshold = 0.8;
		fThesaurusArray = null;
		fDiscoverySessionConfig = null;
	}

	/**
	 * Check of wordnet - checks only whether the WNHOME environment variable is set.
	 * 
	 * @return boolean - true if found - false otherwise
	 */
	public static boolean foundWordnetThesaurus() throws DiscoveryException {
		// check if WNHOME is set
		String wordNetDir = null;
		try {
			wordNetDir = GetEnvVariable.getSystemVariable(WORDNET_HOME_ENV_VAR_NAME);
		} catch (Exception e) {
			throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION, e);
		}
		// Only checks that the variable exists; the directory itself is not examined.
		if (wordNetDir != null) return true;

		return false;
	}

	/**
	 * Check of sureword - checks environment variables 
	 * SUREWORD_JAR the name of the jar containing the thesaurus implmentation
     * SUREWORD_ROOT the name of the class with is the root to the thesaurus implmentation        
	 * 
	 * @return boolean - true if found - false otherwise
	 */
	public static boolean foundSurewordThesaurus() throws DiscoveryException {

		String swjar = null;
		String swroot = null;
		try {
		  swjar = GetEnvVariable.getSystemVariable(SUREWORD_JAR_ENV_VAR_NAME);
		  swroot = GetEnvVariable.getSystemVariable(SUREWORD_ROOT_CLASS_NAME);
		} catch (Exception e) {
			throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION, e);
		}
		
		// Both variables must be set; either one alone counts as not found.
		if( swjar != null && swroot != null) return true;
		else return false;

	}

	/**
	 * Load the wordnet thesaurus code
	 * @return the wordnet thesaurus, or null if WNHOME is not set
	 * @throws DiscoveryException if the environment variable cannot be read
	 */
	public static ThesaurusInterface loadWordnetThesaurus() throws DiscoveryException{
		String wordNetDir = null;
		try {
			wordNetDir = GetEnvVariable.getSystemVariable(WORDNET_HOME_ENV_VAR_NAME);
			if (wordNetDir != null) {
		   	  // For example, a WNHOME of /opt/wn gives /opt/wn/bin/ on Unix.
		   	  wordNetDir = wordNetDir+File.separator+"bin"+File.separator;
			}
		} catch (Exception e) {
			throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION, e);
		}
		
		ThesaurusInterface t = null;
		if (wordNetDir != null) {// then wordnet thesaurus found
		  	t = new WordNetThesaurus(wordNetDir);
		  	return t;
		}
		
		return null;
	}

	/**
	 * Load the SureWord thesaurus code
	 * @return the SureWord thesaurus
	 * @throws DiscoveryException if the environment variables cannot be read
	 */
	public static ThesaurusInterface loadSurewordThesaurus() throws DiscoveryException{
		
		String swJar = null;
		String swroot = null;
		try {
		  // An unset variable makes trim throw, which is reported as a DiscoveryException rather
		  // than returning null.
		  swJar = GetEnvVariable.getSystemVariable(SUREWORD_JAR_ENV_VAR_NAME).trim();
		  swroot = GetEnvVariable.getSystemVariable(SUREWORD_ROOT_CLASS_NAME).trim();
		} catch (Exception e) {
			throw new DiscoveryException(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION, e);
		}
		if( swJar != null && swroot != null){// then sureword thesaurus found
		  	return new SureWordThesaurus(swJar, swroot);
		}
		
		return null;
	}
	
	public DiscoverySessionConfig getDiscoverySessionConfig() {
		return this.fDiscoverySessionConfig;
	}
	
}
