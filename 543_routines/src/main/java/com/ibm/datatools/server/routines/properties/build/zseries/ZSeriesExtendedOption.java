package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Encapsulates the handling required for the various ZSeries extended options.
 * 
 */

public abstract class ZSeriesExtendedOption extends PropertyTabTextElement {

    /**
     * <p>
     * Construct a new ZSeries extended option element.
     * 
     * @param composite The parent composite.
     * @param factory The widget factory that can be used to create widgets.
     * @param attachedControl The control attached to.
     */
    public ZSeriesExtendedOption(final Composite composite, final TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {
        // All layout and listener registration happen in the superclass constructor.
        super(composite, factory, attachedControl);
    }

    /**
     * <p>
     * Handles change of any of the ZSeries extended options summarized on the properties page.
     * 
     * @param event The event object describing the event.
     */
    @Override
    protected void onLeaveText(final Event event) {

        // Options are stored only for DB2 routines. Any other routine, or no routine at all, is
        // silently ignored.
        if (!(m_routine instanceof DB2Routine)) {
            return;
        }
        final DB2Routine ruseries = (DB2Routine) m_routine;

        final EList opts = ruseries.getExtendedOptions();
        // Only the first entry of the extended options list is used. When the list is empty,
        // nothing is created and the edit is dropped.
        if (opts.isEmpty()) {
            return;
        }

        final DB2ExtendedOptions dexts = (DB2ExtendedOptions) opts.get(0);
        if (dexts == null) {
            return;
        }
        // can only work on ZSeries Extended Options class.
        if (!(dexts instanceof ZSeriesRoutineExtOptions)) {
            return;
        }

        // make sure the value is actually changed
        final String opt = getOption((ZSeriesRoutineExtOptions) dexts);
        String checkStr = ""; //$NON-NLS-1$
        // Null and empty stored values both count as "", so they compare equal to an empty field.
        if (opt == null || opt.length() == 0) {
            checkStr = ""; //$NON-NLS-1$
        } else {
            checkStr = opt;
        }
        // When the field still matches the model, no command is issued, which avoids empty entries
        // in the undo history.
        if (checkStr.compareTo(m_propertyNameText.getText()) == 0) {
            return;
        }
        // nothing to do when both the stored and the entered value are empty
        if (checkStr == null || checkStr.length() == 0 || checkStr.equals("")) //$NON-NLS-1$
            if (m_propertyNameText.getText().length() == 0 || m_propertyNameText.getText().equals("")) //$NON-NLS-1$
                return;

        // Remove the property change handler while we make the change
        m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
        // Both listeners are detached while the command runs, so any focus or default selection
        // event raised during execution cannot start a second, nested write.
        m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);

        final EStructuralFeature sFeature = dexts.eClass().getEStructuralFeature(getFeature());
        final String cmdstr = getCommand();
        // The new value is the raw field text, written through a command so the change can be
        // undone.
        final ICommand cmd = CommandFactory.INSTANCE.createSetCommand(cmdstr, dexts, sFeature, m_propertyNameText
                .getText());

        // The listeners are re-added after execute returns. If execute throws, they stay detached.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Reattach the property change handler
        m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
        m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
    }

    /**
     * <p>
     * Update the UI based on the routine related to the currently selected property.
     * 
     * @param routine The routine that contains the property.
     * @param isReadOnly The flag that specifies whether the property is read-only or not.
     */
    @Override
    public void update(SQLObject routine, boolean isReadOnly) {

        // A null routine is accepted here. The field then shows an empty value.
        m_routine = (Routine) routine;

        if (PropertyUtility.shouldDisableRoutineProperty(m_routine)) {
            // Routine state can force read-only mode even when the caller allows editing.
            isReadOnly = true;
        }

        // set the label based on the Option user interface label
        final String label = getLabel();
        m_propertyNameLabel.setText(label);

        // now get any registered value
        String option = ""; //$NON-NLS-1$

        // Every path that finds no zSeries options leaves the field empty, matching the checks in
        // onLeaveText.
        if (m_routine != null && m_routine instanceof DB2Routine) {
            final DB2Routine ruseries = (DB2Routine) m_routine;
            final EList opts = ruseries.getExtendedOptions();
            if (opts == null || opts.isEmpty()) {
                option = ""; //$NON-NLS-1$
            } else {
                final DB2ExtendedOptions dexts = (DB2ExtendedOptions) opts.get(0);
                if (dexts == null || !(dexts instanceof ZSeriesRoutineExtOptions)) {
                    option = ""; //$NON-NLS-1$
                } else {
                    option = getOption((ZSeriesRoutineExtOptions) dexts);
                }
            }
        }

        if (option == null) {
            option = ""; //$NON-NLS-1$
        }
        m_propertyNameText.setText(option);
        // This overrides the read-only default that the constructor set.
        m_propertyNameText.setEditable(!isReadOnly);
    }

    /**
     * <p>
     * Given the extended options for a DB2 routine, get the value defined for the option encapsulated by this object.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * @param extopt ExtendedOptions object returned from a DB2 routine model object
     * 
     * @return returns option as a string obtained from the routine.
     */
    protected abstract String getOption(ZSeriesRoutineExtOptions extopt);

    /**
     * <p>
     * Return the feature name used to access the object encapsulated by this object.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * @return feature name used to access the object encapsulated by this object.
     */
    protected abstract String getFeature();

    /**
     * <p>
     * Returns the command name used when updating this property.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * @return the command name used when updating this property.
     */
    protected abstract String getCommand();

    /**
     * <p>
     * Returns the label as it should appear on the property page.
     * 
     * <p>
     * This object is invoked from within the update method defined in the base class.
     * 
     * @return the label as it should appear on the property page.
     */
    protected abstract String getLabel();

}
