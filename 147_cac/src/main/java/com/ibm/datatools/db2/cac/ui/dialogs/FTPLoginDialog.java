/*
 * Shows a login dialog that asks for a user ID and a password, optionally above an error message,
 * with the title taken from a connection name when one is given. createDialogArea builds the grid
 * composite, then the message area if there is text, then the two fields with required-field
 * decorators. Each field's modify listener reruns its validation and copies the current text into
 * a string field, so the getters still work after the widgets are gone. The user ID also gets a
 * UserNameValidationRule, and a prefilled user ID moves focus to the password.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.UserNameValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FTPLoginDialog extends ExtendedDialog
{

  private Text userName;
  private Text password;
  private String userNameText;
  private String passwordText;


  private static final String BLANK = "";
  /**
   * Read-only, wrapping text area for the error message, created only when messageText is
   * non-empty.
   */
  private Text message;

  private String messageText;

  private String connectionNameText;

  ControlDecorationHandler userHandler;
  ControlDecorationHandler passwordHandler;



  protected void createMessage(Composite parentComposite)
  {
    // add error message into dialog if it exist
    if (messageText != null && messageText.length() > 0)
    {

      message = new Text(parentComposite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
      Display display = parentComposite.getDisplay();
      Color background = JFaceColors.getErrorBackground(display);
      Color foreground = JFaceColors.getErrorText(display);
      JFaceColors.setColors(message, foreground, background);
      message.setFont(JFaceResources.getDialogFont());
      message.setText(messageText);

      GridData gd = new GridData(GridData.FILL_HORIZONTAL);

      // The GC measures the message in the widget's font and is disposed at once because it holds
      // a native resource.
      GC gc = new GC(message);
      Point e = gc.textExtent(messageText);
      gc.dispose();
      // The height hint is three times the measured text height, leaving room for the message to
      // wrap.
      gd.heightHint = e.y * 3;

      message.setLayoutData(gd);

    }
    
  }

  protected void createUserPasswordInformation(Composite parentComposite)
  {
    // Override in subclasses for more complex layouts and multiple or variable authentication
  	Composite composite = new Composite(parentComposite,SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
  	composite.setLayout(gridLayout);
  	composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
  	Label label = new Label(composite,SWT.NONE);
  	label.setText(Messages.CUI_USER_IDENT_DIALOG_USERID_LBL);
    userName = new Text(composite, SWT.BORDER | SWT.SINGLE);
    userName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    if (userNameText != null)
      userName.setText(userNameText);

    userHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.MSG7, userName);
    // Besides being non-empty, the user ID must pass UserNameValidationRule.
    userHandler.addValidationRule(new UserNameValidationRule());

    userName.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
    	  userHandler.doValidation();
        // Copying on each change means getUserNameInformation returns the last typed value, or the
        // constructor's value if the field was never edited.
        userNameText = userName.getText();
      }
    });
    
  	label = new Label(composite,SWT.NONE);
  	label.setText(Messages.CUI_USER_IDENT_DIALOG_PASSWORD_LBL);
    password = new Text(composite, SWT.BORDER | SWT.SINGLE);
    password.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // Masks every typed character with '*'.
    password.setEchoChar('*');

    passwordHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.MSG8, password);

    password.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
    	  passwordHandler.doValidation();
        // passwordText stays null until the user types in the password field.
        passwordText = password.getText();
      }
    });

    // With a non-empty user ID already filled in, focus goes straight to the password field.
    if (userNameText != null && !userNameText.equals(BLANK))
      password.forceFocus();

  }



  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);
    
    String headerTitle = null;
    
    // A given connection name replaces the default title.
    if(connectionNameText != null)
    	headerTitle = connectionNameText;
    else
    	headerTitle = Messages.CUI_USER_IDENT_DIALOG_TITLE;
   
    
    shell.setText(headerTitle);
    shell.setImage(ResourceLoader.INSTANCE.queryImage("connection.gif"));
  }

  protected Control createDialogArea(Composite parent)
  {
    Composite parentComposite = createDialogComposite(parent);
    GridData data = new GridData(GridData.FILL_BOTH);
    data.widthHint = 250;

    parentComposite.setLayoutData(data);

    // An empty message passes this check, but createMessage then adds nothing.
    if (messageText != null)
    {
      createMessage(parentComposite);
    }

    createUserPasswordInformation(parentComposite);
    return parentComposite;
  }

  protected Composite createDialogComposite(Composite parent)
  {

    Composite parentComposite = new Composite(parent, SWT.NONE);

    GridLayout gridLayout = new GridLayout();
    gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
    gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);

    gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
    gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);

    parentComposite.setLayout(gridLayout);

    return parentComposite;

  }

  public FTPLoginDialog(String userNameText)
  {
    this(userNameText, null);

  }


  public FTPLoginDialog(String userNameText, String message)
  {
    this(userNameText, message, null);
  }
  
  public FTPLoginDialog(String userNameText, String message, String connectionName)
  {
    // The parent is the active shell of the current display, so the dialog must be built on the UI
    // thread, where Display.getCurrent() is not null.
    super((Display.getCurrent().getActiveShell()));
    setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
    this.userNameText = userNameText;
    this.messageText = message;
    this.connectionNameText = connectionName;
    
  }


  public String getUserNameInformation()
  {
    return userNameText;
  }

  public String getPasswordInformation()
  {
    return passwordText;
  }
  
  /**
   * Returns null, so this dialog supplies no help context id.
   */
  public String getHelpId()
  {
	  return null;
  }
}
