/*
 * Shows the location of a zSeries package version in a property-sheet text box and writes edits
 * back to the model. update keeps the selected object in m_routine, sets the label and, for a
 * PackageVersionNode on a zSeries database, copies the location from the package's extended
 * options; in every other case it blanks the box. onLeaveText works on that kept m_routine, so it
 * needs update to have run, and it runs a set command only when the text no longer matches the
 * stored location.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PackageLocation extends PropertyTabTextElement{ 

	/**
	 * Constructor
	 * @param parent		the parent composite
	 * @param widgetFactory the widget factory
	 */
	public PackageLocation(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control lastControl) {
		super(parent, widgetFactory, lastControl);
	}

	/**
	 * Handles leaving the text box
	 * @param e Event
	 */
	protected void onLeaveText(Event e) {
		// make sure the routine is valid
		if (!(m_routine instanceof PackageVersionNode)) {
			// Leaving the box does nothing unless m_routine is a PackageVersionNode; a null value
			// fails this check too.
			return;
		} 
		
		if (((PackageVersionNode) m_routine).getPackageExtOptions() == null) {
			// With no extended options there is no location to compare or set.
			return;
		}
		
		ZSeriesRoutineExtOptions extOpts = 
			(ZSeriesRoutineExtOptions) ((PackageVersionNode) m_routine).getPackageExtOptions();
		if (!( extOpts instanceof ZSeriesRoutineExtOptions)) {
			return;
		}
				
		// The location is read straight from the options and written below through the feature
		// named PackageLocation. Example: a stored "LOC1" with box text "LOC1" returns early, but
		// "loc1" is treated as an edit since compareTo is case-sensitive.
		String packageLocation = extOpts.getPackageLocation(); 

		// if the textbox was not edited (using either mouse or keyboard)
        if (packageLocation == null) {
        	// A null stored location with an empty box is treated as unedited.
        	if (m_propertyNameText.getText().length() == 0 || m_propertyNameText.getText().equals("")){
        		return;
        	}
        }
        else if (packageLocation.compareTo(m_propertyNameText.getText()) == 0)
			return;
        
		// remove the listeners while the model is updated
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		// Removing both listeners keeps events raised during the model update from reaching
		// m_propertyNameTextListener; they are restored once the command has run.
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
		
		// The feature is found by name on the options' EClass, and EMF gives null if none matches.
		EStructuralFeature feature = extOpts.eClass().getEStructuralFeature("PackageLocation");

		// The command label uses the same message key as the field label, and the box text is the
		// new value, so an empty box stores an empty string.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(                                       
			ServerRoutinesMessages.getString("PACKAGE_LOCATION_LABEL_TEXT"),
			extOpts, 
			feature,							
			m_propertyNameText.getText()); 	
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		// add the listener back
		m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
	}
	
	/**
	 * Updates the specified Routine
	 * @param obj		Routine to update
	 * @param readOnly  true if read-only
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// The cast rejects any SQLObject that is not a Routine; the stored value is what
		// onLeaveText inspects.
		m_routine = (Routine)obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.getString("PACKAGE_LOCATION_LABEL_TEXT"));
		boolean enabled = false;
		// No null checks guard the resolved database or its vendor, so both must exist.
		Database db = DatabaseResolver.determineDatabase(m_routine);
		String vendor = db.getVendor();
				
		// Any vendor other than this exact string skips the lookup and ends with an empty box.
		if (vendor.equals("DB2 UDB zSeries")) {

			if (m_routine !=null && m_routine instanceof PackageVersionNode) {
				String packageLocation = null;
				
				if ( ((PackageVersionNode) m_routine).getPackageExtOptions() != null &&
						((PackageVersionNode) m_routine).getPackageExtOptions() instanceof ZSeriesRoutineExtOptions) {
					packageLocation = ((PackageVersionNode) m_routine).getPackageExtOptions().getPackageLocation();
				}
				// A null location keeps enabled false, which clears the box instead of leaving the
				// previous object's text.
				if (packageLocation != null) {
					m_propertyNameText.setText(packageLocation);
					enabled = true;
				}	
			}
		}
		
		if (!enabled) {
			m_propertyNameText.setText("");
		}
		
		// readOnly alone decides editability, even when the box has just been cleared.
		if (readOnly) {
			m_propertyNameText.setEditable(false);
		}
		else {
			m_propertyNameText.setEditable(true);
		}
	}
}
