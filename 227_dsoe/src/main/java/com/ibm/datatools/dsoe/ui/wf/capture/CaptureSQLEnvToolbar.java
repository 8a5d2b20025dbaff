/*
 * Adds a capture-environment push button, optionally preceded by a new connection status widget,
 * to a parent composite. Pressing the button runs doCaptureEnv. That method stops in demo contexts
 * and reconnects if the connection test fails. It then asks the parent view for the statement to
 * capture and opens QueryEnvCaptureWizard on a clone of it. The statement comes either straight
 * from an ICaptureSQLEnvProvider or from an ICaptureHashMapEnvProvider row map. A row map is
 * resolved to a statement on a background thread, and its row values are then copied into the
 * statement's attributes.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ServiceSQLWizard;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CaptureSQLEnvToolbar {
	
	/**
	 * Supplies the context (connection info, demo flag) and, through the provider interfaces it
	 * may implement, the SQL to capture.
	 */
	private IContextProvider parentView = null;

	private Composite parent = null;
	
	private Button captureEnvBtn;
	
	private ConnectionStatusWidget connWidget = null;
	
	/**
	 * When true, createToolBar builds a new ConnectionStatusWidget, so the widget passed to the
	 * four-argument constructor is replaced by the new one.
	 */
	private boolean bCreateConnWidget = false;
	
	final static String className = CaptureSQLEnvToolbar.class.getName();
	
	
	public CaptureSQLEnvToolbar(IContextProvider parentView, Composite parent, FormToolkit toolkit, ConnectionStatusWidget connWidget){
		this.parentView = parentView;
		this.parent = parent;
		this.connWidget = connWidget;
		bCreateConnWidget = true;
		createToolBar(parent, toolkit);
	}
	
	public CaptureSQLEnvToolbar(IContextProvider parentView, Composite parent, FormToolkit toolkit){
		this.parentView = parentView;
		this.parent = parent;
		this.connWidget = null;
		bCreateConnWidget = false;
		createToolBar(parent, toolkit);
	}
	
	private void createToolBar(Composite parent, FormToolkit toolkit){
		
		if (bCreateConnWidget){
			connWidget = new ConnectionStatusWidget(parent, toolkit);
		}
		
		//Add capture query env button
		this.captureEnvBtn = toolkit.createButton(parent, OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV, SWT.PUSH);
		captureEnvBtn.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV_TOOLTIP);
		captureEnvBtn.addSelectionListener(new SelectionAdapter() {	
			@Override
			public void widgetSelected(SelectionEvent e) {
				doCaptureEnv();
			}			
		});

	}
	
	protected void doCaptureEnv(){
		
		// The demo test comes before the null check below and guards its own getContext call, so a
		// null context falls through to the plain return.
		if (parentView.getContext() != null && parentView.getContext().isDemo()) {
			MessageBox box = new MessageBox(Display.getCurrent()
					.getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return;
		}	
		
		if (parentView.getContext()==null || parentView.getContext().getConnectionInfo()==null)
			return;

		ConnectionWrapper connWrapper = new ConnectionWrapper(parentView.getContext().getConnectionInfo());

		// Connects only when the connection test fails; if the new connection info cannot be
		// stored, the exception is dropped and the old info stays in the context.
		if (!connWrapper.getConnProvider().testConnection()){
			boolean bConnected = connWrapper.getConnProvider().connect();
			if (bConnected)
				try {
					parentView.getContext().setConnectionInfo(connWrapper.getConnProvider().getConnectionInfo());
				} catch (ConnectionFailException e) {
					//do nothing
				}
			else
				return;
		}
					
		Connection con = connWrapper.getConnProvider().getConnection();
		// The statement is resolved, possibly behind a progress dialog, before the service SQL
		// check below, so that work happens even when the check then aborts.
		SQL sql = getCaptureEnvSQL(con);
		
		if (ConnUtil.checkServiceSQLSPErrorExisting(con)){
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, OSCUIMessages.ADMIN_INFO_SQL_REQUIRED_WARNING);
			return;
		}
		
		if (sql == null)
			sql = SQLManager.create("",	new HashMap<String, Object>());
		
		// The wizard gets the copy returned by cloneSQL rather than the provider's object.
		sql = ProjectUtil.cloneSQL(sql);
		
		QueryEnvCaptureWizard qec = new QueryEnvCaptureWizard(connWrapper, sql);
		
		WizardDialog dlg = new WizardDialog(GUIUtil.getShell(), qec);
		dlg.create();
		dlg.getShell().setSize(ServiceSQLWizard.DEFAULTSIZE);
		dlg.open();
	}
	
	
	private SQL getCaptureEnvSQL(Connection connection){
		
		// The direct provider is tested first, so a view implementing both interfaces never goes
		// through the row-map lookup.
		if (parentView instanceof ICaptureSQLEnvProvider)
			return ((ICaptureSQLEnvProvider)parentView).getCaptureEnvSQL();
		else if (parentView instanceof ICaptureHashMapEnvProvider){
			
			ICaptureHashMapEnvProvider pv = (ICaptureHashMapEnvProvider)parentView;
			if (pv.getCaptureEnvHashMap()==null)
				return null;
			ListRelevantQueryThread progress = new ListRelevantQueryThread(
					connection, pv.getCaptureEnvHashMap());
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());
			try {
				// Runs the lookup forked off the UI thread with cancel disabled; failures are
				// swallowed and the result is read regardless.
				dialog.run(true, false, progress);
			} catch (InvocationTargetException e) {
				//do nothing
			} catch (InterruptedException e) {
				//do nothing
			}
			SQL sql = progress.getSQL();
			// Blank statement text is reported as null so the caller substitutes an empty SQL.
			if (!"".equals(sql.getText().trim()))
				initSQLFromHashMap(pv.getCaptureEnvHashMap(), sql, pv.getViewType());
			else
				return null;
			return sql;
		}
		else
			return null;
	}	

	private void initSQLFromHashMap(final HashMap map, final SQL selectedSQL, final ViewType type) {
		Object value = null;

		// Plan-table rows take BIND_TIME and statement or function tables take EXPLAIN_TIME; any
		// other view type stores null under EXPLAIN_TIME.
		if (type == ViewType.PLANTABLE)
			value = map.get("BIND_TIME");
		else if (type == ViewType.STMTTABLE || type == ViewType.FUNCTABLE)
			value = map.get("EXPLAIN_TIME");
		selectedSQL.setAttr("EXPLAIN_TIME", value);

		selectedSQL.setAttr("VIEW_TYPE", type.toDisplayedString());

		value = map.get("QUERYNO");
		if (value == null)
			value = map.get("STMT_ID");
		// Parsed through toString, so for example a Long 42 becomes Integer 42; a value outside
		// the int range throws NumberFormatException.
		selectedSQL.setAttr("QUERYNO", new Integer(value.toString()));

		String tempSource = (String)selectedSQL.getAttr("SOURCE");
		// With no SOURCE set, the statement is marked as a package statement, its bind time copied
		// from EXPLAIN_TIME and TABLE_QUALIFIER stored as OWNER.
		if (tempSource == null){

			selectedSQL.setAttr("SOURCE", "PACKAGE");
			selectedSQL.setAttr("BINDTIME", selectedSQL.getAttr("EXPLAIN_TIME"));

			Object tempValue = map.get("GROUP_MEMBER");
			if (tempValue != null)
				selectedSQL.setAttr("GROUP_MEMBER", tempValue);

			tempValue = map.get("TABLE_QUALIFIER");
			if (tempValue != null)
				selectedSQL.setAttr("OWNER", tempValue);
		}
	}
	
	public void setIconStatus(boolean enable){
		if (captureEnvBtn!=null)
			captureEnvBtn.setEnabled(enable);
		
	}
	
	public void setIconVisable(boolean enable){
		// Hiding zeroes the size hints of the button's existing GridData, so that layout data must
		// be a GridData; showing installs a fresh GridData with default hints. parent.layout()
		// makes either change take effect.
		if (!enable){
			GridData gd = (GridData)captureEnvBtn.getLayoutData();
			gd.widthHint=0;
			gd.heightHint=0;	
			parent.layout();
		}
		else{
			captureEnvBtn.setLayoutData(new GridData());
			parent.layout();
		}
	}	
	
	public ConnectionStatusWidget getConnWidget() {
		return connWidget;
	}


}
