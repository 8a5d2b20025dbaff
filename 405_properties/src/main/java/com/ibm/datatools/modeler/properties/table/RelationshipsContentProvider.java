package com.ibm.datatools.modeler.properties.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The relationships of a table: its own foreign keys (it is their child) and the foreign keys that
 * refer to its primary key, unique constraints or unique indexes (it is their parent), each once.
 */
public class RelationshipsContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List relationships = new ArrayList();
		if (inputElement instanceof BaseTable) {
			BaseTable table = (BaseTable) inputElement;
			add(relationships, table.getForeignKeys());
			for (Iterator it = table.getUniqueConstraints().iterator(); it.hasNext();)
				add(relationships, ((UniqueConstraint) it.next()).getForeignKey());
			for (Iterator it = table.getIndex().iterator(); it.hasNext();)
				add(relationships, ((Index) it.next()).getForeignKey());
		}
		return relationships.toArray();
	}

	private static void add(List relationships, List foreignKeys) {
		for (Iterator it = foreignKeys.iterator(); it.hasNext();) {
			ForeignKey fk = (ForeignKey) it.next();
			if (!relationships.contains(fk))
				relationships.add(fk);
		}
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
