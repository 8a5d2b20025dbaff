/*
 * Emits the Java source of an interface with one method that calls a stored procedure through Call
 * annotations, driven by a model read with XPath. generate first copies model attributes into JET
 * context variables with setVariable tags, then reads them back as strings to build the SQL text,
 * the handler annotation and the return type. One iterate pass over the parameters builds the
 * bind-marker list. Output is then written in a fixed order: package, header comment, imports, the
 * interface body and an optional merge step. The database kind that DBHelper reports for the named
 * connection decides between a StoredProcedureResult and a void method.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import org.eclipse.jet.JET2Template;

/**
 * Has no instance fields: each value used in a run lives either in the JET context or in locals of
 * generate, and the static fields are fixed tag descriptors.
 */
public class _jet_GenProcedureInterface implements JET2Template {
	/**
	 * Namespace passed to createRuntimeTag for the setVariable, iterate, if and get tags;
	 * JAVA_TAGS_NS below is used only for the merge tag.
	 */
	private static final java.lang.String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags"; 
	private static final java.lang.String JAVA_TAGS_NS = "org.eclipse.jet.javaTags"; 
	/**
	 * Separator for most emitted line breaks, taken from the JVM running the generator; bean
	 * import lines use a fixed "\r\n" and the handler annotation a fixed "\n" instead.
	 */
	private static final String NL = System.getProperty("line.separator"); 
	/**
	 * Each descriptor pairs attribute names with values; for setVariable the select XPath is
	 * evaluated against the model and the result is stored in the context under var.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_5_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			5, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/connection/@name", 
					"connectionName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_6_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			6, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/interface/@package", 
					"packageName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_7_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			7, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/interface/@interfaceName", 
					"interfaceName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_8_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			8, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/interface/@methodIdentifier", 
					"methodIdentifier" }); 
	/**
	 * Stores the procParameters element itself rather than a string, so later iterate and count()
	 * expressions can navigate from $procParameters.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_9_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			9, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/procParameters", 
					"procParameters" }); 
	/**
	 * When procParameters is absent the XPath string value is empty, which is the case generate
	 * checks with equals("") before choosing a bean-based handler.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_10_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			10, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/procParameters/@name", 
					"procParmBeanName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_11_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			11, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/@handlerClass", 
					"handlerClass" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_13_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			13, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/@name", 
					"procName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_14_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			14, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/@schema", 
					"schemaName" }); 
	/**
	 * Read back through Boolean.valueOf, so only the text "true" in any letter case turns schema
	 * qualification on; a missing attribute yields false.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_15_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			15, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"/genCodeData/procedure/@includeSchemaInSQL", 
					"includeSchemaInSQL" }); 
	/**
	 * Visits each parameter child of procParameters in document order, binding the current node to
	 * $parameter for the nested setVariable tags.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_ITERATE_70_2 = new org.eclipse.jet.taglib.TagInfo( 
			"c:iterate", 
			70, 
			2, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$procParameters/parameter", 
					"parameter" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_71_8 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			71, 
			8, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$parameter/@name", 
					"parmName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_72_6 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			72, 
			6, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$parameter/@javaType", 
					"javaType" }); 
	/**
	 * Compares the string value, so an empty or missing package attribute leaves the output in the
	 * default package with no package statement.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_IF_80_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:if", 
			80, 
			1, 
			new String[] { 
					"test" }, 
			new String[] { 
					"$packageName != ''" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_GET_81_9 = new org.eclipse.jet.taglib.TagInfo( 
			"c:get", 
			81, 
			9, 
			new String[] { 
					"select" }, 
			new String[] { 
					"$packageName" }); 
	/**
	 * This test and the two below split on parameter count: the ">0" and "=0" tests are
	 * complementary, so exactly one method form is written.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_IF_107_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:if", 
			107, 
			1, 
			new String[] { 
					"test" }, 
			new String[] { 
					"count($procParameters) > 0" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_108_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			108, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$procParameters/@package", 
					"spParmPkg" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_109_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			109, 
			1, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$procParameters/@name", 
					"spParmBeanName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_IF_135_2 = new org.eclipse.jet.taglib.TagInfo( 
			"c:if", 
			135, 
			2, 
			new String[] { 
					"test" }, 
			new String[] { 
					"count($procParameters) > 0" }); 
	/**
	 * Rebinds spParmBeanName to the same value as the earlier import block, so the get tag in the
	 * method signature resolves even when that block did not run.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_SET_VARIABLE_136_3 = new org.eclipse.jet.taglib.TagInfo( 
			"c:setVariable", 
			136, 
			3, 
			new String[] { 
					"select", 
					"var" }, 
			new String[] { 
					"$procParameters/@name", 
					"spParmBeanName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_GET_139_47 = new org.eclipse.jet.taglib.TagInfo( 
			"c:get", 
			139, 
			47, 
			new String[] { 
					"select" }, 
			new String[] { 
					"$spParmBeanName" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_IF_141_2 = new org.eclipse.jet.taglib.TagInfo( 
			"c:if", 
			141, 
			2, 
			new String[] { 
					"test" }, 
			new String[] { 
					"count($procParameters) = 0" }); 
	/**
	 * Plain string comparison: only the exact lowercase text "true" triggers the merge step.
	 */
	private static final org.eclipse.jet.taglib.TagInfo TAG_IF_148_1 = new org.eclipse.jet.taglib.TagInfo( 
			"c:if", 
			148, 
			1, 
			new String[] { 
					"test" }, 
			new String[] { 
					"/genCodeData/procedure/interface/@interfaceMerge = 'true'" }); 
	private static final org.eclipse.jet.taglib.TagInfo TAG_JAVA_MERGE_149_2 = new org.eclipse.jet.taglib.TagInfo( 
			"java:merge", 
			149, 
			2, 
			new String[] {  }, 
			new String[] {  }); 
	public void generate(final org.eclipse.jet.JET2Context context, final org.eclipse.jet.JET2Writer out) { 
		// Every tag runs the same sequence: create from the factory, set parent, set descriptor,
		// doStart, doEnd; top-level tags get a null parent. These setVariable tags write nothing
		// to out, only into the context, and they must run before the xpathString reads below.
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_5_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_5_1); 
		setVariableTag_5_1.setRuntimeParent(null); 
		setVariableTag_5_1.setTagInfo(TAG_SET_VARIABLE_5_1); 
		setVariableTag_5_1.doStart(context, out); 
		setVariableTag_5_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_6_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_6_1); 
		setVariableTag_6_1.setRuntimeParent(null); 
		setVariableTag_6_1.setTagInfo(TAG_SET_VARIABLE_6_1); 
		setVariableTag_6_1.doStart(context, out); 
		setVariableTag_6_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_7_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_7_1); 
		setVariableTag_7_1.setRuntimeParent(null); 
		setVariableTag_7_1.setTagInfo(TAG_SET_VARIABLE_7_1); 
		setVariableTag_7_1.doStart(context, out); 
		setVariableTag_7_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_8_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_8_1); 
		setVariableTag_8_1.setRuntimeParent(null); 
		setVariableTag_8_1.setTagInfo(TAG_SET_VARIABLE_8_1); 
		setVariableTag_8_1.doStart(context, out); 
		setVariableTag_8_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_9_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_9_1); 
		setVariableTag_9_1.setRuntimeParent(null); 
		setVariableTag_9_1.setTagInfo(TAG_SET_VARIABLE_9_1); 
		setVariableTag_9_1.doStart(context, out); 
		setVariableTag_9_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_10_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_10_1); 
		setVariableTag_10_1.setRuntimeParent(null); 
		setVariableTag_10_1.setTagInfo(TAG_SET_VARIABLE_10_1); 
		setVariableTag_10_1.doStart(context, out); 
		setVariableTag_10_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_11_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_11_1); 
		setVariableTag_11_1.setRuntimeParent(null); 
		setVariableTag_11_1.setTagInfo(TAG_SET_VARIABLE_11_1); 
		setVariableTag_11_1.doStart(context, out); 
		setVariableTag_11_1.doEnd(); 
		// Writes a line break ahead of any package statement, so every output begins with an empty
		// line.
		out.write(NL); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_13_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_13_1); 
		setVariableTag_13_1.setRuntimeParent(null); 
		setVariableTag_13_1.setTagInfo(TAG_SET_VARIABLE_13_1); 
		setVariableTag_13_1.doStart(context, out); 
		setVariableTag_13_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_14_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_14_1); 
		setVariableTag_14_1.setRuntimeParent(null); 
		setVariableTag_14_1.setTagInfo(TAG_SET_VARIABLE_14_1); 
		setVariableTag_14_1.doStart(context, out); 
		setVariableTag_14_1.doEnd(); 
		org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_15_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_15_1); 
		setVariableTag_15_1.setRuntimeParent(null); 
		setVariableTag_15_1.setTagInfo(TAG_SET_VARIABLE_15_1); 
		setVariableTag_15_1.doStart(context, out); 
		setVariableTag_15_1.doEnd(); 
		// xpathString turns whatever setVariable stored (attribute node or node set) into its
		// string value; a missing attribute becomes an empty string.
		String interfaceName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("interfaceName"));
		String methodIdentifier = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("methodIdentifier"));
		String connectionName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("connectionName"));
		// Built from the connection name; isOracle and toSQLFormat answers both depend on this
		// helper.
		DBHelper dbHelper = new DBHelper(connectionName);
		String procName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("procName"));
		String procParmBeanName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("procParmBeanName"));
		String handlerClass = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("handlerClass"));
		String schemaName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("schemaName"));
		boolean includeSchemaInSQL = Boolean.valueOf(org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("includeSchemaInSQL"))).booleanValue();
		// Receives "Call <name>( " now; the parameter markers and the closing " )" are appended
		// only after the iterate pass.
		StringBuffer bufCallStmt = new StringBuffer();		
		String importTypes = "";
		
		String handler; 
		String returnVariable;
		String parmName;
						
  boolean isOracle = dbHelper.isOracle();
  String procNameInSQL, procNameInComment;
  // Example: schema S, procedure P, qualification on gives procNameInSQL =
  // escapeQuotes(toSQLFormat(S) + "." + toSQLFormat(P)) and procNameInComment = "S.P". The escaped
  // form lands inside the quoted sql attribute; the comment copy keeps the raw names.
  if(includeSchemaInSQL)
  {
  	procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(schemaName) + "." + dbHelper.toSQLFormat(procName));
  	procNameInComment = schemaName + "." + procName;
  } else {
  	  procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(procName));
  	  procNameInComment = procName;
  	}
  bufCallStmt.append("Call ").append(procNameInSQL).append("( ");
  
  // Stays null whenever no Handler annotation is chosen, which is what later keeps the Handler
  // import out of the output.
  String handlerImport = null;
  
  // Example: handlerClass H on Oracle with bean B gives
  // "@Handler(callHandlerWithParameters=H.class, parameterHandler=BHandler.class)" plus "\n"; a
  // non-Oracle database, or Oracle without a bean, drops the parameterHandler part.
  if (handlerClass.length() > 0)
  {
  	if (isOracle && !procParmBeanName.equals(""))
  	{
  		handler = new StringBuilder("@Handler(callHandlerWithParameters=").append(handlerClass).append(".class, parameterHandler=").append(procParmBeanName).append("Handler.class)\n").toString();
  	}
  	else
  	{
  		handler = new StringBuilder("@Handler(callHandlerWithParameters=").append(handlerClass).append(".class)\n").toString();
  	}
  	handlerImport = "import com.ibm.pdq.annotation.Handler;";
  }
  else if (isOracle && !procParmBeanName.equals(""))
  {
  	// Oracle with a parameter bean but no explicit handler class: BHandler.class fills both
  	// annotation attributes, for bean B.
  	handler = new StringBuilder("@Handler(callHandlerWithParameters=").append(procParmBeanName).append("Handler.class, parameterHandler=").append(procParmBeanName).append("Handler.class)\n").toString();
  	handlerImport = "import com.ibm.pdq.annotation.Handler;";  	
  }
  else
  {
  	// Empty, so "@Call" follows the tab directly in the method declaration.
  	handler = "";   	
  }
                
                //  oracle and has parms  void
                //  oracle and NO parms  void
                //  all others StoredProcedureResult
  returnVariable = "StoredProcedureResult ";
  // The trailing space lets the value be written straight before "call"; this choice must stay in
  // step with the StoredProcedureResult import, which is written only when not Oracle.
  if (isOracle)
  {
  	  returnVariable = "void ";
  }
		 
  // Collects ":name, " per parameter; for parameters A and B it ends as ":A, :B, ", trimmed later.
  StringBuffer bufCallParms = new StringBuffer();
    
  org.eclipse.jet.taglib.RuntimeTagElement iterateTag_70_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "iterate", "c:iterate", TAG_ITERATE_70_2); 
  iterateTag_70_2.setRuntimeParent(null); 
  iterateTag_70_2.setTagInfo(TAG_ITERATE_70_2); 
  iterateTag_70_2.doStart(context, out); 
  // Runs once per parameter node; the body writes no text, so the loop only fills bufCallParms.
  // The child tags take the iterate tag as parent so that $parameter resolves to the current node.
  while (iterateTag_70_2.okToProcessBody()) {
   org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_71_8 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_71_8); 
   setVariableTag_71_8.setRuntimeParent(iterateTag_70_2); 
   setVariableTag_71_8.setTagInfo(TAG_SET_VARIABLE_71_8); 
   setVariableTag_71_8.doStart(context, out); 
   setVariableTag_71_8.doEnd(); 
   org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_72_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_72_6); 
   setVariableTag_72_6.setRuntimeParent(iterateTag_70_2); 
   setVariableTag_72_6.setTagInfo(TAG_SET_VARIABLE_72_6); 
   setVariableTag_72_6.doStart(context, out); 
   setVariableTag_72_6.doEnd(); 
   parmName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("parmName"));
   bufCallParms.append(":").append(parmName).append(", ");
   iterateTag_70_2.handleBodyContent(out); 
  } 
  iterateTag_70_2.doEnd(); 
  // Writes "package <name>;" once, only when packageName is not empty.
  org.eclipse.jet.taglib.RuntimeTagElement ifTag_80_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", TAG_IF_80_1); 
  ifTag_80_1.setRuntimeParent(null); 
  ifTag_80_1.setTagInfo(TAG_IF_80_1); 
  ifTag_80_1.doStart(context, out); 
  while (ifTag_80_1.okToProcessBody()) {
   out.write("package "); 
   org.eclipse.jet.taglib.RuntimeTagElement getTag_81_9 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", TAG_GET_81_9); 
   getTag_81_9.setRuntimeParent(ifTag_80_1); 
   getTag_81_9.setTagInfo(TAG_GET_81_9); 
   getTag_81_9.doStart(context, out); 
   getTag_81_9.doEnd(); 
   out.write(";"); 
   out.write(NL); 
   ifTag_80_1.handleBodyContent(out); 
  } 
  ifTag_80_1.doEnd(); 
  out.write(NL); 
  // The header comment uses the raw, unescaped procedure name.
  out.write("/**************************************************************"); 
  out.write(NL); 
  out.write(" * "); 
  out.write(NL); 
  out.write(" * An interface that calls "); 
  out.write(procNameInComment); 
  out.write(" "); 
  out.write(NL); 
  out.write(" */"); 
  out.write(NL); 
  out.write(" "); 
  out.write(NL); 
  out.write(" "); 
  out.write(NL); 
  out.write("// Imports "); 
  out.write(NL); 
  // Imported only for non-Oracle databases, matching the StoredProcedureResult return type chosen
  // above.
  if (!isOracle)	
  {
		out.write("import com.ibm.pdq.runtime.StoredProcedureResult;"); 
		out.write(NL); 
  }
  out.write("import com.ibm.pdq.annotation.Call;"); 
  out.write(NL); 
  
  // Pairs the Handler import with the Handler annotation; both are present or both absent.
  if (handlerImport != null)
  {
	out.write(handlerImport); 
	out.write("	"); 
	out.write(NL); 
  }
  out.write(NL); 
  org.eclipse.jet.taglib.RuntimeTagElement ifTag_107_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", TAG_IF_107_1); 
  ifTag_107_1.setRuntimeParent(null); 
  ifTag_107_1.setTagInfo(TAG_IF_107_1); 
  ifTag_107_1.doStart(context, out); 
  // Example: interface package a.b, bean package a.c, bean B on Oracle writes "import a.c.B;" and
  // "import a.c.BHandler;", the latter matching the parameterHandler class. When both packages
  // match, buf stays empty and only a line break is written.
  while (ifTag_107_1.okToProcessBody()) {
   org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_108_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_108_1); 
   setVariableTag_108_1.setRuntimeParent(ifTag_107_1); 
   setVariableTag_108_1.setTagInfo(TAG_SET_VARIABLE_108_1); 
   setVariableTag_108_1.doStart(context, out); 
   setVariableTag_108_1.doEnd(); 
   org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_109_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_109_1); 
   setVariableTag_109_1.setRuntimeParent(ifTag_107_1); 
   setVariableTag_109_1.setTagInfo(TAG_SET_VARIABLE_109_1); 
   setVariableTag_109_1.doStart(context, out); 
   setVariableTag_109_1.doEnd(); 
   String packageName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("packageName"));
   String spParmPkg = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("spParmPkg"));
   String spParmBeanName = org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("spParmBeanName"));
   StringBuffer buf = new StringBuffer();
   if(!packageName.equals(spParmPkg))
   {
   	buf.append("import ").append(spParmPkg).append(".").append(spParmBeanName).append(";\r\n");   	
   	if(isOracle)
   		buf.append("import ").append(spParmPkg).append(".").append(spParmBeanName).append("Handler").append(";\r\n");
   }
   importTypes = buf.toString();
   out.write(importTypes); 
   out.write(NL); 
   ifTag_107_1.handleBodyContent(out); 
  } 
  ifTag_107_1.doEnd(); 
  out.write("public interface "); 
  out.write(interfaceName); 
  out.write(" {"); 
  out.write(NL); 
  out.write("  "); 
  out.write(NL); 
  
  // With no parameters the buffer is empty and nothing is deleted, so the SQL becomes "Call P(  )"
  // with two spaces between the parentheses.
  String callParms =  "";
  if(bufCallParms.length() > 0) {
  	// drop the trailing ", "
  	callParms = bufCallParms.delete(bufCallParms.length() - 2, bufCallParms.length()).toString();
  }
  // Example: P with parameters A and B gives "Call P( :A, :B )".
  String callStmt = bufCallStmt.append(callParms).append(" )").toString();
  
  org.eclipse.jet.taglib.RuntimeTagElement ifTag_135_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", TAG_IF_135_2); 
  ifTag_135_2.setRuntimeParent(null); 
  ifTag_135_2.setTagInfo(TAG_IF_135_2); 
  ifTag_135_2.doStart(context, out); 
  // Parameter case: the method takes a single argument of the bean type named parms, e.g.
  // "StoredProcedureResult callX(B parms);" for methodIdentifier X. Only this branch writes the
  // "// Call" comment line.
  while (ifTag_135_2.okToProcessBody()) {
   org.eclipse.jet.taglib.RuntimeTagElement setVariableTag_136_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", TAG_SET_VARIABLE_136_3); 
   setVariableTag_136_3.setRuntimeParent(ifTag_135_2); 
   setVariableTag_136_3.setTagInfo(TAG_SET_VARIABLE_136_3); 
   setVariableTag_136_3.doStart(context, out); 
   setVariableTag_136_3.doEnd(); 
   out.write("	// Call  "); 
   out.write(procNameInComment); 
   out.write(NL); 
   out.write("	"); 
   out.write(handler); 
   out.write("@Call(sql=\""); 
   out.write(callStmt); 
   out.write("\")"); 
   out.write(NL); 
   out.write("	"); 
   out.write(returnVariable); 
   out.write("call"); 
   out.write(methodIdentifier); 
   out.write("("); 
   org.eclipse.jet.taglib.RuntimeTagElement getTag_139_47 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", TAG_GET_139_47); 
   getTag_139_47.setRuntimeParent(ifTag_135_2); 
   getTag_139_47.setTagInfo(TAG_GET_139_47); 
   getTag_139_47.doStart(context, out); 
   getTag_139_47.doEnd(); 
   out.write(" parms);"); 
   out.write(NL); 
   ifTag_135_2.handleBodyContent(out); 
  } 
  ifTag_135_2.doEnd(); 
  org.eclipse.jet.taglib.RuntimeTagElement ifTag_141_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", TAG_IF_141_2); 
  ifTag_141_2.setRuntimeParent(null); 
  ifTag_141_2.setTagInfo(TAG_IF_141_2); 
  ifTag_141_2.doStart(context, out); 
  // No-parameter case: the same annotations over an argument-less method such as "void callX();".
  while (ifTag_141_2.okToProcessBody()) {
   out.write("	"); 
   out.write(handler); 
   out.write("@Call(sql=\""); 
   out.write(callStmt); 
   out.write("\")"); 
   out.write(NL); 
   out.write("	"); 
   out.write(returnVariable); 
   out.write("call"); 
   out.write(methodIdentifier); 
   out.write("();"); 
   out.write(NL); 
   ifTag_141_2.handleBodyContent(out); 
  } 
  ifTag_141_2.doEnd(); 
  out.write("	"); 
  out.write(NL); 
  out.write("}"); 
  out.write(NL); 
  out.write(NL); 
  // Runs the merge tag from the Java tag library after the closing brace, only when the model's
  // interfaceMerge attribute is 'true'.
  org.eclipse.jet.taglib.RuntimeTagElement ifTag_148_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", TAG_IF_148_1); 
  ifTag_148_1.setRuntimeParent(null); 
  ifTag_148_1.setTagInfo(TAG_IF_148_1); 
  ifTag_148_1.doStart(context, out); 
  while (ifTag_148_1.okToProcessBody()) {
   out.write("	"); 
   org.eclipse.jet.taglib.RuntimeTagElement javaMergeTag_149_2 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS, "merge", "java:merge", TAG_JAVA_MERGE_149_2); 
   javaMergeTag_149_2.setRuntimeParent(ifTag_148_1); 
   javaMergeTag_149_2.setTagInfo(TAG_JAVA_MERGE_149_2); 
   javaMergeTag_149_2.doStart(context, out); 
   javaMergeTag_149_2.doEnd(); 
   out.write(NL); 
   ifTag_148_1.handleBodyContent(out); 
  } 
  ifTag_148_1.doEnd(); 
  // Every output ends with this single space after the last line break.
  out.write(" "); 
 } 
}
