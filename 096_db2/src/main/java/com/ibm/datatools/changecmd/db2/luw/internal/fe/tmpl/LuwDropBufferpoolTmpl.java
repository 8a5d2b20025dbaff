/*
 * Builds a DROP BUFFERPOOL statement from a buffer pool model, using only its name and no schema
 * qualifier.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropBufferpoolTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwDropBufferpoolTmpl create(String lineSeparator)
  {
    // The static nl carries the requested separator into the NL field initializer during
    // construction and is cleared afterward; synchronized keeps concurrent create calls from
    // mixing separators.
    nl = lineSeparator;
    LuwDropBufferpoolTmpl result = new LuwDropBufferpoolTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP BUFFERPOOL ";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		// The argument must be a buffer pool; any other type fails the cast with
		// ClassCastException.
		LUWBufferPool bp = (LUWBufferPool) argument;
		
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(bp.getName()));
    return stringBuffer.toString();
  }
}
