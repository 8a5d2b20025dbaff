/*
 * Shows a dialog that edits the Java path settings of a DB2 jar through a JavaPathComposite. The
 * caller either passes the jar in, or the dialog builds one from the connection and replaces it
 * with a copy of a matching jar found in the project. createDialogArea creates the composite,
 * prepares the jar and loads it into the panel. okPressed writes the panel back into the same jar
 * before the dialog closes.
 */
package com.ibm.datatools.routines.ui.dialog;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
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
 * JavaPathDialog is a dialog for editing the Java path settings of a jar.
 *
 */
public class JavaPathDialog extends Dialog {

	private JavaPathComposite javaPathComposite;

	private IProject project = null;
	private IConnectionProfile connectionProfile = null;
	/**
	 * The jar the panel edits. It stays null until createDialogArea when no jar is passed to the
	 * constructor.
	 */
	private DB2Jar newJar = null;

	/**
	 * Constructor.
	 */
	public JavaPathDialog(Shell shell, IProject project, IConnectionProfile connectionProfile) {
		super(shell);
		this.project = project;
		this.connectionProfile = connectionProfile;
	}

	/**
	 * Constructor.
	 */
	public JavaPathDialog(Shell shell, IProject project, IConnectionProfile connectionProfile, DB2Jar routineJar) {
		super(shell);
		this.project = project;
		this.connectionProfile = connectionProfile;
		this.newJar = routineJar;
	}

	@Override
	public void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(RoutinesMessages.SP_CREATE_JAVA_PATH_TITLE);
	}

	@Override
	public Control createDialogArea(Composite parent) {
		// create a JavaPathComposite
		javaPathComposite = new JavaPathComposite(parent, SWT.NONE, 0, project);
		GridLayout glComp = new GridLayout();
		glComp.numColumns = 2;
		javaPathComposite.setLayout(glComp);
		GridData gdJavaPathComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
		javaPathComposite.setLayoutData(gdJavaPathComposite);
		// Must run after the composite exists, since it may load the jar into the panel.
		initNewJar();
		javaPathComposite.copyMultipleJarDataToPanel(this.newJar);
		javaPathComposite.setSize(500, 480);
		setShellStyle(SWT.CLOSE | SWT.BORDER | SWT.RESIZE | SWT.APPLICATION_MODAL | SWT.TITLE);

		return javaPathComposite;
	}

	public JavaPathComposite getDialogAreaComposite() {
 		return javaPathComposite;
	}

	private void initNewJar() {
		if (newJar == null)
		{
			// The search jar's name and schema come from this JarID, which is built from the
			// connection profile's info.
			JarID jarID = new JarID("", 0, ConnectionProfileUtility.getConnectionInfo(this.connectionProfile));
			SchemaID schemaID = jarID.getSchemaID();

			DB2Jar searchJar = ModelFactory.getInstance().createDB2Jar();
			searchJar.setName(jarID.getAsCatalog());
			if(schemaID != null)
			{
				DB2Schema schema = ModelFactory.getInstance().createSchema(schemaID.getAsCatalog());
				searchJar.setSchema(schema);
			}

			newJar = searchJar;

			// findJar returns an array whose second element is the project's matching jar, or null
			// when none matches.
			DB2Jar jarInProject = (DB2Jar)(RoutineProjectHelper.findJar(project, searchJar)[1]);
			if (jarInProject != null) {
				// The returned copy replaces the search jar as the jar being edited.
				newJar = ModelUtil.getCopy(jarInProject, newJar);
			}
		}

		// only if MJS is supported
		if(Utility.isMJSSupported(this.connectionProfile))
			copyMultipleJarDataToPanel(newJar);
	}

	private void copyMultipleJarsToDB2Jar(DB2Jar jar)
	{
		// Guards calls made before createDialogArea has built the composite.
		if (javaPathComposite != null) {
			javaPathComposite.copyMultipleJarsToDB2Jar(jar);
		}
	}

	private void copyMultipleJarDataToPanel(DB2Jar jar)
	{
		if (javaPathComposite != null) {
			javaPathComposite.copyMultipleJarDataToPanel(jar);
		}
	}

	@Override
	public void okPressed() {
		// The panel is read before super.okPressed closes the dialog and disposes its widgets.
		copyMultipleJarsToDB2Jar(newJar);
		super.okPressed();
	}

}
