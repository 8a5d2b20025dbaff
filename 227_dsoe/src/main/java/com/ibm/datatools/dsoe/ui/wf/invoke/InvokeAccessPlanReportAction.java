/*
 * Runs a workflow step that produces an access plan report for one SQL statement. execute builds a
 * Context over the runtime context and attaches a ConnectionWrapper. apReport then checks the
 * connection (skipped for demo projects) and the report authority, asks the user for a version,
 * and binds that version's SQL into both contexts. It then builds a report path and runs the
 * report action chosen for the connection type. Each early exit or cancel selects the same menu
 * item in the runtime service; when the runtime SQL's partial attribute exists and is not NO, it
 * also replaces the SQL text with a fixed message.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.AskToChooseVersionDialog;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

public class InvokeAccessPlanReportAction implements IAction
{
	/**
	 * These fields are set by execute and read by apReport and verifyConnection, so execute must
	 * run before either.
	 */
	IContext			context;
	IContextExt			runtimeContext;
	ConnectionWrapper	connWrapper;

	public InvokeAccessPlanReportAction()
	{

	}

	public void execute( IContextExt runtimeContext )
	{
		if ( runtimeContext == null )
			return;
		this.runtimeContext = runtimeContext;
		// The local Context wraps the runtime context, and later steps write the same SQL, version
		// and name into both so they agree.
		context = new Context( this.runtimeContext );

		// Demo projects build the wrapper from the project model rather than from live connection
		// info.
		if ( !context.getProjectModel().isDemo() )
		{
			connWrapper = new ConnectionWrapper( context.getConnectionInfo() );
		}
		else
			connWrapper = new ConnectionWrapper( context.getProjectModel() );
		context.setConnectionWrapper( connWrapper );

		if ( context == null )
			return;
		apReport();
	}

	private void apReport()
	{

		// The or short-circuits, so in demo mode verifyConnection is never called and no connect
		// attempt is made.
		if ( context.isDemo() || verifyConnection() )
		{

			// Without authority for the query report component, the method falls back to the menu
			// item and stops before any SQL or version is touched.
			if ( !connWrapper.checkAuthority( COMPONENT.QUERY_REPORT ) )
			{
				if ( runtimeContext.getVSQL().getAttr( "partial" ) != null
						&& !runtimeContext.getVSQL().getAttr( "partial" ).equals( "NO" ) )
				{
					runtimeContext.getService().selectMenuItem(
							"TAB04.CATEGORY01.MENUITEM02" );
					runtimeContext.getVSQL().setText(
							OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT );
				}
				else
					runtimeContext.getService().selectMenuItem(
							"TAB04.CATEGORY01.MENUITEM02" );
				return;
			}

			if ( context.getVSQL() == null )
			{
				// With no current SQL, an empty SQL with no attributes is created and shared by
				// the local context, the workflow context and the statement. A statement is
				// created first if none exists.
				SQL sql = SQLManager.create( "", new HashMap<String, String>() );
				context.setVSQL( sql );
				( (IContextExt) context.getWorkflowContext() ).setVSQL( sql );

				IStatement stmt = context.getStatement();
				if ( stmt == null )
				{
					stmt = context.getWorkflowContext().createStatement();
					context.setStatement( stmt );
				}
				stmt.setSQL( sql );
			}

			IVersion version = null;
			String versionName = null;
			boolean newVersion = false;
			AskToChooseVersionDialog dialog = new AskToChooseVersionDialog(
					OSCUIMessages.TABHANDLER4QUERY_REPORT_DIALOG_SPECIFY_VERSION_TEXT,
					context.getStatement() );
			// Only a dialog result of 0 proceeds; any other result takes the outer else branch and
			// falls back to the menu item.
			if ( dialog.open() == 0 )
			{
				versionName = dialog.getVersion();
				// An existing version receives the current SQL object itself. A new version
				// receives a clone, and newVersion records that it must be removed if the report
				// is cancelled.
				if ( context.getStatement().containsChild( versionName ) )
				{
					version = context.getStatement().getVersion( versionName );
					version.setSQL( context.getVSQL() );

					if ( context.isDemo() )
						context.getContextOptions().setProperty(
								"EXPLAIN_MODE",
								String.valueOf( 2 ) );
				}
				else
				{
					IVersion vs = context.getStatement().addVersion( versionName );
					newVersion = true;
					vs.setSQL( ProjectUtil.cloneSQL( context.getVSQL() ) );
					version = vs;

				}
				// From here on, getVSQL returns the version's SQL, so the partial check below
				// reads the version's copy.
				context.setVSQL( version.getSQL() );
				context.setVersion( version );
				context.setVersionName( version.getName() );
				runtimeContext.setVSQL( version.getSQL() );
				runtimeContext.setVersion( version );
				runtimeContext.setVersionName( version.getName() );

				if ( !context.isDemo() )
				{
					context.setRefreshSingleQueryReviewView( true );

					context.getWorkflowContext().setRefreshSingleQueryReviewView( true );
				}

				String path = null;
				// Internal projects join project, statement parent, statement and version names
				// with the separator, giving /P/G/S/V on Unix. Other projects append the version
				// name to the statement resource's full path.
				if ( context.getProjectModel().isInternal() )
				{
					String tempPath = File.separator + context.getProjectModel().getName();
					tempPath += File.separator + context.getStatement().getParent().getName();
					tempPath += File.separator + context.getStatement().getName();
					tempPath += File.separator + version.getName();
					path = tempPath;
				}
				else
				{
					path = context.getStatement().getResource().getFullPath().toString();
					path += File.separator + version.getName();
				}

				// for partial files, using static explain
				if ( context.getVSQL().getAttr( "partial" ) != null
						&& context.getVSQL().getAttr( "partial" ).equals( "YES" ) )
				{
					// For SQL whose partial attribute is exactly YES, these values go on the
					// statement's own options rather than on the context options used in demo
					// mode.
					Properties contextProps = context.getStatement().getContextOptions();
					contextProps.put( "REEXPLAIN", "NO" );
					contextProps.setProperty(
							"EXPLAIN_MODE",
							String.valueOf( 1 ) );

				}

				// only need to do updateContext if we are actually running in
				// runtimeContext. Do not update if running in offline mode
				if ( !context.isDemo() )
				{
					// In live mode the context is refreshed from the runtime options, and the
					// wrapper and advisor status are set after that refresh.
					context.updateContext( runtimeContext, runtimeContext.getContextOptions() );
					( context ).setConnectionWrapper( connWrapper );
					( context ).setAdvisorStatus( runtimeContext.getAdvisorStatus() );
				}

				// The same Properties object is shown in the options dialog, receives the report
				// path and is handed to the report action.
				Properties props = (Properties) context.getPreferenceByKey(
						"report_options",
						0 );

				// A true result means the user confirmed the options; false leads to the cancel
				// branch.
				if ( QueryReportUtils.showQueryReportDialog( props, connWrapper.getType() ) )
				{
					props.put( "QUERY_REPORT_PATH", path );
					context.getService().selectMenuItem(
							"TAB04.CATEGORY01.MENUITEM02",
							true );
					// The process adapter depends on the connection type, and its report action is
					// cast to ExplainAction before run is called.
					final IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter( this.connWrapper.getType() );
					ExplainAction action = (ExplainAction) procAdapter.getReportAction(
							context,
							props,
							true );
					action.run();
				}
				else
				{
					// cancel query report, remove the relevant data
					if ( newVersion )
						context.getStatement().removeVersion( versionName );

					// After any version added above is removed, the cancel path falls back to the
					// same menu item and partial-text handling as the other exits.
					if ( runtimeContext.getVSQL().getAttr( "partial" ) != null
							&& !runtimeContext.getVSQL().getAttr( "partial" ).equals(
									"NO" ) )
					{
						runtimeContext.getService().selectMenuItem(
								"TAB04.CATEGORY01.MENUITEM02" );
						runtimeContext.getVSQL().setText(
								OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT );
					}
					else
						runtimeContext.getService().selectMenuItem(
								"TAB04.CATEGORY01.MENUITEM02" );
				}
			}
			else
			{
				if ( runtimeContext.getVSQL().getAttr( "partial" ) != null
						&& !runtimeContext.getVSQL().getAttr( "partial" ).equals(
								"NO" ) )
				{
					runtimeContext.getService().selectMenuItem(
							"TAB04.CATEGORY01.MENUITEM02" );
					runtimeContext.getVSQL().setText(
							OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT );
				}
				else
					runtimeContext.getService().selectMenuItem(
							"TAB04.CATEGORY01.MENUITEM02" );
			}
		}
		else
		{
			if ( runtimeContext.getVSQL().getAttr( "partial" ) != null
					&& !runtimeContext.getVSQL().getAttr( "partial" ).equals( "NO" ) )
			{
				runtimeContext.getService().selectMenuItem(
						"TAB04.CATEGORY01.MENUITEM02" );
				runtimeContext.getVSQL().setText( OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT );
			}
			else
				runtimeContext.getService().selectMenuItem(
						"TAB04.CATEGORY01.MENUITEM02" );
		}
	}

	// try connect first
	private boolean verifyConnection()
	{
		IConnectionProvider conProv = context.getConnectionProvider();
		// The connect result is returned whatever testConnection reports. Connection info is
		// copied into both contexts only when the test passes, and a ConnectionFailException while
		// reading it is ignored.
		boolean connect = conProv.connect();
		if ( conProv.testConnection() )
			try
			{
				context.setConnectionInfo( conProv.getConnectionInfo() );
				context.getWorkflowContext().setConnectionInfo( conProv.getConnectionInfo() );
			}
			catch ( ConnectionFailException e )
			{

			}
		return connect;
	}
}
