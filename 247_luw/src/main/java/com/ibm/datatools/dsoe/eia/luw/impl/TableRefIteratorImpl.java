/*
 * Iterates over table reference elements, delegating traversal to the shared element iterator and
 * casting each result to TableRef.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.TableRef;
import com.ibm.datatools.dsoe.eia.luw.TableRefIterator;

public class TableRefIteratorImpl extends EIAElementIterator implements TableRefIterator
{

	TableRefIteratorImpl(EIAElement[] elements)
	{
		super(elements);
	}

	public TableRef next()
	{
		return (TableRef) super.nextCommon();
	}
}
