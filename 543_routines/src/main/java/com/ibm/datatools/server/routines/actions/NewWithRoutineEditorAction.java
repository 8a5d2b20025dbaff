/*
 * Creates a new stored procedure, user-defined function or PL/SQL package from a Data Source
 * Explorer selection. The TreeSelection constructor picks the action label from the type of the
 * first selected node. run() resolves a ConnectionInfo by climbing from that node to its Schema or
 * catalog object, then asks isDPESupport whether the connection's product can use the routine
 * create wizards. If it can, openRoutineWizard opens the matching wizard in a dialog; otherwise an
 * empty SQL editor opens with a default file name. The isSP and isUDF flags, set through their
 * setters, force the procedure or function wizard whatever node is selected.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard.PLSQLPackageCreateWizard;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.StoredProcedureCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UserDefinedFunctionCreateWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IStoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

public class NewWithRoutineEditorAction extends AbstractAction
{
    
    /**
     * Title set by the TreeSelection constructor for this instance's action label.
     */
    private String TEXT;
    /**
     * When true, openRoutineWizard opens the function wizard even if the first selected node is
     * not an IUDFNode; it is checked after isSP, so isSP wins if both are set.
     */
    private boolean isUDF ;
    /**
     * When true, openRoutineWizard opens the stored procedure wizard for any selected node, ahead
     * of both the node-type test for functions and isUDF.
     */
    private boolean isSP ;
    public static final String ID = "com.ibm.datatools.routines.server.actions.NewWithRoutineEditorAction"; //$NON-NLS-1$ 

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.
     * popup.AbstractAction#initialize()
     */
    protected void initialize()
    {
    }
    
    /**
     * Returns true unconditionally; neither the selection nor the connection is examined here.
     */
    public boolean isSupported(){
    	return true;
    }
    
    public void setSP (boolean isSP){
    	this.isSP = isSP ;
    }
    
    /**
     * Leaves TEXT null and sets no image or label, because only the TreeSelection constructor
     * calls initializeAction and initialize() is empty.
     */
    public NewWithRoutineEditorAction (){
    	
    }
    
    public void setUDF(boolean isUDF){
    	this.isUDF = isUDF ;
    }
    
    public NewWithRoutineEditorAction(TreeSelection sel)
    {
    	// Only the first element decides the label, so the selection must be non-empty or next()
    	// throws NoSuchElementException; a node that is neither a procedure nor a function node
    	// gets the PL/SQL package title.
    	Object selectedObj = sel.iterator().next();
        if ( selectedObj instanceof IStoredProcedureNode){
        	TEXT = RoutinesMessages.ROUTINE_WIZARD_SP_TITLE ;
    	}else if(selectedObj instanceof IUDFNode){
    		TEXT = RoutinesMessages.ROUTINE_WIZARD_UDF_TITLE ;	
    	}else { 
    		TEXT = RoutinesMessages.ROUTINE_WIZARD_PLSQLPKG_TITLE ;	    				
    	}
    	
    	// The same descriptor and the same title are each passed twice to initializeAction.
    	ImageDescriptor descriptor = ImageDescription.getRoutineEditorDescriptor();
        initializeAction(descriptor, descriptor, TEXT , TEXT );
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run()
    {
        // event is the selection event held by AbstractAction; an empty selection makes run() do
        // nothing at all.
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        if (!selection.isEmpty()){
            Object o = selection.getFirstElement();
            ConnectionInfo conInfo = findConnectionInfo();
            // Connections accepted by isDPESupport get the full create wizard; all others,
            // including Oracle and Sybase, fall back to a plain SQL editor.
            if(isDPESupport(conInfo, o)){
            	openRoutineWizard( conInfo, selection );
            }else{
                // A procedure node yields the NEW_PROCEDURE text plus ".sql" as the default name;
                // any other node yields the NEW_FUNCTION text plus ".sql".
                String title = "";
                if (o instanceof IStoredProcedureNode){
            	    title = ServerRoutinesMessages.NEW_PROCEDURE + ".sql";
                }
                else {
            	    title = ServerRoutinesMessages.NEW_FUNCTION + ".sql";
                }
            	// The editor starts with empty DDL but is bound to conInfo, the connection found
            	// for the selection.
            	openSQLEditor("", title, conInfo);
            }
        }
    }

    /**
     * Determine connection info for the selected folder.
     * 
     * @return
     */
    protected ConnectionInfo findConnectionInfo()
    {
        // Stays null when nothing is selected, when the climb reaches neither a Schema nor a
        // catalog object, or when the registry has no connection for the database found.
        ConnectionInfo conInfo = null;
        Iterator iterSel = ((IStructuredSelection) event.getSelection()).iterator();
        Object obj = null;
        if (iterSel.hasNext())
        {
            obj = iterSel.next();
        }
        if (obj != null)
        {
            Database database = null;
            
            // The first element is cast to IVirtualNode; the loop climbs through nested virtual
            // nodes until it meets a catalog object or a parent of some other type.
            Object parent = ((IVirtualNode)obj).getParent();
            ICatalogObject catalogObject = null;
            while (parent != null && catalogObject == null)
            {
                if (parent instanceof IVirtualNode)
                    parent = ((IVirtualNode)parent).getParent();
                else if (parent instanceof ICatalogObject)
                    catalogObject = (ICatalogObject)parent;
                else
                {
                    // A parent that is neither virtual nor a catalog object ends the climb; only a
                    // Schema yields a database and connection here, and any other type leaves both
                    // null.
                    if (parent instanceof Schema)
                    {
                        database = ((Schema) parent).getDatabase();
                        conInfo = (ConnectionInfo) DatabaseConnectionRegistry
                                .getConnectionForDatabase(database);

                    }
                    break;
                }
            }
            // Used only when the Schema branch found no database: the catalog object supplies its
            // database directly, and a null database leaves conInfo null.
            if ( database == null && catalogObject != null )
            {
                database = catalogObject.getCatalogDatabase();
                if (database != null)
                {
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
                }
            }
        }
        return conInfo;
    }

    /**
     * The wizard comes from the first selected node, with isSP and isUDF as overrides: a procedure
     * node or isSP gives the procedure wizard, a function node or isUDF the function wizard,
     * anything else the PL/SQL package wizard. Each wizard gets the same title as the
     * constructor's label and is initialised with the workbench and selection before the dialog
     * opens.
     */
    private void openRoutineWizard(ConnectionInfo info, IStructuredSelection selection){
    	AbstractRoutineCreateWizard wizard = null ;
    	if ( selection instanceof TreeSelection ){
    		Object selectedObj = (( TreeSelection )selection).iterator().next();
        	
        	if ( selectedObj instanceof IStoredProcedureNode || isSP){
        		wizard = new StoredProcedureCreateWizard( info );
            	wizard.setWindowTitle(RoutinesMessages.ROUTINE_WIZARD_SP_TITLE);
            	wizard.init(ServerRoutinesPlugin.getDefault().getWorkbench(), selection);
        	}else if( selectedObj instanceof IUDFNode || isUDF){
        		wizard = new UserDefinedFunctionCreateWizard(null, info );
        		wizard.setWindowTitle(RoutinesMessages.ROUTINE_WIZARD_UDF_TITLE);
        		wizard.init(ServerRoutinesPlugin.getDefault().getWorkbench(), selection);	
        	}else{
        		wizard = new PLSQLPackageCreateWizard(null, info );
        		wizard.setWindowTitle(RoutinesMessages.ROUTINE_WIZARD_PLSQLPKG_TITLE);
        		wizard.init(ServerRoutinesPlugin.getDefault().getWorkbench(), selection);	
        	}
        	
    	}
    	// Flags the wizard as launched from the explorer before the dialog is created on the
    	// active window's shell and opened.
    	wizard.setLaunchedFromDSE(true);
        WizardDialog dialog = new WizardDialog(ServerRoutinesPlugin.getDefault().getWorkbench()
                        .getActiveWorkbenchWindow().getShell(), wizard);
        dialog.open();
    }
    
    private void openSQLEditor(String ddl, String title, ConnectionInfo info)
    {
        // The editor descriptor is chosen from the name of the input built from ddl, title and
        // info.
        IEditorInput input = SQLXUtility.getEditorInput(ddl, title, info);
        IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(input.getName());
        try
        {
            ServerRoutinesPlugin
                    .getDefault()
                    .getWorkbench()
                    .getActiveWorkbenchWindow()
                    .getActivePage()
                    .openEditor(input, editorDescriptor.getId());
        }
        catch (CoreException ex)
        {
            // A failure to open is only written to the plugin log at error severity; no dialog is
            // shown.
            ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
    }
    
    private boolean isDPESupport(ConnectionInfo conInfo ,Object selection){
    	
    	// DB2 UDB (case-insensitive product match), DB390, DB400 and IDS versions return true;
    	// Oracle, Sybase and any other product return false.
    	DB2Version version = DB2Version.getSharedInstance(conInfo.getConnectionProfile());
        if ("DB2 UDB".equalsIgnoreCase(version.getProduct()))
            return true;
        if (version.isDB390()) {
			return true;
		}
        if (version.isDB400()) {
			return true;
		}
        if (version.isIDS()) {
			return true;
		}
        if (version.isOracle()) {
			return false;
		}
        if (version.isSybase()) {
			return false;
		}
        return false;
       
    }
    
}
