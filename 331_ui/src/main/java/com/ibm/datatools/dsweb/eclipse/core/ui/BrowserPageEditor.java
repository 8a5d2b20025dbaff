package com.ibm.datatools.dsweb.eclipse.core.ui;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.TitleEvent;
import org.eclipse.swt.browser.TitleListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor page which contains a browser widget.
 * 
 */
public class BrowserPageEditor extends EditorPart
{

	public void setFocus()
	{
	}

	public void doSave( IProgressMonitor monitor )
	{
	}

	public void doSaveAs()
	{
	}

	public boolean isDirty()
	{
		return false;
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}

	public boolean isSaveOnCloseNeeded()
	{
		return false;
	}

	public void closeEditor()
	{
		// This closes this editor down...
		try
		{
			// Passing false closes the editor without a save prompt; any failure is printed, not
			// rethrown.
			getSite().getPage().closeEditor( this, false );
		}
		catch ( Exception exc )
		{
			exc.printStackTrace();
		}
	}

	protected Browser browser = null;

	public void createPartControl( final Composite parent )
	{
		// Now host a browser - the URL will be determined on
		// launch of the editor.
		browser = new Browser( parent, SWT.NONE );
		// Opened on a file, no task launch follows to set the URL: log in and show the console's page
		if ( getEditorInput() != LaunchHelper.getEmbeddedBrowserEditorInput() )
			LaunchHelper.initDSWebConnection( this, "" );
	}

	// -------------------------------------------------------------------------------
	// Context items from the launch...
	// -------------------------------------------------------------------------------

	// The launch ID of the task...
	protected String launchID = null;

	/**
	 * Returns the launchID.
	 * @return String
	 */
	public String getLaunchID()
	{
		return launchID;
	}

	/**
	 * Sets the launchID.
	 * @param launchID The launchID to set
	 */
	public void setLaunchID( String launchID )
	{
		this.launchID = launchID;
	}

	// The contextArgs of the task...
	protected Object[] contextArgs = null;

	/**
	 * Returns the contextArgs.
	 * @return Object[]
	 */
	public Object[] getContextArgs()
	{
		return contextArgs;
	}

	/**
	 * Sets the contextArgs.
	 * @param contextArgs The contextArgs to set
	 */
	public void setContextArgs( Object[] contextArgs )
	{
		this.contextArgs = contextArgs;
	}

	// -------------------------------------------------------------------------------
	// Title for the item...
	// -------------------------------------------------------------------------------

	// The title for the page...
	protected String title = LaunchHelper.doi18n( "monitoring.editorpage.title" );

	public void init( IEditorSite site, IEditorInput input ) 
	{
		setSite( site );
		setInput( input );
		// getPartName is overridden to return title, so the part name always comes from it.
		this.setPartName( title ); 		
	}

	/**
	 * Returns the page title as the editor part name.
	 * @return String
	 */
	public String getPartName()
	{
		return title;
	}

	public String getContentDescription()
	{
		return super.getContentDescription();
	}

	// -------------------------------------------------------------------------------
	// The Web Browser....
	// -------------------------------------------------------------------------------

	public void setURL( String url )
	{      
		// This needs createPartControl to have run first, because until then browser is null.
		browser.setUrl( url );
	}  
  
	public String getURL()
	{      
		String url = browser.getUrl();
		return url;
	}  
	
	public void setURLSuffix( String urlSuffix )
	{
		String url = getURL();
		// A null or empty URL means no page is loaded yet, so the suffix goes to a new connection
		// instead.
		if ( url==null || url.length()==0 )
		{
			// No page loaded yet, so open a fresh connection...
			LaunchHelper.initDSWebConnection( this, urlSuffix );
		}
		else
		{
			// Replace everything after the '#' with the new suffix...
			int hashPos = url.indexOf( '#' );
			if ( hashPos>0 )
				url = url.substring( 0, hashPos+1 );
			url += urlSuffix;
			setURL( url );
		}
	}
	
	protected TitleListener titleListener = null;

	public class DSWebTitleListener implements TitleListener 
	{
		public void changed( TitleEvent evt )
		{
			// Titles that begin with "http" are ignored, so a page address never becomes the
			// editor title.
			if ( evt.title!=null && !evt.title.startsWith("http") )
				setTitle( evt.title );
		}
	};
}
