/*
 * Draws a list of SQL model objects onto a diagram editor. It can first create informational
 * constraints among the tables, then adapts each object to a UML class through the model mapping
 * service, and runs a drop request on the editor's diagram edit part through its command stack.
 * setEditor must be called before displaySQLObjectsOnDiagram, because drawing goes through the
 * stored editor.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.implicitRelationship.IImplicitRelationshipHandler;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;
import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.uml2.uml.UMLPackage;

public class UMLDiagramCreationCommand implements IDiagramCreationCommand {

	/*
	 * The handler for generating implicit information constraints.
	 */
	private static final IImplicitRelationshipHandler relationshipHandler = ImplicitRelationshipHandler.INSTANCE;

	/*
	 * The viz engine used to convert between EMF and UML model
	 */
	private static final ModelMappingService vizEngine = ModelMappingService.getInstance();

	/*
	 * The TransactionalEditingDomain used to create EMF and UML model.
	 */
	private final static TransactionalEditingDomain domain =  DataToolsPlugin.getDefault().getEditingDomain();

	/*
	 * The IWorkbenchPart to use to draw objects.
	 */
	private IDiagramWorkbenchPart editor;

	/*
	 * Set the editor for the command to use.
	 * @param editor IWorkbenchPart to use for placing objects
	 */
	public void setEditor(IDiagramWorkbenchPart editor) {
		this.editor = editor;
	}

	/*
	 * Generate Information Constraint. There could be implicit or explicit.
	 */
	private void generateInformationConstraint(List tables, boolean informationalConstraint, boolean persist) {
		// With the flag off, no constraints are created; persist chooses between creating them per
		// base table in the model or only in memory.
		if (informationalConstraint) {
			if (persist) {
				for (Iterator tableItor = tables.iterator(); tableItor.hasNext();) {
					Object obj = tableItor.next();
					if (obj instanceof BaseTable) {
						// The whole list is passed with each base table, while entries that are
						// not base tables are never used as the source here.
						relationshipHandler.FindAndCreate((BaseTable) obj, tables);
					}
				}
			} else {
				relationshipHandler.FindAndCreateInMemory(tables);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.diagram.core.services.IDiagramCreationCommand#displaySQLObjectsOnDiagram(java.util.List, boolean, boolean, boolean)
	 */
	public void displaySQLObjectsOnDiagram(final List tables, boolean informationalConstraint,
			final boolean persist, final boolean createClusters) {
		// An empty list does nothing; the first element alone is cast to EObject and decides
		// whether the whole batch may be edited.
		if (!tables.isEmpty() && TeamUtilities.okToEdit((EObject) tables.get(0))) {

			generateInformationConstraint(tables, informationalConstraint, persist);

			Point gefPoint = new Point(0, 0);
			DropDataObjectsRequest request = new DropDataObjectsRequest();
			List newTablesList = new ArrayList(tables.size());
			for (Iterator iter = tables.iterator(); iter.hasNext(); ) {
				// Each object is adapted to a UML Class in the shared editing domain, and the new
				// list keeps the input order.
				newTablesList.add(vizEngine.adapt(domain, iter.next(), UMLPackage.eINSTANCE.getClass_()));
			}
			request.setDrawClusters(createClusters);
			request.setObjects(newTablesList);
			request.setAllowedDetail(1);
			request.setLocation(gefPoint);
			request.setArrangeRequestType("arrange_deferred"); //$NON-NLS-1$
			// The edit part turns the request into a command; editor is null unless setEditor ran
			// first.
			Command command = editor.getDiagramEditPart().getCommand(request);
			editor.getDiagramEditDomain().getDiagramCommandStack().execute(
					new ICommandProxy(new CommandProxy(command)));
			// Flushing right after execution clears the stack's undo and redo history, so the drop
			// cannot be undone.
			editor.getDiagramEditDomain().getDiagramCommandStack().flush();
		}
	}
}
