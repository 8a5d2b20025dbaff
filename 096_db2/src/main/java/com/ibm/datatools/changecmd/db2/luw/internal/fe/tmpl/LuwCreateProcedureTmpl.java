/*
 * Builds the CREATE PROCEDURE text for a procedure, passed either directly or as the right side of
 * a CompareItemWrapper. A non-SQL procedure is assembled from its schema, name, parameters,
 * result-set count and the text from LuwRoutineOptionsTmpl. An SQL procedure reuses its stored
 * source body. In some wrapper cases a SPECIFIC clause is inserted into that body. create passes a
 * line separator to the instance's NL through the static nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class LuwCreateProcedureTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * Sets the static nl so the new instance's NL initializer can read it, then resets nl to null;
   * synchronized keeps concurrent callers from seeing each other's value.
   */
  public static synchronized LuwCreateProcedureTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateProcedureTmpl result = new LuwCreateProcedureTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = " ";

  protected final String TEXT_2 = " ";

  protected final String TEXT_3 = " ";

  protected final String TEXT_4 = " ";

  protected final String TEXT_5 = "ERROR: NULL SQL BODY ";

  protected final String TEXT_6 = "CREATE PROCEDURE ";

  protected final String TEXT_7 = ".";

  protected final String TEXT_8 = " ";

  protected final String TEXT_9 = "(";

  protected final String TEXT_10 = ", ";

  protected final String TEXT_11 = "IN ";

  protected final String TEXT_12 = "OUT ";

  protected final String TEXT_13 = "INOUT ";

  protected final String TEXT_14 = " ";

  protected final String TEXT_15 = ") ";

  protected final String TEXT_16 = "DYNAMIC RESULT SETS ";

  protected final String TEXT_17 = " ";

  protected final String TEXT_18 = " ";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();
    CompareItemWrapper wrapper = null;
    Procedure proc;
    // When the argument is a CompareItemWrapper, the procedure is taken from its right side, and
    // the wrapper is kept for the isDrop and isCreate checks below.
    if ((argument instanceof CompareItemWrapper)) {
      wrapper = (CompareItemWrapper)argument;
    }
    if (wrapper != null)
      proc = (Procedure)wrapper.getRight();
    else {
      proc = (Procedure)argument;
    }
    // Any language other than exactly "SQL", null included, takes the built-from-model path.
    if (!"SQL".equals(proc.getLanguage())) {
      stringBuffer.append("CREATE PROCEDURE ");

      stringBuffer.append(ModelPrimitives.delimitedIdentifier(proc.getSchema().getName()));

      stringBuffer.append(".");

      stringBuffer.append(ModelPrimitives.delimitedIdentifier(proc.getName()));

      stringBuffer.append(" ");

      stringBuffer.append("(");

      boolean comma = false;
      Iterator iterator = proc.getParameters().iterator();
      while (iterator.hasNext()) {
        if (comma)
          stringBuffer.append(", ");
        else {
          comma = true;
        }
        Parameter parameter = (Parameter)iterator.next();
        // Mode values 0, 1 and 2 map to IN, OUT and INOUT. Any other value adds no mode keyword,
        // and the parameter starts with its name.
        switch (parameter.getMode().getValue()) {
        case 0:
          stringBuffer.append("IN ");
          break;
        case 1:
          stringBuffer.append("OUT ");
          break;
        case 2:
          stringBuffer.append("INOUT ");
        }

        stringBuffer.append(ModelPrimitives.delimitedIdentifier(parameter.getName()));

        stringBuffer.append(" ");

        stringBuffer.append(new DataTypeTmpl().generate(parameter.getContainedType()));
      }

      stringBuffer.append(") ");
      stringBuffer.append("DYNAMIC RESULT SETS ");

      // The result-set count is appended as a number, so a value of 2 gives "DYNAMIC RESULT SETS 2
      // ".
      stringBuffer.append(proc.getMaxResultSets());

      stringBuffer.append(" ");

      // The routine's remaining options come from a new LuwRoutineOptionsTmpl given the same
      // procedure.
      stringBuffer.append(new LuwRoutineOptionsTmpl().generate(proc));

      stringBuffer.append(" ");
    } else {
      Source source = null;
      String body = null;
      if (proc != null)
        source = proc.getSource();
      if (source != null)
        body = source.getBody();
      if (body != null) {
        // The body is copied unchanged unless every condition holds: the specific name is
        // non-empty, a wrapper was passed, and the wrapper reports both isDrop and isCreate. Only
        // then is the SPECIFIC insertion tried.
        if ((proc.getSpecificName() == null) || (proc.getSpecificName().equals("")) || (wrapper == null) || (!wrapper.isDrop()) || (!wrapper.isCreate()))
        {
          stringBuffer.append(proc.getSource().getBody());

          stringBuffer.append(" ");
        } else {
          String bodysave = body.toUpperCase();
          // The insertion needs LANGUAGE somewhere after the first character and no SPECIFIC
          // anywhere. Both are checked on an upper-cased copy, so the keywords match in any case,
          // and the index found there is used to splice the original body.
          if ((bodysave.indexOf("LANGUAGE") > 0) && (bodysave.indexOf("SPECIFIC") < 0))
          {
            int index = bodysave.indexOf("LANGUAGE");
            // The clause is inserted just before LANGUAGE. With specific name S, "P() LANGUAGE
            // SQL" becomes "P()  SPECIFIC S LANGUAGE SQL".
            body = body.substring(0, index) + " SPECIFIC " + proc.getSpecificName() + " " + body.substring(index);

            stringBuffer.append(" ");
            stringBuffer.append(body);
            stringBuffer.append(" ");
          }
          else
          {
            // A body that already names SPECIFIC, or has no LANGUAGE after position 0, is copied
            // as is.
            stringBuffer.append(proc.getSource().getBody());

            stringBuffer.append(" ");
          }
        }
      } else {
        // A procedure with no source or a null body produces this marker text in place of a
        // statement.
        stringBuffer.append("ERROR: NULL SQL BODY ");
      }
    }return stringBuffer.toString();
  }
}
