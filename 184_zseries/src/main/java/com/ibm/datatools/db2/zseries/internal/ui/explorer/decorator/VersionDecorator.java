/*
 * Label decorator for version 9 catalog procedures that appends the version and, for the active
 * version, a parenthesised active marker. The version is put into SQL identifier form using a
 * database definition taken from the procedure's live connection when there is one, and otherwise
 * looked up from its schema's database in the definition registry. Other elements receive a fixed
 * suffix.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.decorator;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;

public class VersionDecorator extends AbstractDecorationService  implements
		ILabelDecorator 
{

	/**
	 * Label text from ResourceLoader placed in parentheses after the active version.
	 */
	private static final String ACTIVE = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS_Active;

	public Image decorateImage(Image image, Object element) {
		return null;
	}

	public String decorateText(String text, Object element) {
		return "mimi";
	}


 
 
	public void decorate(Object element, IDecoration decoration) { 
		if (!(element instanceof ZSeriesCatalogProcedureV9)) { 
		   decoration.addSuffix("ttt"); 
		}else  
		{
		  decorating((ZSeriesCatalogProcedureV9)element,decoration); 
		}
	}
	private void decorating(ZSeriesCatalogProcedureV9 element, IDecoration decoration) { 
		/*Suffix format: 
		 * :VERSION, followed by the active marker for the active version.
		 */
		StringBuffer mark = new StringBuffer();
		 if(element.getVersion()!=null){
			DatabaseDefinition dbdef = null;	
			ConnectionInfo conInfo = ConnectionUtil
			.getConnectionForEObject(element);
			if (conInfo != null)
			{
				dbdef = conInfo.getDatabaseDefinition();				
			}
			else
			{
				Schema schema = element.getSchema();
				if (schema != null){
					Database database = schema.getDatabase();
					if (database != null){
						dbdef = RDBCorePlugin.getDefault()
									.getDatabaseDefinitionRegistry().getDefinition(database);
					}
				}
			}
			// If no definition can be found, the version is omitted but the active marker can
			// still be added.
			if (dbdef != null)
			{
					String versionID = SQLIdentifier.toSQLFormat(element.getVersion(), dbdef);	
					mark.append(':').append(versionID);			
			}
			
		 }
		 if(element.isActive()) {
			 // Example: an active procedure with version V1 yields ":" + the formatted V1 + " (" +
			 // ACTIVE + ")"; an inactive procedure without a version yields an empty suffix, which
			 // is still added.
			 mark.append(' ').append('(').append(ACTIVE)
			 .append(')');
		 }
		 decoration.addSuffix(mark.toString());
		 
	}
	
}
