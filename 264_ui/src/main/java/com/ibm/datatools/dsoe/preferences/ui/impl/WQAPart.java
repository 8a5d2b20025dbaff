/*
 * Keeps one boolean setting, whether all recommendations are shown, under the key
 * QA_IS_SHOW_ALL_RECOMMENDATIONS. In editable mode it shows a button that turns the setting back
 * on; in dialog mode it shows a read-only label instead. The load methods read the flag from a
 * preference store or a Properties map and refresh the widgets. The apply methods and
 * getUpdatedWQAProps write the flag back out. createContents must run before any load, because the
 * loads touch widgets it creates.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;

import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class WQAPart
{	
	/**
	 * Chooses between the button layout and the label layout; it is set only by createContents,
	 * and load(Properties) uses it to decide which widget to update.
	 */
	private boolean isDialog = false;
	private boolean isView = false;
	private Label isShowingAllRecLabel;
	private Properties updatedProps;
	static final String CLASS_NAME = WQAPart.class.getName();

	private Button showAllBtn;

	private PrefValueChangeManager prefList = null;
	
	/**
	 * The single value this part edits; it starts as true, so a part that is never loaded applies
	 * "show all".
	 */
	private boolean isShowingAllRecommendations = true;

	public Control createContents(Composite parent,PrefValueChangeManager vcPrefList,boolean isDialog,boolean isView)
	{
		this.isDialog = isDialog;
		prefList = vcPrefList;
		Composite top = new Composite(parent, 128);
		
		GridLayout layout = new GridLayout(1, true);
		top.setLayout(layout);

		if ( isView){
			PrefUIUtil.addHelpIcon(top, "com.ibm.datatools.dsoe.ui.inv_wrk_options_wqa");
		}
		
		
		// Only one of showAllBtn and isShowingAllRecLabel is created, so every later method must
		// use the widget that matches isDialog.
		if (!this.isDialog)
		{
			Label label = new Label(top, SWT.LEFT);
			label.setText(PrefResource.getText("WQA_PAGE_SHOW_ALL_DESC"));
			PrefUIUtil.createSpacer(1, top, false);

			showAllBtn = new Button(top, SWT.NONE);
			showAllBtn.setText(PrefConstants.WQA_PAGE_SHOW_ALL_LABEL);
			GridData data = new GridData();
			data.widthHint = -1;
			showAllBtn.setLayoutData(data);
			showAllBtn.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					// Clicking only ever sets the flag to true and disables the button, so the
					// button stays enabled only while recommendations are hidden.
					isShowingAllRecommendations = true;
					showAllBtn.setEnabled(!isShowingAllRecommendations);
				}
			});

			PrefUIUtil.addPrefChangeListener(prefList, showAllBtn);
	
		}else
		{
			PrefUIUtil.createSpacer(2, top);
			isShowingAllRecLabel = new Label(top,SWT.LEFT);
			isShowingAllRecLabel.setText(PrefResource.getText("QA_HIDE_RECOMMENDATION"));
			PrefUIUtil.setWhiteBackgroundForAll(top);
		}
		
		Dialog.applyDialogFont(top);
		return top;
	}

	
	/**
	 * Assumes the non-dialog layout, since it enables or disables showAllBtn to match the stored
	 * flag.
	 */
	public void load(IPreferenceStore store)
	{
		isShowingAllRecommendations = store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS");
		showAllBtn.setEnabled(!isShowingAllRecommendations);
	}
	
	public void load(Properties wqaParameters)
	{
		
		// The value may come in as a String or a Boolean. A missing key or any other type leaves
		// the current flag unchanged. Boolean.valueOf treats "TRUE" as true and any other text,
		// such as "yes", as false.
		if (wqaParameters.get("QA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof String)
		{
			isShowingAllRecommendations = Boolean.valueOf((String)wqaParameters.get("QA_IS_SHOW_ALL_RECOMMENDATIONS"));
		}
		else if (wqaParameters.get("QA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof Boolean)
		{
			isShowingAllRecommendations = (Boolean)wqaParameters.get("QA_IS_SHOW_ALL_RECOMMENDATIONS");
		}
		
		if (!isDialog)
		{
			showAllBtn.setEnabled(!isShowingAllRecommendations);
			showAllBtn.setFocus();			
		}
		else 
		{
			if (isShowingAllRecommendations)
			{
				isShowingAllRecLabel.setText(PrefResource.getText("QA_SHOW_ALL_RECOMMENDATION"));
			}
			else {
				isShowingAllRecLabel.setText(PrefResource.getText("QA_HIDE_RECOMMENDATION"));
			}
		}
	}
	
	/**
	 * Returns false for null and for types other than String or Boolean. Strings go through
	 * Boolean.parseBoolean, so "True" gives true, while an Integer 1 gives false.
	 */
	public static boolean transBoolean(Object value)
	{
		boolean b = false;
		if (value == null)
			return b;
		
		if (value instanceof String)
		{
			String s = (String) value;
			try
			{
				b = Boolean.parseBoolean(s);
			}
			catch(Exception e)
			{
				if (PrefUIUtil.isTraceEnabled()) {
					PrefUIUtil.infoLogTrace(CLASS_NAME, "transBoolean", "Parse boolean exception, value:" +s );
				}
			}
		}
		
		if (value instanceof Boolean)
		{
			Boolean bObj = (Boolean) value;
			return bObj;
		}
		
		return b;
	}
	public void loadDefault(IPreferenceStore store)
	{
		isShowingAllRecommendations = true;
		showAllBtn.setEnabled(!isShowingAllRecommendations);
	}

	public void apply(IPreferenceStore store)
	{
		if (isShowingAllRecommendations)
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
		else 
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
	}
	
	/**
	 * Stores a Boolean object rather than a string; load(Properties) accepts either form.
	 */
	public void apply(Properties store)
	{
		if (isShowingAllRecommendations)
			store.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
		else 
			store.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
	}
	
	/**
	 * Builds a new map on each call with the string "true" or "false", and keeps the last result
	 * in updatedProps.
	 */
	public  Properties getUpdatedWQAProps(){
		
		updatedProps = new Properties();
		if (isShowingAllRecommendations)
			updatedProps.put("QA_IS_SHOW_ALL_RECOMMENDATIONS",String.valueOf(true));
		else 
			updatedProps.put("QA_IS_SHOW_ALL_RECOMMENDATIONS",String.valueOf(false));
		
		return updatedProps;
	}
}
