package com.ibm.datatools.core.sqlxeditor.extensions;

import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2ExportAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2ImportAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2RunAction;
import com.ibm.datatools.core.sqlxeditor.extensions.action.SQLX2SetStatementTerminatorAction;
import com.ibm.datatools.core.sqlxeditor.extensions.editor.SQLXSourceViewerConfiguration2;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.ICustomTab;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2CustomSashForm;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2UI;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2UIinfo;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;

import java.util.ArrayList;
import java.util.ResourceBundle;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The SQL editor with a connection and action bar above the text and, below it, a folder of
 * connection, validation and contributed tabs (SQLXEditor2UI).
 */
public class SQLXEditor2 extends SQLXEditor {

	public static final String EDITOR_ID = "com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2"; //$NON-NLS-1$

	private SQLXEditor2UIinfo sqlXEditor2UIinfo = new SQLXEditor2UIinfo();
	private SQLXEditor2UI sqlXEditor2UI;

	/** The values last given to the script's parameters (the SQL scratchpad opens its runs' SQL with them). */
	private ArrayList<String> parameterValueList = new ArrayList<String>();

	public ArrayList<String> getParameterValueList() {
		return parameterValueList;
	}

	public void setParameterValueList(ArrayList<String> parameterValueList) {
		this.parameterValueList = parameterValueList;
	}

	/** The tab the plug-in of the id contributes under the text; null before the editor's controls are made. */
	public ICustomTab getCustomTab(String pluginID) {
		return sqlXEditor2UI == null ? null : sqlXEditor2UI.getCustomTab(pluginID);
	}

	public void createPartControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		top.setLayout(layout);

		sqlXEditor2UI = new SQLXEditor2UI(this, sqlXEditor2UIinfo);
		sqlXEditor2UI.createConnectionandRunLabel(top);

		SQLXEditor2CustomSashForm sashForm = new SQLXEditor2CustomSashForm(top, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite editorComp = new Composite(sashForm, SWT.NONE);
		editorComp.setLayout(new FillLayout());
		super.createPartControl(editorComp);
		sqlXEditor2UI.createSashFormwidgets(sashForm);
		sashForm.setWeights(new int[] { 70, 30 });
		sqlXEditor2UI.updateConnectionTab(getConnectionInfo());
	}

	protected void createActions() {
		super.createActions();
		ResourceBundle bundle = getResourceBundle();

		IAction action = new SQLX2SetStatementTerminatorAction(bundle, "SQLEditor.setStatementTerminatorAction."); //$NON-NLS-1$
		action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("setterminator")); //$NON-NLS-1$
		setAction("SQLEditor.setStatementTerminatorAction2", action); //$NON-NLS-1$

		setAction("SQLEditor.importAction", new SQLX2ImportAction(bundle, "SQLEditor.importAction.")); //$NON-NLS-1$ //$NON-NLS-2$
		setAction("SQLEditor.exportAction", new SQLX2ExportAction(bundle, "SQLEditor.exportAction.")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void createRunSqlAction() {
		IAction action = new SQLX2RunAction(getResourceBundle(), "SQLEditor.runAction."); //$NON-NLS-1$
		action.setImageDescriptor(SQLXEditorResources.getImageDescriptor("runsql")); //$NON-NLS-1$
		action.setActionDefinitionId(RUN_ACTION_DEFINITION_ID);
		setAction("SQLEditor.runAction", action); //$NON-NLS-1$
	}

	protected SQLXSourceViewerConfiguration createSourceViewerConfiguration() {
		SQLXSourceViewerConfiguration config = new SQLXSourceViewerConfiguration2(this);
		SQLXDBProposalsService proposalsService = getDBProposalsService();
		if (proposalsService != null) {
			config.setDBProposalsService(proposalsService);
		}
		return config;
	}

	/**
	 * A connection chosen in the editor's bar or by its actions also refreshes the connection tab;
	 * choosing no connection clears it.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if ("Connection".equals(event.getProperty())) { //$NON-NLS-1$
			ConnectionInfo connInfo = (ConnectionInfo) event.getNewValue();
			if (connInfo != null) {
				super.propertyChange(event);
			}
			if (sqlXEditor2UI != null) {
				sqlXEditor2UI.updateConnectionTab(connInfo);
			}
			return;
		}
		super.propertyChange(event);
	}

	public void dispose() {
		if (sqlXEditor2UI != null) {
			sqlXEditor2UI.disposeCustomTabs();
		}
		super.dispose();
	}

	public SQLXEditor2UIinfo getSqlXEditor2UIinfo() {
		return sqlXEditor2UIinfo;
	}

	public SQLXEditor2UI getSqlXEditor2UI() {
		return sqlXEditor2UI;
	}

	/** How this editor's script is run: the execution type of its file input, else JDBC. */
	public String getExecutionType() {
		if (getEditorInput() instanceof SQLXEditorFileEditorInput) {
			String type = ((SQLXEditorFileEditorInput) getEditorInput()).getExecutionType();
			if (type != null) {
				return type;
			}
		}
		return ScriptStatementFactoryService.JDBC;
	}

	/** The preferences a script of this editor runs with (the script runner's defaults). */
	public GenericScriptExecutionPreferences getExecutionPreferences() {
		return new GenericScriptExecutionPreferences();
	}
}
