/*
 * Cache-trace panel that exposes a "disable when finish" check box and a call to switch cache
 * tracing on or off.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import org.eclipse.swt.widgets.Button;

public interface ICacheTracePanelWithDisable extends ICacheTracePanel{
	public Button getDisableWhenFinishChBox();
	
    public void cacheTrace(boolean enableCacheTrace);
    
}
