package com.ibm.datatools.db2.cac.ui.explorer.dnd.transfer;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * This class is responsible for determining a correct transfer object for the drag and drop operation. Currently it
 * finds out transfers for DB2 objects.
 * 
 * 
 */
public class TransferFactory
{
	private static final String TITLE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_TITLE;
	private static final String MESSAGE = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_MESSAGE;
	
	/**
	 * Resolved once when the class loads, so the RDB core plugin must already be running.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Keeps only the most recent transfer; each getTransfer call replaces it.
	 */
	private static DB2ObjectToClassicObject db22ObjectToClassicObject = null;  
	
	/**
	 * Shows an error dialog on the UI thread and returns false when the two objects' databases
	 * report different vendors.
	 */
	private final static boolean areVendorCompliant(SQLObject source, SQLObject target)
	{
		Database sourceDatabase = SQLObjectUtilities.getDatabase(source);
		Database targetDatabase = SQLObjectUtilities.getDatabase(target);

		// Both objects need an owning database with a vendor, or this line throws.
		if (!sourceDatabase.getVendor().equals(targetDatabase.getVendor()))
		{
			Display.getDefault().syncExec( new Runnable() {
					public void run() {
							MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, MESSAGE);
					}
				});			
			return false;
		}

		return true;
	}
	
	/**
	 * Create a transfer instance for the given selection and target and return it.
	 * 
	 * @param selection a selected list
	 * @param target a target model object
	 * @param subsystemId db2 container id
	 * @return the new transfer instance
	 */
	@SuppressWarnings("unchecked")
	public static final ITransfer getTransfer(IStructuredSelection selection, Object target, String sPlan, String subsystemId, Vector unsupportedDataTypes, Vector vTables)
	{
		// Always returns the DB2-to-Classic transfer, whatever the selection and target hold.
		db22ObjectToClassicObject = new DB2ObjectToClassicObject(selection, target, sPlan, subsystemId, unsupportedDataTypes, vTables);
		return db22ObjectToClassicObject;
	}
	
	/**
	 * Returns the last transfer built, or null if none has been built yet.
	 */
	public static DB2ObjectToClassicObject getDb22ObjectToClassicObject(){
		return db22ObjectToClassicObject;
	}
	
}
