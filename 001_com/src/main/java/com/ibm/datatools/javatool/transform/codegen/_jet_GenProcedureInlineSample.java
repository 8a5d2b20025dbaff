/*
 * Generates the Java source of a standalone sample program that calls one stored procedure through
 * a Data object, taking every setting from a genCodeData model by XPath. generate first binds JET
 * variables with c:setVariable tags, then copies them into Java locals and works out strings: the
 * procedure name for SQL and for comments, the import block, the connection line, the argument
 * count and the extra arguments passed to db.call. It then writes, in order, the package, imports,
 * a class with main, and, when the procedure has parameters, a setInParams method. The isOracle
 * flag switches off result-set handling and changes how handlers are passed. The order matters:
 * every variable must be bound by its setVariable tag before getVariable reads it, and the
 * parameter iteration must fill bufCallParms before the CALL text is completed.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.StringTokenizer;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * All fields are static final and generate keeps its working state only in locals and in the JET
 * context, so one instance holds nothing between calls to generate.
 */
public class _jet_GenProcedureInlineSample implements JET2Template{

	
	/**
	 * Namespace of the JET control tag library; every createRuntimeTag call in generate passes it
	 * together with a tag name to obtain c:setVariable, c:if, c:iterate or c:get.
	 */
	private static final String _jetns_c = "org.eclipse.jet.controlTags"; 
	/**
	 * Platform line separator used between emitted lines, whereas the import lines built from
	 * importTypes and the bean import use a fixed "\r\n", so both endings can appear in one
	 * generated file.
	 */
	private static final String NL = System.getProperty("line.separator");
	
	/**
	 * Each TagInfo pairs a tag name with its attribute names and values; for c:setVariable the
	 * select XPath is evaluated against the model and the result is stored in the context under
	 * the var name, where generate later reads it with context.getVariable.
	 */
	private static final TagInfo _td_c_setVariable_5_1 = new TagInfo("c:setVariable", 5, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/connection/@name", "connectionName"});
	private static final TagInfo _td_c_setVariable_6_1 = new TagInfo("c:setVariable", 6, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/procParameters", "procParameters"});
	private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable", 7, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/procParameters/@name", "procParmBeanName"});
	/**
	 * Select is relative to $procParameters, so it only resolves if the tag bound by the previous
	 * descriptor has already run; the setVariable calls in generate keep that order.
	 */
	private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", 8, 1, new String[] {"select", "var"}, new String[] {"$procParameters/@package", "procParmPkg"});
	private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", 9, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/testCode/@package", "packageName"});
	private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", 10, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/testCode/@inlineSampleName", "inlineSampleName"});
	private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", 11, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/testCode/@importTypes", "importTypes"});
	private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", 12, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/@name", "procName"});
	private static final TagInfo _td_c_setVariable_13_1 = new TagInfo("c:setVariable", 13, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/@schema", "schemaName"});
	private static final TagInfo _td_c_setVariable_14_1 = new TagInfo("c:setVariable", 14, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/@includeSchemaInSQL", "includeSchemaInSQL"});
	private static final TagInfo _td_c_setVariable_15_1 = new TagInfo("c:setVariable", 15, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/@handlerClass", "handlerClass"});
	private static final TagInfo _td_c_setVariable_16_1 = new TagInfo("c:setVariable", 16, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/selection/@genIncludeConn", "genIncludeConn"});
	/**
	 * The test count($procParameters) > 0 is the only switch for everything parameter-related; the
	 * same test appears again for the bean initialisation, the two-way choice of call form,
	 * printClass and setInParams, so those parts are emitted together or not at all.
	 */
	private static final TagInfo _td_c_if_105_1 = new TagInfo("c:if", 105, 1, new String[] {"test"}, new String[] {"count($procParameters) > 0"});
	/**
	 * Binds each parameter child in turn to $parameter; the c:setVariable descriptors that follow
	 * read its name and javaType through that variable.
	 */
	private static final TagInfo _td_c_iterate_121_2 = new TagInfo("c:iterate", 121, 2, new String[] {"select", "var"}, new String[] {"$procParameters/parameter", "parameter"});
	private static final TagInfo _td_c_setVariable_122_8 = new TagInfo("c:setVariable", 122, 8, new String[] {"select", "var"}, new String[] {"$parameter/@name", "parmName"});
	private static final TagInfo _td_c_setVariable_123_6 = new TagInfo("c:setVariable", 123, 6, new String[] {"select", "var"}, new String[] {"$parameter/@javaType", "javaType"});
	/**
	 * Guards the package statement so that an empty or missing package attribute produces a class
	 * in the default package.
	 */
	private static final TagInfo _td_c_if_131_1 = new TagInfo("c:if", 131, 1, new String[] {"test"}, new String[] {"$packageName != ''"});
	private static final TagInfo _td_c_get_132_9 = new TagInfo("c:get", 132, 9, new String[] {"select"}, new String[] {"$packageName"});
	private static final TagInfo _td_c_setVariable_141_2 = new TagInfo("c:setVariable", 141, 2, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/results/resultSet", "resultSet"});
	/**
	 * True when the model lists no resultSet elements; chooses the generic ResultSet import and
	 * loop instead of typed bean iterators.
	 */
	private static final TagInfo _td_c_if_147_1 = new TagInfo("c:if", 147, 1, new String[] {"test"}, new String[] {"count($resultSet) = 0"});
	private static final TagInfo _td_c_if_175_2 = new TagInfo("c:if", 175, 2, new String[] {"test"}, new String[] {"count($procParameters) > 0"});
	private static final TagInfo _td_c_get_177_3 = new TagInfo("c:get", 177, 3, new String[] {"select"}, new String[] {"$procParmBeanName"});
	private static final TagInfo _td_c_get_177_53 = new TagInfo("c:get", 177, 53, new String[] {"select"}, new String[] {"$procParmBeanName"});
	private static final TagInfo _td_c_if_190_2 = new TagInfo("c:if", 190, 2, new String[] {"test"}, new String[] {"count($procParameters) > 0"});
	/**
	 * Complement of the previous test, so exactly one of the two call forms is emitted for any
	 * model.
	 */
	private static final TagInfo _td_c_if_193_2 = new TagInfo("c:if", 193, 2, new String[] {"test"}, new String[] {"count($procParameters) = 0"});
	private static final TagInfo _td_c_if_197_2 = new TagInfo("c:if", 197, 2, new String[] {"test"}, new String[] {"count($procParameters) > 0"});
	/**
	 * Reuses the name resultSet as the iteration variable; the descriptor after the next one
	 * selects the whole node set again before the count test that follows the loop.
	 */
	private static final TagInfo _td_c_iterate_204_2 = new TagInfo("c:iterate", 204, 2, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/results/resultSet", "resultSet"});
	private static final TagInfo _td_c_setVariable_205_4 = new TagInfo("c:setVariable", 205, 4, new String[] {"select", "var"}, new String[] {"$resultSet/bean/@name", "beanName"});
	private static final TagInfo _td_c_setVariable_213_5 = new TagInfo("c:setVariable", 213, 5, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/results/resultSet", "resultSet"});
	private static final TagInfo _td_c_if_214_5 = new TagInfo("c:if", 214, 5, new String[] {"test"}, new String[] {"count($resultSet) = 0"});
	private static final TagInfo _td_c_if_241_3 = new TagInfo("c:if", 241, 3, new String[] {"test"}, new String[] {"count($procParameters) > 0"});
	/**
	 * Read only inside the setInParams block; decides between direct field assignment and setter
	 * calls in the generated code.
	 */
	private static final TagInfo _td_c_setVariable_242_3 = new TagInfo("c:setVariable", 242, 3, new String[] {"select", "var"}, new String[] {"/genCodeData/procedure/procParameters/@genPublicFields", "genPublicFields"});
	private static final TagInfo _td_c_get_246_37 = new TagInfo("c:get", 246, 37, new String[] {"select"}, new String[] {"$procParameters/@name"});
	private static final TagInfo _td_c_iterate_248_2 = new TagInfo("c:iterate", 248, 2, new String[] {"select", "var"}, new String[] {"$procParameters/parameter", "parameter"});
	private static final TagInfo _td_c_setVariable_249_8 = new TagInfo("c:setVariable", 249, 8, new String[] {"select", "var"}, new String[] {"$parameter/@name", "parmName"});
	private static final TagInfo _td_c_setVariable_250_6 = new TagInfo("c:setVariable", 250, 6, new String[] {"select", "var"}, new String[] {"$parameter/@javaType", "javaType"});
	/**
	 * parmMode is read as a number in the second iteration and decides whether a parameter gets a
	 * command-line assignment.
	 */
	private static final TagInfo _td_c_setVariable_251_6 = new TagInfo("c:setVariable", 251, 6, new String[] {"select", "var"}, new String[] {"$parameter/@parmMode", "parmMode"});
	
	/**
	 * Writes the whole generated source to __out in one pass; there is no return value, and any
	 * exception raised by a tag or by DBHelper ends generation part-way through.
	 */
	public void generate(final org.eclipse.jet.JET2Context context, org.eclipse.jet.JET2Writer __out)
	{
		final JET2Writer out = __out;
		
		// c.setVariable(select: '/genCodeData/connection/@name', var: 'connectionName')
		RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_5_1);
		// Top-level tags get a null runtime parent; tags inside an if or iterate body get the
		// enclosing tag as parent instead, as seen in the nested blocks below.
		_jettag_c_setVariable_5_1.setRuntimeParent(null);
		_jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
		// doStart evaluates the select expression and stores the result under the var name; doEnd
		// finishes the tag. Every setVariable here follows the same create, parent, info, start,
		// end sequence.
		_jettag_c_setVariable_5_1.doStart(context, out);
		_jettag_c_setVariable_5_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/procParameters', var: 'procParameters')
		RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_6_1);
		_jettag_c_setVariable_6_1.setRuntimeParent(null);
		_jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
		_jettag_c_setVariable_6_1.doStart(context, out);
		_jettag_c_setVariable_6_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/procParameters/@name', var: 'procParmBeanName')
		RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1);
		// Later code treats an empty procParmBeanName as meaning no parameter bean, both for the
		// handler choice and for the handler declaration.
		_jettag_c_setVariable_7_1.setRuntimeParent(null);
		_jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
		_jettag_c_setVariable_7_1.doStart(context, out);
		_jettag_c_setVariable_7_1.doEnd();
		
		// c.setVariable(select: '$procParameters/@package', var: 'procParmPkg')
		RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1);
		_jettag_c_setVariable_8_1.setRuntimeParent(null);
		_jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
		_jettag_c_setVariable_8_1.doStart(context, out);
		_jettag_c_setVariable_8_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/testCode/@package', var: 'packageName')
		RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1);
		_jettag_c_setVariable_9_1.setRuntimeParent(null);
		_jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
		_jettag_c_setVariable_9_1.doStart(context, out);
		_jettag_c_setVariable_9_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/testCode/@inlineSampleName', var: 'inlineSampleName')
		RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_10_1);
		_jettag_c_setVariable_10_1.setRuntimeParent(null);
		_jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
		_jettag_c_setVariable_10_1.doStart(context, out);
		_jettag_c_setVariable_10_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/testCode/@importTypes', var: 'importTypes')
		RuntimeTagElement _jettag_c_setVariable_11_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_11_1);
		_jettag_c_setVariable_11_1.setRuntimeParent(null);
		_jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
		_jettag_c_setVariable_11_1.doStart(context, out);
		_jettag_c_setVariable_11_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/@name', var: 'procName')
		RuntimeTagElement _jettag_c_setVariable_12_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_12_1);
		_jettag_c_setVariable_12_1.setRuntimeParent(null);
		_jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);
		_jettag_c_setVariable_12_1.doStart(context, out);
		_jettag_c_setVariable_12_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/@schema', var: 'schemaName')
		RuntimeTagElement _jettag_c_setVariable_13_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_13_1);
		_jettag_c_setVariable_13_1.setRuntimeParent(null);
		_jettag_c_setVariable_13_1.setTagInfo(_td_c_setVariable_13_1);
		_jettag_c_setVariable_13_1.doStart(context, out);
		_jettag_c_setVariable_13_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/@includeSchemaInSQL', var: 'includeSchemaInSQL')
		RuntimeTagElement _jettag_c_setVariable_14_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_14_1);
		_jettag_c_setVariable_14_1.setRuntimeParent(null);
		_jettag_c_setVariable_14_1.setTagInfo(_td_c_setVariable_14_1);
		_jettag_c_setVariable_14_1.doStart(context, out);
		_jettag_c_setVariable_14_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/procedure/@handlerClass', var: 'handlerClass')
		RuntimeTagElement _jettag_c_setVariable_15_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_15_1);
		_jettag_c_setVariable_15_1.setRuntimeParent(null);
		_jettag_c_setVariable_15_1.setTagInfo(_td_c_setVariable_15_1);
		_jettag_c_setVariable_15_1.doStart(context, out);
		_jettag_c_setVariable_15_1.doEnd();
		
		// c.setVariable(select: '/genCodeData/selection/@genIncludeConn', var: 'genIncludeConn')
		RuntimeTagElement _jettag_c_setVariable_16_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_16_1);
		_jettag_c_setVariable_16_1.setRuntimeParent(null);
		_jettag_c_setVariable_16_1.setTagInfo(_td_c_setVariable_16_1);
		_jettag_c_setVariable_16_1.doStart(context, out);
		_jettag_c_setVariable_16_1.doEnd();
		
// -- end of "initialization" section --


final String inlineSampleName = XPathUtil.xpathString(context.getVariable("inlineSampleName"));
// The connection name is the only input to DBHelper; isOracle, toSQLFormat and the connection URL
// and user id used below all come from that one helper instance.
final String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
final DBHelper dbHelper = new DBHelper(connectionName);
		final String procName = XPathUtil.xpathString(context.getVariable("procName"));
		final String procParmBeanName = XPathUtil.xpathString(context.getVariable("procParmBeanName"));
		final String procParmPkg = XPathUtil.xpathString(context.getVariable("procParmPkg"));
		final String handlerClass = XPathUtil.xpathString(context.getVariable("handlerClass"));
		final String schemaName = XPathUtil.xpathString(context.getVariable("schemaName"));
		// Boolean.valueOf returns true only for the text "true" in any letter case, so a missing
		// or other attribute value gives false.
		final boolean includeSchemaInSQL = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("includeSchemaInSQL"))).booleanValue();
		// Not final because it is rewritten with line endings below and extended again inside the
		// first c:if block before being written out.
		String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
		final boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn"))).booleanValue();
		final StringBuffer bufCallStmt = new StringBuffer(); //Contains the call statement with unbound parameters :myname format
		final boolean isOracle = dbHelper.isOracle();
		String procNameInSQL; // This is used in the call statement, not the comment
		String procNameInComment;
		
		// With schema S and procedure P, procNameInSQL becomes the two toSQLFormat results joined
		// by a dot, then passed through escapeQuotes because the text ends up inside a Java string
		// literal in the generated db.call; procNameInComment keeps the raw "S.P" for the header
		// comment.
		if (includeSchemaInSQL)
		{
			procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(schemaName) + "." + dbHelper.toSQLFormat(procName));
			procNameInComment = schemaName + "." + procName;
		} 
		else
		{
			procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(procName));  // This is used in the call statement, not the comment
			procNameInComment = procName;
		}
		// Only the opening "Call name( " is written now; the parameter markers and the closing "
		// )" are appended once the parameter iteration has run.
		bufCallStmt.append("Call ").append(procNameInSQL).append("( ");
		
		
		// Splits the semicolon-separated list and re-terminates each entry with ";" and CRLF, so
		// "a.B;c.D" becomes "a.B;\r\nc.D;\r\n". StringTokenizer skips empty tokens, and an empty
		// importTypes yields an empty string.
		StringTokenizer tokenizer = new StringTokenizer( importTypes, ";");
		StringBuffer buf = new StringBuffer();
		
		while (tokenizer.hasMoreTokens())
		{
			buf.append(tokenizer.nextToken()).append(";").append("\r\n");
		}
		importTypes = buf.toString();
		
		// By default the generated main passes its first three arguments to SampleUtil.getData, so
		// argCnt is 3: it is both the minimum argument count checked at run time and the first
		// args index used for procedure inputs.
		String connInit = "db = SampleUtil.getData (args[0], args[1], args[2]);";
		int argCnt = 3;
		
		if (genIncludeConn) 
		{  // Use include connection information
			// With genIncludeConn the connection URL and user id from DBHelper are written as
			// literals and only args[0] is passed, so argCnt drops to 1 and procedure inputs start
			// at args[1].
			connInit = "db = SampleUtil.getData (\"" + dbHelper.getConnectionUrl() + "\", \"" + dbHelper.getConnectionUserId() + "\", args[" + "0]);";
			argCnt = 1;
		}
		
		
		// paramHandlerClass, handlerImport and callReturnValue are text fragments written in front
		// of and into the generated db.call line; empty strings mean the fragment is left out.
		String paramHandlerClass = "";
		String handlerImport = "";
		String callReturnValue;
		
		// Setup the parameter handler and the calling statement if Oracle or not.
		if (isOracle)
		{
			// In the isOracle branch the call result is not captured, which matches the later
			// skipping of result-set code and of the StoredProcedureResult import.
			callReturnValue = "";

			if (!procParmBeanName.equals(""))
			{  // parameter pojo name passed
				// Emits a declaration of a local paramHandler of type beanName + "Handler",
				// created with its no-argument constructor, on the same line just before db.call.
				paramHandlerClass = procParmBeanName + "Handler  paramHandler = new " + procParmBeanName + "Handler();\n";
				
				// The ParameterHandler import is needed only when no handler class was supplied,
				// because only that branch emits the cast (ParameterHandler)paramHandler.
				if (handlerClass.length() == 0)
				{
					handlerImport = "import com.ibm.pdq.runtime.handlers.ParameterHandler;\n";
				}
			}
		}
		else
		{  
			// The non-isOracle form keeps the StoredProcedureResult in spResult so the result-set
			// code emitted later can read from it.
			callReturnValue = "StoredProcedureResult spResult = ";
		}
		
		String handlers = "";  // Parameters for handlers


		// The handler argument text depends on three inputs. With handler class H and a bean: ",
		// paramHandler, new H(), " under isOracle, otherwise ", new H(), ". With H and no bean: ",
		// new H()". Without H: ", (ParameterHandler)paramHandler, paramHandler, " under isOracle
		// with a bean, ", " with a bean only, and "" otherwise. A trailing ", " is completed by
		// "params" in the call form used when parameters exist.
		if (handlerClass.length() > 0)
		{  
			// A parameter handler class was supplied in the generation screen
			if (! procParmBeanName.equals(""))
			{  // OUT parameter will be returned via Pojo
				if (isOracle)
				{
					handlers = ", paramHandler, new " + handlerClass + "(), ";
				}
				else
				{
					handlers = ", new " + handlerClass + "(), ";
				}
			}
			else
			{  // No OUT parameter 
				handlers = ", new " + handlerClass + "()";
			}
		}
		else
		{  // A parameter handler was not supplied on the generation screen so will pass an already created pojo bean
			if (isOracle && !procParmBeanName.equals(""))
			{  // Use the parameter handler that was already set
				handlers = ", (ParameterHandler)paramHandler, paramHandler, ";
			}
			else if(!procParmBeanName.equals(""))
			{  // Pojo was passed and assume that other handler available
				handlers = ", ";
			}
		}

		// Collects the named parameter markers for the call statement
		StringBuffer bufCallParms = new StringBuffer();
		
// start JET directive block from line 105, col 1
{
		// okToProcessBody lets the body run at most once, when the test is true; the body adds the
		// bean import to importTypes before the import block is written.
		RuntimeTagElement _jettag_c_if_105_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_105_1);
		_jettag_c_if_105_1.setRuntimeParent(null);
		_jettag_c_if_105_1.setTagInfo(_td_c_if_105_1);
		_jettag_c_if_105_1.doStart(context, out);
			while (_jettag_c_if_105_1.okToProcessBody()) 
			{
				out.write(NL);
// Read here rather than with the other variables because it is only needed for the bean import and
// for the package test further down.
String packageName = XPathUtil.xpathString(context.getVariable("packageName"));
		
				buf = new StringBuffer (importTypes);
		
				// With sample package "a.b", bean package "a.c" and bean "Parms" this adds "import
				// a.c.Parms;"; equal packages add nothing, and an empty bean package gives "import
				// Parms;".
				if (!packageName.equals(procParmPkg))
				{
					if (!procParmPkg.equals(""))
					{
						buf.append("import ").append(procParmPkg + ".").append(procParmBeanName).append(";\r\n");
					}
					else
					{
						buf.append("import ").append(procParmBeanName).append(";\r\n");
					}
				}
		
				// handlerImport is appended only inside this block, so the ParameterHandler import
				// appears only when the procedure has parameters.
				buf.append(handlerImport);
				importTypes = buf.toString();

				// handleBodyContent passes the body output on to out and lets the tag decide
				// whether the loop runs again.
				_jettag_c_if_105_1.handleBodyContent(out);
			}
		_jettag_c_if_105_1.doEnd();
	}
// end JET directive block

// start JET directive block from line 121, col 2
{
		// For parameters A and B this builds ":A, :B, " in bufCallParms; the trailing comma and
		// space are removed before the CALL text is finished. With no parameters the loop body
		// never runs and bufCallParms stays empty.
		RuntimeTagElement _jettag_c_iterate_121_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_121_2);
		_jettag_c_iterate_121_2.setRuntimeParent(null);
		_jettag_c_iterate_121_2.setTagInfo(_td_c_iterate_121_2);
		_jettag_c_iterate_121_2.doStart(context, out);
		while (_jettag_c_iterate_121_2.okToProcessBody())
		{
// start JET directive block from line 122, col 8
{
		RuntimeTagElement _jettag_c_setVariable_122_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_122_8);
		// Nested tags take the iterate tag as their parent so $parameter resolves to the current
		// element of the iteration.
		_jettag_c_setVariable_122_8.setRuntimeParent(_jettag_c_iterate_121_2);
		_jettag_c_setVariable_122_8.setTagInfo(_td_c_setVariable_122_8);
		_jettag_c_setVariable_122_8.doStart(context, out);
		_jettag_c_setVariable_122_8.doEnd();
	}
// end JET directive block
// start JET directive block from line 123, col 6
{
		RuntimeTagElement _jettag_c_setVariable_123_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_123_6);
		_jettag_c_setVariable_123_6.setRuntimeParent(_jettag_c_iterate_121_2);
		_jettag_c_setVariable_123_6.setTagInfo(_td_c_setVariable_123_6);
		_jettag_c_setVariable_123_6.doStart(context, out);
		_jettag_c_setVariable_123_6.doEnd();
	}
// end JET directive block

				String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		
				// Each parameter becomes a named marker, in model order; the order of markers in
				// the CALL text is the order of parameter elements.
				bufCallParms.append(":").append(parmName).append(", ");

			_jettag_c_iterate_121_2.handleBodyContent(out);
		}
		_jettag_c_iterate_121_2.doEnd();
	}
// end JET directive block

// start JET directive block from line 131, col 1
{
		// c:get writes the value of $packageName straight into out, between the "package " and ";"
		// text written around it.
		RuntimeTagElement _jettag_c_if_131_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_131_1);
		_jettag_c_if_131_1.setRuntimeParent(null);
		_jettag_c_if_131_1.setTagInfo(_td_c_if_131_1);
		_jettag_c_if_131_1.doStart(context, out);
			while (_jettag_c_if_131_1.okToProcessBody()) 
			{
// start of static text
out.write("package ");
// start JET directive block from line 132, col 9
{
		RuntimeTagElement _jettag_c_get_132_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_132_9);
		_jettag_c_get_132_9.setRuntimeParent(_jettag_c_if_131_1);
		_jettag_c_get_132_9.setTagInfo(_td_c_get_132_9);
		_jettag_c_get_132_9.doStart(context, out);
		_jettag_c_get_132_9.doEnd();
	}
// end JET directive block
// start of static text
out.write(";");
out.write(NL);

				_jettag_c_if_131_1.handleBodyContent(out);
			}
		_jettag_c_if_131_1.doEnd();
	}
// end JET directive block

out.write(NL);
out.write("/**************************************************************");
out.write(NL);
out.write(" * ");
out.write(NL);
out.write(" * An class to access ");
// Uses the unescaped procNameInComment, since this text lands in a Java comment rather than a
// string literal.
out.write(procNameInComment);
out.write(" inline");
out.write(NL);
out.write(" */");
out.write(NL);
out.write(" ");
out.write(NL);

// start of static text
out.write("// Imports ");
out.write(NL);
// start JET directive block from line 141, col 2
{
		// Binds $resultSet so the count test a few lines down can choose the ResultSet import.
		RuntimeTagElement _jettag_c_setVariable_141_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_141_2);
		_jettag_c_setVariable_141_2.setRuntimeParent(null);
		_jettag_c_setVariable_141_2.setTagInfo(_td_c_setVariable_141_2);
		_jettag_c_setVariable_141_2.doStart(context, out);
		_jettag_c_setVariable_141_2.doEnd();
	}
// end JET directive block
// start of static text
out.write(" ");
out.write(NL);
// By this point importTypes holds the model imports plus any bean and handler imports added in the
// first c:if block.
out.write(importTypes);
out.write(NL);
 if (!isOracle) {  // Only examine result sets if not Oracle 
// start JET directive block from line 147, col 1
{
		// In the non-isOracle branch java.sql.ResultSet is imported only when there are no
		// result-set beans, because only the generic result loop uses it; StoredProcedureResult is
		// imported whenever this branch runs since spResult is declared.
		RuntimeTagElement _jettag_c_if_147_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_147_1);
		_jettag_c_if_147_1.setRuntimeParent(null);
		_jettag_c_if_147_1.setTagInfo(_td_c_if_147_1);
		_jettag_c_if_147_1.doStart(context, out);
			while (_jettag_c_if_147_1.okToProcessBody()) 
			{
out.write("import java.sql.ResultSet;");
out.write(NL);

				_jettag_c_if_147_1.handleBodyContent(out);
			}
		_jettag_c_if_147_1.doEnd();
	}
// end JET directive block

out.write("import com.ibm.pdq.runtime.StoredProcedureResult;");
out.write(NL);
 } 

out.write("import com.ibm.pdq.runtime.Data;");
out.write(NL);
out.write("import pureQuery.example.SampleUtil;");
out.write(NL);
out.write(NL);
// The generated class name comes from inlineSampleName.
out.write("public class ");
 out.write(inlineSampleName);
out.write(" {");
out.write(NL);
out.write(" ");
out.write(NL);
// The generated db is a static field so the catch and finally blocks of main can reach it for
// rollback and close.
out.write("  public static Data db = null;");
out.write(NL);
out.write("  ");
out.write(NL);
out.write(" /**");
out.write(NL);
out.write("  * @param args");
out.write(NL);
out.write("  */\t   ");
out.write(NL);
out.write("  public static void main (String[] args) {");
out.write(NL);
out.write("\ttry {");
out.write(NL);
out.write("\t");


out.write(NL);
// The generated main returns with a message when fewer than argCnt arguments are given; arguments
// beyond argCnt are optional and checked one by one in setInParams.
out.write("\t\tif (args.length < ");
 out.write(argCnt);
out.write(" ) {");
out.write(NL);
out.write("\t\t\tSampleUtil.println(\"All required arguments were not provided.\");");
out.write(NL);
out.write("\t\t\treturn;");
out.write(NL);
out.write("\t\t}");
out.write(NL);
out.write("\t\t\t");
out.write(NL);
out.write("\t\t");
 out.write(connInit); 
out.write(NL);
// Auto-commit is turned off in the generated code so the commit after the call, or the rollback in
// catch, decides the outcome.
out.write("\t\tdb.setAutoCommit(false);");
out.write(NL);
out.write("\t\t");
out.write(NL);
// start JET directive block from line 175, col 2
{
		// When parameters exist the generated main creates the bean as params and fills it through
		// setInParams, which is emitted at the end under the same test.
		RuntimeTagElement _jettag_c_if_175_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_175_2);
		_jettag_c_if_175_2.setRuntimeParent(null);
		_jettag_c_if_175_2.setTagInfo(_td_c_if_175_2);
		_jettag_c_if_175_2.doStart(context, out);
			while (_jettag_c_if_175_2.okToProcessBody()) 
			{
out.write("\t\t// Initialize parameter bean");
out.write(NL);
out.write("\t\t");
// start JET directive block from line 177, col 3
{
		RuntimeTagElement _jettag_c_get_177_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_177_3);
		_jettag_c_get_177_3.setRuntimeParent(_jettag_c_if_175_2);
		_jettag_c_get_177_3.setTagInfo(_td_c_get_177_3);
		_jettag_c_get_177_3.doStart(context, out);
		_jettag_c_get_177_3.doEnd();
	}
// end JET directive block
out.write(" params = new ");
// start JET directive block from line 177, col 53
{
		RuntimeTagElement _jettag_c_get_177_53 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_177_53);
		_jettag_c_get_177_53.setRuntimeParent(_jettag_c_if_175_2);
		_jettag_c_get_177_53.setTagInfo(_td_c_get_177_53);
		_jettag_c_get_177_53.doStart(context, out);
		_jettag_c_get_177_53.doEnd();
	}
// end JET directive block
out.write("();");
out.write(NL);
out.write("\t\tsetInParams(params, args);");
out.write(NL);
out.write("\t\t");
out.write(NL);

				_jettag_c_if_175_2.handleBodyContent(out);
			}
		_jettag_c_if_175_2.doEnd();
	}
// end JET directive block

		String callParms = "";

		// For ":A, :B, " of length 8, delete(6, 8) leaves ":A, :B", so callStmt becomes "Call P(
		// :A, :B )". With no parameters callParms stays empty and callStmt is "Call P(  )".
		if (bufCallParms.length() > 0)
		{  // clear off the last comma for better display on call statement
			callParms = bufCallParms.delete(bufCallParms.length()-2,bufCallParms.length()).toString();
		}
		
		String callStmt = bufCallStmt.append(callParms).append(" )").toString();
		

// start JET directive block from line 190, col 2
{
		// With parameters the call passes params as its last argument after the handler text; the
		// next block covers the case without parameters, and only one of the two bodies runs.
		RuntimeTagElement _jettag_c_if_190_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_190_2);
		_jettag_c_if_190_2.setRuntimeParent(null);
		_jettag_c_if_190_2.setTagInfo(_td_c_if_190_2);
		_jettag_c_if_190_2.doStart(context, out);
			while (_jettag_c_if_190_2.okToProcessBody()) 
			{
out.write("\t\t");
out.write(paramHandlerClass);
out.write(callReturnValue);
// callStmt is placed inside a Java string literal, which is why the procedure name was passed
// through escapeQuotes.
out.write("db.call(\"");
out.write(callStmt);
out.write("\"");
out.write(handlers);
out.write("params );");
out.write(NL);

				_jettag_c_if_190_2.handleBodyContent(out);
			}
		_jettag_c_if_190_2.doEnd();
	}
// end JET directive block

// start JET directive block from line 193, col 2
{
		// Without parameters no params argument exists, so the call is closed directly after the
		// handler text.
		RuntimeTagElement _jettag_c_if_193_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_193_2);
		_jettag_c_if_193_2.setRuntimeParent(null);
		_jettag_c_if_193_2.setTagInfo(_td_c_if_193_2);
		_jettag_c_if_193_2.doStart(context, out);
			while (_jettag_c_if_193_2.okToProcessBody()) 
			{
out.write("\t\t");
out.write(paramHandlerClass);
out.write(callReturnValue);
out.write("db.call(\"");
out.write(callStmt);
out.write("\"");
out.write(handlers);
out.write(");");
out.write(NL);

				_jettag_c_if_193_2.handleBodyContent(out);
			}
		_jettag_c_if_193_2.doEnd();
	}
// end JET directive block
// start of static text
out.write("\t");
out.write(NL);
// start JET directive block from line 197, col 2
{
		// After the call the generated code passes params to SampleUtil.printClass, only when a
		// parameter bean exists.
		RuntimeTagElement _jettag_c_if_197_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_197_2);
		_jettag_c_if_197_2.setRuntimeParent(null);
		_jettag_c_if_197_2.setTagInfo(_td_c_if_197_2);
		_jettag_c_if_197_2.doStart(context, out);
			while (_jettag_c_if_197_2.okToProcessBody()) 
			{
out.write("\t\tSampleUtil.printClass(params);");
out.write(NL);
out.write("\t\t");
out.write(NL);

				_jettag_c_if_197_2.handleBodyContent(out);
			}
		_jettag_c_if_197_2.doEnd();
	}
// end JET directive block

	if (!isOracle) {  // Not processing result sets if Oracle.  
// start JET directive block from line 204, col 2
{
		// For each resultSet, emits a typed iterator and a printAll; a bean named Emp gives
		// "Iterator<Emp> rsEmp = spResult.getIterator(Emp.class);" and
		// "SampleUtil.printAll(rsEmp);". The reads follow the order of resultSet elements in the
		// model.
		RuntimeTagElement _jettag_c_iterate_204_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_204_2);
		_jettag_c_iterate_204_2.setRuntimeParent(null);
		_jettag_c_iterate_204_2.setTagInfo(_td_c_iterate_204_2);
		_jettag_c_iterate_204_2.doStart(context, out);
		while (_jettag_c_iterate_204_2.okToProcessBody())
		{
// start JET directive block from line 205, col 4
{
		RuntimeTagElement _jettag_c_setVariable_205_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_205_4);
		_jettag_c_setVariable_205_4.setRuntimeParent(_jettag_c_iterate_204_2);
		_jettag_c_setVariable_205_4.setTagInfo(_td_c_setVariable_205_4);
		_jettag_c_setVariable_205_4.doStart(context, out);
		_jettag_c_setVariable_205_4.doEnd();
	}
// end JET directive block

				String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
		out.write("  \t\tIterator<");
 out.write(beanName); 
out.write("> rs");
 out.write(beanName); 
out.write(" = spResult.getIterator(");
 out.write(beanName); 
out.write(".class);");
out.write(NL);
out.write("\t\tSampleUtil.printAll(rs");
 out.write(beanName); 
out.write(");\t\t");
out.write(NL);

			_jettag_c_iterate_204_2.handleBodyContent(out);
		}
		_jettag_c_iterate_204_2.doEnd();
	}
// end JET directive block

		// start JET directive block from line 213, col 5
{
		// Selects the full resultSet node set again after the iteration that reused the same
		// variable name, so the following count test sees all result sets.
		RuntimeTagElement _jettag_c_setVariable_213_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_213_5);
		_jettag_c_setVariable_213_5.setRuntimeParent(null);
		_jettag_c_setVariable_213_5.setTagInfo(_td_c_setVariable_213_5);
		_jettag_c_setVariable_213_5.doStart(context, out);
		_jettag_c_setVariable_213_5.doEnd();
	}
// end JET directive block
// start JET directive block from line 214, col 5
{
		// With no declared result sets the generated code reads untyped results from spResult
		// until getResults returns null.
		RuntimeTagElement _jettag_c_if_214_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_214_5);
		_jettag_c_if_214_5.setRuntimeParent(null);
		_jettag_c_if_214_5.setTagInfo(_td_c_if_214_5);
		_jettag_c_if_214_5.doStart(context, out);
			while (_jettag_c_if_214_5.okToProcessBody()) 
			{
out.write("   \t\t// Process result sets");
out.write(NL);
out.write("\t\tResultSet rs = spResult.getResults();");
out.write(NL);
out.write("\t\twhile (rs != null) {");
out.write(NL);
out.write("\t\t\tSampleUtil.printResultSet(rs);");
out.write(NL);
out.write("\t\t\trs = spResult.getResults();");
out.write(NL);
out.write("\t\t}");
out.write(NL);

				_jettag_c_if_214_5.handleBodyContent(out);
			}
		_jettag_c_if_214_5.doEnd();
	}
// end JET directive block
 }
// start of static text
out.write("\t\tdb.commit();");
out.write(NL);
out.write("\t} catch (Exception exp) {");
out.write(NL);
out.write("\t\tSampleUtil.println(exp.getMessage());");
out.write(NL);
out.write("\t\tSampleUtil.println(exp.toString());");
out.write(NL);
out.write("\t\tif (db != null)");
out.write(NL);
out.write("\t\t\tdb.rollback();");
out.write(NL);
out.write("\t}");
out.write(NL);
out.write("\tfinally {");
out.write(NL);
out.write("\t\tif (db != null)");
out.write(NL);
out.write("\t\t\tdb.close(); ");
out.write(NL);
out.write("\t}\t\t\t\t\t\t\t");
out.write(NL);
out.write("  } ");
out.write(NL);
out.write("  ");
out.write(NL);
 // index is the args position of the next input value; it starts at argCnt, so with the default
 // connection the first input reads args[3], and with genIncludeConn it reads args[1].
 int index = argCnt; 
// start JET directive block from line 241, col 3
{
		// setInParams is emitted only when parameters exist, matching the call to it written into
		// main under the same test.
		RuntimeTagElement _jettag_c_if_241_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_241_3);
		_jettag_c_if_241_3.setRuntimeParent(null);
		_jettag_c_if_241_3.setTagInfo(_td_c_if_241_3);
		_jettag_c_if_241_3.doStart(context, out);
			while (_jettag_c_if_241_3.okToProcessBody()) 
			{
// start JET directive block from line 242, col 3
{
		RuntimeTagElement _jettag_c_setVariable_242_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_242_3);
		_jettag_c_setVariable_242_3.setRuntimeParent(_jettag_c_if_241_3);
		_jettag_c_setVariable_242_3.setTagInfo(_td_c_setVariable_242_3);
		_jettag_c_setVariable_242_3.doStart(context, out);
		_jettag_c_setVariable_242_3.doEnd();
	}
// end JET directive block
				boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields"))).booleanValue();
		// genPublicFields, read just before this line, chooses between assigning params.name
		// directly and calling params.setName.
		out.write("  protected static void setInParams(");
// start JET directive block from line 246, col 37
{
		// The parameter type of setInParams is the procParameters name, the same value used for
		// the bean declared in main.
		RuntimeTagElement _jettag_c_get_246_37 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_246_37);
		_jettag_c_get_246_37.setRuntimeParent(_jettag_c_if_241_3);
		_jettag_c_get_246_37.setTagInfo(_td_c_get_246_37);
		_jettag_c_get_246_37.doStart(context, out);
		_jettag_c_get_246_37.doEnd();
	}
// end JET directive block
out.write(" params, String[] args) {");
out.write(NL);
out.write("\t  ");
out.write(NL);
// start JET directive block from line 248, col 2
{
		// Second pass over the parameters; unlike the first, it emits code and advances index.
		RuntimeTagElement _jettag_c_iterate_248_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_248_2);
		_jettag_c_iterate_248_2.setRuntimeParent(_jettag_c_if_241_3);
		_jettag_c_iterate_248_2.setTagInfo(_td_c_iterate_248_2);
		_jettag_c_iterate_248_2.doStart(context, out);
		while (_jettag_c_iterate_248_2.okToProcessBody())
		{
// start JET directive block from line 249, col 8
{
		RuntimeTagElement _jettag_c_setVariable_249_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_249_8);
		_jettag_c_setVariable_249_8.setRuntimeParent(_jettag_c_iterate_248_2);
		_jettag_c_setVariable_249_8.setTagInfo(_td_c_setVariable_249_8);
		_jettag_c_setVariable_249_8.doStart(context, out);
		_jettag_c_setVariable_249_8.doEnd();
	}
// end JET directive block
// start JET directive block from line 250, col 6
{
		RuntimeTagElement _jettag_c_setVariable_250_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_250_6);
		_jettag_c_setVariable_250_6.setRuntimeParent(_jettag_c_iterate_248_2);
		_jettag_c_setVariable_250_6.setTagInfo(_td_c_setVariable_250_6);
		_jettag_c_setVariable_250_6.doStart(context, out);
		_jettag_c_setVariable_250_6.doEnd();
	}
// end JET directive block
// start JET directive block from line 251, col 6
{
		RuntimeTagElement _jettag_c_setVariable_251_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_251_6);
		_jettag_c_setVariable_251_6.setRuntimeParent(_jettag_c_iterate_248_2);
		_jettag_c_setVariable_251_6.setTagInfo(_td_c_setVariable_251_6);
		_jettag_c_setVariable_251_6.doStart(context, out);
		_jettag_c_setVariable_251_6.doEnd();
	}
// end JET directive block
out.write(NL);
 String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		  String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
		  // The mode is read as a double and compared with 1 and 2 below; any other value,
		  // including one that does not parse as a number, produces no assignment and leaves index
		  // unchanged.
		  double parmmode = XPathUtil.xpathNumber(context.getVariable("parmMode"));
		  // Capitalises the first character for setter names, so "empNo" becomes "EmpNo" and the
		  // call setEmpNo; it requires a non-empty parmName, since substring(0,1) throws on an
		  // empty string.
		  String nameForMethod = parmName.substring(0,1).toUpperCase()+parmName.substring(1);
		  // Only IN (1) and INOUT (2) parameters are set from the command line
		  if(parmmode == 1f||parmmode == 2f){
			// The generated guard args.length > index means trailing arguments may be left off, in
			// which case those bean fields keep their defaults.
			out.write("  \tif (args.length > ");
 out.write(index); 
out.write(") {");
out.write(NL);
 	// With javaType int, parmName qty and index 3 the field form writes "params.qty =
 	// Integer.parseInt(args[3]);". A javaType that matches none of the names in the chain gets
 	// only the guard with an empty body.
 	if(genPublicFields) {
				if(javaType.equals("String")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = args[");
 out.write(index); 
out.write("];");
out.write(NL);
 }else 
				if(javaType.equals("int")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Integer.parseInt(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("short")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Short.valueOf(args[");
 out.write(index); 
out.write("]).shortValue();");
out.write(NL);
 }else 
				if(javaType.equals("long")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Long.valueOf(args[");
 out.write(index); 
out.write("]).longValue();");
out.write(NL);
 }else 
				if(javaType.equals("double")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Double.valueOf(args[");
 out.write(index); 
out.write("]).doubleValue();");
out.write(NL);
 }else
				if(javaType.equals("float")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Float.valueOf(args[");
 out.write(index); 
out.write("]).floatValue();");
out.write(NL);
 }else 
				if(javaType.equals("boolean")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Boolean.parseBoolean(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Integer")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Integer.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Short")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Short.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Long")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Long.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Double")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Double.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else
				if(javaType.equals("Float")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Float.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Boolean")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Boolean.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("BigDecimal")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = new BigDecimal(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Date")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Date.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Time")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Time.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("Timestamp")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Timestamp.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("byte[]")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = args[");
 out.write(index); 
out.write("].getBytes();");
out.write(NL);
 }else 
				if(javaType.equals("byte")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" = Byte.valueOf(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else
				if(javaType.equals("Object")){
				
// start of static text
out.write("\t\t\tparams.");
 out.write(parmName); 
out.write(" =args[");
 out.write(index); 
out.write("];\t\t\t");
out.write(NL);
 }
			}else {
				// The setter form mirrors the field chain type by type; with int, qty and index 3
				// it writes "params.setQty(Integer.parseInt(args[3]));".
				if(javaType.equals("String")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(args[");
 out.write(index); 
out.write("]);");
out.write(NL);
 }else 
				if(javaType.equals("int")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Integer.parseInt(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("short")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Short.valueOf(args[");
 out.write(index); 
out.write("]).shortValue());");
out.write(NL);
 }else 
				if(javaType.equals("long")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Long.valueOf(args[");
 out.write(index); 
out.write("]).longValue());");
out.write(NL);
 }else 
				if(javaType.equals("double")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Double.valueOf(args[");
 out.write(index); 
out.write("]).doubleValue());");
out.write(NL);
 }else
				if(javaType.equals("float")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("( Float.valueOf(args[");
 out.write(index); 
out.write("]).floatValue());");
out.write(NL);
 }else 
				if(javaType.equals("boolean")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Boolean.parseBoolean(args[");
 out.write(index); 
out.write("]));\t\t\t");
out.write(NL);
 }else 
				if(javaType.equals("Integer")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Integer.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Short")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Short.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Long")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Long.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Double")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Double.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else
				if(javaType.equals("Float")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Float.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Boolean")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Boolean.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("BigDecimal")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(new BigDecimal(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Date")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("( Date.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Time")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Time.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("Timestamp")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Timestamp.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else 
				if(javaType.equals("byte[]")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(args[");
 out.write(index); 
out.write("].getBytes());");
out.write(NL);
 }else 
				if(javaType.equals("byte")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(Byte.valueOf(args[");
 out.write(index); 
out.write("]));");
out.write(NL);
 }else
				if(javaType.equals("Object")){
				
// start of static text
out.write("\t\t\tparams.set");
out.write(nameForMethod);
out.write("(args[");
 out.write(index); 
out.write("]);\t\t\t");
out.write(NL);
 }
			}
		// Closes the generated args.length guard opened for this parameter.
		out.write(" \t}");
out.write(NL);
 // index advances only for IN and INOUT parameters, so positions map to inputs alone: for A (IN),
 // B (OUT), C (IN) with argCnt 3, A reads args[3] and C reads args[4].
 index++; }

			// Ends the current parameter; the iterate tag moves $parameter to the next element or
			// stops.
			_jettag_c_iterate_248_2.handleBodyContent(out);
		}
		_jettag_c_iterate_248_2.doEnd();
	}
// end JET directive block

// start of static text
out.write("  }");
out.write(NL);

			_jettag_c_if_241_3.handleBodyContent(out);
		}
		// The "} " written after this block closes the generated class whether or not setInParams
		// was emitted.
		_jettag_c_if_241_3.doEnd();
	}
// end JET directive block
// start of static text
out.write("} ");

		
	}
}
