/*
 * Builds the five metadata columns offered for an MQ user-defined function, each a
 * RoutineParameter marked as metadata with a fixed SQL type and length. getMQUDFMetadataColumns
 * first loads the valid parameter types for the given database definition into the shared
 * typesVector. getParameterTypeForString then looks type names up in it, so that order of calls
 * must hold.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

public class MQMetadata {

    public static final String METACOL1 = "CORRELID";
    public static final String METACOL2 = "TOPIC"; 
    public static final String METACOL3 = "QNAME";  
    public static final String METACOL4 = "MSGID";  
    public static final String METACOL5 = "MSGFORMAT";      

    /**
     * Shared by all callers and replaced on every call to getMQUDFMetadataColumns.
     */
    private static Vector typesVector;


    /**
     * Returns the columns in fixed order: CORRELID CHAR(24), TOPIC VARCHAR(40), QNAME VARCHAR(48),
     * MSGID CHAR(24), MSGFORMAT VARCHAR(8).
     */
    public static Vector getMQUDFMetadataColumns(DatabaseDefinition dbDef){
        Vector cols = new Vector(5);
        
        typesVector = ParameterUtil.getValidParameters(dbDef);        
        ParameterType type = MQMetadata.getParameterTypeForString("CHAR");
        cols.add(createParm(dbDef, type, METACOL1, 24));
        
        type = MQMetadata.getParameterTypeForString("VARCHAR");
        cols.add(createParm(dbDef, type, METACOL2, 40));
        
        type = MQMetadata.getParameterTypeForString("VARCHAR");
        cols.add(createParm(dbDef, type, METACOL3, 48));

        type = MQMetadata.getParameterTypeForString("CHAR");
        cols.add(createParm(dbDef, type, METACOL4, 24));
        
        type = MQMetadata.getParameterTypeForString("VARCHAR");        
        cols.add(createParm(dbDef, type, METACOL5, 8));
                
        return cols;
        
    }
    
    /**
     * Scans linearly, ignoring case, and returns the first match. A name absent from typesVector
     * runs past its end, and elementAt then throws ArrayIndexOutOfBoundsException.
     */
    private static ParameterType getParameterTypeForString(String type){
        int i = 0;
        while(!( ((ParameterType)typesVector.elementAt(i)).getSqlTypeName().equalsIgnoreCase(type))){
            i++;
        }
        return ((ParameterType)typesVector.elementAt(i));
    }

    
    private static RoutineParameter createParm(DatabaseDefinition dbDef, ParameterType type, String name, int len){
        // The length is set on the DataType returned by ModelUtil.getCopy, not on type.getType()
        // itself, and is also kept on the RoutineParameter.
        DataType mtype = ModelUtil.getCopy(type.getType());
        ParameterUtil.setLength(mtype, len);            
        RoutineParameter rp = new RoutineParameter(mtype, name, dbDef);
        rp.setDatatype(type);
        rp.setLength(len);
        rp.setMetadata(true);
        return rp;
    }
    
    
}
