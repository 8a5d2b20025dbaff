/*
 * Reads a generation request held as XML in the JET context and, based on the selection's genType
 * attribute, asks the java:class tag to produce Java classes from a set of fixed template paths.
 * The only method, generate, first copies the target and connection name into context variables,
 * builds a DBHelper from that name and records isOracle(), then runs four mode blocks in turn:
 * genFromSQL, genFromTable, genFromProcedure and genJUnitForInterface. Every tag goes through the
 * same JET steps: create it from the tag factory with its static TagInfo, set its parent, doStart,
 * loop while okToProcessBody with handleBodyContent closing each pass, then doEnd. The blocks
 * share context variables such as pkg, bean, interface and testCode, and each block sets them
 * again just before the class tags that read them, so the order of steps inside a block matters.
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
 * Implements JET2Template, so the JET engine only needs to call generate; the class itself holds
 * no mutable state, only static constants.
 */
public class _jet_main
	implements
		JET2Template
{


	/**
	 * Namespace id of the JET control tag library. It is passed to createRuntimeTag for every
	 * c:setVariable, c:if and c:iterate tag below so the factory can find the matching
	 * implementation; a wrong value here would affect every control tag in generate.
	 */
	private static final String	_jetns_c = "org.eclipse.jet.controlTags";
	/**
	 * Namespace id of the JET Java tag library, used only for the java:class tags. Those tags run
	 * a named template and write a Java class into a source folder and package given by their
	 * attributes.
	 */
	private static final String	_jetns_java = "org.eclipse.jet.javaTags";
	
	/**
	 * Platform line separator, read once when the class loads. Every line break written to the
	 * writer uses it, so the layout text in the output follows the running platform instead of a
	 * fixed newline character.
	 */
	private static final String NL = System.getProperty("line.separator");
	
	/**
	 * Each TagInfo pairs a tag name and two position numbers with two parallel arrays: index i of
	 * the first array names the attribute whose raw text sits at index i of the second. This one
	 * binds the XPath /genCodeData/target to the context variable target. The expressions are
	 * stored as text and evaluated by the tag at doStart, so these static objects can be shared by
	 * every call to generate.
	 */
	private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable",
			7,
			1,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/target", "target"}
	);

	/**
	 * Binds the name attribute of the connection element to connectionName. generate reads that
	 * variable back right after this tag runs to build the DBHelper, so this tag must run before
	 * that read.
	 */
	private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable",
			8,
			1,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/connection/@name", "connectionName"}
	);

	/**
	 * Gate for the SQL statement mode: its body runs only when the selection's genType attribute
	 * equals genFromSQL. The other three modes have sibling gates of the same shape that test
	 * other values, so with one selection element at most one mode body runs.
	 */
	private static final TagInfo _td_c_if_16_1 = new TagInfo("c:if",
			16,
			1,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genType = 'genFromSQL'"}
	);

	/**
	 * Selects every element child of results, whatever its name, and binds each in turn to child.
	 * The test that follows narrows this to resultSet children.
	 */
	private static final TagInfo _td_c_iterate_17_2 = new TagInfo("c:iterate",
			17,
			2,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/sqlStatements/results/*", "child"}
	);

	/**
	 * Filters the iteration by local name, so a child named resultSet passes regardless of
	 * namespace prefix, and children with any other name produce nothing on their pass.
	 */
	private static final TagInfo _td_c_if_18_3 = new TagInfo("c:if",
			18,
			3,
			new String[] {"test"},
			new String[] {"local-name($child) = 'resultSet' "}
	);

	/**
	 * bean is taken relative to the current child, so on each pass it points at the bean element
	 * of that result only.
	 */
	private static final TagInfo _td_c_setVariable_20_4 = new TagInfo("c:setVariable",
			20,
			4,
			new String[] {"select", "var"},
			new String[] {"$child/bean", "bean"}
	);

	/**
	 * Copies the bean's package attribute into pkg. The same pkg variable is reused by every later
	 * block, which is why each block sets it again before its own class tag rather than relying on
	 * this value.
	 */
	private static final TagInfo _td_c_setVariable_21_4 = new TagInfo("c:setVariable",
			21,
			4,
			new String[] {"select", "var"},
			new String[] {"$bean/@package", "pkg"}
	);

	/**
	 * Guards the slash step below: only a non-empty package gets a slash appended, and an empty
	 * one is passed on as read.
	 */
	private static final TagInfo _td_c_if_22_4 = new TagInfo("c:if",
			22,
			4,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	/**
	 * Rewrites pkg with a trailing slash; for example a package attribute of com.acme.data becomes
	 * com.acme.data/, and that is the value the following java:class tag receives through its
	 * package attribute.
	 */
	private static final TagInfo _td_c_setVariable_23_5 = new TagInfo("c:setVariable",
			23,
			5,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * A bean class is produced only when genBean is exactly the string true. Any other value, or a
	 * missing bean element, skips it, because in XPath comparing an empty node-set with a string
	 * is false.
	 */
	private static final TagInfo _td_c_if_25_4 = new TagInfo("c:if",
			25,
			4,
			new String[] {"test"},
			new String[] {"$bean/@genBean = 'true'"}
	);

	/**
	 * Binds fieldInfos from the current result child just before the bean class tag runs, so it
	 * belongs to the same child as bean on that pass.
	 */
	private static final TagInfo _td_c_setVariable_26_5 = new TagInfo("c:setVariable",
			26,
			5,
			new String[] {"select", "var"},
			new String[] {"$child/fieldInfos", "fieldInfos"}
	);

	/**
	 * Class tag for result-set beans. The curly-brace values are attribute value templates
	 * evaluated against the context when the tag starts, giving name, package and source folder
	 * from the current bean and pkg, while the template path is a fixed literal.
	 */
	private static final TagInfo _td_java_class_27_5 = new TagInfo("java:class",
			27,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$bean/@name}", "{$pkg}", "{$bean/@srcContainer}", "templates/GenSQLBean.jet"}
	);

	/**
	 * Interface output is attempted only when at least one interface element exists under
	 * sqlStatements; with zero such elements the whole block, including its pkg reset, is skipped.
	 */
	private static final TagInfo _td_c_if_33_2 = new TagInfo("c:if",
			33,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/sqlStatements/interface) > 0"}
	);

	/**
	 * interface holds the whole node-set selected here. When XPath turns a node-set into a string,
	 * as the attribute templates below do, it uses the first node in document order.
	 */
	private static final TagInfo _td_c_setVariable_34_3 = new TagInfo("c:setVariable",
			34,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/sqlStatements/interface", "interface"}
	);

	/**
	 * pkg is reset from the interface's package, replacing whatever the bean loop left in it.
	 */
	private static final TagInfo _td_c_setVariable_35_3 = new TagInfo("c:setVariable",
			35,
			3,
			new String[] {"select", "var"},
			new String[] {"$interface/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_36_3 = new TagInfo("c:if",
			36,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_37_4 = new TagInfo("c:setVariable",
			37,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * The interface class also needs genInterface on the selection to be true, so an interface
	 * element on its own is not enough to produce it.
	 */
	private static final TagInfo _td_c_if_39_3 = new TagInfo("c:if",
			39,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterface = 'true'"}
	);

	/**
	 * Interface class: its name comes from interfaceName, its folder from srcContainer on the
	 * interface element, and its package from the slash-suffixed pkg set just above.
	 */
	private static final TagInfo _td_java_class_40_4 = new TagInfo("java:class",
			40,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$interface/@interfaceName}", "{$pkg}", "{$interface/@srcContainer}", "templates/GenStmtInterface.jet"}
	);

	/**
	 * Test code output in SQL mode needs a testCode element under sqlStatements. Its package then
	 * replaces pkg for every class tag inside this block.
	 */
	private static final TagInfo _td_c_if_45_2 = new TagInfo("c:if",
			45,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/sqlStatements/testCode) > 0"}
	);

	private static final TagInfo _td_c_setVariable_46_3 = new TagInfo("c:setVariable",
			46,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/sqlStatements/testCode", "testCode"}
	);

	private static final TagInfo _td_c_setVariable_47_3 = new TagInfo("c:setVariable",
			47,
			3,
			new String[] {"select", "var"},
			new String[] {"$testCode/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_48_3 = new TagInfo("c:if",
			48,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_49_4 = new TagInfo("c:setVariable",
			49,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * The space after the closing quote lies outside the string literal, so it is only whitespace
	 * in the expression and does not change the comparison with true.
	 */
	private static final TagInfo _td_c_if_51_3 = new TagInfo("c:if",
			51,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genSampleUtil = 'true' "}
	);

	/**
	 * SampleUtil always gets its literal class name and literal package and ignores pkg; only its
	 * source folder comes from testCode. The same values appear again in the table, procedure and
	 * JUnit-for-interface modes.
	 */
	private static final TagInfo _td_java_class_52_4 = new TagInfo("java:class",
			52,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"SampleUtil", "pureQuery.example", "{$testCode/@srcContainer}", "templates/GenSampleUtil.jet"}
	);

	/**
	 * Interface test output is a two-level choice: genInterfaceTest must be true, and then
	 * genAlwaysJUnit decides which template is used.
	 */
	private static final TagInfo _td_c_if_55_3 = new TagInfo("c:if",
			55,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterfaceTest = 'true'"}
	);

	/**
	 * This branch matches genAlwaysJUnit equal to false and the sibling branch checks true.
	 * Because they compare against different literals, at most one matches for one selection
	 * element, and a value that is neither, or a missing attribute, produces no interface test
	 * class.
	 */
	private static final TagInfo _td_c_if_56_4 = new TagInfo("c:if",
			56,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	/**
	 * Plain test variant; the class name comes from interfaceTestName on testCode, with pkg and
	 * srcContainer as in the other test code classes.
	 */
	private static final TagInfo _td_java_class_57_5 = new TagInfo("java:class",
			57,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenStmtInterfaceTest.jet"}
	);

	private static final TagInfo _td_c_if_59_4 = new TagInfo("c:if",
			59,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	/**
	 * JUnit variant with the same class name, package and folder as the plain variant; only the
	 * template differs, so which file content is written depends entirely on genAlwaysJUnit.
	 */
	private static final TagInfo _td_java_class_60_5 = new TagInfo("java:class",
			60,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenStmtInterfaceJUnit.jet"}
	);

	/**
	 * Inline sample output follows the same two-level pattern: genInlineSample must be true, then
	 * genAlwaysJUnit picks between the sample and JUnit templates, with the class name from
	 * inlineSampleName.
	 */
	private static final TagInfo _td_c_if_64_3 = new TagInfo("c:if",
			64,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInlineSample = 'true'"}
	);

	private static final TagInfo _td_c_if_65_4 = new TagInfo("c:if",
			65,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	private static final TagInfo _td_java_class_66_5 = new TagInfo("java:class",
			66,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenStmtInlineSample.jet"}
	);

	private static final TagInfo _td_c_if_68_4 = new TagInfo("c:if",
			68,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	private static final TagInfo _td_java_class_69_5 = new TagInfo("java:class",
			69,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenStmtInlineJUnit.jet"}
	);

	/**
	 * Gate for the table mode. Here bean and interface come from fixed paths under table instead
	 * of from an iteration, so each class tag in this block runs at most once per call.
	 */
	private static final TagInfo _td_c_if_76_1 = new TagInfo("c:if",
			76,
			1,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genType = 'genFromTable'"}
	);

	/**
	 * bean is bound once for the whole block; if table holds several resultSet/bean elements, the
	 * attribute templates below read only the first.
	 */
	private static final TagInfo _td_c_setVariable_77_2 = new TagInfo("c:setVariable",
			77,
			2,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/table/resultSet/bean", "bean"}
	);

	/**
	 * interface is bound here and bound again to the same path inside the count gate further down,
	 * so both bindings refer to the same node-set.
	 */
	private static final TagInfo _td_c_setVariable_78_2 = new TagInfo("c:setVariable",
			78,
			2,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/table/interface", "interface"}
	);

	/**
	 * pkg starts from the bean's package for the bean class; the interface and testCode blocks
	 * overwrite it later, so the bean class tag must stay before those resets.
	 */
	private static final TagInfo _td_c_setVariable_79_2 = new TagInfo("c:setVariable",
			79,
			2,
			new String[] {"select", "var"},
			new String[] {"$bean/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_80_2 = new TagInfo("c:if",
			80,
			2,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_81_3 = new TagInfo("c:setVariable",
			81,
			3,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	private static final TagInfo _td_c_if_83_2 = new TagInfo("c:if",
			83,
			2,
			new String[] {"test"},
			new String[] {"$bean/@genBean = 'true'"}
	);

	/**
	 * Table bean class: the same attributes as the SQL-mode bean but a table-specific template,
	 * and no fieldInfos binding is made before it in this mode.
	 */
	private static final TagInfo _td_java_class_84_3 = new TagInfo("java:class",
			84,
			3,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$bean/@name}", "{$pkg}", "{$bean/@srcContainer}", "templates/GenTableBean.jet"}
	);

	/**
	 * The interface block is skipped entirely when table has no interface element, leaving pkg as
	 * the bean block set it.
	 */
	private static final TagInfo _td_c_if_87_2 = new TagInfo("c:if",
			87,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/table/interface) > 0"}
	);

	private static final TagInfo _td_c_setVariable_88_3 = new TagInfo("c:setVariable",
			88,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/table/interface", "interface"}
	);

	private static final TagInfo _td_c_setVariable_89_3 = new TagInfo("c:setVariable",
			89,
			3,
			new String[] {"select", "var"},
			new String[] {"$interface/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_90_3 = new TagInfo("c:if",
			90,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_91_4 = new TagInfo("c:setVariable",
			91,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	private static final TagInfo _td_c_if_93_3 = new TagInfo("c:if",
			93,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterface = 'true'"}
	);

	/**
	 * Table interface class, named from interfaceName and placed in the interface's package and
	 * source folder.
	 */
	private static final TagInfo _td_java_class_94_4 = new TagInfo("java:class",
			94,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$interface/@interfaceName}", "{$pkg}", "{$interface/@srcContainer}", "templates/GenTableInterface.jet"}
	);

	/**
	 * The table testCode block mirrors the SQL one: same flags, same branch structure, but
	 * table-specific template paths for the interface test and inline sample classes.
	 */
	private static final TagInfo _td_c_if_99_2 = new TagInfo("c:if",
			99,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/table/testCode) > 0"}
	);

	private static final TagInfo _td_c_setVariable_100_3 = new TagInfo("c:setVariable",
			100,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/table/testCode", "testCode"}
	);

	private static final TagInfo _td_c_setVariable_101_3 = new TagInfo("c:setVariable",
			101,
			3,
			new String[] {"select", "var"},
			new String[] {"$testCode/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_102_3 = new TagInfo("c:if",
			102,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_103_4 = new TagInfo("c:setVariable",
			103,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	private static final TagInfo _td_c_if_105_3 = new TagInfo("c:if",
			105,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genSampleUtil = 'true' "}
	);

	private static final TagInfo _td_java_class_106_4 = new TagInfo("java:class",
			106,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"SampleUtil", "pureQuery.example", "{$testCode/@srcContainer}", "templates/GenSampleUtil.jet"}
	);

	private static final TagInfo _td_c_if_109_3 = new TagInfo("c:if",
			109,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterfaceTest = 'true'"}
	);

	private static final TagInfo _td_c_if_110_4 = new TagInfo("c:if",
			110,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	/**
	 * Plain interface test for tables, chosen when genAlwaysJUnit is false.
	 */
	private static final TagInfo _td_java_class_111_5 = new TagInfo("java:class",
			111,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenTableInterfaceTest.jet"}
	);

	private static final TagInfo _td_c_if_114_4 = new TagInfo("c:if",
			114,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	/**
	 * JUnit interface test for tables, chosen when genAlwaysJUnit is true; it shares the class
	 * name with the plain variant.
	 */
	private static final TagInfo _td_java_class_115_5 = new TagInfo("java:class",
			115,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenTableInterfaceJUnit.jet"}
	);

	private static final TagInfo _td_c_if_119_3 = new TagInfo("c:if",
			119,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInlineSample = 'true'"}
	);

	private static final TagInfo _td_c_if_120_4 = new TagInfo("c:if",
			120,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	/**
	 * Inline sample for tables, named from inlineSampleName on testCode.
	 */
	private static final TagInfo _td_java_class_121_5 = new TagInfo("java:class",
			121,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenTableInlineSample.jet"}
	);

	private static final TagInfo _td_c_if_123_4 = new TagInfo("c:if",
			123,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	/**
	 * JUnit inline variant for tables, sharing the inline sample's class name.
	 */
	private static final TagInfo _td_java_class_124_5 = new TagInfo("java:class",
			124,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenTableInlineJUnit.jet"}
	);

	/**
	 * Gate for the stored procedure mode. Besides interface and test code blocks like the other
	 * modes, it adds a parameter bean, an optional handler class and a loop over the procedure's
	 * result sets.
	 */
	private static final TagInfo _td_c_if_131_1 = new TagInfo("c:if",
			131,
			1,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genType = 'genFromProcedure'"}
	);

	/**
	 * procParameters is bound at the start of the block, before any inner gate, because the count
	 * test and the parameter class tags further down read it.
	 */
	private static final TagInfo _td_c_setVariable_132_2 = new TagInfo("c:setVariable",
			132,
			2,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/procedure/procParameters", "procParameters"}
	);

	/**
	 * The procedure interface block needs an interface element under procedure, then genInterface
	 * true, as in the other modes.
	 */
	private static final TagInfo _td_c_if_134_2 = new TagInfo("c:if",
			134,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/procedure/interface) > 0"}
	);

	private static final TagInfo _td_c_setVariable_135_3 = new TagInfo("c:setVariable",
			135,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/procedure/interface", "interface"}
	);

	private static final TagInfo _td_c_setVariable_136_3 = new TagInfo("c:setVariable",
			136,
			3,
			new String[] {"select", "var"},
			new String[] {"$interface/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_137_3 = new TagInfo("c:if",
			137,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_138_4 = new TagInfo("c:setVariable",
			138,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	private static final TagInfo _td_c_if_140_3 = new TagInfo("c:if",
			140,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterface = 'true'"}
	);

	private static final TagInfo _td_java_class_141_4 = new TagInfo("java:class",
			141,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$interface/@interfaceName}", "{$pkg}", "{$interface/@srcContainer}", "templates/GenProcedureInterface.jet"}
	);

	/**
	 * Procedure test code needs a testCode element under procedure; its package replaces pkg for
	 * the SampleUtil, interface test and inline sample tags here.
	 */
	private static final TagInfo _td_c_if_146_2 = new TagInfo("c:if",
			146,
			2,
			new String[] {"test"},
			new String[] {"count(/genCodeData/procedure/testCode) > 0"}
	);

	private static final TagInfo _td_c_setVariable_147_3 = new TagInfo("c:setVariable",
			147,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/procedure/testCode", "testCode"}
	);

	private static final TagInfo _td_c_setVariable_148_3 = new TagInfo("c:setVariable",
			148,
			3,
			new String[] {"select", "var"},
			new String[] {"$testCode/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_149_3 = new TagInfo("c:if",
			149,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_150_4 = new TagInfo("c:setVariable",
			150,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	private static final TagInfo _td_c_if_153_3 = new TagInfo("c:if",
			153,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genSampleUtil = 'true' "}
	);

	private static final TagInfo _td_java_class_154_4 = new TagInfo("java:class",
			154,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"SampleUtil", "pureQuery.example", "{$testCode/@srcContainer}", "templates/GenSampleUtil.jet"}
	);

	/**
	 * This test string ends with a space after its closing quote, which has no effect on the
	 * comparison.
	 */
	private static final TagInfo _td_c_if_157_3 = new TagInfo("c:if",
			157,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterfaceTest = 'true' "}
	);

	private static final TagInfo _td_c_if_158_4 = new TagInfo("c:if",
			158,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	private static final TagInfo _td_java_class_159_5 = new TagInfo("java:class",
			159,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenProcedureInterfaceTest.jet"}
	);

	private static final TagInfo _td_c_if_161_4 = new TagInfo("c:if",
			161,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	private static final TagInfo _td_java_class_162_5 = new TagInfo("java:class",
			162,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenProcedureInterfaceJUnit.jet"}
	);

	private static final TagInfo _td_c_if_166_3 = new TagInfo("c:if",
			166,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInlineSample = 'true'"}
	);

	private static final TagInfo _td_c_if_167_4 = new TagInfo("c:if",
			167,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'false' "}
	);

	private static final TagInfo _td_java_class_168_5 = new TagInfo("java:class",
			168,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenProcedureInlineSample.jet"}
	);

	private static final TagInfo _td_c_if_170_4 = new TagInfo("c:if",
			170,
			4,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genAlwaysJUnit = 'true' "}
	);

	private static final TagInfo _td_java_class_171_5 = new TagInfo("java:class",
			171,
			5,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@inlineSampleName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenProcedureInlineJUnit.jet"}
	);

	/**
	 * The parameter block runs when procParameters has at least one node; a procedure without that
	 * element gets neither a parameter bean nor a handler.
	 */
	private static final TagInfo _td_c_if_176_2 = new TagInfo("c:if",
			176,
			2,
			new String[] {"test"},
			new String[] {"count($procParameters) > 0"}
	);

	/**
	 * pkg is taken from procParameters here, replacing the testCode package set in the block
	 * before.
	 */
	private static final TagInfo _td_c_setVariable_177_3 = new TagInfo("c:setVariable",
			177,
			3,
			new String[] {"select", "var"},
			new String[] {"$procParameters/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_178_3 = new TagInfo("c:if",
			178,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_179_4 = new TagInfo("c:setVariable",
			179,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * Both parameter classes sit inside this genBean test, so the handler needs genBean true as
	 * well as the isOracle flag checked in the Java code.
	 */
	private static final TagInfo _td_c_if_181_3 = new TagInfo("c:if",
			181,
			3,
			new String[] {"test"},
			new String[] {"$procParameters/@genBean = 'true'"}
	);

	/**
	 * Parameter bean class named from the name attribute of procParameters, in its package and
	 * source folder.
	 */
	private static final TagInfo _td_java_class_182_4 = new TagInfo("java:class",
			182,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$procParameters/@name}", "{$pkg}", "{$procParameters/@srcContainer}", "templates/GenProcedureParmBean.jet"}
	);

	/**
	 * Handler class name is the parameter bean name with Handler appended, so a name of OrderParms
	 * gives OrderParmsHandler; it shares the parameter bean's package and folder.
	 */
	private static final TagInfo _td_java_class_186_4 = new TagInfo("java:class",
			186,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$procParameters/@name}Handler", "{$pkg}", "{$procParameters/@srcContainer}", "templates/GenProcedureHandler.jet"}
	);

	/**
	 * Iterates the resultSet children of the procedure's results; unlike SQL mode there is no
	 * extra name test, because the path already selects resultSet elements by name.
	 */
	private static final TagInfo _td_c_iterate_195_2 = new TagInfo("c:iterate",
			195,
			2,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/procedure/results/resultSet", "resultSet"}
	);

	/**
	 * bean is rebound on each pass, relative to the current resultSet, so its attributes always
	 * belong to that result.
	 */
	private static final TagInfo _td_c_setVariable_197_7 = new TagInfo("c:setVariable",
			197,
			7,
			new String[] {"select", "var"},
			new String[] {"$resultSet/bean", "bean"}
	);

	private static final TagInfo _td_c_setVariable_198_7 = new TagInfo("c:setVariable",
			198,
			7,
			new String[] {"select", "var"},
			new String[] {"$bean/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_199_4 = new TagInfo("c:if",
			199,
			4,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_200_5 = new TagInfo("c:setVariable",
			200,
			5,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * fieldInfos is taken from the resultSet element after the package steps but still before the
	 * class tag, so the bean class sees the current result's value.
	 */
	private static final TagInfo _td_c_setVariable_202_7 = new TagInfo("c:setVariable",
			202,
			7,
			new String[] {"select", "var"},
			new String[] {"$resultSet/fieldInfos", "fieldInfos"}
	);

	private static final TagInfo _td_c_if_203_7 = new TagInfo("c:if",
			203,
			7,
			new String[] {"test"},
			new String[] {"$bean/@genBean = 'true'"}
	);

	/**
	 * Procedure result beans use the same template and the same attribute expressions as the
	 * SQL-mode result beans.
	 */
	private static final TagInfo _td_java_class_204_8 = new TagInfo("java:class",
			204,
			8,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$bean/@name}", "{$pkg}", "{$bean/@srcContainer}", "templates/GenSQLBean.jet"}
	);

	/**
	 * Gate for the JUnit-for-interface mode. It reads testCode from sqlStatements, like SQL mode,
	 * but binds it directly without first testing that a testCode element exists.
	 */
	private static final TagInfo _td_c_if_210_1 = new TagInfo("c:if",
			210,
			1,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genType = 'genJUnitForInterface'"}
	);

	private static final TagInfo _td_c_setVariable_211_3 = new TagInfo("c:setVariable",
			211,
			3,
			new String[] {"select", "var"},
			new String[] {"/genCodeData/sqlStatements/testCode", "testCode"}
	);

	private static final TagInfo _td_c_setVariable_212_3 = new TagInfo("c:setVariable",
			212,
			3,
			new String[] {"select", "var"},
			new String[] {"$testCode/@package", "pkg"}
	);

	private static final TagInfo _td_c_if_213_3 = new TagInfo("c:if",
			213,
			3,
			new String[] {"test"},
			new String[] {"$pkg != ''"}
	);

	private static final TagInfo _td_c_setVariable_214_4 = new TagInfo("c:setVariable",
			214,
			4,
			new String[] {"select", "var"},
			new String[] {"concat($pkg, '/')", "pkg"}
	);

	/**
	 * SampleUtil in this mode depends only on genSampleUtil, with its folder from the
	 * sqlStatements testCode.
	 */
	private static final TagInfo _td_c_if_216_3 = new TagInfo("c:if",
			216,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genSampleUtil = 'true' "}
	);

	private static final TagInfo _td_java_class_217_4 = new TagInfo("java:class",
			217,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"SampleUtil", "pureQuery.example", "{$testCode/@srcContainer}", "templates/GenSampleUtil.jet"}
	);

	/**
	 * This mode has a single test template and no genAlwaysJUnit branch; genInterfaceTest alone
	 * decides whether the class is produced.
	 */
	private static final TagInfo _td_c_if_220_3 = new TagInfo("c:if",
			220,
			3,
			new String[] {"test"},
			new String[] {"/genCodeData/selection/@genInterfaceTest = 'true'"}
	);

	/**
	 * JUnit class for the interface, named from interfaceTestName and placed in the testCode
	 * package and folder.
	 */
	private static final TagInfo _td_java_class_221_4 = new TagInfo("java:class",
			221,
			4,
			new String[] {"name", "package", "srcFolder", "template"},
			new String[] {"{$testCode/@interfaceTestName}", "{$pkg}", "{$testCode/@srcContainer}", "templates/GenJUnitForInterface.jet"}
	);

	/**
	 * Runs the whole generation against the given context and returns nothing. Text between tags
	 * is written to __out, while class output comes from the java:class tags. The four mode blocks
	 * run one after another at top level, and a block whose genType test fails still creates,
	 * starts and ends its c:if tag.
	 */
	public void generate(final JET2Context context, JET2Writer __out) {

		// Kept as a local alias; every write and every tag's doStart below uses this same writer.
		JET2Writer out = __out;
		out.write(NL);
		// Top-level tags get a null runtime parent; nested tags below get their enclosing tag
		// instead, which gives each tag a chain of parents at run time.
		RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1);
		_jettag_c_setVariable_7_1.setRuntimeParent(null);
		_jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
		// setVariable has no body: doStart evaluates select and stores the result under var, and
		// doEnd follows at once with no loop between them.
		_jettag_c_setVariable_7_1.doStart(context, out);
		_jettag_c_setVariable_7_1.doEnd();
		RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1);
		_jettag_c_setVariable_8_1.setRuntimeParent(null);
		_jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
		_jettag_c_setVariable_8_1.doStart(context, out);
		_jettag_c_setVariable_8_1.doEnd();
		// Must stay after the connectionName setVariable above. xpathString turns the stored
		// value, which may be a node-set, into its string form before it reaches the DBHelper
		// constructor.
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
		// One DBHelper per generate call; isOracle is computed here, before any mode gate,
		// although only the procedure handler step reads it.
		DBHelper dbHelper = new DBHelper(connectionName);
		boolean isOracle = dbHelper.isOracle();
		RuntimeTagElement _jettag_c_if_16_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_16_1);
		_jettag_c_if_16_1.setRuntimeParent(null);
		_jettag_c_if_16_1.setTagInfo(_td_c_if_16_1);
		_jettag_c_if_16_1.doStart(context, out);
		// The loop is the JET body protocol: okToProcessBody decides whether another pass runs and
		// handleBodyContent closes each pass. For c:if the body runs at most once, when the test
		// held.
		while(_jettag_c_if_16_1.okToProcessBody()) {
			RuntimeTagElement _jettag_c_iterate_17_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_17_2);
			_jettag_c_iterate_17_2.setRuntimeParent(_jettag_c_if_16_1);
			_jettag_c_iterate_17_2.setTagInfo(_td_c_iterate_17_2);
			_jettag_c_iterate_17_2.doStart(context, out);
			// For c:iterate the same loop shape runs once per selected node, with child rebound
			// before each pass; with no element children under results the body never runs.
			while(_jettag_c_iterate_17_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_if_18_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_18_3);
				_jettag_c_if_18_3.setRuntimeParent(_jettag_c_iterate_17_2);
				_jettag_c_if_18_3.setTagInfo(_td_c_if_18_3);
				_jettag_c_if_18_3.doStart(context, out);
				while(_jettag_c_if_18_3.okToProcessBody()) {
					// Variables set inside the iteration are set again on every pass, so bean, pkg
					// and fieldInfos always refer to the current child.
					RuntimeTagElement _jettag_c_setVariable_20_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_20_4);
					_jettag_c_setVariable_20_4.setRuntimeParent(_jettag_c_if_18_3);
					_jettag_c_setVariable_20_4.setTagInfo(_td_c_setVariable_20_4);
					_jettag_c_setVariable_20_4.doStart(context, out);
					_jettag_c_setVariable_20_4.doEnd();
					RuntimeTagElement _jettag_c_setVariable_21_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_21_4);
					_jettag_c_setVariable_21_4.setRuntimeParent(_jettag_c_if_18_3);
					_jettag_c_setVariable_21_4.setTagInfo(_td_c_setVariable_21_4);
					_jettag_c_setVariable_21_4.doStart(context, out);
					_jettag_c_setVariable_21_4.doEnd();
					RuntimeTagElement _jettag_c_if_22_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_22_4);
					_jettag_c_if_22_4.setRuntimeParent(_jettag_c_if_18_3);
					_jettag_c_if_22_4.setTagInfo(_td_c_if_22_4);
					_jettag_c_if_22_4.doStart(context, out);
					while(_jettag_c_if_22_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_setVariable_23_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_23_5);
						_jettag_c_setVariable_23_5.setRuntimeParent(_jettag_c_if_22_4);
						_jettag_c_setVariable_23_5.setTagInfo(_td_c_setVariable_23_5);
						_jettag_c_setVariable_23_5.doStart(context, out);
						_jettag_c_setVariable_23_5.doEnd();
						// Each pass ends with handleBodyContent on the tag that owns the loop,
						// before okToProcessBody is asked again.
						_jettag_c_if_22_4.handleBodyContent(out);
					}
					// doEnd closes the tag after its loop; each tag object is created for one use
					// and not touched again.
					_jettag_c_if_22_4.doEnd();
					RuntimeTagElement _jettag_c_if_25_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_25_4);
					_jettag_c_if_25_4.setRuntimeParent(_jettag_c_if_18_3);
					_jettag_c_if_25_4.setTagInfo(_td_c_if_25_4);
					_jettag_c_if_25_4.doStart(context, out);
					while(_jettag_c_if_25_4.okToProcessBody()) {
						RuntimeTagElement _jettag_c_setVariable_26_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_26_5);
						_jettag_c_setVariable_26_5.setRuntimeParent(_jettag_c_if_25_4);
						_jettag_c_setVariable_26_5.setTagInfo(_td_c_setVariable_26_5);
						_jettag_c_setVariable_26_5.doStart(context, out);
						_jettag_c_setVariable_26_5.doEnd();
						// Indentation is written before the class tag and NL after it; this text
						// goes to out and keeps the spacing that surrounds the tag.
						out.write("				");
						RuntimeTagElement _jettag_java_class_27_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_27_5);
						_jettag_java_class_27_5.setRuntimeParent(_jettag_c_if_25_4);
						_jettag_java_class_27_5.setTagInfo(_td_java_class_27_5);
						// java:class evaluates its attribute templates against the context at this
						// point, so it sees pkg and bean as the preceding setVariable steps left
						// them on this pass.
						_jettag_java_class_27_5.doStart(context, out);
						_jettag_java_class_27_5.doEnd();
						out.write(NL);
						_jettag_c_if_25_4.handleBodyContent(out);
					}
					_jettag_c_if_25_4.doEnd();
					_jettag_c_if_18_3.handleBodyContent(out);
				}
				_jettag_c_if_18_3.doEnd();
				_jettag_c_iterate_17_2.handleBodyContent(out);
			}
			_jettag_c_iterate_17_2.doEnd();
			out.write("	");
			out.write(NL);
			// The interface and test code blocks are siblings of the iteration inside the
			// genFromSQL body, so they run once per call rather than once per result, and each
			// sets pkg again before use.
			RuntimeTagElement _jettag_c_if_33_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_33_2);
			_jettag_c_if_33_2.setRuntimeParent(_jettag_c_if_16_1);
			_jettag_c_if_33_2.setTagInfo(_td_c_if_33_2);
			_jettag_c_if_33_2.doStart(context, out);
			while(_jettag_c_if_33_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_34_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_34_3);
				_jettag_c_setVariable_34_3.setRuntimeParent(_jettag_c_if_33_2);
				_jettag_c_setVariable_34_3.setTagInfo(_td_c_setVariable_34_3);
				_jettag_c_setVariable_34_3.doStart(context, out);
				_jettag_c_setVariable_34_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_35_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_35_3);
				_jettag_c_setVariable_35_3.setRuntimeParent(_jettag_c_if_33_2);
				_jettag_c_setVariable_35_3.setTagInfo(_td_c_setVariable_35_3);
				_jettag_c_setVariable_35_3.doStart(context, out);
				_jettag_c_setVariable_35_3.doEnd();
				RuntimeTagElement _jettag_c_if_36_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_36_3);
				_jettag_c_if_36_3.setRuntimeParent(_jettag_c_if_33_2);
				_jettag_c_if_36_3.setTagInfo(_td_c_if_36_3);
				_jettag_c_if_36_3.doStart(context, out);
				while(_jettag_c_if_36_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_37_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_37_4);
					_jettag_c_setVariable_37_4.setRuntimeParent(_jettag_c_if_36_3);
					_jettag_c_setVariable_37_4.setTagInfo(_td_c_setVariable_37_4);
					_jettag_c_setVariable_37_4.doStart(context, out);
					_jettag_c_setVariable_37_4.doEnd();
					_jettag_c_if_36_3.handleBodyContent(out);
				}
				_jettag_c_if_36_3.doEnd();
				RuntimeTagElement _jettag_c_if_39_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_39_3);
				_jettag_c_if_39_3.setRuntimeParent(_jettag_c_if_33_2);
				_jettag_c_if_39_3.setTagInfo(_td_c_if_39_3);
				_jettag_c_if_39_3.doStart(context, out);
				while(_jettag_c_if_39_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_40_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_40_4);
					_jettag_java_class_40_4.setRuntimeParent(_jettag_c_if_39_3);
					_jettag_java_class_40_4.setTagInfo(_td_java_class_40_4);
					_jettag_java_class_40_4.doStart(context, out);
					_jettag_java_class_40_4.doEnd();
					out.write(NL);
					_jettag_c_if_39_3.handleBodyContent(out);
				}
				_jettag_c_if_39_3.doEnd();
				// Closes the interface block's single pass; pkg now holds the interface package
				// until the test code block resets it.
				_jettag_c_if_33_2.handleBodyContent(out);
			}
			_jettag_c_if_33_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_45_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_45_2);
			_jettag_c_if_45_2.setRuntimeParent(_jettag_c_if_16_1);
			_jettag_c_if_45_2.setTagInfo(_td_c_if_45_2);
			_jettag_c_if_45_2.doStart(context, out);
			while(_jettag_c_if_45_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_46_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_46_3);
				_jettag_c_setVariable_46_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_setVariable_46_3.setTagInfo(_td_c_setVariable_46_3);
				_jettag_c_setVariable_46_3.doStart(context, out);
				_jettag_c_setVariable_46_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_47_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_47_3);
				_jettag_c_setVariable_47_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_setVariable_47_3.setTagInfo(_td_c_setVariable_47_3);
				_jettag_c_setVariable_47_3.doStart(context, out);
				_jettag_c_setVariable_47_3.doEnd();
				RuntimeTagElement _jettag_c_if_48_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_48_3);
				_jettag_c_if_48_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_if_48_3.setTagInfo(_td_c_if_48_3);
				_jettag_c_if_48_3.doStart(context, out);
				while(_jettag_c_if_48_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_49_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_49_4);
					_jettag_c_setVariable_49_4.setRuntimeParent(_jettag_c_if_48_3);
					_jettag_c_setVariable_49_4.setTagInfo(_td_c_setVariable_49_4);
					_jettag_c_setVariable_49_4.doStart(context, out);
					_jettag_c_setVariable_49_4.doEnd();
					_jettag_c_if_48_3.handleBodyContent(out);
				}
				_jettag_c_if_48_3.doEnd();
				// SampleUtil is checked before the interface test and inline sample, so when all
				// three flags are true it is requested first.
				RuntimeTagElement _jettag_c_if_51_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_51_3);
				_jettag_c_if_51_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_if_51_3.setTagInfo(_td_c_if_51_3);
				_jettag_c_if_51_3.doStart(context, out);
				while(_jettag_c_if_51_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_52_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_52_4);
					_jettag_java_class_52_4.setRuntimeParent(_jettag_c_if_51_3);
					_jettag_java_class_52_4.setTagInfo(_td_java_class_52_4);
					_jettag_java_class_52_4.doStart(context, out);
					_jettag_java_class_52_4.doEnd();
					out.write(NL);
					_jettag_c_if_51_3.handleBodyContent(out);
				}
				_jettag_c_if_51_3.doEnd();
				out.write("		");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_55_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_55_3);
				_jettag_c_if_55_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_if_55_3.setTagInfo(_td_c_if_55_3);
				_jettag_c_if_55_3.doStart(context, out);
				while(_jettag_c_if_55_3.okToProcessBody()) {
					// The genAlwaysJUnit false branch runs its test first and the true branch
					// after it; both tests are always evaluated, one after the other.
					RuntimeTagElement _jettag_c_if_56_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_56_4);
					_jettag_c_if_56_4.setRuntimeParent(_jettag_c_if_55_3);
					_jettag_c_if_56_4.setTagInfo(_td_c_if_56_4);
					_jettag_c_if_56_4.doStart(context, out);
					while(_jettag_c_if_56_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_57_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_57_5);
						_jettag_java_class_57_5.setRuntimeParent(_jettag_c_if_56_4);
						_jettag_java_class_57_5.setTagInfo(_td_java_class_57_5);
						_jettag_java_class_57_5.doStart(context, out);
						_jettag_java_class_57_5.doEnd();
						out.write(NL);
						_jettag_c_if_56_4.handleBodyContent(out);
					}
					_jettag_c_if_56_4.doEnd();
					RuntimeTagElement _jettag_c_if_59_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_59_4);
					_jettag_c_if_59_4.setRuntimeParent(_jettag_c_if_55_3);
					_jettag_c_if_59_4.setTagInfo(_td_c_if_59_4);
					_jettag_c_if_59_4.doStart(context, out);
					while(_jettag_c_if_59_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_60_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_60_5);
						_jettag_java_class_60_5.setRuntimeParent(_jettag_c_if_59_4);
						_jettag_java_class_60_5.setTagInfo(_td_java_class_60_5);
						_jettag_java_class_60_5.doStart(context, out);
						_jettag_java_class_60_5.doEnd();
						out.write(NL);
						_jettag_c_if_59_4.handleBodyContent(out);
					}
					_jettag_c_if_59_4.doEnd();
					_jettag_c_if_55_3.handleBodyContent(out);
				}
				_jettag_c_if_55_3.doEnd();
				out.write("		");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_64_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_64_3);
				_jettag_c_if_64_3.setRuntimeParent(_jettag_c_if_45_2);
				_jettag_c_if_64_3.setTagInfo(_td_c_if_64_3);
				_jettag_c_if_64_3.doStart(context, out);
				while(_jettag_c_if_64_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_if_65_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_65_4);
					_jettag_c_if_65_4.setRuntimeParent(_jettag_c_if_64_3);
					_jettag_c_if_65_4.setTagInfo(_td_c_if_65_4);
					_jettag_c_if_65_4.doStart(context, out);
					while(_jettag_c_if_65_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_66_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_66_5);
						_jettag_java_class_66_5.setRuntimeParent(_jettag_c_if_65_4);
						_jettag_java_class_66_5.setTagInfo(_td_java_class_66_5);
						_jettag_java_class_66_5.doStart(context, out);
						_jettag_java_class_66_5.doEnd();
						// The extra tabs before NL only change the whitespace written to out, not
						// any class attribute.
						out.write("		");
						out.write(NL);
						_jettag_c_if_65_4.handleBodyContent(out);
					}
					_jettag_c_if_65_4.doEnd();
					RuntimeTagElement _jettag_c_if_68_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_68_4);
					_jettag_c_if_68_4.setRuntimeParent(_jettag_c_if_64_3);
					_jettag_c_if_68_4.setTagInfo(_td_c_if_68_4);
					_jettag_c_if_68_4.doStart(context, out);
					while(_jettag_c_if_68_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_69_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_69_5);
						_jettag_java_class_69_5.setRuntimeParent(_jettag_c_if_68_4);
						_jettag_java_class_69_5.setTagInfo(_td_java_class_69_5);
						_jettag_java_class_69_5.doStart(context, out);
						_jettag_java_class_69_5.doEnd();
						out.write(NL);
						_jettag_c_if_68_4.handleBodyContent(out);
					}
					_jettag_c_if_68_4.doEnd();
					_jettag_c_if_64_3.handleBodyContent(out);
				}
				_jettag_c_if_64_3.doEnd();
				_jettag_c_if_45_2.handleBodyContent(out);
			}
			_jettag_c_if_45_2.doEnd();
			_jettag_c_if_16_1.handleBodyContent(out);
		}
		// After the SQL block ends, the table gate is evaluated regardless; only each gate's own
		// genType test keeps the modes apart.
		_jettag_c_if_16_1.doEnd();
		out.write(NL);
		RuntimeTagElement _jettag_c_if_76_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_76_1);
		_jettag_c_if_76_1.setRuntimeParent(null);
		_jettag_c_if_76_1.setTagInfo(_td_c_if_76_1);
		_jettag_c_if_76_1.doStart(context, out);
		while(_jettag_c_if_76_1.okToProcessBody()) {
			RuntimeTagElement _jettag_c_setVariable_77_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_77_2);
			_jettag_c_setVariable_77_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_setVariable_77_2.setTagInfo(_td_c_setVariable_77_2);
			_jettag_c_setVariable_77_2.doStart(context, out);
			_jettag_c_setVariable_77_2.doEnd();
			RuntimeTagElement _jettag_c_setVariable_78_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_78_2);
			_jettag_c_setVariable_78_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_setVariable_78_2.setTagInfo(_td_c_setVariable_78_2);
			_jettag_c_setVariable_78_2.doStart(context, out);
			_jettag_c_setVariable_78_2.doEnd();
			RuntimeTagElement _jettag_c_setVariable_79_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_79_2);
			_jettag_c_setVariable_79_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_setVariable_79_2.setTagInfo(_td_c_setVariable_79_2);
			_jettag_c_setVariable_79_2.doStart(context, out);
			_jettag_c_setVariable_79_2.doEnd();
			RuntimeTagElement _jettag_c_if_80_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_80_2);
			_jettag_c_if_80_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_if_80_2.setTagInfo(_td_c_if_80_2);
			_jettag_c_if_80_2.doStart(context, out);
			while(_jettag_c_if_80_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_81_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_81_3);
				_jettag_c_setVariable_81_3.setRuntimeParent(_jettag_c_if_80_2);
				_jettag_c_setVariable_81_3.setTagInfo(_td_c_setVariable_81_3);
				_jettag_c_setVariable_81_3.doStart(context, out);
				_jettag_c_setVariable_81_3.doEnd();
				_jettag_c_if_80_2.handleBodyContent(out);
			}
			_jettag_c_if_80_2.doEnd();
			// The bean class is produced while pkg still holds the bean package; the interface and
			// testCode blocks below overwrite pkg.
			RuntimeTagElement _jettag_c_if_83_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_83_2);
			_jettag_c_if_83_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_if_83_2.setTagInfo(_td_c_if_83_2);
			_jettag_c_if_83_2.doStart(context, out);
			while(_jettag_c_if_83_2.okToProcessBody()) {
				out.write("		");
				RuntimeTagElement _jettag_java_class_84_3 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_84_3);
				_jettag_java_class_84_3.setRuntimeParent(_jettag_c_if_83_2);
				_jettag_java_class_84_3.setTagInfo(_td_java_class_84_3);
				_jettag_java_class_84_3.doStart(context, out);
				_jettag_java_class_84_3.doEnd();
				out.write(NL);
				_jettag_c_if_83_2.handleBodyContent(out);
			}
			_jettag_c_if_83_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_87_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_87_2);
			_jettag_c_if_87_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_if_87_2.setTagInfo(_td_c_if_87_2);
			_jettag_c_if_87_2.doStart(context, out);
			// Rebinding interface inside this gate repeats the earlier binding to the same path,
			// so its value is unchanged.
			while(_jettag_c_if_87_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_88_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_88_3);
				_jettag_c_setVariable_88_3.setRuntimeParent(_jettag_c_if_87_2);
				_jettag_c_setVariable_88_3.setTagInfo(_td_c_setVariable_88_3);
				_jettag_c_setVariable_88_3.doStart(context, out);
				_jettag_c_setVariable_88_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_89_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_89_3);
				_jettag_c_setVariable_89_3.setRuntimeParent(_jettag_c_if_87_2);
				_jettag_c_setVariable_89_3.setTagInfo(_td_c_setVariable_89_3);
				_jettag_c_setVariable_89_3.doStart(context, out);
				_jettag_c_setVariable_89_3.doEnd();
				RuntimeTagElement _jettag_c_if_90_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_90_3);
				_jettag_c_if_90_3.setRuntimeParent(_jettag_c_if_87_2);
				_jettag_c_if_90_3.setTagInfo(_td_c_if_90_3);
				_jettag_c_if_90_3.doStart(context, out);
				while(_jettag_c_if_90_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_91_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_91_4);
					_jettag_c_setVariable_91_4.setRuntimeParent(_jettag_c_if_90_3);
					_jettag_c_setVariable_91_4.setTagInfo(_td_c_setVariable_91_4);
					_jettag_c_setVariable_91_4.doStart(context, out);
					_jettag_c_setVariable_91_4.doEnd();
					_jettag_c_if_90_3.handleBodyContent(out);
				}
				_jettag_c_if_90_3.doEnd();
				RuntimeTagElement _jettag_c_if_93_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_93_3);
				_jettag_c_if_93_3.setRuntimeParent(_jettag_c_if_87_2);
				_jettag_c_if_93_3.setTagInfo(_td_c_if_93_3);
				_jettag_c_if_93_3.doStart(context, out);
				while(_jettag_c_if_93_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_94_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_94_4);
					_jettag_java_class_94_4.setRuntimeParent(_jettag_c_if_93_3);
					_jettag_java_class_94_4.setTagInfo(_td_java_class_94_4);
					_jettag_java_class_94_4.doStart(context, out);
					_jettag_java_class_94_4.doEnd();
					out.write(NL);
					_jettag_c_if_93_3.handleBodyContent(out);
				}
				_jettag_c_if_93_3.doEnd();
				_jettag_c_if_87_2.handleBodyContent(out);
			}
			_jettag_c_if_87_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_99_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_99_2);
			_jettag_c_if_99_2.setRuntimeParent(_jettag_c_if_76_1);
			_jettag_c_if_99_2.setTagInfo(_td_c_if_99_2);
			_jettag_c_if_99_2.doStart(context, out);
			// pkg becomes the table testCode package here and every class tag until the end of
			// this gate uses it.
			while(_jettag_c_if_99_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_100_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_100_3);
				_jettag_c_setVariable_100_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_setVariable_100_3.setTagInfo(_td_c_setVariable_100_3);
				_jettag_c_setVariable_100_3.doStart(context, out);
				_jettag_c_setVariable_100_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_101_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_101_3);
				_jettag_c_setVariable_101_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_setVariable_101_3.setTagInfo(_td_c_setVariable_101_3);
				_jettag_c_setVariable_101_3.doStart(context, out);
				_jettag_c_setVariable_101_3.doEnd();
				RuntimeTagElement _jettag_c_if_102_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_102_3);
				_jettag_c_if_102_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_if_102_3.setTagInfo(_td_c_if_102_3);
				_jettag_c_if_102_3.doStart(context, out);
				while(_jettag_c_if_102_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_103_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_103_4);
					_jettag_c_setVariable_103_4.setRuntimeParent(_jettag_c_if_102_3);
					_jettag_c_setVariable_103_4.setTagInfo(_td_c_setVariable_103_4);
					_jettag_c_setVariable_103_4.doStart(context, out);
					_jettag_c_setVariable_103_4.doEnd();
					_jettag_c_if_102_3.handleBodyContent(out);
				}
				_jettag_c_if_102_3.doEnd();
				RuntimeTagElement _jettag_c_if_105_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_105_3);
				_jettag_c_if_105_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_if_105_3.setTagInfo(_td_c_if_105_3);
				_jettag_c_if_105_3.doStart(context, out);
				while(_jettag_c_if_105_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_106_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_106_4);
					_jettag_java_class_106_4.setRuntimeParent(_jettag_c_if_105_3);
					_jettag_java_class_106_4.setTagInfo(_td_java_class_106_4);
					_jettag_java_class_106_4.doStart(context, out);
					_jettag_java_class_106_4.doEnd();
					out.write(NL);
					_jettag_c_if_105_3.handleBodyContent(out);
				}
				_jettag_c_if_105_3.doEnd();
				out.write("	");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_109_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_109_3);
				_jettag_c_if_109_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_if_109_3.setTagInfo(_td_c_if_109_3);
				_jettag_c_if_109_3.doStart(context, out);
				// The table interface test follows the same false-then-true branch order as SQL
				// mode.
				while(_jettag_c_if_109_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_if_110_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_110_4);
					_jettag_c_if_110_4.setRuntimeParent(_jettag_c_if_109_3);
					_jettag_c_if_110_4.setTagInfo(_td_c_if_110_4);
					_jettag_c_if_110_4.doStart(context, out);
					while(_jettag_c_if_110_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_111_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_111_5);
						_jettag_java_class_111_5.setRuntimeParent(_jettag_c_if_110_4);
						_jettag_java_class_111_5.setTagInfo(_td_java_class_111_5);
						_jettag_java_class_111_5.doStart(context, out);
						_jettag_java_class_111_5.doEnd();
						out.write(NL);
						_jettag_c_if_110_4.handleBodyContent(out);
					}
					_jettag_c_if_110_4.doEnd();
					out.write("	");
					out.write(NL);
					RuntimeTagElement _jettag_c_if_114_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_114_4);
					_jettag_c_if_114_4.setRuntimeParent(_jettag_c_if_109_3);
					_jettag_c_if_114_4.setTagInfo(_td_c_if_114_4);
					_jettag_c_if_114_4.doStart(context, out);
					while(_jettag_c_if_114_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_115_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_115_5);
						_jettag_java_class_115_5.setRuntimeParent(_jettag_c_if_114_4);
						_jettag_java_class_115_5.setTagInfo(_td_java_class_115_5);
						_jettag_java_class_115_5.doStart(context, out);
						_jettag_java_class_115_5.doEnd();
						out.write(NL);
						_jettag_c_if_114_4.handleBodyContent(out);
					}
					_jettag_c_if_114_4.doEnd();
					_jettag_c_if_109_3.handleBodyContent(out);
				}
				_jettag_c_if_109_3.doEnd();
				out.write("	");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_119_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_119_3);
				_jettag_c_if_119_3.setRuntimeParent(_jettag_c_if_99_2);
				_jettag_c_if_119_3.setTagInfo(_td_c_if_119_3);
				_jettag_c_if_119_3.doStart(context, out);
				// Table inline sample output; like SQL mode, the false branch writes a few extra
				// tabs to out before its line break.
				while(_jettag_c_if_119_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_if_120_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_120_4);
					_jettag_c_if_120_4.setRuntimeParent(_jettag_c_if_119_3);
					_jettag_c_if_120_4.setTagInfo(_td_c_if_120_4);
					_jettag_c_if_120_4.doStart(context, out);
					while(_jettag_c_if_120_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_121_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_121_5);
						_jettag_java_class_121_5.setRuntimeParent(_jettag_c_if_120_4);
						_jettag_java_class_121_5.setTagInfo(_td_java_class_121_5);
						_jettag_java_class_121_5.doStart(context, out);
						_jettag_java_class_121_5.doEnd();
						out.write("		");
						out.write(NL);
						_jettag_c_if_120_4.handleBodyContent(out);
					}
					_jettag_c_if_120_4.doEnd();
					RuntimeTagElement _jettag_c_if_123_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_123_4);
					_jettag_c_if_123_4.setRuntimeParent(_jettag_c_if_119_3);
					_jettag_c_if_123_4.setTagInfo(_td_c_if_123_4);
					_jettag_c_if_123_4.doStart(context, out);
					while(_jettag_c_if_123_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_124_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_124_5);
						_jettag_java_class_124_5.setRuntimeParent(_jettag_c_if_123_4);
						_jettag_java_class_124_5.setTagInfo(_td_java_class_124_5);
						_jettag_java_class_124_5.doStart(context, out);
						_jettag_java_class_124_5.doEnd();
						out.write(NL);
						_jettag_c_if_123_4.handleBodyContent(out);
					}
					_jettag_c_if_123_4.doEnd();
					_jettag_c_if_119_3.handleBodyContent(out);
				}
				_jettag_c_if_119_3.doEnd();
				_jettag_c_if_99_2.handleBodyContent(out);
			}
			_jettag_c_if_99_2.doEnd();
			_jettag_c_if_76_1.handleBodyContent(out);
		}
		_jettag_c_if_76_1.doEnd();
		out.write(NL);
		RuntimeTagElement _jettag_c_if_131_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_131_1);
		_jettag_c_if_131_1.setRuntimeParent(null);
		_jettag_c_if_131_1.setTagInfo(_td_c_if_131_1);
		_jettag_c_if_131_1.doStart(context, out);
		// The procedure body runs in four steps in a fixed order: interface, test code, parameter
		// classes, then result-set beans, each resetting pkg before its own class tags.
		while(_jettag_c_if_131_1.okToProcessBody()) {
			RuntimeTagElement _jettag_c_setVariable_132_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_132_2);
			_jettag_c_setVariable_132_2.setRuntimeParent(_jettag_c_if_131_1);
			_jettag_c_setVariable_132_2.setTagInfo(_td_c_setVariable_132_2);
			_jettag_c_setVariable_132_2.doStart(context, out);
			_jettag_c_setVariable_132_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_134_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_134_2);
			_jettag_c_if_134_2.setRuntimeParent(_jettag_c_if_131_1);
			_jettag_c_if_134_2.setTagInfo(_td_c_if_134_2);
			_jettag_c_if_134_2.doStart(context, out);
			while(_jettag_c_if_134_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_135_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_135_3);
				_jettag_c_setVariable_135_3.setRuntimeParent(_jettag_c_if_134_2);
				_jettag_c_setVariable_135_3.setTagInfo(_td_c_setVariable_135_3);
				_jettag_c_setVariable_135_3.doStart(context, out);
				_jettag_c_setVariable_135_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_136_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_136_3);
				_jettag_c_setVariable_136_3.setRuntimeParent(_jettag_c_if_134_2);
				_jettag_c_setVariable_136_3.setTagInfo(_td_c_setVariable_136_3);
				_jettag_c_setVariable_136_3.doStart(context, out);
				_jettag_c_setVariable_136_3.doEnd();
				RuntimeTagElement _jettag_c_if_137_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_137_3);
				_jettag_c_if_137_3.setRuntimeParent(_jettag_c_if_134_2);
				_jettag_c_if_137_3.setTagInfo(_td_c_if_137_3);
				_jettag_c_if_137_3.doStart(context, out);
				while(_jettag_c_if_137_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_138_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_138_4);
					_jettag_c_setVariable_138_4.setRuntimeParent(_jettag_c_if_137_3);
					_jettag_c_setVariable_138_4.setTagInfo(_td_c_setVariable_138_4);
					_jettag_c_setVariable_138_4.doStart(context, out);
					_jettag_c_setVariable_138_4.doEnd();
					_jettag_c_if_137_3.handleBodyContent(out);
				}
				_jettag_c_if_137_3.doEnd();
				RuntimeTagElement _jettag_c_if_140_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_140_3);
				_jettag_c_if_140_3.setRuntimeParent(_jettag_c_if_134_2);
				_jettag_c_if_140_3.setTagInfo(_td_c_if_140_3);
				_jettag_c_if_140_3.doStart(context, out);
				while(_jettag_c_if_140_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_141_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_141_4);
					_jettag_java_class_141_4.setRuntimeParent(_jettag_c_if_140_3);
					_jettag_java_class_141_4.setTagInfo(_td_java_class_141_4);
					_jettag_java_class_141_4.doStart(context, out);
					_jettag_java_class_141_4.doEnd();
					out.write(NL);
					_jettag_c_if_140_3.handleBodyContent(out);
				}
				_jettag_c_if_140_3.doEnd();
				_jettag_c_if_134_2.handleBodyContent(out);
			}
			_jettag_c_if_134_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_146_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_146_2);
			_jettag_c_if_146_2.setRuntimeParent(_jettag_c_if_131_1);
			_jettag_c_if_146_2.setTagInfo(_td_c_if_146_2);
			_jettag_c_if_146_2.doStart(context, out);
			// Procedure test code block, with SampleUtil first and then the interface test and
			// inline sample choices.
			while(_jettag_c_if_146_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_147_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_147_3);
				_jettag_c_setVariable_147_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_setVariable_147_3.setTagInfo(_td_c_setVariable_147_3);
				_jettag_c_setVariable_147_3.doStart(context, out);
				_jettag_c_setVariable_147_3.doEnd();
				RuntimeTagElement _jettag_c_setVariable_148_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_148_3);
				_jettag_c_setVariable_148_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_setVariable_148_3.setTagInfo(_td_c_setVariable_148_3);
				_jettag_c_setVariable_148_3.doStart(context, out);
				_jettag_c_setVariable_148_3.doEnd();
				RuntimeTagElement _jettag_c_if_149_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_149_3);
				_jettag_c_if_149_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_if_149_3.setTagInfo(_td_c_if_149_3);
				_jettag_c_if_149_3.doStart(context, out);
				while(_jettag_c_if_149_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_150_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_150_4);
					_jettag_c_setVariable_150_4.setRuntimeParent(_jettag_c_if_149_3);
					_jettag_c_setVariable_150_4.setTagInfo(_td_c_setVariable_150_4);
					_jettag_c_setVariable_150_4.doStart(context, out);
					_jettag_c_setVariable_150_4.doEnd();
					_jettag_c_if_149_3.handleBodyContent(out);
				}
				_jettag_c_if_149_3.doEnd();
				out.write("	");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_153_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_153_3);
				_jettag_c_if_153_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_if_153_3.setTagInfo(_td_c_if_153_3);
				_jettag_c_if_153_3.doStart(context, out);
				while(_jettag_c_if_153_3.okToProcessBody()) {
					out.write("			");
					RuntimeTagElement _jettag_java_class_154_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_154_4);
					_jettag_java_class_154_4.setRuntimeParent(_jettag_c_if_153_3);
					_jettag_java_class_154_4.setTagInfo(_td_java_class_154_4);
					_jettag_java_class_154_4.doStart(context, out);
					_jettag_java_class_154_4.doEnd();
					out.write(NL);
					_jettag_c_if_153_3.handleBodyContent(out);
				}
				_jettag_c_if_153_3.doEnd();
				out.write("	");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_157_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_157_3);
				_jettag_c_if_157_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_if_157_3.setTagInfo(_td_c_if_157_3);
				_jettag_c_if_157_3.doStart(context, out);
				while(_jettag_c_if_157_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_if_158_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_158_4);
					_jettag_c_if_158_4.setRuntimeParent(_jettag_c_if_157_3);
					_jettag_c_if_158_4.setTagInfo(_td_c_if_158_4);
					_jettag_c_if_158_4.doStart(context, out);
					while(_jettag_c_if_158_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_159_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_159_5);
						_jettag_java_class_159_5.setRuntimeParent(_jettag_c_if_158_4);
						_jettag_java_class_159_5.setTagInfo(_td_java_class_159_5);
						_jettag_java_class_159_5.doStart(context, out);
						_jettag_java_class_159_5.doEnd();
						out.write(NL);
						_jettag_c_if_158_4.handleBodyContent(out);
					}
					_jettag_c_if_158_4.doEnd();
					RuntimeTagElement _jettag_c_if_161_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_161_4);
					_jettag_c_if_161_4.setRuntimeParent(_jettag_c_if_157_3);
					_jettag_c_if_161_4.setTagInfo(_td_c_if_161_4);
					_jettag_c_if_161_4.doStart(context, out);
					while(_jettag_c_if_161_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_162_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_162_5);
						_jettag_java_class_162_5.setRuntimeParent(_jettag_c_if_161_4);
						_jettag_java_class_162_5.setTagInfo(_td_java_class_162_5);
						_jettag_java_class_162_5.doStart(context, out);
						_jettag_java_class_162_5.doEnd();
						out.write(NL);
						_jettag_c_if_161_4.handleBodyContent(out);
					}
					_jettag_c_if_161_4.doEnd();
					_jettag_c_if_157_3.handleBodyContent(out);
				}
				_jettag_c_if_157_3.doEnd();
				out.write("	");
				out.write(NL);
				RuntimeTagElement _jettag_c_if_166_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_166_3);
				_jettag_c_if_166_3.setRuntimeParent(_jettag_c_if_146_2);
				_jettag_c_if_166_3.setTagInfo(_td_c_if_166_3);
				_jettag_c_if_166_3.doStart(context, out);
				while(_jettag_c_if_166_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_if_167_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_167_4);
					_jettag_c_if_167_4.setRuntimeParent(_jettag_c_if_166_3);
					_jettag_c_if_167_4.setTagInfo(_td_c_if_167_4);
					_jettag_c_if_167_4.doStart(context, out);
					while(_jettag_c_if_167_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_168_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_168_5);
						_jettag_java_class_168_5.setRuntimeParent(_jettag_c_if_167_4);
						_jettag_java_class_168_5.setTagInfo(_td_java_class_168_5);
						_jettag_java_class_168_5.doStart(context, out);
						_jettag_java_class_168_5.doEnd();
						out.write(NL);
						_jettag_c_if_167_4.handleBodyContent(out);
					}
					_jettag_c_if_167_4.doEnd();
					RuntimeTagElement _jettag_c_if_170_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_170_4);
					_jettag_c_if_170_4.setRuntimeParent(_jettag_c_if_166_3);
					_jettag_c_if_170_4.setTagInfo(_td_c_if_170_4);
					_jettag_c_if_170_4.doStart(context, out);
					while(_jettag_c_if_170_4.okToProcessBody()) {
						out.write("				");
						RuntimeTagElement _jettag_java_class_171_5 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_171_5);
						_jettag_java_class_171_5.setRuntimeParent(_jettag_c_if_170_4);
						_jettag_java_class_171_5.setTagInfo(_td_java_class_171_5);
						_jettag_java_class_171_5.doStart(context, out);
						_jettag_java_class_171_5.doEnd();
						out.write(NL);
						_jettag_c_if_170_4.handleBodyContent(out);
					}
					_jettag_c_if_170_4.doEnd();
					_jettag_c_if_166_3.handleBodyContent(out);
				}
				_jettag_c_if_166_3.doEnd();
				_jettag_c_if_146_2.handleBodyContent(out);
			}
			_jettag_c_if_146_2.doEnd();
			out.write("	");
			out.write(NL);
			RuntimeTagElement _jettag_c_if_176_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_176_2);
			_jettag_c_if_176_2.setRuntimeParent(_jettag_c_if_131_1);
			_jettag_c_if_176_2.setTagInfo(_td_c_if_176_2);
			_jettag_c_if_176_2.doStart(context, out);
			// The parameter block sets pkg from procParameters; the result-set loop after it sets
			// pkg again on each pass.
			while(_jettag_c_if_176_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_177_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_177_3);
				_jettag_c_setVariable_177_3.setRuntimeParent(_jettag_c_if_176_2);
				_jettag_c_setVariable_177_3.setTagInfo(_td_c_setVariable_177_3);
				_jettag_c_setVariable_177_3.doStart(context, out);
				_jettag_c_setVariable_177_3.doEnd();
				RuntimeTagElement _jettag_c_if_178_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_178_3);
				_jettag_c_if_178_3.setRuntimeParent(_jettag_c_if_176_2);
				_jettag_c_if_178_3.setTagInfo(_td_c_if_178_3);
				_jettag_c_if_178_3.doStart(context, out);
				while(_jettag_c_if_178_3.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_179_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_179_4);
					_jettag_c_setVariable_179_4.setRuntimeParent(_jettag_c_if_178_3);
					_jettag_c_setVariable_179_4.setTagInfo(_td_c_setVariable_179_4);
					_jettag_c_setVariable_179_4.doStart(context, out);
					_jettag_c_setVariable_179_4.doEnd();
					_jettag_c_if_178_3.handleBodyContent(out);
				}
				_jettag_c_if_178_3.doEnd();
				RuntimeTagElement _jettag_c_if_181_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_181_3);
				_jettag_c_if_181_3.setRuntimeParent(_jettag_c_if_176_2);
				_jettag_c_if_181_3.setTagInfo(_td_c_if_181_3);
				_jettag_c_if_181_3.doStart(context, out);
				while(_jettag_c_if_181_3.okToProcessBody()) {
					out.write("			");
					// The parameter bean is produced first in this pass, so the handler below,
					// when produced, comes after it.
					RuntimeTagElement _jettag_java_class_182_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_182_4);
					_jettag_java_class_182_4.setRuntimeParent(_jettag_c_if_181_3);
					_jettag_java_class_182_4.setTagInfo(_td_java_class_182_4);
					_jettag_java_class_182_4.doStart(context, out);
					_jettag_java_class_182_4.doEnd();
					out.write(NL);
					// the handler class is only generated for Oracle connections
					if(isOracle) {
						// The handler tag's runtime parent is still the genBean c:if, since the
						// plain Java if adds no tag level; it runs in the same pass as the
						// parameter bean and sees the same pkg.
						out.write("			");
						RuntimeTagElement _jettag_java_class_186_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_186_4);
						_jettag_java_class_186_4.setRuntimeParent(_jettag_c_if_181_3);
						_jettag_java_class_186_4.setTagInfo(_td_java_class_186_4);
						_jettag_java_class_186_4.doStart(context, out);
						_jettag_java_class_186_4.doEnd();
						out.write(NL);
					}
					_jettag_c_if_181_3.handleBodyContent(out);
				}
				_jettag_c_if_181_3.doEnd();
				out.write("	");
				out.write(NL);
				_jettag_c_if_176_2.handleBodyContent(out);
			}
			_jettag_c_if_176_2.doEnd();
			out.write("	");
			out.write(NL);
			// This loop is outside the parameter count gate, so it runs even when procParameters
			// is empty; each pass rebinds bean, pkg and fieldInfos before its class tag.
			RuntimeTagElement _jettag_c_iterate_195_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_195_2);
			_jettag_c_iterate_195_2.setRuntimeParent(_jettag_c_if_131_1);
			_jettag_c_iterate_195_2.setTagInfo(_td_c_iterate_195_2);
			_jettag_c_iterate_195_2.doStart(context, out);
			while(_jettag_c_iterate_195_2.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_197_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_197_7);
				_jettag_c_setVariable_197_7.setRuntimeParent(_jettag_c_iterate_195_2);
				_jettag_c_setVariable_197_7.setTagInfo(_td_c_setVariable_197_7);
				_jettag_c_setVariable_197_7.doStart(context, out);
				_jettag_c_setVariable_197_7.doEnd();
				RuntimeTagElement _jettag_c_setVariable_198_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_198_7);
				_jettag_c_setVariable_198_7.setRuntimeParent(_jettag_c_iterate_195_2);
				_jettag_c_setVariable_198_7.setTagInfo(_td_c_setVariable_198_7);
				_jettag_c_setVariable_198_7.doStart(context, out);
				_jettag_c_setVariable_198_7.doEnd();
				RuntimeTagElement _jettag_c_if_199_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_199_4);
				_jettag_c_if_199_4.setRuntimeParent(_jettag_c_iterate_195_2);
				_jettag_c_if_199_4.setTagInfo(_td_c_if_199_4);
				_jettag_c_if_199_4.doStart(context, out);
				while(_jettag_c_if_199_4.okToProcessBody()) {
					RuntimeTagElement _jettag_c_setVariable_200_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_200_5);
					_jettag_c_setVariable_200_5.setRuntimeParent(_jettag_c_if_199_4);
					_jettag_c_setVariable_200_5.setTagInfo(_td_c_setVariable_200_5);
					_jettag_c_setVariable_200_5.doStart(context, out);
					_jettag_c_setVariable_200_5.doEnd();
					_jettag_c_if_199_4.handleBodyContent(out);
				}
				_jettag_c_if_199_4.doEnd();
				RuntimeTagElement _jettag_c_setVariable_202_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_202_7);
				_jettag_c_setVariable_202_7.setRuntimeParent(_jettag_c_iterate_195_2);
				_jettag_c_setVariable_202_7.setTagInfo(_td_c_setVariable_202_7);
				_jettag_c_setVariable_202_7.doStart(context, out);
				_jettag_c_setVariable_202_7.doEnd();
				RuntimeTagElement _jettag_c_if_203_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_203_7);
				_jettag_c_if_203_7.setRuntimeParent(_jettag_c_iterate_195_2);
				_jettag_c_if_203_7.setTagInfo(_td_c_if_203_7);
				_jettag_c_if_203_7.doStart(context, out);
				// Same bean template and attributes as the SQL mode, driven here by the
				// procedure's result sets.
				while(_jettag_c_if_203_7.okToProcessBody()) {
					out.write("    			");
					RuntimeTagElement _jettag_java_class_204_8 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_204_8);
					_jettag_java_class_204_8.setRuntimeParent(_jettag_c_if_203_7);
					_jettag_java_class_204_8.setTagInfo(_td_java_class_204_8);
					_jettag_java_class_204_8.doStart(context, out);
					_jettag_java_class_204_8.doEnd();
					out.write(NL);
					_jettag_c_if_203_7.handleBodyContent(out);
				}
				_jettag_c_if_203_7.doEnd();
				_jettag_c_iterate_195_2.handleBodyContent(out);
			}
			_jettag_c_iterate_195_2.doEnd();
			_jettag_c_if_131_1.handleBodyContent(out);
		}
		_jettag_c_if_131_1.doEnd();
		out.write(NL);
		// Last mode gate. Its body binds testCode and pkg and then checks only genSampleUtil and
		// genInterfaceTest.
		RuntimeTagElement _jettag_c_if_210_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_210_1);
		_jettag_c_if_210_1.setRuntimeParent(null);
		_jettag_c_if_210_1.setTagInfo(_td_c_if_210_1);
		_jettag_c_if_210_1.doStart(context, out);
		while(_jettag_c_if_210_1.okToProcessBody()) {
			// testCode is taken from sqlStatements without a count check, so the class tags below
			// depend only on the selection flags.
			RuntimeTagElement _jettag_c_setVariable_211_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_211_3);
			_jettag_c_setVariable_211_3.setRuntimeParent(_jettag_c_if_210_1);
			_jettag_c_setVariable_211_3.setTagInfo(_td_c_setVariable_211_3);
			_jettag_c_setVariable_211_3.doStart(context, out);
			_jettag_c_setVariable_211_3.doEnd();
			RuntimeTagElement _jettag_c_setVariable_212_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_212_3);
			_jettag_c_setVariable_212_3.setRuntimeParent(_jettag_c_if_210_1);
			_jettag_c_setVariable_212_3.setTagInfo(_td_c_setVariable_212_3);
			_jettag_c_setVariable_212_3.doStart(context, out);
			_jettag_c_setVariable_212_3.doEnd();
			RuntimeTagElement _jettag_c_if_213_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_213_3);
			_jettag_c_if_213_3.setRuntimeParent(_jettag_c_if_210_1);
			_jettag_c_if_213_3.setTagInfo(_td_c_if_213_3);
			_jettag_c_if_213_3.doStart(context, out);
			while(_jettag_c_if_213_3.okToProcessBody()) {
				RuntimeTagElement _jettag_c_setVariable_214_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_214_4);
				_jettag_c_setVariable_214_4.setRuntimeParent(_jettag_c_if_213_3);
				_jettag_c_setVariable_214_4.setTagInfo(_td_c_setVariable_214_4);
				_jettag_c_setVariable_214_4.doStart(context, out);
				_jettag_c_setVariable_214_4.doEnd();
				_jettag_c_if_213_3.handleBodyContent(out);
			}
			_jettag_c_if_213_3.doEnd();
			RuntimeTagElement _jettag_c_if_216_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_216_3);
			_jettag_c_if_216_3.setRuntimeParent(_jettag_c_if_210_1);
			_jettag_c_if_216_3.setTagInfo(_td_c_if_216_3);
			_jettag_c_if_216_3.doStart(context, out);
			while(_jettag_c_if_216_3.okToProcessBody()) {
				out.write("			");
				RuntimeTagElement _jettag_java_class_217_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_217_4);
				_jettag_java_class_217_4.setRuntimeParent(_jettag_c_if_216_3);
				_jettag_java_class_217_4.setTagInfo(_td_java_class_217_4);
				_jettag_java_class_217_4.doStart(context, out);
				_jettag_java_class_217_4.doEnd();
				out.write(NL);
				_jettag_c_if_216_3.handleBodyContent(out);
			}
			_jettag_c_if_216_3.doEnd();
			out.write("		");
			out.write(NL);
			// The interface test here depends only on genInterfaceTest, not on genAlwaysJUnit, and
			// uses one JUnit template.
			RuntimeTagElement _jettag_c_if_220_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_220_3);
			_jettag_c_if_220_3.setRuntimeParent(_jettag_c_if_210_1);
			_jettag_c_if_220_3.setTagInfo(_td_c_if_220_3);
			_jettag_c_if_220_3.doStart(context, out);
			while(_jettag_c_if_220_3.okToProcessBody()) {
				out.write("			");
				RuntimeTagElement _jettag_java_class_221_4 = context.getTagFactory().createRuntimeTag(_jetns_java, "class", "java:class", _td_java_class_221_4);
				_jettag_java_class_221_4.setRuntimeParent(_jettag_c_if_220_3);
				_jettag_java_class_221_4.setTagInfo(_td_java_class_221_4);
				_jettag_java_class_221_4.doStart(context, out);
				_jettag_java_class_221_4.doEnd();
				out.write(NL);
				_jettag_c_if_220_3.handleBodyContent(out);
			}
			_jettag_c_if_220_3.doEnd();
			out.write("	");
			out.write(NL);
			_jettag_c_if_210_1.handleBodyContent(out);
		}
		// Last tag ended; generate returns after the four mode blocks and leaves the writer open
		// for the caller.
		_jettag_c_if_210_1.doEnd();
	}

}
