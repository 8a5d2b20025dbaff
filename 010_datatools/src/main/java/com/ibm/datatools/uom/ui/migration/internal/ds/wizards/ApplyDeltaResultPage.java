/*
 * Wizard page that compares a source database with a result database and lets the right-hand side
 * be edited. setVisible populates it once through setResults. setResults attaches detached
 * databases to a temporary resource, clears the page control, creates a compare input that labels
 * items by qualified name, stores it in the wizard's static field and runs it in the wizard
 * container. The page then holds either the compare viewer or a no-differences label and trims the
 * property viewer's toolbar; it is complete only when differences were found.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Page for verifying generate delta 
 *
 */
public class ApplyDeltaResultPage extends WizardPage {
	/**
	 * Null until setResults runs; setVisible checks it so the comparison is built only on the
	 * first showing.
	 */
	private CompareEditorInput editorInput;
	private Database baseDatabase;
	private Database resultDatabase;
	private ResourceSet resourceSet;
	private Resource resource;

	public ApplyDeltaResultPage(Database base, Database resultDatabase,
			String pageTitle, String pageDesc) {
		// Delegates title, description and the initial incomplete state to the two-argument
		// constructor before storing the databases.
		this(pageTitle, pageDesc);
		this.baseDatabase = base;
		this.resultDatabase = resultDatabase;
	}

	/**
	 * Constructor
	 * @param pageTitle
	 * @param pageDesc
	 */
	public ApplyDeltaResultPage(String pageTitle, String pageDesc) {
		super(pageTitle);
		setDescription(pageDesc);
		setTitle(pageTitle);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new FillLayout());
		control.setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(control);

		 // Attaches a help context id to the page control so the workbench help system can show
		 // its topic.
		 PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
	  			    "com.ibm.datatools.uom.ui.migrate_objects_wiz_add_reviewapply");		
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			if (editorInput == null && baseDatabase != null && resultDatabase != null) {
				setResults(baseDatabase, resultDatabase);
			}
		}
		super.setVisible(visible);
	}

	/**
	 * Both databases must be non-null, and createControl must have run, since the page control is
	 * cast and cleared below.
	 */
	public void setResults(final Database base, final Database result) {
		this.baseDatabase = base;
		this.resultDatabase = result;
		if (base.eResource() == null || result.eResource() == null) {
			createTemporaryResource();
		}

		final CompareConfiguration config = new CompareConfiguration();
		// create new input every time
		ApplyDeltaWizard.s_ceInput = new CMEModelCompareEditorInput(config);
		editorInput = ApplyDeltaWizard.s_ceInput;

		Composite parent = (Composite) getControl();
		// Clear Children
		for (Control child : parent.getChildren()) {
			child.dispose();
		}

		// The runnable fills the compare configuration from both databases, then prefixes each
		// side's label with the source or target text.
		DataToolsPlugin.getDefault().getCommandManager().runCommand( new Runnable() {

			public void run() {

				ApplyDeltaWizard.s_ceInput.initializeCompareConfiguration(
						baseDatabase, resultDatabase);

				config.setLeftLabel(IAManager.MigrateObjectsSource + config.getLeftLabel(baseDatabase));
				config.setRightLabel(IAManager.MigrateObjectsTarget + config.getRightLabel(resultDatabase));
			}				
		});		

		config.setLeftEditable(false);
		// Only the right (result) side can be edited; the source side stays read-only.
		config.setRightEditable(true);
		try {
			// Runs in the UI thread with cancel allowed; exceptions are logged and the result
			// check below still runs.
			getContainer().run( false, true, ApplyDeltaWizard.s_ceInput );
		} catch (InvocationTargetException e) {
			AdministratorUIPlugin.log( e );
		} catch (InterruptedException e) {
			AdministratorUIPlugin.log( e );
		}

		if (ApplyDeltaWizard.s_ceInput.getCompareResult() != null) {
			ApplyDeltaWizard.s_ceInput.createContents(parent);
			setPageComplete(true);
		}
		else
		{
			// No diffs found
			Label l = new Label(parent, SWT.WRAP);
			l.setText(IAManager.ApplyDeltaWizard_NoDifferences);
			setPageComplete(false);
		}
		// remove some items from the property merge viewer's toolbar
		try {
			// Finds the toolbar of the pane that holds the property merge viewer.
			IToolBarManager toolBarManger = CompareViewerPane.getToolBarManager(ApplyDeltaWizard.s_ceInput
					.getPropertyMergeViewer().getControl().getParent());
			IContributionItem[] contributeItems = toolBarManger.getItems();
			
			// Each index refers to the array captured before any removals, so removing items does
			// not shift which entries are targeted. If the array has fewer than 12 items, the
			// exception is absorbed by the catch below.
			toolBarManger.remove(contributeItems[6]);
			// An out-of-range index stops the block partway: removals done before it stay and
			// update(true) is skipped.
			toolBarManger.remove(contributeItems[7]);
			toolBarManger.remove(contributeItems[8]);
			toolBarManger.remove(contributeItems[9]);
			toolBarManger.remove(contributeItems[10]);
			toolBarManger.remove(contributeItems[11]);
			toolBarManger.update(true);
		} catch (Throwable t) {
			// toolbar customization failures are ignored
		}
		
		// editorInput is set by now, so this does not re-enter setResults.
		setVisible(true);

		parent.layout(true);
	}

	/**
	 * Reuses the plugin resource set and creates at most one temporary resource per page; later
	 * calls return before adding anything.
	 */
	private void createTemporaryResource() {
		if (resourceSet == null) {
			resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		}
		// at this point resource set is not null, so we can check the resource to initialize the temp file
		if (resource != null) {
			return;
		}

		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("com.ibm.dbtools.changemgr.ui.tmpResource", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			AdministratorUIPlugin.log( e );
			return;
		}
		// mark the file to be deleted when JVM exits
		tmpFile.deleteOnExit();

		// Only the file path is used, as the URI of a new resource in the shared set.
		URI uri = URI.createURI(tmpFile.getPath());
		resource = resourceSet.createResource(uri);

		// add objects to resource
		if (baseDatabase.eResource() == null) {
			resource.getContents().add(baseDatabase);
		}
		if (resultDatabase.eResource() == null) {
			resource.getContents().add(resultDatabase);
		}
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Sample Software 5724-X85 \ufffd " + //$NON-NLS-1$
                "Copyright Sample Software Co. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
                "US Government Users Restricted Rights - " + //$NON-NLS-1$
                "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                "Contract with Sample Software Co."; //$NON-NLS-1$
    }	

	/**
	 * Subclass to set label for compare items
	 */
	private static class CMEModelCompareEditorInput extends ModelCompareEditorInput {

		/**
		 * @param configuration
		 */
		public CMEModelCompareEditorInput(CompareConfiguration configuration) {
			super(configuration);
		}

		/* (non-Javadoc)
		 * @see com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput#buildLabel(org.eclipse.emf.ecore.EObject)
		 */
		@Override
		protected String buildLabel(EObject obj) {
			// Labels each compare item by its qualified name as computed by the base class.
			return super.getQualifiedName(obj);
		}
	}
	
}
