/*
 * Builds a wizard page that shows a label above a Java path editor for a given project. The
 * constructor only sets the title and description and keeps the project; the widgets are built
 * later, when createControl is called, which hands the stored project to the path editor.
 */
package com.ibm.datatools.routines.ui.jarwizard;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.commonwidgets.JavaPathComposite;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Java path page for import jar wizard
 * 
 *
 */
public class ImportJarWizardJavaPathPage extends WizardPage {
  
  protected Composite composite;  
  protected Label lblPathElements;
  protected GridData gdLblPathElements, gdJavaPathComposite;  
  protected JavaPathComposite javaPathComposite;
  
  /**
   * Kept from construction until createControl passes it to the path editor.
   */
  private IProject project;
  
  /**
   * Constructor
   */
  public ImportJarWizardJavaPathPage(String pageName, IProject project) {
    super(pageName);
    
    setTitle(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_TITLE);
    setDescription(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_DESC);
    
    this.project = project;
  }
  
  public void createControl(Composite parent) {    
    
    composite = new Composite(parent, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    // One column, so the label sits above the path editor.
    gridLayout.numColumns = 1;
    composite.setLayout(gridLayout);
    
    gdLblPathElements = new GridData();
    lblPathElements = new Label(composite, SWT.LEFT);
    lblPathElements.setText(RoutinesMessages.IMPORT_JAR_JAVAPPATH_PAGE_ELEMENTS);    
    lblPathElements.setLayoutData(gdLblPathElements);
    
    javaPathComposite = new JavaPathComposite(composite, 0, 0, project);
    
    // FILL_BOTH lets the path editor take all the space left below the label.
    GridData gdJavaPathComposite = new GridData(GridData.FILL_BOTH);
    javaPathComposite.setLayoutData(gdJavaPathComposite);
    
    // JFace expects createControl to register the page's top control so the wizard can show it.
    setControl(composite);
  }
  
  
}
