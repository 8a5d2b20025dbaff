/*
 * Builds and updates a grid of status rows for a Subsystem, where each row pairs a caption with an
 * image and a value label, and subclasses may add action buttons. Construction stores the parent
 * (and optionally the subsystem), calls the abstract createContent to build the widgets and
 * statusComposite, then calls refresh. refresh pushes the subsystem's connection, SQLID, package,
 * explain, table and statistics profile states into the row setters, then re-lays out
 * statusComposite. setInput swaps the subsystem and refreshes again. Buttons are optional: each
 * setter touches one only when it is non-null, and decides whether it is enabled from the shared
 * subsystem field.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The class creates the status part.
 * 
 *
 */
public abstract class StatusPart
{
	/**
	 * Parent
	 */
	protected Composite parent;

	/**
	 * Subystem
	 */
	protected Subsystem subsystem;

	/**
	 * Content composite
	 */
	public Composite content;

	/**
	 * Status composite
	 */
	protected Composite statusComposite;

	/**
	 * Connected image
	 */
	protected Label connectImage;

	/**
	 * Connected label
	 */
	protected Label connectLabel;

	/**
	 * Connect button
	 */
	protected Button connectButton;

	/**
	 * Package image
	 */
	protected Label pkgImage;

	/**
	 * SQLID label
	 */
	protected Label sqlIDLabel;

	/**
	 * SQLID text
	 */
	protected Text sqlIDText;

	/**
	 * SQLID button
	 */
	protected Button sqlIDButton;

	/**
	 * Package label
	 */
	protected Label pkgLabel;

	/**
	 * Package button
	 */
	protected Button pkgButton;

	/**
	 * Table image
	 */
	protected Label tableImage;

	/**
	 * Table label
	 */
	protected Label tableLabel;

	/**
	 * Table buton
	 */
	protected Button tableButton;

	/**
	 * The explain table image
	 */
	private Label explainTableImage;

	/**
	 * The explain table label
	 */
	private Label explainTableLabel;

	/**
	 * The statistics profile table image
	 */
	protected Label statsProfileTableImage;

	/**
	 * The statistics profile table label
	 */
	protected Label statsProfileTableLabel;

	/**
	 * The statistics profile table button
	 */
	protected Button statsProfileTableButton;

	/**
	 * Constructor
	 * 
	 * @param parent - the composite parent
	 */
	public StatusPart(Composite parent)
	{
		// Subsystem stays null here, so the first refresh shows every row in its unknown or
		// disconnected state and disables any buttons.
		this.parent = parent;
		// createContent must run before refresh, because refresh calls statusComposite.layout()
		// and the setters write to the image and label widgets. Since it is called from this
		// constructor, it also runs before any subclass field initializers execute.
		createContent();
		refresh();
	}

	/**
	 * Works like the one-argument constructor, except the subsystem is stored before createContent
	 * and refresh, so the first refresh already shows its state and button enablement.
	 */
	public StatusPart(Composite parent, Subsystem subsystem)
	{
		this.parent = parent;
		this.subsystem = subsystem;
		createContent();
		refresh();
	}

	/**
	 * Implementations must create statusComposite and every image and label that their refresh
	 * path writes to; the base refresh assumes all six rows exist.
	 */
	protected abstract void createContent();

	/**
	 * Both branches call the setters in the same order. setExplainStatus receives the field
	 * itself, so a null subsystem falls back to its unknown state. The null branch passes false,
	 * null and UNKNOWN, which leaves every present button disabled.
	 */
	protected void refresh()
	{
		if (subsystem == null) {
			setConnectedStatus(false);
			setSQLIDStatus(null);
			setPkgStatus(StatusType.UNKNOWN);
			setExplainStatus(subsystem);
			setTableStatus(StatusType.UNKNOWN);
			setStatsProfileTablesStatus(StatusType.UNKNOWN);
		} else {
			setConnectedStatus(subsystem.isConnected());
			setSQLIDStatus(subsystem.getSQLID());
			setPkgStatus(subsystem.getPkgStatus());
			setExplainStatus(subsystem);
			setTableStatus(subsystem.getTableStatus());
			setStatsProfileTablesStatus(subsystem.getStatsProfileTableStatus());
		}
		// Label texts change length between refreshes, for example a longer SQLID, so the grid
		// must recompute its column widths.
		statusComposite.layout();
	}

	/**
	 * Create group Composite
	 * @param composite - parent composite
	 */
	protected void createGroupComposite(Composite composite)
	{
		// The group has three columns, and each create helper below adds exactly three widgets
		// (caption, image or spacer, value), so each helper fills one row. Adding a widget in one
		// helper would shift every later row.
		Group group = new Group(composite, SWT.NONE);
		group.setText(DBCConstants.CONNECT_PAGE_GROUP_STATUS);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		group.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 50;
		group.setLayout(layout);
		// The call order sets the top-to-bottom order of the rows.
		createConnectComposite(group);
		createSQLIDComposite(group);
		createBindComposite(group);
		createExplainComposite(group);
		createTableComposite(group);
		createStatsProfileTableComposite(group);
	}

	/**
	 * Create connect Composite
	 * 
	 * @param composite
	 */
	protected void createConnectComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_CONNECT_LABEL);
		// In a GridLayout a column is as wide as its widest cell, so this 100-pixel hint sets a
		// minimum width for the caption column.
		GridData data = new GridData();
		data.widthHint = 100;
		label.setLayoutData(data);
		connectImage = new Label(composite, SWT.LEFT);
		connectLabel = new Label(composite, SWT.LEFT);
		connectLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Create sqlid Composite
	 * 
	 * @param composite
	 */
	protected void createSQLIDComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DEFSQLID_LABEL);

		// This row has no icon, so a 32-pixel spacer fills the image column and keeps the SQLID
		// text in the value column.
		Label spacer = new Label(composite, SWT.LEFT);
		GridData hint = new GridData();
		hint.widthHint = 32;
		spacer.setLayoutData(hint);

		GridData dt = new GridData();
		dt.widthHint = 250;
		// A 250-pixel width hint keeps the text field as wide as the value labels of the package,
		// table and statistics rows.
		sqlIDText = DBCUIUtil.createText(composite);
		sqlIDText.setLayoutData(dt);
	}

	/**
	 * Create bind Composite
	 * 
	 * @param composite
	 */
	protected void createBindComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_PKG_LABEL);
		pkgImage = new Label(composite, SWT.LEFT);
		pkgLabel = new Label(composite, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 250;
		pkgLabel.setLayoutData(dt);
	}

	/**
	 * Create table Composite
	 * 
	 * @param composite
	 */
	protected void createTableComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_LABEL);
		tableImage = new Label(composite, SWT.LEFT);
		tableLabel = new Label(composite, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 250;
		tableLabel.setLayoutData(dt);
	}

	/**
	 * Create explain table Composite
	 * 
	 * @param composite
	 */
	protected void createExplainComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_LABEL);
		explainTableImage = new Label(composite, SWT.LEFT);
		explainTableLabel = new Label(composite, SWT.LEFT);
		explainTableLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Create statistics profile table Composite
	 * 
	 * @param composite
	 */
	protected void createStatsProfileTableComposite(Composite composite)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_STATS_PROFILE_TABLE_LABEL);
		statsProfileTableImage = new Label(composite, SWT.LEFT);
		statsProfileTableLabel = new Label(composite, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 250;
		statsProfileTableLabel.setLayoutData(dt);
	}

	/**
	 * Set the connected status
	 * @param status - Whether is connected or not
	 */
	public void setConnectedStatus(boolean status)
	{
		// When the button exists, it is enabled whenever a subsystem is set, whatever the
		// connection status.
		if (connectButton != null) {
			if (subsystem == null) {
				connectButton.setEnabled(false);
			} else {
				connectButton.setEnabled(true);
			}

			if (status) {
				connectButton.setText(DBCConstants.SUBSYSTEM_STATUS_DISCONNECT_BUTTON);
				connectButton.setToolTipText(DBCConstants.CONFIGURETAB_Disconnect_tooltip);
				// The button data holds the negation of status: a connected subsystem leaves false
				// and a disconnected one true, so a click handler can read which state the button
				// asks for.
				connectButton.setData(false);
			} else {
				connectButton.setText(DBCConstants.SUBSYSTEM_STATUS_CONNECT_BUTTON);
				connectButton.setToolTipText(DBCConstants.CONFIGURETAB_Connect_tooltip);
				connectButton.setData(true);
			}
		}

		// The image and label are always written, so createConnectComposite must have run before
		// this setter is called.
		if (status) {
			connectImage
					.setImage(ImageEntry.createImage("connected.gif"));
			connectLabel.setText(DBCConstants.SUBSYSTEM_STATUS_CONNECTED);
		} else {
			connectImage.setImage(ImageEntry.createImage("disconnected.gif"));
			connectLabel.setText(DBCConstants.SUBSYSTEM_STATUS_NOT_CONNECTED);
		}
	}

	public void setSQLIDStatus(String sqlID)
	{
		if (sqlIDText != null) {
			// A null SQLID shows "Not Set" and disables both the text and the optional change
			// button. Any non-null value re-enables both.
			if (sqlID == null) {
				sqlIDText.setText("Not Set"); //$NON-NLS-1$
				sqlIDText.setEnabled(false);
				if (sqlIDButton != null) {
					sqlIDButton.setEnabled(false);
				}
			} else {
				sqlIDText.setEnabled(true);
				sqlIDText.setText(sqlID);
				if (sqlIDButton != null) {
					sqlIDButton.setEnabled(true);
				}
			}
		}
	}

	public void setPkgStatus(StatusType status)
	{
		if (pkgButton != null) {
			// The button is enabled only for a connected, non-tutorial subsystem. When it is
			// disabled on this path, its text and tooltip keep whatever they held before.
			if (subsystem == null || !subsystem.isConnected()) {
				pkgButton.setEnabled(false);
			} else {
				pkgButton.setEnabled(!subsystem.isTutorial());
				// YES offers rebind/free with an empty tooltip; NO, PARTIAL, UNKNOWN and any other
				// value offer bind.
				if (status == StatusType.YES) {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_REBIND_FREE_BUTTON);
					pkgButton.setToolTipText("");
				} else {
					pkgButton.setText(DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
					pkgButton.setToolTipText(DBCConstants.CONFIGURETAB_Bind_tooltip);
				}
			}
		}

		// Any value other than YES, NO or PARTIAL, including null, shows the unknown icon and
		// text.
		if (status == StatusType.YES) {
			pkgImage.setImage(ImageEntry.createImage("connected.gif"));
			pkgLabel.setText(DBCConstants.SUBSYSTEM_STATUS_PKG_BOUND);
		} else if (status == StatusType.NO) {
			pkgImage.setImage(ImageEntry.createImage("disconnected.gif"));
			pkgLabel.setText(DBCConstants.SUBSYSTEM_STATUS_PKG_NOT_FOUND);
		} else if (status == StatusType.PARTIAL) {
			pkgImage.setImage(ImageEntry.createImage("partial.gif"));
			pkgLabel.setText(DBCConstants.SUBSYSTEM_STATUS_PARTIAL_BOUND);
		} else {
			pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
			pkgLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		}
	}

	public void setTableStatus(StatusType status)
	{
		if (tableButton != null) {
			// Table actions need a connected subsystem whose package status is neither NO nor
			// UNKNOWN. For example, a connected, non-tutorial subsystem with package status
			// PARTIAL and table status INCORRECT_VERSION gets an enabled button labelled migrate.
			if (subsystem == null || !subsystem.isConnected()
					|| subsystem.getPkgStatus() == StatusType.NO
					|| subsystem.getPkgStatus() == StatusType.UNKNOWN) {
				tableButton.setEnabled(false);
			} else {
				tableButton.setEnabled(!subsystem.isTutorial());

				// YES and UNKNOWN_FORMAT both offer drop, INCORRECT_VERSION offers migrate, and
				// NO, PARTIAL or any other value offers create.
				if (status == StatusType.YES) {
					tableButton.setText(DBCConstants.SUBSYSTEM_STATUS_DROP_TABLE_BUTTON);
					tableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
				} else if (status == StatusType.INCORRECT_VERSION) {
					tableButton.setText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON);
					tableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip);
				} else if (status == StatusType.UNKNOWN_FORMAT) {
					tableButton.setText(DBCConstants.SUBSYSTEM_STATUS_DROP_TABLE_BUTTON);
					tableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Drop_tooltip);
				} else {
					tableButton.setText(DBCConstants.SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON);
					tableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_Create_tooltip);
				}
				tableButton.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON_TOOLTIP);
			}
		}

		// This reuses the package row's icons and adds distinct icons for INCORRECT_VERSION and
		// UNKNOWN_FORMAT. Anything else, including null, shows unknown.
		if (status == StatusType.YES) {
			tableImage.setImage(ImageEntry.createImage("connected.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_AVAILABLE);
		} else if (status == StatusType.NO) {
			tableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_NOT_FOUND);
		} else if (status == StatusType.PARTIAL) {
			tableImage.setImage(ImageEntry.createImage("partial.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_PARTIAL);
		} else if (status == StatusType.INCORRECT_VERSION) {
			tableImage
					.setImage(ImageEntry.createImage("incorrect_version.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION);
		} else if (status == StatusType.UNKNOWN_FORMAT) {
			tableImage
					.setImage(ImageEntry.createImage("unknown_format.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT);
		} else {
			tableImage.setImage(ImageEntry.createImage("unknown.gif"));
			tableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		}
	}

	/**
	 * The parameter shadows the subsystem field; refresh passes the field itself.
	 */
	public void setExplainStatus(Subsystem subsystem)
	{
		// Because the status starts as UNKNOWN, a null subsystem reaches only the final branch.
		// The YES and NO branches, which call subsystem.getSQLID(), therefore run only with a
		// non-null subsystem.
		StatusType status = StatusType.UNKNOWN;
		if (subsystem != null) {
			status = subsystem.getExplainStatus();
		}

		if (status == StatusType.YES) {
			explainTableImage.setImage(ImageEntry.createImage("connected.gif"));
			// The label text is the SQLID, a space, then the enabled text.
			explainTableLabel.setText(subsystem.getSQLID() + " " + DBCConstants.SUBSYSTEM_STATUS_SQLID_ENABLED); //$NON-NLS-1$
		} else if (status == StatusType.NO) {
			explainTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
			explainTableLabel.setText(subsystem.getSQLID() + " " + DBCConstants.SUBSYSTEM_STATUS_SQLID_NOT_ENABLED); //$NON-NLS-1$
		} else if (status == StatusType.INCORRECT_VERSION) {
			explainTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
			explainTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION);
		} else if (status == StatusType.UNKNOWN_FORMAT) {
			explainTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
			explainTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT);
		} else {
			explainTableImage.setImage(ImageEntry.createImage("unknown.gif"));
			explainTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		}
	}

	public void setStatsProfileTablesStatus(StatusType status)
	{
		// With a button present, the real status is shown only under the same preconditions as the
		// table button; otherwise the row shows unknown whatever status says. For example, a
		// disconnected subsystem with status YES shows unknown.gif.
		if (statsProfileTableButton != null) {
			if (subsystem == null || !subsystem.isConnected()
					|| subsystem.getPkgStatus() == StatusType.NO
					|| subsystem.getPkgStatus() == StatusType.UNKNOWN) {
				if (statsProfileTableButton != null)
					statsProfileTableButton.setEnabled(false);
				statsProfileTableImage.setImage(ImageEntry.createImage("unknown.gif"));
				statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
			} else {
				if (statsProfileTableButton != null)
					statsProfileTableButton.setEnabled(!subsystem.isTutorial());

				if (status == StatusType.YES) {
					statsProfileTableImage.setImage(ImageEntry
							.createImage("connected.gif"));
					statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_AVAILABLE);
				} else if (status == StatusType.NO) {
					statsProfileTableImage.setImage(ImageEntry
							.createImage("disconnected.gif"));
					statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_NOT_FOUND);
				} else {
					statsProfileTableImage.setImage(ImageEntry
							.createImage("unknown.gif"));
					statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
				}
			}
		} else {
			// Without a button there is no precondition, so YES, NO and everything else map
			// straight to their icons and texts.
			if (status == StatusType.YES) {
				statsProfileTableImage.setImage(ImageEntry
						.createImage("connected.gif"));
				statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_AVAILABLE);
			} else if (status == StatusType.NO) {
				statsProfileTableImage.setImage(ImageEntry
						.createImage("disconnected.gif"));
				statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_NOT_FOUND);
			} else {
				statsProfileTableImage.setImage(ImageEntry
						.createImage("unknown.gif"));
				statsProfileTableLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
			}
		}
	}

	/**
	 * A null subsystem is accepted. refresh then replaces every row's image and text and sets each
	 * button's enabled state for the new input.
	 */
	public void setInput(Subsystem subsystem)
	{
		this.subsystem = subsystem;
		refresh();
	}
}
