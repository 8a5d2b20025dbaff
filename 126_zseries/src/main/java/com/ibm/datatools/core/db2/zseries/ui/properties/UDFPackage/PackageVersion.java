package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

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
 * Shows a routine's package version as a read-only text field; the value is taken only from
 * zSeries extended options.
 */
public class PackageVersion extends PropertyTabTextElement{
	
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	
	private static String Blank_String = ""; //$NON-NLS-1$

	/**
	 * Constructor 
	 * @param parent
	 * @param factory
	 * @param attachTo
	 */
	public PackageVersion(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachTo) {
		super(parent, factory, attachTo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.server.routines.properties.PropertyTabTextElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject selectedObject, boolean editable) {
		m_routine = (Routine) selectedObject;
		// The incoming flag is overwritten, so the field always ends up non-editable via the
		// inversion below.
		editable = true;
		if (m_routine == null)
		{
			return;
		}
		// Set the label text
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_VERSION_LABEL_TEXT);
		// Cleared first so a routine without a package version does not keep the text of the
		// previous selection.
		m_propertyNameText.setText(Blank_String);
		// retrieve the vendor of the sqlobject
		Database db = m_routine.getSchema().getDatabase();
		String vendor = db.getVendor();
		String package_version = null;

		// Other vendors skip the lookup and leave the field blank.
		if(vendor.equals(DB2_UDB_ZSeries))
		{
			EList elist = ((DB2Routine)m_routine).getExtendedOptions();
			// quit the method when the object doesnt have extended-options OR list is empty
			if(elist==null || elist.isEmpty())
				return;
			
			DB2ExtendedOptions extopts = null;
			// Only the first extended option is consulted; any further entries are ignored.
			extopts = (DB2ExtendedOptions) elist.get(0);

			// quit the method if the extended option is not an instance of ZSeriesRoutineExtOptions
			if(extopts==null || !(extopts instanceof ZSeriesRoutineExtOptions))
				return;
			else
				package_version = ((ZSeriesRoutineExtOptions)extopts).getPackageVersion();
		}
		if(package_version!=null)
		m_propertyNameText.setText(package_version);
		// Inverted flag: editable true makes the text read-only, and early returns above skip this
		// call entirely.
		m_propertyNameText.setEditable(editable ? false:true);

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.server.routines.properties.PropertyTabTextElement#onLeaveText(org.eclipse.swt.widgets.Event)
	 */
	protected void onLeaveText(Event event) {
		// do nothing
	}
}
