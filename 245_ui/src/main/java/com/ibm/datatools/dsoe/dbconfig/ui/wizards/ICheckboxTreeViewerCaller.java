/*
 * Declares one callback that receives a JFace CheckStateChangedEvent.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import org.eclipse.jface.viewers.CheckStateChangedEvent;

public interface ICheckboxTreeViewerCaller
{
    public void callback(CheckStateChangedEvent e);
}
