/*
 * Shows, on the deploy page, which Java method a stored procedure is bound to, and lets the user
 * rebind it or open its source. createClient lays out three widgets in a row: a "bind" link, a
 * painted left-right arrow and a "navigate" link named after the current source file. Choosing a
 * method with the bind link writes the method, class, file and package into the editor's
 * DB2Procedure. It then feeds a synthetic content-change event to a JavaSPChangeReporter,
 * refreshes the editor's pages and marks the editor dirty. The reporter is also registered as a
 * workspace listener in createClient and removed again in dispose.
 */
package com.ibm.datatools.routines.java.editors.forms;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.forms.AbstractFormPage;
import com.ibm.datatools.routines.editors.forms.AbstractSectionPart;
import com.ibm.datatools.routines.java.editors.JavaSPChangeReporter;
import com.ibm.datatools.routines.java.editors.dialogs.JavaTypeSelection;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.IDE;

/**
 * A section for the entrypoint on the deploy page
 */
public class JavaSection extends AbstractSectionPart {
	private static final String BLANK = ""; //$NON-NLS-1$

	private static final String JAVA = ".java"; //$NON-NLS-1$

	private static final String JAVA_CLASS = "class"; //$NON-NLS-1$

	private static final String NAVIGATE_TO_JAVA = "jcu_obj"; //$NON-NLS-1$

	private static final String JAVA_EDITOR_ID = "org.eclipse.jdt.ui.CompilationUnitEditor"; //$NON-NLS-1$

	/**
	 * Created in createClient and registered with the workspace for PRE_BUILD events; dispose
	 * unregisters it.
	 */
	private JavaSPChangeReporter javaSPChangeReporter;

	/**
	 * Its text is set from the routine's source file at creation and updated after each rebind.
	 */
	private ImageHyperlink navigate;

	
	/**
	 * Get the package name for the file
	 * @param cUnit ICompilationUnit
	 * @return String the package
	 */
	private String getPackageName(ICompilationUnit cUnit) {

		// A compilation unit's parent is normally its package fragment; any other parent yields an
		// empty package name.
		IJavaElement javaElement = cUnit.getParent();

		if (javaElement instanceof IPackageFragment) {
			IPackageFragment iPackageFragment = (IPackageFragment) javaElement;

			String retval = iPackageFragment.getElementName();
			// The default package has an empty name, so it also falls through to the empty result.
			if (retval != null && !BLANK.equals(retval)) {
				return retval;
			}
		}

		return ""; //$NON-NLS-1$

	}

	/*
	 * Utility method to trim the .java suffix from a file name
	 */
	private String getElementName(ICompilationUnit cUnit) {

		// Cuts the name at the first ".java", so "Foo.java" becomes "Foo"; a name without that
		// suffix is returned unchanged.
		int index = cUnit.getElementName().indexOf(JAVA);

		if (index == -1) {
			return cUnit.getElementName();
		} else {
			return cUnit.getElementName().substring(0, index);
		}

	}

	/**
	 * Show the Java Type Selection dialog so that the user can select a method to bind to
	 */
	private void bindNewType() {

		IProject proj = getPage().getEditor().getInputFile().getProject();

		JavaTypeSelection javaTypeSelectionDialog = new JavaTypeSelection(proj);

		// Cancelling the dialog leaves the routine and the widgets untouched.
		int retval = javaTypeSelectionDialog.open();

		if (retval == JavaTypeSelection.OK) {

			// Only the first selected element is used, and it must be an IMethod for the cast to
			// succeed.
			IMethod iMethod = (IMethod) javaTypeSelectionDialog.getResult()[0];
			DB2Procedure spCopy = (DB2Procedure) getPage().getEditor().getRoutine();
			DB2JavaOptions javaOptions = spCopy.getJavaOptions();
			ICompilationUnit cUnit = iMethod.getCompilationUnit();

			// The method name and the class name (the file name without ".java") go into the
			// routine's Java options.
			javaOptions.setMethodName(iMethod.getElementName());
			javaOptions.setClassName(getElementName(cUnit));

			// Removing the first segment drops the project from the workspace path, so
			// "/proj/src/pkg/Foo.java" is stored as "src/pkg/Foo.java" with the OS separator.
			IPath path = cUnit.getPath();

			((DB2Source) spCopy.getSource()).setFileName(path
					.removeFirstSegments(1).toOSString());

			((DB2Source) spCopy.getSource()).setPackageName(getPackageName(cUnit));

			navigate.setText(cUnit.getElementName());

			// The reporter is called directly, not through the workspace, with an event built here
			// whose delta reports the new compilation unit's resource as CHANGED with the CONTENT
			// flag. Every other accessor returns null or 0, and the accept methods visit nothing.
			javaSPChangeReporter.resourceChanged(new IResourceChangeEvent() {

				public int getBuildKind() {					
					return 0;
				}

				public IResourceDelta getDelta() {
					return new IResourceDelta() {

						public void accept(IResourceDeltaVisitor visitor)
								throws CoreException {

						}

						public void accept(IResourceDeltaVisitor visitor,
								boolean includePhantoms) throws CoreException {

						}

						public void accept(IResourceDeltaVisitor visitor,
								int memberFlags) throws CoreException {

						}

						public IResourceDelta findMember(IPath path) {
							return null;
						}

						public IResourceDelta[] getAffectedChildren() {
							return null;
						}

						public IResourceDelta[] getAffectedChildren(int kindMask) {
							return null;
						}

						public IResourceDelta[] getAffectedChildren(
								int kindMask, int memberFlags) {
							return null;
						}

						public int getFlags() {
							return IResourceDelta.CONTENT;
						}

						public IPath getFullPath() {
							return null;
						}

						public Object getAdapter(Class adapter) {
							return null;
						}

						public int getKind() {
							return IResourceDelta.CHANGED;
						}

						public IMarkerDelta[] getMarkerDeltas() {
							return null;
						}

						public IPath getMovedFromPath() {
							return null;
						}

						public IPath getMovedToPath() {
							return null;
						}

						public IPath getProjectRelativePath() {
							return null;
						}

						public IResource getResource() {
							return cUnit.getResource();
						}

					};
				}

				public IResource getResource() {
					
					return null;
				}

				public IMarkerDelta[] findMarkerDeltas(String type,
						boolean includeSubtypes) {
					
					return null;
				}

				public Object getSource() {
					
					return null;
				}

				public int getType() {
					
					return 0;
				}

			});
			
			// Refreshing first lets the other pages show the new binding; the dirty flag then
			// enables saving it.
			getPage().getEditor().refreshPages(true);
			getPage().getEditor().setIsDirty(true);

		}

	}

	/**
	 * Paints the arrow label between the two links; the label's own text and image are not used.
	 */
	private class DirectionPainter implements PaintListener {

		private Image image;

		private DirectionPainter(Image image) {
			this.image = image;
		}

		/**
		 * Paint the background, the side borders and the centered image
		 */
		public void paintControl(PaintEvent e) {
			Control control = (Control) e.widget;
			GC gc = e.gc;
			Display disp = e.widget.getDisplay();

			Point size = control.getSize();
			int w = size.x;
			gc.setBackground(control.getBackground());
			// The whole control is cleared to its background before the border strips and the
			// image are drawn.
			gc.fillRectangle(0, 0, w, size.y);
			gc.setBackground(disp.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
			// A one-pixel shadow line runs down the left edge, starting one pixel below the top.
			gc.fillRectangle(0, 1, 1, size.y - 1);
			gc.fillRectangle(w - 1, 1, w - 1, size.y - 1);

			Rectangle rect = image.getBounds();
			// The image is centred and nudged down one pixel; a 34x20 control with a 16x16 image
			// draws it at (9, 3).
			gc.drawImage(image, (size.x - rect.width) / 2, (size.y - rect.height)
					/ 2 + 1);
		}
	} // DirectionPainter

	/**
	 * Constructor
	 * 
	 * @param formPage
	 *            page the page that this section is in
	 * @param parent
	 *            the parent Composite
	 */
	public JavaSection(AbstractFormPage formPage, Composite parent) {
		// Unlike the files section, this one is created with no title bar or twistie style.
		super(formPage, parent, SWT.NONE, false);
		createClient(this.getSection(), formPage.getManagedForm().getToolkit());

	}

	public void dispose() {
		// The null check and the reset below mean a second dispose call skips the removal.
		if (javaSPChangeReporter != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(
					javaSPChangeReporter);
		}
		javaSPChangeReporter = null;
	}

	/**
	 * @param section
	 *            the section that used to create the client widgets.
	 * @param toolkit
	 *            the toolkit used to create the client widgets.
	 */
	protected void createClient(Section section, FormToolkit toolkit) {

		Composite client = toolkit.createComposite(section);
		// Three columns for the bind link, the arrow label and the navigate link.
		GridLayout layout = new GridLayout(3, false);

		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		client.setLayout(layout);

		client.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ImageHyperlink bind = toolkit.createImageHyperlink(client, SWT.NULL);

		bind.setText(RoutinesMessages.EDITOR_JAVA_BIND);
		bind.setToolTipText(RoutinesMessages.EDITOR_JAVA_BIND_TT);
		bind.setImage(RoutinesPlugin.getDefault().getImage(JAVA_CLASS));
		bind.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				bindNewType();
			}

		});

		GridData gdBind = new GridData(3);
		bind.setLayoutData(gdBind);

		// SQLJ routines cannot be rebound, so the link is shown grayed out
		if (Utility.isSQLJ(getPage().getEditor().getRoutine())) {
			Color bkgdColor = getPage().getManagedForm().getToolkit()
					.getColors().createColor("GRAY", new RGB(190, 190, 190));//$NON-NLS-1$
			bind.setEnabled(false);
			bind.setForeground(bkgdColor);
		}

		CLabel lDirection = new CLabel(client, SWT.FLAT);
		GridData gridData = new GridData();

		// A fixed width for the arrow label, since it has no text or image for the layout to
		// measure.
		gridData.widthHint = 34;
		lDirection.setBackground(client.getBackground());
		lDirection.setLayoutData(gridData);
		lDirection.addPaintListener(new DirectionPainter(ResourceLoader
				.getResourceLoader().queryImageFromRegistry("leftRight.gif")));//$NON-NLS-1$

		javaSPChangeReporter = new JavaSPChangeReporter(this
				.getPage().getEditor());

		// Registered only for PRE_BUILD events, alongside the direct call that bindNewType makes.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(
				javaSPChangeReporter, IResourceChangeEvent.PRE_BUILD);

		navigate = toolkit.createImageHyperlink(client, SWT.NULL);

		String fname = getPage().getEditor().getJavaAbsoluteFileName();
		// If the routine has no source file, or the path lies outside the workspace, the link is
		// left without text.
		if (fname != null) {
			IFile javaSource = ResourcesPlugin.getWorkspace().getRoot()
					.getFileForLocation(new Path(fname));
			if (javaSource != null) {
				navigate.setText(javaSource.getName());
			}
		}

		navigate.setToolTipText(RoutinesMessages.EDITOR_JAVA_NAVIGATE_TT);
		navigate.setImage(RoutinesPlugin.getDefault().getImage(NAVIGATE_TO_JAVA));

		navigate.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {

				// The file name is read again on each click, so a file bound since the section was
				// built is the one that opens.
				String javaFileName = getPage().getEditor().getJavaAbsoluteFileName();
				if (javaFileName == null) {
					return;
				}
				IFile javaRes = ResourcesPlugin
						.getWorkspace()
						.getRoot()
						.getFileForLocation(
								new Path(javaFileName));

				if (javaRes != null) {

					try {
						// Opens the file in the JDT compilation-unit editor; a failure to open is
						// logged, and the click has no other effect.
						IDE.openEditor(EclipseUtilities.getActivePage(), javaRes,
								JAVA_EDITOR_ID);
					} catch (PartInitException ex) {

						Logger.log(this, ex, CoreUIDebugOptions.LOG_ME);

					}

				}

			}

		});

		GridData gdNavigate = new GridData(3);
		navigate.setLayoutData(gdNavigate);

		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setText(RoutinesMessages.EDITOR_JAVA_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	}

	public void refresh() {

		super.refresh();

	}

	/**
	 * The force flag is ignored; this only runs the inherited refresh.
	 */
	public void refreshSection(boolean bForce) {
		refresh();
		
	}

}
