package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.Properties;

/**
 * The tuning context of a statement or workload as the tuning screens see it: the workflow
 * editor's context (connection, project, statement or workload, version, session, preferences,
 * advisor selections) with what the screens add: the connection wrapper and provider of the
 * database, the process adapter of its platform, the editor of the statement and the processors'
 * options.
 */
public interface IContext extends IContextExt {

	/**
	 * The context of the workflow editor this one belongs to.
	 */
	public com.ibm.datatools.dsoe.workflow.ui.api.IContext getWorkflowContext();

	/**
	 * Takes the values of the runtime context of a tuning function view, with its options.
	 */
	public void updateContext(com.ibm.datatools.dsoe.workflow.ui.api.IContext context, Properties options);

	public ConnectionWrapper getConnectionWrapper();

	public void setConnectionWrapper(ConnectionWrapper wrapper);

	public IConnectionProvider getConnectionProvider();

	public IProcessAdapter getProcessAdapter();

	public DSOEEditor getEditor();

	public void setEditor(DSOEEditor editor);

	/**
	 * The options of one processor (e.g. "report_options").
	 */
	public Properties getProcessorProperties(String processorName);
}
