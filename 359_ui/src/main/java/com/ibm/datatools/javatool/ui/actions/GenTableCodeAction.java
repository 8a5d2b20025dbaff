/*
 * Offers code generation for database tables selected in a navigator view. selectionChanged
 * collects the selected tables and takes the connection profile from the first one. It enables the
 * action only when that database supports pureQuery and every selected table shares the same
 * profile. isEnabled also rejects a single ZSeriesTable that has an accelerator. generate
 * reconnects through that profile and opens a single-table or multi-table wizard, depending on how
 * many tables were collected.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.GenMultipleTableCodeWizard;
import com.ibm.datatools.javatool.ui.wizards.GenTableCodeWizard;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class GenTableCodeAction extends AbstractNavigatorViewAction{

    /**
     * Tables from the latest selection, in selection order; rebuilt on every selectionChanged and
     * read by generate to pick the wizard.
     */
    protected ArrayList<Table> tableArrayList;
	
	public GenTableCodeAction() {
	    super();
	}

	@Override
	protected void initialize() {
        ImageDescriptor descriptor = DataUIPlugin.getImageDescriptor("icons/sql_bean.gif");       //$NON-NLS-1$
        String text = ResourceLoader.AbstractNavigatorViewAction_genPureQueryCode;
        String toolTip = ResourceLoader.GenTableCodeAction_genPureQuery_tooltip;
        initializeAction(descriptor, descriptor, text, toolTip);


	}

    public void selectionChanged(ISelection selection)
    {
        // State is reset first, so a selection containing no tables leaves the action disabled
        // with no profile.
        setEnabled(false);
        conProfile=null;
        tableArrayList = new ArrayList<Table>();
        Iterator<?> iterator = ((IStructuredSelection)selection).iterator();
        while (iterator.hasNext()) {
            Object selectedObject = iterator.next();
            if (selectedObject instanceof Table) {
                tableArrayList.add((Table)selectedObject);
                // While conProfile is still null, including when an earlier table had no
                // registered connection, each table tries again to supply it and re-evaluates
                // enablement.
                if (conProfile == null) {
                    // Set conProfile as the first table in a selection.
                    setConnectionInfo((Table)selectedObject);
                    // Enable the action only if the first table's database supports pureQuery
                    setEnabled(ModelHelper.isPureQuerySupportedDB(conProfile));
                } else {
                    // Later tables are compared by identity against the first profile. For
                    // example, tables A and B on profile P keep the action enabled, but a table C
                    // on profile Q disables it and stops the scan, with tableArrayList holding A,
                    // B and C.
                    ConnectionInfo tableConInfo = getConnectionInfo((Table)selectedObject);
                    // A table without a registered connection yields a null profile, which differs
                    // from the non-null conProfile and so disables the action.
                    IConnectionProfile tableConProfile = tableConInfo == null ? null : tableConInfo.getConnectionProfile();
                    if (tableConProfile != conProfile) {
                        setEnabled(false);
                        return;
                    }
                }
            }
        }

    }

    
    // If user choose accelerator table. This action should be disabled.
    @Override
    public boolean isEnabled() {
        
        // Enablement is re-derived from the active part's current selection, not from the state
        // kept by selectionChanged.
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
        StructuredSelection sel = (StructuredSelection) selprovider.getSelection();
        
        // ensure that only one table is selected and accelerator is empty
        if (sel.size() == 1 && sel.getFirstElement() instanceof ZSeriesTable) {
            ZSeriesTable selectedTable = (ZSeriesTable)sel.getFirstElement();
            // An accelerator that is neither null nor empty makes the action unavailable;
            // selections of more than one element skip this check.
            if(selectedTable.getAccelerator()!=null && !selectedTable.getAccelerator().equals("")) //$NON-NLS-1$
                return false;
        }
        
    
        // Otherwise the flag set in selectionChanged decides.
        return super.isEnabled();
    }


	@Override
	protected void generate() throws CoreException
	{
	    // Reconnects with the first table's profile; a null result means no connection, and no
	    // wizard opens.
	    ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);
	    if (conInfo != null) {
	            Wizard wizard;
	            // Exactly one table opens the single-table wizard; any other count opens the
	            // multiple-table wizard with the whole list.
	            if(tableArrayList.size() == 1) {
	                wizard = new GenTableCodeWizard(tableArrayList.get(0), conInfo, true,null,null);
	            }else {
	                wizard = new GenMultipleTableCodeWizard(tableArrayList, conInfo);
	            }
	            
	            WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
	            dialog.create();	        
	            dialog.open();
	        }
	}

	
    protected void setConnectionInfo(Table table) {
        ConnectionInfo conInfo = getConnectionInfo(table);
        // When no connection is found, conProfile is left unchanged, so it stays null during a
        // fresh selectionChanged.
        if(conInfo!=null) {
            conProfile = conInfo.getConnectionProfile();
        }
    }
    
    protected ConnectionInfo getConnectionInfo(Table table) {
        // The database comes from the table's schema, with the schema's catalog as the fallback;
        // it can still be null if neither supplies one.
        Database database = table.getSchema().getDatabase();
        
        if (database == null) {
            Catalog catalog = table.getSchema().getCatalog();
            if(catalog!=null) {
                database = catalog.getDatabase();
            }
        }
    
        Object o = DatabaseConnectionRegistry.getConnectionForDatabase(database);
        // The registry result is returned only when it is a ConnectionInfo; anything else,
        // including no registered connection, maps to null.
        if(o instanceof ConnectionInfo) {
            return (ConnectionInfo)o;
        }
        return null;
    }


}
