/*
 * Iterator over a list of UpdateAssign objects; next fetches each element through
 * FormatElementIterator's nextCommon and casts it to UpdateAssign.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateAssign;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssignIterator;

import java.util.ArrayList;

public class UpdateAssignIteratorImpl extends FormatElementIterator implements UpdateAssignIterator {
    
    UpdateAssignIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public UpdateAssign next() {
		return (UpdateAssign) super.nextCommon();
	}

}
