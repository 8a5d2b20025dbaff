/*
 * Backs a tabbed property section for an ER diagram that controls virtual page breaks and offers
 * print and print preview links. The break settings are on/off, line colour, percentage scaling or
 * fit to a number of pages wide and tall, and intersection warnings. createControls builds the
 * widgets and routes every button through selectionListener to doSelection and every text field
 * through focusListener to doModify, which tell controls apart by their "Name" data tag. Settings
 * are written through vpb as string values under the keys below and read back with
 * getAnnotationValue. refresh uses those values to restore the controls and replay doSelection,
 * then registers the preference listener. handleVirtualPageBreaks, handleAdjustRadio and
 * handleFitToRadio keep control enablement in step and push the chosen mode into vpb, while
 * fitToPage and intScale decide what the print links send.
 */
package com.ibm.datatools.project.ui.rda.extensions.properties;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.core.providers.ProjectExplorerPrintActionHelper;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.util.VirtualPageBreaks;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.project.ui.rda.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview.PrintPreviewHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.PrintHelperUtil;
import org.eclipse.gmf.runtime.diagram.ui.properties.internal.l10n.DiagramUIPropertiesImages;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.appearance.ColorPalettePopup;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PrintPreference extends AbstractSection{
	/**
	 * Display texts for the group title, buttons, labels and hyperlinks, all taken from
	 * ResourceLoader.
	 */
	private static final String VIRTUAL_PAGE_BREAKS = ResourceLoader.DATATOOLS_ER_UI_VIRTUAL_PAGE_BREAKS;
	private static final String DISPLAY_VIRTUAL_PAGE_BREAKS = ResourceLoader.DATATOOLS_ER_UI_DISPLAY_VIRTUAL_PAGE_BREAKS;
	private static final String ADJUST_SCALING_PERCENTAGE = ResourceLoader.DATATOOLS_ER_UI_SCALING_PERCENTAGE;
	private static final String FIT_TO = ResourceLoader.DATATOOLS_ER_UI_FIT_TO;
	private static final String PAGES_WIDE = ResourceLoader.DATATOOLS_ER_UI_PAGES_WIDE;
	private static final String PAGES_TALL = ResourceLoader.DATATOOLS_ER_UI_PAGES_TALL;
	private static final String DISPLAY_WARNINGS = ResourceLoader.DATATOOLS_ER_UI_DISPLAY_WARNINGS_ON_INTERSECTION;
	private static final String PRINT = ResourceLoader.DATATOOLS_ER_UI_PRINT;
	private static final String PRINT_PREVIEW = ResourceLoader.DATATOOLS_ER_UI_PRINT_PREVIEW;

	//These will be stored in the Notation EAnnotation
	private static final String VIRTUAL_PAGE_BREAKS_CMD = "DISPLAY VIRTUAL PAGE BREAKS";
	/**
	 * Keys passed as the second argument of vpb.setDisplayVirtualPageBreaks and to
	 * getAnnotationValue; every value under them is a string, such as "true", "false", "150" or a
	 * colour integer in decimal.
	 */
	private static final String DISPLAY_VIRTUAL_PB = "DISPLAY VPB";
	private static final String SCALING_OPTION = "SCALING OPTION";
	private static final String SCALING_VALUE = "SCALING VALUE";
	private static final String FIT_TO_PAGE_OPTION = "FIT TO PAGE OPTION";
	private static final String PAGES_WIDE_OPTION = "PAGES WIDE OPTION";
	private static final String PAGES_TALL_OPTION = "PAGES TALL OPTION";
	private static final String DISPLAY_WARNINGS_OPTION = "DISPLAY WARNINGS";
	private static final String LINE_COLOR_VALUE = "LINE COLOR";

	/**
	 * Created when the section is constructed and released in dispose(); setButtonLineColor
	 * disposes LINE_COLOR_IMAGE as soon as createControls swaps in the colour overlay, and the
	 * later call in dispose is harmless because disposeImage skips disposed images.
	 */
	private Image LINE_COLOR_IMAGE = new Image(Display.getCurrent(), ImageDescription.getLineColorDescriptor().getImageData());
	private Image PRINT_PREVIEW_IMAGE = new Image(Display.getCurrent(), ImageDescription.getPrintPreviewDescriptor().getImageData());
	private Image PRINT_IMAGE = new Image(Display.getCurrent(),ImageDescription.getPrintDescriptor().getImageData());


	private Text textWide;
	private Text textScale;
	private Text textTall;
	private Button displayWarnings;
	private Button fitToRadio;
	private Button adjustRadio;
	private Button displayPageBreaks;
	private Label pagesWideLabel;
	private Label pagesTallLabel;


	/**
	 * intScale is the percentage the print links use when fitToPage is false, and doModify
	 * compares new scale text against it; fitToPage is switched only by handleFitToRadio and
	 * handleAdjustRadio.
	 */
	protected double userScale = 1.0;
	private int intScale = 100;
	private boolean fitToPage = false;
    /**
     * Replaced in refresh by the hint of the diagram's root edit part; dispose reads it to find
     * the store to detach the listener from.
     */
    private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

    /**
     * A single instance, so the object added to the stores in refresh is the same one dispose
     * removes.
     */
    private PreferenceStoreListener listener = new PreferenceStoreListener();
    /**
     * Stays null until refresh or handleVirtualPageBreaks fetches it from the ERDiagramEditPart;
     * doSelection and doModify use it without a null check, so they rely on one of those having
     * run first.
     */
    private VirtualPageBreaks vpb = null;

    private Color lineColor = ColorConstants.blue;
    private Button lineColorButton;

	/**
	 * Default line colour, converted by FigureUtilities for the button overlay and written in
	 * decimal under LINE_COLOR_VALUE when the palette's default is picked.
	 */
	private static final int  BLUE_RGB = 0X00FF0000;

    public static final String MARKER_OBJ_ATTR = "objectId";
    /**
     * Called on every refresh; the store comes from whichever preferencesHint refresh has just
     * taken from the root edit part.
     */
    private void initPreferenceStoreListener() {
        IPreferenceStore preferenceStore = (IPreferenceStore)preferencesHint.getPreferenceStore();
        preferenceStore.addPropertyChangeListener(listener);
    }

    /**
     * Shared by every button in the section; doSelection picks the branch from the button's "Name"
     * tag.
     */
    private Listener selectionListener = new Listener(){
		public void handleEvent(Event e) {
				doSelection((Button)e.widget);
		}
	};

	/**
	 * Attached to FocusOut and DefaultSelection (Enter) of the three text fields, so an edit is
	 * committed when the user leaves the field or presses Enter.
	 */
	private Listener focusListener = new TextChangeListener(){
		@Override
		public void changeProperty(Event e) {
			onLeaveText(e);
		}
	};

	/**
	 * Casts to Text because focusListener is only added to Text widgets.
	 */
	public void onLeaveText(Event e) {
		doModify((Text)e.widget);
	};

	private DiagramRootEditPart diagramRP;
	/**
	 * Holds the metrics measured by the most recent layoutWidth call.
	 */
	FontMetrics fontMetrics;

	@Override
	public void aboutToBeShown(){
		refresh();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage){

		// factory is an inherited field; it is needed later for the hyperlinks in the right
		// column.
		factory = tabbedPropertySheetPage.getWidgetFactory();

		//Two huge composites.  One on the left for the ERD settings
		//One on the right for links to the print/print preview.
		parent.setLayout(new GridLayout(2, false));

		parent.setLayoutData(new GridData(GridData.FILL_BOTH));


		Composite leftComposite = new Composite(parent, SWT.NONE);

		leftComposite.setLayout(new GridLayout());
		leftComposite.setBackground(parent.getBackground());
		leftComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group scalingGroup = group(leftComposite,VIRTUAL_PAGE_BREAKS);
		scalingGroup.setLayout(new GridLayout(2, false));
		scalingGroup.setBackground(leftComposite.getBackground());
		// Replaces the two-column layout set just above with an eight-column one with margins; the
		// spans below fill rows of eight, for example 5 + 3 for the checkbox and colour button,
		// and 2 + 2 + 1 + 3 for the scaling row.
		layout(scalingGroup, 8);

		displayPageBreaks = new Button(scalingGroup, SWT.CHECK);
		displayPageBreaks.setText(DISPLAY_VIRTUAL_PAGE_BREAKS);
		displayPageBreaks.addListener(SWT.Selection,selectionListener);
		// The "Name" tag is the key doSelection switches on; the other controls get their own tags
		// the same way.
		displayPageBreaks.setData("Name","DVPB");
		layoutSpanHorizontal(displayPageBreaks,5);

		lineColorButton = new Button(scalingGroup,SWT.PUSH);
		lineColorButton.setImage(LINE_COLOR_IMAGE);
		// setButtonLineColor disposes the image just set on the button and replaces it with the
		// stock icon overlaid with the default colour bar.
		setButtonLineColor(new Integer(BLUE_RGB));
		lineColorButton.setToolTipText(ResourceLoader.DATATOOLS_ER_UI_COLOR_ICON_TOOLTIP);
		lineColorButton.addListener(SWT.Selection, selectionListener);
		// Frees whatever overlay the button holds when it is disposed; disposeImage leaves the
		// registry's stock icon alone.
		lineColorButton.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				disposeImage(lineColorButton.getImage());
			}
		});
		lineColorButton.setData("Name","LC");
		// Every control that depends on page breaks starts disabled; handleVirtualPageBreaks
		// enables them once DVPB is checked.
		lineColorButton.setEnabled(false);
		layoutSpanHorizontal(lineColorButton, 3);

		layoutSpanHorizontal(blank(scalingGroup), 2);

		adjustRadio = new Button(scalingGroup, SWT.RADIO);
		adjustRadio.setText(ADJUST_SCALING_PERCENTAGE);
		adjustRadio.setEnabled(false);
		adjustRadio.addListener(SWT.Selection,selectionListener);
		adjustRadio.setData("Name","AR");
		layoutSpanHorizontal(adjustRadio,2);

		textScale = new Text(scalingGroup, SWT.BORDER | SWT.SINGLE);
		layoutFillHorizontal(textScale, false);
		layoutWidth(textScale,10);
		// Starting texts "100", "1" and "1" match the initial intScale of 100 until refresh loads
		// stored values.
		textScale.setText("100");
		textScale.setEnabled(false);
		textScale.setData("Name","TS");
		textScale.addListener(SWT.FocusOut, focusListener);
		textScale.addListener(SWT.DefaultSelection, focusListener);
		layoutSpanHorizontal(blank(scalingGroup), 3);

		layoutSpanHorizontal(blank(scalingGroup), 2);
		//Fit to
		fitToRadio = new Button(scalingGroup,SWT.RADIO);
		fitToRadio.setText(FIT_TO);
		fitToRadio.setEnabled(false);
		fitToRadio.addListener(SWT.Selection,selectionListener);
		fitToRadio.setData("Name","FTR");

		pagesWideLabel = label(scalingGroup,PAGES_WIDE);
		pagesWideLabel.setEnabled(false);

		layoutHorizontalIndent(layoutAlignRight(pagesWideLabel));
		textWide = new Text(scalingGroup, SWT.BORDER | SWT.SINGLE);
		layoutFillHorizontal(textWide, false);
		layoutWidth(textWide,10);
		textWide.setText("1");
		textWide.setData("Name","TW");
		textWide.addListener(SWT.FocusOut, focusListener);
		textWide.addListener(SWT.DefaultSelection, focusListener);
		textWide.setEnabled(false);

		pagesTallLabel = label(scalingGroup, PAGES_TALL);
		pagesTallLabel.setEnabled(false);

		layoutHorizontalIndent(layoutAlignRight(pagesTallLabel));

		textTall = text(scalingGroup, 10);
		textTall.setText("1");
		textTall.setEnabled(false);
		textTall.setData("Name","TT");
		textTall.addListener(SWT.FocusOut, focusListener);
		textTall.addListener(SWT.DefaultSelection, focusListener);
		layoutSpanHorizontal(blank(scalingGroup), 1);

		layoutSpanHorizontal(blank(scalingGroup), 2);
		//Display Warnings on Page Intersection
		displayWarnings = new Button(scalingGroup, SWT.CHECK);
		displayWarnings.setText(DISPLAY_WARNINGS);
		displayWarnings.setEnabled(false);
		displayWarnings.setData("Name","DW");
		displayWarnings.addListener(SWT.Selection,selectionListener);
		layoutSpanHorizontal(displayWarnings, 5);

		// Percentage scaling is the starting mode; programmatic setSelection does not clear the
		// other radio, so refresh sets both radios explicitly from the annotation.
		adjustRadio.setSelection(true);

		//Right hand side with links for print and print preview
		Composite rightComposite = new Composite(parent,SWT.NONE);
		rightComposite.setLayout(new GridLayout());
		rightComposite.setBackground(parent.getBackground());
		rightComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		ImageHyperlink printHyperLink = factory.createImageHyperlink(rightComposite,SWT.NONE);
		printHyperLink.setText(PRINT);
		printHyperLink.setToolTipText(PRINT);
		printHyperLink.setImage(PRINT_IMAGE);
		layoutSpanHorizontal(printHyperLink,1);

		printHyperLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				ProjectExplorerPrintActionHelper printActionHelper = new ProjectExplorerPrintActionHelper();
				// Parses the current field texts rather than the stored annotation values, so the
				// print uses what is on screen.
				if (fitToPage) {
					PrintHelperUtil.setScaleToHeight(Integer.parseInt(textTall.getText()));
        			PrintHelperUtil.setScaleToWidth(Integer.parseInt(textWide.getText()));
				}
				else {
					PrintHelperUtil.setScale(getScaleInt());
				}

				// The editor to print is reached through the active window, its active page and
				// the active part's site page.
				printActionHelper.doPrint(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getPage().getActiveEditor());
			}
		});
		
		layoutSpanHorizontal(printHyperLink,1);

		ImageHyperlink printPreviewHyperLink = factory.createImageHyperlink(rightComposite,SWT.NONE);
		printPreviewHyperLink.setText(PRINT_PREVIEW);
		printPreviewHyperLink.setToolTipText(PRINT_PREVIEW);
		printPreviewHyperLink.setImage(PRINT_PREVIEW_IMAGE);
		layoutSpanHorizontal(printPreviewHyperLink,1);

		// Preview is given fit-to-page values both on the helper and on PrintHelperUtil.
		// Percentage mode uses the cached intScale, which is updated when a scale value is
		// accepted in doModify or applied in handleAdjustRadio.
		printPreviewHyperLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				PrintPreviewHelper helper = new PrintPreviewHelper();
				if (fitToPage) {
					helper.setFitToPage(Integer.parseInt(textWide.getText()), Integer.parseInt(textTall.getText()));
					PrintHelperUtil.setScaleToHeight(Integer.parseInt(textTall.getText()));
					PrintHelperUtil.setScaleToWidth(Integer.parseInt(textWide.getText()));
				}
				else {
					helper.setPercentScaling(getScaleInt());
				}

				helper.doPrintPreview(new ProjectExplorerPrintActionHelper());
			}
		});

	}

	/**
	 * Returns null for a null viewer so refresh and dispose can skip the viewer store.
	 */
	protected IPreferenceStore getWorkspaceViewerPreferences(DiagramGraphicalViewer viewer) {
        if (viewer == null) {
            return null;
        }
        return viewer.getWorkspaceViewerPreferenceStore();
    }

	/**
	 * @param colorInteger
	 */
	private void setButtonLineColor(int colorInteger) {
		Image overlyedImage =
				new ColorOverlayImageDescriptor(DiagramUIPropertiesImages.DESC_LINE_COLOR.getImageData(), FigureUtilities.integerToRGB(colorInteger)).createImage();
		disposeImage(lineColorButton.getImage());
		lineColorButton.setImage(overlyedImage);
		lineColor =
			FigureUtilities.integerToColor(colorInteger);
	}

	private void handleVirtualPageBreaks(Boolean selected) {
		// The cast requires the section's edit part to be an ERDiagramEditPart.
		if (vpb == null) vpb = ((ERDiagramEditPart)diagramEditPart).getVirtualPageBreak();
		// When on, both radios become usable, but only the text fields belonging to the selected
		// radio are enabled, so a disabled scale field stays disabled in fit mode.
		if (selected) {
			displayWarnings.setEnabled(true);
			lineColorButton.setEnabled(true);
			adjustRadio.setEnabled(true);
			fitToRadio.setEnabled(true);

			if (adjustRadio.getSelection()) {
				textScale.setEnabled(true);
			}

			if (fitToRadio.getSelection()) {
				pagesWideLabel.setEnabled(true);
				pagesTallLabel.setEnabled(true);
				textWide.setEnabled(true);
				textTall.setEnabled(true);
			}
			// diagramRP is set only by refresh, so before the first refresh the breaks are not
			// redrawn here.
			if (diagramRP != null) vpb.refresh();
		} else {
			//Turning it off!
			displayWarnings.setSelection(false);

			displayWarnings.setEnabled(false);
			lineColorButton.setEnabled(false);
			adjustRadio.setEnabled(false);
			fitToRadio.setEnabled(false);
			textScale.setEnabled(false);
			pagesTallLabel.setEnabled(false);
			pagesWideLabel.setEnabled(false);
			textWide.setEnabled(false);
			textTall.setEnabled(false);

			vpb.clearVirtualPageBreaks(diagramRP);

			// Keeps the stored warnings flag false, matching the checkbox cleared above, so a
			// later refresh does not tick it again.
			vpb.setDisplayVirtualPageBreaks("false", DISPLAY_WARNINGS_OPTION);

            vpb.removePageWarnings();
		}
	}

	/**
	 * Replaces vpb with a new VirtualPageBreaks built over the current edit part, rather than the
	 * one the edit part supplies.
	 */
	private void setupVirtualPageBreaks() {

		vpb = new VirtualPageBreaks(diagramEditPart);
	}

	/**
	 * Deselection is ignored because the other radio's handler resets the controls. A non-numeric
	 * width or height throws from the parse after fitToPage is already true, and doSelection's
	 * catch swallows it, so the page breaks are not re-applied.
	 */
	private void handleFitToRadio(Boolean selected) {
		if (selected) {
			textWide.setEnabled(true);
			textTall.setEnabled(true);
			pagesTallLabel.setEnabled(true);
			pagesWideLabel.setEnabled(true);
			textScale.setEnabled(false);
			fitToPage = true;

			vpb.setFitToPage(Integer.parseInt(textWide.getText()),Integer.parseInt(textTall.getText()));


			handleVirtualPageBreaks(displayPageBreaks.getSelection());
		}
	}

	/**
	 * Pushes the scale text into both vpb and intScale; for example "150" gives setUserScale(150)
	 * and intScale 150, which the print links then send.
	 */
	private void handleAdjustRadio(Boolean selected) {
			if (selected) {
				pagesTallLabel.setEnabled(false);
				pagesWideLabel.setEnabled(false);
				textWide.setEnabled(false);
				textTall.setEnabled(false);

				textScale.setEnabled(true);

				fitToPage = false;

				vpb.setUserScale(Integer.parseInt(textScale.getText()));
				setScaleInt(Integer.parseInt(textScale.getText()));

				handleVirtualPageBreaks(displayPageBreaks.getSelection());
			}
	}

	private void setDiagramRootEditPart(DiagramRootEditPart rp) {
		diagramRP = rp;
	}

	/**
	 * The label takes the parent's background so it blends into the group.
	 */
	Label label(Composite parent,String text) {
		Label result = new Label(parent, SWT.NONE);
		result.setText(text);
		result.setBackground(parent.getBackground());
		return result;
	}
	
	Control layoutAlignRight(Control control) {
		GridData data =  getLayoutData(control);
		data.horizontalAlignment = SWT.END;
		data.grabExcessHorizontalSpace = false;
		return control;
	}

	Control layoutHorizontalIndent(Control control) {
		// Uses an indent of 15 pixels.
		layoutHorizontalIndent(control, 15);
		return control;
	}
	Control layoutHorizontalIndent(Control control, int inset) {
		getLayoutData(control).horizontalIndent = inset;
		return control;
	}
	
	Group group(Composite parent,String text) {
		Group result = new Group(parent, SWT.NONE);
		result.setText(text);
		layoutFillBoth(result);
		return result;
	}
	
	Control layoutFillBoth(Control control) {
		GridData data = getLayoutData(control);
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessVerticalSpace = true;
		return control;
	}

	/**
	 * Columns are not forced to equal width; margins are 6 on left, right and top and 3 at the
	 * bottom.
	 */
	static Composite layout(Composite composite, int columns) {
		GridLayout g = new GridLayout(columns, false);
		g.marginLeft = 6;
		g.marginRight = 6;
		g.marginTop = 6;
		g.marginBottom = 3;
		composite.setLayout(g);
		return composite;
	}
	
	/**
	 * Creates and attaches a GridData when the control has none, so the layout helpers can be
	 * chained on any new control.
	 */
	GridData getLayoutData(Control control) {
		GridData result =  (GridData) control.getLayoutData();
		if (result == null) {
			result =  new GridData();
			control.setLayoutData(result);
		}
		return result;
	}

	/**
	 * Creates a radio button with the given text and no listener or layout data.
	 */
	Button radio(Composite parent,String text) {
		Button result = new Button(parent, SWT.RADIO);
		result.setText(text);
		return result;
	}
	

	Control layoutSpanHorizontal(Control control,int span) {
		GridData data =  getLayoutData(control);
		data.horizontalSpan = span;
		return control;
	}
	
	/**
	 * Same result as the textScale and textWide setup in createControls: a bordered single-line
	 * field, not grabbing space, sized by layoutWidth.
	 */
	Text text(Composite parent, int width) {
		Text result = new Text(parent, SWT.BORDER|SWT.SINGLE);
		layoutFillHorizontal(result, false);
		layoutWidth(result, width);
		return result;
	}

	/**
	 * The width hint is the font's average character width times dlus; for example an average of 7
	 * pixels and dlus 10 give 70 pixels, while a value of 0 or less leaves the hint unchanged.
	 */
	Control layoutWidth(Control control, int dlus){
		if (dlus > 0) {
			// The GC exists only to read the control's font metrics and is disposed at once.
			GC gc = new GC(control);
			gc.setFont(control.getFont());
			fontMetrics = gc.getFontMetrics();
			gc.dispose();
			GridData data = getLayoutData(control);
			data.widthHint = fontMetrics.getAverageCharWidth() * dlus;
		}
		return control;
	}
	
	/**
	 * An empty label that only fills grid cells so the following controls line up.
	 */
	Control blank(Composite parent) {
		Label result = new Label(parent,SWT.NONE);
		return result;
	}
	
	Control layoutFillHorizontal(Control control, boolean grab) {
		GridData data = getLayoutData(control);
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = grab;
		return control;
	}
	
	private void setScaleInt(int scale){
		
		intScale = scale;
		
	}
	
	private int getScaleInt(){
		
		return intScale;
		
	}

	/**
	 * Loads an icon from the properties plugin's icons folder; a malformed URL prints the stack
	 * trace and yields null, and the caller owns the returned image.
	 */
	private Image createImage(String string) {
		try {
			return ImageDescriptor.createFromURL(
					new URL( "platform:/plugin/com.ibm.datatools.diagram.er.properties/icons/" + string )
			).createImage();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Opens the palette just below the button and reads its result right after open returns.
	 */
	private RGB changeColor(Button button, ImageDescriptor imageDescriptor, int previousColor) {
		ColorPalettePopup popup = new ColorPalettePopup(button.getParent().getShell(), 25);
		popup.setPreviousColor(previousColor);
		// Open popup below the button
		Rectangle r = button.getBounds();
		Point location = button.getParent().toDisplay(r.x, r.y);
		popup.open(new Point(location.x, location.y + r.height));

		// Three outcomes: the default restores BLUE_RGB on the button and in the annotation; a
		// picked colour stores its integer and redraws the breaks; if neither, nothing is written
		// and null is returned.
		if (popup.useDefaultColor()) {
			setButtonLineColor(BLUE_RGB);
			this.vpb.setDisplayVirtualPageBreaks(String.valueOf(BLUE_RGB), LINE_COLOR_VALUE);
            vpb.refresh();
			return FigureUtilities.integerToRGB(new Integer(FigureUtilities.colorToInteger(ColorConstants.blue).intValue()));
		} else if (popup.getSelectedColor() != null) {
			int colorInt =
				FigureUtilities.RGBToInteger(popup.getSelectedColor());
			setButtonLineColor(colorInt);
			this.vpb.setDisplayVirtualPageBreaks(String.valueOf(colorInt), LINE_COLOR_VALUE);
            vpb.refresh();
		}

		return popup.getSelectedColor();
	}

	/**
	 * A null image is a no-op; the stock line-colour icon belongs to the DiagramUIPropertiesImages
	 * registry, so it is never disposed here.
	 */
	private void disposeImage(Image image) {
		if (image == null) {
			return;
		}
		if (image.equals(DiagramUIPropertiesImages.get("icons/line_color.gif"))) {
			return;
		}

		if(!image.isDisposed()) {
			image.dispose();
		}
	}

	
	/**
	 * Any preference change re-applies the page break state and shows warnings again when their
	 * checkbox is ticked, but only once a diagram is bound.
	 */
	private class PreferenceStoreListener implements IPropertyChangeListener {
		 
	    public void propertyChange(PropertyChangeEvent event) {
            if (dataDiagram != null) {
                if (displayPageBreaks != null) {
                	handleVirtualPageBreaks(displayPageBreaks.getSelection());
                }
                if (displayWarnings != null) {
                    if (displayWarnings.getSelection()) vpb.displayPageWarnings();
                }
            }
        }



	}
	
	/**
	 * A DataDiagram is judged by its view kind alone; any other diagram counts when it carries a
	 * "ProjectExplorerDiagram" annotation.
	 */
	private boolean isProjectExplorer(Diagram d) {
		if (d instanceof DataDiagram) {
			DataDiagram current = (DataDiagram)d;
			if (current.getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL) {
				return true;
			}
			else {
				return false;
			}
		}
		else
			if (d.getEAnnotation("ProjectExplorerDiagram") != null) 
			return true;
		
		return false;
	}

	@Override
	public void dispose() {
		// The listener is removed from the preference store and from the workspace viewer store
		// it was also added to.
		if (preferencesHint != null) {
			IPreferenceStore preferenceStore = (IPreferenceStore)preferencesHint.getPreferenceStore();
			if (preferenceStore != null) {
				preferenceStore.removePropertyChangeListener(listener);
			}
 		}
		if (diagramRP != null) {
			IPreferenceStore viewerStore = getWorkspaceViewerPreferences((DiagramGraphicalViewer)diagramRP.getViewer());
			if (viewerStore != null) {
				viewerStore.removePropertyChangeListener(listener);
			}
		}
		// disposeImage skips images already disposed, such as LINE_COLOR_IMAGE once
		// setButtonLineColor has replaced it.
		disposeImage(LINE_COLOR_IMAGE);
		disposeImage(PRINT_IMAGE);
		disposeImage(PRINT_PREVIEW_IMAGE);
		super.dispose();
	}
	/**
	 * Draws a 16 by 16 icon with a colour bar across its bottom fifth, then the base icon over it.
	 */
	protected static class ColorOverlayImageDescriptor extends CompositeImageDescriptor {
		private static final Point ICON_SIZE = new Point(16, 16);
		private ImageData basicImgData;
		private RGB rgb;
	
		public ColorOverlayImageDescriptor(ImageData basicImgData, RGB rgb) {
			this.basicImgData = basicImgData;
			this.rgb = rgb;
		}
		
		protected void drawCompositeImage(int width, int height) {
			if (rgb != null){
				// A depth-1 image whose palette holds only rgb, so every pixel of the bar is that
				// colour; at height 16 the bar is 16 / 5 = 3 rows high and starts at row 13.
				ImageData colorBar = new ImageData(width, height / 5, 1, new PaletteData(new RGB[] { rgb}));
				this.drawImage(colorBar, 0, height - height / 5);
			}
			// Drawn second so the base icon's opaque pixels sit on top of the bar.
			this.drawImage(basicImgData, 0, 0);
		}
		
		protected Point getSize() {
			return ICON_SIZE;
		}
	}
    
	

	
	/**
	 * Each branch writes to the annotation only when there is no annotation yet or the button's
	 * state differs from the stored value, which stops refresh's replay from rewriting unchanged
	 * settings.
	 */
	public void doSelection(Button button) {
		
			String buttonName = (String)button.getData("Name");
			EAnnotation diagramLayout = dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);
			
			
			try
			{
					
					// DVPB stores the new flag, asks vpb to recalculate warnings and updates
					// enablement through handleVirtualPageBreaks.
					if (buttonName.equals("DVPB")) {
						//Check to see if it's the same value before you need to recalculate or not.
						
						if (diagramLayout == null || 
								button.getSelection() != Boolean.valueOf(vpb.getAnnotationValue(diagramLayout,DISPLAY_VIRTUAL_PB)).booleanValue()) {
							//Tell the virtual break that you're resetting the value
							//Valid values:  true or false 
							vpb.setDisplayVirtualPageBreaks(String.valueOf(button.getSelection()), DISPLAY_VIRTUAL_PB);

							vpb.setRecalculateWarnings(true);

							handleVirtualPageBreaks(button.getSelection());
						}

					} else if (buttonName.equals("AR")) {
						// SWT also sends a Selection event to the radio being deselected; the
						// getSelection() test means only the newly selected radio writes the mode
						// flags.
						if (diagramLayout == null || (button.getSelection() 
								&& button.getSelection() != Boolean.valueOf(vpb.getAnnotationValue(diagramLayout,SCALING_OPTION)).booleanValue())) {
							vpb.setRecalculateWarnings(true);

							vpb.setDisplayVirtualPageBreaks("true", SCALING_OPTION);

							vpb.setDisplayVirtualPageBreaks("false", FIT_TO_PAGE_OPTION);
							
							// Validate the number before storing it
							Integer.parseInt(textScale.getText());
							vpb.setDisplayVirtualPageBreaks(textScale.getText(), SCALING_VALUE);
						
						}
						
						// Runs even when nothing was written, so a replay from refresh still
						// pushes the restored scale into vpb and intScale.
						handleAdjustRadio(button.getSelection());
					} else if (buttonName.equals("FTR")) {
						
						if (diagramLayout == null || (button.getSelection() 
								&& button.getSelection() != Boolean.valueOf(vpb.getAnnotationValue(diagramLayout,FIT_TO_PAGE_OPTION)).booleanValue())) {

							vpb.setRecalculateWarnings(true);

							vpb.setDisplayVirtualPageBreaks("false",SCALING_OPTION);

							vpb.setDisplayVirtualPageBreaks("true",FIT_TO_PAGE_OPTION);
							
							// Validate the numbers before storing them
							Integer.parseInt(textWide.getText());
							vpb.setDisplayVirtualPageBreaks(textWide.getText(), PAGES_WIDE_OPTION);
							
							Integer.parseInt(textTall.getText());
							vpb.setDisplayVirtualPageBreaks(textTall.getText(), PAGES_TALL_OPTION);
						
						
						}
						
						// Uses fitToRadio's state, which is the same button here; as with AR, the
						// handler runs whether or not anything was stored.
						handleFitToRadio(fitToRadio.getSelection());
						
					} else if (buttonName.equals("DW")) {
						// DW stores the flag, then either recalculates and shows the page warnings
						// or removes them.
						if (diagramLayout == null || 
								button.getSelection() != Boolean.valueOf(vpb.getAnnotationValue(diagramLayout,DISPLAY_WARNINGS_OPTION)).booleanValue())
						{
							vpb.setDisplayVirtualPageBreaks(String.valueOf(button.getSelection()), DISPLAY_WARNINGS_OPTION);
							
							if (button.getSelection()) {

								
								vpb.setRecalculateWarnings(true);

								vpb.displayPageWarnings();
							} else vpb.removePageWarnings();
						}
					} else if (buttonName.equals("LC")) {
						
						// The palette result is applied and stored inside changeColor; its return
						// value is not used here.
						changeColor(lineColorButton,DiagramUIPropertiesImages.DESC_LINE_COLOR, FigureUtilities.colorToInteger(ColorConstants.blue));
					}
			} catch (NumberFormatException e) {
			}
		}
		
	/**
	 * TS is compared with the cached intScale, while TW and TT are compared with their stored
	 * annotation values. For example, with intScale 100, typing 150 stores "150", sets intScale to
	 * 150 and re-applies the breaks, while typing 100 again changes nothing.
	 */
	public void doModify(Text text) {
		
		String textName = (String)text.getData("Name");
		EAnnotation diagramLayout = dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);
		
		try
		{
				if (textName.equals("TS")) {
					String textValue = textScale.getText();
					if (Integer.parseInt(textValue) != getScaleInt() ) {
						vpb.setUserScale(Integer.parseInt(textValue));
						
						vpb.setDisplayVirtualPageBreaks(textValue, SCALING_VALUE);
						
						vpb.setRecalculateWarnings(true);
						
						setScaleInt(Integer.parseInt(textValue));
						
						handleVirtualPageBreaks(displayPageBreaks.getSelection());
					}
				} else if (textName.equals("TW")) {
					if (Integer.parseInt(this.textWide.getText()) != Integer.parseInt(vpb.getAnnotationValue(diagramLayout,PAGES_WIDE_OPTION))) {
							
						vpb.setRecalculateWarnings(true);
						
						// Both fields are parsed, so a change to either width or height re-applies
						// the full fit using the current value of the other.
						this.vpb.setFitToPage(Integer.parseInt(this.textWide.getText()),Integer.parseInt(this.textTall.getText()));
						
						this.vpb.setDisplayVirtualPageBreaks(this.textWide.getText(), PAGES_WIDE_OPTION);
						
						handleVirtualPageBreaks(this.displayPageBreaks.getSelection());
						}
				} else if (textName.equals("TT")) {
					if (Integer.parseInt(this.textTall.getText()) != Integer.parseInt(this.vpb.getAnnotationValue(diagramLayout,PAGES_TALL_OPTION))) {
						
						vpb.setRecalculateWarnings(true);

						this.vpb.setFitToPage(Integer.parseInt(this.textWide.getText()),Integer.parseInt(this.textTall.getText()));
						
						this.vpb.setDisplayVirtualPageBreaks(this.textTall.getText(), PAGES_TALL_OPTION);
						
						handleVirtualPageBreaks(this.displayPageBreaks.getSelection());
					}
				}
		

		} catch (NumberFormatException e) {
			// Re-reads the annotation, which rewrites the texts of whichever radio the stored
			// options select and replays the settings.
			this.refresh();
		}
	}
	
	/**
	 *  Restores the controls from the diagram's virtual page break annotation and registers the preference store listeners.
	 */  
	public void refresh()
	{
		
		if ( null != dataDiagram)
        {
			// Uses the edit part's own VirtualPageBreaks so the section and the diagram share one
			// instance.
			if (vpb == null) vpb = ((ERDiagramEditPart)diagramEditPart).getVirtualPageBreak();
			EAnnotation diagramLayout = dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);
			if (diagramLayout != null) {
		        // Only touches the checkbox when it differs from the stored flag.
		        if ( displayPageBreaks.getSelection() != Boolean.valueOf((vpb.getAnnotationValue(diagramLayout, DISPLAY_VIRTUAL_PB))).booleanValue()) {
					displayPageBreaks.setSelection(Boolean.valueOf((vpb.getAnnotationValue(diagramLayout, DISPLAY_VIRTUAL_PB))));
					if (displayPageBreaks.getSelection()) {
						doSelection(displayPageBreaks);
					}
				}
	
		        
		        adjustRadio.setSelection(Boolean.valueOf(vpb.getAnnotationValue(diagramLayout, SCALING_OPTION)));
		        
				if (adjustRadio.getSelection()) {
																	
					textScale.setText((vpb.getAnnotationValue(diagramLayout, SCALING_VALUE)));
					
					// The stored flag now equals the selection, so doSelection skips rewriting and
					// only runs handleAdjustRadio, which pushes the restored scale into vpb and
					// intScale.
					doSelection(adjustRadio);
					
				}
				
				fitToRadio.setSelection(Boolean.valueOf(this.vpb.getAnnotationValue(diagramLayout, FIT_TO_PAGE_OPTION)));
		        
				if (fitToRadio.getSelection()) {
					
					textWide.setText((vpb.getAnnotationValue(diagramLayout, PAGES_WIDE_OPTION)));
					
					textTall.setText((vpb.getAnnotationValue(diagramLayout, PAGES_TALL_OPTION)));
					
					// As above, only handleFitToRadio takes effect, passing the restored width and
					// height to vpb.
					doSelection(fitToRadio);
				}
				
				// Ticking the box from the stored value replays DW, which shows the warnings
				// again.
				if (displayWarnings.getSelection() != (Boolean.valueOf(vpb.getAnnotationValue(diagramLayout, DISPLAY_WARNINGS_OPTION)))) {
					displayWarnings.setSelection(Boolean.valueOf(vpb.getAnnotationValue(diagramLayout, DISPLAY_WARNINGS_OPTION)));
					if (displayWarnings.getSelection()) {
						doSelection(displayWarnings);
					}
				}
				// A colour never chosen reads as the default blue; a non-numeric stored value
				// throws NumberFormatException here, which nothing in refresh catches.
				setButtonLineColor(Integer.valueOf(vpb.getAnnotationValue(diagramLayout, LINE_COLOR_VALUE)));

				if (displayPageBreaks.getSelection()) doSelection(displayPageBreaks);
			}
			
	        if ( dataDiagram instanceof DataDiagram )
	        {
	            DataDiagram diagram = (DataDiagram)dataDiagram;
	            
	            if ( diagram.getNotation() == DataDiagramNotation.IDEF1X_LITERAL )
	            {
	            	
	            }
	            else
	            {
		            if ( diagram.getNotation() == DataDiagramNotation.IE_CROW_FOOT_LITERAL )
		            {
		            	
		            }
	            }	                		
	        }
        }
		// Runs on every refresh, including each aboutToBeShown. The root must be both a
		// DiagramRootEditPart and an IDiagramPreferenceSupport, and its hint replaces
		// preferencesHint before the listener is added to that store.
		if (diagramEditPart != null) {
			
			setDiagramRootEditPart((DiagramRootEditPart)diagramEditPart.getRoot());
			
			preferencesHint = ((IDiagramPreferenceSupport) diagramRP).getPreferencesHint();

            initPreferenceStoreListener();
            // The workspace viewer store, when the viewer has one, also gets the listener; dispose
            // removes it from both.
            if (getWorkspaceViewerPreferences((DiagramGraphicalViewer)diagramEditPart.getViewer()) != null)
            	getWorkspaceViewerPreferences((DiagramGraphicalViewer)diagramEditPart.getViewer()).addPropertyChangeListener(listener);
		}

	}
}
