/*
 * Accessors through which a wizard exposes its embedded pages: the existing-connection page plus
 * the method, notebook and statement pages.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.jface.wizard.IWizardPage;

public interface SQLWizardEmbeddedPages 
{
  public IWizardPage getExistingConnectionPage();

  public SQLWizardEmbeddedMethodPage getMethodPage();
    
  public SQLWizardEmbeddedNotebookPage getNotebookPage();

  public SQLWizardEmbeddedStatementPage getStatementPage();

} // end of SQLWizardEmbeddedPages
