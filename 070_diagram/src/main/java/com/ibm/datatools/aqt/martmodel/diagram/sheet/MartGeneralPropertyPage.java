/*
 * Property section for a mart diagram, showing the mart's name, connection database and estimated
 * size as read-only text. It also offers buttons to set the database, refresh the cache, validate
 * and deploy. setInput resolves the Mart model, the diagram editor and the mart folder, and
 * refresh reads all three to fill the fields. The tabbed sheet calls aboutToBeShown and
 * aboutToBeHidden, which add and remove a size listener on the mart so that size changes redraw
 * the fields while the section is visible. getPropertySource and getAdapterFactory turn selected
 * objects into property sources through EMF item providers.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.ValidationJob;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.RefreshCacheAction;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AqtWizardMessages;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.SelectConnectionWizard;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MartGeneralPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider{
	
	/**
	 * Editor the buttons act on; set by setInput, either from the workbench part or from
	 * MartDiagramUtilities.findEditor.
	 */
	MartDiagramEditor mde;
	MartEditPart partItem;

	/**
	 * Text control for name
	 */
	private Text texMartName;

	/**
	 * Text control for the mart size
	 */
	private Text texMartSize;
	
	/**
	 * Text control for the mart database
	 */
	private Text textMartDB;
	
	
	/**
	 * Folder of the mart file found from the editor; refresh shows nothing while it is null, and
	 * its persistent property supplies the database name.
	 */
	IFolder martFolder;
	/**
	 * The composite
	 */
	private Composite composite;
	

	/**
	 * Selections are used unchanged; setInput extracts the Mart itself.
	 */
	protected Object transformSelection(Object selectedObject){
        return selectedObject;
	}

    protected IPropertySourceProvider getPropertySourceProvider(){
        return this;
    }
	/**
	 * Creates the buttons and the read-only name, database and size fields.
	 */
	public void createControls(final Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The outer grid has two columns: the two button groups sit side by side, and the value
		// fields below span both columns.
		super.createControls(parent, aTabbedPropertySheetPage);
		
		this.composite = getWidgetFactory().createFlatFormComposite(parent);

		// main layout: flat form
		GridLayout layout = new GridLayout(2, false);
		layout.verticalSpacing = 12;
		layout.horizontalSpacing = 8;
		composite.setLayout(layout);
		
		Composite buttons = new Composite(composite,SWT.NONE);
		buttons.setBackground(composite.getBackground());
		GridLayout fLayout = new GridLayout(2, false);
		fLayout.horizontalSpacing = 3;
		buttons.setLayout(fLayout);

		
		Button datab = getWidgetFactory().createButton(buttons, AqtWizardMessages.SET_DATABASE, SWT.PUSH);
		datab.setImage(ImageProvider.getImage("Database-16"));
		datab.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {		
			}

			// The wizard opens only if a mart folder is found; refresh runs after the dialog
			// closes, or at once when no folder exists, so the database field shows the newly
			// chosen connection.
			public void widgetSelected(SelectionEvent e) {

				
				
				SelectConnectionWizard wizard = new SelectConnectionWizard();
				// get reference to the workbench window
				IWorkbenchWindow workbenchWindow = 
					PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				
				 // Re-resolved on each click and stored in the field, so the following refresh
				 // reads the current folder.
				 martFolder = DeployUtilityForDiagram.findMartFile(mde);
				 if (martFolder != null){
					 com.ibm.datatools.aqt.project.Mart aMart = 
						 new com.ibm.datatools.aqt.project.Mart(martFolder,
								 AcceleratorProjectFactory.getInstance().getIAcceleratorProject(martFolder.getProject()));
					 wizard.init(workbenchWindow.getWorkbench(), new StructuredSelection(aMart));
					 WizardDialog dialog = new WizardDialog(workbenchWindow.getShell(), wizard);
					 dialog.open();
					 
				}
				 
				
				refresh();

			}
			
		});
		
		
		
		Button refresh = getWidgetFactory().createButton(buttons, Messages.REFRESH, SWT.PUSH);
		refresh.setImage(ImageProvider.getImage("RefreshCache-16"));		
		refresh.setToolTipText(Messages.REFRESH_CACHE_TOOLTIP);
		refresh.addSelectionListener(new SelectionListener(){
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				// A fresh action is built on every click and bound to the current editor before it
				// runs.
				RefreshCacheAction refreshCacheAction = new RefreshCacheAction();
				refreshCacheAction.setMartDiagramEditor(mde);
				refreshCacheAction.run(); 
			}
		});
		
		Composite buttons2 = new Composite(composite,SWT.NONE);
		buttons2.setBackground(composite.getBackground());
		fLayout = new GridLayout(2, false);
		fLayout.horizontalSpacing = 3;
		buttons2.setLayout(fLayout);
		
		
		Button validate = getWidgetFactory().createButton(buttons2, Messages.MartGeneralPropertyPage_Validate, SWT.PUSH);
		validate.setImage(ImageProvider.getImage("ValidateMart-16"));
		validate.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			public void widgetSelected(SelectionEvent e) {
				ValidationJob.startValidationJob(mde, true, null);
			}
			
		});
		validate.setToolTipText(Messages.MartGeneralPropertyPage_ValidateToolTip);
		
		

		Button deploy = getWidgetFactory().createButton(buttons2, Messages.DEPLOY_BUTTON_TEXT, SWT.PUSH);
		deploy.setImage(ImageProvider.getImage("DeployMart-16"));
		deploy.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			public void widgetSelected(SelectionEvent e) {

				// A dirty editor must be saved before deploying: if the user declines, proceed
				// stays false and nothing is deployed; a clean editor, or a null one, deploys
				// straight away.
				boolean proceed = true;
				if (mde != null && mde.isDirty()) {
					proceed = mde.askUserSaveBeforeDeploy();
					if (proceed) {
						mde.doSave(new NullProgressMonitor());
					}
				}
				if (proceed){
					DeployUtilityForDiagram.runJobFromFolder(DeployUtilityForDiagram.findMartFile(mde));
				}
			}
			
		});
		deploy.setToolTipText(Messages.MartGeneralPropertyPage_DeployToolTip);
		
		// Holds three label/text pairs, one pair per row of its own two-column grid, and spans
		// both columns of the outer grid.
		Composite columnVals2 = new Composite(composite,SWT.NONE);
		columnVals2.setBackground(composite.getBackground());
		
		layout = new GridLayout(2, false);
		layout.verticalSpacing = 12;
		layout.horizontalSpacing = 8;
		columnVals2.setLayout(layout);
		
		GridData layoutData = new GridData();
		layoutData.horizontalSpan = 2;
		columnVals2.setLayoutData(layoutData);

		Label labVal = getWidgetFactory().createLabel(columnVals2, Messages.NAME_LABEL);
		labVal.setEnabled(true);

		texMartName = new Text(columnVals2, SWT.READ_ONLY);
		texMartName.setBackground(composite.getBackground());

		labVal = getWidgetFactory().createLabel(columnVals2, Messages.DATABASE);
		labVal.setEnabled(true);

		textMartDB = new Text(columnVals2, SWT.READ_ONLY);
		textMartDB.setBackground(composite.getBackground());
		

		 labVal = getWidgetFactory().createLabel(columnVals2, Messages.ESTIMATED_SIZE_LABEL);
		 labVal.setEnabled(true);

		texMartSize = new Text(columnVals2, SWT.READ_ONLY);
		texMartSize.setBackground(composite.getBackground());
		

		
		
		// Links this section to its context help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
		"com.ibm.datatools.aqt.doc.r_dwa_mart_general_props");
	}

	
	/**
	 * Mart shown by the section; set only when the selection resolves to a Mart, so other
	 * selections keep the previous value.
	 */
	private Mart domainModel;
	

	/**
	 * Registers on the current mart and remembers it in listenedMart, so aboutToBeHidden detaches
	 * from that same mart even if domainModel has changed since.
	 */
	public void aboutToBeShown() {
		if (null != domainModel) {
			domainModel.addMartSizeListener(martSizeListener);
			listenedMart = domainModel;
		}
		
	}
    
	public void aboutToBeHidden() {
		if (null != listenedMart) {
			listenedMart.removeMartSizeListener(martSizeListener);
			listenedMart = null;
		}
		
	}

	/**
	 * The mart on which the size listener is currently registered, or null.
	 */
	private Mart listenedMart;
    /**
     * Size changes can arrive after the controls are disposed, so refresh only runs while the
     * section is still alive.
     */
    private MartSizeListener martSizeListener = new MartSizeListener() {
        public void handleMartSizeChanged(Mart mart, double partialSize) {
            if (!isDisposed()) {
                refresh();
            }            
        }
    };
    /*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySourceProvider#getPropertySource(java.lang.Object)
	 */
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		AdapterFactory adapterFactory = getAdapterFactory(object);
		if (adapterFactory != null) {
			IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object,
					IItemPropertySource.class);
			if (itemPropertySource != null) {
				return new PropertySource(object, itemPropertySource);
			}
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource)((IAdaptable)object).getAdapter(IPropertySource.class);
		}
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if (selection.isEmpty() || !(selection instanceof StructuredSelection)) {
			super.setInput(part, selection);
			return;
		}


		Object input = ((IStructuredSelection) selection).getFirstElement();

		// Cleared on every structured input, so partItem is only non-null when the current
		// selection is a MartEditPart.
		partItem = null;
		// A tree edit part is checked for a transactional domain first; only then is its Diagram
		// element taken as the mart.
		if (input instanceof TreeDiagramEditPart) {
		    final TreeDiagramEditPart treeEditPart = (TreeDiagramEditPart)input;
		    if (treeEditPart.getEditingDomain() instanceof TransactionalEditingDomain) {
		        setEditingDomain((TransactionalEditingDomain)treeEditPart.getEditingDomain());
		        if (treeEditPart.getModel() instanceof Diagram) {
	                final Diagram model = (Diagram)treeEditPart.getModel();
	                if (model.getElement() instanceof Mart) {
	                    domainModel = (Mart)model.getElement();
	                }
	            }
		    }
		}
		if (input instanceof MartEditPart) {
			partItem = (MartEditPart) input;
			setEditingDomain(partItem.getEditingDomain());
			if (partItem.getModel() instanceof Diagram) {
			    final Diagram model = (Diagram) partItem.getModel();
	            if (model.getElement() instanceof Mart) {
	                domainModel = (Mart) model.getElement();
	            }
	        }
		}


		// Outside the diagram editor, for example in the outline, the editor is looked up instead;
		// martFolder keeps its old value when no editor is found.
		if (part instanceof MartDiagramEditor){
			mde = (MartDiagramEditor) part;
			
			martFolder = DeployUtilityForDiagram.findMartFile(mde);
		} else {
			mde = MartDiagramUtilities.findEditor();
			if (mde != null){
			martFolder = DeployUtilityForDiagram.findMartFile(mde);
			}
		}
				
		super.setInput(part, selection);
	}

    public void refresh() {
        // All three values are required; otherwise the fields keep their previous text.
        if (domainModel != null && domainModel.getName() != null && martFolder != null) {
            
            //get db name
            String db = null;
            // A missing property or a CoreException both leave db null, which is then shown as the
            // not-available text.
            try {
                db = martFolder.getPersistentProperty(AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY);
            } catch (CoreException e) {
                // do nothing
            }
            if (db == null) {
                db = Messages.NA;
            }
            
            texMartName.setText(domainModel.getName());
            // The first string is the visible size label and the second its tooltip.
            String[] texts = TableSizeUtility.getMartLabelText(domainModel.getTotalSize(), domainModel.getPartialSize());
            texMartSize.setText(texts[0]);
            texMartSize.setToolTipText(texts[1]);
            textMartDB.setText(db);

            // Lays out again so the text controls resize to fit the new values.
            composite.layout(true);
        }
	}
	

	/**
	 * The section's own editing domain is preferred; otherwise the domain is found from the
	 * object, and the cast requires it to be an AdapterFactoryEditingDomain.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}
        final TransactionalEditingDomain ed = TransactionUtil.getEditingDomain(object);
        if(ed != null) {
            return ((AdapterFactoryEditingDomain) ed).getAdapterFactory();
        }
		return null;
	}
	
	 /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        return true;
    }
}
