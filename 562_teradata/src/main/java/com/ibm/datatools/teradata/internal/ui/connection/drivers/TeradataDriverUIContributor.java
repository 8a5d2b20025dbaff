package com.ibm.datatools.teradata.internal.ui.connection.drivers;

import com.ibm.datatools.teradata.internal.ui.util.ResourceLoader;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class TeradataDriverUIContributor implements IDriverUIContributor, Listener
{
  /**
   * These are read once when this class initializes; touching ResourceLoader runs its bundle
   * loading first, so they hold the loaded texts.
   */
  private static final String CUI_NEWCW_DATABASE_LBL_UI_ = ResourceLoader.CUI_NEWCW_DATABASE_LBL_UI_;
  private static final String CUI_NEWCW_HOST_LBL_UI_ = ResourceLoader.CUI_NEWCW_HOST_LBL_UI_;
  private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ = ResourceLoader.CUI_NEWCW_CONNECTIONURL_LBL_UI_;

  private Label databaseLabel;
  private Text databaseCombo;
  private Label hostLabel;
  private Text hostCombo;
  private Label usernameLabel;
  private Text usernameText;
  private Label passwordLabel;
  private Text passwordText;
  private Button savePasswordButton;
  private Label urlLabel;
  private Text urlDisplay;
  private DialogPage parentPage;
  private ScrolledComposite parentComposite;
  private IDriverUIContributorInformation contributorInformation;
  /**
   * This is the same object the contributor information returned, so writes to it change that
   * shared instance.
   */
  private Properties properties;
  /**
   * The mode the current widgets were built for; a change forces a rebuild.
   */
  private boolean isReadOnly = false;

  public Composite getContributedDriverUI(Composite parent, boolean isReadOnly)
  {
    // The cached composite is reused unless it was never built, was disposed, or was built for the
    // other read-only mode.
    if ((this.parentComposite == null) || this.parentComposite.isDisposed() || this.isReadOnly != isReadOnly)
    {
      this.isReadOnly = isReadOnly;
      int additionalStyles = 0;
      if (isReadOnly) {
        // 8 is SWT.READ_ONLY, and it is applied only to user name and password. Database, host and
        // the check box stay editable, so handleEvent undoes check-box clicks instead.
        additionalStyles = 8;
      }
      // 768 is SWT.H_SCROLL | SWT.V_SCROLL.
      this.parentComposite = new ScrolledComposite(parent, 768);
      this.parentComposite.setExpandHorizontal(true);
      this.parentComposite.setExpandVertical(true);
      this.parentComposite.setLayout(new GridLayout());
      Composite baseComposite = new Composite(this.parentComposite, 0);
      GridLayout layout = new GridLayout();
      // Labels take one column and fields span two; the check box spans all three.
      layout.numColumns = 3;
      baseComposite.setLayout(layout);

      this.databaseLabel = new Label(baseComposite, 0);
      this.databaseLabel.setText(CUI_NEWCW_DATABASE_LBL_UI_);
      GridData gd = new GridData();
      // 1 is SWT.BEGINNING; the horizontalAlignment value 4 used below is SWT.FILL.
      gd.verticalAlignment = 1;
      this.databaseLabel.setLayoutData(gd);

      // 2052 is SWT.SINGLE | SWT.BORDER.
      this.databaseCombo = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalAlignment = 4;
      gd.horizontalSpan = 2;
      this.databaseCombo.setLayoutData(gd);

      this.hostLabel = new Label(baseComposite, 0);
      this.hostLabel.setText(CUI_NEWCW_HOST_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 1;
      this.hostLabel.setLayoutData(gd);

      this.hostCombo = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 2;
      gd.grabExcessHorizontalSpace = true;
      this.hostCombo.setLayoutData(gd);

      this.usernameLabel = new Label(baseComposite, 0);
      this.usernameLabel.setText("User n&ame:");
      gd = new GridData();
      gd.verticalAlignment = 1;
      this.usernameLabel.setLayoutData(gd);

      this.usernameText = new Text(baseComposite, 0x804 | additionalStyles);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.usernameText.setLayoutData(gd);

      this.passwordLabel = new Label(baseComposite, 0);
      this.passwordLabel.setText("Pass&word:");
      gd = new GridData();
      gd.verticalAlignment = 1;
      this.passwordLabel.setLayoutData(gd);

      // 0x400804 adds SWT.PASSWORD to single-line bordered, so typed characters are masked.
      this.passwordText = new Text(baseComposite, 0x400804 | additionalStyles);

      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.passwordText.setLayoutData(gd);

      // 32 is SWT.CHECK.
      this.savePasswordButton = new Button(baseComposite, 32);
      this.savePasswordButton.setText("Sa&ve password");
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 3;
      gd.grabExcessHorizontalSpace = true;
      this.savePasswordButton.setLayoutData(gd);

      this.urlLabel = new Label(baseComposite, 0);
      this.urlLabel.setText(CUI_NEWCW_CONNECTIONURL_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 1;
      this.urlLabel.setLayoutData(gd);

      // 2060 adds SWT.READ_ONLY, so the URL can only change through updateURL.
      this.urlDisplay = new Text(baseComposite, 2060);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.urlDisplay.setLayoutData(gd);

      this.parentComposite.setContent(baseComposite);
      // -1 is SWT.DEFAULT; the natural size becomes the minimum, so scroll bars appear when the
      // page is smaller.
      this.parentComposite.setMinSize(baseComposite.computeSize(-1, -1));

      // This runs only after every widget exists, because updateURL and addListeners dereference
      // them.
      initialize();
    }

    return this.parentComposite;
  }

  /**
   * Database and URL are trimmed, while user name and password are stored as typed. The host is
   * not stored by itself, only inside the URL, which is where loadProperties reads it back.
   */
  public void setConnectionInformation()
  {
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", this.databaseCombo.getText().trim());

    this.properties.setProperty("org.eclipse.datatools.connectivity.db.username", this.usernameText.getText());
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.password", this.passwordText.getText());
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", String.valueOf(this.savePasswordButton.getSelection()));
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.URL", this.urlDisplay.getText().trim());

    this.contributorInformation.setProperties(this.properties);
  }

  public void updateURL()
  {
    String url = "jdbc:teradata://" + this.hostCombo.getText();

    this.urlDisplay.setText(url);
  }

  /**
   * 24 is SWT.Modify and 13 is SWT.Selection, matching the event types added in addListeners.
   */
  private void removeListeners()
  {
    this.databaseCombo.removeListener(24, this);
    this.hostCombo.removeListener(24, this);
    this.usernameText.removeListener(24, this);
    this.passwordText.removeListener(24, this);
    this.savePasswordButton.removeListener(13, this);
  }

  private void addListeners()
  {
    this.databaseCombo.addListener(24, this);
    this.hostCombo.addListener(24, this);
    this.usernameText.addListener(24, this);
    this.passwordText.addListener(24, this);
    this.savePasswordButton.addListener(13, this);
  }

  private void initialize()
  {
    updateURL();
    addListeners();
  }

  public void handleEvent(Event event)
  {
    // In read-only mode nothing is written back to the properties.
    if (this.isReadOnly) {
      // Undo the toggle so the check box stays unchanged in read-only mode
      if (event.widget == this.savePasswordButton) {
        this.savePasswordButton.setSelection(!this.savePasswordButton.getSelection());
      }
    }
    else {
      // The URL is rebuilt first so the stored URL reflects the host just typed.
      updateURL();
      setConnectionInformation();
    }
  }

  /**
   * Fields are checked in the order database, host, user name, password, and only the first empty
   * one is reported; whitespace-only text counts as empty. For example, database "SAMPLE" with an
   * empty host shows the host message and returns false.
   */
  public boolean determineContributorCompletion()
  {
    boolean isComplete = true;

    if (this.databaseCombo.getText().trim().length() < 1)
    {
      this.parentPage.setErrorMessage(MessageFormat.format("Enter a database name; for example, {0}.", new String[] { "SAMPLE" }));

      isComplete = false;
    }
    else if (this.hostCombo.getText().trim().length() < 1)
    {
      this.parentPage.setErrorMessage("Enter the host name for the database server.");

      isComplete = false;
    }
    else if (this.usernameText.getText().trim().length() < 1)
    {
      this.parentPage.setErrorMessage("Enter a user name.");

      isComplete = false;
    }
    else if (this.passwordText.getText().trim().length() < 1)
    {
      this.parentPage.setErrorMessage("Enter a password.");

      isComplete = false;
    }

    if (isComplete) {
      // The error is cleared only when all four fields pass.
      this.parentPage.setErrorMessage(null);
    }

    return isComplete;
  }

  public void setDialogPage(DialogPage parentPage)
  {
    this.parentPage = parentPage;
  }

  public void setDriverUIContributorInformation(IDriverUIContributorInformation contributorInformation)
  {
    this.contributorInformation = contributorInformation;
    this.properties = this.contributorInformation.getProperties();
  }

  public void loadProperties()
  {
    removeListeners();

    // A null or malformed stored URL leaves the node empty, so the host field is cleared.
    TeradataJDBCURL url = new TeradataJDBCURL( this.properties.getProperty("org.eclipse.datatools.connectivity.db.URL"));

    this.hostCombo.setText(url.getNode());
    String databaseName = this.properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
    if (databaseName != null) {
      this.databaseCombo.setText(databaseName);
    }

    String username = this.properties.getProperty("org.eclipse.datatools.connectivity.db.username");
    if (username != null) {
      this.usernameText.setText(username);
    }
    String password = this.properties.getProperty("org.eclipse.datatools.connectivity.db.password");
    if (password != null) {
      this.passwordText.setText(password);
    }
    String savePassword = this.properties.getProperty("org.eclipse.datatools.connectivity.db.savePWD");
    // Boolean.valueOf returns the canonical TRUE or FALSE instance, so == works, and "TRUE" in any
    // case matches. The box is only ever set here, never cleared.
    if ((savePassword != null) && (Boolean.valueOf(savePassword) == Boolean.TRUE)) {
      this.savePasswordButton.setSelection(true);
    }

    // This runs before listeners are re-added, so rebuilding the URL does not fire handleEvent.
    updateURL();

    addListeners();

    // Writes the loaded values back once; the stored URL becomes the one rebuilt from the host.
    setConnectionInformation();
  }

  /**
   * Each entry is a label/value pair. The password is left out, and the user name is trimmed here
   * though stored untrimmed.
   */
  public List getSummaryData()
  {
    List summaryData = new ArrayList();

    summaryData.add(new String[] { "Database", this.databaseCombo.getText().trim() });

    summaryData.add(new String[] { "Host", this.hostCombo.getText().trim() });

    summaryData.add(new String[] { "User name", this.usernameText.getText().trim() });

    summaryData.add(new String[] { "Save password", this.savePasswordButton.getSelection() ? "true" : "false" });

    summaryData.add(new String[] { "URL", this.urlDisplay.getText().trim() });

    return summaryData;
  }

  /**
   * Parses a stored URL only far enough to recover the host for the host field.
   */
  private class TeradataJDBCURL {
    private String subprotocol;
    private String node;

    public TeradataJDBCURL(String url) {
      this.subprotocol = "";
      this.node = "";

      parseURL(url);
    }

    public String getNode()
    {
      return this.node;
    }

    public String getSubprotocol()
    {
      return this.subprotocol;
    }

    // Splits "jdbc:<subprotocol>:<...>//<node>"; a malformed or missing URL keeps the empty defaults
    private void parseURL(String url)
    {
      try {
        String remainingURL = url.substring(url.indexOf(58) + 1);
        this.subprotocol = remainingURL.substring(0, remainingURL.indexOf(58));

        remainingURL = remainingURL.substring(remainingURL.indexOf(58) + 1);
        // Everything after the double slash becomes the node, so "//db1/DATABASE=x" yields
        // "db1/DATABASE=x".
        this.node = remainingURL.substring(remainingURL.indexOf(47) + 2);
      }
      catch (Exception localException)
      {
      }
    }

  }
}
