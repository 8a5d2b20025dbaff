/*
 * Keeps a view's attribute sequences in the order they were added; getAttrIds sorts a copy by
 * order, while getAttrSeqs and the count use the unsorted list.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeq;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeqs;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A view of a descriptor's attributes: the attributes it shows, in their order.
 */
public class AttrViewImpl implements AttrView
{
	private String viewType;

	private String viewId;

	private ArrayList attrSeqs;

	public AttrViewImpl(String viewType, String viewId, int numOfAttrSeqs)
	{
		this.viewType = viewType;
		this.viewId = viewId;
		// numOfAttrSeqs only sizes the list's first capacity; it does not cap how many sequences
		// may be added.
		this.attrSeqs = new ArrayList(numOfAttrSeqs);
	}

	/**
	 * Null sequences are skipped, so neither the count nor the ids hold a null entry.
	 */
	public void addAttrSeq(AttrSeq attrSeq) {
		if (attrSeq != null)
			attrSeqs.add(attrSeq);
	}

	@Override
	public String getViewType() {
		return viewType;
	}

	@Override
	public String getViewId() {
		return viewId;
	}

	/**
	 * The ids of the attributes of the view, by their order.
	 */
	@Override
	public String[] getAttrIds() {
		// Sorting a copy leaves the stored order as it is; orders 3, 1, 2 for ids C, A, B give A,
		// B, C.
		ArrayList sorted = new ArrayList(attrSeqs);
		Collections.sort(sorted, new Comparator() {
			public int compare(Object a, Object b) {
				return ((AttrSeq) a).getOrder() - ((AttrSeq) b).getOrder();
			}
		});
		String[] ids = new String[sorted.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = ((AttrSeq) sorted.get(i)).getAttrId();
		return ids;
	}

	@Override
	public AttrSeqs getAttrSeqs() {
		return new AttrSeqsImpl(attrSeqs);
	}

	@Override
	public int getNumOfAttrsInView() {
		return attrSeqs.size();
	}
}
