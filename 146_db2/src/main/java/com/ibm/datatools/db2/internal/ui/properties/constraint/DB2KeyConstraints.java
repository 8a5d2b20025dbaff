package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The key columns of a DB2 key constraint (DB2ConstraintKeyList: the columns offered leave out
 * those a DB2 key cannot hold).
 */
public class DB2KeyConstraints extends AbstractGUIElement {

	private final DB2ConstraintKeyList m_keyList;

	public DB2KeyConstraints(Composite parent, TabbedPropertySheetWidgetFactory factory, Control above, AbstractDMDetailsSection section) {
		m_keyList = new DB2ConstraintKeyList(parent, factory, above);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_keyList.update(obj, readOnly);
	}

	public Control getAttachedControl() {
		return m_keyList.getAttachedControl();
	}
}
