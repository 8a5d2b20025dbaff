package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

/** A join or other operator of a join sequence (properties OPERATOR_ID, OPERATOR_TYPE). */
public interface IOperatorNode extends IJoinSequenceNode {
}
