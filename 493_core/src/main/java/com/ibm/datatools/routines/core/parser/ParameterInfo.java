/*
 * Holds one parsed parameter's name, type and integer mode, and converts the mode between ints,
 * strings and ParameterMode literals. updateModel builds a new model Parameter from this type info
 * and appends it to a routine's parameter list.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.emf.common.util.EList;

public class ParameterInfo {
	
    protected String			name		= "";
    protected DataTypeInfo			type		= null;
    
    protected int				mode		= 0;				// 0=IN, 1=OUT, 2=INOUT
    
    /**
     * Any int other than 0, 1 or 2 falls back to "IN".
     */
    public static String GetModeStringValue(int m){
        String s=null;
        switch (m) {
            case 0:
                s= "IN";
                break;
            case 1:
                s= "OUT";
                break;
            case 2:
                s= "INOUT";
                break;
            default:
                s= "IN"; 
                break; 
        }
        
        return s;
    }
    
    /**
     * Matching ignores case; any unrecognized text gives 0.
     */
    public static int GetModeIntValue(String s){
        int m=0;
        if(s.equalsIgnoreCase("IN"))
            m=0;
        else if(s.equalsIgnoreCase("INOUT"))
            m=2;
        else if(s.equalsIgnoreCase("OUT"))
            m=1;
        
        return m;
    }
    
    public ParameterInfo(String n, DataTypeInfo t)
    {
       name = n;
       type = t;
    }
    
    public ParameterInfo()
    {
        
    }
    
    /**
     * Any value other than 0 or 1 gives INOUT. So mode 7 becomes INOUT_LITERAL here but "IN" from
     * GetModeStringValue.
     */
    public ParameterMode getMode(){
        ParameterMode mode1 = null;
        switch (mode) {
            case 0:
                mode1=ParameterMode.IN_LITERAL;
                break;
            case 1:
                mode1=ParameterMode.OUT_LITERAL;
                break;
            default:
                mode1= ParameterMode.INOUT_LITERAL; 
                break; 
         }
        
        return mode1;
    }
    
    public void setMode(String s){
        mode = GetModeIntValue(s);
    }
    
    public void setMode(int m){
        mode=m;
    }

    public String getName(){
    	return name;
    }
    
    public DataTypeInfo getType(){
    	return type;
    }
    public void setName(String n){
    	name = n;
    }
    public void setType(DataTypeInfo t){
    	type = t;
    }

    public String toString()
    {
    	return getName();
    }
    
    /**
     * Always creates a fresh Parameter and appends it to the routine's list. modelParm supplies
     * only its description, and this method does not remove it from the list.
     */
    public void updateModel(DB2Routine routine, Parameter modelParm){
		String comment = null;

    	Parameter  parm = modelParm; 
        DataTypeInfo  parmType = this.getType();   
    	EList<Parameter>  parms = routine.getParameters();
    	ModelFactory  mf = ModelFactory.getInstance();
    	DataType  rtype = null;
        
    	if(parm!=null) rtype = parm.getDataType();
    	DatabaseDefinition dbDef =  ProjectHelper.getDatabaseDefintion(ProjectHelper.getProject(routine));
    	
    	if(modelParm != null) comment = modelParm.getDescription();
    	
        // FLOAT with precision "0" is created as DOUBLE; every other type uses its own name.
        if(type.getTypeName().equalsIgnoreCase("FLOAT") && type.getPrecision().equals("0"))
        	parm = mf.createParameter(routine, ParameterMode.get(mode), name, "DOUBLE", parmType.getForBitData());
        else
        {
        	String typename = type.getTypeName();       	
        	parm = mf.createParameter(routine, ParameterMode.get(mode), name, typename, parmType.getForBitData());
        }

        ParameterUtil.setEncodingScheme(dbDef, parm, parmType.getEncodingScheme());
        rtype = parm.getDataType();

        // Byte sizes 2, 3 or 5 are set for SBCS, mixed or other data, in that order of checks. FOR
        // BIT DATA parameters skip this.
        if(!parmType.getForBitData()){
			if (parmType.getForSbcsData()){
				ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 2);
			}
			else if (parmType.getForMixedData()){
				ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 3);
			}else{
				ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 5);
			}
        }
         
		parm.setDescription(comment);
        // Length, precision and scale are held as strings and parsed as integers, so non-numeric
        // text throws NumberFormatException.
        ParameterUtil.setLengthWithMultipler(parm,new Integer(type.getLength()),  type.getMultiplier());
        ParameterUtil.setPrecision(parm, new Integer(type.getPrecision()).intValue());
        ParameterUtil.setScale(parm, new Integer(type.getScale()).intValue());

        parms.add(parm);
    }
}
