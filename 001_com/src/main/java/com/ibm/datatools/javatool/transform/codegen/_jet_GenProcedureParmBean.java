/*
 * Writes the Java source of a bean class that holds one stored procedure's parameters, reading the
 * procedure model from the JET context through XPath. Control tags first copy attributes under
 * /genCodeData/procedure into context variables. Plain Java code then reads those variables back
 * and builds the extends clause and the import lines. Next comes the class header, then one field
 * per parameter. When fields are not public, a second pass over the same parameters adds a getter
 * and setter for each. The tags and the Java code share data only through context variables, so
 * each variable must be set by a tag's doEnd before the code reads it.
 */
package com.ibm.datatools.javatool.transform.codegen;

import java.util.StringTokenizer;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

public class _jet_GenProcedureParmBean implements JET2Template {
    /**
     * Namespace of the JET control tag library; every createRuntimeTag call passes it together
     * with the tag's local and qualified names.
     */
    private static final String _jetns_c = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
  
    /**
     * Line break used for nearly all output; the import lines built at 306 end in a fixed "\r\n"
     * instead.
     */
    private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
    
    /**
     * The descriptor gives the tag name, its line and column, and two parallel arrays that pair
     * attribute names with values by index: the XPath in select is evaluated and its result is
     * stored under the var name.
     */
    private static final TagInfo _td_c_setVariable_4_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      4, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/@name", //$NON-NLS-1$
        "procName" //$NON-NLS-1$
      }
    );
  
    /**
     * spParms keeps the procParameters element itself rather than a string, so the two iterate
     * tags can select $spParms/parameter relative to it.
     */
    private static final TagInfo _td_c_setVariable_5_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      5, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters", //$NON-NLS-1$
        "spParms" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_6_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      6, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters/@package", //$NON-NLS-1$
        "packageName" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_7_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      7, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters/@name", //$NON-NLS-1$
        "procParmBeanName" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_8_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      8, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters/@superClass", //$NON-NLS-1$
        "superClass" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_9_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      9, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters/@importTypes", //$NON-NLS-1$
        "importTypes" //$NON-NLS-1$
      }
    );
  
    /**
     * Read at 285 as a boolean; it sets both the field scope and whether accessors are written.
     */
    private static final TagInfo _td_c_setVariable_10_1 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      10, 
      1, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "/genCodeData/procedure/procParameters/@genPublicFields", //$NON-NLS-1$
        "genPublicFields" //$NON-NLS-1$
      }
    );
  
    /**
     * The package line is written only when this test holds, so an empty package attribute yields
     * a class in the default package.
     */
    private static final TagInfo _td_c_if_12_1 = 
    new TagInfo("c:if", //$NON-NLS-1$
      12, 
      1, 
      new String[] {
        "test" //$NON-NLS-1$
      }, 
      new String[] {
        "$packageName != ''" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_get_13_9 = 
    new TagInfo("c:get", //$NON-NLS-1$
      13, 
      9, 
      new String[] {
        "select" //$NON-NLS-1$
      }, 
      new String[] {
        "$packageName" //$NON-NLS-1$
      }
    );
  
    /**
     * Walks each parameter child in document order and binds the current node to the variable
     * parameter for the body at 343.
     */
    private static final TagInfo _td_c_iterate_62_2 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      62, 
      2, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$spParms/parameter", //$NON-NLS-1$
        "parameter" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_63_8 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      63, 
      8, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$parameter/@name", //$NON-NLS-1$
        "parmName" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_64_6 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      64, 
      6, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$parameter/@javaType", //$NON-NLS-1$
        "javaType" //$NON-NLS-1$
      }
    );
  
    /**
     * Uses the same selection as the field loop, so the accessors come out in the same order as
     * the fields.
     */
    private static final TagInfo _td_c_iterate_75_3 = 
    new TagInfo("c:iterate", //$NON-NLS-1$
      75, 
      3, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$spParms/parameter", //$NON-NLS-1$
        "parameter" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_76_9 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      76, 
      9, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$parameter/@name", //$NON-NLS-1$
        "parmName" //$NON-NLS-1$
      }
    );
  
    private static final TagInfo _td_c_setVariable_77_7 = 
    new TagInfo("c:setVariable", //$NON-NLS-1$
      77, 
      7, 
      new String[] {
        "select", //$NON-NLS-1$
        "var" //$NON-NLS-1$
      }, 
      new String[] {
        "$parameter/@javaType", //$NON-NLS-1$
        "javaType" //$NON-NLS-1$
      }
    );
  
  
  /**
   * Writes the whole bean source to out; the context must already hold the genCodeData model that
   * the XPath expressions select from.
   */
  public void generate(final JET2Context context, final JET2Writer __out)
  {
    final JET2Writer out = __out;
    // Every tag goes through the same steps: create it from the factory, set its parent and
    // descriptor, then doStart and doEnd. A setVariable tag has no body, so doEnd follows doStart
    // at once.
    RuntimeTagElement _jettag_c_setVariable_4_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_4_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_4_1.setRuntimeParent(null);
    _jettag_c_setVariable_4_1.setTagInfo(_td_c_setVariable_4_1); 
    _jettag_c_setVariable_4_1.doStart(context, out);
    _jettag_c_setVariable_4_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_5_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_5_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_5_1.setRuntimeParent(null);
    _jettag_c_setVariable_5_1.setTagInfo(_td_c_setVariable_5_1); 
    _jettag_c_setVariable_5_1.doStart(context, out);
    _jettag_c_setVariable_5_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_6_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_6_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_6_1.setRuntimeParent(null);
    _jettag_c_setVariable_6_1.setTagInfo(_td_c_setVariable_6_1); 
    _jettag_c_setVariable_6_1.doStart(context, out);
    _jettag_c_setVariable_6_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_7_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_7_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_7_1.setRuntimeParent(null);
    _jettag_c_setVariable_7_1.setTagInfo(_td_c_setVariable_7_1); 
    _jettag_c_setVariable_7_1.doStart(context, out);
    _jettag_c_setVariable_7_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_8_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_8_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_8_1.setRuntimeParent(null);
    _jettag_c_setVariable_8_1.setTagInfo(_td_c_setVariable_8_1); 
    _jettag_c_setVariable_8_1.doStart(context, out);
    _jettag_c_setVariable_8_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_9_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_9_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_9_1.setRuntimeParent(null);
    _jettag_c_setVariable_9_1.setTagInfo(_td_c_setVariable_9_1); 
    _jettag_c_setVariable_9_1.doStart(context, out);
    _jettag_c_setVariable_9_1.doEnd();
    RuntimeTagElement _jettag_c_setVariable_10_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_10_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_setVariable_10_1.setRuntimeParent(null);
    _jettag_c_setVariable_10_1.setTagInfo(_td_c_setVariable_10_1); 
    _jettag_c_setVariable_10_1.doStart(context, out);
    _jettag_c_setVariable_10_1.doEnd();
    // The package test must run before anything else is written, so that the package line comes
    // first in the output.
    RuntimeTagElement _jettag_c_if_12_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "if", "c:if", _td_c_if_12_1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_if_12_1.setRuntimeParent(null);
    _jettag_c_if_12_1.setTagInfo(_td_c_if_12_1); 
    _jettag_c_if_12_1.doStart(context, out);
    // The body runs while the tag allows it, which for c:if means once when the test passes;
    // handleBodyContent gives the written body back to the tag before the check repeats.
    while (_jettag_c_if_12_1.okToProcessBody()) {
      out.write("package ");
      RuntimeTagElement _jettag_c_get_13_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_13_9); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      // The nested get tag names the enclosing if tag as its runtime parent, unlike the top-level
      // tags, which pass null.
      _jettag_c_get_13_9.setRuntimeParent(_jettag_c_if_12_1);
      _jettag_c_get_13_9.setTagInfo(_td_c_get_13_9); 
      _jettag_c_get_13_9.doStart(context, out);
      _jettag_c_get_13_9.doEnd();
      out.write(";");
      out.write(NL);
      _jettag_c_if_12_1.handleBodyContent(out);
    }
    _jettag_c_if_12_1.doEnd();

	// These reads work only because the seven setVariable tags above have already finished;
	// xpathString turns each stored XPath value into plain text.
	String procName = XPathUtil.xpathString(context.getVariable("procName")); //$NON-NLS-1$
	String packageName = XPathUtil.xpathString(context.getVariable("packageName")); //$NON-NLS-1$
	String procParmBeanName = XPathUtil.xpathString(context.getVariable("procParmBeanName")); //$NON-NLS-1$
	String superClass= XPathUtil.xpathString(context.getVariable("superClass")); //$NON-NLS-1$
	String importTypes = XPathUtil.xpathString(context.getVariable("importTypes")); //$NON-NLS-1$
	// Boolean.valueOf returns true only for "true" in any letter case, so a missing or other value
	// gives protected fields plus accessors.
	boolean genPublicFields = Boolean.valueOf(XPathUtil.xpathString(context.getVariable("genPublicFields"))).booleanValue(); //$NON-NLS-1$
	String scope;
	if (genPublicFields)
		scope = "public"; //$NON-NLS-1$
	else
		scope = "protected"; //$NON-NLS-1$
	

	// An Object or empty superclass leaves superClass empty, so the class declaration has no
	// extends clause.
	if (superClass.equals("java.lang.Object") || superClass.equals("")){ //$NON-NLS-1$ //$NON-NLS-2$
		superClass = ""; //$NON-NLS-1$
	} else {
		// Example: with superclass "p.q.Base" and package "p.q", index is 3 and the prefix "p.q"
		// matches, so no import is added and superClass becomes "extends Base". With package "r",
		// an import of p.q.Base is added as well.
		int index = superClass.lastIndexOf('.');
		// A name with no dot (index -1) or a leading dot (index 0) goes to the else branch and is
		// used whole.
		if (index > 0) {
			if (!superClass.substring(0, index).equals(packageName))
				importTypes += ";import " + superClass + ";"; //$NON-NLS-1$ //$NON-NLS-2$
			superClass = "extends " + superClass.substring(index + 1); //$NON-NLS-1$
		} else {
			superClass = "extends " + superClass; //$NON-NLS-1$
		}
	}
	
	// Each ";"-separated entry becomes its own line ending in ";\r\n", e.g. "import a.B;import
	// p.q.Base" gives two import lines.
	java.util.StringTokenizer tokenizer = new StringTokenizer(importTypes, ";"); //$NON-NLS-1$
	StringBuffer buf = new StringBuffer();
	while (tokenizer.hasMoreTokens()) {
		buf.append(tokenizer.nextToken())
		.append(";\r\n"); //$NON-NLS-1$
	}
	String imports = buf.toString();

    out.write("  ");
    out.write(NL);
    out.write("/**************************************************************");
    out.write(NL);
    // procName appears only in this generated comment; the class name comes from procParmBeanName.
    out.write(" *A bean that represents the parameters for ");
    out.write(procName);
    out.write(".");
    out.write(NL);
    out.write(" * ");
    out.write(NL);
    out.write(" **************************************************************/");
    out.write(NL);
    out.write("// Imports");
    out.write(NL);
    out.write(imports);
    out.write(NL);
    // When superClass is empty this writes two spaces before "{", which still compiles.
    out.write(" public class ");
    out.write(procParmBeanName);
    out.write(" ");
    out.write(superClass);
    out.write(" {");
    out.write(NL);
    out.write(NL);
    out.write("\t// Class variables  ");
    out.write(NL);
    // First pass: one field per parameter, public or protected according to scope.
    RuntimeTagElement _jettag_c_iterate_62_2 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_62_2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_iterate_62_2.setRuntimeParent(null);
    _jettag_c_iterate_62_2.setTagInfo(_td_c_iterate_62_2); 
    _jettag_c_iterate_62_2.doStart(context, out);
    while (_jettag_c_iterate_62_2.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_63_8 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_63_8); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      _jettag_c_setVariable_63_8.setRuntimeParent(_jettag_c_iterate_62_2);
      _jettag_c_setVariable_63_8.setTagInfo(_td_c_setVariable_63_8); 
      _jettag_c_setVariable_63_8.doStart(context, out);
      _jettag_c_setVariable_63_8.doEnd();
      RuntimeTagElement _jettag_c_setVariable_64_6 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_64_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      _jettag_c_setVariable_64_6.setRuntimeParent(_jettag_c_iterate_62_2);
      _jettag_c_setVariable_64_6.setTagInfo(_td_c_setVariable_64_6); 
      _jettag_c_setVariable_64_6.doStart(context, out);
      _jettag_c_setVariable_64_6.doEnd();

	// These values belong to the current parameter only, because the two setVariable tags just
	// above overwrite them on each iteration.
	String parmName = XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
	String javaType = XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$

	out.write("\t");
	out.write(scope);
	out.write(" ");
	out.write(javaType);
	out.write(" ");
	out.write(parmName);
	out.write(";");
	out.write(NL);

      // Hands the iteration's output back to the tag; the loop ends when no parameters remain, and
      // zero parameters give a class with no fields.
      _jettag_c_iterate_62_2.handleBodyContent(out);
    }
    _jettag_c_iterate_62_2.doEnd();

	// With public fields no accessors are written, and the class body holds only the fields.
	if (!genPublicFields) {
  
    RuntimeTagElement _jettag_c_iterate_75_3 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_75_3); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    _jettag_c_iterate_75_3.setRuntimeParent(null);
    _jettag_c_iterate_75_3.setTagInfo(_td_c_iterate_75_3); 
    // Runs the second pass over the parameters; its setVariable tags rebind parmName and javaType
    // for each one.
    _jettag_c_iterate_75_3.doStart(context, out);
    while (_jettag_c_iterate_75_3.okToProcessBody()) {
      RuntimeTagElement _jettag_c_setVariable_76_9 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_76_9); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      _jettag_c_setVariable_76_9.setRuntimeParent(_jettag_c_iterate_75_3);
      _jettag_c_setVariable_76_9.setTagInfo(_td_c_setVariable_76_9); 
      _jettag_c_setVariable_76_9.doStart(context, out);
      _jettag_c_setVariable_76_9.doEnd();
      RuntimeTagElement _jettag_c_setVariable_77_7 = context.getTagFactory().createRuntimeTag(_jetns_c, "setVariable", "c:setVariable", _td_c_setVariable_77_7); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
      _jettag_c_setVariable_77_7.setRuntimeParent(_jettag_c_iterate_75_3);
      _jettag_c_setVariable_77_7.setTagInfo(_td_c_setVariable_77_7); 
      _jettag_c_setVariable_77_7.doStart(context, out);
      _jettag_c_setVariable_77_7.doEnd();

	String parmName = XPathUtil.xpathString(context.getVariable("parmName")); //$NON-NLS-1$
	// The first character is upper-cased and the rest kept, e.g. "count" becomes "Count"; an empty
	// name makes substring(0, 1) throw StringIndexOutOfBoundsException.
	String nameForMethod = 
		parmName.substring(0, 1).toUpperCase() + 
		parmName.substring(1);
	String javaType = XPathUtil.xpathString(context.getVariable("javaType")); //$NON-NLS-1$	
	String getMethodName;
	// Only the exact type names boolean and Boolean get an "is" getter, e.g. active gives
	// isActive(); every other type, including java.lang.Boolean, gets a "get" prefix.
	if (javaType.equals("boolean") || javaType.equals("Boolean")) //$NON-NLS-1$ //$NON-NLS-2$
		getMethodName = "is" + nameForMethod; //$NON-NLS-1$
	else
		getMethodName = "get" + nameForMethod; //$NON-NLS-1$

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
	out.write(" ");
	out.write(NL);
	// The getter is always public, whatever the field scope, and returns the field directly.
	out.write("\tpublic ");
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
	out.write(" \t ");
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
	out.write(" ");
	out.write(NL);
	// The setter always uses the "set" prefix with the capitalized name, whatever the type.
	out.write("\tpublic void set");
	out.write(nameForMethod);
	out.write("(");
	out.write(javaType);
	out.write(" ");
	out.write(parmName);
	out.write(" ) {");
	out.write(NL);
	// The "this." qualifier is needed because the setter's argument has the same name as the field
	// and shadows it.
	out.write("\t\tthis.");
	out.write(parmName);
	out.write(" = ");
	out.write(parmName);
	out.write(";\t");
	out.write(NL);
	out.write("    }");
	out.write(NL);
	out.write(NL);

      // Ends one parameter's accessor pair before the iterate tag moves to the next parameter.
      _jettag_c_iterate_75_3.handleBodyContent(out);
    }
    _jettag_c_iterate_75_3.doEnd();

	}

    // The closing brace is written in both modes, after the fields and any accessors.
    out.write(NL);
    out.write("} ");
  }
}
