/*
 * Adapts ConnectionDialogPage to the wizard page contract so that NewConnectionWizard can host it.
 * It keeps its own wizard and previous-page references and answers navigation by delegating to the
 * wizard. It always reports itself complete, so Finish rests on the wizard's own checks.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;

/** 
 * The panel of the wizard select database connection  
 */

public class NewConnectionWizardPage extends ConnectionDialogPage 
implements IWizardPage
{
	
	IWizard wizard;
	
	IWizardPage previousPage;
	
	/**
	 * Constructor
	 */
	public NewConnectionWizardPage( IWizard wizard ) 
	{
		super(Messages.ConnectionPage_1,"new_oper_conn");  //$NON-NLS-1$

		this.wizard = wizard;		
	}



	/**
	 * @see IWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() 
	{	
		// Delegates to NewConnectionWizard, which always answers false; the cast requires that
		// wizard type.
		return ((NewConnectionWizard)getWizard()).canFlipToNextPage(this);
	}

	/**
	 * @see IWizardPage#getName()
	 */
	public String getName() 
	{
		return "NewConnectionPage"; //$NON-NLS-1$
	}

	/**
	 * @see IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() 
	{
		if (wizard == null) 
			return null;
		else
			return wizard.getNextPage(this);
	}

	/**
	 * @see IWizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() 
	{
		// An explicitly set previous page takes precedence over the wizard's page order.
		if (previousPage != null) 
			return previousPage;

		if (wizard == null) 
			return null;
		else
			return wizard.getPreviousPage(this);
	}

	/**
	 * @see IWizardPage#getWizard()
	 */
	public IWizard getWizard() 
	{
		return wizard;
	}


	/**
	 * @see IWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() 
	{
	    // Always complete; the fields are validated when the wizard finishes.
	    return true;
	}

	/**
	 * @see IWizardPage#setPreviousPage(IWizardPage)
	 */
	public void setPreviousPage(IWizardPage page) 
	{
		previousPage = page;
	}
	/**
	 * @param wizard the wizard to set
	 */
	public void setWizard(IWizard wizard) 
	{
		this.wizard = wizard;
	}

	/**
	 * Set the visibility of this page.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}

	public void setErrorMessage(String newMessage) 
	{
		super.setErrorMessage(newMessage);
		if (wizard != null)
		{
		    IWizardContainer container = wizard.getContainer();
			// The container's message area is refreshed only while this page is on display.
			if (container != null && container.getCurrentPage() == this) 
			{
				container.updateMessage();
			}	
		}
	}
}
