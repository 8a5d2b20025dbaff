/*
 * Contract for a step that rewrites one notation diagram in place.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import org.eclipse.gmf.runtime.notation.Diagram;

public interface IDiagramMigrationHandler {

	public void migrate(Diagram diagram);
}
