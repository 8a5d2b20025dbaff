package com.ibm.datatools.metadata.discovery.algorithms.signature;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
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
 * clasification based node distance metrics.
 * Thisis a wrapper class implements the Interface ElementDistanceMetric
 */
public class SignatureClassifierMetric implements ElementDistanceMetric {



    public boolean usesData(){
        return true;
    }

    private Classifier fClassifier;
    private SignatureDesign fSignatureDesign;
    private int fMaxSamplingSize;
    private double fSamplingRate;
    // rejectionThreshold is the maximum distance metric in order for a
    // mapping to be suggested. Any mappings with distance above the 
    // rejectionThreshold are discarded.
    private double fRejectionThreshold=1;

    /**
     * Constructor
     */
    public SignatureClassifierMetric(){
        fClassifier = new NaiveBayesClassifier();
        fSignatureDesign = new DiscoverySignatureDesign();
    }

    // compute the signature of the attibute.
    private Signature computeSignature(XSDElementLocator attr, ArrayList sample, boolean retainValueSig)
    throws DiscoveryException
    {
        if(attr==null)
        {
            return null;
        }
        // Every signature built here gets type 1 and the shared design, so source and target
        // features line up by index.
        Signature signature = new Signature(attr.getInstanceXpath(), 1, fSignatureDesign, retainValueSig);
        ArrayList stringValues=sample;
        if(stringValues==null)
            return signature;

        int numValues = stringValues.size();
        String val;
        for(int i=0;i<numValues;i++)
        {
            val = (String) stringValues.get(i);
            signature.add(val);
        }

        // Finalization must precede use by the classifier, which reads normalized counts.
        signature.finalizeSignature();
        DiscoveryPlugin.getDefault().trace("Signature computer: attr = "+attr.getShortName()+" sampleSize = "+signature.accountedSampleSize());

        return signature;

    }





    /**
     * @return    int, the recommended sample size of each leaf. A value 0 means use all data 
     * in the table contributed by this leaf's source attribute in computation.
     */
    public int preferredLeafSampleSize(){
        return 0;
    }


    /**
     * @return    int, the recommended sample size of the whole table (that is, non-leaf elements)   
     * A value 0 means use all data in the whole table in the computation.
     */
    public int preferredLeafSampleRate(){
        return 0;
    }


    /**
     *
     * @return the number of metric components in this metric.
     */
    public int getNumOfMetricComponents(){
        return 1;
    }	

    /**
     * @return  String, a short text description of this metric
     */
    public String getMetricDescription(){
        return new String("Using signature and naive bayes classifier");
    }

    // Index is to identify a component metric that consttutes this element metric.
    public String getComponentMetricDescription(int i){
        if(i==0)
            return getMetricDescription();
        else
            return null;
    }

    // A name for this metric.
    public String getMetricName(){
        return "Signature";
    }

    /**
     * The threshold value of this global metric.
     */
    public CompositeMeasurement getSuggestedCutoff(){

        return new CompositeMeasurement(fRejectionThreshold);

    }

    public DiscoveredMapping[] match(XSDElementLocator[] src, 
                XSDElementLocator[] tgt,
                SampleManager sm, 
                SchemaToAbbreviationIndex thesaurus,
                boolean[] cancelFlag)
    throws DiscoveryException
    {		
        if(src==null||tgt==null)
            return null;

        DiscoveredMapping[] discoveryArray=null;
        int numSrcAttr = src.length;
        int numTgtAttr= tgt.length;
        int s,t;

        // initially, null signature of the target elements.
        Signature[] tgtSigArray = new Signature[numTgtAttr];

        XSDElementLocator srcAttr,tgtAttr;
        Signature sig1,sig2;
        ArrayList srcSample,tgtSample;

        Measurement[] measurements;
        DiscoveredMapping discovery;
        ArrayList discoveries = new ArrayList();

        for(s=0;s<numSrcAttr;s++){
            // Cancellation is polled only once per source element, so a long target loop runs to
            // completion before it is noticed.
            if(cancelFlag[0])
                return null;   // canceled !
            memoryCheckPoint();
            srcAttr=src[s];
            srcSample=null;
            DiscoveryPlugin.getDefault().trace("Sampling element"+srcAttr.getInstanceXpath());					
            // The same rate and size limits apply to source and target sampling.
            srcSample=sm.getDataSample(srcAttr, fSamplingRate, fMaxSamplingSize);				

            // Source elements with no data produce no mappings and no signature.
            if(srcSample==null||srcSample.size()==0)
                continue;

            sig1=null;

            // compute signature of source attribute
            sig1 = computeSignature(srcAttr, srcSample, false);

            memoryCheckPoint();

            for(t=0;t<numTgtAttr;t++){
                tgtAttr=tgt[t];
                sig2 = tgtSigArray[t];
                tgtSample=null;
                // Target signatures are built lazily and cached across source elements; a target
                // with no sample stays null and is retried for every source.
                if(sig2==null){
                    //generate sample of this attribute
                    tgtSample=sm.getDataSample(tgtAttr, fSamplingRate, fMaxSamplingSize);
                    if(tgtSample==null||tgtSample.size()==0)
                        continue;

                    // compute signature of target element, kept for later source elements
                    tgtSigArray[t] = computeSignature(tgtAttr, tgtSample, true);
                }

                sig2 = tgtSigArray[t];

                // compute the classification matching probability 
                double matchingProb = 0.0;

                // Argument order matters: the target's samples are scored against the source's
                // feature distribution.
                matchingProb = fClassifier.matchingProbability(sig2,sig1);

                double distance;
                // Exact comparison with the classifier's sentinel; such pairs produce no mapping.
                if(matchingProb!=-100.0){  // -100 is NaN

                    // Distance is in [0,1] for a real probability; for example, a probability of
                    // 0.8 gives a distance of 0.2.
                    distance = 1-matchingProb ;

                    // if the distance is outside the acceptable discovery range, no discovery row should be built.
                    if(!(distance> getSuggestedCutoff().fNumericMeasurement)){
                        measurements = new Measurement[1];
                        measurements[0] = new Measurement();
                        measurements[0].setDistance(distance);
                        measurements[0].setMetricName(getMetricName());
                        measurements[0].setDescription(getMetricDescription());

                        //make the discovery record
                        discovery = 
                            new DiscoveredMapping(src[s],s,tgt[t],t,measurements);

                        //put the record into result set 
                        discoveries.add(discovery);

                    }
                }else{
                    distance = 1.0;  //totally un-relevant if probability not available.
                }
            }

        }

        // An empty result is returned as null, not as an empty array.
        if(discoveries.size()==0){
            return null;
        }else{
            // turn Array List to an array.
            discoveryArray = new DiscoveredMapping[discoveries.size()];
            for(int i=0; i<discoveries.size(); i++){
                discoveryArray[i] = (DiscoveredMapping) discoveries.get(i);
            }

        }

        // return the discovery
        return discoveryArray;	

    }

    /**
     * Given a set of option configurating values, to set the metric properly.
     */
    public void configure(SingleMetricConfig singleMetricConfig)
    {
        // Until configure is called, sampling size and rate stay 0 and the threshold stays 1.
        fMaxSamplingSize = singleMetricConfig.getMaxSamplingSize();
        fSamplingRate= singleMetricConfig.getSamplingRate();
        fRejectionThreshold= singleMetricConfig.getRejectionThreshold();

    }

    /**
     * return  int, a value representing what is the length of the measurements measured by this metric.
     * This value has to be the lengh of Measurement[] contructed in the Match() method.
     */
    public int getMeasurementArrayListWidth(){
        return 1;
    }
    
    private void memoryCheckPoint() throws DiscoveryException{
		MemoryUtil.memoryCheckPoint("out of memory while running signature name metric");	
	}
}
