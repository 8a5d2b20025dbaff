/*
 * Builds the fixed statement ALTER TABLE schema.table ACTIVATE NOT LOGGED INITIALLY for the Table
 * passed directly to generate. The schema and table names are delimited through
 * ModelPrimitives.delimitedIdentifier. Unlike the compare-based templates, it reads a single model
 * object and writes no text that depends on a condition.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterTableActivateNotLoggedTmpl  implements CommandTmpl
{
    protected static String nl;

    /**
     * nl is set only while the constructor runs, so NL captures lineSeparator. Resetting it leaves
     * the system line separator as the default for any other construction.
     */
    public static synchronized LuwAlterTableActivateNotLoggedTmpl create(String lineSeparator)
    {
        nl = lineSeparator;
        LuwAlterTableActivateNotLoggedTmpl result = new LuwAlterTableActivateNotLoggedTmpl();
        
        nl = null;

        return result;
    }

    
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

    protected final String TEXT_1 = "ALTER TABLE ";

    protected final String TEXT_2 = ".";

    protected final String TEXT_3 = " ";

    protected final String TEXT_4 = "ACTIVATE NOT LOGGED INITIALLY";

    public static String copyright() 
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }

    @Override
    public String generate(Object prm)
    {
    final StringBuffer stringBuffer = new StringBuffer();

    // The argument must be the Table itself, not a compare item or an array.
    final Table tab = (Table)prm;

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(tab.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(tab.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);

    return stringBuffer.toString();
  }
}
