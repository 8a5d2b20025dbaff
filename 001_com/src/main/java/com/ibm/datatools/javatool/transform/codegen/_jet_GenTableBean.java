/*
 * Generates the Java source of a bean class for one database table by reading the model under
 * /genCodeData/table with JET control tags and writing the text to the supplied writer. The static
 * TagInfo constants describe each tag. generate creates a runtime tag from each one and runs them
 * in order, and the setVariable tags copy model attributes into context variables that the plain
 * Java code then reads back as strings. Output follows a fixed order: an optional package clause,
 * the imports, an optional @Table annotation, the class header, one field per column, a
 * no-argument constructor and, when the field count allows, an all-fields constructor. Only for
 * non-public fields does a getter and setter per column follow. The field list is walked twice,
 * once for fields and constructor data and once for accessors, so both passes see the same fields
 * in the same order.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * Holds no instance fields, so all per-run data lives in the context and in locals of generate,
 * and one instance can serve repeated calls.
 */
public class _jet_GenTableBean implements JET2Template {
  /**
   * Passed to every createRuntimeTag call so the factory resolves setVariable, if, get and iterate
   * as the control tag library's tags.
   */
  private static final String   jetNamespace  = "org.eclipse.jet.controlTags";
  /**
   * Most line breaks in the generated source use this platform separator, though each import line
   * ends with \r\n and the table annotation with \n.
   */
  private static final String   NL = System.getProperty("line.separator");
  
  /**
   * Each of the nine setVariable descriptors up to tagInfo_8 pairs an XPath select with a variable
   * name. When run, the tag evaluates the select against the model and stores the result in the
   * context under that name, where generate later reads it.
   */
  private static final TagInfo tagInfo_0 = 
    new TagInfo("c:setVariable", 
      3, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@package", "packageName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_1 = 
    new TagInfo("c:setVariable", 
      4, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@name", "beanName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_2 = 
    new TagInfo("c:setVariable", 
      5, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@superClass", "superClass"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_3 = 
    new TagInfo("c:setVariable", 
      6, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@importAnnotations", "importAnnotations"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_4 = 
    new TagInfo("c:setVariable", 
      7, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@importTypes", "importTypes"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_5 = 
    new TagInfo("c:setVariable", 
      8, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/bean/@genPublicFields", "genPublicFields"}
  );
      
  
  
  
  
  /**
   * From here the selects read attributes of the table element itself rather than of its resultSet
   * bean.
   */
  private static final TagInfo tagInfo_6 = 
    new TagInfo("c:setVariable", 
      9, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/@name", "tableName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_7 = 
    new TagInfo("c:setVariable", 
      10, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/@schema", "schemaName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_8 = 
    new TagInfo("c:setVariable", 
      11, 
      1, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/@includeSchemaInSQL", "includeSchemaInSQL"}
  );
      
  
  
  
  
  /**
   * The if tag's body, the package clause, runs only when packageName is not empty, so a bean in
   * the default package gets no package line.
   */
  private static final TagInfo tagInfo_9 = 
    new TagInfo("c:if", 
      13, 
      1, 
      new String[] {"test"}, 
      new String[] {"$packageName != ''"}
  );
      
  /**
   * Writes the packageName value straight to the output inside the package clause.
   */
  private static final TagInfo tagInfo_10 = 
    new TagInfo("c:get", 
      14, 
      9, 
      new String[] {"select"}, 
      new String[] {"$packageName"}
  );
      
  
  
  
  
  
  
  /**
   * Runs its body once per field element, binding the current element to $field so the nested
   * selects below can read relative to it.
   */
  private static final TagInfo tagInfo_11 = 
    new TagInfo("c:iterate", 
      77, 
      2, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/fieldInfos/field", "field"}
  );
      
  
  
  
  
  /**
   * Relative to the current $field, so each loop pass overwrites colName and the other per-field
   * variables with the next field's values.
   */
  private static final TagInfo tagInfo_12 = 
    new TagInfo("c:setVariable", 
      78, 
      6, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@name", "colName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_13 = 
    new TagInfo("c:setVariable", 
      79, 
      6, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@isKey", "isKey"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_14 = 
    new TagInfo("c:setVariable", 
      80, 
      9, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@isAlwaysGenCol", "isAlwaysGenCol"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_15 = 
    new TagInfo("c:setVariable", 
      81, 
      6, 
      new String[] {"select", "var"}, 
      new String[] {"$field/parameter/@javaType", "javaType"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_16 = 
    new TagInfo("c:setVariable", 
      82, 
      6, 
      new String[] {"select", "var"}, 
      new String[] {"$field/parameter/@name", "parmName"}
  );
      
  
  
  
  
  
  
  
  
  /**
   * Same selection and variable name as the first iteration, so the accessor pass visits the
   * fields in the same order as the field declarations.
   */
  private static final TagInfo tagInfo_17 = 
    new TagInfo("c:iterate", 
      162, 
      3, 
      new String[] {"select", "var"}, 
      new String[] {"/genCodeData/table/resultSet/fieldInfos/field", "field"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_18 = 
    new TagInfo("c:setVariable", 
      163, 
      7, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@name", "colName"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_19 = 
    new TagInfo("c:setVariable", 
      164, 
      7, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@isKey", "isKey"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_20 = 
    new TagInfo("c:setVariable", 
      165, 
      7, 
      new String[] {"select", "var"}, 
      new String[] {"$field/column/@isAlwaysGenCol", "isAlwaysGenCol"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_21 = 
    new TagInfo("c:setVariable", 
      166, 
      7, 
      new String[] {"select", "var"}, 
      new String[] {"$field/parameter/@javaType", "javaType"}
  );
      
  
  
  
  
  private static final TagInfo tagInfo_22 = 
    new TagInfo("c:setVariable", 
      167, 
      8, 
      new String[] {"select", "var"}, 
      new String[] {"$field/parameter/@name", "parmName"}
  );
      
  
  
  
  
  public _jet_GenTableBean() {
    super();
  }
  
  /**
   * Runs all tags and writes the whole bean source to __out. The nine top-level setVariable tags
   * must run before the reads that follow them, because those reads take their values from the
   * context.
   */
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out = __out;
	RuntimeTagElement c_setVariable_1 = null;
    // Every tag follows the same sequence: create it through the context's tag factory, set its
    // parent and TagInfo, then doStart and doEnd. setVariable has no body, so nothing runs between
    // the two calls.
    c_setVariable_1 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_0);
    c_setVariable_1.setRuntimeParent( null);
    c_setVariable_1.setTagInfo( tagInfo_0);
    c_setVariable_1.doStart( context, out);
    c_setVariable_1.doEnd();
    
    
    RuntimeTagElement c_setVariable_2 = null;
    c_setVariable_2 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_1);
    c_setVariable_2.setRuntimeParent( null);
    c_setVariable_2.setTagInfo( tagInfo_1);
    c_setVariable_2.doStart( context, out);
    c_setVariable_2.doEnd();
    
    
    RuntimeTagElement c_setVariable_3 = null;
    c_setVariable_3 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_2);
    c_setVariable_3.setRuntimeParent( null);
    c_setVariable_3.setTagInfo( tagInfo_2);
    c_setVariable_3.doStart( context, out);
    c_setVariable_3.doEnd();
    
    
    RuntimeTagElement c_setVariable_4 = null;
    c_setVariable_4 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_3);
    c_setVariable_4.setRuntimeParent( null);
    c_setVariable_4.setTagInfo( tagInfo_3);
    c_setVariable_4.doStart( context, out);
    c_setVariable_4.doEnd();
    
    
    RuntimeTagElement c_setVariable_5 = null;
    c_setVariable_5 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_4);
    c_setVariable_5.setRuntimeParent( null);
    c_setVariable_5.setTagInfo( tagInfo_4);
    c_setVariable_5.doStart( context, out);
    c_setVariable_5.doEnd();
    
    
    RuntimeTagElement c_setVariable_6 = null;
    c_setVariable_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_5);
    c_setVariable_6.setRuntimeParent( null);
    c_setVariable_6.setTagInfo( tagInfo_5);
    c_setVariable_6.doStart( context, out);
    c_setVariable_6.doEnd();
    
    
    RuntimeTagElement c_setVariable_7 = null;
    c_setVariable_7 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_6);
    c_setVariable_7.setRuntimeParent( null);
    c_setVariable_7.setTagInfo( tagInfo_6);
    c_setVariable_7.doStart( context, out);
    c_setVariable_7.doEnd();
    
    
    RuntimeTagElement c_setVariable_8 = null;
    c_setVariable_8 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_7);
    c_setVariable_8.setRuntimeParent( null);
    c_setVariable_8.setTagInfo( tagInfo_7);
    c_setVariable_8.doStart( context, out);
    c_setVariable_8.doEnd();
    
    
    RuntimeTagElement c_setVariable_9 = null;
    c_setVariable_9 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_8);
    c_setVariable_9.setRuntimeParent( null);
    c_setVariable_9.setTagInfo( tagInfo_8);
    c_setVariable_9.doStart( context, out);
    c_setVariable_9.doEnd();
    
    
    RuntimeTagElement c_if_1 = null;
    c_if_1 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "c:if", tagInfo_9);
    c_if_1.setRuntimeParent( null);
    c_if_1.setTagInfo( tagInfo_9);
    c_if_1.doStart( context, out);
    // When the test is false, okToProcessBody returns false and the package clause is skipped
    // entirely.
    while (c_if_1.okToProcessBody()) {
    out.write("package ");
    
    RuntimeTagElement c_get_2 = null;
    c_get_2 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "c:get", tagInfo_10);
    c_get_2.setRuntimeParent( c_if_1);
    c_get_2.setTagInfo( tagInfo_10);
    c_get_2.doStart( context, out);
    c_get_2.doEnd();
    
    out.write(";");
    out.write(NL);
    // Hands the written body back to the if tag, which decides whether the loop runs again; doEnd
    // then closes the tag.
    c_if_1.handleBodyContent( out );

    }
    c_if_1.doEnd();
    
    // XPathUtil.xpathString turns each stored XPath result into a string. The variables exist only
    // because the setVariable tags above already ran.
    String tableName = XPathUtil.xpathString(context.getVariable("tableName"));
	String schemaName = XPathUtil.xpathString(context.getVariable("schemaName"));
	// Boolean.valueOf is true only for the text "true" in any letter case, so a missing or empty
	// attribute counts as false.
	boolean includeSchemaInSQL = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("includeSchemaInSQL"))).booleanValue();
	String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
	boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields"))).booleanValue();
	String superClass = XPathUtil.xpathString(context.getVariable("superClass"));
	String packageName = XPathUtil.xpathString(context.getVariable("packageName"));
	String importAnnotations = XPathUtil.xpathString(context.getVariable("importAnnotations"));
	String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
	// Annotation texts written ahead of fields or getters for key and always-generated columns.
	String ID,GENERATED_KEY,scope,tabAnno;
	ID = "@Id";
	GENERATED_KEY = "@GeneratedKey";
	// Fields are public when genPublicFields is set and protected otherwise, and the non-public
	// case later gets accessors.
	if (genPublicFields) scope = "public";
	else scope = "protected";

	tabAnno = "";
	// The annotation is written only when the upper-cased bean name differs from the table name,
	// or when the schema must appear in SQL. For example, bean Employee with table EMPLOYEE gets
	// none unless includeSchemaInSQL is true, while table EMP gives @Table(name="EMP",
	// schema=...).
	if (!beanName.toUpperCase().equals(tableName) || includeSchemaInSQL)
	tabAnno = "@Table(name=\"" + DBHelper.escapeQuotes(tableName)  + "\", schema=\"" + DBHelper.escapeQuotes(schemaName) + "\")\n";

	// java.lang.Object and an empty value both mean no extends clause, so superClass becomes empty
	// and the class header carries nothing after the name.
	if (superClass.equals("java.lang.Object") || superClass.equals("")) {
	superClass = "";
	} else {
	// For a qualified name, an import is added only when the superclass lives in a different
	// package. For example, com.x.Base with packageName com.y gives index 5 and prefix com.x,
	// which differs, so ";import com.x.Base;" is appended and the header reads "extends Base".
	int index = superClass.lastIndexOf('.');
	if (index > 0) {
		if (!superClass.substring(0, index).equals(packageName)) {
			importTypes += ";import " +superClass + ";";
		}
		superClass = "extends " + superClass.substring(index + 1);
	} else {
		// A name with no dot after its first character is used as written after "extends".
		superClass = "extends " + superClass;
	}
	}

	// Splits the concatenated import lists on semicolons; StringTokenizer skips empty tokens, so
	// the leading semicolon of an appended import yields no blank line.
	StringTokenizer tokenizer = new StringTokenizer(importAnnotations + importTypes, ";");
	StringBuffer buf = new StringBuffer();
	while (tokenizer.hasMoreTokens()) {
	    // Each token is written verbatim, followed by a semicolon and \r\n, so every entry lands
	    // on its own line.
	    buf.append(tokenizer.nextToken()).append(";\r\n");
	}
	String imports = buf.toString();
	
	
	// Filled during the first field loop and used only after it, to build the all-fields
	// constructor's parameter list and body.
	StringBuffer constrBuf = new StringBuffer();
	ArrayList<String> assignments = new ArrayList<String>();
	int parmCount = 0;
	
    out.write(NL);
    out.write("/**************************************************************");
    out.write(NL);
    out.write(" *A bean that represents the ");
    out.write(tableName);
    out.write(" table.");
    out.write(NL);
    out.write(" * ");
    out.write(NL);
    out.write(" **************************************************************/");
    out.write(NL);
    out.write("// Imports");
    out.write(NL);
    out.write(imports);
    out.write(NL);
    out.write(" ");
    out.write(NL);
    // The annotation carries its own line break, so the class declaration starts on the next line;
    // when it is empty, the declaration follows the blank line directly.
    out.write(tabAnno);
    out.write("public class ");
    out.write(beanName);
    out.write(" ");
    // An empty superClass leaves two spaces before the opening brace, which is still valid Java.
    out.write(superClass);
    out.write(" {");
    out.write(NL);
    out.write(NL);
    out.write("\t// Class variables  ");
    out.write(NL);
    
    RuntimeTagElement c_iterate_1 = null;
    c_iterate_1 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "c:iterate", tagInfo_11);
    c_iterate_1.setRuntimeParent( null);
    c_iterate_1.setTagInfo( tagInfo_11);
    c_iterate_1.doStart( context, out);
    // The loop body writes one field declaration per field element and records that field's
    // constructor parameter and assignment.
    while (c_iterate_1.okToProcessBody()) {

    	
    // Each tag is parented to the iterate tag so it runs within the current pass, where $field is
    // the current field element.
    RuntimeTagElement c_setVariable_10 = null;
    c_setVariable_10 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_12);
    c_setVariable_10.setRuntimeParent( c_iterate_1);
    c_setVariable_10.setTagInfo( tagInfo_12);
    c_setVariable_10.doStart( context, out);
    c_setVariable_10.doEnd();
    
    
    RuntimeTagElement c_setVariable_11 = null;
    c_setVariable_11 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_13);
    c_setVariable_11.setRuntimeParent( c_iterate_1);
    c_setVariable_11.setTagInfo( tagInfo_13);
    c_setVariable_11.doStart( context, out);
    c_setVariable_11.doEnd();
    
    
    RuntimeTagElement c_setVariable_12 = null;
    c_setVariable_12 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_14);
    c_setVariable_12.setRuntimeParent( c_iterate_1);
    c_setVariable_12.setTagInfo( tagInfo_14);
    c_setVariable_12.doStart( context, out);
    c_setVariable_12.doEnd();
    
    
    RuntimeTagElement c_setVariable_13 = null;
    c_setVariable_13 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_15);
    c_setVariable_13.setRuntimeParent( c_iterate_1);
    c_setVariable_13.setTagInfo( tagInfo_15);
    c_setVariable_13.doStart( context, out);
    c_setVariable_13.doEnd();
    
    
    RuntimeTagElement c_setVariable_14 = null;
    c_setVariable_14 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_16);
    c_setVariable_14.setRuntimeParent( c_iterate_1);
    c_setVariable_14.setTagInfo( tagInfo_16);
    c_setVariable_14.doStart( context, out);
    c_setVariable_14.doEnd();

    	// These locals shadow nothing outside the loop body and are recomputed on every pass from
    	// the variables just set.
    	String colName =  XPathUtil.xpathString(context.getVariable("colName"));
    	String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
    	String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
    	boolean isKey = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey"))).booleanValue();
    	boolean isAlwaysGenCol = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isAlwaysGenCol"))).booleanValue();
		
	// The parameter text always ends with ", "; after the loop the final separator is trimmed
	// before use.
	parmCount++;
	constrBuf.append(javaType).append(" ").append(parmName).append(", ");
	// For parmName id this records "this.id = id;", one entry per field in loop order.
	assignments.add(new StringBuffer().append("this.").append(parmName).append(" = ").append(parmName).append(";").toString());

	String colAnno = "";
	String colFieldAnno = "";
	// A column annotation is needed unless the column name is all upper case and its lower-case
	// form equals the field name. For example, ID with field id needs none, while FIRST_NAME with
	// firstName gets @Column(name="FIRST_NAME") because first_name differs from firstName.
	if (!colName.toUpperCase().equals(colName) ||  !colName.toLowerCase().equals(parmName)) {
    	colAnno = "@Column(name=\""  + DBHelper.escapeQuotes(colName)  + "\") ";
	}
	// With public fields the annotation goes on the field; otherwise it stays empty here and is
	// written on the getter in the second loop.
	if (genPublicFields) {
	colFieldAnno = colAnno;
	}
	// The order matters: a column that is both always-generated and a key matches the first branch
	// and gets both annotations together. When fields are not public, every branch but the last
	// fails, so only a plain protected field is written.
	if (isAlwaysGenCol && isKey && genPublicFields) {
    	
    out.write("\t");
    out.write(GENERATED_KEY);
    out.write(" ");
    out.write(ID);
    out.write(" ");
    out.write(NL);
    out.write("\t");
    out.write(colFieldAnno);
    out.write(scope);
    out.write(" ");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
         } else if (isAlwaysGenCol && genPublicFields) {
    	
    out.write("\t");
    out.write(GENERATED_KEY);
    out.write(NL);
    out.write("\t");
    out.write(colFieldAnno);
    out.write(scope);
    out.write(" ");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
         } else if (isKey && genPublicFields) {
    	
    out.write("\t");
    out.write(ID);
    out.write(" ");
    out.write(NL);
    out.write("\t");
    out.write(colFieldAnno);
    out.write(scope);
    out.write(" ");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
          } else {
    	
    out.write("\t");
    out.write(colFieldAnno);
    out.write(scope);
    out.write(" ");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
           }
    
    // Hands the body back so the iterate tag can advance to the next field or stop.
    c_iterate_1.handleBodyContent( out );

    }
    c_iterate_1.doEnd();
    
    // The no-argument constructor is always written, even when the table has no fields.
    out.write(" \t");
    out.write(NL);
    out.write("    /**");
    out.write(NL);
    out.write("    * Constructor for ");
    out.write(beanName);
    out.write(".");
    out.write(NL);
    out.write("    */");
    out.write(NL);
    out.write(" \tpublic ");
    out.write(beanName);
    out.write("() {");
    out.write(NL);
    out.write(" \t\tsuper();");
    out.write(NL);
    out.write(" \t}\t");
    out.write(NL);

	// Write a constructor with parameters when there are
	// between 1 and 254 fields.
	if ( parmCount > 0 && parmCount < 255) {
	// Trims the trailing ", ", turning "int id, String name, " into "int id, String name". The
	// parmCount > 0 guard also matters because trimming an empty buffer would pass a negative
	// start to delete and throw.
	String constrParm = constrBuf.delete(constrBuf.length() - 2, constrBuf.length()).toString();
	
    out.write(" ");
    out.write(NL);
    out.write("    /**");
    out.write(NL);
    out.write("    * Constructor for ");
    out.write(beanName);
    out.write(" that sets all fields.");
    out.write(NL);
    out.write("    */ \t");
    out.write(NL);
    out.write(" \tpublic ");
    out.write(beanName);
    out.write("(");
    out.write(constrParm);
    out.write(") {");
    out.write(NL);
    out.write(" \t\tsuper();");
    out.write(NL);

	// Assignments are written in the order the fields were visited, one per line.
	for (int i = 0; i < assignments.size(); i++) {
    out.write(" \t\t");
    out.write(assignments.get(i));
    out.write(NL);
    }
    out.write(" \t}");
    out.write(NL);
    }

	// Getters and setters are written only for non-public fields.
	if (!genPublicFields) {

    
    // Runs only when fields are protected. With public fields, the annotations have already been
    // placed on the fields themselves.
    RuntimeTagElement c_iterate_2 = null;
    c_iterate_2 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "c:iterate", tagInfo_17);
    c_iterate_2.setRuntimeParent( null);
    c_iterate_2.setTagInfo( tagInfo_17);
    c_iterate_2.doStart( context, out);
    while (c_iterate_2.okToProcessBody()) {

    	
    // Re-reads the same per-field attributes as the first loop, because the context variables were
    // overwritten on each earlier pass.
    RuntimeTagElement c_setVariable_15 = null;
    c_setVariable_15 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_18);
    c_setVariable_15.setRuntimeParent( c_iterate_2);
    c_setVariable_15.setTagInfo( tagInfo_18);
    c_setVariable_15.doStart( context, out);
    c_setVariable_15.doEnd();
    
    
    RuntimeTagElement c_setVariable_16 = null;
    c_setVariable_16 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_19);
    c_setVariable_16.setRuntimeParent( c_iterate_2);
    c_setVariable_16.setTagInfo( tagInfo_19);
    c_setVariable_16.doStart( context, out);
    c_setVariable_16.doEnd();
    
    
    RuntimeTagElement c_setVariable_17 = null;
    c_setVariable_17 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_20);
    c_setVariable_17.setRuntimeParent( c_iterate_2);
    c_setVariable_17.setTagInfo( tagInfo_20);
    c_setVariable_17.doStart( context, out);
    c_setVariable_17.doEnd();
    
    
    RuntimeTagElement c_setVariable_18 = null;
    c_setVariable_18 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_21);
    c_setVariable_18.setRuntimeParent( c_iterate_2);
    c_setVariable_18.setTagInfo( tagInfo_21);
    c_setVariable_18.doStart( context, out);
    c_setVariable_18.doEnd();
    
    
    RuntimeTagElement c_setVariable_19 = null;
    c_setVariable_19 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", tagInfo_22);
    c_setVariable_19.setRuntimeParent( c_iterate_2);
    c_setVariable_19.setTagInfo( tagInfo_22);
    c_setVariable_19.doStart( context, out);
    c_setVariable_19.doEnd();

    	String colName = XPathUtil.xpathString(context.getVariable("colName"));
    	String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
	        // Capitalizes the first letter, so firstName gives FirstName for the method names.
	        // parmName must be non-empty here, since substring(0, 1) throws on an empty string.
	        String colNameForMethod = parmName.substring(0, 1).toUpperCase() + parmName.substring(1); 
    	String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
    	boolean isKey = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey"))).booleanValue();
    	boolean isAlwaysGenCol = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isAlwaysGenCol"))).booleanValue();
        	String getMethodName = "";
		// Only the boolean and Boolean types get an "is" prefix, as in isActive; every other type
		// gets "get", as in getFirstName.
		if (javaType.equals("boolean") || javaType.equals("Boolean")) 
			getMethodName = "is" + colNameForMethod;
		else
			getMethodName = "get" + colNameForMethod;

		String colAnno = "";
		// Uses the same test as the first loop, so a column annotated there on a public field gets
		// the same annotation here on its getter.
		if (!colName.toUpperCase().equals(colName) ||  !colName.toLowerCase().equals(parmName)) {
    	colAnno = "@Column(name=\""  + DBHelper.escapeQuotes(colName) +  "\") ";

		}
    
    out.write(" ");
    out.write(NL);
    out.write("    /**");
    out.write(NL);
    out.write("    * Get ");
    out.write(parmName);
    out.write(".");
    out.write(NL);
    out.write("    * @return return ");
    out.write(parmName);
    out.write(NL);
    out.write("    */");
    out.write(NL);
    // The getter carries the key and generated-key annotations in the same order as the
    // public-field case above.
    if (isAlwaysGenCol && isKey) {
    	
    out.write("\t");
    out.write(GENERATED_KEY);
    out.write(" ");
    out.write(ID);
    out.write(" ");
    out.write(NL);
    out.write("\t");
    out.write(colAnno);
    out.write("public ");
    out.write(javaType);
    out.write(" ");
    out.write(getMethodName);
    out.write("() {");
    out.write(NL);
    out.write("\t\treturn ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
    out.write("\t}");
    out.write(NL);
         } else if (isAlwaysGenCol){
    	
    out.write("\t");
    out.write(GENERATED_KEY);
    out.write(NL);
    out.write("\t");
    out.write(colAnno);
    out.write("public ");
    out.write(javaType);
    out.write(" ");
    out.write(getMethodName);
    out.write("() {");
    out.write(NL);
    out.write("\t\treturn ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
    out.write("\t}");
    out.write(NL);
          } else if (isKey) {
    	
    out.write("\t");
    out.write(ID);
    out.write(NL);
    out.write("\t");
    out.write(colAnno);
    out.write("public ");
    out.write(javaType);
    out.write(" ");
    out.write(getMethodName);
    out.write("() {");
    out.write(NL);
    out.write("\t\treturn ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
    out.write("\t}");
    out.write(NL);
         }
     else {
    	
    out.write("\t");
    out.write(colAnno);
    out.write("public ");
    out.write(javaType);
    out.write(" ");
    out.write(getMethodName);
    out.write("() {");
    out.write(NL);
    out.write("\t\treturn ");
    out.write(parmName);
    out.write(";");
    out.write(NL);
    out.write("\t}");
    out.write(NL);

     }
     
    out.write("\t ");
    out.write(NL);
    out.write("\t/**");
    out.write(NL);
    out.write("    * Set ");
    out.write(parmName);
    out.write(".");
    out.write(NL);
    out.write("    * @param ");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(NL);
    out.write("    */");
    out.write(NL);
    // The setter carries only @Id for key columns and never @GeneratedKey or the column
    // annotation.
    if (isKey) {
    	
    out.write("\t");
    out.write(ID);
    out.write(NL);
    out.write("\tpublic void set");
    out.write(colNameForMethod);
    out.write("(");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(" ) {");
    out.write(NL);
    out.write("\t\tthis.");
    out.write(parmName);
    out.write(" = ");
    out.write(parmName);
    out.write(";\t");
    out.write(NL);
    out.write("    }");
    out.write(NL);
         } else {
    	
    out.write("\tpublic void set");
    out.write(colNameForMethod);
    out.write("(");
    out.write(javaType);
    out.write(" ");
    out.write(parmName);
    out.write(" ) {");
    out.write(NL);
    out.write("\t\tthis.");
    out.write(parmName);
    out.write(" = ");
    out.write(parmName);
    out.write(";\t");
    out.write(NL);
    out.write("    }");
    out.write(NL);
         }
    // Ends this field's pass so the iterate tag can move to the next field.
    c_iterate_2.handleBodyContent( out );

    }
    c_iterate_2.doEnd();
	}
    // Closes the generated class after the constructors and any accessors.
    out.write(NL);
    out.write("}");

  }
}
