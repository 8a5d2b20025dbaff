/*
 * Shows the license text in a scrolling read-only area, with an accept checkbox and Cancel and
 * Next buttons, as the first card of AppWindow's wizard. Next follows the checkbox. The
 * constructor ticks the box when the setup properties already record "product.license.accepted" as
 * y, and the item listener tracks later changes. Button clicks go back to AppWindow by action
 * command, so Next calls goNext and Cancel calls cancel.
 */
package com.ibm.datatools.dsweb.client.install;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class LicensePanel extends JPanel implements ActionListener,
		ItemListener {

	/**
	 * Receives the Next and Cancel actions and supplies the setup properties.
	 */
	private AppWindow appWindow;

	JCheckBox chckbxIAccept;
	/**
	 * Kept as a field so enableNextButton can recolor and enable it later.
	 */
	JButton btnNext;

	public LicensePanel(AppWindow app, String licenseText) {
		setBackground(Color.WHITE);
		this.appWindow = app;

		BorderLayout borderLayout = new BorderLayout();
		this.setLayout(borderLayout);

		JPanel northPanel = new JPanel();
		northPanel.setBackground(new Color(15, 121, 170));
		this.add(northPanel, BorderLayout.NORTH);

		// GridBagLayout
		GridBagLayout gridBagLayoutNorth = new GridBagLayout();
		// Column 1 takes all extra width through its weight of 1.0, and row 2, the heading row,
		// takes any extra height.
		gridBagLayoutNorth.columnWidths = new int[] { 50, 300 };
		gridBagLayoutNorth.rowHeights = new int[] { 30, 30, 40, 30 };
		gridBagLayoutNorth.columnWeights = new double[] { 0.0, 1.0 };
		gridBagLayoutNorth.rowWeights = new double[] { 0.0, 0.0, 1.0, 0.0 };
		northPanel.setLayout(gridBagLayoutNorth);

		JLabel lblStep1 = new JLabel(Installer.getNLMessage("Step1.text"));
		lblStep1.setForeground(Color.WHITE);
		lblStep1.setFont(new Font("Arial", Font.PLAIN, 16));

		GridBagConstraints gbc_step = new GridBagConstraints();
		gbc_step.anchor = GridBagConstraints.CENTER;
		gbc_step.fill = GridBagConstraints.HORIZONTAL;
		gbc_step.insets = new Insets(0, 0, 5, 0);
		// The step label sits at column 1, row 1, leaving column 0 as a 50-pixel margin.
		gbc_step.gridx = 1;
		gbc_step.gridy = 1;
		northPanel.add(lblStep1, gbc_step);

		JLabel lblLicenseAgree = new JLabel(Installer.getNLMessage("LicensePanel.lblAcceptDesc.text"));
		lblLicenseAgree.setForeground(Color.WHITE);
		lblLicenseAgree.setFont(new Font("Arial", Font.PLAIN, 22));

		GridBagConstraints gbc_licenseAgree = new GridBagConstraints();
		gbc_licenseAgree.anchor = GridBagConstraints.CENTER;
		gbc_licenseAgree.fill = GridBagConstraints.HORIZONTAL;
		gbc_licenseAgree.insets = new Insets(0, 0, 5, 0);
		gbc_licenseAgree.gridx = 1;
		gbc_licenseAgree.gridy = 2;
		northPanel.add(lblLicenseAgree, gbc_licenseAgree);

		// ======================================
		// done north

		// center
		JPanel centerPanel = new JPanel();
		centerPanel.setBackground(Color.WHITE);
		this.add(centerPanel, BorderLayout.CENTER);

		GridBagLayout gridBagLayout = new GridBagLayout();
		// There are eight columns; the text area starts at column 1 and spans six, and only column
		// 1 grows.
		gridBagLayout.columnWidths = new int[] { 50, 500, 30, 30, 30, 20, 0,
				50 };
		gridBagLayout.rowHeights = new int[] { 0, 30, 0, 300, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0 };
		gridBagLayout.rowWeights = new double[] {};
		centerPanel.setLayout(gridBagLayout);

		JTextArea textArea = new JTextArea();
		textArea.setFont(new Font("Arial", Font.PLAIN, 10));
		textArea.setLineWrap(true);
	    textArea.setWrapStyleWord(true);
		textArea.setEditable(false);

		GridBagConstraints gbc_textArea = new GridBagConstraints();
		// Gives the text area all extra vertical space in the center panel.
		gbc_textArea.weighty = 1.0;
		gbc_textArea.insets = new Insets(0, 0, 5, 0);
		gbc_textArea.gridwidth = 6;
		gbc_textArea.fill = GridBagConstraints.BOTH;
		gbc_textArea.gridx = 1;
		gbc_textArea.gridy = 3;
		
		// scroll pane, etc

		textArea.setSize(700, 400);
		JScrollPane scroll = new JScrollPane(textArea);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// No horizontal bar is needed, since the text wraps by word to the width of the area.
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setBorder(null);
		centerPanel.add(scroll, gbc_textArea);
		
		// A null text leaves the area empty.
		if (licenseText != null) {
			textArea.setText(licenseText);
			// Moves the caret near the start so the scroll pane shows the top of the text.
			textArea.setCaretPosition(1);
		}

		chckbxIAccept = new JCheckBox(Installer.getNLMessage("LicensePanel.chckbxIAcceptThe.text"));
		chckbxIAccept.setBackground(Color.WHITE);
		chckbxIAccept.setFont(new Font("Arial", Font.PLAIN, 16));

		GridBagConstraints gbc_chckbxIAcceptThe = new GridBagConstraints();
		gbc_chckbxIAcceptThe.insets = new Insets(10, 0, 5, 5);
		gbc_chckbxIAcceptThe.anchor = GridBagConstraints.WEST;
		gbc_chckbxIAcceptThe.gridwidth = 1;
		gbc_chckbxIAcceptThe.gridx = 1;
		// The checkbox sits at row 5, below the text area at row 3.
		gbc_chckbxIAcceptThe.gridy = 5;
		centerPanel.add(chckbxIAccept, gbc_chckbxIAcceptThe);
		// Registered before the initial setSelected below, so ticking the box there already
		// triggers itemStateChanged.
		chckbxIAccept.addItemListener(this);

		// done center

		// ======================================
		// south
		JPanel southPanel = new JPanel();
		southPanel.setBackground(Color.WHITE);
		this.add(southPanel, BorderLayout.SOUTH);

		GridBagLayout gridBagLayoutSouth = new GridBagLayout();
		// Column 0 is 550 pixels wide and takes the extra width, which pushes Cancel (column 2)
		// and Next (column 3) to the right.
		gridBagLayoutSouth.columnWidths = new int[] { 550, 30, 30, 30, 50 };
		gridBagLayoutSouth.rowHeights = new int[]{0, 30, 30};
		gridBagLayoutSouth.columnWeights = new double[] { 1.0, 0.0, 0.0 };
		gridBagLayoutSouth.rowWeights = new double[] { 0.0, 0.0, 0.0 };
		southPanel.setLayout(gridBagLayoutSouth);

		JButton btnCancel = new JButton(Installer.getNLMessage("LicensePanel.btnCancel.text"));
		btnCancel.setFont(new Font("Arial", Font.BOLD, 13));

		// actionPerformed matches this command in order to call AppWindow.cancel.
		btnCancel.setActionCommand(AppWindow.CANCEL);

		GridBagConstraints gbc_btnCancel = new GridBagConstraints();
		gbc_btnCancel.insets = new Insets(0, 0, 0, 5);
		gbc_btnCancel.gridx = 2;
		gbc_btnCancel.gridy = 1;
		southPanel.add(btnCancel, gbc_btnCancel);
		btnCancel.addActionListener(this);
		
		btnCancel.setBackground(new Color(255, 255, 255));
		btnCancel.setForeground(new Color(40, 156, 202));

		btnNext = new JButton(Installer.getNLMessage("LicensePanel.btnNext.text"));
		btnNext.setFont(new Font("Arial", Font.BOLD, 13));
		btnNext.setActionCommand(AppWindow.NEXT);

		GridBagConstraints gbc_btnNext = new GridBagConstraints();
		gbc_btnNext.insets = new Insets(0, 0, 0, 5);
		gbc_btnNext.gridx = 3;
		gbc_btnNext.gridy = 1;
		southPanel.add(btnNext, gbc_btnNext);
		btnNext.addActionListener(this);
		
		btnNext.setBackground(new Color(40, 156, 202));
		btnNext.setForeground(new Color(255, 255, 255));

		// done south

		// Do initial computation.
		Properties setupConfProps = appWindow.getSetUpConf();
		// A missing key counts as "n", and "y" in any case and with surrounding spaces counts as
		// accepted.
		String acceptedLicenseAlready = setupConfProps.getProperty("product.license.accepted", "n");
		if (acceptedLicenseAlready.trim().equalsIgnoreCase("y")) {
			chckbxIAccept.setSelected(true);
		} else {
			chckbxIAccept.setSelected(false);
		}

		// Needed for the unticked start. setSelected(false) on a box that starts unticked fires no
		// item event, so only this call greys out Next.
		if (chckbxIAccept.isSelected()) {
			// if checked, enable next button.
			enableNextButton(true);
		} else {
			enableNextButton(false);
		}
	}

	/**
	 * true gives Next the blue enabled look; false greys it and disables it.
	 */
	public void enableNextButton(boolean flag) {
		if (flag && btnNext != null) {
			btnNext.setBackground(new Color(40, 156, 202));
			btnNext.setForeground(new Color(255, 255, 255));
			btnNext.setEnabled(true);
		} else {
			btnNext.setBackground(new Color(230, 231, 232));
			btnNext.setForeground(new Color(88, 89, 91));
			btnNext.setEnabled(false);
		}
	}

	/**
	 * Commands other than NEXT and CANCEL are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		if (AppWindow.NEXT.equals(e.getActionCommand())) {
			// go to next panel
			appWindow.goNext(this);
		} else if (AppWindow.CANCEL.equals(e.getActionCommand())) {
			// close the setup window
			appWindow.cancel();
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		Object source = e.getItemSelectable();

		// Only the accept checkbox is handled: deselecting it disables Next, and selecting it
		// enables Next.
		if (source == chckbxIAccept) {
			if (e.getStateChange() == ItemEvent.DESELECTED) {
				enableNextButton(false);
			} else {
				enableNextButton(true);
			}
		}

	}

}
