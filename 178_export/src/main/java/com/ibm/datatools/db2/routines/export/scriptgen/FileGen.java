/*
 * Copies each routine's model resource file into a temporary folder and reports every copy as an
 * operation in the SQL results view. genFile stores its arguments and at once runs copyFiles,
 * which for each routine creates an operation, calls ExportUtility.copyFile and marks the
 * operation with success or failure. Failures fold into a group status that getStatus returns. A
 * group operation and its list must be set through setGroupOperationCommand and setOutItemList
 * before genFile, which only the no-argument constructor allows, since the other one copies
 * immediately.
 */
package com.ibm.datatools.db2.routines.export.scriptgen;

import com.ibm.db.models.db2.DB2Routine;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.util.ExportUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.osgi.util.NLS;

public class FileGen 
{

	protected PreferenceStore projProps;

	protected String antFolderName;
	protected String scriptName;
	
	/* Location of files to be exported to zip */
	protected String exportDir;
	
	/* Location of dependent files to be added to existing zip */
	protected String driverLocation;
	
	/**
	 * The collection's iteration order sets the order in which operations are created and files
	 * copied.
	 */
	protected Collection<Routine> routines;

	protected boolean doDrop = false;

	protected boolean isZip = false;

	protected boolean isSQL = false;
	
	protected boolean isSQLJ = false;
	
	protected CodeBuffer buf;
	private String tempFolder;
	/**
	 * Passed to ExportUtility.copyFile with every copy.
	 */
	private ArrayList<String> generatedFiles;
	private ArrayList<String> generatedFolders;
	
	//Group operation under which each routine's operation is created; when null, each routine gets its own operation
	protected OperationCommand groupOperationCommand = null;
	
	//Collects the OperationCommands created as sub-operations of the group operation
	protected List<OperationCommand> outItemList;
	
	//Whether all the export operations were successful. Initialized to true by the default constructor
	protected boolean groupExported;
	/**
	 * Constructor for FileGen that copies the files immediately
	 */
	public FileGen(String filename, Collection<Routine> routines, String exportDir, String driverLocation, boolean doDrop, boolean isZip, boolean isSQL, boolean isSQLJ, ArrayList<String> generatedFiles, ArrayList<String> generatedFolders, String tempFolder) 
	{
		this.groupExported = true;
		// No group operation can be set before this call, so each routine gets its own top-level
		// operation.
		genFile(filename, routines, exportDir, driverLocation, doDrop, isZip, isSQL, isSQLJ, generatedFiles, generatedFolders, tempFolder);
	}
	
	/** The Constructor for FileGen
	 */
	public FileGen() {
		// Both constructors start the group status at true, so getStatus reports failure only
		// after a copy fails.
		this.groupExported = true;
	}

	public void genFile(String filename, Collection<Routine> routines, String exportDir, String driverLocation, boolean doDrop, boolean isZip, boolean isSQL, boolean isSQLJ, ArrayList<String> generatedFiles, ArrayList<String> generatedFolders, String tempFolder) 
	{
		this.scriptName = filename;
		this.routines = routines;
		this.exportDir = exportDir;
		this.driverLocation = driverLocation;
		this.buf = new CodeBuffer();
		this.doDrop = doDrop;
		this.isZip = isZip;
		this.isSQL = isSQL;
		this.isSQLJ = isSQLJ;
		this.generatedFiles = generatedFiles;
		this.generatedFolders = generatedFolders;
		// The literal is two backslashes; a folder ending in two loses the last one, so exactly
		// one trailing separator remains.
		if(tempFolder.endsWith("\\\\"))
		   this.tempFolder = tempFolder.substring(0, tempFolder.length()-1);
		else
		   this.tempFolder = tempFolder;
		// Runs at once, so every field above must already be set.
		copyFiles();
	}

	//Copies the routine resource files to the temporary folder
	private void copyFiles()
	{
		Iterator<Routine> itRoutines = routines.iterator();
		Routine routine;
		// An empty collection copies nothing and leaves the status true.
		if(itRoutines.hasNext())
		{
			routine = itRoutines.next();
            // The connection profile of the first routine's project is used for all routines
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper
                    .getProject(routine));
            // The array is walked by position, so the first routine, already read above for the
            // profile, is visited again as the first element.
            Object obj[] = routines.toArray();
            OperationCommand outItem;
		
			for (int i=0 ; i<routines.size() ; i++)
			{
				routine = (Routine)obj[i];
                // The display identifier is the title-bar identifier followed by the parameter
                // signature in parentheses; it is bound into the operation's message text.
                String identifier = new StringBuilder(ModelUtil.getTitleBarUniqueIdentifier(routine,
                        profile)).append("(")
                        .append(ModelUtil.getParameterSignature(routine, true, true)).append(")")
                        .toString();
                String dbName = ConnectionProfileUtility.getDatabaseName(profile);
                outItem = new OperationCommand(7, NLS.bind(
                        ExportPluginMessages.EXPORT_OPERATION, new Object[] { identifier }),
                        routine.getName(), profile.getName(), dbName);
				// With a group set, outItemList must have been supplied through setOutItemList,
				// because each sub-operation is added to it.
				if(groupOperationCommand==null)
				{
					ResultsViewAPI.getInstance().createNewInstance(outItem, null);
				}
				else
				{
					ResultsViewAPI.getInstance().createSubInstance(groupOperationCommand, outItem, null);
					outItemList.add(outItem);
				}
				ResultsViewAPI.getInstance().appendStatusMessage(outItem, OperationCommand.getStatusString(1));
				boolean succeed = true;
	
	            try
	            {
					// Source is the routine's project location plus its resource file name; target
					// is tempFolder plus the same name with no separator added, so tempFolder must
					// already end in one.
					succeed = ExportUtility.copyFile(this.generatedFiles, Utility
                            .getRoutineProjectLocation((DB2Routine) routine)
                            + File.separator + routine.eResource().getURI().lastSegment(),
                            this.tempFolder + routine.eResource().getURI().lastSegment());
	            }
	            catch (FileNotFoundException e)
	            {
	            	// A missing or unreadable file is logged and counted as a failure instead of
	            	// stopping the loop, so later routines are still copied.
	            	succeed = false;
	                ExportPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e);
	            }
	            catch (IOException e)
	            {
	            	succeed = false;
	                ExportPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e);
	            }
	            
	            if (succeed) {
	            	ResultsViewAPI.getInstance().updateStatus(outItem, 3);
	            	ResultsViewAPI.getInstance().appendStatusMessage(outItem, NLS.bind(ExportPluginMessages.EXPORT_SUCCESS, new Object[] { routine.getName() }));
	            }
	            else{
	            	// Only failures reach setStatus here, so a success never changes the group
	            	// status.
	            	setStatus(false);
	            	ResultsViewAPI.getInstance().updateStatus(outItem, 6);
	            	ResultsViewAPI.getInstance().appendStatusMessage(outItem, NLS.bind(ExportPluginMessages.EXPORT_FAILURE, new Object[] { routine.getName() }));
	            }
			}
		}
	}

	public OperationCommand getGroupOperationCommand()
	{
		return this.groupOperationCommand;
	}
	
	public void setGroupOperationCommand(OperationCommand groupcommand)
	{
		this.groupOperationCommand = groupcommand;
	}
	
	public void setOutItemList(List<OperationCommand> outItems)
	{
		this.outItemList = outItems;
	}
	
	public boolean getStatus()
	{
		return this.groupExported;
	}
	
	public void setStatus(boolean status)
	{
		// Keeps a logical AND: true then false gives false, and a later true leaves it false; only
		// the constructors reset it to true.
		this.groupExported = this.groupExported && status;
	}
}
