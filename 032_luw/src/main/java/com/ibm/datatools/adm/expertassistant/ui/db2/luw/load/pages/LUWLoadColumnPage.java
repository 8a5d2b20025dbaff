package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages.LUWImportLoadColumnPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns of a load: the LOB and XML paths, the default values, and how the columns of the
 * loaded file map onto the table's, for the format of the file (delimited, fixed-length or
 * IXF, whose column names are read from the first file loaded). A load from a cursor maps
 * nothing here.
 */
public class LUWLoadColumnPage extends LUWImportLoadColumnPage {

	private final LUWLoadCommand loadCommand;

	public LUWLoadColumnPage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWLoadCommand loadCommand) {
		super(parent, factory, loadCommand, loadCommand.getImportLoadCommanFeatures());
		this.loadCommand = loadCommand;
		fillBody(parent, factory);
		showFormatGroup();
	}

	public String getFileName() {
		return loadCommand.getFileNames().isEmpty() || loadCommand.getFileNames().get(0) == null ? "" //$NON-NLS-1$
				: loadCommand.getFileNames().get(0);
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
		LUWLoadFileFormatEnum format = loadCommand.getFileFormat();
		delGroup.setVisible(format == LUWLoadFileFormatEnum.DEL);
		ascGroup.setVisible(format == LUWLoadFileFormatEnum.ASC);
		ixfGroup.setVisible(format == LUWLoadFileFormatEnum.IXF);
	}
}
