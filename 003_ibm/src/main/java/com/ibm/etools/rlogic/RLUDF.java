// Stand-in for com.ibm.etools.rlogic.RLUDF of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLUDF</b></em>'.
 * @model
 * @generated
 */
public interface RLUDF extends RLFunction {
} // RLUDF
