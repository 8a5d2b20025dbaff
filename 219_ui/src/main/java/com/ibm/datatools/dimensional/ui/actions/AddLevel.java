/*
 * Opens a modal level editor for a selected hierarchy and hands the level it returns to the
 * post-action. run looks only at the first selected element, and only if it is a Hierarchy. It
 * gives the dialog that hierarchy, creates it, and sets a title and a message. The message depends
 * on whether the hierarchy's dimension is backed by a Table. initialize supplies the icon and
 * label.
 */
package com.ibm.datatools.dimensional.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.dimensional.ui.wizards.LevelEditorDialog;
import com.ibm.db.models.dimensional.Hierarchy;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * The action class for "add level" action
 */
public class AddLevel extends AbstractAction {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize() {
		ImageDescriptor imgDescriptor = Activator.getDefault()
			.getImageRegistry().getDescriptor("icons/Level.gif");
			initializeAction(imgDescriptor, imgDescriptor, 
			ResourceLoader.ADD_LEVEL, 
			ResourceLoader.ADD_LEVEL);
	}
	 
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	public void run() {
		ISelection sel = event.getSelection();
	    if (sel instanceof IStructuredSelection) {
	        IStructuredSelection selection = (IStructuredSelection) sel; 
	        // Any further selected elements are ignored; the action edits one hierarchy per run.
	        Object firstSelection = selection.getFirstElement();
	        if(firstSelection instanceof EObject){
	            EObject eObject = (EObject)selection.getFirstElement();
	            if(eObject instanceof Hierarchy){
	                Hierarchy hierarchy = (Hierarchy)eObject;
	                // Display.getCurrent returns null off the UI thread, so this method relies on
	                // being called on the UI thread.
	                LevelEditorDialog led = new LevelEditorDialog(
	                		Display.getCurrent().getActiveShell());
	                // Because the dialog blocks, open returns only after it closes, so the return
	                // code and getLevel reflect what the user did.
	                led.setBlockOnOpen(true);
	                // set the hierarchy to operate on
	                led.setHierarchy(hierarchy);
	                // create builds the dialog's widgets. It comes after setHierarchy and before
	                // the title and message are set on the dialog.
	                led.create();	                
	                led.setTitle(ResourceLoader.LEVEL_EDITOR_DIALOG_TITLE);
	                // A Table-backed dimension gets the physical-model description and any other
	                // SQL object the logical-model one. A hierarchy without a dimension would
	                // throw here.
	                if(hierarchy.getDimension().getSQLObject() instanceof Table){
	                	led.setMessage(ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_PDM);
	                } else {
	                	led.setMessage(ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_LDM);
	                }
	                // On cancel or close no post-action runs, so nothing is selected or revealed
	                // for a level.
	                if (led.open() == Window.OK) {
						super.executePostAction(led.getLevel());
	                }
	            }
	        }
	    }
	}

}
