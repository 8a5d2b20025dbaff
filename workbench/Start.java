// Starts the platform as org.eclipse.core.runtime.adaptor.EclipseStarter's main does and, when its application (the
// workbench) ends, stops it (its bundles stop) and ends the process with the application's exit code; EclipseStarter's
// main leaves the platform and the process running after the application ends.
public class Start {
	public static void main(String[] args) throws Exception {
		Object result = org.eclipse.core.runtime.adaptor.EclipseStarter.run(args, null);
		System.exit(result instanceof Integer ? ((Integer) result).intValue() : 0);
	}
}
