/*
 * Turns a model DataType into the SQL type text used inside generated statements. Predefined types
 * branch on their primitive-type ordinal. Length decisions come from the database definition found
 * for the type's root database. User-defined types print as a schema-qualified pair of delimited
 * identifiers. A null type writes an error marker, and any other type writes its name. Instances
 * come from create or the constructor, and generate is the only entry point for text.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A data type template
 */
public class DataTypeTmpl implements CommandTmpl
{
  protected static String nl;

  /**
   * The static nl hands the separator to the NL field initializer during construction and is
   * cleared afterward. Synchronization keeps two concurrent create calls from seeing each other's
   * separator.
   */
  public static synchronized DataTypeTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    DataTypeTmpl result = new DataTypeTmpl();
    nl = null;
    return result;
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Resolved once per instance. It takes the separator passed to create, or the system
   * line.separator property when the object is built directly with nl unset.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;
  protected final String TEXT_1 = " "; //$NON-NLS-1$
  protected final String TEXT_2 = "("; //$NON-NLS-1$
  protected final String TEXT_3 = ", "; //$NON-NLS-1$
  protected final String TEXT_4 = ") "; //$NON-NLS-1$
  protected final String TEXT_5 = " "; //$NON-NLS-1$
  protected final String TEXT_6 = "("; //$NON-NLS-1$
  protected final String TEXT_7 = ") "; //$NON-NLS-1$
  protected final String TEXT_8 = "CHAR "; //$NON-NLS-1$
  protected final String TEXT_9 = "("; //$NON-NLS-1$
  protected final String TEXT_10 = ") "; //$NON-NLS-1$
  protected final String TEXT_11 = "FOR BIT DATA "; //$NON-NLS-1$
  protected final String TEXT_12 = " "; //$NON-NLS-1$
  protected final String TEXT_13 = "VARCHAR "; //$NON-NLS-1$
  protected final String TEXT_14 = "("; //$NON-NLS-1$
  protected final String TEXT_15 = ") "; //$NON-NLS-1$
  protected final String TEXT_16 = "FOR BIT DATA "; //$NON-NLS-1$
  protected final String TEXT_17 = " "; //$NON-NLS-1$
  protected final String TEXT_18 = " "; //$NON-NLS-1$
  protected final String TEXT_19 = "("; //$NON-NLS-1$
  protected final String TEXT_20 = ") "; //$NON-NLS-1$
  protected final String TEXT_21 = " "; //$NON-NLS-1$
  protected final String TEXT_22 = "("; //$NON-NLS-1$
  protected final String TEXT_23 = ") "; //$NON-NLS-1$
  protected final String TEXT_24 = "XML "; //$NON-NLS-1$
  protected final String TEXT_25 = "("; //$NON-NLS-1$
  protected final String TEXT_26 = ") "; //$NON-NLS-1$
  protected final String TEXT_27 = "."; //$NON-NLS-1$
  protected final String TEXT_28 = " "; //$NON-NLS-1$
  protected final String TEXT_29 = "MODELERROR: NULL TYPE "; //$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The argument must be a DataType or null. Any other object fails this cast with a
    // ClassCastException.
    DataType type = (DataType) argument;
    if (type instanceof PredefinedDataType)
    {
      // The type's root element is treated as the Database, and its definition is looked up in the
      // registry. The definition's entry for the type's name then decides, in several branches,
      // whether a length is printed.
      Database db = (Database) Activator.getDefault().getContainmentService().getRootElement(type);
      PredefinedDataType pdType = (PredefinedDataType) type;
      DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
          .getDefinition(db);
      PredefinedDataTypeDefinition pddtDef = def.getPredefinedDataTypeDefinition(pdType.getName());

      int typeVal = pdType.getPrimitiveType().getValue();

      // typeVal is the ordinal of the model's PrimitiveType
      switch (typeVal)
      {

      // These ordinals are cast to CharacterStringDataType when a length is printed. For length 20
      // the result is the name, a space, then "(20) ". Without length support it is just the name
      // and a space.
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      {
        stringBuffer.append(pdType.getName());
        stringBuffer.append(" "); //$NON-NLS-1$
        if (pddtDef.isLengthSupported())
        {
          stringBuffer.append("("); //$NON-NLS-1$
          stringBuffer.append(((CharacterStringDataType) pdType).getLength());
          stringBuffer.append(") "); //$NON-NLS-1$
        }
        break;
      }
      // When the definition supports a length, the model name is replaced: a length of 16 gives
      // "CHAR (16) FOR BIT DATA ". Otherwise the model name and a space are kept.
      case 6:
      {
        if (pddtDef.isLengthSupported())
        {

          stringBuffer.append("CHAR ");
          stringBuffer.append("("); //$NON-NLS-1$
          stringBuffer.append(((BinaryStringDataType) pdType).getLength());
          stringBuffer.append(") "); //$NON-NLS-1$
          stringBuffer.append("FOR BIT DATA ");
        }
        else
        {
          stringBuffer.append(pdType.getName());
          stringBuffer.append(" "); //$NON-NLS-1$
        }
        break;
      }
      case 7:
      {
        if (pddtDef.isLengthSupported())
        {
          stringBuffer.append("VARCHAR ");
          stringBuffer.append("("); //$NON-NLS-1$
          stringBuffer.append(((BinaryStringDataType) pdType).getLength());
          stringBuffer.append(") "); //$NON-NLS-1$
          stringBuffer.append("FOR BIT DATA ");
        }
        else
        {
          stringBuffer.append(pdType.getName());
          stringBuffer.append(" "); //$NON-NLS-1$
        }
        break;
      }
      // TODO: remove this need hard-coded number
      case 8:
      {
        stringBuffer.append(pdType.getName());
        stringBuffer.append(" "); //$NON-NLS-1$
        if (pddtDef.isLengthSupported())
        {
          stringBuffer.append("("); //$NON-NLS-1$
          stringBuffer.append(((BinaryStringDataType) pdType).getLength());
          stringBuffer.append(") "); //$NON-NLS-1$
        }

        break;
      }
      // Both ordinals are cast to FixedPrecisionDataType. Precision 10 with scale 2 gives the
      // name, a space and "(10, 2) ". A precision of 0 or less drops the parentheses, leaving the
      // name and a space.
      case 9:
      case 10:
      {
        stringBuffer.append(pdType.getName());
        stringBuffer.append(" "); //$NON-NLS-1$
        FixedPrecisionDataType fpType = (FixedPrecisionDataType) type;
        if (fpType.getPrecision() > 0)
        {
          stringBuffer.append("("); //$NON-NLS-1$
          stringBuffer.append(fpType.getPrecision());
          stringBuffer.append(", "); //$NON-NLS-1$
          stringBuffer.append(fpType.getScale());
          stringBuffer.append(") "); //$NON-NLS-1$
        }
        break;
      }
      // Precision is always printed here, with no check on its value: precision 53 gives the name,
      // a space and "(53) ".
      case 14:
      {
        // FIXME: this output may need to be DB2 specific
        stringBuffer.append(pdType.getName());
        stringBuffer.append(" "); //$NON-NLS-1$
        stringBuffer.append("("); //$NON-NLS-1$
        stringBuffer.append(((ApproximateNumericDataType) type).getPrecision());
        stringBuffer.append(") "); //$NON-NLS-1$
        break;
      }
      case 20:
      {
        TimeDataType tdt = (TimeDataType) pdType;
        stringBuffer.append(tdt.getName());
        // No space goes between the name and the parenthesis, so fractional precision 3 gives the
        // name followed by "(3) ". A value of 6, 0 or below prints the name alone, with no
        // trailing space.
        if (tdt.getFractionalSecondsPrecision() != 6 && tdt.getFractionalSecondsPrecision() > 0)
        {
          stringBuffer.append("(");
          stringBuffer.append(tdt.getFractionalSecondsPrecision());
          stringBuffer.append(") "); //$NON-NLS-1$
        }
        break;
      }
      // TODO: remove this hard-coded number
      case 23: // for the XML data type
      {
        stringBuffer.append("XML ");
        break;
      }
      // Any ordinal not listed prints only the type name, with no trailing space.
      default:
      {
        stringBuffer.append(pdType.getName());
        // the misc keyword may need something in type field
      }
      }
    }
    else if (type instanceof UserDefinedType)
    {
      UserDefinedType uType = (UserDefinedType) type;
      // Each part goes through ModelPrimitives.delimitedIdentifier, and they are joined with a dot
      // and followed by one space. The schema must be non-null or getSchema().getName() fails.
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(uType.getSchema().getName()));
      stringBuffer.append("."); //$NON-NLS-1$
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(uType.getName()));
      stringBuffer.append(" "); //$NON-NLS-1$
    }
    else if (type == null)
    {
      // instanceof is false for null, so a null argument passes both checks above and lands here
      // rather than failing.
      stringBuffer.append("MODELERROR: NULL TYPE "); //$NON-NLS-1$
    }
    else if (type.getName() != null)
    {
      // Other non-null types with a null name add nothing and yield an empty string.
      stringBuffer.append(type.getName());
    }
    return stringBuffer.toString();
  }
}
