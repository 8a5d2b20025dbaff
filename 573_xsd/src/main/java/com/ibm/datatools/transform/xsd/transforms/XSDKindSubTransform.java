package com.ibm.datatools.transform.xsd.transforms;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Iterator;

/**
 * SubTransform for supporting Kind as a mix-in with another Transform.
 * This XSDKindSubTransform will find any appropriate Kind elements within an
 * XSDSchema and then invoke further transform children - specific to the Kind
 * match.
 */
public class XSDKindSubTransform extends Transform {

	AbstractContentExtractor extractAll = null;
	
	/**
	 * Construct a XSDKindSubTransform Transform
	 * 
	 * @param id 
	 * 			transform ID
	 */
	public XSDKindSubTransform(String id) {
		super(id);		
	}

    public ITransformContext createContext(ITransformContext parentContext) {
        if(parentContext != null) {
            return parentContext;
        }
        return super.createContext(parentContext);
    }
	
    /**
     * Add the specified element before the <i>extractAll</i> (XSDElementKindExtractor),
     * which stays below all children added by this method.
     * 
     * @param element transform element to be added
     */
    public void add(AbstractTransformElement element) {
        // The index search stops at extractAll, so the new element lands just before it. If
        // extractAll is null or absent, i equals the size and the element is appended at the end.
        Iterator iterator = getElements().iterator();
        boolean found = false;
        int i = 0;
        while (iterator.hasNext() && !found) {
            AbstractTransformElement xElement = (AbstractTransformElement) iterator.next();
            if(xElement == extractAll) {
                found = true;
            } else {
                i++;
            }
        }
        add(i, element);
    }
	
	/**
	 * Set the extractor for the contents.
	 * 
	 * @param e 
	 * 			the extractor
	 */
	public void setExtractAll(AbstractContentExtractor e) {
	    // extractAll is assigned before the call to add. The add method therefore finds extractAll
	    // as null or not yet in the list, appends it last, and keeps it last for later additions.
	    extractAll = e;
		add(e);
	}
}
