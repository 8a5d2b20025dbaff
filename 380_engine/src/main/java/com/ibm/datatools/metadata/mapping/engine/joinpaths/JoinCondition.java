package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * A condition that must be satisfied for the join to be made,
 * e.g. PRODUCT.PROD_LINE_CODE = PRODUCT_BRANDS.PROD_LINE_CODE in query such as
 * 
 * SELECT * FROM PRODUCT JOIN PRODUCT_BRANDS ON PRODUCT.PROD_LINE_CODE = PRODUCT_BRANDS.PROD_LINE_CODE
 *
 */
public interface JoinCondition
{
	/**
	 * For example PRODUCT.PROD_LINE_CODE on the left and PRODUCT_BRANDS.PROD_LINE_CODE on the
	 * right, joined by operator "=".
	 */
	public JoinColumn getLeftColumn();
	
	public JoinColumn getRightColumn();
	
	public String getOperator();
	
	public void setOperator( String operator );
	
	public void setLeftColumn( JoinColumn leftColumn );
	
	public void setRightColumn( JoinColumn rightColumn );
	
	public boolean isValid();
}
