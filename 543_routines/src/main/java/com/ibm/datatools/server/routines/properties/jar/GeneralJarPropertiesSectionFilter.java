package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * This class implements our specific filter for routines that have Java libraries (i.e. JAR or PAR files) containing
 * the actual body of the Java stored procedures or UDFs.
 *
 */
public class GeneralJarPropertiesSectionFilter extends DataToolsFilter {
	
	/**
	 * Override method
	 */
	public boolean select(Object toTest) {

		// A null or unrecognised input falls through and hides the section.
		EObject input = getObject(toTest);
		
		//Is the input either a routine ...
		if (input != null)
		{
			if (input instanceof Routine)
			{
				//Cast the input to a Routine
				Routine r = (Routine)input;
				
				//Get the database
				Database db = SQLObjectUtilities.getDatabase(r);
				String version = db.getVersion();
				String vendor = db.getVendor();
				
				//Get the database definition for this database
				DatabaseDefinitionRegistry definitionRegistry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
				DatabaseDefinition dbDefinition = definitionRegistry.getDefinition(db);
				
				//Is the database Cloudscape?
				if (! DB2Version.isDBCloudscape(dbDefinition))
				{
					//Is it a DB2ZOSV9 database and a Java procedure?
					if ("DB2 UDB zSeries".equals(vendor) && "V9".equals(version) && r.getLanguage() != null && "JAVA".equals(r.getLanguage()))  //$NON-NLS-1$ //$NON-NLS-2$
					{
						//Yes, then show this section
						return true;
					}
				}
				//Don't show this section
				return false;
			}
			//... or is it a JAR object
			else if (input instanceof DB2Jar)
			{
				// Jar objects always show the section, with no database checks.
				return true;
			}
		}
		return false;
	}
}
