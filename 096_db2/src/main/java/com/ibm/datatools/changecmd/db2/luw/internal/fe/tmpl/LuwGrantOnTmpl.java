/*
 * Builds a GRANT statement for one privilege taken from the right-hand side of a
 * CompareItemWrapper. generate appends the action, then the OF or ON keyword, then an object
 * clause. That clause is chosen by the first instanceof test the target passes. The grantee clause
 * and an optional WITH GRANT OPTION come last. Routine targets delegate their name text to a fresh
 * RoutineNameTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwGrantOnTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Sets nl so the NL initializer of the new instance uses lineSeparator, then clears it. It is
   * synchronized because nl is static and shared.
   */
  public static synchronized LuwGrantOnTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwGrantOnTmpl result = new LuwGrantOnTmpl();
    nl = null;
    return result;
  }

  /**
   * Falls back to the line.separator system property when the instance is built outside create.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "GRANT ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "OF ";
  protected final String TEXT_4 = "ON ";
  protected final String TEXT_5 = "TABLE ";
  protected final String TEXT_6 = ".";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = "INDEX ";
  protected final String TEXT_9 = ".";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = "SCHEMA ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = "SEQUENCE ";
  protected final String TEXT_14 = ".";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = "TABLESPACE ";
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = "DATABASE ";
  protected final String TEXT_19 = "METHOD ";
  protected final String TEXT_20 = " ";
  protected final String TEXT_21 = "FUNCTION ";
  protected final String TEXT_22 = " ";
  protected final String TEXT_23 = "PROCEDURE ";
  protected final String TEXT_24 = " ";
  protected final String TEXT_25 = "PACKAGE ";
  protected final String TEXT_26 = ".";
  protected final String TEXT_27 = " ";
  protected final String TEXT_28 = "SERVER ";
  protected final String TEXT_29 = " ";
  protected final String TEXT_30 = "TO ";
  protected final String TEXT_31 = " GROUP ";
  protected final String TEXT_32 = " ROLE ";
  protected final String TEXT_33 = " USER ";
  protected final String TEXT_34 = " WITH GRANT OPTION";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    CompareItemWrapper privci = (CompareItemWrapper)argument;
    // Only the right (after) side of the comparison is read, so it must hold a Privilege.
    Privilege priv = (Privilege)privci.getRight();
    Object target = priv.getObject();

    stringBuffer.append(TEXT_1);
    // The action text, such as SELECT, is appended as stored without delimiting.
    stringBuffer.append( priv.getAction());
    stringBuffer.append(TEXT_2);
    // tablespace privileges are granted "OF" the tablespace, all others "ON" the object
    if(target instanceof LUWTableSpace)
    {
      stringBuffer.append(TEXT_3);
    }
    else
      stringBuffer.append(TEXT_4);
    // Each object clause ends with a space so that "TO " can follow directly. If the target
    // matches no branch, nothing is written between "ON " and "TO ".
    if(target instanceof Table)
    {
      Table tab = (Table)target;
      stringBuffer.append(TEXT_5);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(tab.getSchema().getName()));
      stringBuffer.append(TEXT_6);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(tab.getName()));
      stringBuffer.append(TEXT_7);
    }
    else if(target instanceof Index)
    {
      Index ind = (Index)target;
      stringBuffer.append(TEXT_8);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(ind.getSchema().getName()));
      stringBuffer.append(TEXT_9);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(ind.getName()));
      stringBuffer.append(TEXT_10);
    }
    else if(target instanceof Schema)
    {
      Schema sch = (Schema)target;
      stringBuffer.append(TEXT_11);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(sch.getName()));
      stringBuffer.append(TEXT_12);
    }
    else if(target instanceof Sequence)
    {
      Sequence seq = (Sequence)target;
      stringBuffer.append(TEXT_13);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(seq.getSchema().getName()));
      stringBuffer.append(TEXT_14);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(seq.getName()));
      stringBuffer.append(TEXT_15);
    }
    else if(target instanceof LUWTableSpace)
    {
      LUWTableSpace ts = (LUWTableSpace)target;
      stringBuffer.append(TEXT_16);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(ts.getName()));
      stringBuffer.append(TEXT_17);
    }
    else if(target instanceof Database)
    {
      // Only the DATABASE keyword is written; the database name is not part of the clause.
      Database db = (Database)target;
      stringBuffer.append(TEXT_18);
    }
    else if(target instanceof Method)
    {
      // Method is tested before Function and Procedure, so an object that is an instance of more
      // than one of these takes the first matching keyword.
      Method m = (Method)target;
      stringBuffer.append(TEXT_19);
      RoutineNameTmpl rnt = new RoutineNameTmpl();
      stringBuffer.append(rnt.generate(m));
      stringBuffer.append(TEXT_20);
    }
    else if(target instanceof Function)
    {
      Function m = (Function)target;
      stringBuffer.append(TEXT_21);
      RoutineNameTmpl rnt = new RoutineNameTmpl();
      stringBuffer.append(rnt.generate(m));
      stringBuffer.append(TEXT_22);
    }
    else if(target instanceof Procedure)
    {
      Procedure m = (Procedure)target;
      stringBuffer.append(TEXT_23);
      RoutineNameTmpl rnt = new RoutineNameTmpl();
      stringBuffer.append(rnt.generate(m));
      stringBuffer.append(TEXT_24);
    }
    else if(target instanceof DB2Package)
    {
      DB2Package pack = (DB2Package)target;
      stringBuffer.append(TEXT_25);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(pack.getSchema().getName()));
      stringBuffer.append(TEXT_26);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(pack.getName()));
      stringBuffer.append(TEXT_27);
    }
    else if(target instanceof LUWServer)
    {
      LUWServer server = (LUWServer)target;
      stringBuffer.append(TEXT_28);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(server.getName()));
      stringBuffer.append(TEXT_29);
    }
    // Group grantees named exactly "PUBLIC" (case-sensitive) skip the GROUP branch. They fall to
    // the final else and are written raw. For example, a Group named "public" still gets GROUP and
    // an upper-cased delimited "PUBLIC".
    stringBuffer.append(TEXT_30);
    if(!(priv.getGrantee() instanceof Group) || priv.getGrantee().getName().equals("PUBLIC"))
    {
      // Role names keep their case. User names are upper-cased before delimiting. Any other
      // grantee type is written raw, without a keyword.
      if(priv.getGrantee() instanceof Role)
      {
          stringBuffer.append(TEXT_32);
          stringBuffer.append( ModelPrimitives.delimitedIdentifier(priv.getGrantee().getName()));
      }
      else if(priv.getGrantee() instanceof User)
      {
        stringBuffer.append(TEXT_33);
        stringBuffer.append( ModelPrimitives.delimitedIdentifier(priv.getGrantee().getName().toUpperCase()));
      }
      else
        stringBuffer.append( priv.getGrantee().getName());
    }
    else
    {
      // Non-PUBLIC groups get the GROUP keyword and an upper-cased, delimited name, e.g. group
      // "dev" becomes the delimited form of "DEV".
      stringBuffer.append(TEXT_31);
      stringBuffer.append( ModelPrimitives.delimitedIdentifier(priv.getGrantee().getName().toUpperCase()));
    }
    // isGrantable decides the WITH GRANT OPTION suffix; without it the statement ends after the
    // grantee.
    if(priv.isGrantable())
      stringBuffer.append(TEXT_34);

    return stringBuffer.toString();
  }
}
