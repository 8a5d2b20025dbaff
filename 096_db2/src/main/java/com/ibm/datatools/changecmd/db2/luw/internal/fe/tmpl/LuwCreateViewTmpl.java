/*
 * Builds a CREATE VIEW statement as text from a view model: the qualified name, an optional column
 * list, the AS query and an optional check option. create and NL set the line separator for each
 * instance in the same way as the sibling templates.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class LuwCreateViewTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateViewTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateViewTmpl result = new LuwCreateViewTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE VIEW ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "(";
  protected final String TEXT_5 = ", ";
  protected final String TEXT_6 = ") ";
  protected final String TEXT_7 = "AS ";
  protected final String TEXT_8 = "ERROR: NO QUERY EXPRESSION ";
  protected final String TEXT_9 = " WITH CASCADED CHECK OPTION";
  protected final String TEXT_10 = " WITH LOCAL CHECK OPTION";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		LUWView view = (LUWView)argument;
	
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(view.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(view.getName()));
    stringBuffer.append(TEXT_3);
     // getColumns must not return null; an empty list leaves out the parenthesised list entirely.
     if (view.getColumns().size() > 0) { 
		    // comma stays false until the first column is written, so separators fall only between
		    // names; columns A and B give (A, B) before AS.
		    boolean comma = false; 
    stringBuffer.append(TEXT_4);
    
		    Iterator i = view.getColumns().iterator(); 
		    while (i.hasNext()) { 
		      Column c = (Column)i.next(); 
		  
				if (comma) { 
    stringBuffer.append(TEXT_5);
    
				} else { 
					comma = true; 
				} 
			
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(c.getName()));
    
			}
		
    stringBuffer.append(TEXT_6);
    } 
    stringBuffer.append(TEXT_7);
     // Without a query expression, an error marker is written after AS in place of a query, and
     // generate itself does not fail.
     if (view.getQueryExpression() != null) { 
    stringBuffer.append(view.getQueryExpression().getSQL());
    } else { 
    stringBuffer.append(TEXT_8);
    } 
     // Only CASCADED and LOCAL add a clause; any other check type adds nothing.
     if (view.getCheckType() == CheckType.CASCADED_LITERAL) { 
    stringBuffer.append(TEXT_9);
     } 
     if (view.getCheckType() == CheckType.LOCAL_LITERAL) { 
    stringBuffer.append(TEXT_10);
    } 
    return stringBuffer.toString();
  }
}
