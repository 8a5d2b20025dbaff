package com.ibm.datatools.dsoe.wia.luw.mcfk;

import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A multi-column foreign key (MCFK) index candidate on a fact table, made from the optimizer's
 * diagnostic message for a star join: its keys (one per joined dimension table) and the statements
 * that asked for it.
 */
public class McfkCandidateIndex
{
	private WIATable table;

	private final List<McfkKey> keys = new ArrayList<McfkKey>();

	private final Set<WIAStatement> relatedStatement = new LinkedHashSet<WIAStatement>();

	public WIATable getTable()
	{
		return table;
	}

	public void setTable(WIATable table)
	{
		this.table = table;
	}

	public List<McfkKey> getKeys()
	{
		return keys;
	}

	public Set<WIAStatement> getRelatedStatement()
	{
		return relatedStatement;
	}

	/** The index's columns in key order. */
	public List<String> getColumnNames()
	{
		List<String> ret = new ArrayList<String>();
		for (McfkKey key : keys)
			ret.addAll(key.getColumnNames());
		return ret;
	}
}
