/*
 * Action for a single selected ER table that saves a copy of the table's view style onto its data
 * model object as a shared style annotation, or removes that annotation when one already exists.
 * calculateChecked reports whether a saved style exists, calculateEnabled limits the action to one
 * selected table edit part, and getCommand builds the matching add or remove command.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.commands.AddGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.commands.RemoveGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action will let user change the appearance of table style for one table
 * and then apply the settings to all the other tables on the same diagram and
 * on all the diagrams that references the according data model. 
 */
public class SameAppearanceOnDiagramAction extends CheckedPropertyAction {
	private static String SAME_APP_ACTION_ID = "com.ibm.datatools.diagram.er.ui.save_to_global_style"; //$NON-NLS-1$;
	
	private static String SAME_APPEARANCE_ON_ALL_DIAGRAMS_LABEL = ResourceLoader.DATATOOLS_ER_UI_SAME_APPEARANCE_ON_DIAGRAMS;
	
	public SameAppearanceOnDiagramAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, SameAppearanceOnDiagramAction.SAME_APP_ACTION_ID, SAME_APPEARANCE_ON_ALL_DIAGRAMS_LABEL,
				Boolean.FALSE);
		
		setId("com.ibm.datatools.diagram.er.ui.save_to_global_style"); //$NON-NLS-1$
		setText(SAME_APPEARANCE_ON_ALL_DIAGRAMS_LABEL);
	}
		
	@Override
	protected Command getCommand() {
		ICommand command = null;
		EditPart editPart = (EditPart)getSelectedObjects().get(0);
		if (editPart instanceof ERTableEditPart) {
			View tableView = (View)editPart.getModel();
			SQLObject table = (SQLObject)ViewUtil.resolveSemanticElement(tableView);
			if(!isSavetoGlobalAppearance(tableView)) {	
				Style viewStyle = ((View)tableView).getStyle(DatanotationPackage.eINSTANCE.getTableStyle());	
				// The style is copied because adding the view's own contained style object to
				// another EMF container would move it out of the view.
				command = new AddGlobalStyleAnnotationCommand(table, (Style)EcoreUtil.copy(viewStyle));
			}else {
				command = new RemoveGlobalStyleAnnotationCommand(table);
			}
			return new ICommandProxy(command);
		}

		
		return null;
	}
	
	/**
	 * True only when the table has the table style annotation and its first content is non-null;
	 * the annotation must hold at least one content object, since get(0) is called on it.
	 */
	private boolean isSavetoGlobalAppearance(View view) {
		SQLObject table = (SQLObject)ViewUtil.resolveSemanticElement(view);
		EAnnotation annotation = table.getEAnnotation(StyleUtils.TABLESTYLE);
		if(annotation != null) {
			TableStyle style = (TableStyle)annotation.getContents().get(0);
			if(style != null) {
				return true;
			}	
		}
		return false;

	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean calculateChecked() {
		// Returns false on an empty selection, because get(0) fails on it.
		if(getSelectedObjects().isEmpty()) {
			return false;
		}
		EditPart editPart = (EditPart)getSelectedObjects().get(0);
		View view = (View)editPart.getModel();
		
		return isSavetoGlobalAppearance(view);
	}
	
	@SuppressWarnings("unchecked")
	protected boolean calculateEnabled() {
		// The action is enabled only for a single table selection. An empty selection is not
		// enabled.
		if(getSelectedObjects().size() != 1) {
			return false;
		}else {
			EditPart editPart = (EditPart)getSelectedObjects().get(0);
			if( editPart instanceof ERTableEditPart  ) {			
				return true;
			}
		}
		return false;
}

}
