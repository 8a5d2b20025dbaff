/*
 * Draws virtual page breaks over a diagram and raises workspace warning markers for diagram shapes
 * that cross a break line. The settings are kept as string details of an EAnnotation on the
 * notation Diagram: show breaks, percent scale or fit to pages, pages wide and tall, warnings on,
 * and line color. setDisplayVirtualPageBreaks writes a setting through a composed command, and
 * refresh reads them all back. refresh recomputes userScale when the scale or page counts change,
 * rebuilds a PageBreakPrintingPreferenceFigure in the root's page break layer, then adds or
 * removes markers. Top-level child edit parts are tracked in a set that an edit part listener
 * keeps current, and markers are tied to this diagram through a location attribute holding the
 * diagram name.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.internal.er.draw2d.PageBreakPrintingPreferenceFigure;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.resource.DataModelResource;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.PageBreakEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.PageBreaksFigure;
import org.eclipse.gmf.runtime.diagram.ui.internal.pagesetup.PageInfoHelper;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview.PrintPreviewHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.PrintHelperUtil;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Color;

/**
 * This class manages the display of Virtual Page Breaks and the intersection warnings for a diagram.
 */
public class VirtualPageBreaks {
	
	/**
	 * Diagram whose children are tracked and whose notation view carries the settings annotation;
	 * set once by the constructor.
	 */
	private DiagramEditPart diagramEditPart = null;
	
	/**
	 * Name of the root edit part layer that holds both the standard page break figure and the
	 * virtual break figures added here.
	 */
	private static String PAGE_BREAK_LAYER = "Page Breaks Layer"; //$NON-NLS-1$

	/**
	 * Root edit part cast from the diagram's root; stays null if the root is not a
	 * DiagramRootEditPart, in which case refreshPageBreaks calls setupEditParts again.
	 */
	private DiagramRootEditPart diagramRP;

	/**
	 * Factor applied to the page size when drawing breaks, where 1.0 is 100 percent;
	 * setUserScale(50) gives 0.5, so each drawn page covers twice as many diagram units.
	 */
	protected double userScale = 1.0d;
	
	private IMapMode mm;

	/**
	 * Source key of the EAnnotation on the Diagram that holds every setting below.
	 */
	private static final String VIRTUAL_PAGE_BREAKS_CMD = "DISPLAY VIRTUAL PAGE BREAKS"; //$NON-NLS-1$

	private static final String DISPLAY_VIRTUAL_PB = "DISPLAY VPB"; //$NON-NLS-1$
	
	private static final String SCALING_OPTION = "SCALING OPTION"; //$NON-NLS-1$

	private static final String SCALING_VALUE = "SCALING VALUE"; //$NON-NLS-1$

	private static final String FIT_TO_PAGE_OPTION = "FIT TO PAGE OPTION"; //$NON-NLS-1$

	private static final String PAGES_WIDE_OPTION = "PAGES WIDE OPTION"; //$NON-NLS-1$

	private static final String PAGES_TALL_OPTION = "PAGES TALL OPTION"; //$NON-NLS-1$
	
	private static final String DISPLAY_WARNINGS_OPTION = "DISPLAY WARNINGS"; //$NON-NLS-1$
	
	private static final String LINE_COLOR_VALUE = "LINE COLOR"; //$NON-NLS-1$
	
	private static final String WARNING_MSG = ResourceLoader.DATATOOLS_ER_UI_INTERSECTION_WARNING;
	
	/**
	 * Keys written, in this order and with their defaults, when the annotation is first created.
	 */
	private static final String[] keyList = { DISPLAY_VIRTUAL_PB, SCALING_OPTION, SCALING_VALUE, FIT_TO_PAGE_OPTION,
			PAGES_WIDE_OPTION, PAGES_TALL_OPTION, DISPLAY_WARNINGS_OPTION, LINE_COLOR_VALUE};

	/**
	 * Marker type for intersection warnings; removal and lookup search the whole workspace for
	 * this type.
	 */
	private static final String DIAGRAM_INTERSECT_PROBLEM = "com.ibm.datatools.project.ui.rda.extensions.intersectProblem"; //$NON-NLS-1$
	
	/**
	 * Default for the line color key, stored as its decimal string and turned into a Color by
	 * FigureUtilities.integerToColor in refresh.
	 */
	private static final int BLUE_RGB = 0x00ff0000;

	private boolean fitToPageOption = false;
	
	private boolean displayWarningsOption = false;
	
	/**
	 * Last pages wide and tall read in fit-to-pages mode, kept as strings and compared as integers
	 * in refresh to detect a change; a value that is not an integer makes parseInt throw.
	 */
	private String textWideString = "1"; //$NON-NLS-1$

	private String textTallString = "1"; //$NON-NLS-1$
	
	/**
	 * Last percent passed to setUserScale; it starts at 0, so the first percent-mode refresh with
	 * any nonzero value reapplies the scale.
	 */
	private int scaleInt;

	/**
	 * Mode seen on the previous refresh, true for percent scaling; a switch between modes forces
	 * the scale to be recomputed.
	 */
	private boolean lastScalingOption = true;

	private int oldXInt = -1;

	private int oldYInt = -1;
	
	private Color lineColor = ColorConstants.blue;
	
	/**
	 * Virtual break figure built by the latest refreshPageBreaks; while it is null,
	 * configureWarningMessage creates no markers.
	 */
	private PageBreakPrintingPreferenceFigure pbFigure;
	
	/**
	 * Top-level graphical children of the diagram that are checked for intersections;
	 * loadFigureMap fills it and editPartListener keeps it in step.
	 */
	private Set<GraphicalEditPart> editpartSet = null;
	
	private Diagram dataDiagram;
	
	/**
	 * Set whenever the scale changes and cleared by displayPageWarnings, so markers are rebuilt
	 * once per change; setRecalculateWarnings lets callers force a rebuild.
	 */
	private boolean recalculateWarnings = true;
	
	/**
	 * Constructor for the VirtualPageBreaks object, requires a DiagramEditPart for initialization.
	 * 
	 * @param diagramEditPart
	 */
	public VirtualPageBreaks(DiagramEditPart diagramEditPart){
		
		this.diagramEditPart = diagramEditPart;
		diagramEditPart.addEditPartListener(editPartListener);
		// Caches the root edit part, notation Diagram and map mode used by later refreshes.
		setupEditParts();
		// Creates editpartSet; refresh and the listener dereference it, so it must exist before
		// either of them runs.
		loadFigureMap();
	}
	
	/**
	 * Re-reads the notation Diagram from the diagram edit part; the root and map mode are replaced
	 * only when the root is a DiagramRootEditPart.
	 */
	private void setupEditParts(){
		RootEditPart rp = diagramEditPart.getRoot();
		dataDiagram = (Diagram)diagramEditPart.getDiagramView();
		if (rp instanceof DiagramRootEditPart) {
			diagramRP = (DiagramRootEditPart) rp;
			setMapMode(diagramRP.getMapMode());
		}
	}

	/**
	 * Derives userScale so that the diagram's page grid fits into width by height pages. On each
	 * axis it divides the requested page total by the page total the diagram occupies, as an
	 * integer percent, and the smaller percent wins. For example, 2 pages wide against 4 occupied
	 * columns gives 50, and 1 page tall against 1 row gives 100, so userScale becomes 0.5.
	 */
	public void setFitToPage(int width, int height) {
		setupEditParts();
		Rectangle figureBounds = PrintHelperUtil.getPageBreakBounds(diagramEditPart, true);
		PageInfoHelper.getChildrenBounds((DiagramEditPart) diagramRP.getContents(),PageBreakPrintingPreferenceFigure.class);

		PageInfoHelper.getPageSize(getDiagramViewerStore(), true, mm);
		Point pageBounds = PageInfoHelper.getPageSize(getDiagramViewerStore(), getMapMode());

		// Counts come from the unscaled page grid, so the result does not depend on the previous
		// userScale.
		Point pageCount = getPageCount(diagramEditPart, figureBounds, pageBounds, false);
		int numCols = pageCount.x;
		int numRows = pageCount.y;

		float actualWidth = 0;
		float actualHeight = 0;

		actualWidth = (numCols * pageBounds.x);
		actualHeight = (numRows * pageBounds.y);

		int totalHeight = (height * pageBounds.y);
		int totalWidth = (width * pageBounds.x);

		// The cast to int drops fractions of a percent, so 1 requested page against 3 occupied
		// pages gives 33.
		int vScale = (int) (totalHeight * 100 / actualHeight);
		int hScale = (int) (totalWidth * 100 / actualWidth);

		userScale = (Math.min(hScale, vScale) / 100.0f);
	}
	

	/**
	 * Get the number of columns and rows.
	 * 
	 * @param dgrmEP
	 * @param figureBounds
	 * @param pageSize
	 * @param applyUserScale
	 * @return the page count as (columns, rows)
	 */
	protected Point getPageCount(DiagramEditPart dgrmEP, Rectangle figureBounds, Point pageSize, boolean applyUserScale) {
		double fNumCols = 1.0f;
		double fNumRows = 1.0f;
		int numCols = 1;
		int numRows = 1;
		RootEditPart rootEditPart = dgrmEP.getRoot();
		// With a DiagramRootEditPart, the counts come from the standard page breaks figure,
		// multiplied by userScale if requested and rounded up.
		if (rootEditPart instanceof DiagramRootEditPart) {
			DiagramRootEditPart diagramRootEditPart = (DiagramRootEditPart) rootEditPart;
			PageBreakEditPart pageBreakEditPart = diagramRootEditPart.getPageBreakEditPart();
			fNumCols = ((PageBreaksFigure) pageBreakEditPart.getFigure()).getPageCount().y 
			           * ((applyUserScale) ? userScale : 1.0f);
			fNumRows = ((PageBreaksFigure)  pageBreakEditPart.getFigure()).getPageCount().x
			           * ((applyUserScale) ? userScale : 1.0f);
			numCols = (int) Math.ceil(fNumCols);
			numRows = (int) Math.ceil(fNumRows);
		} else {
			// Without one, each count is the figure extent over the page size, rounded up; a width
			// of 2500 over pages 1000 wide gives 2.5 and so 3 columns.
			fNumRows = (double) (figureBounds.height * ((applyUserScale) ? userScale : 1.0f))
					/ (double) pageSize.y;
			numRows = (int) Math.ceil(fNumRows);
			
			fNumCols = (double) (figureBounds.width * ((applyUserScale) ? userScale : 1.0f))
					/ (double) pageSize.x;
			numCols = (int) Math.ceil(fNumCols);
		}
		return new Point(numCols, numRows);
	}

	/**
	 * Removes PageBreakPrintingPreferenceFigure children met while walking the page break layer's
	 * child list and leaves other figures in place; a null root does nothing.
	 */
	public void clearVirtualPageBreaks(DiagramRootEditPart ep) {
		if (ep != null) {
			List childList = ep.getLayer(PAGE_BREAK_LAYER).getChildren();
			for (int i = 0; i < childList.size(); i++) {
				Object child = childList.get(i);
				if (child instanceof PageBreakPrintingPreferenceFigure) {
					ep.getLayer(PAGE_BREAK_LAYER).remove(
							(PageBreakPrintingPreferenceFigure) child);
				}
			}
			return;
		}
	}

	/**
	 * Takes the standard page breaks figure out of the layer when it is there, so that only
	 * virtual breaks show, and stores false under the viewer's viewpagebreaks preference to match.
	 */
	private void clearPageBreaks(DiagramRootEditPart ep) {
		if (ep != null) {
			if (ep.getLayer(PAGE_BREAK_LAYER).getChildren().contains(
					ep.getPageBreakEditPart().getFigure())) {
				ep.getLayer(PAGE_BREAK_LAYER).remove(
						ep.getPageBreakEditPart().getFigure());
				ep.getPageBreakEditPart().updatePreferenceStore();
				IPreferenceStore preferenceStore = getDiagramViewerStore();
				preferenceStore.setValue("viewpagebreaks", false); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns the workspace viewer preference store of the root's viewer, or null when diagramRP
	 * is not set; the cast expects the viewer to be a DiagramGraphicalViewer.
	 */
	private IPreferenceStore getDiagramViewerStore() {
		IPreferenceStore store = null;
		if (diagramRP instanceof DiagramRootEditPart) {
			DiagramRootEditPart root = (DiagramRootEditPart) diagramRP;
			IDiagramGraphicalViewer viewer = (IDiagramGraphicalViewer) root.getViewer();
			store = ((DiagramGraphicalViewer)viewer).getWorkspaceViewerPreferenceStore();
		}
		return store;
	}
	
	private void setMapMode(IMapMode inMM){
		mm = inMM;
	}

	private IMapMode getMapMode() {
		return mm;
	}
	
	public void refresh(){
		// An empty set is reloaded here because childAdded never adds to an empty set. When the
		// Diagram has no settings annotation yet, nothing else happens.
		if (editpartSet.isEmpty()){
			loadFigureMap();
		}
		if (dataDiagram != null){
			EAnnotation diagramLayout = (EAnnotation) dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);

			if (diagramLayout != null){
				
				boolean displayPageBreaks = Boolean.valueOf(getAnnotationValue(diagramLayout,DISPLAY_VIRTUAL_PB)).booleanValue();
				boolean scalingOption = Boolean.valueOf(getAnnotationValue(diagramLayout,SCALING_OPTION)).booleanValue();
				String scalingString = getAnnotationValue(diagramLayout, SCALING_VALUE);

				fitToPageOption = Boolean.valueOf(getAnnotationValue(diagramLayout, FIT_TO_PAGE_OPTION)).booleanValue();
				displayWarningsOption = Boolean.valueOf(getAnnotationValue(diagramLayout, DISPLAY_WARNINGS_OPTION)).booleanValue();
				
				// Integer.valueOf throws on a stored color that is not a decimal integer; a
				// missing value falls back to the BLUE_RGB string.
				int buttonLineColorInt = Integer.valueOf(getAnnotationValue(diagramLayout, LINE_COLOR_VALUE)).intValue();
				lineColor = FigureUtilities.integerToColor(buttonLineColorInt);
				
				if (scalingOption) {
					// The scale is only reapplied when it differs from the cached percentage or
					// the mode has just switched, which also flags warnings for recalculation.
					if ((Integer.parseInt(scalingString) != scaleInt) || !lastScalingOption) {
						setUserScale(Integer.parseInt(scalingString));
						recalculateWarnings = true;
					}
				} else {
					// Pages wide and tall are compared as numbers against the cached strings;
					// setFitToPage runs only when either changes or the mode has just switched.
					if (lastScalingOption
							|| (Integer.parseInt(textWideString)!= Integer.parseInt(getAnnotationValue(diagramLayout, PAGES_WIDE_OPTION)))
							|| (Integer.parseInt(textTallString)!= Integer.parseInt(getAnnotationValue(diagramLayout, PAGES_TALL_OPTION)))){
						textWideString = getAnnotationValue(diagramLayout, PAGES_WIDE_OPTION);
						textTallString = getAnnotationValue(diagramLayout, PAGES_TALL_OPTION);
						setFitToPage(Integer.parseInt(textWideString), Integer.parseInt(textTallString));
						recalculateWarnings = true;
						}	
				}
				// Saved after the comparisons above so that the next call can detect a mode
				// switch.
				lastScalingOption = scalingOption;
				// When display is off, break figures already in the layer are left as they are.
				if (displayPageBreaks){
					refreshPageBreaks();
				}
				if (displayWarningsOption){
					displayPageWarnings();
				} else {
					removePageWarnings();
				}
			}
			return;
		}
	}

	/**
	 * Looks up a key in the annotation details and supplies a default when it is absent: 100 for
	 * the scale, 1 for pages wide or tall, BLUE_RGB for the color, and false for every other key,
	 * including the scaling option, which a newly created annotation stores as true.
	 */
	public String getAnnotationValue(EAnnotation eAnnotation, String keyValue) {
		EMap detailsMap = eAnnotation.getDetails();
		String value = (String) detailsMap.get(keyValue);
		if (keyValue.equals(SCALING_VALUE)) {
			return (value != null ? value : "100"); //$NON-NLS-1$
		} else if (keyValue.equals(PAGES_WIDE_OPTION) || keyValue.equals(PAGES_TALL_OPTION)) {
			return (value != null ? value : "1"); //$NON-NLS-1$
		} else if (keyValue.equals(LINE_COLOR_VALUE)) {
			return (value != null ? value : String.valueOf(BLUE_RGB));
		}
		return (value != null ? value : "false"); //$NON-NLS-1$
	}
	
	/**
	 * Stores one setting. If the Diagram has no annotation, createEAnnotationSource builds one
	 * with defaults and composes its add into cmd. Then, only when the stored value differs from
	 * the new one, a SetCommand on the entry's value feature is composed and the whole command
	 * runs, and the resource is marked dirty on success. value must not be null, since it is
	 * compared with equals.
	 */
	public void setDisplayVirtualPageBreaks(String value, String keyValue) {
		DataToolsCompositeCommand cmd;
		Resource dataResource = dataDiagram.eResource();
		EAnnotation layoutAnnotation = (EAnnotation) dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);
		cmd = new DataToolsCompositeCommand(keyValue);
		if (layoutAnnotation == null) {
			layoutAnnotation = createEAnnotationSource(cmd, value, keyValue);
		}
		EStringToStringMapEntryImpl entry = getEntry(layoutAnnotation, keyValue);
		if (entry != null) {
			if (entry.getValue() != null) {
				if (!value.equals(entry.getValue())) {
					EStructuralFeature feature = entry.eClass().getEStructuralFeature(
							"value"); //$NON-NLS-1$
					cmd.compose(new SetCommand(keyValue, entry, feature, value));
					try {
						// Execution errors are logged, and in that case the resource is not marked
						// dirty.
						IStatus status = cmd.execute(new NullProgressMonitor(), null);
						if (status.isOK()) {
							IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(dataResource);
						}
					} catch (ExecutionException e) {
						com.ibm.datatools.core.internal.ui.util.logging.Logger.log(this,
								e, CoreUIDebugOptions.LOG_ME);
					}
				}
			}
		}
	}

	/**
	 * Linear search of the detail entries by key; returns the first match, or null when none
	 * matches.
	 */
	private EStringToStringMapEntryImpl getEntry(EAnnotation eAnnotation, String key) {
		EMap entrySet = eAnnotation.getDetails();
		for (int i = 0; i < entrySet.size(); i++) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) entrySet.get(i);
			if (entry.getKey().equals(key))
				return entry;
		}
		return null;
	}

	/**
	 * When no annotation exists, creates one with every key at its default and composes an
	 * AddCommand into the caller's command instead of attaching it directly, so the Diagram gains
	 * it only when that command runs. When one exists, composes a SetCommand on its entry for
	 * keyValue.
	 */
	private EAnnotation createEAnnotationSource(DataToolsCompositeCommand cmd, String value, String keyValue) {
		
		EAnnotation layoutAnnotation = (EAnnotation) dataDiagram.getEAnnotation(VIRTUAL_PAGE_BREAKS_CMD);
		if (layoutAnnotation == null) {
			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
			layoutAnnotation = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(
					eaEClass);
			layoutAnnotation.setSource(VIRTUAL_PAGE_BREAKS_CMD);
			for (int i = 0; i < keyList.length; i++) {
				EStringToStringMapEntryImpl keyEntry = getKeyEntry(keyList[i], layoutAnnotation);
				layoutAnnotation.getDetails().add(keyEntry);
			}
			EStructuralFeature feature = dataDiagram.eClass().getEStructuralFeature(
					"eAnnotations"); //$NON-NLS-1$
			cmd.compose(new AddCommand("LAYOUT_COMMAND", dataDiagram, feature, //$NON-NLS-1$
					layoutAnnotation));
			return layoutAnnotation;
		}
		
		// Reached only when an annotation already exists, and the entry for keyValue is
		// dereferenced directly.
		EStringToStringMapEntryImpl entry = getEntry(layoutAnnotation, keyValue);
		EStructuralFeature feature = entry.eClass().getEStructuralFeature(
				"value"); //$NON-NLS-1$
		cmd.compose(new SetCommand("LAYOUT_COMMAND", entry, feature, value)); //$NON-NLS-1$
		return layoutAnnotation;
	}

	/**
	 * Builds a string-to-string map entry through the Ecore factory and sets its key and the key's
	 * default value.
	 */
	private EStringToStringMapEntryImpl getKeyEntry(String keyValue, EAnnotation annotation) {
		EStringToStringMapEntryImpl keyEntry = (EStringToStringMapEntryImpl) annotation
				.eClass().getEPackage().getEFactoryInstance().create(
						EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		keyEntry.setKey(keyValue);
		keyEntry.setValue(getDefaultValue(keyValue));
		return keyEntry;
	}

	/**
	 * Defaults for a new annotation: 100 percent, 1 page wide and tall, scaling mode on, the
	 * BLUE_RGB color, and false for the display and warning keys.
	 */
	private String getDefaultValue(String keyValue) {
		String returnValue = null;
		if (keyValue.equals(SCALING_VALUE)) {
			returnValue = "100"; //$NON-NLS-1$
		} else if (keyValue.equals(PAGES_WIDE_OPTION) || keyValue.equals(PAGES_TALL_OPTION)) {
			returnValue = "1"; //$NON-NLS-1$
		} else if (keyValue.equals(SCALING_OPTION)) {
			returnValue = new Boolean(true).toString();
		} else if (keyValue.equals(LINE_COLOR_VALUE)){
			returnValue = String.valueOf(BLUE_RGB);
			return returnValue;
		} else {
			returnValue = new Boolean(false).toString();
		}
		return returnValue;
	}

	/**
	 * Rebuilds the virtual break figure. It removes the standard and virtual breaks, sizes a grid
	 * of scaled pages that covers the children's bounds measured from the origin, and adds the new
	 * figure to the page break layer.
	 */
	private void refreshPageBreaks() {
		if (diagramRP == null){
			setupEditParts();
		}
		clearPageBreaks(diagramRP);
		clearVirtualPageBreaks(diagramRP);

		IMapMode mm = diagramRP.getMapMode();
		setMapMode(mm);
		Point pageSize = (PageInfoHelper.getPageSize(getDiagramViewerStore(), true, mm));
		Rectangle bounds = null;
		bounds = PageInfoHelper.getChildrenBounds(diagramEditPart, PageBreakPrintingPreferenceFigure.class);
		// Dividing by userScale enlarges pages as the print scale shrinks: with pages 1000 wide
		// and a scale of 0.5, each drawn page spans 2000 diagram units.
		Double pageSizeXScaled = pageSize.x / getUserScale();
		Double pageSizeYScaled = pageSize.y / getUserScale();
		// The offset is added to the extent so the grid starts at the origin; a width of 2500 at x
		// 500 over 2000-unit pages gives 1.5, which rounds up to 2 columns and is never fewer than
		// 1.
		float numCols = ((float) bounds.width + bounds.x) / pageSizeXScaled.floatValue();
		int cols = Math.max(1, (int) Math.ceil(numCols));
		float numRows = ((float) bounds.height + bounds.y) / pageSizeYScaled.floatValue();
		int rows = Math.max(1, (int) Math.ceil(numRows));
		// Total grid size is the scaled page size, truncated to an integer, times the count.
		int xInc = pageSizeXScaled.intValue() * cols;
		int yInc = pageSizeYScaled.intValue() * rows;

		pbFigure = new PageBreakPrintingPreferenceFigure(true);
		pbFigure.setLineColor(lineColor);
		// A fit to one page overrides the grid: userScale becomes the larger of height and width
		// over the page size, so one scaled page encloses the bounds and starts at their top-left
		// corner. For bounds of 3000 by 1000 and pages of 1000 by 1000, userScale is 3 and the
		// page is 3000 by 3000.
		if ((fitToPageOption
				&& (Integer.parseInt(textWideString) == 1)
				&& (Integer.parseInt(textTallString) == 1))) {
			
			rows = 1;  cols = 1;
			Double height = Integer.valueOf(bounds.height).doubleValue();
			Double pageSizeY = Integer.valueOf(pageSize.y).doubleValue();
			Double width = Integer.valueOf(bounds.width).doubleValue();
			Double pageSizeX = Integer.valueOf(pageSize.x).doubleValue();
			Double vScale = (height/pageSizeY);
			Double hScale = width/pageSizeX;
			userScale = Math.max(vScale.doubleValue(),hScale.doubleValue());
			int newX = bounds.x;
			int newY = bounds.y;
			Double newheight = (pageSize.y * userScale);
			Double newWidth = (pageSize.x * userScale);
			Rectangle figureRect = new Rectangle();
			figureRect.x = newX;
			figureRect.y = newY;
			figureRect.width = newWidth.intValue();
			figureRect.height = newheight.intValue();
			pbFigure.setPageCount(rows, cols);
			pbFigure.setBounds(figureRect);
			
		} else {
			pbFigure.setPageCount(rows, cols);
			pbFigure.setSize(new Dimension(xInc, yInc));
		}
		
		// Pushes the pages wide and tall, or the percent, to PrintHelperUtil and a
		// PrintPreviewHelper; exceptions are swallowed so that the figure is still added below.
		try {
			PrintPreviewHelper helper = new PrintPreviewHelper();
			if (fitToPageOption) {
				  PrintHelperUtil.setScaleToHeight(Integer.parseInt(textTallString));
				  PrintHelperUtil.setScaleToWidth(Integer.parseInt(textWideString));
			} else {
			  	  PrintHelperUtil.setScale(scaleInt);
				  helper.setPercentScaling(scaleInt);
			}
		} catch (Exception e) {
			
		}				
		diagramRP.getLayer(PAGE_BREAK_LAYER).add(pbFigure);
	
	}
	
	public PageBreakPrintingPreferenceFigure getPBFigure(){
		return pbFigure;
	}
	
	private Double getUserScale() {
		return userScale;
	}
	
	/**
	 * Switches to percent mode: stores the percent and its factor, so 75 gives 0.75, and clears
	 * fitToPageOption.
	 */
	public void setUserScale(int i) {
		userScale = (i / 100.0f);
		fitToPageOption = false;
		scaleInt = i;
	}

	/**
	 * Does work only when a recalculation was requested: it clears this diagram's markers, then
	 * checks each tracked child's figure against the current break figure.
	 */
	public void displayPageWarnings(){
		if (recalculateWarnings){
			recalculateWarnings = false;
			removePageWarnings();
			GraphicalEditPart part;
			Iterator<GraphicalEditPart> iterator = editpartSet.iterator();
			while ((iterator.hasNext())) {	
				part = (GraphicalEditPart) iterator.next();
				configureWarningMessage(part, null);
			}	
			return;
		}
	}
	
	/**
	 * Finds a display name for the part and builds its extents from rec when one is given, or from
	 * its figure otherwise. It creates a marker when the break figure reports that a line crosses
	 * those extents. Without a semantic SQLObject, the name is the first non-empty text
	 * compartment label, cut to 20 characters plus an ellipsis, so a 25-character label keeps its
	 * first 20.
	 */
	private void configureWarningMessage (GraphicalEditPart part, Rectangle rec){
		IFigure fig = part.getFigure();
		SQLObject sqlObj = null;
		if ((part.resolveSemanticElement() instanceof SQLObject)) {
			sqlObj = ((SQLObject) part.resolveSemanticElement());	
		}
		PageBreakFigureInfo figInfo;
		String name = ""; //$NON-NLS-1$
		String text = ""; //$NON-NLS-1$
		String DOT = "..."; //$NON-NLS-1$
		if (sqlObj == null) {
			List newList = part.getChildren();
			for (int j = 0; j < newList.size(); j++) {
				EditPart ePart = (EditPart) newList.get(j);
				if ((ePart != null) && (ePart instanceof TextCompartmentEditPart)) {
					
					TextCompartmentEditPart textCompartment = (TextCompartmentEditPart) ePart;
					text = textCompartment.getLabelDelegate().getText();
					if (text.length() > 0) {
							name = (text.length() > 20) ? text.substring(0,20) + DOT : text;
							break;
					}
				}		
			}
		} else{
			name = sqlObj.getName();
		}
		
		figInfo = null;
		if (rec != null){
			figInfo = setupFigureInfo(name, rec);
		} else {
			figInfo = setupFigureInfo(name, fig);	
		}
		
		PageBreakPrintingPreferenceFigure pbFigure = getPBFigure();
		if (pbFigure != null){
			if (pbFigure.intersectLine(figInfo)) {
				// text holds the full label for parts without an SQLObject and is empty otherwise;
				// createMarker stores it, or the name when it is empty, as the textmarker
				// attribute that markerDeleted later matches.
				createMarker(figInfo.getName(), text);
			}
		}
	}
	
	/**
	 * Adds the diagram's current graphical children to the tracked set, creating the set with
	 * capacity 16 on first use; the set absorbs duplicates.
	 */
	public void loadFigureMap() {
		DiagramEditPart dgrm = diagramEditPart;
		List childList = dgrm.getChildren();
		if (editpartSet == null) {
			editpartSet = new HashSet<GraphicalEditPart>(
					16);
		}
		
		for (int i = 0; i < childList.size(); i++) {
			Object newObj = childList.get(i);
			if (newObj instanceof GraphicalEditPart) {
				editpartSet.add((GraphicalEditPart) newObj);
			}
		}
	}
	
	/**
	 * Empties the tracked set and removes the standard breaks, the virtual breaks and this
	 * diagram's markers; the next refresh reloads the set. The casts expect a DiagramRootEditPart
	 * root.
	 */
	public void unloadFigureMap() {
		editpartSet.clear();
		clearPageBreaks((DiagramRootEditPart)diagramEditPart.getRoot());
		clearVirtualPageBreaks((DiagramRootEditPart)diagramEditPart.getRoot());
		removePageWarnings();
	}

	/**
	 * Deletes each intersection marker in the workspace whose location attribute equals this
	 * diagram's name; any failure is silently dropped.
	 */
	public void removePageWarnings(){
		try {
			IMarker[] markers = ResourcesPlugin.getWorkspace().getRoot()
					.findMarkers(DIAGRAM_INTERSECT_PROBLEM, true, IResource.DEPTH_INFINITE);
			int n = markers.length;
			for (int i = 0; i < n; i++) {
				IMarker marker = markers[i];
				String location = (String) marker.getAttribute("location");  //$NON-NLS-1$
				if ((location != null)
						&& (location.equals(dataDiagram.getName()))) {
					marker.delete();
				}
			}
			return;
		} catch (Exception e) {
		}		
	}

	/**
	 * Clears the marker of a part that is being removed. The key is the SQLObject name or, without
	 * one, the last text compartment's label, and it is matched against the textmarker attribute
	 * that createMarker set; an empty key does nothing.
	 */
	public void checkForExistingError(GraphicalEditPart part){
		String name = ""; //$NON-NLS-1$
		SQLObject sqlObj = null;
		if ((part.resolveSemanticElement() instanceof SQLObject)) {
			sqlObj = ((SQLObject) part.resolveSemanticElement());
		}
		String text = ""; //$NON-NLS-1$
		String inName = ""; //$NON-NLS-1$

		if (sqlObj == null) {
			List newList = part.getChildren();
			for (int j = 0; j < newList.size(); j++) {
				EditPart ePart = (EditPart) newList.get(j);
				if ((ePart != null)
						&& (ePart instanceof TextCompartmentEditPart)) {
					TextCompartmentEditPart textCompartment = (TextCompartmentEditPart) ePart;
					text = textCompartment.getLabelDelegate().getText();
					name = text;
					inName = name;
				}
			}
		} else {
			name = sqlObj.getName();
			inName = name;
		}
		if (inName.length() > 0){		
			markerDeleted(inName);
		}
	}
	
	/**
	 * Deletes at most one marker, the first one found for this diagram whose textmarker equals
	 * inName, and reports whether it deleted one; errors count as false.
	 */
	private boolean markerDeleted(String inName){
		try {
			IMarker[] markers = ResourcesPlugin.getWorkspace().getRoot()
					.findMarkers(DIAGRAM_INTERSECT_PROBLEM, true, IResource.DEPTH_INFINITE);
			int n = markers.length;
			for (int i = 0; i < n; i++) {
				IMarker marker = markers[i];
				String location = (String) marker.getAttribute("location");  //$NON-NLS-1$
				String name = (String)marker.getAttribute("org.eclipse.core.resources.textmarker"); //$NON-NLS-1$
				if ((location != null)
						&& (location.equals(dataDiagram.getName())) &&
						(inName.equals(name))) {
					marker.delete();
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}	
	}
	
	/**
	 * Keeps editpartSet in step with the diagram's children. A removed child has its marker
	 * cleared before it leaves the set, and an added child joins only when the set is not empty,
	 * since refresh reloads an empty set in full. Both callbacks cast children to
	 * GraphicalEditPart.
	 */
	protected EditPartListener editPartListener = new EditPartListener.Stub() {
		
		public void removingChild(EditPart child, int index) {
			GraphicalEditPart part = (GraphicalEditPart) child;
			checkForExistingError(part);
			editpartSet.remove(part);
		}
		
		public void childAdded(EditPart child, int index) {
			GraphicalEditPart part = (GraphicalEditPart) child;
			if (!(editpartSet.isEmpty())) {
				editpartSet.add(part);
			}
		}
	};
	
	/**
	 * Records the figure's horizontal and vertical extents as start and end pairs, so x 100 with
	 * width 50 gives 100 to 150, together with the name used in the marker.
	 */
	private PageBreakFigureInfo setupFigureInfo(String name, IFigure fig){
		PageBreakFigureInfo figInfo = new PageBreakFigureInfo(fig);
		Rectangle figRec = fig.getBounds();
						
		figInfo.setXValues(figRec.x, (figRec.x + figRec.width));
		figInfo.setYValues(figRec.y, (figRec.y + figRec.height));
		figInfo.setName(name);
		return figInfo;
	}

	/**
	 * Same extents, taken from a given rectangle, with no figure attached.
	 */
	private PageBreakFigureInfo setupFigureInfo(String name, Rectangle inRec){
		PageBreakFigureInfo figInfo = new PageBreakFigureInfo(null);
		Rectangle figRec = inRec;
		
		figInfo.setXValues(figRec.x, (figRec.x + figRec.width));
		figInfo.setYValues(figRec.y, (figRec.y + figRec.height));
		figInfo.setName(name);
		return figInfo;
	}

	/**
	 * Creates a warning-severity intersection marker on the diagram's file, or on the workspace
	 * root when the resource is not a DataModelResource file. The location attribute ties the
	 * marker to this diagram's name for later removal. The message formats the name into the
	 * warning text, or uses the unnamed warning when the name is empty, and failures are only
	 * printed.
	 */
	private void createMarker (String figName, String text){	
		IResource resource = getResource();
		try {
			IMarker marker = null;
			if (resource != null) {
				marker = resource
						.createMarker(DIAGRAM_INTERSECT_PROBLEM);
			} else {
				marker = EclipseUtilities.getWorkspaceRoot().createMarker(
						DIAGRAM_INTERSECT_PROBLEM);
			}

			marker.setAttribute(IMarker.SEVERITY,
					IMarker.SEVERITY_WARNING);

			if(text.length() > 0){
				marker.setAttribute(
						"org.eclipse.core.resources.textmarker", text); //$NON-NLS-1$
			} else {
				marker.setAttribute(
						"org.eclipse.core.resources.textmarker", figName); //$NON-NLS-1$				
			}
			marker.setAttribute("location", dataDiagram.getName()); //$NON-NLS-1$

			String msgStr = MessageFormat.format(WARNING_MSG, figName);
			if(figName.length() == 0){
				msgStr = ResourceLoader.DATATOOLS_ER_UI_INTERSECTION_UNNAMED_WARNING;
			}
			marker.setAttribute(IMarker.MESSAGE,msgStr );
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Lets callers force the next displayPageWarnings call to rebuild the markers.
	 */
	public void setRecalculateWarnings(boolean set){
		recalculateWarnings = set;
	}
	
	/**
	 * Returns the workspace file behind the diagram's resource when it is a DataModelResource, and
	 * null otherwise.
	 */
	private IResource getResource() {
		IFile iFile = null;
		Resource resource = diagramEditPart.getDiagramView().eResource();
		if (resource instanceof DataModelResource) {
			iFile = EMFUtilities.getIFile(resource);
		}
		return (IResource) iFile;
	}
}
