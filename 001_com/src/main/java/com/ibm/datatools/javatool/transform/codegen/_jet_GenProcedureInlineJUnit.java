/*
 * Generates the Java source of a JUnit test class that calls one stored procedure through a
 * com.ibm.pdq.runtime Data object, and writes it to the JET writer. The generate method first uses
 * c:setVariable tags to copy values from the /genCodeData input model into the JET context. It
 * then reads them back as Java strings and prepares the text fragments: the CALL statement, the
 * import block, the handler arguments and the connection placeholders. After that it writes the
 * class text in output order: package, imports, setup, the test method, teardown and an optional
 * setInParms helper. Whether the connection is Oracle (from DBHelper) changes the call's return
 * value, the handler arguments and whether result-set code is emitted. Each context variable must
 * be set before it is read, and the call-parameter buffer must be filled before the CALL text is
 * finished.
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
 * Every field is a static final tag descriptor or constant, so the only per-call state lives in
 * locals of generate.
 */
public class _jet_GenProcedureInlineJUnit implements JET2Template {

  /**
   * Namespace that the tag factory uses to resolve every c: control tag created in generate.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags";

  /**
   * Platform line separator used between emitted template lines; the import lines built in
   * generate end with an explicit "\r\n", so the generated file can mix line endings.
   */
  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

  /**
   * Each descriptor records the tag name, its row and column in the template, and its attribute
   * names and values; this one binds the connection name that DBHelper is built from.
   */
  private static final TagInfo _td_c_setVariable_5_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      5, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/connection/@name",  //$NON-NLS-1$
          "connectionName" //$NON-NLS-1$
      });
  /**
   * Binds a node-set rather than a string; the count() tests and the parameter iterations below
   * all depend on it.
   */
  private static final TagInfo _td_c_setVariable_6_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      6, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/procParameters",  //$NON-NLS-1$
          "procParameters" //$NON-NLS-1$
      });
  /**
   * Bean name read as a string in generate; an absent attribute gives the empty string, and that
   * empty string switches off all bean-specific imports and handlers.
   */
  private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      7, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/procParameters/@name",  //$NON-NLS-1$
          "procParmBeanName" //$NON-NLS-1$
      });
  /**
   * Relative to $procParameters, so it only resolves after the procParameters variable has been
   * set.
   */
  private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      8, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$procParameters/@package",  //$NON-NLS-1$
          "procParmPkg" //$NON-NLS-1$
      });
  /**
   * Target package of the generated test; it is compared with the bean package to decide whether
   * the bean needs an import.
   */
  private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      9, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/testCode/@package",  //$NON-NLS-1$
          "packageName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      10, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/testCode/@inlineSampleName",  //$NON-NLS-1$
          "inlineSampleName" //$NON-NLS-1$
      });
  /**
   * Semicolon-separated list that generate splits and rewrites into one line per entry.
   */
  private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      11, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/testCode/@importTypes",  //$NON-NLS-1$
          "importTypes" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      12, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/@name",  //$NON-NLS-1$
          "procName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_13_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      13, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/@schema",  //$NON-NLS-1$
          "schemaName" //$NON-NLS-1$
      });
  /**
   * Read as a string and parsed with Boolean.valueOf, so only the text "true" (in any case)
   * selects the schema-qualified name; a missing attribute means false.
   */
  private static final TagInfo _td_c_setVariable_14_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      14, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/@includeSchemaInSQL",  //$NON-NLS-1$
          "includeSchemaInSQL" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_15_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      15, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/@handlerClass",  //$NON-NLS-1$
          "handlerClass" //$NON-NLS-1$
      });
  /**
   * Parsed the same way as includeSchemaInSQL; when it is true, the real URL and user ID are
   * written instead of placeholders.
   */
  private static final TagInfo _td_c_setVariable_16_1 = new TagInfo("c:setVariable", //$NON-NLS-1$
      16, 1,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/selection/@genIncludeConn",  //$NON-NLS-1$
          "genIncludeConn" //$NON-NLS-1$
      });
  /**
   * This guard and the later count($procParameters) guards all use the same test, so the bean
   * import, bean creation, call with params and setInParms helper appear together or not at all.
   */
  private static final TagInfo _td_c_if_103_1 = new TagInfo("c:if", //$NON-NLS-1$
      103, 1,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) > 0" //$NON-NLS-1$
      });
  /**
   * Visits each parameter element in document order; the body appends one named marker per
   * parameter to the CALL text.
   */
  private static final TagInfo _td_c_iterate_121_2 = new TagInfo("c:iterate", //$NON-NLS-1$
      121, 2,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$procParameters/parameter",  //$NON-NLS-1$
          "parameter" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_122_8 = new TagInfo("c:setVariable", //$NON-NLS-1$
      122, 8,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$parameter/@name",  //$NON-NLS-1$
          "parmName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_123_6 = new TagInfo("c:setVariable", //$NON-NLS-1$
      123, 6,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$parameter/@javaType",  //$NON-NLS-1$
          "javaType" //$NON-NLS-1$
      });
  /**
   * An empty package name suppresses the package declaration, leaving the generated class in the
   * default package.
   */
  private static final TagInfo _td_c_if_133_1 = new TagInfo("c:if", //$NON-NLS-1$
      133, 1,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "$packageName != ''" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_get_134_9 = new TagInfo("c:get", //$NON-NLS-1$
      134, 9,
      new String[] { "select" }, //$NON-NLS-1$
      new String[] { "$packageName" //$NON-NLS-1$
      });
  /**
   * Rebound here so the count test for the generic ResultSet import sees the procedure's declared
   * result sets.
   */
  private static final TagInfo _td_c_setVariable_152_2 = new TagInfo("c:setVariable", //$NON-NLS-1$
      152, 2,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/results/resultSet",  //$NON-NLS-1$
          "resultSet" //$NON-NLS-1$
      });
  /**
   * True only when no result-set beans are declared, in which case the generic ResultSet loop is
   * generated and needs the java.sql.ResultSet import.
   */
  private static final TagInfo _td_c_if_158_2 = new TagInfo("c:if", //$NON-NLS-1$
      158, 2,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($resultSet) = 0" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_if_192_4 = new TagInfo("c:if", //$NON-NLS-1$
      192, 4,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) > 0" //$NON-NLS-1$
      });
  /**
   * Rebinds procParmBeanName through the procParameters variable; this selects the same attribute
   * that was bound near the start of generate.
   */
  private static final TagInfo _td_c_setVariable_193_2 = new TagInfo("c:setVariable", //$NON-NLS-1$
      193, 2,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$procParameters/@name",  //$NON-NLS-1$
          "procParmBeanName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_get_195_3 = new TagInfo("c:get", //$NON-NLS-1$
      195, 3,
      new String[] { "select" }, //$NON-NLS-1$
      new String[] { "$procParmBeanName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_get_195_53 = new TagInfo("c:get", //$NON-NLS-1$
      195, 53,
      new String[] { "select" }, //$NON-NLS-1$
      new String[] { "$procParmBeanName" //$NON-NLS-1$
      });
  /**
   * Paired with the count = 0 test below; together they cover every count, so exactly one call
   * line is written.
   */
  private static final TagInfo _td_c_if_207_2 = new TagInfo("c:if", //$NON-NLS-1$
      207, 2,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) > 0" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_if_210_2 = new TagInfo("c:if", //$NON-NLS-1$
      210, 2,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) = 0" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_if_214_2 = new TagInfo("c:if", //$NON-NLS-1$
      214, 2,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) > 0" //$NON-NLS-1$
      });
  /**
   * Iterates the declared result sets to emit one typed iterator per bean name.
   */
  private static final TagInfo _td_c_iterate_221_2 = new TagInfo("c:iterate", //$NON-NLS-1$
      221, 2,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/results/resultSet",  //$NON-NLS-1$
          "resultSet" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_222_4 = new TagInfo("c:setVariable", //$NON-NLS-1$
      222, 4,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$resultSet/bean/@name",  //$NON-NLS-1$
          "beanName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_231_5 = new TagInfo("c:setVariable", //$NON-NLS-1$
      231, 5,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/results/resultSet",  //$NON-NLS-1$
          "resultSet" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_if_232_5 = new TagInfo("c:if", //$NON-NLS-1$
      232, 5,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($resultSet) = 0" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_if_252_3 = new TagInfo("c:if", //$NON-NLS-1$
      252, 3,
      new String[] { "test" }, //$NON-NLS-1$
      new String[] { "count($procParameters) > 0" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_253_3 = new TagInfo("c:setVariable", //$NON-NLS-1$
      253, 3,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "/genCodeData/procedure/procParameters/@genPublicFields",  //$NON-NLS-1$
          "genPublicFields" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_get_257_36 = new TagInfo("c:get", //$NON-NLS-1$
      257, 36,
      new String[] { "select" }, //$NON-NLS-1$
      new String[] { "$procParameters/@name" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_iterate_259_2 = new TagInfo("c:iterate", //$NON-NLS-1$
      259, 2,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$procParameters/parameter",  //$NON-NLS-1$
          "parameter" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_260_8 = new TagInfo("c:setVariable", //$NON-NLS-1$
      260, 8,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$parameter/@name",  //$NON-NLS-1$
          "parmName" //$NON-NLS-1$
      });
  private static final TagInfo _td_c_setVariable_261_6 = new TagInfo("c:setVariable", //$NON-NLS-1$
      261, 6,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$parameter/@javaType",  //$NON-NLS-1$
          "javaType" //$NON-NLS-1$
      });
  /**
   * Parameter mode, later read as an XPath number and compared with 1 and 2.
   */
  private static final TagInfo _td_c_setVariable_262_6 = new TagInfo("c:setVariable", //$NON-NLS-1$
      262, 6,
      new String[] { "select", "var" }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "$parameter/@parmMode",  //$NON-NLS-1$
          "parmMode" //$NON-NLS-1$
      });

  /**
   * Writes the whole test class in a single pass; the c:if and c:iterate tags drive their bodies
   * through okToProcessBody loops, and handleBodyContent is called at the end of each pass.
   */
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out = __out;
    RuntimeTagElement _jettag_c_setVariable_5_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
    // A null runtime parent marks a top-level tag; setVariable has no body, so doStart does the
    // work and doEnd follows right away.
    _jettag_c_setVariable_5_1.setRuntimeParent(null);
    _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
    _jettag_c_setVariable_5_1.doStart(context, out);
    
    _jettag_c_setVariable_5_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_6_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_6_1.setRuntimeParent(null);
    _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
    _jettag_c_setVariable_6_1.doStart(context, out);
    
    _jettag_c_setVariable_6_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_7_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_7_1.setRuntimeParent(null);
    _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
    _jettag_c_setVariable_7_1.doStart(context, out);
    
    _jettag_c_setVariable_7_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_8_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
    _jettag_c_setVariable_8_1.doStart(context, out);
    
    _jettag_c_setVariable_8_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_9_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
    _jettag_c_setVariable_9_1.doStart(context, out);
    
    _jettag_c_setVariable_9_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_10_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
    _jettag_c_setVariable_10_1.doStart(context, out);
    
    _jettag_c_setVariable_10_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_11_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_11_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_11_1.setRuntimeParent(null);
    _jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);
    _jettag_c_setVariable_11_1.doStart(context, out);
    
    _jettag_c_setVariable_11_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_12_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_12_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_12_1.setRuntimeParent(null);
    _jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);
    _jettag_c_setVariable_12_1.doStart(context, out);
    
    _jettag_c_setVariable_12_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_13_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_13_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_13_1.setRuntimeParent(null);
    _jettag_c_setVariable_13_1.setTagInfo(_td_c_setVariable_13_1);
    _jettag_c_setVariable_13_1.doStart(context, out);
    
    _jettag_c_setVariable_13_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_14_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_14_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_14_1.setRuntimeParent(null);
    _jettag_c_setVariable_14_1.setTagInfo(_td_c_setVariable_14_1);
    _jettag_c_setVariable_14_1.doStart(context, out);
    
    _jettag_c_setVariable_14_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_15_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_15_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_15_1.setRuntimeParent(null);
    _jettag_c_setVariable_15_1.setTagInfo(_td_c_setVariable_15_1);
    _jettag_c_setVariable_15_1.doStart(context, out);
    
    _jettag_c_setVariable_15_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_16_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_16_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_16_1.setRuntimeParent(null);
    _jettag_c_setVariable_16_1.setTagInfo(_td_c_setVariable_16_1);
    _jettag_c_setVariable_16_1.doStart(context, out);
    
    _jettag_c_setVariable_16_1.doEnd();
    // XPathUtil.xpathString applies XPath string conversion, so a variable whose attribute is
    // absent becomes an empty string rather than null.
    String inlineSampleName = XPathUtil.xpathString(context.getVariable("inlineSampleName")); 
    String connectionName = XPathUtil.xpathString(context.getVariable("connectionName")); 
    // One helper serves the whole run: Oracle detection, SQL-name formatting and, when requested,
    // the connection URL and user ID.
    DBHelper dbHelper = new DBHelper(connectionName);
    
    String procName = XPathUtil.xpathString(context.getVariable("procName")); 
    String procParmBeanName = XPathUtil.xpathString(context.getVariable("procParmBeanName")); 
    String procParmPkg = XPathUtil.xpathString(context.getVariable("procParmPkg")); 
    String handlerClass = XPathUtil.xpathString(context.getVariable("handlerClass")); 
    String schemaName = XPathUtil.xpathString(context.getVariable("schemaName")); 
    boolean includeSchemaInSQL = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("includeSchemaInSQL"))); 
    String importTypes = XPathUtil.xpathString(context.getVariable("importTypes")); 
    boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn"))); 
    
    // Holds "Call <name>( " for now; the parameter markers and the closing parenthesis are added
    // after the parameter iteration has filled bufCallParms.
    StringBuffer bufCallStmt = new StringBuffer();
    boolean isOracle = dbHelper.isOracle();
    
    String procNameInSQL;
    String procNameInComment;
    // With schema S and procedure P, the comment text is "S.P", and the SQL text is each part
    // formatted by toSQLFormat, joined with a dot and passed through escapeQuotes, because it ends
    // up inside a quoted literal in the generated db.call line.
    if (includeSchemaInSQL) {
      procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(schemaName) + "." +  dbHelper.toSQLFormat(procName));
      procNameInComment = schemaName + "." + procName;
    } else {
      procNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(procName));
      procNameInComment = procName;
    }
    bufCallStmt.append("Call ");
    bufCallStmt.append(procNameInSQL);
    bufCallStmt.append("( ");
    // Rewrites the list as one line per entry: "a.B;c.D" becomes "a.B;\r\nc.D;\r\n", and an empty
    // list stays empty.
    StringTokenizer tokenizer = new StringTokenizer(importTypes, ";");
    StringBuffer buf = new StringBuffer();
    while (tokenizer.hasMoreTokens()) {
      buf.append(tokenizer.nextToken() + ";\r\n");
    }
    importTypes = buf.toString();
    
    // Placeholder strings written into the generated getData call unless connection details are
    // included.
    String url = "connectionUrl";
    String userName = "userID";
    if (genIncludeConn) {
      url = dbHelper.getConnectionUrl();
      userName = dbHelper.getConnectionUserId();
    }
    
    String paramHandlerClass = "";
    String handlerImport = "";
    
    String callReturnValue;
    
    // On Oracle the call result is not captured, and a parameter bean gets a generated
    // <Bean>Handler instance declared in front of the call. ParameterHandler is imported only when
    // there is no custom handler class, because only that branch casts to ParameterHandler.
    if (isOracle) {
      callReturnValue="";
      if (!procParmBeanName.equals("")) {
        paramHandlerClass = procParmBeanName +  "Handler  paramHandler = new " + procParmBeanName + "Handler();\n";
        if (handlerClass.length() == 0) {
          handlerImport = "import com.ibm.pdq.runtime.handlers.ParameterHandler;\n";
        }
      }
    } else {
      // For other databases the generated call is assigned to spResult, which the result-set code
      // later reads.
      callReturnValue="StoredProcedureResult spResult = ";
    }
    
    // Text placed between the SQL literal and the trailing "params );" or ");". For example, with
    // handler H and bean B on a non-Oracle connection it is ", new H(), ", giving db.call("...",
    // new H(), params );. With a bean and no handler it is ", ", and with neither it stays empty.
    String handlers="";
    if ( handlerClass.length() > 0) {
      if (! procParmBeanName.equals("") ) {
        if (isOracle) {          
          handlers =  ", paramHandler, new " + handlerClass + "(), ";  
        }
        else {
          handlers =  ", new " + handlerClass + "(), ";        
        }        
      } else {
        handlers =  ", new " + handlerClass + "()";        
      }           
    } else {
      if (isOracle && !procParmBeanName.equals("")) {
        handlers =  ", (ParameterHandler)paramHandler, paramHandler, ";  
      } else {
        if (!procParmBeanName.equals("")) {
          handlers = ", ";
        }
      }
    }
    
    // Collects the ":name, " markers during the parameter iteration below; it is trimmed and used
    // only after that loop ends.
    StringBuffer bufCallParms = new StringBuffer();
    RuntimeTagElement _jettag_c_if_103_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_103_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_103_1.setRuntimeParent(null);
    _jettag_c_if_103_1.setTagInfo(_td_c_if_103_1);
    _jettag_c_if_103_1.doStart(context, out);
    // The c:if body runs when its test holds; here it extends the import block with the bean
    // import and the optional handler import.
    while (_jettag_c_if_103_1.okToProcessBody()) {
      out.write(NL);
      String packageName = XPathUtil.xpathString(context.getVariable("packageName")); 
      
      buf = new StringBuffer(importTypes);
      // The bean is imported only when its package differs from the test's package. A bean Parms
      // in p.q with the test in t gives "import p.q.Parms;\r\n", and an empty bean package gives a
      // bare "import Parms;".
      if (!packageName.equals(procParmPkg)) {
        if (!procParmPkg.equals("")) {
          buf.append("import " + procParmPkg + "." + procParmBeanName + ";\r\n");  
        } else {
          buf.append("import " + procParmBeanName + ";\r\n");
        }
      }
      
      buf.append(handlerImport);
      
      // importTypes now holds the final import block; it is written out only after the class
      // comment.
      importTypes = buf.toString();
      _jettag_c_if_103_1.handleBodyContent(out);
    }
    _jettag_c_if_103_1.doEnd();
    RuntimeTagElement _jettag_c_iterate_121_2 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "iterate", "c:iterate", _td_c_iterate_121_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_iterate_121_2.setRuntimeParent(null);
    _jettag_c_iterate_121_2.setTagInfo(_td_c_iterate_121_2);
    _jettag_c_iterate_121_2.doStart(context, out);
    // Two parameters a and b leave bufCallParms as ":a, :b, ", with the trailing separator removed
    // later.
    while (_jettag_c_iterate_121_2.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_122_8 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "setVariable", "c:setVariable", _td_c_setVariable_122_8); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_122_8.setRuntimeParent(_jettag_c_iterate_121_2);
      _jettag_c_setVariable_122_8.setTagInfo(_td_c_setVariable_122_8);
      _jettag_c_setVariable_122_8.doStart(context, out);
      
      _jettag_c_setVariable_122_8.doEnd();
      RuntimeTagElement _jettag_c_setVariable_123_6 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "setVariable", "c:setVariable", _td_c_setVariable_123_6); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_123_6.setRuntimeParent(_jettag_c_iterate_121_2);
      _jettag_c_setVariable_123_6.setTagInfo(_td_c_setVariable_123_6);
      _jettag_c_setVariable_123_6.doStart(context, out);
      
      _jettag_c_setVariable_123_6.doEnd();
      String parmName = XPathUtil.xpathString(context.getVariable("parmName")); 
      bufCallParms.append(":" + parmName + ", ");
      
      _jettag_c_iterate_121_2.handleBodyContent(out);
    }
    _jettag_c_iterate_121_2.doEnd();
    RuntimeTagElement _jettag_c_if_133_1 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_133_1); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_133_1.setRuntimeParent(null);
    _jettag_c_if_133_1.setTagInfo(_td_c_if_133_1);
    _jettag_c_if_133_1.doStart(context, out);
    // The c:get tag writes the package name straight to the writer between the literal "package "
    // and ";".
    while (_jettag_c_if_133_1.okToProcessBody()) {
      out.write("package ");
      RuntimeTagElement _jettag_c_get_134_9 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "get", "c:get", _td_c_get_134_9); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_134_9.setRuntimeParent(_jettag_c_if_133_1);
      _jettag_c_get_134_9.setTagInfo(_td_c_get_134_9);
      _jettag_c_get_134_9.doStart(context, out);
      
      _jettag_c_get_134_9.doEnd();
      out.write(";");
      out.write(NL);
      
      _jettag_c_if_133_1.handleBodyContent(out);
    }
    _jettag_c_if_133_1.doEnd();
    // Fixed class comment; only the procedure name varies, and it is schema-qualified exactly when
    // the SQL name is.
    out.write(NL);
    out.write(NL);
    out.write("/**************************************************************");
    out.write(NL);
    out.write(" * ");
    out.write(NL);
    out.write(" * An class to access ");
    out.write(procNameInComment);
    out.write(" inline");
    out.write(NL);
    out.write(" *");
    out.write(NL);
    out.write(" * This generated class demonstrates pureQuery's inline-method style of programming");
    out.write(NL);
    out.write(" * and contains suggestions and samples for create, insert, update, and delete");
    out.write(NL);
    out.write(" * statements.");
    out.write(NL);
    out.write(" * ");
    out.write(NL);
    out.write(" * To modify the class to your needs, simply modify the existing method");
    out.write(NL);
    out.write(" * invocations and SQL or add new ones.");
    out.write(NL);
    out.write(" */");
    out.write(NL);
    out.write(" ");
    out.write(NL);
    out.write("// Imports ");
    out.write(NL);
    out.write(NL);
    // Must run before the count($resultSet) = 0 test below, which reads this variable.
    RuntimeTagElement _jettag_c_setVariable_152_2 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "setVariable", "c:setVariable", _td_c_setVariable_152_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_152_2.setRuntimeParent(null);
    _jettag_c_setVariable_152_2.setTagInfo(_td_c_setVariable_152_2);
    _jettag_c_setVariable_152_2.doStart(context, out);
    
    _jettag_c_setVariable_152_2.doEnd();
    out.write(NL);
    out.write(importTypes);
    out.write(NL);
    // Oracle output has no StoredProcedureResult or ResultSet imports, because its call result is
    // never captured.
    if (!isOracle) {
      RuntimeTagElement _jettag_c_if_158_2 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "if", "c:if", _td_c_if_158_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_if_158_2.setRuntimeParent(null);
      _jettag_c_if_158_2.setTagInfo(_td_c_if_158_2);
      _jettag_c_if_158_2.doStart(context, out);
      while (_jettag_c_if_158_2.okToProcessBody()) {
        out.write("import java.sql.ResultSet;");
        out.write(NL);
        
        _jettag_c_if_158_2.handleBodyContent(out);
      }
      _jettag_c_if_158_2.doEnd();
      // Needed for every non-Oracle output, because callReturnValue always declares spResult
      // there.
      out.write("import com.ibm.pdq.runtime.StoredProcedureResult;");
      out.write(NL);
    }    
    out.write("import com.ibm.pdq.runtime.Data;");
    out.write(NL);
    out.write("import pureQuery.example.SampleUtil;");
    out.write(NL);
    out.write(NL);
    out.write("import org.junit.AfterClass;");
    out.write(NL);
    out.write("import org.junit.BeforeClass;");
    out.write(NL);
    out.write("import org.junit.Test;");
    out.write(NL);
    out.write(NL);
    // The class name comes from inlineSampleName; it is written without checking whether it is a
    // valid identifier.
    out.write("public class ");
    out.write(inlineSampleName);
    out.write(" {");
    out.write(NL);
    out.write(NL);
    out.write("   public static Data db = null;");
    out.write(NL);
    out.write("	");
    out.write(NL);
    out.write("	@BeforeClass");
    out.write(NL);
    out.write("	public static void doBeforeClass()");
    out.write(NL);
    out.write("  	{");
    out.write(NL);
    if (genIncludeConn) {
      out.write("	// TODO: Add the appropriate password below.");
      out.write(NL);
    } else {
      out.write("	// TODO: Add the appropriate url, username and password below.");
      out.write(NL);
    }
    // Emits the getData call with the URL and user chosen earlier and a literal "password"
    // argument; autocommit is then turned off so the teardown's rollback can discard the test's
    // changes.
    out.write("  		db = SampleUtil.getData (\"");
    out.write(url);
    out.write("\", \"");
    out.write(userName);
    out.write("\", \"password\");");
    out.write(NL);
    out.write("		db.setAutoCommit(false);");
    out.write(NL);
    out.write("	}");
    out.write(NL);
    out.write("	");
    out.write(NL);
    out.write(" @Test");
    out.write(NL);
    out.write(" public void testCall () throws Exception");
    out.write(NL);
    out.write("  {");
    out.write(NL);
    RuntimeTagElement _jettag_c_if_192_4 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_192_4); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_192_4.setRuntimeParent(null);
    _jettag_c_if_192_4.setTagInfo(_td_c_if_192_4);
    _jettag_c_if_192_4.doStart(context, out);
    // Creates the parameter bean and passes it to setInParms, which is generated under the same
    // count test further down.
    while (_jettag_c_if_192_4.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_193_2 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "setVariable", "c:setVariable", _td_c_setVariable_193_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_193_2.setRuntimeParent(_jettag_c_if_192_4);
      _jettag_c_setVariable_193_2.setTagInfo(_td_c_setVariable_193_2);
      _jettag_c_setVariable_193_2.doStart(context, out);
      
      _jettag_c_setVariable_193_2.doEnd();
      out.write("		// Initialize parameter bean");
      out.write(NL);
      out.write("		");
      RuntimeTagElement _jettag_c_get_195_3 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "get", "c:get", _td_c_get_195_3); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_195_3.setRuntimeParent(_jettag_c_if_192_4);
      _jettag_c_get_195_3.setTagInfo(_td_c_get_195_3);
      _jettag_c_get_195_3.doStart(context, out);
      
      _jettag_c_get_195_3.doEnd();
      out.write(" params = new ");
      RuntimeTagElement _jettag_c_get_195_53 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "get", "c:get", _td_c_get_195_53); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_195_53.setRuntimeParent(_jettag_c_if_192_4);
      _jettag_c_get_195_53.setTagInfo(_td_c_get_195_53);
      _jettag_c_get_195_53.doStart(context, out);
      
      _jettag_c_get_195_53.doEnd();
      out.write("();");
      out.write(NL);
      out.write("		setInParms(params);");
      out.write(NL);
      
      _jettag_c_if_192_4.handleBodyContent(out);
    }
    _jettag_c_if_192_4.doEnd();
     
    // Removes the trailing ", ": ":a, :b, " becomes ":a, :b", giving "Call P( :a, :b )". With no
    // parameters the statement is "Call P(  )".
    String callParms = "";
    if (bufCallParms.length()>0) {
      callParms = bufCallParms.delete(bufCallParms.length()-2, bufCallParms.length()).toString();  
    }
    String callStmt = bufCallStmt.append(callParms).append(" )").toString();
    
    RuntimeTagElement _jettag_c_if_207_2 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_207_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_207_2.setRuntimeParent(null);
    _jettag_c_if_207_2.setTagInfo(_td_c_if_207_2);
    _jettag_c_if_207_2.doStart(context, out);
    // Call line used when parameters exist; the handler text is followed by the params bean as the
    // last argument.
    while (_jettag_c_if_207_2.okToProcessBody()) {
      out.write("		");
      out.write(paramHandlerClass);
      out.write(callReturnValue);
      out.write("db.call(\"");
      out.write(callStmt);
      out.write("\"");
      out.write(handlers);
      out.write("params );");
      out.write(NL);
      
      _jettag_c_if_207_2.handleBodyContent(out);
    }
    _jettag_c_if_207_2.doEnd();
    RuntimeTagElement _jettag_c_if_210_2 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_210_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_210_2.setRuntimeParent(null);
    _jettag_c_if_210_2.setTagInfo(_td_c_if_210_2);
    _jettag_c_if_210_2.doStart(context, out);
    // Call line used without parameters; the handler text is followed directly by the closing
    // parenthesis.
    while (_jettag_c_if_210_2.okToProcessBody()) {
      out.write("		");
      out.write(paramHandlerClass);
      out.write(callReturnValue);
      out.write("db.call(\"");
      out.write(callStmt);
      out.write("\"");
      out.write(handlers);
      out.write(");");
      out.write(NL);
      
      _jettag_c_if_210_2.handleBodyContent(out);
    }
    _jettag_c_if_210_2.doEnd();
    
    out.write("	");
    out.write(NL);
    RuntimeTagElement _jettag_c_if_214_2 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_214_2); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_214_2.setRuntimeParent(null);
    _jettag_c_if_214_2.setTagInfo(_td_c_if_214_2);
    _jettag_c_if_214_2.doStart(context, out);
    // Prints the bean after the call, so values changed by the procedure show up in the test
    // output.
    while (_jettag_c_if_214_2.okToProcessBody()) {
      out.write("		SampleUtil.printClass(params);");
      out.write(NL);
      out.write("		");
      out.write(NL);
      
      _jettag_c_if_214_2.handleBodyContent(out);
    }
    _jettag_c_if_214_2.doEnd();
    // Result-set handling is generated only for non-Oracle connections, where spResult exists.
    if (!isOracle) {
      RuntimeTagElement _jettag_c_iterate_221_2 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "iterate", "c:iterate", _td_c_iterate_221_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_iterate_221_2.setRuntimeParent(null);
      _jettag_c_iterate_221_2.setTagInfo(_td_c_iterate_221_2);
      _jettag_c_iterate_221_2.doStart(context, out);
      // For each declared bean B this emits Iterator<B> rsB = spResult.getIterator(B.class) and a
      // printAll of it, so each bean name yields its own local variable.
      while (_jettag_c_iterate_221_2.okToProcessBody()) {
        RuntimeTagElement _jettag_c_setVariable_222_4 = 
          context.getTagFactory().createRuntimeTag(
            _jetns_c,
            "setVariable", "c:setVariable", _td_c_setVariable_222_4); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_222_4.setRuntimeParent(_jettag_c_iterate_221_2);
        _jettag_c_setVariable_222_4.setTagInfo(_td_c_setVariable_222_4);
        _jettag_c_setVariable_222_4.doStart(context, out);
        
        _jettag_c_setVariable_222_4.doEnd();
        String beanName = XPathUtil.xpathString(context.getVariable("beanName")); 
        out.write("  		Iterator<");
        out.write(beanName);
        out.write("> rs");
        out.write(beanName);
        out.write(" = spResult.getIterator(");
        out.write(beanName);
        out.write(".class);");
        out.write(NL);
        out.write("		SampleUtil.printAll(rs");
        out.write(beanName);
        out.write(");		");
        out.write(NL);
        
        _jettag_c_iterate_221_2.handleBodyContent(out);
      }
      _jettag_c_iterate_221_2.doEnd();
      RuntimeTagElement _jettag_c_setVariable_231_5 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "setVariable", "c:setVariable", _td_c_setVariable_231_5); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_231_5.setRuntimeParent(null);
      _jettag_c_setVariable_231_5.setTagInfo(_td_c_setVariable_231_5);
      _jettag_c_setVariable_231_5.doStart(context, out);
      
      _jettag_c_setVariable_231_5.doEnd();
      RuntimeTagElement _jettag_c_if_232_5 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "if", "c:if", _td_c_if_232_5); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_if_232_5.setRuntimeParent(null);
      _jettag_c_if_232_5.setTagInfo(_td_c_if_232_5);
      _jettag_c_if_232_5.doStart(context, out);
      // Fallback when no beans are declared: it emits a loop that prints each result set until
      // getResults returns null.
      while (_jettag_c_if_232_5.okToProcessBody()) {
        out.write("   		// Process result sets");
        out.write(NL);
        out.write("		ResultSet rs = spResult.getResults();");
        out.write(NL);
        out.write("		while (rs != null) {");
        out.write(NL);
        out.write("			SampleUtil.printResultSet(rs);");
        out.write(NL);
        out.write("			rs = spResult.getResults();");
        out.write(NL);
        out.write("		}");
        out.write(NL);
        
        _jettag_c_if_232_5.handleBodyContent(out);
      }
      _jettag_c_if_232_5.doEnd();
      
    }    
    // Closes testCall and writes the AfterClass method, which rolls back and closes the connection
    // opened in doBeforeClass.
    out.write("  }");
    out.write(NL);
    out.write(NL);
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
    out.write("  ");
    out.write(NL);
    RuntimeTagElement _jettag_c_if_252_3 = 
      context.getTagFactory().createRuntimeTag(
        _jetns_c,
        "if", "c:if", _td_c_if_252_3); //$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_if_252_3.setRuntimeParent(null);
    _jettag_c_if_252_3.setTagInfo(_td_c_if_252_3);
    _jettag_c_if_252_3.doStart(context, out);
    // Generates setInParms only when there are parameters, matching the guarded call to it in
    // testCall.
    while (_jettag_c_if_252_3.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_253_3 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "setVariable", "c:setVariable", _td_c_setVariable_253_3); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_setVariable_253_3.setRuntimeParent(_jettag_c_if_252_3);
      _jettag_c_setVariable_253_3.setTagInfo(_td_c_setVariable_253_3);
      _jettag_c_setVariable_253_3.doStart(context, out);
      
      _jettag_c_setVariable_253_3.doEnd();
      // Read once per helper and used for every parameter in the loop below.
      boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields"))); 
      out.write("  protected static void setInParms(");
      RuntimeTagElement _jettag_c_get_257_36 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "get", "c:get", _td_c_get_257_36); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_get_257_36.setRuntimeParent(_jettag_c_if_252_3);
      _jettag_c_get_257_36.setTagInfo(_td_c_get_257_36);
      _jettag_c_get_257_36.doStart(context, out);
      
      _jettag_c_get_257_36.doEnd();
      out.write(" params) {");
      out.write(NL);
      out.write("	  ");
      out.write(NL);
      RuntimeTagElement _jettag_c_iterate_259_2 = 
        context.getTagFactory().createRuntimeTag(
          _jetns_c,
          "iterate", "c:iterate", _td_c_iterate_259_2); //$NON-NLS-1$ //$NON-NLS-2$
      _jettag_c_iterate_259_2.setRuntimeParent(_jettag_c_if_252_3);
      _jettag_c_iterate_259_2.setTagInfo(_td_c_iterate_259_2);
      _jettag_c_iterate_259_2.doStart(context, out);
      while (_jettag_c_iterate_259_2.okToProcessBody()) {
        RuntimeTagElement _jettag_c_setVariable_260_8 = 
          context.getTagFactory().createRuntimeTag(
            _jetns_c,
            "setVariable", "c:setVariable", _td_c_setVariable_260_8); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_260_8.setRuntimeParent(_jettag_c_iterate_259_2);
        _jettag_c_setVariable_260_8.setTagInfo(_td_c_setVariable_260_8);
        _jettag_c_setVariable_260_8.doStart(context, out);
        
        _jettag_c_setVariable_260_8.doEnd();
        RuntimeTagElement _jettag_c_setVariable_261_6 = 
          context.getTagFactory().createRuntimeTag(
            _jetns_c,
            "setVariable", "c:setVariable", _td_c_setVariable_261_6); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_261_6.setRuntimeParent(_jettag_c_iterate_259_2);
        _jettag_c_setVariable_261_6.setTagInfo(_td_c_setVariable_261_6);
        _jettag_c_setVariable_261_6.doStart(context, out);
        
        _jettag_c_setVariable_261_6.doEnd();
        RuntimeTagElement _jettag_c_setVariable_262_6 = 
          context.getTagFactory().createRuntimeTag(
            _jetns_c,
            "setVariable", "c:setVariable", _td_c_setVariable_262_6); //$NON-NLS-1$ //$NON-NLS-2$
        _jettag_c_setVariable_262_6.setRuntimeParent(_jettag_c_iterate_259_2);
        _jettag_c_setVariable_262_6.setTagInfo(_td_c_setVariable_262_6);
        _jettag_c_setVariable_262_6.doStart(context, out);
        
        _jettag_c_setVariable_262_6.doEnd();
        // The three variables bound just above are read back here for the current parameter; they
        // must be set before these reads in each pass.
        out.write("    	");
        out.write(NL);
        String parmName = XPathUtil.xpathString(context.getVariable("parmName")); 
        String javaType = XPathUtil.xpathString(context.getVariable("javaType")); 
        double parmMode = XPathUtil.xpathNumber(context.getVariable("parmMode")); 
        // Capitalizes the first letter for the setter name, so "custId" becomes "CustId" and the
        // line reads params.setCustId(...); an empty name makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        String nameForMethod = parmName.substring(0, 1).toUpperCase() + parmName.substring(1);
        
        //parmMode=1 --> IN
        //parmMode=2 --> INOUT
        if (parmMode == 1 || parmMode == 2) {
          if (genPublicFields) {
            out.write("// TODO:		params.");
            out.write(parmName);
            out.write(" = ");
            out.write(javaType);
            out.write(" value;");
            out.write(NL);
          } else {
            out.write("// TODO:		params.set");
            out.write(nameForMethod);
            out.write("(");
            out.write(javaType);
            out.write(" value);");
            out.write(NL);
          }
        }
                
        _jettag_c_iterate_259_2.handleBodyContent(out);
      }
      _jettag_c_iterate_259_2.doEnd();
      // Closes setInParms; the writes after the c:if close the generated class whether or not the
      // helper was emitted.
      out.write("   }");
      out.write(NL);
      
      _jettag_c_if_252_3.handleBodyContent(out);
    }
    _jettag_c_if_252_3.doEnd();
    out.write(" ");
    out.write(NL);
    out.write("}");
  }
}
