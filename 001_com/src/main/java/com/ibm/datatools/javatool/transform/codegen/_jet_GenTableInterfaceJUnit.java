/*
 * Generates the source text of a JUnit 4 parameterized test class for a generated data-access
 * interface and writes it through the JET2Writer. The static TagInfo fields describe
 * c:setVariable, c:if, c:get and c:iterate tags, which generate() creates through the context's
 * tag factory. Running those tags copies XPath selections from the /genCodeData model into context
 * variables, and generate() then reads them back as strings and booleans. A single pass over the
 * table's fields collects the key columns and notes whether any column is neither a key nor always
 * generated. Those results and the per-operation flags decide which imports, which parameter setup
 * and which test methods appear in the output.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import java.util.ArrayList;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * The class has no instance state: every tag description is a static constant, and all values a
 * run computes live in locals of generate() or in the JET2Context variables, so each call starts
 * from the context alone.
 */
public class _jet_GenTableInterfaceJUnit implements JET2Template
{
  
	// create a set of static final vars
	private static final String jetNamespace = "org.eclipse.jet.controlTags";
	/**
	 * Platform line separator written after each generated line; the import lines built in
	 * generate() use a fixed \r\n instead.
	 */
	private static final String NL = System.getProperty("line.separator");

	/**
	 * Each setVariable TagInfo pairs the attribute names select and var with their values: an
	 * XPath into the /genCodeData model and the context variable that receives its result. These
	 * top-level ones are run in order at the start of generate(), before any of their variables is
	 * read.
	 */
	private static final TagInfo setVariableInfo5 = new TagInfo("c:setVariable", 5, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/connection/@name","connectionName"});
    private static final TagInfo setVariableInfo6 = new TagInfo("c:setVariable", 6, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/resultSet/bean/@package","beanPkg"});
    private static final TagInfo setVariableInfo7 = new TagInfo("c:setVariable", 7, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/resultSet/bean/@name","beanName"});
    private static final TagInfo setVariableInfo8 = new TagInfo("c:setVariable", 8, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/interface/@package","interfacePkg"}); 
    private static final TagInfo setVariableInfo9 = new TagInfo("c:setVariable", 9, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/interface/@interfaceName","interfaceName"}); 
    /**
     * methodIdentifier is spliced into every generated data call name, such as
     * get<methodIdentifier>, update<methodIdentifier>, merge<methodIdentifier> and
     * delete<methodIdentifier>.
     */
    private static final TagInfo setVariableInfo10 = new TagInfo("c:setVariable", 10, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/interface/@methodIdentifier","methodIdentifier"});
    /**
     * packageName and interfaceTestName give the package and class name of the generated test;
     * packageName is also checked by the c:if tag to decide whether a package line is emitted.
     */
    private static final TagInfo setVariableInfo11 = new TagInfo("c:setVariable", 11, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/testCode/@package","packageName"});   
    private static final TagInfo setVariableInfo12 = new TagInfo("c:setVariable", 12, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/testCode/@interfaceTestName","interfaceTestName"});   
    /**
     * The flags selected from here on are read back as booleans, so an attribute whose text is not
     * true leaves its import or test switched off.
     */
    private static final TagInfo setVariableInfo13 = new TagInfo("c:setVariable", 13, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/selection/@genIncludeConn","genIncludeConn"});  
    private static final TagInfo setVariableInfo14 = new TagInfo("c:setVariable", 14, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@selectAll","selectAll"});  
    private static final TagInfo setVariableInfo15 = new TagInfo("c:setVariable", 15, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@selectByObject","selectByObject"});  
    private static final TagInfo setVariableInfo16 = new TagInfo("c:setVariable", 16, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@createByObject","createByObject"});  
    private static final TagInfo setVariableInfo17 = new TagInfo("c:setVariable", 17, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@updateByObject","updateByObject"});  
    private static final TagInfo setVariableInfo18 = new TagInfo("c:setVariable", 18, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@deleteByObject","deleteByObject"});  
    private static final TagInfo setVariableInfo19 = new TagInfo("c:setVariable", 19, 1,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/sqlSelections/@mergeByObject","mergeByObject"});  
    
    // output package
    private static final TagInfo ifInfo67 = new TagInfo("c:if", 67, 1,
		new String[] { "test" },
		new String[] {"$packageName != ''"});
    	// <c:get select="$packageName"/>
		private static final TagInfo getInfo68 = new TagInfo("c:get", 68, 9,
			new String[] { "select" },
			new String[] {"$packageName"});
	
	//loop through columns and find keys
    private static final TagInfo iterateInfo78 = new TagInfo("c:iterate", 78, 5,
		new String[] { "select", "var" },
		new String[] {"/genCodeData/table/resultSet/fieldInfos/field","field"});
    // <c:setVariable var="colName" select="$field/column/@name" />
    	private static final TagInfo setVariableInfo79 = new TagInfo("c:setVariable", 79, 8,
    		new String[] { "select", "var" },
    		new String[] {"$field/column/@name","colName"}); 	
    // <c:setVariable var="isKey" select="$field/column/@isKey" />
    	private static final TagInfo setVariableInfo80 = new TagInfo("c:setVariable", 80, 6,
    		new String[] { "select", "var" },
    		new String[] {"$field/column/@isKey","isKey"});
    // <c:setVariable var="colType" select="$field/parameter/@javaType" />
    	private static final TagInfo setVariableInfo81 = new TagInfo("c:setVariable", 81, 6,
    		new String[] { "select", "var" },
    		new String[] {"$field/parameter/@javaType","colType"});    
    //	<c:setVariable var="parmName" select="$field/parameter/@name" />
    	private static final TagInfo setVariableInfo82 = new TagInfo("c:setVariable", 82, 6,
    		new String[] { "select", "var" },
    		new String[] {"$field/parameter/@name","parmName"});
    //	<c:setVariable var="isAlwaysGenCol" select="$field/parameter/@isAlwaysGenCol" />
    	private static final TagInfo setVariableInfo83 = new TagInfo("c:setVariable", 83, 6,
    		new String[] { "select", "var" },
    		new String[] {"$field/parameter/@isAlwaysGenCol","isAlwaysGenCol"}); 
	
 	/**
 	 * Runs in three phases that must stay in this order: the setVariable tags fill context
 	 * variables, then the locals are read from those variables and the import block is built, and
 	 * then the text is written. The field iteration has to finish before any class text is
 	 * written, because the key list and updateableColumnsExist that it fills decide which tests
 	 * appear.
 	 */
 	public void generate(final JET2Context context, final JET2Writer __out)
    {
		// All literal text goes to this alias of the writer, and every tag's doStart receives the
		// same writer.
		JET2Writer out = __out;
		
		// Each top-level tag follows the same sequence: create it through the factory, give it no
		// runtime parent because it is not nested in another tag, attach its TagInfo, then call
		// doStart and doEnd so that the var named in its TagInfo is set in the context.
		RuntimeTagElement setVariableTag5 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo5);
		setVariableTag5.setRuntimeParent(null);
		setVariableTag5.setTagInfo(setVariableInfo5);
		setVariableTag5.doStart(context, out);
		setVariableTag5.doEnd();
		RuntimeTagElement setVariableTag6 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo6);
		setVariableTag6.setRuntimeParent(null);
		setVariableTag6.setTagInfo(setVariableInfo6);
		setVariableTag6.doStart(context, out);
		setVariableTag6.doEnd();
		RuntimeTagElement setVariableTag7 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo7);
		setVariableTag7.setRuntimeParent(null);
		setVariableTag7.setTagInfo(setVariableInfo7);
		setVariableTag7.doStart(context, out);
		setVariableTag7.doEnd();
		RuntimeTagElement setVariableTag8 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo8);
		setVariableTag8.setRuntimeParent(null);
		setVariableTag8.setTagInfo(setVariableInfo8);
		setVariableTag8.doStart(context, out);
		setVariableTag8.doEnd();
		RuntimeTagElement setVariableTag9 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo9);
		setVariableTag9.setRuntimeParent(null);
		setVariableTag9.setTagInfo(setVariableInfo9);
		setVariableTag9.doStart(context, out);
		setVariableTag9.doEnd();
		RuntimeTagElement setVariableTag10 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo10);
		setVariableTag10.setRuntimeParent(null);
		setVariableTag10.setTagInfo(setVariableInfo10);
		setVariableTag10.doStart(context, out);
		setVariableTag10.doEnd();
		RuntimeTagElement setVariableTag11 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo11);
		setVariableTag11.setRuntimeParent(null);
		setVariableTag11.setTagInfo(setVariableInfo11);
		setVariableTag11.doStart(context, out);
		setVariableTag11.doEnd();
		RuntimeTagElement setVariableTag12 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo12);
		setVariableTag12.setRuntimeParent(null);
		setVariableTag12.setTagInfo(setVariableInfo12);
		setVariableTag12.doStart(context, out);
		setVariableTag12.doEnd();
		RuntimeTagElement setVariableTag13 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo13);
		setVariableTag13.setRuntimeParent(null);
		setVariableTag13.setTagInfo(setVariableInfo13);
		setVariableTag13.doStart(context, out);
		setVariableTag13.doEnd();
		RuntimeTagElement setVariableTag14 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo14);
		setVariableTag14.setRuntimeParent(null);
		setVariableTag14.setTagInfo(setVariableInfo14);
		setVariableTag14.doStart(context, out);
		setVariableTag14.doEnd();
		RuntimeTagElement setVariableTag15 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo15);
		setVariableTag15.setRuntimeParent(null);
		setVariableTag15.setTagInfo(setVariableInfo15);
		setVariableTag15.doStart(context, out);
		setVariableTag15.doEnd();
		RuntimeTagElement setVariableTag16 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo16);
		setVariableTag16.setRuntimeParent(null);
		setVariableTag16.setTagInfo(setVariableInfo16);
		setVariableTag16.doStart(context, out);
		setVariableTag16.doEnd();
		RuntimeTagElement setVariableTag17 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo17);
		setVariableTag17.setRuntimeParent(null);
		setVariableTag17.setTagInfo(setVariableInfo17);
		setVariableTag17.doStart(context, out);
		setVariableTag17.doEnd();
		RuntimeTagElement setVariableTag18 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo18);
		setVariableTag18.setRuntimeParent(null);
		setVariableTag18.setTagInfo(setVariableInfo18);
		setVariableTag18.doStart(context, out);
		setVariableTag18.doEnd();
		RuntimeTagElement setVariableTag19 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo19);
		setVariableTag19.setRuntimeParent(null);
		setVariableTag19.setTagInfo(setVariableInfo19);
		setVariableTag19.doStart(context, out);
		setVariableTag19.doEnd();
		// Converts the stored selection results to strings; these are the names written verbatim
		// into the generated class.
		String beanPkg = XPathUtil.xpathString(context.getVariable("beanPkg"));
		String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
		String testPkg = XPathUtil.xpathString(context.getVariable("packageName"));
		String interfacePkg = XPathUtil.xpathString(context.getVariable("interfacePkg"));
		String interfaceName = XPathUtil.xpathString(context.getVariable("interfaceName"));
		String methodIdentifier = XPathUtil.xpathString(context.getVariable("methodIdentifier"));
		String interfaceTestName = XPathUtil.xpathString(context.getVariable("interfaceTestName"));
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName"));
		// The helper is created for the named connection, but its getters are called only when
		// genIncludeConn is true.
		DBHelper dbHelper = new DBHelper(connectionName);
		// Boolean.valueOf yields true only for the text true in any letter case, so an absent or
		// different value turns the option off.
		boolean genIncludeConn = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genIncludeConn"))).booleanValue();
		String url = "connectionUrl";//replaced by the connection's url if genIncludeConn is true
		String userName = "userID";//replaced by the connection's user id if genIncludeConn is true
		boolean selectAll = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectAll"))).booleanValue();
		boolean selectByObject = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("selectByObject"))).booleanValue();
		boolean createByObject = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("createByObject"))).booleanValue();
		boolean updateByObject = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("updateByObject"))).booleanValue();
		boolean deleteByObject = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("deleteByObject"))).booleanValue();
		boolean mergeByObject = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("mergeByObject"))).booleanValue();
		// When the connection is included, the URL and user ID come from the named connection;
		// otherwise the literal placeholders connectionUrl and userID end up inside the generated
		// getData call.
		if (genIncludeConn){
			url = dbHelper.getConnectionUrl();
			userName = dbHelper.getConnectionUserId();
		}
		
		//Create any type imports needed
		StringBuffer buf = new StringBuffer();
		// Imports are built only for types outside the test's own package. Example: interfacePkg
		// a.b, testPkg a.c and interfaceName Foo give import a.b.Foo; a matching package gives
		// nothing, and an empty interface package gives import Foo;.
		if (!interfacePkg.equals(testPkg)){
			if (!interfacePkg.equals("")){
				buf.append("import ").append(interfacePkg).append(".").append(interfaceName).append(";\r\n");
			}else{
				buf.append("import ").append(interfaceName).append(";\r\n");
			}
		}
		
		// The same rule applies to the bean class, so a bean in the test's package adds no import
		// line.
		if (!beanPkg.equals(testPkg)){
			if (!beanPkg.equals("")){
				buf.append("import ").append(beanPkg).append(".").append(beanName).append(";\r\n");
			}else{
				buf.append("import ").append(beanName).append(";\r\n");
			}
		}
		
		// Kept as a string because it is written later, after the fixed imports.
		String importTypes = buf.toString();
		
		
		
		//The output starts here
		RuntimeTagElement ifTag67 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "c:if", ifInfo67);
		// The c:if tag is at top level, so it has no runtime parent; its body runs only while
		// okToProcessBody is true, which follows its test that packageName is not empty.
		ifTag67.setRuntimeParent(null);
		ifTag67.setTagInfo(ifInfo67);
		ifTag67.doStart(context, out);
		while( ifTag67.okToProcessBody() )
		{
		  // Example: packageName com.x writes package com.x; followed by NL, and the c:get tag
		  // writes the name itself between the two literal pieces.
		  out.write("package ");
		  RuntimeTagElement getTag68 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "c:get", getInfo68);
		  // Nested inside the c:if, so the if tag is its runtime parent.
		  getTag68.setRuntimeParent(ifTag67);
		  getTag68.setTagInfo(getInfo68);
		  getTag68.doStart(context, out);
		  getTag68.doEnd();
		  out.write(";");
		  out.write(NL);
		  
		  // Hands the body output back to the if tag, which then decides through okToProcessBody
		  // whether the loop runs again.
		  ifTag67.handleBodyContent(out);
		} // end while
		// Ends the if tag whether or not its body ran.
		ifTag67.doEnd();
		
		// Each entry holds the column name, parameter name and Java type of one key field, in
		// field order; only whether the list is empty is read below.
		ArrayList<String[]> keys = new ArrayList<String[]>();
		// Set when at least one field is neither a key nor always generated, which the update and
		// merge tests need in addition to a key.
		boolean updateableColumnsExist = false;
		RuntimeTagElement iterateTag78 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "c:iterate", iterateInfo78);
		iterateTag78.setRuntimeParent(null);
		iterateTag78.setTagInfo(iterateInfo78);
		// Iterates over every field entry of the table's result set and binds each one to the
		// field variable that the nested selections start from.
		iterateTag78.doStart(context, out);
    	while( iterateTag78.okToProcessBody() ){
	    	// The five per-field variables are set again on each pass, with the iterate tag as
	    	// parent, so the reads below see the current field's values.
	    	RuntimeTagElement setVariableTag79 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo79);
			setVariableTag79.setRuntimeParent(iterateTag78);
			setVariableTag79.setTagInfo(setVariableInfo79);
			setVariableTag79.doStart(context, out);
			setVariableTag79.doEnd();
			RuntimeTagElement setVariableTag80 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo80);
			setVariableTag80.setRuntimeParent(iterateTag78);
			setVariableTag80.setTagInfo(setVariableInfo80);
			setVariableTag80.doStart(context, out);
			setVariableTag80.doEnd();
			RuntimeTagElement setVariableTag81 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo81);
			setVariableTag81.setRuntimeParent(iterateTag78);
			setVariableTag81.setTagInfo(setVariableInfo81);
			setVariableTag81.doStart(context, out);
			setVariableTag81.doEnd();
			RuntimeTagElement setVariableTag82 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo82);
			setVariableTag82.setRuntimeParent(iterateTag78);
			setVariableTag82.setTagInfo(setVariableInfo82);
			setVariableTag82.doStart(context, out);
			setVariableTag82.doEnd();	
			RuntimeTagElement setVariableTag83 = context.getTagFactory().createRuntimeTag(jetNamespace, "setVariable", "c:setVariable", setVariableInfo83);
			setVariableTag83.setRuntimeParent(iterateTag78);
			setVariableTag83.setTagInfo(setVariableInfo83);
			setVariableTag83.doStart(context, out);
			setVariableTag83.doEnd();			
			String colName = XPathUtil.xpathString(context.getVariable("colName"));
			String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
			String colType = XPathUtil.xpathString(context.getVariable("colType"));
			boolean isKey = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey"))).booleanValue();
			boolean isAlwaysGenCol = java.lang.Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isAlwaysGenCol"))).booleanValue();
	    	// Example: a field ID with isKey true and a field NAME with both flags false leave
	    	// keys with one entry and updateableColumnsExist true; a table whose only field is a
	    	// key leaves the flag false, so no update or merge test is written.
	    	if (isKey){
	    		String[] kData = new String[3];
	    		kData[0] = colName;
	    		kData[1] = parmName;	
	    		kData[2] = colType;
	    		keys.add(kData);
	    	}
	    	if (!isAlwaysGenCol && !isKey){
	         updateableColumnsExist = true;
			}
			// Hands the body output to the iterate tag, which moves to the next field or ends the
			// loop.
			iterateTag78.handleBodyContent(out);
    	}
    	// Ends the iteration; the key list and the column flag are final from here on.
    	iterateTag78.doEnd();
		  // The class text starts here, with a header comment naming the interface written before
		  // the imports.
		  out.write(" ");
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
		  // Fixed imports that every generated test gets: list types, the JUnit runner and
		  // annotations, the sample utility, and the runtime Data type that the generated code
		  // casts to.
		  out.write("import java.util.ArrayList;");
		  out.write(NL);
		  out.write(NL);
		  out.write("import java.util.List;");
		  out.write(NL);
		  out.write("import pureQuery.example.SampleUtil;");
		  out.write(NL);
		  out.write("import org.junit.AfterClass;");
		  out.write(NL);
		  out.write("import org.junit.Test;");
		  out.write(NL);
		  out.write("import org.junit.runner.RunWith;");
		  out.write(NL);
		  out.write("import org.junit.runners.Parameterized;");
		  out.write(NL);
		  out.write("import org.junit.runners.Parameterized.Parameters;");
		  out.write(NL);
		  out.write("import com.ibm.pdq.runtime.Data;");
		  out.write(NL);
		// Iterator is imported when generated code declares one: the row loop in beans() under
		// selectAll, and the keyless testSelect and testInsert bodies, which are written only with
		// selectByObject.
		if (selectAll || (selectByObject && keys.isEmpty())){
		  out.write("import java.util.Iterator;");
		  out.write(NL);
		  }
		// ResultIterator appears only in the casts that close the row iterator in the generated
		// beans().
		if (selectAll){
		  out.write("import com.ibm.pdq.runtime.ResultIterator;");
		  out.write(NL);
		}
		  // The interface and bean imports built earlier; the string is empty when both types
		  // share the test's package.
		  out.write(importTypes);
		  out.write(NL);
		  // The generated class runs under the Parameterized runner: beans() supplies the
		  // parameter list, and JUnit builds one instance per array, passing its single bean to
		  // the constructor written further down.
		  out.write("@RunWith(Parameterized.class)");
		  out.write(NL);
		  out.write("public class ");
		  out.write(interfaceTestName);
		  out.write(" {");
		  out.write(NL);
		  out.write(NL);
		  out.write("   private final ");
		  out.write(beanName);
		  out.write(" bean;");
		  out.write(NL);
		  // data is static in the generated class, so all parameterized instances share one
		  // object, opened once in beans() and released in the after-class method.
		  out.write("   private static ");
		  out.write(interfaceName);
		  out.write(" data;");
		  out.write(NL);
		  out.write("\t");
		  out.write(NL);
		  out.write("  @Parameters");
		  out.write(NL);
		  out.write("  public static List beans()");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		  out.write("\tList<");
		  out.write(beanName);
		  out.write("[]> params = new ArrayList<");
		  out.write(beanName);
		  out.write("[]>();");
		  out.write(NL);
		  out.write("\t");
		  out.write(NL);
		  if (genIncludeConn){
		  out.write("\t// TODO: Add the appropriate password below.");
		  out.write(NL);
		  }else{
		  out.write("\t// TODO: Add the appropriate url, username and password below.");
		  out.write(NL);
		  }
		  // Example: with genIncludeConn false and an interface named Foo, this writes data =
		  // SampleUtil.getData (Foo.class, "connectionUrl", "userID", "password");.
		  out.write("  \tdata = SampleUtil.getData (");
		  out.write(interfaceName);
		  out.write(".class, \"");
		  out.write(url);
		  out.write("\", \"");
		  out.write(userName);
		  out.write("\", \"password\");");
		  out.write(NL);
		  // The generated code turns auto-commit off, and its after-class method rolls back, so
		  // the generated class ends with a rollback instead of a commit.
		  out.write("\t((Data)data).setAutoCommit(false);");
		  out.write(NL);
		// With selectAll, the generated beans() reads up to 10 rows through
		// get<methodIdentifier>s() and wraps each row in a one-element array. If the rows run out
		// first, it rolls back, closes the iterator and returns what it has, printing Result set
		// is empty. only when no row was read. After 10 rows it closes the iterator and reaches
		// the final return.
		if (selectAll){
		  out.write("\tIterator<");
		  out.write(beanName);
		  out.write("> get");
		  out.write(methodIdentifier);
		  out.write("s =  data.get");
		  out.write(methodIdentifier);
		  out.write("s();");
		  out.write(NL);
		  out.write("\t");
		  out.write(NL);
		  out.write("\t// Use data from first 10 rows for tests");
		  out.write(NL);
		  out.write("\tfor ( int i=0; i<10; i++ )");
		  out.write(NL);
		  out.write("\t{");
		  out.write(NL);
		  out.write("\t\tif (get");
		  out.write(methodIdentifier);
		  out.write("s.hasNext()) {");
		  out.write(NL);
		  out.write("\t\t\t");
		  out.write(beanName);
		  out.write(" bean = get");
		  out.write(methodIdentifier);
		  out.write("s.next();");
		  out.write(NL);
		  out.write("\t\t\tparams.add(new ");
		  out.write(beanName);
		  out.write("[]{bean});");
		  out.write(NL);
		  out.write(NL);
		  out.write("\t\t} else {");
		  out.write(NL);
		  out.write("\t\t\tif ( i == 0 )");
		  out.write(NL);
		  out.write("\t\t\t\tSampleUtil.println(\"Result set is empty.\");");
		  out.write(NL);
		  out.write("\t\t\t((Data)data).rollback();");
		  out.write(NL);
		  out.write("\t\t\t((ResultIterator<");
		  out.write(beanName);
		  out.write(">)get");
		  out.write(methodIdentifier);
		  out.write("s).close();");
		  out.write(NL);
		  out.write("\t\t\t");
		  out.write(NL);
		  out.write("\t\t\treturn params;");
		  out.write(NL);
		  out.write("\t\t}");
		  out.write(NL);
		  out.write("\t}");
		  out.write(NL);
		  out.write("\t((ResultIterator<");
		  out.write(beanName);
		  out.write(">)get");
		  out.write(methodIdentifier);
		  out.write("s).close();");
		  out.write(NL);
		  out.write("\t");
		  out.write(NL);
		} else {
		  out.write("\t\t // TODO: initialize params");
		  out.write(NL);
		}
		  out.write("\treturn params;");
		  out.write(NL);
		  out.write("  }");
		  out.write(NL);
		  out.write("  ");
		  out.write(NL);
		  // Constructor that the runner calls with each bean from beans().
		  out.write("  public ");
		  out.write(interfaceTestName);
		  out.write("(");
		  out.write(beanName);
		  out.write(" myBean)");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		  out.write("    bean = myBean;");
		  out.write(NL);
		  out.write("  }");
		  out.write(NL);
		  out.write("  ");
		  out.write(NL);
		// testSelect passes the bean to get<methodIdentifier>. With no key columns the generated
		// result is an Iterator printed with printAll, and with keys it is a single bean printed
		// with printClass.
		if (selectByObject){
		  out.write("   @Test");
		  out.write(NL);
		  out.write("  public void testSelect () throws Exception");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		if (keys.isEmpty()){
		  out.write("  \t\tIterator<");
		  out.write(beanName);
		  out.write("> get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for get");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printAll(get");
		  out.write(methodIdentifier);
		  out.write("); ");
		  out.write(NL);
	  } else {
		  out.write("\t\t");
		  out.write(beanName);
		  out.write(" get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for get");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printClass(get");
		  out.write(methodIdentifier);
		  out.write("); ");
		  out.write(NL);
	  }
		  out.write("  }");
		  out.write(NL);
		}
		  
		  // The update test needs the option, at least one key, and a column that is neither a key
		  // nor always generated. Both the update call and the printed read-back are written only
		  // when selectByObject is set.
		  if (updateByObject && (!keys.isEmpty() && updateableColumnsExist)){
		  out.write("  @Test");
		  out.write(NL);
		  out.write("  public void testUpdate () throws Exception");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		if (selectByObject){
		  out.write("\t\tdata.update");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\t");
		  out.write(NL);
		  out.write("\t\t");
		  out.write(beanName);
		  out.write(" get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for update");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printClass(get");
		  out.write(methodIdentifier);
		  out.write("); ");
		  out.write(NL);
		}
		  out.write("  }");
		  out.write(NL);
		
		}
		
		  // Same three conditions as the update test, but the merge call is always written; only
		  // the read-back and print depend on selectByObject.
		  if (mergeByObject && (!keys.isEmpty() && updateableColumnsExist)){
		  out.write("  @Test");
		  out.write(NL);
		  out.write("  public void testMerge () throws Exception");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		  out.write(" \t\tdata.merge");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		if (selectByObject){
		  out.write("\t\t\t");
		  out.write(NL);
		  out.write("\t\t");
		  out.write(beanName);
		  out.write(" get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for merge");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printClass(get");
		  out.write(methodIdentifier);
		  out.write("); ");
		  out.write(NL);
		  }
		  out.write("  }");
		  out.write(NL);
		  }
		
		  // testDelete has no key or column condition; the generated code prints the Integer
		  // returned by the delete method as the row count.
		  if (deleteByObject){
		  out.write("  @Test");
		  out.write(NL);
		  out.write("  public void testDelete () throws Exception");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		  out.write("\t\tInteger delete");
		  out.write(methodIdentifier);
		  out.write(" = data.delete");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for delete");
		  out.write(methodIdentifier);
		  out.write("(bean):  Deleted \" + delete");
		  out.write(methodIdentifier);
		  out.write(".toString() + \" rows\");\t");
		  out.write(NL);
		  out.write("  }");
		  out.write(NL);
		  }
		
		  // testInsert always writes the create call. The read-back is written only with
		  // selectByObject and follows the same split as testSelect: an Iterator with printAll
		  // when there are no keys, and a single bean with printClass otherwise.
		  if (createByObject){
		  out.write("  @Test");
		  out.write(NL);
		  out.write("  public void testInsert () throws Exception");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		if (keys.isEmpty()){

		  out.write("\t\tdata.create");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		 if (selectByObject){
		
		  out.write("\t\tIterator<");
		  out.write(beanName);
		  out.write("> get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for create");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printAll(get");
		  out.write(methodIdentifier);
		  out.write("); \t");
		  out.write(NL);
		  }
	  } else {
		  out.write("\t\tdata.create");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  if (selectByObject){
		  	
		  out.write("\t\t");
		  out.write(beanName);
		  out.write(" get");
		  out.write(methodIdentifier);
		  out.write(" = data.get");
		  out.write(methodIdentifier);
		  out.write("(bean);");
		  out.write(NL);
		  out.write("\t\tSampleUtil.println(\"Results for create");
		  out.write(methodIdentifier);
		  out.write("(bean)\");");
		  out.write(NL);
		  out.write("\t\tSampleUtil.printClass(get");
		  out.write(methodIdentifier);
		  out.write("); \t");
		  out.write(NL);
		  
		 }
	  }
		  out.write(NL);
		  out.write("  }");
		  out.write(NL);
		}
		  out.write(NL);
		  // The after-class method is always written; it checks data for null, then rolls back and
		  // closes the shared object once, after all parameterized runs.
		  out.write("  @AfterClass");
		  out.write(NL);
		  out.write("  public static void doAfterClass()");
		  out.write(NL);
		  out.write("  {");
		  out.write(NL);
		  out.write("\tif ( data != null ) ");
		  out.write(NL);
		  out.write("\t{");
		  out.write(NL);
		  out.write("    \t((Data)data).rollback();");
		  out.write(NL);
		  out.write("    \t((Data)data).close();");
		  out.write(NL);
		  out.write("    }");
		  out.write(NL);
		  out.write("  }");
		  out.write(NL);
		  out.write("  ");
		  out.write(NL);
		  // Closes the generated class, which is the last text written.
		  out.write("}   ");
	
    } // end generate()
}
