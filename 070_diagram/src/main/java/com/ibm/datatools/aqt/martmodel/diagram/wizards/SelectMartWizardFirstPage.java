/*
 * Shows the Data Accelerator projects that are open in the workspace, with their marts, in a tree,
 * and lets the user pick one mart. Picking a mart resolves the handles of its diagram and model
 * files and its path. If that mart's diagram editor is open with unsaved changes, the user is
 * first asked to save, and declining clears the selection. The page is complete only while all
 * three values are set. getXMLText turns the two files into the mart model text, and
 * getMartDiagramEditor finds or opens the editor for the last picked mart.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.MartModelTransformer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PartInitException;

/**
 * Wizard page that allows the user to select a data mart instance.
 */
public class SelectMartWizardFirstPage extends WizardPage {
	
	// Members
  private IFile fileDiagramm;
  /**
   * Handle for default.mart in the picked mart folder; null while no saved mart is picked.
   */
  private IFile fileModel;
  /**
   * Project name plus mart name, e.g. project "P" and mart "M" give "P/M".
   */
  private String martPath;
  /**
   * Last mart clicked in the tree. It is set even when the user declines to save, and
   * getMartDiagramEditor needs it to be non-null.
   */
  IMart selectedMart;
  
  /**
   * Constructor
   * @param pageName Name of the page
   */
  protected SelectMartWizardFirstPage(String pageName) {
		super(pageName);
		
		setTitle(AqtWizardMessages.SelectMartWizardFirstPage_SelectMart);
		setMessage(AqtWizardMessages.SelectMartWizardFirstPage_SelectMartToDeploy);
		// The page stays incomplete until the selection listener finds a saved mart.
		setPageComplete(false);
	}
  
    public void createControl(Composite parent) {
		ScrolledComposite sc=new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite container=new Composite(sc,8388608);
		container.setLayout(new FormLayout());
		
		TreeViewer martViewer=new TreeViewer(container,SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		FormData data=new FormData();
		data.top=new FormAttachment(0,4);
		data.left=new FormAttachment(0,4);
		data.right=new FormAttachment(100,-4);
		// The bottom edge is fixed at 333 pixels from the top, so the tree is about 329 pixels
		// tall whatever the container size.
		data.bottom=new FormAttachment(0,333);
		martViewer.getTree().setLayoutData(data);
		
		// Level 2 expands each project row so that its marts show at once.
		martViewer.setAutoExpandLevel(2);
		martViewer.setContentProvider(getContentProvider());
		martViewer.setLabelProvider(getLabelProider());
		// The default comparator sorts rows by the text from the label provider, that is project
		// and mart names.
		martViewer.setComparator(new ViewerComparator());
		
		// All workspace projects are passed in, and getElements keeps only the open ones with the
		// accelerator nature.
		martViewer.setInput(ResourcesPlugin.getWorkspace().getRoot().getProjects());
		
		martViewer.getTree().addSelectionListener( new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
				
			}

			public void widgetSelected(SelectionEvent event) {
				TreeItem treeItem=(TreeItem) event.item;
				if(treeItem.getData() instanceof IMart) {
					IMart mart = (IMart) treeItem.getData();
					IFolder folderMart = mart.getParentProject().getProject().getFolder( mart.getMartName());
					// This is stored before the save question, so it keeps the mart even when the
					// file fields are cleared below.
					selectedMart = (IMart) treeItem.getData();
					
					// getFile returns a handle even if the diagram file is missing; each mart
					// folder is expected to hold default.mart_diagram.
					MartDiagramEditor editor = MartDiagramUtilities.findEditor(folderMart.getFile( "default.mart_diagram").getFullPath()); //$NON-NLS-1$
					
					
					// With no open editor, or a clean one, the files on disk count as current.
					boolean isSaved = true;
						if(editor != null) {
							if(editor.isDirty()) {
								// The user decides here; a false answer leaves the diagram unsaved
								// and clears the selection below.
								isSaved=editor.askUserSaveBeforeDeploy();
								if(isSaved) {
									NullProgressMonitor progressMonitor=new NullProgressMonitor();
									// The save has to finish before the file handles are taken, so
									// the transformation reads the edited content.
									editor.doSave(progressMonitor);
								}
							}
						}
					
					if(isSaved){
						fileDiagramm = folderMart.getFile("default.mart_diagram"); //$NON-NLS-1$
						fileModel = folderMart.getFile("default.mart"); //$NON-NLS-1$
						martPath = mart.getParentProject().getProject().getName() + "/" + mart.getMartName(); //$NON-NLS-1$
					}
					else {
						martPath = null;
						fileDiagramm = null;
						fileModel = null;
					}
				}
				else {
					// Picking a project row clears the selection, so a project alone never
					// completes the page.
					martPath = null;
					fileDiagramm = null;
					fileModel = null;
				}
				// Runs after every click, so completeness always follows the latest selection.
				testIfPageIsComplete();
			}			
		});

		sc.setContent(container);

		// The minimum size is the container's preferred size, so scroll bars appear when the
		// dialog is smaller than that.
		sc.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,  container.computeSize(SWT.DEFAULT, SWT.DEFAULT).y );
		sc.setExpandHorizontal( true);
		sc.setExpandVertical( true);
		setControl( sc);
	}

	protected String getXMLText(){
		try {
			// Returns null when the transformation throws, and the wizard passes that null on to
			// its caller.
			return MartModelTransformer.transformDiagramFiles2MartModel(fileDiagramm, fileModel);
		} catch (CoreException e) {
			// Only for savety, please make sure the tree viewer only allows
			// existing diagrammfile - modelfile combinations
			return null;
		}
	}
	
	/**
	 * Returns the path of the selected data mart instance
	 * @return Path to the selected Instance
	 */
	public String getMartPath() {
		// Null while no saved mart is picked.
		return martPath;
	}
	
	// Tests if the page is complete.
	private void testIfPageIsComplete() {
		// Every needed information is there
		if(fileDiagramm != null && fileModel != null && martPath != null) {
			// All three values are set together in the listener, so they are either all present or
			// all null.
			setPageComplete(true);
		}
		// Something is missing
		else {
			setPageComplete(false);
		}
	
	}
	
	/**
	 * Creates a ContentProvider for the Tree
	 * @return The ContentProvider
	 */
	private ITreeContentProvider getContentProvider() {
		return new ITreeContentProvider() {
			
			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				
			}

			public Object[] getElements(Object inputElement) {
				List<IProject> projectList=new ArrayList<IProject>();
				if(inputElement instanceof IProject[]) {
					IProject[] projects=(IProject[]) inputElement;
					try {
						for(int i=0;i<projects.length;i++) {
							// If a check throws, the loop stops and the projects collected so far
							// are still shown.
							if(projects[i].isOpen()&&projects[i].hasNature("com.ibm.datatools.aqt.project.DataAcceleratorNature")) { //$NON-NLS-1$
								projectList.add(projects[i]);
							}
						}
					} catch (CoreException e) {
						ErrorHandler.logWithStatusManager( AqtErrorMessages.AQT00001E, e);
					}
					
					if(projectList.size()==0) {
						return new Object[0];
					}
					else {
						return projectList.toArray();
					}
				}
				return new Object[0];
			}

			public Object[] getChildren(Object parentElement) {
					if(parentElement instanceof IProject) {
						IProject project=(IProject)parentElement;
						IAcceleratorProject aProject = AcceleratorProjectFactory.getInstance().getIAcceleratorProject( project);
						if(aProject!=null) {
							// The marts of an accelerator project become its child rows; a plain
							// project gets none.
							return aProject.getMarts();
						}
					}
				// Mart rows have no children because hasChildren returns false for them.
				return null;
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				if(element instanceof IProject) {
					IProject project=(IProject)element;
					IAcceleratorProject aProject = AcceleratorProjectFactory.getInstance().getIAcceleratorProject( project);
					if(aProject != null) {
						// An accelerator project without marts shows no expand arrow.
						if(aProject.getMarts().length>0) {
							return true;
						}
						else {
							return false;
						}
					}
				} 
				return false;
			}
		};
	}
	
	/**
	 * Creates a LabelProvider for the Tree
	 * @return The LableProvider
	 */
	private ILabelProvider getLabelProider() {
		return new ILabelProvider() {
			
			public void dispose() {
			
				
			}

			public void addListener(ILabelProviderListener listener) {
				
				
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}

			public Image getImage(Object element) {
				if(element instanceof IProject) {
					// Projects and marts get separate icons; any other element gets none.
					return ImageProvider.getImage( "AcceleratorsFolder-16");
				}
				else if(element instanceof IMart) {
					return ImageProvider.getImage( "DataMart-16");
				}
				return null;
			}

			public String getText(Object element) {
				if(element instanceof IProject) {
					IProject project=(IProject) element;
					return project.getName();
				}
				else if(element instanceof IMart) {
					IMart mart=(IMart) element;
					return mart.getMartName();
				}
				return null;
			}
			
		};
		
	}

	public MartDiagramEditor getMartDiagramEditor() {
		// open diagram
		MartDiagramEditor diagramEditor = null;
		// Builds the workspace path of the diagram, e.g. project "P" and mart "M" give
		// "/P/M/default.mart_diagram". A mart must already have been picked.
		IPath path = new Path("/" + selectedMart.getParentProject().getProject().getName() + "/" + selectedMart.getMartName() + "/" + "default.mart_diagram");
		diagramEditor = MartDiagramUtilities.findEditor(path);
		
		// An editor that is already open is reused, so the diagram is not opened twice.
		if (diagramEditor == null) {
			// open diagram in editor..
			URI uri = URI.createPlatformResourceURI(path.toOSString(), true);
			MartResourceFactoryImpl factory = new MartResourceFactoryImpl();
			// The mart resource factory creates the EMF resource for the diagram URI, and
			// openDiagram opens it in an editor.
			Resource resource = factory.createResource(uri);
			try {
				MartDiagramEditorUtil.openDiagram(resource);
			} catch (PartInitException e) {
				
				ErrorHandler.logWithStatusManager( AqtErrorMessages.AQT00001E, e);
				// If the editor cannot open, the error is logged and callers receive null.
				return null;
			}
			// After opening, the editor is fetched by the lookup without a path argument, not by
			// the diagram path.
			diagramEditor = MartDiagramUtilities.findEditor();
		}
		return diagramEditor;
	}
}
