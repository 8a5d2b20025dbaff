package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.core.ui.node.IViewDependency;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

/**
 * Helper that converts dropped view dependencies into the objects to add to a diagram:
 * the missing table and view, or the dependency itself when both are already shown.
 * 
 */
public class ViewDependencyDiagramDropListenerHelper {

    public ViewDependencyDiagramDropListenerHelper() {
    }
    
    public boolean isSupported(Object current) {
        return current instanceof IViewDependency | current instanceof Dependency; 
    }
  
    /**
     * Returns the ends missing from the diagram; the dependency itself is returned only when both
     * ends are already shown. Neither shown gives 2 objects, one shown gives 1, both shown gives
     * the dependency alone.
     */
    public Vector convert(IViewDependency dependency, Diagram diagram) {
        Vector convertedObjects = new Vector();
        
    	//add the table and the view of the dependency if they are not on the diagram yet
        Object table = dependency.getDependency().getTargetEnd();
    	Object view = dependency.getDependency().eContainer();
    	if(!doesDiagramContainModelObject(table, diagram)){
    	    convertedObjects.add(table);
    	}
    	if(!doesDiagramContainModelObject(view, diagram)){
    	    convertedObjects.add(view);
    	}

    	//if the table and the view are already on the diagram then just add the dependency
    	if(convertedObjects.isEmpty()){
    	    // Adds the IViewDependency wrapper, not the Dependency it holds.
    	    convertedObjects.add(dependency);
    	}
    	
    	return convertedObjects;
    }

    public Vector convert(Dependency dependency, Diagram diagram) {
        Vector convertedObjects = new Vector();
        
        // Here the container is checked first and the target end second, the reverse of the
        // IViewDependency overload.
        Object table = dependency.eContainer();
        Object view = dependency.getTargetEnd();
        if(!doesDiagramContainModelObject(table, diagram)){
            convertedObjects.add(table);
        }
        if(!doesDiagramContainModelObject(view, diagram)){
            convertedObjects.add(view);
        }
        if(convertedObjects.isEmpty()){
            convertedObjects.add(dependency);
        }

        return convertedObjects;
    }
    
    private boolean doesDiagramContainModelObject(Object modelObject, Diagram diagram){
    	boolean isExists = false;
        // Scans only the diagram's direct children and matches elements by identity; nested views
        // are not found.
        for (Iterator i = diagram.getChildren().iterator(); i.hasNext(); ) {
            Object o = i.next();
            if (o instanceof NodeImpl && ((NodeImpl)o).getElement() == modelObject)
            	isExists = true;
        }    	    
        return isExists;
    }
}
