/*
 * Scores every source element against every target element by name: each element's lowercased
 * short name is widened with abbreviation expansions, the smallest normalized LCS edit distance
 * over all name pairs becomes the leaf distance, and the same is done for the instance parents.
 * Pairs whose leaf distance falls below the configured rejection threshold become
 * DiscoveredMapping objects carrying both distances, while the parent distance never affects the
 * cut. Memory is checked once per source element and the cancel flag once per target, so a long
 * run can stop between pairs.
 */
package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.algorithms.CompositeMeasurement;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.ElementDistanceMetric;
import com.ibm.datatools.metadata.discovery.algorithms.Measurement;
import com.ibm.datatools.metadata.discovery.algorithms.SingleMetricConfig;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.StringDecomposition;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.AbbreviationIndexInterface;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class LexicalSimilarityMetric implements ElementDistanceMetric {

	public static final String METRIC_DESC = "Basic Lexical with No Segmentation";
	
	/**
	 * Leaf distances must be strictly below this to be kept; at the starting value 1.0 a pair with
	 * no common characters scores exactly 1 and is dropped. configure replaces it.
	 */
	private double fRejectionThreshold = 1.0;

	public DiscoveredMapping[] match(XSDElementLocator[] srcList,
			XSDElementLocator[] tgtList, SampleManager sampleManager,
			SchemaToAbbreviationIndex schemaToAbbreviationIndex, 
			boolean[] cancelFlag) 
			throws DiscoveryException {
		ArrayList discoveries = new ArrayList(); // growing array list of
													// discoveries

		if (srcList == null || tgtList == null) {
			// Null lists give null rather than an empty array, as does cancellation below.
			return null;
		}
		int srcLen = srcList.length;
		int tgtLen = tgtList.length;
		MemoryUtil.printCurrentStats();
		
		for (int s = 0; s < srcLen; s++) {
			if( srcList[s] == null ) continue;
			
			MemoryUtil.printCurrentStats();
			// Stops the whole run with an exception instead of returning partial results once
			// memory runs low.
			if( MemoryUtil.lowMemory()) {
				throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
			}
			
			DiscoveredMapping tmpDiscovery = null;
			// Source names are built once per source element and reused for every target, while
			// target names are rebuilt for each pair.
			ArrayList enhancedSrcNames = enhanceNameForLCS(srcList[s], schemaToAbbreviationIndex);
			ArrayList enhancedSrcParentNames = enhanceNameForLCS(srcList[s].getInstanceParent(), schemaToAbbreviationIndex);
			
			for (int t = 0; t < tgtLen; t++) {
				if (cancelFlag[0] == true) {
					// Cancelling discards any mappings already found.
					return null;
				}	
				
				if ( tgtList[t] == null) continue;
				ArrayList enhancedTgtNames = enhanceNameForLCS(tgtList[t],schemaToAbbreviationIndex);
				ArrayList enhancedTgtParentNames = enhanceNameForLCS(tgtList[t].getInstanceParent(),schemaToAbbreviationIndex);
				
				// calculate distance between each enhanced name pair
				double distance = 1.0;
				for (Iterator iter = enhancedSrcNames.iterator(); iter.hasNext();) {
					String enhancedSrcName = (String) iter.next();
					
					for (Iterator iterator = enhancedTgtNames.iterator(); iterator.hasNext();) {
						String enhancedTgtName = (String) iterator.next();
		
						// With a limit of 100, names whose lengths differ by more than 100, or
						// whose table row minimum exceeds 100, score the full m+n, which
						// normalizes to 1. Substitutions cost 2, so the result is
						// (m+n-2*LCS)/(m+n), between 0 and 1; for example "name" against "fname"
						// has LCS 4 and gives 1/9, about 0.11.
						double calculatedDistance = 
							DiscoveryLCS.normalizedEditDistance(enhancedSrcName, 
									enhancedTgtName, 100, DiscoveryLCS.LCS_MOVE_DISTANCE);
						distance = Math.min(distance, calculatedDistance);
					}
				}
		        
				// calculate distance between each enhanced parent name pair
				// (elements without a parent keep the maximum distance)
				double parentDistance = 1.0;
				// A missing parent on either side makes enhanceNameForLCS return null, so the
				// parent distance stays at 1.0.
				if (enhancedSrcParentNames != null && enhancedTgtParentNames != null) {
					for (Iterator iter = enhancedSrcParentNames.iterator(); iter.hasNext();) {
						String enhancedSrcParentName = (String) iter.next();
						
						for (Iterator iterator = enhancedTgtParentNames.iterator(); iterator.hasNext();) {
							String enhancedTgtParentName = (String) iterator.next();
							
							if( enhancedSrcParentName == null || enhancedTgtParentName == null ) continue;
							
							double calculatedParentDistance = 
								DiscoveryLCS.normalizedEditDistance(enhancedSrcParentName, 
										enhancedTgtParentName, 100, DiscoveryLCS.LCS_MOVE_DISTANCE);
							parentDistance = Math.min(parentDistance, calculatedParentDistance);
						}
					}
				}
	        
				// Cut off the discovery if we are over the specified threshold
				if( distance < getSuggestedCutoff().fNumericMeasurement ) {
					// Two measurements are always stored, leaf distance first and parent distance
					// second, matching the width of 2 from getMeasurementArrayListWidth.
					Measurement[] measurements = new Measurement[2];
					measurements[0] = new Measurement();
					measurements[0].setDistance(distance);
					measurements[0].setMetricName(getMetricName()+" Leaf Level");
					measurements[0].setDescription(getMetricDescription());
					// add second level as second number unconditionally
					measurements[1] = new Measurement();
					measurements[1].setDistance(parentDistance);
					measurements[1].setMetricName(getMetricName()+" Second Level");
					measurements[1].setDescription(getMetricDescription());
					tmpDiscovery = 
						new DiscoveredMapping(srcList[s], s, tgtList[t], t, measurements);
					tmpDiscovery.addFreelanceAnnotation(" LCS Freelance 1", "WORKS");

					discoveries.add(tmpDiscovery);
		 		}
			}// for target list chunk
		}// for source list chunk

		// An empty result gives a zero-length array, unlike the null returned for null input or
		// cancellation.
		DiscoveredMapping[] discoveryArray = new DiscoveredMapping[discoveries
				.size()];
		for (int i = 0; i < discoveries.size(); i++) {
			discoveryArray[i] = (DiscoveredMapping) discoveries.get(i);
		}
		return discoveryArray;
	}

	public boolean usesData() {
		return false;
	}

	public int preferredLeafSampleSize() {
		return 0;
	}

	public int preferredLeafSampleRate() {
		return 0;
	}

	public int getNumOfMetricComponents() {
		return 1;
	}

	public String getMetricDescription() {
		return METRIC_DESC;
	}

	public CompositeMeasurement getSuggestedCutoff() {
		return new CompositeMeasurement(fRejectionThreshold);
	}

	public int getMeasurementArrayListWidth() {
		return 2;
	}

	/**
	 * Only component 0 has a description; any other index yields null.
	 */
	public String getComponentMetricDescription(int i) {
		if(i==0) return getMetricDescription();
		else return null;
	}
	
	public String getMetricName() { return "LCS Metric"; }
	
	public void configure(SingleMetricConfig s) {
		fRejectionThreshold = s.getRejectionThreshold();
	}
	

	/**
	 * Returns null for a null element, otherwise a list whose first entry is always the lowercased
	 * short name, followed by any expansions; duplicates do no harm because the caller only keeps
	 * the minimum distance.
	 */
	private ArrayList enhanceNameForLCS(XSDElementLocator elem, SchemaToAbbreviationIndex schemaToAbbreviationIndex) {
		if (elem == null)
			return null;
		// create ArrayList to put the original name and all enhanced names that were found
		// for this element.
		ArrayList enhancedNames = new ArrayList();
	    
	    // get the name, Shortname for now
		String elementName = elem.getShortName().toLowerCase();
		enhancedNames.add(elementName);

	    // use the index of abbreviations and acronyms to add enhanced names
		// also try to decompose name
		if( schemaToAbbreviationIndex != null) {
			//check for abrev index using /
			AbbreviationIndexInterface abbreviationIndex = 
				schemaToAbbreviationIndex.getAbbreviationIndex(elem.getLocation(),
					elem.getRootName() + "/" + elem.getSchemaName());
			//second check for fallback of tag-root component
			if( abbreviationIndex == null ) {
				// Falls back to a lookup keyed by the root name alone when the root/schema key
				// finds no index.
				abbreviationIndex = schemaToAbbreviationIndex.getAbbreviationIndex(elem.getLocation(),
						elem.getRootName() );
			}
			
			if (abbreviationIndex != null) {
		    		    
				// first try to decompose the string and test each piece
				ArrayList expansions;
				
				String seps  = abbreviationIndex.getSeparators();	
				// Each piece split on the index's separators is looked up as an abbreviation, then
				// the whole name is looked up too, so both partial and full expansions join the
				// list.
				ArrayList decomposedStrings = StringDecomposition.decomposeString(elementName, seps);
				for (Iterator iter = decomposedStrings.iterator(); iter.hasNext();) {
					String decomposedString = (String) iter.next();
					expansions = abbreviationIndex.getExpansionsForAbbreviation(decomposedString);
					if (expansions != null) {
						enhancedNames.addAll(expansions);
					}
				}
				
				// then try the whole name
				expansions = abbreviationIndex.getExpansionsForAbbreviation(elementName);
				if (expansions != null) {
					enhancedNames.addAll(expansions);
				}
			}
		}
		return enhancedNames;
	}
	
}
