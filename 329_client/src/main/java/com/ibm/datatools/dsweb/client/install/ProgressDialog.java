package com.ibm.datatools.dsweb.client.install;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Dialog that shows a progress bar with a status note, centered over its frame.
 */
public class ProgressDialog extends JDialog {
	
	/**
	 * The {@link JProgressBar} instance
	 */
	JProgressBar progressBar;
	JFrame frame;
	
	/**
	 * The frame must not be null, since its size is read to place the dialog.
	 */
	public ProgressDialog(JFrame frame) {
		super(frame);
		
		this.frame = frame;
		this.setTitle(Installer.getNLMessage("progress.title"));
		
		JPanel jPanel = new JPanel();
	    jPanel.setBackground(Color.WHITE);
		getContentPane().add(jPanel, BorderLayout.CENTER);
		GridBagLayout gridBagLayout_North = new GridBagLayout();
		gridBagLayout_North.columnWidths = new int[]{300};
		// Rows 0 and 3 are spacers, and only row 3 takes extra height, so the label and bar stay
		// near the top as the dialog grows.
		gridBagLayout_North.rowHeights = new int[]{10, 40, 40, 10};
		gridBagLayout_North.columnWeights = new double[]{1.0};
		gridBagLayout_North.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0};
		jPanel.setLayout(gridBagLayout_North);
		
		JLabel lblNewLabel1 = new JLabel(Installer.getNLMessage("window.service.starting"));
		lblNewLabel1.setFont(new Font("Arial", Font.PLAIN, 13));
		GridBagConstraints gbConstraints = new GridBagConstraints();
		gbConstraints.insets = new Insets(0, 25, 5, 5);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 1;
		jPanel.add(lblNewLabel1, gbConstraints);
		
		progressBar = new JProgressBar();
		progressBar.setForeground(new Color(32, 152, 200));
		progressBar.setBackground(Color.WHITE);
		progressBar.setFont(new Font("Arial", Font.PLAIN, 18));
		// The bar paints the text given to setString. Until that is called, it paints its default
		// percentage text.
		progressBar.setStringPainted(true);
		gbConstraints = new GridBagConstraints();
		gbConstraints.insets = new Insets(0, 25, 5, 25);
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 2;
		jPanel.add(progressBar, gbConstraints);
		
		// The size must be set before the location, because the centering below reads getWidth()
		// and getHeight(). Before that call both are zero.
		setSize(500, 180);
		// Centers the dialog on the frame using its size and its screen position. With a 1000x800
		// frame at (0, 0) and this 500x180 dialog it is (250, 310). A frame smaller than the
		// dialog gives a negative offset from the frame's origin.
		setLocation(frame.getX() + frame.getWidth()/2 - getWidth()/2, frame.getY() + frame.getHeight()/2 - getHeight()/2);
	}
	
	/**
	 * Get the progress bar instance
	 */
	public JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Set the value of progress bar
	 */
	public void setValue(int progress){
		progressBar.setValue(progress);
	}
	
	/**
	 * Set the text painted on the progress bar
	 */
	public void setString(String note){
		progressBar.setString(note);
	}
	
}
