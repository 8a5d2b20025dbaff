package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.importloadcommon.pages.LUWImportLoadFormatOptionsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The format options of a load: the date, time and timestamp formats, code page and the
 * delimited and fixed-length (ASC) options shared with import, shown for the file format that
 * is loaded, and for an IXF file its own options: load even when the code pages differ
 * (FORCEIN) and do not check the column lengths (NOCHECKLENGTHS). A load from a cursor has no
 * format options.
 */
public class LUWLoadFormatOptionsPage extends LUWImportLoadFormatOptionsPage {

	private final LUWLoadCommand loadCommand;
	private Group ixfOptionsGroup;
	private Button forceinButton;
	private Button noCheckLengthsButton;

	public LUWLoadFormatOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWLoadCommand loadCommand) {
		super(loadCommand.getImportLoadCommanFeatures());
		this.loadCommand = loadCommand;
		fillBody(parent, widgetFactory);
		showFormatGroups();
	}

	@Override
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) {
		super.fillBody(parent, widgetFactory);
		ixfOptionsGroup = new Group(formBody, SWT.SHADOW_ETCHED_OUT);
		ixfOptionsGroup.setText(IAManager.IMPORT_IXF_OPTIONS_GROUP_HEADER);
		FormLayout layout = new FormLayout();
		layout.marginHeight = 7;
		layout.marginWidth = 7;
		layout.spacing = 7;
		ixfOptionsGroup.setLayout(layout);
		FormData groupData = new FormData();
		groupData.top = new FormAttachment(details, 6, SWT.BOTTOM);
		groupData.left = new FormAttachment(0, 10);
		groupData.width = 550;
		ixfOptionsGroup.setLayoutData(groupData);

		forceinButton = ixfModifierButton(null, IAManager.IMPORT_FORCE_BUTTON_LABEL, LUWImportLoadIXFModifierConstant.FORCEIN.getLiteral());
		forceinButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFormatOptionsPage.forceinButton"); //$NON-NLS-1$ //$NON-NLS-2$
		noCheckLengthsButton = ixfModifierButton(forceinButton, IAManager.IMPORT_IXF_NO_CHECK_LENGTH_BUTTON_LABEL,
				LUWImportLoadIXFModifierConstant.NO_CHECK_LENGTHS.getLiteral());
		noCheckLengthsButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFormatOptionsPage.noCheckLengthsButton"); //$NON-NLS-1$ //$NON-NLS-2$
		formToolkit.adapt(ixfOptionsGroup);
		formToolkit.adapt(formBody);
	}

	/** a check box of an IXF file type modifier, kept in (and read from) the command's IXF modifiers */
	private Button ixfModifierButton(Button above, String text, final String modifier) {
		final Button button = formToolkit.createButton(ixfOptionsGroup, text, SWT.CHECK);
		FormData data = new FormData();
		data.top = above == null ? new FormAttachment(0, 0) : new FormAttachment(above, 0, SWT.BOTTOM);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		button.setLayoutData(data);
		button.setSelection(ixfModifiers().containsKey(modifier));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (button.getSelection()) {
					ixfModifiers().put(modifier, null);
				} else {
					ixfModifiers().removeKey(modifier);
				}
			}
		});
		return button;
	}

	private EMap<String, String> ixfModifiers() {
		return loadCommand.getImportLoadCommanFeatures().getModifiersIXF();
	}

	@Override
	public void update(EObject eObj, boolean readOnly) {
		super.update(eObj, readOnly);
		showFormatGroups();
	}

	/** only the options of the loaded file format are shown */
	private void showFormatGroups() {
		if (ixfOptionsGroup == null || ixfOptionsGroup.isDisposed()) {
			return;
		}
		LUWLoadFileFormatEnum format = loadCommand.getFileFormat();
		boolean del = format == LUWLoadFileFormatEnum.DEL;
		boolean asc = format == LUWLoadFileFormatEnum.ASC;
		commonASCDELOptionsGroup.setVisible(del || asc);
		DELOptionsGroup.setVisible(del);
		ASCOptionsGroup.setVisible(asc);
		ixfOptionsGroup.setVisible(format == LUWLoadFileFormatEnum.IXF);
		forceinButton.setSelection(ixfModifiers().containsKey(LUWImportLoadIXFModifierConstant.FORCEIN.getLiteral()));
		noCheckLengthsButton.setSelection(ixfModifiers().containsKey(LUWImportLoadIXFModifierConstant.NO_CHECK_LENGTHS.getLiteral()));
	}
}
