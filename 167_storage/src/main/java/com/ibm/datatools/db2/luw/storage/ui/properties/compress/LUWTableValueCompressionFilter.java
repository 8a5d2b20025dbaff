package com.ibm.datatools.db2.luw.storage.ui.properties.compress;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWStorageTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Shows the value compression section only for storage tables, not nicknames, whose database
 * version is V8.1 or later.
 */
public class LUWTableValueCompressionFilter extends DataToolsFilter
{
    private static final String VERSION81 = "V8.1"; //$NON-NLS-1$

    
    public boolean select( Object source )
    {
        EObject modelObj = getObject( source );
        if ( modelObj == null )
        {
            return false;
        }
 
        // do not display for nicknames
        if (modelObj instanceof LUWNickname)
            return false;
                       
        if ( modelObj instanceof LUWStorageTable )
        {
            LUWStorageTable table = (LUWStorageTable) modelObj;
            Schema schema= ( (Table) table ).getSchema();
            // A table with no schema, database or version cannot be placed, so the section stays
            // hidden.
            if( schema != null )
            {
                Database db = ModelHelper.getDatabase( schema );
                if( db != null )
                {
                    String version = db.getVersion();
                    if (version != null )
                    {
                        // The major and minor numbers are compared as numbers, so "V10.1" ranks
                        // above "V8.1".
                        if( isAtLeastV81( version ) )
                        {
                            //V8.1 or above display it
                            return true; 
                        }

                    }
                }
            }
        }
        return false; 
    }

    private static boolean isAtLeastV81( String version )
    {
        String[] parts = version.replaceFirst( "^[^0-9]*", "" ).split( "\\D+" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        try
        {
            int major = Integer.parseInt( parts[0] );
            int minor = parts.length > 1 ? Integer.parseInt( parts[1] ) : 0;
            return major > 8 || ( major == 8 && minor >= 1 );
        }
        catch ( NumberFormatException e )
        {
            return version.compareTo( VERSION81 ) >= 0;
        }
    }
}
