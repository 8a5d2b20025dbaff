/*
 * Runs a list of component distance metrics built from a schema matching configuration and merges
 * their results into one list of composite mappings. The constructor picks a configuration, then
 * createMetrics builds and configures one component per single-metric config, in config order.
 * match runs every component on the same inputs and hands the per-component result arrays to
 * mergeAndCompose. That method sorts each array by source then target ordinal and walks them
 * together like a multi-way merge. Each distinct pair becomes one mapping whose measurements sit
 * side by side in sequential mode or are scaled by weights in weight mode.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.algorithms.distribution.DistributionMetric;
import com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity.LexicalSimilarityMetric;
import com.ibm.datatools.metadata.discovery.algorithms.pattern.PatternMetric;
import com.ibm.datatools.metadata.discovery.algorithms.samename.SameNameMetric;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.SemanticNameMetric;
import com.ibm.datatools.metadata.discovery.algorithms.signature.SignatureClassifierMetric;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ConfigurableMetric implements ElementDistanceMetric {
	public static final String METRIC_NAME = "Configurable Metric";
	public static final String METRIC_DESC = "Composite metric";
	private SchemaMatchingConfig fSchemaMatchingConfig;
	/**
	 * Component metrics in config order; index i here lines up with index i of the result list,
	 * the measurement widths and the weights used in mergeAndCompose.
	 */
	private ArrayList fComponentMetrics;

	/**
	 * A null config, a null composite config, or one with zero metrics is replaced by the default;
	 * createMetrics runs last because it reads whichever config was kept.
	 */
	public ConfigurableMetric(SchemaMatchingConfig schemaMatchingConfig) {
		this.fSchemaMatchingConfig = schemaMatchingConfig;
		if (this.fSchemaMatchingConfig == null)
			this.fSchemaMatchingConfig = SchemaMatchingConfig
					.getDefaultConfig();
		if (this.fSchemaMatchingConfig.getCompositeMetricConfig() == null
				|| this.fSchemaMatchingConfig.getCompositeMetricConfig()
						.getNumberOfMetrics() == 0)
			this.fSchemaMatchingConfig = SchemaMatchingConfig
					.getDefaultConfig();
		createMetrics();
	}

	public SchemaMatchingConfig getSchemaMatchingConfig() {
		return fSchemaMatchingConfig;
	}

	/**
	 * Each component is configured with its own single config before it is added, so the order in
	 * fComponentMetrics follows the config array.
	 */
	private void createMetrics() {
		ArrayList metrics = new ArrayList();
		SingleMetricConfig[] singles = fSchemaMatchingConfig
				.getCompositeMetricConfig().getSingleMetricConfigs();
		int numMetrics = singles.length;
		for (int i = 0; i < numMetrics; i++) {
			ElementDistanceMetric m = loadMetric(singles[i].getMetricName());
			m.configure(singles[i]);
			metrics.add(m);
		}
		fComponentMetrics = metrics;
	}

	/**
	 * Built-in names get a new instance; any other name is looked up in the plugin's shared metric
	 * index and the stored object itself is returned. The result is null when the index is absent
	 * or holds no metric under that name.
	 */
	private ElementDistanceMetric loadMetric(String metricName) {
		if (metricName.equals("lexicalSimilarity"))
			return new LexicalSimilarityMetric();
		else if (metricName.equals("semanticName"))
			return new SemanticNameMetric();
		else if (metricName.equals("signature"))
			return new SignatureClassifierMetric();
		else if (metricName.equals("distributions"))
			return new DistributionMetric();
		else if (metricName.equals("pattern"))
			return new PatternMetric();
		else if (metricName.equals("sameName"))
			return new SameNameMetric();
		else {
			Hashtable metricIndex = DiscoveryPlugin.MetricIndex;
			if (metricIndex != null) {
				Object metric = metricIndex.get(metricName);
				if ((metric instanceof ElementDistanceMetric)) {
					return (ElementDistanceMetric) metric;
				}
			}
			return null;
		}
	}

	/**
	 * Each list element is one component's result array. Returns null for a null or empty list,
	 * and also when weight mode meets a component wider than one measurement, as the logged
	 * message states.
	 */
	private DiscoveredMapping[] mergeAndCompose(ArrayList resultArrayInArrayList) {
		if ((resultArrayInArrayList == null)
				|| (resultArrayInArrayList.size() == 0)) {
			return null;
		}
		int numResults = resultArrayInArrayList.size();

		// ticker[i] is the read position in component i's sorted results and resultSize[i] its
		// length, which is zero when that component returned null.
		int[] ticker = new int[numResults];
		int[] resultSize = new int[numResults];
		int[] measurementWidth = new int[numResults];
		int totalMeasurementSize = 0;
		CompositeMetricConfig cmc = fSchemaMatchingConfig
				.getCompositeMetricConfig();
		int compositionMode = cmc.getCompositionMode();
		for (int i = 0; i < numResults; i++) {
			measurementWidth[i] = getComponentMeasurementWidth(i);
			totalMeasurementSize += measurementWidth[i];
			if ((measurementWidth[i] > 1)
					&& (compositionMode == CompositeMetricConfig.COMPOSE_BY_WEIGHT)) {
				DiscoveryPlugin
						.getDefault()
						.traceAndLog(
								"An internal error occurred. Composition by weight impossible because measurement is too wide.");
				return null;
			}
			ticker[i] = 0;
			DiscoveredMapping[] r = (DiscoveredMapping[]) resultArrayInArrayList
					.get(i);
			resultSize[i] = 0;
			if (r == null) {
				continue;
			}
			// Sorting by source then target ordinal lets the merge below meet equal pairs at the
			// same step across all components.
			Arrays.sort(r, new PairOrderComparator());
			resultSize[i] = r.length;
		}

		ArrayList discoveries = new ArrayList();
		// Each pass takes the smallest (source, target) pair among the current heads and emits at
		// most one mapping for it. Only components holding that pair advance, so a pair found by
		// several components merges into one mapping. Example: heads (1,2), (1,3), (1,2) give
		// flags true, false, true, and components 0 and 2 advance.
		while (hasMore(ticker, resultSize)) {
			DiscoveredMapping[] currMapping = new DiscoveredMapping[numResults];
			for (int i = 0; i < numResults; i++) {
				if (ticker[i] < resultSize[i])
					currMapping[i] = ((DiscoveredMapping[]) resultArrayInArrayList
							.get(i))[ticker[i]];
				else {
					currMapping[i] = null;
					ticker[i] += 1;
				}
			}

			boolean[] minIndex = getIndexForMinOrdinal(currMapping);

			DiscoveredMapping firstMap = null;
			// firstMap is the first head holding the minimum pair; it supplies the ends and
			// ordinals of the composite mapping.
			for (int i = 0; i < minIndex.length; i++) {
				if ((minIndex[i] == false) || (currMapping[i] == null))
					continue;
				firstMap = currMapping[i];
				break;
			}

			if ((compositionMode == CompositeMetricConfig.COMPOSE_BY_SEQ)
					|| (compositionMode == CompositeMetricConfig.COMPOSE_MODE_NA)) {
				// Each component fills measurementWidth[i] consecutive slots, so its measurements
				// keep a fixed offset in every mapping. Example: widths 1, 2, 1 give slots 0, 1 to
				// 2, and 3.
				Measurement[] composedMeasurements = new Measurement[totalMeasurementSize];
				DiscoveredMapping compositeMapping = new DiscoveredMapping(
						firstMap.getSource(), firstMap.fSrcOrdinal,
						firstMap.getTarget(), firstMap.fTgtOrdinal,
						composedMeasurements);
				int measurementTicker = 0;
				for (int i = 0; i < numResults; i++) {
					DiscoveredMapping thisMap = currMapping[i];
					String metricName = getComponentMetricName(i);
					String metricDesc = getComponentMetricDescription(i);
					for (int j = 0; j < measurementWidth[i]; j++) {
						Measurement atomicMeasurement = new Measurement();
						composedMeasurements[(measurementTicker++)] = atomicMeasurement;
						if (thisMap != null) {
							atomicMeasurement.setMetricName(thisMap
									.getMeasurements()[j].getMetricName());
							atomicMeasurement.setDescription(thisMap
									.getMeasurements()[j].getDescription());
							atomicMeasurement.setPublish(thisMap
									.getMeasurements()[j].getPublish());
							// A head for a different pair keeps its metric details but reports
							// UNKNOWN_DISTANCE for this pair; only a head with the same ends
							// copies its real distance.
							atomicMeasurement
									.setDistance(ElementDistanceMetric.UNKNOWN_DISTANCE);
							if (!sameEnds(firstMap, thisMap))
								continue;
							atomicMeasurement.setDistance(thisMap
									.getMeasurements()[j].getDistance());
							atomicMeasurement.setMetricName(thisMap
									.getMeasurements()[j].getMetricName());
						} else {
							// An exhausted component has no head to copy from, so its name and
							// description come from the component metric itself.
							atomicMeasurement.setMetricName(metricName);
							atomicMeasurement.setDescription(metricDesc);
							atomicMeasurement
									.setDistance(ElementDistanceMetric.UNKNOWN_DISTANCE);
						}
					}

				}

				discoveries.add(compositeMapping);
			} else if (compositionMode == CompositeMetricConfig.COMPOSE_BY_WEIGHT) {
				// Weight mode emits a mapping only when every component's head is this same pair;
				// a pair missed by any component is dropped.
				boolean incomplete = false;
				for (int i = 0; i < numResults; i++) {
					DiscoveredMapping thisMap = currMapping[i];
					if ((thisMap != null) && (sameEnds(firstMap, thisMap)))
						continue;
					incomplete = true;
					break;
				}

				if (!incomplete) {
					Measurement[] composedMeasurement = new Measurement[numResults];
					DiscoveredMapping composedMapping = new DiscoveredMapping(
							firstMap.getSource(), firstMap.fSrcOrdinal,
							firstMap.getTarget(), firstMap.fTgtOrdinal,
							composedMeasurement);

					double composedDistance = 0.0;
					for (int i = 0; i < numResults; i++) {
						Measurement atomicMeasurement = new Measurement();
						composedMeasurement[i] = atomicMeasurement;
						String metricName = getComponentMetricName(i);
						String metricDesc = getComponentMetricDescription(i);

						DiscoveredMapping thisMap = currMapping[i];
						if (thisMap != null) {
							atomicMeasurement.setMetricName(thisMap
									.getMeasurements()[0].getMetricName());
							atomicMeasurement.setDescription(thisMap
									.getMeasurements()[0].getDescription());
						} else {
							atomicMeasurement.setMetricName(metricName);
							atomicMeasurement.setDescription(metricDesc);
						}

						// Each slot gets that component's single distance scaled by its weight,
						// e.g. weight 0.5 and distance 0.4 give 0.2.
						composedDistance = (cmc.getWeight(i) * thisMap
								.getMeasurements()[0].getDistance());
						composedMeasurement[i].setDistance(composedDistance);
					}
					discoveries.add(composedMapping);
				}
			}
			// Advancing only the heads equal to the minimum emits each pair once and ends the loop
			// once every head has been consumed.
			for (int i = 0; i < numResults; i++) {
				if (minIndex[i])
					ticker[i] += 1;
			}
		}

		DiscoveredMapping[] mappings = new DiscoveredMapping[discoveries.size()];
		discoveries.toArray(mappings);
		return mappings;
	}

	/**
	 * Pairs are compared by ordinals only, not by their element locators; null on either side
	 * never matches.
	 */
	private boolean sameEnds(DiscoveredMapping m1, DiscoveredMapping m2) {
		if ((m1 == null) || (m2 == null)) {
			return false;
		} else if ((m1.fSrcOrdinal == m2.fSrcOrdinal)
				&& (m1.fTgtOrdinal == m2.fTgtOrdinal)) {
			return true;
		}
		return false;
	}

	/**
	 * Flags each component whose head equals the smallest pair, ordered as PairOrderComparator
	 * orders them; null heads are never flagged. At least one head must be non-null, because the
	 * second loop reads the minimum.
	 */
	private boolean[] getIndexForMinOrdinal(DiscoveredMapping[] currMapping) {
		boolean[] minIndex = new boolean[currMapping.length];
		DiscoveredMapping minOrdinalMap = null;

		for (int i = 0; i < currMapping.length; i++) {
			DiscoveredMapping m = currMapping[i];
			if (m != null) {
				if (minOrdinalMap == null)
					minOrdinalMap = m;
				else if ((m.fSrcOrdinal < minOrdinalMap.fSrcOrdinal)
						|| ((m.fSrcOrdinal == minOrdinalMap.fSrcOrdinal) && (m.fTgtOrdinal < minOrdinalMap.fTgtOrdinal)))
					minOrdinalMap = m;
			}
		}
		for (int i = 0; i < currMapping.length; i++) {
			DiscoveredMapping m = currMapping[i];
			if (m != null)
				if ((m.fSrcOrdinal == minOrdinalMap.fSrcOrdinal)
						&& (m.fTgtOrdinal == minOrdinalMap.fTgtOrdinal))
					minIndex[i] = true;
				else
					minIndex[i] = false;
			else
				minIndex[i] = false;
		}
		return minIndex;
	}

	/**
	 * True while any component still has unread results.
	 */
	private boolean hasMore(int[] ticker, int[] resultSize) {
		int len = ticker.length;
		for (int i = 0; i < len; i++) {
			if (ticker[i] < resultSize[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every component runs on the full inputs in turn; if any returns null, the whole match
	 * returns null and nothing is merged.
	 */
	public DiscoveredMapping[] match(XSDElementLocator[] srcList,
			XSDElementLocator[] tgtList, SampleManager sampleManager,
			SchemaToAbbreviationIndex schemaToReverseAbbreviationIndex,
			boolean[] cancelFlag) throws DiscoveryException {
		int numMetrics = getNumOfMetricComponents();
		ArrayList resultArrayInArrayList = new ArrayList();

		for (int i = 0; i < numMetrics; i++) {
			ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
					.get(i);
			DiscoveredMapping[] r = m.match(srcList, tgtList, sampleManager,
					schemaToReverseAbbreviationIndex, cancelFlag);
			if (r != null) {
				resultArrayInArrayList.add(r);
			}
		}
		if (numMetrics > resultArrayInArrayList.size()) {
			return null;
		}
		return mergeAndCompose(resultArrayInArrayList);
	}

	/**
	 * True as soon as any component reports that it uses instance data.
	 */
	public boolean usesData() {
		for (int i = 0; i < getNumOfMetricComponents(); i++) {
			ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
					.get(i);
			if (m.usesData()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The largest component preference wins; with no positive preference the result is zero.
	 */
	public int preferredLeafSampleSize() {
		int sampleSize = 0;
		for (int i = 0; i < getNumOfMetricComponents(); i++) {
			ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
					.get(i);
			if (m.preferredLeafSampleSize() > sampleSize) {
				sampleSize = m.preferredLeafSampleSize();
			}
		}
		return sampleSize;
	}

	/**
	 * As with sample size, the largest component rate wins, starting from zero.
	 */
	public int preferredLeafSampleRate() {
		int sampleRate = 0;
		for (int i = 0; i < getNumOfMetricComponents(); i++) {
			ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
					.get(i);
			if (m.preferredLeafSampleRate() > sampleRate) {
				sampleRate = m.preferredLeafSampleRate();
			}
		}
		return sampleRate;
	}

	/**
	 * Returns 1 when the component list is unset.
	 */
	public int getNumOfMetricComponents() {
		if (fComponentMetrics == null)
			return 1;
		return this.fComponentMetrics.size();
	}

	public String getMetricDescription() {
		return METRIC_DESC;
	}

	public String getComponentMetricDescription(int i) {
		if (fComponentMetrics == null) {
			return getMetricDescription();
		}
		ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
				.get(i);
		return m.getMetricDescription();
	}

	public String getMetricName() {
		return "Configurable Metric";
	}

	/**
	 * Builds one nested cutoff per component from that component's numeric cutoff, in component
	 * order.
	 */
	public CompositeMeasurement getSuggestedCutoff() {
		int numMeasurements = getNumOfMetricComponents();
		CompositeMeasurement[] measurements = new CompositeMeasurement[numMeasurements];
		for (int i = 0; i < numMeasurements; i++) {
			ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
					.get(i);
			measurements[i] = new CompositeMeasurement(m.getSuggestedCutoff().fNumericMeasurement);
		}
		return new CompositeMeasurement(measurements);
	}

	/**
	 * Empty, because components are configured from the composite config at construction.
	 */
	public void configure(SingleMetricConfig s) {
	}

	/**
	 * Sum of component widths, equal to the measurement array length of each sequential-mode
	 * mapping; zero when the list is unset.
	 */
	public int getMeasurementArrayListWidth() {
		if (fComponentMetrics == null) {
			return 0;
		} else {
			int total = 0;

			for (int i = 0; i < this.fComponentMetrics.size(); i++) {
				total += getComponentMeasurementWidth(i);
			}
			return total;
		}
	}

	private int getComponentMeasurementWidth(int index) {
		if (fComponentMetrics == null) {
			return 0;
		}
		ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
				.get(index);
		return m.getMeasurementArrayListWidth();
	}

	private String getComponentMetricName(int index) {
		if (fComponentMetrics == null) {
			return null;
		}
		ElementDistanceMetric m = (ElementDistanceMetric) fComponentMetrics
				.get(index);
		return m.getMetricName();
	}
}
