/*
 * Builds a CREATE DATABASE PARTITION GROUP statement for a partition group. The ON clause is
 * chosen from the group's partition list and from whether its database is partitioned. create
 * passes a line separator to the instance's NL through the static nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

public class LuwCreatePartitionGroupTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * The static nl carries the separator into the new instance's NL initializer and is cleared
   * afterward; synchronized prevents concurrent calls from interleaving.
   */
  public static synchronized LuwCreatePartitionGroupTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreatePartitionGroupTmpl result = new LuwCreatePartitionGroupTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "CREATE DATABASE PARTITION GROUP ";

  protected final String TEXT_2 = " ";

  protected final String TEXT_3 = "ON ";

  protected final String TEXT_4 = "ALL DBPARTITIONNUMS";

  protected final String TEXT_5 = "ON ";

  protected final String TEXT_6 = "DBPARTITIONNUM (";

  protected final String TEXT_7 = ", ";

  protected final String TEXT_8 = ")";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    LUWPartitionGroup partGroup = (LUWPartitionGroup)argument;
    // The group's database must be non-null, because both branches below call isPartitioned on it.
    LUWDatabase currentDatabase = partGroup.getDatabase();

    stringBuffer.append("CREATE DATABASE PARTITION GROUP ");

    stringBuffer.append(ModelPrimitives.delimitedIdentifier(partGroup.getName()));

    stringBuffer.append(" ");

    // An empty partition list on a partitioned database gives ON ALL DBPARTITIONNUMS. On a
    // non-partitioned database, no ON clause is written whether or not the list has partitions.
    if (partGroup.getPartitions().isEmpty()) {
      if (currentDatabase.isPartitioned())
      {
        stringBuffer.append("ON ");
        stringBuffer.append("ALL DBPARTITIONNUMS");
      }
    } else if (currentDatabase.isPartitioned()) {
      stringBuffer.append("ON ");

      stringBuffer.append("DBPARTITIONNUM (");

      // The first partition number has no leading comma, so partitions 1 and 3 produce "ON
      // DBPARTITIONNUM (1, 3)".
      boolean needsComma = false;
      Iterator iterator = partGroup.getPartitions().iterator();

      while (iterator.hasNext()) {
        if (needsComma)
          stringBuffer.append(", ");
        else {
          needsComma = true;
        }
        stringBuffer.append(((LUWDatabasePartition)iterator.next()).getNumber());
      }

      stringBuffer.append(")");
    }

    // The name is always followed by a space, so a group with no ON clause still ends in a
    // trailing blank.
    return stringBuffer.toString();
  }
}
