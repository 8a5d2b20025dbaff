package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.AlterOptions;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.util.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Decides whether a change to a column's data type can be done with ALTER or needs drop/create; it
 * never emits commands of its own.
 */
public class LUWDataTypeChange extends LUWChange
{
   private final DataType beforeType;
   private final DataType afterType;

   /**
    * @param pType
    * @return true if the given data type is one of the predefined character
    *         types (primitive type values 0, 1 and 4).
    */
   protected static boolean isCharacterType (DataType pType) {
      if (!(pType instanceof PredefinedDataType)) return false;
      switch (((PredefinedDataType)pType).getPrimitiveType().getValue()) {
         case 0:
         case 1:
         case 4:
            return true;
         default: return false;
      }
   }

   /**
    * @param pType
    * @return true if the given data type is one of the predefined fixed
    *         precision types (primitive type values 9 and 10).
    */
   protected static boolean isFixedPrecisionType (DataType pType) {
      if (!(pType instanceof PredefinedDataType)) return false;
      switch (((PredefinedDataType)pType).getPrimitiveType().getValue()) {
         case 9:
         case 10:
            return true;
         default: return false;
      }
   }

   public LUWDataTypeChange (SQLObject beforeObject, SQLObject afterObject) {
      super(beforeObject, afterObject);
      this.beforeType = (DataType)getBeforeObject();
      this.afterType = (DataType)getAfterObject();
   }
   
   public LUWDataTypeChange (SQLObject beforeObject, SQLObject afterObject, Map<String, Object> options) {
      super(beforeObject, afterObject);
      this.beforeType = (DataType)getBeforeObject();
      this.afterType = (DataType)getAfterObject();
      this.options = options;
   }   

   @Override
   protected boolean mustAlter () {
      if (super.mustAlter()) return true;
      /*
       * mustAlter should be true:
       * 1. beforeType metaclass and afterType metaclass are different
       * 2. beforeType and afterType are both PredefinedDataType, but the primitive types are different.
       * 3. the data type properties have changed.
       */
      if (isTypeClassChanged() || arePropertiesChanged()) return true;
      return false;
   }

   /*
    * returns true if the object cannot be handled via ALTER, and must then be dropped and created.
    * The type checks only apply when the drop/create table option is set or the
    * type change is not supported by ALTER.
    */
   @Override
   protected boolean mustDropCreate () {
      if (super.mustDropCreate()) return true;
      // The type checks below run only when the drop/create table option is chosen or the type
      // name pair is not ALTER-capable; otherwise a supported change falls through to false.
      // options must be non-null here, so the two-argument constructor relies on the superclass
      // supplying it.
      if (AlterOptions.DROP_CREATE_TABLE == options.get("ALTER_OPTION")
            || null!=afterType && null!=beforeType && !DataTypeUtil.isAlterSupportForDataTypeChange(beforeType.getName(), afterType.getName())) {
         // A change of metaclass or primitive type goes through the per-family rules; within one
         // type class only a character length cut or a fixed precision loss forces drop/create.
         if (isTypeClassChanged()) {
            if (doesTypeChangeRequireDropCreate()) return true;
         }
         else {
            if (isCharacterLengthChanged() && doesCharacterLengthChangeRequireDropCreate()) return true;
            // Fixed precision is checked on afterType alone, which is enough here because the type
            // class is unchanged, so beforeType is of the same primitive type.
            if (isFixedPrecisionType(afterType)
                  && doesFixedPrecisionTypeChangeRequireDropCreate()) return true;
         }
      }
      return false;
   }

   private boolean isCharacterLengthChanged () {
      // Only character types reach the casts below; a null side counts as length 0, so a type that
      // appears or vanishes reads as a length change.
      if (!isCharacterType(afterType)) return false;
      int original = 0;
      if (beforeType != null) original = ((CharacterStringDataType)beforeType).getLength();
      int modifiedVal = 0;
      if (afterType != null) modifiedVal = ((CharacterStringDataType)afterType).getLength();
     
      if (modifiedVal != original) return true;
      return false;
   }

   /**
    * @return true if the length was decreased and a decreased length
    *         requires drop/create
    */
   private boolean doesCharacterLengthChangeRequireDropCreate () {
      int original = 0;
      if (beforeType != null) original = ((CharacterStringDataType)beforeType).getLength();
      int modifiedVal = 0;
      if (afterType != null) modifiedVal = ((CharacterStringDataType)afterType).getLength();
      // Only a shrink counts, and only when the hook agrees; a longer length is left to ALTER.
      if (modifiedVal < original && doesDecreaseCharacterLengthRequireDropCreate())
         return true;
      return false;
   }

   /**
    * @return true if decreasing the number of characters in a column's
    *         definition requires drop/create.
    */
   protected boolean doesDecreaseCharacterLengthRequireDropCreate () {
      // Subclasses may override this to allow shrinking in place.
      return true;
   }

   private boolean doesFixedPrecisionTypeChangeRequireDropCreate () {
      int oldScale = ((FixedPrecisionDataType)beforeType).getScale(), newScale = ((FixedPrecisionDataType)afterType)
            .getScale();
      // Integer digits are precision minus scale. Example: DECIMAL(10,2) to DECIMAL(9,2) drops
      // integer digits from 8 to 7, so this returns true; DECIMAL(10,2) to DECIMAL(12,4) keeps 8
      // and widens scale, so it returns false.
      int oldIntDig = ((FixedPrecisionDataType)beforeType).getPrecision() - oldScale, newIntDig = ((FixedPrecisionDataType)afterType)
            .getPrecision()
            - newScale;

      // Either losing fractional digits or losing integer digits could truncate stored values.
      return newScale < oldScale || newIntDig < oldIntDig;
   }

   /**
    * @return true if the character string type change requires a drop/create of
    *         the enclosing column.
    */
   private boolean doesCharacterStringTypeChangeRequireDropCreate () {
      // CLOB to CLOB is exempt from every check here, including the length rule on the next line.
      if (beforeType.getName().equals("CLOB") && afterType.getName().equals("CLOB")) return false;
      if (doesCharacterLengthChangeRequireDropCreate()) return true;
      // Between CHAR, VARCHAR and VARCHAR2 the change is altered in place unless the column is in
      // a partitioning key; every other character pair needs drop/create.
      if (isCharOrVarcharType(beforeType) && isCharOrVarcharType(afterType)) {
        if(isPartOfDataPartitioningKey()) return true;

        return false;
      }

      return true;
   }

   /**
    * @param type
    * @return true for the column subtypes CHAR, VARCHAR and VARCHAR2
    */
   private static boolean isCharOrVarcharType (DataType type) {
      String typename = type.getName();

      if (!"CHAR".equals(typename) && !"VARCHAR".equals(typename) && !"VARCHAR2".equals(typename)) return false;

      return true;
   }

   // Partitioning key membership is not checked; always reports false.
   private boolean isPartOfDataPartitioningKey () {
      return false;
   }

   protected boolean isTypeClassChanged () {
      return isTypeClassChanged(beforeType, afterType);
   }

   /**
    * @param oldType
    * @param newType
    * @return true if the meta class of the type, or primitive type for
    *         PredefinedDataType objects has changed.
    */
   public static boolean isTypeClassChanged (DataType oldType, DataType newType) {
      // A missing side is never treated as a class change.
      if (oldType == null || newType == null) return false;
      if (!oldType.eClass().equals(newType.eClass())) return true;
      if (oldType instanceof PredefinedDataType) {
         // Both casts are valid because the eClass check above has already proved both sides share
         // the class.
         PredefinedDataType oldPDType = (PredefinedDataType)oldType, newPDType = (PredefinedDataType)newType;
         if (oldPDType.getPrimitiveType().getValue() != newPDType.getPrimitiveType().getValue()) return true;
      }

      return false;
   }

   protected boolean isChangedToOrFromUDT () {
      // A UDT qualifies only when the type class or the UDT key actually changed.
      if (!isTypeClassChanged() && !isUDTChanged()) return false;
      return (beforeType instanceof StructuredUserDefinedType || beforeType instanceof DistinctUserDefinedType
            || afterType instanceof StructuredUserDefinedType || afterType instanceof DistinctUserDefinedType);
   }

   protected boolean isUDTChanged () {
      // Both sides must be user-defined types before their keys are compared.
      if (beforeType instanceof UserDefinedType) if (afterType instanceof UserDefinedType)
         if (!pkey().equals(getAfterPkey())) return true;
      return false;
   }

   protected boolean hasInlineLength () {
      return isLOBType() || afterType instanceof XMLDataType
            || afterType instanceof StructuredUserDefinedType;
   }

   protected boolean isTimestampType () {
      if (afterType instanceof PredefinedDataType) if (((PredefinedDataType)afterType).getPrimitiveType() == PrimitiveType.TIMESTAMP_LITERAL) return true;
      return false;
   }

   protected boolean isLOBType () {
      if (!(afterType instanceof PredefinedDataType)) return false;
      PrimitiveType pType = ((PredefinedDataType)afterType).getPrimitiveType();

      // Values 2, 5 and 8 of the primitive type are the ones treated as LOBs here.
      switch (pType.getValue()) {
         case 2:
         case 5:
         case 8:
            return true;
         default:
            return false;
      }
   }

   @Override
   public List<ChangeCommand> getChangeCommands (ChangeMap changeMap) {
      List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
      
      // no commands are generated for a data type change on its own
      return commands;

   }

   public void visit (DataType column, Object data) {
      
   }

   
   private boolean doesTypeChangeRequireDropCreate () {
      // Each branch returns false only for a recognised widening within one family; any other
      // class change, including mixed families, ends in true.
      if (beforeType instanceof CharacterStringDataType && afterType instanceof CharacterStringDataType) {
         if (!doesCharacterStringTypeChangeRequireDropCreate()) { 
           return false;
         }
      }
      else {
         if (isFixedPrecisionType(beforeType)
               && isFixedPrecisionType(afterType)) {
            if (!doesFixedPrecisionTypeChangeRequireDropCreate()) {
               
               return false;
            }
         }
         else {
            if (beforeType instanceof IntegerDataType
                  && afterType instanceof IntegerDataType) {
               if (!doesIntegerTypeChangeRequireDropCreate()){
                  return false;
               }
            }
            else {
               if (beforeType instanceof ApproximateNumericDataType
                     && afterType instanceof ApproximateNumericDataType) {
                  if (!doesApproximateTypeChangeRequireDropCreate()) 
                     return false;
               }
            }
         }
      }

      return true;
   }
   
   /**
    * Each pair is before/after; order matters, so a widening such as SMALLINT to BIGINT is allowed
    * while BIGINT to SMALLINT is not listed and needs drop/create.
    */
   private static final String[][] INTEGER_COMBINATIONS_FOR_ALTER = 
      new String[][]{new String[]{"SMALLINT", "INTEGER"},
                    new String[]{"SMALLINT", "BIGINT"},
                    new String[]{"INTEGER", "BIGINT"}};
   private static final String[][] FLOAT_COMBINATIONS_FOR_ALTER =
      new String[][]{new String[]{"REAL", "DOUBLE"},
                    new String[]{"FLOAT", "DOUBLE"}};

   private boolean doesIntegerTypeChangeRequireDropCreate () {
         
      return !typeCombinationIsIncluded(INTEGER_COMBINATIONS_FOR_ALTER);
   }

   private boolean doesApproximateTypeChangeRequireDropCreate () {
         
      return !typeCombinationIsIncluded(FLOAT_COMBINATIONS_FOR_ALTER);
   }   

   /**
    * @param typeNames, a list of before/after type name pairs
    * @return boolean, true if the change from beforeType to afterType matches one of the given pairs
    */
   private boolean typeCombinationIsIncluded (String[][] typeNames) {
         // Names are compared exactly, so case or alias differences do not match a pair.
         String original = beforeType.getName(), modifiedVal = afterType.getName();
         for (String[] nameCombo:typeNames) {
            if (original.equals(nameCombo[0])) {
               if (modifiedVal.equals(nameCombo[1])) {
                  return true;
               }
            }
         }
         return false;
   }

   public boolean isTimestampPrecisionChanged(){
      if(this.beforeType instanceof TimeDataType 
            && this.afterType instanceof TimeDataType){
         // Only compares precision when both sides are TimeDataType; any other pairing reports no
         // change.
         if(((TimeDataType)this.beforeType).getFractionalSecondsPrecision()
               != ((TimeDataType)this.afterType).getFractionalSecondsPrecision())
            return true;
         else return false;
      }else return false;
   }

   public static String copyright() {
      return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   }
}
