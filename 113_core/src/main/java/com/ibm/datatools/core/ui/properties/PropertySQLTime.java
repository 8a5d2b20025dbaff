/*
 * Time widget that hands `PropertyDate` a display pattern of 24-hour time with milliseconds, plus
 * accepted input patterns that allow fewer fields.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.icu.text.SimpleDateFormat;

import java.util.Date;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PropertySQLTime extends PropertyDate {
    protected PropertySQLTime(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
        super(parent, feature, label, style, minValue, maxValue, toolkit, displayFormat, validFormats);
    }

    /**
     * Shows two-digit hours, minutes and seconds and three-digit milliseconds, e.g. 9:05:03 and 7
     * ms display as 09:05:03.007.
     */
    private static final SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss.SSS"); //$NON-NLS-1$
    /**
     * Ordered from hour-minute-second-millisecond down to the hour alone, each step removing the
     * last field or separator. Single pattern letters let values be typed without leading zeros.
     */
    private static final SimpleDateFormat[] validFormats = new SimpleDateFormat[] {
            new SimpleDateFormat("H:m:s.S"), //$NON-NLS-1$
            new SimpleDateFormat("H:m:s."), //$NON-NLS-1$
            new SimpleDateFormat("H:m:s"), //$NON-NLS-1$
            new SimpleDateFormat("H:m:"), //$NON-NLS-1$
            new SimpleDateFormat("H:m"), //$NON-NLS-1$
            new SimpleDateFormat("H:"), //$NON-NLS-1$
            new SimpleDateFormat("H"), //$NON-NLS-1$
    };
}
