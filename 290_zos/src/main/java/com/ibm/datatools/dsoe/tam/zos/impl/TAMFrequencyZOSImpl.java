/*
 * z/OS frequency type whose state and behavior come entirely from the shared frequency base.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMFrequencyCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMFrequencyZOS;

public class TAMFrequencyZOSImpl extends TAMFrequencyCommon implements TAMFrequencyZOS {

}
