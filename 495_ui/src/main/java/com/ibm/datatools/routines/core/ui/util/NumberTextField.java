/*
 * Wraps one SWT Text in a filling composite that listens to its own edits and parses the text as
 * the int, long, short or byte type chosen at construction, updating only that type's value field
 * for the getters. Unparsable int text is kept and stores -1, while for the other types the text
 * is replaced by a selected "0".
 */
package com.ibm.datatools.routines.core.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class NumberTextField extends Composite implements ModifyListener
{
	/**
	 * These are compared with == against the type given to the constructor, and a type outside
	 * these four leaves every value field unchanged on edits.
	 */
	public static int TYPE_INT = 0;
	public static int TYPE_LONG = 1;
	public static int TYPE_BYTE = 2;
	public static int TYPE_SHORT= 3;
	private Text txt;
	private int intValue=0;
	private long longValue=0l;
	private short shortValue=0;
	private byte byteValue=0;
	private int type;
	
	public NumberTextField(Composite parent, int style, int type)
	{
		super(parent, SWT.NONE);
		this.type=type;
		setLayout(new FillLayout());
		txt = new Text(this, style);
		txt.addModifyListener(this);
	}
	
	public void setEnabled(boolean enabled)
	{
		txt.setEnabled(enabled);
		super.setEnabled(enabled);
	}
	
	public int getIntValue()
	{
		return intValue;
	}
	
	public long getLongValue()
	{
		return longValue;
	}
	
	public short getShortValue()
	{
		return shortValue;
	}
	
	public byte getByteValue()
	{
		return byteValue;
	}
	
	/**
	 * Set the integer value and update it on the screen
	 * @param newInt
	 */
	public void setIntValue(int newInt)
	{
		intValue = newInt;
		// setText fires modifyText, which also parses the new text into the field of the
		// configured type.
		txt.setText(Integer.toString(newInt));
	}
	
	public Text getText()
	{
		return txt;
	}
	
	/**
	 * Stand-alone demo that opens a shell with one int field and runs the SWT event loop until the
	 * shell is closed.
	 */
	public static void main(String[] args)
	{
		Display disp = new Display();
		
		Shell shell = new Shell(disp);
		shell.setLayout(new FillLayout());
		NumberTextField ntf = new NumberTextField(shell, SWT.BORDER, NumberTextField.TYPE_INT);
		ntf.getText().addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e)
			{	
			}
		});
		
		shell.pack();
		shell.open();
		
		while (!shell.isDisposed()) 
		{
			if (!disp.readAndDispatch())
			{
				disp.sleep();
			}
		}
		
		disp.dispose();
	}

	public void modifyText(ModifyEvent e)
	{
		if (e.getSource().equals(txt))
		{
			Text input = (Text) e.getSource();
			
			if (type==TYPE_INT)
			{
				try {
					intValue = Integer.parseInt(input.getText());
				}
				catch (NumberFormatException ex) {
					intValue = -1;
				}
			}
			else if (type==TYPE_LONG)
			{
				try {
					longValue = Long.parseLong(input.getText());
				}
				catch (NumberFormatException ex) {
					// Empty text also fails to parse, so clearing the field puts "0" back, and
					// this setText fires the listener again, which then parses "0" successfully.
					longValue = 0l;
					input.setText("0");
					// Selecting the single character lets the next keystroke replace the "0".
					input.setSelection(0,1);
				}
			}
			else if (type==TYPE_SHORT)
			{
				try {
					shortValue = Short.parseShort(input.getText());
				}
				catch (NumberFormatException ex) {
					shortValue = 0;
					input.setText("0");
					input.setSelection(0,1);
				}
			}
			else if (type==TYPE_BYTE)
			{
				try {
					byteValue = Byte.parseByte(input.getText());
				}
				catch (NumberFormatException ex) {
					byteValue = 0;
					input.setText("0");
					input.setSelection(0,1);
				}
			}
		}
	}
	
}
