/*
 * Collects how generated bean code should connect: a data source JNDI name or a driver name and
 * URL, plus whether the caller authenticates or a user id and password are used in the method.
 * Button events, key releases and focus loss copy widget values into the shared SQLToBeanData and
 * recompute page completeness. On its first display, setVisible prefills the driver, URL and user
 * from the wizard's connection info, and every display pushes those fields into the bean data.
 * createControl must run before the listeners or setVisible, since they all read the widgets it
 * creates.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * A wizard page for supplying connection information, either a dataSourceName, or a drivername,
 * password, url, and username.
 */
public class SQLToBeanConnectionPage extends WizardPage implements Listener , KeyListener, FocusListener{
	
	/**
	 * Shared with the wizard; this page only writes connection and authentication settings into
	 * it.
	 */
	protected SQLToBeanData beanData = null;
		
	protected Button useDataSourceButton = null;
	/**
	 * Selecting one radio deselects its sibling in the same composite, and the deselected one also
	 * sends a Selection event; handleEvent relies on this.
	 */
	protected Button authByUserButton = null;
	protected Button authInMethodButton = null;
	
	protected String  useDataSourceLabel = DBbeanstoolsMessages.Use_Data_Source_Connection_UI_; 
	protected Button useDriverManagerButton = null;
	protected String  useDriverManagerLabel = DBbeanstoolsMessages.Use_Driver_Manager_Connect_UI_;
	
	protected String dataSourceNameLabel = DBbeanstoolsMessages.Data_source_JNDI_name_UI_;
	protected Text  dataSourceNameText = null;
	
	
	public static final String  USERNAME_ID = "username";
	public static final String  URL_ID = "url";
	public static final String  DRIVERNAME_ID = "drivername";
    public static final String  DATASOURCENAME_ID = "datasourcename";
    public static final String  PASSWORD_ID = "password";	

	protected String  driverNameLabel = DBbeanstoolsMessages.Driver_name_UI_; 
	protected Text driverNameText = null;
	
	protected String  URLLabel = DBbeanstoolsMessages.URL_UI_;	
	protected Text URLText = null;
	
	protected String userNameLabel = DBbeanstoolsMessages.User_ID_UI_; 
	protected Text userNameText = null;
	
	protected String passwordLabel = DBbeanstoolsMessages.Password_UI_;
	protected String reEnterPasswordLabel = DBbeanstoolsMessages.Re_enter_Password_UI_; 
	protected Text passwordText = null;
	protected Text reEnterPasswordText = null;
	
	/**
	 * Prefill from the connection profile happens only on the first display, so user edits survive
	 * moving back and forth through the wizard.
	 */
	protected boolean firstTime = true;

	public SQLToBeanConnectionPage(String pageName, SQLToBeanData sddata) {
		super(pageName);	
		this.setTitle(DBbeanstoolsMessages.conn_title);
		this.setDescription(DBbeanstoolsMessages.conn_description);
		this.beanData = sddata;
	}

	/**
	 * Lays out a two-column grid: radio buttons span both columns and field labels are indented 20
	 * pixels beneath their radio.
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent,SWT.NONE);			
		GridLayout layout = new GridLayout();		
		layout.numColumns = 2;
 		composite.setLayout(layout);
 		GridData data = new GridData( GridData.FILL_HORIZONTAL);		
 		composite.setLayoutData(data);

 		// use datasource connection
 		this.useDataSourceButton = new Button(composite,SWT.RADIO);
 		// The padding spaces widen the radio label, which in turn widens the page's first column.
 		this.useDataSourceButton.setText(this.useDataSourceLabel+this.labelPadding());
 		this.useDataSourceButton.addListener(SWT.Selection,this);
 		data = new GridData( GridData.FILL_HORIZONTAL);		
 		data.horizontalSpan = 2;
 		this.useDataSourceButton.setLayoutData(data);
 		
 		Label label = new Label(composite,SWT.NONE);
 		label.setText(this.dataSourceNameLabel);
 		data = new GridData();
 		data.horizontalIndent = 20;
 		label.setLayoutData(data); 		
 		this.dataSourceNameText = new Text(composite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.dataSourceNameText.setLayoutData(data);
 		// Starts disabled because driver manager is the default choice.
 		this.dataSourceNameText.setEnabled(false);
 		 		
 		this.dataSourceNameText.addKeyListener(this);
 		this.dataSourceNameText.addFocusListener(this);
 		// use driver manager connection 		
 		this.useDriverManagerButton = new Button(composite,SWT.RADIO);
 		this.useDriverManagerButton.setText(this.useDriverManagerLabel);
 		this.useDriverManagerButton.addListener(SWT.Selection,this);
 		// Driver manager is the initial selection, but the bean data's use-data-source and
 		// use-driver-manager flags change only when the data source button fires.
 		this.useDriverManagerButton.setSelection(true);
 		data = new GridData( GridData.FILL_HORIZONTAL);		
 		data.horizontalSpan = 2;
 		this.useDriverManagerButton.setLayoutData(data);
 		
 		// driver name 		
 		label = new Label(composite,SWT.NONE);
 		label.setText(this.driverNameLabel);
 		data = new GridData();
 		data.horizontalIndent = 20;
 		label.setLayoutData(data);
 		
 		this.driverNameText = new Text(composite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.driverNameText.setLayoutData(data); 
 		this.driverNameText.addKeyListener(this);
 		this.driverNameText.addFocusListener(this);
 		
 		// url		 		
 		label = new Label(composite,SWT.NONE);
 		label.setText(this.URLLabel);
 		data = new GridData();
 		data.horizontalIndent = 20; 
 		label.setLayoutData(data);
 		
 		this.URLText = new Text(composite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.URLText.setLayoutData(data); 
 		this.URLText.addKeyListener(this);
 		this.URLText.addFocusListener(this);
 		
 		// horizontal separator 		
 		Label separator1 = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData( GridData.FILL_HORIZONTAL);		
 		data.horizontalSpan = 2;
 		separator1.setLayoutData(data);

 		// authentication information
		Composite authComposite = new Composite(composite,SWT.NONE);			
		GridLayout layout2 = new GridLayout();		
		layout2.numColumns = 2;
		authComposite.setLayout(layout2);
 		GridData data2= new GridData( GridData.FILL_HORIZONTAL);		
 		data2.horizontalSpan = 2;
 		authComposite.setLayoutData(data2);
 		
 		label = new Label(authComposite,SWT.NONE);
 		label.setText(DBbeanstoolsMessages.auth_label);
 		data = new GridData();
 		data.horizontalSpan = 2; 		
 		label.setLayoutData(data);
 		
 		// authByUserButton
 		this.authByUserButton = new Button(authComposite,SWT.RADIO);
 		this.authByUserButton.setText(DBbeanstoolsMessages.auth_by_caller);
 		this.authByUserButton.addListener(SWT.Selection,this);
 		data = new GridData( GridData.FILL_HORIZONTAL);		
 		data.horizontalSpan = 2;
 		this.authByUserButton.setLayoutData(data);
 		this.authByUserButton.setSelection(true);
 		// Records style 1 (caller authenticates) straight away, because setting a selection in
 		// code sends no event; handleEvent uses 0 for the in-method style.
 		this.getMethodData().setAuthenticationStyle(1);
 		
 		// authInMethodButton 		
 		this.authInMethodButton = new Button(authComposite,SWT.RADIO);
 		this.authInMethodButton.setText(DBbeanstoolsMessages.auth_in_method);
 		data = new GridData( GridData.FILL_HORIZONTAL);		
 		data.horizontalSpan = 2;
 		this.authInMethodButton.setLayoutData(data); 		
 		
 		// user id
 		label = new Label(authComposite,SWT.NONE);
 		label.setText(this.userNameLabel);
 		data = new GridData();
 		data.horizontalIndent = 20;
 		label.setLayoutData(data);
 		
 		this.userNameText = new Text(authComposite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.userNameText.setLayoutData(data); 
 		this.userNameText.addKeyListener(this);
 		this.userNameText.addFocusListener(this);
 		// User id and password fields stay disabled while the caller authenticates.
 		this.userNameText.setEnabled(false);
 		// password & re-enter password
 		label = new Label(authComposite,SWT.NONE);
 		label.setText(this.passwordLabel);
 		data = new GridData();
 		data.horizontalIndent = 20;
 		label.setLayoutData(data);
 		
 		this.passwordText = new Text(authComposite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.passwordText.setLayoutData(data); 
 		this.passwordText.setEchoChar('*');
 		this.passwordText.addKeyListener(this);
 		this.passwordText.addFocusListener(this);
 		this.passwordText.setEnabled(false);
 		
 		label = new Label(authComposite,SWT.NONE);
 		label.setText(this.reEnterPasswordLabel);
 		data = new GridData();
 		data.horizontalIndent = 20;
 		label.setLayoutData(data);
 		
 		this.reEnterPasswordText = new Text(authComposite,SWT.BORDER);
 		data = new GridData( GridData.FILL_HORIZONTAL);		 		 		
 		this.reEnterPasswordText.setLayoutData(data); 
 		this.reEnterPasswordText.setEchoChar('*');
 		this.reEnterPasswordText.addKeyListener(this);
 		this.reEnterPasswordText.addFocusListener(this);
 		this.reEnterPasswordText.setEnabled(false);
      IWorkbenchHelpSystem helpSystem =     PlatformUI.getWorkbench().getHelpSystem();

      // The help context depends on whether the bean data holds a stored procedure.
      if (this.beanData.getStoredProcedure()!= null) {

          helpSystem.setHelp(composite, "com.ibm.datatools.dbbeanstools.sptobean");

      }

      else {

          helpSystem.setHelp(composite, "com.ibm.datatools.dbbeanstools.sqltobean");

      }
		this.setControl(composite);
	}
	
	public void focusGained(FocusEvent e) {
		
	}
	
	/**
	 * Focus loss and key release both route to textValueChanged, so edits made without typing,
	 * such as a mouse paste, are captured when the field loses focus.
	 */
	public void focusLost(FocusEvent e) {
		if (e.widget instanceof Text) {
			this.textValueChanged((Text)e.widget);
		} 
		
	}
	
	/**
	 * Returns the bean data instance for this page.
	 */
	public SQLToBeanData getMethodData() {
		return this.beanData;
	}
	
	/**
	 * Handles SWT events.  Determines whether button and password-related actions are legal and sets page completeness
	 */
    public void handleEvent(Event event) {
		Widget w = event.widget;				
		// The data source radio also fires when it is deselected by choosing driver manager, so
		// the two flags and the field enablement toggle both ways from this one branch.
		if (w == this.useDataSourceButton) {
			boolean selection = this.useDataSourceButton.getSelection();
			this.dataSourceNameText.setEnabled(selection);		
			this.driverNameText.setEnabled(!selection);
			this.URLText.setEnabled(!selection);
			this.getMethodData().setUseDataSource(selection);
			this.getMethodData().setUseDriverManager(!selection);
			
		}

		// Selection true gives style 1 and disables the credential fields; deselection (in-method
		// chosen) gives style 0 and enables them.
		if(w == this.authByUserButton) {		
			boolean authByUser = this.authByUserButton.getSelection();
			this.userNameText.setEnabled(!authByUser);
			this.passwordText.setEnabled(!authByUser);
			this.reEnterPasswordText.setEnabled(!authByUser);
			if (authByUser) {
				this.getMethodData().setAuthenticationStyle(1);
			}
			else {
				this.getMethodData().setAuthenticationStyle(0);
			}	
		}
		

		// Completeness is recomputed after every button event, and isPageComplete also updates the
		// error message.
		boolean pageComplete = this.isPageComplete();
		this.setPageComplete(pageComplete);
	}
	
	/**
	 * Returns whether this page is complete.
	 */
	public boolean isPageComplete() {
		// Checks run in order: widgets not yet built, then a password mismatch, then the required
		// fields of the chosen connection type. The error message is cleared only when every check
		// passes.
		boolean ret = true;
		// passwordText is null until createControl runs, so the page reports incomplete before
		// that.
		if (this.passwordText == null) {
			ret = false;
		}
		else if ( this.passwordText.getText().compareTo(this.reEnterPasswordText.getText()) != 0) {
			ret = false;
			this.setErrorMessage(DBbeanstoolsMessages.The_passwords_entered_do_n_UI_);
		}
		else if (this.useDriverManagerButton.getSelection()) {
			if (this.URLText.getText().length() == 0) {
			  ret = false;
			  this.setErrorMessage(DBbeanstoolsMessages.URL_can_not_be_null__UI_);
			}
			// With both URL and driver name empty, this later message replaces the URL message, so
			// only the driver name error is shown.
			if (this.driverNameText.getText().length() == 0) {
			  ret = false;
			  this.setErrorMessage(DBbeanstoolsMessages.Driver_name_can_not_be_nul_UI_);
			}
			
		}
		else if (this.useDataSourceButton.getSelection() && this.dataSourceNameText.getText().length() == 0) {
			ret = false;
			this.setErrorMessage(DBbeanstoolsMessages.Data_Source_name_can_not_b_UI_);
		}
		if (ret) {
			this.setErrorMessage(null);
		}
		
		return ret;
	}
	
	public void keyPressed(KeyEvent e) {
				
		
	}
	
	public void keyReleased(KeyEvent e) {
		if (e.widget instanceof Text) {
			this.textValueChanged((Text)e.widget);
		} 
		
	}

	/**
	 * Handles text value changed events, updates the completion status of this page
	 * 
	 * @param source
	 */
	public void textValueChanged(Text source) {
		if (source == this.dataSourceNameText ) {
			this.getMethodData().setDataSourceName(this.dataSourceNameText.getText());
		}
		if (source == this.driverNameText ) {
			this.getMethodData().setDriverName(this.driverNameText.getText());
		}
		// The password is stored only when both entries are equal; while they differ, the
		// previously stored password stays in the bean data.
		if (source == this.passwordText && this.passwordText.getText().compareTo(this.reEnterPasswordText.getText()) ==0) {
			this.getMethodData().setPassword(this.passwordText.getText());
		}
		if (source == this.reEnterPasswordText && this.passwordText.getText().compareTo(this.reEnterPasswordText.getText())==0) {
			this.getMethodData().setPassword(this.passwordText.getText());
		}
		if (source == this.URLText) {
			this.getMethodData().setURL(this.URLText.getText());
		}
		if (source == this.userNameText) {
			this.getMethodData().setUserName(this.userNameText.getText());
		}
		boolean pageComplete = this.isPageComplete();
		this.setPageComplete(pageComplete);
	}
	public void setVisible(boolean visible) {
		if (visible) {

			// Assumes the page belongs to a SQLToBeanWizard, from which it reads the connection
			// info.
			ConnectionInfo conInfo =  ((SQLToBeanWizard)this.getWizard()).getConnectionInfo();
			
			if (conInfo != null) {

				if ( this.firstTime) {

				IConnectionProfile profile = conInfo.getConnectionProfile();
				
				// Driver class and URL come from the profile behind the wizard's connection info;
				// the user name comes from the connection info itself, only when non-null.
				String driverName = ConnectionProfileUtility.getDriverClass(profile);

				this.driverNameText.setText(driverName);
				String url = ConnectionProfileUtility.getURL(profile);
				this.URLText.setText(url);
				if (conInfo.getUserName()!=null)
					this.userNameText.setText(conInfo.getUserName());
				}
			}

			// setText fires no key or focus events here, so the current field values are copied
			// into the bean data explicitly each time the page is shown.
			this.getMethodData().setURL(this.URLText.getText());
			this.getMethodData().setDriverName(this.driverNameText.getText());
			this.getMethodData().setUserName(this.userNameText.getText());
			this.firstTime = false;
			this.useDriverManagerButton.setFocus();

		}
		// Called on hide as well; the prefill and copy steps above run only when the page becomes
		// visible.
		super.setVisible(visible);
	}
	
    /*
     * pad the data source label with spaces, based on twice the page title length
     */
    private String labelPadding() {
       
        String title = DBbeanstoolsMessages.conn_title;
        String label = DBbeanstoolsMessages.Use_Data_Source_Connection_UI_;
        
        // Pads to twice the title length: for example, a 20-character title and a 25-character
        // label give 40 - 25 = 15 spaces. A negative difference skips the loop and returns an
        // empty string.
        int difference = 2*(title.length()) - label.length();
        
        StringBuffer buf = new StringBuffer("");
        
        for (int i=0;i<difference;i++)
            buf.append(" ");
        
        return buf.toString();
       
    }  
}
