/*
 * Holds one parsed routine parameter (name, type and an integer mode) and turns it into a
 * parameter of a DB2 routine model. Modes are kept as 0 for IN, 1 for OUT and 2 for INOUT; the
 * static helpers convert between these codes and their keywords, and getMode maps them to
 * ParameterMode literals. updateModel creates a new model parameter from the stored type and
 * copies the description of a passed existing parameter onto it. It then sets encoding, character
 * set size, length, precision and scale, and appends the parameter to the routine's list.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.routines.ParameterMode;

/**
 * **************************************************************
  * <P>
 * ParameterInfo - This class encapsulates the grammar information of a
 * parameter of the stored procedures and functions.
 * 
 * **************************************************************
 */

public class ParameterInfo {
  
  protected String name = "";  // parameter name //$NON-NLS-1$
  
  protected DataTypeInfo type = null;
  
  /**
   * Starts at 0, so a parameter whose mode is never set counts as IN.
   */
  protected int mode = 0; // parameter mode: IN,OUT,INOUT
  
  /**
   * A code outside 0 to 2 falls back to "IN"; for example, 7 gives "IN".
   */
  public static String GetModeStringValue(int mode){
    String s = null;
    switch (mode) {
    case 0: s = "IN";break; //$NON-NLS-1$
    case 1: s = "OUT";break; //$NON-NLS-1$
    case 2: s = "INOUT";break; //$NON-NLS-1$
    default : s = "IN";  //$NON-NLS-1$
    }
    return s;
  }

  /**
   * Matching ignores case, and any unrecognized text, such as "BOTH", yields 0, the IN code.
   */
  public static int GetModeIntValue(String s){
    int mode = 0;
    if (s.equalsIgnoreCase("IN")){  //$NON-NLS-1$
      mode = 0;
    }else if (s.equalsIgnoreCase("INOUT")){  //$NON-NLS-1$
      mode = 2;
    }else if (s.equalsIgnoreCase("OUT")){   //$NON-NLS-1$
      mode = 1;
    }
    return mode;
  }

  
  
  public ParameterInfo(String name,DataTypeInfo type){
    this.name = name;
    this.type = type;
  }
  
  public ParameterInfo(){
    
  }
  
  /**
   * Any code other than 0 or 1, including an out-of-range value stored through setMode(int), maps
   * to INOUT.
   */
  public ParameterMode getMode() {
    switch (mode) {
    case 0: return ParameterMode.IN_LITERAL;
    case 1: return ParameterMode.OUT_LITERAL;
    default: return ParameterMode.INOUT_LITERAL;
    }
  }
  
  public void setMode(String mode){
    this.mode = GetModeIntValue(mode);
  }

  /**
   * The value is stored without a range check.
   */
  public void setMode(int mode){
    this.mode = mode;
  }
  public String getName() { return name; }
  public DataTypeInfo getType() { return type; }
  
  public void setName(String s){name = s;}
  public void setType(DataTypeInfo type) {this.type = type;}
  
  public String toString() { return getName(); }
  
  /**
   * modelParm may be null; then no description is carried over. type must be set, or the type name
   * lookup below fails.
   */
  public void updateModel(DB2Routine routine, Parameter modelParm){
    Parameter parm = modelParm;
    DataType rtype = null;
    String comment = null;
    
    DataTypeInfo parmType = getType();
    EList parms = routine.getParameters();
    ModelFactory mf = ModelFactory.getInstance();
    
    // The old data type is read here; the new parameter's type replaces it before the character
    // set byte size calls further down.
    if (parm != null)
      rtype = parm.getDataType();
    
    DatabaseDefinition dbDef =
      ProjectHelper.getDatabaseDefintion(ProjectHelper.getProject(routine));
    if (modelParm!=null)
      comment = modelParm.getDescription();
    
    // A FLOAT whose precision is "0" is created as DOUBLE; every other type name passes through
    // unchanged.
    if ((type.getTypeName().equalsIgnoreCase("FLOAT")) && //$NON-NLS-1$
        (type.getPrecision().equals("0"))) //$NON-NLS-1$
    {
      parm = mf.createParameter(routine, ParameterMode.get(mode), name, "DOUBLE", //$NON-NLS-1$
          parmType.getForBitData());
    }else{
      String typename = type.getTypeName();
      parm = mf.createParameter(routine, ParameterMode.get(mode), name, 
          typename, parmType.getForBitData());
    }
    ParameterUtil.setEncodingScheme(dbDef,parm, parmType.getEncodingScheme());
    rtype = parm.getDataType();
    // Bit data gets no character set size; SBCS is checked before mixed, so it wins when both
    // flags are set.
    if (!parmType.getForBitData()) {
       // character set byte size: 2 = SBCS, 3 = mixed, 5 = unspecified
       if (parmType.getForSbcsData()) {
          ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 2);
       } else if (parmType.getForMixedData()) {
          ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 3);
       } else  {
          ParameterUtil.setCharacterSetByteSize(dbDef, rtype, 5);
       }
    }

    parm.setDescription(comment);
    ParameterUtil.setLengthWithMultipler(parm,new Integer(type.getLength()),type
        .getMultiplier());
    // Precision and scale are parsed with new Integer, so non-numeric text throws
    // NumberFormatException.
    ParameterUtil.setPrecision(parm, new Integer(type.getPrecision()).intValue());
    ParameterUtil.setScale(parm, new Integer(type.getScale()).intValue());
    // The parameter is appended at the end, so the order of calls decides its position in the
    // routine.
    parms.add(parm);
    
  }
  
  
}
