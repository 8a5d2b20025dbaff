/*
 * Local-predicate type whose behaviour all comes from AbstractPredicate.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.graph.ILocalPredicate;

public class LocalPredicateImpl extends AbstractPredicate implements ILocalPredicate
{

}
