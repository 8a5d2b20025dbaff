/*
 * Generates the Java source of an annotated-method interface from a genCodeData XML model and
 * writes it through a JET2Writer. The generate method first copies the connection, package,
 * interface name and import attributes into JET context variables with setVariable tags. It then
 * mixes those variables with plain Java string building: the connection chooses the
 * stored-procedure return type, the import attributes become import lines, and each child of
 * sqlStatements/results becomes one annotated method. Tags and Java code share the JET2Context, so
 * a variable set by an earlier tag is later read either by a c:get tag or through
 * XPathUtil.xpathString. The steps must run in template order because later expressions read
 * variables set before them, and the output may finally be merged with an existing file.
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
 * Compiled JET template with no instance fields; all state for a run is held in locals of generate
 * or in the context passed to it.
 */
public class _jet_GenStmtInterface implements JET2Template {
	
	/**
	 * Namespace id of the JET control tag library, used to create every c:setVariable, c:if, c:get
	 * and c:iterate tag below.
	 */
	private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	
	
	/**
	 * Namespace id of the JET Java tag library, used only for the java:merge tag at the end of
	 * generate.
	 */
	private static final String _jetns_java = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
	
	
	
	/**
	 * Platform line separator, read once at class load. Template text lines end with it, while the
	 * import lines and the handler annotation built in Java use hard-coded \r\n and \n, so one
	 * generated file can mix separators.
	 */
	private static final String NL = System.getProperty("line.separator");  //$NON-NLS-1$
	
	/**
	 * Each TagInfo records one tag of the template: its name, its template line and column, and
	 * parallel arrays of attribute names and values. createRuntimeTag and setTagInfo hand it to
	 * the runtime tag, which evaluates the values. This one stores the connection name, which
	 * later decides the database-specific output.
	 */
	private static final TagInfo _td_c_setVariable_5_1 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			5,
			1,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/connection/@name", //$NON-NLS-1$
				"connectionName" //$NON-NLS-1$
			}
		);
	
	/**
	 * Package of the generated interface; an empty value suppresses the package declaration
	 * through the c:if test further down.
	 */
	private static final TagInfo _td_c_setVariable_6_1 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			6,
			1,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/interface/@package", //$NON-NLS-1$
				"packageName" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_7_1 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			7,
			1,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/interface/@interfaceName", //$NON-NLS-1$
				"interfaceName" //$NON-NLS-1$
			}
		);
	
	/**
	 * importTypes and importAnnotations are joined and split on ';' in generate, so each is
	 * expected to be a semicolon-separated list.
	 */
	private static final TagInfo _td_c_setVariable_8_1 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			8,
			1,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/interface/@importTypes", //$NON-NLS-1$
				"importTypes" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_9_1 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			9,
			1,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/interface/@importAnnotations", //$NON-NLS-1$
				"importAnnotations" //$NON-NLS-1$
			}
		);
	
	/**
	 * Guard for the package clause: its body runs only when packageName is a non-empty string.
	 */
	private static final TagInfo _td_c_if_11_1 = 
		new TagInfo("c:if", //$NON-NLS-1$
			11,
			1,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"$packageName != ''" //$NON-NLS-1$
			}
		);
	
	/**
	 * Writes the packageName value straight to the output, between the literal 'package ' and ';'.
	 */
	private static final TagInfo _td_c_get_12_9 = 
		new TagInfo("c:get", //$NON-NLS-1$
			12,
			9,
			new String[] {
				"select" //$NON-NLS-1$
			},
			new String[] {
				"$packageName" //$NON-NLS-1$
			}
		);
	
	/**
	 * Loops over every element child of results, binding each one to $child; the order of children
	 * in the model is the order of methods in the interface.
	 */
	private static final TagInfo _td_c_iterate_57_2 = 
		new TagInfo("c:iterate", //$NON-NLS-1$
			57,
			2,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/results/*", //$NON-NLS-1$
				"child" //$NON-NLS-1$
			}
		);
	
	/**
	 * Query branch: a resultSet child carries a bean, field infos and a nested sql element.
	 */
	private static final TagInfo _td_c_if_58_3 = 
		new TagInfo("c:if", //$NON-NLS-1$
			58,
			3,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"local-name($child) = 'resultSet' " //$NON-NLS-1$
			}
		);
	
	/**
	 * bean, fieldInfos, beanName, sql and methodName are all read relative to the resultSet child;
	 * the method name comes from the nested sql element, not from the resultSet itself.
	 */
	private static final TagInfo _td_c_setVariable_59_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			59,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$child/bean", //$NON-NLS-1$
				"bean" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_60_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			60,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$child/fieldInfos", //$NON-NLS-1$
				"fieldInfos" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_61_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			61,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$bean/@name", //$NON-NLS-1$
				"beanName" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_62_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			62,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$child/sql", //$NON-NLS-1$
				"sql" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_63_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			63,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@methodName", //$NON-NLS-1$
				"methodName" //$NON-NLS-1$
			}
		);
	
	/**
	 * Update or call branch: here the child is itself the sql element, so $sql is bound to $child
	 * directly.
	 */
	private static final TagInfo _td_c_if_65_4 = 
		new TagInfo("c:if", //$NON-NLS-1$
			65,
			4,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"local-name($child) = 'sql' " //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_66_5 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			66,
			5,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$child", //$NON-NLS-1$
				"sql" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_67_5 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			67,
			5,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@methodName", //$NON-NLS-1$
				"methodName" //$NON-NLS-1$
			}
		);
	
	/**
	 * Runs at iterate level after both branches, so it reads $sql from whichever branch matched
	 * the current child.
	 */
	private static final TagInfo _td_c_setVariable_70_3 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			70,
			3,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@sqlStmt", //$NON-NLS-1$
				"sqlStmt" //$NON-NLS-1$
			}
		);
	
	/**
	 * sqlType is the element name of the child, 'resultSet' or 'sql' for the two branches;
	 * generate compares it to pick the handler attribute.
	 */
	private static final TagInfo _td_c_setVariable_71_3 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			71,
			3,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"local-name($child)", //$NON-NLS-1$
				"sqlType" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_72_3 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			72,
			3,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@handlerClass", //$NON-NLS-1$
				"handlerClass" //$NON-NLS-1$
			}
		);
	
	/**
	 * Inner loop over the parameter children of the sql element; each one adds a 'type name' pair
	 * to the method signature.
	 */
	private static final TagInfo _td_c_iterate_82_3 = 
		new TagInfo("c:iterate", //$NON-NLS-1$
			82,
			3,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$sql/parameter", //$NON-NLS-1$
				"parameter" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_83_4 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			83,
			4,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$parameter/@name", //$NON-NLS-1$
				"parmName" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_setVariable_84_7 = 
		new TagInfo("c:setVariable", //$NON-NLS-1$
			84,
			7,
			new String[] {
				"select", //$NON-NLS-1$
				"var" //$NON-NLS-1$
			},
			new String[] {
				"$parameter/@javaType", //$NON-NLS-1$
				"javaType" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_if_109_3 = 
		new TagInfo("c:if", //$NON-NLS-1$
			109,
			3,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"local-name($child) = 'resultSet' " //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_get_111_12 = 
		new TagInfo("c:get", //$NON-NLS-1$
			111,
			12,
			new String[] {
				"select" //$NON-NLS-1$
			},
			new String[] {
				"$beanName" //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_if_113_3 = 
		new TagInfo("c:if", //$NON-NLS-1$
			113,
			3,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"local-name($child) = 'sql' " //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_if_114_4 = 
		new TagInfo("c:if", //$NON-NLS-1$
			114,
			4,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@stmtType != 'CALL' " //$NON-NLS-1$
			}
		);
	
	private static final TagInfo _td_c_if_118_3 = 
		new TagInfo("c:if", //$NON-NLS-1$
			118,
			3,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"$sql/@stmtType = 'CALL' " //$NON-NLS-1$
			}
		);
	
	/**
	 * Compares the attribute with the string 'true'; any other value, including a missing
	 * attribute, skips the merge tag.
	 */
	private static final TagInfo _td_c_if_127_1 = 
		new TagInfo("c:if", //$NON-NLS-1$
			127,
			1,
			new String[] {
				"test" //$NON-NLS-1$
			},
			new String[] {
				"/genCodeData/sqlStatements/interface/@interfaceMerge = 'true'" //$NON-NLS-1$
			}
		);
	
	/**
	 * The java:merge tag takes no attributes, so both arrays are empty.
	 */
	private static final TagInfo _td_java_merge_128_2 = 
		new TagInfo("java:merge", //$NON-NLS-1$
			128,
			2,
			new String[] {
			
			},
			new String[] {
			
			}
		);
	
	/**
	 * Writes the whole interface in one pass. Every tag follows the same lifecycle: create it from
	 * the factory by namespace and name, set its runtime parent (null at top level, otherwise the
	 * enclosing tag) and its TagInfo, call doStart, run the body while okToProcessBody allows it,
	 * call handleBodyContent at the end of each body pass, then doEnd. For c:if the body runs once
	 * or not at all; for c:iterate it runs once per selected node.
	 */
	public void generate(final JET2Context context, final JET2Writer __out) {
		JET2Writer out = __out;
		
		// These five setVariable tags must run before anything reads connectionName, packageName,
		// interfaceName or the two import variables.
		RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_5_1.setRuntimeParent(null);
		_jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
		_jettag_c_setVariable_5_1.doStart(context, out);
			
		_jettag_c_setVariable_5_1.doEnd();
		
		RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_6_1.setRuntimeParent(null);
		_jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
		_jettag_c_setVariable_6_1.doStart(context, out);
			
		_jettag_c_setVariable_6_1.doEnd();
		
		RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_7_1.setRuntimeParent(null);
		_jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
		_jettag_c_setVariable_7_1.doStart(context, out);
			
		_jettag_c_setVariable_7_1.doEnd();
		
		RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_8_1.setRuntimeParent(null);
		_jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
		_jettag_c_setVariable_8_1.doStart(context, out);
			
		_jettag_c_setVariable_8_1.doEnd();
		
		RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_setVariable_9_1.setRuntimeParent(null);
		_jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
		_jettag_c_setVariable_9_1.doStart(context, out);
			
		_jettag_c_setVariable_9_1.doEnd();
		
		RuntimeTagElement _jettag_c_if_11_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_11_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_if_11_1.setRuntimeParent(null);
		_jettag_c_if_11_1.setTagInfo(_td_c_if_11_1);
		_jettag_c_if_11_1.doStart(context, out);
		while (_jettag_c_if_11_1.okToProcessBody()) 
		{
			out.write("package "); //$NON-NLS-1$
			
			// c:get writes the variable's value to the output itself, so the package name lands
			// between the two literal writes.
			RuntimeTagElement _jettag_c_get_12_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_12_9); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_get_12_9.setRuntimeParent(_jettag_c_if_11_1);
			_jettag_c_get_12_9.setTagInfo(_td_c_get_12_9);
			_jettag_c_get_12_9.doStart(context, out);
				
			_jettag_c_get_12_9.doEnd();
			
			out.write(";"); //$NON-NLS-1$
			
			out.write(NL);
			
			_jettag_c_if_11_1.handleBodyContent(out);
		}
		_jettag_c_if_11_1.doEnd();
		
		//Get the connection name
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName")); //$NON-NLS-1$
	
		//see if it's Oracle
		DBHelper dbHelper = new DBHelper(connectionName);
	
	
		boolean isOracle = dbHelper.isOracle();
	
		String callReturnValue = null;
		String warningMessage;
	
		//For Oracle, set return value to void and add a warning message.
		if (isOracle)
		{
			callReturnValue = "void"; //$NON-NLS-1$
			
			warningMessage = "" + //$NON-NLS-1$
			"//TODO: Custom ParameterHandler and CallHandlerWithParameters classes may be required." + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	
		else
		{
			// Other databases get StoredProcedureResult as the return type and an empty warning,
			// so the annotation follows the indent directly.
			callReturnValue = "StoredProcedureResult"; //$NON-NLS-1$
			warningMessage = ""; 	 //$NON-NLS-1$
		}
		
		// get top-level tag values
		String importTypes = XPathUtil.xpathString(context.getVariable("importTypes")); //$NON-NLS-1$
		String importAnnotations = XPathUtil.xpathString(context.getVariable("importAnnotations")); //$NON-NLS-1$
		String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName")); //$NON-NLS-1$
		// The two lists are concatenated and split on ';'. StringTokenizer skips empty tokens, so
		// repeated or trailing semicolons add no blank lines; a value such as 'import a.B;import
		// c.D;' yields 'import a.B;' and 'import c.D;', each ending in \r\n. When both lists are
		// non-empty, importTypes must end with ';', or its last entry and the first annotation
		// entry form one token.
		StringTokenizer tokenizer = new StringTokenizer(importTypes + importAnnotations, ";"); //$NON-NLS-1$
		StringBuffer buf = new StringBuffer();
		while (tokenizer.hasMoreTokens())
		{
			String imp = tokenizer.nextToken();
			buf.append(imp).append(";\r\n"); //$NON-NLS-1$
		}
		
		String imports = buf.toString();
		// handler is reassigned for every statement before it is written, so no annotation carries
		// over from one method to the next.
		String handler = null;
		
		
		
		
		// Fixed header: a blank line, a Javadoc block describing the interface, the import lines,
		// and the opening line of the interface.
		out.write("  "); //$NON-NLS-1$
		out.write(NL);
		out.write("/************************************************************************"); //$NON-NLS-1$
		out.write(NL);
		out.write(" * "); //$NON-NLS-1$
		out.write(NL);
		out.write(" * An interface that has methods to execute SQL statements. "); //$NON-NLS-1$
		out.write(NL);
		out.write(" *"); //$NON-NLS-1$
		out.write(NL);
		out.write(" * This generated interface demonstrates pureQuery's annotated-method style."); //$NON-NLS-1$
		out.write(NL);
		out.write(" * "); //$NON-NLS-1$
		out.write(NL);
		out.write(" * To modify the interface to your needs, simply modify the method and"); //$NON-NLS-1$
		out.write(NL);
		out.write(" * SQL or add new ones."); //$NON-NLS-1$
		out.write(NL);
		out.write(" * "); //$NON-NLS-1$
		out.write(NL);
		out.write(" */"); //$NON-NLS-1$
		out.write(NL);
		out.write(" "); //$NON-NLS-1$
		out.write(NL);
		out.write("// Imports "); //$NON-NLS-1$
		out.write(NL);
		out.write(imports);
		out.write(NL);
		out.write("public interface "); //$NON-NLS-1$
		// interfaceName is written exactly as read; nothing here checks that it is a valid Java
		// identifier.
		out.write(interfaceName);
		out.write(" {"); //$NON-NLS-1$
		out.write(NL);
		// iterate through all results
		
		RuntimeTagElement _jettag_c_iterate_57_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_57_2); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_iterate_57_2.setRuntimeParent(null);
		_jettag_c_iterate_57_2.setTagInfo(_td_c_iterate_57_2);
		_jettag_c_iterate_57_2.doStart(context, out);
		// One pass per results child: collect the statement's variables, build its parameter list
		// and handler string, then write one annotated method.
		while (_jettag_c_iterate_57_2.okToProcessBody()) 
		{
			// Make sure the current child is a "resultSet"
			
			RuntimeTagElement _jettag_c_if_58_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_58_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_if_58_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_if_58_3.setTagInfo(_td_c_if_58_3);
			_jettag_c_if_58_3.doStart(context, out);
			while (_jettag_c_if_58_3.okToProcessBody()) 
			{
				// get bean name, sql and methodName from current child
				
				RuntimeTagElement _jettag_c_setVariable_59_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_59_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_59_4.setRuntimeParent(_jettag_c_if_58_3);
				_jettag_c_setVariable_59_4.setTagInfo(_td_c_setVariable_59_4);
				_jettag_c_setVariable_59_4.doStart(context, out);
					
				_jettag_c_setVariable_59_4.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_60_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_60_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_60_4.setRuntimeParent(_jettag_c_if_58_3);
				_jettag_c_setVariable_60_4.setTagInfo(_td_c_setVariable_60_4);
				_jettag_c_setVariable_60_4.doStart(context, out);
					
				_jettag_c_setVariable_60_4.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_61_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_61_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_61_4.setRuntimeParent(_jettag_c_if_58_3);
				_jettag_c_setVariable_61_4.setTagInfo(_td_c_setVariable_61_4);
				_jettag_c_setVariable_61_4.doStart(context, out);
					
				_jettag_c_setVariable_61_4.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_62_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_62_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_62_4.setRuntimeParent(_jettag_c_if_58_3);
				_jettag_c_setVariable_62_4.setTagInfo(_td_c_setVariable_62_4);
				_jettag_c_setVariable_62_4.doStart(context, out);
					
				_jettag_c_setVariable_62_4.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_63_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_63_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_63_4.setRuntimeParent(_jettag_c_if_58_3);
				_jettag_c_setVariable_63_4.setTagInfo(_td_c_setVariable_63_4);
				_jettag_c_setVariable_63_4.doStart(context, out);
					
				_jettag_c_setVariable_63_4.doEnd();
				
				// Ends the body pass of this c:if; the following okToProcessBody call returns
				// false, so the loop body runs at most once.
				_jettag_c_if_58_3.handleBodyContent(out);
			}
			_jettag_c_if_58_3.doEnd();
			// Make sure current child is a "sql"
			
			RuntimeTagElement _jettag_c_if_65_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_65_4); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_if_65_4.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_if_65_4.setTagInfo(_td_c_if_65_4);
			_jettag_c_if_65_4.doStart(context, out);
			while (_jettag_c_if_65_4.okToProcessBody()) 
			{
				// get sql and methodName from current child
				
				RuntimeTagElement _jettag_c_setVariable_66_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_66_5); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_66_5.setRuntimeParent(_jettag_c_if_65_4);
				_jettag_c_setVariable_66_5.setTagInfo(_td_c_setVariable_66_5);
				_jettag_c_setVariable_66_5.doStart(context, out);
					
				_jettag_c_setVariable_66_5.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_67_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_67_5); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_67_5.setRuntimeParent(_jettag_c_if_65_4);
				_jettag_c_setVariable_67_5.setTagInfo(_td_c_setVariable_67_5);
				_jettag_c_setVariable_67_5.doStart(context, out);
					
				_jettag_c_setVariable_67_5.doEnd();
				
				_jettag_c_if_65_4.handleBodyContent(out);
			}
			_jettag_c_if_65_4.doEnd();
			
			// Each method is preceded by a line holding a single tab.
			out.write("	"); //$NON-NLS-1$
			out.write(NL);
			
			RuntimeTagElement _jettag_c_setVariable_70_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_70_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_setVariable_70_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_setVariable_70_3.setTagInfo(_td_c_setVariable_70_3);
			_jettag_c_setVariable_70_3.doStart(context, out);
				
			_jettag_c_setVariable_70_3.doEnd();
			
			RuntimeTagElement _jettag_c_setVariable_71_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_71_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_setVariable_71_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_setVariable_71_3.setTagInfo(_td_c_setVariable_71_3);
			_jettag_c_setVariable_71_3.doStart(context, out);
				
			_jettag_c_setVariable_71_3.doEnd();
			
			RuntimeTagElement _jettag_c_setVariable_72_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_72_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_setVariable_72_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_setVariable_72_3.setTagInfo(_td_c_setVariable_72_3);
			_jettag_c_setVariable_72_3.doStart(context, out);
				
			_jettag_c_setVariable_72_3.doEnd();
			// escape quotes in sql
				
				
			String sqlStmt = DBHelper.escapeQuotes(XPathUtil.xpathString(context.getVariable("sqlStmt"))); //$NON-NLS-1$
			String methodName = XPathUtil.xpathString(context.getVariable("methodName")); //$NON-NLS-1$
			String sqlType = XPathUtil.xpathString(context.getVariable("sqlType"));//"resultSet" is for query and "sql" is for update //$NON-NLS-1$
			// An empty handlerClass means no @Handler annotation is written for this method.
			String handlerClass = XPathUtil.xpathString(context.getVariable("handlerClass")); //$NON-NLS-1$
			//Now build parameter list
			
			
			StringBuffer bufParms = new StringBuffer();
			String parmString = ""; //$NON-NLS-1$
	
	
			RuntimeTagElement _jettag_c_iterate_82_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_82_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_iterate_82_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_iterate_82_3.setTagInfo(_td_c_iterate_82_3);
			_jettag_c_iterate_82_3.doStart(context, out);
			while (_jettag_c_iterate_82_3.okToProcessBody()) 
			{
				
				RuntimeTagElement _jettag_c_setVariable_83_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_83_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_83_4.setRuntimeParent(_jettag_c_iterate_82_3);
				_jettag_c_setVariable_83_4.setTagInfo(_td_c_setVariable_83_4);
				_jettag_c_setVariable_83_4.doStart(context, out);
					
				_jettag_c_setVariable_83_4.doEnd();
				
				RuntimeTagElement _jettag_c_setVariable_84_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_84_7); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_setVariable_84_7.setRuntimeParent(_jettag_c_iterate_82_3);
				_jettag_c_setVariable_84_7.setTagInfo(_td_c_setVariable_84_7);
				_jettag_c_setVariable_84_7.doStart(context, out);
					
				_jettag_c_setVariable_84_7.doEnd();
				String parmName = XPathUtil.xpathString(context.getVariable("parmName"));	 //$NON-NLS-1$
				String javaType = XPathUtil.xpathString(context.getVariable("javaType"));	 //$NON-NLS-1$
				// Each parameter appends its type, a space, its name and a trailing ', ';
				// parameters id of type int and name of type String give 'int id, String name, '.
				bufParms.append(javaType).append(" ").append(parmName).append(", "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				_jettag_c_iterate_82_3.handleBodyContent(out);
			}
			_jettag_c_iterate_82_3.doEnd();
				
			if (bufParms.length() > 0)
			{
				// Removes the two characters of the final ', ': 'int id, String name, ' becomes
				// 'int id, String name'. The length check keeps delete from getting a negative
				// start index, which would throw, when there are no parameters.
				parmString = bufParms.delete(bufParms.length() - 2, bufParms.length()).toString();
			}
				
			if (handlerClass.length() > 0)
			{
				String attr;
				
				// A resultSet statement gets the rowHandler attribute; every sql element, update
				// or call, gets callHandlerWithParameters, but only the call form below writes the
				// handler string.
				if (sqlType.equals("resultSet")) //$NON-NLS-1$
				{
					attr = "rowHandler"; //$NON-NLS-1$
				}
				else
				{
					attr = "callHandlerWithParameters"; //$NON-NLS-1$
				}
				
				// For a query with handlerClass Foo this gives '@Handler(rowHandler = Foo.class)'
				// followed by \n, so the SQL annotation written after it starts on its own line.
				handler = new StringBuilder("@Handler(").append(attr).append(" = ").append(handlerClass) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						.append(".class)\n").toString();
			}
			else
			{
				handler = ""; //$NON-NLS-1$
			}
			
			// This comment line is written for every results child, including one whose element
			// name matches neither branch and so gets no method.
			out.write("  // Execute SQL statement"); //$NON-NLS-1$
			out.write(NL);
			//If sqlType is a query, then generate select annotation
			
			RuntimeTagElement _jettag_c_if_109_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_109_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_if_109_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_if_109_3.setTagInfo(_td_c_if_109_3);
			_jettag_c_if_109_3.doStart(context, out);
			while (_jettag_c_if_109_3.okToProcessBody()) 
			{
				// Query form: indent, optional handler line, @Select with the escaped SQL, then a
				// method returning an Iterator of the bean type.
				out.write("  "); //$NON-NLS-1$
				out.write(handler);
				out.write("@Select(sql=\""); //$NON-NLS-1$
				out.write(sqlStmt);
				out.write("\")"); //$NON-NLS-1$
				out.write(NL);
				out.write("  Iterator<"); //$NON-NLS-1$
				
				// beanName is written by c:get straight from the context, unlike methodName and
				// parmString, which come from Java locals.
				RuntimeTagElement _jettag_c_get_111_12 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_111_12); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_get_111_12.setRuntimeParent(_jettag_c_if_109_3);
				_jettag_c_get_111_12.setTagInfo(_td_c_get_111_12);
				_jettag_c_get_111_12.doStart(context, out);
					
				_jettag_c_get_111_12.doEnd();
				
				out.write("> "); //$NON-NLS-1$
				out.write(methodName);
				out.write("("); //$NON-NLS-1$
				out.write(parmString);
				out.write("); "); //$NON-NLS-1$
				out.write(NL);
				_jettag_c_if_109_3.handleBodyContent(out);
			}
			_jettag_c_if_109_3.doEnd();
			
			RuntimeTagElement _jettag_c_if_113_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_113_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_c_if_113_3.setRuntimeParent(_jettag_c_iterate_57_2);
			_jettag_c_if_113_3.setTagInfo(_td_c_if_113_3);
			_jettag_c_if_113_3.doStart(context, out);
			while (_jettag_c_if_113_3.okToProcessBody()) 
			{
				
				RuntimeTagElement _jettag_c_if_114_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_114_4); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_if_114_4.setRuntimeParent(_jettag_c_if_113_3);
				_jettag_c_if_114_4.setTagInfo(_td_c_if_114_4);
				_jettag_c_if_114_4.doStart(context, out);
				while (_jettag_c_if_114_4.okToProcessBody()) 
				{
					// Update form: the method returns int and never carries a handler annotation.
					out.write("   @Update(sql=\""); //$NON-NLS-1$
					out.write(sqlStmt);
					out.write("\")"); //$NON-NLS-1$
					out.write(NL);
					out.write("   int "); //$NON-NLS-1$
					out.write(methodName);
					out.write("("); //$NON-NLS-1$
					out.write(parmString);
					out.write("); "); //$NON-NLS-1$
					out.write(NL);
					_jettag_c_if_114_4.handleBodyContent(out);
				}
				_jettag_c_if_114_4.doEnd();
					
				RuntimeTagElement _jettag_c_if_118_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_118_3); //$NON-NLS-1$ //$NON-NLS-2$
				_jettag_c_if_118_3.setRuntimeParent(_jettag_c_if_113_3);
				_jettag_c_if_118_3.setTagInfo(_td_c_if_118_3);
				_jettag_c_if_118_3.doStart(context, out);
				while (_jettag_c_if_118_3.okToProcessBody()) 
				{
					out.write("   "); //$NON-NLS-1$
					out.write(warningMessage);
					out.write(handler);
					out.write("@Call(sql=\""); //$NON-NLS-1$
					out.write(sqlStmt);
					out.write("\")"); //$NON-NLS-1$
					out.write(NL);
					out.write("   "); //$NON-NLS-1$
					out.write(callReturnValue);
					out.write(" "); //$NON-NLS-1$
					out.write(methodName);
					out.write("("); //$NON-NLS-1$
					out.write(parmString);
					out.write(");"); //$NON-NLS-1$
					out.write(NL);
					_jettag_c_if_118_3.handleBodyContent(out);
				}
				_jettag_c_if_118_3.doEnd();
				_jettag_c_if_113_3.handleBodyContent(out);
			}
			_jettag_c_if_113_3.doEnd();
			// end of "results/*" iteration
			_jettag_c_iterate_57_2.handleBodyContent(out);
		}
		_jettag_c_iterate_57_2.doEnd();
		
		// Closes the interface body after the last method, followed by a blank line.
		out.write("	"); //$NON-NLS-1$
		out.write(NL);
		out.write("}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// merge with the existing interface when interfaceMerge is true
		
		RuntimeTagElement _jettag_c_if_127_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_127_1); //$NON-NLS-1$ //$NON-NLS-2$
		_jettag_c_if_127_1.setRuntimeParent(null);
		_jettag_c_if_127_1.setTagInfo(_td_c_if_127_1);
		_jettag_c_if_127_1.doStart(context, out);
		// When merging is on, the java:merge tag runs after the full interface text has been
		// written, preceded by a tab and followed by a line separator.
		while (_jettag_c_if_127_1.okToProcessBody()) 
		{
			out.write("	"); //$NON-NLS-1$
			
			RuntimeTagElement _jettag_java_merge_128_2 = context.getTagFactory().createRuntimeTag(_jetns_java, "merge", "java:merge", _td_java_merge_128_2); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_java_merge_128_2.setRuntimeParent(_jettag_c_if_127_1);
			_jettag_java_merge_128_2.setTagInfo(_td_java_merge_128_2);
			_jettag_java_merge_128_2.doStart(context, out);
				
			_jettag_java_merge_128_2.doEnd();
			
			out.write(NL);
			_jettag_c_if_127_1.handleBodyContent(out);
		}
		_jettag_c_if_127_1.doEnd();
		
		// A single trailing space ends the output, whether or not the merge tag ran.
		out.write(" "); //$NON-NLS-1$
	}
}
