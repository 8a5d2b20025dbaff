/*
 * z/OS histogram type whose state and behavior come entirely from the shared histogram base.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMHistogramCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMHistogramZOS;

public class TAMHistogramZOSImpl extends TAMHistogramCommon implements TAMHistogramZOS {

}
