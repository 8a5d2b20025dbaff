package dbtools.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the workbench (assemble.sh's configuration, its application org.eclipse.ui.ide.workbench) and opens each
 * screen that a built part's plugin.xml registers: views are shown, preference and property pages and new, import and
 * export wizards are made on a shell, editors open on an empty file of their extension. Those that fail are listed,
 * but for a priced plug-in's refused licence (stubs/licensecheck).
 */
class WorkbenchScreensTest {

	@TempDir
	Path work;

	@Test
	void everyRegisteredScreenOpens() throws Exception {
		List<String> failed = sweep(work, "(\\d{3}_|stub-).*", null);
		assertTrue(failed.isEmpty(), failed.size() + " screens do not open:\n" + String.join("\n", failed));
	}

	/**
	 * Starts the workbench on assemble.sh's configuration, with a bundle of the caller's own if given, opens the screens
	 * of the bundles whose file name matches and gives those that fail.
	 */
	@SuppressWarnings("unchecked")
	static List<String> sweep(Path work, String bundles, Path extra) throws Exception {
		Path configuration = work.resolve("configuration");
		ProcessBuilder assemble = new ProcessBuilder("sh", "assemble.sh").inheritIO().redirectOutput(ProcessBuilder.Redirect.DISCARD);
		assemble.environment().put("CONFIGURATION", configuration.toString());
		assertEquals(0, assemble.start().waitFor());
		if (extra != null) {
			Path ini = configuration.resolve("config.ini");
			Files.writeString(ini, Files.readString(ini).replaceFirst("osgi.bundles=", "osgi.bundles=reference:file:" + extra + ","));
		}

		BundleContext context = EclipseStarter.startup(new String[] { "-configuration", configuration.toString(),
				"-data", work.resolve("workspace").toString() }, null);
		try {
			Set<String> parts = new HashSet<>();
			Bundle ide = null;
			for (Bundle bundle : context.getBundles()) {
				if (new File(bundle.getLocation().replaceFirst("/$", "")).getName().matches(bundles)) {
					parts.add(bundle.getSymbolicName());
				}
				ide = "org.eclipse.ui.ide".equals(bundle.getSymbolicName()) ? bundle : ide;
			}
			// the sweep runs in the platform: its class is loaded anew, its platform types through the IDE's bundle
			Bundle platform = ide;
			ClassLoader inPlatform = new ClassLoader(null) {
				@Override
				protected Class<?> findClass(String name) throws ClassNotFoundException {
					if (name.startsWith(Sweep.class.getName())) {
						try (InputStream in = WorkbenchScreensTest.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
							byte[] code = in.readAllBytes();
							return defineClass(name, code, 0, code.length);
						} catch (java.io.IOException e) {
							throw new ClassNotFoundException(name, e);
						}
					}
					return platform.loadClass(name);
				}
			};
			Object sweep = inPlatform.loadClass(Sweep.class.getName()).getConstructor(Set.class).newInstance(parts);
			Thread thread = new Thread((Runnable) sweep, "screen sweep");
			thread.start();
			EclipseStarter.run(null);
			thread.join();
			return ((Supplier<List<String>>) sweep).get();
		} finally {
			EclipseStarter.shutdown();
		}
	}

	/** Opens the screens once the workbench window is up, then closes the workbench. */
	public static class Sweep implements Runnable, Supplier<List<String>>, ILogListener {

		/**
		 * An editor's refusal of the empty file: its model's parse error that the file holds no document, or its word that
		 * the file is not in a project of the kind it reads.
		 */
		private static final Pattern NO_DOCUMENT = Pattern.compile("Premature end of file|is not in a data development project");

		private final Set<String> parts;

		private final List<String> failed = new ArrayList<>();

		private final List<String> logged = new CopyOnWriteArrayList<>();

		/** The parts whose start their licence check refuses: a class of theirs can't load in a screen either. */
		private final Set<String> unlicensed = new HashSet<>();

		private volatile boolean done;

		/** The workbench window: a shell beside it is a dialog that a screen opened. */
		private Shell window;

		public Sweep(Set<String> parts) {
			this.parts = parts;
		}

		@Override
		public List<String> get() {
			return failed;
		}

		@Override
		public void logging(IStatus status, String plugin) {
			if (status.getSeverity() == IStatus.ERROR) {
				logged.add(text(status));
			}
		}

		@Override
		public void run() {
			try {
				while (!PlatformUI.isWorkbenchRunning()) {
					Thread.sleep(500);
				}
				IWorkbench workbench = PlatformUI.getWorkbench();
				Display display = workbench.getDisplay();
				while (!Boolean.TRUE.equals(syncCall(display, () -> workbench.getActiveWorkbenchWindow() != null))) {
					Thread.sleep(500);
				}
				// a dialog that a screen opens on its own (a message, an error) is noted and closed: a shell of its own, or a
				// native dialog (a message box, a file chooser), whose loop runs what is sent to the display while it shows
				window = (Shell) syncCall(display, () -> workbench.getActiveWorkbenchWindow().getShell());
				Thread closer = new Thread(() -> {
					while (!done) {
						display.asyncExec(() -> {
							for (StackTraceElement at : new Throwable().getStackTrace()) {
								if (at.getMethodName().equals("open") && at.getClassName().matches("org\\.eclipse\\.swt\\.(widgets|printing)\\.(MessageBox|\\w+Dialog)")) {
									// closed by its key
									logged.add("dialog " + at.getClassName().replaceFirst(".*\\.", "") + said(display));
									for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
										Event key = new Event();
										key.type = type;
										key.keyCode = SWT.ESC;
										display.post(key);
									}
									break;
								}
							}
							closeDialogs(display);
						});
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							return;
						}
					}
				});
				closer.setDaemon(true);
				closer.start();
				Platform.addLogListener(this);
				display.syncExec(() -> sweep(workbench));
			} catch (Throwable e) {
				failed.add("the sweep: " + text(e));
			} finally {
				done = true;
				PlatformUI.getWorkbench().getDisplay().syncExec(PlatformUI.getWorkbench()::close);
			}
		}

		/**
		 * Notes and closes the dialogs that a screen left open. The workbench's problem dialog shows what was logged, where
		 * the log tells; where the screen logged no error, the dialog is its only word of it.
		 */
		private void closeDialogs(Display display) {
			for (Shell shell : display.getShells()) {
				if (shell.isVisible() && shell != window) {
					if (!shell.getText().matches("Problem Occurred|Multiple problems have occurred") || logged.isEmpty()) {
						logged.add("dialog \"" + shell.getText() + "\"" + said(shell));
					}
					shell.close();
				}
			}
		}

		/** What a dialog says: the texts of its labels, or a native message box's message (the display's modal dialog). */
		private static String said(Object dialog) {
			String said = "";
			try {
				if (dialog instanceof Display) {
					Field modal = Display.class.getDeclaredField("modalDialog");
					modal.setAccessible(true);
					dialog = modal.get(dialog);
					said = dialog instanceof MessageBox ? ": " + ((MessageBox) dialog).getMessage() : "";
				}
			} catch (ReflectiveOperationException e) {
				said = ": " + e;
			}
			for (Control control : dialog instanceof Composite ? ((Composite) dialog).getChildren() : new Control[0]) {
				said += !(control instanceof Label) ? said(control) : ((Label) control).getText().isEmpty() ? "" : ": " + ((Label) control).getText();
			}
			return said;
		}

		private static Object syncCall(Display display, Supplier<Object> call) {
			Object[] result = new Object[1];
			display.syncExec(() -> result[0] = call.get());
			return result[0];
		}

		private void sweep(IWorkbench workbench) {
			for (String part : parts) {
				Bundle bundle = Platform.getBundle(part);
				try {
					if (bundle != null && bundle.getHeaders().get("Fragment-Host") == null) {
						bundle.start(Bundle.START_TRANSIENT);
					}
				} catch (Exception e) {
					if (text(e).contains("is not licensed")) {
						unlicensed.add(part);
					}
				}
			}
			logged.clear();
			IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("sweep");
			open("project", () -> {
				project.create(null);
				project.open(null);
			});
			for (IConfigurationElement e : elements("org.eclipse.ui.views", "view")) {
				open("view " + e.getAttribute("id"), () -> {
					IViewPart view = page.showView(e.getAttribute("id"));
					settle();
					page.hideView(view);
					shown(view);
				});
			}
			// a preference page in the workbench's preference dialog, a property page in the properties of a project
			for (IConfigurationElement e : elements("org.eclipse.ui.preferencePages", "page")) {
				String id = e.getAttribute("id");
				open("preference page " + id, () -> inDialog(PreferencesUtil.createPreferenceDialogOn(null, id, new String[] { id }, null)));
			}
			for (IConfigurationElement e : elements("org.eclipse.ui.propertyPages", "page")) {
				String id = e.getAttribute("id");
				open("property page " + id, () -> inDialog(PreferencesUtil.createPropertyDialogOn(null, project, id, new String[] { id }, null)));
			}
			for (String point : new String[] { "newWizards", "importWizards", "exportWizards" }) {
				for (IConfigurationElement e : elements("org.eclipse.ui." + point, "wizard")) {
					open(point + " " + e.getAttribute("id"), () -> {
						IWorkbenchWizard w = (IWorkbenchWizard) e.createExecutableExtension("class");
						w.init(workbench, StructuredSelection.EMPTY);
						WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), w);
						try {
							dialog.create();
							settle();
							// a wizard that has no pages but says in a dialog of its own that an outside program it needs is not installed refuses
							if (w.getPageCount() == 0 && !"false".equals(e.getAttribute("hasPages"))
									&& !logged.removeIf(why -> why.startsWith("dialog ") && why.contains(" is not installed"))) {
								throw new IllegalStateException("no pages");
							}
						} finally {
							dialog.close();
						}
					});
				}
			}
			for (IConfigurationElement e : elements("org.eclipse.ui.editors", "editor")) {
				String names = (e.getAttribute("extensions") == null ? "" : e.getAttribute("extensions").replaceAll("\\s*([^,\\s]+)\\s*", "empty.$1"))
						+ "," + (e.getAttribute("filenames") == null ? "" : e.getAttribute("filenames"));
				for (String name : names.split(",")) {
					if (!name.isBlank() && e.getAttribute("class") != null) {
						open("editor " + e.getAttribute("id") + " on " + name.trim(), () -> {
							IFile file = project.getFile(name.trim());
							if (!file.exists()) {
								file.create(new ByteArrayInputStream(new byte[0]), true, null);
							}
							IEditorPart editor = IDE.openEditor(page, file, e.getAttribute("id"), true);
							settle();
							page.closeEditor(editor, false);
							shown(editor);
						});
					}
				}
			}
		}

		/** The elements of a point's extensions contributed by a built part. */
		private List<IConfigurationElement> elements(String point, String name) {
			List<IConfigurationElement> found = new ArrayList<>();
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
				if (name.equals(e.getName()) && parts.contains(e.getContributor().getName())) {
					found.add(e);
				}
			}
			return found;
		}

		private static void inDialog(Dialog dialog) {
			if (dialog != null) {
				settle();
				dialog.close();
			}
		}

		/** Runs what the screen left to do on the display's thread. */
		private static void settle() {
			while (Display.getCurrent().readAndDispatch()) {
			}
		}

		/**
		 * A part that the workbench shows in place of one that failed fails with its error; but for an editor whose init
		 * refuses the empty file as no document of its kind. The workbench's own text tells a failure past the init.
		 */
		private static void shown(Object part) throws Exception {
			if (part.getClass().getSimpleName().startsWith("Error")) {
				Field error = part.getClass().getDeclaredField("error");
				error.setAccessible(true);
				IStatus status = (IStatus) error.get(part);
				if (part instanceof IViewPart || status.getMessage().equals("Failed to create the part's controls") || !NO_DOCUMENT.matcher(text(status)).find()) {
					throw new IllegalStateException("shows " + part.getClass().getSimpleName() + ": " + text(status));
				}
			}
		}

		private interface Screen {
			void open() throws Exception;
		}

		/** Opens a screen and notes it when it fails, or the platform logs an error meanwhile (licence refusals aside). */
		private void open(String name, Screen screen) {
			logged.clear();
			String thrown = null;
			try {
				screen.open();
			} catch (Throwable e) {
				thrown = text(e);
			}
			settle();
			closeDialogs(Display.getCurrent());
			if (name.startsWith("editor ")) {
				// an editor that tells that the empty file is no document of its kind (its model's parse or read error) refuses it
				logged.removeIf(why -> NO_DOCUMENT.matcher(why).find());
			}
			// a screen of a server that asks in a dialog for its sign-in (no server is set up here) waits for it
			logged.removeIf(why -> why.startsWith("dialog ") && why.contains(": Password:"));
			if (thrown != null) {
				logged.add(0, thrown);
			}
			for (String why : logged) {
				Matcher bundle = Pattern.compile("activating bundle (\\S+) \\(").matcher(why);
				if (!why.contains("is not licensed") && !(bundle.find() && unlicensed.contains(bundle.group(1)))) {
					failed.add(name + ": " + brief(why));
					break;
				}
			}
		}

		/** A trace's exceptions, each with the first line it was thrown at and the first of the project's code. */
		private static String brief(String trace) {
			StringBuilder out = new StringBuilder();
			int at = 0;
			for (String line : trace.split("\n")) {
				line = line.trim();
				boolean frame = line.startsWith("at ");
				boolean own = frame && !line.matches("at (java|jdk|sun|org\\.eclipse|org\\.osgi|org\\.junit|org\\.apache\\.maven|dbtools)\\..*");
				if (!frame && !line.startsWith("...") || at == 0 || own && at == 1) {
					out.append("\n    ").append(line);
					at = !frame ? 0 : own ? 2 : Math.max(at, 1);
				}
			}
			return out.toString();
		}

		private static String text(Object problem) {
			StringWriter out = new StringWriter();
			if (problem instanceof IStatus) {
				IStatus status = (IStatus) problem;
				out.write(status.getMessage() + "\n");
				if (status.getException() != null) {
					status.getException().printStackTrace(new PrintWriter(out));
				}
				for (IStatus child : status.getChildren()) {
					out.write(text(child));
				}
			} else {
				((Throwable) problem).printStackTrace(new PrintWriter(out));
			}
			return out.toString();
		}
	}
}
