/*
 * Pastes the clipboard contents into the selected explorer target, and the first clipboard element
 * picks the path. Diagrams go through per-element transfers that share one composite command.
 * Other objects go to a physical model handler along with their copied external references.
 * updateSelection decides whether paste is offered by reading the clipboard on the display thread.
 * The cross-model checks report when pasted foreign keys or diagram nodes point outside the pasted
 * set or the target's resource.
 */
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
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

/**
 * Paste action which can de-serialize SQLObjects which have been placed on the
 * clipboard by other actions. Relationships amongst SQLObjects present in the
 * clipboard will be recreated and injected into the model.
 * 
 */
class SQLObjectPasteAction extends AbstractSQLObjectPasteAction {

    /**
     * Default constructor
     */

    public SQLObjectPasteAction() {
		super();
	}
    
	public void run() {
		
		PhysicalSQLModelHandler handler = new PhysicalSQLModelHandler();
				
		IStructuredSelection selection = this.getClipboard();
        // The cross-model check runs before the emptiness test, so it is evaluated even for an
        // empty clipboard.
        boolean canProceed = checkForCrossModelReferences();
		if (canProceed && !selection.isEmpty()) {
		    // Only the first element is tested, so a mixed clipboard that starts with a diagram is
		    // handled entirely as diagrams.
		    if (selection.getFirstElement() instanceof IDiagram) {
		        transferDiagram(selection);
		    } else {    
				// The external references are computed from the same clipboard selection before
				// the handler runs.
				handler
						.run(
								selection,
								getTarget(),
								operation,
								null,
								handler.copyExternalReferences(selection),
								ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_TITLE,
								ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_COPY_PASTE_JOB_NAME);
			}
		}
	}       

    @SuppressWarnings("restriction")
	private void transferDiagram(IStructuredSelection selection) {
        // Any operation other than DND.DROP_COPY gets the cut label.
        String text = operation == DND.DROP_COPY ?
                com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY : 
                    com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
        CompositeCommand cmds = new CompositeCommand(text);
        Iterator iter = selection.iterator();
        while (iter.hasNext()) {
            // The shared composite is passed to every transfer; elements for which the factory
            // returns null are skipped without error.
            IERDiagramTransfer transfer = ERDiagramTransferFactory.getDiagramTransfer(iter.next(), getTarget(),
                    operation, null, cmds);
            if (transfer != null) {
                transfer.execute();
            }
        }
        // All collected transfers run as one command through the plugin's command manager, and
        // only when the composite reports it can execute.
        if (cmds.canExecute()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmds);
        }
    }


    protected boolean updateSelection(IStructuredSelection selection) {
	    if (selection == null)
	        return false;
        // A one-slot list is used because the anonymous Runnable can only capture final variables.
        // syncExec blocks until the UI thread has run it, so the list is filled before it is read
        // below.
        final List clipboardData = new ArrayList(1);
        Display.getDefault().syncExec(new Runnable(){

            public void run() {
                clipboardData
                        .add(EditActionsUtil.getClipboard().getContents(
                                LocalSelectionTransfer.getTransfer()));
            }
            
        });
        Object sel = selection.getFirstElement();
        //SQL objects cannot be pasted into diagram folders, only diagrams can
        boolean isDiagramFolderSelected = false;
        if (sel instanceof SchemaDiagramFolder
                || sel instanceof DatabaseOverviewDiagramFolder) {
            isDiagramFolderSelected = true;
        }

        // Clipboard contents that are null or not a structured selection leave paste disabled.
        if (!clipboardData.isEmpty()
                && clipboardData.get(0) instanceof IStructuredSelection) {
            Iterator iterator = ((IStructuredSelection) clipboardData.get(0))
                    .iterator();
            Object object;
            while (iterator.hasNext()) {
                object = iterator.next();
                // For example, a clipboard holding only a table with a SchemaDiagramFolder
                // selected yields false. If it also holds a diagram, the loop returns true when it
                // reaches that diagram.
                if( object instanceof SQLObject  && !isDiagramFolderSelected )
                    return true;
                else if( object instanceof IDiagram )
                    return true;
            }
        }

        return false;
  
    }
    
	protected boolean isPasteCrossModelReference(IStructuredSelection selection, Object target, int operation) {
	    if (selection.getFirstElement() instanceof IDiagram)
	        return isDiagramCrossModelReference(operation, selection, target);
	    else
	        return isSQLObjectCrossModelReference(operation, selection, target);
	}

	/**
	 * Returns true at the first selected SQL object that has an outside dependency or, for base
	 * tables, an outside foreign key. A target that is not an EObject always yields false.
	 */
	protected boolean isSQLObjectCrossModelReference(int operation, IStructuredSelection selection, Object target)
	{
		boolean canCreateLinks = false;
		if (selection instanceof IStructuredSelection)
	    {
			Iterator selections = ((IStructuredSelection) selection).iterator();
		    Object currentSelection = null;
		    
	        while (selections.hasNext())
	        {
	            currentSelection = selections.next();

	            if (target instanceof EObject && currentSelection instanceof SQLObject)
	            {
	            	if (isDependencyCrossModelReference(selection, (SQLObject)currentSelection, (EObject)target, operation))
	            	{
	            		canCreateLinks = true;
	            		// DO NOT ALERT THE USER
	            		setShowBox(false);
	            		break;
	            	}
	            	else if (currentSelection instanceof BaseTable && isForeignKeyCrossModelReference(selection, (BaseTable)currentSelection, (EObject)target, operation))
	            	{
	            		canCreateLinks = true;
	            		break;
	            	}
	            }
	        }
	    }
		
		return canCreateLinks;
	}
	
	/**
	 * Returns true when any foreign key of the table points at a table that is neither in the
	 * pasted selection nor matched in the target. The message box is switched off on every call,
	 * whatever the result.
	 */
	protected boolean isForeignKeyCrossModelReference(IStructuredSelection selection, BaseTable table, EObject target, int operation)
	{
    	List foreignKeys = table.getForeignKeys();
        Iterator foreignKeyIterator = foreignKeys.iterator();
        ForeignKey foreignKey = null;
        List selectionList = selection.toList();
        boolean canCreateLinks = false;
        
        // DO NOT DISPLAY INFO
        setShowBox(false);
        
        while (foreignKeyIterator.hasNext()) {
            foreignKey = (ForeignKey) foreignKeyIterator.next();
            Table referencedTable = null;
            
            Object referencedOracleDerivedTable = null;
            
            // The derived table is preferred over the plain referenced table.
            if (foreignKey.getReferencedOracleDerivedTable() != null) {
                referencedOracleDerivedTable = foreignKey.getReferencedOracleDerivedTable();
            } else {
                referencedOracleDerivedTable = foreignKey.getReferencedTable();
            }
            
            // When the key names no table directly, the table is taken from its unique constraint,
            // with the derived table again preferred. A key with no unique constraint is skipped.
            if (referencedOracleDerivedTable == null) {
            	if (foreignKey.getUniqueConstraint() == null) continue;
            	
                if (foreignKey.getUniqueConstraint().getOracleDerivedTable() != null) {
                    referencedOracleDerivedTable = foreignKey.getUniqueConstraint().getOracleDerivedTable();
                } else {
                    referencedOracleDerivedTable = foreignKey.getUniqueConstraint().getBaseTable();
                }
            }
            
            // For example, pasting table A whose key references B gives false when B is also
            // selected. When B is absent from the selection and has no match under the target, it
            // gives true.
            if (!selectionList.contains(referencedOracleDerivedTable)
            		&& !isMatchingObjectFound((EObject)referencedOracleDerivedTable, target))
            {
            	canCreateLinks = true;
            	break;
            }
        }
        
        return canCreateLinks;
	}
    
    /**
     * Only a schema, a schema diagram folder or a database overview diagram folder can receive a
     * diagram. Any other target reports no cross reference. Selected elements that are not
     * diagrams are skipped.
     */
    public boolean isDiagramCrossModelReference(int operation, IStructuredSelection selection, Object target) {
        Iterator selections = selection.iterator();
        Object currentSelection = null;
        Resource targetModel = null;
        Resource sourceModel = null;

        if (target instanceof Schema)
        {
            targetModel = ((Schema) target).eResource();
        }
        else if (target instanceof SchemaDiagramFolder)
        {
            // The folder's parent is assumed to be a Schema here and a Database for the overview
            // folder below; the cast fails otherwise.
            targetModel = ((Schema) ((SchemaDiagramFolder) target).getParent()).eResource();
        }
        else if (target instanceof DatabaseOverviewDiagramFolder)
        {
            targetModel = ((Database) ((DatabaseOverviewDiagramFolder) target).getParent()).eResource();
        }
        else
        {
        	return false;
        }
        
        while (selections.hasNext())
        {
        	currentSelection = selections.next();
        	if (!(currentSelection instanceof IDiagram)) continue;
        
        	Diagram diagram = (( IDiagram )currentSelection).getDiagram();
        	EList diagramChildren = diagram.getChildren();
        	Iterator diagramChildrenIterator = diagramChildren.iterator();
        	while (diagramChildrenIterator.hasNext()) 
        	{
        		// Every child of the diagram is cast to Node.
        		Node object = (Node) diagramChildrenIterator.next();

        		EObject element = object.getElement();
        		if (element == null) continue;
        		
        		sourceModel = element.eResource();
        		// Resources are compared by identity, so the first node whose element lives in
        		// another resource than the target makes the paste cross-model.
        		if (targetModel != sourceModel) return true;
        	}
        }
        
        return false;
    }
}
