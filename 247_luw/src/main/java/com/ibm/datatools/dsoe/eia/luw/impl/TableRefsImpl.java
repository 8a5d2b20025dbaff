/*
 * Holds table reference elements and returns a new typed iterator over the stored array on each
 * iterator() call.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.TableRefIterator;
import com.ibm.datatools.dsoe.eia.luw.TableRefs;

public class TableRefsImpl extends EIAElements implements TableRefs
{
	public TableRefsImpl(TableRefImpl[] elements)
	{
		super(elements);
	}

	public TableRefIterator iterator()
	{
		return new TableRefIteratorImpl(elements);
	}
}
