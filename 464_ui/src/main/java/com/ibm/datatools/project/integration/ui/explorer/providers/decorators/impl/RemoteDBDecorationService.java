package com.ibm.datatools.project.integration.ui.explorer.providers.decorators.impl;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IColumnDecorationService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Decoration provider for represent Relationship between local data model objects and federated model objects defined in remote.
 * Also adds the ability to indicate relationship between federated model objects and remote data servers. 
 */
public class RemoteDBDecorationService extends AbstractDecorationService implements IColumnDecorationService {
	
	/**
	 * A string constant which is a key of an annotation for DataDesignProject name in local project 
	 */
	public static final String ANNOTATION_PROJECTFILENAMEKEY = "project_filename";

	/**
	 * A string constant which is a key of annotation for physical filename
	 */
	public static final String ANNOTATIONDETAIL_FILENAMEKEY = "filename";
	
	/**
	 * Labels are read once, when the class loads, so a locale change after loading is not picked
	 * up.
	 */
	private static final String FEDERATED_TO = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_FEDERATED_TO;
	private static final String FEDERATES = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_FEDERATES;
	
	/**
	 * Dispatches to the decoration for databases and generic servers.
	 */
	public void decorate(Object object, IDecoration decoration) {
		// These are two separate checks, not else-if, so an object that is both types would get
		// both suffixes.
		if (object instanceof Database) {
			decorate((Database) object, decoration);
		}
		if (object instanceof LUWGenericServer) {
			decorate((LUWGenericServer) object, decoration);
		}
	}

	/**
	 * @see IColumnDecorationService#decorate(Table, IDecoration)
	 */	
	public void decorate(Table table, IDecoration decoration) {
	}
	
	/**
	 * This model decorator shows the remote database name associated with federated
	 * database and the local data design project associated with remote database
     *
	 * 
	 * @param database - the database for which to determine the name of the data design project
	 * @param decoration - the decoration requested
	 */

	public void decorate(final Database database, final IDecoration decoration) {
		// if Database is local
		if (database.getEAnnotation(ANNOTATION_PROJECTFILENAMEKEY) != null && DatabaseToRemoteServerHelper.getRemoteServer(database) != null) {

			// get the remote server for the database
			LUWServer rServer = DatabaseToRemoteServerHelper.getRemoteServer(database).getLUWServer();
			// The remote server lookup runs three times here; all three calls must keep resolving
			// to the same server for the suffix to match.
			if (rServer != null) {

				// get the Database to which the remote server resolves
				Database ii_db = (Database) rServer.getLUWDatabase();

				// get the path to the remote server's EMF resource
				String path = EMFUtilities.getResourcePath(DatabaseToRemoteServerHelper.getRemoteServer(database).eResource());
				// For example, with database SAMPLE and path P the suffix is "[<federated to>
				// SAMPLE( P )]"; the spacing differs from the server suffix.
				String decoration_string = "[" + FEDERATED_TO + " " +ii_db.getName() + "( "+path +" )]";
				
				decoration.addSuffix(decoration_string);
			}
		}
	}

	/**
	 * This model decorator shows the remote database name associated with data server and the local data design
	 * project associated with remote database
	 *  
	 * @param server - the server for which to determine the name of the database and corresponding project path
	 * @param decoration - the decoration requested
	 */
	public void decorate(final LUWGenericServer server, 	final IDecoration decoration) {
		// Only relational remote servers carry a database, so other kinds of remote server get no
		// suffix.
		if (server.eResource() != null && server.getRemoteServer() != null && server.getRemoteServer() instanceof RelationalRemoteServer) {
			Database remoteDB = ((RelationalRemoteServer) server.getRemoteServer()).getDatabase();
			if (remoteDB != null) {
				// A remote database with no EMF resource has no path, so the suffix leaves out the
				// parenthesised part.
				if (remoteDB.eResource() != null) {
					// the path to the database's resource in EMF resource, the resource path
					String path = EMFUtilities.getResourcePath(remoteDB.eResource());
					String decoration_string = "[" + FEDERATES + " " + remoteDB.getName() + " (" + path + ")]";
	
					decoration.addSuffix(decoration_string);
				} else {
					String decoration_string = "[" + FEDERATES + " " + remoteDB.getName() + "]";
	
					decoration.addSuffix(decoration_string);
				}
			}
		}
	}
	
	/**
	 * @see IColumnDecorationService#decorate(LUWNickname, IDecoration)
	 */
	public void decorate(LUWNickname nickname, IDecoration decoration) {
		
		// no-op
	}
	
}
