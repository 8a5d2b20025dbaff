/*
 * Gives access to a cache trace panel's enable and disable controls, connection, and option
 * hiding.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.sql.Connection;

import org.eclipse.swt.widgets.Control;

public interface ICacheTracePanel {

    public Control getEnableButton();

    public Control getDisableButton();

    public Connection getConnection();

    public void hideCacheTraceOptions();
}
