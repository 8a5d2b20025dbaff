/*
 * A JoinSequenceNodeImpl typed as ITableReferenceNode; QueryBlockImpl's copies keep this class
 * when copying such nodes.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;

public class TableReferenceNodeImpl extends JoinSequenceNodeImpl implements ITableReferenceNode {
	public TableReferenceNodeImpl(String id) {
		super(id);
	}
}
