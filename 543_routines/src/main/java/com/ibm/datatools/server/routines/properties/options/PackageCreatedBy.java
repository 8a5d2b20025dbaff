/*
 * Shows who created a zSeries package version in a property-sheet text box and writes edits back
 * to the model. update caches the selection in m_routine, sets the label and fills the box only
 * for a PackageVersionNode on a zSeries database whose extended options yield a creator; otherwise
 * it empties the box. onLeaveText depends on that cached m_routine, so update has to run first,
 * and it sends a set command only when the text differs from the stored creator.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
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

public class PackageCreatedBy extends PropertyTabTextElement{ 

	/**
	 * Constructor
	 * @param parent		the parent composite
	 * @param widgetFactory the widget factory
	 */
	public PackageCreatedBy(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control lastControl) {
		super(parent, widgetFactory, lastControl);
	}

	/**
	 * Handles leaving the text box
	 * @param e Event
	 */
	protected void onLeaveText(Event e) {
		// make sure the routine is valid
		if (!(m_routine instanceof PackageVersionNode)) {
			// A non-package routine, or a null m_routine, makes leaving the box a no-op.
			return;
		} 
		
		if (((PackageVersionNode) m_routine).getPackageExtOptions() == null) {
			// No extended options means no creator to compare against or update.
			return;
		}
		
		ZSeriesRoutineExtOptions extOpts = 
			(ZSeriesRoutineExtOptions) ((PackageVersionNode) m_routine).getPackageExtOptions();
		if (!( extOpts instanceof ZSeriesRoutineExtOptions)) {
			return;
		}
				
		// The creator comes from ZSeriesCatalogProcedure, while the write below goes through the
		// feature named PackageCreatedBy. Example: a stored creator of "ADMIN" with box text
		// "ADMIN" returns early; box text "admin" is a change because compareTo is case-sensitive.
		String packageCreator = ZSeriesCatalogProcedure.getPackageCreator(extOpts); 

		// if the textbox was not edited (using either mouse or keyboard)
        if (packageCreator == null) {
        	// A missing creator paired with an empty box is treated as unedited, so nothing is
        	// written.
        	if (m_propertyNameText.getText().length() == 0 || m_propertyNameText.getText().equals("")){
        		return;
        	}
        }
        else if (packageCreator.compareTo(m_propertyNameText.getText()) == 0)
			return;
        
		// remove the listeners while the model is updated
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		// The listeners are detached while the command executes so events fired by the model
		// change do not call back into m_propertyNameTextListener; they are reattached afterwards.
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);
		
		// getEStructuralFeature returns null if the options' class has no feature by this name.
		EStructuralFeature feature = extOpts.eClass().getEStructuralFeature("PackageCreatedBy");

		// The new value is the box text itself, so emptying the box replaces a creator with an
		// empty string.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(                                       
			ServerRoutinesMessages.getString("PACKAGE_CREATEDBY_CHANGE"),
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
		// A non-Routine SQLObject fails this cast; onLeaveText later relies on the stored routine.
		m_routine = (Routine)obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.getString("PACKAGE_CREATEDBY_LABEL_TEXT"));
		boolean enabled = false;
		// The database and its vendor are used without null checks, so both must resolve.
		Database db = DatabaseResolver.determineDatabase(m_routine);
		String vendor = db.getVendor();
				
		// The creator is shown only for this exact vendor string; any other vendor leads to a
		// cleared box.
		if (vendor.equals("DB2 UDB zSeries")) {

			if (m_routine !=null && m_routine instanceof PackageVersionNode) {
				String packageCreator = null;
				
				if ( ((PackageVersionNode) m_routine).getPackageExtOptions() != null &&
						((PackageVersionNode) m_routine).getPackageExtOptions() instanceof ZSeriesRoutineExtOptions) {
					packageCreator = ZSeriesCatalogProcedure.getPackageCreator(
										((PackageVersionNode) m_routine).getPackageExtOptions());
				}
				// When no creator is found, enabled stays false and the box is blanked rather than
				// showing a stale value.
				if (packageCreator != null) {
					m_propertyNameText.setText(packageCreator);
					enabled = true;
				}	
			}
		}
		
		if (!enabled) {
			m_propertyNameText.setText("");
		}
		
		// Whether the box can be edited follows readOnly only, independent of whether a value was
		// shown.
		if (readOnly) {
			m_propertyNameText.setEditable(false);
		}
		else {
			m_propertyNameText.setEditable(true);
		}
	}
}
