/*
 * Shows the owner of a routine's database package in a property-tab text field. The owner is read
 * directly from the first extended option, but only when the database vendor equals the zSeries
 * string and that option is a ZSeriesRoutineExtOptions. PackageLink uses the same owner value to
 * choose the schema it searches for the package. Editability follows the caller's flag unless
 * PropertyUtility.shouldDisableRoutineProperty forces read-only. onLeaveText is left empty, so
 * this class writes nothing back.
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
 * Simple text pane for displaying the owner of the database package.
 */
public class PackageOwner extends PropertyTabTextElement {
	
	/**
	 * Matched with exact, case-sensitive equals against Database.getVendor().
	 */
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries";
	private static String Blank_String ="";
	
	public PackageOwner(final Composite composite, final TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}
	
	@Override
	public void update(final SQLObject obj, boolean isReadOnly)  {
		
		m_routine = (Routine) obj;
		
		// Evaluated before the null check, so the decision is taken even for a null selection,
		// though it has no effect then.
		if (PropertyUtility.shouldDisableRoutineProperty(m_routine)){
			isReadOnly = true;		

		}
		
		if (m_routine == null){
			return;
		}	
		
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_OWNER_LABEL_TEXT);
		// Reset before the lookups, so an early return does not show a previous routine's owner.
		m_propertyNameText.setText(Blank_String);
		
		Database db = m_routine.getSchema().getDatabase();
		String vendor = db.getVendor();
		String packageOwner = null;
		if (vendor.equals(DB2_UDB_ZSeries)){
			EList elist = ((DB2Routine)m_routine).getExtendedOptions();
			if (elist == null || elist.isEmpty())
				return;
			
			DB2ExtendedOptions extOpts = null;
			extOpts = (DB2ExtendedOptions)elist.get(0);
			// Only the first extended option is examined.
			if ((extOpts == null) || !(extOpts instanceof ZSeriesRoutineExtOptions))
				return;
			
			// A null owner leaves the reset text in place.
			packageOwner = ((ZSeriesRoutineExtOptions)extOpts).getPackageOwner();
		}
		
		
		if (packageOwner != null)
			m_propertyNameText.setText(packageOwner);
		
      // Editable only when the caller passed false and the utility did not force read-only.
      m_propertyNameText.setEditable(!isReadOnly);
		
	}
	
	@Override
	protected void onLeaveText(Event e) {
	}
}
