/*
 * Context provider that holds the capture environment as a raw HashMap and reports its view type.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.util.HashMap;

public interface ICaptureHashMapEnvProvider extends IContextProvider {
	public void setCaptureEnvHashMap(HashMap envMap);
	public HashMap getCaptureEnvHashMap();
	public ViewType getViewType();
}
