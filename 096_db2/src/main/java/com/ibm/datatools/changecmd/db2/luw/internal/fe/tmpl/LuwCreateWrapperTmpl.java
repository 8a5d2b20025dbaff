/*
 * Builds a CREATE WRAPPER statement as text from a wrapper model, with an optional LIBRARY clause
 * and an OPTIONS clause built from the wrapper's option list. create and NL fix the line separator
 * for each instance through the static nl field. Unlike the user-mapping template, every option in
 * the list is written, whatever its value.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

public class LuwCreateWrapperTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateWrapperTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateWrapperTmpl result = new LuwCreateWrapperTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE WRAPPER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "LIBRARY ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "LIBRARY '";
  protected final String TEXT_6 = "' ";
  protected final String TEXT_7 = "OPTIONS ( ";
  protected final String TEXT_8 = ",";
  protected final String TEXT_9 = " ADD ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = " ";
  protected final String TEXT_12 = " ADD ";
  protected final String TEXT_13 = " '";
  protected final String TEXT_14 = "' ";
  protected final String TEXT_15 = " )";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		LUWWrapper wrapper = (LUWWrapper)argument;
	
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(wrapper.getName()));
    stringBuffer.append(TEXT_2);
     // A library that is null or only whitespace is left out; when the clause is written, the
     // untrimmed value is used.
     if (wrapper.getLibrary() != null && !wrapper.getLibrary().trim().equals("")) { 
				
    
		           // A library name that already contains a single quote is copied as it stands;
		           // otherwise it is wrapped in quotes, so libx.so becomes LIBRARY 'libx.so'.
		           if(wrapper.getLibrary().indexOf("'") >= 0) { 
    stringBuffer.append(TEXT_3);
    stringBuffer.append(wrapper.getLibrary());
    stringBuffer.append(TEXT_4);
    
					} else { 
    stringBuffer.append(TEXT_5);
    stringBuffer.append(wrapper.getLibrary());
    stringBuffer.append(TEXT_6);
    
					} 
    } 
     // A null or empty option list writes no OPTIONS clause.
     if (wrapper.getOptions() != null && wrapper.getOptions().size() > 0) { 
    stringBuffer.append(TEXT_7);
    
						// Keep track of whether or not to output a comma separator
						boolean skipComma = true;
					
     Iterator i = wrapper.getOptions().iterator(); 
    
										while (i.hasNext()) { 
											LUWOption option = (LUWOption)i.next();
											// The comma goes before every option except the first,
											// so n options give n-1 commas.
											if (!skipComma) { 
		    stringBuffer.append(TEXT_8);
		     } else { 
		skipComma = false;
	} 
	        // A value holding a quote is written as it stands, without added quotes, so 'a' stays
	        // 'a'. Any other value, null included, is wrapped in quotes, and StringBuffer writes a
	        // null value as the text null.
	        if(option.getValue() != null && option.getValue().indexOf("'") >= 0) { 
		    stringBuffer.append(TEXT_9);
		    stringBuffer.append(option.getName());
		    stringBuffer.append(TEXT_10);
		    stringBuffer.append(option.getValue());
		    stringBuffer.append(TEXT_11);
		    
					}else { 
	    stringBuffer.append(TEXT_12);
	    stringBuffer.append(option.getName());
	    stringBuffer.append(TEXT_13);
	    stringBuffer.append(option.getValue());
	    stringBuffer.append(TEXT_14);
	    
					}  
		      } 
										
    stringBuffer.append(TEXT_15);
    } 
    return stringBuffer.toString();
  }
}
