/*
 * Order entry that refers to a table reference, returned by getTabRef.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemTable extends OrderItem {

	public TabRef getTabRef();
}
