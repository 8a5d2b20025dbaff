/*
 * Shows a check box for building a z/OS Java routine with a build utility, and keeps it in step
 * with the build name of the routine's z/OS extended options. update reads the first extended
 * option, ticks the box when a build name is set, and enables it only when the page is editable
 * and such options exist. A click is handled by onSelectionChanged, which writes both the build
 * schema and the build name as one composite command. Ticking takes the two values from the Java
 * build preferences; clearing writes null to both.
 */
package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.server.routines.properties.PropertyTabButtonElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Encapsulates the choice of building a z/OS Java routine with the DSNTJSPP build utility: the routine is built by it
 * when its extended options name a build utility. Choosing it names the build utility of the Java build preferences;
 * clearing it removes the build utility.
 */
public class BuildUsingDSNTJSPP extends PropertyTabButtonElement {

    /**
     * The parent composite, the widget factory and the attached control all go unchanged to the
     * base element.
     */
    public BuildUsingDSNTJSPP(final Composite composite, final TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {
        super(composite, factory, attachedControl);
    }

    private ZSeriesRoutineExtOptions getOptions() {
        // A routine outside the DB2 model has no extended options, so the box reads as cleared and
        // stays disabled.
        if (!(m_routine instanceof DB2Routine))
            return null;
        EList opts = ((DB2Routine) m_routine).getExtendedOptions();
        // Only the first extended option is looked at. If it is not a z/OS option, the result is
        // null even when a later entry is one.
        if (opts == null || opts.isEmpty() || !(opts.get(0) instanceof ZSeriesRoutineExtOptions))
            return null;
        return (ZSeriesRoutineExtOptions) opts.get(0);
    }

    private static boolean isBuildUsing(ZSeriesRoutineExtOptions extopt) {
        // An empty build name counts the same as none. For example, "" gives false and "DSNTJSPP"
        // gives true.
        return extopt != null && extopt.getBuildName() != null && extopt.getBuildName().length() > 0;
    }

    @Override
    public void update(SQLObject obj, boolean isReadOnly) {
        // The routine is kept in the field so that a later click can find its options again
        // through getOptions.
        m_routine = (Routine) obj;
        m_propertyNameLabel.setText(ServerRoutinesMessages.BUILD_USING_DSNTJSPP_LABEL_TEXT);
        ZSeriesRoutineExtOptions extopt = getOptions();
        m_propertyNameButton.setSelection(isBuildUsing(extopt));
        // When there are no z/OS options there is nothing to write, so the box is disabled even on
        // an editable page.
        m_propertyNameButton.setEnabled(!isReadOnly && extopt != null);
    }

    @Override
    protected void onSelectionChanged(Event e) {
        ZSeriesRoutineExtOptions extopt = getOptions();
        // If the box already matches the model, nothing is written. For example, a ticked box with
        // the build name "DSNTJSPP" adds no command to the undo history.
        if (extopt == null || isBuildUsing(extopt) == m_propertyNameButton.getSelection())
            return;

        // The focus-out and default-selection listeners are detached here and reattached only
        // after the command has run.
        m_propertyNameButton.removeListener(SWT.FocusOut, m_propertyNameListener);
        m_propertyNameButton.removeListener(SWT.DefaultSelection, m_propertyNameListener);

        String schema = null;
        String name = null;
        // Both values stay null when the box is cleared, so the set commands below remove the
        // schema and the name together.
        if (m_propertyNameButton.getSelection()) {
            schema = RoutinePreferences.getPreferenceStore().getString(RoutinePreferences.BLD_JAVA_390_BUILD_UTILITY_SCHEMA);
            name = RoutinePreferences.getPreferenceStore().getString(RoutinePreferences.BLD_JAVA_390_BUILD_UTILITY_NAME);
        }
        // Both features go into one composite command under a single label, so the command manager
        // runs and undoes them as a single step.
        CompositeCommand cmd = new CompositeCommand(ServerRoutinesMessages.BUILD_UTILITY_CHANGE);
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.BUILD_UTILITY_CHANGE, extopt,
                extopt.eClass().getEStructuralFeature("buildSchema"), schema)); //$NON-NLS-1$
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(ServerRoutinesMessages.BUILD_UTILITY_CHANGE, extopt,
                extopt.eClass().getEStructuralFeature("buildName"), name)); //$NON-NLS-1$
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // The listeners are reattached in the same two event types that were detached above.
        m_propertyNameButton.addListener(SWT.FocusOut, m_propertyNameListener);
        m_propertyNameButton.addListener(SWT.DefaultSelection, m_propertyNameListener);
    }
}
