package com.ibm.datatools.publish.ui.wizards;

import com.ibm.ccl.oda.emf.internal.utils.EMFLegacyPropertyConverter;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.DataSetDesign;
import org.eclipse.datatools.connectivity.oda.design.Properties;
import org.eclipse.datatools.connectivity.oda.design.ui.designsession.DesignSessionUtil;
import org.eclipse.datatools.connectivity.oda.design.ui.wizards.DataSetWizardPage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.jet.xpath.XPath;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;

/**
 * Base class for data set wizard pages (such as the columns or parameters
 * page) that work on the data set design of the enclosing data set wizard.
 *
 */
public abstract class IDADataSetMappingPage extends DataSetWizardPage {

	/**
	 * Constructor, creates a data set wizard page
	 * @param pageName
	 */
	public IDADataSetMappingPage(String pageName) {
		super(pageName);
	}

	/**
	 * @return the emf resource set
	 */
	protected final ResourceSet getResourceSet() {
		// The cast assumes this page is always hosted by an IDADataSetWizard; any other wizard
		// makes this throw ClassCastException.
		IDADataSetWizard wizard = (IDADataSetWizard) getWizard();
		return wizard.getResourceSet();
	}

	/**
	 * @return the emf extended meta data object
	 */
	protected final ExtendedMetaData getExtendedMetaData() {
		IDADataSetWizard wizard = (IDADataSetWizard) getWizard();
		return wizard.getExtendedMD();
	}

	/**
	 * @return the emf data set converter
	 */
	protected final EMFLegacyPropertyConverter getLegacyPropertyConverter() {
		IDADataSetWizard wizard = (IDADataSetWizard) getWizard();
		return wizard.getPropertyConverter();
	}

	/**
	 * @return the xpath of the wizard
	 */
	protected final XPath getXPath() {
		IDADataSetWizard wizard = (IDADataSetWizard) getWizard();
		return wizard.getXPath();
	}

	/**
	 *	Update buttons on wizard dialog when validating page, subclasses override this.
	 */
	protected void updateButtons() {
		if (getContainer() != null) {
			getContainer().updateButtons();
		}
	}

	/**
	 * This adds a drag listener to the sash. It moves the sash and resizes the
	 * two controls.
	 *
	 * @param sash
	 * @param parent
	 * @param left
	 * @param right
	 */
	protected static void addDragListerner(Sash sash, final Composite parent,
			final Control left, final Control right) {

		sash.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Prevent dragging until we get a mouse up event.
				if (event.detail == SWT.DRAG)
					return;

				// The shift is how far the sash moved from where it was drawn, e.g. dropped at
				// x=250 from x=200 gives +50.
				Sash sash = (Sash) event.widget;
				int shift = event.x - sash.getBounds().x;

				GridData data = (GridData) left.getLayoutData();
				// A width hint of -1 means the layout picks the width, so the current width is
				// captured first; otherwise the shift would be added to -1.
				if (data.widthHint == -1) {
					data.widthHint = left.getBounds().width;
				}
				// The left control grows by exactly what the right one shrinks, so the total width
				// stays the same.
				data.widthHint = data.widthHint + shift;

				data = (GridData) right.getLayoutData();
				if (data.widthHint == -1) {
					data.widthHint = right.getBounds().width;
				}
				data.widthHint = data.widthHint - shift;

				// Layout must be redone, or the changed width hints have no visible effect.
				parent.layout(true);
			}
		});
	}

	/**
	 * The wizard page is shown the first time with a new data set
	 * design, delegate refresh to subclass
	 */
	protected final void refresh(DataSetDesign design) {
		// convert the legacy data set properties
		getLegacyPropertyConverter().convertDataSetProperties(design,
				getResourceSet());

		// Legacy properties are converted before the subclass reads the design, so subclasses only
		// ever see the converted form.
		doRefresh(design);
	}

	/**
	 * Subclasses refresh the page as a data set design is initially loaded.
	 *
	 * @param design
	 */
	abstract protected void doRefresh(DataSetDesign design);

	/**
	 * The wizard page is about to exit, delegate
	 * collectDataSetDesign to subclass and finally removes legacy data set
	 * properties.
	 */
	protected final DataSetDesign collectDataSetDesign(DataSetDesign design) {
		// The subclass collects first; the legacy properties are removed afterwards so that
		// nothing the subclass writes can bring them back.
		DataSetDesign dataSetDesign = doCollectDataSetDesign(design);
		// Always remove the legacy properties from the collected design.
		getLegacyPropertyConverter().removeLegacyDataSetProperties(dataSetDesign);
		return dataSetDesign;
	}

	/**
	 * Subclasses are notified that the wizard page is about to exit.
	 * @param design
	 * @return
	 */
	abstract protected DataSetDesign doCollectDataSetDesign(DataSetDesign design);


	/**
	 * Lets the cell editors of the viewer be activated by double click,
	 * F2, traversal and programmatically.
	 *
	 * @param viewer
	 */
	protected void addTableViewerKeyboardSupport(final TableViewer viewer) {
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(viewer) {
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				if (event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION 
					&& event.sourceEvent instanceof MouseEvent) {
					MouseEvent mouseEvent = (MouseEvent) event.sourceEvent;
					// A double click with MOD1 or MOD2 held does not open the editor, so such
					// clicks remain free for multi-selection.
					if ( ( mouseEvent.stateMask & ( SWT.MOD1 | SWT.MOD2 ) ) == 0 )
						return true;
					return false;
				}
				// && binds tighter than ||, so F2 is required only for the key pressed term; the
				// other types activate on their own.
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL
						|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION
						|| event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED
						&& event.keyCode == SWT.F2
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC;
			}
		};

		TableViewerEditor.create(viewer, actSupport, ColumnViewerEditor.TABBING_HORIZONTAL 
				| ColumnViewerEditor.TABBING_VERTICAL
				| ColumnViewerEditor.KEYBOARD_ACTIVATION
				| ColumnViewerEditor.TABBING_CYCLE_IN_ROW);
		viewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.F2) {
					int index = viewer.getTable().getSelectionIndex();
					// With nothing selected, F2 edits the topmost visible row instead.
					if (index < 0)
						index = viewer.getTable().getTopIndex();
					Object element = viewer.getElementAt(index);
					// Column 0 is edited, as it is the only editable column on the parameters
					// page.
					viewer.editElement(element, 0);
				}
			}
		});
	}

	/**
	 *
	 * @return data set public properties
	 */
	protected Properties getDataSetPublicProperties(DataSetDesign design) {
		Properties properties = design.getPublicProperties();
		if (properties == null) {
			try {
				java.util.Properties initial = new java.util.Properties();
				// Public properties are created on first use and stored on the design, so later
				// calls return the same object. If creation fails, null is returned and callers
				// must cope with it.
				design.setPublicProperties(properties = DesignSessionUtil
						.createDataSetPublicProperties(
								design.getOdaExtensionDataSourceId(),
								design.getOdaExtensionDataSetId(), initial));
			} catch (OdaException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}

	/**
	 *
	 * @return data set non public properties
	 */
	protected Properties getDataSetPrivateProperties(DataSetDesign design) {
		Properties properties = design.getPrivateProperties();
		if (properties == null) {
			try {
				java.util.Properties initial = new java.util.Properties();
				// The non-public properties always start with a rowTypeURI entry holding an empty
				// value.
				initial.setProperty("rowTypeURI", "");
				design.setPrivateProperties(properties = DesignSessionUtil
						.createDataSetNonPublicProperties(
								design.getOdaExtensionDataSourceId(),
								design.getOdaExtensionDataSetId(), initial));
			} catch (OdaException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}
}
