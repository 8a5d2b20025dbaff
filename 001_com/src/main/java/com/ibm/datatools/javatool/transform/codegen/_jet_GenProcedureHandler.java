/*
 * Writes the Java source of a parameter handler class for one stored procedure, reading its values
 * by XPath from the /genCodeData/procedure model in the JET context. generate first binds context
 * variables with c:setVariable tags and writes a package line when one is given. It then reads
 * those variables back as Java strings and writes the class header. When no handlerClass is given
 * it also writes a handleCall method that copies values from a CallableStatement into the bean.
 * Last, it writes handleParameters in two passes over the same parameter list. Each of the three
 * parameter loops counts its own 1-based position, so one parameter gets the same JDBC index in
 * every pass.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * Each instance only writes text to the JET2Writer it is given, so one generate call makes one
 * complete handler source file.
 */
public class _jet_GenProcedureHandler implements JET2Template {
	
	/**
	 * Namespace of the JET control tag library; every runtime tag below is created from it.
	 */
	private static final String controlTagsNamespace = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	
	/**
	 * Platform line separator, appended after each emitted line so the generated file uses the
	 * host's line endings.
	 */
	private static final String NL = System.getProperty("line.separator");
	

	/**
	 * Each TagInfo gives a tag's name, its line and column in the template, and its attribute
	 * names with matching values; this one binds the procedure name to the context variable
	 * procName.
	 */
	private static final TagInfo
	  setVariableTagInfo5_1 = new TagInfo("c:setVariable", 5, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/@name", "procName"});

	
	private static final TagInfo
	  setVariableTagInfo6_1 = new TagInfo("c:setVariable", 6, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/@handlerClass", "handlerClass"});

	
	private static final TagInfo
	  setVariableTagInfo7_1 = new TagInfo("c:setVariable", 7, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters", "spParms"});

	
	private static final TagInfo
	  setVariableTagInfo8_1 = new TagInfo("c:setVariable", 8, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters/@package", "packageName"});

	
	private static final TagInfo
	  setVariableTagInfo9_1 = new TagInfo("c:setVariable", 9, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters/@name", "procParmBeanName"});

	
	private static final TagInfo
	  setVariableTagInfo10_1 = new TagInfo("c:setVariable", 10, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters/@superClass", "superClass"});

	
	private static final TagInfo
	  setVariableTagInfo11_1 = new TagInfo("c:setVariable", 11, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters/@importTypes", "importTypes"});

	
	private static final TagInfo
	  setVariableTagInfo12_1 = new TagInfo("c:setVariable", 12, 1, 
		new String[] {"select", "var"}, 
		new String[] {"/genCodeData/procedure/procParameters/@genPublicFields", "genPublicFields"});

	
	/**
	 * Test for the package line: the c:if body runs only when the packageName variable is not an
	 * empty string.
	 */
	private static final TagInfo
	  ifTagInfo14_1 = new TagInfo("c:if", 14, 1, 
		new String[] {"test"}, 
		new String[] {"$packageName != ''"});

	
	private static final TagInfo
	  getTagInfo15_9= new TagInfo("c:get", 15, 9, 
		new String[] {"select"}, 
		new String[] {"$packageName"});

	
	/**
	 * First of three iterations over the same $spParms/parameter nodes; each iteration rebinds the
	 * context variable parameter to the current node.
	 */
	private static final TagInfo
	  iterateTagInfo81_3 = new TagInfo("c:iterate", 81, 3, 
		new String[] {"select", "var"}, 
		new String[] {"$spParms/parameter", "parameter"});
	
	/**
	 * Runs inside the iteration, so parmName is rebound to the current parameter on every pass.
	 */
	private static final TagInfo
	  setVariableTagInfo82_9 = new TagInfo("c:setVariable", 82, 9, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@name", "parmName"});
	
	private static final TagInfo
	  setVariableTagInfo83_7 = new TagInfo("c:setVariable", 83, 7, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@javaType", "javaType"});
	
	private static final TagInfo
	  setVariableTagInfo84_7 = new TagInfo("c:setVariable", 84, 7, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@parmMode", "parmMode"});
	
	/**
	 * Second pass over the parameters; unlike the first it also binds parmType, which
	 * handleParameters needs to register out parameters.
	 */
	private static final TagInfo
	  iterateTagInfo121_4 = new TagInfo("c:iterate", 121, 4, 
		new String[] {"select", "var"}, 
		new String[] {"$spParms/parameter", "parameter"});
	
	private static final TagInfo
	  setVariableTagInfo122_9 = new TagInfo("c:setVariable", 122, 9, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@name", "parmName"});
	
	private static final TagInfo
	  setVariableTagInfo123_7 = new TagInfo("c:setVariable", 123, 7, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@javaType", "javaType"});
	
	private static final TagInfo
	  setVariableTagInfo124_7 = new TagInfo("c:setVariable", 124, 7, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@parmMode", "parmMode"});
	
	private static final TagInfo
	  setVariableTagInfo125_7 = new TagInfo("c:setVariable", 125, 7, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@parmType", "parmType"});
	
	/**
	 * Third pass over the parameters, used to emit the setter calls for parameters that carry
	 * input values.
	 */
	private static final TagInfo
	  iterateTagInfo154_4 = new TagInfo("c:iterate", 154, 4, 
		new String[] {"select", "var"}, 
		new String[] {"$spParms/parameter", "parameter"});
	
	private static final TagInfo
	  setVariableTagInfo155_6 = new TagInfo("c:setVariable", 155, 6, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@name", "parmName"});
	
	private static final TagInfo
	  setVariableTagInfo156_6 = new TagInfo("c:setVariable", 156, 6, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@javaType", "javaType"});
	
	private static final TagInfo
	  setVariableTagInfo157_6 = new TagInfo("c:setVariable", 157, 6, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@parmMode", "parmMode"});
	
	private static final TagInfo
	  setVariableTagInfo158_6 = new TagInfo("c:setVariable", 158, 6, 
		new String[] {"select", "var"}, 
		new String[] {"$parameter/@parmType", "parmType"});
	

  /**
   * Control passes through the steps in order: bind variables, package line, header, optional
   * handleCall, then handleParameters with its two passes. The variables must be bound before
   * getVariable reads them further down.
   */
  public void generate(JET2Context context, JET2Writer __out)
  {
    JET2Writer out = __out;
    RuntimeTagElement ifTag14_1;

    // Tag protocol: create from the factory, set parent and info, then doStart evaluates the
    // select and stores the result under var, and doEnd closes the tag. A null parent marks a
    // top-level tag.
    RuntimeTagElement setVariableTag5_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo5_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag5_1.setRuntimeParent(null);
	  setVariableTag5_1.setTagInfo(setVariableTagInfo5_1);
	  setVariableTag5_1.doStart(context, out);
	  setVariableTag5_1.doEnd();
	   
    RuntimeTagElement setVariableTag6_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo6_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag6_1.setRuntimeParent(null);
	  setVariableTag6_1.setTagInfo(setVariableTagInfo6_1);
	  setVariableTag6_1.doStart(context, out);
	  setVariableTag6_1.doEnd();
	   
    RuntimeTagElement setVariableTag7_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo7_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag7_1.setRuntimeParent(null);
	  setVariableTag7_1.setTagInfo(setVariableTagInfo7_1);
	  setVariableTag7_1.doStart(context, out);
	  setVariableTag7_1.doEnd();
	   
    RuntimeTagElement setVariableTag8_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo8_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag8_1.setRuntimeParent(null);
	  setVariableTag8_1.setTagInfo(setVariableTagInfo8_1);
	  setVariableTag8_1.doStart(context, out);
	  setVariableTag8_1.doEnd();
	   
    RuntimeTagElement setVariableTag9_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo9_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag9_1.setRuntimeParent(null);
	  setVariableTag9_1.setTagInfo(setVariableTagInfo9_1);
	  setVariableTag9_1.doStart(context, out);
	  setVariableTag9_1.doEnd();
	   
    RuntimeTagElement setVariableTag10_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo10_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag10_1.setRuntimeParent(null);
	  setVariableTag10_1.setTagInfo(setVariableTagInfo10_1);
	  setVariableTag10_1.doStart(context, out);
	  setVariableTag10_1.doEnd();
	   
    RuntimeTagElement setVariableTag11_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo11_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag11_1.setRuntimeParent(null);
	  setVariableTag11_1.setTagInfo(setVariableTagInfo11_1);
	  setVariableTag11_1.doStart(context, out);
	  setVariableTag11_1.doEnd();
	   
    RuntimeTagElement setVariableTag12_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo12_1);//$NON-NLS-1$ //$NON-NLS-2$
	  setVariableTag12_1.setRuntimeParent(null);
	  setVariableTag12_1.setTagInfo(setVariableTagInfo12_1);
	  setVariableTag12_1.doStart(context, out);
	  setVariableTag12_1.doEnd();
	  
		// The c:if tag's doStart evaluates the test; okToProcessBody then tells whether the body
		// is written.
		ifTag14_1  = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "if", "c:if",ifTagInfo14_1); //$NON-NLS-1$ //$NON-NLS-2$
		ifTag14_1.setRuntimeParent(null);
		ifTag14_1.setTagInfo(ifTagInfo14_1);
		ifTag14_1.doStart(context, out);
		// Standard JET body loop: the body is written while okToProcessBody holds, and
		// handleBodyContent lets the tag process the text just written before the next check.
		while (ifTag14_1.okToProcessBody()) {
			
			out.write("package ");
    RuntimeTagElement getTag15_9 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "get", "c:get", getTagInfo15_9);//$NON-NLS-1$ //$NON-NLS-2$
	   // The nested c:get has the c:if as its parent, so it writes the package name inside the
	   // guarded body, giving for example "package com.x;".
	   getTag15_9.setRuntimeParent(ifTag14_1);
	   getTag15_9.setTagInfo(getTagInfo15_9);
	   getTag15_9.doStart(context, out);
	   getTag15_9.doEnd();
			out.write(";");
			out.write(NL);
			ifTag14_1.handleBodyContent(out);
		}
		ifTag14_1.doEnd();
  
   
//Get the values for the context variables
String procName = XPathUtil.xpathString( context.getVariable("procName")); //$NON-NLS-1$
// xpathString turns each bound node set or attribute into its string value, so later code works
// with plain Java strings.
String handlerClass = XPathUtil.xpathString( context.getVariable("handlerClass")); //$NON-NLS-1$
String packageName = XPathUtil.xpathString( context.getVariable("packageName")); //$NON-NLS-1$
String procParmBeanName = XPathUtil.xpathString( context.getVariable("procParmBeanName")); //$NON-NLS-1$
String superClass = XPathUtil.xpathString( context.getVariable("superClass")); //$NON-NLS-1$
String importTypes = XPathUtil.xpathString( context.getVariable("importTypes")); //$NON-NLS-1$
// Boolean.valueOf is true only for the text "true" in any letter case; any other value, an empty
// one included, gives false and selects getter and setter calls.
boolean genPublicFields = Boolean.valueOf( XPathUtil.xpathString( context.getVariable("genPublicFields"))); //$NON-NLS-1$
//Process the superclass
if(superClass.equals("java.lang.Object") ||  superClass.equals("")){ //If it is the default java.lang.Object, then set it to an empty string
	// Both the default root class and a blank value give an empty superClass.
	superClass = "";
}
else{

	// Splits a qualified name at its last dot. Example: "com.acme.Base" gives index 8, so its
	// package is "com.acme" and its simple name is "Base".
	int index = superClass.lastIndexOf('.');
	if(index > 0){
		//Check to see if the superClass is part of the same package as the procedure parameter class that is being generated
		if(!superClass.substring(0, index).equals(packageName)){
			// An import is added only when the superclass package differs from the generated
			// class's package. With packageName "com.acme", "com.acme.Base" adds nothing; with
			// "org.x" it appends "import com.acme.Base;".
			importTypes +="import " + superClass +";";
		}
	// Keeps only the simple name after the last dot, since the import or the shared package makes
	// it visible.
	superClass = "extends " + superClass.substring(index+1);		
	}
	else{
		// Reached when there is no dot (index -1) or the name starts with a dot (index 0); the
		// whole name is used unchanged.
		superClass = "extends " + superClass;
	}
}
// Stays empty when a handlerClass is set; otherwise the header also declares
// CallHandlerWithParameters<Object>, matching the handleCall method written below.
String implementsCallHandler = "";

if( handlerClass.length() == 0 ){
	implementsCallHandler = "implements CallHandlerWithParameters<Object>";
}

out.write("  ");
out.write(NL);
out.write("/**************************************************************");
out.write(NL);
out.write(" *A handler for the parameters for ");
out.write(procName);
out.write(".");
out.write(NL);
out.write(" * ");
out.write(NL);
out.write(" **************************************************************/");
out.write(NL);
out.write("// Imports");
out.write(NL);

// CallableStatement is imported under the same empty-handlerClass test as handleCall, the only
// generated code that uses it.
if( handlerClass.length() == 0 ){
	out.write("import java.sql.CallableStatement;");
	out.write(NL);
}
out.write("import java.sql.PreparedStatement;");
out.write(NL);
out.write("import java.sql.SQLException;");
out.write(NL);
out.write(NL);
out.write("import com.ibm.pdq.runtime.generator.BaseParameterHandler;");
out.write(NL);

// Same test again, so the interface import appears exactly when the header names it.
if( handlerClass.length() == 0 ){
	out.write("import com.ibm.pdq.runtime.handlers.CallHandlerWithParameters;");
	out.write(NL);
}
out.write("  ");
out.write(NL);
// The class name is the bean name plus "Handler"; for a bean "EmpParms" this writes "public class
// EmpParmsHandler extends BaseParameterHandler".
out.write(" public class ");
out.write(procParmBeanName);
out.write("Handler extends BaseParameterHandler ");
out.write(implementsCallHandler);
out.write(" {");
out.write(NL);


// handleCall is written only when no handlerClass was given. It casts parameters[0] to the bean
// type and fills bean members from the statement.
if( handlerClass.length() == 0 ){
	

out.write("\tpublic Object handleCall(CallableStatement cstmt, Object... parameters)");
out.write(NL);
out.write("\tthrows SQLException {");
out.write(NL);
out.write("\t\t");
out.write(procParmBeanName);
out.write(" bean = (");
out.write(procParmBeanName);
out.write(") parameters[0];");
out.write(NL);

	// JDBC parameter positions start at 1, not 0.
	int index = 1; 
RuntimeTagElement iterateTag81_3 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "iterate", "c:iterate", iterateTagInfo81_3);//$NON-NLS-1$ //$NON-NLS-2$
	iterateTag81_3.setRuntimeParent(null);
	iterateTag81_3.setTagInfo(iterateTagInfo81_3);
	iterateTag81_3.doStart(context, out);
	// Runs once per parameter node in document order; the set tags inside rebind parmName,
	// javaType and parmMode each pass.
	while (iterateTag81_3.okToProcessBody()) {
		
    RuntimeTagElement setVariableTag82_9 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo82_9);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag82_9.setRuntimeParent(iterateTag81_3);
	   setVariableTag82_9.setTagInfo(setVariableTagInfo82_9);
	   setVariableTag82_9.doStart(context, out);
	   setVariableTag82_9.doEnd();
	    
    RuntimeTagElement setVariableTag83_7 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo83_7);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag83_7.setRuntimeParent(iterateTag81_3);
	   setVariableTag83_7.setTagInfo(setVariableTagInfo83_7);
	   setVariableTag83_7.doStart(context, out);
	   setVariableTag83_7.doEnd();
	    
    RuntimeTagElement setVariableTag84_7 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo84_7);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag84_7.setRuntimeParent(iterateTag81_3);
	   setVariableTag84_7.setTagInfo(setVariableTagInfo84_7);
	   setVariableTag84_7.doStart(context, out);
	   setVariableTag84_7.doEnd();
	   
	String parmName = XPathUtil.xpathString( context.getVariable("parmName")); //$NON-NLS-1$
	// Upper-cases the first character for accessor names: "empId" becomes "EmpId". parmName must
	// be non-empty, since substring(0, 1) on an empty string throws.
	String nameForMethod = new StringBuilder(String.valueOf(parmName.substring(0, 1).toUpperCase())).append(parmName.substring(1)).toString();
	String javaType = XPathUtil.xpathString( context.getVariable("javaType")); //$NON-NLS-1$
	// xpathNumber returns a double, so the mode is compared with numeric literals.
	double parmMode = XPathUtil.xpathNumber( context.getVariable("parmMode")); //$NON-NLS-1$

	// Only parameters of mode 2 or 4 get a value copied back from the callable statement.
	if(parmMode == 2 || parmMode == 4){
		
		if(!genPublicFields ){ //using getter/setter 
		// Emits a setter call whose argument is the statement getter named by the suffix
		// DBHelper.getJDBCMethodSuffix gives for javaType, at the current position.
		out.write(" \tbean.set");
		out.write(nameForMethod);
		out.write("(cstmt.get");
		out.write(DBHelper.getJDBCMethodSuffix(javaType));
		out.write("(");
		out.write(index);
		out.write("));");
		out.write(NL);
		}	
		else{//using public fields
		// The public-field form assigns to the field named parmName directly, without an accessor.
		out.write("    bean.");
		out.write(parmName);
		out.write(" = cstmt.get");
		out.write(DBHelper.getJDBCMethodSuffix(javaType));
		out.write("(");
		out.write(index);
		out.write(");");
		out.write(NL);
	}
	
	}
	// The index grows for every parameter, whatever its mode, so it stays equal to the parameter's
	// place in the list. For modes 1, 4, 2 the copies use positions 2 and 3.
	index++;
	iterateTag81_3.handleBodyContent(out);
}
	iterateTag81_3.doEnd();

// handleCall always returns null after the copies.
out.write("   return null;");
out.write(NL);
out.write("   }");
out.write(NL);
out.write(" ");
out.write(NL);

}

out.write(NL);
// handleParameters is written in every case, after the optional handleCall.
out.write("\tpublic void handleParameters(PreparedStatement stmt, Object... parameters)");
out.write(NL);
out.write("\tthrows SQLException {");
out.write(NL);

// A new counter for this method, also starting at 1; it does not carry on from the handleCall
// loop.
int index = 1; 
// Set to true if any parameter has mode 1 or 2; it decides whether the second pass and the bean
// cast are written.
boolean inParms = false;
//Iterate through the procedure parameters and output the registeroutparms first
RuntimeTagElement iterateTag121_4 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "iterate", "c:iterate", iterateTagInfo121_4);//$NON-NLS-1$ //$NON-NLS-2$
  	iterateTag121_4.setRuntimeParent(null);
  	iterateTag121_4.setTagInfo(iterateTagInfo121_4);
  	// First pass: registerOutParameter calls are all written before any input value is set.
  	iterateTag121_4.doStart(context, out);
  	while (iterateTag121_4.okToProcessBody()) {
  			
    RuntimeTagElement setVariableTag122_9 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo122_9);//$NON-NLS-1$ //$NON-NLS-2$
 	   setVariableTag122_9.setRuntimeParent(iterateTag121_4);
 	   setVariableTag122_9.setTagInfo(setVariableTagInfo122_9);
 	   setVariableTag122_9.doStart(context, out);
 	   setVariableTag122_9.doEnd();
 	    
    RuntimeTagElement setVariableTag123_7 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo123_7);//$NON-NLS-1$ //$NON-NLS-2$
 	   setVariableTag123_7.setRuntimeParent(iterateTag121_4);
 	   setVariableTag123_7.setTagInfo(setVariableTagInfo123_7);
 	   setVariableTag123_7.doStart(context, out);
 	   setVariableTag123_7.doEnd();
 	    
    RuntimeTagElement setVariableTag124_7 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo124_7);//$NON-NLS-1$ //$NON-NLS-2$
 	   setVariableTag124_7.setRuntimeParent(iterateTag121_4);
 	   setVariableTag124_7.setTagInfo(setVariableTagInfo124_7);
 	   setVariableTag124_7.doStart(context, out);
 	   setVariableTag124_7.doEnd();
 	    
    RuntimeTagElement setVariableTag125_7 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo125_7);//$NON-NLS-1$ //$NON-NLS-2$
 	   setVariableTag125_7.setRuntimeParent(iterateTag121_4);
 	   setVariableTag125_7.setTagInfo(setVariableTagInfo125_7);
 	   setVariableTag125_7.doStart(context, out);
 	   setVariableTag125_7.doEnd();
 	   
 	
 	double parmMode = XPathUtil.xpathNumber( context.getVariable("parmMode")); //$NON-NLS-1$
 	String parmType = XPathUtil.xpathString( context.getVariable("parmType")); //$NON-NLS-1$
 	
 	// Same mode test as handleCall, so every parameter copied back there is also registered here,
 	// at the same index.
 	if(parmMode == 2 || parmMode == 4){
 		//If the parm type could not be determined, add a comment to the source to make it obvious
 		String unknownComment = "";
 		// A parmType of "UNKNOWN" still emits the call, but with a marker line above it in the
 		// generated source.
 		if(parmType.equals("UNKNOWN")){
 			// The marker ends with "\n", not NL, so the call that follows starts on its own line
 			// and is not part of the line comment.
 			unknownComment ="//FIXME: Parameter type could not be determined. Correct parameter type needs to be specified.\n"; 
 		}
 		
 		out.write(" \t ");
 		out.write(unknownComment);
 		out.write("registerOutParameter(stmt, ");
 		out.write(index);
 		out.write(", ");
 		// DBHelper.getJDBCTypeString turns the parameter's type name into the text used as the
 		// type argument of the emitted call.
 		out.write(DBHelper.getJDBCTypeString(parmType));
 		out.write(");");
 		out.write(NL);
 	}
 		
	// Mode 2 counts both here and above, so such a parameter is registered and also set.
	if(parmMode == 2 || parmMode == 1){
		inParms = true;
	}

 	
 	// Increments for every parameter, just like the handleCall loop, which keeps the positions of
 	// the two passes in step.
 	index++;
 	iterateTag121_4.handleBodyContent(out);
 	
}
  	iterateTag121_4.doEnd();
  	
  	// Reset so the set pass numbers parameters from 1 again, matching the registration pass.
  	index=1; 
	// When no parameter has mode 1 or 2, handleParameters only registers parameters and never
	// reads parameters[0].
	if(inParms){
			
// The bean cast is written once, ahead of every setter call that reads from it.
out.write("   ");
out.write(procParmBeanName);
out.write(" bean = (");
out.write(procParmBeanName);
out.write(") parameters[0];");
out.write(NL);
		
//Iterate through the procedure parameters and set the values for each one
RuntimeTagElement iterateTag154_4 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "iterate", "c:iterate", iterateTagInfo154_4);//$NON-NLS-1$ //$NON-NLS-2$
	iterateTag154_4.setRuntimeParent(null);
	iterateTag154_4.setTagInfo(iterateTagInfo154_4);
	iterateTag154_4.doStart(context, out);
	// Third iteration; it rebinds parmName, javaType, parmMode and parmType for each parameter.
	while (iterateTag154_4.okToProcessBody()) {
 		
   RuntimeTagElement setVariableTag155_6 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo155_6);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag155_6.setRuntimeParent(iterateTag154_4);
	   setVariableTag155_6.setTagInfo(setVariableTagInfo155_6);
	   setVariableTag155_6.doStart(context, out);
	   setVariableTag155_6.doEnd();
	    
   RuntimeTagElement setVariableTag156_6 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo156_6);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag156_6.setRuntimeParent(iterateTag154_4);
	   setVariableTag156_6.setTagInfo(setVariableTagInfo156_6);
	   setVariableTag156_6.doStart(context, out);
	   setVariableTag156_6.doEnd();
	    
   RuntimeTagElement setVariableTag157_6 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo157_6);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag157_6.setRuntimeParent(iterateTag154_4);
	   setVariableTag157_6.setTagInfo(setVariableTagInfo157_6);
	   setVariableTag157_6.doStart(context, out);
	   setVariableTag157_6.doEnd();
	    
   RuntimeTagElement setVariableTag158_6 = context.getTagFactory().createRuntimeTag(controlTagsNamespace, "setVariable", "c:setVariable", setVariableTagInfo158_6);//$NON-NLS-1$ //$NON-NLS-2$
	   setVariableTag158_6.setRuntimeParent(iterateTag154_4);
	   setVariableTag158_6.setTagInfo(setVariableTagInfo158_6);
	   setVariableTag158_6.doStart(context, out);
	   setVariableTag158_6.doEnd();
	   
	String parmName = XPathUtil.xpathString( context.getVariable("parmName")); //$NON-NLS-1$
	String nameForMethod = new StringBuilder(String.valueOf(parmName.substring(0, 1).toUpperCase())).append(parmName.substring(1)).toString();
	String javaType = XPathUtil.xpathString( context.getVariable("javaType")); //$NON-NLS-1$
	double parmMode = XPathUtil.xpathNumber( context.getVariable("parmMode")); //$NON-NLS-1$
	String parmType = XPathUtil.xpathString( context.getVariable("parmType")); //$NON-NLS-1$
	
	// Getter name: for a boolean or Boolean "active" it is "isActive", otherwise for example
	// "getEmpId".
	String getMethodName = "";
	//If it's a boolean or a Boolean type, then the getter needs to be called is<blah> to ensure that the method name is correct.
	if( javaType.equals( "boolean")|| javaType.equals("Boolean")){
		getMethodName = new StringBuilder("is").append(nameForMethod).toString();
	}
	else{
		getMethodName = new StringBuilder("get").append(nameForMethod).toString();
	}
	String scale = "";
	// DBHelper picks the suffix of the inherited setter, for example giving setObject when it
	// returns "Object".
	String parmSetMethod = DBHelper.getBaseParameterHandlerMethodSuffix(javaType);
	//The Object setter requires a scale to be provided. Default to zero for the scale
	if(parmSetMethod.equals("Object")){
		// The scale argument is appended only to the setObject form, both with getters and with
		// public fields.
		scale = ", 0";		
	}

	// Only these two modes are set; the index still advances below for skipped parameters.
	if(parmMode == 1 || parmMode == 2){ //IN or INOUT
		
		if(!genPublicFields){
	// Getter form, for example "setInt(stmt, 1, <type>, bean.getEmpId())", where the middle
	// argument is the getJDBCTypeString text.
	out.write("  set");
	out.write(parmSetMethod);
	out.write("(stmt, ");
	out.write(index);
	out.write(", ");
	out.write(DBHelper.getJDBCTypeString(parmType));
	out.write(", bean.");
	out.write(getMethodName);
	out.write("()");
	out.write(scale);
	out.write(");");
	out.write(NL);  		
		}
		else{//public fields
	// Public-field form: the same call, but it reads bean.<parmName> directly instead of calling a
	// getter.
	out.write("  set");
	out.write(parmSetMethod);
	out.write("(stmt, ");
	out.write(index);
	out.write(", ");
	out.write(DBHelper.getJDBCTypeString(parmType));
	out.write(", bean.");
	out.write(parmName);
	out.write(scale);
	out.write(");");
	out.write(NL);  
		}
	}

	// Advances for every parameter so each set call uses the same position as its registration.
	index++;
	iterateTag154_4.handleBodyContent(out);
	}
	iterateTag154_4.doEnd();
	
// Still inside the inParms block, so this spacer line is written only after the set pass.
out.write("  ");
out.write(NL);
}
// Closes the generated handleParameters method.
out.write(" }");
out.write(NL);
out.write(NL);
// Closes the generated class body opened in the header.
out.write("} ");
out.write(NL);

  }

}
