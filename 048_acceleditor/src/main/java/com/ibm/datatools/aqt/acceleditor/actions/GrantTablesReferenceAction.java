/*
 * Opens a wizard for granting reference on accelerated tables, but only when the accelerator's
 * interface version supports federation. run() builds two sets and passes both to the wizard. The
 * first holds the schemas under the accelerator that contain at least one grantable table. The
 * second holds the grantable tables in the current selection, with selected schemas expanded into
 * their unfiltered children. The dialog closes any open tray before each page change and takes its
 * size from the shell's font height.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.GrantTablesReferenceWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GrantTablesReferenceAction extends AccelEditorAction{
	
	//filled in the constructor
	final AbstractAccelerator mAccel ;
	
	public GrantTablesReferenceAction(final AbstractAccelerator accel) {
		super(Messages.GrantTablesReferenceAction);
		setImageDescriptor(ImageProvider.getImageDescriptor("unlocked"));
		mAccel = accel;
	}
	
	@Override
	public void run() {
		// Schemas are taken from all of the accelerator's children, regardless of the selection,
		// while tables come only from the selection.
		final Set<AcceleratedSchema> topSelections = getSchemasForReference(Arrays.asList(mAccel.getChildren()).iterator());
		final Set<AcceleratedTable> tableSelections = getTablesForReference(getStructuredSelection().iterator());

		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		GrantTablesReferenceWizard wizard = null;
		
		// When the interface version has no federation support, wizard stays null and no dialog
		// is opened.
		if (mAccel.getStoredProcInterfaceVersion().hasFederation()) {
			wizard = new GrantTablesReferenceWizard(mAccel, topSelections, tableSelections);
		} 

		if (wizard == null) {
			return;
		}
		final WizardDialog wizardDialog = new WizardDialog(window.getShell(), wizard) {
    		@Override
    		protected void createButtonsForButtonBar(Composite parent) {
    			super.createButtonsForButtonBar(parent);
    		};
    		
    		@Override
    		protected void nextPressed() {
    	        try {
    				// closeTray throws IllegalStateException when no tray is open, so the call is
    				// guarded before every Next and Back.
    				super.closeTray();
    			} catch (IllegalStateException e) {
    				// no tray is open
    			}
    			super.nextPressed();
    		};
    		
    		@Override
    		protected void backPressed() {
    	        try {
    				super.closeTray();
    			} catch (IllegalStateException e) {
    				// no tray is open
    			}
    			super.backPressed();
    		};
		};

		wizardDialog.create();
		
		// Scales the base 800 by 628 size by font height over 15: a height of 15 gives 800 by 628,
		// and a height of 30 gives 1600 by 1256.
		final float ratio = LayoutUtilities.getFontHeight(window.getShell())/15F;

		wizardDialog.getShell().setSize((int)(ratio*800F), (int)(ratio*628F));
		// The minimum size keeps the wizard usable if the user shrinks the window.
		wizardDialog.getShell().setMinimumSize(600, 500);
        
		wizardDialog.open();
		
	}
	
	protected Set<AcceleratedTable> getTablesForReference(final Iterator<?> iter){
    	final Set<AcceleratedTable> resultSet = new HashSet<AcceleratedTable>();
    	while (iter.hasNext()){
    		final Object o = iter.next();
    		if (o instanceof AcceleratedTable){
    			final AcceleratedTable acceleratedTable = (AcceleratedTable)o ;
    			// Only tables that support GRANT_REFERENCE are kept, and the set drops a table
    			// reached both directly and through its schema.
    			if (SupportedTableAction.GRANT_REFERENCE.isSupported(acceleratedTable)){
    				resultSet.add(acceleratedTable);
    			}
    		} else if (o instanceof AcceleratedSchema){
    			final AcceleratedSchema acceSchema = (AcceleratedSchema)o ;
				for (final AcceleratedTable acceTable:acceSchema.getUnfilteredChildren()){
    				if (SupportedTableAction.GRANT_REFERENCE.isSupported(acceTable)){
    					resultSet.add(acceTable);
    				}
    			}	
    		}
    	}
    	return resultSet ;
	}
	
    protected Set<AcceleratedSchema> getSchemasForReference(final Iterator<?> iter){
    	final Set<AcceleratedSchema> resultSet = new HashSet<AcceleratedSchema>();
    	while (iter.hasNext()){
    		final Object o = iter.next();
    		// Elements that are not schemas are skipped here.
    		if (o instanceof AcceleratedSchema){
    			final AcceleratedSchema acceSchema = (AcceleratedSchema)o ;
    			for (final AcceleratedTable acceTable:acceSchema.getUnfilteredChildren()){
    				if (SupportedTableAction.GRANT_REFERENCE.isSupported(acceTable)){
    					resultSet.add(acceSchema);
    					// One grantable table is enough to include the schema, so the scan stops
    					// there.
    					break;	
    				}
    			}
    		} 
    	}
    	return resultSet ;
    }

}
