package com.ibm.datatools.aqt.ui.widgets;

import java.util.Calendar;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

/**
 * <p>This widget component is making a facility that helping to extract a <b>Date</b>
 * and <b>Time</b> value from the user.</p>
 * <p>The part includes a tool item for raising a Calendar Dialog.</p>
 */
public class DateTimeComposite extends AbstractDateTimeComposite {
	
	/**
	 * Class constructor
	 * @param parent 
	 * @param style
	 * @param calendar
	 */
	public DateTimeComposite(Composite parent, int style, Calendar calendar) {
		// The superclass is expected to supply the date, calendar button and time field through
		// the getters used below.
		super(parent, style, calendar);
		
		// Three columns in order: date field, calendar toolbar, time field. Zero margins and
		// spacing let the indents below fully control the gaps.
		setLayout(new GridLayout(3, false));
		((GridLayout) getLayout()).marginWidth = 0;
		((GridLayout) getLayout()).marginHeight = 0;
		((GridLayout) getLayout()).horizontalSpacing = 0;
		((GridLayout) getLayout()).verticalSpacing = 0;
		
		DateTime dateTime = getDateField();
		dateTime.setLayoutData(new GridData());
		
		ToolBar bar = (ToolBar)getCalendarButton().getParent();
		bar.setLayoutData(new GridData());
		((GridData) bar.getLayoutData()).horizontalIndent = 2;

		Control timeField = getTimeField();
		timeField.setLayoutData(new GridData());
		((GridData) timeField.getLayoutData()).horizontalIndent = 7;
		
	}
	
	/**
	 * Class constructor
	 * @param parent
	 * @param style
	 */
	public DateTimeComposite(Composite parent, int style){
		// Defaults to the current date and time in the default locale and time zone.
		this(parent, style, Calendar.getInstance());
	}
	
	/**
	 * Class constructor
	 * @param parent
	 */
	public DateTimeComposite(Composite parent){
		this(parent, 0, Calendar.getInstance());
	}

	//###################################################
	//	this is a test
	//###################################################
	
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());

		new DateTimeComposite(shell);

		shell.open();
		
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

}
