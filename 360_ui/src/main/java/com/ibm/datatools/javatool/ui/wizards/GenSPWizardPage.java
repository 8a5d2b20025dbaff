package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Base page that lays out package, type name and superclass controls, adds subclass controls, and
 * keeps the package in step with the class page until the user edits it.
 */
public abstract class GenSPWizardPage extends NewClassWizardPage {

    boolean packageChanged = false;

    public GenSPWizardPage() {
        super();
    }

    public void createControl(Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);
        int nColumns = 4;

        GridLayout layout = new GridLayout();
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        layout.numColumns = nColumns;
        composite.setLayout(layout);

        // pick & choose the wanted UI components

        createPackageControls(composite, nColumns);
        createTypeNameControls(composite, nColumns);

        Control[] children = composite.getChildren();
        // Relies on createTypeNameControls leaving the type name text as the second-to-last child;
        // changing the call order makes this pick another control or fail the GridData cast.
        Control text = children[children.length - 2];
        GridData gd = (GridData) text.getLayoutData();
        gd.grabExcessHorizontalSpace = true;

        createSuperClassControls(composite, nColumns);
        createSeparator(composite, nColumns);

        createGenControls(composite, nColumns);

        setControl(composite);
        setFocus();

        // Init structured selection (first page)
        IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();
        IViewPart pkgExplorer = page.findView("org.eclipse.jdt.ui.PackageExplorer"); //$NON-NLS-1$
        // Without a Package Explorer view only the container is initialized, with null.
        if (pkgExplorer != null) {
            ISelection selection = pkgExplorer.getSite().getSelectionProvider().getSelection();
            if (selection instanceof IStructuredSelection) {
                IJavaElement jelem = getInitialJavaElement((IStructuredSelection) selection);
                initContainerPage(jelem);
                initTypePage(jelem);
            }
        } else {
            initContainerPage(null);
        }

        // Reset the flag once all the controls exist and have been initialized
        packageChanged = false;
    }

    protected abstract void createGenControls(Composite composite, int nColumns);

    @Override
    protected IStatus packageChanged() {
        // The package has changed; remember it so that setVisible()
        // does not overwrite the package selection.
        packageChanged = true;
        // Initialization also comes through here, which is why createControl resets the flag at
        // its end.
        return super.packageChanged();
    }

    // save and restore the packageChanged flag
    // in case of the container field changing
    @Override
    protected void handleFieldChanged(String fieldName) {
        // A container change alone must not count as a package edit, so the flag is restored after
        // the base class handles it.
        boolean savePackageChanged = packageChanged;
        super.handleFieldChanged(fieldName);
        if (fieldName == CONTAINER)
            packageChanged = savePackageChanged;
    }

    public void setVisible(boolean visible) {

        if (visible) {
            // Get the package fragment root from the Class page(Page 1)
            // and always sync our package fragment root when page displays
            setPackageFragmentRoot(((GenSPCodeWizard) getWizard()).getClassPage().getPackageFragmentRoot(), false);

            // Once the user has picked a package it is left alone when the page is shown again.
            if (!packageChanged) {
                // Get the interface package from the page-1 controls
                // and set the package fragment in our text control
                GenFromDBWizardPage classPage = ((GenSPCodeWizard) getWizard()).getClassPage();
                String packName = classPage.getInterfacePkgName();
                IPackageFragment interfacePkg = getPackageFragmentRoot().getPackageFragment(packName);
                setPackageFragment(interfacePkg, true);

                // Reset the modified state -- we are reset to original state on page.
                packageChanged = false;
            }
        }

        // Called after syncing so the page appears with the updated values.
        super.setVisible(visible);
    }

    public boolean isPackageChanged() {
        return packageChanged;
    }
}
