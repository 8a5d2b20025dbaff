/*
 * Shows the collection id of a zSeries package version in a property-sheet text box and writes
 * edits back to the model. update stores the selected object in m_routine, sets the label and
 * fills the box from the package's extended options only when the database vendor is zSeries and
 * the object is a PackageVersionNode; otherwise it clears the box. onLeaveText reads m_routine, so
 * update must run first, and it issues a set command only when the box text differs from the
 * stored value.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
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

public class PackageCollid extends PropertyTabTextElement{ 

	/**
	 * Constructor
	 * @param parent		the parent composite
	 * @param widgetFactory the widget factory
	 */
	public PackageCollid(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control lastControl) {
		super(parent, widgetFactory, lastControl);
	}

	/**
	 * Handles leaving the text box
	 * @param e Event
	 */
	protected void onLeaveText(Event e) {
		// make sure the routine is valid
		if (!(m_routine instanceof PackageVersionNode)) {
			// Any other routine type, including a null m_routine before update has run, leaves the
			// model untouched.
			return;
		} 
		
		if (((PackageVersionNode) m_routine).getPackageExtOptions() == null) {
			// Without extended options there is no value to compare or write.
			return;
		}
		
		ZSeriesRoutineExtOptions extOpts = 
			(ZSeriesRoutineExtOptions) ((PackageVersionNode) m_routine).getPackageExtOptions();
		if (!( extOpts instanceof ZSeriesRoutineExtOptions)) {
			return;
		}
				
		// The value is read through getColid but written below through the feature named
		// PackageCollid. Example: a model value of "COLL1" with box text "COLL1" returns early,
		// while box text "coll1" counts as a change because the comparison is case-sensitive.
		String packageCollid = ((DB2ExtendedOptions) extOpts).getColid();
		
		// if the textbox was not edited (using either mouse or keyboard)
        if (packageCollid == null) {
        	// A null model value with an empty box counts as unedited, so focusing and leaving an
        	// empty field writes nothing.
        	if (m_propertyNameText.getText().length() == 0 || m_propertyNameText.getText().equals("")){
        		return;
        	}
        }
        else if (packageCollid.compareTo(m_propertyNameText.getText()) == 0)
			return;
        
		// remove the listeners while the model is updated
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		// Both listeners are removed before the command runs, so events raised during the model
		// update do not reach m_propertyNameTextListener; they are added back after execution.
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
		
		// EMF returns null when the options' EClass has no feature with this name.
		EStructuralFeature feature = extOpts.eClass().getEStructuralFeature("PackageCollid");

		// The raw box text is passed as the new value, so clearing a non-null id stores an empty
		// string, not null.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(                                       
			ServerRoutinesMessages.getString("PACKAGE_COLLID_CHANGE"),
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
		// The cast fails for an SQLObject that is not a Routine; the stored routine is what
		// onLeaveText later checks.
		m_routine = (Routine)obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.getString("PACKAGE_COLLID_LABEL_TEXT"));
		boolean enabled = false;
		// Both the resolved database and its vendor are dereferenced without null checks, so they
		// must be present.
		Database db = DatabaseResolver.determineDatabase(m_routine);
		String vendor = db.getVendor();
				
		// Only this exact vendor string lets the id be shown; for any other vendor the box is
		// cleared below.
		if (vendor.equals("DB2 UDB zSeries")) {

			if (m_routine !=null && m_routine instanceof PackageVersionNode) {
				String packageCollid = null;
				
				if ( ((PackageVersionNode) m_routine).getPackageExtOptions() != null &&
						((PackageVersionNode) m_routine).getPackageExtOptions() instanceof ZSeriesRoutineExtOptions) {
					packageCollid = ((DB2ExtendedOptions)
										((PackageVersionNode) m_routine).getPackageExtOptions()).getColid();
				}
				// A null id leaves enabled false, so the box is emptied instead of keeping text
				// from the previously shown object.
				if (packageCollid != null) {
					m_propertyNameText.setText(packageCollid);
					enabled = true;
				}	
			}
		}
		
		if (!enabled) {
			m_propertyNameText.setText("");
		}
		
		// Editability depends on readOnly alone, so a cleared box can still be editable.
		if (readOnly) {
			m_propertyNameText.setEditable(false);
		}
		else {
			m_propertyNameText.setEditable(true);
		}
	}
}
