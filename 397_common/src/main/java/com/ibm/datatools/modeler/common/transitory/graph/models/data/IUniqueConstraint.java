package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * Unique consistency constraints are used to model unique and primary 
 * keys.  No two rows may contain a duplicate value for 
 * the given fields unless one of them is NULL.
 * A table is limited to exactly one primary key. In this case 
 * no duplication or NULL values are allowed.
 * 
 */
public interface IUniqueConstraint extends IKeyConstraint, IIndexProperties {
	
	/**
	 * An interface encapsulating the shape of a unique
	 * consistency constraint.
	 * 
	 */
	public interface Shape extends IKeyConstraint.Shape {
		/**
		 * An attribute of type boolean that indicates
		 * whether the index constraint should cluster.
		 */
		String IS_INDEX_CLUSTERED = "isIndexClustered"; //$NON-NLS-1$

		/**
		 * A attribute that indicates the fill factor
		 * of the index constraint.
		 */
		String INDEX_FILL_FACTOR = "indexFillFactor"; //$NON-NLS-1$
	}
	
	/**
	 * Enumerates the relationships using this constraint
	 * into the consumer.
	 * 
	 * @param consumer The consumer.
	 */
	void enumerateRelationships(IRelationshipConsumer consumer);	

	/**
	 * Enumerates all the relationships using this constraint
	 * into the consumer.
	 * 
	 * @param consumer The consumer.
	 */
	void enumerateAllRelationships(IRelationshipConsumer consumer);
}
