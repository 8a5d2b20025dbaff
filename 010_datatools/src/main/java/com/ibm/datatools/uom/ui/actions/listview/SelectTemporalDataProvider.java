package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Abstract implementation of an action provider for all the temporal data
 */

public abstract class SelectTemporalDataProvider implements ObjectListActionProvider{

	/**
	 * zSeries V10 new-function mode version string
	 */

	private static final String VERSION10_NewFunctionMode  = "V10 (New-Function Mode)";

	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider#
	 * 		getAction(org.eclipse.jface.viewers.ISelection)
	 */

	@Override
	abstract public Action getAction(ISelection selection) ;

	/**
	 * Check if the selected object supports temporal data feature
	 * 
	 * @param sel selection of a structured selection
	 *    
     * @return boolean true if the selected object supports temporal data
	 */
	
	protected boolean isTemporalSupported(IStructuredSelection sel) {
		Object obj = sel.getFirstElement();
		// Nicknames are LUW tables too but are excluded; LUW needs version 10.1 or later.
		if (obj instanceof LUWTable && !(obj instanceof LUWNickname)) {
			LUWTable table = (LUWTable) obj;
			// get the database
			Database db = ModelHelper.getDatabase(table.getSchema());
			String version = db.getVersion();
			// For example a version of 10.5 parses to 10.5F and passes; 9.7 fails.
			float versionValue = ModelHelper.getVersionAsFloat(version);
			if (versionValue >= 10.1F) {
				return true;
			}
		}else if (obj instanceof ZSeriesTable){
			ZSeriesTable table = (ZSeriesTable) obj;
			// get the database
			Database db = ModelHelper.getDatabase(table.getSchema());
			String version = db.getVersion();	
			// On zSeries the V10 new-function mode string is accepted by exact match, and any
			// version parsing above 10.0 passes; a V10 string other than that one fails.
			if (version.compareTo(VERSION10_NewFunctionMode) == 0 || 
				ModelHelper.getZseriesVersionAsFloat(version) > 10.0F ){
				return true;
			}	
		}
		// Any other object, including null, is not supported.
		return false;
	}

	/**
	 * This method returns a copyright statement.
	 *
	 **/
	
	public  static String copyright()
	{
	  return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights " +
	  		"- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}


}
