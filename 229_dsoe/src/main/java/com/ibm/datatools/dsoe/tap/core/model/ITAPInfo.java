package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

/**
 * The input specific information container for the TAP.
 */
public interface ITAPInfo extends SQLInfo {

}
