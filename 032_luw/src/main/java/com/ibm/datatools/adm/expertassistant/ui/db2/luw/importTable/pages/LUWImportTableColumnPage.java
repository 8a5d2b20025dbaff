package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages.LUWImportLoadColumnPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns of an import: the LOB and XML paths, the default values, and how the columns of
 * the imported file map onto the table's: by position in a delimited file, by start and end
 * byte in a fixed-length (ASC) file, by name or position in an IXF file (whose column names
 * are read from the file). Only the mapping of the imported file's format is shown.
 */
public class LUWImportTableColumnPage extends LUWImportLoadColumnPage {

	private final LUWImportCommand importCommand;

	public LUWImportTableColumnPage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWImportCommand importCommand) {
		super(parent, factory, importCommand, importCommand.getImportLoadCommanFeatures());
		this.importCommand = importCommand;
		fillBody(parent, factory);
		showFormatGroup();
	}

	public String getFileName() {
		return importCommand.getFileName() == null ? "" : importCommand.getFileName(); //$NON-NLS-1$
	}

	@Override
	public void update(EObject eObj, boolean readOnly) {
		super.update(eObj, readOnly);
		showFormatGroup();
	}

	private void showFormatGroup() {
		if (delGroup == null || delGroup.isDisposed()) {
			return;
		}
		LUWImportFileFormatEnum format = importCommand.getFileFormat();
		delGroup.setVisible(format == LUWImportFileFormatEnum.DEL);
		ascGroup.setVisible(format == LUWImportFileFormatEnum.ASC);
		ixfGroup.setVisible(format == LUWImportFileFormatEnum.IXF);
	}
}
