/*
 * Builds and manages the driver-specific fields of a SequeLink connection profile: database, host,
 * port, user name, password, a save-password check box and a generated connection URL.
 * setDriverUIContributorInformation and setDialogPage must be called first, because later methods
 * use the shared Properties and the page for error messages; getContributedDriverUI then creates
 * the widgets, and loadProperties fills them from an existing profile. Every registered edit
 * reaches handleEvent, which rebuilds the jdbc:sequelink URL from host, port and database and
 * writes all values back into the shared Properties. determineContributorCompletion validates the
 * required fields, and getSummaryData reports them as caption and value pairs.
 */
package com.ibm.datatools.was.ui.connection.drivers;

import com.ibm.datatools.was.ui.util.ResourceLoader;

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

public final class SequelinkDriverUIContributor implements IDriverUIContributor, Listener {
  /**
   * Localized labels, summary captions and validation messages, all copied from ResourceLoader
   * when the class loads.
   */
  private static final String CUI_NEWCW_DATABASE_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_DATABASE_LBL_UI_;
  private static final String CUI_NEWCW_HOST_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_HOST_LBL_UI_;
  private static final String CUI_NEWCW_PORT_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_PORT_LBL_UI_;
  private static final String CUI_NEWCW_USERNAME_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_USERNAME_LBL_UI_;
  private static final String CUI_NEWCW_PASSWORD_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_PASSWORD_LBL_UI_;
  private static final String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;
  private static final String CUI_NEWCW_CONNECTIONURL_LBL_UI_ =
          ResourceLoader.CUI_NEWCW_CONNECTIONURL_LBL_UI_;
  private static final String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_ =
          ResourceLoader.CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
  private static final String CUI_NEWCW_VALIDATE_HOST_REQ_UI_ =
          ResourceLoader.CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
  private static final String CUI_NEWCW_VALIDATE_PORT_REQ_UI_ =
          ResourceLoader.CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
  private static final String CUI_NEWCW_VALIDATE_USERID_REQ_UI_ =
          ResourceLoader.CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
  private static final String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_ =
          ResourceLoader.CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
  private static final String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
  private static final String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_ =
          ResourceLoader.CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;

  /**
   * Link to the hosting wizard or page; setConnectionInformation pushes the edited Properties back
   * through it.
   */
  private IDriverUIContributorInformation contributorInformation;

  /**
   * The widgets are null until getContributedDriverUI runs, so every method that reads them
   * depends on that call having happened.
   */
  private Label databaseLabel;
  private Text databaseText;
  private Label hostLabel;
  private Text hostText;
  private Label portLabel;
  private Text portText;
  private Label usernameLabel;
  private Text usernameText;
  private Label passwordLabel;
  private Text passwordText;
  private Button savePasswordButton;
  private Label urlLabel;
  private Text urlText;

  /**
   * Page that receives validation errors; it is set through setDialogPage and must be set before
   * determineContributorCompletion runs.
   */
  private DialogPage parentPage;
  /**
   * Built once by getContributedDriverUI and reused; it is rebuilt only after it has been
   * disposed.
   */
  private ScrolledComposite parentComposite;
  /**
   * The Properties object taken from the contributor information; edits are written into it in
   * place and then handed back.
   */
  private Properties properties;

  /**
   * Checks the fields in the order database, host, port, user name, password, and reports only the
   * first empty one. Whitespace-only text counts as empty: a host of "  " shows the host message
   * even if the port is also blank. The error is cleared only when every field passes.
   */
  public boolean determineContributorCompletion() {
    boolean isComplete = true;
    if (this.databaseText.getText().trim().length() < 1) {
      this.parentPage.setErrorMessage(CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_);
      isComplete = false;
    } else if (this.hostText.getText().trim().length() < 1) {
      this.parentPage.setErrorMessage(CUI_NEWCW_VALIDATE_HOST_REQ_UI_);
      isComplete = false;
    } else if (this.portText.getText().trim().length() < 1) {
      this.parentPage.setErrorMessage(CUI_NEWCW_VALIDATE_PORT_REQ_UI_);
      isComplete = false;
    } else if (this.usernameText.getText().trim().length() < 1) {
      this.parentPage.setErrorMessage(CUI_NEWCW_VALIDATE_USERID_REQ_UI_);
      isComplete = false;
    } else if (this.passwordText.getText().trim().length() < 1) {
      this.parentPage.setErrorMessage(CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_);
      isComplete = false;
    }
    // Clears any message left from an earlier failed check, so the page no longer shows an error.
    if (isComplete)
      this.parentPage.setErrorMessage(null);
    return isComplete;
  }

  /**
   * Returns the cached scrolled composite when it exists and is not disposed, so repeated calls
   * keep the typed values. Otherwise it builds the whole form again and resets it through
   * initialize.
   */
  public Composite getContributedDriverUI(Composite parent, boolean isReadOnly) {
    if ((this.parentComposite == null) || (this.parentComposite.isDisposed())) {
      this.parentComposite = new ScrolledComposite(parent, 768);
      this.parentComposite.setExpandHorizontal(true);
      this.parentComposite.setExpandVertical(true);
      this.parentComposite.setLayout(new GridLayout());

      Composite baseComposite = new Composite(this.parentComposite, 0);
      // Three columns: each label takes one cell and its text field spans the other two, while the
      // check box spans all three on its own row.
      GridLayout layout = new GridLayout();
      layout.numColumns = 3;
      baseComposite.setLayout(layout);

      this.databaseLabel = new Label(baseComposite, 0);
      this.databaseLabel.setText(CUI_NEWCW_DATABASE_LBL_UI_);
      GridData gd = new GridData();
      gd.verticalAlignment = 1;

      this.databaseLabel.setLayoutData(gd);

      this.databaseText = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalAlignment = 4;

      gd.horizontalSpan = 2;
      this.databaseText.setLayoutData(gd);

      this.hostLabel = new Label(baseComposite, 0);
      this.hostLabel.setText(CUI_NEWCW_HOST_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 1;

      this.hostLabel.setLayoutData(gd);

      this.hostText = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;

      gd.horizontalSpan = 2;
      gd.grabExcessHorizontalSpace = true;
      this.hostText.setLayoutData(gd);

      this.portLabel = new Label(baseComposite, 0);
      this.portLabel.setText(CUI_NEWCW_PORT_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;
      gd.horizontalSpan = 1;

      this.portLabel.setLayoutData(gd);

      this.portText = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;

      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.portText.setLayoutData(gd);

      this.usernameLabel = new Label(baseComposite, 0);
      this.usernameLabel.setText(CUI_NEWCW_USERNAME_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;

      this.usernameLabel.setLayoutData(gd);

      this.usernameText = new Text(baseComposite, 2052);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;

      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.usernameText.setLayoutData(gd);

      this.passwordLabel = new Label(baseComposite, 0);
      this.passwordLabel.setText(CUI_NEWCW_PASSWORD_LBL_UI_);
      gd = new GridData();
      gd.verticalAlignment = 1;

      this.passwordLabel.setLayoutData(gd);

      this.passwordText = new Text(baseComposite, 4196356);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;

      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.passwordText.setLayoutData(gd);

      this.savePasswordButton = new Button(baseComposite, 32);
      this.savePasswordButton.setText(CUI_NEWCW_SAVE_PASSWORD_LBL_UI_);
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

      this.urlText = new Text(baseComposite, 2060);
      gd = new GridData();
      gd.horizontalAlignment = 4;
      gd.verticalAlignment = 1;

      gd.grabExcessHorizontalSpace = true;
      gd.horizontalSpan = 2;
      this.urlText.setLayoutData(gd);

      // Setting the minimum size to the form's preferred size lets the scrolled composite scroll
      // when the page is smaller than the form, instead of shrinking the form.
      this.parentComposite.setContent(baseComposite);
      this.parentComposite.setMinSize(baseComposite.computeSize(-1, -1));
      initialize();
    }
    return this.parentComposite;
  }

  /**
   * Each entry is a two-element array of caption and trimmed value. The password itself is left
   * out; only the save flag appears, shown with the localized true or false text.
   */
  public List getSummaryData() {
    List summaryData = new ArrayList();
    summaryData.add(new String[]{CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_, this.databaseText.getText().trim()});
    summaryData.add(new String[]{CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_, this.hostText.getText().trim()});
    summaryData.add(new String[]{CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_, this.portText.getText().trim()});
    summaryData.add(new String[]{CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_, this.usernameText.getText().trim()});

    String savePassword = this.savePasswordButton.getSelection() ? CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_ : CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;

    summaryData.add(new String[]{CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_, savePassword});
    summaryData.add(new String[]{CUI_NEWCW_URL_SUMMARY_DATA_TEXT_, this.urlText.getText().trim()});

    return summaryData;
  }

  /**
   * Needs the widgets and properties to exist already. Listeners are detached first, because each
   * setText would otherwise fire handleEvent and write half-loaded values back into the
   * properties. Host, port and database come only from parsing the stored URL.
   */
  public void loadProperties() {
    removeListeners();
    // A missing URL property gives null, which makes the parser fail inside its try block, so
    // host, port and database are set to empty strings.
    SqlServerJDBCURL url = new SqlServerJDBCURL(this.properties.getProperty("org.eclipse.datatools.connectivity.db.URL"));
    this.hostText.setText(url.getNode());
    this.portText.setText(url.getPort());
    this.databaseText.setText(url.getDatabaseName());

    String username = this.properties.getProperty("org.eclipse.datatools.connectivity.db.username");
    if (username != null) {
      this.usernameText.setText(username);
    }
    String password = this.properties.getProperty("org.eclipse.datatools.connectivity.db.password");
    if (password != null) {
      this.passwordText.setText(password);
    }
    String savePassword = this.properties.getProperty("org.eclipse.datatools.connectivity.db.savePWD");
    // Boolean.valueOf returns the shared Boolean.TRUE constant for "true" in any letter case, so
    // this identity test acts as a case-insensitive match.
    if ((savePassword != null) && 
      (Boolean.valueOf(savePassword) == Boolean.TRUE)) {
      this.savePasswordButton.setSelection(true);
    }
    // The URL field is regenerated from host, port and database alone, so any text after the
    // database name in the stored URL does not reappear in the field.
    updateURL();
    addListeners();
    // Writes the loaded values back at once, so the properties match the regenerated URL even if
    // the user changes nothing.
    setConnectionInformation();
  }

  public void setDialogPage(DialogPage parentPage) {
    this.parentPage = parentPage;
  }

  private void initialize() {
    updateURL();
    addListeners();
  }

  protected void updateURL() {
    String url = "jdbc:sequelink://" + this.hostText.getText() + ":" + this.portText.getText() + ";databaseName=" + this.databaseText.getText();
    this.urlText.setText(url);
  }

  /**
   * Must remove the same event types that addListeners registers, or the listeners stay attached.
   */
  private void removeListeners() {
    this.databaseText.removeListener(24, this);
    this.hostText.removeListener(24, this);
    this.portText.removeListener(24, this);
    this.usernameText.removeListener(24, this);
    this.passwordText.removeListener(24, this);
    this.savePasswordButton.removeListener(13, this);
  }

  private void addListeners() {
    this.databaseText.addListener(24, this);
    this.hostText.addListener(24, this);
    this.portText.addListener(24, this);
    this.usernameText.addListener(24, this);
    this.passwordText.addListener(24, this);
    this.savePasswordButton.addListener(13, this);
  }

  /**
   * Keeps the properties object returned here; all later reads and writes go to it.
   */
  public void setDriverUIContributorInformation(IDriverUIContributorInformation contributorInformation)
  {
    this.contributorInformation = contributorInformation;
    this.properties = contributorInformation.getProperties();
  }

  /**
   * Every registered change, from any field or the check box, regenerates the URL before saving,
   * so the stored URL matches the current host, port and database.
   */
  public void handleEvent(Event event) {
    updateURL();
    setConnectionInformation();
  }

  /**
   * Host and port are not stored on their own, only inside the URL. The database name and URL are
   * trimmed, while user name and password are kept exactly as typed, and the save flag is written
   * as "true" or "false".
   */
  private void setConnectionInformation() {
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", this.databaseText.getText().trim());
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.username", this.usernameText.getText());
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.password", this.passwordText.getText());
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.savePWD", String.valueOf(this.savePasswordButton.getSelection()));
    this.properties.setProperty("org.eclipse.datatools.connectivity.db.URL", this.urlText.getText().trim());
    this.contributorInformation.setProperties(this.properties);
  }

  private class SqlServerJDBCURL
  {
    private String subprotocol = "";
    private String node = "";
    private String port = "";
    private String databaseName = "";
    private String properties = "";

    public SqlServerJDBCURL(String url) {
      parseURL(url);
    }

    public String getDatabaseName() {
      return this.databaseName;
    }

    public String getNode() {
      return this.node;
    }

    public String getSubprotocol() {
      return this.subprotocol;
    }

    private void parseURL(String url)
    {
      // Any failure, such as a null URL or a host part with no following semicolon, throws from
      // indexOf or substring and ends parsing. Parts set before the failure keep their values and
      // the rest stay empty.
      try {
        String remainingURL = url.substring(url.indexOf(':') + 1);
        this.subprotocol = remainingURL.substring(0, remainingURL.indexOf(':'));
        // The +3 skips the colon and the two slashes that follow the subprotocol.
        remainingURL = remainingURL.substring(remainingURL.indexOf(':') + 3);
        this.node = remainingURL.substring(0, remainingURL.indexOf(';'));
        // Without a colon in the host part, the port stays empty.
        if (this.node.indexOf(':') > -1) {
          this.port = this.node.substring(this.node.indexOf(':') + 1);
          this.node = this.node.substring(0, this.node.indexOf(':'));
        }
        remainingURL = remainingURL.substring(remainingURL.indexOf(';') + 1);
        if (remainingURL.indexOf(';') > -1) {
          this.databaseName = remainingURL.substring(0, remainingURL.indexOf(';'));
          // Removes as many characters as databaseName= has without checking them, so this expects
          // databaseName= to be the first item after the host, as updateURL writes it.
          this.databaseName = this.databaseName.substring(new String("databaseName=").length());
          remainingURL = remainingURL.substring(remainingURL.indexOf(';') + 1);

          this.properties = remainingURL;
        } else {
          // With no further semicolon, the remainder is only the database entry and properties
          // stays empty.
          this.databaseName = remainingURL.substring(new String("databaseName=").length());
        }
      } catch (Exception e) {
        // Missing or malformed URL: keep whatever parts were parsed
      }
    }
    public String getPort() {
      return this.port;
    }
    public String getProperties() {
      return this.properties;
    }
  }
}
