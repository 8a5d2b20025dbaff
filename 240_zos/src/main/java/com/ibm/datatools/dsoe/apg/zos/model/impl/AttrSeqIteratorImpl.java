/*
 * Adapts a raw Iterator to AttrSeqIterator by casting each element to AttrSeq. A null source
 * counts as empty, so hasNext returns false and next returns null.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeq;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeqIterator;

import java.util.Iterator;

public class AttrSeqIteratorImpl implements AttrSeqIterator 
{

	private Iterator attrSeqs = null;
	
	public AttrSeqIteratorImpl(Iterator attrSeqs)
	{
		this.attrSeqs = attrSeqs;
	}
	
	@Override
	public AttrSeq next() {
		if(attrSeqs == null)
			return null;
		return (AttrSeq)attrSeqs.next();
	}

	@Override
	public boolean hasNext() {
		if(attrSeqs == null)
			return false;
		return attrSeqs.hasNext();
	}

}
