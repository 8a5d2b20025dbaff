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
 * 
 * 
 */
public class PackageId extends PropertyTabTextElement {

	/**
	 * Constructor - sets up widget
	 * 
	 * @param parent
	 *            - the composite parent widget
	 * @param widgetFactory
	 *            - the flat form composite widget factory
	 */
	public PackageId(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control mainViewer) {
		super(parent, widgetFactory,mainViewer);
	}

	/**
	 * Execute command on leave text element
	 */
	@Override
	protected void onLeaveText(Event event) {
		// Returns without writing anything when the routine is not a zSeries catalog procedure or
		// has no options object annotated "zSeriesPackage".
		ZSeriesRoutineExtOptions extendedOption = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
		if (extendedOption == null)
			return;
		
		String name = (String) ZSeriesCatalogProcedure.getPackageID(extendedOption);

		// Should have value entered be non-null or non empty string in
		// this case. Otherwise [NULL] will be stored as package id
		if (name == null) {
			// With no stored id, an empty field counts as unchanged, so leaving a blank field
			// never writes an empty string into the model.
			if ((m_propertyNameText.getText().length() != 0)
					&& !(m_propertyNameText.getText().equals(""))) {
				// Execute command only when we have value set
			} else {
				// Do nothing
				return;
			}
		} else {
			// A stored value that exactly matches the text is left alone, so no redundant command
			// goes onto the command stack.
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
		// Both listeners are detached while the command runs so the model change cannot trigger
		// this handler again, and they are reattached afterwards.
		m_propertyNameText.removeListener(SWT.DefaultSelection,
				m_propertyNameTextListener);

		// The feature is looked up by its name, "PackageId"; if that name does not match the
		// options class, the lookup finds no feature.
		EStructuralFeature feature = extendedOption.eClass()
				.getEStructuralFeature("PackageId");

		ICommand command = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.PACKAGE_ID_LABEL_TEXT, extendedOption, feature,
				m_propertyNameText.getText());
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

		// Re-enable listener
		m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection,
				m_propertyNameTextListener);
	}

	/**
	 * Update the widget
	 * 
	 * @param selectedRoutine
	 *            - the new selected routine
	 */
	public void update(SQLObject selectedRoutine, boolean readOnly) {
		
		m_routine = (Routine) selectedRoutine;
		// The incoming flag is always overridden, so the package id field is never editable
		// whatever the caller passes.
		readOnly = true;

		// Label name
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_ID_LABEL_TEXT);

		boolean isEnable = false;		
		Database selectedDb = DatabaseResolver.determineDatabase(m_routine);
		// determineDatabase is assumed to return a database with a vendor; a null result here
		// throws before the vendor check.
		final String dbProductName = selectedDb.getVendor();
		
		// A value is shown only for this exact vendor string on a zSeries catalog procedure; every
		// other case falls through to an empty field.
		if (dbProductName.equals("DB2 UDB zSeries")) {
			if (m_routine != null && m_routine instanceof ZSeriesCatalogProcedure) {
				String packageName = null;
				
				ZSeriesRoutineExtOptions extendedOption = PackageUtil.getZSeriesRoutineExtOptions(m_routine);
				if (extendedOption != null) {
					packageName = (String) ZSeriesCatalogProcedure.getPackageID(extendedOption);
				}
				
				if (packageName != null) {
					m_propertyNameText.setText(packageName);				
					isEnable = true;
				}
			}
		}
		// Clears any text left over from the previously selected routine.
		if (!isEnable)
			m_propertyNameText.setText("");
		
		m_propertyNameText.setEditable(!readOnly);
	}
}
