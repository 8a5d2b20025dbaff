package com.ibm.datatools.javatool.ui.widgets;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaModel;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.wizards.NewWizardMessages;
import org.eclipse.jdt.internal.ui.wizards.TypedElementSelectionValidator;
import org.eclipse.jdt.internal.ui.wizards.TypedViewerFilter;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jdt.ui.JavaElementSorter;
import org.eclipse.jdt.ui.StandardJavaElementContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * Composite that adds a checkBox to enable or disable the profiler, a text box
 * showing the JCC config folder and a button to browse for the folder
 * 
 * 
 */
public class ProfilerWidgetComposite extends Composite implements
		SelectionListener, ModifyListener {

	private String DEFAULT_JCCCONFIG_LOC = "";
	private Button enableProfiler; // checkbox to enable/disable profiler
	private Button browseButton; // button to browse for folder
	protected Text jccConfigDir; // Text to show JCC config folder
	private String projectPath;
	private IProject proj;

	/**
	 * With this constructor proj stays null, so setDefaultValues finds no source paths and leaves
	 * the folder text at DEFAULT_JCCCONFIG_LOC.
	 */
	public ProfilerWidgetComposite(Composite parent, int style, String projPath) {
		super(parent, style);
		projectPath = projPath;
		createControls();
	}

	public ProfilerWidgetComposite(Composite parent, int style, IProject proj) {
		super(parent, style);
		this.proj = proj;
		createControls();
	}

	private void createControls() {
		Composite composite = this;
		// configure composite layout constraints
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;

		// configure composite layout data constraints
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);

		composite.setLayout(gridLayout);

		// Order matters. addJCCConfigFile reads enableProfiler's selection, and setDefaultValues
		// writes into jccConfigDir, so both must already exist.
		addEnableProfiler(composite);
		addJCCConfigFile(composite);
		setDefaultValues();

	}

	private void addEnableProfiler(Composite parentcomposite) {
		// spacer label above the checkbox
		new Label(parentcomposite, SWT.NONE);
		// "Enable profiler" checkbox
		enableProfiler = new Button(parentcomposite, SWT.CHECK | SWT.LEFT);

		enableProfiler.setText(ResourceLoader.DataWizardPage1_enableProfier);
		// The profiler starts off, so the folder row below starts disabled.
		enableProfiler.setSelection(false);

		// GridData constraints
		GridData data = new GridData();
		enableProfiler.setLayoutData(data);
		enableProfiler.addSelectionListener(this);

	}
	
	/**
	 * This resets to an empty folder, not to the first source folder that setDefaultValues picks.
	 */
	public void setDefault(){
		if (enableProfiler != null)
			enableProfiler.setSelection(false);
		
		if (jccConfigDir != null)
			jccConfigDir.setText(DEFAULT_JCCCONFIG_LOC);
	}

	private void addJCCConfigFile(Composite composite) {
		// inner composite
		Composite annDirComposite = new Composite(composite, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		annDirComposite.setLayout(layout);

		// GridData constraints
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The indent lines the folder row up under the checkbox text rather than its box.
		gd.horizontalIndent = 18; // set indent under checkbox
		annDirComposite.setLayoutData(gd);

		// label
		Label l = new Label(annDirComposite, SWT.NONE);
		gd = new GridData();
		l.setLayoutData(gd);
		l.setText(ResourceLoader.DataWizardPage1_JCCConfigFile);

		// text
		jccConfigDir = new Text(annDirComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		jccConfigDir.setLayoutData(gd);
		jccConfigDir.setEditable(false); // read only text

		// browse button
		browseButton = new Button(annDirComposite, SWT.NONE);
		gd = new GridData();
		browseButton.setLayoutData(gd);
		browseButton.setText(ResourceLoader.DataWizardPage1_Browse);
		browseButton.addSelectionListener(this);
		
		// Sets the folder controls' starting enabled state from the checkbox.
		setProfilerEnablement();
	}
	

	/**
	 * Shows the first source folder relative to the project, e.g. "/MyProj/src" becomes "src".
	 * Falls back to the default when there is no project, no Java nature, a classpath error or no
	 * source entry.
	 */
	private void setDefaultValues(){
		List srcDirs = getSourcePaths(proj);
		if (srcDirs == null || srcDirs.isEmpty()
				|| ((Path) srcDirs.get(0)).toString().length() <= 0) {
			jccConfigDir.setText(DEFAULT_JCCCONFIG_LOC);
		} else {
			jccConfigDir.setText(((Path) srcDirs.get(0)).toString());
		}

	}
	private void setProfilerEnablement() {

		// Set the appropriate grayed-out state for the folder controls
		browseButton
				.setEnabled(enableProfiler
						.getSelection());
		jccConfigDir
				.setEnabled(enableProfiler
						.getSelection());

	}

	public void widgetDefaultSelected(SelectionEvent arg0) {
		// do nothing

	}

	/**
	 * One listener serves both buttons, so the event source decides the action.
	 */
	public void widgetSelected(SelectionEvent event) {

		Object obj = event.getSource();
		if (obj == browseButton) {
			openBrowseButton();
		} else if (obj == enableProfiler) {
			setProfilerEnablement();

		}

	}

	public void openBrowseButton() {

		IPackageFragmentRoot root = chooseSourceFolder();
		if (root != null)
			setPackageFragmentRoot(root, true);
	}

	public void setPackageFragmentRoot(IPackageFragmentRoot root,
			boolean canBeModified) {

		String str = "";
		if (root != null) {
			// Root paths are workspace-absolute, e.g. "/MyProj/src" becomes "src". A root that is
			// the project folder has one segment and yields "".
			if (root.getPath().segmentCount() > 1)
				str = root.getPath().removeFirstSegments(1).makeRelative()
						.toString();
		}

		jccConfigDir.setText(str);
	}

	/**
	 * Opens a dialog that shows the project tree filtered to source folders
	 * 
	 * @return the chosen package fragment root, or null if none was chosen
	 */
	@SuppressWarnings("unchecked")
	public IPackageFragmentRoot chooseSourceFolder() {
		IJavaElement initElement = null;

		// class to validate the user's selection
		Class[] acceptedClasses = new Class[] { IPackageFragmentRoot.class,
				IJavaProject.class };

		TypedElementSelectionValidator validator = new TypedElementSelectionValidator(
				acceptedClasses, false) {
			// A project is valid only when its own folder is a package fragment root. Roots must
			// be source roots. Anything else passes, and a model error makes the selection
			// invalid.
			public boolean isSelectedValid(Object element) {

				try {
					if (element instanceof IJavaProject) {
						IJavaProject jproject = (IJavaProject) element;
						IPath path = jproject.getProject().getFullPath();
						if (jproject.findPackageFragmentRoot(path) != null) {
							// package fragment root must not be
							// exclusion-filtered
							return true;
						}
						return false;
					}
					if (element instanceof IPackageFragmentRoot) {
						if (((IPackageFragmentRoot) element).getKind() == IPackageFragmentRoot.K_SOURCE) {
							return true;
						}
						return false;
					}
					return true;
				} catch (JavaModelException e) {

				}
				return false;
			}
		};

		// The tree shows the model, projects and roots, but non-source roots are hidden by select
		// below.
		acceptedClasses = new Class[] { IJavaModel.class,
				IPackageFragmentRoot.class, IJavaProject.class };

		// class to guide (filter) project tree component
		ViewerFilter filter = new TypedViewerFilter(acceptedClasses) {
			public boolean select(Viewer viewer, Object parent, Object element) {
				if (element instanceof IPackageFragmentRoot) {
					try {
						if (((IPackageFragmentRoot) element).getKind() == IPackageFragmentRoot.K_SOURCE) {
							return true;
						}
						return false;
					} catch (JavaModelException e) {
						return false;
					}
				}
				return super.select(viewer, parent, element);
			}
		};

		ResourcesPlugin.getWorkspace().getRoot();

		StandardJavaElementContentProvider provider = new StandardJavaElementContentProvider();

		ILabelProvider labelProvider = new JavaElementLabelProvider(
				JavaElementLabelProvider.SHOW_DEFAULT);

		// use project dialog to show the folder selection
		ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(
				getShell(), labelProvider, provider);

		dialog.setValidator(validator);
		dialog.setSorter(new JavaElementSorter());
		dialog
				.setTitle(NewWizardMessages.NewContainerWizardPage_ChooseSourceContainerDialog_title);
		dialog
				.setMessage(NewWizardMessages.NewContainerWizardPage_ChooseSourceContainerDialog_description);
		dialog.addFilter(filter);
		// The tree is limited to this composite's project.
		dialog.setInput(JavaCore.create(proj));
		dialog.setInitialSelection(initElement);
		dialog.setHelpAvailable(false);

		if (dialog.open() == Window.OK) {

			// get the user selected result
			Object element = dialog.getFirstResult();
			// Choosing the project means the project folder itself is the source root.
			if (element instanceof IJavaProject) {
				final IJavaProject jproject = (IJavaProject) element;
				return jproject.getPackageFragmentRoot(jproject.getProject());

			} else if (element instanceof IPackageFragmentRoot) {
				return (IPackageFragmentRoot) element;
			}
			

		} else {
			// On cancel the caller leaves the folder text unchanged.
			return null; 
		}
		return null;

	}

	/**
	 * Listener callback for modify events.
	 */
	public void modifyText(ModifyEvent event) {

	}

	/**
	 * @return true if the profiler checkbox is selected, else false.
	 */
	public boolean isProfiler() {
		return enableProfiler.getSelection();
	}

	public void setIsProfiler(boolean isProfiler) {
		// setSelection fires no selection event, so the folder controls are updated here.
		enableProfiler.setSelection(isProfiler);
		setProfilerEnablement();
	}

	public void enableIsProfilerChkBox(boolean enable) {
		enableProfiler.setEnabled(enable);
	}

	/** Another project chosen: its first source folder is the folder offered. */
	public void setProject(IProject project) {
		this.proj = project;
		setDefaultValues();
	}

	/**
	 * Returns the chosen JCC config folder.
	 * 
	 * @return a String containing the JCC config folder, or an empty String
	 */
	public String getjccConfigDir() {

		// Returns "" instead of failing when the text control does not exist.
		if (jccConfigDir != null) {
			return jccConfigDir.getText();
		} else {
			return ""; // $NON-NLS-1$
		}

	}

	/*
	 * Returns a List of IPaths for the source classpath entries associated with
	 * this project.
	 */
	public static List<IPath> getSourcePaths(IProject p) {
		// A null return means the paths could not be determined, which is distinct from an empty
		// list. Callers must check for both.
		if (p == null) {
			return null;
		}
		try {
			// Retrieve all classpath entries for this project
			IJavaProject javaProj = p.getNature("org.eclipse.jdt.core.javanature") == null ? null : JavaCore.create(p); //$NON-NLS-1$
			if (javaProj == null) {
				return null;
			}
			IClasspathEntry[] cp = null;
			try {
				cp = javaProj.getRawClasspath();
			} catch (JavaModelException jmex) {
			
				return null;
			}
			List<IPath> sourcePaths = new ArrayList<IPath>();
			for (int i = 0; i < cp.length; i++) {
				if (cp[i].getEntryKind() == IClasspathEntry.CPE_SOURCE) {
					// Dropping the first segment removes the project name, e.g. "/MyProj/src/java"
					// becomes "src/java". A source entry at the project root becomes empty and is
					// skipped.
					Path srcPath = (Path) cp[i].getPath().removeFirstSegments(
							1);
					// Get the source path name
					if (srcPath.toString().length() > 0) {
						sourcePaths.add(srcPath);
					}
				}
			}
			return sourcePaths;

		} catch (CoreException cex) {
			return null;
		}

	}

}
