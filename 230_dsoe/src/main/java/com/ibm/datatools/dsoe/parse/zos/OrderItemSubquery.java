/*
 * Order entry whose content is a subquery, returned by getSubquery.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemSubquery extends OrderItem {
	
	public Subquery getSubquery();

}
