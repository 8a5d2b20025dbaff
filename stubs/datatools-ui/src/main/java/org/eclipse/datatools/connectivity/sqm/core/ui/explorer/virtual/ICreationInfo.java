// Stands in for the data tools explorer's ICreationInfo (connectivity.sqm.core.ui): a node that tells
// whether the database of the given definition can create its objects.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public interface ICreationInfo {
	public boolean isCreateActionSupported(DatabaseDefinition databaseDefinition);
}
