/*
 * Pairs an attribute id with its order number in a view; both are set once in the constructor, and
 * no setters exist.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttrSeq;

/**
 * An attribute's place in an attribute view.
 */
public class AttrSeqImpl implements AttrSeq
{
	private String attrId;

	private int order;

	public AttrSeqImpl(String attrId, int order)
	{
		this.attrId = attrId;
		this.order = order;
	}

	@Override
	public String getAttrId() {
		return attrId;
	}

	@Override
	public int getOrder() {
		return order;
	}
}
