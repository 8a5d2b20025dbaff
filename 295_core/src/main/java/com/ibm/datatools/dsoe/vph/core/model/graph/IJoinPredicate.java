package com.ibm.datatools.dsoe.vph.core.model.graph;



/**
 * A join predicate of a join graph edge.
 */
public interface IJoinPredicate extends IPredicate
{

}
