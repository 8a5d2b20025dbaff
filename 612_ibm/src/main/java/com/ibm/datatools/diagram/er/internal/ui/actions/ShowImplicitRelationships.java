package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.implicitRelationship.IImplicitRelationshipHandler;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.ui.IWorkbenchPage;

public class ShowImplicitRelationships extends AbstractDiagramAction {

    private final static String MENU = ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_IMPLICIT_RELATIONSHIPS;
    private static final IImplicitRelationshipHandler relationshipHandler = ImplicitRelationshipHandler.INSTANCE ;
	private static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();    

    protected DiagramEditPart diagramEP;
    
    /**
     * @return true if the diagram is a project explorer diagram, so the
     *         implicit relationships are persisted through commands.
     */
    private boolean shouldPersist() {
    	// Assumes the diagram behind the edit part is a DataDiagram; any other notation diagram
    	// fails this cast.
    	DataDiagram dataDiagram = (DataDiagram) this.diagramEP.getDiagramView().getDiagram();
    	if (dataDiagram.getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL) {
    		return true;
    	}
		return false;
    }

    // Retrieve the list of BaseTables from the DiagramEP child EPs.
    private List getTables() {
        // Only direct children whose semantic element is a BaseTable are collected; views and
        // other shapes are skipped, so a diagram without base tables yields an empty list.
        List tableList = new LinkedList();
        Iterator iterator = (diagramEP.getChildren()).iterator();
        while (iterator.hasNext()) {
            IGraphicalEditPart current = (IGraphicalEditPart) iterator.next();
            EObject tableObject = current.resolveSemanticElement();
            if (tableObject instanceof BaseTable) {
                tableList.add(tableObject);
            }
        }
        return tableList;
    }
    
    /**
     * Persisted diagrams get one command per table, composed into a single undoable unit. Other
     * diagrams keep the relationships in memory only, so the composite stays empty and is not run.
     */
    private void generateInformationConstraint(List tables, boolean persist) {
    	DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(MENU);
    	if (persist) {
    	    Iterator tableItor = tables.iterator();
    	    while (tableItor.hasNext()) {
    	    	BaseTable obj = (BaseTable) tableItor.next();
    	    	IDataToolsCommand aCmd =  CommandFactory.INSTANCE.createFindAndAddImplicitRels(MENU, obj, tables);
    	    	// Commands that cannot run are left out so one table cannot block the whole
    	    	// composite.
    	    	if (aCmd.canExecute()) {
    	    		cmd.compose(aCmd);
    	    	}
    	    }
    	} else {
    		relationshipHandler.FindAndCreateInMemory(tables);
    	}
    	if (cmd.canExecute()) {
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	}
    }
    /**
     * Builds the command for adding implicit references to this diagram from the edit part canvas
     * @return the command that does the changes
     */
    protected Command addImplicitRelationshipToDiagram() {
        List tables = getTables();
        // An empty table list, or a first table that may not be edited, returns an unexecutable
        // command so nothing runs. Only the first table is checked for edit permission.
        if (tables.isEmpty() || !TeamUtilities.okToEdit((EObject) tables.get(0))) {
          return UnexecutableCommand.INSTANCE;
        }
        // Process the infromation constraint for implicit relationships.
        generateInformationConstraint(tables, shouldPersist());
       
        // Drop the tables at the origin without undo and without re-arranging them.
        Point gefPoint = new Point(0, 0);
        DropDataObjectsRequest request = new DropDataObjectsRequest();
        request.setUndo(false);
        request.setArrange(false);
    	request.setObjects(tables);
    	// Detail level 1 is passed on as is to the drop request.
    	request.setAllowedDetail(1);
    	request.setLocation(gefPoint);
    	return diagramEP.getCommand(request);
    }
    /**
     * Does nothing; newly added objects are not selected.
     * 
     * @param command
     */
    protected void selectNewObjects(Command command) {
    }
	/**
	 * Creates the action for the given diagram edit part.
	 */
	public ShowImplicitRelationships(DiagramEditPart editPart){
		// Uses the active page even though an edit part is given, so the page and the edit part
		// can come from different editors.
		super(EclipseUtilities.getActivePage());
		diagramEP = editPart;
	}
	/**
	 * This constructor is to create static menu pane entries
	 * @param workbenchPage
	 */
	public ShowImplicitRelationships(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}
	/**
	 * Initialization method
	 */
   public void init() {
		super.init();
		setText(MENU);
		setId("showImplicitRelationships");
		setToolTipText(MENU);
		setImageDescriptor(ImageDescription.getShowRelatedDescriptor());
		setHoverImageDescriptor(ImageDescription.getShowRelatedDescriptor());
    }

   /**
    * Replaces any edit part given to the constructor with the active diagram edit part before the
    * command is built.
    */
   protected Command getCommand() {
	   	// for static menu pane actions the edit part is not passed on. so we use the active one.
	   diagramEP = super.getDiagramEditPart();
       return addImplicitRelationshipToDiagram();
   }
   
   protected boolean isSelectionListener(){
	   return true;
   }
   
   protected Request createTargetRequest() {
	   return null;
   }
   /**
	 * Builds the command for the whole diagram and runs it on the diagram command stack,
	 * then flushes the stack.
	 */
  public void execute() {
		// Building the command already creates the implicit relationships, even when the returned
		// drop command cannot execute.
		Command command = addImplicitRelationshipToDiagram();
		if (command.canExecute()) {
			diagramEP.getDiagramEditDomain().getDiagramCommandStack().execute(
	    		new ICommandProxy(new CommandProxy(command)));
			// Flushing clears the undo and redo history, so this action and all earlier diagram
			// edits can no longer be undone.
			diagramEP.getDiagramEditDomain().getDiagramCommandStack().flush();
		}
	}

	/**
	 * Always enabled.
    */
	protected boolean calculateEnabled() {
		return true;
	}
	
    protected boolean isSupported(IGraphicalEditPart part) {
        return part instanceof ERDiagramEditPart;
    }
   
}
