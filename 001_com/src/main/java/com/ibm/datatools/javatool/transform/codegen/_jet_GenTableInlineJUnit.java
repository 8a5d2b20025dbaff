/*
 * Writes the Java source of a parameterized JUnit test class for one database table, reading the
 * table, bean and connection description from the /genCodeData input model. Control tags from the
 * JET control-tag library bind XPath results to context variables, and the Java code reads those
 * variables back with XPathUtil.xpathString. A first walk over the field list fills StringBuffers
 * with column lists, SET items, INSERT values and MERGE parts, and keeps the key columns. A second
 * walk, used only when there are no keys, builds a WHERE over all columns; otherwise the keys
 * build the WHERE and the MERGE ON clause. After the trailing separators are cut off, the class
 * text is written, with select, update, merge, delete and insert tests that depend on which parts
 * came out non-empty.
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

/**
 * Holds only static constants; every value for one run lives in locals of generate or in the
 * variables of the JET2Context passed to it.
 */
public class _jet_GenTableInlineJUnit implements JET2Template
{

  /**
   * Namespace of the control-tag library. Every createRuntimeTag call passes it, so the factory
   * resolves c:setVariable, c:if, c:get and c:iterate from that library.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

  /**
   * Used to end most emitted lines. The bean import built into importTypes uses a literal \r\n
   * instead.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each TagInfo pairs a tag's attribute names with their values. For c:setVariable, select is an
   * XPath expression evaluated against the input model and var names the context variable that
   * receives the result; the Java code later reads it back by that name.
   */
  private static final TagInfo _td_c_setVariable_5_1 = new TagInfo("c:setVariable", 5, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/connection/@name", "connectionName"});
  private static final TagInfo _td_c_setVariable_6_1 = new TagInfo("c:setVariable", 6, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/resultSet/bean/@package", "beanPkg"});
  private static final TagInfo _td_c_setVariable_7_1 = new TagInfo("c:setVariable", 7, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/resultSet/bean/@name", "beanName"});
  private static final TagInfo _td_c_setVariable_8_1 = new TagInfo("c:setVariable", 8, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/testCode/@package", "packageName"});
  private static final TagInfo _td_c_setVariable_9_1 = new TagInfo("c:setVariable", 9, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/testCode/@inlineSampleName", "inlineSampleName"});
  private static final TagInfo _td_c_setVariable_10_1 = new TagInfo("c:setVariable", 10, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/@name", "tableName"});
  private static final TagInfo _td_c_setVariable_11_1 = new TagInfo("c:setVariable", 11, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/@schema", "schemaName"});
  private static final TagInfo _td_c_setVariable_12_1 = new TagInfo("c:setVariable", 12, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/@includeSchemaInSQL", "includeSchemaInSQL"});
  private static final TagInfo _td_c_setVariable_13_1 = new TagInfo("c:setVariable", 13, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/table/sqlSelections/@useAsteriskForAllColumns", "useAsteriskForAllColumns"});
  /**
   * Unlike the other top-level variables, this flag is taken from /genCodeData/selection rather
   * than from the connection or table element.
   */
  private static final TagInfo _td_c_setVariable_14_1 = new TagInfo("c:setVariable", 14, 1, new String[] {"select", "var"}, new String[] {"/genCodeData/selection/@genIncludeConn", "genIncludeConn"});
  /**
   * The package statement is emitted only when $packageName is not empty, so a test class in the
   * default package gets no package line.
   */
  private static final TagInfo _td_c_if_63_1 = new TagInfo("c:if", 63, 1, new String[] {"test"}, new String[] {"$packageName != ''"});
  private static final TagInfo _td_c_get_64_9 = new TagInfo("c:get", 64, 9, new String[] {"select"}, new String[] {"$packageName"});
  /**
   * Walks every field element and binds the current one to $field; the setVariable infos that
   * follow use XPath paths relative to $field and are re-evaluated on each pass.
   */
  private static final TagInfo _td_c_iterate_106_5 = new TagInfo("c:iterate", 106, 5, new String[] {"select", "var"}, new String[] {"/genCodeData/table/resultSet/fieldInfos/field", "field"});
  private static final TagInfo _td_c_setVariable_107_8 = new TagInfo("c:setVariable", 107, 8, new String[] {"select", "var"}, new String[] {"$field/column/@name", "colName"});
  private static final TagInfo _td_c_setVariable_108_8 = new TagInfo("c:setVariable", 108, 8, new String[] {"select", "var"}, new String[] {"$field/column/@colType", "colType"});
  private static final TagInfo _td_c_setVariable_109_8 = new TagInfo("c:setVariable", 109, 8, new String[] {"select", "var"}, new String[] {"$field/column/@colLength", "colLength"});
  private static final TagInfo _td_c_setVariable_110_7 = new TagInfo("c:setVariable", 110, 7, new String[] {"select", "var"}, new String[] {"$field/column/@isUserDefinedType", "isUserDefinedType"});
  /**
   * isKey decides whether the field is copied into the keys list, and through that the WHERE
   * clause and the MERGE ON clause.
   */
  private static final TagInfo _td_c_setVariable_111_6 = new TagInfo("c:setVariable", 111, 6, new String[] {"select", "var"}, new String[] {"$field/column/@isKey", "isKey"});
  private static final TagInfo _td_c_setVariable_112_6 = new TagInfo("c:setVariable", 112, 6, new String[] {"select", "var"}, new String[] {"$field/column/@isAlwaysGenCol", "isAlwaysGenCol"});
  private static final TagInfo _td_c_setVariable_113_6 = new TagInfo("c:setVariable", 113, 6, new String[] {"select", "var"}, new String[] {"$field/parameter/@javaType", "javaType"});
  private static final TagInfo _td_c_setVariable_114_6 = new TagInfo("c:setVariable", 114, 6, new String[] {"select", "var"}, new String[] {"$field/parameter/@propertyName", "propertyName"});
  private static final TagInfo _td_c_iterate_196_6 = new TagInfo("c:iterate", 196, 6, new String[] {"select", "var"}, new String[] {"/genCodeData/table/resultSet/fieldInfos/field", "field"});
  private static final TagInfo _td_c_setVariable_197_9 = new TagInfo("c:setVariable", 197, 9, new String[] {"select", "var"}, new String[] {"$field/column/@name", "colName"});
  private static final TagInfo _td_c_setVariable_198_9 = new TagInfo("c:setVariable", 198, 9, new String[] {"select", "var"}, new String[] {"$field/column/@colType", "colType"});
  private static final TagInfo _td_c_setVariable_199_9 = new TagInfo("c:setVariable", 199, 9, new String[] {"select", "var"}, new String[] {"$field/column/@colLength", "colLength"});
  private static final TagInfo _td_c_setVariable_200_9 = new TagInfo("c:setVariable", 200, 9, new String[] {"select", "var"}, new String[] {"$field/parameter/@javaType", "javaType"});
  private static final TagInfo _td_c_setVariable_201_7 = new TagInfo("c:setVariable", 201, 7, new String[] {"select", "var"}, new String[] {"$field/parameter/@name", "propertyName"});
  private static final TagInfo _td_c_setVariable_202_7 = new TagInfo("c:setVariable", 202, 7, new String[] {"select", "var"}, new String[] {"$field/column/@isUserDefinedType", "isUserDefinedType"});

  /**
   * Runs the whole template in a fixed order: bind variables, emit the package line, collect
   * column data, build the SQL fragments, then write the class text. Every later step reads the
   * context variables set at the start, so the setVariable tags must run first.
   */
  public void generate(JET2Context context, JET2Writer __out)
  {
    // Plain alias of the writer; all emitted text and all tag output go to it.
    JET2Writer out = __out;
    // Each setVariable follows the same sequence: create it from the factory, give it no parent
    // because it is top level, attach its TagInfo, and call doStart, which stores the selected
    // value in the context. doEnd closes it. There is no body, so no okToProcessBody loop is
    // needed.
    RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_5_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_5_1.setRuntimeParent(null);
    _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);  
    _jettag_c_setVariable_5_1.doStart(context, out);

    _jettag_c_setVariable_5_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_6_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_6_1.setRuntimeParent(null);
    _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);  
    _jettag_c_setVariable_6_1.doStart(context, out);

    _jettag_c_setVariable_6_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_7_1.setRuntimeParent(null);
    _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);  
    _jettag_c_setVariable_7_1.doStart(context, out);

    _jettag_c_setVariable_7_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);  
    _jettag_c_setVariable_8_1.doStart(context, out);

    _jettag_c_setVariable_8_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);  
    _jettag_c_setVariable_9_1.doStart(context, out);

    _jettag_c_setVariable_9_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_10_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);  
    _jettag_c_setVariable_10_1.doStart(context, out);

    _jettag_c_setVariable_10_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_11_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_11_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_11_1.setRuntimeParent(null);
    _jettag_c_setVariable_11_1.setTagInfo(_td_c_setVariable_11_1);  
    _jettag_c_setVariable_11_1.doStart(context, out);

    _jettag_c_setVariable_11_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_12_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_12_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_12_1.setRuntimeParent(null);
    _jettag_c_setVariable_12_1.setTagInfo(_td_c_setVariable_12_1);  
    _jettag_c_setVariable_12_1.doStart(context, out);

    _jettag_c_setVariable_12_1.doEnd();   
    RuntimeTagElement _jettag_c_setVariable_13_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_13_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_13_1.setRuntimeParent(null);
    _jettag_c_setVariable_13_1.setTagInfo(_td_c_setVariable_13_1);  
    _jettag_c_setVariable_13_1.doStart(context, out);

    _jettag_c_setVariable_13_1.doEnd();   
    // The last of the top-level bindings. All ten must have run before the xpathString reads
    // below, or context.getVariable would not find the names.
    RuntimeTagElement _jettag_c_setVariable_14_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_14_1);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_14_1.setRuntimeParent(null);
    _jettag_c_setVariable_14_1.setTagInfo(_td_c_setVariable_14_1);  
    _jettag_c_setVariable_14_1.doStart(context, out);

    _jettag_c_setVariable_14_1.doEnd();

	
// xpathString turns the bound XPath result into its string value; the cast to String reflects
// that.
String beanPkg = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("beanPkg"));

String beanName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("beanName"));

// The test class package, compared against beanPkg below to decide whether the bean needs an
// import.
String testPkg = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("packageName"));

String inlineSampleName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("inlineSampleName"));

// Used only to build the DBHelper, which answers every later database-dependent question: dialect
// flags, cast types and SQL name formatting.
String connectionName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("connectionName"));

// Get information about the database system.
DBHelper dbHelper = new DBHelper(connectionName);

String tableName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("tableName"));

String schemaName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("schemaName"));

// Boolean.valueOf yields true only for the text true in any letter case; any other text gives
// false. The same holds for the two flags below.
boolean includeSchemaInSQL = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("includeSchemaInSQL"))).booleanValue();

boolean useAsteriskForAllColumns = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("useAsteriskForAllColumns"))).booleanValue();

boolean genIncludeConn = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("genIncludeConn"))).booleanValue();

// url and userName are placeholders unless connection information is included
boolean isOracle = dbHelper.isOracle();
// Literal text written into the emitted SampleUtil.getData call, so the user sees where to put the
// real values.
String url="connectionUrl";
// Same idea as url: the emitted call receives this literal text unless connection details are
// included.
String userName = "userID";
if( genIncludeConn ){
	url = dbHelper.getConnectionUrl();
	userName = dbHelper.getConnectionUserId();
}

// Two forms of the name: tableNameInSQL goes into emitted Java string literals, so it is passed
// through DBHelper.escapeQuotes; tableNameInComment goes into the class Javadoc unchanged.
String tableNameInSQL;
String tableNameInComment;
if( includeSchemaInSQL ){
	// Schema and table are formatted separately by toSQLFormat, joined with a dot, and only the
	// joined text is escaped. For schema S and table T the input to escapeQuotes is toSQLFormat(S)
	// + "." + toSQLFormat(T).
	tableNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat( schemaName ) + "." + dbHelper.toSQLFormat( tableName ));
	// Raw names joined with a dot, for the human-readable header.
	tableNameInComment = schemaName + "." + tableName;
}
else
{
	// Without the schema flag the SQL names only the table, and the emitted statements rely on the
	// connection's default schema.
	tableNameInSQL = DBHelper.escapeQuotes(dbHelper.toSQLFormat( tableName ));
	tableNameInComment = tableName;
}


	// Builds the import for the bean class, which is needed only when the bean and the test live
	// in different packages. Example: beanPkg a.b, testPkg a.c and beanName Emp give "import
	// a.b.Emp;". When the packages are equal, importTypes stays empty.
	StringBuffer buf = new StringBuffer();
	if (!beanPkg.equals(testPkg))
	{
		// An empty bean package gives a bare "import Emp;".
		if (!beanPkg.equals("")){
			buf.append("import ").append(beanPkg).append(".").append(beanName).append(";\r\n");
		}
		else
			buf.append("import ").append(beanName).append(";\r\n");
	}
	// Written right after the fixed imports of the emitted class.
	String importTypes = buf.toString();

	
	// c:if runs its body while okToProcessBody returns true; for an if that means at most once,
	// and only when the test on $packageName holds.
	RuntimeTagElement _jettag_c_if_63_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_63_1);//$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_if_63_1.setRuntimeParent(null);
	_jettag_c_if_63_1.setTagInfo(_td_c_if_63_1);  
	_jettag_c_if_63_1.doStart(context, out);

  // handleBodyContent at the end of each pass lets the tag process the body output and decide
  // whether another pass follows.
  while (_jettag_c_if_63_1.okToProcessBody())
  {

    // Together with c:get and the semicolon below, this writes "package <packageName>;" followed
    // by NL.
    out.write("package ");//$NON-NLS-1$

   RuntimeTagElement _jettag_c_get_64_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_64_9);//$NON-NLS-1$ //$NON-NLS-2$
    // The if tag is set as parent so the nested c:get knows its enclosing tag.
    _jettag_c_get_64_9.setRuntimeParent(_jettag_c_if_63_1);
    _jettag_c_get_64_9.setTagInfo(_td_c_get_64_9);  
    _jettag_c_get_64_9.doStart(context, out);

    _jettag_c_get_64_9.doEnd();   
    out.write(";");//$NON-NLS-1$
    out.write(NL);

    _jettag_c_if_63_1.handleBodyContent(out);
  }

  // Ends the if tag whether or not its body ran.
  _jettag_c_if_63_1.doEnd();

	// Shared by both field walks and the key loop, so it is declared once outside all of them.
	String javaType = null;
	// The final SQL fragments are set to empty text first, so a part that is never built is
	// written as nothing instead of failing.
	String whereBean =  "";
	String valuesBeanUpdate = "";
	String valuesBeanInsert = "";
	String insertColumns = "";
	String selectCols = "";
	String mergeTable = "";
	String mergeBeanValues = "";
	String mergeUpdate = "";
	String mergeInsert = "";
	String mergeOn = "";
	// Holds the full MERGE statement once it is built; empty unless the merge conditions further
	// down hold.
	String sqlParm = "";
			
			
	// Each entry is a String[6] in the order colName (already formatted and escaped), colType,
	// colLength, propertyName, javaType, isUserDefinedType as text. The key loop reads entries
	// back by these indexes, so both places must agree.
	ArrayList<String[]> keys = new ArrayList<String[]>();
	// Every item is appended with a trailing separator, and the cleanup cuts a fixed count off the
	// end: 2 for ", ", 5 for " and ", 1 for ",". A new separator must come with a matching change
	// to that count.
	StringBuffer bufSelectCols = new StringBuffer();
	StringBuffer bufWhereBean = new StringBuffer();
	StringBuffer bufValuesBeanUpdate = new StringBuffer();
    StringBuffer bufValuesBeanInsert  = new StringBuffer();
    StringBuffer bufColumnsInsert = new StringBuffer();
    StringBuffer bufMergeBeanValues = new StringBuffer();
    StringBuffer bufMergeTable = new StringBuffer();
    StringBuffer bufMergeUpdate = new StringBuffer();
    StringBuffer bufMergeInsert = new StringBuffer();
    StringBuffer bufMergeOn = new StringBuffer();
	
    // The prefix is 6 characters long; the length check after the loops compares against 6 to tell
    // whether any predicate was added.
    bufWhereBean.append("where ");
    
	// First field walk. For each field the nested setVariable tags rebind the column and parameter
	// variables, and the Java code below adds that field to the buffers.
	RuntimeTagElement _jettag_c_iterate_106_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_106_5);//$NON-NLS-1$ //$NON-NLS-2$
	_jettag_c_iterate_106_5.setRuntimeParent(null);
	_jettag_c_iterate_106_5.setTagInfo(_td_c_iterate_106_5);  
	_jettag_c_iterate_106_5.doStart(context, out);

  while (_jettag_c_iterate_106_5.okToProcessBody())
  {


    // Parented to the iterate tag, so $field in the select path means the field element of the
    // current pass.
    RuntimeTagElement _jettag_c_setVariable_107_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_107_8);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_107_8.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_107_8.setTagInfo(_td_c_setVariable_107_8);  
    _jettag_c_setVariable_107_8.doStart(context, out);

    _jettag_c_setVariable_107_8.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_108_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_108_8);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_108_8.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_108_8.setTagInfo(_td_c_setVariable_108_8);  
    _jettag_c_setVariable_108_8.doStart(context, out);

    _jettag_c_setVariable_108_8.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_109_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_109_8);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_109_8.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_109_8.setTagInfo(_td_c_setVariable_109_8);  
    _jettag_c_setVariable_109_8.doStart(context, out);

    _jettag_c_setVariable_109_8.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_110_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_110_7);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_110_7.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_110_7.setTagInfo(_td_c_setVariable_110_7);  
    _jettag_c_setVariable_110_7.doStart(context, out);

    _jettag_c_setVariable_110_7.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_111_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_111_6);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_111_6.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_111_6.setTagInfo(_td_c_setVariable_111_6);  
    _jettag_c_setVariable_111_6.doStart(context, out);

    _jettag_c_setVariable_111_6.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_112_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_112_6);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_112_6.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_112_6.setTagInfo(_td_c_setVariable_112_6);  
    _jettag_c_setVariable_112_6.doStart(context, out);

    _jettag_c_setVariable_112_6.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_113_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_113_6);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_113_6.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_113_6.setTagInfo(_td_c_setVariable_113_6);  
    _jettag_c_setVariable_113_6.doStart(context, out);

    _jettag_c_setVariable_113_6.doEnd(); 
    
    RuntimeTagElement _jettag_c_setVariable_114_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_114_6);//$NON-NLS-1$ //$NON-NLS-2$
    _jettag_c_setVariable_114_6.setRuntimeParent(_jettag_c_iterate_106_5);
    _jettag_c_setVariable_114_6.setTagInfo(_td_c_setVariable_114_6);  
    _jettag_c_setVariable_114_6.doStart(context, out);

    _jettag_c_setVariable_114_6.doEnd();

	
// Formatted and escaped once here; this value is what goes into every SQL fragment and into the
// keys entry.
String colName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colName"));
	colName = DBHelper.escapeQuotes(dbHelper.toSQLFormat( colName ));

// colType and colLength stay raw. They feed getDBCastColumnType and the type-prefix tests.
String colType = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colType"));

String colLength = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colLength"));

// Kept as text because it is stored in the String[] key entry and parsed into a boolean only in
// the key loop.
String isUserDefinedTypeString = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("isUserDefinedType"));

// Assigned to the outer variable, not a new local, so the key loop and the second walk can reuse
// the same name.
javaType = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("javaType"));

boolean isKey = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("isKey"))).booleanValue();

boolean isAlwaysGenCol = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("isAlwaysGenCol"))).booleanValue();

String propertyName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("propertyName"));
				
			// Key data is saved because the WHERE and ON clauses are built only after the walk,
			// once it is known whether any key exists.
			if( isKey )
			{
				String[] kData = new String[] {colName, colType, colLength,
						propertyName, javaType, isUserDefinedTypeString};
				// Keys keep the order of the field list, which becomes the order of predicates in
				// the WHERE and ON clauses.
				keys.add( kData );
				
			}
			
			// Computed for every field but used here only in the last merge branch, where each
			// parameter is wrapped as CAST( :prop AS castType) in the source row.
			String castType = dbHelper.getDBCastColumnType( colType, colLength );
			
			// Every column, always-generated ones included, goes into the select list.
			bufSelectCols.append(colName).append(", ");
			
			// Columns flagged isAlwaysGenCol are left out of the UPDATE SET list, the INSERT
			// column list and the INSERT value list.
			if( !isAlwaysGenCol ) {
				if( !isKey ) {
					 // Key columns are not updated, because they identify the row in the WHERE
					 // clause. Column NAME with property name gives "NAME = :name, ".
					 bufValuesBeanUpdate.append(colName).append(" = :").append(propertyName).append(", ");
					
				}
				// Column and value lists are appended together, so their order matches item for
				// item.
				bufColumnsInsert.append( colName ).append(", ");
				// The leading space separates items and only a comma follows, so " :a," + " :b,"
				// reads " :a, :b," and one character is trimmed later.
				bufValuesBeanInsert.append(" :").append(propertyName).append(",");
			}
			
			// Build Merge statement parts
			if( !isAlwaysGenCol || isKey ){
				// Oracle Merge Statement without column type cast
				if( isOracle ) {
					// isOracle branch: each source item is ":prop COL", so the SELECT from dual
					// names each parameter after its column, and the MERGE refers to it as s.COL.
					// bufMergeTable is not filled on this branch, so mergeTable stays empty.
					bufMergeBeanValues.append(":").append(propertyName).append(" ").append( colName ).append(", ");
                    
					// Merge Update/Insert Columns
					if( !isKey && !isAlwaysGenCol ) {
						// On a match only columns that are neither key nor always-generated are
						// set from the source row.
						bufMergeUpdate.append( colName ).append(" = s.").append( colName ).append(", ");
					}
					if (!isAlwaysGenCol){
							// Insert values come from the source row in the same order as
							// insertColumns.
							bufMergeInsert.append("s.").append( colName ).append(", ");      
					}						
				}
				// DB2/390 Merge Statement
				else if( dbHelper.isDB2OS390() ){
						// isDB2OS390 branch: plain parameter markers, whose names come from the
						// s(...) column list built in bufMergeTable.
						bufMergeBeanValues.append(":").append(propertyName).append( ", ");
                    // Merge Table Columns
					bufMergeTable.append( colName ).append(", ");
						
					// Merge Update/Insert Columns
					if( !isKey && !isAlwaysGenCol ) {
						// Same SET rule as the other branches: skip keys and always-generated
						// columns.
						bufMergeUpdate.append( colName ).append(" = s.").append( colName ).append(", ");
					}
					if( !isAlwaysGenCol ) {
	 						bufMergeInsert.append("s.").append( colName ).append(", ");
					}
					    
				}
				else {
					// Non-Oracle Merge Statement
					bufMergeBeanValues.append("CAST(").append(" :").append(propertyName).append(" AS ").append(castType).append(")").append(", ");
					
					// Merge Table Columns
					bufMergeTable.append( colName ).append(", ");
					
					// Merge Update/Insert Columns
					if( !isKey && !isAlwaysGenCol ) {
						// The default branch uses the same SET rule; its source values were cast
						// to castType just above.
						bufMergeUpdate.append( colName ).append(" = s.").append( colName ).append(", ");
					}
					if( !isAlwaysGenCol ) {
							bufMergeInsert.append("s.").append( colName ).append(", ");
					}
				}
			}
	
    // Ends one pass; the tag then moves to the next field or stops.
    _jettag_c_iterate_106_5.handleBodyContent(out);
  }

  // After this call no field variable is current; the data needed later is held in the buffers and
  // in keys.
  _jettag_c_iterate_106_5.doEnd();

  //clean up trailing comma separators.
			if( bufSelectCols.length() > 0 )
			{
				// With the asterisk flag the select list is "*", and the collected column names
				// are not used for SELECT.
				if( useAsteriskForAllColumns )
				{
					selectCols = "*";
				}
				else
				{
					// Cuts the trailing ", ": "A, B, " becomes "A, B".
					selectCols = bufSelectCols.delete(bufSelectCols.length()-2, bufSelectCols.length()).toString();
				}
									
				
				// Chooses how rows are identified: with no key, every suitable column goes into
				// the WHERE clause; with keys, only the keys do.
				if( keys.isEmpty() )
				{
					// Without keys only the WHERE predicate over all columns still needs to be built
					out.write(NL);
	
					// The field list is walked again because the first walk kept full data only
					// for key columns.
					RuntimeTagElement _jettag_c_iterate_196_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_196_6);//$NON-NLS-1$ //$NON-NLS-2$
					_jettag_c_iterate_196_6.setRuntimeParent(null);
					_jettag_c_iterate_196_6.setTagInfo(_td_c_iterate_196_6);  
					_jettag_c_iterate_196_6.doStart(context, out);

				  while (_jettag_c_iterate_196_6.okToProcessBody())
				  {
	
				
				    // Rebinds the variables for the current field; the parent is the second
				    // iterate tag, so $field means its current element.
				    RuntimeTagElement _jettag_c_setVariable_197_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_197_9);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_197_9.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_197_9.setTagInfo(_td_c_setVariable_197_9);  
				    _jettag_c_setVariable_197_9.doStart(context, out);

				    _jettag_c_setVariable_197_9.doEnd(); 
				    
				    RuntimeTagElement _jettag_c_setVariable_198_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_198_9);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_198_9.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_198_9.setTagInfo(_td_c_setVariable_198_9);  
				    _jettag_c_setVariable_198_9.doStart(context, out);

				    _jettag_c_setVariable_198_9.doEnd(); 
				    
				    RuntimeTagElement _jettag_c_setVariable_199_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_199_9);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_199_9.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_199_9.setTagInfo(_td_c_setVariable_199_9);  
				    _jettag_c_setVariable_199_9.doStart(context, out);

				    _jettag_c_setVariable_199_9.doEnd(); 
				    
				    RuntimeTagElement _jettag_c_setVariable_200_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_200_9);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_200_9.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_200_9.setTagInfo(_td_c_setVariable_200_9);  
				    _jettag_c_setVariable_200_9.doStart(context, out);

				    _jettag_c_setVariable_200_9.doEnd(); 
				    
				    RuntimeTagElement _jettag_c_setVariable_201_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_201_7);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_201_7.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_201_7.setTagInfo(_td_c_setVariable_201_7);  
				    _jettag_c_setVariable_201_7.doStart(context, out);

				    _jettag_c_setVariable_201_7.doEnd(); 
				    
				    RuntimeTagElement _jettag_c_setVariable_202_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_202_7);//$NON-NLS-1$ //$NON-NLS-2$
				    _jettag_c_setVariable_202_7.setRuntimeParent(_jettag_c_iterate_196_6);
				    _jettag_c_setVariable_202_7.setTagInfo(_td_c_setVariable_202_7);  
				    _jettag_c_setVariable_202_7.doStart(context, out);

				    _jettag_c_setVariable_202_7.doEnd();

				
// Read and formatted again, because this walk rebinds colName from the model.
String colName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colName"));
		colName = DBHelper.escapeQuotes(dbHelper.toSQLFormat( colName ));

String colType = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colType"));

String colLength = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("colLength"));

// In this walk the value comes from parameter/@name, as the TagInfo for this variable selects.
String propertyName = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("propertyName"));

javaType = (String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("javaType"));

// Parsed at once, since this walk does not store the value in a key entry.
boolean isUserDefinedType = Boolean.valueOf((String)org.eclipse.jet.xpath.XPathUtil.xpathString( context.getVariable("isUserDefinedType"))).booleanValue();

					// A user-defined column is compared through a cast: column C with cast type T
					// becomes "CAST(C AS T)". UNKNOWN types are excluded, so getDBCastColumnType
					// is never asked about them.
					if ( isUserDefinedType && !colType.equals("UNKNOWN") )
					{
						// cast column for user-defined type
						String castType = dbHelper.getDBCastColumnType( colType, colLength );
						// The cast replaces colName only for this field; the next pass reads a
						// fresh value.
						colName = new StringBuffer( "CAST(" ).append( colName ).append( " AS " ).append( castType ).append( ")" ).toString();
					}
					// Types are matched by prefix, so a colType beginning with CLOB or BLOB takes
					// this path whatever follows the prefix.
					if ( colType.startsWith( "BLOB" ) || colType.startsWith( "CLOB" ) ||
							colType.startsWith( "XML" ) || colType.startsWith( "UNKNOWN" ) ||
							colType.startsWith("ORACLE_LONG") || colType.startsWith("LONGVARBINARY")
							|| colType.startsWith("LONGVARCHAR") )
					{
						// LOB columns and columns of unknown-type
						if( colType.equals("UNKNOWN") )
						{
							// UNKNOWN type columns use LIKE for Blob/Clob java types, except on Informix
							if( !dbHelper.isIDS() && (javaType.equals( "Blob" ) || javaType.equals( "Clob" )))
							{
								// UNKNOWN columns whose Java type is Blob or Clob are compared
								// with LIKE unless isIDS is true.
								bufWhereBean.append(colName).append(" LIKE :").append(propertyName).append(" and ");
							}
							else
							{
								// Every other UNKNOWN column falls back to an equality test.
								bufWhereBean.append(colName).append(" = :").append(propertyName).append(" and ");
							}			
						}
						else
						{
							// LOB and long columns
							if( !dbHelper.isIDS() )
							{
								// When isIDS is false, LIKE is used for BLOB with Java type Blob,
								// for any CLOB, LONGVARBINARY or LONGVARCHAR. Other matches of the
								// outer test, such as XML, ORACLE_LONG or BLOB with another Java
								// type, add no predicate, and the column is left out of the WHERE
								// clause.
								if( (colType.startsWith( "BLOB" ) && javaType.equals( "Blob" )) ||
										(colType.startsWith( "CLOB" )) || (colType.startsWith( "LONGVARBINARY" ))
										|| (colType.startsWith( "LONGVARCHAR" )))
								{
									// use LIKE instead of = for LOB columns on non-Informix
									bufWhereBean.append(colName).append(" LIKE :").append(propertyName).append(" and ");
								}
							}
							else
							{
								// When isIDS is true, BLOB and CLOB columns whose Java type
								// matches use equality; the long types below use LIKE; any other
								// large type adds no predicate.
								if( (colType.startsWith( "BLOB" ) && javaType.equals( "Blob" )) ||
										(colType.startsWith( "CLOB" ) && javaType.equals( "Clob" )) )
								{
									bufWhereBean.append(colName).append(" = :").append(propertyName).append(" and ");			
								}
								else if ( colType.startsWith( "LONGVARBINARY" ) || colType.startsWith("LONGVARCHAR"))
								{
									// use LIKE for long varchar and varbinary on Informix
									bufWhereBean.append(colName).append(" LIKE :").append(propertyName).append(" and ");
								}
							}
						}
					}
					else
					{
						// Ordinary columns give "COL = :prop and ", with the bean supplying the
						// named parameter.
						bufWhereBean.append(colName).append(" = :").append(propertyName).append(" and ");
					}
					// Ends one pass of the second walk.
					_jettag_c_iterate_196_6.handleBodyContent(out);
				  }

				  // Closes the second walk; bufWhereBean now holds one predicate per column that
				  // qualified.
				  _jettag_c_iterate_196_6.doEnd();
				} 
				else
				{
					// Set up the WHERE and ON predicates and CAST columns of user-defined types
					String origColName = "";
					// Reset for each key at the top of the loop, so a cast from one key cannot
					// carry over to the next.
					String castType = "";
					
					// Keys are read in field-list order, and their predicates come out in that
					// order.
					for (Iterator<String[]> keysIter = keys.iterator(); keysIter.hasNext();) {
						// The entries were built as String[] at the isKey step, so the cast cannot
						// fail.
						String[] key = (String[]) keysIter.next();
						
						// Indexes follow the layout of kData: 0 name, 1 type, 2 length, 3
						// property, 4 Java type, 5 user-defined flag.
						String colName = key[0];
						String colType = key[1];
						String colLength = key[2];
						String propertyName = key[3];
						javaType = key[4];
						boolean isUserDefinedType = Boolean.valueOf(key[5]).booleanValue();
						castType = "";
						// The plain name is kept because the ON clause builds its own CAST around
						// the t. and s. qualified names, while colName may already hold a cast.
						origColName = colName;

						// Same rule as the second walk: only user-defined types other than UNKNOWN
						// are cast.
						if ( isUserDefinedType && !colType.equals("UNKNOWN") )
						{
								// cast column for user-defined type
								castType = dbHelper.getDBCastColumnType( colType, colLength );
								colName = new StringBuffer( "CAST(" ).append( colName ).append( " AS " ).append( castType ).append( ")" ).toString();
						}
	
						// Key predicate for the WHERE clause, using the cast expression when one
						// applies.
						bufWhereBean.append(colName).append(" = :").append(propertyName).append(" and ");
						
						
						// DB2 for z/OS compares the (possibly cast) column directly
						if( dbHelper.isDB2OS390() ) {
							// DB2 for z/OS uses the same possibly-cast expression on both sides,
							// for example "CAST(t.C AS T) = CAST(s.C AS T)".
							if( castType.length() > 0 ) {
								// castType is non-empty only when the user-defined branch above
								// ran, so this tests the same condition from the result.
								bufMergeOn.append("CAST(t.").append( origColName ).append( " AS " ).append( castType ).append( ")" );
								bufMergeOn.append(" = CAST(s.").append( origColName ).append( " AS " ).append( castType ).append( ")" ).append(" and ");
							}
							else {
								// Without a cast, colName still equals origColName, so the
								// qualified names match the source column list.
								bufMergeOn.append("t.").append( colName );
								bufMergeOn.append(" = s.").append( colName ).append(" and ");
							}
						}
						else {
							// Every branch other than isDB2OS390 casts only the target side. In
							// the default merge branch the source value was already cast in
							// bufMergeBeanValues.
							if( isUserDefinedType && !colType.equals("UNKNOWN") )
							{
								bufMergeOn.append("CAST(t.").append( origColName ).append( " AS " ).append( castType ).append( ")" );
								bufMergeOn.append(" = s.").append( origColName ).append(" and ");
							}
							else {
								// Plain key equality, "t.ID = s.ID and " for a key column ID.
								bufMergeOn.append("t.").append( colName );
								bufMergeOn.append(" = s.").append( colName ).append(" and ");
							}
						}
						
					}
				
					// Clean up statements
					if ( bufMergeOn.length() > 0 ) {				
						// bufMergeOn is non-empty only when at least one key was seen, and the
						// merge buffers are trimmed together under that test. mergeOn drops " and
						// ": "t.ID = s.ID and " becomes "t.ID = s.ID".
						mergeBeanValues = bufMergeBeanValues.delete(bufMergeBeanValues.length()-2, bufMergeBeanValues.length()).toString();	
						mergeInsert = bufMergeInsert.delete(bufMergeInsert.length()-2, bufMergeInsert.length()).toString();
						mergeOn = bufMergeOn.delete(bufMergeOn.length()-5, bufMergeOn.length()).toString();
					}
					
					// Checked on its own because the isOracle branch never fills bufMergeTable.
					if ( bufMergeTable.length() > 0)
						mergeTable = bufMergeTable.delete(bufMergeTable.length()-2, bufMergeTable.length()).toString();
					// Stays empty when every non-key column is always-generated or there are none,
					// and then no merge test is written.
					if ( bufMergeUpdate.length() > 0)
						mergeUpdate = bufMergeUpdate.delete(bufMergeUpdate.length()-2, bufMergeUpdate.length()).toString();
				}
				
				// Greater than 6 means at least one predicate followed "where ". "where A = :a and
				// " then becomes "where A = :a". Otherwise whereBean is empty and the emitted
				// statements have no WHERE clause.
				if( bufWhereBean.length() > 6 )
				{
					whereBean = bufWhereBean.delete(bufWhereBean.length()-5, bufWhereBean.length()).toString();
				}
				else 
				{
					whereBean = "";
				}
				if ( bufColumnsInsert.length() > 0 )
				{
					// The '(' goes in first, and delete uses the new length, so it still removes
					// the trailing ", ": "A, B, " becomes "(A, B, ", then "(A, B", then "(A, B)".
					insertColumns = bufColumnsInsert.insert(0, '(').delete(bufColumnsInsert.length()-2, bufColumnsInsert.length()).append(")").toString();
				}
					
				if( bufValuesBeanUpdate.length() > 0 )
				{
					// Cuts the trailing ", " of the SET list.
					valuesBeanUpdate = bufValuesBeanUpdate.delete(bufValuesBeanUpdate.length() - 2, bufValuesBeanUpdate.length()).toString();
				}
				if( bufValuesBeanInsert.length() > 0){
					// Only one character is cut, because insert items end in a bare comma: " :a,
					// :b," becomes " :a, :b".
					valuesBeanInsert = bufValuesBeanInsert.delete(bufValuesBeanInsert.length() - 1, bufValuesBeanInsert.length()).toString();
				}
			// From here the class text is written, using the fragments built above.
			out.write(" /*************************************************************************");//$NON-NLS-1$
			out.write(NL);
			out.write(" * ");//$NON-NLS-1$
			out.write(NL);
			out.write(" * A class to access ");//$NON-NLS-1$
			out.write(tableNameInComment);
			out.write(" inline.");//$NON-NLS-1$
			out.write(NL);
			out.write(" *");//$NON-NLS-1$
			out.write(NL);
			out.write(" * The generated JUnit test cases demonstrate pureQuery's inline-method style of");//$NON-NLS-1$
			out.write(NL);
			out.write(" * programming. They may contain suggestions and samples for create, insert, update,");//$NON-NLS-1$
			out.write(NL);
			out.write(" * delete, and merge statements.");//$NON-NLS-1$
			out.write(NL);
			out.write(" * ");//$NON-NLS-1$
			out.write(NL);
			out.write(" * To modify the tests to your needs, simply modify the existing methods and SQL");//$NON-NLS-1$
			out.write(NL);
			out.write(" * or add new ones.");//$NON-NLS-1$
			out.write(NL);
			out.write(" * ");//$NON-NLS-1$
			out.write(NL);
			out.write(" */");//$NON-NLS-1$
			out.write(NL);
			out.write(" ");//$NON-NLS-1$
			out.write(NL);
			// Fixed imports come first; importTypes, possibly empty, adds the bean class.
			out.write("// Imports ");//$NON-NLS-1$
			out.write(NL);
			out.write("import java.util.ArrayList;");//$NON-NLS-1$
			out.write(NL);
			out.write("import java.util.Iterator;");//$NON-NLS-1$
			out.write(NL);
			out.write("import java.util.List;");//$NON-NLS-1$
			out.write(NL);
			out.write("import pureQuery.example.SampleUtil;");//$NON-NLS-1$
			out.write(NL);
			out.write("import org.junit.AfterClass;");//$NON-NLS-1$
			out.write(NL);
			out.write("import org.junit.Test;");//$NON-NLS-1$
			out.write(NL);
			out.write("import org.junit.runner.RunWith;");//$NON-NLS-1$
			out.write(NL);
			out.write("import org.junit.runners.Parameterized;");//$NON-NLS-1$
			out.write(NL);
			out.write("import org.junit.runners.Parameterized.Parameters;");//$NON-NLS-1$
			out.write(NL);
			out.write("import com.ibm.pdq.runtime.Data;");//$NON-NLS-1$
			out.write(NL);
			out.write("import com.ibm.pdq.runtime.ResultIterator;");//$NON-NLS-1$
			out.write(NL);
			out.write(importTypes);
			out.write(NL);
			// With the Parameterized runner, beans() supplies the parameter sets, each one is
			// passed to the constructor, and every test runs once per bean.
			out.write("@RunWith(Parameterized.class)");//$NON-NLS-1$
			out.write(NL);
			out.write("public class ");//$NON-NLS-1$
			out.write(inlineSampleName);
			out.write(" {");//$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			// Static in the emitted class, so beans() opens it once for all instances, and
			// doAfterClass rolls back and closes it.
			out.write("   public static Data db = null;");//$NON-NLS-1$
			out.write(NL);
			out.write("   private final ");//$NON-NLS-1$
			out.write(beanName);
			out.write(" bean;");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);
			out.write("  @Parameters");//$NON-NLS-1$
			out.write(NL);
			out.write("  public static List beans()");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			out.write("\tList<");//$NON-NLS-1$
			out.write(beanName);
			out.write("[]> params = new ArrayList<");//$NON-NLS-1$
			out.write(beanName);
			out.write("[]>();");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);

								if( genIncludeConn ){
			out.write("\t// TODO: Add the appropriate password below.");//$NON-NLS-1$
			out.write(NL);

								}else{
			out.write("\t// TODO: Add the appropriate url, username and password below.");//$NON-NLS-1$
			out.write(NL);

								}
			// The password is always the literal text password, left for the user to replace.
			out.write("\tdb = SampleUtil.getData (\"");//$NON-NLS-1$
			out.write(url);
			out.write("\", \"");//$NON-NLS-1$
			out.write(userName);
			out.write("\", \"password\");");//$NON-NLS-1$
			out.write(NL);
			// Auto-commit is turned off, so every change made by the tests can be undone by the
			// rollback in doAfterClass.
			out.write("\tdb.setAutoCommit(false);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);
			// Reads the rows whose beans become test parameters, using the same select list as the
			// tests.
			out.write("\tIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write("\", ");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class);\t\t\t\t\t\t\t\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t// Use data from first 10 rows for tests");//$NON-NLS-1$
			out.write(NL);
			// At most 10 rows become parameters. If the rows run out sooner, the emitted code
			// rolls back, closes the iterator and returns what it has. The empty-result message
			// prints only when no row exists.
			out.write("\tfor ( int i=0; i<10; i++ )");//$NON-NLS-1$
			out.write(NL);
			out.write("\t{");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tif (get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s.hasNext()) {");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t");//$NON-NLS-1$
			out.write(beanName);
			out.write(" bean = get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s.next();");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\tparams.add(new ");//$NON-NLS-1$
			out.write(beanName);
			out.write("[]{bean});");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t} else {");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\tif ( i == 0 )");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t\tSampleUtil.println(\"Result set is empty.\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\tdb.rollback();");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t((ResultIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write(">)get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s).close();");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\treturn params;");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t}");//$NON-NLS-1$
			out.write(NL);
			out.write("\t}");//$NON-NLS-1$
			out.write(NL);
			// Reached after 10 rows; the iterator may still hold rows, so it is closed explicitly.
			out.write("\t((ResultIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write(">)get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s).close();");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\treturn params;");//$NON-NLS-1$
			out.write(NL);
			out.write("  } ");//$NON-NLS-1$
			out.write(NL);
			out.write("  ");//$NON-NLS-1$
			out.write(NL);
			// Stores the bean of this parameter set; every test method passes it as the source of
			// named parameters.
			out.write("  public ");//$NON-NLS-1$
			out.write(inlineSampleName);
			out.write("(");//$NON-NLS-1$
			out.write(beanName);
			out.write(" myBean)");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			out.write("    bean = myBean;");//$NON-NLS-1$
			out.write(NL);
			out.write("  }");//$NON-NLS-1$
			out.write(NL);
			out.write("  ");//$NON-NLS-1$
			out.write(NL);
			out.write("  @Test");//$NON-NLS-1$
			out.write(NL);
			out.write("  public void testSelect () throws Exception");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);

					// Without keys the WHERE covers all qualifying columns, and a queryIterator is
					// emitted whose results go to printAll.
					if( keys.isEmpty() ){
			out.write("  \t\tIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write(" = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write(" ");//$NON-NLS-1$
			out.write(whereBean);
			out.write("\", ");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t\t\t\t\t");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class, bean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			out.write(");  \t\t\t\t\t\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
			out.write(beanName);
			out.write("(bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			out.write("); ");//$NON-NLS-1$
			out.write(NL);
			out.write("\t");//$NON-NLS-1$
			out.write(NL);

					}
					else
					{
			// With keys a queryFirst is emitted, returning a single bean for the key WHERE, and
			// printClass shows it.
			out.write("\t\t");//$NON-NLS-1$
			out.write(beanName);
			out.write(" get");//$NON-NLS-1$
			out.write(beanName);
			out.write(" = db.queryFirst (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write(" ");//$NON-NLS-1$
			out.write(whereBean);
			out.write("\", ");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t\t\t\t\t");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class, bean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
			out.write(beanName);
			out.write(");  \t\t\t\t\t\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for get");//$NON-NLS-1$
			out.write(beanName);
			out.write("(bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.printClass(get");//$NON-NLS-1$
			out.write(beanName);
			out.write("); ");//$NON-NLS-1$
			out.write(NL);

					}
			// Closes testSelect in both cases.
			out.write("   }");//$NON-NLS-1$
			out.write(NL);

			// testUpdate is written only when at least one column is neither key nor
			// always-generated, since otherwise the SET list would be empty.
			if( valuesBeanUpdate.length() > 0 )
			{
			out.write(NL);
			out.write("  ");//$NON-NLS-1$
			out.write(NL);
			out.write("  @Test");//$NON-NLS-1$
			out.write(NL);
			out.write("  public void testUpdate () throws Exception");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			// Emits "update T set A = :a where K = :k"; the bean fills each named parameter.
			out.write("  \t\tdb.update(\"update ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write(" set ");//$NON-NLS-1$
			out.write(valuesBeanUpdate);
			out.write(" ");//$NON-NLS-1$
			out.write(whereBean);
			out.write("\", bean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    Iterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write("\", ");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for update (bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    SampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s);");//$NON-NLS-1$
			out.write(NL);
			out.write("  }");//$NON-NLS-1$
			out.write(NL);
			out.write("  ");//$NON-NLS-1$
			out.write(NL);

			}

			// Add in the Merge Statement
			StringBuffer buf1 = new StringBuffer();
			// A merge needs an ON clause, which is built only from keys, and a non-key column to
			// set. Tables without either get no merge test.
			if( !keys.isEmpty() && mergeUpdate.length() > 0 )
			{
				// Key ID and column NAME give, in every dialect, ON t.ID = s.ID, UPDATE SET NAME =
				// s.NAME and INSERT (ID, NAME) values(s.ID, s.NAME). The isOracle form takes its
				// source row from SELECT ... from dual.
				if( isOracle ){
						sqlParm = buf1.append("MERGE INTO ").append( tableNameInSQL ).append(" t USING (SELECT ").append( mergeBeanValues ).append(" from dual) s").
								append(" ON (").append( mergeOn ).append(")").
								append(" WHEN MATCHED THEN UPDATE SET ").append(mergeUpdate).
								append(" WHEN NOT MATCHED THEN INSERT ").append(insertColumns).append(" values(").append(mergeInsert).append(")").toString();
					}
				else if( dbHelper.isDB2OS390() )
				{
						// isDB2OS390 form: USING (VALUES(...)) AS s(columns), so the source column
						// names come from mergeTable.
						sqlParm = buf1.append("MERGE INTO ").append( tableNameInSQL ).append(" AS t USING (VALUES( ").append( mergeBeanValues ).append(")) AS s(").append(mergeTable).append(")").
								append(" ON ").append( mergeOn ).append(" WHEN MATCHED THEN UPDATE SET ").append(mergeUpdate).
								append(" WHEN NOT MATCHED THEN INSERT ").append(insertColumns).append(" values(").append(mergeInsert).append(")").toString();
				}
				else
				{
						// Default form: USING table(VALUES(...)) AS s(columns), with each value
						// cast to its column type.
						sqlParm = buf1.append("MERGE INTO ").append( tableNameInSQL ).append(" AS t USING table(VALUES( ").append( mergeBeanValues ).append(")) AS s(").append(mergeTable).append(")").
								append(" ON ").append( mergeOn ).append(" WHEN MATCHED THEN UPDATE SET ").append(mergeUpdate).
								append(" WHEN NOT MATCHED THEN INSERT ").append(insertColumns).append(" values(").append(mergeInsert).append(")").toString();
				}
				
				// Only display merge if the database supports it.
				if ( dbHelper.isMergeSQLSupported() )  { 

			// sqlParm is built whenever keys and an update list exist, but the test is written
			// only when isMergeSQLSupported is true.
			out.write("  @Test");//$NON-NLS-1$
			out.write(NL);
			out.write("  public void testMerge () throws Exception");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			// The MERGE text goes inside a Java string literal; the names in it were escaped
			// earlier.
			out.write("  \t\tdb.update(\"");//$NON-NLS-1$
			out.write(sqlParm);
			out.write("\", bean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    Iterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write("\", ");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for merge (bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    SampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s);");//$NON-NLS-1$
			out.write(NL);
			out.write("  }");//$NON-NLS-1$
			out.write(NL);
			out.write(NL);

				}
			}
			// testDelete is always written. With an empty whereBean its statement has no WHERE
			// clause.
			out.write(NL);
			out.write("  @Test");//$NON-NLS-1$
			out.write(NL);
			out.write("  public void testDelete () throws Exception");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tdb.update(\"delete from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write(" ");//$NON-NLS-1$
			out.write(whereBean);
			out.write("\", bean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write("\", ");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for - delete (bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    SampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			// Closes the method on the same line as the print call.
			out.write("s); }");//$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			out.write("  @Test");//$NON-NLS-1$
			out.write(NL);
			out.write("  public void testInsert () throws Exception");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			// Uses the paired column and value lists, so the columns left out as always-generated
			// are left out of both.
			out.write("\t\tdb.update(\"insert into ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write(" ");//$NON-NLS-1$
			out.write(insertColumns);
			out.write(" values(");//$NON-NLS-1$
			out.write(valuesBeanInsert);
			out.write(")\", ");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\t\t\t\t\t\t\tbean);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tIterator<");//$NON-NLS-1$
			out.write(beanName);
			out.write("> get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s = db.queryIterator (\"select ");//$NON-NLS-1$
			out.write(selectCols);
			out.write(" from ");//$NON-NLS-1$
			out.write(tableNameInSQL);
			out.write("\", ");//$NON-NLS-1$
			out.write(beanName);
			out.write(".class);");//$NON-NLS-1$
			out.write(NL);
			out.write("\t\tSampleUtil.println(\"Results for - insert (bean)\");");//$NON-NLS-1$
			out.write(NL);
			out.write("\t    SampleUtil.printAll(get");//$NON-NLS-1$
			out.write(beanName);
			out.write("s);");//$NON-NLS-1$
			out.write(NL);
			out.write("  }");//$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			// Runs once after all tests; the rollback undoes the updates, merges, deletes and
			// inserts, since auto-commit was turned off in beans().
			out.write("  @AfterClass");//$NON-NLS-1$
			out.write(NL);
			out.write("  public static void doAfterClass()");//$NON-NLS-1$
			out.write(NL);
			out.write("  {");//$NON-NLS-1$
			out.write(NL);
			out.write("    db.rollback();");//$NON-NLS-1$
			out.write(NL);
			out.write("    db.close();");//$NON-NLS-1$
			out.write(NL);
			out.write("  }");//$NON-NLS-1$
			out.write(NL);
				}
			// Closing brace of the emitted class.
			out.write(" } ");//$NON-NLS-1$
			out.write(NL);

  }
}
