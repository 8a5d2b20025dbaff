/*
 * Opens the table-loading wizard for the selected tables of an accelerator. run() collects the
 * tables that support loading from the selection, expanding schemas into their unfiltered
 * children. It uses the wizard with recommendations when the interface version has table changes,
 * and the one without recommendations otherwise. The dialog relabels Finish as OK and scales its
 * size from the font height, with a larger size for the recommendations variant.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.LoadTablesWizard;
import com.ibm.datatools.aqt.acceleditor.dialogs.LoadTablesWizardWithRecommendations;
import com.ibm.datatools.aqt.acceleditor.dialogs.LoadTablesWizardWithoutRecommendations;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratedTable.SupportedTableAction;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class LoadTablesAction extends AccelEditorAction{
	
	//filled in the constructor
	private final AbstractAccelerator mAccel;
	
	public LoadTablesAction(final AbstractAccelerator accelerator) {
		super(Messages.LOAD_TABLES);
		setImageDescriptor(ImageProvider.getImageDescriptor("Load_16"));
		mAccel = accelerator;
	}
	
	@Override
	public void run(){
		/* collect the selected tables (schemas are expanded) that support loading */
		final Iterator<?> iter = getStructuredSelection().iterator();
		// A set keeps a table only once when it is selected both directly and through its schema.
		final Set<AcceleratedTable> tableSet = new HashSet<AcceleratedTable>();
        while (iter.hasNext()){
    		final Object o = iter.next();
    		if (o instanceof AcceleratedTable){
    			final AcceleratedTable acceTable = (AcceleratedTable)o ;
    			if (SupportedTableAction.LOAD_TABLE.isSupported(acceTable)){
    				tableSet.add(acceTable);
    			}
    		} else if (o instanceof AcceleratedSchema){
    			final AcceleratedSchema acceSchema = (AcceleratedSchema)o ;
				for (final AcceleratedTable acceTable:acceSchema.getUnfilteredChildren()){
    				if (SupportedTableAction.LOAD_TABLE.isSupported(acceTable)){
    					tableSet.add(acceTable);
    				}
    			}	
    		}
        }
        
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        
        LoadTablesWizard wizard = null;
        
        // The same version check is repeated below for sizing, so the dialog size always matches
        // the wizard variant chosen here.
        if (mAccel.getStoredProcInterfaceVersion().hasTableChanges()) {
            wizard = new LoadTablesWizardWithRecommendations(mAccel, tableSet);
        } else {
            wizard = new LoadTablesWizardWithoutRecommendations(mAccel, tableSet);
        }

		WizardDialog wizardDialog = new WizardDialog(window.getShell(), wizard) {
			
			@Override
    		protected void createButtonsForButtonBar(Composite parent) {
    			super.createButtonsForButtonBar(parent);
    			
    			// This runs after the base buttons exist so the Finish button can be found and
    			// relabelled; setButtonLayoutData recomputes its width for the new text.
    			final Button okButton = getButton(IDialogConstants.FINISH_ID);
    			okButton.setText(IDialogConstants.OK_LABEL);
    			setButtonLayoutData(okButton);

    		};
		};
		wizardDialog.create();
		
		// The ratio is 1 at font height 15, giving 800 by 768 with recommendations or 620 by 620
		// without; at 18 the ratio is 1.2, giving 960 by 921 after int truncation.
		final float ratio = LayoutUtilities.getFontHeight(window.getShell())/15F;
		
		if (mAccel.getStoredProcInterfaceVersion().hasTableChanges()) {
            wizardDialog.getShell().setSize((int)(ratio*800F), (int)(ratio*768F));
		} else {
            wizardDialog.getShell().setSize((int)(ratio*620F), (int)(ratio*620F));
		}
        
		wizardDialog.open();
	}

}
