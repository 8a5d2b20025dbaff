/*
 * Shows a small progress indicator, owned by a helper Swing frame, while the explain tool starts.
 * createProgressIndicator builds the frame once, attaches a BasicProgressIndicator with two task
 * messages and then hides the frame. stopIt, which callers run on other threads, waits three
 * seconds and then stops and closes that indicator. The static fields link these calls across
 * threads.
 */
package com.ibm.datatools.visualexplain.v9.luw;

import com.ibm.db2.tools.common.CmStringPool;
import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.common.ui.progress.BasicProgressIndicator;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class LUWVEV9Progress extends JFrame {
	public static final long serialVersionUID = 100011L;
	/**
	 * Volatile because it is assigned on the thread that creates the indicator and read by stopIt
	 * and closeVE on other threads.
	 */
	public static volatile BasicProgressIndicator progressIndicator;
	private static final int CREATE_TASK 		=1;
	private static final int PROCESS_TASK  		=2;

	private Container thecontainer;
	private JPanel mainPanel;

	public static LUWVEV9Progress theFrame = null;

	public LUWVEV9Progress() throws HeadlessException {
		super();
		setLookAndFeel();
		makeLayout();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	public static void stopIt() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {	}
		if ( progressIndicator != null ) {
			progressIndicator.stop();
			progressIndicator.close();
		}		
	}	
	/**
	 * Sets up the CommonUIManager.
	 */
	protected void setLookAndFeel() {
		try {
			CommonUIManager.initialize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Makes the GUI layout.
	 */
	protected void makeLayout() {
		
		thecontainer = getContentPane();

		mainPanel = new JPanel();
		thecontainer.add(mainPanel);

		// set design size
		Dimension d = new Dimension(74, 20);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The full width is subtracted but only half the height, so on a 1920x1080 screen the
		// frame is placed at x 886, y 530.
		setLocation(screenSize.width / 2 - d.width, (screenSize.height / 2) -
					(d.height / 2));
		this.setSize(d);
		this.setResizable(true);

		// Makes the frame visible while it is still being constructed.
		show();
		
		Dimension d1 = null;
	}
	public static void createProgressIndicator() {
		
		if ( theFrame == null )
		{
			theFrame = new LUWVEV9Progress();
		} 
		else{
			theFrame.show();
		}
		// Slot 0 holds a placeholder so that the messages at indices 1 and 2 line up with
		// CREATE_TASK and PROCESS_TASK.
		Vector progressMessages = new Vector(3);
		progressMessages.add(0, "dummy message"); // buffer // $NON-NLS-1$
		progressMessages.add(CREATE_TASK, 
					CmStringPool.get(275));

		progressMessages.add(PROCESS_TASK,
					CmStringPool.get(269));
		
		progressIndicator = new BasicProgressIndicator(theFrame, "", false ); //$NON-NLS-1$
		progressIndicator.setSize(74, 20);
		progressIndicator.setDelay(0);
		progressIndicator.setBringToFrontOnClose(theFrame);
		progressIndicator.start();
		progressIndicator.setProgressMessages(progressMessages);
		progressIndicator.setProgressMessage(CREATE_TASK);    	
		// The frame only acts as the indicator's owner and is hidden once the indicator has
		// started.
		theFrame.hide();
	}	
	/**
	 * Creates a new LUWVEV9Progress.
	 */
	public LUWVEV9Progress(GraphicsConfiguration gc) {
		super(gc);
	}
	/**
	 * Creates a new LUWVEV9Progress.
	 */
	public LUWVEV9Progress(String title) throws HeadlessException {
		super(title);
	}
	/**
	 * Creates a new LUWVEV9Progress.
	 */
	public LUWVEV9Progress(String title, GraphicsConfiguration gc) {
		super(title, gc);
	}

}
