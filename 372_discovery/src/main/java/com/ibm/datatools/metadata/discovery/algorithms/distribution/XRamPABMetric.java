/*
 * Adapts XRamMetric to signature arrays by passing on only the first entry of each signature, or
 * null when an array is null, and always asks computeMetric for the PAB score, so the result is 1
 * minus the larger of pAB and pBA.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;

import java.util.ArrayList;

public class XRamPABMetric extends XRamMetric {
	public boolean usesData() {
		return true;
	}
	public String metricName() { return "XRAM_PAB"; }
	
	public MetricResultBlock measureDistance(XSDElementLocator element1, Object[] signature1,
	     ArrayList firstPartOfSample1,
		 XSDElementLocator element2, Object[] signature2,
	     ArrayList secondPartOfSample2) {
		Object sig1 = null;
		if( signature1 != null)
			sig1 = signature1[0];
		Object sig2 = null;
		if( signature2 != null)
			sig2 = signature2[0];
		return  computeMetric(PAB,element1,sig1,firstPartOfSample1,element2,sig2,
		secondPartOfSample2);
	}
}
