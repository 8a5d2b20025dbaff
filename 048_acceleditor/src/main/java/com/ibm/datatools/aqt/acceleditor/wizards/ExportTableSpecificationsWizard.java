package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Within Accelerator Editor : Help to choose Tables to export from a
 * accelerator
 * 
 * 
 */
public class ExportTableSpecificationsWizard extends Wizard implements IImportWizard {

	/**
	 * The selection page (first page)
	 */
	protected ExportTableSpecificationsWizardPage mainPage;

	/**
	 * Null means no accelerator was given, so addPages adds the connection page and the extended
	 * page that picks one.
	 */
	protected AbstractAccelerator accelerator = null;

	/**
	 * Tables preselected through setSelection; null when nothing usable was selected.
	 */
	protected Set<AcceleratedTable> tablesSet = null;

	private ImportExportWizardConnectionsPage connectionPage = null;

	private static final String COPYRIGHT = 
	  "*************************************************************\n" + //$NON-NLS-1$ 
	  "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	  "5697-DA7\n" + //$NON-NLS-1$ 
	  "(C) Copyright Acme Corp. 2010, 2017.\n" + //$NON-NLS-1$ 
	  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
	  "Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	  "*************************************************************"; //$NON-NLS-1$ 
	
	public ExportTableSpecificationsWizard() {
		this.setWindowTitle(Messages.ExportTableSpecificationsWizard_Title);
		this.setNeedsProgressMonitor(true);
	}

	public AbstractAccelerator getAccelerator() {
		return accelerator;
	}
	
	public void setAccelerator(AbstractAccelerator value) {
		accelerator = value;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 * org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Not used.
	}
	
	
	/**
	 * Must be called after setAccelerator and setSelection, because both fields decide which pages
	 * are built.
	 */
	public void addPages() {
		if (accelerator == null) {
			// no accelerator is provided: add the connection page to select the right DB2Z database first
			connectionPage = new ImportExportWizardConnectionsPage(Messages.ExportTableSpecificationsWizard_ConnectionPage_Title);
			connectionPage.setImageDescriptor(ImageProvider.getImageDescriptor("Export_table_spec"));
			addPage(connectionPage);
			mainPage = new ExportTableSpecificationsExtendedPage(""); //$NON-NLS-1$
		} else {
			mainPage = new ExportTableSpecificationsWizardPage("", accelerator, tablesSet); //$NON-NLS-1$
		}
		addPage(mainPage);
		
	}

	/**
	 * Writes the selected table specifications as UTF-8 XML; returning false keeps the wizard
	 * open.
	 */
	public boolean performFinish() {

		// Get the file name to export to.
		String fileName = mainPage.getFileName();

		// Get the selected tables to export
		AcceleratedTable[] selectedTables = mainPage.getSelectedTables();

		try {
			// Obtain the table specification XML
			String tableSpecificationXMLAsString = createTableSpecifications(selectedTables);

			// Check if the file already exists
			File f = new File(fileName);
			// An existing file needs confirmation: button 0 is Yes, 1 is No, 2 is Cancel.
			if (f.exists()) {
				final MessageDialog dialog = new MessageDialog(getShell(),
						Messages.ExportTableSpecificationsWizard_Attention,
						null, // accept the default window icon
						NLS.bind(
							Messages.ExportTableSpecificationsWizard_ExistingFile,
							fileName),
						MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
								IDialogConstants.CANCEL_LABEL }, 0);
				int result = dialog.open();

				switch (result) {
				case 2:
					// Cancel
					return false;
				case 0:
					// Yes, replace
					FileOutputStream fos_exist = new FileOutputStream(fileName);
					try {
						fos_exist.write(tableSpecificationXMLAsString.getBytes("UTF-8")); //$NON-NLS-1$
						fos_exist.flush();
					} finally {
						fos_exist.close();
					}
				default:
					return true;

				}
			} else {
				// Check if a file name could be validated
				if (f.isAbsolute()) {
					// write the content into the file
					FileOutputStream fos = new FileOutputStream(fileName);
					// A new file is written only for an absolute path; a relative one leaves the
					// wizard open without a message.
					try {
						fos.write(tableSpecificationXMLAsString.getBytes("UTF-8")); //$NON-NLS-1$
						fos.flush();
					} finally {
						fos.close();
					}
				} else {
					// No absolute file name, do not finish
					return false;
				}

			}
		} catch (Exception e) {
			ErrorHandler.logWithStatusManager(IStatus.ERROR, 0, Messages.ExportTableSpecificationsWizard_ExportError, e);
			return false;
		}

		return true;
	}
	
	private String createTableSpecifications(AcceleratedTable[] tables)
			throws IOException {

		// Create a new table specifications object.
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

		TTableSpecifications tableSpecs = factory.createTTableSpecifications();
		// The specification version comes from the accelerator's stored procedure interface, so
		// accelerator must be set before finish.
		tableSpecs.setVersion(accelerator.getStoredProcInterfaceVersion().TABLE_SPEC_VER);

		// Add the accelerated tables.
		for (AcceleratedTable table : tables) {
			TTableSpecification spec = table.getTableSpec();
			if (spec == null) { // a table of a virtual accelerator has no specifications: its schema and name
				spec = factory.createTTableSpecification();
				spec.setSchema(table.getSchema());
				spec.setName(table.getName());
			}
			tableSpecs.getTable().add(spec);
		}

		DocumentRoot root_to_create = factory.createDocumentRoot();
		root_to_create.setTableSpecifications(tableSpecs);

		return StoredProcUtilities.convertModelToXml2(root_to_create, Messages.ExportTableSpecificationsWizard_ExportTables);
	}
	
	/**
	 * Collects the tables directly selected plus all unfiltered tables of selected schemas;
	 * duplicates collapse in the set.
	 */
	public void setSelection(IStructuredSelection selection) {
		Iterator<?> iterator = selection.iterator();
		tablesSet = new HashSet<AcceleratedTable>();
		
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof AcceleratedTable) {
				AcceleratedTable table = (AcceleratedTable)object;
				tablesSet.add(table);
			} else if (object instanceof AcceleratedSchema) {
				for (AcceleratedTable table : ((AcceleratedSchema)object).getUnfilteredChildren()) {
					tablesSet.add(table);	
				}
			}
		}
		
		// An empty selection becomes null so the page is built with no preselection.
		if (tablesSet.isEmpty()) {
			tablesSet = null;
		}
	}
}
