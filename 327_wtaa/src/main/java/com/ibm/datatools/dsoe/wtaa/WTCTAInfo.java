package com.ibm.datatools.dsoe.wtaa;

/**
 * 
 * Normal TA WTAA info
 *
 */
public interface WTCTAInfo extends WTAAInfo {

}
