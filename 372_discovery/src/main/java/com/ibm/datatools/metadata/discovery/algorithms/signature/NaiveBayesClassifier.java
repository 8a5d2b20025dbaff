package com.ibm.datatools.metadata.discovery.algorithms.signature;


/**
 * <p> A implementation of naive Bayes sample match classifier. </p>
 */


public class NaiveBayesClassifier implements Classifier {


    // compute the probability value of "Probability(tgtSig <- srcSig)",
    // which is,"assume srcSig as a bunch of feature samples, tgtSig is 
    // the binary "truth concept derived from feature values"". 
    //
    // This is from the "concept learning" through training by existing set of samples.
    //
    // In cases, that require tgtSig be predicted for the new sample set, 
    // We should use "matchingProbability(srcSig, tgtSig)", which switches tgtSig and srcSig variable inside the function.

    public double matchingProbability(Signature tgtSig, Signature srcSig)
    {   
        // build a vector of features out of this signature
        double accumulatedProb = 0.0;
        int numValidSampleValues = 0;
        // Only samples kept by the target signature are walked, so a target built without retained
        // value signatures yields no valid samples and takes the -100.0 path.
        int sampleSize = tgtSig.accountedSampleSize();
        int sigSize = tgtSig.getSignatureDesign().featureCount();


        // for k th attribute in tgtSig		
        // Prv(k) = P(x_k = shown) * P(f_k(tgtSig) = true | x_k = true)
        //        + P(x_k = noshow) * P(f_k(tgtSig) = true | x_k = false);        
        // = P (x_k = true) * tgtSig.SignatureElementByIndex(k)._normalizedCount  
        //        + (1-P (x_k = true)) * (1-tgtSig.SignatureElementByIndex(k)._normalizedCount)
        // 
        // Prv is probability estimate for k-th feature in tgtSig, given srcSig.
        //
        // The probability estimate then is: 
        // P (v_i = vec(srcSig[i])  | tgtSig) 
        //   = P(source_vec[1] | tgtSig) * P(source_vec[2] | tgtSig) * ...
        // This step assumes conditional independence of each features of x_k's.
        // source_vec is feature signature based on value of sample i of srcSig.
        //
        // Probability that a source sample i has same feature signature vector as target.
        //   = Prv[1] * (1-Prv[2]) * ....

        for(int i=0;i<sampleSize;i++){
            // getValueSig returns null for an index outside the accounted size or when values are
            // not retained; such samples are skipped and not counted.
            boolean[] featureVec = tgtSig.getValueSig(i); 
            if(featureVec!=null){   //valid sample value
                numValidSampleValues++;
            }else{
                continue;
            }
            // Product over all features assumes conditional independence; with many features the
            // product can become very small, since each factor is below 1.
            double probability = 1.0;
            for(int f=0;f<sigSize;f++){	
                if(featureVec[f]){	// feature shown
                    // Uses the source signature's normalized counts, so the source must have been
                    // finalized before this call.
                    probability *= computeLaplaceShownFeatureProbability(srcSig,f);
                }else{	// no show
                    probability *=computeLaplaceNoshowFeatureProbability(srcSig,f);					
                }
            }				
            accumulatedProb+=probability;			
        }
        // Averaging over valid samples only keeps the result in the (0,1] range of a single
        // sample's probability.
        if(numValidSampleValues>0){
            // return the average probability value over all sample values.	
            return (accumulatedProb/(double)numValidSampleValues);	 
        }else{
            // -100.0 is the sentinel for "no valid samples"; callers compare against this exact
            // value, so it must stay out of the [0,1] probability range.
            return -100.0; //if NaN
        }

    }


    // Apply Laplace correction on a feature's
    // normalized occurrence count.
    // 
    //
    //             m*n + 1
    //    pi_r  = -----------
    //            m + k 
    //
    //    pi_r is the probability estimate for the feature being shown (or not shown)
    //    m   is the number of samples accounted in the signature
    //    n   is the normalized count of the feature (or its complement)
    //    k   is the total number of data classes (=2)
		

    private static double computeLaplaceShownFeatureProbability(Signature sig, int featureIndex) {
        int sampleSize = sig.accountedSampleSize();
        // Worked number: with 100 samples and a normalized count of 0.3, (1 + 30) / (2 + 100) is
        // about 0.304. With 0 samples the result is 1/2, so a feature with no evidence still gives
        // a nonzero factor.
        return ( (float) 1 + sampleSize * sig.getSignatureElementByIndex(featureIndex)._normalizedCount) / ( (float) 2 + sampleSize);
    }

    /**
     * Complement of the shown estimate; for the same sample size and count the two results always
     * sum to 1.
     */
    private static double computeLaplaceNoshowFeatureProbability(Signature sig, int featureIndex) {
        int sampleSize = sig.accountedSampleSize();
        return ((float) 1 + sampleSize * ( (float) 1 - sig.getSignatureElementByIndex(featureIndex)._normalizedCount)) / ( (float) 2 + sampleSize);
    }




}
