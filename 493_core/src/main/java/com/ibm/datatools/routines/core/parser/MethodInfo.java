/*
 * Holds one parsed Java method's signature (name, return type, parameters, exceptions, modifiers
 * and source position) and reconciles it with a DB2 routine model. methodSignatureMatching and
 * compareParameters walk the method's parameters in order beside the routine's parameter iterator.
 * ResultSet parameters are only counted and never consume a routine parameter, and the counts are
 * checked once the walk ends. updateModel goes the other way and rebuilds the routine's parameter
 * list from the method, reusing old model parameters whose name and Java type still fit. The
 * database definition comes from the routine's connection info when there is one, otherwise from
 * the project's connection profile.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Types;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.emf.common.util.EList;

public class MethodInfo 
{
    protected String			methodName		= "";
    protected DataTypeInfo		returnType		= null;
    protected Vector<ParameterInfo>		parameters		= new Vector<ParameterInfo>();
    protected Vector<ExceptionInfo>			exceptions		= new Vector<ExceptionInfo>();
    protected boolean			isFinal			= false;
    protected boolean			isStatic		= false;
    protected boolean			isPublic		= false;
    protected int				beginLine		= 0;
    protected int				sourceBeginIndex= 1;
    /**
     * Stays -1 until setSourceLength is called; the copy constructor carries it over together with
     * sourceBeginIndex.
     */
    protected int               sourceLength    = -1;

    public MethodInfo()
    {
    	super();
    }

    public MethodInfo(String n, DataTypeInfo rt,
			   Vector<ParameterInfo>   p,
			   Vector<ExceptionInfo>   e,
			   boolean     f,
			   boolean     s,
			   boolean     pub,
			   int beginLine)
    {
    	// The vectors and the return type are stored by reference, not copied, so later changes
    	// the caller makes to p or e show up in this object.
    	methodName = n;
    	returnType = rt;
        parameters = p;
        exceptions = e;
        isFinal    = f;
        isStatic   = s;
        isPublic   = pub;
        this.beginLine = beginLine;
    }
    
    /**
     * Copy constructor
     * @param method
     */
    public MethodInfo(MethodInfo method)
    {
    	// Shallow copy: returnType and the parameters and exceptions vectors are shared with the
    	// source, so addParameter on either object adds to both.
    	methodName 		= method.getMethodName();
    	returnType		= method.getReturnType();
    	parameters		= method.getParameters();
    	exceptions		= method.getExceptions();
        isFinal			= method.isMethodFinal();
        isStatic		= method.isMethodStatic();
        isPublic		= method.isMethodPublic();
        beginLine		= method.getBeginLine();
        sourceBeginIndex= method.getSourceBeginIndex();
        sourceLength    = method.getSourceLength();
    }
    
    public String getMethodName()
    {
    	return methodName;
    }

    public DataTypeInfo getReturnType()
    {
    	return returnType;
    }

    public Vector<ParameterInfo> getParameters()
    {
    	return parameters;
    }

    public Vector<ExceptionInfo> getExceptions()
    {
    	return exceptions;
    }

    public void setIsPublic(boolean b)
    {
    	isPublic = b;
    }
    public void setIsStatic(boolean b)
    {
    	isStatic = b;
    }
    public void setIsFinal(boolean b)
    {
    	isFinal = b;
    }
    
    public void setMethodBeginLine(int i)
    {
    	beginLine = i;
    }

    public void setMethodName(String name)
    {
    	methodName = name;;
    }

    public void setReturnType(DataTypeInfo type)
    {
    	returnType = type;
    }

    public boolean isMethodFinal()
    {
    	return isFinal;
    }

    public boolean isMethodStatic()
    {
    	return isStatic;
    }

    public boolean isMethodPublic()
    {
    	return isPublic;
    }

    public String toString()
    {
        return methodName;
    }
    
    public String getNameAndParameters()
    {
        // Appends each parameter's type in its string form, separated by ", ". With no parameters
        // the result is just the name followed by "()".
        StringBuffer buf = new StringBuffer(80);
        buf.append(methodName);
        buf.append('(');
        String comma = "";
        {
            for (int i = 0; i < parameters.size(); i++)
            {
                buf.append(comma);
                buf.append((parameters.elementAt(i)).getType());
                comma = ", ";
            }
        }
        buf.append(')');
        return buf.toString();
    }

    public void dump()
    {
        System.out.println("method name        = " + getMethodName());
        System.out.println("method begin line  = " + getBeginLine());
        System.out.println("       return type = " + getReturnType());
        System.out.println("       static      = " + isMethodStatic());
        System.out.println("       public      = " + isMethodPublic());
        System.out.println("       final       = " + isMethodFinal());
        System.out.println("       parameters  = ");
        int i;
        {
        	String comma = "";
            for (i = 0; i < parameters.size(); i++)
            {
            	// print, not println, so from the second entry on the ", " starts the line before
            	// that entry's indentation.
            	System.out.print(comma);
                System.out.println("       " + parameters.elementAt(i));
                comma = ", ";
            }
        }
        {
        	String comma = "";
            System.out.println("       exceptions = ");
            for (i = 0; i < exceptions.size(); i++)
            {
            	System.out.print(comma);
                System.out.println("       " + exceptions.elementAt(i));
                comma = ", ";
            }
        }
    }

	/**
	 * @return Returns the beginLine.
	 */
	public int getBeginLine() {
		return beginLine;
	}
    public int getSourceBeginIndex() {
        return sourceBeginIndex;
    }
    /**
     * @param sourceBeginIndex The sourceBeginIndex to set.
     */
    public void setSourceBeginIndex(int sourceBeginIndex) {
        this.sourceBeginIndex = sourceBeginIndex;
    }
    /**
     * @return Returns the sourceLength.
     */
    public int getSourceLength() {
        return sourceLength;
    }
    /**
     * @param sourceLength The sourceLength to set.
     */
    public void setSourceLength(int sourceLength) {
        this.sourceLength = sourceLength;
    }

    /**
     * Determines if the routine's parameter set and the MethodInfo parameter
     * set matches
     *
     * The algorithm to support multiple result sets is as follows:
     * <UL>
     *  <LI>we only check IN, OUT, and INOUT parameters, not result sets</LI>
     *  <LI>ResultSet parameters are only counted and compared against the
     *  maximum result sets of a procedure</LI>
     * </UL>
     *
     * @return <code>true</code> if signature matches, <code>false</code> otherwise.
     */
    public boolean methodSignatureMatching(DB2Routine routine)
    {
        // The iterator advances only for non-ResultSet method parameters, so method parameter i
        // pairs with the next routine parameter not yet used.
        EList<Parameter> parms = routine.getParameters();
        Iterator<Parameter> iter = parms.iterator();
        int resultSetsCount = 0;

        for (int i = 0; i < parameters.size(); i++)
        {
            ParameterInfo parameterInfo = (ParameterInfo) parameters.elementAt(i);
            
            // The type name is kept for the SQL-type lookup below, while the ResultSet test uses
            // the Java parameter type name.
            String javaTypeName = parameterInfo.getType().getTypeName();
            if (!parameterInfo.getType().getJavaParameterTypeName().equals("ResultSet"))
            {
                // Running out of routine parameters stops the walk. The count check below then
                // fails, because at least this unmatched parameter is left over on the method
                // side.
                if (!iter.hasNext()) break;
                Parameter rlParm = iter.next();

                // Names must be equal case-sensitively here, unlike updateModel, which matches
                // names ignoring case.
                if (parameterInfo.getName().equals(rlParm.getName()))
                {
                    // Modes must be exactly equal here; compareParameters only distinguishes mode
                    // 0 from non-zero.
                    if (parameterInfo.getMode().getValue() == rlParm.getMode().getValue())
                    {
                        // The profile and definition always come from the project here, not from
                        // the routine's connection info, and are looked up again for every
                        // parameter.
                        IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
                        DatabaseDefinition dbDefinition  = ConnectionProfileUtility.getDatabaseDefinition(profile);
                        DataType dt = rlParm.getDataType();
                        int parmJdbcType = ModelUtil.getJdbcEnumType(profile, dt);

                        // Every SQL type mapped from the Java type is a candidate. The parameter
                        // matches if any candidate has the same JDBC code as the routine
                        // parameter's type, e.g. candidate codes {12, 1} against a routine code of
                        // 1 break the loop at j=1.
                        Vector<ParameterType> sqlTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition, javaTypeName);
                        
                        int j;
                        for (j=0; j<sqlTypes.size(); j++) 
                        {
                        	ParameterType sqlType = sqlTypes.elementAt(j);
                        	
                        	DataType mt = sqlType.getType();
                    
                            int jdbcType = ModelUtil.getJdbcEnumType(profile, mt);
                            if(jdbcType == parmJdbcType)
                                break;
                        }
                        
                        // j reaches the size only when the loop finished without a break, which
                        // means no candidate matched.
                        if (j >= sqlTypes.size())
                        {
                            return false;
                        }
                    } else
                        return false;
                } else
                    return false;
            } else
                resultSetsCount++;
        }
        
        // Only non-ResultSet parameters are counted against the routine. For example, 3 method
        // parameters with 1 ResultSet and a routine with 2 parameters gives 3-1=2 and passes.
        if ((parameters.size() - resultSetsCount) != parms.size()) return false;

        // check the result sets
        if (routine instanceof DB2Procedure)
        {
            // For procedures, the number of ResultSet parameters must equal the declared maximum
            // result sets exactly.
            if (resultSetsCount != ((DB2Procedure) routine).getMaxResultSets())
                return false;
        }

        
        if (routine instanceof DB2UserDefinedFunction)
        {
        	// For functions, returnType must be set, since typeMatching reads its Java type name.
        	DataType rtype = ((DB2UserDefinedFunction)routine).getReturnScalar().getDataType();

        	return typeMatching(returnType, routine, rtype);
        }
        
        return true;
    }
    
    private static boolean modesNotMatch(int modelMode, int editorMode)
    {
        // Reports a mismatch only when exactly one side is 0. For example, modes 1 and 2 give
        // false (treated as matching), while 0 and 2 give true.
        if (modelMode == 0 && editorMode != 0 || modelMode != 0 && editorMode == 0)
            return true;
        else
            return false;
    }

	/**
	 * Asserts that all parameter names and types match.
	 *
	 * @return <code>true</code> if types match, <code>false</code> otherwise.
	 * The algorithm to support multiple result sets is as follows:
	 * <UL>
	 *  <LI>we only check IN, OUT, and INOUT parameters, not result sets</LI>
	 *  <LI>ResultSet parameters are only counted so the parameter counts
	 *  can be compared</LI>
	 * </UL>
	 *
	 */
	public boolean compareParameters(DB2Routine routine)
    {
        // Stays true unless a mode, name, type or count check fails; each failing check breaks out
        // of the loop at once.
        boolean match = true;
        EList<Parameter> routineParams = routine.getParameters();
        int resultSetsCount = 0;
        Iterator<Parameter> iter = routineParams.iterator();
        for (int i = 0; i < parameters.size(); i++)
        {
            ParameterInfo parameterInfo = (ParameterInfo) parameters.elementAt(i);
            String javaTypeName = parameterInfo.getType().getJavaParameterTypeName();
            if (javaTypeName.equals("ResultSet"))
            {
                resultSetsCount++;
            }
            else
            {
                // As in methodSignatureMatching, a method with more non-ResultSet parameters than
                // the routine has is then rejected by the count check.
                if (!iter.hasNext())
                    break; // no more parms to compare
                Parameter rlParam = iter.next(); // get next parm to compare
                if (modesNotMatch(rlParam.getMode().getValue(), parameterInfo.getMode().getValue()))
                {
                    match = false;
                    break;
                }
                DatabaseDefinition dbDefinition  = null;
                // Connection info wins when present; otherwise the definition comes from the
                // project's connection profile.
                ConnectionInfo	conInfo = DatabaseResolver.determineConnectionInfo(routine);
                if (conInfo != null)
                {
                    dbDefinition  = conInfo.getDatabaseDefinition();
                }
                else
                {
                    IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
                    dbDefinition  = ConnectionProfileUtility.getDatabaseDefinition(profile);
                }
                // The routine parameter's SQL type is turned into a Java type name so both sides
                // can be compared as plain strings.
                String routineJavaTypeName = ParameterUtil.memberType2JavaName(dbDefinition, rlParam.getDataType());
                
                String methodJavaTypeName = parameterInfo.getType().getTypeName();
                // Only one trailing "[]" is removed, so "int[]" compares as "int".
                if (methodJavaTypeName.endsWith("[]")) // trim off [] so it matches routineJavaTypeName
                    methodJavaTypeName = methodJavaTypeName.substring(0, methodJavaTypeName.length()-2);

                // Both the name and the Java type name must be equal case-sensitively.
                if (!parameterInfo.getName().equals(rlParam.getName())
                        || !methodJavaTypeName.equals(routineJavaTypeName))
                {
                    match = false; // no match so we can stop now
                    break;
                }
                
            }
        }
        
        // Runs only while still matching, so a mismatch found earlier is not overwritten.
        if (match && (parameters.size() - resultSetsCount) != routineParams.size())
        {
            match = false;
        }
        
        return match;
    }

    /**
     * Returns true when any SQL type mapped from dataTypeInfo's Java type has the same JDBC code
     * as rdbMemberType. An empty candidate list gives false.
     */
    protected boolean typeMatching(DataTypeInfo dataTypeInfo, DB2Routine routine, DataType rdbMemberType) {
        DatabaseDefinition dbDefinition = null;
        IConnectionProfile      profile  = null;
        String javaTypeName = dataTypeInfo.getJavaParameterTypeName();
       
        // The profile and definition are taken together from the same source, so the JDBC codes on
        // both sides are resolved with the same profile.
        ConnectionInfo	conInfo = DatabaseResolver.determineConnectionInfo(routine);
       
        if( conInfo != null ){
            profile = conInfo.getConnectionProfile();
            dbDefinition  = conInfo.getDatabaseDefinition();
        }
        else {
            profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));            
            dbDefinition  = ConnectionProfileUtility.getDatabaseDefinition(profile);
        }
        Vector<ParameterType> sqlTypes = null;

        sqlTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition, javaTypeName);
        
        
        int parmJdbcType = ModelUtil.getJdbcEnumType(profile, rdbMemberType);

        for (int i=0; i<sqlTypes.size(); i++) 
        {
        	ParameterType sqlType = sqlTypes.elementAt(i);
        	
        	DataType mt = sqlType.getType();
    
            int jdbcType = ModelUtil.getJdbcEnumType(profile, mt);
            if(jdbcType == parmJdbcType)
                return true;
        }
        
        return false;
    }
    
    public void updateModel(DB2Routine routine)
    {
        DatabaseDefinition dbDefinition = null;

    	// Procedures also record the Java method name in their Java options; other routine kinds
    	// skip this.
    	if (routine instanceof DB2Procedure)
    		((DB2Procedure)routine).getJavaOptions().setMethodName(this.getMethodName());

    	// The old parameters are copied aside before the live list is cleared, so they can be
    	// reused while the list is rebuilt in the method's parameter order.
    	Vector<Parameter> oldparms = new Vector<Parameter>();
        EList<Parameter> parms = routine.getParameters();
        oldparms.addAll(parms);
        parms.clear();
        
        // Marks old parameters already reused, so two method parameters with the same name never
        // take the same model object.
        boolean selected[] = new boolean[oldparms.size()];
        int resultSetsCount = 0;

        ConnectionInfo	conInfo = DatabaseResolver.determineConnectionInfo(routine);
        if (conInfo != null)
        {
            dbDefinition  = conInfo.getDatabaseDefinition();
        }
        else
        {
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
            dbDefinition  = ConnectionProfileUtility.getDatabaseDefinition(profile);
        }
        ModelFactory mf = ModelFactory.getInstance();
        int j;
        for (int i = 0; i < parameters.size(); i++)
        {
            ParameterInfo parameterInfo = (ParameterInfo) parameters.elementAt(i);
            
            if (!parameterInfo.getType().getJavaParameterTypeName().equals("ResultSet"))
            {
                Parameter parm = null;
                StringBuffer buf = new StringBuffer(80);
                // The leading space lets setLength(1) reset the buffer and substring(1) drop it
                // again, leaving just the built type text.
                buf.append(' '); // leading space for adjusting length later
                for (j = 0; j < oldparms.size(); j++)
                {
                    Parameter pr = (Parameter) oldparms.elementAt(j);
                    // Names match ignoring case here; the reused parameter is renamed below to the
                    // method's spelling.
                    if (pr.getName().equalsIgnoreCase(parameterInfo.getName()))
                    {
                    	String oldjavatype = ParameterUtil.memberType2JavaName(dbDefinition, pr.getDataType());
                        // OUT and INOUT model parameters are compared as arrays. For example, an
                        // OUT parameter mapped to "int" is compared as "int[]".
                        if (pr.getMode().getValue() == ParameterMode.OUT || pr.getMode().getValue() == ParameterMode.INOUT)
                        {
                            buf.setLength(1);
                            oldjavatype = buf.append(oldjavatype).append("[]").substring(1);
                        }
                        // Accepts an exact match or a match that differs by one "[]" on either
                        // side, so "int" and "int[]" pair up either way.
                        if (oldjavatype.equals(parameterInfo.getType().getTypeName()) // old type match the new one
                        		|| ((oldjavatype.equals(parameterInfo.getType().getTypeName() + "[]")) //new type is array type
                        		|| ((oldjavatype + "[]").equals(parameterInfo.getType().getTypeName())))) //old type is array type
                        {
                            // An already-taken candidate is skipped and the search continues with
                            // later old parameters of the same name.
                            if (selected[j])
                                continue; // already taken by an earlier parameter
                            else
                            {
                                selected[j] = true;
                                parm = pr;
                                break;
                            }
                        } else
                            continue;
                    }
                }
                // A reused parameter keeps its existing mode and data type; only its name is
                // changed when the spelling differs.
                if(parm != null){
                    if (!parm.getName().equals(parameterInfo.getName()))
                    {
                        parm.setName(parameterInfo.getName()); // adjust parm name
                    }
                    parms.add(parm);
                }else{
                    // With no reusable old parameter, a new one is made from the first SQL type
                    // mapped from the Java type, or from VARCHAR when nothing maps.
                    Vector<ParameterType> sqlTypes 
                    	= ParameterUtil.getParameterTypesForJavaName(dbDefinition, parameterInfo.getType().getJavaParameterTypeName());
                    
                    if(sqlTypes != null && sqlTypes.size() > 0){
                        ParameterType	parmType = (ParameterType) sqlTypes.elementAt(0);
 
                        parm = mf.createParameter(routine, parmType);
                    }else{
                        DataType mt = mf.createDataType(dbDefinition,Types.VARCHAR, "VARCHAR");
                         
                        parm = mf.createParameter(routine, mt, true);
                    }
                    parm.setMode(parameterInfo.getMode()); // mode
                    parm.setName(parameterInfo.getName()); // name
                    parms.add(parm);
                    
                }
            } else
                resultSetsCount++; // otherwise increment result set count
        }
        // update max result sets for procedures only
        if (routine instanceof DB2Procedure)
        {
            ((DB2Procedure) routine).setMaxResultSets(resultSetsCount);
        }
        
        if (routine instanceof DB2UserDefinedFunction)
        {
            // For functions, returnType must be set here, since its Java type name drives the
            // return scalar.
            String javaTypeName = returnType.getJavaParameterTypeName();        
            Vector<ParameterType> sqlTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition, javaTypeName);
        	// The first mapped SQL type is used; with none the return type falls back to VARCHAR.
        	if (sqlTypes != null && sqlTypes.size() > 0) {
        		ParameterType pt = sqlTypes.elementAt(0);
        		mf.createReturnScalar((DB2UserDefinedFunction)routine, pt.getType());
        	} else {
        		DataType mt = mf.createDataType(dbDefinition, Types.VARCHAR, "VARCHAR");
        		mf.createReturnScalar((DB2UserDefinedFunction)routine, mt);
        	}
        }
    }
    
    /**
     * Appends to the vector this object holds, which may be shared with the caller or with a copy.
     */
    public void addParameter(ParameterInfo parameterInfo)
    {
    	parameters.add(parameterInfo);
    }
}
