package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardConfigurationManagement;
import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

/**
 * This class is responsible for making and providing the pages for the Outline Diagram
 * wizard.
 */
public class OutlineManagement extends AbstractWizardConfigurationManagement
{
	/**
	 * Identifies a wizard page by its number.
	 */
	public static class WizardPageNumber
	{
		protected int pageNumber;

		public static final int WELCOME = 1;
		public static final int DIAGRAM_CREATION = 2;
		public static final int SELECT_TABLES = 3;
		public static final int TOTAL_PAGES = SELECT_TABLES;

		public static final WizardPageNumber PAGE_WELCOME = new WizardPageNumber(WELCOME);
		public static final WizardPageNumber PAGE_SELECT_TABLES =  new WizardPageNumber(SELECT_TABLES);
		public static final WizardPageNumber PAGE_DIAGRAM_CREATION = new WizardPageNumber(DIAGRAM_CREATION);
		
		private WizardPageNumber( int pageValue )
		{
			this.pageNumber = pageValue;
		}

		/**
		 * Package-private accessor; the WELCOME, DIAGRAM_CREATION and SELECT_TABLES constants give
		 * the page order, from 1 to TOTAL_PAGES.
		 */
		int getPageValue()
		{
			return pageNumber;
		}
	}
	
	/**
	 * Produce a wizard page based on the integer passed in.
	 * 
	 * @param pageNumber
	 * @return the AbstractWizardPage for the pageNumber provided
	 */
	public static AbstractWizardPage makePage(int pageNumber)
	{
		AbstractWizardPage retPage = null;
		String pageTitle = null;
		switch( pageNumber )
		{
			case WizardPageNumber.WELCOME:
				pageTitle = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.OUTLINE_WELCOME_TITLE");
				retPage = new WelcomePage( pageTitle );
				break;
		
			case WizardPageNumber.DIAGRAM_CREATION:
				pageTitle = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CREATION_TITLE" );
				retPage = new DiagramCreationPage( pageTitle );
			break;
			
			case WizardPageNumber.SELECT_TABLES:
				pageTitle = ResourceLoader.INSTANCE.queryString( "COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.OUTLINE_TABLE_SELECT_TITLE" );
				retPage = new SelectTablesPage( pageTitle );
			break;

			// Returning null here is what ends the add loop in WizardOutlineDiagramInitialization.
			default:
				// no page for this number
				ok = false;
				break;
		}

		return retPage;
	}
}
