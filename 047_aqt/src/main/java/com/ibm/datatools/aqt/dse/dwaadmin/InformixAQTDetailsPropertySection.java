/*
 * For a selected view, checks over an SQL connection whether the view is an accelerator query
 * table; if it is, shows the name of its parent deployed mart and that mart's accelerator as two
 * hyperlinks. setInput stores the mart and accelerator objects and sets mIsAQT only when both
 * exist. refresh shows or hides the labels and links from that flag. Each link click fires a
 * MARTDEPLOYED change event on AcceleratorRoot with the stored objects. The FormToolkit that
 * builds the links is created in createControls and disposed in dispose.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AQT;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.factories.DSEUtilityFactory;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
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

public class InformixAQTDetailsPropertySection extends AbstractPropertySection {

	// View
	private String mViewName = ""; //$NON-NLS-1$
	private String mViewSchema;
	/**
	 * The AQT's parent node, cast to a DeployedMart.
	 */
	private DeployedMart mAQTMart;
	private AbstractAccelerator mAccelerator;

	// Linking Mart to Accelerator
	boolean mIsAQT;

	// GUI Items
	private Label nameLabel, acceleratorLabel;

	FormToolkit toolkit;
	private Hyperlink link, accellink;

	/**
	 * Uses the stored mart and accelerator, not the link text, and fires only while all three
	 * conditions hold.
	 */
	private HyperlinkAdapter linkAdapter = new HyperlinkAdapter() {

		public void linkActivated(HyperlinkEvent e) {

			if (mIsAQT && mAQTMart != null && mAccelerator != null) {
				AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.MARTDEPLOYED,
						new IAqtDseNode[] {mAQTMart}, mAccelerator);
			}
		}
	};
	
	/**
	 * Fires the event with no node array, only the stored accelerator.
	 */
	private HyperlinkAdapter accellinkAdapter = new HyperlinkAdapter() {

		public void linkActivated(HyperlinkEvent e) {

			if (mIsAQT && mAccelerator != null) {
				AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.MARTDEPLOYED,
						null, mAccelerator);
			}
		}
	};

	Database mDatabase;

	public void dispose() {

		super.dispose();

		// The toolkit is null when createControls never ran.
		if (toolkit != null)
			toolkit.dispose();
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Resetting the flag first means every path that does not confirm an AQT, including an
		// exception, leaves the links hidden.
		mIsAQT = false;
		if (selection.isEmpty() == false
				&& selection instanceof StructuredSelection) {

			Object selectedObject = ((IStructuredSelection) selection)
					.getFirstElement();

			if (selectedObject instanceof ViewTable) {
				try {
					ViewTable table = (ViewTable) selectedObject;

					mViewName = table.getName();
					mViewSchema = table.getSchema().getName();
					mDatabase = table.getSchema().getDatabase();

					DatabaseUtilityFactory dbUFactory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
							.getInstance(mDatabase);
					// The AQT utility below needs this connection, taken from the database's
					// connection manager.
					Connection con = dbUFactory.getConnectionManager()
							.getSQLConnection(mDatabase);
	
					DSEUtilityFactory dseUFactory = (DSEUtilityFactory) DSEUtilityFactory.FACTORY
							.getInstance(mDatabase);
	
					// Check if this is an AQT
					AQT aqt = dseUFactory.getAQTUtility(con).createAQT(mDatabase, mViewSchema, mViewName);
					// A null AQT means the view is not an accelerator query table.
					if (aqt != null) {
						// If the parent is not a DeployedMart, the cast throws, and the catch
						// below leaves the links hidden.
						mAQTMart = (DeployedMart) aqt.getParentAqtNode();
						if (mAQTMart != null) {
							// The accelerator is taken as the mart's parent node.
							mAccelerator = mAQTMart.getParent();
							if (mAQTMart != null && mAccelerator != null) {
								mIsAQT = true;
							} else {
								mIsAQT = false;
							}
						} else {
							mIsAQT = false;
						}
					} else {
						mIsAQT = false;
					}
				}
				catch (Exception e) {
					// Any failure in the connection, the lookup or the cast hides the links; the
					// exception is not reported.
					mIsAQT = false;
				}
			} else {
				mIsAQT = false;
			}

		} else {

			// An empty or non-structured selection goes to the superclass; mIsAQT is already false
			// at this point.
			super.setInput(part, selection);
		}
	}

	public void refresh() {

		super.refresh();
		// Both adapters are removed before they may be added again, so each link has at most one
		// listener and a click fires one event.
		link.removeHyperlinkListener(linkAdapter);
		accellink.removeHyperlinkListener(accellinkAdapter);

		if (mIsAQT == true) {
			nameLabel.setVisible(true);
			acceleratorLabel.setVisible(true);
			// The names are read from the stored mart and accelerator each time refresh runs.
			link.setText(mAQTMart.getName());
			link.addHyperlinkListener(linkAdapter);
			link.setVisible(true);
			accellink.setText(mAccelerator.getName());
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
		layoutData.top = new FormAttachment(nameLabel, 4);
		acceleratorLabel.setLayoutData(layoutData);
		acceleratorLabel.setToolTipText(DSEMessages.GeneralAQTDetailsAcceleratorTooltip);
		accellink = toolkit
				.createHyperlink(
						composite,
						"............................................................................................", SWT.NONE);//$NON-NLS-1$
		layoutData = new FormData();
		// The accelerator link is placed 4 pixels below the mart link.
		layoutData.top = new FormAttachment(link, 4);
		layoutData.left = new FormAttachment(0, 110);
		accellink.setLayoutData(layoutData);
	}

}
