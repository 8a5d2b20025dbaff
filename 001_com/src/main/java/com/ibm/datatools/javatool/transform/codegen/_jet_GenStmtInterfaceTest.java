/*
 * Writes the source of a runnable Java test class that exercises one generated data-access
 * interface, reading its inputs from the genCodeData model held in the JET context. The generate
 * method first copies model attributes into context variables with control-tag setVariable calls,
 * then reads them back as strings to work out imports, connection arguments and the argument list
 * for the call. After that it writes the class text: a package header, imports, and a main method
 * that parses command-line arguments into typed locals. That main method then calls the interface
 * method and prints either the returned rows, an update count or stored-procedure output. Every
 * later step depends on context variables set by earlier tags, so the order of the tag blocks
 * inside generate must be kept.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.StringTokenizer;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * The static TagInfo fields below each pair a control tag's attribute names with their values, in
 * the same order. The tag factory uses them to build one runtime tag per use inside generate, and
 * the numbers give the tag's position in the template source.
 */
public class _jet_GenStmtInterfaceTest implements JET2Template {

	/**
	 * Namespace of the JET control tag library; every createRuntimeTag call in generate passes it
	 * so that names such as setVariable, if, iterate and get resolve to that library.
	 */
	private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	
	
	/**
	 * Platform line separator used after most emitted lines; the import lines built in generate
	 * use a fixed carriage-return/line-feed pair instead.
	 */
	private static final String NL = System.getProperty("line.separator");//$NON-NLS-1$
	
	/**
	 * The first nine setVariable descriptors copy attributes of the model into context variables:
	 * connection name, interface package and name, bean name, test package, test class name,
	 * import list, the include-connection flag, and the children of results.
	 */
	private static final TagInfo _td_c_setVariable_5_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			5,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/connection/@name","connectionName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_6_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			6,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/interface/@package","interfacePkg"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * beanName is set here from the first bean under results, and is reassigned from the chosen
	 * result set's bean when the resultSet branch in generate runs.
	 */
	private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			7,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/results/resultSet/bean/@name","beanName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			8,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/interface/@interfaceName","interfaceName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			9,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/testCode/@package","packageName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			10,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/testCode/@interfaceTestName","interfaceTestName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			11,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/testCode/@importTypes","importTypes"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			12,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/selection/@genIncludeConn","genIncludeConn"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * child holds every element under results; XPath local-name on a node-set uses only its first
	 * node, so the resultSet/sql tests below act on that first child alone.
	 */
	private static final TagInfo _td_c_setVariable_13_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
			13,
			1,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/results/*","child"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * Chooses the result-set form; the paired sql test follows, and both can be false if the first
	 * child has another name, leaving sql unset by these two tags.
	 */
	private static final TagInfo _td_c_if_14_1 = new TagInfo("c:if", //$NON-NLS-1$
			14,
			1,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'resultSet' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_setVariable_15_2 = new TagInfo("c:setVariable", //$NON-NLS-1$
			15,
			2,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child/sql","sql"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_if_17_1 = new TagInfo("c:if", //$NON-NLS-1$
			17,
			1,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'sql' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_setVariable_18_3 = new TagInfo("c:setVariable", //$NON-NLS-1$
			18,
			3,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child","sql"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * Selects the same results children again so the second phase, which gathers the bean, SQL
	 * node and method name for the test call, starts from a fresh value of child.
	 */
	private static final TagInfo _td_c_setVariable_67_3 = new TagInfo("c:setVariable", //$NON-NLS-1$
			67,
			3,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"/genCodeData/sqlStatements/results/*","child"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_if_68_3 = new TagInfo("c:if", //$NON-NLS-1$
			68,
			3,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'resultSet' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_setVariable_69_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			69,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child/bean","bean"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_70_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			70,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child/fieldInfos","fieldInfos"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_71_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			71,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$bean/@name","beanName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_72_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			72,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child/sql","sql"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_73_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			73,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$sql/@methodName","methodName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_if_75_4 = new TagInfo("c:if", //$NON-NLS-1$
			75,
			4,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'sql' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_setVariable_76_5 = new TagInfo("c:setVariable", //$NON-NLS-1$
			76,
			5,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$child","sql"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_77_5 = new TagInfo("c:setVariable", //$NON-NLS-1$
			77,
			5,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$sql/@methodName","methodName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * sqlParameters keeps the parameter node-set so both count($sqlParameters) > 0 tests can
	 * decide whether parameter code is needed at all.
	 */
	private static final TagInfo _td_c_setVariable_85_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			85,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$sql/parameter","sqlParameters"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * First walk over the SQL parameters; it only builds the comma-separated argument list used in
	 * the emitted method call and writes no output.
	 */
	private static final TagInfo _td_c_iterate_86_3 = new TagInfo("c:iterate", //$NON-NLS-1$
			86,
			3,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$sql/parameter","parameter"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_87_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			87,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$parameter/@name","parmName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_88_7 = new TagInfo("c:setVariable", //$NON-NLS-1$
			88,
			7,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$parameter/@javaType","javaType"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * Writes a package statement only when the test package attribute is not empty; otherwise the
	 * test class goes into the default package.
	 */
	private static final TagInfo _td_c_if_103_1 = new TagInfo("c:if", //$NON-NLS-1$
			103,
			1,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"$packageName != ''"}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_get_104_9 = new TagInfo("c:get", //$NON-NLS-1$
			104,
			9,
			new String[] {"select"},			 //$NON-NLS-1$
			new String[] {"$packageName"}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_132_2 = new TagInfo("c:if", //$NON-NLS-1$
			132,
			2,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"count($sqlParameters) > 0"}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_136_2 = new TagInfo("c:if", //$NON-NLS-1$
			136,
			2,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"$sql/@stmtType = 'CALL' "}			 //$NON-NLS-1$
	);
	
	/**
	 * Second walk over the same parameters; for each one it writes a local declaration, a
	 * CALL-only name record and the code that fills it from args.
	 */
	private static final TagInfo _td_c_iterate_140_2 = new TagInfo("c:iterate", //$NON-NLS-1$
			140,
			2,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$sql/parameter","parameter"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_141_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
			141,
			4,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$parameter/@name","parmName"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_setVariable_142_7 = new TagInfo("c:setVariable", //$NON-NLS-1$
			142,
			7,
			new String[] {"select","var"},			 //$NON-NLS-1$ //$NON-NLS-2$
			new String[] {"$parameter/@javaType","javaType"}			 //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_c_if_165_4 = new TagInfo("c:if", //$NON-NLS-1$
			165,
			4,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"$sql/@stmtType = 'CALL' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_250_3 = new TagInfo("c:if", //$NON-NLS-1$
			250,
			3,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'resultSet' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_260_3 = new TagInfo("c:if", //$NON-NLS-1$
			260,
			3,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"local-name($child) = 'sql' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_261_4 = new TagInfo("c:if", //$NON-NLS-1$
			261,
			4,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"$sql/@stmtType != 'CALL' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_267_4 = new TagInfo("c:if", //$NON-NLS-1$
			267,
			4,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"$sql/@stmtType = 'CALL' "}			 //$NON-NLS-1$
	);
	
	private static final TagInfo _td_c_if_274_4 = new TagInfo("c:if", //$NON-NLS-1$
			274,
			4,
			new String[] {"test"},			 //$NON-NLS-1$
			new String[] {"count($sqlParameters) > 0"}			 //$NON-NLS-1$
	);
	
	
	/**
	 * Runs the whole file in a fixed order: set model variables, derive strings in Java, gather
	 * method data, then write the class text. Each runtime tag follows the same sequence of
	 * create, set parent, set info, doStart, an optional body loop, then doEnd.
	 */
	public void generate(final org.eclipse.jet.JET2Context context, final org.eclipse.jet.JET2Writer __out) {
	  org.eclipse.jet.JET2Writer out = __out;//$NON-NLS-1$
	// Top-level tags get a null runtime parent; tags inside an if or iterate body get that
	// enclosing tag, which the library uses to tie nested tags to their container.
	org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_5_1.setRuntimeParent(null);
_jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
// For setVariable, doStart evaluates the select expression and stores the result under var in the
// context, where later context.getVariable calls read it.
_jettag_c_setVariable_5_1.doStart(context, out);
_jettag_c_setVariable_5_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_6_1.setRuntimeParent(null);
_jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
_jettag_c_setVariable_6_1.doStart(context, out);
_jettag_c_setVariable_6_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_7_1.setRuntimeParent(null);
_jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
_jettag_c_setVariable_7_1.doStart(context, out);
_jettag_c_setVariable_7_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_8_1.setRuntimeParent(null);
_jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
_jettag_c_setVariable_8_1.doStart(context, out);
_jettag_c_setVariable_8_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_9_1.setRuntimeParent(null);
_jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
_jettag_c_setVariable_9_1.doStart(context, out);
_jettag_c_setVariable_9_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_10_1.setRuntimeParent(null);
_jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
_jettag_c_setVariable_10_1.doStart(context, out);
_jettag_c_setVariable_10_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_11_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_11_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_11_1.setRuntimeParent(null);
_jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
_jettag_c_setVariable_11_1.doStart(context, out);
_jettag_c_setVariable_11_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_12_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_12_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_12_1.setRuntimeParent(null);
_jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);
_jettag_c_setVariable_12_1.doStart(context, out);
_jettag_c_setVariable_12_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_13_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_13_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_13_1.setRuntimeParent(null);
_jettag_c_setVariable_13_1.setTagInfo(_td_c_setVariable_13_1);
_jettag_c_setVariable_13_1.doStart(context, out);
_jettag_c_setVariable_13_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_14_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_14_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_14_1.setRuntimeParent(null);
_jettag_c_if_14_1.setTagInfo(_td_c_if_14_1);
_jettag_c_if_14_1.doStart(context, out);
// The loop is how a JET tag controls its body: for c:if, okToProcessBody is true at most once when
// the test holds, and handleBodyContent ends the pass; for c:iterate it repeats once per selected
// node.
while (_jettag_c_if_14_1.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_15_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_15_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_15_2.setRuntimeParent(_jettag_c_if_14_1);
_jettag_c_setVariable_15_2.setTagInfo(_td_c_setVariable_15_2);
_jettag_c_setVariable_15_2.doStart(context, out);
_jettag_c_setVariable_15_2.doEnd();
_jettag_c_if_14_1.handleBodyContent(out);
}
_jettag_c_if_14_1.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_17_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_17_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_17_1.setRuntimeParent(null);
_jettag_c_if_17_1.setTagInfo(_td_c_if_17_1);
_jettag_c_if_17_1.doStart(context, out);
while (_jettag_c_if_17_1.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_18_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_18_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_18_3.setRuntimeParent(_jettag_c_if_17_1);
_jettag_c_setVariable_18_3.setTagInfo(_td_c_setVariable_18_3);
_jettag_c_setVariable_18_3.doStart(context, out);
_jettag_c_setVariable_18_3.doEnd();
_jettag_c_if_17_1.handleBodyContent(out);
}
_jettag_c_if_17_1.doEnd();


		// context variables hold XPath results, so each is turned into a string with xpathString
		// before Java code uses it.
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
		// The helper built from the connection name answers whether the database is the isOracle
		// kind and supplies the URL and user id written when the connection is included.
		DBHelper dbHelper = new DBHelper(connectionName);
		String testPkg = XPathUtil.xpathString(context.getVariable("packageName"));
		String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg"));
		String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName"));
		String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName"));
		String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
		// Boolean.valueOf yields true only for the text "true" in any case; a missing attribute or
		// any other value leaves genIncludeConn false.
		boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn")));
		
		boolean isOracle = dbHelper.isOracle(); // DB is Oracle
		
		// Add import types
		{
			 // Splits the semicolon-separated import list and ends each entry with a semicolon and
			 // CRLF; for example "import a.B;import c.D" becomes two lines "import a.B;" and
			 // "import c.D;". StringTokenizer skips empty tokens, so an empty list gives no lines.
			 StringTokenizer tokenizer = new StringTokenizer(importTypes,";");
			 StringBuffer buf = new StringBuffer();
			 while (tokenizer.hasMoreTokens())
			 {
				 buf.append(tokenizer.nextToken()).append(";\r\n");
			 }
			 // Check if need to add interface import
			 if (!interfacePkg.equals(testPkg))
			 {
				 if (!interfacePkg.equals(""))
					 buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
				 else
					 buf.append("import ").append(interfaceName).append(";\r\n");
			 }
			 importTypes = buf.toString();
		}

		// Setup for user has the option to include connection parameters in the result set class 
		// or pass the values in using connection
		String connInit = "args[0], args[1], args[2]);";
		int argCnt = 3;
		// User generate output class with connection included
		if (genIncludeConn)
		{
			// With the connection included, the URL and user id are written as string literals and
			// only args[0] is read. For example URL "u" and user "x" give "u", "x", args[0]); and
			// argCnt becomes 1. The trailing ");" closes the getData call that is written later.
			connInit = new StringBuilder("\"").append(dbHelper.getConnectionUrl()).append("\", \"")
				.append(dbHelper.getConnectionUserId()).append("\", args[0]);").toString();
			argCnt = 1;
		}
		
		// Only when isOracle is false does the CALL line capture the result into spResult; the
		// output-parameter and result-set code written later uses that variable and appears under
		// the same condition.
		String callReturnValue = "";
		if (!isOracle) // User did not generate stored proc that got created on oracle
			callReturnValue = "StoredProcedureResult spResult = ";
		
		// 	Get data needed for CALL or SQL interface method
		// 	Determine if the interface contains a call
		RuntimeTagElement _jettag_c_setVariable_67_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_67_3); //$NON-NLS-1$ //$NON-NLS-2$
// This top-level setVariable resets child to the results children before the resultSet and sql
// tests that gather the method data.
_jettag_c_setVariable_67_3.setRuntimeParent(null);
_jettag_c_setVariable_67_3.setTagInfo(_td_c_setVariable_67_3);
_jettag_c_setVariable_67_3.doStart(context, out);
_jettag_c_setVariable_67_3.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_68_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_68_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_68_3.setRuntimeParent(null);
_jettag_c_if_68_3.setTagInfo(_td_c_if_68_3);
_jettag_c_if_68_3.doStart(context, out);
// For a resultSet child, the bean node, fieldInfos, bean name, SQL node and method name are all
// taken from that child; methodName comes from the sql element under it.
while (_jettag_c_if_68_3.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_69_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_69_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_69_4.setRuntimeParent(_jettag_c_if_68_3);
_jettag_c_setVariable_69_4.setTagInfo(_td_c_setVariable_69_4);
_jettag_c_setVariable_69_4.doStart(context, out);
_jettag_c_setVariable_69_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_70_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_70_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_70_4.setRuntimeParent(_jettag_c_if_68_3);
_jettag_c_setVariable_70_4.setTagInfo(_td_c_setVariable_70_4);
_jettag_c_setVariable_70_4.doStart(context, out);
_jettag_c_setVariable_70_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_71_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_71_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_71_4.setRuntimeParent(_jettag_c_if_68_3);
_jettag_c_setVariable_71_4.setTagInfo(_td_c_setVariable_71_4);
_jettag_c_setVariable_71_4.doStart(context, out);
_jettag_c_setVariable_71_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_72_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_72_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_72_4.setRuntimeParent(_jettag_c_if_68_3);
_jettag_c_setVariable_72_4.setTagInfo(_td_c_setVariable_72_4);
_jettag_c_setVariable_72_4.doStart(context, out);
_jettag_c_setVariable_72_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_73_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_73_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_73_4.setRuntimeParent(_jettag_c_if_68_3);
_jettag_c_setVariable_73_4.setTagInfo(_td_c_setVariable_73_4);
_jettag_c_setVariable_73_4.doStart(context, out);
_jettag_c_setVariable_73_4.doEnd();
_jettag_c_if_68_3.handleBodyContent(out);
}
_jettag_c_if_68_3.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_75_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_75_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_75_4.setRuntimeParent(null);
_jettag_c_if_75_4.setTagInfo(_td_c_if_75_4);
_jettag_c_if_75_4.doStart(context, out);
// For a bare sql child, the child itself is the SQL node and the method name comes from it
// directly.
while (_jettag_c_if_75_4.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_76_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_76_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_76_5.setRuntimeParent(_jettag_c_if_75_4);
_jettag_c_setVariable_76_5.setTagInfo(_td_c_setVariable_76_5);
_jettag_c_setVariable_76_5.doStart(context, out);
_jettag_c_setVariable_76_5.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_77_5 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_77_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_77_5.setRuntimeParent(_jettag_c_if_75_4);
_jettag_c_setVariable_77_5.setTagInfo(_td_c_setVariable_77_5);
_jettag_c_setVariable_77_5.doStart(context, out);
_jettag_c_setVariable_77_5.doEnd();
_jettag_c_if_75_4.handleBodyContent(out);
}
_jettag_c_if_75_4.doEnd();
		// beanName is the chosen result set's bean when the resultSet branch ran; otherwise it
		// keeps the value from the first setVariable group at the start of generate.
		String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
		String methodName = XPathUtil.xpathString(context.getVariable("methodName"));
		// bufParms collects each parameter name followed by ", " during the first iteration;
		// parmString stays empty when there are no parameters.
		StringBuffer bufParms = new StringBuffer();
		String parmString = "";
		// Create parmString
		RuntimeTagElement _jettag_c_setVariable_85_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_85_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_85_4.setRuntimeParent(null);
_jettag_c_setVariable_85_4.setTagInfo(_td_c_setVariable_85_4);
_jettag_c_setVariable_85_4.doStart(context, out);
_jettag_c_setVariable_85_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_iterate_86_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate", _td_c_iterate_86_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_iterate_86_3.setRuntimeParent(null);
_jettag_c_iterate_86_3.setTagInfo(_td_c_iterate_86_3);
_jettag_c_iterate_86_3.doStart(context, out);
// Each pass sets parmName and javaType for the current parameter node, then reads parmName back
// from the context to add it to the list.
while (_jettag_c_iterate_86_3.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_87_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_87_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_87_4.setRuntimeParent(_jettag_c_iterate_86_3);
_jettag_c_setVariable_87_4.setTagInfo(_td_c_setVariable_87_4);
_jettag_c_setVariable_87_4.doStart(context, out);
_jettag_c_setVariable_87_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_88_7 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_88_7); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_88_7.setRuntimeParent(_jettag_c_iterate_86_3);
_jettag_c_setVariable_88_7.setTagInfo(_td_c_setVariable_88_7);
_jettag_c_setVariable_88_7.doStart(context, out);
_jettag_c_setVariable_88_7.doEnd();


		String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
		bufParms.append(parmName).append(", ");
		
_jettag_c_iterate_86_3.handleBodyContent(out);
}
_jettag_c_iterate_86_3.doEnd();
// Drops the final two characters, the trailing ", "; for example "id, name, " becomes "id, name".
// The length check keeps delete from getting a negative start on an empty buffer.
if (bufParms.length() > 0)
{
	// Remove the trailing ", "
	parmString = bufParms.delete((bufParms.length()-2),bufParms.length()).toString();
}
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_103_1 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_103_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_103_1.setRuntimeParent(null);
_jettag_c_if_103_1.setTagInfo(_td_c_if_103_1);
_jettag_c_if_103_1.doStart(context, out);
// c:get writes the package name between "package " and ";" only inside this conditional body.
while (_jettag_c_if_103_1.okToProcessBody()) {
out.write("package ");
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_get_104_9 = context.getTagFactory().createRuntimeTag(_jetns_c,"get","c:get", _td_c_get_104_9); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_get_104_9.setRuntimeParent(_jettag_c_if_103_1);
_jettag_c_get_104_9.setTagInfo(_td_c_get_104_9);
_jettag_c_get_104_9.doStart(context, out);
_jettag_c_get_104_9.doEnd();
out.write(";");
out.write(NL);
_jettag_c_if_103_1.handleBodyContent(out);
}
_jettag_c_if_103_1.doEnd();

		 
		// From here on, fixed text is written directly with out.write, mixed with the Java strings
		// computed above: interface name, the import block, the test class name and argCnt.
		out.write(NL);
		out.write("/**************************************************************");
		out.write(NL);
		out.write(" * ");
		out.write(NL);
		out.write(" * A class to test ");
		out.write(interfaceName);
		out.write(NL);
		out.write(" */");
		out.write(NL);
		out.write(" ");
		out.write(NL);
		out.write("// Imports ");
		out.write(NL);
		out.write(importTypes);
		out.write(NL);
		out.write("import com.ibm.pdq.runtime.Data;");
		out.write(NL);
		out.write("import pureQuery.example.SampleUtil;");
		out.write(NL);
		out.write(NL);
		out.write("public class ");
		out.write(interfaceTestName);
		out.write(" {");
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
		out.write("\t");
		out.write(interfaceName);
		out.write(" data =  null;");
		out.write(NL);
		out.write("\ttry {");
		out.write(NL);
		// The emitted program stops early unless it gets at least argCnt arguments, that is 3
		// without an included connection or 1 with it; SQL parameters beyond that are optional.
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
		// connInit already ends with ");", so this line completes the getData call with either
		// args[0] to args[2] or the literal URL and user plus args[0].
		out.write("\t\tdata = SampleUtil.getData (");
		out.write(interfaceName);
		out.write(".class, ");
		out.write(connInit);
		out.write(NL);
		// Auto-commit is turned off in the emitted code so that the single commit after the
		// statement, or the rollback in the catch block, decides the outcome.
		out.write("\t\t((Data)data).setAutoCommit(false);");
		out.write(NL);
RuntimeTagElement _jettag_c_if_132_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_132_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_132_2.setRuntimeParent(null);
_jettag_c_if_132_2.setTagInfo(_td_c_if_132_2);
_jettag_c_if_132_2.doStart(context, out);
// Parameter-handling code is written only when the SQL node has at least one parameter.
while (_jettag_c_if_132_2.okToProcessBody()) {
   			 // Determine the index to be used in processing the command line parameters
   			 int index = argCnt; // Has to change if argCnt changes above
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_136_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_136_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_136_2.setRuntimeParent(_jettag_c_if_132_2);
_jettag_c_if_136_2.setTagInfo(_td_c_if_136_2);
_jettag_c_if_136_2.doStart(context, out);
// For a CALL statement, a list of parameter names is declared first so output parameter values can
// later be printed by position.
while (_jettag_c_if_136_2.okToProcessBody()) {
out.write(" java.util.ArrayList<String> parmNameList = new java.util.ArrayList<String>();");
out.write(NL);
_jettag_c_if_136_2.handleBodyContent(out);
}
_jettag_c_if_136_2.doEnd();
out.write(" ");
out.write(NL);
RuntimeTagElement _jettag_c_iterate_140_2 = context.getTagFactory().createRuntimeTag(_jetns_c,"iterate","c:iterate", _td_c_iterate_140_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_iterate_140_2.setRuntimeParent(_jettag_c_if_132_2);
_jettag_c_iterate_140_2.setTagInfo(_td_c_iterate_140_2);
_jettag_c_iterate_140_2.doStart(context, out);
// index is a Java counter in this generator, not a template variable; it numbers the args slot for
// each parameter in order, for example args[3], args[4] by default or args[1], args[2] with the
// connection included.
while (_jettag_c_iterate_140_2.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_141_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_141_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_141_4.setRuntimeParent(_jettag_c_iterate_140_2);
_jettag_c_setVariable_141_4.setTagInfo(_td_c_setVariable_141_4);
_jettag_c_setVariable_141_4.doStart(context, out);
_jettag_c_setVariable_141_4.doEnd();
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_142_7 = context.getTagFactory().createRuntimeTag(_jetns_c,"setVariable","c:setVariable", _td_c_setVariable_142_7); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_142_7.setRuntimeParent(_jettag_c_iterate_140_2);
_jettag_c_setVariable_142_7.setTagInfo(_td_c_setVariable_142_7);
_jettag_c_setVariable_142_7.doStart(context, out);
_jettag_c_setVariable_142_7.doEnd();


					 String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
					 String javaType = XPathUtil.xpathString(context.getVariable("javaType"));


	   				 // Numeric primitives are declared as 0 and everything else as null, so each
	   				 // local has a value even if its argument is not supplied.
	   				 if ((javaType.equals("int"))||
	    				 (javaType.equals("short"))||
	    				 (javaType.equals("long"))||
	    				 (javaType.equals("double"))||
	    				 (javaType.equals("float"))){
out.write("\t\t");
out.write(javaType);
out.write(" ");
out.write(parmName);
out.write(" = 0;");
out.write(NL);
	   				 } else if (javaType.equals("byte")) {
out.write("\t\t");
out.write(javaType);
out.write(" ");
out.write(parmName);
out.write(" = 0;");
out.write(NL);
	   				 } else {
out.write("\t\t");
out.write(javaType);
out.write(" ");
out.write(parmName);
out.write(" = null;");
out.write(NL);
	   				 }
RuntimeTagElement _jettag_c_if_165_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_165_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_165_4.setRuntimeParent(_jettag_c_iterate_140_2);
_jettag_c_if_165_4.setTagInfo(_td_c_if_165_4);
_jettag_c_if_165_4.doStart(context, out);
// Records each parameter name in the emitted list in iteration order; for CALL statements the
// output loop relies on that order matching the procedure's output values.
while (_jettag_c_if_165_4.okToProcessBody()) {
out.write(" \t\tparmNameList.add(\"");
out.write(parmName);
out.write("\");");
out.write(NL);
_jettag_c_if_165_4.handleBodyContent(out);
}
_jettag_c_if_165_4.doEnd();
// The emitted guard assigns a parameter only if its args slot exists; shorter command lines keep
// the default value.
out.write(" \t\tif (args.length > ");
out.write(index);
out.write(") {");
out.write(NL);
	   				 // Assign values based on data types that were entered
	   				 if (javaType.equals("String")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = args[");
out.write(index);
out.write("];");
out.write(NL);
	   				 } else if (javaType.equals("int")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Integer.parseInt(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("short")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Short.valueOf(args[");
out.write(index);
out.write("]).shortValue();");
out.write(NL);
	   				 } else if (javaType.equals("long")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Long.valueOf(args[");
out.write(index);
out.write("]).longValue();");
out.write(NL);
	   				 } else if (javaType.equals("double")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Double.valueOf(args[");
out.write(index);
out.write("]).doubleValue();");
out.write(NL);
	   				 } else if (javaType.equals("float")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Float.valueOf(args[");
out.write(index);
out.write("]).floatValue();");
out.write(NL);
	   				 } else if (javaType.equals("Integer")) {
out.write("\t\t\t");
out.write(parmName);
out.write(" = Integer.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Short")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Short.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Long")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Long.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Double")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Double.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Float")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Float.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("BigDecimal")) {
out.write("\t\t\t");
out.write(parmName);
out.write(" = new BigDecimal(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Date")) {
out.write("\t\t\t");
out.write(parmName);
out.write(" = Date.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Time")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Time.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Timestamp")) {
out.write("\t\t\t");
out.write(parmName);
out.write(" = Timestamp.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("byte[]")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = args[");
out.write(index);
out.write("].getBytes();");
out.write(NL);
	   				 } else if (javaType.equals("byte")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = Byte.valueOf(args[");
out.write(index);
out.write("]);");
out.write(NL);
	   				 } else if (javaType.equals("Object")){
out.write("\t\t\t");
out.write(parmName);
out.write(" = args[");
out.write(index);
out.write("];");
out.write(NL);
	   				 }
	   				 // index advances for every parameter, matched type or not, so each parameter
	   				 // keeps its own args slot.
	   				 index++;
					 
out.write("\t\t}");
out.write(NL);
_jettag_c_iterate_140_2.handleBodyContent(out);
}
_jettag_c_iterate_140_2.doEnd();
_jettag_c_if_132_2.handleBodyContent(out);
}
_jettag_c_if_132_2.doEnd();
out.write(" ");
out.write(NL);
out.write("\t\t// Execute SQL statement");
out.write(NL);
RuntimeTagElement _jettag_c_if_250_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_250_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_250_3.setRuntimeParent(null);
_jettag_c_if_250_3.setTagInfo(_td_c_if_250_3);
_jettag_c_if_250_3.doStart(context, out);
// Result-set query: the emitted code calls the method with parmString and prints every bean from
// the returned iterator, or a notice when it is empty.
while (_jettag_c_if_250_3.okToProcessBody()) {
out.write(" \t\tIterator<");
out.write(beanName);
out.write("> beanIter =  data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(");  ");
out.write(NL);
out.write("  ");
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(")\");");
out.write(NL);
out.write("\t\tif (!beanIter.hasNext()) {");
out.write(NL);
out.write("\t\t\tSampleUtil.println(\"Result set is empty.\");");
out.write(NL);
out.write("\t\t} else {\t \t\t\t\t");
out.write(NL);
out.write("\t\t\tSampleUtil.printAll(beanIter);  ");
out.write(NL);
out.write("\t\t}");
out.write(NL);
_jettag_c_if_250_3.handleBodyContent(out);
}
_jettag_c_if_250_3.doEnd();
RuntimeTagElement _jettag_c_if_260_3 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_260_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_260_3.setRuntimeParent(null);
_jettag_c_if_260_3.setTagInfo(_td_c_if_260_3);
_jettag_c_if_260_3.doStart(context, out);
// For a plain sql child, the statement type picks the form: non-CALL statements print an int
// result, and CALL statements go through the stored-procedure path.
while (_jettag_c_if_260_3.okToProcessBody()) {
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_261_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_261_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_261_4.setRuntimeParent(_jettag_c_if_260_3);
_jettag_c_if_261_4.setTagInfo(_td_c_if_261_4);
_jettag_c_if_261_4.doStart(context, out);
// The emitted code treats the method's int return as the result and prints it.
while (_jettag_c_if_261_4.okToProcessBody()) {
out.write("  \t\tint rc = data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(");");
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(")\");");
out.write(NL);
out.write("\t\tSampleUtil.println(String.valueOf(rc));  ");
out.write(NL);
_jettag_c_if_261_4.handleBodyContent(out);
}
_jettag_c_if_261_4.doEnd();
out.write(NL);
org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_267_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_267_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_267_4.setRuntimeParent(_jettag_c_if_260_3);
_jettag_c_if_267_4.setTagInfo(_td_c_if_267_4);
_jettag_c_if_267_4.doStart(context, out);
// callReturnValue is either empty or "StoredProcedureResult spResult = ", so the same line serves
// both database kinds.
while (_jettag_c_if_267_4.okToProcessBody()) {
out.write(" \t\t");
out.write(callReturnValue);
out.write("data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(");");
out.write(NL);
out.write("  ");
out.write(NL);
					
// This Java if runs inside the CALL body, so the output-parameter and result-set printing is
// written only for CALL statements when isOracle is false.
if (!isOracle) {
out.write("  ");
out.write(NL);
RuntimeTagElement _jettag_c_if_274_4 = context.getTagFactory().createRuntimeTag(_jetns_c,"if","c:if", _td_c_if_274_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_274_4.setRuntimeParent(_jettag_c_if_267_4);
_jettag_c_if_274_4.setTagInfo(_td_c_if_274_4);
_jettag_c_if_274_4.doStart(context, out);
// The emitted loop pairs output value i with parmNameList entry i, so it depends on the names
// having been added in parameter order above.
while (_jettag_c_if_274_4.okToProcessBody()) {
out.write("  \t\t// Process output parameters");
out.write(NL);
out.write("  \t\tSampleUtil.println(\"Parameter values after execution of data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(")\");");
out.write(NL);
out.write(" \t    Object[] params = spResult.getOutputParms();");
out.write(NL);
out.write(" \t    if (params != null)");
out.write(NL);
out.write(" \t  \t\tfor (int i = 0; i < params.length; i++) {");
out.write(NL);
out.write("\t\t\t\tSystem.out.println(parmNameList.get(i)+\"= \"+params[i]);");
out.write(NL);
out.write("\t\t\t}");
out.write(NL);
_jettag_c_if_274_4.handleBodyContent(out);
}
_jettag_c_if_274_4.doEnd();
out.write("\t\t");
out.write(NL);
out.write("\t\t// Process result sets");
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for data.");
out.write(methodName);
out.write("(");
out.write(parmString);
out.write(")\");");
out.write(NL);
// The emitted loop prints result sets one after another until getResults returns null.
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
  					
}
_jettag_c_if_267_4.handleBodyContent(out);
}
_jettag_c_if_267_4.doEnd();
_jettag_c_if_260_3.handleBodyContent(out);
}
_jettag_c_if_260_3.doEnd();
// The emitted program commits after the statement, rolls back on any exception once data exists,
// and closes data in finally whether the statement failed or not.
out.write("\t");
out.write(NL);
out.write("\t\t((Data)data).commit();");
out.write(NL);
out.write("\t} catch (Exception exp) {");
out.write(NL);
out.write("\t\tSampleUtil.println(exp.getMessage());");
out.write(NL);
out.write("\t\tSampleUtil.println(exp.toString());");
out.write(NL);
out.write("\t\tif (data != null)");
out.write(NL);
out.write("\t\t\t((Data)data).rollback();");
out.write(NL);
out.write("\t}");
out.write(NL);
out.write("\tfinally {");
out.write(NL);
out.write("\t\tif (data != null)");
out.write(NL);
out.write("\t\t\t((Data)data).close();");
out.write(NL);
out.write("\t}\t\t\t\t\t\t\t");
out.write(NL);
out.write("  } ");
out.write(NL);
out.write("  ");
out.write(NL);
// The class's closing brace is the last output, written with no line separator after it.
out.write("}");

	}
}
