/*
 * Builds a detail view with a flyout palette of search and filter panels next to a read-only
 * styled text area, and connects their buttons to it. Highlight search colours every match
 * directly in the text, while filter and reset are handed to subclasses through the abstract
 * update methods. The listeners attached at the end of createDetailSection rely on both panel
 * fields having been set, which happens only inside the provider's createPaletteViewer;
 * setObjectTypes depends on the filter panel in the same way.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.apg.zos.ui.FlyoutPanel;
import com.ibm.datatools.dsoe.apg.zos.ui.IPaletteViewProvider;
import com.ibm.db2zos.osc.sc.apg.ui.OutlookBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public abstract class TabHandler4DetailUtil {
	
	/**
	 * Ratio of the first system resolution value to 1024. For example, 1280 gives 1.25, which
	 * makes TEXTAREALENGTH 200 * 1.25 = 250 after truncation.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0]/1024.0f; 
	private static int TEXTAREALENGTH = (int) (200 *rate);

	private SashForm sashForm;

	private StyledText detail;

	private ReportSearchPanel reportSearchPanel;

	private ReportFilterPanel reportFilterPanel;
	
	/**
	 * Creates the search/filter palette and the detail text area.
	 * @param parent
	 */
	public void createDetailSection(Composite parent)
	{
		// The provider keeps the OutlookBar so getPaletteView can return it, and it also fills in
		// the outer class's two panel fields.
		IPaletteViewProvider provider = new IPaletteViewProvider(){
			private OutlookBar outlookBar;
			public Control createPaletteViewer(Composite parent)
			{
				outlookBar = new OutlookBar(parent, SWT.FLAT);

				reportSearchPanel = new ReportSearchPanel();
				reportSearchPanel.createPartControl(outlookBar);
				outlookBar.addOutlookBarItem(OSCUIMessages.SADETAILTAB_SEARCH, ImageEntry.createImage("browse.gif"), reportSearchPanel.getForm(),
						OSCUIMessages.SADETAILTAB_SEARCH);
				
				reportFilterPanel = new ReportFilterPanel();
				reportFilterPanel.createPartControl(outlookBar);
				outlookBar.addOutlookBarItem(OSCUIMessages.SADETAILTAB_FILTER, ImageEntry.createImage("filter.gif"),
						reportFilterPanel.getForm(), OSCUIMessages.SADETAILTAB_FILTER);
				
				// Opens the first slat, the search panel, because it was added first.
				outlookBar.setCurrentSlat(0);

				return outlookBar;

			}

			public Control getPaletteView()
			{
				return outlookBar;
			}
			
		};
		FlyoutPanel flyoutPanel = new FlyoutPanel(parent, SWT.FLAT, provider, null);
		
		Composite apgContainer = new Composite(flyoutPanel, SWT.FLAT);
		
		flyoutPanel.setRightControl(apgContainer);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 300;
		flyoutPanel.setLayoutData(data);
		flyoutPanel.setPaletteWidth(250);
		apgContainer.setLayout(new FillLayout());

		detail = new StyledText(apgContainer, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// Passes the text widget to the subclass so the subclass can fill it, and the update
		// methods act on it later.
		setStyleText4Parent(detail);
		detail.setBackground(ImageEntry.COLOR_LIST_BACKGROUND);

		
		// Context menu whose select-all and copy items act on the detail text.
		Menu menu = new Menu(detail.getShell());
		MenuItem selectAllMenuItem = new MenuItem(menu, SWT.PUSH);
		selectAllMenuItem.setText(OSCUIMessages.WIZARD_SELECTALL);
		
		selectAllMenuItem.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				detail.selectAll();
			}

		});
		MenuItem copyMenuItem = new MenuItem(menu, SWT.PUSH);
		copyMenuItem.setText(OSCUIMessages.SATAB_ACTION_COPY);
		copyMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				detail.copy();
			}
		});

		detail.setMenu(menu);
		
		reportSearchPanel.addHightLightButtonListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				Button hightLightButton = (Button) e.getSource();
				if (hightLightButton.getSelection())
				{
					if (detail != null && !detail.isDisposed())
					{
						// Each match adds one range covering it; for example, the keyword ab in
						// xaby gives start 1 and length 2. The complete list replaces any earlier
						// highlighting.
						Pattern pattern = PatternConstructor.createPattern(reportSearchPanel.getKeyword(), reportSearchPanel.isCaseSensitive(), reportSearchPanel.isRegexSearch());
						Matcher matcher = pattern.matcher(detail.getText());
						
						List<StyleRange> styleRangeList = new ArrayList<StyleRange>();
						
						while (matcher.find())
						{
							styleRangeList.add(getHighlightStyle(matcher.start(), matcher.end() - matcher.start()));
						}
						
						detail.setStyleRanges(styleRangeList.toArray(new StyleRange[styleRangeList.size()]));
					}
				}
				else
				{
					// Clearing the check box removes all highlighting.
					detail.setStyleRanges(new StyleRange[]{});
				}
					
			}

			private StyleRange getHighlightStyle(int startOffset, int length)
			{

				StyleRange styleRange = new StyleRange();

				styleRange.start = startOffset;

				styleRange.length = length;

				// Uses yellow normally and the list-selection colour in high contrast mode, so the
				// highlight stays visible under the system theme.
				if (!Display.getCurrent().getHighContrast())
				{
					styleRange.background = Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);

				}
				else
				{
					styleRange.background = Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION);
				}

				return styleRange;
			}
			
		});
		
		reportFilterPanel.addFilterButtonListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				Pattern pattern = null;
				{
					// Filtering is left to the subclass, which receives the pattern built from the
					// panel's keyword and options plus the selected node type.
					pattern = PatternConstructor.createPattern(reportFilterPanel.getKeyword(), reportFilterPanel.isCaseSensitive(), reportFilterPanel.isRegexSearch());
					update(pattern, reportFilterPanel.getNodeType());
				}

			}
			
		});
		
		reportFilterPanel.addResetButtonListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e)
			{
				// Reset hands control back to the subclass's no-argument update.
				update();
			}
			
		});
	}

	private void createOutlookBar(SashForm sashForm)
	{
	}

	public void setObjectTypes(Object[] objectTypes)
	{
		// Requires createDetailSection to have run first, because the filter panel is created
		// there.
		reportFilterPanel.setObjectTypes(objectTypes);
	}

	/**
	 * Set sashForm attribute
	 * @param sashForm
	 */
	protected abstract void setSashForm4Parent(SashForm sashForm);
	/**
	 * Set styleText attribute
	 * @param styleText
	 */
	protected abstract void setStyleText4Parent(StyledText styleText);
	protected abstract void update(Pattern pattern, Object nodeType);
	protected abstract void update();

}
