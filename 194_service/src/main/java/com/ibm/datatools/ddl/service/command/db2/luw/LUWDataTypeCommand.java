/*
 * Turns one model data type into its DDL text. Predefined types go through a switch on the
 * primitive type value, and each group of types decides whether to add a length, a precision and
 * scale, or FOR BIT DATA. Whether a length is allowed comes from the database definition of the
 * model that contains the type. User-defined types are written by qualified name, other named
 * types by their name, and anything else as an error marker. Subclasses change only the
 * character-type and timestamp hooks.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Services;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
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

/**
 * Builds a DataType definition.
 */
public class LUWDataTypeCommand extends LUWSQLCreateCommand {

    private final DataType  type;

    private static final String CHAR ="CHAR";
    private static final String FOR_BIT_DATA = "FOR BIT DATA";
    private static final String VARCHAR = "VARCHAR";
    private static final String XML = "XML";  
    private static final String MODELERROR = "MODELERROR: NULL TYPE";
    
    /**
     * Appends the name of the data type, or an error marker when the type has no name.
     */
    @Override
    protected void getDDL_internal() {
        // A null type fails both instanceof tests and the null check, so it reaches the MODELERROR
        // branch.
        if (type instanceof PredefinedDataType)
            appendPredefinedType((PredefinedDataType) type);
        else if (type instanceof UserDefinedType)
        {
            // User-defined types use their qualified name, not their bare name.
            appendWithSpace(getQualifiedName(((UserDefinedType) type)));
        }
        else if (type != null && type.getName() != null)
            appendWithSpace(type.getName());
        else 
            appendWithSpace(MODELERROR);
    }

    /**
     * This methods builds the DDL for the data type 
     */
    private void appendPredefinedType(PredefinedDataType predefType) 
    {
    	
       // Looked up once here and shared by the branches that need it.
       boolean isLengthSupported = isLengthSupported(predefType);
       int typeVal = predefType.getPrimitiveType().getValue();
 

       // Any value without its own case falls to default, which writes the model's type name with
       // nothing after it.
       switch (typeVal) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5: // character string types
        	   appendCharacterDataTypeAndLength(predefType,isLengthSupported);
        	   break;
         case 6:
         case 7: // binary string types emitted as CHAR/VARCHAR FOR BIT DATA
           // For example, a length of 16 gives CHAR(16) FOR BIT DATA for value 6 and VARCHAR(16)
           // FOR BIT DATA for value 7. When length is not supported, only the model's own name is
           // written.
           if(isLengthSupported){  //CHAR/VARCHAR (length) FOR BIT DATA
	           String typename = (6 == typeVal) ? CHAR : VARCHAR;
	           append(
	               typename,
	               "(",
	               Integer.toString(((BinaryStringDataType) predefType).getLength()),
	               ")");
	           appendWithSpace(FOR_BIT_DATA);
           } else {
        	   append(predefType.getName());
           }
           break;
         case 8: // binary large object
           append(predefType.getName());
           // The length in parentheses is added only when the database definition supports a
           // length for this type.
           if (isLengthSupported) {
               append(
                    "(",
                    Integer.toString(((BinaryStringDataType) predefType).getLength()),
                    ")");
            }
           break;
         case 9:
         case 10: // fixed precision types
        	 append (predefType.getName());
        	 FixedPrecisionDataType fpType = (FixedPrecisionDataType) type;
        	 // Precision 10 with scale 2 gives the name followed by (10,2). A precision of 0 or
        	 // less writes only the name, and the scale is dropped as well.
        	 if(fpType.getPrecision() > 0){
        		 append("(",Integer.toString(fpType.getPrecision()),",",Integer.toString(fpType.getScale()),")");
        	 }
        	 
           break;
         case 14: // approximate numeric type
           // The precision is always written here, with no check for length support.
           append(predefType.getName(), "(",Integer.toString(((ApproximateNumericDataType) type).getPrecision()),")");
           break;    
         case 20: // timestamp
        	 append(predefType.getName());
        	 {    
        	     TimeDataType tdt = (TimeDataType) predefType;
        	     // Only when the hook allows it: precision 3 gives the name followed by (3), while
        	     // 6 or a negative value writes the bare name.
        	     if (isTimestampPrecisionSupported() && 
        	     	// the default precision 6 and unset (negative) values are not emitted
        		 tdt.getFractionalSecondsPrecision() != 6 && tdt.getFractionalSecondsPrecision() >= 0){
        			 append("(", Integer.toString(tdt.getFractionalSecondsPrecision()), ")");
        		 }
        	 }
         	break;
         case 23: // XML
        	  // XML is written as fixed text whatever the model's type name is.
        	  append(XML);
        	  break;
      default:
    	  append(predefType.getName());         
    }
    }

	/**
	 * Appends the name of a character type and, when supported, its length.
	 */
	protected void appendCharacterDataTypeAndLength(PredefinedDataType predefType, boolean isLengthSupported) {
		// For example, a supported length of 10 gives the name followed by (10).
		append(predefType.getName());
		if (isLengthSupported) {
			append(
			   "(",
			   Integer.toString(((CharacterStringDataType) predefType).getLength()),
			   ")");
		}
	}

/**
 * This method is overridden by the LUWDataTypeCommand97 class to enable
 * the fractional seconds precision of timestamps.
 */
	protected boolean isTimestampPrecisionSupported() {
		// Returning false means this class never writes a timestamp precision.
		return false;
	}

	/**
	 * Walks containment to the root Database, gets that database's definition from the plugin
	 * registry, and looks up this type's definition by name to read its length-support flag.
	 */
	private static boolean isLengthSupported(PredefinedDataType type) {
		Database db = (Database) Services.containmentService.getRootElement(type); 
		DatabaseDefinition dbdef = DataToolsPlugin.getDefault()
			.getDatabaseDefinitionRegistry().getDefinition(db);
		PredefinedDataTypeDefinition pddtDef = 
			dbdef.getPredefinedDataTypeDefinition(type.getName());

		return pddtDef.isLengthSupported();
	}

    /**
     * Visiting this command does nothing.
     */
    @Override
    public void accept(LuwChangeCommandVisitor visitor) {

    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

	public LUWDataTypeCommand(DataType datatype) {
		super(datatype);
		type = datatype;	
	}
	
}
