package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter class for the general Sequence tab of the Properties view.
 * The tab is hidden for DB2, PostgreSQL and Oracle databases.<br>
 *
 */
public class GeneralSequenceFilter  extends DataToolsFilter 
{
	/**
	 * Override select method of DataToolsFilter to filter the Sequence tab.<br>
	 * <p>
	 * @param toTest 	the object to test.
	 * @return boolean 	true if object meets the filter criteria, false otherwise
	 */
	public boolean select(Object toTest) 
	{
		// Stays false for anything that is not a Sequence.
		boolean enable = false;		
		EObject eObj = getObject(toTest);
		if(eObj != null && eObj instanceof Sequence)
		{
			Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
			// Vendors whose name starts with "DB2" hide the tab; any other vendor, or no database
			// or vendor, shows it.
			if(db != null && db.getVendor() != null &&
				db.getVendor().startsWith("DB2"))
		    {
		    	enable = false;
		    }
		    else
		    {
				enable = true;
			}
			
			// PostgreSQL and Oracle also hide it; these checks run after the DB2 test and can only
			// turn the tab off.
			if(db != null && DBVendorAndVersion.isDBVendorPostgres(db.getVendor()))
			{
			    	enable = false;		    
			}
			else if(db != null && DBVendorAndVersion.isDBVendorOracle(db.getVendor()))
			{
				enable = false;
			}
		}
		return enable;
	}
}
