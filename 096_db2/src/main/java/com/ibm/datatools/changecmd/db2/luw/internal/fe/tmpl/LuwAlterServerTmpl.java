/*
 * Builds the text of a DB2 ALTER SERVER statement from an Object array holding a PKeyMap and a
 * compare item; the compare item's left side is the server before the change and its right side
 * the server after. generate first chooses between two header forms by comparing the server types.
 * Then, when both sides have option lists, it compares the lists by option name and value and
 * writes SET, DROP and ADD entries inside one OPTIONS clause. The two option passes share the
 * comma and opened-clause flags, so the second pass continues the list the first one started.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;
import java.util.List;

public class LuwAlterServerTmpl  implements CommandTmpl
{
    protected static String nl;

    /**
     * nl carries lineSeparator into the NL initializer of the new instance and is reset to null
     * afterwards. The method lock keeps concurrent callers from sharing one value.
     */
    public static synchronized LuwAlterServerTmpl create(String lineSeparator)
    {
        nl = lineSeparator;
        LuwAlterServerTmpl result = new LuwAlterServerTmpl();
        
        nl = null;

        return result;
    }

    
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

    protected final String TEXT_1 = "ALTER SERVER ";

    protected final String TEXT_2 = " TYPE ";

    protected final String TEXT_3 = " ";

    protected final String TEXT_4 = " VERSION ";

    protected final String TEXT_5 = " ";

    protected final String TEXT_6 = " WRAPPER ";

    protected final String TEXT_7 = " ";

    protected final String TEXT_8 = " ";

    protected final String TEXT_9 = " ";

    protected final String TEXT_10 = " VERSION ";

    protected final String TEXT_11 = " ";

    protected final String TEXT_12 = " OPTIONS ( ";

    protected final String TEXT_13 = ",";

    protected final String TEXT_14 = " SET  ";

    protected final String TEXT_15 = " ";

    protected final String TEXT_16 = " ";

    protected final String TEXT_17 = " SET  ";

    protected final String TEXT_18 = " '";

    protected final String TEXT_19 = "' ";

    protected final String TEXT_20 = " DROP  ";

    protected final String TEXT_21 = " ";

    protected final String TEXT_22 = " OPTIONS ( ";

    protected final String TEXT_23 = ",";

    protected final String TEXT_24 = " ADD  ";

    protected final String TEXT_25 = " ";

    protected final String TEXT_26 = " ";

    protected final String TEXT_27 = " ADD  ";

    protected final String TEXT_28 = " '";

    protected final String TEXT_29 = "' ";

    protected final String TEXT_30 = " )";

    public static String copyright() 
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }

    @Override
    public String generate(Object prm)
    {
    final StringBuffer stringBuffer = new StringBuffer();

     	Object[] args = (Object[])prm;
     	PKeyMap modelMap = (PKeyMap)args[0];
     	final CompareItemWrapper cursorwrapper = (CompareItemWrapper)args[1];
		final LUWServer sBefore = (LUWServer)cursorwrapper.getLeft();
		final LUWServer sAfter = (LUWServer)cursorwrapper.getRight();

    stringBuffer.append(TEXT_1);

    		// The first route is taken when exactly one type is null, or when both are non-null
    		// and unequal. Both null, or both equal, selects the second route.
    		boolean bFirstRoute = true;
			if (sBefore.getServerType() != null && sAfter.getServerType() != null)
			{
				if (sBefore.getServerType().equals(sAfter.getServerType()))
				{
			 		bFirstRoute = false;
				}
			}
			else if (sBefore.getServerType() == null && sAfter.getServerType() == null)
			{
				bFirstRoute = false;
			}
		
			if (bFirstRoute)
			{
				// On this route the new type, version and wrapper name are each written when
				// non-null. The new server needs a wrapper, since getWrapper is called without a
				// check.
				if (sAfter.getServerType() != null)
				{
					
    stringBuffer.append(TEXT_2);
    stringBuffer.append(sAfter.getServerType());
    stringBuffer.append(TEXT_3);

				}
				if (sAfter.getServerVersion() != null)
				{
					
    stringBuffer.append(TEXT_4);
    stringBuffer.append(sAfter.getServerVersion());
    stringBuffer.append(TEXT_5);

				}
				if (sAfter.getWrapper().getName() != null)
				{
					
    stringBuffer.append(TEXT_6);
    stringBuffer.append(sAfter.getWrapper().getName());
    stringBuffer.append(TEXT_7);

				}
			}
			else
			{
				
    // On this route the delimited server name follows, plus VERSION when the new version is
    // non-null.
    stringBuffer.append(TEXT_8);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(sAfter.getName()));
    stringBuffer.append(TEXT_9);

				if (sAfter.getServerVersion() != null)
				{
					
    stringBuffer.append(TEXT_10);
    stringBuffer.append(sAfter.getServerVersion());
    stringBuffer.append(TEXT_11);

				}
			}
			// set up options
			if (sBefore.getOptions() != null && sAfter.getOptions() != null)
			{
				// skipComma suppresses the separator before the first entry written by either
				// pass. bOptionWritten makes OPTIONS ( appear once, and makes the closing
				// parenthesis appear only if some entry was written.
				boolean skipComma = true;
				List befList = sBefore.getOptions();
				List afList = sAfter.getOptions();
				boolean bOptionWritten = false;
				// First pass: each old option with no same-named, equal-valued new option becomes a
				// SET if a same-named new option exists, else a DROP.
				for (Iterator bit = befList.iterator(); bit.hasNext();)
				{
					LUWOption bfOption = (LUWOption)bit.next();
					String bfValue = bfOption.getValue();
					String bfName = bfOption.getName();
					boolean bFound = false;
					LUWOption saveAfOption = null;
					// The inner search stops at the first new option with the same name, so when
					// names repeat, only that first option is compared.
					for (Iterator ait = afList.iterator(); ait.hasNext();)
					{
						LUWOption afOption = (LUWOption)ait.next();
						String afValue = afOption.getValue();
						 // An option counts as unchanged when the new option of the same name has
						 // the same value; a null old value throws here.
						 if (bfName.equals(afOption.getName()) && bfValue.equals(afValue))
						 {
							bFound = true;
							break;
						 }
						 else if (bfName.equals(afOption.getName()))
						{
							// this must be a set
							saveAfOption = afOption;
							break;
						}
					}
					if (!bFound)
					{
						if (!bOptionWritten)
						{
							
    stringBuffer.append(TEXT_12);

							bOptionWritten = true;
						}
						if (!skipComma)
						{
							
    stringBuffer.append(TEXT_13);

						}
						if (saveAfOption != null)
						{
							// A value that contains a single quote is written as it stands. Any
							// other value is wrapped in single quotes.
							if (saveAfOption.getValue() != null && saveAfOption.getValue().indexOf("'") >= 0)
							{
								
    stringBuffer.append(TEXT_14);
    stringBuffer.append(saveAfOption.getName());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(saveAfOption.getValue());
    stringBuffer.append(TEXT_16);

							}
							else
							{
								
    stringBuffer.append(TEXT_17);
    stringBuffer.append(saveAfOption.getName());
    stringBuffer.append(TEXT_18);
    stringBuffer.append(saveAfOption.getValue());
    stringBuffer.append(TEXT_19);

							}
						}
						else
						{
							
    // No new option shares the old option's name, so the option is dropped by name.
    stringBuffer.append(TEXT_20);
    stringBuffer.append(bfOption.getName());
    stringBuffer.append(TEXT_21);

						}
						skipComma = false;
					}
				}
				// Second pass: new options with no same-named, equal-valued old option become ADD
				// entries, except same-named ones already written as SET.
				for (Iterator ait = afList.iterator(); ait.hasNext();)
				{
					LUWOption afOption = (LUWOption)ait.next();
					String afValue = afOption.getValue();
					String afName = afOption.getName();
					boolean bFound = false;
					boolean bSet = false;
					for (Iterator bit = befList.iterator(); bit.hasNext();)
					{
						LUWOption bfOption = (LUWOption)bit.next();
						String bfValue = bfOption.getValue();
						 // A same-named new option with a different value sets bSet. This only
						 // skips writing, because the first pass already emitted that option as a
						 // SET.
						 if (afName.equals(bfOption.getName()) && bfValue.equals(afValue))
						 {
							bFound = true;
							break;
						 }
						 else if (afName.equals(bfOption.getName()))
						{
							// this must be a 'set add' variant, already handled above
							bSet = true;
							break;
						}
					}
					if (!bFound)
					{
						if (!bOptionWritten)
						{
							
    stringBuffer.append(TEXT_22);

							bOptionWritten = true;
						}
						// An entry skipped through bSet writes neither a comma nor text. The SET
						// entry written for it in the first pass has already cleared skipComma.
						if (!skipComma && !bSet)
						{
							
    stringBuffer.append(TEXT_23);

						}
						if (!bSet)
						{
			 				if (afValue != null && afValue.indexOf("'") >= 0)
			 				{
			 					
    stringBuffer.append(TEXT_24);
    stringBuffer.append(afOption.getName());
    stringBuffer.append(TEXT_25);
    stringBuffer.append(afValue);
    stringBuffer.append(TEXT_26);
		
			 				}
			 				else
			 				{
			 					
    stringBuffer.append(TEXT_27);
    stringBuffer.append(afOption.getName());
    stringBuffer.append(TEXT_28);
    stringBuffer.append(afValue);
    stringBuffer.append(TEXT_29);
		
			 				}
						}
						skipComma = false;
					}
				}
				// For example, ignoring spacing: old A='1', B='2' and new A='1', B='3', C='4' give
				// OPTIONS ( SET B '3' , ADD C '4' ). A is unchanged, B differs in value, and C is
				// new.
				if (bOptionWritten)
				{
					
    stringBuffer.append(TEXT_30);

				}
			}
		

    return stringBuffer.toString();
  }
}
