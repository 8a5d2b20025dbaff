/*
 * Lists, in a single-selection table, the connection profiles that pass filterProfiles, and keeps
 * the one the user picks in selected. The page is complete only while a profile is selected.
 * profiles and the table rows share indexes, so the selection handler maps a row index straight to
 * a profile. refresh, run from createControl, rebuilds both and reapplies the default connection
 * name, which setDefaultConnection may have stored before the table existed.
 */
package com.ibm.datatools.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import com.ibm.datatools.common.ui.Messages;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * A wizard page on which the user chooses one of the existing database connections: the
 * connection profiles of the database category, limited, where the wizard says so, to some
 * products and versions.
 */
public class ExistingConnectionsWizardPage extends WizardPage {

	private static final String DATABASE_CATEGORY = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$

	/**
	 * Each entry is {product} or {product, version}; a missing or null version matches every
	 * version of that product.
	 */
	private List<String[]> allowedProductVersions;
	private IConnectionProfile[] profiles = new IConnectionProfile[0];
	private IConnectionProfile selected;
	private String defaultConnection;
	private Table table;

	public ExistingConnectionsWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.EXISTING_CONNECTIONS_TITLE);
		setDescription(Messages.EXISTING_CONNECTIONS_DESCRIPTION);
		setPageComplete(false);
	}

	/** Only connections to these products and versions ({product, version} each) are offered; all where null. */
	public void setAllowedProductVersions(List<String[]> productVersions) {
		this.allowedProductVersions = productVersions;
	}

	/** The database connections among the profiles, of the products and versions allowed. */
	protected IConnectionProfile[] filterProfiles(IConnectionProfile[] connProfiles) {
		List<IConnectionProfile> result = new ArrayList<IConnectionProfile>();
		for (IConnectionProfile p : connProfiles) {
			// A profile is kept when its category, or that category's parent, has the database
			// category id; a profile with no category is skipped. Because && binds tighter than
			// ||, the test reads: no category, or neither id matches.
			if (p.getCategory() == null || !DATABASE_CATEGORY.equals(p.getCategory().getId())
					&& (p.getCategory().getParent() == null || !DATABASE_CATEGORY.equals(p.getCategory().getParent().getId()))) {
				continue;
			}
			if (allowedProductVersions != null) {
				String[] vv = ConnectionProfileUtility.getVendorVersion(p);
				boolean allowed = false;
				for (String[] pv : allowedProductVersions) {
					// Products and versions are compared ignoring case, and any one matching entry
					// admits the profile. For example, entry {"X", "1"} admits vendor "x" with
					// version "1" only, while {"X"} or {"X", null} admits every version of "x".
					allowed |= pv[0].equalsIgnoreCase(vv[0]) && (pv.length < 2 || pv[1] == null || pv[1].equalsIgnoreCase(vv[1]));
				}
				if (!allowed) {
					continue;
				}
			}
			result.add(p);
		}
		return result.toArray(new IConnectionProfile[result.size()]);
	}

	protected IConnectionProfile[] getProfilesToDisplay() {
		return filterProfiles(ProfileManager.getInstance().getProfiles());
	}

	public void createControl(Composite parent) {
		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout(1, false));
		new Label(c, SWT.NONE).setText(Messages.EXISTING_CONNECTIONS_LABEL);
		table = new Table(c, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The row index equals the profile's index in profiles, because refresh adds one row per
		// profile in order; -1 (no selection) clears the choice.
		table.addListener(SWT.Selection, e -> {
			int i = table.getSelectionIndex();
			selected = i < 0 ? null : profiles[i];
			updateButtons();
		});
		refresh();
		setControl(c);
	}

	/** Lists the connections anew and selects the default one. */
	protected void refresh() {
		// The list is reloaded before the table check, so a call made while no table exists still
		// updates the array that setDefaultConnection searches.
		profiles = getProfilesToDisplay();
		if (table == null || table.isDisposed()) {
			return;
		}
		// Old rows are removed before the new ones are added, which keeps row i paired with
		// profiles[i].
		table.removeAll();
		for (IConnectionProfile p : profiles) {
			TableItem item = new TableItem(table, SWT.NONE);
			String[] vv = ConnectionProfileUtility.getVendorVersion(p);
			item.setText(p.getName() + "  (" + vv[0] + " " + vv[1] + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// Reapplies the stored name, so a default given before createControl, or before a refresh,
		// selects its row once it is listed.
		if (defaultConnection != null) {
			setDefaultConnection(defaultConnection);
		}
		updateButtons();
	}

	/** Selects the connection of that name, where it is listed. */
	public void setDefaultConnection(String connectionName) {
		defaultConnection = connectionName;
		// Every profile is checked, so with duplicate names the last one listed ends up selected.
		// A name that is not listed leaves the earlier selection as it was.
		for (int i = 0; i < profiles.length; i++) {
			if (profiles[i].getName().equals(connectionName)) {
				selected = profiles[i];
				if (table != null && !table.isDisposed()) {
					table.select(i);
				}
			}
		}
		updateButtons();
	}

	public boolean isExistingConnectionSelected() {
		return selected != null;
	}

	public IConnectionProfile getSelectedConnectionProfile() {
		return selected;
	}

	/** The connection chosen. */
	public IConnectionProfile getSelectedConnection() {
		return selected;
	}

	public void updateButtons() {
		setPageComplete(isExistingConnectionSelected());
		// The container's buttons are updated only when the wizard has a container that shows a
		// current page; the page-complete flag is set in either case.
		if (getContainer() != null && getContainer().getCurrentPage() != null) {
			getContainer().updateButtons();
		}
	}
}
