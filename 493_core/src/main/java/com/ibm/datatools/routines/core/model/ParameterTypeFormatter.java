package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

/*
 * This class handles the formatting of a Parameter's data type definition.
 */
public class ParameterTypeFormatter
{   
	private static final char LEFT_PAREN = '(';
	private static final char RIGHT_PAREN = ')';
	private static final char SPACE = ' ';
	private static final char COMMA = ',';
	private static final String CCSID = "CCSID";//$NON-NLS-1$
	/**
	 * LENGTH and MULTIPLIER are the two slot indexes of the array returned by
	 * adjustLengthAndMultiplier.
	 */
	private static final int LENGTH = 0;
	private static final int MULTIPLIER = 1;
    /**
     * Index 0 is 'B', which is never printed, so only K, M and G ever appear after a length.
     */
    private static final char MULT_DESIGNATORS[] = {'B', 'K', 'M', 'G'};
	
    /**
     * Gets the string values for the user-defined type.
     * @param StructuredUserDefinedType aType The XML representation of 
     * the user-defined type.
     * @return String The string for the user-defined type
     */
    public static String getDDLTypeString(StructuredUserDefinedType aType)
    {
        StringBuffer sb = new StringBuffer();
        Schema schema = aType.getSchema();
        if (schema != null)
           {
        	sb.append(schema.getName()).append('.').append(aType.getName());
           }
        else
        {
            sb.append(aType.getName());
        }
        return sb.toString();
    }

    /**
     * Gets DDL syntax for the user-defined type alias type.    
     * @param UserDefinedType aType The XML representation of the user-defined type alias.
     * @return String The type name, qualified by its schema if one is set.
     */
    public static String getDDLTypeString(UserDefinedType aType)
    {
        return getDDLTypeString(aType,false);
    }

    /**
     * Gets DDL syntax for the user-defined type alias type, optionally as a locator.
     *
     * @param UserDefinedType aType The XML representation of the user-defined type alias.
     * @param boolean isLocator - pass TRUE if the LOCATOR needs to be appended to the string
     * @return String The type name, qualified by its schema if one is set.
     */
    public static String getDDLTypeString(UserDefinedType aType, boolean isLocator)
    {
        StringBuffer sb = new StringBuffer();
        Schema schema = aType.getSchema();
        if (schema != null && schema.getName() != null && schema.getName().length() > 0)
           {
        	sb.append(schema.getName()).append('.').append(aType.getName());
           }
        else
        {
            sb.append(aType.getName());
        }
        if (isLocator)
        {
        	sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
        }
        return sb.toString();
    }

    /**
     * Gets the string values for the built-in type.
     * @param PredefinedDataType aType The XML representation of 
     * the built-in type.
     * @return String The string for the built-in type
     */
    public static String getDDLTypeString(PredefinedDataType aType)
    {
        return getDDLTypeString(aType,false);
    }

    /**
     * Get the string value for a built-in which could be a LOCATOR
     * @param PredefinedDataType aType The XML representation of 
     * the built-in type.
     * @param boolean - pass TRUE if the LOCATOR needs to be appended to the string
     * @return String The type string
     */
    public static String getDDLTypeString(PredefinedDataType aType, boolean isLocator)
    {
       return getDDLTypeString(aType, isLocator, true, true);
    }
    
    /**
     * Get the string value for a built-in type based on permissions for a LOCATOR, length and/or 
     * "FOR BIT DATA" type.
     * @param PredefinedDataType aType The XML representation of 
     * the built-in type.
     * @param isLocator - true appends the keyword LOCATOR if one exists
     * @param isLengthPermitted Length value will be emitted if one exists
     * @param isForBitDataPermitted "FOR BIT DATA" will be emitted, if applicable
     * @return String The base type string
     */
    public static String getDDLTypeString(PredefinedDataType aType, boolean isLocator, boolean isLengthPermitted, boolean isForBitDataPermitted)
    {
        return getDDLTypeString(aType,isLocator,isLengthPermitted, isForBitDataPermitted,true);
    }

	/**
	 * Switches on the integer value of the primitive type; the case numbers must stay in step with
	 * that enumeration's ordering.
	 */
	public static String getDDLTypeString(PredefinedDataType aType, boolean isLocator, 
			boolean isLengthPermitted, boolean isForBitDataPermitted, boolean addCharacterSet)
	{
		Object firstValue = null;
		Object secondValue = null;
		int len = LENGTH;
		
		StringBuffer sb = new StringBuffer(16);
		
		final int definedType = getTypeEnum(aType);
		final String renderedString = getRenderedString(aType);
		
		switch(definedType)
		{
		 	case 0:
			case 1:
				sb.append(renderedString);
				
				CharacterStringDataType csdt = (CharacterStringDataType) aType;
				// LONG VARCHAR is written without a length; every other type in these two cases
				// gets its length in parentheses when lengths are permitted.
				if (!renderedString.equalsIgnoreCase("LONG VARCHAR") && isLengthPermitted){ //$NON-NLS-1$
					firstValue = String.valueOf(csdt.getLength());
					if (firstValue != null)
					{
						sb.append(LEFT_PAREN).append(firstValue.toString()).append(RIGHT_PAREN);
					}
				}
			break;
			case 2:
				// A "FOR ... DATA" suffix already in the name is cut off here and appended again
				// after the length, so the length lands between the base name and the suffix.
				int forBitDataIndex = renderedString.indexOf("FOR BIT DATA"); //$NON-NLS-1$
				int forMixedDataIndex = renderedString.indexOf("FOR MIXED DATA"); //$NON-NLS-1$
				int forSBSCDataIndex = renderedString.indexOf("FOR SBCS DATA"); //$NON-NLS-1$
				
				if (forBitDataIndex > -1){
					// The minus one also drops the space before the suffix, which assumes the
					// suffix never begins the name.
					sb.append(renderedString.substring(0, forBitDataIndex-1));
				}else if (forMixedDataIndex > -1){
					sb.append(renderedString.substring(0, forMixedDataIndex-1));					
				}else if (forSBSCDataIndex > -1){
					sb.append(renderedString.substring(0, forSBSCDataIndex-1));
				}else{
					sb.append(renderedString);
				}
				
				csdt = (CharacterStringDataType) aType;
				len = csdt.getLength();
				String lenMult[] = adjustLengthAndMultiplier(len);
				// LONG types take no length and no locator.
				if (lenMult[LENGTH] != null && isLengthPermitted && renderedString.indexOf("LONG") < 0) {//$NON-NLS-1$
					sb.append(LEFT_PAREN);
					sb.append(lenMult[LENGTH]);
					// A "BYTE" unit starts with 'B' and is suppressed, so a byte length prints
					// bare, for example 100 gives "(100)".
					if (lenMult[MULTIPLIER] != null) {
						String unit = lenMult[MULTIPLIER];
						if (unit.length() > 0) {
							char unitChar = Utility.toUpperCase(unit).charAt(0);
							if (unitChar != MULT_DESIGNATORS[0]) // 0 == "B"
							{
								sb.append(unitChar);
							}
						}
					}
					sb.append(RIGHT_PAREN);
				}
				
				if (forBitDataIndex > -1){
					sb.append(SPACE).append("FOR BIT DATA"); //$NON-NLS-1$
				}else if (forMixedDataIndex > -1){
					sb.append(SPACE).append("FOR MIXED DATA"); //$NON-NLS-1$
				}else if (forSBSCDataIndex > -1){
					sb.append(SPACE).append("FOR SBCS DATA"); //$NON-NLS-1$
				}
				
				// Character-set clauses come after the FOR ... DATA suffix and before AS LOCATOR,
				// which fixes the keyword order in the output.
				if (addCharacterSet){
					getDDLCharacterSet(sb,csdt);
				}

				if (isLocator && renderedString.indexOf("LONG") < 0) {//$NON-NLS-1$
					sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
				}
            break;
			case 3:
			case 4:
				sb.append(renderedString);
				// String.valueOf never returns null, so the length is always written here.
				firstValue = String.valueOf(((CharacterStringDataType)aType).getLength());
				if (firstValue != null)
				{
					sb.append(LEFT_PAREN).append(firstValue.toString()).append(RIGHT_PAREN);
				}
				if (addCharacterSet) {
					getDDLCharacterSet(sb, (CharacterStringDataType)aType);
				}
			break;
			case 5:
				sb.append(renderedString);
				len = ((CharacterStringDataType)aType).getLength();
				String lm[] = adjustLengthAndMultiplier(len);
				if (lm[LENGTH] != null) {
					sb.append(LEFT_PAREN);
					sb.append(lm[LENGTH]);
					if (lm[MULTIPLIER] != null) {
						String unit = lm[MULTIPLIER];
						if (unit.length() > 0) {
							char unitChar = Utility.toUpperCase(unit).charAt(0);
							if (unitChar != MULT_DESIGNATORS[0]) // 0 == "B"
							{
								sb.append(unitChar);
							}
						}
					}
					sb.append(RIGHT_PAREN);
				}
				if (addCharacterSet) {
					getDDLCharacterSet(sb, (CharacterStringDataType)aType);
				}
				break;
			case 6:
			case 7:
				//If the rendered name already has parentheses, the length goes between them.
				if (renderedString.indexOf(LEFT_PAREN) > -1){
					int parenIndex = renderedString.indexOf(LEFT_PAREN);
					sb.append(renderedString.substring(0,parenIndex+1));
					sb.append(((BinaryStringDataType)aType).getLength());
					parenIndex = renderedString.indexOf(RIGHT_PAREN);
					sb.append(renderedString.substring(parenIndex,renderedString.length()));
					break;
				}else{
					forBitDataIndex = renderedString.indexOf("FOR BIT DATA"); //$NON-NLS-1$
					forMixedDataIndex = renderedString.indexOf("FOR MIXED DATA"); //$NON-NLS-1$
					forSBSCDataIndex = renderedString.indexOf("FOR SBCS DATA"); //$NON-NLS-1$
				}

				if (forBitDataIndex > -1){
					sb.append(renderedString.substring(0, forBitDataIndex-1));
				}else if (forMixedDataIndex > -1){
					sb.append(renderedString.substring(0, forMixedDataIndex-1));					
				}else if (forSBSCDataIndex > -1){
					sb.append(renderedString.substring(0, forSBSCDataIndex-1));
				}else{
					sb.append(renderedString);
				}	
				if (isLengthPermitted) {
					sb.append(LEFT_PAREN);
					sb.append(((BinaryStringDataType)aType).getLength());
					sb.append(RIGHT_PAREN);
				}
				// BINARY and VARBINARY names never get FOR BIT DATA, even when it is permitted.
				if (isForBitDataPermitted && !renderedString.startsWith("BINARY") && !renderedString.startsWith("VARBINARY")) { //$NON-NLS-1$ //$NON-NLS-2$
					sb.append(SPACE).append("FOR BIT DATA"); //$NON-NLS-1$
				}
				
			break;
			case 8:
				sb.append(renderedString);
				
				len = ((BinaryStringDataType)aType).getLength();
				String blob_lengthMultiplier[] = adjustLengthAndMultiplier(len);
				// Nothing is written after the name at all when the length string is null.
				if (blob_lengthMultiplier[LENGTH] != null) {
					if (isLengthPermitted && (renderedString.indexOf("LONG") < 0)) { //$NON-NLS-1$
						sb.append(LEFT_PAREN);
						sb.append(blob_lengthMultiplier[LENGTH]);
						if (blob_lengthMultiplier[MULTIPLIER] != null) {
							String unit = blob_lengthMultiplier[MULTIPLIER];
							if (unit.length() > 0) {
								char unitChar = Utility.toUpperCase(unit).charAt(0);
								if (unitChar != MULT_DESIGNATORS[0]) // 0 == "B"
								{
									sb.append(unitChar);
								}
							}
						}
						sb.append(RIGHT_PAREN);
					}
					
					// FOR BIT DATA and AS LOCATOR exclude each other; a BLOB name skips FOR BIT
					// DATA and so can reach the locator branch.
					if (isForBitDataPermitted && renderedString.indexOf("BLOB") < 0) { //$NON-NLS-1$
						sb.append(SPACE).append("FOR BIT DATA"); //$NON-NLS-1$
					} else if (isLocator) {
						sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
					}
				}
			break;
			case 9:
			case 10:
				sb.append(renderedString);
				firstValue = String.valueOf(((ExactNumericDataType)aType).getPrecision());
				secondValue = String.valueOf(((ExactNumericDataType)aType).getScale());
				if (firstValue != null)
				{
					sb.append(LEFT_PAREN);
					sb.append(firstValue.toString());
					// The scale is always written, so a scale of 0 still renders as "(p, 0)".
					if (secondValue != null)
					{
						//Need to trim the value
						sb.append(COMMA).append(SPACE).append(secondValue.toString().trim());
					}
					sb.append(RIGHT_PAREN);
				}
			break;
			case 14:
                sb.append(renderedString);
                firstValue = String.valueOf(((NumericalDataType)aType).getPrecision());
                if (firstValue != null)
                {
                    sb.append(LEFT_PAREN).append(firstValue.toString()).append(RIGHT_PAREN);
                }
            break;
			case 22:
				sb.append(renderedString);
				if (isLengthPermitted) {
					firstValue = String.valueOf(((DataLinkDataType)aType).getLength());
					if (firstValue != null) {
						sb.append(LEFT_PAREN).append(firstValue.toString()).append(RIGHT_PAREN);
					}
				}
				// secondValue is never assigned in this case, so the CCSID clause is not emitted.
				if (secondValue != null) {
					sb.append(SPACE).append(CCSID).append(SPACE).append(secondValue.toString());
				}
            break;
			default:
				sb.append(renderedString);
	}

    return sb.toString();
}
	
    /**
     * Gets the DDL string for an XML parameter, including its CLOB option if one is set.
     * @param Parameter param The parameter
     * @return String The type string, or an empty string if the parameter is not of XML type
     */
    public static String getDDLTypeString(Parameter param)
    {		
		if (param == null){
       		return ""; //$NON-NLS-1$
        }
		
		String renderedString;
		CharacterStringDataType option;
		int length;

		// Only XML-typed parameters produce text; any other type yields an empty string.
		if(!(param.getDataType() instanceof XMLDataType)){
			return ""; //$NON-NLS-1$
		}
		else {
			renderedString = param.getDataType().getName();
			option = param.getStringTypeOption();
			// With no string type option the bare XML type name is returned.
			if (option != null){
				length = option.getLength();
				return getDDLForXMLAsClob(renderedString,length);
			}
		}
		
        return renderedString;
    }

    /**
     * Gets the DDL syntax for a type as CLOB option.
     * @param String renderedString The XML type name
     * @param int aLen The CLOB length
     * @return String
     */
    public static String getDDLForXMLAsClob(String renderedString, int aLen)
    {
        // A non-positive length, or a null or empty name, yields an empty string instead of a
        // malformed clause.
        if (aLen <= 0 || renderedString == null || renderedString.length() <= 0) {
            return ""; //$NON-NLS-1$
        }
        StringBuffer sb = new StringBuffer(32);
        sb.append(renderedString).append(" AS CLOB").append(LEFT_PAREN); //$NON-NLS-1$
        String[] multLength = adjustLengthAndMultiplier(aLen);
        sb.append(multLength[LENGTH]);
        // Example: 2097152 becomes "XML AS CLOB(2M)".
        if (multLength[LENGTH] != null) {
            String unit = multLength[MULTIPLIER];
            if (unit.length() > 0) {
                char c = Utility.toUpperCase(unit).charAt(0);
                if (c != MULT_DESIGNATORS[0])
                {
                    sb.append(c);
                }
            }
        }
        sb.append(RIGHT_PAREN);
        return sb.toString();
    }

    
    
    /**
     * Appends the subtype clause and then the encoding clause for z/OS and IBM i character sets.
     * Any other character set, or none, appends nothing.
     */
    protected static void  getDDLCharacterSet(StringBuffer sb, CharacterStringDataType csdt) {
    	
    		CharacterSet cs = csdt.getCharacterSet();
    		if (cs != null) {
    			if (cs instanceof ZSeriesCharacterSet){
    				ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)cs;
    				ZSeriesCharacterSetSubtype subtype = zscs.getSubtype();
    				// Only zSeries subtypes are screened for UNDEFINED; the encoding scheme below
    				// is used directly, so a null scheme would throw.
    				if (!subtype.equals(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL)) {
    					if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
    						sb.append(' ').append("FOR SBCS DATA"); //$NON-NLS-1$
    					} else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)) {
    						sb.append(' ').append("FOR MIXED DATA"); //$NON-NLS-1$
    					} else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_BIT_DATA_LITERAL)) {
    						sb.append(' ').append("FOR BIT DATA"); //$NON-NLS-1$
    					}
    				}
    				ZSeriesCharacterSetEncodingScheme encodingScheme = zscs.getEncodingScheme();
    				if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL)) {
    					sb.append(' ').append(CCSID).append(" EBCDIC"); //$NON-NLS-1$
    				} else if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL)) {
    					sb.append(' ').append(CCSID).append(" ASCII"); //$NON-NLS-1$
    				} else if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL)) {
    					sb.append(' ').append(CCSID).append(" UNICODE"); //$NON-NLS-1$
    				}
    			} else if (cs instanceof ISeriesCharacterSet){
    				ISeriesCharacterSet iscs = (ISeriesCharacterSet)cs;
    				ISeriesCharacterSetSubtype subtype = iscs.getSubtype();
    				// For IBM i, UNDEFINED and no-translation subtypes emit nothing. The two CCSID
    				// subtypes emit their CCSID only when it is non-blank.
    				if (!subtype.equals(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL) &&
    					!subtype.equals(ISeriesCharacterSetSubtype.NO_CHARSET_XLATION_LITERAL)) {
    					if (subtype.equals(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
    						sb.append(' ').append("FOR SBCS DATA"); //$NON-NLS-1$
    					} else if (subtype.equals(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)) {
    						sb.append(' ').append("FOR MIXED DATA"); //$NON-NLS-1$
    					} else if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL)) {
    						String ccsid = iscs.getCcsid();
    						if (ccsid != null) {
    							if (ccsid.trim().length() > 0) {
    								sb.append(' ').append(CCSID).append(' ').append(ccsid);
    							}
    						}
    					} else if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NORMALIZED_LITERAL)) {
    						String ccsid = iscs.getCcsid();
    						if (ccsid != null) {
    							if (ccsid.trim().length() > 0) {
    								sb.append(' ').append(CCSID).append(' ').append(ccsid);
    							}
    						}
    					}
    				}
    			}
    		}
    	}	
    /**
     * Examines the passed-in length for the possible multipliers: K, M, G (kilo, mega, giga)
     * @param int aLen
     * @return String[] where index 0 is a string containing the new base value
     * and index 1 is the multiplier
     */
    public static String[] adjustLengthAndMultiplier(int aLen)
    {
        String aMult = "BYTE"; //$NON-NLS-1$
        String[] lenMult = { String.valueOf(aLen), aMult };
        // Working in a long leaves room for the repeated division, and a non-positive length is
        // returned unchanged with unit "BYTE".
        long longLen = aLen;
        if (longLen > 0) {
            // Each pass divides by 1024 while the value is still an exact multiple of 1024. The
            // loop stops at the first unit where the next quotient is no longer a whole multiple
            // of 1024.
            for (int i = 0; i < MULT_DESIGNATORS.length && longLen % 1024 == 0; longLen /= 1024, i++) {
                // Example: 3145728 / 1024 = 3072, and 3072 % 1024 = 0, so the loop continues.
                // Next, 3072 / 1024 = 3 with 3 % 1024 != 0, which gives "3" and "M". 1000 is not a
                // multiple of 1024, so it stays "1000" and "BYTE".
                if (longLen / 1024 % 1024 != 0) {
                    lenMult[LENGTH] = Long.toString(longLen / 1024);
                    // Index i + 1 stays within K, M and G. A length of 1024 to the fourth power
                    // exceeds int range, so it can never be reached.
                    aMult = String.valueOf(MULT_DESIGNATORS[i + 1]);
                    lenMult[MULTIPLIER] = aMult;
                    break;
                }
            }
        }
        return lenMult;
    }	
	
    static int getTypeEnum(PredefinedDataType aType)
	{
		return (aType.getPrimitiveType()).getValue();
	}

	static String getRenderedString(PredefinedDataType aType)
	{
		String typeName = aType.getName();
		// With no explicit name, the type is rendered by the generic name of its primitive type.
		if (typeName == null){
			typeName = DataTypeHelper.getPrimitiveTypeName(aType.getPrimitiveType()); 
		}
		return typeName;
	}

	static Object eGet(PredefinedDataType aType, EStructuralFeature aFeature)
	{
		return aType.eGet(aFeature);
	}
}
