/*
 * Feeds the data partition value table with the columns that make up a storage table's data
 * partition key, one row for each partition expression, in key order.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DPValuesContentProvider extends AbstractColumnContentProvider
{
    /**
     * Constructor
     */
    public DPValuesContentProvider( )
    {
        super();
    }


    /**
     * Returns the columns of the table's data partition key expressions.
     */
    public Object[] getElements( Object inputElement )
    {
        // The input must be an LUWStorageTable. A table with no partition key gives no rows.
        LUWStorageTable table = (LUWStorageTable)inputElement;
        LUWDataPartitionKey dParKey = table.getDataPartitionKey();
        if (dParKey == null)
            return new Object[0];
        
        List colList = new ArrayList();
        if(table != null)
        {
            Iterator iter = dParKey.getPartitionExpressions().iterator();
            while (iter.hasNext())
            {
                LUWPartitionExpression pExpr = (LUWPartitionExpression)iter.next();
                // Columns are added without removing duplicates, so a column used by two
                // expressions appears twice.
                colList.add(pExpr.getColumn());
            }
        }
        // A key with no expressions gives an empty array rather than null.
        if (colList.size() > 0)
            return colList.toArray();
        else
            return new Object[0];       
    }
}
