/*
 * Turns data type text such as VARCHAR(255), DECIMAL(10,2), CHAR(10) FOR BIT DATA or an interval
 * with qualifiers into a PredefinedDataType taken from a DatabaseDefinition, with length,
 * precision, scale or interval qualifiers filled in from the text. isFormattedName tells whether
 * text carries such extras. getPredefinedDataTypeFromFormattedName first reduces the text to a
 * bare name with getPredefinedDataTypeNameFromFormattedName for the definition lookup, then scans
 * the full text again with a regular expression to read the parenthesised values. One instance,
 * created lazily by getDefault, holds the two compiled patterns, while the bit-data pattern is
 * static. Values that cannot be parsed are skipped, leaving the type as the definition created it.
 */
package com.ibm.datatools.bigsql.util;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.FieldQualifierDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class provides methods for creating predefined data types 
 * from a name string.
 */
public class PredefinedDataTypeHelper {
    private static final String EMPTY_STRING = "";
    private static final String SPACE_STRING = " ";
    private static final String OPEN_PARENTHESIS_STRING = "(";
    private static final String CLOSE_PARENTHESIS_STRING = ")";
    private static final String LONG_RAW = "LONG RAW";
    private static final String LONG_VARCHAR = "LONG VARCHAR";
    /**
     * Matched against the upper-cased text, so the bit data phrase is recognised in any letter
     * case with one or more whitespace characters between its words; callers use find(), so the
     * phrase may appear anywhere in the text.
     */
    private static Pattern bitdataPattern =  Pattern.compile("FOR[\\s]+BIT[\\s]+DATA");
    
    /**
     * Group 1 captures the run of letters and digits inside a pair of parentheses, and group 2 an
     * optional comma followed directly by digits: (10,2) yields 10 and ,2, while (10, 2) does not
     * match at all because of the space after the comma.
     */
    private  Pattern lengthPrecisionScalePattern;

    /**
     * Same shape as lengthPrecisionScalePattern, but its character class also admits a hyphen;
     * only the name-stripping method uses it, and only to detect a parenthesised suffix.
     */
    private  Pattern lengthPrecisionRangePattern;

    // shared instance
    private static PredefinedDataTypeHelper pdtHelper;

    private PredefinedDataTypeHelper() {
    	// The constructor is private, so instances come only from getDefault; both patterns are
    	// compiled once here and reused by every later call.
    	lengthPrecisionScalePattern = Pattern.compile("[(]{1}([a-zA-Z\\d]+)+(,[\\d]+)?[)]{1}");
         
         lengthPrecisionRangePattern = Pattern.compile("[(]{1}([a-zA-Z-\\d]+)+(,[\\d]+)?[)]{1}");
    }

    /**
     * Get the default helper instance.
     * 
     * @return the default helper instance.
     */
    public static PredefinedDataTypeHelper getDefault(){
        // The instance is built on the first call and the same one is returned afterwards; nothing
        // ever replaces it.
        if (pdtHelper == null) {
            pdtHelper = new PredefinedDataTypeHelper();
        }
        return pdtHelper;
    }

    /**
     * A predefined data type name is considered formatted if the passed data type name is made up of 1 or more qualifiers, such as the name and length, precision or scale information.
     * 
     * @param datatypeName
     *        A predefined data type which may or may not have length, precision or scale information; for example, FLOAT, FLOAT(24), REAL, VARCHAR, VARCHAR(255) or INTERVAL YEAR TO MONTH.
     * @return true - A preceding or trailing character of the passed datatypeName corresponds to a character which designates information regarding the predefined data type.
     *         false - predefined data type name is considered unformatted.
     */
    public boolean isFormattedName(String datatypeName) {
            // Starts false, so null or empty text is reported as unformatted. Examples:
            // VARCHAR(255) and INTERVAL YEAR TO MONTH give true, INTEGER gives false.
            boolean isFormatted = false;
            
            if (datatypeName != null && datatypeName.length() > 0) {
            	    // Bit-data names always contain spaces, so for them only a parenthesised
            	    // length counts: CHAR(10) FOR BIT DATA is formatted, CHAR FOR BIT DATA is not.
            	    Matcher bdmatcher  = bitdataPattern.matcher(datatypeName.toUpperCase());
            	    if (bdmatcher.find()){
            	    	int prefixIndx = datatypeName.indexOf(OPEN_PARENTHESIS_STRING);
            	    	int suffixIndx = datatypeName.indexOf(CLOSE_PARENTHESIS_STRING);
                		// Both indexes refer to the first parenthesis of each kind, and requiring
                		// them above 0 means text starting with ( is never formatted here. For
                		// CHAR() FOR BIT DATA, ( is at 4 and ) at 5, so 4 < 4 fails and the name
                		// stays unformatted.
                		if (prefixIndx > 0 && suffixIndx > 0) {
                			// the parentheses must enclose at least one character
                			if (prefixIndx < suffixIndx - 1) {
                				isFormatted = true;
                			}
                		}
            	    } else if (datatypeName.compareToIgnoreCase(LONG_RAW) == 0){
            	    	// ignore the space
            	    	isFormatted = false;
            	    }
            	    else  if (datatypeName.compareToIgnoreCase(LONG_VARCHAR) == 0) {
                			// "LONG VARCHAR" is a usable non-formatted name
            	    	isFormatted = false;
                	} else  {
            		// LONG RAW and LONG VARCHAR are caught above because this space test would
            		// otherwise report them formatted. Any other name counts if it has a space or
            		// contains both ( and ), without checking the order of the two.
            		isFormatted = datatypeName.contains(SPACE_STRING) || (datatypeName.contains(OPEN_PARENTHESIS_STRING) && datatypeName.contains(CLOSE_PARENTHESIS_STRING));
            }
            }

            return isFormatted;
    }

    /**
     * Get a PredefinedDataType from the passed datatypeName, which is formatted, and is preset for the passed DatabaseDefinition.
     * 
     * @param formattedName
     *        A formatted predefined data type which has length, precision or scale information; for example, FLOAT(24) or INTERVAL YEAR TO MONTH(2, 3).
     * @param dbDef
     *        The database definition to obtain the predefined data type from.
     * @return The predefined data type created from datatypeName and the passed dbDef. A null object is returned if a predefined data type could not be created from the passed datatypeName and dbDef.
     */
    public PredefinedDataType getPredefinedDataTypeFromFormattedName(String formattedName, DatabaseDefinition dbDef) {
            // Returns null when the text is null or empty, when dbDef has no definition for the
            // stripped name, or when dbDef yields no type; dbDef itself must not be null once the
            // text is non-empty.
            PredefinedDataType pdt = null;
            
            if (formattedName != null && formattedName.length() > 0) {
            	
            	// The lookup uses only the bare name, e.g. VARCHAR from VARCHAR(255) or CHAR FOR
            	// BIT DATA from CHAR(10) FOR BIT DATA; the numbers are read back later from
            	// formattedName itself.
            	String datatypeName  = getPredefinedDataTypeNameFromFormattedName(formattedName);

                PredefinedDataTypeDefinition pdtDef = dbDef.getPredefinedDataTypeDefinition(datatypeName);
                if (pdtDef != null) {
                            // The new type carries whatever defaults the definition gives; the
                            // branches below overwrite a field only when the text supplies a
                            // parsable number or a matching qualifier name.
                            pdt = dbDef.getPredefinedDataType(pdtDef);
                            if (pdt != null) {
                                    PrimitiveType primitiveType = pdt.getPrimitiveType();
                                    // The integer value of the primitive type picks the branch;
                                    // values not listed reach default and are returned with no
                                    // changes taken from the text.
                                    switch (primitiveType.getValue()) {
                                    // types with a length
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 22:
                                    	// Length is applied only if the definition supports it.
                                    	// Every match is parsed in turn, so with several
                                    	// parenthesised groups the last numeric one wins:
                                    	// VARCHAR(255) sets 255, CHAR(10) FOR BIT DATA sets 10.
                                    	if (pdtDef.isLengthSupported()) {
                                                Matcher matcher = lengthPrecisionScalePattern.matcher(formattedName);
                                                while (matcher.find()) {
                                                            String valString = matcher.group(1);
                                                            if (valString != null && valString.length() > 0) {
                                                                    int value = pdtDef.getDefaultLength();
                                                                    try {
                                                                            // Group 1 may hold letters, as in (MAX); parseInt
                                                                            // then throws, the catch skips the match, and the
                                                                            // length the type was created with stays.
                                                                            value = Integer.parseInt(valString);
                                                                                                                                                                                                                                                                                                                              // The length is written through the EMF structural
                                                                                                                                                                                                                                                                                                                              // feature named length, so pdt needs no cast to a
                                                                                                                                                                                                                                                                                                                              // specific type class in this branch.
                                                                                                                                                                                                                                                                                                                              EStructuralFeature feature = pdt.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
                                                                                                                                                                                                                                                                                                                              pdt.eSet(feature, value);
                                                                    } catch (NumberFormatException nfe) {
                                                                    }
                                                            }
                                                }
                                        }
                                            break;
                                    // fixed precision types with precision and scale
                                    case 9:
                                    case 10:
                                    	// This matcher is declared at switch-block level, so its
                                    	// name stays in scope for every later case; that is why
                                    	// the later branches declare matcher1 inside their own
                                    	// blocks.
                                    	Matcher matcher = lengthPrecisionScalePattern.matcher(formattedName);
                                    	// Precision and scale come from the same match: (10,2)
                                    	// gives precision 10 and scale 2, (10) gives precision 10
                                    	// and scale 0, and (10, 2) does not match, leaving both as
                                    	// created.
                                    	while (matcher.find()) {
                                            if (pdtDef.isPrecisionSupported()) {
                                                    String precisionString = matcher.group(1);
                                                    if (precisionString != null && precisionString.length() > 0) {
                                                            int value = pdtDef.getDefaultPrecision();
                                                            try {
                                                                    // A non-numeric group such as (P) fails parseInt and
                                                                    // leaves the created precision in place.
                                                                    value = Integer.parseInt(precisionString);
                                                                    ((FixedPrecisionDataType) pdt).setPrecision(value);
                                                            } catch (NumberFormatException nfe) {
                                                            }
                                                    }
                                            }
                                            // Unlike precision, scale is written even when group 2
                                            // is absent, because a missing scale becomes 0 instead
                                            // of being skipped.
                                            if (pdtDef.isScaleSupported()) {
                                                    // scale value is in group 2, preceded by a comma
                                                    String scaleString = matcher.group(2);
                                                    if (scaleString != null && scaleString.length() > 0) {
                                                    	// skip , index 0
                                                    	scaleString = scaleString.substring(1, scaleString.length());
                                                    } else {
                                                    	// no scale given, default to 0
                                                    	scaleString = "0";
                                                    }
                                                    
                                                    int value = pdtDef.getDefaultScale();
                                                    try {
                                                            // A digit string too large for int throws
                                                            // NumberFormatException here and the scale is left
                                                            // unchanged.
                                                            value = Integer.parseInt(scaleString);
                                                            ((FixedPrecisionDataType) pdt).setScale(value);
                                                    } catch (NumberFormatException nfe) {
                                                    }
                                            }
                                    }
                                            break;
                                    // approximate numeric type with a precision
                                    case 14:

                                            // Precision is set only if supported; a suffix (24)
                                            // sets precision 24, the last parsable match wins, and
                                            // text without parentheses keeps the created
                                            // precision.
                                            if (pdtDef.isPrecisionSupported()) {
                                                    Matcher matcher1 = lengthPrecisionScalePattern.matcher(formattedName);
                                                    while (matcher1.find()) {
                                                            String valString = matcher1.group(1);
                                                            if (valString != null && valString.length() > 0) {
                                                                    int value = pdtDef.getDefaultPrecision();
                                                                    try {
                                                                            value = Integer.parseInt(valString);
                                                                                                                                                                                                                                                                                                                              ((ApproximateNumericDataType) pdt).setPrecision(value);
                                                                    } catch (NumberFormatException nfe) {
                                                                    }
                                                            }
                                                    }
                                            }
                                            break;
                                    // types with a fractional precision
                                    case 19:
                                    case 20:
                                            // Same scan as the length branch, but the value goes
                                            // to the EMF feature named fractionalPrecision, so a
                                            // suffix (6) sets 6 without casting pdt.
                                            if (pdtDef.isPrecisionSupported()) {
                                                    Matcher matcher1 = lengthPrecisionScalePattern.matcher(formattedName);
                                                    while (matcher1.find()) {
                                                            String valString = matcher1.group(1);
                                                            if (valString != null && valString.length() > 0) {
                                                                    int value = pdtDef.getDefaultPrecision();
                                                                    try {
                                                                            value = Integer.parseInt(valString);
                                                                                                                                                                                                                                                                                                                              EStructuralFeature feature = pdt.eClass().getEStructuralFeature("fractionalPrecision"); //$NON-NLS-1$
                                                                                                                                                                                                                                                                                                                              pdt.eSet(feature, value);
                                                                    } catch (NumberFormatException nfe) {
                                                                    }
                                                            }
                                                    }
                                            }
                                            break;
                                    // interval type with field qualifiers
                                    case 21:
                                            // - Get qualified string for setting FieldQualifiers.
                                            String qualifiers = formattedName.substring(formattedName.indexOf(datatypeName) + datatypeName.length(), formattedName.length());
                                            // qualifiers is the text after the first occurrence of
                                            // the bare name, with the definition's separator
                                            // replaced once by a space; replaceFirst treats the
                                            // separator as a regular expression. Assuming the
                                            // separator is TO, INTERVAL YEAR(2) TO MONTH gives
                                            // YEAR(2)   MONTH after the trim.
                                            qualifiers = qualifiers.replaceFirst(pdtDef.getFieldQualifierSeparator(), SPACE_STRING).trim();
                                            String leadingFieldQualifier = EMPTY_STRING;
                                            String trailingFieldQualifier = EMPTY_STRING;
                                            
                                            // - Separate the leading and trailing field qualifiers from the
                                            //     string.
                                            int spaceIndx = qualifiers.indexOf(SPACE_STRING);
                                            // The split is at the first space: YEAR(2)   MONTH
                                            // gives leading YEAR(2) and trailing   MONTH, whose
                                            // extra spaces are removed only when names are
                                            // compared. With no space the whole text is the
                                            // leading qualifier and trailing stays empty; the trim
                                            // rules out a space at index 0.
                                            if (spaceIndx > 0) {
                                                    leadingFieldQualifier = qualifiers.substring(0, spaceIndx);
                                                    trailingFieldQualifier = qualifiers.substring(spaceIndx + 1, qualifiers.length());
                                            } else {
                                                    leadingFieldQualifier = qualifiers;
                                            }
                                            
                                            // - Determine the leading field qualifier precision.
                                            int leadingFieldQualifierPrecision = pdtDef.getDefaultLeadingFieldQualifierDefinition().getDefaultPrecision();
                                            // Precision starts from the definition's default
                                            // leading qualifier, so a default is still applied
                                            // below when the text has no parenthesised number;
                                            // YEAR(2) replaces it with 2. Only the leading text is
                                            // searched, so a number after the trailing qualifier
                                            // cannot become the leading precision.
                                            if (leadingFieldQualifier != null && leadingFieldQualifier.length() > 0) {
                                                    Matcher matcher1 = lengthPrecisionScalePattern.matcher(leadingFieldQualifier);
                                                    while (matcher1.find()) {
                                                            String valString = matcher1.group(1);
                                                            if (valString != null && valString.length() > 0) {
                                                                    try {
                                                                            leadingFieldQualifierPrecision = Integer.parseInt(valString);
                                                                    } catch (NumberFormatException nfe) {
                                                                    }
                                                            }
                                                    }
                                            }
                                            
                                            // - Determine the trailing field qualifier precision.
                                            int trailingFieldQualifierPrecision = pdtDef.getDefaultTrailingFieldQualifierDefinition().getDefaultPrecision();
                                            // The trailing precision follows the same rule,
                                            // starting from the default trailing qualifier's
                                            // default precision; MONTH without parentheses keeps
                                            // that default.
                                            if (trailingFieldQualifier != null && trailingFieldQualifier.length() > 0) {
                                                    Matcher matcher1 = lengthPrecisionScalePattern.matcher(trailingFieldQualifier);
                                                    while (matcher1.find()) {
                                                            String valString = matcher1.group(1);
                                                            if (valString != null && valString.length() > 0) {
                                                                    try {
                                                                            trailingFieldQualifierPrecision = Integer.parseInt(valString);
                                                                    } catch (NumberFormatException nfe) {
                                                                    }
                                                            }
                                                    }
                                            }
                                            
                                            // Qualifier names and precisions are applied only for
                                            // sides the definition supports. The name loop stops
                                            // at the first definition whose name equals the text;
                                            // an unmatched name leaves the qualifier as created
                                            // while the precision is still applied.
                                            if (pdtDef.isLeadingFieldQualifierSupported()) {
                                                    if (leadingFieldQualifier != null && leadingFieldQualifier.length() > 0) {
                                                            Iterator leadingFieldQualifierIter = pdtDef.getLeadingFieldQualifierDefinition().iterator();
                                                            while (leadingFieldQualifierIter.hasNext()) {
                                                                    FieldQualifierDefinition currentLeadingFieldQualifier = (FieldQualifierDefinition) leadingFieldQualifierIter.next();
                                                                    // Qualifier names are compared exactly and
                                                                    // case-sensitively against the text with any
                                                                    // parenthesised precision such as "(2)" removed.
                                                                    if (currentLeadingFieldQualifier.getName().getName().compareTo(lengthPrecisionScalePattern.matcher(leadingFieldQualifier).replaceAll(EMPTY_STRING).trim()) == 0) {
                                                                            ((IntervalDataType) pdt).setLeadingQualifier(currentLeadingFieldQualifier.getName());
                                                                            break;
                                                                    }
                                                            }
                                                    }
                                                    // A precision of 0 or less, whether parsed or taken
                                                    // from the default, is not written.
                                                    if (leadingFieldQualifierPrecision > 0) {
                                                            try {
                                                                    ((IntervalDataType) pdt).setLeadingFieldPrecision(leadingFieldQualifierPrecision);
                                                            } catch (NumberFormatException nfe) {
                                                            }
                                                    }
                                            }
                                            
                                            // Mirrors the leading side; for trailing text   MONTH,
                                            // removing parenthesised parts and trimming reduce it
                                            // to MONTH before the exact comparison.
                                            if (pdtDef.isTrailingFieldQualifierSupported()) {
                                                    if (trailingFieldQualifier != null && trailingFieldQualifier.length() > 0) {
                                                            Iterator trailingFieldQualifierIter = pdtDef.getTrailingFieldQualifierDefinition().iterator();
                                                            while (trailingFieldQualifierIter.hasNext()) {
                                                                    FieldQualifierDefinition currentTrailingFieldQualifier = (FieldQualifierDefinition) trailingFieldQualifierIter.next();
                                                                    if (currentTrailingFieldQualifier.getName().getName().compareTo(lengthPrecisionScalePattern.matcher(trailingFieldQualifier).replaceAll(EMPTY_STRING).trim()) == 0) {
                                                                            ((IntervalDataType) pdt).setTrailingQualifier(currentTrailingFieldQualifier.getName());
                                                                            break;
                                                                    }
                                                            }
                                                    }
                                                    if (trailingFieldQualifierPrecision > 0) {
                                                            try {
                                                                    ((IntervalDataType) pdt).setTrailingFieldPrecision(trailingFieldQualifierPrecision);
                                                            } catch (NumberFormatException nfe) {
                                                            }
                                                    }

                                            }
                                            break;
                                    default:

                                            break;
                                    }
                            }
                }

            }

            // pdt may be non-null yet hold only its created defaults if the text supplied nothing
            // usable.
            return pdt;
    }

    /**
     * Get the predefined data type name from the formatted name. 
     * 
     * @param formattedName
     *        A formatted predefined data type name, for example VARCHAR(255).
     * @return the data type name without length, precision or scale information.
     */
    public String getPredefinedDataTypeNameFromFormattedName(String formattedName) {
    	// Null or empty text, and any text no rule below changes, is returned as given, so the
    	// result can still contain parentheses, for example when ( is the first character.
    	String datatypeName = formattedName;
  
        	 if (formattedName != null && formattedName.length() > 0) {
        		 // Upper-casing serves only the test; the result keeps the original case. Bit-data
        		 // names keep their words: the first parenthesised part is cut out and the pieces
        		 // rejoined with one space, so CHAR(10) FOR BIT DATA becomes CHAR FOR BIT DATA,
        		 // while text without parentheses is returned as is.
        		 Matcher bdmatcher  = bitdataPattern.matcher(formattedName.toUpperCase());
                 if (bdmatcher.find()){
                	 int prefixIndx = datatypeName.indexOf(OPEN_PARENTHESIS_STRING);
                     int suffixIndx = datatypeName.indexOf(CLOSE_PARENTHESIS_STRING);
                     if (prefixIndx > 0 && suffixIndx > 0 && prefixIndx < suffixIndx) {
                    	 // to get "CHAR FOR BIT DATA" instead of "CHAR FOR"
                    	 datatypeName = datatypeName.substring(0, prefixIndx).trim() + SPACE_STRING + datatypeName.substring(suffixIndx +1, formattedName.length()).trim();
                     } 
                 } else {
                	 // Other names with a parenthesised suffix are cut at the first ( and then at
                	 // the first space: VARCHAR(255) gives VARCHAR, and INTERVAL YEAR(2) TO MONTH
                	 // gives INTERVAL YEAR and then INTERVAL.
                	 Matcher lpmatcher  = lengthPrecisionRangePattern.matcher(formattedName);
                	 if (lpmatcher.find()){
		                int index = datatypeName.indexOf(OPEN_PARENTHESIS_STRING);
		                if (index > 0) {
		                	datatypeName = datatypeName.substring(0, index);
			                index = datatypeName.indexOf(SPACE_STRING);
			                if (index > 0) {
			                	datatypeName = datatypeName.substring(0, index);
			                }
		                }
                	 } else {
                		 // keep only the first word
                		 int index = formattedName.indexOf(SPACE_STRING);
                		 // Without a parenthesised suffix only the first word is kept: INTERVAL
                		 // YEAR TO MONTH gives INTERVAL and LONG VARCHAR gives LONG. Text whose
                		 // parentheses the pattern rejects also lands here, so DECIMAL(10, 2) is
                		 // cut at its space to DECIMAL(10, and a single word such as INTEGER is
                		 // returned whole.
                		 if (index > 0) {
                			 datatypeName = datatypeName.substring(0, index);
                		 }
                	 }
                 }
        	 }
        
        return datatypeName;
    }
}
