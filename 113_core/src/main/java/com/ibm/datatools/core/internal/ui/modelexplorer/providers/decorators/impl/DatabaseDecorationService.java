package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;

/**
 * Implementation class for the database decoration service
 * @see IDatabaseDecorationService
 * @see AbstractDecorationService
 * 
 * 
 */
public class DatabaseDecorationService extends AbstractDecorationService implements
        IDatabaseDecorationService {
    
    // the string to append to the database in the model explorer
    private static final String DIRTY = " *"; //$NON-NLS-1$


    
    /**
     * Instantiates a new DatabaseDecorationService.  This will only be 
     * called by the framework.
     */
    public DatabaseDecorationService() {
    	// Traced once for each instance the framework creates.
    	Trace.trace("$$$$$$$$$$$  -- Model Explorer Decorator instantiated --  $$$$$$$$$$$$", CoreUIDebugOptions.MODEL_EXPLORER_DECORATION); //$NON-NLS-1$
    }


    /**
     * Decorates the database if it is dirty.
     * @param file
     *            the file that needs to be decorated
     * @param element
     *            the database to decorate
     * @param decoration
     *            the decoration
     */
    private void decorateDatabaseName(IFile file, Object element, IDecoration decoration) {
        // check if the resource is dirty

        if(IDataToolsUIServiceManager.INSTANCE.getEditorService().isEditorDirty(file)) 
        	decoration.addSuffix(DIRTY);
        	
    }
        
    /**
     * Any IAdaptable that adapts to IFile gets the suffix when its editor is dirty, not only
     * databases.
     */
    public void decorate(Object element, IDecoration decoration) {
        // if the element is a database, then we want to decorate with the 
        // * next to the database, if neccessary
    	Object adaptedObject = null;
        if (element instanceof IAdaptable) {
        	
        	// Get the file so that we can use the check on the resource
        	adaptedObject = ((IAdaptable)element).getAdapter(IFile.class);
            
            // instanceof also excludes null. The check guards against getAdapter returning an
            // object that is not an IFile.
            if (adaptedObject!= null && adaptedObject instanceof IFile) {
                decorateDatabaseName((IFile)adaptedObject, element, decoration);
            }
        }
    }

	@Override
	public void refreshDatabaseDecoration(IAdaptable database) {
		// The elements form of the event is used. A null database becomes a single null element,
		// which fireLabelChangedEvent drops.
		fireLabelChangedEvent(new LabelProviderChangedEvent(this, new IAdaptable[]{database}));
	}

}
