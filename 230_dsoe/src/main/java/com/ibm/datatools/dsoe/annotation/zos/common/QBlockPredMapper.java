package com.ibm.datatools.dsoe.annotation.zos.common;

/**
 * This interface extends QueryObjectMapper to provide more methods which can make query block and
 * predicate matching easier.
 * 
 * 
 */
public interface QBlockPredMapper extends QueryObjectMapper
{
	/**
	 * Get the query block mapping instance which is used to maintain the query block matching
	 * details
	 * 
	 * @return this QueryBlockMapping instance.
	 */
	public QueryBlockMapping getQueryBlockMapping();

	/**
	 * Get the predicate mapping instance which is used to maintain the predicate matching details
	 * 
	 * @return this PredicateMapping instance.
	 */
	public PredicateMapping getPredicateMapping();

}
