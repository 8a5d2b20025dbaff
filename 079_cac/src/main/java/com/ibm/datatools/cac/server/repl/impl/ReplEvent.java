/*
 * Makes replication events searchable by reusing their event table labels, so each of the six
 * columns, indexes 0 to 5, is one search text.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl;

public class ReplEvent extends EventsImpl implements ISearchable
{
	public String getSearchText(int searchIndex)
	{
		return LabelUtilities.getLabel(this, searchIndex);
	}

	public int getSearchCount()
	{
		return 6;
	}

}
