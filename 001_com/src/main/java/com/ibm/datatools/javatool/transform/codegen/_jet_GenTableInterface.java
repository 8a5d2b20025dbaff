/*
 * Renders the Java source of an annotated-method data-access interface for one table, from a JET
 * model rooted at /genCodeData. The single generate method first copies model attributes into JET
 * context variables with c:setVariable tags and reads them back as Java strings and booleans. It
 * then writes the package line, a header comment, the imports and the interface declaration. A
 * first c:iterate over the result-set fields fills StringBuffers with column lists, parameter
 * lists, WHERE fragments and MERGE fragments; a second pass over the fields runs only when no
 * column is a key. The trimmed fragments feed one @Select or @Update method per enabled flag, and
 * an optional java:merge tag follows the closing brace.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * Implements JET2Template, so the JET runtime calls generate with a context that holds the loaded
 * model. The class keeps no instance state: every field is a static, final description of one tag
 * use or a constant, and all working data lives in locals of generate.
 */
public class _jet_GenTableInterface implements JET2Template {

/**
 * Namespace URIs handed to the tag factory. The control tags setVariable, if, get and iterate are
 * created under the first; the merge tag near the end of generate is created under the second.
 */
private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
private static final String _jetns_java = "org.eclipse.jet.javaTags"; //$NON-NLS-1$


  /**
   * The platform line separator ends every emitted line except the import lines. Those are joined
   * with a literal CR LF when importTypes is split, so the two separators can differ in one output
   * file.
   */
  private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
  
  
  /**
   * Each c:setVariable TagInfo pairs an XPath select over the model with the name of the context
   * variable it writes. This one and the twenty after it run once, unparented, at the start of
   * generate, so that the Java code can read their results back with context.getVariable.
   */
  private static final TagInfo connectionNameInfo = 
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
      });
    
  
  private static final TagInfo beanNameInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      6,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/resultSet/bean/@name", //$NON-NLS-1$
        "beanName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo packageNameInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      7,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/interface/@package", //$NON-NLS-1$
        "packageName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo interfaceNameInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      8,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/interface/@interfaceName", //$NON-NLS-1$
        "interfaceName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo methodIdentifierInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      9,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/interface/@methodIdentifier", //$NON-NLS-1$
        "methodIdentifier" //$NON-NLS-1$
      });
    
  
  /**
   * The importTypes attribute arrives as a single semicolon-separated string; generate splits it
   * into one line per entry before writing it.
   */
  private static final TagInfo importTypesInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      10,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/interface/@importTypes", //$NON-NLS-1$
        "importTypes" //$NON-NLS-1$
      });
    
  
  private static final TagInfo tableNameInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      11,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/@name", //$NON-NLS-1$
        "tableName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo schemaNameInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      12,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/@schema", //$NON-NLS-1$
        "schemaName" //$NON-NLS-1$
      });
    
  
  /**
   * Read as text and turned into a boolean with Boolean.valueOf, so only the text true, in any
   * letter case, enables the flag; any other text, including an empty string, gives false.
   */
  private static final TagInfo includeSchemaInSQLInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      13,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/@includeSchemaInSQL", //$NON-NLS-1$
        "includeSchemaInSQL" //$NON-NLS-1$
      });
    
  
  private static final TagInfo useAsteriskForAllColumnsInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      14,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@useAsteriskForAllColumns", //$NON-NLS-1$
        "useAsteriskForAllColumns" //$NON-NLS-1$
      });
    
  
  /**
   * Each sqlSelections flag switches one generated method on. The flags are also tested as groups
   * to decide which annotation imports are written, before any column or key checks are made.
   */
  private static final TagInfo selectAllInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      15,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@selectAll", //$NON-NLS-1$
        "selectAll" //$NON-NLS-1$
      });
    
  
  private static final TagInfo selectByParametersInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      16,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@selectByParameters", //$NON-NLS-1$
        "selectByParameters" //$NON-NLS-1$
      });
    
  
  private static final TagInfo selectByObjectInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      17,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@selectByObject", //$NON-NLS-1$
        "selectByObject" //$NON-NLS-1$
      });
    
  
  private static final TagInfo createByParametersInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      18,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@createByParameters", //$NON-NLS-1$
        "createByParameters" //$NON-NLS-1$
      });
    
  
  private static final TagInfo createByObjectInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      19,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@createByObject", //$NON-NLS-1$
        "createByObject" //$NON-NLS-1$
      });
    
  
  private static final TagInfo updateByParametersInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      20,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@updateByParameters", //$NON-NLS-1$
        "updateByParameters" //$NON-NLS-1$
      });
    
  
  private static final TagInfo updateByObjectInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      21,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@updateByObject", //$NON-NLS-1$
        "updateByObject" //$NON-NLS-1$
      });
    
  
  private static final TagInfo deleteByParametersInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      22,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@deleteByParameters", //$NON-NLS-1$
        "deleteByParameters" //$NON-NLS-1$
      });
    
  
  private static final TagInfo deleteByObjectInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      23,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@deleteByObject", //$NON-NLS-1$
        "deleteByObject" //$NON-NLS-1$
      });
    
  
  private static final TagInfo mergeByParametersInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      24,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@mergeByParameters", //$NON-NLS-1$
        "mergeByParameters" //$NON-NLS-1$
      });
    
  
  private static final TagInfo mergeByObjectInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      25,
      1,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/sqlSelections/@mergeByObject", //$NON-NLS-1$
        "mergeByObject" //$NON-NLS-1$
      });
    
  
  /**
   * Guards the package line: when the packageName variable is the empty string, no package
   * declaration is written and the output starts with the blank line before the header comment.
   */
  private static final TagInfo packageIfInfo = 
    new TagInfo("c:if", //$NON-NLS-1$
      73,
      1,
      new String[] {
        "test" //$NON-NLS-1$
      },
      new String[] {
        "$packageName != ''" //$NON-NLS-1$
      });
    
  
  /**
   * Writes the value of packageName between the literal package keyword and the semicolon. The tag
   * is parented to the if tag, so it runs only inside that tag's body.
   */
  private static final TagInfo packageGetInfo = 
    new TagInfo("c:get", //$NON-NLS-1$
      74,
      9,
      new String[] {
        "select" //$NON-NLS-1$
      },
      new String[] {
        "$packageName" //$NON-NLS-1$
      });
    
  
  /**
   * First loop over the result-set fields. The var attribute binds each field node to $field, so
   * the nested setVariable selects that begin with $field read from the current field only.
   */
  private static final TagInfo fieldIterateInfo1 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      163,
      5,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/resultSet/fieldInfos/field", //$NON-NLS-1$
        "field" //$NON-NLS-1$
      });
    
  
  /**
   * Per-field setVariable tags for the first loop. They overwrite the same context variables on
   * every pass, so the Java reads that follow them in the loop body see the current field's values
   * and never a previous field's.
   */
  private static final TagInfo colNameInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      164,
      8,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@name", //$NON-NLS-1$
        "colName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo colTypeInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      165,
      8,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@colType", //$NON-NLS-1$
        "colType" //$NON-NLS-1$
      });
    
  
  private static final TagInfo colLengthInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      166,
      8,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@colLength", //$NON-NLS-1$
        "colLength" //$NON-NLS-1$
      });
    
  
  private static final TagInfo isUserDefinedTypeInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      167,
      6,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@isUserDefinedType", //$NON-NLS-1$
        "isUserDefinedType" //$NON-NLS-1$
      });
    
  
  /**
   * Marks key columns. Key fields are copied into the keys list during the first loop, so the
   * key-based WHERE, update and MERGE ON clauses can be built after the loop without walking the
   * model again.
   */
  private static final TagInfo isKeyInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      168,
      6,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@isKey", //$NON-NLS-1$
        "isKey" //$NON-NLS-1$
      });
    
  
  /**
   * Columns flagged here are left out of the insert column list, both SET lists and the plain
   * parameter list, but still appear in the select list.
   */
  private static final TagInfo isAlwaysGenColInfo = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      169,
      6,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@isAlwaysGenCol", //$NON-NLS-1$
        "isAlwaysGenCol" //$NON-NLS-1$
      });
    
  
  private static final TagInfo javaTypeInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      170,
      6,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/parameter/@javaType", //$NON-NLS-1$
        "javaType" //$NON-NLS-1$
      });
    
  
  private static final TagInfo propertyNameInfo1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      171,
      6,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/parameter/@propertyName", //$NON-NLS-1$
        "propertyName" //$NON-NLS-1$
      });
    
  
  /**
   * Second loop over the same field nodes, used only when no field is a key. It has no isKey or
   * isAlwaysGenCol lookups, so every column, generated or not, can contribute to the WHERE clause.
   */
  private static final TagInfo fieldIterateInfo2 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      262,
      8,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/resultSet/fieldInfos/field", //$NON-NLS-1$
        "field" //$NON-NLS-1$
      });
    
  
  private static final TagInfo colNameInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      263,
      9,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@name", //$NON-NLS-1$
        "colName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo colTypeInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      264,
      9,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@colType", //$NON-NLS-1$
        "colType" //$NON-NLS-1$
      });
    
  
  private static final TagInfo colLengthInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      265,
      9,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@colLength", //$NON-NLS-1$
        "colLength" //$NON-NLS-1$
      });
    
  
  private static final TagInfo javaTypeInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      266,
      9,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/parameter/@javaType", //$NON-NLS-1$
        "javaType" //$NON-NLS-1$
      });
    
  
  private static final TagInfo propertyNameInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      267,
      8,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/parameter/@propertyName", //$NON-NLS-1$
        "propertyName" //$NON-NLS-1$
      });
    
  
  private static final TagInfo isUserDefinedTypeInfo2 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      268,
      7,
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      },
      new String[] {
        "$field/column/@isUserDefinedType", //$NON-NLS-1$
        "isUserDefinedType" //$NON-NLS-1$
      });
    
  
  /**
   * Compares the interfaceMerge attribute with the string 'true' exactly. Unlike the flags read
   * through Boolean.valueOf, other casings such as TRUE do not switch the merge tag on.
   */
  private static final TagInfo mergeIfInfo = 
    new TagInfo("c:if", //$NON-NLS-1$
      626,
      1,
      new String[] {
        "test" //$NON-NLS-1$
      },
      new String[] {
        "/genCodeData/table/interface/@interfaceMerge = 'true'" //$NON-NLS-1$
      });
    
  
  /**
   * The java:merge tag takes no attributes; it is written only after the interface's closing
   * brace.
   */
  private static final TagInfo mergeInfo = 
    new TagInfo("java:merge", //$NON-NLS-1$
      627,
      2,
      new String[] {
      },
      new String[] {
      });
  
  /**
   * Writes the whole interface in one pass, and the order of its steps matters. All setVariable
   * tags run before their variables are read. The first field loop must finish before any buffer
   * is trimmed. The keys list it fills decides the WHERE shape, the return type of the select
   * methods and whether update-by-object and merge methods appear. Every tag follows the same
   * protocol: create it from the factory, set its parent and TagInfo, call doStart, loop on
   * okToProcessBody with handleBodyContent for tags with bodies, and finish with doEnd.
   */
  public void generate(final JET2Context context, final JET2Writer __out)
  {
    final JET2Writer out = __out;
    
    // Top-level tags get a null runtime parent. doStart evaluates the select against the model and
    // stores the result under the var name; doEnd completes the tag, and a setVariable tag writes
    // nothing to out.
    RuntimeTagElement connectionNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", connectionNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    connectionNameTag.setRuntimeParent(null);
    connectionNameTag.setTagInfo(connectionNameInfo);
    connectionNameTag.doStart(context, out);
    connectionNameTag.doEnd();
    
    
    RuntimeTagElement beanNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", beanNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    beanNameTag.setRuntimeParent(null);
    beanNameTag.setTagInfo(beanNameInfo);
    beanNameTag.doStart(context, out);
    beanNameTag.doEnd();
    
    
    // packageName is the only variable set here that the Java code never reads; it is used solely
    // through the c:if test and the c:get tag.
    RuntimeTagElement packageNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", packageNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    packageNameTag.setRuntimeParent(null);
    packageNameTag.setTagInfo(packageNameInfo);
    packageNameTag.doStart(context, out);
    packageNameTag.doEnd();
    
    
    RuntimeTagElement interfaceNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", interfaceNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    interfaceNameTag.setRuntimeParent(null);
    interfaceNameTag.setTagInfo(interfaceNameInfo);
    interfaceNameTag.doStart(context, out);
    interfaceNameTag.doEnd();
    
    
    RuntimeTagElement methodIdentifierTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", methodIdentifierInfo); //$NON-NLS-1$ //$NON-NLS-2$
    methodIdentifierTag.setRuntimeParent(null);
    methodIdentifierTag.setTagInfo(methodIdentifierInfo);
    methodIdentifierTag.doStart(context, out);
    methodIdentifierTag.doEnd();
    
    
    RuntimeTagElement importTypesTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", importTypesInfo); //$NON-NLS-1$ //$NON-NLS-2$
    importTypesTag.setRuntimeParent(null);
    importTypesTag.setTagInfo(importTypesInfo);
    importTypesTag.doStart(context, out);
    importTypesTag.doEnd();
    
    
    RuntimeTagElement tableNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", tableNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    tableNameTag.setRuntimeParent(null);
    tableNameTag.setTagInfo(tableNameInfo);
    tableNameTag.doStart(context, out);
    tableNameTag.doEnd();
    
    
    RuntimeTagElement schemaNameTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", schemaNameInfo); //$NON-NLS-1$ //$NON-NLS-2$
    schemaNameTag.setRuntimeParent(null);
    schemaNameTag.setTagInfo(schemaNameInfo);
    schemaNameTag.doStart(context, out);
    schemaNameTag.doEnd();
    
    
    RuntimeTagElement includeSchemaInSQLTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", includeSchemaInSQLInfo); //$NON-NLS-1$ //$NON-NLS-2$
    includeSchemaInSQLTag.setRuntimeParent(null);
    includeSchemaInSQLTag.setTagInfo(includeSchemaInSQLInfo);
    includeSchemaInSQLTag.doStart(context, out);
    includeSchemaInSQLTag.doEnd();
    
    
    RuntimeTagElement useAsteriskForAllColumnsTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", useAsteriskForAllColumnsInfo); //$NON-NLS-1$ //$NON-NLS-2$
    useAsteriskForAllColumnsTag.setRuntimeParent(null);
    useAsteriskForAllColumnsTag.setTagInfo(useAsteriskForAllColumnsInfo);
    useAsteriskForAllColumnsTag.doStart(context, out);
    useAsteriskForAllColumnsTag.doEnd();
    
    
    RuntimeTagElement selectAllTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", selectAllInfo); //$NON-NLS-1$ //$NON-NLS-2$
    selectAllTag.setRuntimeParent(null);
    selectAllTag.setTagInfo(selectAllInfo);
    selectAllTag.doStart(context, out);
    selectAllTag.doEnd();
    
    
    RuntimeTagElement selectByParametersTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", selectByParametersInfo); //$NON-NLS-1$ //$NON-NLS-2$
    selectByParametersTag.setRuntimeParent(null);
    selectByParametersTag.setTagInfo(selectByParametersInfo);
    selectByParametersTag.doStart(context, out);
    selectByParametersTag.doEnd();
    
    
    RuntimeTagElement selectByObjectTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", selectByObjectInfo); //$NON-NLS-1$ //$NON-NLS-2$
    selectByObjectTag.setRuntimeParent(null);
    selectByObjectTag.setTagInfo(selectByObjectInfo);
    selectByObjectTag.doStart(context, out);
    selectByObjectTag.doEnd();
    
    
    RuntimeTagElement createByParametersTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", createByParametersInfo); //$NON-NLS-1$ //$NON-NLS-2$
    createByParametersTag.setRuntimeParent(null);
    createByParametersTag.setTagInfo(createByParametersInfo);
    createByParametersTag.doStart(context, out);
    createByParametersTag.doEnd();
    
    
    RuntimeTagElement createByObjectTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", createByObjectInfo); //$NON-NLS-1$ //$NON-NLS-2$
    createByObjectTag.setRuntimeParent(null);
    createByObjectTag.setTagInfo(createByObjectInfo);
    createByObjectTag.doStart(context, out);
    createByObjectTag.doEnd();
    
    
    RuntimeTagElement updateByParametersTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", updateByParametersInfo); //$NON-NLS-1$ //$NON-NLS-2$
    updateByParametersTag.setRuntimeParent(null);
    updateByParametersTag.setTagInfo(updateByParametersInfo);
    updateByParametersTag.doStart(context, out);
    updateByParametersTag.doEnd();
    
    
    RuntimeTagElement updateByObjectTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", updateByObjectInfo); //$NON-NLS-1$ //$NON-NLS-2$
    updateByObjectTag.setRuntimeParent(null);
    updateByObjectTag.setTagInfo(updateByObjectInfo);
    updateByObjectTag.doStart(context, out);
    updateByObjectTag.doEnd();
    
    
    RuntimeTagElement deleteByParametersTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", deleteByParametersInfo); //$NON-NLS-1$ //$NON-NLS-2$
    deleteByParametersTag.setRuntimeParent(null);
    deleteByParametersTag.setTagInfo(deleteByParametersInfo);
    deleteByParametersTag.doStart(context, out);
    deleteByParametersTag.doEnd();
    
    
    RuntimeTagElement deleteByObjectTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", deleteByObjectInfo); //$NON-NLS-1$ //$NON-NLS-2$
    deleteByObjectTag.setRuntimeParent(null);
    deleteByObjectTag.setTagInfo(deleteByObjectInfo);
    deleteByObjectTag.doStart(context, out);
    deleteByObjectTag.doEnd();
    
    
    RuntimeTagElement mergeByParametersTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", mergeByParametersInfo); //$NON-NLS-1$ //$NON-NLS-2$
    mergeByParametersTag.setRuntimeParent(null);
    mergeByParametersTag.setTagInfo(mergeByParametersInfo);
    mergeByParametersTag.doStart(context, out);
    mergeByParametersTag.doEnd();
    
    
    RuntimeTagElement mergeByObjectTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", mergeByObjectInfo); //$NON-NLS-1$ //$NON-NLS-2$
    mergeByObjectTag.setRuntimeParent(null);
    mergeByObjectTag.setTagInfo(mergeByObjectInfo);
    mergeByObjectTag.doStart(context, out);
    mergeByObjectTag.doEnd();
    

// Local working copies of the context variables. isOracle is the only flag not taken from the
// model; it comes from dbHelper.
String tableName, beanName, interfaceName, methodIdentifier, importTypes, schemaName;
boolean useAsteriskForAllColumns, 
 selectAll, 
 selectByParameters,
 selectByObject,
 createByParameters,
 createByObject,
 updateByParameters,
 updateByObject,
 deleteByParameters,
 deleteByObject,
 mergeByParameters,
 mergeByObject,
 isOracle,
 includeSchemaInSQL;

DBHelper dbHelper;

String tableNameInComment, tableNameInSQL;

beanName = XPathUtil.xpathString(context.getVariable("beanName")); //$NON-NLS-1$
interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName")); //$NON-NLS-1$
methodIdentifier = XPathUtil.xpathString(context.getVariable("methodIdentifier")); //$NON-NLS-1$

String connectionName = XPathUtil.xpathString(context.getVariable("connectionName")); //$NON-NLS-1$
// The DBHelper built from the connection name supplies every dialect decision below: identifier
// formatting, cast types and the isOracle, isDB2OS390 and isIDS branches.
dbHelper = new DBHelper(connectionName);
tableName = XPathUtil.xpathString(context.getVariable("tableName")); //$NON-NLS-1$
schemaName = XPathUtil.xpathString(context.getVariable("schemaName")); //$NON-NLS-1$
includeSchemaInSQL = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("includeSchemaInSQL"))).booleanValue(); //$NON-NLS-1$

// Parameter name used by every bean-typed method: the bean name's first character in lower case,
// so Employee gives e. beanName must hold at least one character here, or substring throws
// StringIndexOutOfBoundsException.
String var = beanName.substring(0,1).toLowerCase();

importTypes = XPathUtil.xpathString(context.getVariable("importTypes")); //$NON-NLS-1$
useAsteriskForAllColumns = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("useAsteriskForAllColumns"))).booleanValue(); //$NON-NLS-1$
selectAll = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectAll"))).booleanValue(); //$NON-NLS-1$
selectByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectByParameters"))).booleanValue(); //$NON-NLS-1$
selectByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectByObject"))).booleanValue(); //$NON-NLS-1$
createByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("createByParameters"))).booleanValue(); //$NON-NLS-1$
createByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("createByObject"))).booleanValue(); //$NON-NLS-1$
updateByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("updateByParameters"))).booleanValue(); //$NON-NLS-1$
updateByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("updateByObject"))).booleanValue(); //$NON-NLS-1$
deleteByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("deleteByParameters"))).booleanValue(); //$NON-NLS-1$
deleteByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("deleteByObject"))).booleanValue(); //$NON-NLS-1$
mergeByParameters = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("mergeByParameters"))).booleanValue(); //$NON-NLS-1$
mergeByObject = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("mergeByObject"))).booleanValue(); //$NON-NLS-1$

// Queried once and reused both in the field loop and in the merge SQL, so the Oracle choice stays
// the same for the whole file.
isOracle = dbHelper.isOracle();

// Check if schema name should be include in SQL statement
if (includeSchemaInSQL) {
	// The SQL form goes through toSQLFormat and then escapeQuotes because it is written inside the
	// sql string literal of each annotation, while the comment form keeps the raw names. For
	// schema S and table T with the flag on, comments show S.T and the SQL shows the two formatted
	// names joined by a dot.
	tableNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(schemaName) + "." + dbHelper.toSQLFormat(tableName));
	tableNameInComment = schemaName + "." + tableName;
} else {
	tableNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat(tableName));
	tableNameInComment = tableName;
}

// Add each import to a separate line
StringTokenizer st = new StringTokenizer(importTypes, ";");
// Rebuilds importTypes as one entry per line: "a;b" becomes "a;\r\nb;\r\n". An empty string yields
// no tokens and so no import lines, and StringTokenizer skips empty pieces between doubled
// semicolons.
StringBuffer buf = new StringBuffer();
while (st.hasMoreTokens()) {
	buf.append(st.nextToken()).append(";\r\n");
}
importTypes = buf.toString();

    // The if tag's body runs at most once; handleBodyContent ends each pass so that
    // okToProcessBody can stop the loop.
    RuntimeTagElement packageIfTag = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", packageIfInfo); //$NON-NLS-1$ //$NON-NLS-2$
    packageIfTag.setRuntimeParent(null);
    packageIfTag.setTagInfo(packageIfInfo);
    packageIfTag.doStart(context, out);
    while (packageIfTag.okToProcessBody()) {
      out.write("package "); //$NON-NLS-1$
      
      
      RuntimeTagElement packageGetTag = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", packageGetInfo); //$NON-NLS-1$ //$NON-NLS-2$
      packageGetTag.setRuntimeParent(packageIfTag);
      packageGetTag.setTagInfo(packageGetInfo);
      packageGetTag.doStart(context, out);
      packageGetTag.doEnd();
      
      out.write(";"); //$NON-NLS-1$
      out.write(NL);
      
      packageIfTag.handleBodyContent(out);
    }
    packageIfTag.doEnd();
    
  // The header comment embeds tableNameInComment, so the schema appears in it only when
  // includeSchemaInSQL is set.
  out.write(NL);
  out.write("/************************************************************************"); //$NON-NLS-1$
  out.write(NL);
  out.write(" * "); //$NON-NLS-1$
  out.write(NL);
  out.write(" * An interface that has methods for "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write(". "); //$NON-NLS-1$
  out.write(NL);
  out.write(" *"); //$NON-NLS-1$
  out.write(NL);
  out.write(" * This generated interface demonstrates pureQuery's annotated-method style of"); //$NON-NLS-1$
  out.write(NL);
  out.write(" * programming and may contain suggestions and samples for create, insert,"); //$NON-NLS-1$
  out.write(NL);
  out.write(" * update, delete, and merge statements."); //$NON-NLS-1$
  out.write(NL);
  out.write(" * "); //$NON-NLS-1$
  out.write(NL);
  out.write(" * To modify the interface to your needs, simply modify the existing methods and"); //$NON-NLS-1$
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
  out.write(NL);
  // importTypes already ends each of its lines with CR LF, so nothing separates it from the line
  // that follows.
  out.write(importTypes);

  out.write(NL);

// Iterator and Select are imported when any of the three select flags is set, whatever the later
// checks on columns and keys decide.
if (selectAll || selectByObject || selectByParameters) {
  out.write("import java.util.Iterator;"); //$NON-NLS-1$
  out.write(NL);
  out.write("import com.ibm.pdq.annotation.Select;"); //$NON-NLS-1$
  out.write(NL);
}

// Update is imported for any of the eight insert, update, delete or merge flags, all of which emit
// @Update methods.
if (createByParameters || createByObject ||
  	updateByParameters || updateByObject || 
  	deleteByParameters || deleteByObject ||
  	mergeByObject || mergeByParameters) {
  out.write("import com.ibm.pdq.annotation.Update;"); //$NON-NLS-1$
  out.write(NL);
}
  // The interface is opened here and closed after the method block, whether or not any method is
  // written.
  out.write("public interface "); //$NON-NLS-1$
  out.write( interfaceName );
  out.write(" {"); //$NON-NLS-1$
  out.write(NL);


// String results of trimming the buffers below. Each stays empty when its buffer is never filled
// or never trimmed, and several of them are tested later to decide whether a method is written.
String  valuesUpdate = "";//$NON-NLS-1$
String  valuesBeanUpdate = "";//$NON-NLS-1$
String  valuesInsert = "";//$NON-NLS-1$
String  valuesBeanInsert = "";//$NON-NLS-1$
String  mergeTable = "";//$NON-NLS-1$
String  mergeValues = "";//$NON-NLS-1$
String  mergeBeanValues = "";//$NON-NLS-1$
String  mergeUpdate = "";//$NON-NLS-1$
String  mergeInsert = "";//$NON-NLS-1$
String  mergeOn = "";//$NON-NLS-1$
String parmsKey = "";//$NON-NLS-1$
String selectCols = "";//$NON-NLS-1$
// Each entry holds one key column's data in fixed slots: 0 the SQL column name, 1 the column type,
// 2 the length, 3 the property name, 4 the Java type and 5 the user-defined-type flag as text.
ArrayList<String[]> keys= new ArrayList<String[]>();
// These buffers collect lists as fields arrive. Each entry carries its own trailing separator, so
// every buffer is trimmed once, after the loop, by the length of that separator: two for ", ", one
// for a bare comma and five for " and ".
StringBuffer bufSelectCols = new StringBuffer();
StringBuffer bufWhere = new StringBuffer();
StringBuffer bufWhereBean = new StringBuffer();
StringBuffer bufKeyParms  = new StringBuffer();
StringBuffer bufParms  = new StringBuffer();
StringBuffer bufWhereParms  = new StringBuffer();
StringBuffer bufMergeParms  = new StringBuffer();
StringBuffer bufValuesUpdate  = new StringBuffer();
StringBuffer bufValuesBeanUpdate  = new StringBuffer();
StringBuffer bufValuesInsert  = new StringBuffer();
StringBuffer bufValuesBeanInsert  = new StringBuffer();
StringBuffer bufColumnsInsert  = new StringBuffer();
StringBuffer bufMergeValues  = new StringBuffer();
StringBuffer bufMergeBeanValues  = new StringBuffer();
StringBuffer bufMergeTable  = new StringBuffer();
StringBuffer bufMergeUpdate  = new StringBuffer();
StringBuffer bufMergeInsert  = new StringBuffer();
StringBuffer bufMergeOn  = new StringBuffer();
String insertColumns = "";//$NON-NLS-1$


// Construct SQL statements from columns
bufWhere.append("where ");//$NON-NLS-1$
// Both WHERE buffers start with the six characters "where ". The later length test that trims them
// counts on this prefix to tell whether any condition was added.
bufWhereBean.append("where ");//$NON-NLS-1$

    // First pass over the fields: every field adds to the select list, non-generated fields add to
    // the insert and update fragments, and non-generated or key fields add to the merge fragments.
    RuntimeTagElement fieldIterateTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", fieldIterateInfo1); //$NON-NLS-1$ //$NON-NLS-2$
    fieldIterateTag1.setRuntimeParent(null);
    fieldIterateTag1.setTagInfo(fieldIterateInfo1);
    fieldIterateTag1.doStart(context, out);
    while (fieldIterateTag1.okToProcessBody()) {
    
      RuntimeTagElement colNameTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colNameInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      colNameTag1.setRuntimeParent(fieldIterateTag1);
      colNameTag1.setTagInfo(colNameInfo1);
      colNameTag1.doStart(context, out);
      colNameTag1.doEnd();
      
      
      RuntimeTagElement colTypeTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colTypeInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      colTypeTag1.setRuntimeParent(fieldIterateTag1);
      colTypeTag1.setTagInfo(colTypeInfo1);
      colTypeTag1.doStart(context, out);
      colTypeTag1.doEnd();
      
      
      RuntimeTagElement colLengthTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colLengthInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      colLengthTag1.setRuntimeParent(fieldIterateTag1);
      colLengthTag1.setTagInfo(colLengthInfo1);
      colLengthTag1.doStart(context, out);
      colLengthTag1.doEnd();
      
      
      RuntimeTagElement isUserDefinedTypeTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", isUserDefinedTypeInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      isUserDefinedTypeTag1.setRuntimeParent(fieldIterateTag1);
      isUserDefinedTypeTag1.setTagInfo(isUserDefinedTypeInfo1);
      isUserDefinedTypeTag1.doStart(context, out);
      isUserDefinedTypeTag1.doEnd();
      
      
      RuntimeTagElement isKeyTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", isKeyInfo); //$NON-NLS-1$ //$NON-NLS-2$
      isKeyTag.setRuntimeParent(fieldIterateTag1);
      isKeyTag.setTagInfo(isKeyInfo);
      isKeyTag.doStart(context, out);
      isKeyTag.doEnd();
      
      
      RuntimeTagElement isAlwaysGenColTag = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", isAlwaysGenColInfo); //$NON-NLS-1$ //$NON-NLS-2$
      isAlwaysGenColTag.setRuntimeParent(fieldIterateTag1);
      isAlwaysGenColTag.setTagInfo(isAlwaysGenColInfo);
      isAlwaysGenColTag.doStart(context, out);
      isAlwaysGenColTag.doEnd();
      
      
      RuntimeTagElement javaTypeTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", javaTypeInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      javaTypeTag1.setRuntimeParent(fieldIterateTag1);
      javaTypeTag1.setTagInfo(javaTypeInfo1);
      javaTypeTag1.doStart(context, out);
      javaTypeTag1.doEnd();
      
      
      RuntimeTagElement propertyNameTag1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", propertyNameInfo1); //$NON-NLS-1$ //$NON-NLS-2$
      propertyNameTag1.setRuntimeParent(fieldIterateTag1);
      propertyNameTag1.setTagInfo(propertyNameInfo1);
      propertyNameTag1.doStart(context, out);
      propertyNameTag1.doEnd();
      

// colName is put into SQL form and escaped once, so every fragment built from it uses the same
// spelling. The other values stay raw because they serve type tests and Java declarations.
String colName = DBHelper.escapeQuotes(dbHelper.toSQLFormat(XPathUtil.xpathString(context.getVariable("colName"))));//$NON-NLS-1$
String colType = XPathUtil.xpathString(context.getVariable("colType"));//$NON-NLS-1$
String colLength = XPathUtil.xpathString(context.getVariable("colLength"));//$NON-NLS-1$
String isUserDefinedTypeString = XPathUtil.xpathString(context.getVariable("isUserDefinedType"));//$NON-NLS-1$
String javaType = XPathUtil.xpathString(context.getVariable("javaType"));//$NON-NLS-1$
// Boolean.valueOf turns any text other than true, in any case, into false, including a missing
// attribute.
boolean isKey =  Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey"))).booleanValue();//$NON-NLS-1$
boolean isAlwaysGenCol =  Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isAlwaysGenCol"))).booleanValue();//$NON-NLS-1$
String propertyName = XPathUtil.xpathString(context.getVariable("propertyName"));//$NON-NLS-1$

// Key data is saved here because the key-based clauses are built after the loop, when the context
// variables no longer describe this field.
if (isKey) {
	String[] keyData = new String[6];
	keyData[0] = colName;
	keyData[1] = colType;
	keyData[2] = colLength;
	keyData[3] = propertyName;
	keyData[4] = javaType;
	keyData[5] = isUserDefinedTypeString;
	keys.add(keyData);
} 

// Computed for every column, though in this loop only the generic DB2 merge source uses it.
String castType = dbHelper.getDBCastColumnType(colType, colLength);

// Every column, including always-generated ones, goes into the select list, which is discarded
// later if the asterisk option is on.
bufSelectCols.append(colName).append(", ");//$NON-NLS-1$

if (!isAlwaysGenCol) {  // excludes always-generated columns
	// Example with two non-generated, non-key fields ID of type int with property id and NAME of
	// type String with property name: bufParms becomes "int id, String name, ", bufValuesUpdate
	// "ID = ?, NAME = ?, " and bufColumnsInsert "ID, NAME, ".
	bufParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
	bufValuesUpdate.append(colName).append(" = ?, ");//$NON-NLS-1$
	// Key columns stay out of the bean SET list, since the bean update matches them in its WHERE
	// clause; the positional SET list above still includes them.
	if (!isKey)
		bufValuesBeanUpdate.append(colName).append(" = :").append(propertyName).append(", ");//$NON-NLS-1$

	bufColumnsInsert.append(colName).append(", ");//$NON-NLS-1$
	bufValuesInsert.append(" ?,");//$NON-NLS-1$
	// Bean insert values use named markers, for example " :id, :name," after two fields. Like
	// bufValuesInsert they end with a bare comma rather than comma and space, which is why both
	// are trimmed by one character.
	bufValuesBeanInsert.append(" :").append(propertyName).append(",");//$NON-NLS-1$
}

if (!isAlwaysGenCol || isKey) { // Generated key columns are still passed to the merge statements
	bufMergeParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$

	// Build the merge source values for the target database
	if (isOracle) {
		// The Oracle source row aliases each marker with its column name, as "? ID, ", so
		// bufMergeTable stays empty and the Oracle MERGE never lists the source columns
		// separately.
		bufMergeValues.append("? ").append(colName).append(", ");//$NON-NLS-1$
		bufMergeBeanValues.append(":").append(propertyName).append(" ").append(colName).append(", ");//$NON-NLS-1$
		if (!isKey && ! isAlwaysGenCol)
			bufMergeUpdate.append(colName).append(" = " ).append("s.").append(colName).append(", ");//$NON-NLS-1$
		// A generated key still appears in the source row and in the ON clause, but is neither
		// updated nor inserted.
		if (!isAlwaysGenCol)
			bufMergeInsert.append("s.").append(colName).append(", ");//$NON-NLS-1$
	} else 
	
	// DB2 for z/OS takes the values without casts
	if (dbHelper.isDB2OS390()) {
		// On DB2 for z/OS the markers are bare and the column names go to bufMergeTable, which
		// later becomes the s(...) column list of the source.
		bufMergeValues.append("?, ");//$NON-NLS-1$
		bufMergeBeanValues.append(":").append(propertyName).append(", ");//$NON-NLS-1$
		bufMergeTable.append(colName).append(", ");//$NON-NLS-1$
		// Append assignment only for non key columns
		if (!isKey && !isAlwaysGenCol)
			bufMergeUpdate.append(colName).append(" = " ).append("s.").append(colName).append(", ");//$NON-NLS-1$
		if (!isAlwaysGenCol)
			bufMergeInsert.append("s.").append(colName).append(", ");//$NON-NLS-1$
	} 
	
	else {
		// On the remaining databases each marker is wrapped as CAST( ? AS type), where type is
		// what getDBCastColumnType returns for this column's type and length; the bean form wraps
		// the named marker the same way.
		bufMergeValues.append("CAST(").append(" ? AS " ).append(castType).append(")").append(", ");//$NON-NLS-1$
		bufMergeBeanValues.append("CAST(").append(" :").append(propertyName).append(" AS " ).append(castType).append(")").append(", ");//$NON-NLS-1$
		bufMergeTable.append(colName).append(", ");//$NON-NLS-1$
		// Append assignment only for non key columns
		if (!isKey && !isAlwaysGenCol)
			bufMergeUpdate.append(colName).append(" = " ).append("s.").append(colName).append(", ");//$NON-NLS-1$
		if (!isAlwaysGenCol)
			bufMergeInsert.append("s.").append(colName).append(", ");//$NON-NLS-1$
	}
}
      // Ends this field's body; the iterate tag then moves $field to the next node or stops, and
      // doEnd below closes the loop.
      fieldIterateTag1.handleBodyContent(out);
    }
    fieldIterateTag1.doEnd();

// Format the SQL statements using the keys	
String where="", whereBean="";

// With no fields the select list is empty, so this whole block is skipped and the interface is
// written with no methods; the closing brace still follows.
if (bufSelectCols.length() > 0) {
	// use asterisk for all columns
	if (useAsteriskForAllColumns) {
		selectCols = "*";
	} else {
		// Drops the trailing ", ": "ID, NAME, " becomes "ID, NAME".
		selectCols = bufSelectCols.delete(bufSelectCols.length()-2,bufSelectCols.length()).toString();
	} 

	// Without keys, the comparable columns form the where clause
	if (keys.isEmpty()){ 
	    // Reads the fields again rather than using saved data, since without keys nothing was
	    // stored during the first pass.
	    RuntimeTagElement fieldIterateTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", fieldIterateInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	    fieldIterateTag2.setRuntimeParent(null);
	    fieldIterateTag2.setTagInfo(fieldIterateInfo2);
	    fieldIterateTag2.doStart(context, out);
	    while (fieldIterateTag2.okToProcessBody()) {
	    
	      RuntimeTagElement colNameTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colNameInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      colNameTag2.setRuntimeParent(fieldIterateTag2);
	      colNameTag2.setTagInfo(colNameInfo2);
	      colNameTag2.doStart(context, out);
	      colNameTag2.doEnd();
	      
	      
	      RuntimeTagElement colTypeTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colTypeInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      colTypeTag2.setRuntimeParent(fieldIterateTag2);
	      colTypeTag2.setTagInfo(colTypeInfo2);
	      colTypeTag2.doStart(context, out);
	      colTypeTag2.doEnd();
	      
	      
	      RuntimeTagElement colLengthTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", colLengthInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      colLengthTag2.setRuntimeParent(fieldIterateTag2);
	      colLengthTag2.setTagInfo(colLengthInfo2);
	      colLengthTag2.doStart(context, out);
	      colLengthTag2.doEnd();
	      
	      
	      RuntimeTagElement javaTypeTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", javaTypeInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      javaTypeTag2.setRuntimeParent(fieldIterateTag2);
	      javaTypeTag2.setTagInfo(javaTypeInfo2);
	      javaTypeTag2.doStart(context, out);
	      javaTypeTag2.doEnd();
	      
	      
	      RuntimeTagElement propertyNameTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", propertyNameInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      propertyNameTag2.setRuntimeParent(fieldIterateTag2);
	      propertyNameTag2.setTagInfo(propertyNameInfo2);
	      propertyNameTag2.doStart(context, out);
	      propertyNameTag2.doEnd();
	      
	      
	      RuntimeTagElement isUserDefinedTypeTag2 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", isUserDefinedTypeInfo2); //$NON-NLS-1$ //$NON-NLS-2$
	      isUserDefinedTypeTag2.setRuntimeParent(fieldIterateTag2);
	      isUserDefinedTypeTag2.setTagInfo(isUserDefinedTypeInfo2);
	      isUserDefinedTypeTag2.doStart(context, out);
	      isUserDefinedTypeTag2.doEnd();
	      

// These reads have no isKey or isAlwaysGenCol, so in the no-key case generated columns also join
// the WHERE clause and its parameter lists.
String colName = DBHelper.escapeQuotes(dbHelper.toSQLFormat(XPathUtil.xpathString(context.getVariable("colName"))));//$NON-NLS-1$
String colType = XPathUtil.xpathString(context.getVariable("colType"));//$NON-NLS-1$
String colLength = XPathUtil.xpathString(context.getVariable("colLength"));//$NON-NLS-1$
String propertyName = XPathUtil.xpathString(context.getVariable("propertyName"));//$NON-NLS-1$
String javaType = XPathUtil.xpathString(context.getVariable("javaType"));//$NON-NLS-1$
boolean isUserDefinedType = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isUserDefinedType"))).booleanValue();//$NON-NLS-1$

// User-defined types are compared through a cast, for example CAST(C AS T), with T taken from
// getDBCastColumnType; a column typed UNKNOWN is left uncast.
if (isUserDefinedType && !colType.equals("UNKNOWN")) {//$NON-NLS-1$
	String castType = dbHelper.getDBCastColumnType(colType, colLength);
	colName = new StringBuffer("CAST(").append(colName).append( " AS " ).append(castType).append(")").toString();//$NON-NLS-1$
}

// Large object, XML, long and unknown column types need special handling in the where clause
if (colType.startsWith("BLOB") || colType.startsWith("CLOB")||colType.startsWith("XML") || colType.startsWith("UNKNOWN") || colType.startsWith("ORACLE_LONG") ||  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	 colType.startsWith("LONGVARBINARY") || colType.startsWith("LONGVARCHAR")) { //$NON-NLS-1$ //$NON-NLS-2$

	if (colType.equals("UNKNOWN")) {//$NON-NLS-1$
		// Outside IDS, Blob and Clob java types are compared with LIKE;
		// everything else uses the = operator
		if (!dbHelper.isIDS() && (javaType.equals("Blob") || javaType.equals("Clob"))) {//$NON-NLS-1$
			// Every WHERE condition is paired with a matching entry in bufKeyParms, so the
			// positional markers and the parameters of the by-parameters methods line up in the
			// same order.
			bufWhere.append(colName).append( " LIKE ? and ");//$NON-NLS-1$
			bufWhereBean.append(colName).append( " LIKE :").append(propertyName).append(" and ");//$NON-NLS-1$
			bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
		} else {
			bufWhere.append(colName).append( " = ? and ");//$NON-NLS-1$
			bufWhereBean.append(colName).append( " = :").append(propertyName).append(" and ");//$NON-NLS-1$
			bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
		}
	} else {
		// Outside IDS, compare with LIKE if the column
		// is blob and java data type is Blob or if the column
		// is clob, LONGVARBINARY or LONGVARCHAR
		if (!dbHelper.isIDS()) {
			// Traced outside IDS: CLOB, LONGVARBINARY and LONGVARCHAR columns use LIKE, BLOB uses
			// LIKE only when the Java type is Blob, and XML, ORACLE_LONG and BLOB with any other
			// Java type add no condition at all.
			if ( ((colType.startsWith("BLOB") && javaType.equals("Blob"))) || //$NON-NLS-1$ //$NON-NLS-2$
				 colType.startsWith("CLOB") || //$NON-NLS-1$
				 colType.startsWith("LONGVARBINARY") ||
				 colType.startsWith("LONGVARCHAR")) { //$NON-NLS-1$
				bufWhere.append(colName).append( " LIKE ? and ");//$NON-NLS-1$
				bufWhereBean.append(colName).append( " LIKE :").append(propertyName).append(" and ");//$NON-NLS-1$
				bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
			}

		} else {
			// For IDS, blob and clob columns are compared with = only
			// when the java data type is Blob or Clob; long columns use LIKE
			if ((colType.startsWith("BLOB") && javaType.equals("Blob")) || //$NON-NLS-1$
				(colType.startsWith("CLOB") && javaType.equals("Clob")))  { //$NON-NLS-1$ //$NON-NLS-2$
				// On IDS, BLOB and CLOB match with = only for the Blob and Clob Java types, long
				// columns use LIKE, and every other case in this group, including XML and
				// ORACLE_LONG, adds no condition.
				bufWhere.append(colName).append( " = ? and ");//$NON-NLS-1$
				bufWhereBean.append(colName).append( " = :").append(propertyName).append(" and ");//$NON-NLS-1$
				bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
			} else if  (colType.startsWith("LONGVARBINARY") || //$NON-NLS-1$
				colType.startsWith("LONGVARCHAR")) { //$NON-NLS-1$
					bufWhere.append(colName).append( " LIKE ? and ");//$NON-NLS-1$
					bufWhereBean.append(colName).append( " LIKE :").append(propertyName).append(" and ");//$NON-NLS-1$
					bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
			}
		}
	}

} else {
	// Ordinary types compare with =, giving for example "NAME = ? and " and "NAME = :name and ".
	bufWhere.append(colName).append( " = ? and ");//$NON-NLS-1$
	bufWhereBean.append(colName).append( " = :").append(propertyName).append(" and ");//$NON-NLS-1$
	bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$
}

// The _K update parameters skip BLOB columns whose Java type is not Blob and XML columns; every
// other column gets one, whether or not it produced a WHERE condition above.
if ((colType.startsWith("BLOB") && !javaType.equals("Blob")) || //$NON-NLS-1$ //$NON-NLS-2$
	 (colType.startsWith("XML"))) { //$NON-NLS-1$
	  //do nothing
} else {
	bufWhereParms.append(javaType).append(" ").append(propertyName).append("_K, ");//$NON-NLS-1$
}

	      fieldIterateTag2.handleBodyContent(out);
	    }
	    // Closes the second loop; bufWhere and bufWhereBean now hold a comparison over the whole
	    // row instead of over keys.
	    fieldIterateTag2.doEnd();

	} else { // Columns includes keys
		// Key-based branch: the saved entries build the WHERE clauses, the _K update parameters
		// and the MERGE ON clause, in the order the key fields appeared in the model.
		String origColName = "";//$NON-NLS-1$
		String castType = "";//$NON-NLS-1$
		for(Iterator<String[]> keysIter = keys.iterator(); keysIter.hasNext();) {
			String[] key = keysIter.next();
			String colName = key[0];
			String colType = key[1];
			String colLength = key[2];
			String propertyName = key[3];
			String javaType = key[4];
			boolean isUserDefinedType = Boolean.valueOf(key[5]).booleanValue();
			// Reset on each key so that one key's cast type does not carry over to a following key
			// that needs none.
			castType = "";//$NON-NLS-1$
			// The uncast name is kept because the ON clause puts its own t. and s. prefixes inside
			// the cast.
			origColName = colName;
			
			if (isUserDefinedType && !colType.equals("UNKNOWN")) {//$NON-NLS-1$
				
				castType = dbHelper.getDBCastColumnType(colType, colLength);
				colName = new StringBuffer("CAST(").append(colName).append( " AS " ).append(castType).append(")").toString();//$NON-NLS-1$
			}
			
			// In this branch every key compares with =, whatever its column type, unlike the
			// type-dependent rules of the no-key branch.
			bufWhere.append(colName).append( " = ? and ");//$NON-NLS-1$
			bufWhereBean.append(colName).append( " = :").append(propertyName).append(" and ");//$NON-NLS-1$
			bufKeyParms.append(javaType).append(" ").append(propertyName).append(", ");//$NON-NLS-1$

			// If the table has keys, we will duplicate the parameters so they can be used
			// in the update statement. Basically, we will add the keys with a postfix _K on the name
			bufWhereParms.append(javaType).append(" ").append(propertyName).append("_K, ");//$NON-NLS-1$
			
			// DB2 for z/OS compares the key columns, cast alike on both sides
			if (dbHelper.isDB2OS390()) {
				// On DB2 for z/OS both sides of the ON clause are cast alike, for example
				// "CAST(t.C AS T) = CAST(s.C AS T)".
				if (castType.length() > 0) {
					// castType is set only when the key is user-defined and not UNKNOWN, so this
					// test picks the same keys as the condition used on the other platforms.
					bufMergeOn.append("CAST(t.").append(origColName).append( " AS " ).append(castType).append(")");//$NON-NLS-1$				
					bufMergeOn.append(" = CAST(s.").append(origColName).append( " AS " ).append(castType).append(")").append(" and " );//$NON-NLS-1$				
				} else {
					bufMergeOn.append("t.").append(colName);//$NON-NLS-1$				
					bufMergeOn.append(" = s.").append(colName).append(" and " );//$NON-NLS-1$				
				}
			} else
				if (isUserDefinedType && !colType.equals("UNKNOWN")) {//$NON-NLS-1$
					// Outside DB2 for z/OS only the target side is cast; for key ID with cast type
					// T this gives "CAST(t.ID AS T) = s.ID and ".
					bufMergeOn.append("CAST(t.").append(origColName).append( " AS " ).append(castType).append(")");//$NON-NLS-1$				
					bufMergeOn.append(" = s.").append(origColName).append(" and " );//$NON-NLS-1$				
				} else {
					// Plain keys give "t.ID = s.ID and "; with keys ID and SEQ the trimmed result
					// is "t.ID = s.ID and t.SEQ = s.SEQ".
					bufMergeOn.append("t.").append(colName);//$NON-NLS-1$				
					bufMergeOn.append(" = s.").append(colName).append(" and " );//$NON-NLS-1$				
				}
		}

		// The merge fragments are trimmed only in this branch, so without keys they stay empty,
		// which fits the later rule that merge methods need keys. mergeOn loses the five
		// characters " and ", and the comma lists lose their two-character ", ".
		if (bufMergeOn.length() > 0) {
			mergeValues = bufMergeValues.delete(bufMergeValues.length()-2,bufMergeValues.length()).toString();
			mergeBeanValues = bufMergeBeanValues.delete(bufMergeBeanValues.length()-2,bufMergeBeanValues.length()).toString();
			mergeInsert = bufMergeInsert.delete(bufMergeInsert.length()-2,bufMergeInsert.length()).toString();
			mergeOn = bufMergeOn.delete(bufMergeOn.length()-5,bufMergeOn.length()).toString();
		}
		// Stays empty on Oracle, whose source row carries its column aliases inline instead.
		if (bufMergeTable.length() > 0) {
			mergeTable = bufMergeTable.delete(bufMergeTable.length()-2,bufMergeTable.length()).toString();
		}
		// Empty when every column is a key or always generated; an empty mergeUpdate later
		// suppresses both merge methods.
		if (bufMergeUpdate.length() > 0) {
			mergeUpdate = bufMergeUpdate.delete(bufMergeUpdate.length()-2,bufMergeUpdate.length()).toString();
		}
	}

	
	
	// Remove the last 'and' added already
	if (bufWhere.length() > 6) {
		where = bufWhere.delete(bufWhere.length()-5,bufWhere.length()).toString();
		// The test against 6 asks whether anything followed the "where " prefix; if nothing did,
		// where and whereBean stay empty strings. Example: "where ID = ? and " loses its last five
		// characters and becomes "where ID = ?".
		whereBean = bufWhereBean.delete(bufWhereBean.length()-5,bufWhereBean.length()).toString();
	}
	// parms lists the non-generated columns as Java parameters for create by parameters, for
	// example "int id, String name".
	String parms = bufParms.delete(bufParms.length()-2,bufParms.length()).toString();
 
	// parmsKey matches the WHERE markers one for one and serves both select by parameters and
	// delete by parameters.
	if ( bufKeyParms.length() > 0) {
		parmsKey = bufKeyParms.delete(bufKeyParms.length()-2,bufKeyParms.length()).toString();
	}

	if (bufColumnsInsert.length() > 0) {
		// Wraps the column list in parentheses. The delete length is read after the insert has
		// run, so "ID, NAME, " becomes "(ID, NAME, ", then "(ID, NAME", then "(ID, NAME)".
		insertColumns = bufColumnsInsert.insert(0, '(').delete(bufColumnsInsert.length()-2,bufColumnsInsert.length()).append(")").toString();
	}
		  
	// The following update for set and where
	bufParms.append(", ").append(bufWhereParms.toString());
	// Extends the create parameters with the _K copies for the update method. With parms "int id,
	// String name" and bufWhereParms "int id_K, " the buffer becomes "int id, String name, int
	// id_K, " and then "int id, String name, int id_K", matching "set ID = ?, NAME = ? where ID =
	// ?". If bufWhereParms is empty, the added ", " is removed again.
	String parmsUpdate = bufParms.delete(bufParms.length()-2,bufParms.length()).toString();
	
	if (bufValuesUpdate.length() > 0) {
		// valuesUpdate is the positional SET list and, unlike valuesBeanUpdate, includes the key
		// columns.
		valuesUpdate = bufValuesUpdate.delete(bufValuesUpdate.length()-2,bufValuesUpdate.length()).toString();
	}
	
	if (bufValuesBeanUpdate.length() > 0) {
		valuesBeanUpdate = bufValuesBeanUpdate.delete(bufValuesBeanUpdate.length()-2,bufValuesBeanUpdate.length()).toString();
	}
	
	if (bufValuesInsert.length() > 0) {
		// Trims the single trailing comma: " ?, ?," becomes " ?, ?" and " :id, :name," becomes "
		// :id, :name". Both buffers gain entries under the same condition, so testing one covers
		// both.
		valuesInsert = bufValuesInsert.delete(bufValuesInsert.length()-1,bufValuesInsert.length()).toString();
		valuesBeanInsert = bufValuesBeanInsert.delete(bufValuesBeanInsert.length()-1,bufValuesBeanInsert.length()).toString();
	}

	// parmsMerge includes generated keys as well as the non-generated columns, matching the
	// markers of the merge source row in order.
	String parmsMerge = bufMergeParms.delete(bufMergeParms.length()-2,bufMergeParms.length()).toString();
	
// Select all uses only selectCols and the table name, so it needs neither keys nor a WHERE clause;
// its method name is get followed by the identifier and a trailing s.
if (selectAll){
  out.write("  // Select all "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write("s"); //$NON-NLS-1$
  out.write(NL);
  out.write("  @Select(sql=\"select "); //$NON-NLS-1$
  out.write( selectCols );
  out.write(" from "); //$NON-NLS-1$
  out.write( tableNameInSQL );
  out.write("\")"); //$NON-NLS-1$
  out.write(NL);
  out.write("  Iterator<"); //$NON-NLS-1$
  out.write( beanName );
  out.write("> get"); //$NON-NLS-1$
  out.write( methodIdentifier );
  out.write("s();"); //$NON-NLS-1$
  out.write(NL);
  out.write("  "); //$NON-NLS-1$
  out.write(NL);
}

if (selectByParameters){
	
	// Without keys the WHERE clause compares whole rows, so the method returns an Iterator of
	// beans; with keys it returns a single bean.
	if (keys.isEmpty()){
  out.write("  // Select "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write(" by parameters"); //$NON-NLS-1$
  out.write(NL);
  out.write("  @Select(sql=\"select "); //$NON-NLS-1$
  out.write( selectCols );
  out.write(" from "); //$NON-NLS-1$
  out.write( tableNameInSQL );
  out.write(" "); //$NON-NLS-1$
  out.write( where );
  out.write("\")"); //$NON-NLS-1$
  out.write(NL);
  out.write("  Iterator<"); //$NON-NLS-1$
  out.write( beanName );
  out.write("> get"); //$NON-NLS-1$
  out.write( methodIdentifier );
  out.write("("); //$NON-NLS-1$
  out.write( parmsKey );
  out.write("); "); //$NON-NLS-1$
  out.write(NL);
  out.write("  "); //$NON-NLS-1$
  out.write(NL);

		
	} else {
  out.write("  // Select "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write(" by parameters"); //$NON-NLS-1$
  out.write(NL);
  out.write("  @Select(sql=\"select "); //$NON-NLS-1$
  out.write( selectCols );
  out.write(" from "); //$NON-NLS-1$
  out.write( tableNameInSQL );
  out.write(" "); //$NON-NLS-1$
  out.write( where );
  out.write("\")"); //$NON-NLS-1$
  out.write(NL);
  out.write("  "); //$NON-NLS-1$
  out.write( beanName );
  out.write(" get"); //$NON-NLS-1$
  out.write( methodIdentifier );
  out.write("("); //$NON-NLS-1$
  out.write( parmsKey );
  out.write("); "); //$NON-NLS-1$
  out.write(NL);
  out.write(" "); //$NON-NLS-1$
  out.write(NL);
	}
}

// The bean form binds each property by name through whereBean and takes one bean parameter named
// by var, with the same Iterator-or-single-bean rule as the parameter form.
if (selectByObject){
	
	if (keys.isEmpty()){
  out.write("  // Select "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write(" by "); //$NON-NLS-1$
  out.write( beanName );
  out.write(" object"); //$NON-NLS-1$
  out.write(NL);
  out.write("  @Select(sql=\"select "); //$NON-NLS-1$
  out.write( selectCols );
  out.write(" from "); //$NON-NLS-1$
  out.write( tableNameInSQL );
  out.write(" "); //$NON-NLS-1$
  out.write( whereBean );
  out.write("\")"); //$NON-NLS-1$
  out.write(NL);
  out.write("  Iterator<"); //$NON-NLS-1$
  out.write( beanName );
  out.write("> get"); //$NON-NLS-1$
  out.write( methodIdentifier );
  out.write("("); //$NON-NLS-1$
  out.write( beanName );
  out.write(" "); //$NON-NLS-1$
  out.write( var );
  out.write("); \t"); //$NON-NLS-1$
  out.write(NL);
  out.write(" "); //$NON-NLS-1$
  out.write(NL);
		
	} else {
  out.write(" // Select "); //$NON-NLS-1$
  out.write( tableNameInComment );
  out.write(" by "); //$NON-NLS-1$
  out.write( beanName );
  out.write(" object"); //$NON-NLS-1$
  out.write(NL);
  out.write("  @Select(sql=\"select "); //$NON-NLS-1$
  out.write( selectCols );
  out.write(" from "); //$NON-NLS-1$
  out.write( tableNameInSQL );
  out.write(" "); //$NON-NLS-1$
  out.write( whereBean );
  out.write("\")"); //$NON-NLS-1$
  out.write(NL);
  out.write("  "); //$NON-NLS-1$
  out.write( beanName );
  out.write(" get"); //$NON-NLS-1$
  out.write( methodIdentifier );
  out.write("("); //$NON-NLS-1$
  out.write( beanName );
  out.write(" "); //$NON-NLS-1$
  out.write( var );
  out.write("); \t"); //$NON-NLS-1$
  out.write(NL);
  out.write("  "); //$NON-NLS-1$
  out.write(NL);
	}

}

// Tests the buffer, which is empty only when every column is always generated; in that case
// neither create method is written.
if (bufValuesInsert.length() > 0){ // Cover all methods built off this
	if ( createByParameters) {
		  out.write("  // Create "); //$NON-NLS-1$
		  out.write( tableNameInComment );
		  out.write(" by parameters "); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  @Update(sql=\"insert into "); //$NON-NLS-1$
		  out.write( tableNameInSQL );
		  out.write(" "); //$NON-NLS-1$
		  out.write( insertColumns );
		  out.write(" values("); //$NON-NLS-1$
		  out.write( valuesInsert );
		  out.write(")\")"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  int create"); //$NON-NLS-1$
		  out.write( methodIdentifier );
		  out.write("("); //$NON-NLS-1$
		  out.write( parms );
		  out.write(");"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  "); //$NON-NLS-1$
		  out.write(NL);
	}
	
	if ( createByObject )  {
		  out.write("  // Create "); //$NON-NLS-1$
		  out.write( tableNameInComment );
		  out.write(" by "); //$NON-NLS-1$
		  out.write( beanName );
		  out.write(" Object"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  @Update(sql=\"insert into "); //$NON-NLS-1$
		  out.write( tableNameInSQL );
		  out.write(" "); //$NON-NLS-1$
		  out.write( insertColumns );
		  out.write(" values("); //$NON-NLS-1$
		  out.write( valuesBeanInsert );
		  out.write(")\")"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  int create"); //$NON-NLS-1$
		  out.write( methodIdentifier );
		  out.write("("); //$NON-NLS-1$
		  out.write( beanName );
		  out.write(" "); //$NON-NLS-1$
		  out.write( var );
		  out.write(");"); //$NON-NLS-1$
		  out.write(NL);
		  out.write(NL);
	}
}

// Tables whose every column is always generated leave this buffer empty and get no update method
// of either form.
if (bufValuesUpdate.length() > 0){ // Some table do not have set (for example columns with identity and auto generated)
	if (updateByParameters){
		  out.write("  // Update "); //$NON-NLS-1$
		  out.write( tableNameInComment );
		  out.write(" by parameters "); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  @Update(sql=\"update "); //$NON-NLS-1$
		  out.write( tableNameInSQL );
		  out.write(" set "); //$NON-NLS-1$
		  out.write( valuesUpdate );
		  out.write(" "); //$NON-NLS-1$
		  out.write( where );
		  out.write("\")"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  int update"); //$NON-NLS-1$
		  out.write( methodIdentifier );
		  out.write("("); //$NON-NLS-1$
		  out.write( parmsUpdate );
		  out.write(");"); //$NON-NLS-1$
		  out.write(NL);
		  out.write("  "); //$NON-NLS-1$
		  out.write(NL);
	}
	
	// Updating through the bean needs keys for its WHERE clause and at least one non-key,
	// non-generated column to set; without both only the positional form can be written.
	if (!keys.isEmpty() && valuesBeanUpdate.length() != 0)
		if (updateByObject) {
			  out.write("  // Update one "); //$NON-NLS-1$
			  out.write( tableNameInComment );		  
			  out.write(" by "); //$NON-NLS-1$
			  out.write( beanName );
			  out.write(" object"); //$NON-NLS-1$
			  out.write(NL);
			  out.write("  @Update(sql=\"update "); //$NON-NLS-1$
			  out.write( tableNameInSQL );
			  out.write(" set "); //$NON-NLS-1$
			  out.write( valuesBeanUpdate );
			  out.write(" "); //$NON-NLS-1$
			  out.write( whereBean );
			  out.write("\")"); //$NON-NLS-1$
			  out.write(NL);
			  out.write("  int update"); //$NON-NLS-1$
			  out.write( methodIdentifier );
			  out.write("("); //$NON-NLS-1$
			  out.write( beanName );
			  out.write(" "); //$NON-NLS-1$
			  out.write( var );
			  out.write(");"); //$NON-NLS-1$
			  out.write(NL);
			  out.write("  "); //$NON-NLS-1$
			  out.write(NL);
		}
}

// Delete by parameters reuses where and parmsKey, the same pair as select by parameters.
if (deleteByParameters) {
	  out.write("  // Delete "); //$NON-NLS-1$
	  out.write( tableNameInComment );
	  out.write(" by parameters"); //$NON-NLS-1$
	  out.write(NL);
	  out.write("  @Update(sql=\"delete from "); //$NON-NLS-1$
	  out.write( tableNameInSQL );
	  out.write(" "); //$NON-NLS-1$
	  out.write( where );
	  out.write("\")"); //$NON-NLS-1$
	  out.write(NL);
	  out.write("  int delete"); //$NON-NLS-1$
	  out.write( methodIdentifier );
	  out.write("("); //$NON-NLS-1$
	  out.write( parmsKey );
	  out.write(");"); //$NON-NLS-1$
	  out.write(NL);
	  out.write(NL);
}

// Delete by bean uses whereBean together with the single bean parameter, mirroring select by
// object.
if ( deleteByObject ){
	  out.write("  // Delete one "); //$NON-NLS-1$
	  out.write( tableNameInComment );
	  out.write(" by "); //$NON-NLS-1$
	  out.write( beanName );
	  out.write(" object"); //$NON-NLS-1$
	  out.write(NL);
	  out.write("  @Update(sql=\"delete from "); //$NON-NLS-1$
	  out.write( tableNameInSQL );
	  out.write(" "); //$NON-NLS-1$
	  out.write( whereBean );
	  out.write("\")"); //$NON-NLS-1$
	  out.write(NL);
	  out.write("  int delete"); //$NON-NLS-1$
	  out.write( methodIdentifier );
	  out.write("("); //$NON-NLS-1$
	  out.write( beanName );
	  out.write(" "); //$NON-NLS-1$
	  out.write( var );
	  out.write(");"); //$NON-NLS-1$
	  out.write(NL);
	  out.write("  "); //$NON-NLS-1$
	  out.write(NL);
}

// Merge needs keys for the ON clause and at least one non-key column to set. Both merge forms share this
// guard.
if (!keys.isEmpty() && mergeUpdate.length() > 0){
	if ( mergeByObject) {
		
		// Create different SQL for Oracle and db2
		String sqlParm;
		
		// Oracle builds the source row with SELECT ... from dual and wraps ON in parentheses; the
		// two DB2 forms instead name the source columns with s(mergeTable).
		if (isOracle) {		
			 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" t USING (SELECT ").append( mergeBeanValues ).append(" from dual) s").
						append(" ON (" ).append( mergeOn ).append(")").
						append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
						append(" WHEN NOT MATCHED THEN INSERT " ).append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();
		} else 
		
		// DB2 for z/OS uses VALUES without table()
		if (dbHelper.isDB2OS390()) {			
			 // The z/OS form differs from the generic DB2 form below only in USING (VALUES(...))
			 // instead of USING table(VALUES(...)), and in the uncast markers built during the
			 // first loop.
			 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" AS t USING (VALUES( ").append( mergeBeanValues ).append(")) AS s(").append(mergeTable).append(")").
						append(" ON " ).append( mergeOn ).append("").
						append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
						append(" WHEN NOT MATCHED THEN INSERT ").append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();
		}
		
		// DB2
		else {
			 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" AS t USING table(VALUES( ").append( mergeBeanValues ).append(")) AS s(").append(mergeTable).append(")").
					append(" ON " ).append( mergeOn ).append("").
					append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
					append(" WHEN NOT MATCHED THEN INSERT ").append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();
		}

		  // sqlParm is written inside a Java string literal; the names in it were escaped earlier
		  // and the merge text adds no quotes of its own.
		  out.write( "  @Update(sql=\"" );
		  out.write( sqlParm );
		  out.write("\")"); //$NON-NLS-1$
		  out.write(NL);

		  out.write("  int merge" );
		  out.write( methodIdentifier );
		  out.write( "("); //$NON-NLS-1$
		  out.write( beanName );
		  out.write(" "); //$NON-NLS-1$
		  out.write( var );
		  out.write(");"); //$NON-NLS-1$
		  out.write(NL);
	}

	// The parameter form uses the positional mergeValues with parmsMerge. Their entries were
	// appended under the same condition in the first pass, so the markers and the parameters share
	// one order.
	if (mergeByParameters) {
		
		// Create different SQL for Oracle and db2
		String sqlParm;
		
		if (isOracle) {
		 	 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" t USING (SELECT ").append( mergeValues ).append(" from dual) s").
					append(" ON ").append( mergeOn ).
					append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
					append(" WHEN NOT MATCHED THEN INSERT "). append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();
		} else 
			if (dbHelper.isDB2OS390()) {
			 	 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" AS t USING (VALUES( ").append( mergeValues ).append(")) AS s(").append(mergeTable).append(")").
					append(" ON ").append( mergeOn ).
					append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
					append(" WHEN NOT MATCHED THEN INSERT "). append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();				
			} else
		 	 sqlParm = new StringBuilder("MERGE INTO ").append(tableNameInSQL).append(" AS t USING TABLE(VALUES( ").append( mergeValues ).append(")) AS s(").append(mergeTable).append(")").
				append(" ON ").append( mergeOn ).
				append(" WHEN MATCHED THEN UPDATE SET ").append( mergeUpdate ).
				append(" WHEN NOT MATCHED THEN INSERT "). append(insertColumns).append(" values(").append( mergeInsert ).append(")").toString();
		 
		  // Emitted after the bean form when both flags are set, so the two merge methods appear
		  // in that order.
		  out.write("  @Update(sql=\""); //$NON-NLS-1$
		  out.write( sqlParm );
		  out.write("\")"); //$NON-NLS-1$
		  out.write(NL);
		  
		  out.write("  int merge"); //$NON-NLS-1$
		  out.write(methodIdentifier );
		  out.write("("); //$NON-NLS-1$
		  out.write( parmsMerge );
		  out.write(");"); //$NON-NLS-1$
		  out.write(NL);
	}
}
} //If no columns skip method build

  // Closes the interface whether or not the method block ran.
  out.write("} "); //$NON-NLS-1$
  out.write(NL);
   out.write(NL);
  
  
    // After the closing brace, java:merge is invoked only when interfaceMerge is exactly 'true'.
    // The merge tag is parented to this if tag, and a tab is written before it.
    RuntimeTagElement mergeIfTag = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", mergeIfInfo); //$NON-NLS-1$ //$NON-NLS-2$
    mergeIfTag.setRuntimeParent(null);
    mergeIfTag.setTagInfo(mergeIfInfo);
    mergeIfTag.doStart(context, out);
    while (mergeIfTag.okToProcessBody()) {
      out.write("\t"); //$NON-NLS-1$
      
      
      RuntimeTagElement mergeTag = context.getTagFactory().createRuntimeTag(_jetns_java, "merge", "java:merge", mergeInfo); //$NON-NLS-1$ //$NON-NLS-2$
      mergeTag.setRuntimeParent(mergeIfTag);
      mergeTag.setTagInfo(mergeInfo);
      mergeTag.doStart(context, out);
      mergeTag.doEnd();
      
      out.write(NL);
      
      mergeIfTag.handleBodyContent(out);
    }
    mergeIfTag.doEnd();
  }
}
