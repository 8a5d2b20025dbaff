/*
 * Holds what the insert-XML wizard, its pages and its insert job share: the launch context, the
 * selected files or column, the project, the connection and the validation options. The
 * constructor derives what it can from the selection, so the launch context decides which fields
 * start set: the files for an xmlFile launch, the column for an xmlColumn launch. Pages fill in
 * the rest through the setters, and the job then reads them.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Container class to store the various bits of info that the Insert XML wizard and pages will need to interact with.  
 */
public class InsertXMLFilesWizardState {
	/** The project */
	protected IProject associatedProject;
	
	/** Connection info for wrapper class for connection's jdbc connection*/
	protected ConnectionInfo associatedConnectionInfo;
	
	
	/**
	 * Kept unchanged so pages can reach the selection that launched the wizard.
	 */
	protected IStructuredSelection originalSelection;

	/**
	 * For an xmlFile launch it holds the selection's elements. getAbsoluteSelectedFilePaths
	 * expects String names here, which it resolves against the project.
	 */
	protected List currentSelectedFiles;
	
	/**
	 * Decides which wizard pages are added and how the connection is looked up.
	 */
	public enum LaunchContext {
		xmlVirtualFolder, xmlFile, xmlColumn;
	}
	
	protected LaunchContext launchContext; 
	
	protected Column selectedColumn; 
	
	protected DB2XMLSchema selectedXMLSchema;
	
	protected ColumnData xmlValidateOptions;
	
	public InsertXMLFilesWizardState(IStructuredSelection originalSelection, LaunchContext launchContext) {
		this.originalSelection = originalSelection;
		this.launchContext = launchContext;
		
		// Runs first because a non-column launch looks up its connection through this project.
		determineAssociatedProject(originalSelection);
		
		if (launchContext.equals(LaunchContext.xmlFile)) {
			setCurrentSelectedFiles(originalSelection.toList());
		}
		else if  (launchContext.equals(LaunchContext.xmlColumn)) {
			setSelectedColumn( (Column) originalSelection.getFirstElement());
		}
		
		// A column launch finds its connection from the column's database in the registry. Other
		// launches use the project's connection, so they depend on the project having been found
		// from an IFile selection.
		if (launchContext == LaunchContext.xmlColumn) {
			Database db = selectedColumn.getTable().getSchema().getDatabase();
			associatedConnectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);			
		}
		else {
			associatedConnectionInfo = ProjectHelper.getConnectionInfo(associatedProject);
		}
	}

	public IStructuredSelection getOriginalSelection() {
		return originalSelection;
	}

	public List getCurrentSelectedFiles() {
		return currentSelectedFiles;
	}

	public void setCurrentSelectedFiles(List currentSelectedFiles) {
		this.currentSelectedFiles = currentSelectedFiles;
	}
	
	/**
	 * @return List of IFiles representing the currently selected files.
	 */
	public List getAbsoluteSelectedFilePaths() {
		
		ArrayList absoluteFilePaths = null;
		
		// Returns null rather than an empty list when nothing is selected. Each String is resolved
		// with IProject.getFile as a path relative to the project.
		if (currentSelectedFiles.size() > 0) {
			absoluteFilePaths = new ArrayList(currentSelectedFiles.size());
			
			Iterator i = currentSelectedFiles.iterator();
			
			while (i.hasNext()) {
			  absoluteFilePaths.add(associatedProject.getFile((String)i.next()));
			}
			
			return absoluteFilePaths;
		}
		
		return absoluteFilePaths;
	}

	public LaunchContext getLaunchContext() {
		return launchContext;
	}

	public IProject getAssociatedProject() {
		return associatedProject;
	}
	
	public ConnectionInfo getAssociatedConnectionInfo() {
		return associatedConnectionInfo;
	}

	private void determineAssociatedProject(IStructuredSelection selection) {
		// The project stays null when the first element is not an IFile, as for a column launch.
		if (!selection.isEmpty() && selection.getFirstElement() instanceof IFile) {
			associatedProject = ((IFile)selection.getFirstElement()).getProject();
		}
	}

	public Column getSelectedColumn() {
		return selectedColumn;
	}

	public void setSelectedColumn(Column selectedColumn) {
		this.selectedColumn = selectedColumn;
	}

	public DB2XMLSchema getSelectedXMLSchema() {
		return selectedXMLSchema;
	}

	public void setSelectedXMLSchema(DB2XMLSchema selectedXMLSchema) {
		this.selectedXMLSchema = selectedXMLSchema;
	}

	public ColumnData getXmlValidateOptions() {
		return xmlValidateOptions;
	}

	public void setXmlValidateOptions(ColumnData xmlValidateOptions) {
		this.xmlValidateOptions = xmlValidateOptions;
	}

}
