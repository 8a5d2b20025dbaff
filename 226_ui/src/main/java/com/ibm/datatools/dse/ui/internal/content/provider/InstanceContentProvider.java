/*
 * Holds no state or behavior beyond its constructor.
 */
package com.ibm.datatools.dse.ui.internal.content.provider;

public class InstanceContentProvider {

    public InstanceContentProvider() {
        super();
    }

}
