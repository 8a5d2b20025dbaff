/*
 * Builds the per-session set of sub-metrics that are aggregated into one match score. The
 * descriptor-based constructor walks the algorithm descriptors in list order and gives each
 * checked one a sequence position. At that position it stores a metric config chosen by algorithm
 * id and, where allowed, a weight. It then takes the composition mode from the session's existing
 * schema matching config if one is set, or otherwise from a preference. The no-argument
 * constructor and resetToDefault instead hold one default metric with COMPOSE_MODE_NA, and the
 * indexed accessors read both arrays by the same sequence position.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.algorithms.pattern.RDAPatternConfig;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.SemanticNameMetricConfig;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * 
 * Store metric configuration for composite metrics, i.e. metrics that are aggregated from several other metrics.
 * 
 */

public class CompositeMetricConfig {
	
	/**
	 * Codes stored in fComposeMode; the descriptor-based constructor only ever picks
	 * COMPOSE_BY_SEQ or COMPOSE_BY_WEIGHT, while COMPOSE_MODE_NA comes only from resetToDefault or
	 * setCompositionMode.
	 */
	public static int	COMPOSE_BY_WEIGHT = 100,
				COMPOSE_BY_SEQ = 200,
				COMPOSE_MODE_NA = 0;

	private SingleMetricConfig fSingleMetricConfigs[]; // list of configs describing metric aggregation
	private int fComposeMode;						   // COMPOSE_BY_WEIGHT,COMPOSE_BY_SEQ, COMPOSE_MODE_NA
	/**
	 * Indexed by the same sequence position as fSingleMetricConfigs, but sized from all
	 * descriptors, so with 3 descriptors of which 2 are checked it has length 3 while the metric
	 * array has length 2.
	 */
	private int fWeights[];							 // integer array of weights

	/**
	 * Constructor
	 * 
	 * 
	 */
	public CompositeMetricConfig() {
		// Leaves exactly one default sub-metric, so isSingleton returns true until the arrays are
		// replaced.
		resetToDefault();
	}
	
	/**
	 * Returns if a metric is composite or not
	 * 
	 * 
	 */
	public boolean isSingleton(){
		// True only for exactly one sub-metric; an empty array (no checked descriptors) gives
		// false.
		if(fSingleMetricConfigs.length == 1){
			return true;
		}else {
			return false;
		}
	}

	/**
	 * returns the number of aggregated sub-metrics 
	 *
	 * 
	 */
	public int getNumberOfMetrics(){
		if(fSingleMetricConfigs == null)
			return 0;
		return fSingleMetricConfigs.length;
	}
	
	/**
	 * in case of not implemented composition, the first metric
	 * 
	 *
	 * 
	 */
	public SingleMetricConfig getFirstMetric(){
		// Requires at least one sub-metric; on an empty array this throws
		// ArrayIndexOutOfBoundsException.
		return fSingleMetricConfigs[0];
	}
	
	/**
	 * Constructor
	 * 
	 * 
	 */
	public CompositeMetricConfig(ArrayList algorithmDescriptors, DiscoverySessionConfig discoverySessionConfig) {
		// initialise the single metric configs
		ArrayList checkedAlgorithmDescriptors = new ArrayList();
		// The first pass only counts checked descriptors so the metric array can be sized before
		// it is filled.
		Iterator iter = algorithmDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) iter
					.next();
			if (algorithmDescriptor.isChecked()) {
				checkedAlgorithmDescriptors.add(algorithmDescriptor);
			}
		}
		fSingleMetricConfigs = new SingleMetricConfig[checkedAlgorithmDescriptors
				.size()];
		fWeights = new int[algorithmDescriptors.size()];

		// i counts checked descriptors only, so with descriptors [A unchecked, B checked] B lands
		// in slot 0, and weights use that same slot.
		int i = 0;
		iter = algorithmDescriptors.iterator();
		while (iter.hasNext()) {
			AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) iter
					.next();
			if (algorithmDescriptor.isChecked()) {
				// Ids are compared ignoring case; sameName and lexicalSimilarity are built from id
				// and rejection threshold with two zero arguments, distributions and signature
				// from the whole descriptor, and pattern as an RDAPatternConfig.
				if (algorithmDescriptor.getAlgorithmId().equalsIgnoreCase(
						"sameName")) {
					fSingleMetricConfigs[i] = new SingleMetricConfig(
							algorithmDescriptor.getAlgorithmId(),
							algorithmDescriptor.getRejectionThreshold(), 0, 0);
				} else if (algorithmDescriptor.getAlgorithmId().equalsIgnoreCase("lexicalSimilarity")) {
						fSingleMetricConfigs[i] = new SingleMetricConfig(
								algorithmDescriptor.getAlgorithmId(),
								algorithmDescriptor.getRejectionThreshold(), 0, 0);
				} else if (algorithmDescriptor.getAlgorithmId().equalsIgnoreCase(
						"distributions")) {
					fSingleMetricConfigs[i] = new SingleMetricConfig(
							algorithmDescriptor);
				} else if (algorithmDescriptor.getAlgorithmId()
						.equalsIgnoreCase("signature")) {
					fSingleMetricConfigs[i] = new SingleMetricConfig(
							algorithmDescriptor);
				} else if (algorithmDescriptor.getAlgorithmId()
						.equalsIgnoreCase("pattern")) {
					fSingleMetricConfigs[i] = new RDAPatternConfig(
							algorithmDescriptor);
				}

				else if (algorithmDescriptor.getAlgorithmId()
						.equalsIgnoreCase("semanticName")) {
					// The option picks which thesauri the semantic name metric gets: 1 loads
					// WordNet, 2 Sureword, 3 both with Sureword first, 4 the descriptor's own
					// list, and any other value none.
					int thesaurusOption = algorithmDescriptor.getThesaurusOption();
					ThesaurusInterface thesaurus = null;
					// 1: WordNet, 2: Sureword, 3: both, 4: IBM thesaurus list
					if (thesaurusOption == 1){
						try{
							thesaurus = SemanticNameMetricConfig.loadWordnetThesaurus();
							ThesaurusInterface[] thesaurusArray = new ThesaurusInterface[1];
							thesaurusArray[0]=thesaurus;
							fSingleMetricConfigs[i] = new SemanticNameMetricConfig(
									thesaurusArray,
									algorithmDescriptor.getRejectionThreshold(),
									discoverySessionConfig);
							
						} catch (DiscoveryException de){
							// On failure in this branch the exception is logged, plus the wrapped
							// exception's message when the key marks a thesaurus error, and no
							// config is assigned to slot i.
							DiscoveryPlugin.getDefault().traceAndLog(de);
							if(de.getKey().equalsIgnoreCase(DiscoveryResources.DiscoveryException_THESAURUS_EXCEPTION)){
								DiscoveryPlugin.getDefault().traceAndLog(de.getWrappedException().getMessage());
							};
						}
					} else if(thesaurusOption == 2){
						try{
							thesaurus = SemanticNameMetricConfig.loadSurewordThesaurus();
							ThesaurusInterface[] thesaurusArray = new ThesaurusInterface[1];
							thesaurusArray[0]=thesaurus;
							fSingleMetricConfigs[i] = new SemanticNameMetricConfig(
									thesaurusArray,
									algorithmDescriptor.getRejectionThreshold(),
									discoverySessionConfig);
						} catch (DiscoveryException de){
							// Here the failure is only printed, and the config is made without a thesaurus.
							de.printStackTrace();
							fSingleMetricConfigs[i] = new SemanticNameMetricConfig(null,
								algorithmDescriptor.getRejectionThreshold(), discoverySessionConfig);
						}
					} else if(thesaurusOption == 3){
						try{
							// Sureword is loaded before WordNet; if either load fails, the config
							// for this slot is made without a thesaurus.
							thesaurus = SemanticNameMetricConfig.loadSurewordThesaurus();
							ThesaurusInterface thesaurusWordnet = SemanticNameMetricConfig.loadWordnetThesaurus();
							ThesaurusInterface[] thesaurusArray = new ThesaurusInterface[2];
							thesaurusArray[0]=thesaurus;
							thesaurusArray[1]= thesaurusWordnet;
							fSingleMetricConfigs[i] = new SemanticNameMetricConfig(
									thesaurusArray,
									algorithmDescriptor.getRejectionThreshold(),
									discoverySessionConfig);
						} catch (DiscoveryException de){
							de.printStackTrace();
							fSingleMetricConfigs[i] = new SemanticNameMetricConfig(null,
								algorithmDescriptor.getRejectionThreshold(), discoverySessionConfig);
						}
					} else if(thesaurusOption == 4){
						// The descriptor's list is copied into an array in list order; an empty
						// list yields an empty array rather than null.
						ArrayList ibmThesaurusList = algorithmDescriptor.getIBMThesaurusList();
						ThesaurusInterface[] thesaurusInterfaceArray = (ThesaurusInterface[])ibmThesaurusList.toArray(new ThesaurusInterface[ibmThesaurusList.size()]);
						fSingleMetricConfigs[i] = new SemanticNameMetricConfig(
								thesaurusInterfaceArray,
								algorithmDescriptor.getRejectionThreshold(),
								discoverySessionConfig);
					} else {
						fSingleMetricConfigs[i] = new SemanticNameMetricConfig(null,
							algorithmDescriptor.getRejectionThreshold(), discoverySessionConfig);
					}
				}
				// Weights are only written for descriptors that support weighted composition;
				// other slots keep the array default 0.
				if (algorithmDescriptor.supportsCompositionByWeight()) {
					fWeights[i] = algorithmDescriptor
							.getComposeByWeightPercentage();
				}
				
				// Incremented only inside the checked branch, keeping i aligned with the size
				// counted in the first pass.
				i++;
			}
		}
		
		// When the session already holds a schema matching config, getSchemaMatchingConfig returns
		// that instance, so its mode carries over instead of being re-read from preferences.
		if(discoverySessionConfig.isSchemaMatchingConfigSet()){
			fComposeMode = discoverySessionConfig.getSchemaMatchingConfig().getCompositeMetricConfig().getCompositionMode();
		} else {
			// Initialize composition mode from preferences 
			IPreferenceStore prefStore = DiscoveryPlugin.getDefault()
					.getPreferenceStore();
			// getBoolean yields false for an unset key, so weighted composition is chosen unless
			// the preference is explicitly true.
			boolean isBySequence = prefStore
					.getBoolean("discovery.CompositionBySequence");
			if(isBySequence){
				fComposeMode = COMPOSE_BY_SEQ;
			} else {		
				fComposeMode = COMPOSE_BY_WEIGHT;
			}
		}
}

	public SingleMetricConfig[] getSingleMetricConfigs() {
		return fSingleMetricConfigs;
	}

	/**
	 * Writes both arrays at seqNo, which must be below the length of each, so the metric array's
	 * smaller length is the effective limit.
	 */
	public void setMetric(SingleMetricConfig metric, int seqNo,
			int weight) {
		fSingleMetricConfigs[seqNo] = metric;
		fWeights[seqNo] = weight;
	}

	public SingleMetricConfig getMetricConfig(int seq) {
		return fSingleMetricConfigs[seq];
	}

	public int getWeight(int seq){
		return fWeights[seq];
	}
	
	public void setCompositionMode(int mode) {
		fComposeMode = mode;
	}

	public int getCompositionMode() {
		return fComposeMode;
	}

	/**
	 * Discards any descriptor-built metrics and weights, leaving one default metric with a zero
	 * weight.
	 */
	public void resetToDefault(){
		fSingleMetricConfigs = new SingleMetricConfig[1];
		fSingleMetricConfigs[0] = SingleMetricConfig.getDefaultConfig();
		fWeights = new int[1];
		fComposeMode = COMPOSE_MODE_NA;
	}
	
	/**
	 * 
	 * Convenience static method to get initial CompositeMetricConfig
	 *
	 */
	public static CompositeMetricConfig getDefaultConfig(){
		return new CompositeMetricConfig();
	}

}
