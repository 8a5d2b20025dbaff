package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Types;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;

/**
 * **************************************************************
 * 
 * <P>
 * MethodInfo - This class encapsulates the grammar information of a stored
 * procedure/function.
 * 
 * **************************************************************
 */

public class MethodInfo {
  
  
  // An Vector whose items are of type ParmameterInfo Note, Vector provides
  // synchronized methods.
  protected Vector parameters = new Vector();
  
  // An Vector of exception classes of type DataTypeInfo.
  protected Vector exceptions = new Vector();
  
  protected String methodName = "";  //$NON-NLS-1$
  
  protected DataTypeInfo returnType = null;
  
  protected boolean isFinal = false;
  
  protected boolean isStatic = false;
  
  protected boolean isPublic = false;
  
  protected int beginLine = 0;
  
  /**
   * One-based start of the method in the source text; together with sourceLength it is only stored
   * here and copied by the copy constructor.
   */
  protected int sourceBeginIndex = 1;
  
  /**
   * A value of -1 means no source length has been set.
   */
  protected int sourceLength = -1;
  
  public MethodInfo() {
  }

  public MethodInfo(String name,
                    DataTypeInfo returnType,
                    Vector parms,
                    Vector execps,
                    boolean isFinal,
                    boolean isStatic,
                    boolean isPublic,
                    int beginLine) {
    methodName = name;
    this.returnType = returnType;
    // The given Vectors are kept, not copied, so later changes by the caller show through here;
    // passing null leaves the lists null and breaks the size() calls below.
    parameters = parms;
    exceptions = execps;
    this.isFinal = isFinal;
    this.isStatic = isStatic;
    this.isPublic = isPublic;
    this.beginLine = beginLine;
  }
  
  /**
   * Shallow copy: the parameter and exception Vectors are shared with the source MethodInfo, so
   * editing one method's lists changes the other's.
   */
  public MethodInfo(MethodInfo method) {
    methodName = method.getMethodName();
    returnType = method.getReturnType();
    parameters = method.getParameters();
    exceptions = method.getExceptions();
    isFinal = method.isMethodFinal();
    isStatic = method.isMethodStatic();
    isPublic = method.isMethodPublic();
    beginLine = method.getBeginLine();
    sourceBeginIndex = method.getSourceBeginIndex();
    sourceLength = method.getSourceLength();
  }
  
  public String getMethodName() {
    return methodName;
  }

  public DataTypeInfo getReturnType() {
    return returnType;
  }
  
  // The paramters of the method may be changed by affecting the contents of
  // the returned Vector.
  public Vector getParameters() {
    return parameters;
  }

  // The exceptions of the method may be changed by affecting the contents of
  // the returned Vector.
  public Vector getExceptions() {
    return exceptions;
  }

  public void setIsPublic(boolean isPublic) {
    this.isPublic = isPublic;
  }
  
  public void setIsStatic(boolean isStatic) {
    this.isStatic = isStatic;
  }
  
  public void setIsFinal(boolean isFinal) {
    this.isFinal = isFinal;
  }
  
  public void setMethodBeginLine(int beginLine) {
    this.beginLine = beginLine;
  }
  
  public void setMethodName(String s) {
    methodName = s;
  }
  
  public void setReturnType(DataTypeInfo type) {
    returnType = type;
  }

  public boolean isMethodFinal() {
    return isFinal;
  }
  
  public boolean isMethodStatic() {
    return isStatic;
  }
  
  public boolean isMethodPublic() {
    return isPublic;
  }

  public String toString() {
    return methodName;
  }

  /**
   * Builds a signature such as "foo(int, String)" from parameter types only, so two methods that
   * differ only in parameter names give the same text.
   */
  public String getNameAndParameters() {
    StringBuffer buf = new StringBuffer(80);
    
    buf.append(methodName);
    buf.append("(");  //$NON-NLS-1$
    String comma = ""; //$NON-NLS-1$
    for (int i = 0; i < parameters.size(); i++) {
      buf.append(comma);
      buf.append(((ParameterInfo)parameters.elementAt(i)).getType());
      comma = ", "; //$NON-NLS-1$
    }
    buf.append(")");  //$NON-NLS-1$
    return buf.toString();
  }
    
  public void dump(){
    System.out.println("method name        = "+getMethodName()); //$NON-NLS-1$
    System.out.println("method begin line  = "+getBeginLine()); //$NON-NLS-1$
    System.out.println("       return type = "+getReturnType()); //$NON-NLS-1$
    System.out.println("       static      = "+isMethodStatic());  //$NON-NLS-1$
    System.out.println("       public      = "+isMethodPublic());  //$NON-NLS-1$
    System.out.println("       final       = "+isMethodFinal());  //$NON-NLS-1$
    System.out.println("       parameters  = ");  //$NON-NLS-1$
    int idx = 0; 
    String comma = "";   //$NON-NLS-1$
    for (; idx < parameters.size(); idx++){
      System.out.print(comma);
      System.out.println("       "+parameters.elementAt(idx));  //$NON-NLS-1$
      comma = ", "; //$NON-NLS-1$
    }
    
    System.out.println("       exceptions = ");  //$NON-NLS-1$
    comma = ""; //$NON-NLS-1$
    for (idx = 0; idx < exceptions.size(); idx++){
      System.out.print(comma);
      System.out.println("       "+exceptions.elementAt(idx));  //$NON-NLS-1$
      comma = ", "; //$NON-NLS-1$
    } 
  }
  
  public int getBeginLine() {
    return beginLine;
  }
  
  public int getSourceBeginIndex() {
    return sourceBeginIndex;
  }
  
  public void setSourceBeginIndex(int index) {
    sourceBeginIndex = index;
  }
  
  public int getSourceLength() {
    return sourceLength;
  }
  
  public void setSourceLength(int length) {
    sourceLength = length;
  }
  
  // Check for two methods' signatures matching between  
  //   - method (the MethodInfo)and 
  //   - routine(DB2Routine  and EObject for procedure/ function).
  //     The supported parameters in the method are: IN type,OUT type,
  //         INOUT type/parameter name,as well as ResultSet type.
  public boolean methodSignatureMatching(DB2Routine routine) {
    // Walks the Java parameters and the routine parameters together; ResultSet parameters have no
    // routine parameter and only raise the result set count.
    int i = 0; 
    EList parms = routine.getParameters();
    Iterator iter = parms.iterator();
    int resultSetsCount = 0;
    ParameterInfo parameterInfo = null;
    String javaTypeName = null;
    for (i = 0; i < parameters.size(); i++) {
      parameterInfo = (ParameterInfo) parameters.elementAt(i);
      javaTypeName = parameterInfo.getType().getTypeName();
      if (parameterInfo.getType().getJavaParameterTypeName().equals("ResultSet")){ //$NON-NLS-1$
        resultSetsCount++;
      }else{
        // If the routine runs out of parameters first, the loop stops and the count check after it
        // rejects the mismatch.
        if (!iter.hasNext()){
          break;
        }
        Parameter rlParm = (Parameter) iter.next();
        
        // Not match if the name is different.
        if (!parameterInfo.getName().equals(rlParm.getName())){
          return false;
        }// Not match if the mode is different.
        if (parameterInfo.getMode().getValue() != rlParm.getMode().getValue()){
            return false;
        }
        
        // The connection lookup does not depend on the loop and is repeated for each non-ResultSet
        // parameter.
        ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(routine);
        DatabaseDefinition dbDefinition = coninfo.getDatabaseDefinition();
        
        // get the jdbcType of database model parameter type.
        DataType dt = rlParm.getDataType();
        int parmJdbcType = ModelUtil.getJdbcEnumType(coninfo, dt);
        
        // A Java type can map to several SQL types; the parameter matches if any of them has the
        // same JDBC type as the routine parameter.
        Vector sqlTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition,javaTypeName);
        int j = 0;
        // For the list of possible database parameter types corresponding 
        //to the Java parameter type,do matching checking with
        // the IN or INOUT or OUT parameter type.
        for (j = 0; j < sqlTypes.size(); j++) {
          ParameterType sqlType = (ParameterType) sqlTypes.elementAt(j);
          DataType mt = sqlType.getType();
          // get the jdbcType of the list of possible database parameter types  
          int jdbcType = ModelUtil.getJdbcEnumType(coninfo, mt);
          if (jdbcType == parmJdbcType) {
            break;
          }
        }
        
        // If no match found,the method signature matching checking is failed.
        if(j >= sqlTypes.size()){
          return false;
        }
      }
    }
    
    // check if quantities of parameters are matched
    if (parameters.size() - resultSetsCount != parms.size()){
      return false;
    }
    
    // Result set count checking for procedures
    if ((routine instanceof DB2Procedure)&&
        resultSetsCount !=((DB2Procedure)routine).getMaxResultSets()){
      return false;
    }else{
      // Return type checkking for UDF
      if (routine instanceof DB2UserDefinedFunction){
        // For a function, the Java return type must map to the JDBC type of the return scalar's
        // data type.
        return typeMatching(returnType,routine,
            ((DB2UserDefinedFunction)routine).getReturnScaler().getDataType());
      }
    }
    
    return true;
  }
  
  // If modelMode is IN and editorMode is INOUT or OUT, modesNotMatch 
  // returns true.
  
  // If modelMode is OUT or modelMode is INOUT and editorMode is IN,  
  // modesNotMatch returns true.
  private static boolean modesNotMatch(int modelMode, int editorMode) {
    boolean modeNotMatch = false;
    
    if (((modelMode == 0) && (editorMode != 0))
        || ((modelMode != 0) && (editorMode == 0))
       ) {
      modeNotMatch = true;
    }
    return modeNotMatch;
  }

  
  /**
   * Unlike methodSignatureMatching, this pairs types by Java type name rather than JDBC type and
   * ignores the result set maximum and return type.
   */
  public boolean compareParameters(DB2Routine routine) {
    int i = 0;
    boolean match = true;
    EList routineParams = routine.getParameters();
    int resultSetsCount = 0;
    Iterator iter = routineParams.iterator();
    for (i = 0; i < parameters.size(); i++) {
      ParameterInfo parameterInfo = (ParameterInfo) parameters.elementAt(i);
      String javaTypeName = parameterInfo.getType().getJavaParameterTypeName();
      if (javaTypeName.equals("ResultSet")){ //$NON-NLS-1$
        resultSetsCount++;
      }else{
        if (!iter.hasNext()){
          break;
        }
        Parameter rlParam = (Parameter) iter. next();
        if (modesNotMatch(rlParam.getMode().getValue(), parameterInfo.getMode().getValue())) {
          match = false;
          break;
        } 
        ConnectionInfo conInfo =
          DatabaseResolver.determineConnectionInfo(routine);
        DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
        String routineJavaTypeName =
          ParameterUtil.memberType2JavaName(dbDefinition, rlParam.getDataType());        
        String methodJavaTypeName = parameterInfo.getType().getTypeName();
        // The routine-side Java name has no array suffix, so a trailing "[]" on the method type is
        // dropped before comparing.
        if (methodJavaTypeName.endsWith("[]")){ //$NON-NLS-1$
          methodJavaTypeName = methodJavaTypeName.substring(0, methodJavaTypeName.length()-2);
        }
        if (!parameterInfo.getName().equals(rlParam.getName()) || 
            !methodJavaTypeName.equals(routineJavaTypeName)) {
          match = false;
          break;
        }
      }
    }
    
    // Checked only if every paired parameter matched, so an early break is not overwritten.
    if (match && ((parameters.size()-resultSetsCount) != routineParams.size())){
      match = false;
    }
    
    return match;
  }
  
  // Type checking for UDF,which is only one parameter for return
  protected boolean typeMatching(DataTypeInfo dataTypeInfo,DB2Routine routine,
      DataType rdbMemberType) {
    // True as soon as any candidate SQL type for the Java type shares the JDBC type of
    // rdbMemberType; false also for an empty candidate list.
    boolean match = false;
    String parmJavaName = dataTypeInfo.getJavaParameterTypeName();
    // This cast fails if the schema's database is not a DB2Database, even though the value is not
    // used further.
    DB2Database database = (DB2Database)routine.getSchema().getDatabase();
    ConnectionInfo coninfo =
      DatabaseResolver.determineConnectionInfo(routine);
    DatabaseDefinition dbDefinition = coninfo.getDatabaseDefinition();
    Vector sqlTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition,
        parmJavaName);
    int jdbcType =
      ModelUtil.getJdbcEnumType(coninfo, rdbMemberType);
    for (int i=0; i<sqlTypes.size(); i++) {
     ParameterType pt = (ParameterType)sqlTypes.elementAt(i);
     DataType mt = pt.getType();
     int mtJdbcType = ModelUtil.getJdbcEnumType(coninfo, mt);
     if (mtJdbcType == jdbcType) {
       match = true;
       return match;
     }
    }
    return match;
  }  
  
  
  // The model elements(the parameter objects) of the routine and the ParameterInfos
  //array have the one for one relationship and mapping.
  public void updateModel(DB2Routine routine) {
    // Rebuilds the routine's parameter list in the order of the Java parameters, reusing old model
    // parameters where possible so their other settings survive.
    int i = 0, j = 0;
    ParameterInfo parameterInfo = null;
    if (routine instanceof DB2Procedure) {
      ((DB2Procedure)routine).getJavaOptions().setMethodName(getMethodName());
    }
    
    Vector oldparms = new Vector();
    EList parms = routine.getParameters();
    // The old parameters are copied before the list is cleared, so they stay reachable for reuse.
    oldparms.addAll(parms);
    parms.clear();    

    // An array of boolean, true means it has been selected, false means not
    boolean selected[] = new boolean[oldparms.size()];
    
    int resultSetsCount = 0;
    ConnectionInfo coninfo =
      DatabaseResolver.determineConnectionInfo(routine);
    DatabaseDefinition dbDefinition = coninfo.getDatabaseDefinition();
        
    ModelFactory mf = ModelFactory.getInstance();
    for (i = 0; i < parameters.size(); i++) {
      parameterInfo = (ParameterInfo) parameters.elementAt(i);
      
      if (!parameterInfo.getType().getJavaParameterTypeName().
          equals("ResultSet")) //$NON-NLS-1$
      {
        // The old parm which matches the new parm.
        Parameter existingParm = null;
        StringBuffer buf = new StringBuffer(80);
        // The leading space is a placeholder: setLength(1) resets the buffer to it, and
        // substring(1) drops it again.
        buf.append(' ');
        // replace the old parm with the same name and java type name, this is
        // for keeping original parm's properties.
        for (j = 0; j < oldparms.size(); j++) {
          Parameter parm = (Parameter) oldparms.elementAt(j);
          if (parm.getName().equalsIgnoreCase(parameterInfo.getName())) {
          // Parm is a model parameter,Get the java type name of parm
            String oldjavatype =
              ParameterUtil.memberType2JavaName(dbDefinition, parm.getDataType());
            // Mode values 1 and 2 are OUT and INOUT, which Java passes as arrays, so "[]" is
            // appended to the old type name. Example: INTEGER OUT becomes "int[]" if the mapped
            // name is "int".
            if ((parm.getMode().getValue() == 1)
                || (parm.getMode().getValue() == 2)) {
              buf.setLength(1);
              oldjavatype = buf.append(oldjavatype).append("[]").substring(1); //$NON-NLS-1$
            } 
            // The java types match if they are equal, or if they differ only
            // by a trailing "[]" on either side. An old parm which has already
            // been selected is not used again.
            if ((oldjavatype.equals(parameterInfo.getType().getTypeName()) ||
                (oldjavatype.equals(parameterInfo.getType().getTypeName() + "[]")) ||  //$NON-NLS-1$
                (oldjavatype + "[]").equals(parameterInfo.getType().getTypeName())) && //$NON-NLS-1$
                !selected[j]) {
              selected[j] = true;
              existingParm = parm;
              break;
            }
          }
        }
        
        if (existingParm != null) {
          // It is a existing parm in routine.
          if (!existingParm.getName().equals(parameterInfo.getName())) {
            existingParm.setName(parameterInfo.getName());
          }
          parms.add(existingParm);
        } else {
          // It is a totally new parm, just create a parameter in model.
          // Make sure the order, just add to the last one.
          Vector sqlTypes =
            ParameterUtil.getParameterTypesForJavaName(dbDefinition,
                parameterInfo.getType().getJavaParameterTypeName());
          Parameter parm = null;
          // Uses the first SQL type mapped to the Java type; when there is none, it falls back to
          // VARCHAR.
          if (sqlTypes != null && sqlTypes.size() > 0) {
            ParameterType parmType = (ParameterType) sqlTypes.elementAt(0);
            parm = mf.createParameter(routine, parmType);
          }else{
            DataType mt = mf.createDataType(coninfo, Types.VARCHAR, "VARCHAR");  //$NON-NLS-1$
            parm = mf.createParameter(routine, mt, true);
          }
          parm.setMode(parameterInfo.getMode());
          parm.setName(parameterInfo.getName());
          parms.add(parm);
        }
      }else{
        resultSetsCount ++;
      }
    }
    
    // The result set maximum is always overwritten with the number of ResultSet parameters,
    // including zero.
    if (routine instanceof DB2Procedure){
      ((DB2Procedure)routine).setMaxResultSets(resultSetsCount);
    }
    
    // routine is UDF,update the return type
    if (routine instanceof DB2UserDefinedFunction){
      String javaTypeName = returnType.getJavaParameterTypeName();
      Vector sqlTypes =
          ParameterUtil.getParameterTypesForJavaName(dbDefinition, javaTypeName);
      // Takes the first mapped SQL type; when there is none, it falls back to VARCHAR.
      if (sqlTypes != null && sqlTypes.size() > 0) {
        ParameterType pt = (ParameterType) sqlTypes.elementAt(0);
        mf.createReturnScalar((DB2UserDefinedFunction)routine, pt.getType());
      } else {
        DataType mt = mf.createDataType(coninfo, Types.VARCHAR, "VARCHAR");  //$NON-NLS-1$
        mf.createReturnScalar((DB2UserDefinedFunction)routine, mt);
      }
    }
  }
  
  public void addParameter(ParameterInfo parameterInfo){
    parameters.add(parameterInfo);
  }
  


} // end class MethodInfo
