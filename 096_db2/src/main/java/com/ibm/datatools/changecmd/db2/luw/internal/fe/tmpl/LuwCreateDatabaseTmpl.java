/*
 * Builds a DB2 CREATE DATABASE command with codeset and territory from a three-element argument
 * array. generate reads the three values by position and appends them after fixed keywords; create
 * sets nl only while constructing so NL picks up the chosen separator.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWDatabase;

public class LuwCreateDatabaseTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateDatabaseTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateDatabaseTmpl result = new LuwCreateDatabaseTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE DATABASE ";
  protected final String TEXT_2 = " USING CODESET ";
  protected final String TEXT_3 = " TERRITORY ";

  public static String copyright() {
   return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     // The array must hold an LUWDatabase at index 0 and Strings at 1 and 2; a shorter array or
     // wrong types throw.
     Object args[] = (Object[])argument;
    LUWDatabase database = (LUWDatabase)args[0];
    String code = (String)args[1];
    String territory = (String)args[2];
    stringBuffer.append(TEXT_1);
    // The name is appended undelimited, and a null codeset or territory appears as the text
    // "null"; name SAMPLE, codeset UTF-8 and territory US give CREATE DATABASE SAMPLE USING
    // CODESET UTF-8 TERRITORY US.
    stringBuffer.append(database.getName());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(code);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(territory);
    return stringBuffer.toString();
  }
}
