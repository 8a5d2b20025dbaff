/*
 * Drives a two-page Eclipse wizard that takes an interface whose methods carry Select, Update or
 * Call annotations, has PureQueryGenerator produce row-handler classes for them, and then edits
 * the interface source to point at those classes. addPages scans the type's methods into the
 * cached annotatedMethods list before the pages are built. performFinish takes the methods page's
 * selection and runs three steps in order inside one workspace operation: externalizeHandlers,
 * then createHandlerClasses, then updateInterface. The HandlerInfo objects built as requests are
 * the same objects later searched for generated code and class names. Interface edits go through
 * the AST's recorded modifications and a file buffer that acquireDocument and releaseDocument open
 * and close around the rewrite.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.PropertyHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.pdq.tools.PureQueryGenerator;
import com.ibm.pdq.tools.internal.generator.HandlerInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.filebuffers.LocationKind;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.apt.core.util.AptConfig;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMemberValuePairBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.TypeLiteral;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.text.edits.TextEdit;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard that generates external handler classes for annotated interface
 * methods and adds the Handler annotations to the interface.
 * 
 */
public class ExternalizeHandlersWizard extends Wizard {

	/**
	 * Attribute names of the Handler annotation. findAnnotatedMethods matches a method's existing
	 * pairs against these three, and getHandlerAttributeName maps handler types back to the first
	 * two when new pairs are written.
	 */
	public final static String ROWHANDLER = "rowHandler"; //$NON-NLS-1$
	public final static String PARAMETERHANDLER = "parameterHandler"; //$NON-NLS-1$
	public final static String CALLHANDLERWITHPARAMETERS = "callHandlerWithParameters"; //$NON-NLS-1$
	/**
	 * Used as the simple type name of a newly created annotation and as the suffix test that
	 * recognises an existing one in findHandlerAnnotation.
	 */
	public final static String HANDLER = "Handler"; //$NON-NLS-1$

	/**
	 * Both pages are created in addPages; performFinish reads the handler package from classPage
	 * and the chosen methods from methodsPage, so they must exist before finishing.
	 */
	protected ExternalizeHandlersWizardPage classPage;
	protected ExternalizeHandlersMethodsWizardPage methodsPage;
	/**
	 * The interface in three forms: its declaration (scanned for methods and resolved to a
	 * qualified name), its Java model unit (whose file buffer is rewritten), and the parsed tree
	 * whose recorded modifications become text edits.
	 */
	protected TypeDeclaration typeDecl;
	protected IProject project;
	protected ICompilationUnit cu;
	protected CompilationUnit astCu;
	/**
	 * Set to true by findHandlerAnnotation when any processed method receives a freshly created
	 * Handler annotation; updateInterface then adds the Handler import.
	 */
	protected boolean handlerAnnotationAdded = false;
	/**
	 * Lazily built cache of eligible methods; null until findAnnotatedMethods first runs.
	 */
	protected ArrayList<MethodDeclarationInfo> annotatedMethods;
	/**
	 * Shared buffer manager; each connect in acquireDocument is paired with a disconnect in
	 * releaseDocument or in updateInterface's failure path.
	 */
	protected ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();

	/**
	 * 
	 * @param project
	 *            - project
	 * @param typeDecl
	 *            - type declaration
	 * @param cu
	 *            - compilation unit
	 * @param astCu
	 *            - Abstract Syntax Tree parsed CU
	 */
	public ExternalizeHandlersWizard(IProject project, TypeDeclaration typeDecl, ICompilationUnit cu,
			CompilationUnit astCu) {
		// Inputs are stored unchecked. The later lookups depend on astCu having been parsed with
		// bindings, since resolveBinding yields null otherwise and those methods are then skipped,
		// or the run aborts.
		this.project = project;
		this.typeDecl = typeDecl;
		this.astCu = astCu;
		this.cu = cu;
		setWindowTitle(ResourceLoader.ExternalizeHandlersWizard_ExtHandlersTitle);
		setDefaultPageImageDescriptor(DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif"));
	}

	@Override
	public void addPages() {
		// Running the scan first guarantees the cached list exists before either page is
		// constructed.
		findAnnotatedMethods();

		classPage = new ExternalizeHandlersWizardPage(typeDecl);
		addPage(classPage);

		methodsPage = new ExternalizeHandlersMethodsWizardPage(typeDecl);
		addPage(methodsPage);
	}

	/**
	 * Based on annotations like Select, Update, Call, collect list of methods
	 * that can be eligible for externalizing handlers.
	 * 
	 * @return a list of MethodDeclarationInfo eligible for externalizing handlers.
	 */
	public List<MethodDeclarationInfo> findAnnotatedMethods() {

		// Repeat calls return the cached list, so changes to typeDecl after the first scan are not
		// seen.
		if (annotatedMethods != null)
			return annotatedMethods;

		MethodDeclaration[] methods = typeDecl.getMethods();

		annotatedMethods = new ArrayList<MethodDeclarationInfo>();

		boolean rowHandlerFound = false;
		boolean parameterHandlerFound = false;
		boolean callParameterHandlerFound = false;

		MethodDeclarationInfo methodDeclInfo = null;
		int methIndex = 0;
		for (; methIndex < methods.length; methIndex++) {
			MethodDeclaration methodDeclaration = methods[methIndex];
			// Methods without a resolved binding are skipped entirely. The binding key stored as
			// the signature is what constructHandlerRequest sends to the generator and what
			// findHandlers later matches on.
			IMethodBinding mBinding = methodDeclaration.resolveBinding();
			if (mBinding != null) {
				methodDeclInfo = new MethodDeclarationInfo();
				methodDeclInfo.setMethodSignature(mBinding.getKey());

				IAnnotationBinding[] annoBindingArray = mBinding.getAnnotations();
				int annoIndex = 0;
				// Reset for each method so Handler attributes found on one method do not carry
				// over to the next.
				rowHandlerFound = false;
				parameterHandlerFound = false;
				callParameterHandlerFound = false;
				for (; annoIndex < annoBindingArray.length; annoIndex++) {
					IAnnotationBinding annotationBinding = annoBindingArray[annoIndex];
					// Matching uses the resolved qualified name, so an annotation counts only when
					// its type resolves exactly to the DataCorePlugin constant.
					String annoName = annotationBinding.getAnnotationType().getQualifiedName();

					// Select allows row and parameter handlers, Update only parameter handlers,
					// Call call and parameter handlers. A method enters the list only when one of
					// these three matches, and it is added once per matching annotation.
					if (annoName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
						methodDeclInfo.setMethodDeclaration(methodDeclaration);
						methodDeclInfo.setSupportsRowHandler(true);
						methodDeclInfo.setSupportsParameterHandler(true);
						annotatedMethods.add(methodDeclInfo);
					}
					if (annoName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
						methodDeclInfo.setMethodDeclaration(methodDeclaration);
						methodDeclInfo.setSupportsParameterHandler(true);
						annotatedMethods.add(methodDeclInfo);
					}
					if (annoName.equals(DataCorePlugin.CALL_ANNOTATION_NAME)) {
						methodDeclInfo.setMethodDeclaration(methodDeclaration);
						methodDeclInfo.setSupportsCallHandler(true);
						methodDeclInfo.setSupportsParameterHandler(true);
						annotatedMethods.add(methodDeclInfo);
					} 
					// An existing Handler annotation only records which attributes are already
					// declared, so that later steps can avoid requesting a handler the method
					// already has.
					if (annoName.equals(DataCorePlugin.HANDLER_ANNOTATION_NAME)) {
						IMemberValuePairBinding[] memberValuePairArray = annoBindingArray[annoIndex]
								.getDeclaredMemberValuePairs();
						int pairIndex = 0;
						for (; pairIndex < memberValuePairArray.length; pairIndex++) {
							IMemberValuePairBinding memberValuePairBinding = memberValuePairArray[pairIndex];
							if (memberValuePairBinding.getName().equals(ROWHANDLER)) {
								rowHandlerFound = true;
							} else if (memberValuePairBinding.getName().equals(PARAMETERHANDLER)) {
								parameterHandlerFound = true;
							} else if (memberValuePairBinding.getName().equals(CALLHANDLERWITHPARAMETERS)) {
								callParameterHandlerFound = true;
							}
						}
					}
				}
				
				// The found flags are written after the whole annotation loop, so a Handler
				// annotation counts whether it appears before or after the Select, Update or Call
				// annotation. For a method with none of those three, the info is filled in but
				// never added to the list.
				if (methodDeclInfo != null) {
					methodDeclInfo.setRowHandlerFound(rowHandlerFound);
					methodDeclInfo.setParameterHandlerFound(parameterHandlerFound);
					methodDeclInfo.setCallParameterHandlerFound(callParameterHandlerFound);
				}
			}
		}

		return annotatedMethods;
	}

	@Override
	public boolean performFinish() {

		boolean retValue = true;
		// The selection is captured before the operation starts, and the same list drives both the
		// progress total and the generation.
		final List<ExternalizeHandlersWizard.MethodDeclarationInfo> selectedMethods = methodsPage.getSelectedMethods();
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor pm) throws CoreException {
				pm.setTaskName(ResourceLoader.ExternalizeHandlersWizard_ExternalizeHandlersTask);
				// Total work depends on how much time the externalize handles take and creating the interface file.
				pm.beginTask(
						"",
						selectedMethods.size() * 50 + 200);
				
				// The page is read inside the operation; this works because the dialog below runs
				// the operation on the UI thread.
				String handlerPkg = classPage.getPackageText();
				IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
				List<MethodInfo> methodInfoList = externalizeHandlers(project, conProfile, typeDecl, selectedMethods,
						handlerPkg, pm);
				// A null list means generation or the handler lookup failed and an error dialog
				// was already shown, so no files are written and the interface is left untouched.
				if (methodInfoList != null) {
					createHandlerClasses(methodInfoList, pm);
					updateInterface(cu, astCu, methodInfoList, pm);
				}
				pm.done();
			}
		}; // end of op
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(DataUIPlugin.getShell());
			// Running without forking keeps execute on the UI thread, which externalizeHandlers
			// relies on when it calls Display.getCurrent() to show its error dialogs.
			dialog.run(false, true, op); // canFork, cancelable

		} catch (Exception ex) {
			// Exceptions escaping the operation, such as a CoreException from updateInterface, are
			// logged and make the wizard stay open. Generator failures are handled inside the
			// operation, and the wizard still returns true after them.
			DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ExternalizeHandlersWizard:performFinish()..Exception..", ex); //$NON-NLS-1$
			retValue = false;
		}
		return retValue;
	}

	/**
	 * Generate the external handler classes for the list of selected methods.
	 * 
	 * @param project to use.
	 * @param conProfile connection profile to use.
	 * @param typeDeclaration
	 * @param selectedMethods to use.
	 * @param handlerPkg to use.
	 * @param pm to use.
	 * @return external handler generated classes for all select methods, or null on errors.
	 * @throws CoreException
	 */
	protected List<MethodInfo> externalizeHandlers(IProject project, IConnectionProfile conProfile,
			TypeDeclaration typeDeclaration, List<MethodDeclarationInfo> selectedMethods, String handlerPkg,
			IProgressMonitor pm) throws CoreException {
		
		// Claims 100 of the parent's units, matching the fixed share in performFinish's total.
		SubProgressMonitor subMonitor = new SubProgressMonitor(pm, 100);
		subMonitor.beginTask("", 100);
		subMonitor.subTask(ResourceLoader.ExternalizeHandlersWizard_LocatingHandlersTask);
		subMonitor.worked(5);

		// Construct handler request
		List<HandlerInfo> handlerInfos = constructHandlerRequest(selectedMethods, handlerPkg);
		// The connection comes from the project's connection profile and is handed straight to the
		// generator.
		Connection conn = ConnectionProfileUtility.getConnection(conProfile);
		// Settings derived from the compilation unit are applied to the connection before
		// generating, and the returned previous values are restored afterwards. If applying them
		// fails, the failure is only logged and generation proceeds with the connection unchanged.
		ConnectionSettings conSettings = CoreUtils.obtainConnectionSettingsFromCU(cu, project);
		ConnectionInfo conInfo = CoreUtils.getConnectionInfo(conProfile);
		ConnectionSettings existingConSettings = null;

		PureQueryGenerator generator = PureQueryGenerator.getGeneratorInstance();
		
		// Process existing project options from the options file
		String genPropsFileName = PropertyHelper.getDefaultGenPropFile(project);
		List<String[]> props;
		// Without a default options file the generator receives an empty option list rather than
		// null.
		if (genPropsFileName != null) {
			props = generator.parseOptionsFile(genPropsFileName);
		} else {
			props = new ArrayList<String[]>();
		}
		// Get the interface name for the current generation
		ITypeBinding typeBinding = typeDeclaration.resolveBinding();
		// Without a binding the qualified interface name cannot be formed, so the operation aborts
		// and performFinish logs the CoreException.
		if (typeBinding == null)
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.ui", -1,
					"Can't resolve type binding to Interface name", null));

		String interfaceName = typeBinding.getQualifiedName();

		try {
			existingConSettings = CoreUtils.updateSettingsOnDBConnection(conSettings, conInfo);
		} catch (Exception e) {
			DataCorePlugin.writeLog(e);
		}

		boolean generatorErrors = false;
		String generatorErrorMsg = null;
		// Call generator
		try {
			// The request list passed here is the one findHandlers searches next; each matching
			// entry is expected to carry generated code and a handler class name once this call
			// returns.
			generator.generate(JavaCore.create(project), props, interfaceName, conn, null, null, handlerInfos);
		} catch (Exception e) {
			DataCorePlugin.writeLog(e);
			generatorErrors = true;
			generatorErrorMsg = e.getMessage();
		}
		try {
			// Runs whether or not generation failed, because the generator exception is caught
			// above rather than propagated.
			CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
		} catch (SQLException e) {
		} // Ignore

		// On generator failure the user sees the generator's message, and null tells performFinish
		// to skip file creation and interface edits.
		if (generatorErrors) {
			subMonitor.done();
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(),
					ResourceLoader.ExternalizeHandlersWizard_GeneratorError + "\n\n" + generatorErrorMsg);
			return null;
		}

		// Find the handlers for each method which was selected
		ArrayList<MethodInfo> methodInfoList = new ArrayList<MethodInfo>();
		
		try {
			// Each selected method gets one MethodInfo, even when no request was built for it; for
			// example, an Update method gets an empty handler list.
			Iterator<MethodDeclarationInfo> iterator = selectedMethods.iterator();
			while (iterator.hasNext()) {
				MethodDeclarationInfo methodDeclInfo = iterator.next();
				List<HandlerInfo> hInfos = findHandlers(methodDeclInfo, handlerInfos);
				methodInfoList.add(new MethodInfo(methodDeclInfo.getMethodDeclaration(), hInfos));
			}
		} catch (Exception e) {
			// Any selected method whose requested handler was not produced stops the whole run
			// before any handler file is written.
			subMonitor.done();
			DataUIPlugin.writeLog(e);
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(),
					ResourceLoader.ExternalizeHandlersWizard_GeneratorError + "\n\n" + e.getMessage());
			return null;
		}
		subMonitor.done();

		return methodInfoList;
	}

	/**
	 * Construct "handler request" list, required input for Generator.
	 * 
	 * @param selectedMethods
	 *            list of methods selected for generation.
	 * @param handlerPkg
	 *            - package name where handler classes should be created.
	 * @return list of HandlerInfo for each selected method..
	 */
	protected List<HandlerInfo> constructHandlerRequest(List<MethodDeclarationInfo> selectedMethods, String handlerPkg) {
		ArrayList<HandlerInfo> handlerInfos = new ArrayList<HandlerInfo>();
		Iterator<MethodDeclarationInfo> iterator = selectedMethods.iterator();
		while (iterator.hasNext()) {
			MethodDeclarationInfo mInfo = iterator.next();
			// Only row handlers are requested, and only for methods that allow one and do not
			// already declare rowHandler. For example, a Select method already annotated with
			// rowHandler produces no request, and Update or Call methods never produce one.
			if (mInfo.supportsRowHandler && !mInfo.rowHandlerFound) {
				HandlerInfo hInfo = new HandlerInfo();
				hInfo.setMethodSignature(mInfo.getMethodSignature());
				hInfo.setHandlerType(HandlerInfo.HandlerType.ROW_HANDLER);
				hInfo.setJavaPackageName(handlerPkg);
				handlerInfos.add(hInfo);
			}
		}
		return handlerInfos;
	}

	/**
	 * Creates external handler java files and puts under given package, in the
	 * project.
	 * 
	 * @param methodInfoList
	 *            - list of optimized methods having handlers.
	 */
	protected void createHandlerClasses(List<MethodInfo> methodInfoList, IProgressMonitor pm) throws CoreException {
		
		// Allots 50 units per method, matching the per-method share in performFinish's total.
		SubProgressMonitor subMonitor = new SubProgressMonitor(pm, methodInfoList.size() * 50);
		subMonitor.beginTask("", methodInfoList.size() * 50);

		String defaultCharSet = project.getDefaultCharset();
		// Handler files go into the project's annotation-processing generated-source folder, not
		// the interface's own source folder.
		String srcFolder = AptConfig.getGenSrcDir(JavaCore.create(project));

		// Prefixing the project name makes the path workspace-relative, e.g. package pkg.sub and
		// class EmpHandler end up as <project>/<gensrc>/pkg/sub/EmpHandler.java.
		IPath projectPath = new Path(project.getName()).append(srcFolder);

		Iterator<MethodInfo> methIter = methodInfoList.iterator();

		while (methIter.hasNext()) {
			MethodInfo methodInfo = methIter.next();
			Iterator<HandlerInfo> handlerIter = methodInfo.getHandlerInfos().iterator();
			while (handlerIter.hasNext()) {
				HandlerInfo handlerInfo = handlerIter.next();
				// Writes the generator's code verbatim, using the project's default charset.
				Utils.createNewFile(
						projectPath.append(handlerInfo.getJavaPackageName().replace('.', '/')),
						handlerInfo.getHandlerClassName() + ".java", handlerInfo.getGeneratedHandlerCode(), //$NON-NLS-1$
						defaultCharSet, subMonitor);
			}
			subMonitor.worked(50);
		}
	}

	/**
	 * Find the handlers for the given method.
	 * 
	 * @param methodDeclInfo
	 * @param handlerInfos
	 * @return list of handler derived for the given method.
	 */
	protected List<HandlerInfo> findHandlers(MethodDeclarationInfo methodDeclInfo, List<HandlerInfo> handlerInfos)
			throws Exception {

		ArrayList<HandlerInfo> methHandlerInfos = new ArrayList<HandlerInfo>();
		String methodSig = methodDeclInfo.getMethodSignature();

		Iterator<HandlerInfo> iterator = handlerInfos.iterator();
		while (iterator.hasNext()) {
			HandlerInfo handlerInfo = iterator.next();
			// Pairs results with methods by binding key, the same key set on the request in
			// constructHandlerRequest.
			if (handlerInfo.getMethodSignature().equals(methodSig)) {
				// A missing code body or class name means the generator did not produce this
				// handler. The message names the attribute and the method, and the exception
				// aborts externalizeHandlers.
				if (handlerInfo.getGeneratedHandlerCode() == null || handlerInfo.getHandlerClassName() == null) {
					String errorMsg = NLS.bind(ResourceLoader.ExternalizeHandlersWizard_HandlerNotCreated,
							getHandlerAttributeName(handlerInfo.getHandlerType()),
							methodDeclInfo.getSimpleMethodSignature());
					throw new Exception(errorMsg);
				}
				methHandlerInfos.add(handlerInfo);
			}
		}
		// Empty when no request was made for this method.
		return methHandlerInfos;
	}

	/**
	 * Generate code to add the necessary annotations to the Interface.
	 * 
	 * @param cu
	 *            - ICompilation unit
	 * @param astRoot
	 *            - Abstract syntax tree
	 * @param methodInfoList
	 *            - List of methods selected and whether handlers exists
	 */
	protected void updateInterface(ICompilationUnit cu, CompilationUnit astRoot, List<MethodInfo> methodInfoList, IProgressMonitor pm)
			throws CoreException {
		
		SubProgressMonitor subMonitor = new SubProgressMonitor(pm, 100);
		subMonitor.beginTask("", 100);
		subMonitor.subTask(ResourceLoader.ExternalizeHandlersWizard_UpdatingInterfaceTask);
		subMonitor.worked(5);

		// The buffer is connected before the tree is touched, and recordModifications must come
		// before any node edits, because rewrite only turns recorded changes into text edits.
		IDocument document = acquireDocument(cu);
		astRoot.recordModifications();

		NormalAnnotation normalAnnotation;
		Iterator<MethodInfo> mIter = methodInfoList.iterator();

		while (mIter.hasNext()) {
			MethodInfo methodInfo = mIter.next();
			// Each method gets its existing Handler annotation, or a new one inserted first among
			// its modifiers. The new pairs are then appended to that annotation.
			normalAnnotation = findHandlerAnnotation(astRoot.getAST(), methodInfo);
			addMemberValuePair(astRoot.getAST(), normalAnnotation, methodInfo.getHandlerInfos());
		}

		// If handler annotation is newly constructed, we need to add the
		// necessary imports.
		if (handlerAnnotationAdded) {
			// import declaration
			createImportDeclaration(astRoot);
		}

		// Edits are computed against the buffer's current text, using the project's formatter
		// options. Applying them changes only the buffer; releaseDocument writes it to the file.
		TextEdit edits = astRoot.rewrite(document, cu.getJavaProject().getOptions(true));
		try {
			edits.apply(document);

		} catch (Exception e) {
			// On failure the buffer is disconnected without a commit, and the error goes back to
			// performFinish as a CoreException.
			manager.disconnect(cu.getPath(), LocationKind.NORMALIZE, new NullProgressMonitor());
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.ui", 4, e.getMessage(), e));
		}
		// Commits and disconnects, closing the connection opened by acquireDocument.
		releaseDocument(cu);
		
		subMonitor.done();
	}

	/**
	 * Acquires a buffer to edit an ICompilationUnit.
	 * 
	 * @param cu
	 *            - ICompilationUnit
	 * @return The document
	 * @throws CoreException
	 */
	protected IDocument acquireDocument(ICompilationUnit cu) throws CoreException {

		IPath path = cu.getPath();
		// LocationKind.NORMALIZE lets the manager resolve the path either as a workspace file or
		// as a file system location. The buffer fetched next is the one this connect just opened.
		manager.connect(path, LocationKind.NORMALIZE, new NullProgressMonitor());
		ITextFileBuffer fileBuffer = manager.getTextFileBuffer(path, LocationKind.NORMALIZE);
		IDocument document = fileBuffer.getDocument();
		return document;
	}

	/**
	 * Commits the change to an ICompilationUnit.
	 * 
	 * @param cu
	 *            - ICompilationUnit
	 * @throws CoreException
	 */
	protected void releaseDocument(ICompilationUnit cu) throws CoreException {

		IPath path = cu.getPath();
		ITextFileBuffer fileBuffer = manager.getTextFileBuffer(path, LocationKind.NORMALIZE);
		// Commits before disconnecting, since dropping the last connection discards unsaved buffer
		// contents. Passing false means an out-of-sync file is not overwritten.
		fileBuffer.commit(new NullProgressMonitor(), false);

		manager.disconnect(path, LocationKind.NORMALIZE, new NullProgressMonitor());
	}

	/**
	 * Find the Handler annotation and return an editable version.
	 * 
	 * @param ast
	 *            - Abstract syntax tree
	 * @param methodInfo
	 *            - Current method info
	 * @return
	 */
	protected NormalAnnotation findHandlerAnnotation(AST ast, MethodInfo methodInfo) {

		NormalAnnotation handlerAnnotation = null;
		MethodDeclaration methodDeclaration = methodInfo.getMethodDeclaration();

		// The list is the live AST modifier list, so inserting into it changes the tree that
		// updateInterface later rewrites.
		List<NormalAnnotation> methodModifiers = methodDeclaration.modifiers();
		Iterator<?> iterator = methodModifiers.iterator();

		while (iterator.hasNext()) {
			// The modifier list also holds keywords and other annotation kinds
			Object modifier = iterator.next();
			// The modifier list also holds keywords and other annotation kinds, so only
			// annotations with explicit name/value pairs are considered.
			if (!(modifier instanceof NormalAnnotation)) {
				continue;
			}
			NormalAnnotation existingAnnotation = (NormalAnnotation) modifier;
			String name = existingAnnotation.getTypeName().getFullyQualifiedName();
			// A suffix test, so any such annotation whose written type name ends in Handler is
			// treated as the Handler annotation, whether written simply or fully qualified.
			if (name.endsWith(HANDLER)) {
				handlerAnnotation = existingAnnotation;
				break;
			}
		}

		if (handlerAnnotation == null) {
			// Create the new annotation and place it on the first line
			handlerAnnotation = createHandlerAnnotation(ast);
			// Index 0 places the new annotation before every other modifier and annotation on the
			// method.
			methodModifiers.add(0, handlerAnnotation);
			handlerAnnotationAdded = true;
		}
		return handlerAnnotation;
	}

	/**
	 * Create a Handler Annotation without values
	 * 
	 * @param ast
	 * @return
	 */
	protected NormalAnnotation createHandlerAnnotation(AST ast) {
		// Uses the simple name, which compiles only with the import that createImportDeclaration
		// adds when handlerAnnotationAdded is set.
		SimpleName annotationName = ast.newSimpleName(HANDLER);
		NormalAnnotation annotation = ast.newNormalAnnotation();
		annotation.setTypeName(annotationName);
		return annotation;
	}

	/**
	 * Add name/value pairs to annotation
	 * 
	 * @param ast
	 * @param annotation
	 * @param handlerInfoList
	 */
	protected void addMemberValuePair(AST ast, NormalAnnotation annotation, List<HandlerInfo> handlerInfoList) {

		// A live list: each pair is appended as is, without checking the annotation for an
		// attribute of the same name.
		List<MemberValuePair> values = annotation.values();

		Iterator<HandlerInfo> iterator = handlerInfoList.iterator();
		while (iterator.hasNext()) {
			HandlerInfo handlerInfo = iterator.next();
			MemberValuePair mvpair = createMemberValuePair(ast, handlerInfo);
			values.add(mvpair);
		}
	}

	/**
	 * Create the name/value pair
	 * 
	 * @param ast
	 * @param handlerInfo
	 * @return
	 */
	protected MemberValuePair createMemberValuePair(AST ast, HandlerInfo handlerInfo) {
		// Builds a pair like rowHandler = pkg.sub.EmpHandler.class; the fully qualified type means
		// the handler class needs no import.
		SimpleName attrName = ast.newSimpleName(getHandlerAttributeName(handlerInfo.getHandlerType()));
		Name qualifedName = buildQualifiedName(ast, handlerInfo.getJavaPackageName() + "." + handlerInfo.getHandlerClassName()); //$NON-NLS-1$
		SimpleType handlerClassType = ast.newSimpleType(qualifedName);
		TypeLiteral handlerTypeLiteral = ast.newTypeLiteral();
		handlerTypeLiteral.setType(handlerClassType);
		MemberValuePair mvpair = ast.newMemberValuePair();
		mvpair.setName(attrName);
		mvpair.setValue(handlerTypeLiteral);
		return mvpair;
	}

	/**
	 * Convert the HandlerType to an attribute name.
	 * 
	 * @param handlerType
	 * @return
	 */
	protected String getHandlerAttributeName(HandlerInfo.HandlerType handlerType) {
		// Only row and parameter handler types map to attribute names; any other type yields null.
		switch (handlerType) {
		case ROW_HANDLER:
			return ROWHANDLER;
		case PARAMETER_HANDLER:
			return PARAMETERHANDLER;
		}
		return null;
	}

	/**
	 * Create import declaration for pureQuery Handler.
	 * 
	 * @param astRoot
	 */
	protected void createImportDeclaration(CompilationUnit astRoot) {

		List<ImportDeclaration> imports = astRoot.imports();
		boolean needsHandlerImport = true;
		ImportDeclaration importDecl;
		Iterator<ImportDeclaration> iterator = imports.iterator();

		while (iterator.hasNext()) {
			importDecl = iterator.next();
			// Exact string comparison against the Handler annotation's qualified name. An
			// on-demand import of its package does not match, so the explicit single-type import
			// is added anyway.
			if ((importDecl.getName().getFullyQualifiedName()).equals(DataCorePlugin.HANDLER_ANNOTATION_NAME)) {
				needsHandlerImport = false;
				break;
			}
		}

		if (needsHandlerImport) {
			importDecl = astRoot.getAST().newImportDeclaration();
			importDecl.setName(buildQualifiedName(astRoot.getAST(), DataCorePlugin.HANDLER_ANNOTATION_NAME));
			imports.add(importDecl);
		}
	}

	/**
	 * Create a qualified name where the package and class names are nested.
	 * 
	 * @param ast
	 *            - Abstract syntax tree
	 * @param className
	 *            - fully qualified class name
	 * @return
	 */
	protected Name buildQualifiedName(AST ast, String className) {

		StringTokenizer tokenizer = new StringTokenizer(className, "."); //$NON-NLS-1$

		// Worked example: "a.b.C" gives tokens a, b and C, built up as
		// QualifiedName(QualifiedName(a, b), C). A string with one token becomes a SimpleName of
		// the whole string.
		if (tokenizer.countTokens() > 1) {
			Object o = ast.newSimpleName(tokenizer.nextToken());

			while (tokenizer.hasMoreTokens()) {
				SimpleName simpleName = ast.newSimpleName(tokenizer.nextToken());
				o = ast.newQualifiedName((Name) o, simpleName);
			}
			return (Name) o;
		}
		return ast.newSimpleName(className);
	}

	/**
	 * Get the class page that holds the package name only
	 * 
	 * @return
	 */
	public ExternalizeHandlersWizardPage getClassPage() {
		return classPage;
	}

	/**
	 * Null until findAnnotatedMethods has run, which addPages does first.
	 */
	public ArrayList<MethodDeclarationInfo> getAnnotatedMethods() {
		return annotatedMethods;
	}

	/**
	 * This class holds information about interface methods that have
	 * Select,Update or Call annotations.
	 */
	public class MethodDeclarationInfo {

		/**
		 * methodDeclaration is set only when a Select, Update or Call annotation matched.
		 * methodSignature holds the binding key used to pair the method with generator results.
		 */
		MethodDeclaration methodDeclaration;
		String methodSignature;
		String simpleMethodSignature;
		/**
		 * The supports flags record what the method's query annotation allows. The found flags
		 * record what an existing Handler annotation already declares. constructHandlerRequest
		 * reads supportsRowHandler and rowHandlerFound directly.
		 */
		boolean supportsRowHandler = false;
		boolean supportsParameterHandler = false;
		boolean supportsCallHandler = false;
		boolean rowHandlerFound = false;
		boolean parameterHandlerFound = false;
		boolean callParameterHandlerFound = false;
		boolean eligibleMethod = false;

		public MethodDeclaration getMethodDeclaration() {
			return methodDeclaration;
		}

		public void setMethodDeclaration(MethodDeclaration methodDeclaration) {
			this.methodDeclaration = methodDeclaration;
		}

		public String getMethodSignature() {
			return methodSignature;
		}

		public void setMethodSignature(String methodSignature) {
			this.methodSignature = methodSignature;
		}

		public String getSimpleMethodSignature() {
			return simpleMethodSignature;
		}

		public void setSimpleMethodSignature(String simpleMethodSignature) {
			this.simpleMethodSignature = simpleMethodSignature;
		}

		public boolean isSupportsRowHandler() {
			return supportsRowHandler;
		}

		public void setSupportsRowHandler(boolean rowHandler) {
			this.supportsRowHandler = rowHandler;
		}

		public boolean isSupportsParameterHandler() {
			return supportsParameterHandler;
		}

		public void setSupportsParameterHandler(boolean parameterHandler) {
			this.supportsParameterHandler = parameterHandler;
		}

		public boolean isSupportsCallHandler() {
			return supportsCallHandler;
		}

		public void setSupportsCallHandler(boolean callHandler) {
			this.supportsCallHandler = callHandler;
		}

		public boolean isEligibleMethod() {
			return eligibleMethod;
		}

		public void setEligibleMethod(boolean eligibleMethod) {
			this.eligibleMethod = eligibleMethod;
		}

		public boolean isRowHandlerFound() {
			return rowHandlerFound;
		}

		public void setRowHandlerFound(boolean rowHandlerFound) {
			this.rowHandlerFound = rowHandlerFound;
		}

		public boolean isParameterHandlerFound() {
			return parameterHandlerFound;
		}

		public void setParameterHandlerFound(boolean parameterHandlerFound) {
			this.parameterHandlerFound = parameterHandlerFound;
		}

		public boolean isCallParameterHandlerFound() {
			return callParameterHandlerFound;
		}

		public void setCallParameterHandlerFound(boolean callParameterHandlerFound) {
			this.callParameterHandlerFound = callParameterHandlerFound;
		}

	}

	/**
	 * Holds a selected method together with the handlers generated for it.
	 * 
	 */
	class MethodInfo {

		protected MethodDeclaration methodDeclaration;
		protected String methodSignature;
		protected List<HandlerInfo> handlerInfos;

		/**
		 * handlerInfos is the list from findHandlers for this method and may be empty;
		 * updateInterface adds one annotation pair per entry.
		 */
		public MethodInfo(MethodDeclaration methodDeclaration, List<HandlerInfo> handlerInfos) {
			this.methodDeclaration = methodDeclaration;
			this.handlerInfos = handlerInfos;
		}

		public MethodDeclaration getMethodDeclaration() {
			return methodDeclaration;
		}

		public void setMethodDeclaration(MethodDeclaration methodDeclaration) {
			this.methodDeclaration = methodDeclaration;
		}

		public List<HandlerInfo> getHandlerInfos() {
			return handlerInfos;
		}

		public void setHandlerInfos(List<HandlerInfo> handlerInfos) {
			this.handlerInfos = handlerInfos;
		}

		public String getMethodSignature() {
			return methodSignature;
		}

		public void setMethodSignature(String methodSignature) {
			this.methodSignature = methodSignature;
		}

	}

}
