/*
 * Static helpers for actions. They read the active part's selection, build SelectionChangedEvent
 * objects from the active part, the admin explorer view or a database-adapted selection, and
 * locate the admin explorer viewer and the active ObjectListEditor. getTwoPartName builds
 * schema-qualified names. The only shared state is one DBAdapterFactory, used when a selection
 * must be turned into its Database. The workbench helpers expect to run on the UI thread with an
 * active window, page and part.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class Utility {
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * One factory serves every makeDBSelectionChangedEvent call.
     */
    private static final DBAdapterFactory dbadapter = new DBAdapterFactory();
        
    public static ISelection getSelection() {
        // The active window, page and part are not checked for null here.
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
        return selprovider.getSelection();   
    }
     
    public static SelectionChangedEvent makeSelectionChangedEvent() {
    	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
    	// The event pairs the active part's provider with its current selection, as if that part
    	// had fired it.
    	return new SelectionChangedEvent( selprovider, selprovider.getSelection() );
    }
    
	public static SelectionChangedEvent makeAdminExplorerSelectionChangedEvent() {
		// Unlike getAdminExplorerViewer, this does not check for a missing view.
		ISelectionProvider selprovider = getAdminExplorerView().getSite().getSelectionProvider();
    	return new SelectionChangedEvent( selprovider, selprovider.getSelection() );
	}
    
    public static SelectionChangedEvent makeDBSelectionChangedEvent() {
    	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(); 	
        ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
        // The cast assumes a StructuredSelection; any other selection type throws
        // ClassCastException.
        StructuredSelection sel = (StructuredSelection)selprovider.getSelection();
        Object selobj = sel.getFirstElement();
        // A selected Database passes through unchanged; a table, for example, is adapted to its
        // Database. Without an adapter result the selection is empty, and only the first element
        // is ever considered.
        if ( ! (selobj instanceof Database) ) {
        	sel = StructuredSelection.EMPTY;
        	Object db = dbadapter.getAdapter(selobj,Database.class);
        	if ( db != null ) {
        		sel = new StructuredSelection( db );
        	}
        }
        return new SelectionChangedEvent( selprovider, sel );
    }
    
    
    public static CommonViewer getAdminExplorerViewer() {
        // The view is looked up twice; if it is absent, null is returned.
        if ( getAdminExplorerView() != null ) {
          return getAdminExplorerView().getCommonViewer();
        }
        return null;
    }
    
    public static AdministrationExplorerView getAdminExplorerView() {
      return Activator.getAdminExplorerView();
    }
    
    
    public static ObjectListEditor getActiveObjectListEditor() {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        // Returns null when there is no page or the active editor is not an ObjectListEditor.
        if(page != null) {
            IEditorPart editor = page.getActiveEditor();
            if(editor instanceof ObjectListEditor) {
            	return (ObjectListEditor)editor; 
            }
        }
        return null;
    }
    
    
    /**
     * Only Table and Index get a name, so for example table ORDERS in schema SALES gives
     * SALES.ORDERS. Other objects return null, and the schema is assumed non-null.
     */
    public static String getTwoPartName(SQLObject sqlobj) {
      String schemaName = null;
      
      if (sqlobj instanceof Table) {
        schemaName = ((Table)sqlobj).getSchema().getName();
      }
      
      if (sqlobj instanceof Index) {
        schemaName = ((Index)sqlobj).getSchema().getName();
      }

      if (schemaName != null) {
        return schemaName + "." + sqlobj.getName();
      }

      return null;
    }

    
}
