package com.ibm.datatools.metadata.discovery.algorithms.signature;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.util.Vector;


/**
 * <p>A generic container for data source signature.  
 */


public class Signature {

    /**
     * Return codes of add; callers compare against these constants, not against true or false.
     */
    public static final int VALUE_ACCEPTED = 100;
    public static final int VALUE_IS_REJECTED =200;


    private int _sampleType; 			// attribute type
    private String _attrName;			// instance path of the attribute
    private int _sampleSize;	// number of sample items added into this signature
    private boolean _retainValueSig;	// true if value signature individual value is retained
    private SignatureDesign _sigDesign;		// signature design
    private SignatureElement[] _signatureVec;	// feature vector of the signature
    private Vector _valueSigVec;	// vector that holds individual boolean value signatures
    private double[] _quantiles; //sorted quantiles of numeric or date values
    /**
     * Constructor.
     * @param attrName, instance path of the attribute
     * @param sampleType, type of the sampled attribute
     * @param sigDesign, signature design; may be null, giving no features
     * @param retainValueSig, true to keep each individual value signature
     */
    public Signature(String attrName, int sampleType, SignatureDesign sigDesign, boolean retainValueSig ){

        _sampleType = sampleType;
        _sigDesign = sigDesign;
        _attrName=attrName;	

        _sampleSize = 0;
        _retainValueSig = retainValueSig;
        // The value vector exists only when retention is requested; getValueSig checks the flag
        // first, so the vector is never touched when it is null.
        if(_retainValueSig)
        {
            _valueSigVec = new Vector();
        }

        // A null design gives an empty feature vector here, but featureCount and add still
        // dereference the design and will fail on it.
        int numFeatures = 0;
        if(sigDesign != null){
            numFeatures = sigDesign.featureCount();
        }
        _signatureVec = new SignatureElement[numFeatures];		
        for(int i=0; i < numFeatures; i++){
            _signatureVec[i] = new SignatureElement();
        }				
    }
    


    /**
     * Add a value to the existing signature.
     * returns: Signature.VALUE_ACCEPTED is accepted;
     * Signature.VALUE_IS_REJECTED if is rejected;
     * Possible rejection reasons include:
     * <ol>
     * <li> the value is null
     * <li> the signature design gives no value signature for it.
     * </ol>
     *
     *
     */	
    public int add(String value)    
    throws DiscoveryException
    {
        // Null values are rejected before the design is consulted and do not increase the sample
        // size.
        if(value==null){
            return Signature.VALUE_IS_REJECTED;
        }

        int featureCount = featureCount();

        // here is how feature accumulation works:
        // the value signature of signature could be very different in nature.
        // when a signature is used to represent a real attribute signature,
        // accumulation needs to be over the number (or percentage) of samples
        // that have "features present". 
        // When the signature is used to ascertain the expected distribution
        // (average) of the features under a target, accumulation needs to be
        // over the number of featuers shown in each sample.
        //
        // To handle both requirements, the _signature.count accumulation always
        // accumulates by "number of ocurrence of the feature seen in the sample set".



        boolean[] valueSig=_sigDesign.getValueSignature(value);


        // A rejected value leaves both counts and sample size unchanged, so normalization divides
        // only by accepted values.
        if(valueSig==null){
            return Signature.VALUE_IS_REJECTED;
        }

        // Each feature count rises by at most one per sample, so after finalizeSignature every
        // normalized count lies in [0,1].
        for (int i =0; i < featureCount; i++){
            if(valueSig[i]){				
                _signatureVec[i]._count++;		
            }else{
                continue;
            }
        }
        // Sample size and the retained vector grow together, which keeps index checks in
        // getValueSig consistent with stored entries.
        _sampleSize++;
        if(_retainValueSig){
            //keep a list of Signature value
            _valueSigVec.add(valueSig);
        }
        return Signature.VALUE_ACCEPTED;

    }



    /**
     * @return type of attribute sampled
     */
    public int getAttrType(){
        return _sampleType;
    }

    /**
     * If the signature keeps individual value signature,
     * return the stored value signature at the index.
     * Otherwise, or if the index is out of range, return null.	 	
     */
    public boolean[] getValueSig(int index)
    {
        if (!_retainValueSig) {return null;}

        // Retained entries are indexed in the order values were accepted.
        if(index>=0 && index<_sampleSize)
            return (boolean[])_valueSigVec.elementAt(index); 
        else
            return null;

    }

    /**
     * sorted quantiles of value samples (for numeric or date time attributes)
     */
    public double[] getQuantiles()
    {
        return _quantiles;

    }


    /**
     * Returns if individual value signature is retained in signature
     */
    public boolean retainValueSig(){
        return _retainValueSig;
    }

    /**
     * return number of features of this signature
     */
    public int featureCount(){
        return _sigDesign.featureCount();
    }

    /**
     * return element name of the signature
     */
    public String getAttrName(){	
        return _attrName;
    }


    /**
     * @return the number of samples accounted in this signature
     */
    public int accountedSampleSize(){
        return _sampleSize;
    }


    /**
     * return the name of the underlying signature design
     */
    public String getSignatureDesignName(){
        return _sigDesign.getDesignName();
    }

    /**
     * return an SignatureElement referenced by an index. In a 0-based coordinates. 
     * return null if index is out of range.
     */
    public SignatureElement getSignatureElementByIndex(int k){
        if(k<0 || k>=featureCount())
            return null;
        else
            return _signatureVec[k];
    }

    public double getAvgCountOfFeatureInSample(int index){
        return 0.0;
    }


    /** 
     ** statistical summary of the signature.
     ** Compute feature vector out of value signatures,
     **
     ** Each feature count is normalized to a [m/n] ratio, in which
     ** n is the total sample size and m is the number of samples
     ** in which the feature was seen.
     */
    public int finalizeSignature() 
    {             
        // An empty signature keeps all normalized counts at 0, which also avoids division by zero
        // when the sample size is 0.
        if(this.isEmpty())
        {
            return 0;
        }

        // use sample occurence count for each featureVec.		
        int numFeatures = _signatureVec.length;	

        SignatureElement sigElem ;
        for (int i =0; i < numFeatures; i++)
        {
            sigElem = _signatureVec[i];
            // Worked number: a feature seen in 7 of 20 accepted samples gets 0.35. The float cast
            // keeps the division from truncating.
            sigElem._normalizedCount=(float) sigElem._count / _sampleSize;

        }
      
        return 0;

    }


    public boolean isEmpty()
    {
        // A signature with accepted samples but no feature ever shown is also reported empty.
        if (_sampleSize==0)
            return true;

        int len = featureCount();	
        SignatureElement sigElem;
        for(int i=0;i<len;i++)
        {
            sigElem = _signatureVec[i];
            if (sigElem._count!=0)
            {
                return false;
            }			

        }

        return true;
    }
 
    public SignatureDesign getSignatureDesign() {
        return _sigDesign;
    }



}
