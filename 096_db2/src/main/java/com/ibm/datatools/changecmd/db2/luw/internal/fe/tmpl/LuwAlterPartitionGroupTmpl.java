/*
 * Builds the text of a DB2 ALTER DATABASE PARTITION GROUP statement from a compare item whose left
 * side is the old partition group and whose right side is the new one. generate collects each
 * side's partition numbers into a set and passes both sets to Operations.removeDuplicatesFromBoth.
 * It then writes the old-side set as a DROP DBPARTITIONNUMS list and the new-side set as an ADD
 * DBPARTITIONNUMS list, each only when non-empty.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.Operations;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LuwAlterPartitionGroupTmpl  implements CommandTmpl
{
    protected static String nl;

    /**
     * The static nl holds lineSeparator only while the constructor runs, so the NL initializer of
     * this instance picks it up. Clearing it afterwards makes any later plain construction fall
     * back to the system line separator. The method lock keeps concurrent callers from swapping
     * separators.
     */
    public static synchronized LuwAlterPartitionGroupTmpl create(String lineSeparator)
    {
        nl = lineSeparator;
        LuwAlterPartitionGroupTmpl result = new LuwAlterPartitionGroupTmpl();
        
        nl = null;

        return result;
    }

    
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

    protected final String TEXT_1 = "ALTER DATABASE PARTITION GROUP ";

    protected final String TEXT_2 = " ";

    protected final String TEXT_3 = "DROP DBPARTITIONNUMS (";

    protected final String TEXT_4 = ", ";

    protected final String TEXT_5 = ") ";

    protected final String TEXT_6 = "ADD DBPARTITIONNUMS (";

    protected final String TEXT_7 = ", ";

    protected final String TEXT_8 = ") ";

    public static String copyright() 
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }

    @Override
    public String generate(Object prm)
    {
    final StringBuffer stringBuffer = new StringBuffer();

	final CompareItemWrapper diff=(CompareItemWrapper) prm;
	final LUWPartitionGroup partGroup = (LUWPartitionGroup)diff.getRight();
	final LUWPartitionGroup oldPartGroup = (LUWPartitionGroup)diff.getLeft();
	
     	

    stringBuffer.append(TEXT_1);
    // The group name is taken from the new side.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(partGroup.getName()));
    stringBuffer.append(TEXT_2);

				// Numbers are boxed into Integer so the sets compare them by value. The list order
				// follows HashSet iteration, not the model order.
				Set dropPNums = new HashSet();
				Set addPNums = new HashSet();
				Iterator it = partGroup.getPartitions().iterator();
				while(it.hasNext()){
					addPNums.add(new Integer(((LUWDatabasePartition)it.next()).getNumber()));
				}
				it = oldPartGroup.getPartitions().iterator();
				while(it.hasNext()){
					dropPNums.add(new Integer(((LUWDatabasePartition)it.next()).getNumber()));
				}
				// For example, if shared numbers are removed, old {0,1} and new {1,2} render as
				// DROP DBPARTITIONNUMS (0) ADD DBPARTITIONNUMS (2).
				Operations.removeDuplicatesFromBoth(dropPNums, addPNums);
				
				boolean comma = false;

				if ( dropPNums.size()>0 ) {
					stringBuffer.append(TEXT_3);
										
					for ( Iterator iter2 = dropPNums.iterator(); iter2.hasNext(); ) {
						if ( comma ) {
							stringBuffer.append(TEXT_4);
						}else {
							comma = true;
						}
						stringBuffer.append(iter2.next() );
					}
					stringBuffer.append(TEXT_5);
                                                              
				}

				if ( addPNums.size()>0 ) {
					stringBuffer.append(TEXT_6);
									
					// Reset so the ADD list does not open with a separator carried over from the
					// DROP list.
					comma = false;
					for ( Iterator iter2 = addPNums.iterator(); iter2.hasNext(); ) {
						if ( comma ) {
							stringBuffer.append(TEXT_7);
						}else {
							comma = true;
						}
						stringBuffer.append(iter2.next() );
					}
					stringBuffer.append(TEXT_8);
                                         
				}

    return stringBuffer.toString();
  }
}
