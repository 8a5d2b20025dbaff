/*
 * Builds a REVOKE statement for one privilege taken from the left side of a compare item. The
 * statement has four parts: the action or a caller-given option, a preposition and object clause
 * chosen by the object's model type, a grantee clause chosen by the grantee's type, and an
 * optional RESTRICT suffix. Callers get an instance from create, which passes a line separator
 * through a static slot to the NL field, and then call generate with a two-element array.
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
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwRevokeFromTmpl implements CommandTmpl {
  protected static String nl;

  /**
   * Synchronized because nl is shared static state. It is set, read by the NL initializer while
   * the constructor runs, and then reset. Without the lock, a concurrent call could see another
   * caller's separator.
   */
  public static synchronized LuwRevokeFromTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwRevokeFromTmpl result = new LuwRevokeFromTmpl();
    nl = null;
    return result;
  }

  /**
   * For an instance built with plain new, nl is null, so the system line separator is used.
   */
  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl); //$NON-NLS-1$
  protected final String TEXT_1 = "REVOKE "; //$NON-NLS-1$
  protected final String TEXT_2 = " "; //$NON-NLS-1$
  protected final String TEXT_3 = "REVOKE "; //$NON-NLS-1$
  protected final String TEXT_4 = " "; //$NON-NLS-1$
  protected final String TEXT_5 = "OF "; //$NON-NLS-1$
  protected final String TEXT_6 = "ON "; //$NON-NLS-1$
  protected final String TEXT_7 = "TABLE "; //$NON-NLS-1$
  protected final String TEXT_8 = "."; //$NON-NLS-1$
  protected final String TEXT_9 = " "; //$NON-NLS-1$
  protected final String TEXT_10 = "INDEX "; //$NON-NLS-1$
  protected final String TEXT_11 = "."; //$NON-NLS-1$
  protected final String TEXT_12 = " "; //$NON-NLS-1$
  protected final String TEXT_13 = "SCHEMA "; //$NON-NLS-1$
  protected final String TEXT_14 = " "; //$NON-NLS-1$
  protected final String TEXT_15 = "SEQUENCE "; //$NON-NLS-1$
  protected final String TEXT_16 = "."; //$NON-NLS-1$
  protected final String TEXT_17 = " "; //$NON-NLS-1$
  protected final String TEXT_18 = "TABLESPACE "; //$NON-NLS-1$
  protected final String TEXT_19 = " "; //$NON-NLS-1$
  protected final String TEXT_20 = "DATABASE "; //$NON-NLS-1$
  protected final String TEXT_21 = "SPECIFIC METHOD "; //$NON-NLS-1$
  protected final String TEXT_22 = "."; //$NON-NLS-1$
  protected final String TEXT_23 = " "; //$NON-NLS-1$
  protected final String TEXT_24 = "SPECIFIC FUNCTION "; //$NON-NLS-1$
  protected final String TEXT_25 = "."; //$NON-NLS-1$
  protected final String TEXT_26 = " "; //$NON-NLS-1$
  protected final String TEXT_27 = "SPECIFIC PROCEDURE "; //$NON-NLS-1$
  protected final String TEXT_28 = "."; //$NON-NLS-1$
  protected final String TEXT_29 = " "; //$NON-NLS-1$
  protected final String TEXT_30 = "PACKAGE "; //$NON-NLS-1$
  protected final String TEXT_31 = "."; //$NON-NLS-1$
  protected final String TEXT_32 = " "; //$NON-NLS-1$
  protected final String TEXT_33 = "SERVER "; //$NON-NLS-1$
  protected final String TEXT_34 = " "; //$NON-NLS-1$
  protected final String TEXT_35 = "FROM "; //$NON-NLS-1$
  protected final String TEXT_36 = " GROUP "; //$NON-NLS-1$
  protected final String TEXT_37 = " ROLE "; //$NON-NLS-1$
  protected final String TEXT_38 = " USER "; //$NON-NLS-1$
  protected final String TEXT_39 = " RESTRICT"; //$NON-NLS-1$

  /**
   * Get the copyright string.
   *
   * @return the copyright string
   */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * Generates the REVOKE statement for a privilege.
   *
   * @param argument an array holding the compare item and an optional alternate action
   * @return the generated statement
   */
  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    // Index 0 must hold the compare item and index 1 a String, which may be null or empty.
    Object[] args = (Object[]) argument;
    CompareItemWrapper item = (CompareItemWrapper) args[0];
    String revokeForOption = (String) args[1];
    // Only the left side of the compare item is read, and it must be a Privilege.
    Privilege privilege = (Privilege) item.getLeft();
    Object privilegeObject = privilege.getObject();

    // With no option, the privilege's own action is the keyword, so an action of SELECT gives
    // "REVOKE SELECT ". A non-empty option replaces the action and is appended as given, without
    // delimiting.
    if (revokeForOption == null || revokeForOption.length() == 0) {
      stringBuffer.append(TEXT_1);
      stringBuffer.append(privilege.getAction());
      stringBuffer.append(TEXT_2);
    } else {
      stringBuffer.append(TEXT_3);
      stringBuffer.append(revokeForOption);
      stringBuffer.append(TEXT_4);
    }

    // Table spaces take OF and every other object takes ON. This test runs before the object chain
    // so that the preposition comes before the object keyword.
    if (privilegeObject instanceof LUWTableSpace) {
      stringBuffer.append(TEXT_5);
    } else {
      stringBuffer.append(TEXT_6);
    }

    // Only the first matching type in this chain is used, so for an object that matches more than
    // one type, the order of tests decides the keyword. An object of none of these types leaves
    // "ON " followed directly by the FROM clause.
    if (privilegeObject instanceof Table) {
      Table table = (Table) privilegeObject;
      stringBuffer.append(TEXT_7);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName()));
      stringBuffer.append(TEXT_8);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getName()));
      stringBuffer.append(TEXT_9);
    } else if (privilegeObject instanceof Index) {
      Index index = (Index) privilegeObject;
      stringBuffer.append(TEXT_10);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getSchema().getName()));
      stringBuffer.append(TEXT_11);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getName()));
      stringBuffer.append(TEXT_12);
    } else if (privilegeObject instanceof Schema) {
      Schema schema = (Schema) privilegeObject;
      stringBuffer.append(TEXT_13);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(schema.getName()));
      stringBuffer.append(TEXT_14);
    } else if (privilegeObject instanceof Sequence) {
      Sequence sequence = (Sequence) privilegeObject;
      stringBuffer.append(TEXT_15);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getSchema().getName()));
      stringBuffer.append(TEXT_16);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getName()));
      stringBuffer.append(TEXT_17);
    } else if (privilegeObject instanceof LUWTableSpace) {
      LUWTableSpace tableSpace = (LUWTableSpace) privilegeObject;
      stringBuffer.append(TEXT_18);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(tableSpace.getName()));
      stringBuffer.append(TEXT_19);
    } else if (privilegeObject instanceof Database) {
      // A database privilege names no object. Only the DATABASE keyword is written.
      Database database = (Database) privilegeObject;
      stringBuffer.append(TEXT_20);
    } else if (privilegeObject instanceof Method) {
      Method method = (Method) privilegeObject;
      stringBuffer.append(TEXT_21);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getSchema().getName()));
      stringBuffer.append(TEXT_22);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getSpecificName()));
      stringBuffer.append(TEXT_23);
    } else if (privilegeObject instanceof Function) {
      Function function = (Function) privilegeObject;
      stringBuffer.append(TEXT_24);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getSchema().getName()));
      stringBuffer.append(TEXT_25);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getSpecificName()));
      stringBuffer.append(TEXT_26);
    } else if (privilegeObject instanceof Procedure) {
      Procedure procedure = (Procedure) privilegeObject;
      stringBuffer.append(TEXT_27);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getSchema().getName()));
      stringBuffer.append(TEXT_28);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getSpecificName()));
      stringBuffer.append(TEXT_29);
    } else if (privilegeObject instanceof DB2Package) {
      DB2Package db2Package = (DB2Package) privilegeObject;
      stringBuffer.append(TEXT_30);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(db2Package.getSchema().getName()));
      stringBuffer.append(TEXT_31);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(db2Package.getName()));
      stringBuffer.append(TEXT_32);
    } else if (privilegeObject instanceof LUWServer) {
      LUWServer server = (LUWServer) privilegeObject;
      stringBuffer.append(TEXT_33);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(server.getName()));
      stringBuffer.append(TEXT_34);
    }
    // The grantee branches are tried in order. Users, and groups not named PUBLIC, are upper-cased
    // before delimiting, while role names keep their case.
    stringBuffer.append(TEXT_35);
    if (privilege.getGrantee() instanceof Group && !privilege.getGrantee().getName().equals("PUBLIC")) {
      stringBuffer.append(TEXT_36);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(privilege.getGrantee().getName().toUpperCase()));
    } else if (privilege.getGrantee() instanceof Role) {
      stringBuffer.append(TEXT_37);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(privilege.getGrantee().getName()));
    } else if (privilege.getGrantee() instanceof User) {
      stringBuffer.append(TEXT_38);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(privilege.getGrantee().getName().toUpperCase()));
    } else {
      // This branch catches a group named PUBLIC and any grantee of another type. The name is
      // written raw, neither upper-cased nor delimited, so a PUBLIC grantee ends the clause with
      // "PUBLIC".
      stringBuffer.append(privilege.getGrantee().getName());
    }

    // RESTRICT is added only when the object is a Routine. Every other statement ends with the
    // grantee name.
    if (privilegeObject instanceof Routine) {
      stringBuffer.append(TEXT_39);
    }
    return stringBuffer.toString();
  }
}
