package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * The class of the cache captured filter page, including filter template table and the text field,
 * textually user could specify the sqlID and resource schema
 * 
 */

public class CacheFilterPage extends FilterPage {
	private static final String CLASS_NAME = CacheFilterPage.class.getName();
   /**
    * the field to hold sqlID
    */
	protected Text sqlID;
	
	/**
	 * constructor
	 * 
	 * @param view
	 *            the view to be shown in the page
	 * @param withNameLimit
	 *            if the view has name field
	 */
	public CacheFilterPage(View view, boolean withNameLimit) {
		super(view, withNameLimit);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.capture.FilterPage#createFilterPart(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected void createFilterPart(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 580;
		composite.setLayoutData(data);

		GridLayout layout = new GridLayout();

		composite.setLayout(layout);

		// Without a name limit none of the three fields is created, so this method leaves sqlID
		// unset.
		if (withNameLimit) {
			// create composite for view name and max rows
			Composite nameAndLimit = new Composite(composite, SWT.NONE);
			layout = new GridLayout();
			// All three labels are created before the texts. With three columns, the labels fill
			// the first row and each text lands under its label.
			layout.numColumns = 3;
			layout.marginWidth = 0;
			nameAndLimit.setLayout(layout);
			nameAndLimit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			//create label for view name and max row
			Label label = new Label(nameAndLimit, SWT.LEFT);
			label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);

			label = new Label(nameAndLimit, SWT.LEFT);

			label.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);
			
	        label = new Label(nameAndLimit, SWT.LEFT);
			
			label.setText(OSCUIMessages.FILTER_PAGE_EXPLANATION_TABLE_SCHEMA);
			// add text for view name 
			viewNameText = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
			viewNameText.setText(view.name);
			// The name can be changed only for a newly created view.
			viewNameText.setEditable(view.newCreated);


			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(40, nameAndLimit);
			viewNameText.setLayoutData(data);
			// Each edit in any of the three fields re-validates the whole page.
			viewNameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					checkWhole();
				}
			});

			viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);
			GUIUtil.addAccessibleListener(viewNameText, OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
			
			//add text for max rows
			limit = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);

			data = new GridData();
			// The row limit and schema fields are each about 15 characters wide, against 40 for
			// the view name.
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(15, nameAndLimit);
			limit.setLayoutData(data);
			limit.setText(String.valueOf(view.limit));
			limit.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					checkWhole();
				}
			});

			limit.setToolTipText(OSCUIMessages.FILTER_PAGE_Maximumrows_tooltip);
			
			// add text for table schema 
			sqlID = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);

			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(15, nameAndLimit);
			sqlID.setLayoutData(data);
			// A null qualifier is shown as an empty field.
			if (view.qualifier == null)
				sqlID.setText(String.valueOf(""));
			else
				sqlID.setText(String.valueOf(view.qualifier));
			sqlID.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					checkWhole();
				}
			});
			
			sqlID.setToolTipText(OSCUIMessages.FILTER_PAGE_EXPLANATION_TABLE_SCHEMA_tooltip);
		}

		//add SP button
		Dialog.applyDialogFont(parent);
		// Dialog.applyDialogFont on the line above covers only controls that exist at that point.
		// This SP button and the filter table are created after it.
		useSPButton = GUIUtil.createButton(composite, OSCUIMessages.EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP, SWT.CHECK);
		useSPButton.setSelection(view.useSP);
		if (getWizard() instanceof NewViewWizard)
			useSPButton.setEnabled(((NewViewWizard) getWizard()).explainSPAvailable);
		
		// create composite for filter table
		createFilterTable(composite);
		
		// This runs last so validation sees every field with its initial value.
		checkWhole();
	}
	
	
}
