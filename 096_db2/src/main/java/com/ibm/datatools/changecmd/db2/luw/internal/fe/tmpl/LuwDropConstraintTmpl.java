/*
 * Builds an ALTER statement that drops a table constraint. It chooses TABLE or NICKNAME from the
 * type of the constraint's owning table, and the DROP keyword from the constraint's type. The
 * owning table's schema and name qualify the target, and the constraint name follows for every
 * type except a primary key. create and NL set the line separator for each instance as in the
 * sibling templates.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwDropConstraintTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwDropConstraintTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropConstraintTmpl result = new LuwDropConstraintTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = ".";
  protected final String TEXT_4 = " DROP ";
  protected final String TEXT_5 = " PRIMARY KEY ";
  protected final String TEXT_6 = " UNIQUE ";
  protected final String TEXT_7 = " CHECK ";
  protected final String TEXT_8 = " FOREIGN KEY ";
  protected final String TEXT_9 = " ERROR: Unknown constriant type ";
  protected final String TEXT_10 = " ";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		TableConstraint constraint = (TableConstraint)argument;
		BaseTable baseTable = constraint.getBaseTable();
		// Defaults to TABLE; only an owning table that is an LUWNickname switches the keyword to
		// NICKNAME.
		String tableType = "TABLE";
		if (baseTable instanceof LUWNickname)
			tableType = "NICKNAME";
	
    stringBuffer.append(TEXT_1);
    stringBuffer.append(tableType);
    stringBuffer.append(TEXT_2);
    // The cast to Table requires the owning table to be a Table that has a schema.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Table)baseTable).getSchema().getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Table)baseTable).getName()));
    stringBuffer.append(TEXT_4);
     // A primary key is dropped by the keyword alone, and no name is written.
     if (constraint instanceof PrimaryKey) { 
    stringBuffer.append(TEXT_5);
    } else {
						if (constraint instanceof UniqueConstraint) { 
        stringBuffer.append(TEXT_6);
     } else if (constraint instanceof CheckConstraint) { 
    stringBuffer.append(TEXT_7);
     } else if(constraint instanceof ForeignKey) { 
    stringBuffer.append(TEXT_8);
     } else { 
    // An unrecognised constraint type gets an error marker followed by its name, so the output is
    // not a runnable statement.
    stringBuffer.append(TEXT_9);
    } 
     // A null name writes nothing after the keyword; a unique constraint U1 on S.T gives ALTER
     // TABLE S.T DROP  UNIQUE U1, with identifiers in the form delimitedIdentifier returns.
     if (constraint.getName() != null) { 
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(constraint.getName()));
    stringBuffer.append(TEXT_10);
     } 
     } 
    return stringBuffer.toString();
  }
}
