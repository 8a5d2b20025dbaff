/*
 * Builds a CREATE USER MAPPING statement as text from a user-mapping model object, with optional
 * remote user and password values that override the ones stored in the model. The static create
 * method and the NL field work together so that a caller can fix the line separator for each
 * instance. generate then handles the local authorization ID, the server and the option list in
 * that order, appending literal fragments and values to one buffer. Options go into a single
 * OPTIONS clause, separated by commas, and each value is either quoted by the code or copied as it
 * stands.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

public class LuwCreateUserMappingTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateUserMappingTmpl create(String lineSeparator)
  {
    // The separator reaches the NL field initializer through the static nl, which is read while
    // the constructor runs and cleared right after; synchronized keeps two concurrent create calls
    // from picking up each other's separator.
    nl = lineSeparator;
    LuwCreateUserMappingTmpl result = new LuwCreateUserMappingTmpl();
    nl = null;
    return result;
  }

  /**
   * Uses the separator passed to create, or the system line.separator property when the instance
   * was built without one.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * These literal fragments are appended in order by generate; repeated texts exist because each
   * output branch has its own copy.
   */
  protected final String TEXT_1 = "CREATE USER MAPPING FOR ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = " SERVER ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "OPTIONS ( ";
  protected final String TEXT_6 = ",";
  protected final String TEXT_7 = " ADD ";
  protected final String TEXT_8 = "  ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = " ADD ";
  protected final String TEXT_11 = "  ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = " ADD ";
  protected final String TEXT_14 = " ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = " ADD ";
  protected final String TEXT_17 = "  ";
  protected final String TEXT_18 = " ";
  protected final String TEXT_19 = " ADD ";
  protected final String TEXT_20 = " ";
  protected final String TEXT_21 = " ";
  protected final String TEXT_22 = " ADD ";
  protected final String TEXT_23 = "  '";
  protected final String TEXT_24 = "' ";
  protected final String TEXT_25 = " ADD ";
  protected final String TEXT_26 = " '";
  protected final String TEXT_27 = "' ";
  protected final String TEXT_28 = " ADD ";
  protected final String TEXT_29 = " '";
  protected final String TEXT_30 = "' ";
  protected final String TEXT_31 = " ADD ";
  protected final String TEXT_32 = "  '";
  protected final String TEXT_33 = "' ";
  protected final String TEXT_34 = " ADD ";
  protected final String TEXT_35 = " '";
  protected final String TEXT_36 = "' ";
  protected final String TEXT_37 = " )";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		// The argument must be an Object array of at least three items: the mapping, then the
		// remote user override, then the remote password override; either override may be null.
		Object [] args = (Object [])argument;
		LUWUserMapping usermap = (LUWUserMapping)args[0];
		String remoteUser = (String)args[1];
		String remotePassword = (String)args[2];
	
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(usermap.getLocalAuthId()));
    stringBuffer.append(TEXT_2);
     // Without a server the SERVER clause is left out and the statement goes straight on to the
     // options.
     if (usermap.getServer() != null) { 
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(usermap.getServer().getName()));
    stringBuffer.append(TEXT_4);
     } 
     // A null or empty option list writes no OPTIONS clause at all; if every option has a null or
     // empty value, the clause is still opened and closed with nothing inside.
     if (usermap.getOptions() != null && usermap.getOptions().size() > 0) { 
    stringBuffer.append(TEXT_5);
    
									// Keep track of whether or not to output a comma separator
									boolean skipComma = true;
								
     Iterator i = usermap.getOptions().iterator(); 
    
										while (i.hasNext()) { 
											LUWOption option = (LUWOption)i.next();
											// Options whose value is null or empty are skipped
											// before the comma logic, so they neither print nor
											// leave a stray separator.
											if(option.getValue() != null && !option.getValue().equals("")){
												if (!skipComma) { 
			    stringBuffer.append(TEXT_6);
			     } else { 
			skipComma = false;
		} 
		           // A value that already holds a single quote is copied as it stands, without
		           // surrounding quotes; a value without one is wrapped in quotes in the branch
		           // below.
		           if(option.getValue().indexOf("'") >= 0){
		           	if(option.getName().equals("REMOTE_PASSWORD") && option.getValue().equals("******") ){
		           		if(remotePassword == null)
		           			remotePassword = "******";
		           		 
		           	    stringBuffer.append(TEXT_7);
		           	    stringBuffer.append(option.getName());
		           	    stringBuffer.append(TEXT_8);
		           	    stringBuffer.append(remotePassword);
		           	    stringBuffer.append(TEXT_9);
		           	 
		           	}else if(option.getName().equals("REMOTE_PASSWORD")){
		          	 
		           	    stringBuffer.append(TEXT_10);
		           	    stringBuffer.append(option.getName());
		           	    stringBuffer.append(TEXT_11);
		           	    stringBuffer.append(option.getValue());
		           	    stringBuffer.append(TEXT_12);
		           	 
		           	}else if (option.getName().equals("REMOTE_AUTHID")){ 
											// A supplied remote user replaces the model's
											// REMOTE_AUTHID value; otherwise the stored value is
											// written.
											if (remoteUser == null) { 
			    stringBuffer.append(TEXT_13);
			    stringBuffer.append(option.getName());
			    stringBuffer.append(TEXT_14);
			    stringBuffer.append(option.getValue());
			    stringBuffer.append(TEXT_15);
			 } else { 
			    stringBuffer.append(TEXT_16);
			    stringBuffer.append(option.getName());
			    stringBuffer.append(TEXT_17);
			    stringBuffer.append(remoteUser);
			    stringBuffer.append(TEXT_18);
			} 
										} else{ 
		           	     stringBuffer.append(TEXT_19);
		           	     stringBuffer.append(option.getName());
		           	     stringBuffer.append(TEXT_20);
		           	     stringBuffer.append(option.getValue());
		           	     stringBuffer.append(TEXT_21);
		           	 } 
		           } else{ 
			// A stored password of six asterisks is replaced by the remotePassword argument,
			// falling back to the asterisks when none was given.
			if(option.getName().equals("REMOTE_PASSWORD") && option.getValue().equals("******") ){
   				if(remotePassword == null)
   					remotePassword = "******";
   				 
    stringBuffer.append(TEXT_22);
    stringBuffer.append(option.getName());
    stringBuffer.append(TEXT_23);
    // Embedded quotes are doubled so the password stays one literal; for example, p'w is written
    // as 'p''w'.
    stringBuffer.append(remotePassword.replace("'", "''"));
    stringBuffer.append(TEXT_24);
   			}else if(option.getName().equals("REMOTE_PASSWORD")){
		           	 
    stringBuffer.append(TEXT_25);
    stringBuffer.append(option.getName());
    stringBuffer.append(TEXT_26);
    stringBuffer.append(option.getValue());
    stringBuffer.append(TEXT_27);
   			} else if (option.getName().equals("REMOTE_AUTHID")){ 
											if (remoteUser == null) { 
			    stringBuffer.append(TEXT_28);
			    stringBuffer.append(option.getName());
			    stringBuffer.append(TEXT_29);
			    stringBuffer.append(option.getValue());
			    stringBuffer.append(TEXT_30);
			 } else { 
			    stringBuffer.append(TEXT_31);
			    stringBuffer.append(option.getName());
			    stringBuffer.append(TEXT_32);
			    stringBuffer.append(remoteUser);
			    stringBuffer.append(TEXT_33);
			} 
										} else{ 
		            // Any other option is written as ADD name 'value'; options NODE=n1 and
		            // REMOTE_AUTHID=u1 with no remote user give OPTIONS ( ADD NODE 'n1' , ADD
		            // REMOTE_AUTHID 'u1' ), apart from doubled spaces.
		            stringBuffer.append(TEXT_34);
		            stringBuffer.append(option.getName());
		            stringBuffer.append(TEXT_35);
		            stringBuffer.append(option.getValue());
		            stringBuffer.append(TEXT_36);
	            } 
                                   }  
                               } 
		      }
										
    stringBuffer.append(TEXT_37);
    }
    return stringBuffer.toString();
  }
}
