package com.ibm.datatools.optim.ui.wizards.export;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the relationships page: the foreign key's name, whether it is exported (check box image),
 * its parent table (of the unique constraint or index it refers to), its child table and its
 * documentation.
 */
class RelationshipLabelProvider extends LabelProvider implements ITableLabelProvider {

	private RelationshipsWizardPage m_page;

	public RelationshipLabelProvider(RelationshipsWizardPage page) {
		m_page = page;
	}

	public Image getColumnImage(Object element, int colIndex) {
		if (colIndex != RelationshipsWizardPage.SELECT_COL_INDEX)
			return null;
		Boolean selected = m_page.m_tablesPage.m_allFKs.get(element);
		return selected != null && selected.booleanValue() ? TablesWizardPage.CHECKED_ICON : TablesWizardPage.UNCHECKED_ICON;
	}

	public String getColumnText(Object element, int colIndex) {
		ForeignKey fk = (ForeignKey) element;
		String s = null;
		switch (colIndex) {
		case RelationshipsWizardPage.REL_COL_INDEX:
			s = fk.getName();
			break;
		case RelationshipsWizardPage.PARENT_COL_INDEX:
			BaseTable parent = parentTable(fk);
			s = parent == null ? null : parent.getName();
			break;
		case RelationshipsWizardPage.CHILD_COL_INDEX:
			s = fk.getBaseTable() == null ? null : fk.getBaseTable().getName();
			break;
		case RelationshipsWizardPage.COMMENT_COL_INDEX:
			s = fk.getDescription();
			break;
		default:
			break;
		}
		return s == null ? "" : s; //$NON-NLS-1$
	}

	/** The table of the unique constraint, or else of the unique index, the key refers to. */
	static BaseTable parentTable(ForeignKey fk) {
		UniqueConstraint uc = fk.getUniqueConstraint();
		if (uc != null)
			return uc.getBaseTable();
		Index idx = fk.getUniqueIndex();
		return idx == null || !(idx.getTable() instanceof BaseTable) ? null : (BaseTable) idx.getTable();
	}
}
