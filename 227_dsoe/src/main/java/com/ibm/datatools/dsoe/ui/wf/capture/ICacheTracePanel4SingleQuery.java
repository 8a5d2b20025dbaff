/*
 * Cache-trace panel for a single query that exposes its "disable when finish" control.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import org.eclipse.swt.widgets.Control;

public interface ICacheTracePanel4SingleQuery extends ICacheTracePanel {
	public Control getDisableWhenFinishBtn();
}
