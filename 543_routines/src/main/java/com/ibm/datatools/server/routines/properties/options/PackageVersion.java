/*
 * Shows the package version of a z/OS catalog procedure as a text field, and can write an edited
 * version back to the model. Both methods find the version in the extended options object that
 * PackageUtil selects by its "zSeriesPackage" annotation. update caches the routine in m_routine
 * and fills the field. onLeaveText uses that cached routine, compares the stored version with the
 * text, and issues a set command only on a real change.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Associated with Routine property tabs Input is LabeledText widget
 */
public class PackageVersion extends PropertyTabTextElement {

	/**
	 * Constructor - sets up widget
	 * @param parent - the composite parent widget
	 * @param widgetFactory - the flat form composite widget factory
	 */
	public PackageVersion(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control mainViewer) {
		super(parent, widgetFactory,mainViewer);
	}

	/**
	 * Execute command on leave text element
	 */
	@Override
	protected void onLeaveText(Event event) {
		// A null result covers both a routine that is not a ZSeriesCatalogProcedure and a
		// procedure without an annotated options object. In either case there is nothing to write
		// to.
		ZSeriesRoutineExtOptions extendedOption = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
		if (extendedOption == null)
			return;
		
		String name = (String) extendedOption.getPackageVersion();
		
		// Allow empty strings 
        if (name == null) {
            // A missing version stays missing when the field is empty; only non-empty text creates
            // one.
            if ((m_propertyNameText.getText().length() != 0)
                    && !(m_propertyNameText.getText().equals(""))) {
                // Execute command only when we have value set
            } else {
                // Do nothing
                return;
            }
		} else {
			// When a version exists, any different text is committed, including an empty string.
			if (name.compareTo(m_propertyNameText.getText()) != 0) {
				// Execute command
			} else {
				// Do nothing
				return;
			}			
		}

		// Disable listener
		m_propertyNameText.removeListener(SWT.FocusOut,
				m_propertyNameTextListener);
		// The listeners stay detached until the command finishes, so focus and default-selection
		// events raised meanwhile are not handled.
		m_propertyNameText.removeListener(SWT.DefaultSelection,
				m_propertyNameTextListener);

		// The feature is found by the name "PackageVersion" on the options object's EClass, so the
		// target is that object rather than the routine.
		EStructuralFeature feature = extendedOption.eClass()
				.getEStructuralFeature("PackageVersion");

		ICommand command = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.PACKAGE_VERSION_LABEL_TEXT,
				extendedOption, feature,
				m_propertyNameText.getText());
		// The change is recorded through the shared command manager.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

		// Re-enable listener
		m_propertyNameText.addListener(SWT.FocusOut,
				m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection,
				m_propertyNameTextListener);
	}

	/**
	 * Update the widget
	 * @param selectedRoutine - the new selected routine
	 */
	public void update(SQLObject selectedRoutine, boolean isReadOnly) {
		// The routine is cached for later onLeaveText calls.
		m_routine = (Routine) selectedRoutine;
		// The caller's flag is overwritten, so the field is always read-only.
		isReadOnly = true;
		
		// Label name 
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_VERSION_LABEL_TEXT);

		boolean isEnable = false;
		// The vendor string of the resolved database decides whether a version is shown at all.
		Database selectedDb = DatabaseResolver.determineDatabase(m_routine);
		final String dbProductName = selectedDb.getVendor();		
		
		// Only an exact vendor match of "DB2 UDB zSeries" enables display; any other vendor leads
		// to an empty field.
		if (dbProductName.equals("DB2 UDB zSeries")) {
			if (m_routine != null && m_routine instanceof ZSeriesCatalogProcedure) {
				String packageVersion = null;				
				// This uses the same lookup as onLeaveText, so the value shown is the value that
				// would be compared and written.
				ZSeriesRoutineExtOptions extendedOption = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
				
				if (extendedOption != null) {
					packageVersion = extendedOption.getPackageVersion();			
				}
				
				// A null version is treated like a missing one and falls through to clearing the
				// field.
				if (packageVersion != null) {
					m_propertyNameText.setText(packageVersion);				
					isEnable = true;
				}
			}
		}
		if (!isEnable)
			m_propertyNameText.setText("");

		// Because isReadOnly was forced to true, this always makes the field non-editable.
		m_propertyNameText.setEditable(!isReadOnly);
	}
}
