/*
 * Extends the base sequence properties so that update finds the identity specifier of a Sequence
 * or Column, and hides the controls rather than filling them when there is none or when a DB2
 * specifier is system generated.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.sequence.SequenceProperties;
import com.ibm.db.models.db2.DB2IdentitySpecifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2Sequence extends SequenceProperties {
	public DB2Sequence(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(parent, factory, attachedControl);
	}
	/**
	 * Overridden method. Updates the GUIItems of this section.
	 * @param aInitialObject
	 * @param aForceReadOnly
	 */
	@Override
	public void update(SQLObject aInitialObject, boolean aForceReadOnly) {
		// set the status of the controls to readonly if the property aForceReadOnly is true
		m_readOnly = aForceReadOnly;
		// A null object only sets the read-only flag and leaves the controls as they were.
		if (aInitialObject != null) {			
			if(aInitialObject instanceof Sequence) {
				m_is = ((Sequence)aInitialObject).getIdentity();
			}else if (aInitialObject instanceof Column) {
				m_is = ((Column)aInitialObject).getIdentitySpecifier();
			}
			// With no identity specifier, the controls are hidden and the base update is skipped.
			if (m_is == null) {
				showControls(false);
				return;
			}
			if (m_is instanceof DB2IdentitySpecifier) {
				DB2IdentitySpecifier db2is = (DB2IdentitySpecifier)m_is;
				if (db2is.isSystemGenerated()) {
					showControls(false);
					return;
				}
			}
			// Reached only when a specifier exists and is not a system-generated DB2 one.
			super.update(aInitialObject, aForceReadOnly);
		}
	}
}
