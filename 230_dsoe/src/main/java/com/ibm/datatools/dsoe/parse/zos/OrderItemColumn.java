/*
 * Order entry exposing either a column or a ListItems collection, each with its own flag and
 * accessor.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

public interface OrderItemColumn extends OrderItem {
	
	public FMColumn getColumn();

	public boolean isColumn();

	public boolean isListItems();

	public ListItems getListItems();
}
