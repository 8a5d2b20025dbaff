package com.ibm.datatools.aqt.project.composites;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.ImportMartUtility;
import com.ibm.datatools.aqt.project.providers.FolderTreeContentAndLabelProvider;
import com.ibm.datatools.aqt.project.wizards.ImportMartWizardFirstPage;
import com.ibm.datatools.aqt.utilities.GenericToolbarAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.ui.internal.wizards.datatransfer.MinimizedFileSystemElement;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.ui.wizards.datatransfer.IImportStructureProvider;

/**
 * This composite enables the user to choose which XML file to import.
 * 
 */
public class TreeViewerCompositeImportWizard extends Composite {
	/** treeViewer containing the folder names */
	private TreeViewer treeViewerFolders;

	/** content and label provider for the folder tree */
	private FolderTreeContentAndLabelProvider providerForFolders;

	/** List of all checkboxes corresponding to the filesList */
	private List<Button> filesCheckBoxes;

	/** List of files which are being shown on the checkboxes */
	private List<MinimizedFileSystemElement> filesList;

	/** List of all XML files which the user chose to import */
	private List<File> xmlFileToImport;

	/**
	 * List of the file types (extensions) to show as strings. So, for example
	 * if the types ABC and DEF are to be shown, this list will have an entry
	 * "ABC" and an entry "DEF"
	 */
	private List<String> filterTypes = new ArrayList<String>();

	/** true if testXMLFile returned true, false if not */
	private boolean validXML;

	/** The main wizard page the user will see */
	private ImportMartWizardFirstPage page;

	/** Text field showing the number of selected files */
	private Text selectedFilesText;

	/** Main composite that holds the checkboxes into a scrolledComposite */
	private Composite innerComposite;

	/** ScrolledComposite containing the filesCheckBoxes */
	private ScrolledComposite filesComposite;

	private ResourceManager resourceManager;

	/** Checkbox listener. Causes the XML file names to be added to xmlFileToImport */
	private checkboxListener xmlFilesCheckboxListener;

	/**
	 * Listener to scroll the scrolledComposite containing the checkbox to the
	 * selected check box
	 */
	private checkboxAutoScroll xmlFilesCheckboxScrollListener;

	private String currentSelection;
	private final Group importFromGroup;
	private ToolBar toolbar;
	private List<AddButton> addButtonThreads = new ArrayList<AddButton>();

	private Button filterFileFormat;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The main composite that is found on the wizard page
	 * @param style
	 *            Refers to the type of composite
	 * @param page
	 *            The main wizard page
	 */
	public TreeViewerCompositeImportWizard(Composite parent, int style,
			ImportMartWizardFirstPage page) {
		super(parent, style);
		resourceManager = new LocalResourceManager(JFaceResources
				.getResources());
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				resourceManager.dispose();
			}
		});
		xmlFileToImport = new ArrayList<File>();
		providerForFolders = new FolderTreeContentAndLabelProvider();
		this.page = page;
		setLayout(new FormLayout());

		// group
		importFromGroup = new Group(this, SWT.NONE);
		importFromGroup.setText(Messages.TreeViewerCompositeImportWizard_IMPORT_FROM);
		// The group has two equal columns. The toolbar spans both, then the tree and the file list
		// sit side by side, then the filter checkbox and the count row.
		importFromGroup.setLayout(new GridLayout(2, true));

		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 4);
		fd.left = new FormAttachment(0, 4);
		fd.right = new FormAttachment(100, -4);
		fd.bottom = new FormAttachment(100, -4);
		importFromGroup.setLayoutData(fd);

		// Select/Deselect all
		toolbar = new ToolBar(importFromGroup, SWT.FLAT);
		toolbar.setBackground(importFromGroup.getBackground());
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = SWT.RIGHT;
		toolbar.setLayoutData(gridData);

		// Select All
		ToolItem itemPush = new ToolItem(toolbar, SWT.NONE);
		itemPush.setImage(ImageProvider.getImage("SelectAll-16"));
		itemPush.setToolTipText(Messages.TreeViewerCompositeImportWizard_SELECT_ALL);

		ToolItem itemDeselect = new ToolItem(toolbar, SWT.NONE);
		itemDeselect.setImage(ImageProvider.getImage("UnselectAll-16"));
		itemDeselect.setToolTipText(Messages.TreeViewerCompositeImportWizard_DESELECT_ALL);

		toolbar.getAccessible().addAccessibleListener(
				new GenericToolbarAccessibleAdapter(toolbar));

		itemPush.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				xmlFileToImport.clear();
				// Only checkboxes for enabled "xml" files are ticked. The list was cleared first,
				// so pressing Select All twice adds no duplicate files.
				for (int i = 0; i < filesCheckBoxes.size(); i++) {
					Button button = filesCheckBoxes.get(i);
					int index = filesCheckBoxes.indexOf(button);
					MinimizedFileSystemElement file = filesList.get(index);
					if (file.getFileNameExtension().equals("xml") && button.getEnabled()) {
						button.setSelection(true);
						xmlFileToImport.add((File) file.getFileSystemObject());
					}
				}
				page.testIfPageIsComplete(true);
				setNumSelectedFiles(String.valueOf(xmlFileToImport.size()));
			}
		});

		itemDeselect.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				xmlFileToImport.clear();
				for (int i = 0; i < filesCheckBoxes.size(); i++) {
					Button button = filesCheckBoxes.get(i);
					button.setSelection(false);
				}
				page.testIfPageIsComplete(true);
				resetSelectedFilesText();
			}
		});

		// tree viewer
		treeViewerFolders = new TreeViewer(importFromGroup, SWT.SINGLE
				| SWT.BORDER);
		treeViewerFolders.getTree().setLayoutData(
				new GridData(GridData.FILL_BOTH));

		treeViewerFolders.setContentProvider(providerForFolders);
		treeViewerFolders.setLabelProvider(providerForFolders);
		// expand tree of the File system
		treeViewerFolders.setAutoExpandLevel(2);

		// scrolled composite for the file checkboxes
		filesComposite = new ScrolledComposite(importFromGroup, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		filesComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Adding inner composite where checkboxes will be placed
		innerComposite = new Composite(filesComposite, SWT.NONE);
		innerComposite.setLayout(new GridLayout(1, false));
		innerComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The checkbox area takes the tree's background. Each checkbox copies its parent's
		// background so the two lists look alike.
		innerComposite.setBackground(treeViewerFolders.getControl()
				.getBackground());

		filesCheckBoxes = new ArrayList<Button>();
		filesList = new ArrayList<MinimizedFileSystemElement>();
		xmlFilesCheckboxListener = new checkboxListener();
		xmlFilesCheckboxScrollListener = new checkboxAutoScroll();

		// With expand set in both directions, the inner composite fills the visible area. Scroll
		// bars appear only once it needs more than the size given to setMinSize.
		filesComposite.setContent(innerComposite);
		filesComposite.setExpandHorizontal(true);
		filesComposite.setExpandVertical(true);

		// file format filter
		filterFileFormat = new Button(importFromGroup, SWT.CHECK);
		filterFileFormat.setText(Messages.TreeViewerCompositeImportWizard_SHOW_XML);
		// The "xml" type is not in filterTypes until the checkbox is toggled, even though the box
		// starts ticked.
		filterFileFormat.setSelection(true);
		filterFileFormat.setToolTipText(Messages.TreeViewerCompositeImportWizard_FileFilterToolTip);

		Composite c = new Composite(importFromGroup, SWT.FILL);
		c.setLayout(new GridLayout(2, false));

		// Label and text showing how many files are selected
		Label selectedLabel = new Label(c, SWT.NONE);
		selectedLabel.setText(Messages.TreeViewerCompositeImportWizard_SELECTED_FILES);
		selectedFilesText = new Text(c, SWT.READ_ONLY);
		GridData data2 = new GridData();
		data2.widthHint = 50;
		selectedFilesText.setLayoutData(data2);

		filterFileFormat.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				if (((Button) e.getSource()).getSelection()) {
					if (!filterTypes.contains("xml")) {
						filterTypes.add("xml");
					}
				} else {
					filterTypes.remove("xml");
				}
				// update the checkboxes
				refreshFiles(true);
				resetSelectedFilesText();
				xmlFileToImport.clear();
				test();
			}
		});

		treeViewerFolders.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						// Put files onto the filesViewer
						if (event.getSelection() instanceof IStructuredSelection)
							refreshFiles(false);
					}
				});
	}

	/**
	 * Populate the filesCheckBoxes upon selection in the tree viewer
	 * 
	 * @param alwaysRefresh
	 *            Always refresh the checkbox if true
	 */
	private void refreshFiles(boolean alwaysRefresh) {
		IStructuredSelection selection = (IStructuredSelection) treeViewerFolders
				.getSelection();
		if (selection.getFirstElement() instanceof File) {
			// Avoids refreshing files if the same folder is reselected
			try {
				// The folder is compared by canonical path, so reselecting the same folder keeps
				// the current checkboxes and ticks. alwaysRefresh forces a rebuild, which is
				// needed after the filter changes.
				if (currentSelection != null) {
					if (!currentSelection
							.equals(((File) selection.getFirstElement())
									.getCanonicalPath())
							|| alwaysRefresh) {

						currentSelection = ((File) selection
								.getFirstElement()).getCanonicalPath();
						// Populates the viewer with all files in the current
						// directory

						updateFiles(currentSelection);
						resetSelectedFilesText();
					}
				} else {
					currentSelection = ((File) selection.getFirstElement())
							.getCanonicalPath();
					updateFiles(((File) selection.getFirstElement())
							.getCanonicalPath());
					resetSelectedFilesText();
				}
			} catch (IOException e) {
				// path could not be resolved; the shown files stay unchanged
			}

		}
	}

	/**
	 * Populate the files check boxes if they pass the filter. Clears the old
	 * check boxes if necessary
	 * 
	 * @param folder
	 *            The folder containing files needing to be checked
	 */
	private void updateFiles(Object folder) {
		// Remove old checkboxes
		for (int i = 0; i < filesCheckBoxes.size(); i++) {
			filesCheckBoxes.get(i).dispose();
		}

		// A new folder starts with no files chosen. Callers reset the count text to match.
		xmlFileToImport.clear();

		// Clear the list of buttons as well as the list of chosen files
		filesCheckBoxes.clear();
		filesList.clear();
		// Runnables already posted for the previous folder still run, but their folder check stops
		// them from adding checkboxes.
		addButtonThreads.clear();

		if (folder instanceof String) {
			File fo = new File((String) folder);
			// Only existing folders are read
			if (fo.exists()) {
				if (fo instanceof File) {
					MinimizedFileSystemElement rootElement = selectFiles(fo,
							FileSystemStructureProvider.INSTANCE);

					// Get all files
					if (rootElement.getFolders().getChildren().length > 0) {
						if (rootElement.getFolders().getChildren()[0] instanceof MinimizedFileSystemElement) {
							// createRootElement returns a placeholder parent, so the real folder
							// element is its first child. The files are read from that child.
							MinimizedFileSystemElement myRootElement = (MinimizedFileSystemElement) rootElement
									.getFolders().getChildren()[0];
							Object[] files = myRootElement.getFiles()
									.getChildren();

							// When filterTypes is empty, every file is listed. addButton still
							// disables every checkbox whose extension is not "xml".
							if (filterTypes != null
									&& filterTypes.size() != 0) {
								// Check if file passes filter
								for (Object ele : files) {
									if (ele instanceof MinimizedFileSystemElement) {
										MinimizedFileSystemElement newFile = (MinimizedFileSystemElement) ele;
										// A file is queued once for each filter entry that equals
										// its extension, so a type listed twice yields two
										// checkboxes for the same file.
										for (String s : filterTypes) {
											if (newFile.getFileNameExtension()
													.equals(s)) {

												int i = addButtonThreads.size();
												addButtonThreads
														.add(new AddButton(
																newFile, ele,
																folder, i));
											}
										}
									}
								}
							} else {
								for (Object ele : files) {
									if (ele instanceof MinimizedFileSystemElement) {
										MinimizedFileSystemElement newFile = (MinimizedFileSystemElement) ele;
										int i = addButtonThreads.size();
										addButtonThreads.add(new AddButton(
												newFile, ele, folder, i));
									}
								}
							}
						}
					}
				}
				for (int i = 0; i < addButtonThreads.size(); i++) {
					addButtonThreads.get(i).run();
				}
			}
		}
		// No runnable was queued, so none will re-enable the toolbar and filter checkbox. The
		// scroll size is also recomputed here so the area shrinks after the old checkboxes were
		// disposed.
		if (addButtonThreads.size() == 0) {
			filesComposite.setMinSize(innerComposite.computeSize(SWT.DEFAULT,
					SWT.DEFAULT).x, innerComposite.computeSize(SWT.DEFAULT,
					SWT.DEFAULT).y);
			innerComposite.layout();
			filterFileFormat.setEnabled(true);
			toolbar.setEnabled(true);
		}
	}

	/**
	 * 
	 * Adds a checkbox to the list of check boxes
	 * 
	 * @param newFile
	 *            File associated with the check box
	 * @param ele
	 *            Element being checked
	 */
	private void addButton(MinimizedFileSystemElement newFile, Object ele) {
		Button button = new Button(innerComposite, SWT.CHECK);
		button.setVisible(true);

		// layout data for the checkbox
		button.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false,
				false, 1, 1));
		button.setToolTipText(Messages.TreeViewerCompositeImportWizard_FileCheckBoxToolTip);

		String displayName = "";
		String label = "";
		IWorkbenchAdapter adapter = getAdapter(ele);
		if (adapter != null)
			label = adapter.getLabel(ele);

		displayName = decorateText(label, ele);
		button.setText(displayName);
		button.setImage(this.getImage(ele));
		button.setBackground(button.getParent().getBackground());

		button.addSelectionListener(xmlFilesCheckboxListener);
		button.addListener(SWT.Activate, xmlFilesCheckboxScrollListener);

		// Non-XML files are listed but cannot be ticked. XML files that canImportMart rejects are
		// also disabled and get the thick-border icon.
		if (!newFile.getFileNameExtension().equals("xml")) {
			button.setEnabled(false);
		} else {
			if (!ImportMartUtility.canImportMart(
					(File) newFile.getFileSystemObject())) {
				 button.setImage(ImageProvider.getImage("XMLFile-ThickBorder-16"));		
				button.setEnabled(false);
			} else {
				button.setImage(ImageProvider.getImage("DataMart_icon_small"));
			}
		}

		// filesCheckBoxes and filesList are parallel lists. The button at index n belongs to the
		// file at index n, and both selection listeners rely on this. Both lists must be added to
		// in the same order and cleared together.
		filesCheckBoxes.add(button);
		// The minimum size is recomputed after each checkbox is added, so the scroll bars follow
		// the growing content.
		filesComposite.setMinSize(innerComposite.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x, innerComposite.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y);
		innerComposite.layout();

		// Added after the button, so the two lists keep the same length once this method returns.
		filesList.add((MinimizedFileSystemElement) ele);
	}

	/**
	 * 
	 * @param element
	 * @return the image for the given element
	 */
	public final Image getImage(Object element) {
		IWorkbenchAdapter adapter = getAdapter(element);
		if (adapter == null) {
			return null;
		}
		ImageDescriptor descriptor = adapter.getImageDescriptor(element);
		if (descriptor == null) {
			return null;
		}
		descriptor = decorateImage(descriptor, element);
		// The image is cached and owned by resourceManager, so callers must not dispose it.
		return (Image) resourceManager.get(descriptor);
	}

	/**
	 * 
	 * Decorates the image
	 * 
	 * @param input
	 * @param element
	 * @return image description
	 */
	protected ImageDescriptor decorateImage(ImageDescriptor input,
			Object element) {
		return input;
	}

	/**
	 * 
	 * Decorates the text
	 * 
	 * @param input
	 * @param element
	 * @return decorated text
	 */
	protected String decorateText(String input, Object element) {
		return input;
	}

	/**
	 * 
	 * Builds the root element for the given file system object while showing
	 * a busy indicator
	 * 
	 * @param rootFileSystemObject
	 * @param structureProvider
	 * @return MinimizedFileSystemElement
	 */
	protected MinimizedFileSystemElement selectFiles(
			final Object rootFileSystemObject,
			final IImportStructureProvider structureProvider) {
		// A one-element array lets the anonymous Runnable hand back its result, since it can only
		// capture final locals. BusyIndicator.showWhile runs the Runnable on the calling thread
		// before returning, so results[0] is set by the return.
		final MinimizedFileSystemElement[] results = new MinimizedFileSystemElement[1];
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				results[0] = createRootElement(rootFileSystemObject,
						structureProvider);
			}
		});

		return results[0];
	}

	/**
	 * 
	 * Gets adapter for the given object
	 * 
	 * @param o
	 * @return IWorkbenchAdapter
	 */
	protected final IWorkbenchAdapter getAdapter(Object o) {
		return Adapters.adapt(o, IWorkbenchAdapter.class);
	}

	/**
	 * 
	 * Creates a file system element for the tree item
	 * 
	 * @param rootFileSystemObject
	 * @param structureProvider
	 * @return MinimizedFileSystemElement
	 */
	protected MinimizedFileSystemElement createRootElement(
			Object rootFileSystemObject,
			IImportStructureProvider structureProvider) {
		boolean isContainer = structureProvider.isFolder(rootFileSystemObject);
		String elementLabel = structureProvider.getLabel(rootFileSystemObject);

		// The root element is given an empty, already populated parent. This is why callers must
		// read getFolders().getChildren()[0] to reach the real element.
		MinimizedFileSystemElement dummyParent = new MinimizedFileSystemElement(
				"", null, true); //$NON-NLS-1$
		dummyParent.setPopulated();
		MinimizedFileSystemElement element = new MinimizedFileSystemElement(
				elementLabel, dummyParent, isContainer);
		element.setFileSystemObject(rootFileSystemObject);
		element.getFiles(structureProvider);
		return dummyParent;
	}

	private void resetSelectedFilesText() {
		selectedFilesText.setText(Messages.TreeViewerCompositeImportWizard_ZERO);
		importFromGroup.layout();
	}

	public TreeViewer getFolderTree() {
		return treeViewerFolders;
	}

	public void addFilterType(String s) {
		// No duplicate check is done here, unlike the "xml" toggle in the constructor.
		filterTypes.add(s);
	}

	/**
	 * Tests if a list of files to be imported is present
	 * 
	 * @param selection
	 *            The list of files to be tested
	 * @return true if selection != null, false if it is null
	 */
	private boolean testXMLFile(List<File> selection) {
		// Only a null list is rejected. An empty list sets validXML to true, so isValid() does not
		// mean at least one file is chosen.
		if (selection == null) {
			page.setErrorMessage(Messages.TreeViewerCompositeImportWizard_SELECT_XML);
			validXML = false;
		} else {
			validXML = true;
			return validXML;
		}
		return validXML;
	}

	/**
	 * Test the current list of XML files to import for validity
	 */
	public void test() {
		testXMLFile(xmlFileToImport);
	}

	public boolean isValid() {
		return validXML;
	}

	public List<File> getXMLFile() {
		return xmlFileToImport;
	}

	public void selectFolder() {
		if (treeViewerFolders.getTree().getItemCount() > 0) {
			treeViewerFolders.getTree().select(
					treeViewerFolders.getTree().getItem(0));
			// Tree.select on the SWT widget sends no selection event. Passing the viewer's
			// selection back through setSelection notifies the viewer's listeners, which then
			// fills the file checkboxes for the first folder.
			treeViewerFolders.setSelection(treeViewerFolders.getSelection());
		}
	}

	/**
	 * Shows the number of files selected for import
	 * 
	 * @param num_files
	 *            String representation of number of files selected for import
	 */
	public void setNumSelectedFiles(String num_files) {
		selectedFilesText.setText(num_files);
	}

	/**
	 * Scrolls the files composite so that the activated checkbox is visible
	 * 
	 */
	public class checkboxAutoScroll implements Listener {
		/**
		 * Moves the scroll origin just enough to show the activated checkbox, never below 0. For
		 * example, with a client area 100 high, origin y 0, and a checkbox at y 150 with height
		 * 20, origin.y becomes 150 + 20 - 100 = 70.
		 */
		public void handleEvent(Event e) {
			Control control = (Control) e.widget;
			Rectangle bounds = control.getBounds();
			Rectangle area = filesComposite.getClientArea();
			Point origin = filesComposite.getOrigin();
			if (origin.x > bounds.x)
				origin.x = Math.max(0, bounds.x);
			if (origin.y > bounds.y)
				origin.y = Math.max(0, bounds.y);
			if (origin.x + area.width < bounds.x + bounds.width)
				origin.x = Math.max(0, bounds.x + bounds.width - area.width);
			if (origin.y + area.height < bounds.y + bounds.height)
				origin.y = Math.max(0, bounds.y + bounds.height - area.height);
			filesComposite.setOrigin(origin);
		}
	}

	/**
	 * Listener for the filesCheckBoxes involved in importing the xml files
	 */
	public class checkboxListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			Button box = ((Button) e.getSource());
			// indexOf finds the file for this checkbox through the parallel filesList. Unticking
			// removes the first entry equal to that File.
			int index = filesCheckBoxes.indexOf(box);
			if (box.getSelection()) {
				xmlFileToImport.add((File) (filesList.get(index))
						.getFileSystemObject());
			} else {
				xmlFileToImport.remove((File) (filesList.get(index))
						.getFileSystemObject());
			}
			page.testIfPageIsComplete(true);
			setNumSelectedFiles(String.valueOf(xmlFileToImport.size()));
		}
	}

	/**
	 * Adds one file's checkbox later on the UI thread instead of immediately. The index i is the
	 * position in addButtonThreads. The first runnable disables the toolbar and the filter
	 * checkbox, and the last one re-enables them. With a single file, both happen in the same run,
	 * so the controls end up enabled.
	 */
	public class AddButton implements Runnable {
		MinimizedFileSystemElement file;
		Object ele;
		Object elements;
		int i;

		public AddButton(MinimizedFileSystemElement file, Object ele,
				Object elements, int i) {
			this.file = file;
			this.ele = ele;
			this.elements = elements;
			this.i = i;
		}

		public void run() {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (i == 0) {
						toolbar.setEnabled(false);
						filterFileFormat.setEnabled(false);
					}
					if (i == addButtonThreads.size() - 1) {
						toolbar.setEnabled(true);
						filterFileFormat.setEnabled(true);
					}
					IStructuredSelection selection = (IStructuredSelection) treeViewerFolders
							.getSelection();
					if (selection.getFirstElement() instanceof File) {
						try {

							// The folder selected in the tree may have changed between queuing and
							// running. The checkbox is only created if the current selection's
							// canonical path still equals the folder this runnable was queued for,
							// so runnables queued for an earlier folder add nothing.
							if (((File) selection.getFirstElement())
									.getCanonicalPath().equals(elements)) {
								addButton(file, ele);
							}

						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}
}
