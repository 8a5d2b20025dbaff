/*
 * Returns the last-modified time of a routine artifact's workspace file as a yyyy-MM-dd HH:mm:ss
 * string. For Java routines it uses the time of the routine's source file instead when that file
 * is newer.
 */
package com.ibm.datatools.deployment.provider.routines.ui.util;

import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;

public class ArtifactTimeStampUtil
{

	public static String lastModificationTimestamp(IRoutineArtifact artifact, DB2Routine routine)
	{

		// The artifact path is resolved against the workspace root and then read through the local
		// file system to get its modification time.
		IResource iResource = ResourcesPlugin.getWorkspace().getRoot().findMember(artifact.getFilePath());

		// get an instance of the default "local" file system
		IFileStore store = EFS.getLocalFileSystem().getStore(iResource.getLocationURI());

		IFileInfo info = store.fetchInfo();
		String LastModificationTS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(info.getLastModified()));
		SimpleDateFormat formater;
		Date dateLastModificationTS = null;

		if(artifact.getLanguage().equalsIgnoreCase("java"))
		{
			String lastJavaFileModificationTS;
			String javaFileName = ((DB2Source) routine.getSource()).getFileName();
			IPath resourcePath = new Path(javaFileName);
			IFileInfo JavaFileInfo = EFS.getLocalFileSystem().getStore(resourcePath).fetchInfo();

			// *Java file modification date *
			lastJavaFileModificationTS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(
					JavaFileInfo.getLastModified()));
			// Both times are formatted to whole seconds and parsed back, so the comparison ignores
			// milliseconds: 10:00:00.900 against 10:00:00.100 counts as equal and keeps the
			// artifact's time.
			formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date datelastJavaFileModificationTS = null;

			try
			{
				dateLastModificationTS = (Date) formater.parse(LastModificationTS);
				datelastJavaFileModificationTS = (Date) formater.parse(lastJavaFileModificationTS);

				if(datelastJavaFileModificationTS.after(dateLastModificationTS))
				{
					LastModificationTS = lastJavaFileModificationTS;
				}

			}
			catch(ParseException e)
			{
				// On a parse failure the error is logged and the artifact file's timestamp is
				// returned unchanged.
				e.printStackTrace();
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}

		}

		return LastModificationTS;

	}
}
