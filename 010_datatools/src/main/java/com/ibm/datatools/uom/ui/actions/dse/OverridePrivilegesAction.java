/*
 * Opens the Eclipse Properties view on the privileges of a single selected object. Either
 * selectionChanged overload keeps the selection in a field. run reads that field, rejects
 * unsupported cases with a warning dialog, and routes a SQL object, a Database (in DSE mode) or a
 * connection profile to showManagePrivilegesView. That method wraps the object in a
 * PrivilegesWrapper and feeds it to the tabbed property page. In DSE mode the database is first
 * altered through the active change plan, so the view edits the changed copy rather than the
 * original.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.PrivilegesWrapper;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.schema.manager.server.extensions.icons.ImageDescription;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.text.MessageFormat;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This action allows to create privileges for a Db2 object.
 */
@SuppressWarnings("restriction")
public class OverridePrivilegesAction extends AbstractAction  {

	private final static String LABEL_TEXT = SchemaManagerMessages.Privileges_Action;
	
	/**
	 * Set by both selectionChanged overloads and by showManagePrivilegesView. run dereferences it,
	 * so a selection must be stored before run is called.
	 */
	private IStructuredSelection selection = null;
	
	/**
	 * Fixed at construction. When true, run acts only on a selected Database and opens it through
	 * the change plan instead of the edit-object path.
	 */
	private final boolean isFromDSE;
	
	public OverridePrivilegesAction(boolean isFromDSE) {
		super();
		this.isFromDSE = isFromDSE;
	}
	
	/**
	 * Defaults to the non-DSE mode used by the object-list provider.
	 */
	public OverridePrivilegesAction() {
		this(false);
	}
	
	/**
	 * Handle selection change from a plain selection.
	 * 
	 * @param sel
	 */
	public void selectionChanged(ISelection sel)
	{
		// Non-structured selections are ignored, leaving the previous selection in place.
		if ( sel instanceof IStructuredSelection)
			selection = (IStructuredSelection)sel;
	}
	   
	/**
	 * Handle selection change for use in action providers.
	 * 
	 * @param selEvent
	 */
	public void selectionChanged(SelectionChangedEvent selEvent) {
		super.selectionChanged(selEvent);
		// Starts enabled, so a null or non-structured selection keeps the action enabled and
		// leaves the stored selection untouched.
		boolean enablement = true;
		ISelection eventSel = selEvent.getSelection();
		
		if (eventSel != null && eventSel instanceof IStructuredSelection ) {
			// Zero or several elements disable the action without replacing the stored selection.
			if ( ((IStructuredSelection)eventSel).size() != 1) {
				enablement = false;
			} else {
				selection = (IStructuredSelection) eventSel;
				 Object selectedObj = selection.getFirstElement();
				 if (selectedObj instanceof EObject) {
	        		// Objects whose container's EClass is named LUWGenericNickname are disabled;
	        		// objects with no container stay enabled.
	        		EObject container = ContainmentServiceImpl.INSTANCE.getContainer( (EObject)selectedObj );
	        		if (container != null) {
	                    if (LUW_GENERIC_NICKNAME.equals(container.eClass().getName())) {
	                    	enablement = false;
	                    }
	        		}
	        	}
			}
		}
		setEnabled(enablement);
	}
	
	private static final String LUW_GENERIC_NICKNAME = "LUWGenericNickname"; //$NON-NLS-1$

	public void run() {
		// ok starts true. An EObject that is neither a SQLObject nor a connection profile passes
		// this check but matches no branch below, so nothing happens.
		boolean	ok = true;
        String message = null;
        Object selected = selection.getFirstElement();
        if (selected instanceof SQLObject) {
        	String objname = ((SQLObject)selected).getName();
        	// System-generated indexes are refused. The object name is formatted into a reason,
        	// and that reason is formatted with the action label into the warning text.
        	if( selected instanceof Index && ((Index)selected).isSystemGenerated()){
	        	ok = false;
	        	String reason = java.text.MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1, new Object[]{objname});
	        	message = java.text.MessageFormat.format( ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2, new Object[]{ SchemaManagerMessages.Privileges_Action, reason});
			}
        } else if (selected instanceof IConnectionProfile) {
            ok=true;
        } else if (selected ==null || !(selected instanceof EObject)) {
        	ok=false;
        	message =java.text.MessageFormat.format( ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, new Object[]{ SchemaManagerMessages.Privileges_Action});
        }
        if (ok) {
            Object selObj= selection.getFirstElement();
        	if (selObj instanceof SQLObject) {
        		// In DSE mode only a Database is handled; other SQL objects are passed over
        		// without a message.
        		if (isFromDSE) {
	        		if (selObj instanceof org.eclipse.datatools.modelbase.sql.schema.Database) {
	        			showPropertyForDatabase((Database)selObj);
	        		}
        		} else {
        			// Outside DSE mode the object is prepared for editing with an empty
        			// change-plan array, and the returned object, not the original, is shown.
        			Object alterObject = Utility.initializeEditObject(selObj, true, new ChangePlan[]{});
        			showManagePrivilegesView((SQLObject)alterObject);
        		}
            }
            else if (selObj instanceof IConnectionProfile) {
            	showConnectionProfile((IConnectionProfile)selObj);
            }
        } else {
            MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SchemaManagerMessages.Privileges_Title ,message);
        }
	}

	private void showConnectionProfile(IConnectionProfile selObj) {
		// Looks up the managed connection by the ConnectionInfo class name. A profile without one,
		// or whose connection is null, leads to nothing being shown.
		IManagedConnection managedConnection = selObj.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
    	if (managedConnection != null) {
			IConnection iconnection = managedConnection.getConnection();
			ConnectionInfo connInfo = null;
			if (iconnection != null) {
				// The raw connection is cast to ConnectionInfo to reach the shared Database model.
				connInfo = (ConnectionInfo) iconnection.getRawConnection();
			}
			if (connInfo != null) {
				Database db = connInfo.getSharedDatabase();
				ObjectListEditor objectListEditor = Utility.getActiveObjectListEditorBySqlObject(db);
				// With no object-list editor open for this database, the active part's current
				// selection is replayed to the DSE selection listener before the properties are
				// shown.
				if (objectListEditor == null) {
					AdminExplorerSelectionListener adminExplorerSelectonListener = AdministratorUIPlugin.getDefault().getDseSelectionListener();
					 IWorkbenchPage activeWorkbenchPage = PlatformUI.getWorkbench()
                    																								.getActiveWorkbenchWindow()
                    																								.getActivePage();
					 adminExplorerSelectonListener.selectionChanged(activeWorkbenchPage.getActivePart(),activeWorkbenchPage.getSelection());
				}
				showPropertyForDatabase(db);
			}
    	}
	}

	private void showPropertyForDatabase(Database db) {
		// The change plan is looked up for the database's connection. alterObject records an alter
		// and returns a UserChange whose after object is the copy being edited.
		ChangePlan changeplan = Utility.getActiveChangePlanFromDSE(true, ConnectionUtil.getConnectionForEObject(db));
		try {
			UserChange uc = changeplan.alterObject(db);
			if (uc != null) {
				SQLObject afterObject =(SQLObject) uc.getAfterObject();
				Utility.initializeDboPropertyConfiguration(afterObject, true);
				showManagePrivilegesView((SQLObject)afterObject);
				// An open object-list editor for the database is refreshed so it reflects the new
				// pending change.
				ObjectListEditor objectListEditor = Utility.getActiveObjectListEditorBySqlObject(db);
				if (objectListEditor != null) {
					objectListEditor.refreshViewer();
				}
			}
		} catch (ChangePlanException e) {
			DDLServicePlugin.log(e);
		}
	}
	
	protected void showManagePrivilegesView(SQLObject object){
		IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Captured before showView, because showing the Properties view makes that view the active
		// part.
		IWorkbenchPart explorer = wp.getActivePart();
        // Looked up before showing; null here means the view has not been created yet.
        PropertySheet pv = (PropertySheet) wp.findView( "org.eclipse.ui.views.PropertySheet" );
        
        try {
			// A PartInitException is logged and the method carries on, returning quietly if the
			// view still cannot be found.
			wp.showView("org.eclipse.ui.views.PropertySheet");
		} catch (PartInitException e) {
			DDLServicePlugin.log( e );
		}

        // The view may only exist after it has been shown
        if (pv == null) {
        	pv = (PropertySheet) wp.findView( "org.eclipse.ui.views.PropertySheet" );
        	if (pv == null) {
        		return;
        	}
        }

        // Shown in the explorer's own stack, the view starts on its default page (the explorer hidden): it takes the explorer's
        pv.partActivated(explorer);
        IPage testPage = pv.getCurrentPage();
        // Only a tabbed page can show the privileges tabs; any other page is left as it is.
        if( testPage instanceof TabbedPropertySheetPage) {
        	PrivilegesWrapper privilegeWrapper = new PrivilegesWrapper( object );
        	// The stored selection now holds the wrapper instead of the SQL object.
        	selection = new StructuredSelection( privilegeWrapper );
        	((TabbedPropertySheetPage)testPage).selectionChanged(wp.getActivePart(), new StructuredSelection( privilegeWrapper ));
        } 

	}

	


	/**
	 * Uses the open icon for both image arguments and the label as both text and tooltip.
	 */
	protected void initialize() {

		ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
		initializeAction(descriptor, descriptor, LABEL_TEXT, LABEL_TEXT);
	}
	
	/**
	 * Lets a provider replace the icon and label after construction; the label doubles as the
	 * tooltip.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label) {
		setImageDescriptor(imageDescriptor);
		setText(label);
		setToolTipText(label);
	}
	
    public static String copyright() {
    	return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
    	"\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
		"US Government Users Restricted Rights -" + //$NON-NLS-1$
		" Use, duplication or disclosure restricted by" + //$NON-NLS-1$
		" GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
