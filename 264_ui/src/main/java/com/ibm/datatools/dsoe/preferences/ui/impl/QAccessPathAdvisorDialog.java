/*
 * Keeps one flag, whether all access path advisor recommendations are shown, and moves it between
 * Properties, the widgets and a preference store. createContents must run first and fixes the
 * mode: in page mode the flag is reflected by a button enabled only while recommendations are
 * hidden, in dialog mode by a label text. load then reads the flag from Properties and refreshes
 * whichever widget that mode built, apply writes it to an IPreferenceStore, and getUpdatedAPAPrefs
 * returns it as a Properties entry. setWorkload only has an effect if called before
 * createContents, the only place isWorkload is read.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Panel for the access path advisor option: in a preference page it offers a
 * button to show all recommendations again, in a dialog it shows a label
 * telling whether all recommendations are shown.
 */
public class QAccessPathAdvisorDialog
{
  public static final String className = QAccessPathAdvisorDialog.class.getName();
  private Button  showAllBtn;
  /**
   * Starts true, so when loaded Properties lack the key the panel behaves as if all
   * recommendations are shown.
   */
  private boolean isShowingAllRecommendations = true;  // default showing all recommendations 
  /**
   * Set by createContents; load uses it to pick the button or the label, and only the one built
   * for that mode exists.
   */
  private boolean isDialog = false;
  private Label   isShowingAllRecLabel;
private PrefValueChangeManager prefList = null;

private boolean isWorkload = false;

public boolean isWorkload()
{
	return isWorkload;
}

public void setWorkload(boolean isWorkload)
{
	this.isWorkload = isWorkload;
}

  public void createContents(Composite parent, PrefValueChangeManager vcPrefList, boolean isDialog)
  {
	  if (PrefUIUtil.isTraceEnabled())
		  PrefUIUtil.entryTraceOnly(className, "createContents", "enter");  

	  this.prefList = vcPrefList;
	  this.isDialog = isDialog;
	  Label label = null;
	  try
	  {
		  PrefUIUtil.setWhiteBackground(parent);
		  Composite top = new Composite(parent, 128);
		  GridLayout layout = new GridLayout(1,false);
		  top.setLayout(layout);
		  GridData data = new GridData(GridData.FILL_BOTH);
		  top.setLayoutData(data);

		  if (this.isDialog == false)  // display in preference page
		  {
			  // The workload variant adds a help icon and context help before its label; the other
			  // variant has only a text label.
			  if(isWorkload){
				  String HELP_WAPA = "com.ibm.datatools.dsoe.ui.inv_wrk_options_wapa";
				  PrefUIUtil.addHelpIcon(top,HELP_WAPA);
				  PrefUIUtil.setHelp(parent, HELP_WAPA);
				  label = new Label(top, SWT.LEFT);
				  label.setText(PrefConstants.WAPA_LEVEL_LABEL);
			  } else {
				  label = new Label(top, SWT.LEFT);
				  label.setText(PrefResource.getText("APA_LEVEL_LABEL")); 
			  }
			  PrefUIUtil.createSpacer(2,top);

			  showAllBtn = PrefUIUtil.createButton(top, PrefConstants.APA_HIDDEN_RECOMMENDATION);
			  data = new GridData();
			  data.widthHint = -1;
			  data.horizontalAlignment = 32;
			  showAllBtn.setLayoutData(data);
			  showAllBtn.addSelectionListener(
					  new SelectionAdapter()
					  {
						  public void widgetSelected(SelectionEvent e)
						  {
							  // The button can only switch the flag to true; once clicked it
							  // disables itself, and only a later load with a false value enables
							  // it again.
							  isShowingAllRecommendations = true;					 
							  showAllBtn.setEnabled(!isShowingAllRecommendations);
						  }
					  });
			  PrefUIUtil.addPrefChangeListener(prefList, showAllBtn);
		  }
		  else // display in dialog
		  {
			  isShowingAllRecLabel = new Label(top, 33554432);
			  data = new GridData(GridData.FILL_BOTH);
			  data.heightHint = 100;
			  isShowingAllRecLabel.setLayoutData(data);
		  }

		  PrefUIUtil.createSpacer(2,top);
		  PrefUIUtil.setWhiteBackgroundForAll(top);

	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
		  if (PrefUIUtil.isTraceEnabled())
			  PrefUIUtil.exceptionTraceOnly(e, className, "createContents", "Failed in create APA Option Preference panel.");        
	  }

	  if (PrefUIUtil.isTraceEnabled())
		  PrefUIUtil.exitTraceOnly(className, "createContents", "exit"); 
  }
 
  public void load(Properties apaProperties )
  {
	  if (PrefUIUtil.isTraceEnabled())
		  PrefUIUtil.entryTraceOnly(className, "load", "enter");    
	  try 
	  {	    
		  // A null set returns before anything changes. Otherwise a missing key or a value of
		  // another type leaves the flag as it was, and Boolean.valueOf reads "TRUE" as true but
		  // any string other than a case-insensitive "true" as false.
		  if (apaProperties==null)
		  {
			  return; 
		  }

		  // the value may be stored either as a String or as a Boolean
		  if (apaProperties.get("APA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof String)
			  isShowingAllRecommendations  = Boolean.valueOf((String)apaProperties.get("APA_IS_SHOW_ALL_RECOMMENDATIONS"));
		  else
			  if (apaProperties.get("APA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof Boolean)
				  isShowingAllRecommendations  = (Boolean)apaProperties.get("APA_IS_SHOW_ALL_RECOMMENDATIONS");		  

		  // In page mode a shown-all state disables the button, since nothing is hidden to
		  // restore; the button also takes focus.
		  if (this.isDialog == false)  // display in preference page
		  {
			  this.showAllBtn.setEnabled(!isShowingAllRecommendations);	
			  this.showAllBtn.setFocus();	
		  }
		  else if (this.isDialog == true) //  display in dialog
		  {
			  // The dialog label reports the state with one of two resource texts.
			  if (isShowingAllRecommendations)
				  isShowingAllRecLabel.setText( PrefResource.getText("QA_SHOW_ALL_RECOMMENDATION"));
			  else
				  isShowingAllRecLabel.setText( PrefResource.getText("QA_HIDE_RECOMMENDATION"));
		  }
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();  
		  if (PrefUIUtil.isTraceEnabled())
			  PrefUIUtil.exceptionTraceOnly(e, className, "load", "Failed in load APA Option Preference panel.");   
	  }
	  if (PrefUIUtil.isTraceEnabled())
		  PrefUIUtil.exitTraceOnly(className, "load", "exit"); 	 
  }

  public void apply(IPreferenceStore store)
  {   
    if (PrefUIUtil.isTraceEnabled())
        PrefUIUtil.entryTraceOnly(className, "apply", "enter");   
	try
	{          
	  // Showing all also clears APA_SUPPRESS_RULES to an empty string; hiding leaves the stored
	  // rules as they are.
	  if (isShowingAllRecommendations)    
	  {
		  store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS",true);
		  store.setValue("APA_SUPPRESS_RULES", "");             
	  }
	  else
		  store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS",false);	  
	}     
	catch (Exception e)
	{
		e.printStackTrace(); 
		if (PrefUIUtil.isTraceEnabled())
		 PrefUIUtil.exceptionTraceOnly(e, className, "apply", "Failed in apply APA Option Preference panel.");    
	}
	if (PrefUIUtil.isTraceEnabled())
	    PrefUIUtil.exitTraceOnly(className, "apply", "exit"); 
  }
  
  public Properties getUpdatedAPAPrefs()
  {
    if (PrefUIUtil.isTraceEnabled())
        PrefUIUtil.entryTraceOnly(className, "getUpdatedSAPrefs", "enter");   
    
    Properties updatedProps = new Properties();
	try
	{          
	  // The value is put as a Boolean object rather than a string, which load accepts through its
	  // Boolean branch; the returned set holds only this one key.
	  if (isShowingAllRecommendations)    
		  updatedProps.put("APA_IS_SHOW_ALL_RECOMMENDATIONS",true);    
	  else
		  updatedProps.put("APA_IS_SHOW_ALL_RECOMMENDATIONS",false);	  
	}     
	catch (Exception e)
	{
		e.printStackTrace(); 
		if (PrefUIUtil.isTraceEnabled())
		 PrefUIUtil.exceptionTraceOnly(e, className, "getUpdatedSAPrefs", "Failed in getUpdatedSAPrefs APA Option Preference panel.");    
	}
	
	if (PrefUIUtil.isTraceEnabled())
	    PrefUIUtil.exitTraceOnly(className, "getUpdatedSAPrefs", "exit"); 
    return updatedProps;     
  }
}
