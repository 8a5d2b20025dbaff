package com.ibm.datatools.attributesexplorer.gui;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.ListSelectionModel;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class SegmentorScale {

	private static final int PRECISION = 3;
	private String BACKGROUND = "background";

	private String TEXT = "foreground";
	private static final String NULL, PLUS, MINUS;

	private String[] fLabels;
	private int[] fOffsets;
	private Point[] fPositions;
	private int fLines;
	private String fFactor;
	private String fFactorPower;
	private Point fFactorPosition;
	private int fFactorWidth;
	private boolean fDiscrete;
	private boolean fHasNull;
	private int yMargin;
	private int preferredHeight;
	private FontMetrics fontMetrics;
	private Rectangle scaleBounds;

	public  SegmentorScale () {
		initialise();
	}

	public void setYMargin(int y) {
		this.yMargin = y;
	}
	
	public void setScaleBounds(Rectangle scaleBounds) {
		this.scaleBounds = scaleBounds;
	}

	public void setFontMetrics(FontMetrics fontMetrics) {
		this.fontMetrics = fontMetrics;
	}
	
	/**
	 * Sets the values and calculates positions
	 * for labels.
	 * 
	 * @param values
	 * @param discrete
	 * @param hasNull
	 */
	public void setValues(Object[] values, boolean discrete, boolean hasNull) {
		setValues(values, 0, 0, discrete, hasNull);
	}

	/**
	 * Sets the values and calculates positions
	 * for labels.
	 * 
	 * @param values
	 * @param units The units used for date labels: 1 for years, 2 for months, 6 for days. Non-dates ignore this parameter.
	 * @param baseSize
	 * @param discrete
	 * @param hasNull
	 */
	public void setValues(Object[] values, int units, int baseSize, boolean discrete, boolean hasNull) {
		fDiscrete = discrete;
		fHasNull = hasNull;
		getSegmentValues(values, units, baseSize, discrete, hasNull);

		// Positions are computed only when the offsets match the labels one to one; otherwise the
		// calculation waits until setOffsets supplies a matching array.
		if (fOffsets != null && fOffsets.length == fLabels.length) {
			setScaleLabelPositions(scaleBounds.width, true);
		}
	}

	/**
	 * Sets the segment offsets. Also calculates positions
	 * for labels if there is one offset per label.
	 * 
	 * @param offsets
	 */
	public void setOffsets(int[] offsets) {
			fOffsets = offsets;

		if (fOffsets != null && fOffsets.length == fLabels.length) {
			setScaleLabelPositions(scaleBounds.width, true);
		}
	}

	public void printAll(GC gc, int width, int height, ListSelectionModel model) {
		// Positions depend on width, so they are recomputed at the printing width before painting.
		setScaleLabelPositions(width, false);
		paintComponent(gc, width, height, model);
	}

	/**
	 * Draws the scale labels, the scale factor and the labels of the selected segments.
	 * 
	 * @param gc The graphics context on which to draw.
	 */
	public void paintComponent(GC gc, int width, int height, ListSelectionModel model) {

		gc.setFont(AttributesExplorerPlugin.getFont("font-scale-labels"));
		gc.setBackground(AttributesExplorerPlugin.getColor(BACKGROUND));
		gc.setForeground(AttributesExplorerPlugin.getColor(TEXT));
		

		// Scale labels.
		for (int lab = 0; lab < fLabels.length; lab++) {
			// tweak y so that it is as close as possible to 0 in the scale
			gc.drawString(fLabels[lab] , fPositions[lab].x, fPositions[lab].y + yMargin - 10);
		}

		if (fFactor != null) {
			// The factor is drawn on its computed line with the labels' tweak of y, while the
			// exponent is drawn just above it so it sits raised to the right of the factor text.
			gc.drawString(fFactor, fFactorPosition.x, yMargin + fFactorPosition.y - 10);
		}

		if (fFactorPower != null) {
			gc.drawString(fFactorPower, fFactorPosition.x + fFactorWidth,
					yMargin + fFactorPosition.y - 10 - fontMetrics.getHeight() / 10);
		}

		
		// Selected segments, in bold text.
		for (int i = model.getMinSelectionIndex(); i <= model.getMaxSelectionIndex(); i++) {
			if (model.isSelectedIndex(i)) {
				gc.setFont(AttributesExplorerPlugin.getDefault().getFontRegistry().getBold("font-scale-labels"));
				gc.drawString(fLabels[i], fPositions[i].x, fPositions[i].y + yMargin - 10);
				if (fDiscrete == false) {
					gc.drawString(fLabels[i + 1], fPositions[i + 1].x, fPositions[i + 1].y + yMargin - 10);
				}
			}
		}		
	}

	public int getPreferredHeight(int width) {
		setScaleLabelPositions(width, false);
		int height = preferredHeight;
		// Preferred height is measured at the requested width, then the layout is restored for the
		// current scale bounds so on-screen painting is unchanged.
		setScaleLabelPositions(scaleBounds.width, false);
		return height;
	}

	/* Private methods. */

	static {
		ResourceBundle bundle = AttributesExplorerPlugin.getDefault().getResourceBundle();
		NULL = bundle.getString("selector.scale.null");
		PLUS = bundle.getString("selector.scale.plus");
		MINUS = bundle.getString("selector.scale.minus");
	}
	
	/**
	 * Called from the constructor to initialise this instance.
	 */
	private void initialise() {

		scaleBounds = new Rectangle(0, 0, 0, 0);
		fLabels = new String[0];
		fPositions = new Point[0];
		fLines = 1;
		fFactor = null;
		fFactorPower = null;
		fFactorPosition = new Point(0, 0);
		fFactorWidth = 0;
		fDiscrete = true;
	}

	/**
	 * Calculates the arrays fLabels and fPositions.
	 * 
	 * @param values The set of values to use in calculating the labels.
	 * @param discrete True for non-readlvalued scales, else false.
	 * @param hasNull True if the scale has a null segment.
	 */
	private void getSegmentValues(Object[] values, int units, int baseSize, boolean discrete, boolean hasNull) {
		// Calculate the scale labels.
		if (values == null || values.length <= 0)
			return;

		// For discrete scales, ignore the first value.
		Object[] rValues = discrete ? getDiscreteValues(values) : values;

		// Two extra slots are reserved after the value labels: an empty boundary label and the
		// null segment's label.
		fLabels = new String[rValues.length + (hasNull ? 2 : 0)];

		// Numeric labels.
		if (rValues[0] instanceof java.lang.Number) {
			getNumberLabels(rValues);
		}
		// Date labels
		else if (values[0] instanceof java.util.Date)
			getDateLabels(rValues, units, baseSize);
		// String labels.
		else
			getStringLabels(rValues);

		if (hasNull) {
			fLabels[fLabels.length - 2] = "";
			fLabels[fLabels.length - 1] = NULL;
		}

		// Adjust the labeling if there is only 1 value.
		if (values.length == 1)
			fLabels[0] = "";

		fPositions = new Point[fLabels.length];

		for (int lab = 0; lab < fLabels.length; lab++) {
			fPositions[lab] = new Point(0, 0);
		}
	}

	/**
	 * Returns the set of discrete values, for non-readlvalued scales.
	 * 
	 * @param values Full set of values
	 * @return     Discrete set of values
	 */
	private Object[] getDiscreteValues(Object[] values) {
		// For discrete segments (non-readlvalued scale), ignore the first value.
		Object[] dValues = new Object[values.length - 1];
		System.arraycopy(values, 1, dValues, 0, dValues.length);
		return dValues;
	}

	/**
	 * Generates a set of tick labels for a numeric scale.
	 * 
	 * @param values
	 */
	private void getNumberLabels(Object[] values) {
		double[] doubles = new double[values.length];

		// Calculate the number of decimal places required to display the values avoiding unnecessarily high precision.
		double minimum = ((Number) values[0]).doubleValue();
		double maximum = ((Number) values[values.length - 1]).doubleValue();

		double range = maximum - minimum;
		double absMax = Math.max(Math.abs(minimum), Math.abs(maximum));
		// Orders of magnitude rounded to the nearest integer, e.g. a range of 4500 gives log10 =
		// 3.65, so rFactor = 4; a zero range or zero maximum gives 0 instead of negative infinity.
		double rFactor = Math.round(range == 0.0 ? 0.0 : Math.log(range) / Math.log(10));
		double mFactor = Math.round(absMax == 0.0 ? 0.0 : Math.log(absMax) / Math.log(10));
		double nFactor = 0.0;
		// Decimal places kept, clamped to 0..PRECISION: an absMax of 50 gives mFactor 2 and one
		// decimal place; 0.02 gives mFactor -2, which clamps to 3.
		int scale = Math.max(0, Math.min(PRECISION, PRECISION - (int) mFactor));

		for (int val = 0; val < values.length; val++) {
			doubles[val] = ((Number) values[val]).doubleValue();
		}

		// Deal with scales with nominal values less than 1000.
		if (Math.abs(mFactor) <= PRECISION) {
			fFactor = null;
			fFactorPower = null;
		} else {

			String sign;

			// Else deal with scales with range much bigger than nominal values.
			if (mFactor > rFactor + PRECISION) {
				sign = (maximum < 0) ? MINUS : PLUS;

				// Deal with a divisor rather than a factor.
				mFactor = (mFactor > 0.0) ? mFactor - 1 : mFactor;
				nFactor = Math.pow(10, mFactor);

				// Offsets above a million or not above 1 are shown in power form as the sign and
				// "10", with an exponent taken from the adjusted mFactor.
				if (nFactor > 1000000.0 || nFactor <= 1.0) {
					fFactor = sign + "10";
					fFactorPower = Integer.toString((int) mFactor);
				} else {
					fFactor = sign + (int) nFactor;
					fFactorPower = null;
				}

				for (int val = 0; val < values.length; val++) {
					doubles[val] = doubles[val] - nFactor;
				}
			}

			// Else deal with scales with range much smaller than nominal values.
			else {
				// For a positive exponent the divisor is one order below the range, e.g. a range
				// of 4500 (rFactor 4) divides by 1000 and shows "x1000".
				rFactor = (rFactor > 0.0) ? rFactor - 1 : rFactor;
				nFactor = Math.pow(10, rFactor);

				if (nFactor > 1000000.0 || nFactor <= 1.0) {
					fFactor = "x10";
					fFactorPower = Integer.toString((int) rFactor);
				} else {
					fFactor = "x" + (int) nFactor;
					fFactorPower = null;
				}

				for (int val = 0; val < values.length; val++) {
					doubles[val] = doubles[val]/nFactor;
				}
			}
		}

		
		// Convert to decimal format rounding off any unnecessary decimal places.
		for (int val = 0; val < values.length; val++) {
			// A NaN or infinite double makes the BigDecimal constructor throw; that label is then
			// left null.
			try {
				BigDecimal value = new BigDecimal(doubles[val]);
				fLabels[val] = value.setScale(scale, BigDecimal.ROUND_HALF_DOWN).toString();
			} catch (Exception e) {
			}
		}

		if (fLabels.length > 0) {
			// Check whether any trailing fractional digits are zero.
			char dSep = '.';
			// Only the first label is checked for a separator; all labels share the same scale, so
			// they have the same number of fractional digits.
			int decimal = fLabels[0].indexOf(dSep);
			if (decimal > 0) {
				int places = fLabels[0].length() - decimal - 1;
				boolean trailing0 = true;
				int strip = 0;
				// place is position from end of String
				for (int place = 1; trailing0 && place <= places; place++) {
					// Loops over values.length, not fLabels.length, so the two null-segment labels
					// are never examined or stripped.
					for (int lab = 0; trailing0 && lab < values.length; lab++) {
						int index = (fLabels[lab].length() - place);
						// Check whether last digit is "0".
						if (!fLabels[lab].substring(index, index + 1).equals("0")) {
							trailing0 = false;
						}
					}
					if (trailing0) {
						strip++;
					}
				}
				// If all fractional digits are zero then strip the decimal separator too.
				if (strip == places) {
					strip++;
				}
				if (strip > 0) {
					for (int lab = 0; lab < values.length; lab++) {
						int lastIndex = fLabels[lab].length();
						fLabels[lab] = fLabels[lab].substring(0, lastIndex - strip);
					}
				}
			}
		}
	}

	/**
	 * Generates tick labels for a date scale.
	 */
	private void getDateLabels(Object[] values, int units, int baseSize) {
		// TODO Complete date support.
		// Repetitive axis labels, e.g. weekdays or months should display day names or month numbers.
		// Month names or numbers should be qualified by the year number if they change.
		Calendar calendar = Calendar.getInstance();

		// Default, use standard DateFormat and hope for the best.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

		// For date formats we need to know the time interval.
		switch (units) {

			// Years.
			case 1:
				simpleDateFormat.applyPattern("yyyy");
				for (int lab = 0; lab < values.length; lab++) {
					fLabels[lab] = simpleDateFormat.format(values[lab]);
				}
				break;

			// Months.
			case 2:

				// Month names are qualified by the year number if it changes.

				int lastYear = Integer.MIN_VALUE;

				for (int lab = 0; lab < values.length; lab++) {
					calendar.setTime((Date) values[lab]);
					int thisYear = calendar.get(Calendar.YEAR);
					if (thisYear != lastYear) {
						// A label carries the two-digit year only when the year differs from the
						// previous label's, e.g. Nov99, Dec, Jan00.
						simpleDateFormat.applyPattern("MMMyy");
						lastYear = thisYear;
					} else {
						simpleDateFormat.applyPattern("MMM");
					}
					fLabels[lab] = simpleDateFormat.format(values[lab]);
				}
				break;

			// Days.
			case 6:

				// If just a week of days show day of week.

				boolean dayNumbers = true;

				calendar.setTime((Date) values[0]);
				int firstDay = calendar.get(Calendar.DAY_OF_YEAR);
				calendar.setTime((Date) values[values.length - 1]);
				// DAY_OF_YEAR ignores the year, so a span that crosses a year boundary gives a
				// negative count and falls outside the one-week test.
				int days = (calendar.get(Calendar.DAY_OF_YEAR) - firstDay)
						+ 1;

				if (days >= 1 && days <= 7) {
					dayNumbers = false;
					simpleDateFormat.applyPattern("E");
				}

				int lastMonth = Integer.MIN_VALUE;

				for (int lab = 0; lab < values.length; lab++) {
					if (dayNumbers) {
						calendar.setTime((Date) values[lab]);
						int thisMonth = calendar.get(Calendar.MONTH);
						if (thisMonth != lastMonth) {
							simpleDateFormat.applyPattern("d MMM");
							lastMonth = thisMonth;
						} else {
							simpleDateFormat.applyPattern("d");
						}
					}
					fLabels[lab] = simpleDateFormat.format(values[lab]);
				}
				break;

			default:
				for (int lab = 0; lab < values.length; lab++) {
					fLabels[lab] = values[lab] + "";
				}
		}
	}

	/**
	 * Generates tick labels for a string based category scale.
	 * 
	 * @param values Set of all category values.
	 */
	private void getStringLabels(Object[] values) {
		// Add the descriptions.
		for (int lab = 0; lab < values.length; lab++) {
			fLabels[lab] = (values[lab] + "").trim();
		}
	}

	/**
	 * Calculates the positions for the scale labels, staggering them on two lines if necessary,
	 * and the position of the scale factor label. Also updates the preferred height.
	 * 
	 * @param width The width of the scale.
	 * @param update True if called after the values or offsets have changed.
	 */
	private void setScaleLabelPositions(int width, boolean update) {

		// A zero or negative width, such as the initial empty scale bounds, leaves every position
		// as it is.
		if (width <= 0)
			return;

		int nLabels;
		int[] labCentres;

		// If the offsets array has been set then calculate the label positions.
		if (fOffsets != null && fOffsets.length > 0) {

			// The copy is what labCentres aliases for continuous scales, so writing the null
			// label's centre into it leaves fOffsets untouched.
			int[] segBoundaries = getAdjustedOffsets();

			// For discrete scales, there is one fewer label than segment boundary offsets.
			nLabels = fDiscrete ? segBoundaries.length - 1 : segBoundaries.length;

			// Start with an array of integers as long as there are labels.
			labCentres = fDiscrete ? new int[nLabels] : segBoundaries;

			// labCentres holds the x positions of the centres of the labels. For non-discrete
			// scales it is the segment boundaries, for discrete scales the middles of the segments.
			if (fDiscrete) {
				for (int lab = 0; lab < nLabels; lab++) {
					labCentres[lab] = segBoundaries[lab] + (segBoundaries[lab + 1] - segBoundaries[lab]) / 2;
				}
			}
			// The label of a null segment is centred in that segment.
			else if (fHasNull) {
				// The last boundary label belongs to the null segment, so it is moved to the
				// middle of the final segment.
				labCentres[nLabels - 1] = segBoundaries[nLabels - 2]
						+ (segBoundaries[nLabels - 1] - segBoundaries[nLabels - 2]) / 2;
			}

			// Position of scale labels is fixed at bottom of scale, check whether they fit.
			labelsFit(labCentres, width);

			// Calculate vertical the position of the scale.
			int height = fontMetrics.getHeight();
			int descent = fontMetrics.getDescent();

			int y = height - descent; // first line baseline

			// Single line scale.
			if (fLines == 1) {
				for (int lab = 0; lab < nLabels; lab++) {
					fPositions[lab].y = y;
				}
			}

			// Two line scale, even-indexed labels on the first line.
			else {
				for (int lab = 0; lab < nLabels; lab += 2) {
					fPositions[lab].y = y;
				}

				// Second line.
				y = y + height;

				// Odd-indexed labels.
				for (int lab = 1; lab < nLabels; lab += 2) {
					fPositions[lab].y = y;
				}

				// If the scale has a NULL segment then its label is on the lower row (even index) if
				// there are an odd number of labels, otherwise it is at the top.
				if (fHasNull) {
					// In two-line layout the null label is moved to the other row, away from its
					// neighbour's row, to avoid a clash.
					if (nLabels % 2 == 0) {
						fPositions[nLabels - 1].y = fPositions[nLabels - 1].y
								- height;
					} else {
						fPositions[nLabels - 1].y = fPositions[nLabels - 1].y
								+ height;
					}
				}
			}

			/*
			 * The scale factor label goes below the labelled lines.
			 */
			if (fFactor != null) {
				fFactorPosition.x = fPositions[0].x;
				// The factor goes on its own line below all label lines, and preferredHeight
				// reserves one extra line for it.
				fFactorPosition.y = fPositions[0].y + (fLines * height);
				fFactorWidth = fontMetrics.getAverageCharWidth() * fFactor.length();
			}

			// Update preferred height (factor goes on separate line).
			int totalHeight = (fLines * height);
			if (fFactor != null) {
				totalHeight += height;
			}
			preferredHeight = totalHeight;
		}
	}

	/**
	 * Returns a copy of the offsets, so that the labels can be positioned without
	 * altering the offsets instance variable.
	 * 
	 * @return   A copy of the offsets.
	 */
	private int[] getAdjustedOffsets() {
		int[] aOffsets = new int[fOffsets.length];

		for (int off = 0; off < aOffsets.length; off++) {
			aOffsets[off] = fOffsets[off];
		}

		return aOffsets;
	}

	/**
	 * Positions the scale labels centred at labCentres and determines whether they can be
	 * displayed on one line without collision, otherwise sets two lines of labels.
	 * 
	 * @param labCentres The x values of the centres of the labels to be used.
	 * @param width The width of the scale.
	 * @return          True if the labels fit on the chosen number of lines.
	 */
	private boolean labelsFit(int[] labCentres, int width) {

		boolean fit = true;
		int nLabels = labCentres.length;

		// Store the widths of the scale labels temporarily in y.
		for (int lab = 0; lab < nLabels; lab++) {
			// Label widths are parked in fPositions[].y while fitting; callers must overwrite y
			// with a baseline afterwards, as setScaleLabelPositions does for every label.
			fPositions[lab].y = fontMetrics.getAverageCharWidth() * fLabels[lab].length();
			fPositions[lab].x = labCentres[lab] - (fPositions[lab].y / 2);
		}

		// Reposition first (leftmost) label if it comes within 3 pixels of the left hand edge.
		fPositions[0].x = Math.max(3, fPositions[0].x);

		// Reposition last (rightmost) label if it comes within 5 pixels of the right hand end of the segmentor scale.
		int end = fPositions[nLabels - 1].x + fPositions[nLabels - 1].y;
		// Shifts the rightmost label left so it ends at least 5 pixels before the right edge.
		if (end + 5 > width) {
			fPositions[nLabels - 1].x -= (end + 5 - width);
		}

		// Now determine whether the scale labels fit on 1 or 2 lines.

		fLines = 1;

		// Always ignore the NULL label if there is one. It should always be positioned off the scale.
		int lastLabel = fHasNull ? nLabels - 2 : nLabels;

		for (int lab = 1; fit && lab < lastLabel; lab++) {
			// Labels collide when one ends at or beyond the start x of the next; touching counts
			// as a collision.
			if (fPositions[lab - 1].x + fPositions[lab - 1].y >= fPositions[lab].x)
				fit = false;
		}

		if (fit) {
			// Check that the NULL label doesn't bump into the label to the left of it.
			if (fHasNull) {
				fit = fPositions[lastLabel - 1].x + fPositions[lastLabel - 1].y < fPositions[nLabels - 1].x;
			}
		}

		// If the labels didn't fit on a single line then try two lines.
		if (fit == false) {
			// Two lines are used whether or not the staggered check passes; the return value only
			// reports whether the labels fit.
			fit = true;
			fLines = 2;

			// Check the even-indexed labels.
			for (int lab = 2; fit && lab < lastLabel; lab += 2) {
				if (fPositions[lab - 2].x + fPositions[lab - 2].y >= fPositions[lab].x)
					fit = false;
			}

			// Check the odd-indexed labels.
			for (int lab = 3; fit && lab < lastLabel; lab += 2) {
				if (fPositions[lab - 2].x + fPositions[lab - 2].y >= fPositions[lab].x)
					fit = false;
			}

			// Check that the NULL label doesn't bump into the label to the left of it.
			if (fit && fHasNull) {
				fit = fPositions[lastLabel - 2].x + fPositions[lastLabel - 2].y < fPositions[nLabels - 1].x;
			}
		}

		return fit;
	}

}
