/*
 * Shows a DB2 procedure's package name in a property tab as a read-only labeled text field, and
 * can write an edited name back to the model. update caches the selected routine in m_routine and
 * fills the field from the procedure's DB2Source. onLeaveText reads the same m_routine, compares
 * the stored name with the field text, and records a change through the shared command manager
 * only when they differ. The two methods depend on each other only through m_routine, so
 * onLeaveText acts on whatever routine the last update call stored.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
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
public class PackageName extends PropertyTabTextElement {

	/**
	 * Constructor - sets up widget
	 * @param parent - the composite parent widget
	 * @param widgetFactory - the flat form composite widget factory
	 */
	public PackageName(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control mainViewer) {
		super(parent, widgetFactory, mainViewer);
	}

	/**
	 * Execute command on leave text element
	 */
	@Override
	protected void onLeaveText(Event event) {
		// Only DB2 procedures carry a DB2Source with a package name, so any other routine,
		// including null, is ignored.
		if (! (m_routine instanceof DB2Procedure)) {
			return;
		}
		if (((DB2Procedure)m_routine).getSource() == null) {
			return;
		}
		
		// The source must be a DB2Source because getDb2PackageName is defined only on that type.
		Source source = ((DB2Procedure)m_routine).getSource();
		if (! (source instanceof DB2Source)) {
			return;
		}
		
		String name = ((DB2Source)source).getDb2PackageName(); //DB2 Package Name
		
		// Allow empty strings 
        if (name == null) {
            // With no stored name, an empty field is not turned into a value. For example, stored
            // null with text "" returns, while stored null with text "PKG1" goes on to the set
            // command.
            if ((m_propertyNameText.getText().length() != 0)
                    && !(m_propertyNameText.getText().equals(""))) {
                // Execute command only when we have value set
            } else {
                // Do nothing
                return;
            }
		} else {
			// compareTo returns 0 only for equal strings. Stored "PKG1" with text "PKG2" commits
			// "PKG2", and clearing the field commits "".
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
		// Both the FocusOut and DefaultSelection registrations are removed, so neither event
		// reaches the listener while the command runs.
		m_propertyNameText.removeListener(SWT.DefaultSelection,
				m_propertyNameTextListener);

		// The feature is looked up by name on the source's own EClass, so the name must match the
		// model attribute exactly.
		EStructuralFeature feature = source.eClass()
				.getEStructuralFeature("db2PackageName");

		ICommand command = CommandFactory.INSTANCE.createSetCommand(
				ServerRoutinesMessages.PACKAGE_NAME_CHANGE,
				source, feature,
				m_propertyNameText.getText());
		// Running through the shared command manager makes the change a recorded command rather
		// than a direct field assignment.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

		// Re-enable listener
		m_propertyNameText.addListener(SWT.FocusOut,
				m_propertyNameTextListener);
		// Re-adding both listeners restores the same pair that was removed above, in the same
		// order.
		m_propertyNameText.addListener(SWT.DefaultSelection,
				m_propertyNameTextListener);
	}

	/**
	 * Update the widget
	 * @param selectedRoutine - the new selected routine
	 */
	public void update(SQLObject selectedRoutine, boolean unused) {
		// The boolean parameter is ignored; whether the field can be edited is fixed further down.
		m_routine = (Routine) selectedRoutine;

		boolean isEnable = false;

		// Label name 
		m_propertyNameLabel.setText(ServerRoutinesMessages.PACKAGE_NAME_LABEL_TEXT);
		
		// With no database, the method returns before the field is cleared, so it keeps the
		// previous routine's text.
		Database db = SQLObjectUtilities.getDatabase(m_routine);
		if (db == null) {
			return;
		}
		// The database definition is needed only for the Cloudscape check below.
		DatabaseDefinition dbDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);

		// DB2 package name is not shown for Cloudscape databases
		if ( ! (DB2Version.isDBCloudscape(dbDefinition)) ) {
			if (m_routine != null && m_routine instanceof DB2Procedure) {
				String packageName = null;
				
				// getSource is checked for null and for the DB2Source type before the cast, as
				// onLeaveText does.
				if ((((DB2Procedure)m_routine).getSource() != null) && 
					(((DB2Procedure)m_routine).getSource() instanceof DB2Source)) {
					packageName = ((DB2Source) ((DB2Procedure)m_routine).getSource()).getDb2PackageName();
					}
				
				if (packageName != null) {
					m_propertyNameText.setText(packageName);				
					isEnable = true;
				}
			}
		}
		
		// Any path that does not find a name, such as a Cloudscape database, a non-procedure or a
		// null name, shows an empty field. The field is always made non-editable afterwards.
		if (!isEnable)
			m_propertyNameText.setText("");

		// This property cannot be edited
		m_propertyNameText.setEditable(false);
	}
}
