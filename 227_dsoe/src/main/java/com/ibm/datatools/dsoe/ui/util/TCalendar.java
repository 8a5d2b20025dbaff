/*
 * An SWT date and time picker built from a month combo, year arrows, a drawn day grid and hour,
 * minute and second fields with a spinner. Every control edits the shared int fields currentYear
 * through currentSecond. updateDate writes those fields into the caller's Calendar, reads them
 * back normalized, redraws the grid and rewrites the controls. The inner panel's constructor seeds
 * year, month and day and builds the month names, so it must exist before the month combo is
 * filled and before the first updateDate. Clicking a day, or pressing Escape, Space or Enter in
 * the grid, notifies the registered selection listeners.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.util.TCalendarSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Registered as verify and focus listener on each of the three time fields, so one handler filters
 * their input and pads their text on focus loss.
 */
public class TCalendar extends Composite implements VerifyListener, FocusListener {
	/**
	 * Month is zero-based like Calendar.MONTH. These fields are the source of truth that
	 * normalizeDay pushes into the calendar and then refreshes from it.
	 */
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	private int currentHour;
	private int currentMinute;
	private int currentSecond;
	/**
	 * This is the caller's Calendar object itself, so every edit is visible to the caller. The
	 * panel also sets YEAR, MONTH and DATE on it as scratch state while hit testing and painting.
	 */
	public Calendar calander;
	private TDatePanel datePanel;
	private Combo monthCombo;
	private Text yearText;
	private Text hourText;
	private Text minuteText;
	private Text secondText;
	/**
	 * 0 selects hour, 1 minute and 2 second. It is set by each field's focusGained listener and
	 * picks which field the spinner buttons step, with hour as the default.
	 */
	private int focusIndex = 0;

	public TCalendar(Composite parent, int style, Calendar calendar) {
		super(parent, style);
		this.setFont(parent.getFont());
		calander = calendar;
		GridLayout layout = new GridLayout();
		// Six columns: month combo, filler label, left arrow, year text spanning two, right arrow;
		// the panel and time row then span all six.
		layout.numColumns = 6;
		this.setBackground(ImageEntry.getWhiteBackgroundDisable());
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 2;
		layout.marginWidth = 1;
		layout.marginHeight = 1;
		this.setLayout(layout);
		monthCombo = new Combo(this, SWT.READ_ONLY);
		GridData gd = new GridData();
		gd.widthHint = 60;
		monthCombo.setLayoutData(gd);
		monthCombo.setFont(this.getFont());
		monthCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The combo's items are m_Months in index order 0 to 11, so the selection index
				// equals the Calendar month number.
				currentMonth = ((Combo) event.getSource()).getSelectionIndex();
				updateDate(); //notify
			}
		});
		Label label = new Label(this, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 20;
		label.setLayoutData(gd);

		Button button = new Button(this, SWT.ARROW | SWT.LEFT);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(gd);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				currentYear--;
				updateDate(); //notify
			}
		});
		// The year text is read-only, but it still takes Left and Right arrow keys to change the
		// year.
		yearText = new Text(this, SWT.BORDER | SWT.READ_ONLY | SWT.CENTER);
		yearText.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		yearText.setLayoutData(gd);
		yearText.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {}

			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ARROW_LEFT) {
					currentYear--;
					updateDate();
				} else if (e.keyCode == SWT.ARROW_RIGHT) {
					currentYear++;
					updateDate();
				}
			}
		});

		button = new Button(this, SWT.ARROW | SWT.RIGHT);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(gd);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				currentYear++;
				updateDate(); //notify
			}
		});
		// Created before the month names are read, because getMonthName delegates to this panel
		// and its constructor also sets currentYear, currentMonth and currentDay.
		datePanel = new TDatePanel(this, SWT.BORDER, calander);
		gd = new GridData();
		gd.horizontalSpan = 6;
		datePanel.setLayoutData(gd);

		String names[] = new String[12];
		for (int i = 0; i < 12; i++)
			names[i] = getMonthName(i);
		monthCombo.setItems(names);

		Composite composite = new Composite(this, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 6;
		composite.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		Composite timeComposite = new Composite(composite, SWT.BORDER);
		timeComposite.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
		layout = new GridLayout();
		layout.numColumns = 5;
		timeComposite.setLayout(layout);

		hourText = new Text(timeComposite, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 25;
		hourText.setLayoutData(gd);
		hourText.setTextLimit(2);
		hourText.addVerifyListener(this);
		hourText.addFocusListener(this);
		// Padded to two digits, so hour 7 shows as "07".
		currentHour = calander.get(Calendar.HOUR_OF_DAY);
		if (currentHour < 10) {
			hourText.setText("0" + currentHour);
		} else {
			hourText.setText(String.valueOf(currentHour));
		}
		hourText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				try {
					// Empty text, for example after a deletion, makes Integer.valueOf throw; the
					// catch then leaves currentHour at its last good value.
					currentHour = Integer.valueOf(hourText.getText());

					// An out-of-range entry such as "25" is replaced with "00" rather than clamped
					// to 23.
					if (currentHour > 23) {
						hourText.setText("00");
						currentHour = 0;
					}
					// Only the calendar's hour is set here; the other controls are not refreshed
					// until the next updateDate.
					calander.set(Calendar.HOUR_OF_DAY, currentHour);
				} catch (Exception ex) {
					//Do nothing
				}

			}

		});
		hourText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				focusIndex = 0;
			}

		});

		hourText.addKeyListener(new KeyListener() {

			public void keyReleased(KeyEvent e) {
				//Do nothing
			}

			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ARROW_UP) {
					// This starts from the last value the modify listener accepted, so a
					// non-numeric or empty field keeps the previous hour.
					int temp = currentHour;
					temp++;
					// Wraps forward, so 23 becomes 0.
					if (temp == 24) {
						temp = 0;
					}
					currentHour = temp;
					updateDate();
				} else if (e.keyCode == SWT.ARROW_DOWN) {
					int temp = currentHour;

					temp--;
					if (temp == -1) {
						temp = 23;
					}
					currentHour = temp;
					updateDate();
				}
			}

		});

		label = new Label(timeComposite, SWT.NONE);
		label.setText(":");
		label.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);

		minuteText = new Text(timeComposite, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 25;
		minuteText.setLayoutData(gd);
		minuteText.setTextLimit(2);
		minuteText.addVerifyListener(this);
		minuteText.addFocusListener(this);
		currentMinute = calander.get(Calendar.MINUTE);
		if (currentMinute < 10) {
			minuteText.setText("0" + currentMinute);
		} else {
			minuteText.setText(String.valueOf(currentMinute));
		}
		minuteText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				try {
					currentMinute = Integer.valueOf(minuteText.getText());

					if (currentMinute > 59) {
						minuteText.setText("00");
						currentMinute = 0;
					}
					calander.set(Calendar.MINUTE, currentMinute);
				} catch (Exception ex) {
				}
			}
		});
		minuteText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				focusIndex = 1;
			}
		});

		minuteText.addKeyListener(new KeyListener() {

			public void keyReleased(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ARROW_UP) {
					int temp = currentMinute;
					temp++;
					if (temp == 60) {
						temp = 0;
					}
					currentMinute = temp;
					updateDate();
				} else if (e.keyCode == SWT.ARROW_DOWN) {
					int temp = currentMinute;

					temp--;
					if (temp == -1) {
						temp = 59;
					}
					currentMinute = temp;
					updateDate();
				}
			}

		});

		label = new Label(timeComposite, SWT.NONE);
		label.setText(":");
		label.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);

		secondText = new Text(timeComposite, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 25;
		secondText.setLayoutData(gd);
		secondText.setTextLimit(2);
		secondText.addVerifyListener(this);
		secondText.addFocusListener(this);
		currentSecond = calander.get(Calendar.SECOND);
		if (currentSecond < 10) {
			secondText.setText("0" + currentSecond);
		} else {
			secondText.setText(String.valueOf(currentSecond));
		}
		secondText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				try {
					currentSecond = Integer.valueOf(secondText.getText());

					if (currentSecond > 59) {
						secondText.setText("00");
						currentSecond = 0;
					}
					calander.set(Calendar.SECOND, currentSecond);
				} catch (Exception ex) {
					//Do nothing

				}

			}

		});
		secondText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				focusIndex = 2;
			}

		});
		secondText.addKeyListener(new KeyListener() {

			public void keyReleased(KeyEvent e) {
				//Do nothing
			}

			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ARROW_UP) {
					int temp = currentSecond;
					temp++;
					if (temp == 60) {
						temp = 0;
					}
					currentSecond = temp;
					updateDate();
				} else if (e.keyCode == SWT.ARROW_DOWN) {
					int temp = currentSecond;

					temp--;
					if (temp == -1) {
						temp = 59;
					}
					currentSecond = temp;
					updateDate();
				}
			}

		});

		// The spinner's up and down buttons act on the field that last had focus, as recorded in
		// focusIndex.
		TCalendarSpinner cs = new TCalendarSpinner(composite, timeComposite);

		cs.up.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				up();

			}
		});
		cs.down.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				down();

			}
		});

		// Syncs the calendar and all controls once, selecting the month in the combo and filling
		// the year text for the first time.
		updateDate();
	}

	/**
	 * Steps the focused field back one with wrap-around: minute or second 0 becomes 59, and hour 0
	 * becomes 23. It then refocuses and selects the field so repeated clicks keep acting on it.
	 */
	protected void down() {
		if (focusIndex == 1) {
			int temp = currentMinute;

			temp--;
			if (temp == -1) {
				temp = 59;
			}
			currentMinute = temp;
			updateDate();
			minuteText.setFocus();
			minuteText.selectAll();
		} else if (focusIndex == 2) {
			int temp = currentSecond;

			temp--;
			if (temp == -1) {
				temp = 59;
			}
			currentSecond = temp;
			updateDate();
			secondText.setFocus();
			secondText.selectAll();
		} else {
			int temp = currentHour;

			temp--;
			if (temp == -1) {
				temp = 23;
			}
			currentHour = temp;
			updateDate();
			hourText.setFocus();
			hourText.selectAll();
		}
	}

	/**
	 * Mirror of down: steps the focused field forward, so 59 becomes 0 for minute and second and
	 * 23 becomes 0 for hour, then refocuses and selects that field.
	 */
	protected void up() {
		if (focusIndex == 1) {
			int temp = currentMinute;
			temp++;
			if (temp == 60) {
				temp = 0;
			}
			currentMinute = temp;
			updateDate();
			minuteText.setFocus();
			minuteText.selectAll();
		} else if (focusIndex == 2) {
			int temp = currentSecond;
			temp++;
			if (temp == 60) {
				temp = 0;
			}
			currentSecond = temp;
			updateDate();
			secondText.setFocus();
			secondText.selectAll();
		} else {
			int temp = currentHour;
			temp++;
			if (temp == 24) {
				temp = 0;
			}
			currentHour = temp;
			updateDate();
			hourText.setFocus();
			hourText.selectAll();
		}
	}



	/*
	 * Ensures that the fields in the Calendar are legit
	 */
	private void normalizeDay() {
		//should we use another instance?
		calander.set(Calendar.YEAR, currentYear);
		// Writes all six fields and then reads them back, so a lenient calendar (the Calendar
		// default) resolves overflow. For example, February (1) with day 31 in a non-leap year
		// reads back as March (2) day 3.
		calander.set(Calendar.MONTH, currentMonth);
		calander.set(Calendar.DATE, currentDay);
		calander.set(Calendar.HOUR_OF_DAY, currentHour);
		calander.set(Calendar.MINUTE, currentMinute);
		calander.set(Calendar.SECOND, currentSecond);

		currentYear = calander.get(Calendar.YEAR);
		currentMonth = calander.get(Calendar.MONTH);
		currentDay = calander.get(Calendar.DATE);
		currentHour = calander.get(Calendar.HOUR_OF_DAY);
		currentMinute = calander.get(Calendar.MINUTE);
		currentSecond = calander.get(Calendar.SECOND);
	}

	/**
	 * Normalizes first so that the repaint and the control texts show the corrected values, not
	 * the raw ones.
	 */
	private void updateDate() {
		normalizeDay();
		datePanel.redraw();
		panelChanged();
	}

	/*
	 * Returns the name for a given month
	 */
	private String getMonthName(int month) {
		return datePanel.getMonthName(month);
	}	
	
	/*
	 * This sets the state of the controls based on the current values of the
	 * date fields
	 */
	private void panelChanged() {
		// Rewrites every control from the fields with two-digit time padding. The day is not shown
		// here; it appears only in the grid.
		monthCombo.select(currentMonth);
		yearText.setText(String.valueOf(currentYear));
		if (currentHour < 10) {
			hourText.setText("0" + currentHour);
		} else {
			hourText.setText(String.valueOf(currentHour));
		}
		if (currentMinute < 10) {
			minuteText.setText("0" + currentMinute);
		} else {
			minuteText.setText(String.valueOf(currentMinute));
		}
		if (currentSecond < 10) {
			secondText.setText("0" + currentSecond);
		} else {
			secondText.setText(String.valueOf(currentSecond));
		}

	}

	/*
	 * Helper method for notifying SelectionListeners
	 */
	private void dateSelected(boolean good) {
		// doit carries whether the user committed a date (true) or cancelled with Escape (false).
		Event e = new Event();
		e.doit = good;

		// Redraws this widget and lays out the parent before listeners run.
		redraw();
		getParent().layout();

		notifyListeners(SWT.Selection, e);
	}

	/*
	 * Lets a SelectionListener know when the user has closed the drop-down
	 * panel by either selecting a date or pressing ESC
	 */
	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null)
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		// One TypedListener is registered for both Selection and DefaultSelection; dateSelected
		// fires only Selection.
		TypedListener typedListener = new TypedListener(listener);
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null)
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		removeListener(SWT.Selection, listener);
		removeListener(SWT.DefaultSelection, listener);
	}

	/**
	 * @return The currently selected day
	 */
	public int getDay() {
		return currentDay;
	}

	/**
	 * @param day
	 *            Sets the currently selected day
	 */
	public void setDay(int day) {
		// The day is applied before normalizing, so a day past the month end rolls forward. For
		// example, setDay(31) in April (3) leaves getDay 1 and getMonth 4.
		calander.set(Calendar.DAY_OF_MONTH, day);

		this.currentDay = day;
		updateDate();
		redraw();
	}

	/**
	 * @return The currently selected month
	 */
	public int getMonth() {
		return currentMonth;
	}

	/**
	 * @param month
	 *            Sets the currently selected month
	 */
	public void setMonth(int month) {
		// Normalization carries overflow into the year, so month 12 becomes January of the next
		// year.
		calander.set(Calendar.MONTH, month);

		this.currentMonth = month;
		updateDate();
		redraw();
	}

	/**
	 * @return The currently selected year
	 */
	public int getYear() {
		return currentYear;
	}

	/**
	 * @param year
	 *            Sets the currently selected year
	 */
	public void setYear(int year) {
		// The year is stored and then normalized; on February 29, moving to a non-leap year rolls
		// a lenient calendar to March 1.
		calander.set(Calendar.YEAR, year);

		this.currentYear = year;
		updateDate();
		redraw();
	}

	/*
	 * Only allows the textboxes to receive strictly numeric input
	 */
	public void verifyText(VerifyEvent e) {
		// Accepts only text made of digits, or an empty string. An empty string covers deletions.
		e.doit = e.text.matches("[0-9]*");
	}

	public void focusGained(FocusEvent e) {
		//Do nothing
	}

	/**
	 * Pads the field that lost focus: "" becomes "00" and "5" becomes "05". The new text passes
	 * through the field's modify listener, so an emptied field sets the value to 0.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() instanceof Text) {
			if (((Text) e.getSource()).getText().equals("")) {
				((Text) e.getSource()).setText("00");
			} else if (((Text) e.getSource()).getText().length() == 1) {
				((Text) e.getSource()).setText("0" + ((Text) e.getSource()).getText());
			}
		}
	}

	/**
	 * A canvas that draws a seven-column grid: a header row of weekday names, then the month's day
	 * numbers by week. It reads and writes the outer class's current fields and calendar directly.
	 */
	private class TDatePanel extends Canvas {

		/**
		 * The current thread's display, used to allocate the off-screen paint buffer.
		 */
		private Display m_Display = Display.getCurrent();

		private int columnSize;
		private int rowSize;

		private String m_Days[] = new String[7];
		private String m_Months[] = new String[12];
		private boolean esTag;

		public TDatePanel(Composite parent, int style2, Calendar calendar) {
			super(parent, style2 | SWT.NO_BACKGROUND);
			this.setFont(parent.getFont());

			//initilise currentYear,currentMonth and currentDay

			Calendar cal = calendar;

			// Seeds the outer fields from the calendar before the loops below move its date.
			currentYear = cal.get(Calendar.YEAR);
			currentMonth = cal.get(Calendar.MONTH);
			currentDay = cal.get(Calendar.DAY_OF_MONTH);

			// initialize just the day names since they're easy to get

			//got the Short Week Name of the current Locale
			DateFormat format = new SimpleDateFormat("EEE");
			Properties sysProp = System.getProperties();
			// True when osgi.nl.user starts with "es", or when that property is absent and
			// user.language does; weeks then start on Monday.
			esTag = ((sysProp.getProperty("osgi.nl.user")!=null) && sysProp.getProperty("osgi.nl.user").indexOf("es") ==0)
			     || ((sysProp.getProperty("osgi.nl.user")==null) && sysProp.getProperty("user.language").indexOf("es") ==0 );
			

			// DAY_OF_WEEK runs 1 to 7, Sunday to Saturday. Setting it, and the month loop below,
			// moves the shared calendar's date; the final updateDate in TCalendar's constructor
			// writes the saved fields back.
			for (int i = 1; i <= 7; i++) {
				cal.set(Calendar.DAY_OF_WEEK, i);
				m_Days[i - 1] = format.format(cal.getTime());
			}

			if (esTag) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(TDatePanel.class.getName(), "constructor", "Spanish locale found, change calender sequence");
				// Rotates left by one so Monday leads and Sunday moves from index 0 to index 6,
				// matching calendarDayToNormal's Spanish branch.
				String[] temp = new String[7];
				for (int i = 0; i < 6; i++) {
					temp[i] = m_Days[i + 1];
				}
				temp[6] = m_Days[0];
				m_Days = temp;
			}

			// get just the month names
			format = new SimpleDateFormat("MMM");
			// Day 1 is set first so that no month overflows while stepping through the months; a
			// day of 31 would turn February into March and give a wrong name.
			cal.set(Calendar.DATE, 1);
			for (int i = 0; i < 12; i++) {
				cal.set(Calendar.MONTH, i);
				m_Months[i] = format.format(cal.getTime());
			}

			// get the appropriate drawing increment.
			GC gc = new GC(this);
			Point p = gc.stringExtent("Q");
			gc.dispose();

			// A cell is ten 'Q' widths wide and one and a half line heights tall; computeSize asks
			// for seven by seven cells.
			columnSize = p.x * 10;
			rowSize = (int) (p.y * 1.5);

			addPaintListener(new PaintListener() {
				public void paintControl(PaintEvent event) {
					onPaint(event);
				}
			});

			addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent e) {
					redraw();
				}
			});

			addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					onKeyDown(e);
				}
			});

			// Sets doit so these keys move focus out of the panel. The missing break only falls
			// into the empty default.
			addListener(SWT.Traverse, new Listener() {
				public void handleEvent(Event e) {
					/*	
					 * Lets these traversal keys move the focus out of the panel
					 */
					int detail = e.detail;

					switch (detail) {
					case SWT.TRAVERSE_ESCAPE:
					case SWT.TRAVERSE_RETURN:
					case SWT.TRAVERSE_TAB_PREVIOUS:
					case SWT.TRAVERSE_TAB_NEXT:
					case SWT.TRAVERSE_PAGE_PREVIOUS:
					case SWT.TRAVERSE_PAGE_NEXT:
						e.doit = true;
					default:
						break;

					}
				}

			});

			addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					onMouseDown(e);
				}
			});

		}

		private void onMouseDown(MouseEvent e) {
			// Returns the day number, from 1 to the month's last day, or -1 for any point outside
			// a day cell.
			int dayClicked = getDayFromPoint(e.x, e.y);

			if (dayClicked > 0) {
				currentDay = dayClicked;
				updateDate();

				// Listeners are told only when a real day was hit.
				dateSelected(true);
			} else {
				// The hit test moves the calendar, so a click on no day puts the selected date
				// back.
				updateDate();
			}
		}

		/*
		 * Returns the name of the given day
		 */
		private String getDayName(int day) {
			return m_Days[day];
		}

		/*
		 * Returns the name of the given month
		 */
		private String getMonthName(int month) {
			return m_Months[month];
		}

		/*
		 * Converts the Calendar.DAY_OF_WEEK format to a zero-based column
		 * index, starting at Sunday, or at Monday for Spanish locales
		 */
		private int calendarDayToNormal(int day) {
			// Returns -1 only for values outside Calendar.SUNDAY to SATURDAY.
			if (!esTag) {
				switch (day) {
				case Calendar.SUNDAY:
					return 0;
				case Calendar.MONDAY:
					return 1;
				case Calendar.TUESDAY:
					return 2;
				case Calendar.WEDNESDAY:
					return 3;
				case Calendar.THURSDAY:
					return 4;
				case Calendar.FRIDAY:
					return 5;
				case Calendar.SATURDAY:
					return 6;
				}
			} else {
				switch (day) {
				case Calendar.SUNDAY:
					return 6;
				case Calendar.MONDAY:
					return 0;
				case Calendar.TUESDAY:
					return 1;
				case Calendar.WEDNESDAY:
					return 2;
				case Calendar.THURSDAY:
					return 3;
				case Calendar.FRIDAY:
					return 4;
				case Calendar.SATURDAY:
					return 5;
				}
			}

			return -1;
		}

		/*
		 * Returns the day on the current calendar that contains the given
		 * coordinates
		 */
		private int getDayFromPoint(int x, int y) {
			// Tests only the days that exist in the current month, so a click in an empty
			// trailing cell hits no day.
			for (int i = 1; i <= getMaxDay(); i++) {
				Point p = getDayPoint(i);
				Rectangle r = new Rectangle(p.x, p.y, columnSize, rowSize);

				if (r.contains(x, y))
					return i;
			}

			return -1;
		}

		/*
		 * Returns the coordinates of the upper left corner of the bounding
		 * rectangle of the given day
		 */
		private Point getDayPoint(int day) {
			calander.set(Calendar.YEAR, currentYear);
			calander.set(Calendar.MONTH, currentMonth);
			calander.set(Calendar.DATE, 1);
			// Column of day 1, minus one. It is -1 when the month starts in column 0, which keeps
			// day 7 on the first row.
			int first_day_of_week = calendarDayToNormal(calander.get(Calendar.DAY_OF_WEEK)) - 1;
			calander.set(Calendar.DATE, day);
			int day_of_week = calendarDayToNormal(calander.get(Calendar.DAY_OF_WEEK));

			int x = day_of_week * columnSize;
			// Row 0 is the header. For example, a month starting on a Wednesday (column 3) gives
			// first_day_of_week 2: day 4 is in row 1 + 6/7 = 1, and day 5, a Sunday, is in row 1 +
			// 7/7 = 2.
			int y = (1 + (first_day_of_week + day) / 7) * rowSize;

			return new Point(x, y);
		}

		/*
		 * Returns the maximum number of days for the current month
		 */
		private int getMaxDay() {
			// Probes DATE upward from 28 until the calendar rolls into another month. In a
			// non-leap February, 28 stays in February and 29 becomes March, so it returns 28. It
			// leaves the calendar on the next month; the normalizeDay in updateDate writes the
			// fields back later.
			calander.set(Calendar.YEAR, currentYear);
			calander.set(Calendar.MONTH, currentMonth);

			int day = 28;

			for (int i = 0; i < 10; i++) {
				calander.set(Calendar.DATE, day);

				if (calander.get(Calendar.MONTH) != currentMonth)
					return day - 1;

				day++;
			}

			// Reached only if no rollover happens between 28 and 37.
			return -1;
		}

		/*
		 * Draws the boxes and the labels for the days and the currently-selected
		 * day
		 */
		private void onPaint(PaintEvent event) {
			// Draws into an off-screen image and copies it once; with SWT.NO_BACKGROUND the canvas
			// is not cleared, so the whole area must be filled. The buffer and its GC are disposed
			// on every paint.
			Rectangle r = getClientArea();
			GC gc = event.gc;
			Image buffer = new Image(m_Display, r.width, r.height);
			GC newgc = new GC(buffer);

			newgc.setFont(this.getFont());
			newgc.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
			newgc.fillRectangle(r);

			// draw day names
			int x = 0;
			int y = 0;

			newgc.setBackground(ImageEntry.COLOR_BLUE);
			// The header band is a seventh of the height, matching the seven rows.
			newgc.fillRectangle(new Rectangle(0, 0, r.width, r.height / 7));

			for (int i = 0; i < 7; i++) {
				newgc.setForeground(ImageEntry.getWhiteForeground());
				String str = getDayName(i);
				Point size = newgc.stringExtent(str);
				newgc.drawText(str, x + (columnSize - size.x) / 2, y + ((rowSize - size.y) / 2), true);
				x += columnSize;
			}

			newgc.setForeground(ImageEntry.getWhiteForeground());
			y += rowSize;
			newgc.drawLine(0, 0, r.width, 0);
			newgc.drawLine(0, y - 1, r.width, y - 1);
			// draw days
			calander.set(Calendar.YEAR, currentYear);
			calander.set(Calendar.MONTH, currentMonth);

			int daycount = 1;
			// Stops once DATE rolls past the month's last day. Before breaking it puts the year and
			// month back and reapplies currentDay, so the calendar again holds the selected date,
			// clamped by the calendar if the day no longer fits.
			while (true) {
				calander.set(Calendar.DATE, daycount);

				if (calander.get(Calendar.MONTH) != currentMonth) {
					calander.set(Calendar.YEAR, currentYear);
					calander.set(Calendar.MONTH, currentMonth);
					currentMonth = calander.get(Calendar.MONTH);
					calander.set(Calendar.DATE, currentDay);
					currentDay = calander.get(Calendar.DATE);
					break;
				}

				// getDayPoint resets YEAR, MONTH and DATE on the calendar itself, which is why
				// DATE is set again at the top of each loop.
				Point p = getDayPoint(daycount);

				if (daycount == currentDay) {
					newgc.setForeground(ImageEntry.COLOR_WHITE);
					newgc.setBackground(ImageEntry.COLOR_BLUE);
					// The selected day gets a blue rounded highlight one seventh of the client
					// area in size; other days use high-contrast or normal colors.
					newgc.fillRoundRectangle(p.x, p.y, r.width / 7, r.height / 7, 12, 12);

				} else {
					if (Display.getDefault().getHighContrast()) {
						newgc.setBackground(ImageEntry.COLOR_WIDGET_FOREGROUND);
						newgc.setForeground(ImageEntry.COLOR_WIDGET_FOREGROUND);

					} else {
						newgc.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
						newgc.setForeground(ImageEntry.COLOR_BLACK);
					}
				}

				String str = daycount + "";
				Point size = newgc.stringExtent(str);
				newgc.drawText(str, p.x + (columnSize - size.x) / 2, p.y + (rowSize - size.y) / 2, true);
				daycount++;
			}

			gc.drawImage(buffer, 0, 0);

			newgc.dispose();
			buffer.dispose();

		}

		/*
		 * Allows the user to handle all of their date input from the open
		 * TCalendar drop-down via the keyboard
		 */
		private void onKeyDown(KeyEvent e) {
			// Escape cancels and Space or Enter commits, notifying listeners without moving the
			// date.
			if (e.character == SWT.ESC) {
				dateSelected(false);
				return;
			} else if ((e.character == SWT.SPACE) || (e.character == SWT.CR)) {
				dateSelected(true);
				return;
			}

			int oldDay = currentDay;
			int oldMonth = currentMonth;

			// Left and Right may step to 0 or past the month end. normalizeDay then rolls into the
			// next or previous month; for example, Right on December 31 gives January 1 of the
			// next year.
			if (e.keyCode == SWT.ARROW_LEFT)
				currentDay--;

			if (e.keyCode == SWT.ARROW_RIGHT) {
				currentDay++;
			} else if (e.keyCode == SWT.ARROW_UP) {
				currentDay -= 7;

				// Up and Down stay within the month: a step past either end restores the old day.
				if (currentDay < 1)
					currentDay = oldDay;
			} else if (e.keyCode == SWT.ARROW_DOWN) {
				currentDay += 7;

				if (currentDay > getMaxDay())
					currentDay = oldDay;
			} else if ((e.keyCode == SWT.PAGE_DOWN)) {
				if (e.keyCode == SWT.PAGE_UP) {
				}
			}

			normalizeDay();

			// A year change always comes with a month change, so checking the month also covers
			// the year text that panelChanged rewrites.
			if ((currentDay != oldDay) || (currentMonth != oldMonth)) {
				redraw();

				if (currentMonth != oldMonth)
					panelChanged();
			}

			return;
		}

		/**
		 * Ignores the size hints and always asks for seven columns by seven rows: the header plus
		 * up to six weeks.
		 */
		public Point computeSize(int wHint, int hHint, boolean changed) {
			return new Point(columnSize * 7, rowSize * 7);
		}
	}
}
