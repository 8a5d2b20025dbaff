package com.ibm.datatools.dsoe.ui.model;

import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

/**
 * A key or include column of a UI index: a table column with its ordering.
 */
public class UIIndexColumn extends UIColumn {

	private WIAKeyOrder ordering = WIAKeyOrder.ASC;

	public UIIndexColumn(String name) {
		setName(name);
	}

	/**
	 * A key of a recommended or existing index: its name and ordering.
	 */
	public UIIndexColumn(WIAKey key) {
		this(key.getName());
		if (key.getOrdering() != null)
			ordering = key.getOrdering();
	}

	/**
	 * A key of a z/OS explain index: its name and ordering (A, D or R).
	 */
	public UIIndexColumn(com.ibm.datatools.dsoe.explain.zos.Key key) {
		this(key.getColumn().getName());
		if (key.getOrdering() != null && WIAKeyOrder.parse(key.getOrdering().toString()) != null)
			ordering = WIAKeyOrder.parse(key.getOrdering().toString());
	}

	/**
	 * A key of an LUW explain index: its name and ordering.
	 */
	public UIIndexColumn(com.ibm.datatools.dsoe.explain.luw.Key key) {
		this(key.getColumn().getName());
		if (key.getOrding() != null && WIAKeyOrder.parse(key.getOrding().toString()) != null)
			ordering = WIAKeyOrder.parse(key.getOrding().toString());
	}

	public WIAKeyOrder getOrdering() {
		return ordering;
	}

	public void setOrdering(WIAKeyOrder ordering) {
		this.ordering = ordering;
	}
}
