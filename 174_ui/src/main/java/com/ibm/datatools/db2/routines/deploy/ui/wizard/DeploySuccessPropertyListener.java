/*
 * Property listener whose propertyChanged callback ignores every notification.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import org.eclipse.ui.IPropertyListener;

public class DeploySuccessPropertyListener implements IPropertyListener
{

    public void propertyChanged(Object source, int propId) 
    {
    }
}
