/*
 * Abstract base for the pages of the user-defined function wizard: it forwards WizardPage's
 * constructors and adds a getter that casts the page's wizard to UdfCreateWizard.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

public abstract class UdfCreatePage extends WizardPage
{
  public UdfCreatePage( String pageName ){ super( pageName ); }
  public UdfCreatePage( String pageName, String title, ImageDescriptor titleImage )
  {
    super( pageName, title, titleImage );
  }
  public UdfCreateWizard getUdfCreateWizard(){ return (UdfCreateWizard)getWizard();  }
}
