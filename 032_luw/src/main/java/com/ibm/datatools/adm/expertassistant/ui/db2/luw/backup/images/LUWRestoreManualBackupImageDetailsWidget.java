/*
 * Edits the backup image a restore is given by hand through three controls: a read-only media type
 * combo, a location field and a time stamp field. The constructor builds the controls and calls
 * initialize, which copies the manually specified image into them with the initializing flag set,
 * so their change events are ignored. After that, each user edit goes back into the model through
 * the command model helper. A type choice goes through setMediaType and text edits through
 * modifyText; both reach the image anew through getImage and get a media object through getMedia.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The backup image of a restore given by hand (no connection to list the database's backup
 * history, or the user's choice): its media type, its location (for a file system or a tape) or
 * vendor library, and the time it was taken, written into the manually specified image of the
 * restore command.
 */
public class LUWRestoreManualBackupImageDetailsWidget implements ModifyListener
{
	/** The time stamp of a backup image as DB2 names it: yyyymmddhhmmss. */
	private static final String TIMESTAMP_FORMAT = "yyyyMMddHHmmss"; //$NON-NLS-1$

	/**
	 * The command whose attributes hold the image; it is read on every change, so the controls
	 * follow whichever image the attributes hold at that time.
	 */
	private final LUWRestoreCommand restoreCommand;
	private final CCombo mediaTypeCombo;
	private final Text locationText;
	private final Text timestampText;
	/**
	 * True only while initialize fills the controls, so the events that filling raises do not
	 * write the shown values back into the model.
	 */
	private boolean initializing;

	public LUWRestoreManualBackupImageDetailsWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand)
	{
		this.restoreCommand = restoreCommand;
		Composite composite = widgetFactory.createComposite(parent);
		composite.setLayout(new GridLayout(2, false));

		widgetFactory.createLabel(composite, IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_MEDIA_TYPE_LABEL);
		this.mediaTypeCombo = widgetFactory.createCCombo(composite, SWT.READ_ONLY | SWT.BORDER);
		// Items are added in the order of VALUES, so a combo index is also an index into VALUES;
		// the selection listener and initialize both rely on this.
		for (LUWBackupMediaType type : LUWBackupMediaType.VALUES)
		{
			this.mediaTypeCombo.add(type.getLiteral());
		}
		this.mediaTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if (!initializing)
				{
					// The combo is read-only, so the selection index always names one of the
					// listed types.
					setMediaType(LUWBackupMediaType.VALUES.get(mediaTypeCombo.getSelectionIndex()));
				}
			}
		});

		widgetFactory.createLabel(composite, IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_BACKUP_LOCATION_LABEL);
		this.locationText = widgetFactory.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		this.locationText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.locationText.addModifyListener(this);

		widgetFactory.createLabel(composite, IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_DATE_LABEL);
		this.timestampText = widgetFactory.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		this.timestampText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.timestampText.addModifyListener(this);

		// Called last because it fills all three controls, which must exist by then.
		this.initialize();
	}

	private LUWBackupImage getImage()
	{
		// Null attributes mean there is no image to edit, and every caller then does nothing.
		LUWRestoreCommandAttributes attributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
		return attributes == null ? null : attributes.getManuallySpecifiedBackupImage();
	}

	/** Shows what the manually specified image holds. */
	public void initialize()
	{
		LUWBackupImage image = getImage();
		if (image == null)
		{
			return;
		}
		this.initializing = true;
		try
		{
			LUWBackupMedia media = image.getMedia();
			// An image without media is shown as a file system image.
			LUWBackupMediaType type = media == null ? LUWBackupMediaType.FILE_SYSTEM : media.getMediaType();
			this.mediaTypeCombo.select(LUWBackupMediaType.VALUES.indexOf(type));
			String location = ""; //$NON-NLS-1$
			// A vendor image keeps its library in the library feature; the other types keep their
			// path as a backup location, and only the first location is shown.
			if (media != null && type == LUWBackupMediaType.VENDOR_DLL)
			{
				location = media.getLibrary() == null ? "" : media.getLibrary(); //$NON-NLS-1$
			}
			else if (media != null && !media.getBackupLocations().isEmpty())
			{
				location = media.getBackupLocations().get(0).getBackupLocation();
			}
			this.locationText.setText(location == null ? "" : location); //$NON-NLS-1$
			// The stored Date is shown in the same 14-digit pattern that modifyText parses, so a
			// shown value reads back unchanged.
			this.timestampText.setText(image.getTimeStamp() == null ? "" : new SimpleDateFormat(TIMESTAMP_FORMAT).format(image.getTimeStamp())); //$NON-NLS-1$
		}
		finally
		{
			// Reset in finally so that an exception while filling does not leave every later edit
			// ignored.
			this.initializing = false;
		}
	}

	/**
	 * Returns the image's media, first setting a new empty one through the model helper when there
	 * is none, so the setters never see null.
	 */
	private LUWBackupMedia getMedia(LUWBackupImage image)
	{
		if (image.getMedia() == null)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(image, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_Media(),
					LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia());
		}
		return image.getMedia();
	}

	private void setMediaType(LUWBackupMediaType type)
	{
		LUWBackupImage image = getImage();
		if (image != null)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(getMedia(image), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), type);
			// The location text is written again because the type decides where it is stored. For
			// example, switching a file system image with the text /backups to a vendor library
			// clears its location list and stores /backups as the library.
			setLocation(image, this.locationText.getText().trim());
		}
	}

	/** The location of a file system or tape image, the library of a vendor's; storage managers and snapshots need none. */
	private void setLocation(LUWBackupImage image, String location)
	{
		LUWBackupMedia media = getMedia(image);
		// All existing locations are removed first, passing a copy rather than the live list that
		// the removal changes, so at most one location remains afterwards.
		if (!media.getBackupLocations().isEmpty())
		{
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(media, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(),
					new java.util.ArrayList<LUWBackupLocation>(media.getBackupLocations()));
		}
		// A vendor image takes the text as its library, even when the text is empty, and keeps no
		// location.
		if (media.getMediaType() == LUWBackupMediaType.VENDOR_DLL)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(media, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), location);
			return;
		}
		// A file system or tape image gets one location only when the text is not empty; other
		// types, and an empty text, leave none.
		if (location.length() > 0 && (media.getMediaType() == LUWBackupMediaType.FILE_SYSTEM || media.getMediaType() == LUWBackupMediaType.TAPE))
		{
			LUWBackupLocation backupLocation = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
			backupLocation.setBackupLocation(location);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(media, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(), backupLocation);
		}
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		LUWBackupImage image = getImage();
		// Edits raised by initialize, and edits made when there is no image to write to, are
		// ignored.
		if (this.initializing || image == null)
		{
			return;
		}
		if (e.widget == this.locationText)
		{
			setLocation(image, this.locationText.getText().trim());
		}
		else if (e.widget == this.timestampText)
		{
			String text = this.timestampText.getText().trim();
			Date timeStamp = null;
			// Only text of exactly 14 characters, the length of the pattern, is parsed; anything
			// shorter or longer, such as a half-typed value, stores null.
			if (text.length() == TIMESTAMP_FORMAT.length())
			{
				try
				{
					SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_FORMAT);
					// Non-lenient parsing rejects out-of-range fields, such as a month of 13 or an
					// hour of 25, instead of rolling them into the next year or day.
					format.setLenient(false);
					timeStamp = format.parse(text);
				}
				catch (ParseException ex)
				{
					timeStamp = null;
				}
			}
			// Written on every keystroke, so the time stamp stays null until the text is a
			// complete and valid one.
			AbstractCommandModelHelper.setModelSingleFeatureValue(image, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_TimeStamp(), timeStamp);
		}
	}
}
