package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;

/**
 *
 * Parameteres and configurations for one metric.
 */
public class SingleMetricConfig {

    /**
     * Identifier reported for this metric. The no-argument constructor sets it to
     * "lexicalSimilarity", which is not this metric's own name.
     */
    protected String fMetricName;

    /**
     * A candidate is kept only when its distance is at or below this value. At 1.0, everything
     * except an exact 1.0 passes in DistributionMetric.
     */
    protected double fRejectionThreshold;

    /**
     * Upper bound on the number of values drawn per element. It is passed unchanged to
     * SampleManager.getDataSample.
     */
    protected int fMaxSamplingSize;
	
    /**
     * The fraction of an element's values to sample. It is kept as a double here, although the
     * preference store saves it as an int (default 20).
     */
    protected double fSamplingRate;	

    /**
     * Constructor passed in parameters.
     * 
     * @param name
     *                   The metric name
     * @param rejectionThreshold
     *                   The rejection threshold
     * @param maxSamplingSize
     *                   The max sampling size
     * @param samplingRate
     *                   The sampling rate
     */
    public SingleMetricConfig( final String name, final double rejectionThreshold, final int maxSamplingSize,
            final double samplingRate ) {
        // The arguments are assigned in a different order from the parameter list. This is
        // harmless because each one goes to its own field.
        this.fMetricName = name;
        this.fRejectionThreshold = rejectionThreshold;
        this.fSamplingRate = samplingRate;
        this.fMaxSamplingSize = maxSamplingSize;
    }
    /**
     * Construct the default metric config from the given algorithm descriptor
     * 
     * @param algorithmDescriptor
     *                   The algorithm descriptor
     */
    public SingleMetricConfig( final AlgorithmDescriptor algorithmDescriptor ) {
        // The algorithm id becomes the metric name, so configs built from a descriptor are named
        // by id, not by display name.
        this.fMetricName = algorithmDescriptor.getAlgorithmId();
        this.fRejectionThreshold = algorithmDescriptor.getRejectionThreshold();
        this.fSamplingRate = algorithmDescriptor.getSamplingRate();
        this.fMaxSamplingSize = algorithmDescriptor.getMaxSamplingSize();
    }
    /**
     * The default constructor 
     */
    public SingleMetricConfig() {
        resetDefault();
    }
    /**
     * Reset the configuration to default
     */
    public void resetDefault() {
        // The default config has no sampling rate (0.0). The maximum sampling size of 100 is then
        // the only bound on a sample.
        this.fMetricName = "lexicalSimilarity";
        this.fRejectionThreshold = 1.0;
        this.fMaxSamplingSize = 100;
        this.fSamplingRate = 0.0;
    }
    /**
     * Get the default configuration
     * 
     * @return The default configuration
     */
    public static SingleMetricConfig getDefaultConfig() {
        return new SingleMetricConfig();
    }
    /**
     * Get the name of the metric
     * 
     * @return The name of the metric
     */
    public String getMetricName() {
        return fMetricName;
    }
    /**
     * Get the maximum sampling size
     * 
     * @return The maximum sampling size
     */
    public int getMaxSamplingSize() {
        return this.fMaxSamplingSize;
    }
    /**
     * Get the sampling rate
     * 
     * @return The sampling rate
     */
    public double getSamplingRate() {
        return this.fSamplingRate;
    }
    /**
     * Get the rejection threshold
     * 
     * @return The rejection threshold
     */
    public double getRejectionThreshold() {
        return this.fRejectionThreshold;
    }
    /**
     * Set the metric name
     * @param metricName
     * 				New metric name.
     */
    public void setMetricName(String metricName) {
        fMetricName = metricName;
    }
}
