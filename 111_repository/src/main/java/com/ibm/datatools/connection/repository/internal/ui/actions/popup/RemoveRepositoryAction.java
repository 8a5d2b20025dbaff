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

/**
 * Opens the script that drops the configuration repository in the SQL editor.
 */
public class RemoveRepositoryAction extends RepositoryAction {

	private static final String TEXT = Messages.getString("RemoveRepositoryAction.RemoveConfigurationRepository"); //$NON-NLS-1$
	
	public RemoveRepositoryAction()
	{
		super( TEXT );
	}
	
	protected void run( IConnectionProfile connectionProfile )
	{
		SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
		
		// Get the connection info from the connection profile
		ConnectionInfo info = scriptUtils.getConnectionInfo(connectionProfile);
		
		DatabaseDefinition dbdefn = super.getDatabaseDefinitionForProfile(connectionProfile);
		
		// Default product used to pick the drop script when no database definition is found for
		// the profile.
		String product = "DB2 UDB"; //$NON-NLS-1$
		if( dbdefn != null )
		{
			product = dbdefn.getProduct();
		}
			
		String scriptName = super.getScriptName( product, ScriptType.drop );
		
		// Remove the previous file from the temp project if it exists
		IProject tempProj = scriptUtils.getProjectByName(SQLXUtility.TEMP_PROJECT_NAME);
		String filename = scriptName;
		// The old copy is removed first so the editor opens the freshly loaded script rather than
		// a stale file with the same name.
		super.removeFile(tempProj, filename);
		
		// Get the url of the script to remove the configuration repository
		URL url = ConnectionConfigPlugin.getDefault().getURL( scriptName );
		InputStream is = null;
		
		// The script is only opened in the editor for the user to review and run; nothing is
		// executed here. Read failures are printed and no editor opens.
		try {
			is = url.openStream();
			
			// Get the contents of the file into a string
			String s = SQLXUtility.getFileContent(is, "UTF-8"); //$NON-NLS-1$
			
			// Create the editor input for the script
			IEditorInput editorInput = SQLXUtility.getEditorInput(s, filename, info);
			
			// Get the editor descriptor for the input based on the input name
			IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(editorInput.getName());
			
			// Open the SQL Editor
			scriptUtils.openEditor(editorInput, editorDescriptor.getId());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether or not loading succeeded; a failure to close is only
			// printed.
			try 
			{
				if (is != null)
					is.close();
			}
			catch( IOException ioe )
			{
				ioe.printStackTrace();
			}
		}
	}

}
