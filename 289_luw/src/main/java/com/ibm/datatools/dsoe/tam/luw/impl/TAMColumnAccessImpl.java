/*
 * Wraps the common column access with a disposal flag and leaves all other work to the parent.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMColumnAccessCommon;

/**
 * The column access implementation for LUW
 */
public class TAMColumnAccessImpl extends TAMColumnAccessCommon{

	private boolean alreadyDisposed = false;

	public void dispose() {
		// Runs on every call, repeated ones included, because the flag is checked only afterwards.
		super.dispose();
		if (alreadyDisposed)
			return;

		alreadyDisposed = true;

	}

	public String print(String indent) {
		String content = super.print(indent);
		return content;
	}
}
