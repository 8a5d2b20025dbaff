/*
 * Matches source elements to target elements by comparing sampled data values. For each source
 * element it fetches a sample, then asks one XRamPABMetric to measure the distance to each target,
 * and keeps the pairs whose distance is not 1.0 and does not exceed the rejection threshold. The
 * signature returned with each measurement is cached per source and per target, so later
 * comparisons reuse it instead of resampling. configure supplies the sampling rate, sample size
 * and threshold; until it runs, the rate and size are zero and the threshold is 1.0.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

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

public class DistributionMetric implements ElementDistanceMetric {
    /**
     * Upper bound for accepted distances, reported through getSuggestedCutoff; it stays 1.0 until
     * configure replaces it.
     */
    private double fRejectionThreshold = 1.0;

    /**
     * A single measuring instance, reused for every source/target pair that match compares.
     */
    private XRamPABMetric fOriginalMetric = new XRamPABMetric();

    /**
     * Passed unchanged to SampleManager.getDataSample for every element; it is zero until
     * configure sets it.
     */
    private int fMaxSamplingSize;

    private double fSamplingRate;

    /**
     * Do we build a distribution out of data values ?
     * 
     * @return true
     */
    public boolean usesData() {
        return true;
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
        return "XRAM matching by value distribution";
    }

    /**
     * Only component 0 exists, since getNumOfMetricComponents returns 1, so every other index
     * yields null.
     */
    public String getComponentMetricDescription( int idx ) {
        return (idx == 0 ? getMetricDescription() : null);
    }

    public String getMetricName() {
        return "XRAM";
    }

    /**
     * Builds a new CompositeMeasurement on each call; match reads its numeric value as the
     * acceptance limit for every pair.
     */
    public CompositeMeasurement getSuggestedCutoff() {
        return new CompositeMeasurement( fRejectionThreshold );
    }

    public DiscoveredMapping[] match( final XSDElementLocator[] srcList, final XSDElementLocator[] tgtList,
            final SampleManager sampleManager, final SchemaToAbbreviationIndex schemaToReverseAbbreviationIndex,
            final boolean[] cancelFlag ) throws DiscoveryException {

        // A null list gives null rather than an empty array, unlike a run that simply finds no
        // pairs.
        if (srcList == null || tgtList == null) {
            return null;
        }

        // Create signature arrays for the source and target
        // attributes
        final int numSrcAttr = srcList.length;
        final int numTgtAttr = tgtList.length;

        // Signature caches, indexed like srcList and tgtList, where null means not yet computed.
        // sig2Array lives across all source iterations, so each target's signature is built once
        // and then reused for later sources.
        final Object[] sig1Array = new Object[numSrcAttr];
        final Object[] sig2Array = new Object[numTgtAttr];

        // Create a list of DiscoveredMapping elements and try to fill
        // it with matches.
        final ArrayList discoveries = new ArrayList();

        // For each source element .....................
        for (int s = 0; s < numSrcAttr; s++) {
            // Cancellation is checked once per source element; a cancel discards every mapping
            // found so far and returns null.
            if (cancelFlag[0]) {
                return null;
            }
            memoryCheckPoint();
            final XSDElementLocator srcAttr = srcList[s];

            // Get a sample for this source element and compare
            // it with each target element.
            ArrayList srcSample = null;
            try {
                // A failure keyed FAILED_TO_SAMPLE_ELEMENT is logged together with its wrapped
                // cause, and the element is then skipped because its sample stays null; any other
                // DiscoveryException aborts the whole match.
                srcSample = sampleManager.getDataSample( srcAttr, fSamplingRate, fMaxSamplingSize );
            } catch (final DiscoveryException de) {
                if (de.getKey().equalsIgnoreCase(
                        DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT )) {
                    DiscoveryPlugin.getDefault().traceAndLog( de );
                    DiscoveryPlugin.getDefault().traceAndLog( de.getWrappedException() );
                } else {
                    throw de;
                }
            }
            // A source without data cannot be compared with any target, so all of its pairs are
            // skipped.
            if (srcSample == null || srcSample.size() == 0) {
                continue;
            }

            // Now we have source element to compare
            for (int t = 0; t < numTgtAttr; t++) {

                final XSDElementLocator tgtAttr = tgtList[t];

                // One-slot arrays, because measureDistance takes one signature per metric
                // component and this metric has exactly one; a null slot means no signature exists
                // yet.
                final Object[] xramSig1 = new Object[1];
                final Object[] xramSig2 = new Object[1];
                xramSig1[0] = sig1Array[s];
                xramSig2[0] = sig2Array[t];
                // Get the sample for the target attribute if it
                // doesn't exist
                ArrayList tgtSample = null;
                // A target sample is fetched only while no signature is cached for that target;
                // once one is cached, tgtSample stays null and the stored signature is passed
                // instead.
                if (sig2Array[t] == null) {
                    try {
                        tgtSample = sampleManager
                                .getDataSample( tgtAttr, fSamplingRate, fMaxSamplingSize );
                    } catch (final DiscoveryException de) {
                        if (de.getKey()
                                .equalsIgnoreCase(
                                        DiscoveryResources.DiscoveryException_FAILED_TO_SAMPLE_ELEMENT ))
                        {
                            DiscoveryPlugin.getDefault().traceAndLog( de );
                            DiscoveryPlugin.getDefault().traceAndLog( de.getWrappedException() );
                        } else {
                            throw de;
                        }
                    }
                    if (tgtSample == null || tgtSample.size() == 0) {
                        continue;
                    }
                }

                // Measure distance
                final MetricResultBlock xramMatchingResultBlk = fOriginalMetric.measureDistance(
                        srcAttr, xramSig1, srcSample, tgtAttr, xramSig2, tgtSample );
                // Store the returned signatures so the next target for this source, and the next
                // source for this target, can reuse them.
                sig1Array[s] = xramMatchingResultBlk.getSignature1( 0 );
                sig2Array[t] = xramMatchingResultBlk.getSignature2( 0 );
                final double distance = xramMatchingResultBlk.getDistance();
                // Accepts distances at or below the cutoff but always excludes exactly 1.0. With a
                // threshold of 0.8, a distance of 0.5 is kept and 0.9 is dropped; with the default
                // threshold of 1.0, a distance of 1.0 is still dropped.
                if (distance != 1.0
                        && !(distance > this.getSuggestedCutoff().fNumericMeasurement)) {

                    // Build measurements array .....................
                    final Measurement measurements[] = new Measurement[1];
                    measurements[0] = new Measurement();
                    measurements[0].setDistance( distance );
                    measurements[0].setMetricName( getMetricName() );
                    measurements[0].setDescription( getMetricDescription() );
                    // ..... measurements array done

                    final DiscoveredMapping discovery = new DiscoveredMapping(
                            srcList[s], s, tgtList[t], t, measurements );

                    // Each mapping records both indexes, and the list is ordered by source first,
                    // then by target.
                    discoveries.add( discovery );
                }
            }
        }

        // Done with all comparisons - now build results
        final DiscoveredMapping[] discoveryArray = new DiscoveredMapping[discoveries.size()];
        // Copy into a typed array; it is empty, not null, when no pair passed.
        for (int i = 0; i < discoveries.size(); i++) {
            discoveryArray[i] = (DiscoveredMapping) discoveries.get( i );
        }

        return discoveryArray;
    }

    /**
     * The metric name in the config is not copied, so getMetricName keeps returning XRAM.
     */
    public void configure( final SingleMetricConfig theConfig ) {
        fMaxSamplingSize = theConfig.getMaxSamplingSize();
        fSamplingRate = theConfig.getSamplingRate();
        fRejectionThreshold = theConfig.getRejectionThreshold();
    }

    public int getMeasurementArrayListWidth() {
        return 1;
    }

    /**
     * Perform a memory check and generate an out-of-memory error if necessary.
     * 
     * @throws DiscoveryException
     */
    private void memoryCheckPoint() throws DiscoveryException {

        // Delegates the check to MemoryUtil with a message naming this metric; it runs at the
        // start of each source element, and any DiscoveryException it throws propagates out of
        // match.
        MemoryUtil
                .memoryCheckPoint( "Internal error: Out of memory while running DistributionMetric." );
    }
}
