/*
 * Renders a routine signature as the delimited schema name, a dot and the delimited routine name.
 * When the routine has parameters, a parenthesized, comma-separated list of their data types
 * follows, each rendered by DataTypeTmpl. Parameter names are not written, only types. The result
 * always ends with one space, so a caller can append further text directly.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RoutineNameTmpl implements CommandTmpl
{
  /**
   * Synchronized because the static nl is set, read by the NL initializer during construction,
   * then cleared.
   */
  public static synchronized RoutineNameTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    RoutineNameTmpl result = new RoutineNameTmpl();
    nl = null;
    return result;
  }
  
  public static String copyright() {
	return "Licensed Materials - Property of Acme Vendor 5724-X85 " //$NON-NLS-1$
			+ "\u00a9 Copyright Acme Vendor 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
  }
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected final String TEXT_1 = "."; //$NON-NLS-1$
  protected final String TEXT_2 = "("; //$NON-NLS-1$
  protected final String TEXT_3 = ", "; //$NON-NLS-1$
  protected final String TEXT_4 = ")"; //$NON-NLS-1$
  protected final String TEXT_5 = " "; //$NON-NLS-1$

  protected static String nl;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    Routine routine = (Routine)argument;
    // Stays true until the first type is written, so ", " appears only between types and never
    // before the first.
    boolean skipComma = true;
	
  	stringBuffer.append(ModelPrimitives.delimitedIdentifier(routine.getSchema().getName()));
	stringBuffer.append(TEXT_1);
	stringBuffer.append(ModelPrimitives.delimitedIdentifier(routine.getName()));

	// A routine with no parameters gets no parentheses at all, giving "<schema>.<name> ". If every
	// parameter is null or has no data type, the list is written as empty "()".
	if(!routine.getParameters().isEmpty())
	{
		skipComma = true;
		Iterator iter = routine.getParameters().iterator();
		stringBuffer.append(TEXT_2);
		while (iter.hasNext())
		{
			Parameter parm = (Parameter)iter.next();
			// Null parameters and parameters with no data type are skipped and don't affect comma
			// placement. For example, types rendered as A, none and B give "(A, B)".
			if(parm != null ) {
				DataType datatype = parm.getDataType();
				if(datatype != null) {
					if(!skipComma) 
						stringBuffer.append(TEXT_3);
					else 
						skipComma = false;
					stringBuffer.append(new DataTypeTmpl().generate(datatype));
				}
			}
		}
		stringBuffer.append(TEXT_4);
	}
	
	stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
