/*
 * Builds the text of a CREATE SERVER statement from an argument array that holds a server model
 * object, a remote user and a remote password. The generate method appends the fixed TEXT_
 * fragments in order: the server name, optional TYPE and VERSION clauses, an optional WRAPPER
 * clause, an AUTHORIZATION/PASSWORD clause, and a list of ADD entries under OPTIONS. The
 * AUTHORIZATION/PASSWORD credentials may be filled in or replaced from the server's user mappings.
 * The static create method and the NL field share the static nl value, so a separator passed to
 * create reaches only the instance built inside that call.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;
import java.util.List;

public class LuwCreateServerTmpl implements CommandTmpl
{

  /**
   * Holds a line separator only while create runs, because NL's initializer reads this field when
   * the constructor runs.
   */
  protected static String nl;
  /**
   * Synchronized because it writes and then clears the shared static nl; without the lock, two
   * concurrent calls could give one instance the other caller's separator. Resetting nl to null
   * makes instances built directly with new fall back to the system line separator.
   */
  public static synchronized LuwCreateServerTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateServerTmpl result = new LuwCreateServerTmpl();
    nl = null;
    return result;
  }

  /**
   * Fixed per instance at construction: it is the separator given to create, or the line.separator
   * system property when the instance is built any other way.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  /**
   * The TEXT_ fragments are joined in index order by generate. The three AUTHORIZATION groups
   * (9–14, 15–20 and 21–26) hold the same text and serve the three credential branches.
   */
  protected final String TEXT_1 = "CREATE SERVER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "TYPE ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "VERSION ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "WRAPPER ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = "AUTHORIZATION  ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = "PASSWORD  ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = "PASSWORD  \"";
  protected final String TEXT_14 = "\" ";
  protected final String TEXT_15 = "AUTHORIZATION  ";
  protected final String TEXT_16 = " ";
  protected final String TEXT_17 = "PASSWORD  ";
  protected final String TEXT_18 = " ";
  protected final String TEXT_19 = "PASSWORD  \"";
  protected final String TEXT_20 = "\" ";
  protected final String TEXT_21 = "AUTHORIZATION  ";
  protected final String TEXT_22 = " ";
  protected final String TEXT_23 = "PASSWORD  ";
  protected final String TEXT_24 = " ";
  protected final String TEXT_25 = "PASSWORD  \"";
  protected final String TEXT_26 = "\" ";
  protected final String TEXT_27 = "OPTIONS ( ";
  protected final String TEXT_28 = ",";
  protected final String TEXT_29 = " ADD ";
  protected final String TEXT_30 = " ";
  protected final String TEXT_31 = " ";
  protected final String TEXT_32 = " ADD ";
  protected final String TEXT_33 = " '";
  protected final String TEXT_34 = "' ";
  protected final String TEXT_35 = " )";

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

  /**
   * Expects an Object[] with at least three entries: an LUWServer, then a remote user String and a
   * remote password String, either of which may be null.
   */
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
        Object[] args = (Object[])argument;
        LUWServer server = (LUWServer)args[0];
        String remoteUser = (String)args[1];
        String remotePassword = (String)args[2];

    stringBuffer.append(TEXT_1);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(server.getName()) );
    stringBuffer.append(TEXT_2);
    // TYPE and VERSION are written only when their strings are non-null and not blank after
    // trimming; the untrimmed text is what gets appended.
    if (server.getServerType() != null && !server.getServerType().trim().equals("")) //$NON-NLS-1$ 
    {
    stringBuffer.append(TEXT_3);
    stringBuffer.append( server.getServerType() );
    stringBuffer.append(TEXT_4);
    }
    if (server.getServerVersion() != null && !server.getServerVersion().trim().equals("")) //$NON-NLS-1$ 
    {
    stringBuffer.append(TEXT_5);
    stringBuffer.append( server.getServerVersion() );
    stringBuffer.append(TEXT_6);
    }
    if (server.getWrapper() != null)
    {
    stringBuffer.append(TEXT_7);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(server.getWrapper().getName()) );
    stringBuffer.append(TEXT_8);
    }

							// With exactly one mapping, that mapping is used whatever its local
							// auth id. With several, the first one whose local auth id is null is
							// used; if every mapping has a local auth id, none is used and the
							// passed-in credentials stand.
							List umaps = server.getUserMappings();
							if (umaps != null && umaps.size() > 0) {
								LUWUserMapping umap = null;
								if (umaps.size() == 1) {
									umap = (LUWUserMapping)umaps.get(0);
								}
								else {
									Iterator umapsIter = umaps.iterator();
									
									while (umapsIter.hasNext() && umap==null) {
										LUWUserMapping luUmap = (LUWUserMapping)umapsIter.next();
										
										// use the first mapping that has no local auth id
										if (luUmap.getLocalAuthId() == null) {
											umap = luUmap;
										}
									}
								}
								if (umap != null) {
									List umapOpts = umap.getOptions();
									if (umapOpts.size() > 0) {
										Iterator optionsIter = umapOpts.iterator();
										LUWOption opt = null;
										// A REMOTE_AUTHID option replaces the passed-in user, and
										// a later one replaces an earlier one. A REMOTE_PASSWORD
										// option is taken only while the password is still null,
										// so a password passed by the caller, or the first
										// REMOTE_PASSWORD found, wins.
										while (optionsIter.hasNext()) {
											opt = (LUWOption)optionsIter.next();
											if ("REMOTE_AUTHID".equals(opt.getName())) {
												remoteUser = opt.getValue();
											} else if ("REMOTE_PASSWORD".equals(opt.getName())) {
												if (remotePassword==null && !opt.getValue().equals("******")) {
													remotePassword = opt.getValue();
												}
												else if (remotePassword==null && opt.getValue().equals("******")) {
													remotePassword = opt.getValue();
												}
											}
										}
									}
								}
							// When either value is still null, a placeholder is written for the
							// missing one, so the AUTHORIZATION clause is always emitted.
							if (remoteUser == null || remotePassword == null) {
									// one or both options are null then
									if (remoteUser == null) {
										remoteUser = "XXXXXX";
									}
									if (remotePassword == null) {
										remotePassword = "******";
									}
								stringBuffer.append(TEXT_9);
								stringBuffer.append(remoteUser);
								stringBuffer.append(TEXT_10);
								// A password that contains a double quote is written as is. Any
								// other password is wrapped in double quotes, so abc is written as
								// "abc" followed by a space.
								if (remotePassword.indexOf("\"") >= 0) { // $NON-NLS-1$
								stringBuffer.append(TEXT_11);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_12);
								}
								else {
								stringBuffer.append(TEXT_13);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_14);
								}
									
							}

              else if (remoteUser != null && remotePassword != null) {
								stringBuffer.append(TEXT_15);
								stringBuffer.append(remoteUser);
								stringBuffer.append(TEXT_16);
								if (remotePassword.indexOf("\"") >= 0) { // $NON-NLS-1$
								stringBuffer.append(TEXT_17);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_18);
								}
								else {
								stringBuffer.append(TEXT_19);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_20);
								}

              }
							}
							else {
								// No user mappings: fill in placeholders for missing credentials
								if (remoteUser == null) {
									remoteUser = "XXXXXX";
								}
								if (remotePassword == null) {
									remotePassword = "******";
								}
								// This branch writes the same clause as the mapping branches, so
								// every generated statement carries an AUTHORIZATION clause.
								stringBuffer.append(TEXT_21);
								stringBuffer.append(remoteUser);
								stringBuffer.append(TEXT_22);
								if (remotePassword.indexOf("\"") >= 0) { // $NON-NLS-1$
								stringBuffer.append(TEXT_23);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_24);
								}
								else {
								stringBuffer.append(TEXT_25);
								stringBuffer.append(remotePassword);
								stringBuffer.append(TEXT_26);
								}
							}

    // OPTIONS is written only for a non-empty list, and firstPass puts a comma before every entry
    // after the first. For example, options A=x and B=y give "OPTIONS (  ADD A 'x' , ADD B 'y'
    // )".
    if (server.getOptions() != null && server.getOptions().size() > 0)
    {
    stringBuffer.append(TEXT_27);
    {

							boolean firstPass = true;
            Iterator oi = server.getOptions().iterator();
            while (oi.hasNext())
            {
                LUWOption o = (LUWOption)oi.next();
                if(!firstPass)
                {
    stringBuffer.append(TEXT_28);
    
                }
                else
                {
                    firstPass = false;
                }
                
                // A value that already contains a single quote is written without added quotes.
                // Other values are wrapped in single quotes; a null value takes that path and
                // StringBuffer appends the text null.
                if(o.getValue() != null && o.getValue().indexOf("'") >= 0) //$NON-NLS-1$                
                {
    stringBuffer.append(TEXT_29);
    stringBuffer.append( o.getName() );
    stringBuffer.append(TEXT_30);
    stringBuffer.append( o.getValue() );
    stringBuffer.append(TEXT_31);

                }
                else
                {
    stringBuffer.append(TEXT_32);
    stringBuffer.append( o.getName() );
    stringBuffer.append(TEXT_33);
    stringBuffer.append( o.getValue() );
    stringBuffer.append(TEXT_34);
    
                }
            }
        }
    // Sits inside the options check, so the closing parenthesis is written only together with the
    // opening OPTIONS ( above.
    stringBuffer.append(TEXT_35);
    }
    return stringBuffer.toString();
  }
}
