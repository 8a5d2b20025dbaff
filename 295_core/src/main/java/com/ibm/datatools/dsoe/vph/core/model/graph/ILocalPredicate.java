/*
 * Adds no members to IPredicate and serves only as a distinct type.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

public interface ILocalPredicate extends IPredicate {
}
