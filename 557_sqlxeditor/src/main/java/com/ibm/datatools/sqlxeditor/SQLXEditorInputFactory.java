package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.net.URI;
import java.util.List;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

/**
 * Instantiates the SQL Editor input elements.
 * The input elements can only have been persisted using the IPersistableElement interface.
 */
public class SQLXEditorInputFactory implements IElementFactory {

	/** The unique ID of the factory */
	public static final String ID_FACTORY = "com.ibm.datatools.sqlxeditor.SQLXEditorInputFactory"; //$NON-NLS-1$
	/** The ID of the editor's file editor input element */
	public static final String ID_FILE_EDITOR_INPUT = "SQLEditorFileEditorInput"; //$NON-NLS-1$
	/** The ID of the editor's storage editor input element */
	public static final String ID_STORAGE_EDITOR_INPUT = "SQLEditorStorageEditorInput"; //$NON-NLS-1$
	
	/**
	 * Written by saveState and tested by createElement; both sides must use the same tag.
	 */
	public static final String ID_FILESTORE_EDITOR_INPUT = "SQLXEditorFileStoreEditorInput"; //$NON-NLS-1$

	/** The key for the connection profile name entry  */
	public static final String KEY_CONN_INFO_NAME = "connInfoName"; //$NON-NLS-1$
	public static final String KEY_DEFAULT_SCHEMA_NAME = "defaultSchemaName"; //$NON-NLS-1$
	/** The key for the editor's id */
	public static final String KEY_EDITOR_INPUT_TYPE = "editorInputType"; //$NON-NLS-1$
	/** The key for the storage editor's content entry */
	public static final String KEY_STORAGE_CONTENT = "storageContent"; //$NON-NLS-1$
	/** The key for the storage editor's name entry */
	public static final String KEY_STORAGE_NAME = "storageName"; //$NON-NLS-1$
	/** The key for the full schema default value  */
	public static final String KEY_FULL_DEFAULT_SCHEMA_PATH = "fullDefaultSchemaPath"; //$NON-NLS-1$
	
	/**
	 * Written with putBoolean but read back as a string and compared with "true".
	 */
	public static final String KEY_NEW_TEMP_SCRIPT = "newTempScript"; //$NON-NLS-1$

	private static final String TAG_PATH = "path"; //$NON-NLS-1$

	private static final String TAG_URI = "uri"; //$NON-NLS-1$
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IElementFactory#createElement(org.eclipse.ui.IMemento)
	 */
	public IAdaptable createElement(IMemento memento) {
		IAdaptable input = null;
		// Every memento read here must carry the input type written by saveState; an unrecognised
		// type yields null.
		String editorInputType = memento.getString(KEY_EDITOR_INPUT_TYPE);
		if (editorInputType.equals(ID_FILE_EDITOR_INPUT)) { // editor input originated from a file
			
			// try to retrieve file editor input with existing persistent properties
			// (these include persisted SQL/XML editor connection information)
			SQLXEditorFileEditorInput sqlFileInput = (SQLXEditorFileEditorInput)createFileElement(memento) ;
			
			// if file editor input exists, then add connection profile info
			if (sqlFileInput != null) {				
				// Get the connection info from the memento store and add it to the editor input instance
				String connProfileName = memento.getString(KEY_CONN_INFO_NAME);
				// When no profile has this name, the input is left without one rather than
				// failing.
				IConnectionProfile connProfile = SQLXUtility.getConnectionProfileByName(connProfileName);
				if (connProfile != null) {
					sqlFileInput.setConnectionProfile(connProfile);
				}
				// get the default schema from the memento store and add it to the input instance
				String defaultSchemaName = memento.getString(KEY_DEFAULT_SCHEMA_NAME);
				sqlFileInput.setDefaultSchemaName(defaultSchemaName);
				
				String defaultSchemaPath = memento.getString(KEY_FULL_DEFAULT_SCHEMA_PATH);
				// The schema path round-trips through schemasListToString on save and
				// schemasStringToList here.
				List<String> schemaPathList = SQLXUtility.schemasStringToList(defaultSchemaPath);
				sqlFileInput.setFullDefaultPathSchemaList(schemaPathList);	
				
				input = sqlFileInput;
			}			
		}
		else if (editorInputType.equals(ID_STORAGE_EDITOR_INPUT)) {	// editor input originated from a storage
			 String contentName = memento.getString(KEY_STORAGE_NAME);
			 String contentString = memento.getString(KEY_STORAGE_CONTENT);
			 SQLXEditorStorage storage = new SQLXEditorStorage(contentName, contentString);
			 SQLXEditorStorageEditorInput sqlStorageInput = new SQLXEditorStorageEditorInput(storage);
			 
			 // Get the connection info from the memento store and add it to the editor input instance
			 String connProfileName = memento.getString(KEY_CONN_INFO_NAME);
			 IConnectionProfile connProfile = SQLXUtility.getConnectionProfileByName(connProfileName);
			 if (connProfile != null) {
				 sqlStorageInput.setConnectionProfile(connProfile);
			 }
			 // get the default schema from the memento store and add it to the input instance
			 String defaultSchemaName = memento.getString(KEY_DEFAULT_SCHEMA_NAME);
			 sqlStorageInput.setDefaultSchemaName(defaultSchemaName);
			 
			 input = sqlStorageInput;
		} else if (editorInputType.equals(ID_FILESTORE_EDITOR_INPUT)) {
			// A file-store memento without a uri entry produces no input.
			String uriString = memento.getString(TAG_URI);
			if (uriString != null) {
			  try {
			    URI uri= new URI(uriString);
			    IFileStore fileStore = EFS.getStore(uri);
			    String fileName = fileStore.getName();
				// For a new temporary script only the file name of the saved URI is kept, and it
				// is re-resolved under the localized untitled directory. For example, a saved
				// ".../old/Script1.sql" becomes "<Untitled_Directory_Path>/Script1.sql".
				if ("true".equalsIgnoreCase(memento.getString(KEY_NEW_TEMP_SCRIPT))) { //$NON-NLS-1$
					String directory = SQLXEditorResources.getString("Untitled_Directory_Path"); //$NON-NLS-1$
					fileStore = EFS.getLocalFileSystem().getStore( new Path((directory)));
					fileStore = fileStore.getChild(fileName);
				}
				String ifileName = memento.getString(TAG_PATH);
				// The path entry is also required; without it no input is created even though the
				// store resolved.
				if (ifileName != null)	{
					IFile iFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(ifileName));
					SQLXEditorFileStoreEditorInput sqlxFileStoreEditorInput = new SQLXEditorFileStoreEditorInput(fileStore,iFile);
				
					// Get the connection info from the memento store and add it to the editor input instance
					String connProfileName = memento.getString(KEY_CONN_INFO_NAME);
					IConnectionProfile connProfile = SQLXUtility.getConnectionProfileByName(connProfileName);
					if (connProfile != null) {
						sqlxFileStoreEditorInput.setConnectionProfile(connProfile);
					}
					// get the default schema from the memento store and add it to the input instance
					String defaultSchemaName = memento.getString(KEY_DEFAULT_SCHEMA_NAME);
					sqlxFileStoreEditorInput.setDefaultSchemaName(defaultSchemaName);
				
					String defaultSchemaPath = memento.getString(KEY_FULL_DEFAULT_SCHEMA_PATH);
					List<String> schemaPathList = SQLXUtility.schemasStringToList(defaultSchemaPath);
					sqlxFileStoreEditorInput.setFullDefaultPathSchemaList(schemaPathList);
					
					String newTempScript = memento.getString(KEY_NEW_TEMP_SCRIPT);
					// The flag is set only when the entry is present and non-empty; otherwise it
					// stays false.
					if (newTempScript != null && 
						newTempScript.length() > 0) {
						sqlxFileStoreEditorInput.setNewTempScript(newTempScript.equalsIgnoreCase("true")); //$NON-NLS-1$
					}
					input = sqlxFileStoreEditorInput;
				}
				
			  } catch (Exception e) {
                // Any failure, such as bad URI syntax or an unavailable file system, drops the
                // whole input and returns null.
                return null;
			  }
			}
		}		
		return input;
	}
	
	/**
	 * Creates the file element from a memento.
	 * @param memento A memento object
	 * @return SQLEditorFileEditorInput 
	 */
	private IAdaptable createFileElement(IMemento memento) {
		String fileName= memento.getString(TAG_PATH);
		if (fileName == null)
			return null;
		IFile file= ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileName));
		if (file != null)
			return new SQLXEditorFileEditorInput(file);
		return null;
	}
	
	/**
	 * Saves the state of the file element to a memento.
	 * @param memento An IMemento object
	 * @param input the editor input from which to save its state
	 */
	public static void saveState(IMemento memento, SQLXEditorFileEditorInput input) {
		if (memento != null && input != null) {	
			// Checked before the plain file case because the file-store input is a subclass of the
			// file input; otherwise it would be saved with the plain file type.
			if (input instanceof SQLXEditorFileStoreEditorInput) {
				// memento 'editorInputType'
				memento.putString(KEY_EDITOR_INPUT_TYPE, ID_FILESTORE_EDITOR_INPUT);
				SQLXEditorFileStoreEditorInput sqlxFileStoreEditorInput = (SQLXEditorFileStoreEditorInput) input;
				URI uri = sqlxFileStoreEditorInput.getURI();			
				if (uri != null ) {
					memento.putString(TAG_URI,uri.toString());
				}
				// Stored as a boolean; createElement reads it back as the string "true" or
				// "false".
				memento.putBoolean(KEY_NEW_TEMP_SCRIPT, sqlxFileStoreEditorInput.isNewTempScript());
			}
			else {	
				// memento 'editorInputType'
				memento.putString(KEY_EDITOR_INPUT_TYPE, ID_FILE_EDITOR_INPUT);
			}
			
			// memento 'path'
			IFile file = input.getFile();
			if (file != null) {
				// Written for both kinds of file input, and createElement requires it for both.
				memento.putString(TAG_PATH, file.getFullPath().toString());
			}
			
			// memento 'connInfoName'
			IConnectionProfile connProfile = input.getConnectionProfile();
			if (connProfile != null) {
				String connProfileName = connProfile.getName();
				memento.putString(KEY_CONN_INFO_NAME, connProfileName);
			}
								
			// memento 'defaultSchemaName'
			String defaultSchemaName = input.getDefaultSchemaName();
			// Written even when null.
			memento.putString(KEY_DEFAULT_SCHEMA_NAME, defaultSchemaName);
			
			// memento 'fullDefaultSchemaPath'
			List<String> currentSchemaPath = input.getFullDefaultPathSchemaList();
			String schemaPathStr = SQLXUtility.schemasListToString(currentSchemaPath);
			memento.putString(KEY_FULL_DEFAULT_SCHEMA_PATH, schemaPathStr);	
		}
	}
	
	/**
	 * Saves the state of the storage element to a memento.
	 * @param memento An IMemento object
	 * @param input the editor input from which to save its state
	 */
	public static void saveState(IMemento memento, SQLXEditorStorageEditorInput input) {
		if (memento != null && input != null) {				
			// 'editorInputType' memento
			memento.putString(KEY_EDITOR_INPUT_TYPE, ID_STORAGE_EDITOR_INPUT);
			
			// memento 'storageName'
			// memento 'storageContent'
			String storageName = null;
			// Defaults to an empty string so the storage rebuilt in createElement always has
			// content to encode.
			String storageContent = ""; //$NON-NLS-1$
			IStorage storage = input.getStorage();
			if (storage != null) {
				// get editor input storage name
				storageName = storage.getName();
				// get editor input storage content
				if (storage instanceof SQLXEditorStorage) {
					SQLXEditorStorage sqlEditorStorage = (SQLXEditorStorage) storage;
					storageContent = sqlEditorStorage.getContentsString();
				}
			}
			memento.putString(KEY_STORAGE_NAME, storageName);
			memento.putString(KEY_STORAGE_CONTENT, storageContent);
			
			// memento 'connInfoName'
			ConnectionInfo connInfo = input.getConnectionInfo();
			// The storage input saves the ConnectionInfo name, while restore looks it up as a
			// connection profile name.
			if (connInfo != null) {
				String connInfoName = connInfo.getName();
				memento.putString(KEY_CONN_INFO_NAME, connInfoName);
			}
			
			// memento 'defaultSchemaName'
			String defaultSchemaName = input.getDefaultSchemaName();
			memento.putString(KEY_DEFAULT_SCHEMA_NAME, defaultSchemaName);
	}
	}

}
