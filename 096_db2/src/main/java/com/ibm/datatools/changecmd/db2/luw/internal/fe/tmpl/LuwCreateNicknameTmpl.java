/*
 * Builds a CREATE NICKNAME statement from a nickname and its option list. Options whose names fill
 * fixed places in the FOR clause are recorded in singleOptions as they are handled. Any remaining
 * options then go into an OPTIONS ( ADD ... ) list. As in the sibling templates, create passes a
 * line separator to the instance's NL field through the static nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.Iterator;

public class LuwCreateNicknameTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * Puts the separator into the static nl for the constructor to copy into NL, then resets nl to
   * null; synchronized keeps concurrent calls from mixing separators.
   */
  public static synchronized LuwCreateNicknameTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateNicknameTmpl result = new LuwCreateNicknameTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "CREATE NICKNAME ";

  protected final String TEXT_2 = ".";

  protected final String TEXT_3 = " FOR";

  protected final String TEXT_4 = " ";

  protected final String TEXT_5 = " ";

  protected final String TEXT_6 = ".";

  protected final String TEXT_7 = ".";

  protected final String TEXT_8 = " ";

  protected final String TEXT_9 = "OPTIONS ( ";

  protected final String TEXT_10 = ",";

  protected final String TEXT_11 = "ADD ";

  protected final String TEXT_12 = " ";

  protected final String TEXT_13 = " ";

  protected final String TEXT_14 = " )";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    LUWNickname nickname = (LUWNickname)argument;

    stringBuffer.append("CREATE NICKNAME ");

    stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getSchema().getName()));

    stringBuffer.append(".");

    stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getName()));

    stringBuffer.append(" FOR");

    // Names added here are the options already written into the FOR clause or deliberately left
    // out. Only options whose names are not in this list reach the OPTIONS clause.
    ArrayList<String> singleOptions = new ArrayList<String>();

    // When the nickname has no options, everything up to the final check is skipped, so the
    // statement ends at " FOR" with no server name.
    if ((nickname.getOptions() != null) && (nickname.getOptions().size() > 0))
    {
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        // The server name is read from nickname.getServer(), not from the option's value. The
        // option only marks SERVER as consumed so it is not repeated under OPTIONS.
        if ("SERVER".equals(option.getName()))
        {
          stringBuffer.append(" ");

          stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getServer().getName()));
          singleOptions.add("SERVER");
          break;
        }
      }

      // If no SERVER option exists, the server name is still written, so the FOR clause starts the
      // same way in both cases.
      if (!singleOptions.contains("SERVER"))
      {
        stringBuffer.append(" ");
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(nickname.getServer().getName()));
      }

      // REMOTE_SCHEMA and REMOTE_TABLE are searched in that order and each adds a ".value" part.
      // Options SERVER, REMOTE_SCHEMA=S and REMOTE_TABLE=T produce FOR server.S.T followed by a
      // space.
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("REMOTE_SCHEMA".equals(option.getName()))
        {
          stringBuffer.append(".");

          stringBuffer.append(ModelPrimitives.delimitedIdentifier(option.getValue()));
          singleOptions.add("REMOTE_SCHEMA");
          break;
        }
      }

      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("REMOTE_TABLE".equals(option.getName()))
        {
          stringBuffer.append(".");

          stringBuffer.append(ModelPrimitives.delimitedIdentifier(option.getValue()));

          stringBuffer.append(" ");
          singleOptions.add("REMOTE_TABLE");
          break;
        }
      }

      // REMOTE_INVAL_TIME, REMOTE_STATS_TIME, REMOTE_TYPE and TRANSPARENT are only recorded as
      // consumed. None of them is written, here or under OPTIONS.
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("REMOTE_INVAL_TIME".equals(option.getName())) {
          singleOptions.add("REMOTE_INVAL_TIME");
          break;
        }
      }
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("REMOTE_STATS_TIME".equals(option.getName())) {
          singleOptions.add("REMOTE_STATS_TIME");
          break;
        }
      }
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("REMOTE_TYPE".equals(option.getName())) {
          singleOptions.add("REMOTE_TYPE");
          break;
        }
      }
      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if ("TRANSPARENT".equals(option.getName())) {
          singleOptions.add("TRANSPARENT");
          break;
        }
      }
    }
    // OPTIONS is opened only when the list holds more options than were consumed. With SERVER,
    // REMOTE_TABLE and one extra option, the counts are 3 against 2, so the clause appears.
    if ((nickname.getOptions() != null) && (nickname.getOptions().size() > 0) && (nickname.getOptions().size() > singleOptions.size()))
    {
      stringBuffer.append("OPTIONS ( ");

      // skipComma places a comma before every emitted option except the first. Options A and B
      // give "ADD A 'x' ,ADD B 'y' ".
      boolean skipComma = true;

      for (Iterator iterator = nickname.getOptions().iterator(); iterator.hasNext(); ) {
        LUWOption option = (LUWOption)iterator.next();

        if (!singleOptions.contains(option.getName())) {
          if (!skipComma)
          {
            stringBuffer.append(",");
          }
          else {
            skipComma = false;
          }

          stringBuffer.append("ADD ");

          // The option name is written raw, with no delimiting, and only the value is quoted.
          stringBuffer.append(option.getName());

          stringBuffer.append(" ");

          // The value is wrapped in single quotes, with quotes inside it doubled.
          stringBuffer.append("'" + String.valueOf(option.getValue()).replace("'", "''") + "'");

          stringBuffer.append(" ");
        }
      }

      // Each ADD entry already ends in a space, so the list closes as "... 'x'  )".
      stringBuffer.append(" )");
    }

    return stringBuffer.toString();
  }
}
