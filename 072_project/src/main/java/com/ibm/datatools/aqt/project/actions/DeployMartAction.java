/*
 * Deploys a data mart selected either as a mart node in the project tree or as an element in an
 * open mart diagram. It finds the mart folder and its diagram editor, opening default.mart_diagram
 * when no editor shows it yet. It then asks whether to save a dirty editor and starts the
 * deployment job for the folder.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.IMart;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DeployMartAction extends SelectionListenerAction {
	
	private static final String ID = "Deploy_Mart"; //$NON-NLS-1$
	
	/**
	 * Constructor for DeployMartAction
	 */
	public DeployMartAction() {
		super(ID);
		initAction();
	}
	
	protected String getOperationMessage() {
		String msg = new String(AqtActionMessages.DEPLOYING_MART);
		return msg;
	}
		
	private void initAction() {	
		setToolTipText("");
		setId(ID);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "com.ibm.datatools.aqt.doc.t_dwa_deploy_data_mart_dpe"); //$NON-NLS-1$
	}
	
	/**
	 * @see Action#run()
	 */
	public void run() {
		IStructuredSelection structureselection = getStructuredSelection();
		MartDiagramEditor editor = null;
		IFolder folder = null;
		
		// Only the first selected element is considered.
		if(structureselection.getFirstElement() instanceof IMart) {
			folder = (IFolder 	) ((IMart)structureselection.getFirstElement()).getAdapter(IFolder.class);
			IResource diagram = folder.findMember("default.mart_diagram"); //$NON-NLS-1$
			// A mart folder without default.mart_diagram leaves editor null, so deployment goes
			// ahead with no save prompt.
			editor = diagram == null ? null : MartDiagramUtilities.findEditor(diagram.getFullPath());
			if(editor==null && diagram != null)
			{
			    // The diagram is opened and its editor is looked up again. If opening fails, the
			    // exception is printed, the second lookup runs anyway, and the folder is still
			    // deployed.
			    URI diag_uri = URI.createPlatformResourceURI(folder.findMember("default.mart_diagram").getFullPath().toOSString(),true); //$NON-NLS-1$
			    Resource diag = (new MartResourceFactoryImpl()).createResource(diag_uri);
			    try {
					MartDiagramEditorUtil.openDiagram(diag);
				} catch (PartInitException ex) {
					ex.printStackTrace();
				}
			    editor = MartDiagramUtilities.findEditor(folder.findMember("default.mart_diagram").getFullPath()); //$NON-NLS-1$
			}
		}
		else if(structureselection.getFirstElement() instanceof AbstractEditPart) {
			// For a diagram element, the mart diagram editor found by findEditor is used and the
			// mart folder is derived from it; with no editor, folder stays null.
			editor = MartDiagramUtilities.findEditor();
			if(editor!=null)		
				folder = DeployUtilityForDiagram.findMartFile(editor);
		}
				
		boolean continueDeployment = true;
		// A dirty editor prompts the user: declining cancels deployment, and accepting saves
		// before the job starts.
		if (editor!= null && editor.isDirty()) {
			continueDeployment = editor.askUserSaveBeforeDeploy();
			if (continueDeployment) {
				editor.doSave(new NullProgressMonitor());
			}
		}

		// Without a folder, because of an unrecognised selection or no editor for a diagram
		// element, nothing is deployed.
		if (continueDeployment && folder != null) {
			DeployUtilityForDiagram.runJobFromFolder(folder);
		}
	}

}
