/*
 * Provides a property-sheet section for a selected diagram connection whose model element is a
 * Reference. setInput records the connection's source edit part and editing domain, and moves a
 * change adapter onto the Reference so that model changes call refresh. createControls builds four
 * sub-composites (join type, parent, child, change tables). refresh hands the editor and the
 * Reference to each live composite and then refreshes the diagram through the source's parent
 * MartEditPart. dispose detaches the adapter. Property sources come from the editing domain's
 * adapter factory, with IAdaptable as the fallback.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsCompositeChangeTables;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupChild;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupJoinType;
import com.ibm.datatools.aqt.martmodel.diagram.composites.ReferenceSectionDetailsGroupParent;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ReferenceDefinitionPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {
	/**
	 * Source end of the selected connection; refresh uses its parent to redraw the diagram.
	 */
	private EditPart edit;
	/**
	 * Only overwritten when the part is a MartDiagramEditor, so a selection coming from another
	 * part keeps the last editor seen.
	 */
	private MartDiagramEditor mde;

	/**
	 * Reference currently shown; it is the object that carries the adapter below.
	 */
	private Reference ref;
	
	/**
	 * Stateless listener: getTarget returns null and setTarget ignores its argument, so one
	 * instance can be moved from Reference to Reference without tracking which one it sits on.
	 */
	private final Adapter adapter = new Adapter() { 

		public Notifier getTarget() { 
			return null; 
		} 

		public boolean isAdapterForType(Object type) { 
			return false; 
		}

		public void notifyChanged(Notification n) { 
			// EMF notifies an adapter with REMOVING_ADAPTER when it is taken off a notifier;
			// skipping that event keeps detachment in setInput and dispose from triggering a
			// redraw.
			if (n.getEventType() !=  Notification.REMOVING_ADAPTER){
				refresh();
			}
		} 

		public void setTarget(Notifier newTarget) { 
		} 

	};
	
	private ReferenceSectionDetailsGroupJoinType groupReference;
	private ReferenceSectionDetailsGroupParent groupParent;
	private ReferenceSectionDetailsGroupChild groupChild;
	private ReferenceSectionDetailsCompositeChangeTables compositeChangeTables;

	public ReferenceDefinitionPropertyPage() {
		super();
	}

	@Override
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		// A single flat form composite holds all four groups so they can be attached to one
		// another.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		FormData data;
		
		groupParent = new ReferenceSectionDetailsGroupParent(composite, SWT.NONE);
		groupChild = new ReferenceSectionDetailsGroupChild(composite, SWT.NONE);
		groupReference = new ReferenceSectionDetailsGroupJoinType(composite, SWT.NONE);
		compositeChangeTables = new ReferenceSectionDetailsCompositeChangeTables(composite, SWT.NONE);
		
		MartDiagramUtilities.setControlBackground(groupReference, composite.getBackground());
		MartDiagramUtilities.setControlBackground(groupParent, composite.getBackground());
		MartDiagramUtilities.setControlBackground(groupChild, composite.getBackground());
		MartDiagramUtilities.setControlBackground(compositeChangeTables, composite.getBackground());

		
		// Join-type group spans the full width at the top, 5 pixels in from each side.
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(0, 4);
		groupReference.setLayoutData(data);

		// Parent group fills the left half below the join type, ending 25 pixels before the middle
		// and 4 pixels above the bottom.
		data = new FormData();
		data.top = new FormAttachment(groupReference, 4);
		data.left = new FormAttachment( 0, 5);
		data.right = new FormAttachment(50, -25);
		data.bottom = new FormAttachment(100, -4);
		groupParent.setLayoutData(data);
		
		// The change-tables control sits in the gap between the parent and child groups,
		// vertically centred on the parent. For example, the parent ends at 50% minus 25 and the
		// child starts at 50% plus 25, leaving a 50-pixel strip.
		data = new FormData();
		data.top = new FormAttachment(groupParent, 0, SWT.CENTER);
		data.left = new FormAttachment(groupParent, 0);
		data.right = new FormAttachment(groupChild, 0);
		compositeChangeTables.setLayoutData(data);
		
		data = new FormData();
		data.top = new FormAttachment(groupReference, 4);
		data.left = new FormAttachment( 50, 25);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, -4);
		groupChild.setLayoutData(data);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_reference_definition_props");

	}
	
	/**
	 * Returning true lets this section take the spare vertical space of the tab, which the bottom
	 * attachments of the parent and child groups rely on.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySourceProvider#getPropertySource(java.lang.Object)
	 */
	public IPropertySource getPropertySource(Object object) {
		// Lookup order: the object itself, then an item property source from the adapter factory
		// wrapped in a PropertySource, then IAdaptable; null if none applies.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		// Need to get the property source for the specified object.
		AdapterFactory adapterFactory = getAdapterFactory(object);
		IItemPropertySource itemPropertySource = null;
		if (adapterFactory != null) {
			itemPropertySource = (IItemPropertySource) adapterFactory.adapt(
					object, IItemPropertySource.class);
		}
		if (itemPropertySource != null) {
			return new PropertySource(object, itemPropertySource);
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource) ((IAdaptable) object)
					.getAdapter(IPropertySource.class);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#getPropertySourceProvider()
	 */
	protected IPropertySourceProvider getPropertySourceProvider() {
		// The base section asks this provider, so the lookup in getPropertySource above is used.
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#transformSelection(java.lang.Object)
	 */
	protected Object transformSelection(Object selection) {
		return selection;
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		if (part instanceof MartDiagramEditor) {
			mde = (MartDiagramEditor) part;
		}
		// Only a non-empty StructuredSelection is inspected; anything else goes straight to the
		// default handling at the end.
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			EObject element = null;
			Object first = null;

			first = ((IStructuredSelection) selection).getFirstElement();
			if (first instanceof ConnectionNodeEditPart) {
				ConnectionNodeEditPart cep = (ConnectionNodeEditPart) first;
				setEditingDomain(cep.getEditingDomain() );
				edit = cep.getSource();
				Object o2 = cep.getModel();

				if (o2 instanceof Edge) {
					Edge e = (Edge) o2;
					element = (EObject) e.getElement();

					// Detach from the previous Reference so it stops refreshing this page. If the
					// new element is not a Reference, ref keeps the old object, now without the
					// adapter.
					if (ref != null){
						MartModelUtilities.removeAdapterFromEObject(ref, adapter);
					}

					if (element instanceof Reference) {
						ref = (Reference) element;
						// The adapter is cleared before it is added, so selecting the same
						// Reference again goes through the same remove-then-add sequence.
						MartModelUtilities.removeAdapterFromEObject(ref, adapter);
						ref.eAdapters().add(adapter);
					}

				}

			}

			super.setInput(part, new StructuredSelection(selection));

			return;

		}
		// If we come here then we assume default behavior...
		super.setInput(part, selection);		
	}

	/**
	 * Prefers the section's own editing domain when it is an AdapterFactoryEditingDomain;
	 * otherwise asks TransactionUtil for the domain that owns the object, and returns null if
	 * there is none.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		AdapterFactory adapterFactory = null;

		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			adapterFactory = ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}else{
			TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(object);  
			if (domain != null){
				adapterFactory = ((AdapterFactoryEditingDomain) domain).getAdapterFactory();
			}
		}

		return adapterFactory;
	}

	/**
	 * Does nothing beyond the base refresh until a Reference has been set. The isDisposed checks
	 * cover calls that come before createControls or after the widgets are gone. The three groups
	 * are laid out again after being updated; the change-tables composite is only updated.
	 */
	public void refresh() {
		super.refresh();
		if (ref != null){
			if( groupReference != null && !groupReference.isDisposed() ){
				groupReference.setReference(mde, ref);
				groupReference.layout(true);
			}
			if( groupParent != null && !groupParent.isDisposed() ){
				groupParent.setReference(mde, ref);
				groupParent.layout(true);
			}

			if( groupChild != null && !groupChild.isDisposed() ){
				groupChild.setReference(mde, ref);
				groupChild.layout(true);
			}
			
			if( compositeChangeTables != null && !compositeChangeTables.isDisposed() ){
				compositeChangeTables.setReference( mde, ref );
			}
				
			// Redraws the diagram only when the connection's source lives directly under a
			// MartEditPart.
			if( edit != null ){
				if ( edit.getParent() instanceof MartEditPart ) {
					MartEditPart mep = (MartEditPart) edit.getParent();
					MartDiagramUtilities.refreshEditorView( mep );
				}
			}
			
		}
	}

	public void dispose() {
		// Detaches from the current Reference, which may still be null if no Reference was ever
		// selected.
		MartModelUtilities.removeAdapterFromEObject(ref, adapter);
		super.dispose();		
	}
}
