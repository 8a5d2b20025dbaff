/*
 * Builds an ALTER TYPE ... ADD METHOD statement for a method held inside a structured type. The
 * containing type gives the qualified type name, and the method's parameters form a parenthesized
 * signature. The return scalar and optional return cast form the RETURNS part, and
 * LuwRoutineOptionsTmpl then appends the routine's option clauses. Each data type is rendered by a
 * new DataTypeTmpl instance.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class LuwSpecifyMethodTmpl implements CommandTmpl {
  protected static String nl;

  public static synchronized LuwSpecifyMethodTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwSpecifyMethodTmpl result = new LuwSpecifyMethodTmpl();
    nl = null;
    return result;
  }

  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl); //$NON-NLS-1$
  protected final String TEXT_1 = "ALTER TYPE "; //$NON-NLS-1$
  protected final String TEXT_2 = "."; //$NON-NLS-1$
  protected final String TEXT_3 = " "; //$NON-NLS-1$
  protected final String TEXT_4 = "ADD METHOD "; //$NON-NLS-1$
  protected final String TEXT_5 = " ("; //$NON-NLS-1$
  protected final String TEXT_6 = ", "; //$NON-NLS-1$
  protected final String TEXT_7 = " "; //$NON-NLS-1$
  protected final String TEXT_8 = ") "; //$NON-NLS-1$
  protected final String TEXT_9 = "RETURNS "; //$NON-NLS-1$
  protected final String TEXT_10 = " "; //$NON-NLS-1$
  protected final String TEXT_11 = "CAST FROM "; //$NON-NLS-1$
  protected final String TEXT_12 = " "; //$NON-NLS-1$
  protected final String TEXT_13 = "AS LOCATOR "; //$NON-NLS-1$
  protected final String TEXT_14 = " "; //$NON-NLS-1$

  /**
   * Get the copyright string.
   *
   * @return the copyright string
   */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generates the ALTER TYPE ... ADD METHOD statement for a method.
   *
   * @param argument the method
   * @return the generated statement
   */
  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Method m = (Method) argument;
    // The method's EMF container must be a StructuredUserDefinedType, or the cast fails. Its
    // schema and name qualify the ALTER TYPE target.
    StructuredUserDefinedType type = (StructuredUserDefinedType) m.eContainer();
    type.getSuper();

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(type.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(type.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(m.getName()));
    stringBuffer.append(TEXT_5);
    // isComma starts false, so a separator is written before every parameter except the first.
    // Three parameters give two ", " separators, and no parameters give " () ".
    boolean isComma = false;
    for (Iterator it = m.getParameters().iterator(); it.hasNext();) {
      if (isComma) {
        stringBuffer.append(TEXT_6);
      } else {
        isComma = true;
      }
      Parameter parameter = (Parameter) it.next();
      // An unnamed parameter is written as its data type alone, without a trailing space.
      if (parameter.getName() != null) {
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(parameter.getName()));
        stringBuffer.append(TEXT_7);
      }
      stringBuffer.append(new DataTypeTmpl().generate(parameter.getDataType()));
    }
    stringBuffer.append(TEXT_8);
    // The return scalar must be non-null. It supplies both the RETURNS data type and the locator
    // flag tested below.
    Parameter parameter = m.getReturnScalar();
    stringBuffer.append(TEXT_9);
    stringBuffer.append(new DataTypeTmpl().generate(parameter.getDataType()));
    stringBuffer.append(TEXT_10);

    // CAST FROM appears only when a return cast is set. It comes before AS LOCATOR when both are
    // present.
    if (m.getReturnCast() != null) {
      stringBuffer.append(TEXT_11);
      stringBuffer.append(new DataTypeTmpl().generate(m.getReturnCast().getDataType()));
      stringBuffer.append(TEXT_12);
    }

    if (parameter.isLocator()) {
      stringBuffer.append(TEXT_13);
    }

    // The options are appended straight after the return clauses, and each option clause already
    // ends with a space.
    stringBuffer.append(new LuwRoutineOptionsTmpl().generate(m));

    stringBuffer.append(TEXT_14);

    return stringBuffer.toString();
  }
}
