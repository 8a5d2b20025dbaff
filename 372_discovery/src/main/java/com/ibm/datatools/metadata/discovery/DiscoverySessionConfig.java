package com.ibm.datatools.metadata.discovery;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveryEngine;
import com.ibm.datatools.metadata.discovery.algorithms.SchemaMatchingConfig;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Configuration of a mapping discovery session executed via the wizard. 
 * 
 */
public class DiscoverySessionConfig {
	private ModelManager fModelManager;
	private SchemaToAbbreviationIndex fSchemaToAbbreviationIndex = new SchemaToAbbreviationIndex();
	private SampleManager fSampleManager;
	private SchemaMatchingConfig fSchemaMatchingConfig;
	private DiscoveryEngine fDiscoveryEngine;
	private ArrayList fAlgorithmDescriptors;
	private int fTopKSide, fNumOfMatches;
	
	public static int	DISCOVERY_NUMBER_OF_MATCHES_MAX = 5000; 
	
	/**
	 * Constructor
	 * 
	 * 
	 */
	public DiscoverySessionConfig(String scenarioId) {
		// Each session gets its own model manager; it is never replaced after construction.
		fModelManager = ModelMgrFactory.eINSTANCE.createModelManager();
		// The descriptor list for the scenario is kept and handed out as is, so changes to it
		// through getAlgorithmDescriptors affect this configuration.
		fAlgorithmDescriptors = DiscoveryPlugin.getDefault()
				.getDiscoveryRegistry().getAlgorithmDescriptors(scenarioId);
		// Sampling stays disabled until a sample manager is set; isSamplingEnabled depends only on
		// this field.
		fSampleManager = null;

		IPreferenceStore prefStore = DiscoveryPlugin.getDefault()
				.getPreferenceStore();
		// The top-K side is taken from the preferences: 1 for each selected source element, 0 otherwise.
		boolean forEachSourceElement = prefStore
				.getBoolean("discovery.general.ForEachSelectedSourceElement");
		if (forEachSourceElement) {
			fTopKSide = 1;
		} else {
			fTopKSide = 0;
		}

		fNumOfMatches = prefStore
				.getInt("discovery.general.NumberOfMatches");
	}

	public int getTopKSide() {
		return fTopKSide;
	}

	public void setTopKSide(int topKSide) {
		this.fTopKSide = topKSide;
	}

	public int getNumberOfMatches() {
		return fNumOfMatches;
	}

	public void setNumberOfMatches(int numberOfMatches) {
		this.fNumOfMatches = numberOfMatches;
	}

	/**
	 * Retrieve the the discovery engine designated for this configuration.
	 * 
	 * 
	 */
	public DiscoveryEngine getDiscoveryEngine() {
		// Created once on first request and then reused, even after
		// reinitializeSchemaMatchingConfig.
		if (fDiscoveryEngine == null) {
			fDiscoveryEngine = new DiscoveryEngine(this);
		}
		return fDiscoveryEngine;
	}

	/**
	 * Get all algorithm descriptors of this configuration.
	 * 
	 * 
	 */
	public ArrayList getAlgorithmDescriptors() {
		return fAlgorithmDescriptors;
	}

	/**
	 * Get all algorithm descriptors for which the "use in discovery" flag is set.
	 * 
	 * 
	 */
	public ArrayList getCheckedAlgorithmDescriptors() {
		// A new list is built on each call, so it reflects the descriptors' checked flags at that
		// moment.
		ArrayList checkedAlgorithmDescriptors = new ArrayList();
		Iterator iter = fAlgorithmDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) iter
					.next();
			if (algorithmDescriptor.isChecked()) {
				checkedAlgorithmDescriptors.add(algorithmDescriptor);
			}
		}
		return checkedAlgorithmDescriptors;
	}

	/**
	 * Check if at least one of the match algorithms to be executed based on the configuration requires sampling.
	 * 
	 * 
	 */
	public boolean checkedAlgorithmsRequireSampling() {
		// An empty selection yields false; the loop stops at the first descriptor that requires
		// sampling.
		boolean checkedAlgorithmsRequireSampling = false;
		ArrayList checkedAlgorithms = getCheckedAlgorithmDescriptors();
		Iterator iter = checkedAlgorithms.iterator();
		while (iter.hasNext()) {
			AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) iter
					.next();
			if (algorithmDescriptor.requiresSampling()) {
				checkedAlgorithmsRequireSampling = true;
				break;
			}
		}
		return checkedAlgorithmsRequireSampling;
	}

	/**
	 * Get the associated schema matching configuration. If it is null a
	 * new schema matching configuration will be created based on the 
	 * present algorithm descriptor configuration.
	 * 
	 * 
	 */
	public SchemaMatchingConfig getSchemaMatchingConfig() {
		SchemaMatchingConfig schemaMatchingConfig = null;
		// Built lazily and cached; later changes to the descriptors are ignored until
		// reinitializeSchemaMatchingConfig is called.
		if (fSchemaMatchingConfig != null) {
			schemaMatchingConfig = fSchemaMatchingConfig;
		} else {
			schemaMatchingConfig = new SchemaMatchingConfig(
					fAlgorithmDescriptors, this);
			fSchemaMatchingConfig = schemaMatchingConfig;
		}
		return schemaMatchingConfig;
	}

	/**
	 * Recreate the schema matching configuration based on the present 
	 * algorithm descriptor configuration.
	 * 
	 * 
	 */
	public void reinitializeSchemaMatchingConfig() {
		// The old config stays in the field until the new one is fully built, so anything reading
		// the session during construction still sees the old one.
		fSchemaMatchingConfig = new SchemaMatchingConfig(fAlgorithmDescriptors,
				this);
	}

	/**
	 * Get the model manager handling all models required for discovery. 
	 *
	 * 
	 */
	public ModelManager getModelManager() {
		return fModelManager;
	}

	/**
	 * Get the sample manager handling sampling.
	 * 
	 * 
	 */
	public SampleManager getSampleManager() {
		return fSampleManager;
	}
	
	/**
	 * Return if sampling should be used.
	 * 
	 * 
	 */
	public boolean isSamplingEnabled(){
		if(fSampleManager != null){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Set the sample manager handling sampling. 
	 * 
	 * @param sampleManager
	 *            sample manager
	 * 
	 */
	public void setSampleManager(SampleManager sampleManager) {
		fSampleManager = sampleManager;
	}

	/**
	 * De-initialize data structures to (potentially) release allocated
	 * resources.
	 * 
	 * 
	 */
	public void terminate() throws Exception {
		// The field is cleared only if terminate succeeds; after that, a second call does nothing
		// and sampling reports disabled.
		if (fSampleManager != null) {
			fSampleManager.terminate();
			fSampleManager = null;
		}
	}

	/**
	 * Get the schema to abbreviation index to be used by the schema matching algorithms.
	 * 
	 * 
	 */
	public SchemaToAbbreviationIndex getSchemaToAbbreviationIndex() {
		// The indexes are rebuilt on every call, including for an index passed to the setter.
		fSchemaToAbbreviationIndex.recreateIndizes();
		return fSchemaToAbbreviationIndex;
	}

	/**
	 * Set the schema to abbreviation index to be used by the schema matching algorithms.
	 * 
	 * @param schemaToAbbreviationIndex
	 *            schemaToAbbreviationIndex
	 * 
	 */
	public void setSchemaToAbbreviationIndex(
			SchemaToAbbreviationIndex schemaToAbbreviationIndex) {
		fSchemaToAbbreviationIndex = schemaToAbbreviationIndex;
	}
	
	/**
	 * Return if schema matching config is set already.
	 * 
	 * 
	 */
	public boolean isSchemaMatchingConfigSet(){
		if(fSchemaMatchingConfig != null) {
			return true;
		} else {
			return false;
		}
	}
}
