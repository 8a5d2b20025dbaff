package com.ibm.datatools.cac.models.cobol.classicCobol;

import org.eclipse.emf.ecore.EModelElement;

/** Defines a <code>88 Value []THRU[]</code> value associated with a {@link CopybookObject}.
  * 
  */
public interface Copybook88Value extends EModelElement
{
    /** Retrieves a <code>String</code> representing the "lower" value.
  * 
  * @return A <code>String</code> representing the "lower" value.
  */
    String getLowerLimit();

    /** Assigns a <code>String</code> representing the "lower" 88 VALUE.
  * 
  * @param value A <code>String</code> representing the "lower" 88 VALUE.
  */
    void setLowerLimit(String value);

    /** Retrieves a <code>String</code> representing the "upper" value.
  * 
  * @return A <code>String</code> representing the "upper" value.
  */
    String getUpperLimit();

    /** Assigns a <code>String</code> representing the "upper" 88 VALUE.
  * 
  * @param value A <code>String</code> representing the "upper" 88 VALUE.
  */
    void setUpperLimit(String value);

    /** Retrieves true if the 88 VALUE has a <code>THRU</code> range.
  * 
  * @return true if the 88 VALUE has a <code>THRU</code> range.
  */
    boolean isRange();

    /** Assigns <code>true</code> if the 88 VALUE has a <code>THRU</code> range.
  * 
  * @param isRange Assigns <code>true</code> if the 88 VALUE has a <code>THRU</code> range.
  */
    void setRange(boolean isRange);

} // end interface Copybook88Value
