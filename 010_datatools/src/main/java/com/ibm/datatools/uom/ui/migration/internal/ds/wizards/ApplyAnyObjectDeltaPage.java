/*
 * Wizard page that shows a read-only side-by-side comparison of two model objects. When the page
 * first becomes visible, setVisible hands the stored objects to setResults. setResults puts any
 * object lacking a resource into a temporary one, builds a fresh compare input, publishes it
 * through the wizard's static field and runs it in the wizard container. The page control is then
 * refilled with either the compare viewer or a no-differences label, and page completion follows
 * whether a result was found.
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
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Page for verifying generate delta 
 *
 */
public class ApplyAnyObjectDeltaPage extends WizardPage {
	/**
	 * Stays null until setResults runs, so setVisible uses it to populate the page only once.
	 */
	private CompareEditorInput editorInput;
	private EObject baseObject;
	private EObject resultObject;
	private ResourceSet resourceSet;
	private Resource resource;


	/**
	 * Constructor
	 *
	 */
	public ApplyAnyObjectDeltaPage(EObject base, EObject resultDatabase, String pageTitle, String pageDesc) {
		super(pageTitle);
		setDescription(pageDesc);
		// The page starts complete; setResults clears completion when the comparison finds no
		// differences.
		setPageComplete(true);
		baseObject = base;
		this.resultObject = resultDatabase;
	}

	public void createControl(Composite parent) {
		Composite mine = new Composite(parent, SWT.NONE);
		mine.setLayout(new FillLayout());
		mine.setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(mine);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// With either object null the page is left empty until setResults is called directly.
			if (editorInput == null && baseObject != null && resultObject != null) {
				setResults(baseObject, resultObject);
			}
		}
		super.setVisible(visible);
	}

	public void setResults(EObject base, EObject result) {
		this.baseObject = base;
		this.resultObject= result;
		// Both arguments must be non-null since eResource is read on each; a detached object gets
		// a temporary resource before comparing.
		if (base.eResource() == null || result.eResource() == null) {
			createTemporaryResource();
		}

		CompareConfiguration config = new CompareConfiguration();
		// create new input every time
		ApplyDeltaWizard.s_ceInput = new ModelCompareEditorInput(config);
		editorInput = ApplyDeltaWizard.s_ceInput;
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand( new Runnable() {

			public void run() {

				ApplyDeltaWizard.s_ceInput.initializeCompareConfiguration(
						baseObject, resultObject);
			}				
		});		

		config.setLeftEditable(false);
		config.setRightEditable(false);
		try {
			// Runs the compare input in the UI thread (fork false) with cancel allowed; failures
			// are only logged and control goes on to the result check.
			getContainer().run(false, true, ApplyDeltaWizard.s_ceInput);
		} catch (InvocationTargetException e) {
			AdministratorUIPlugin.log( e );
		} catch (InterruptedException e) {
			AdministratorUIPlugin.log( e );
		}
		// createControl must have run first; otherwise parent is null and clearing its children
		// throws.
		Composite parent = (Composite) getControl();
		// Clear Children
		for (Control child : parent.getChildren()) {
			child.dispose();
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
		// editorInput is already set here, so this call does not re-enter setResults.
		setVisible(true);

		parent.layout(true);
	}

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
			// The temporary file only supplies a unique path for the resource URI; nothing is
			// saved to it here.
			tmpFile = File.createTempFile("com.ibm.dbtools.changemgr.ui.tmpResource", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			AdministratorUIPlugin.log( e );
			return;
		}
		// mark the file to be deleted when JVM exits
		tmpFile.deleteOnExit();

		URI uri = URI.createURI(tmpFile.getPath());
		resource = resourceSet.createResource(uri);

		// add objects to resource
		if (baseObject.eResource() == null) {
			resource.getContents().add(baseObject);
		}
		if (resultObject.eResource() == null) {
			resource.getContents().add(resultObject);
		}
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Sample Software 5724-X85 \ufffd " + //$NON-NLS-1$
                "Copyright Sample Software Co. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
                "US Government Users Restricted Rights - " + //$NON-NLS-1$
                "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                "Contract with Sample Software Co."; //$NON-NLS-1$

    }	

	
}
