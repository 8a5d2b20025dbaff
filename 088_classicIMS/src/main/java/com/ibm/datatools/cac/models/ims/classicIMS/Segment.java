/*
 * Declares a named segment with an int augmented value, two strings for a not-valid reason and for
 * comparison, a DBD reference, a leaves list and a parent Segment reference.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

public interface Segment extends ENamedElement
{
    int getAugmented();

    void setAugmented(int value);

    String getReasonNotValid();

    void setReasonNotValid(String value);

    String getCompareString();

    void setCompareString(String value);

    DBD getDBD();

    void setDBD(DBD value);

    EList getLeaves();

    Segment getParentSegment();

    void setParentSegment(Segment value);

} //Segment
