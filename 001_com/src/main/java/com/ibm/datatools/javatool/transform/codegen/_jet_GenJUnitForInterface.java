/*
 * Emits the source text of a JUnit test class for a data-access interface, reading its inputs from
 * the genCodeData document held in the JET context. First, setVariable tags copy document
 * attributes into context variables, which plain Java then reads back with XPathUtil to build the
 * import block and the connection settings. Next it writes the package line, the imports, a static
 * field and a @BeforeClass method. Then it writes one numbered @Test method per child of the
 * results element, followed by an @AfterClass method and, when asked, a java:merge tag. Every tag
 * follows the same order of calls: create, set parent, set info, doStart, then an okToProcessBody
 * loop, then doEnd.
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
 * Holds only static final fields, so all per-run state lives in the JET2Context and in locals of
 * generate.
 */
public class  _jet_GenJUnitForInterface implements JET2Template {
  /**
   * Namespace keys passed to the tag factory to pick the tag library: control tags for
   * c:setVariable, c:if, c:iterate and c:get, and Java tags for java:merge.
   */
  private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags";
  private static final String JAVA_TAGS_NS = "org.eclipse.jet.javaTags";

  /**
   * Platform line separator, used for every line break written straight to the writer; the import
   * block built in generate uses an explicit CR LF after each entry instead.
   */
  private static final String NL = System.getProperty("line.separator");
  /**
   * Each TagInfo holds a tag name, the tag's position in the template, and matched arrays of
   * attribute names and values; here the select expression is an absolute path into genCodeData
   * and var is the context variable it fills.
   */
  private static final TagInfo setVariableInfo5_1 =
    new TagInfo(
      "c:setVariable",
      5,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/connection/@name", "connectionName"
      }
    );
  private static final TagInfo setVariableInfo6_1 =
    new TagInfo(
      "c:setVariable",
      6,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/interface/@package", "interfacePkg"
      }
    );
  private static final TagInfo setVariableInfo7_1 =
    new TagInfo(
      "c:setVariable",
      7,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/interface/@interfaceName", "interfaceName"
      }
    );
  private static final TagInfo setVariableInfo8_1 =
    new TagInfo(
      "c:setVariable",
      8,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/testCode/@package", "packageName"
      }
    );
  private static final TagInfo setVariableInfo9_1 =
    new TagInfo(
      "c:setVariable",
      9,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/testCode/@interfaceTestName", "interfaceTestName"
      }
    );
  private static final TagInfo setVariableInfo10_1 =
    new TagInfo(
      "c:setVariable",
      10,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/testCode/@importTypes", "importTypes"
      }
    );
  /**
   * The selection flag decides whether real connection details are written into the emitted test
   * or placeholders are written instead.
   */
  private static final TagInfo setVariableInfo11_1 =
    new TagInfo(
      "c:setVariable",
      11,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/selection/@genIncludeConn", "genIncludeConn"
      }
    );
  /**
   * Guards the package declaration, so an empty packageName puts the emitted class in the default
   * package.
   */
  private static final TagInfo ifInfo52_1 =
    new TagInfo(
      "c:if",
      52,
      1,
      new String[] {
        "test"
      },
      new String[] {
        "$packageName != ''"
      }
    );
  private static final TagInfo getInfo53_9 =
    new TagInfo(
      "c:get",
      53,
      9,
      new String[] {
        "select"
      },
      new String[] {
        "$packageName"
      }
    );
  /**
   * Selects every child element of results, not only sql elements; the c:if that follows filters
   * by local name.
   */
  private static final TagInfo iterateInfo94_1 =
    new TagInfo(
      "c:iterate",
      94,
      1,
      new String[] {
        "select", "var"
      },
      new String[] {
        "/genCodeData/sqlStatements/results/*", "child"
      }
    );
  /**
   * The XPath string literal keeps a trailing space inside the attribute value; it is still a
   * complete test expression.
   */
  private static final TagInfo ifInfo95_4 =
    new TagInfo(
      "c:if",
      95,
      4,
      new String[] {
        "test"
      },
      new String[] {
        "local-name($child) = 'sql' "
      }
    );
  private static final TagInfo setVariableInfo96_5 =
    new TagInfo(
      "c:setVariable",
      96,
      5,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$child", "sql"
      }
    );
  private static final TagInfo setVariableInfo97_5 =
    new TagInfo(
      "c:setVariable",
      97,
      5,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$sql/@methodName", "methodName"
      }
    );
  private static final TagInfo setVariableInfo98_5 =
    new TagInfo(
      "c:setVariable",
      98,
      5,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$sql/@returnType", "returnType"
      }
    );
  /**
   * Binds the parameter node set of the current statement so the later count test can decide
   * whether any declarations are emitted.
   */
  private static final TagInfo setVariableInfo108_4 =
    new TagInfo(
      "c:setVariable",
      108,
      4,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$sql/parameter", "sqlParameters"
      }
    );
  /**
   * The same select as the later iterate; this loop only collects the call arguments, and the
   * second one writes the local declarations.
   */
  private static final TagInfo iterateInfo109_3 =
    new TagInfo(
      "c:iterate",
      109,
      3,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$sql/parameter", "parameter"
      }
    );
  private static final TagInfo setVariableInfo110_4 =
    new TagInfo(
      "c:setVariable",
      110,
      4,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$parameter/@name", "parmName"
      }
    );
  private static final TagInfo setVariableInfo111_7 =
    new TagInfo(
      "c:setVariable",
      111,
      7,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$parameter/@javaType", "javaType"
      }
    );
  /**
   * True only when the current statement has at least one parameter element.
   */
  private static final TagInfo ifInfo128_4 =
    new TagInfo(
      "c:if",
      128,
      4,
      new String[] {
        "test"
      },
      new String[] {
        "count($sqlParameters) > 0"
      }
    );
  private static final TagInfo iterateInfo129_5 =
    new TagInfo(
      "c:iterate",
      129,
      5,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$sql/parameter", "parameter"
      }
    );
  private static final TagInfo setVariableInfo130_4 =
    new TagInfo(
      "c:setVariable",
      130,
      4,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$parameter/@name", "parmName"
      }
    );
  private static final TagInfo setVariableInfo131_7 =
    new TagInfo(
      "c:setVariable",
      131,
      7,
      new String[] {
        "select", "var"
      },
      new String[] {
        "$parameter/@javaType", "javaType"
      }
    );
  /**
   * Compared as a string, so only an attribute value exactly equal to 'true' turns on merging.
   */
  private static final TagInfo ifInfo211_2 =
    new TagInfo(
      "c:if",
      211,
      2,
      new String[] {
        "test"
      },
      new String[] {
        "/genCodeData/sqlStatements/interface/@interfaceMerge = 'true'"
      }
    );
  /**
   * java:merge takes no attributes; it appears only inside the interfaceMerge test.
   */
  private static final TagInfo mergeInfo212_2 =
    new TagInfo(
      "java:merge",
      212,
      2,
      new String[] {
      },
      new String[] {
      }
    );

  /**
   * The setVariable tags must finish doStart and doEnd before the matching getVariable calls,
   * because getVariable reads what those tags stored in the context.
   */
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out = __out;
    
    // Top-level tags get a null runtime parent; nested tags below are given their enclosing tag so
    // they run inside that tag's scope.
    RuntimeTagElement __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo5_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo5_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo6_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo6_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo7_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo7_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo8_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo8_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo9_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo9_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo10_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo10_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    __c_setvariable_0 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo11_1);
    __c_setvariable_0.setRuntimeParent(null);
    __c_setvariable_0.setTagInfo(setVariableInfo11_1);
    __c_setvariable_0.doStart(context, out);
    __c_setvariable_0.doEnd();
    // xpathString turns whatever the context variable holds (an attribute node or a node set) into
    // its string value.
    String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
    
    // Built on every run from the connection name, although its getters are only called when
    // genIncludeConn is true.
    DBHelper dbHelper= new DBHelper(connectionName);
    	
    String testPkg = XPathUtil.xpathString(context.getVariable("packageName"));
    String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg"));
    String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName"));
    String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName"));
    String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
    // Boolean.valueOf gives true only for "true" ignoring case, so a missing attribute (empty
    // string) or any other text gives false.
    boolean genIncludeConn = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn")));
    
    // Running counter that makes each emitted test method name unique; it starts at 1 and goes up
    // once per results child.
    int index = 1;
    // Splits on semicolons and ends each piece with ";\r\n". For example, "import a.B;import c.D"
    // becomes "import a.B;\r\nimport c.D;\r\n", and an empty string adds nothing.
    StringTokenizer tokenizer = new StringTokenizer(importTypes,";");
    StringBuffer buf = new StringBuffer();
    while (tokenizer.hasMoreTokens()) {
    	String thisImportType = tokenizer.nextToken();
    	buf.append(thisImportType).append(";\r\n");
    }
    // An import of the interface is needed only when the test lives in another package. With
    // interfacePkg "a.b", interfaceName "Foo" and testPkg "a.c" it adds "import a.b.Foo;"; if both
    // packages are equal nothing is added.
    if (!interfacePkg.equals(testPkg)){
        if (!interfacePkg.equals("")){
        	buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
        } else {
        	buf.append("import ").append(interfaceName).append(";\r\n");
        }
    }
    importTypes = buf.toString();
    
    // Literal placeholder text that ends up in the emitted getData call unless the flag below
    // replaces it with the helper's stored URL and user id.
    String url = "connectionUrl";
    String userId = "userID";

    if (genIncludeConn) {
    	url = dbHelper.getConnectionUrl();
    	userId = dbHelper.getConnectionUserId();
    }
    
    // For c:if the okToProcessBody loop runs the body at most once; handleBodyContent passes the
    // written body back to the tag before the loop checks again.
    RuntimeTagElement __c_if_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"if", "c:if", ifInfo52_1);
    __c_if_1.setRuntimeParent(null);
    __c_if_1.setTagInfo(ifInfo52_1);
    __c_if_1.doStart(context, out);
    while (__c_if_1.okToProcessBody()) {
      out.write("package ");
      RuntimeTagElement __c_get_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"get", "c:get", getInfo53_9);
      __c_get_2.setRuntimeParent(__c_if_1);
      __c_get_2.setTagInfo(getInfo53_9);
      __c_get_2.doStart(context, out);
      __c_get_2.doEnd();
      out.write(";");
      out.write(NL);
      __c_if_1.handleBodyContent(out);
    }
    __c_if_1.doEnd();
    // Writes the class comment, the import block assembled above, and the fixed imports the
    // emitted code needs for Data, SampleUtil and the JUnit annotations.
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
    out.write(importTypes);
    out.write(NL);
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
    // The emitted class keeps one static instance of the interface, shared by all test methods and
    // set up once in @BeforeClass.
    out.write("\tprivate static ");
    out.write(interfaceName);
    out.write(" data =  null;");
    out.write(NL);
    out.write("\t");
    out.write(NL);
    out.write("\t@BeforeClass");
    out.write(NL);
    out.write("\tpublic static void doBeforeClass()");
    out.write(NL);
    out.write("  \t{");
    out.write(NL);
    if  (genIncludeConn) { 
    	out.write("\t\t// TODO: Add the appropriate password below.");
        out.write(NL);
    } else {
    	out.write(" \t\t// TODO: Add the appropriate url, username and password below.");
        out.write(NL);
    }
    // With interfaceName "EmpData" and placeholders this emits: data = SampleUtil.getData
    // (EmpData.class, "connectionUrl", "userID", "password");
    out.write("  \t\tdata = SampleUtil.getData (");
    out.write(interfaceName);
    out.write(".class, \"");
    out.write(url);
    out.write("\", \"");
    out.write(userId);
    out.write("\", \"password\");");
    out.write(NL);
    // Auto-commit is turned off in the emitted setup so that the rollback written into @AfterClass
    // can undo changes made by the tests.
    out.write("\t\t((Data)data).setAutoCommit(false);");
    out.write(NL);
    out.write("\t}");
    out.write(NL);
    out.write(NL);
    
    // The body runs once per results child, with child bound to the current node.
    RuntimeTagElement __c_iterate_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"iterate", "c:iterate", iterateInfo94_1);
    __c_iterate_3.setRuntimeParent(null);
    __c_iterate_3.setTagInfo(iterateInfo94_1);
    __c_iterate_3.doStart(context, out);
    while (__c_iterate_3.okToProcessBody()) {
      // When the child is an sql element, binds sql and reads its methodName and returnType
      // attributes; the rest of the body runs for every child whatever this test gives, reading
      // the values these variables hold at that point.
      RuntimeTagElement __c_if_4 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"if", "c:if", ifInfo95_4);
      __c_if_4.setRuntimeParent(__c_iterate_3);
      __c_if_4.setTagInfo(ifInfo95_4);
      __c_if_4.doStart(context, out);
      while (__c_if_4.okToProcessBody()) {
        RuntimeTagElement __c_setvariable_5 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo96_5);
        __c_setvariable_5.setRuntimeParent(__c_if_4);
        __c_setvariable_5.setTagInfo(setVariableInfo96_5);
        __c_setvariable_5.doStart(context, out);
        __c_setvariable_5.doEnd();
        __c_setvariable_5 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo97_5);
        __c_setvariable_5.setRuntimeParent(__c_if_4);
        __c_setvariable_5.setTagInfo(setVariableInfo97_5);
        __c_setvariable_5.doStart(context, out);
        __c_setvariable_5.doEnd();
        __c_setvariable_5 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo98_5);
        __c_setvariable_5.setRuntimeParent(__c_if_4);
        __c_setvariable_5.setTagInfo(setVariableInfo98_5);
        __c_setvariable_5.doStart(context, out);
        __c_setvariable_5.doEnd();
        __c_if_4.handleBodyContent(out);
      }
      __c_if_4.doEnd();
      out.write("\t\t ");
      out.write(NL);
      // Read after the c:if closes, so they reflect the most recent setVariable calls on these
      // names.
      String methodName = XPathUtil.xpathString(context.getVariable("methodName"));
            String returnType = XPathUtil.xpathString(context.getVariable("returnType"));
	    // bufParms gathers the argument list for the call; parmString stays empty when the
	    // statement has no parameters.
	    StringBuffer bufParms = new StringBuffer();
	    String parmString = "";
      // Re-binds sqlParameters for each child so the count test below sees only this statement's
      // parameters.
      RuntimeTagElement __c_setvariable_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo108_4);
      __c_setvariable_6.setRuntimeParent(__c_iterate_3);
      __c_setvariable_6.setTagInfo(setVariableInfo108_4);
      __c_setvariable_6.doStart(context, out);
      __c_setvariable_6.doEnd();
      RuntimeTagElement __c_iterate_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"iterate", "c:iterate", iterateInfo109_3);
      __c_iterate_7.setRuntimeParent(__c_iterate_3);
      __c_iterate_7.setTagInfo(iterateInfo109_3);
      __c_iterate_7.doStart(context, out);
      // Runs once per parameter element in document order, so the argument order matches the order
      // of the parameter elements.
      while (__c_iterate_7.okToProcessBody()) {
        RuntimeTagElement __c_setvariable_8 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo110_4);
        __c_setvariable_8.setRuntimeParent(__c_iterate_7);
        __c_setvariable_8.setTagInfo(setVariableInfo110_4);
        __c_setvariable_8.doStart(context, out);
        __c_setvariable_8.doEnd();
        __c_setvariable_8 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo111_7);
        __c_setvariable_8.setRuntimeParent(__c_iterate_7);
        __c_setvariable_8.setTagInfo(setVariableInfo111_7);
        __c_setvariable_8.doStart(context, out);
        __c_setvariable_8.doEnd();
        String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
                            String javaType = XPathUtil.xpathString(context.getVariable("javaType"));                                  
	                // Every name is followed by ", ", so the buffer always ends in a separator
	                // when it is not empty.
	                bufParms.append(parmName).append(", ");
        __c_iterate_7.handleBodyContent(out);
      }
      __c_iterate_7.doEnd();
      // drop the trailing ", " after the last parameter
      if (bufParms.length() > 0) {
			// For names a and b the buffer is "a, b, " (length 6); deleting positions 4 to 6
			// leaves "a, b".
			parmString = bufParms.delete(bufParms.length()-2,bufParms.length()).toString();
		}
      // Method names combine the counter and the SQL method name, e.g. the second results child
      // with methodName getEmp gives test2_getEmp().
      out.write(" @Test");
      out.write(NL);
      out.write(" public void test");
      out.write(index);
      out.write("_");
      out.write(methodName);
      out.write("() throws Exception");
      out.write(NL);
      out.write("  {");
      out.write(NL);
      // Writes a local variable for each parameter only when there are parameters, so the call
      // below always refers to declared names.
      RuntimeTagElement __c_if_9 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"if", "c:if", ifInfo128_4);
      __c_if_9.setRuntimeParent(__c_iterate_3);
      __c_if_9.setTagInfo(ifInfo128_4);
      __c_if_9.doStart(context, out);
      while (__c_if_9.okToProcessBody()) {
        RuntimeTagElement __c_iterate_10 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"iterate", "c:iterate", iterateInfo129_5);
        __c_iterate_10.setRuntimeParent(__c_if_9);
        __c_iterate_10.setTagInfo(iterateInfo129_5);
        __c_iterate_10.doStart(context, out);
        while (__c_iterate_10.okToProcessBody()) {
          RuntimeTagElement __c_setvariable_11 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo130_4);
          __c_setvariable_11.setRuntimeParent(__c_iterate_10);
          __c_setvariable_11.setTagInfo(setVariableInfo130_4);
          __c_setvariable_11.doStart(context, out);
          __c_setvariable_11.doEnd();
          __c_setvariable_11 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"setVariable", "c:setVariable", setVariableInfo131_7);
          __c_setvariable_11.setRuntimeParent(__c_iterate_10);
          __c_setvariable_11.setTagInfo(setVariableInfo131_7);
          __c_setvariable_11.doStart(context, out);
          __c_setvariable_11.doEnd();
          String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
                				            String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
	                // Primitive numeric types get the literal 0, e.g. javaType "long" and name id
	                // emit "long id = 0;".
	                if (javaType.equals("int") || javaType.equals("short")
	                	|| javaType.equals("long") || javaType.equals("double") 
	                	|| javaType.equals("float")) {
	                	out.write("\t\t");
      out.write(javaType);
      out.write(" ");
      out.write(parmName);
      out.write(" = 0;");
      out.write(NL);
	                } else if (javaType.equals("byte")) {
	                	out.write("\t\t");
      out.write(javaType);
      out.write(" ");
      out.write(parmName);
      out.write(" = 0;");
      out.write(NL);
	                } else if (javaType.equals("boolean")) {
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
                out.write("//TODO:\t");
      out.write(parmName);
      out.write(" = ");
      out.write(javaType);
      out.write(" value");
      out.write(NL);
        __c_iterate_10.handleBodyContent(out);
      }
      __c_iterate_10.doEnd();
      __c_if_9.handleBodyContent(out);
      }
      __c_if_9.doEnd();
      out.write(" ");
      out.write(NL);
      out.write("\t\t// Execute SQL statement");
      out.write(NL);
      // The local variable name follows the return type prefix: "Iterator<Emp>" gives beanIter,
      // "List<Emp>" gives beanList, "int" or "int[]" gives rc, and "Emp" gives bean.
      String returnName = "";
                            if (returnType.startsWith("Iterator")) {
                                  returnName = "beanIter";
                            } else if (returnType.startsWith("Map")) {
                                  returnName = "beanMap";
                            } else if (returnType.startsWith("List")) {
                            	  returnName = "beanList";
                            } else if (returnType.equals("int") || returnType.startsWith("int[")) {
                            	  returnName = "rc";      
                            } else {
                                  returnName = "bean";
                            }                                       
                            // A void method is called without an assignment; otherwise the result
                            // is stored as, e.g., "List<Emp> beanList =  data.findAll(a, b);".
                            if (returnType.equals("void")) {
                                  out.write(" \t\tdata.");
      out.write(methodName);
      out.write("(");
      out.write(parmString);
      out.write(");  ");
      out.write(NL);
                           } else {
	      out.write(" \t\t");
      out.write(returnType);
      out.write(" ");
      out.write(returnName);
      out.write(" =  data.");
      out.write(methodName);
      out.write("(");
      out.write(parmString);
      out.write(");  ");
      out.write(NL);
                           }
                          // Incremented after the method is written, so the first test is test1
                          // and the numbering follows the order of results children.
                          index++;
      out.write("  ");
      out.write(NL);
      out.write("  }");
      out.write(NL);
      // Ends one iteration; iterate then moves child to the next results element, or stops after
      // the last.
      __c_iterate_3.handleBodyContent(out);
    }
    __c_iterate_3.doEnd();
    out.write(NL);
    // The emitted teardown rolls back and closes the shared instance, casting to Data because the
    // static field has the interface type.
    out.write("  @AfterClass");
    out.write(NL);
    out.write("  public static void doAfterClass()");
    out.write(NL);
    out.write("  {");
    out.write(NL);
    out.write("   ((Data)data).rollback();");
    out.write(NL);
    out.write("   ((Data)data).close();");
    out.write(NL);
    out.write("  }");
    out.write(NL);
    // When interfaceMerge is 'true', writes a java:merge tag, which in JET's Java tag library
    // marks the output to be merged into an existing Java file rather than replacing it.
    RuntimeTagElement __c_if_12 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS,"if", "c:if", ifInfo211_2);
    __c_if_12.setRuntimeParent(null);
    __c_if_12.setTagInfo(ifInfo211_2);
    __c_if_12.doStart(context, out);
    while (__c_if_12.okToProcessBody()) {
      out.write("\t");
      RuntimeTagElement __java_merge_13 = context.getTagFactory().createRuntimeTag(JAVA_TAGS_NS,"merge", "java:merge", mergeInfo212_2);
      __java_merge_13.setRuntimeParent(__c_if_12);
      __java_merge_13.setTagInfo(mergeInfo212_2);
      __java_merge_13.doStart(context, out);
      __java_merge_13.doEnd();
      out.write(NL);
      __c_if_12.handleBodyContent(out);
    }
    __c_if_12.doEnd();
    // Closes the emitted class after the optional merge tag, so the merge tag sits inside the
    // class body.
    out.write("}");
    out.write(NL);
  }
}
