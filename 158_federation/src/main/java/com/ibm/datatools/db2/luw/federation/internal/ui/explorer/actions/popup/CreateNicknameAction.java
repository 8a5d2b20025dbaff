package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.federation.internal.ui.util.LaunchEditor;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.ddl.NicknameBuilder;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Create Nickname Action
 */
public class CreateNicknameAction implements IViewActionDelegate {

	private static final String ERROR_TITLE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_ERROR_TITLE;
	private static final String WRONG_OBJECT= FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_WRONG_OBJECT;
	private static final boolean debug = false; // debug messages
	
	private ISelection selection;
	protected LaunchEditor editLaunch = null;
	public CreateNicknameAction() {
		// Nothing
	}
	public void initialize() {
		// Nothing
	}

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}
	
	protected ISelection getSelection() {
		return selection;
	}

	
	/**
	 * Groups the generated statements by connection so that one SQL editor opens per database,
	 * holding all its nicknames.
	 */
	public void run(IAction action) {
		int count=0;
		Object selectObject;
		ConnectionInfo connInfo = null;
		StringBuffer finalString = null;
		
		HashMap data = new HashMap();
		Vector value = new Vector();
		
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) getSelection()).iterator(); it.hasNext();) {
				selectObject = it.next();
				Object result = createNickname(selectObject);
			
				// An ECatRemoteTable will return a String, all other 
				// possibilities will return an error dialog and 
				// then return null we skip over nulls (errors)
				if (result instanceof String) {
					// Only an ECatRemoteTable yields a String from createNickname, so the cast
					// cannot fail here.
					ECatRemoteTable remoteTable = (ECatRemoteTable) selectObject;
					ECatRemoteSchema remoteschema = remoteTable.getRemoteSchema();
					ECatRemoteDatabase rdb =  remoteschema.getRemoteDatabase();
					connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(rdb.getLUWServer().getLUWDatabase());
					
					// Each map value is a two-slot Vector: slot 0 is the statement count as
					// Integer, slot 1 the StringBuffer of statements. For example, three tables on
					// one connection give count 3 and three lines ending in ";".
					if (data.containsKey(connInfo)){					
						value = (Vector)data.get(connInfo);
						count = ((Integer)value.get(0)).intValue()+1;
						finalString = (StringBuffer)value.get(1);
						value.set(0, new Integer(count));
					}	
					else {
						count = 1;
						finalString = new StringBuffer();
						value = new Vector();
						value.add(0, new Integer(count));
						value.add(1, finalString);
					}
					// Every statement is terminated with ";" and a platform line break so the
					// editor sees separate statements.
					finalString.append(result).append(";").append(System.getProperty("line.separator"));
					data.put(connInfo, value);					
				}
			}
		}
		
		// For each connection launch an SQL editor with the create 
		// nickname string containing all nicknames for that connection
		String title = null;
		Set keys = data.keySet();
		for(Iterator it = keys.iterator(); it.hasNext();) {
			connInfo = (ConnectionInfo)(it.next());
			value = (Vector)data.get(connInfo); 
			count = ((Integer)value.get(0)).intValue();
			finalString = (StringBuffer)value.get(1);
			
			// A count above 1 picks the plural title; a single statement gets the singular title.
			if (count >1) 
				title = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAMES;
			else 
				title = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAME;
			if (editLaunch == null)
				editLaunch = new LaunchEditor();
			try {
				// A failure for one connection is reported in an error dialog and the loop goes on
				// with the remaining connections; a trace is printed only when debug is true.
				LaunchEditor.openSQLEditor(connInfo.getConnectionProfile(), connInfo.getSharedDatabase(), title, finalString.toString());
			}
			catch(Exception ex) {
				if (debug)
					ex.printStackTrace();
				MessageDialog.openError(null, ERROR_TITLE, ex.toString());
			}
		}
	}
	
	/**
	 * Create nickname for a given table.
	 * <p>These are the valid <code>Object</code>s that can be passed to this function:
	 * <ul>
	 * <li><code>ECatRemoteTable</code> 
	 * <li><code>Anything else</code> Otherwise, an error dialog is opened and <code>null</code> is returned.
	 * @param selectedObject The object selected by the user.
	 * @return A String object representing the create nickname statement.
	 */
	static public Object createNickname(Object selectedObject) {
		return createNickname(selectedObject, null);
	}
	
	/**
	 * Create nickname for a given table into a target schema.
	 * <p>These are the valid <code>Object</code>s that can be passed to this function:
	 * <ul>
	 * <li><code>ECatRemoteTable</code> 
	 * <li><code>Anything else</code> Otherwise, an error dialog is opened and <code>null</code> is returned.
	 * @param selectedObject The object selected by the user.
	 * @param targetSchema The name of the target schema for the nick name
	 * @return A String object representing the create nickname statement.
	 */
	static public Object createNickname(Object selectedObject, String targetSchema) {
		// A null selection returns null without a dialog; any other non-table shows an error
		// dialog and also returns null.
		Object result = null;
		
		if (selectedObject != null) {
			if (selectedObject instanceof ECatRemoteTable) {
				result = createNickname((ECatRemoteTable)selectedObject, targetSchema);
			}
			else 
				MessageDialog.openError(null, ERROR_TITLE, WRONG_OBJECT);
		}		
			return result;
	}
	
	/** 
	 * Create nickname for a given remote table.
	 * @param table
	 * @return <code>String</code> representing the nickname create statement.
	 */
	static public String createNickname(ECatRemoteTable table) {
		return createNickname(table, null);
	}
	
	/** 
	 * Create nickname for a given remote table into a target schema.
	 * @param table
	 * @param targetSchema The name of the target schema (currently not used)
	 * @return <code>String</code> representing the nickname create statement.
	 */
	static public String createNickname(ECatRemoteTable table, String targetSchema) {
		// targetSchema is ignored; the statement comes only from the table.
		NicknameBuilder nnBuilder = new NicknameBuilder();
		return nnBuilder.buildCreateStatement(table, true, true);
	}
	
	public void init(IViewPart view) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		/*
		 * When selection is changed, the framework will call this method
		 * to see if the current selection is valid.
		 */
		if (!action.isEnabled())
			return; // Already disabled.
		// Any invalid element decides: the loop stops at the first one, so a later valid
		// element cannot re-enable the action.
		boolean ok = true; // Assume OK until we sink lower
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
			RDBCorePlugin.getDefault().getContainmentService();
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object obj = it.next();
				// Nicknames are themselves tables, so they are rejected before the Table check.
				if (obj instanceof LUWNickname) {
					ok = false;
				}
				else if (obj instanceof Table) {
					Table table = (Table) obj;
					Schema schema = table.getSchema();
					Database db = ModelHelper.getDatabase(schema);
					RelationalRemoteServer rs = DatabaseToRemoteServerHelper.getRemoteServer(db); 
					// A table whose database has no remote server cannot be a nickname source.
					if (rs == null) {
						// Can't create nicknames to a non federated database
						ok = false;
					}
					else {
						ok = true;
					}
				}
				else 
					ok = false;
				if (!ok)
					break;
		
			}
		}
		else {
			// Not structured selection, punt for now.
			ok = false;
		}
 		// Once disabled, this method returns early on later calls, so the action is never
 		// re-enabled here.
 		action.setEnabled(ok);
	}

}
