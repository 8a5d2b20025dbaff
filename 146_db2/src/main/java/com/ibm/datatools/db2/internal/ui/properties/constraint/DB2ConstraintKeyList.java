/*
 * Key list for DB2 constraints that swaps in DB2ConstraintColumnContentProvider, so the offered
 * columns drop those without a predefined type and the business period columns a unique constraint
 * implies. Each call creates a new provider.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.constraint.ConstraintKeyList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2ConstraintKeyList extends ConstraintKeyList {
	public DB2ConstraintKeyList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attach) {
		super(parent, factory, attach);
	}
	
	public IStructuredContentProvider getColumnContentProvider() {
		
		return new DB2ConstraintColumnContentProvider();
	}
}
