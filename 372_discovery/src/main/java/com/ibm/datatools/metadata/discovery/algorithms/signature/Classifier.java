package com.ibm.datatools.metadata.discovery.algorithms.signature;

/**
 * A classifier of signatures: how probable it is that the samples of one signature belong to
 * the concept of the other.
 */
public interface Classifier {

	double matchingProbability(Signature tgtSig, Signature srcSig);
}
