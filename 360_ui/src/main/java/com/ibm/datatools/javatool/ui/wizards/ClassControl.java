/*
 * Provides an abstract row of widgets (a label, a text field and a Browse button) for entering a
 * class name, and checks that class against the Java project of the current package fragment root.
 * The constructor picks the label and message texts from the class type, and createControl builds
 * the widgets and sets an initial error status. Each edit to the text re-runs checkIfTypeExists
 * and then calls the subclass's updatePageStatus. Browse opens a type dialog whose scope depends
 * on the class type, and the chosen name is written back into the text, which triggers the same
 * validation. Call createControl before setPackageFragmentRoot, setEnabled or the getters, because
 * they all use the widgets it creates.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchConstants;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.internal.ui.dialogs.TypeSelectionDialog2;
import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jdt.ui.dialogs.TypeSelectionExtension;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

public abstract class ClassControl {
    /**
     * Class type codes passed to the constructor; the label texts only tell BEAN_CLASSTYPE apart
     * from the rest, while validation and browsing also tell row handlers apart from call
     * handlers.
     */
    public static final int BEAN_CLASSTYPE = 1;
    public static final int ROWHANDLER_CLASSTYPE = 2;
    public static final int CALLHANDLER_CLASSTYPE = 3;

    protected IPackageFragmentRoot packFragRoot;
    protected Composite classComposite;
    protected Label classLbl;
    protected Text classText;
    protected Button browseBtn;
    protected String labelText;
    protected String errMsgLabelText;
    protected int nColumns;
    /**
     * Latest validation result, shown to the page through getStatus; it is replaced on every text
     * edit and by updateControlStatus.
     */
    protected IStatus classTextStatus;
    protected TypeSelectionExtension extension;
    protected int classType;
    protected String browseTitle, browseMsg;

    /** 
     * @param classTypeIn one of the types - 1=Bean type, 2=RowHandler type and 3=CallHandler type.
     * @param compositeParent The composite parent in which the widgets will be placed.
     * @param nColumnsIn The number of columns in the given composite.
     */
    public ClassControl(int classTypeIn, Composite compositeParent, int nColumnsIn) {
        classComposite = compositeParent;
        classType = classTypeIn;
        nColumns = nColumnsIn;

        // Any value other than BEAN_CLASSTYPE, including an unknown one, gets the handler texts.
        if (classType == BEAN_CLASSTYPE) {
            labelText = ResourceLoader.GenFromDBWizardPage_BeanClass;
            errMsgLabelText = ResourceLoader.ClassControl_BeanClassErrLabel;
            browseTitle = ResourceLoader.GenFromDBWizardPage_BeanClassTitle;
            browseMsg = ResourceLoader.GenFromDBWizardPage_BeanClassDesc;
        }
        else {
            labelText = ResourceLoader.GenFromDBWizardPage_HandlerClass;
            errMsgLabelText = ResourceLoader.ClassControl_HandlerClassErrLabel;
            browseTitle = ResourceLoader.GenFromDBWizardPage_HandlerClassTitle;
            browseMsg = ResourceLoader.GenFromDBWizardPage_HandlerClassDesc;
        }
    }

    public void createControl() {
        classLbl = new Label(classComposite, SWT.NONE);
        classLbl.setText(labelText);

        GridData gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalIndent = 25;
        classLbl.setLayoutData(gd);

        classText = new Text(classComposite, SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        // The text spans every column except the label's and the button's, so the three widgets
        // fill one row; with nColumns 4 the text spans 2 columns.
        gd.horizontalSpan = nColumns - 2;
        classText.setLayoutData(gd);
        // This fires on every change of the text, including changes made by setClassName and
        // browseClasses, so those changes are validated too.
        classText.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                final String typeName = classText.getText();
                classTextStatus = checkIfTypeExists(typeName, classType);
                updatePageStatus();
            }
        });

        browseBtn = new Button(classComposite, SWT.NONE);
        browseBtn.setText(ResourceLoader.GenFromDBWizardPage_Browse);
        gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalAlignment = GridData.FILL;
        gd.widthHint = SWTUtil.getButtonWidthHint(browseBtn);
        browseBtn.setLayoutData(gd);
        browseBtn.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                browseClasses();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // The first status is a "class does not exist" error built for an empty name without any
        // lookup, so the page cannot complete before a class is entered.
        StatusInfo statusInfo = new StatusInfo();
        String typeName = ""; //$NON-NLS-1$
        Object[] args = { typeName };
        String errMsg = NLS.bind(ResourceLoader.GenFromDBWizardPage_ClassNotExist, args);
        errMsg = errMsgLabelText + " " + errMsg; //$NON-NLS-1$
        statusInfo.setError(errMsg);
        classTextStatus = statusInfo;
    }

    /**
     * Reads classText and browseBtn, so createControl must already have run.
     */
    public void setPackageFragmentRoot(IPackageFragmentRoot packRoot) {
        packFragRoot = packRoot;

        /********************************************************************************
         * If the class control is enabled, use the package fragment root 
         * to enable/disable the browse button. 
         ********************************************************************************/
        if (classText.isEnabled()) {
            // Browse needs a root to build its search scope, so it is enabled only while a root is
            // set; when the text is disabled the button is left as it is.
            if (packRoot == null) {
                browseBtn.setEnabled(false);
            }
            else {
                browseBtn.setEnabled(true);
            }
        }
    }

    /**
     * method to enable or disable this class control
     * @param enable
     */
    public void setEnabled(boolean enable) {
        // Enabling never turns Browse on while no root is set; setPackageFragmentRoot later
        // enables it if the text is enabled.
        classLbl.setEnabled(enable);
        classText.setEnabled(enable);

        /********************************************************************************
         * If the class control is enabled, use the package fragment root 
         * to enable/disable the browse button. If the package fragment 
         * root is null, do not allow the browse button to be enabled.
         ********************************************************************************/
        if (packFragRoot == null) {
            browseBtn.setEnabled(false);
        }
        else {
            browseBtn.setEnabled(enable);
        }
    }

    public boolean isEnabled() {
        return classText.isEnabled();
    }

    public void setClassName(String className) {
        classText.setText(className);
    }

    public String getClassName() {
        return classText.getText();
    }

    public Text getClassTextControl() {
        return classText;
    }

    public IStatus getStatus() {
        return classTextStatus;
    }

    /**
     * Re-validates the current text (for example after the root changes) but does not call
     * updatePageStatus, so the caller must refresh the page itself.
     */
    public void updateControlStatus() {
        classTextStatus = checkIfTypeExists(classText.getText(), classType);
    }

    /**
     * Called after each text edit, once classTextStatus holds the new result.
     */
    protected abstract void updatePageStatus();

    /**
     * check if the class exists, and if not, set an error status
     */
    protected IStatus checkIfTypeExists(String typeName, int classType) {
        // A new StatusInfo carries no error, so with a null root any name, even an empty one,
        // passes.
        StatusInfo status = new StatusInfo();
        String errMsg;
        IType handler = null;

        if (packFragRoot != null) {
            IJavaProject javaProject = getJavaProject(packFragRoot);
            try {
                // A lookup that throws is treated like a missing type and leaves handler null.
                handler = javaProject.findType(typeName);
            }
            catch (JavaModelException e) { /* do nothing, just don't set the handler */
            }

            errMsg = null;
            if (handler == null) {
                Object[] args = { typeName };
                errMsg = NLS.bind(ResourceLoader.GenFromDBWizardPage_ClassNotExist, args);
                errMsg = errMsgLabelText + " " + errMsg; //$NON-NLS-1$
                status.setError(errMsg);
            }
            // check if the handler type extends the row handler or call handler interface
            else if (classType == ROWHANDLER_CLASSTYPE || classType == CALLHANDLER_CLASSTYPE) {
                try {

                    // The supertype hierarchy holds all superclasses and implemented interfaces of
                    // the type, so an indirect implementation also passes.
                    ITypeHierarchy hierarchy = handler.newSupertypeHierarchy(new NullProgressMonitor());

                    String hierName = null;
                    Object[] args = { typeName };
                    if (classType == ROWHANDLER_CLASSTYPE) {
                        hierName = "com.ibm.pdq.runtime.handlers.RowHandler";
                        errMsg = NLS.bind(ResourceLoader.GenFromDBWizardPage_NotRowHandler, args);
                        errMsg = errMsgLabelText + " " + errMsg; //$NON-NLS-1$
                    }
                    else if (classType == CALLHANDLER_CLASSTYPE) {
                        hierName = "com.ibm.pdq.runtime.handlers.CallHandlerWithParameters";
                        errMsg = NLS.bind(ResourceLoader.GenFromDBWizardPage_NotCallHandler, args);
                        errMsg = errMsgLabelText + " " + errMsg; //$NON-NLS-1$
                    }

                    IType type = javaProject.findType(hierName);

                    // When the hierarchy lacks the interface type, the error text prepared above
                    // for the class type becomes the status.
                    if (!hierarchy.contains(type)) {
                        // the type doesn't implement the correct interface
                        status.setError(errMsg);
                    }
                }
                catch (JavaModelException e) {
                    // A lookup failure here is only logged, and the status returned carries no
                    // error.
                    DataUIPlugin.writeLog(e);
                }
            }

        }

        return status;
    }

    /**
     * Go prompt the user to pick a class.
     */
    protected void browseClasses() {
        // Setting the text fires the modify listener, which validates the chosen class and updates
        // the page.
        IType type = chooseClass();
        if (type != null) {
            classText.setText(type.getFullyQualifiedName('.'));
        }
    }

    /**
     * Prompt the user to pick a class.
     * 
     * @return the selected type or <code>null</code> if there is none.
     */
    protected IType chooseClass() {
        IPackageFragmentRoot root = packFragRoot;
        // Without a root there is no project to search, so no dialog is shown.
        if (root == null) {
            return null;
        }

        IJavaSearchScope scope = null;

        // Bean classes can be any class in the root's project; handler classes are limited to the
        // subtypes of the handler interface.
        if (classType == BEAN_CLASSTYPE) {
            IJavaElement[] elements = new IJavaElement[] { root.getJavaProject() };
            scope = SearchEngine.createJavaSearchScope(elements);
        }
        // get the specific type for the handler interface
        else {
            IJavaProject javaProject = getJavaProject(packFragRoot);

            String hierName = null;
            // get hierarchy for RowHandler interface class
            if (classType == ROWHANDLER_CLASSTYPE) {
                hierName = "com.ibm.pdq.runtime.handlers.RowHandler";
            }
            // get hierarchy for CallHandler interface class
            else if (classType == CALLHANDLER_CLASSTYPE) {
                hierName = "com.ibm.pdq.runtime.handlers.CallHandlerWithParameters";
            }

            try {
                IType hierType = javaProject.findType(hierName);

                // If the interface is not on the project's class path, an information box names it
                // and scope stays null, so no dialog opens.
                if (hierType != null) {
                    scope = SearchEngine.createHierarchyScope(hierType);
                }
                else {
                    MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.OK | SWT.ICON_INFORMATION);

                    messageBox.setText(ResourceLoader.ClassControl_BrowseErrorTitle);
                    String errMsg = NLS.bind(ResourceLoader.ClassControl_notOnClassPath, new Object[] { hierName });
                    messageBox.setMessage(errMsg);
                    messageBox.open();

                }
            }
            catch (JavaModelException e) {
                DataUIPlugin.writeLog(e);
            }
        }
        if (scope != null) {
            // Only classes are listed, and the dialog's filter starts with whatever is already
            // typed.
            TypeSelectionDialog2 dialog = new TypeSelectionDialog2(classComposite.getShell(), false, null, scope, IJavaSearchConstants.CLASS, null);
            dialog.setTitle(browseTitle);
            dialog.setMessage(browseMsg);
            dialog.setFilter(classText.getText());

            if (dialog.open() == Window.OK) {
                // The first selected result is returned; cancelling the dialog returns null.
                return (IType) dialog.getFirstResult();
            }
        }
        return null;
    }

    protected IJavaProject getJavaProject(IPackageFragmentRoot packFragRoot) {
        IJavaProject javaProject = null;

        if (packFragRoot != null) {
            // The project is found from the root's workspace path made relative, so "/proj/src" is
            // passed as "proj/src".
            IProject p = GenCodeData.getProjectFromContainer(packFragRoot.getPath().makeRelative().toString());
            javaProject = ProjectHelper.getJavaProject(p);
        }

        return javaProject;
    }
}
