package com.ibm.dbtools.cme.sql.internal.util;

import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Assorted utility functions and constants to support object model operations.
 */
public class ModelPrimitives {

    /**
     * Names made only of uppercase letters, digits and underscores, starting with a letter, are
     * left bare; any other name is quoted by delimitedIdentifier.
     */
    private static final Pattern delimitedIDPattern = Pattern.compile("[A-Z][A-Z0-9_]*"); //$NON-NLS-1$

    /**
     * Returns the value of an attribute.
     * @param ezobRef reference to object
     * @param attribute reference to attribute
     */
    public static Object getAttribute(final EObject ezobRef, final EAttribute attribute) {
        // A null object yields null, but a null attribute throws. Attributes that are not
        // changeable also yield null rather than their value.
        return ((null != ezobRef) && attribute.isChangeable()) ? ezobRef.eGet(attribute) : null;
    }

    /**
     * Verify object equality.
     * @param obj1 first object to compare
     * @param obj2 second object to compare
     */
    public static boolean equalObjects(final Object obj1, final Object obj2) {
        // Two nulls count as equal, while null against any non-null value is false. Equality
        // follows obj1's equals method.
        if (obj1 == obj2) {
            return true;
        }
        if (null != obj1) {
            if (obj1.equals(obj2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delimit a name when appropriate.
     * @param id the name as supplied
     */
    public static String delimitedIdentifier(final String id) {
        if (null != id) {
            // Lowercase or mixed-case names fail the pattern and get quoted, so "abc" becomes
            // "\"abc\"" and keeps its case. A null id is returned as null.
            if (!delimitedIDPattern.matcher(id).matches()) {
                final String quote = "\"";  // Delimited identifiers are SQL only
                final String quoteQuote = "\"\"";    // embedded quote escape is SQL only
                // Each embedded quote is doubled before wrapping, so a"b becomes "a""b".
                return quote + id.replace(quote, quoteQuote) + quote;
            }
        }
        return id;
    }

    /**
     * Converts a String to a quoted character string constant.
     * @param constant the string to convert
     */
    public static String makeCharacterConstant(final String constant) {
        // A null constant throws here. An empty string gives ''.
        StringBuffer work = new StringBuffer(constant);
        int pos = 0;
        while ((pos = work.indexOf("'", pos)) >= 0) { //$NON-NLS-1$
            work.insert(pos, '\'');
            // Step past both the original quote and the inserted one, so that quote is not found
            // again. For example, it's becomes 'it''s'.
            pos += 2;
        }
        work.insert(0, '\'');
        work.append('\'');
        return (work.toString());
    }

    /**
     * Normalizes an SQL identifier.
     * <p>
     * • Delimited identifiers are unchanged except for
     *   removal of the surrounding quotes
     * • Regular identifiers are converted to uppercase.
     *</p>
     *@param string the supplied identifier
     */
    public static String normalizeIdentifier(final String string) {
    	return normalizeIdentifier(string, false);
    }
    
    public static String normalizeIdentifier(String string, boolean trimResult) {
        if (null == string) {
            return null;
        }
        // An empty string throws here, because charAt(0) needs at least one character.
        if (string.charAt(0) == '"') {
            // The outer quotes are removed only when the string both starts and ends with a quote
            // and is at least two characters long. Otherwise it is left as it is.
            string = stripQuote(string);
            if (trimResult) {
            	string = string.trim();
            }
            int ix = 0;
            // Each escaped embedded quote (two consecutive quotes) is reduced to a single quote.
            while ((ix = string.indexOf("\"\"", ix)) >= 0) {
                string = string.substring(0, ix + 1) + string.substring(ix + 2);
                ++ix;
            }
            //replace any occurrence of "\r\n" with " "
            while ((ix=string.indexOf("\r\n")) > 0) {
                string = string.substring(0,ix) + " " + string.substring(ix+2).trim();            	
            }
            return string;
        }
        // Undelimited identifiers are folded to uppercase, which matches how regular SQL
        // identifiers compare.
        return string.toUpperCase();
    }

    private static String stripQuote(final String identifier) {
        if (null == identifier) {
            return null;
        }
        final int len = identifier.length();
        if (1 < identifier.length()
                && '"' == identifier.charAt(0)
                && '"' == identifier.charAt(len-1)) {
            return identifier.substring(1, len-1);
        }
        return identifier;
    }
    
    /**
     * Constant defining the most likely char error model type name.
     */
    private static final String MODEL_ERROR = "UNKNOWN TYPE";
    /**
     * Returns the database version as a float.
     * @param o the EObject.
     * @return the database version if the model element belongs to a database,
     * otherwise the minimum database version of 9.
     */
    public static float getDatabaseVersionAsFloat(EObject o) {
    	//return a minimum version of 9 for any new object
    	float minimumVersion = 9;
    	// Elements whose root is not a Database, and versions that fail to parse, both report 9.
    	float version = minimumVersion;
    	// The version comes from the database definition of the element's root Database.
    	EObject rootObject = RDBCorePlugin.getDefault().getContainmentService().getRootElement(o);
    	if(rootObject instanceof Database){
	    	DatabaseDefinition dbDef = 
	    		RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition((Database)rootObject);
	    	// The first character is dropped before parsing, so "V8.2" yields 8.2f. A version
	    	// string such as "V9.7.1" does not parse and leaves 9.
	    	String myVersionString = dbDef.getVersion();
	    	try{
	    		//the format of version is V<version>. For example, V8.2.
	    		version = Float.parseFloat(myVersionString.substring(1));
	    		
	    	}catch(NumberFormatException nfe){
	    		// version will be left the default defined above
	    	}
    	}    	
    	return version;
    }
    
    /**
     * Produces a stringized data type even if the model is broken.  Punctuation is presumed to be SQL.
     * @param type - data type object
     * @return - stringized data type name
     */
    public static String getDataTypeString(final DataType type) {

        final StringBuilder stringBuilder = new StringBuilder();
        if (type instanceof PredefinedDataType) {
            // This cast throws ClassCastException when a predefined type's root is not a Database.
            Database db = (Database) RDBCorePlugin.getDefault().getContainmentService().getRootElement(type);
            PredefinedDataType pdType = (PredefinedDataType) type;
            final DatabaseDefinition def = 
            	RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);        	
            final PredefinedDataTypeDefinition pddtDef = def.getPredefinedDataTypeDefinition(pdType.getName());

            // The case labels are the values of the primitive type enumeration. The comments on
            // each group name the type family.
            switch (pdType.getPrimitiveType().getValue()) {
            	// approximate numeric types carry a precision
            	case 14:
            		ApproximateNumericDataType approximateNumericDataType = (ApproximateNumericDataType) type;
            	    stringBuilder.append(pdType.getName());
            	    stringBuilder.append("(");
                    stringBuilder.append(approximateNumericDataType.getPrecision());
                    stringBuilder.append(")");
            	    break;
                // character string types
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    stringBuilder.append(pdType.getName());
                    // Length is written only when the database definition says this type supports
                    // it, for example VARCHAR(20).
                    if (pddtDef.isLengthSupported()) {
                        stringBuilder.append("(");
                        stringBuilder.append(((CharacterStringDataType) pdType).getLength());
                        // The length semantic, when present, is placed inside the parentheses, for
                        // example VARCHAR(20 CHARACTERS ).
                        String semanticType = getCharacterSemanticType((CharacterStringDataType)pdType);
                        if (semanticType != null && semanticType.length()>0)
                        	stringBuilder.append(semanticType);
                        stringBuilder.append(")");
                    }
                    break;
                // fixed-length binary string
                case 6:
                    // With a length, the fixed binary type is written as CHAR(n) FOR BIT DATA
                    // instead of its own name.
                    if (pddtDef.isLengthSupported()) {
                    	stringBuilder.append("CHAR");
                        stringBuilder.append("(");
                        stringBuilder.append(((BinaryStringDataType) pdType).getLength());
                        stringBuilder.append(")");
                        stringBuilder.append(" FOR BIT DATA");
                    } else {
                    	stringBuilder.append(pdType.getName());
                    }
                    break;
                // varying-length binary string
                case 7:
                    // With a length, the varying binary type is written as VARCHAR(n) FOR BIT DATA
                    // instead of its own name.
                    if (pddtDef.isLengthSupported()) {
                    	stringBuilder.append("VARCHAR");
                        stringBuilder.append("(");
                        stringBuilder.append(((BinaryStringDataType) pdType).getLength());
                        stringBuilder.append(")");
                        stringBuilder.append(" FOR BIT DATA");
                    } else {
                    	stringBuilder.append(pdType.getName());
                    }
                    break;
                // binary large object
                case 8:
                	stringBuilder.append(pdType.getName());
                    if (pddtDef.isLengthSupported()) {
                    	stringBuilder.append("(");
                        stringBuilder.append(((BinaryStringDataType) pdType).getLength());
                        stringBuilder.append(")");
                    }
                    break;
                case 23:            	
                	stringBuilder.append("XML");                	 
                    break;
                // fixed precision types carry precision and scale
                case 9:
                case 10:
                	stringBuilder.append(pdType.getName());
                	FixedPrecisionDataType decNumericType = (FixedPrecisionDataType) type;
                	// A precision of 0 or less omits the parentheses entirely, so only the bare
                	// type name is written. Otherwise the result looks like DECIMAL(10,2).
                	if ((decNumericType.getPrecision() > 0)) {
                		stringBuilder.append("(");
                		stringBuilder.append(decNumericType.getPrecision());
                		stringBuilder.append(",");
                		stringBuilder.append(decNumericType.getScale());
                		stringBuilder.append(")");
                	}
                	break;
                // fractional seconds precision is shown only when not the default of 6
                case 20:
                	TimeDataType tdt = (TimeDataType)(pdType);
                        stringBuilder.append(tdt.getName());
                        // A fractional seconds precision of 0 or less is also left out.
                        if ((tdt.getFractionalSecondsPrecision() != 6) && (tdt.getFractionalSecondsPrecision() > 0)) {
                        	stringBuilder.append("(");
                        	stringBuilder.append(tdt.getFractionalSecondsPrecision());
                        	stringBuilder.append(")");
                        }
                    break;      
                default:
                    stringBuilder.append(pdType.getName());
                    break;
            }
        }
        // user-defined types are qualified by their schema
        else if (type instanceof UserDefinedType) {
            UserDefinedType uType = (UserDefinedType) type;
            // Both parts of the user-defined type name are delimited separately, for example
            // MYSCHEMA."myType".
            stringBuilder.append(ModelPrimitives.delimitedIdentifier(uType.getSchema().getName()));
            stringBuilder.append(DOT);
            stringBuilder.append(ModelPrimitives.delimitedIdentifier(uType.getName()));
        } else if (type == null) {
           // A null type yields the UNKNOWN TYPE placeholder instead of throwing.
           stringBuilder.append(MODEL_ERROR);
        } else if (type.getName() != null) {
            stringBuilder.append(type.getName());
        }

        return stringBuilder.toString();
    }
    
    /**
     * Returns the value padded with a space on each side, so it can sit between the length and the
     * closing parenthesis. Returns an empty string when there is no LENGTH_SEMANTIC annotation.
     */
    public static String getCharacterSemanticType(CharacterStringDataType characterType){
    	EAnnotation ann = characterType.getEAnnotation("LENGTH_SEMANTIC");
		String senamticType = "";
		if(ann != null){
			String value = (String)ann.getDetails().get("LENGTH_SEMANTIC_TYPE");
			// This throws when the annotation exists but has no LENGTH_SEMANTIC_TYPE detail.
			if(value.length() > 0){
				senamticType = " " + value + " ";
			}
			
		}
		return senamticType;
    	
    }
    
    private static final String DOT        = ".";        //SQL Style
    private static final String LEFT_PAREN = "(";        //SQL Style
    private static final String COMMA      = ",";        //SQL Style
    private static final String RIGHT_PAREN = ")";       // SQL Style
       
    private static final String CHAR = "CHAR"; //$NON-NLS-1$
    private static final String FOR_BIT_DATA = " FOR BIT DATA";
    private static final String VARCHAR = "VARCHAR"; //$NON-NLS-1$
    private static final String XML = "XML";

    /**
     * Converts a String to a quoted character string constant (as {@link #makeCharacterConstant(String)}).
     * @param constant the string to convert
     */
    public static String characterConstant(final String constant) {
        return makeCharacterConstant(constant);
    }

    /**
     * Deletes an object from its model: it leaves its container and the objects that list it
     * (the SQL model keeps e.g. a schema's tables by two way reference, not by containment), and
     * every reference to it within the model is removed.
     * @param object the object to delete
     */
    public static void delete(final EObject object) {
        if (object == null) {
            return;
        }
        for (EReference ref : object.eClass().getEAllReferences()) {
            // two way references: the objects on the other side forget this one
            if (ref.getEOpposite() != null && !ref.isContainment() && !ref.isContainer() && ref.isChangeable()
                    && !ref.isDerived() && object.eIsSet(ref)) {
                object.eUnset(ref);
            }
        }
        EcoreUtil.delete(object, true);
    }

    /**
     * Adds the adapter to the object, when the object is of the given class and does not have it
     * yet; the objects it holds are not visited.
     * @param object the object to listen to
     * @param adapter the listener
     * @param eclass the class the object must be of
     */
    public static void addSpecificModelAdapterNoWalk(final EObject object, final Adapter adapter, final EClass eclass) {
        if (object != null && eclass.isInstance(object) && !object.eAdapters().contains(adapter)) {
            object.eAdapters().add(adapter);
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
