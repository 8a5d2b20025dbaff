// Starts the platform as org.eclipse.core.runtime.adaptor.EclipseStarter's main does and, when its application (the
// workbench) ends, stops it (its bundles stop) and ends the process with the application's exit code; EclipseStarter's
// main leaves the platform and the process running after the application ends. When the application asks for a restart
// (23, or 24 with the arguments of eclipse.exitdata, as File > Restart does), the platform starts again in a new
// process of the same command (GTK starts once a process).
public class Start {
	public static void main(String[] args) throws Exception {
		Object result = org.eclipse.core.runtime.adaptor.EclipseStarter.run(args, null);
		int code = result instanceof Integer ? ((Integer) result).intValue() : 0;
		if (code == 23 || code == 24) {
			java.util.List<String> command = new java.util.ArrayList<String>(java.util.List.of(ProcessHandle.current().info().command().get()));
			command.addAll(java.util.List.of(ProcessHandle.current().info().arguments().get()));
			if (code == 24)
				command.addAll(java.util.List.of(System.getProperty("eclipse.exitdata").split("\n")));
			code = new ProcessBuilder(command).inheritIO().start().waitFor();
		}
		System.exit(code);
	}
}
