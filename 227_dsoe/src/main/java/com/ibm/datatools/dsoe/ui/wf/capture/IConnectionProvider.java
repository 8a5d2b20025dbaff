/*
 * Declares one way to obtain a ConnectionWrapper from an implementing object.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;

public interface IConnectionProvider {

	public ConnectionWrapper getConnectionWrapper();

}
