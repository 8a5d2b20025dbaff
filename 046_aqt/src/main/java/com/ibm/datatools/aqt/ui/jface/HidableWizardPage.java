package com.ibm.datatools.aqt.ui.jface;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

public abstract class HidableWizardPage
    extends WizardPage
{
    @SuppressWarnings("nls")
    private final static String COPYRIGHT =
        "*************************************************************\n" +
        "Licensed Materials - Property of Sample Vendor\n" +
        "5697-DA6\n" +
        "(C) Copyright Sample Vendor 2010, 2016.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
        "Contract with Sample Vendor\n" +
        "*************************************************************";

    /**
     * Tells whether this page is hidden or not.
     */
    private boolean mHidden = false;



    /**
     * Pages start out visible; call setHidden to skip them.
     */
    public HidableWizardPage(final String pageName)
    {
        super(pageName);
    }



    public HidableWizardPage(
        final String pageName, final String title, final ImageDescriptor titleImage)
    {
        super(pageName, title, titleImage);
    }



    /**
     * @return Whether this page is hidden or not. A hidden page is not shown to users
     *         and is skipped when navigating through pages.
     */
    public boolean isHidden()
    {
        return mHidden;
    }



    /**
     * The new state is stored before the buttons are refreshed, because updateButtons reads
     * isHidden through getNextPage and isPageComplete.
     */
    public void setHidden(final boolean hidden)
    {
        mHidden = hidden;
        // Update next and finish buttons
        try
        {
            final IWizardContainer wizardContainer = getContainer();
            if (wizardContainer != null)
            {
                wizardContainer.updateButtons();
            }
        }
        catch (final RuntimeException e)
        {
            // Ignore if wizard buttons are not ready
        }
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage()
    {
        // Only one hidden page is skipped here; the delegated call on the hidden page skips the
        // next one in turn, because that page runs this same override.
        IWizardPage result = super.getNextPage();
        // Skip hidden page
        if ((result instanceof HidableWizardPage) && ((HidableWizardPage) result).isHidden())
        {
            result = result.getNextPage();
        }
        return result;
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#getPreviousPage()
     */
    @Override
    public IWizardPage getPreviousPage()
    {
        // Same skipping as getNextPage, going backwards.
        IWizardPage result = super.getPreviousPage();
        // Skip hidden page
        if ((result instanceof HidableWizardPage) && ((HidableWizardPage) result).isHidden())
        {
            result = result.getPreviousPage();
        }
        return result;
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete()
    {
        // A hidden page always counts as complete so that it never blocks Finish; a visible page
        // uses the superclass state.
        boolean result = true;
        // Validate the page if it is not hidden
        if (!super.isPageComplete() && !this.isHidden())
        {
            result = false;
        }
        return result;
    }
}
