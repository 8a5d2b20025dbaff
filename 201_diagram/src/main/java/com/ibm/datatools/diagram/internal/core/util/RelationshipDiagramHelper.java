package com.ibm.datatools.diagram.internal.core.util;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.swt.widgets.TreeItem;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;

/**
 * The relationships of physical models: lists a table's foreign keys as tree children, and maps a
 * chosen foreign key to the table it refers to.
 */
public class RelationshipDiagramHelper implements IRelationshipDiagramHelper {
	private static final String TARGET = "{0} -> {1}"; //$NON-NLS-1$
	private static final String UNRESOLVED = "Unresolved"; //$NON-NLS-1$

	public void addRelationship(SQLObject root, TreeItem item) {
		if (root instanceof BaseTable) {
			for (Iterator iter = ((BaseTable) root).getForeignKeys().iterator(); iter.hasNext();) {
				ForeignKey fk = (ForeignKey) iter.next();
				TreeItem newItem = new TreeItem(item, 0);
				newItem.setImage(IDataToolsUIServiceManager.INSTANCE.getLabelService(fk).getIcon());
				BaseTable target = fk.getReferencedTable();
				newItem.setText(MessageFormat.format(TARGET, new Object[] { fk.getName(),
						target != null ? target.getName() : UNRESOLVED }));
				newItem.setData(fk);
			}
		}
	}

	public void addRelationshipTarget(List elements, Object target) {
		if (target instanceof ForeignKey) {
			BaseTable table = ((ForeignKey) target).getReferencedTable();
			if (table != null && !elements.contains(table)) {
				elements.add(table);
			}
		}
	}

	public void removedRelationshipTarget(List elements, Object target) {
		if (target instanceof ForeignKey) {
			elements.remove(((ForeignKey) target).getReferencedTable());
		}
	}

	/** The table a foreign key's relationship leads to: the table it references. */
	public BaseTable getTarget(ForeignKey fk) {
		return fk.getReferencedTable();
	}
}
