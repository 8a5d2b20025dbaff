package com.ibm.datatools.routine.dialog.javapath;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that contains the JavaPathComposite.
 */
public class JavaPathDialog extends Dialog {

	private JavaPathComposite javaPathComposite;

	private IProject project = null;
	
	private IConnectionProfile connectionProfile = null;
	
	private DB2Jar newJar = null;
	/**
	 * Creates the dialog; the local jar variable is initialized when the dialog area is built.
	 * @param shell
	 * @param project
	 * @param connectionProfile
	 */
	public JavaPathDialog(Shell shell, IProject project, IConnectionProfile connectionProfile) {
		super(shell);
		this.project = project;
		this.connectionProfile = connectionProfile;
	}
	
	/**
	 * Creates the dialog with a routine jar that initializes the local jar variable.
	 * @param shell
	 * @param project
	 * @param connectionProfile
	 * @param routineJar
	 */
	public JavaPathDialog(Shell shell, IProject project, IConnectionProfile connectionProfile, DB2Jar routineJar) {
		super(shell);
		this.project = project;
		this.connectionProfile = connectionProfile;
		this.newJar = routineJar;
	}

	public void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(RoutinesMessages.SP_CREATE_JAVA_PATH_TITLE);
	}

	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	public Control createDialogArea(Composite parent) {

		// The composite is built before initNewJar, because the jar copy into the panel is skipped
		// while the composite is null.
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE, SWT.NONE, project);
		GridLayout glComp = new GridLayout();
		glComp.numColumns = 2;
		javaPathComposite.setLayout(glComp);
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		javaPathComposite.setLayoutData(gdJavaPathComposite);
		initNewJar();
		// Runs regardless of multiple-jar support, so with support on the panel is filled twice.
		copyMultipleJarDataToPanel(newJar);
		javaPathComposite.setSize(500, 480);
	    setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	   
	    return javaPathComposite;
	}

	public JavaPathComposite getDialogAreaComposite() {
		return javaPathComposite;
	}

	/**
	 * If the routine jar has not been initialized, create one named from the catalog context and copy
	 * from a matching jar in the project if one exists.
	 */
	private void initNewJar() {
		if(newJar == null) {
			
			// A jar ID with an empty name and zero; its schema and catalog name come from the
			// connection info.
			JarID jarID = new JarID("", 0, ConnectionProfileUtility.getConnectionInfo(connectionProfile));
			SchemaID schemaID = jarID.getSchemaID();

			// Create a JAR instance to search for.
			DB2Jar searchJar = ModelFactory.getInstance().createDB2Jar();
			
			searchJar.setName(jarID.getAsCatalog());
			
			if(schemaID != null) {
				DB2Schema schema = ModelFactory.getInstance().createSchema(schemaID.getAsCatalog());
				searchJar.setSchema(schema);
			}
			
			newJar = searchJar;
			
			// Search the project for an alternate jar instance and copy from that instance if exists
			DB2Jar jarInProject = (DB2Jar) RoutineProjectHelper.findJar(project, searchJar)[1];
			
			if(jarInProject != null) {
				// The project jar's data is copied onto the new search jar, which keeps its
				// catalog name and schema.
				newJar = ModelUtil.getCopy(jarInProject, newJar);
			}
		}
		
		if(Utility.isMJSSupported(connectionProfile)) {
			copyMultipleJarDataToPanel(newJar);
		}
	}
	
	private void copyMultipleJarsToDB2Jar(DB2Jar jar){
		if(javaPathComposite != null)
			javaPathComposite.copyMultipleJarsToDB2Jar(jar);
	}
	
	private void copyMultipleJarDataToPanel(DB2Jar jar){
		if(javaPathComposite != null)
			javaPathComposite.copyMultipleJarDataToPanel(jar);
	}
	
	
	public void okPressed(){
		// Panel contents go into the jar before the base class closes the dialog and disposes the
		// widgets.
		copyMultipleJarsToDB2Jar(newJar);
		super.okPressed();
	}
}
