/*
 * Order entry whose content is a literal value, returned by getLiteral.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemLiteral extends OrderItem {

	public Literal getLiteral();
}
