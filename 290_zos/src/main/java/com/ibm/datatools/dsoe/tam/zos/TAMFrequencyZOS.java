package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMFrequency;

/**
 * 
 * This will help to represent a frequency summary in a TAMStatistic when frequency is cared. The
 * TAMFrequency will contains values (the column(union) value) and how many percentage of the value.
 */
public interface TAMFrequencyZOS extends TAMFrequency {

}
