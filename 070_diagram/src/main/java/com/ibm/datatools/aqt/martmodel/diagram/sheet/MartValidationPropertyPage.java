/*
 * A tabbed property section that lists the validation errors and warnings of a mart diagram in a
 * one-column tree, and serves as that tree's content provider and label provider. setInput
 * collects the editing domain, the Mart model and the diagram editor from the selected edit part
 * and the workbench part. refresh passes that editor and the tree viewer to
 * ValidationJob.startValidationJob. getElements expects a Diagnostic as input and splits its
 * children into an error group and a warning group, each shown as a top-level node over its
 * diagnostics. Clicking a diagnostic row selects its Reference or Table on the stored editor's
 * canvas, so setInput must run before refresh or selection.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.ValidationJob;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.TreeViewerTextFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MartValidationPropertyPage extends AbstractModelerPropertySection implements
		IPropertySourceProvider, ITreeContentProvider, ILabelProvider {
	/**
	 * The tree widget built in createControls; createColumn adds its columns.
	 */
	private Tree table;
	private TreeViewer treeViewerInProp;

	/**
	 * Reset to null on each non-empty structured selection and set only when the first selected
	 * element is a MartEditPart.
	 */
	MartEditPart partItem;
	/**
	 * The Mart behind the selected diagram; it is only replaced when a Diagram whose element is a
	 * Mart is found, so otherwise the earlier value stays.
	 */
	private Mart domainModel;
	private Composite composite;
	/**
	 * Editor used by refresh and by the row selection listener; it stays null until setInput
	 * receives a non-empty structured selection.
	 */
	private MartDiagramEditor mde;
	private final ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Set before the superclass adds anything, so every child below can be placed with
		// FormData attachments.
		parent.setLayout(new FormLayout());
		super.createControls(parent, tabbedPropertySheetPage);
		// Header strip pinned to the top with 5 pixel side insets; it has no bottom attachment, so
		// its height comes from the label it holds.
		composite = getWidgetFactory().createFlatFormComposite(parent);
		composite.setLayout(new FormLayout());
		FormData data = new FormData();
		data.top = new FormAttachment(0, 4);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		composite.setLayoutData(data);

		Text labelUI = new Text(composite, SWT.READ_ONLY);
		labelUI.setBackground(composite.getBackground());
		labelUI.setText(Messages.LIST_ERRORS_WARNINGS);
		labelUI.setVisible(true);

		// Attached 4 pixels below the header and stretched to the bottom edge, so the filter and
		// tree fill all remaining height.
		Composite childComposite = new Composite(parent, SWT.BORDER);
		childComposite.setLayout(new FormLayout());
		data = new FormData();
		data.top = new FormAttachment(composite, 4);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, -4);
		childComposite.setLayoutData(data);

		TreeViewerTextFilter treeViewerTextFilter = new TreeViewerTextFilter(childComposite, SWT.NULL, false);
		data = new FormData();
		data.top = new FormAttachment(0, 4);
		data.left = new FormAttachment(0, 5);
		treeViewerTextFilter.setLayoutData(data);

		// SWT.MULTI allows several rows to be selected at once, and SWT.FULL_SELECTION highlights
		// the whole row instead of only the text.
		this.table = new Tree(childComposite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER|SWT.FULL_SELECTION);
		this.table.setHeaderVisible(true);
		data = new FormData();
		data.top = new FormAttachment(treeViewerTextFilter, 4);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		table.setLayoutData(data);

		table.setLinesVisible(true);

		// The viewer gets its content and labels from this section through the
		// ITreeContentProvider and ILabelProvider methods below.
		this.treeViewerInProp = new TreeViewer(table);
		treeViewerInProp.setUseHashlookup(true);

		treeViewerInProp.setContentProvider(this);
		treeViewerInProp.setLabelProvider(this);
        treeViewerTextFilter.setTreeViewer(treeViewerInProp);
		// Level 2 opens the error and warning group nodes, so the individual diagnostics are
		// visible without clicking.
		treeViewerInProp.setAutoExpandLevel(2);
		table.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				// Group rows carry a Diagnostic[] and are skipped here; only leaf rows carry a
				// single Diagnostic.
				if (event.item.getData()instanceof Diagnostic){
					Diagnostic diagnostic = (Diagnostic)event.item.getData();
					// Only the first data object is inspected, and a Reference takes precedence
					// over a Table; any other data leaves the canvas selection unchanged.
					if (diagnostic.getData().size()>0 && diagnostic.getData().get(0) instanceof Reference){
						MartDiagramUtilities.selectReferenceOnCanvas(mde,((Reference)diagnostic.getData().get(0)));
					}else if (diagnostic.getData().size()>0 && diagnostic.getData().get(0) instanceof Table ){
						MartDiagramUtilities.selectTableOnCanvas(mde,((Table)diagnostic.getData().get(0))); 										
					}				

				}
			}

		});
		// The tree has one column, so the loop calls createColumn once, at index 0.
		String[] columnNames = new String[] {Messages.DESCRIPTION};
		int i=0;
		while(i < columnNames.length){
			createColumn(i, columnNames);
			i++;
		}
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_mart_validation_props_editor");
	}

	/**
	 * Inserts a left-aligned column at columnIndex; only the Description column gets a fixed width
	 * of 480 pixels, and any other keeps SWT's default width.
	 */
	protected void createColumn(int columnIndex, String[] columns) {	

		final TreeColumn column = new TreeColumn(this.table, SWT.LEFT,
				columnIndex);
		column.setText(columns[columnIndex]);
		if ( columns[columnIndex].equals(Messages.DESCRIPTION) )
			column.setWidth(480);
		
	}
	
	/**
	 * Tries, in order, the object itself, an IItemPropertySource from the adapter factory wrapped
	 * in a PropertySource, then IAdaptable; it returns null when none applies.
	 */
	@Override	
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource)object;
		} else {
			AdapterFactory adapterFactory = getAdapterFactory(object);
			if (adapterFactory != null) {
				IItemPropertySource itemPropertySource = (IItemPropertySource)adapterFactory.adapt(object, IItemPropertySource.class);
				if (itemPropertySource != null) {
					return new PropertySource(object, itemPropertySource);
				}
			}
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource)((IAdaptable)object).getAdapter(IPropertySource.class);
		}
		return null;
	}
	
	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

    /**
     * Returns the selection unchanged.
     */
    protected Object transformSelection(Object selection) {
        // no transform in validation page
        return selection;
    }

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {

		// An empty or non-structured selection skips all lookups, so mde, domainModel and partItem
		// keep their earlier values.
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {

			StructuredSelection structuredSelection = (StructuredSelection) selection;

			Object entry = structuredSelection.getFirstElement();
			partItem = null;

			// A tree edit part only updates state when its editing domain is transactional.
			if (entry instanceof TreeDiagramEditPart) {
				TreeDiagramEditPart editPart = (TreeDiagramEditPart) entry;

				if (editPart.getEditingDomain() instanceof TransactionalEditingDomain) {

					setEditingDomain((TransactionalEditingDomain) editPart.getEditingDomain());


				    if (editPart.getModel() instanceof Diagram) {
					   Diagram diag = (Diagram)editPart.getModel();
					   if (diag.getElement() instanceof Mart) {
						   domainModel = (Mart) diag.getElement();
					   }
				    }

				}
			}

			// Checked independently of the branch above, not as an else-if.
			if (entry instanceof MartEditPart) {
				partItem = (MartEditPart) entry;

				setEditingDomain(partItem.getEditingDomain());

				if (partItem.getModel() instanceof Diagram) {
				  Diagram diag = (Diagram)partItem.getModel();
				  if (diag.getElement() instanceof Mart) {
					domainModel = (Mart) diag.getElement();
				  }
				}

			}

		    // Runs after both edit part branches, so the editor's editing domain replaces any
		    // domain set from the selection.
		    if(part instanceof MartDiagramEditor) {
			  mde = (MartDiagramEditor) part;
			  setEditingDomain(((MartDiagramEditor) part).getEditingDomain());
		    }  else {
		    	// When the part is not a MartDiagramEditor, the editor comes from
		    	// MartDiagramUtilities.findEditor and its editing domain is used.
		    	mde = MartDiagramUtilities.findEditor();
		    	setEditingDomain(mde.getEditingDomain());
		    }
            super.setInput(part, selection);

		} else
		{

			super.setInput(part, selection);
		}
	}


   /**
    * refresh the view
    */
    @Override
	public void refresh() {

		// Uses whatever editor the last setInput stored; the viewer is passed so the job can work
		// with this page's tree.
		ValidationJob.startValidationJob(mde,false,treeViewerInProp);
	}

	protected AdapterFactory getAdapterFactory(Object object) {
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain)getEditingDomain()).getAdapterFactory();
		}
		TransactionalEditingDomain transactionalEditingDomain = TransactionUtil.getEditingDomain(object);
		if (transactionalEditingDomain != null) {
			return ((AdapterFactoryEditingDomain)transactionalEditingDomain).getAdapterFactory();
		} else {
			return null;
		}
	}


	@Override
	public boolean shouldUseExtraSpace() {
		// Lets the section take spare height in the tab, so the tree grows with the view.
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Group nodes are Diagnostic[] arrays and serve as their own child list; a single Diagnostic,
	 * a leaf, yields an empty array.
	 */
	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof Diagnostic[])
			return ((Object[]) parentElement);
		else
			return new Object[] {};
	}

	/**
	 * Parents are not tracked.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Matches any non-empty array, including Diagnostic[] through array covariance; for example, a
	 * group holding 3 errors gives true and a Diagnostic gives false.
	 */
	public boolean hasChildren(Object element) {
		if ((element instanceof Object[])) {
			if (((Object[]) element).length > 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * Example: a root with 2 error children, 1 warning and 1 info child yields [errors(2),
	 * warnings(1)], and the info child is dropped. Errors always come first, and a group appears
	 * only when non-empty.
	 */
	public Object[] getElements(Object inputElement) {

		if (inputElement instanceof Diagnostic) {
			Diagnostic inputDiagnostic = (Diagnostic) inputElement;
			ArrayList<Object> warningList = new ArrayList<Object>();
			ArrayList<Object> errorList = new ArrayList<Object>();
			int i = 0;
			List<Diagnostic> list = inputDiagnostic.getChildren();
			while (i < list.size()) {
				Diagnostic element =   list.get(i);
				if (element.getSeverity() == Diagnostic.WARNING)
					warningList.add(element);
				else if (element.getSeverity() == Diagnostic.ERROR)
					errorList.add(element);
				i++;
			}
			// Stays null when no child is a warning or error, so the method falls through to an
			// empty array.
			Object[][] result = (Object[][]) null;
			if (errorList.size() > 0 && warningList.size() > 0) {
				result = new Object[2][];
				result[0] = errorList
						.toArray(new Diagnostic[errorList.size()]);
				result[1] = warningList.toArray(new Diagnostic[warningList
						.size()]);
			} else if (errorList.size() > 0) {
				result = new Object[1][];
				result[0] = errorList
						.toArray(new Diagnostic[errorList.size()]);
			} else if (warningList.size() > 0){
				result = new Object[1][];
				result[0] = warningList.toArray(new Diagnostic[warningList
						.size()]);
			}
			if (result != null)
				return result;
		}
		return new Object[] {};
	}

	/**
	 * Not needed here: the providers hold no per-input state.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	/**
	 * A group node takes its icon from its first element, which matches the whole group because
	 * getElements groups by severity; other severities get no image.
	 */
	public Image getImage(Object element) {
		Diagnostic diag = null;
		if (element instanceof Diagnostic[]){
			Diagnostic[] diagArray = ((Diagnostic[])element);
			if (diagArray.length > 0){
				diag = diagArray[0];
			}
		}else if(element instanceof Diagnostic){
			diag = (Diagnostic)element;
		}
		if (diag != null){
			if (diag.getSeverity() == Diagnostic.WARNING)
				return sharedImages.getImage(ISharedImages.IMG_OBJS_WARN_TSK);
			else if (diag.getSeverity() == Diagnostic.ERROR)
				return sharedImages.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		}
		return null;
	}

 	/**
 	 * Group nodes get the localized Errors or Warnings title, leaves get the diagnostic's message,
 	 * and anything else gets null.
 	 */
 	public String getText(Object element) {
		if (element instanceof Diagnostic[]){
			Diagnostic diag[] = ((Diagnostic[])element);
			if (diag.length > 0){
				if (diag[0].getSeverity() == Diagnostic.WARNING)
					return Messages.WARNINGS;
				else if (diag[0].getSeverity() == Diagnostic.ERROR)
					return Messages.ERRORS;
			}
		}
		if (element instanceof Diagnostic){
			return ((Diagnostic)element).getMessage();
		}
		return null;
	}

	/**
	 * Listeners are not stored, so label-change events are never fired.
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/**
	 * No property change alone requires a label update.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
