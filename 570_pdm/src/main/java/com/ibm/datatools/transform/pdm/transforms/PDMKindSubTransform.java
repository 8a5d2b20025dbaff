package com.ibm.datatools.transform.pdm.transforms;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransformElement;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Iterator;

/**
 * A Transform that holds the sub transforms registered for one element kind.
 * Also the transform has one extractor that will not be filtered and is kept
 * after the elements added later.
 * 
 */
public class PDMKindSubTransform extends Transform 
{
	AbstractContentExtractor extractAll = null;

	public PDMKindSubTransform(String id) 
	{
		super(id);
	}

	/**
	 * Reuses the parent context so the sub transforms see the same source and properties as the
	 * caller.
	 */
	public ITransformContext createContext(ITransformContext parentContext) 
	{
		if (parentContext != null) 
		{
			return parentContext;
		}
		return super.createContext(parentContext);
	}

	/**
	 * Override standard add behavior.  The new element will be added
	 * before extractAll, or at the end if extractAll isn't in the list.
	 * 
	 * @param transformElement
	 */
	public void add(AbstractTransformElement transformElement) 
	{
		Iterator iterator = getElements().iterator();
		int insertPos = 0;
		boolean found = false;
		while (iterator.hasNext() && !found){
			AbstractTransformElement element = (AbstractTransformElement) iterator.next();
			if (element == this.extractAll){
				found = true;;
			}
			else{
				insertPos++;
			}
		}
		super.add(insertPos,transformElement);
	}

	/**
	 * The extractor is added through add, so with no earlier extractAll it lands at the end and
	 * later elements are inserted before it.
	 */
	public void setExtractAll(AbstractContentExtractor extractor) 
	{
		this.extractAll = extractor;
		this.add(extractor);
	}
}
