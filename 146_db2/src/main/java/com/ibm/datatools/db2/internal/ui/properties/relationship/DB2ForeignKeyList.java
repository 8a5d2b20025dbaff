package com.ibm.datatools.db2.internal.ui.properties.relationship;

import com.ibm.datatools.db2.internal.ui.properties.constraint.DB2ConstraintColumnContentProvider;
import com.ibm.datatools.modeler.properties.relationship.ForeignKeyList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The DB2ForeignKeyList class uses the DB2ConstraintColumnContentProvider
 * instead of the default one from the common component.
 */
public class DB2ForeignKeyList extends ForeignKeyList {

	/**
	 * Constructor
	 * 
	 * @param composite
	 *            The <code>org.eclipse.swt.widgets.Composite</code> on which to
	 *            draw the column list.
	 * @param factory
	 *            The
	 *            <code>org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory</code>
	 *            of the current page.
	 * @param attachedControl
	 *            The <code>org.eclipse.swt.widgets.Control</code> that this GUI
	 *            element has positioned relative to.
	 */
	public DB2ForeignKeyList(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}

	/**
	 * Overrides the common provider so the key column list is filled by the DB2 constraint column
	 * provider.
	 */
	public IStructuredContentProvider getColumnContentProvider() {
		return new DB2ConstraintColumnContentProvider();
	}
}
