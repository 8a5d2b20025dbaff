/*
 * Builds one DB2 REVOKE statement for each privilege an authorization identifier has received,
 * choosing the object clause from the runtime type of the privilege's target. Statements are
 * joined by the ";" terminator and a line separator, and the terminator and separator after the
 * last statement are stripped before returning. The static create method briefly stores a
 * separator in the shared nl field so that the NL field of the new instance picks it up, then
 * clears it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwDropAuthorizationTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Synchronized because nl is static and is read by the NL field initializer while the
   * constructor runs; resetting it to null afterwards makes later plain constructor calls fall
   * back to the system line separator.
   */
  public static synchronized LuwDropAuthorizationTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropAuthorizationTmpl result = new LuwDropAuthorizationTmpl();
    nl = null;
    return result;
  }

  /**
   * Fixed when the instance is built: the separator passed to create if one is pending, otherwise
   * the line.separator system property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  /**
   * Statement terminator; the trimming at the end of generate assumes it is exactly one character
   * long.
   */
  protected final String col = ";";
  protected final String TEXT_1 = "REVOKE ";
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
  protected final String TEXT_19 = "SPECIFIC METHOD ";
  protected final String TEXT_20 = ".";
  protected final String TEXT_21 = " ";
  protected final String TEXT_22 = "SPECIFIC FUNCTION ";
  protected final String TEXT_23 = ".";
  protected final String TEXT_24 = " ";
  protected final String TEXT_25 = "SPECIFIC PROCEDURE ";
  protected final String TEXT_26 = ".";
  protected final String TEXT_27 = " ";
  protected final String TEXT_28 = "PACKAGE ";
  protected final String TEXT_29 = ".";
  protected final String TEXT_30 = " ";
  protected final String TEXT_31 = "FROM ";
  protected final String TEXT_32 = " RESTRICT";

  /**
   * Return the mandatory copyright.
   * 
   * @return Copyright notice.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
  }

  /**
   * Generate the SQL according to the template.
   * 
   * @param argument The authorization identifier for the SQL.
   */
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
     
    // The argument must be an AuthorizationIdentifier, otherwise the cast throws
    // ClassCastException.
    AuthorizationIdentifier AuthId = (AuthorizationIdentifier) argument;
     
    AuthId.getDatabase().getPrivileges();
     
    // Each received privilege yields one statement; with no received privileges the loop never
    // runs and the result is an empty string.
    for (Object obj : AuthId.getReceivedPrivilege()) {     
      
      Privilege privilege = (Privilege) obj;  //get Privilege on a particular Object

      Object target = privilege.getObject();  //get the Object on which privilege needs to be reverted
      
      stringBuffer.append(TEXT_1);
      // The privilege action follows REVOKE, giving for example "REVOKE SELECT ".
      stringBuffer.append(privilege.getAction());   //get the privilege which needs to be revoked
      stringBuffer.append(TEXT_2);
      
      //handle the case for tablespace
      if(target instanceof LUWTableSpace) {
        // Table spaces take "OF" where every other target takes "ON", so a table space grant reads
        // "REVOKE USE OF TABLESPACE ..." and a table grant "REVOKE SELECT ON TABLE ...".
        stringBuffer.append(TEXT_3);
      } else {
        stringBuffer.append(TEXT_4);
      } 
   
      // The first matching branch wins; a target that matches none of these types gets no object
      // clause, so the statement goes straight from "ON " to "FROM ".
      if (target instanceof Table){
        Table table = (Table) target;
        stringBuffer.append(TEXT_5);
        // Schema and object names each pass through delimitedIdentifier separately and are joined
        // by a dot, so a table is written as schema.table.
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName()));
        stringBuffer.append(TEXT_6);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getName()));
        stringBuffer.append(TEXT_7);
      }
      else if(target instanceof Index){
        Index index = (Index) target;
        stringBuffer.append(TEXT_8);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getSchema().getName()));
        stringBuffer.append(TEXT_9);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getName()));
        stringBuffer.append(TEXT_10);
      }
      else if(target instanceof Schema){
        Schema schema = (Schema) target;
        stringBuffer.append(TEXT_11);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(schema.getName()));
        stringBuffer.append(TEXT_12);
      }
      else if(target instanceof Sequence){
        Sequence sequence = (Sequence) target;
        stringBuffer.append(TEXT_13);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getSchema().getName()));
        stringBuffer.append(TEXT_14);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getName()));
        stringBuffer.append(TEXT_15);
      }
      else if(target instanceof LUWTableSpace){
        LUWTableSpace tablespace = (LUWTableSpace) target;
        stringBuffer.append(TEXT_16);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(tablespace.getName()));
        stringBuffer.append(TEXT_17);
      }
      else if(target instanceof Database){
        Database database = (Database) target;
        // The database clause names no object, giving "... ON DATABASE FROM grantee".
        stringBuffer.append(TEXT_18);
      }
      else if(target instanceof Method){
        Method method = (Method) target;
        stringBuffer.append(TEXT_19);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getSchema().getName()));
        stringBuffer.append(TEXT_20);
        // Methods, functions and procedures are identified by their specific name under the
        // SPECIFIC keyword rather than by their routine name.
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(method.getSpecificName()));
        stringBuffer.append(TEXT_21);
      }
      else if(target instanceof Function){
        Function function = (Function) target;
        stringBuffer.append(TEXT_22);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getSchema().getName()));
        stringBuffer.append(TEXT_23);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getSpecificName()));
        stringBuffer.append(TEXT_24);
      }
      else if(target instanceof Procedure){
        Procedure procedure = (Procedure) target;
        stringBuffer.append(TEXT_25);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getSchema().getName()));
        stringBuffer.append(TEXT_26);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getSpecificName()));
        stringBuffer.append(TEXT_27);
      }
      else if(target instanceof DB2Package){  //check for proper class
        DB2Package db2package = (DB2Package) target;
        stringBuffer.append(TEXT_28);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(db2package.getSchema().getName()));  
        stringBuffer.append(TEXT_29);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(db2package.getName()));
        stringBuffer.append(TEXT_30);
      }
      
      stringBuffer.append(TEXT_31);  //append from along with grantee
      // The grantee is read from each privilege rather than from the identifier passed in.
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(privilege.getGrantee().getName()));  
      
      // RESTRICT is appended only when the target is a Routine, so table or schema revokes end
      // directly after the grantee.
      if (target instanceof Routine) {
        stringBuffer.append(TEXT_32);
      }
      
      // Every statement, including the last, first gets ";" and NL; the last pair is removed
      // below.
      stringBuffer.append(col);
      stringBuffer.append(NL);
    }

    String returnString = stringBuffer.toString();
    //Remove the terminator and line delim at the end of the string
    if(returnString.endsWith(col + NL)) {
      // Drops NL plus the one-character terminator; with NL "\n", "REVOKE ... FROM U;\n" loses two
      // characters and ends at "U", while earlier statements keep their terminators.
      returnString = returnString.substring(0, returnString.length()-(NL.length()+1));
    }
    return returnString;
  }

}
