/*
 * Reveals database objects referenced by profile-view nodes in the Data Source Explorer: schemas,
 * tables, columns, stored procedures and packages. Each show method follows the same path. It
 * makes sure the profile view has a default connection, asking the user if not, then reconnects
 * and loads that connection's Database model. It looks the object up through ModelHelper, opens
 * the explorer and selects the object. When the lookup fails, the user is offered another
 * connection with a matching message and the method calls itself again, until the object is found
 * or the user cancels.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.RoutineNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.TableNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * Action that shows the selected database object in the Database Explorer.
 */
public class ShowDBExplorerAction implements IViewActionDelegate {
	
	/**
	 * Database model of the latest connection; each show method replaces it before looking
	 * anything up.
	 */
	protected Database databaseInfo;
	protected IWorkbenchWindow window;
	protected Object selObject;
	/**
	 * Prefix removed from package consistency tokens before the package lookup.
	 */
	private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$
	/**
	 * Static and shared by every instance; each show method overwrites it with the view it
	 * receives, and showInExplorer dereferences it without a null check.
	 */
	protected static ProfileView profileView;
	
	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}
		this.window = ((IViewPart) view).getSite().getWorkbenchWindow();
	}

	/**
	 * Delegates to ProfileTreeDoubleClick, handing it the underlying TreeViewer of the profile
	 * view's selected tree viewer together with the profile view.
	 */
	public void showInExplorer() {
		ProfileTreeViewer pViewer = profileView.getSelectedTreeViewer();
		ProfileTreeDoubleClick evt = new ProfileTreeDoubleClick(pViewer);
		evt.handleEvent(pViewer.getTreeViewer(),profileView);
	}

	/**
	 * Neither the action nor selObject is consulted here.
	 */
	public void run(IAction action) {
		showInExplorer();		
	}
	
	/**
	 * Finds a column through its owning table: the table by schema and table name, then a scan of
	 * its columns by name.
	 */
	public void showColumnExplorer(ColumnNode columnNode,ProfileView view) throws PartInitException {
		profileView = view;
		if (profileView.getDefaultConnectionProfile() == null) {
			if (!AddConnectionAction.selectConnection("", profileView)) { //$NON-NLS-1$
				return;
			}
		}
		// A null connection ends the method silently, with no offer of another connection.
		ConnectionInfo conInfo = Utils.reestablishConnection(profileView.getDefaultConnectionProfile(), false, true);
		if (conInfo == null) {
			return;
		}
		databaseInfo = CoreUtils.getDatabase(conInfo);
		
		Table table= ModelHelper.findTable(databaseInfo, columnNode.getColumnSchema(), columnNode.getColumnTable());

		if (table != null)
		{
			IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			//Ensure that the database explorer has been shown
			DataSourceExplorerView dbExplorer = (DataSourceExplorerView)page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$

			//the column to show
			Column column = null;
			Iterator<Column> colsIter = table.getColumns().iterator();
			while(colsIter.hasNext())
			{
				Column c = colsIter.next();
				// Names compare without regard to case, so a node column named Id matches a model
				// column named ID.
				if (c.getName().equalsIgnoreCase(columnNode.getColumnName()))
				{
					column = c;
					break;
				}
			}		

			// If the table exists but lacks the column, nothing is revealed and no other
			// connection is offered.
			if (column !=null)
			{
				ArrayList<SQLObject> columnList = new ArrayList<SQLObject>();
				columnList.add(column);
				//Populate the database explorer
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(columnList));
				// The column is selected first through the server explorer content service and
				// then through the view's own selectReveal.
				dbExplorer.selectReveal(new StructuredSelection(column));
			}

		}
		else if(AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_TableNotFound_SelectedConnection,profileView))
		{
			// Retries with the connection the user just chose; this repeats until the table is
			// found or the user cancels.
			showColumnExplorer(columnNode,view);
		}
	}
	/**
	 * Same connect, look up and reveal flow for a schema found by name; a null node ends the
	 * method right after the connection step.
	 */
	public void showSchemaExplorer(SchemaNode treeNode,ProfileView view) throws PartInitException {
		profileView = view;
		if (profileView.getDefaultConnectionProfile() == null) {
			if (!AddConnectionAction.selectConnection("", profileView)) { //$NON-NLS-1$
				return;
			}
		}
		ConnectionInfo conInfo = Utils.reestablishConnection(profileView.getDefaultConnectionProfile(), false, true);
		if (conInfo == null) {
			return;
		}
		databaseInfo = CoreUtils.getDatabase(conInfo);

		if (treeNode != null)
		{
			Schema schema = ModelHelper.findSchema(databaseInfo,treeNode.getSchemaName());		

			ArrayList<SQLObject> schemas = new ArrayList<SQLObject>();
			// The list holds at most one schema, so an empty list below is the not-found case.
			if (schema != null)
			{
				schemas.add(schema);
			}
			
			if (!schemas.isEmpty())
			{
				IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				//Ensure that the database explorer has been shown
				DataSourceExplorerView dbExplorer = (DataSourceExplorerView)page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$
					
				//Populate the database explorer
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(schemas));
				dbExplorer.selectReveal(new StructuredSelection(schema));

			}
			else if(AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_SchemaNotFound_SelectedConnection,profileView))
			{
				// Retries with the newly chosen connection until the schema is found or the user
				// cancels.
				showSchemaExplorer(treeNode,view);
			}
		}
	}
	/**
	 * Same flow for a stored procedure, matched by schema, name and parameter count, so procedures
	 * sharing a name but differing in parameter count are told apart; a null node stops after
	 * connecting.
	 */
	public void showProcedureExplorer(RoutineNode treeNode,ProfileView view) throws PartInitException {
		profileView = view;
		if (profileView.getDefaultConnectionProfile() == null) {
			if (!AddConnectionAction.selectConnection("", profileView)) { //$NON-NLS-1$
				return;
			}
		}
		ConnectionInfo conInfo = Utils.reestablishConnection(profileView.getDefaultConnectionProfile(), false, true);
		if (conInfo == null) {
			return;
		}
		databaseInfo = CoreUtils.getDatabase(conInfo);
		//the procedures to show
		ArrayList<SQLObject> procedureList = null;
		//data required to dertermine the set of procedures
		String procedureName = null;
		String schemaName = null;
		int numParameters = 0;

		if (treeNode != null)
		{
			procedureList = new ArrayList<SQLObject>();
			schemaName = treeNode.getSchemaName();
			procedureName = treeNode.getRoutineName();
			numParameters =treeNode.getNumParameters();

			Procedure proc = ModelHelper.findStoredProcedure(databaseInfo,schemaName,procedureName,numParameters);
			//Add the procedure to list
			if (proc != null)
			{
				procedureList.add(proc);
			}
			if (!procedureList.isEmpty())
			{
				IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				//Ensure that the database explorer has been shown
				DataSourceExplorerView dbExplorer = (DataSourceExplorerView)page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$

				//Populate the database explorer
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(procedureList));
				// Unlike the column and schema methods, the list itself is passed to selectReveal;
				// it holds the single procedure found.
				dbExplorer.selectReveal(new StructuredSelection(procedureList));
			}
			else if(AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_ProcedureNotFound_SelectConnection,profileView))
			{
				// Retries with the newly chosen connection until the procedure is found or the
				// user cancels.
				showProcedureExplorer(treeNode,view);
			}
		}
	}
	/**
	 * Same flow for a table found by schema and table name; a null node stops after connecting.
	 */
	public void showTableExplorer(TableNode treeNode,ProfileView view) throws PartInitException {
		profileView = view;
		if (profileView.getDefaultConnectionProfile() == null) {
			if (!AddConnectionAction.selectConnection("", profileView)) { //$NON-NLS-1$
				return;
			}
		}
		ConnectionInfo conInfo = Utils.reestablishConnection(profileView.getDefaultConnectionProfile(), false, true);
		if (conInfo == null) {
			return;
		}
		databaseInfo = CoreUtils.getDatabase(conInfo);

		//the tables to show
		ArrayList<SQLObject> tableList = null;
		//data required to determine the table
		String tableName = null;
		String schemaName = null;

		if (treeNode != null)
		{
			tableList = new ArrayList<SQLObject>();
			schemaName = treeNode.getSchemaName();
			tableName = treeNode.getTableName();

			Table theTable = ModelHelper.findTable(databaseInfo,schemaName,tableName);
			//Add the table to list
			if (theTable != null)
			{
				tableList.add(theTable);
			}

			if (!tableList.isEmpty())
			{
				IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				//Ensure that the database explorer has been shown
				DataSourceExplorerView dbExplorer = (DataSourceExplorerView)page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$

				//Populate the database explorer
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(tableList));
				// The list holds just the one table found.
				dbExplorer.selectReveal(new StructuredSelection(tableList));
			}
			else if(AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_TableNotFound_SelectConnection,profileView))
			{
				// Retries with the newly chosen connection until the table is found or the user
				// cancels.
				showTableExplorer(treeNode,view);
			}
		}
	}	
	/**
	 * Packages are looked up by collection, name root, version and consistency token. An AS/400
	 * default connection is refused before any reconnect: the user is offered another connection
	 * and the method restarts with it, or stops on cancel.
	 */
	public void showPackageInExplorer (DBPackage packageInfo,ProfileView view) throws PartInitException {
		profileView = view;
		if (profileView.getDefaultConnectionProfile() == null) {
			if (!AddConnectionAction.selectConnection("", profileView)) { //$NON-NLS-1$
				return;
			}
		}
		if (DB2Version.isDB2AS400(ConnectionProfileUtility.getDatabaseDefinition(profileView.getDefaultConnectionProfile()))) {
			if (AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_Function_Not_Supported_By_DBCon,profileView)) {
				showPackageInExplorer(packageInfo,view);
			}
			// Returning here keeps the refused connection from being used, whether or not the
			// retry ran.
			return;
		}
		ConnectionInfo conInfo = Utils.reestablishConnection(profileView.getDefaultConnectionProfile(), false, true);
		if (conInfo == null) {
			return;
		}
		databaseInfo = CoreUtils.getDatabase(conInfo);
		//the package to show
		String collectionName = packageInfo.getCollectionId();
		String packageNameRoot = packageInfo.getPackageNameRoot();
		String version = packageInfo.getPackageVersion();
		// Without a name root or a non-empty token the method ends after connecting, with no
		// lookup and no prompt.
		String consistencyToken = packageInfo.getConToken();
		// A prefixed token such as 0xab12 becomes AB12; a token without the prefix is passed
		// unchanged.
		if (consistencyToken != null && consistencyToken.startsWith(HEX_PREFIX)) {
			consistencyToken = consistencyToken.substring(HEX_PREFIX.length()).toUpperCase();
		}

		//data required to determine the set of packages
		if (packageNameRoot != null && consistencyToken != null && consistencyToken.length() > 0)
		{
			// Get the list of packages found for the search criteria.
			ModelHelper.ShowPackagesList showPackageList = ModelHelper.getPackageList(databaseInfo,collectionName, packageNameRoot, version, consistencyToken);
			ArrayList<SQLObject> packageList = showPackageList.getPackageList();

			if (!packageList.isEmpty())
			{
				IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				//Ensure that the database explorer has been shown
				DataSourceExplorerView dbExplorer = (DataSourceExplorerView)page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$

				// The lookup result names the explorer nodes to refresh, the whole database when
				// flagged and then each listed schema, and the refresh happens before the reveal.
				if ( showPackageList.isDatabaseRefresh() ) {
					dbExplorer.getCommonViewer().refresh(databaseInfo);
				}
				
				for (SQLObject schema : showPackageList.getRefreshSchemaList()) {
					dbExplorer.getCommonViewer().refresh(schema);
				}
				//Populate the database explorer
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(packageList));
				// The whole list is selected, since the search returns a list of packages rather
				// than a single one.
				dbExplorer.selectReveal(new StructuredSelection(packageList));
			}
			else if(AddConnectionAction.selectConnection(PlusResourceLoader.Profiler_PackageNotFound_SelectConnection,profileView))
			{
				// Retries with the newly chosen connection until packages are found or the user
				// cancels.
				showPackageInExplorer(packageInfo,view);
			}
		}
	}

	/**
	 * Only disables the action, for a schema node whose name equals the unparsed-node marker;
	 * selObject is always left null.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		selObject = null;
		Object selectedObj = getSelection(selection);
		if (selectedObj instanceof SchemaNode ) {
			SchemaNode node = (SchemaNode) selectedObj;
			if (PlusResourceLoader.Profiler_Unparsed_Node.equals(node.getSchemaName())) {
				action.setEnabled(false);
			}
		}
	}

	/**
	 * Returns the first element of a structured selection, or null for a null, empty or
	 * non-structured selection.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}

		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (Iterator<?> i = es.iterator(); i.hasNext();) {
				result = i.next();
				break;
			}
		}

		return result;
	}
}
