/*
 * Builds a DB2 ALTER statement that adds a primary key, unique or check constraint to the table or
 * nickname owning a given TableConstraint. generate picks TABLE or NICKNAME from the owning
 * table's type, writes the delimited schema-qualified name and optional constraint name, then
 * branches on the constraint kind to append either a column list or the check condition. The
 * static create method sets the shared nl only for one construction, so that instance's NL
 * captures the requested separator.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwCreateConstraintTmpl implements CommandTmpl
{

  /**
   * Shared by every instance; it is non-null only inside create, which holds the class lock, so
   * concurrent create calls cannot mix separators.
   */
  protected static String nl;

  // nl is read by the NL field initializer while the instance is constructed
  public static synchronized LuwCreateConstraintTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateConstraintTmpl result = new LuwCreateConstraintTmpl();
    // Resetting to null makes instances built with plain new fall back to the system line
    // separator.
    nl = null;
    return result;
  }

  /**
   * Instance initializers run inside the constructor, so this reads nl as create left it:
   * create("\n") gives NL "\n", while new without create gives the line.separator property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = ".";
  protected final String TEXT_4 = " ADD ";
  protected final String TEXT_5 = "CONSTRAINT ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " PRIMARY KEY (";
  protected final String TEXT_8 = " UNIQUE (";
  protected final String TEXT_9 = ", ";
  protected final String TEXT_10 = ")";
  protected final String TEXT_11 = "CHECK (";
  protected final String TEXT_12 = ") ";

  public static String copyright() {
   return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        // The argument must be a TableConstraint whose base table is a Table with a schema;
        // anything else fails on the cast or on getSchema().
        TableConstraint constraint = (TableConstraint)argument;
        
        BaseTable baseTable = constraint.getBaseTable();
    	
        String tableType = "TABLE";
        // Nicknames need ALTER NICKNAME; every other base table gets ALTER TABLE.
        if(baseTable instanceof LUWNickname ){
        	tableType = "NICKNAME";
        }        
    	
    	stringBuffer.append(TEXT_1);
    	stringBuffer.append(tableType);
    	stringBuffer.append(TEXT_2);
    	stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Table)baseTable).getSchema().getName()));
    		        	
    	stringBuffer.append(TEXT_3);
    	stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Table)baseTable).getName()));
    	stringBuffer.append(TEXT_4);
    	
        // With a null name the CONSTRAINT clause is left out, and " ADD " is followed directly by
        // the constraint body.
        if(constraint.getName() != null)
        {
            stringBuffer.append(TEXT_5);
            stringBuffer.append(ModelPrimitives.delimitedIdentifier(constraint.getName()));
            stringBuffer.append(TEXT_6);
        }    	
    	
        if(constraint instanceof UniqueConstraint)
        {
            // PrimaryKey is tested first because it is itself a UniqueConstraint here; swapping
            // the order would emit UNIQUE for primary keys.
            if(constraint instanceof PrimaryKey)
                stringBuffer.append(TEXT_7);
            else if(constraint instanceof UniqueConstraint)
                stringBuffer.append(TEXT_8);
            // needComma puts ", " before every member except the first, so columns A and B come
            // out as A, B, each delimited.
            boolean needComma = false;
            // The members are read through ReferenceConstraint and each is cast to Column, so a
            // non-column member throws; an empty list yields "()".
            Iterator memberIterator = ((ReferenceConstraint)constraint).getMembers().iterator();
            while(memberIterator.hasNext())
            {
                if(needComma)
                    stringBuffer.append(TEXT_9);
                else
                    needComma = true;
                Column c = (Column)memberIterator.next();
                stringBuffer.append(ModelPrimitives.delimitedIdentifier(c.getName()));
            }

            stringBuffer.append(TEXT_10);
        } else
        if(constraint instanceof CheckConstraint)
        {
            // A null search condition still produces "CHECK () ".
            stringBuffer.append(TEXT_11);
            SearchCondition sc = ((CheckConstraint)constraint).getSearchCondition();
            if(sc != null)
                stringBuffer.append(sc.getSQL());
            stringBuffer.append(TEXT_12);
        }
    // Constraint kinds other than unique, primary key or check return only the ALTER ... ADD
    // prefix and optional name.
    return stringBuffer.toString();
  }
}
