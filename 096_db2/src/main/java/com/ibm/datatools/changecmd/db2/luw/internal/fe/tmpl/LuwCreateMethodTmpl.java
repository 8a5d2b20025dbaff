/*
 * Builds the text of a CREATE METHOD statement for a method model object and returns it. The
 * method's owning structured type supplies the FOR schema.type target. If the method has source,
 * its body is returned as is. Instances come from create, which hands the chosen line separator to
 * the instance's NL field through the static nl field.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class LuwCreateMethodTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * Sets the static nl just long enough for the new instance's NL initializer to read it, then
   * clears it. Being synchronized stops two concurrent calls from swapping each other's separator.
   */
  public static synchronized LuwCreateMethodTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateMethodTmpl result = new LuwCreateMethodTmpl();
    nl = null;
    return result;
  }

  /**
   * Takes the separator passed to create, or the system line.separator when nl is null, as it is
   * for any instance built with plain new.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "CREATE METHOD ";

  protected final String TEXT_2 = "(";

  protected final String TEXT_3 = ", ";

  protected final String TEXT_4 = " ";

  protected final String TEXT_5 = ") ";

  protected final String TEXT_6 = "FOR ";

  protected final String TEXT_7 = ".";

  protected final String TEXT_8 = " ";

  protected final String TEXT_9 = "EXTERNAL ";

  protected final String TEXT_10 = "NAME '";

  protected final String TEXT_11 = "'";

  protected final String TEXT_12 = "TRANSFORM GROUP ";

  protected final String TEXT_13 = " ";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    Method method = (Method)argument;

    // The method must be contained in a structured user-defined type, or this cast throws
    // ClassCastException; the type's schema and name form the FOR target.
    StructuredUserDefinedType type = (StructuredUserDefinedType)method.eContainer();

    // Only a method without source is assembled clause by clause; otherwise the else branch emits
    // the stored body.
    if (method.getSource() == null) {
      stringBuffer.append("CREATE METHOD ");

      stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getName()));

      stringBuffer.append("(");

      // The comma goes before every parameter except the first, so parameters a and b give "a
      // INTEGER, b INTEGER" with no trailing separator.
      boolean comma = false;
      Iterator iterator = method.getParameters().iterator();

      while (iterator.hasNext()) {
        if (comma)
          stringBuffer.append(", ");
        else {
          comma = true;
        }
        Parameter parameter = (Parameter)iterator.next();
        // An unnamed parameter contributes only its data type, so (unnamed INTEGER) renders as
        // "(INTEGER)".
        if (parameter.getName() != null) {
          stringBuffer.append(ModelPrimitives.delimitedIdentifier(parameter.getName()));

          stringBuffer.append(" ");
        }

        // A new DataTypeTmpl renders each parameter's contained type.
        stringBuffer.append(new DataTypeTmpl().generate(parameter.getContainedType()));
      }

      stringBuffer.append(") ");
      stringBuffer.append("FOR ");

      stringBuffer.append(ModelPrimitives.delimitedIdentifier(type.getSchema().getName()));

      stringBuffer.append(".");

      stringBuffer.append(ModelPrimitives.delimitedIdentifier(type.getName()));

      stringBuffer.append(" ");

      stringBuffer.append("EXTERNAL ");

      // The external name goes between single quotes exactly as stored; it is not passed through
      // delimitedIdentifier.
      if (method.getExternalName() != null) {
        stringBuffer.append("NAME '");
        stringBuffer.append(method.getExternalName());

        stringBuffer.append("'");
      }

      // TRANSFORM GROUP is written only when a group is set, and its name is delimited.
      if (method.getTransformGroup() != null) {
        stringBuffer.append("TRANSFORM GROUP ");

        stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getTransformGroup()));

        stringBuffer.append(" ");
      }

    }
    else
    {
      // A method with source yields just its body, so the FOR, EXTERNAL and TRANSFORM GROUP
      // clauses above are not added.
      stringBuffer.append(method.getSource().getBody());
    }

    return stringBuffer.toString();
  }
}
