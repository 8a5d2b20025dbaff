/*
 * Shows the collection ID of a routine's database package in a property-tab text field. The value
 * is read directly from the routine's first extended option, but only when the database vendor
 * equals the zSeries string and that option is a ZSeriesRoutineExtOptions; otherwise the field
 * keeps its reset text. Unlike the bind time, creator, ID and location fields, editability follows
 * the caller's isReadOnly flag unless PropertyUtility.shouldDisableRoutineProperty forces
 * read-only. onLeaveText is left empty, so this class writes nothing back to the model.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Simple text pane for displaying the COLLID of the database package.
 */
public class PackageCollid extends PropertyTabTextElement {

	/**
	 * Matched with exact, case-sensitive equals against Database.getVendor().
	 */
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries";
	private static String Blank_String ="";

    /**
     * Creates the guielement
     * @param composite
     * @param factory
     * @param attachedControl
     */
	public PackageCollid(final Composite composite, final TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		super(composite, factory, attachedControl);
	}

	@Override
	public void update(final SQLObject obj, boolean isReadOnly) {

		m_routine = (Routine) obj;
		
		// Evaluated before the null check, so the read-only decision is taken even for a null
		// selection, though it has no effect then.
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine)){
			isReadOnly = true;		
		}
		
		if (m_routine == null){
			return;
		}	
		
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_COLLID_LABEL_TEXT);
		// Reset before the lookups, so an early return does not leave a previously selected
		// routine's collection ID in view.
		m_propertyNameText.setText(Blank_String);
		
		Database db = m_routine.getSchema().getDatabase();
		String vendor = db.getVendor();
		String packageCollid = null;
		if (vendor.equals(DB2_UDB_ZSeries)){
			EList elist = ((DB2Routine)m_routine).getExtendedOptions();
			if (elist == null || elist.isEmpty())
				return;
			
			DB2ExtendedOptions extopts = null;
			// Only the first extended option is examined.
			extopts = (DB2ExtendedOptions)elist.get(0);
			if ((extopts == null) || !(extopts instanceof ZSeriesRoutineExtOptions))
				return;
			
			// A null collection ID leaves the reset text in place.
			packageCollid = ((ZSeriesRoutineExtOptions)extopts).getColid();
		}
		
		if (packageCollid != null)
			m_propertyNameText.setText(packageCollid);
		
      // Editable only when the caller passed false and the utility did not force read-only.
      m_propertyNameText.setEditable(!isReadOnly);
		
	}

	@Override
	protected void onLeaveText(Event e) {

	}
}
