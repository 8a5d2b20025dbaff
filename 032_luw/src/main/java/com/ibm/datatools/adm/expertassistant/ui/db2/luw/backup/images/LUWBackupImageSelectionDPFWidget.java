package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The backup image table of a partitioned database: each partition backs up to images of its own,
 * so the table also names the database partition each image was taken on.
 */
public class LUWBackupImageSelectionDPFWidget extends LUWBackupImageSelectionWidget
{
	public LUWBackupImageSelectionDPFWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand)
	{
		super(parent, widgetFactory, restoreCommand);
	}

	@Override
	protected void createImageSelectionTableColumns()
	{
		super.createImageSelectionTableColumns();
		TableViewerColumn columnViewer = new TableViewerColumn(this.imageSelectionTableViewer, SWT.CENTER);
		columnViewer.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element)
			{
				return Integer.toString(((LUWBackupImage) element).getPartitionNumber());
			}
		});
		columnViewer.getColumn().setText(IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_PARTITIONS);
		columnViewer.getColumn().setWidth(70);
	}
}
