package com.ibm.datatools.dsoe.vph.luw.model;

import java.util.List;

/**
 * A scope of an LUW access plan's table references (written from its callers, the join graph and
 * join sequence helpers): a named part of the plan (a table reference's correlation name or a
 * nested query's name) made by an operator (id, data), holding the scopes under it.
 */
public interface IJoinScopeIdentifier {

	public String getId();

	public void setId(String id);

	public String getName();

	public void setName(String name);

	/** the plan operator the scope comes from */
	public Object getData();

	public void setData(Object data);

	public IJoinScopeIdentifier getParent();

	public void setParent(IJoinScopeIdentifier parent);

	public List<IJoinScopeIdentifier> getChildren();

	public void addChild(IJoinScopeIdentifier child);

	/** the direct child of that name, or null */
	public IJoinScopeIdentifier hasChild(String name);

	/** the scope of that name (or id) in this scope's tree, this one included; null when none */
	public IJoinScopeIdentifier getScopeById(String id);
}
