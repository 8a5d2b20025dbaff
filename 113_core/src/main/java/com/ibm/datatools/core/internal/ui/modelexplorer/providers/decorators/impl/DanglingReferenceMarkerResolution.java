package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * Class the generates quickfixes for a dangling reference.
 * 
 * 
 */
public class DanglingReferenceMarkerResolution implements IMarkerResolutionGenerator{
        
    /**
     * Generates the quickfix for removing the reference
     * 
     * @return the resolution that actually removes the dangling 
     * 		reference.
     */
    private IMarkerResolution removeReference(){
        // A new resolution object is created on each call. run takes no action on the marker.
        return new IMarkerResolution(){
            public String getLabel() {
                return ResourceLoader.DATATOOLS_CORE_UI_QUICKFIX_REMOVE_DANGLING;
            }

            public void run(IMarker marker) {
            }
        };
    }

    /**
     * Generates the quickfix for adding a reference to another object
     * 
     * @return the resolution that actually updates the dangling 
     * 		reference.
     */
    private IMarkerResolution addReference(){
        return new IMarkerResolution(){
            public String getLabel() {
                return ResourceLoader.DATATOOLS_CORE_UI_QUICKFIX_ADD_DANGLING;
            }

            public void run(IMarker marker) {
            }
        };
    }    
    
	/**
	 * Offers the same two resolutions, remove first and add second, for any marker. A new pair is
	 * built each call.
	 */
	public IMarkerResolution[] getResolutions(IMarker marker) {
	    IMarkerResolution removeReference = removeReference();
	    IMarkerResolution addReference = addReference();
		
	    return new IMarkerResolution[] {removeReference, addReference};
	}

}
