package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * Encapsulates the WLM environment of a ZSeries routine: the workload manager environment it runs in (WLM
 * ENVIRONMENT), kept in its extended options.
 * 
 */

public class WLMEnvironment extends ZSeriesExtendedOption {

    /**
     * <p>
     * Construct a new WLM environment element and register the element as the same event handler used to handle changes to
     * the property value.
     * 
     * @param composite The parent composite.
     * @param factory The widget factory that can be used to create widgets.
     * @param attachedControl The control attached to.
     */
    public WLMEnvironment(final Composite composite, final TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

        // All layout and listener registration happen in the superclass constructor.
        super(composite, factory, attachedControl);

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
    @Override
    protected String getOption(ZSeriesRoutineExtOptions extopt) {
        // The value may be null. The caller treats null as an empty string.
        return extopt.getWlm();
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
        // This name must match the structural feature on the extended options EClass that is
        // written back on edit.
        return "wlm"; //$NON-NLS-1$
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
        return ServerRoutinesMessages.WLM_ENVIRONMENT_CHANGE;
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
        return ServerRoutinesMessages.WLM_ENVIRONMENT_LABEL_TEXT;
    }

}
