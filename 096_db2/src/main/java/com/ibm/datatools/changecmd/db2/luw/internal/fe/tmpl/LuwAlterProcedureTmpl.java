/*
 * Builds the text of a DB2 ALTER PROCEDURE statement for a procedure whose old and new states come
 * from the compare item in the first slot of an Object array. The schema-qualified name comes from
 * the new side. An EXTERNAL NAME clause, the threadsafe value and the fenced value are then
 * written in that order, each only when the new value is non-null and differs from the old one.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterProcedureTmpl  implements CommandTmpl
{
    protected static String nl;

    /**
     * Uses the same separator hand-off as the other templates: nl holds lineSeparator only while
     * the constructor runs, and the lock keeps concurrent calls apart.
     */
    public static synchronized LuwAlterProcedureTmpl create(String lineSeparator)
    {
        nl = lineSeparator;
        LuwAlterProcedureTmpl result = new LuwAlterProcedureTmpl();
        
        nl = null;

        return result;
    }

    
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

    protected final String TEXT_1 = "ALTER PROCEDURE ";

    protected final String TEXT_2 = ".";

    protected final String TEXT_3 = " ";

    protected final String TEXT_4 = " ";

    protected final String TEXT_5 = "EXTERNAL NAME ";

    protected final String TEXT_6 = " ";

    protected final String TEXT_7 = " ";

    protected final String TEXT_8 = " ";

    public static String copyright() 
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }

    @Override
    public String generate(Object prm)
    {
    final StringBuffer stringBuffer = new StringBuffer();

    Object[] reg = (Object[])prm;
    final CompareItemWrapper myCtr=(CompareItemWrapper) reg[0];
	final DB2Procedure procedure=(DB2Procedure) myCtr.getRight();
	final DB2Procedure oldprocedure=(DB2Procedure) myCtr.getLeft();

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getName()));
    stringBuffer.append(TEXT_3);
    // Two single spaces follow the name, so if no property changed the result is just the header
    // ending in two spaces.
    stringBuffer.append(TEXT_4);

					if (procedure.getExternalName() != null && !procedure.getExternalName().equals(oldprocedure.getExternalName()) ) {
					
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(procedure.getExternalName()));
    stringBuffer.append(TEXT_6);
    	}
                        // The threadsafe and fenced values are appended in their own string form,
                        // not as delimited identifiers. Each is followed by one space.
                        if (procedure.getThreadsafe() != null && !procedure.getThreadsafe().equals(oldprocedure.getThreadsafe()) ) {
					
    stringBuffer.append(procedure.getThreadsafe());
    stringBuffer.append(TEXT_7);
    	}
                        if (procedure.getFenced() != null && !procedure.getFenced().equals(oldprocedure.getFenced()) ) {
					
    stringBuffer.append(procedure.getFenced());
    stringBuffer.append(TEXT_8);
    	}

    return stringBuffer.toString();
  }
}
