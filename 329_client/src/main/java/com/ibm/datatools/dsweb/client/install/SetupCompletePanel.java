/*
 * Builds the last screen of the install wizard, showing that setup finished and the local web
 * addresses to reach the service. The constructor lays out a colored header, a white content area
 * and a button row, then calls updatePorts to fill the two address labels from the AppWindow setup
 * properties. Clicking either label reads its current text back as a URI and hands it to the
 * desktop browser. Button actions are routed through actionPerformed to AppWindow, and the only
 * button built here is Finish.
 */
package com.ibm.datatools.dsweb.client.install;

import com.ibm.datatools.dsweb.client.HTTPClientUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SetupCompletePanel extends JPanel implements ActionListener{
	private AppWindow appWindow;
	/**
	 * The label text is the single source of the URL: updatePorts writes it and the click handlers
	 * parse it back, so changing how the text is formatted changes what gets opened.
	 */
	JLabel lblHttplocalhost, lblHttpslocalhost;
	/**
	 * Property key that updatePorts looks up in the setup configuration to find the HTTPS port.
	 */
	public static final String HTTPS_PORT_SUFFIX = "https.port";
	/**
	 * Create the panel.
	 */
	public SetupCompletePanel(AppWindow app) {
		this.setBackground(Color.WHITE);
		appWindow=app;
		
		BorderLayout borderLayout = new BorderLayout();
		this.setLayout(borderLayout);
		
		/* Step Panel */
		JPanel northPanel = new JPanel();
		northPanel.setBackground(new Color(15, 121, 170));
		this.add(northPanel, BorderLayout.NORTH);
		// Row 2 is the only row with weight, so extra header height goes to the title row while
		// the step label keeps its 30 pixel row.
		GridBagLayout gridBagLayout_North = new GridBagLayout();
		gridBagLayout_North.columnWidths = new int[]{50, 300};
		gridBagLayout_North.rowHeights = new int[]{30, 30, 40, 30};
		gridBagLayout_North.columnWeights = new double[]{0.0, 1.0};
		gridBagLayout_North.rowWeights = new double[]{0.0, 0.0, 1.0, 0.0};
		northPanel.setLayout(gridBagLayout_North);
		
		JLabel lblStep3 = new JLabel(Installer.getNLMessage("Step3.text"));
		// When the license check is skipped, the label built just above is replaced by the
		// Step2Of2 text before it is styled and added, so the header never shows both.
		if (appWindow.ignoreLicenseCheck)
			lblStep3 = new JLabel(Installer.getNLMessage("Step2Of2.text"));
		lblStep3.setForeground(Color.WHITE);
		lblStep3.setFont(new Font("Arial", Font.PLAIN, 16));
		GridBagConstraints gbc_step = new GridBagConstraints();
		gbc_step.anchor = GridBagConstraints.CENTER;
		gbc_step.fill = GridBagConstraints.HORIZONTAL;
		gbc_step.insets = new Insets(0, 0, 5, 0);
		gbc_step.gridx = 1;
		gbc_step.gridy = 1;
		northPanel.add(lblStep3, gbc_step);
		
		JLabel lblTheSetupIs = new JLabel(Installer.getNLMessage("SetupComplete.lblTheSetupIs.text1"));
		lblTheSetupIs.setFont(new Font("Arial", Font.PLAIN, 22));
		GridBagConstraints gbc_lblTheSetupIs = new GridBagConstraints();
		gbc_lblTheSetupIs.insets = new Insets(0, 0, 5, 5);
		gbc_lblTheSetupIs.anchor = GridBagConstraints.WEST;
		gbc_lblTheSetupIs.gridwidth = 3;
		gbc_lblTheSetupIs.gridx = 1;
		gbc_lblTheSetupIs.gridy = 2;
		lblTheSetupIs.setForeground(Color.WHITE);
		northPanel.add(lblTheSetupIs, gbc_lblTheSetupIs);
		
		/* Content Panel */
		JPanel centerPanel = new JPanel();
		centerPanel.setBackground(Color.WHITE);
		this.add(centerPanel, BorderLayout.CENTER);
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		gbl_panel_1.columnWidths = new int[]{50, 60, 60, 200, 10};
		gbl_panel_1.rowHeights = new int[]{40, 10, 30, 20, 5, 20, 30, 100};
		gbl_panel_1.columnWeights = new double[]{0.0, 0.0, 0.0, 1.0};
		gbl_panel_1.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
		centerPanel.setLayout(gbl_panel_1);
		
		boolean isWindows = HTTPClientUtils.isWindows;
		
		// The extra service line is added only on Windows; elsewhere row 1 stays empty at its
		// minimum height of 10 pixels.
		if (isWindows){
			JLabel lblWindowService = new JLabel(Installer.getNLMessage("SetupComplete.lblTheSetupIs.text2"));
			lblWindowService.setFont(new Font("Arial", Font.PLAIN, 18));
			GridBagConstraints gbc_lblWindowService = new GridBagConstraints();
			gbc_lblWindowService.insets = new Insets(0, 0, 10, 5);
			gbc_lblWindowService.anchor = GridBagConstraints.WEST;
			gbc_lblWindowService.gridwidth = 4;
			gbc_lblWindowService.gridx = 1;
			gbc_lblWindowService.gridy = 1;
			centerPanel.add(lblWindowService, gbc_lblWindowService);
		}
		
		JLabel lblYouCanBring = new JLabel(Installer.getNLMessage("SetupComplete.lblYouCanBring.text"));
		lblYouCanBring.setFont(new Font("Arial", Font.PLAIN, 18));
		GridBagConstraints gbc_lblYouCanBring = new GridBagConstraints();
		gbc_lblYouCanBring.insets = new Insets(0, 0, 5, 0);
		gbc_lblYouCanBring.gridwidth = 4;
		gbc_lblYouCanBring.anchor = GridBagConstraints.WEST;
		gbc_lblYouCanBring.gridx = 1;
		gbc_lblYouCanBring.gridy = 2;
		centerPanel.add(lblYouCanBring, gbc_lblYouCanBring);
		
		lblHttplocalhost = new JLabel();
		lblHttplocalhost.setForeground(new Color(16, 122, 169));
		lblHttplocalhost.setFont(new Font("Arial", Font.PLAIN, 18));
		GridBagConstraints gbc_lblHttplocalhost = new GridBagConstraints();
		gbc_lblHttplocalhost.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblHttplocalhost.anchor = GridBagConstraints.WEST;
		gbc_lblHttplocalhost.insets = new Insets(0, 0, 0, 0);
		gbc_lblYouCanBring.gridwidth = 3;
		gbc_lblHttplocalhost.gridx = 2;
		gbc_lblHttplocalhost.gridy = 3;
		// The HTTP link sits one column to the right of the text above it, at column 2 of row 3,
		// so it is indented under that text.
		centerPanel.add(lblHttplocalhost, gbc_lblHttplocalhost);
		
		lblHttpslocalhost = new JLabel();
		lblHttpslocalhost.setForeground(new Color(16, 122, 169));
		lblHttpslocalhost.setFont(new Font("Arial", Font.PLAIN, 18));
		GridBagConstraints gbc_lblHttpslocalhost = new GridBagConstraints();
		gbc_lblHttpslocalhost.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblHttpslocalhost.insets = new Insets(0, 0, 0, 5);
		gbc_lblHttpslocalhost.anchor = GridBagConstraints.WEST;
		gbc_lblHttpslocalhost.gridx = 2;
		// The HTTPS link goes at row 5, with the secure note added below at column 3 of the same
		// row so the note follows the address.
		gbc_lblHttpslocalhost.gridy = 5;
		centerPanel.add(lblHttpslocalhost, gbc_lblHttpslocalhost);
		
		// Must run after both address labels are created, because it writes their text.
		updatePorts();
		
		// Parses the label text at click time, so a later updatePorts call changes the target; a
		// port value that is not valid URI syntax, such as one containing a space, ends in the
		// localized error dialog instead of a browser.
		lblHttplocalhost.addMouseListener(new MouseAdapter() {
		    @Override
		    public void mouseClicked(MouseEvent e) {
		        try {
					URI uri = new URI(lblHttplocalhost.getText());
					open(uri);
				} catch (URISyntaxException e1) {
					JOptionPane.showMessageDialog(appWindow.getFrame(), 
							Installer.getNLMessage("url.syntax.not.correct"), 
							Installer.getNLMessage("Error"),JOptionPane.ERROR_MESSAGE);
				}
		    }
		});
		
		lblHttpslocalhost.addMouseListener(new MouseAdapter() {
		    @Override
		    public void mouseClicked(MouseEvent e) {
		        try {
					URI uri = new URI(lblHttpslocalhost.getText());
					open(uri);
				} catch (URISyntaxException e1) {
					JOptionPane.showMessageDialog(appWindow.getFrame(), 
							Installer.getNLMessage("url.syntax.not.correct"), 
							Installer.getNLMessage("Error"),JOptionPane.ERROR_MESSAGE);
				}
		    }
		});
		
		JLabel lblsecure = new JLabel(Installer.getNLMessage("SetupComplete.lblsecure.text"));
		lblsecure.setFont(new Font("Arial", Font.PLAIN, 18));
		GridBagConstraints gbc_lblsecure = new GridBagConstraints();
		gbc_lblsecure.anchor = GridBagConstraints.WEST;
		gbc_lblsecure.insets = new Insets(0, 0, 0, 5);
		gbc_lblsecure.gridx = 3;
		gbc_lblsecure.gridy = 5;
		centerPanel.add(lblsecure, gbc_lblsecure);
		
		JLabel lblrecord = new JLabel(Installer.getNLMessage("Record.url.future.reference.text"));
		lblrecord.setFont(new Font("Arial", Font.PLAIN, 13));
		GridBagConstraints gbc_lblrecord = new GridBagConstraints();
		gbc_lblrecord.anchor = GridBagConstraints.WEST;
		gbc_lblrecord.insets = new Insets(20, 0, 0, 5);
		gbc_lblrecord.gridx = 1;
		gbc_lblrecord.gridy = 6;
		gbc_lblrecord.gridwidth = 5;
		centerPanel.add(lblrecord, gbc_lblrecord);
		
		/* Footnotes Panel - Button */
		JPanel southPanel = new JPanel();
		southPanel.setBackground(Color.WHITE);
		this.add(southPanel, BorderLayout.SOUTH);
		GridBagLayout gridBagLayout_South = new GridBagLayout();
		// The weighted 550 pixel first column takes the free width, which pushes the Finish button
		// in column 3 toward the right edge.
		gridBagLayout_South.columnWidths = new int[]{550, 30, 30, 30, 50};
		gridBagLayout_South.rowHeights = new int[]{0, 30, 30};
		gridBagLayout_South.columnWeights = new double[]{1.0, 0.0, 0.0};
		gridBagLayout_South.rowWeights = new double[]{0.0, 0.0, 0.0};
		southPanel.setLayout(gridBagLayout_South);
		
		// Buttons
		JButton  btnFinish = new JButton(Installer.getNLMessage("SetupComplete.btnFinish.text"));
		btnFinish.setActionCommand(AppWindow.FINISH);
		btnFinish.setFont(new Font("Arial", Font.BOLD, 13));
		GridBagConstraints gbc_btnFinish = new GridBagConstraints();
		gbc_btnFinish.insets = new Insets(0, 0, 0, 5);
		gbc_btnFinish.gridx = 3;
		gbc_btnFinish.gridy = 1;
		btnFinish.addActionListener(this);
		btnFinish.setBackground(new Color(40, 156, 202));
		btnFinish.setForeground(new Color(255, 255, 255));
		southPanel.add(btnFinish, gbc_btnFinish);
		
	}
	
	/**
	 * Opens the URI in the default browser only where the Desktop API is supported; otherwise the
	 * click does nothing visible.
	 */
	private static void open(URI uri) {
	    if (Desktop.isDesktopSupported()) {
	      try {
	        Desktop.getDesktop().browse(uri);
	      } catch (IOException e) { }
	    }
	  } 
	
	/**
	 * Compares the action command with the AppWindow constants. Only the Finish button is wired to
	 * this listener here, so the Back, Cancel and Save branches run only if some other component
	 * registers this panel.
	 */
	public void actionPerformed(ActionEvent e) {
		if (AppWindow.BACK.equals(e.getActionCommand())) {
			appWindow.goBack(this);
		} else if (AppWindow.CANCEL.equals(e.getActionCommand())) {
			appWindow.cancel();
		} else if (AppWindow.FINISH.equals(e.getActionCommand())) {
			appWindow.finish();
		} else if (AppWindow.SAVE_SETUP_CONFIG.equals(e.getActionCommand())) {
			// Any exception from saving shows the error message in place of the confirmation, and
			// the wizard stays on this screen.
			try {
				appWindow.saveSetupConfProps();
				JOptionPane.showMessageDialog(appWindow.getFrame(),
						Installer.getNLMessage("setupConfSaved.text"));
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(appWindow.getFrame(),
						Installer.getNLMessage("ErrorSaveSetupConf.text"));
			}
		}
	}
	
	protected void updatePorts() {
		Properties setupConfProps = appWindow.getSetUpConf();
		String httpURL = null;
		String httpsURL = null;
		
		if (setupConfProps != null) {
			// The value is cast to String, so a property stored as a non-String object throws
			// ClassCastException here.
			String port = setupConfProps.get("port") == null ? null :
			(String)setupConfProps.get("port");
			String httpsPort = setupConfProps.get(HTTPS_PORT_SUFFIX) == null ? null :
			(String)setupConfProps.get(HTTPS_PORT_SUFFIX);
			
			if (port != null) {
				httpURL = "http://localhost:" + port;
			} else {
				httpURL = "http://localhost:11080";
			}
			
			if (httpsPort != null) {
				httpsURL = "https://localhost:" + httpsPort;
			} else {
				httpsURL = "https://localhost:11081";
			}
		} else {
			httpURL = "http://localhost:11080";
			httpsURL = "https://localhost:11081";
		}	
		// Both labels are rewritten on every call, so calling this again after the setup
		// properties change refreshes the displayed and clickable addresses.
		this.lblHttplocalhost.setText(httpURL);
		this.lblHttpslocalhost.setText(httpsURL);
	}
	
}
