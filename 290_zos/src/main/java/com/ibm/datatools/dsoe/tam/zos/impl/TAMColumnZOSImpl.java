/*
 * z/OS column implementation that adds no column data of its own: the static metadata header, the
 * per-instance TAM string and loading from Properties each pass straight through to the shared
 * column base class.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMColumnCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMColumnZOS;

import java.util.Properties;

public class TAMColumnZOSImpl extends TAMColumnCommon implements TAMColumnZOS {

	static final String className = TAMColumnZOSImpl.class.getName();
	private boolean alreadyDisposed = false;

	public TAMColumnZOSImpl() {
		super();
	}

	public String print(String indent) {
		return null;
	}

	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMColumnCommon.getMetaData4TAMString();
		return sb;
	}

	public StringBuffer toTAMString() {
		StringBuffer sb = super.toTAMString();
		return sb;
	}

	public void loadData(Properties data) {
		super.loadData(data);
	}

}
