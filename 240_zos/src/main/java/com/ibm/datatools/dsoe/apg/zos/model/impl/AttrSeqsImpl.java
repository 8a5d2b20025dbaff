/*
 * Presents a raw List as AttrSeqs. A null list reports size 0 and iterator returns null; otherwise
 * each iterator call wraps a fresh list iterator in AttrSeqIteratorImpl.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeqIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeqs;

import java.util.List;

public class AttrSeqsImpl implements AttrSeqs
{

	List attrSeqs = null;
	public AttrSeqsImpl(List attrSeqs)
	{
		this.attrSeqs = attrSeqs;
	}
	
	@Override
	public int size() {
		if(attrSeqs == null)
			return 0;
		return attrSeqs.size();
	}

	@Override
	public AttrSeqIterator iterator() {
		if(attrSeqs == null)
			return null;
		return new AttrSeqIteratorImpl(attrSeqs.iterator());
	}

}
