/*
 * Collects the advanced options of a user-defined function: specific name, jar ID, Java package
 * and static or dynamic access. Which fields exist is decided by the shared UdfCreateWizardAssist.
 * Nothing is built for 390, the jar ID only for non-SQL languages, the package for Java, and the
 * access group for Java on version 8. validatePage repeats those conditions and fails while a
 * field the assist calls for has not been created. The getters return null or a default for absent
 * fields, and setJarID holds a value until its field exists.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page used to get advanced options of a user-defined function.
 */
public class UdfCreatePageOptions extends UdfCreatePage implements SelectionListener  {

	protected Composite control;
	protected UdfCreateWizard wizard; 

	protected Label lblSpecific;
	protected Text txtSpecific;
	
	protected Label lblJarID;
	protected Text txtJarID;
	
	protected Label lblPackage;
	protected Text txtPackage = null;

	protected Group grpAccess; 
	protected Button btnStatic = null, btnDynamic = null;
	protected Button btnBuilt; 
	protected Text txtCollid;

	

	/**
	 * Free-form option store with an initial capacity of 10, read and written only through
	 * getAdvOption and putAdvOption.
	 */
	Hashtable advOptions;  
	
	/**
	 * Holds a jar ID given before txtJarID exists; createControl copies it into the field.
	 */
	String initJarID = ""; //$NON-NLS-1$
	
	/**
	 * @param pageName
	 */
	public UdfCreatePageOptions(String pageName) {
		super(pageName);
		advOptions = new Hashtable<Object, Object>(10);  
		// Runs before any control exists, so the page starts incomplete whenever the assist
		// requires a field.
		this.setPageComplete(validatePage());
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(Composite)
	 */
	public void createControl(Composite parent){
		Vector tabList = new Vector();

		wizard = (UdfCreateWizard) getWizard();

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 
		
		control = new Composite(parent, SWT.NONE);
			org.eclipse.ui.PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.udfcreatewiz_deploy"); //$NON-NLS-1$

		GridLayout gridLayout = new GridLayout();
			// Three columns: each label takes one and each text field spans the other two.
			gridLayout.numColumns = 3;
			control.setLayout(gridLayout);
		
		// On 390 no fields are built and the page is left empty.
		if (guide.is390() == false){ 
			GridData gdLblSpecific = new GridData();
		 		lblSpecific = new Label(control, SWT.NONE);
		 		lblSpecific.setText(RoutinesMessages.SP_CREATE_OPTIONS_SPECIFIC_MN);
		 		lblSpecific.setLayoutData(gdLblSpecific);

			GridData gdTxtSpecific = new GridData();
				gdTxtSpecific.horizontalAlignment = GridData.FILL;
				gdTxtSpecific.grabExcessHorizontalSpace = true;
				gdTxtSpecific.horizontalSpan = 2;
			txtSpecific = new Text(control, SWT.BORDER);
				txtSpecific.setText("");  //$NON-NLS-1$
				// The specific name is limited to 18 characters.
				txtSpecific.setTextLimit(18);
				txtSpecific.setLayoutData(gdTxtSpecific);
			tabList.add(txtSpecific);

			// An unset language defaults to "SQL", which means no jar ID field is built.
			if (guide.getDetail("sLanguage", "SQL").equals("SQL") == false){
				GridData gdLblJarID = new GridData();
					lblJarID = new Label(control, SWT.NONE);
					lblJarID.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID);
					lblJarID.setLayoutData(gdLblJarID);
					
				GridData gdTxtJarID = new GridData();
					gdTxtJarID.horizontalAlignment = GridData.FILL;
					gdTxtJarID.grabExcessHorizontalSpace = true;
					gdTxtJarID.horizontalSpan = 2;
				txtJarID = new Text(control, SWT.BORDER);
					txtJarID.setText(initJarID);
					txtJarID.setLayoutData(gdTxtJarID);
				tabList.add(txtJarID);
			}
			
			guide.is390();

			if  (guide.isJava()){
				GridData gdLblPackage = new GridData();
					lblPackage = new Label(control, SWT.NONE);
					lblPackage.setText(RoutinesMessages.SP_CREATE_OPTIONS_JAVAPACKAGE);
					lblPackage.setLayoutData(gdLblPackage);

				GridData gdTxtPackage = new GridData();
					gdTxtPackage.horizontalAlignment = GridData.FILL;
					gdTxtPackage.grabExcessHorizontalSpace = true;
					gdTxtPackage.horizontalSpan = 2;
				txtPackage = new Text(control, SWT.BORDER);
					txtPackage.setText("");  //$NON-NLS-1$
					txtPackage.setLayoutData(gdTxtPackage);
				tabList.add(txtPackage);
			}

			// The static/dynamic choice exists only for Java on database version 8, and dynamic
			// starts selected.
			if  (guide.isJava() && guide.getDBVersion() == 8){
				GridLayout glGrpAccess = new GridLayout();
					glGrpAccess.numColumns = 1;
		
				GridData gdGrpAccess = new GridData();
					gdGrpAccess.horizontalSpan = 3;
				grpAccess = new Group(control, SWT.BORDER);
					grpAccess.setText(RoutinesMessages.SP_CREATE_OPTIONS_DBACCESS);
					grpAccess.setLayoutData(gdGrpAccess);
					grpAccess.setLayout(glGrpAccess);
				tabList.add(grpAccess);
	
				GridData gdBtnStatic = new GridData();
				btnStatic = new Button(grpAccess, SWT.RADIO);
					btnStatic.setText(RoutinesMessages.SP_CREATE_OPTIONS_STATIC_MN);
					btnStatic.setLayoutData(gdBtnStatic);
	
				GridData gdBtnDynamic = new GridData();
				btnDynamic = new Button(grpAccess, SWT.RADIO);
					btnDynamic.setText(RoutinesMessages.SP_CREATE_OPTIONS_DYNAMIC_MN);
					btnDynamic.setLayoutData(gdBtnDynamic);
					btnDynamic.setSelection(true);

			}

		}
		setControl(control);
		control.setVisible(true);
	}


	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#getControl()
	 */
	public Control getControl(){
		return control;
	}

	/**
	 * Mirrors the creation conditions in createControl: the result is false when any field those
	 * conditions require is still null. With no assist, the result is true.
	 */
	public boolean validatePage(){
		boolean result = true;

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 

		if (guide != null) {
			if (guide.is390() == false){ 
				if (this.txtSpecific == null){
					result = false;
				} // if
		
				if (guide.getDetail("sLanguage", "SQL").equals("SQL") == false){
					if(txtJarID == null){
						result = false;
					}
				} // if
			} // if
	
			guide.is390();

			if  (guide.isJava() ){
				if(txtPackage == null){
					result = false;
				}

				if  (guide.isJava() && guide.getDBVersion() == 8 ){
					if(btnStatic == null || btnDynamic == null){
						result = false;
					}
				} // if
			} // if
		} // if
		return result; 
	} // validatePage

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Completion is rechecked each time the page is shown or hidden, since createControl may
		// have built the fields by then.
		setPageComplete( validatePage() );
		super.setVisible( visible );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e){
		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e){
		Object source = e.getSource();
		// Only selections from btnBuilt are handled; the state is stored in the assist as the
		// "bBuild" detail.
		if(source.equals(btnBuilt)){ 
			UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 
			guide.putDetail("bBuild", new Boolean(btnBuilt.getSelection())); //$NON-NLS-1$
		}
	}

	public Object getAdvOption(String key){
		return advOptions.get(key); 
	}
	public void putAdvOption(String key, Object value){
		advOptions.put(key, value);
	}
	
	public void setJarID(String jarId) {
		// Before createControl builds the field, the value is buffered in initJarID.
		if (txtJarID != null) {
			txtJarID.setText(jarId);
		} else {
			initJarID = jarId;
		}
	}
	
	public String getJarID() {
		// Null means the jar ID field was not built (SQL language or 390).
		if (txtJarID == null) {
			return null;
		}
		else {
			return txtJarID.getText();
		}
	}

	public String getSpecific(){
		// Returns an empty string, not null, when the field was not built.
		if(txtSpecific == null) return ""; //$NON-NLS-1$
		else return txtSpecific.getText();
	}

	public void setPackage(String packname){
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 

		// The text is ignored when the routine is not Java or the package field was not built.
		if(guide.isJava() && this.txtPackage != null){
			this.txtPackage.setText(packname);
		} 
	}

	public String getPackage(){
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 

		if(guide.isJava() && this.txtPackage != null){
			// Trimmed; null when the routine is not Java or the field is absent.
			return this.txtPackage.getText().trim();
		} 
		else  return null;
	}

	/**
	 * @return True if Static; false otherwise
	 */
	public boolean isStatic(){
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist(); 

		// False both for non-Java routines and when the static button was not built (any version
		// other than 8).
		if(guide.isJava()){
			if(btnStatic != null){
				if(btnStatic.getSelection()) return true;
			} // if
		} // if

		return false;
	} // isStatic


	public String getCollid(){
		// Needs txtCollid to be set. Trimmed text that is empty, e.g. "  ", becomes "NULLID".
		String collid = this.txtCollid.getText().trim();
		if(collid.equals("")){  //$NON-NLS-1$
			collid = "NULLID";  //$NON-NLS-1$
		}
		return collid; 
	}


	public boolean isBuildForDebug(){
		// Always false on this page.
		return false; 
	}

}
