/*
 * Model object holding a BigInteger id and an SQL expression string, each with a getter and a
 * setter.
 */
package com.ibm.datatools.aqt.aqtdefs;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface AqtType extends EObject {
    BigInteger getId();
    void setId(BigInteger value);
    String getSqlExpression();
    void setSqlExpression(String value);
}
