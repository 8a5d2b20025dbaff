/*
 * Implements an Eclipse JET2 template whose `generate` method writes the Java source of a
 * pureQuery inline-style sample class to the given writer. It first copies values from the
 * `/genCodeData` input model into context variables through `c:setVariable` tags, then reads them
 * back as Java strings to decide the connection setup, SQL text, handler expression and parameter
 * list. Output is emitted strictly in writing order: an optional package line, a class comment,
 * imports, a `main` method that turns command-line arguments into declared parameters, a
 * `queryIterator`, `update` or `call` invocation chosen from the statement, then commit, rollback
 * and close handling. Every runtime tag goes through create, parent, tag info, `doStart`, an
 * optional body loop and `doEnd`, and Java locals computed early are reused inside later tag
 * bodies.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

/**
 * Holds no instance fields: all per-run data lives in the `JET2Context` variables and in locals of
 * `generate`, and the static fields only describe the tags it creates.
 */
public class _jet_GenStmtInlineSample implements org.eclipse.jet.JET2Template {
  
  /**
   * Namespace of the JET control tag library; every `c:` tag below is created from it through the
   * context's tag factory.
   */
  private static final String _jetns_c = "org.eclipse.jet.controlTags";
  /**
   * Host line separator, so the emitted source gets platform line endings, while the reformatted
   * `importTypes` string carries `\r\n` of its own.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each `TagInfo` records the tag name, its position, and parallel arrays of attribute names and
   * values. This one binds the connection element's name attribute to the `connectionName` context
   * variable, which `generate` later reads as a string to build `DBHelper`.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_5_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",5,1,new String[]{"select","var"},new String[]{"/genCodeData/connection/@name","connectionName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_6_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",6,1,new String[]{"select","var"},new String[]{"/genCodeData/sqlStatements/testCode/@package","packageName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_7_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",7,1,new String[]{"select","var"},new String[]{"/genCodeData/sqlStatements/testCode/@inlineSampleName","inlineSampleName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Supplies the semicolon-separated import list that `generate` reformats into one statement per
   * line before writing it under the imports heading.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_8_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",8,1,new String[]{"select","var"},new String[]{"/genCodeData/sqlStatements/testCode/@importTypes","importTypes"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_9_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",9,1,new String[]{"select","var"},new String[]{"/genCodeData/sqlStatements/results/resultSet/bean/@name","beanName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Bound as a string and turned into a boolean by `Boolean.valueOf`, so only a value equal to
   * "true" ignoring case embeds the connection URL and user ID in the output.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_10_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",10,1,new String[]{"select","var"},new String[]{"/genCodeData/selection/@genIncludeConn","genIncludeConn"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Binds `child` to the elements under results; the later `local-name($child)` tests pick the
   * `resultSet` branch or the `sql` branch from it.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_54_3 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",54,3,new String[]{"select","var"},new String[]{"/genCodeData/sqlStatements/results/*","child"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * The same `resultSet` test is used again by `_td_c_if_269_3`: the first use gathers bean data,
   * the second writes the query code.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_56_3 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",56,3,new String[]{"test"},new String[]{"local-name($child) = 'resultSet' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_57_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",57,4,new String[]{"select","var"},new String[]{"$child/bean","bean"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_58_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",58,4,new String[]{"select","var"},new String[]{"$child/fieldInfos","fieldInfos"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_59_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",59,4,new String[]{"select","var"},new String[]{"$bean/@name","beanName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * In the `resultSet` case the statement element sits under `$child/sql`; in the `sql` case
   * `_td_c_setVariable_67_5` rebinds `sql` to `$child` itself.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_60_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",60,4,new String[]{"select","var"},new String[]{"$child/sql","sql"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_66_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",66,4,new String[]{"test"},new String[]{"local-name($child) = 'sql' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_67_5 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",67,5,new String[]{"select","var"},new String[]{"$child","sql"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Reads `sqlStmt` and `handlerClass` from whichever node `sql` was bound to by the two preceding
   * branches.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_69_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",69,4,new String[]{"select","var"},new String[]{"$sql/@sqlStmt","sqlStmt"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_70_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",70,4,new String[]{"select","var"},new String[]{"$sql/@handlerClass","handlerClass"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Node set of parameters kept as a variable so the `count($sqlParameters) > 0` tests can decide
   * whether any argument parsing code is emitted.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_82_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",82,4,new String[]{"select","var"},new String[]{"$sql/parameter","sqlParameters"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Iterates the same parameter nodes as `_td_c_iterate_147_2`: this pass only builds the comma
   * list for the call, the later one emits declarations and argument parsing.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_iterate_83_3 = 
    new org.eclipse.jet.taglib.TagInfo("c:iterate",83,3,new String[]{"select","var"},new String[]{"$sql/parameter","parameter"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_84_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",84,4,new String[]{"select","var"},new String[]{"$parameter/@name","parmName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_85_7 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",85,7,new String[]{"select","var"},new String[]{"$parameter/@javaType","javaType"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  /**
   * Skips the package line entirely when the package attribute is empty, giving a class in the
   * default package.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_102_1 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",102,1,new String[]{"test"},new String[]{"$packageName != ''"}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_get_103_9 = 
    new org.eclipse.jet.taglib.TagInfo("c:get",103,9,new String[]{"select"},new String[]{"$packageName"}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_140_2 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",140,2,new String[]{"test"},new String[]{"count($sqlParameters) > 0"}); //$NON-NLS-1$ //$NON-NLS-2$
  /**
   * A CALL statement gets an extra `parmNameList` in the generated code so output parameters can
   * be printed with their names.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_144_2 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",144,2,new String[]{"test"},new String[]{"$sql/@stmtType = 'CALL' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_iterate_147_2 = 
    new org.eclipse.jet.taglib.TagInfo("c:iterate",147,2,new String[]{"select","var"},new String[]{"$sql/parameter","parameter"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_148_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",148,4,new String[]{"select","var"},new String[]{"$parameter/@name","parmName"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_setVariable_149_7 = 
    new org.eclipse.jet.taglib.TagInfo("c:setVariable",149,7,new String[]{"select","var"},new String[]{"$parameter/@javaType","javaType"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_176_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",176,4,new String[]{"test"},new String[]{"$sql/@stmtType = 'CALL' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_269_3 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",269,3,new String[]{"test"},new String[]{"local-name($child) = 'resultSet' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_280_3 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",280,3,new String[]{"test"},new String[]{"local-name($child) = 'sql' "}); //$NON-NLS-1$ //$NON-NLS-2$
  /**
   * `update` is emitted for any non-CALL `sql` child and `call` for a CALL one, so exactly one of
   * the two nested bodies runs for a given statement type.
   */
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_281_4 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",281,4,new String[]{"test"},new String[]{"$sql/@stmtType != 'CALL' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_288_5 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",288,5,new String[]{"test"},new String[]{"$sql/@stmtType = 'CALL' "}); //$NON-NLS-1$ //$NON-NLS-2$
  private static final org.eclipse.jet.taglib.TagInfo _td_c_if_295_5 = 
    new org.eclipse.jet.taglib.TagInfo("c:if",295,5,new String[]{"test"},new String[]{"count($sqlParameters) > 0"}); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * Runs every step in a fixed order: the variable bindings first, then the Java locals derived
   * from them, then the textual output. A local such as `parmString` or `handlers` must be
   * complete before the tag body that writes it runs.
   */
  public void generate(final org.eclipse.jet.JET2Context context, final org.eclipse.jet.JET2Writer __out)
    {
    final org.eclipse.jet.JET2Writer out = __out;
    // Tag lifecycle: the factory creates the runtime tag, a null parent marks it as top level,
    // `doStart` evaluates the XPath select and stores the result under the var name, and `doEnd`
    // finishes it; setVariable tags have no body loop.
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_5_1);
    // line 5
    _jettag_c_setVariable_5_1.setRuntimeParent(null);
    // line 5
    _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1);
    // line 5
    _jettag_c_setVariable_5_1.doStart(context, out);
    // line 5
    _jettag_c_setVariable_5_1.doEnd();
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_6_1);
    // line 6
    _jettag_c_setVariable_6_1.setRuntimeParent(null);
    // line 6
    _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1);
    // line 6
    _jettag_c_setVariable_6_1.doStart(context, out);
    // line 6
    _jettag_c_setVariable_6_1.doEnd();
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1);
    // line 7
    _jettag_c_setVariable_7_1.setRuntimeParent(null);
    // line 7
    _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1);
    // line 7
    _jettag_c_setVariable_7_1.doStart(context, out);
    // line 7
    _jettag_c_setVariable_7_1.doEnd();
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1);
    // line 8
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    // line 8
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1);
    // line 8
    _jettag_c_setVariable_8_1.doStart(context, out);
    // line 8
    _jettag_c_setVariable_8_1.doEnd();
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1);
    // line 9
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    // line 9
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1);
    // line 9
    _jettag_c_setVariable_9_1.doStart(context, out);
    // line 9
    _jettag_c_setVariable_9_1.doEnd();
    org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_10_1);
    // line 10
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    // line 10
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1);
    // line 10
    _jettag_c_setVariable_10_1.doStart(context, out);
    // line 10
    _jettag_c_setVariable_10_1.doEnd();
    // First output is a line break, so the generated file starts with an empty line before any
    // package statement.
    out.write(NL);
    // line 12

  	/**
	 * Establish a dataDriver for the connection name
	 */

	String connectionName = 
		  org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("connectionName")); //$NON-NLS-1$

    // `DBHelper` is built from the connection name and later supplies the Oracle check, the
    // connection URL and the user ID; `connectionName` must be bound before this point.
    DBHelper dbHelper = new DBHelper(connectionName);


    // Written verbatim as the generated class name after `public class`.
    String inlineSampleName = 
		  org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("inlineSampleName")); //$NON-NLS-1$


    String importTypes = 
	      org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("importTypes")); //$NON-NLS-1$

    // An absent attribute gives an empty string, which `Boolean.valueOf` maps to false, so the
    // default is three runtime arguments.
    boolean genIncludeConn =  
          Boolean.valueOf(org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("genIncludeConn"))).booleanValue(); //$NON-NLS-1$

    // Read once and reused for both the call prefix choice and the output-parameter processing
    // guard.
    boolean isOracle = dbHelper.isOracle();

  		
	// Determine the result set type and generate the 
	// appropriate query method
	
	String iteratorClass = "";                           // For iterator only results
	// Both stay empty unless the `resultSet` branch runs; they are only written inside the
	// matching `resultSet` output body, so the empty values never reach the output.
	String beanName = "";                                // For bean results

    // Process the importTypes
    java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(importTypes,";");
    // Reformats the list so each token ends with `;` and a CRLF, e.g. "import a.B;import c.D"
    // becomes "import a.B;\r\nimport c.D;\r\n". Tokens must therefore already contain the `import`
    // keyword.
    StringBuffer buf = new StringBuffer();
    // `StringTokenizer` drops empty tokens, so doubled or trailing semicolons add nothing and an
    // empty input leaves `importTypes` as an empty string.
    while (tokenizer.hasMoreTokens()) {
    	 buf.append(tokenizer.nextToken()).append(";\r\n");
    }
    importTypes = buf.toString();

   	    
/////////////////////////////////////////////////////////////////////////////////////////////
//
// At this point we are ready to generate the code for 
//  (1) Statement initialization,
//  (2) Method calls,
//  (3) Result processing,
//
/////////////////////////////////////////////////////////////////////////////////////////////        


// (1) Statement initialization

       String connInit = "db = SampleUtil.getData (args[0], args[1], args[2]);";

       // Number of leading command-line arguments taken by the connection setup; statement
       // parameters are read from `args[argCnt]` onward and the generated length check uses it as
       // its minimum.
       int argCnt = 3;

       // When connection details are embedded, the URL and user ID become string literals in
       // `connInit` and only `args[0]` stays a runtime argument, so `argCnt` drops from 3 to 1.
       if (genIncludeConn) {
	       connInit = "db = SampleUtil.getData (\"" + 
                        dbHelper.getConnectionUrl() + "\", \"" +
                        dbHelper.getConnectionUserId() + "\", args[0]);";
           argCnt = 1;
       }


// (2) Method calls - callReturnValue and warningMessage depend on whether
//                    the database is Oracle.

       String warningMessage = "";

      String callReturnValue;
     
      if (isOracle) {
          callReturnValue = "";
          warningMessage = "//TODO: Custom ParameterHandler and CallHandlerWithParameters classes may be required.\n";
  	  } else {
          callReturnValue = "StoredProcedureResult spResult = ";
  	  }

/////////////////////////////////////////////////////////////////////////////////////////////
//
//  (3) Process result - either a result set or a row count
//
/////////////////////////////////////////////////////////////////////////////////////////////                


// Gather the information needed by different sections of the generated code  


      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_54_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_54_3);
      // line 54
      _jettag_c_setVariable_54_3.setRuntimeParent(null);
      // line 54
      _jettag_c_setVariable_54_3.setTagInfo(_td_c_setVariable_54_3);
      // line 54
      _jettag_c_setVariable_54_3.doStart(context, out);
      // line 54
      _jettag_c_setVariable_54_3.doEnd();
      // Writes a tab pair and line break into the output between the variable setup and the first
      // conditional.
      out.write("\t\t");
      out.write(NL);
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_56_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_56_3);
      // line 56
      _jettag_c_if_56_3.setRuntimeParent(null);
      // line 56
      _jettag_c_if_56_3.setTagInfo(_td_c_if_56_3);
      // line 56
      _jettag_c_if_56_3.doStart(context, out);
      // `c:if` allows its body at most once, when its test held in `doStart`; `handleBodyContent`
      // then ends the loop. With a false test none of the body runs.
      while (_jettag_c_if_56_3.okToProcessBody()) {
        // Nested tags get the enclosing tag as runtime parent, unlike the top-level ones that pass
        // null.
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_57_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_57_4);
        // line 57
        _jettag_c_setVariable_57_4.setRuntimeParent(_jettag_c_if_56_3);
        // line 57
        _jettag_c_setVariable_57_4.setTagInfo(_td_c_setVariable_57_4);
        // line 57
        _jettag_c_setVariable_57_4.doStart(context, out);
        // line 57
        _jettag_c_setVariable_57_4.doEnd();
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_58_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_58_4);
        // line 58
        _jettag_c_setVariable_58_4.setRuntimeParent(_jettag_c_if_56_3);
        // line 58
        _jettag_c_setVariable_58_4.setTagInfo(_td_c_setVariable_58_4);
        // line 58
        _jettag_c_setVariable_58_4.doStart(context, out);
        // line 58
        _jettag_c_setVariable_58_4.doEnd();
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_59_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_59_4);
        // line 59
        _jettag_c_setVariable_59_4.setRuntimeParent(_jettag_c_if_56_3);
        // line 59
        _jettag_c_setVariable_59_4.setTagInfo(_td_c_setVariable_59_4);
        // line 59
        _jettag_c_setVariable_59_4.doStart(context, out);
        // line 59
        _jettag_c_setVariable_59_4.doEnd();
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_60_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_60_4);
        // line 60
        _jettag_c_setVariable_60_4.setRuntimeParent(_jettag_c_if_56_3);
        // line 60
        _jettag_c_setVariable_60_4.setTagInfo(_td_c_setVariable_60_4);
        // line 60
        _jettag_c_setVariable_60_4.doStart(context, out);
        // line 60
        _jettag_c_setVariable_60_4.doEnd();
        // line 62

		beanName = 
			org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("beanName")); //$NON-NLS-1$
		           // Builds the class-literal argument for `queryIterator`, e.g. bean name
		           // `Employee` gives `Employee.class`.
		           iteratorClass = beanName + ".class";
        _jettag_c_if_56_3.handleBodyContent(out);
      }
      _jettag_c_if_56_3.doEnd();
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_66_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_66_4);
      // line 66
      _jettag_c_if_66_4.setRuntimeParent(null);
      // line 66
      _jettag_c_if_66_4.setTagInfo(_td_c_if_66_4);
      // line 66
      _jettag_c_if_66_4.doStart(context, out);
      // Only rebinds `sql`; no Java locals are set here because `sqlStmt` and `handlerClass` are
      // read after both branches for either case.
      while (_jettag_c_if_66_4.okToProcessBody()) {
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_67_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_67_5);
        // line 67
        _jettag_c_setVariable_67_5.setRuntimeParent(_jettag_c_if_66_4);
        // line 67
        _jettag_c_setVariable_67_5.setTagInfo(_td_c_setVariable_67_5);
        // line 67
        _jettag_c_setVariable_67_5.doStart(context, out);
        // line 67
        _jettag_c_setVariable_67_5.doEnd();
        // line 68

           	
        _jettag_c_if_66_4.handleBodyContent(out);
      }
      _jettag_c_if_66_4.doEnd();
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_69_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_69_4);
      // line 69
      _jettag_c_setVariable_69_4.setRuntimeParent(null);
      // line 69
      _jettag_c_setVariable_69_4.setTagInfo(_td_c_setVariable_69_4);
      // line 69
      _jettag_c_setVariable_69_4.doStart(context, out);
      // line 69
      _jettag_c_setVariable_69_4.doEnd();
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_70_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_70_4);
      // line 70
      _jettag_c_setVariable_70_4.setRuntimeParent(null);
      // line 70
      _jettag_c_setVariable_70_4.setTagInfo(_td_c_setVariable_70_4);
      // line 70
      _jettag_c_setVariable_70_4.doStart(context, out);
      // line 70
      _jettag_c_setVariable_70_4.doEnd();
      // line 72

		  // Prepare for next query statement - may be a CALL
		  String sqlStmt=DBHelper.escapeQuotes(
		       org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("sqlStmt"))); //$NON-NLS-1$
		    		                                           		  
          // Name of handler class (if it exists)
          String handlerClass = 
		      org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("handlerClass")); //$NON-NLS-1$
                            

		  // Starts with a leading separator so `parmString` can follow the quoted SQL directly,
		  // e.g. parameters `a` and `b` give ", a, b, " before trimming.
		  StringBuffer bufParms = new StringBuffer().append(", ");  
		  String parmString = "";
          String handlers = "";                                     // Handler could be default or specific
		  
		  // An empty handler name leaves `handlers` empty, so no handler argument is written into
		  // the call.
		  if (handlerClass.length() > 0) {
				handlers = "new " + handlerClass + "()";
		  }
		  
		  // Shared across both parameter iterations; after them it holds the type of the last
		  // parameter read.
		  String javaType = "";

      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_82_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_82_4);
      // line 82
      _jettag_c_setVariable_82_4.setRuntimeParent(null);
      // line 82
      _jettag_c_setVariable_82_4.setTagInfo(_td_c_setVariable_82_4);
      // line 82
      _jettag_c_setVariable_82_4.doStart(context, out);
      // line 82
      _jettag_c_setVariable_82_4.doEnd();
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_iterate_83_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_83_3);
      // line 83
      _jettag_c_iterate_83_3.setRuntimeParent(null);
      // line 83
      _jettag_c_iterate_83_3.setTagInfo(_td_c_iterate_83_3);
      // line 83
      _jettag_c_iterate_83_3.doStart(context, out);
      // `c:iterate` runs this body once per parameter node with `parameter` rebound each time;
      // with no parameters the body never runs and `bufParms` stays ", ".
      while (_jettag_c_iterate_83_3.okToProcessBody()) {
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_84_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_84_4);
        // line 84
        _jettag_c_setVariable_84_4.setRuntimeParent(_jettag_c_iterate_83_3);
        // line 84
        _jettag_c_setVariable_84_4.setTagInfo(_td_c_setVariable_84_4);
        // line 84
        _jettag_c_setVariable_84_4.doStart(context, out);
        // line 84
        _jettag_c_setVariable_84_4.doEnd();
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_85_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_85_7);
        // line 85
        _jettag_c_setVariable_85_7.setRuntimeParent(_jettag_c_iterate_83_3);
        // line 85
        _jettag_c_setVariable_85_7.setTagInfo(_td_c_setVariable_85_7);
        // line 85
        _jettag_c_setVariable_85_7.doStart(context, out);
        // line 85
        _jettag_c_setVariable_85_7.doEnd();
        // line 86

	        String parmName = 
			   org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
			                                      

			javaType = 
			   org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$
	                                        

           // Appends the parameter name followed by a separator; the trailing ", " is removed
           // after the loop.
           bufParms.append(parmName).append(", ");

        _jettag_c_iterate_83_3.handleBodyContent(out);
      }
      _jettag_c_iterate_83_3.doEnd();
      // line 94

	   if (bufParms.length() > 0) {
	   		// Cuts the last two characters: ", a, b, " becomes ", a, b", and with no parameters ",
	   		// " becomes an empty string.
	   		parmString = bufParms.delete(bufParms.length()-2, bufParms.length()).toString();
			// The handler expression gets its own leading comma so it sits between the SQL string
			// and the parameter list, e.g. `"..." , new H()`.
			if (handlers.length() > 0) {
			   handlers = ", " + handlers;
		    }
	   }
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_102_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_102_1);
      // line 102
      _jettag_c_if_102_1.setRuntimeParent(null);
      // line 102
      _jettag_c_if_102_1.setTagInfo(_td_c_if_102_1);
      // line 102
      _jettag_c_if_102_1.doStart(context, out);
      // The body writes `package`, the value produced by `c:get`, and a semicolon as one line.
      while (_jettag_c_if_102_1.okToProcessBody()) {
        out.write("package ");
        // `c:get` evaluates its select and writes the resulting text straight into the output at
        // this position.
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_get_103_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_103_9);
        // line 103
        _jettag_c_get_103_9.setRuntimeParent(_jettag_c_if_102_1);
        // line 103
        _jettag_c_get_103_9.setTagInfo(_td_c_get_103_9);
        // line 103
        _jettag_c_get_103_9.doStart(context, out);
        // line 103
        _jettag_c_get_103_9.doEnd();
        out.write(";");
        out.write(NL);
        _jettag_c_if_102_1.handleBodyContent(out);
      }
      _jettag_c_if_102_1.doEnd();
      out.write("/*****************************************************************************");
      out.write(NL);
      out.write(" * ");
      out.write(NL);
      out.write(" * A class to execute the SQL statements inline.");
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
      out.write(" * ");
      out.write(NL);
      out.write(" */");
      out.write(NL);
      out.write(" ");
      out.write(NL);
      out.write("// Imports ");
      out.write(NL);
      // Already split into lines and terminated with semicolons by the earlier tokenizer step.
      out.write( importTypes ); 
      out.write(NL);
      out.write("import com.ibm.pdq.runtime.Data;");
      out.write(NL);
      out.write("import pureQuery.example.SampleUtil;");
      out.write(NL);
      out.write(NL);
      out.write("public class ");
      out.write( inlineSampleName ); 
      out.write(" {");
      out.write(NL);
      out.write(NL);
      out.write("  public static Data db = null;");
      out.write(NL);
      out.write("   ");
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
      out.write(NL);
      out.write("\ttry {");
      out.write(NL);
      out.write("\t\tif (args.length < ");
      // The generated program returns early with a message when fewer than `argCnt` arguments are
      // given, e.g. `args.length < 3` without embedded connection details.
      out.write( argCnt ); 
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
      out.write("\t\t");
      // Either reads all three connection values from `args` or uses the embedded URL and user ID
      // with `args[0]`.
      out.write( connInit ); 
      out.write(NL);
      // Auto-commit is turned off so the later `db.commit()` and the rollback in the generated
      // catch block control the transaction.
      out.write("\t\tdb.setAutoCommit(false);");
      out.write(NL);
      // line 138

    int index;

      // Argument parsing code is emitted only when the statement has at least one parameter;
      // `index` is set inside the body and used by the nested iteration.
      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_140_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_140_2);
      // line 140
      _jettag_c_if_140_2.setRuntimeParent(null);
      // line 140
      _jettag_c_if_140_2.setTagInfo(_td_c_if_140_2);
      // line 140
      _jettag_c_if_140_2.doStart(context, out);
      // `index` starts at `argCnt`, so the first statement parameter is read from the first
      // argument after the connection ones.
      while (_jettag_c_if_140_2.okToProcessBody()) {
        // line 141

      	index = argCnt;
      	
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_144_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_144_2);
        // line 144
        _jettag_c_if_144_2.setRuntimeParent(_jettag_c_if_140_2);
        // line 144
        _jettag_c_if_144_2.setTagInfo(_td_c_if_144_2);
        // line 144
        _jettag_c_if_144_2.doStart(context, out);
        // Writes the declaration of the name list once, ahead of the per-parameter lines that add
        // to it.
        while (_jettag_c_if_144_2.okToProcessBody()) {
          // line 145


			out.write(" java.util.ArrayList<String> parmNameList = new java.util.ArrayList<String>();");
			out.write(NL);
        
          _jettag_c_if_144_2.handleBodyContent(out);
        }
        _jettag_c_if_144_2.doEnd();
        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_iterate_147_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_147_2);
        // line 147
        _jettag_c_iterate_147_2.setRuntimeParent(_jettag_c_if_140_2);
        // line 147
        _jettag_c_iterate_147_2.setTagInfo(_td_c_iterate_147_2);
        // line 147
        _jettag_c_iterate_147_2.doStart(context, out);
        // Per parameter, emits a default-initialised declaration, an optional name-list entry, and
        // a guarded assignment from the next argument.
        while (_jettag_c_iterate_147_2.okToProcessBody()) {
          org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_148_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_148_4);
          // line 148
          _jettag_c_setVariable_148_4.setRuntimeParent(_jettag_c_iterate_147_2);
          // line 148
          _jettag_c_setVariable_148_4.setTagInfo(_td_c_setVariable_148_4);
          // line 148
          _jettag_c_setVariable_148_4.doStart(context, out);
          // line 148
          _jettag_c_setVariable_148_4.doEnd();
          org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_setVariable_149_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_149_7);
          // line 149
          _jettag_c_setVariable_149_7.setRuntimeParent(_jettag_c_iterate_147_2);
          // line 149
          _jettag_c_setVariable_149_7.setTagInfo(_td_c_setVariable_149_7);
          // line 149
          _jettag_c_setVariable_149_7.doStart(context, out);
          // line 149
          _jettag_c_setVariable_149_7.doEnd();
          // line 150

	        String parmName = 
			   org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
			                                      

			// Reassigns the shared `javaType` so the type checks below apply to the current
			// parameter.
			javaType = 
			   org.eclipse.jet.xpath.XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$
	                                        

			// Numeric primitives get `0`, e.g. parameter `count` of type int yields `int count =
			// 0;`.
			if (javaType.equals("int") || javaType.equals("short") || javaType.equals("long")
			     || javaType.equals("double") || javaType.equals("float"))  {
	          out.write("\t\t");
          out.write( javaType ); 
          out.write(" ");
          out.write( parmName ); 
          out.write(" = 0;");
          out.write(NL);
          // line 160
 } else if (javaType.equals("byte")) { 
          // `byte` is handled separately but also starts at `0`.
          out.write("\t\t");
          out.write( javaType ); 
          out.write(" ");
          out.write( parmName ); 
          out.write(" = 0;");
          out.write(NL);
          // line 162
 } else if (javaType.equals("boolean")) { 
          // `boolean` starts at `false`, since a primitive cannot take null.
          out.write("\t\t");
          out.write( javaType ); 
          out.write(" ");
          out.write( parmName ); 
          out.write(" = false;");
          out.write(NL);
          // line 164
  } else {         
          // Every other type, including wrapper classes, `String`, `BigDecimal` and arrays, is
          // declared with `null`.
          out.write("\t\t");
          out.write( javaType ); 
          out.write(" ");
          out.write( parmName ); 
          out.write(" = null;");
          out.write(NL);
          // line 166
 } 
          // line 167


        org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_176_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_176_4);
        // line 176
        _jettag_c_if_176_4.setRuntimeParent(_jettag_c_iterate_147_2);
        // line 176
        _jettag_c_if_176_4.setTagInfo(_td_c_if_176_4);
        // line 176
        _jettag_c_if_176_4.doStart(context, out);
        // Only for CALL statements, so `parmNameList` is filled in the same order as the
        // parameters are declared.
        while (_jettag_c_if_176_4.okToProcessBody()) {
          // line 177

			out.write(" \t\tparmNameList.add(\"");
			out.write(parmName);
			out.write("\");");
			out.write(NL);
					
          _jettag_c_if_176_4.handleBodyContent(out);
        }
        _jettag_c_if_176_4.doEnd();
        // line 182


          out.write(" \t\tif (args.length > ");
          // Each parameter is guarded by its own length check, e.g. with `argCnt` 3 the first
          // parameter is read only when `args.length > 3`, from `args[3]`.
          out.write( index ); 
          out.write(") {");
          out.write(NL);
          // line 183

			   if (javaType.equals("String")) { 
          // Text types take the argument as is; the branches below parse it with the matching
          // wrapper or library conversion.
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = args[");
          out.write( index ); 
          out.write("];");
          out.write(NL);
          // line 186

			} else if (javaType.equals("int"))  { 
          // A non-numeric argument makes the generated `parseInt` throw, which the generated catch
          // block reports before rolling back.
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Integer.parseInt(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 189

			} else if (javaType.equals("short"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          // Primitive short, long, double and float use `valueOf` followed by the primitive
          // accessor; the wrapper-type branches further down keep the boxed result.
          out.write(" = Short.valueOf(args[");
          out.write( index ); 
          out.write("]).shortValue();");
          out.write(NL);
          // line 192

			} else if (javaType.equals("long"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Long.valueOf(args[");
          out.write( index ); 
          out.write("]).longValue();");
          out.write(NL);
          // line 195

			} else if (javaType.equals("double"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Double.valueOf(args[");
          out.write( index ); 
          out.write("]).doubleValue();");
          out.write(NL);
          // line 198

			} else if (javaType.equals("float"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Float.valueOf(args[");
          out.write( index ); 
          out.write("]).floatValue();");
          out.write(NL);
          // line 201

			} else if (javaType.equals("boolean"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Boolean.parseBoolean(args[");
          out.write( index ); 
          out.write("]);");
          out.write("\t\t\t");
          out.write(NL);
          // line 204

			} else if (javaType.equals("Integer"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Integer.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 207

			} else if (javaType.equals("Short"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Short.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 210

			} else if (javaType.equals("Long"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Long.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 213

			} else if (javaType.equals("Double"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Double.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 216

			} else if (javaType.equals("Float"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Float.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 219

			} else if (javaType.equals("Boolean"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Boolean.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write("\t\t\t");
          out.write(NL);
          // line 222

			} else if (javaType.equals("BigDecimal"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          // The generated code uses simple names such as `BigDecimal`, `Date`, `Time` and
          // `Timestamp`, so their imports must come from `importTypes`.
          out.write(" = new BigDecimal(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 225

			} else if (javaType.equals("Date"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Date.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 228

			} else if (javaType.equals("Time"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Time.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 231

			} else if (javaType.equals("Timestamp"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Timestamp.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 234

			} else if (javaType.equals("byte[]"))  { 
          // Byte arrays take the bytes of the argument string through `String.getBytes()`.
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = args[");
          out.write( index ); 
          out.write("].getBytes();");
          out.write(NL);
          // line 237

			} else if (javaType.equals("byte"))  { 
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = Byte.valueOf(args[");
          out.write( index ); 
          out.write("]);");
          out.write(NL);
          // line 240

			} else if (javaType.equals("Object"))  { 
          // An unmatched type writes no assignment, leaving an empty guarded block, though `index`
          // still advances for the next parameter.
          out.write("\t\t\t");
          out.write( parmName ); 
          out.write(" = args[");
          out.write( index ); 
          out.write("];");
          out.write(NL);
          // line 243

			} 
          // line 244

			index++;
          // line 245
          out.write("  \t\t}");
          // Closes the guarded block; `index` has already been incremented so the next parameter
          // reads the following argument.
          out.write(NL);
          // line 246


          _jettag_c_iterate_147_2.handleBodyContent(out);
        }
        _jettag_c_iterate_147_2.doEnd();
        _jettag_c_if_140_2.handleBodyContent(out);
      }
      // After the parameter section, the statement invocation is written whether or not any
      // parameters existed.
      _jettag_c_if_140_2.doEnd();
      out.write(" ");
      out.write(NL);
      out.write("\t\t// Execute SQL statement");
      out.write(NL);
      // line 258


      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_269_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_269_3);
      // line 269
      _jettag_c_if_269_3.setRuntimeParent(null);
      // line 269
      _jettag_c_if_269_3.setTagInfo(_td_c_if_269_3);
      // line 269
      _jettag_c_if_269_3.doStart(context, out);
      // Written only for a `resultSet` child, using `beanName`, `sqlStmt`, `handlers`,
      // `iteratorClass` and `parmString` computed earlier.
      while (_jettag_c_if_269_3.okToProcessBody()) {
        out.write(" \t\tIterator<");
        out.write( beanName ); 
        out.write("> beanIter = ");
        out.write(NL);
        out.write(" \t\t\t\tdb.queryIterator(\"");
        out.write( sqlStmt ); 
        out.write("\"");
        // Empty when no handler class is set; otherwise already prefixed with a comma.
        out.write( handlers ); 
        out.write(NL);
        out.write("  \t\t\t\t\t\t\t,");
        // The class literal is written after a comma, and `parmString` follows with its own
        // leading comma or adds nothing.
        out.write( iteratorClass ); 
        out.write( parmString ); 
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
        _jettag_c_if_269_3.handleBodyContent(out);
      }
      _jettag_c_if_269_3.doEnd();
      // line 280

      org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_280_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_280_3);
      // line 280
      _jettag_c_if_280_3.setRuntimeParent(null);
      // line 280
      _jettag_c_if_280_3.setTagInfo(_td_c_if_280_3);
      // line 280
      _jettag_c_if_280_3.doStart(context, out);
      // Covers the `sql` child; the nested tests choose between the update form and the call form
      // by statement type.
      while (_jettag_c_if_280_3.okToProcessBody()) {
        // line 281

         org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_281_4 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_281_4);
         // line 281
         _jettag_c_if_281_4.setRuntimeParent(_jettag_c_if_280_3);
         // line 281
         _jettag_c_if_281_4.setTagInfo(_td_c_if_281_4);
         // line 281
         _jettag_c_if_281_4.doStart(context, out);
         while (_jettag_c_if_281_4.okToProcessBody()) {
           out.write(NL);
           // Produces e.g. `int rc = db.update("..." , a, b);`, and with no parameters just the
           // quoted SQL followed by `);`.
           out.write("\t    int rc = db.update(\"");
           out.write( sqlStmt ); 
           out.write("\"");
           out.write(NL);
           out.write("  \t\t\t\t\t\t\t");
           out.write( parmString ); 
           out.write(");");
           out.write(NL);
           out.write("\t\tSampleUtil.println(\"Results for db.update\");");
           out.write(NL);
           out.write("\t\tSampleUtil.println(String.valueOf(rc));  ");
           out.write(NL);
           _jettag_c_if_281_4.handleBodyContent(out);
         }
         _jettag_c_if_281_4.doEnd();
         org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_288_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_288_5);
         // line 288
         _jettag_c_if_288_5.setRuntimeParent(_jettag_c_if_280_3);
         // line 288
         _jettag_c_if_288_5.setTagInfo(_td_c_if_288_5);
         // line 288
         _jettag_c_if_288_5.doStart(context, out);
         // The warning text is empty for non-Oracle, and `callReturnValue` is empty for Oracle, so
         // exactly one of them contributes text.
         while (_jettag_c_if_288_5.okToProcessBody()) {
           out.write("   \t \t");
           out.write( warningMessage ); 
           out.write( callReturnValue ); 
           out.write("db.call(\"");
           out.write( sqlStmt ); 
           out.write("\"");
           out.write( handlers ); 
           out.write(NL);
           out.write(" \t\t\t\t\t\t\t\t\t\t\t\t  ");
           out.write( parmString ); 
           out.write(");");
           out.write(NL);
           // Output-parameter and result-set code reads `spResult`, which is declared only in the
           // non-Oracle case, so it is written only then.
           if (!isOracle) {
            out.write("  ");
            out.write(NL);
            // line 292

				org.eclipse.jet.taglib.RuntimeTagElement _jettag_c_if_295_5 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_295_5);
				// line 295
				_jettag_c_if_295_5.setRuntimeParent(_jettag_c_if_288_5);
				// line 295
				_jettag_c_if_295_5.setTagInfo(_td_c_if_295_5);
				// line 295
				_jettag_c_if_295_5.doStart(context, out);
				// Only when the statement has parameters; then the generated code prints each
				// output value labelled with the name at the same position in `parmNameList`.
				while (_jettag_c_if_295_5.okToProcessBody()) {
					out.write("  \t\t// Process output parameters");
					out.write(NL);
					out.write("  \t\tSampleUtil.println(\"Parameter values after execution of data.call\");");
					out.write(NL);
					// `getOutputParms` may return null in the generated code's own check, and the
					// loop is skipped then.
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
					_jettag_c_if_295_5.handleBodyContent(out);
				}
				_jettag_c_if_295_5.doEnd();
				out.write("\t\t\t\t\t\t ");
				out.write(NL);
				out.write("\t\t// Process result sets");
				out.write(NL);
				out.write("\t\tSampleUtil.println(\"Results for db.call\");");
				out.write(NL);
				// The generated loop keeps calling `getResults` and prints each result set until
				// it returns null.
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
            // line 312

			} // Isoracle
            // Ends the CALL body; the enclosing `sql` test's body then finishes as well.
            _jettag_c_if_288_5.handleBodyContent(out);
         }
         _jettag_c_if_288_5.doEnd();
         // line 290

         _jettag_c_if_280_3.handleBodyContent(out);
      }
      _jettag_c_if_280_3.doEnd();
      // line 315

          out.write("\t");
          out.write(NL);
          // The commit comes after whichever statement was emitted, so all work done in the
          // generated `main` is committed together.
          out.write("\t\tdb.commit();");
          out.write(NL);
          // Any exception in the generated code prints its message and text and rolls back when a
          // connection was opened.
          out.write("\t} catch (Exception exp) {");
          out.write(NL);
          out.write("\t\tSampleUtil.println(exp.getMessage());");
          out.write(NL);
          out.write("\t\tSampleUtil.println(exp.toString());");
          out.write(NL);
          out.write("\t\tif (db != null)");
          out.write(NL);
          out.write("\t\t\tdb.rollback();");
          out.write(NL);
          out.write("\t}");
          out.write(NL);
          // The generated finally block closes `db` if it was created, whether the try block
          // succeeded or failed.
          out.write("\tfinally {");
          out.write(NL);
          out.write("\t\tif (db != null)");
          out.write(NL);
          out.write("\t\t\tdb.close();\t");
          out.write(NL);
          out.write("\t}\t\t\t\t");
          out.write(NL);
          out.write("  } ");
          out.write(NL);
          out.write("  ");
          out.write(NL);
          // The final closing brace of the generated class is written without a trailing line
          // separator.
          out.write("}");
    }
  
}
