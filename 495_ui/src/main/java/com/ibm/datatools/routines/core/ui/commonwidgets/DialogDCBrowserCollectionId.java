package com.ibm.datatools.routines.core.ui.commonwidgets;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Browses the package collections of a DB2 for z/OS server to choose the collection ID of a
 * routine's package: the collections of the server's packages, with the values given first
 * (display) ahead of them.
 */
public class DialogDCBrowserCollectionId extends TitleAreaDialog {

	/** The collections that hold packages on the server. */
	static final String COLLECTIONS_QUERY = "SELECT DISTINCT COLLID FROM SYSIBM.SYSPACKAGE ORDER BY COLLID"; //$NON-NLS-1$

	/** The collections that hold a package of the given name. */
	static final String PACKAGE_COLLECTIONS_QUERY = "SELECT DISTINCT COLLID FROM SYSIBM.SYSPACKAGE WHERE NAME = ? ORDER BY COLLID"; //$NON-NLS-1$

	/** The external (load module) name of a procedure, which names the package of an external SQL procedure. */
	static final String PACKAGE_ID_QUERY = "SELECT EXTERNAL_NAME FROM SYSIBM.SYSROUTINES WHERE NAME = ? AND ROUTINETYPE = 'P'"; //$NON-NLS-1$

	private final ConnectionInfo conInfo;
	private final List<String> given = new ArrayList<String>();
	private org.eclipse.swt.widgets.List list;
	private String result;
	private boolean cancelled = true;
	private String packageId;

	public DialogDCBrowserCollectionId(Shell parentShell, ConnectionInfo conInfo) {
		super(parentShell);
		this.conInfo = conInfo;
	}

	/** The collection IDs shown first (the current one, for instance); empty values are skipped. */
	public void display(Vector values) {
		given.clear();
		for (Object v : values) {
			if (v != null && v.toString().trim().length() > 0 && !given.contains(v.toString().trim()))
				given.add(v.toString().trim());
		}
	}

	/** The collection IDs shown first, the routine's own (local) collection ID among them. */
	public void displayLocal(Vector values, String local) {
		Vector all = new Vector(values);
		all.add(local);
		display(all);
	}

	/**
	 * The collection IDs shown first, and the package whose collections the server is asked for (all the server's
	 * collections when it is null or empty).
	 */
	public void displayPackageCollid(Vector values, String pkgId) {
		display(values);
		packageId = (pkgId == null || pkgId.trim().length() == 0) ? null : pkgId.trim();
	}

	/**
	 * The package name of a stored procedure on the server: its external name when it has one (an external SQL
	 * procedure's package is named after its load module), otherwise the procedure name (a native SQL procedure's
	 * package is named after it); the procedure name when there is no connection or the catalog cannot be read.
	 */
	public String getPackageId(String routineName) {
		Connection con = conInfo == null ? null : conInfo.getSharedConnection();
		if (con == null || routineName == null)
			return routineName;
		try {
			PreparedStatement ps = con.prepareStatement(PACKAGE_ID_QUERY);
			try {
				ps.setString(1, routineName);
				ResultSet rs = ps.executeQuery();
				String external = rs.next() ? rs.getString(1) : null;
				rs.close();
				if (external != null && external.trim().length() > 0)
					return external.trim();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			// the catalog could not be read: the procedure name stands for its package
		}
		return routineName;
	}

	/** The collection IDs to choose from: the given ones, then those of the server (of the package, when one is set). */
	public List<String> getCollectionIds() throws SQLException {
		List<String> ids = new ArrayList<String>(given);
		Connection con = conInfo == null ? null : conInfo.getSharedConnection();
		if (con != null) {
			PreparedStatement s = con.prepareStatement(packageId == null ? COLLECTIONS_QUERY : PACKAGE_COLLECTIONS_QUERY);
			try {
				if (packageId != null)
					s.setString(1, packageId);
				ResultSet rs = s.executeQuery();
				while (rs.next()) {
					String id = rs.getString(1).trim();
					if (!ids.contains(id))
						ids.add(id);
				}
				rs.close();
			} finally {
				s.close();
			}
		}
		return ids;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Collection ID"); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle("Collection ID"); //$NON-NLS-1$
		list = new org.eclipse.swt.widgets.List(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 200;
		list.setLayoutData(gd);
		try {
			for (String id : getCollectionIds())
				list.add(id);
		} catch (SQLException e) {
			for (String id : given)
				list.add(id);
			setErrorMessage(e.getMessage());
		}
		if (list.getItemCount() > 0)
			list.select(0);
		list.addListener(SWT.DefaultSelection, e -> okPressed());
		return area;
	}

	protected void okPressed() {
		result = list.getSelectionIndex() >= 0 ? list.getItem(list.getSelectionIndex()) : null;
		cancelled = false;
		super.okPressed();
	}

	protected void cancelPressed() {
		cancelled = true;
		super.cancelPressed();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** The collection ID chosen, or null. */
	public String getResult() {
		return result;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
}
