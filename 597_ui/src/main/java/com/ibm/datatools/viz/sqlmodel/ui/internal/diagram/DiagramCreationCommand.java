/*
 * Builds a diagram from a list of SQL objects: it may first derive informational relationships
 * between tables, then adapts each object through the model mapping service against the UML Class
 * metaclass and sends one drop request to the editor's diagram edit part, running the returned
 * command on the diagram command stack. setEditor must be called before
 * displaySQLObjectsOnDiagram, which dereferences the editor. The relationship handler, mapping
 * service and editing domain are static, so every instance shares them, and they are fetched once
 * when the class loads.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.diagram;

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

/** 
 * The DiagramCreationCommand provides access to the relationship handler and function to create the
 * diagram.
 * 
 */
public class DiagramCreationCommand implements IDiagramCreationCommand {

	private static final IImplicitRelationshipHandler relationshipHandler = ImplicitRelationshipHandler.INSTANCE;

	private static final ModelMappingService vizEngine = ModelMappingService.getInstance();

	/**
	 * Editing domain passed to every adapt call, read from the plugin when the class loads.
	 */
	private static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();

	/**
	 * Target diagram editor; it stays null until setEditor is called.
	 */
	private IDiagramWorkbenchPart editor;

	/** 
	 * Construct a DiagramCreationCommand.
	 */
	public DiagramCreationCommand() {
		super();
	}

	public void setEditor(IDiagramWorkbenchPart editor) {
		this.editor = editor;
	}

	/*
	 * This method build the information relationships between tables
	 */
	private void generateInformationConstraint(List tables, boolean informationalConstraint, boolean persist) {
		// Nothing is generated when informationalConstraint is false; persist then chooses between
		// a per-table FindAndCreate and a single in-memory pass over the whole list.
		if (informationalConstraint) {
			if (persist) {
				Iterator tableItor = tables.iterator();
				Object obj;
				while(tableItor.hasNext()){
					obj = tableItor.next();
					// Only BaseTable entries are handled here, and each one is matched against the
					// full list, which includes itself and any non-table objects.
					if(obj instanceof BaseTable)
						relationshipHandler.FindAndCreate((BaseTable)obj, tables);
				}
			} else {
				relationshipHandler.FindAndCreateInMemory(tables);
			}
		}
	}
	
	/*
	 * This method actually invokes the server explorer diagram builder and creates a diagram
	 * containing the SQL objects listed in the list. 
	 */
	public void displaySQLObjectsOnDiagram(List tables, boolean informationalConstraint, boolean persist, boolean createClusters) {
		// An empty list, or a first element that TeamUtilities refuses to edit, ends the call with
		// no diagram change. Only element 0 is checked, and it must be an EObject or the cast
		// throws.
		if (tables.isEmpty() || !TeamUtilities.okToEdit((EObject) tables.get(0)))
			return;
		generateInformationConstraint(tables, informationalConstraint, persist);
		Point gefPoint = new Point(0,0);
		DropDataObjectsRequest request = new DropDataObjectsRequest();
		List newTablesList = new ArrayList(tables.size());
		Iterator iterator = tables.iterator();
		while (iterator.hasNext()) {
			// The output list keeps input order, with one adapted object per input, and is sized
			// up front to the input count.
			newTablesList.add(vizEngine.adapt(domain, iterator.next(), UMLPackage.eINSTANCE.getClass_()));
		}
		request.setDrawClusters(createClusters);
		request.setObjects(newTablesList);
		request.setAllowedDetail(1);
		// All objects are dropped at the diagram origin, and layout is requested as a deferred
		// arrangement.
		request.setLocation(gefPoint);
		request.setArrangeRequestType("arrange_deferred"); //$NON-NLS-1$
		Command command = editor.getDiagramEditPart().getCommand(request);
		// The GEF command is wrapped twice so the GMF diagram command stack can run it. The flush
		// that follows empties that stack's undo and redo history, so this creation cannot be
		// undone from it.
		editor.getDiagramEditDomain().getDiagramCommandStack().execute(new ICommandProxy(new CommandProxy(command)));
		editor.getDiagramEditDomain().getDiagramCommandStack().flush();
	}
}
