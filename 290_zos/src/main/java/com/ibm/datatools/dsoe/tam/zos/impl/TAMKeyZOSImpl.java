/*
 * z/OS key type that takes its state and behavior from the shared key base class, adding only a
 * constructor and a print method.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMKeyCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMKeyZOS;

public class TAMKeyZOSImpl extends TAMKeyCommon implements TAMKeyZOS {

	static final String className = TAMKeyZOSImpl.class.getName();
	private boolean alreadyDisposed = false;

	public TAMKeyZOSImpl() {
		super();
	}

	public String print(String indent) {
		return null;
	}

}
