/*
 * Wraps a list of attribute views and treats a null list as empty: size gives 0 and the iterator's
 * hasNext is false.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrViewIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrViews;

import java.util.Iterator;
import java.util.List;

public class AttriViewsImpl implements AttrViews
{
	private List attrViews;

	public AttriViewsImpl(List attrViews)
	{
		this.attrViews = attrViews;
	}

	@Override
	public int size() {
		return attrViews == null ? 0 : attrViews.size();
	}

	@Override
	public AttrViewIterator iterator() {
		// The list's iterator is taken on each call, so every call starts a new walk from the
		// first view.
		final Iterator it = attrViews == null ? null : attrViews.iterator();
		return new AttrViewIterator() {
			public AttrView next() {
				return it == null ? null : (AttrView) it.next();
			}

			public boolean hasNext() {
				return it != null && it.hasNext();
			}
		};
	}
}
