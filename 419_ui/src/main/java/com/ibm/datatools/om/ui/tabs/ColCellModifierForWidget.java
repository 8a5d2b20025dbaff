package com.ibm.datatools.om.ui.tabs;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier of a data display widget's table list: the filter and the row limit of each table are edited in place
 * (a row limit is a whole number, at most 100000; what is not a number leaves it as it was); the table name is not.
 */
class ColCellModifierForWidget implements ICellModifier {
	private AbstractDataDisplayWidget m_widget;

	public ColCellModifierForWidget(AbstractDataDisplayWidget widget) {
		m_widget = widget;
	}

	public boolean canModify(Object element, String property) {
		return property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.FILTER_COL_INDEX])
				|| property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.ROWLIMIT_COL_INDEX]);
	}

	public Object getValue(Object element, String property) {
		int tblIndex = m_widget.m_allTables.indexOf(element);
		if (property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.FILTER_COL_INDEX])) {
			return m_widget.m_filters.get(tblIndex);
		} else if (property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.ROWLIMIT_COL_INDEX])) {
			return m_widget.m_rowLimits.get(tblIndex);
		}
		return null;
	}

	public void modify(Object element, String property, Object value) {
		if (element == null) return;
		TableItem item = (TableItem) element;
		PersistentTable table = (PersistentTable) item.getData();
		int tblIndex = m_widget.m_allTables.indexOf(table);
		if (property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.FILTER_COL_INDEX])) {
			m_widget.m_filters.set(tblIndex, (String) value);
		} else if (property.equals(AbstractDataDisplayWidget.COL_PROPETIES[AbstractDataDisplayWidget.ROWLIMIT_COL_INDEX])) {
			try {
				String val = ""; //$NON-NLS-1$
				if (!((String) value).isEmpty()) {
					int ival = (int) Double.parseDouble((String) value);
					val = String.valueOf(Math.min(ival, 100000)); // cap the row limit
				}
				m_widget.m_rowLimits.set(tblIndex, val);
			} catch (NumberFormatException e) {
				// not a number: the limit stays as it was
			}
		}
		m_widget.exportTableViewer.update(table, new String[] { property });
	}
}
