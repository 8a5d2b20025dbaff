package com.ibm.datatools.dsoe.wsa.luw;

import java.util.Iterator;

import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsTypeReason;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

/**
 * This interface represents one column of a table the workload references, with its catalog
 * statistics and the statistics the analysis requires for it.
 */
public interface WSAColumn {

	public String getName();

	public String getNameInQuotes();

	public double getCardinality();

	public int getColNo();

	public long getNumNulls();

	public WSATableObjectStatus getFrequencyStatus();

	public WSATableObjectStatus getQuantileStatus();

	public WSATableObjectStatus getUniformStatus();

	public Iterator<WSAFrequency> getFrequencies();

	public int getFrequenciesSize();

	public int getSumOfFrequencyRecords();

	public Iterator<WSAHistogram> getHistograms();

	public int getHistogramsSize();

	public WSAColumnStatsType getRequiredStats();

	public WSAColumnStatsTypeReason getReason();

	public String getHigh2Key();

	public String getLow2Key();
}
