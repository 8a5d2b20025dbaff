// Stand-in for com.ibm.etools.rlogic.RLMethod of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLMethod</b></em>'.
 * @model
 * @generated
 */
public interface RLMethod extends RLFunction {
} // RLMethod
