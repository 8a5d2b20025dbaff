/*
 * Reuses the procedure parameter page in a read-only form for a new version. Each time the page is
 * shown, the table's resize and selection listeners and the panel's first five buttons are
 * switched off. updateParameterPage fills the error-return combo and the parameter table from the
 * assist's stored options.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class NewVersionParameters extends SpCreatePageParameters
{
	public NewVersionParameters( String name )
	{
		super( name );
	}
	
	public void createControl( Composite parent )
	{
		super.createControl( parent );
	}
	
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		
		if( visible )
		{
			Table tbl = paramGUI.getTable().getTable();
			// Removing these listeners stops the table from reacting to resizing or to row
			// selection.
			tbl.removeListener( SWT.Resize, this );
			tbl.removeSelectionListener( paramGUI );
			// disable the parameter panel buttons 0 to 4
			hideButton( 0 );
			hideButton( 1 );
			hideButton( 2 );
			hideButton( 3 );
			hideButton( 4 );
		}	
	}
	
	/**
	 * Disables a panel button and detaches this page's selection listener; an id with no button is
	 * ignored.
	 */
	protected void hideButton( int id )
	{
		Button b = paramGUI.getButton( id );
		if( b != null )
		{
			b.setEnabled( false );
			b.removeSelectionListener( this );			
		}
	}
	
	public void updateParameterPage( DB2Procedure sp )
	{
		SpCreateWizardAssist assist = getAssist();
		
		if( cbError != null )
		{
			boolean sqlstate = ((Boolean)assist.getDetail("bReturnSQLState", Boolean.FALSE)).booleanValue(); //$NON-NLS-1$
			boolean sqlcode = ((Boolean)assist.getDetail("bReturnSQLCode", Boolean.FALSE)).booleanValue(); //$NON-NLS-1$
					
			// Maps the two flags to a combo item: both gives 2, SQLCODE only gives 1, SQLSTATE
			// only gives 0 and neither gives 3, so the combo must have at least four items.
			int i = 3;
			
			if( sqlstate && sqlcode )
			{
				i = 2;
			}	
			else if( sqlcode )
			{
				i = 1;
			}
			else if( sqlstate )
			{
				i = 0;
			}
			
			cbError.setText( cbError.getItem( i ) );
			cbError.setEnabled( false );
		}
		
		int os = assist.getOS();
		String lang = (String)assist.getDetail("sLanguage"); //$NON-NLS-1$
		RoutineParameterUtil params = getParameterUtil();
		
		// Parameters are refreshed only once the parameter panel exists.
		if( paramGUI != null )
		{
			paramGUI.updateParms( sp, os, lang, params );
		}
	}
}
