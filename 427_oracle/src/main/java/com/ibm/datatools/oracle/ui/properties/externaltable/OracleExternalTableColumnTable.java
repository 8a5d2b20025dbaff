/*
 * Provides the column table for external tables, reusing the generic column table but allowing
 * edits only when the current table is an OracleExternalTable and the sheet is not read-only.
 */
package com.ibm.datatools.oracle.ui.properties.externaltable;

import com.ibm.datatools.modeler.properties.table.ColumnTable;
import com.ibm.db.models.oracle.OracleExternalTable;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OracleExternalTableColumnTable extends ColumnTable {
	
	public OracleExternalTableColumnTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite,factory,attachedControl);
	}
	
	public boolean canModify() {
		boolean canModify = false;
		if (m_table instanceof OracleExternalTable && !m_isReadOnly) {
			canModify = true;
		}
		return canModify;
	}
}
