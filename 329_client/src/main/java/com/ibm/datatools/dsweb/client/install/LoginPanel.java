/*
 * Shows one installer wizard step in Swing that collects an administrator user ID, a password
 * typed twice, and HTTP, HTTPS and status port numbers. Each value is prefilled from the setup
 * properties AppWindow supplies, or from built-in defaults when they are absent. The constructor
 * builds three stacked regions and registers this panel as the action listener for its buttons and
 * the key listener for all six input fields. Every key release reruns allowToGoNext to enable or
 * grey out Next. Pressing Next runs the stricter checks in order (ports, then the Installer's
 * password rule, then the match) before calling AppWindow.goNext. enableAll locks or unlocks the
 * whole form.
 */
package com.ibm.datatools.dsweb.client.install;

import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Implements both listener interfaces so that a single instance handles button clicks through
 * actionPerformed and field edits through keyReleased.
 */
public class LoginPanel extends JPanel implements ActionListener, KeyListener
{
    /**
     * Owning wizard window; it supplies the setup properties, the frame that parents every dialog,
     * the Installer used for the password rule, and the goNext/goBack/cancel navigation targets.
     */
    private AppWindow appWindow;
    /**
     * getPassword and isPasswordValid read this first password field; the second field is read
     * only when comparing the two entries.
     */
    private JPasswordField passwordField_1;
    private JPasswordField passwordField_2;
    private JTextField useridField;
    private JTextField httpPort;
    private JTextField httpsPort;
    private JTextField statusPort;
    /**
     * btnNext stays null until the end of the constructor, and btnBack stays null for good when
     * ignoreLicenseCheck is set, so code that touches btnBack checks it for null first.
     */
    private JButton btnNext = null;
    private JButton btnCancel = null;
    private JButton btnBack = null;

    public LoginPanel( AppWindow app ) {
        setBackground( Color.WHITE );
        appWindow   = app;

        BorderLayout borderLayout = new BorderLayout();
        setLayout(borderLayout);

        JPanel northPanel = new JPanel();
        northPanel.setBackground( new Color( 15, 121, 170 ) );
        add( northPanel, BorderLayout.NORTH );
        GridBagLayout gridBagLayoutNorth = new GridBagLayout();
        // Column 0 is a 50px indent and column 1, with weight 1.0, takes all extra width for the
        // text; row 2 takes the extra height, and the two labels sit in rows 1 and 2.
        gridBagLayoutNorth.columnWidths = new int[]{50, 300 };
        gridBagLayoutNorth.rowHeights = new int[]{30, 30, 40, 30};
        gridBagLayoutNorth.columnWeights = new double[]{0.0, 1.0};
        gridBagLayoutNorth.rowWeights = new double[]{0.0, 0.0, 1.0, 0.0};
        northPanel.setLayout( gridBagLayoutNorth );

        JLabel lblStep2 = new JLabel( Installer.getNLMessage( "Step2.text" ));
        // When the license step is skipped, the step label is replaced with the one built from the
        // "Step1Of2.text" key before it is styled and added.
        if ( appWindow.ignoreLicenseCheck ) {
            lblStep2 = new JLabel( Installer.getNLMessage( "Step1Of2.text" ));
        }
        lblStep2.setForeground( Color.WHITE );
        lblStep2.setFont( new Font( "Arial", Font.PLAIN, 16 ) );
        GridBagConstraints gbc_step = new GridBagConstraints();
        gbc_step.anchor = GridBagConstraints.CENTER;
        gbc_step.fill = GridBagConstraints.HORIZONTAL;
        gbc_step.insets = new Insets(0, 0, 5, 0);
        gbc_step.gridx = 1;
        gbc_step.gridy = 1;
        northPanel.add( lblStep2, gbc_step );

        JLabel lblWebConsoleLogin = new JLabel( Installer.getNLMessage( "LoginPanel.lblWebConsoleLogin.text" ) );
        lblWebConsoleLogin.setFont( new Font( "Arial", Font.PLAIN, 22 ) );
        lblWebConsoleLogin.setForeground(Color.WHITE);
        GridBagConstraints gbc_webConsoleLogin = new GridBagConstraints();
        gbc_webConsoleLogin.anchor = GridBagConstraints.CENTER;
        gbc_webConsoleLogin.fill = GridBagConstraints.HORIZONTAL;
        gbc_webConsoleLogin.insets = new Insets(0, 0, 5, 0);
        gbc_webConsoleLogin.gridx = 1;
        gbc_webConsoleLogin.gridy = 2;
        northPanel.add(lblWebConsoleLogin, gbc_webConsoleLogin);

        JPanel centerPanel = new JPanel();
        centerPanel.setBackground( Color.WHITE );
        // The form goes into the WEST region, so BorderLayout gives it its preferred width rather
        // than stretching it; nothing is placed in CENTER.
        add( centerPanel, BorderLayout.WEST );
        GridBagLayout gridBagLayout = new GridBagLayout();
        // Labels sit in column 3 (100px) and fields in column 5 (300px). The rows alternate 35px
        // input rows (3, 5, 7 and 11, 13, 15) with 5px gaps. Rows 1 and 9 hold the two section
        // headings, and the 30px row 8 separates the sections.
        gridBagLayout.columnWidths = new int[]{30, 0, 20, 100, 20, 300, 30, 30};
        gridBagLayout.rowHeights = new int[]{40, 20, 5, 35, 5, 35, 5, 35, 30, 20, 5, 35, 5, 35, 5, 35, 10};
        gridBagLayout.columnWeights = new double[]{1.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
        centerPanel.setLayout( gridBagLayout );

        JLabel lblSpecifyTheAdministrator = new JLabel( Installer.getNLMessage( "LoginPanel.lblSpecifyTheAdministrator.text" ) );
        lblSpecifyTheAdministrator.setFont( new Font( "Arial", Font.PLAIN, 18 ) );
        GridBagConstraints gbc_lblSpecifyTheAdministrator = new GridBagConstraints();
        gbc_lblSpecifyTheAdministrator.insets = new Insets(0, 0, 0, 0);
        gbc_lblSpecifyTheAdministrator.anchor = GridBagConstraints.NORTHWEST;
        gbc_lblSpecifyTheAdministrator.gridwidth = 4;
        gbc_lblSpecifyTheAdministrator.gridx = 3;
        gbc_lblSpecifyTheAdministrator.gridy = 1;
        centerPanel.add( lblSpecifyTheAdministrator, gbc_lblSpecifyTheAdministrator );

        JLabel lblUserName = new JLabel( Installer.getNLMessage( "LoginPanel.lblUserName.text" ) );
        lblUserName.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblUserName = new GridBagConstraints();
        gbc_lblUserName.anchor = GridBagConstraints.WEST;
        gbc_lblUserName.insets = new Insets(0, 0, 5, 5);
        gbc_lblUserName.gridx = 3;
        gbc_lblUserName.gridy = 3;
        centerPanel.add( lblUserName, gbc_lblUserName );

        // getSetUpConf may return null, so every read from these properties below is guarded and
        // falls back to a default value.
        Properties setupConfProps = appWindow.getSetUpConf();
        String adminUserid = null;
        if ( setupConfProps != null ) {
            // A missing "admin.user" key yields null, which the next check turns into "admin".
            adminUserid = (String) setupConfProps.get( "admin.user");
        }
        if ( adminUserid == null ) {
            adminUserid = "admin";
        }

        useridField = new JTextField();
        useridField.setFont( new Font( "Arial", Font.PLAIN, 13 ) );
        useridField.setText( adminUserid );
        GridBagConstraints gbc_useridField = new GridBagConstraints();
        gbc_useridField.fill = GridBagConstraints.BOTH;
        gbc_useridField.gridwidth = 1;
        gbc_useridField.insets = new Insets(0, 0, 5, 5);
        gbc_useridField.gridx = 5;
        gbc_useridField.gridy = 3;
        useridField.setColumns( 10 );
        // Each field's key listener makes every keystroke re-evaluate whether Next may be enabled.
        useridField.addKeyListener( this );
        centerPanel.add( useridField, gbc_useridField );

        JLabel lblPassword = new JLabel( Installer.getNLMessage( "LoginPanel.lblPassword.text" ) );
        lblPassword.setFont( new Font( "Arial Unicode MS", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblPassword = new GridBagConstraints();
        gbc_lblPassword.anchor = GridBagConstraints.WEST;
        gbc_lblPassword.insets = new Insets(0, 0, 5, 5);
        gbc_lblPassword.gridx = 3;
        gbc_lblPassword.gridy = 5;
        centerPanel.add( lblPassword, gbc_lblPassword );

        passwordField_1 = new JPasswordField();
        GridBagConstraints gbc_passwordField_1 = new GridBagConstraints();
        gbc_passwordField_1.fill = GridBagConstraints.BOTH;
        gbc_passwordField_1.gridwidth = 1;
        gbc_passwordField_1.insets = new Insets(0, 0, 5, 5);
        gbc_passwordField_1.gridx = 5;
        gbc_passwordField_1.gridy = 5;
        passwordField_1.addKeyListener( this );
        centerPanel.add( passwordField_1, gbc_passwordField_1 );

        JLabel lblReenerPassword = new JLabel( Installer.getNLMessage( "LoginPanel.lblReenerPassword.text" ) );
        lblReenerPassword.setFont( new Font( "Arial Unicode MS", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblReenerPassword = new GridBagConstraints();
        gbc_lblReenerPassword.anchor = GridBagConstraints.WEST;
        gbc_lblReenerPassword.insets = new Insets(0, 0, 5, 5);
        gbc_lblReenerPassword.gridx = 3;
        gbc_lblReenerPassword.gridy = 7;
        centerPanel.add( lblReenerPassword, gbc_lblReenerPassword );

        passwordField_2 = new JPasswordField();
        GridBagConstraints gbc_passwordField_2 = new GridBagConstraints();
        gbc_passwordField_2.fill = GridBagConstraints.BOTH;
        gbc_passwordField_2.gridwidth = 1;
        gbc_passwordField_2.insets = new Insets(0, 0, 5, 5);
        gbc_passwordField_2.gridx = 5;
        gbc_passwordField_2.gridy = 7;
        passwordField_2.addKeyListener( this );
        centerPanel.add( passwordField_2, gbc_passwordField_2 );

        // A stored password fills both fields with the same text so that the confirmation matches
        // at once, and the step can then be finished without retyping it.
        String password = null;
        if ( setupConfProps != null ) {
            password = (String) setupConfProps.get( "admin.password" );
            String decPasswd = null;
            try {
                // Only values that begin with the "wtiv2_" prefix go through
                // CryptUtils.decryptString; any other stored value is used as written. The null
                // test comes first so that startsWith is never called on a missing key.
                if ( password != null && password.startsWith( "wtiv2_" ) ) {
                    decPasswd = CryptUtils.decryptString( password );
                }
                else {
                    decPasswd = password;
                }
                if ( decPasswd != null ) {
                    passwordField_1.setText( decPasswd );
                    passwordField_2.setText( decPasswd );
                }
            }
            catch ( IOException e ) {
                // If decryption throws, a dialog reports it and both password fields stay empty,
                // so Next remains disabled until the user types both passwords.
                JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage( "password.encryption.failed" ));
            }
        }

        JLabel lblSpecifyPorts = new JLabel( Installer.getNLMessage( "LoginPanel.lblSpecifyThePort.text" ) );
        lblSpecifyPorts.setFont( new Font( "Arial", Font.PLAIN, 18 ) );
        GridBagConstraints gbc_lblSpecifyPorts = new GridBagConstraints();
        gbc_lblSpecifyPorts.insets = new Insets(0, 0, 0, 0);
        gbc_lblSpecifyPorts.anchor = GridBagConstraints.NORTHWEST;
        gbc_lblSpecifyPorts.gridwidth = 4;
        gbc_lblSpecifyPorts.gridx = 3;
        gbc_lblSpecifyPorts.gridy = 9;
        centerPanel.add( lblSpecifyPorts, gbc_lblSpecifyPorts );

        JLabel lblhttpport = new JLabel( Installer.getNLMessage( "Http.port.text" ) );
        lblhttpport.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblhttpport = new GridBagConstraints();
        gbc_lblhttpport.anchor = GridBagConstraints.WEST;
        gbc_lblhttpport.insets = new Insets(0, 0, 5, 5);
        gbc_lblhttpport.gridx = 3;
        gbc_lblhttpport.gridy = 11;
        centerPanel.add( lblhttpport, gbc_lblhttpport );

        httpPort = new JTextField();
        httpPort.setFont( new Font( "Arial", Font.PLAIN, 13 ) );
        GridBagConstraints gbc_httpPort = new GridBagConstraints();
        gbc_httpPort.fill = GridBagConstraints.BOTH;
        gbc_httpPort.gridwidth = 1;
        gbc_httpPort.insets = new Insets(0, 0, 5, 5);
        gbc_httpPort.gridx = 5;
        gbc_httpPort.gridy = 11;
        httpPort.addKeyListener( this );
        centerPanel.add( httpPort, gbc_httpPort );

        // With no properties, the three port fields show 11080, 11081 and 11082, which pass
        // validatePort: each lies in 1024–65535 and all three differ.
        String httpPortNum = null;
        String httpsPortNum = null;
        String statusPortNum = null;
        if ( setupConfProps != null ) {
            httpPortNum = (String) setupConfProps.get( "port");
        }
        if ( httpPortNum == null ){
            httpPortNum = "11080";
        }
        httpPort.setText( httpPortNum );

        JLabel lblhttspport = new JLabel( Installer.getNLMessage( "Https.port.text" ) );
        lblhttspport.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblhttspport = new GridBagConstraints();
        gbc_lblhttspport.anchor = GridBagConstraints.WEST;
        gbc_lblhttspport.insets = new Insets(0, 0, 5, 5);
        gbc_lblhttspport.gridx = 3;
        gbc_lblhttspport.gridy = 13;
        centerPanel.add( lblhttspport, gbc_lblhttspport );

        httpsPort = new JTextField();
        httpsPort.setFont( new Font( "Arial", Font.PLAIN, 13 ) );
        GridBagConstraints gbc_httpsPort = new GridBagConstraints();
        gbc_httpsPort.fill = GridBagConstraints.BOTH;
        gbc_httpsPort.gridwidth = 1;
        gbc_httpsPort.insets = new Insets(0, 0, 5, 5);
        gbc_httpsPort.gridx = 5;
        gbc_httpsPort.gridy = 13;
        httpsPort.addKeyListener( this );
        centerPanel.add( httpsPort, gbc_httpsPort );
        if ( setupConfProps != null ) {
            httpsPortNum = (String) setupConfProps.get( "https.port" );
        }
        if ( httpsPortNum == null ) {
            httpsPortNum = "11081";
        }
        httpsPort.setText( httpsPortNum );

        JLabel lblstatuspport = new JLabel( Installer.getNLMessage( "Status.port.text" ) );
        lblstatuspport.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        GridBagConstraints gbc_lblstatusport = new GridBagConstraints();
        gbc_lblstatusport.anchor = GridBagConstraints.WEST;
        gbc_lblstatusport.insets = new Insets(0, 0, 5, 5);
        gbc_lblstatusport.gridx = 3;
        gbc_lblstatusport.gridy = 15;
        centerPanel.add( lblstatuspport, gbc_lblstatusport );

        statusPort = new JTextField();
        statusPort.setFont( new Font( "Arial", Font.PLAIN, 13 ) );
        GridBagConstraints gbc_statusPort = new GridBagConstraints();
        gbc_statusPort.fill = GridBagConstraints.BOTH;
        gbc_statusPort.gridwidth = 1;
        gbc_statusPort.insets = new Insets(0, 0, 5, 5);
        gbc_statusPort.gridx = 5;
        gbc_statusPort.gridy = 15;
        statusPort.addKeyListener( this );
        centerPanel.add( statusPort, gbc_statusPort );
        if ( setupConfProps != null ) {
            statusPortNum = (String) setupConfProps.get( "status.port" );
        }
        if ( statusPortNum == null ) {
            statusPortNum = "11082";
        }
        statusPort.setText( statusPortNum );

        JPanel southPanel = new JPanel();
        southPanel.setBackground( Color.WHITE );
        add( southPanel, BorderLayout.SOUTH );

        GridBagLayout gridBagLayoutSouth = new GridBagLayout();
        gridBagLayoutSouth.columnWidths = new int[]{550, 30, 30, 30, 50};
        gridBagLayoutSouth.rowHeights = new int[]{0, 30, 30};
        gridBagLayoutSouth.columnWeights = new double[]{1.0, 0.0, 0.0};
        gridBagLayoutSouth.rowWeights = new double[]{0.0, 0.0, 0.0};
        southPanel.setLayout(gridBagLayoutSouth);

        // On the normal path Cancel takes column 1 and Back column 2. Without the license step
        // there is no Back button, and Cancel moves into column 2 so that it sits next to Next in
        // column 3. The wide first column (550px, weight 1.0) pushes the buttons to the right.
        if ( !appWindow.ignoreLicenseCheck ) {
            btnCancel = new JButton( Installer.getNLMessage( "LicensePanel.btnCancel.text" ) );
            btnCancel.setActionCommand( AppWindow.CANCEL );
            btnCancel.setFont( new Font( "Arial", Font.BOLD, 13 ) );
            GridBagConstraints gbc_btnCancel = new GridBagConstraints();
            gbc_btnCancel.insets = new Insets(0, 0, 0, 5);
            gbc_btnCancel.gridx = 1;
            gbc_btnCancel.gridy = 1;
            btnCancel.addActionListener( this );
            btnCancel.setBackground( new Color( 255, 255, 255 ) );
            btnCancel.setForeground( new Color( 40, 156, 202 ) );
            southPanel.add( btnCancel, gbc_btnCancel );
            btnBack = new JButton( Installer.getNLMessage("LoginPanel.btnBack.text") );
            btnBack.setActionCommand( AppWindow.BACK );
            btnBack.setFont( new Font( "Arial", Font.BOLD, 13 ) );
            GridBagConstraints gbc_btnBack = new GridBagConstraints();
            gbc_btnBack.insets = new Insets( 0, 0, 0, 5 );
            gbc_btnBack.gridx = 2;
            gbc_btnBack.gridy = 1;
            btnBack.addActionListener( this );
            btnBack.setBackground( new Color( 255, 255, 255 ) );
            btnBack.setForeground( new Color( 40, 156, 202 ) );
            southPanel.add( btnBack, gbc_btnBack );
        }
        else {
            btnCancel = new JButton( Installer.getNLMessage("LicensePanel.btnCancel.text") );
            btnCancel.setActionCommand( AppWindow.CANCEL );
            btnCancel.setFont( new Font( "Arial", Font.BOLD, 13 ) );
            GridBagConstraints gbc_btnCancel = new GridBagConstraints();
            gbc_btnCancel.insets = new Insets(0, 0, 0, 5);
            gbc_btnCancel.gridx = 2;
            gbc_btnCancel.gridy = 1;
            btnCancel.addActionListener( this );
            btnCancel.setBackground( new Color( 255, 255, 255 ) );
            btnCancel.setForeground( new Color( 40, 156, 202 ) );
            southPanel.add( btnCancel, gbc_btnCancel );
        }

        // Next is created after every field exists because allowToGoNext reads all of them. Its
        // initial state follows from the prefill: with a stored password it starts enabled, and
        // without one it starts greyed.
        btnNext = new JButton( Installer.getNLMessage( "LoginPanel.btnRunSetup.text"  ) );
        btnNext.setActionCommand( AppWindow.NEXT );
        btnNext.setFont( new Font( "Arial", Font.BOLD, 13 ) );
        GridBagConstraints gbc_btnNext = new GridBagConstraints();
        gbc_btnNext.insets = new Insets( 0, 0, 0, 5 );
        gbc_btnNext.gridx = 3;
        gbc_btnNext.gridy = 1;
        btnNext.addActionListener( this );
        btnNext.setBackground( new Color( 40, 156, 202 ) );
        btnNext.setForeground( new Color( 255, 255, 255 ) );
        if ( allowToGoNext() ) {
            enableNextButton( true );
        }
        else {
            enableNextButton( false );
        }
        southPanel.add( btnNext, gbc_btnNext );
    }

    /**
     * Returns the text untrimmed, even though allowToGoNext trims it only to test for blankness.
     */
    public String getUserid() {
        return useridField.getText();
    }

    /**
     * Builds the String from the first field only; isPasswordSame has already confirmed that both
     * fields match before actionPerformed calls goNext.
     */
    public String getPassword() {
        char[] password = passwordField_1.getPassword();
        if ( password != null ) {
            return new String( password );
        }
        return null;
    }

    /**
     * The port getters return raw text, while validatePort parses trimmed text, so " 11080" passes
     * validation but is returned here with its leading space.
     */
    public String getHttpPort() {
        return httpPort.getText();
    }

    public String getHttpsPort() {
        return httpsPort.getText();
    }

    public String getStatusPort() {
        return statusPort.getText();
    }


    /**
     * Dispatches on the action command that the constructor set on each button; only NEXT runs
     * validation, while BACK and CANCEL navigate at once.
     */
    public void
    actionPerformed( ActionEvent e )
    {
        if ( AppWindow.NEXT.equals( e.getActionCommand() ) ) {
            // validatePort shows its own error dialogs, so a false result needs no message here.
            // The two password checks return silently, so their messages are shown in this method.
            // The checks run in order and stop at the first failure.
            if ( validatePort() ) {
                if ( isPasswordValid() ) {
                    if ( isPasswordSame() ) {
                        appWindow.goNext( this );
                    }
                    else {
                        JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage("Password_not_same.text") );
                    }
                }
                else {
                    JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage( "password.min.failed" ));
                }
            }
        }
        else if ( AppWindow.BACK.equals( e.getActionCommand() ) ) {
            appWindow.goBack( this );
        }
        else if ( AppWindow.CANCEL.equals( e.getActionCommand() ) ) {
            appWindow.cancel();
        }
    }

    /**
     * Delegates the password rule to Installer.validatePasswordWithRestriction, passing the user
     * ID along with the password. If getInstaller returns null, the result is false and the user
     * sees the "password.min.failed" message.
     */
    public boolean
    isPasswordValid()
    {
        boolean bValid = false;
        char[] password1 = passwordField_1.getPassword();
        String adminID = useridField.getText();
        Installer installer = appWindow.getInstaller();
        if ( installer != null ) {
            String passwordStr = null;
            if ( password1 != null ) {
                passwordStr = new String( password1 );
            }
            bValid = installer.validatePasswordWithRestriction( adminID, passwordStr );
        }
        return bValid;
    }

    /**
     * Compares the two entries character by character with Arrays.equals. Both must be non-empty,
     * so two empty fields give false rather than true.
     */
    public boolean
    isPasswordSame()
    {
        boolean bSame = false;
        char[] password1 = passwordField_1.getPassword();
        char[] password2 = passwordField_2.getPassword();

        if (password1!=null && password1.length>0 && password2!=null && password2.length>0)
        {
            bSame = Arrays.equals( password1, password2 );
        }
        return bSame;
    }


    /**
     * KeyListener requires this method, but only key release is acted on, so it does nothing.
     */
    public void
    keyPressed( KeyEvent event )
    {
    }

    public void
    keyReleased( KeyEvent event )
    {
        // Recomputed after each released key so that Next tracks the current contents of all six
        // fields.
        boolean okToNext = allowToGoNext();
        if ( okToNext ) {
            enableNextButton( true );
        }
        else {
            enableNextButton( false );
        }
    }

    /**
     * Required by KeyListener and intentionally empty.
     */
    public void
    keyTyped( KeyEvent event )
    {
    }

    /**
     * Returns false without any dialog if any port field is blank after trimming. Otherwise the
     * three values are parsed, and any non-integer such as "80a" brings up the not-a-number error.
     * Each port must then lie in 1024–65535 inclusive: 1023 and 65536 fail, while 1024 and 65535
     * pass. Finally all three must differ, so 11080, 11080, 11082 shows the uniqueness error. Only
     * the first failing stage is reported.
     */
    public boolean  validatePort()
    {
        boolean valid=false;
        if( httpPort.getText() != null &&
            !httpPort.getText().trim().equals("") && httpsPort.getText() != null &&
            !httpsPort.getText().trim().equals("") && statusPort.getText() != null &&
            !statusPort.getText().trim().equals(""))
        {
            String httpPortTxt=httpPort.getText().trim();
            String httpsPortTxt=httpsPort.getText().trim();
            String statusPortTxt=statusPort.getText().trim();
            int httpPortInt=0;
            int httpsPortInt=0;
            int statusPortInt=0;
            boolean isPortInteger=true;
            try
            {
              httpPortInt=Integer.parseInt(httpPortTxt);
              httpsPortInt=Integer.parseInt(httpsPortTxt);
              statusPortInt=Integer.parseInt(statusPortTxt);
            }catch(Exception e)
            {
               isPortInteger=false;
            }
            if(isPortInteger)
            {
                if((!(httpPortInt<1024 || httpPortInt >65535)) &&
                        (!(httpsPortInt<1024 || httpsPortInt >65535)) &&
                        (!(statusPortInt<1024 || statusPortInt >65535)))
                {
                    if( (httpPortInt!=httpsPortInt) && (httpPortInt!=statusPortInt) &&
                            (httpsPortInt!=statusPortInt))
                    {
                       valid=true;
                    }
                    else
                    {
                       JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage( "Ports.number.unique.msg" ),Installer.getNLMessage( "Error" ),JOptionPane.ERROR_MESSAGE );
                    }
                }
                else
                {
                  JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage( "Ports.number.need.in.range.msg" ),Installer.getNLMessage( "Error" ),JOptionPane.ERROR_MESSAGE );
                }
            }
            else
            {
               JOptionPane.showMessageDialog( appWindow.getFrame(), Installer.getNLMessage( "Ports.not.number.msg" ), Installer.getNLMessage( "Error" ),JOptionPane.ERROR_MESSAGE );
            }

        }
        return valid;
    }

    /**
     * Checks presence only: the user ID and the three ports must be non-blank after trimming, and
     * both passwords must be non-empty (untrimmed, so a space counts). Numeric and range checks
     * are left to validatePort when Next is pressed.
     */
    public boolean
    allowToGoNext()
    {
        boolean allow = false;
        if( useridField.getText() != null &&
            !useridField.getText().trim().equals("") && httpPort.getText() != null &&
            !httpPort.getText().trim().equals("") && httpsPort.getText() != null &&
            !httpsPort.getText().trim().equals("") && statusPort.getText() != null &&
            !statusPort.getText().trim().equals("") && passwordField_1.getPassword() != null &&
            passwordField_1.getPassword().length > 0 && passwordField_2.getPassword() != null &&
            passwordField_2.getPassword().length > 0 )
        {
            allow = true;
        }
        return allow;
    }

    /**
     * The enabled state uses the same blue background and white text the constructor sets; the
     * disabled state recolors the button grey as well as disabling it.
     */
    public void
    enableNextButton( boolean enable )
    {
        if ( enable && btnNext!=null ) {
            btnNext.setBackground( new Color( 40, 156, 202 ) );
            btnNext.setForeground( new Color( 255, 255, 255 ) );
            btnNext.setEnabled( true );
        }
        else {
            btnNext.setBackground( new Color(230, 231, 232 ) );
            btnNext.setForeground( new Color( 88, 89, 91 ) );
            btnNext.setEnabled( false );
        }
    }

    /**
     * Toggles every control at once. btnBack is checked for null because it exists only when the
     * license step is shown. Enabling sets Next enabled regardless of allowToGoNext, so it can be
     * active with empty fields until the next key release recomputes its state.
     */
    public void
    enableAll( boolean enable )
    {
        if ( enable ) {
            btnNext.setBackground( new Color( 40, 156, 202 ) );
            btnNext.setForeground( new Color( 255, 255, 255 ) );
            btnNext.setEnabled( true );
            if ( btnBack != null ) {
                btnBack.setEnabled( true );
            }
            btnCancel.setEnabled( true );
            useridField.setEnabled( true );
            passwordField_1.setEnabled( true );
            passwordField_2.setEnabled( true );
            httpPort.setEnabled( true );
            httpsPort.setEnabled( true );
            statusPort.setEnabled( true );
        }
        else {
            btnNext.setBackground( new Color( 230, 231, 232 ) );
            btnNext.setForeground( new Color( 88, 89, 91 ) );
            btnNext.setEnabled( false );
            if ( btnBack != null ) {
                btnBack.setEnabled( false );
            }
            btnCancel.setEnabled( false );
            useridField.setEnabled( false );
            passwordField_1.setEnabled( false );
            passwordField_2.setEnabled( false );
            httpPort.setEnabled( false );
            httpsPort.setEnabled( false );
            statusPort.setEnabled( false );
        }
    }
}
