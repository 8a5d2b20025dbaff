package com.ibm.datatools.dse.ui;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.IPersistableElement;

/**
 * A class used to get a PersistableConnectionProfileElementFactory.
 */
public class ConnectionProfileElementAdapterFactory implements IAdapterFactory {

    private static Class<?>[] PROPERTIES = { IPersistableElement.class };

    public Class<?>[] getAdapterList() {
        return PROPERTIES;
    }

    /**
     * Return an object.
     * Class<?> key can only be IPersistableElement.class at present.
     */
    public Object getAdapter(Object element, Class key) {
        if (IPersistableElement.class.equals(key)) {
            return new PersistableConnectionProfileElementFactory(
                    (IConnectionProfile) element);
        }
        return null;
    }

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
