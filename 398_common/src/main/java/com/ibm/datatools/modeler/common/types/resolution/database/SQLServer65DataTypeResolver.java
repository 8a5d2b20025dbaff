/*
 * Maps SQL Server 6.5 native column types to generic data types and back, and parses rendered
 * names such as DECIMAL(10,2) into native types. Each native type is identified by a small byte
 * code, and that code indexes three parallel tables: order, rendered name and representation size.
 * The resolve(INativeDataType) method reads a native type's code plus its optional size, precision
 * and scale, and builds a generic type through GenericDataTypeFactory. The resolve overloads for
 * each generic family go the other way, choosing a native code by comparing the generic size with
 * the fixed sizes in the table or with the 8000 length limits. The table accessors at the end
 * expose these tables to the inherited base-class logic, which the native-type helpers used
 * throughout rely on.
 */
package com.ibm.datatools.modeler.common.types.resolution.database;

import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericBooleanDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

/**
 * Holds no instance state; every mapping decision comes from the static tables and constants
 * below, so one instance behaves the same as any other.
 */
public class SQLServer65DataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver
{ 
   
   /**
    * Type codes double as array indexes, so they must stay contiguous from 0 to 18 and match the
    * element positions in all three tables; inserting a code means inserting an entry at the same
    * position in each table.
    */
   private static final byte          BIT                 = 0;
   private static final byte          INT                 = 1;
   private static final byte          SMALLINT            = 2;
   private static final byte          TINYINT             = 3;
   private static final byte          DECIMAL             = 4;
   private static final byte          NUMERIC             = 5;
   private static final byte          FLOAT               = 6;
   private static final byte          REAL                = 7;
   private static final byte          MONEY               = 8;
   private static final byte          SMALLMONEY          = 9;
   private static final byte          DATETIME            = 10;
   private static final byte          SMALLDATETIME       = 11;
   private static final byte          TIMESTAMP           = 12;
   private static final byte          CHAR                = 13;
   private static final byte          VARCHAR             = 14;
   private static final byte          TEXT                = 15;
   private static final byte          BINARY              = 16;
   private static final byte          VARBINARY           = 17;
   private static final byte          IMAGE               = 18;
   /**
    * TEXT and IMAGE are resolved to generic variable-size types of Integer.MAX_VALUE, which is
    * 2147483647.
    */
   private static final int           TEXT_SIZE           = Integer.MAX_VALUE;
   private static final int           IMAGE_SIZE          = Integer.MAX_VALUE;
   /**
    * Half of Integer.MAX_VALUE, 1073741823; used as the BINARY size when a Unicode string is
    * longer than MAX_CHAR_LENGTH.
    */
   private static final int           NTEXT_SIZE          = Integer.MAX_VALUE/2;
   /**
    * Upper bound for CHAR and VARCHAR lengths: longer constant strings are clamped to 8000 and
    * longer varying strings become TEXT.
    */
   private static final int           MAX_CHAR_LENGTH     = 8000;
   /**
    * Upper bound for BINARY and VARBINARY lengths; a binary type larger than this resolves to
    * IMAGE.
    */
   private static final int           MAX_BINARY_LENGTH   = 8000;
   
   /**
    * An identity mapping in which every code maps to itself; its length, 19, is also what
    * getResolvableDataTypeCount reports.
    */
   private static final byte[]        RESOLVABLE_DATA_TYPES_ORDER = 
                                                               {
      0, 1, 2, 3, 4, 5, 6, 7, 8, 
      9, 10, 11, 12, 13, 14, 15, 
      16, 17, 18                                                        
   };
   /**
    * The name at index n renders code n, for example index 13 gives CHAR;
    * parseRenderedNativeDataType matches text against these names through createNativeDataType.
    */
   private static final String[]      RESOLVABLE_DATA_TYPES_RENDERING = 
   {
      "BIT", "INT", "SMALLINT", "TINYINT", "DECIMAL",
      "NUMERIC", "FLOAT", "REAL", "MONEY", "SMALLMONEY",
      "DATETIME", "SMALLDATETIME", "TIMESTAMP", "CHAR",
      "VARCHAR", "TEXT", "BINARY", "VARBINARY", "IMAGE"
   };
   /**
    * Fixed sizes per code, with -1 where no fixed size is kept (DECIMAL, NUMERIC, CHAR, VARCHAR,
    * TEXT, BINARY, VARBINARY, IMAGE). The entries are bytes, so any value must fit in -128..127.
    * The integer entries 32, 16 and 8 are the bit sizes used for INT, SMALLINT and TINYINT.
    */
   private static final byte[]        RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE = 
                                                               {
      -1, 32, 16, 8, -1, -1, 
      53, 24, 19, 10, 8, 4,
      8, -1, -1, -1, -1, -1,
      -1
                                                               };
   
   /**
    * Default Constructor
    */
   public SQLServer65DataTypeResolver()
   {
      // empty constructor
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.INativeDataType)
    */
   public IGenericDataType resolve(INativeDataType nativeDataType)
   {
      // Each branch tests the native type against one code in turn; the first match wins, and a
      // type that matches none of the nineteen codes reaches the final return null.
      if (equalIdentity(nativeDataType, BIT))
      {
         return GenericDataTypeFactory.createGenericBooleanDataType();
      }
      else if (equalIdentity(nativeDataType, INT))
      {
         // INT and SMALLINT pass true as the second argument while TINYINT passes false, the
         // counterpart of the unsigned test that picks TINYINT in
         // resolve(IGenericNumericDataType).
         return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(INT), true);
      }
      else if (equalIdentity(nativeDataType, SMALLINT))
      {         
         return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(SMALLINT), true);
      }
      else if (equalIdentity(nativeDataType, TINYINT))
      {
         return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(TINYINT), false);
      }
      else if (equalIdentity(nativeDataType, DECIMAL) || equalIdentity(nativeDataType, NUMERIC))
      {  
         // DECIMAL and NUMERIC resolve identically. With both precision and scale, DECIMAL(10,2)
         // gives a digit-defined type of 10 and 2; with precision only, just the precision is
         // passed; with no precision, neither inner branch returns, so control falls through to
         // return null.
         if (hasScale(nativeDataType) && hasPrecision(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType), getScale(nativeDataType)); 
         }
         else if (hasPrecision(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType));
         }        
      }
      else if (equalIdentity(nativeDataType, FLOAT))
      {
         // An explicit FLOAT precision is used directly as the bit size; a bare FLOAT takes 53
         // from the size table, while REAL below always takes 24.
         if (hasPrecision(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(getPrecision(nativeDataType));
         }
         else
         {
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(FLOAT));
         }
      }
      else if (equalIdentity(nativeDataType, REAL))
      {
         return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(REAL));
      }
      else if (equalIdentity(nativeDataType, MONEY))
      {
         // MONEY and SMALLMONEY differ only in their table size, 19 versus 10, and both pass the
         // same literal 4 as the second argument.
         return GenericDataTypeFactory.createGenericCurrencyDataType(getResolvableDataTypeRepresentationSize(MONEY), 4);
      }
      else if (equalIdentity(nativeDataType, SMALLMONEY))
      {
         return GenericDataTypeFactory.createGenericCurrencyDataType(getResolvableDataTypeRepresentationSize(SMALLMONEY), 4);
      }
      else if (equalIdentity(nativeDataType, DATETIME))
      {
         // DATETIME and SMALLDATETIME share the literal 3 and differ only in their table size, 8
         // versus 4.
         return GenericDataTypeFactory.createGenericDateTimeDataType(getResolvableDataTypeRepresentationSize(DATETIME), (byte)3);
      }
      else if (equalIdentity(nativeDataType, SMALLDATETIME))
      {
         return GenericDataTypeFactory.createGenericDateTimeDataType(getResolvableDataTypeRepresentationSize(SMALLDATETIME), (byte)3);
      }
      else if (equalIdentity(nativeDataType, TIMESTAMP))
      {
         // TIMESTAMP becomes a generic unique identifier of table size 8;
         // resolve(IGenericUniqueIdentifierDataType) maps that family back to TIMESTAMP.
         return GenericDataTypeFactory.createGenericUniqueIdentifierDataType(getResolvableDataTypeRepresentationSize(TIMESTAMP));
      }
      else if (equalIdentity(nativeDataType, CHAR))
      {
         // CHAR, VARCHAR, BINARY and VARBINARY without a declared size all default to a length of
         // 1.
         if (hasSize(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericConstantSizeStringDataType(getSize(nativeDataType));   
         }
         else
         {
            return GenericDataTypeFactory.createGenericConstantSizeStringDataType(1);   
         }
      }
      else if (equalIdentity(nativeDataType, VARCHAR))
      {
         if (hasSize(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType));
         }
         else
         {
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(1);
         }         
      }
      else if (equalIdentity(nativeDataType, TEXT))
      {
         // TEXT and IMAGE ignore any declared size and always use the Integer.MAX_VALUE constants.
         return GenericDataTypeFactory.createGenericVariableSizeStringDataType(TEXT_SIZE);
      }
      else if (equalIdentity(nativeDataType, BINARY))
      {
         if (hasSize(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType(getSize(nativeDataType));
         }
         else
         {
            return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType(1);
         }
      }
      else if (equalIdentity(nativeDataType, VARBINARY))
      {         
         if (hasSize(nativeDataType))
         {
            return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(getSize(nativeDataType));
         }
         else
         {
            return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(1);
         }         
      }
      else if (equalIdentity(nativeDataType, IMAGE))
      {
         return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(IMAGE_SIZE);
      } 
      return null;
    }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType)
    */
   public INativeDataType resolve(IGenericBinaryDataType binaryDataType)
   {
      // A defined size within 8000 keeps its length, so varying 300 gives VARBINARY(300) and
      // constant 300 gives BINARY(300); 9000, or an undefined size, gives IMAGE with no length.
      if (binaryDataType.isRepresentationSizeDefined())
      {
         if (binaryDataType.getRepresentationSize() <= MAX_BINARY_LENGTH)
         {
            if (binaryDataType.isSizeVarying())
            {
               return createNativeDataType(VARBINARY, binaryDataType.getRepresentationSize());
            }
            else
            {
               return createNativeDataType(BINARY, binaryDataType.getRepresentationSize());   
            }
         }
         else
         {
            return createNativeDataType(IMAGE); 
         }
      }
      else
      {
         return createNativeDataType(IMAGE); 
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericBooleanDataType)
    */
   public INativeDataType resolve(IGenericBooleanDataType booleanDataType)
   {
      // Every generic boolean maps to BIT regardless of its attributes.
      return createNativeDataType(BIT);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType)
    */
   public INativeDataType resolve(IGenericCurrencyDataType currencyDataType)
   {
      if (currencyDataType.isRepresentationSizeDefined())
      {
         // A representation size above SMALLMONEY's table size of 10 selects MONEY, and 10 or less
         // selects SMALLMONEY. An undefined size defaults to MONEY.
         if (currencyDataType.getRepresentationSize() > getResolvableDataTypeRepresentationSize(SMALLMONEY))
         {
            return createNativeDataType(MONEY);
         }
         else
         {
            return createNativeDataType(SMALLMONEY);
         }
      }
      else
      {
         return createNativeDataType(MONEY);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType)
    */
   public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType)
   {
      // The threshold 4 equals SMALLDATETIME's table size: a defined size of 8 gives DATETIME, 4
      // or less gives SMALLDATETIME, and an undefined size defaults to DATETIME.
      if (dateTimeDataType.isRepresentationSizeDefined())
      {
         if (dateTimeDataType.getRepresentationSize() > 4)
         {
            return createNativeDataType(DATETIME);
         }
         else
         {
            return createNativeDataType(SMALLDATETIME);
         }
      }
      else
      {
         return createNativeDataType(DATETIME);
      }
   }

   /**
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType)
    */
   public INativeDataType resolve(IGenericNumericDataType numberDataType)
   {
      // Digit-defined numbers always become DECIMAL, carrying precision and scale unchanged and
      // with no range check here.
      if (numberDataType.isDefinedByDigits())
      {
         return createNativeDataType(DECIMAL, numberDataType.getPrecisionRepresentationSize(), numberDataType.getScaleRepresentationSize());
      }
      else if (numberDataType.isIntegral())
      {
         // TINYINT is chosen only when the number fits in 8 bits and is unsigned; a signed 8-bit
         // number falls to the SMALLINT test, since 8 <= 16. Any integral type wider than 16 bits
         // becomes INT, including a 64-bit one, because there is no larger integer code.
         if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(TINYINT) && !numberDataType.isSigned())
         {
            return createNativeDataType(TINYINT);
         }
         
         if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(SMALLINT))
         {
            return createNativeDataType(SMALLINT);
         }
         
         return createNativeDataType(INT);
          
      }
      else
      {
         // Up to 24 bits gives REAL. A wider one, for example 53 bits, gives FLOAT with 53 and 0
         // in the argument positions that DECIMAL uses for precision and scale, which
         // parseRenderedNativeDataType also fills when reading FLOAT(53).
         if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(REAL))
         {
            return createNativeDataType(REAL);
         }
          
         return createNativeDataType(FLOAT, numberDataType.getBitRepresentationSize(), 0);
         
      }
   }

   /**
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType)
    */
   public INativeDataType resolve(IGenericStringDataType stringDataType)
   {
      // Unicode strings map to BINARY with two bytes per character: 100 characters give
      // BINARY(200), a length over 8000 gives BINARY of NTEXT_SIZE, and an unspecified length
      // gives BINARY(2), one character's worth.
      if (stringDataType.isUnicode())
      {
         if (stringDataType.isRepresentationSizeSpecified())
         {
            if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)
            {
               return createNativeDataType(BINARY, stringDataType.getRepresentationSize() * 2);
            }
            else
            {
               return createNativeDataType(BINARY, NTEXT_SIZE);
            }            
         }
         else
         {
            return createNativeDataType(BINARY, 2);
         }
      }
      else
      {
         // Non-Unicode constant strings become CHAR. Lengths over 8000 are clamped, so 9000 gives
         // CHAR(8000), and an unspecified length gives CHAR(1).
         if (stringDataType.isRepresentationSizeConstant())
         {
            if (stringDataType.isRepresentationSizeSpecified())
            {
               if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)
               {
                  return createNativeDataType(CHAR, stringDataType.getRepresentationSize());
               }
               else
               {
                  return createNativeDataType(CHAR, MAX_CHAR_LENGTH);
               }            
            }
            else
            {
               return createNativeDataType(CHAR, 1);
            }
         }
         else
         {
            // Non-Unicode varying strings become VARCHAR up to 8000. Anything longer becomes TEXT
            // with no length instead of being clamped, and an unspecified length gives VARCHAR(1).
            if (stringDataType.isRepresentationSizeSpecified())
            {
               if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)
               {
                  return createNativeDataType(VARCHAR, stringDataType.getRepresentationSize());
               }
               else
               {
                  return createNativeDataType(TEXT);
               }            
            }
            else
            {
               return createNativeDataType(VARCHAR, 1);
            }
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#resolve(com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType)
    */
   public INativeDataType resolve(IGenericUniqueIdentifierDataType uniqueIdentifierDataType)
   {
      // Every generic unique identifier maps to TIMESTAMP.
      return createNativeDataType(TIMESTAMP);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver#parseRenderedNativeDataType(java.lang.String)
    */
   public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType)
   {
      // Without an opening parenthesis the whole string is taken as the type name, so "TEXT"
      // yields a native type with no size, precision or scale set.
      int indexOfOpenDelimiter = renderedNativeDataType.indexOf('(');
      if (indexOfOpenDelimiter == -1)
      {
         return createNativeDataType(renderedNativeDataType);
      }
      
      // Both searches cover the whole string and find the first occurrence. A closing parenthesis
      // must follow the opening one, or the substring calls below get -1 and throw
      // StringIndexOutOfBoundsException.
      int indexOfDelimiter = renderedNativeDataType.indexOf(',');
      int indexOfCloseDelimiter = renderedNativeDataType.indexOf(')');
      
      // Everything before the parenthesis is the name, so the name must be resolved first; the
      // equalIdentity tests below need the code it produces.
      INativeDataType nativeDataType = createNativeDataType(renderedNativeDataType.substring(0, indexOfOpenDelimiter));
      
      // With one number, the four length-bearing types take it as a size, so "VARCHAR(50)" sets
      // size 50. Any other type takes it as precision with scale 0, so "FLOAT(53)" sets precision
      // 53 and scale 0.
      if (indexOfDelimiter == -1)
      {
         // data type is one of those which take size
         if (equalIdentity(nativeDataType, CHAR) || equalIdentity(nativeDataType, VARCHAR) 
                  || equalIdentity(nativeDataType, BINARY) || equalIdentity(nativeDataType, VARBINARY))
         {
            setSize(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfCloseDelimiter)));
            return nativeDataType;
         }
         else
         {
            setPrecision(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfCloseDelimiter)));
            setScale(nativeDataType, 0);
            
            return nativeDataType;
         }
      }
      else
      {
         // Two numbers are always read as precision then scale, so "DECIMAL(10,2)" sets precision
         // 10 and scale 2 whatever the named type is.
         setPrecision(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfDelimiter)));
         setScale(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfDelimiter + 1, indexOfCloseDelimiter)));
               
         return nativeDataType;
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.AbstractDatabaseDataTypeResolver#getResolvableDataTypeOrder(byte)
    */
   byte getResolvableDataTypeOrder(byte nativeDataTypeNumber)
   {      
      // Indexes the table directly, so a code outside 0..18 throws ArrayIndexOutOfBoundsException;
      // since the table is an identity mapping, the result equals the argument.
      return RESOLVABLE_DATA_TYPES_ORDER[nativeDataTypeNumber];
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.AbstractDatabaseDataTypeResolver#getResolvableDataTypeRendering(byte)
    */
   String getResolvableDataTypeRendering(byte resolveableDataTypeOrdinal)
   {
      // Returns the SQL name for a code, such as "SMALLMONEY" for 9; the same index bounds apply.
      return RESOLVABLE_DATA_TYPES_RENDERING[resolveableDataTypeOrdinal];
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.AbstractDatabaseDataTypeResolver#getResolvableDataTypeRepresentationSize(byte)
    */
   byte getResolvableDataTypeRepresentationSize(byte resolveableDataTypeOrdinal)
   {
      // Returns -1 for codes without a fixed size, so callers that compare against this value,
      // such as the numeric and currency resolvers, use it only for codes that have a real entry.
      return RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[resolveableDataTypeOrdinal];
   }

   /*
    * (non-Javadoc
    * 
    * @see com.ibm.datatools.modeler.common.types.resolution.database.AbstractDatabaseDataTypeResolver#getResolvableDataTypeCount()      
    */
   byte getResolvableDataTypeCount()
   {
      // Reports 19, the length of the order table; the rendering and size tables must have the
      // same length for every counted code to index safely.
      return (byte)RESOLVABLE_DATA_TYPES_ORDER.length;
   }

}
