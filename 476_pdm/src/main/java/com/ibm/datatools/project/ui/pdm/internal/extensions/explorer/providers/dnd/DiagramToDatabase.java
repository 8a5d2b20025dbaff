/*
 * Turns a dragged ER diagram node dropped on a database's overview diagram folder into commands
 * composed into a CompositeCommand the caller supplies; nothing runs here, because the caller
 * executes the composite. The constructors record the diagram, the target Database, the DND
 * operation and a URI key chosen by source kind: "overviewDiagram" for an OverviewDiagramNode and
 * "diagram" for a SchemaDiagram. execute then adds either a move or a copy command, and on a move
 * it also marks the diagram as database-level.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.OverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagram;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.DropCopyERDiagramCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.DropMoveERDiagramCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.commands.SetDiagramEAnnotationCommand;
import com.ibm.datatools.project.ui.pdm.internal.extensions.util.ERResourceLoader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.dnd.DND;

public class DiagramToDatabase implements IERDiagramTransfer {


	private Diagram sourceDiagram;
	private Database targetDB;
	/**
	 * Defaults to copy, but every constructor overwrites it with the caller's operation.
	 */
	private int operation = DND.DROP_COPY;
	private IProgressMonitor monitor;
	private CompositeCommand cmds;
	
	private String diagram_uri;
	private static String DIAGRAM_URI = "diagram";	
	private static String OVERVIEW_DIAGRAM_URI = "overviewDiagram"; 	
	

	public DiagramToDatabase(OverviewDiagramNode diagramNode, Database database, int operation,
	        IProgressMonitor monitor, CompositeCommand cmds) {

		this.sourceDiagram = diagramNode.getDiagram();
		this.targetDB = database;
		this.operation = operation;
		this.diagram_uri = OVERVIEW_DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}
	
	/**
	 * Casts the folder's parent to Database, so the folder must sit under a Database; it then
	 * defers to the Database constructor, which picks the overview URI key.
	 */
	public DiagramToDatabase(OverviewDiagramNode diagramNode, DatabaseOverviewDiagramFolder databaseFolder,
			int operation,IProgressMonitor monitor,CompositeCommand cmds ){
		
		this(diagramNode, (Database)databaseFolder.getParent(), operation,monitor,cmds);
	}
	
	
	public DiagramToDatabase(SchemaDiagram schemaDiagram, Database database, int operation,
	        IProgressMonitor monitor, CompositeCommand cmds) {

		this.sourceDiagram = schemaDiagram.getDiagram();
		this.targetDB = database;
		this.operation = operation;
		this.diagram_uri = DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}
	
	public DiagramToDatabase(SchemaDiagram schemaDiagram, DatabaseOverviewDiagramFolder databaseFolder, 
			int operation,IProgressMonitor monitor,CompositeCommand cmds ){
		
		this(schemaDiagram,(Database)databaseFolder.getParent(), operation,monitor,cmds);
	}

	/**
	 * Only DND.DROP_MOVE moves; any other operation value, such as DROP_COPY or DROP_LINK, is
	 * handled as a copy. On a move the annotation command is composed after the move command, and
	 * only when the diagram lacks the "DatabaseLevelOverviewDiagram" annotation, so a diagram that
	 * is already marked gets no second command.
	 */
	public void execute(){
		ICommand command = null;
		if (operation == DND.DROP_MOVE) {
			DropMoveERDiagramCommand dropMoveCommand = new DropMoveERDiagramCommand(
					ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_DROP_DIAGRAM,
					sourceDiagram, targetDB, diagram_uri);
			cmds.compose(dropMoveCommand);
            
			EAnnotation eAnnotation = sourceDiagram.getEAnnotation("DatabaseLevelOverviewDiagram");    //$NON-NLS-1$
			
			// a diagram moved under the database becomes a database-level diagram
			if (eAnnotation == null){
			    SetDiagramEAnnotationCommand setAnnotationCommand = new SetDiagramEAnnotationCommand(
						ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_ADD_DATABASE_DIAGRAM_EANNOTATION, 
						sourceDiagram,"DatabaseLevelOverviewDiagram",true);  //$NON-NLS-1$
			    cmds.compose(setAnnotationCommand);
			}
		} else {
			DropCopyERDiagramCommand dropCopyCommand = new DropCopyERDiagramCommand(
					ERResourceLoader.DATATOOLS_PHYSICAL_UI_COMMANDS_DRAG_AND_COPY_DIAGRAM,
					sourceDiagram, targetDB, diagram_uri);
			cmds.compose(dropCopyCommand);
		}

	}
}
