/*
 * Base type for pages contributed through the createFirstDb extension point. The vendor selection
 * page lists only contributed classes that are instances of it, and its abstract methods fix what
 * each contributed page must provide.
 */
package com.ibm.datatools.adm.ui.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractCreateFirstDbWizardPage extends WizardPage 
{
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
  
  protected AbstractCreateFirstDbWizardPage(String pageName)
  {
    super(pageName);
  }

  public abstract void createControl(Composite parent);
  public abstract boolean determinePageCompletion ();
  public abstract boolean createDatabaseUI();
  public abstract boolean validateCredentials();
}
