/*
 * A wizard page that shows the Java path of the new stored procedure's jar in a JavaPathComposite
 * built for the wizard's project. Each time the page appears, the options page first refreshes the
 * new jar in the wizard assist and then the jar's data is loaded into the panel; when it is
 * hidden, the panel's jars are copied back to the same jar. The page counts as complete as soon as
 * its control exists.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SpCreatePageJavaPath     extends SpCreatePage {

	private SpCreateWizard wizard;

	private JavaPathComposite javaPathComposite;

	private Composite control;
	   
	public SpCreatePageJavaPath(String name) { 
		super(name);
		setTitle(RoutinesMessages.SP_CREATE_JAVA_PATH_TITLE);
		setDescription(RoutinesMessages.SP_CREATE_JAVA_PATH_DESC);       
	}
 
	public void createControl(Composite parent) {

		// Kept in a field because setVisible reads the assist through it, so createControl must
		// run first.
		wizard = (SpCreateWizard)getWizard();
		IProject project = wizard.getProject();

		control = new Composite(parent, SWT.NONE);
		GridLayout glComp = new GridLayout();
		glComp.numColumns = 1;
		control.setLayout(glComp);

		javaPathComposite = new JavaPathComposite( control, SWT.NONE, 0, project);

		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		javaPathComposite.setLayoutData(gdJavaPathComposite);

		setControl(control);

		// Mark the page as complete
		setPageComplete(true);
	} 

	public Control getControl() {
		return control;
	}

	/**
	 * Does nothing before createControl, when the composite does not exist yet.
	 */
	public void copyMultipleJarsToDB2Jar(DB2Jar jar) {	
		if (this.javaPathComposite != null) {
			this.javaPathComposite.copyMultipleJarsToDB2Jar(jar);
		}
	}
	
	/** The panel shows the jars of the given jar's Java path. */
	public void copyMultipleJarDataToPanel(DB2Jar jar) {
		if (this.javaPathComposite != null) {
			this.javaPathComposite.copyMultipleJarDataToPanel(jar);
		}
	}

	public void setVisible(boolean visible){
		if (visible){				
			SpCreateWizardAssist guide = this.wizard.getAssist();			
			((SpCreateWizard)getWizard()).getOptionsPage().updateNewJar(guide);
			this.javaPathComposite.copyMultipleJarDataToPanel(this.wizard.getAssist().getNewJar());
		} else {
			this.javaPathComposite.copyMultipleJarsToDB2Jar(this.wizard.getAssist().getNewJar());
		}
		
		super.setVisible(visible);
	}
	
}
