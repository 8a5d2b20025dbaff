package com.ibm.datatools.dsoe.parse.zos;

/**
 * Column reference that can carry annotations.
 */
public interface FMColumn extends SQLObject, Annotation {

	public TabRef getTabRef();

	public String getName(); 
	
	/**
	 * Redeclared so implementations define column equality themselves.
	 */
	@Override
	public boolean equals(Object obj);
	
	/**
	 * Return true if this FMColumn is a generated column
	 */
	public boolean isGenerated();

	public boolean isAmbiguous();	
	
	public boolean isTableRefNotFound();
	
	/**
	 * find the real table reference which this column belongs to
	 * @return
	 */
	public TabRef getRealTabRef();
	
	public boolean isNegative();

}
