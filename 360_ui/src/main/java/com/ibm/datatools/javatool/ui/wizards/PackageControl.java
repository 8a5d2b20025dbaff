/*
 * Builds a package-name row of four widgets in the parent composite: a caption, a text field with
 * package content assist, a label that shows the default-package marker, and a Browse button. Each
 * edit of the text validates the name, stores the result as the package status, marks the name as
 * changed and then calls the subclass hook updatePageStatus. Browse lists the packages under the
 * current package fragment root and writes the chosen name into the text, which runs the same
 * validation. createControl must run before any other method that touches the widgets, and
 * setPackageFragmentRoot decides whether Browse can be used.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.refactoring.contentassist.ControlContentAssistHelper;
import org.eclipse.jdt.internal.ui.refactoring.contentassist.JavaPackageCompletionProcessor;
import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jdt.internal.ui.wizards.NewWizardMessages;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 *
 * This class provides user a package selection control.
 */

abstract public class PackageControl {

	private IPackageFragmentRoot packFragRoot;
	private Label pkgLabel;                    //Caption for package name
	private Text pkgText;                      //Text widget to enter package name
	private Label defaultLbl;                  //label to show [default]
	private Button browseBtn;                  //Browse button to choose package name
	private boolean pkgChanged;                //whether the package name has been changed
	/**
	 * Starts as an OK status, so callers get a non-error status before the user edits anything.
	 */
	private IStatus pkgStatus = new StatusInfo();  //StatusInfo of the package name
	private Composite parentComposite;

	/**
	 * The content assistant on pkgText uses this processor, and setPackageFragmentRoot tells it
	 * which root to propose packages from.
	 */
	protected JavaPackageCompletionProcessor pkgCompletionProcessor = new JavaPackageCompletionProcessor();

	/**
	 * constructor
	 * @param parentComposite
	 */
	public PackageControl (Composite parentComposite) {
		this.parentComposite = parentComposite;
	}

	public void createControl() {

		//package label
		GridData gd = new GridData ();
		gd.horizontalSpan = 4;
		pkgLabel = new Label(parentComposite, SWT.NONE);
		pkgLabel.setText(ResourceLoader.GenFromDBWizardPage_Package);
		gd = new GridData();
		gd.horizontalIndent = 25;
		gd.horizontalSpan = 1;
		pkgLabel.setLayoutData(gd);

		//pkg text
		pkgText = new Text(parentComposite, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		pkgText.setLayoutData(gd);

		// add the assistant to pkg Text
		ControlContentAssistHelper.createTextContentAssistant(pkgText, pkgCompletionProcessor);

		// Runs on every change, including the setText done by browsePackage, so a browsed package
		// is validated just like a typed one.
		pkgText.addModifyListener( new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				pkgChanged = true;
				String pkgName = pkgText.getText();
				if (pkgName.length() > 0) {
					// Checks the name at source and compliance level 1.3; for example "com.acme"
					// passes, while "1abc" gives an error status.
					pkgStatus = JavaConventions.validatePackageName (pkgText.getText(),
							JavaCore.VERSION_1_3, JavaCore.VERSION_1_3 );
					if (!pkgStatus.isOK()) { // prefixes package status with parameter name
						// Builds a new status with the same severity, plugin and code, with the
						// parameter caption put in front of the message so the page can tell which
						// field it refers to.
						pkgStatus = new Status(pkgStatus.getSeverity(), pkgStatus.getPlugin(), pkgStatus.getCode(),
							ResourceLoader.GenFromDBWizardPage_InterfacePackageName+pkgStatus.getMessage(), null);
					}
					// A non-empty name means a package was given, so the default-package marker is
					// covered with blanks.
					defaultLbl.setText("            ");  //$NON-NLS-1$
				}
				else {
					// An empty name means the default package: the marker shows again and the
					// status is a warning, not an error, so the page is not blocked.
					defaultLbl.setText (ResourceLoader.GenFromDBWizardPage_default);
					StatusInfo status = new StatusInfo();
					status.setWarning(ResourceLoader.GenFromDBWizardPage_InterfacePackageName+NewWizardMessages.NewTypeWizardPage_warning_DefaultPackageDiscouraged);
					pkgStatus = status;
				}

				// The subclass combines the new status into the page state.
				updatePageStatus();
			}
		});

		//default lbl
		defaultLbl = new Label(parentComposite, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.minimumWidth = ResourceLoader.GenFromDBWizardPage_default.length();
		defaultLbl.setLayoutData(gd);
		defaultLbl.setText(ResourceLoader.GenFromDBWizardPage_default);

		//browse button
		browseBtn = new Button(parentComposite, SWT.NONE);
		browseBtn.setText(ResourceLoader.GenFromDBWizardPage_Browse);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.widthHint = SWTUtil.getButtonWidthHint(browseBtn);
		browseBtn.setLayoutData(gd);
		// Only a real click opens the chooser; default selection does nothing.
		browseBtn.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				browsePackage(pkgText);
			}
		});

	}

	public void setPackageFragmentRoot (IPackageFragmentRoot root) {
		this.packFragRoot = root;
		pkgCompletionProcessor.setPackageFragmentRoot(root);
		// The button state only changes while the control is enabled, so a disabled control keeps
		// Browse disabled whatever root is set.
		if (pkgText.isEnabled()) {
			if (root == null)
				browseBtn.setEnabled(false);
			else browseBtn.setEnabled(true);
		}
	}

	public boolean isPkgNameChanged () {
		return pkgChanged;
	}

	public void setPkgNameChanged (boolean pkgNameChanged) {
		this.pkgChanged = pkgNameChanged;
	}

	public IStatus getPkgNameStatus () {
		return this.pkgStatus;
	}

	public void setPkgNameStatus (IStatus pkgNameStatus) {
		this.pkgStatus = pkgNameStatus;
	}

	public String getPkgName () {
		return pkgText.getText();
	}

	public Text getPkgText () {
		return this.pkgText;
	}

	public void setEnabled (boolean enable) {
		this.pkgLabel.setEnabled(enable);
		this.pkgText.setEnabled(enable);
		this.defaultLbl.setEnabled(enable);
		// Without a root there is nothing to list, so Browse stays disabled even when enable is
		// true.
		if (packFragRoot == null) {
			browseBtn.setEnabled(false);
		}
		else browseBtn.setEnabled(enable);
	}

	public boolean isEnabled () {
		// The caption's state stands for the whole control, because setEnabled gives the caption
		// and the text the same state.
		return pkgLabel.isEnabled();
	}

	/**
	 * show the package selection dialog to let user choose a package
	 * then set the selected package to the Text widget
	 * @param pkgText
	 */
	protected void browsePackage(Text pkgText) {
		// Null comes back on cancel or when no root is set, and then the text is left as it was.
		IPackageFragment pack = choosePackage();
		if (pack != null) {
			pkgText.setText(pack.getElementName());
		}
	}

	/**
	 * Helper method to let user choose a package
	 * @return selected package
	 */
	protected IPackageFragment choosePackage() {
		IPackageFragmentRoot root = this.packFragRoot;
		if (root == null) {
			return null;
		}
		IJavaElement[] packages= null;
		try {
			// A root that does not exist, or a JavaModelException that is logged, ends in an empty
			// list, so the dialog shows its empty message.
			if (root.exists()) {
				packages= root.getChildren();
			}
		} catch (JavaModelException e) {
			DataUIPlugin.writeLog(e);
		}
		if (packages == null) {
			packages= new IJavaElement[0];
		}
		ElementListSelectionDialog dialog= new ElementListSelectionDialog(
			null, new JavaElementLabelProvider(JavaElementLabelProvider.SHOW_DEFAULT));

		dialog.setIgnoreCase(false);
		dialog.setTitle(NewWizardMessages.NewTypeWizardPage_ChoosePackageDialog_title);
		dialog.setMessage(NewWizardMessages.NewTypeWizardPage_ChoosePackageDialog_description);
		dialog.setEmptyListMessage(NewWizardMessages.NewTypeWizardPage_ChoosePackageDialog_empty);
		dialog.setElements(packages);
		dialog.setHelpAvailable(false);

		if (pkgText.getText() != null) {
			// Preselects the package whose name matches the current text; for an empty text this
			// is the default package.
			IPackageFragment pack= root.getPackageFragment(pkgText.getText());
			dialog.setInitialSelections(new Object[] { pack });
		}

		if (dialog.open() == Window.OK) {
			return (IPackageFragment) dialog.getFirstResult();
		}
		return null;
	}

	/**
	 * Update the status of the page
	 */
	abstract protected void updatePageStatus ();

}
