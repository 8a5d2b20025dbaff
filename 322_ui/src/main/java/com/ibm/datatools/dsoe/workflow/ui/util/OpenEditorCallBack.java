/*
 * Callback that, when invoked, opens the workflow editor with the connection, source name, SQL
 * list and capture properties fixed at construction.
 */
package com.ibm.datatools.dsoe.workflow.ui.util;

import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class OpenEditorCallBack implements ICallBack {
	
	private ConnectionInfo connInfo;
	private List<SQL> sqls;
	private String sourceName;
	private Properties captureProps;
    
	public OpenEditorCallBack(ConnectionInfo connInfo,List<SQL> sqls, String sourceName, Properties captureProps){
		this.connInfo = connInfo;
		this.sqls = sqls;
		this.sourceName = sourceName;
		this.captureProps = captureProps;
	}

    
	/**
	 * Any arguments passed to invoke are ignored, and the stored values are passed on unchanged.
	 */
	public void invoke(Object... args) {
		WorkflowEditorEntryPoint.openEditor(connInfo, sourceName, sqls, captureProps);
	}

}
