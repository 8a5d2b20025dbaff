/*
 * A join-sequence graph node that points at one table reference, which can be read and replaced.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;

public interface IJoinSequenceTableReferenceNode extends IJoinSequenceNode {

	public ITableReferenceIdentifier getTableReference();

	public void setTableReference(ITableReferenceIdentifier tableReference);
}
