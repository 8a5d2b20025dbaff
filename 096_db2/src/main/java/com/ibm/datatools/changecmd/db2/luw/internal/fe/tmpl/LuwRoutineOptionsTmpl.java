/*
 * Writes the option clauses of a routine in a fixed order: specific name, language, external name,
 * determinism, SQL data access and parameter style. For DB2 routines it then adds fencing, thread
 * safety and special registers. Each clause ends with a space, so the result can be appended
 * straight after a signature, as LuwSpecifyMethodTmpl does after its RETURNS part. For example, an
 * SQL routine with no specific name, marked deterministic, with data access value 2 and no
 * parameter style gives "LANGUAGE SQL DETERMINISTIC READS SQL DATA ".
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class LuwRoutineOptionsTmpl implements CommandTmpl {
  protected static String nl;

  public static synchronized LuwRoutineOptionsTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwRoutineOptionsTmpl result = new LuwRoutineOptionsTmpl();
    nl = null;
    return result;
  }

  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl); //$NON-NLS-1$
  protected final String TEXT_1 = "SPECIFIC "; //$NON-NLS-1$
  protected final String TEXT_2 = " "; //$NON-NLS-1$
  protected final String TEXT_3 = "LANGUAGE "; //$NON-NLS-1$
  protected final String TEXT_4 = " "; //$NON-NLS-1$
  protected final String TEXT_5 = "EXTERNAL "; //$NON-NLS-1$
  protected final String TEXT_6 = "NAME "; //$NON-NLS-1$
  protected final String TEXT_7 = " "; //$NON-NLS-1$
  protected final String TEXT_8 = "DETERMINISTIC "; //$NON-NLS-1$
  protected final String TEXT_9 = "NO SQL "; //$NON-NLS-1$
  protected final String TEXT_10 = "CONTAINS SQL "; //$NON-NLS-1$
  protected final String TEXT_11 = "READS SQL DATA "; //$NON-NLS-1$
  protected final String TEXT_12 = "MODIFIES SQL DATA "; //$NON-NLS-1$
  protected final String TEXT_13 = "ERROR: Invalid data access. "; //$NON-NLS-1$
  protected final String TEXT_14 = "PARAMETER STYLE "; //$NON-NLS-1$
  protected final String TEXT_15 = "DB2GENERAL"; //$NON-NLS-1$
  protected final String TEXT_16 = "GENERAL WITH NULLS"; //$NON-NLS-1$
  protected final String TEXT_17 = " "; //$NON-NLS-1$
  protected final String TEXT_18 = "FENCED "; //$NON-NLS-1$
  protected final String TEXT_19 = "NOT FENCED "; //$NON-NLS-1$
  protected final String TEXT_20 = "THREAD SAFE "; //$NON-NLS-1$
  protected final String TEXT_21 = "NOT THREAD SAFE "; //$NON-NLS-1$
  protected final String TEXT_22 = " "; //$NON-NLS-1$

  /**
   * Get the copyright string.
   *
   * @return the copyright string
   */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generates the option clauses of a routine.
   *
   * @param argument the routine
   * @return the generated clauses
   */
  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Routine r = (Routine) argument;

    // A null specific name or language leaves out that clause completely.
    if (r.getSpecificName() != null) {
      stringBuffer.append(TEXT_1);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(r.getSpecificName()));
      stringBuffer.append(TEXT_2);
    }
    if (r.getLanguage() != null) {
      stringBuffer.append(TEXT_3);
      stringBuffer.append(r.getLanguage());
      stringBuffer.append(TEXT_4);
    }

    // Only the exact string SQL skips EXTERNAL, so a null language still writes it. NAME follows
    // only when an external name is set, and it is written as a character constant rather than an
    // identifier.
    if (!"SQL".equals(r.getLanguage())) {
      stringBuffer.append(TEXT_5);
      if (r.getExternalName() != null) {
        stringBuffer.append(TEXT_6);
        stringBuffer.append(ModelPrimitives.characterConstant(r.getExternalName()));
        stringBuffer.append(TEXT_7);
      }
    }

    if (r.isDeterministic()) {
      stringBuffer.append(TEXT_8);
    }

    // the data access kind is matched by its ordinal value
    switch ((r.getSqlDataAccess()).getValue()) {
      // Exactly one data-access clause is always written, because this switch has a default.
      case 0:
        stringBuffer.append(TEXT_9);
        break;
      case 1:
        stringBuffer.append(TEXT_10);
        break;
      case 2:
        stringBuffer.append(TEXT_11);
        break;
      case 3:
        stringBuffer.append(TEXT_12);
        break;
      // A value outside 0 to 3 puts an error text into the output instead of throwing, so
      // generation carries on.
      default:
        stringBuffer.append(TEXT_13);
        break;
    }

    // Two stored codes are expanded: DB2GENRL becomes DB2GENERAL and GNRLNULL becomes GENERAL WITH
    // NULLS. Any other value, such as JAVA, is copied as is.
    if (r.getParameterStyle() != null) {
      stringBuffer.append(TEXT_14);
      if ("DB2GENRL".equals(r.getParameterStyle())) {
        stringBuffer.append(TEXT_15);
      } else if ("GNRLNULL".equals(r.getParameterStyle())) {
        stringBuffer.append(TEXT_16);
      } else {
        stringBuffer.append(r.getParameterStyle());
      }
      stringBuffer.append(TEXT_17);
    }

    // Fencing, thread safety and special registers exist only on DB2Routine. For a plain Routine,
    // the output ends after the parameter style.
    if (r instanceof DB2Routine) {
      DB2Routine db2r = (DB2Routine) r;

      // The flags are compared with the strings "Y" and "N". Any other value, including null,
      // writes no clause for that flag.
      if ("Y".equals(db2r.getFenced())) {
        stringBuffer.append(TEXT_18);
      } else if ("N".equals(db2r.getFenced())) {
        stringBuffer.append(TEXT_19);
      }

      if ("Y".equals(db2r.getThreadsafe())) {
        stringBuffer.append(TEXT_20);
      } else if ("N".equals(db2r.getThreadsafe())) {
        stringBuffer.append(TEXT_21);
      }

      // The special-register text is appended verbatim, without delimiting.
      if (db2r.getSpecialRegister() != null) {
        stringBuffer.append(db2r.getSpecialRegister());
        stringBuffer.append(TEXT_22);
      }
    }
    return stringBuffer.toString();
  }
}
