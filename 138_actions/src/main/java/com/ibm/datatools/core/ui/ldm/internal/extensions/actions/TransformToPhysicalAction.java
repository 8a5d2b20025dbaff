/*
 * Enables and launches the wizard that transforms logical model content into a physical model.
 * updateAction enables the action only when the selection is non-empty and every object in it is a
 * LogicalDatabaseModel, a logical Package or an Entity. run passes the whole selection to
 * TransformToPhysicalModelWizard inside a WizardDialog and logs any exception instead of throwing
 * it. The IStartup hook is empty.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.TransformToPhysicalModelWizard;
import com.ibm.db.models.logical.Entity;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class TransformToPhysicalAction extends AbstractAction implements IStartup {
	
	public TransformToPhysicalAction() {
		
	}
	
	private boolean isLogicalModel( Object current ) {
		return ( current instanceof LogicalDatabaseModel );
	}
	
	private boolean isLogicalElement( Object current ) {
		// The logical Package type is written fully qualified, so it cannot be confused with
		// java.lang.Package. Null and every other type yield false.
		if ( !(current instanceof com.ibm.db.models.logical.Package) && !(current instanceof Entity) ) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns false on the first object that fails both checks. An empty selection passes the loop
	 * and is then rejected: {package, entity} gives true, {} gives false.
	 */
	private boolean isSelectionValid() {
		Object[] selected = getSelection();
		for ( int i = 0, n = selected.length; i < n; i++ ) {
			Object current = selected[ i ];
			if ( isLogicalModel( current ) || isLogicalElement( current ) ) {
				//continue
			}
			else {
				//contains an invalid object, return false
				return false;
			}
		}
		if ( selected.length != 0 ) {
			return true;
		}
		return false;	
	}
	
	protected void updateAction(IAction action) {
		action.setEnabled( isSelectionValid() );
	}
	
	public void run( IAction action ) {
		Object[] selectedObjects = super.getSelection();
    	// Only emptiness is rechecked here; object types are not.
    	if (selectedObjects.length >= 1) {
    		try {
				TransformToPhysicalModelWizard m_wizard = new TransformToPhysicalModelWizard( selectedObjects );						
				// Off the UI thread Display.getCurrent returns null, and the resulting exception
				// is caught and logged below.
				WizardDialog dialog = new WizardDialog( Display.getCurrent().getActiveShell(), m_wizard );				
				dialog.setPageSize( 550, 450 );
				dialog.create();			
				dialog.open();				
    		}
    		catch ( Exception e ) {
    			// Errors are logged, not propagated, so a failed launch leaves the workbench
    			// unchanged.
    			Logger.log( this, e, CoreUIDebugOptions.LOG_ME);
    		}        
    	}
	}

	public void earlyStartup() {
		//Purposely empty
	}


	protected boolean isSupported(SQLObject object) {
		// Only Entity counts as supported, even though packages and model nodes also enable the
		// action.
		return ( object instanceof Entity );
	}
}
