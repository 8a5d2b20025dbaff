/*
 * Declares a numeric type, sized either in bits or in digits, that reports its sign, whether it is
 * floating point or integral, and its precision, scale and size units.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericNumericDataType
  extends IGenericDataType  {
    
  public static final boolean SIGNED =  true;
  public static final boolean UNSIGNED =  false;
  
  /**
   * Both defaults are true, so a numeric type is signed and floating point unless set otherwise.
   */
  public static final boolean DEFAULT_SIGNED_STATUS = SIGNED;
  
  public static final boolean FLOATING_POINT =  true;
  public static final boolean NON_FLOATING_POINT =  false;
  
  public static final boolean DEFAULT_FLOATING_POINT_STATUS = FLOATING_POINT;

  public boolean isDefinedByBits();
  
  public boolean isDefinedByDigits();
  
  public boolean isFloatingPoint();
  
  public boolean isIntegral();
  
  public boolean isSigned();

  public int getPrecisionRepresentationSize();
  
  public int getBitRepresentationSize();
  
  public String getRepresentationSizeUnits();

  public int getScaleRepresentationSize();
  
} //IGenericNumericDataType
