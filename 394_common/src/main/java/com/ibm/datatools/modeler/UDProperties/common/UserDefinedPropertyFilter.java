package com.ibm.datatools.modeler.UDProperties.common;

import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class UserDefinedPropertyFilter extends DataToolsFilter {

    public UserDefinedPropertyFilter() {
        super();
    }
    
    /**
     * @param toTest An object of interest
     * @return true if this filter works with the object of interest and false
     * if not.
     * @see org.eclipse.jface.viewers.IFilter#select(Object)
     */
    public boolean select(Object toTest) 
    {
        EObject eObj = getObject(toTest);
        // Only EModelElements can carry the "UDP" annotation the property page reads.
        if ( eObj == null || !(eObj instanceof EModelElement) ) return false;
        
        // Show everything of interest if "part of data model" 
        Resource rc = eObj.eResource();
        // An element in a resource is accepted only when that resource is a data model, never
        // otherwise.
        if ( rc != null ) return rc instanceof DataModelResource;
        // Beyond that point the element has no resource; catalog objects are rejected.
        if ( eObj instanceof ICatalogObject ) return false;
        
        // A dependency owned by a catalog object is treated as catalog content and rejected too.
        if (eObj instanceof Dependency) {
            Object container = ((Dependency) eObj).eContainer();
            if (container instanceof ICatalogObject)
                return false;
        }

        // Any other unattached SQL object is accepted; everything else is not.
        if (eObj instanceof SQLObject)
            return true;
        
        return false;
    }
}
