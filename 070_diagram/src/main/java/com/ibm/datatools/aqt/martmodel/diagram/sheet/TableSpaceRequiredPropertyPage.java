package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.TableSizeHyperlinkListener;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property page to display the estimated table size
 */
public class TableSpaceRequiredPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {

	private Table domainModel;
	private Composite composite;
	private TableSizeHyperlinkListener sizeListener;
	private Text textTableSizeExplanation;
	private Label infoIcon;
	private Text estimatedSizeText;
	private Font fontBold;

	/**
	 * Fires when the mart's estimated size changes; refresh only runs while both the section and
	 * its composite are undisposed, so a notification after the page closes does not touch
	 * disposed widgets.
	 */
	private MartSizeListener martSizeListener = new MartSizeListener() {
		// refresh the part if the size of the mart has changed
		public void handleMartSizeChanged(Mart mart, double newEstimatedSize) {
			if (!isDisposed()) {
				if (!composite.isDisposed()) {
					refresh();
				}
			}
		}
	};

	private FormToolkit toolkit;
	private Hyperlink link;
	private Group group;
	private MartDiagramEditor mde;

	/**
	 * Creates the property page's composite
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		// Create the main composite
		composite = getWidgetFactory().createFlatFormComposite(parent);
		composite.setLayout(new FormLayout());

		// Create a group
		FormData gridData = new FormData();
		gridData.left = new FormAttachment(0, 5);
		gridData.right = new FormAttachment(100, -5);
		gridData.top = new FormAttachment(0, 4);
		gridData.bottom = new FormAttachment(100, -4);
		group = getWidgetFactory().createGroup(composite, Messages.TableSpaceRequiredPropertyPage_GroupTableSizeTitle);
		group.setLayoutData(gridData);
		group.setLayout(new FormLayout());

		// "Estimated size" caption
		Label label = getWidgetFactory().createLabel(group, Messages.ESTIMATED_SIZE_TEXT);
		FormData gridData2 = new FormData();
		gridData2.top = new FormAttachment(0, 20);
		gridData2.left = new FormAttachment(0, 7);
		label.setLayoutData(gridData2);

		// "Estimated size" value (read only text field)
		estimatedSizeText = new Text(group, SWT.READ_ONLY);
		estimatedSizeText.setBackground(group.getBackground());
		gridData2 = new FormData();
		gridData2.top = new FormAttachment(0, 20);
		gridData2.left = new FormAttachment(label, 7);
		gridData2.right = new FormAttachment(100, -5);
		estimatedSizeText.setLayoutData(gridData2);

		// The system font's FontData is copied so setting the bold style does not alter the shared
		// system font's data.
		FontData[] fontData = PlatformUI.getWorkbench().getDisplay().getSystemFont().getFontData().clone();

		for (FontData fd : fontData) {
			fd.setStyle(SWT.BOLD);
		}

		// This font is created here and owned by the page, so dispose() must release it.
		fontBold = new Font(estimatedSizeText.getDisplay(), fontData);
		estimatedSizeText.setFont(fontBold);

		// Explanation text label caption
		Label explanationLabel = getWidgetFactory().createLabel(group, Messages.TableSpaceRequiredPropertyPage_TableSizeExplanationText);
		gridData2 = new FormData();
		gridData2.top = new FormAttachment(estimatedSizeText, 8);
		gridData2.left = new FormAttachment(0, 7);
		explanationLabel.setLayoutData(gridData2);

		// Explanation text text field (read only)
		// allow multi-lines
		textTableSizeExplanation = new Text(group, SWT.READ_ONLY | SWT.MULTI);
		textTableSizeExplanation.setBackground(group.getBackground());
		gridData2 = new FormData();
		// Placed under the size caption rather than under the explanation caption, so the
		// explanation text sits beside its caption.
		gridData2.top = new FormAttachment(label, 8);
		gridData2.left = new FormAttachment(label, 5);
		gridData2.right = new FormAttachment(100, -5);
		textTableSizeExplanation.setLayoutData(gridData2);

		// Add the icons ////////////////////

		// create a composite for the icons
		Composite iconsComposite = getWidgetFactory().createFlatFormComposite(group);
		iconsComposite.setLayout(new FormLayout());
		gridData2 = new FormData();
		gridData2.top = new FormAttachment(textTableSizeExplanation, 4);
		gridData2.left = new FormAttachment(0, 5);
		iconsComposite.setLayoutData(gridData2);

		// Info icon
		infoIcon = getWidgetFactory().createLabel(iconsComposite, ""); //$NON-NLS-1$
		infoIcon.setImage(ImageProvider.getImage("Information-16")); //$NON-NLS-1$

		gridData2 = new FormData();
		gridData2.top = new FormAttachment(0, 16);
		gridData2.left = new FormAttachment(0, 5);
		infoIcon.setLayoutData(gridData2);

		// Create the hyperlink
		toolkit = new FormToolkit(iconsComposite.getDisplay());
		link = toolkit.createHyperlink(iconsComposite, Messages.HOW_REDUCE_MEMORY_TEXT, SWT.NONE);

		// and set its layout
		gridData2 = new FormData();
		gridData2.top = new FormAttachment(0, 16);
		gridData2.left = new FormAttachment(infoIcon, 5);
		link.setLayoutData(gridData2);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_table_space_required_props"); //$NON-NLS-1$
	}

	@Override
	public IPropertySource getPropertySource(Object object) {
		// Lookup order: the object itself, then an item property source from the adapter factory,
		// then IAdaptable; null if none of these applies.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		AdapterFactory af = getAdapterFactory(object);
		if (af != null) {
			IItemPropertySource ips = (IItemPropertySource) af.adapt(object, IItemPropertySource.class);
			if (ips != null) {
				return new PropertySource(object, ips);
			}
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource) ((IAdaptable) object).getAdapter(IPropertySource.class);
		}
		return null;
	}

	/**
	 * This page is its own property source provider.
	 */
	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	/**
	 * The selection is used as is.
	 */
	protected Object transformSelection(Object selection) {
		return selection;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Empty or non-structured selections skip the lookup and are passed straight to the
		// superclass.
		if (selection.isEmpty() == false && (selection instanceof StructuredSelection)) {

			// get the Mart diagram editor part
			mde = null;
			if (part instanceof MartDiagramEditor) {
				mde = (MartDiagramEditor) part;
			} else if (part instanceof ContentOutline) {
				mde = MartDiagramUtilities.findEditor();
			}
			// Without a Mart diagram editor the input is ignored completely, including the
			// superclass call, so the previous table stays shown.
			if (mde != null) {

				// Remove the hyperlink listener
				if (sizeListener != null) {
					// The old listener is removed before the new one is added, so one link click
					// never triggers several listeners.
					link.removeHyperlinkListener(sizeListener);
				}

				// create a new hyperlink listener
				sizeListener = new TableSizeHyperlinkListener(domainModel, mde);
				link.addHyperlinkListener(sizeListener);

				Object o = ((IStructuredSelection) selection).getFirstElement();

				// if it's the compartment, we want to use its ancestor (the table edit part)
				if (o instanceof CompartmentEditPart) {
					// Climbs until a TableEditPart is found; a compartment without a table
					// ancestor would reach a null parent and fail on the cast.
					while ((o instanceof TableEditPart) == false) {
						o = ((EditPart) o).getParent();
					}
				}

				// if it's a TableEditPart, set the editing domain and retrieve its model

				Object model = null;

				if (o instanceof TableEditPart) {
					TableEditPart tableEditPart = (TableEditPart) o;
					setEditingDomain(tableEditPart.getEditingDomain());
					model = tableEditPart.getModel();
				}
				// if it's a TreeEditPart, set the editing domain and retrieve its model
				else if (o instanceof TreeEditPart) {
					setEditingDomain((TransactionalEditingDomain) ((TreeEditPart) o).getEditingDomain());
					model = ((EditPart) o).getModel();
				}

				if (model instanceof Node) {
					// retrieve the model from the node
					EObject eo = ((Node) model).getElement();

					// if the model is a table, retrieve it
					if (eo instanceof Table) {
						domainModel = (Table) eo;

						// get the parent Mart and add the MartSizeListener, so that we are notified when there is a
						// change in the size of the mart
						Mart mart = (Mart) domainModel.eContainer();
						mart.addMartSizeListener(martSizeListener);

						// Update the domain model in the hyperlink responder
						sizeListener.setDomainModel(domainModel);
					}
				}
			} else {
				return;
			}
		}

		super.setInput(part, selection);
	}

	@Override
	public void refresh() {
		// Both texts show the N/A label when no table is selected or it has no size estimate yet.
		if ((domainModel != null) && (domainModel.getEstimatedSize() != null)) {
			// update the explanation text
			textTableSizeExplanation.setText(domainModel.getEstimatedSize().getExplanation());
			estimatedSizeText.setText(domainModel.getEstimatedSize().toReadableSize());
		} else {
			textTableSizeExplanation.setText(TableSizeUtility.getLabelNA());
			estimatedSizeText.setText(TableSizeUtility.getLabelNA());
		}

		// A fresh layout is needed because the multi-line explanation can change height.
		composite.layout(true);
	}

	/**
	 * Returns the adapter factory of the editing domain, or of the object's editing domain.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		// The section's own editing domain wins; otherwise the object's transactional domain is
		// used, which is cast to AdapterFactoryEditingDomain.
		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			return ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}
		TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(object);
		if (ted != null) {
			return ((AdapterFactoryEditingDomain) ted).getAdapterFactory();
		}
		return null;
	}

	/**
	 * overriden method - must return true!
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void dispose() {

		if (fontBold != null) {
			fontBold.dispose();
		}

		if (toolkit != null) {
			toolkit.dispose();
		}

		// The listener is removed only while the table still has a container; a table already
		// detached from its Mart keeps no way back to it.
		if ((domainModel != null) && (domainModel.eContainer() != null)) {
			((Mart) domainModel.eContainer()).removeMartSizeListener(martSizeListener);
		}

		super.dispose();
	}

}
