/*
 * Model object with an id, a name, a group feature map and a list of AqtType entries returned by
 * getAqt.
 */
package com.ibm.datatools.aqt.aqtdefs;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface MartType extends EObject {
    FeatureMap getGroup();
    EList<AqtType> getAqt();
    BigInteger getId();
    void setId(BigInteger value);
    String getName();
    void setName(String value);
}
