/*
 * Date widget that hands `PropertyDate` a display pattern of four-digit year, two-digit month and
 * day, plus a set of accepted input patterns.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.icu.text.SimpleDateFormat;

import java.util.Date;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PropertySQLDate extends PropertyDate {
    protected PropertySQLDate(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
        super(parent, feature, label, style, minValue, maxValue, toolkit, displayFormat, validFormats);
    }

    /**
     * Static, so every instance shares this one formatter object.
     */
    private static final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
    /**
     * Ordered from the full year-month-day form down to the year alone, with each pattern dropping
     * the last field or separator so partial entries still match.
     */
    private static final SimpleDateFormat[] validFormats = new SimpleDateFormat[] {
            new SimpleDateFormat("y-M-d"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-"), //$NON-NLS-1$
            new SimpleDateFormat("y-M"), //$NON-NLS-1$
            new SimpleDateFormat("y-"), //$NON-NLS-1$
            new SimpleDateFormat("y"), //$NON-NLS-1$
    };
}
