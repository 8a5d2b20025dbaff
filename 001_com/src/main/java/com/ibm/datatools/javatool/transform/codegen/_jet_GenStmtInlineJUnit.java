/*
 * Renders the Java source of a JUnit class that runs each SQL statement of a code-generation model
 * inline through a `db` data object, writing the text through the JET writer. The method first
 * binds model attributes to context variables with setVariable tags, then reads them back as
 * strings to compute the package line, imports, connection arguments and database-specific call
 * text. It then iterates over every child of the results element, and each child yields one test
 * method whose body depends on whether the child is a resultSet or a plain sql element and on its
 * statement type. Tags and plain Java share state only through context variables and a few method
 * locals, so each setVariable must run before the code that reads its variable.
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
 * Generates a JUnit file containing code samples for inline methods.
 */
public class _jet_GenStmtInlineJUnit implements JET2Template {

    /**
     * Namespace identifiers given to createRuntimeTag so the tag factory picks the control tag
     * library or the Java tag library.
     */
    private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
    private static final String _jetns_java = "org.eclipse.jet.javaTags"; //$NON-NLS-1$
    /**
     * Line separator of the JVM running the generator; it ends almost every emitted line, so the
     * generated file follows the generating platform's convention.
     */
    private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Each TagInfo holds one tag's name, its line and column, and its attribute names with their
     * matching values, in the order the constructor takes them. This one binds the context
     * variable connectionName to the connection element's name attribute.
     */
    private static final TagInfo _td_c_setVariable_5_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            5,
            1,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/connection/@name", "connectionName" }); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Binds packageName, which later decides whether a package declaration is written at all.
     */
    private static final TagInfo _td_c_setVariable_6_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            6,
            1,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@package", "packageName" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Binds inlineSampleName, used verbatim as the name of the generated class.
     */
    private static final TagInfo _td_c_setVariable_7_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            7,
            1,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@inlineSampleName", "inlineSampleName" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Binds importTypes, a semicolon-separated string that generate splits into one import
     * statement per line.
     */
    private static final TagInfo _td_c_setVariable_8_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            8,
            1,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/sqlStatements/testCode/@importTypes", "importTypes" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Binds genIncludeConn; generate parses it with Boolean.valueOf, so only the text "true" in
     * any letter case turns on embedding the real connection URL and user.
     */
    private static final TagInfo _td_c_setVariable_9_1 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            9,
            1,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/selection/@genIncludeConn", "genIncludeConn" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Condition of the package block: an empty packageName writes no package line, giving a class
     * in the default package.
     */
    private static final TagInfo _td_c_if_51_1 = new TagInfo("c:if", //$NON-NLS-1$
            51,
            1,
            new String[] {
                "test" }, new String[] { "$packageName != ''" }); //$NON-NLS-1$//$NON-NLS-2$
    private static final TagInfo _td_c_get_52_9 = new TagInfo("c:get", //$NON-NLS-1$
            52,
            9,
            new String[] {
                "select" }, new String[] { "$packageName" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Iterates over every element child of the results node, binding each in turn to child; all
     * per-statement output sits inside this loop.
     */
    private static final TagInfo _td_c_iterate_98_2 = new TagInfo(
            "c:iterate", //$NON-NLS-1$
            98,
            2,
            new String[] {
                    "select", "var" }, new String[] { "/genCodeData/sqlStatements/results/*", "child" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Selects the result-set branch, which pulls bean, field info and the nested sql element out
     * of child.
     */
    private static final TagInfo _td_c_if_99_3 = new TagInfo("c:if", //$NON-NLS-1$
            99,
            3,
            new String[] {
                "test" }, new String[] { "local-name($child) = 'resultSet' " }); //$NON-NLS-1$ //$NON-NLS-2$
    private static final TagInfo _td_c_setVariable_100_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            100,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$child/bean", "bean" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_101_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            101,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$child/fieldInfos", "fieldInfos" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_102_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            102,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$bean/@name", "beanName" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * In the result-set branch the statement is the child's nested sql element, not the child
     * itself.
     */
    private static final TagInfo _td_c_setVariable_103_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            103,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$child/sql", "sql" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_104_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            104,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$sql/@methodName", "methodName" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_if_110_4 = new TagInfo("c:if", //$NON-NLS-1$
            110,
            4,
            new String[] {
                "test" }, new String[] { "local-name($child) = 'sql' " }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Plain statement branch: here child is itself the sql element, so the later reads of $sql
     * attributes work the same in both branches.
     */
    private static final TagInfo _td_c_setVariable_111_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            111,
            5,
            new String[] {
                    "select", "var" }, new String[] { "$child", "sql" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_112_5 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            112,
            5,
            new String[] {
                    "select", "var" }, new String[] { "$sql/@methodName", "methodName" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * These setVariable tags sit after both branches and read whatever sql was bound there, so
     * they depend on one of the two ifs having run for the current child.
     */
    private static final TagInfo _td_c_setVariable_114_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            114,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$sql/@sqlStmt", "sqlStmt" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_115_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            115,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$sql/@handlerClass", "handlerClass" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * sqlParameters holds the same node set as the parameter loops; the count test further down
     * uses it to skip local declarations when there are none.
     */
    private static final TagInfo _td_c_setVariable_131_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            131,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$sql/parameter", "sqlParameters" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * First pass over the parameters, used only to build the comma-separated argument list.
     */
    private static final TagInfo _td_c_iterate_132_3 = new TagInfo(
            "c:iterate", //$NON-NLS-1$
            132,
            3,
            new String[] {
                    "select", "var" }, new String[] { "$sql/parameter", "parameter" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_133_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            133,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$parameter/@name", "parmName" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_134_7 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            134,
            7,
            new String[] {
                    "select", "var" }, new String[] { "$parameter/@javaType", "javaType" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_if_154_4 = new TagInfo("c:if", //$NON-NLS-1$
            154,
            4,
            new String[] {
                "test" }, new String[] { "count($sqlParameters) > 0" }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Second pass over the same parameters, used to emit one typed local variable per parameter
     * inside the test method.
     */
    private static final TagInfo _td_c_iterate_155_5 = new TagInfo(
            "c:iterate", //$NON-NLS-1$
            155,
            5,
            new String[] {
                    "select", "var" }, new String[] { "$sql/parameter", "parameter" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_156_4 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            156,
            4,
            new String[] {
                    "select", "var" }, new String[] { "$parameter/@name", "parmName" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    private static final TagInfo _td_c_setVariable_157_7 = new TagInfo(
            "c:setVariable", //$NON-NLS-1$
            157,
            7,
            new String[] {
                    "select", "var" }, new String[] { "$parameter/@javaType", "javaType" }); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    /**
     * The child kind is tested again here because argument building and output are split into
     * separate if tags.
     */
    private static final TagInfo _td_c_if_190_3 = new TagInfo("c:if", //$NON-NLS-1$
            190,
            3,
            new String[] {
                "test" }, new String[] { "local-name($child) = 'resultSet' " }); //$NON-NLS-1$ //$NON-NLS-2$
    private static final TagInfo _td_c_if_201_3 = new TagInfo("c:if", //$NON-NLS-1$
            201,
            3,
            new String[] {
                "test" }, new String[] { "local-name($child) = 'sql' " }); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Statements that are not CALL are written as db.update calls.
     */
    private static final TagInfo _td_c_if_202_4 = new TagInfo("c:if", //$NON-NLS-1$
            202,
            4,
            new String[] {
                "test" }, new String[] { "$sql/@stmtType != 'CALL' " }); //$NON-NLS-1$//$NON-NLS-2$
    /**
     * CALL statements are written as db.call calls, with Oracle-specific text chosen earlier.
     */
    private static final TagInfo _td_c_if_209_5 = new TagInfo("c:if", //$NON-NLS-1$
            209,
            5,
            new String[] {
                "test" }, new String[] { "$sql/@stmtType = 'CALL' " }); //$NON-NLS-1$//$NON-NLS-2$
    /**
     * The merge tag runs only when the interface element's interfaceMerge attribute is exactly the
     * string 'true'.
     */
    private static final TagInfo _td_c_if_236_2 = new TagInfo("c:if", //$NON-NLS-1$
            236,
            2,
            new String[] {
                "test" }, new String[] { "/genCodeData/sqlStatements/interface/@interfaceMerge = 'true'" }); //$NON-NLS-1$//$NON-NLS-2$
    /**
     * The java:merge tag takes no attributes; its behaviour comes from the Java tag library.
     */
    private static final TagInfo _td_java_merge_237_2 = new TagInfo("java:merge", //$NON-NLS-1$
            237,
            2,
            new String[] {
            }, new String[] {
            });

    /**
     * Writes the whole test class in one pass: header and connection setup, one test method per
     * results child, then teardown and the optional merge tag. Output order follows call order
     * exactly, so moving a write or a tag moves text in the generated file.
     */
    @Override
    public void generate(JET2Context context, JET2Writer __out) {
        JET2Writer out = __out;
        // Every tag follows the same steps: create it through the context's tag factory, set its
        // parent and TagInfo, call doStart, then doEnd. Tags with a body also loop on
        // okToProcessBody and call handleBodyContent between those two calls.
        RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
        // Top-level tags get a null parent. Nested tags get their enclosing tag, as the iterate
        // and if tags below do.
        _jettag_c_setVariable_5_1.setRuntimeParent(null);
        _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
        _jettag_c_setVariable_5_1.doStart(context, out);
        _jettag_c_setVariable_5_1.doEnd();
        RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_6_1.setRuntimeParent(null);
        _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
        _jettag_c_setVariable_6_1.doStart(context, out);
        _jettag_c_setVariable_6_1.doEnd();
        RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_7_1.setRuntimeParent(null);
        _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
        _jettag_c_setVariable_7_1.doStart(context, out);
        _jettag_c_setVariable_7_1.doEnd();
        RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_8_1.setRuntimeParent(null);
        _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
        _jettag_c_setVariable_8_1.doStart(context, out);
        _jettag_c_setVariable_8_1.doEnd();
        RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory()
                .createRuntimeTag(
                        _jetns_c,
                        "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_9_1.setRuntimeParent(null);
        _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
        _jettag_c_setVariable_9_1.doStart(context, out);
        _jettag_c_setVariable_9_1.doEnd();
        /*
         * Variables For the SQL statements generation
         */
        final String connectionName = XPathUtil.xpathString(context
                .getVariable("connectionName")); //$NON-NLS-1$
        // The helper built from the connection name answers the Oracle check and, when requested,
        // supplies the real connection URL and user ID.
        final DBHelper dbHelper = new DBHelper(connectionName);
        final String inlineSampleName = XPathUtil.xpathString(context
                .getVariable("inlineSampleName")); //$NON-NLS-1$
        String importTypes = XPathUtil.xpathString(context
                .getVariable("importTypes")); //$NON-NLS-1$
        // Boolean.valueOf returns true only for "true" in any letter case, so an empty or other
        // value keeps the placeholder connection arguments.
        final boolean genIncludeConn = Boolean.valueOf(XPathUtil
                .xpathString(context.getVariable("genIncludeConn"))).booleanValue(); //$NON-NLS-1$
        final boolean isOracle = dbHelper.isOracle();
        // Declared outside the results loop so the values set in the result-set branch are still
        // in scope when that same iteration writes its queryIterator call.
        String iteratorClass = "";
        String beanName = "";
        
        // StringTokenizer skips empty tokens, so "import a.B;;import c.D" gives two lines, "import
        // a.B;" and "import c.D;". Each line ends with a literal "\r\n", not NL.
        StringTokenizer tokenizer = new StringTokenizer(importTypes, ";");
        StringBuffer buf = new StringBuffer();
        while (tokenizer.hasMoreTokens()){
        	buf.append(tokenizer.nextToken()).append(";\r\n");
        }
        importTypes = buf.toString();
        String warningMessage = "";
        String callReturnValue;
        if (isOracle) {
        	callReturnValue = "";
        	warningMessage = "//TODO: Custom ParameterHandler and CallHandlerWithParameters classes may be required.\n";
        } else {
        	callReturnValue = "StoredProcedureResult spResult = ";
        }
        // Defaults written into the generated getData call when connection details are not
        // embedded; they appear as the literal strings "connectionUrl" and "userID".
        String url = "connectionUrl"; //$NON-NLS-1$
        String userName1 = "userID"; //$NON-NLS-1$
        if (genIncludeConn) {
            url = dbHelper.getConnectionUrl();
            userName1 = dbHelper.getConnectionUserId();
        }
    	RuntimeTagElement _jettag_c_if_51_1 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_51_1); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_51_1.setRuntimeParent(null);
_jettag_c_if_51_1.setTagInfo(_td_c_if_51_1);
_jettag_c_if_51_1.doStart(context, out);
 // okToProcessBody decides whether the body runs, and how many times for iterate tags.
 // handleBodyContent ends each pass and is what lets the loop advance or stop.
 while (_jettag_c_if_51_1.okToProcessBody()) {
 // Together with the c:get tag and the ";" below, this produces a line such as "package
 // com.example;" from packageName.
 out.write("package "); //$NON-NLS-1$
 RuntimeTagElement _jettag_c_get_52_9 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "get", "c:get", _td_c_get_52_9); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_get_52_9.setRuntimeParent(_jettag_c_if_51_1);
_jettag_c_get_52_9.setTagInfo(_td_c_get_52_9);
_jettag_c_get_52_9.doStart(context, out);
_jettag_c_get_52_9.doEnd();
 out.write(";"); //$NON-NLS-1$
 out.write(NL);
 _jettag_c_if_51_1.handleBodyContent(out);
}
_jettag_c_if_51_1.doEnd();
 out.write("/*****************************************************************************"); //$NON-NLS-1$
 out.write(NL);
 out.write(" * "); //$NON-NLS-1$
 out.write(NL);
 out.write(" * A class to execute the SQL statements inline."); //$NON-NLS-1$
 out.write(NL);
 out.write(" *"); //$NON-NLS-1$
 out.write(NL);
 out.write(" * This generated class demonstrates pureQuery's inline-method style of programming"); //$NON-NLS-1$
 out.write(NL);
 out.write(" * and contains suggestions and samples for create, insert, update, and delete"); //$NON-NLS-1$
 out.write(NL);
 out.write(" * statements."); //$NON-NLS-1$
 out.write(NL);
 out.write(" * "); //$NON-NLS-1$
 out.write(NL);
 out.write(" * To modify the class to your needs, simply modify the existing method"); //$NON-NLS-1$
 out.write(NL);
 out.write(" * invocations and SQL or add new ones."); //$NON-NLS-1$
 out.write(NL);
 out.write(" * "); //$NON-NLS-1$
 out.write(NL);
 out.write(" */"); //$NON-NLS-1$
 out.write(NL);
 out.write("  "); //$NON-NLS-1$
 out.write(NL);
 out.write("// Imports "); //$NON-NLS-1$
 out.write(NL);
 // Writes the import lines built above, followed by an extra line break.
 out.write( importTypes); out.write(NL);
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
 out.write(inlineSampleName);
 out.write(" {");//$NON-NLS-1$
 out.write(NL);
 out.write(NL);
 // A public static field, so the BeforeClass, test and AfterClass methods all share one
 // connection.
 out.write("   public static Data db = null;");//$NON-NLS-1$
 out.write(NL);
 out.write("\t");//$NON-NLS-1$
 out.write(NL);
 out.write("\t@BeforeClass");//$NON-NLS-1$
 out.write(NL);
 out.write("\tpublic static void doBeforeClass()");//$NON-NLS-1$
 out.write(NL);
 out.write("  \t{");//$NON-NLS-1$
 out.write(NL);
if(genIncludeConn) {
 out.write("\t\t// TODO: Add the appropriate password below.");//$NON-NLS-1$
 out.write(NL);
} else {
 out.write(" \t\t// TODO: Add the appropriate url, username and password below.");//$NON-NLS-1$
 out.write(NL);
}
 // Produces a call like db = SampleUtil.getData ("url", "user", "password"); the URL and user are
 // written between quotes without escaping, and the password is always the literal "password".
 out.write("  \t\tdb = SampleUtil.getData (\"");//$NON-NLS-1$
 out.write(url);
 out.write("\", \"");//$NON-NLS-1$
 out.write(userName1);
 out.write("\", \"password\");");//$NON-NLS-1$
 out.write(NL);
 // Auto-commit is turned off so that the generated AfterClass rollback undoes whatever the test
 // methods changed.
 out.write("\t\tdb.setAutoCommit(false);");//$NON-NLS-1$
 out.write(NL);
 out.write("\t}");//$NON-NLS-1$
 out.write(NL);
 out.write("\t");//$NON-NLS-1$
 out.write(NL);
 // Start of the per-statement loop; everything up to its doEnd is written once for each results
 // child.
 RuntimeTagElement _jettag_c_iterate_98_2 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "iterate", "c:iterate", _td_c_iterate_98_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_iterate_98_2.setRuntimeParent(null);
_jettag_c_iterate_98_2.setTagInfo(_td_c_iterate_98_2);
_jettag_c_iterate_98_2.doStart(context, out);
 while (_jettag_c_iterate_98_2.okToProcessBody()) {
 RuntimeTagElement _jettag_c_if_99_3 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_99_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_99_3.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_if_99_3.setTagInfo(_td_c_if_99_3);
_jettag_c_if_99_3.doStart(context, out);
 while (_jettag_c_if_99_3.okToProcessBody()) {
 RuntimeTagElement _jettag_c_setVariable_100_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_100_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_100_4.setRuntimeParent(_jettag_c_if_99_3);
_jettag_c_setVariable_100_4.setTagInfo(_td_c_setVariable_100_4);
_jettag_c_setVariable_100_4.doStart(context, out);
_jettag_c_setVariable_100_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_101_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_101_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_101_4.setRuntimeParent(_jettag_c_if_99_3);
_jettag_c_setVariable_101_4.setTagInfo(_td_c_setVariable_101_4);
_jettag_c_setVariable_101_4.doStart(context, out);
_jettag_c_setVariable_101_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_102_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_102_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_102_4.setRuntimeParent(_jettag_c_if_99_3);
_jettag_c_setVariable_102_4.setTagInfo(_td_c_setVariable_102_4);
_jettag_c_setVariable_102_4.doStart(context, out);
_jettag_c_setVariable_102_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_103_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_103_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_103_4.setRuntimeParent(_jettag_c_if_99_3);
_jettag_c_setVariable_103_4.setTagInfo(_td_c_setVariable_103_4);
_jettag_c_setVariable_103_4.doStart(context, out);
_jettag_c_setVariable_103_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_104_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_104_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_104_4.setRuntimeParent(_jettag_c_if_99_3);
_jettag_c_setVariable_104_4.setTagInfo(_td_c_setVariable_104_4);
_jettag_c_setVariable_104_4.doStart(context, out);
_jettag_c_setVariable_104_4.doEnd();
 
    // Read only after setVariable has bound beanName in this branch; earlier in the iteration the
    // context would still hold the previous child's value.
    beanName = XPathUtil.xpathString(context.getVariable("beanName")); //$NON-NLS-1$
    // For a bean named "Employee" this gives "Employee.class", the argument that tells
    // queryIterator which bean type to build.
    iteratorClass = new StringBuilder(String.valueOf(beanName)).append(".class").toString(); //$NON-NLS-1$
 
 _jettag_c_if_99_3.handleBodyContent(out);
}
_jettag_c_if_99_3.doEnd();
 RuntimeTagElement _jettag_c_if_110_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_110_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_110_4.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_if_110_4.setTagInfo(_td_c_if_110_4);
_jettag_c_if_110_4.doStart(context, out);
 while (_jettag_c_if_110_4.okToProcessBody()) {
 RuntimeTagElement _jettag_c_setVariable_111_5 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_111_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_111_5.setRuntimeParent(_jettag_c_if_110_4);
_jettag_c_setVariable_111_5.setTagInfo(_td_c_setVariable_111_5);
_jettag_c_setVariable_111_5.doStart(context, out);
_jettag_c_setVariable_111_5.doEnd();
 RuntimeTagElement _jettag_c_setVariable_112_5 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_112_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_112_5.setRuntimeParent(_jettag_c_if_110_4);
_jettag_c_setVariable_112_5.setTagInfo(_td_c_setVariable_112_5);
_jettag_c_setVariable_112_5.doStart(context, out);
_jettag_c_setVariable_112_5.doEnd();
 _jettag_c_if_110_4.handleBodyContent(out);
}
_jettag_c_if_110_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_114_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_114_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_114_4.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_setVariable_114_4.setTagInfo(_td_c_setVariable_114_4);
_jettag_c_setVariable_114_4.doStart(context, out);
_jettag_c_setVariable_114_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_115_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_115_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_115_4.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_setVariable_115_4.setTagInfo(_td_c_setVariable_115_4);
_jettag_c_setVariable_115_4.doStart(context, out);
_jettag_c_setVariable_115_4.doEnd();
 // From here the code runs for every child regardless of kind and reads the sql-derived variables
 // set above.
 out.write("\t\t "); //$NON-NLS-1$
 out.write(NL);

	    
    // The statement text is passed through DBHelper.escapeQuotes because it is placed inside a
    // double-quoted Java string literal in the generated call.
    final String sqlStmt = DBHelper.escapeQuotes(XPathUtil
            .xpathString(context.getVariable("sqlStmt"))); //$NON-NLS-1$
    String handlerClass = XPathUtil.xpathString(context
            .getVariable("handlerClass")); //$NON-NLS-1$
    String methodName = XPathUtil.xpathString(context
            .getVariable("methodName")); //$NON-NLS-1$
    // Starts with ", " so the finished list can be appended directly after the SQL literal or the
    // handler argument.
    StringBuffer bufParms = new StringBuffer().append(", "); //$NON-NLS-1$
    String parmString = ""; //$NON-NLS-1$
    String handlers = ""; //$NON-NLS-1$
    // An empty handlerClass leaves handlers empty, so no handler argument is written. For
    // "MyHandler" this gives "new MyHandler()".
    if (handlerClass.length() > 0)
        handlers = new StringBuilder("new ").append(handlerClass).append("()").toString(); //$NON-NLS-1$ //$NON-NLS-2$
 RuntimeTagElement _jettag_c_setVariable_131_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_131_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_131_4.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_setVariable_131_4.setTagInfo(_td_c_setVariable_131_4);
_jettag_c_setVariable_131_4.doStart(context, out);
_jettag_c_setVariable_131_4.doEnd();
 RuntimeTagElement _jettag_c_iterate_132_3 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "iterate", "c:iterate", _td_c_iterate_132_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_iterate_132_3.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_iterate_132_3.setTagInfo(_td_c_iterate_132_3);
_jettag_c_iterate_132_3.doStart(context, out);
 while (_jettag_c_iterate_132_3.okToProcessBody()) {
 RuntimeTagElement _jettag_c_setVariable_133_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_133_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_133_4.setRuntimeParent(_jettag_c_iterate_132_3);
_jettag_c_setVariable_133_4.setTagInfo(_td_c_setVariable_133_4);
_jettag_c_setVariable_133_4.doStart(context, out);
_jettag_c_setVariable_133_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_134_7 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_134_7); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_134_7.setRuntimeParent(_jettag_c_iterate_132_3);
_jettag_c_setVariable_134_7.setTagInfo(_td_c_setVariable_134_7);
_jettag_c_setVariable_134_7.doStart(context, out);
_jettag_c_setVariable_134_7.doEnd();

        // javaType is read here but only parmName affects the argument list built in this pass.
        String parmName = XPathUtil.xpathString(context
                .getVariable("parmName")); //$NON-NLS-1$
        String javaType = XPathUtil.xpathString(context
                .getVariable("javaType")); //$NON-NLS-1$
        // With parameters a and b the buffer grows from ", " to ", a, b, ".
        bufParms.append(parmName).append(", "); //$NON-NLS-1$	
 
 _jettag_c_iterate_132_3.handleBodyContent(out);
}
_jettag_c_iterate_132_3.doEnd();
 // The buffer always holds at least its leading ", ", so this branch always runs. Removing the
 // last two characters turns ", a, b, " into ", a, b", and ", " into the empty string when there
 // are no parameters.
 if (bufParms.length() > 0) {
        parmString = bufParms.delete(bufParms.length() - 2,
                bufParms.length()).toString();
        // Adds a leading comma, so "new MyHandler()" becomes ", new MyHandler()" and can follow
        // the SQL literal directly.
        if (handlers.length() > 0)
            handlers = new StringBuilder(", ").append(handlers).toString(); //$NON-NLS-1$
    }
 out.write("\t");
 out.write(NL);
 // Each test is named test_ followed by the sql element's methodName, so duplicate method names in
 // the model would give duplicate test methods.
 out.write(" @Test");
 out.write(NL);
 out.write(" public void test_");
 out.write(methodName);
 out.write("() throws Exception");
 out.write(NL);
 out.write("  {");
 out.write(NL);
 // Skips the declaration block entirely when the sql element has no parameter children.
 RuntimeTagElement _jettag_c_if_154_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_154_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_154_4.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_if_154_4.setTagInfo(_td_c_if_154_4);
_jettag_c_if_154_4.doStart(context, out);
 while (_jettag_c_if_154_4.okToProcessBody()) {
 RuntimeTagElement _jettag_c_iterate_155_5 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "iterate", "c:iterate", _td_c_iterate_155_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_iterate_155_5.setRuntimeParent(_jettag_c_if_154_4);
_jettag_c_iterate_155_5.setTagInfo(_td_c_iterate_155_5);
_jettag_c_iterate_155_5.doStart(context, out);
 while (_jettag_c_iterate_155_5.okToProcessBody()) {
 RuntimeTagElement _jettag_c_setVariable_156_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_156_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_156_4.setRuntimeParent(_jettag_c_iterate_155_5);
_jettag_c_setVariable_156_4.setTagInfo(_td_c_setVariable_156_4);
_jettag_c_setVariable_156_4.doStart(context, out);
_jettag_c_setVariable_156_4.doEnd();
 RuntimeTagElement _jettag_c_setVariable_157_7 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "setVariable", "c:setVariable", _td_c_setVariable_157_7); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_setVariable_157_7.setRuntimeParent(_jettag_c_iterate_155_5);
_jettag_c_setVariable_157_7.setTagInfo(_td_c_setVariable_157_7);
_jettag_c_setVariable_157_7.doStart(context, out);
_jettag_c_setVariable_157_7.doEnd();
 // Bound by the two setVariable tags just above for the current parameter.
 String parmName = XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
        String javaType = XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$
        // Picks the default value for the generated local variable. For type "int" and name "id"
        // the line is "int id = 0;".
        if (javaType.equals("int") || javaType.equals("short") || javaType.equals("long") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                || javaType.equals("double") || javaType.equals("float")) { //$NON-NLS-1$//$NON-NLS-2$ 
 out.write("\t\t");
 out.write(javaType);
 out.write(" ");
 out.write(parmName);
 out.write(" = 0;");
 out.write(NL);
 
        } else if (javaType.equals("byte")) { //$NON-NLS-1$
 out.write("\t\t");
 out.write(javaType);
 out.write(" ");
 out.write(parmName);
 out.write(" = 0;");
 out.write(NL);
 
        } else if (javaType.equals("boolean")) { //$NON-NLS-1$
 out.write("\t\t");
 out.write(javaType);
 out.write(" ");
 out.write(parmName);
 out.write(" = false;");
 out.write(NL);
 
        } else {
 out.write("\t\t");
 out.write(javaType);
 out.write(" ");
 out.write(parmName);
 out.write(" = null;");
 out.write(NL);
 
        }
 out.write(" //TODO: ");
 out.write(parmName);
 out.write(" = ");
 out.write(javaType);
 out.write(" value");
 out.write(NL);
 out.write(NL);

    
 _jettag_c_iterate_155_5.handleBodyContent(out);
}
_jettag_c_iterate_155_5.doEnd();
 _jettag_c_if_154_4.handleBodyContent(out);
}
_jettag_c_if_154_4.doEnd();
 out.write(" ");
 out.write(NL);
 out.write("\t\t// Execute SQL statement");
 out.write(NL);
 // Result-set statements become a typed iterator query. The generated code uses Iterator without
 // this template writing an import for it.
 RuntimeTagElement _jettag_c_if_190_3 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_190_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_190_3.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_if_190_3.setTagInfo(_td_c_if_190_3);
_jettag_c_if_190_3.doStart(context, out);
 while (_jettag_c_if_190_3.okToProcessBody()) {
 // Writes the declaration, for example "Iterator<Employee> beanIter =", then the queryIterator
 // call.
 out.write("   \t\tIterator<");
 out.write(beanName);
 out.write("> beanIter = ");
 out.write(NL);
 out.write(" \t\t\t\tdb.queryIterator(\"");
 out.write(sqlStmt);
 out.write("\"");
 out.write(handlers);
 out.write(NL);
 // The bean class literal follows the handler argument and comes before the parameter list, giving
 // for example: "...", new H(), Employee.class, a, b).
 out.write("  \t\t\t\t\t\t\t,");
 out.write(iteratorClass);
 out.write(parmString);
 out.write(");");
 out.write(NL);
 out.write("\t\tSampleUtil.println(\"Results for db.queryIterator\");\t\t\t\t\t");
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
 _jettag_c_if_190_3.handleBodyContent(out);
}
_jettag_c_if_190_3.doEnd();
 RuntimeTagElement _jettag_c_if_201_3 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_201_3); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_201_3.setRuntimeParent(_jettag_c_iterate_98_2);
_jettag_c_if_201_3.setTagInfo(_td_c_if_201_3);
_jettag_c_if_201_3.doStart(context, out);
 while (_jettag_c_if_201_3.okToProcessBody()) {
 // Non-CALL statements write an update that stores the returned count in rc and prints it.
 // handlers is not written in this form.
 RuntimeTagElement _jettag_c_if_202_4 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_202_4); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_202_4.setRuntimeParent(_jettag_c_if_201_3);
_jettag_c_if_202_4.setTagInfo(_td_c_if_202_4);
_jettag_c_if_202_4.doStart(context, out);
 while (_jettag_c_if_202_4.okToProcessBody()) {
 out.write(" ");
 out.write(NL);
 out.write("\t    int rc = db.update (\"");
 out.write(sqlStmt);
 out.write("\"");
 out.write(NL);
 out.write(" \t\t\t\t\t\t");
 out.write(parmString);
 out.write(");");
 out.write(NL);
 out.write("\t\tSampleUtil.println(\"Results for db.update\");");
 out.write(NL);
 out.write("\t\tSampleUtil.println(String.valueOf(rc));  ");
 out.write(NL);
 _jettag_c_if_202_4.handleBodyContent(out);
}
_jettag_c_if_202_4.doEnd();
 RuntimeTagElement _jettag_c_if_209_5 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_209_5); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_209_5.setRuntimeParent(_jettag_c_if_201_3);
_jettag_c_if_209_5.setTagInfo(_td_c_if_209_5);
_jettag_c_if_209_5.doStart(context, out);
 while (_jettag_c_if_209_5.okToProcessBody()) {
 out.write("   \t \t");
 out.write(warningMessage);
 out.write(callReturnValue);
 out.write("db.call(\"");
 out.write(sqlStmt);
 out.write("\"");
 out.write(handlers);
 out.write(NL);
 out.write(" \t\t\t\t\t\t\t\t\t\t\t\t  ");
 out.write(parmString);
 out.write(");");
 out.write(NL);
// The loop that reads result sets is written only when spResult was declared, keeping the
// generated code consistent with callReturnValue.
if(!isOracle){
 out.write("\t\t// Process result sets");
 out.write(NL);
 out.write("\t\tSampleUtil.println(\"Results for db.call\");");
 out.write(NL);
 out.write("\t\tResultSet rs = spResult.getResults();");
 out.write(NL);
 out.write("\t\twhile (rs != null) {");
 out.write(NL);
 out.write("\t\t\tSampleUtil.printResultSet(rs);");
 out.write(NL);
 out.write("\t\t\trs = spResult.getResults();");
 out.write(NL);
 out.write("\t\t}\t");
 out.write(NL);
}
 _jettag_c_if_209_5.handleBodyContent(out);
}
_jettag_c_if_209_5.doEnd();
 _jettag_c_if_201_3.handleBodyContent(out);
}
_jettag_c_if_201_3.doEnd();
 // Closes the test method opened for this child, whatever its kind.
 out.write("  }");
 out.write(NL);
 _jettag_c_iterate_98_2.handleBodyContent(out);
}
_jettag_c_iterate_98_2.doEnd();
 out.write(NL);
 // Teardown rolls back and closes the shared db, pairing with setAutoCommit(false) in BeforeClass.
 out.write("  @AfterClass");
 out.write(NL);
 out.write("  public static void doAfterClass()");
 out.write(NL);
 out.write("  {");
 out.write(NL);
 out.write("    db.rollback();");
 out.write(NL);
 out.write("    db.close();");
 out.write(NL);
 out.write("  }");
 out.write(NL);
 // When interface merging is requested, the java:merge tag from the Java tag library runs after
 // the generated methods.
 RuntimeTagElement _jettag_c_if_236_2 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_c,
           "if", "c:if", _td_c_if_236_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_c_if_236_2.setRuntimeParent(null);
_jettag_c_if_236_2.setTagInfo(_td_c_if_236_2);
_jettag_c_if_236_2.doStart(context, out);
 while (_jettag_c_if_236_2.okToProcessBody()) {
 out.write("\t");
 RuntimeTagElement _jettag_java_merge_237_2 = context.getTagFactory()
         .createRuntimeTag(
           _jetns_java,
           "merge", "java:merge", _td_java_merge_237_2); //$NON-NLS-1$ //$NON-NLS-2$
_jettag_java_merge_237_2.setRuntimeParent(_jettag_c_if_236_2);
_jettag_java_merge_237_2.setTagInfo(_td_java_merge_237_2);
_jettag_java_merge_237_2.doStart(context, out);
_jettag_java_merge_237_2.doEnd();
 out.write(NL);
 _jettag_c_if_236_2.handleBodyContent(out);
}
_jettag_c_if_236_2.doEnd();
 out.write("   "); //$NON-NLS-1$
 out.write(NL);
 // Closes the generated class; no line separator follows this final brace.
 out.write("}");
    }
}
