/*
 * Builds a DB2 ALTER TABLE or ALTER NICKNAME statement that adds a foreign key. generate first
 * resolves the parent table, then writes the child table, optional constraint name, child columns,
 * parent table and parent columns, and finally the ON DELETE and ON UPDATE actions rendered by
 * RefActionTmpl, plus NOT ENFORCED when the key is not enforced. The parent table and the parent
 * column list are looked up in different orders. create sets the static nl only during
 * construction.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwCreateForeignKeyTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateForeignKeyTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateForeignKeyTmpl result = new LuwCreateForeignKeyTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = ".";
  protected final String TEXT_4 = " ADD ";
  protected final String TEXT_5 = "CONSTRAINT ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "FOREIGN KEY(";
  protected final String TEXT_8 = ", ";
  protected final String TEXT_9 = ") REFERENCES ";
  protected final String TEXT_10 = ".";
  protected final String TEXT_11 = "(";
  protected final String TEXT_12 = ", ";
  protected final String TEXT_13 = ") ON DELETE ";
  protected final String TEXT_14 = " ";
  protected final String TEXT_15 = "ON UPDATE ";
  protected final String TEXT_16 = " NOT ENFORCED";

  public static String copyright() {
   return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    ForeignKey foreignKey = (ForeignKey)argument;
    
    BaseTable baseTable = foreignKey.getBaseTable();
    
    Table parentTable = null;
    // Parent lookup order is unique constraint, then unique index, then the first referenced
    // column; with none of these, IllegalStateException is thrown before anything is written.
    if(foreignKey.getUniqueConstraint() != null)
    {
        parentTable = foreignKey.getUniqueConstraint().getBaseTable();
    } else
    if(foreignKey.getUniqueIndex() != null)
    {
        parentTable = foreignKey.getUniqueIndex().getTable();
    } else
    if(foreignKey.getReferencedMembers().size() > 0)
        parentTable = ((Column)foreignKey.getReferencedMembers().get(0)).getTable();
    else
        throw new IllegalStateException();
    
    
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
    // A null name leaves out the CONSTRAINT clause, so FOREIGN KEY( follows " ADD " directly.
    if(foreignKey.getName() != null)
    {
        stringBuffer.append(TEXT_5);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(foreignKey.getName()));
        stringBuffer.append(TEXT_6);
    }
    stringBuffer.append(TEXT_7);
    // comma puts ", " before every child column except the first; an empty member list yields
    // "FOREIGN KEY()".
    boolean comma = false;
    Iterator memberIterator = foreignKey.getMembers().iterator();
    while(memberIterator.hasNext())
    {
        Column c = (Column)memberIterator.next();
        if(comma)
            stringBuffer.append(TEXT_8);
        else
            comma = true;
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(c.getName()));
    }

    stringBuffer.append(TEXT_9);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(parentTable.getSchema().getName()));
    stringBuffer.append(TEXT_10);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(parentTable.getName()));
    stringBuffer.append(TEXT_11);
    comma = false;
    Iterator referenceIterator = null;
    // Here explicit referenced members win over the unique constraint, unlike the parent lookup;
    // if both are absent the unique index is used, and the earlier check guarantees it is then
    // non-null.
    if(!foreignKey.getReferencedMembers().isEmpty())
        referenceIterator = foreignKey.getReferencedMembers().iterator();
    else
    if(foreignKey.getUniqueConstraint() != null)
        referenceIterator = foreignKey.getUniqueConstraint().getMembers().iterator();
    else
        referenceIterator = foreignKey.getUniqueIndex().getMembers().iterator();
    while(referenceIterator.hasNext())
    {
        Column c = null;
        Object member = referenceIterator.next();
        // Referenced members and unique constraint members are Columns, unique index members are
        // IndexMembers; any other object, or an IndexMember with a null column, is skipped without
        // affecting comma placement.
        if(member instanceof Column)
            c = (Column)member;
        else
        if(member instanceof IndexMember)
            c = ((IndexMember)member).getColumn();
        if(c != null)
        {
            if(comma)
                stringBuffer.append(TEXT_12);
            else
                comma = true;
            stringBuffer.append(ModelPrimitives.delimitedIdentifier(c.getName()));
        }
    }
    // TEXT_13 closes the parent list, giving ") ON DELETE <action> ON UPDATE <action>", each
    // action as RefActionTmpl renders it.
    stringBuffer.append(TEXT_13);
    stringBuffer.append((new RefActionTmpl()).generate(foreignKey.getOnDelete()));
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append((new RefActionTmpl()).generate(foreignKey.getOnUpdate()));
    // Enforced keys get no trailing clause; unenforced ones end with " NOT ENFORCED".
    if(!foreignKey.isEnforced())
        stringBuffer.append(TEXT_16);
    return stringBuffer.toString();
  }
}
