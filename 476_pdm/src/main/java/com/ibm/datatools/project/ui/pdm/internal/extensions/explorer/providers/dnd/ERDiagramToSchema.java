/*
 * Turns a dragged ER diagram node dropped on a schema or on a schema's diagram folder into
 * commands composed into a CompositeCommand the caller supplies and runs. The constructors record
 * the diagram, the target Schema, the DND operation and a URI key chosen by source kind:
 * "overviewDiagram" for an OverviewDiagramNode and "diagram" for a SchemaDiagram. execute adds a
 * move or a copy command, and on a move it clears the database-level marker, the reverse of what
 * DiagramToDatabase sets.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.OverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.DropCopyERDiagramCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.DropMoveERDiagramCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.SetDiagramEAnnotationCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.util.ERResourceLoader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.dnd.DND;

public class ERDiagramToSchema implements IERDiagramTransfer {


	private Diagram sourceDiagram;
	private Schema targetSchema;
	/**
	 * Defaults to copy, but every constructor replaces it with the caller's value.
	 */
	private int operation = DND.DROP_COPY;
	private IProgressMonitor monitor;
	private CompositeCommand cmds;
	
	private String diagram_uri;
	private static String DIAGRAM_URI = "diagram";	
	private static String OVERVIEW_DIAGRAM_URI = "overviewDiagram"; 	
	

	public ERDiagramToSchema(OverviewDiagramNode diagramNode, Schema schema, int operation,
	        IProgressMonitor monitor, CompositeCommand cmds) {

		this.sourceDiagram = diagramNode.getDiagram();
		this.targetSchema = schema;
		this.operation = operation;
		this.diagram_uri = OVERVIEW_DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}
	
	/**
	 * Takes the folder's parent as the Schema through an unchecked cast, so the folder must sit
	 * under a Schema; the URI key comes from the constructor it delegates to.
	 */
	public ERDiagramToSchema(OverviewDiagramNode diagramNode, SchemaDiagramFolder packageFolder,
			int operation,IProgressMonitor monitor,CompositeCommand cmds ){
		
		this(diagramNode, (Schema)packageFolder.getParent(), operation,monitor,cmds);
	}
	
	
	public ERDiagramToSchema(SchemaDiagram schemaDiagram, Schema schema, int operation,
	        IProgressMonitor monitor, CompositeCommand cmds) {

		this.sourceDiagram = schemaDiagram.getDiagram();
		this.targetSchema = schema;
		this.operation = operation;
		this.diagram_uri = DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}
	
	public ERDiagramToSchema(SchemaDiagram schemaDiagram, SchemaDiagramFolder packageFolder,
			int operation,IProgressMonitor monitor,CompositeCommand cmds ){
		
		this(schemaDiagram,(Schema)packageFolder.getParent(), operation,monitor,cmds);
	}

	/**
	 * Only DND.DROP_MOVE moves; every other operation value is composed as a copy. On a move the
	 * removal command follows the move command and is composed only when the diagram carries the
	 * "DatabaseLevelOverviewDiagram" annotation, with false as its flag. A copy composes no
	 * annotation command.
	 */
	public void execute(){
		ICommand command = null;
		if (operation == DND.DROP_MOVE) {
			DropMoveERDiagramCommand dropMoveCommand = new DropMoveERDiagramCommand(
					ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_DROP_DIAGRAM,
					sourceDiagram, targetSchema, diagram_uri);
			cmds.compose(dropMoveCommand);
            
			EAnnotation eAnnotation = sourceDiagram.getEAnnotation("DatabaseLevelOverviewDiagram");    //$NON-NLS-1$
			
			// a diagram moved under a schema is no longer a database-level diagram
			if (eAnnotation != null){
				SetDiagramEAnnotationCommand removeAnnotationCommand = new SetDiagramEAnnotationCommand(
						ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_REMOVE_DATABASE_DIAGRAM_EANNOTATION, 
						sourceDiagram,"DatabaseLevelOverviewDiagram",false); //$NON-NLS-1$
				cmds.compose(removeAnnotationCommand);
			}
		} else {
			DropCopyERDiagramCommand dropCopyCommand = new DropCopyERDiagramCommand(
					ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_COPY_DIAGRAM,
					sourceDiagram, targetSchema, diagram_uri);
			cmds.compose(dropCopyCommand);
		}

	}


}
