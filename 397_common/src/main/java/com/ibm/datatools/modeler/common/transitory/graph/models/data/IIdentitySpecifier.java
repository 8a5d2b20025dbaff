/*
 * Holds identity-generation settings as getter and setter pairs: generation type, start value,
 * increment, minimum, maximum and a cycle flag.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IIdentitySpecifier extends IAbstractDataModelElement {

   byte getGenerationType();

   void setGenerationType(byte generationType);

   int getStartValue();

   void setStartValue(int startValue);

   int getIncrement();

   void setIncrement(int increment);

   int getMinimum();

   void setMinimum(int minimum);

   int getMaximum();

   void setMaximum(int maximum);

   boolean getCycleOption();

   void setCycleOption(boolean cycleOption);

   /**
    * Property-name strings, each spelled like the setting it names.
    */
   public interface Shape {
      String GENERATION_TYPE = "generationType";
      String START_VALUE = "startValue";
      String INCREMENT = "increment";
      String MINIMUM = "minimum";
      String MAXIMUM = "maximum";
      String CYCLE_OPTION = "cycleOption";
   }

   /**
    * Byte codes for the generation type. ENUMERATION_LENGTH of 2 counts DEFAULT_GENERATED and
    * ALWAYS_GENERATED.
    */
   public interface GenerateTypeEnumeration {
      byte DEFAULT_GENERATED = 0;
      byte ALWAYS_GENERATED = 1;
      byte ENUMERATION_LENGTH = 2;
   }

}
