/*
 * Copies a DB2 jar into a workspace project as part of a drag-and-drop transfer. execute copies
 * the jar model and its schema, places the jar file under the project's Jars folder, and saves the
 * new model. The jar bytes come from the source jar's own project when the model belongs to one.
 * Otherwise they are read from the server's SYSIBM.SYSJAROBJECTS catalog through the jar's
 * resolved connection or, failing that, the constructor's default connection, which also supplies
 * owner, timestamps and path. CoreException and SQLException are logged rather than thrown, and
 * one lazily created progress monitor is shared by every step.
 */
package com.ibm.datatools.project.dev.routines.java.internal.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.java.util.BuildUtilities;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;

import java.io.File;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.dialogs.ContainerGenerator;

public class DB2JarToProject implements ITransfer {

	private DB2Jar myJar;
	private DB2Routine myContainedRoutine = null;
	private IProject myProj;

	/**
	 * Fallback connection, used only when no connection can be resolved from the jar itself.
	 */
	private ConnectionInfo myDefaultConnection;
	
	/**
	 * Null until first use, when getProgressMonitor replaces it with a NullProgressMonitor; a
	 * subclass may set it beforehand to receive progress.
	 */
	protected IProgressMonitor progressMonitor;
	/**
	 * Constructor to create instance on an IProject
	 * @param aJar
	 * @param aProj
	 */
	public DB2JarToProject(DB2Jar aJar, IProject aProj, ConnectionInfo defaultConnection) {
	  myProj = aProj;
	  myJar = aJar;
	  myDefaultConnection = defaultConnection;
	}
	
	/**
	 * Constuctor to create instance on the IDatabaseDevelopmentProject
	 * @param aJar
	 * @param aProj
	 */
	public DB2JarToProject(DB2Jar aJar, IDatabaseDevelopmentProject aProj, ConnectionInfo defaultConnection) {
		this(aJar, aProj.getProject(), defaultConnection);
	}
	
	/**
	 * Constuctor to create instance on the IVirtual Folder located in the project
	 * @param aJar
	 * @param aFolder
	 * @param defaultConnection
	 */
	public DB2JarToProject(DB2Jar aJar, IVirtual aFolder, ConnectionInfo defaultConnection)
	{
		// The virtual folder's parent must be a database development project, otherwise the cast
		// throws ClassCastException.
		this(aJar, (IDatabaseDevelopmentProject) aFolder.getParent(), defaultConnection);
	}

	public void setContainedRoutine(DB2Routine aRoutine) {
		myContainedRoutine = aRoutine;
	}

	/**
	 * Save Jar to the project.
	 */
	public void execute() {
		DB2Jar newJar = copyJar(myJar);
		
		Schema schema = myJar.getSchema();
		
		if (schema != null)
		{
			// The schema is copied separately because EcoreUtil.copy leaves references to objects
			// outside the copied tree pointing at the originals; this gives the saved jar its own
			// schema object.
			DB2Schema newJarSchema = (DB2Schema) EcoreUtil.copy(schema);
			newJar.setSchema(newJarSchema);
		}
		IProject proj = myProj;
		RoutinePersistence.save(newJar, proj);
	}
	
	/**
	 * Returns a copy of the jar model whose file name points at the jar inside the target project,
	 * after copying the jar's bytes there from the source project or the server.
	 */
	private DB2Jar copyJar(DB2Jar aSourceJar) {
		
		DB2Jar newJar = (DB2Jar)EcoreUtil.copy(myJar);
		
		IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
		IPath sourcePath;
		
		StringBuffer sb = new StringBuffer(64);
		
		// Builds the project-relative jar path; with '/' as separator, jar MYJAR in schema ADM
		// gives /Jars/ADM/MYJAR.jar, and a jar with no schema gives /Jars/MYJAR.jar.
		sb.append(File.separatorChar).append("Jars").append(File.separatorChar);

		Schema srcSchema = aSourceJar.getSchema();
		
		if (srcSchema != null)
			sb.append(srcSchema.getName()).append(File.separatorChar);
		
		sb.append(aSourceJar.getName()).append('.').append("jar");
		
		// Prefixing the target project name makes a workspace path such as
		// Target/Jars/ADM/MYJAR.jar.
		String targetPathStr = myProj.getName() + sb.toString();
		IPath targetPath = new Path(targetPathStr);
		IProject srcProj = ProjectHelper.getProject(aSourceJar);
			
		
		// A jar with no owning project is treated as living only on the server.
		if (srcProj == null)
		{
			//obtain the jar from the server
			Blob blobJar = obtainJarFromServer(aSourceJar, newJar);
			File jarFile = new File(aSourceJar.getName() + "jar");
				try{
					targetPath.removeLastSegments(1);
					// A null blob, meaning no matching catalog row, leaves the target file uncreated.
					if (blobJar != null)
						createNewFile(targetPath, blobJar.getBinaryStream());
				}
				catch (CoreException e)
				{
					DevPlugin.writeLog (IStatus.ERROR, 0, e.getMessage(),e);
				}
				catch (SQLException e)
				{
					DevPlugin.writeLog (IStatus.ERROR, 0, e.getMessage(),e);
				}
		}
		else
		{
			try {
				// Folders down to the target's parent are created first so the new file has a
				// place to go.
				createContainerIfItDoesNotExist(targetPath.removeLastSegments(1), getProgressMonitor());
				getProgressMonitor().subTask("Copy jar file");
				// The source project uses the same layout, so the source file is found at the
				// source project's name plus the same suffix.
				String srcFileName = srcProj.getName() + sb.toString();
				sourcePath = new Path(srcFileName);
				IFile sourceFile = wsRoot.getFile(sourcePath);
				createNewFile(targetPath, sourceFile.getContents());
			}
			catch (CoreException e)
			{
				DevPlugin.writeLog (IStatus.ERROR, 0, e.getMessage(),e);
			}
		}
		/**
		 * Set the filename to the new project jars location
		 */
		newJar.setFileName(BuildUtilities.getAbsoluteProjectJarPath(myProj,newJar).toOSString());
		// Ends the shared monitor's task once the copy is finished.
		getProgressMonitor().done();
		return newJar;
	}

	/**
	 * Reads the jar bytes from the server catalog and returns them, or null when no row matches or
	 * the query fails.
	 */
	protected Blob obtainJarFromServer(DB2Jar aJar, DB2Jar newJar) {
		ConnectionInfo ci = DatabaseResolver.determineConnectionInfo(aJar);
		// Tracks whether the fallback connection is in use, because only then are the extra
		// metadata columns selected and copied into the models.
		boolean defaultConnectionUsed = false;
		if (ci == null)
		{
			ci = myDefaultConnection;
			defaultConnectionUsed = true;
		}
		Blob retVal = null;
		Connection con = ci.getSharedConnection();
		PreparedStatement stmt = null;
		try {
			StringBuffer sb = new StringBuffer(64);
			sb.append("SELECT JAR_DATA");
			if (defaultConnectionUsed)
			{
				sb.append(", OWNER, ALTEREDTS, CREATEDTS, PATH");
			}
			// With a schema and the jar's own connection, the query becomes SELECT JAR_DATA FROM
			// SYSIBM.SYSJAROBJECTS WHERE JAR_ID = ? AND JARSCHEMA = ?, bound to the jar name and
			// the schema name.
			sb.append(" FROM SYSIBM.SYSJAROBJECTS WHERE ").append("JAR_ID = ?");
			
			Schema s = aJar.getSchema();
			
			if (s != null)
				sb.append(" AND JARSCHEMA = ?");
			stmt = con.prepareStatement(sb.toString());
			stmt.setString(1, aJar.getName());
			if (s != null)
				stmt.setString(2, s.getName());
			ResultSet rs = stmt.executeQuery();
			
			// Only the first matching row is read.
			if (rs.next()) {
				Blob serverBlob = rs.getBlob(1);
				// SerialBlob copies the bytes into memory, so the returned blob stays readable
				// after the statement is closed in the finally block.
				retVal = serverBlob == null ? null : new SerialBlob(serverBlob);
				
				if (defaultConnectionUsed)
				{
					// store the jar metadata read from the server in the new jar
					newJar.setOwner(rs.getString(2));
					newJar.setAlteredTS(rs.getString(3));
					newJar.setCreatedTS(rs.getString(4));
					newJar.setPath(rs.getString(5));
					
					// set also the metadata in the original aJar model instance
					aJar.setOwner(rs.getString(2));
					aJar.setAlteredTS(rs.getString(3));
					aJar.setCreatedTS(rs.getString(4));
					aJar.setPath(rs.getString(5));
					
					
				}
			}
		}
		catch (SQLException e)
		{
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		finally
		{
			try {
				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e)
			{
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		return retVal;
	}

	
	/**
	 * Creates the file resource identified by fullRelativePath with the contents of inStream
	 * and returns its handle. If the file already exists, its contents are replaced.
	 *
	 * @param fullRelativePath
	 * @param inStream the stream containing the new file's contents
	 * @return the handle of the created file
	 */
	protected IFile createNewFile(IPath fullRelativePath, InputStream inStream) throws CoreException {
		IFile newFileHandle;
		// Parent folders are created before the file is written, since IFile.create fails when its
		// parent does not exist.
		createContainerIfItDoesNotExist(fullRelativePath.removeLastSegments(1), getProgressMonitor());
		newFileHandle = createFileHandle(fullRelativePath);
		InputStream stream = inStream;
		getProgressMonitor().subTask("Copy jar file");
		createFile(newFileHandle, stream, getProgressMonitor());
		return newFileHandle;
	}

	protected IFile createFileHandle(IPath filePath) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
	}
	
	protected IContainer createContainerIfItDoesNotExist(IPath containerPath, IProgressMonitor monitor) throws CoreException
	{
		try
		{
			// Each call begins and ends a task on the given monitor and gives 10 of its 2000 units
			// to the generator. ContainerGenerator creates every missing folder along the path and
			// returns the container at its end.
			monitor.beginTask("create file", 2000);
			ContainerGenerator generator = new ContainerGenerator(containerPath);
			return generator.generateContainer(new SubProgressMonitor(monitor, 10));
		}
		finally
		{
			monitor.done();	
		}

	}

	protected void createFile(IFile fileHandle, InputStream inStream, IProgressMonitor monitor) throws CoreException {
		// An existing file is overwritten with FORCE, which also replaces contents that are out of
		// sync with the file system; a new file is created with force set likewise.
		if (fileHandle.exists()) {
			fileHandle.setContents(inStream, IResource.FORCE, monitor);
		} else {
			fileHandle.create(inStream, true, monitor);
		}
		// Cancellation is checked after the write and reported as OperationCanceledException, an
		// unchecked exception that the CoreException handlers in copyJar do not catch.
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
	}	
	
	protected IProgressMonitor getProgressMonitor()
	{
		if (progressMonitor == null)
		{
			progressMonitor = new NullProgressMonitor();
		}
		return progressMonitor;
	}


}
