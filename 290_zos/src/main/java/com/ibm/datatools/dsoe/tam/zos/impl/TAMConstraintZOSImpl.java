/*
 * z/OS constraint implementation that adds no constraint behavior of its own: the static metadata
 * header, the per-instance TAM string and loading from Properties each return or do exactly what
 * the shared constraint base class does.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMConstraintCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMConstraintZOS;

import java.util.Properties;

public class TAMConstraintZOSImpl extends TAMConstraintCommon implements TAMConstraintZOS {

	static final String className = TAMConstraintZOSImpl.class.getName();
	private boolean alreadyDisposed = false;

	public TAMConstraintZOSImpl() {
		super();
	}

	public String print(String indent) {
		return null;
	}

	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMConstraintCommon.getMetaData4TAMString();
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
