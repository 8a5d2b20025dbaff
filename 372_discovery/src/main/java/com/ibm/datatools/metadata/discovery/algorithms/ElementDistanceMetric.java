/*
 * Defines what every distance metric provides: setup from its single config, matching source
 * against target element lists into mappings, sampling needs, names, component count, a suggested
 * cutoff and measurement width. The name constants are the strings ConfigurableMetric recognizes
 * for built-in metrics.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;

public interface ElementDistanceMetric {
	/**
	 * Distance written when no real value is known, e.g. for a component whose head is a different
	 * pair.
	 */
	public static final double UNKNOWN_DISTANCE = 1.0D;
	public static final String SAME_NAME_METRIC = "sameName";
	public static final String LEXICAL_SIMILARITY_METRIC = "lexicalSimilarity";
	public static final String SEMANTIC_NAME_METRIC = "semanticName";
	public static final String SIGNATURE_METRIC = "signature";
	public static final String DISTRIBUTION_METRIC = "distributions";
	public static final String PATTERN_METRIC = "pattern";

	public abstract void configure(SingleMetricConfig metricConfig);

	public abstract DiscoveredMapping[] match(
			XSDElementLocator[] srcList,
			XSDElementLocator[] tgtList,
			SampleManager sampleManager,
			SchemaToAbbreviationIndex schemaToReverseAbbreviationIndex,
			boolean[] cancelFlag) throws DiscoveryException;

	public abstract boolean usesData();

	public abstract int preferredLeafSampleSize();

	public abstract int preferredLeafSampleRate();

	public abstract int getNumOfMetricComponents();

	public abstract String getMetricDescription();

	public abstract String getComponentMetricDescription(int index);

	public abstract String getMetricName();

	public abstract CompositeMeasurement getSuggestedCutoff();

	/**
	 * Number of measurement slots this metric writes in each mapping.
	 */
	public abstract int getMeasurementArrayListWidth();
}
