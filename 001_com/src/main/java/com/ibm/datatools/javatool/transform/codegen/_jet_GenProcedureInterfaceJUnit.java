/*
 * Generates the source of a JUnit test class for a stored-procedure call interface and writes it
 * to the JET writer. generate first copies attributes of the genCodeData model into context
 * variables through setVariable tags. It then reads those variables back as Java strings and
 * builds the import block and the connection values. Last, it writes the package line, imports, a
 * @BeforeClass that opens the connection, a @Test that calls the procedure method, a rolling-back
 * @AfterClass and an optional setInParms helper. Whether the database is Oracle and whether
 * $procParameters has nodes decide which pieces appear.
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
 * JET template implementation. All per-run state lives in the JET2Context and in locals of
 * generate, so the only fields are constant tag descriptors.
 */
public class _jet_GenProcedureInterfaceJUnit  implements JET2Template {
	/**
	 * Namespace under which the tag factory looks up the setVariable, if, iterate and get tags
	 * used below.
	 */
	private static final String CONTROL_TAGS_NAMESPACE = "org.eclipse.jet.controlTags";
	/**
	 * The platform-specific line delimiter.
	 */
	private final static String NL = System.getProperty("line.separator");
	/**
	 * Each TagInfo pairs the tag's attribute names with their values. For setVariable, "select" is
	 * an XPath into the model and "var" is the context variable that receives the result. These
	 * eight copy connection, interface, test-code and selection attributes, which generate later
	 * reads back with XPathUtil.xpathString.
	 */
	private static final TagInfo setVariableInfo5_1 = new TagInfo("c:setVariable", 5, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/connection/@name", "connectionName"});
	private static final TagInfo setVariableInfo6_1 = new TagInfo("c:setVariable", 6, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/interface/@package", "interfacePkg"});
	private static final TagInfo setVariableInfo7_1 = new TagInfo("c:setVariable", 7, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/interface/@interfaceName", "interfaceName"});
	private static final TagInfo setVariableInfo8_1 = new TagInfo("c:setVariable", 8, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/interface/@methodIdentifier", "methodIdentifier"});
	private static final TagInfo setVariableInfo9_1 = new TagInfo("c:setVariable", 9, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/testCode/@package", "packageName"});
	private static final TagInfo setVariableInfo10_1 = new TagInfo("c:setVariable", 10, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/testCode/@interfaceTestName", "interfaceTestName"});
	private static final TagInfo setVariableInfo11_1 = new TagInfo("c:setVariable", 11, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/testCode/@importTypes", "importTypes"});
	private static final TagInfo setVariableInfo12_1 = new TagInfo("c:setVariable", 12, 1, new String[]{"select", "var"}, new String[]{"/genCodeData/selection/@genIncludeConn", "genIncludeConn"});
	/**
	 * Guards the import of the parameter bean. The body runs only when $procParameters selects at
	 * least one node.
	 */
	private static final TagInfo ifInfo59_1 = new TagInfo("c:if", 59, 1, new String[]{"test"}, new String[]{"count($procParameters) > 0"});
	private static final TagInfo setVariableInfo60_1 = new TagInfo("c:setVariable", 60, 1, new String[]{"select", "var"}, new String[]{"$procParameters/@package", "spParmPkg"});
	private static final TagInfo setVariableInfo61_1 = new TagInfo("c:setVariable", 61, 1, new String[]{"select", "var"}, new String[]{"$procParameters/@name", "spParmBeanName"});
	/**
	 * Visits every parameter node and binds it to $parameter, so the nested selects can read its
	 * name and Java type.
	 */
	private static final TagInfo iterateInfo77_2 = new TagInfo("c:iterate", 77, 2, new String[]{"select", "var"}, new String[]{"$procParameters/parameter", "parameter"});
	private static final TagInfo setVariableInfo78_8 = new TagInfo("c:setVariable", 78, 8, new String[]{"select", "var"}, new String[]{"$parameter/@name", "parmName"});
	private static final TagInfo setVariableInfo79_6 = new TagInfo("c:setVariable", 79, 6, new String[]{"select", "var"}, new String[]{"$parameter/@javaType", "javaType"});
	/**
	 * An empty packageName yields no package statement, so the generated class lands in the
	 * default package.
	 */
	private static final TagInfo ifInfo87_1 = new TagInfo("c:if", 87, 1, new String[]{"test"}, new String[]{"$packageName != ''"});
	private static final TagInfo getInfo88_9 = new TagInfo("c:get", 88, 9, new String[]{"select"}, new String[]{"$packageName"});
	/**
	 * Selects all resultSet nodes so the later count test can tell whether the procedure declares
	 * typed result sets.
	 */
	private static final TagInfo setVariableInfo97_2 = new TagInfo("c:setVariable", 97, 2, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/results/resultSet", "resultSet"});
	private static final TagInfo ifInfo102_1 = new TagInfo("c:if", 102, 1, new String[]{"test"}, new String[]{"count($resultSet) = 0"});
	/**
	 * The tests at 39, 43 and 45 repeat the same "> 0" check at separate places in the output. The
	 * test at 44 is its exact complement, so exactly one form of the call line is written.
	 */
	private static final TagInfo ifInfo139_2 = new TagInfo("c:if", 139, 2, new String[]{"test"}, new String[]{"count($procParameters) > 0"});
	private static final TagInfo setVariableInfo140_3 = new TagInfo("c:setVariable", 140, 3, new String[]{"select", "var"}, new String[]{"$procParameters/@name", "spParmBeanName"});
	private static final TagInfo getInfo143_3 = new TagInfo("c:get", 143, 3, new String[]{"select"}, new String[]{"$spParmBeanName"});
	private static final TagInfo getInfo143_51 = new TagInfo("c:get", 143, 51, new String[]{"select"}, new String[]{"$spParmBeanName"});
	private static final TagInfo ifInfo147_2 = new TagInfo("c:if", 147, 2, new String[]{"test"}, new String[]{"count($procParameters) > 0"});
	private static final TagInfo ifInfo150_2 = new TagInfo("c:if", 150, 2, new String[]{"test"}, new String[]{"count($procParameters) = 0"});
	private static final TagInfo ifInfo154_2 = new TagInfo("c:if", 154, 2, new String[]{"test"}, new String[]{"count($procParameters) > 0"});
	/**
	 * Reuses the variable name resultSet, so this iteration rebinds it to single nodes. That is
	 * why the full node set is selected again by the descriptor at 48 before the next count test.
	 */
	private static final TagInfo iterateInfo162_2 = new TagInfo("c:iterate", 162, 2, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/results/resultSet", "resultSet"});
	private static final TagInfo setVariableInfo163_4 = new TagInfo("c:setVariable", 163, 4, new String[]{"select", "var"}, new String[]{"$resultSet/bean/@name", "beanName"});
	private static final TagInfo setVariableInfo170_6 = new TagInfo("c:setVariable", 170, 6, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/results/resultSet", "resultSet"});
	private static final TagInfo ifInfo171_5 = new TagInfo("c:if", 171, 5, new String[]{"test"}, new String[]{"count($resultSet) = 0"});
	private static final TagInfo ifInfo191_4 = new TagInfo("c:if", 191, 4, new String[]{"test"}, new String[]{"count($procParameters) > 0"});
	/**
	 * Reads the flag that decides whether the generated setInParms lines assign public fields or
	 * call setters.
	 */
	private static final TagInfo setVariableInfo192_4 = new TagInfo("c:setVariable", 192, 4, new String[]{"select", "var"}, new String[]{"/genCodeData/procedure/procParameters/@genPublicFields", "genPublicFields"});
	private static final TagInfo getInfo196_36 = new TagInfo("c:get", 196, 36, new String[]{"select"}, new String[]{"$procParameters/@name"});
	/**
	 * Drives the setInParms body. Per parameter it binds name, Java type and mode, and the mode
	 * selects which parameters get a line.
	 */
	private static final TagInfo iterateInfo198_2 = new TagInfo("c:iterate", 198, 2, new String[]{"select", "var"}, new String[]{"$procParameters/parameter", "parameter"});
	private static final TagInfo setVariableInfo199_8 = new TagInfo("c:setVariable", 199, 8, new String[]{"select", "var"}, new String[]{"$parameter/@name", "parmName"});
	private static final TagInfo setVariableInfo200_6 = new TagInfo("c:setVariable", 200, 6, new String[]{"select", "var"}, new String[]{"$parameter/@javaType", "javaType"});
	private static final TagInfo setVariableInfo201_6 = new TagInfo("c:setVariable", 201, 6, new String[]{"select", "var"}, new String[]{"$parameter/@parmMode", "parmMode"});
	
	
	/**
	 * Builds the whole test class in one pass. The output order is fixed: setVariable steps must
	 * run before the matching context.getVariable reads, and each tag needs doStart before doEnd.
	 * The method reads $procParameters but never assigns it, so the context must already hold it
	 * when generate is called.
	 */
	public void generate(JET2Context context, JET2Writer __out ) {
		JET2Writer out = __out;
		// Each top-level tag follows the same sequence: create it from the factory, give it no
		// runtime parent, attach its TagInfo, evaluate it with doStart and finish it with doEnd.
		RuntimeTagElement setVariableTag5_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo5_1);
		setVariableTag5_1.setRuntimeParent(null);
		setVariableTag5_1.setTagInfo(setVariableInfo5_1);
		setVariableTag5_1.doStart(context, out);
		setVariableTag5_1.doEnd();
		
		RuntimeTagElement setVariableTag6_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo6_1);
		setVariableTag6_1.setRuntimeParent(null);
		setVariableTag6_1.setTagInfo(setVariableInfo6_1);
		setVariableTag6_1.doStart(context, out);
		setVariableTag6_1.doEnd();
		
		RuntimeTagElement setVariableTag7_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo7_1);
		setVariableTag7_1.setRuntimeParent(null);
		setVariableTag7_1.setTagInfo(setVariableInfo7_1);
		setVariableTag7_1.doStart(context, out);
		setVariableTag7_1.doEnd();
		
		RuntimeTagElement setVariableTag8_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo8_1);
		setVariableTag8_1.setRuntimeParent(null);
		setVariableTag8_1.setTagInfo(setVariableInfo8_1);
		setVariableTag8_1.doStart(context, out);
		setVariableTag8_1.doEnd();
		
		RuntimeTagElement setVariableTag9_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo9_1);
		setVariableTag9_1.setRuntimeParent(null);
		setVariableTag9_1.setTagInfo(setVariableInfo9_1);
		setVariableTag9_1.doStart(context, out);
		setVariableTag9_1.doEnd();
		
		RuntimeTagElement setVariableTag10_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo10_1);
		setVariableTag10_1.setRuntimeParent(null);
		setVariableTag10_1.setTagInfo(setVariableInfo10_1);
		setVariableTag10_1.doStart(context, out);
		setVariableTag10_1.doEnd();
		
		RuntimeTagElement setVariableTag11_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo11_1);
		setVariableTag11_1.setRuntimeParent(null);
		setVariableTag11_1.setTagInfo(setVariableInfo11_1);
		setVariableTag11_1.doStart(context, out);
		setVariableTag11_1.doEnd();
		
		RuntimeTagElement setVariableTag12_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo12_1);
		setVariableTag12_1.setRuntimeParent(null);
		setVariableTag12_1.setTagInfo(setVariableInfo12_1);
		setVariableTag12_1.doStart(context, out);
		setVariableTag12_1.doEnd();
		
		/**
		 * Variable initialization
		 **/
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
		// The helper is built from the connection name and supplies both the Oracle check and,
		// when requested, the real URL and user ID.
		DBHelper dbHelper = new DBHelper(connectionName);
	    // testPkg is the package of the generated test class. It is compared with the interface
	    // package to decide whether an import is needed.
	    String testPkg = XPathUtil.xpathString(context.getVariable("packageName"));
	    String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg"));
	    String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName"));
	    String methodIdentifier = XPathUtil.xpathString(context.getVariable("methodIdentifier"));
	    String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName"));
	    String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
	    // Boolean.valueOf yields true only for "true" in any case, so an empty or missing
	    // attribute means the connection details are left as placeholders.
	    boolean genIncludeConn = (Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn")))).booleanValue();
	    // Oracle changes three parts of the output: the call result is not assigned,
	    // StoredProcedureResult is not imported, and no result-set handling is written.
	    boolean isOracle = dbHelper.isOracle();
	    
	    // Build the import lines from the semicolon-separated types, plus the interface if it lives in another package
	    StringTokenizer tokenizer = new StringTokenizer(importTypes, ";");
	    // Each non-empty token is written unchanged with only a semicolon and CRLF added.
	    // StringTokenizer skips empty pieces, so "import a.B;;import c.D" gives two lines: "import
	    // a.B;" and "import c.D;".
	    StringBuffer buf = new StringBuffer();
	    while (tokenizer.hasMoreTokens()) {
	      buf.append(tokenizer.nextToken()).append(";\r\n");
	    }
	    // Importing the interface is needed only when it lives in another package. With
	    // interfacePkg "x.y" and name "Svc" the line is "import x.y.Svc;". With an empty package
	    // the bare name is imported.
	    if (!interfacePkg.equals(testPkg)) {
	      if (!interfacePkg.equals("")) {
	        buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
	      }
	      else {
	        buf.append("import ").append(interfaceName).append(";\r\n");
	      }
	    }
	    // importTypes now holds ready-to-write import lines. These end in CRLF, unlike NL, which
	    // the rest of the output uses.
	    importTypes = buf.toString();
	  
	 
	    // Placeholder connection values, replaced by the real ones when the
	    // connection details are to be included.
	    String url = "connectionUrl";
	    String userName = "userID";
	    // When genIncludeConn is false, the literal placeholder strings stay and appear in the
	    // generated getData call for the user to replace.
	    if (genIncludeConn) {
	      url = dbHelper.getConnectionUrl();
	      userName = dbHelper.getConnectionUserId();
	    }
	    String callReturnValue = "";
	    // For Oracle the call statement is written without an assignment. Nothing later in the
	    // generated code refers to spResult in that case, because the result-set block is also
	    // skipped.
	    if (isOracle) {
	      callReturnValue = "";
	    }
	    else {
	      callReturnValue = "StoredProcedureResult spResult = ";
	    }
	    
	    /**
		 * Code generation
		 **/
		StringBuffer bufCallParms = new StringBuffer();
		// While okToProcessBody holds, the body runs, followed by handleBodyContent. For c:if that
		// means the body runs when the test is true.
		RuntimeTagElement ifTag59_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo59_1);
		ifTag59_1.setRuntimeParent(null);
		ifTag59_1.setTagInfo(ifInfo59_1);
		ifTag59_1.doStart(context, out);
		while(ifTag59_1.okToProcessBody()){
			RuntimeTagElement setVariableTag60_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo60_1);
			// Nested tags take the enclosing tag as runtime parent, unlike the top-level ones,
			// which get null.
			setVariableTag60_1.setRuntimeParent(ifTag59_1);
			setVariableTag60_1.setTagInfo(setVariableInfo60_1);
			setVariableTag60_1.doStart(context, out);
			setVariableTag60_1.doEnd();
			
			RuntimeTagElement setVariableTag61_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo61_1);
			setVariableTag61_1.setRuntimeParent(ifTag59_1);
			setVariableTag61_1.setTagInfo(setVariableInfo61_1);
			setVariableTag61_1.doStart(context, out);
			setVariableTag61_1.doEnd();
			
			String packageName = XPathUtil.xpathString(context.getVariable("packageName"));
		    String spParmPkg = XPathUtil.xpathString(context.getVariable("spParmPkg"));
		    String spParmBeanName = XPathUtil.xpathString(context.getVariable("spParmBeanName"));
		    // Starts from the already built imports and appends the parameter bean import,
		    // following the same package rule as for the interface. With spParmPkg "p" and bean
		    // "Parms" it adds "import p.Parms;".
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
				
			// Lets the if tag take the body output and decide whether the loop repeats.
			ifTag59_1.handleBodyContent(out);
		}
		ifTag59_1.doEnd();
		
		// Appends each parameter name followed by ", ", so two parameters a and b give "a, b, ".
		RuntimeTagElement iterateTag77_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "iterate", "c:iterate", iterateInfo77_2);
		iterateTag77_2.setRuntimeParent(null);
		iterateTag77_2.setTagInfo(iterateInfo77_2);
		iterateTag77_2.doStart(context, out);
		// The iterate tag keeps the loop going once per selected parameter node, rebinding
		// $parameter before each pass.
		while(iterateTag77_2.okToProcessBody()){
			RuntimeTagElement setVariableTag78_8 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo78_8);
			setVariableTag78_8.setRuntimeParent(iterateTag77_2);
			setVariableTag78_8.setTagInfo(setVariableInfo78_8);
			setVariableTag78_8.doStart(context, out);
			setVariableTag78_8.doEnd();
			
			RuntimeTagElement setVariableTag79_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo79_6);
			setVariableTag79_6.setRuntimeParent(iterateTag77_2);
			setVariableTag79_6.setTagInfo(setVariableInfo79_6);
			setVariableTag79_6.doStart(context, out);
			setVariableTag79_6.doEnd();
			
			String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		    bufCallParms.append(parmName).append(", ");
				
			iterateTag77_2.handleBodyContent(out);
		}
		iterateTag77_2.doEnd();
		
		RuntimeTagElement ifTag87_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo87_1);
		ifTag87_1.setRuntimeParent(null);
		ifTag87_1.setTagInfo(ifInfo87_1);
		ifTag87_1.doStart(context, out);
		while(ifTag87_1.okToProcessBody()){
			out.write("package ");
			// The get tag writes the value of $packageName straight to out, between "package " and
			// ";".
			RuntimeTagElement getTag88_9 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "get", "c:get", getInfo88_9);
			getTag88_9.setRuntimeParent(ifTag87_1);
			getTag88_9.setTagInfo(getInfo88_9);
			getTag88_9.doStart(context, out);
			getTag88_9.doEnd();
			
			out.write(";");
			out.write(NL);
				
			ifTag87_1.handleBodyContent(out);
		}
		ifTag87_1.doEnd();
		
		out.write(NL);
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
		
		// Rebinds $resultSet to the full set of declared result sets for the import test just
		// below.
		RuntimeTagElement setVariableTag97_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo97_2);
		setVariableTag97_2.setRuntimeParent(null);
		setVariableTag97_2.setTagInfo(setVariableInfo97_2);
		setVariableTag97_2.doStart(context, out);
		setVariableTag97_2.doEnd();
		
		// A single space goes before the import block, so only its first line is indented.
		out.write(" ");
		out.write(importTypes);
		out.write(NL);
		
		// For Oracle no StoredProcedureResult or ResultSet is referenced, so neither is imported.
		// Otherwise java.sql.ResultSet is imported only when no typed result sets are declared,
		// because only then is the raw ResultSet loop written.
		if(!isOracle){
			RuntimeTagElement ifTag102_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo102_1);
			ifTag102_1.setRuntimeParent(null);
			ifTag102_1.setTagInfo(ifInfo102_1);
			ifTag102_1.doStart(context, out);
			while(ifTag102_1.okToProcessBody()){
				out.write("import java.sql.ResultSet;");
				out.write(NL);
					
				ifTag102_1.handleBodyContent(out);
			}
			ifTag102_1.doEnd();
			out.write("import com.ibm.pdq.runtime.StoredProcedureResult;");
			out.write(NL);
		}
		out.write("import com.ibm.pdq.runtime.Data;");
		out.write(NL);
		out.write(NL);
		out.write("import pureQuery.example.SampleUtil;");
		out.write(NL);
		out.write("import org.junit.AfterClass;");
		out.write(NL);
		out.write("import org.junit.BeforeClass;");
		out.write(NL);
		out.write("import org.junit.Test;");
		out.write(NL);
		out.write(NL);
		// The test class is named from interfaceTestName and holds the interface instance in a
		// static field shared by the class-level setup, the test and the teardown.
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
		
		if (genIncludeConn) {
			out.write("\t// TODO: Add the appropriate password below.");
			out.write(NL);
		}
		else {
			out.write("\t// TODO: Add the appropriate url, username and password below.");
			out.write(NL);
		}
		
		// Writes getData with the interface class, the URL and the user name, each inside quotes,
		// and the literal "password". For example: getData (Svc.class, "connectionUrl", "userID",
		// "password").
		out.write("  \t\tdata = SampleUtil.getData (");
		out.write(interfaceName);
		out.write(".class, \"");
		out.write(url);
		out.write("\", \"");
		out.write(userName);
		out.write("\", \"password\");");
		out.write(NL);
		// Auto-commit is switched off so that the rollback written into doAfterClass can undo
		// whatever the test call changed.
		out.write("\t\t((Data)data).setAutoCommit(false);");
		out.write(NL);
		out.write("\t}");
		out.write(NL);
		out.write(NL);
		out.write(" @Test");
		out.write(NL);
		out.write("  public void testCall () throws Exception");
		out.write(NL);
		out.write("  {");
		out.write(NL);
		
		// With parameters, the test creates a bean of the $spParmBeanName type named params and
		// passes it to setInParms, the helper written at the end of the class.
		RuntimeTagElement ifTag139_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo139_2);
		ifTag139_2.setRuntimeParent(null);
		ifTag139_2.setTagInfo(ifInfo139_2);
		ifTag139_2.doStart(context, out);
		while(ifTag139_2.okToProcessBody()){
			RuntimeTagElement setVariableTag140_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo140_3);
			setVariableTag140_3.setRuntimeParent(ifTag139_2);
			setVariableTag140_3.setTagInfo(setVariableInfo140_3);
			setVariableTag140_3.doStart(context, out);
			setVariableTag140_3.doEnd();
			
			out.write("\t");
			out.write(NL);
			out.write("\t\t// Initialize parameter bean");
			out.write(NL);
			out.write("\t\t");
			RuntimeTagElement getTag143_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "get", "c:get", getInfo143_3);
			getTag143_3.setRuntimeParent(ifTag139_2);
			getTag143_3.setTagInfo(getInfo143_3);
			getTag143_3.doStart(context, out);
			getTag143_3.doEnd();
			
			// The bean name is written twice, as the declared type and as the constructor, for
			// example "Parms params = new Parms();".
			out.write(" params = new ");
			RuntimeTagElement getTag143_51 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "get", "c:get", getInfo143_51);
			getTag143_51.setRuntimeParent(ifTag139_2);
			getTag143_51.setTagInfo(getInfo143_51);
			getTag143_51.doStart(context, out);
			getTag143_51.doEnd();
			
			out.write("();");
			out.write(NL);
			out.write("\t\tsetInParms(params);");
			out.write(NL);
				
			ifTag139_2.handleBodyContent(out);
		}
		ifTag139_2.doEnd();
		
		out.write(" ");
		out.write(NL);
		
		RuntimeTagElement ifTag147_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo147_2);
		ifTag147_2.setRuntimeParent(null);
		ifTag147_2.setTagInfo(ifInfo147_2);
		ifTag147_2.doStart(context, out);
		// Writes the call with the bean. For methodIdentifier "Proc" on a non-Oracle database this
		// gives "StoredProcedureResult spResult = data.callProc(params );".
		while(ifTag147_2.okToProcessBody()){
			out.write("\t\t");
			out.write(callReturnValue);
			out.write("data.call");
			out.write(methodIdentifier);
			out.write("(params );");
			out.write(NL);
				
			ifTag147_2.handleBodyContent(out);
		}
		ifTag147_2.doEnd();
		
		RuntimeTagElement ifTag150_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo150_2);
		ifTag150_2.setRuntimeParent(null);
		ifTag150_2.setTagInfo(ifInfo150_2);
		ifTag150_2.doStart(context, out);
		// Without parameters the same call is written with an empty argument list.
		while(ifTag150_2.okToProcessBody()){
			out.write("\t\t");
			out.write(callReturnValue);
			out.write("data.call");
			out.write(methodIdentifier);
			out.write("();");
			out.write(NL);
				
			ifTag150_2.handleBodyContent(out);
		}
		ifTag150_2.doEnd();
		
		out.write("\t");
		out.write(NL);
		RuntimeTagElement ifTag154_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo154_2);
		ifTag154_2.setRuntimeParent(null);
		ifTag154_2.setTagInfo(ifInfo154_2);
		ifTag154_2.doStart(context, out);
		// Prints the bean after the call, so output values placed in it by the call become
		// visible.
		while(ifTag154_2.okToProcessBody()){
			out.write("\t\tSampleUtil.printClass(params);");
			out.write(NL);
			out.write("\t\t");
			out.write(NL);
				
			ifTag154_2.handleBodyContent(out);
		}
		ifTag154_2.doEnd();
		
		out.write("\t");
		out.write(NL);
		// Result-set handling uses spResult, which exists only in non-Oracle output.
		if(!isOracle){
			RuntimeTagElement iterateTag162_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "iterate", "c:iterate", iterateInfo162_2);
			iterateTag162_2.setRuntimeParent(null);
			iterateTag162_2.setTagInfo(iterateInfo162_2);
			iterateTag162_2.doStart(context, out);
			while(iterateTag162_2.okToProcessBody()){
				RuntimeTagElement setVariableTag163_4 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo163_4);
				setVariableTag163_4.setRuntimeParent(iterateTag162_2);
				setVariableTag163_4.setTagInfo(setVariableInfo163_4);
				setVariableTag163_4.doStart(context, out);
				setVariableTag163_4.doEnd();
				
				// For each typed result set an iterator variable is named by prefixing "rs". Bean
				// "Emp" gives "Iterator<Emp> rsEmp = spResult.getIterator(Emp.class);" followed by
				// a printAll of it.
				String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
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
					
				iterateTag162_2.handleBodyContent(out);
			}
			iterateTag162_2.doEnd();
			
			// The iteration above rebound $resultSet to single nodes, so the full node set is
			// selected again before it is counted.
			RuntimeTagElement setVariableTag170_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo170_6);
			setVariableTag170_6.setRuntimeParent(null);
			setVariableTag170_6.setTagInfo(setVariableInfo170_6);
			setVariableTag170_6.doStart(context, out);
			setVariableTag170_6.doEnd();
			
			RuntimeTagElement ifTag171_5 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo171_5);
			ifTag171_5.setRuntimeParent(null);
			ifTag171_5.setTagInfo(ifInfo171_5);
			ifTag171_5.doStart(context, out);
			// With no typed result sets, the generated loop prints raw ResultSets one after
			// another until getResults returns null.
			while(ifTag171_5.okToProcessBody()){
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
				
				ifTag171_5.handleBodyContent(out);
			}
			ifTag171_5.doEnd();
		}
		
		// Closes testCall. The @AfterClass that follows rolls back and closes the shared data
		// object.
		out.write("  } ");
		out.write(NL);
		out.write("  ");
		out.write(NL);
		out.write("  @AfterClass");
		out.write(NL);
		out.write("  public static void doAfterClass()");
		out.write(NL);
		out.write("  {");
		out.write(NL);
		out.write("    ((Data)data).rollback();");
		out.write(NL);
		out.write("    ((Data)data).close();");
		out.write(NL);
		out.write("  }");
		out.write(NL);
		out.write("  ");
		out.write(NL);
		
		// setInParms is written only when parameters exist, which matches the only case in which
		// testCall calls it.
		RuntimeTagElement ifTag191_4 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "if", "c:if", ifInfo191_4);
		ifTag191_4.setRuntimeParent(null);
		ifTag191_4.setTagInfo(ifInfo191_4);
		ifTag191_4.doStart(context, out);
		while(ifTag191_4.okToProcessBody()){
			RuntimeTagElement setVariableTag192_4 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo192_4);
			setVariableTag192_4.setRuntimeParent(ifTag191_4);
			setVariableTag192_4.setTagInfo(setVariableInfo192_4);
			setVariableTag192_4.doStart(context, out);
			setVariableTag192_4.doEnd();
			
			boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields"))).booleanValue();
			out.write("  protected static void setInParms(");
			RuntimeTagElement getTag196_36 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "get", "c:get", getInfo196_36);
			getTag196_36.setRuntimeParent(ifTag191_4);
			getTag196_36.setTagInfo(getInfo196_36);
			getTag196_36.doStart(context, out);
			getTag196_36.doEnd();
			
			// Completes the helper signature with the bean type read from $procParameters/@name,
			// for example "setInParms(Parms params) {".
			out.write(" params) {");
			out.write(NL);
			out.write("\t  ");
			out.write(NL);
			
			RuntimeTagElement iterateTag198_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "iterate", "c:iterate", iterateInfo198_2);
			iterateTag198_2.setRuntimeParent(ifTag191_4);
			iterateTag198_2.setTagInfo(iterateInfo198_2);
			iterateTag198_2.doStart(context, out);
			while(iterateTag198_2.okToProcessBody()){
				RuntimeTagElement setVariableTag199_8 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo199_8);
				setVariableTag199_8.setRuntimeParent(iterateTag198_2);
				setVariableTag199_8.setTagInfo(setVariableInfo199_8);
				setVariableTag199_8.doStart(context, out);
				setVariableTag199_8.doEnd();
				
				RuntimeTagElement setVariableTag200_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo200_6);
				setVariableTag200_6.setRuntimeParent(iterateTag198_2);
				setVariableTag200_6.setTagInfo(setVariableInfo200_6);
				setVariableTag200_6.doStart(context, out);
				setVariableTag200_6.doEnd();
				
				RuntimeTagElement setVariableTag201_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NAMESPACE, "setVariable", "c:setVariable", setVariableInfo201_6);
				setVariableTag201_6.setRuntimeParent(iterateTag198_2);
				setVariableTag201_6.setTagInfo(setVariableInfo201_6);
				setVariableTag201_6.doStart(context, out);
				setVariableTag201_6.doEnd();
				
				out.write("    \t");
				out.write(NL);
				
				// The mode is read as an XPath number, which yields a double, so it is compared
				// with 1.0 and 2.0. Parameters with any other mode get no line.
				String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
				String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
				double parmMode = XPathUtil.xpathNumber(context.getVariable("parmMode"));
				// Upper-cases the first character to form the setter suffix: "empId" becomes
				// "EmpId". parmName must be non-empty, because substring(0, 1) throws on an empty
				// string.
				String nameForMethod = new StringBuilder(String.valueOf(parmName.substring(0, 1).toUpperCase())).append(parmName.substring(1)).toString();
				    
				if ((parmMode == 1.0D) || (parmMode == 2.0D)) {
					if (genPublicFields) {
						out.write("// TODO:\t\tparams.");
						out.write(parmName);
						out.write(" = ");
						out.write(javaType);
						out.write(" value;");
						out.write(NL);
				    } 
					else {
				    	out.write("// TODO: \t\tparams.set");
				    	out.write(nameForMethod);
				    	out.write("(");
				    	out.write(javaType);
				    	out.write(" value);");
				    	out.write(NL);
				    }
					
				}
					
				iterateTag198_2.handleBodyContent(out);
			}
			iterateTag198_2.doEnd();
			
			// Closes setInParms once every parameter node has been visited.
			out.write("   }");
			out.write(NL);
				
			ifTag191_4.handleBodyContent(out);
		}
		ifTag191_4.doEnd();
		
		out.write(" ");
		out.write(NL);
		// Closing brace of the generated test class. No line separator follows it.
		out.write("}");
	}
}
