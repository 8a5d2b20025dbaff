package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMHistogram;

/**
 * This will represent a histogram for a TAMStatistics when the histogram is availble in the DB2
 * statistics tables. A TAMHistogram is a summary of statistics with same distribution of all the
 * values between low and hight, and both values contributed to the same percentage.
 */
public interface TAMHistogramZOS extends TAMHistogram {

}
