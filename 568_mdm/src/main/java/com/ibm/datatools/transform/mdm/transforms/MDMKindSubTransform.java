/*
 * A child transform that reuses any parent context it is given and keeps its designated extractor
 * at the end of its element list, so elements added later run before it.
 */
package com.ibm.datatools.transform.mdm.transforms;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Iterator;

public class MDMKindSubTransform extends Transform {
	AbstractContentExtractor extractAll = null;
	
	public MDMKindSubTransform(String id) {
		super(id);
	}

	public ITransformContext createContext(ITransformContext parentContext) {
		if (parentContext != null) {
			return parentContext;
		} else {
			return super.createContext(parentContext);
		}
	}
	
	/**
	 * Finds the position of extractAll and inserts there; if it is not in the list, index ends at
	 * the element count and the element is appended.
	 */
	public void add(AbstractTransformElement element) {
		Iterator itr = getElements().iterator();
		int index = 0;
		boolean found = false;
		while (itr.hasNext() && !found) {
			AbstractTransformElement linked = (AbstractTransformElement) itr.next();
			if (linked == extractAll) {
				found = true;
			} else {
				index++;
			}
		}
		add(index,element);
	}	
	public void setExtractAll(AbstractContentExtractor extractAll) {
		this.extractAll = extractAll;
		// The field is set first, but the extractor is not in the list yet, so the scan runs to
		// the end and appends it.
		add(extractAll);
	}
}
