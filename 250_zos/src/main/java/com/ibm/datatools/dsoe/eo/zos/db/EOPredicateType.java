package com.ibm.datatools.dsoe.eo.zos.db;

/** The kind of a predicate whose filter factor is estimated (by its operator). */
public enum EOPredicateType {
	EQUAL, NE, GT, GTE, LT, LTE, DIST, NDIST, BETWEEN, NBETWEEN, IN, NIN, LIKE, NLIKE, SUBQUERY, AND
}
