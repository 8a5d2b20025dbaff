/*
 * An object an ICleanable registers; destroy releases its state.
 */
package com.ibm.datatools.om.common.lib;

public interface ICleaner {
	public void destroy();
}
