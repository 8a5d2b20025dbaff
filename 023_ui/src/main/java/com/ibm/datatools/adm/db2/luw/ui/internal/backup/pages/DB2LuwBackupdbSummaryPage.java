/*
 * Shows the chosen backup settings as a read-only column of form labels. The constructor keeps the
 * backup input and calls fillBody, which creates one label per setting holding only its caption,
 * then calls updateSummaryPage to append the current values. updateSummaryPage reads the input
 * afresh on each call. It rewrites the label texts and hides the detail labels that do not fit the
 * media type, so update keeps the page in step with the input. fillBody must run before any
 * refresh, because the refresh writes into the labels it creates.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.backup.properties.BackupTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwBackupdbSummaryPage extends AbstractGUIElement {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	/**
	 * The input that was passed to the Backup TA.
	 */
	private BackupTAInput m_input;

	private SQLObject m_selection;

	/**
	 * Set only when the constructor's selection is a Database; any other selection, such as a
	 * table space, leaves it null.
	 */
	private Database m_db;

	private FormToolkit m_toolkit;

	private Form m_form;

	private Label m_backupLocLabel;

	private Label m_numberOfSessionsLabel;

	private Label m_vendorDllLabel;

	private Label m_dbNameLabel;

	private Label m_mediaTypeLabel;

	private Label m_backupTypeLabel;

	private Label m_availabilityTypeLabel;

	private Label m_compressionLabel;

	private Label m_includeLogsLabel;

	public DB2LuwBackupdbSummaryPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel,
			TaskAssistantInput input) {
		// The input must be a BackupTAInput or this cast throws; a null input passes the cast but
		// fails once fillBody refreshes the labels.
		m_input = (BackupTAInput) input;
		m_selection = p_sel;
		if (p_sel instanceof Database) {
			m_db = (Database) p_sel;
		}
		this.fillBody(p_composite);
	}

	public void fillBody(Composite p_composite) {
		// The toolkit belongs to this page alone and is disposed by the form's dispose listener,
		// so its resources live exactly as long as the form.
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		// A default GridLayout has one column, so each label takes its own row in creation order.
		m_form.getBody().setLayout(new GridLayout());
		m_form.setText(IAManager.DB_BACKUP_SUMMARY_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_DETAILS1);
		m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_DETAILS2);
		// Empty labels serve as blank spacer rows between groups of settings.
		m_toolkit.createLabel(m_form.getBody(), "");

		// Each value label starts as its caption alone; updateSummaryPage later sets caption plus
		// value using the same caption constant.
		m_dbNameLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_BACKUPDB);
		m_toolkit.createLabel(m_form.getBody(), "");
		m_mediaTypeLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_IMAGE_MEDIA);
		m_backupLocLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_BACKUP_LOCATION);
		m_numberOfSessionsLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_NUM_SESSIONS);
		m_vendorDllLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_VENDORDLL);
		m_toolkit.createLabel(m_form.getBody(), "");
		m_backupTypeLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_BACKUP_TYPE);
		m_availabilityTypeLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_AVAILABILITY);

		m_toolkit.createLabel(m_form.getBody(), "");
		m_compressionLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_COMPRESS);
		m_includeLogsLabel = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_SUMMARY_INCLUDELOG);

		m_toolkit.createLabel(m_form.getBody(), "");
		this.updateSummaryPage();
	}

	public void updateSummaryPage() {
		// Each text is rebuilt from the caption plus the current value, so repeated refreshes
		// never pile values onto old text.
		m_dbNameLabel.setText(IAManager.DB_BACKUP_SUMMARY_BACKUPDB
				+ m_input.getDatabaseName());
		m_mediaTypeLabel.setText(IAManager.DB_BACKUP_SUMMARY_IMAGE_MEDIA
				+ BackupTypes.getMediaTypeString(m_input.getMediaType()));
		m_backupLocLabel.setText(IAManager.DB_BACKUP_SUMMARY_BACKUP_LOCATION
				+ m_input.getBackupFileLoc());
		m_numberOfSessionsLabel
				.setText(IAManager.DB_BACKUP_SUMMARY_NUM_SESSIONS
						+ m_input.getSessions());
		m_vendorDllLabel.setText(IAManager.DB_BACKUP_SUMMARY_VENDORDLL
				+ m_input.getVendorDll());
		
		// Show only the details that apply to the chosen media type
		int m_type = m_input.getMediaType();
		// Media type 5 or 6 shows only the location, 7 or 8 only the session count, and 9 the
		// sessions and the vendor DLL. Any value outside 5 to 10 keeps the visibility from the
		// last call, which at first is all visible. Hidden labels still hold their grid rows,
		// because no layout data excludes them.
		if ( m_type == 5 || m_type == 6)
		{
			m_backupLocLabel.setVisible(true);
			m_numberOfSessionsLabel.setVisible(false);
			m_vendorDllLabel.setVisible(false);
		}
		else if ( m_type == 7 || m_type == 8)
		{
			m_backupLocLabel.setVisible(false);
			m_numberOfSessionsLabel.setVisible(true);
			m_vendorDllLabel.setVisible(false);
		}
		else if ( m_type == 9)
		{
			m_backupLocLabel.setVisible(false);
			m_numberOfSessionsLabel.setVisible(true);
			m_vendorDllLabel.setVisible(true);
		}
		// Type 10 hides all three; this is a separate if, but 10 matches none of the earlier
		// tests, so it behaves as an else-if.
		if ( m_type == 10)
		{
			m_backupLocLabel.setVisible(false);
			m_numberOfSessionsLabel.setVisible(false);
			m_vendorDllLabel.setVisible(false);
		}
		// Only 11, 12 and 13 set a backup type text; any other value leaves the label as it was,
		// which on the first call is the bare caption.
		if (m_input.getBackupType() == 11) {
			m_backupTypeLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_BACKUP_TYPE
							+ IAManager.DB_BACKUP_BACKUP_TYPE_FULL);
		} else if (m_input.getBackupType() == 12) {
			m_backupTypeLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_BACKUP_TYPE
							+ IAManager.DB_BACKUP_BACKUP_TYPE_INCREMENTAL);
		} else if (m_input.getBackupType() == 13) 
		{
			m_backupTypeLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_BACKUP_TYPE
							+ IAManager.DB_BACKUP_BACKUP_TYPE_DELTA);
		}

		// Likewise only 2 and 1 set the availability text.
		if (m_input.getAvailabilityType() == 2) {
			m_availabilityTypeLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_AVAILABILITY
							+ IAManager.DB_BACKUP_AVAILABLITY_TYPE_ONLINE);
		} else if (m_input.getAvailabilityType() == 1) {
			m_availabilityTypeLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_AVAILABILITY
							+ IAManager.DB_BACKUP_AVAILABLITY_TYPE_OFFLINE);
		}

		// Yes only for exactly 16; every other value, 0 included, shows no.
		if (m_input.getCompression() == 16) {
			m_compressionLabel.setText(IAManager.DB_BACKUP_SUMMARY_COMPRESS
					+ IAManager.DB_BACKUP_YES);
		} else {
			m_compressionLabel.setText(IAManager.DB_BACKUP_SUMMARY_COMPRESS
					+ IAManager.DB_BACKUP_NO);
		}

		// Include logs reads yes only when the availability logs type is 3.
		if (m_input.getAvailabilityLogsType() == 3) {
			m_includeLogsLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_INCLUDELOG
							+ IAManager.DB_BACKUP_YES);
		} else {
			m_includeLogsLabel
					.setText(IAManager.DB_BACKUP_SUMMARY_INCLUDELOG
							+ IAManager.DB_BACKUP_NO);
		}

	}

	/**
	 * Only a Database reaches the superclass, and always with readOnly forced to true. The labels
	 * are refreshed even for a null or non-database object, since they come from the backup input.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			if (obj instanceof Database)
				super.update(obj, true);
		}
		this.updateSummaryPage();
	}
}
