/*
 * Statistics gathered over a group of key targets: cardinality, frequencies, histograms and
 * collection time, plus the key targets that form the group.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;

import java.sql.Timestamp;

public interface KeyTargetGroup{
	
	double getCardinality();
	
	Frequencies getFrequencies();
	
	Timestamp getStatsTime();
	
	KeyTargets getKeyTargets();
	
	Histograms getHistograms();
 
}
