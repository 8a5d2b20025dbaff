/*
 * Adds no members; marks a WTAAInfoImpl as a WTCTAInfo.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.wtaa.WTCTAInfo;

public class WTCTAInfoImpl extends WTAAInfoImpl implements WTCTAInfo{


}
