/*
 * A JoinSequenceNodeImpl typed as IOperatorNode; QueryBlockImpl's copies fall back to it for any
 * node kind they do not recognize.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode;

public class OperatorNodeImpl extends JoinSequenceNodeImpl implements IOperatorNode {
	public OperatorNodeImpl(String id) {
		super(id);
	}
}
