package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDanglingReferenceDecorationService;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IDecoration;

/**
 * The implementation class that provides the dangling reference decoration box
 * 
 * 
 */
public class DanglingReferenceDecorationService extends AbstractDecorationService implements IDanglingReferenceDecorationService{

	// the message format for the problem marker
	private static final String DANGLING_REFERENCE_MESSAGE = ResourceLoader.DATATOOLS_CORE_UI_DECORATOR_DANGLING;
	
    /**
     * Decorates the sqlObject in the UI with the
     * appropriate error icon
     * @param decoration
     *            the decoration
     */
    private void decorateDanglingObject(IDecoration decoration) {
        // display the error icon in the UI
    	decoration.addOverlay(ImageDescription.getErrorDecorationDescriptor());
    }
    
	/**
	 * The map is keyed by object, so finding the object for a marker takes a linear scan of the
	 * entries. Entries for objects that are no longer reachable may already be gone from the
	 * WeakHashMap.
	 */
	@Override
	public SQLObject findObjectForMarker(IMarker marker) {
        if(objectMap.containsValue(marker)) {
            Iterator it = objectMap.keySet().iterator();
            while(it.hasNext()) {
                Object key = it.next();
                IMarker current = (IMarker) objectMap.get(key);
                if (current.equals(marker)) return (SQLObject)key;
            }
        }
        return null;
	}

	/*
	 * Internal method to add a problem marker to a sqlObject
	 */
	private void addProblemMarker(SQLObject object) {
	    // check if the object exists in the sqlobject already
        try {
	        // At most one marker per object. decorate runs on every label refresh, so without this
	        // check each repaint would add another marker.
	        if (!objectMap.containsKey(object)){
	            //get the resource
	            Database db = SQLObjectUtilities.getDatabase(object);
	            if (db != null && db.eResource() != null) {
		            IResource resource = EMFUtilities.getIFile(db.eResource());
		            // create a marker on the resource that corresponds to the object
		            IMarker marker = resource.createMarker("com.ibm.datatools.core.ui.danglingproblem");//$NON-NLS-1$
		            
		            // set the severity
		            marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
		            // Placeholder {0} receives the object name and {1} the file name.
		            marker.setAttribute(IMarker.MESSAGE, MessageFormat.format(DANGLING_REFERENCE_MESSAGE, new Object[]{object.getName(), resource.getName()}));
		            // Recorded only after the marker is created and its attributes are set.
		            objectMap.put(object, marker);
	            }
	        }
        }catch (CoreException e) {
            Logger.log(this, e, CoreUIDebugOptions.MODEL_EXPLORER_DECORATION);
        }
            
	}

	/**
	 * 
	 * @param sqlObject - the object to remove a marker for
	 */
	@Override
	public void removeProblemMarker(SQLObject sqlObject) {
		// need to delete the marker, but toss it from the map
		if (objectMap.containsKey(sqlObject)){
			// The entry is removed only after the delete succeeds. On failure it stays, so a later
			// call tries again.
			try{
				((IMarker)objectMap.get(sqlObject)).delete();
				objectMap.remove(sqlObject);
			}catch (CoreException e) {
	            Logger.log(this, e, CoreUIDebugOptions.MODEL_EXPLORER_DECORATION);
			}
		}
	}
	
	/**
	 * Called by the decorator framework for each label, so it must be cheap and repeatable.
	 */
	public void decorate(Object element, IDecoration decoration) {
		
		// first, the element must be a sqlObject
        if (element instanceof SQLObject){
        	SQLObject adaptedObject = (SQLObject)element;
        	
        	// Second, if the element is not part of the eResource, then it is dangling
            if (adaptedObject.eResource() == null){
                
            	// third, if there a database associated w/the object that is not part
            	// of the model, then we don't want to display it as being dangling
            	Database database = SQLObjectUtilities.getDatabase(adaptedObject);
            	// Objects whose database is missing or outside any resource are not flagged as
            	// dangling.
            	if (database == null){
            		return;
            	}
            	if (database.eResource() == null) {
            		return;
            	}
            	// The overlay and the problem marker are always added together.
            	decorateDanglingObject(decoration);
                addProblemMarker(adaptedObject);              
            } else {
            	// In the else case, we want to clean up any problem markers that might
            	// already exist in the map.
            	removeProblemMarker(adaptedObject);
            }
        }
		
	}

}
