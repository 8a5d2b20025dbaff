/*
 * Writes the Java source of a standalone test program that calls one stored procedure through an
 * interface. The program connects through SampleUtil, prints the output parameters and result
 * sets, then commits, or rolls back on error. generate first copies values from the genCodeData
 * model into JET context variables with c:setVariable tags, then reads them back as Java strings
 * to build the import list, the connection arguments and the argument count. It then writes the
 * package line, the imports and main. When the procedure has parameters, it also writes a
 * setInParams helper that fills a parameter bean from command-line arguments. Tags and plain Java
 * branches interleave, so each variable must be set before any later getVariable call reads it.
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
 * Template whose single entry point is generate. Every field is static final, so all per-run data
 * lives in the JET2Context passed in and in locals of generate.
 */
public class _jet_GenProcedureInterfaceTest implements JET2Template {
  /**
   * Namespace of the control tag library. The tag-creation calls below pass the same value as a
   * string literal, so a change here alone does not reach them.
   */
  private static final String jetNamespace = "org.eclipse.jet.controlTags";

  /**
   * Platform line separator, written after each emitted line. Import lines built in the buffers
   * below end with a fixed "\r\n" instead, so one output file can mix both endings.
   */
  private static final String NL = System.getProperty("line.separator");

  /**
   * Each TagInfo holds a tag name, its position in the template, and parallel arrays of attribute
   * names and values. For c:setVariable, select is an XPath over the model and var is the context
   * variable it fills. This one holds the connection name that generate later passes to DBHelper.
   */
  private static final TagInfo _td_c_setVariable_5_1 = new TagInfo("c:setVariable", 5, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/connection/@name", "connectionName" });

  /**
   * Package of the procedure interface. Compared with the test package to decide whether an import
   * line for the interface is needed.
   */
  private static final TagInfo _td_c_setVariable_6_1 = new TagInfo("c:setVariable", 6, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/interface/@package", "interfacePkg" });

  private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable", 7, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/interface/@interfaceName",
      "interfaceName" });

  /**
   * Suffix appended to "data.call" when the stored procedure call statement is written.
   */
  private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", 8, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/interface/@methodIdentifier",
      "methodIdentifier" });

  /**
   * Package of the test class. Read twice in generate: once as testPkg and once as packageName
   * inside the parameter-bean block.
   */
  private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", 9, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/testCode/@package", "packageName" });

  private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", 10, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/testCode/@interfaceTestName",
      "interfaceTestName" });

  /**
   * Semicolon-separated import list from the model. generate splits it and turns each piece into
   * its own line.
   */
  private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", 11, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/testCode/@importTypes", "importTypes" });

  /**
   * Binds the whole procParameters element rather than a string. Later count() tests and relative
   * selects such as $procParameters/parameter depend on it being a node set.
   */
  private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", 12, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/procParameters", "procParameters" });

  /**
   * Selection flag that switches between embedding the connection URL and user ID in the output
   * and reading all connection values from the command line.
   */
  private static final TagInfo _td_c_setVariable_13_1 = new TagInfo("c:setVariable", 13, 1,
  new String[] { "select", "var" }, new String[] { "/genCodeData/selection/@genIncludeConn", "genIncludeConn" });

  /**
   * True only when the model has a procParameters element. The same test reappears at several
   * later tags, so parameter imports, bean setup, the call form and setInParams stay in step.
   */
  private static final TagInfo _td_c_if_62_1 = new TagInfo("c:if", 62, 1,
  new String[] { "test" }, new String[] { "count($procParameters) > 0" });

  /**
   * Package and, in the next tag, class name of the parameter bean, both read relative to the
   * bound $procParameters node.
   */
  private static final TagInfo _td_c_setVariable_63_1 = new TagInfo("c:setVariable", 63, 1,
  new String[] { "select", "var" }, new String[] { "$procParameters/@package", "spParmPkg" });

  private static final TagInfo _td_c_setVariable_64_1 = new TagInfo("c:setVariable", 64, 1,
  new String[] { "select", "var" }, new String[] { "$procParameters/@name", "spParmBeanName" });

  /**
   * Visits each parameter child of procParameters in document order, rebinding $parameter on each
   * pass.
   */
  private static final TagInfo _td_c_iterate_81_2 = new TagInfo("c:iterate", 81, 2,
  new String[] { "select", "var" }, new String[] { "$procParameters/parameter", "parameter" });

  private static final TagInfo _td_c_setVariable_82_8 = new TagInfo("c:setVariable", 82, 8,
  new String[] { "select", "var" }, new String[] { "$parameter/@name", "parmName" });

  private static final TagInfo _td_c_setVariable_83_6 = new TagInfo("c:setVariable", 83, 6,
  new String[] { "select", "var" }, new String[] { "$parameter/@javaType", "javaType" });

  /**
   * Guards the package statement, so an empty test package yields a class in the default package.
   */
  private static final TagInfo _td_c_if_91_1 = new TagInfo("c:if", 91, 1,
  new String[] { "test" }, new String[] { "$packageName != ''" });

  private static final TagInfo _td_c_get_92_9 = new TagInfo("c:get", 92, 9,
  new String[] { "select" }, new String[] { "$packageName" });

  /**
   * Binds the resultSet descriptions early so the ResultSet import test in the import section can
   * count them.
   */
  private static final TagInfo _td_c_setVariable_101_2 = new TagInfo("c:setVariable", 101, 2,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/results/resultSet", "resultSet" });

  /**
   * Imports java.sql.ResultSet only when no resultSet element exists. This matches the generic
   * getResults loop, which is written under the same test.
   */
  private static final TagInfo _td_c_if_107_1 = new TagInfo("c:if", 107, 1,
  new String[] { "test" }, new String[] { "count($resultSet) = 0" });

  private static final TagInfo _td_c_if_133_2 = new TagInfo("c:if", 133, 2,
  new String[] { "test" }, new String[] { "count($procParameters) > 0" });

  private static final TagInfo _td_c_setVariable_134_3 = new TagInfo("c:setVariable", 134, 3,
  new String[] { "select", "var" }, new String[] { "$procParameters/@name", "spParmBeanName" });

  private static final TagInfo _td_c_get_137_3 = new TagInfo("c:get", 137, 3,
  new String[] { "select" }, new String[] { "$spParmBeanName" });

  private static final TagInfo _td_c_get_137_51 = new TagInfo("c:get", 137, 51,
  new String[] { "select" }, new String[] { "$spParmBeanName" });

  /**
   * These two tests are complementary, so exactly one form of the procedure call is written: with
   * or without the params argument.
   */
  private static final TagInfo _td_c_if_143_2 = new TagInfo("c:if", 143, 2,
  new String[] { "test" }, new String[] { "count($procParameters) > 0" });

  private static final TagInfo _td_c_if_146_2 = new TagInfo("c:if", 146, 2,
  new String[] { "test" }, new String[] { "count($procParameters) = 0" });

  private static final TagInfo _td_c_if_150_3 = new TagInfo("c:if", 150, 3,
  new String[] { "test" }, new String[] { "count($procParameters) > 0" });

  /**
   * Visits each described result set so that a typed iterator is written for each bean it names.
   */
  private static final TagInfo _td_c_iterate_158_2 = new TagInfo("c:iterate", 158, 2,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/results/resultSet", "resultSet" });

  private static final TagInfo _td_c_setVariable_159_4 = new TagInfo("c:setVariable", 159, 4,
  new String[] { "select", "var" }, new String[] { "$resultSet/bean/@name", "beanName" });

  /**
   * Rebinds resultSet just before the count test that chooses the generic result-set loop.
   */
  private static final TagInfo _td_c_setVariable_168_5 = new TagInfo("c:setVariable", 168, 5,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/results/resultSet", "resultSet" });

  private static final TagInfo _td_c_if_169_5 = new TagInfo("c:if", 169, 5,
  new String[] { "test" }, new String[] { "count($resultSet) = 0" });

  private static final TagInfo _td_c_if_197_3 = new TagInfo("c:if", 197, 3,
  new String[] { "test" }, new String[] { "count($procParameters) > 0" });

  /**
   * When "true", setInParams assigns public bean fields directly. Otherwise it calls setters built
   * from the parameter name.
   */
  private static final TagInfo _td_c_setVariable_198_3 = new TagInfo("c:setVariable", 198, 3,
  new String[] { "select", "var" }, new String[] { "/genCodeData/procedure/procParameters/@genPublicFields",
      "genPublicFields" });

  /**
   * c:get writes the bean class name straight into the output as the setInParams parameter type.
   */
  private static final TagInfo _td_c_get_202_37 = new TagInfo("c:get", 202, 37,
  new String[] { "select" }, new String[] { "$procParameters/@name" });

  private static final TagInfo _td_c_iterate_204_2 = new TagInfo("c:iterate", 204, 2,
  new String[] { "select", "var" }, new String[] { "$procParameters/parameter", "parameter" });

  private static final TagInfo _td_c_setVariable_205_8 = new TagInfo("c:setVariable", 205, 8,
  new String[] { "select", "var" }, new String[] { "$parameter/@name", "parmName" });

  private static final TagInfo _td_c_setVariable_206_6 = new TagInfo("c:setVariable", 206, 6,
  new String[] { "select", "var" }, new String[] { "$parameter/@javaType", "javaType" });

  /**
   * Numeric parameter mode. Only the values 1 and 2 cause setInParams to consume a command-line
   * argument.
   */
  private static final TagInfo _td_c_setVariable_207_6 = new TagInfo("c:setVariable", 207, 6,
  new String[] { "select", "var" }, new String[] { "$parameter/@parmMode", "parmMode" });

  /**
   * Writes the whole test class to out. Order matters: context variables are filled before they
   * are read, and importTypes must be complete before the import section is written. Each tag goes
   * through createRuntimeTag, setRuntimeParent, setTagInfo, doStart, an optional body loop and
   * doEnd. Top-level tags get a null parent, while nested tags get their enclosing tag.
   */
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out = __out;
    // A setVariable tag has no body, so doStart is followed directly by doEnd. The variable is
    // then visible to every later getVariable on the same context.
    RuntimeTagElement _jettag_c_setVariable_5_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_5_1.setRuntimeParent(null);
    _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
    _jettag_c_setVariable_5_1.doStart(context, out); // line 5 column 1
    _jettag_c_setVariable_5_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_6_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_6_1.setRuntimeParent(null);
    _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
    _jettag_c_setVariable_6_1.doStart(context, out); // line 6 column 1
    _jettag_c_setVariable_6_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_7_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_7_1.setRuntimeParent(null);
    _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
    _jettag_c_setVariable_7_1.doStart(context, out); // line 7 column 1
    _jettag_c_setVariable_7_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_8_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
    _jettag_c_setVariable_8_1.doStart(context, out); // line 8 column 1
    _jettag_c_setVariable_8_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_9_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
    _jettag_c_setVariable_9_1.doStart(context, out); // line 9 column 1
    _jettag_c_setVariable_9_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_10_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
    _jettag_c_setVariable_10_1.doStart(context, out); // line 10 column 1
    _jettag_c_setVariable_10_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_11_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_11_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_11_1.setRuntimeParent(null);
    _jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
    _jettag_c_setVariable_11_1.doStart(context, out); // line 11 column 1
    _jettag_c_setVariable_11_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_12_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_12_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_12_1.setRuntimeParent(null);
    _jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);
    _jettag_c_setVariable_12_1.doStart(context, out); // line 12 column 1
    _jettag_c_setVariable_12_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_13_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_13_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_13_1.setRuntimeParent(null);
    _jettag_c_setVariable_13_1.setTagInfo(_td_c_setVariable_13_1);
    _jettag_c_setVariable_13_1.doStart(context, out); // line 13 column 1
    _jettag_c_setVariable_13_1.doEnd();

    // XPathUtil.xpathString turns the stored node or attribute into its XPath string value. An
    // attribute missing from the model therefore yields an empty string here, not null.
    String connectionName = XPathUtil.xpathString(((JET2Context) context).getVariable("connectionName"));
    // DBHelper is built from the connection name and later supplies the database kind, the
    // connection URL and the user ID.
    DBHelper dbHelper = new DBHelper(connectionName);
    String testPkg = XPathUtil.xpathString(((JET2Context) context).getVariable("packageName"));
    String interfacePkg = XPathUtil.xpathString(((JET2Context) context).getVariable("interfacePkg"));
    String interfaceName = XPathUtil.xpathString(((JET2Context) context).getVariable("interfaceName"));
    String methodIdentifier = XPathUtil.xpathString(((JET2Context) context).getVariable("methodIdentifier"));
    String interfaceTestName = XPathUtil.xpathString(((JET2Context) context).getVariable("interfaceTestName"));
    String importTypes = XPathUtil.xpathString(((JET2Context) context).getVariable("importTypes"));
    // Boolean.valueOf is true only for "true", ignoring case. An absent flag or any other text
    // leaves genIncludeConn false.
    boolean genIncludeConn = Boolean
        .valueOf(XPathUtil.xpathString(((JET2Context) context).getVariable("genIncludeConn")));
    // The database kind controls whether the call result is kept in spResult, whether
    // StoredProcedureResult is imported and whether any result-set handling is written.
    boolean isOracle = dbHelper.isOracle();

    // StringTokenizer skips empty tokens, so an empty list adds nothing and doubled semicolons add
    // no blank lines. For example, "import a.B;import c.D" becomes two lines, each ending with
    // ";\r\n".
    StringTokenizer tokenizer = new StringTokenizer(importTypes, ";"); //$NON-NLS-1$
    StringBuffer buf = new StringBuffer();
    while (tokenizer.hasMoreTokens()) {
      buf.append(tokenizer.nextToken()).append(";\r\n");
    }
    // The interface needs an import only when its package differs from the test package. For
    // example, package com.x with class Proc and test package com.y give "import com.x.Proc;". An
    // empty interface package with a non-empty test package gives "import Proc;". Equal packages,
    // including both empty, add nothing.
    if (!interfacePkg.equals(testPkg)) {
      if (!interfacePkg.equals("")) {
        buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
      }
      else {
        buf.append("import ").append(interfaceName).append(";\r\n");
      }
    }
    importTypes = buf.toString();

    // By default the written getData call forwards three command-line arguments. argCnt also marks
    // the first args index left free for procedure parameters.
    String connInit = "args[0], args[1], args[2]);"; //$NON-NLS-1$
    int argCnt = 3;
    String callReturnValue;

    // With the flag set, the URL and user ID from DBHelper are embedded as string literals and
    // only args[0] is forwarded, so argCnt drops to 1. For example, URL U and user V give "\"U\",
    // \"V\", args[0]);". The text carries the closing parenthesis and semicolon of the getData
    // call.
    if (genIncludeConn == true) {
      connInit = new StringBuilder("\"").append(dbHelper.getConnectionUrl()) //$NON-NLS-1$
          .append("\", \"").append(dbHelper.getConnectionUserId()).append("\", args[0]);").toString();
      argCnt = 1;
    }
    // When the database is not Oracle, the call result is kept in spResult. Only the result-set
    // code, itself written only when not Oracle, reads that variable, so both checks must change
    // together.
    if (isOracle)
      callReturnValue = ""; //$NON-NLS-1$
    else
      callReturnValue = "StoredProcedureResult spResult = "; //$NON-NLS-1$
    StringBuffer bufCallParms = new StringBuffer();
    // For c:if, the body loop runs once when the test holds and not at all otherwise. Here the
    // body only adds the import for the parameter bean class.
    RuntimeTagElement _jettag_c_if_62_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_62_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_62_1.setRuntimeParent(null);
    _jettag_c_if_62_1.setTagInfo(_td_c_if_62_1);
    _jettag_c_if_62_1.doStart(context, out); // line 62 column 1
    while (_jettag_c_if_62_1.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_63_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_63_1); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_63_1.setRuntimeParent(_jettag_c_if_62_1);
      _jettag_c_setVariable_63_1.setTagInfo(_td_c_setVariable_63_1);
      _jettag_c_setVariable_63_1.doStart(context, out); // line 63 column 1
      _jettag_c_setVariable_63_1.doEnd();
      RuntimeTagElement _jettag_c_setVariable_64_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_64_1); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_64_1.setRuntimeParent(_jettag_c_if_62_1);
      _jettag_c_setVariable_64_1.setTagInfo(_td_c_setVariable_64_1);
      _jettag_c_setVariable_64_1.doStart(context, out); // line 64 column 1
      _jettag_c_setVariable_64_1.doEnd();
      // Same rule as the interface import. The bean is imported only when its package differs from
      // the test package, and without a package prefix when the bean package is empty. buf
      // restarts from the current importTypes, so earlier lines are kept and at most one line is
      // appended.
      String packageName = XPathUtil.xpathString(((JET2Context) context).getVariable("packageName"));
      String spParmPkg = XPathUtil.xpathString(((JET2Context) context).getVariable("spParmPkg"));
      String spParmBeanName = XPathUtil.xpathString(((JET2Context) context).getVariable("spParmBeanName"));
      buf = new StringBuffer(importTypes);
      if (!packageName.equals(spParmPkg)) {
        if (!spParmPkg.equals("")) {
          buf.append("import ").append(spParmPkg).append(".").append(spParmBeanName).append(";\r\n");
        }
        else {
          buf.append("import ").append(spParmBeanName).append(";\r\n");
        }
      }
      importTypes = buf.toString();
      // The body wrote nothing to out, so this only lets the tag finish its body before the loop
      // test runs again.
      _jettag_c_if_62_1.handleBodyContent(out);
    }
    _jettag_c_if_62_1.doEnd();
    // Runs once per parameter node, rebinding parmName and javaType on each pass. After the loop
    // they still hold the last parameter's values.
    RuntimeTagElement _jettag_c_iterate_81_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "iterate", "c:iterate", _td_c_iterate_81_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_iterate_81_2.setRuntimeParent(null);
    _jettag_c_iterate_81_2.setTagInfo(_td_c_iterate_81_2);
    _jettag_c_iterate_81_2.doStart(context, out); // line 81 column 2
    while (_jettag_c_iterate_81_2.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_82_8 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_82_8); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_82_8.setRuntimeParent(_jettag_c_iterate_81_2);
      _jettag_c_setVariable_82_8.setTagInfo(_td_c_setVariable_82_8);
      _jettag_c_setVariable_82_8.doStart(context, out); // line 82 column 8
      _jettag_c_setVariable_82_8.doEnd();
      RuntimeTagElement _jettag_c_setVariable_83_6 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_83_6); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_83_6.setRuntimeParent(_jettag_c_iterate_81_2);
      _jettag_c_setVariable_83_6.setTagInfo(_td_c_setVariable_83_6);
      _jettag_c_setVariable_83_6.doStart(context, out); // line 83 column 6
      _jettag_c_setVariable_83_6.doEnd();
      String parmName = XPathUtil.xpathString(((JET2Context) context).getVariable("parmName"));
      bufCallParms.append(parmName).append(", ");
      _jettag_c_iterate_81_2.handleBodyContent(out);
    }
    _jettag_c_iterate_81_2.doEnd();
    // Writes "package X;" followed by a line break only when packageName is non-empty. Otherwise
    // nothing is written before the header comment.
    RuntimeTagElement _jettag_c_if_91_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_91_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_91_1.setRuntimeParent(null);
    _jettag_c_if_91_1.setTagInfo(_td_c_if_91_1);
    _jettag_c_if_91_1.doStart(context, out); // line 91 column 1
    while (_jettag_c_if_91_1.okToProcessBody()) {
      out.write("package ");
      RuntimeTagElement _jettag_c_get_92_9 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "get", "c:get", _td_c_get_92_9); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_92_9.setRuntimeParent(_jettag_c_if_91_1);
      _jettag_c_get_92_9.setTagInfo(_td_c_get_92_9);
      _jettag_c_get_92_9.doStart(context, out); // line 92 column 9
      _jettag_c_get_92_9.doEnd();
      out.write(";");
      out.write(NL);
      _jettag_c_if_91_1.handleBodyContent(out);
    }
    _jettag_c_if_91_1.doEnd();
    out.write(NL);
    // Header block comment naming the interface under test.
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
    // Binds $resultSet before the imports are written, because the ResultSet import test below
    // counts it.
    RuntimeTagElement _jettag_c_setVariable_101_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_101_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_101_2.setRuntimeParent(null);
    _jettag_c_setVariable_101_2.setTagInfo(_td_c_setVariable_101_2);
    _jettag_c_setVariable_101_2.doStart(context, out); // line 101 column 2
    _jettag_c_setVariable_101_2.doEnd();
    out.write(NL);
    // importTypes now holds the split import list, the interface import and, if parameters exist,
    // the bean import. Each entry already ends in a line break.
    out.write(importTypes);
    out.write(NL);
    // For non-Oracle output, imports StoredProcedureResult always and ResultSet only when no typed
    // result sets are described. The generic getResults loop written later under the same test is
    // the only code in the output that needs ResultSet.
    if (!isOracle) {
      RuntimeTagElement _jettag_c_if_107_1 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_107_1); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_if_107_1.setRuntimeParent(null);
      _jettag_c_if_107_1.setTagInfo(_td_c_if_107_1);
      _jettag_c_if_107_1.doStart(context, out); // line 107 column 1
      while (_jettag_c_if_107_1.okToProcessBody()) {
        out.write("import java.sql.ResultSet;");
        out.write(NL);
        _jettag_c_if_107_1.handleBodyContent(out);
      }
      _jettag_c_if_107_1.doEnd();
      out.write("import com.ibm.pdq.runtime.StoredProcedureResult;");
      out.write(NL);
    }
    // Data and SampleUtil are imported unconditionally, because main always casts to Data and
    // always calls SampleUtil.
    out.write("import com.ibm.pdq.runtime.Data;");
    out.write(NL);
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
    // The written main declares data as null before the try, so the catch and finally blocks can
    // tell whether a connection was obtained.
    out.write("  public static void main (String[] args) {");
    out.write(NL);
    out.write("\t");
    out.write(interfaceName);
    out.write(" data =  null;");
    out.write(NL);
    out.write("\ttry {");
    out.write(NL);
    // The minimum argument count is argCnt, so the check reads "< 3" by default and "< 1" when the
    // connection is embedded. Procedure parameters are not counted: setInParams checks each one by
    // index on its own.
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
    // connInit supplies the remaining getData arguments together with the closing ");", so nothing
    // else is written before the line break.
    out.write("\t\tdata = SampleUtil.getData (");
    out.write(interfaceName);
    out.write(".class, ");
    out.write(connInit);
    out.write(NL);
    // Auto-commit is turned off so that the commit written at the end of try and the rollback in
    // catch decide the outcome.
    out.write("\t\t((Data)data).setAutoCommit(false);");
    out.write(NL);
    // Declares and fills params only when parameters exist. Both call forms and the printing of
    // parameters after the call rely on this same test, so params is declared wherever it is used.
    RuntimeTagElement _jettag_c_if_133_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_133_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_133_2.setRuntimeParent(null);
    _jettag_c_if_133_2.setTagInfo(_td_c_if_133_2);
    _jettag_c_if_133_2.doStart(context, out); // line 133 column 2
    while (_jettag_c_if_133_2.okToProcessBody()) {
      // Rebinds spParmBeanName from the same path as before, so its two c:get uses in this block
      // write the bean class name. For example, a bean named Parms gives "Parms params = new
      // Parms();".
      RuntimeTagElement _jettag_c_setVariable_134_3 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_134_3); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_134_3.setRuntimeParent(_jettag_c_if_133_2);
      _jettag_c_setVariable_134_3.setTagInfo(_td_c_setVariable_134_3);
      _jettag_c_setVariable_134_3.doStart(context, out); // line 134 column 3
      _jettag_c_setVariable_134_3.doEnd();
      out.write("\t");
      out.write(NL);
      out.write("\t\t// Initialize parameter bean");
      out.write(NL);
      out.write("\t\t");
      RuntimeTagElement _jettag_c_get_137_3 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "get", "c:get", _td_c_get_137_3); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_137_3.setRuntimeParent(_jettag_c_if_133_2);
      _jettag_c_get_137_3.setTagInfo(_td_c_get_137_3);
      _jettag_c_get_137_3.doStart(context, out); // line 137 column 3
      _jettag_c_get_137_3.doEnd();
      out.write(" params = new ");
      RuntimeTagElement _jettag_c_get_137_51 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "get", "c:get", _td_c_get_137_51); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_137_51.setRuntimeParent(_jettag_c_if_133_2);
      _jettag_c_get_137_51.setTagInfo(_td_c_get_137_51);
      _jettag_c_get_137_51.doStart(context, out); // line 137 column 51
      _jettag_c_get_137_51.doEnd();
      out.write("();");
      out.write(NL);
      // The setInParams method called here is written near the end under the same count test, so
      // the call and its definition always appear together.
      out.write("\t\tsetInParams(params, args);");
      out.write(NL);
      _jettag_c_if_133_2.handleBodyContent(out);
    }
    _jettag_c_if_133_2.doEnd();
    out.write(" ");
    out.write(NL);
    out.write(" \t\t// Call the stored procedure");
    out.write(NL);
    out.write(" \t\tSampleUtil.println(\"Call stored procedure.\");");
    out.write(NL);
    // Writes the call with the bean argument. For example, a non-Oracle connection and identifier
    // Foo give "StoredProcedureResult spResult = data.callFoo(params );". With Oracle, the prefix
    // is empty.
    RuntimeTagElement _jettag_c_if_143_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_143_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_143_2.setRuntimeParent(null);
    _jettag_c_if_143_2.setTagInfo(_td_c_if_143_2);
    _jettag_c_if_143_2.doStart(context, out); // line 143 column 2
    while (_jettag_c_if_143_2.okToProcessBody()) {
      out.write("\t\t");
      out.write(callReturnValue);
      out.write("data.call");
      out.write(methodIdentifier);
      out.write("(params );");
      out.write(NL);
      _jettag_c_if_143_2.handleBodyContent(out);
    }
    _jettag_c_if_143_2.doEnd();
    // Complement of the previous test. A procedure without parameters is called with no arguments
    // but keeps the same optional spResult prefix.
    RuntimeTagElement _jettag_c_if_146_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_146_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_146_2.setRuntimeParent(null);
    _jettag_c_if_146_2.setTagInfo(_td_c_if_146_2);
    _jettag_c_if_146_2.doStart(context, out); // line 146 column 2
    while (_jettag_c_if_146_2.okToProcessBody()) {
      out.write("\t\t");
      out.write(callReturnValue);
      out.write("data.call");
      out.write(methodIdentifier);
      out.write("();");
      out.write(NL);
      _jettag_c_if_146_2.handleBodyContent(out);
    }
    _jettag_c_if_146_2.doEnd();
    out.write("\t");
    out.write(NL);
    // After the call, the bean is printed so that values set by the procedure become visible. This
    // is written only when params exists.
    RuntimeTagElement _jettag_c_if_150_3 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_150_3); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_150_3.setRuntimeParent(null);
    _jettag_c_if_150_3.setTagInfo(_td_c_if_150_3);
    _jettag_c_if_150_3.doStart(context, out); // line 150 column 3
    while (_jettag_c_if_150_3.okToProcessBody()) {
      out.write("\t\tSampleUtil.println(\"Parameters after call:\");");
      out.write(NL);
      out.write("\t\tSampleUtil.printClass(params);");
      out.write(NL);
      _jettag_c_if_150_3.handleBodyContent(out);
    }
    _jettag_c_if_150_3.doEnd();
    out.write("\t");
    out.write(NL);
    // spResult is declared only in non-Oracle output, so all result-set code must stay inside this
    // check.
    if (!isOracle) {
      RuntimeTagElement _jettag_c_iterate_158_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "iterate", "c:iterate", _td_c_iterate_158_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_iterate_158_2.setRuntimeParent(null);
      _jettag_c_iterate_158_2.setTagInfo(_td_c_iterate_158_2);
      _jettag_c_iterate_158_2.doStart(context, out); // line 158 column 2
      // Per described result set, writes a typed iterator and prints it. For example, bean Emp
      // gives "Iterator<Emp> rsEmp = spResult.getIterator(Emp.class);" followed by
      // "SampleUtil.printAll(rsEmp);". Variable names come from the bean name, so two result sets
      // with the same bean would produce duplicate declarations.
      while (_jettag_c_iterate_158_2.okToProcessBody()) {
        RuntimeTagElement _jettag_c_setVariable_159_4 = ((JET2Context) context).getTagFactory().createRuntimeTag(
            "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_159_4); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_159_4.setRuntimeParent(_jettag_c_iterate_158_2);
        _jettag_c_setVariable_159_4.setTagInfo(_td_c_setVariable_159_4);
        _jettag_c_setVariable_159_4.doStart(context, out); // line 159 column 4
        _jettag_c_setVariable_159_4.doEnd();
        String beanName = XPathUtil.xpathString(((JET2Context) context).getVariable("beanName"));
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
        _jettag_c_iterate_158_2.handleBodyContent(out);
      }
      _jettag_c_iterate_158_2.doEnd();
      // When the model describes no result sets, writes a loop that prints each result of spResult
      // until getResults returns null. This handles a procedure whose result shapes are unknown.
      RuntimeTagElement _jettag_c_setVariable_168_5 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_168_5); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_168_5.setRuntimeParent(null);
      _jettag_c_setVariable_168_5.setTagInfo(_td_c_setVariable_168_5);
      _jettag_c_setVariable_168_5.doStart(context, out); // line 168 column 5
      _jettag_c_setVariable_168_5.doEnd();
      RuntimeTagElement _jettag_c_if_169_5 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_169_5); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_if_169_5.setRuntimeParent(null);
      _jettag_c_if_169_5.setTagInfo(_td_c_if_169_5);
      _jettag_c_if_169_5.doStart(context, out); // line 169 column 5
      while (_jettag_c_if_169_5.okToProcessBody()) {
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
        _jettag_c_if_169_5.handleBodyContent(out);
      }
      _jettag_c_if_169_5.doEnd();
    }
    // Writes the commit at the end of try, then catch and finally. data is still null when the
    // argument check returns early or getData throws, so the written rollback and close calls are
    // guarded by null checks.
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
    // Procedure arguments start right after the connection arguments. For example, with argCnt 3
    // the first parameter read is args[3] and the next is args[4]. With an embedded connection
    // they start at args[1].
    int index = argCnt;
    RuntimeTagElement _jettag_c_if_197_3 = ((JET2Context) context).getTagFactory().createRuntimeTag(
        "org.eclipse.jet.controlTags", "if", "c:if", _td_c_if_197_3); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_197_3.setRuntimeParent(null);
    _jettag_c_if_197_3.setTagInfo(_td_c_if_197_3);
    _jettag_c_if_197_3.doStart(context, out); // line 197 column 3
    // Writes setInParams only when parameters exist, typed with the bean class from
    // $procParameters/@name.
    while (_jettag_c_if_197_3.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_198_3 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_198_3); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_198_3.setRuntimeParent(_jettag_c_if_197_3);
      _jettag_c_setVariable_198_3.setTagInfo(_td_c_setVariable_198_3);
      _jettag_c_setVariable_198_3.doStart(context, out); // line 198 column 3
      _jettag_c_setVariable_198_3.doEnd();
      // Read once for the whole helper, so every parameter uses the same style: direct field
      // assignment or setter call.
      boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(((JET2Context) context).getVariable("genPublicFields")));
      out.write("  protected static void setInParams(");
      RuntimeTagElement _jettag_c_get_202_37 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "get", "c:get", _td_c_get_202_37); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_202_37.setRuntimeParent(_jettag_c_if_197_3);
      _jettag_c_get_202_37.setTagInfo(_td_c_get_202_37);
      _jettag_c_get_202_37.doStart(context, out); // line 202 column 37
      _jettag_c_get_202_37.doEnd();
      out.write(" params, String[] args) {");
      out.write(NL);
      out.write("\t  ");
      out.write(NL);
      RuntimeTagElement _jettag_c_iterate_204_2 = ((JET2Context) context).getTagFactory().createRuntimeTag(
          "org.eclipse.jet.controlTags", "iterate", "c:iterate", _td_c_iterate_204_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_iterate_204_2.setRuntimeParent(_jettag_c_if_197_3);
      _jettag_c_iterate_204_2.setTagInfo(_td_c_iterate_204_2);
      _jettag_c_iterate_204_2.doStart(context, out); // line 204 column 2
      // One pass per parameter. Each pass rebinds parmName, javaType and parmMode before reading
      // them back.
      while (_jettag_c_iterate_204_2.okToProcessBody()) {
        RuntimeTagElement _jettag_c_setVariable_205_8 = ((JET2Context) context).getTagFactory().createRuntimeTag(
            "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_205_8); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_205_8.setRuntimeParent(_jettag_c_iterate_204_2);
        _jettag_c_setVariable_205_8.setTagInfo(_td_c_setVariable_205_8);
        _jettag_c_setVariable_205_8.doStart(context, out); // line 205 column 8
        _jettag_c_setVariable_205_8.doEnd();
        RuntimeTagElement _jettag_c_setVariable_206_6 = ((JET2Context) context).getTagFactory().createRuntimeTag(
            "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_206_6); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_206_6.setRuntimeParent(_jettag_c_iterate_204_2);
        _jettag_c_setVariable_206_6.setTagInfo(_td_c_setVariable_206_6);
        _jettag_c_setVariable_206_6.doStart(context, out); // line 206 column 6
        _jettag_c_setVariable_206_6.doEnd();
        RuntimeTagElement _jettag_c_setVariable_207_6 = ((JET2Context) context).getTagFactory().createRuntimeTag(
            "org.eclipse.jet.controlTags", "setVariable", "c:setVariable", _td_c_setVariable_207_6); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_207_6.setRuntimeParent(_jettag_c_iterate_204_2);
        _jettag_c_setVariable_207_6.setTagInfo(_td_c_setVariable_207_6);
        _jettag_c_setVariable_207_6.doStart(context, out); // line 207 column 6
        _jettag_c_setVariable_207_6.doEnd();
        // A line break is written for every parameter, including those whose mode consumes no
        // argument. Such parameters leave only blank lines.
        out.write(NL);
        String parmName = XPathUtil.xpathString(((JET2Context) context).getVariable("parmName"));
        String javaType = XPathUtil.xpathString(((JET2Context) context).getVariable("javaType"));
        // xpathNumber follows XPath number conversion, so a missing or non-numeric mode gives NaN.
        // NaN equals neither 1 nor 2, so no code is written for that parameter.
        double parmMode = XPathUtil.xpathNumber(((JET2Context) context).getVariable("parmMode"));

        // Builds the setter suffix by upper-casing the first character. For example, "empNo" gives
        // "EmpNo", which leads to "params.setEmpNo(...)". parmName must be non-empty, since
        // substring(0, 1) throws on an empty string.
        String nameForMethod = new StringBuilder(parmName.substring(0, 1).toUpperCase()).append(parmName.substring(1))
            .toString();

        // Only modes 1 and 2 read a value. The written check "args.length > index" lets the
        // program run with trailing values omitted, leaving those bean members unchanged.
        if (parmMode == 1 || parmMode == 2) {
          out.write("  \tif (args.length > ");
          out.write(index);
          out.write(") {");
          out.write(NL);
          // Each branch writes the conversion that suits javaType, using args[index] as the source
          // text. A type not listed writes nothing, so the written if block stays empty but index
          // still advances.
          if (genPublicFields == true) {
            // A String needs no conversion and is assigned as given.
            if (javaType.equals("String")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = args[");
              out.write(index);
              out.write("];");
              out.write(NL);
            }
            else if (javaType.equals("int")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Integer.parseInt(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("short")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Short.valueOf(args[");
              out.write(index);
              out.write("]).shortValue();");
              out.write(NL);
            }
            else if (javaType.equals("long")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Long.valueOf(args[");
              out.write(index);
              out.write("]).longValue();");
              out.write(NL);
            }
            else if (javaType.equals("double")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Double.valueOf(args[");
              out.write(index);
              out.write("]).doubleValue();");
              out.write(NL);
            }
            else if (javaType.equals("float")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Float.valueOf(args[");
              out.write(index);
              out.write("]).floatValue();");
              out.write(NL);
            }
            else if (javaType.equals("boolean")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Boolean.parseBoolean(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Integer")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Integer.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Short")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Short.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Long")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Long.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Double")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Double.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Float")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Float.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Boolean")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Boolean.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("BigDecimal")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = new BigDecimal(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Date")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Date.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Time")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Time.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Timestamp")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Timestamp.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("byte[]")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = args[");
              out.write(index);
              out.write("].getBytes();");
              out.write(NL);
            }
            else if (javaType.equals("byte")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" = Byte.valueOf(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("Object")) {
              out.write("\t\t\tparams.");
              out.write(parmName);
              out.write(" =args[");
              out.write(index);
              out.write("];\t\t\t");
              out.write(NL);
            }
          }
          else {
            // Setter style, with the same conversions as the field branches above. The converted
            // value is passed to set plus nameForMethod instead of being assigned.
            if (javaType.equals("String")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(args[");
              out.write(index);
              out.write("]);");
              out.write(NL);
            }
            else if (javaType.equals("int")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Integer.parseInt(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("short")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Short.valueOf(args[");
              out.write(index);
              out.write("]).shortValue());");
              out.write(NL);
            }
            else if (javaType.equals("long")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Long.valueOf(args[");
              out.write(index);
              out.write("]).longValue());");
              out.write(NL);
            }
            else if (javaType.equals("double")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Double.valueOf(args[");
              out.write(index);
              out.write("]).doubleValue());");
              out.write(NL);
            }
            else if (javaType.equals("float")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("( Float.valueOf(args[");
              out.write(index);
              out.write("]).floatValue());");
              out.write(NL);
            }
            else if (javaType.equals("boolean")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Boolean.parseBoolean(args[");
              out.write(index);
              out.write("]));\t\t\t");
              out.write(NL);
            }
            else if (javaType.equals("Integer")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Integer.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Short")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Short.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Long")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Long.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Double")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Double.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Float")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Float.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Boolean")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Boolean.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("BigDecimal")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(new BigDecimal(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Date")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("( Date.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Time")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Time.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Timestamp")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Timestamp.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("byte[]")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(args[");
              out.write(index);
              out.write("].getBytes());");
              out.write(NL);
            }
            else if (javaType.equals("byte")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(Byte.valueOf(args[");
              out.write(index);
              out.write("]));");
              out.write(NL);
            }
            else if (javaType.equals("Object")) {
              out.write("\t\t\tparams.set");
              out.write(nameForMethod);
              out.write("(args[");
              out.write(index);
              out.write("]);\t\t\t");
              out.write(NL);
            }
          }
          // Closes the written length check. index advances only here, so parameters of other
          // modes take no slot in args.
          out.write(" \t}");
          out.write(NL);
          index++;
        }

        // Lets the iterate tag advance to the next parameter node, or end once all have been
        // visited.
        _jettag_c_iterate_204_2.handleBodyContent(out);
      }
      _jettag_c_iterate_204_2.doEnd();
      // Closes the written setInParams method after the last parameter.
      out.write("  }");
      out.write(NL);
      _jettag_c_if_197_3.handleBodyContent(out);
    }
    _jettag_c_if_197_3.doEnd();
    // Closes the written test class. This is always written, whether or not setInParams was
    // produced.
    out.write("} ");
  }
}
