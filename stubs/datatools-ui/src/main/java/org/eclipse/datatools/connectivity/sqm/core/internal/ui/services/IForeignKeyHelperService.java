// Stands in for the data tools IForeignKeyHelperService (connectivity.sqm.core.ui): the table a foreign key refers to.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public interface IForeignKeyHelperService {
	public Table getTarget(ForeignKey foreignKey);

	/** True when every column of the key is part of its table's primary key. */
	public boolean isIdentifyingConstraint(ForeignKey foreignKey);
}
