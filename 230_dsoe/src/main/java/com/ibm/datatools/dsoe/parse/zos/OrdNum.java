/*
 * Order item holding an integer value together with a ListItems collection.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.ListItems;

public interface OrdNum extends OrderItem {
	
	public int getValue();
	
	public ListItems getListItems();

}
