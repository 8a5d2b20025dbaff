package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * This wizard page captures what schemas to reverse engineer
 * </p>
 * 
 */
public class SchemaSelectionWizardPage extends ObjectSelectionWizardPage
{

	/**
	 * <p>
	 * Constructor for the object selection wizard page.
	 * </p>
	 * 
	 * @param pageName
	 *            Name of page.
	 */
	public SchemaSelectionWizardPage(String pageName)
	{
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_SelectSchemaPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_SelectSchemaPage_description);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
				"com.ibm.datatools.core.ui.infopop.physical_wiz_schema"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage#getSelectionRequiredMessage()
	 */
	protected String getSelectionRequiredMessage()
	{
		return ResourceLoader.NewPhysicalModelWizard_SelectSchemaPage_specifySchemaMessage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage#getNoObjectMessage()
	 */
	protected String getNoObjectMessage()
	{
		return ResourceLoader.NewPhysicalModelWizard_SelectSchemaPage_noSchemaMessage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage#listObjects()
	 */
	protected EList listObjects()
	{
		try
		{
			EList listOfSchemas = null;
			// With no connection, the method returns null rather than an empty list.
			if (connectionInfo != null)
			{
				Database temp = connectionInfo.getSharedDatabase();
				listOfSchemas = temp.getSchemas();
				// If the database holds no schemas directly, gather the schemas of every catalog.
				// They are added to a separate list, leaving the database's own list untouched.
				if (listOfSchemas.isEmpty())
				{
					listOfSchemas = new BasicEList();
					EList listOfCatalogs = connectionInfo.getSharedDatabase().getCatalogs();
					Iterator ite = listOfCatalogs.iterator();
					while (ite.hasNext())
					{
						Catalog cat = (Catalog) ite.next();
						listOfSchemas.addAll(cat.getSchemas());
					}
				}
			}
			return listOfSchemas;
		}
		catch (Exception ex)
		{
			// Any failure is printed and turns into a null result, the same as having no
			// connection.
			System.out.println(ex.getMessage());
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage#isEnabled()
	 */
	public boolean isEnabled()
	{
		// The page is enabled only when a connection has been supplied.
		if (connectionInfo != null)
			return true;
		else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage()
	{
		// Returning null stops the wizard from navigating back from this page.
		return null;
	}

}
