package com.ibm.datatools.metadata.discovery.algorithms.samename;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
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

/**
*
* This metric implements the <code>ElementDistanceMetric</code>
* interface, and is a very basic matching metric.  It measures
* schema elements based on their name.  Therefore, it labels
* two elements a potential matches if their short names are 
* identical, ignoring case.
*
*/
public class SameNameMetric implements ElementDistanceMetric {
/**
 * 
 * Describes how this metric works.
 * 
 */

	public static final String METRIC_DESC = "Same name matching";

/**
 * Indicates whether or not this metric uses data.
 * <p>
 * This metric does not use data.
 * <p>
 * 
 * @return boolean
 */

	public boolean usesData() {

		return false;

	}

/**
 *
 * Prefers this metric to have no leaf sampling performed.
 * <p>
 * Returns 0 to indicate no leaf sampling should be performed.
 * <p>
 * 
 * @return int
 */

	public int preferredLeafSampleSize() {

		return 0;

	}
	/**
	 * 
	 * Prefers this metric to sample a none of the parent with leafs data.
	 * <p>
	 * Returns 0 to indicate sampling rate is not applicable to this algorithm
	 *
	 * 
	 */

	public int preferredLeafSampleRate() {

		return 0;

	}

/**
 *
 * Returns the number of metric components that this metric employs.
 * Since this metric is not composite, it returns 1.
 * <p>
 * 
 * @return int
 */

	public int getNumOfMetricComponents() {

		return 1;

	}

/**
 *
 * Returns a string containing a description of how this metric works.
 * <p>
 * 
 * @return String
 */

	public String getMetricDescription() {

		return METRIC_DESC;

	}

/**
 * 
 * Returns a string containing a description of how a particular
 * component metric of this metric works.  Since this metric is 
 * not a composite, its only component is the metric itself:
 * index 0 returns the metric description, any other index
 * returns null.
 * 
 *
 * @return String
 */

	public String getComponentMetricDescription(int i) {

		//this metric is not composite, and therefore has no component metrics.
		if (i == 0)
			return getMetricDescription();
		else
			return null;

	}

/**
 *
 * Returns the name of this metric.
 * <p>
 * 
 * @return String
 */

	public String getMetricName() {

		return DiscoveryResources.SAME_NAME;

	}

/**
 *
 * Returns a suggested cutoff descriptor for the measurement
 * returned by the SAME name metric.
 * <p>
 * This metric indicates that any two elements should not
 * be labelled as a match if their distance is above 0, i.e.
 * a distance of 0 is the only distance value that is considered
 * to indicate a potential match.
 * <p>
 * 
 * @return CompositeMeasurement
 */

	public CompositeMeasurement getSuggestedCutoff() {

		// A cutoff of 0.0 means only identical lower-cased names count, since match produces only
		// distances 0 and 1.
		return new CompositeMeasurement(0.0);

	}

/**
 *
 * Configures this metric based on the input configuration descriptor.
 * However, this metric does not make use of the configuration descriptor
 * and thus performs no configuration.
 * <p>
 * 
 * @param singleMetricConfig SingleMetricConfig
 */

	public void configure(SingleMetricConfig singleMetricConfig) {

	}

/**
 * 
 * Matches two elements by their name using the following formula::
 * ideally the two are the same - if this is the case they receive
 * a distance of zero.  If they are not the same, they
 * receive a distance of 1.
 * <p>
 * 
 * Desirable properties of the metric employed:
 * 1.  Metric has a limited range:
 *       ranges from 0 to 1, any distance not 0 indicates no match
 * 2.  Exceptions due to zero-length tokens (Tokens with no words):
 *       none
 * 3.  False positives e.g. "add" matching "adc":
 *       AddrLine1 doesn't match adc because string1 must be
 *       identical to string 2
 * 4.  False negatives e.g. "actual bill amount" matching
 *      "billing amount"
 *       Since the names have to be identical, no such case is possible
 *  
 * Ways to mitigate some of these undesirable properties:
 * 1.  None deemed necessary
 * 
 *
 * @param aList XSDElementLocator[]
 * @param bList XSDElementLocator[]
 * @param sampleIndex SampleManager
 * @param reverseIndex SchemaToAbbreviationIndex
 * @param cancelled boolean[]
 * @return DiscoveredMapping[]
 */

	public DiscoveredMapping[] match(
		XSDElementLocator[] aList,
		XSDElementLocator[] bList,
		SampleManager sampleIndex,
		SchemaToAbbreviationIndex reverseIndex,
		boolean[] cancelled)
		throws DiscoveryException {

		// Only exact matches are collected here, so the result never contains a distance-1 pair;
		// an empty array means nothing matched.
		ArrayList discoveries = new ArrayList();

		//begin by making sure the arrays are not null
		if (!(aList == null) && !(bList == null)) {

			//get length of each array
			int aListLen = aList.length;
			int bListLen = bList.length;

			//instantiate tokens
			String aString, bString;

			//collect stats before we instantiate all the heavy memory items
			MemoryUtil.printCurrentStats();
			// A null short name on a non-null locator would throw here, since toLowerCase is
			// called on it directly.
			for (int i = 0; i < aListLen; i++) {
				// Null entries in either list are skipped, but the indexes passed to the mapping
				// are still the original array positions.
				if (!(aList[i] == null)) {
					//get Token A
					aString = aList[i].getShortName().toLowerCase();

					// Memory is checked once per A element before its inner loop; running low
					// aborts the whole match with an exception instead of returning partial
					// results.
					MemoryUtil.printCurrentStats();
					if (MemoryUtil.lowMemory()){
						throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
					}			


					for (int j = 0; j < bListLen; j++) {
					
						// Cancellation is checked once per pair, and a cancelled run returns null
						// rather than the matches found so far.
						if (cancelled[0])
							return null;

						if (!(bList[j] == null)) {

							//get token B
							bString = bList[j].getShortName().toLowerCase();

							//initialize component metric association
							//1 means no match
							double metricAssociation = 1; 

							//if the lower-cased names are identical, 
							//their association should be 0
							if (aString.equals(bString)) {
								metricAssociation = 0;
							}
						
								// The array has two slots but only slot 0 is set; slot 1 stays
								// null, so readers of the measurement must tolerate a null entry.
								Measurement myElementMeasurement[] =
									new Measurement[2];
							
							//only the first position of the measurement
							//array is filled; it carries the leaf level distance
							myElementMeasurement[0] = new Measurement();
							// The leaf-level measurement is marked not to be published, so it is
							// carried in the mapping without being shown as its own result.
							myElementMeasurement[0].setPublish(false);
							myElementMeasurement[0].setDistance(
								metricAssociation);
							myElementMeasurement[0].setMetricName(
								getMetricName() + " Leaf Level");
							myElementMeasurement[0].setDescription(
								getMetricDescription());


							//now generate a mapping using the
							//measurement array


							DiscoveredMapping discovery =
								new DiscoveredMapping(
									aList[i],
									i,
									bList[j],
									j,
									myElementMeasurement);

							// The mapping is built for every non-null pair but kept only on an
							// exact match, matching the suggested cutoff of 0.
							if (metricAssociation == 0) {
								discoveries.add(discovery);
							}

						}

					}
				}
			}

		}
		else
			return null;

		DiscoveredMapping mappings[] =
			new DiscoveredMapping[discoveries.size()];

		// Copies the raw list into a typed array; casting is needed because the list is untyped.
		for (int i = 0; i < discoveries.size(); i++) {
			mappings[i] = (DiscoveredMapping) (discoveries.get(i));
		}

		return mappings;

	}

/**
 * Stays 1 because match fills a single measurement per mapping.
 */
public int getMeasurementArrayListWidth() {
	return 1;
	}



}
