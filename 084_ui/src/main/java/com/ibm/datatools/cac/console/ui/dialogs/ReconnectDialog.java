/*
 * Prompts for a user ID and password to reconnect with the connection described by an
 * OperatorInfo. The constructor copies the user, password and name out of that info before the
 * shell exists, so configureShell can put the name in the title and createDialogArea can prefill
 * the fields. Modify listeners keep the stored user and password current as the user types, and
 * callers read them through getUser and getPassword once the dialog closes. OK only goes through
 * when the field handler's validation passes.
 */
package com.ibm.datatools.cac.console.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.UserNameValidationRule;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ReconnectDialog extends ExtendedDialog
{
  
  /**
   * Text control for the user ID 
   */
  private Text userText;

  /** Control for password */
  private Text passwordText;

  private String user;

  private String name;

  private String password = "";

  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);
    // Binds the connection name into the title message.
    String headerTitle = NLS.bind(Messages.RECONNECT_DIALOG_TITLE,
      new Object[] { name });
    shell.setText(headerTitle);
    shell.setImage(ResourceLoader.INSTANCE.queryImage("connection.gif"));
  }

  @Override
  protected Control createDialogArea(Composite parent)
  {
    Composite parentComposite = (Composite) super.createDialogArea(parent); 

    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    gridLayout.numColumns = 2;
    gridLayout.marginRight = 21;
    parentComposite.setLayout(gridLayout);

    Label label = new Label(parentComposite, SWT.NONE);
    label.setText(Messages.RECONNECT_DIALOG_USER_ID);

    userText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
    userText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // user must be non-null here; the constructor sets it from the OperatorInfo.
    userText.setText(user);
    ControlDecorationHandler userHandler = FieldHandler
        .createRequiredDecorator(getFieldHandler(),
          Messages.CONNECTION_PAGE_SPECIFY_USER_ID, userText);
    userHandler.addValidationRule(new UserNameValidationRule());
    userText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        // The stored user ID is upper-cased, so typing "admin" makes getUser return "ADMIN" while
        // the field still shows what was typed.
        user =  userText.getText().toUpperCase();
      }
    });

    label = new Label(parentComposite, SWT.NONE);
    FieldHandler.adjustForRequiredAlignment(label);
    label.setText(Messages.RECONNECT_DIALOG_PASSWORD);
    
    // Password control
    passwordText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
    passwordText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    // Password input is capped at 32 characters.
    passwordText.setTextLimit(32);
    passwordText.setText(password.trim());
    passwordText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        password = passwordText.getText();      
      }
    });
    // Set focus to the password field
    passwordText.forceFocus();
    return parentComposite;
  }

  public ReconnectDialog(OperatorInfo info)
  {
    super(Display.getCurrent().getActiveShell());
    if (user == null) {
      user = "";
    }
    user = info.getUser();
    if (user.length() > 0) {
      user = user.trim();
    }
    // For a pass phrase or an unsaved password, the password on the caller's OperatorInfo itself
    // is blanked, so the field starts empty and the caller's object is changed too.
    if (info.getIsPassPhrase() || !info.isSavePassword()) {
      info.setPassword("");
    }
    password = info.getPassword(); 
    name = info.getName();
  }

  public String getUser()
  {
    return user;
  }

  public String getPassword()
  {
    return password;
  }

  public String getHelpId()
  {
    return "reconnect_dialog";
  }

  @Override
  protected void buttonPressed(int buttonId)
  {
    // Only OK is validated; a failed check returns without calling super, which keeps the dialog
    // open, while other buttons such as Cancel close it unchecked.
    if (buttonId == IDialogConstants.OK_ID) {
      FieldHandler fieldHandler = getFieldHandler();
      if (fieldHandler != null) {
        if (fieldHandler.validateInput(true) == false) {
          return;
        }
      }
    }
    super.buttonPressed(buttonId);
  }

}
