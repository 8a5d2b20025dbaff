/*
 * Builds one XRamMatching from both elements, their previous signatures and their samples, then
 * turns the score chosen by the metric code into a MetricResultBlock alongside the matching's _h1
 * and _h2.
 */
package com.ibm.datatools.metadata.discovery.algorithms.distribution;

import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;

import java.util.ArrayList;

public class XRamMetric {

	//define the metric code
	public static final int PAB = 100; // use PAB score
	public static final int S1_SUM_OF_FREQUENCY_DIFF = 200;
	public static final int S2_FREQUENCY_DIFF_OF_MAX = 300;
	public static final int S3 = 400;
	public static final int XRAM_COMBO = 1000;
	
	public boolean usesData() {
		return true;
	}
	public MetricResultBlock computeMetric(int xramMetricName, XSDElementLocator attr1, 
			Object prevSig1, ArrayList sample1, XSDElementLocator attr2, Object prevSig2,
			ArrayList sample2) {
		XRamMatching xramMatching = new XRamMatching(attr1, prevSig1, sample1, attr2, prevSig2, 
				sample2); 
		switch (xramMetricName) {
			// The larger of pAB and pBA becomes a distance as 1 - pS, and a pS of exactly -1 maps
			// to distance 1; for example pAB 0.7 and pBA 0.9 give 0.1.
			case PAB: {				 
				double pS = xramMatching.pAB();
				if (xramMatching.pBA() > pS) pS = xramMatching.pBA();
				double distance;
				if (pS == -1) distance = 1d;
				else distance = 1d-pS;				
				return new MetricResultBlock(distance,xramMatching._h1,xramMatching._h2);
			}
			case S1_SUM_OF_FREQUENCY_DIFF: {
				return new MetricResultBlock(xramMatching.S1(),xramMatching._h1,xramMatching._h2);
			}
			case S2_FREQUENCY_DIFF_OF_MAX: {
				return new MetricResultBlock(xramMatching.S2(),xramMatching._h1,xramMatching._h2);
			}
			case S3: {
				return new MetricResultBlock(xramMatching.S3(),xramMatching._h1,xramMatching._h2);
			}
			// Codes without a case, XRAM_COMBO among them, return null.
			default:
				return null;
		}
	}

}
