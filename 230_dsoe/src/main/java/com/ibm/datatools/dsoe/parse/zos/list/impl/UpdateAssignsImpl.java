/*
 * Typed collection of UpdateAssign objects on FormatElements. add stores them in the inherited
 * elements list, and iterator passes that list to a new UpdateAssignIteratorImpl.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateAssign;
import com.ibm.datatools.dsoe.parse.zos.impl.UpdateAssignImpl;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssignIterator;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssigns;

public class UpdateAssignsImpl extends FormatElements implements UpdateAssigns {

    public UpdateAssignsImpl(){
        super();
    }
    public UpdateAssignIterator iterator() {
        UpdateAssignIteratorImpl iterator = new UpdateAssignIteratorImpl(this.elements);
        return iterator;
    }

    public void add(UpdateAssign o) {
        super.add(o);
    }
    
    /**
     * Null is ignored, and dispose runs only for UpdateAssignImpl instances.
     */
    protected void disposeObj(Object or) {
    	if (or == null) return;
    	if (or instanceof UpdateAssignImpl) 
    		((UpdateAssignImpl)or).dispose();
    }

}
