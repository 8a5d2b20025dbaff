/*
 * Adds schema resources to the mapping open in the editor, taking them from a predefined list or,
 * if there is none, from a dialog. A file selection wizard is shown when fPosition is 1 or the
 * root specification has no outputs. Otherwise a tree selection dialog lists the current outputs.
 * The chosen specifications then go into one compound command. When fPosition is 2 it first
 * removes outputs that do not match the first selection, then adds every selection. The compound
 * is built in a forked progress runnable and executed on the editor's command stack on the UI
 * thread.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.action.addschema.SchemaTreeSelectionDialog;
import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCommand;
import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveSchemaCommand;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.wizards.FileSelectionWizard;
import com.ibm.datatools.metadata.mapping.ui.wizards.MSLRootHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFileEditorInput;

/**
 * The Class AddSchemaAction.
 */
public class AddSchemaAction extends MappingAction {
	
	/** The Constant ADD_SCHEMA_TEXT. */
	private static final String ADD_SCHEMA_TEXT =
		MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDSCHEMA;
	
	/** The f position. */
	public int fPosition;
	
	/** The f predefined schema resource specifications. */
	protected List fPredefinedSchemaResourceSpecifications;

	/** The f shell. */
	protected Shell fShell;
	
	/**
	 * Instantiates a new adds the schema action.
	 * 
	 * @param pos the pos
	 * @param predefinedSchemaResourceSpecifications the predefined schema resource specifications
	 * @param shell the shell
	 */
	public AddSchemaAction(int pos, List predefinedSchemaResourceSpecifications, Shell shell){
		super(ADD_SCHEMA_TEXT);
		setToolTipText(ADD_SCHEMA_TEXT);
		// run reads fPosition in three ways: 1 gives wizard type 1, every other value gives type
		// 2, and only 2 triggers removal of unmatched outputs.
		fPosition = pos;
		// A non-null list makes run skip every dialog and add exactly these specifications. Null
		// makes run ask the user.
		fPredefinedSchemaResourceSpecifications = predefinedSchemaResourceSpecifications;
		fShell = shell;
	}

	/**
	 * Run.
	 */
	public void run() {
		// Local copy so that a dialog result can replace the choices without changing the field,
		// which keeps later runs prompting again.
		List resourceSpecifications = fPredefinedSchemaResourceSpecifications;
		if(resourceSpecifications == null){
			// display the select file wizard
			int type;
			// For example, a position of 3 falls into the else branch and gets wizard type 2, the
			// same as position 2.
			if(fPosition == 1){
				type = 1;
			}else{
				type = 2;
			}
			
			MSLMappingRootSpecification rootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification(
					(MSLMappingRoot) getMappingEditor().getMappingRoot());
			
			// for simple targets, bring up the add target wizard (same as for simple mappings)
			if(fPosition == 1 || 
					rootSpecification.getOutputs().isEmpty()){
				// The editor input is cast to IFileEditorInput, so the editor must be backed by a
				// workspace file for the wizard's project to be found.
				IProject project = ((IFileEditorInput)getMappingEditor().getEditorInput()).getFile().getProject();
				FileSelectionWizard fswizard = new FileSelectionWizard(project, type, rootSpecification);
				WizardDialog dialog = new WizardDialog(fShell, fswizard);
				dialog.create();
				// Cancelling the wizard returns before any command is built, so the model is
				// untouched.
				if (dialog.open() != Window.OK) {
					return;
				}
				resourceSpecifications = fswizard.getSelectedResourceSpecifications();
			}else{
			   	// for complex targets bring up a table with all currently open tables, allow the user to select any number of tables
			   	// closing the table will close all current tables & reopen the selected tables plus any previously opened
			   	
				MSLRootHelper helper = new MSLRootHelper(MSLFactory.eINSTANCE.createMSLMappingRootSpecification());
				
				// A CoreException from anywhere in this block is logged and ends the action with
				// no change to the mapping.
				try{
					Iterator it = rootSpecification.getOutputs().iterator();
					while(it.hasNext()){
						MSLResourceSpecification mslRS = (MSLResourceSpecification)it.next();
						// Builds a second set of output specifications in a fresh root
						// specification, one per current output location. It is passed to the
						// dialog next to the live outputs.
						helper.addTarget(mslRS.getLocation(), null, null);
					}
				
					SchemaTreeSelectionDialog dialog = SchemaTreeSelectionDialog.createDialog(fShell, 
							rootSpecification.getOutputs(), helper.getMSLRootSpecification().getOutputs(),  
							MappingUIResources.MAPPING_ADDWIZARD_TITLE_TARGET,   
							MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDSCHEMA_MESSAGE);
					
					dialog.create();
					
					// Help context id 3 is attached to the dialog's shell, which exists only after
					// create() has been called above.
					MSLEditorPlugin.getDefault().getHelpContextIDRegistry().getIDSet(
							getMappingEditor().getMappingRootSpecification().getScenario()).setHelp(dialog
							.getShell(), 3);
					
					int rvalue = dialog.open();
					if (rvalue != Window.OK) {
						return; 
					}
					
					// The dialog's result array is wrapped as a fixed-size list that is only
					// iterated afterwards.
					resourceSpecifications = Arrays.asList(dialog.getResult());

				}catch(CoreException e){
					MSLEditorPlugin.getDefault().log(null, e);
					return;
				}
			}
		}

		// Removals are appended to this compound before the add command, so on execution outputs
		// are removed before new schemas are added.
		final CompoundCommand compound = new CompoundCommand();
		final AddSchemaCompoundCommand multiSchemaAddCommand = 
				new AddSchemaCompoundCommand(
						resourceSpecifications, getMappingEditor(), fPosition);

		// Final alias so the anonymous progress runnable can iterate the chosen specifications.
		final List finalWorkSpec = resourceSpecifications;
		
		//when adding an output, we need to remove any others not in the selected results
		if(fPosition == 2 && !resourceSpecifications.isEmpty()){
			// Only the first selection is compared with existing outputs. For example, choosing A
			// and B while the outputs are A, B and C removes B and C and keeps only A.
			MSLResourceSpecification mslRS = (MSLResourceSpecification)resourceSpecifications.iterator().next();
			IResource selectedInstance = ResourcesPlugin.getWorkspace().getRoot().findMember(mslRS.getLocation());

			MSLMappingRootSpecification rootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification(
					(MSLMappingRoot) getMappingEditor().getMappingRoot());
			
			Iterator it = rootSpecification.getOutputs().iterator();
			while(it.hasNext()){
				MSLResourceSpecification mslRS2 = (MSLResourceSpecification)it.next();
				IResource oldInstance = ResourcesPlugin.getWorkspace().getRoot().findMember(mslRS2.getLocation());
				// findMember returns null for a location missing from the workspace; such an
				// output is treated as not selected and removed.
				if(oldInstance == null || !oldInstance.equals(selectedInstance)){
					// Every removal command is given the same active output viewer.
					MappableTreeViewer outputViewer = (MappableTreeViewer)getMappingEditor().getDesignViewer().getActiveOutputViewer();
					RemoveSchemaCommand removeSchemaCommand = new RemoveSchemaCommand(getMappingEditor(), outputViewer, mslRS2);
					compound.append(removeSchemaCommand);
				}
			}
		}
		
		ProgressMonitorDialog pd =
				new ProgressMonitorDialog(fShell);
		try{
			// fork is true, so the runnable runs off the UI thread, and cancelable is false, so
			// the user cannot stop it midway.
			pd.run(true, false, new IRunnableWithProgress(){
				public void run(IProgressMonitor monitor){
					// Total work -1 means the amount of work is unknown.
					monitor.beginTask("", -1);
					Iterator it = finalWorkSpec.iterator();
					while(it.hasNext()){
						MSLResourceSpecification resourceSpec = (MSLResourceSpecification)it.next();
						AddSchemaCommand addSchemaCommand =
							new AddSchemaCommand(getMappingEditor(), fPosition, resourceSpec);
						// Each chosen specification gets its own AddSchemaCommand inside the
						// single multi-schema command.
						multiSchemaAddCommand.append(addSchemaCommand);
					}
					compound.append(multiSchemaAddCommand);
					Display.getDefault().syncExec(new Runnable(){
						public void run(){
							// The command stack must be used on the UI thread, so execution is
							// sent there through syncExec. The removals and additions then form
							// one undoable step.
							getMappingEditor().getMappingDomain().getCommandStack().execute(compound);
						}});
				}
			});
		}
		catch (InvocationTargetException exception){
			// Failures inside the runnable are only logged; the user gets no message.
			MSLEditorPlugin.getDefault().log(null, exception);
		}
		catch (InterruptedException exception){
			MSLEditorPlugin.getDefault().log(null, exception);
		}		
	}
}
