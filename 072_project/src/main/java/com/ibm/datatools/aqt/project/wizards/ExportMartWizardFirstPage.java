/*
 * Builds the first page of the data-mart export wizard, where the user picks an accelerator
 * project, checks the marts to export in a tree, and names an existing target directory. Tree
 * checks and the initial workbench selection fill dataMartsToExport, which maps each accelerator
 * project to its checked marts; the count label and the completeness check both read that map. The
 * path field, the browse dialog and the restored setting each write pathAsString, and
 * testIfPageIsComplete runs after every change. The stored-path branch of createControl reads
 * selection, so setSelection is expected with a non-null selection before createControl runs;
 * saveSettings writes the path back to the dialog settings.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.Activator;
import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public class ExportMartWizardFirstPage extends WizardPage
{
	/**
	 * Current target directory text, written by the modify listener, the browse handler and the
	 * restored setting; it stays null until one of them sets it.
	 */
	String pathAsString;
	/**
	 * Name of the project whose marts the tree shows, taken from the initial selection or the
	 * project combo and passed to the content provider.
	 */
	String filterProject;
	
	/**
	 * A project is a key only while it has at least one checked mart, because removeMartFromMap
	 * drops empty sets and addAcceleratorProjectToMap skips projects without marts, so isEmpty
	 * means nothing is checked; getDataMartsForExport returns this same map.
	 */
	final HashMap<IAcceleratorProject, Set<IMart>> dataMartsToExport = new HashMap<IAcceleratorProject, Set<IMart>>();
	ContainerCheckedTreeViewer treeViewer;
	private IStructuredSelection selection;
	/**
	 * Shows the sum of all set sizes in dataMartsToExport, starting at 0.
	 */
	Text mMartsSelectedText;
	
	private static final String EXPORT_WIZARD = "AQT_EXPORT_MART_WIZARD"; //$NON-NLS-1$
    private static final String EXPORT_DIRECTORY = "AQT_EXPORT_DIRECTORY"; //$NON-NLS-1$
	
    private IDialogSettings settings;

	/**
	 * The page starts incomplete, and the settings section is looked up or created here so the
	 * path restore and saveSettings have a section to use.
	 */
	protected ExportMartWizardFirstPage(String pageName)
	{
		super(pageName);
	    this.setPageComplete(false);
	    setTitle(AqtWizardMessages.EXPORT_FIRST_PAGE_TITLE);
	    setMessage(AqtWizardMessages.EXPORT_FIRST_PAGE_MESSAGE);
	    
        settings = Activator.getDefault().getDialogSettings().getSection(EXPORT_WIZARD);
        if (settings == null)
        {
            settings = Activator.getDefault().getDialogSettings().addNewSection(EXPORT_WIZARD);
        }
	}

	/**
	 * The browse button is pinned top-right, the label and text are centred vertically on it, and
	 * the text stretches between label and button.
	 */
	private Composite createGroupForTargetSystemPath(Composite parent)
	{
		Composite tmpComposite = new Composite(parent, SWT.NONE);

		FormLayout tmpLayout = new FormLayout();
		tmpComposite.setLayout(tmpLayout);

		Label pathLabel = new Label(tmpComposite, SWT.NONE);
		pathLabel.setText(AqtWizardMessages.DESTINATION_LABEL);

		final Text textFieldPath = new Text(tmpComposite, SWT.BORDER);

		Button browseFileSystem = new Button(tmpComposite, SWT.PUSH);
		browseFileSystem.setText(AqtWizardMessages.BROWSE_BUTTON);

		FormData browseFileSystemFormData = new FormData();
		{
			browseFileSystemFormData.top = new FormAttachment(0, 4);
			browseFileSystemFormData.right = new FormAttachment(100, -4);
		}
		browseFileSystem.setLayoutData(browseFileSystemFormData);

		FormData pathLabelFormData = new FormData();
		{
			pathLabelFormData.top = new FormAttachment(browseFileSystem, 0,
					SWT.CENTER);
			pathLabelFormData.left = new FormAttachment(0, 4);
		}
		pathLabel.setLayoutData(pathLabelFormData);

		FormData textFieldPathFormData = new FormData();
		{
			textFieldPathFormData.top = new FormAttachment(browseFileSystem, 0,
					SWT.CENTER);
			textFieldPathFormData.left = new FormAttachment(pathLabel, 4);
			textFieldPathFormData.right = new FormAttachment(browseFileSystem,
					-4);
		}
		textFieldPath.setLayoutData(textFieldPathFormData);
		textFieldPath.setToolTipText(AqtWizardMessages.ExportMartWizardFirstPage_PathToolTip);

		browseFileSystem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleBrowseFileSystem(textFieldPath);
			}
		});
		
		// setText runs before the modify listener is attached, so restoring the path fires no
		// listener and pathAsString must be set by hand.
		String path = settings.get(EXPORT_DIRECTORY);
		if (path != null)
		{
			textFieldPath.setText(path);
			pathAsString = path;
			if (!selection.isEmpty())
				testIfPageIsComplete();
		}
		// Each keystroke updates pathAsString and revalidates, so the page state follows the text
		// at all times.
		textFieldPath.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent arg0)
			{
				pathAsString = textFieldPath.getText();
				testIfPageIsComplete();
			}
		});
		
		return tmpComposite;
	}

	/**
	 * Lays out a group holding the checkbox tree with the selected-mart counter beneath it.
	 */
	private Composite createGroupForSelectingMartsToExport(Composite parent)
	{
		Composite tmpComposite = new Composite(parent, SWT.NONE);

		FormLayout tmpLayout = new FormLayout();
		tmpComposite.setLayout(tmpLayout);

		Group group = new Group(tmpComposite, SWT.NONE);
		group.setText(AqtWizardMessages.SELECT_TABLE_LABEL);
		FormLayout groupLayout = new FormLayout();
		group.setLayout(groupLayout);

		FormData compositeData = new FormData();
		compositeData.top = new FormAttachment(0, 4);
		compositeData.left = new FormAttachment(0, 4);
		FormData groupData = new FormData();
		groupData.top = new FormAttachment(0, 4);
		groupData.left = new FormAttachment(0, 4 + 3);
		groupData.right = new FormAttachment(100, -4 - 3);
		groupData.bottom = new FormAttachment(100, -4 - 3);
		group.setLayoutData(groupData);

		Tree tree = new Tree(group, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI
				| SWT.CHECK | SWT.BORDER | 8388608);

		Label mNumberSelectedMartsLabel = new Label(group, SWT.NONE);
		mNumberSelectedMartsLabel.setText(AqtWizardMessages.ExportMartWizardFirstPage_NumberSelectedMarts);
		mMartsSelectedText = new Text(group, SWT.NONE);
		mMartsSelectedText.setVisible(true);
		mMartsSelectedText.setText(String.valueOf(0));
		FormData mNumberSelectedMartsLabelFormData = new FormData();
		{
			mNumberSelectedMartsLabelFormData.left = new FormAttachment(0, 4 + 3);
			mNumberSelectedMartsLabelFormData.bottom = new FormAttachment(100, -4 - 3);
		}
		mNumberSelectedMartsLabel.setLayoutData(mNumberSelectedMartsLabelFormData);
		FormData mMartsSelectedTextFormData = new FormData();
		{
			mMartsSelectedTextFormData.left = new FormAttachment(mNumberSelectedMartsLabel, 4 + 3);
			mMartsSelectedTextFormData.right = new FormAttachment(100, -4 - 3);
			mMartsSelectedTextFormData.bottom = new FormAttachment(100, -4 - 3);
		}
		mMartsSelectedText.setLayoutData(mMartsSelectedTextFormData);
		mMartsSelectedText.setBackground(tmpComposite.getBackground());
		
		FormData treeFormData = new FormData();
		{
			treeFormData.top = new FormAttachment(0, 4);
			treeFormData.left = new FormAttachment(0, 4);
			treeFormData.right = new FormAttachment(100, -4);
			// The tree's bottom edge is attached to the counter text, keeping the counter row
			// below the tree as the group resizes.
			treeFormData.bottom = new FormAttachment(mMartsSelectedText, -4);
		}
		tree.setLayoutData(treeFormData);

		// ContainerCheckedTreeViewer propagates checks between a parent and its children, which is
		// why the listener rereads sibling check states.
		treeViewer = new ContainerCheckedTreeViewer(tree);
		treeViewer.setAutoExpandLevel(2);
		
		treeViewer.setContentProvider(new ExportMartWizardContentProvider(filterProject));
		treeViewer.setLabelProvider(new ExportMartWizardLabelProvider());
		treeViewer.addCheckStateListener(new ExportMartCheckStateListener(treeViewer));
		
		// With no filter project the tree has no input until the user picks one in the combo; with
		// one, the tree is filled and the initial selection is pre-checked.
		if (filterProject != null)
		{
			refreshTree();
			selectInTree(selection);
			this.updateNumberSelectedMartsLabel();
		}

		return tmpComposite;
	}
	/**
	 * Counts marts across all projects, for example {A:{m1,m2}, B:{m3}} gives 3.
	 */
	void updateNumberSelectedMartsLabel()
	{
		int numberMarts = 0;
		for (Set<IMart> martSet : dataMartsToExport.values())
			numberMarts += martSet.size();
		
		mMartsSelectedText.setText(String.valueOf(numberMarts));
	}

	public void createControl(Composite parent)
	{
		ScrolledComposite scroller = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		Composite tmpComposite = new Composite(scroller, 8388608);
		FormLayout tmpLayout = new FormLayout();
		tmpComposite.setLayout(tmpLayout);
		FormData compositeData = new FormData();

		{
			compositeData.top = new FormAttachment(0, 4);
			compositeData.left = new FormAttachment(0, 4);
			compositeData.right = new FormAttachment(100, -4);
			compositeData.bottom = new FormAttachment(100, -4);
		}
		tmpComposite.setLayoutData(compositeData);
		initializeDialogUnits(tmpComposite);

		/* First row */
		Label projectLabel = new Label(tmpComposite, SWT.NONE);
		{
			projectLabel.setText(AqtWizardMessages.PROJECT_LABEL);
			FormData projectLabelFormData = new FormData();
			projectLabelFormData.top = new FormAttachment(0, 4);
			projectLabelFormData.left = new FormAttachment(0, 4);
			projectLabel.setLayoutData(projectLabelFormData);
		}

		Combo projectList = new Combo(tmpComposite, SWT.NONE);
		// Only workspace projects the factory resolves to an accelerator project are offered.
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot()
				.getProjects())
		{
			if (AcceleratorProjectFactory.getInstance().getIAcceleratorProject(
					project) != null)
			{
				projectList.add(project.getName());
			}
		}
		
		// Preselects the entry whose name equals filterProject; with a null or unknown name
		// nothing is selected, since equals(null) is false.
		for (int i = 0; i < projectList.getItems().length; i++)
			if (projectList.getItems()[i].equals(filterProject))
			{
				projectList.select(i);
				break;
			}
		
		FormData projectListFormData = new FormData();
		{
			projectListFormData.top = new FormAttachment(projectLabel, 0,
					SWT.CENTER);
			projectListFormData.left = new FormAttachment(projectLabel, 4);
		}
		projectList.setLayoutData(projectListFormData);
		projectList.addListener(SWT.Selection, new Listener(){

			// Changing project discards all checked marts, because they belong to the old project,
			// then reloads the tree and revalidates, which reports that no mart is selected.
			public void handleEvent(Event event)
			{
				Combo projectCombo = (Combo) event.widget;
				filterProject = projectCombo.getText();
				
				ExportMartWizardContentProvider contentProvider = (ExportMartWizardContentProvider) treeViewer.getContentProvider();
				contentProvider.setFilterProject(filterProject);
				
				dataMartsToExport.clear();
				updateNumberSelectedMartsLabel();
				refreshTree();
				testIfPageIsComplete();
			}}
		);		
		projectList.setToolTipText(AqtWizardMessages.ExportMartWizardFirstPage_ProjectListToolTip);

		/* Second row */
		Composite dataDomainTableGroup = createGroupForSelectingMartsToExport(tmpComposite);

		/* Third row */
		Composite dataSystemPathGroup = createGroupForTargetSystemPath(tmpComposite);
		// The path row is pinned to the bottom and the tree group fills the space between the
		// combo and that row, so extra height goes to the tree.
		FormData dataSystemPathGroupFormData = new FormData();
		{
			dataSystemPathGroupFormData.left = new FormAttachment(0, 4);
			dataSystemPathGroupFormData.right = new FormAttachment(100, -4);
			dataSystemPathGroupFormData.bottom = new FormAttachment(100, -4);
		}
		dataSystemPathGroup.setLayoutData(dataSystemPathGroupFormData);

		// group for Tree
		FormData dataDomainTableGroupFormData = new FormData();
		{
			dataDomainTableGroupFormData.top = new FormAttachment(projectList, 4);
			dataDomainTableGroupFormData.left = new FormAttachment(0, 4);
			dataDomainTableGroupFormData.right = new FormAttachment(100, -4);
			dataDomainTableGroupFormData.bottom = new FormAttachment(
					dataSystemPathGroup, -4);
		}

		dataDomainTableGroup.setLayoutData(dataDomainTableGroupFormData);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_dwa_export_data_mart"); //$NON-NLS-1$
		
		// The minimum size is the content's preferred size, so scrollbars appear only when the
		// wizard is smaller than that.
		scroller.setContent(tmpComposite);
        scroller.setMinSize(tmpComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
        					tmpComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        
        scroller.setExpandHorizontal(true);
        scroller.setExpandVertical(true);
		
		setControl(scroller);
	}
	
	/**
	 * Clears the map because a new input discards every check state; the input is all workspace
	 * projects and the content provider narrows it to filterProject.
	 */
	void refreshTree()
	{
		dataMartsToExport.clear();
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		IProject[] arrProject = root.getProjects();
		treeViewer.setInput(arrProject);
		treeViewer.setAutoExpandLevel(2);
	}
	
	/**
	 * Marts are checked first, so an empty map shows only the select-mart error whatever the path
	 * is; next the folder must exist, then the path must be absolute and valid. For example, a
	 * relative existing path "exports" passes exists but fails isAbsolute and gives the
	 * invalid-path error. A null path makes new File throw, leaving targetFolder null and giving
	 * the folder-not-existent error.
	 */
	void testIfPageIsComplete()
	{
		boolean pageIsComplete = true;
		
		String pathFileSystemAsString = getTargetPathAsString();

		IPath path = null;
		File targetFolder = null;
		try
		{
			path = Path.fromOSString(pathAsString);
			targetFolder = new File(pathFileSystemAsString);
		}
		catch(Exception e)
		{
			path = null;
			targetFolder = null;
			pageIsComplete = false;
		}

		if (dataMartsToExport.isEmpty())
		{
			setMessage(AqtWizardMessages.SELECT_MART_TO_EXPORT,
					IMessageProvider.ERROR);
			pageIsComplete = false;
		}
		else
		{
			if (targetFolder != null && targetFolder.exists())
			{
				if (path == null || !path.isAbsolute()
						|| !path.isValidPath(pathAsString))
				{
					setMessage(AqtWizardMessages.SELECTED_PATH_INVALID,
							IMessageProvider.ERROR);
					pageIsComplete = false;
				}
			}
			else
			{
				setMessage(AqtWizardMessages.SELECTED_FOLDER_NOT_EXISTENT,
						IMessageProvider.ERROR);
				pageIsComplete = false;
			}
		}
		
		// The default message is restored only when every check passed, since each failing branch
		// has already set its own error.
		if (pageIsComplete)
			setMessage(AqtWizardMessages.EXPORT_FIRST_PAGE_MESSAGE);
		
		setPageComplete(pageIsComplete);
	}

	/**
	 * Creates the project's set on first use; adding a mart already present leaves the HashSet
	 * unchanged.
	 */
	void addMartToMap(IMart mart)
	{
		if (dataMartsToExport.get(mart.getParentProject()) == null)
		{
			Set<IMart> martSet = new HashSet<IMart>();
			martSet.add(mart);
			dataMartsToExport.put(mart.getParentProject(), martSet);
		}
		else
		{
			dataMartsToExport.get(mart.getParentProject()).add(mart);
		}
	}

	/**
	 * Removes the project key once its set becomes empty, keeping the map's isEmpty meaning
	 * intact.
	 */
	void removeMartFromMap(IMart mart)
	{
		if (dataMartsToExport.get(mart.getParentProject()) != null)
		{
			dataMartsToExport.get(mart.getParentProject()).remove(mart);

			if (dataMartsToExport.get(mart.getParentProject()).size() == 0)
			{
				dataMartsToExport.remove(mart.getParentProject());
			}
		}
	}

	void addProjectToMap(IProject project)
	{
		addAcceleratorProjectToMap(AcceleratorProjectFactory.getInstance().getIAcceleratorProject(project));
	}
	
	/**
	 * Replaces any existing set for the project with all its marts, so checking a project after
	 * single marts yields the full set.
	 */
	private void addAcceleratorProjectToMap(IAcceleratorProject trueProject)
	{
		if (trueProject != null)
		{
			Set<IMart> martSet = new HashSet<IMart>();
			for (IMart mart : trueProject.getMarts())
				martSet.add(mart);
			if (!martSet.isEmpty())
				dataMartsToExport.put(trueProject, martSet);
		}
	}

	/**
	 * Drops the whole project entry, including any marts checked one by one.
	 */
	void removeProjectFromMap(IProject project)
	{
		removeAcceleratorProjectFromMap(AcceleratorProjectFactory.getInstance().getIAcceleratorProject(project));
	}
	
	private void removeAcceleratorProjectFromMap(IAcceleratorProject trueProject)
	{
		if (trueProject != null)
		{
			dataMartsToExport.remove(trueProject);
		}
	}

	/**
	 * A null or empty result from the dialog leaves the field and pathAsString unchanged.
	 */
	void handleBrowseFileSystem(Text text)
	{
		String pathAsString = getFolderFile();
		if ((pathAsString != null) && (pathAsString.length() > 0))
		{
			text.setText(pathAsString);
			this.pathAsString = pathAsString;
			testIfPageIsComplete();
		}
	}

	/**
	 * The value returned by open is not used; the dialog's filter path, seeded with the current
	 * path, is returned instead.
	 */
	private String getFolderFile()
	{
		DirectoryDialog fileDialog = new DirectoryDialog(getShell());
	    fileDialog.setFilterPath(pathAsString);
	    fileDialog.open();
	    return fileDialog.getFilterPath();
	}

	 /**
	  * Only the first element decides filterProject; a null selection is ignored, and an element
	  * of another type leaves filterProject unchanged.
	  */
	 public void setSelection(IStructuredSelection structuredSelection)
	 {
		if (structuredSelection == null)
			return;

		selection = structuredSelection;

		if(selection.getFirstElement() instanceof IAcceleratorProject)
		{
			filterProject = ((IAcceleratorProject)selection.getFirstElement()).getProject().getName();
		}
		else if(selection.getFirstElement() instanceof IMart)
		{
			filterProject = ((IMart)selection.getFirstElement()).getParentProject().getProject().getName();
		}
		else if(selection.getFirstElement() instanceof DataMartsFolder)
		{
			filterProject = ((DataMartsFolder)selection.getFirstElement()).getParentProject().getProject().getName();
		}
		else if(selection.getFirstElement() instanceof IFile)
		{
			filterProject = ((IFile)selection.getFirstElement()).getProject().getName();
		}
	}

	 /**
	  * Updates both the map and the tree for each element, because setChecked and
	  * setSubtreeChecked in JFace do not fire check-state events; IFile elements are not checked
	  * here even though setSelection uses them.
	  */
	 public void selectInTree(IStructuredSelection tmpSelection)
	 {
		if (tmpSelection == null)
			return;

		List<Object> listOfSelectedElements = tmpSelection.toList();

		for (Object element : listOfSelectedElements)
		{
			if (element instanceof IAcceleratorProject)
			{
				IAcceleratorProject trueProject = (IAcceleratorProject)element;
				this.addAcceleratorProjectToMap(trueProject);
				treeViewer.setSubtreeChecked(trueProject.getProject(), true);
			}
			else if (element instanceof IMart)
			{
				IMart mart = (IMart)element;
				this.addMartToMap(mart);
				treeViewer.setChecked(mart, true);
			}
			else if (element instanceof DataMartsFolder)
			{
				// Select project in tree
				IAcceleratorProject trueProject = ((DataMartsFolder)element).getParentProject();
				this.addAcceleratorProjectToMap(trueProject);
				treeViewer.setSubtreeChecked(trueProject.getProject(), true);
			}
		}
	}
    
	public String getTargetPathAsString()
	{
		return pathAsString;
	}

	public HashMap<IAcceleratorProject, Set<IMart>> getDataMartsForExport()
	{
		return dataMartsToExport;
	}
	
	/**
	 * Keeps dataMartsToExport in step with check changes the user makes in the tree.
	 */
	private class ExportMartCheckStateListener implements ICheckStateListener
	{
		private CheckboxTreeViewer treeView;
		
		public ExportMartCheckStateListener(CheckboxTreeViewer treeView)
		{
			this.treeView = treeView;
		}
		
		public void checkStateChanged(CheckStateChangedEvent event)
		{
			Object element = event.getElement();
			// Checking or unchecking a project adds or removes all of its marts at once.
			if (element instanceof IProject)
			{
				if (event.getChecked())
				{
					addProjectToMap((IProject) element);
					testIfPageIsComplete();
				}
				else
				{
					removeProjectFromMap((IProject) element);
					testIfPageIsComplete();
				}
			}
			
			// A single mart toggle resyncs every sibling mart from the viewer's current check
			// states, since the container viewer may also change siblings through the parent, and
			// each sibling triggers a revalidation.
			if (element instanceof IMart)
			{
				for (IMart mart : ((IMart)element).getParentProject().getMarts())
				{
					if (!treeView.getChecked(mart))
					{
						removeMartFromMap(mart);
						testIfPageIsComplete();
					}
					else
					{
						addMartToMap(mart);
						testIfPageIsComplete();
					}
				}
			}
			
			// Runs after every event, so the counter matches the map even for elements that are
			// neither projects nor marts.
			updateNumberSelectedMartsLabel();
		}
	}
	
	/**
	 * Stores pathAsString as it stands, which may be null if no path was ever set.
	 */
	public void saveSettings()
	{
		if (settings != null)
		{
			settings.put(EXPORT_DIRECTORY, pathAsString);
		}
	}
}
