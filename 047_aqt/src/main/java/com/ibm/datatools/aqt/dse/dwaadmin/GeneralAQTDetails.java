/*
 * Shows, for a selected DB2 materialized query table, the data mart and the accelerator it belongs
 * to as two hyperlinks. The links appear only when the table's schema is DSNAQT, its description
 * (used as the mart name) is not empty and an accelerator name is found for it. setInput decides
 * this and stores mIsAQT, the mart, the accelerator name and the database. refresh then shows or
 * hides the labels and links. A click resolves the accelerator by name under AcceleratorRoot and
 * fires a MARTDEPLOYED change event. The FormToolkit that builds the links is created in
 * createControls and disposed in dispose.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralAQTDetails extends AbstractPropertySection {

	// MQT
	private String mMQTName = ""; //$NON-NLS-1$
	/**
	 * The last table that was looked up, compared by identity in setInput.
	 */
	private DB2MaterializedQueryTable mMQTTable;
	private String mMQTSchema;
	private String mMQTMart;

	// Linking Mart to Accelerator
	boolean mIsAQT;

	// GUI Items
	private Label nameLabel, acceleratorLabel;

	FormToolkit toolkit;
	private Hyperlink link, accellink;

	/**
	 * Walks from the root to the category for mDatabase, then to the accelerator named
	 * mAccelerator, then to the deployed mart named by the clicked link's label. Any missing step
	 * ends the click without doing anything, and a mart that is found becomes the event's changed
	 * node.
	 */
	private HyperlinkAdapter linkAdapter = new HyperlinkAdapter() {

		public void linkActivated(HyperlinkEvent e) {

			if (mIsAQT && mDatabase != null) {
				
				AcceleratorCategory category = AcceleratorRoot.getInstance().getChild(mDatabase);

				if (category != null) {

					// Get Accelerator
					AbstractAccelerator accelerator = category.getChild(mAccelerator);

					if (accelerator != null) {

						// Get Parent Mart
						DeployedMart parentMart = accelerator.getChild(e.getLabel());

						if (parentMart != null) {
							AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.MARTDEPLOYED,
									new IAqtDseNode[] {parentMart}, accelerator);
						}
					}
				}
			}
		}
	};
	
	/**
	 * The accelerator is looked up by the link's label, which refresh set to mAccelerator. The
	 * event carries no node array, only the accelerator.
	 */
	private HyperlinkAdapter accellinkAdapter = new HyperlinkAdapter() {

		public void linkActivated(HyperlinkEvent e) {

			if (mIsAQT && mDatabase != null) {
				
				AcceleratorCategory category = AcceleratorRoot.getInstance().getChild(mDatabase);

				if (category != null) {

					// Get Accelerator
					AbstractAccelerator accelerator = category.getChild(e.getLabel());

					if (accelerator != null) {
						AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.MARTDEPLOYED,
								null, accelerator);
						
					}
				}
			}
		}
	};
	
	/**
	 * The accelerator name from the DWA info utility; null means the table is not shown as an AQT.
	 */
	String mAccelerator;

	/**
	 * Set only while the schema is DSNAQT and the description is not empty; both link handlers
	 * require it to be non-null.
	 */
	Database mDatabase;

	public void dispose() {

		super.dispose();

		// The toolkit is null when createControls never ran.
		if (toolkit != null)
			toolkit.dispose();
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {

		// The empty check comes first, and the first element is read only from a
		// StructuredSelection.
		if (selection.isEmpty() == false
				&& selection instanceof StructuredSelection) {

			Object selectedObject = ((IStructuredSelection) selection)
					.getFirstElement();

			if (selectedObject instanceof DB2MaterializedQueryTable) {

				DB2MaterializedQueryTable table = (DB2MaterializedQueryTable) selectedObject;

				// The lookup below is repeated when another table is selected or the links are
				// hidden. Selecting the same AQT again keeps the previous mart, accelerator and flag.
				if (table != mMQTTable || mIsAQT == false) {

					mMQTTable = table;
					mMQTName = table.getName();
					mMQTSchema = table.getSchema().getName();
					mMQTMart = table.getDescription();

					// The schema name must equal DSNAQT exactly. For example, schema DSNAQT with
					// description SALES goes on to the accelerator lookup, while schema APP hides
					// the links.
					if (mMQTSchema.equals("DSNAQT") == true) {
						if (mMQTMart != null && mMQTMart.isEmpty() == false) {

							mIsAQT = true;
							mDatabase = table.getSchema().getDatabase();

							DSEUtilityFactory dseUFactory = (DSEUtilityFactory) DSEUtilityFactory.FACTORY
									.getInstance(mDatabase);
							// The accelerator is looked up by database, schema name and table
							// name.
							mAccelerator = dseUFactory.getDWAInfoUtility()
									.getAcceleratorNameForAQT(mDatabase, mMQTSchema, mMQTName);
							
							if (mAccelerator == null) {
								mIsAQT = false;
							}

						} else {
							mIsAQT = false;
						}
					} else {
						mIsAQT = false;
					}

				}

			} else {
				// Any other object hides the links but keeps mMQTTable, so selecting that table
				// again repeats the lookup because mIsAQT is now false.
				mIsAQT = false;
			}

		} else {

			// An empty or non-structured selection goes to the superclass and hides the links.
			super.setInput(part, selection);
			mIsAQT = false;
		}
	}

	public void refresh() {

		super.refresh();
		// Removing both adapters before they may be added again keeps at most one listener on each
		// link, so a click fires one event however often refresh runs.
		link.removeHyperlinkListener(linkAdapter);
		accellink.removeHyperlinkListener(accellinkAdapter);

		if (mIsAQT == true) {
			nameLabel.setVisible(true);
			acceleratorLabel.setVisible(true);
			link.setText(mMQTMart);
			link.addHyperlinkListener(linkAdapter);
			link.setVisible(true);
			accellink.setText(mAccelerator);
			accellink.addHyperlinkListener(accellinkAdapter);
			accellink.setVisible(true);
		} else {
			nameLabel.setVisible(false);
			acceleratorLabel.setVisible(false);
			link.setVisible(false);
			accellink.setVisible(false);
		}
		
		// The layout is redone because link texts and visibility may have changed.
		accellink.getParent().layout();

	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {

		super.createControls(parent, aTabbedPropertySheetPage);

		// The links stay hidden until setInput confirms an AQT.
		mIsAQT = false;

		// Widget creation
		Composite composite = getWidgetFactory()
				.createFlatFormComposite(parent);

		// Linking Name
		FormData layoutData;

		nameLabel = getWidgetFactory().createLabel(composite,
				DSEMessages.GeneralAQTDetailsDataMart);
		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 3);
		layoutData.top = new FormAttachment(0, 4);
		nameLabel.setLayoutData(layoutData);
		nameLabel.setToolTipText(DSEMessages.GeneralAQTDetailsMartToolTip);
		toolkit = new FormToolkit(composite.getDisplay());

		link = toolkit
				.createHyperlink(
						composite,
						"................................................................................................", SWT.NONE);//$NON-NLS-1$
		layoutData = new FormData();
		layoutData.top = new FormAttachment(0, 4);
		// Both links start 110 pixels from the left edge, in a column to the right of the labels.
		layoutData.left = new FormAttachment(0, 110);
		link.setLayoutData(layoutData);
		
		acceleratorLabel = getWidgetFactory().createLabel(composite,
				DSEMessages.GeneralAQTDetailsAccelerator);
		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 3);
		// The accelerator row is placed 4 pixels below the mart row.
		layoutData.top = new FormAttachment(nameLabel, 4);
		acceleratorLabel.setLayoutData(layoutData);
		acceleratorLabel.setToolTipText(DSEMessages.GeneralAQTDetailsAcceleratorTooltip);
		accellink = toolkit
				.createHyperlink(
						composite,
						"............................................................................................", SWT.NONE);//$NON-NLS-1$
		layoutData = new FormData();
		layoutData.top = new FormAttachment(link, 4);
		layoutData.left = new FormAttachment(0, 110);
		accellink.setLayoutData(layoutData);
	}

}
