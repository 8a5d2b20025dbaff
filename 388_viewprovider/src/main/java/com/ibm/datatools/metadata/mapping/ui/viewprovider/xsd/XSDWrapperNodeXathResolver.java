package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * MSLPathResolver implementation strictly for returning the path of a WrapperNode.
 * The path of the wrapped data is computed by the XSDPathResolver
 */
public class XSDWrapperNodeXathResolver implements MSLPathResolver {

    protected XSDPathResolver delegate = new XSDPathResolver();

    /**
     * Mapping a path back to objects is not implemented here; callers always get null.
     */
    public Collection computeObjectsForPath(boolean isInput, MSLMappingRoot MSLRoot, String path) {
        return null; //Not supported
    }

    public String computePathForObjects(Collection objects) {
        List data = new ArrayList();
        for (Iterator i = objects.iterator(); i.hasNext();) {
            // Each element must be an XSDWrapperNode or the cast throws ClassCastException; the
            // unwrapped data keeps the collection's iteration order.
            XSDWrapperNode wrapperNode = (XSDWrapperNode) i.next();
            data.add(wrapperNode.getData());
        }
        return delegate.computePathForObjects(data);
    }
}
