/*
 * Places a list of SQL objects onto an open diagram. It can first derive implicit relationships
 * between the tables. It then builds a drop request at the diagram origin, asks the diagram edit
 * part for a matching command, runs that command through the diagram command stack and flushes the
 * stack. setEditor must be called before displaySQLObjectsOnDiagram, which dereferences the
 * editor.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.implicitRelationship.IImplicitRelationshipHandler;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;
import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.swt.dnd.DND;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class DiagramCreationCommand implements IDiagramCreationCommand {
    private final static IImplicitRelationshipHandler relationshipHandler = ImplicitRelationshipHandler.INSTANCE;
    private IDiagramWorkbenchPart editor;

    private void generateInformationConstraint(final List tables,
            final boolean informationalConstraint,
            final boolean persist) {
    	if (informationalConstraint){
    		// When persisting, each BaseTable is matched against the whole list one at a time, and
    		// other entries are skipped. Otherwise the handler takes the whole list in a single
    		// in-memory call.
    		if(persist){
		    	final Iterator tableItor = tables.iterator();
		        while (tableItor.hasNext()) {
		            final Object obj = tableItor.next();
		            if (obj instanceof BaseTable) {
		            	relationshipHandler.FindAndCreate((BaseTable) obj, tables);
		            }
		        }
    		}else relationshipHandler.FindAndCreateInMemory(tables);
    	}
    }

    public void setEditor(IDiagramWorkbenchPart editor) {
        this.editor = editor;
    }

    /** The editor the diagram was opened in (set by the command that opened it). */
    public IDiagramWorkbenchPart getEditor() {
        return this.editor;
    }

    public void displaySQLObjectsOnDiagram(final List tables, final boolean informationalConstraint,
    		final boolean persist, final boolean drawClusters) {
        // An empty list does nothing. Edit permission is checked only on the first element, which
        // is cast to EObject.
        if (!tables.isEmpty() && TeamUtilities.okToEdit((EObject) tables.get(0))) {
        	generateInformationConstraint(tables, informationalConstraint, persist);

            final Point gefPoint = new Point(0, 0);
            final DropDataObjectsRequest request = new DropDataObjectsRequest();
            request.setDrawClusters(drawClusters);
            request.setObjects(tables);
            request.setAllowedDetail(DND.DROP_COPY); 
            // Every object is dropped at (0, 0).
            request.setLocation(gefPoint);
            final Command command = editor.getDiagramEditPart().getCommand(request);
            editor.getDiagramEditDomain().getDiagramCommandStack()
                .execute(new ICommandProxy(new CommandProxy(command)));
            // Flushing right after execute discards the stack's history, so this placement is not
            // left to undo.
            editor.getDiagramEditDomain().getDiagramCommandStack().flush();
        }
    }
}
