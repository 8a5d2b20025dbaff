/*
 * Holds the outcome of one distance measurement as three parallel arrays with one slot per metric
 * component: a distance, plus a signature for each of the two compared attributes. When the arrays
 * are absent or an index is out of range, the getters fall back to 1.0 for a distance and null for
 * a signature instead of throwing.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

public class MetricResultBlock {
    private double[] fDistanceVector; // multiple distances with each metric component reporting distance
    private Object[] fAttr1SignatureVec;// multiple signatures with each metric component reporting
    // a signature
    private Object[] fAttr2SignatureVec;// multiple signatures with each metric component reporting
    // a signature

    public MetricResultBlock() {
        // All arrays start null, so getDistance reports 1.0 and both signatures read as null until
        // setDistance is called.
        this.fAttr1SignatureVec = null;
        this.fAttr2SignatureVec = null;
        this.fDistanceVector = null;
    }

    /**
     * Builds a single-component block. For example, (0.3, a, b) gives getDistance(0) = 0.3,
     * getDistance(1) = 1.0 and getSignature2(1) = null.
     */
    public MetricResultBlock( final double distance, final Object sig1, final Object sig2 ) {
        this.fDistanceVector = new double[1];
        this.fDistanceVector[0] = distance;
        this.fAttr1SignatureVec = new Object[1];
        this.fAttr1SignatureVec[0] = sig1;
        this.fAttr2SignatureVec = new Object[1];
        this.fAttr2SignatureVec[0] = sig2;
    }

    public double getDistance() {
        if (this.fDistanceVector == null) {
            return 1.0;
        } else {
            return this.fDistanceVector[0];
        }
    }

    public double getDistance( final int idx ) {
        if (this.fDistanceVector == null || idx < 0 || idx > this.fDistanceVector.length - 1) {
            return 1.0;
        }
        return this.fDistanceVector[idx];
    }

    /**
     * Returns the internal array itself, which may be null, so changes made by a caller show up in
     * this block.
     */
    public double[] getDistanceVec() {
        return fDistanceVector;
    }

    public void setDistance( final double distance ) {
        // Creates a one-slot array if none exists and writes only slot 0; the signatures are left
        // untouched.
        if (this.fDistanceVector == null) {
            this.fDistanceVector = new double[1];
        }
        this.fDistanceVector[0] = distance;
    }

    public Object getSignature1() {
        if (this.fAttr1SignatureVec == null) {
            return null;
        } else {
            return this.fAttr1SignatureVec[0];
        }
    }

    public Object getSignature1( final int idx ) {
        if (this.fAttr1SignatureVec == null || idx < 0
                || idx > this.fAttr1SignatureVec.length - 1) {
            return null;
        }
        return this.fAttr1SignatureVec[idx];
    }

    public Object[] getSignature1Vec() {
        return this.fAttr1SignatureVec;
    }

    public Object[] getSignature2Vec() {
        return this.fAttr2SignatureVec;
    }

    public Object getSignature2() {
        if (this.fAttr2SignatureVec == null) {
            return null;
        } else {
            return this.fAttr2SignatureVec[0];
        }
    }

    public Object getSignature2( final int idx ) {
        if (this.fAttr2SignatureVec == null || idx < 0
                || idx > this.fAttr2SignatureVec.length - 1) {
            return null;
        }
        return this.fAttr2SignatureVec[idx];
    }

}
