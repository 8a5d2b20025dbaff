/*
 * Builds a one-column wizard page with a label above a JavaPathComposite that is tied to the
 * project and prefilled from the jar passed to the constructor. When the import wizard finishes,
 * it reads this composite to copy the edited path elements back into that same jar.
 */
package com.ibm.datatools.routines.ui.jarwizard;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This wizard page asks the user for the JavaPath in the wizard for importing
 * the jar file.
 * 
 */
public class ImportJarWizardJavaPathPage extends WizardPage {
	protected Composite composite;

	protected Label lblPathElements;

	protected GridData gdLblPathElements;

	protected GridData gdJavaPathComposite;

	/**
	 * Created only in createControl, so it is null until the page control is built. The import
	 * wizard reads this protected field directly.
	 */
	protected JavaPathComposite javaPathComposite;

	private IProject project;

	/**
	 * The import wizard passes its own importedJar here, so the panel and the finish step work on
	 * the same model instance.
	 */
	protected DB2Jar jar;

	public ImportJarWizardJavaPathPage(String pageName, IProject project, DB2Jar jar) {
		super(pageName);
		setTitle(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_TITLE);
		setDescription(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_DESC);
		this.project = project;
		this.jar = jar;
	}

	public void createControl(Composite parent) {
		composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		gdLblPathElements = new GridData();

		lblPathElements = new Label(composite, SWT.LEFT);
		lblPathElements
				.setText(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_ELEMENTS);
		lblPathElements.setLayoutData(gdLblPathElements);

		javaPathComposite = new JavaPathComposite(composite, SWT.NULL, 0, project);
		// Fill the panel from the jar's current data before the panel is laid out.
		javaPathComposite.copyMultipleJarDataToPanel(jar);
		
		// FILL_BOTH lets the path panel take all the space left below the label.
		GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
		javaPathComposite.setLayoutData(gdJavaPathComposite);
		
		// The wizard can display the page only after its composite is registered as the page
		// control.
		setControl(composite);
	}
}
