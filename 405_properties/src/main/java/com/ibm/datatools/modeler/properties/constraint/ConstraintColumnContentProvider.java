package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * The columns a key constraint's members are picked from: the columns of the constraint's table
 * that have a data type.
 */
public class ConstraintColumnContentProvider extends AbstractColumnContentProvider {

	public Object[] getElements(Object inputElement) {
		if (!(inputElement instanceof TableConstraint) || ((TableConstraint) inputElement).getBaseTable() == null)
			return new Object[0];
		List columns = new ArrayList();
		for (Iterator it = ((TableConstraint) inputElement).getBaseTable().getColumns().iterator(); it.hasNext();) {
			Column column = (Column) it.next();
			if (column.getDataType() != null)
				columns.add(column);
		}
		return columns.toArray();
	}

	/** The definition of the database, or null when there is none. */
	protected DatabaseDefinition getDBDefinition(Database db) {
		return db == null ? null : DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
	}
}
