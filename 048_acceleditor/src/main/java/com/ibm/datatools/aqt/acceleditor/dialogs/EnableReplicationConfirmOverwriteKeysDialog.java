/*
 * Shows a confirmation dialog for enabling replication on a set of accelerated tables, where the
 * user chooses to keep or override their keys. The constructor stores the auto-keys mode and the
 * table set. createDialogArea picks the message texts by that mode, lists up to 20 table names and
 * adds two radio buttons. okPressed copies the radio state into mOverrideKeys before the dialog
 * closes, so callers read getOverrideKeys after open returns. main opens the dialog with three
 * sample tables.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator.AutoKeysMode;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class EnableReplicationConfirmOverwriteKeysDialog extends TitleAreaDialog {

	private Button mExistingKeysButton;
	private Button mOverrideKeysButton;
	/**
	 * Starts false, so the keep button is preselected, and it is written only in okPressed, so a
	 * cancelled dialog still reports false.
	 */
	private boolean mOverrideKeys = false;
	/**
	 * The iteration order of this set decides the order of the listed names.
	 */
	private Set<AcceleratedTable> mTables;
	private AutoKeysMode mAutoKeysMode;

	private final static String COPYRIGHT = 
		"*************************************************************\n" + 
		"Licensed Materials - Property of Example Corp\n" + 
		"5697-DA7\n" + 
		"(C) Copyright Example Corp. 2010, 2017.\n" + 
		"US Government Users Restricted Rights -\n" + 
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + 
		"Contract with Example Corporation\n" + 
		"*************************************************************";	
	
	public EnableReplicationConfirmOverwriteKeysDialog(Shell parent, AutoKeysMode autoKeysMode, Set<AcceleratedTable> tables)
	{
		super(parent);
		mTables = tables;
		mAutoKeysMode = autoKeysMode;
	}

	
	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.EnableReplicationConfirmOverwriteKeysDialog_Title);
		// Any mode other than DISTRIBUTION_AND_ORGANIZING_KEYS, null included, gets the
		// distribution-key wording here and in the text below.
		if(mAutoKeysMode == AutoKeysMode.DISTRIBUTION_AND_ORGANIZING_KEYS)
		{
			setMessage(Messages.EnableReplicationConfirmOverwriteDistrOrgKeysDialog_Instruction);			
		}
		else
		{
			setMessage(Messages.EnableReplicationConfirmOverwriteDistrKeysDialog_Instruction);
		}

		setTitleImage(ImageProvider.getImage("replication_v2"));
		
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		
		Composite contentComposite = new Composite(dialogArea, SWT.NONE);
		// Forces the read-only Text children to take the composite's background.
		contentComposite.setBackgroundMode(SWT.INHERIT_FORCE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginBottom=20;
		layout.verticalSpacing = 20;
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		contentComposite.setLayout(layout);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		// The width hint keeps the wrapping table list from widening the dialog to fit one long
		// line.
		data.widthHint=600;
		contentComposite.setLayoutData(data);
		
		Text text = new Text(contentComposite, SWT.READ_ONLY);

		if(mAutoKeysMode == AutoKeysMode.DISTRIBUTION_AND_ORGANIZING_KEYS)
		{
			text.setText(Messages.EnableReplicationConfirmOverwriteDistrOrgKeysDialog_Message);
		}
		else
		{
			text.setText(Messages.EnableReplicationConfirmOverwriteDistrKeysDialog_Message);			
		}
		
		Text tableNameText = new Text(contentComposite, SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		StringBuffer sb = new StringBuffer();
		// Holds the index of the name being appended. With 25 tables, the name at index 19 is the
		// 20th listed and the note shows 5; with exactly 20 tables the size check fails and no
		// note is added.
		int count = 0;
		for (AcceleratedTable tab : mTables) {
			if(count > 0)
			{
				sb.append(", ");
			}
			sb.append(tab.getFullyQualifiedName());
			// Once 20 names are listed and more remain, the name just appended is followed by the
			// "more" note, and the loop ends.
			if(count >= 19 && mTables.size() > 20)
			{
				// The number in the note is the set size minus the 20 names listed.
				sb.append(NLS.bind(Messages.EnableReplicationConfirmOverwriteKeysDialog_More, Integer.valueOf(mTables.size() - 20)));
				break;
			}
			count++;
		}
		tableNameText.setText(sb.toString());
		tableNameText.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		mExistingKeysButton = new Button(contentComposite, SWT.RADIO);
		// The two radio buttons share this composite, so SWT keeps exactly one of them selected.
		mExistingKeysButton.setSelection(!mOverrideKeys);
		mExistingKeysButton.setText(Messages.EnableReplicationConfirmOverwriteKeysDialog_Keep);
		
		mOverrideKeysButton = new Button(contentComposite, SWT.RADIO);
		mOverrideKeysButton.setSelection(mOverrideKeys);
		mOverrideKeysButton.setText(Messages.EnableReplicationConfirmOverwriteKeysDialog_Override);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea, "com.ibm.datatools.aqt.doc.c_idaa_def_load_data_dist_key"); //$NON-NLS-1$

		
		return dialogArea;
	}
	
	
	@Override
	protected void okPressed() {
		// The selection is read before super.okPressed, because that call closes the dialog and
		// its buttons cannot be queried afterwards.
		if (mOverrideKeysButton.getSelection()) {
			mOverrideKeys = true;
		} else {
			mOverrideKeys = false;
		}
		super.okPressed();
	}

	
	/**
	 * Returns false when the dialog was cancelled or never confirmed.
	 */
	public boolean getOverrideKeys() {
		return mOverrideKeys;
	}
	

	/**
	 * Builds three tables in schema SCHEMA, named Name0 to Name2, and opens the dialog with a null
	 * parent shell and the distribution-and-organizing-keys wording.
	 */
	public static void main(String[] args) {
		Set<AcceleratedTable> tables = new HashSet<AcceleratedTable>();
		for (int i = 0; i < 3; i++) {
			TTableInformation tabInfo=IsaoModelFactory.eINSTANCE.createTTableInformation();
			tabInfo.setSchema("SCHEMA");
			tabInfo.setName("Name"+i);
			tables.add(new AcceleratedTable(null, tabInfo, 0.0));		
		}		
		EnableReplicationConfirmOverwriteKeysDialog d = new EnableReplicationConfirmOverwriteKeysDialog(null, AutoKeysMode.DISTRIBUTION_AND_ORGANIZING_KEYS, tables);
		d.open();
	}
}
