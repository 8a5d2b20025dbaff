/*
 * Order entry whose content is a CAST expression, returned by getCast.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemCast extends OrderItem{

	public Cast getCast();
}
