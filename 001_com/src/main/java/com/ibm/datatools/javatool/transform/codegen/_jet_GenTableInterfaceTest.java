/*
 * Generates the Java source of a standalone test program for a table interface, writing it through
 * the JET2Writer passed to generate. generate first runs control tags that bind context variables
 * from the /genCodeData model by XPath, reads them back as strings and booleans, and derives the
 * connection arguments, import lines and a parameter list. It then walks the table's field list to
 * split key columns from the others. Finally it writes a main method whose calls depend on which
 * SQL operations were selected and on whether the table has keys. All working state is local to
 * one generate call; the static fields are tag descriptors only.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * Implements JET2Template so the JET engine can call generate with a context holding the
 * /genCodeData model; the class keeps no per-run state of its own.
 */
public class _jet_GenTableInterfaceTest implements JET2Template {

  /**
   * Namespace of the control tag library; every createRuntimeTag call passes it so the factory
   * resolves setVariable, if, get and iterate from that library.
   */
  private static final String CONTROL_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
   
  /**
   * Platform line separator written after each generated line; the import lines built in generate
   * end in a fixed \r\n instead of this value.
   */
  private static final String	NL = System.getProperty("line.separator");//$NON-NLS-1$
  /**
   * Descriptor of a c:setVariable tag: tag name, its line and column in the template, then
   * parallel arrays of attribute names and values. This one binds the context variable
   * connectionName to the connection name selected by the XPath; the later setVariable descriptors
   * follow the same shape.
   */
  private static final TagInfo	TAG_setVariable_5_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      5, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/connection/@name", //$NON-NLS-1$
        "connectionName"}); //$NON-NLS-1$
	/**
	 * Binds beanPkg, the package of the result-set bean; generate compares it with the test
	 * package to decide whether an import is needed.
	 */
	private static final TagInfo	TAG_setVariable_6_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      6, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/resultSet/bean/@package", //$NON-NLS-1$
        "beanPkg"}); //$NON-NLS-1$
  /**
   * Binds beanName, used as the bean type in the generated code and in its import.
   */
  private static final TagInfo	TAG_setVariable_7_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      7, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/resultSet/bean/@name", //$NON-NLS-1$
        "beanName"}); //$NON-NLS-1$
  /**
   * Binds interfacePkg, which, like beanPkg, only yields an import when it differs from the test
   * package.
   */
  private static final TagInfo	TAG_setVariable_8_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      8, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/interface/@package", //$NON-NLS-1$
        "interfacePkg"}); //$NON-NLS-1$
  /**
   * Binds interfaceName, the type the generated test obtains through SampleUtil.getData and
   * declares as its data variable.
   */
  private static final TagInfo	TAG_setVariable_9_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      9, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/interface/@interfaceName", //$NON-NLS-1$
        "interfaceName"}); //$NON-NLS-1$
  /**
   * Binds methodIdentifier, the suffix appended to get, update, merge, delete and create to form
   * each generated method call.
   */
  private static final TagInfo	TAG_setVariable_10_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      10, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/interface/@methodIdentifier", //$NON-NLS-1$
        "methodIdentifier"}); //$NON-NLS-1$
  /**
   * Binds packageName from the testCode node; generate reads it as testPkg, and the c:if tag tests
   * it again before writing the package line.
   */
  private static final TagInfo	TAG_setVariable_11_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      11, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/testCode/@package", //$NON-NLS-1$
        "packageName"}); //$NON-NLS-1$
  /**
   * Binds interfaceTestName, written as the name of the generated public class.
   */
  private static final TagInfo	TAG_setVariable_12_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      12, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/testCode/@interfaceTestName", //$NON-NLS-1$
        "interfaceTestName"}); //$NON-NLS-1$
  /**
   * Binds genIncludeConn from the selection node; when it parses as true, the connection URL and
   * user id are written into the generated source.
   */
  private static final TagInfo	TAG_setVariable_13_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      13, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/selection/@genIncludeConn", //$NON-NLS-1$
        "genIncludeConn"}); //$NON-NLS-1$
  /**
   * Binds selectAll, the first of eight operation flags; each is later parsed with
   * Boolean.valueOf, so a missing or empty attribute counts as false.
   */
  private static final TagInfo	TAG_setVariable_14_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      14, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@selectAll", //$NON-NLS-1$
        "selectAll"}); //$NON-NLS-1$
  /**
   * Binds selectByParameters, which only takes effect when selectByObject is false, because
   * generate tests the two as if / else if.
   */
  private static final TagInfo	TAG_setVariable_15_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      15, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@selectByParameters", //$NON-NLS-1$
        "selectByParameters"}); //$NON-NLS-1$
  /**
   * Binds selectByObject, which drives the fetch by bean after each DML call and the final select
   * block.
   */
  private static final TagInfo	TAG_setVariable_16_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      16, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@selectByObject", //$NON-NLS-1$
        "selectByObject"}); //$NON-NLS-1$
  /**
   * Binds createByObject; together with deleteByObject it decides whether the generated code
   * commits or rolls back.
   */
  private static final TagInfo	TAG_setVariable_17_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      17, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@createByObject", //$NON-NLS-1$
        "createByObject"}); //$NON-NLS-1$
  /**
   * Binds updateByObject, honoured only for tables with at least one key column and at least one
   * updateable column.
   */
  private static final TagInfo	TAG_setVariable_18_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      18, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@updateByObject", //$NON-NLS-1$
        "updateByObject"}); //$NON-NLS-1$
  /**
   * Binds deleteByObject; when it is true while createByObject is false, the generated program
   * ends with a rollback instead of a commit.
   */
  private static final TagInfo	TAG_setVariable_19_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      19, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@deleteByObject", //$NON-NLS-1$
        "deleteByObject"}); //$NON-NLS-1$
  /**
   * Binds mergeByObject, gated by the same key and updateable-column condition as updateByObject.
   */
  private static final TagInfo	TAG_setVariable_20_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      20, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/sqlSelections/@mergeByObject", //$NON-NLS-1$
        "mergeByObject"}); //$NON-NLS-1$
  /**
   * Descriptor of the c:if tag whose body writes the package statement; its test lets the body run
   * only when packageName is non-empty, so a test class in the default package gets no package
   * line.
   */
  private static final TagInfo	TAG_if_72_1 = 
    new TagInfo("c:if", //$NON-NLS-1$
      72, //$NON-NLS-1$
      1, //$NON-NLS-1$
      new String[] {
        "test"}, //$NON-NLS-1$
      new String[] {
        "$packageName != ''"}); //$NON-NLS-1$
  /**
   * Descriptor of the c:get tag nested in that c:if; it writes the value of packageName straight
   * to the output.
   */
  private static final TagInfo	TAG_get_73_9 = 
    new TagInfo("c:get", //$NON-NLS-1$
      73, //$NON-NLS-1$
      9, //$NON-NLS-1$
      new String[] {
        "select"}, //$NON-NLS-1$
      new String[] {
        "$packageName"}); //$NON-NLS-1$
  /**
   * Descriptor of the first c:iterate, which visits each field under fieldInfos and rebinds the
   * variable field on each pass, so the nested XPaths starting with $field read the current field.
   */
  private static final TagInfo	TAG_iterate_92_5 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      92, //$NON-NLS-1$
      5, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/resultSet/fieldInfos/field", //$NON-NLS-1$
        "field"}); //$NON-NLS-1$
  /**
   * Binds colName from the current field's column; it becomes element 0 of a key entry.
   */
  private static final TagInfo	TAG_setVariable_93_8 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      93, //$NON-NLS-1$
      8, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/column/@name", //$NON-NLS-1$
        "colName"}); //$NON-NLS-1$
  /**
   * Binds isKey from the column; a true value puts the field into the keys list.
   */
  private static final TagInfo	TAG_setVariable_94_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      94, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/column/@isKey", //$NON-NLS-1$
        "isKey"}); //$NON-NLS-1$
  /**
   * Binds javaType from the field's parameter node during the first loop.
   */
  private static final TagInfo	TAG_setVariable_95_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      95, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@javaType", //$NON-NLS-1$
        "javaType"}); //$NON-NLS-1$
  /**
   * Binds parmName from the parameter node; it becomes element 1 of a key entry.
   */
  private static final TagInfo	TAG_setVariable_96_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      96, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@name", //$NON-NLS-1$
        "parmName"}); //$NON-NLS-1$
  /**
   * Binds accessor, the text appended after "bean." when the parameter list is built.
   */
  private static final TagInfo	TAG_setVariable_97_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      97, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@accessor", //$NON-NLS-1$
        "accessor"}); //$NON-NLS-1$
  /**
   * Binds isAlwaysGenCol; a field with this set to true never counts as updateable.
   */
  private static final TagInfo	TAG_setVariable_98_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      98, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@isAlwaysGenCol", //$NON-NLS-1$
        "isAlwaysGenCol"}); //$NON-NLS-1$
  /**
   * Descriptor of the second c:iterate over the same field list, used only when no key column was
   * found, to build the parameter list from the columns that pass the type filter.
   */
  private static final TagInfo	TAG_iterate_127_6 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      127, //$NON-NLS-1$
      6, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "/genCodeData/table/resultSet/fieldInfos/field", //$NON-NLS-1$
        "field"}); //$NON-NLS-1$
  /**
   * Binds colType, which only the second loop reads; it drives the BLOB, CLOB, XML and ORACLE_LONG
   * filtering.
   */
  private static final TagInfo	TAG_setVariable_128_9 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      128, //$NON-NLS-1$
      9, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/column/@colType", //$NON-NLS-1$
        "colType"}); //$NON-NLS-1$
  /**
   * Rebinds parmName for the second loop under the same context variable name as in the first
   * loop.
   */
  private static final TagInfo	TAG_setVariable_129_9 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      129, //$NON-NLS-1$
      9, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@name", //$NON-NLS-1$
        "parmName"}); //$NON-NLS-1$
  /**
   * Rebinds accessor for the second loop; it is the only value the second loop appends to the
   * parameter list.
   */
  private static final TagInfo	TAG_setVariable_130_9 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      130, //$NON-NLS-1$
      9, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@accessor", //$NON-NLS-1$
        "accessor"}); //$NON-NLS-1$
  /**
   * Rebinds javaType for the second loop, where it lets a BLOB or CLOB column through when the
   * column maps to Blob or Clob.
   */
  private static final TagInfo	TAG_setVariable_131_9 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      131, //$NON-NLS-1$
      9, //$NON-NLS-1$
      new String[] {
        "select", //$NON-NLS-1$
        "var"}, //$NON-NLS-1$
      new String[] {
        "$field/parameter/@javaType", //$NON-NLS-1$
        "javaType"}); //$NON-NLS-1$


  /**
   * Runs the whole template in a fixed order: bind variables, read them, build strings, emit the
   * package line, scan the fields, build the parameter list, then write the test class. Each
   * runtime tag follows the same lifecycle: create, set parent, set tag info, doStart, then doEnd.
   * Top-level tags get a null parent and nested ones get the enclosing tag.
   */
  public void generate(final JET2Context context, final JET2Writer out) {
    // These sixteen setVariable tags must all finish before the xpathString reads below, because
    // those reads take their values from the context variables the tags set.
    RuntimeTagElement setVariableTag_5_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$
    // A null parent marks a top-level tag that sits outside any other tag's body.
    setVariableTag_5_1.setRuntimeParent(null);
    setVariableTag_5_1.setTagInfo(TAG_setVariable_5_1);
    // doStart performs the binding; the tag has no body, so doEnd follows straight away.
    setVariableTag_5_1.doStart(context, out);
    setVariableTag_5_1.doEnd();
    
    RuntimeTagElement setVariableTag_6_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_6_1.setRuntimeParent(null);
    setVariableTag_6_1.setTagInfo(TAG_setVariable_6_1);
    setVariableTag_6_1.doStart(context, out);
    setVariableTag_6_1.doEnd();
    
    RuntimeTagElement setVariableTag_7_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_7_1.setRuntimeParent(null);
    setVariableTag_7_1.setTagInfo(TAG_setVariable_7_1);
    setVariableTag_7_1.doStart(context, out);
    setVariableTag_7_1.doEnd();
    
    RuntimeTagElement setVariableTag_8_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_8_1.setRuntimeParent(null);
    setVariableTag_8_1.setTagInfo(TAG_setVariable_8_1);
    setVariableTag_8_1.doStart(context, out);
    setVariableTag_8_1.doEnd();
    
    RuntimeTagElement setVariableTag_9_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_9_1.setRuntimeParent(null);
    setVariableTag_9_1.setTagInfo(TAG_setVariable_9_1);
    setVariableTag_9_1.doStart(context, out);
    setVariableTag_9_1.doEnd();
    
    RuntimeTagElement setVariableTag_10_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_10_1.setRuntimeParent(null);
    setVariableTag_10_1.setTagInfo(TAG_setVariable_10_1);
    setVariableTag_10_1.doStart(context, out);
    setVariableTag_10_1.doEnd();
    
    RuntimeTagElement setVariableTag_11_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_11_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_11_1.setRuntimeParent(null);
    setVariableTag_11_1.setTagInfo(TAG_setVariable_11_1);
    setVariableTag_11_1.doStart(context, out);
    setVariableTag_11_1.doEnd();
    
    RuntimeTagElement setVariableTag_12_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_12_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_12_1.setRuntimeParent(null);
    setVariableTag_12_1.setTagInfo(TAG_setVariable_12_1);
    setVariableTag_12_1.doStart(context, out);
    setVariableTag_12_1.doEnd();
   
    RuntimeTagElement setVariableTag_13_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_13_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_13_1.setRuntimeParent(null);
    setVariableTag_13_1.setTagInfo(TAG_setVariable_13_1);
    setVariableTag_13_1.doStart(context, out);
    setVariableTag_13_1.doEnd();
    
    RuntimeTagElement setVariableTag_14_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_14_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_14_1.setRuntimeParent(null);
    setVariableTag_14_1.setTagInfo(TAG_setVariable_14_1);
    setVariableTag_14_1.doStart(context, out);
    setVariableTag_14_1.doEnd();
    
    RuntimeTagElement setVariableTag_15_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_15_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_15_1.setRuntimeParent(null);
    setVariableTag_15_1.setTagInfo(TAG_setVariable_15_1);
    setVariableTag_15_1.doStart(context, out);
    setVariableTag_15_1.doEnd();
    
    RuntimeTagElement setVariableTag_16_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_16_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_16_1.setRuntimeParent(null);
    setVariableTag_16_1.setTagInfo(TAG_setVariable_16_1);
    setVariableTag_16_1.doStart(context, out);
    setVariableTag_16_1.doEnd();
    
    RuntimeTagElement setVariableTag_17_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_17_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_17_1.setRuntimeParent(null);
    setVariableTag_17_1.setTagInfo(TAG_setVariable_17_1);
    setVariableTag_17_1.doStart(context, out);
    setVariableTag_17_1.doEnd();
    
    RuntimeTagElement setVariableTag_18_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_18_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_18_1.setRuntimeParent(null);
    setVariableTag_18_1.setTagInfo(TAG_setVariable_18_1);
    setVariableTag_18_1.doStart(context, out);
    setVariableTag_18_1.doEnd();
    
    RuntimeTagElement setVariableTag_19_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_19_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_19_1.setRuntimeParent(null);
    setVariableTag_19_1.setTagInfo(TAG_setVariable_19_1);
    setVariableTag_19_1.doStart(context, out);
    setVariableTag_19_1.doEnd();
    
    RuntimeTagElement setVariableTag_20_1 = 
      context.getTagFactory().createRuntimeTag(
          CONTROL_NS, "setVariable", "c:setVariable", TAG_setVariable_20_1); //$NON-NLS-1$ //$NON-NLS-2$
    setVariableTag_20_1.setRuntimeParent(null);
    setVariableTag_20_1.setTagInfo(TAG_setVariable_20_1);
    setVariableTag_20_1.doStart(context, out);
    setVariableTag_20_1.doEnd();
    // Set up the names and import types
    String beanPkg = XPathUtil.xpathString(context.getVariable("beanPkg"));//$NON-NLS-1$
    String beanName = XPathUtil.xpathString(context.getVariable("beanName"));//$NON-NLS-1$
    // testPkg is read from packageName, the same variable the c:if tag tests later, so the import
    // decision and the package line agree.
    String testPkg = XPathUtil.xpathString(context.getVariable("packageName"));//$NON-NLS-1$
    String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg"));//$NON-NLS-1$
    String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName"));//$NON-NLS-1$
    String methodIdentifier = XPathUtil.xpathString(context.getVariable("methodIdentifier"));//$NON-NLS-1$
    String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName"));//$NON-NLS-1$
    // Boolean.valueOf on a string yields true only for "true", ignoring case; any other text,
    // including an empty string from a missing attribute, yields false.
    boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn")));//$NON-NLS-1$
    String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));//$NON-NLS-1$
    // The helper built from the connection name later supplies the URL and user id when
    // genIncludeConn is true, and it answers the isIDS check in the second field loop.
    DBHelper dbHelper = new DBHelper(connectionName);
    // Check if Query should be generated
    boolean selectAll = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectAll")));//$NON-NLS-1$
    boolean selectByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectByParameters")));//$NON-NLS-1$
    boolean selectByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectByObject")));//$NON-NLS-1$
    // Check if DML should be generated
    boolean createByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("createByObject")));//$NON-NLS-1$
    boolean updateByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("updateByObject")));//$NON-NLS-1$
    boolean deleteByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("deleteByObject")));//$NON-NLS-1$
    boolean mergeByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("mergeByObject")));//$NON-NLS-1$
    // set commit / rollback flag based on dml
    boolean areAllChecked = true;
    // Commit unless the code deletes without creating: with delete true and create false the flag
    // drops to false and the generated program rolls back; every other combination keeps it true
    // and commits.
    if (deleteByObject && !createByObject) {
      areAllChecked = false;
    }
    
//  set up connection
    String connInit = "args[0], args[1], args[2]);";//$NON-NLS-1$
    // Default: all three remaining getData arguments come from the command line, so the generated
    // program requires at least three arguments.
    int argCnt = 3;
    // Example: with genIncludeConn true, the URL and user id are embedded as quoted literals and
    // only args[0] is read, so argCnt becomes 1. The trailing ");" in both forms closes the
    // getData call written later.
    if (genIncludeConn){
      connInit = " \"" + dbHelper.getConnectionUrl() + "\", \"" + 
                 dbHelper.getConnectionUserId() + "\", " + 
                 "args[0]);";//$NON-NLS-1$
      argCnt = 1;
    }
    
    //Add imports for the table interface and bean classes
    StringBuffer buf = new StringBuffer();
    // An import is written only when the interface is in a different package from the test; when
    // its package is empty, the bare type name is imported. Example: interfacePkg a.b, testPkg c
    // and interfaceName T give "import a.b.T;".
    if (!interfacePkg.equals(testPkg)) {
      if (!interfacePkg.equals(""))//$NON-NLS-1$
        buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");//$NON-NLS-1$ //$NON-NLS-2$
      else
        buf.append("import ").append(interfaceName).append(";\r\n");//$NON-NLS-1$
    }
    // The same rule applies to the bean class; when both types share the test package, importTypes
    // ends up empty.
    if (!beanPkg.equals(testPkg)) {
      if (!beanPkg.equals(""))//$NON-NLS-1$
        buf.append("import ").append(beanPkg).append(".").append(beanName).append(";\r\n");//$NON-NLS-1$ //$NON-NLS-2$
      else
        buf.append("import ").append(beanName).append(";\r\n");//$NON-NLS-1$
    }
    // Kept as one string and written just before the class declaration, after the fixed imports.
    String importTypes = buf.toString();
// The c:if body runs at most once; the while form follows the tag protocol, in which
// okToProcessBody is checked again after handleBodyContent.
final RuntimeTagElement ifTag_72_1 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"if","c:if",TAG_if_72_1);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
ifTag_72_1.setRuntimeParent(null);
ifTag_72_1.setTagInfo(TAG_if_72_1);
ifTag_72_1.doStart(context, out);

while(ifTag_72_1.okToProcessBody()) {
out.write("package ");//$NON-NLS-1$
RuntimeTagElement getTag_73_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"get","c:get",TAG_get_73_9);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
// The parent is the if tag because this c:get sits inside its body.
getTag_73_9.setRuntimeParent(ifTag_72_1);
getTag_73_9.setTagInfo(TAG_get_73_9);
getTag_73_9.doStart(context, out);
getTag_73_9.doEnd();
out.write(";");//$NON-NLS-1$
out.write(NL);
// handleBodyContent hands the body output to the if tag before okToProcessBody is asked again.
ifTag_72_1.handleBodyContent(out);
}
ifTag_72_1.doEnd();

/**
     * Next we group the fieldInfos by keys and non-keys
     */
    // Initialize variables to be used below
    String colName = null;
    String parmName = null;
    String accessor = null;
    String colType = null;
    String javaType = null;
    // Each entry holds colName, parmName, javaType and accessor at indexes 0 to 3 for one key
    // column, in field order.
    ArrayList<String[]> keys = new ArrayList<String[]>();
    StringBuffer bufParmsUse = new StringBuffer();// List of all non lob/xml/oracle_long
    boolean isKey ;
    boolean isAlwaysGenCol;
    // Used to determine whether parms should be created for UPDATE
    boolean updateableColumnsExist = false;
// First pass over the fields: it classifies each field as key or non-key and records whether any
// column could be updated; it writes nothing to out.
RuntimeTagElement iterateTag_92_5 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"iterate","c:iterate",TAG_iterate_92_5);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
iterateTag_92_5.setRuntimeParent(null);
iterateTag_92_5.setTagInfo(TAG_iterate_92_5);
iterateTag_92_5.doStart(context, out);

while(iterateTag_92_5.okToProcessBody()) {
RuntimeTagElement setVariableTag_93_8 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_93_8);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
// Nested setVariable tags take the iterate tag as parent, and on each pass they must run before
// the reads below so the reads see the current field.
setVariableTag_93_8.setRuntimeParent(iterateTag_92_5);
setVariableTag_93_8.setTagInfo(TAG_setVariable_93_8);
setVariableTag_93_8.doStart(context, out);
setVariableTag_93_8.doEnd();
RuntimeTagElement setVariableTag_94_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_94_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_94_6.setRuntimeParent(iterateTag_92_5);
setVariableTag_94_6.setTagInfo(TAG_setVariable_94_6);
setVariableTag_94_6.doStart(context, out);
setVariableTag_94_6.doEnd();
RuntimeTagElement setVariableTag_95_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_95_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_95_6.setRuntimeParent(iterateTag_92_5);
setVariableTag_95_6.setTagInfo(TAG_setVariable_95_6);
setVariableTag_95_6.doStart(context, out);
setVariableTag_95_6.doEnd();
RuntimeTagElement setVariableTag_96_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_96_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_96_6.setRuntimeParent(iterateTag_92_5);
setVariableTag_96_6.setTagInfo(TAG_setVariable_96_6);
setVariableTag_96_6.doStart(context, out);
setVariableTag_96_6.doEnd();
RuntimeTagElement setVariableTag_97_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_97_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_97_6.setRuntimeParent(iterateTag_92_5);
setVariableTag_97_6.setTagInfo(TAG_setVariable_97_6);
setVariableTag_97_6.doStart(context, out);
setVariableTag_97_6.doEnd();
RuntimeTagElement setVariableTag_98_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_98_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_98_6.setRuntimeParent(iterateTag_92_5);
setVariableTag_98_6.setTagInfo(TAG_setVariable_98_6);
setVariableTag_98_6.doStart(context, out);
setVariableTag_98_6.doEnd();
// The reads overwrite the method-level variables on each pass, so after the loop they hold the
// last field's values.
colName = XPathUtil.xpathString(context.getVariable("colName"));
parmName = XPathUtil.xpathString(context.getVariable("parmName"));
accessor = XPathUtil.xpathString(context.getVariable("accessor"));
javaType = XPathUtil.xpathString(context.getVariable("javaType"));
// A field without an isKey or isAlwaysGenCol attribute reads as false, so it is treated as a
// non-key, updateable column.
isKey = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey"))); //$NON-NLS-1$
isAlwaysGenCol = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isAlwaysGenCol"))); //$NON-NLS-1$
// Group primary keys together in an String array
if (isKey) {
  // A fresh array for each key keeps entries independent, since the loop variables are overwritten
  // on the next pass.
  String[] kData = new String[4]; 
  kData[0] = colName;
  kData[1] = parmName;
  kData[2] = javaType;
  kData[3] = accessor;
  keys.add(kData);
}
// Always generated columns are not part of the Update template
if (!isAlwaysGenCol) {
  // At least one updateable column has been found
  if (!isKey)
    updateableColumnsExist = true;
}
// Lets the iterate tag take the body output and move on to the next field.
iterateTag_92_5.handleBodyContent(out);
}
// From here on, keys and updateableColumnsExist are final and steer both the parameter list and
// the generated DML.
iterateTag_92_5.doEnd();

  
    /**
     * Build the parameter list from the usable columns,
     *   or from the key columns if the table has any
     */
    if (keys.isEmpty()){
// No keys: a second pass over all fields supplies the parameter list, filtered by column type.
RuntimeTagElement iterateTag_127_6 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"iterate","c:iterate",TAG_iterate_127_6);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
iterateTag_127_6.setRuntimeParent(null);
iterateTag_127_6.setTagInfo(TAG_iterate_127_6);
iterateTag_127_6.doStart(context, out);

while(iterateTag_127_6.okToProcessBody()) {
RuntimeTagElement setVariableTag_128_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_128_9);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_128_9.setRuntimeParent(iterateTag_127_6);
setVariableTag_128_9.setTagInfo(TAG_setVariable_128_9);
setVariableTag_128_9.doStart(context, out);
setVariableTag_128_9.doEnd();
RuntimeTagElement setVariableTag_129_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_129_9);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_129_9.setRuntimeParent(iterateTag_127_6);
setVariableTag_129_9.setTagInfo(TAG_setVariable_129_9);
setVariableTag_129_9.doStart(context, out);
setVariableTag_129_9.doEnd();
RuntimeTagElement setVariableTag_130_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_130_9);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_130_9.setRuntimeParent(iterateTag_127_6);
setVariableTag_130_9.setTagInfo(TAG_setVariable_130_9);
setVariableTag_130_9.doStart(context, out);
setVariableTag_130_9.doEnd();
RuntimeTagElement setVariableTag_131_9 = context.getTagFactory().createRuntimeTag(CONTROL_NS,"setVariable","c:setVariable",TAG_setVariable_131_9);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
setVariableTag_131_9.setRuntimeParent(iterateTag_127_6);
setVariableTag_131_9.setTagInfo(TAG_setVariable_131_9);
setVariableTag_131_9.doStart(context, out);
setVariableTag_131_9.doEnd();
// colType is bound only in this loop, so it is read here and not in the first pass.
colType = XPathUtil.xpathString(context.getVariable("colType"));
javaType = XPathUtil.xpathString(context.getVariable("javaType"));
parmName = XPathUtil.xpathString(context.getVariable("parmName"));
accessor = XPathUtil.xpathString(context.getVariable("accessor"));
// Non-IDS: a column is skipped if its type starts with BLOB and it is not mapped to Blob, or if
// its type starts with XML or ORACLE_LONG. Example: a BLOB column with javaType byte[] is skipped,
// while the same column with javaType Blob is kept. On IDS, XML and ORACLE_LONG are not tested,
// and BLOB and CLOB columns are kept only when mapped to Blob or Clob.
if (!dbHelper.isIDS()) {
// Don't save LOB / XML / ORACLE long columns
  if ((!colType.startsWith("BLOB") ||// $NON-NLS-1$ //
    javaType.equals("Blob")) &&// $NON-NLS-1$
    !colType.startsWith("XML") &&// $NON-NLS-1
    !colType.startsWith("ORACLE_LONG"))
  bufParmsUse.append("bean.").append(accessor).append(", ");// $NON-NLS-1$
} else {
  // IDS: don't save BLOB / CLOB columns unless mapped to Blob / Clob
  if ((!colType.startsWith("BLOB") ||// $NON-NLS-1$ //
    javaType.equals("Blob")) &&// $NON-NLS-1$
    (!colType.startsWith("CLOB") ||// $NON-NLS-1$ //
    javaType.equals("Clob")))
  bufParmsUse.append("bean.").append(accessor).append(", ");// $NON-NLS-1$
}
iterateTag_127_6.handleBodyContent(out);
}
// Ends the second iterate tag once every field has been visited.
iterateTag_127_6.doEnd();
}else{
  // set bufParmsUse using the key columns
  Iterator<String[]> keysIter = keys.iterator();
  // With keys, the parameter list holds only the key accessors, in the order the keys were found.
  while(keysIter.hasNext()) {
    String[] key = keysIter.next();
    colName = key[0];
    parmName = key[1];
    javaType = key[2];
    accessor = key[3];
    bufParmsUse.append("bean.").append(accessor).append(", ");
  }  
}
// set up the parmsUse string - to use with generated code
String parmsUse;
// Each accessor was appended with a trailing ", ", so the last two characters are cut. Example:
// accessors x and y give "bean.x, bean.y, " and then "bean.x, bean.y". An empty buffer has length
// 0 and yields an empty string.
if (bufParmsUse.length() > 2)
  parmsUse =
    bufParmsUse.delete(
      bufParmsUse.length() - 2,
      bufParmsUse.length()).toString();
else
  parmsUse = "";
// From here the generated class is written; its header comment names the interface under test.
out.write(NL);
out.write("/**************************************************************");//$NON-NLS-1$
out.write(NL);
out.write(" * ");//$NON-NLS-1$
out.write(NL);
out.write(" * A class to test ");//$NON-NLS-1$
out.write(interfaceName);
out.write(NL);
out.write(" */");//$NON-NLS-1$
out.write(NL);
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write("// Imports ");//$NON-NLS-1$
out.write(NL);
// Iterator, SampleUtil and Data are imported whatever the flags; ResultIterator is imported only
// when selectAll produces code that casts to it.
out.write("import java.util.Iterator;");//$NON-NLS-1$
out.write(NL);
out.write("import pureQuery.example.SampleUtil;");//$NON-NLS-1$
out.write(NL);
out.write("import com.ibm.pdq.runtime.Data;");//$NON-NLS-1$
out.write(NL);
if (selectAll){
out.write("import com.ibm.pdq.runtime.ResultIterator;");//$NON-NLS-1$
out.write(NL);
}
// importTypes already carries its own line endings, so nothing is added between its lines.
out.write(importTypes);
out.write(NL);
out.write("public class ");//$NON-NLS-1$
out.write(interfaceTestName);
out.write(" {");//$NON-NLS-1$
out.write(NL);
out.write(NL);
out.write("  /**");//$NON-NLS-1$
out.write(NL);
out.write("   * @param args");//$NON-NLS-1$
out.write(NL);
out.write("   */");//$NON-NLS-1$
out.write(NL);
out.write("   public static void main (String[] args) {");//$NON-NLS-1$
out.write(NL);
out.write("\t");//$NON-NLS-1$
out.write(interfaceName);
out.write(" data =  null;");//$NON-NLS-1$
out.write(NL);
out.write("\ttry {");//$NON-NLS-1$
out.write(NL);
// The generated argument check uses argCnt, 3 or 1 depending on genIncludeConn, so the program
// stops before connecting when arguments are missing.
out.write("\t\tif (args.length < ");//$NON-NLS-1$
out.write(argCnt);
out.write(" ) {");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\tSampleUtil.println(\"All required arguments were not provided.\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\treturn;");//$NON-NLS-1$
out.write(NL);
out.write("\t\t}");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t");//$NON-NLS-1$
out.write(NL);
// connInit supplies the remaining getData arguments and the closing parenthesis and semicolon.
out.write("\t\tdata = SampleUtil.getData (");//$NON-NLS-1$
out.write(interfaceName);
out.write(".class, ");//$NON-NLS-1$
out.write(connInit);
out.write(NL);
// The generated code turns autocommit off, so every call below is settled by the single commit or
// rollback written at the end.
out.write("\t\t((Data)data).setAutoCommit(false);");//$NON-NLS-1$
out.write(NL);
// selectAll path: the generated code takes the first row as the bean for later calls, closes that
// iterator, then runs the query again to print all rows; an empty result rolls back and returns
// early.
if (selectAll){
out.write("\t\tIterator<");//$NON-NLS-1$
out.write(beanName);
out.write("> get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s();  ");//$NON-NLS-1$
out.write(NL);
out.write("\t\t");//$NON-NLS-1$
out.write(NL);
out.write("\t\t");//$NON-NLS-1$
out.write(beanName);
out.write(" bean = null;");//$NON-NLS-1$
out.write(NL);
out.write("\t\tif (get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s.hasNext()) {");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\tbean = get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s.next();");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t((ResultIterator<");//$NON-NLS-1$
out.write(beanName);
out.write(">)get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s).close();");//$NON-NLS-1$
out.write(NL);
out.write("\t\t} else {");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\tSampleUtil.println(\"Result set is empty.\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t((Data)data).rollback();");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\treturn;");//$NON-NLS-1$
out.write(NL);
out.write("\t\t}");//$NON-NLS-1$
out.write(NL);
out.write("    ");//$NON-NLS-1$
out.write(NL);
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s();  ");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s()\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("s);");//$NON-NLS-1$
out.write(NL);
out.write(NL);
} else {
out.write("\t\t// TODO : Initialize bean");//$NON-NLS-1$
out.write(NL);
out.write("\t\t");//$NON-NLS-1$
out.write(beanName);
out.write(" bean = null;");//$NON-NLS-1$
out.write(NL);
}
// A table without keys declares the result as an Iterator, since a lookup may match many rows;
// with keys it is a single bean. This choice has to match the printAll or printClass calls written
// below.
if (keys.isEmpty()){
out.write("\t\tIterator<");//$NON-NLS-1$
out.write(beanName);
out.write("> get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = null;");//$NON-NLS-1$
out.write(NL);
} else {
out.write("\t\t");//$NON-NLS-1$
out.write(beanName);
out.write(" get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = null;");//$NON-NLS-1$
out.write(NL);
}
// Without keys, selectByObject takes precedence over selectByParameters; the latter passes
// parmsUse built from the filtered columns.
if (keys.isEmpty()){
if (selectByObject){
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean)\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); ");//$NON-NLS-1$
out.write(NL);
} else if (selectByParameters){
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(");//$NON-NLS-1$
out.write(parmsUse);
out.write(");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(");//$NON-NLS-1$
out.write(parmsUse);
out.write(")\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(");  \t");//$NON-NLS-1$
out.write(NL);
}
} else {
// With keys the same choice is made, but parmsUse holds only the key accessors and the single
// result is printed with printClass.
if (selectByObject){
out.write(" \t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean)\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); ");//$NON-NLS-1$
out.write(NL);
out.write("\t\t");//$NON-NLS-1$
out.write(NL);
} else if (selectByParameters){
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(");//$NON-NLS-1$
out.write(parmsUse);
out.write(");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(");//$NON-NLS-1$
out.write(parmsUse);
out.write(")\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(");  \t");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t");//$NON-NLS-1$
out.write(NL);
}
}
// MERGE or UPDATE if object has a key and at least one updateable
// column
if (!keys.isEmpty()&& updateableColumnsExist) {
  // Inside the guard for keyed tables with an updateable column, update is written first and is
  // re-read by bean only when selectByObject is also generated.
  if (updateByObject){
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write("\t\tdata.update");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
    if (selectByObject) {
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for update");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean)\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); \t");//$NON-NLS-1$
out.write(NL);
    }
  }
  // Merge follows update with the same re-read pattern, so when both are enabled the generated
  // code updates and then merges the same bean.
  if (mergeByObject){
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write("\t\tdata.merge");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
    if (selectByObject) {
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for merge");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean)\");");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); \t");//$NON-NLS-1$
out.write(NL);
    }
  }
}
// DELETE if generated
if (deleteByObject){
// Delete is written whether or not the table has keys; the returned Integer is printed as the
// number of deleted rows.
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write(" \t\tInteger delete");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.delete");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for delete");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean):  Deleted \" + delete");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(".toString() + \" rows\");\t");//$NON-NLS-1$
out.write(NL);
}
// CREATE if generated
if (createByObject){
// Create follows delete, so when both are enabled the generated code removes the row and then
// inserts it again from the same bean.
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write("\t\tdata.create");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
}
// SELECT if generated
if (selectByObject){
// The final select by bean reads the row back after create; the print call again depends on
// whether keys exist, matching the declared type of the result variable.
out.write("\t\t");//$NON-NLS-1$
out.write(NL);
out.write("\t\tget");//$NON-NLS-1$
out.write(methodIdentifier);
out.write(" = data.get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean);");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(\"Results for create");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("(bean)\");");//$NON-NLS-1$
out.write(NL);
if (keys.isEmpty()){
out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); \t");//$NON-NLS-1$
out.write(NL);
}else{
out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
out.write(methodIdentifier);
out.write("); \t");//$NON-NLS-1$
out.write(NL);
}
}
// areAllChecked, computed near the start, picks the single commit or rollback that ends the
// generated try block.
if (areAllChecked){
out.write("  ");//$NON-NLS-1$
out.write(NL);
out.write("\t\t((Data)data).commit();");//$NON-NLS-1$
out.write(NL);
} else{
out.write(" ");//$NON-NLS-1$
out.write(NL);
out.write("  \t\t((Data)data).rollback();");//$NON-NLS-1$
out.write(NL);
}
out.write("\t}");//$NON-NLS-1$
out.write(NL);
// The generated catch prints the exception and rolls back only if getData already returned an
// object; the finally block closes data on every path.
out.write("\tcatch (Exception exp) {");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(exp.getMessage());");//$NON-NLS-1$
out.write(NL);
out.write("\t\tSampleUtil.println(exp.toString());");//$NON-NLS-1$
out.write(NL);
out.write("\t\tif (data != null)");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t((Data)data).rollback();");//$NON-NLS-1$
out.write(NL);
out.write("\t}");//$NON-NLS-1$
out.write(NL);
out.write("\tfinally {");//$NON-NLS-1$
out.write(NL);
out.write("\t\tif (data != null)");//$NON-NLS-1$
out.write(NL);
out.write("\t\t\t((Data)data).close();");//$NON-NLS-1$
out.write(NL);
out.write("\t}");//$NON-NLS-1$
out.write(NL);
// Closes the generated main method and then the generated class.
out.write("  } ");//$NON-NLS-1$
out.write(NL);
out.write("} ");//$NON-NLS-1$
out.write(NL);
  }

    
}
