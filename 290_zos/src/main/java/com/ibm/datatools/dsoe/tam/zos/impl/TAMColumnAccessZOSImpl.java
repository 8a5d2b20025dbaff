package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMColumnAccessCommon;

/** The z/OS access model's a column's access by a predicate or sort. */
public class TAMColumnAccessZOSImpl extends TAMColumnAccessCommon implements com.ibm.datatools.dsoe.tam.zos.TAMColumnAccessZOS {

	public TAMColumnAccessZOSImpl() {
		super();
	}
}
