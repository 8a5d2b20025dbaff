/*
 * Paste action for the logical data model explorer that handles both SQL model objects and
 * diagrams. updateSelection reads the local-selection clipboard on the UI thread and enables paste
 * once one suitable item is found. run checks for cross-model references first, then reads the
 * clipboard. If the first clipboard item is a diagram, every item goes through diagram transfers
 * gathered into one composite command; otherwise the whole selection goes to
 * LogicalSQLModelHandler. Cross-model detection uses a matching split: diagrams compare resources,
 * and SQL objects check dependencies and relationships that reach outside the pasted set.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd.DiagramTransferFactory;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd.IDiagramTransfer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd.LogicalSQLModelHandler;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

class SQLObjectPasteAction extends AbstractSQLObjectPasteAction
{
	public SQLObjectPasteAction() 
	{}

	protected boolean updateSelection(IStructuredSelection selection) {
		if ( selection == null ) 
			return false;
		
		// A one-slot list serves as a holder, because the anonymous Runnable can only capture
		// final locals and cannot assign a result.
		final List clipboardData = new ArrayList(1);
		
		// syncExec blocks until the clipboard has been read on the UI thread, so the list is
		// filled before the checks below.
		Display.getDefault().syncExec(
				new Runnable()
				{
					public void run()
					{
						clipboardData.add( EditActionsUtil.getClipboard().getContents( LocalSelectionTransfer.getTransfer() ) );
					}
				}
		);
		
		Object sel = selection.getFirstElement();
		boolean isPackageDiagramFolderSelected = false;
		
		// Only the first selected element decides whether the target is a package diagram folder.
		if (DiagramCore.isUsable() && sel instanceof PackageDiagramFolder)
			isPackageDiagramFolderSelected = true;

		if ( !clipboardData.isEmpty() && clipboardData.get(0) instanceof IStructuredSelection ) 
		{
			Iterator iterator = ((IStructuredSelection)clipboardData.get(0)).iterator();
			Object rawdata = null;
			while(iterator.hasNext())
			{
				rawdata = iterator.next();
				// The first usable item decides. SQL objects cannot be pasted into a package
				// diagram folder, but diagrams are accepted for any target while diagram support
				// is usable.
				if ((rawdata instanceof SQLObject) && (!isPackageDiagramFolderSelected))
					return true;
				else if (DiagramCore.isUsable() && rawdata instanceof IDiagram)
					return true;
			}
			return false;
		}

		return false;
		
	}
	
	public void run()
	{	
		// Called before the clipboard is read, so its outcome is known even when the clipboard
		// turns out empty.
		boolean canProceed = checkForCrossModelReferences();

		IStructuredSelection selection = getClipboard();
		
		if ( !canProceed || selection.isEmpty() ) 
		{
			return;
		}
	
		// The type of the first clipboard element picks the path for the whole selection.
		if (DiagramCore.isUsable() && selection.getFirstElement() instanceof IDiagram) {
			transferDiagram(selection);
		}
		else
		{
			new LogicalSQLModelHandler().run(selection, getTarget(), operation, null, false, ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_TITLE, ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_NAME);
		}
	}
	
	private void transferDiagram(IStructuredSelection selection) {

		// The command label follows the operation: a copy drop gets the copy label, and any other
		// operation gets the cut label.
		String text = operation == DND.DROP_COPY ? com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY : com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
		CompositeCommand cmds = new CompositeCommand(text);
		
		// The cmds composite is passed to each transfer, and the factory may return null for items
		// it cannot handle, which are skipped.
		for (Iterator iter = selection.iterator(); iter.hasNext();) {
			IDiagramTransfer transfer =
				DiagramTransferFactory.getDiagramTransfer(iter.next(), getTarget(), operation, null, cmds);
			if (transfer != null) {
				transfer.execute();	
			}
		}		
		// The composite is executed through the plugin's command manager only if it reports that
		// it can execute.
		if (cmds.canExecute()) {
			 DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
		}
	}	
	
  /**
   * Like run, this dispatches on the first element, so a mixed selection is judged by that
   * element's type.
   */
  protected boolean isPasteCrossModelReference(IStructuredSelection selection, Object determine, int op)
	{		
		if (DiagramCore.isUsable() && selection.getFirstElement() instanceof IDiagram) {
			return isDiagramCrossModelReference(selection, determine, op);
		} else {
			return isSQLObjectCrossModelReference(selection, determine, op);
		}		
	}

	/**
	 * Returns true at the first SQLObject that has a cross-model dependency, or at the first
	 * Entity with a relationship reaching outside the pasted set. When determine is not an
	 * EObject, the result is always false.
	 */
	protected boolean isSQLObjectCrossModelReference(IStructuredSelection selection, Object determine, int op) {
		boolean canCreateLinks = false;
		Iterator selections = selection.iterator();
		Object currentSelection = null;
		while (selections.hasNext()) {
			currentSelection = selections.next();
			if (determine instanceof EObject && currentSelection instanceof SQLObject)
			{	
				if(isDependencyCrossModelReference(selection, (SQLObject)currentSelection, (EObject)determine, op)) {
					canCreateLinks = true;
					break;
				} else if (currentSelection instanceof Entity && isRelationshipCrossModelReference((Entity) currentSelection, selection, (EObject)determine, op)) {
					canCreateLinks = true;
					break;	
				}
			}
		}
		return canCreateLinks;
	}

	/**
	 * A relationship counts when one of its ends has an entity that is neither in the pasted
	 * selection nor found under determine by isMatchingObjectFound. For example, pasting entity A,
	 * whose relationship's other end is B, while B is unselected and has no match under the target
	 * returns true.
	 */
	protected boolean isRelationshipCrossModelReference(Entity selection, IStructuredSelection structuredSelection, EObject determine, int op) {
		EList relationships = selection.getRelationships();
		Iterator relationshipsIterator = relationships.iterator();
		Relationship relationship = null;
		List selectionList = structuredSelection.toList();
		boolean canCreateLinks = false;
		
		// Turns off the show-box flag before scanning, whatever the result turns out to be.
		setShowBox(false);
		
		while (relationshipsIterator.hasNext()) 
		{
			relationship = (Relationship) relationshipsIterator.next();
			RelationshipEnd parentEnd = relationship.getParentEnd();
			RelationshipEnd childEnd = relationship.getChildEnd();
			// Relationships missing either end are skipped.
			if (parentEnd != null && childEnd != null){
				if (!selectionList.contains(parentEnd.getEntity()) && !isMatchingObjectFound(parentEnd.getEntity(), determine)) {
					canCreateLinks = true;
					break;
				}
				if (!selectionList.contains(childEnd.getEntity()) && !isMatchingObjectFound(childEnd.getEntity(), determine)) {
					canCreateLinks = true;
					break;
				}
			}
		}
		return canCreateLinks;
	}
	
	public boolean isDiagramCrossModelReference(IStructuredSelection selection, Object target,  int op) {
		Iterator selections = selection.iterator();
		Object currentSelection = null;
		Resource targetModel = null, sourceModel = null;
		Diagram diagram = null;
		// The target model is the resource of the target Package, or of the Package parent of a
		// PackageDiagramFolder. Any other target is never treated as a cross-model reference.
		if (target instanceof Package) {
			targetModel = ((Package)target).eResource();
		} else if (target instanceof PackageDiagramFolder) {			
			targetModel = ((Package)((PackageDiagramFolder)target).getParent()).eResource();
		} else {
			return false;
		}

		// any diagram element from another resource than the target's is a cross-model reference
		while (selections.hasNext()) {
			currentSelection = selections.next();
			// Only diagram items are cast to IDiagram; other items in a mixed selection are
			// skipped.
			if (!(currentSelection instanceof IDiagram))
				continue;
			diagram = ((IDiagram)currentSelection).getDiagram();
			EList diagramChildren = diagram.getChildren();
			Iterator diagramChildrenIterator = diagramChildren.iterator();
			while (diagramChildrenIterator.hasNext()) {
				// Each diagram child is cast to Node, and children with no semantic element are
				// skipped.
				EObject element = ((Node)diagramChildrenIterator.next()).getElement();
				if (element == null)
					continue;
				sourceModel = element.eResource();
				// Resources are compared by identity, so the first element that lives in any
				// resource other than the target's returns true.
				if (targetModel != sourceModel) {
					return true;
				}
			}
		}
		return false;
	}
}
