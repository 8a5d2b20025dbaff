package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Modal dialog collecting the name, storage group, space quantities, free space, segment size,
 * buffer pool and CCSID of a new table space of the given page size (4, 8 or 16 KB; 32 KB makes a
 * LOB table space, which takes its name and buffer pool only); results are read through the plain
 * getters after OK.
 */
public class CreateTablespaceDialog extends Dialog
{
	public static final String[] CCSIDS = CreateDatabaseDialog.CCSIDS;

	// UI component
	private Text tsNameText;
	private Text storageText;
	private Text priqtyText;
	private Text secqtyText;
	private Text freepageText;
	private Text pctfreeText;
	private Text segsizeText;
	private Text bpText;
	private Combo ccsidText;

	// Data
	String dbName;
	String tsName;
	String storage;
	int priqty;
	int secqty;
	int freepage;
	int pctfree;
	int segsize;
	String bp;
	String ccsid;

	// auxiliary data
	private Composite parent;
	private String initName;
	private int size;
	private Subsystem subsystem;

	/**
	 * Create table space dialog constructor: the table space goes into the database dbName; size
	 * is its page size in KB.
	 */
	public CreateTablespaceDialog(Composite parent, String dbName, String initName, int size, Subsystem subsystem)
	{
		super(parent.getShell());
		this.parent = parent;
		this.dbName = dbName;
		this.initName = initName;
		this.size = size;
		this.subsystem = subsystem;
	}

	private boolean isLOB()
	{
		return size == 32;
	}

	private Text field(Composite top, String label, String tooltip, String value, boolean number)
	{
		Label l = new Label(top, SWT.LEFT);
		l.setText(label);
		Text text = new Text(top, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		text.setLayoutData(data);
		text.setText(value);
		text.setToolTipText(tooltip);
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateButton();
			}
		});
		return text;
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		layout.numColumns = 2;
		top.setLayout(layout);
		top.setLayoutData(DBCUIUtil.createGrabBoth());

		tsNameText = field(top, DBCConstants.CREATETS_DLG_TSNAME, DBCConstants.CREATETABLESPACEWINDOW_Tablespacename_tooltip,
				initName == null ? "" : initName, false); //$NON-NLS-1$
		bpText = field(top, DBCConstants.CREATETS_DLG_BUFFERPOOL, DBCConstants.CREATETABLESPACEWINDOW_Bufferpool_tooltip,
				defaultBufferPool(), false);
		if (!isLOB())
		{
			storageText = field(top, DBCConstants.CREATETS_DLG_STORAGEGROUP, DBCConstants.CREATETABLESPACEWINDOW_Storagegroup_tooltip,
					"SYSDEFLT", false); //$NON-NLS-1$
			priqtyText = field(top, DBCConstants.CREATETS_DLG_PRIQTY, DBCConstants.CREATETABLESPACEWINDOW_PRIQTY_tooltip, "720", true); //$NON-NLS-1$
			secqtyText = field(top, DBCConstants.CREATETS_DLG_SECQTY, DBCConstants.CREATETABLESPACEWINDOW_SECQTY_tooltip, "720", true); //$NON-NLS-1$
			freepageText = field(top, DBCConstants.CREATETS_DLG_FREEPAGE, DBCConstants.CREATETABLESPACEWINDOW_FREEPAGE_tooltip, "0", true); //$NON-NLS-1$
			pctfreeText = field(top, DBCConstants.CREATETS_DLG_PCTFREE, DBCConstants.CREATETABLESPACEWINDOW_PCTFREE_tooltip, "0", true); //$NON-NLS-1$
			segsizeText = field(top, DBCConstants.CREATETS_DLG_SEGSIZE, DBCConstants.CREATETABLESPACEWINDOW_SegmentSize_tooltip, "32", true); //$NON-NLS-1$

			Label label = new Label(top, SWT.LEFT);
			label.setText(DBCConstants.CREATETS_DLG_CCSID);
			ccsidText = new Combo(top, SWT.READ_ONLY | SWT.SINGLE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 100;
			ccsidText.setLayoutData(data);
			ccsidText.setItems(CCSIDS);
			// Unicode, as for a new database of the tuning
			ccsidText.select(2);
			ccsidText.setEnabled(false);
			ccsidText.setToolTipText(DBCConstants.CREATETABLESPACEWINDOW_CCSIDencoding_tooltip);
		}
		applyDialogFont(top);
		return top;
	}

	/** BP0 for 4 KB pages, BP8K0, BP16K0 or BP32K for the larger ones. */
	private String defaultBufferPool()
	{
		switch (size)
		{
		case 8:
			return "BP8K0"; //$NON-NLS-1$
		case 16:
			return "BP16K0"; //$NON-NLS-1$
		case 32:
			return "BP32K"; //$NON-NLS-1$
		default:
			return "BP0"; //$NON-NLS-1$
		}
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		Button button = createButton(parent, IDialogConstants.OK_ID, DBCConstants.CREATETS_DLG_CREATE, true);
		button.setToolTipText(DBCConstants.CREATETABLESPACEWINDOW_Create_tooltip);
		button.setFocus();
		button = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		button.setToolTipText(DBCConstants.CREATETABLESPACEWINDOW_Cancel_tooltip);
		updateButton();
	}

	private static boolean isNumber(Text text)
	{
		return text.getText().trim().matches("\\d+"); //$NON-NLS-1$
	}

	/**
	 * Create is enabled when the name and buffer pool are given and, for a table space that is no
	 * LOB one, the storage group too and every quantity is a whole number.
	 */
	protected void updateButton()
	{
		Button button = getButton(IDialogConstants.OK_ID);
		if (button == null || tsNameText == null || bpText == null || (!isLOB() && segsizeText == null))
			return;
		boolean ok = tsNameText.getText().trim().length() > 0 && bpText.getText().trim().length() > 0;
		if (!isLOB())
			ok = ok && storageText.getText().trim().length() > 0 && isNumber(priqtyText) && isNumber(secqtyText)
					&& isNumber(freepageText) && isNumber(pctfreeText) && isNumber(segsizeText);
		button.setEnabled(ok);
	}

	@Override
	protected void okPressed()
	{
		// Values are copied out before the widgets are disposed, so the getters work after open.
		tsName = tsNameText.getText().trim();
		bp = bpText.getText().trim();
		if (!isLOB())
		{
			storage = storageText.getText().trim();
			priqty = Integer.parseInt(priqtyText.getText().trim());
			secqty = Integer.parseInt(secqtyText.getText().trim());
			freepage = Integer.parseInt(freepageText.getText().trim());
			pctfree = Integer.parseInt(pctfreeText.getText().trim());
			segsize = Integer.parseInt(segsizeText.getText().trim());
			ccsid = ccsidText.getText().trim();
		}
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(DBCConstants.CREATETS_DLG_TITLE);
		DBCUIUtil.positionShell(shell, this.parent);
	}

	public String getDbName() { return dbName; }

	public String getTsName() { return tsName; }

	public String getStorage() { return storage; }

	public int getPriqty() { return priqty; }

	public int getSecqty() { return secqty; }

	public int getFreepage() { return freepage; }

	public int getPctfree() { return pctfree; }

	public int getSegsize() { return segsize; }

	public String getBp() { return bp; }

	public String getCcsid() { return ccsid; }
}
