package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd.ERDiagramTransferFactory;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd.IERDiagramTransfer;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd.PhysicalSQLModelHandler;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.util.LocalSelectionTransfer;

class SQLObjectPasteAction extends AbstractSQLObjectPasteAction {

	public SQLObjectPasteAction() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		PhysicalSQLModelHandler handler = new PhysicalSQLModelHandler();
		IStructuredSelection selection = getClipboard();
		// The cross-model check runs before the empty test, so it also runs on an empty clipboard.
		boolean canProceed = checkForCrossModelReferences();
		if (canProceed && !selection.isEmpty()) {			
			// The first element decides the path, so a mixed selection of diagrams and SQL objects
			// goes down only one of them.
			if (DiagramCore.isUsable() && selection.getFirstElement() instanceof IDiagram) {
				transferDiagram(selection);
			} else {				
				handler.run(selection, getTarget(), operation, null, handler.copyExternalReferences(selection), ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_TITLE, ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_NAME);
			}
		}
	}

	private void transferDiagram(IStructuredSelection selection) {
		// Create an undo-able command that will move the selected diagram
		// to the target object.
		String text = (operation == DND.DROP_COPY) ? com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY
				: com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
		CompositeCommand cmds = new CompositeCommand(text);

		// Every transfer adds to cmds, and the command manager runs them as one undoable command.
		for (Iterator iter = selection.iterator(); iter.hasNext();) {
			IERDiagramTransfer transfer = ERDiagramTransferFactory.getDiagramTransfer(iter.next(), getTarget(),
					operation, null, cmds);
			if ((transfer != null))
				transfer.execute();
		}

		// Move or copy the selected diagrams, to the specified target.
		if (cmds.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
		}
	}
	protected boolean updateSelection(IStructuredSelection selection) {
		if (selection == null) {
			return false;
		}
		
		// Get the contents of the clipboard, if anything is in the clip board
		// The contents we're expecting is the out of max diagrams referenced
		// or the selection from the Project Explorer.
		// If none of those, then no need to proceed any further.......

		final List clipboardData = new ArrayList(1);
		// The clipboard can only be read on the UI thread, so the read is made synchronously there
		// and the result collected in a final list.
		Display.getDefault()
				.syncExec(new Runnable() {
					public void run() {
							clipboardData.add(EditActionsUtil.getClipboard()
									.getContents(LocalSelectionTransfer.getTransfer()));
						}
				});

		// Selection must be either from Project Explorer
		// or to the database folder in Project Explorer,
		// It must not be a model or schema diagram folder.
		Object sel=selection.getFirstElement();
		boolean isDiagramFolderSelected=false;
		if (DiagramCore.isUsable() && (sel instanceof SchemaDiagramFolder ||
				sel instanceof DatabaseOverviewDiagramFolder)) {
			isDiagramFolderSelected=true;
		}		
		// If there is actually data to paste and it's of the correct types,
		// return true
		if (!clipboardData.isEmpty()
				&& clipboardData.get(0) instanceof IStructuredSelection ) {
			for (Iterator iterator = ((IStructuredSelection) clipboardData
					.get(0)).iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				// SQL objects cannot be pasted onto a schema or database diagram folder, but
				// diagrams can.
				if (object instanceof SQLObject && !isDiagramFolderSelected) {
					// We support cross model reference now
					return true;
				} else if (DiagramCore.isUsable() && object instanceof IDiagram) {
					return true;
				}
			}
		}
		return false;
	}




	protected boolean isPasteCrossModelReference(IStructuredSelection selection, Object target,int operation) {
		boolean canCreateLinks = false;
		if (DiagramCore.isUsable() && selection.getFirstElement() instanceof IDiagram) {
			canCreateLinks = isDiagramCrossModelReference(operation, selection, target);
		} else {
			canCreateLinks	 = isSQLObjectCrossModelReference(operation, selection, target);
		}
		return canCreateLinks;
	}

	protected boolean isSQLObjectCrossModelReference(int operation,	IStructuredSelection selection, Object target) {
		boolean canCreateLinks = false;
		if (selection instanceof IStructuredSelection) {
			Iterator selections = ((IStructuredSelection) selection).iterator();
			Object currentSelection = null;

			while (selections.hasNext()) {
				currentSelection = selections.next();

				if ((target != null) && (target instanceof EObject)
						&& (currentSelection instanceof SQLObject)) {
					/*
					 * TODO: Need to check all sqlobjects related by cross references. For example: the column defaults
					 * depending
					 * on other columns and functions. Column user defined types reference data types.
					 * For now, the dependent objects are moved into target model rather than creating cross model
					 * references when DnH.
					 */
					 if (isDependencyCrossModelReference(selection, (SQLObject)currentSelection,(EObject)target, operation)){
						 canCreateLinks = true;
						 setShowBox(false);
						 break;
					 }
					if (currentSelection instanceof BaseTable){
						// A foreign key cross-reference returns at once, and the remaining
						// selections are not checked.
						if (isForeignKeyCrossModelReference(selection, (BaseTable)currentSelection,(EObject)target, operation)){
							canCreateLinks = true;	
							// For DnH of Move, if dependee table are moved out of scope, 
							// then foreign key needs to form cross reference.
							return canCreateLinks;
						}
					}
				}
			}
		}
		return canCreateLinks;
	}

	protected boolean isForeignKeyCrossModelReference(IStructuredSelection selection, BaseTable currentSelection,
				EObject target, int operation) {
	
			List foreignKeys = ((BaseTable)currentSelection).getForeignKeys();
			Iterator foreignKeyIterator= foreignKeys.iterator();
			ForeignKey foreignKey = null;
			List selectionList = selection.toList();
			boolean crossReference = false;
			// The dialog box is hidden for every foreign key check, even when false is returned.
			setShowBox(false);
			while (foreignKeyIterator.hasNext()) {
				foreignKey = (ForeignKey)foreignKeyIterator.next();
				BaseTable table = foreignKey.getReferencedTable();
				if(table == null){
					// When no referenced table is set, the table is taken from the unique
					// constraint; a key with neither is skipped.
					if (foreignKey.getUniqueConstraint() == null)
						continue;
					table = foreignKey.getUniqueConstraint().getBaseTable();
				}
				// Referenced tables that are copied along with the selection are skipped, so only
				// keys that point outside the selection count.
				if(!selectionList.contains(table)){
					if (!isMatchingObjectFound(table,target)) {
						crossReference=true;
						break;
					}
				}
			}
			return crossReference;
		}

	/**
	 * does the selection reference elements from a model resource other than
	 * the target's.
	 * 
	 * @param operation
	 *            the drop operation.
	 * 
	 * @param selection
	 *            a structured selection.
	 * 
	 * @param target
	 *            the model target.
	 * 
	 * @return true if a diagram in the selection has an element from a
	 *         resource other than the target's.
	 * 
	 */
	public boolean isDiagramCrossModelReference(int operation,
			IStructuredSelection selection, Object target) {
		Iterator selections = selection.iterator();
		Object currentSelection = null;
		Resource targetModel = null;		
		Resource sourceModel = null;

		// Only schemas, schema diagram folders and database overview folders have a target
		// resource, and any other target is never cross-model.
		if (target instanceof Schema) {
			targetModel = ((Schema) target).eResource(); 
		 } else if (target instanceof SchemaDiagramFolder) {
			targetModel = ((Schema)((SchemaDiagramFolder)target).getParent()).eResource();
		} else if (target instanceof DatabaseOverviewDiagramFolder) {
			 targetModel = ((Database)((DatabaseOverviewDiagramFolder)target).getParent()).eResource();
	     } else {
			return false;
		}
		
		while (selections.hasNext()) {
			currentSelection = selections.next();
			// Only diagram elements are cast to IDiagram; other elements in a mixed
			// selection are skipped.
			if (!(currentSelection instanceof IDiagram))
				continue;
			Diagram diagram = ((IDiagram) currentSelection).getDiagram();
			EList diagramChildren = diagram.getChildren();
			Iterator diagramChildrenIterator = diagramChildren.iterator();
			while (diagramChildrenIterator.hasNext()) {
				Node object = (Node) diagramChildrenIterator.next();
				EObject element = object.getElement();
				// Diagram nodes with no semantic element cannot reference another model, so they
				// are skipped.
				if (element == null)
					continue;
				
				sourceModel = element.eResource();	
				// Resources are compared by identity, so the same file loaded into two resource
				// objects counts as cross-model.
				if (targetModel != sourceModel) {
					return true;
				}
			}
		}
		return false;
	}
}
