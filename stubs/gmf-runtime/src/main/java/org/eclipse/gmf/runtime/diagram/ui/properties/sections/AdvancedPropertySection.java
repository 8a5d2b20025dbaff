// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.sections.AdvancedPropertySection of the
// graphical modelling runtime (not served): the section that shows all properties of the selection in a
// property sheet page (the property sources of getPropertySourceProvider; the transformed selection).
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class AdvancedPropertySection extends AbstractPropertySection {

	protected PropertySheetPage page;

	/** The property sources of model elements and views (an edit part's view): their features and their styles'. */
	protected static final IPropertySourceProvider propertiesProvider = new IPropertySourceProvider() {
		public org.eclipse.ui.views.properties.IPropertySource getPropertySource(Object object) {
			if (object instanceof org.eclipse.gef.EditPart) {
				object = ((org.eclipse.gef.EditPart) object).getModel();
			}
			return object instanceof org.eclipse.emf.ecore.EObject
					? new org.eclipse.gmf.runtime.emf.ui.properties.sources.EMFCompositePropertySource((org.eclipse.emf.ecore.EObject) object)
					: null;
		}
	};

	private IWorkbenchPart part;

	private ISelection selection;

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		composite.setLayout(new FillLayout());
		page = new PropertySheetPage();
		page.createControl(composite);
		IPropertySourceProvider provider = getPropertySourceProvider();
		if (provider != null) {
			page.setPropertySourceProvider(provider);
		}
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		this.part = part;
		List transformed = new ArrayList();
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				Object object = transformSelection(it.next());
				if (object != null) {
					transformed.add(object);
				}
			}
		}
		this.selection = new StructuredSelection(transformed);
	}

	public void refresh() {
		if (page != null && page.getControl() != null && !page.getControl().isDisposed()) {
			page.selectionChanged(part, selection);
		}
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}

	public void dispose() {
		if (page != null) {
			page.dispose();
			page = null;
		}
		super.dispose();
	}

	/** The transactional editing domain of the part shown, if it has one. */
	protected org.eclipse.emf.transaction.TransactionalEditingDomain getEditingDomain() {
		Object provider = part == null ? null : part.getAdapter(org.eclipse.emf.edit.domain.IEditingDomainProvider.class);
		if (provider == null && part instanceof org.eclipse.emf.edit.domain.IEditingDomainProvider) {
			provider = part;
		}
		Object domain = provider == null ? null : ((org.eclipse.emf.edit.domain.IEditingDomainProvider) provider).getEditingDomain();
		return domain instanceof org.eclipse.emf.transaction.TransactionalEditingDomain
				? (org.eclipse.emf.transaction.TransactionalEditingDomain) domain : null;
	}

	/** The object whose properties are shown for a selected one; the object itself by default. */
	protected Object transformSelection(Object selected) {
		return selected;
	}

	/** The property sources of the objects shown; none by default. */
	protected IPropertySourceProvider getPropertySourceProvider() {
		return null;
	}
}
