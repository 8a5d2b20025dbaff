/*
 * Chooses the outline label provider for a connection's database type. It tests isDB2_zOS,
 * isDB2_iSeries and isInformix in that order and falls back to the LUW provider when none holds.
 */
package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.ILabelProvider;

public abstract class OutlineViewLabelProviderFactory {

    
/**
 * Builds a new provider on every call. If more than one check holds, the order of the checks
 * decides which provider is returned.
 */
public static ILabelProvider getLabelProvider(ConnectionInfo connInfo){
        
        ILabelProvider labelProvider = null;
        DatabaseTypeAndVersion t_and_v = new DatabaseTypeAndVersion(connInfo);
   
        if (t_and_v.isDB2_zOS()) {
            labelProvider = new ZSeriesOutlineViewLabelProvider();
        }
        else if (t_and_v.isDB2_iSeries()) {
            labelProvider = new ISeriesOutlineViewLabelProvider();
            
        }
        else if (t_and_v.isInformix()) {
        	labelProvider = new IDSOutlineViewLabelProvider();
        }
        else {
            labelProvider = new LUWOutlineViewLabelProvider();
        }
         
        return labelProvider;
    }


}
