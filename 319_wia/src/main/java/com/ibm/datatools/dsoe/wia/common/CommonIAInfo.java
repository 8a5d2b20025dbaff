package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

/**
 * 
 * Shared methods between QIA, WIA
 *
 */
public interface CommonIAInfo extends QIAWIASharedMethod, SQLInfo {

}
