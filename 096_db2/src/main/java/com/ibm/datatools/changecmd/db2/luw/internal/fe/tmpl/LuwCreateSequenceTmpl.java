/*
 * Renders a DB2 LUW CREATE SEQUENCE statement as a single string from a Sequence model object and
 * its DB2 identity settings. generate appends fixed keyword fragments and model values in
 * statement order, and adds optional clauses only when their values are present.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwCreateSequenceTmpl implements CommandTmpl 
{
  /**
   * Passes a separator from create into the NL initializer; create is synchronized so concurrent
   * calls don't overwrite each other's value before construction.
   */
  protected static String nl;

public static synchronized LuwCreateSequenceTmpl create(String lineSeparator)
  {
  nl = lineSeparator;
  LuwCreateSequenceTmpl result = new LuwCreateSequenceTmpl();
  nl = null;
  return result;
  }

  /**
   * Falls back to the system separator when the constructor runs directly instead of through
   * create, because nl is null then.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE SEQUENCE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " AS ";
  protected final String TEXT_4 = " START WITH ";
  protected final String TEXT_5 = " INCREMENT BY ";
  protected final String TEXT_6 = " MINVALUE ";
  protected final String TEXT_7 = " MAXVALUE ";
  protected final String TEXT_8 = " CYCLE ";
  protected final String TEXT_9 = " NO CYCLE ";
  protected final String TEXT_10 = " NO CACHE ";
  protected final String TEXT_11 = " CACHE ";

  public static String copyright()  
  {
	 return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  }


  /**
   * The argument must be a Sequence whose identity is a DB2IdentitySpecifier, or the casts throw
   * ClassCastException.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    Sequence seq = (Sequence)argument;
    DB2IdentitySpecifier ident = (DB2IdentitySpecifier)seq.getIdentity();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(seq.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(seq.getName()));
    DataType type = seq.getDataType();
    // The AS clause is skipped when the type or its name is missing; DataTypeTmpl renders it
    // otherwise.
    if(type!=null && type.getName() != null) {
    	stringBuffer.append(TEXT_3);
    	stringBuffer.append(new DataTypeTmpl().generate(type));
    }
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ident.getStartValue());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ident.getIncrement());
    // MINVALUE and MAXVALUE appear only when set; a null bound leaves that clause out.
    if (ident.getMinimum() != null) {
    	stringBuffer.append(TEXT_6);
    	stringBuffer.append(ident.getMinimum());
    }
    if (ident.getMaximum() != null) {
    	stringBuffer.append(TEXT_7);
    	stringBuffer.append(ident.getMaximum());
    }
    
    if (ident.isCycleOption()) {
    	stringBuffer.append(TEXT_8);
    } else {
    	stringBuffer.append(TEXT_9);
    }
    // A cache of 0 or 1 gives NO CACHE; 20 gives CACHE 20.
    if (ident.getCache() <= 1) {
    	stringBuffer.append(TEXT_10);
    } else {
    	stringBuffer.append(TEXT_11);
    	stringBuffer.append(ident.getCache());
    }
    return stringBuffer.toString();
  }
}
