/*
 * Emits the source of a JUnit test class for a generated SQL data interface, through the JET
 * template engine. It first copies XPath values from the generation model into context variables
 * and computes imports, connection strings and a database flag. It then writes the package line,
 * the imports and a @BeforeClass method that opens the data object. Next it walks every child of
 * the results element and writes one test method per child, either a result-set query or an SQL
 * statement. It ends with an @AfterClass method that rolls back and closes, plus an optional
 * java:merge.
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
 * JET2Template whose single generate call writes one complete test class; it keeps no instance
 * state, so every piece of state lives in the JET2Context variables and in locals of generate.
 */
public class _jet_GenStmtInterfaceJUnit implements JET2Template {
	/**
	 * Namespace passed to the tag factory to select the control tag library (setVariable, if,
	 * iterate, get).
	 */
	private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags";
	/**
	 * Namespace used only for the java:merge tag written at the end of the output.
	 */
	private static final String JAVA_TAGS_NS = "org.eclipse.jet.javaTags";
	/**
	 * Platform line separator used for the generated text; the import lines built in generate use
	 * a literal "\r\n" instead.
	 */
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	/**
	 * Each TagInfo pairs attribute names with XPath attribute values; for setVariable, "select" is
	 * the XPath evaluated against the model and "var" is the context variable that receives the
	 * result.
	 */
	private static final TagInfo SET_VARIABLE_TAG_5_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			5, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/connection/@name", "connectionName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_6_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			6, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/interface/@package", "interfacePkg" });  //$NON-NLS-1$//$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_7_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			7, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/interface/@interfaceName", "interfaceName" });  //$NON-NLS-1$//$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_8_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			8, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@package", "packageName" });  //$NON-NLS-1$//$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_9_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			9, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@interfaceTestName", "interfaceTestName" });  //$NON-NLS-1$//$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_10_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			10, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@importTypes", "importTypes" });  //$NON-NLS-1$//$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_11_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			11, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/selection/@genIncludeConn", "genIncludeConn" });  //$NON-NLS-1$//$NON-NLS-2$
	/**
	 * Guards the package declaration so that a test class in the default package (empty
	 * packageName) gets no package line at all.
	 */
	private static final TagInfo IF_TAG_60_1 = new TagInfo("c:if", //$NON-NLS-1$
			60, 1, new String[] { "test" }, new String[] { "$packageName != ''" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo GET_TAG_61_9 = new TagInfo("c:get", //$NON-NLS-1$
			61, 9, new String[] { "select" }, new String[] { "$packageName" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Selects every child element of the results node in the model; the loop driven by this tag
	 * writes one test method per child.
	 */
	private static final TagInfo ITERATE_TAG_102_1 = new TagInfo("c:iterate", //$NON-NLS-1$
			102, 1, new String[] { "select", "var" }, new String[] { "/genCodeData/sqlStatements/results/*", "child" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Matches children that describe a result-set query; these read their SQL from a nested sql
	 * element and also carry a bean.
	 */
	private static final TagInfo IF_TAG_103_3 = new TagInfo("c:if", //$NON-NLS-1$
			103, 3, new String[] { "test" }, new String[] { "local-name($child) = 'resultSet' " }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_104_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			104, 4, new String[] { "select", "var" }, new String[] { "$child/bean", "bean" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_105_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			105, 4, new String[] { "select", "var" }, new String[] { "$child/fieldInfos", "fieldInfos" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_106_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			106, 4, new String[] { "select", "var" }, new String[] { "$bean/@name", "beanName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_107_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			107, 4, new String[] { "select", "var" }, new String[] { "$child/sql", "sql" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_108_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			108, 4, new String[] { "select", "var" }, new String[] { "$sql/@methodName", "methodName" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Matches children that are themselves sql elements, so the child becomes the SQL node
	 * directly.
	 */
	private static final TagInfo IF_TAG_110_4 = new TagInfo("c:if", //$NON-NLS-1$
			110, 4, new String[] { "test" }, new String[] { "local-name($child) = 'sql' " }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_111_5 = new TagInfo("c:setVariable", //$NON-NLS-1$
			111, 5, new String[] { "select", "var" }, new String[] { "$child", "sql" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_112_5 = new TagInfo("c:setVariable", //$NON-NLS-1$
			112, 5, new String[] { "select", "var" }, new String[] { "$sql/@methodName", "methodName" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Binds the parameter nodes of the current SQL element so that the count test in IF_TAG_141_4
	 * can check whether any exist.
	 */
	private static final TagInfo SET_VARIABLE_TAG_121_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			121, 4, new String[] { "select", "var" }, new String[] { "$sql/parameter", "sqlParameters" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * First pass over the parameters, used only to build the comma-separated argument list for the
	 * call.
	 */
	private static final TagInfo ITERATE_TAG_122_3 = new TagInfo("c:iterate", //$NON-NLS-1$
			122, 3, new String[] { "select", "var" }, new String[] { "$sql/parameter", "parameter" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_123_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			123, 4, new String[] { "select", "var" }, new String[] { "$parameter/@name", "parmName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_124_7 = new TagInfo("c:setVariable", //$NON-NLS-1$
			124, 7, new String[] { "select", "var" }, new String[] { "$parameter/@javaType", "javaType" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Skips the variable declarations entirely when the statement has no parameters.
	 */
	private static final TagInfo IF_TAG_141_4 = new TagInfo("c:if", //$NON-NLS-1$
			141, 4, new String[] { "test" }, new String[] { "count($sqlParameters) > 0" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Second pass over the same parameters, this time writing a local variable declaration for
	 * each one.
	 */
	private static final TagInfo ITERATE_TAG_142_5 = new TagInfo("c:iterate", //$NON-NLS-1$
			142, 5, new String[] { "select", "var" }, new String[] { "$sql/parameter", "parameter" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_143_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			143, 4, new String[] { "select", "var" }, new String[] { "$parameter/@name", "parmName" }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo SET_VARIABLE_TAG_144_7 = new TagInfo("c:setVariable", //$NON-NLS-1$
			144, 7, new String[] { "select", "var" }, new String[] { "$parameter/@javaType", "javaType" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Same resultSet test as IF_TAG_103_3, evaluated again further on to choose the Iterator-based
	 * call body.
	 */
	private static final TagInfo IF_TAG_176_3 = new TagInfo("c:if", //$NON-NLS-1$
			176, 3, new String[] { "test" }, new String[] { "local-name($child) = 'resultSet' " }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo IF_TAG_189_3 = new TagInfo("c:if", //$NON-NLS-1$
			189, 3, new String[] { "test" }, new String[] { "local-name($child) = 'sql' " }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Non-CALL statements are written as calls returning an int count; CALL statements take the
	 * branch in IF_TAG_195_5.
	 */
	private static final TagInfo IF_TAG_190_4 = new TagInfo("c:if", //$NON-NLS-1$
			190, 4, new String[] { "test" }, new String[] { "$sql/@stmtType != 'CALL' " }); //$NON-NLS-1$ //$NON-NLS-2$
	private static final TagInfo IF_TAG_195_5 = new TagInfo("c:if", //$NON-NLS-1$
			195, 5, new String[] { "test" }, new String[] { "$sql/@stmtType = 'CALL' " }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The merge tag is written only when the model flags interfaceMerge as the string 'true'.
	 */
	private static final TagInfo IF_TAG_222_2 = new TagInfo("c:if", //$NON-NLS-1$
			222, 2, new String[] { "test" }, new String[] { "/genCodeData/sqlStatements/interface/@interfaceMerge = 'true'" }); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * java:merge takes no attributes, so both arrays are empty.
	 */
	private static final TagInfo MERGE_TAG_223_2 = new TagInfo("java:merge", //$NON-NLS-1$
			223, 2, new String[] {}, new String[] {}); 

	/**
	 * Writes the whole test class to out, in the same order as the text appears in the result.
	 * Tags must run in sequence, because later XPath expressions read variables (child, sql, bean,
	 * parameter) that earlier setVariable tags stored in the context.
	 */
	public void generate(final JET2Context context, final JET2Writer __out) {
		// Alias so that every write below goes through the writer passed in by the caller.
		final JET2Writer out = __out;

		// Each top-level tag follows the same lifecycle: create it from the factory, give it a
		// null parent because nothing encloses it, attach its TagInfo, then doStart evaluates the
		// select and stores the result before doEnd closes the tag.
		RuntimeTagElement _c_setVariableTag_5_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_5_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_5_1.setRuntimeParent(null);
		_c_setVariableTag_5_1.setTagInfo(SET_VARIABLE_TAG_5_1);
		_c_setVariableTag_5_1.doStart(context, out);
		_c_setVariableTag_5_1.doEnd();
		RuntimeTagElement _c_setVariableTag_6_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_6_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_6_1.setRuntimeParent(null);
		_c_setVariableTag_6_1.setTagInfo(SET_VARIABLE_TAG_6_1);
		_c_setVariableTag_6_1.doStart(context, out);
		_c_setVariableTag_6_1.doEnd();
		RuntimeTagElement _c_setVariableTag_7_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_7_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_7_1.setRuntimeParent(null);
		_c_setVariableTag_7_1.setTagInfo(SET_VARIABLE_TAG_7_1);
		_c_setVariableTag_7_1.doStart(context, out);
		_c_setVariableTag_7_1.doEnd();
		RuntimeTagElement _c_setVariableTag_8_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_8_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_8_1.setRuntimeParent(null);
		_c_setVariableTag_8_1.setTagInfo(SET_VARIABLE_TAG_8_1);
		_c_setVariableTag_8_1.doStart(context, out);
		_c_setVariableTag_8_1.doEnd();
		RuntimeTagElement _c_setVariableTag_9_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_9_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_9_1.setRuntimeParent(null);
		_c_setVariableTag_9_1.setTagInfo(SET_VARIABLE_TAG_9_1);
		_c_setVariableTag_9_1.doStart(context, out);
		_c_setVariableTag_9_1.doEnd();
		RuntimeTagElement _c_setVariableTag_10_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_10_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_10_1.setRuntimeParent(null);
		_c_setVariableTag_10_1.setTagInfo(SET_VARIABLE_TAG_10_1);
		_c_setVariableTag_10_1.doStart(context, out);
		_c_setVariableTag_10_1.doEnd();
		RuntimeTagElement _c_setVariableTag_11_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_11_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_11_1.setRuntimeParent(null);
		_c_setVariableTag_11_1.setTagInfo(SET_VARIABLE_TAG_11_1);
		_c_setVariableTag_11_1.doStart(context, out);
		_c_setVariableTag_11_1.doEnd();

		//Generation specific code and variables
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName")); //$NON-NLS-1$
		// The helper is built from the model's connection name and is used for two things only:
		// the Oracle check and, if requested, the real connection URL and user ID.
		DBHelper dbHelper = new DBHelper(connectionName);
		// xpathString turns the node or value that setVariable stored into its string value; the
		// variables read here were set by the seven setVariable tags above, so those tags must run
		// first.
		String testPkg = XPathUtil.xpathString(context.getVariable("packageName")); //$NON-NLS-1$
		String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg")); //$NON-NLS-1$
		String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName")); //$NON-NLS-1$
		String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName")); //$NON-NLS-1$
		String importTypes = XPathUtil.xpathString(context.getVariable("importTypes")); //$NON-NLS-1$
		// Boolean.valueOf returns true only for "true" in any letter case; an empty or missing
		// attribute gives false, which selects the placeholder connection values.
		boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn")));
		
		boolean isOracle = dbHelper.isOracle();

		// adjust imports
		StringTokenizer tokenizer = new StringTokenizer(importTypes, ";");
		// Rebuilds the semicolon-separated importTypes into one statement per line.
		StringBuffer buf = new StringBuffer();

		// StringTokenizer skips empty tokens. For example, "import a.B;import c.D;" becomes two
		// lines, each ending in ";\r\n", and an empty importTypes leaves the buffer empty.
		while (tokenizer.hasMoreTokens()) {
			buf.append(tokenizer.nextToken()).append(";\r\n");
		}

		// If the interface is in a different package than the JUnit test
		// class then we will need to import the interface.
		if (!interfacePkg.equals(testPkg))
		{
			// An interface in the default package has an empty package string, so only the simple
			// name is imported. For example, package "com.x" with name "Emp" gives "import
			// com.x.Emp;", while an empty package gives "import Emp;".
			if (!interfacePkg.equals("")) {
				buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
			}
			else{
				buf.append("import ").append(interfaceName).append(";\r\n");
			}
		}
		// From here on importTypes holds the finished import block that is written below the class
		// comment.
		importTypes = buf.toString();

		// Prefix written in front of generated CALL invocations. For Oracle it is empty, so the
		// call result is discarded; otherwise the result is assigned to spResult, which the
		// result-set loop written later reads.
		String callReturnValue;
		if (isOracle) {
			callReturnValue = "";
		} else {
			callReturnValue = "StoredProcedureResult spResult = ";
		}
		
		// Literal placeholder text written into the generated getData call when the connection
		// details are not included.
		String url = "connectionUrl";
		String userName = "userID";
		
		// When genIncludeConn is true, the real URL and user ID from the helper replace the
		// placeholders; the password stays a placeholder either way.
		if (genIncludeConn) {
			url = dbHelper.getConnectionUrl();
			userName = dbHelper.getConnectionUserId();
		}


		// Writes "package <name>;" only when the c:if test holds, which means a non-empty
		// packageName.
		RuntimeTagElement _c_if_60_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_60_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_60_1.setRuntimeParent(null);
		_c_if_60_1.setTagInfo(IF_TAG_60_1);
		_c_if_60_1.doStart(context, out);
		while (_c_if_60_1.okToProcessBody())
		{
		out.write("package "); //$NON-NLS-1$
		RuntimeTagElement _c_get_61_9 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "get", "c:get", GET_TAG_61_9); //$NON-NLS-1$ //$NON-NLS-2$
		// Nested tags get the enclosing tag as their runtime parent, unlike the top-level tags,
		// which get null.
		_c_get_61_9.setRuntimeParent(_c_if_60_1);
		_c_get_61_9.setTagInfo(GET_TAG_61_9);
		_c_get_61_9.doStart(context, out);
		_c_get_61_9.doEnd();
		out.write(";"); //$NON-NLS-1$
		out.write(NL);
		// Passes the body text written in this pass back to the if tag before okToProcessBody is
		// checked again.
		_c_if_60_1.handleBodyContent(out);
		}
		_c_if_60_1.doEnd();
		
		// Header comment of the generated class, naming the interface under test.
		out.write("/**************************************************************"); //$NON-NLS-1$
		out.write(NL);
		out.write(" * "); //$NON-NLS-1$
		out.write(NL);
		out.write(" * A class to test "); //$NON-NLS-1$
		out.write(interfaceName);
		out.write(NL);
		out.write(" */"); //$NON-NLS-1$
		out.write(NL);
		out.write(" "); //$NON-NLS-1$
		out.write(NL);
		out.write("// Imports "); //$NON-NLS-1$
		out.write(NL);
		// Computed import block, followed by the fixed imports that the generated code relies on.
		out.write(importTypes);
		out.write(NL);
		out.write("import com.ibm.pdq.runtime.Data;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import pureQuery.example.SampleUtil;"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("import org.junit.AfterClass;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import org.junit.BeforeClass;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import org.junit.Test;"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("public class "); //$NON-NLS-1$
		out.write(interfaceTestName);
		out.write(" {"); //$NON-NLS-1$
		out.write(NL);
		out.write("  "); //$NON-NLS-1$
		out.write(NL);
		out.write(" /**"); //$NON-NLS-1$
		out.write(NL);
		out.write("  * @param args"); //$NON-NLS-1$
		out.write(NL);
		out.write("  */\t   "); //$NON-NLS-1$
		out.write(NL);
		// The generated class holds the data object in a static field typed as the interface, so
		// the @BeforeClass setup and every test method share one instance.
		out.write("	private static "); //$NON-NLS-1$
		out.write(interfaceName);
		out.write(" data =  null;"); //$NON-NLS-1$
		out.write(NL);
		out.write("	"); //$NON-NLS-1$
		out.write(NL);
		out.write("	@BeforeClass"); //$NON-NLS-1$
		out.write(NL);
		out.write("	public static void doBeforeClass()"); //$NON-NLS-1$
		out.write(NL);
		out.write("  	{"); //$NON-NLS-1$
		out.write(NL);
		if (genIncludeConn) {
			out.write("		// TODO: Add the appropriate password below."); //$NON-NLS-1$
			out.write(NL);
		} else {
			out.write(" 		// TODO: Add the appropriate url, username and password below."); //$NON-NLS-1$
			out.write(NL);
		}
		// Generated setup that obtains the interface implementation; url and userName are either
		// the real values or the placeholder words set above.
		out.write("  		data = SampleUtil.getData ("); //$NON-NLS-1$
		out.write(interfaceName);
		out.write(".class, \""); //$NON-NLS-1$
		out.write(url);
		out.write("\", \""); //$NON-NLS-1$
		out.write(userName);
		out.write("\", \"password\");"); //$NON-NLS-1$
		out.write(NL);
		// Auto-commit is switched off so that doAfterClass can roll back every change the tests
		// make.
		out.write("		((Data)data).setAutoCommit(false);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Main loop over the results children. Each pass binds the current node to the child
		// variable and writes one @Test method.
		RuntimeTagElement _c_iterate_102_1 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "iterate", "c:iterate", ITERATE_TAG_102_1); //$NON-NLS-1$ //$NON-NLS-2$
		_c_iterate_102_1.setRuntimeParent(null);
		_c_iterate_102_1.setTagInfo(ITERATE_TAG_102_1);
		_c_iterate_102_1.doStart(context, out);
		while (_c_iterate_102_1.okToProcessBody())
		{
		RuntimeTagElement _c_if_103_3 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_103_3); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_103_3.setRuntimeParent(_c_iterate_102_1);
		_c_if_103_3.setTagInfo(IF_TAG_103_3);
		_c_if_103_3.doStart(context, out);
		while (_c_if_103_3.okToProcessBody())
		{
		// In the resultSet case the order matters: beanName is read from $bean and methodName from
		// $sql, so bean and sql must be set before the two tags that read them.
		RuntimeTagElement _c_setVariableTag_104_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_104_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_104_4.setRuntimeParent(_c_if_103_3);
		_c_setVariableTag_104_4.setTagInfo(SET_VARIABLE_TAG_104_4);
		_c_setVariableTag_104_4.doStart(context, out);
		_c_setVariableTag_104_4.doEnd();
		RuntimeTagElement _c_setVariableTag_105_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_105_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_105_4.setRuntimeParent(_c_if_103_3);
		_c_setVariableTag_105_4.setTagInfo(SET_VARIABLE_TAG_105_4);
		_c_setVariableTag_105_4.doStart(context, out);
		_c_setVariableTag_105_4.doEnd();
		RuntimeTagElement _c_setVariableTag_106_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_106_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_106_4.setRuntimeParent(_c_if_103_3);
		_c_setVariableTag_106_4.setTagInfo(SET_VARIABLE_TAG_106_4);
		_c_setVariableTag_106_4.doStart(context, out);
		_c_setVariableTag_106_4.doEnd();
		RuntimeTagElement _c_setVariableTag_107_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_107_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_107_4.setRuntimeParent(_c_if_103_3);
		_c_setVariableTag_107_4.setTagInfo(SET_VARIABLE_TAG_107_4);
		_c_setVariableTag_107_4.doStart(context, out);
		_c_setVariableTag_107_4.doEnd();
		RuntimeTagElement _c_setVariableTag_108_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_108_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_108_4.setRuntimeParent(_c_if_103_3);
		_c_setVariableTag_108_4.setTagInfo(SET_VARIABLE_TAG_108_4);
		_c_setVariableTag_108_4.doStart(context, out);
		_c_setVariableTag_108_4.doEnd();
		_c_if_103_3.handleBodyContent(out);
		}
		_c_if_103_3.doEnd();
		// In the sql case the child itself becomes $sql. Nothing in this loop resets sql or
		// methodName, so a child that matches neither test leaves the values set by an earlier
		// pass.
		RuntimeTagElement _c_if_110_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_110_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_110_4.setRuntimeParent(_c_iterate_102_1);
		_c_if_110_4.setTagInfo(IF_TAG_110_4);
		_c_if_110_4.doStart(context, out);
		while (_c_if_110_4.okToProcessBody())
		{
		RuntimeTagElement _c_setVariableTag_111_5 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_111_5); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_111_5.setRuntimeParent(_c_if_110_4);
		_c_setVariableTag_111_5.setTagInfo(SET_VARIABLE_TAG_111_5);
		_c_setVariableTag_111_5.doStart(context, out);
		_c_setVariableTag_111_5.doEnd();
		RuntimeTagElement _c_setVariableTag_112_5 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_112_5); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_112_5.setRuntimeParent(_c_if_110_4);
		_c_setVariableTag_112_5.setTagInfo(SET_VARIABLE_TAG_112_5);
		_c_setVariableTag_112_5.doStart(context, out);
		_c_setVariableTag_112_5.doEnd();
		_c_if_110_4.handleBodyContent(out);
		}
		_c_if_110_4.doEnd();
		out.write("		 "); //$NON-NLS-1$
		out.write(NL);
		//Test specific code and variables
		String methodName = XPathUtil.xpathString(context.getVariable("methodName")); //$NON-NLS-1$
		// Collects "name, " for each parameter; parmString stays empty for statements without
		// parameters.
		StringBuffer bufParms = new StringBuffer();
		String parmString = ""; //$NON-NLS-1$
		
		// Must run before IF_TAG_141_4, whose count() test reads this variable.
		RuntimeTagElement _c_setVariableTag_121_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_121_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_121_4.setRuntimeParent(_c_iterate_102_1);
		_c_setVariableTag_121_4.setTagInfo(SET_VARIABLE_TAG_121_4);
		_c_setVariableTag_121_4.doStart(context, out);
		_c_setVariableTag_121_4.doEnd();
		// This pass writes nothing; it only appends parameter names in model order, so the call
		// arguments follow that same order.
		RuntimeTagElement _c_iterate_122_3 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "iterate", "c:iterate", ITERATE_TAG_122_3); //$NON-NLS-1$ //$NON-NLS-2$
		_c_iterate_122_3.setRuntimeParent(_c_iterate_102_1);
		_c_iterate_122_3.setTagInfo(ITERATE_TAG_122_3);
		_c_iterate_122_3.doStart(context, out);
		while (_c_iterate_122_3.okToProcessBody())
		{
		RuntimeTagElement _c_setVariableTag_123_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_123_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_123_4.setRuntimeParent(_c_iterate_122_3);
		_c_setVariableTag_123_4.setTagInfo(SET_VARIABLE_TAG_123_4);
		_c_setVariableTag_123_4.doStart(context, out);
		_c_setVariableTag_123_4.doEnd();
		RuntimeTagElement _c_setVariableTag_124_7 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_124_7); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_124_7.setRuntimeParent(_c_iterate_122_3);
		_c_setVariableTag_124_7.setTagInfo(SET_VARIABLE_TAG_124_7);
		_c_setVariableTag_124_7.doStart(context, out);
		_c_setVariableTag_124_7.doEnd();
		String parmName = XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
		XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$
		// Appends the name with a trailing separator; the last separator is removed after the
		// loop.
		bufParms.append(parmName).append(", ");
		_c_iterate_122_3.handleBodyContent(out);
		}
		_c_iterate_122_3.doEnd();
		
		// Removes the final two characters, ", ". For example, parameters a and b give "a, b, ",
		// of length 6; deleting positions 4 to 6 leaves "a, b". An empty buffer is left alone, so
		// parmString stays "".
		if (bufParms.length() > 0) {
			parmString = bufParms.delete(bufParms.length() - 2, bufParms.length()).toString();
		}
		
		out.write(" "); //$NON-NLS-1$
		out.write("@Test"); //$NON-NLS-1$
		out.write(NL);
		// Each test method is named test_ followed by the interface method name, so two children
		// with the same methodName produce methods with the same name.
		out.write(" public void test_");
		out.write(methodName);
		out.write("() throws Exception"); //$NON-NLS-1$
		out.write(NL);
		out.write("  {");//$NON-NLS-1$
		out.write(NL);
		// Declares one local variable per parameter, using the same names that appear in
		// parmString, so the generated call compiles against those locals.
		RuntimeTagElement _c_if_141_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_141_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_141_4.setRuntimeParent(_c_iterate_102_1);
		_c_if_141_4.setTagInfo(IF_TAG_141_4);
		_c_if_141_4.doStart(context, out);
		while (_c_if_141_4.okToProcessBody())
		{
		RuntimeTagElement _c_iterate_142_5 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "iterate", "c:iterate", ITERATE_TAG_142_5); //$NON-NLS-1$ //$NON-NLS-2$
		_c_iterate_142_5.setRuntimeParent(_c_if_141_4);
		_c_iterate_142_5.setTagInfo(ITERATE_TAG_142_5);
		_c_iterate_142_5.doStart(context, out);
		while (_c_iterate_142_5.okToProcessBody())
		{
		RuntimeTagElement _c_setVariableTag_143_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_143_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_143_4.setRuntimeParent(_c_iterate_142_5);
		_c_setVariableTag_143_4.setTagInfo(SET_VARIABLE_TAG_143_4);
		_c_setVariableTag_143_4.doStart(context, out);
		_c_setVariableTag_143_4.doEnd();
		RuntimeTagElement _c_setVariableTag_144_7 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "setVariable", "c:setVariable", SET_VARIABLE_TAG_144_7); //$NON-NLS-1$ //$NON-NLS-2$
		_c_setVariableTag_144_7.setRuntimeParent(_c_iterate_142_5);
		_c_setVariableTag_144_7.setTagInfo(SET_VARIABLE_TAG_144_7);
		_c_setVariableTag_144_7.doStart(context, out);
		_c_setVariableTag_144_7.doEnd();
		// Re-read on every pass, because the two setVariable tags above rebind parmName and
		// javaType for each parameter.
		String parmName = XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
		String javaType = XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$
		
		// Picks an initial value the declared type accepts: 0 for these numeric primitives and for
		// byte, false for boolean, and null for everything else. For example, type "String" with
		// name "id" gives "String id = null;".
		if (javaType.equals("int") || javaType.equals("short") || 
				javaType.equals("long") || javaType.equals("double") || javaType.equals("float") ) {
		
		out.write("		"); //$NON-NLS-1$
		out.write(javaType);
		out.write(" "); //$NON-NLS-1$
		out.write(parmName);
		out.write(" = 0;"); //$NON-NLS-1$
		out.write(NL);
		} else if (javaType.equals("byte")) {
		out.write("		"); //$NON-NLS-1$
		out.write(javaType);
		out.write(" "); //$NON-NLS-1$
		out.write(parmName);
		out.write(" = 0;"); //$NON-NLS-1$
		out.write(NL);
		} else if (javaType.equals("boolean")) {
		out.write("		"); //$NON-NLS-1$
		out.write(javaType);
		out.write(" "); //$NON-NLS-1$
		out.write(parmName);
		out.write(" = false;"); //$NON-NLS-1$
		out.write(NL);
		} else {
		out.write("		"); //$NON-NLS-1$
		out.write(javaType);
		out.write(" "); //$NON-NLS-1$
		out.write(parmName);
		out.write(" = null;"); //$NON-NLS-1$
		out.write(NL);
		}
		// Also writes a commented hint showing where the user should assign a real test value.
		out.write("//TODO:	"); //$NON-NLS-1$
		out.write(parmName);
		out.write(" = "); //$NON-NLS-1$
		out.write(javaType);
		out.write(" value"); //$NON-NLS-1$
		out.write(NL);
		
		_c_iterate_142_5.handleBodyContent(out);
		}
		_c_iterate_142_5.doEnd();
		_c_if_141_4.handleBodyContent(out);
		}
		_c_if_141_4.doEnd();
		out.write(" "); //$NON-NLS-1$
		out.write(NL);
		out.write("		// Execute SQL statement"); //$NON-NLS-1$
		out.write(NL);
		// For result-set children, calls the method with the collected arguments and prints each
		// bean from the returned iterator, or a message if it is empty.
		RuntimeTagElement _c_if_176_3 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_176_3); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_176_3.setRuntimeParent(_c_iterate_102_1);
		_c_if_176_3.setTagInfo(IF_TAG_176_3);
		_c_if_176_3.doStart(context, out);
		while (_c_if_176_3.okToProcessBody())
		{
		// beanName was set by the setVariable tag at IF_TAG_103_3 in this same pass, because both
		// if tags test the same condition.
		String beanName = XPathUtil.xpathString(context.getVariable("beanName")); //$NON-NLS-1$
		out.write(" 		Iterator<"); //$NON-NLS-1$
		out.write(beanName);
		out.write("> beanIter =  data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(");  "); //$NON-NLS-1$
		out.write(NL);
		out.write("  "); //$NON-NLS-1$
		out.write(NL);
		out.write("		SampleUtil.println(\"Results for data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(")\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		if (!beanIter.hasNext()) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			SampleUtil.println(\"Result set is empty.\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		} else {	 				"); //$NON-NLS-1$
		out.write(NL);
		out.write("			SampleUtil.printAll(beanIter);  "); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		_c_if_176_3.handleBodyContent(out);
		}
		_c_if_176_3.doEnd();
		// For sql children, the statement type decides the shape of the call; the two inner tests
		// are exclusive, so exactly one body runs unless stmtType is missing.
		RuntimeTagElement _c_if_189_3 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_189_3); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_189_3.setRuntimeParent(_c_iterate_102_1);
		_c_if_189_3.setTagInfo(IF_TAG_189_3);
		_c_if_189_3.doStart(context, out);
		while (_c_if_189_3.okToProcessBody())
		{
		// Non-CALL statements are written as returning an int, which is then printed.
		RuntimeTagElement _c_if_190_4 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_190_4); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_190_4.setRuntimeParent(_c_if_189_3);
		_c_if_190_4.setTagInfo(IF_TAG_190_4);
		_c_if_190_4.doStart(context, out);
		while (_c_if_190_4.okToProcessBody())
		{
		out.write(" 		int rc = data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		SampleUtil.println(\"Results for data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(")\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		SampleUtil.println(String.valueOf(rc)); "); //$NON-NLS-1$
		out.write(NL);		
		_c_if_190_4.handleBodyContent(out);
		}
		_c_if_190_4.doEnd();
		RuntimeTagElement _c_if_195_5 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_195_5); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_195_5.setRuntimeParent(_c_if_189_3);
		_c_if_195_5.setTagInfo(IF_TAG_195_5);
		_c_if_195_5.doStart(context, out);
		while (_c_if_195_5.okToProcessBody())
		{
		// callReturnValue is either empty (Oracle) or the spResult assignment, chosen once near
		// the top of generate.
		out.write("   	 	"); //$NON-NLS-1$
		out.write(callReturnValue );
		out.write("data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(");"); //$NON-NLS-1$
		out.write(NL);
		out.write(" "); //$NON-NLS-1$
		out.write(NL);
		// The result-set loop reads spResult, so it is written only in the non-Oracle case, where
		// callReturnValue declared that variable.
		if (!isOracle) {
		out.write("		// Process result sets"); //$NON-NLS-1$
		out.write(NL);
		out.write("		SampleUtil.println(\"Results for data."); //$NON-NLS-1$
		out.write(methodName);
		out.write("("); //$NON-NLS-1$
		out.write(parmString);
		out.write(")\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		ResultSet rs = spResult.getResults();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		while (rs != null) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			SampleUtil.printResultSet(rs);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			rs = spResult.getResults();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		}
		_c_if_195_5.handleBodyContent(out);
		}
		_c_if_195_5.doEnd();
		_c_if_189_3.handleBodyContent(out);
		}
		_c_if_189_3.doEnd();
		// Closes the generated test method; this happens for every child, including those that
		// matched neither branch.
		out.write("  }");//$NON-NLS-1$
		out.write(NL);
		 
		// Hands this pass's output back to the iterate tag before okToProcessBody decides whether
		// another child remains.
		_c_iterate_102_1.handleBodyContent(out);
		}
		_c_iterate_102_1.doEnd();
		out.write(NL);
		// Generated teardown that rolls back the uncommitted work left by the disabled
		// auto-commit, then closes the data object.
		out.write("  @AfterClass");//$NON-NLS-1$
		out.write(NL);
		out.write("  public static void doAfterClass()");//$NON-NLS-1$
		out.write(NL);
		out.write("  {");//$NON-NLS-1$
		out.write(NL);
		out.write("   ((Data)data).rollback();");//$NON-NLS-1$
		out.write(NL);
		out.write("   ((Data)data).close();");//$NON-NLS-1$
		out.write(NL);
		out.write("  }");//$NON-NLS-1$
		out.write(NL);
		// Optional merge tag; its output is placed inside the class body, before the final closing
		// brace.
		RuntimeTagElement _c_if_222_2 = context.getTagFactory().createRuntimeTag(
				CONTROL_TAGS_NS , "if", "c:if", IF_TAG_222_2); //$NON-NLS-1$ //$NON-NLS-2$
		_c_if_222_2.setRuntimeParent(null);
		_c_if_222_2.setTagInfo(IF_TAG_222_2);
		_c_if_222_2.doStart(context, out);
		while (_c_if_222_2.okToProcessBody())
		{
		out.write("	"); //$NON-NLS-1$
		RuntimeTagElement _java_merge_223_2 = context.getTagFactory().createRuntimeTag(
				JAVA_TAGS_NS , "merge", "java:merge", MERGE_TAG_223_2); //$NON-NLS-1$ //$NON-NLS-2$
		_java_merge_223_2.setRuntimeParent(_c_if_222_2);
		_java_merge_223_2.setTagInfo(MERGE_TAG_223_2);
		_java_merge_223_2.doStart(context, out);
		_java_merge_223_2.doEnd();
		out.write(NL);
		_c_if_222_2.handleBodyContent(out);
		}
		_c_if_222_2.doEnd();
		// Closes the generated class; every earlier write sits between this brace and the "public
		// class" line.
		out.write("}"); //$NON-NLS-1$
	}
}
