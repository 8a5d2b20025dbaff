/*
 * Loads the database model stored in a workspace file through two adapter lookups. The file is
 * first adapted to a CME UI adapter, and that adapter is then adapted to an EObject and cast to
 * Database. The progress task is begun with an unknown amount of work and ended in the finally
 * block on every path.
 */
package com.ibm.datatools.uom.migration.strategy;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ModelMigrateObjectsStrategy 
	implements  MigrateObjectsStrategy 
{
	private IFile file; 

	public ModelMigrateObjectsStrategy( IFile f )
	{
		this.file = f; 
	}

	/**
	 * Loads the database model of the file.
	 * 
	 * The adapter is taken directly from the IFile and
	 * is then used to get the Database.
	 * 
	 * @param fProgressMonitor
	 */
	public Database createDatabase(IProgressMonitor fProgressMonitor) {
		
		fProgressMonitor.beginTask(IAManager.ModelMigrateObjectsStrategy_CreateDatabaseProgress,
				IProgressMonitor.UNKNOWN);
		try {

			// A null or nonexistent file gives null rather than an exception.
			if (file != null && file.exists()) {
			
				CmeUIAdapter adapter = (CmeUIAdapter) Platform.getAdapterManager()
				.getAdapter(file, CmeUIAdapter.class);
			
				if (adapter == null)
					return null;
			
				// The cast assumes the adapted EObject is a Database; any other EObject type
				// throws ClassCastException, while a null lookup result passes through as null.
				return (Database) Platform.getAdapterManager().getAdapter(adapter, EObject.class);
			}
			return null;

		}
		finally {
			fProgressMonitor.done();
		}
	}


	/**
	 * @return Returns the file.
	 */
	public IFile getFile()
	{
		return file;
	}


	public String getErrorInfo() {
		// No error text is kept, so a null database comes back with no reason.
		return null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
