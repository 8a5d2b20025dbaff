package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.ui.internal.l10n.Messages;
import com.ibm.ccl.oda.emf.ui.internal.wizards.EMFDataSourceWizardPage;

import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.design.ui.wizards.DataSourceEditorPage;
import org.eclipse.swt.widgets.Composite;

public class IDADataSourceEditorPage
    extends DataSourceEditorPage
{
	/**
	 * Created once in the constructor; all custom control and property work is handed to it.
	 */
	private EMFDataSourceWizardPage.EMFDataSourceDelegate delegate;

	public IDADataSourceEditorPage()
	{
		super();
	    setMessage( Messages.dataSource_pageTitle );
	    setDescription( Messages.dataSource_pageDesc );
		this.delegate = createDelegate( );
	}
	
    protected EMFDataSourceWizardPage.EMFDataSourceDelegate createDelegate( )
    {
		return new EMFDataSourceWizardPage.EMFDataSourceDelegate( );
    }


    /**
     * This implementation collects the custom property settings that have been 
     * retrieved from calls to {@link EMFDataSourceWizardPage.EMFDataSourceDelegate}.
     */
	public Properties collectCustomProperties( Properties profileProps )
	{
	    // The profile properties are ignored; the result comes only from the delegate's tables
	    // after legacy keys are removed.
	    return delegate.collectCustomProperties( );
	}


    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.oda.design.ui.wizards.DataSourceEditorPage#createAndInitCustomControl(org.eclipse.swt.widgets.Composite, java.util.Properties)
     */
    @Override
    protected void createAndInitCustomControl( Composite parent, Properties profileProps )
    {
        // creates and initializes the content of the custom page 
        // with the values from the specified DS properties.
		delegate.createPageCustomControl(parent);
        // Must follow createPageCustomControl, because the delegate fills tables that exist only
        // after the controls are built.
        delegate.setInitialProperties( profileProps );
    }
	
}
