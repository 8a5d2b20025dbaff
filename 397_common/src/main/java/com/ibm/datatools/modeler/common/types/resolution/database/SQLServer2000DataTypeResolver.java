/*
 * Translates SQL Server column types to and from the generic data type model. In the
 * native-to-generic direction, resolve(INativeDataType) tests the native type against each type
 * code in turn. It builds the matching generic type through GenericDataTypeFactory, taking any
 * missing size from a default or from the representation-size table. In the generic-to-native
 * direction, one resolve overload per generic category picks a type code by comparing the
 * requested size with fixed limits or table entries, then builds the native type with
 * createNativeDataType. Type codes are bytes 0 to 23 that index three parallel arrays, so a code's
 * position must match in all of them. parseRenderedNativeDataType turns text such as
 * "DECIMAL(10,2)" back into a native type with its size, or its precision and scale, filled in.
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
 * Default DataType resolver for Microsoft SQL Server type specification. Translates
 * generic data type definitions to SQL Server native data type definitions and vica 
 * versa.
 * 
 */
public class SQLServer2000DataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver
{
	 /**
	  * Type codes double as array indexes into the order, rendering and representation-size
	  * tables, so each code must equal its position in all three arrays.
	  */
	 private static final byte BIT = 0;
	 private static final byte BIGINT = 1;	 	
	 private static final byte INT = 2;	 
	 private static final byte SMALLINT = 3;	 
	 private static final byte TINYINT = 4;
	 private static final byte DECIMAL = 5;
	 private static final byte NUMERIC = 6;	 
	 private static final byte FLOAT = 7;	 
	 private static final byte REAL = 8;	 
	 private static final byte MONEY = 9;	 	
	 private static final byte SMALLMONEY = 10;	 
	 private static final byte DATETIME = 11;
	 private static final byte SMALLDATETIME = 12;	 
	 private static final byte TIMESTAMP = 13;
	 private static final byte UNIQUEIDENTIFIER = 14;	 	
	 private static final byte CHAR = 15;	 
	 private static final byte VARCHAR = 16;	 	
	 private static final byte TEXT = 17;	 	
	 private static final byte NCHAR = 18;	 
	 private static final byte NVARCHAR = 19;
	 private static final byte NTEXT = 20;	 	
	 private static final byte BINARY = 21;	 	
	 private static final byte VARBINARY = 22;	 	
	 private static final byte IMAGE = 23;	 
	 
	 /**
	  * Fixed size given to the generic string made for TEXT, and to the generic binary made for
	  * IMAGE below; neither reads a size from the native type.
	  */
	 private static final int TEXT_SIZE = Integer.MAX_VALUE;
	 private static final int IMAGE_SIZE = Integer.MAX_VALUE;
	 
	 /**
	  * NTEXT gets its own bound, smaller than TEXT_SIZE, when it is resolved to a generic unicode
	  * variable string.
	  */
	 private static final int NTEXT_SIZE = 1073741823;
	 
	 /**
	  * One cutoff shared by CHAR, VARCHAR, NCHAR and NVARCHAR: sizes up to it keep the requested
	  * length, and larger sizes are clamped or switched to TEXT or NTEXT.
	  */
	 private static final int MAX_CHAR_LENGTH = 8000;
	 
	 /**
	  * Binary sizes up to this keep BINARY or VARBINARY with their length; any larger defined size
	  * becomes IMAGE.
	  */
	 private static final int MAX_BINARY_LENGTH = 8000;
	 
	 /**
	  * The bit sizes are placed in the representation-size table and compared against requested
	  * bit widths when integral generic numbers are resolved.
	  */
	 private static final int SMALLINT_MAX_BITS_SIZE = 16;
	 private static final int SMALLINT_MAX_DIGITALS_SIZE = 5;
	 
	 private static final int INTEGER_MAX_BITS_SIZE = 32;	 
	 private static final int INTEGER_MAX_DIGITALS_SIZE = 10;
	 
	 private static final int BIGINT_MAX_BITS_SIZE = 64;	 	 
	 private static final int BIGINT_MAX_DIGITALS_SIZE = 20;
	 					
	/**
	 * Each element equals its own index, so getResolvableDataTypeOrder returns the code it is
	 * given for 0 to 23 and throws ArrayIndexOutOfBoundsException outside that range.
	 */
	private static final byte RESOLVABLE_DATA_TYPES_ORDER[] = {BIT,								
																BIGINT,												
																INT,
																SMALLINT,
																TINYINT,											
																DECIMAL,
																NUMERIC,											
																FLOAT,
																REAL,												
																MONEY,
																SMALLMONEY,
																DATETIME,
																SMALLDATETIME,
																TIMESTAMP,
																UNIQUEIDENTIFIER,	
																CHAR,																							
																VARCHAR,
																TEXT,																					
																NCHAR,
																NVARCHAR,
																NTEXT,																			
																BINARY,
																VARBINARY,
																IMAGE};
	
	/**
	 * Keyword text for each type code, read by position through getResolvableDataTypeRendering;
	 * adding a type means inserting its string at the same index as its code.
	 */
	private static final String RESOLVABLE_DATA_TYPES_RENDERING[] = {"BIT",																   							            	 																		
																	 "BIGINT", 																	 	
																	 "INT",
																	 "SMALLINT",
																	 "TINYINT",
																	 "DECIMAL",
																	 "NUMERIC",												
																	 "FLOAT",
																	 "REAL",																	
																	 "MONEY",
																	 "SMALLMONEY",
																	 "DATETIME",
																	 "SMALLDATETIME",
																	 "TIMESTAMP",
																	 "UNIQUEIDENTIFIER",
																	 "CHAR",																	
																	 "VARCHAR",
																	 "TEXT",											
																	 "NCHAR",
																	 "NVARCHAR",
																	 "NTEXT",																	 
																	 "BINARY",																	 
																	 "VARBINARY",
																	 "IMAGE"};
	
	// -1 marks types without a fixed representation size
	private static final byte RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[] = {(byte)-1,								                            		                                		                           		    
												                                BIGINT_MAX_BITS_SIZE,
												                                INTEGER_MAX_BITS_SIZE,
												                                SMALLINT_MAX_BITS_SIZE,
											                                    (byte)8,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    
												                                (byte)53,
												                                (byte)24,
												                                (byte)19,
												                                (byte)10,
											                                    (byte)8,
											                                    (byte)4,
											                                    (byte)8,
											                                    (byte)SMALLINT_MAX_BITS_SIZE,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1,
											                                    (byte)-1 };									                                    
											                                    
	 
	/**
	 * Returns the first generic type whose code matches. The integer types become bit-defined
	 * numbers sized from the table: BIGINT, INT and SMALLINT are signed, and TINYINT (8 bits) is
	 * unsigned. MONEY and SMALLMONEY become currencies with scale 4. TIMESTAMP (size 8) and
	 * UNIQUEIDENTIFIER (size 16) both become unique identifiers. CHAR, NCHAR, VARCHAR, NVARCHAR,
	 * BINARY and VARBINARY use the native size when one is set, or 1 otherwise; the N forms pass
	 * true for unicode.
	 */
	public IGenericDataType resolve(INativeDataType nativeDataType) {		
		
		                                            // BIT carries no size, so it maps to a plain
		                                            // boolean.
		                                            if(equalIdentity(nativeDataType,BIT))           {return GenericDataTypeFactory.createGenericBooleanDataType();}        
		                            
													else if(equalIdentity(nativeDataType,BIGINT))   {return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(BIGINT),true);}
													else if(equalIdentity(nativeDataType,INT))      {return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(INT),true);}													
													else if(equalIdentity(nativeDataType,SMALLINT)) {return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(SMALLINT),true);}
													else if(equalIdentity(nativeDataType,TINYINT))  {return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(TINYINT),false);}							
																											        
				    else if(equalIdentity(nativeDataType,DECIMAL) || equalIdentity(nativeDataType,NUMERIC))
				    {				    									         
				        	
				                                // Precision and scale give a two-argument
				                                // digit-defined number, and precision alone uses the
				                                // one-argument form. A DECIMAL or NUMERIC with no
				                                // precision matches neither branch, leaves the chain
				                                // and returns null.
				                                if  (hasScale(nativeDataType) && hasPrecision(nativeDataType))return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType((int)getPrecision(nativeDataType),(int)getScale(nativeDataType));
							else                if  (hasPrecision(nativeDataType))                            return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType((int)getPrecision(nativeDataType));
				    }
				    
				    else if(equalIdentity(nativeDataType,FLOAT))
				    {
							// A FLOAT with precision passes it through unchanged. Without one it
							// takes the table's FLOAT entry (53), while REAL below always uses its
							// entry (24).
							if(hasPrecision(nativeDataType))return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType((int)getPrecision(nativeDataType));
					 else                		               return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType((int)getResolvableDataTypeRepresentationSize(FLOAT));							    
				    } 
				    				    				    					    		
				    else if(equalIdentity(nativeDataType,REAL))      {return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType((int)getResolvableDataTypeRepresentationSize(REAL));}
                            											        																	
				    else if(equalIdentity(nativeDataType,MONEY))      {return GenericDataTypeFactory.createGenericCurrencyDataType((int)getResolvableDataTypeRepresentationSize(MONEY),4);}
				    else if(equalIdentity(nativeDataType,SMALLMONEY)) {return GenericDataTypeFactory.createGenericCurrencyDataType((int)getResolvableDataTypeRepresentationSize(SMALLMONEY),4);}
				    
				    else if(equalIdentity(nativeDataType,DATETIME))              {return GenericDataTypeFactory.createGenericDateTimeDataType((int)getResolvableDataTypeRepresentationSize(DATETIME),(byte)3);} 
				    else if(equalIdentity(nativeDataType,SMALLDATETIME))         {return GenericDataTypeFactory.createGenericDateTimeDataType((int)getResolvableDataTypeRepresentationSize(SMALLDATETIME),(byte)3);}
				    						        
				    
				    else if(equalIdentity(nativeDataType,TIMESTAMP))   {return GenericDataTypeFactory.createGenericUniqueIdentifierDataType((int)getResolvableDataTypeRepresentationSize(TIMESTAMP));}  
				    else if(equalIdentity(nativeDataType,UNIQUEIDENTIFIER))   {return GenericDataTypeFactory.createGenericUniqueIdentifierDataType((int)getResolvableDataTypeRepresentationSize(UNIQUEIDENTIFIER));}  
				                                  				    
				    													        
					    
				    else if(equalIdentity(nativeDataType,CHAR)) {if(hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericConstantSizeStringDataType((int)getSize(nativeDataType));
                                                                                         else return GenericDataTypeFactory.createGenericConstantSizeStringDataType((int)1);}
                                                                                                                                                                        
				    
				    else if(equalIdentity(nativeDataType,NCHAR)) {if(hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericConstantSizeStringDataType((int)getSize(nativeDataType),true);
																  else return GenericDataTypeFactory.createGenericConstantSizeStringDataType((int)1,true);}
	 															  
				    
				    else if(equalIdentity(nativeDataType,VARCHAR))  {if (hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericVariableSizeStringDataType((int)getSize(nativeDataType));
			                                                                                 else return GenericDataTypeFactory.createGenericVariableSizeStringDataType((int)1);}  
				    
				    else if(equalIdentity(nativeDataType,NVARCHAR)) {	if(hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericVariableSizeStringDataType((int)getSize(nativeDataType),true);
																		else  						return GenericDataTypeFactory.createGenericVariableSizeStringDataType((int)1,true);} 	                                                         
				    
				    											        
				    else if(equalIdentity(nativeDataType,TEXT))  {return GenericDataTypeFactory.createGenericVariableSizeStringDataType(TEXT_SIZE);}												    

                	
				    else if(equalIdentity(nativeDataType,NTEXT))  {return GenericDataTypeFactory.createGenericVariableSizeStringDataType(NTEXT_SIZE,true);}                						                	
					
					
				    else if(equalIdentity(nativeDataType,BINARY)) {if(hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType((int)getSize(nativeDataType));
                                                                                        else return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType((int)1);}
				    
				    else if(equalIdentity(nativeDataType,VARBINARY)) {if(hasSize(nativeDataType)) return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType((int)getSize(nativeDataType));
                                                                                        else return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType((int)1);}                                                         
    
				    
				    else if(equalIdentity(nativeDataType,IMAGE)) {return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(IMAGE_SIZE);}				    
				    
			
		// Reached when no code matches, and also for DECIMAL or NUMERIC without precision, so
		// callers must handle null.
		return null;		
	}	
	
	/**
	 * An undefined size and any size above 8000 both give IMAGE with no size. For example, a
	 * constant-size binary of 9000 becomes IMAGE rather than BINARY(8000), unlike constant
	 * strings, which are clamped.
	 */
	public INativeDataType resolve(IGenericBinaryDataType binaryDataType) {
		
		if(binaryDataType.isRepresentationSizeDefined())
			{						
								
				if(binaryDataType.getRepresentationSize() <= MAX_BINARY_LENGTH)
				{
					// The varying flag alone chooses between VARBINARY and BINARY, and both carry
					// the requested length.
					if(binaryDataType.isSizeVarying())return createNativeDataType(VARBINARY,(int)binaryDataType.getRepresentationSize());
					else                              return createNativeDataType(BINARY,(int)binaryDataType.getRepresentationSize()); 				
				}		
				else                                  return createNativeDataType(IMAGE);
				
				
			}
		else return createNativeDataType(IMAGE);			
		
	}

	
	
	/**
	 * Every boolean maps to BIT, whatever its properties.
	 */
	public INativeDataType resolve(IGenericBooleanDataType booleanDataType){
		
		return createNativeDataType(BIT);	
		
	}
				
	public INativeDataType resolve(IGenericCurrencyDataType currencyDataType) {
		
		if(currencyDataType.isRepresentationSizeDefined())
		{						
				// Only the size decides the type. Above the SMALLMONEY size gives MONEY, and an
				// undefined size defaults to MONEY.
				if(currencyDataType.getRepresentationSize() > getResolvableDataTypeRepresentationSize(SMALLMONEY))return createNativeDataType(MONEY);
				else                                  		    return createNativeDataType(SMALLMONEY); 				
		}
		else return createNativeDataType(MONEY);			
	}

	/**
	 * 4 equals the SMALLDATETIME entry in the table, so a size of 8 gives DATETIME, a size of 4 or
	 * less gives SMALLDATETIME, and an undefined size defaults to DATETIME.
	 */
	public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType) {
		
		if(dateTimeDataType.isRepresentationSizeDefined())
		{						
				if(dateTimeDataType.getRepresentationSize() > 4)return createNativeDataType(DATETIME);
				else                                  		    return createNativeDataType(SMALLDATETIME); 				
		}
		else return createNativeDataType(DATETIME);			
	}
	
	
    /**
     * Numbers defined by digits always go to DECIMAL, and NUMERIC is never produced here.
     * Bit-defined numbers are matched to the smallest integral or floating type whose table size
     * is at least the requested width.
     */
    public INativeDataType resolve(IGenericNumericDataType numberDataType) {
		
		if(numberDataType.isDefinedByDigits())
		{	
			
			// Precision and scale are copied straight from the generic type, with no check against
			// any limit.
			return createNativeDataType(DECIMAL,(int)numberDataType.getPrecisionRepresentationSize(),(int)numberDataType.getScaleRepresentationSize());						
		}
		
		// The table sizes are bytes and are widened to int for these comparisons.
		int        numberDataTypeBitRepresentationSize = numberDataType.getBitRepresentationSize(); 
		
		if(numberDataType.isIntegral())
		{			
				
					// TINYINT requires both 8 bits or fewer and unsigned, so a signed 8-bit number
					// falls through to SMALLINT. For example, a signed 20-bit width gives INT, and
					// anything above 32 bits gives BIGINT, even above 64.
					if  ((numberDataTypeBitRepresentationSize <= getResolvableDataTypeRepresentationSize(TINYINT)) && 
					                                            (!numberDataType.isSigned())) { return createNativeDataType(TINYINT);}
				else if  (numberDataTypeBitRepresentationSize <= getResolvableDataTypeRepresentationSize(SMALLINT)) { return createNativeDataType(SMALLINT); }
				else if  (numberDataTypeBitRepresentationSize <= getResolvableDataTypeRepresentationSize(INT))      { return createNativeDataType(INT); }
			    else															                                 { return createNativeDataType(BIGINT);}

		}
       else{
        		
             			// Widths up to 24 give REAL. Wider ones give FLOAT with the bit width as
             			// precision and scale 0, so a width of 53 yields FLOAT with precision 53.
             			if(numberDataTypeBitRepresentationSize <= getResolvableDataTypeRepresentationSize(REAL     )) {return createNativeDataType(REAL);}
                 else																   							  {return createNativeDataType(FLOAT, numberDataTypeBitRepresentationSize, 0);}  
       
       }
		
	}

	
	/**
	 * Unicode picks the N types, the constant flag picks CHAR forms over VARCHAR forms, and an
	 * unspecified size gives length 1.
	 */
	public INativeDataType resolve(IGenericStringDataType stringDataType) {			
			
		if(stringDataType.isUnicode())
		{
			
			if(stringDataType.isRepresentationSizeConstant()) 
			{
				
					if(stringDataType.isRepresentationSizeSpecified())
					{

						// A constant unicode size above 8000 is clamped to NCHAR(8000), dropping
						// the extra length instead of changing type.
						if(stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)            
			        	{						 
			             return createNativeDataType(NCHAR,(int)stringDataType.getRepresentationSize());			        	     	        	
			        	}
			        	else  return createNativeDataType(NCHAR,MAX_CHAR_LENGTH);
			      					
					}
					else return createNativeDataType(NCHAR,(int)1);								
			}
			else 
			{
				if (stringDataType.isRepresentationSizeSpecified())
				{
					
			         // A varying unicode size above 8000 switches to NTEXT, which carries no
			         // length.
			         if(stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)            
			         {						 
			           return createNativeDataType(NVARCHAR,(int)stringDataType.getRepresentationSize());			        	     	        	
			         }
			         else  return createNativeDataType(NTEXT);
					
				}
				else return createNativeDataType(NVARCHAR,(int)1);				
			}					
		}
		else
		{
			if(stringDataType.isRepresentationSizeConstant()) 
			{
				
					if(stringDataType.isRepresentationSizeSpecified())
					{

						// For example, a constant size of 9000 becomes CHAR(8000), while the
						// varying branch below turns 9000 into TEXT.
						if(stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)            
			        	{						 
			             return createNativeDataType(CHAR,(int)stringDataType.getRepresentationSize());			        	     	        	
			        	}
			        	else  return createNativeDataType(CHAR,MAX_CHAR_LENGTH);
			      					
					}
					else return createNativeDataType(CHAR,(int)1);								
			}
			else 
			{
				if (stringDataType.isRepresentationSizeSpecified())
				{
					
			         if(stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH)            
			         {						 
			           return createNativeDataType(VARCHAR,(int)stringDataType.getRepresentationSize());			        	     	        	
			         }
			         else  return createNativeDataType(TEXT);
					
				}
				else return createNativeDataType(VARCHAR,(int)1);				
			}					
			
		}
		
	}
	
	
	/**
	 * The comparison uses the TIMESTAMP table entry of 8, so size 8 or less gives TIMESTAMP and 16
	 * gives UNIQUEIDENTIFIER. Unlike the other overloads, no check is made on whether the size is
	 * defined.
	 */
	public INativeDataType resolve(IGenericUniqueIdentifierDataType uniqueIdentifierDataType){
      
	 if(uniqueIdentifierDataType.getRepresentationSize() <= getResolvableDataTypeRepresentationSize(TIMESTAMP))return createNativeDataType(TIMESTAMP);
  else return createNativeDataType(UNIQUEIDENTIFIER);  	

	}
	            
	
	/**
	 * Text without '(' is passed whole to createNativeDataType. Otherwise the name before '('
	 * picks the type, and the numbers between the delimiters fill in size, or precision and scale.
	 * A null argument throws NullPointerException from indexOf.
	 */
	public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType) {
		
	    int openDelimitierPosition;
	    int delimiterPosition;
		int closeDelimitierPosition;
		
		
		if((openDelimitierPosition = renderedNativeDataType.indexOf('(')) == -1)
		{
			
			               return createNativeDataType(renderedNativeDataType);

		}
		else 
		{
		    // Each delimiter is found by its first occurrence. If ')' is missing, indexOf gives -1
		    // and the substring calls below throw StringIndexOutOfBoundsException.
		    delimiterPosition      = renderedNativeDataType.indexOf(',');
			closeDelimitierPosition = renderedNativeDataType.indexOf(')');
				
			// The name is everything before '(', with no trimming, so "VARCHAR(20)" gives
			// "VARCHAR".
			INativeDataType nativeDataType = createNativeDataType(renderedNativeDataType.substring(0,openDelimitierPosition));		
			
			if(delimiterPosition == -1)
			{	
				
				// With a single number, the six length-bearing string and binary types store it as
				// size, and every other type stores it as precision.
				if(!(equalIdentity(nativeDataType,CHAR) || 
					 equalIdentity(nativeDataType,VARCHAR) ||
					 equalIdentity(nativeDataType,NCHAR) ||
					 equalIdentity(nativeDataType,NVARCHAR) ||
					 equalIdentity(nativeDataType,BINARY) ||
					 equalIdentity(nativeDataType,VARBINARY)))
				{
									
					setPrecision(nativeDataType,this.parseInteger(renderedNativeDataType.substring(openDelimitierPosition + 1,closeDelimitierPosition)));
					// A single number on a numeric type means scale 0, so "FLOAT(53)" gives
					// precision 53 and scale 0.
					setScale(nativeDataType,(int)0);
					
					return nativeDataType;
				}
				else
				{		
					                // For example, "VARCHAR(255)" sets size 255 and leaves
					                // precision and scale unset.
					                setSize     (nativeDataType,this.parseInteger(renderedNativeDataType.substring(openDelimitierPosition + 1,closeDelimitierPosition)));
                    return nativeDataType;					
				}
									
			}
			else 
			{
				
				// With a comma, the first number is precision and the second is scale, whatever
				// the type, so "DECIMAL(10,2)" gives precision 10 and scale 2.
				setPrecision(nativeDataType,this.parseInteger(renderedNativeDataType.substring(openDelimitierPosition + 1,delimiterPosition)));
				setScale    (nativeDataType,this.parseInteger(renderedNativeDataType.substring(delimiterPosition        + 1,closeDelimitierPosition)));				
				
				return nativeDataType;
			}	
						
		}				
		
	}
	
	
	byte getResolvableDataTypeOrder(byte nativeDataTypeNumber){
		
		return RESOLVABLE_DATA_TYPES_ORDER[ nativeDataTypeNumber];
			
	}
	

	String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal){
		
		return RESOLVABLE_DATA_TYPES_RENDERING[resolvableDataTypeOrdinal];
		
	}

	/**
	 * Returns a byte, so -1 comes back for types without a fixed size; callers here only read
	 * entries that are positive.
	 */
	byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal){
		
		return RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[resolvableDataTypeOrdinal];
		
	}
			
	/**
	 * Counts the codes from the order array, which must stay the same length as the rendering and
	 * size arrays.
	 */
	byte getResolvableDataTypeCount(){
		
		return (byte)RESOLVABLE_DATA_TYPES_ORDER.length;
		
	}			
		 
}
