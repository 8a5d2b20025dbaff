/*
 * Opens the vendor-specific repository setup SQL script in an editor bound to the chosen
 * connection profile. The script name comes from the profile's database product, or from "DB2 UDB"
 * if no definition is available. Any same-named file in the temporary project is removed first.
 * The script is then read as UTF-8 from the plugin's bundled resource and opened with the editor
 * that matches the input.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.ConnectionConfigPlugin;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

public class SetupRepositoryAction extends RepositoryAction
{
	private static final String TEXT = Messages.getString("SetupRepositoryAction.SetupConfigurationRepository");
	public SetupRepositoryAction()
	{
		super(TEXT);
	}

	@Override
	protected void run(IConnectionProfile connectionProfile) 
	{
		SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
		// The connection info is attached to the editor input so the opened script is associated
		// with this profile.
		ConnectionInfo info = scriptUtils.getConnectionInfo(connectionProfile);
		// Pick the setup script from the database product, defaulting to DB2 LUW
		DatabaseDefinition dbdefn = getDatabaseDefinitionForProfile(connectionProfile);
		// Default product when no definition is available, so getScriptName gives
		// "setup_db2_luw.sql".
		String product = "DB2 UDB";
		if (dbdefn != null) {
			product = dbdefn.getProduct();
		}
		String scriptName = getScriptName(product, ScriptType.create);

		IProject tempProj = scriptUtils.getProjectByName(SQLXUtility.TEMP_PROJECT_NAME);
		String tmpScriptName = scriptName;
		// Removes any earlier copy of the script from the temporary project before a new editor
		// input is created under the same name.
		removeFile(tempProj, tmpScriptName);
		// Looks up the bundled script by name in the ConnectionConfigPlugin.
		URL url = ConnectionConfigPlugin.getDefault().getURL(scriptName);
		InputStream is = null;
		
		try
		{
			is = url.openStream();
		    String content = SQLXUtility.getFileContent(is, "UTF-8");
	
		    // The editor input gets the script text, the temporary file name and the connection
		    // info; the editor descriptor is chosen from that input.
		    IEditorInput editorInput = SQLXUtility.getEditorInput(content, tmpScriptName, info);
		    IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(editorInput);

		    scriptUtils.openEditor(editorInput, editorDescriptor.getId());
		}
		catch (IOException e)
		{
			// An IOException is only printed, so no editor opens and the user sees no message.
			e.printStackTrace();
		}
		finally
		{
			// Closes the stream on every path; is stays null if openStream failed, so the null
			// check is needed.
			try 
			{
				if (is != null)
				{
					is.close();
				}
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}			
	}

}
