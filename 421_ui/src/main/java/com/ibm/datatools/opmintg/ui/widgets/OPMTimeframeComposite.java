package com.ibm.datatools.opmintg.ui.widgets;

import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Controls to display time frame information for OPM data. A list of dates
 * and times for which OPM data are available is displayed.
 * 
 */
public class OPMTimeframeComposite {
	protected Composite parent;
	protected OPMTimeframeContainer container;
	protected Group timeframeGroup;
	protected Combo startDateCombo;
	protected Combo startHourCombo;
	protected Combo startMinCombo;
	protected Combo startAmPmCombo;
	protected Combo endDateCombo;
	protected Combo endHourCombo;
	protected Combo endMinCombo;
	protected Combo endAmPmCombo;
	protected Text selectedTimeZoneText;
	protected Button localTimeZoneBtn;
	protected Button serverTimeZoneBtn;
	protected Label stmtCntLbl;
	/**
	 * Keys are days at midnight in selectedTimeZone. Values map each hour (0-23) to its minutes,
	 * all in insertion order.
	 */
	protected LinkedHashMap<Calendar, LinkedHashMap<Integer, ArrayList<MinuteData>>> timeframeDates;
	protected boolean ampmUsed;
	protected ArrayList<Calendar> currentStartDates;
	protected ArrayList<Calendar> currentEndDates;
	protected List<Calendar> opmTimes;
	/**
	 * False until the first combo load, and reset by setCombosToPending. While false, a load
	 * applies the default selection instead of restoring the user's texts.
	 */
	protected boolean timeframeInitialized = false;
	protected ArrayList<String> timezoneList = new ArrayList<String>();
	protected boolean useLocalTimeZone = true;
	protected TimeZone serverTimeZone;
	protected TimeZone localTimeZone;
	/**
	 * Stays null until a non-empty list of times is loaded.
	 */
	protected TimeZone selectedTimeZone = null;
	/**
	 * Formats and parses the date combo items in selectedTimeZone, so the parsed text maps back to
	 * the same midnight key.
	 */
	protected DateFormat dateFormatForTimezone;

	// Saved validation messages from modify listeners
	protected String startDateValidationMessage;
	protected String startHourValidationMessage;
	protected String startMinValidationMessage;
	protected String endDateValidationMessage;
	protected String endHourValidationMessage;
	protected String endMinValidationMessage;

	// Used to disable modify listeners while updating the time frame controls
	protected boolean disableDateModifyListener = false;
	protected boolean disableHourModifyListener = false;
	protected boolean disableMinModifyListener = false;

	protected static final String AM = "AM"; //$NON-NLS-1$
	protected static final String PM = "PM"; //$NON-NLS-1$

	/**
	 * @param parent
	 *            The parent composite where the time frame controls will be
	 *            placed.
	 * @param span
	 *            The number of columns that the time frame group should span in
	 *            the parent container.
	 * @param indent
	 *            The horizontal indent of the time frame controls in the parent
	 *            container.
	 * @param container
	 *            The parent container that this time frame object is being
	 *            placed in.
	 */
	public OPMTimeframeComposite(Composite parent, int span, int indent,
			OPMTimeframeContainer container) {
		this.parent = parent;
		this.container = container;
		// This must be known before the controls are built, because it decides whether the AM/PM
		// combos exist. They stay null otherwise, and every use of them is guarded by ampmUsed.
		ampmUsed = isAmPmUsed();
		createTimeframeControls(parent, span, indent);
	}

	/**
	 * @return Are the local time zone time stamps being used?
	 */
	public boolean isUseLocalTimeZone() {
		return useLocalTimeZone;
	}

	/**
	 * @param useLocalTimeZone
	 *            True to use the local time zone, false to use the database
	 *            time zone
	 */
	public void setUseLocalTimeZone(boolean useLocalTimeZone) {
		// setSelection on an SWT button raises no selection event, so the model keeps its current
		// zone until initializeTimeframeModel runs again.
		this.useLocalTimeZone = useLocalTimeZone;
		localTimeZoneBtn.setSelection(useLocalTimeZone);
		serverTimeZoneBtn.setSelection(!useLocalTimeZone);
	}

	/**
	 * @return The currently selected time zone
	 */
	public TimeZone getSelectedTimeZone() {
		return selectedTimeZone;
	}

	/**
	 * @return True if the short time format of the locale uses AM/PM
	 */
	protected boolean isAmPmUsed() {
		boolean amPmUsed = false;

		DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);

		try {
			SimpleDateFormat sf = (SimpleDateFormat) df;
			// 'a' is the am/pm marker letter in SimpleDateFormat patterns. If the locale's
			// formatter is not a SimpleDateFormat, the failed cast is logged and 24-hour mode is
			// used.
			if (sf.toPattern().indexOf("a") >= 0) { //$NON-NLS-1$
				amPmUsed = true;
			}
		} catch (Exception e) {
			OPMIntgUIPlugin.writeLog(e);
		}

		return amPmUsed;
	}

	/**
	 * Creates the time frame controls. The time frame controls include combo
	 * boxes for the start and end dates and times.
	 * 
	 * @param composite
	 *            The parent composite for the timeframe controls
	 * @param span
	 *            The number of horizontal cells used by the timeframe controls
	 * @param indent
	 *            The number of pixels indented from the left side
	 */
	protected void createTimeframeControls(Composite composite, int span,
			int indent) {
		// Create the time frame group
		timeframeGroup = new Group(composite, SWT.NONE);
		timeframeGroup.setText(IAManager.OPMTimeframeComposite_Timeframe);

		GridLayout layout = new GridLayout();
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.numColumns = 2;
		timeframeGroup.setLayout(layout);

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = span;
		gd.horizontalIndent = indent;
		timeframeGroup.setLayoutData(gd);

		// Create the group for the time zone selection radio buttons
		Group timezoneGroup = new Group(timeframeGroup, SWT.NONE);
		timezoneGroup.setText(IAManager.OPMTimeframeComposite_SelectTimeZone);
		layout = new GridLayout();
		layout.numColumns = 1;
		timezoneGroup.setLayout(layout);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		timezoneGroup.setLayoutData(gd);

		// Create the local time zone radio button
		localTimeZoneBtn = new Button(timezoneGroup, SWT.RADIO);
		localTimeZoneBtn
				.setText(IAManager.OPMTimeframeComposite_LocalTimeZone);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		localTimeZoneBtn.setLayoutData(gd);
		localTimeZoneBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				useLocalTimeZone = localTimeZoneBtn.getSelection();
				// Radio buttons sharing a parent toggle each other, and this listener also fires
				// when the button is deselected. Reading getSelection therefore covers both
				// directions, so the server button needs no listener of its own. Passing -1 forces
				// the combo refresh.
				initializeTimeframeModel(opmTimes, -1);
			}
		});
		localTimeZoneBtn.setEnabled(false);
		localTimeZoneBtn.setSelection(true);

		// Create the data server time zone radio button
		serverTimeZoneBtn = new Button(timezoneGroup, SWT.RADIO);
		serverTimeZoneBtn
				.setText(IAManager.OPMTimeframeComposite_DatabaseTimeZone);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		serverTimeZoneBtn.setLayoutData(gd);
		serverTimeZoneBtn.setEnabled(false);

		// Create the start date controls
		Group startDateGroup = new Group(timeframeGroup, SWT.NONE);
		startDateGroup.setText(IAManager.OPMTimeframeComposite_StartDate);
		layout = new GridLayout();
		layout.numColumns = 1;
		startDateGroup.setLayout(layout);

		gd = new GridData();
		startDateGroup.setLayoutData(gd);

		startDateCombo = new Combo(startDateGroup, SWT.NONE);
		startDateCombo.add(IAManager.OPMTimeframeComposite_pending);
		startDateCombo.add(DateFormat.getDateInstance(DateFormat.SHORT).format(
				new GregorianCalendar().getTime()));
		startDateCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableDateModifyListener) {
					startDateValidationMessage = handleDateModified((Combo) e.widget);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		startDateCombo.setEnabled(false);

		// Create the start time controls
		Group startTimeGroup = new Group(timeframeGroup, SWT.NONE);
		startTimeGroup.setText(IAManager.OPMTimeframeComposite_StartTime);
		layout = new GridLayout();
		layout.numColumns = 3;
		startTimeGroup.setLayout(layout);

		gd = new GridData();
		gd.horizontalSpan = 1;
		startTimeGroup.setLayoutData(gd);

		startHourCombo = new Combo(startTimeGroup, SWT.NONE);
		startHourCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableHourModifyListener) {
					startHourValidationMessage = handleHourModified(e);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		// Placeholder item. It is removed as soon as times are loaded.
		startHourCombo.add("   "); //$NON-NLS-1$
		startHourCombo.setEnabled(false);

		startMinCombo = new Combo(startTimeGroup, SWT.NONE);
		startMinCombo.setEnabled(false);
		startMinCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableMinModifyListener) {
					startMinValidationMessage = handleMinModified(e);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		startMinCombo.add("   "); //$NON-NLS-1$

		if (ampmUsed) {
			startAmPmCombo = new Combo(startTimeGroup, SWT.READ_ONLY);
			gd = new GridData();
			gd.horizontalSpan = 1;
			startAmPmCombo.setLayoutData(gd);
			startAmPmCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Changing AM/PM rebuilds the hour list for the other half by re-running the
					// date handler.
					startDateValidationMessage = handleDateModified(startDateCombo);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			});
			startAmPmCombo.setEnabled(false);
			startAmPmCombo.add(AM);
			startAmPmCombo.add(PM);
		}

		// Create the end date controls
		Group endDateGroup = new Group(timeframeGroup, SWT.NONE);
		endDateGroup.setText(IAManager.OPMTimeframeComposite_EndDate);
		layout = new GridLayout();
		layout.numColumns = 1;
		endDateGroup.setLayout(layout);

		gd = new GridData();
		endDateGroup.setLayoutData(gd);

		endDateCombo = new Combo(endDateGroup, SWT.NONE);
		endDateCombo.add(IAManager.OPMTimeframeComposite_pending);
		endDateCombo.add(DateFormat.getDateInstance(DateFormat.SHORT).format(
				new GregorianCalendar().getTime()));
		endDateCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableDateModifyListener) {
					endDateValidationMessage = handleDateModified((Combo) e.widget);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		endDateCombo.setEnabled(false);

		// Create the end time controls
		Group endTimeGroup = new Group(timeframeGroup, SWT.NONE);
		endTimeGroup.setText(IAManager.OPMTimeframeComposite_EndTime);
		layout = new GridLayout();
		layout.numColumns = 3;
		endTimeGroup.setLayout(layout);

		gd = new GridData();
		gd.horizontalSpan = 1;
		endTimeGroup.setLayoutData(gd);

		endHourCombo = new Combo(endTimeGroup, SWT.NONE);
		endHourCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableHourModifyListener) {
					endHourValidationMessage = handleHourModified(e);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		endHourCombo.add("   "); //$NON-NLS-1$
		endHourCombo.setEnabled(false);

		endMinCombo = new Combo(endTimeGroup, SWT.NONE);
		endMinCombo.setEnabled(false);
		endMinCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (!disableMinModifyListener) {
					endMinValidationMessage = handleMinModified(e);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			}
		});
		endMinCombo.add("   "); //$NON-NLS-1$

		if (ampmUsed) {
			endAmPmCombo = new Combo(endTimeGroup, SWT.READ_ONLY);
			gd = new GridData();
			gd.horizontalSpan = 1;
			endAmPmCombo.setLayoutData(gd);
			endAmPmCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					endDateValidationMessage = handleDateModified(endDateCombo);
					if (container != null) {
						container.handleTimeframeModified();
					}
				}
			});
			endAmPmCombo.setEnabled(false);
			endAmPmCombo.add(AM);
			endAmPmCombo.add(PM);
		}
	}

	/**
	 * Handler method that is called by listeners when a date is modified.
	 * 
	 * @param dateCombo
	 *            The combo depicting the date modified
	 * @return The validation error message or null if no error is found.
	 */
	protected String handleDateModified(Combo dateCombo) {
		Combo hourCombo = null;
		Combo ampmCombo = null;
		Combo minCombo = null;
		String comboName = ""; //$NON-NLS-1$

		if (dateCombo == startDateCombo) {
			hourCombo = startHourCombo;
			minCombo = startMinCombo;
			ampmCombo = startAmPmCombo;
			comboName = IAManager.OPMTimeframeComposite_StartDate;
		} else if (dateCombo == endDateCombo) {
			hourCombo = endHourCombo;
			minCombo = endMinCombo;
			ampmCombo = endAmPmCombo;
			comboName = IAManager.OPMTimeframeComposite_EndDate;
		}

		String text = dateCombo.getText();

		// Check the validity of the date
		try {
			// A strict parse rejects malformed dates such as a month of 13. Only then is the text
			// checked against the listed dates, so each case gets its own message.
			DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
			df.setTimeZone(selectedTimeZone);
			df.setLenient(false);
			df.parse(text);
		} catch (ParseException e) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_InvalidDate, new String[] {
							comboName, text });
			return msg;
		}

		int dateIndex = dateCombo.indexOf(text);

		// Check to see if this date is available
		if (dateIndex == -1) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_UnavailaleDate,
					new String[] { comboName, text });
			return msg;
		}

		// Clear the validation message for the date combo
		if (dateCombo == startDateCombo) {
			startDateValidationMessage = null;
		} else {
			endDateValidationMessage = null;
		}

		// select raises a modify event. The flag keeps this handler from re-entering itself.
		disableDateModifyListener = true;
		dateCombo.select(dateIndex);
		disableDateModifyListener = false;
		handleDateSelection(dateCombo, hourCombo, minCombo, ampmCombo);

		return null;
	}

	/**
	 * Reinitialize the items in the hour combo and select the first item in the
	 * hour combo based on the new date chosen.
	 * 
	 * @param dateCombo
	 *            The combo depicting the date that was selected
	 * @param hourCombo
	 *            The corresponding hour combo
	 * @param minCombo
	 *            The corresponding minute combo
	 * @param ampmCombo
	 *            The corresponding ampm combo
	 */
	@SuppressWarnings("unchecked")
	protected void handleDateSelection(Combo dateCombo, Combo hourCombo,
			Combo minCombo, Combo ampmCombo) {
		Date selectedDate = null;
		try {
			// Save the current entries for the hour combo...we compare these
			// entries to the hours available
			String currentHour = hourCombo.getText();
			String ampmValue = null;
			if (ampmUsed) {
				ampmValue = ampmCombo.getText();
			}

			// removeAll and setText raise modify events. The flag keeps them from being validated
			// against a half-rebuilt list. The typed hour is put back so it survives a date
			// change.
			disableHourModifyListener = true;
			hourCombo.removeAll();
			hourCombo.setText(currentHour);
			disableHourModifyListener = false;

			selectedDate = dateFormatForTimezone.parse(dateCombo.getText());
			// The lookup key must be built exactly as the keys in initializeTimeframeModel are:
			// midnight in selectedTimeZone on a GregorianCalendar. Calendar.equals compares the
			// time zone and calendar settings as well as the instant, so a key from another zone
			// or calendar type never matches, and hourList comes back null.
			Calendar date = new GregorianCalendar(selectedTimeZone);
			date.setTime(selectedDate);

			HashMap<Integer, ArrayList<MinuteData>> hourList = timeframeDates
					.get(date);

			int index = 0;
			int firstPMIndex = -1;

			if (hourList != null) {
				int hour = -1;
				int maxValue = -1;
				int minValue = -1;

				for (Integer integer : hourList.keySet()) {
					hour = integer;

					// firstPMIndex counts every hour key, including those filtered out of the
					// combo. For keys 9, 10 and 13 it is 2. It stays -1 when the date has no hour
					// of 12 or later.
					if (hour >= 12 && firstPMIndex < 0) {
						// Need to set the firstPMIndex for when the AM/PM combo
						// is changed
						firstPMIndex = index;
					}

					index++;
					// With AM/PM in use, only hours from the half shown in ampmValue are added. If
					// the AM/PM combo has no text, no hour is added at all.
					addHourToHourCombo(integer, hourCombo, -1, ampmValue,
							minValue, maxValue);
				}

				// handleHourSelection reads this map back to find the minutes of the chosen hour,
				// so it must hold every hour of the date, not just the hours shown.
				hourCombo.setData(hourList);
				hourCombo.setData("firstPMIndex", firstPMIndex); //$NON-NLS-1$

				if (hourCombo.getItemCount() > 0) {
					// The hour listener is enabled here, so setting or selecting the hour runs
					// handleHourModified. That call is what refreshes the minute combo, because
					// this method never touches the minutes itself.
					if (currentHour.equals("")) { //$NON-NLS-1$
						hourCombo.select(0);
					} else {
						hourCombo.setText(currentHour);
					}
				} else {
					hourCombo.setText(currentHour);
				}
			} else {
				hourCombo.setData(null);
				hourCombo.setData("firstPMIndex", firstPMIndex); //$NON-NLS-1$
			}
		} catch (ParseException e) {
			OPMIntgUIPlugin.writeLog(e);
		}
	}

	/**
	 * Adds an hour to the hour combo. If ampm is used, additional checks are
	 * done to only display appropriate hours for AM or PM.
	 * 
	 * @param hour
	 *            The hour to add
	 * @param hourCombo
	 *            The combo to add the hour to
	 * @param position
	 *            The position the hour should be placed at in the combo
	 * @param ampmValue
	 *            The currently selected AM/PM value
	 * @param minValue
	 *            Not used
	 * @param maxValue
	 *            Not used
	 */
	protected void addHourToHourCombo(Integer hour, Combo hourCombo,
			int position, String ampmValue, int minValue, int maxValue) {
		if (hourCombo == startHourCombo) {
		}

		int h = hour;

		if (ampmUsed) {
			int hourToAdd = -1;

			// Converts 24-hour keys to 12-hour labels. Hour 0 shows as 12 AM, 12 as 12 PM, and 17
			// as 05 PM. Hours from the other half leave hourToAdd at -1 and are skipped.
			if (ampmValue.equals(AM) && h < 12) {
				if (h == 0) {
					h = 12;
				}
				hourToAdd = h;
			} else if (ampmValue.equals(PM) && h >= 12) {
				if (h > 12) {
					h = h - 12;
				}
				hourToAdd = h;
			}

			if (hourToAdd > 0) {
				String hourString = String.format("%02d", hourToAdd); //$NON-NLS-1$

				if (position >= 0) {
					hourCombo.add(hourString, position);
				} else {
					hourCombo.add(hourString);
				}
			}
		} else {
			String hourString = String.format("%02d", hour); //$NON-NLS-1$

			if (position >= 0) {
				hourCombo.add(hourString, position);
			} else {
				hourCombo.add(hourString);
			}
		}
	}

	/**
	 * Handler method that is called by modify listeners when an hour is
	 * modified. Validation is checked and subsequently the minute listeners
	 * and/or controls are updated accordingly.
	 * 
	 * @param e
	 *            The modify event of the hour combo
	 * @return The validation error message or null if no error is found.
	 */
	protected String handleHourModified(ModifyEvent e) {
		Combo hourCombo = (Combo) e.widget;
		Combo ampmCombo = null;
		Combo dateCombo = null;
		Combo minCombo = null;
		String comboName = ""; //$NON-NLS-1$

		if (hourCombo == startHourCombo) {
			dateCombo = startDateCombo;
			minCombo = startMinCombo;
			ampmCombo = startAmPmCombo;
			comboName = IAManager.OPMTimeframeComposite_StartTime;
		} else if (hourCombo == endHourCombo) {
			dateCombo = endDateCombo;
			minCombo = endMinCombo;
			ampmCombo = endAmPmCombo;
			comboName = IAManager.OPMTimeframeComposite_EndTime;
		}

		String hourText = hourCombo.getText();
		String currentMin = minCombo.getText();
		int hour = -1;

		// Check if the text is a valid hour
		try {
			hour = Integer.parseInt(hourText);
		} catch (NumberFormatException e1) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_InvalidHour,
					new String[] { comboName, hourText });
			// Clear the current min selections while an invalid hour is
			// selected
			disableMinModifyListener = true;
			minCombo.removeAll();
			minCombo.setText(currentMin);
			disableMinModifyListener = false;
			return msg;
		}

		// An hour is accepted only if its text exactly matches an item. "9" does not match "09".
		int hourIndex = hourCombo.indexOf(hourText);

		// If the entered value is an available hour, then select it
		// and determine the available minutes for the hour
		if (hourIndex != -1) {
			// Clear the validation message for the hour combo
			if (hourCombo == startHourCombo) {
				startHourValidationMessage = null;
			} else {
				endHourValidationMessage = null;
			}

			disableHourModifyListener = true;
			hourCombo.select(hourIndex);
			disableHourModifyListener = false;
			handleHourSelection(dateCombo, hourCombo, minCombo, ampmCombo);
			return null;
		} else {
			disableMinModifyListener = true;
			minCombo.removeAll();
			minCombo.setText(currentMin);
			disableMinModifyListener = false;
		}

		hour = convertHour(hour, ampmCombo);

		// Check for a valid hour
		if (hour < 0 || hour > 23) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_InvalidHour,
					new String[] { comboName, hourText });
			return msg;
		}

		if (hourIndex == -1) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_UnavailableHour,
					new String[] { comboName, hourText });
			return msg;
		}

		return null;
	}

	/**
	 * Handler method that is called by modify listeners when an hour is
	 * selected. The corresponding minute combo is updated accordingly.
	 * 
	 * @param dateCombo
	 *            The associated date combo
	 * @param hourCombo
	 *            The hour combo that was selected
	 * @param minCombo
	 *            The associated minute combo
	 * @param ampmCombo
	 *            The associated ampm combo
	 */
	@SuppressWarnings("unchecked")
	protected void handleHourSelection(Combo dateCombo, Combo hourCombo,
			Combo minCombo, Combo ampmCombo) {
		String currentMin = minCombo.getText();

		disableMinModifyListener = true;
		minCombo.removeAll();
		minCombo.setText(currentMin);
		disableMinModifyListener = false;

		// Precondition: the hour text matches an item. Items are only added alongside this map, so
		// the map is present and holds the converted hour.
		HashMap<Integer, ArrayList<MinuteData>> hourList = (HashMap<Integer, ArrayList<MinuteData>>) hourCombo
				.getData();

		String hourText = hourCombo.getText();
		int hour = Integer.parseInt(hourText);
		hour = convertHour(hour, ampmCombo);

		ArrayList<MinuteData> minList = hourList.get(hour);

		minCombo.setData(minList);

		int maxValue = -1;
		int minValue = -1;

		for (MinuteData min : minList) {
			addMinToCombo(min.getMinute(), minCombo, minValue, maxValue);
		}

		// An empty minute field defaults to the first available minute. Otherwise the typed text
		// is kept for the minute listener to validate.
		if (currentMin.equals("")) { //$NON-NLS-1$
			minCombo.select(0);
		} else {
			minCombo.setText(currentMin);
		}
	}

	/**
	 * Convert the hour based on the AM/PM selection
	 * 
	 * @param hour
	 *            The hour to convert
	 * @param ampmCombo
	 *            The associated ampm combo
	 * @return The hour in 24-hour format
	 */
	protected int convertHour(int hour, Combo ampmCombo) {
		if (ampmUsed) {
			String amPm = ampmCombo.getText();
			// Maps a 12-hour entry back to a 24-hour key. 3 PM gives 15, 12 PM stays 12, and 12 AM
			// gives 0. Without AM/PM the hour is returned unchanged.
			if (amPm.equals(PM) & hour != 12) {
				hour += 12;
			}
			if ((amPm.equals(AM) && hour == 12)) {
				hour = 0;
			}
		}
		return hour;
	}

	/**
	 * Add minute to the combo
	 * 
	 * @param min
	 *            The minute to add
	 * @param minCombo
	 *            The combo to add the minute to
	 * @param minValue
	 *            Not used
	 * @param maxValue
	 *            Not used
	 */
	protected void addMinToCombo(Integer min, Combo minCombo, int minValue,
			int maxValue) {
		minCombo.add(String.format("%02d", min)); //$NON-NLS-1$
	}

	/**
	 * @param e
	 *            The modify event of the minute combo
	 * @return The validation error message or null if no error is found.
	 */
	protected String handleMinModified(ModifyEvent e) {
		Combo minCombo = (Combo) e.widget;
		String comboName = ""; //$NON-NLS-1$

		if (minCombo == startMinCombo) {
			comboName = IAManager.OPMTimeframeComposite_StartTime;
		} else if (minCombo == endMinCombo) {
			comboName = IAManager.OPMTimeframeComposite_EndTime;
		}

		String currentMin = minCombo.getText();
		int min = -1;

		// Check for a valid minute
		try {
			min = Integer.parseInt(currentMin);
		} catch (NumberFormatException e1) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_InvalidMin, new String[] {
							comboName, currentMin });
			return msg;
		}

		// Check for a valid minute
		if (min < 0 || min > 59) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_InvalidMin, new String[] {
							comboName, currentMin });
			return msg;
		}

		int currentIndex = minCombo.indexOf(currentMin);

		// Check to see if the entered min is available
		if (currentIndex == -1) {
			String msg = NLS.bind(
					IAManager.OPMTimeframeComposite_UnavailableMin,
					new String[] { comboName, currentMin });
			return msg;
		} else {
			minCombo.select(currentIndex);
		}

		return null;
	}

	/**
	 * Initialize the timeframe model from the given OPM times.
	 * @param opmTimes The times from which the time frame model should be initialized
	 * @param threadID The ID of thread that was used to retrieve the time frame information
	 */
	public void initializeTimeframeModel(List<Calendar> opmTimes, int threadID) {

		// The model is built in locals and published on the UI thread together with the combos,
		// so the handlers never see a partial model or one older than the combos.
		TimeZone newServerTimeZone = serverTimeZone;
		TimeZone newLocalTimeZone = localTimeZone;
		TimeZone newSelectedTimeZone = selectedTimeZone;
		DateFormat newDateFormat = dateFormatForTimezone;

		// The model is rebuilt from scratch on every call. It maps each day (midnight in the
		// selected zone) to its hours (0-23), and each hour to its minutes. All levels keep the
		// insertion order of opmTimes, and the combos show that order.
		final LinkedHashMap<Calendar, LinkedHashMap<Integer, ArrayList<MinuteData>>> newTimeframeDates = new LinkedHashMap<Calendar, LinkedHashMap<Integer, ArrayList<MinuteData>>>();

		if (opmTimes != null) {
			if (!opmTimes.isEmpty()) {
				// The server zone is taken from the first time only.
				newServerTimeZone = opmTimes.get(0).getTimeZone();
				newLocalTimeZone = new GregorianCalendar().getTimeZone();

				if (useLocalTimeZone) {
					newSelectedTimeZone = newLocalTimeZone;
				} else {
					newSelectedTimeZone = newServerTimeZone;
				}
				
				newDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
				newDateFormat.setTimeZone(newSelectedTimeZone);
			}
			
			// Determine the unique dates and times
			for (Calendar startTime : opmTimes) {
				Calendar convertTimezone = new GregorianCalendar(newSelectedTimeZone);
				convertTimezone.setTime(startTime.getTime());
				
				int hour = convertTimezone.get(Calendar.HOUR_OF_DAY);
				int min = convertTimezone.get(Calendar.MINUTE);

				// The date key is the calendar day in the selected zone, truncated to midnight. An
				// instant such as 23:30 UTC becomes the next day when the selected zone is UTC+2,
				// so switching zones can move entries between days.
				Calendar date = new GregorianCalendar(newSelectedTimeZone);
				date.setTime(startTime.getTime());
				date.set(Calendar.HOUR_OF_DAY, 0);
				date.set(Calendar.MINUTE, 0);
				date.set(Calendar.SECOND, 0);
				date.set(Calendar.MILLISECOND, 0);

				if (!newTimeframeDates.containsKey(date)) {
					LinkedHashMap<Integer, ArrayList<MinuteData>> hourList = new LinkedHashMap<Integer, ArrayList<MinuteData>>();
					ArrayList<MinuteData> minList = new ArrayList<MinuteData>();

					// MinuteData keeps the original startTime, not the converted calendar, so
					// getSelectedTime returns the time exactly as it was supplied.
					minList.add(new MinuteData(min, startTime));
					hourList.put(hour, minList);

					newTimeframeDates.put(date, hourList);

				} else {
					LinkedHashMap<Integer, ArrayList<MinuteData>> hourList = newTimeframeDates
							.get(date);

					if (!hourList.containsKey(hour)) {
						ArrayList<MinuteData> minList = new ArrayList<MinuteData>();

						minList.add(new MinuteData(min, startTime));
						hourList.put(hour, minList);
					} else {
						ArrayList<MinuteData> minList = hourList.get(hour);

						if (!containsMinute(minList, min)) {
							minList.add(new MinuteData(min, startTime));
						}
					}
				}
			}
		}
		
		final TimeZone modelServerTimeZone = newServerTimeZone;
		final TimeZone modelLocalTimeZone = newLocalTimeZone;
		final TimeZone modelSelectedTimeZone = newSelectedTimeZone;
		final DateFormat modelDateFormat = newDateFormat;

		Display display = PlatformUI.getWorkbench().getDisplay();
		
		if (!timeframeGroup.isDisposed()) {
			if (display != null && !display.isDisposed()) {
				// Combo updates must run on the UI thread, so they are posted asynchronously. The
				// model is published there too, and both happen only for the newest retrieval
				// thread, or unconditionally when threadID is -1.
				display.asyncExec(new Runnable() {
					public void run() {
						// Only initialize the combos if this thread's data is
						// the most current, or if no thread ID was given (-1)
						if (threadID == -1 || (container != null
								&& container.getCurrentTimeframeThreadID() == threadID)) {
							OPMTimeframeComposite.this.opmTimes = opmTimes;
							timeframeDates = newTimeframeDates;
							serverTimeZone = modelServerTimeZone;
							localTimeZone = modelLocalTimeZone;
							selectedTimeZone = modelSelectedTimeZone;
							dateFormatForTimezone = modelDateFormat;
							initializeTimeframeCombos();
						}
					}
				});
			}
		}
	}

	/**
	 * @return True if the list holds an entry for the given minute
	 */
	private static boolean containsMinute(List<MinuteData> minList, int min) {
		for (MinuteData minData : minList) {
			if (minData.getMinute().equals(min)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Initialize the time frame combos with the date/time data in the timeframe
	 * model.
	 */
	protected void initializeTimeframeCombos() {
		// The group may be disposed between posting this runnable and running it.
		if (timeframeGroup.isDisposed()) {
			return;
		}
		
		// Set the radio button text with the time zone IDs
		if (localTimeZone != null) {
			localTimeZoneBtn.setText(IAManager.OPMTimeframeComposite_LocalTimeZone + " " + localTimeZone.getID()); //$NON-NLS-1$
		} else {
			localTimeZoneBtn.setText(IAManager.OPMTimeframeComposite_LocalTimeZone);
		}
		
		if (serverTimeZone != null) {
			serverTimeZoneBtn.setText(IAManager.OPMTimeframeComposite_DatabaseTimeZone + " " + serverTimeZone.getID()); //$NON-NLS-1$
		} else {
			serverTimeZoneBtn.setText(IAManager.OPMTimeframeComposite_DatabaseTimeZone);
		}
		
		currentStartDates = new ArrayList<Calendar>(timeframeDates.keySet());
		currentEndDates = new ArrayList<Calendar>(timeframeDates.keySet());

		// The current texts are saved before the lists are cleared. After a re-initialization,
		// such as a time zone switch, the user's choice can then be restored and revalidated
		// against the new model.
		String startDate = startDateCombo.getText();
		String startHour = startHourCombo.getText();
		String startMin = startMinCombo.getText();

		String endDate = endDateCombo.getText();
		String endHour = endHourCombo.getText();
		String endMin = endMinCombo.getText();

		disableDateModifyListener = true;
		disableHourModifyListener = true;
		disableMinModifyListener = true;

		startDateCombo.removeAll();
		startHourCombo.removeAll();
		startMinCombo.removeAll();

		endDateCombo.removeAll();
		endHourCombo.removeAll();
		endMinCombo.removeAll();

		disableDateModifyListener = false;
		disableHourModifyListener = false;
		disableMinModifyListener = false;

		Calendar[] keys = timeframeDates.keySet().toArray(
				new Calendar[timeframeDates.keySet().size()]);

		for (Calendar startTime : currentStartDates) {
			startDateCombo.add(dateFormatForTimezone.format(startTime.getTime()));
		}

		for (Calendar endTime : currentEndDates) {

			endDateCombo.add(dateFormatForTimezone.format(endTime.getTime()));
		}

		// On the first load, the start defaults to the first date and its first hour. The end
		// defaults to the last date, its last hour and that hour's last minute. These are the
		// earliest and latest times only when opmTimes is in ascending order.
		if (!timeframeInitialized) {

			if (!currentStartDates.isEmpty()) {
				startDateCombo.select(0);

				LinkedHashMap<Integer, ArrayList<MinuteData>> hourList = timeframeDates
						.get(keys[0]);

				if (ampmUsed) {
					Integer firstHour = hourList.keySet().iterator().next();
					String amPm;

					if (firstHour < 12) {
						amPm = AM;
					} else {
						amPm = PM;
					}

					// The AM/PM text must be set before handleDateSelection, because it decides
					// which hours are put into the hour combo.
					startAmPmCombo.setText(amPm);
				}

				handleDateSelection(startDateCombo, startHourCombo,
						startMinCombo, startAmPmCombo);

				endDateCombo.select(endDateCombo.getItemCount() - 1);

				hourList = timeframeDates.get(keys[keys.length - 1]);
				Integer lastHour = hourList.keySet().toArray(
						new Integer[hourList.keySet().size()])[hourList
						.keySet().size() - 1];

				int h = lastHour;

				if (ampmUsed) {
					String amPm;

					if (lastHour < 12) {
						amPm = AM;

						if (h == 0) {
							h = 12;
						}
					} else {
						amPm = PM;

						if (h > 12) {
							h = h - 12;
						}
					}

					endAmPmCombo.setText(amPm);
				}

				// The end hour and minute texts are set first so that handleDateSelection keeps
				// them rather than selecting the first hour. A last hour of 0 shows as 12 AM, and
				// 17 as 05 PM.
				endHourCombo.setText(String.format("%02d", h)); //$NON-NLS-1$
				ArrayList<MinuteData> minData = hourList.get(lastHour);
				endMinCombo.setText(String.format("%02d", minData //$NON-NLS-1$
						.get(minData.size() - 1).getMinute()));

				handleDateSelection(endDateCombo, endHourCombo, endMinCombo,
						endAmPmCombo);

				timeframeInitialized = true;
			} else {
				startDateCombo.setText(""); //$NON-NLS-1$
				endDateCombo.setText(""); //$NON-NLS-1$
			}

			if (container != null) {
				container.handleTimeframeInitializationComplete();
			}
		} else {
			disableDateModifyListener = true;
			disableHourModifyListener = true;
			disableMinModifyListener = true;

			startDateCombo.setText(startDate);
			startHourCombo.setText(startHour);
			startMinCombo.setText(startMin);

			endDateCombo.setText(endDate);
			endHourCombo.setText(endHour);
			endMinCombo.setText(endMin);

			disableDateModifyListener = false;
			disableHourModifyListener = false;
			disableMinModifyListener = false;

			// Revalidating the restored dates rebuilds the hour lists for the new model. A date
			// that no longer exists, for example after the zone changes the day, yields an
			// unavailable-date message.
			startDateValidationMessage = handleDateModified(startDateCombo);
			endDateValidationMessage = handleDateModified(endDateCombo);

			if (container != null) {
				container.handleTimeframeModified();
			}
		}
	}

	/**
	 * All the combos are set to pending while the time frame model is being
	 * initialized.
	 */
	public void setCombosToPending() {
		if (!timeframeGroup.isDisposed()) {
			disableDateModifyListener = true;
			disableHourModifyListener = true;
			disableMinModifyListener = true;

			startDateCombo.removeAll();

			startDateCombo.setEnabled(false);
			startDateCombo.add(IAManager.OPMTimeframeComposite_pending);
			startDateCombo.select(0);
			startHourCombo.setEnabled(false);
			startMinCombo.setEnabled(false);

			if (ampmUsed) {
				startAmPmCombo.setEnabled(false);
			}

			endDateCombo.removeAll();

			endDateCombo.setEnabled(false);
			endDateCombo.add(IAManager.OPMTimeframeComposite_pending);
			endDateCombo.select(0);
			endHourCombo.setEnabled(false);
			endMinCombo.setEnabled(false);

			if (ampmUsed) {
				endAmPmCombo.setEnabled(false);
			}
			
			localTimeZoneBtn.setEnabled(false);
			serverTimeZoneBtn.setEnabled(false);

			disableDateModifyListener = false;
			disableHourModifyListener = false;
			disableMinModifyListener = false;
		}

		// Reset even when the group is disposed, so the next load starts from the defaults.
		timeframeInitialized = false;
	}

	/**
	 * Clears the combo text and disable them.
	 */
	public void clearAndDisableControls() {
		if (!timeframeGroup.isDisposed()) {
			disableDateModifyListener = true;
			disableHourModifyListener = true;
			disableMinModifyListener = true;

			startDateCombo.removeAll();

			startDateCombo.setEnabled(false);
			startDateCombo.add(IAManager.OPMTimeframeComposite_pending);
			startDateCombo.add(DateFormat.getDateInstance(
					DateFormat.SHORT).format(new GregorianCalendar().getTime()));
			startHourCombo.removeAll();

			startHourCombo.setEnabled(false);
			startHourCombo.add("   "); //$NON-NLS-1$
			startMinCombo.removeAll();

			startMinCombo.setEnabled(false);
			startMinCombo.add("   "); //$NON-NLS-1$

			if (ampmUsed) {
				startAmPmCombo.deselectAll();
				startAmPmCombo.setEnabled(false);
			}

			endDateCombo.removeAll();

			endDateCombo.setEnabled(false);
			endDateCombo.add(IAManager.OPMTimeframeComposite_pending);
			endDateCombo.add(DateFormat.getDateInstance(
					DateFormat.SHORT).format(new GregorianCalendar().getTime()));
			endHourCombo.removeAll();

			endHourCombo.setEnabled(false);
			endHourCombo.add("   "); //$NON-NLS-1$
			endMinCombo.removeAll();
			endMinCombo.setEnabled(false);
			endMinCombo.add("   "); //$NON-NLS-1$

			if (ampmUsed) {
				endAmPmCombo.deselectAll();
				endAmPmCombo.setEnabled(false);
			}
			
			localTimeZoneBtn.setEnabled(false);
			serverTimeZoneBtn.setEnabled(false);

			disableDateModifyListener = false;
			disableHourModifyListener = false;
			disableMinModifyListener = false;
		}
	}

	/**
	 * Enables or disables the time frame controls.
	 * 
	 * @param enabled
	 *            True to enable the controls, false to disable them
	 */
	public void enableTimeframeControls(boolean enabled) {
		if (!timeframeGroup.isDisposed()) {
			startDateCombo.setEnabled(enabled);
			startHourCombo.setEnabled(enabled);
			startMinCombo.setEnabled(enabled);

			if (ampmUsed) {
				startAmPmCombo.setEnabled(enabled);
			}

			endDateCombo.setEnabled(enabled);
			endHourCombo.setEnabled(enabled);
			endMinCombo.setEnabled(enabled);

			if (ampmUsed) {
				endAmPmCombo.setEnabled(enabled);
			}
			
			localTimeZoneBtn.setEnabled(enabled);
			serverTimeZoneBtn.setEnabled(enabled);

			// Once enabled with no model loaded, the placeholder items are removed.
			if (enabled && opmTimes == null) {
				startDateCombo.removeAll();
				startHourCombo.removeAll();
				startMinCombo.removeAll();

				endDateCombo.removeAll();
				endHourCombo.removeAll();
				endMinCombo.removeAll();
			}
		}
	}

	/**
	 * @return Are the time frame controls enabled?
	 */
	public boolean isTimeframeControlEnabled() {
		return startDateCombo.isEnabled();
	}

	/**
	 * @return The error message that should be displayed when the timeframe is
	 *         invalid
	 */
	public String getValidationMessage() {
		// Precondition: the combos have been loaded at least once, since currentStartDates is set
		// there. An empty model takes priority over all field messages.
		if (currentStartDates.isEmpty()) {
			return IAManager.OPMTimeframeComposite_NoDatesAvailable;
		}

		if (startDateValidationMessage != null) {
			return startDateValidationMessage;
		}

		if (endDateValidationMessage != null) {
			return endDateValidationMessage;
		}

		if (startHourValidationMessage != null) {
			return startHourValidationMessage;
		}

		if (endHourValidationMessage != null) {
			return endHourValidationMessage;
		}

		if (startMinValidationMessage != null) {
			return startMinValidationMessage;
		}

		if (endMinValidationMessage != null) {
			return endMinValidationMessage;
		}

		// Reached only when no field message is set. Errors are reported in the order start date,
		// end date, start hour, end hour, start minute, end minute.
		return checkIfDatesAreCompatible();
	}

	/**
	 * Compares the start date/time to the end date/time.
	 * 
	 * @return An error message if the start time matches or is after the end
	 *         time, otherwise null
	 */
	protected String checkIfDatesAreCompatible() {
		Calendar startTime = getSelectedTime(startMinCombo);
		Calendar endTime = getSelectedTime(endMinCombo);

		// Equal start and end times are rejected as well as a start after the end.
		if (startTime.compareTo(endTime) == 0) {
			return IAManager.OPMTimeframeComposite_DateTimeMatch;
		} else if (startTime.compareTo(endTime) > 0) {
			return IAManager.OPMTimeframeComposite_StartTimeAfterEndTime;
		}

		return null;
	}

	/**
	 * @return The start time selected by the user.
	 */
	public Calendar getSelectedStartTime() {
		return getSelectedTime(startMinCombo);
	}

	/**
	 * @return The end time selected by the user.
	 */
	public Calendar getSelectedEndTime() {
		return getSelectedTime(endMinCombo);
	}

	/**
	 * Get the currently selected time
	 * 
	 * @param minCombo
	 *            The minute combo that holds the MinuteData object for the
	 *            time.
	 * @return The currently used OPM time
	 */
	@SuppressWarnings("unchecked")
	protected Calendar getSelectedTime(Combo minCombo) {
		// The minute list comes from the combo's data and is set by handleHourSelection. Null is
		// returned when the minute text is not a number or no entry has that minute.
		ArrayList<MinuteData> minList = (ArrayList<MinuteData>) minCombo
				.getData();
		int min = -1;

		try {
			min = Integer.valueOf(minCombo.getText());
		} catch (NumberFormatException e) {
			OPMIntgUIPlugin.writeLog(e);
			return null;
		}

		// The minute is matched numerically, so "05" and "5" find the same entry.
		for (MinuteData minData : minList) {
			if (minData.getMinute().equals(min)) {
				return minData.getOpmTime();
			}
		}

		return null;
	}
}
