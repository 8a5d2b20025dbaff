/*
 * Supplies one lazily created instance of the accelerator editor persistence manager. That
 * instance stores its properties under the plug-in's state location, in a file of its own.
 */
package com.ibm.datatools.aqt.accelmonitor.editor;

import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditorPersistenceMgr;
import com.ibm.datatools.aqt.dbsupport.Activator;

import org.eclipse.core.runtime.IPath;

/**
 * Singleton persistence manager for the accelerator monitor.
 */
@SuppressWarnings("restriction")
class AcceleratorMonitorPersistenceMgr extends AcceleratorEditorPersistenceMgr {

    private static AcceleratorMonitorPersistenceMgr cSingleton;
    
    public static AcceleratorMonitorPersistenceMgr get() {
    	if (cSingleton==null)
    		cSingleton = new AcceleratorMonitorPersistenceMgr();
    	return cSingleton;
    }
    
    @Override
	protected IPath getPath () {
    	// The file name comes from the class name, giving
    	// "AcceleratorMonitorPersistenceMgr.properties"; renaming the class changes the file and
    	// leaves earlier saved settings behind.
    	IPath propfile = Activator.getDefault().getStateLocation( ).append(AcceleratorMonitorPersistenceMgr.class.getSimpleName()+".properties"); //$NON-NLS-1$
    	return propfile;
    }
}
