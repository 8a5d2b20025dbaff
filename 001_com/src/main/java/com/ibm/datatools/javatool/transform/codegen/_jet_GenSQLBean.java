/*
 * Generates the Java source of a bean class from a model node in the $bean variable and its
 * $fieldInfos/field elements, writing the text to the JET2Writer. The generate method first copies
 * bean attributes into context variables with setVariable tags and writes an optional package
 * line. It then reads those variables back as Java strings to build the extends clause, the import
 * lines and the field scope. A first pass over the fields writes the field declarations and
 * gathers constructor parameters and assignments, and the constructors are written from that data.
 * When fields are not public, a second pass over the same fields writes a getter and setter for
 * each. The tags and the Java code share state only through context variables, so each read must
 * come after the tag that sets that variable.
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
 * Has no instance fields; all per-run data lives in the JET2Context passed to generate, and the
 * static TagInfo constants describe the tags that generate creates.
 */
public class _jet_GenSQLBean implements JET2Template {

	/**
	 * Namespace id passed to createRuntimeTag for every control tag created in generate.
	 */
	private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags";
	/**
	 * Platform line separator used for the lines of the generated class; the import lines built
	 * later end in a fixed "\r\n" instead.
	 */
	private static final String NL = System.getProperty("line.separator");
	/**
	 * Each TagInfo gives a tag name, the tag's source position, and parallel arrays of attribute
	 * names and values. For setVariable, "select" is an XPath expression evaluated against the
	 * context and "var" names the context variable that receives the result.
	 */
	private static final TagInfo setVariableInfo5_1 = new TagInfo("c:setVariable",
			5,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@package", 
			"packageName"
			});
	private static final TagInfo setVariableInfo6_1 = new TagInfo("c:setVariable",
			6,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@name", 
			"beanName"
			});
	private static final TagInfo setVariableInfo7_1 = new TagInfo("c:setVariable",
			7,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@superClass", 
			"superClass"
			});
	private static final TagInfo setVariableInfo8_1 = new TagInfo("c:setVariable",
			8,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@importAnnotations", 
			"importAnnotations"
			});
	private static final TagInfo setVariableInfo9_1 = new TagInfo("c:setVariable",
			9,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@importTypes", 
			"importTypes"
			});
	private static final TagInfo setVariableInfo10_1 = new TagInfo("c:setVariable",
			10,
			1,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$bean/@genPublicFields", 
			"genPublicFields"
			});
	/**
	 * Test for the package line: the body runs only when the package attribute gave a non-empty
	 * string.
	 */
	private static final TagInfo ifInfo12_1 = new TagInfo("c:if",
			12,
			1,
			new String[] {
			"test"
			},
			new String[] {
			"$packageName != ''"
			});
	/**
	 * Writes the value of $packageName straight into the output inside the package statement.
	 */
	private static final TagInfo getInfo13_9 = new TagInfo("c:get",
			13,
			9,
			new String[] {
			"select"
			},
			new String[] {
			"$packageName"
			});
	/**
	 * Walks every field element under $fieldInfos and binds each one to $field for the declaration
	 * pass.
	 */
	private static final TagInfo iterateInfo66_2 = new TagInfo("c:iterate",
			66,
			2,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$fieldInfos/field", 
			"field"
			});
	/**
	 * Per-field variables read from the field's column and parameter children; they are
	 * overwritten on each iteration.
	 */
	private static final TagInfo setVariableInfo67_6 = new TagInfo("c:setVariable",
			67,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@name", 
			"colName"
			});
	private static final TagInfo setVariableInfo68_6 = new TagInfo("c:setVariable",
			68,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@tableName", 
			"tableName"
			});
	private static final TagInfo setVariableInfo69_6 = new TagInfo("c:setVariable",
			69,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isUniqueColName", 
			"isUniqueColName"
			});
	private static final TagInfo setVariableInfo70_6 = new TagInfo("c:setVariable",
			70,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isUniqueTableColPairName", 
			"isUniqueTableColPairName"
			});
	private static final TagInfo setVariableInfo71_3 = new TagInfo("c:setVariable",
			71,
			3,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isKey", 
			"isKey"
			});
	private static final TagInfo setVariableInfo72_6 = new TagInfo("c:setVariable",
			72,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/parameter/@javaType", 
			"javaType"
			});
	private static final TagInfo setVariableInfo73_6 = new TagInfo("c:setVariable",
			73,
			6,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/parameter/@name", 
			"parmName"
			});
	/**
	 * Same selection as the declaration pass, so the accessors come out in the same field order as
	 * the fields and constructor parameters.
	 */
	private static final TagInfo iterateInfo147_3 = new TagInfo("c:iterate",
			147,
			3,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$fieldInfos/field", 
			"field"
			});
	private static final TagInfo setVariableInfo148_7 = new TagInfo("c:setVariable",
			148,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@name", 
			"colName"
			});
	private static final TagInfo setVariableInfo149_7 = new TagInfo("c:setVariable",
			149,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@tableName", 
			"tableName"
			});
	private static final TagInfo setVariableInfo150_7 = new TagInfo("c:setVariable",
			150,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isUniqueColName", 
			"isUniqueColName"
			});
	private static final TagInfo setVariableInfo151_10 = new TagInfo("c:setVariable",
			151,
			10,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isUniqueTableColPairName", 
			"isUniqueTableColPairName"
			});
	private static final TagInfo setVariableInfo152_7 = new TagInfo("c:setVariable",
			152,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isKey", 
			"isKey"
			});
	private static final TagInfo setVariableInfo153_7 = new TagInfo("c:setVariable",
			153,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/parameter/@javaType", 
			"javaType"
			});
	private static final TagInfo setVariableInfo154_7 = new TagInfo("c:setVariable",
			154,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/parameter/@name", 
			"parmName"
			});
	private static final TagInfo setVariableInfo155_7 = new TagInfo("c:setVariable",
			155,
			7,
			new String[] {
			"select", 
			"var"
			},
			new String[] {
			"$field/column/@isKey", 
			"isKey"
			});
	

	/**
	 * Writes one complete class in a single call: package, imports, class header, fields,
	 * constructors and, in accessor mode, getters and setters. Every section goes to the same
	 * writer, in that order.
	 */
	public void generate(JET2Context context, JET2Writer writer) {

		JET2Writer out = writer;

		// Each tag is created, given no runtime parent (top level), started so that it evaluates
		// its select and stores the result, then ended. All six must run before the variables are
		// read back as Java strings.
		RuntimeTagElement setVariableTag5_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo5_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag5_1.setRuntimeParent(null);
		setVariableTag5_1.setTagInfo(setVariableInfo5_1);		
		setVariableTag5_1.doStart(context, out);

		setVariableTag5_1.doEnd();

		RuntimeTagElement setVariableTag6_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo6_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag6_1.setRuntimeParent(null);
		setVariableTag6_1.setTagInfo(setVariableInfo6_1);		
		setVariableTag6_1.doStart(context, out);

		setVariableTag6_1.doEnd();

		RuntimeTagElement setVariableTag7_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo7_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag7_1.setRuntimeParent(null);
		setVariableTag7_1.setTagInfo(setVariableInfo7_1);		
		setVariableTag7_1.doStart(context, out);

		setVariableTag7_1.doEnd();

		RuntimeTagElement setVariableTag8_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo8_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag8_1.setRuntimeParent(null);
		setVariableTag8_1.setTagInfo(setVariableInfo8_1);		
		setVariableTag8_1.doStart(context, out);

		setVariableTag8_1.doEnd();

		RuntimeTagElement setVariableTag9_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo9_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag9_1.setRuntimeParent(null);
		setVariableTag9_1.setTagInfo(setVariableInfo9_1);		
		setVariableTag9_1.doStart(context, out);

		setVariableTag9_1.doEnd();

		RuntimeTagElement setVariableTag10_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo10_1); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag10_1.setRuntimeParent(null);
		setVariableTag10_1.setTagInfo(setVariableInfo10_1);		
		setVariableTag10_1.doStart(context, out);

		setVariableTag10_1.doEnd();

		// For this if tag, okToProcessBody lets the body run only when the test holds. An empty
		// package attribute therefore writes no package statement, leaving the generated class in
		// the default package.
		RuntimeTagElement ifTag12_1 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "if", "c:if", ifInfo12_1); //$NON-NLS-1$ //$NON-NLS-2$
		ifTag12_1.setRuntimeParent(null);
		ifTag12_1.setTagInfo(ifInfo12_1);
		
		ifTag12_1.doStart(context, out);

	while (ifTag12_1.okToProcessBody()) {
		out.write("package ");//$NON-NLS-1$

		RuntimeTagElement getTag13_9 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "get", "c:get", getInfo13_9); //$NON-NLS-1$ //$NON-NLS-2$
		// The get tag is parented to the if tag so that it is processed as part of that tag's
		// body.
		getTag13_9.setRuntimeParent(ifTag12_1);
		getTag13_9.setTagInfo(getInfo13_9);		
		getTag13_9.doStart(context, out);

		getTag13_9.doEnd();
		out.write(";");//$NON-NLS-1$
		out.write(NL);

		// Hands the body back to the if tag, which decides whether the loop runs again.
		ifTag12_1.handleBodyContent(out);
	}

		ifTag12_1.doEnd();
		// Begin Template Logic
		
		 String packageName = XPathUtil.xpathString(context.getVariable("packageName"));
		 String beanName = XPathUtil.xpathString(context.getVariable("beanName"));
		 String superClass = XPathUtil.xpathString(context.getVariable("superClass"));
		 String importAnnotations = XPathUtil.xpathString(context.getVariable("importAnnotations"));
		 String importTypes = XPathUtil.xpathString(context.getVariable("importTypes"));
		 // Boolean.valueOf is true only for the text "true" in any case; a missing or empty
		 // attribute yields false, which selects protected fields with accessors.
		 boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields")));
		 String ID = "@Id";
		 String scope;
		if(genPublicFields) {
			scope = "public";
		} else {
			scope = "protected";
		}
		// Object or an empty super class yields no extends clause. Otherwise 46 is the '.'
		// character code, so index marks where the simple name starts. Example: "com.x.Base" with
		// package "com.y" gives index 5; because "com.x" differs from "com.y", an import is added
		// and the clause becomes "extends Base". For a super class in the same package, only the
		// extends clause is written.
		if(superClass.equals("java.lang.Object") || superClass.equals("")) {
		superClass = "";
		} else {
		int index = superClass.lastIndexOf(46);
		      if(index > 0){
		        if(!superClass.substring(0, index).equals(packageName)) {
		          // The leading ";" separates this entry from whatever importTypes already holds,
		          // because the import list is later split on ";".
		          importTypes += ";import "+superClass + ";";
		        }
		        superClass = "extends " + superClass.substring(index +1);
		      }else{
		        superClass = "extends " + superClass;
		      }
		      
		}
	    // Splits the joined import text on ";". StringTokenizer drops empty tokens, so doubled or
	    // leading separators produce no blank lines. Each token is written as it stands plus
	    // ";\r\n", so every entry must already contain its "import" keyword. Example: "import
	    // a.B;import c.D" becomes two lines, "import a.B;" and "import c.D;".
	    StringTokenizer tokenizer = new StringTokenizer(importAnnotations + importTypes, ";");

		StringBuffer buf = new StringBuffer();
		while(tokenizer.hasMoreTokens()) {
		    buf.append(tokenizer.nextToken() + ";\r\n");
		}
		String imports = buf.toString();
		// constrBuf, parmCount and assignments are filled by the declaration pass and used only by
		// the full constructor, so that pass must run first.
		StringBuffer constrBuf = new StringBuffer();
		int parmCount = 0;
		ArrayList<String> assignments = new ArrayList<String>();
	

	
		// Fixed header comment for the generated class.
		out.write("  ");
		out.write(NL);
		out.write("/**************************************************************");
		out.write(NL);
		out.write(" *A bean that represents a result set from an SQL stmt.");
		out.write(NL);
		out.write(" * ");
		out.write(NL);
		out.write(" **************************************************************/");
		out.write(NL);
		out.write("// Imports");
		out.write(NL);

		out.write(imports);
		out.write(NL);

		// With no super class this writes "Name  {", where the empty extends clause leaves two
		// spaces.
		out.write(" public class ");

 		out.write(beanName);
	
		out.write(" ");

 		out.write(superClass);
	
		out.write(" {");
		out.write(NL);
		out.write(NL);
		out.write("\t// Class variables  ");
		out.write(NL);

		// Declaration pass: writes one field per field element and records its constructor
		// parameter and assignment.
		RuntimeTagElement iterateTag66_2 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "iterate", "c:iterate", iterateInfo66_2); //$NON-NLS-1$ //$NON-NLS-2$
		iterateTag66_2.setRuntimeParent(null);
		iterateTag66_2.setTagInfo(iterateInfo66_2);		
		iterateTag66_2.doStart(context, out);

	while (iterateTag66_2.okToProcessBody()) {

		RuntimeTagElement setVariableTag67_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo67_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag67_6.setRuntimeParent(iterateTag66_2);
		setVariableTag67_6.setTagInfo(setVariableInfo67_6);		
		setVariableTag67_6.doStart(context, out);

		setVariableTag67_6.doEnd();

		RuntimeTagElement setVariableTag68_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo68_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag68_6.setRuntimeParent(iterateTag66_2);
		setVariableTag68_6.setTagInfo(setVariableInfo68_6);		
		setVariableTag68_6.doStart(context, out);

		setVariableTag68_6.doEnd();

		RuntimeTagElement setVariableTag69_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo69_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag69_6.setRuntimeParent(iterateTag66_2);
		setVariableTag69_6.setTagInfo(setVariableInfo69_6);		
		setVariableTag69_6.doStart(context, out);

		setVariableTag69_6.doEnd();

		RuntimeTagElement setVariableTag70_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo70_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag70_6.setRuntimeParent(iterateTag66_2);
		setVariableTag70_6.setTagInfo(setVariableInfo70_6);		
		setVariableTag70_6.doStart(context, out);

		setVariableTag70_6.doEnd();

		RuntimeTagElement setVariableTag71_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo71_3); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag71_3.setRuntimeParent(iterateTag66_2);
		setVariableTag71_3.setTagInfo(setVariableInfo71_3);		
		setVariableTag71_3.doStart(context, out);

		setVariableTag71_3.doEnd();

		RuntimeTagElement setVariableTag72_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo72_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag72_6.setRuntimeParent(iterateTag66_2);
		setVariableTag72_6.setTagInfo(setVariableInfo72_6);		
		setVariableTag72_6.doStart(context, out);

		setVariableTag72_6.doEnd();

		RuntimeTagElement setVariableTag73_6 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo73_6); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag73_6.setRuntimeParent(iterateTag66_2);
		setVariableTag73_6.setTagInfo(setVariableInfo73_6);		
		setVariableTag73_6.doStart(context, out);

		setVariableTag73_6.doEnd();
		
		 // Reads back the values the setVariable tags just stored for the current field.
		 String colName = XPathUtil.xpathString(context.getVariable("colName"));
		 String tableName = XPathUtil.xpathString(context.getVariable("tableName"));
		 boolean isUniqueColName = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isUniqueColName")));
		 boolean isUniqueTableColPairName = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isUniqueTableColPairName")));
		 String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		 String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
		// Example: javaType "int" and parmName "id" append "int id, " to the parameter list and
		// add "this.id = id;" to the assignments.
		parmCount++;
		  constrBuf.append(javaType).append(" ").append(parmName).append(", ");
		  assignments.add(new StringBuffer().append("this.").append(parmName).append(" = ").append(parmName).append(";").toString());
		 // A column annotation goes on the field only in public-field mode; in accessor mode it is
		 // written on the getter instead.
		 String colFieldAnno = "";
		if(genPublicFields) {
		  //Check if name needs escaping
		if(isUniqueColName) {
			// No annotation is needed when the column name is all upper case and its lower-case
			// form equals the field name. Example: column "ID" with field "id" gets none, but
			// column "FIRST_NAME" with field "firstName" gets @Column(name="FIRST_NAME"). Names
			// are passed through DBHelper.escapeQuotes before they are placed inside the string
			// literal.
			if(!(colName.toUpperCase().equals(colName) && colName.toLowerCase().equals(parmName))) {
			colFieldAnno = "@Column(name=\""+ DBHelper.escapeQuotes(colName)+"\") ";
			}
		} else if(!tableName.equals("") && isUniqueTableColPairName) {
			colFieldAnno = "@Column(name=\""+ DBHelper.escapeQuotes(colName) + "\", table=\""+DBHelper.escapeQuotes(tableName) + "\")";
		}
		}
		
		boolean isKey = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey")));                 
		
		// In public-field mode @Id goes on its own line before the field so that it pairs with any
		// @Column written next; otherwise it is placed on the getter in the accessor loop below.
		if(isKey && genPublicFields) {  
		  out.write("\t");
		  out.write(ID);
		  out.write(" ");
		  out.write(NL);
		} 
		  // Field line: tab, optional column annotation, scope, type and name.
		  out.write("\t");

 		out.write(colFieldAnno);
	
		out.write(scope);
		out.write(" ");

 		out.write(javaType);
	
		out.write(" ");

 		out.write(parmName);
	
		out.write(";");
		out.write(NL);

		// Returns control to the iterate tag, which moves to the next field or ends the loop.
		iterateTag66_2.handleBodyContent(out);
	}

		iterateTag66_2.doEnd();
		// The no-argument constructor is always written, whatever the field count.
		out.write("    /**");
		out.write(NL);
		out.write("    * Constructor for ");

 		out.write(beanName);
	
		out.write(".");
		out.write(NL);
		out.write("    */ \t");
		out.write(NL);
		out.write(" \tpublic ");

 		out.write(beanName);
	
		out.write("() {");
		out.write(NL);
		out.write(" \t\tsuper();");
		out.write(NL);
		out.write(" \t}");
		out.write(NL);

	// Zero fields gives no full constructor, because it would duplicate the no-argument one. With
	// 255 or more parameters it is skipped, since a JVM method allows at most 255 parameter slots,
	// with "this" counted.
	if(parmCount > 0 && parmCount < 255) {
	 // Removes the trailing ", " left by the last field. This cannot underflow here because
	 // parmCount > 0 means at least one "type name, " was appended. Example: "int id, String name,
	 // " becomes "int id, String name".
	 String constrParm = constrBuf.delete(constrBuf.length()-2, constrBuf.length()).toString();
		out.write(" ");
		out.write(NL);
		out.write("    /**");
		out.write(NL);
		out.write("    * Constructor for ");

 		out.write(beanName);
	
		out.write(" that sets all fields.");
		out.write(NL);
		out.write("    */ \t \t");
		out.write(NL);
		out.write(" \tpublic ");

 		out.write(beanName);
	
		out.write("(");

 		out.write(constrParm);
	
		out.write(") {");
		out.write(NL);
		out.write(" \t\tsuper();");
		out.write(NL);

	// Writes the assignments in field order, one per line, after the super() call.
	int assignSize = assignments.size();for(int i = 0; i < assignSize ; i++ ) { 

 		out.write(" \t\t");

 		out.write(assignments.get(i));
	
		out.write(NL);

	}

		out.write(" \t}");
		out.write(NL);

	}

	// Getters and setters are generated only for non-public fields; public fields are accessed
	// directly.
	if(!genPublicFields) {
		RuntimeTagElement iterateTag147_3 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "iterate", "c:iterate", iterateInfo147_3); //$NON-NLS-1$ //$NON-NLS-2$
		iterateTag147_3.setRuntimeParent(null);
		iterateTag147_3.setTagInfo(iterateInfo147_3);		
		iterateTag147_3.doStart(context, out);

	// Accessor pass: reads the same per-field variables again because the declaration pass's Java
	// locals do not survive its loop.
	while (iterateTag147_3.okToProcessBody()) {

		RuntimeTagElement setVariableTag148_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo148_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag148_7.setRuntimeParent(iterateTag147_3);
		setVariableTag148_7.setTagInfo(setVariableInfo148_7);		
		setVariableTag148_7.doStart(context, out);

		setVariableTag148_7.doEnd();

		RuntimeTagElement setVariableTag149_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo149_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag149_7.setRuntimeParent(iterateTag147_3);
		setVariableTag149_7.setTagInfo(setVariableInfo149_7);		
		setVariableTag149_7.doStart(context, out);

		setVariableTag149_7.doEnd();

		RuntimeTagElement setVariableTag150_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo150_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag150_7.setRuntimeParent(iterateTag147_3);
		setVariableTag150_7.setTagInfo(setVariableInfo150_7);		
		setVariableTag150_7.doStart(context, out);

		setVariableTag150_7.doEnd();

		RuntimeTagElement setVariableTag151_10 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo151_10); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag151_10.setRuntimeParent(iterateTag147_3);
		setVariableTag151_10.setTagInfo(setVariableInfo151_10);		
		setVariableTag151_10.doStart(context, out);

		setVariableTag151_10.doEnd();

		RuntimeTagElement setVariableTag152_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo152_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag152_7.setRuntimeParent(iterateTag147_3);
		setVariableTag152_7.setTagInfo(setVariableInfo152_7);		
		setVariableTag152_7.doStart(context, out);

		setVariableTag152_7.doEnd();

		RuntimeTagElement setVariableTag153_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo153_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag153_7.setRuntimeParent(iterateTag147_3);
		setVariableTag153_7.setTagInfo(setVariableInfo153_7);		
		setVariableTag153_7.doStart(context, out);

		setVariableTag153_7.doEnd();

		RuntimeTagElement setVariableTag154_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo154_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag154_7.setRuntimeParent(iterateTag147_3);
		setVariableTag154_7.setTagInfo(setVariableInfo154_7);		
		setVariableTag154_7.doStart(context, out);

		setVariableTag154_7.doEnd();

		RuntimeTagElement setVariableTag155_7 = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", setVariableInfo155_7); //$NON-NLS-1$ //$NON-NLS-2$
		setVariableTag155_7.setRuntimeParent(iterateTag147_3);
		setVariableTag155_7.setTagInfo(setVariableInfo155_7);		
		setVariableTag155_7.doStart(context, out);

		setVariableTag155_7.doEnd();
		
		 String colName = XPathUtil.xpathString(context.getVariable("colName"));
		 String tableName = XPathUtil.xpathString(context.getVariable("tableName"));
		 boolean isUniqueColName = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isUniqueColName")));
		 boolean isUniqueTableColPairName = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isUniqueTableColPairName")));
		 String parmName = XPathUtil.xpathString(context.getVariable("parmName"));
		 // Capitalizes the first character for accessor names: "firstName" becomes "FirstName". An
		 // empty parameter name makes substring(0, 1) throw StringIndexOutOfBoundsException.
		 String colNameForMethod = new StringBuilder().append(parmName.substring(0, 1).toUpperCase()).append(parmName.substring(1)).toString();
		 String javaType = XPathUtil.xpathString(context.getVariable("javaType"));
		
		 boolean isKey = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("isKey")));
		 String getMethodName;
		// Both primitive and boxed boolean types get an "is" getter, for example isActive; every
		// other type gets a "get" getter.
		if(javaType.equals("boolean") || javaType.equals("Boolean")) {
		  getMethodName = "is" + colNameForMethod;
		} else {
		  getMethodName = "get" + colNameForMethod;
		}
		
		 // Same annotation rule as in public-field mode, but here the annotation is attached to
		 // the getter.
		 String colAnno = "";
		if(isUniqueColName) {
			if(!(colName.toUpperCase().equals(colName) && colName.toLowerCase().equals(parmName))) {
			colAnno = "@Column(name=\""+ DBHelper.escapeQuotes(colName)+"\") ";
			}
		} else if(!tableName.equals("") && isUniqueTableColPairName) {
			colAnno = "@Column(name=\""+ DBHelper.escapeQuotes(colName) + "\", table=\""+ DBHelper.escapeQuotes(tableName)+ "\")";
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

	// Key fields get @Id on its own line above the getter, with any column annotation on the
	// getter line; the two branches are otherwise identical.
	if(isKey) {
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
	} else {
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
		// Setter: set plus the capitalized name, taking the field's type and assigning it to the
		// field of the same name.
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

		// Lets the iterate tag move to the next field of the accessor pass.
		iterateTag147_3.handleBodyContent(out);
	}

		iterateTag147_3.doEnd();
	}
		// Closes the generated class body after the constructors and any accessors.
		out.write(NL);
		out.write("} ");

	}
}
