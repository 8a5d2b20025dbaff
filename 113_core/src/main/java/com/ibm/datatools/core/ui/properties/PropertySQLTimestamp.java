/*
 * Timestamp widget that hands `PropertyDate` a combined date and 24-hour time display pattern with
 * milliseconds, plus accepted input patterns ranging from a full timestamp down to a year.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.icu.text.SimpleDateFormat;

import java.util.Date;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PropertySQLTimestamp extends PropertyDate {
    protected PropertySQLTimestamp(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
        super(parent, feature, label, style, minValue, maxValue, toolkit, displayFormat, validFormats);
    }

    /**
     * Static, shared by every instance; the date part uses padded year, month and day, and the
     * time part uses padded hours, minutes, seconds and three-digit milliseconds.
     */
    private static final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); //$NON-NLS-1$
    /**
     * Ordered from most to least complete. The time fields are dropped one by one first, then the
     * date fields, and "y-M-d " accepts a date followed by a trailing space before any time is
     * typed.
     */
    private static final SimpleDateFormat[] validFormats = new SimpleDateFormat[] {
            new SimpleDateFormat("y-M-d H:m:s.S"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H:m:s."), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H:m:s"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H:m:"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H:m"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H:"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d H"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d "), //$NON-NLS-1$
            new SimpleDateFormat("y-M-d"), //$NON-NLS-1$
            new SimpleDateFormat("y-M-"), //$NON-NLS-1$
            new SimpleDateFormat("y-M"), //$NON-NLS-1$
            new SimpleDateFormat("y-"), //$NON-NLS-1$
            new SimpleDateFormat("y"), //$NON-NLS-1$
    };
}
