/*
 * Fills a property-tab text field with the bind time of a routine's database package and always
 * makes it read-only. On each non-null update the label is set and the text is reset. The value is
 * fetched through the routine's IRoutineService view, but only when the database vendor equals the
 * zSeries string and the first extended option is a ZSeriesRoutineExtOptions. For any other vendor
 * the field keeps the reset text. onLeaveText is left empty, so this class writes nothing back to
 * the model.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import com.ibm.datatools.core.services.IRoutineService;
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

public class PackageBindTime extends PropertyTabTextElement {
	
	/**
	 * Matched with exact, case-sensitive equals against Database.getVendor().
	 */
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries";
	private static String Blank_String ="";
	
	public PackageBindTime(final Composite composite, final TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}
	
	@Override
	public void update(final SQLObject obj, boolean isReadOnly)  {
		
		m_routine = (Routine) obj;
		// the bind time is always shown read-only
		isReadOnly = true;
		
		if (m_routine == null){
			return;
		}	
		
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_BINDTIME_LABEL_TEXT);
		// Reset before the lookups, so the early returns below do not leave a value shown for a
		// previously selected routine.
		m_propertyNameText.setText(Blank_String);
		String packageBindTime = null;
		
		Database db = m_routine.getSchema().getDatabase();
		String vendor = db.getVendor();
		if (vendor.equals(DB2_UDB_ZSeries)){
			EList elist = ((DB2Routine)m_routine).getExtendedOptions();
			if (elist == null || elist.isEmpty())
				return;
			
			DB2ExtendedOptions extOpts = null;
			// Only the first extended option is examined; later entries are ignored.
			extOpts = (DB2ExtendedOptions)elist.get(0);
			if ((extOpts == null) || !(extOpts instanceof ZSeriesRoutineExtOptions))
				return;
			
			// A routine that does not implement IRoutineService leaves the value null, so the
			// reset text stays.
			if(obj instanceof IRoutineService) {
				packageBindTime = ((IRoutineService)obj).getPackageBindTime();
			}
		}
		
		
		if (packageBindTime != null)
			m_propertyNameText.setText(packageBindTime);
		
      // Always false here because isReadOnly was forced to true above; skipped by any early
      // return.
      m_propertyNameText.setEditable(!isReadOnly);
		
	}
	
	@Override
	protected void onLeaveText(Event e) {
	}

}
