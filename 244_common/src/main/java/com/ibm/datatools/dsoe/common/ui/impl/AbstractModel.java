/*
 * Base for UI models: status and license codes, the property names shared with views, and
 * property-change support for notifying listeners. The support object is created on first use with
 * this model as the event source, and every fire, add and remove call goes through it.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * default common model, it contains some basic fields
 */
public class AbstractModel
{
    /** status variable */
    public static int STATUS_UNKOWN = -1;
    /**
     * View copies these values into its own status constants, so a view's status events carry
     * these same codes.
     */
    public static int STATUS_INIT = 1;
    public static int STATUS_SHOWED = 2;
    public static int STATUS_HIDED = 3;
    public static int STATUS_CLOSED = 4;
    public static int STATUS_VIEW = 5;
    public static int STATUS_EDIT = 6;
    public static int STATUS_SELECTED = 7;
    public static int STATUS_UNSELECTED = 8;
    public static int STATUS_HIGHTED = 9;

    /* license status */
    public static int LIC_STATUS_ENABLED = 0;
    public static int LIC_STATUS_DISABLED = 1;

    /** property name */
    public static final String SELECTED_DATA = "selectedData";
    /**
     * These are the names passed to firePropertyChange; AbstractView listens for MODEL,
     * DOMAIN_OBJ, SELECTED_DATA and STATUS.
     */
    public static final String HIGHTED_DATA = "hightedData";
    public static final String STATUS = "status";
    public static final String DOMAIN_OBJ = "domainObj";
    public static final String BUSINESS_MODEL = "businessModel";
    public static final String MODEL = "model";
    public static final String LIC_STATUS = "licStatus";


    public PropertyChangeSupport getPropertyChangeSupport()
    {
        if (propertyChangeSupport == null)
        {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        return propertyChangeSupport;
    }


    /**
     * PropertyChangeSupport sends nothing when the old and new values are equal and non-null. It
     * reaches only the listeners added for this name or for all properties.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        getPropertyChangeSupport().firePropertyChange(propertyName, oldValue, newValue);
    }


    public synchronized void addPropertyChangeListener(String propertyName,
            PropertyChangeListener listener)
    {
        getPropertyChangeSupport().addPropertyChangeListener(propertyName, listener);
    }


    public synchronized void removePropertyChangeListener(String propertyName,
            PropertyChangeListener listener)
    {
        getPropertyChangeSupport().removePropertyChangeListener(propertyName, listener);
    }

    private PropertyChangeSupport propertyChangeSupport;
}
