package com.ibm.datatools.transform.ldm.transforms;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Iterator;

/**
 * A subtransform to support execution of child extractor and transform elements
 * for a specific EClass type of a model context object.
 * 
 * It ensures that the child elements are added and executed BEFORE
 * processing the element kind "all" extractor.
 * 
 *
 */
public class LDMKindSubTransform extends Transform {

	/** The generic "extract all" transform element  */
	AbstractContentExtractor extractAll = null;

	/**
	 * Constructor.
	 * @param id String uniquely identifying this transform
	 */
	public LDMKindSubTransform(String id) {
		super(id);
	}
	
	public ITransformContext createContext(ITransformContext context) {
		// Reuses the caller's context so kind elements run against the parent's source instead of
		// a fresh child context.
		if (context != null) {
			return context;
		}
		
		return super.createContext(context);
	}
	
	public void add(AbstractTransformElement transformElement) {
		// find the index of the extract all, insert just before it
		// if not found, insert at end
		Iterator iter = getElements().iterator();
		int index=0;
		boolean found=false;
		
		// Stops at the first extractAll match; index ends at the element count when none is found,
		// appending at the end.
		while (iter.hasNext() && !found) {
			AbstractTransformElement element = (AbstractTransformElement) iter.next();
			if (element == extractAll) {
				found = true;
			} else {
				index++;
			}
		}

		// Inserting before extractAll keeps kind elements running before the generic extraction.
		add(index, transformElement);
	}
	
	public void setExtractAll(AbstractContentExtractor element) {
		// Set before add, so add finds nothing yet equal to it in the list and appends it last.
		extractAll = element;
		// add new as last element
		add(element);
	}


}
