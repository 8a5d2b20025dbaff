package com.ibm.datatools.optim.ui.actions.popup;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;
import com.ibm.datatools.optim.ui.wizards.export.ExportToOptimWizard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Action to launch the ExportToOptimWizard
 * 
 */
public class ExportToOptimAction extends AbstractAction {
	
	protected static final String TEXT = ResourceLoader.ExportToOptimAction_MENU_TEXT;
	
	
	/**
	 * Based on the selection, extract out the selected ERDiagramEditPart and
	 * if it is Physical, then enable the menu item
	 */
	protected void updateAction(IAction action) 
	{
		
		// Stays false unless the first selected element is an ER diagram part, so the menu item is
		// disabled by default.
		boolean shouldEnable = false;
		
		if (selection instanceof IStructuredSelection) 
		{
			Object selected = ((IStructuredSelection) selection).getFirstElement();
			
			if (selected instanceof ERDiagramEditPart) 
			{
				ERDiagramEditPart editPart = (ERDiagramEditPart) selected;
				// checking for only Physical ERDiagrams
				DataDiagram workModel = (DataDiagram) editPart.getDiagramView().getDiagram();
				// Logical ER diagrams use the same edit part type but leave the action disabled.
				shouldEnable = workModel.getKind() == DataDiagramKind.PHYSICAL_LITERAL;
			}
		}
		
		action.setEnabled(shouldEnable);
	}	
	
	
	/**
	 * Launch the ExportToOptimWizard
	 * Launch Wizard Dialog and create and open the ExportToOptimWizard
	 */
	public void run(final IAction action) 
	{
							
		// Casts without a check; updateAction enables the action only for a structured selection.
		Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
		
		if (selectedObject instanceof DiagramEditPart) 
		{
			
			Wizard wizard = new ExportToOptimWizard((DiagramEditPart)selectedObject);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			
			// create builds the dialog's controls before open shows it. The dialog is modal.
			dialog.create();
			dialog.open();
			
		}
	
	}
	
	
	/**
	 * Simple method to return true if this action can launch on the given SQL Object. Can be used 
	 * by subclasses of this action.
	 * @param sqlObject
	 * @return - false
	 */
	protected boolean isSupported(SQLObject sqlObject) 
	{
		// Always false here; subclasses override this to claim support for an object.
		return false;
	}
		
}
