/*
 * Context provider that stores and returns an SQL object as its capture environment.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;

public interface ICaptureSQLEnvProvider extends IContextProvider {
	public void setCaptureEnvSQL(SQL sql);
	public SQL getCaptureEnvSQL();
}
