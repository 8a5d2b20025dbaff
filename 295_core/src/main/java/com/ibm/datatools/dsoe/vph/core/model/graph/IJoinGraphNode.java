/*
 * Declares a node of a join graph: a table reference with its local predicates, id, properties,
 * drawing bounds and table access properties.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a join graph: a table reference with its local predicates.
 */
public interface IJoinGraphNode
{
	/**
	 * A null table reference means no TableReferenceIdentifier element is written for the node.
	 */
	public ITableReferenceIdentifier getTableReference();
	public void setTableReference(ITableReferenceIdentifier tableReference);
	public IPropertyContainer getProperties();
	public List<ILocalPredicate> getLocalPredicates();
	public String getId();
	public void setId(String str);
	public void setProperties(IPropertyContainer props);
	public IRectangle getBounds();
	public void setBounds(IRectangle bounds);
	public IPropertyContainer getTableAccessRelatedProperties();
}
