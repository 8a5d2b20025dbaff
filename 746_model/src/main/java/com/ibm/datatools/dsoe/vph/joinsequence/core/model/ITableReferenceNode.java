package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

/**
 * A table reference of a join sequence (property sets IDENTIFILER: ID, TBSCHEMA, TBNAME; ACCESS:
 * ACCESS_TYPE).
 */
public interface ITableReferenceNode extends IJoinSequenceNode {
}
