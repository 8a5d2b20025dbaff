/*
 * Builds a collapsible section widget. The header row holds a twistie, a bold time-of-day label
 * and a wrapping text label. Below it sit a content area and a bold "Timestamp:" row, and both are
 * shown only while the section is expanded. A click on the twistie, the time label or the text
 * calls toggleByEvent, which notifies registered expansion listeners before and after calling
 * setExpanded. setExpanded stores the flag and relays out, while the private setExpandedd hides
 * the two lower rows and sets their heights to zero. A single Date object is reused for every
 * timestamp update.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.icu.text.DateFormat;

import java.util.Date;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Twistie;

public class SectionWithTimestamp extends Composite implements ISection {

	public static int cCounter = 0;

	protected Twistie mTwistie;

	protected Label mTime;

	protected Label mText;

	protected Composite mContent;

	protected Label mTimestampLabel;

	protected Text mTimestampText;

	/**
	 * Mirrors the twistie state. It starts collapsed, so init must apply the collapsed look itself
	 * before the first layout.
	 */
	private boolean mExpanded = false;

	/**
	 * Holds the listeners from addExpansionListener. toggleByEvent takes a snapshot with
	 * getListeners, so adding or removing listeners during notification does not change the
	 * current round.
	 */
	private ListenerList mListener;

	/**
	 * Created on the first setTimestamp and then changed in place rather than replaced.
	 */
	private Date mTimestamp;

	public SectionWithTimestamp(Composite parent, int style,
			final int secondSectionStyle, long timestamp) {
		super(parent, style);
		init(secondSectionStyle, timestamp);
	}

	public SectionWithTimestamp(Composite parent, long timestamp) {
		this(parent, SWT.NONE, SWT.NONE, timestamp);
	}

	/**
	 * Children are created in grid order because the three-column layout places them row by row.
	 * The twistie, the time and the text fill row one, then the content and timestamp composites
	 * each span all three columns.
	 */
	protected void init(final int secondSectionStyle, long timestamp) {
		mListener = new ListenerList();

		final HyperlinkAdapter adapter = new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				toggleByEvent();
			}
		};

		GridLayout gLayout = new GridLayout(3, false);
		gLayout.marginWidth = 0;
		gLayout.marginHeight = 0;
		gLayout.verticalSpacing = 0;

		setLayout(gLayout);

		mTwistie = new Twistie(this, SWT.NONE);
		mTwistie.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING,
				false, false));
		mTwistie.addHyperlinkListener(adapter);

		mTime = WidgetFactory.createLabel(this, null);
		mTime.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false,
				false));
		Font initialFont = mTime.getFont();
		FontData[] firstSectionFontData = initialFont.getFontData();
		// Takes a bold variant of the label's default font from the JFace font registry, which
		// manages its lifetime. The same font is reused for the "Timestamp:" caption.
		final Font boldFont = JFaceResources.getFontRegistry().getBold(
				firstSectionFontData[0].getName());
		mTime.setFont(boldFont);
		mTime.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false,
				false));
		// The anonymous ToggleListener registers itself on the label in its constructor, so no
		// reference to it needs to be kept.
		new ToggleListener(mTime) {

			protected void toggle() {
				toggleByEvent();
			}
		};

		mText = WidgetFactory.createLabel(this, SWT.WRAP, null);
		mText.setCapture(false);

		GridData textLData = new GridData(SWT.FILL, SWT.BEGINNING, true, false,
				1, 1);
		// Caps the preferred width so long messages wrap at about 350 pixels instead of widening
		// the whole section.
		textLData.widthHint = 350;
		mText.setLayoutData(textLData);
		new ToggleListener(mText) {

			protected void toggle() {
				toggleByEvent();
			}
		};

		// level 2 section _content
		mContent = new Composite(this, secondSectionStyle);
		GridData contentData = new GridData(SWT.FILL, SWT.FILL, true, true, 3,
				1);
		mContent.setLayoutData(contentData);

		Composite timestampComp = new Composite(this, SWT.NONE);
		timestampComp.setLayoutData(new GridData(SWT.BEGINNING,
				SWT.BEGINNING, false, false, 3, 1));

		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		timestampComp.setLayout(gridLayout);

		mTimestampLabel = new Label(timestampComp, SWT.NONE);
		mTimestampLabel.setText("Timestamp:");
		mTimestampLabel.setFont(boldFont);
		mTimestampLabel.setLayoutData(new GridData(SWT.BEGINNING,
				SWT.BEGINNING, false, false));
		mTimestampText = WidgetFactory.createLabelText(timestampComp, null);
		mTimestampText.setLayoutData(new GridData(SWT.BEGINNING,
				SWT.BEGINNING, false, false));
		
		// Must come after mTime and mTimestampText exist, because setTimestamp writes to both.
		setTimestamp(timestamp);

		// Centres the twistie against the bold time label; -1 means an unconstrained preferred
		// size. For example, a 20-pixel label and a 12-pixel twistie give an indent of (20-12)/2 =
		// 4.
		final int timeHeight = mTime.computeSize(-1, -1).y;
		final int twistieHeight = mTwistie.computeSize(-1, -1).y;

		if (timeHeight > twistieHeight) {
			((GridData) mTwistie.getLayoutData()).verticalIndent = (timeHeight - twistieHeight) / 2;
		}

		// Applies the collapsed state directly, because setExpanded would do nothing while
		// mExpanded already equals its argument.
		setExpandedd(mExpanded);
	}

	/**
	 * The header shows only the time of day plus a colon, while the hidden detail row shows the
	 * full date and time, both in the default locale format.
	 */
	public void setTimestamp(long timestamp) {
		if (mTimestamp == null) {
			mTimestamp = new Date(timestamp);
		} else {
			mTimestamp.setTime(timestamp);
		}
		mTime.setText(DateFormat.getTimeInstance().format(mTimestamp) + ':');
		mTimestampText.setText(DateFormat.getDateTimeInstance().format(mTimestamp));
	}

	public void setText(String text) {
		mText.setText(text);
	}

	public Composite getContent() {
		return mContent;
	}

	/**
	 * Returns early when nothing changes. layout() is needed because the new height hints only
	 * take effect on the next layout pass.
	 */
	public void setExpanded(boolean expanded) {
		if (mExpanded != expanded) {
			setExpandedd(expanded);
			mExpanded = expanded;

			layout();
		}
	}

	/**
	 * Hiding alone would leave empty space, so when collapsed the height hint is also set to 0,
	 * and when expanded it goes back to SWT.DEFAULT, the natural height. This relies on both
	 * composites carrying GridData, as init sets up.
	 */
	private void setExpandedd(boolean expanded) {
		mTwistie.setExpanded(expanded);
		mContent.setVisible(expanded);
		((GridData) mContent.getLayoutData()).heightHint = expanded ? SWT.DEFAULT
				: 0;
		// The parent of mTimestampText is the two-column timestamp composite built in init.
		mTimestampText.getParent().setVisible(expanded);
		((GridData) mTimestampText.getParent().getLayoutData()).heightHint = expanded ? SWT.DEFAULT
				: 0;
	}

	public boolean isExpanded() {
		return mExpanded;
	}

	public void addExpansionListener(IExpansionListener listener) {
		mListener.add(listener);
	}

	public void removeExpansionListener(IExpansionListener listener) {
		mListener.remove(listener);
	}

	/**
	 * Calls go in this order: expansionStateChanging with the new state, then the state change and
	 * relayout, then expansionStateChanged with the same event object. No event is built when no
	 * listener is registered.
	 */
	private void toggleByEvent() {
		final boolean newState = !mExpanded;
		ExpansionEvent e = null;

		final Object[] listeners = mListener.getListeners();
		if (listeners.length > 0) {
			e = new ExpansionEvent(this, newState);

			for (Object listener : listeners) {
				((IExpansionListener) listener).expansionStateChanging(e);
			}
		}

		setExpanded(newState);

		if (e != null) {
			for (Object listener : listeners) {
				((IExpansionListener) listener).expansionStateChanged(e);
			}
		}
	}

	/**
	 * Pushes the colour to each child created in init, including the timestamp row's composite, so
	 * every part of the section gets the same colour.
	 */
	public void setForeground(Color fg) {
		super.setForeground(fg);
		mTwistie.setForeground(fg);
		mTime.setForeground(fg);
		mText.setForeground(fg);
		mContent.setForeground(fg);
		mTimestampLabel.setForeground(fg);
		mTimestampText.setForeground(fg);
		mTimestampText.getParent().setForeground(fg);
	}

	public void setBackground(Color bg) {
		super.setBackground(bg);
		mTwistie.setBackground(bg);
		mTime.setBackground(bg);
		mText.setBackground(bg);
		mContent.setBackground(bg);
		mTimestampLabel.setBackground(bg);
		mTimestampText.setBackground(bg);
		mTimestampText.getParent().setBackground(bg);
	}
}
