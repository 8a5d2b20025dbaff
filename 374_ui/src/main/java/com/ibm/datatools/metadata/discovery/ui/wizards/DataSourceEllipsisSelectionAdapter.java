/*
 * Handles the ellipsis button on a sampling-table row: it opens a DBWizard for that row and, after
 * the dialog closes, adds a newly chosen connection to the shared name-to-ConnectionInfo table and
 * rebuilds the cache-database combo from it. The row index travels on the button's data.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class DataSourceEllipsisSelectionAdapter extends SelectionAdapter{
	private Table fTable;
	private DBWizard fDbWizard;
	private ArrayList fSamplingDataSourceParameters;
	private Hashtable fExistingConnections;
	private Combo fCmbCacheDb;
	private SamplingPage fSamplingPage;
	
	public DataSourceEllipsisSelectionAdapter(SamplingPage samplingPage, Table table, ArrayList samplingDataSourceParameters, Hashtable existingConnections, Combo cmbCacheDb) {
		super();
		fSamplingPage = samplingPage;
		fTable = table;
		fSamplingDataSourceParameters = samplingDataSourceParameters;
		fExistingConnections = existingConnections;
		fCmbCacheDb = cmbCacheDb;
	}
	
	public void widgetSelected(SelectionEvent e) {
		TableItem item = null;
		
		Object obj = e.getSource();
		// The button's data must be an Integer row index; any other data throws
		// ClassCastException.
		int row = ((Integer)((Button)obj).getData()).intValue();
		fTable.setSelection(row);
		item = fTable.getItem(row);
		fDbWizard = new DBWizard(fSamplingPage, item, row, fSamplingDataSourceParameters);
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), fDbWizard);
		dialog.create();
		dialog.getShell().setSize(500, 600);
		// WizardDialog blocks on open by default, so the code below runs only after the wizard has
		// closed and can read its result.
		dialog.open();
				
		// Hashtable.contains tests values, so this compares ConnectionInfo objects, while put keys
		// by name; a different object with an existing name replaces that entry.
		if (fDbWizard.getConnectionInfo() != null && !fExistingConnections.contains(fDbWizard.getConnectionInfo())) {
			fExistingConnections.put(fDbWizard.getConnectionInfo().getName(), fDbWizard.getConnectionInfo());
			if(fCmbCacheDb.getItemCount() > 0) {
				fCmbCacheDb.removeAll();
			}
			// The combo is refilled in the Hashtable's enumeration order, which is not sorted, and
			// the first item is then selected.
			Enumeration existingConnectionNames = fExistingConnections.keys();
			while(existingConnectionNames.hasMoreElements()) {
				fCmbCacheDb.add(existingConnectionNames.nextElement().toString());
			}
			if (fCmbCacheDb.getItemCount() > 0) {
				fCmbCacheDb.select(0);
			}
			
		}
	}

}
