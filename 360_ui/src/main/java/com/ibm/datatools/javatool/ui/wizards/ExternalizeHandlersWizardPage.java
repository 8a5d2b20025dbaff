/*
 * Provides a JDT new-class wizard page where the user picks a target package and whether to
 * externalize row handlers. createControl builds the inherited package controls, a separator and
 * one check box, then seeds the container and type fields from the Package Explorer selection.
 * Each field change or check-box toggle runs checkHandlerSelection, which marks every annotated
 * method of the owning wizard as eligible or not and sets handlerStatus. doPageStatusUpdate then
 * merges that status with the package status. The page must belong to an
 * ExternalizeHandlersWizard, because checkHandlerSelection casts getWizard() to that type.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ExternalizeHandlersWizardPage extends NewClassWizardPage
{
    protected TypeDeclaration typeDecl;

    protected Button rowHandlerBtn;

    /**
     * Result of the last handler check; it stays null until checkHandlerSelection first runs, and
     * doPageStatusUpdate passes it on as is.
     */
    protected IStatus handlerStatus;

    /**
     * One OK status reused for every passing check; nothing here modifies it, so typeNameChanged
     * and checkHandlerSelection can share the same instance.
     */
    protected StatusInfo goodStatusInfo = new StatusInfo();

    public ExternalizeHandlersWizardPage( TypeDeclaration typeDecl )
    {
        super();
        this.typeDecl = typeDecl;

        setTitle(ResourceLoader.ExternalizeHandlersWizardPage_Title);
        setDescription(ResourceLoader.ExternalizeHandlersWizardPage_ExtHandlerDesc);
    }

    public void createControl( Composite parent )
    {
        initializeDialogUnits(parent);

        Composite composite = new Composite(parent, SWT.NULL);
        composite.setFont(parent.getFont());

        // The header label and the handler composite span all four columns, so each sits on its
        // own row across the full width of the inherited package controls.
        int nColumns = 4;

        GridLayout layout = new GridLayout();
        layout.numColumns = nColumns;
        composite.setLayout(layout);

        Label conInfoLbl = new Label(composite, SWT.NONE);
        conInfoLbl.setText(ResourceLoader.ExternalizeHandlersWizardPage_JavaPkgLbl);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = nColumns;
        gd.horizontalAlignment = GridData.FILL;
        conInfoLbl.setLayoutData(gd);

        createPackageControls(composite, nColumns);

        createSeparator(composite, nColumns);

        createHandlerTypeControls(composite, nColumns);

        setControl(composite);
        initializeControls();
        Dialog.applyDialogFont(composite);

        // Set help context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.ui.externalizeHandlersWizardPage");
    }

    protected void initializeControls()
    {
        IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();
        // The Package Explorer selection seeds both the container and the type fields only when
        // the view is open and its selection is structured; with any other selection type, neither
        // field is initialized.
        IViewPart pkgExplorer = page.findView("org.eclipse.jdt.ui.PackageExplorer"); //$NON-NLS-1$
        if (pkgExplorer != null)
        {
            ISelection selection = pkgExplorer.getSite().getSelectionProvider().getSelection();

            if (selection instanceof IStructuredSelection)
            {
                IJavaElement jelem = getInitialJavaElement((IStructuredSelection) selection);
                initContainerPage(jelem);
                initTypePage(jelem);
            }
        }
        else
        {
            // Init the fields we need for the New Class Wizard
            initContainerPage(null);
        }
    }

    /**
     * The check box lives in its own one-column composite, so the four-column grid only sets that
     * composite's span and width.
     */
    protected void createHandlerTypeControls( Composite composite, int nColumns )
    {
        // Create a composite to hold the handler type controls
        Composite connComposite = new Composite(composite, SWT.NONE);

        Label conInfoLbl = new Label(connComposite, SWT.NONE);
        conInfoLbl.setText(ResourceLoader.ExternalizeHandlersWizardPage_SelectHandlerType);

        GridLayout layout = new GridLayout();
        connComposite.setLayout(layout);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = nColumns;
        gd.horizontalAlignment = GridData.FILL;
        connComposite.setLayoutData(gd);

        rowHandlerBtn = new Button(connComposite, SWT.CHECK);
        rowHandlerBtn.setText(ResourceLoader.ExternalizeHandlersWizardPage_ExtRowHandlers);
        // The box starts checked, so the first handler check yields the OK status unless the user
        // clears it.
        rowHandlerBtn.setSelection(true);
        rowHandlerBtn.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected( SelectionEvent e )
            {
            }

            public void widgetSelected( SelectionEvent e )
            {
                checkHandlerSelection();
                doPageStatusUpdate();
            }
        });
    }

    /**
     * Overrides type-name validation to always report OK, so the type name field never blocks this
     * page.
     */
    protected IStatus typeNameChanged()
    {
        return goodStatusInfo;
    }

    /**
     * Runs after the inherited validation so the handler result is recomputed and included each
     * time the page status is rebuilt.
     */
    protected void handleFieldChanged( String fieldName )
    {
        super.handleFieldChanged(fieldName);

        // Might need to recheck the row / result set handlers here.
        checkHandlerSelection();
        doPageStatusUpdate();
    }

    protected void checkHandlerSelection()
    {
        ArrayList<ExternalizeHandlersWizard.MethodDeclarationInfo> annotatedMethods = ((ExternalizeHandlersWizard)this.getWizard()).getAnnotatedMethods();
        if( annotatedMethods != null ) {
            boolean rowHandlerSelected = this.rowHandlerBtn.getSelection();
            Iterator<ExternalizeHandlersWizard.MethodDeclarationInfo> iterator = annotatedMethods.iterator();
            
            // Check each declaration.  Only the ROW handler is supported
            while(iterator.hasNext()) {
                ExternalizeHandlersWizard.MethodDeclarationInfo methodDeclarationInfo = iterator.next();
                // Every method is reset first, so a stale eligible flag can't survive an uncheck.
                // A method becomes eligible only if the box is checked, it supports a row handler,
                // and none was found for it; with supports=true and found=true it stays false.
                methodDeclarationInfo.setEligibleMethod(false);
                if (rowHandlerSelected && methodDeclarationInfo.isSupportsRowHandler() && !methodDeclarationInfo.isRowHandlerFound()) {
                    methodDeclarationInfo.setEligibleMethod(true);
                } 
            }
        }
        
        // Clearing the box yields an error status carrying the "one handler type needed" message,
        // so at least one handler type must stay selected.
        if (rowHandlerBtn.getSelection()) {
            handlerStatus = goodStatusInfo;
        } else {
            handlerStatus = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.ui", IStatus.ERROR,
                    ResourceLoader.ExternalizeHandlersWizardPage_OneHandlerTypeNeeded, null);
        }
    }

    protected void doPageStatusUpdate()
    {
        // Create status info for handler type selection
        IStatus[] status = new IStatus[] { fPackageStatus, handlerStatus };
        // Combines the inherited package status with the handler status; the order of the array
        // doesn't decide which one is shown.
        updateStatus(status);
    }
}
