package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.JavaSPChangeReporter;
import com.ibm.datatools.routines.editors.dialogs.JavaTypeSelection;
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
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;

/**
 * JavaSection that is displayed in the routine editor.  It allows users to bind an 
 * actual Java method (routine) to the stored procedure, and navigate the Java source code.
 */
public class JavaSection extends AbstractSectionPart {
	// various strings used internally
	private static final String DELIMITER = "."; //$NON-NLS-1$
	private static final String BLANK = ""; //$NON-NLS-1$
	private static final String JAVA = ".java"; //$NON-NLS-1$
	private static final String JAVA_CLASS = "class"; //$NON-NLS-1$
	private static final String NAVIGATE_TO_JAVA = "jcu_obj"; //$NON-NLS-1$
	private static final String JAVA_EDITOR_ID = "org.eclipse.jdt.ui.CompilationUnitEditor"; //$NON-NLS-1$
	// reporter for Java source code changes
	private JavaSPChangeReporter javaSPChangeReporter;
	// image hyperlink used for navigating to Java source code
	private ImageHyperlink navigate;

	/**
	 * The method returns the package that <code>sourceFile</code> is defined in.
	 * 
	 * @param sourceFile  the Java compilation unit for which the package name is requested
	 * @return the name of the package, an empty string if the package cannot be determined
	 */
	private String getPackageName(ICompilationUnit sourceFile){
		IJavaElement ele = sourceFile.getParent();
		if (ele instanceof IPackageFragment){
			String result = ((IPackageFragment)ele).getElementName();
			// Package names are taken from the parent fragment only; the default package yields an
			// empty name, so callers treat "" as "no package" and never see null.
			if (result != null && !BLANK.equals(result))
				return result;
		}
		return BLANK;
	}

	/**
	 * The method strips off the extension from a Java compilation unit and returns the 
	 * file as a class name.
	 * 
	 * @param sourceFile  the Java compilation unit to strip the extension from
	 * @return the Java compilation unit as a class name
	 */
	private String getElementName(ICompilationUnit sourceFile){
		// Cuts at the first ".java" found anywhere in the name, not only at the end; "Foo.java"
		// gives "Foo", and a name without the extension is returned unchanged.
		int index = sourceFile.getElementName().indexOf(JAVA);
		if (index == -1)
			return sourceFile.getElementName();
		else
			return sourceFile.getElementName().substring(0,index);
	}
	
	/**
	 * The method prompts users to select a new Java type (routine) to bind to the 
	 * stored procedure.
	 */
	private void bindNewType(){
		// The type dialog is scoped to the project that holds the editor's input file, so only
		// types from that project can be bound.
		IProject currentProject = getPage().getEditor().getInputFile().getProject();
		// prompt users to select a new Java type (routine) to bind to the 
		// stored procedure
		JavaTypeSelection dialog = new JavaTypeSelection(currentProject);
		if (dialog.open() == Dialog.OK) {
			// get currently selected Java method (routine)
			IMethod result = (IMethod)dialog.getResult()[0];
			// set the class name and method name in the routine model
			DB2Procedure procedure = (DB2Procedure)getPage().getEditor().getRoutine();
			DB2JavaOptions option = procedure.getJavaOptions();
			// get currently selected Java compilation unit
			ICompilationUnit selectedCU = result.getCompilationUnit();
			option.setMethodName(result.getElementName());
			option.setClassName(getElementName(selectedCU));
			// set the source file in the routine model
			IPath path = selectedCU.getPath();
			((DB2Source)procedure.getSource()).setFileName(path.removeFirstSegments(1).toOSString());
			// set the package name in the routine model
			((DB2Source)procedure.getSource()).setPackageName(getPackageName(selectedCU));
			// update java page
			navigate.setText(selectedCU.getElementName());
			// report a content change of the newly bound compilation unit
			javaSPChangeReporter.resourceChanged(new IResourceChangeEvent(){
				public IMarkerDelta[] findMarkerDeltas(String type, boolean includeSubtypes) {
					return null;
				}
				public int getBuildKind() {
					return 0;
				}
				public IResourceDelta getDelta() {
					IResourceDelta delta = new IResourceDelta() {
						public void accept(IResourceDeltaVisitor visitor) throws CoreException {
						}
						public void accept(IResourceDeltaVisitor visitor, boolean includePhantoms) throws CoreException {
						}
						public void accept(IResourceDeltaVisitor visitor, int memberFlags) throws CoreException {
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
						public IResourceDelta[] getAffectedChildren(int kindMask, int memberFlags) {
							return null;
						}
						public int getFlags() {
							return IResourceDelta.CONTENT;
						}
						public IPath getFullPath() {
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
							return selectedCU.getResource();
						}
						public Object getAdapter(Class adapter){
							return null;
						}
					};
					return delta;
				}
				public IResource getResource() {
					return null;
				}
				public Object getSource() {
					return null;
				}
				public int getType() {
					return 0;
				}
			});
			// refresh pages
			getPage().getEditor().refreshPages(true);
			// dirty the editor
			getPage().getEditor().setIsDirty(true);
		}
	}

	/**
	 * This class paints the double direction image in between the navigation part and the 
	 * binding part.
	 */
	private class DirectionPainter implements PaintListener {
		// the double direction image to paint in between
		private Image image;
		/**
		 * The direction painter receives the image that it is to paint.
		 * 
		 * @param image  the double direction image to paint in between
		 */
		private DirectionPainter(Image image) {
			super();
			this.image = image;
		}
		/**
		 * Clears the whole control, then draws one-pixel shadow lines at the left and right edges
		 * starting at y=1, and centres the image with a one-pixel downward offset to line up with
		 * the hyperlinks beside it.
		 */
		public void paintControl(PaintEvent e) {
			Control control = (Control)e.widget;
			GC g = e.gc;   
			Display display = e.widget.getDisplay();    
			Point size = control.getSize();
			int w = size.x;
			g.setBackground(control.getBackground());    
			g.fillRectangle(0, 0, w, size.y);
			g.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
			g.fillRectangle(0, 1, 1, size.y-1);
			g.fillRectangle(w - 1, 1, w-1, size.y - 1);    
			Rectangle rectangle = image.getBounds();
			g.drawImage(image, (size.x - rectangle.width) / 2, (size.y - rectangle.height) / 2 + 1);
		}
	}

	/**
	 * JavaSection constructor
	 * @param parent  the form page this section belongs to
	 * @param composite  the parent composite
	 */
	public JavaSection(AbstractFormPage parent, Composite composite) {
		super(parent, composite, 0, false);
		// The client is built right after the superclass has created the section, so getSection()
		// is available here.
		createClient(getSection(), parent.getManagedForm().getToolkit());
	}

	/** (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.forms.AbstractSectionPart#dispose()
	 */
	public void dispose(){
		// The reporter is registered with the workspace in createClient; it must be removed here,
		// or the workspace keeps calling into a disposed editor.
		if (javaSPChangeReporter != null){
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(javaSPChangeReporter);
		}
		javaSPChangeReporter = null;
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.forms.AbstractSectionPart#createClient(org.eclipse.ui.forms.widgets.Section, org.eclipse.ui.forms.widgets.FormToolkit)
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
		Composite client = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(3, false);
		// A two-pixel margin is used only when the toolkit draws no native borders, leaving room
		// for the borders painted by paintBordersFor.
		layout.marginWidth = toolkit.getBorderStyle() == SWT.NULL ? 2 : 0;
		client.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		client.setLayoutData(data);
		// build the hyperlink for binding a Java method; it is disabled for 
		// SQLJ routines
		ImageHyperlink bind = toolkit.createImageHyperlink(client, SWT.NULL);
		bind.setText(RoutinesMessages.EDITOR_JAVA_BIND);
		bind.setToolTipText(RoutinesMessages.EDITOR_JAVA_BIND_TT);
		bind.setImage(RoutinesPlugin.getDefault().getImage(JAVA_CLASS));
		bind.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				bindNewType();
			}
		});
		// Three columns: bind link, arrow, navigate link, matching the three-column GridLayout
		// above.
		data = new GridData(3);
		bind.setLayoutData(data);
		// SQLJ routines cannot be rebound, so the link is disabled and greyed out instead of being
		// hidden, which keeps the layout unchanged.
		if (Utility.isSQLJ(getPage().getEditor().getRoutine())){
			Color color2 = getPage().getManagedForm().getToolkit().getColors().createColor("GRAY", new RGB(190, 190, 190)); //$NON-NLS-1$
			bind.setEnabled(false);
			bind.setForeground(color2);
		}
		// build the dual-arrowed direction image for navigation and binding 
		// parts
		CLabel arrow = new CLabel(client, 8388608);
		GridData gd = new GridData();
		gd.widthHint = 34;
		arrow.setBackground(client.getBackground());
		arrow.setLayoutData(gd);
		arrow.addPaintListener(new DirectionPainter(ResourceLoader.getResourceLoader().queryImageFromRegistry("leftRight.gif"))); //$NON-NLS-1$
		
		// checks to see if the Java code is editted
		javaSPChangeReporter = new JavaSPChangeReporter(getPage().getEditor());
		// Listens only for PRE_BUILD events, so edits to the Java source are reported before each
		// build runs.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(javaSPChangeReporter, IResourceChangeEvent.PRE_BUILD);
		// hyperlink for navigating to the Java source file
		navigate = toolkit.createImageHyperlink(client,SWT.NULL);		
		// The file is looked up from the absolute Java file name; getFileForLocation returns null
		// when the location is outside the workspace, in which case no file name is shown.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(getPage().getEditor().getJavaAbsoluteFileName()));
		if (file != null)
			navigate.setText(file.getName());
		navigate.setToolTipText(RoutinesMessages.EDITOR_JAVA_NAVIGATE_TT);
		navigate.setImage(RoutinesPlugin.getDefault().getImage(NAVIGATE_TO_JAVA));
		navigate.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				// The file is looked up again on each click because rebinding can change the Java
				// file after the section has been built.
				IFile javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(getPage().getEditor().getJavaAbsoluteFileName()));
				// open the Java source code in its associate editor when 
				// the hyperlink is selected
				if (javaRes != null){
					try {
						IDE.openEditor(EclipseUtilities.getActivePage(), javaRes, JAVA_EDITOR_ID);
					} catch (PartInitException exception) {
						Logger.log(this, exception, CoreUIDebugOptions.LOG_ME);
					}
				}
			}
		});
		data = new GridData(3);
		navigate.setLayoutData(data);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setText(RoutinesMessages.EDITOR_JAVA_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

}
// end of file JavaSection.java
