/*
 * Decides whether the compression tab appears for a selection. It resolves the selected model
 * object and accepts it only if it is a DB2 LUW storage table, not a nickname, whose schema
 * belongs to a database whose version parses to 8.1 or higher.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.compress;

import com.ibm.datatools.db2.luw.util.LUWDbUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class LUWTableValueCompressionFilter extends DataToolsFilter
{
    
    public boolean select( Object source )
    {
        EObject modelObj = getObject( source );
        // A selection that does not resolve to a model object never shows the tab.
        if ( modelObj == null )
        {
            return false;
        }
 
        // do not display for nicknames
        if (modelObj instanceof LUWNickname)
            return false;
                       
        // Nicknames were already rejected above, before this storage-table test.
        if ( modelObj instanceof LUWStorageTable )
        {
            LUWStorageTable table = (LUWStorageTable) modelObj;
            Schema schema= ( (Table) table ).getSchema();
            // A table that is not yet in a schema, or a schema with no database, has no version to
            // check and is rejected.
            if( schema != null )
            {
                Database db = ModelHelper.getDatabase( schema );
                // The version is compared as a number, so "V10.1" ranks above "V8.1".
                if( db != null && LUWDbUtil.parseVersion( db.getVersion() ) >= 8.1f )
                {
                    //V8.1 or above display it
                    return true;
                }
            }
        }
        return false; 
    }

}
