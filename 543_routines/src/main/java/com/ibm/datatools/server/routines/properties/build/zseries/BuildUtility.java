package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Encapsulates the build name option used during the build of a ZSeries routine.
 * 
 */

public class BuildUtility extends ZSeriesExtendedOption {

    /**
     * <p>
     * Construct a new build name element and register the element as the same event handler used to handle changes to
     * the property value.
     * 
     * @param composite The parent composite.
     * @param factory The widget factory that can be used to create widgets.
     * @param attachedControl The control attached to.
     */
    public BuildUtility(final Composite composite, final TabbedPropertySheetWidgetFactory factory,
            Control attachedControl) {

        // All layout and listener registration happen in the superclass constructor.
        super(composite, factory, attachedControl);

    }

    /**
     * <p>
     * Returns the command name used when updating this property.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * @return the command name used when updating this property.
     */
    @Override
    protected String getCommand() {
        return ServerRoutinesMessages.BUILD_UTILITY_CHANGE;
    }

    /**
     * <p>
     * Return the feature name used to access the object encapsulated by this object.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * @return feature name used to access the object encapsulated by this object.
     */
    @Override
    protected String getFeature() {
        // Only the name feature is written back, so the whole entered text, including any
        // "schema." prefix, is stored in the build name.
        return "buildName"; //$NON-NLS-1$
    }

    /**
     * <p>
     * Returns the label as it should appear on the property page.
     * 
     * <p>
     * This object is invoked from within the update method defined in the base class.
     * 
     * @return the label as it should appear on the property page.
     */
    @Override
    protected String getLabel() {
        return ServerRoutinesMessages.BUILD_UTILITY_LABEL_TEXT;
    }

    /**
     * <p>
     * Given the extended options for a DB2 routine, get the value defined for the option encapsulated by this object.
     * 
     * <p>
     * This object is invoked from within the onLeaveText method defined in the base class.
     * 
     * <p>
     * For this object, we must concatenate the schema and the utility name to come up with a qualified build utility
     * option.
     * 
     * @param extopt ExtendedOptions object returned from a DB2 routine model object
     * 
     * @return returns option as a string obtained from the routine.
     */
    @Override
    protected String getOption(ZSeriesRoutineExtOptions extopt) {
        // The displayed value joins schema and name. For example, schema S1 with name U gives
        // "S1.U". When there is no schema, only the name is shown.
        final String utilName = extopt.getBuildName();
        final String schemaName = extopt.getBuildSchema();
        String option = utilName;
        // A null or empty schema adds no prefix, so an unqualified name never starts with ".".
        if (schemaName != null && schemaName.length() > 0) {
            option = schemaName + "." + utilName; //$NON-NLS-1$
        }
        return option;
    }

}
