/*
 * Picks the diagram transfer for a drop from the pair of source and target kinds; the returned
 * object only composes commands into cmds when it is executed.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.OverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

public class ERDiagramTransferFactory {

	/**
	 * Sources are an OverviewDiagramNode or a SchemaDiagram. A Schema or SchemaDiagramFolder
	 * target yields ERDiagramToSchema, and a DatabaseOverviewDiagramFolder target yields
	 * DiagramToDatabase. Any other source or target, including a Database object itself, gives
	 * null, which callers must check. For example, a SchemaDiagram dropped on a
	 * SchemaDiagramFolder becomes an ERDiagramToSchema with the "diagram" URI key.
	 */
	public static IERDiagramTransfer getDiagramTransfer(Object source,
			Object target, int operation, IProgressMonitor monitor,
			CompositeCommand cmds) {
		IERDiagramTransfer transfer = null;
		if (source instanceof OverviewDiagramNode) {
			if (target instanceof Schema) {
				transfer = new ERDiagramToSchema((OverviewDiagramNode) source,
						(Schema) target, operation, monitor, cmds);
			} else if (target instanceof SchemaDiagramFolder) {
				transfer = new ERDiagramToSchema((OverviewDiagramNode) source,
						(SchemaDiagramFolder) target, operation, monitor, cmds);
			} else if (target instanceof DatabaseOverviewDiagramFolder) {

				transfer = new DiagramToDatabase((OverviewDiagramNode) source,
						(DatabaseOverviewDiagramFolder) target, operation,
						monitor, cmds);
			}

		} else if (source instanceof SchemaDiagram) {
			if (target instanceof Schema) {
				transfer = new ERDiagramToSchema((SchemaDiagram) source,
						(Schema) target, operation, monitor, cmds);
			} else if (target instanceof SchemaDiagramFolder) {
				transfer = new ERDiagramToSchema((SchemaDiagram) source,
						(SchemaDiagramFolder) target, operation, monitor, cmds);
			} else if (target instanceof DatabaseOverviewDiagramFolder) {
				transfer = new DiagramToDatabase((SchemaDiagram) source,
						(DatabaseOverviewDiagramFolder) target, operation,
						monitor, cmds);
			}
		}

		return transfer;
	}
}
