/*
 * Scores how alike source and target schema elements are by the shapes of their sample values.
 * match samples each element through the SampleManager, drops long values, feeds the rest into an
 * RDARegexPattern, and reads back its expression after a round trip through XML. Source patterns
 * are built first, so a target that is the same model object can reuse one. Every pair that has
 * two patterns then gets a string distance and a value distance, and their mean is checked against
 * the rejection threshold. configure must run before match, since it supplies the sampling rate,
 * sample size limit and threshold that match reads.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.algorithms.CompositeMeasurement;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.ElementDistanceMetric;
import com.ibm.datatools.metadata.discovery.algorithms.Measurement;
import com.ibm.datatools.metadata.discovery.algorithms.SingleMetricConfig;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.w3c.dom.Document;

/**
 * Matching by regular expression pattern similarity.
 */
public class PatternMetric implements ElementDistanceMetric {
	/**
	 * Read by getSuggestedCutoff, and pairs whose combined distance is above it are dropped; it
	 * stays 1.0 unless configure replaces it.
	 */
	private double fRejectionThreshold = 1.0;
	public final static int MAX_STRING_LEN = 20; // sample values of this length or longer are ignored

	private static Logger logger = Logger.getLogger(PatternMetric.class.getName());

	/**
	 * Passed to every RDARegexPattern that match builds; the no-argument constructor leaves it
	 * null until configure sets it.
	 */
	private RDAPatternConfig fRdaPatternConfig = null;
	/**
	 * Sample limits handed to SampleManager.getDataSample; only configure sets them, so they are
	 * zero on a fresh instance.
	 */
	private int fMaxSamplingSize;
	private double fSamplingRate;
	
	/**
	 * Sets only the pattern settings; the sampling rate, sample size and threshold still come from
	 * configure.
	 */
	public PatternMetric(RDAPatternConfig rdaPatternConfig){
		fRdaPatternConfig = rdaPatternConfig;
	}
	
	public PatternMetric(){		
	}
	
	/**
	 * Yes, this metric uses data.
	 */
	public boolean usesData() {
		return true;
	}

	
	
	public int preferredLeafSampleSize(){
		return 500;
	}
	
	public int preferredLeafSampleRate(){
		return 5;
	}
	
	/**
	 * The Pattern metric "bleeds" into 1 space in our MeasurementType array.
	 */
	public int getNumOfMetricComponents() {
		return 1;
	}

	
	/**
	 * get the metric description
	 */
	public String getMetricDescription() {
		return "Matching by regular expression pattern similarity";
	}


	/**
	 * get the component metric description
	 */
	public String getComponentMetricDescription(int componentNumber) {
		// Only component 0 exists, in line with getNumOfMetricComponents; any other number gives
		// null.
		if (componentNumber == 0)
			return getMetricDescription();
		else
			return null;
	}


	/**
	 * get the metric name
	 */
	public String getMetricName() {
		return "RegexPattern"; //$NON-NLS-1$
	}

	/**
	 * Return a suggested cutoff below which matches are significant.
	 * For combined and single measurement metrics, this method should return
	 * exactly one value.
	 */
	public CompositeMeasurement getSuggestedCutoff() {
		return new CompositeMeasurement(fRejectionThreshold);
	}

	
	/**
	 * @see ElementDistanceMetric#match
	 */
	public DiscoveredMapping[] match( XSDElementLocator[] srcList,
									XSDElementLocator[] tgtList,
									SampleManager sampleManager,
									SchemaToAbbreviationIndex schemaToReverseAbbreviationIndex,
									boolean[] cancelFlag)
									throws DiscoveryException 
	{
		// check for meaningless cases
		if (srcList == null || tgtList == null) return null;

		int numSrcAttr = srcList.length;
		int numTgtAttr = tgtList.length;

		// Initialize stuff		
		RDARegexPattern[] srcPat = new RDARegexPattern[numSrcAttr];
		// Indexed in step with the input lists; a null slot means that element has no pattern and
		// is left out of matching.
		RDARegexPattern[] tgtPat = new RDARegexPattern[numTgtAttr];

		String[] srcPatString = new String[numSrcAttr];
		String[] tgtPatString = new String[numTgtAttr];

    	ArrayList discoveries = new ArrayList();

		DiscoveredMapping[] discoveryArray;
		XSDElementLocator srcAttr, tgtAttr;
		Iterator iter;
		String value;


		logger.debug("Constructing source patterns");

		// Cancellation and memory are checked before each element; cancelFlag must have at least
		// one entry, and a cancel returns null, dropping all work so far.
		for (int s = 0; s < numSrcAttr; s++) {
			// check to see if user wants to stop this
			if (cancelFlag[0]) return null;
			memoryCheckPoint();


			srcAttr = srcList[s];

			ArrayList srcSample = null;

			try {
				 // A sampling failure here only skips this source, while the target loop throws on
				 // the same failure.
				 srcSample = sampleManager.getDataSample(srcAttr, fSamplingRate, fMaxSamplingSize);
			} catch (Exception e) {
				DiscoveryException de = new DiscoveryException(DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT);
				String msg = e.getLocalizedMessage();
				logger.warn(msg + srcAttr.getInstanceXpath(), e);
				DiscoveryPlugin.getDefault().traceAndLog(e);
				DiscoveryPlugin.getDefault().traceAndLog("Exceptions caught sampling " + srcAttr.getInstanceXpath() + "...skipping.");
				continue;
			}	

			srcSample = cleanSample(srcSample);

			
			// cleanSample gives null for a null or empty sample and an empty list when every value
			// is too long; in either case no pattern is built.
			if(srcSample == null || srcSample.size() == 0){
				continue;
			}
			
			// Initialize
			srcPat[s] = new RDARegexPattern("Source "+s, fRdaPatternConfig);

			// Construct pattern
			iter = srcSample.iterator();
			while (iter.hasNext()) {
				value = (String)iter.next();
				srcPat[s].sample(value);
			}
			srcPat[s].close();
			
			// round-trip the pattern through its XML form to get the expression
			try{
				// If the round trip fails, the pattern object is dropped and the source is skipped
				// like one whose sampling fails.
				Document srcPatternDocRoot = XMLUtil.parse(srcPat[s].toXML());
				
				RDARegexPattern srcPatternClone = new RDARegexPattern(srcPatternDocRoot.getDocumentElement());
				srcPatString[s] = srcPatternClone.getPatternExpression();
				
			} catch (Exception e) {
				DiscoveryException de = new DiscoveryException(DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT);
				String msg = e.getLocalizedMessage();
				logger.warn(msg + srcAttr.getInstanceXpath(), e);
				DiscoveryPlugin.getDefault().traceAndLog(e);
				srcPat[s] = null;
			}
			
		}


		logger.debug("Constructing target patterns");

		for (int t = 0; t < numTgtAttr; t++) {

			// check to see if user wants to stop this
			if (cancelFlag[0]) return null;
			memoryCheckPoint();

			tgtAttr = tgtList[t];
			ArrayList tgtSample = null;

			// check to see if we're matching source to source
			for (int s = 0; s < numSrcAttr; s++) {
				srcAttr = srcList[s];
				// Reference comparison: a target that is the same model object as a source reuses
				// that source's pattern object and expression instead of being sampled again, and
				// the shared object later yields zero distances.
				if (tgtAttr.getModelObject() == srcAttr.getModelObject()) {
					logger.debug("Found source attribute in target list: " + tgtAttr.getShortName());
					tgtPat[t] = srcPat[s];
					tgtPatString[t] = srcPatString[s];
					break;
				}
			}

			// Still null when no source matched, or when the matching source was skipped; in both
			// cases the target is sampled by itself.
			if (tgtPat[t] == null) {
				// construct the pattern		
				try {

					// Unlike in the source loop, a sampling failure here aborts the whole match
					// with a DiscoveryException.
					tgtSample = sampleManager.getDataSample(tgtAttr, fSamplingRate, fMaxSamplingSize);
				} catch (Exception e) {
					DiscoveryPlugin.getDefault().traceAndLog(e);
					String msg = e.getLocalizedMessage();
					logger.warn(msg + tgtAttr.getInstanceXpath(), e);
					DiscoveryException de = new DiscoveryException(DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT);
					throw de;
				}
				
		

				tgtSample = cleanSample(tgtSample);
				
				// An empty target leaves its slot null, so it takes part in no pair.
				if(tgtSample == null || tgtSample.size() == 0){
					continue;
				}

				// Initialize
				tgtPat[t] = new RDARegexPattern("Target "+t, fRdaPatternConfig);

				// Construct pattern
				iter = tgtSample.iterator();
				while (iter.hasNext()) {
					value = (String)iter.next();
					tgtPat[t].sample(value);
				}
				tgtPat[t].close();
				
				// A failed round trip for a target also aborts the match, with a
				// pattern-generation error.
				try{
					Document tgtPatternDocRoot = XMLUtil.parse(tgtPat[t].toXML());
					
					RDARegexPattern tgtPatternClone = new RDARegexPattern(tgtPatternDocRoot.getDocumentElement());
					tgtPatString[t] = tgtPatternClone.getPatternExpression();
					
				} catch (Exception e) {
					DiscoveryException de = new DiscoveryException(DiscoveryResources.DiscoveryException_FAILED_TO_GENERATE_PATTERN);
					String msg = e.getLocalizedMessage();
					logger.warn(msg+tgtAttr.getInstanceXpath(), e);
					throw de;
				}

			}
			
		}

		logger.debug("Matching source to target attributes");

		// Loop through source nodes
		for (int s = 0; s < numSrcAttr; s++) {

			// check to see if user wants to stop this
			if (cancelFlag[0]) return null;
			memoryCheckPoint();

			RDARegexPattern srcPattern = srcPat[s];

			// Loop through target nodes
			for (int t = 0; t < numTgtAttr; t++) {

				RDARegexPattern tgtPattern = tgtPat[t];

				// A pair where either side lacks a pattern produces no mapping.
				if (srcPattern != null && tgtPattern != null) {

					// Find the distance;
					try {
						double distanceS = 0.0;
						double distanceV = 0.0;
						// Same object only when the target reused a source pattern at the identity
						// check above; both distances then stay 0.0, the best score.
						if (srcPattern != tgtPattern) {
							logger.debug("Matching src = " + srcList[s].getShortName() + " -- tgt = " + tgtList[t].getShortName());
							distanceS = 1.0 - RDARegexPattern.similarityS(srcPatString[s], tgtPatString[t]); 
							// Each similarity becomes a distance as 1 minus its value; similarityV
							// is given 1000 as its sample count.
							distanceV = 1.0 - srcPattern.similarityV(tgtPattern, 1000); 
						}	else {
							logger.debug("Identical src = " + srcList[s].getShortName() + " -- tgt = " + tgtList[t].getShortName());
						}
						
						// Equal-weight mean: distanceS 0.2 and distanceV 0.6 give 0.4.
						double distanceComb = (distanceS + distanceV)/2.0;	

						// Only a strictly greater distance is rejected: with a threshold of 0.4
						// the 0.4 pair above is kept, and with 0.3 it is skipped.
						if (distanceComb > getSuggestedCutoff().fNumericMeasurement)
							continue;
						// Slot 0 holds the combined distance, and slots 1 and 2 hold the string
						// and value distances it averages.
						Measurement[] measurements = new Measurement[3];

						// combined measurement
						measurements[0] = new Measurement();
						measurements[0].setDistance(distanceComb);
						measurements[0].setMetricName(getMetricName() + " (Combined)"); //$NON-NLS-1$
						measurements[0].setDescription("Combination of string and value pattern distance measures");
						
						// string measurement
						measurements[1] = new Measurement();
						measurements[1].setDistance(distanceS);
						measurements[1].setMetricName(getMetricName() + " (String)"); //$NON-NLS-1$
						measurements[1].setDescription("String edit distance measure between patterns");
						
						// value measurement
						measurements[2] = new Measurement();
						measurements[2].setDistance(distanceV);
						measurements[2].setMetricName(getMetricName() + " (Value)"); //$NON-NLS-1$
						measurements[2].setDescription("Value distance measure between patterns");
						
						// Create the discovery
						DiscoveredMapping discovery = new DiscoveredMapping(
																srcList[s], s,
																tgtList[t], t,
																measurements);

						// Add the pattern expressions as annotations
						EMap annotations = new BasicEMap();
						// Both expressions are attached, so the mapping carries the patterns
						// behind its score.
						annotations.put(getMetricName() + " for Source", srcPatString[s]);
						annotations.put(getMetricName() + " for Target", tgtPatString[t]);
						discovery.addFreelanceAnnotation(annotations);

						// Add the discovery to the result list
						discoveries.add(discovery);
						logger.debug("Source pattern \"" + srcPatString[s] + "\"");
						logger.debug("Target pattern \"" + tgtPatString[t]+ "\"");
						logger.debug("Distance c="+distanceComb+", s="+distanceS+", v="+distanceV);
					
					} catch (Exception e) {
						// A failure on any one pair aborts the whole match instead of skipping
						// that pair.
						DiscoveryException de = new DiscoveryException(DiscoveryResources.DiscoveryException_FAILED_TO_COMPUTE_PATTERN_SIMILARITY);
						String msg = e.getLocalizedMessage();
						logger.warn(msg, e);
						throw de;
					}
				}
			}
		}

		// Pass along the result array
		discoveryArray = new DiscoveredMapping[discoveries.size()];
		// Copies the list in discovery order, with the source index outer and the target index
		// inner; the array is empty when no pair passed.
		for (int i=0 ; i<discoveries.size() ; i++) discoveryArray[i] = (DiscoveredMapping)discoveries.get(i);
		return discoveryArray;
	}


	
	/**
	 * Configure the metric based on a list of parameters
	 */
	public void configure(SingleMetricConfig singleMetricConfig){
		// Any other config type is only logged, and every field keeps its previous value.
		if(singleMetricConfig instanceof RDAPatternConfig){
			fRdaPatternConfig = (RDAPatternConfig) singleMetricConfig;
			fSamplingRate = singleMetricConfig.getSamplingRate();
			fMaxSamplingSize = singleMetricConfig.getMaxSamplingSize();
			fRejectionThreshold = singleMetricConfig.getRejectionThreshold();
		} else {
			DiscoveryPlugin.getDefault().traceAndLog("An internal error occurred. Configuration for RdaPatterConfig invalid.");
		}
	}

	public int getMeasurementArrayListWidth() {
		return 1;
	}
	
	
	/**
	 * @throws DiscoveryException usually thrown due to an out of memory condition
	 */
	private void memoryCheckPoint() throws DiscoveryException{		
		MemoryUtil.memoryCheckPoint("out of memory while running Pattern metric");
		
	}
	
	/**
	 * Keeps only the values shorter than MAX_STRING_LEN: from "AB-12" and a 20-character code,
	 * only "AB-12" remains. It returns null for null or empty input and can return an empty list,
	 * and the sample must hold only Strings because of the cast.
	 */
	private ArrayList cleanSample(ArrayList stringSample){
		
		if(stringSample == null){
			return null;
		}
		if(stringSample.size() == 0){
			return null;
		}
		
		ArrayList cleanSample = new ArrayList();
		
		for(int i=0; i< stringSample.size(); i++){
			
			String x =  (String)stringSample.get(i);
			
			if(x.length() < MAX_STRING_LEN){
				cleanSample.add(x);
			}
		}
		
		return cleanSample;
		
	}
}
