/*
 * Enables and launches the wizard that transforms physical model content into a logical model.
 * updateAction enables the action only when the selection is non-empty and every object in it is a
 * physical model node, Database, Schema or PersistentTable. run passes the whole selection array
 * to TransformToLogicalModelWizard and shows it in a modal WizardDialog. Failures are logged
 * instead of being thrown. The class also registers as an IStartup with an empty hook.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.PersistentTable;

public class TransformToLogicalAction extends AbstractAction implements IStartup {
	
	public TransformToLogicalAction() {
		
	}
	
	private boolean isPhysicalModel( Object current ) {
		return ( current instanceof PhysicalDatabaseModel );
	}
	
	/**
	 * Accepts the three SQL levels a transform can start from; any other type, null included,
	 * yields false because instanceof is false for null.
	 */
	private boolean isPhysicalElement( Object current ) {
		if ( !(current instanceof Database) && !(current instanceof Schema) && !(current instanceof PersistentTable) ) {
			return false;
		}
		return true;
	}
	
	/**
	 * Fails fast on the first object that is neither a model node nor a physical element. An empty
	 * array passes the loop but is rejected after it: {schema, table} gives true, {} gives false,
	 * {schema, someOtherObject} gives false.
	 */
	private boolean isSelectionValid() {
		Object[] selected = getSelection();
		for ( int i = 0, n = selected.length; i < n; i++ ) {
			Object current = selected[ i ];
			if ( isPhysicalModel( current ) || isPhysicalElement( current ) ) {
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
		// Enabled state follows isSelectionValid; run itself rechecks only that the selection is
		// non-empty, not the object types.
		action.setEnabled( isSelectionValid() );
	}
	
	public void run( IAction action ) {
		Object[] selectedObjects = super.getSelection();
    	if (selectedObjects.length >= 1) {
    		try {    			
				TransformToLogicalModelWizard m_wizard = new TransformToLogicalModelWizard( selectedObjects );
				// The parent is the active shell of the current thread's Display. Off the UI
				// thread getCurrent returns null, and the resulting exception lands in the catch
				// below.
				WizardDialog dialog = new WizardDialog( Display.getCurrent().getActiveShell(), m_wizard );
				// Page size is set before create so that it applies when the dialog's controls are
				// built.
				dialog.setPageSize( 550, 450 );
				dialog.create();
				dialog.open();
    		}
    		catch ( Exception e ) {
    			// Any failure building or opening the wizard is logged and swallowed, so the
    			// action ends without showing anything.
    			Logger.log( this, e, CoreUIDebugOptions.LOG_ME);
    		}        
    	}
	}

	public void earlyStartup() {
		//Purposely empty
	}


	/**
	 * Narrower than the selection check: only PersistentTable qualifies, not Database or Schema.
	 */
	protected boolean isSupported(SQLObject object) {
		return ( object instanceof PersistentTable );
	}
}
